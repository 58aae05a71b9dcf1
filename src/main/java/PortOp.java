public final class PortOp extends BaseOp {
	private int pad = 0;

	public PortOp(Register regA, Symbol targetSym, int addr) {
		// The symbol comes before the register here, the reverse of LoadOperand and WorkOp.
		super(targetSym, regA, OpKind.PORT, addr);
	}

	@Override
	public final int size() {
		// Size uses computeSizeAlt, the same as TrisOp.
		return super.computeSizeAlt(0, null);
	}

	@Override
	public final String toString() {
		return super.format(10555, 0, null);
	}

}
