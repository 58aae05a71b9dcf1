/**
 * Serves the interrupt decoder routines.
 */
public final class InterruptDecoder extends PrefixedRoutineProvider implements BridgeProvider {
    public InterruptDecoder(DeviceConfig config) {
        // Every label starting with "iDecoder." is served, and buildRoutine returns null for each.
        super("iDecoder.", config);
    }

    /**
     * No compiled code or routine calls a label of this family, so none is built.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        return null;
    }
}
