/**
 * Operation of kind opcodeUpperB that carries an int operand, which feeds both encodeWithOffset
 * and describe.
 */
public final class RegisterOperation extends BaseOp {
    private int operand = 0;

    public RegisterOperation(Symbol mnemonic, int encoded) {
        super(mnemonic, OpKind.opcodeUpperB, encoded);
    }

    /**
     * Here index becomes the encoded value passed to BaseOp and value becomes the operand; the
     * two-argument form keeps the operand at 0.
     */
    public RegisterOperation(Symbol mnemonic, int index, int value) {
        super(mnemonic, OpKind.opcodeUpperB, index);
        this.operand = value;
    }

    @Override
    public final int computeWord() {
        return super.encodeWithOffset(operand, null);
    }

    @Override
    public final String toString() {
        return super.describe(10518, operand, null);
    }
}
