import java.util.Hashtable;

/**
 * Holds one hundred symbols with consecutive codes from 0x2C25 to 0x2C88 (0x88 - 0x25 = 0x63 = 99,
 * plus one). Each symbol is stored twice, so the table ends with two hundred entries. Integer keys
 * and String keys share one Hashtable. They never collide, because an Integer never equals a
 * String.
 */
public final class SymbolCodeTable {

	/**
	 * Maps numeric codes to symbol names and symbol names back to their codes.
	 */
	private static Hashtable codeTable = null;

	/**
	 * Adds a range of symbols to the table, each code mapped to its name and each name to its code.
	 */
	private static void populate() {
		// Requires codeTable to have been assigned a Hashtable first, since every put goes through
		// that field. Each symbol is written as a pair: code to name, then name to code. Adding
		// only one half would leave lookups working in one direction only.
		codeTable.put(new Integer(0x2C25), ".MSB");
		// The reverse key is the exact string, compared with String.equals. Case, spaces,
		// punctuation and control characters all count, so callers must pass the name exactly as
		// written here.
		codeTable.put(".MSB", new Integer(0x2C25));
		codeTable.put(new Integer(0x2C26), ".LSB");
		codeTable.put(".LSB", new Integer(0x2C26));
		codeTable.put(new Integer(0x2C27), ".SlotId");
		codeTable.put(".SlotId", new Integer(0x2C27));
		// Names in this table need not be complete words or identifiers. Trailing separators such
		// as the underscore in "istore_" are part of the key, and "istore" without it would not be
		// found.
		codeTable.put(new Integer(0x2C28), "istore_");
		codeTable.put("istore_", new Integer(0x2C28));
		// "MSB" and ".MSB" are separate names with separate codes. A lookup of one never returns
		// the other's code.
		codeTable.put(new Integer(0x2C29), "MSB");
		codeTable.put("MSB", new Integer(0x2C29));
		// Every name must be unique across the whole table. If two codes were given the same name,
		// the later put would replace the earlier name-to-code entry. Only the last code would
		// then be reachable by name, while both codes would still map to the name.
		codeTable.put(new Integer(0x2C2A), "POP THE LSB FIRST");
		codeTable.put("POP THE LSB FIRST", new Integer(0x2C2A));
		codeTable.put(new Integer(0x2C2B), "iload.temp");
		codeTable.put("iload.temp", new Integer(0x2C2B));
		codeTable.put(new Integer(0x2C2C), "iload_");
		codeTable.put("iload_", new Integer(0x2C2C));
		codeTable.put(new Integer(0x2C2D), "PUSH MSB FIRST");
		codeTable.put("PUSH MSB FIRST", new Integer(0x2C2D));
		// "PUSH LST SECOND" and "PUSH LSB SECOND" are distinct keys with different codes. Changing
		// either spelling changes which code a lookup by name returns.
		codeTable.put(new Integer(0x2C2E), "PUSH LST SECOND");
		codeTable.put("PUSH LST SECOND", new Integer(0x2C2E));
		codeTable.put(new Integer(0x2C2F), "iload_n");
		codeTable.put("iload_n", new Integer(0x2C2F));
		codeTable.put(new Integer(0x2C30), "PUSH LSB SECOND");
		codeTable.put("PUSH LSB SECOND", new Integer(0x2C30));
		codeTable.put(new Integer(0x2C31), "*** INLINE BYTECODE : siPush(");
		codeTable.put("*** INLINE BYTECODE : siPush(", new Integer(0x2C31));
		codeTable.put(new Integer(0x2C32), "newarray.sizeElements");
		codeTable.put("newarray.sizeElements", new Integer(0x2C32));
		codeTable.put(new Integer(0x2C33), "newarray.sizeBytes");
		codeTable.put("newarray.sizeBytes", new Integer(0x2C33));
		codeTable.put(new Integer(0x2C34), "newarray.bytesperElement");
		codeTable.put("newarray.bytesperElement", new Integer(0x2C34));
		codeTable.put(new Integer(0x2C35), "newarray.address");
		codeTable.put("newarray.address", new Integer(0x2C35));
		codeTable.put(new Integer(0x2C36), "newarray.boolean");
		codeTable.put("newarray.boolean", new Integer(0x2C36));
		codeTable.put(new Integer(0x2C37), "POP LSB");
		codeTable.put("POP LSB", new Integer(0x2C37));
		// Whole sentences are keys too. Their wording, spacing and capitalisation must match the
		// caller's text exactly for the name-to-code lookup to succeed.
		codeTable.put(new Integer(0x2C38), "Original Version");
		codeTable.put("Original Version", new Integer(0x2C38));
		codeTable.put(new Integer(0x2C39), "MATH.DIVIDEBY8");
		codeTable.put("MATH.DIVIDEBY8", new Integer(0x2C39));
		codeTable.put(new Integer(0x2C3A), "Indicates this is a boolean array object");
		codeTable.put("Indicates this is a boolean array object", new Integer(0x2C3A));
		codeTable.put(new Integer(0x2C3B), "POP MSB - Ignored");
		codeTable.put("POP MSB - Ignored", new Integer(0x2C3B));
		codeTable.put(new Integer(0x2C3C), "newarray.allocate");
		codeTable.put("newarray.allocate", new Integer(0x2C3C));
		codeTable.put(new Integer(0x2C3D), "newarray");
		codeTable.put("newarray", new Integer(0x2C3D));
		codeTable.put(new Integer(0x2C3E), "Multiplied by Bytesize Version");
		codeTable.put("Multiplied by Bytesize Version", new Integer(0x2C3E));
		codeTable.put(new Integer(0x2C3F), "* 2");
		codeTable.put("* 2", new Integer(0x2C3F));
		// The leading space in " * 4" is part of the key. Unlike "* 2" above, it has no space
		// after the asterisk, so a lookup must reproduce both differences.
		codeTable.put(new Integer(0x2C40), " * 4");
		codeTable.put(" * 4", new Integer(0x2C40));
		codeTable.put(new Integer(0x2C41), "Indicates this is an array object");
		codeTable.put("Indicates this is an array object", new Integer(0x2C41));
		codeTable.put(new Integer(0x2C42), "UTIL.ClearBlock");
		codeTable.put("UTIL.ClearBlock", new Integer(0x2C42));
		codeTable.put(new Integer(0x2C43), "Save Size in Bytes");
		codeTable.put("Save Size in Bytes", new Integer(0x2C43));
		codeTable.put(new Integer(0x2C44), "Move to the Length of the array");
		codeTable.put("Move to the Length of the array", new Integer(0x2C44));
		codeTable.put(new Integer(0x2C45), "Save the length of the array");
		codeTable.put("Save the length of the array", new Integer(0x2C45));
		codeTable.put(new Integer(0x2C46), "Get the LookupId of the object");
		codeTable.put("Get the LookupId of the object", new Integer(0x2C46));
		codeTable.put(new Integer(0x2C47), "PUSH THE REF ONTO THE STACK");
		codeTable.put("PUSH THE REF ONTO THE STACK", new Integer(0x2C47));
		// Quote marks and binary digits are literal characters in these keys, not parsed values.
		// "B'10000000'" is looked up as text.
		codeTable.put(new Integer(0x2C48), "B'10000000'");
		codeTable.put("B'10000000'", new Integer(0x2C48));
		codeTable.put(new Integer(0x2C49), "B'01000000'");
		codeTable.put("B'01000000'", new Integer(0x2C49));
		codeTable.put(new Integer(0x2C4A), "B'01100000'");
		codeTable.put("B'01100000'", new Integer(0x2C4A));
		codeTable.put(new Integer(0x2C4B), "iastore.LSB");
		codeTable.put("iastore.LSB", new Integer(0x2C4B));
		codeTable.put(new Integer(0x2C4C), "iastore.MSB");
		codeTable.put("iastore.MSB", new Integer(0x2C4C));
		codeTable.put(new Integer(0x2C4D), "iastore.IndexLSB");
		codeTable.put("iastore.IndexLSB", new Integer(0x2C4D));
		codeTable.put(new Integer(0x2C4E), "iastore");
		codeTable.put("iastore", new Integer(0x2C4E));
		codeTable.put(new Integer(0x2C4F), "Value LSB");
		codeTable.put("Value LSB", new Integer(0x2C4F));
		codeTable.put(new Integer(0x2C50), "Value MSB");
		codeTable.put("Value MSB", new Integer(0x2C50));
		codeTable.put(new Integer(0x2C51), "Index LSB");
		codeTable.put("Index LSB", new Integer(0x2C51));
		codeTable.put(new Integer(0x2C52), "INC PAST COUNTER, SIZE, LENGTH");
		codeTable.put("INC PAST COUNTER, SIZE, LENGTH", new Integer(0x2C52));
		codeTable.put(new Integer(0x2C53), "IGNORE Index MSB");
		codeTable.put("IGNORE Index MSB", new Integer(0x2C53));
		codeTable.put(new Integer(0x2C54), "Get the actual address");
		codeTable.put("Get the actual address", new Integer(0x2C54));
		codeTable.put(new Integer(0x2C55), "iaload.arrayAddress");
		codeTable.put("iaload.arrayAddress", new Integer(0x2C55));
		codeTable.put(new Integer(0x2C56), "iaload");
		codeTable.put("iaload", new Integer(0x2C56));
		codeTable.put(new Integer(0x2C57), "Initialise as Offset");
		codeTable.put("Initialise as Offset", new Integer(0x2C57));
		codeTable.put(new Integer(0x2C58), "Scale for number of bytes per int = 4");
		codeTable.put("Scale for number of bytes per int = 4", new Integer(0x2C58));
		codeTable.put(new Integer(0x2C59), "Scale for number of bytes per int = 2");
		codeTable.put("Scale for number of bytes per int = 2", new Integer(0x2C59));
		codeTable.put(new Integer(0x2C5A), "IGNORE MSB");
		codeTable.put("IGNORE MSB", new Integer(0x2C5A));
		codeTable.put(new Integer(0x2C5B), "MSB is stored at N");
		codeTable.put("MSB is stored at N", new Integer(0x2C5B));
		codeTable.put(new Integer(0x2C5C), "PUSH MSB");
		codeTable.put("PUSH MSB", new Integer(0x2C5C));
		codeTable.put(new Integer(0x2C5D), "LSB is stored at N+1");
		codeTable.put("LSB is stored at N+1", new Integer(0x2C5D));
		codeTable.put(new Integer(0x2C5E), "PUSH LSB");
		codeTable.put("PUSH LSB", new Integer(0x2C5E));
		codeTable.put(new Integer(0x2C5F), "bastore.LSB");
		codeTable.put("bastore.LSB", new Integer(0x2C5F));
		codeTable.put(new Integer(0x2C60), "bastore.MSB");
		codeTable.put("bastore.MSB", new Integer(0x2C60));
		codeTable.put(new Integer(0x2C61), "bastore.IndexLSB");
		codeTable.put("bastore.IndexLSB", new Integer(0x2C61));
		codeTable.put(new Integer(0x2C62), "bastore");
		codeTable.put("bastore", new Integer(0x2C62));
		codeTable.put(new Integer(0x2C63), "Value MSB - Ignored");
		codeTable.put("Value MSB - Ignored", new Integer(0x2C63));
		// Long descriptive names work as keys the same way short ones do. Any edit to the text,
		// even a single character, moves it away from code 0x2C64 for name lookups.
		codeTable.put(new Integer(0x2C64), "Determines the type of the array - boolean if bit 6 is set");
		codeTable.put("Determines the type of the array - boolean if bit 6 is set", new Integer(0x2C64));
		codeTable.put(new Integer(0x2C65), "bastore.boolean");
		codeTable.put("bastore.boolean", new Integer(0x2C65));
		codeTable.put(new Integer(0x2C66), "bastore.byte");
		codeTable.put("bastore.byte", new Integer(0x2C66));
		codeTable.put(new Integer(0x2C67), "B'00011111'");
		codeTable.put("B'00011111'", new Integer(0x2C67));
		codeTable.put(new Integer(0x2C68), "Add word to the FSR");
		codeTable.put("Add word to the FSR", new Integer(0x2C68));
		codeTable.put(new Integer(0x2C69), "bastore.boolean.true");
		codeTable.put("bastore.boolean.true", new Integer(0x2C69));
		codeTable.put(new Integer(0x2C6A), "bastore.boolean.false");
		codeTable.put("bastore.boolean.false", new Integer(0x2C6A));
		codeTable.put(new Integer(0x2C6B), "UTIL.InvertedBitMask");
		codeTable.put("UTIL.InvertedBitMask", new Integer(0x2C6B));
		codeTable.put(new Integer(0x2C6C), "UTIL.BitMask");
		codeTable.put("UTIL.BitMask", new Integer(0x2C6C));
		codeTable.put(new Integer(0x2C6D), "baload.IndexLSB");
		codeTable.put("baload.IndexLSB", new Integer(0x2C6D));
		codeTable.put(new Integer(0x2C6E), "baload");
		codeTable.put("baload", new Integer(0x2C6E));
		codeTable.put(new Integer(0x2C6F), "baload.boolean");
		codeTable.put("baload.boolean", new Integer(0x2C6F));
		codeTable.put(new Integer(0x2C70), "baload.byte");
		codeTable.put("baload.byte", new Integer(0x2C70));
		codeTable.put(new Integer(0x2C71), "FRAME.SETRETURN.SIGNEXTENDED");
		codeTable.put("FRAME.SETRETURN.SIGNEXTENDED", new Integer(0x2C71));
		codeTable.put(new Integer(0x2C72), "arraylength");
		codeTable.put("arraylength", new Integer(0x2C72));
		codeTable.put(new Integer(0x2C73), "Length is the at array[2]");
		codeTable.put("Length is the at array[2]", new Integer(0x2C73));
		codeTable.put(new Integer(0x2C74), "iconst_n");
		codeTable.put("iconst_n", new Integer(0x2C74));
		// The carriage return and line feed at the end belong to the key. A name without the
		// trailing "\r\n" is a different string and will not be found. These two entries differ
		// only in the digit before the line break.
		codeTable.put(new Integer(0x2C75), "ICONST_RATIO EQU 1\r\n");
		codeTable.put("ICONST_RATIO EQU 1\r\n", new Integer(0x2C75));
		codeTable.put(new Integer(0x2C76), "ICONST_RATIO EQU 0\r\n");
		codeTable.put("ICONST_RATIO EQU 0\r\n", new Integer(0x2C76));
		codeTable.put(new Integer(0x2C77), "iconst_m1");
		codeTable.put("iconst_m1", new Integer(0x2C77));
		codeTable.put(new Integer(0x2C78), "iconst_");
		codeTable.put("iconst_", new Integer(0x2C78));
		// "ICONST_RATIO" without the trailing text is its own entry with its own code, separate
		// from the two longer names above that begin the same way.
		codeTable.put(new Integer(0x2C79), "ICONST_RATIO");
		codeTable.put("ICONST_RATIO", new Integer(0x2C79));
		codeTable.put(new Integer(0x2C7A), "CONSTANTS.STRING.TABLE.");
		codeTable.put("CONSTANTS.STRING.TABLE.", new Integer(0x2C7A));
		codeTable.put(new Integer(0x2C7B), "Is a lookup table");
		codeTable.put("Is a lookup table", new Integer(0x2C7B));
		// The tab character at the start is part of the key, as is the trailing period.
		codeTable.put(new Integer(0x2C7C), "\tORG .");
		codeTable.put("\tORG .", new Integer(0x2C7C));
		// Method descriptors such as "(BI)V" and "(I)V" are kept verbatim inside the names.
		// Entries that differ only in descriptor or in the ".ParamCount" suffix each get their own
		// code.
		codeTable.put(new Integer(0x2C7D), "vbb.uvm.jBasic.setIODirectionBits.(BI)V.ParamCount");
		codeTable.put("vbb.uvm.jBasic.setIODirectionBits.(BI)V.ParamCount", new Integer(0x2C7D));
		codeTable.put(new Integer(0x2C7E), "vbb.uvm.jBasic.setPortIODirectionBits.(BI)V");
		codeTable.put("vbb.uvm.jBasic.setPortIODirectionBits.(BI)V", new Integer(0x2C7E));
		codeTable.put(new Integer(0x2C7F), "FRAME.CurrentLocalVariable2");
		codeTable.put("FRAME.CurrentLocalVariable2", new Integer(0x2C7F));
		codeTable.put(new Integer(0x2C80), "vbb.uvm.jBasic.setPortIODirectionBits.(I)V.ParamCount");
		codeTable.put("vbb.uvm.jBasic.setPortIODirectionBits.(I)V.ParamCount", new Integer(0x2C80));
		codeTable.put(new Integer(0x2C81), "vbb.uvm.jBasic.setPortIODirectionBits.(I)V");
		codeTable.put("vbb.uvm.jBasic.setPortIODirectionBits.(I)V", new Integer(0x2C81));
		codeTable.put(new Integer(0x2C82), "FRAME.CurrentLocalVariable1");
		codeTable.put("FRAME.CurrentLocalVariable1", new Integer(0x2C82));
		codeTable.put(new Integer(0x2C83), "DEFAULT_PORT");
		codeTable.put("DEFAULT_PORT", new Integer(0x2C83));
		codeTable.put(new Integer(0x2C84), "vbb.uvm.jBasic.setPort.(I)V.ParamCount");
		codeTable.put("vbb.uvm.jBasic.setPort.(I)V.ParamCount", new Integer(0x2C84));
		codeTable.put(new Integer(0x2C85), "vbb.uvm.jBasic.setPort.(I)V");
		codeTable.put("vbb.uvm.jBasic.setPort.(I)V", new Integer(0x2C85));
		// Names are grouped by their dotted prefixes, but the table does not interpret the prefix.
		// "HEAP.BIT" and "HEAP.BITPOS" are unrelated keys.
		codeTable.put(new Integer(0x2C86), "HEAP.SIZE");
		codeTable.put("HEAP.SIZE", new Integer(0x2C86));
		codeTable.put(new Integer(0x2C87), "HEAP.BITPOS");
		codeTable.put("HEAP.BITPOS", new Integer(0x2C87));
		codeTable.put(new Integer(0x2C88), "HEAP.BIT");
		// The last code in the range is 0x2C88. A new symbol must use a code not already present,
		// or its put replaces the existing code-to-name entry. The old name would then keep
		// pointing at a code that no longer maps back to it.
		codeTable.put("HEAP.BIT", new Integer(0x2C88));
	}
}
