/**
 * Hardware device profile for enhanced Pic18 devices.
 */
public final class Pic18DeviceProfile extends DeviceProfileBase implements DeviceProfile {
    /**
     * Used only on the legacy ADC path of emitInitAdcChannel, which delegates to the default
     * profile's channel setup.
     */
    private DeviceProfile fallback = new DefaultDeviceProfile();
    private DeviceContext device;
    /**
     * Set only in the constructor, from the device name.
     */
    private boolean usesExtendedAdc;
    private boolean usesLegacyAdc;
    
    /**
     * Construct a new profile using the specified context.
     * 
     * @param context the context to use
     */
    public Pic18DeviceProfile(final DeviceContext context) {
        this.device = context;
        final String deviceName = this.device.getDeviceName();
        if (!deviceName.equals("PIC18F6720") && !deviceName.equals("PIC18F6722")
                && !deviceName.equals("PIC18F8720") && !deviceName.equals("PIC18F8722")
                && !deviceName.equals("PIC18F2620") && !deviceName.equals("PIC18F4620")
                && !deviceName.equals("PIC18F6627") && !deviceName.equals("PIC18F26J11")
                && !deviceName.equals("PIC18F97J60") && !deviceName.equals("PIC18F67J60")
                && !deviceName.equals("PIC18F67J11") && !deviceName.equals("PIC18F97J60")
                && !deviceName.equals("PIC18F2148")) {
            // This check has no effect.
        }
        // Only these two names select the legacy ADC path, and only the two below the extended
        // one; other names take the plain path.
        this.usesLegacyAdc = 
                deviceName.equals("PIC18F452") ||
                deviceName.equals("PIC18F252");
        // No name appears in both lists, so at most one of the two flags is true.
        // emitInitAdcChannel checks the legacy flag first.
        this.usesExtendedAdc = 
            deviceName.equals("PIC18F67J11") ||
            deviceName.equals("PIC18F26J11");
    }
    
    /** {@inheritDoc} */
    @Override
    public void emitReadFlash(CodeBuilder cb) {
        cb.emitComment("readFlash");
        // The values in 10579, 10588 and 10437 go through W into 10435, 10434 and, after the
        // subtract step, the result of 10437. The two table reads then store 10436 into 10579 and
        // then 10588. W ends holding 10579.
        cb.emitLoadWith(10437);
        cb.emitPort(11226, 10121);
        cb.emitSubtractFrom(10579, 10583);
        cb.emitRegOp(10435);
        cb.emitSubtractFrom(10588, 10583);
        cb.emitRegOp(10434);
        cb.emitSubtractFrom(10437, 10576);
        cb.emitTableRead();
        cb.emitLoad(10436, 10583);
        cb.emitRegOp(10579);
        cb.emitTableRead();
        cb.emitLoad(10436, 10583);
        cb.emitRegOp(10588);
        cb.emitLoad(10579, 10583);
        cb.finish();
    }

    /** {@inheritDoc} */
    @Override
    public void emitStartTimer(CodeBuilder cb) {
        cb.emitPort(10691, 10123);
        final ClockRange cRange = new ClockRange(
                CodeBuilder.currentConfig().getClockFrequency());
        // The clock range is added to the low bits of 0xc0; for example, range 2 gives 0xc2 in
        // 10457. Unlike the default profile, there is no save or restore around this write.
        cb.emitByte(0xc0 + cRange.getRange());
        cb.emitRegOp(10457);
        cb.emitLoadWith(10743);
        cb.emitPort(10691, 10126);
        cb.emitBitClear(10691, 10123);
    }

    /** {@inheritDoc} */
    @Override
    public void emitStartUart(CodeBuilder cb, final int version, final int baud) {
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
        
        // Do initialise
        cb.emitLoad(10579, 10583);
        cb.emitRegOp(10072);
        cb.emitPort(10102, 10214);
        cb.emitBitClear(10102, 10213);
        // the receive interrupt is a peripheral interrupt: PEIE lets it through when GIE is set
        cb.emitBitClear(10691, 10122);
        cb.emitLoadWith(10109);
        cb.emitBitTest(10588, 0);
        cb.emitBitClear(10109, 10259);
        cb.emitSetBit(10588, 0);
        cb.emitPort(10109, 10259);
        cb.emitBitClear(10109, 10257);
        cb.emitPort(10099, 10460);
        
        // Bit 10175 of 10090 is set and then cleared right away, so it ends clear with a brief set
        // in between. The two loads of 10092 come last here, while the default profile emits them
        // before its bit clears.
        cb.emitPort(10090, 10175);
        cb.emitBitClear(10090, 10175);
        cb.emitBitClear(10090, 10169);
        cb.emitLoad(10092, 10583);
        cb.emitLoad(10092, 10583);
    }

    /** {@inheritDoc} */
    @Override
    public void emitInitAdc(CodeBuilder cb, DeviceConfig config) {
        // Before the shared handling (-1 becomes 0x0f), this profile adds a load of 10445 and a
        // bit operation on 10450.
        cb.emitLoadWith(10445);
        cb.emitPort(10450, 10451);        
        int adcMode = config.getAdcMode();
        config.getCoreType();
        if (adcMode == -1) adcMode = 0x0f;
        emitInitAdcChannel(cb, config, adcMode);
    }

    /** {@inheritDoc} */
    @Override
    public boolean hasAdcConfig() {
        return true;
    }
    
    /** {@inheritDoc} */
    @Override
    public boolean isLegacy() {
        return false;
    }

    /** {@inheritDoc} */
    @Override
    public void emitWriteRegister(CodeBuilder cb, int address, int data) {
        // The data is parked in 11199 first because W is then reused for the address. The last two
        // steps reload it from 11199 into 10074.
        cb.emitPort(11226, 11228);
        cb.emitSubtractFrom(data, 10583);
        cb.emitRegOp(11199);
        cb.emitSubtractFrom(address, 10583);
        cb.emitRegOp(10433);
        cb.emitLoadWith(10459);
        cb.emitSubtractFrom(10459, 10576);                        
        cb.emitLoad(11199, 10583);
        cb.emitRegOp(10074);        
    }

    /** {@inheritDoc} */
    @Override
    public void emitBitSet(CodeBuilder cb, int pic18AndFlag) {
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
    
    /** {@inheritDoc} */
    @Override
    public int getBlockSize(final boolean isExtended) {
        // Extended gives 137 and plain gives 128. getEepromSize subtracts this from 0x92 (146),
        // giving 9 or 18.
        if (isExtended) {
            return 137;
        } else {
            return 128;
        }
    }
    
    /** {@inheritDoc} */
    @Override
    public int getEepromSize(final boolean isExtended) {
        // Worked out: 146 − 137 = 9 when extended, and 146 − 128 = 18 otherwise.
        return 0x92 - this.getBlockSize(isExtended);
    }
    
    /** {@inheritDoc} */
    @Override
    public void emitPointToPort(CodeBuilder cb) {
        // W is stored into 10744, then 0x0f is written into 10445. emitWriteSfr uses the same
        // register pair.
        cb.emitRegOp(10744);
        cb.emitByte(0xf);
        cb.emitRegOp(10445);
    }

    /** {@inheritDoc} */
    @Override
    public void emitNop(CodeBuilder cb) {
        // Clears bit 0 of 10445, where the default profile emits nothing at all.
        cb.emitClearFlag(10445, 0);
    }

    /** {@inheritDoc} */
    @Override
    public void emitWriteSfr(CodeBuilder cb, int register, int value) {
        // The register goes into 10744 and the value into 10445, the same pair that
        // emitPointToPort uses.
        cb.emitLoad(register, 10583);
        cb.emitRegOp(10744);
        cb.emitLoad(value, 10583); // Value to write
        cb.emitRegOp(10445);
    }

    /** {@inheritDoc} */
    @Override
    public void emitWriteBits(CodeBuilder cb, int register, int value) {
        // The mask goes to 10761 and the value to 10760.
        cb.emitLoad(register, 10583); // MASK
        cb.emitRegOp(10761);
        cb.emitLoad(value, 10583); // Value to write
        cb.emitRegOp(10760);
    }
    
    /**{@inheritDoc} */
    @Override
    public void emitInitAdcChannel(final CodeBuilder cb, final DeviceConfig config, final int ctrl0) {
        // Legacy path: ctrl0 is emitted here, and the default profile's channel setup then emits
        // it again with its own prescaler weighting.
        if (usesLegacyAdc) {
            cb.emitByte(ctrl0);
            fallback.emitInitAdcChannel(cb, config, ctrl0);
        } else {
            // Calculate prescaler.
            final PrescalerCalculator pcalc = new PrescalerCalculator(
                    config.getClockFrequency());
            // Each bit keeps its own weight, so ctrl1 equals the encoded prescale. A prescaler of
            // 8 gives 1, and a prescaler of 16 gives 5.
            final int ctrl1 = 4 * pcalc.getBit2() + 2 * pcalc.getBit1() + pcalc.getBit0();
            if (usesExtendedAdc) {
                // This branch is chosen by core type, not by the device name that set
                // usesExtendedAdc. If the core type matches neither name, nothing is emitted for
                // the ADC.
                if (config.getCoreType().equals("PIC18F67J11")) {                
                    // The two ctrl0 bytes are written with bit 11026 of 11023 cleared, and the bit
                    // is set again afterwards. The other core brackets the same writes with
                    // emitSetRegister(0xf) and emitSetRegister(0).
                    cb.emitBitClear(11023, 11026);
                    // ctrl0 is split into a low byte for 11024 and a high byte for 11025. The
                    // default 0x0f gives 0x0f and 0x00.
                    cb.emitByte(ctrl0 & 0xff);
                    cb.emitRegOp(11024);
                    cb.emitByte((ctrl0 >> 8) & 0xff);
                    cb.emitRegOp(11025);
                    cb.emitPort(11023, 11026);
                    cb.emitByte(ctrl1);
                    cb.emitRegOp(10111);
                } else if (config.getCoreType().equals("PIC18F26J11")) {
                    cb.emitSetRegister(0xf);
                    cb.emitByte(ctrl0 & 0xff);
                    cb.emitRegOp(11024);
                    cb.emitByte((ctrl0 >> 8) & 0xff);
                    cb.emitRegOp(11025);
                    cb.emitSetRegister(0);
                    cb.emitByte(ctrl1);
                    cb.emitRegOp(10111);
                }
            } else {            
                // Plain path: ctrl0 goes to 10111 and the prescale to 10944. The legacy path uses
                // 10111 for its own writes.
                cb.emitComment("Initialise Analog-Digital Converter");
                cb.emitByte(ctrl0);
                cb.emitRegOp(10111);
                cb.emitByte(ctrl1);
                cb.emitRegOp(10944);
            }
        }           
    }
}
