/*
 * Emits a field store: it loads the offset as a literal, then calls the putfield runtime routine
 * chosen by the gc, depth and static flags.
 */
import java.util.Hashtable;

public final class FieldPutEmitter {

  public static Hashtable cache;

  public static int anything;
  public static int anyOther;
  public static int anyThird;

  public static void emitFieldPut(final CodeBuilder code, final boolean statik, final boolean gc, int offset, final int depth, final String className, final String slotName) {
    // A negative offset is replaced by the interned Class_FIELD_slot_OFFSET symbol that
    // AsmBackend.addEntry defines.
    if (offset < 0) {
      offset = SymbolCodeTable.intern(className + "_FIELD_" + slotName + "_OFFSET");
    }
    code.loadLiteral(offset);
    String t;
    int target;
    t = "";
    if (statik) {
      t = ".static";
    }
    if (gc) {
      target = SymbolCodeTable.intern("putfield.gc" + t);
    } else {
      // Depth 1 uses the single routine. Depth 2 on a static field calls
      // putfield.literal.2.static.
      switch(depth) {
        case 1: {
          target = SymbolCodeTable.intern("putfield.literal.single" + t);
        }
        break;
        default: {
          target = SymbolCodeTable.intern("putfield.literal." + String.valueOf(depth) + t);
        }
        break;
      }
    }
    if (offset < 0) {
      code.callLabel(target);
    } else {
      code.callLabel(target, true);
    } // end if
  }

}
