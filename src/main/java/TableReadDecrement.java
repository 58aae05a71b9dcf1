/**
 * Operation of kind opcodeUpperP with no operand; its word is BaseOp.fixedEffect() and its text
 * the interned TBLRD*- symbol.
 */
public final class TableReadDecrement extends BaseOp {
    public TableReadDecrement() {
        super(OpKind.opcodeUpperP, 0);
    }

    @Override
    public final int computeWord() {
        return super.fixedEffect();
    }

    @Override
    public final String toString() {
        return super.getPeripheral(SymbolCodeTable.intern("TBLRD*-"));
    }
}
