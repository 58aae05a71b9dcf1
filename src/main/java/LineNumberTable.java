import java.util.Vector;

/**
 * A method's LineNumberTable, sorted by pc (javac does not always write it sorted).
 */
public class LineNumberTable {

	public int count;
	public LineNumberEntry[] entries;

	/**
	 * The caller sorts. The vector's order is copied as given.
	 */
	LineNumberTable(Vector sorted) {
		count = sorted.size();
		entries = new LineNumberEntry[count];
		sorted.copyInto(entries);
	}
}
