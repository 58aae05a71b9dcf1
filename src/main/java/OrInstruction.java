/**
 * An instruction built with OpKind.opcodeL from a register and a symbol; its word comes from
 * sizeWithSymbol and its text from format, both with offset 0 and no target symbol.
 */
public final class OrInstruction extends BaseOp
{
  private int    offset = 0;
  public OrInstruction(Register aRegister,Symbol aValue,int aCodeModelId)
  {
    //================================================================
    super(aRegister,aValue,OpKind.opcodeL,aCodeModelId);

      }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return sizeWithSymbol(0,null);
  } @Override
  public final String toString() {
    //=====================================================================
    return super.format(10547,0,null);
  }

}
