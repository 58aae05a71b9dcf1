/**
 * Routine provider and general information class for
 * the "java.lang.Object" class.
 */
public final class ObjectClass extends PrefixedRoutineProvider
        implements BridgeProvider
{
    /**
     * Passes the class name as the routine prefix, together with the device configuration, to the
     * superclass. It then declares routines 11503 and 11504, each with 0 as the second argument,
     * before any routine body is built.
     */
    public ObjectClass(final DeviceConfig config)
    {
        super("java.lang.Object", config);
        new CodeBuilder(0, (byte) 0);
        CodeBuilder.declareRoutine(11503, 0);
        CodeBuilder.declareRoutine(11504, 0);
    }

    /**
     * Each branch compares code with a fixed number or with the code interned for a method
     * signature. A matching branch creates a fresh builder, marks the entry label with code itself
     * and finishes with endRoutine. A code that matches no branch returns null.
     */
    @Override
    protected final CodeBuilder buildRoutine(final int code)
    {
        CodeBuilder builder;

        // --- routine bodies

        if (code == 11505) {
            builder = new CodeBuilder(0, (byte) 0);
            builder.markLabel(code);
            builder.dup();
            builder.pushStateThree();
            builder.endRoutine();
		} else
        if (code ==SymbolCodeTable.intern("java.lang.Object.destructor")) {
            // The destructor body holds only its entry label and endRoutine, so the generated
            // routine does nothing.
            builder = new CodeBuilder(0, (byte) 0);
            builder.markLabel(code);
            builder.endRoutine();		
        } else

        // ! Object hashCode
   		// ! equals(Object)
        if (code ==SymbolCodeTable.intern("java.lang.Object.hashCode.()I")) {
            // The instance argument is popped and its object id is returned as the hash.
            builder = new CodeBuilder(0, (byte) 0);
            builder.markLabel(code);
            builder.pushStateThree(); // instance
            
            builder.pushStateTwo();
            builder.dup(); 
            builder.returnValue();
            builder.endRoutine();
        } else
        if (code ==SymbolCodeTable.intern("java.lang.Object.equals.(Ljava/lang/Object;)Z")) {
            // The instance and the other object are both brought in before the comparison. The
            // result comes from the pushInt(1), branchIfEqual, pushInt(0) sequence after
            // compareInts, so those calls must keep their relative order.
            builder = new CodeBuilder(0, (byte) 0);
            builder.markLabel(code);
            builder.pushStateThree(); // instance
            builder.pushStateThree(); // other object
            
            builder.pushStateTwo();
            builder.dup();
            builder.loadValue(11199);
            builder.dup();
            builder.compareInts(11199, 10583);
            builder.pushInt(1);
            builder.branchIfEqual(11226, 11257);
            builder.pushInt(0);
            builder.subtract();
            builder.subtract();
            builder.endRoutine();
        } else
        {
            builder = null;
        }
        return builder;
    }

    // -----------------------------------------------------------------
    //   Static Definitions for Node Builder
    // -----------------------------------------------------------------
	public static boolean isSupportedObjectMethod(String objectClass, String methodName) 
	{
		// Returns true only when objectClass is exactly "java.lang.Object" and the name is
		// hashCode, equals or <init>. No signature is checked, so every overload with one of these
		// names matches. A null objectClass throws NullPointerException.
		if (	objectClass.equals("java.lang.Object")
				&&
				(
						methodName.equals("hashCode") ||
						methodName.equals("equals") ||
						methodName.equals("<init>")
				)
		)
			return true;
		else
			return false;
	}
}
