/**
 * iinc: adds the signed amount to the local variable at index.
 */
public class IincInsn extends VarInsn {

	public int amount;

	@Override
	public String toString() {
		// The amount follows the base text after a single space.
		return super.toString() + " " + amount;
	}
}
