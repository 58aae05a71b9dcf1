/** 
 * Calculates the ADC prescaler bits for a given clock frequency.
 */
public final class PrescalerCalculator { 
    private static double timingThreshold = 1.6e-6;
    private int bits = 0;
    
    /**
     * Construct a prescaler whose bits are set according to the supplied frequency.
     * @param frequency clock frequency
     */
    public PrescalerCalculator(int frequency) {
        this.bits = findPrescaleBits(frequency);           
    }
    
    private static int findPrescaleBits(int frequency) {
        // Doubles the prescaler from 2 up to 64 and takes the first one whose period reaches 1.6
        // microseconds; e.g. at 4 MHz, 8 gives 2 microseconds, encoded as 1.
        final double clockPeriod = 1d/frequency;
        int prescaler = 2;
        for (int ii = 0; ii < 6; ii++) {
            final double period = clockPeriod * prescaler;
            if (period >= timingThreshold) {
                return encodeDivider(prescaler);
            }
            prescaler = prescaler << 1;
        }
        // If even 64 is too short, or the frequency is zero so the period is infinite, the
        // fallback code 3 is returned.
        return encodeDivider(0);
    }
    
    private static int encodeDivider(int prescaler) {
        switch (prescaler) {
        case 2:
            return 0;
        case 4:
            return 4;
        case 8:
            return 1;            
        case 16:
            return 5;
        case 32:
            return 2;                
        case 64:
            return 6;
        case 0:
        default:
            return 3;
        }
    }
    
    /** 
     * Return bit 0 of the prescale word.
     * @return bit 0
     */
    public int getBit0() {
        return getBit(0);
    }
    
    /** 
     * Return bit 1 of the prescale word.
     * @return bit 1
     */
    public int getBit1() {
        return getBit(1);
    }    
    
    /** 
     * Returns bit 2 of the prescale word.
     * @return bit 2
     */
    public int getBit2() {
        return getBit(2);
    }    

    private int getBit(int bit) {
        if ((this.bits & (1 << bit)) == 0) {
            return 0;
        }
        return 1;
    }
}
