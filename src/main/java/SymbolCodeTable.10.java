import java.util.Hashtable;

// Static lookup table that maps numeric codes to their label strings and back.
public final class SymbolCodeTable {
    /**
     * One Hashtable holds both directions: Integer code keys map to label strings, and label
     * string keys map back to Integer codes. An Integer key never equals a String key, so the two
     * directions cannot overwrite each other even though they share one table. The field starts as
     * null, so it must be given a Hashtable before initLabels runs, or the first put throws
     * NullPointerException.
     */
    private static Hashtable codeTable = null;

    /**
     * Fills the table with codes 11201 through 11300, each used once and in ascending order. That
     * is 100 labels and 200 entries in total. Every label is registered twice, code to label and
     * then label to code, so a lookup in either direction succeeds for the same pair. When adding
     * a label, add both puts; if only one is added, the reverse lookup for it returns null.
     * Hashtable rejects null keys and values with NullPointerException, so neither a code nor a
     * label may be null. Calling this method again only replaces each entry with an equal one, so
     * the contents do not change.
     */
    private static void initLabels() {
        // The reverse direction has to be looked up with the exact label text. Hashtable compares
        // strings with String.equals, so the match is case-sensitive and includes spaces and
        // punctuation. For example "POP THE REF + MSB" gives 11201, but "pop the ref + msb" gives
        // null.
        codeTable.put(new Integer(11201), "POP THE REF + MSB");
        codeTable.put("POP THE REF + MSB", new Integer(11201));
        codeTable.put(new Integer(11202), "POP THE REF");
        codeTable.put("POP THE REF", new Integer(11202));
        codeTable.put(new Integer(11203), "_FIELD_");
        codeTable.put("_FIELD_", new Integer(11203));
        codeTable.put(new Integer(11204), "_OFFSET");
        codeTable.put("_OFFSET", new Integer(11204));
        codeTable.put(new Integer(11205), "_SIZE");
        codeTable.put("_SIZE", new Integer(11205));
        // Case matters for these keys. "getField.value" and "getField.getNext" use a capital F,
        // while "getfield.FieldAddress" and "getfield.ref" do not. A reverse lookup that uses the
        // other spelling finds nothing.
        codeTable.put(new Integer(11206), "getField.value");
        codeTable.put("getField.value", new Integer(11206));
        codeTable.put(new Integer(11207), "getField.getNext");
        codeTable.put("getField.getNext", new Integer(11207));
        codeTable.put(new Integer(11208), "getfield.FieldAddress");
        codeTable.put("getfield.FieldAddress", new Integer(11208));
        codeTable.put(new Integer(11209), "Pop the Reference");
        codeTable.put("Pop the Reference", new Integer(11209));
        codeTable.put(new Integer(11210), "getfield.ref");
        codeTable.put("getfield.ref", new Integer(11210));
        codeTable.put(new Integer(11211), "PUSH REF");
        codeTable.put("PUSH REF", new Integer(11211));
        codeTable.put(new Integer(11212), "getfield.size1");
        codeTable.put("getfield.size1", new Integer(11212));
        codeTable.put(new Integer(11213), "RETURN.LSB");
        codeTable.put("RETURN.LSB", new Integer(11213));
        codeTable.put(new Integer(11214), "FRAME.PUSHRESULTS.SIGNEXTENDED");
        codeTable.put("FRAME.PUSHRESULTS.SIGNEXTENDED", new Integer(11214));
        codeTable.put(new Integer(11215), "getfield.size2");
        codeTable.put("getfield.size2", new Integer(11215));
        codeTable.put(new Integer(11216), "RETURN.MSB");
        codeTable.put("RETURN.MSB", new Integer(11216));
        codeTable.put(new Integer(11217), "FRAME.PUSHRESULTS");
        codeTable.put("FRAME.PUSHRESULTS", new Integer(11217));
        codeTable.put(new Integer(11218), "Not implemented");
        codeTable.put("Not implemented", new Integer(11218));
        codeTable.put(new Integer(11219), "_sp");
        codeTable.put("_sp", new Integer(11219));
        codeTable.put(new Integer(11220), "_vi");
        codeTable.put("_vi", new Integer(11220));
        codeTable.put(new Integer(11221), "_st");
        codeTable.put("_st", new Integer(11221));
        codeTable.put(new Integer(11222), "FRAME.CurrentLocalVariable");
        codeTable.put("FRAME.CurrentLocalVariable", new Integer(11222));
        // Rows of asterisks of different lengths are separate keys. The rows of 22, 40 and 52
        // characters map to 11223, 11268 and 11297. A row of any other length is not in the table.
        codeTable.put(new Integer(11223), "**********************");
        codeTable.put("**********************", new Integer(11223));
        codeTable.put(new Integer(11224), "IINC : Local");
        codeTable.put("IINC : Local", new Integer(11224));
        // This label has a leading comma and space and a trailing space. A reverse lookup must
        // include them, so ", INC = " gives 11225 and "INC =" gives null.
        codeTable.put(new Integer(11225), ", INC = ");
        codeTable.put(", INC = ", new Integer(11225));
        codeTable.put(new Integer(11226), "STATUS");
        codeTable.put("STATUS", new Integer(11226));
        codeTable.put(new Integer(11227), "ZERO");
        codeTable.put("ZERO", new Integer(11227));
        codeTable.put(new Integer(11228), "CARRY");
        codeTable.put("CARRY", new Integer(11228));
        codeTable.put(new Integer(11229), "ireturn");
        codeTable.put("ireturn", new Integer(11229));
        codeTable.put(new Integer(11230), "LSB");
        codeTable.put("LSB", new Integer(11230));
        codeTable.put(new Integer(11231), "areturn");
        codeTable.put("areturn", new Integer(11231));
        codeTable.put(new Integer(11232), "MATH16.MSB_A");
        codeTable.put("MATH16.MSB_A", new Integer(11232));
        codeTable.put(new Integer(11233), "MATH16.LSB_A");
        codeTable.put("MATH16.LSB_A", new Integer(11233));
        codeTable.put(new Integer(11234), "ARG_2");
        codeTable.put("ARG_2", new Integer(11234));
        codeTable.put(new Integer(11235), "MATH16.MSB_B");
        codeTable.put("MATH16.MSB_B", new Integer(11235));
        codeTable.put(new Integer(11236), "ARG_3");
        codeTable.put("ARG_3", new Integer(11236));
        codeTable.put(new Integer(11237), "MATH16.LSB_B");
        codeTable.put("MATH16.LSB_B", new Integer(11237));
        codeTable.put(new Integer(11238), "idiv");
        codeTable.put("idiv", new Integer(11238));
        codeTable.put(new Integer(11239), "MATH16.DIV");
        codeTable.put("MATH16.DIV", new Integer(11239));
        codeTable.put(new Integer(11240), "MATH16.PUSHRESULT");
        codeTable.put("MATH16.PUSHRESULT", new Integer(11240));
        codeTable.put(new Integer(11241), "irem");
        codeTable.put("irem", new Integer(11241));
        codeTable.put(new Integer(11242), "MATH16.MOD");
        codeTable.put("MATH16.MOD", new Integer(11242));
        codeTable.put(new Integer(11243), "imul");
        codeTable.put("imul", new Integer(11243));
        codeTable.put(new Integer(11244), "MATH16.POPOPERANDS");
        codeTable.put("MATH16.POPOPERANDS", new Integer(11244));
        codeTable.put(new Integer(11245), "MATH16.MUL");
        codeTable.put("MATH16.MUL", new Integer(11245));
        codeTable.put(new Integer(11246), "isub");
        codeTable.put("isub", new Integer(11246));
        codeTable.put(new Integer(11247), "MATH16.SUB");
        codeTable.put("MATH16.SUB", new Integer(11247));
        codeTable.put(new Integer(11248), "iadd");
        codeTable.put("iadd", new Integer(11248));
        codeTable.put(new Integer(11249), "MATH16.ADD");
        codeTable.put("MATH16.ADD", new Integer(11249));
        codeTable.put(new Integer(11250), "iand");
        codeTable.put("iand", new Integer(11250));
        codeTable.put(new Integer(11251), "ior");
        codeTable.put("ior", new Integer(11251));
        codeTable.put(new Integer(11252), "ineg");
        codeTable.put("ineg", new Integer(11252));
        codeTable.put(new Integer(11253), "MATH16.INVERTB");
        codeTable.put("MATH16.INVERTB", new Integer(11253));
        codeTable.put(new Integer(11254), "*** INLINE BYTECODE : if_icmplt ***");
        codeTable.put("*** INLINE BYTECODE : if_icmplt ***", new Integer(11254));
        codeTable.put(new Integer(11255), "COMPARE.16.BIT");
        codeTable.put("COMPARE.16.BIT", new Integer(11255));
        codeTable.put(new Integer(11256), "A_LESS_THAN_B");
        codeTable.put("A_LESS_THAN_B", new Integer(11256));
        // "Z" and "ZERO" are separate entries, 11257 and 11227. A lookup on one never returns the
        // other.
        codeTable.put(new Integer(11257), "Z");
        codeTable.put("Z", new Integer(11257));
        codeTable.put(new Integer(11258), "Is true where Z = 1..");
        codeTable.put("Is true where Z = 1..", new Integer(11258));
        codeTable.put(new Integer(11259), "*** INLINE BYTECODE : if_icmple ***");
        codeTable.put("*** INLINE BYTECODE : if_icmple ***", new Integer(11259));
        codeTable.put(new Integer(11260), "A_LESS_THAN_OR_EQUAL_TO_B");
        codeTable.put("A_LESS_THAN_OR_EQUAL_TO_B", new Integer(11260));
        codeTable.put(new Integer(11261), "*** INLINE BYTECODE : if_icmpgt ***");
        codeTable.put("*** INLINE BYTECODE : if_icmpgt ***", new Integer(11261));
        codeTable.put(new Integer(11262), "A_GREATER_THAN_B");
        codeTable.put("A_GREATER_THAN_B", new Integer(11262));
        codeTable.put(new Integer(11263), "*** INLINE BYTECODE : if_icmpge ***");
        codeTable.put("*** INLINE BYTECODE : if_icmpge ***", new Integer(11263));
        codeTable.put(new Integer(11264), "A_GREATER_THAN_OR_EQUAL_TO_B");
        codeTable.put("A_GREATER_THAN_OR_EQUAL_TO_B", new Integer(11264));
        codeTable.put(new Integer(11265), "*** INLINE BYTECODE : if_icmpeq ***");
        codeTable.put("*** INLINE BYTECODE : if_icmpeq ***", new Integer(11265));
        codeTable.put(new Integer(11266), "A_EQUALS_B");
        codeTable.put("A_EQUALS_B", new Integer(11266));
        codeTable.put(new Integer(11267), "*** INLINE BYTECODE : if_icmpne ***");
        codeTable.put("*** INLINE BYTECODE : if_icmpne ***", new Integer(11267));
        codeTable.put(new Integer(11268), "****************************************");
        codeTable.put("****************************************", new Integer(11268));
        codeTable.put(new Integer(11269), "ifeq");
        codeTable.put("ifeq", new Integer(11269));
        codeTable.put(new Integer(11270), "UTIL.EQUALS");
        codeTable.put("UTIL.EQUALS", new Integer(11270));
        codeTable.put(new Integer(11271), "ifne");
        codeTable.put("ifne", new Integer(11271));
        codeTable.put(new Integer(11272), "INLINE -- ifle");
        codeTable.put("INLINE -- ifle", new Integer(11272));
        codeTable.put(new Integer(11273), "Jumps are tricky because they cannot make calls");
        codeTable.put("Jumps are tricky because they cannot make calls", new Integer(11273));
        // The labels from here down to "Move back to LSB" are all distinct strings. Every label in
        // the table must stay unique: if a label were put twice with different codes, the later
        // put would replace the earlier reverse entry. The code to label direction would keep both
        // codes, but only the last code would be reachable from the label.
        codeTable.put(new Integer(11274), "Move to MSB");
        codeTable.put("Move to MSB", new Integer(11274));
        codeTable.put(new Integer(11275), "Holds MSB");
        codeTable.put("Holds MSB", new Integer(11275));
        codeTable.put(new Integer(11276), "Is negative ie less than zero is jump to target");
        codeTable.put("Is negative ie less than zero is jump to target", new Integer(11276));
        codeTable.put(new Integer(11277), "Move back to LSB");
        codeTable.put("Move back to LSB", new Integer(11277));
        codeTable.put(new Integer(11278), "Is Zero as both hold zero so jump to target");
        codeTable.put("Is Zero as both hold zero so jump to target", new Integer(11278));
        codeTable.put(new Integer(11279), "ifge.end.");
        codeTable.put("ifge.end.", new Integer(11279));
        codeTable.put(new Integer(11280), "INLINE -- ifge");
        codeTable.put("INLINE -- ifge", new Integer(11280));
        codeTable.put(new Integer(11281), "Is not negative so must be 0 or positive");
        codeTable.put("Is not negative so must be 0 or positive", new Integer(11281));
        codeTable.put(new Integer(11282), "ifgt.end.");
        codeTable.put("ifgt.end.", new Integer(11282));
        codeTable.put(new Integer(11283), "INLINE -- ifgt");
        codeTable.put("INLINE -- ifgt", new Integer(11283));
        codeTable.put(new Integer(11284), "Is negative so automatically failes");
        codeTable.put("Is negative so automatically failes", new Integer(11284));
        codeTable.put(new Integer(11285), "Move to LSB");
        codeTable.put("Move to LSB", new Integer(11285));
        codeTable.put(new Integer(11286), "INLINE -- iflt");
        codeTable.put("INLINE -- iflt", new Integer(11286));
        codeTable.put(new Integer(11287), "Is negative so must less than");
        codeTable.put("Is negative so must less than", new Integer(11287));
        codeTable.put(new Integer(11288), "astore_n.temp");
        codeTable.put("astore_n.temp", new Integer(11288));
        codeTable.put(new Integer(11289), "astore_n.temp1_");
        codeTable.put("astore_n.temp1_", new Integer(11289));
        codeTable.put(new Integer(11290), "astore_");
        codeTable.put("astore_", new Integer(11290));
        codeTable.put(new Integer(11291), "astore_n");
        codeTable.put("astore_n", new Integer(11291));
        codeTable.put(new Integer(11292), "POP REF");
        codeTable.put("POP REF", new Integer(11292));
        // Single-character labels such as "/" and "." are keys like any other. A caller that looks
        // up a path or name separator by its text gets 11293 or 11294 back.
        codeTable.put(new Integer(11293), "/");
        codeTable.put("/", new Integer(11293));
        codeTable.put(new Integer(11294), ".");
        codeTable.put(".", new Integer(11294));
        codeTable.put(new Integer(11295), "new.ClassId");
        codeTable.put("new.ClassId", new Integer(11295));
        codeTable.put(new Integer(11296), "new.ObjectAddress");
        codeTable.put("new.ObjectAddress", new Integer(11296));
        codeTable.put(new Integer(11297), "****************************************************");
        codeTable.put("****************************************************", new Integer(11297));
        codeTable.put(new Integer(11298), "NEW");
        codeTable.put("NEW", new Integer(11298));
        // This label ends right after the underscore, and "astore_" at 11290 does the same. Only
        // that exact text is a key, so "aload_0" or "astore_1" are not found.
        codeTable.put(new Integer(11299), "*** INLINE BYTECODE : aload_");
        codeTable.put("*** INLINE BYTECODE : aload_", new Integer(11299));
        codeTable.put(new Integer(11300), "istore_n");
        codeTable.put("istore_n", new Integer(11300));
    }
}
