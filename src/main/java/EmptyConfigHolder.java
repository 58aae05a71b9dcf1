/**
 * Both constructors do nothing, and the passed holder is not kept.
 */
public class EmptyConfigHolder {
  public EmptyConfigHolder() {
  }

  public EmptyConfigHolder(ConfigHolder config) {
  }
}
