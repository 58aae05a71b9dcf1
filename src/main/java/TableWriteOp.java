/**
 * Operation of kind opcodeUpperQ with no operand; its word is BaseOp.fixedEffect() and its text
 * the interned TBLWT* symbol.
 */
public final class TableWriteOp extends BaseOp {
    public TableWriteOp() {
        super(OpKind.opcodeUpperQ, 0);
    }

    @Override
    public final int computeWord() {
        return super.fixedEffect();
    }

    @Override
    public final String toString() {
        return super.getPeripheral(SymbolCodeTable.intern("TBLWT*"));
    }
}
