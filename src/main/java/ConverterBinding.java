/**
 * Provides device routines for three Converter methods, and the constructor also registers their
 * full signatures as allowed. CharArrayToByteArray and String2ReadOnlyBytes are built as only a
 * label and a return. isReadOnlyByteArray reads the array's flags, masks them with 128 and picks
 * literal 0 or 1 from the result as the boolean.
 */
public final class ConverterBinding extends PrefixedRoutineProvider implements BridgeProvider {

	private static String className = "com.muvium.util.Converter";

	public ConverterBinding(DeviceConfig config) {
		
		super(className, config);

		config.setAllowedClass("com.muvium.util.Converter.String2ReadOnlyBytes.(Ljava/lang/String;)[B");
		config.setAllowedClass("com.muvium.util.Converter.isReadOnlyByteArray.([B)Z");
		config.setAllowedClass("com.muvium.util.Converter.CharArrayToByteArray.([C)[B");
		
	}

	// Builds the routine for the given method symbol, or null if this class does not provide it.
	@Override
	protected final CodeBuilder buildRoutine(int i) {

		int returnVbb = SymbolCodeTable.intern("com.muvium.util.Converter.CharArrayToByteArray.([C)[B"); 
				
		if (i == returnVbb) {
			
			CodeBuilder vbb = new CodeBuilder(2, (byte) 0);
			
			vbb.label(i);
			vbb.ret();
			
			return vbb;

		}
		
		returnVbb = SymbolCodeTable.intern("com.muvium.util.Converter.String2ReadOnlyBytes.(Ljava/lang/String;)[B");
		
		if (i == returnVbb) {
			
			CodeBuilder vbb = new CodeBuilder(2, (byte) 0);
			
			vbb.label(i);
			vbb.ret();
			
			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("com.muvium.util.Converter.isReadOnlyByteArray.([B)Z");
		
		if (i == returnVbb) {
			
			CodeBuilder vbb = new CodeBuilder(2, (byte) 0);
			
			vbb.label(i);
			
			vbb.mark("TOHERE");
			
			vbb.popOperand();
			
			vbb.pushOperand();

			vbb.readArrayFlags();
			
			vbb.andLiteral(128);
			
			vbb.loadLiteral (0);

			// skipIfNotZero decides whether loading 1 replaces the 0 just loaded.
			vbb.skipIfNotZero();

			vbb.loadLiteral (1);
			
			vbb.pushStateTwo();
						
			vbb.returnResult();
			
			vbb.ret();
			
			return vbb;

		}
		
		return null;
	}
}
