import java.util.Hashtable;

/**
 * Symbols and codes share one Hashtable, so each lookup key type picks the direction. An Integer
 * key yields its symbol, and a String key yields its code. A String never equals an Integer, so
 * the two sets of keys cannot overwrite each other.
 */
public final class SymbolCodeTable
{

	/**
	 * Two-way mapping between integer codes and symbol strings.
	 */
	private static Hashtable codeTable = null;

	/**
	 * Adds the symbols with codes 10601 to 10700, keyed both by code and by symbol.
	 */
	private static void populateSymbols()
	{

		// codeTable starts as null and is not assigned here, so it must hold a Hashtable before
		// this method runs or the first put throws NullPointerException. Hashtable also rejects
		// null keys and values, so no entry here may be null.
		codeTable.put(new Integer(10601), "FRAME.OPERANDSTACK.INITIALISE");
		// Each reverse entry comes right after its forward entry. If a later pair reused this
		// text, put would replace the code stored for it, and the text would resolve only to the
		// later code while both codes still mapped back to it.
		codeTable.put("FRAME.OPERANDSTACK.INITIALISE", new Integer(10601));
		codeTable.put(new Integer(10602), "OBJECTREF.Initialise");
		codeTable.put("OBJECTREF.Initialise", new Integer(10602));
		codeTable.put(new Integer(10603), "MATH16.BCD.TEST");
		codeTable.put("MATH16.BCD.TEST", new Integer(10603));
		codeTable.put(new Integer(10604), "UTIL.BLOCKCOPY.Test");
		codeTable.put("UTIL.BLOCKCOPY.Test", new Integer(10604));
		codeTable.put(new Integer(10605), "SGCHEAP.Deallocate.Test");
		codeTable.put("SGCHEAP.Deallocate.Test", new Integer(10605));
		codeTable.put(new Integer(10606), "FRAME.TEST.PUSHPOP");
		codeTable.put("FRAME.TEST.PUSHPOP", new Integer(10606));
		// Symbols are plain text rather than identifiers and may hold spaces, so a reverse lookup
		// must pass the exact string, including case and spacing.
		codeTable.put(new Integer(10607), "INITIALISE THE ROOT OBJECT");
		codeTable.put("INITIALISE THE ROOT OBJECT", new Integer(10607));
		// This text is only a key like any other. Nothing here stores or checks a value of 0.
		codeTable.put(new Integer(10608), "The root object always is 0");
		codeTable.put("The root object always is 0", new Integer(10608));
		codeTable.put(new Integer(10609), "OBJECTREF.InitialiseObject");
		codeTable.put("OBJECTREF.InitialiseObject", new Integer(10609));
		codeTable.put(new Integer(10610), "FRAME.CurrentLocalVariable0");
		codeTable.put("FRAME.CurrentLocalVariable0", new Integer(10610));
		codeTable.put(new Integer(10611), "Create Base Instance");
		codeTable.put("Create Base Instance", new Integer(10611));
		// Integer keys compare by value, so a lookup with any Integer equal to 10612 finds this
		// entry, not only the instance built here.
		codeTable.put(new Integer(10612), "<init>");
		codeTable.put("<init>", new Integer(10612));
		codeTable.put(new Integer(10613), "()V");
		codeTable.put("()V", new Integer(10613));
		codeTable.put(new Integer(10614), "UNRECOVERABLE_ERROR");
		codeTable.put("UNRECOVERABLE_ERROR", new Integer(10614));
		// Short fragments such as "**", " ***", " " and ".Next" are separate keys. Only an exact
		// match finds them, so a longer string containing them does not.
		codeTable.put(new Integer(10615), "**");
		codeTable.put("**", new Integer(10615));
		// The key is the two characters carriage return and line feed. A lookup with only "\n"
		// does not match it.
		codeTable.put(new Integer(10616), "\r\n");
		codeTable.put("\r\n", new Integer(10616));
		codeTable.put(new Integer(10617), "***JVM : ");
		codeTable.put("***JVM : ", new Integer(10617));
		codeTable.put(new Integer(10618), " ***");
		codeTable.put(" ***", new Integer(10618));
		codeTable.put(new Integer(10619), "*** DEPENDENT REGISTERS");
		codeTable.put("*** DEPENDENT REGISTERS", new Integer(10619));
		// The trailing "\r\n" is part of the key. A lookup without it misses this entry and
		// returns null.
		codeTable.put(new Integer(10620), "*** BEGIN EXCLUSIONS ***\r\n");
		codeTable.put("*** BEGIN EXCLUSIONS ***\r\n", new Integer(10620));
		// The key must be spelled exactly as written here. A lookup using any other spelling
		// returns null.
		codeTable.put(new Integer(10621), "*** END EXLUSCIONS ***\r\n");
		codeTable.put("*** END EXLUSCIONS ***\r\n", new Integer(10621));
		codeTable.put(new Integer(10622), "Must name a sub to get");
		codeTable.put("Must name a sub to get", new Integer(10622));
		codeTable.put(new Integer(10623), "Subs must not be null");
		codeTable.put("Subs must not be null", new Integer(10623));
		codeTable.put(new Integer(10624), "Subroutine must exist");
		codeTable.put("Subroutine must exist", new Integer(10624));
		codeTable.put(new Integer(10625), "Self reference");
		codeTable.put("Self reference", new Integer(10625));
		codeTable.put(new Integer(10626), "bipush.temp");
		codeTable.put("bipush.temp", new Integer(10626));
		codeTable.put(new Integer(10627), "bipush");
		codeTable.put("bipush", new Integer(10627));
		codeTable.put(new Integer(10628), "MSB FIRST");
		codeTable.put("MSB FIRST", new Integer(10628));
		codeTable.put(new Integer(10629), "i2b");
		codeTable.put("i2b", new Integer(10629));
		codeTable.put(new Integer(10630), "PREEMPTIVE_REQUEST");
		codeTable.put("PREEMPTIVE_REQUEST", new Integer(10630));
		codeTable.put(new Integer(10631), "EVENT.CURRENTPRIORITY");
		codeTable.put("EVENT.CURRENTPRIORITY", new Integer(10631));
		codeTable.put(new Integer(10632), "The opcode should always be CALL or GOTO in CALLORGOTO class");
		codeTable.put("The opcode should always be CALL or GOTO in CALLORGOTO class", new Integer(10632));
		// A single space is a valid key of its own and differs from the empty string, which is not
		// stored in this range.
		codeTable.put(new Integer(10633), " ");
		codeTable.put(" ", new Integer(10633));
		codeTable.put(new Integer(10634), "dup.ValueLSB");
		codeTable.put("dup.ValueLSB", new Integer(10634));
		codeTable.put(new Integer(10635), "dup.ValueMSB");
		codeTable.put("dup.ValueMSB", new Integer(10635));
		codeTable.put(new Integer(10636), "dup");
		codeTable.put("dup", new Integer(10636));
		codeTable.put(new Integer(10637), "POP MSB");
		codeTable.put("POP MSB", new Integer(10637));
		codeTable.put(new Integer(10638), "dup_1");
		codeTable.put("dup_1", new Integer(10638));
		codeTable.put(new Integer(10639), "dup_x1.ValueLSB_1");
		codeTable.put("dup_x1.ValueLSB_1", new Integer(10639));
		codeTable.put(new Integer(10640), "dup_x1.ValueMSB_1");
		codeTable.put("dup_x1.ValueMSB_1", new Integer(10640));
		codeTable.put(new Integer(10641), "dup_x1.ValueLSB_2");
		codeTable.put("dup_x1.ValueLSB_2", new Integer(10641));
		codeTable.put(new Integer(10642), "dup_x1.ValueMSB_2");
		codeTable.put("dup_x1.ValueMSB_2", new Integer(10642));
		codeTable.put(new Integer(10643), "dup_x1_getTop_2");
		codeTable.put("dup_x1_getTop_2", new Integer(10643));
		codeTable.put(new Integer(10644), "dup_x1_getTop_1");
		codeTable.put("dup_x1_getTop_1", new Integer(10644));
		codeTable.put(new Integer(10645), "dup_x1_getNext_2");
		codeTable.put("dup_x1_getNext_2", new Integer(10645));
		codeTable.put(new Integer(10646), "dup_x1_getNext_1");
		codeTable.put("dup_x1_getNext_1", new Integer(10646));
		codeTable.put(new Integer(10647), "dup_x1_putTop_2");
		codeTable.put("dup_x1_putTop_2", new Integer(10647));
		codeTable.put(new Integer(10648), "dup_x1_putTop_1");
		codeTable.put("dup_x1_putTop_1", new Integer(10648));
		codeTable.put(new Integer(10649), "dup_x1_putNext_2");
		codeTable.put("dup_x1_putNext_2", new Integer(10649));
		codeTable.put(new Integer(10650), "dup_x1_putNext_1");
		codeTable.put("dup_x1_putNext_1", new Integer(10650));
		codeTable.put(new Integer(10651), "pop1_2");
		codeTable.put("pop1_2", new Integer(10651));
		codeTable.put(new Integer(10652), "pop1_1");
		codeTable.put("pop1_1", new Integer(10652));
		codeTable.put(new Integer(10653), "aconst_null: INLINE");
		codeTable.put("aconst_null: INLINE", new Integer(10653));
		// Only the text is stored. This entry does not record or enforce any numeric null value.
		codeTable.put(new Integer(10654), "255 is Null");
		codeTable.put("255 is Null", new Integer(10654));
		codeTable.put(new Integer(10655), "PUSH NULL onto Stack");
		codeTable.put("PUSH NULL onto Stack", new Integer(10655));
		codeTable.put(new Integer(10656), "tableswitch.table");
		codeTable.put("tableswitch.table", new Integer(10656));
		codeTable.put(new Integer(10657), "Cannot have switch size > 256");
		codeTable.put("Cannot have switch size > 256", new Integer(10657));
		// The row of asterisks must match in length for a reverse lookup to succeed. A shorter or
		// longer run is a different key.
		codeTable.put(new Integer(10658), "***************************************************");
		codeTable.put("***************************************************", new Integer(10658));
		codeTable.put(new Integer(10659), "TABLE SWITCH");
		codeTable.put("TABLE SWITCH", new Integer(10659));
		codeTable.put(new Integer(10660), "POP INDEX LSB");
		codeTable.put("POP INDEX LSB", new Integer(10660));
		codeTable.put(new Integer(10661), "POP INDEX MSB");
		codeTable.put("POP INDEX MSB", new Integer(10661));
		codeTable.put(new Integer(10662), "Cannot be > 256");
		codeTable.put("Cannot be > 256", new Integer(10662));
		codeTable.put(new Integer(10663), "If greater than size then default");
		codeTable.put("If greater than size then default", new Integer(10663));
		codeTable.put(new Integer(10664), "Put the index into W");
		codeTable.put("Put the index into W", new Integer(10664));
		codeTable.put(new Integer(10665), "lookupswitch.table");
		codeTable.put("lookupswitch.table", new Integer(10665));
		codeTable.put(new Integer(10666), "lookupswitch.match.msb");
		codeTable.put("lookupswitch.match.msb", new Integer(10666));
		codeTable.put(new Integer(10667), "lookupswitch.match.lsb");
		codeTable.put("lookupswitch.match.lsb", new Integer(10667));
		codeTable.put(new Integer(10668), "lookupswitch.pointer");
		codeTable.put("lookupswitch.pointer", new Integer(10668));
		codeTable.put(new Integer(10669), "lookupswitch.IndexLSB");
		codeTable.put("lookupswitch.IndexLSB", new Integer(10669));
		codeTable.put(new Integer(10670), "lookupswitch.IndexMSB");
		codeTable.put("lookupswitch.IndexMSB", new Integer(10670));
		codeTable.put(new Integer(10671), "LOOKUP SWITCH");
		codeTable.put("LOOKUP SWITCH", new Integer(10671));
		codeTable.put(new Integer(10672), "lookupswitch.Loop");
		codeTable.put("lookupswitch.Loop", new Integer(10672));
		codeTable.put(new Integer(10673), ".Next");
		codeTable.put(".Next", new Integer(10673));
		codeTable.put(new Integer(10674), "Default address");
		codeTable.put("Default address", new Integer(10674));
		codeTable.put(new Integer(10675), "String cannot be null for String type LDC");
		codeTable.put("String cannot be null for String type LDC", new Integer(10675));
		codeTable.put(new Integer(10676), "StringAddress");
		codeTable.put("StringAddress", new Integer(10676));
		codeTable.put(new Integer(10677), "ldc.indexMSB");
		codeTable.put("ldc.indexMSB", new Integer(10677));
		codeTable.put(new Integer(10678), "ldc.indexLSB");
		codeTable.put("ldc.indexLSB", new Integer(10678));
		codeTable.put(new Integer(10679), "ldc.length");
		codeTable.put("ldc.length", new Integer(10679));
		codeTable.put(new Integer(10680), "ldc");
		codeTable.put("ldc", new Integer(10680));
		codeTable.put(new Integer(10681), "MOVE TO SIZE");
		codeTable.put("MOVE TO SIZE", new Integer(10681));
		codeTable.put(new Integer(10682), "ishr.ShiftCounter");
		codeTable.put("ishr.ShiftCounter", new Integer(10682));
		codeTable.put(new Integer(10683), "ishr");
		codeTable.put("ishr", new Integer(10683));
		codeTable.put(new Integer(10684), "ishr.Loop");
		codeTable.put("ishr.Loop", new Integer(10684));
		codeTable.put(new Integer(10685), "ishl.ShiftCounter");
		codeTable.put("ishl.ShiftCounter", new Integer(10685));
		codeTable.put(new Integer(10686), "ishl");
		codeTable.put("ishl", new Integer(10686));
		codeTable.put(new Integer(10687), "ishl.Loop");
		codeTable.put("ishl.Loop", new Integer(10687));
		codeTable.put(new Integer(10688), "arraylength.address");
		codeTable.put("arraylength.address", new Integer(10688));
		codeTable.put(new Integer(10689), "RTCC");
		codeTable.put("RTCC", new Integer(10689));
		codeTable.put(new Integer(10690), "OPTREG");
		codeTable.put("OPTREG", new Integer(10690));
		codeTable.put(new Integer(10691), "INTCON");
		codeTable.put("INTCON", new Integer(10691));
		codeTable.put(new Integer(10692), "SPARE");
		codeTable.put("SPARE", new Integer(10692));
		codeTable.put(new Integer(10693), "ARG_");
		codeTable.put("ARG_", new Integer(10693));
		codeTable.put(new Integer(10694), "_C");
		codeTable.put("_C", new Integer(10694));
		codeTable.put(new Integer(10695), "_Z");
		codeTable.put("_Z", new Integer(10695));
		codeTable.put(new Integer(10696), "TRISA");
		codeTable.put("TRISA", new Integer(10696));
		codeTable.put(new Integer(10697), "Save the Return Location");
		codeTable.put("Save the Return Location", new Integer(10697));
		codeTable.put(new Integer(10698), "Add Extra Space for the Stack Pointer and Return Address");
		codeTable.put("Add Extra Space for the Stack Pointer and Return Address", new Integer(10698));
		codeTable.put(new Integer(10699), "FRAME_RETURN_LSB");
		codeTable.put("FRAME_RETURN_LSB", new Integer(10699));
		// This is the last code in the range, so the method adds 100 symbols and 200 entries in
		// total (10700 - 10601 + 1 = 100). A code outside 10601 to 10700 is not added here.
		codeTable.put(new Integer(10700), "FRAME_RETURN_MSB");
		codeTable.put("FRAME_RETURN_MSB", new Integer(10700));
	}

}
