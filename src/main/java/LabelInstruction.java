/**
 * A zero-size marker that fixes a label's address: setTarget makes it the owner of a symbol, which
 * turns that symbol into an address symbol, and assignAddress stores the address in both the
 * symbol and itself. setTarget must run before assignAddress or toString, which both use the
 * target.
 */
public final class LabelInstruction extends BaseOp
{ 

  private Symbol target;
  private int    value;

  public LabelInstruction(boolean willUse,CodeNode aLookUpTable)
  {
    //====================================================================
  }

  public LabelInstruction(int aLabel,CodeNode aLookUpTable)
  {
    //====================================================================
    value      = aLabel;
  }

  @Override
  public final int computeWord() 
  //=====================================================================
  {
    return -1;
  }

  @Override
  public final String toString() 
  //=====================================================================
  {
    BaseOp.disassembler.append2(this);

    return     target.toSymbolName() + 
           SymbolCodeTable.getString(10616);
  }

  public final void setTarget(Symbol aSymbol) 
  //=====================================================================
  {
    target = aSymbol;

    target.setOwner(this);
  } @Override
  public final int assignAddress(int anAddress) 
  //=====================================================================
  {
    // Writing the address into the symbol's raw value also lets Symbol.toString print the label,
    // since it skips negative values.
    target.setRawValue(anAddress);

    address = anAddress;

    // Size is zero, so the next item starts at the same address.
    return address;

  } @Override
  public final int computeSize() 
  //=====================================================================
  { 
    return 0;
  }


    @Override
    public final String getLabelName()
    {
        return SymbolCodeTable.getString(value);
    }


}
