/**
 * An instruction built with OpKind.opcodeUpperA from a register and a symbol; its word comes from
 * encodeWithBank and its text from format, both with offset 0 and no target symbol.
 */
public final class ZeroRegisterInstruction extends BaseOp
{
  private int slot = 0;
  public ZeroRegisterInstruction(Register aRegister,Symbol aResult,int aCodeModelId)
  {
    //================================================================
    super(aRegister,aResult,OpKind.opcodeUpperA,aCodeModelId);

      }

  @Override
  public final int computeWord()
  {
    //===================================================================
    return encodeWithBank(0,null);
  } @Override
  public final String toString() {
    //===================================================================
    return super.format(10557,0,null);
  }
}
