/**
 * bipush, with its signed operand.
 */
public class IntInsn extends Insn {

	int value;

	public Number getValue() {
		return Integer.valueOf(value);
	}

	@Override
	public String toString() {
		// The opcode name, then the signed operand, as in "bipush -5".
		return NAMES[opcode] + " " + value;
	}
}
