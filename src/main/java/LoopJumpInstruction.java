/**
 * A jump with OpKind.opcodeUpperF whose caller decides through doNotUseLookUp whether the short
 * form may be used; its text comes from describe.
 */
public final class LoopJumpInstruction extends JumpInstruction
{ 

  public LoopJumpInstruction(Symbol aTarget,CodeNode aLookUpTable,int aCodeModelId,boolean doNotUseLookUp) 
  //=====================================================================
  {
    super(aTarget,OpKind.opcodeUpperF,aLookUpTable,aCodeModelId,doNotUseLookUp);

      }

  @Override
  public final String toString() 
  //=====================================================================
  {
    return super.describe(10522);
  }

}
