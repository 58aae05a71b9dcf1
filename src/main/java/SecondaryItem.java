/**
 * Operation of kind SECONDARY, built like PrimaryItem but printed with symbol 10889.
 */
public final class SecondaryItem extends BaseOp {

	public SecondaryItem(CodeBlock cb, Symbol ins, int value){
		super(cb, ins, OpKind.SECONDARY, value);
		tag = 0;
	}

	@Override
	public final int stackEffect() {
		return super.computeStackEffect(0, null);
	}
	
	@Override
	public final String toString() {
		return super.formatWithOperand(10889, 0, null);
	}

	private int tag;
}
