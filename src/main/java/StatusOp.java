public final class StatusOp extends BaseOp {
	public StatusOp(Symbol targetSym, int addr) {
		// There is no register operand; this op is built from the symbol alone.
		super(targetSym, OpKind.STATUS, addr);
	}

	@Override
	public final int size() {
		// Size equals the data size reported by BaseOp.
		return super.getDataSize();
	}

	@Override
	public final String toString() {
		return super.formatName(10559);
	}

}
