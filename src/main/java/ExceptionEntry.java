/**
 * A row of a method's exception table: the range start..end (pcs, end exclusive), the handler
 * pc and the constant-pool index of the caught class (0 for finally).
 */
public class ExceptionEntry {

	public int start, end, handler, catchType;

	/**
	 * The values are stored as given, with no check on their order.
	 */
	ExceptionEntry(int start, int end, int handler, int catchType) {
		this.start = start;
		this.end = end;
		this.handler = handler;
		this.catchType = catchType;
	}
}
