/**
 * An address-space entry that takes no room: computeSize is 0, computeWord returns -1, and
 * assignAddress stores the given address and returns it unchanged, so the next item gets the same
 * address. Its text is a comment line built from the string for its code.
 */
public final class CommentInstruction extends BaseOp
{ 

  private int value;

  public CommentInstruction(int aComment) 
  //=====================================================================
  {
    value    = aComment;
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
    ((Addressable)BaseOp.disassembler.instructions.lastElement()).setAddress(value);

    return ";" + 
           SymbolCodeTable.getString(value) + 
           SymbolCodeTable.getString(10616);
  } @Override
  public final int assignAddress(int anAddress) 
  //=====================================================================
  {
    address = anAddress;

    return address;

  } @Override
  public final int computeSize() 
  //=====================================================================
  {
    return 0;
  }

}
