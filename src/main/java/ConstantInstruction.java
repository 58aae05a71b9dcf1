/**
 * An instruction built from a code model id with a leading 0 argument; its word is fixedSize and
 * its text comes from describe.
 */
public final class ConstantInstruction extends BaseOp
{
  public ConstantInstruction(int aCodeModelId)
  {
    //================================================================
    super(0,aCodeModelId);

      }

  @Override
  public final int computeWord()
  {
    //=====================================================================
    return super.fixedSize();
  } @Override
  public final String toString() {
    //=====================================================================
    return super.describe(10541);
  }

}
