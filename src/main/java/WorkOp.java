public final class WorkOp extends BaseOp {
	private int pad = 0;

	public WorkOp(Register regA, Symbol targetSym, int addr) {
		super(regA, targetSym, OpKind.opcodeB, addr);
	}

	@Override
	public final int computeWord() {
		// The word is encoded the same way as in LoadOperand.
		return super.encodeWithBank(0, null);
	}

	@Override
	public final String toString() {
		return super.format(10519, 0, null);
	}

}
