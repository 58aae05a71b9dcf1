/**
 * An instruction built with OpKind.opcodeC from a register only. The three-argument form keeps a
 * target symbol and zero offset and uses code model id 0; both forms pass offset and target to
 * sizeWithSymbol and format, the two-argument form with a null target.
 */
public final class LoadInstruction extends BaseOp
{
  private int    offset = 0;
  private Symbol target;

  public LoadInstruction(Register aSource,int aGroupId,Symbol aTarget)
  {
    //================================================================
    super(aSource,OpKind.opcodeC,0);

    target = aTarget;
    offset = 0;

  //--------------------------------------------------------------- 
  } public LoadInstruction(Register aRegister,int aCodeModelId) { 
  //================================================================

    super(aRegister,OpKind.opcodeC,aCodeModelId);
  }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return sizeWithSymbol(offset,target);
  } @Override
  public final String toString() {
    //=====================================================================
    return super.format(10520,offset,target);
  }

}
