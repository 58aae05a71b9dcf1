/**
 * An instruction built with OpKind.opcodeK from a register and a symbol; its word comes from
 * sizeWithSymbol and its text from format, both with offset 0 and no target symbol.
 */
public final class AndInstruction extends BaseOp
{
  private int    offset = 0;
  public AndInstruction(Register aRegister,Symbol aValue,int aCodeModelId)
  {
    //================================================================
    super(aRegister,aValue,OpKind.opcodeK,aCodeModelId);

      }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return sizeWithSymbol(0,null);
  } @Override
  public final String toString() {
    //=====================================================================
    return super.format(10740,0,null);
  }

}
