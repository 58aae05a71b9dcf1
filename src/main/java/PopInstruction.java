/**
 * An instruction built with OpKind.opcodeUpperE that always passes 0 as the second constructor
 * argument; its word comes from encodeFileOnly and its text from describe.
 */
public final class PopInstruction extends BaseOp
{ 
  public PopInstruction(int aCodeModelId) 
  //=====================================================================
  {
    super(OpKind.opcodeUpperE,0);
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
    return super.describe(10560);
  }

}
