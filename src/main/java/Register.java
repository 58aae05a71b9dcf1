/**
 * A register in a group, or an alias of another register. Group registers add themselves to their
 * CodeAttribute on construction; a group head starts with slot -1 and gets a slot later through
 * setSlot, while the three-argument form sets a slot directly and is not a group head. An alias
 * keeps a parent and its own number, which getName, getNumber and getRoot report in place of the
 * group fields. conflicts holds numbers of registers that must not share its slot.
 */
public final class Register
{
         boolean    isGroupHead;
  private boolean    isAlias = false;
  private int        aliasOf;
  private Register   parent; 
  private int        registerNumber;
  private CodeAttribute    group;

                   /**
                    * -1 means no slot yet; slots are relative to the group base.
                    */
                   int             slot = -1;
                   IntSet conflicts    = new IntSet();
                   boolean         isAssigned = false;

  public Register(Register aReference,int aRegister) {
    //=====================================================================
    parent  = aReference;
    aliasOf = aRegister;
    isAlias = true;
  }

  public Register(int anId,CodeAttribute aGroup) {
    //=====================================================================
    isGroupHead    = true;
    registerNumber = anId;
    group          = aGroup;
    group.addRegister(this);
  }

  public Register(int anId,int aSlot,CodeAttribute aGroup) {
    //=====================================================================
    isGroupHead    = false;
    registerNumber = anId;
    slot           = aSlot;
    group          = aGroup;
    group.addRegister(this);
  }

  public final Register getRoot() {
    //=====================================================================
    if (isAlias) {
      return parent;
    }
    else {
      return this;
    }
  }

  public final String getName() {
    //=====================================================================
    if (isAlias) {
      return SymbolCodeTable.getString(aliasOf);
    }
    else {
      return SymbolCodeTable.getString(registerNumber);
    }
  }

  public final int getNumber() {
    //=====================================================================
    if (isAlias) {
      return aliasOf;
    }
    else {
      return registerNumber;
    }
  }

  public final int getAbsoluteSlot() {
    //=====================================================================
    return group.getBase() + slot;
  }

  public final void setSlot(int anId) {
    //=====================================================================
    slot       = anId;
    isAssigned = true;

  } @Override
  public final String toString() {
    //=====================================================================
    return SymbolCodeTable.getString(registerNumber);
  } public final void addConflict(int aSlot) {
    //===================================================================
    conflicts.add(aSlot);
  }

  public final boolean isOwnerBoundary() {
    //=====================================================================
    Register next = this;

    // Follows parents until a register with a group is found; a chain that ends without one gives
    // false.
    while (next.group == null)
    {
      if (next.parent == null) 
      {
         return false;
      }
      else
      {
         next = next.parent;
      }
    }

    return next.group.pinned;
  }
}
