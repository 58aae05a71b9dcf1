/**
 * A shared static int table, null until something assigns it.
 */
public final class IntArrayHolderF {
  public static int[] table;
}
