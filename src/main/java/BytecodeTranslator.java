/*
 * Translates one method's bytecode into target assembly, one instruction at a time, through
 * BlockEmitter calls, with matching LerosAssembler calls for most opcodes. insertLineLabels must
 * run on the instruction list first: it splices in labels and stores per-switch size attributes
 * that translateMethod later reads to keep instruction offsets aligned with the line-number and
 * exception tables. translateMethod then walks the list and lets PeepholeOptimizer consume
 * multi-instruction patterns. It also tracks the operand stack in an OperandStack whose clones are
 * stored per branch-target label and restored when that label is reached, and it resolves each
 * invoke through findMethodInHierarchy and the HierarchyIndex. The static descriptor helpers turn
 * method descriptors into packed slot counts, parameter counts and numeric type codes used when
 * building call frames.
 */
import java.util.Hashtable;

/**
 * Translates JVM method bytecode into PIC18 assembly through a {@code BlockEmitter}, resolving
 * method references through the class hierarchy.
 */
public final class BytecodeTranslator {
    Helper helper = new Helper();
    /** Counter used to build unique debug label names. */
    static int sourceLineCounter = 0;

    /**
     * Inserts synthetic {@code [prefix].LBL.N} labels in front of instructions that need one and records
     * how much each switch instruction changed in size.
     */
    static void insertLineLabels(CodeAttribute4 ins, String prefix) {
        // Counts the labels inserted by this call, so names run prefix.LBL.0, prefix.LBL.1 and so
        // on; calling twice with the same prefix would produce the same names again.
        int labelNum = 0;

        // A null list is left untouched and no attributes are written.
        if (ins != null) {

            // The loop bound is fixed by this array's length, so only the instructions present
            // before any splicing are visited.
            Instruction2 insn[] = ins.getInstructions();
            for (int i = 0; i < insn.length; i++) {
                Instruction2 i2 = insn[i];

                // First pass, before labels shift anything: stores getList().getSize() minus the
                // instruction's current offset under the key "preSize", so the value is a
                // difference despite the key name; for example a size of 40 at offset 12 stores
                // 28.
                if (i2.getInsn() instanceof TableSwitch || i2.getInsn() instanceof LookupSwitchInsn) {
                    int postSize = i2.getList().getSize();
                    int preSize = i2.getOffset();
                    int deltaSize = postSize - preSize;
                    i2.setAttribute("preSize", new Integer(deltaSize));

                }

                // Only instructions that report needsLabel get a label, and the label is placed
                // directly before them.
                if (insn[i].needsLabel()) {
                    Label lbl = new Label(prefix + ".LBL." + labelNum);
                    // Wraps the new label in its own one-element list so the generic splice below
                    // can link it in.
                    CodeAttribute4 listToInsert = new CodeAttribute4(lbl);
                    if (listToInsert == null) {
                        throw new InstructionListException("Inserting null InstructionList");
                    }
                    Instruction2 inserted;
                    // An empty list would leave i2 itself as the redirect target, so branch
                    // targets stay unchanged.
                    if (listToInsert.isEmpty()) {
                        inserted = i2;
                    } else {
                        // splice the new list in front of i2
                        Instruction2 prev = i2.prev;
                        // The four pointer updates link the list's end to i2 and the list's start
                        // to i2's old predecessor; when i2 had no predecessor it was the head, so
                        // ins.start moves to the label.
                        Instruction2 first = listToInsert.start;
                        i2.prev = listToInsert.end;
                        listToInsert.end.next = i2;
                        listToInsert.start.prev = prev;
                        if (prev != null) {
                            prev.next = listToInsert.start;
                        } else {
                            ins.start = listToInsert.start;
                        }
                        // The donor list is emptied after its nodes move, so those nodes are
                        // reachable only through ins.
                        ins.length += listToInsert.length;
                        listToInsert.end = null;
                        listToInsert.start = null;
                        listToInsert.length = 0;
                        // The first spliced node, the label, becomes the new target for branches
                        // that pointed at i2.
                        inserted = first;
                    }

                    labelNum++;
                    // Redirecting means jumps land on the label in front of i2, which
                    // translateMethod emits before the instruction itself.
                    ins.redirectBranches(i2, inserted);

                }
            }
            // Offsets are recomputed once after every insertion, and the second pass depends on
            // this, since it reads the shifted offsets.
            ins.computeOffsets(false);

            for (int i = 0; i < insn.length; i++) {
                Instruction2 i2 = insn[i];
                if (i2.getInsn() instanceof TableSwitch || i2.getInsn() instanceof LookupSwitchInsn) {

                    // Second pass recomputes the same difference with the new offsets; for
                    // example, if preSize held 28 and the difference is now 26, deltaSize stores
                    // -2, which translateMethod adds to nOps at that switch.
                    int postSize = i2.getList().getSize();
                    int preSize = i2.getOffset();
                    int deltaSize = postSize - preSize;

                    // The cast relies on the first pass having stored "preSize"; both passes test
                    // the same switch condition, so every switch reaching here has it.
                    int oldDeltaSize = ((Integer) i2.getAttribute("preSize")).intValue();
                    i2.setAttribute("deltaSize", new Integer(deltaSize - oldDeltaSize));

                }
            }

        }
    }

    /** Sums the reference part and the literal part packed by {@link #computeArgumentSlots(ProgramContext, String, boolean)}. */
    private static int countArgumentSlots(ProgramContext p, String signature, boolean isStatic) {
        // Unpacks the two parts: the packed value 50 (0x32) gives 3 from the high part and 2 from
        // the low nibble, 5 slots in all. The split holds only while the literal part stays below
        // 16.
        int types = computeArgumentSlots(p, signature, isStatic);
        int wide = types & 0xF;
        int count = (types >> 4) + wide;
        return count;
    }

    /**
     * Packs {@code referenceSize * 16 + literalSize} for the arguments of a method descriptor; the receiver
     * of an instance method counts as one.
     */
    public static int computeArgumentSlots(ProgramContext p, String sig, boolean isStatic) {
        // wideCount accumulates the reference part and narrowCount the literal part of the packed
        // result.
        int wideCount = 0;
        int narrowCount = 0;

        // The receiver of an instance method adds exactly one to the reference part, independent
        // of p.typeSize.
        if (!isStatic)
            wideCount++;

        // Scanning ends at ')', so the return type after it never contributes.
        for (int i = 0; i < sig.length(); i++) {
            switch (sig.charAt(i)) {
                case '(':
                    // A descriptor starting "()" returns at once; otherwise '(' itself adds
                    // nothing and the scan moves on.
                    if (sig.charAt(i + 1) == ')')
                        return wideCount * 16 + narrowCount;
                    else
                        break;

                case ')':
                    return wideCount * 16 + narrowCount;
                case 'L': {
                    // 14 is the code getReturnTypeCode gives to 'L'; the class name is then
                    // skipped up to ';' so its letters are never read as primitive descriptors.
                    wideCount += p.typeSize(14);
                    while (sig.charAt(i) != ';')
                        i++;
                    break;
                }

                case '[': {
                    // For an array the index moves to the element type; an 'L' element is skipped
                    // to its ';', and a second '[' moves one more character before the array is
                    // counted.
                    i++;
                    switch (sig.charAt(i)) {
                        case 'L': {
                            while (sig.charAt(i) != ';')
                                i++;
                            break;
                        }
                        case '[': {
                            i++;
                            break;
                        }
                    }
                    // Any array counts as p.typeSize(13), 13 being the code getReturnTypeCode
                    // gives to '['; the element type adds nothing of its own.
                    wideCount += p.typeSize(13);
                    break;
                }
                default: {

                    // Each remaining character is a primitive descriptor, and the size p.indexOf
                    // reports for that one-character string is added to the literal part.
                    narrowCount += p.indexOf(sig.substring(i, i + 1));

                    break;
                }
            }
        }

        // Reached only when the descriptor has no ')'.
        return wideCount * 16 + narrowCount;
    }

    public static int frameLayout(ProgramContext p, ClassInfo2 method) {
        // Delegates to computeMethodSlots and returns its packed value unchanged.
        return computeMethodSlots(p, method);
    }

    /**
     * Packs a two-bit code per argument (1 for references, 2 or 3 by literal size) shifted above the value of
     * {@link #computeArgumentSlots(ProgramContext, String, boolean)}.
     */
    public static int computeMethodSlots(ProgramContext p, ClassInfo2 cui2) {
        String sig;
        // A null method is reported through the precondition check before its descriptor is read.
        Assert.checkPrecondition(cui2 != null, "Invalid Method");
        sig = cui2.getDescriptor();
        int wideCount = 0;
        // The receiver's code 1 is placed first, so after all shifts it sits in the highest
        // two-bit field in use.
        if (!cui2.isStatic())
            wideCount++;

        for (int i = 0; i < sig.length(); i++) {
            switch (sig.charAt(i)) {
                case '(':
                    if (sig.charAt(i + 1) == ')')
                        return (wideCount << 8) + computeArgumentSlots(p, cui2.getDescriptor(), cui2.isStatic());
                    else
                        break;
                case ')':
                    return (wideCount << 8) + computeArgumentSlots(p, cui2.getDescriptor(), cui2.isStatic());
                case 'L': {
                    // Object references take code 1.
                    wideCount = (wideCount << 2) + 1;
                    while (sig.charAt(i) != ';')
                        i++;
                    break;
                }

                case '[': {
                    i++;
                    switch (sig.charAt(i)) {
                        case 'L': {
                            while (sig.charAt(i) != ';')
                                i++;
                            break;
                        }
                        case '[': {
                            i++;
                            break;
                        }
                    }
                    // Arrays take the same code 1 as object references, whatever their element
                    // type.
                    wideCount = (wideCount << 2) + 1;

                    break;
                }

                default: {
                    // Primitive codes depend on the literal size from p.indexOf, not on the
                    // descriptor letter itself.
                    int typeName = p.indexOf(sig.substring(i, i + 1));

                    switch (typeName) {
                        case 2:
                            // Size 2 maps to code 2 and size 4 to code 3.
                            wideCount = (wideCount << 2) + 2;
                            break;
                        case 4:
                            wideCount = (wideCount << 2) + 3;
                            break;
                        default:
                            // Any other literal size is reported through the precondition check
                            // and contributes no code.
                            Assert.checkPrecondition(false, "Unsupported Literal Size");
                            break;
                    }
                    break;
                }
            }
        }
        // Only 24 bits remain above the low byte, so at most twelve two-bit codes fit before
        // earlier ones are shifted out of the int.
        return (wideCount << 8) + computeArgumentSlots(p, cui2.getDescriptor(), cui2.isStatic());
    }

    /** Looks up class metadata in the registry, falling back to parsing the class with a {@link ClassParser}. */
    public static ClassInfo loadClassInfo(String cd) {
        // The class registry is consulted first.
        ClassInfo ci = null;
        try {
            ci = ClassRegistry.find(cd);
            // The parser runs only when the registry has no entry, and this method does not add
            // its result to the registry.
            if (ci == null)
                ci = new ClassParser(cd).parse();

        } catch (Exception e) {
            // Any exception from lookup or parsing becomes a CompileException with code 3 carrying
            // the class name; the original exception is not passed along.
            throw new CompileException(cd, 3);

        }
        return ci;
    }

    /** Finds a method by name and descriptor in the class, its superclasses or their interfaces. */
    private static MemberRef findMethodInHierarchy(String cname, String mname, String mdesc) {
        // The starting class is kept because cname is overwritten by the superclass walk and the
        // interface pass starts again from here.
        String start = cname;

        // Walks the superclass chain using dotted names, checking java.lang.Object last.
        while (true) {
            ClassInfo cData = loadClassInfo(cname);

            ClassInfo2 m[] = cData.getMethods();

            for (int i = 0; i < m.length; i++) {
                String us = m[i].getName();
                String them = m[i].getDescriptor();

                // Matching needs both the name and the full descriptor to be equal; the first
                // match in a class's method order wins, and MemberRef records the class that
                // declares it, which callers then use as the call owner.
                if (us.equals(mname) && them.equals(mdesc))
                    return new MemberRef(m[i], cname);
            }
            if (cname.equals("java.lang.Object"))
                break;

            // Moves to the superclass; the chain must reach java.lang.Object or the loop keeps
            // going.
            cname = cData.getSuperName();
        }
        // A method that no class declares, but one of their interfaces does, is found there.
        for (String c = start; !c.equals("java.lang.Object"); c = loadClassInfo(c).getSuperName()) {
            // java.lang.Object is excluded from this loop; each class's interfaces come from
            // HierarchyIndex.interfacesOf, and a match returns a MemberRef naming the interface.
            String[] in = HierarchyIndex.interfacesOf(loadClassInfo(c));
            for (int i = 0; i < in.length; i++) {
                ClassInfo2 found = findDeclaredMethod(loadClassInfo(in[i]), mname, mdesc);
                if (found != null)
                    return new MemberRef(found, in[i]);
            }
        }
        // Reached only when neither pass finds the method; the CompileException uses code 4.
        throw new CompileException(cname + "." + mname, 4);
    }

    /** Interns the label name of each instruction and returns the label ids. */
    private static int[] computeStackSizes(Instruction2[] i) {
        // Produces one symbol id per target label in target order; callers turn ids back into
        // names with SymbolCodeTable.getString.
        int[] sizes = new int[i.length];
        for (int x = 0; x < i.length; x++) {
            sizes[x] = SymbolCodeTable.intern(i[x].labelName(false));
        }
        return sizes;
    }

    /** True when {@code sig} starts with {@code L} or {@code [}. */
    private static boolean isReferenceDescriptor(String sig) {
        // Only the first character is tested, so primitive descriptors such as "I" or "J" give
        // false.
        switch (sig.charAt(0)) {
            case 'L':
            case '[':
                return true;
        }
        return false;
    }

    /**
     * Emits a line marker and an entry in the debug id table when the source line changes, returning the
     * line now current.
     */
    private static int emitSourceLine(BlockEmitter m, LineNumberTable lt, Instruction2 i, String cName, String methodName,
            String methodDesc, int previousLine, int nOps, DeviceConfig ds, boolean systemClass) {
        // Without a line table the current line stays as it was and nothing is emitted.
        if (lt == null)
            return previousLine;
        try {

            // Subtracting nOps maps the instruction's offset back to the bytecode offset the line
            // table was built for.
            int curPc = i.getOffset() - nOps;

            LineNumberTable linetable = lt;

            int l = 0;
            // The binary search needs the entries sorted by ascending pc.
            int r = linetable.count - 1;

            int currentLine;
            search: {
                if (r >= 0) {
                    int bestPc;
                    int bestIndex = 0;
                    // bestIndex stays -1 when no entry lies below curPc; then entries[-1] throws,
                    // the catch below returns previousLine, and no marker is emitted.
                    bestIndex = -1;
                    bestPc = -1;
                    do {
                        // compute mid point
                        int m2 = (l + r) / 2;
                        LineNumberEntry i2 = linetable.entries[m2];
                        int pc = i2.pc;
                        if (pc == curPc) {
                            currentLine = linetable.entries[m2].line;
                            break search;
                        }
                        if (curPc < pc) {
                            // adjust upper mark
                            r = m2 - 1;
                        } else {
                            // adjust lower mark
                            l = m2 + 1;
                        }
                        if (pc < curPc && pc > bestPc) {
                            bestPc = pc;
                            bestIndex = m2;
                        }
                    } while (l <= r);
                    // no exact match: use the closest entry before curPc
                    currentLine = linetable.entries[bestIndex].line;
                } else {
                    // An empty table yields -1, which matches the starting line of -1 and so emits
                    // nothing.
                    currentLine = -1;
                }
            }

            // A marker is written only when the line changes, so a run of instructions on one line
            // gets one marker.
            if (currentLine == previousLine)
                return previousLine;

            i.getInsn().toString();
            // The marker carries the interned class name, the line number, and the interned text
            // of the instruction.
            m.emitLine(SymbolCodeTable.intern(cName), currentLine, SymbolCodeTable.intern(i.getInsn().toString()));

            // The static counter makes each debugSourceLine name distinct across every method
            // translated in this run.
            int sourceLineId = SymbolCodeTable.intern("debugSourceLine." + (sourceLineCounter++));
            IdTable it = ds.getSettings().getIdTable();
            // The row holds, in order, the id, class, method name, descriptor and line, all as
            // strings.
            String row[] = new String[5];
            row[0] = String.valueOf(sourceLineId);
            row[1] = cName;
            row[2] = methodName;
            row[3] = methodDesc;
            row[4] = String.valueOf(currentLine);
            it.addRow(row);

            // The breakpoint uses the same id as the table row, so the two can be matched;
            // systemClass is passed through as given.
            m.emitLineBreakpoint(sourceLineId, systemClass);

            return currentLine;
        } catch (Exception e) {
            // Any failure leaves the line unchanged, so the next instruction tries the lookup
            // again.
            return previousLine;
        }
    }

    /** Returns the index after the last used local slot, the first free one. */
    private static int nextFreeSlot(int[] slots) {

        // No slots means the first free index is 0.
        if (slots == null || slots.length == 0)
            return 0;
        // Takes the last entry as the highest slot in use, so the array must be ascending; {0, 1,
        // 3} gives 4.
        return slots[slots.length - 1] + 1;
    }

    /** True when the instruction after {@code offset} is a return and the given stack size is not positive. */
    private static boolean isFollowedByReturn(Instruction2[] insn, int offset, int stackSize) {
        // Only the instruction directly after offset is examined, and the last instruction always
        // yields false.
        if (offset + 1 < insn.length) {
            int op = insn[offset + 1].getInsn().getOpcode();
            switch (op) {

                case 172: // IRETURN
                case 173: // LRETURN
                case 176: // ARETURN
                case 177: { // RETURN
                    // A positive stack size prints a message and yields false; zero or a negative
                    // size yields true.
                    if (stackSize > 0) {
                        System.out.println("Not Zero Stack!!");
                        return false;
                    }
                    return true;

                }
            }
        }
        return false;

    }

    /**
     * Translates a single method body to PIC18 assembly. Walks the bytecode sequentially, keeps an
     * {@link OperandStack} simulation so typed opcodes can be lowered at emit-time, and lets
     * {@link PeepholeOptimizer} fuse recognisable patterns into compact forms.
     */
    void translateMethod(ClassInfo cn, CodeAttribute4 ins, ClassInfo2 cui2, BlockEmitter m, FrameInfo cf,
            ProgramContext p, HierarchyIndex h, MethodWhitelist whitelist) {
        // szLeft counts instructions that reach the newline check while emitting, and is used only
        // to group output lines.
        int szLeft = 0;

        // The simulated stack is bound to p and m; emitter calls receive it so they can pop
        // operands and push results.
        OperandStack opStack = new OperandStack(p, m);
        int currentLine = -1;
        // locals maps int and long slots and stackLocals maps reference slots; both stay empty
        // unless a FrameInfo supplies them, and a load or store on an empty map fails inside the
        // catch below.
        int[] locals = new int[0];
        int[] stackLocals = new int[0];
        // emmitingCode is cleared by Debug.beginDebug and set again by Debug.endDebug, so the code
        // between them is not emitted.
        boolean emmitingCode = true;
        // Holds the stack size at beginDebug so endDebug can check that the stack returned to the
        // same depth.
        int debugLoopEnd = 0;

        DeviceConfig ds = MethodWhitelist.deviceConfig;

        int[] excStarts = null;
        ExceptionEntry[] ee = null;

        boolean hasExceptions = false;

        // Maps a label name to the OperandStack clone that branches to it saw, so the stack can be
        // restored when that label is emitted.
        Hashtable opStackPosition = new Hashtable();

        LineNumberTable lt = null;

        ConstantLoadInsn cli;
        // This pool resolves invoke, field and type operands in the method's own class.
        ConstantPool cPool = new ConstantPool(cui2.getClassData());

        Instruction2[] insn = ins.getInstructions();

        InlineCache ch = ds.getRegistry();
        ch.containsEntry(cn.getName(), cui2.getName(), cui2.getDescriptor());

        boolean disabled = ds.isDisabled();

        String methodClass = cn.getName();
        CodeAttribute3 ca3 = cui2.getCodeAttribute();
        String methodName = cui2.getName();

        String debugClass = "com.muvium.util.ByteFIFO";
        // For one named class, debugHex turns off the newline grouping below.
        boolean debugHex = methodClass.equals(debugClass);

        // methodSystem is true only for the listed classes and is passed to emitSourceLine as the
        // breakpoint flag.
        boolean methodSystem = methodClass.startsWith("com.muvium")
                && (methodClass.startsWith("com.muvium.aptMuvium.SerialPort")
                        || methodClass.equals("com.muvium.debug.Debug") || methodClass.equals("com.muvium.util.ByteFIFO")
                        || methodClass.equals("com.muvium.apt.SerialPortEvent"));

        // The line table is read only when the method has a code attribute; otherwise lt stays
        // null and no line markers are emitted.
        if (ca3 != null) {
            lt = ca3.getLineTable();

        }

        if (ca3.getExceptionTable() != null) {
            // Assigns ee and tests it in one step; an empty table leaves hasExceptions false.
            if ((ee = ca3.getExceptionTable()).length > 0) {
                // we have an exception table
                ConstantPool cd = cui2.getClassData();
                hasExceptions = true;
                excStarts = new int[ee.length];
                for (int i = 0; i < ee.length; i++) {
                    // register the handler's catch type
                    excStarts[i] = m.registerCatchType(cd.getConstant(ee[i].catchType, (byte) 7));

                }

            }
        }

        // nOps counts label pseudo-instructions seen so far plus the switch size deltas, and is
        // subtracted from instruction offsets so they match the bytecode offsets in the line and
        // exception tables.
        int nOps = 0;
        if (cf != null) {
            // The slot maps start at the first instruction's offset and are refreshed per
            // instruction below.
            int offset = insn[0].getOffset();
            locals = cf.localVariableMap(offset, m);
            stackLocals = cf.stackMapAt(offset);
        }

        // One optimizer serves the whole method and shares the emitter and constant pool; its
        // skipCount and currentRef are reset before each instruction.
        PeepholeOptimizer po = new PeepholeOptimizer(m, cPool, MethodWhitelist.getRegistry());

        // op may also be advanced inside the body when a fold consumes several instructions.
        for (int op = 0; op < insn.length; op++) {

            // Opcode 0 marks a label pseudo-instruction; it only bumps nOps here, and its label is
            // emitted in case 0 of the switch below.
            if (insn[op].getInsn().getOpcode() == 0) {
                nOps++;
            } else {
                // set line
                currentLine = emitSourceLine(m, lt, insn[op], cn.getName(), cui2.getName(), cui2.getDescriptor(),
                        currentLine, nOps, ds, methodSystem);

                // Exception boundaries are emitted before the code of the instruction at that
                // offset.
                if (hasExceptions) {
                    for (int i = 0; i < ee.length; i++) {
                        final ExceptionEntry curEx = ee[i];

                        // The start offset opens a try region with the catch id registered for
                        // this entry.
                        if (curEx.start == insn[op].getOffset() - nOps) {
                            m.emitWord(SymbolCodeTable.intern("START EXCEPTION"));

                            m.emitTryStart(excStarts[i]);
                        }
                        // Reaching the end offset closes the region, so the instruction at the end
                        // offset lies outside it.
                        if (curEx.end == insn[op].getOffset() - nOps) {
                            m.emitWord(SymbolCodeTable.intern("END EXCEPTION"));

                            m.emitTryEnd();
                        }
                        // Setting excStarts[i] to -1 afterwards makes the handler start emitted at
                        // most once; a reference (code 14) is pushed because the caught exception
                        // is on the stack when a handler begins.
                        if (curEx.handler == insn[op].getOffset() - nOps && excStarts[i] >= 0) {
                            m.emitWord(SymbolCodeTable.intern("BEGIN HANDLER"));
                            m.emitHandlerStart(excStarts[i]);
                            m.emitTryEnd();
                            opStack.pushOp(14, false);
                            excStarts[i] = -1;
                        }
                    }
                }

                // offset is the bytecode offset and indexes the FrameInfo per-offset arrays.
                int offset = insn[op].getOffset() - nOps;
                String[] tSlotInfo = null;
                String[] pSlotInfo = null;

                // Slot maps and name arrays are refreshed at every non-label instruction, since
                // slot assignments can differ per offset.
                if (cf != null) {
                    locals = cf.localVariableMap(offset, m);
                    stackLocals = cf.stackMapAt(offset);

                    tSlotInfo = cf.transformedSlotInfo[offset];
                    pSlotInfo = cf.plainSlotInfo[offset];

                }

                // When either name array is present, both are stored under a fresh debugLocals id
                // and a label with that id is emitted to mark the position.
                if (tSlotInfo != null || pSlotInfo != null) {
                    int debugLocalsId = SymbolCodeTable.intern("debugLocals." + sourceLineCounter++);
                    ds.getSettings().plainSlotNames().put(debugLocalsId, pSlotInfo);
                    ds.getSettings().transformedSlotNames().put(debugLocalsId, tSlotInfo);
                    m.emitLabel(debugLocalsId);
                }
            }

            // digested marks the special patterns handled right below; optimized marks a match in
            // the fold chain.
            boolean optimized = false;
            boolean digested = false;

            if (emmitingCode) {

                // peephole checks

                po.skipCount = -1;
                // Folds set skipCount to the number of instructions they consume and may set
                // currentRef to a branch target.
                po.currentRef = null;
                // check for apt callback getSource()
                if (op < insn.length) {
                    Insn i1 = insn[op].getInsn();
                    String name;
                    // A call to getSource()Ljava/lang/Object; on PinEvent, PortEvent or PulseEvent
                    // is consumed with skipCount 1, so no code is emitted for that call.
                    if (i1.getOpcode() == 182
                            && (name = ((InvokeInstruction) i1).getName(po.constantPool)).equals("getSource")
                            && ((InvokeInstruction) i1).getDescriptor(po.constantPool)
                                    .equals("()Ljava/lang/Object;")
                            && ((name = ((InvokeInstruction) i1).getOwner(po.constantPool))
                                    .equals("com.muvium.apt.PinEvent")
                                    || name.equals("com.muvium.apt.PortEvent")
                                    || name.equals("com.muvium.apt.PulseEvent"))) {
                        po.skipCount = 1;
                        digested = true;
                    }

                }

                // native
                if (!digested) {
                    // check for native registration
                    if (op + 1 < insn.length) {
                        Insn i1 = insn[op + 1].getInsn();
                        String name;
                        // An int constant followed by an INVOKESTATIC on the PIC18 class is turned
                        // into a single text word naming the native method, its descriptor and the
                        // constant; skipCount 2 consumes both instructions.
                        if ((i1.getOpcode() == 184
                                && ((name = ((InvokeInstruction) i1).getOwner(po.constantPool))
                                        .equals("com.muvium.jni.PIC18"))) && po.isIntConstant(insn[op].getInsn())) {

                            int args = po.getConstantValue(insn[op].getInsn());
                            i1 = insn[op + 1].getInsn();
                            String nativeName = ((InvokeInstruction) i1).getName(po.constantPool);
                            String nativeDesc = ((InvokeInstruction) i1).getDescriptor(po.constantPool);
                            po.emitter.emitWord(
                                    SymbolCodeTable.intern("Native inline " + nativeName + " " + nativeDesc + " " + String.valueOf(args)));
                            po.skipCount = 2;
                            digested = true;
                        }
                    }
                }

                // The folds run in this order and the first that returns true wins, so reordering
                // them changes which pattern takes precedence when several would match.
                if (!optimized && !digested)
                    if (po.foldNativeCall(insn, op, opStack) || //

                            po.skipDebugPrint(insn, op, disabled) || //

                            po.foldPortIoCall(insn, op, opStack, locals) || //
                            po.foldLocalStore(insn, op, opStack, locals) || //
                            po.foldCompareBranch(insn, op, opStack, locals) || //
                            po.foldIntAdd(insn, op, opStack, locals) || //

                            po.reduceMultiplyByPowerOfTwo(insn, op, opStack) || //
                            po.reduceShift(insn, op, opStack) || //

                            po.foldLongCompare(insn, op, opStack, locals) || //
                            po.foldLongBranch(insn, op, opStack, locals) || //
                            po.foldEqualLocals(insn, op, opStack, locals) || //

                            po.foldArrayInit(insn, op, opStack) || //
                            po.foldMaskedBranch(insn, op, opStack, locals))
                        optimized = true;

                if (optimized || digested) {

                    // One is subtracted because the for loop adds one; with skipCount 3 at op 10,
                    // op becomes 12 and the next iteration starts at 13.
                    op += po.skipCount - 1;

                    String referenceName;
                    // A fold that ends in a branch reports the target label, and the current stack
                    // is cloned under that name so the label restores it.
                    if ((referenceName = po.getReferenceName()) != null) {

                        opStack.clone();

                        opStackPosition.put(referenceName, opStack.clone());
                    }
                    continue;
                }
            }

            // A newline is emitted before the 1st, 11th, 21st and later emitted instructions, so
            // output comes in groups of ten.
            if (emmitingCode && !debugHex) {
                if (szLeft % 10 == 0) {
                    m.emitNewLine();
                }

                szLeft++;
            }

            // While emission is off, only INVOKESTATIC instructions are examined, looking for
            // Debug.endDebug.
            if (!emmitingCode) {
                if (ins.getInstructions()[op].getInsn().getOpcode() == 184) {
                    String owner, calledName;
                    InvokeInstruction ii;
                    owner = (ii = ((InvokeInstruction) ins.getInstructions()[op].getInsn())).getOwner(cPool);
                    calledName = ii.getName(cPool);
                    if ((owner.equals("com.muvium.debug.Debug")) && calledName.equals("endDebug")) {
                        emmitingCode = true;
                        // The stack must have the same size as at beginDebug. Any other size
                        // raises CompileException code 7.
                        if (debugLoopEnd != opStack.computeSize())
                            throw new CompileException(
                                    "Incorrectly formatted insertion at :" + methodClass + "." + methodName, 7);
                        // endDebug itself emits nothing; continue skips the opcode switch.
                        continue;
                    }
                }
            }

            try {

                if (emmitingCode) {
                    // Each case emits through m with opStack, and the emitter updates the
                    // simulated stack as operands are consumed and pushed.
                    switch (insn[op].getInsn().getOpcode()) {

                        case 0: { // label pseudo-instruction
                            String insnName = insn[op].labelName(false);
                            // A snapshot exists only if a branch to this label was translated
                            // earlier; a label reached only by fall-through keeps the current
                            // stack.
                            if (opStackPosition.containsKey(insnName)) {
                                opStack = (OperandStack) opStackPosition.get(insnName);
                            }
                            // LerosAssembler and m receive the same interned id for the label.
                            LerosAssembler.emitLabel(SymbolCodeTable.intern(insnName));

                            m.emitLabel(SymbolCodeTable.intern(insnName));

                            break;
                        }

                        case 1: { // ACONST_NULL
                            LerosAssembler.emitTodo("ACONST_NULL");
                            m.dconst0(opStack);
                            break;
                        }
                        case 2: { // ICONST_M1
                            m.emitIntConst(-1, opStack);
                            break;

                        }
                        case 3: { // ICONST_0
                            m.emitIntConst(0, opStack);
                            break;

                        }
                        case 4: { // ICONST_1
                            m.emitIntConst(1, opStack);
                            break;
                        }
                        case 5: { // ICONST_2
                            m.emitIntConst(2, opStack);
                            break;
                        }
                        case 6: { // ICONST_3
                            m.emitIntConst(3, opStack);
                            break;

                        }
                        case 7: { // ICONST_4
                            m.emitIntConst(4, opStack);
                            break;

                        }
                        case 8: { // ICONST_5
                            m.emitIntConst(5, opStack);
                            break;

                        }
                        case 9: { // LCONST_0
                            LerosAssembler.emitTodo("LCONST_0");
                            m.emitLongConst(0, opStack);
                            break;

                        }
                        case 10: { // LCONST_1
                            LerosAssembler.emitTodo("LCONST_1");
                            m.emitLongConst(1, opStack);
                            break;

                        }
                        case 16: { // BIPUSH
                            // BIPUSH pushes the instruction's value as a short constant.
                            m.emitShortPush(((IntInsn) insn[op].getInsn()).getValue().intValue(), opStack);
                            break;

                        }
                        case 17: { // SIPUSH
                            int value;
                            // LerosAssembler gets the stack size before the push; emitSipush then
                            // pushes the value onto opStack.
                            LerosAssembler.emitPushInt(value = ((ConstInsn) insn[op].getInsn()).getValue().intValue(),
                                    opStack.computeSize());
                            m.emitSipush(value, opStack);
                            break;

                        }
                        case 19: { // LDC_W, handled like LDC
                            LerosAssembler.emitTodo("LDC_W");
                        }
                        case 18: { // LDC
                            LerosAssembler.emitTodo("LDC");
                            cli = (ConstantLoadInsn) insn[op].getInsn();
                            // Int constants are read from the pool as integer entries; any other
                            // type is fetched as a tag 8 constant and pushed as a reference.
                            if (cli.getType(cPool).getName().equals("I")) {
                                int value = ((IntEntry) cui2.getClassData().getEntry(cli.getIndex(),
                                        (byte) 3)).getValue();
                                // Only the two extremes are remapped: Integer.MAX_VALUE becomes
                                // 32767 and Integer.MIN_VALUE becomes 32768; other ints pass
                                // unchanged.
                                if (value == Integer.MAX_VALUE)
                                    value = Short.MAX_VALUE;
                                if (value == Integer.MIN_VALUE)
                                    value = Short.MAX_VALUE + 1;
                                // 10 is the code getReturnTypeCode gives to 'I'; the reference
                                // branch below uses 14, the code for 'L'.
                                m.emitInline(value, null, 10, opStack);
                            } else {
                                m.emitInline(0, cui2.getClassData().getConstant(cli.getIndex(), (byte) 8), 14,
                                        opStack);
                            }

                            break;
                        }
                        case 20: { // LDC2_W
                            LerosAssembler.emitTodo("LDC2_W");
                            Ldc2Insn cli2 = (Ldc2Insn) insn[op].getInsn();
                            // Long constants are read as tag 5 entries and pushed with code 11,
                            // the code for 'J'; other LDC2_W types are pushed like string
                            // references.
                            if (cli2.getType(cPool).getName().equals("J")) {

                                LongInfo ci = (LongInfo) cui2.getClassData().getEntry(cli2.getIndex(), (byte) 5);

                                m.emitLongInline(ci.getValue(), 11, opStack);
                            } else {
                                m.emitInline(0, cui2.getClassData().getConstant(cli2.getIndex(), (byte) 8), 14,
                                        opStack);
                            }

                            break;
                        }
                        case 21: { // ILOAD
                            int offset = ((LocalInsn) insn[op].getInsn()).getIndex();

                            // The bytecode slot index is mapped through locals, so the emitter
                            // receives the assigned slot, not the raw index.
                            m.emitIload(locals[offset], opStack);

                            break;

                        }
                        case 22: { // LLOAD
                            LerosAssembler.emitTodo("LLOAD");

                            LongLoadInsn lli = (LongLoadInsn) insn[op].getInsn();
                            m.emitLload(locals[lli.getIndex()], opStack);

                            break;
                        }
                        case 25: { // ALOAD
                            LerosAssembler.emitTodo("ALOAD");

                            RefLoadInsn rli = (RefLoadInsn) insn[op].getInsn();
                            // Reference loads and stores use stackLocals, a numbering separate
                            // from the int slots in locals.
                            m.emitLoadRef(stackLocals[rli.getIndex()], opStack);

                            break;
                        }

                        case 26: { // ILOAD_0
                            m.emitIload(locals[0], opStack);
                            break;

                        }
                        case 27: { // ILOAD_1
                            m.emitIload(locals[1], opStack);
                            break;

                        }
                        case 28: { // ILOAD_2
                            m.emitIload(locals[2], opStack);
                            break;

                        }
                        case 29: { // ILOAD_3
                            m.emitIload(locals[3], opStack);
                            break;

                        }

                        case 30: { // LLOAD_0
                            LerosAssembler.emitTodo("LLOAD_0");
                            m.emitLload(locals[0], opStack);
                            break;

                        }
                        case 31: { // LLOAD_1
                            LerosAssembler.emitTodo("LLOAD_01");
                            m.emitLload(locals[1], opStack);
                            break;

                        }

                        case 32: { // LLOAD_2
                            LerosAssembler.emitTodo("LLOAD_2");
                            m.emitLload(locals[2], opStack);
                            break;

                        }
                        case 33: { // LLOAD_3
                            LerosAssembler.emitTodo("LLOAD_3");
                            m.emitLload(locals[3], opStack);
                            break;

                        }

                        case 42: { // ALOAD_0
                            LerosAssembler.emitTodo("ALOAD_0");

                            m.emitLoadRef(stackLocals[0], opStack);

                            break;

                        }
                        case 43: { // ALOAD_1
                            LerosAssembler.emitTodo("ALOAD_1");
                            m.emitLoadRef(stackLocals[1], opStack);
                            break;

                        }
                        case 44: { // ALOAD_2
                            LerosAssembler.emitTodo("ALOAD_2");
                            m.emitLoadRef(stackLocals[2], opStack);
                            break;

                        }
                        case 45: { // ALOAD_3
                            LerosAssembler.emitTodo("ALOAD_3");

                            m.emitLoadRef(stackLocals[3], opStack);

                            break;

                        }
                        case 46: { // IALOAD
                            LerosAssembler.emitTodo("IALOAD");

                            m.iaload(opStack);
                            break;

                        }
                        case 47: { // LALOAD
                            LerosAssembler.emitTodo("LALOAD");

                            m.laload(opStack);

                            break;

                        }
                        case 50: { // AALOAD
                            LerosAssembler.emitTodo("AALOAD");

                            m.emitAaload(opStack);

                            break;

                        }
                        // BALOAD has no body of its own and falls through into CALOAD, so both
                        // emit baload.
                        case 51: { // BALOAD
                        }
                        case 52: { // CALOAD
                            LerosAssembler.emitTodo("BALOAD");
                            m.baload(opStack);

                            break;

                        }
                        case 54: { // ISTORE
                            // The stored slot is mapped through locals, in the same way as ILOAD.
                            int offset = ((VarInsn) insn[op].getInsn()).getIndex();
                            m.emitIstore(locals[offset], opStack);

                            break;
                        }
                        case 55: { // LSTORE
                            LerosAssembler.emitTodo("LSTORE");
                            LongStoreInsn lsi = (LongStoreInsn) insn[op].getInsn();
                            m.emitLoadWideLocals(locals[lsi.getIndex()], opStack);

                            break;
                        }
                        case 58: { // ASTORE
                            LerosAssembler.emitTodo("ASTORE");

                            RefStoreInsn vi2 = (RefStoreInsn) insn[op].getInsn();
                            m.astore(stackLocals[vi2.getIndex()], opStack);

                            break;

                        }
                        case 59: { // ISTORE_0
                            m.emitIstore(locals[0], opStack);
                            break;

                        }
                        case 60: { // ISTORE_1
                            m.emitIstore(locals[1], opStack);
                            break;

                        }
                        case 61: { // ISTORE_2
                            m.emitIstore(locals[2], opStack);
                            break;

                        }

                        case 62: { // ISTORE_3
                            m.emitIstore(locals[3], opStack);
                            break;
                        }

                        case 63: { // LSTORE_0
                            LerosAssembler.emitTodo("LSTORE_0");
                            m.emitLoadWideLocals(locals[0], opStack);

                            break;
                        }
                        case 64: { // LSTORE_1
                            LerosAssembler.emitTodo("LSTORE_1");
                            m.emitLoadWideLocals(locals[1], opStack);

                            break;
                        }
                        case 65: { // LSTORE_2
                            LerosAssembler.emitTodo("LSTORE_2");
                            m.emitLoadWideLocals(locals[2], opStack);
                            break;
                        }
                        case 66: { // LSTORE_3
                            LerosAssembler.emitTodo("LSTORE_3");
                            m.emitLoadWideLocals(locals[3], opStack);
                            break;
                        }
                        case 75: { // ASTORE_0
                            LerosAssembler.emitTodo("ASTORE_0");
                            m.astore(stackLocals[0], opStack);
                            break;
                        }
                        case 76: { // ASTORE_1
                            LerosAssembler.emitTodo("ASTORE_1");
                            m.astore(stackLocals[1], opStack);
                            break;

                        }

                        case 77: { // ASTORE_2
                            LerosAssembler.emitTodo("ASTORE_2");
                            m.astore(stackLocals[2], opStack);
                            break;

                        }
                        case 78: { // ASTORE_3
                            LerosAssembler.emitTodo("ASTORE_3");
                            m.astore(stackLocals[3], opStack);
                            break;

                        }
                        case 79: { // IASTORE
                            LerosAssembler.emitTodo("IASTORE");
                            m.emitIastore(opStack);
                            break;

                        }
                        case 80: { // LASTORE
                            LerosAssembler.emitTodo("LASTORE");
                            m.lastore(opStack);
                            break;

                        }

                        case 83: { // AASTORE
                            LerosAssembler.emitTodo("AASTORE");
                            m.emitAastore(opStack);
                            break;

                        }
                        // CASTORE falls through into BASTORE, so both emit bastore.
                        case 85: { // CASTORE
                            LerosAssembler.emitTodo("CASTORE");
                        }
                        case 84: { // BASTORE
                            LerosAssembler.emitTodo("BASTORE");
                            m.bastore(opStack);
                            break;

                        }

                        case 87: { // POP
                            LerosAssembler.emitTodo("POP");
                            m.inlinePop(opStack);
                            break;

                        }
                        case 88: { // POP2
                            LerosAssembler.emitTodo("POP2");
                            m.inlineIntZero(opStack);
                            break;

                        }
                        case 89: { // DUP
                            LerosAssembler.emitTodo("DUP");
                            m.dup(opStack);
                            break;

                        }
                        case 90: { // DUP_X1
                            LerosAssembler.emitTodo("DUPX1");
                            m.dupX1(opStack);
                            break;

                        }
                        case 91: { // DUP_X2
                            LerosAssembler.emitTodo("DUPX2");
                            m.dupX2(opStack);
                            break;

                        }
                        case 92: { // DUP2
                            LerosAssembler.emitTodo("DUP2");
                            m.dup2(opStack);
                            break;

                        }
                        case 96: { // IADD
                            m.iadd(opStack);
                            break;

                        }
                        case 97: { // LADD
                            LerosAssembler.emitTodo("LADD");
                            m.iladd(opStack);
                            break;

                        }
                        case 100: { // ISUB
                            m.isub(opStack);
                            break;

                        }
                        case 101: { // LSUB
                            LerosAssembler.emitTodo("LSUB");
                            m.lsub(opStack);
                            break;

                        }
                        case 104: { // IMUL
                            LerosAssembler.emitTodo("IMUL");
                            m.imul(opStack);
                            break;

                        }
                        case 105: { // LMUL
                            LerosAssembler.emitTodo("LMUL");
                            m.lmul(opStack);
                            break;

                        }
                        case 108: { // IDIV
                            LerosAssembler.emitTodo("IDIV");
                            m.idiv(opStack);
                            break;

                        }
                        case 109: { // LDIV
                            LerosAssembler.emitTodo("LDIV");
                            m.ldiv(opStack);

                            break;

                        }
                        case 112: { // IREM
                            LerosAssembler.emitTodo("IREM");
                            m.iremByConst(opStack, -1);
                            break;

                        }
                        case 113: { // LREM
                            LerosAssembler.emitTodo("LREM");
                            m.lrem(opStack);

                            break;

                        }
                        case 116: { // INEG
                            LerosAssembler.emitTodo("INEG");
                            m.ineg(opStack);
                            break;

                        }
                        case 117: { // LNEG
                            LerosAssembler.emitTodo("LNEG");
                            m.lneg();
                            break;

                        }
                        case 120: { // ISHL
                            LerosAssembler.emitTodo("ISHL");
                            m.inlineMultiply(opStack);
                            break;

                        }
                        case 121: { // LSHL
                            LerosAssembler.emitTodo("LSHL");
                            m.inlineLshl(opStack);

                            break;

                        }
                        case 122: { // ISHR
                            LerosAssembler.emitTodo("ISHR");
                            m.inlineDivide(opStack);
                            break;

                        }
                        case 123: { // LSHR
                            LerosAssembler.emitTodo("LSHR");
                            m.lshr(opStack);

                            break;

                        }
                        case 124: { // IUSHR
                            LerosAssembler.emitTodo("IUSHR");
                            m.inlineIushr(opStack);

                            break;

                        }
                        case 125: { // LUSHR
                            LerosAssembler.emitTodo("LUSHR");
                            m.inlineLushr(opStack);

                            break;

                        }
                        case 126: { // IAND
                            m.iand(opStack);
                            break;

                        }
                        case 127: { // LAND
                            LerosAssembler.emitTodo("LAND");
                            m.land(opStack);
                            break;

                        }
                        case 128: { // IOR
                            m.ior(opStack);
                            break;

                        }
                        case 129: { // LOR
                            LerosAssembler.emitTodo("LOR");
                            m.lor(opStack);
                            break;

                        }
                        case 130: { // IXOR
                            m.ixor(opStack);
                            break;

                        }
                        case 131: { // LXOR
                            LerosAssembler.emitTodo("LXOR");
                            m.lxor(opStack);
                            break;

                        }
                        case 132: { // IINC
                            IincInsn iinc = (IincInsn) insn[op].getInsn();
                            // IINC works on the mapped slot and its amount directly, without
                            // touching the simulated stack.
                            m.emitIinc(locals[iinc.index], iinc.amount);

                            break;
                        }
                        case 133: { // I2L
                            LerosAssembler.emitTodo("I2L");
                            m.i2l(opStack);
                            break;

                        }
                        case 136: { // L2I
                            LerosAssembler.emitTodo("L2I");
                            m.l2i(opStack);
                            break;

                        }
                        case 145: { // I2B
                            LerosAssembler.emitTodo("I2B");
                            m.i2b(opStack);
                            break;

                        }

                        case 146: { // I2C
                            LerosAssembler.emitTodo("I2C");
                            break;

                        }
                        case 147: { // I2S
                            LerosAssembler.emitTodo("I2S");
                            break;

                        }

                        case 148: { // LCMP
                            LerosAssembler.emitTodo("LCMP");
                            m.inlineLcmp(opStack);

                            break;

                        }
                        case 153: // IFEQ
                        case 154: // IFNE
                        case 155: // IFLT
                        case 156: // IFGE
                        case 157: // IFGT
                        case 158: // IFLE
                        case 159: // IF_ICMPEQ
                        case 160: // IF_ICMPNE
                        case 161: // IF_ICMPLT
                        case 162: // IF_ICMPGE
                        case 163: // IF_ICMPGT
                        case 164: // IF_ICMPLE
                        case 165: // IF_ACMPEQ
                        case 166: // IF_ACMPNE
                        case 167: // GOTO
                        case 198: // IFNULL
                        case 199: { // IFNONNULL
                            // All conditional branches and GOTO share the label lookup and the
                            // snapshot step after the inner switch.
                            BranchInsn gti = (BranchInsn) insn[op].getInsn();
                            int labelNum;
                            String label;
                            // The target's label name comes from the instruction target, which
                            // insertLineLabels gave a label; the name is kept for the snapshot
                            // key.
                            labelNum = SymbolCodeTable.intern(label = gti.getTarget().labelName(false));

                            switch (insn[op].getInsn().getOpcode()) {
                                case 165: // IF_ACMPEQ
                                    LerosAssembler.emitTodo("IF_ACMPEQ");
                                    m.emitIfAcmpEq(labelNum, opStack);

                                    break;
                                case 166: // IF_ACMPNE
                                    LerosAssembler.emitTodo("IF_ACMPNE");
                                    m.emitIfAcmpNe(labelNum, opStack);

                                    break;

                                case 159: // IF_ICMPEQ
                                    // LerosAssembler receives the stack size before the compare
                                    // pops its operands.
                                    LerosAssembler.emitIfIcmpEq(labelNum, opStack.computeSize());
                                    m.emitIcmpEq(labelNum, opStack);

                                    break;
                                case 160: // IF_ICMPNE
                                    LerosAssembler.emitIfIcmpNe(labelNum, opStack.computeSize());
                                    m.emitIcmpNe(labelNum, opStack);

                                    break;
                                case 161: // IF_ICMPLT
                                    LerosAssembler.emitIfIcmpLt(labelNum, opStack.computeSize());
                                    m.emitIcmpLt(labelNum, opStack);

                                    break;
                                case 162: // IF_ICMPGE
                                    LerosAssembler.emitIfIcmpGe(labelNum, opStack.computeSize());
                                    m.emitIcmpGe(labelNum, opStack);

                                    break;
                                case 163: // IF_ICMPGT
                                    LerosAssembler.emitIfIcmpGt(labelNum, opStack.computeSize());
                                    m.emitIcmpGt(labelNum, opStack);

                                    break;
                                case 164: // IF_ICMPLE
                                    LerosAssembler.emitIfIcmpLe(labelNum, opStack.computeSize());
                                    m.emitIcmpLe(labelNum, opStack);

                                    break;

                                case 153: // IFEQ
                                    LerosAssembler.emitIfEq(labelNum, opStack.computeSize());
                                    m.emitIfEq(labelNum, opStack);

                                    break;
                                case 154: // IFNE
                                    LerosAssembler.emitIfNe(labelNum, opStack.computeSize());
                                    m.emitIfNe(labelNum, opStack);

                                    break;
                                case 155: // IFLT
                                    LerosAssembler.emitIfLtZero(labelNum, opStack.computeSize());
                                    m.emitIfLt(labelNum, opStack);

                                    break;
                                case 156: // IFGE
                                    LerosAssembler.emitIfGe(labelNum, opStack.computeSize());
                                    m.emitIfGe(labelNum, opStack);

                                    break;
                                case 157: // IFGT
                                    LerosAssembler.emitIfGt(labelNum, opStack.computeSize());
                                    m.inlineIfGreaterThanZero(labelNum, opStack);
                                    break;
                                case 158: // IFLE
                                    LerosAssembler.emitIfLe(labelNum, opStack.computeSize());
                                    m.emitIfLe(labelNum, opStack);

                                    break;

                                case 198: // IFNULL
                                    LerosAssembler.emitTodo("IFNULL");
                                    m.inlineIfNull(labelNum, opStack);
                                    break;
                                case 199: // IFNONNULL
                                    LerosAssembler.emitTodo("IFNONNULL");
                                    m.inlineIfNonNull(labelNum, opStack);
                                    break;
                                case 167: // GOTO

                                    LerosAssembler.emitGoto(labelNum);
                                    m.emitOpcode(labelNum);

                                    break;
                            }

                            // The clone is taken after emission, so it holds the stack as it is at
                            // the target once the branch operands are consumed; case 0 restores it
                            // when the label is emitted.
                            opStackPosition.put(label, opStack.clone());

                            break;
                        }
                        case 170: { // TABLESWITCH

                            LerosAssembler.emitTodo("TABLESWITCH");
                            TableSwitch ts = (TableSwitch) insn[op].getInsn();
                            // Adds the switch's size change recorded by insertLineLabels so later
                            // offsets match the bytecode tables; without that attribute the cast
                            // fails and the catch reports it.
                            nOps += ((Integer) insn[op].getAttribute("deltaSize")).intValue();

                            int jt[] = ts.getOffsets();

                            // Each target becomes a symbol id for the jump table, in target order.
                            int jts[] = computeStackSizes(ts.getTargets());
                            int defaultLabel = SymbolCodeTable.intern(ts.getDefaultTarget().labelName(false));
                            ts.getDefaultTarget().labelName(false);

                            // The last and first entries of getOffsets are passed together with
                            // the default label id.
                            m.emitTableSwitch(jts, jt[jt.length - 1], jt[0], defaultLabel, opStack);

                            // Every target and the default get a stack clone, so each case label
                            // restores the stack the switch left.
                            for (int i = 0; i < jts.length; i++) {
                                opStackPosition.put(SymbolCodeTable.getString(jts[i]), opStack.clone());
                            }
                            opStackPosition.put(SymbolCodeTable.getString(defaultLabel), opStack.clone());

                            break;
                        }
                        case 171: { // LOOKUPSWITCH
                            LerosAssembler.emitTodo("LOOKUPSWITCH");
                            LookupSwitchInsn ls = (LookupSwitchInsn) insn[op].getInsn();
                            // Takes the same offset adjustment as TABLESWITCH.
                            nOps += ((Integer) insn[op].getAttribute("deltaSize")).intValue();

                            int lst[] = ls.getKeys();
                            int lsl[] = computeStackSizes(ls.getTargets());
                            int defaultLabel = SymbolCodeTable.intern(ls.getDefaultTarget().labelName(false));
                            // The keys and target ids are passed in matching order together with
                            // the default label.
                            m.emitLookupSwitch(lsl, lst, defaultLabel, opStack);

                            for (int i = 0; i < lsl.length; i++) {
                                opStackPosition.put(SymbolCodeTable.getString(lsl[i]), opStack.clone());
                            }
                            opStackPosition.put(SymbolCodeTable.getString(defaultLabel), opStack.clone());

                            break;

                        }
                        case 172: { // IRETURN
                            // LerosAssembler gets the stack size before the return; the emitter
                            // also gets the device configuration.
                            LerosAssembler.emitIreturn(opStack.computeSize());
                            m.emitReturnInt(opStack, MethodWhitelist.deviceConfig);

                            break;

                        }
                        case 173: { // LRETURN
                            LerosAssembler.emitTodo("LRETURN");
                            m.emitReturnLong(opStack);

                            break;
                        }

                        case 176: { // ARETURN
                            LerosAssembler.emitTodo("ARETURN");
                            m.emitThrow();
                            break;
                        }
                        case 177: { // RETURN
                            LerosAssembler.emitReturn();

                            // Static initialisers (<clinit>) skip the emitNullCheck call that
                            // every other method's RETURN gets.
                            if (!cui2.getName().equals("<clinit>")) {
                                m.emitNullCheck(opStack, MethodWhitelist.deviceConfig);
                            }

                            break;

                        }
                        case 178: { // GETSTATIC
                            FieldInsn fi = (FieldInsn) insn[op].getInsn();
                            // The reference flag and the type name index both come from the
                            // field's descriptor, and the owner and field names from the pool.
                            m.emitGetFieldSimple(isReferenceDescriptor(fi.getType(cPool)),
                                    p.nameIndex(fi.getType(cPool)), fi.getClassName(cPool), fi.getFieldName(cPool), opStack);

                            break;

                        }
                        case 179: { // PUTSTATIC
                            FieldInsn fi = (FieldInsn) insn[op].getInsn();
                            m.emitPutFieldSimple(isReferenceDescriptor(fi.getType(cPool)),
                                    p.nameIndex(fi.getType(cPool)), fi.getClassName(cPool), fi.getFieldName(cPool), opStack);

                            break;

                        }
                        case 180: { // GETFIELD

                            LerosAssembler.emitTodo("GETFIELD");

                            FieldInsn fi = (FieldInsn) insn[op].getInsn();
                            // Instance field access differs from the static forms by passing false
                            // as the last argument.
                            m.emitGetField(isReferenceDescriptor(fi.getType(cPool)),
                                    p.nameIndex(fi.getType(cPool)), fi.getClassName(cPool), fi.getFieldName(cPool),
                                    opStack, false);

                            break;

                        }
                        case 181: { // PUTFIELD
                            LerosAssembler.emitTodo("PUTFIELD");

                            FieldInsn fi = (FieldInsn) insn[op].getInsn();
                            m.emitPutField(isReferenceDescriptor(fi.getType(cPool)),
                                    p.nameIndex(fi.getType(cPool)), fi.getClassName(cPool), fi.getFieldName(cPool),
                                    opStack, false);

                            break;

                        }

                        case 183: { // INVOKESPECIAL
                            LerosAssembler.emitTodo("INVOKESPECIAL");
                            // goes on as INVOKEVIRTUAL, which calls the named method directly
                        }
                        case 182: { // INVOKEVIRTUAL
                            // INVOKESPECIAL and INVOKEVIRTUAL share this body; isSpecial forces
                            // the explicit call path.
                            boolean isSpecial = insn[op].getInsn().getOpcode() == 183;
                            // The stack size is captured before any call code, and the dynamic
                            // path uses it to compute the depth left after the arguments.
                            int startStackPosition = opStack.computeSize();
                            InvokeInstruction ii;
                            String className = (ii = (InvokeInstruction) insn[op].getInsn()).getOwner(cPool);

                            String mName, sig;
                            mName = ii.getName(cPool);
                            sig = ii.getDescriptor(cPool);

                            // The method is resolved through superclasses and interfaces, and
                            // className becomes the declaring class or interface.
                            MemberRef mr = findMethodInHierarchy(className, mName, sig);

                            ClassInfo2 m2 = mr.type;
                            className = mr.name;

                            // The packed frame layout for the resolved method is passed to the
                            // emitter with the call.
                            int callFrame = computeMethodSlots(p, m2);

                            int nargs = countArgumentSlots(p, m2.getDescriptor(), m2.isStatic());
                            String methodID = methodClass + "." + cui2.getName() + cui2.getDescriptor();
                            // callKey has the form class.name.descriptor with the declaring class;
                            // it indexes the HierarchyIndex and is registered as a reached method.
                            String callKey = className + "." + mName + "." + sig;

                            // Every resolved call target is recorded in the registry, whichever
                            // path emits the call.
                            MethodWhitelist.getRegistry().addClass(className);
                            MethodWhitelist.getRegistry().addMethod(callKey);

                            // A direct call is emitted for INVOKESPECIAL or when the hierarchy has
                            // no node for the key; otherwise the call goes through a method group.
                            if (isSpecial || !h.hasMethodNode(callKey)) {// explicit call
                                boolean staticCall = m2.isStatic();
                                // The first free int and reference slots after the caller's
                                // current locals are passed in the ClassEntry.
                                int firstFreeSlot = nextFreeSlot(locals);
                                int firstFreeRefSlot = nextFreeSlot(stackLocals);

                                boolean ret = isFollowedByReturn(insn, op,
                                        opStack.computeSize() - countArgumentSlots(p, m2.getDescriptor(), m2.isStatic()));

                                ClassEntry call = new ClassEntry(className, mName, sig, sig, staticCall, firstFreeSlot,
                                        firstFreeRefSlot);

                                boolean optimizable;
                                // The permission result is passed to the emitter as its
                                // optimizable flag.
                                optimizable = MethodWhitelist.isMethodPermitted(className, mName, sig, true);

                                m.emitCall(call, opStack, callFrame, optimizable, false);
                            } else { // dynamic call

                                // The group supplies the owner class, the resolved name and the
                                // flags for the virtual call.
                                MethodGroup mg = h.getGroup(callKey);

                                String groupClass = mg.getClassName();

                                boolean staticCall = m2.isStatic();
                                int firstFreeSlot = nextFreeSlot(locals);
                                int firstFreeRefSlot = nextFreeSlot(stackLocals);

                                boolean ret = isFollowedByReturn(insn, op, startStackPosition - nargs);

                                // The group's class, not the declaring class, is named as owner in
                                // the entry.
                                ClassEntry call = new ClassEntry(groupClass, mName, sig, sig, staticCall, firstFreeSlot,
                                        firstFreeRefSlot);

                                m.emitVirtualCall(call, opStack, callFrame, mg.getResolvedName(),
                                        ii.getDescriptor(cPool), mg.isSingle(), mg.isOnlyExported(), true,
                                        mg.isExported(), mg.isInternal());
                            }
                            LerosAssembler.emitTodo("INVOKEVIRTUAL/INVOKESPECIAL " + className + " " + mName + " " + sig);
                            break;

                        }
                        case 184: { // INVOKESTATIC
                            InvokeInstruction ii = (InvokeInstruction) insn[op].getInsn();
                            String className = ii.getOwner(cPool);

                            String mName, sig;
                            mName = ii.getName(cPool);
                            sig = ii.getDescriptor(cPool);
                            LerosAssembler.emitInvokeStatic(mName, opStack.computeSize(), sig);

                            if (className.equals("java.lang.Thread")) {

                                if (mName.equals("yield")) {

                                }
                            }
                            // Debug.beginDebug emits no call; it turns emission off and records
                            // the stack size for the check at endDebug.
                            if (className.equals("com.muvium.debug.Debug") && mName.equals("beginDebug")) {
                                emmitingCode = false;
                                debugLoopEnd = opStack.computeSize();

                            } else {

                                // Static targets are resolved through the same hierarchy walk, so
                                // inherited static methods are found too.
                                MemberRef mr2 = findMethodInHierarchy(className, mName, sig);
                                ClassInfo2 m2 = mr2.type;

                                className = mr2.name;

                                int callFrame = computeMethodSlots(p, m2);

                                {
                                    boolean staticCall = m2.isStatic();
                                    int firstFreeSlot = nextFreeSlot(locals);
                                    int firstFreeRefSlot = nextFreeSlot(stackLocals);

                                    boolean ret = isFollowedByReturn(insn, op,
                                            opStack.computeSize() - countArgumentSlots(p, m2.getDescriptor(), m2.isStatic()));

                                    ClassEntry call = new ClassEntry(className, mName, sig, sig, staticCall, firstFreeSlot,
                                            firstFreeRefSlot);

                                    boolean optimizable;
                                    optimizable = MethodWhitelist.isMethodPermitted(className, mName, sig, true);

                                    // Static calls use emitStaticCall with the whitelist result,
                                    // just as the direct virtual path does.
                                    m.emitStaticCall(call, opStack, callFrame, optimizable, false);
                                }

                            }

                            break;
                        }
                        case 185: { // INVOKEINTERFACE
                            LerosAssembler.emitTodo("INVOKEINTERFACE");
                            InvokeInstruction ii = (InvokeInstruction) insn[op].getInsn();
                            String className = ii.getOwner(cPool);

                            String mName, sig;
                            mName = ii.getName(cPool);
                            sig = ii.getDescriptor(cPool);

                            // Interface calls resolve the same way; className then names the
                            // declaring class or interface.
                            MemberRef mr = findMethodInHierarchy(className, mName, sig);
                            ClassInfo2 m2 = mr.type;

                            className = mr.name;

                            String callKey = className + "." + mName + "." + sig;
                            String thisDescriptor = methodClass + "." + methodName + cui2.getDescriptor();

                            int callFrame = computeMethodSlots(p, m2);

                            // Interface calls always go through a method group, and no direct path
                            // is tried.
                            MethodGroup mg = h.getGroup(callKey);

                            MethodWhitelist.getRegistry().addClass(className);
                            MethodWhitelist.getRegistry().addMethod(callKey);

                            boolean staticCall = m2.isStatic();
                            int firstFreeSlot = nextFreeSlot(locals);
                            int firstFreeRefSlot = nextFreeSlot(stackLocals);
                            boolean ret = isFollowedByReturn(insn, op,
                                    opStack.computeSize() - countArgumentSlots(p, m2.getDescriptor(), m2.isStatic()));
                            ClassEntry call = new ClassEntry(className, mName, sig, sig, staticCall, firstFreeSlot,
                                    firstFreeRefSlot);
                            // The descriptor from the instruction is passed with the group's
                            // resolved name and flags.
                            m.emitVirtualCall(call, opStack, callFrame, mg.getResolvedName(), sig, mg.isSingle(),
                                    mg.isOnlyExported(), true, mg.isExported(), mg.isInternal());

                            break;
                        }

                        case 187: { // NEW
                            LerosAssembler.emitTodo("NEW");
                            NewInsn i3 = (NewInsn) insn[op].getInsn();
                            // The class name is interned and its id passed to the emitter.
                            m.emitNew(SymbolCodeTable.intern(i3.getType(cPool).getName()), opStack);

                            break;

                        }
                        case 188: { // NEWARRAY
                            LerosAssembler.emitTodo("NEWARRAY");
                            NewArrayInsn ai = (NewArrayInsn) insn[op].getInsn();
                            // NEWARRAY passes its primitive type code as read from the
                            // instruction.
                            m.emitNewArray(ai.getTypeCode(), opStack);

                            break;

                        }
                        case 189: { // ANEWARRAY
                            LerosAssembler.emitTodo("ANEWARRAY");
                            m.emitAnewarray(opStack);

                            break;

                        }
                        case 190: { // ARRAYLENGTH
                            LerosAssembler.emitTodo("ARRAYLENGTH");
                            m.arrayLength(opStack);

                            break;

                        }
                        case 191: { // ATHROW
                            LerosAssembler.emitTodo("ATHROW");
                            m.inlineNullCheck(opStack);

                            break;

                        }

                        case 192: { // CHECKCAST
                            LerosAssembler.emitTodo("CHECKCAST");

                            break;
                        }

                        case 193: { // INSTANCEOF
                            LerosAssembler.emitTodo("INSTANCEOF");
                            InstanceOfInsn ii = (InstanceOfInsn) insn[op].getInsn();
                            // The tested type's name is interned and its id passed to the emitter.
                            m.inlineInstanceOf(SymbolCodeTable.intern(ii.getType(cPool).getName()), opStack);

                            break;
                        }

                        case 194: { // MONITORENTER
                            LerosAssembler.emitTodo("MONITORENTER");
                            m.emitThrowAny(opStack);

                            break;
                        }
                        case 195: { // MONITOREXIT
                            LerosAssembler.emitTodo("MONITOREXIT");
                            m.emitReturn(opStack);

                            break;
                        }

                        case 197: { // MULTIANEWARRAY

                            LerosAssembler.emitTodo("ANEWARRAY");

                            String fullName = null;
                            MultiANewArrayInsn mai;
                            // The array type is resolved from the pool and passed as a string
                            // together with the dimension count.
                            ArrayTypeInfo at = (mai = (MultiANewArrayInsn) insn[op].getInsn()).getArrayType(cPool);
                            fullName = at.toString();
                            m.emitMultiANewArray(opStack, mai.dimensions, fullName);

                            break;

                        }
                        default: {

                            String insnString = new String(insn[op].getInsn().toString());
                            String cn2 = new String(insnString);
                            Assert.checkPrecondition(false, "Instruction not implemented: " + cn2);
                            LerosAssembler.emitTodo(insnString);
                        }
                    }
                }
            } catch (Exception e) {
                // A failure in any single instruction is reported through Assert.checkPrecondition
                // with the exception text, and the loop moves on if that returns.
                Assert.checkPrecondition(false, "Method Bytecodes error : " + e.toString());
            }
        }

    }

    /** Counts the parameters of a method descriptor. */
    public static int countParameters(String signature) {
        // Counts each parameter once, whatever its size; "(I[JLjava/lang/String;)V" gives 3.
        int argCount = 0;
        for (int i = 0; i < signature.length(); i++) {
            switch (signature.charAt(i)) {
                case '(':
                    // "()" returns 0 at once; otherwise '(' adds nothing.
                    if (signature.charAt(i + 1) == ')')
                        return 0;
                    break;
                case ')':
                    return argCount;
                case 'L': {
                    // An object parameter counts once and the scan jumps to its ';'.
                    argCount++; // catch all referenced args
                    while (signature.charAt(i) != ';')
                        i++;
                    break;
                }
                case '[': {
                    // An array counts once; an 'L' element is skipped to ';' and a second '['
                    // moves one more character.
                    argCount++; // catch all referenced args
                    i++;
                    switch (signature.charAt(i)) {
                        case 'L': {
                            while (signature.charAt(i) != ';')
                                i++;
                            break;
                        }
                        case '[': {
                            i++;
                            break;
                        }
                    }
                    break;
                }
                default: {

                    // Every other character counts as one primitive parameter.
                    argCount++;
                    break;
                }
            }
        }
        // Reached only when the descriptor has no ')'.
        return argCount;
    }

    public static int returnType(String signature) {
        // Delegates to getReturnTypeCode and returns its result unchanged.
        return getReturnTypeCode(signature);
    }

    /** Returns the type code for the return type of a method descriptor. */
    public static int getReturnTypeCode(String signature) {
        // 15 is returned for any character not listed below.
        int returnTypeCode = 15;
        // The return type is the character after the first ')'; without one the index is -1 and
        // the first character is read instead, which gives 15 for a descriptor starting with '('.
        int returnTypePos = signature.indexOf(")");
        char rc = signature.charAt(returnTypePos + 1);
        switch (rc) {
            case 'B':
                returnTypeCode = 8;
                break;
            case 'C':
                returnTypeCode = 5;
                break;
            case 'D':
                returnTypeCode = 7;
                break;
            case 'F':
                returnTypeCode = 6;
                break;
            case 'I':
                returnTypeCode = 10;
                break;
            case 'J':
                returnTypeCode = 11;
                break;
            case 'L':
                returnTypeCode = 14;
                break;
            case 'S':
                returnTypeCode = 9;
                break;
            case 'V':
                returnTypeCode = 12;
                break;
            case 'Z':
                returnTypeCode = 4;
                break;
            case '[':
                returnTypeCode = 13;
                break;
        }

        return returnTypeCode;
    }

    public static int[] argumentTypes(String signature) {
        // Delegates to getParameterTypeCodes and returns its result unchanged.
        return getParameterTypeCodes(signature);
    }

    /** Returns the type code of each parameter of a method descriptor. */
    public static int[] getParameterTypeCodes(String signature) {
        // The array is sized by countParameters, so both methods must walk descriptors the same
        // way; "(I[JLjava/lang/String;)V" yields {10, 13, 14}.
        int params[] = new int[countParameters(signature)];
        int pos = 0;
        for (int i = 0; i < signature.length(); i++) {
            switch (signature.charAt(i)) {
                case '(':
                    if (signature.charAt(i + 1) == ')')
                        return params;
                    break;
                case ')':
                    return params;
                case 'B':
                    params[pos++] = 8;
                    break;
                case 'C':
                    params[pos++] = 5;
                    break;
                case 'D':
                    params[pos++] = 7;
                    break;
                case 'F':
                    params[pos++] = 6;
                    break;
                case 'I':
                    params[pos++] = 10;
                    break;
                case 'J':
                    params[pos++] = 11;
                    break;
                case 'L': {
                    while (signature.charAt(i) != ';')
                        i++;
                    // The class name is skipped to its ';' before the code 14 is stored.
                    params[pos++] = 14;
                    break;
                }
                case 'S':
                    params[pos++] = 9;
                    break;
                case 'Z':
                    params[pos++] = 4;
                    break;
                case '[': {
                    i++;
                    // Arrays store 13 regardless of element type, and the element descriptor is
                    // skipped as in countParameters.
                    params[pos++] = 13;
                    switch (signature.charAt(i)) {
                        case 'L': {
                            while (signature.charAt(i) != ';')
                                i++;
                            break;
                        }
                        case '[': {
                            i++;
                            break;
                        }
                    }
                    break;
                }
                default: {
                    // An unknown character is reported through the precondition check and leaves
                    // its position unfilled.
                    Assert.checkPrecondition(false, "Error with getSignatureParamterTypes parser");
                    break;
                }
            }
        }
        return params;

    }

    /** True when {@code method} is named {@code getConfigXML}. */
    public static boolean isConfigXmlMethod(ClassInfo2 method) {
        // Only the name is compared, so any descriptor matches.
        String name;
        if ((name = method.getName()).equals("getConfigXML")) {
            return true;
        }
        return false;
    }

    public static ClassInfo2 findMethod(ClassInfo c, String name, String descriptor) {
        // Delegates to findDeclaredMethod, which searches only this class's own methods.
        return findDeclaredMethod(c, name, descriptor);
    }

    /** Returns the declared method on {@code c} matching {@code name}+{@code descriptor}, or {@code null} — no hierarchy walk (see {@link #findMethodInHierarchy(String, String, String)} for that). */
    public static ClassInfo2 findDeclaredMethod(ClassInfo c, String name, String descriptor) {
        // Only methods declared on c are searched, in the order getMethods returns them.
        ClassInfo2[] methods = c.getMethods();
        for (int i = 0; i < methods.length; i++) {
            // Both name and descriptor must match exactly; the first match is returned, and null
            // means c declares no such method.
            if (methods[i].getName().equals(name) && methods[i].getDescriptor().equals(descriptor)) {
                return methods[i];
            }
        }
        return null;
    }

}
