/**
 * Maps a clock frequency to a small range index: common frequencies come from a fixed table and
 * any other is computed by a doubling search.
 */
public class ClockRange {

  public int range;

  public ClockRange() {
  }

  /**
   * val is frequency/4000, and range is the first k from 0 to 7 with 2^(k+1)*256 >= val. For
   * 10000000, val is 2500, which fails 512, 1024 and 2048 and passes 4096, giving 3. If no k
   * passes, range is left unchanged.
   */
  public void computeRange(final int frequency) {
    int karr;
    int val = frequency / 4000;
    int incr = 2;
    int curr = 0;
    karr = 0;
    for (; karr < 8; karr++) {
      if (incr * 256 >= val) {
        range = curr;
        return;
      }
      curr++;
      incr = incr << 1;
    } // end for
  }

  public ClockRange(final int frequency) {
    switch (frequency) {
      case 40000000: {
        range = 5;
      }
      break;

      case 20000000:
      case 19660000: {
        range = 4;
      }
      break;

      case 16000000: {
        range = 3;
      }
      break;

      case 12000000: {
        range = 3;
      }
      break;

      case 8000000: {
        range = 2;
      }
      break;

      case 4000000: {
        range = 1;
      }
      break;

      case 48000000: {
        range = 5;
      }
      break;

      case 32000000: {
        range = 4;
      }
      break;

      default: {
        computeRange(frequency);
      }
    }

  }

  public int getRange() {
    return range;
  }

}
