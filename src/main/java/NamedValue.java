/**
 * A name with an int value.
 */
public final class NamedValue {
  /**
   * Set only by the constructor and never changed afterwards, since the class has no setters.
   */
  private String name;
  private int value;

  public NamedValue(final String name, final int value) {
    this.name = name;
    this.value = value;
  }

  public final String getName() {
    return name;
  }

  public final int getValue() {
    return value;
  }
}
