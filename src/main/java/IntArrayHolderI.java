/**
 * Holds one shared static int array, null until it is assigned.
 */
public final class IntArrayHolderI {
  public static int[] table;
}
