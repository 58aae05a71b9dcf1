/**
*   NativeCodeAssembler -- Storage allocation and outputter for PIC code blocks
**/
public final class NativeCodeAssembler extends InstructionSequence implements CodeVisitor {

  /**
   * methodName is stored by allocate, and bankLimit bounds every findSlotFor search as bankLimit -
   * 1.
   */
  private String methodName;
  private int bankLimit;

  public NativeCodeAssembler(int bankLimit){
    this.bankLimit = bankLimit;
  }

  /**
   * Segments only accumulate here; nothing is placed until allocate runs.
   */
  @Override
  public final void addSegments(CodeBuilder[] codeBuilders){
    append(codeBuilders);
  }

  //
  // Performs memory allocation and relocation resolution and then
  // returns the assembler program as text
  //
  @Override
  public final String allocate(String methodName, DeviceConfig chip){

    this.methodName = methodName;
    CodeContext context = new CodeContext(bankLimit);

    // Duplicates are merged first, so placement works on the de-duplicated array in its new order.
    removeDuplicates();
    int start = 0;
    for(int i = 0; i < instructions.length; i++){
      CodeBuilder code;
      if((code = instructions[i]).isOrganised()){

        // Non-organised code starts after the organised block at origin 0; for example, a block of
        // size 16 at origin 0 makes the later search begin at 16.
        if(code.getOrigin() == 0){
          start = code.totalSize();
        }

        // organised code is placed at its fixed origin
        int origin = code.getOrigin();
        int size = code.totalSize();
        int slot = origin;
        // Checks every slot from origin to origin + size - 1. If all are free, the block is placed
        // at its origin; otherwise the assertion fails. For origin 8 and size 4, slots 8 to 11 are
        // checked.
        while(true){
          boolean placed;
          if(slot >= origin + size){
            context.placeAt(origin, code);
            placed = true;
          } else {
            if(!context.occupied[slot]){
              slot++;
              continue;
            }
            placed = false;
          }
          Assert.check(placed, "Unknown Error allocating ORGANISED code");
          break;
        }
      }
    }

    int addr = start;
    // Builders needing bank allocation are placed only in this branch. Afterwards, the search for
    // the rest restarts at the first free slot from 0x800.
    if(chip.isComTarget()){
        addr = context.findFreeSlot(addr);

        for(int i = 0; i < instructions.length; i++){
          CodeBuilder code;

          if((code = instructions[i]).needsBankAlloc()){
            addr = context.findSlotFor(addr, code, bankLimit - 1);
            Assert.check(addr != -1, "OUT OF MEMORY ERROR!");
          }
        }

        addr = context.findFreeSlot(0x800);
    } else {
        addr = context.findFreeSlot(addr);
    }

    // Data-allocated builders are placed next, then the remaining non-organised ones, with each
    // search continuing from the previous address.
    for(int i = 0; i < instructions.length; i++){

      CodeBuilder code;
      if(!(code = instructions[i]).isOrganised()){
        if(code.needsDataAlloc()){
          addr = context.findSlotFor(addr, code, bankLimit - 1);
          Assert.check(addr != -1, "OUT OF MEMORY ERROR!");
        }
      }
    }

    for(int i = 0; i < instructions.length; i++){

      CodeBuilder code;
      if(!(code = instructions[i]).isOrganised()){
        if(!code.needsDataAlloc() && !code.needsBankAlloc()){
          addr = context.findSlotFor(addr, code, bankLimit - 1);
          Assert.check(addr != -1, "OUT OF MEMORY ERROR!");
        }
      }
    }

    // Each occupied slot gets its size set to twice its index. Its items then receive consecutive
    // addresses starting at the slot index, each assignAddress returning the next one.
    for(int i = 0; i < context.length; i++){
      if(context.slots[i] != null){
        context.slots[i].setSize(i * 2);
        addr = i;

        Addressable[] relocations = context.slots[i].itemArray();
        for(int j = 0; j < relocations.length; j++)
          addr = relocations[j].assignAddress(addr);
      }
    }

    StringBuffer keysBuffer = new StringBuffer();
    // Slot texts are joined in ascending slot order.
    for(int i = 0; i < context.length; i++){
      if(context.slots[i] != null)
        keysBuffer.append(context.slots[i].toString());
    }

    return keysBuffer.toString();
  }

}
