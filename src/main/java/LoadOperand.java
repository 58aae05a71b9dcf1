public final class LoadOperand extends BaseOp {
	private int pad = 0;

	public LoadOperand(Register regA, Symbol targetSym, int addr) {
		super(regA, targetSym, OpKind.LOAD, addr);
	}

	@Override
	public final int size() {
		// Size comes from computeSize with a zero argument and a null extra.
		return super.computeSize(0, null);
	}

	@Override
	public final String toString() {
		return super.format(11786, 0, null);
	}

}
