/**
 * An instruction built with OpKind.opcodeF from a register and a symbol. The four-argument form
 * also keeps a target symbol and a zero offset, which computeWord passes to sizeWithSymbol and
 * toString passes to format; the three-argument form leaves the target null.
 */
public final class SubInstruction extends BaseOp
{
  private int    offset = 0;
  private Symbol target;

  public SubInstruction(Register aSource,Symbol anIndex,int aGroupId,Symbol aTarget)
  {
    //================================================================
    super(aSource,anIndex,OpKind.opcodeF,0);

    target = aTarget;
    offset = 0;


  //--------------------------------------------------------------- 
  } public SubInstruction(Register aRegister,Symbol aResult,int aCodeModelId) { 
  //================================================================

    super(aRegister,aResult,OpKind.opcodeF,aCodeModelId);
  }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return super.sizeWithSymbol(offset,target);
  } @Override
  public final String toString() {
    //=====================================================================
    return super.format(10543,offset,target);
  }

}
