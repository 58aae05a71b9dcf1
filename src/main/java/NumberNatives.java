/**
 * NumberNatives provides a routine provider for native methods in the
 * <code>java.lang.Number</code> class.
 */
public final class NumberNatives extends PrefixedRoutineProvider implements BridgeProvider   {
	/**
	 * Create a routine provider for <code>java.lang.Number</code> native methods
	 * using the provided <code>DeviceConfig</code> object.
	 * 
	 * @param cpuConfig the <code>DeviceConfig</code> to use in generating
	 * native routines for this device.
	 */
	public NumberNatives(DeviceConfig cpuConfig) {
		super("java.lang.Number", cpuConfig);
		
		new CodeBuilder(0, (byte) 0) ;
		// A Number object is three units long, the header size that Integer extends to five.
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.Number_FIELD_OBJECT_SIZE"), 3);
	}
	
	/**
	 * Retrieve a routine which natively implements the selected method
	 * using the device assigned to this provider by default.
	 * 
	 * @param code the symbol id of the method to generate.
	 * @return the generated routine, or <code>null</code> if the method is not handled here.
	 */
	@Override
	protected final CodeBuilder buildRoutine(int code) {
		// Number has no native behaviour beyond an empty destructor, so every other method gets
		// null.
		if (code == SymbolCodeTable.intern("java.lang.Number.destructor")) {
			CodeBuilder gen = new CodeBuilder(0, (byte) 0);
			gen.placeLabel(code);
			gen.emitReturn();

			return gen;
		}
		return null;
	}
}
