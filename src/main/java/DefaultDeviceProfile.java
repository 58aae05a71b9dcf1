/**
 * Hardware device profile for legacy devices
 */
public final class DefaultDeviceProfile extends DeviceProfileBase implements DeviceProfile {

    /** {@inheritDoc} */
    @Override
    public void emitReadFlash(CodeBuilder cb) {
        // Copies 10588 into 10115 and 10579 into 10113 through W before the read, and after it
        // copies 10114 and 10112 back into 10588 and 10579. The same pair of locations therefore
        // gives the inputs and takes the outputs.
        cb.emitBitClear(11226, 11055);
        cb.emitPort(11226, 10536);
        cb.emitLoad(10588, 10583);
        cb.emitRegOp(10115);
        cb.emitLoad(10579, 10583);
        cb.emitRegOp(10113);
        // Issue the read command.
        cb.emitBitClear(11226, 10536);
        cb.emitBitClear(10116, 10268);
        cb.emitBitClear(10116, 10272);
        // Both nops come before the copies back, so those copies run two instruction slots after
        // the two bit clears on 10116.
        cb.emitNop();
        cb.emitNop();
        cb.emitPort(11226, 10536);
        cb.emitLoad(10114, 10583);
        cb.emitRegOp(10588);
        cb.emitLoad(10112, 10583);
        cb.emitRegOp(10579);
        
        cb.emitReturn();
        cb.finish();
    }

    /** {@inheritDoc} */
    @Override
    public void emitStartTimer(CodeBuilder cb) {
        cb.emitPort(10691, 10123);
        // The timer's prescaler range is taken from the clock frequency of the current
        // configuration, not from a parameter.
        final ClockRange cRange = new ClockRange(
                        CodeBuilder.currentConfig().getClockFrequency());
        cb.emitSave();
        cb.emitByte(cRange.getRange());
        cb.emitRegOp(10098);
        cb.emitRestore();
        cb.emitLoadWith(10073);
        cb.emitPort(10691, 10126);
        cb.emitBitClear(10691, 10123);
    }

    /** {@inheritDoc} */
    @Override
    public void emitStartUart(CodeBuilder cb, final int version, final int baud) {
        // Although the interface calls these parameters clockFrequency and baudRate, both only
        // feed BaudDivider. Its SPBRG value goes to 10579 and its BRGH flag to 10588 as 1 or 0.
        final BaudDivider divider = new BaudDivider(version, baud);
        cb.emitComment("IDevice.StartUART");
        cb.emitByte(divider.getSpbrg());
        cb.emitRegOp(10579);
        if (divider.isBrgh()) {
            cb.emitByte(1);
        } else {
            cb.emitByte(0);
        }
        cb.emitRegOp(10588);
        cb.emitComment("IDevice.StartUART");
        cb.emitSave();
        // Do initialise
        cb.emitLoad(10579, 10583);
        cb.emitRegOp(10072);
        cb.emitPort(10102, 10214);
        cb.emitBitClear(10102, 10213);
        cb.emitLoadWith(10109);
        // Bit 0 of 10588 holds the 1 or 0 stored above from isBrgh, and it is tested here before
        // the bit operations on 10109.
        cb.emitBitTest(10588, 0);
        cb.emitBitClear(10109, 10259);
        cb.emitSetBit(10588, 0);
        cb.emitPort(10109, 10259);
        cb.emitBitClear(10109, 10257);
        cb.emitPort(10099, 10460);
        cb.emitRestore();
        cb.emitLoad(10092, 10583);
        cb.emitLoad(10092, 10583);
        cb.emitBitClear(10090, 10175);
        cb.emitBitClear(10090, 10169);
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean hasAdcConfig() {
        return false;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isLegacy() {
        return true;
    }

    /** {@inheritDoc} */
    @Override
    public void emitInitAdc(CodeBuilder cb, DeviceConfig config) {
        // A mode of -1 becomes 0x0f. Any other value reaches the channel setup unchanged.
        int adcMode = config.getAdcMode();
        if (adcMode == -1) adcMode = 0x0f;
        emitInitAdcChannel(cb, config, adcMode);
    }

    /** {@inheritDoc} */
    @Override
    public void emitWriteRegister(CodeBuilder cb, int address, int data) {
        cb.emitLoad(address, 10583);
        cb.emitRegOp(10433);
        cb.emitLoad(data, 10583);
        cb.emitRegOp(10074);        
    }
         
    /** {@inheritDoc} */
    @Override
    public void emitBitSet(CodeBuilder cb, int pic18AndFlag) {
        // The parameter serves twice: as the flag passed to emitFlag, and as the label emitted
        // after finish. This is the same sequence that Pic18DeviceProfile emits.
        cb.emitRegOp(11199);
        cb.emitFlag(pic18AndFlag, true);
        cb.emitRegOp(10588);
        cb.emitFlag(pic18AndFlag, false);
        cb.emitOr(11199, 10583);
        cb.emitRegOp(10579);
        cb.emitBitTest(11226, 10121);
        cb.emitAdd(10588, 10576);
        cb.emitCallTo(10341);
        cb.finish();            
        cb.emitLabel(pic18AndFlag);        
    }

    /**{@inheritDoc} */
    @Override
    public void emitInitAdcChannel(final CodeBuilder cb, final DeviceConfig config, final int ctrl0) {
        final PrescalerCalculator pcalc = new PrescalerCalculator(
                config.getClockFrequency());
        // Worked example at 4 MHz: the prescaler loop stops at 8 (8 × 250 ns = 2 µs ≥ 1.6 µs),
        // which encodes as 1. Bit 0 is then 1 and bits 1 and 2 are 0, so bit23 = 64 and data = 0.
        final int bit23 = 64 * pcalc.getBit0() + 128 * pcalc.getBit1();
        final int data = 64 * pcalc.getBit2();
        cb.emitLabel(SymbolCodeTable.intern("initialiseADC"));
        cb.emitByte(ctrl0);
        // Bit 2 of the prescale, weighted 64, is added to the control value ctrl0. With the 4 MHz
        // example nothing is added.
        cb.emitAddLiteral(data, 10583);
        // Set frequency prescale
        cb.emitSave();
        cb.emitRegOp(10111);
        cb.emitRestore();
        cb.emitByte(bit23);
        cb.emitRegOp(10097);
    }
    
    /** {@inheritDoc} */
    @Override
    public int getBlockSize(boolean isExtended) {
        // A fixed size, whatever isExtended says.
        return 5;
    }
    
    /** {@inheritDoc} */
    @Override
    public int getEepromSize(boolean isExtended) {
        // A fixed 128, whatever isExtended says.
        return 128;
    }
    
    /** {@inheritDoc} */
    @Override
    public void emitPointToPort(CodeBuilder cb) {
        cb.emitRegOp(10580);
    }
    
    /** {@inheritDoc} */
    @Override
    public void emitNop(CodeBuilder cb) {
        // Nothing to emit for legacy devices.
    }        
    
    /** {@inheritDoc} */
    @Override
    public void emitWriteSfr(CodeBuilder cb, int register, int value) {
        cb.emitLoad(register, 10583);
        cb.emitRegOp(10744);
        // Here value names the register whose bit 0 is tested. The test is bracketed by setting
        // and then clearing bit 11054 of 11226.
        cb.emitPort(11226, 11054);
        cb.emitBitTest(value, 0);        
        cb.emitBitClear(11226, 11054);
    }
    
    /** {@inheritDoc} */
    @Override
    public void emitWriteBits(CodeBuilder cb, int register, int value) {
        Assert.isTrue(false, "Register not Supported");
    }
}
