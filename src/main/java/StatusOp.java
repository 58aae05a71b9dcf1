public final class StatusOp extends BaseOp {
	public StatusOp(Symbol targetSym, int addr) {
		// There is no register operand; this op is built from the symbol alone.
		super(targetSym, OpKind.opcodeUpperC, addr);
	}

	@Override
	public final int computeWord() {
		// The word is encoded from the literal alone.
		return super.encodeFileOnly();
	}

	@Override
	public final String toString() {
		return super.formatOpcode(10559);
	}

}
