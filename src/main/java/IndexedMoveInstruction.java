/**
 * An instruction built with OpKind.opcodeZ whose symbol argument goes to the BaseOp constructor
 * before the register, unlike the similar instructions here. The four-argument form keeps a target
 * and zero offset for encodeWithBank2 and format; the three-argument form leaves the target null.
 */
public final class IndexedMoveInstruction extends BaseOp
{
  private int    offset = 0;
  private Symbol target;

  public IndexedMoveInstruction(Register aSource,Symbol anIndex,int aGroupId,Symbol aTarget)
  {
    //================================================================
    super(anIndex,aSource,OpKind.opcodeZ,0);

    offset = 0;
    target = aTarget;

  //--------------------------------------------------------------- 
  } public IndexedMoveInstruction(Register aRegister,Symbol aResult,int aCodeModelId) { 
  //================================================================

    super(aResult,aRegister,OpKind.opcodeZ,aCodeModelId);
  }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return encodeWithBank2(offset,target);
  } @Override
  public final String toString() {
    //=====================================================================
    return super.format(10558,offset,target);
  }
}
