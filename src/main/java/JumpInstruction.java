/**
 * Base for jumps that choose between a short form of size 1 and a long form of
 * OpKind.LONG_JUMP_SIZE during layout. The short form is chosen only when lookups are allowed, the
 * lookup table holds the target, and both addresses are set and less than 800 apart; choosing it
 * sets useAccessBank. assignAddress clears that flag, places the jump and returns the next free
 * address, and writeTo copies the words from encodeTable into the output array at the jump's
 * address.
 */
public abstract class JumpInstruction extends BaseOp
{ 

  private Symbol  target;
  private boolean noLookup = false;
  private CodeNode     lookupTable; 

          public JumpInstruction(Symbol aTarget,int anOpKind,CodeNode aLookUpTable,int aCodeModelId,boolean doNotUseLookUp)
  //=====================================================================
  {
    super(aTarget,anOpKind,aCodeModelId);

    Assert.require(
        aTarget.getAddress() != 11387,
        "Is a lookup!"
    );

    target       = aTarget;
    lookupTable  = aLookUpTable;
    noLookup     = doNotUseLookUp;

  } @Override
  public final int assignAddress(int anAddress) 
  //=====================================================================
  {
    // The short form is cleared before the size is computed again.
    useAccessBank = false;

    address = anAddress;

    // Returns the address after this jump, e.g. 100 + 1 = 101 when the short form is chosen.
    return address + computeSize();

  } @Override
  public final void writeTo(int[] theBytes) 
  //=====================================================================
  { 
    int   myAddress = getAddress();
    int[] myBytes   = super.encodeTable(myAddress);

    for (int i=0;i<myBytes.length;i++) 
    {
      // theBytes must reach past this jump's address by the full encoded length.
      theBytes[myAddress + i] = myBytes[i];
    }
    
  } private final boolean isWithinRange() 
  //=====================================================================
  {
    try
      {
        if (target == null) return false;
        // While either address is still unset the jump takes the long form, so no block grows
        // after it has been placed.
        if (address == -9999999 || ((BaseOp)target.getOwner()).getAddress() == -9999999) return false;

        // Example: a jump at 100 and a target at 850 give 750, so the short form is allowed; a
        // target at 900 gives 800, which is not.
        int relativeAddress = Math.abs(((BaseOp)target.getOwner()).getAddress() - address);

        if (relativeAddress < 800)
        {
          return true;
        }
        else
        {
          return false;
        }
      } 
    catch (Exception e) 
      {
        // Any exception, such as a ClassCastException from an owner that is not a BaseOp, gives
        // false and so the long form.
        return false;
      }
  } @Override
  public final int computeSize() 
  //=====================================================================
  {
    if (noLookup || !lookupTable.containsAddress(target) || !isWithinRange()) 
    {
      return OpKind.LONG_JUMP_SIZE;
    }
    else
    {
      useAccessBank = true;
      return 1;
    }
  }

}
