/**
 * Register-free instruction item of kind opcodeUpperM, encoded by encodeFileOnly and printed with
 * opcode symbol 10565.
 */
public final class SimpleCodeItem extends BaseOp {

	public SimpleCodeItem(Symbol ins, int value) {
		super(ins, OpKind.opcodeUpperM, value);
	}

	@Override
	public final int computeWord() {
		return super.encodeFileOnly();
	}

	@Override
	public final String toString() {
		return super.formatOpcode(10565);
	}

}
