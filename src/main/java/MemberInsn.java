/**
 * A branch, as PeepholeOptimizer names it.
 */
public class MemberInsn extends BranchInsn {

	public Instruction2 getMember() {
		// Returns the branch target handle, not a field or a method.
		return target;
	}
}
