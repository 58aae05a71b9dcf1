import java.util.Hashtable;

// Static lookup table that maps numeric codes to their text forms and back.
public final class SymbolCodeTable
{
	//point to the code table
	private static Hashtable codeTable = null;

	/**
	 * Fills the shared table with codes 10501 to 10600, writing each pair twice: the Integer code
	 * maps to its text, and the same text maps back to the Integer. codeTable must already hold a
	 * Hashtable before this runs, or the first put throws NullPointerException. Hashtable also
	 * rejects null keys and values, so every entry here has to be a real string.
	 */
	private static void populateTable2() 
	{
		// Integer keys and String keys share one table without clashing, because an Integer never
		// equals a String. A caller therefore gets text back for an Integer key and a code back
		// for a String key. Codes stay contiguous and unique so each lookup has exactly one
		// answer.
		codeTable.put(new Integer(10501),"11100100000000");codeTable.put("11100100000000",new Integer(10501));
		codeTable.put(new Integer(10502),"10000000000000");codeTable.put("10000000000000",new Integer(10502));
		codeTable.put(new Integer(10503),"00000001100100");codeTable.put("00000001100100",new Integer(10503));
		codeTable.put(new Integer(10504),"10100000000000");codeTable.put("10100000000000",new Integer(10504));
		codeTable.put(new Integer(10505),"11100000000000");codeTable.put("11100000000000",new Integer(10505));
		codeTable.put(new Integer(10506),"11000000000000");codeTable.put("11000000000000",new Integer(10506));
		codeTable.put(new Integer(10507),"00000000001001");codeTable.put("00000000001001",new Integer(10507));
		codeTable.put(new Integer(10508),"11010000000000");codeTable.put("11010000000000",new Integer(10508));
		codeTable.put(new Integer(10509),"00000000001000");codeTable.put("00000000001000",new Integer(10509));
		codeTable.put(new Integer(10510),"00000001100011");codeTable.put("00000001100011",new Integer(10510));
		codeTable.put(new Integer(10511),"11110000000000");codeTable.put("11110000000000",new Integer(10511));
		codeTable.put(new Integer(10512),"11101000000000");codeTable.put("11101000000000",new Integer(10512));
		// Text keys are matched exactly, so case, spaces and punctuation are part of the key. "Out
		// of Mask" is found only with that exact spelling.
		codeTable.put(new Integer(10513),"Out of Mask"); codeTable.put("Out of Mask",new Integer(10513));
		// Tabs, semicolons and line breaks inside these strings are part of the key too. The
		// lookup for 10515 is a single "\t", while 10514 is "\t;" and 10539 is "\t\t". They are
		// three distinct entries.
		codeTable.put(new Integer(10514),"\t;"); codeTable.put("\t;",new Integer(10514));
		codeTable.put(new Integer(10515),"\t"); codeTable.put("\t",new Integer(10515));
		// Reverse lookups depend on every text being unique across the whole table. If two codes
		// shared a text, the later put would overwrite the earlier reverse entry. That string
		// would then map back only to the higher code, while both forward entries stayed intact.
		codeTable.put(new Integer(10516),","); codeTable.put(",",new Integer(10516));
		codeTable.put(new Integer(10517),"MOVF");codeTable.put("MOVF",new Integer(10517));
		codeTable.put(new Integer(10518),"ADDLW");codeTable.put("ADDLW",new Integer(10518));
		codeTable.put(new Integer(10519),"ANDWF");codeTable.put("ANDWF",new Integer(10519));
		codeTable.put(new Integer(10520),"CLRF");codeTable.put("CLRF",new Integer(10520));
		codeTable.put(new Integer(10521),"RETURN");codeTable.put("RETURN",new Integer(10521));
		codeTable.put(new Integer(10522),"GOTO");codeTable.put("GOTO",new Integer(10522));
		codeTable.put(new Integer(10523),"MOVLW");codeTable.put("MOVLW",new Integer(10523));
		// Message texts such as this one sit in the same table as instruction mnemonics. A text is
		// told apart only by its code, not by any marker in the string.
		codeTable.put(new Integer(10524),"Sign Extended not implemented");codeTable.put("Sign Extended not implemented",new Integer(10524));
		codeTable.put(new Integer(10525),"java.lang.Object");codeTable.put("java.lang.Object",new Integer(10525));
		// The two leading spaces belong to the key. Trimming them would stop the reverse lookup
		// from finding 10526.
		codeTable.put(new Integer(10526),"  java.lang.Object - Intercepted and removed");codeTable.put("  java.lang.Object - Intercepted and removed",new Integer(10526));
		codeTable.put(new Integer(10527),"  INVOKE METHOD");codeTable.put("  INVOKE METHOD",new Integer(10527));
		codeTable.put(new Integer(10528),"ARG_0 = FRAME.LOCALVARIABLECOUNT");codeTable.put("ARG_0 = FRAME.LOCALVARIABLECOUNT",new Integer(10528));
		codeTable.put(new Integer(10529),"ARG_1 = FRAME.NEWLOCALVARIABLECOUNT");codeTable.put("ARG_1 = FRAME.NEWLOCALVARIABLECOUNT",new Integer(10529));
		// The text is stored exactly as spelled. A lookup by text must match it character for
		// character, including the spelling of each word.
		codeTable.put(new Integer(10530),"INCREMENT THE REFERENCE CONTER OF ANY REFERENCE OR ARRAY PARAMETERS");codeTable.put("INCREMENT THE REFERENCE CONTER OF ANY REFERENCE OR ARRAY PARAMETERS",new Integer(10530));
		codeTable.put(new Integer(10531),"  INITIALISE LOCAL VARIABLE ARRAY OBJECTS");codeTable.put("  INITIALISE LOCAL VARIABLE ARRAY OBJECTS",new Integer(10531));
		codeTable.put(new Integer(10532)," GARBAGE COLLECT OBJECTS");codeTable.put(" GARBAGE COLLECT OBJECTS",new Integer(10532));
		codeTable.put(new Integer(10533),"#IF ");codeTable.put("#IF ",new Integer(10533));
		// These directive texts end in a carriage return plus line feed. Looking them up with only
		// "\n" would fail.
		codeTable.put(new Integer(10534),"#ELSE\r\n");codeTable.put("#ELSE\r\n",new Integer(10534));
		codeTable.put(new Integer(10535),"#ENDIF\r\n");codeTable.put("#ENDIF\r\n",new Integer(10535));
		codeTable.put(new Integer(10536),"RP0");codeTable.put("RP0",new Integer(10536));
		codeTable.put(new Integer(10537),"EQU does not exist :");codeTable.put("EQU does not exist :",new Integer(10537));
		codeTable.put(new Integer(10538),"\t#define ");codeTable.put("\t#define ",new Integer(10538));
		codeTable.put(new Integer(10539),"\t\t");codeTable.put("\t\t",new Integer(10539));
		codeTable.put(new Integer(10540),"NO LABEL FOUND");codeTable.put("NO LABEL FOUND",new Integer(10540));
		codeTable.put(new Integer(10541),"CLRW");codeTable.put("CLRW",new Integer(10541));
		codeTable.put(new Integer(10542),"COMF");codeTable.put("COMF",new Integer(10542));
		codeTable.put(new Integer(10543),"DECF");codeTable.put("DECF",new Integer(10543));
		codeTable.put(new Integer(10544),"DECFSZ");codeTable.put("DECFSZ",new Integer(10544));
		codeTable.put(new Integer(10545),"INCF");codeTable.put("INCF",new Integer(10545));
		codeTable.put(new Integer(10546),"INCFSZ");codeTable.put("INCFSZ",new Integer(10546));
		codeTable.put(new Integer(10547),"IORWF");codeTable.put("IORWF",new Integer(10547));
		codeTable.put(new Integer(10548),"MOVWF");codeTable.put("MOVWF",new Integer(10548));
		codeTable.put(new Integer(10549),"NOP");codeTable.put("NOP",new Integer(10549));
		codeTable.put(new Integer(10550),"RLF");codeTable.put("RLF",new Integer(10550));
		codeTable.put(new Integer(10551),"RRF");codeTable.put("RRF",new Integer(10551));
		codeTable.put(new Integer(10552),"SUBWF");codeTable.put("SUBWF",new Integer(10552));
		codeTable.put(new Integer(10553),"SWAPF");codeTable.put("SWAPF",new Integer(10553));
		codeTable.put(new Integer(10554),"XORWF");codeTable.put("XORWF",new Integer(10554));
		codeTable.put(new Integer(10555),"BCF");codeTable.put("BCF",new Integer(10555));
		codeTable.put(new Integer(10556),"BSF");codeTable.put("BSF",new Integer(10556));
		codeTable.put(new Integer(10557),"BTFSS");codeTable.put("BTFSS",new Integer(10557));
		codeTable.put(new Integer(10558),"BTFSC");codeTable.put("BTFSC",new Integer(10558));
		codeTable.put(new Integer(10559),"ANDLW");codeTable.put("ANDLW",new Integer(10559));
		codeTable.put(new Integer(10560),"CLRWDT");codeTable.put("CLRWDT",new Integer(10560));
		codeTable.put(new Integer(10561),"IORLW");codeTable.put("IORLW",new Integer(10561));
		codeTable.put(new Integer(10562),"RETFIE");codeTable.put("RETFIE",new Integer(10562));
		codeTable.put(new Integer(10563),"RETLW");codeTable.put("RETLW",new Integer(10563));
		codeTable.put(new Integer(10564),"SLEEP");codeTable.put("SLEEP",new Integer(10564));
		codeTable.put(new Integer(10565),"SUBLW");codeTable.put("SUBLW",new Integer(10565));
		codeTable.put(new Integer(10566),"XORLW");codeTable.put("XORLW",new Integer(10566));
		codeTable.put(new Integer(10567),"ORG");codeTable.put("ORG",new Integer(10567));
		codeTable.put(new Integer(10568),"Invalid page");codeTable.put("Invalid page",new Integer(10568));
		// Each of these four lines is one complete text with its own leading tab and trailing
		// CRLF, not a mnemonic plus operands.
		codeTable.put(new Integer(10569),"\tBCF PCLATH,4\r\n");codeTable.put("\tBCF PCLATH,4\r\n",new Integer(10569));
		codeTable.put(new Integer(10570),"\tBCF PCLATH,3\r\n");codeTable.put("\tBCF PCLATH,3\r\n",new Integer(10570));
		codeTable.put(new Integer(10571),"\tBSF PCLATH,3\r\n");codeTable.put("\tBSF PCLATH,3\r\n",new Integer(10571));
		codeTable.put(new Integer(10572),"\tBSF PCLATH,4\r\n");codeTable.put("\tBSF PCLATH,4\r\n",new Integer(10572));
		codeTable.put(new Integer(10573),"ClassName not found.. an Unregistered Class is being accessed");codeTable.put("ClassName not found.. an Unregistered Class is being accessed",new Integer(10573));

		// Codes continue without a gap from 10573 to 10574, so the run from 10501 to 10600 still
		// holds exactly 100 codes.
		codeTable.put(new Integer(10574),"_OBJECT_ID");codeTable.put("_OBJECT_ID",new Integer(10574));
		codeTable.put(new Integer(10575),"CLASS_SIZE");codeTable.put("CLASS_SIZE",new Integer(10575));
		// Single-letter texts such as "F" and "W" are full keys in their own right. Reverse lookup
		// of "F" returns 10576 and of "W" returns 10583.
		codeTable.put(new Integer(10576),"F");codeTable.put("F",new Integer(10576));
		codeTable.put(new Integer(10577),"_FIELD_OBJECT_SIZE");codeTable.put("_FIELD_OBJECT_SIZE",new Integer(10577));
		codeTable.put(new Integer(10578),"CLASS_DESTRUCTOR");codeTable.put("CLASS_DESTRUCTOR",new Integer(10578));
		codeTable.put(new Integer(10579),"ARG_0");codeTable.put("ARG_0",new Integer(10579));
		codeTable.put(new Integer(10580),"FSR");codeTable.put("FSR",new Integer(10580));
		codeTable.put(new Integer(10581),"Move to the ObjectId");codeTable.put("Move to the ObjectId",new Integer(10581));
		codeTable.put(new Integer(10582),"INDF");codeTable.put("INDF",new Integer(10582));
		codeTable.put(new Integer(10583),"W");codeTable.put("W",new Integer(10583));
		codeTable.put(new Integer(10584),"MSB Holds size literal switch");codeTable.put("MSB Holds size literal switch",new Integer(10584));
		codeTable.put(new Integer(10585),"CLASS_DESTRUCTOR.Object");codeTable.put("CLASS_DESTRUCTOR.Object",new Integer(10585));
		codeTable.put(new Integer(10586),"CLASS_DESTRUCTOR.Array");codeTable.put("CLASS_DESTRUCTOR.Array",new Integer(10586));
		// The quotes and digits are literal characters of the key, so the text must match exactly.
		codeTable.put(new Integer(10587),"B'00111111'");codeTable.put("B'00111111'",new Integer(10587));
		codeTable.put(new Integer(10588),"ARG_1");codeTable.put("ARG_1",new Integer(10588));
		codeTable.put(new Integer(10589),"Size");codeTable.put("Size",new Integer(10589));
		codeTable.put(new Integer(10590),"SGCHEAP.DeAllocate");codeTable.put("SGCHEAP.DeAllocate",new Integer(10590));
		codeTable.put(new Integer(10591),".destructor");codeTable.put(".destructor",new Integer(10591));
		codeTable.put(new Integer(10592),"Destructor.BaseObjectRef");codeTable.put("Destructor.BaseObjectRef",new Integer(10592));
		codeTable.put(new Integer(10593),"Put this ObjectId onto the Stack");codeTable.put("Put this ObjectId onto the Stack",new Integer(10593));
		codeTable.put(new Integer(10594),"Gets the base ObjectRef");codeTable.put("Gets the base ObjectRef",new Integer(10594));
		codeTable.put(new Integer(10595),"This is the address of the object field");codeTable.put("This is the address of the object field",new Integer(10595));
		codeTable.put(new Integer(10596),"Move to the objectId field of the object reference");codeTable.put("Move to the objectId field of the object reference",new Integer(10596));
		codeTable.put(new Integer(10597),"MOve the ObjectId to W");codeTable.put("MOve the ObjectId to W",new Integer(10597));
		codeTable.put(new Integer(10598),"lookup the size of the class");codeTable.put("lookup the size of the class",new Integer(10598));
		codeTable.put(new Integer(10599),"MAIN");codeTable.put("MAIN",new Integer(10599));
		codeTable.put(new Integer(10600),"FRAME.INITIALISE");codeTable.put("FRAME.INITIALISE",new Integer(10600));
	}

}
