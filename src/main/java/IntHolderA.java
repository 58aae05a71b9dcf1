/**
 * A single shared static int, zero until it is assigned.
 */
public final class IntHolderA {
  public static int value;
}
