/**
 * A list of Instruction entries: the local variables of a method, or its opcodes.
 */
public class CodeAttribute2 {

	public Instruction[] instructions;

	CodeAttribute2(Instruction[] instructions) {
		// The array is kept as given, so later changes to it show here.
		this.instructions = instructions;
	}
}
