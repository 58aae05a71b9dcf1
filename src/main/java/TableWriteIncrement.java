/**
 * Operation of kind opcodeUpperR with no operand; its word is BaseOp.fixedEffect() and its text
 * the interned TBLWT*+ symbol.
 */
public final class TableWriteIncrement extends BaseOp {
    public TableWriteIncrement() {
        super(OpKind.opcodeUpperR, 0);
    }

    @Override
    public final int computeWord() {
        return super.fixedEffect();
    }

    @Override
    public final String toString() {
        return super.getPeripheral(SymbolCodeTable.intern("TBLWT*+"));
    }
}
