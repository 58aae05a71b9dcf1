/**
 * An instruction built with OpKind.opcodeJ from a register and a symbol; its word comes from
 * sizeWithSymbol and its text from format, both with offset 0 and no target symbol.
 */
public final class ModInstruction extends BaseOp
{
  private int offset = 0;
  public ModInstruction(Register aRegisters,Symbol aResult,int aCodeModelId)
  {
    //================================================================
    super(aRegisters,aResult,OpKind.opcodeJ,aCodeModelId);

      }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return sizeWithSymbol(0,null);
  } @Override
  public final String toString() {
    //=====================================================================
    return super.format(10546,0,null);
  }

}
