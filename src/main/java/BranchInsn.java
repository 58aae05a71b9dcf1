/**
 * A conditional branch, goto or jsr, with its target.
 */
public class BranchInsn extends Insn {

	Instruction2 target;

	public Instruction2 getTarget() {
		return target;
	}

	@Override
	public String toString() {
		// Prints the target's current offset, so the text follows any later re-layout of the
		// handles.
		return NAMES[opcode] + " " + target.getOffset();
	}
}
