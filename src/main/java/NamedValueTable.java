import java.util.Vector;

/**
 * Ordered list of NamedValue entries.
 */
public final class NamedValueTable {
  /**
   * Holds NamedValue elements, which callers add and cast themselves.
   */
  public Vector values = new Vector();
}
