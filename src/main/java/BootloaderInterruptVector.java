/**
 * Generates an interrupt vector for the Bootloader with hard-coded addresses.
 */
public final class BootloaderInterruptVector extends PrefixedRoutineProvider implements BridgeProvider {
    /**
     * Chosen once by the constructor: it decides which label table buildRoutine uses and, for mode
     * 20 only, how many nops the vector holds.
     */
    private int mode;
    /** 
     * Constructs a bootloader interrupt vector code generator.
     *     
     * @param config the device configuration to use
     * @param bootMode the bootloader mode
     */
    public BootloaderInterruptVector(DeviceConfig config, int bootMode) {
        super("Bootloader", config);
        this.mode = bootMode;
    }

    /** {@inheritDoc} */
    @Override protected CodeBuilder buildRoutine(int symbol) {
        final CodeBuilder cb;
        // Only symbol 11030 yields code; every other symbol returns null, so the caller gets no
        // routine for it.
        if (symbol == 11030) {
            // The interned codes returned by these two calls are discarded; only the interning
            // itself happens here.
            SymbolCodeTable.intern("Bootloader.mappedReset");
            SymbolCodeTable.intern("Bootloader.setupDevice");
            
            // The default vector length is 305 nops; only mode 20 replaces it, with 0x1b1 (433).
            int end = 305;
            int[] misplacedSymbols;
            
            cb = new CodeBuilder(0);
            cb.emitLabel(10469);
            cb.tableEntry(SymbolCodeTable.intern("vbb.ujExec.interruptVector"), true);
            cb.tableEntry(10599, true);
            
            cb.setSize(0);
            cb.emitByte(0xc3);
            cb.emitRegOp(10457);
            cb.emitLoadWith(11060);
            
            // Each pair is a loop index and the label emitted there;
            // the trailing zero ends the lookup.
            switch (this.mode) {
            // Modes 14 and any unlisted mode build the same table, labels at indices 0x42 (66) and
            // 0x125 (293); mode 15 moves them to 0x40 and 0x12c.
            case 14:
                misplacedSymbols = new int[] {
                    0x42,
                    SymbolCodeTable.intern("Bootloader.Bootmode"),
                    0x125,
                    SymbolCodeTable.intern("InterruptVector.end"),
                    0
                };
                break;
            case 15:
                misplacedSymbols = new int[] {
                    0x40,
                    SymbolCodeTable.intern("Bootloader.Bootmode"),
                    0x12c,
                    SymbolCodeTable.intern("InterruptVector.end"),
                    0
                };
                break;
            case 20:
                misplacedSymbols = new int[] {
                        0x40,
                        SymbolCodeTable.intern("Bootloader.Bootmode"),
                        0x165,
                        SymbolCodeTable.intern("InterruptVector.end"),
                        0
                    };
                end = 0x1b1;
                break;
            default:
                misplacedSymbols = new int[] {
                        0x42,
                        SymbolCodeTable.intern("Bootloader.Bootmode"),
                        0x125,
                        SymbolCodeTable.intern("InterruptVector.end"),
                        0
                    };
                    break;
                    
            }
                
            cb.emitLabel(SymbolCodeTable.intern("InterruptVector:"));
            cb.emitGoto(10904);
            int interestingIndex = 0;
            // Emits exactly end nops. For mode 14, at ii = 66 the Bootmode label is placed and the
            // index moves to 2; at ii = 293 the end label is placed and the index moves to 4, the
            // zero. Since ii never returns to 0 after the start, the zero never matches and the
            // index never passes it.
            for (int ii = 0; ii < end; ii++) {
                // Indices in the table must ascend and stay below end. A label is emitted before
                // the nop at its index, so it marks that nop. An index at or above end leaves its
                // label unplaced.
                if (ii == misplacedSymbols[interestingIndex]) {
                    cb.emitLabel(misplacedSymbols[interestingIndex + 1]);
                    interestingIndex += 2;
                }
                cb.emitNop();
            }
        } else {
            return null;
        } 
        return cb;
    }

}
