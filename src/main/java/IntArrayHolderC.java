/**
 * A static int array shared by the program, null until assigned.
 */
public final class IntArrayHolderC {
  public static int[] values;
}
