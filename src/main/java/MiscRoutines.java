/**
 * Serves the class routines of the collected heap: CLASS_DESTRUCTOR, which OS.gc calls for each
 * object it frees, built by BlockEmitter from the classes' reference tables.
 */
public final class MiscRoutines extends PrefixedRoutineProvider implements BridgeProvider {
    public MiscRoutines(DeviceConfig config) {
        super("CLASS_", config);
    }

    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        // Only id 10578 is built, through the runtime's method info. Every other id gives null.
        return routineId == 10578 ? target.getRuntime().getMethodInfo().buildDestructor(routineId) : null;
    }
}
