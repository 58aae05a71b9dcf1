/**
 * ldc, ldc_w and ldc2_w: loads the constant-pool entry at index.
 */
public class ConstantLoadInsn extends Insn {

	/** The type of the constant, for example "I" for an int or "J" for a long. */
	public Type getType(ConstantPool cp) {
		// Tags other than int, float, long, double, class and string give Object.
		return cp.constantType(index);
	}

	public Type resolve(ConstantPool cp) {
		return getType(cp);
	}

	public Type getConstant(ConstantPool cp) {
		return getType(cp);
	}
}
