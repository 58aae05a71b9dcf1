/**
 * An instruction built with OpKind.opcodeH from a register, a symbol and a code model id; its word
 * is fixedSize and its text comes from describe.
 */
public final class HeaderInstruction extends BaseOp
{
  public HeaderInstruction(Register aRegister,Symbol aThunk,int aCodeModelId)
  {
    //================================================================
    super(aRegister,aThunk,OpKind.opcodeH,aCodeModelId);

      }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return super.fixedSize();
  } @Override
  public final String toString() {
    //=====================================================================
    return super.describe(10800);
  }

}
