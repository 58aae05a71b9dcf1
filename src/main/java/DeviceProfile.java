/**
 * Interface for writing System routines that depend on
 * specific hardware characteristics.
 */
public interface DeviceProfile {

    /**
     * Emits the code to read from flash memory.
     * @param cb code block being emitted.
     */
    void emitReadFlash(CodeBuilder cb);
    
    /**
     * Emits the start of timer 0, which ticks the milliseconds: its interrupt enabled, its
     * prescaler set from the clock and its count cleared.
     * @param cb code block being emitted.
     */
    void emitStartTimer(CodeBuilder cb);
    
    /**
     * Emits the startup routine for the UART
     * @param cb code block emitted.
     * @param clockFrequency first baud divider setting.
     * @param baudRate second baud divider setting.
     */
    void emitStartUart(CodeBuilder cb, int clockFrequency, int baudRate);
    
    /**
     * Emits the initialisation code for ADC.
     * @param cb code block being emitted
     * @param config device configuration
     */
    void emitInitAdc(CodeBuilder cb, DeviceConfig config);
    
    /**
     * Emits the code for writing a register value.
     * @param cb code block being emitted.
     * @param address register address
     * @param data register data to write
     */
    void emitWriteRegister(CodeBuilder cb, int address, int data);
    
    /**
     * Emit the code for a NB_BITSET.
     * @param cb code block being emitted.
     * @param next label emitted after the bit-set code
     */
    void emitBitSet(CodeBuilder cb, int next);
    
    /**
     * Initialises the ADC.
     * @param cb code block being emitted
     * @param config device configuration
     * @param ctrl0 ADC control value
     */
    void emitInitAdcChannel(final CodeBuilder cb, final DeviceConfig config, final int ctrl0);
    
    /**
     * @return <code>true</code> if this device supports ADC option.
     */
    boolean hasAdcConfig();
    
    /**
     * @return <code>true</code> iff the target is a legacy device.
     */
    boolean isLegacy();
    
    /**
     * @param isExtended the required format of the block size.
     * @return the block size for the device.
     */
    int getBlockSize(boolean isExtended);
    
    /**
     * @param isExtended the required format of the block size.
     * @return the EEPROM size for the device.
     */
    int getEepromSize(boolean isExtended);
      
    /**
     * Points the file select register at the port whose address is in W.
     * @param cb code block being emitted
     */
    void emitPointToPort(CodeBuilder cb);
    
    /**
     * Emit the device-specific idle code.
     * @param cb code block being emitted
     */
    void emitNop(CodeBuilder cb);
    
    /**
     * Emit instruction to write to a special function register.
     * @param cb code block being emitted
     * @param sfr SFR address
     * @param data data to write to the register
     */
    void emitWriteSfr(CodeBuilder cb, int sfr, int data);
    
    /**
     * Emit write registers operation, where the bits are set based on
     * the value supplied bit mask and value. 
     * @param cb code block being emitted
     * @param mask bitmask of bits to modify.
     * @param data which bits to modify set according to the bitmask
     */
    void emitWriteBits(CodeBuilder cb, int mask, int data);

    default void emitPair(CodeBuilder cb, int lsb, int msb) {
        emitWriteSfr(cb, lsb, msb);
    }

    default void emitSwap(CodeBuilder cb, int lsb, int msb) {
        emitWriteBits(cb, lsb, msb);
    }

    default void appendSetup(CodeBuilder cb) {
        emitReadFlash(cb);
    }

    default void appendTransfer(CodeBuilder cb, int address, int data) {
        emitWriteRegister(cb, address, data);
    }

    default void emitBankSelect(CodeBuilder cb, int address, int data) {
        emitWriteRegister(cb, address, data);
    }

    default void initializePorts(CodeBuilder cb, DeviceConfig config) {
        emitInitAdc(cb, config);
    }

    default void initializeUart(CodeBuilder cb, int first, int second) {
        emitStartUart(cb, first, second);
    }

    // timer 0 ticks the milliseconds: T0CON and TMR0 set, its interrupt enabled
    default void initializeTimers(CodeBuilder cb) {
        emitStartTimer(cb);
    }

    default int computeOffset(boolean set) {
        return getBlockSize(set);
    }

    default int computeBase(boolean set) {
        return getEepromSize(set);
    }

    default void emitPrologueFor(CodeBuilder cb) {
        emitPointToPort(cb);
    }

    default void emitEpilogueFor(CodeBuilder cb) {
        emitNop(cb);
    }

    default boolean isEnabled() {
        return isLegacy();
    }
}
