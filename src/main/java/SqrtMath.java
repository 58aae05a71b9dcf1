public final class SqrtMath extends PrefixedRoutineProvider  implements BridgeProvider
{
	public SqrtMath ( DeviceConfig config ){ super("com.muvium.math.Math", config);
		new CodeBuilder(2, (byte) 0);
		CodeBuilder.c(SymbolCodeTable.intern("com.muvium.math.Math_FIELD_OBJECT_SIZE"), 0);
	}

	/**
	 * Field initializers run after super(...) returns and before the rest of the constructor body,
	 * each holding the id SymbolCodeTable gives one register name.
	 */
	private int argA3 = SymbolCodeTable.intern("sqrt.ARGA3");
	private int argA2 = SymbolCodeTable.intern("sqrt.ARGA2");
	private int argA1 = SymbolCodeTable.intern("sqrt.ARGA1");
	private int argA0 = SymbolCodeTable.intern("sqrt.ARGA0");
	private int res0 = SymbolCodeTable.intern("sqrt.RES0");
	private int res1 = SymbolCodeTable.intern("sqrt.RES1");
	private int bitLoc0 = SymbolCodeTable.intern("sqrt.BITLOC0");
	private int bitLoc1 = SymbolCodeTable.intern("sqrt.BITLOC1");
	private int temp0 = SymbolCodeTable.intern("sqrt.TEMP0");
	private int temp1 = SymbolCodeTable.intern("sqrt.TEMP1");
	private int arg1H = SymbolCodeTable.intern("sqrt.ARG1H");
	private int arg1L = SymbolCodeTable.intern("sqrt.ARG1L");
	private int arg2H = SymbolCodeTable.intern("sqrt.ARG2H");
	private int arg2L = SymbolCodeTable.intern("sqrt.ARG2L");
	private int sArg1 = SymbolCodeTable.intern("sqrt.SARG1");
	private int sArg2 = SymbolCodeTable.intern("sqrt.SARG2");
	private int sqRes0 = SymbolCodeTable.intern("sqrt.SQRES0");
	private int sqRes1 = SymbolCodeTable.intern("sqrt.SQRES1");
	private int sqRes2 = SymbolCodeTable.intern("sqrt.SQRES2");
	private int sqRes3 = SymbolCodeTable.intern("sqrt.SQRES3");

	// Maps the sqrt routine's named registers onto the shared register slots.
	private void bindSymbols(CodeBuilder f){
		// The first twelve names take entries 0 to 11 of Bootstrap.secondaryIds, so a shorter
		// array throws ArrayIndexOutOfBoundsException here.
		CodeBuilder.b( Bootstrap.secondaryIds[0], argA3);
		CodeBuilder.b( Bootstrap.secondaryIds[1], argA2);
		CodeBuilder.b( Bootstrap.secondaryIds[2], argA1);
		CodeBuilder.b( Bootstrap.secondaryIds[3], argA0);
		CodeBuilder.b( Bootstrap.secondaryIds[4], arg1H);
		CodeBuilder.b( Bootstrap.secondaryIds[5], arg1L);
		CodeBuilder.b( Bootstrap.secondaryIds[6], arg2H);
		CodeBuilder.b( Bootstrap.secondaryIds[7], arg2L);
		CodeBuilder.b( Bootstrap.secondaryIds[8], sArg1);
		CodeBuilder.b( Bootstrap.secondaryIds[9], sArg2);
		CodeBuilder.b( Bootstrap.secondaryIds[10], sqRes0);
		CodeBuilder.b( Bootstrap.secondaryIds[11], sqRes1);
		// The remaining eight use fixed ids; res1 gets 11216, which the sqrt(J)J body later names
		// by number.
		CodeBuilder.b( 11213, res0);
		CodeBuilder.b( 11216, res1);
		CodeBuilder.b( 10387, bitLoc0);
		CodeBuilder.b( 10388, bitLoc1);
		CodeBuilder.b( 10389, temp0);
		CodeBuilder.b( 10390, temp1);
		CodeBuilder.b( 10391, sqRes2);
		CodeBuilder.b( 10392, sqRes3);
	}

	/**
	 * Returns true for every routine name, not only sqrt, when className is exactly the Math
	 * class. A null className throws NullPointerException, and so does a null routineName once the
	 * class matches.
	 */
	public static boolean supports(String className, String routineName) {
		if (className.equals("com.muvium.math.Math")){
			if (routineName.equals("sqrt")){ return true; }
			return true;
		}
		return false;
	}
	@Override
	protected final CodeBuilder buildRoutine(int entryRoutine){
		if ( entryRoutine == SymbolCodeTable.intern("com.muvium.math.Math.destructor") ){
			CodeBuilder f = new CodeBuilder(2, (byte) 0);
			f.b_5( entryRoutine);
			f.c_2();
			return f;
		}
		if ( entryRoutine == SymbolCodeTable.intern("com.muvium.math.Math.sqrt.(J)J") ){
			CodeBuilder f = new CodeBuilder(2, (byte) 0);
			int noreg = f.d("sqrtLong.positive");
			bindSymbols(f);
			f.b_5( entryRoutine);
			f.I( argA3, 7);
			// noreg is referenced here and placed by b_5 after the q and g calls on argA0 to
			// argA3, so it brackets that block.
			f.i( noreg);
			f.q( argA0, 10576);
			f.q( argA1, 10576);
			f.q( argA2, 10576);
			f.q( argA3, 10576);
			f.g( argA0, argA1, argA2, argA3);
			f.b_5( noreg );
			f.h( SymbolCodeTable.intern("com.muvium.math.Math.sqrtShared") );
			// 11216 is the slot bound to res1, so this step refers to res1 by its raw id.
			f.k( 11216, 10583);
			f.k( 10579);
			f.n( 10588);
			f.n( 11216);
			f.i( 10702);
			return f;
		}
		if ( entryRoutine == SymbolCodeTable.intern("com.muvium.math.Math.sqrt.(I)I") ){
			CodeBuilder f = new CodeBuilder(2, (byte) 0);
			int noreg = f.d("sqrtInt.positive");
			bindSymbols(f);
			f.b_5( entryRoutine);
			// The two k/n triples pair argA2 with argA0 and argA3 with argA1 before the block on
			// argA0 and argA1 that ae ends.
			f.k( argA2, 10583);
			f.k( argA0);
			f.n( argA2);
			f.k( argA3, 10583);
			f.k( argA1);
			f.n( argA3);
			f.I( argA1, 7);
			f.i( noreg);
			f.q( argA0, 10576);
			f.q( argA1, 10576);
			f.ae( argA0, argA1);
			f.b_5( noreg );
			f.h( SymbolCodeTable.intern("com.muvium.math.Math.sqrtShared") );
			f.i( 10702);
			return f;
		}
		if ( entryRoutine == SymbolCodeTable.intern("com.muvium.math.Math.sqrtShared") ){
			CodeBuilder f = new CodeBuilder(2, (byte) 0);
			bindSymbols(f);
			int lblSqrt32 = f.d( "lbl.sqrt.lblSqrt32");
			int lblSqrt16 = f.d( "lbl.sqrt.lblSqrt16");
			int lblSqrt8 = f.d( "lbl.sqrt.lblSqrt8");
			int lblNextBit = f.d( "lbl.sqrt.lblNextBit");
			int lblDone = f.d( "lbl.sqrt.lblDone");
			int lblSquar16Loop = f.d( "lbl.sqrt.lblSquar16Loop");
			int lblSq16 = f.d( "lbl.sqrt.lblSq16");
			int lblNxtBt16 = f.d( "lbl.sqrt.lblNxtBt16");
			int lblDone32 = f.d( "lbl.sqrt.lblDone32");
			f.b_5( entryRoutine);
			// argA3 and argA2 are tested together; one outcome goes to lblSqrt32, and the other
			// falls into the lblSqrt16 path, which uses only argA0 and argA1.
			f.k( argA3, 10583);
			f.R( argA2, 10583);
			f.I( 11226, 11257);
			f.i( lblSqrt32);
			f.b_5( lblSqrt16);
			f.n( res1);
			f.n( temp0);
			f.y( 128);
			f.k( bitLoc0);
			f.k( res0);
			// Each pass checks res0 against argA0 and argA1, then takes one of two branches that
			// differ only in whether temp0 feeds res0 or res0 feeds temp0. Both test bitLoc0 with
			// 7 and then leave through lblDone or return here.
			f.b_5( lblSqrt8);
			f.k( res0, 10583);
			f.l( res0);
			f.k( 10888, 10583);
			f.s( argA0, 10583);
			f.k( 10887, 10583);
			f.t( argA1, 10583);
			f.H( 11226, 10121);
			f.i( lblNextBit);
			f.k( temp0, 10583);
			f.k( res0);
			f.L( bitLoc0, 10576);
			f.k( bitLoc0, 10583);
			f.R( res0, 10576);
			f.H( bitLoc0, 7);
			f.i( lblDone);
			f.i( lblSqrt8);
			f.b_5( lblNextBit);
			f.k( res0, 10583);
			f.k( temp0);
			f.L( bitLoc0, 10576);
			f.k( bitLoc0, 10583);
			f.R( res0, 10576);
			f.H( bitLoc0, 7);
			f.i( lblDone);
			f.i( lblSqrt8);
			f.b_5( lblDone);
			f.k( temp0, 10583);
			f.k( res0);
			f.c_2();
			// The same pattern runs on the pairs res0/res1, temp0/temp1 and bitLoc0/bitLoc1,
			// comparing sqRes0 to sqRes3 with all four argument bytes on each pass.
			f.b_5( lblSqrt32);
			f.n( temp0);
			f.n( temp1);
			f.n( bitLoc0);
			f.n( res0);
			f.y( 128);
			f.k( bitLoc1);
			f.k( res1);
			f.b_5( lblSquar16Loop);
			f.k( res0, 10583);
			f.k( arg1L);
			f.k( res1, 10583);
			f.k( arg1H);
			// res0 and res1 are handed to arg1L and arg1H first, because lblSq16 reads only those
			// two.
			f.c( lblSq16, false);
			f.k( sqRes0, 10583);
			f.s( argA0, 10583);
			f.k( sqRes1, 10583);
			f.t( argA1, 10583);
			f.k( sqRes2, 10583);
			f.t( argA2, 10583);
			f.k( sqRes3, 10583);
			f.t( argA3, 10583);
			f.H( 11226, 10121);
			f.i( lblNxtBt16);
			f.r( 0);
			f.k( temp0, 10583);
			f.k( res0);
			f.k( temp1, 10583);
			f.k( res1);
			// bitLoc1 comes before bitLoc0 and res1 before res0, in the same order in both
			// branches.
			f.N( bitLoc1, 10576);
			f.N( bitLoc0, 10576);
			f.k( bitLoc1, 10583);
			f.R( res1, 10576);
			f.k( bitLoc0, 10583);
			f.R( res0, 10576);
			f.H( 11226, 10121);
			f.i( lblDone32);
			f.i( lblSquar16Loop);
			f.b_5( lblNxtBt16);
			f.r( 0);
			f.k( res0, 10583);
			f.k( temp0);
			f.k( res1, 10583);
			f.k( temp1);
			f.N( bitLoc1, 10576);
			f.N( bitLoc0, 10576);
			f.k( bitLoc1, 10583);
			f.R( res1, 10576);
			f.k( bitLoc0, 10583);
			f.R( res0, 10576);
			f.H( 11226, 10121);
			f.i( lblDone32);
			f.i( lblSquar16Loop);
			f.b_5( lblDone32);
			f.k( temp0, 10583);
			f.k( res0);
			f.k( temp1, 10583);
			f.k( res1);
			f.c_2();
			// Reached only through the c call in the loop, and ends with its own c_2. Pairs arg1L
			// with itself into sqRes0/sqRes1 and arg1H with itself into sqRes2/sqRes3, then
			// applies both cross pairings of arg1L and arg1H to sqRes1 to sqRes3 through v and u.
			f.b_5( lblSq16);
			f.k( arg1L, 10583);
			f.l( arg1L);
			f.k( 10887, 10583);
			f.k( sqRes1);
			f.k( 10888, 10583);
			f.k( sqRes0);
			f.k( arg1H, 10583);
			f.l( arg1H);
			f.k( 10887, 10583);
			f.k( sqRes3);
			f.k( 10888, 10583);
			f.k( sqRes2);
			f.k( arg1L, 10583);
			f.l( arg1H);
			f.k( 10888, 10583);
			f.v( sqRes1, 10576);
			f.k( 10887, 10583);
			f.u( sqRes2, 10576);
			f.n( 10444);
			f.u( sqRes3, 10576);
			f.k( arg1H, 10583);
			f.l( arg1L);
			f.k( 10888, 10583);
			f.v( sqRes1, 10576);
			f.k( 10887, 10583);
			f.u( sqRes2, 10576);
			f.n( 10444);
			f.u( sqRes3, 10576);
			f.c_2();
			return f;
		}
		// Other Math routine ids, which supports still accepts, get null here.
		return null;
	}
}
