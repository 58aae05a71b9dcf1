public final class PortOp extends BaseOp {
	private int pad = 0;

	public PortOp(Register regA, Symbol targetSym, int addr) {
		// The symbol comes before the register here, the reverse of LoadOperand and WorkOp.
		super(targetSym, regA, OpKind.opcodeX, addr);
	}

	@Override
	public final int computeWord() {
		// The bit operand is the file register here, the same as in TrisOp.
		return super.encodeWithBank2(0, null);
	}

	@Override
	public final String toString() {
		return super.format(10555, 0, null);
	}

}
