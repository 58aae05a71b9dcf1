/**
 * Local variable slot layout of a method for each block, both in the plain
 * layout and in the transformed layout.
 */
public final class FrameInfo {

  private int[][] plainOffsets;
  private int[][] transformedOffsets;
  String[][] plainSlotInfo;
  String[][] transformedSlotInfo;
  private LocalTransform[] transforms;
  int maxLocals;
  int maxStack;
  private boolean skipped = false;

  public FrameInfo(ProgramContext
                   pc, ClassInfo2 method, TraceLog tl, String className) {

    /* True for constructors of nested classes (name contains '$'). */

    final boolean nestedInit = (method.getName().equals("<init>")
                        && className.indexOf('$') != -1);
    // Abstract and final methods get no layout. Only abstract ones are marked skipped; final ones
    // leave the offset arrays null.
    if (method.isAbstract() || method.isFinal()) {
      skipped = method.isAbstract();
      return;
    }

    CodeAttribute3 codeAttrOrig = method.getCodeAttribute();
    // One entry more than the block count, because lookups index with pc + 1. For 3 blocks the
    // arrays have 4 entries and pc -1 maps to index 0.
    final int blocks = codeAttrOrig.getBlockCount() + 1;
    plainOffsets = new int[blocks][];
    transformedOffsets = new int[blocks][];
    transforms = new LocalTransform[blocks];
    plainSlotInfo = new String[blocks][];
    transformedSlotInfo = new String[blocks][];

    CodeAttribute3 codeAttr = codeAttrOrig;
    final int slotCount = codeAttr.slotCount;

    // Only reached with slotCount 0, so the arrays are empty and every block shares them.
    if (slotCount == 0) {
      int[] offsetsPlain = new int[slotCount];
      int[] offsetsTrans = new int[slotCount];
      for (int i = 0; i < slotCount; i++) {
        offsetsPlain[i] = i;
      }
      for (int i = 0; i < blocks; i++) {
        transformedOffsets[i] = offsetsTrans;
        plainOffsets[i] = offsetsPlain;
      }
      maxLocals = 0;
      maxStack = slotCount;
      return;
    }

    final CodeAttribute2 bodyPlain = codeAttr.getBody();

    Instruction[] instructions = bodyPlain.instructions;
    FrameSimulator workingTrans = new FrameSimulator(true, nestedInit, 
    slotCount, tl, pc, method);
    FrameSimulator workingPlain = new FrameSimulator(false, nestedInit, 
    slotCount, tl, pc, method);
    boolean hasInstructions = false;
    // Each pass scans all instructions and keeps those of block i. The simulators carry their slot
    // state from one block to the next.
    for (int i = 0; i < blocks; i++) {
      int max = instructions.length;
      for (int j = 0; j < max; j++) {
        if (instructions[j].block != i) {
          continue;
        }
        workingTrans.setSlot(instructions[j], true);
        workingPlain.setSlot(instructions[j], false);
        hasInstructions = true;
      }
      LocalTransform transform = null;
      // A transform is built only when a slot changed in this block. Saving afterwards makes the
      // next comparison relative to this block.
      if (workingTrans.dirty) {
        transform = new LocalTransform(workingTrans.currentSlots, workingTrans.savedSlots, 
		      workingTrans.slotOffsets, workingTrans.typeSizer);
        workingTrans.saveSlots();
      }
      transforms[i] = transform;
      transformedOffsets[i] = workingTrans.computeOffsets();
      plainOffsets[i] = workingPlain.computeOffsets();
      // Slot info is recorded only for blocks that have instructions; other entries stay null.
      if (hasInstructions) {
        plainSlotInfo[i] = workingPlain.slotEntries();
        transformedSlotInfo[i] = workingTrans.slotEntries();
        hasInstructions = false;
      }
    }
    // maxLocals comes from the non-reference pass and maxStack from the reference pass.
    maxLocals = workingTrans.maxSize;
    maxStack = workingPlain.maxSize;
  }

  /**
   * Returns the transformed slot offsets of the local variables at the given PC,
   * emitting a trace and the pending local transform, if any.
   */
  public final int[] localVariableMap(int pc, BlockEmitter emitter) {
    if (skipped) {
      return new int[0];
    }
    // Indexed with pc + 1, matching the layout built in the constructor.
    Assert.check(transformedOffsets[pc + 1] != null,
                      "Null return value");

    emitter.emitText(SymbolCodeTable.intern("****** getLocalVariableMap (PC = " + String.valueOf(pc) + " ) *******"));
    if (this.transforms[pc + 1] != null) {
      emitter.emitText(SymbolCodeTable.intern("****** LOCAL TRANSFORM (PC = " + String.valueOf(pc) + " ) *******"));
      this.transforms[pc + 1].applyTransforms(emitter);
    }
    return transformedOffsets[pc + 1];
  }

  /**
   * Returns the plain slot offsets of the local variables at the given PC.
   */
  public final int[] stackMapAt(int pc) {
    if (skipped) {
      return new int[0];
    }
    Assert.check(plainOffsets[pc + 1] != null,
                      "Null return value");
    return plainOffsets[pc + 1];
  }
}
