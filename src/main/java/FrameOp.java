/**
 * Operation of kind opcodeUpperN: its word comes from BaseOp's encodeFileOnly and its text from
 * getPeripheral with a fixed code.
 */
public final class FrameOp extends BaseOp {
    public FrameOp(Symbol mnemonic, int encoded) {
        super(mnemonic, OpKind.opcodeUpperN, encoded);
    }

    @Override
    public final int computeWord() {
        return super.encodeFileOnly();
    }

    @Override
    public final String toString() {
        return super.getPeripheral(10566);
    }
}
