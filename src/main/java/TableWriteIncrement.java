/**
 * Table write with post-increment, of kind R; its stack effect is fixed.
 */
public final class TableWriteIncrement extends BaseOp {
    public TableWriteIncrement() {
        super(OpKind.R, 0);
    }

    @Override
    public final int stackEffect() {
        return super.fixedEffect();
    }

    @Override
    public final String toString() {
        return super.getPeripheral(SymbolCodeTable.intern("TBLWT*+"));
    }
}
