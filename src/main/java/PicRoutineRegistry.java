/*
 * Prebuilds a fixed set of arithmetic routines in the constructor, one CodeBuilder per routine,
 * and stores each in a Hashtable under the id of its entry label. getCode looks an id up and wraps
 * the stored builder in a new CodeEntry on each call, or returns null for an id that was never
 * registered. Several routines reach others through callRoutine or chainTo, so 11247, 11245,
 * 11239, 11242 and 10603 depend on 11253, 11249, 11555, 11549, 11239 and 11582 being registered
 * here too. CodeBuilder.alias and declareLocal are static calls that take no builder.
 */
import java.util.Hashtable;

public final class PicRoutineRegistry implements BridgeProvider {

    /**
     * Maps boxed ids to CodeBuilders. Only register writes it, and only the constructor calls
     * register, so its contents are fixed once construction finishes.
     */
    private Hashtable routines = new Hashtable();

    @Override
    public final CodeEntry getCode(int ident) {
        CodeBuilder builder;
        // The id is boxed to match the Integer keys stored by register. Each call creates a new
        // CodeEntry around the stored builder instead of reusing an earlier one.
        if ((builder = (CodeBuilder) routines.get(new Integer(ident))) != null) {
            return new CodeEntry(ident, builder);
        }
        return null;
    }

    /**
     * Hashtable.put replaces any builder already stored for the same id, so a second registration
     * of an id would quietly win.
     */
    private void register(int ident, CodeBuilder builder) { routines.put(new Integer(ident), builder); }

    public PicRoutineRegistry() {
        new CodeBuilder(3, (byte) 0);
        new PicCodeTranslator();
        CodeBuilder builder;

        // Each of the four source ids is aliased twice: once to an id in the 11232..11237 group
        // and once to an id in the 11539..11542 group. The routines below name only the target
        // ids.
        CodeBuilder.alias(10579, 11232);
        CodeBuilder.alias(10588, 11233);
        CodeBuilder.alias(11234, 11235);
        CodeBuilder.alias(11236, 11237);
        CodeBuilder.alias(10579, 11539);
        CodeBuilder.alias(10588, 11540);
        CodeBuilder.alias(11234, 11541);
        CodeBuilder.alias(11236, 11542);

        (builder = new CodeBuilder(3, (byte) 0)).label(11244);
        builder.dup();
        builder.load(11237);
        builder.dup();
        builder.load(11235);
        builder.dup();
        builder.load(11233);
        builder.dup();
        builder.load(11232);
        builder.end();
        register(11244, builder);

        (builder = new CodeBuilder(3, (byte) 0)).label(11240);
        builder.loadReg(11235, 10583);
        builder.bitOr(11305);
        builder.loadReg(11237, 10583);
        builder.bitOr(11230);
        builder.end();
        register(11240, builder);

        builder = new CodeBuilder(3, (byte) 0);
        // 11543 is paired with 11199 before the body is emitted. setBitNoted and the two
        // bitSet/bitBit pairs below name 11543.
        CodeBuilder.alias(11199, 11543);
        builder.label(11249);
        builder.setBitNoted(11543, 11228, 11544);
        builder.addRegNoted(11540, 10583, 11545);
        builder.shiftRegNoted(11542, 10576, 11546);
        builder.testBitNoted(11226, 11228, 11547);
        builder.moveReg(11541, 10576);
        builder.bitBit(11226, 11228);
        builder.bitSet(11543, 11228);
        builder.loadReg(11539, 10583);
        builder.shiftRegNoted(11541, 10576, 11548);
        builder.bitBit(11543, 11228);
        builder.bitSet(11226, 11228);
        builder.end();
        register(11249, builder);

        // Binary to packed BCD conversion loop
        builder = new CodeBuilder(3, (byte) 0);
        // The counter id is interned from its name rather than given as a number. It is declared
        // local and loaded with 16 before the loop starts.
        int counter = SymbolCodeTable.intern("math16BCD.count");
        CodeBuilder.alias(10579, 11577);
        CodeBuilder.alias(10588, 11576);
        CodeBuilder.alias(11213, 11020);
        CodeBuilder.alias(11216, 11021);
        CodeBuilder.alias(11236, 11022);
        CodeBuilder.declareLocal(counter);
        builder.label(11582);
        builder.bitXor(11226, 11228);
        builder.pushByte(16);
        builder.load(counter);
        // Clears the three result digit bytes before the shift loop.
        builder.emitLoadWith(11020);
        builder.emitLoadWith(11021);
        builder.emitLoadWith(11022);
        // Loop head. Each pass rotates five registers left in the order 11576, 11577, 11022,
        // 11021, 11020. 11576 and 11577 are the alias targets of 10588 and 10579 set just above.
        builder.label(11587);
        builder.rotateLeft(11576, 10576);
        builder.rotateLeft(11577, 10576);
        builder.rotateLeft(11022, 10576);
        builder.rotateLeft(11021, 10576);
        builder.rotateLeft(11020, 10576);
        // storeTo acts on the counter that was loaded with 16 at entry. The goTo(11587) after the
        // digit adjustments closes the loop.
        builder.storeTo(counter, 10576);
        builder.goTo(11588);
        builder.moveConst(0);
        builder.label(11588);
        // The digit bytes are adjusted from 11022 up to 11020 after each group of rotates, once
        // per pass.
        adjustBcdDigit(builder, 11022);
        adjustBcdDigit(builder, 11021);
        adjustBcdDigit(builder, 11020);
        builder.goTo(11587);
        register(11582, builder);

        (builder = new CodeBuilder(3, (byte) 0)).label(11253);
        // 11253 and 11549 emit the same five steps. They work on 11237/11235 here and on
        // 11233/11232 below, which are the alias targets of 11236/11234 and 10588/10579.
        builder.complement(11237, 10576);
        builder.complement(11235, 10576);
        builder.moveReg(11237, 10576);
        builder.bitBit(11226, 11227);
        builder.moveReg(11235, 10576);
        builder.end();
        register(11253, builder);

        (builder = new CodeBuilder(3, (byte) 0)).label(11549);
        builder.complement(11233, 10576);
        builder.complement(11232, 10576);
        builder.moveReg(11233, 10576);
        builder.bitBit(11226, 11227);
        builder.moveReg(11232, 10576);
        builder.end();
        register(11549, builder);

        (builder = new CodeBuilder(3, (byte) 0)).label(11247);
        // Runs 11253 and then 11249. Both are registered earlier in this constructor.
        builder.callRoutine(11253);
        builder.callRoutine(11249);
        builder.end();
        register(11247, builder);

        builder = new CodeBuilder(3, (byte) 0);
        // The five locals 11550..11554 declared here are also used by 11245 and 11239, and both of
        // those call 11555 first.
        CodeBuilder.declareLocal(11550);
        CodeBuilder.declareLocal(11551);
        CodeBuilder.declareLocal(11552);
        CodeBuilder.declareLocal(11553);
        CodeBuilder.declareLocal(11554);
        builder.label(11555);
        // 16 goes into 11550. 11245 and 11239 then pass 11550 to storeTo each time before jumping
        // back to their loop labels.
        builder.pushByte(16);
        builder.load(11550);
        builder.addRegNoted(11541, 10583, 11556);
        builder.load(11553);
        builder.loadReg(11542, 10583);
        builder.load(11554);
        builder.emitLoadWith(11541);
        builder.emitLoadWith(11542);
        builder.end();
        register(11555, builder);

        (builder = new CodeBuilder(3, (byte) 0)).label(11245);
        builder.callRoutine(11555);
        builder.label(11561);
        builder.rotateRight(11553, 10576);
        builder.rotateRight(11554, 10576);
        builder.testBitNoted(11226, 11228, 11562);
        builder.callRoutine(11249);
        builder.rotateRight(11541, 10576);
        builder.rotateRight(11542, 10576);
        builder.rotateRight(11551, 10576);
        builder.rotateRight(11552, 10576);
        // storeTo(11550) followed by goTo(11561) closes the loop. The steps after it pair 11552
        // with 11542 and 11551 with 11541.
        builder.storeTo(11550, 10576);
        builder.goTo(11561);
        builder.loadReg(11552, 10583);
        builder.load(11542);
        builder.loadReg(11551, 10583);
        builder.load(11541);
        builder.end();
        register(11245, builder);

        builder = new CodeBuilder(3, (byte) 0);
        // 11563 is a local flag byte. Bit 0 goes with the test of bit 7 of 11539 and the call to
        // 11549. Bit 1 goes with bit 7 of 11541 and the call to 11253.
        CodeBuilder.declareLocal(11563);
        builder.label(11239);
        // As with the digit bytes in the BCD routine, emitLoadWith resets 11563 before either flag
        // bit is set.
        builder.emitLoadWith(11563);
        builder.testBit(11539, 7);
        builder.goTo(11564);
        builder.bitSet(11563, 0);
        builder.callRoutine(11549);
        builder.label(11564);
        builder.testBit(11541, 7);
        builder.goTo(11565);
        builder.bitSet(11563, 1);
        builder.callRoutine(11253);
        builder.pushByte(1);
        builder.loadRegNoted(11563, 10576, 11566);
        builder.label(11565);
        builder.callRoutine(11555);
        // 11551 and 11552 are reset after 11555 runs and before the loop at 11567 begins.
        builder.emitLoadWith(11551);
        builder.emitLoadWith(11552);
        builder.label(11567);
        builder.bitXor(11226, 11228);
        builder.rotateLeft(11554, 10576);
        builder.rotateLeft(11553, 10576);
        builder.rotateLeft(11552, 10576);
        builder.rotateLeft(11551, 10576);
        builder.loadReg(11539, 10583);
        builder.subtractRegNoted(11551, 10583, 11568);
        builder.testBit(11226, 11227);
        builder.goTo(11569);
        builder.loadReg(11540, 10583);
        builder.subtractRegNoted(11552, 10583, 11570);
        builder.label(11569);
        builder.checkBitNoted(11226, 11228, 11571);
        builder.goTo(11572);
        builder.addRegNoted(11540, 10583, 11573);
        builder.subtractReg(11552, 10576);
        builder.testBit(11226, 11228);
        builder.decrement(11551, 10576);
        builder.loadReg(11539, 10583);
        builder.subtractReg(11551, 10576);
        builder.bitSet(11226, 11228);
        builder.label(11572);
        builder.rotateLeft(11542, 10576);
        builder.rotateLeft(11541, 10576);
        builder.storeTo(11550, 10576);
        builder.goTo(11567);
        // After the loop, bit 0 of 11563 is tested ahead of the tail that calls 11253.
        builder.testBit(11563, 0);
        builder.end();
        builder.callRoutine(11253);
        builder.end();
        register(11239, builder);

        (builder = new CodeBuilder(3, (byte) 0)).label(11242);
        // Runs 11239 first. It then pairs 11551 with 11541 and 11552 with 11542, and tests bit 1
        // of the flag byte 11563 that 11239 left set or clear.
        builder.callRoutine(11239);
        builder.loadReg(11551, 10583);
        builder.load(11541);
        builder.loadReg(11552, 10583);
        builder.load(11542);
        builder.testBit(11563, 1);
        builder.end();
        builder.callRoutine(11253);
        builder.end();
        register(11242, builder);

        builder = new CodeBuilder(3, (byte) 0);
        int lengthCounter = SymbolCodeTable.intern("math16BCDLength.count");
        CodeBuilder.alias(10579, 11577);
        CodeBuilder.alias(10588, 11576);
        CodeBuilder.alias(11213, 11020);
        CodeBuilder.alias(11216, 11021);
        CodeBuilder.alias(11236, 11022);
        CodeBuilder.declareLocal(lengthCounter);
        builder.label(11584);
        // Checks are made from the top down. First comes the whole of 11020, then the high nibble
        // (240 = 0xF0) and low nibble (15 = 0x0F) of 11021, then the high nibble of 11022.
        // moveConst 5, 4, 3 and 2 follow the four tests, and 1 comes last.
        builder.loadReg(11020, 10583);
        builder.testBit(11226, 11227);
        builder.moveConst(5);
        builder.pushByte(240);
        builder.andReg(11021, 10583);
        builder.testBit(11226, 11227);
        builder.moveConst(4);
        builder.pushByte(15);
        builder.andReg(11021, 10583);
        builder.testBit(11226, 11227);
        builder.moveConst(3);
        builder.pushByte(240);
        builder.andReg(11022, 10583);
        builder.testBit(11226, 11227);
        builder.moveConst(2);
        builder.moveConst(1);
        register(11584, builder);

        (builder = new CodeBuilder(3, (byte) 0)).label(11321);
        // Three right rotates come first. mask(31) then keeps the low five bits, since 31 =
        // 0b11111.
        builder.load(11199);
        builder.rotateRight(11199, 10576);
        builder.rotateRight(11199, 10576);
        builder.rotateRight(11199, 10583);
        builder.mask(31);
        builder.end();
        register(11321, builder);

        builder = new CodeBuilder(3, (byte) 0);
        CodeBuilder.alias(10579, 11577);
        CodeBuilder.alias(10588, 11576);
        CodeBuilder.alias(11213, 11020);
        CodeBuilder.alias(11216, 11021);
        CodeBuilder.alias(11236, 11022);
        CodeBuilder.declareLocal(11575);
        // Pushes 127 into 11577 and 255 into 11576, the targets aliased from 10579 and 10588 just
        // above. It then chains to 11582.
        builder.label(10603);
        builder.pushByte(127);
        builder.load(11577);
        builder.pushByte(255);
        builder.load(11576);
        builder.chainTo(11582, 11583);
        builder.end();
        register(10603, builder);
    }

    // Adds 3 to each nibble of a packed BCD digit where the sum reaches the nibble's top bit.
    private static void adjustBcdDigit(CodeBuilder builder, int digit) {
        // 3 adds to the low nibble and 48 (0x30) adds 3 to the high nibble. Bits 3 and 7 are the
        // top bits of the two nibbles. For example, a low nibble of 5 gives 8 (0b1000, bit 3 set),
        // while 4 gives 7 (bit 3 clear).
        builder.pushByte(3);
        builder.addReg(digit, 10583);
        // Each trial sum is placed in 11199 and tested there. A load of digit, or loadNoted on it,
        // follows each test.
        builder.load(11199);
        builder.testBitNoted(11199, 3, 11590);
        builder.load(digit);
        builder.pushByte(48);
        builder.addReg(digit, 10583);
        builder.load(11199);
        builder.testBitNoted(11199, 7, 11591);
        builder.loadNoted(digit, 11592);
    }
}
