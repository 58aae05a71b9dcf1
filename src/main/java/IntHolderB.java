/**
 * Holds one static int value, zero until it is set.
 */
public final class IntHolderB {
  public static int value;
}
