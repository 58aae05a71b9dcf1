public final class FileRegisterOp extends BaseOp {
	public FileRegisterOp(Register regA, Symbol targetSym, int addr) {
		super(regA, targetSym, OpKind.FILE_REG, addr);
	}

	@Override
	public final int size() {
		// Size equals the register size reported by BaseOp.
		return super.getRegisterSize();
	}

	@Override
	public final String toString() {
		// The name comes from formatName with a fixed code.
		return super.formatName(10474);
	}

}
