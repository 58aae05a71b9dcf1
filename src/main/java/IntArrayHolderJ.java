/**
 * A single static int array, null until the program sets it.
 */
public final class IntArrayHolderJ {
  public static int[] table;
}
