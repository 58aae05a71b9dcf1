import java.util.Hashtable;

/**
 * Holds one shared static table that is filled by fillSymbols; codeTable starts as null, so
 * fillSymbols must not run until a Hashtable has been assigned, or the first put throws
 * NullPointerException.
 */
public final class SymbolCodeTable
{

	// Two-way map: symbol code -> name and name -> symbol code
	private static Hashtable codeTable=null;

      /**
       * Each entry is written twice, Integer code to name and name to Integer code, so one table
       * answers lookups both ways. Codes run from 11501 to 11600 with no gaps, and no name may be
       * repeated: a second put with the same name key would overwrite the first name's code, and
       * the reverse lookup for the earlier code would then return a name that no longer maps back
       * to it.
       */
      private static void fillSymbols()
      {
		// Integer and String keys never compare equal to each other, so the two directions can
		// share one Hashtable without colliding; a caller has to look up with the matching key
		// type, an Integer for a code and the exact String for a name.
		codeTable.put(new Integer(11501),"******** END EXCLUSION REGISITERS *****************");
		codeTable.put("******** END EXCLUSION REGISITERS *****************",new Integer(11501));
		codeTable.put(new Integer(11502),"Extends");
		codeTable.put("Extends",new Integer(11502));
		codeTable.put(new Integer(11503),"java.lang.Object.<init>.()V.ParamCount");
		codeTable.put("java.lang.Object.<init>.()V.ParamCount",new Integer(11503));
		codeTable.put(new Integer(11504),"java.lang.Object_FIELD_OBJECT_SIZE");
		codeTable.put("java.lang.Object_FIELD_OBJECT_SIZE",new Integer(11504));
		codeTable.put(new Integer(11505),"java.lang.Object.<init>.()V");
		codeTable.put("java.lang.Object.<init>.()V",new Integer(11505));
		codeTable.put(new Integer(11506),"java.lang.Object.destructor");
		codeTable.put("java.lang.Object.destructor",new Integer(11506));
		// The B'........' names are eight-bit binary literals kept as plain text; they are stored
		// and looked up only as strings, so the spelling must match character for character,
		// including the quotes.
		codeTable.put(new Integer(11507),"B'00000111'");
		codeTable.put("B'00000111'",new Integer(11507));
		codeTable.put(new Integer(11508),"B'00000001'");
		codeTable.put("B'00000001'",new Integer(11508));
		codeTable.put(new Integer(11509),"B'00000010'");
		codeTable.put("B'00000010'",new Integer(11509));
		codeTable.put(new Integer(11510),"B'00000100'");
		codeTable.put("B'00000100'",new Integer(11510));
		codeTable.put(new Integer(11511),"B'00001000'");
		codeTable.put("B'00001000'",new Integer(11511));
		codeTable.put(new Integer(11512),"B'00010000'");
		codeTable.put("B'00010000'",new Integer(11512));
		codeTable.put(new Integer(11513),"B'00100000'");
		codeTable.put("B'00100000'",new Integer(11513));
		codeTable.put(new Integer(11514),"UTIL.ClearBlock.Loop");
		codeTable.put("UTIL.ClearBlock.Loop",new Integer(11514));
		// From 11515 to 11522 each name is the bitwise complement of a single-bit pattern, one
		// entry per bit from bit 0 up to bit 7; for example B'11111110' is the complement of
		// B'00000001'.
		codeTable.put(new Integer(11515),"B'11111110'");
		codeTable.put("B'11111110'",new Integer(11515));
		codeTable.put(new Integer(11516),"B'11111101'");
		codeTable.put("B'11111101'",new Integer(11516));
		codeTable.put(new Integer(11517),"B'11111011'");
		codeTable.put("B'11111011'",new Integer(11517));
		codeTable.put(new Integer(11518),"B'11110111'");
		codeTable.put("B'11110111'",new Integer(11518));
		codeTable.put(new Integer(11519),"B'11101111'");
		codeTable.put("B'11101111'",new Integer(11519));
		codeTable.put(new Integer(11520),"B'11011111'");
		codeTable.put("B'11011111'",new Integer(11520));
		codeTable.put(new Integer(11521),"B'10111111'");
		codeTable.put("B'10111111'",new Integer(11521));
		codeTable.put(new Integer(11522),"B'01111111'");
		codeTable.put("B'01111111'",new Integer(11522));
		// Names may be whole sentences with spaces and punctuation; a lookup works only with the
		// identical text, because Hashtable compares String keys with equals.
		codeTable.put(new Integer(11523),"Nothing to do size = 0");
		codeTable.put("Nothing to do size = 0",new Integer(11523));
		codeTable.put(new Integer(11524),"No Zero Offset");
		codeTable.put("No Zero Offset",new Integer(11524));
		codeTable.put(new Integer(11525),"UTIL.BLOCKCOPY.Loop");
		codeTable.put("UTIL.BLOCKCOPY.Loop",new Integer(11525));
		codeTable.put(new Integer(11526),"UTIL.CorrectLookup.Loop");
		codeTable.put("UTIL.CorrectLookup.Loop",new Integer(11526));
		codeTable.put(new Integer(11527),"UTIL.CorrectLookup.Next");
		codeTable.put("UTIL.CorrectLookup.Next",new Integer(11527));
		codeTable.put(new Integer(11528),"DelayReg");
		codeTable.put("DelayReg",new Integer(11528));
		codeTable.put(new Integer(11529),"UTIL.DELAYCLOCK_GREATERTHAN_20");
		codeTable.put("UTIL.DELAYCLOCK_GREATERTHAN_20",new Integer(11529));
		codeTable.put(new Integer(11530),"B'00000011'");
		codeTable.put("B'00000011'",new Integer(11530));
		codeTable.put(new Integer(11531),"UTIL.DELAYCLOCK_GREATERTHAN_20.doDELAY");
		codeTable.put("UTIL.DELAYCLOCK_GREATERTHAN_20.doDELAY",new Integer(11531));
		codeTable.put(new Integer(11532),"UTIL.16BITDELAY.MSB");
		codeTable.put("UTIL.16BITDELAY.MSB",new Integer(11532));
		codeTable.put(new Integer(11533),"UTIL.16BITDELAY.LSB");
		codeTable.put("UTIL.16BITDELAY.LSB",new Integer(11533));
		codeTable.put(new Integer(11534),"UTIL.16BITDELAY_MIN255");
		codeTable.put("UTIL.16BITDELAY_MIN255",new Integer(11534));
		codeTable.put(new Integer(11535),"UTIL.16BITDELAY_MIN255.DOMSB");
		codeTable.put("UTIL.16BITDELAY_MIN255.DOMSB",new Integer(11535));
		codeTable.put(new Integer(11536),"UTIL.16BITDELAY_MIN255.DOLSB");
		codeTable.put("UTIL.16BITDELAY_MIN255.DOLSB",new Integer(11536));
		codeTable.put(new Integer(11537),"UTIL.16BITDELAY_MIN255.DOLSBSMALL");
		codeTable.put("UTIL.16BITDELAY_MIN255.DOLSBSMALL",new Integer(11537));
		codeTable.put(new Integer(11538),"UTIL.DELAYCLOCK_LESSTHAN_20");
		codeTable.put("UTIL.DELAYCLOCK_LESSTHAN_20",new Integer(11538));
		codeTable.put(new Integer(11539),"ACCaHI");
		codeTable.put("ACCaHI",new Integer(11539));
		codeTable.put(new Integer(11540),"ACCaLO");
		codeTable.put("ACCaLO",new Integer(11540));
		codeTable.put(new Integer(11541),"ACCbHI");
		codeTable.put("ACCbHI",new Integer(11541));
		codeTable.put(new Integer(11542),"ACCbLO");
		codeTable.put("ACCbLO",new Integer(11542));
		codeTable.put(new Integer(11543),"MATH16.FLAGS");
		codeTable.put("MATH16.FLAGS",new Integer(11543));
		codeTable.put(new Integer(11544),"Clear temp Carry bit");
		codeTable.put("Clear temp Carry bit",new Integer(11544));
		codeTable.put(new Integer(11545),"Addition ( ACCb + ACCa -> ACCb )");
		codeTable.put("Addition ( ACCb + ACCa -> ACCb )",new Integer(11545));
		codeTable.put(new Integer(11546),"add lsb");
		codeTable.put("add lsb",new Integer(11546));
		codeTable.put(new Integer(11547),"add in carry");
		codeTable.put("add in carry",new Integer(11547));
		codeTable.put(new Integer(11548),"add msb");
		codeTable.put("add msb",new Integer(11548));
		codeTable.put(new Integer(11549),"MATH16.INVERTA");
		codeTable.put("MATH16.INVERTA",new Integer(11549));
		codeTable.put(new Integer(11550),"math16.temp");
		codeTable.put("math16.temp",new Integer(11550));
		codeTable.put(new Integer(11551),"ACCcHI");
		codeTable.put("ACCcHI",new Integer(11551));
		codeTable.put(new Integer(11552),"ACCcLO");
		codeTable.put("ACCcLO",new Integer(11552));
		codeTable.put(new Integer(11553),"ACCdHI");
		codeTable.put("ACCdHI",new Integer(11553));
		codeTable.put(new Integer(11554),"ACCdLO");
		codeTable.put("ACCdLO",new Integer(11554));
		codeTable.put(new Integer(11555),"MATH16.DIVMUL.SETUP");
		codeTable.put("MATH16.DIVMUL.SETUP",new Integer(11555));
		codeTable.put(new Integer(11556),"move ACCb to ACCd");
		codeTable.put("move ACCb to ACCd",new Integer(11556));
		codeTable.put(new Integer(11557),"(a) Load the 1st operand in location ACCaLO & ACCaHI ( 16 bits )");
		codeTable.put("(a) Load the 1st operand in location ACCaLO & ACCaHI ( 16 bits )",new Integer(11557));
		codeTable.put(new Integer(11558),"(b) Load the 2nd operand in location ACCbLO & ACCbHI ( 16 bits )");
		codeTable.put("(b) Load the 2nd operand in location ACCbLO & ACCbHI ( 16 bits )",new Integer(11558));
		codeTable.put(new Integer(11559),"(c) CALL D_mpy");
		codeTable.put("(c) CALL D_mpy",new Integer(11559));
		codeTable.put(new Integer(11560),"(d) The 32 bit result is in location ( ACCbHI,ACCbLO,ACCcHI,ACCcLO )");
		codeTable.put("(d) The 32 bit result is in location ( ACCbHI,ACCbLO,ACCcHI,ACCcLO )",new Integer(11560));
		codeTable.put(new Integer(11561),"MATH.MULTIPLY.LOOP");
		codeTable.put("MATH.MULTIPLY.LOOP",new Integer(11561));
		codeTable.put(new Integer(11562),"need to add?");
		codeTable.put("need to add?",new Integer(11562));
		codeTable.put(new Integer(11563),"math16.sign");
		codeTable.put("math16.sign",new Integer(11563));
		codeTable.put(new Integer(11564),"MATH16.DIV.SIGNB");
		codeTable.put("MATH16.DIV.SIGNB",new Integer(11564));
		codeTable.put(new Integer(11565),"MATH16.DIV.DODIV");
		codeTable.put("MATH16.DIV.DODIV",new Integer(11565));
		codeTable.put(new Integer(11566),"If set then need to invert the result");
		codeTable.put("If set then need to invert the result",new Integer(11566));
		codeTable.put(new Integer(11567),"MATH16.DIV.LOOP");
		codeTable.put("MATH16.DIV.LOOP",new Integer(11567));
		codeTable.put(new Integer(11568),"check if a>c");
		codeTable.put("check if a>c",new Integer(11568));
		codeTable.put(new Integer(11569),"MATH16.DIV.nochk");
		codeTable.put("MATH16.DIV.nochk",new Integer(11569));
		codeTable.put(new Integer(11570),"if msb equal then check lsb");
		codeTable.put("if msb equal then check lsb",new Integer(11570));
		codeTable.put(new Integer(11571),"carry set if c>a");
		codeTable.put("carry set if c>a",new Integer(11571));
		codeTable.put(new Integer(11572),"MATH16.DIV.nogo");
		codeTable.put("MATH16.DIV.nogo",new Integer(11572));
		codeTable.put(new Integer(11573),"c-a into c");
		codeTable.put("c-a into c",new Integer(11573));
		codeTable.put(new Integer(11574),"loop untill all bits checked");
		codeTable.put("loop untill all bits checked",new Integer(11574));
		codeTable.put(new Integer(11575),"MATH16.BCD.count");
		codeTable.put("MATH16.BCD.count",new Integer(11575));
		codeTable.put(new Integer(11576),"L_byte");
		codeTable.put("L_byte",new Integer(11576));
		codeTable.put(new Integer(11577),"H_byte");
		codeTable.put("H_byte",new Integer(11577));
		codeTable.put(new Integer(11578),"RD0");
		codeTable.put("RD0",new Integer(11578));
		codeTable.put(new Integer(11579),"RD1");
		codeTable.put("RD1",new Integer(11579));
		codeTable.put(new Integer(11580),"RD2");
		codeTable.put("RD2",new Integer(11580));
		codeTable.put(new Integer(11581),"RETURN.SPARE");
		codeTable.put("RETURN.SPARE",new Integer(11581));
		codeTable.put(new Integer(11582),"MATH16.BCD");
		codeTable.put("MATH16.BCD",new Integer(11582));
		// The digits in this name are part of the stored text and are not read or parsed here.
		codeTable.put(new Integer(11583),"After conversion the Decimal Number in R0,R1,R2 = 03,27,68");
		codeTable.put("After conversion the Decimal Number in R0,R1,R2 = 03,27,68",new Integer(11583));
		codeTable.put(new Integer(11584),"MATH16.BCD.Length");
		codeTable.put("MATH16.BCD.Length",new Integer(11584));
		codeTable.put(new Integer(11585),"B'11110000'");
		codeTable.put("B'11110000'",new Integer(11585));
		codeTable.put(new Integer(11586),"B'00001111'");
		codeTable.put("B'00001111'",new Integer(11586));
		codeTable.put(new Integer(11587),"MATH16.BCD.Loop");
		codeTable.put("MATH16.BCD.Loop",new Integer(11587));
		codeTable.put(new Integer(11588),"MATH16.BCD.adjDEC");
		codeTable.put("MATH16.BCD.adjDEC",new Integer(11588));
		codeTable.put(new Integer(11589),"MATH16.BCD.adjBCD");
		codeTable.put("MATH16.BCD.adjBCD",new Integer(11589));
		// This name and the one at 11591 differ only by the leading space, so they are separate
		// keys with separate codes; trimming names before lookup would merge them and make 11590
		// unreachable from its name.
		codeTable.put(new Integer(11590)," test if result > 7");
		codeTable.put(" test if result > 7",new Integer(11590));
		codeTable.put(new Integer(11591),"test if result > 7");
		codeTable.put("test if result > 7",new Integer(11591));
		codeTable.put(new Integer(11592),"save as MSD");
		codeTable.put("save as MSD",new Integer(11592));
		codeTable.put(new Integer(11593),"OBJECTREF.OBJECT");
		codeTable.put("OBJECTREF.OBJECT",new Integer(11593));
		// Every name is stored as it stands; no case folding is done, so "OBJECTREF" and any other
		// casing would be different keys.
		codeTable.put(new Integer(11594),"OBJECTREF_MAX_OBJECTS");
		codeTable.put("OBJECTREF_MAX_OBJECTS",new Integer(11594));
		codeTable.put(new Integer(11595),"OBJECTREF.OBJECT0");
		codeTable.put("OBJECTREF.OBJECT0",new Integer(11595));
		codeTable.put(new Integer(11596),"COUNTER");
		codeTable.put("COUNTER",new Integer(11596));
		codeTable.put(new Integer(11597),"OBJECTREF.getObjectId.Loop");
		codeTable.put("OBJECTREF.getObjectId.Loop",new Integer(11597));
		codeTable.put(new Integer(11598),"OBJECTREF.getObjectId.Return");
		codeTable.put("OBJECTREF.getObjectId.Return",new Integer(11598));
		codeTable.put(new Integer(11599),"OBJECTREF.getFirstFieldObjectRef");
		codeTable.put("OBJECTREF.getFirstFieldObjectRef",new Integer(11599));
		// 11600 is the last code written; a new entry needs both puts, a code not already used in
		// this method and a name not already used here, or one direction of the map falls out of
		// step.
		codeTable.put(new Integer(11600),"Move to the Field");
		codeTable.put("Move to the Field",new Integer(11600));


      }

};
