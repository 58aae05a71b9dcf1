/**
 * Generates 8-bit assembly routines for signed 32-bit long arithmetic, each built on request by
 * buildRoutine into its own CodeBuilder. Add and subtract first copy the top stack operand into
 * four shared bytes through setUpAddSub, then combine them into the operand below in addDirect or
 * subDirect; negation and compare reuse that same path. Multiply, divide and remainder run
 * enterFrame to copy both operands into fixed work registers named by emitCommonSetup, compute
 * there, and push four result bytes back. Division goes through the shared FXD3232S routine, whose
 * inner steps emitSaturatedLoops writes out, and some work registers serve as both remainder and
 * high product bytes.
 */
public final class LongMathGenerator extends PrefixedRoutineProvider
        implements BridgeProvider {

    /**
     * Symbol codes for the multiply and divide work bytes; emitCommonSetup binds them to
     * registers. Byte 0 is the most significant: sign tests look at bit 7 of aargByte0 and
     * bargByte0, and carries in the adds and negations run from byte 3 up to byte 0.
     */
    private int aargByte7 = SymbolCodeTable.intern("long.AARGB7");
    private int aargByte6 = SymbolCodeTable.intern("long.AARGB6");
    private int aargByte5 = SymbolCodeTable.intern("long.AARGB5");
    private int aargByte4 = SymbolCodeTable.intern("long.AARGB4");
    private int aargByte3 = SymbolCodeTable.intern("long.AARGB3");
    private int aargByte2 = SymbolCodeTable.intern("long.AARGB2");
    private int aargByte1 = SymbolCodeTable.intern("long.AARGB1");
    private int aargByte0 = SymbolCodeTable.intern("long.AARGB0");
    private int aarg = SymbolCodeTable.intern("long.AARG");
    private int bargByte3 = SymbolCodeTable.intern("long.BARGB3");
    private int bargByte2 = SymbolCodeTable.intern("long.BARGB2");
    private int bargByte1 = SymbolCodeTable.intern("long.BARGB1");
    private int bargByte0 = SymbolCodeTable.intern("long.BARGB0");
    private int barg = SymbolCodeTable.intern("long.BARG");
    /**
     * signBit is cleared and then complemented at most once, so it ends up 0xFF when the operands'
     * top bits differ and 0 otherwise; its bit 7 is tested, and in the multiply it is also rotated
     * into the product from the top.
     */
    private int signBit = SymbolCodeTable.intern("long.SIGN");
    private int tempByte3 = SymbolCodeTable.intern("long.TEMPB3");
    private int tempByte2 = SymbolCodeTable.intern("long.TEMPB2");
    private int tempByte1 = SymbolCodeTable.intern("long.TEMPB1");
    private int tempByte0 = SymbolCodeTable.intern("long.TEMPB0");
    private int remByte3 = SymbolCodeTable.intern("long.REMB3");
    private int remByte2 = SymbolCodeTable.intern("long.REMB2");
    private int remByte1 = SymbolCodeTable.intern("long.REMB1");
    private int remByte0 = SymbolCodeTable.intern("long.REMB0");
    private int fpFlags = SymbolCodeTable.intern("long.FPFLAGS");
    private int tempValue = SymbolCodeTable.intern("long.TEMP");
    private int loopCounter = SymbolCodeTable.intern("long.LOOPCOUNT");
    private int initialZero = 0;
    /**
     * Bit number for every sign test: bit 7, the top bit of a byte, which in byte 0 is the sign of
     * the whole long.
     */
    private int shiftBits = 7;
    private int unusedZero = 0;
    /**
     * Hold the second operand of add and subtract, with sharedByte0 as the low byte that addDirect
     * adds without carry. emitCommonSetup binds them to the same four registers booleanOperator
     * binds its loop slots to, so a boolean operation run in between overwrites them.
     */
    private int sharedByte3 = SymbolCodeTable.intern("long.math.shared.B3");
    private int sharedByte2 = SymbolCodeTable.intern("long.math.shared.B2");
    private int sharedByte1 = SymbolCodeTable.intern("long.math.shared.B1");
    private int sharedByte0 = SymbolCodeTable.intern("long.math.shared.B0");

    /**
     * Passes the prefix math.long to the base class; every routine name matched in buildRoutine
     * begins with it.
     */
    public LongMathGenerator(DeviceConfig deviceConfig) {
        super("math.long", deviceConfig);
        deviceConfig.getDevice().getName().startsWith("18F");
    }

    /**
     * Compares the requested routine code with the interned code of each math.long routine name in
     * turn and returns a freshly built CodeBuilder for the first match, or null when the code
     * names none of them. Nothing is cached here, so each call emits the routine anew.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routine) {
        SymbolCodeTable.getString(routine);

        // Produces a one-byte result of 255, 1 or 0. Operands whose recorded sign bits differ are
        // ordered by those bits alone, since their difference could overflow 32 bits; operands
        // with equal sign bits are ordered by the sign of the difference math.long.sub leaves, and
        // an all-zero difference gives 0.
        if (routine == SymbolCodeTable.intern("math.long.compare")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            int returnValueSlot = SymbolCodeTable.intern("math.long.cmp.returnValue");
            int flagsSlot = SymbolCodeTable.intern("math.long.cmp.flags");
            CodeBuilder.declareLocal(returnValueSlot);
            CodeBuilder.declareLocal(flagsSlot);
            int aNegativeLabel = SymbolCodeTable.intern("math.long.cmp.AIsNegative");
            int aPositiveLabel = SymbolCodeTable.intern("math.long.cmp.AIsPositive");
            int returnMinusOneLabel = SymbolCodeTable.intern("math.long.cmp.returnNegOne");
            int returnOneLabel = SymbolCodeTable.intern("math.long.cmp.returnOne");
            int returnZeroLabel = SymbolCodeTable.intern("math.long.cmp.EqualOrValue");
            SymbolCodeTable.intern("math.long.cmp.returnIntPre");
            int returnIntLabel = SymbolCodeTable.intern("math.long.cmp.returnInt");
            code.label(routine);
            // flagsSlot must start cleared, because below only bsf writes its bits 6 and 7.
            code.clrf(flagsSlot);
            code.setStackOffset(-3);
            // Bit 6 records bit 7 of the byte at stack offset -3; after the register stepped by
            // subwf is lowered by 4, one long's width, bit 7 records the same bit four bytes
            // lower. Both are taken before math.long.sub is called.
            code.btfsc(10582, 7);
            code.bsf(flagsSlot, 6);
            code.movlw(4);
            code.subwf(10580, 10576);
            code.btfsc(10582, 7);
            code.bsf(flagsSlot, 7);
            code.call(SymbolCodeTable.intern("math.long.sub"));
            // Bit 7 set with bit 6 clear gives 255, bit 7 clear with bit 6 set gives 1, and equal
            // bits fall through to the test of bit 7 of the difference byte at offset -3, where
            // set gives 255 and clear loads 1 for returnZeroLabel.
            code.btfss(flagsSlot, 7);
            code.branch(aPositiveLabel);
            code.label(aNegativeLabel);
            code.btfss(flagsSlot, 6);
            code.branch(returnMinusOneLabel);
            code.setStackOffset(-3);
            code.btfsc(10582, 7);
            code.branch(returnMinusOneLabel);
            code.movlw(1);
            code.branch(returnZeroLabel);
            code.label(aPositiveLabel);
            code.btfsc(flagsSlot, 6);
            code.branch(returnOneLabel);
            code.setStackOffset(-3);
            code.btfsc(10582, 7);
            code.branch(returnMinusOneLabel);
            code.movlw(1);
            // Both same-sign paths arrive here with 1 in W; the four difference bytes are then
            // ORed together so the bit test after them can replace that 1 with 0 for an all-zero
            // difference, which is the equal case.
            code.label(returnZeroLabel);
            code.movwf(returnValueSlot);
            code.movf(10582, 10583);
            code.incf(10580, 10576);
            code.iorwf(10582, 10583);
            code.incf(10580, 10576);
            code.iorwf(10582, 10583);
            code.incf(10580, 10576);
            code.iorwf(10582, 10583);
            code.btfsc(11226, 11257);
            code.clrf(returnValueSlot);
            code.branch(returnIntLabel);
            // 255 is the byte form of -1.
            code.label(returnMinusOneLabel);
            code.movlw(255);
            code.movwf(returnValueSlot);
            code.branch(returnIntLabel);
            code.label(returnOneLabel);
            code.movlw(1);
            code.movwf(returnValueSlot);
            // All three results meet here; the two movwf writes place the same result byte into
            // two adjacent stack bytes.
            code.label(returnIntLabel);
            code.popStack(2);
            code.setStackOffset(0);
            code.movf(returnValueSlot, 10583);
            code.movwf(10582);
            code.decf(10580, 10576);
            code.movwf(10582);
            code.ret();
            return code;
        }

        // Reads at offset 0 after popStack(4) and steps down one byte after each copy, so the
        // first byte read lands in sharedByte0, the low byte that the direct routines add or
        // subtract first without carry.
        if (routine == SymbolCodeTable.intern("math.long.setUpAddSub")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            code.label(routine);
            code.setStackOffset(0);
            code.popStack(4);
            code.movf(10582, 10583);
            code.movwf(sharedByte0);
            code.decf(10580, 10576);
            code.movf(10582, 10583);
            code.movwf(sharedByte1);
            code.decf(10580, 10576);
            code.movf(10582, 10583);
            code.movwf(sharedByte2);
            code.decf(10580, 10576);
            code.movf(10582, 10583);
            code.movwf(sharedByte3);
            code.decf(10580, 10576);
            code.ret();
            return code;
        }

        if (routine == SymbolCodeTable.intern("math.long.add")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            emitCommonSetup(code);
            code.label(routine);
            code.call(SymbolCodeTable.intern("math.long.setUpAddSub"));
            // Ends with a jump rather than a call, so the ret in addDirect returns straight to
            // add's caller; sub below calls subDirect and then returns itself, which gives the
            // same result with one more return level.
            code.jumpTo(SymbolCodeTable.intern("math.long.addDirect"), true);
            return code;
        }

        if (routine == SymbolCodeTable.intern("math.long.sub")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            emitCommonSetup(code);
            code.label(routine);
            code.call(SymbolCodeTable.intern("math.long.setUpAddSub"));
            code.call(SymbolCodeTable.intern("math.long.subDirect"));
            code.ret();
            return code;
        }

        // Two stages: FXM3232S makes the multiplier in barg non-negative and copies the
        // multiplicand into tempByte0 to 3, then SMUL3232L shifts the 64-bit product into
        // aargByte0 to 7 one multiplier bit at a time. enterFrame fills the aarg and barg bytes
        // first, and every path ends at skipReturnLabel, which pushes the result.
        if (routine == SymbolCodeTable.intern("math.long.mult32")) {
            CodeBuilder code = new CodeBuilder(2, (byte)0);
            emitCommonSetup(code);
            int mulL = SymbolCodeTable.intern("long.multiply.SMUL3232L");
            int skipReturnLabel = SymbolCodeTable.intern("long.multiply.SkipReturn");
            code.label(routine);
            code.beginSection("Math_long_multiply");
            enterFrame(code);

            int fxm = SymbolCodeTable.intern("FXM3232S");
            int fxmMsbOk = SymbolCodeTable.intern("FXM3232S.M3232SOK");
            int fxmLoops = SymbolCodeTable.intern("FXM3232S.LOOPSM3232B");
            int fxmSkipL = SymbolCodeTable.intern("FXM3232S.fallThrough");
            code.label(fxm);
            // The high product bytes and signBit are cleared first, so the early branch taken from
            // the OR test below still reaches pushResults with these bytes cleared.
            code.clrf(aargByte4);
            code.clrf(aargByte5);
            code.clrf(aargByte6);
            code.clrf(aargByte7);
            code.clrf(signBit);
            // ORs the four multiplicand bytes; depending on the flag tested next, the code skips
            // every loop and goes to fxmSkipL.
            code.movf(aargByte0, 10583);
            code.iorwf(aargByte1, 10583);
            code.iorwf(aargByte2, 10583);
            code.iorwf(aargByte3, 10583);
            code.btfsc(11226, 11257);
            code.branch(fxmSkipL);
            // The XOR of the two top bytes has bit 7 set exactly when the signs differ, and
            // complementing the cleared signBit then makes it 0xFF.
            code.movf(aargByte0, 10583);
            code.xorwf(bargByte0, 10583);
            code.movwf(tempByte0);
            code.btfsc(tempByte0, shiftBits);
            code.comf(signBit, 10576);
            // A non-negative multiplier goes straight to fxmMsbOk. A negative one is negated, and
            // the multiplicand with it, so the product keeps its value while the multiplier's top
            // bit becomes clear: (-3) times 5 becomes 3 times (-5).
            code.btfss(bargByte0, shiftBits);
            code.branch(fxmMsbOk);
            // Two's-complement negation: complement all four bytes, add one to byte 3, and run
            // each further increment only when the flag after the previous one shows that byte
            // wrapped to zero.
            code.comf(bargByte3, 10576);
            code.comf(bargByte2, 10576);
            code.comf(bargByte1, 10576);
            code.comf(bargByte0, 10576);
            code.incf(bargByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(bargByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(bargByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(bargByte0, 10576);
            code.comf(aargByte3, 10576);
            code.comf(aargByte2, 10576);
            code.comf(aargByte1, 10576);
            code.comf(aargByte0, 10576);
            code.incf(aargByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte0, 10576);
            // Negation leaves 0x80000000 unchanged, since its complement 0x7FFFFFFF plus one is
            // 0x80000000 again, so a top bit still set here means that value and sends control to
            // fxmLoops instead of the shift-and-add loops.
            code.btfsc(bargByte0, shiftBits);
            code.branch(fxmLoops);
            // tempByte0 to 3 keep the multiplicand for the adds. aargByte0 to 3 also still hold
            // it, and that value serves as the partial product after the first accepted multiplier
            // bit, which is why the scan below enters each loop at its skip label without an add.
            code.label(fxmMsbOk);
            code.movf(aargByte0, 10583);
            code.movwf(tempByte0);
            code.movf(aargByte1, 10583);
            code.movwf(tempByte1);
            code.movf(aargByte2, 10583);
            code.movwf(tempByte2);
            code.movf(aargByte3, 10583);
            code.movwf(tempByte3);
            code.branch(mulL);
            // Path for the multiplier 0x80000000: the result is the multiplicand shifted right
            // once, with signBit filling the top bit and aargByte4 to 7 cleared.
            code.label(fxmLoops);
            code.clrf(aargByte4);
            code.clrf(aargByte5);
            code.clrf(aargByte6);
            code.clrf(aargByte7);
            // Rotating signBit first supplies its bit 7 to the top of aargByte0, making this an
            // arithmetic shift right by one across the four bytes.
            code.rlcf(signBit, 10583);
            code.rrcf(aargByte0, 10576);
            code.rrcf(aargByte1, 10576);
            code.rrcf(aargByte2, 10576);
            code.rrcf(aargByte3, 10576);
            // The zero-multiplicand branch lands here and goes on to push the cleared high bytes
            // without computing anything.
            code.label(fxmSkipL);
            code.branch(skipReturnLabel);

            int loopA = SymbolCodeTable.intern("SMUL3232L.LOOPSM3232A");
            int loopB = SymbolCodeTable.intern("SMUL3232L.LOOPSM3232B");
            int loopC = SymbolCodeTable.intern("SMUL3232L.LOOPSM3232C");
            int loopD = SymbolCodeTable.intern("SMUL3232L.LOOPSM3232D");
            int aLoopLabel = SymbolCodeTable.intern("SMUL3232L.ALOOPSM3232");
            int aSkipLabel = SymbolCodeTable.intern("SMUL3232L.ALSM3232NA");
            int bLoopLabel = SymbolCodeTable.intern("SMUL3232L.BLOOPSM3232");
            int bSkipLabel = SymbolCodeTable.intern("SMUL3232L.BLSM3232NA");
            int cLoopLabel = SymbolCodeTable.intern("SMUL3232L.CLOOPSM3232");
            int cSkipLabel = SymbolCodeTable.intern("SMUL3232L.CLSM3232NA");
            int dLoopLabel = SymbolCodeTable.intern("SMUL3232L.DLOOPSM3232");
            int dSkipLabel = SymbolCodeTable.intern("SMUL3232L.DLSM3232NA");
            code.label(mulL);
            // Scans the multiplier from its low byte, bargByte3, upward for the first bit the
            // post-rotate test accepts. Bits passed over cost no product shift, because shifting a
            // zero partial product changes nothing, and the loop counter carries into the matching
            // accumulate loop so the total shift count still comes to 32.
            code.movlw(8);
            code.movwf(loopCounter);
            code.label(loopA);
            code.rrcf(bargByte3, 10576);
            code.btfsc(11226, 10121);
            code.branch(aSkipLabel);
            code.decfsz(loopCounter, 10576);
            code.branch(loopA);
            code.movwf(loopCounter);
            code.label(loopB);
            code.rrcf(bargByte2, 10576);
            code.btfsc(11226, 10121);
            code.branch(bSkipLabel);
            code.decfsz(loopCounter, 10576);
            code.branch(loopB);
            code.movwf(loopCounter);
            code.label(loopC);
            code.rrcf(bargByte1, 10576);
            code.btfsc(11226, 10121);
            code.branch(cSkipLabel);
            code.decfsz(loopCounter, 10576);
            code.branch(loopC);
            // Only 7 bits of bargByte0 are scanned, because its sign bit is clear on every path
            // into mulL.
            code.movlw(7);
            code.movwf(loopCounter);
            code.label(loopD);
            code.rrcf(bargByte0, 10576);
            code.btfsc(11226, 10121);
            code.branch(dSkipLabel);
            code.decfsz(loopCounter, 10576);
            code.branch(loopD);
            // Exhausting all 8+8+8+7 = 31 scanned bits without a branch clears the product's upper
            // four bytes, and aargByte4 to 7 were already cleared in FXM3232S.
            code.clrf(aargByte0);
            code.clrf(aargByte1);
            code.clrf(aargByte2);
            code.clrf(aargByte3);
            code.branch(skipReturnLabel);
            // Accumulate loop for the multiplier's low byte: each pass adds the multiplicand copy
            // into aargByte0 to 3 when the bit rotated out of bargByte3 calls for it, then shifts
            // the product right through aargByte0 to aargByte4.
            code.label(aLoopLabel);
            code.rrcf(bargByte3, 10576);
            code.btfss(11226, 10121);
            code.branch(aSkipLabel);
            // The add runs from byte 3 up. For bytes 2 to 0 the carry from the byte below is
            // folded into W by incfsz on the temp byte, and when that incremented copy wraps to
            // zero the add is skipped, since adding 256 leaves the byte unchanged and the carry
            // must pass on as it is.
            code.movf(tempByte3, 10583);
            code.addwf(aargByte3, 10576);
            code.movf(tempByte2, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte2, 10583);
            code.addwf(aargByte2, 10576);
            code.movf(tempByte1, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte1, 10583);
            code.addwf(aargByte1, 10576);
            code.movf(tempByte0, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte0, 10583);
            code.addwf(aargByte0, 10576);
            code.label(aSkipLabel);
            // rlcf on signBit moves its bit 7 into carry, which the rrcf chain shifts into the top
            // of aargByte0 while bit 0 of each byte moves into the next; a 0xFF signBit thus keeps
            // a negative partial product negative.
            code.rlcf(signBit, 10583);
            code.rrcf(aargByte0, 10576);
            code.rrcf(aargByte1, 10576);
            code.rrcf(aargByte2, 10576);
            code.rrcf(aargByte3, 10576);
            code.rrcf(aargByte4, 10576);
            code.decfsz(loopCounter, 10576);
            code.branch(aLoopLabel);
            // Each later loop extends the rotate chain by one byte, to aargByte5, then 6, then 7,
            // matching how far another eight shifts can carry product bits down.
            code.movlw(8);
            code.movwf(loopCounter);
            code.label(bLoopLabel);
            code.rrcf(bargByte2, 10576);
            code.btfss(11226, 10121);
            code.branch(bSkipLabel);
            code.movf(tempByte3, 10583);
            code.addwf(aargByte3, 10576);
            code.movf(tempByte2, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte2, 10583);
            code.addwf(aargByte2, 10576);
            code.movf(tempByte1, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte1, 10583);
            code.addwf(aargByte1, 10576);
            code.movf(tempByte0, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte0, 10583);
            code.addwf(aargByte0, 10576);
            code.label(bSkipLabel);
            code.rlcf(signBit, 10583);
            code.rrcf(aargByte0, 10576);
            code.rrcf(aargByte1, 10576);
            code.rrcf(aargByte2, 10576);
            code.rrcf(aargByte3, 10576);
            code.rrcf(aargByte4, 10576);
            code.rrcf(aargByte5, 10576);
            code.decfsz(loopCounter, 10576);
            code.branch(bLoopLabel);
            code.movlw(8);
            code.movwf(loopCounter);
            code.label(cLoopLabel);
            code.rrcf(bargByte1, 10576);
            code.btfss(11226, 10121);
            code.branch(cSkipLabel);
            code.movf(tempByte3, 10583);
            code.addwf(aargByte3, 10576);
            code.movf(tempByte2, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte2, 10583);
            code.addwf(aargByte2, 10576);
            code.movf(tempByte1, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte1, 10583);
            code.addwf(aargByte1, 10576);
            code.movf(tempByte0, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte0, 10583);
            code.addwf(aargByte0, 10576);
            code.label(cSkipLabel);
            code.rlcf(signBit, 10583);
            code.rrcf(aargByte0, 10576);
            code.rrcf(aargByte1, 10576);
            code.rrcf(aargByte2, 10576);
            code.rrcf(aargByte3, 10576);
            code.rrcf(aargByte4, 10576);
            code.rrcf(aargByte5, 10576);
            code.rrcf(aargByte6, 10576);
            code.decfsz(loopCounter, 10576);
            code.branch(cLoopLabel);
            // Seven passes for bargByte0, whose bit 7 is known clear.
            code.movlw(7);
            code.movwf(loopCounter);
            code.label(dLoopLabel);
            code.rrcf(bargByte0, 10576);
            code.btfss(11226, 10121);
            code.branch(dSkipLabel);
            code.movf(tempByte3, 10583);
            code.addwf(aargByte3, 10576);
            code.movf(tempByte2, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte2, 10583);
            code.addwf(aargByte2, 10576);
            code.movf(tempByte1, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte1, 10583);
            code.addwf(aargByte1, 10576);
            code.movf(tempByte0, 10583);
            code.btfsc(11226, 10121);
            code.incfsz(tempByte0, 10583);
            code.addwf(aargByte0, 10576);
            code.label(dSkipLabel);
            code.rlcf(signBit, 10583);
            code.rrcf(aargByte0, 10576);
            code.rrcf(aargByte1, 10576);
            code.rrcf(aargByte2, 10576);
            code.rrcf(aargByte3, 10576);
            code.rrcf(aargByte4, 10576);
            code.rrcf(aargByte5, 10576);
            code.rrcf(aargByte6, 10576);
            code.rrcf(aargByte7, 10576);
            code.decfsz(loopCounter, 10576);
            code.branch(dLoopLabel);
            // One more shift without an add, for that clear top bit, makes 8+8+8+7+1 = 32 shifts,
            // leaving the 64-bit product in aargByte0 to 7 with its low half in aargByte4 to 7.
            code.rlcf(signBit, 10583);
            code.rrcf(aargByte0, 10576);
            code.rrcf(aargByte1, 10576);
            code.rrcf(aargByte2, 10576);
            code.rrcf(aargByte3, 10576);
            code.rrcf(aargByte4, 10576);
            code.rrcf(aargByte5, 10576);
            code.rrcf(aargByte6, 10576);
            code.rrcf(aargByte7, 10576);
            code.label(skipReturnLabel);
            // pushResults pushes the low four product bytes, the long result.
            code.call(SymbolCodeTable.intern("math.long.pushResults"));
            code.callTo(11432, true);
            // 10797 copies the pushed bytes onto the caller's stack, as the enterFrame comment
            // describes; the divide and mod routines end with the same two calls.
            code.call(10797);
            code.endSection("Math_long_multiply");
            code.ret();
            return code;
        }

        if (routine == SymbolCodeTable.intern("math.long.div32")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            code.label(routine);
            emitCommonSetup(code);
            code.beginSection("Math_long_divide");
            code.prepareFrame(0);
            enterFrame(code);
            // FXD3232S leaves the quotient in aargByte0 to 3 and the remainder in remByte0 to 3,
            // each with its sign already applied.
            code.call(SymbolCodeTable.intern("math.long.FXD3232S"));
            // The divide pushes the quotient while mod pushes the remainder bytes held in the
            // aargByte4 to 7 registers.
            for (int b : new int[] {aargByte0, aargByte1, aargByte2, aargByte3}) {
                code.movf(b, 10583);
                code.pushW();
            }
            code.movf(remByte3, 10583);
            code.movwf(11213);
            code.callTo(11432, true);
            code.call(10797);
            code.endSection("Math_long_divide");
            code.ret();
            return code;
        }

        if (routine == SymbolCodeTable.intern("math.long.mod32")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            code.label(routine);
            emitCommonSetup(code);
            code.beginSection("Math_long_mod");
            code.prepareFrame(0);
            enterFrame(code);
            code.call(SymbolCodeTable.intern("math.long.FXD3232S"));
            code.call(SymbolCodeTable.intern("math.long.pushResults"));
            code.callTo(11432, true);
            code.call(10797);
            code.endSection("Math_long_mod");
            code.ret();
            return code;
        }

        // Signed 32-bit divide of aargByte0 to 3 by bargByte0 to 3. Both operands are made
        // non-negative, emitSaturatedLoops divides the magnitudes, then the quotient takes the XOR
        // sign and the remainder the dividend's sign, so -7 / 2 gives -3 remainder -1. Returns 0
        // in W, or 255 with fpFlags bit 0 set when the corrected quotient's top bit ends up set.
        if (routine == SymbolCodeTable.intern("math.long.FXD3232S")) {
            CodeBuilder code = new CodeBuilder(0, (byte)0);
            int fxdX = SymbolCodeTable.intern("FXD3232S.C3232SX");
            int fxdBranch = SymbolCodeTable.intern("FXD3232S.C3232S");
            int fxdCheck = SymbolCodeTable.intern("FXD3232S.CA3232S");
            int fxdOk = SymbolCodeTable.intern("FXD3232S.C3232SOK");
            int fxd1 = SymbolCodeTable.intern("FXD3232S.C3232SX1");
            int fxd2 = SymbolCodeTable.intern("FXD3232S.C3232SX2");
            int fxd3 = SymbolCodeTable.intern("FXD3232S.C3232SX3");
            int fxd4 = SymbolCodeTable.intern("FXD3232S.C3232SX4");
            int fxdRem = SymbolCodeTable.intern("FXD3232S.C3232SREM");
            code.label(routine);
            // signBit and the remainder start cleared, and the OR of the dividend bytes lets a
            // zero dividend return at once, with zero quotient bytes and the remainder just
            // cleared.
            code.clrf(signBit);
            code.clrf(remByte0);
            code.clrf(remByte1);
            code.clrf(remByte2);
            code.clrf(remByte3);
            code.movf(aargByte0, 10583);
            code.iorwf(aargByte1, 10583);
            code.iorwf(aargByte2, 10583);
            code.iorwf(aargByte3, 10583);
            code.btfsc(11226, 11257);
            code.retlw(0);
            code.movf(aargByte0, 10583);
            code.xorwf(bargByte0, 10583);
            code.movwf(tempValue);
            code.btfsc(tempValue, shiftBits);
            code.comf(signBit, 10576);
            // tempByte3 collects flags: bit 1 for a negative dividend and bit 0 for the 0x80000000
            // dividend handled through fxd3. It must be cleared here, before either bit can be
            // set.
            code.clrf(tempByte3);
            code.btfss(bargByte0, shiftBits);
            code.branch(fxdCheck);
            code.comf(bargByte3, 10576);
            code.comf(bargByte2, 10576);
            code.comf(bargByte1, 10576);
            code.comf(bargByte0, 10576);
            code.incf(bargByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(bargByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(bargByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(bargByte0, 10576);
            code.label(fxdCheck);
            code.btfss(aargByte0, shiftBits);
            code.branch(fxdX);
            // tempByte3 bit 1 marks a negative dividend, whose sign the remainder takes.
            code.bsf(tempByte3, 1);
            code.comf(aargByte3, 10576);
            code.comf(aargByte2, 10576);
            code.comf(aargByte1, 10576);
            code.comf(aargByte0, 10576);
            code.incf(aargByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte0, 10576);
            // After negation a set top bit can only remain on 0x80000000, so ORing the two top
            // bytes sends an operand of that value to fxd1, since its magnitude does not fit in 31
            // bits.
            code.label(fxdX);
            code.movf(aargByte0, 10583);
            code.iorwf(bargByte0, 10583);
            code.movwf(tempValue);
            code.btfsc(tempValue, shiftBits);
            code.branch(fxd1);
            code.label(fxdBranch);
            emitSaturatedLoops(code);
            // Bit 0 set means the division ran on 0x7FFFFFFF in place of 0x80000000, and fxd4
            // corrects for the missing one.
            code.btfsc(tempByte3, 0);
            code.branch(fxd4);
            code.label(fxdOk);
            // The quotient is negated when signBit says the operands had different signs.
            code.btfss(signBit, shiftBits);
            code.branch(fxdRem);
            code.comf(aargByte3, 10576);
            code.comf(aargByte2, 10576);
            code.comf(aargByte1, 10576);
            code.comf(aargByte0, 10576);
            code.incf(aargByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte0, 10576);
            code.label(fxdRem);
            // A set bit 1 marks a negative dividend, so the remainder is negated here, as in -7 %
            // 2 giving -1.
            code.btfss(tempByte3, 1);
            code.retlw(0);
            code.comf(remByte3, 10576);
            code.comf(remByte2, 10576);
            code.comf(remByte1, 10576);
            code.comf(remByte0, 10576);
            code.incf(remByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(remByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(remByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(remByte0, 10576);
            code.retlw(0);
            // Here one operand is 0x80000000. That divisor with any other dividend gives quotient
            // 0 and the dividend's magnitude as remainder; both operands equal to it give quotient
            // 1, returned directly with the remainder still cleared; that dividend with any other
            // divisor goes to fxd3.
            code.label(fxd1);
            code.btfss(bargByte0, shiftBits);
            code.branch(fxd3);
            code.btfsc(aargByte0, shiftBits);
            code.branch(fxd2);
            code.movf(aargByte0, 10583);
            code.movwf(remByte0);
            code.movf(aargByte1, 10583);
            code.movwf(remByte1);
            code.movf(aargByte2, 10583);
            code.movwf(remByte2);
            code.movf(aargByte3, 10583);
            code.movwf(remByte3);
            code.clrf(aargByte0);
            code.clrf(aargByte1);
            code.clrf(aargByte2);
            code.clrf(aargByte3);
            code.branch(fxdOk);
            code.label(fxd2);
            code.clrf(aargByte0);
            code.clrf(aargByte1);
            code.clrf(aargByte2);
            code.clrf(aargByte3);
            code.incf(aargByte3, 10576);
            code.retlw(0);
            // 0x80000000 cannot be made positive, so it is complemented without the +1, giving
            // 0x7FFFFFFF, one less than its magnitude. fxdCheck already set bit 1 for this
            // negative value, so incf turns tempByte3 from 2 to 3, setting bit 0 while keeping bit
            // 1.
            code.label(fxd3);
            code.comf(aargByte0, 10576);
            code.comf(aargByte1, 10576);
            code.comf(aargByte2, 10576);
            code.comf(aargByte3, 10576);
            code.incf(tempByte3, 10576);
            code.branch(fxdBranch);
            // Dividing 0x7FFFFFFF gives q and r with 0x7FFFFFFF = q·b + r, so the true 0x80000000
            // = q·b + (r+1). The remainder is incremented, and if it then matches the divisor byte
            // for byte it becomes 0 and the quotient gains one: 0x80000000 / 2 runs as 0x3FFFFFFF
            // remainder 1 and is corrected to 0x40000000 remainder 0.
            code.label(fxd4);
            code.incf(remByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(remByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(remByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(remByte0, 10576);
            code.movf(bargByte3, 10583);
            code.subwf(remByte3, 10583);
            code.btfss(11226, 11257);
            code.branch(fxdOk);
            code.movf(bargByte2, 10583);
            code.subwf(remByte2, 10583);
            code.btfss(11226, 11257);
            code.branch(fxdOk);
            code.movf(bargByte1, 10583);
            code.subwf(remByte1, 10583);
            code.btfss(11226, 11257);
            code.branch(fxdOk);
            code.movf(bargByte0, 10583);
            code.subwf(remByte0, 10583);
            code.btfss(11226, 11257);
            code.branch(fxdOk);
            code.clrf(remByte0);
            code.clrf(remByte1);
            code.clrf(remByte2);
            code.clrf(remByte3);
            code.incf(aargByte3, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte2, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte1, 10576);
            code.btfsc(11226, 11257);
            code.incf(aargByte0, 10576);
            // A quotient whose top bit is now set cannot be a positive 32-bit value; 0x80000000
            // divided by -1 corrects to exactly 0x80000000, so the routine sets fpFlags bit 0 and
            // returns 255 without applying signs.
            code.btfss(aargByte0, shiftBits);
            code.branch(fxdOk);
            code.bsf(fpFlags, 0);
            code.retlw(255);
            return code;
        }

        // Shared by mult32 and mod32; the value pushed depends on which routine last filled those
        // registers.
        if (routine == SymbolCodeTable.intern("math.long.pushResults")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            code.label(routine);
            for (int b : new int[] {aargByte4, aargByte5, aargByte6, aargByte7}) {
                code.movf(b, 10583);
                code.pushW();
            }
            code.ret();
            return code;
        }

        // Combines two longs of up to 15 bytes in place, with the operator byte arriving in W: its
        // low four bits give the byte count and bits 7, 6 and 5 the operation. With W = 0x84 the
        // count is 4, each of the top operand's four bytes is ANDed into the matching byte of the
        // operand below, and the top operand is then removed.
        if (routine == SymbolCodeTable.intern("math.long.booleanOperator")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            int loopSlot = SymbolCodeTable.intern("long.boolean.LoopCount");
            int resultSlot = SymbolCodeTable.intern("long.boolean.LoopSize");
            int aSlot = SymbolCodeTable.intern("long.boolean.SlotCount");
            int bSlot = SymbolCodeTable.intern("long.boolean.LogicOperator");
            // These four slots are bound to the same registers as sharedByte0 to 3 in
            // emitCommonSetup, so this routine overwrites any add or subtract operand still held
            // there.
            CodeBuilder.bindRegister(10579, loopSlot);
            CodeBuilder.bindRegister(10588, resultSlot);
            CodeBuilder.bindRegister(11234, aSlot);
            CodeBuilder.bindRegister(11236, bSlot);
            int loopLabel = SymbolCodeTable.intern("long.boolean.AndLoop");
            code.label(routine);
            code.movwf(bSlot);
            code.andlw(15);
            code.movwf(loopSlot);
            code.movwf(aSlot);
            code.setStackOffset(0);
            // Each pass reads the byte at offset 0 into 11199, lowers the stepped register by the
            // count to reach the matching byte of the lower operand, applies every operation whose
            // bit is set, then raises it by count - 1, a net step of one byte per pass.
            code.label(loopLabel);
            code.movf(10582, 10583);
            code.movwf(11199);
            code.movf(aSlot, 10583);
            code.subwf(10580, 10576);
            code.movf(11199, 10583);
            // bits 7, 6 and 5 of the operator byte select AND, OR and XOR
            code.btfsc(bSlot, 7);
            code.andwf(10582, 10576);
            code.btfsc(bSlot, 6);
            code.iorwf(10582, 10576);
            code.btfsc(bSlot, 5);
            code.xorwf(10582, 10576);
            code.decf(aSlot, 10583);
            code.addwf(10580, 10576);
            code.decfsz(loopSlot, 10576);
            code.branch(loopLabel);
            // The second operand is dropped.
            code.movf(aSlot, 10583);
            code.shrinkStackByW();
            code.ret();
            return code;
        }

        // Adds the four shared bytes into the stack operand, the low byte without carry and the
        // other three with addwfc, so the sum wraps modulo 2^32.
        if (routine == SymbolCodeTable.intern("math.long.addDirect")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            emitCommonSetup(code);
            code.label(routine);
            // Adds byte by byte from the low byte up, carrying into the next byte; the adds step
            // FSR0 down themselves.
            code.movf(sharedByte0, 10583);
            code.addwf(10470, 10576);
            code.movf(sharedByte1, 10583);
            code.addwfc(10470, 10576);
            code.movf(sharedByte2, 10583);
            code.addwfc(10470, 10576);
            code.movf(sharedByte3, 10583);
            code.addwfc(10582, 10576);
            code.ret();
            return code;
        }

        // math.long.sub, and through it compare, uses this routine for the difference.
        if (routine == SymbolCodeTable.intern("math.long.subDirect")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            emitCommonSetup(code);
            code.label(routine);
            // Same pattern as addDirect but with borrow.
            code.movf(sharedByte0, 10583);
            code.subwf(10470, 10576);
            code.movf(sharedByte1, 10583);
            code.subwfb(10470, 10576);
            code.movf(sharedByte2, 10583);
            code.subwfb(10470, 10576);
            code.movf(sharedByte3, 10583);
            code.subwfb(10582, 10576);
            code.ret();
            return code;
        }

        // Negates the long on the stack: complementing its four bytes and then adding the 1 placed
        // in the shared bytes gives two's-complement negation, so 5 becomes 0xFFFFFFFA and then
        // 0xFFFFFFFB, which is -5. The tail jump lets addDirect's ret return to invert's caller.
        if (routine == SymbolCodeTable.intern("math.long.invert")) {
            CodeBuilder code = new CodeBuilder(3, (byte)0);
            emitCommonSetup(code);
            code.label(routine);
            code.setStackOffset(0);
            code.comf(10582, 10576);
            code.decf(10580, 10576);
            code.comf(10582, 10576);
            code.decf(10580, 10576);
            code.comf(10582, 10576);
            code.decf(10580, 10576);
            code.comf(10582, 10576);
            // The shared bytes are set to the long value 1, with sharedByte0 as the low byte,
            // because addDirect reads its addend from them.
            code.clrf(sharedByte3);
            code.clrf(sharedByte2);
            code.clrf(sharedByte1);
            code.movlw(1);
            code.movwf(sharedByte0);
            code.setStackOffset(0);
            code.jumpTo(SymbolCodeTable.intern("math.long.addDirect"), true);
            return code;
        }

        return null;
    }

    // The frame push leaves the caller's stack without the two operands and starts the routine in
    // the other page with an empty stack: the operands are copied from the caller's page, below
    // the stack top kept in the stack pointer backup, into the work registers. The result goes on the routine's stack, which FRAME.PUSHRESULTS (10797)
    // copies onto the caller's after the frame pop.
    private void enterFrame(CodeBuilder code) {
        code.movf(10878, 10583);
        code.movwf(10884);
        code.saveContext(0, 15, 8);
        // Subtracting 7 from the saved top reaches back across eight bytes, the two four-byte
        // operands, so the copy begins at the first of them.
        code.movlw(7);
        code.subwf(10884, 10583);
        code.setWToFSR0OppositeFrame();
        // The array order sets the mapping: the first four bytes read go to aargByte0 to 3, the
        // dividend or multiplicand, and the next four to bargByte0 to 3, the divisor or
        // multiplier.
        for (int b : new int[] {aargByte0, aargByte1, aargByte2, aargByte3, bargByte0, bargByte1, bargByte2, bargByte3}) {
            code.movf(10452, 10583);
            code.movwf(b);
        }
    }

    // Binds the long math work symbols to their registers.
    private void emitCommonSetup(CodeBuilder code) {
        // Several symbols share one register: aarg with aargByte0, barg with bargByte0, and
        // aargByte4 to 7 with remByte0 to 3. No single routine here uses both names of a pair, and
        // pushResults relies on the last pair sharing registers.
        CodeBuilder.bindRegister(10610, aarg);
        CodeBuilder.bindRegister(10610, aargByte0);
        CodeBuilder.bindRegister(11394, aargByte1);
        CodeBuilder.bindRegister(11391, aargByte2);
        CodeBuilder.bindRegister(11693, aargByte3);
        CodeBuilder.bindRegister(11727, barg);
        CodeBuilder.bindRegister(11727, bargByte0);
        CodeBuilder.bindRegister(11728, bargByte1);
        CodeBuilder.bindRegister(10349, bargByte2);
        CodeBuilder.bindRegister(10350, bargByte3);
        CodeBuilder.bindRegister(10351, aargByte4);
        CodeBuilder.bindRegister(10352, aargByte5);
        CodeBuilder.bindRegister(10356, aargByte6);
        CodeBuilder.bindRegister(10357, aargByte7);
        CodeBuilder.bindRegister(10351, remByte0);
        CodeBuilder.bindRegister(10352, remByte1);
        CodeBuilder.bindRegister(10356, remByte2);
        CodeBuilder.bindRegister(10357, remByte3);
        CodeBuilder.bindRegister(10385, signBit);
        CodeBuilder.bindRegister(10386, tempByte3);
        CodeBuilder.bindRegister(10387, tempByte2);
        CodeBuilder.bindRegister(10388, tempByte1);
        CodeBuilder.bindRegister(10389, tempByte0);
        CodeBuilder.bindRegister(10390, tempValue);
        CodeBuilder.bindRegister(10391, loopCounter);
        CodeBuilder.bindRegister(10392, fpFlags);
        CodeBuilder.bindRegister(10579, sharedByte0);
        CodeBuilder.bindRegister(10588, sharedByte1);
        CodeBuilder.bindRegister(11234, sharedByte2);
        CodeBuilder.bindRegister(11236, sharedByte3);
    }

    // Shift-and-subtract division over the four dividend bytes.
    private void emitSaturatedLoops(CodeBuilder code) {
        SymbolCodeTable.intern("FXD3232S.LOOPS3232A");
        int sadda = SymbolCodeTable.intern("FXD3232S.SADD22LA");
        int sokla = SymbolCodeTable.intern("FXD3232S.SOK22LA");
        int saddl8 = SymbolCodeTable.intern("FXD3232S.SADD22L8");
        int sokl8 = SymbolCodeTable.intern("FXD3232S.SOK22L8");
        int loopA = SymbolCodeTable.intern("FXD3232S.LOOPS3232A");
        int loopB = SymbolCodeTable.intern("FXD3232S.LOOPS3232B");
        int saddlb = SymbolCodeTable.intern("FXD3232S.SADD22LB");
        int soklb = SymbolCodeTable.intern("FXD3232S.SOK22LB");
        int saddl16 = SymbolCodeTable.intern("FXD3232S.SADD22L16");
        int sokl16 = SymbolCodeTable.intern("FXD3232S.SOK22L16");
        int loopC = SymbolCodeTable.intern("FXD3232S.LOOPS3232C");
        int saddlc = SymbolCodeTable.intern("FXD3232S.SADD22LC");
        int soklc = SymbolCodeTable.intern("FXD3232S.SOK22LC");
        int saddl24 = SymbolCodeTable.intern("FXD3232S.SADD22L24");
        int sokl24 = SymbolCodeTable.intern("FXD3232S.SOK22L24");
        int loopD = SymbolCodeTable.intern("FXD3232S.LOOPS3232D");
        int saddld = SymbolCodeTable.intern("FXD3232S.SADD22LD");
        int sokld = SymbolCodeTable.intern("FXD3232S.SOK22LD");
        int sokLabel = SymbolCodeTable.intern("FXD3232S.SOK22L");

        // Non-restoring division that yields 32 quotient bits. The remainder starts at zero and
        // the divisor is subtracted once up front; each later step shifts the next dividend bit
        // into the remainder, subtracts the divisor if the previous quotient bit is 1 or adds it
        // if 0, and rotates the new bit into the dividend bytes, which thus become the quotient.
        code.movf(bargByte3, 10583);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        // In each subtract the borrow from the byte below is folded into W by incfsz on the
        // divisor byte, and a copy that wraps to zero skips that byte's subtraction so the borrow
        // passes on unchanged; the add path mirrors this with the opposite flag test.
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        // The first quotient bit enters aargByte0 before the loop; with 7 passes per byte plus the
        // separate step at each byte boundary, the count is 1 + 7 + 3 × (1 + 7) = 32.
        code.rlcf(aargByte0, 10576);
        code.movlw(7);
        code.movwf(loopCounter);
        code.label(loopA);
        code.rlcf(aargByte0, 10583);
        code.rlcf(remByte3, 10576);
        code.rlcf(remByte2, 10576);
        code.rlcf(remByte1, 10576);
        code.rlcf(remByte0, 10576);
        code.movf(bargByte3, 10583);
        // The choice between subtract and add reads bit 0 of the byte that took the previous
        // quotient bit, so at each byte boundary the test still looks at the byte before.
        code.btfss(aargByte0, 0);
        code.branch(sadda);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        code.branch(sokla);
        code.label(sadda);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(sokla);
        code.rlcf(aargByte0, 10576);
        code.decfsz(loopCounter, 10576);
        code.branch(loopA);
        code.rlcf(aargByte1, 10583);
        code.rlcf(remByte3, 10576);
        code.rlcf(remByte2, 10576);
        code.rlcf(remByte1, 10576);
        code.rlcf(remByte0, 10576);
        code.movf(bargByte3, 10583);
        code.btfss(aargByte0, 0);
        code.branch(saddl8);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        code.branch(sokl8);
        code.label(saddl8);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(sokl8);
        code.rlcf(aargByte1, 10576);
        code.movlw(7);
        code.movwf(loopCounter);
        code.label(loopB);
        code.rlcf(aargByte1, 10583);
        code.rlcf(remByte3, 10576);
        code.rlcf(remByte2, 10576);
        code.rlcf(remByte1, 10576);
        code.rlcf(remByte0, 10576);
        code.movf(bargByte3, 10583);
        code.btfss(aargByte1, 0);
        code.branch(saddlb);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        code.branch(soklb);
        code.label(saddlb);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(soklb);
        code.rlcf(aargByte1, 10576);
        code.decfsz(loopCounter, 10576);
        code.branch(loopB);
        code.rlcf(aargByte2, 10583);
        code.rlcf(remByte3, 10576);
        code.rlcf(remByte2, 10576);
        code.rlcf(remByte1, 10576);
        code.rlcf(remByte0, 10576);
        code.movf(bargByte3, 10583);
        code.btfss(aargByte1, 0);
        code.branch(saddl16);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        code.branch(sokl16);
        code.label(saddl16);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(sokl16);
        code.rlcf(aargByte2, 10576);
        code.movlw(7);
        code.movwf(loopCounter);
        code.label(loopC);
        code.rlcf(aargByte2, 10583);
        code.rlcf(remByte3, 10576);
        code.rlcf(remByte2, 10576);
        code.rlcf(remByte1, 10576);
        code.rlcf(remByte0, 10576);
        code.movf(bargByte3, 10583);
        code.btfss(aargByte2, 0);
        code.branch(saddlc);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        code.branch(soklc);
        code.label(saddlc);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(soklc);
        code.rlcf(aargByte2, 10576);
        code.decfsz(loopCounter, 10576);
        code.branch(loopC);
        code.rlcf(aargByte3, 10583);
        code.rlcf(remByte3, 10576);
        code.rlcf(remByte2, 10576);
        code.rlcf(remByte1, 10576);
        code.rlcf(remByte0, 10576);
        code.movf(bargByte3, 10583);
        code.btfss(aargByte2, 0);
        code.branch(saddl24);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        code.branch(sokl24);
        code.label(saddl24);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(sokl24);
        code.rlcf(aargByte3, 10576);
        code.movlw(7);
        code.movwf(loopCounter);
        code.label(loopD);
        code.rlcf(aargByte3, 10583);
        code.rlcf(remByte3, 10576);
        code.rlcf(remByte2, 10576);
        code.rlcf(remByte1, 10576);
        code.rlcf(remByte0, 10576);
        code.movf(bargByte3, 10583);
        code.btfss(aargByte3, 0);
        code.branch(saddld);
        code.subwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.subwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.subwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfss(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.subwf(remByte0, 10576);
        code.branch(sokld);
        code.label(saddld);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(sokld);
        code.rlcf(aargByte3, 10576);
        code.decfsz(loopCounter, 10576);
        code.branch(loopD);
        // A final quotient bit of 0 means the last step left the remainder negative, so the
        // divisor is added back once to give the true remainder; a 1 skips to sokLabel.
        code.btfsc(aargByte3, 0);
        code.branch(sokLabel);
        code.movf(bargByte3, 10583);
        code.addwf(remByte3, 10576);
        code.movf(bargByte2, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte2, 10583);
        code.addwf(remByte2, 10576);
        code.movf(bargByte1, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte1, 10583);
        code.addwf(remByte1, 10576);
        code.movf(bargByte0, 10583);
        code.btfsc(11226, 10121);
        code.incfsz(bargByte0, 10583);
        code.addwf(remByte0, 10576);
        code.label(sokLabel);
    }
}
