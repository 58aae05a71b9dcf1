/**
 * Serves the bytecode template routines, like the one RuntimeInitializer builds at its label.
 */
public final class InstructionTemplates extends PrefixedRoutineProvider implements BridgeProvider {
    public InstructionTemplates(DeviceConfig config) {
        super(SymbolCodeTable.getString(11380), config);
    }

    /**
     * No compiled code or routine calls a label of this family, so none is built.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        return null;
    }
}
