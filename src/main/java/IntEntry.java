/**
 * An int entry of the constant pool (tag 3).
 */
public class IntEntry {

	/**
	 * The field is public, so value and getValue read the same number.
	 */
	public int value;

	IntEntry(int value) {
		this.value = value;
	}

	public int getValue() {
		return value;
	}
}
