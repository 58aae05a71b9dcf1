/**
 * Header instruction that takes a register and a symbol, with a fixed size.
 */
public final class HeaderInstruction extends BaseOp
{
  public HeaderInstruction(Register aRegister,Symbol aThunk,int aCodeModelId)
  {
    //================================================================
    super(aRegister,aThunk,OpKind.HEADER,aCodeModelId);

      }

  @Override
  public final int size()
  {
    //=====================================================================
    return super.fixedSize();
  } @Override
  public final String toString() {
    //=====================================================================
    return super.describe(10800);
  }

}
