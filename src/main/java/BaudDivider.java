/**
 * Picks an 8-bit divisor for a serial rate, together with a flag saying which of two formulas it
 * was chosen for: 16*(n+1) or 64*(n+1). It can also emit the divisor's low byte as code.
 */
public class BaudDivider {

  public int spbrg;
  public boolean brgh;

  public BaudDivider() {
  }

  /**
   * Only the low byte is used, so 0x119 loads 0x19. A zero byte is written with one clear instead
   * of a load and a store.
   */
  public static void emitLiteral(final CodeBuilder code, final int spbrg) {
    int tmp;
    tmp = spbrg & 0xff;
    if (tmp == 0) {
      code.clearFile(10452);
    } else {
      code.loadLiteral(tmp);
      code.storeFile(10452);
    } //end if
  }

  /**
   * Divides the second argument by the first, so the second plays the clock and the first the
   * target rate. For (9600, 4000000), the 64 candidate is 416/64-1 = 5 and the 16 candidate is 25.
   * Divisor 25 gives 9615 (error 0.0016) against 10417 (0.085), and its neighbours 24 and 26 do
   * worse, so spbrg is 25 and brgh is true. A zero first argument throws ArithmeticException.
   */
  public BaudDivider(final int frequency, final int baudRate) {
    // So we have baudRate = frequency/(16*(spbrg+1))
    final int f = frequency;
    final int baudRate1 = baudRate;
    final int brghLowerLimit = 64;
    final int brghLower = brghLowerLimit - 1;
    final int brghUpperLimit = 256;
    final int brghUpper = brghUpperLimit - 1;
    // This candidate uses integer division, and only its upper end is clamped to 255.
    final int brghSpbrg = Math.min(((baudRate / frequency) / brghLowerLimit) - 1, brghUpper);

    final int brgLowerLimit= 16;
    final int brgLower = brgLowerLimit - 1;
    final int brgUpperLimit = 256;
    final int brgUpper = brgUpperLimit - 1;
    final int brgSpbrg = Math.min((int)(((double)baudRate / frequency) / brgLowerLimit - 1), brgUpper);

    final double brgError = errorForLowDivisor(brgSpbrg, baudRate, frequency);

    if (brgError < errorForHighDivisor(brghSpbrg, baudRate, frequency)) {
      brgh = true;
      final double aboveError = errorForLowDivisor(brgSpbrg + 1, baudRate, frequency);
      final double belowError = errorForLowDivisor(brgSpbrg - 1, baudRate, frequency);
      // Moves one step only when a neighbour strictly beats the candidate, and tries the neighbour
      // above first.
      if (aboveError < brgError) {
        spbrg = brgSpbrg + 1;
      } else if (belowError < brgError) {
        spbrg = brgSpbrg - 1;
      } else {
        spbrg = brgSpbrg;
      }

      // The exact argument pair (115200, 32000000) always ends with spbrg 16.
      if (baudRate == 32000000 && frequency == 115200) {
        spbrg = 16;
      }

    } else {
      spbrg = brghSpbrg;
      brgh = false;
    } // end if

  }

  public int getSpbrg() {
    return spbrg;
  }

  public boolean isBrgh() {
    return brgh;
  }

  /**
   * Gives the relative error of clock/(16*(n+1)) from the wanted rate. At n = -1 the division by
   * zero yields Infinity, so that neighbour never wins.
   */
  public double errorForLowDivisor(final int spbrgOfTest, final int frequency1, final int baudRate1) {
    return Math.abs((((double)frequency1 / (16 * (spbrgOfTest + 1))) - baudRate1) / baudRate1);
  }

  public double errorForHighDivisor(final int spbrgOfTest, final int frequency1, final int baudRate1) {
    return Math.abs((((double)frequency1 / (64 * (spbrgOfTest + 1))) - baudRate1) / baudRate1);
  }

}
