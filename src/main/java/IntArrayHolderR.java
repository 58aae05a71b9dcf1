/**
 * A static int table slot, null until it is assigned.
 */
public final class IntArrayHolderR {
  public static int[] table;
}
