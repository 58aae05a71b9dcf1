/*
 * Assigns slots to the registers of a group and prints the result. markConflicts records which
 * group-head registers are live together, allocate makes those conflicts mutual and gives each
 * group head the lowest slot that no assigned conflicting register holds, and appendGroup writes
 * EQU lines for a group, keeping set slots and giving the rest consecutive ones. Registers are
 * found by number in byNumber, so every number passed in must be present there.
 */
import java.util.Enumeration;
import java.util.Hashtable;

public final class RegisterAllocator
{ 

  /**
   * Maps Integer register numbers to Register objects; getRegister returns null for an unknown
   * number.
   */
  public Hashtable      byNumber = new Hashtable();
  public Hashtable      byAddress = new Hashtable();
  public CodeAttribute        registerGroup;
  /**
   * Numbers printed under the undeclared heading by toString.
   */
  private IntSet busy         = new IntSet();

  public RegisterAllocator(CodeAttribute aGroup) {
    //===================================================================
    registerGroup  = aGroup;
  }

  /**
   * For each group head in aRegisters, adds every group head in theQuarantine and every other
   * group head in aRegisters as a conflict; entries that are not group heads are skipped on both
   * sides. Example: heads 1 and 2 with quarantine {5} give 1 the conflicts {2,5} and 2 the
   * conflicts {1,5}, while 5 gains nothing until allocate runs.
   */
  public final void markConflicts(int[] aRegisters,int[] theQuarantine)
  //=====================================================================
  {
    for (int i=0;i<aRegisters.length;i++)
    {
      Register register = getRegister(aRegisters[i]);
      if (register.isGroupHead)
      {
        for (int j=0;j<theQuarantine.length;j++)
        {
          Register conflict = getRegister(theQuarantine[j]);
          if (conflict.isGroupHead)
          {
            register.addConflict(theQuarantine[j]);
          }
        }
        for (int j=0;j<aRegisters.length;j++)
        {
          // Only the index is compared, so a number listed twice makes the register conflict with
          // itself.
          if (i != j)
          {
            Register conflict = getRegister(aRegisters[j]);
            if (conflict.isGroupHead)
            {
              register.addConflict(aRegisters[j]);
            }
          }
        }
      }
    }
  }

  public final Register getRegister(int anIndex)
  //=====================================================================
  {
    return (Register)byNumber.get(new Integer(anIndex));
  }

  public final Register registerFor(int anIndex)
  {
    return getRegister(anIndex);
  }

  /**
   * Static, so it works on any group; aBusyRegisters loses the number of each register it prints.
   */
  public static void appendGroup(StringBuffer aBuffer,CodeAttribute aGroup,Hashtable aBusyRegisters) 
  //=====================================================================
  {
    int base = aGroup.getBase();

    /*
    =====================================================================
     Emit the header.
    =====================================================================
    */
    aBuffer.append("\t;***************************************************\r\n");

    aBuffer.append(
      "\t;Register Group: " + 
      aGroup.groupName + 
      " @"             + 
      base             + 
      "\r\n"
    );

    aBuffer.append("\t;***************************************************\r\n");

    /*
    =====================================================================
     Allocate registers that have a fixed allocation within
     the group and remove them from the problem set.
    =====================================================================
    */
    for (int i=0;i<aGroup.registers.size();i++) 
    {

      Register register = aGroup.registerAt(i);
      int      id       = register.getAbsoluteSlot();

      // The base is added to the slot, so the raw slot tells whether the register is assigned.
      if (register.slot != -1)
      {
        aBuffer.append(
          register.toString()
           +
          " EQU ." +
          String.valueOf(id)   +
          "\r\n"
        );

        aBusyRegisters.remove(new Integer(register.getNumber()));
      }
    }

    /*
    =====================================================================
     Finally allocate remaining registers.
    =====================================================================
    */
    int next = 0;

    for (int i=0;i<aGroup.registers.size();i++) 
    {
      Register register = aGroup.registerAt(i);
      int      slot     = register.slot;

      if (slot == -1)
      {
        // Example: base 40 and two unassigned registers give slots 0 and 1, printed as .40 and
        // .41.
        int id = next + base;

        // The slot is kept relative to the base, as getAbsoluteSlot adds the base.
        register.setSlot(next);

        aBuffer.append(
          register.toString()
           +
          " EQU ." +
          String.valueOf(id)   +
          "\r\n"
        );

        aBusyRegisters.remove(new Integer(register.getNumber()));

        next++;
      }
    }

    /*
    =====================================================================
     Tail block
    =====================================================================
    */

    aBuffer.append("\t;***************************************************\r\n");

  } public int allocate(CodeAttribute aGroup,final int aMaximum) 
  //=====================================================================
  {
    /*
    =====================================================================
     Create a list of overall conflicts.
    =====================================================================
    */
    for (Enumeration registers = aGroup.registers.elements();registers.hasMoreElements();)
    {
      Register register = (Register)registers.nextElement();
      // First pass makes conflicts mutual: each group head's number is added to the conflict set
      // of every register it lists, so a conflict recorded on one side only still keeps both
      // apart.
      if (register.isGroupHead) 
      {
        int[] conflicts = register.conflicts.toArray();
        register.getName();
        for (int i=0;i<conflicts.length;i++)
        {
          Register foreign = getRegister(conflicts[i]);
          // Every listed number must be in byNumber, or this dereferences null.
          foreign.addConflict(register.getNumber());
        }
      }
    }
    /*
    =====================================================================
     Allocate registers to actual slots trying to avoid conflicts.
    =====================================================================
    */
    int greatestRegister = 0;

    // Second pass walks the group in Vector order; registers assigned earlier in this pass, or in
    // an earlier call, block their slots for later ones.
    for (Enumeration registers1 = aGroup.registers.elements();registers1.hasMoreElements();)
    {
      Register register = (Register)registers1.nextElement();
      register.getName();

      if (register.isGroupHead) 
      {
        int[] conflicts = register.conflicts.toArray();
        // Greedy search: start at 0 and, on each clash, move up one and rescan every conflict from
        // the start. Example: conflicts assigned to 0 and 1 give 0, clash, 1, clash, 2.
        int   slot      = 0;

        if (conflicts.length != 0) 
        {
          while (true)
          {
            boolean hasConflict = false;

            for (int i=0;i<conflicts.length;i++)
            {
              Register foreign = getRegister(conflicts[i]);
              // Unassigned conflicts and conflicts that are not group heads never block a slot.
              if (foreign.isGroupHead && foreign.isAssigned && foreign.slot == slot) 
              {
                slot++;
                hasConflict = true;
                break;
              }
            }

            // Stops once a full scan finds no clash, which must happen since the slot only rises
            // and the conflict list is finite.
            if (!hasConflict) break;
          }
        }

        register.setSlot(slot);

        if (slot > greatestRegister) 
        {
           greatestRegister = slot;
        }
      }
    }

    // Example: base 10, greatest slot 5 and maximum 16 pass (15 < 16); a maximum of 15 fails.
    Assert.requireRange(
      aGroup.getBase() + greatestRegister < aMaximum,
      "Insufficient Temporary Registers"
    );

    // Returns the highest slot used, not a count, so one register in slot 0 returns 0.
    return greatestRegister;
  } @Override
  public final String toString() 
  //=====================================================================
  {
    StringBuffer buffer = new StringBuffer();

    buffer.append(";**************************************************************\r\n");
    buffer.append(";Register Allocations\r\n");
    buffer.append(";**************************************************************\r\n");

    buffer.append(";**************************************************************\r\n");
    buffer.append(";DECLARED REGISTERS\r\n");
    buffer.append(";**************************************************************\r\n");

    // Hashtable order, so the listing order is not fixed.
    for (Enumeration enumeration = byNumber.elements();enumeration.hasMoreElements();)
    {
      Register register = (Register)enumeration.nextElement();
      buffer.append(register.toString() + "\r\n");
    }

    buffer.append(";**************************************************************\r\n");
    buffer.append(";UNDECLARED REGISTERS\r\n");
    buffer.append(";**************************************************************\r\n");

    buffer.append(busy.describe(";  "));

    buffer.append(";**************************************************************\r\n");

    return buffer.toString();
  }
}
