/**
 * Instruction item of kind opcodeT that encodes its word with bank argument 0 and formats its
 * operand with symbol 10552.
 */
public final class PrimaryItem extends BaseOp {

	public PrimaryItem(Register cb, Symbol ins, int value){
		super(cb, ins, OpKind.opcodeT, value);
		tag = 0;
	}

	@Override
	public final int computeWord() {
		return super.encodeWithBank(0, null);
	}
	
	@Override
	public final String toString() {
		return super.formatOperand(10552, 0, null);
	}

	private int tag;
}
