public final class TrisOp extends BaseOp {
	private int pad = 0;

	public TrisOp(Register regA, Symbol targetSym, int addr) {
		// As in PortOp, the symbol comes before the register.
		super(targetSym, regA, OpKind.TRIS, addr);
	}

	@Override
	public final int size() {
		// Size uses computeSizeAlt, the same as PortOp.
		return super.computeSizeAlt(0, null);
	}

	@Override
	public final String toString() {
		return super.format(10556, 0, null);
	}

}
