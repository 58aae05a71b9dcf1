/**
 * Stand-in for the device runtime's peripheral drivers, of which the code knows only the labels
 * that PeripheralFactory's routines (PeripheralNatives) and the event dispatch call: a driver's
 * constructor allocates an object of its class and leaves its reference on the stack in place of the
 * factory's arguments, its destructor has nothing to release (OS.gc frees the object), and its
 * handlers return.
 */
public final class DeviceRoutines extends PrefixedRoutineProvider implements BridgeProvider {

    // the classes whose constructors PeripheralNatives calls, each with the parameters of the
    // PeripheralFactory method that calls it
    private static final String[] DRIVERS = {"com.muvium.apt.PeriodicTimer",
        "(Lcom/muvium/apt/TimerListener;II)", "com.muvium.apt.SPISlave",
        "(Lcom/muvium/apt/SPISlaveListener;II)", "com.muvium.apt.SPIMaster", "(I)",
        "com.muvium.apt.Pin", "(II)", "com.muvium.apt.ADCReader", "(II)", "com.muvium.apt.DeviceInfo",
        "()", "com.muvium.io.EEPROMStore", "()", "com.muvium.aptMuvium.TimeImpl", "()",
        "com.muvium.aptMuvium.PinMonitorImpl", "(Lcom/muvium/apt/PinListener;III)",
        "com.muvium.aptMuvium.RTCImpl", "(Lcom/muvium/apt/TimerListener;I)",
        "com.muvium.aptMuvium.FrequencyGeneratorImpl", "(I)", "com.muvium.aptMuvium.PulseTrainGenImpl",
        "(I)"};

    public DeviceRoutines(DeviceConfig config) {
        super("com.muvium.apt", "com.muvium.io.EEPROMStore.", config);
    }

    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        String label = SymbolCodeTable.getString(routineId);
        String owner = label.substring(0, label.lastIndexOf('.'));
        // indexOf returns the first equal string. Only even positions are class names, so a match
        // on a parameter list is refused.
        int driverAt = java.util.Arrays.asList(DRIVERS).indexOf(owner);
        boolean driver = driverAt >= 0 && driverAt % 2 == 0;
        boolean constructor = driver && label.endsWith(".constructor");
        // the polled PS/2 handlers are entered by a jump and go back to their .return label
        boolean polled = label.endsWith("PolledImpl.interruptHandler");
        // Only the constructors and destructors of listed drivers, plus any processInterrupt or
        // interruptHandler label, get a routine. Every other label gets null.
        if (!constructor && !(driver && label.endsWith(".destructor"))
                && !label.endsWith(".processInterrupt") && !label.endsWith(".interruptHandler")) {
            return null;
        }
        CodeBuilder b = new CodeBuilder(0, (byte) 0);
        b.label(routineId);
        if (constructor) {
            // like a NEW: the class's id at byte 2, where OS.getObjectType reads it
            target.requireClass(owner);
            int size = SymbolCodeTable.intern(owner + "_FIELD_OBJECT_SIZE");
            // a class that ClassEmitter lays out has its size already
            if (!target.getNamedClasses().containsKey(owner)
                    || MethodWhitelist.isMethodPermitted(owner, "FIELD_SIZE", "", false)) {
                CodeBuilder.defineConstant(size, 3);
            }
            b.movlw(size);
            b.call(10292);
            b.movwf(11085);
            b.movlw(SymbolCodeTable.intern(owner + "_OBJECT_ID"));
            b.movwf(11376);
            b.putByteLiteralIndex(11085, 2, 11376);
            // the factory method's arguments and the factory's placeholder leave the stack
            int bytes = 1;
            // Each reference parameter counts one byte and every other parameter two, plus one for
            // the placeholder. For example, (Lcom/muvium/apt/TimerListener;II) gives 1 + 1 + 2 + 2
            // = 6.
            for (String parameters = DRIVERS[driverAt + 1]; parameters.length() > 2; ) {
                bytes += parameters.charAt(1) == 'L' ? 1 : 2;
                // This drops the first parameter: a reference up to its semicolon, otherwise one
                // letter. The loop stops at "()".
                parameters = "(" + parameters.substring(parameters.charAt(1) == 'L' ? parameters.indexOf(';') + 1 : 2);
            }
            b.movlw(bytes);
            // FSR2L drops by the counted bytes, so the new reference is pushed where the arguments
            // were.
            b.subwf(10878, 10576);
            b.movf(11085, 10583);
            b.pushW();
        }
        if (polled) {
            b.jump(SymbolCodeTable.intern(label + ".return"));
        } else {
            b.emitReturn();
        }
        return b;
    }
}
