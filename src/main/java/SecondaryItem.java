/**
 * Instruction item of kind opcodeU that encodes its word with bank argument 0 and formats its
 * operand with symbol 10889.
 */
public final class SecondaryItem extends BaseOp {

	public SecondaryItem(Register cb, Symbol ins, int value){
		super(cb, ins, OpKind.opcodeU, value);
		tag = 0;
	}

	@Override
	public final int computeWord() {
		return super.encodeWithBank(0, null);
	}
	
	@Override
	public final String toString() {
		return super.formatOperand(10889, 0, null);
	}

	private int tag;
}
