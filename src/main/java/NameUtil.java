/**
 * Builds dot-joined names of the form class.member.descriptor and turns them into symbol codes
 * through SymbolCodeTable.intern. nextReturnKey appends a running counter so that each call
 * interns a new name.
 */
public final class NameUtil {

    // Complete Name for an object
    public static String qualifiedName(ClassInfo owner, ClassInfo2 method) {
        return owner.getName() + "." + method.getName() + "."
                +
                method.getDescriptor();
    }

    public static String join(String clsName, String fieldName, String
                              signature) {
        return clsName + "." + fieldName + "." + signature;
    }

    public static int lookupKey(String clsName, String
                                fieldName, String signature) {
        return SymbolCodeTable.intern(clsName + "." + fieldName + "." +
                                signature);
    }

    public static long callCounter = 0l;
    public static int nextReturnKey(String keyStr) {
        // The counter is static and shared by every caller, so the first call gives keyStr.RETURN1
        // and the next gives keyStr.RETURN2.
        callCounter = callCounter + 1l;
        return SymbolCodeTable.intern(keyStr + ".RETURN"+callCounter);
    }

    public static int labelId(String keyStr) {
        return nextReturnKey(keyStr);
    }

    public static int staticKey(String sClassName, int isize, int fieldOffset) {
        {
            // isize and fieldOffset are ignored, and the name joins the class name with two
            // strings read from the symbol table.
            return SymbolCodeTable.intern(sClassName + "." +
                                          SymbolCodeTable.getString(10612)+
                                          "." + SymbolCodeTable.getString(10613));
        }

    }


}
