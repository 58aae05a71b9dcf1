/**
 * Size change of the local variable at a given offset.
 */

public final class StackChange {

  private int pc;
  private int width;
  private int delta;

  /**
   * The width is always stored as 1, whatever is passed in.
   */
  public StackChange(int pc, int width, int delta) {
    this.pc = pc;
    this.width = 1;
    this.delta = delta;
  }

}
