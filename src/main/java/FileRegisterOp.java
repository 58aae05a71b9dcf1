public final class FileRegisterOp extends BaseOp {
	public FileRegisterOp(Register regA, Symbol targetSym, int addr) {
		super(regA, targetSym, OpKind.opcodeUpperW, addr);
	}

	@Override
	public final int computeWord() {
		// The word is the plain encoding, with no offset.
		return super.encodeBase();
	}

	@Override
	public final String toString() {
		// The name comes from formatName with a fixed code.
		return super.formatOpcode(10474);
	}

}
