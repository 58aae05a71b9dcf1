/**
 * Operation of kind PRIMARY; its stack effect and text both use operand 0 and no extra argument.
 */
public final class PrimaryItem extends BaseOp {

	public PrimaryItem(CodeBlock cb, Symbol ins, int value){
		super(cb, ins, OpKind.PRIMARY, value);
		tag = 0;
	}

	@Override
	public final int stackEffect() {
		return super.computeStackEffect(0, null);
	}
	
	@Override
	public final String toString() {
		return super.formatWithOperand(10552, 0, null);
	}

	private int tag;
}
