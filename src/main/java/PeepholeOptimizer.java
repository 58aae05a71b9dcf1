public final class PeepholeOptimizer {
    BlockEmitter emitter;
    int skipCount;
    private DeviceConfig environment;
    MemberInsn currentRef;
    ConstantPool constantPool;

    public PeepholeOptimizer(BlockEmitter emitter, ConstantPool constantPool, DeviceConfig environment) {
        this.emitter = emitter;
        this.constantPool = constantPool;
        this.environment = environment;
    }

    /**
     * True only for 2, 4, 8 ... up to 2^16; 1, zero, negatives and odd values give false. The
     * early exit stops once the doubled candidate passes x, so 12 fails at 16 after three steps.
     */
    private static boolean isPowerOfTwo(int x) {
        int i = 2;
        for (int p = 0; p < 16; ++p) {
            if (i == x) {
               return Boolean.TRUE.booleanValue();
            }
            if (i > x) {

               return Boolean.FALSE.booleanValue();
            }
            i <<= 1;
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Rewrites "int constant; imul/irem" as a shift or mask when the constant is a power of two.
     * skipCount tells the caller how many instructions were consumed.
     */
    boolean reduceMultiplyByPowerOfTwo(Instruction2[] insns, int bp, OperandStack ls) {
        if (bp + 1 < insns.length) {
            if (isIntConstant(insns[bp].getInsn())) {
                switch (insns[bp + 1].getInsn().getOpcode()) {
                    // 104 is imul and 112 is irem in the JVM opcode table; other arithmetic falls
                    // through to false.
                    case 104:
                    case 112: {
                        int val = getConstantValue(insns[bp].getInsn());
                        // A constant of 1 is rejected because isPowerOfTwo starts at 2.
                        if (!isPowerOfTwo(val)) {

                           return Boolean.FALSE.booleanValue();
                        }
                        this.emitter.emitShiftByConst(val, insns[bp + 1].getInsn().getOpcode(), ls);
                        this.skipCount = 2;

                       return Boolean.TRUE.booleanValue();
                    }
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Handles a constant shift distance before lshl, ishr, lshr or lushr. Only distances 1, 8, 16
     * and 24 have a reduced form in the emitter.
     */
    boolean reduceShift(Instruction2[] insns, int bp, OperandStack ls) {
        if (bp + 1 < insns.length) {
            if (isIntConstant(insns[bp].getInsn())) {
                switch (insns[bp + 1].getInsn().getOpcode()) {
                    case 121:
                    case 122:
                    case 123:
                    case 125: {
                        int val = getConstantValue(insns[bp].getInsn());
                        if (val != 1 && val != 8 && val != 16 && val != 24) {

                           return Boolean.FALSE.booleanValue();
                        }
                        this.emitter.emitShiftReduced(val, insns[bp + 1].getInsn().getOpcode(), ls);
                        this.skipCount = 2;

                       return Boolean.TRUE.booleanValue();
                    }
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Matches iload, int constant, then an if_icmp branch, and emits one compare-and-branch using
     * the resolved local slot and the constant. Needs three instructions from bp.
     */
    boolean foldCompareBranch(Instruction2[] insns, int bp, OperandStack ls, int[] code) {
        if (bp + 2 < insns.length) {
            final Insn i1 = insns[bp].getInsn();
            if (isIntLoad(i1)) {
                if (isIntConstant(insns[bp + 1].getInsn())) {
                    switch (insns[bp + 2].getInsn().getOpcode()) {
                        case 160:
                        case 161:
                        case 164:
                        case 159: {
                            // The branch is cast to MemberInsn so getReferenceName can format its
                            // target into the symbol name; currentRef must be set before that
                            // call.
                            MemberInsn ci = (MemberInsn)insns[bp + 2].getInsn();
                            this.currentRef = ci;
                            this.emitter.emitCompareBranch(this.resolveLocalValue(i1, code), this.getConstantValue(insns[bp + 1].getInsn()), ci.getOpcode(), SymbolCodeTable.intern(this.getReferenceName()), ls);
                            this.skipCount = 3;

                           return Boolean.TRUE.booleanValue();
                        }
                    }
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Returns null when no branch has been matched yet, so callers that intern it must first set
     * currentRef.
     */
    public final String getReferenceName() {
        String name;
        if (this.currentRef == null) {
            name = null;
        } else {
            name = this.currentRef.getMember().format(Boolean.FALSE.booleanValue());
        }

        return name;
    }

    /**
     * Folds "int constant; istore" into a single store of the literal to the mapped slot.
     */
    boolean foldLocalStore(Instruction2[] insns, int bp, OperandStack ls, int[] code) {
        if (bp + 1 < insns.length) {
            final Insn i1 = insns[bp].getInsn();
            if (this.isIntConstant(i1)) {
                final Insn i2 = insns[bp + 1].getInsn();
                if (this.isIntStore(i2)) {
                    this.emitter.emitLocalStore(getConstantValue(i1), this.resolveLocalValue(i2, code));
                    this.skipCount = 2;

                   return Boolean.TRUE.booleanValue();
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * A long load straight back into the same slot is collapsed; different slots are left for the
     * normal path.
     */
    boolean foldEqualLocals(Instruction2[] insns, int bp, OperandStack ls, int[] code) {
        if (bp + 1 < insns.length) {
            final Insn i1 = insns[bp].getInsn();
            if (this.isLongLoad(i1)) {
                final Insn i2 = insns[bp + 1].getInsn();
                if (this.isLongStore(i2)) {
                    int srcIndex2;
                    // Both indices go through the code mapping, so equality is checked on mapped
                    // slots, not raw JVM indices.
                    if ((srcIndex2 = this.resolveLocalValue(i1, code)) == this.resolveLocalValue(i2, code)) {
                        this.emitter.peepLstoreN(srcIndex2, ls);
                        this.skipCount = 2;

                       return Boolean.TRUE.booleanValue();
                    }
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    // iload, mask, iand, ifeq, iconst_1, goto, ..., iconst_0, ..., istore
    boolean foldMaskedBranch(Instruction2[] insns, int bp, OperandStack ls, int[] code) {
        int mask;
        // All ten positions are checked before any value is read, so a short tail returns false
        // rather than indexing past the end.
        if (bp + 9 < insns.length && insns[bp + 4].getInsn().getOpcode() == 4 && insns[bp + 7].getInsn().getOpcode() == 3 && insns[bp + 2].getInsn().getOpcode() == 126 && insns[bp + 3].getInsn().getOpcode() == 153 && this.isIntConstant(insns[bp + 1].getInsn()) && insns[bp + 5].getInsn().getOpcode() == 167 && this.isIntLoad(insns[bp].getInsn()) && this.isIntStore(insns[bp + 9].getInsn())) {
            // Masks of 1 or a single bit below 256 qualify, for example 1, 2, 64 or 128; 256 and
            // multi-bit masks such as 3 do not.
            if ((mask = getConstantValue(insns[bp + 1].getInsn())) == 1 || isPowerOfTwo(mask) && mask < 256) {
                final int src1 = this.resolveLocalValue(insns[bp].getInsn(), code);
                final int dest = this.resolveLocalValue(insns[bp + 9].getInsn(), code);
                this.emitter.peepBooleanBitMask(mask, src1, dest);
                // Ten instructions are consumed, including the two between the goto and iconst_0
                // that are not inspected here.
                this.skipCount = 10;

               return Boolean.TRUE.booleanValue();
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * First form: lload, ldc2_w, land/lor/lxor, lstore back to the same slot, emitted as an
     * in-place logical op on that slot.
     */
    boolean foldLongCompare(Instruction2[] insns, int bp, OperandStack ls, int[] code) {
        if (bp + 3 < insns.length) {
            Insn i1;
            if (this.isLongLoad(i1 = insns[bp].getInsn())) {
                switch (insns[bp + 1].getInsn().getOpcode()) {
                    // 20 is ldc2_w; the long constant is narrowed by getConstantValue, so only its
                    // low 32 bits reach the emitter.
                    case 20: {
                        if (!this.isLongBitwiseOp(insns[bp + 2].getInsn())) break;
                        if (!this.isLongStore(insns[bp + 3].getInsn())) {
                            break;
                        }
                        int idx1 = this.resolveLocalValue(i1, code);
                        int idx2 = this.resolveLocalValue(insns[bp + 3].getInsn(), code);
                        if (idx1 != idx2) {
                            break;
                        }
                        int arg2 = this.getConstantValue(insns[bp + 1].getInsn());
                        switch (insns[bp + 2].getInsn().getOpcode()) {
                            case 127: {
                                this.emitter.peepLogicalConstant(arg2, (short) 127, idx1, ls);
                                this.skipCount = 4;

                               return Boolean.TRUE.booleanValue();
                            }
                            case 129: {
                                this.emitter.peepLogicalConstant(arg2, (short) 129, idx1, ls);
                                this.skipCount = 4;

                               return Boolean.TRUE.booleanValue();
                            }
                            case 131: {
                                this.emitter.peepLogicalConstant(arg2, (short) 131, idx1, ls);
                                this.skipCount = 4;

                               return Boolean.TRUE.booleanValue();
                            }
                        }
                    }
                }
            }
        }
        // Second form: ldc2_w followed directly by the bitwise op, with the other operand already
        // on the stack; -1 marks that no local slot is involved.
        if (bp + 1 < insns.length && insns[bp].getInsn().getOpcode() == 20) {
            switch (insns[bp + 1].getInsn().getOpcode()) {
                case 127: {
                    this.emitter.peepLogicalConstant(this.getConstantValue(insns[bp].getInsn()), (short) 127, -1, ls);
                    this.skipCount = 2;

                   return Boolean.TRUE.booleanValue();
                }
                case 129: {
                    this.emitter.peepLogicalConstant(this.getConstantValue(insns[bp].getInsn()), (short) 129, -1, ls);
                    this.skipCount = 2;

                   return Boolean.TRUE.booleanValue();
                }
                case 131: {
                    this.emitter.peepLogicalConstant(this.getConstantValue(insns[bp].getInsn()), (short) 131, -1, ls);
                    this.skipCount = 2;

                   return Boolean.TRUE.booleanValue();
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * First form: lload, constant, lcmp, then ifeq/ifne/ifge. Only ifge against zero qualifies,
     * because any other constant is rejected for that op.
     */
    boolean foldLongBranch(Instruction2[] insns, int bp, OperandStack ls, int[] code) {
        if (bp + 3 < insns.length) {
            Insn i1;
            if (this.isLongLoad(i1 = insns[bp].getInsn()) && this.isIntConstant(insns[bp + 1].getInsn()) && insns[bp + 2].getInsn().getOpcode() == 148) {
                short ifOp;
                switch (ifOp = insns[bp + 3].getInsn().getOpcode()) {
                    case 156:
                    case 154:
                    case 153: {
                        int value1 = this.resolveLocalValue(i1, code);
                        int value2 = this.getConstantValue(insns[bp + 1].getInsn());
                        if (ifOp == 156 && value2 != 0) {

                           return Boolean.FALSE.booleanValue();
                        }
                        MemberInsn ci = (MemberInsn)insns[bp + 3].getInsn();
                        this.currentRef = ci;
                        int targetName = SymbolCodeTable.intern(this.getReferenceName());
                        this.emitter.peepCompareConstant(value2, ifOp, targetName, value1, ls);
                        this.skipCount = 4;

                       return Boolean.TRUE.booleanValue();
                    }
                }
            }
        }
        // Second form: the long operand is already on the stack, so the slot argument is -1 and
        // three instructions are consumed.
        if (bp + 2 < insns.length && this.isIntConstant(insns[bp].getInsn()) && insns[bp + 1].getInsn().getOpcode() == 148) {
            short ifOp;
            switch (ifOp = insns[bp + 2].getInsn().getOpcode()) {
                case 156:
                case 154:
                case 153: {
                    int value2 = this.getConstantValue(insns[bp].getInsn());
                    if (ifOp == 156 && value2 != 0) {

                       return Boolean.FALSE.booleanValue();
                    }
                    MemberInsn ci = (MemberInsn)insns[bp + 2].getInsn();
                    this.currentRef = ci;
                    int targetName = SymbolCodeTable.intern(this.getReferenceName());
                    this.emitter.peepCompareConstant(value2, ifOp, targetName, -1, ls);
                    this.skipCount = 3;

                   return Boolean.TRUE.booleanValue();
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Looks back from bp for "int constant; newarray", so bp must point just past them. The size
     * constant bounds vals, and each recorded index must lie inside it.
     */
    boolean foldArrayInit(Instruction2[] insns, int bp, OperandStack ls) {
        int insnsLength = insns.length;
        if (bp > 2 && this.isIntConstant(insns[bp - 2].getInsn()) && insns[bp - 1].getInsn().getOpcode() == 188) {
            byte arrayType = ((NewArrayInsn)insns[bp - 1].getInsn()).elementType;
            int size = this.getConstantValue(insns[bp - 2].getInsn());
            int[] vals = new int[size];
            int set = 0;
            int i = bp;
            // consumes dup, index, value, array-store groups after the newarray
            while (true) {
                // Each group needs four instructions plus room to read past it; running out before
                // a non-matching instruction abandons the whole fold.
                if (i + 4 >= insnsLength) {

                   return Boolean.FALSE.booleanValue();
                }
                if (insns[i].getInsn().getOpcode() == 89 && this.isIntConstant(insns[i + 1].getInsn()) && this.isIntConstant(insns[i + 2].getInsn())) {
                    int storeOp = insns[i + 3].getInsn().getOpcode();
                    switch (storeOp) {
                        // Only iastore, lastore and castore groups are gathered; any other
                        // instruction ends the scan.
                        case 79:
                        case 80:
                        case 84: {
                            int elem = this.getConstantValue(insns[i + 1].getInsn());
                            int value = this.getConstantValue(insns[i + 2].getInsn());
                            vals[elem] = value;
                            ++set;
                            i += 4;
                            continue;
                        }
                    }
                }
                break;
            }
            // Fewer than three stores are left to the normal path. For example, dup/0/7/iastore
            // repeated for indices 0..2 gives set = 3 and skipCount = 12.
            if (set > 2) {
                this.emitter.peepArrayInitialiser(arrayType, vals, ls);
                this.skipCount = i - bp;

               return Boolean.TRUE.booleanValue();
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Folds iadd followed by istore into one add-into-local using the mapped destination slot.
     */
    boolean foldIntAdd(Instruction2[] insns, int bp, OperandStack ls, int[] code) {
        if (bp + 1 < insns.length) {
            Insn i1;
            if ((i1 = insns[bp].getInsn()).getOpcode() == 96) {
                final Insn i2 = insns[bp + 1].getInsn();
                if (this.isIntStore(i2)) {
                    this.emitter.emitIntOpConst(insns[bp].getInsn().getOpcode(), this.resolveLocalValue(i2, code), ls);
                    this.skipCount = 2;

                   return Boolean.TRUE.booleanValue();
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Maps a load or store to an entry of code, which holds the target slot for each JVM local
     * index. The _0.._3 short forms read code[0]..code[3] directly. Any other opcode fails the
     * assertion and falls back to slot 0.
     */
    private static int resolveLocalValue(Insn insn, int[] code) {
        switch (insn.getOpcode()) {
            case 21: {
                LocalInsn ci = (LocalInsn)insn;

               return code[ci.index];
            }
            case 22: {
                final LongLocalInsn ci = (LongLocalInsn)insn;

               return code[ci.index];
            }
            case 54: {
                VarInsn vi = (VarInsn)insn;

               return code[vi.index];
            }
            case 55: {
                final LongVarInsn vi = (LongVarInsn)insn;

               return code[vi.index];
            }
            case 26:
            case 30:
            case 59:
            case 63: {

               return code[0];
            }
            case 27:
            case 31:
            case 60:
            case 64: {

               return code[1];
            }
            case 28:
            case 32:
            case 61:
            case 65: {

               return code[2];
            }
            case 29:
            case 33:
            case 62:
            case 66: {

               return code[3];
            }
        }
        Assert.check(Boolean.FALSE.booleanValue(), "Error getLocalVariableIndex");

       return 0;
    }

    /**
     * Only the two int extremes are changed; every other value passes through unchanged.
     */
    private static int clampToShort(int value) {
        if (value == Integer.MAX_VALUE) {

           return 32767;
        }
        if (value == Integer.MIN_VALUE) {

           return 32768;
        }

       return value;
    }

    /**
     * Reads the literal of any instruction that isIntConstant accepts. Long constants are cut to
     * int, and their extremes are mapped to the int extremes first.
     */
    int getConstantValue(Insn insn) {
        switch (insn.getOpcode()) {
            case 18: {
                TypeInsn typeInsn = (TypeInsn)insn;
                IntEntry ie = (IntEntry)this.constantPool.getEntry(typeInsn.getIndex());

               return clampToShort(ie.value);
            }
            case 16: {
                IntInsn ii = (IntInsn)insn;

               return clampToShort(ii.getValue().intValue());
            }
            case 17: {
                ConstInsn ci = (ConstInsn)insn;

               return clampToShort(ci.getValue().intValue());
            }
            case 20: {
                LongConstInsn ci = (LongConstInsn)insn;
                LongInfo ie = (LongInfo)this.constantPool.getEntry(ci.getIndex());
                if (ie.value == Long.MAX_VALUE) {

                   return Integer.MAX_VALUE;
                }
                if (ie.value == Long.MIN_VALUE) {

                   return Integer.MIN_VALUE;
                }
                int result = (int)ie.value;

               return result;
            }
            // iconst_m1..iconst_5 and lconst_0/lconst_1 carry their value in the opcode itself.
            case 2:

               return -1;
            case 3:
            case 9:

               return 0;
            case 4:
            case 10:

               return 1;
            case 5:

               return 2;
            case 6:

               return 3;
            case 7:

               return 4;
            case 8:

               return 5;
        }
        Assert.check(Boolean.FALSE.booleanValue(), "Error getConstantValue");

       return 0;
    }

    boolean isIntConstant(Insn insn) {
        switch (insn.getOpcode()) {
            case 18: {
                TypeInsn typeInsn = (TypeInsn)insn;
                Type type = typeInsn.resolve(this.constantPool);

               return type.getDescriptor().equals("I");
            }
            case 16:
            case 17:
            case 2:
            case 3:
            case 9:
            case 10:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:

               return Boolean.TRUE.booleanValue();
            case 20: {
                final LongConstInsn typeInsn = (LongConstInsn)insn;
                Type type = typeInsn.resolve(this.constantPool);

               return type.getDescriptor().equals("J");
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    private static boolean isIntStore(Insn i) {
        switch (i.getOpcode()) {
            case 54:
            case 59:
            case 60:
            case 61:
            case 62:

               return Boolean.TRUE.booleanValue();
        }

       return Boolean.FALSE.booleanValue();
    }

    private static boolean isLongLoad(Insn i) {
        switch (i.getOpcode()) {
            case 22:
            case 30:
            case 31:
            case 32:
            case 33:

               return Boolean.TRUE.booleanValue();
        }

       return Boolean.FALSE.booleanValue();
    }

    private static boolean isLongStore(Insn i) {
        switch (i.getOpcode()) {
            case 55:
            case 63:
            case 64:
            case 65:
            case 66:

               return Boolean.TRUE.booleanValue();
        }

       return Boolean.FALSE.booleanValue();
    }

    private static boolean isLongBitwiseOp(Insn i) {
        switch (i.getOpcode()) {
            case 127:
            case 129:
            case 131:

               return Boolean.TRUE.booleanValue();
        }

       return Boolean.FALSE.booleanValue();
    }

    private static boolean isIntLoad(Insn i) {
        switch (i.getOpcode()) {
            case 21:
            case 26:
            case 27:
            case 28:
            case 29:

               return Boolean.TRUE.booleanValue();
        }

       return Boolean.FALSE.booleanValue();
    }

    // a PortIO static call whose arguments are all int constants or int loads
    boolean foldPortIoCall(Instruction2[] insns, int i, OperandStack ls, int[] code) {
        // Scans up to four positions for an invokestatic on PortIO other than setProperty. The k
        // instructions before it must all be int constants or int loads.
        String className;
        String methodName;
        for (int k = 0; k < 4; k++) {
            if (i + k >= insns.length) {

               return Boolean.FALSE.booleanValue();
            }
            final Insn elem = insns[i + k].getInsn();
            if (elem.getOpcode() != 184 || !(className = ((InvokeInstruction)elem).getOwner(this.constantPool)).equals("com.muvium.io.PortIO") || (methodName = ((InvokeInstruction)elem).getMethodName(this.constantPool)).equals("setProperty")) continue;
            String descriptor = ((InvokeInstruction)elem).getDescriptor(this.constantPool);
            int paramCount = BytecodeTranslator.countParameters(descriptor);
            // The call at offset k may use at most paramCount arguments, so k arguments taken from
            // the window must not exceed that count.
            if (k <= paramCount) {
                boolean literal = Boolean.TRUE.booleanValue();
                int j = 0;
                while (j < k) {
                    final Insn insn1 = insns[i + j].getInsn();
                    if (this.isIntConstant(insn1) || this.isIntLoad(insn1)) {
                        ++j;
                        continue;
                    }
                    literal = Boolean.FALSE.booleanValue();
                    break;
                }
                if (literal) {
                    this.skipCount = k + 1;
                    // className is reused here to hold the method name that selects the pin
                    // operation.
                    className = ((InvokeInstruction)elem).getMethodName(this.constantPool);
                    String descriptor1 = ((InvokeInstruction)elem).getDescriptor(this.constantPool);

                    // For each argument, constValues holds the literal or -1, and newParams holds
                    // the mapped slot or -1, so each position is filled in exactly one of the two
                    // arrays.
                    int[] constValues = new int[k];

                    int p;
                    for (p = 0; p < k; p++) {
                        if (this.isIntConstant(insns[i + p].getInsn())) {
                            constValues[p] = this.getConstantValue(insns[i + p].getInsn());
                            continue;
                        }
                        constValues[p] = -1;
                    }

                    int[] newParams = new int[k];

                    for (p = 0; p < k; p++) {
                        if (this.isIntLoad(insns[i + p].getInsn())) {
                            newParams[p] = this.resolveLocalValue(insns[i + p].getInsn(), code);
                            continue;
                        }
                        newParams[p] = -1;
                    }
                    this.emitter.emitPinOperation(constValues, newParams, className, ls, this.environment);

                   return Boolean.TRUE.booleanValue();
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * Matches an int constant followed by an invokestatic on the Native class; the constant
     * becomes the native id.
     */
    boolean foldNativeCall(Instruction2[] insns, int i, OperandStack ls) {
        if (i + 2 < insns.length) {
            Insn i1;
            if ((i1 = insns[i + 1].getInsn()).getOpcode() == 184) {
                String className;
                if ((className = ((InvokeInstruction)i1).getOwner(this.constantPool)).equals("com.muvium.leros.Native")) {
                    Insn i2;
                    if (this.isIntConstant(i2 = insns[i].getInsn())) {
                        int id = this.getConstantValue(i2);
                        String methodName = ((InvokeInstruction)(i1 = insns[i + 1].getInsn())).getMethodName(this.constantPool);
                        String descriptor = ((InvokeInstruction)i1).getDescriptor(this.constantPool);
                        int pushOrPull;
                       // A return of 1 means the call pushed a value and -1 means it consumed one;
                       // the stack model is updated to match. Any other result leaves the call
                       // unfolded.
                       if ((pushOrPull = LerosAssembler.emitNative(methodName, id, ls.computeSize())) == 1) {
                            ls.pushOp(10, Boolean.FALSE.booleanValue());
                        } else if (pushOrPull == -1) {
                            ls.pop(Boolean.TRUE.booleanValue());
                        } else {

                           return Boolean.FALSE.booleanValue();
                        }
                        this.skipCount = 2;

                       return Boolean.TRUE.booleanValue();
                    }
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }

    /**
     * When printing is disabled, drops a string constant together with the Debug.print* call that
     * takes it, so neither is emitted.
     */
    boolean skipDebugPrint(Instruction2[] insns, int bp, boolean isEnabled) {
        boolean isString;
        if (isEnabled) {

           return Boolean.FALSE.booleanValue();
        }
        if (bp + 1 >= insns.length) {

           return Boolean.FALSE.booleanValue();
        }
        switch (insns[bp].getInsn().getOpcode()) {
            // ldc and ldc_w are resolved to check for a String constant; ldc2_w is checked the
            // same way.
            case 18:
            case 19: {
                TypeInsn typeInsn = (TypeInsn)insns[bp].getInsn();
                Type type = typeInsn.resolve(this.constantPool);
                isString = type.getDescriptor().equals("Ljava/lang/String;");

               break;
            }
            case 20: {
                final LongConstInsn constInsn = (LongConstInsn)insns[bp].getInsn();
                Type type = constInsn.resolve(this.constantPool);
                isString = type.getDescriptor().equals("Ljava/lang/String;");

               break;
            }
            default:
                isString = Boolean.FALSE.booleanValue();
        }
        if (isString) {
            Insn i1;
            if ((i1 = insns[bp + 1].getInsn()).getOpcode() == 184) {
                String owner;
                if ((owner = ((InvokeInstruction)i1).getOwner(this.constantPool)).equals("com.muvium.debug.Debug")) {
                    String methodName;
                    if ((methodName = ((InvokeInstruction)i1).getMethodName(this.constantPool)).startsWith("print")) {
                        this.skipCount = 2;

                       return Boolean.TRUE.booleanValue();
                    }
                }
            }
        }

       return Boolean.FALSE.booleanValue();
    }
}
