/**
 * Serves the interrupt detection routines.
 */
public final class DeviceRoutines extends PrefixedRoutineProvider implements BridgeProvider {
    public DeviceRoutines(DeviceConfig config) {
        super("INTERRUPT.", config);
    }

    /**
     * No compiled code or routine calls a label of this family, so none is built.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        return null;
    }
}
