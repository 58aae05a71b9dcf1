/**
 * An instruction built with OpKind.opcodeUpperG from one symbol and no register; its word comes
 * from encodeFileOnly and its text from describe.
 */
public final class IncrementInstruction extends BaseOp
{ 
        public IncrementInstruction(Symbol aRegister,int aCodeModelId) 
  //=====================================================================
  {
    super(aRegister,OpKind.opcodeUpperG,aCodeModelId);
  }

  @Override
  public final int computeWord() 
  //=====================================================================
  {
    return super.encodeFileOnly();
  }

  @Override
  public final String toString() 
  //=====================================================================
  {
    return super.describe(10561);
  }

}
