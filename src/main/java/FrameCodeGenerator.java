import java.util.Hashtable;

/**
 * Builds the frame routines: the frame push and pop around a call, the operand stack helpers, the
 * result pushers, the soft return, and the shared entry and exit routines of optimized calls.
 *
 * A frame is one page (bank 0 or 1) holding the operand stack slots and the locals; the caller's
 * page, its return point and its stack pointer are kept on the frame stack while the callee runs
 * in the other page.
 */
public final class FrameCodeGenerator extends PrefixedRoutineProvider implements BridgeProvider {

    private static final int W = 10583, F = 10576, STATUS = 11226, C = 10121, Z = 11257;
    private static final int POSTINC0 = 10452, POSTINC1 = 10757, POSTDEC1 = 10758;
    private static final int FSR2L = 10878, FSR2H = 10879, PREINC2 = 10882, INDF2 = 10883;

    /** Bytes of one frame page: operand stack slots, literal locals and reference locals. */
    private static final int PAGE = Bootstrap.primaryIds.length + Bootstrap.secondaryIds.length
            + Bootstrap.tertiaryIds.length;

    /** Arguments of the entry and exit routines handed out, by routine id. */
    private static Hashtable shapes = new Hashtable();

    /** The routines built here besides the entry and exit routines. */
    private static final int[] ROUTINES = {10773, 10396, 11431, 11432, 10702, 11214, 11217, 10797, 10383,
            10382, 11112, 10344, 10019, 10752};

    private CodeBuilder compress;

    public FrameCodeGenerator(DeviceConfig config) {
        super("FRAME", SymbolCodeTable.getString(10702), config);
    }

    /**
     * The shared routine that enters a method whose arguments are all the operand stack holds.
     */
    public static int entryCall(int frameSize, int stackSize, int localsSize) {
        int id = SymbolCodeTable.intern("FRAME.ENTRY." + frameSize + "." + stackSize + "." + localsSize);
        // The id comes from every number in the shape, so equal shapes share one routine. The
        // table is static and shared by all generators.
        shapes.put(new Integer(id), new int[] {0, frameSize, stackSize, localsSize});
        return id;
    }

    /**
     * The shared routine that leaves it again: hi and lo are the reference and literal argument
     * bytes dropped from the caller's operand stack.
     */
    public static int exitCall(int hi, int lo, int stackSize, int localsSize) {
        int id = SymbolCodeTable.intern("FRAME.EXIT." + hi + "." + lo + "." + stackSize + "." + localsSize);
        shapes.put(new Integer(id), new int[] {1, hi + lo, stackSize, localsSize});
        return id;
    }

    @Override
    protected final CodeBuilder buildRoutine(int id) {
        int[] shape = (int[]) shapes.get(new Integer(id));
        int known = 0;
        while (known < ROUTINES.length && ROUTINES[known] != id) {
            known++;
        }
        // Ids with no shape and not in ROUTINES, other than the two copy-compress ids, are not
        // built here.
        if (shape == null && known == ROUTINES.length && id != 11165 && id != 10025) {
            return null;
        }
        // The first routine allocates the frame stack registers and builds the copy-compress
        // routines.
        if (compress == null) {
            compress = MethodGroup.buildCopyCompress(target, PAGE);
        }
        if (id == 11165 || id == 10025) {
            return compress;
        }
        CodeBuilder b = new CodeBuilder(2, (byte) 0);
        b.label(id);
        if (shape != null && shape[0] == 0) {
            emitEntry(b, shape[1], shape[3]);
        } else if (shape != null) {
            // FSR2 is the caller's again, the arguments dropped; the callee's stack top is kept
            // for the long result pusher, as in the frame pop.
            copy(b, FSR2L, 10884);
            releaseReferences(b);
            b.toggleCurrentFrameAndBank();
            popRecord(b);
            endPop(b);
            if (shape[1] != 0) {
                b.movlw(shape[1]);
                // After the record pop, this drops the argument bytes from the caller's stack.
                b.subwf(FSR2L, F);
            }
        } else if (id == 10773) {
            // W is not read. The caller's page, return point and exception handler go on the frame
            // stack; the callee starts with no handler.
            loadFrameStack(b);
            b.movlw(10338);
            b.setWToFSR0CurrentFrame();
            copyLoop(b, id, POSTINC0, POSTINC1);
            copy(b, 10699, POSTINC1);
            copy(b, 10700, POSTINC1);
            pushHandler(b);
            saveFrameStack(b);
        } else if (id == 11431) {
            // W = reference bytes * 16 + literal bytes; the first two argument registers are left to
            // the callee
            b.movwf(11199);
            // The low nibble holds the literal bytes and the high nibble the reference bytes. W =
            // 0x23 gives 2 + 3 = 5 argument bytes.
            b.andlw(15);
            b.movwf(11234);
            b.swapf(11199, W);
            b.andlw(15);
            b.addwf(11234, W);
            b.jumpTo(10396, true);
        } else if (id == 10396) {
            // W = argument bytes. The caller's stack pointer without them goes on the frame stack,
            // then the callee starts in the other page with an empty stack and no references.
            b.movwf(11199);
            loadFrameStack(b);
            b.movf(11199, W);
            b.subwf(FSR2L, W);
            b.movwf(POSTINC1);
            saveFrameStack(b);
            b.toggleCurrentFrameAndBank();
            // FSR2 is reset, so the callee's first push lands on the first slot of the new page.
            emptyStack(b, Bootstrap.tertiaryIds.length);
        } else if (id == 11432) {
            // The callee's stack top is kept for the long result pusher.
            copy(b, FSR2L, 10884);
            releaseReferences(b);
            b.toggleCurrentFrameAndBank();
            // Pops run in the reverse of the push order in 10773 and 10396: the stack pointer,
            // then the flags, handler and return point, then the page bytes last byte first.
            popRecord(b);
            b.movlw(10338);
            b.addlw(PAGE - 1);
            b.setWToFSR0CurrentFrame();
            copyLoop(b, id, POSTDEC1, 10470);
            endPop(b);
        } else if (id == 10702) {
            // Returns to the word address in the frame return registers, pushed as a byte address.
            b.incf(10471, F);
            b.movf(10699, W);
            b.movwf(10877);
            b.movf(10700, W);
            b.movwf(10876);
            b.clrf(10875);
            // A cleared carry shifts a zero in. Doubling word address 0x091A gives byte address
            // 0x001234.
            b.bcf(STATUS, C);
            b.rlcf(10877, F);
            b.rlcf(10876, F);
            b.rlcf(10875, F);
        } else if (id == 11214) {
            b.clrf(11216);
            // This sign-extends the byte into the high register: 0x80 gives 0xFF and 0x7F gives
            // 0x00.
            b.btfsc(11213, 7);
            b.decf(11216, F);
            pushReturnRegisters(b);
        } else if (id == 11217) {
            pushReturnRegisters(b);
        } else if (id == 10797) {
            // The long is the callee's top four bytes, in the other page since the frame pop.
            b.movlw(3);
            // The kept top is the last of the long's four bytes, so top minus 3 is its first byte.
            b.subwf(10884, W);
            b.setWToFSR0OppositeFrame();
            for (int i = 0; i < 4; i++) {
                b.movf(POSTINC0, W);
                b.movwf(PREINC2);
            }
        } else if (id == 10383) {
            if (is18F()) {
                b.movwf(PREINC2);
            } else {
                b.movwf(11199);
                b.movf(10384, W);
                b.movwf(10580);
                b.movf(11199, W);
                b.movwf(10582);
                b.incf(10384, F);
            }
        } else if (id == 10382) {
            if (is18F()) {
                b.movf(10881, W);
            } else {
                b.decf(10384, F);
                b.movf(10384, W);
                b.movwf(10580);
                b.movf(10582, W);
            }
        } else if (id == 11112) {
            // W = minus the bytes dropped; W gets the new top
            b.addwf(FSR2L, F);
            b.movf(INDF2, W);
        } else if (id == 10344) {
            // W = offset from the top; the first argument register holds the byte stored there
            b.addwf(FSR2L, W);
            b.movwf(10744);
            copy(b, FSR2H, 10445);
            copy(b, 10579, 10582);
        } else if (id == 10019) {
            // The current frame's operand stack is emptied but for its top byte.
            b.movf(INDF2, W);
            b.movwf(11199);
            b.movlw(Bootstrap.primaryIds[0]);
            b.movwf(FSR2L);
            b.movf(11199, W);
            b.movwf(INDF2);
        } else if (id == 10752) {
            // W = 1 keeps the stack pointer while the collector runs, W = 0 puts it back.
            int release = SymbolCodeTable.internAppended(id, ".release");
            // ANDing with 255 only sets Z from W, so W = 0 takes the release path.
            b.andlw(255);
            b.btfsc(STATUS, Z);
            b.gotoSymbol(release);
            copy(b, FSR2L, 10884);
            b.emitReturn();
            b.label(release);
            copy(b, 10884, FSR2L);
            b.movff(10952, FSR2H);
            b.selectCurrentFrameBank();
        }
        b.emitReturn();
        return b;
    }

    /**
     * Like CodeBuilder.pushCallFrame, but the caller's page is not saved: the callee neither calls
     * nor uses more than its locals and stack in the other page.
     */
    private void emitEntry(CodeBuilder b, int frame, int locals) {
        // The low nibble and the next nibble are the two argument byte counts. Bits 8 and up hold
        // the argument kinds, two bits each.
        int size = (frame >> 4 & 0xF) + (frame & 0xF);
        loadFrameStack(b);
        copy(b, 10699, POSTINC1);
        copy(b, 10700, POSTINC1);
        pushHandler(b);
        copy(b, FSR2L, POSTINC1);
        saveFrameStack(b);
        if (size > 0) {
            // The read pointer goes to the deepest argument byte; with size 5, that is the top
            // minus 4.
            b.movlw(size - 1);
            b.subwf(FSR2L, W);
            b.movwf(10744);
            copy(b, FSR2H, 10445);
        }
        b.toggleCurrentFrameAndBank();
        emptyStack(b, Math.min(locals, Bootstrap.tertiaryIds.length));
        // The argument kinds, first argument first, as CodeBuilder.loadFrameReferences reads them
        int kinds = 0;
        // This reverses the 2-bit kinds, so the pair at the top of frame >> 8 is read first.
        for (int k = frame >> 8; k != 0; k = k >> 2) {
            kinds = (kinds << 2) + (k & 3);
        }
        int refs = 0, literals = 0;
        for (; kinds != 0; kinds = kinds >> 2) {
            int bytes = (kinds & 3) == 1 ? 1 : (kinds & 3) == 2 ? 2 : (kinds & 3) == 3 ? 4 : 0;
            for (int i = 0; i < bytes; i++) {
                b.movf(POSTINC0, W);
                // Kind 1 fills one reference local, and kinds 2 and 3 fill two or four literal
                // locals. The argument count must fit tertiaryIds and secondaryIds.
                b.movwf(bytes == 1 ? Bootstrap.tertiaryIds[refs++] : Bootstrap.secondaryIds[literals++]);
            }
        }
        for (int i = 0; i < refs; i++) {
            b.movf(Bootstrap.tertiaryIds[i], W);
            b.incrementReferenceCount();
        }
        // The return point follows the jump to the method after the call to this routine.
        b.rrcf(10875, W);
        b.movf(10876, W);
        b.movwf(10700);
        b.rrcf(10700, F);
        b.movf(10877, W);
        b.movwf(10699);
        b.rrcf(10699, F);
        // A carry out of the low byte increments the high byte.
        b.movlw(OpKind.LONG_JUMP_SIZE);
        b.addwf(10699, F);
        b.btfsc(STATUS, C);
        b.incf(10700, F);
    }

    // The frame stack pointer is kept in the frame bank, as CodeBuilder.initialiseFrameStackPointer
    // sets it.
    private static void loadFrameStack(CodeBuilder b) {
        b.selectFrameBank();
        copy(b, 10770, 10761);
        copy(b, 10949, 10760);
        b.selectCurrentFrameBank();
    }

    private static void saveFrameStack(CodeBuilder b) {
        b.selectFrameBank();
        copy(b, 10761, 10770);
        copy(b, 10760, 10949);
        b.selectCurrentFrameBank();
    }

    // A move through W.
    private static void copy(CodeBuilder b, int from, int to) {
        b.movf(from, W);
        b.movwf(to);
    }

    // The caller's exception handler index and frame flags go on the frame stack; the callee has
    // no handler (0xff) and does not share its receiver with the caller until the pusher says so.
    private static void pushHandler(CodeBuilder b) {
        copy(b, 11088, POSTINC1);
        b.movlw(255);
        b.movwf(11088);
        copy(b, 10767, POSTINC1);
        b.bcf(10767, 10768);
    }

    // The callee's reference locals give up their counts; a receiver that is the caller's own was
    // not counted.
    private static void releaseReferences(CodeBuilder b) {
        for (int i = 0; i < Bootstrap.tertiaryIds.length; i++) {
            b.movf(Bootstrap.tertiaryIds[i], W);
            if (i == 0) {
                b.btfsc(10767, 10768);
                b.movlw(0);
            }
            b.call(10380);
        }
    }

    // Takes the stack pointer, the frame flags, the exception handler and the return point off the
    // frame stack; FSR1 is left on the byte below them.
    private static void popRecord(CodeBuilder b) {
        loadFrameStack(b);
        // This steps back from the free slot to the last byte pushed.
        b.movf(POSTDEC1, F);
        b.movf(POSTDEC1, W);
        b.movwf(FSR2L);
        b.movff(10952, FSR2H);
        copy(b, POSTDEC1, 10767);
        copy(b, POSTDEC1, 11088);
        copy(b, POSTDEC1, 10700);
        copy(b, POSTDEC1, 10699);
    }

    private static void endPop(CodeBuilder b) {
        // This returns FSR1 to the free slot above what is left.
        b.movf(POSTINC1, F);
        saveFrameStack(b);
    }

    // Copies PAGE bytes between the two indirect registers, counting in the third argument register.
    private static void copyLoop(CodeBuilder b, int id, int from, int to) {
        int loop = SymbolCodeTable.internAppended(id, ".loop");
        // The count register is one byte, so PAGE must be between 1 and 255.
        b.movlw(PAGE);
        b.movwf(11234);
        b.label(loop);
        copy(b, from, to);
        b.decfsz(11234, F);
        b.gotoSymbol(loop);
    }

    // FSR2 below the first operand stack slot of the current page; the first refs are cleared.
    private static void emptyStack(CodeBuilder b, int refs) {
        b.movlw(Bootstrap.primaryIds[0]);
        b.movwf(FSR2L);
        // FSR2 points below the first slot because pushes pre-increment.
        b.decf(FSR2L, F);
        b.movff(10952, FSR2H);
        for (int i = 0; i < refs; i++) {
            b.clrf(Bootstrap.tertiaryIds[i]);
        }
    }

    private static void pushReturnRegisters(CodeBuilder b) {
        b.movf(11216, W);
        b.pushW();
        b.movf(11213, W);
        b.pushW();
    }

    private boolean is18F() {
        return getDeviceContext().getPartNumber().startsWith("18F");
    }
}
