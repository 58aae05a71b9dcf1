/**
 * Program state of one listing; AsmBackend resets it before rendering and reads it afterwards.
 */
public final class Program {
  public static ReferenceTable references = new ReferenceTable();

  public static void reset() {
    // The table is replaced rather than cleared, so a reference held from before still sees the
    // old entries.
    references = new ReferenceTable();
  }
}
