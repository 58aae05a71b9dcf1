/*
 * First sets the builder's offset to a field symbol. Then it builds an opcode name from three
 * things (GC tracking, static-ness and the size code), interns it, and emits a labelled call to
 * that opcode. When no vtable index is given, it interns a per-class, per-field offset name
 * instead. The index fields and fieldCache are set by Bootstrap.initialize, and emitFieldAccess
 * does not read them.
 */
import java.util.Hashtable;

/**
 * Emits the code that reads an object or static field.
 */
public final class FieldAccessEmitter {
    
    public static int offsetIndex;
    public static int valueIndex;

    public static int objectIdIndex;
    public static int byteValueIndex;


    public static Hashtable fieldCache;


    public static void emitFieldAccess(CodeBuilder code, boolean isStatic, boolean bIsGC, int
                                       vtableIndex, int requiredInt, String className,
                                       String fieldName) {

        // A negative index means no slot was given, so for class Foo and field x the name
        // Foo_FIELD_x_OFFSET is interned.
        if (vtableIndex < 0) {
            vtableIndex = SymbolCodeTable.
                          intern(className + "_FIELD_" + fieldName +
                                 "_OFFSET");
        }
        code.setOffset(vtableIndex);
        String staticModifier = "";
        if (isStatic) {
            staticModifier = ".static";
        }
        int opCode;
        // For a GC-tracked field the opcode name ignores requiredInt.
        if (bIsGC) {
            opCode = SymbolCodeTable.intern("getfield.gc" +
                                            staticModifier);
        } else {
            // A value of 1 selects the sign-extending opcode, and any other value, such as 2,
            // yields getfield.literal.2, or getfield.literal.2.static for a static field.
            switch (requiredInt) {

            case 1:
                opCode = SymbolCodeTable.intern(
                        "getfield.literal.SignExtend" +
                        staticModifier);
                break;
            default:
                opCode = SymbolCodeTable.intern(
                        "getfield.literal." + String.valueOf(requiredInt) +
                        staticModifier);
                break;
            }
        }

        // By this point vtableIndex is never negative, so the second call is always the one taken.
        if (vtableIndex < 0) {
            code.emitRef(opCode);
        } else {
            code.callLabel(opCode, true);
        }

    }
}
