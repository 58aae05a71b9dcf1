/*
 * Turns a method's bytecode, written as calls to wrapper methods, into PIC instructions emitted
 * through a CodeBuilder. translate makes three passes over one instruction array, linked by
 * scanIndex. The first looks for a declareFastFrame call. The second records the int constants
 * stored into local slots between beginDeclarations and beginCode. The third starts at beginCode,
 * collects pushed and loaded arguments, and emits code each time it reaches a known wrapper call.
 * Static tables, filled by the first instance constructed and shared by all instances, map each
 * wrapper to a pseudo-opcode.
 */
import java.util.Hashtable;

/**
 * Translates calls to PIC wrapper methods found in compiled bytecode
 * into PIC instructions emitted through a CodeBuilder.
 */
public final class PicCodeTranslator {

  // ---------------------------------------------------------------
  // State
  // ---------------------------------------------------------------

  /** Cursor position in the instruction stream (shared across phases). */
  private int scanIndex;

  // ---------------------------------------------------------------
  // Static pseudo-opcode -> integer code table
  // ---------------------------------------------------------------

  // (opcodeTable maps wrapper method names, with or without descriptor,
  // to Integer pseudo-opcodes)
  private static Hashtable opcodeTable;

  // (regTable holds the destination operands selected by a call's
  // second argument)
  private static int[] regTable;

  // (labelCounter - source of unique label and register name suffixes)
  private static int labelCounter;

  // Fills the opcode table and the destination table on first use.
  public PicCodeTranslator() {
    // The tables are static, so only the first instance fills them and later instances reuse them.
    // Keys of the form name.descriptor are matched by the emitting pass, while the four bare names
    // are matched by the scans that look up the method name alone.
    if (opcodeTable == null) {
      opcodeTable = new Hashtable();
      opcodeTable.put("declareFastFrame", new Integer(1));
      opcodeTable.put("declareFrame", new Integer(2));
      opcodeTable.put("beginDeclarations", new Integer(3));
      opcodeTable.put("beginCode", new Integer(4));
      // Label, GOTO and CALL take a String, but their name comes from the LDC handling in
      // translate, not from the argument arrays.
      opcodeTable.put("Label.(Ljava/lang/String;)V", new Integer(5));
      // The one-int overload takes a register index and uses two consecutive register map entries,
      // while the two-int overload takes both registers directly.
      opcodeTable.put("popInt16.(I)V", new Integer(6));
      opcodeTable.put("popInt16.(II)V", new Integer(7));
      opcodeTable.put("addInt16.(IIII)V", new Integer(8));
      opcodeTable.put("popRef.()V", new Integer(12));
      opcodeTable.put("setupArrayPointer.(I)V", new Integer(13));
      opcodeTable.put("addInt16Pointer.(II)V", new Integer(14));
      opcodeTable.put("peekByte.(I)V", new Integer(15));
      opcodeTable.put("addWPointer.(I)V", new Integer(16));
      opcodeTable.put("pokeBytePostInc.(I)V", new Integer(17));
      opcodeTable.put("subWPointer.(I)V", new Integer(18));
      opcodeTable.put("decInt16SkipIfZero.(I)V", new Integer(19));
      opcodeTable.put("RETURN_VOID.()Z", new Integer(21));
      // The two RETURN_INT16 overloads differ in the same way as popInt16: two resolved registers,
      // or one index into a pair of register map entries.
      opcodeTable.put("RETURN_INT16.(II)I", new Integer(31));
      opcodeTable.put("RETURN_INT16.(I)I", new Integer(32));
      opcodeTable.put("peekRef.()V", new Integer(22));
      opcodeTable.put("clearInt16.(I)V", new Integer(23));
      opcodeTable.put("peekBytePostInc.(I)V", new Integer(24));
      opcodeTable.put("peekBytePostDec.(I)V", new Integer(37));
      opcodeTable.put("decInt16.(I)V", new Integer(26));
      opcodeTable.put("skipIfNotZero.()V", new Integer(28));
      opcodeTable.put("skipIfCarrySet.()V", new Integer(40));
      opcodeTable.put("skipIfCarryClear.()V", new Integer(42));
      opcodeTable.put("addWInt16.(I)V", new Integer(33));
      opcodeTable.put("subWInt16.(I)V", new Integer(38));
      opcodeTable.put("delayMicroseconds16.(I)V", new Integer(35));
      opcodeTable.put("popInt8.()V", new Integer(41));
      // GOTO and CALL build the same name as Label, so a jump reaches a label emitted in the same
      // translate call under the same prefix.
      opcodeTable.put("GOTO.(Ljava/lang/String;)V", new Integer(20));
      opcodeTable.put("CALL.(Ljava/lang/String;)V", new Integer(29));
      opcodeTable.put("RETURN.()V", new Integer(34));
      // Entries from here mostly wrap single instructions by name; those with two int arguments
      // take a register first and a destination index into regTable second.
      opcodeTable.put("ADDLW.(I)V", new Integer(45));
      opcodeTable.put("ADDWF.(II)V", new Integer(46));
      opcodeTable.put("ADDWFC.(II)V", new Integer(47));
      opcodeTable.put("ANDLW.(I)V", new Integer(48));
      opcodeTable.put("ANDWF.(II)V", new Integer(49));
      opcodeTable.put("BCF.(II)V", new Integer(50));
      opcodeTable.put("BSF.(II)V", new Integer(51));
      opcodeTable.put("BTFSC.(II)V", new Integer(52));
      opcodeTable.put("BTFSS.(II)V", new Integer(53));
      opcodeTable.put("CLRF.(I)V", new Integer(54));
      opcodeTable.put("COMF.(II)V", new Integer(55));
      opcodeTable.put("DCFSNZ.(II)V", new Integer(56));
      opcodeTable.put("DECFSZ.(II)V", new Integer(39));
      opcodeTable.put("DECF.(II)V", new Integer(57));
      opcodeTable.put("INCF.(II)V", new Integer(36));
      opcodeTable.put("INCFSZ.(II)V", new Integer(58));
      opcodeTable.put("INFSNZ.(II)V", new Integer(30));
      opcodeTable.put("IORLW.(I)V", new Integer(59));
      opcodeTable.put("IORWF.(II)V", new Integer(60));
      opcodeTable.put("MOVF.(II)V", new Integer(9));
      opcodeTable.put("MOVLW.(I)V", new Integer(25));
      opcodeTable.put("MOVWF.(I)V", new Integer(10));
      opcodeTable.put("RLCF.(II)V", new Integer(61));
      opcodeTable.put("RLNCF.(II)V", new Integer(62));
      opcodeTable.put("RRCF.(II)V", new Integer(63));
      opcodeTable.put("RRNCF.(II)V", new Integer(64));
      opcodeTable.put("SUBLW.(I)V", new Integer(65));
      opcodeTable.put("SUBWF.(II)V", new Integer(27));
      opcodeTable.put("SUBWFB.(II)V", new Integer(66));
      opcodeTable.put("SWAPF.(II)V", new Integer(67));
      opcodeTable.put("XORLW.(I)V", new Integer(68));
      opcodeTable.put("XORWF.(II)V", new Integer(69));
      opcodeTable.put("backupStackPointer.()V", new Integer(43));
      opcodeTable.put("restoreStackPointer.()V", new Integer(44));
      opcodeTable.put("restoreStackPointer.()V", new Integer(44));
      opcodeTable.put("getArrayLength.(I)V", new Integer(70));

      // A call's second argument, 0 or 1, picks one of these two operands; the table has no other
      // indices.
      regTable = new int[]{10583, 10576};
    }
  }

  // ---------------------------------------------------------------
  // Step 1: Find the next known PIC pseudo-opcode call site
  // ---------------------------------------------------------------

  /** Starting from {@code startIdx}, finds the next INVOKEVIRTUAL whose
   *  method name is in the opcode table, remembers its position and
   *  returns its pseudo-opcode code, or -1 if none is found before
   *  the end of the bytecode. */
  private int findNextCall(Instruction2[] code, ConstantPool cpool,
      int startIdx) {
    // The lookup key is the bare method name, so only entries stored without a descriptor
    // (declareFastFrame, declareFrame, beginDeclarations, beginCode) can match here. scanIndex
    // changes only on a match, so after a -1 it still holds the previous match.
    int limit = code.length;
    for (int i = startIdx; i < limit; i++) {
      // Other invoke opcodes, such as static calls, are passed over.
      if (code[i].getInsn().getOpcode() == 182) { // INVOKEVIRTUAL
        InvokeInstruction ii = (InvokeInstruction) code[i].getInsn();
        String sig = ii.getMethodName(cpool);
        if (opcodeTable.containsKey(sig)) {
          scanIndex = i;
          return ((Integer) opcodeTable.get(sig)).intValue();
        }
      }
    }
    return -1;
  }

  // ---------------------------------------------------------------
  // Step 2: Map a raw argument to its file-register address
  // ---------------------------------------------------------------

  private static int mapRegister(int regName, int fallback) {
    // Nine raw argument values are replaced by fixed addresses, and any other value returns the
    // fallback, which callers pass as the resolved argument. For example, a raw 8 gives 10582, a
    // raw 40 with resolved 40 gives 40, and a raw 3 loaded from a slot gives its register map
    // entry.
    switch (regName) {
    case 8:
      return 10582;
    case 16:
      return 10771;
    case 32:
      return 10883;
    case 72:
      return 10452;
    case 80:
      return 10757;
    case 96:
      return 10880;
    case 136:
      return 10762;
    case 144:
      return 10763;
    case 160:
      return 10882;
    default:
      return fallback;
    }
  }

  // ---------------------------------------------------------------
  // Main translation loop
  // ---------------------------------------------------------------

  public final void translate(CodeAttribute4 codeAttr,
      ClassInfo2 targetClass, CodeBuilder b) {
    // The wrapper pool serves name, descriptor and constant lookups, while the label prefix string
    // is read from the class's own pool.
    ConstantPool cpool = new ConstantPool(targetClass.getConstantPool());
    Instruction2[] classByteCode = codeAttr.getCode();

    // -----------------------------------------------------------
    // Walk the known call sites looking for declareFastFrame
    // -----------------------------------------------------------
    boolean HAS_FRAMES;
    // The scan starts at index 1 because findNextCall is given scanIndex + 1. It repeats past each
    // bare-name match that is not declareFastFrame. It ends either on declareFastFrame, leaving
    // scanIndex there, or at the end of the code, leaving scanIndex on the last bare-name match or
    // 0.
    this.scanIndex = 0;
    while (true) {
      int thisCall;
      if ((thisCall = findNextCall(classByteCode, cpool, this.scanIndex + 1)) == -1) {
        HAS_FRAMES = false;
        break;
      }
      if (thisCall == 1) {
        HAS_FRAMES = true;
        break;
      }
    }

    // Generate unique label name suffix
    int labelCount = labelCounter++;

    // -----------------------------------------------------------
    // Record constants stored to local slots between
    // beginDeclarations and beginCode
    // -----------------------------------------------------------
    int offset = this.scanIndex;
    // argSlots maps a local slot to the last int constant stored into it inside the window,
    // starting from where the first pass stopped. Slots never stored stay 0, and stored slot
    // indices must be below 25.
    int[] argSlots = new int[25];
    // savedRegId holds the most recent constant pushed, so a store records whatever came last;
    // ICONST_3 then ISTORE_2 sets argSlots[2] to 3.
    int savedRegId = 0;
    // Constants and stores are ignored until beginDeclarations is seen, so code before it leaves
    // argSlots unchanged.
    boolean inWindow = false;
    int len = classByteCode.length;
    for (int i = offset; i < len; i++) {
      Insn insn = classByteCode[i].getInsn();
      switch (insn.getOpcode()) {
      case 3: // ICONST_0
        if (inWindow)
          savedRegId = 0;
        break;
      case 4: // ICONST_1
        if (inWindow)
          savedRegId = 1;
        break;
      case 5: // ICONST_2
        if (inWindow)
          savedRegId = 2;
        break;
      case 6: // ICONST_3
        if (inWindow)
          savedRegId = 3;
        break;
      case 7: // ICONST_4
        if (inWindow)
          savedRegId = 4;
        break;
      case 8: // ICONST_5
        if (inWindow)
          savedRegId = 5;
        break;
      // BIPUSH and SIPUSH carry their operand in different instruction classes, which needs the
      // two different casts.
      case 16: { // BIPUSH
        if (inWindow)
          savedRegId = ((IntInsn) insn).getValue().intValue();
        break;
      }
      case 17: { // SIPUSH
        if (inWindow)
          savedRegId = ((ConstInsn) insn).getValue().intValue();
        break;
      }
      case 54: // ISTORE
        if (inWindow) {
          VarInsn vi = (VarInsn) insn;
          argSlots[vi.index] = savedRegId;
        }
        break;
      case 59: // ISTORE_0
        if (inWindow)
          argSlots[0] = savedRegId;
        break;
      case 60: // ISTORE_1
        if (inWindow)
          argSlots[1] = savedRegId;
        break;
      case 61: // ISTORE_2
        if (inWindow)
          argSlots[2] = savedRegId;
        break;
      case 62: // ISTORE_3
        if (inWindow)
          argSlots[3] = savedRegId;
        break;
      case 182: { // INVOKEVIRTUAL
        InvokeInstruction ii = (InvokeInstruction) classByteCode[i].getInsn();
        // Only the bare name is looked up, so only beginDeclarations and beginCode act here; other
        // matches fall through the inner switch.
        String wrapper = ii.getMethodName(cpool);
        if (opcodeTable.containsKey(wrapper)) {
          int op = ((Integer) opcodeTable.get(wrapper)).intValue();
          switch (op) {
          case 3: // begin register arg capture
            inWindow = true;
            break;
          case 4: // end register capture; code starts here
            // The position of beginCode becomes the start of the emitting pass. If beginCode is
            // never reached, scanIndex keeps its value from the first pass.
            this.scanIndex = i;
            i = len; // exit outer for-loop
            break;
          }
        }
        break;
      }
      }
    }

    // -----------------------------------------------------------
    // Register map used to resolve slot values
    // -----------------------------------------------------------
    int[] regArr;
    int idx;
    // Both maps turn a slot value below 8 into a register operand. The frame layout has nine
    // entries and uses 11213 at index 4, where the frameless layout uses 11199.
    if (HAS_FRAMES) {
      regArr = new int[9];
      regArr[0] = 10579;
      regArr[1] = 10588;
      regArr[2] = 11234;
      regArr[3] = 11236;
      regArr[4] = 11213;
      regArr[5] = 11216;
      regArr[6] = -1; // allocated below
      regArr[8] = 1;

      idx = 0;
      // Each -1 entry becomes a new symbol named NATIVEREG plus the next labelCounter value. The
      // counter that gives label suffixes therefore also keeps these names apart. Only entry 6 is
      // -1 here.
      while (idx < regArr.length) {
        if (regArr[idx] == -1) {
          regArr[idx] = SymbolCodeTable.intern(new StringBuilder(
                  "NATIVEREG").append(String.valueOf(labelCounter++))
                  .toString());
          CodeBuilder.markAllocated(regArr[idx]);
        }
        ++idx;
      }
    } else {
      // The frameless map has seven entries, with 1 in the last one as the frame map has in its
      // last.
      regArr = new int[7];
      regArr[0] = 10579;
      regArr[1] = 10588;
      regArr[2] = 11234;
      regArr[3] = 11236;
      regArr[4] = 11199;
      regArr[6] = 1;
    }

    // -----------------------------------------------------------
    // Emit instructions for each wrapper call, using the arguments
    // pushed before it
    // -----------------------------------------------------------
    int[] rawArgs = new int[10];
    // rawArgs keeps each argument as pushed, or as the stored slot value. resolvedArgs holds the
    // operand used for it: the same constant, or the register map entry for a slot value below 8.
    // Both fill from index 0 and reset after each recognised wrapper call, so at most ten
    // arguments may come before one.
    int[] resolvedArgs = new int[10];
    int argCount = 0;
    // labelPrefix stays "Label" until an LDC of a non-int constant replaces it, and the last such
    // value applies to all later labels.
    String labelPrefix = "Label";
    // The frame bank is selected once before any code is emitted; only SUBWF and getArrayLength
    // select it again.
    b.selectCurrentFrameBank();
    int limit = classByteCode.length;
    // Starts at beginCode, so constants pushed before it never become arguments.
    for (int i = this.scanIndex; i < limit; i++) {
      Insn insn = classByteCode[i].getInsn();
      switch (insn.getOpcode()) {
      case 3: // ICONST_0
        resolvedArgs[argCount] = 0;
        rawArgs[argCount++] = 0;
        break;
      case 4: // ICONST_1
        resolvedArgs[argCount] = 1;
        rawArgs[argCount++] = 1;
        break;
      case 5: // ICONST_2
        resolvedArgs[argCount] = 2;
        rawArgs[argCount++] = 2;
        break;
      case 6: // ICONST_3
        resolvedArgs[argCount] = 3;
        rawArgs[argCount++] = 3;
        break;
      case 7: // ICONST_4
        resolvedArgs[argCount] = 4;
        rawArgs[argCount++] = 4;
        break;
      case 8: // ICONST_5
        resolvedArgs[argCount] = 5;
        rawArgs[argCount++] = 5;
        break;
      case 16: { // BIPUSH
        int value = ((IntInsn) insn).getValue().intValue();
        resolvedArgs[argCount] = value;
        rawArgs[argCount++] = value;
        break;
      }
      case 17: { // SIPUSH
        int value = ((ConstInsn) insn).getValue().intValue();
        resolvedArgs[argCount] = value;
        rawArgs[argCount++] = value;
        break;
      }
      case 18: { // LDC: a non-int constant becomes the label prefix
        LdcInsn ldc = (LdcInsn) insn;
        // An int LDC adds no argument, so it does not shift the positions of later arguments.
        if (!ldc.getConstant(cpool).getType().equals("I")) {
          labelPrefix = targetClass.getConstantPool().lookupString(ldc.getIndex(), (byte) 8);
        }
        break;
      }
      case 21: // ILOAD
      case 26: // ILOAD_0
      case 27: // ILOAD_1
      case 28: // ILOAD_2
      case 29: { // ILOAD_3
        int slot = 0;
        switch (insn.getOpcode()) {
        case 21: {
          LoadVarInsn load = (LoadVarInsn) insn;
          slot = load.index;
          break;
        }
        case 26:
          slot = 0;
          break;
        case 27:
          slot = 1;
          break;
        case 28:
          slot = 2;
          break;
        case 29:
          slot = 3;
          break;
        }
        int value;
        // A slot value below 8 is turned into a register through regArr. Otherwise the value
        // itself is used, as for a pushed constant.
        if ((value = argSlots[slot]) < 8) {
          // For example, with slot 2 recorded as 3 and no frames, ILOAD_2 gives resolvedArgs 11236
          // and rawArgs 3, while a slot recorded as 40 gives 40 in both.
          resolvedArgs[argCount] = regArr[value];
        } else {
          resolvedArgs[argCount] = value;
        }
        // rawArgs always gets the stored value, so register pair wrappers index the map with it,
        // and mapRegister sees the unmapped number.
        rawArgs[argCount++] = value;
        break;
      }
      case 182: { // INVOKEVIRTUAL
        InvokeInstruction ii = (InvokeInstruction) classByteCode[i].getInsn();
        // The key adds the descriptor, so overloads such as popInt16(I) and popInt16(II) select
        // different codes, and the four bare-name entries never match in this pass.
        String sig = ii.getMethodName(cpool) + "." + ii.getMethodDescriptor(cpool);
        if (opcodeTable.containsKey(sig)) {
          switch (((Integer) opcodeTable.get(sig)).intValue()) {
          case 5: // Label
            // Label, GOTO and CALL all join the current prefix with this call's labelCount, so one
            // translate call shares a single suffix, and only the prefix tells its labels apart.
            b.label(labelPrefix + labelCount);
            break;
          case 6: // popInt16(I)
            // pushStateThree is emitted before each pop. The one-int form treats rawArgs[0] and
            // the next map entry as a pair: a raw 2 pops into regArr[2] and regArr[3].
            b.pushStateThree();
            b.popInt16(regArr[rawArgs[0]], regArr[rawArgs[0] + 1]);
            break;
          case 7: // popInt16(II)
            b.pushStateThree();
            b.popInt16(resolvedArgs[0], resolvedArgs[1]);
            break;
          case 8: // addInt16
            b.addInt16(resolvedArgs[0], resolvedArgs[1], resolvedArgs[2], resolvedArgs[3]);
            break;
          case 9: // MOVF
            // MOVF uses the resolved register as given, without mapRegister, and takes its
            // destination from the second argument's regTable index.
            b.movf(resolvedArgs[0], regTable[rawArgs[1]]);
            break;
          case 10: // MOVWF
            // A raw 16 writes to 10771; values mapRegister does not know write to their resolved
            // operand.
            b.movwf(mapRegister(rawArgs[0], resolvedArgs[0]));
            break;
          case 12: // popRef
            b.pushStateThree();
            b.popRef();
            break;
          case 13: // setupArrayPointer
            // The first argument, 8, 16 or 32, picks one of three pointer setups, and any other
            // value emits nothing; the other pointer wrappers below make the same three-way
            // choice.
            switch (rawArgs[0]) {
            case 8:
              OsRoutineBuilder.emitOffset(b, -5);
              break;
            case 16:
              OsRoutineBuilder.emitAddressOffset(b, -5);
              break;
            case 32: {
              int offsetDelta = -5;
              Assert.check(true, "Offset not implemented");
              b.addlw(10731);
              b.movwf(10878);
              b.movlw(CodeBuilder.getInstance().getTarget().getValue());
              b.btfsc(11226, 10121);
              b.addlw(1);
              b.movwf(10879);
              b.movf(10881, 10583);
              // offsetDelta is fixed at -5, so the negative branch emits addlw(5), and the later
              // btfsc and addlw(1) are emitted too.
              if (offsetDelta != 0) {
                if (offsetDelta < 0) {
                  b.addlw(-offsetDelta);
                } else {
                  b.addwf(offsetDelta, 10583);
                }
              }
              b.movwf(11199);
              b.swapf(10883, 10583);
              if (offsetDelta != 0) {
                b.btfsc(11226, 10121);
                b.addlw(1);
              }
              b.movwf(10879);
              b.movf(11199, 10583);
              b.movwf(10878);
              break;
            }
            }
            break;
          case 14: // addInt16Pointer
            // The second argument is a register index whose map entry and the next one form the
            // addend; for a raw 8 the pointer pair is 10744 and 10445.
            switch (rawArgs[0]) {
            case 8:
              b.addInt16(10744, 10445, regArr[rawArgs[1]], regArr[rawArgs[1] + 1]);
              break;
            case 16:
              b.addInt16(10761, 10760, regArr[rawArgs[1]], regArr[rawArgs[1] + 1]);
              break;
            case 32:
              b.addInt16(10878, 10879, regArr[rawArgs[1]], regArr[rawArgs[1] + 1]);
              break;
            }
            break;
          case 15: // peekByte
            switch (rawArgs[0]) {
            case 8:
              // These addresses equal the ones mapRegister gives for raw 8, 16 and 32.
              b.movf(10582, 10583);
              break;
            case 16:
              b.movf(10771, 10583);
              break;
            case 32:
              b.movf(10883, 10583);
              break;
            }
            break;
          case 16: // addWPointer
            switch (rawArgs[0]) {
            case 8:
              b.addWInt16(10744, 10445);
              break;
            case 16:
              b.addWInt16(10761, 10760);
              break;
            case 32:
              b.addWInt16(10878, 10879);
              break;
            }
            break;
          case 17: // pokeBytePostInc
            switch (rawArgs[0]) {
            case 8:
              // These addresses equal mapRegister's results for raw 72, 80 and 96, the same ones
              // peekBytePostInc reads.
              b.movwf(10452);
              break;
            case 16:
              b.movwf(10757);
              break;
            case 32:
              b.movwf(10880);
              break;
            }
            break;
          case 18: // subWPointer
            switch (rawArgs[0]) {
            case 8:
              b.subWInt16(10744, 10445);
              break;
            case 16:
              b.subWInt16(10761, 10760);
              break;
            case 32:
              b.subWInt16(10878, 10879);
              break;
            }
            break;
          case 19: // decInt16SkipIfZero
            b.decInt16SkipIfZero(regArr[rawArgs[0]], regArr[rawArgs[0] + 1]);
            break;
          case 20: // GOTO
            b.gotoLabel(labelPrefix + labelCount);
            break;
          case 21: // RETURN_VOID
            b.returnFromCall();
            break;
          case 22: // peekRef
            b.peekRef();
            break;
          case 23: // clearInt16
            // Both registers of the pair are cleared: a raw 0 clears regArr[0] and regArr[1].
            b.clrf(regArr[rawArgs[0]]);
            b.clrf(regArr[rawArgs[0] + 1]);
            break;
          case 24: // peekBytePostInc
            switch (rawArgs[0]) {
            case 8:
              b.movf(10452, 10583);
              break;
            case 16:
              b.movf(10757, 10583);
              break;
            case 32:
              b.movf(10880, 10583);
              break;
            }
            break;
          case 25: // MOVLW
            // Literal wrappers take the raw argument, so a slot value is used as a number, not
            // looked up in the register map.
            b.movlw(rawArgs[0]);
            break;
          case 26: // decInt16
            b.decInt16(regArr[rawArgs[0]], regArr[rawArgs[0] + 1]);
            break;
          case 27: // SUBWF
            // SUBWF selects the frame bank again before emitting, unlike the other file-register
            // wrappers.
            b.selectCurrentFrameBank();
            b.subwf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 28: // skipIfNotZero
            // The skip wrappers each emit one bit test on 11226, and the choice of btfsc or btfss
            // sets the sense.
            b.btfsc(11226, 11257);
            break;
          case 29: // CALL
            b.call(labelPrefix + labelCount, false);
            break;
          case 30: // INFSNZ
            b.infsnz(resolvedArgs[0], regTable[rawArgs[1]]);
            break;
          case 31: // RETURN_INT16(II)
            // Both RETURN_INT16 forms emit pushStateTwo, load the pair as the return value, then
            // return from the call.
            b.pushStateTwo();
            b.returnInt16(resolvedArgs[0], resolvedArgs[1]);
            b.returnFromCall();
            break;
          case 32: // RETURN_INT16(I)
            b.pushStateTwo();
            b.returnInt16(regArr[rawArgs[0]], regArr[rawArgs[0] + 1]);
            b.returnFromCall();
            break;
          case 33: // addWInt16
            b.addWInt16(regArr[rawArgs[0]], regArr[rawArgs[0] + 1]);
            break;
          case 34: // RETURN
            b.returnFromCall();
            break;
          case 35: // delayMicroseconds16
            b.delayMicroseconds16(regArr[rawArgs[0]], regArr[rawArgs[0] + 1]);
            break;
          case 36: // INCF
            b.incf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 37: // peekBytePostDec
            switch (rawArgs[0]) {
            case 8:
              b.movf(10470, 10583);
              break;
            case 16:
              b.movf(10758, 10583);
              break;
            case 32:
              b.movf(10881, 10583);
              break;
            }
            break;
          case 38: // subWInt16
            b.subWInt16(regArr[rawArgs[0]], regArr[rawArgs[0] + 1]);
            break;
          case 39: // DECFSZ
            b.decfsz(resolvedArgs[0], regTable[rawArgs[1]]);
            break;
          case 40: // skipIfCarrySet
            b.btfss(11226, 10121);
            break;
          case 41: // popInt8
            b.pushStateThree();
            b.popInt8();
            break;
          case 42: // skipIfCarryClear
            b.btfsc(11226, 10121);
            break;
          case 43: // backupStackPointer
            // backupStackPointer saves only 10878 into 10884, while restoreStackPointer also
            // reloads 10879 from 10952.
            b.movf(10878, 10583);
            b.movwf(10884);
            break;
          case 44: // restoreStackPointer
            b.movf(10884, 10583);
            b.movwf(10878);
            b.movf(10952, 10583);
            b.movwf(10879);
            break;
          case 45: // ADDLW
            b.addlw(rawArgs[0]);
            break;
          case 46: // ADDWF
            b.addwf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 47: // ADDWFC
            b.addwfc(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 48: // ANDLW
            b.andlw(rawArgs[0]);
            break;
          case 49: // ANDWF
            b.andwf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 50: // BCF
            b.bcf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 51: // BSF
            b.bsf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 52: // BTFSC
            b.btfsc(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 53: // BTFSS
            b.btfss(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 54: // CLRF
            b.clrf(mapRegister(rawArgs[0], resolvedArgs[0]));
            break;
          case 55: // COMF
            b.comf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 56: // DCFSNZ
            b.dcfsnz(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 57: // DECF
            b.decf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 58: // INCFSZ
            b.incfsz(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 59: // IORLW
            b.emitIncrement(rawArgs[0]);
            break;
          case 60: // IORWF
            b.iorwf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 61: // RLCF
            b.rlcf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 62: // RLNCF
            b.rlncf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 63: // RRCF
            b.rrcf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 64: // RRNCF
            b.rrncf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 65: // SUBLW
            b.sublw(rawArgs[0]);
            break;
          case 66: // SUBWFB
            b.subwfb(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 67: // SWAPF
            b.swapf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 68: // XORLW
            b.xorlw(rawArgs[0]);
            break;
          case 69: // XORWF
            b.xorwf(mapRegister(rawArgs[0], resolvedArgs[0]), regTable[rawArgs[1]]);
            break;
          case 70: // getArrayLength
            b.selectCurrentFrameBank();
            // W is saved in 11234 and serves as the base for two indirect loads: offset 4 goes to
            // the register one past the mapped one, and offset 3 to the mapped one. For a raw 8
            // these are 10583 and 10582.
            b.movwf(11234);
            b.loadIndirect(11234, 4);
            b.movwf(mapRegister(rawArgs[0], resolvedArgs[0]) + 1);
            b.loadIndirect(11234, 3);
            b.movwf(mapRegister(rawArgs[0], resolvedArgs[0]));
            break;
          default:
            break;
          }
          // Only a recognised wrapper clears the argument count, so other invokes and instructions
          // leave collected arguments in place for the next wrapper.
          argCount = 0;
        }
        break;
      }
      default:
        break;
      }
    }

  } // end translate

} // end class PicCodeTranslator
