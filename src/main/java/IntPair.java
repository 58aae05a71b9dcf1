/**
 * A pair of ints held in public fields.
 */
public class IntPair {
	public int low;
	public int high;
	/**
	 * The names callers read: first is low (the locals size) and second is high (the stack size).
	 */
	public int first;
	public int second;
	public IntPair(int low, int high) {
		this.low = low;
		this.high = high;
		this.first = low;
		this.second = high;
	}

	public IntPair() {
	}
}
