public final class WorkOp extends BaseOp {
	private int pad = 0;

	public WorkOp(Register regA, Symbol targetSym, int addr) {
		super(regA, targetSym, OpKind.WORK, addr);
	}

	@Override
	public final int size() {
		// Size is computed the same way as in LoadOperand.
		return super.computeSize(0, null);
	}

	@Override
	public final String toString() {
		return super.format(10519, 0, null);
	}

}
