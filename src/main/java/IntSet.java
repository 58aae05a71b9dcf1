import java.util.Vector;

/**
 * Set of ints that keeps the order in which they were first added.
 */
public final class IntSet {
  private Vector values = new Vector();

  /**
   * A value already in the set is not added again.
   */
  public final void add(final int value) {
    final Integer boxed = new Integer(value);
    // Vector.contains compares with equals, so boxed values match by number. Each add scans the
    // whole list.
    if (!values.contains(boxed)) {
      values.addElement(boxed);
    }
  }

  public final int[] toArray() {
    final int[] result = new int[values.size()];
    for (int i = 0; i < result.length; i++) {
      result[i] = ((Integer) values.elementAt(i)).intValue();
    }
    return result;
  }

  /**
   * The values with sep between them, e.g. "3;7;9".
   */
  public final String join(final String sep) {
    final StringBuffer sb = new StringBuffer();
    for (int i = 0; i < values.size(); i++) {
      if (i > 0) {
        sb.append(sep);
      }
      // Each Integer is appended as its decimal text. An empty set gives "".
      sb.append(values.elementAt(i));
    }
    return sb.toString();
  }

  /**
   * One line per value, each starting with linePrefix and ending with CRLF.
   */
  public final String describe(final String linePrefix) {
    final StringBuffer sb = new StringBuffer();
    for (int i = 0; i < values.size(); i++) {
      // An empty set gives an empty string.
      sb.append(linePrefix).append(values.elementAt(i)).append("\r\n");
    }
    return sb.toString();
  }

  @Override
  public final String toString() {
    return join(";");
  }
}
