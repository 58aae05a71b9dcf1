/**
 * Builds utility routines on demand for the parent provider. The parent calls buildRoutine only
 * for ids whose names begin with the "UTIL." string interned in the constructor, and it caches
 * whatever non-null builder comes back. buildRoutine is a chain of id tests: each recognised id
 * gets a fresh CodeBuilder, usually labelled with that id, and any other id yields null. Some
 * bodies call sibling routines by id, for example 11372 from 11371, 10931 and 10932, 10341 from
 * 10427, and 11529 from 11534. 10341 and 10427 take part of their code from the target device's
 * profile, and the bit-lookup tables share emitTableLookup.
 */
public final class UtilRoutineProvider extends PrefixedRoutineProvider implements BridgeProvider {
    public UtilRoutineProvider(DeviceConfig target) { 
        // The prefix is obtained by interning "UTIL." and reading its string back from
        // SymbolCodeTable. Matching in the parent therefore uses the table's own text for that
        // symbol.
        super(SymbolCodeTable.getString(SymbolCodeTable.intern("UTIL.")), target);
    }

    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        if (routineId == 11270) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            builder.label(routineId);
            // The label 11268 is pushed twice, either side of 11269, before dupN(2) and swapN(1).
            builder.pushLabel(11268);
            builder.pushLabel(11269);
            builder.pushLabel(11268);
            builder.dupN(2);
            builder.swapN(1);
            builder.loadReg(10582, 10583);
            builder.testBit(11226, 11227);
            builder.moveConst(1);
            builder.moveReg(10580, 10576);
            builder.loadReg(10582, 10583);
            builder.bitBit(11226, 11227);
            builder.moveConst(1);
            builder.moveConst(0);   
            return builder;
        } else if (routineId == 10728) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            int erase_label = SymbolCodeTable.intern("util.writeFlash.label");
            int write_loop = SymbolCodeTable.intern("util.writeFlash.loop");
            builder.label(routineId);
            // bitXor on 10691/10062 here and bitSet on the same pair just before end() bracket the
            // whole body. 10861 uses the same bracket.
            builder.bitXor(10691, 10062);
            builder.load(10580);
            builder.clear();
            builder.loadReg(10588, 10583);
            builder.load(10115);
            builder.loadReg(10579, 10583);
            builder.load(10113);
            builder.label(erase_label);   
            builder.comment("INLINE 16F PROGRAM FLASH BLOCK");
            builder.selectBank3();	
            builder.pushByte(132);
            builder.load(10116);
            builder.bitXor(11226, 10536);
            // 4 goes into 11199, which the loop passes to storeTo before each jump back to
            // write_loop. 10861 does the same with 8.
            builder.pushByte(4);	
            builder.load(11199);

            builder.label(write_loop);
            builder.loadReg(10582, 10583);
            builder.load(10114);
            builder.moveReg(10580, 10576);
            builder.loadReg(10582, 10583);
            builder.load(10112);
            builder.moveReg(10580, 10576);

            // The inner step is delegated to the label interned from "Bootloader.writeLoop",
            // called with false as the second argument.
            builder.callLabel(SymbolCodeTable.intern("Bootloader.writeLoop"), false);
            builder.moveReg(10113, 10576);
            builder.bitBit(11226, 11257);
            builder.moveReg(10115, 10576);
            builder.storeTo(11199, 10576);

            builder.goTo(write_loop);
            builder.bitSet(10691, 10062);
            builder.end();
            return builder;
        }
        else if (routineId == 10861) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            int write_loop = SymbolCodeTable.intern("util.writeFlash18.loop");	
            builder.label(routineId);
            builder.bitXor(10691, 10062);
            builder.pushByte(132);
            builder.load(10116);
            builder.pushByte(8);
            builder.load(11199);

            builder.label(write_loop);
            builder.loadReg(10452, 10583);
            builder.load(10436);
            builder.skip();
            builder.storeTo(11199, 10576);
            builder.goTo(write_loop);
            builder.emitTableReadDecrement();
            // The 0x55 write to 10117, then the 0xAA write to 10117, then bitSet(10116, 10271)
            // appear in this same order in 10735.
            builder.pushByte(0x55);
            builder.load(10117);
            builder.pushByte(0xAA);
            builder.load(10117);
            builder.bitSet(10116, 10271);
            builder.grab();
            builder.bitSet(10691, 10062);
            builder.bitXor(10116, 10270);
            builder.end();
            return builder;
        }
        else if (routineId == 10735) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            builder.label(routineId);
            // goTo(routineId) jumps back to this routine's own entry label. As a result, the two
            // bitSet calls and the bitBit test on 10116/10271 are repeated from the top.
            builder.bitSet(11226, 11055);
            builder.bitSet(11226, 10536);
            builder.bitBit(10116, 10271);
            builder.goTo(routineId);
            builder.bitXor(11226, 10536);
            builder.load(10112);
            builder.loadReg(10579, 10583);
            builder.load(10113);
            builder.bitSet(11226, 10536);
            builder.bitXor(10116, 10268);
            builder.bitSet(10116, 10270);
            builder.pushByte(0x55);
            builder.load(10117);
            builder.pushByte(0xAA);
            builder.load(10117);
            builder.bitSet(10116, 10271);
            builder.bitXor(10116, 10270);
            builder.end();
            return builder;
        }
        else if (routineId == 10341) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            builder.label(routineId);
            // The whole body comes from the device profile's appendSetup, so its content depends
            // on the target given to the constructor.
            target.getDevice().getProfile().appendSetup(builder);
            return builder;
        }
        else if (routineId == 10427) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            builder.label(routineId);
            builder.addReg(10579, 10576);
            builder.bitBit(11226, 10121);
            builder.moveReg(10588, 10576);
            // Calls 10341, which this provider builds from appendSetup, and then appends the
            // profile's transfer code for the 10588/10579 pair.
            builder.callRoutine(10341);
            target.getDevice().getProfile().appendTransfer(builder, 10588, 10579);
            return builder;
        }
        else if (routineId == 11372) {
                CodeBuilder builder = new CodeBuilder(3, (byte)0);
                // The three branch labels are interned from fixed names, so their ids do not
                // depend on the routine id.
                int LBL_BITMASK_FOURTOSEVEN = SymbolCodeTable.intern("UTIL.BitMask.fourToSeven");
                int LBL_BITMASK_TWOORTHREE = SymbolCodeTable.intern("UTIL.BitMask.TwoOrThree");
                int LBL_BITMASK_SIXORSEVEN = SymbolCodeTable.intern("UTIL.BitMask.SixOrSeven");

                // Turns a bit number 0..7 into its single-bit mask
                builder.label(routineId);
                // mask(0x07) limits the input to 0..7. Bit 2 picks the upper half (4..7), bit 1
                // picks the upper pair within a half, and bit 0 picks the value within a pair. For
                // 6 (0b110), bit 2 set leads to LBL_BITMASK_FOURTOSEVEN, bit 1 set leads to
                // LBL_BITMASK_SIXORSEVEN, and bit 0 clear selects 64, which is 1 << 6.
                builder.mask(0x07);
                builder.load(11199);
                builder.bitBit(11199, 2);
                builder.goTo(LBL_BITMASK_FOURTOSEVEN);
                builder.bitBit(11199, 1);
                builder.goTo(LBL_BITMASK_TWOORTHREE);
                builder.testBit(11199, 0);
                builder.moveConst(1);
                builder.moveConst(2);
                builder.label(LBL_BITMASK_TWOORTHREE);
                builder.testBit(11199, 0);
                builder.moveConst(4);
                builder.moveConst(8);
                builder.label(LBL_BITMASK_FOURTOSEVEN);
                builder.bitBit(11199, 1);
                builder.goTo(LBL_BITMASK_SIXORSEVEN);
                builder.testBit(11199, 0);
                builder.moveConst(16);
                builder.moveConst(32);
                builder.label(LBL_BITMASK_SIXORSEVEN);
                builder.testBit(11199, 0);
                builder.moveConst(64);
                builder.moveConst(128);
                return builder;
        }
        else if (routineId == 11371) {
                CodeBuilder builder = new CodeBuilder(3, (byte)0);
                builder.label(routineId);
                // Takes the mask from 11372 and follows it with emitFrame(255). 10932 emits the
                // same pair.
                builder.callLabel(11372, false);
                builder.emitFrame(255);
                builder.end();
                return builder;
        }
        else if (routineId == 11330) {
                CodeBuilder builder = new CodeBuilder(3, (byte)0);
                builder.label(routineId);

                // 11330 and 11066 share one loop shape over 11199, 10582 and 10580. The difference
                // is that 11330 uses emitLoadWith(10582) inside the loop, while 11066 pushes 0xFF
                // once before its loop and loads 10582 on each pass.
                builder.load(11199);
                builder.label(11514);
                builder.emitLoadWith(10582);
                builder.moveReg(10580, 10576);
                builder.storeTo(11199, 10576);
                builder.goTo(11514);
                builder.end();
                return builder;
        } else if (routineId == 11066) {
                CodeBuilder builder = new CodeBuilder(3, (byte)0);
                builder.label(routineId);

                builder.load(11199);
                builder.pushByte(0xFF);
                builder.label(11067);
                builder.load(10582);
                builder.moveReg(10580, 10576);
                builder.storeTo(11199, 10576);
                builder.goTo(11067);
                builder.end();
                return builder;
        }
        else if (routineId == 10604) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            builder.label(routineId);
            builder.pushByte(11405);

            builder.wrap(10);

            builder.load(10580);
            // This Java loop runs at build time and emits ten copies of the pushByte/load/moveReg
            // group, pushing i = 0 through 9.
            for (int i=0;i<10;i++) {
                builder.pushByte(i);
                builder.load(10582);
                builder.moveReg(10580, 10576);
            }
            builder.pushByte(11405);

            builder.load(10579);
            builder.wrap(10);

            builder.load(11236);
            builder.pushByte(0x0A);
            builder.load(11234);
            builder.selectBank(0x01);

            builder.pushByte(11405);
            builder.load(10580);
            builder.pushByte(0x00);

            // This loop is also unrolled at build time. It emits ten wrap/subtractReg/moveReg
            // groups with wrap arguments 0 through 9.
            for (int i=0;i<10;i++) {
                builder.wrap(i);
                builder.subtractReg(10582, 10583);
                builder.moveReg(10580, 10576);
            }
            builder.end();
            return builder;
        }
        else if (routineId == 10426) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            int delta;
            // The delta local is interned from a fixed name and declared before the label. It is
            // loaded first, and later read back through loadReg(delta) ahead of the two addReg
            // calls.
            CodeBuilder.declareLocal(delta = SymbolCodeTable.intern("UTIL_BLOCKCOPY2.delta"));
            builder.label(routineId);
            builder.beginSection("UTIL_BLOCKCOPY");
            builder.load(delta);
            builder.loadReg(11234, 10583);
            // testBitNoted on 11226/11227 followed by end() is the entry check that 10395 also
            // uses, and both note 11523.
            builder.testBitNoted(11226, 11227, 11523);
            builder.end();
            builder.label(11525);
            builder.loadReg(11236, 10583);
            builder.load(10580);
            builder.loadReg(10582, 10583);
            builder.load(11199);
            builder.loadReg(10579, 10583);
            builder.load(10580);
            builder.loadReg(11199, 10583);
            builder.load(10582);
            builder.loadReg(delta, 10583);
            builder.addReg(11236, 10576);
            builder.addReg(10579, 10576);
            builder.storeTo(11234, 10576);
            // storeTo on 11234 followed by goTo(11525) closes the loop, the same storeTo-then-goTo
            // shape as the other loops in this file. 11234 is also the register tested at entry.
            builder.goTo(11525);
            builder.endSection("UTIL_BLOCKCOPY");
            builder.end();
            return builder;
        }
        else if (routineId == 10395) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            builder.label(routineId);
            builder.beginSection("UTIL_BLOCKCOPY_PAGING");
            builder.loadReg(11234, 10583);
            builder.testBitNoted(11226, 11227, 11523);
            builder.end();
            // decrementNoted on 11236 and decrement on 10579 run once, before the loop label.
            builder.decrementNoted(11236, 10576, 11524);
            builder.decrement(10579, 10576);
            // The label and the goTo below intern the same string, so the two literals have to
            // match for the jump to reach this label.
            builder.label(SymbolCodeTable.intern("UTIL.BLOCKCOPY_PAGING.Loop"));
            builder.moveReg(11236, 10576);
            builder.loadReg(11236, 10583);
            builder.load(10580);
            // Each access is wrapped in bitXor/bitSet on 11226/11054. Bit 0 of 10588 is tested
            // around the first access and bit 1 around the second. A final bitXor on the same pair
            // follows the loop.
            builder.bitXor(11226, 11054);
            builder.bitBit(10588, 0);
            builder.bitSet(11226, 11054);
            builder.loadReg(10582, 10583);
            builder.load(11199);
            builder.moveReg(10579, 10576);
            builder.loadReg(10579, 10583);
            builder.load(10580);
            builder.bitXor(11226, 11054);
            builder.bitBit(10588, 1);
            builder.bitSet(11226, 11054);
            builder.loadReg(11199, 10583);
            builder.load(10582);
            builder.storeTo(11234, 10576);
            builder.goTo(SymbolCodeTable.intern("UTIL.BLOCKCOPY_PAGING.Loop"));
            builder.bitXor(11226, 11054);
            builder.endSection("UTIL_BLOCKCOPY_PAGING");
            builder.end();
            return builder;
        }
        else if (routineId == 11529) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            // 11528 is declared local and takes the incoming value first. 12 is then subtracted
            // from it, followed by two rotateRight steps, each preceded by bitXor on 11226/11228.
            CodeBuilder.declareLocal(11528);
            builder.label(routineId);
            builder.load(11528);
            builder.pushByte(12);
            builder.subtractReg(11528, 10576);
            builder.bitXor(11226, 11228);
            builder.rotateRight(11528, 10576);
            builder.bitXor(11226, 11228);
            builder.rotateRight(11528, 10576);
            // storeTo(11528) followed by goTo(11531) repeats grab(), using 11528 as the operand
            // after the rotates.
            builder.label(11531);
            builder.grab();
            builder.storeTo(11528, 10576);
            builder.goTo(11531);
            builder.end();
            return builder;
        }
        else if (routineId == 11534) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            // The aliases are static and made while building, pairing 11532 with 10579 and 11533
            // with 10588 for this routine's body.
            CodeBuilder.alias(10579, 11532);
            CodeBuilder.alias(10588, 11533);
            builder.label(routineId);
            // Two jump targets follow the storeTo on 11532: the loop at 11535, which calls 11529
            // with 252, and the code at 11536.
            builder.storeTo(11532, 10576);
            builder.goTo(11535);
            builder.goTo(11536);
            builder.label(11535);
            builder.pushByte(252);
            builder.callRoutine(11529);
            builder.storeTo(11532, 10576);
            builder.goTo(11535);
            builder.grab();
            builder.grab();
            builder.label(11536);
            builder.bitXor(11226, 11228);
            builder.loadReg(11533, 10583);
            // subtractLiteral(20) on 11533 and a bit test choose between two tails, each with its
            // own end() and two calls to 11529. The tail at 11537 applies wrap(128) and ends with
            // 111; the other ends with 241.
            builder.subtractLiteral(20);
            builder.bitBit(11226, 11228);
            builder.goTo(11537);
            builder.loadReg(11533, 10583);
            builder.callRoutine(11529);
            builder.pushByte(241);
            builder.callRoutine(11529);
            builder.end();
            builder.label(11537);
            builder.loadReg(11533, 10583);
            builder.wrap(128);
            builder.callRoutine(11529);
            builder.pushByte(111);
            builder.callRoutine(11529);
            builder.end();
            return builder;
        }
        else if (routineId == 10885) {
            CodeBuilder builder = new CodeBuilder(3, (byte)0);
            builder.label(routineId);
            // Bit 0 of 10445 is cleared and then set under a test of bit 7 of 10744. Bit 7 of
            // 10744 is then tested again before the bitXor on it.
            builder.load(10744);
            builder.clearBit(10445, 0);
            builder.bitBit(10744, 7);
            builder.bitSet(10445, 0);
            builder.bitBit(10744, 7);
            builder.bitXor(10744, 7);
            builder.end();
            return builder;
        }
        else if (routineId == 10931) {
            // This routine and 10932, 10926, 10927 and 10895 pass 0 as the first CodeBuilder
            // argument; every other routine here passes 3.
            CodeBuilder builder = new CodeBuilder(0, (byte)0);
            builder.label(routineId);
            // The low three bits of 10588 (mask 7) are fed to 11372, and its result is loaded into
            // 11234. Three right rotates and mask(63) then keep six bits of 10588, which are added
            // to 10579.
            builder.load(10588);
            builder.mask(7);
            builder.callRoutine(11372);
            builder.load(11234);
            builder.rotateRight(10588, 10576);
            builder.rotateRight(10588, 10576);
            builder.rotateRight(10588, 10583);
            builder.mask(63);
            builder.addReg(10579, 10583);
            builder.load(10744);
            builder.pushByte(255);
            builder.load(10445);
            builder.loadReg(11234, 10583);
            // orReg here and andReg in 10932 are the only differences between the two bodies,
            // apart from the emitFrame(255) that 10932 adds after calling 11372.
            builder.orReg(10582, 10576);
            builder.end();
            return builder;
        }
        else if (routineId == 10932) {
            CodeBuilder builder = new CodeBuilder(0, (byte)0);
            builder.label(routineId);
            builder.load(10588);
            builder.mask(7);
            builder.callRoutine(11372);
            builder.emitFrame(255);
            builder.load(11234);
            builder.rotateRight(10588, 10576);
            builder.rotateRight(10588, 10576);
            builder.rotateRight(10588, 10583);
            builder.mask(63);
            builder.addReg(10579, 10583);
            builder.load(10744);
            builder.pushByte(255);
            builder.load(10445);
            builder.loadReg(11234, 10583);
            builder.andReg(10582, 10576);
            builder.end();
            return builder;
        }
        else if (routineId == 10926) {
            CodeBuilder builder = new CodeBuilder(0, (byte)0);
            // The lookup body is emitted into this same builder after end(). It sits under a label
            // derived from routineId plus "lookup" and is reached through callLabel.
            int calcbitplace = SymbolCodeTable.internAppended(routineId, "lookup");
            builder.label(routineId);
            builder.callLabel(calcbitplace, false);
            builder.load(10744);
            builder.pushByte(255);
            builder.load(10445);
            builder.end();
            target.getDevice();
            // buildTable receives five ids and 1, and emitTableLookup selects from its result.
            // Only result lengths of 1, 2 and 5 produce selection code there.
            int [] offsets = DeviceContext.buildTable(new int[]{
                10089, 10095, 10923, 10924, 10925
               }, 1);
            emitTableLookup(builder, calcbitplace, offsets);
            return builder;
        }
        else if (routineId == 10927) {
            // Identical to 10926 apart from the five table ids.
            CodeBuilder builder = new CodeBuilder(0, (byte)0);
            int calcbitplace = SymbolCodeTable.internAppended(routineId, "lookup");
            builder.label(routineId);
            builder.callLabel(calcbitplace, false);
            builder.load(10744);
            builder.pushByte(255);
            builder.load(10445);
            builder.end();
            target.getDevice();
            int [] offsets = DeviceContext.buildTable(new int[]{
                10087, 10093, 10928, 10929, 10930
               }, 1);
            emitTableLookup(builder, calcbitplace, offsets);
            return builder;
        }
        else if (routineId == 10895) {
            // Returns a builder with nothing emitted, not even a label. Because it is non-null,
            // the parent caches it and serves it as an entry instead of returning null.
            CodeBuilder builder = new CodeBuilder(0,(byte)0);
            return builder;
        }
        // Any id not matched above gives null, which the parent does not cache.
        return null;
    }

    // Emits a lookup returning one of the given constants, selected by the low bits of the argument.
    private static void emitTableLookup(CodeBuilder code, int routineId, int[] arr) 
    {
        // The midpoint label is derived from routineId, so each table gets its own. Only the
        // five-entry case uses it.
        int altMidpoint = SymbolCodeTable.internAppended(routineId, "TwoOrThree");
        // The lookup's label is routineId itself, so callers pass the same id they later reach
        // with callLabel.
        code.label(routineId);
        // Only lengths 1, 2 and 5 emit selection code. Any other length leaves just the label.
        switch ( arr.length ) {
            case 1:
                code.moveConst(arr[0]);
                return;
            case 2:
                // With two entries, the choice comes from bit 0 of 10444 rather than from 11199.
                code.testBit(10444, 0);
                code.moveConst(arr[0]);
                code.moveConst(arr[1]);
                return;
            case 5:
                // Bit 2 picks arr[4]. Otherwise bit 1 sends control to altMidpoint for the
                // arr[2]/arr[3] pair, and bit 0 chooses within each pair. For index 3 (0b011), bit
                // 2 is clear, bit 1 is set and bit 0 is set, giving arr[3].
                code.load(11199);
                code.bitBit(11199, 2);
                code.moveConst(arr[4]);
                code.bitBit(11199, 1);
                code.goTo(altMidpoint);

                code.testBit(11199, 0);
                code.moveConst(arr[0]);
                code.moveConst(arr[1]);

                code.label(altMidpoint);

                code.testBit(11199, 0);
                code.moveConst(arr[2]);
                code.moveConst(arr[3]);
                break;
            default: 
                break;
        }
    }
 
}
