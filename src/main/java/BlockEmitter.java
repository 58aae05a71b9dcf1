/*
 * Translates JVM bytecode, one instruction at a time, into PIC instruction sequences that are
 * appended to the current CodeBuilder block. Each public emit method takes an OperandStack that
 * models the kinds on the JVM stack and updates it in step with the pushes and pops it emits
 * through the small private helpers at the end, all of which write into `block()`. `addBlock`
 * selects the block, and `attach` must come before any operation that reads the ProgramContext.
 * After translation, `setReferenceOffsets`, `addDispatchTable` and `buildDestructor` add generated
 * blocks built from the class registry. `finishOutput`, `addLibraryDependencies` and
 * `addLabelDependencies` then resolve the library routines that all blocks call.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Method emitter: keeps the code block of each translated method and emits the PIC code of each
 * bytecode into it, keeping the OperandStack in step. Ints are two bytes on the operand stack,
 * pushed MSB first, so the LSB is on top; longs are four bytes, references one (0 is null).
 */
public final class BlockEmitter {

    /**
     * W and F are passed as the destination argument d of the file-register helpers, choosing
     * whether a result goes to W or back into the register. Z and C are passed as the bit argument
     * of btfsc, btfss and bcf on STATUS.
     */
    private static final int W = 10583;
    private static final int F = 10576;
    private static final int STATUS = 11226;
    private static final int Z = 11257;
    private static final int C = 10121;
    private static final int ARG_0 = 10579;
    private static final int ARG_1 = 10588;
    private static final int ARG_2 = 11234;
    private static final int ARG_3 = 11236;
    private static final int TEMP = 11199;
    private static final int RETURN_LSB = 11213;
    private static final int RETURN_MSB = 11216;
    private static final int SOFT_RETURN = 10702;
    private static final int OS_ALLOCATE = 10292;
    private static final int OS_GET_OBJECT_TYPE = 10303;
    private static final int FLAGS = 11060;
    private static final int REQUEST_POP = 10354;
    private static final int RECEIVER = 11153;

    // MATH16 routines of PicRoutineRegistry: operands A = (ARG_0 msb, ARG_1 lsb), B = (ARG_2, ARG_3)
    private static final int MATH16_POPOPERANDS = 11244;
    private static final int MATH16_PUSHRESULT = 11240;
    private static final int MATH16_ADD = 11249;
    private static final int MATH16_SUB = 11247;
    private static final int MATH16_MUL = 11245;
    private static final int MATH16_DIV = 11239;
    private static final int MATH16_MOD = 11242;
    private static final int MATH16_INVERTB = 11253;

    // work registers of the emitted code (dup temps, array object/index, value byte, ref temp)
    private static final int[] WORK = {10634, 10635, 10639, 10640, 10641, 10642, 10706, 10707, 10708, 10709};
    // not ARRAY_OBJECT, ARRAY_INDEX, ARRAY_BYTE_VALUE: JniWrapperCompiler binds those to ARG_2, ARG_0, ARG_1
    private static final int ARRAY_OBJECT = 11070;
    private static final int ARRAY_INDEX = 10783;
    private static final int ARRAY_INDEX_MSB = 11084;
    private static final int ARRAY_LENGTH = 10779;
    private static final int ARRAY_BYTE_VALUE = 11376;
    private static final int REFTEMP = 11085;

    /**
     * `code` is the block that every private helper emits into. Methods that build side blocks
     * point it elsewhere and set it back before returning, so a method's own block keeps receiving
     * code.
     */
    private DeviceConfig config;
    private ProgramContext context;
    private Vector blocks = new Vector();
    private CodeBuilder code;
    /**
     * Maps a method label name to its target label name; addLabelDependencies reads both sides.
     */
    private Hashtable mappings = new Hashtable();
    /**
     * Each entry is an Object[] of {class name, int[] field offsets}. Entries are added by
     * setReferenceOffsets and read by emitReferenceOffsets and buildDestructor.
     */
    private Vector referenceOffsets = new Vector();
    /**
     * A single counter for the whole emitter, so labels made by newLabel stay distinct even when
     * they share a base name.
     */
    private int labelCount = 0;

    public BlockEmitter(DeviceConfig config) {
        this.config = config;
        // Each fixed work and array register is declared to CodeNode once for each new emitter.
        for (int i = 0; i < WORK.length; i++) {
            CodeNode.declareRegister(WORK[i]);
        }
        CodeNode.declareRegister(ARRAY_OBJECT);
        CodeNode.declareRegister(ARRAY_INDEX);
        CodeNode.declareRegister(ARRAY_INDEX_MSB);
        CodeNode.declareRegister(ARRAY_LENGTH);
        CodeNode.declareRegister(ARRAY_BYTE_VALUE);
        CodeNode.declareRegister(REFTEMP);
        // the protection blocks are built anew for each program
        StackProtector.preIncrementIds = new Hashtable();
        StackProtector.postIncrementIds = new Hashtable();
    }

    /**
     * Must be called before width, buildDestructor or emitPinOperation, because all three
     * dereference the context.
     */
    public final void attach(ProgramContext context) {
        this.context = context;
    }

    // ------------------------------------------------------------------ blocks and output

    /**
     * The added block becomes the one following operations emit into, so a method's block starts
     * with the entry code its creator put there.
     */
    public final void addBlock(CodeBuilder block) {
        blocks.addElement(block);
        code = block;
    }

    /**
     * Creates a default block on first use so that emitting before any addBlock cannot fail. That
     * block goes through addBlock, so it is also listed in blocks and appears in the output.
     */
    private CodeBuilder block() {
        if (code == null) {
            addBlock(new CodeBuilder(0, (byte) 0));
        }
        return code;
    }

    /**
     * The blocks are copied in the order they were added, including the dispatch, reference-table
     * and default blocks appended along the way.
     */
    public final CodeBuilder[] getAllBlocks() {
        CodeBuilder[] all = new CodeBuilder[blocks.size()];
        blocks.copyInto(all);
        return all;
    }

    /**
     * Adds the exception and reference-offset tables, resolves every routine the blocks
     * call and writes the compile flags into defs.
     */
    public final void finishOutput(SubroutineManager library, StringBuffer defs, DeviceConfig target) {
        // emitReferenceOffsets points code at new blocks, so the current block is saved around it.
        // The tables are appended before the resolve loop, so their blocks are scanned for
        // references as well.
        CodeBuilder saved = code;
        if (referenceOffsets.size() > 0) {
            emitReferenceOffsets();
        }
        code = saved;
        for (int i = 0; i < blocks.size(); i++) {
            library.resolveReferences(((CodeBuilder) blocks.elementAt(i)).dependencyCodes());
        }
        // The flag text appended to defs depends only on CompilerFlags.flagInline.
        defs.append(SymbolCodeTable.getString(CompilerFlags.flagInline ? 11381 : 11382));
    }

    public final void addLibraryDependencies(SubroutineManager library, DependencySet def) {
        for (int i = 0; i < blocks.size(); i++) {
            CodeBuilder b = (CodeBuilder) blocks.elementAt(i);
            // Blocks whose firstCode is 0 are skipped. For every other block, the routines it
            // depends on are dumped into def while q collects the subroutines reached, and the
            // registry then marks conflicts between the block's info and that set.
            if (b.firstCode() == 0) {
                continue;
            }
            def.write(SymbolCodeTable.getStringWithSuffix(b.firstCode(), 10616));
            IntSet q = new IntSet();
            int[] references = b.dependencyCodes();
            for (int r = 0; r < references.length; r++) {
                library.dumpSubroutine(q, references[r], def);
            }
            CodeBuilder.getRegistry().markConflicts(b.getInfo().toArray(), q.toArray());
        }
    }

    /**
     * A mapped method label that no block defines is taken from the library.
     */
    public final void addLabelDependencies(SubroutineManager library) {
        // Both the mapped name and its target are checked. Either one that no block lists among
        // its entry codes is resolved from the library, so a mapping whose two sides are both
        // missing pulls in two routines.
        for (Enumeration e = mappings.keys(); e.hasMoreElements();) {
            String name = (String) e.nextElement();
            int[] ids = {SymbolCodeTable.intern(name), SymbolCodeTable.intern((String) mappings.get(name))};
            for (int k = 0; k < ids.length; k++) {
                if (!isDefined(ids[k])) {
                    library.resolveSubroutine(ids[k]);
                }
            }
        }
    }

    /**
     * A linear scan over the entry codes of every block, so its cost grows with the number of
     * blocks times the number of entries.
     */
    private boolean isDefined(int id) {
        for (int i = 0; i < blocks.size(); i++) {
            int[] entries = ((CodeBuilder) blocks.elementAt(i)).entryCodes();
            for (int j = 0; j < entries.length; j++) {
                if (entries[j] == id) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void addMapping(String name, String target) {
        mappings.put(name, target);
    }

    /**
     * Builds the two dispatchers of a method group: ".autogen" jumps to the translated
     * implementation of the receiver's class (frame already pushed, receiver in the first
     * reference local), ".override" finds the receiver under the parmCount argument bytes still on
     * the stack, calls a library implementation and leaves FLAGS,REQUEST.POP set, or clears it
     * when none matches.
     */
    public final void addDispatchTable(int parmCount, String key, String masterClass, String[] names, boolean[] flags) {
        // Both dispatchers are built by pointing code at them in turn. The saved block is restored
        // at the end, and the new blocks are appended directly instead of through addBlock, so the
        // caller's current block stays current.
        CodeBuilder saved = code;
        String base = masterClass + "." + key;
        CodeBuilder autogen = new CodeBuilder(0, (byte) 0);
        CodeBuilder override = new CodeBuilder(0, (byte) 0);
        code = autogen;
        label(SymbolCodeTable.intern(base + ".autogen"));
        code.checkNull(RECEIVER);
        movf(RECEIVER);
        loadReceiverType();
        code = override;
        label(SymbolCodeTable.intern(base + ".override"));
        // The stack offset of the receiver is the sum of parmCount's high and low nibbles minus
        // one. For example, parmCount 0x12 gives 1 + 2 - 1 = 2, which pointToStackWithW turns into
        // a stack pointer before the type of that byte is read.
        movlw((parmCount >> 4) + (parmCount & 0xF) - 1);
        code.pointToStackWithW();
        loadReceiverType();
        // Receivers already given a test are recorded here, so each class is compared at most once
        // across all entries and the first entry that claims it wins.
        Vector tested = new Vector();
        int n = 0;
        // For each entry, the receivers are the entry's own class followed by every named class
        // that has it somewhere up its superclass chain.
        for (int i = 0; i < names.length; i++) {
            Vector receivers = new Vector();
            receivers.addElement(names[i]);
            for (Enumeration e = config.getNamedClasses().keys(); e.hasMoreElements();) {
                String c = (String) e.nextElement();
                for (String s = superOf(c); s != null; s = superOf(s)) {
                    if (s.equals(names[i])) {
                        receivers.addElement(c);
                        break;
                    }
                }
            }
            for (int r = 0; r < receivers.size(); r++) {
                // a class without its own implementation runs the nearest one up its chain, so it
                // goes with the entry that is that class
                String receiver = (String) receivers.elementAt(r);
                // The entry's own class with a set flag always dispatches to names[i]. Every other
                // receiver uses its nearest implementor, and a subclass is kept only when that
                // implementor is names[i]; a subclass that overrides the method must appear as its
                // own entry in names.
                String impl = r == 0 && flags[i] ? names[i] : implementor(receiver, key);
                if (impl == null || tested.contains(receiver) || r > 0 && !impl.equals(names[i])) {
                    continue;
                }
                tested.addElement(receiver);
                int target = SymbolCodeTable.intern(impl + "." + key);
                // Each test subtracts the receiver's object id from the type in TEMP; Z is set
                // only on a match. A mismatch skips to the next label. A match either calls the
                // implementation and returns (override) or jumps straight into it (autogen).
                code = flags[i] ? override : autogen;
                movlw(SymbolCodeTable.intern(receiver + "_OBJECT_ID"));
                subwf(TEMP, W);
                btfss(STATUS, Z);
                // n is shared by both dispatchers, so a label is never reused, even though names
                // come from each block's own firstCode.
                jump(nextLabel(code, n));
                if (flags[i]) {
                    call(target);
                    ret();
                } else {
                    jump(target);
                }
                label(nextLabel(code, n++));
            }
        }
        code = autogen;
        // A receiver that matches no entry falls through to this final jump in autogen. In
        // override it reaches the bcf, which clears REQUEST_POP before returning so the caller can
        // tell that nothing matched.
        code.emitLoopJump(10909, true);
        code = override;
        bcf(FLAGS, REQUEST_POP);
        ret();
        blocks.addElement(autogen);
        blocks.addElement(override);
        code = saved;
    }

    // The class itself or its nearest superclass that implements the method "name.descriptor".
    private String implementor(String className, String key) {
        // The key is split at its first dot. For example, "toString.()Ljava/lang/String;" gives
        // the name "toString" and the descriptor "()Ljava/lang/String;". The walk goes up from the
        // class itself, and the first class that declares the method decides the result: an
        // abstract declaration gives null rather than a search further up.
        String name = key.substring(0, key.indexOf('.'));
        String descriptor = key.substring(key.indexOf('.') + 1);
        for (String c = className; c != null; c = superOf(c)) {
            ClassInfo info = ClassRegistry.lookup(c);
            ClassInfo2[] methods = info == null ? new ClassInfo2[0] : info.getMethods();
            for (int i = 0; i < methods.length; i++) {
                if (methods[i].getName().equals(name) && methods[i].getDescriptor().equals(descriptor)) {
                    return methods[i].isAbstract() ? null : c;
                }
            }
        }
        return null;
    }

    // Whether the class is the type, extends it or implements it
    private static boolean isSubtype(String className, String type) {
        // Interfaces are searched recursively before the superclass. A class missing from the
        // registry has no interfaces and no superclass, so for it only an exact name match counts.
        if (className.equals(type)) {
            return true;
        }
        ClassInfo info = ClassRegistry.lookup(className);
        String[] interfaces = info == null ? new String[0] : info.getInterfaces();
        for (int i = 0; i < interfaces.length; i++) {
            if (isSubtype(interfaces[i], type)) {
                return true;
            }
        }
        String s = superOf(className);
        return s != null && isSubtype(s, type);
    }

    private static String superOf(String className) {
        ClassInfo info = ClassRegistry.lookup(className);
        // The chain ends at java.lang.Object and at any class the registry does not know.
        return info == null || className.equals("java.lang.Object") ? null : info.getSuperName();
    }

    private int nextLabel(CodeBuilder b, int i) {
        // The label is the block's first code with ".next" and the number appended, so the same
        // number in the same block always gives the same label; callers increase n on every use.
        return SymbolCodeTable.internAppended(b.firstCode(), ".next" + i);
    }

    // W holds the receiver
    private void loadReceiverType() {
        call(OS_GET_OBJECT_TYPE);
        movwf(TEMP);
    }

    public final void setReferenceOffsets(String className, int[] offsets) {
        // Offsets are kept up to the first -1 or the end of the array. For example, {3, 5, -1, 0}
        // is stored as {3, 5}. A class without references is stored with an empty array.
        int n = 0;
        while (n < offsets.length && offsets[n] != -1) {
            n++;
        }
        int[] copy = new int[n];
        System.arraycopy(offsets, 0, copy, 0, n);
        referenceOffsets.addElement(new Object[] {className, copy});
    }

    private void emitReferenceOffsets() {
        for (int i = 0; i < referenceOffsets.size(); i++) {
            Object[] entry = (Object[]) referenceOffsets.elementAt(i);
            int[] offsets = (int[]) entry[1];
            code = new CodeBuilder(0, (byte) 0);
            // Each table is its own block, labelled from a fixed base with the class name
            // appended. It holds one data word per field offset followed by 255, which the
            // destructor's walk stops on.
            label(SymbolCodeTable.internAppended(10585, "." + entry[0]));
            for (int j = 0; j < offsets.length; j++) {
                code.emitDataOp(offsets[j]);
            }
            code.emitDataOp(255);
            blocks.addElement(code);
        }
    }

    /**
     * CLASS_DESTRUCTOR, which OS.gc calls with the id of each object it frees in W: the object's
     * type (OS.getObjectType) selects its class. The object counter of each reference the class's
     * table lists (CLASS_DESTRUCTOR.Object.<class>, one word per field offset, ended by 255) is
     * lowered; a class left without a table because a provider serves its destructor goes to
     * <class>.destructor with the id in W. Other types (arrays) have no references to release.
     */
    public final CodeBuilder buildDestructor(int routine) {
        CodeBuilder saved = code;
        // Three registers are created for each routine: the freed object's id, kept because W is
        // reused for every type compare, and the low and high bytes of the table pointer the walk
        // advances.
        int id = SymbolCodeTable.internAppended(routine, ".ObjectId");
        int lsb = SymbolCodeTable.internAppended(routine, ".TableLsb");
        int msb = SymbolCodeTable.internAppended(routine, ".TableMsb");
        int walk = SymbolCodeTable.internAppended(routine, ".walk");
        CodeNode.declareRegister(id);
        CodeNode.declareRegister(lsb);
        CodeNode.declareRegister(msb);
        CodeBuilder built = code = new CodeBuilder(0, (byte) 0);
        label(routine);
        movwf(id);
        call(OS_GET_OBJECT_TYPE);
        movwf(TEMP);
        // n numbers the skip labels of both selection loops, so each loop has distinct labels;
        // tables counts the classes with a non-empty reference table.
        int n = 0;
        int tables = 0;
        for (int i = 0; i < referenceOffsets.size(); i++) {
            Object[] entry = (Object[]) referenceOffsets.elementAt(i);
            // Classes with an empty table get no test at all, so freeing one of their objects
            // falls through to the provider tests and finally to the plain return.
            if (((int[]) entry[1]).length > 0) {
                tables++;
                int table = SymbolCodeTable.internAppended(10585, "." + entry[0]);
                int next = nextLabel(code, n++);
                movlw(SymbolCodeTable.intern(entry[0] + "_OBJECT_ID"));
                subwf(TEMP, W);
                btfss(STATUS, Z);
                jump(next);
                code.loadLabelAddress(table, false);
                movwf(lsb);
                code.loadLabelAddress(table, true);
                movwf(msb);
                jump(walk);
                label(next);
            }
        }
        for (Enumeration e = config.getNamedClasses().keys(); e.hasMoreElements();) {
            String c = (String) e.nextElement();
            int destructor = SymbolCodeTable.intern(c + ".destructor");
            // A class is tested here only when its destructor is permitted by MethodWhitelist and
            // the manager has a handler for that label.
            if (MethodWhitelist.isMethodPermitted(c, "destructor", "", false)
                    && context.getManager().findHandler(destructor) != null) {
                int next = nextLabel(code, n++);
                movlw(SymbolCodeTable.intern(c + "_OBJECT_ID"));
                subwf(TEMP, W);
                btfss(STATUS, Z);
                jump(next);
                // W is reloaded with the saved id, because the type compares overwrote it. jumpTo,
                // rather than a call, lets the provider's own return go straight back to OS.gc.
                movf(id);
                code.jumpTo(destructor, true);
                label(next);
            }
        }
        ret();
        // Without any table, nothing ever jumps to walk, so the walk loop is not emitted and the
        // block ends with the return.
        if (tables == 0) {
            code = saved;
            return built;
        }
        // UTIL.LOOKUPFLASH reads the table word at ARG_1:ARG_0, its low byte into W and ARG_0,
        // which OS.getByte takes as the field offset; OS.decObjectCounterNew takes the reference
        label(walk);
        movf(msb);
        movwf(ARG_1);
        movf(lsb);
        movwf(ARG_0);
        call(10341);
        // XOR with 255 sets Z only for the terminator word, which ends the walk with a return.
        code.xorlw(255);
        btfsc(STATUS, Z);
        ret();
        movf(id);
        call(10289);
        call(10380);
        // The table pointer moves on one word with a carry into the high byte. incf sets Z when
        // the low byte wraps, so a low byte of 0xFF becomes 0x00 and the high byte is incremented.
        incf(lsb, F);
        btfsc(STATUS, Z);
        incf(msb, F);
        jump(walk);
        code = saved;
        return built;
    }

    // ------------------------------------------------------------------ text and labels

    public final void emitText(int text) {
        // emitText and emitWord both only add a comment to the current block.
        comment(text);
    }

    public final void emitWord(int text) {
        comment(text);
    }

    public final void emitLine(int classId, int line, int text) {
        block().emitSourceLine(classId, line, text);
    }

    /**
     * The line label is followed by a NOP slot the debugger patches, except in system classes.
     */
    public final void emitLineBreakpoint(int lineId, boolean systemClass) {
        label(lineId);
        if (!systemClass) {
            block().emitNop();
        }
    }

    public final void emitLabel(int labelId) {
        label(labelId);
    }

    public final void emitNewLine() {
        comment(11223);
    }

    public final void emitOpcode(int labelId) {
        jump(labelId);
    }

    // ------------------------------------------------------------------ stack trace vector

    // The trace vector of stack changes rides on the next instruction; like popArguments, a NOP
    // takes it when four entries are pending, and before a comment, which cannot carry it.
    private CodeBuilder traced() {
        CodeBuilder b = block();
        if (b.pendingComment >= 64) {
            b.emitNop();
        }
        return b;
    }

    private void flush() {
        // Any trace entry still waiting is committed on a NOP. comment, protect and
        // emitPinOperation call this first, so a pending entry is never left in front of a comment
        // or a call.
        if (block().pendingComment > 0) {
            block().emitNop();
        }
    }

    public final void emitPop() {
        traced().pushStateTwo();
    }

    public final void emitDup() {
        traced().pushStateOne();
    }

    public final void emitDiscard() {
        traced().pushStateThree();
    }

    // ------------------------------------------------------------------ locals and constants

    private static int local(int offset) {
        // Offsets within Bootstrap.secondaryIds use its precomputed ids, and higher offsets get an
        // interned frame-variable name. An int local takes two byte slots: offset holds the MSB
        // and offset + 1 the LSB.
        if (offset < Bootstrap.secondaryIds.length) {
            return Bootstrap.secondaryIds[offset];
        }
        return SymbolCodeTable.intern("FRAME.CurrentLocalVariable" + offset);
    }

    private static int refLocal(int offset) {
        // Reference locals use their own id table, Bootstrap.tertiaryIds, with one byte slot per
        // reference.
        if (offset < Bootstrap.tertiaryIds.length) {
            return Bootstrap.tertiaryIds[offset];
        }
        return SymbolCodeTable.intern("FRAME.CurrentLocaReflVariable" + offset);
    }

    public final void emitIload(int offset, OperandStack os) {
        // The Leros mirror gets the stack size from before the push. The MSB is pushed first, so
        // the LSB ends up on top, as the stack layout requires.
        LerosAssembler.emitIload(os.computeSize(), offset);
        comment(11311);
        pushFrom(local(offset));
        pushFrom(local(offset + 1));
        os.push(10);
    }

    public final void emitIstore(int offset, OperandStack os) {
        // Popping reverses the push order: the LSB on top goes into offset + 1 first, then the MSB
        // into offset.
        LerosAssembler.emitIstore(os.computeSize(), offset);
        comment(11300);
        os.pop(true);
        popTo(local(offset + 1));
        popTo(local(offset));
    }

    public final void emitLload(int offset, OperandStack os) {
        // A long takes four slots from offset (MSB) to offset + 3 (LSB). emitLoadWideLocals pops
        // them in reverse, starting with the LSB into offset + 3.
        for (int i = 0; i < 4; i++) {
            pushFrom(local(offset + i));
        }
        os.push(11);
    }

    public final void emitLoadWideLocals(int offset, OperandStack os) {
        os.popFor(11);
        for (int i = 3; i >= 0; i--) {
            popTo(local(offset + i));
        }
    }

    public final void emitLoadRef(int offset, OperandStack os) {
        pushFrom(refLocal(offset));
        os.push(14);
    }

    /**
     * The reference count of the old value is dropped and that of the stored one raised.
     */
    public final void astore(int offset, OperandStack os) {
        comment(11291);
        // After movf, W holds the old reference when its count is lowered. popTo leaves the new
        // reference in W, because movwf does not change W, so the count is raised on the stored
        // value.
        os.pop(true);
        movf(refLocal(offset));
        block().decrementReferenceCount();
        popTo(refLocal(offset));
        block().incrementReferenceCount();
    }

    public final void emitLocalStore(int value, int offset) {
        // The constant is split into bytes. For example, 0x1234 puts 0x12 into local(offset) and
        // 0x34 into local(offset + 1); a zero byte is cleared with clrf instead of being loaded
        // through W.
        LerosAssembler.emitIconstIstore(value, offset);
        storeLiteral(local(offset), (value >> 8) & 0xff);
        storeLiteral(local(offset + 1), value & 0xff);
    }

    private void storeLiteral(int register, int value) {
        if (value == 0) {
            clrf(register);
        } else {
            movlw(value);
            movwf(register);
        }
    }

    public final void emitIinc(int offset, int amount) {
        LerosAssembler.emitIinc(offset, amount);
        comment(SymbolCodeTable.internAppended(11224, offset + SymbolCodeTable.getString(11225) + amount));
        // The amount is masked to 16 bits, so -1 becomes 0xFFFF. Adding that to a local holding 5
        // gives 0x10004, which leaves 0x0004 in the two-byte local: a decrement by one.
        block().add16Literal(local(offset + 1), local(offset), amount & 0xffff);
    }

    /**
     * emitIntConst, emitShortPush and emitSipush emit the same pushShort. They differ only in the
     * Leros mirror and the comment they add.
     */
    public final void emitIntConst(int value, OperandStack os) {
        LerosAssembler.emitPushInt(value, os.computeSize());
        block().pushShort(value);
        os.push(10);
    }

    public final void emitShortPush(int value, OperandStack os) {
        LerosAssembler.emitPushInt(value, os.computeSize());
        comment(10627);
        block().pushShort(value);
        os.push(10);
    }

    public final void emitSipush(int value, OperandStack os) {
        block().pushShort(value);
        os.push(10);
    }

    public final void emitLongConst(long value, OperandStack os) {
        // pushInt also receives the current stack size, taken before the simulated push.
        block().pushInt(value, os.computeSize());
        os.push(11);
    }

    public final void emitLongInline(long value, int kind, OperandStack os) {
        block().pushInt(value, os.computeSize());
        os.push(kind);
    }

    /**
     * An int constant, or a String constant built as a String object as ObjectLayout lays it out:
     * the String class id, the length, a zero data pointer and the characters inline.
     */
    public final void emitInline(int value, String text, int kind, OperandStack os) {
        // Every kind except 14 is pushed as a two-byte constant, with the caller's kind recorded.
        if (kind != 14) {
            block().pushShort(value);
            os.push(kind);
            return;
        }
        comment(10680);
        Assert.check(text != null, SymbolCodeTable.getString(10675));
        // The character count plus two bytes is allocated as a one-byte-per-element array. The
        // word written next at LENGTH_OFFSET holds the character count, not the allocation count.
        // Each char contributes only its low byte.
        allocateArray(text.length() + 2, 1);
        movlw(text.length() & 0xff);
        movwf(ARRAY_LENGTH);
        movlw((text.length() >> 8) & 0xff);
        movwf(ARRAY_INDEX_MSB);
        block().putWord(ARRAY_OBJECT, ObjectLayout.LENGTH_OFFSET, ARRAY_LENGTH, ARRAY_INDEX_MSB);
        CodeNode.config().requireClass("java/lang/String");
        movlw(SymbolCodeTable.intern("java.lang.String_OBJECT_ID"));
        movwf(ARRAY_BYTE_VALUE);
        block().putByteLiteralIndex(ARRAY_OBJECT, 2, ARRAY_BYTE_VALUE);
        for (int i = 0; i < text.length(); i++) {
            movlw(text.charAt(i) & 0xff);
            movwf(ARRAY_BYTE_VALUE);
            block().putByteLiteralIndex(ARRAY_OBJECT, ObjectLayout.OBJECT_BASE_SIZE + i, ARRAY_BYTE_VALUE);
        }
        pushFrom(ARRAY_OBJECT);
        os.push(14);
    }

    /**
     * ACONST_NULL.
     */
    public final void dconst0(OperandStack os) {
        comment(10653);
        // null is the single byte 0, pushed as a reference.
        movlw(0);
        pushW();
        os.push(14);
    }

    // ------------------------------------------------------------------ operand stack

    private int width(int kind) {
        // Byte width of a stack kind as the attached context reports it, so attach must come
        // before any stack shuffle.
        return context.codeOf(kind);
    }

    /**
     * POP.
     */
    public final void inlinePop(OperandStack os) {
        block().shrinkStack(width(os.pop(true)));
    }

    /**
     * POP2: one long, or two one-word entries.
     */
    public final void inlineIntZero(OperandStack os) {
        // A long on top is popped as one entry. Otherwise two entries are popped and their widths
        // added, and the runtime stack shrinks by the total in one step.
        int bytes;
        if (os.peekTop() == 11) {
            bytes = width(os.popFor(11));
        } else {
            bytes = width(os.pop(true));
            bytes += width(os.pop(true));
        }
        block().shrinkStack(bytes);
    }

    private void popBytes(int count, int first) {
        // WORK[first] receives the top byte. pushBytes pushes in reverse, so a pop followed by a
        // push restores the original byte order. For example, an int with MSB m and LSB l gives
        // WORK[0] = l and WORK[1] = m, and is pushed back as m then l.
        for (int i = 0; i < count; i++) {
            popTo(WORK[first + i]);
        }
    }

    private void pushBytes(int count, int first) {
        for (int i = count - 1; i >= 0; i--) {
            pushFrom(WORK[first + i]);
        }
    }

    public final void dup(OperandStack os) {
        comment(10636);
        // The kind is only peeked, so the single os.push below leaves two entries of that kind.
        int kind = os.peekTop();
        int n = width(kind);
        popBytes(n, 0);
        pushBytes(n, 0);
        pushBytes(n, 0);
        os.push(kind);
    }

    public final void dupX1(OperandStack os) {
        // JVM dup_x1 turns v2, v1 into v1, v2, v1. Both values are parked in WORK, v1 at 0 and v2
        // after its bytes, and then pushed back in that order, with the model following the same
        // order.
        int k1 = os.pop(true);
        int k2 = os.pop(true);
        int n1 = width(k1);
        int n2 = width(k2);
        popBytes(n1, 0);
        popBytes(n2, n1);
        pushBytes(n1, 0);
        pushBytes(n2, n1);
        pushBytes(n1, 0);
        os.push(k1);
        os.push(k2);
        os.push(k1);
    }

    /**
     * The value under the top is either one long or two one-word entries.
     */
    public final void dupX2(OperandStack os) {
        int k1 = os.pop(true);
        int n1 = width(k1);
        popBytes(n1, 0);
        // Form 2 of dup_x2 (a long under v1) pushes v1, v2, v1. Form 1 (two one-word entries)
        // pushes v1, v3, v2, v1. Both forms share the final push of k1 below.
        if (os.peekTop() == 11) {
            int k2 = os.popFor(11);
            int n2 = width(k2);
            popBytes(n2, n1);
            pushBytes(n1, 0);
            pushBytes(n2, n1);
            pushBytes(n1, 0);
            os.push(k1);
            os.push(k2);
        } else {
            int k2 = os.pop(true);
            int k3 = os.pop(true);
            int n2 = width(k2);
            int n3 = width(k3);
            popBytes(n2, n1);
            popBytes(n3, n1 + n2);
            pushBytes(n1, 0);
            pushBytes(n3, n1 + n2);
            pushBytes(n2, n1);
            pushBytes(n1, 0);
            os.push(k1);
            os.push(k3);
            os.push(k2);
        }
        os.push(k1);
    }

    /**
     * One long, or the two one-word entries on top.
     */
    public final void dup2(OperandStack os) {
        if (os.peekTop() == 11) {
            // A long is copied as one four-byte run through WORK[0] to WORK[3].
            popBytes(4, 0);
            pushBytes(4, 0);
            pushBytes(4, 0);
            os.push(11);
            return;
        }
        int k1 = os.pop(true);
        int k2 = os.pop(true);
        int n1 = width(k1);
        int n2 = width(k2);
        // Two one-word entries are parked as one run of n1 + n2 bytes and pushed twice. Their byte
        // order is kept, and the model repeats k2, k1.
        popBytes(n1 + n2, 0);
        pushBytes(n1 + n2, 0);
        pushBytes(n1 + n2, 0);
        os.push(k2);
        os.push(k1);
        os.push(k2);
        os.push(k1);
    }

    // ------------------------------------------------------------------ int arithmetic and logic

    private void math16(int routine, OperandStack os) {
        // The model drops both ints before MATH16_POPOPERANDS takes them from the runtime stack.
        // The routine then works on the A and B registers, and MATH16_PUSHRESULT pushes the one
        // int result.
        os.pop(true);
        os.pop(true);
        call(MATH16_POPOPERANDS);
        call(routine);
        call(MATH16_PUSHRESULT);
        os.push(10);
    }

    public final void iadd(OperandStack os) {
        LerosAssembler.emitIadd(os.computeSize());
        comment(11248);
        math16(MATH16_ADD, os);
    }

    public final void isub(OperandStack os) {
        LerosAssembler.emitIsub(os.computeSize());
        comment(11246);
        math16(MATH16_SUB, os);
    }

    public final void imul(OperandStack os) {
        comment(11243);
        math16(MATH16_MUL, os);
    }

    public final void idiv(OperandStack os) {
        comment(11238);
        divide(MATH16_DIV, os);
    }

    // MATH16.DIV and MOD divide B by A, so the divisor on top goes to A
    private void divide(int routine, OperandStack os) {
        // The divisor is checked for zero before anything is popped. It is on top, so it goes to A
        // (ARG_1 LSB, then ARG_0 MSB) and the dividend goes to B. For 7 / 2, A = 2, B = 7, and
        // MATH16_DIV gives 3.
        block().checkZeroDivide(0);
        os.pop(true);
        os.pop(true);
        popTo(ARG_1);
        popTo(ARG_0);
        popTo(ARG_3);
        popTo(ARG_2);
        call(routine);
        call(MATH16_PUSHRESULT);
        os.push(10);
    }

    /**
     * IREM; a divisor other than -1 is a constant the caller did not push.
     */
    public final void iremByConst(OperandStack os, int divisor) {
        comment(11241);
        // Any divisor other than -1 is pushed here as a constant, so divide finds it on top. For
        // example, x % 10 arrives with only x on the stack.
        if (divisor != -1) {
            emitIntConst(divisor, os);
        }
        divide(MATH16_MOD, os);
    }

    public final void ineg(OperandStack os) {
        comment(11252);
        os.pop(true);
        // The single operand goes into B, the pair of registers MATH16_INVERTB operates on.
        popTo(ARG_3);
        popTo(ARG_2);
        call(MATH16_INVERTB);
        call(MATH16_PUSHRESULT);
        os.push(10);
    }

    private void logic16(int op, OperandStack os) {
        os.pop(true);
        os.pop(true);
        call(MATH16_POPOPERANDS);
        // Each byte is combined as W = the A byte, then B byte = B byte op W. The results land in
        // ARG_2 and ARG_3 before MATH16_PUSHRESULT.
        movf(ARG_1);
        logic(op, ARG_3);
        movf(ARG_0);
        logic(op, ARG_2);
        call(MATH16_PUSHRESULT);
        os.push(10);
    }

    // f = f op W for the JVM and (126/127), or (128/129) and xor (130/131) opcodes
    private void logic(int op, int register) {
        // Int and long opcodes share cases, so the long folds in peepLogicalConstant can reuse
        // this. 130, 131 and any other code go to the default branch.
        switch (op) {
            case 126:
            case 127:
                block().emitWork(register, F);
                break;
            case 128:
            case 129:
                block().emitOrOp2(register, F);
                break;
            default:
                block().emitTable(register, F);
        }
    }

    public final void iand(OperandStack os) {
        LerosAssembler.emitIand(os.computeSize());
        comment(11250);
        logic16(126, os);
    }

    public final void ior(OperandStack os) {
        LerosAssembler.emitIor(os.computeSize());
        comment(11251);
        logic16(128, os);
    }

    public final void ixor(OperandStack os) {
        LerosAssembler.emitIxor(os.computeSize());
        comment(11045);
        logic16(130, os);
    }

    // pops the shift count into TEMP (low byte, masked); the value stays on the stack
    private void popShift(OperandStack os, int mask) {
        // The model drops both the count and the value, but only the count is popped at run time.
        // Its LSB goes to TEMP and its MSB is discarded, and the mask bounds the count; for
        // example, a count of 33 with mask 31 shifts by 1.
        os.pop(true);
        os.pop(true);
        popTo(TEMP);
        popW();
        movlw(mask);
        block().emitWork(TEMP, F);
    }

    private void shiftLoop(int loopName, int[] bytes, boolean left, boolean arithmetic) {
        int loop = newLabel(loopName);
        int end = newLabel(loopName);
        // The count is tested for zero before the loop. The loop decrements and then tests, so
        // entering it with 0 would wrap the count and shift 256 times.
        movf(TEMP, F);
        btfsc(STATUS, Z);
        jump(end);
        label(loop);
        shiftOnce(bytes, left, arithmetic);
        decf(TEMP, F);
        btfss(STATUS, Z);
        jump(loop);
        label(end);
    }

    // bytes[0] is the MSB
    private void shiftOnce(int[] bytes, boolean left, boolean arithmetic) {
        // Clearing C shifts in a zero. A left shift rotates from LSB to MSB so the carry moves
        // upward. An arithmetic right shift first loads C with the sign bit: 0x8001 becomes
        // 0xC000, that is -32767 >> 1 = -16384.
        bcf(STATUS, C);
        if (left) {
            for (int i = bytes.length - 1; i >= 0; i--) {
                block().emitRlcf(bytes[i], F);
            }
        } else {
            if (arithmetic) {
                btfsc(bytes[0], 7);
                block().emitBsf(STATUS, C);
            }
            for (int i = 0; i < bytes.length; i++) {
                block().emitRrcf(bytes[i], F);
            }
        }
    }

    private void shiftInt(int loopName, boolean left, boolean arithmetic, OperandStack os) {
        // The value is popped LSB first into B, shifted in place and pushed back MSB first. ishr
        // and iushr share the loop base name, and newLabel's counter keeps their labels apart.
        popShift(os, 31);
        popTo(ARG_3);
        popTo(ARG_2);
        shiftLoop(loopName, new int[] {ARG_2, ARG_3}, left, arithmetic);
        pushInt(ARG_2, ARG_3);
        os.push(10);
    }

    /**
     * ISHL.
     */
    public final void inlineMultiply(OperandStack os) {
        comment(10686);
        shiftInt(10687, true, false, os);
    }

    /**
     * ISHR.
     */
    public final void inlineDivide(OperandStack os) {
        comment(10683);
        shiftInt(10684, false, true, os);
    }

    public final void inlineIushr(OperandStack os) {
        shiftInt(10684, false, false, os);
    }

    private void shiftLong(boolean left, boolean arithmetic, OperandStack os) {
        // The int count is on top of the long, so it is popped first, and its MSB is discarded.
        // The count is masked to 63, and the long's four bytes are then shifted through A and B.
        os.pop(true);
        os.popFor(11);
        popTo(TEMP);
        popW();
        movlw(63);
        block().emitWork(TEMP, F);
        popLong();
        shiftLoop(10687, new int[] {ARG_0, ARG_1, ARG_2, ARG_3}, left, arithmetic);
        pushLong();
        os.push(11);
    }

    // the long on top into ARG_0 (msb) .. ARG_3 (lsb)
    private void popLong() {
        popTo(ARG_3);
        popTo(ARG_2);
        popTo(ARG_1);
        popTo(ARG_0);
    }

    private void pushLong() {
        // The MSB is pushed first, so the long is laid out with its LSB on top.
        pushInt(ARG_0, ARG_1);
        pushInt(ARG_2, ARG_3);
    }

    private void pushInt(int msb, int lsb) {
        pushFrom(msb);
        pushFrom(lsb);
    }

    public final void inlineLshl(OperandStack os) {
        shiftLong(true, false, os);
    }

    public final void lshr(OperandStack os) {
        shiftLong(false, true, os);
    }

    public final void inlineLushr(OperandStack os) {
        shiftLong(false, false, os);
    }

    /**
     * I2B: the low byte sign-extended.
     */
    public final void i2b(OperandStack os) {
        comment(10629);
        os.pop(true);
        // The LSB is kept, and the MSB is replaced by a sign fill from bit 7. For example, 0x0180
        // keeps 0x80, gets 0xFF above it, and becomes 0xFF80, which is -128.
        popTo(ARRAY_BYTE_VALUE);
        popW();
        signOf(ARRAY_BYTE_VALUE);
        pushW();
        pushFrom(ARRAY_BYTE_VALUE);
        os.push(10);
    }

    // W = 0 or 255 by bit 7 of the register
    private void signOf(int register) {
        movlw(0);
        btfsc(register, 7);
        movlw(255);
    }

    /**
     * Folded "iadd; istore": the sum goes straight into the local.
     */
    public final void emitIntOpConst(int opcode, int offset, OperandStack os) {
        // MATH16_ADD leaves the sum in B, as this fold reads it. The MSB goes to local(offset) and
        // the LSB to local(offset + 1), and nothing is pushed. The Leros store mirror gets the
        // stack size minus the two bytes the add consumes.
        LerosAssembler.emitIadd(os.computeSize());
        LerosAssembler.emitIstore(os.computeSize() - 2, offset);
        os.pop(true);
        os.pop(true);
        call(MATH16_POPOPERANDS);
        call(MATH16_ADD);
        movf(ARG_3);
        movwf(local(offset + 1));
        movf(ARG_2);
        movwf(local(offset));
    }

    /**
     * Folded "power of two; imul/irem": a left shift or a mask.
     */
    public final void emitShiftByConst(int value, int opcode, OperandStack os) {
        // Opcode 104 shifts left once for each halving of value down to 1, so value 8 shifts at 8,
        // 4 and 2: three shifts. Any other opcode takes the remainder by masking with value - 1.
        if (opcode == 104) {
            LerosAssembler.emitIshiftMul(value, os.computeSize());
        } else {
            LerosAssembler.emitTodo("IREM");
        }
        os.pop(true);
        popTo(ARG_3);
        popTo(ARG_2);
        if (opcode == 104) {
            for (int v = value; v > 1; v >>= 1) {
                shiftOnce(new int[] {ARG_2, ARG_3}, true, false);
            }
        } else {
            movf(ARG_2);
            // The MSB is saved in TEMP before the mask clears it, so the sign of the dividend can
            // still be tested. For example, -13 (0xFFF3) masked by 7 gives 3. Because the dividend
            // is negative and 3 is non-zero, 0xFFF8 is ORed in, giving 0xFFFB = -5, which matches
            // Java's -13 % 8.
            movwf(TEMP);
            movlw((value - 1) & 0xff);
            block().emitWork(ARG_3, F);
            movlw(((value - 1) >> 8) & 0xff);
            block().emitWork(ARG_2, F);
            // a negative dividend keeps its sign: a non-zero remainder gets the bits above the mask
            int end = newLabel(11241);
            btfss(TEMP, 7);
            jump(end);
            movf(ARG_3);
            block().emitOrOp2(ARG_2, W);
            btfsc(STATUS, Z);
            jump(end);
            movlw(~(value - 1) & 0xff);
            block().emitOrOp2(ARG_3, F);
            movlw((~(value - 1) >> 8) & 0xff);
            block().emitOrOp2(ARG_2, F);
            label(end);
        }
        pushInt(ARG_2, ARG_3);
        os.push(10);
    }

    /**
     * Folded constant shift of 1, 8, 16 or 24 before lshl (121), ishr (122), lshr (123) or lushr
     * (125); whole bytes are moved, a single bit is shifted.
     */
    public final void emitShiftReduced(int distance, int opcode, OperandStack os) {
        // Every opcode except 122 (ishr) is treated as a long shift, over four bytes from ARG_0
        // (MSB) to ARG_3.
        boolean isLong = opcode != 122;
        int[] bytes = isLong ? new int[] {ARG_0, ARG_1, ARG_2, ARG_3} : new int[] {ARG_2, ARG_3};
        int kind;
        if (isLong) {
            kind = os.popFor(11);
            popLong();
        } else {
            kind = os.pop(true);
            popTo(ARG_3);
            popTo(ARG_2);
        }
        // A distance of 1 shifts once: left only for 121, arithmetic for every opcode but 125.
        if (distance == 1) {
            shiftOnce(bytes, opcode == 121, opcode != 125);
        } else {
            // Each whole-byte move shifts the bytes one place. The number of moves is capped at
            // the byte count, so an int shifted by 24 makes two moves.
            int moves = Math.min(distance / 8, bytes.length);
            for (int m = 0; m < moves; m++) {
                if (opcode == 121) {
                    for (int i = 0; i < bytes.length - 1; i++) {
                        movf(bytes[i + 1]);
                        movwf(bytes[i]);
                    }
                    clrf(bytes[bytes.length - 1]);
                } else {
                    for (int i = bytes.length - 1; i > 0; i--) {
                        movf(bytes[i - 1]);
                        movwf(bytes[i]);
                    }
                    if (opcode == 125) {
                        clrf(bytes[0]);
                    } else {
                        // The sign fill is taken from bytes[1], which now holds the former MSB.
                        // For example, int 0x8000 shifted right by 8 moves 0x80 into ARG_3 and
                        // fills ARG_2 with 0xFF, giving 0xFF80.
                        signOf(bytes[1]);
                        movwf(bytes[0]);
                    }
                }
            }
        }
        if (isLong) {
            pushLong();
        } else {
            pushInt(ARG_2, ARG_3);
        }
        os.push(kind);
    }

    // ------------------------------------------------------------------ compares and branches

    // A = (ARG_0, ARG_1), B = (ARG_2, ARG_3); Z is set when A == B
    private void compareEqual() {
        // B is subtracted from A in place, the MSB with the borrow from the LSB. Z comes from
        // ORing the two difference bytes, so A is left destroyed.
        movf(ARG_3);
        subwf(ARG_1, F);
        movf(ARG_2);
        subwfb(ARG_0, F);
        movf(ARG_1);
        block().emitOrOp2(ARG_0, W);
    }

    // signed: C is set when A >= B, or when B >= A if swapped
    private void compareSigned(boolean swapped) {
        // Adding 128 to both MSBs flips their sign bits, which maps signed order onto unsigned
        // order: -1 (0xFFFF) becomes 0x7FFF and 1 becomes 0x8001, so -1 < 1 still holds. W stays
        // 128 across both addwf because their destination is F. The subtract then leaves C set
        // when there is no borrow.
        movlw(128);
        addwf(ARG_0, F);
        addwf(ARG_2, F);
        if (swapped) {
            movf(ARG_1);
            subwf(ARG_3, F);
            movf(ARG_0);
            subwfb(ARG_2, F);
        } else {
            movf(ARG_3);
            subwf(ARG_1, F);
            movf(ARG_2);
            subwfb(ARG_0, F);
        }
    }

    // branch on A op B for if_icmpeq (159) .. if_icmple (164)
    private void branchCompare(int opcode, int target) {
        // The skip instruction guards the jump. For 161, A - B borrows when A < B, so C is clear
        // and btfss lets the jump run. 163 and 164 compute B - A instead: C clear means A > B, and
        // C set means A <= B.
        switch (opcode) {
            case 159:
                compareEqual();
                btfsc(STATUS, Z);
                break;
            case 160:
                compareEqual();
                btfss(STATUS, Z);
                break;
            case 161:
                compareSigned(false);
                btfss(STATUS, C);
                break;
            case 162:
                compareSigned(false);
                btfsc(STATUS, C);
                break;
            case 163:
                compareSigned(true);
                btfss(STATUS, C);
                break;
            default:
                compareSigned(true);
                btfsc(STATUS, C);
        }
        jump(target);
    }

    private void icmp(int opcode, int note, int target, OperandStack os) {
        comment(note);
        os.pop(true);
        os.pop(true);
        call(MATH16_POPOPERANDS);
        branchCompare(opcode, target);
    }

    public final void emitIcmpEq(int target, OperandStack os) {
        icmp(159, 11265, target, os);
    }

    public final void emitIcmpNe(int target, OperandStack os) {
        icmp(160, 11267, target, os);
    }

    public final void emitIcmpLt(int target, OperandStack os) {
        icmp(161, 11254, target, os);
    }

    public final void emitIcmpGe(int target, OperandStack os) {
        icmp(162, 11263, target, os);
    }

    public final void emitIcmpGt(int target, OperandStack os) {
        icmp(163, 11261, target, os);
    }

    public final void emitIcmpLe(int target, OperandStack os) {
        icmp(164, 11259, target, os);
    }

    // pops an int into ARG_1 (lsb) and ARG_0 (msb)
    private void popIntToA(OperandStack os) {
        os.pop(true);
        popTo(ARG_1);
        popTo(ARG_0);
    }

    // Z is set when A is zero
    private void testZero() {
        movf(ARG_1);
        block().emitOrOp2(ARG_0, W);
    }

    public final void emitIfEq(int target, OperandStack os) {
        popIntToA(os);
        testZero();
        btfsc(STATUS, Z);
        jump(target);
    }

    public final void emitIfNe(int target, OperandStack os) {
        popIntToA(os);
        testZero();
        btfss(STATUS, Z);
        jump(target);
    }

    public final void emitIfLt(int target, OperandStack os) {
        // The sign bit of the MSB alone decides < 0 and >= 0.
        comment(11286);
        popIntToA(os);
        btfsc(ARG_0, 7);
        jump(target);
    }

    public final void emitIfGe(int target, OperandStack os) {
        comment(11280);
        popIntToA(os);
        btfss(ARG_0, 7);
        jump(target);
    }

    public final void inlineIfGreaterThanZero(int target, OperandStack os) {
        comment(11283);
        popIntToA(os);
        int end = newLabel(11282);
        // A negative value skips to end. A non-negative value jumps only when it is non-zero.
        btfsc(ARG_0, 7);
        jump(end);
        testZero();
        btfss(STATUS, Z);
        jump(target);
        label(end);
    }

    public final void emitIfLe(int target, OperandStack os) {
        comment(11272);
        popIntToA(os);
        // A negative value or zero jumps.
        btfsc(ARG_0, 7);
        jump(target);
        testZero();
        btfsc(STATUS, Z);
        jump(target);
    }

    // Z is set when the two references on top are equal
    private void compareRefs(OperandStack os) {
        os.pop(true);
        os.pop(true);
        popTo(TEMP);
        popW();
        subwf(TEMP, W);
    }

    public final void emitIfAcmpEq(int target, OperandStack os) {
        compareRefs(os);
        btfsc(STATUS, Z);
        jump(target);
    }

    public final void emitIfAcmpNe(int target, OperandStack os) {
        compareRefs(os);
        btfss(STATUS, Z);
        jump(target);
    }

    // Z is set when the reference on top is null (0)
    private void testNull(OperandStack os) {
        os.pop(true);
        popTo(TEMP);
        // Moving TEMP to W sets Z from the reference byte, so Z means null.
        movf(TEMP, W);
    }

    public final void inlineIfNull(int target, OperandStack os) {
        testNull(os);
        btfsc(STATUS, Z);
        jump(target);
    }

    public final void inlineIfNonNull(int target, OperandStack os) {
        testNull(os);
        btfss(STATUS, Z);
        jump(target);
    }

    /**
     * Folded "iload; constant; if_icmp": the local against the constant, nothing on the stack.
     */
    public final void emitCompareBranch(int offset, int value, int opcode, int target, OperandStack os) {
        LerosAssembler.peepholeCompare(offset, value, opcode, target);
        // The local plays the deeper operand and goes to A, and the constant goes to B. For
        // example, 300 is loaded as ARG_2 = 0x01 and ARG_3 = 0x2C.
        movf(local(offset));
        movwf(ARG_0);
        movf(local(offset + 1));
        movwf(ARG_1);
        movlw((value >> 8) & 0xff);
        movwf(ARG_2);
        movlw(value & 0xff);
        movwf(ARG_3);
        branchCompare(opcode, target);
    }

    /**
     * Folded "lload/long; constant; lcmp; ifeq/ifne/ifge" (ifge only against 0). A slot of -1
     * means the long is on the stack.
     */
    public final void peepCompareConstant(int value, int ifOp, int target, int offset, OperandStack os) {
        if (offset == -1) {
            os.popFor(11);
            popLong();
        } else {
            movf(local(offset));
            movwf(ARG_0);
            movf(local(offset + 1));
            movwf(ARG_1);
            movf(local(offset + 2));
            movwf(ARG_2);
            movf(local(offset + 3));
            movwf(ARG_3);
        }
        // ifge (156) tests only the long's sign bit, so value is not used on this path.
        if (ifOp == 156) {
            btfss(ARG_0, 7);
            jump(target);
            return;
        }
        int[] bytes = {ARG_0, ARG_1, ARG_2, ARG_3};
        // Each byte is subtracted without borrow. Only equality is tested, and the OR of the four
        // differences is zero exactly when every byte matches. The int constant is split MSB
        // first, for example 0x00010002 into 0, 1, 0, 2.
        for (int i = 0; i < 4; i++) {
            movlw((value >> (8 * (3 - i))) & 0xff);
            subwf(bytes[i], F);
        }
        movf(ARG_0);
        block().emitOrOp2(ARG_1, W);
        block().emitOrOp2(ARG_2, W);
        block().emitOrOp2(ARG_3, W);
        if (ifOp == 153) {
            btfsc(STATUS, Z);
        } else {
            btfss(STATUS, Z);
        }
        jump(target);
    }

    /**
     * Folded long and/or/xor (127/129/131) with a constant, in the local slot or, for slot -1, on
     * the long on top of the stack. Bytes the constant leaves unchanged emit nothing.
     */
    public final void peepLogicalConstant(int value, short op, int offset, OperandStack os) {
        int[] bytes;
        if (offset == -1) {
            os.popFor(11);
            popLong();
            bytes = new int[] {ARG_0, ARG_1, ARG_2, ARG_3};
        } else {
            bytes = new int[] {local(offset), local(offset + 1), local(offset + 2), local(offset + 3)};
        }
        // For and, a 255 byte is left alone and a 0 byte is cleared. For or and xor, a 0 byte is
        // left alone. For example, and with 0x0000FF00 emits clrf, clrf, nothing, clrf. The
        // local-slot form changes the local in place and pushes nothing.
        for (int i = 0; i < 4; i++) {
            int k = (value >> (8 * (3 - i))) & 0xff;
            if (op == 127) {
                if (k == 255) continue;
                if (k == 0) {
                    clrf(bytes[i]);
                    continue;
                }
            } else if (k == 0) {
                continue;
            }
            movlw(k);
            logic(op, bytes[i]);
        }
        if (offset == -1) {
            pushLong();
            os.push(11);
        }
    }

    /**
     * Folded "dest = (src &amp; mask) != 0 ? 1 : 0" for a single-bit mask below 256.
     */
    public final void peepBooleanBitMask(int mask, int src, int dest) {
        // The mask must be a single bit, since the loop searches for its exponent; 0x20 gives bit
        // 5. Only the low byte of src is tested, and dest gets 0 or 1 with a cleared MSB.
        int bit = 0;
        while ((1 << bit) != mask) {
            bit++;
        }
        movlw(0);
        btfsc(local(src + 1), bit);
        movlw(1);
        movwf(local(dest + 1));
        clrf(local(dest));
    }

    /**
     * Folded "lload n; lstore n": the value stays where it is.
     */
    public final void peepLstoreN(int offset, OperandStack os) {
        // Only a comment is emitted, and the model is unchanged.
        comment(SymbolCodeTable.intern("lload/lstore " + offset + " folded"));
    }

    // ------------------------------------------------------------------ switches

    // pops the int key into TEMP (lsb) and ARG_0 (msb)
    private void popKey(OperandStack os) {
        os.pop(true);
        popTo(TEMP);
        popTo(ARG_0);
    }

    public final void emitTableSwitch(int[] targets, int high, int low, int defaultLabel, OperandStack os) {
        comment(10659);
        Assert.check(targets.length <= 256, SymbolCodeTable.getString(10657));
        popKey(os);
        // The lower bound is subtracted with borrow. Any key below low, or 256 or more above it,
        // leaves a non-zero MSB and goes to default. For example, low 10 and key 12 give 2 and
        // jump to targets[2], while key 5 gives 0xFFFB and goes to default.
        movlw(low & 0xff);
        subwf(TEMP, F);
        movlw((low >> 8) & 0xff);
        subwfb(ARG_0, F);
        movf(ARG_0, F);
        btfss(STATUS, Z);
        jump(defaultLabel);
        // The remaining offset is compared with each table index in turn. An offset past the last
        // target reaches the final jump to default.
        for (int i = 0; i < targets.length; i++) {
            movlw(i);
            subwf(TEMP, W);
            btfsc(STATUS, Z);
            jump(targets[i]);
        }
        jump(defaultLabel);
    }

    public final void emitLookupSwitch(int[] targets, int[] keys, int defaultLabel, OperandStack os) {
        comment(10671);
        popKey(os);
        // Both bytes of each key are subtracted without borrow and ORed, with the LSB difference
        // held in ARG_1, so Z is set only on a full match. Keys are tried in order, one compare
        // chain each.
        for (int i = 0; i < keys.length; i++) {
            movlw(keys[i] & 0xff);
            subwf(TEMP, W);
            movwf(ARG_1);
            movlw((keys[i] >> 8) & 0xff);
            subwf(ARG_0, W);
            block().emitOrOp2(ARG_1, W);
            btfsc(STATUS, Z);
            jump(targets[i]);
        }
        jump(defaultLabel);
    }

    // ------------------------------------------------------------------ returns

    /**
     * IRETURN: the value goes to RETURN.MSB/LSB for the caller's FRAME.PUSHRESULTS.
     */
    public final void emitReturnInt(OperandStack os, DeviceConfig target) {
        comment(11229);
        os.pop(true);
        popTo(RETURN_LSB);
        popTo(RETURN_MSB);
        softReturn();
    }

    /**
     * LRETURN: the long stays on top of the stack for FRAME_PUSHRESULTSLONG.
     */
    public final void emitReturnLong(OperandStack os) {
        os.popFor(11);
        softReturn();
    }

    /**
     * ARETURN.
     */
    public final void emitThrow() {
        comment(11231);
        popTo(RETURN_LSB);
        softReturn();
    }

    /**
     * RETURN.
     */
    public final void emitNullCheck(OperandStack os, DeviceConfig target) {
        softReturn();
    }

    private void softReturn() {
        // Every return form ends by jumping to SOFT_RETURN, after placing its value where that
        // form requires.
        block().emitLoopJump(SOFT_RETURN, true);
    }

    // ------------------------------------------------------------------ calls

    // after the call the arguments leave the simulated stack and the result joins it; CodeBuilder
    // records them in the trace vector itself unless the call went straight to a routine
    private void popArguments(ClassEntry call, boolean isStatic, boolean direct, OperandStack os) {
        // Parameters are removed from the last to the first. Direct calls pop each by its type
        // code, the others pop plain entries. A return type code of 15 pushes nothing.
        int[] params = BytecodeTranslator.getParameterTypeCodes(call.descriptor);
        for (int i = params.length - 1; i >= 0; i--) {
            if (direct) {
                os.popFor(params[i]);
            } else {
                os.pop(false);
            }
        }
        if (!isStatic) {
            os.pop(direct);
        }
        int result = BytecodeTranslator.getReturnTypeCode(call.descriptor);
        if (result != 15) {
            os.pushOp(result, direct);
        }
    }

    // the references that stay on the stack across the call are protected
    private int[] protect(ClassEntry call, boolean isStatic, OperandStack os) {
        // A clone is trimmed, so the real model still holds the arguments for popArguments. flush
        // commits the trace first. protectStack receives the emitter and may redirect code, so
        // code is set back to the current block afterwards.
        OperandStack rest = (OperandStack) os.clone();
        int args = BytecodeTranslator.getParameterTypeCodes(call.descriptor).length + (isStatic ? 0 : 1);
        for (int i = 0; i < args; i++) {
            rest.pop(false);
        }
        flush();
        CodeBuilder current = block();
        int[] set = StackProtector.protectStack(this, rest, current);
        code = current;
        return set;
    }

    private void invoke(ClassEntry call, boolean isStatic, OperandStack os, int frame, boolean direct, boolean flag) {
        // Protection, the call, release and then the model update follow this order. The stack
        // size handed to invoke is taken while the arguments are still counted.
        int[] set = protect(call, isStatic, os);
        block().invoke(call, frame, os.computeSize(), direct, flag, true, config);
        StackProtector.unprotectStack(set, block());
        popArguments(call, isStatic, direct, os);
    }

    public final void emitCall(ClassEntry call, OperandStack os, int frame, boolean direct, boolean flag) {
        // emitCall takes staticness from the entry, while emitStaticCall forces it, so no receiver
        // is removed from the model.
        invoke(call, call.isStatic, os, frame, direct, flag);
    }

    public final void emitStaticCall(ClassEntry call, OperandStack os, int frame, boolean direct, boolean flag) {
        invoke(call, true, os, frame, direct, flag);
    }

    /**
     * A call through a method group: a plain call for a single implementation, otherwise the
     * group's ".override" and ".autogen" dispatchers (addDispatchTable).
     */
    public final void emitVirtualCall(ClassEntry call, OperandStack os, int frame, String resolvedName, String descriptor,
            boolean single, boolean onlyExported, boolean virtual, boolean exported, boolean internal) {
        // The receiver is always counted as present. The model pops directly only when the call
        // has a single implementation and only exported targets.
        int[] set = protect(call, false, os);
        block().emitMethodEntry(call, frame, resolvedName, descriptor, os.computeSize(), single, onlyExported, exported,
                internal, !virtual);
        StackProtector.unprotectStack(set, block());
        popArguments(call, false, single && onlyExported, os);
    }

    // ------------------------------------------------------------------ fields

    private static int kindOf(boolean isRef, int size) {
        // Maps a field to the stack kind pushed: references, four-byte fields and three-byte
        // fields each get their own code, and every other size gets the int code.
        if (isRef) {
            return 14;
        }
        switch (size) {
            case 4:
                return 11;
            case 3:
                return 6;
            default:
                return 10;
        }
    }

    public final void emitGetField(boolean isRef, int size, String className, String fieldName, OperandStack os,
            boolean wide) {
        // The object reference is removed from the model before the access. The static form
        // emitGetFieldSimple removes nothing.
        os.pop(true);
        FieldAccessEmitter.emitFieldAccess(block(), false, isRef, -1, size, className, fieldName);
        os.push(kindOf(isRef, size));
    }

    public final void emitGetFieldSimple(boolean isRef, int size, String className, String fieldName, OperandStack os) {
        LerosAssembler.emitGetStatic(os.computeSize(), className + "." + fieldName);
        FieldAccessEmitter.emitFieldAccess(block(), true, isRef, -1, size, className, fieldName);
        os.push(kindOf(isRef, size));
    }

    public final void emitPutField(boolean isRef, int size, String className, String fieldName, OperandStack os,
            boolean wide) {
        // The value is on top of the object reference, so it is popped first.
        popValue(os);
        os.pop(true);
        FieldPutEmitter.emitFieldPut(block(), false, isRef, -1, size, className, fieldName);
    }

    public final void emitPutFieldSimple(boolean isRef, int size, String className, String fieldName, OperandStack os) {
        LerosAssembler.emitPutStatic(os.computeSize(), className + "." + fieldName);
        popValue(os);
        FieldPutEmitter.emitFieldPut(block(), true, isRef, -1, size, className, fieldName);
    }

    private void popValue(OperandStack os) {
        // A long must be popped through popFor with its kind, and any other kind is popped as a
        // single entry.
        if (os.peekTop() == 11) {
            os.popFor(11);
        } else {
            os.pop(true);
        }
    }

    // ------------------------------------------------------------------ objects

    /**
     * Allocates an object of the class's _FIELD_OBJECT_SIZE and stamps its class's object id at
     * byte 2, where OS.getObjectType reads it (byte 1 holds the object's own id for the heap).
     */
    public final void emitNew(int classId, OperandStack os) {
        String className = SymbolCodeTable.getString(classId);
        // the class gets its object id even where no scanned code names it otherwise
        CodeNode.config().requireClass(className.replace('.', '/'));
        movlw(SymbolCodeTable.intern(className + SymbolCodeTable.getString(10577)));
        call(OS_ALLOCATE);
        // REFTEMP keeps the new object's id while W is reused to stamp the class id and to push.
        movwf(REFTEMP);
        movlw(SymbolCodeTable.intern(className + "_OBJECT_ID"));
        movwf(ARRAY_BYTE_VALUE);
        block().putByteLiteralIndex(REFTEMP, 2, ARRAY_BYTE_VALUE);
        pushFrom(REFTEMP);
        os.push(14);
    }

    /**
     * INSTANCEOF: 1 when the reference is not null and its object type is the class's.
     */
    public final void inlineInstanceOf(int classId, OperandStack os) {
        comment(11111);
        os.pop(true);
        int end = newLabel(11116);
        popTo(REFTEMP);
        // ARRAY_BYTE_VALUE counts matches and starts at 0, so null jumps to end and yields 0.
        // Otherwise the object's type is read through getArraySize into TEMP and compared with
        // each qualifying class id.
        clrf(ARRAY_BYTE_VALUE);
        movf(REFTEMP, W);
        btfsc(STATUS, Z);
        jump(end);
        block().getArraySize(REFTEMP);
        movwf(TEMP);
        // the class itself and every known class below it or implementing it
        for (Enumeration e = config.getNamedClasses().keys(); e.hasMoreElements();) {
            String c = (String) e.nextElement();
            ClassInfo info = ClassRegistry.lookup(c);
            // Renamable and external classes are never tested, nor are classes that are not
            // subtypes of the target.
            if (info != null && (info.isRenamable() || info.isExternal()) || !isSubtype(c, SymbolCodeTable.getString(classId))) {
                continue;
            }
            movlw(SymbolCodeTable.intern(c + "_OBJECT_ID"));
            subwf(TEMP, W);
            btfsc(STATUS, Z);
            incf(ARRAY_BYTE_VALUE, F);
        }
        label(end);
        movlw(0);
        pushW();
        // The count is pushed as an int with a zero MSB.
        pushFrom(ARRAY_BYTE_VALUE);
        os.push(10);
    }

    // ------------------------------------------------------------------ arrays

    private static int elementSize(int typeCode) {
        switch (typeCode) {
            case 9:
            case 10:
            case 7:
                return 2;
            case 6:
                return 3;
            case 11:
                return 4;
            default:
                return 1;
        }
    }

    /**
     * Allocates an array into ARRAY_OBJECT. The element count is a literal, or when count is -1
     * the int in ARRAY_LENGTH (lsb) and ARRAY_INDEX_MSB (msb). The length word at byte 3 is LSB
     * first, as checkArrayBounds and get16BitArrayLengthFromW read it.
     */
    private void allocateArray(int count, int size) {
        if (count != -1) {
            movlw(count & 0xff);
            movwf(ARRAY_LENGTH);
            movlw((count >> 8) & 0xff);
            movwf(ARRAY_INDEX_MSB);
        }
        // The byte count is built in ARG_0 (MSB) and ARRAY_INDEX (LSB), while ARRAY_LENGTH and
        // ARRAY_INDEX_MSB keep the element count for the length word.
        movf(ARRAY_LENGTH);
        movwf(ARRAY_INDEX);
        movf(ARRAY_INDEX_MSB);
        movwf(ARG_0);
        // For size 3, the count is doubled and then added once more, giving three times the count.
        // For other sizes it is shifted left once per halving, so size 4 shifts twice.
        if (size == 3) {
            movf(ARRAY_INDEX);
            addwf(ARRAY_INDEX, F);
            movf(ARG_0);
            block().emitFileRegister(ARG_0, F);
            movf(ARRAY_LENGTH);
            addwf(ARRAY_INDEX, F);
            movf(ARRAY_INDEX_MSB);
            block().emitFileRegister(ARG_0, F);
        } else {
            for (int s = size; s > 1; s >>= 1) {
                shiftOnce(new int[] {ARG_0, ARRAY_INDEX}, true, false);
            }
        }
        // The header is added. For example, an int array of 10 needs 20 + 5 = 25 bytes. The LSB of
        // the byte count is in W for OS_ALLOCATE, which returns the new object's id in W.
        block().add16Literal(ARRAY_INDEX, ARG_0, ArrayLayout.dataOffset);
        movf(ARRAY_INDEX);
        call(OS_ALLOCATE);
        movwf(ARRAY_OBJECT);
        block().putWord(ARRAY_OBJECT, 3, ARRAY_LENGTH, ARRAY_INDEX_MSB);
    }

    private void newArray(int size, OperandStack os) {
        comment(11325);
        // The stack check comes before the count is popped, LSB into ARRAY_LENGTH and MSB into
        // ARRAY_INDEX_MSB.
        block().checkStack();
        os.pop(true);
        popTo(ARRAY_LENGTH);
        popTo(ARRAY_INDEX_MSB);
        allocateArray(-1, size);
        pushFrom(ARRAY_OBJECT);
        os.push(13);
    }

    public final void emitNewArray(int typeCode, OperandStack os) {
        newArray(elementSize(typeCode), os);
    }

    public final void emitAnewarray(OperandStack os) {
        newArray(1, os);
    }

    /**
     * The outer array of references and, for two or more dimensions, one array of the next
     * dimension in each element; deeper elements stay null.
     */
    public final void emitMultiANewArray(OperandStack os, int dimensions, String type) {
        if (dimensions < 2) {
            emitAnewarray(os);
            return;
        }
        // Counts beyond the second dimension are on top. They are dropped from both stacks,
        // because deeper arrays stay null.
        for (int d = dimensions; d > 2; d--) {
            os.pop(true);
            block().shrinkStack(2);
        }
        int inner = 1;
        // The inner element size comes from the third descriptor character. For example, "[[I"
        // gives 'I' and 2 bytes, while "[[[I" or "[[L..." keep one byte for references.
        if (type.length() > 2 && type.charAt(2) != '[' && type.charAt(2) != 'L') {
            inner = elementSize(typeCodeOf(type.charAt(2)));
        }
        os.pop(true);
        os.pop(true);
        // The inner count (top, LSB first) is kept in WORK[0] and WORK[1], and the outer count is
        // used to allocate the outer array right away.
        popTo(WORK[0]);
        popTo(WORK[1]);
        popTo(ARRAY_LENGTH);
        popTo(ARRAY_INDEX_MSB);
        allocateArray(-1, 1);
        // Each inner allocation overwrites ARRAY_OBJECT and the length registers. So the outer id
        // is kept in WORK[2], the remaining count in WORK[3] and WORK[4], and the element index in
        // WORK[5] and WORK[6].
        movf(ARRAY_OBJECT);
        movwf(WORK[2]);
        movf(ARRAY_LENGTH);
        movwf(WORK[3]);
        movf(ARRAY_INDEX_MSB);
        movwf(WORK[4]);
        clrf(WORK[5]);
        clrf(WORK[6]);
        int loop = newLabel(11065);
        int end = newLabel(11065);
        label(loop);
        // The loop stops when the remaining count is zero, so an outer count of 0 allocates no
        // inner arrays.
        movf(WORK[3]);
        block().emitOrOp2(WORK[4], W);
        btfsc(STATUS, Z);
        jump(end);
        movf(WORK[0]);
        movwf(ARRAY_LENGTH);
        movf(WORK[1]);
        movwf(ARRAY_INDEX_MSB);
        allocateArray(-1, inner);
        movf(WORK[5]);
        movwf(ARRAY_INDEX);
        movf(WORK[6]);
        movwf(ARRAY_INDEX_MSB);
        // The inner id is stored at the header plus the element index, one byte per reference.
        block().add16Literal(ARRAY_INDEX, ARRAY_INDEX_MSB, ArrayLayout.dataOffset);
        movf(ARRAY_OBJECT);
        block().putByteIndexed(WORK[2], ARRAY_INDEX, ARRAY_INDEX_MSB);
        block().increment16(WORK[5], WORK[6]);
        block().decrement16(WORK[3], WORK[4]);
        jump(loop);
        label(end);
        pushFrom(WORK[2]);
        os.push(13);
    }

    private static int typeCodeOf(char c) {
        // Maps a descriptor letter to a type code. Letters without a case, including J, L and [,
        // give 11.
        switch (c) {
            case 'Z':
                return 4;
            case 'C':
                return 5;
            case 'F':
                return 6;
            case 'D':
                return 7;
            case 'B':
                return 8;
            case 'S':
                return 9;
            case 'I':
                return 10;
            default:
                return 11;
        }
    }

    /**
     * Pops index and array, checks both and leaves the byte offset of the element in
     * ARRAY_INDEX (lsb) and ARRAY_INDEX_MSB.
     */
    private void elementAddress(int size, OperandStack os) {
        os.pop(true);
        os.pop(true);
        // The index is on top, LSB first, and the array reference is under it. Null and bounds are
        // checked on the raw index before scaling. For example, int index 3 becomes 6 + 5 = 11.
        popTo(ARRAY_INDEX);
        popTo(ARRAY_INDEX_MSB);
        popTo(ARRAY_OBJECT);
        block().checkNull(ARRAY_OBJECT);
        block().checkArrayBounds(ARRAY_OBJECT, ARRAY_INDEX, ARRAY_INDEX_MSB);
        for (int s = size; s > 1; s >>= 1) {
            shiftOnce(new int[] {ARRAY_INDEX_MSB, ARRAY_INDEX}, true, false);
        }
        block().add16Literal(ARRAY_INDEX, ARRAY_INDEX_MSB, ArrayLayout.dataOffset);
    }

    // W = the element byte; the offset moves on to the next byte
    private void loadElementByte(boolean advance) {
        block().putByteOffset(ARRAY_OBJECT, ARRAY_INDEX, ARRAY_INDEX_MSB);
        if (advance) {
            // W is parked in ARRAY_BYTE_VALUE while the offset is incremented and restored
            // afterwards, so the byte survives whatever increment16 emits.
            movwf(ARRAY_BYTE_VALUE);
            block().increment16(ARRAY_INDEX, ARRAY_INDEX_MSB);
            movf(ARRAY_BYTE_VALUE);
        }
    }

    private void loadElement(int size) {
        // Bytes are read at rising addresses and each is pushed. storeElement writes the MSB at
        // the lowest address, so the MSB ends up deepest and the LSB on top.
        for (int i = 0; i < size; i++) {
            loadElementByte(i < size - 1);
            pushW();
        }
    }

    public final void iaload(OperandStack os) {
        comment(11350);
        elementAddress(2, os);
        loadElement(2);
        os.push(10);
    }

    public final void laload(OperandStack os) {
        elementAddress(4, os);
        loadElement(4);
        os.push(11);
    }

    public final void emitAaload(OperandStack os) {
        elementAddress(1, os);
        loadElement(1);
        os.push(14);
    }

    /**
     * BALOAD/CALOAD: the byte sign-extended.
     */
    public final void baload(OperandStack os) {
        comment(11374);
        elementAddress(1, os);
        loadElementByte(false);
        // The byte is kept as the LSB, and its sign fill is pushed first as the MSB.
        movwf(ARRAY_BYTE_VALUE);
        signOf(ARRAY_BYTE_VALUE);
        pushW();
        pushFrom(ARRAY_BYTE_VALUE);
        os.push(10);
    }

    public final void arrayLength(OperandStack os) {
        comment(11378);
        os.pop(true);
        popTo(ARRAY_OBJECT);
        block().checkNull(ARRAY_OBJECT);
        // The length is pushed with ARG_1 first, so ARG_1 is the MSB and ARG_0 the LSB.
        block().get16BitArrayLengthFromW(ARRAY_OBJECT);
        pushInt(ARG_1, ARG_0);
        os.push(10);
    }

    // pops the value (count bytes, WORK[0] = lsb) and the element address, then stores MSB first
    private void storeElement(int count, OperandStack os) {
        if (count == 4) {
            os.popFor(11);
        } else {
            os.pop(true);
        }
        // The value is on top, so it is parked before elementAddress pops the index and array.
        // WORK[count - 1] holds the MSB and is written first. For example, 0x1234 is written as
        // 0x12 and then 0x34 at the next address.
        popBytes(count, 0);
        elementAddress(count, os);
        for (int i = count - 1; i >= 0; i--) {
            movf(WORK[i]);
            block().putByteIndexed(ARRAY_OBJECT, ARRAY_INDEX, ARRAY_INDEX_MSB);
            if (i > 0) {
                block().increment16(ARRAY_INDEX, ARRAY_INDEX_MSB);
            }
        }
    }

    public final void emitIastore(OperandStack os) {
        comment(11342);
        storeElement(2, os);
    }

    public final void lastore(OperandStack os) {
        storeElement(4, os);
    }

    /**
     * BASTORE/CASTORE: the LSB of the value.
     */
    public final void bastore(OperandStack os) {
        comment(11362);
        os.pop(true);
        popTo(WORK[0]);
        // The MSB of the value is discarded.
        popW();
        elementAddress(1, os);
        movf(WORK[0]);
        block().putByteIndexed(ARRAY_OBJECT, ARRAY_INDEX, ARRAY_INDEX_MSB);
    }

    public final void emitAastore(OperandStack os) {
        os.pop(true);
        popTo(REFTEMP);
        elementAddress(1, os);
        // The new reference's count is raised before the old element is read into W and its count
        // is lowered. Then the new reference is written into the slot.
        movf(REFTEMP);
        block().incrementReferenceCount();
        loadElementByte(false);
        block().decrementReferenceCount();
        movf(REFTEMP);
        block().putByteIndexed(ARRAY_OBJECT, ARRAY_INDEX, ARRAY_INDEX_MSB);
    }

    /**
     * Folded "dup; index; value; xastore ..." after a newarray: literal stores into the array on
     * top of the stack, which stays there.
     */
    public final void peepArrayInitialiser(byte arrayType, int[] values, OperandStack os) {
        int size = elementSize(arrayType);
        // peekW reads the array reference without popping it, and the model is not changed. Each
        // value is written MSB first. For example, int 0x0102 at index 3 puts 0x01 at offset 11
        // and 0x02 at offset 12.
        block().peekW();
        movwf(ARRAY_OBJECT);
        for (int i = 0; i < values.length; i++) {
            int offset = ArrayLayout.dataOffset + i * size;
            for (int b = 0; b < size; b++) {
                movlw((values[i] >> (8 * (size - 1 - b))) & 0xff);
                movwf(ARRAY_BYTE_VALUE);
                block().putByteLiteralIndex(ARRAY_OBJECT, offset + b, ARRAY_BYTE_VALUE);
            }
        }
    }

    // ------------------------------------------------------------------ exceptions and monitors

    /**
     * Returns the handler index that the exception jump table and the type lookup table use.
     */
    public final int registerCatchType(String catchType) {
        // A null catch type registers a fixed catch-all name, so such handlers also get an object
        // id.
        return CodeNode.addObjectId(catchType == null ? "java.lang.<Any exception>(0)" : catchType);
    }

    public final void emitTryStart(int handler) {
        block().emitOffset(handler);
    }

    public final void emitTryEnd() {
        block().emitOffset();
    }

    public final void emitHandlerStart(int handler) {
        block().emitExceptionHandler(handler);
    }

    /**
     * ATHROW.
     */
    public final void inlineNullCheck(OperandStack os) {
        os.pop(true);
        popTo(REFTEMP);
        block().checkNull(REFTEMP);
        // the handlers match the thrown object's class and get the object
        movf(REFTEMP);
        call(SymbolCodeTable.intern("java.lang.Generate_Exception.Throw"));
    }

    /**
     * MONITORENTER: interrupts stay off until the monitor is left.
     */
    public final void emitThrowAny(OperandStack os) {
        block().shrinkStack(width(os.pop(true)));
        block().disableInterrupts();
    }

    /**
     * MONITOREXIT.
     */
    public final void emitReturn(OperandStack os) {
        block().shrinkStack(width(os.pop(true)));
        block().enableInterrupts();
    }

    // ------------------------------------------------------------------ long operations

    private void longMath(String routine, int result, OperandStack os) {
        // Only the model changes here. The routine is called with both longs still on the runtime
        // stack. inlineLcmp records an int result and the other operations record a long.
        os.popFor(11);
        os.popFor(11);
        call(SymbolCodeTable.intern(routine));
        os.push(result);
    }

    public final void iladd(OperandStack os) {
        longMath("math.long.add", 11, os);
    }

    public final void lsub(OperandStack os) {
        longMath("math.long.sub", 11, os);
    }

    public final void lmul(OperandStack os) {
        longMath("math.long.mult32", 11, os);
    }

    public final void ldiv(OperandStack os) {
        longMath("math.long.div32", 11, os);
    }

    public final void lrem(OperandStack os) {
        longMath("math.long.mod32", 11, os);
    }

    public final void inlineLcmp(OperandStack os) {
        longMath("math.long.compare", 10, os);
    }

    public final void lneg() {
        // The kind on top stays a long, so the model is not changed.
        call(SymbolCodeTable.intern("math.long.invert"));
    }

    // operator byte: bit 7 and, 6 or, 5 xor; low bits the length
    private void longLogic(int operator, OperandStack os) {
        os.popFor(11);
        os.popFor(11);
        // The low bits give the length 4, so and passes 128 | 4 = 132 in W.
        movlw(operator | 4);
        call(SymbolCodeTable.intern("math.long.booleanOperator"));
        os.push(11);
    }

    public final void land(OperandStack os) {
        longLogic(128, os);
    }

    public final void lor(OperandStack os) {
        longLogic(64, os);
    }

    public final void lxor(OperandStack os) {
        longLogic(32, os);
    }

    public final void i2l(OperandStack os) {
        os.pop(true);
        popTo(ARG_3);
        popTo(ARG_2);
        // The sign fill is pushed twice as the upper two bytes, followed by the int. For example,
        // -2 (0xFFFE) becomes FF FF FF FE.
        signOf(ARG_2);
        pushW();
        pushW();
        pushInt(ARG_2, ARG_3);
        os.push(11);
    }

    public final void l2i(OperandStack os) {
        os.popFor(11);
        // The low half is parked, the upper two bytes are dropped, and the low half is pushed back
        // as the int.
        popTo(ARG_3);
        popTo(ARG_2);
        block().shrinkStack(2);
        pushInt(ARG_2, ARG_3);
        os.push(10);
    }

    // ------------------------------------------------------------------ port pins

    /**
     * A folded PortIO call: pin operations go to PortEmitter.emitPinOp, port operations to
     * emitPortOp, with the flags the method name selects.
     */
    public final void emitPinOperation(int[] constants, int[] locals, String methodName, OperandStack os,
            DeviceConfig target) {
        PortEmitter ports = null;
        Vector handlers = context.getManager().handlers;
        // The last PortEmitter among the manager's handlers is used, and a new one is made for the
        // target when there is none.
        for (int i = 0; i < handlers.size(); i++) {
            if (handlers.elementAt(i) instanceof PortEmitter) {
                ports = (PortEmitter) handlers.elementAt(i);
            }
        }
        if (ports == null) {
            ports = new PortEmitter(target);
        }
        flush();
        CodeBuilder b = block();
        // A method name without the pin marker goes to emitPortOp, with flags taken from its
        // prefix and suffix.
        if (methodName.indexOf(SymbolCodeTable.getString(11700)) < 0) {
            boolean tris = methodName.indexOf("Tris") >= 0;
            ports.emitPortOp(b, constants, locals, os, methodName.startsWith("set"), tris,
                    methodName.startsWith("toggle"), methodName.endsWith("UpperBCD"), methodName.endsWith("LowerBCD"));
            return;
        }
        boolean toggle = methodName.startsWith("toggle");
        boolean test = methodName.startsWith("is");
        // Names are read as flags when they reach the pin branch. For example, "isPinHigh" gives
        // mode 1, level -1, expected 1 and input. "setPinLow" gives mode 0, level 0 and output.
        // "setPinAsOutput" gives mode -1, level -1 and output.
        int mode = methodName.startsWith("setPinAs") || methodName.equals("togglePinTris") ? -1
                : (test || methodName.startsWith("get")) ? 1 : 0;
        int level = methodName.endsWith("Low") && !test ? 0 : methodName.endsWith("High") && !test ? 1 : -1;
        int expected = !test ? -1 : methodName.endsWith("Low") ? 0 : 1;
        boolean input = methodName.equals("setPinAsInput") || methodName.equals("getPin")
                || methodName.startsWith("isPin");
        boolean output = methodName.equals("setPinAsOutput") || methodName.equals("togglePin")
                || methodName.startsWith("setPin") && mode == 0;
        ports.emitPinOp(b, constants, locals, os, mode, input, output, level, expected, toggle);
    }

    // ------------------------------------------------------------------ instruction helpers

    private int newLabel(int base) {
        // The counter is shared by all bases, so the same base gives X.1 and then X.2.
        labelCount++;
        return SymbolCodeTable.internAppended(base, "." + labelCount);
    }
    private void comment(int text) {
        // A pending trace entry is committed first, because a comment cannot carry it.
        flush();
        block().emitCommentCode(text);
    }
    private void label(int id) { block().emitAddress(id); }
    private void pushW() { block().pushW(); }
    private void popW() { block().popW(); }
    /**
     * movwf leaves W unchanged, so after popTo the popped byte is still in W for the next
     * instruction.
     */
    private void popTo(int register) { popW(); movwf(register); }
    private void pushFrom(int register) { movf(register); pushW(); }
    private void movf(int register) { block().emitRegPair(register, W); }
    private void movf(int register, int d) { block().emitRegPair(register, d); }
    private void movwf(int register) { block().emitRegOp(register); }
    private void movlw(int value) { block().emitOffsetOp(value); }
    private void clrf(int register) { block().emitLoadWith(register); }
    private void addwf(int register, int d) { block().emitAddwf(register, d, 0); }
    private void subwf(int register, int d) { block().emitSubwf(register, d); }
    private void subwfb(int register, int d) { block().emitSubwfb(register, d); }
    private void incf(int register, int d) { block().emitTripleRegOp(register, d); }
    private void decf(int register, int d) { block().emitSubReg(register, d); }
    private void btfsc(int register, int bit) { block().emitMove(register, bit, 0); }
    private void btfss(int register, int bit) { block().emitMove2(register, bit); }
    private void bcf(int register, int bit) { block().emitXor2(register, bit); }
    private void call(int routine) { block().emitRef(routine); }
    private void jump(int target) { block().emitJump(target); }
    private void ret() { block().emitReturnOp(); }
}
