public final class LoadOperand extends BaseOp {
	private int pad = 0;

	public LoadOperand(Register regA, Symbol targetSym, int addr) {
		super(regA, targetSym, OpKind.opcodeA, addr);
	}

	@Override
	public final int computeWord() {
		// The word is encoded with a zero offset and no offset symbol.
		return super.encodeWithBank(0, null);
	}

	@Override
	public final String toString() {
		return super.format(11786, 0, null);
	}

}
