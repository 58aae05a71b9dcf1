/**
 * Operation of kind opcodeUpperO with no operand; its word is BaseOp.fixedEffect() and its text
 * the interned TBLRD*+ symbol.
 */
public final class TableReadIncrement extends BaseOp {
    public TableReadIncrement() {
        super(OpKind.opcodeUpperO, 0);
    }

    @Override
    public final int computeWord() {
        return super.fixedEffect();
    }

    @Override
    public final String toString() {
        return super.getPeripheral(SymbolCodeTable.intern("TBLRD*+"));
    }
}
