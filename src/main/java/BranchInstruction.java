/**
 * A jump with OpKind.opcodeUpperD that passes false for doNotUseLookUp, so the lookup-table short
 * form is allowed; its text comes from describe.
 */
public final class BranchInstruction extends JumpInstruction
{ 
        public BranchInstruction(Symbol aTarget,CodeNode aLookUpTable,int aCodeModelId) 
  //=====================================================================
  {
    super(aTarget,OpKind.opcodeUpperD,aLookUpTable,aCodeModelId,false);
  }

  @Override
  public final String toString() 
  //=====================================================================
  {
    return super.describe(11787);
  }
}
