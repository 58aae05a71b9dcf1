/*
 * Builds two fixed code routines at construction and serves them by label id. getCode wraps a
 * stored builder in a CodeEntry, or returns null for an id that was never stored.
 */
import java.util.Hashtable;

public class InstructionTable implements BridgeProvider {
  public Hashtable instructions;

  public InstructionTable() {
  }

  /**
   * Each routine is built in a fresh CodeBuilder and stored under the id of its first label.
   */
  public InstructionTable(final int bugFix, final boolean bugFixWants14BitLiterals) {
    instructions = new Hashtable();

    new CodeBuilder(2, (byte)0);
    CodeBuilder code;
    code = new CodeBuilder(2, (byte)0);
    code.label(11599);
    code.loadFile(10610, 10583);
    code.reserve(2);
    code.loadAddress(10580, 11600);
    // the bank workaround is always emitted
    final boolean bankBug = true;
    {
      if (bankBug) {
        code.bitOp(11226, 11054);
        code.bitOp(10580, 7);
      }
      else {
        code.bitOp(11226, 11054);
      } // if endif
    } // end if
    code.fileOp(10582, 10583, 11601);

    code.endBlock();
    instructions.put(new Integer(11599), code);

    // This builder holds two blocks: the one at 10609 and a looping one at 11608 that ends by
    // jumping to its own label. Both are stored together under 10609.
    code = new CodeBuilder(2, (byte)0);
    CodeBuilder.defineAlias(10579, 11605);
    CodeBuilder.defineAlias(10588, 11604);

    code.label(10609);
    code.storeFile(10580);
    code.literalBranch(1, 11606);
    code.storeFile(10582);
    code.updateFile(10580, 10576);
    code.loadFile(11605, 10583);
    code.storeFile(10582);
    code.updateFile(10580, 10576);
    code.callLabel(10575);
    code.storeFile(11604);
    code.literalBranch(0, 11607);
    code.skipFile(11604, 10576);
    code.emitMulRegOp(11604, 10576);
    code.gotoLabel(11608);
    code.endBlock();

    code.label(11608);
    code.storeFile(10582);
    code.updateFile(10580, 10576);
    code.emitMulRegOp(11604, 10576);
    code.gotoLabel(11608);
    code.endBlock();

    instructions.put(new Integer(10609), code);

  }

  @Override
  public CodeEntry getCode(final int action) {
    CodeBuilder code;
    // Keys are Integer objects, so the Hashtable matches them by Integer equality, not identity.
    code = (CodeBuilder)instructions.get(new Integer(action));
    if (code != null) {
      return new CodeEntry(action, code);
    }
    else {
      return null;
    }
  }

}
