/**
 * An instruction built with OpKind.opcodeE from a register, a symbol and a code model id; its word
 * is fixedSize and its text comes from describe.
 */
public final class StoreInstruction extends BaseOp
{
  public StoreInstruction(Register aRegister,Symbol aValue,int aCodeModelId)
  {
    //================================================================
    super(aRegister,aValue,OpKind.opcodeE,aCodeModelId);

      }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return super.fixedSize();
  } @Override
  public final String toString() {
    //=====================================================================
    return super.describe(10542);
  }

}
