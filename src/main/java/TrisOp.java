public final class TrisOp extends BaseOp {
	private int pad = 0;

	public TrisOp(Register regA, Symbol targetSym, int addr) {
		// As in PortOp, the symbol comes before the register.
		super(targetSym, regA, OpKind.opcodeY, addr);
	}

	@Override
	public final int computeWord() {
		// The bit operand is the file register here, the same as in PortOp.
		return super.encodeWithBank2(0, null);
	}

	@Override
	public final String toString() {
		return super.format(10556, 0, null);
	}

}
