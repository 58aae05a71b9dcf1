/**
 * Operation with no operand, printed through the shared format with symbol 10565.
 */
public final class SimpleCodeItem extends BaseOp {

	public SimpleCodeItem(Symbol ins, int value) {
		super(ins, OpKind.SIMPLE, value);
	}

	@Override
	public final int stackEffect() {
		return super.defaultStackEffect();
	}

	@Override
	public final String toString() {
		return super.formatOp(10565);
	}

}
