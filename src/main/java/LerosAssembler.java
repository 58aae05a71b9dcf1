/*
 * Turns stack-machine operations into a Leros assembly listing, held as AsmLine entries in static
 * state, and then writes that listing to a file. Operand-stack slots and local literals become
 * registers relative to frame bases: enterFrame raises these bases by frameSize and reset puts
 * them back, while static fields get registers from 5 upward. beginListing must run first to
 * create the list and header, and it leaves recording off until enterFrame turns it on; every
 * append checks that flag. emit also marks a load of a just-stored register as redundant and
 * inserts long-jump stubs, which emitGoto and emitLabel tie together. All state is static, so only
 * one listing is built at a time.
 */
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class LerosAssembler {
  /**
   * Maps each static field name to its register number, filled in order of first use by
   * staticSlot.
   */
  private static Hashtable staticSlots;
  /**
   * The listing in output order; beginListing creates it and saveListing writes it.
   */
  private static Vector lines;
  /**
   * Gates every append: comment, emit, addRaw and emitLabel record nothing while it is false.
   */
  private static boolean enabled = false;
  /**
   * Root-frame bases; stackRegister and loadregister add their offsets to these, and enterFrame
   * moves all three by frameSize.
   */
  private static int localRefsBase = 25;
  private static int localLitsBase = 30;
  private static int stackBase = 50;
  private static AsmLine lastLine;
  /**
   * Register distance between a frame and the one it calls; emitInvokeStatic also uses it as the
   * offset from the caller's literal base to the callee's literal slot 0.
   */
  private static int frameSize = 41;
  /**
   * First label recorded by emitLabel, or -1 before one is seen; emitGoto redirects branches aimed
   * at it to pendingLabel.
   */
  private static int target = -1;
  /**
   * Where branches to target are sent: target itself until the first long-jump stub, and the
   * newest stub after that.
   */
  private static int pendingLabel = -1;
  /**
   * Counts emits since the last long-jump stub.
   */
  private static int instructionCount = 0;
  /**
   * Numbers stub labels from 100000 upward, two per stub.
   */
  private static int longJumpCounter = 0;

  /**
   * Starts a new listing by resetting the list, the static slots, label tracking and counters,
   * then writes a memory-map header from the current bases. Recording is then switched off, so
   * nothing more is kept until enterFrame. The header shows root values only while the bases are
   * unshifted, which holds at startup or after reset.
   */
  public static void beginListing(String string) {
    enabled = true;
    lines = new Vector();
    staticSlots = new Hashtable();
    target = pendingLabel = -1;
    instructionCount = longJumpCounter = 0;
    comment("Muvium Leros AOT Compiler");
    comment(new StringBuilder().append("Java Source: ").append(string).toString());
    comment("first instruction is not executed");
    emit("nop", "");
    comment("second instruction is executed twice");
    comment("******************************************************");
    comment("MEMORY MODEL");
    comment("******************************************************");
    comment(new StringBuilder().append("Static Fields R").append(String.valueOf(5)).append(" to R").append((String.valueOf(24))).toString());
    comment("FRAME ROOT");
    // With the default bases the root frame shows refs R25 to R29, literals R30 to R49 and stack
    // R50 to R65; the method-call lines add 41 to each bound.
    comment(new StringBuilder().append("Local Refs R").append(String.valueOf(localRefsBase)).append(" to R").append(String.valueOf((localLitsBase-1))).toString());
    comment(new StringBuilder().append("Local Lits R").append(String.valueOf(localLitsBase)).append(" to R").append(String.valueOf((stackBase-1))).toString());
    comment(new StringBuilder().append("Operand Stack R").append(String.valueOf(stackBase)).append(" to R").append(String.valueOf((((stackBase)+16)-1))).toString());
    comment("FRAME METHODCALL");
    comment(new StringBuilder().append("Local Refs R").append(String.valueOf((localRefsBase+frameSize))).append(" to R").append(String.valueOf(( (localLitsBase-1)+frameSize))).toString());
    comment(new StringBuilder().append("Local Lits R").append(String.valueOf((localLitsBase+frameSize))).append(" to R").append(String.valueOf((( stackBase-1)+frameSize))).toString());
    comment(new StringBuilder().append("Operand Stack R").append(String.valueOf((stackBase+frameSize))).append(" to R").append(String.valueOf((((( stackBase)+16)-1)+frameSize))).toString());
    comment("******************************************************");
    comment("run()");
    final String runBranch = "branch run";
    // Jumps over everything that follows to the run label, which enterFrame("run") adds through
    // addRaw.
    emit("branch run", null);
    // addRaw stores the name with label 1, so it prints as Start: rather than as a comment.
    addRaw("Start");
    enabled = false;
  }

  /**
   * The text becomes an instruction-less AsmLine that prints as a // line. lastLine is not
   * updated, so a comment between a store and a load still lets the peephole match.
   */
  public static void comment(String string) {
    if (enabled) {
      lines.addElement(new AsmLine(string, (byte)0));
    }
  }

  private static void emit(String string, String note) {
    if (enabled) {
      // a load that directly follows a store to the same register is marked as redundant
      if (string.startsWith("load") && lastLine != null) {
        AsmLine previous = lastLine;
        // replace swaps every occurrence, so for example load r51 is compared against store r51.
        // On a match the prefix turns the line into a comment in the listing, but it is still
        // added and still becomes lastLine.
        String storeForm = string.replace("load", "store");
        AsmLine previousAlias
              = previous;
        if (previous.instruction.equals(storeForm)) {
          string = new StringBuilder().append("//(peephole)").append(string).toString();
        }
      }
      AsmLine asmLine = new AsmLine(string, note);
      lines.addElement(asmLine);
      lastLine = asmLine;
      // periodically chain a long jump so that short branches stay within range
      if (instructionCount++ > 100 && string.startsWith("store")) {
        instructionCount = 0;
        // The first stub uses i = 100000 and skipLabel = 100001, which print as Label100000 and
        // Label100001.
        int i = 100000 + longJumpCounter++;
        int skipLabel = 100000 + longJumpCounter++;
        comment("LONG GOTO Jump - 256 max branch");
        // Straight-line code branches over the stub. Only redirected gotos enter at label i, which
        // then forwards to the previous stub or to target, so each hop covers one interval.
        emitGoto(skipLabel);
        emitLabel(i);
        emitGoto(pendingLabel);
        emitLabel(skipLabel);
        // From now on, gotos to target reach this stub first.
        pendingLabel = i;
      }
    }
  }

  /**
   * Handles two native calls. rd reads port address into the new slot stackTop + 1 and returns 1.
   * wr writes the top value (offset stackTop - 1) to port address and returns -1. Any other name
   * emits nothing and returns 0, so the return value is the change in stack entries.
   */
  public static int emitNative(String string, int address, int stackTop) {
    if (string.equals("rd")) {
      emit(new StringBuilder().append("in ").append(String.valueOf(address)).toString(),
     new StringBuilder().append("Native.rd address=").append(String.valueOf(address)).toString());
      String storeInstruction;
      emit(storeInstruction = new StringBuilder().append("store ").append(stackRegister(stackTop + 1)).toString(), null);
      return 1;
    }
    if (string.equals("wr")) {
      comment("wr( address, value ) ");
      emit(new StringBuilder().append("load ").append(stackRegister(stackTop - 1)).toString(),
    new StringBuilder().append("Native.wr address=").append(String.valueOf(address)).toString());
      String outInstruction;
      emit(outInstruction = new StringBuilder().append("out ").append(String.valueOf(address)).toString(), null);
      return -1;
    }
    return 0;
  }

  /**
   * Turns recording on. For any method except run it raises the three bases by frameSize before
   * adding the method name as a label line. The shift builds up over calls until reset; for
   * example, one call from the root moves the literal base from 30 to 71.
   */
  public static void enterFrame(String string) {
    enabled = true;
    if (!string.equals("run")) {
      localRefsBase += frameSize;
      localLitsBase += frameSize;
      stackBase += frameSize;
    }
    addRaw(string);
  }

  /**
   * Restores the root bases and turns recording off; the list, the labels and the static slots are
   * left as they are.
   */
  public static void reset() {
    localRefsBase = 25;
    localLitsBase = 30;
    stackBase = 50;
    enabled = false;
  }

  /**
   * Stack offsets here and in the other helpers use two units per entry: a push writes i + 1, the
   * top is i - 1 and the value below it is i - 3. Example from the root with i = 4 and descriptor
   * (I)I: load r53, store r71, i becomes 2, the call, then load r71, store r53.
   */
  public static void emitInvokeStatic(String string, int i
                                   , String descriptor) {
    if (enabled) {
      comment(new StringBuilder().append("BEGIN INVOKESTATIC ").append(string).toString());
      // Only a descriptor containing the exact text (I) moves an argument. The top value goes to
      // the callee's literal slot 0, loadregister(frameSize), and i drops by 2 for the popped
      // entry.
      if (descriptor.contains("(I)")) {
        emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "pop pararam ");
        String storeParam;
        emit(storeParam = new StringBuilder().append("store ").append(loadregister(frameSize)).toString(), null);
        i -= 2;
      }
      String loadTarget;
      // The method name is loaded into the accumulator as the jump target. jal r1 goes there, and
      // the callee's return reloads r1 to come back.
      emit(loadTarget = new StringBuilder().append("load < ").append(string).toString(), null);
      final String nop = "nop";
      emit("nop", null);
      final String jump = "jal r1";
      emit("jal r1", null);
      comment("return from method");
      // An int result is read from the callee slot that emitSubReturn wrote (its loadregister(0))
      // and is pushed at i + 1, using i as lowered by any argument pop.
      if (descriptor.endsWith(")I")) {
        comment("Push Integer Result");
        String loadResult;
        emit(loadResult = new StringBuilder().append("load ").append(loadregister(frameSize)).toString(), null);
        emit(new StringBuilder().append("store ").append(stackRegister(i + 1)).toString(), "push result");
      }
      comment(new StringBuilder().append("END INVOKESTATIC ").append(string).toString());
    }
  }

  public static void todo(String string) {
    if (enabled) {
      comment(new StringBuilder().append("TODO:").append(string).toString());
    }
  }

  /**
   * Each single-operand branch loads the top value (offset i - 1), pads with two nops and then
   * branches on the accumulator. The stack counter passed in is only read, never returned.
   */
  public static void emitIfEq(int target, int i) {
    if (enabled) {
      comment("if_eq");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brz ").append(AsmLine.labelName(target)).toString(), "if_eq");
    }
  }

  /**
   * brn followed by brz branches on zero or below, since either branch reaching the label takes
   * the jump.
   */
  public static void emitIfLe(int target, int i) {
    if (enabled) {
      comment("ifle");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brn ").append(AsmLine.labelName(target)).toString(), "if_negative");
      emit(new StringBuilder().append("brz ").append(AsmLine.labelName(target)).toString(), "if_zero");
    }
  }

  public static void emitIfNe(int target, int i) {
    if (enabled) {
      comment("ifne");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brnz ").append(AsmLine.labelName(target)).toString(), "if_not zero");
    }
  }

  /**
   * brz followed by brp branches on zero or above.
   */
  public static void emitIfGe(int target, int i) {
    if (enabled) {
      comment("ifge");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brz ").append(AsmLine.labelName(target)).toString(), "if_zero");
      emit(new StringBuilder().append("brp ").append(AsmLine.labelName(target)).toString(), "if_positive");
    }
  }

  public static void emitIfGt(int target, int i) {
    if (enabled) {
      comment("ifgt");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brp ").append(AsmLine.labelName(target)).toString(), "if_positive");
    }
  }

  /**
   * Branches with brn on the top value.
   */
  public static void emitIfLtZero(int target, int i) {
    if (enabled) {
      comment("ifgt");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brn ").append(AsmLine.labelName(target)).toString(), "if_positive");
    }
  }

  /**
   * Two-operand compares subtract one slot from the other and branch on the difference: value1 is
   * the lower slot i - 3 and value2 the top i - 1. Here value2 - value1 is nonzero exactly when
   * the two differ. For example, with i = 6 at the root this is load r55, sub r53.
   */
  public static void emitIfIcmpNe(int target, int i) {
    if (enabled) {
      comment("if_icmpne");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit(new StringBuilder().append("sub ").append(stackRegister(i - 3)).toString(), "sub topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brnz ").append(AsmLine.labelName(target)).toString(), "if_icmpne");
    }
  }

  /**
   * Computes value2 - value1: a negative result means value1 > value2 and zero means they are
   * equal, so brn plus brz together branch when value1 >= value2.
   */
  public static void emitIfIcmpGe(int target, int i) {
    if (enabled) {
      comment("if_icmpge");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit(new StringBuilder().append("sub ").append(stackRegister(i - 3)).toString(), "sub topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brn ").append(AsmLine.labelName(target)).toString(), "if greater than");
      emit(new StringBuilder().append("brz ").append(AsmLine.labelName(target)).toString(), "if equal");
    }
  }

  /**
   * Returns by loading r1, the register named by the caller's jal r1, and jumping to that value.
   * Like the other helpers, it records nothing while recording is off, because emit checks the
   * flag.
   */
  public static void emitReturn() {
    comment("RETURN");
    emit("load r1 ", "Return always in r1");
    final String nop = "nop";
    emit("nop", (String)null);
    emit("jal r1", "// here r1 is just dummy");
  }

  /**
   * Copies the top value into the current frame's literal slot 0 before returning. Seen from the
   * caller, that slot is loadregister(frameSize), which emitInvokeStatic reads for an int result.
   */
  public static void emitSubReturn(int i) {
    emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load topmost");
    emit(new StringBuilder().append("store ").append(loadregister(0)).toString(), "Store as Local Literal");
    emit("load r1 ", "Return from subroutine");
    final String nop = "nop";
    emit("nop", (String)null);
    emit("jal r1", "// here r1 is just dummy");
  }

  /**
   * Computes value1 - value2 (lower minus top) and branches on zero.
   */
  public static void emitIfIcmpEq(int target, int i) {
    if (enabled) {
      comment("if_icmpeq");
      emit(new StringBuilder().append("load ").append(stackRegister((i - 3))).toString(), "load previus topmost");
      emit(new StringBuilder().append("sub ").append(stackRegister(i - 1)).toString(), "sub topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brz ").append(AsmLine.labelName(target)).toString(), "if_icmpeq");
    }
  }

  /**
   * Computes value1 - value2 and branches with brp on a positive difference.
   */
  public static void emitIfIcmpGt(int target, int i) {
    if (enabled) {
      comment("if_icmpgt");
      emit(new StringBuilder().append("load ").append(stackRegister((i - 3))).toString(), "load previus topmost");
      emit(new StringBuilder().append("sub ").append(stackRegister(i - 1)).toString(), "sub topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brp ").append(AsmLine.labelName(target)).toString(), "if_icmpgt");
    }
  }

  /**
   * Computes value2 - value1: brp covers value2 above value1 and brz covers equality, which
   * together give value1 <= value2.
   */
  public static void emitIfIcmpLe(int target, int i) {
    if (enabled) {
      comment("if_icmple");
      emit(new StringBuilder().append("load ").append(stackRegister(i - 1)).toString(), "load previus topmost");
      emit(new StringBuilder().append("sub ").append(stackRegister((i - 3))).toString(), "sub topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brp ").append(AsmLine.labelName(target)).toString(), "if_icmple");
      emit(new StringBuilder().append("brz ").append(AsmLine.labelName(target)).toString(), "if equal");
    }
  }

  /**
   * Computes value1 - value2 and branches with brn when value1 is below value2.
   */
  public static void emitIfIcmpLt(int target, int i) {
    if (enabled) {
      comment("if_icmplt");
      emit(new StringBuilder().append("load ").append(stackRegister((i - 3))).toString(), "load previus topmost");
      emit(new StringBuilder().append("sub ").append(stackRegister(i - 1)).toString(), "sub topmost");
      emit("nop", "wait branch delay1");
      emit("nop", "wait branch delay2");
      emit(new StringBuilder().append("brn ").append(AsmLine.labelName(target)).toString(), "if_icmplt");
    }
  }

  /**
   * Branches aimed at the first recorded label go to pendingLabel instead. That is the label
   * itself until a long-jump stub exists, and the newest stub afterwards. Any other label is
   * branched to directly.
   */
  public static void emitGoto(int target) {
    if (target == LerosAssembler.target) {
      emit(new StringBuilder().append("branch ").append(AsmLine.labelName(pendingLabel)).toString(), "GOTO");
    } else {
      emit(new StringBuilder().append("branch ").append(AsmLine.labelName(target)).toString(), "GOTO");
    }
  }

  public static void emitLabel(int i) {
    if (enabled) {
      // Only the first label of the listing is recorded; beginListing alone clears target.
      if (target == -1) {
        target = pendingLabel = i;
      }
      // a branch may enter here with another value in the accumulator
      lastLine = null;
      // Prints as Label<n>:, the same name that AsmLine.labelName gives to branches.
      lines.addElement(new AsmLine(i));
    }
  }

  /**
   * Adds a named label line; AsmLine(String) sets label 1 so the name, not Label1, is printed with
   * a colon.
   */
  private static void addRaw(String string) {
    if (enabled) {
      lines.addElement(new AsmLine(string));
    }
  }

  /**
   * Writes the text form of each line on its own line to the named file, replacing any earlier
   * content. Any exception is caught and the method returns without output or report; this
   * includes calling it before beginListing has created the list.
   */
  public static void saveListing(String string) {
    try {
      PrintWriter printWriter = new PrintWriter(new FileOutputStream(string));
      Enumeration enumeration = lines.elements();
      while (enumeration.hasMoreElements()) {
        printWriter.println(enumeration.nextElement().toString());
      }
      printWriter.close();
    } catch (Exception exception) {
    }
  }

  public static void peepholeCompare(int i, int literal, int opcode,
                                     int operationIndex) {
    if (enabled) {
      switch (opcode) {
      case 159:
        comment("peep_iload_iconst_icmp_IF_ICMPEQ");
        emit(new StringBuilder().append("load ").append(loadregister(i)).toString(), "Local Local to compare");
        emit(new StringBuilder().append("sub ").append(literal).toString(), "Compare with Literal (=0)");
        emit("nop", "wait branch delay1");
        emit("nop", "wait branch delay2");
        emit(new StringBuilder().append("brz ").append(AsmLine.labelName(operationIndex)).toString(), "IF_ICMPEQ");
        break;
      case 154:
        comment("peep_iload_iconst_IFNE");
        emit(new StringBuilder().append("load ").append(loadregister(i)).toString(), "Local Local to compare");
        emit("nop", "wait branch delay1");
        emit("nop", "wait branch delay2");
        emit(new StringBuilder().append("brnz ").append(AsmLine.labelName(operationIndex)).toString(), "IFNE");
        break;
      case 160:
        emit(new StringBuilder().append("load ").append(loadregister(i)).toString(), "Local Local to compare");
        emit(new StringBuilder().append("sub ").append(literal).toString(), "Compare with Literal (=0)");
        emit("nop", "wait branch delay1");
        emit("nop", "wait branch delay2");
        emit(new StringBuilder().append("brnz ").append(AsmLine.labelName(operationIndex)).toString(), "IF_ICMPNE");
        break;
      case 153:
      case 155:
      case 156:
      case 157:
      case 158:
      case 161:
      case 162:
      case 163:
      case 164:
      case 165:
      case 166:
      case 198:
      case 199:
        comment("TODO:peep_iload_iconst_icmp");
      }
    }
  }

  /**
   * Stores an int constant straight into local literal operationIndex, bypassing the operand
   * stack. The test holds only for 0 to 255. Any other value loads its low byte and then uses
   * loadh for bits 8 to 15: 300 gives load 44 then loadh 1, -1 gives load 255, loadh 255, and bits
   * above 15 are dropped.
   */
  public static void emitIconstIstore(int i, int operationIndex) {
    comment("peep_iconst_istore_n");
    if ((i & 0xff) == i) {
      emit(new StringBuilder().append("load ").append(i).toString(), "Load Constant ");
      emit(new StringBuilder().append("store ").append(loadregister(operationIndex)).toString(), "Store to Local");
    } else {
      emit(new StringBuilder().append("load ").append((i & 0xff)).toString(), "Load 16bit Constant LSB");
      emit(new StringBuilder().append("loadh ").append((i >> 8 & 0xff)).toString(), "Load 16bit Constant MSB ");
      emit(new StringBuilder().append("store ").append(loadregister(operationIndex)).toString(), "Store to Local");
    }
  }

  /**
   * Maps a stack offset to a register name in the current frame; for example, offset 3 is r53 at
   * the root and r94 after one non-run enterFrame.
   */
  private static String stackRegister(int i) {
    return new StringBuilder().append("r").append(String.valueOf(stackBase + i)).toString();
  }

  /**
   * Maps a local literal index from localLitsBase in the same way: index 0 is r30 at the root and
   * r71 one frame in.
   */
  private static String loadregister(int i) {
    return new StringBuilder().append("r").append(String.valueOf(localLitsBase + i)).toString();
  }

  /**
   * Pushes local literal localIndex by loading it and storing it in the new slot stackTop + 1.
   */
  public static void emitIload(int stackTop, int localIndex) {
    if (enabled) {
      comment("ILOAD");
      emit(new StringBuilder().append("load ").append(loadregister(localIndex)).toString(), "Load local literal slot ");
      emit(new StringBuilder().append("store ").append(stackRegister((stackTop + 1))).toString(), "Push onto Stack");
    }
  }

  /**
   * A negative delta loads the local and subtracts the delta's magnitude; a zero or positive delta
   * loads the delta as an immediate and adds the local. Either way the result is stored back. For
   * example, delta -2 on local 1 at the root gives load r31, sub 2, store r31.
   */
  public static void emitIinc(int i, int delta) {
    if (enabled) {
      comment("IINC");
      if (delta < 0) {
        emit(new StringBuilder().append("load ").append(loadregister(i)).toString(), "Dec local by ");
        emit(new StringBuilder().append("sub ").append(String.valueOf(-delta)).toString(), "Sub from local ");
      } else {
        emit(new StringBuilder().append("load ").append(Math.abs(delta)).toString(), "Inc local by ");
        emit(new StringBuilder().append("add ").append(loadregister(i)).toString(), "Add to local ");
      }
      emit(new StringBuilder().append("store ").append(loadregister(i)).toString(), "Store Back to Local ");
    }
  }

  /**
   * Copies the top value (offset i - 1) into local literal localIndex; the stack slot itself is
   * left unchanged.
   */
  public static void emitIstore(int i, int localIndex) {
    comment("ISTORE");
    emit(new StringBuilder().append("load ").append(stackRegister((i - 1))).toString(), "load topmost");
    emit(new StringBuilder().append("store ").append(loadregister(localIndex)).toString(), "Store as Local Literal");
  }

  /**
   * On first use, each distinct name gets the next register from 5 upward, and later uses get the
   * same one: the first field seen is r5 and the second r6. The table lasts until beginListing
   * replaces it.
   */
  private static int staticSlot(String string) {
    if (!staticSlots.containsKey(string)) {
      final int i = 5 + staticSlots.size();
      staticSlots.put(string, new Integer(i));
    }
    return ((Integer) staticSlots.get(string)).intValue();
  }

  /**
   * Names starting with java.lang are skipped entirely, with not even a comment emitted. For any
   * other name, the top value is stored into the field's register.
   */
  public static void emitPutStatic(int i, String string) {
    if (enabled) {
      if (string.startsWith("java.lang")) {
        return;
      }
      comment(new StringBuilder().append("PUTSTATIC ").append(string).toString());
      emit(new StringBuilder().append("load ").append(stackRegister((i - 1))).toString(), "Pop Stack");
      emit(new StringBuilder().append("store r").append(staticSlot(string)).toString(), new StringBuilder().append("Save as Static ").append(string).toString());
    }
  }

  /**
   * Pushes the field's register into slot i + 1, skipping java.lang names the same way as
   * emitPutStatic.
   */
  public static void emitGetStatic(int i, String string) {
    if (enabled) {
      if (string.startsWith("java.lang")) {
        return;
      }
      comment(new StringBuilder().append("GETSTATIC ").append(string).toString());
      emit(new StringBuilder().append("load r").append(staticSlot(string)).toString(), new StringBuilder().append("Load Static ").append(string).toString());
      emit(new StringBuilder().append("store ").append(stackRegister((i + 1))).toString(), "Push onto Stack");
    }
  }

  /**
   * Binary operations combine the top (i - 1) with the value below it (i - 3) and write the result
   * over the lower slot. The top slot is left as it was.
   */
  public static void emitIadd(int i) {
    comment("IADD");
    emit(new StringBuilder().append("load ").append(stackRegister((i - 1))).toString(), "load topmost");
    emit(new StringBuilder().append("add ").append(stackRegister((i - 3))).toString(), "Add to next");
    emit(new StringBuilder().append("store ").append(stackRegister((i - 3))).toString(), "Store as new topmost");
  }

  /**
   * Operand order is lower minus top (value1 - value2), so the load starts from i - 3, unlike
   * iadd.
   */
  public static void emitIsub(int i) {
    comment("ISUB");
    emit(new StringBuilder().append("load ").append(stackRegister((i - 3))).toString(), "load previus topmost");
    emit(new StringBuilder().append("sub ").append(stackRegister((i - 1))).toString(), "sub topmost");
    emit(new StringBuilder().append("store ").append(stackRegister((i - 3))).toString(), "Store as new topmost");
  }

  public static void emitIand(int i) {
    comment("IAND");
    emit(new StringBuilder().append("load ").append(stackRegister((i - 1))).toString(), "load topmost");
    emit(new StringBuilder().append("and ").append(stackRegister((i - 3))).toString(), "bitwise AND to next");
    emit(new StringBuilder().append("store ").append(stackRegister((i - 3))).toString(), "Store as new topmost");
  }

  public static void emitIor(int i) {
    comment("IOR");
    emit(new StringBuilder().append("load ").append(stackRegister((i - 1))).toString(), "load topmost");
    emit(new StringBuilder().append("or ").append(stackRegister((i - 3))).toString(), "bitwise OR to next");
    emit(new StringBuilder().append("store ").append(stackRegister((i - 3))).toString(), "Store as new topmost");
  }

  public static void emitIxor(int i) {
    comment("IXOR");
    emit(new StringBuilder().append("load ").append(stackRegister((i - 1))).toString(), "load topmost");
    emit(new StringBuilder().append("xor ").append(stackRegister((i - 3))).toString(), "bitwise XOR to next");
    emit(new StringBuilder().append("store ").append(stackRegister((i - 3))).toString(), "Store as new topmost");
 }

  /**
   * No load is emitted first, so each round adds the top slot to whatever the accumulator holds;
   * when that is the top value, as right after a push's store, each round doubles it. amount
   * halves per round, so 8 runs three rounds (8, 4, 2) for a factor of 8, and 1 or less runs none.
   */
  public static void emitIshiftMul(int amount, int i) {
    if (enabled) {
      comment("IShiftMul");
      while (amount > 1) {
        emit(new StringBuilder().append("add ").append(stackRegister((i - 1))).toString(), "Add to next");
        emit(new StringBuilder().append("store ").append(stackRegister((i - 1))).toString(), "Store as new topmost");
        amount /= 2;
      }
    } else {
      return;
    }
  }

  /**
   * Values from 0 to 255 are emitted in one load; other values are split into a low byte load and
   * a loadh of the next byte, as in emitIconstIstore.
   */
  public static void emitPushInt(int i, int stackTop) {
    if (enabled) {
      comment("PushIntegerLiteral");
      if ((i & 0xff) == i) {
        emit(new StringBuilder().append("load ").append(i).toString(), "Load Accum with Int Literal");
      } else {
        emit(new StringBuilder().append("load ").append((i & 0xff)).toString(), "Load 16bit Constant LSB");
        emit(new StringBuilder().append("loadh ").append((i >> 8 & 0xff)).toString(), "Load 16bit Constant MSB ");
      }
      emit(new StringBuilder().append("store ").append(stackRegister((stackTop + 1))).toString(), "Push Literal Int onto Stack");
    }
  }

  public static void begin(String string) {
    beginListing(string);
  }

  public static void emitTodo(String string) {
    todo(string);
  }

  /**
   * An int return goes through emitSubReturn, which leaves the value in literal slot 0 for the
   * caller.
   */
  public static void emitIreturn(int i) {
    emitSubReturn(i);
  }
}
