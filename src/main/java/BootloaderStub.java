/**
 * Stand-in for the device's bootloader, which is not part of the compiled program: it holds the
 * bootloader table (the addresses of the interrupt vector and MAIN), starts MAIN from the reset
 * vector and does the bootloader's part of an interrupt. There it keeps FSR0 and TEMP, which the
 * program's interrupt vector uses to queue events, counts a millisecond when timer 0 (started by
 * the program with the prescaler of the clock's range) overflowed, reloads it for the next one and
 * goes on at the program's interrupt vector; at InterruptVector.end, where that ends, it restores
 * them and returns from the interrupt.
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
            int vector = SymbolCodeTable.intern("vbb.ujExec.interruptVector");
            int entry = SymbolCodeTable.intern("Bootloader.interrupt");
            int[] kept = {10744, 10445, 11199};
            int[] saved = new int[kept.length];
            for (int i = 0; i < kept.length; i++) {
                saved[i] = SymbolCodeTable.intern("Bootloader.saved" + i);
                target.getDevice().getPeripheralAttribute().allocate(saved[i]);
            }
            int clock = target.getClockFrequency();
            int ticks = clock / 4000 / (2 << new ClockRange(clock).getRange());

            cb = new CodeBuilder(0);
            // the reset vector, then the interrupt vector at 0x0008
            cb.setSize(0);
            cb.gotoSymbol(10599);
            cb.emitNop();
            cb.emitNop();
            cb.gotoSymbol(entry);
            cb.emitLabel(10469);
            cb.tableEntry(vector, true);
            cb.tableEntry(10599, true);
            // W, STATUS and BSR are in their shadow registers; the kept ones go to bank 0
            cb.placeLabel(entry);
            cb.selectBank(0);
            for (int i = 0; i < kept.length; i++) {
                cb.movf(kept[i], 10583);
                cb.movwf(saved[i]);
            }
            cb.btfss(10691, 10126);
            cb.gotoSymbol(vector);
            cb.bcf(10691, 10126);
            cb.movlw(256 - ticks);
            cb.movwf(10743);
            cb.incf(10480, 10576);
            cb.gotoSymbol(vector);
            cb.placeLabel(SymbolCodeTable.intern("InterruptVector.end"));
            cb.selectBank(0);
            for (int i = 0; i < kept.length; i++) {
                cb.movf(saved[i], 10583);
                cb.movwf(kept[i]);
            }
            // RETFIE 1: W, STATUS and BSR come back from their shadow registers
            cb.emitDataOp(0x0011);
        } else {
            return null;
        }
        return cb;
    }

}
