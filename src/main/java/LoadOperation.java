/**
 * Operation of kind opcodeV built from a Register and a Symbol; its word comes from
 * encodeWithBank(0, null) and its text from describe with a fixed code.
 */
public final class LoadOperation extends BaseOp {
    private int operand = 0;

    public LoadOperation(Register method, Symbol descriptor, int encoded) {
        super(method, descriptor, OpKind.opcodeV, encoded);
    }

    @Override
    public final int computeWord() {
        return super.encodeWithBank(0, null);
    }

    @Override
    public final String toString() {
        return super.describe(10553, 0, null);
    }
}
