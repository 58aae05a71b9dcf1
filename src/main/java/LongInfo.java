/**
 * A long entry of the constant pool (tag 5).
 */
public class LongInfo {

	/**
	 * A 64-bit constant such as 123456789012, which does not fit in an int.
	 */
	public long value;

	LongInfo(long value) {
		this.value = value;
	}

	public long getValue() {
		return value;
	}
}
