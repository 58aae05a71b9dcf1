/**
 * Pseudo-instruction with opcode 0 and a length of one byte that names a branch target;
 * BytecodeTranslator.insertLineLabels splices one in front of each target.
 */
public class Label extends Insn {

	String name;

	public Label(String name) {
		this.name = name;
		// One byte, so offsets computed with labels present differ from the original pcs.
		length = 1;
	}

	@Override
	public String toString() {
		return name;
	}
}
