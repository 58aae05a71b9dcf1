/**
 * Wraps one mutable int; the no-argument constructor leaves it zero.
 */
public class IntBox {
  public int value;

  public IntBox() {
    // default ctor
  }

  public IntBox(final int v) {
    value = v;
  }
}
