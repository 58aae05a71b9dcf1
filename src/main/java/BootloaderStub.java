/**
 * Generates the bootloader interrupt vector entry.
 */
public final class BootloaderStub extends PrefixedRoutineProvider implements BridgeProvider {
    /** 
     * Constructs a stub bootloader code generator.
     *     
     * @param config the device configuration to use
     */
    public BootloaderStub(final DeviceConfig config) {
        super("Bootloader", config);
    }

    /** {@inheritDoc} */
    @Override protected CodeBuilder buildRoutine(int symbol) {
        final CodeBuilder cb;
        // Only symbol 11030 is built; any other symbol returns null.
        if (symbol == 11030) {
            cb = new CodeBuilder(0);
            cb.emitLabel(10469);
            cb.tableEntry(SymbolCodeTable.intern("vbb.ujExec.interruptVector"), true);
            cb.tableEntry(10599, true);
        } else {
            return null;
        }
        return cb;
    }

}
