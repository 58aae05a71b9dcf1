/**
 * Builds one fixed code sequence when constructed and serves it under a single id. The constructor
 * registers six ids with small numbers through the static CodeBuilder.c, emits the sequence from
 * topLbl onward and keeps it in code, which getCode wraps in a CodeEntry on request.
 */
public final class LookupTableBuilder implements BridgeProvider {
	private CodeBuilder code;

	public LookupTableBuilder(){
		CodeBuilder f = new CodeBuilder(2, (byte) 0);
		int ilv_44s = 11485;
		int memLookUp = 11266;
		int iLevel = 11264;
		int res = 11262;
		int ptr = 11256;
		int position = 11260;
		int topLbl = 11255;
		CodeBuilder.c( ilv_44s, 7);
		CodeBuilder.c( memLookUp, 1);
		CodeBuilder.c( iLevel, 3);
		CodeBuilder.c( res, 2);
		CodeBuilder.c( ptr, 4);
		CodeBuilder.c( position, 5);
		f.b_5( topLbl);
		f.G( 4);
		f.E( 1);
		f.b( 10582, 10583, 11487);
		f.H( 10582, ilv_44s);
		f.i( 11488);
		f.b_5( 11489);
		f.k( 10452, 10576);
		f.H( 10762, ilv_44s);
		f.w( res, 11490);
		f.b_5( 11491);
		f.s( 10582, 10583);
		f.H( 11226, 11227);
		f.i( 11492);
		f.I( 11226, 11228);
		f.o( res);
		f.o( ptr);
		// 11492 was passed to i a few calls earlier and is placed here by b_5; 11488 and 11498 are
		// each used the same way, first by i and later by b_5.
		f.b_5( 11492);
		f.F( 10580, 10576);
		f.b( 10582, 10583, 11493);
		f.k( 10452, 10576);
		f.d( 10762, 10583, 11494);
		f.H( 11226, 11227);
		f.o( memLookUp);
		f.i( 11226, 11228, 11495);
		f.o( res);
		f.o( ptr);
		f.b_5( 11488);
		f.k( 10762, 10576);
		f.I( 10762, ilv_44s);
		f.w( ptr, 11496);
		f.b_5( 11497);
		f.s( 10582, 10583);
		f.H( 11226, 11227);
		f.i( 11498);
		f.H( 11226, 11228);
		f.o( res);
		f.o( ptr);
		f.b_5( 11498);
		f.F( 10580, 10576);
		f.b( 10582, 10583, 11493);
		f.k( 10762, 10576);
		f.d( 10762, 10583, 11494);
		f.H( 11226, 11227);
		f.o( memLookUp);
		f.i( 11226, 11228, 11495);
		f.o( res);
		f.o( ptr);
		code = f;
	}

	@Override
	public final CodeEntry getCode(int id){
		// 11255 equals topLbl, so the constructor's first b_5 and this check must change together;
		// any other id gets null.
		if ( id == 11255 ){
			return new CodeEntry( id, code);
		}
		return null;
	}

}
