/**
 * A routine as a provider returns it: its symbol id and the code that implements it.
 */
public final class CodeEntry {
  public int index;
  /**
   * Kept as given.
   */
  public CodeBuilder code;

  public CodeEntry(final int index, final CodeBuilder code) {
    this.index = index;
    this.code = code;
  }
}
