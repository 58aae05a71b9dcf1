/**
 * Serves the collected heap routines.
 */
public final class MiscRoutines extends PrefixedRoutineProvider implements BridgeProvider {
    public MiscRoutines(DeviceConfig config) {
        super("SGCHEAP", config);
    }

    /**
     * No compiled code or routine calls a label of this family, so none is built.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        return null;
    }
}
