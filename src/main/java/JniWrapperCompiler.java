/*
 * Turns peripheral descriptions from a DeviceConfig into generated code bodies, one per method id,
 * and caches them. getCode looks up the peripheral by the method's interned name, builds a
 * RegisterMap from it and counts the registers that remapRegister leaves unchanged. Above a limit
 * it builds a frame-local body; otherwise it uses the body from buildWrapperCode. Both paths
 * finish with emitOpcodes, which walks the peripheral's code elements and translates each mnemonic
 * through opcodeIds into CodeBuilder calls, while the static labelCounter numbers the generated
 * labels across all instances.
 */
import java.util.Hashtable;

/**
*  JniWrapperCompiler -- JNI function generator
**/
public final class JniWrapperCompiler implements BridgeProvider
{

    /**
     * Cache from Integer method id to the CodeEntry built for it; only successful lookups are
     * stored, so a missing peripheral is checked again on each call.
     */
    private Hashtable compiledMethods = new Hashtable();

    private DeviceConfig chip = null;

    /**
     * Maps mnemonic names to the integer ids switched on in emitOpcodes; it is filled once in the
     * constructor.
     */
    private Hashtable opcodeIds = null;

    /**
    *  generates wrapped JNI function calls for a specified target
    **/
    public JniWrapperCompiler(DeviceConfig chip)
    {
        this.chip = chip;
        opcodeIds = new Hashtable();
        // These ids must match the case labels in emitOpcodes, because a name missing from this
        // table gets -1 and falls to the default branch there. Ids 7, 10, 13 and 35 are not used.
        registerOpcode(0, "ADDWF");
        registerOpcode(1, "ANDWF");
        registerOpcode(2, "CLRF");
        registerOpcode(3, "CLRW");
        registerOpcode(4, "COMF");
        registerOpcode(5, "DECF");
        registerOpcode(6, "DECFSZ");
        registerOpcode(8, "INCF");
        registerOpcode(9, "INCFSZ");
        registerOpcode(11, "IORWF");
        registerOpcode(12, "MOVF");
        registerOpcode(14, "MOVWF");
        registerOpcode(15, "NOP");
        registerOpcode(16, "RLF");
        registerOpcode(17, "RRF");
        registerOpcode(18, "SUBWF");
        registerOpcode(19, "SWAPF");
        registerOpcode(20, "XORWF");
        registerOpcode(21, "BCF");
        registerOpcode(22, "BSF");
        registerOpcode(23, "BTFSC");
        registerOpcode(24, "BTFSS");
        registerOpcode(25, "ADDLW");
        registerOpcode(26, "ANDLW");
        registerOpcode(27, "CALL");
        registerOpcode(28, "CLRWDT");
        registerOpcode(29, "GOTO");
        registerOpcode(30, "IORLW");
        registerOpcode(31, "MOVLW");
        registerOpcode(32, "RETFIE");
        registerOpcode(33, "RETLW");
        registerOpcode(34, "RETURN");
        registerOpcode(36, "SLEEP");
        registerOpcode(37, "SUBLW");
        registerOpcode(38, "XORLW");
        // This builder is not stored. The pairs below combine the three symbols that
        // buildWrapperCode also emits with the addresses that remapRegister returns for 0x20, 0x23
        // and 0x21 when storeBlocking is set.
        new CodeBuilder(2, (byte)0);
        CodeBuilder.emitPair(0x2BE2, 0x2A19);
        CodeBuilder.emitPair(0x295C, 0x2A1C);
        CodeBuilder.emitPair(0x2953, 0x2A1A);
    }

    private void registerOpcode(int id, String name)
    {
        opcodeIds.put(name, new Integer(id));
    }

    /**
     * Resolves the method id to its peripheral and reports whether its unmapped register count
     * exceeds the limit; a true result is exactly the case in which getCode takes the frame-local
     * branch instead of buildWrapperCode.
     */
    public static boolean needsWrapper(DeviceConfig chip, int methodId)
    {
        String targetMethod = SymbolCodeTable.getString(methodId);
        XmlCursor method = chip.getPeripheral(targetMethod);
        RegisterMap mr = new RegisterMap(method);

        return exceedsArgumentLimit(mr);
    }

    /**
     * True when remapRegister gives back a different value. For example, 0x20 with storeBlocking
     * becomes 0x2A19, so the result is true; without storeBlocking, 0x20 is in neither switch and
     * comes back unchanged, so the result is false.
     */
    public static boolean isRemapped(int address, boolean storeBlocking)
    {
        if(remapRegister(address, storeBlocking) != address)
            return true;
        else
            return false;
    }

    /**
    *  @param int registerName
    *    -- the register to map
    *  @param boolean storeBlocking
    *    -- true to also apply the array-access mappings
    **/
    public static int remapRegister(int registerName, boolean storeBlocking)
    {
        // The array-access mappings are checked first and only when storeBlocking is set; any
        // other value falls through to the general table.
        if(storeBlocking)
        {
            switch(registerName)
            {
                case 0x20:
                    return 0x2A19;
                case 0x21:
                    return 0x2A1A;
                case 0x23:
                    return 0x2A1C;
            }
        }

        switch(registerName)
        {
            case 0x03:  // STATUS
                return 0x2BDA;
            case 0x05:  // PORTA
                return 0x2DBC;
            case 0x06:  // PORTB
                return 0x2DF9;
            case 0x07:
                return 0x275B;
            case 0x08:
                return 0x275C;
            case 0x09:
                return 0x275D;
            case 0x85:  // TRISA
                return 0x29C8;
            case 0x86:  // TRISB
                return 0x2DF8;
            case 0x87:
                return 0x2773;
            case 0x88:
                return 0x2774;
            case 0x89:
                return 0x2775;
        }

        // Unlisted registers are returned as given, which isRemapped treats as not remapped.
        return registerName;
    }

    private static int countUnmapped(RegisterMap mr)
    {
        // The array-access flag is passed on so that 0x20, 0x21 and 0x23 count as mapped only for
        // array-access peripherals.
        boolean storeBlocking = mr.isArrayAccess();

        int actual = 0;

        for(int i=0; i < mr.registerCount(); i++)
        {
            // Each value from regSizeAt is tested, and only the ones that remapRegister leaves
            // unchanged are counted.
            if(!isRemapped(mr.regSizeAt(i), storeBlocking))
                actual += 1;
        }

        return actual;
    }

    private static boolean exceedsArgumentLimit(RegisterMap mr)
    {
        // Array-access peripherals allow at most 6 unmapped registers and others at most 9; for
        // example, 7 unmapped registers exceed the limit with array access but not without it.
        if(mr.isArrayAccess())
        {
            if(countUnmapped(mr) > 6)
                return true;
            else
                return false;
        }
        else
        {
            if(countUnmapped(mr) > 9)
                return true;
            else
                return false;
        }
    }

    /**
     * Binds each parameter, and each unbound non-constant register, to a numbered frame-local
     * symbol through static emitPair calls.
     */
    private void emitFrameLocals(CodeBuilder code, RegisterMap mr)
    {
        int array = 0;
        int refc = 0;

        for(int i=0; i < mr.paramCount(); i++)
        {
            SymbolCodeTable.getString(mr.addressOfRegister(i));
            String str = "FRAME.CurrentLocalVariable";
            // The pre-increment numbers parameters in reverse: with 3 parameters the first gets 2,
            // the second 1 and the third 0, and array ends at 3, ready for the next loop.
            int symbol  = SymbolCodeTable.intern(str + String.valueOf(mr.paramCount() - ++array));

            CodeBuilder.emitPair(symbol, mr.addressOfRegister(i));
        }

        for(int i=0; i < mr.registerCount(); i++)
        {
            // Only registers for which hasRegisterAt is false take a slot, and constants among
            // them are skipped.
            if(!mr.hasRegisterAt(i)){
                if(mr.getRegisterAt(i).isConstant()){
                    continue;
                }

                String str;
                int symbol;

                // Numbering continues after the parameters up to index 11, then switches to the
                // second symbol name for 14 more (indices 0 to 13); past 26 slots in total the
                // assertion fails. With 3 parameters, nine registers fill indices 3 to 11 before
                // the second name is used.
                if(array < 12)
                {
                    str = "FRAME.CurrentLocalVariable";
                    symbol = SymbolCodeTable.intern(str + String.valueOf(array++));
                    CodeBuilder.emitPair(symbol, mr.regAddressAt(i));
                }
                else if(refc < 14)
                {
                    str = "FRAME.CurrentLocaReflVariable";
                    symbol = SymbolCodeTable.intern(str + String.valueOf(refc++));
                    CodeBuilder.emitPair(symbol, mr.regAddressAt(i));
                }
                else Assert.check(false, "Out of register space for JNI");
            }
        }
    }

    /**
     * Builds the body used when the register count is within the limit: an entry label, parameter
     * stores, a marker, the pushed return values and a return, followed by the translated opcodes
     * under a fresh return label.
     */
    private CodeBuilder buildWrapperCode(int methodId, RegisterMap mr)
    {
        CodeBuilder body = new CodeBuilder(0, (byte)0);
        boolean storeBlocking = false;
        int arrayAccess = 0;

        // The assignment inside the condition records the array-access flag. With it set, counting
        // starts at 3, so only the first non-constant register gets the fixed symbol 0x2BE4 and
        // the rest are declared.
        if(storeBlocking = mr.isArrayAccess())
        {
            arrayAccess = 3;
        }

        for(int i=0; i < mr.registerCount(); i++){
            if(mr.getRegisterAt(i).isConstant()){
                continue;
            }

            // Without array access, the first four non-constant registers get 0x2953, 0x295C,
            // 0x2BE2 and 0x2BE4 in that order, and a fifth or later register goes to
            // declareRegister. Constants do not advance the counter.
            switch(arrayAccess++)
            {
                case 0:
                    CodeBuilder.emitPair(0x2953,
                        mr.regAddressAt(i));
                    break;
                case 1:
                    CodeBuilder.emitPair(0x295C,
                        mr.regAddressAt(i));
                    break;
                case 2:
                    CodeBuilder.emitPair(0x2BE2,
                        mr.regAddressAt(i));
                    break;
                case 3:
                    CodeBuilder.emitPair(0x2BE4,
                        mr.regAddressAt(i));
                    break;
                default:
                    CodeBuilder.declareRegister(mr.regAddressAt(i));
                    break;
            }
        }

        String methodName = SymbolCodeTable.getString(methodId);
        // The counter is static and shared with the JNI_CALL labels in getCode, so each generated
        // label name is distinct across all instances.
        String label = "JNI_ReturnLabel" + String.valueOf(labelCounter++);
        int lbl = SymbolCodeTable.intern(label);

        body.markLabel(methodId);
        mr.emitParams(body);

        for(int i=0; i < mr.paramCount(); i++)
        {
            body.emitSpacer();
            // A spacer is emitted for every parameter, but a store only when the parameter has an
            // address; -1 marks none.
            if(mr.addressOfRegister(i) != -1)
                body.emitMovwf(mr.addressOfRegister(i));
        }

        body.emitSymbolComment(SymbolCodeTable.intern("POP the Method Reference"));
        body.emitComment("JNI!! In a wrapper");
        body.emitMarker(lbl, false);
        body.selectCurrentFrameBank();

        // Return values are pushed in order. A return address of -1 clears W before the push
        // instead of loading a register.
        for(int i=0; i < mr.returnCount(); i++){

            if(mr.returnAddressAt(i) == -1){
                body.emitClrw();
            } else {
                body.emitMovf(mr.returnAddressAt(i), 0x2957);
            }
            body.pushW();
        }

        body.emitReturn();

        // The translated peripheral code is placed after the return, under lbl, the label the
        // earlier marker referred to. Labels inside it are prefixed with the method name.
        body.markLabel(lbl);
        emitOpcodes(body, mr, methodName, mr.isArrayAccess());

        return body;
    }

    /**
     * Walks the child elements of the peripheral's code node in document order and emits one
     * instruction, a short sequence or nothing for each, depending on the element name.
     */
    private void emitOpcodes(CodeBuilder code, RegisterMap mr, String target,
                             boolean storeBlocking)
    {
        XmlCursor pc = mr.getCodeNode().firstChild();
        String opcode, curOp;
        int op;

        while(pc != null)
        {
            curOp = pc.getName();

            opcode = curOp;
            // An unknown name becomes -1, which reaches the default branch.
            op = opcodeIds.containsKey(opcode)
                ? ((Integer)opcodeIds.get(opcode)).intValue()
                : -1;

            switch(op)
            {
                case 0:  // ADDWF
                    code.emitAddwf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 1:  // ANDWF
                    code.emitAndwf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 2:  // CLRF
                    // With storeBlocking, a clear of register size 0x21 becomes a load of 4 into
                    // 0x2A1A, the address remapRegister gives 0x21 in this mode; other sizes clear
                    // normally.
                    if(storeBlocking)
                    {
                        switch(mr.registerSizeOf(pc))
                        {
                            case 0x21:
                                code.emitMovlw(0x04);
                                code.emitMovwf(0x2A1A);
                                break;
                            default:
                                code.emitClrf(
                                    mr.registerAddressOf(pc));
                                break;
                        }
                    }
                    else
                        code.emitClrf(mr.registerAddressOf(pc));
                    break;
                case 3:  // CLRW
                    code.emitClrw();
                    break;
                case 4:  // COMF
                    code.emitComf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 5:  // DECF
                    code.emitDecf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 6: // DECFSZ
                    code.emitDecfsz(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 8:  // INCF
                    code.emitIncf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 9:  // INCFSZ
                    code.emitIncfsz(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 11: // IORWF
                    code.emitIorwf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 12: // MOVF
                    // For sizes 0x22 and 0x23, the read goes through 0x2A19, the mapped 0x20,
                    // followed by an indirect read or a getByte; other sizes read normally.
                    if(storeBlocking)
                    {
                        switch(mr.registerSizeOf(pc))
                        {
                            case 0x22:
                                code.emitMovf(0x2A19, 0x2957);
                                code.emitIndirectRead();
                                break;
                            case 0x23:
                                code.emitMovf(0x2A19, 0x2957);
                                code.getByte();
                                break;
                            default:
                                code.emitMovf(mr.registerAddressOf(pc),
                                    RegisterMap.destBitOf(pc));
                                break;
                        }
                    }
                    else
                        code.emitMovf(mr.registerAddressOf(pc), RegisterMap.destBitOf(pc));
                    break;
                case 14: // MOVWF
                    // Size 0x21 adds 4 to W before storing it to 0x2A1A. Size 0x23 stores W to
                    // 0x2A1C, loads 0x2A19 and then performs an indirect write. Other sizes store
                    // directly.
                    if(storeBlocking)
                    {
                        switch(mr.registerSizeOf(pc))
                        {
                            case 0x21:
                                code.emitAddlw(0x04);
                                code.emitMovwf(0x2A1A);
                                break;
                            case 0x23:
                                code.emitMovwf(0x2A1C);
                                code.emitMovf(0x2A19, 0x2957);
                                code.emitIndirectWrite();
                                break;
                            default:
                                code.emitMovwf(mr.registerAddressOf(pc));
                                break;
                        }
                    }
                    else
                        code.emitMovwf(mr.registerAddressOf(pc));
                    break;
                case 15: // NOP
                    code.emitNop();
                    break;
                case 16: // RLF
                    code.emitRlf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 17: // RRF
                    code.emitRrf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 18: // SUBWF
                    code.emitSubwf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 19: // SWAPF
                    code.emitSwapf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 20: // XORWF
                    code.emitXorwf(
                        mr.registerAddressOf(pc),
                        RegisterMap.destBitOf(pc));
                    break;
                case 21: // BCF
                    code.emitBcf(mr.registerAddressOf(pc),
                        RegisterMap.bitOf(pc));
                    break;
                case 22: // BSF
                    code.emitBsf(mr.registerAddressOf(pc),
                        RegisterMap.bitOf(pc));
                    break;
                case 23: // BTFSC
                    code.emitBtfsc(mr.registerAddressOf(pc),
                        RegisterMap.bitOf(pc));
                    break;
                case 24: // BTFSS
                    code.emitBtfss(mr.registerAddressOf(pc),
                        RegisterMap.bitOf(pc));
                    break;
                case 25: // ADDLW
                    code.emitAddlw(RegisterMap.literalOf(pc));
                    break;
                case 26: // ANDLW
                    code.emitAndlw(RegisterMap.literalOf(pc));
                    break;
                case 27: // CALL
                    // Call and goto targets get the same method-name prefix as LABEL elements
                    // below, so their names match the labels created there.
                    code.emitCall(
                        target + "." +
                        RegisterMap.targetOf(pc), false);
                    break;
                case 29: // GOTO
                    code.emitGoto(
                        target + "." +
                        RegisterMap.targetOf(pc));
                    break;
                case 30: // IORLW
                    code.emitIorlw(RegisterMap.literalOf(pc));
                    break;
                case 31: // MOVLW
                    code.emitMovlw(RegisterMap.literalOf(pc));
                    break;
                case 33: // RETLW
                    code.emitRetlw(RegisterMap.literalOf(pc));
                    break;
                case 34: // RETURN
                    code.emitReturn();
                    break;
                case 37: // SUBLW
                    code.emitSublw(RegisterMap.literalOf(pc));
                    break;
                case 38: // XORLW
                    code.emitXorlw(RegisterMap.literalOf(pc));
                    break;
                // These three mnemonics are recognised but produce no code.
                case 28: // CLRWDT
                case 32: // RETFIE
                case 36: // SLEEP
                    break;
                default:
                    // Ignore unknown opcodes
                    if(curOp.equals("LABEL"))
                    {
                        code.createLabel(target + "." +
                            pc.attributeView().
                            getAttribute("label").getValue());
                    }
                    break;
            }
            pc = pc.nextSibling();
        }
    }

    /**
     * Starts at 1 and only increases; both label prefixes draw from it.
     */
    private static int labelCounter = 0x1;

    /**
    *  generates an inline body for a native function
    **/
    @Override
    public final CodeEntry getCode(int methodId)
    {
        int methodN = methodId;
        String targetMethod;

        // A method with no matching peripheral on this chip gets null, and that result is not
        // cached.
        if(!chip.hasPeripheral(SymbolCodeTable.getString(methodN))){
            return null;
        }

        Integer key = new Integer(methodId);

        // A repeated request for the same id returns the same CodeEntry object without rebuilding
        // it.
        if(compiledMethods.containsKey(key)){
            return (CodeEntry)compiledMethods.get(key);
        }

        new CodeBuilder(2, (byte)0);
        targetMethod = SymbolCodeTable.getString(methodN);
        XmlCursor method = chip.
            getPeripheral(SymbolCodeTable.getString(methodN));

        RegisterMap mr = new RegisterMap(method);

        CodeBuilder wrapper = null;
        // When there are too many unmapped registers, parameters and registers go to frame locals,
        // and results are moved to fixed locations before a jump to a fixed symbol instead of
        // being pushed.
        if(exceedsArgumentLimit(mr))
        {
            CodeBuilder body = new CodeBuilder(0, (byte)0);
            String label = "JNI_CALL" + String.valueOf(labelCounter++);
            int lbl = SymbolCodeTable.intern(label);

            emitFrameLocals(body, mr);

            targetMethod = SymbolCodeTable.getString(methodN);
            body.markLabel(methodN);
            body.emitMarker(lbl, false);
            body.selectCurrentFrameBank();

            // One return value goes to 0x2Bcd with 0x2Bd0 cleared. Two values are split, with the
            // second in 0x2Bcd and the first in 0x2Bd0. With three or more, no return code is
            // emitted.
            switch(mr.returnCount())
            {
                case 0:
                    // NO RETURN CODE
                    break;
                case 1:
                    body.emitMovf(mr.returnAddressAt(0), 0x2957);
                    body.emitMovwf(0x2Bcd);
                    body.emitClrf(0x2Bd0);
                    break;
                case 2:
                    body.emitMovf(mr.returnAddressAt(1), 0x2957);
                    body.emitMovwf(0x2Bcd);

                    body.emitMovf(mr.returnAddressAt(0), 0x2957);
                    body.emitMovwf(0x2Bd0);
                    break;
            }

            body.emitGotoSymbol(0x29ce);
            // As in buildWrapperCode, the translated code follows under the marker's label.
            body.markLabel(lbl);
            emitOpcodes(body, mr, targetMethod,
                mr.isArrayAccess());

            wrapper = body;
        }
        else
            wrapper = buildWrapperCode(methodN, mr);

        if(wrapper != null)
        {
            CodeEntry entry = new CodeEntry(methodId,
                wrapper);

            compiledMethods.put(key, entry);

            return entry;
        }
        else
        {
            return null;
        }
    }
}
