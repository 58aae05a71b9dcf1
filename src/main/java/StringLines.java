import java.util.Vector;

/* StringLines — collects lines and joins them in toString */
public final class StringLines {
	public Vector lines = new Vector();

	/**
	 * Each line is followed by the literal characters "/n", not a newline.
	 */
	public final String toString() {
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < lines.size(); i++)
			sb.append((String) lines.elementAt(i) + "/n");
		return sb.toString();
	}
}
