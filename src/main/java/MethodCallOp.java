/**
 * Operation of kind opcodeW built from a Register and a Symbol; it encodes through
 * encodeWithBank(0, null) and describes itself with a fixed code.
 */
public final class MethodCallOp extends BaseOp {
    private int operand = 0;

    public MethodCallOp(Register method, Symbol descriptor, int encoded) {
        super(method, descriptor, OpKind.opcodeW, encoded);
    }

    @Override
    public final int computeWord() {
        return super.encodeWithBank(0, null);
    }

    @Override
    public final String toString() {
        return super.describe(10554, 0, null);
    }
}
