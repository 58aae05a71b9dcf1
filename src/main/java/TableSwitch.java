/**
 * tableswitch: the keys run from low to high.
 */
public class TableSwitch extends LookupSwitchInsn {

	public int[] getOffsets() {
		// Returns the keys, not branch offsets. Keys 1..3 give {1, 2, 3}.
		return keys;
	}
}
