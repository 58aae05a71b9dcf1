/**
 * A pair of ints held in public fields.
 */
public class IntPair {
	public int low;
	public int high;
	public IntPair(int low, int high) {
		this.low = low;
		this.high = high;
	}

	public IntPair() {
	}
}
