import java.util.Vector;

/**
 * Ordered list of references, each an id with an optional text.
 */
public final class ReferenceTable {
  public Vector items = new Vector();

  public final Reference get(final int i) {
    // An i outside 0..size-1 throws ArrayIndexOutOfBoundsException, as Vector.elementAt does.
    return (Reference) items.elementAt(i);
  }

  public final int[] toArray() {
    // Ids come in table order, and the texts are dropped.
    final int[] ids = new int[items.size()];
    for (int i = 0; i < ids.length; i++) {
      ids[i] = get(i).getId();
    }
    return ids;
  }
}
