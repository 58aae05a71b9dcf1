/**
 * One row of a class file's LineNumberTable: the source line that starts at pc.
 */
public class LineNumberEntry {

	/**
	 * A line covers pc and the pcs after it, up to the next entry's pc.
	 */
	public int pc;
	public int line;

	LineNumberEntry(int pc, int line) {
		this.pc = pc;
		this.line = line;
	}
}
