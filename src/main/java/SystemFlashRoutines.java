/**
 * Generates standard system routines that interact
 * directly with the device flash ROM, and the system
 * utilities interface.
 */
public final class SystemFlashRoutines extends PrefixedRoutineProvider implements BridgeProvider {
    /**
     * Constructs the system routine generator.
     *
     * @param config the device configuration to use
     */
    public SystemFlashRoutines(DeviceConfig config) {
        super("com.muvium.System", "com.muvium.tools.SystemUtils", config);
        
        new CodeBuilder(3, (byte)0); // The instance itself is not kept.
        
        // Declare the field object sizes.
        CodeBuilder.setSize(SymbolCodeTable.intern("com.muvium.tools.SystemUtils_FIELD_OBJECT_SIZE"), 3);
        // Both prefixes get a field object size of 3.
        CodeBuilder.setSize(SymbolCodeTable.intern("com.muvium.System_FIELD_OBJECT_SIZE"), 3);
    }
    
    /** {@inheritDoc} */
    @Override protected CodeBuilder buildRoutine(int symbol) {
        final CodeBuilder cb;
        // Each branch builds the routine for one interned symbol. Any other symbol returns null.
        if (symbol == SymbolCodeTable.intern("com.muvium.System.writeFlash.(I[BI)V")) {
            // Writes a single block of flash from a byte array object
            // at a given offset.
            final int routine = symbol;
            cb = new CodeBuilder(0, (byte)0);
            final int offset = SymbolCodeTable.intern("System.write18.offset");
            final int byteObjectId = SymbolCodeTable.intern("System.write18.byteObjectId");
            // Constant 11234 is bound to this routine's offset symbol. eraseBlock and
            // eraseFlashLoop bind the same constant to blockCount instead.
            CodeBuilder.setConstant(11234, offset);
            CodeBuilder.setConstant(11236, byteObjectId);
            
            cb.emitLabel(routine);
            cb.pushStateThree();
            cb.pushStateThree();
            cb.pushStateThree();
            
            // The first popped value goes through register op 5 into offset, and the next into
            // byteObjectId. The next two fill 10435 and 10434, and 10437 is cleared.
            cb.popAndClear();
            cb.emitRegisterOp(5);
            cb.emitRegOp(offset);
            cb.popW();
            cb.emitRegOp(byteObjectId);
            // Bit 10062 of 10691 is cleared here, and this routine does not set it again before
            // calling 10861.
            cb.emitBcf(10691, 10062);
            cb.popW();
            cb.emitRegOp(10435);
            cb.popW();
            cb.emitRegOp(10434);
            cb.emitClrf(10437);
            cb.emitLoad(byteObjectId, 10583);
            OsRoutineBuilder.emitOffset(cb, offset);
            cb.emitCallTo(10861);
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.System.eraseBlock.(II)V")) {
            // Erases one or more flash blocks, continuing in the erase loop.
            final int routine = symbol;
            cb = new CodeBuilder(0, (byte)0);
            SymbolCodeTable.intern("SystemUtils.eraseFlash.loop");
            final int blockCount = SymbolCodeTable.intern("SystemUtils.eraseFlash.blockCount");
            CodeBuilder.setConstant(11234, blockCount);
            cb.emitLabel(routine);
            cb.pushStateThree();
            cb.pushStateThree();
            cb.popAndClear();
            cb.emitRegOp(blockCount);
            cb.popW();
            cb.emitRegOp(10435);
            cb.popW();
            cb.emitRegOp(10434);
            cb.emitClrf(10437);
            
            // eraseBlock emits no finish. It continues into eraseFlashLoop, which relies on the
            // blockCount and the 10435/10434/10437 values set here.
            cb.emitLoopJump(SymbolCodeTable.intern("com.muvium.System.eraseFlashLoop"), true);
        } else if (symbol == SymbolCodeTable.intern("com.muvium.System.eraseFlashLoop")) {    
            final int routine = symbol;
            cb = new CodeBuilder(0, (byte)0);
            final int blockCount = SymbolCodeTable.intern("SystemUtils.eraseFlash.blockCount");
            final int loop = cb.defineLabel("SystemUtils.eraseFlashLoop.loop");
            CodeBuilder.setConstant(11234, blockCount);
            cb.emitLabel(routine);
            cb.emitBcf(10691, 10062);
            cb.emitLabel(loop);
            // The values 148 into 10116, then 85 and 170 into 10117, must come in this order right
            // before the write bit is set. The same 85 and 170 order appears in writeConfig and
            // startWrite.
            cb.emitByte(148);
            cb.emitRegOp(10116);
            cb.emitByte(85);
            cb.emitRegOp(10117);
            cb.emitByte(170);
            cb.emitRegOp(10117);
            cb.emitBsf(10116, 10271); // EECON1.WR
            cb.emitNop();
            // 64 is added to 10435. With 10444 cleared in between, the two add-with-carry steps
            // pass the carry up through 10434 and 10437, so the three bytes advance as one value
            // per block.
            cb.emitByte(64);
            
            cb.emitAddwf(10435, 10576);
            cb.emitClrf(10444);
            cb.addwfc(10434, 10576);
            cb.addwfc(10437, 10576);
            // Each pass decrements blockCount, and the goto back is skipped once it reaches zero,
            // so a count of 3 erases three blocks. A count of 0 wraps to 255 on the first
            // decrement, so the loop runs 256 times.
            cb.emitDecfsz(blockCount, 10576);
            cb.emitGoto(loop);
            cb.emitBsf(10691, 10062);
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.System.lockBootloader.()V")) {
            // Locks the bootloader by writing two config bytes.
            final int routine = symbol;
            cb = new CodeBuilder(0, (byte)0);
            cb.emitLabel(routine);
            // In each call, 10579 carries the value and W carries the byte that writeConfig stores
            // into 10435. The first call writes 160 with 11, and the second writes 0 with 13.
            cb.emitByte(160);
            cb.emitRegOp(10579);
            cb.emitByte(11);
            cb.emitCallTo(SymbolCodeTable.intern("com.muvium.System.writeConfig"));
            cb.emitByte(0);
            cb.emitRegOp(10579);
            cb.emitByte(13);
            cb.emitCallTo(SymbolCodeTable.intern("com.muvium.System.writeConfig"));
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.System.setupConfig.()V")) {
            // Writes each pair of configuration bytes through writeConfig.
            final int routine = symbol;
            cb = new CodeBuilder(0, (byte)0);
            
            // The bytes are read as pairs: the even byte is passed in W and the odd byte in 10579.
            // An odd trailing byte is ignored, so 5 bytes give 2 writes, and an empty array gives
            // only the label and finish.
            final byte[] data = super.target.getDevice().getScheduler();
            
            cb.emitLabel(routine);
            for (int ii = 0; ii < data.length / 2; ii++) {
                cb.emitByte(data[ii * 2 + 1]);
                cb.emitRegOp(10579);
                cb.emitByte(data[ii * 2]);
                cb.emitCallTo(SymbolCodeTable.intern("com.muvium.System.writeConfig"));
            }
            
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.System.writeConfig")) {
            // Writes a single config byte to the chip.
            final int routine = symbol;
            cb = new CodeBuilder(0, (byte)0);

            cb.emitLabel(routine);
            // W on entry becomes 10435, with 0 in 10434 and 48 in 10437. The value to write is
            // taken from 10579 into 10436 before the table write.
            cb.emitRegOp(10435);
            cb.emitByte(0);
            cb.emitRegOp(10434);            
            cb.emitByte(48);
            cb.emitRegOp(10437);
            cb.emitByte(196);
            cb.emitRegOp(10116);
            cb.emitLoad(10579, 10583);
            cb.emitRegOp(10436);
            cb.emitTableWriteOp();
            // Same 85 then 170 unlock sequence as the erase loop, with interrupts off; the Nop that
            // follows gives the write cycle room before the next instruction.
            cb.emitBcf(10691, 10062);
            cb.emitByte(85);
            cb.emitRegOp(10117); // EECON2
            cb.emitByte(170);
            cb.emitRegOp(10117); // EECON2
            cb.emitBsf(10116, 10271); // EECON1.WR
            cb.emitNop();
            cb.emitBsf(10691, 10062);
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.System.protectCodeCRC.()V")) {
            // Emits the code CRC protection entry point.
            final int routine = symbol;
            cb = new CodeBuilder(0, (byte)0);

            // Sets bit 10062 of 10691, the bit the flash routines clear, and selects bank 0 before
            // calling 10702.
            cb.emitLabel(routine);
            cb.emitNamedLabel("com.muvium.System.protectCodeCRC");
            cb.emitBsf(10691, 10062);
            cb.selectBank0();
            cb.emitCallTo(10702);
        } else if (symbol == SymbolCodeTable.intern("com.muvium.System.destructor")) {
            final int routine = symbol;
            // The same empty routine as the SystemUtils destructor, built by buildDestructor.
            cb = buildDestructor(routine);
        } else if (symbol == SymbolCodeTable.intern("com.muvium.tools.SystemUtils.writeFlash.(I[B)V")) {
            final int routine = symbol;
            // SystemUtils routines are built with CodeBuilder(2, 0), while the System routines
            // above use 0.
            cb = new CodeBuilder(2, (byte)0);
            
            // 0 is address
            // 1 is byte data object id
            final int loop = SymbolCodeTable.intern("SystemUtils.writeFlash.loop");
            final int startWrite = SymbolCodeTable.intern("SystemUtils.writeFlash.startWrite");

            cb.emitLabel(routine);
            cb.pushStateThree();
            cb.pushStateThree();
            cb.pushStateThree();
            
            cb.popW();                
            OsRoutineBuilder.emitBase(cb);
            cb.emitLoad(10582, 10583);
            cb.emitRegisterOp(4);
            cb.emitRegOp(10579);
            cb.emitBcf(11226, 11054);
            cb.popAndClear();
            cb.selectBank2();
            cb.emitRegOp(10113);
            cb.emitClrf(10115);
            cb.selectBank0();
            cb.popW();
            cb.emitLoad(10579, 10583);
            cb.emitRegOp(10580);
            
            cb.emitBsf(11226, 11054);
            cb.emitComment("INLINE PROGRAM FLASH BLOCK");
            cb.selectBank3();
            cb.emitByte(132); // WREN
            cb.emitRegOp(10116);
            cb.emitBcf(11226, 10536);
            // 11199 counts the passes. Each pass loads 10582 twice, incrementing 10580 after each
            // load, so the count of 4 reads eight values.
            cb.emitByte(4);
            cb.emitRegOp(11199);
            cb.emitLabel(loop);
            // Now do the erase/write
            cb.emitLoad(10582, 10583);
            cb.emitRegOp(10114);
            cb.emitIncf(10580, 10576);
            cb.emitLoad(10582, 10583);
            cb.emitRegOp(10112);
            cb.emitIncf(10580, 10576);
            
            // After each startWrite call, 10113 is incremented. The bit test on 11226 comes before
            // the increment of 10115, so the two form a counter across both bytes.
            cb.emitCall(startWrite, false);
            cb.emitIncf(10113, 10576);
            cb.emitBitTest(11226, 11257);
            cb.emitIncf(10115, 10576);
            cb.emitDecfsz(11199, 10576);
            cb.emitGoto(loop);
            cb.selectBank0();
            cb.emitBcf(11226, 11054);
            cb.finish();
            // startWrite is placed after the routine's finish, so it runs only through the call in
            // the loop.
            cb.emitLabel(startWrite);
            cb.emitBsf(11226, 10536);
            cb.emitByte(85);
            cb.emitRegOp(10117); // EECON2
            cb.emitByte(170);
            cb.emitRegOp(10117); // EECON2
            cb.emitBsf(10116, 10271); // EECON1.WR
            cb.emitNop();
            cb.emitNop();
            cb.emitBcf(11226, 10536);
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.tools.SystemUtils.InterruptOff.()V")) {
            final int routine = symbol;
            cb = new CodeBuilder(2, (byte)0);
    
            cb.emitLabel(routine);
            cb.pushStateThree();
            cb.popW();
            // Clears the same bit, 10062 of 10691, that the flash routines clear around their
            // writes and writeConfig sets again.
            cb.emitBcf(10691, 10062);
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.tools.SystemUtils.constructor")) {
            final int routine = symbol;
            cb = new CodeBuilder(2, (byte)0);
            
            cb.emitLabel(routine);
            cb.popW();
            cb.pushStateThree();
            cb.finish();
        } else if (symbol == SymbolCodeTable.intern("com.muvium.tools.SystemUtils.destructor")) {
            final int routine = symbol;
            cb = buildDestructor(routine);
        } else {
            return null;
        }
        return cb;
    }
    
    /**
     * Builds an empty routine that has only the label and finish.
     */
    private static CodeBuilder buildDestructor(int routine) {
        CodeBuilder cb;
        cb = new CodeBuilder(2, (byte)0);
        cb.emitLabel(routine);
        cb.finish();
        return cb;
    }

}
