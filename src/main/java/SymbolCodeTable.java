/*
 * Keeps one shared two-way table between integer symbol codes and their text, so other code can
 * carry a name as an int and turn it back into a string later. initTable fills the table once with
 * fixed pairs numbered from 10001 up to 11794, storing each pair both as Integer code to String
 * name and as String name to Integer code in the same Hashtable. getString and nameOf turn a code
 * into its name and answer 0 and 10000 with the empty string. intern and idOf return a name's
 * code, and give a name that is not yet stored a new code equal to 10000 plus the table's current
 * size. internAppended and internConcatenated build a name from stored codes and intern it, and
 * isRawValue separates codes below 10000 from table codes. initTable must run first: until then
 * the table is null, and any lookup other than codes 0 and 10000 throws a NullPointerException.
 */
import java.util.Hashtable;

// Maps integer symbol codes to strings and strings back to their codes.
// Codes below 10000 are raw values; table entries start above 10000.

public final class SymbolCodeTable 
{

  // This is a mapping between the integer and the string
  private static Hashtable codeTable = null;


  // Copy the strings into the static hash table
  public static void initTable()
  {
    // The null test makes the fill run only once. The first call creates and fills the table, and
    // every later call finds a table already there and leaves through the else branch. Start-up
    // code may therefore call initTable from more than one place without re-adding pairs, and
    // without disturbing codes that intern has handed out since the first call.
    if (codeTable == null)
    {
      // One Hashtable holds both directions. Its keys are of two kinds, Integer codes and String
      // names, and an Integer never equals a String, so a code and a name cannot overwrite each
      // other even when a name looks numeric, like the digit strings added later. Every Integer
      // key put in this class maps to a String and every String key maps to an Integer, which is
      // what lets getString and intern cast what they read back.
      codeTable = new Hashtable();
    }
    else
    {
      // Leaving here keeps the existing contents untouched. A second initTable call neither
      // repeats the fixed inserts nor removes names that intern added after the first fill, so
      // codes already handed out stay valid for getString and nameOf.
      return;
    }

    // Each symbol takes two puts. The first maps the code to the name and serves getString; the
    // second maps the name back to the code and serves intern. Without the second put, intern
    // would not find the name and would treat it as new. It would then give the name another code
    // of 10000 plus the table size, so one name would end up with two codes, and two Integer keys
    // would lead to the same text.
    codeTable.put( new Integer(10001), "COMPRESSER_NULLRUN" );
    codeTable.put( "COMPRESSER_NULLRUN", new Integer(10001) );
    // Codes in this block rise by one from 10001 with no gaps up to 10100, so the position of a
    // pair fixes its code. getString(10002) returns "Compressor.Test", and
    // intern("Compressor.Test") returns 10002 without adding anything, because the name is already
    // a key.
    codeTable.put( new Integer(10002), "Compressor.Test" );
    codeTable.put( "Compressor.Test", new Integer(10002) );
    codeTable.put( new Integer(10003), "Compressor.Test.Loop1" );
    codeTable.put( "Compressor.Test.Loop1", new Integer(10003) );
    codeTable.put( new Integer(10004), "Compressor.Test.Loop2" );
    codeTable.put( "Compressor.Test.Loop2", new Integer(10004) );
    codeTable.put( new Integer(10005), "Compressor.Test.Loop3" );
    codeTable.put( "Compressor.Test.Loop3", new Integer(10005) );
    // A name is matched as a whole, character for character, by String.equals, so the mix of
    // underscores and dots inside a name like this one is part of the key. A caller must pass
    // exactly this text to get 10006 back; any other separator or spelling is a different key, and
    // intern gives it a fresh code.
    codeTable.put( new Integer(10006), "FRAME_PUSH_COPYCOMPRESS.LiteralBlockCopy" );
    codeTable.put( "FRAME_PUSH_COPYCOMPRESS.LiteralBlockCopy", new Integer(10006) );
    codeTable.put( new Integer(10007), "FRAME_CACHE_AVAILABLE" );
    codeTable.put( "FRAME_CACHE_AVAILABLE", new Integer(10007) );
    codeTable.put( new Integer(10008), "FRAME.PUSHFRAME.PACKCACHE" );
    codeTable.put( "FRAME.PUSHFRAME.PACKCACHE", new Integer(10008) );
    // "FRAME.Cache" at 10009 and "FRAME_CACHE_AVAILABLE" at 10007 share letters but nothing else.
    // The table does no prefix, case or separator matching, so the short name is not found by
    // asking for a longer one, or the other way round.
    codeTable.put( new Integer(10009), "FRAME.Cache" );
    codeTable.put( "FRAME.Cache", new Integer(10009) );
    codeTable.put( new Integer(10010), "FRAME_PUSH_COPYTOCACHE" );
    codeTable.put( "FRAME_PUSH_COPYTOCACHE", new Integer(10010) );
    codeTable.put( new Integer(10011), "FRAME.PUSHFRAME.PopOperandsToLocals" );
    codeTable.put( "FRAME.PUSHFRAME.PopOperandsToLocals", new Integer(10011) );
    codeTable.put( new Integer(10012), "FRAME.Copy2Cache" );
    codeTable.put( "FRAME.Copy2Cache", new Integer(10012) );
    codeTable.put( new Integer(10013), "FRAME_PUSHFRAME.TogglePage" );
    codeTable.put( "FRAME_PUSHFRAME.TogglePage", new Integer(10013) );
    codeTable.put( new Integer(10014), "FRAME_STACK_CopyLiteral.Loop" );
    codeTable.put( "FRAME_STACK_CopyLiteral.Loop", new Integer(10014) );
    // Names that differ only by a trailing part get separate, unrelated codes.
    // "FRAME.INITIALISE.Page" is 10015 here, while "FRAME.INITIALISE" on its own is stored as
    // 10600 by populateTable2, and "FRAME.INITIALISE.LOOP" as 0x2CB1, 11441, by populate2. None of
    // these codes is computed from another.
    codeTable.put( new Integer(10015), "FRAME.INITIALISE.Page" );
    codeTable.put( "FRAME.INITIALISE.Page", new Integer(10015) );
    codeTable.put( new Integer(10016), "FRAME.PUSHFRAME.END.InitPage1" );
    codeTable.put( "FRAME.PUSHFRAME.END.InitPage1", new Integer(10016) );
    codeTable.put( new Integer(10017), "FRAME.PUSHFRAME.END.InitPage0" );
    codeTable.put( "FRAME.PUSHFRAME.END.InitPage0", new Integer(10017) );
    codeTable.put( new Integer(10018), "FRAME.PUSHFRAME.END.InitHeader" );
    codeTable.put( "FRAME.PUSHFRAME.END.InitHeader", new Integer(10018) );
    // From here to 10022 several names share the "FRAME.Flush" start. The table has no idea of
    // hierarchy: each is reached only by its full text, and removing or adding one of them leaves
    // the codes of the others unchanged.
    codeTable.put( new Integer(10019), "FRAME.FlushStack" );
    codeTable.put( "FRAME.FlushStack", new Integer(10019) );
    codeTable.put( new Integer(10020), "FRAME.FlushLocalReferences" );
    codeTable.put( "FRAME.FlushLocalReferences", new Integer(10020) );
    codeTable.put( new Integer(10021), "FRAME.FlushLocalReferences.Loop" );
    codeTable.put( "FRAME.FlushLocalReferences.Loop", new Integer(10021) );
    codeTable.put( new Integer(10022), "FRAME.FlushLocalLiterals" );
    codeTable.put( "FRAME.FlushLocalLiterals", new Integer(10022) );
    // The pairs in this block are independent of each other, so their order inside initTable
    // matters only for the codes written in them. Moving a pair up or down changes nothing, as
    // long as its literal code stays the same in both puts.
    codeTable.put( new Integer(10023), "FRAME_SETCURRENTFRAME" );
    codeTable.put( "FRAME_SETCURRENTFRAME", new Integer(10023) );
    codeTable.put( new Integer(10024), "SGCHEAP.DeAllocate.End" );
    codeTable.put( "SGCHEAP.DeAllocate.End", new Integer(10024) );
    codeTable.put( new Integer(10025), "FRAME_POP_COPYDECOMPRESS" );
    codeTable.put( "FRAME_POP_COPYDECOMPRESS", new Integer(10025) );
    codeTable.put( new Integer(10026), "FRAME_POP_COPYDECOMPRESS.Loop" );
    codeTable.put( "FRAME_POP_COPYDECOMPRESS.Loop", new Integer(10026) );
    codeTable.put( new Integer(10027), "FRAME_POP_COPYDECOMPRESS.GetNextCode" );
    codeTable.put( "FRAME_POP_COPYDECOMPRESS.GetNextCode", new Integer(10027) );
    codeTable.put( new Integer(10028), "FRAME_POP_COPYDECOMPRESS_DECODE" );
    codeTable.put( "FRAME_POP_COPYDECOMPRESS_DECODE", new Integer(10028) );
    // The four names ending in NULL5, NULL3, NULL2 and NULL1 take codes 10029 to 10032 in that
    // order, not in digit order. The code comes only from the literal in each put, so a caller
    // must not work out one code from another by the trailing digit; each name has to be looked
    // up.
    codeTable.put( new Integer(10029), "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL5" );
    codeTable.put( "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL5", new Integer(10029) );
    codeTable.put( new Integer(10030), "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL3" );
    codeTable.put( "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL3", new Integer(10030) );
    codeTable.put( new Integer(10031), "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL2" );
    codeTable.put( "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL2", new Integer(10031) );
    codeTable.put( new Integer(10032), "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL1" );
    codeTable.put( "st.FRAME_POP_COPYDECOMPRESS_DECODE.NULL1", new Integer(10032) );
    codeTable.put( new Integer(10033), "FRAME_POP_COPYDECOMPRESS.COPYLITERALBLOCK" );
    codeTable.put( "FRAME_POP_COPYDECOMPRESS.COPYLITERALBLOCK", new Integer(10033) );
    // Keys are case-sensitive because String.equals is. "frame.clear" in lower case is 10034, and
    // an upper-case "FRAME.CLEAR" is a different key, so intern would store it as a new name with
    // a new code instead of returning 10034.
    codeTable.put( new Integer(10034), "frame.clear" );
    codeTable.put( "frame.clear", new Integer(10034) );
    codeTable.put( new Integer(10035), "FRAME_POP_COPYDECOMPRESS_DECODE.Table" );
    codeTable.put( "FRAME_POP_COPYDECOMPRESS_DECODE.Table", new Integer(10035) );
    codeTable.put( new Integer(10036), "FRAME_POP_COPYDECOMPRESS_DECODE.CopyLiteral" );
    codeTable.put( "FRAME_POP_COPYDECOMPRESS_DECODE.CopyLiteral", new Integer(10036) );
    codeTable.put( new Integer(10037), "FRAME_POPFRAME_POPFROMHEAP" );
    codeTable.put( "FRAME_POPFRAME_POPFROMHEAP", new Integer(10037) );
    codeTable.put( new Integer(10038), "FRAME.POPFRAME.End" );
    codeTable.put( "FRAME.POPFRAME.End", new Integer(10038) );
    // This name begins a numbered series that is spread over several fill methods. The forms
    // ending in 2 to 5 take 10345 to 10348 in populateTable, the form ending in 0 takes 0x2B91
    // (11153) in registerSymbols, and the bare stem takes 0x2B8C (11148) there too. The codes do
    // not move in step with the suffix digits.
    codeTable.put( new Integer(10039), "FRAME.CurrentLocaReflVariable1" );
    codeTable.put( "FRAME.CurrentLocaReflVariable1", new Integer(10039) );
    codeTable.put( new Integer(10040), "RETURN_REFERENCE" );
    codeTable.put( "RETURN_REFERENCE", new Integer(10040) );
    // A name may contain parentheses, slashes and semicolons; they are ordinary characters of the
    // key. The companion "String.valueOf.PopCount" at 10042 and the name ending ".allPopped" at
    // 10043 are separate keys, not extensions computed from this one.
    codeTable.put( new Integer(10041), "java.lang.String.valueOf.(I)Ljava/lang/String;.popLoop" );
    codeTable.put( "java.lang.String.valueOf.(I)Ljava/lang/String;.popLoop", new Integer(10041) );
    codeTable.put( new Integer(10042), "String.valueOf.PopCount" );
    codeTable.put( "String.valueOf.PopCount", new Integer(10042) );
    codeTable.put( new Integer(10043), "java.lang.String.valueOf.(I)Ljava/lang/String;.allPopped" );
    codeTable.put( "java.lang.String.valueOf.(I)Ljava/lang/String;.allPopped", new Integer(10043) );
    // "java.lang.EXCEPTION_HANDLER.End" is 10044, while its stem "java.lang.EXCEPTION_HANDLER" is
    // stored much later as 11630 by populate3. The ".Jump" and ".PopFrame" forms are 10067 and
    // 0x2B60 (11104). internAppended(11630, ".End") therefore returns 10044 and adds nothing.
    codeTable.put( new Integer(10044), "java.lang.EXCEPTION_HANDLER.End" );
    codeTable.put( "java.lang.EXCEPTION_HANDLER.End", new Integer(10044) );
    // "SGCHEAP_GC" and "SGCHEAP_GC_PRIVATE" take 10045 and 10046. Although one name is the start
    // of the other, the table treats them as two unrelated keys; intern of the shorter one never
    // returns the longer one's code.
    codeTable.put( new Integer(10045), "SGCHEAP_GC" );
    codeTable.put( "SGCHEAP_GC", new Integer(10045) );
    codeTable.put( new Integer(10046), "SGCHEAP_GC_PRIVATE" );
    codeTable.put( "SGCHEAP_GC_PRIVATE", new Integer(10046) );
    codeTable.put( new Integer(10047), "SGCHEAP.ALLOCATESIZE" );
    codeTable.put( "SGCHEAP.ALLOCATESIZE", new Integer(10047) );
    // "ALLOCATE_SAFE" is 10048 and "ALLOCATE_SAFE1" is 10339 in populateTable. Appending "1" with
    // internAppended(10048, "1") gives the stored text and returns 10339 without growing the
    // table.
    codeTable.put( new Integer(10048), "ALLOCATE_SAFE" );
    codeTable.put( "ALLOCATE_SAFE", new Integer(10048) );
    codeTable.put( new Integer(10049), "PUSHTEMP.ANYWHERE" );
    codeTable.put( "PUSHTEMP.ANYWHERE", new Integer(10049) );
    codeTable.put( new Integer(10050), "CHARARRAY.Address" );
    codeTable.put( "CHARARRAY.Address", new Integer(10050) );
    codeTable.put( new Integer(10051), "POPTEMP_ANYWHERE" );
    codeTable.put( "POPTEMP_ANYWHERE", new Integer(10051) );
    codeTable.put( new Integer(10052), "valueOfDigits12" );
    codeTable.put( "valueOfDigits12", new Integer(10052) );
    codeTable.put( new Integer(10053), "valueOfDigits34" );
    codeTable.put( "valueOfDigits34", new Integer(10053) );
    codeTable.put( new Integer(10054), "valueOfDigits5" );
    codeTable.put( "valueOfDigits5", new Integer(10054) );
    codeTable.put( new Integer(10055), "vbb.uvm.apt" );
    codeTable.put( "vbb.uvm.apt", new Integer(10055) );
    codeTable.put( new Integer(10056), "vbb.ujLAB" );
    codeTable.put( "vbb.ujLAB", new Integer(10056) );
    codeTable.put( new Integer(10057), "vbb.uvm.System" );
    codeTable.put( "vbb.uvm.System", new Integer(10057) );
    codeTable.put( new Integer(10058), "getObjRef.Consume.ReturnAddress" );
    codeTable.put( "getObjRef.Consume.ReturnAddress", new Integer(10058) );
    codeTable.put( new Integer(10059), "IN_INTERRUPT" );
    codeTable.put( "IN_INTERRUPT", new Integer(10059) );
    // "java.lang.Exception" at 10060 is a base for several derived names that are already stored.
    // internConcatenated(10060, 10577) joins it with "_FIELD_OBJECT_SIZE" and returns 0x2B64,
    // 11108. Joining it with "_OBJECT_ID" at 10574 returns 0x2B66, 11110. Joining it with
    // ".destructor" at 10591 returns 0x2B63, 11107. None of these calls adds a pair.
    codeTable.put( new Integer(10060), "java.lang.Exception" );
    codeTable.put( "java.lang.Exception", new Integer(10060) );
    codeTable.put( new Integer(10061), "ujEXEC.Initialise" );
    codeTable.put( "ujEXEC.Initialise", new Integer(10061) );
    // Short names are stored the same way as long ones. Lookup is exact and case-sensitive, so
    // this three-letter key is found only in upper case; a lower-case form would be added by
    // intern as a new name.
    codeTable.put( new Integer(10062), "GIE" );
    codeTable.put( "GIE", new Integer(10062) );
    codeTable.put( new Integer(10063), "vbb.ujExec.Initialise" );
    codeTable.put( "vbb.ujExec.Initialise", new Integer(10063) );
    codeTable.put( new Integer(10064), "vbb.ujExec" );
    codeTable.put( "vbb.ujExec", new Integer(10064) );
    codeTable.put( new Integer(10065), "java.lang.ExceptionTypeLookupTable" );
    codeTable.put( "java.lang.ExceptionTypeLookupTable", new Integer(10065) );
    codeTable.put( new Integer(10066), "oldPCLATH" );
    codeTable.put( "oldPCLATH", new Integer(10066) );
    codeTable.put( new Integer(10067), "java.lang.EXCEPTION_HANDLER.Jump" );
    codeTable.put( "java.lang.EXCEPTION_HANDLER.Jump", new Integer(10067) );
    // "java.lang.String" is 10068. internConcatenated(10068, 10574) joins it with "_OBJECT_ID" to
    // give "java.lang.String_OBJECT_ID", which populate3 stores as 11640, so the call returns
    // 11640 and the table size stays the same. Joining 10068 with the "." stored at 11294 gives
    // "java.lang.String.", stored as 11687.
    codeTable.put( new Integer(10068), "java.lang.String" );
    codeTable.put( "java.lang.String", new Integer(10068) );
    codeTable.put( new Integer(10069), "vbb.uj" );
    codeTable.put( "vbb.uj", new Integer(10069) );
    codeTable.put( new Integer(10070), "RTS_OUTPUT" );
    codeTable.put( "RTS_OUTPUT", new Integer(10070) );
    codeTable.put( new Integer(10071), "BAUD_CONSTANT" );
    codeTable.put( "BAUD_CONSTANT", new Integer(10071) );
    codeTable.put( new Integer(10072), "SPBRG" );
    codeTable.put( "SPBRG", new Integer(10072) );

    // Special function register names
    codeTable.put( new Integer(10073), "TMR0" );
    // The register names carry on the same numbering, with TMR0 at 10073. The grouping comment
    // marks a block of names only; it does not start a new range or change how the pairs are
    // stored.
    codeTable.put( "TMR0", new Integer(10073) );
    codeTable.put( new Integer(10074), "PCL" );
    codeTable.put( "PCL", new Integer(10074) );
    codeTable.put( new Integer(10075), "PORTC" );
    codeTable.put( "PORTC", new Integer(10075) );
    codeTable.put( new Integer(10076), "PORTD" );
    codeTable.put( "PORTD", new Integer(10076) );
    codeTable.put( new Integer(10077), "PORTE" );
    codeTable.put( "PORTE", new Integer(10077) );
    codeTable.put( new Integer(10078), "PIR1" );
    codeTable.put( "PIR1", new Integer(10078) );
    codeTable.put( new Integer(10079), "PIR2" );
    codeTable.put( "PIR2", new Integer(10079) );
    // TMR1L and TMR1H take 10080 and 10081, while TMR0L and TMR0H are stored far away at 10743 and
    // 10742, in the opposite order. Related names are not kept together, so no code can be found
    // by adding an offset to a neighbour's code.
    codeTable.put( new Integer(10080), "TMR1L" );
    codeTable.put( "TMR1L", new Integer(10080) );
    codeTable.put( new Integer(10081), "TMR1H" );
    codeTable.put( "TMR1H", new Integer(10081) );
    codeTable.put( new Integer(10082), "T1CON" );
    codeTable.put( "T1CON", new Integer(10082) );
    codeTable.put( new Integer(10083), "TMR2" );
    codeTable.put( "TMR2", new Integer(10083) );
    codeTable.put( new Integer(10084), "T2CON" );
    codeTable.put( "T2CON", new Integer(10084) );
    codeTable.put( new Integer(10085), "SSPBUF" );
    codeTable.put( "SSPBUF", new Integer(10085) );
    codeTable.put( new Integer(10086), "SSPCON" );
    codeTable.put( "SSPCON", new Integer(10086) );
    codeTable.put( new Integer(10087), "CCPR1L" );
    codeTable.put( "CCPR1L", new Integer(10087) );
    codeTable.put( new Integer(10088), "CCPR1H" );
    codeTable.put( "CCPR1H", new Integer(10088) );
    codeTable.put( new Integer(10089), "CCP1CON" );
    codeTable.put( "CCP1CON", new Integer(10089) );
    codeTable.put( new Integer(10090), "RCSTA" );
    codeTable.put( "RCSTA", new Integer(10090) );
    codeTable.put( new Integer(10091), "TXREG" );
    codeTable.put( "TXREG", new Integer(10091) );
    codeTable.put( new Integer(10092), "RCREG" );
    codeTable.put( "RCREG", new Integer(10092) );
    codeTable.put( new Integer(10093), "CCPR2L" );
    codeTable.put( "CCPR2L", new Integer(10093) );
    codeTable.put( new Integer(10094), "CCPR2H" );
    codeTable.put( "CCPR2H", new Integer(10094) );
    codeTable.put( new Integer(10095), "CCP2CON" );
    codeTable.put( "CCP2CON", new Integer(10095) );
    codeTable.put( new Integer(10096), "ADRESH" );
    codeTable.put( "ADRESH", new Integer(10096) );
    codeTable.put( new Integer(10097), "ADCON0" );
    codeTable.put( "ADCON0", new Integer(10097) );
    // "OPTION_REG" is 10098. The underscore is part of the key, and "OPTREG", stored separately at
    // 10690, is a different name with its own code.
    codeTable.put( new Integer(10098), "OPTION_REG" );
    codeTable.put( "OPTION_REG", new Integer(10098) );

    // Pin configuration
    codeTable.put( new Integer(10099), "TRISC" );
    // TRISC and TRISD take 10099 and 10100, the last codes set inline; fillRegisterNames resumes
    // at 0x2775, which is 10101. The other TRIS names are spread out: TRISE at 0x2775 (10101),
    // TRISA at 10696, TRISB at 11768, and TRISF to TRISJ at 10784 to 10788.
    codeTable.put( "TRISC", new Integer(10099) );
    codeTable.put( new Integer(10100), "TRISD" );
    codeTable.put( "TRISD", new Integer(10100) );

    // fillRegisterNames adds codes 0x2775 to 0x27D8. 0x2775 is 2*4096 + 7*256 + 7*16 + 5, that is
    // 10101, and 0x27D8 is 10200. Numbering therefore carries on directly after TRISD at 10100,
    // with one hundred more pairs.
    fillRegisterNames();
    // fillMiscNames covers 0x27D9 to 0x283C, that is 10201 to 10300. 0x283C works out as 8192 +
    // 2048 + 48 + 12.
    fillMiscNames();
    // populateTable writes its codes in decimal, from 10301 to 10400, starting where fillMiscNames
    // stopped.
    populateTable();
    // fillTable goes back to hexadecimal. 0x28A1 is 8192 + 2048 + 160 + 1 = 10401, and its last
    // code, 0x2904, is 10500.
    fillTable();
    // populateTable2 adds 10501 to 10600. Among them is 10599, "MAIN", used below in the example
    // for getStringWithSuffix.
    populateTable2();
    // populateSymbols adds 10601 to 10700. Among them is 10616, the text that getStringWithSuffix
    // always appends.
    populateSymbols();
    // fillSymbolMap adds 10701 to 10800, so populateSymbols2 next carries on from 10801.
    fillSymbolMap();
    // populateSymbols2 adds 10801 to 10900.
    populateSymbols2();
    // initSymbolTable adds 10901 to 11000.
    initSymbolTable();
    // initLookupTable adds 11001 to 11100, so the H and L halves of some names fall into two
    // different methods.
    initLookupTable();
    // registerSymbols is hexadecimal again: 0x2B5D = 8192 + 2816 + 80 + 13 = 11101, up to 0x2BC0 =
    // 11200.
    registerSymbols();
    // initLabels adds 11201 to 11300 in decimal.
    initLabels();
    // populate adds 0x2C25 to 0x2C88. 0x2C25 = 8192 + 3072 + 32 + 5 = 11301, and 0x2C88 = 11400.
    populate();
    // populate2 adds 0x2C89 to 0x2CEC, that is 11401 to 11500.
    populate2();
    // fillSymbols adds 11501 to 11600.
    fillSymbols();
    // populate3 adds 11601 to 11700.
    populate3();
    // fillSymbolTable ends the fixed codes at 11794. If each code from 10001 to 11794 appears once
    // and no name is repeated, the table then holds 3588 entries, and intern hands out 13588 to
    // the first new name. The order of these calls matters only for a name put twice: the later
    // put decides which code the name maps back to, while both codes still map to the name.
    fillSymbolTable();
           
  }

  /**
   * Turns a code into its name. Codes 0 and 10000 return the empty string at once without touching
   * the table, so they work even before initTable. Any other code is looked up, and that needs
   * initTable to have run, or the null table throws a NullPointerException. No code below 10001 is
   * ever stored: the fill codes start at 10001, and intern codes are 10000 plus a size that is
   * never zero after the fill.
   */
  public static String getString(int v)
  {
    // The same empty string is returned for both sentinel codes, so a caller joining names can
    // pass 0 or 10000 for an absent part and get nothing added. For example,
    // internConcatenated(10068, 0) interns just "java.lang.String" and returns 10068.
    final String emptyString = "";

    // initTable stores neither 0 nor 10000, so without this test both would reach the lookup and
    // find nothing. isRawValue calls 0 a raw value and 10000 a table code, yet here both give the
    // same empty result.
    if ((v == 0) || (v == 10000))
    {
      return(emptyString);
    }

    // Return the required string
    Assert.check((String)(codeTable.get(new Integer(v))) != null, "String doesn't exist");
    // The table is read a second time for the return value. An unknown code makes Hashtable.get
    // return null, and the String cast lets null through, so null is what the caller receives if
    // the check above returns. For a stored code the cast always holds, since each Integer key put
    // in this class maps to a String.
    return( (String)(codeTable.get(new Integer(v))) );
  }

  /**
   * Returns the code of a name, adding the name first if the table lacks it. New codes come from
   * the table size, so they depend on everything inserted before. The same new name can therefore
   * get different codes in two runs that intern names in a different order, and such codes should
   * not be saved and reused across runs.
   */
  public static int intern(String s)
  {
    // The name is looked up as a String key. Hashtable accepts no null keys, so intern(null)
    // throws a NullPointerException here. Any call made before initTable throws one as well,
    // because the table is still null.
    if (codeTable.get(s) == null)
    {
      // Add to table
      int curTableSize = codeTable.size();
      // The size counts both halves of every pair, so it grows by two per name. Worked example:
      // with the 1794 fixed pairs and no repeats, the size is 3588 and the first new name gets
      // 10000 + 3588 = 13588. Its two puts raise the size to 3590, so the next new name gets
      // 13590. New codes therefore rise in steps of two and start well above the highest fixed
      // code, 11794.
      Integer i = new Integer(10000 + curTableSize);
      // The code-to-name half lets getString and nameOf read the new name back, so a code from
      // intern can be turned into text at once.
      codeTable.put( i, s );
      // The name-to-code half is what the test above finds on the next call with the same name.
      // Repeating intern of one name therefore returns the code from the first call instead of
      // adding another pair and another code.
      codeTable.put( s, i ); // Reverse look up
      // intValue unwraps the new code for the caller; the table keeps the Integer object as the
      // key for getString.
      return(i.intValue());
    }

    // A known name returns its stored code and the table is not changed. The cast to Integer holds
    // because every String key in this class is put with an Integer value.
    return(((Integer)(codeTable.get(s))).intValue());
  }

  // Callers that look a name up by its code or a code up by its name use these forms.
  public static int idOf(String s)
  {
    // Gives the same result as intern, including its side effect. Asking for the code of a name
    // that is not stored adds that name and returns a new code; it does not report a miss. The
    // only failures are a null name and a call made before initTable.
    return(intern(s));
  }

  public static String nameOf(int v)
  {
    // Gives the same result as getString: 0 and 10000 return the empty string, and any other code
    // is looked up in the table, returning null for a code that was never stored.
    return(getString(v));
  }

  // The second code is not used; the suffix is always string 10616
  public static String getStringWithSuffix(int v, int unusedCode)
  {
    // Worked example: getStringWithSuffix(10599, 7) returns "MAIN" followed by a carriage return
    // and a line feed, the text that populateSymbols stores at 10616; the 7 plays no part. With v
    // equal to 0 the result is only the carriage return and line feed. The call makes no new
    // entry, but it reads 10616, so it needs initTable to have run.
    return( getString(v) + getString(10616) );
  }

  /**
   * Joins the name of code i with the literal text s and interns the result. Worked example: code
   * 11290 is "astore_", so internAppended(11290, "n") gives "astore_n", already stored as 11291,
   * and returns 11291 without growing the table. With i equal to 0 the stored text is empty, so
   * the call comes down to intern(s). Java string joining turns a null s into the four letters
   * "null", and that text is then what gets interned.
   */
  public static int internAppended(int i, String s)
  {
    // Get the string
    String srcString = getString(i);

    // Append and intern
    return(intern(srcString + s));
  }

  /**
   * Joins the names of two codes and interns the result, so two stored parts give the code of
   * their combined name. Worked example: 10525 is "java.lang.Object" and 10577 is
   * "_FIELD_OBJECT_SIZE". Together they make "java.lang.Object_FIELD_OBJECT_SIZE", which
   * fillSymbols stores as 11504, so the call returns 11504. A combination that is not stored is
   * added under a new code, and no separator is put between the two parts.
   */
  public static int internConcatenated(int i, int j)
  {

    // Get the two strings
    String srcString = getString(i);
    // The second part is read the same way as the first, so 0 or 10000 here adds nothing.
    // internConcatenated(11653, 11704) joins the valueOf name with ".ParamCount" and returns
    // 11648, while internConcatenated(11653, 0) returns 11653 itself.
    String appendString = getString(j);

    // Append and intern
    return(intern(srcString + appendString));
  }

  // Codes below 10000 are raw values rather than table entries.
  public static boolean isRawValue( int i )
  {
    // The test is a plain comparison, so 0 and every negative number count as raw values, while
    // 10000 and everything above count as table codes even when no name is stored for them. For
    // example, isRawValue(9999) is true, isRawValue(10000) is false, and isRawValue(13588) is
    // false whether or not intern has handed out 13588 yet.
    if ( i < 10000 )
    {
      // No lookup is made, so this answer is available before initTable and never touches the
      // table.
      return(true);
    }
    else
    {
      // A false answer only means the number lies in the table range; getString can still return
      // null for such a code if nothing was stored under it.
      return(false);
    }
  }

  // Maps each code to its symbol name and each symbol name back to its code


  private static void fillRegisterNames() {
    // The codes here are written in hexadecimal but continue the decimal sequence. 0x2775 is
    // 10101, one past TRISD at 10100, and each following pair adds one, up to PSA at 0x27D8, which
    // is 10200.
    codeTable.put(new Integer(0x2775),"TRISE");
    // As in every group, the reverse put repeats the code of the forward put. If the two literals
    // ever differed, getString and intern would disagree about which code belongs to the name.
    codeTable.put("TRISE",new Integer(0x2775));
    codeTable.put(new Integer(0x2776),"PIE1");
    codeTable.put("PIE1",new Integer(0x2776));
    codeTable.put(new Integer(0x2777),"PIE2");
    codeTable.put("PIE2",new Integer(0x2777));
    codeTable.put(new Integer(0x2778),"PCON");
    codeTable.put("PCON",new Integer(0x2778));
    codeTable.put(new Integer(0x2779),"SSPCON2");
    codeTable.put("SSPCON2",new Integer(0x2779));
    codeTable.put(new Integer(0x277a),"PR2");
    codeTable.put("PR2",new Integer(0x277a));
    codeTable.put(new Integer(0x277b),"SSPADD");
    codeTable.put("SSPADD",new Integer(0x277b));
    codeTable.put(new Integer(0x277c),"SSPSTAT");
    codeTable.put("SSPSTAT",new Integer(0x277c));
    codeTable.put(new Integer(0x277d),"TXSTA");
    codeTable.put("TXSTA",new Integer(0x277d));
    codeTable.put(new Integer(0x277e),"ADRESL");
    codeTable.put("ADRESL",new Integer(0x277e));
    codeTable.put(new Integer(0x277f),"ADCON1");
    codeTable.put("ADCON1",new Integer(0x277f));
    // Worked conversion: 0x2780 is 0x2775 plus 11, so EEDATA is 10112, and the following EEADR,
    // EEDATH, EEADRH, EECON1 and EECON2 take 10113 to 10117.
    codeTable.put(new Integer(0x2780),"EEDATA");
    codeTable.put("EEDATA",new Integer(0x2780));
    codeTable.put(new Integer(0x2781),"EEADR");
    codeTable.put("EEADR",new Integer(0x2781));
    codeTable.put(new Integer(0x2782),"EEDATH");
    codeTable.put("EEDATH",new Integer(0x2782));
    codeTable.put(new Integer(0x2783),"EEADRH");
    codeTable.put("EEADRH",new Integer(0x2783));
    codeTable.put(new Integer(0x2784),"EECON1");
    codeTable.put("EECON1",new Integer(0x2784));
    codeTable.put(new Integer(0x2785),"EECON2");
    codeTable.put("EECON2",new Integer(0x2785));
    codeTable.put(new Integer(0x2786),"NOT_TO");
    codeTable.put("NOT_TO",new Integer(0x2786));
    codeTable.put(new Integer(0x2787),"NOT_PD");
    codeTable.put("NOT_PD",new Integer(0x2787));
    // One- and two-letter names such as "DC" and "C" are stored like any other. "C" here is
    // 0x2789, which is 10121, and it is a different key from "_C" at 10694 and from longer names
    // that contain the letter.
    codeTable.put(new Integer(0x2788),"DC");
    codeTable.put("DC",new Integer(0x2788));
    codeTable.put(new Integer(0x2789),"C");
    codeTable.put("C",new Integer(0x2789));
    codeTable.put(new Integer(0x278a),"PEIE");
    codeTable.put("PEIE",new Integer(0x278a));
    codeTable.put(new Integer(0x278b),"T0IE");
    codeTable.put("T0IE",new Integer(0x278b));
    codeTable.put(new Integer(0x278c),"INTE");
    codeTable.put("INTE",new Integer(0x278c));
    codeTable.put(new Integer(0x278d),"RBIE");
    codeTable.put("RBIE",new Integer(0x278d));
    codeTable.put(new Integer(0x278e),"T0IF");
    codeTable.put("T0IF",new Integer(0x278e));
    // The two-letter and four-letter flag names in this stretch run in steps of one: 0x278F is
    // 10127. No code follows from the letters of a name, only from where its pair sits.
    codeTable.put(new Integer(0x278f),"INTF");
    codeTable.put("INTF",new Integer(0x278f));
    codeTable.put(new Integer(0x2790),"RBIF");
    codeTable.put("RBIF",new Integer(0x2790));
    codeTable.put(new Integer(0x2791),"PSPIF");
    codeTable.put("PSPIF",new Integer(0x2791));
    codeTable.put(new Integer(0x2792),"ADIF");
    codeTable.put("ADIF",new Integer(0x2792));
    codeTable.put(new Integer(0x2793),"RCIF");
    codeTable.put("RCIF",new Integer(0x2793));
    codeTable.put(new Integer(0x2794),"TXIF");
    codeTable.put("TXIF",new Integer(0x2794));
    codeTable.put(new Integer(0x2795),"SSPIF");
    codeTable.put("SSPIF",new Integer(0x2795));
    codeTable.put(new Integer(0x2796),"CCP1IF");
    codeTable.put("CCP1IF",new Integer(0x2796));
    codeTable.put(new Integer(0x2797),"TMR2IF");
    codeTable.put("TMR2IF",new Integer(0x2797));
    codeTable.put(new Integer(0x2798),"TMR1IF");
    codeTable.put("TMR1IF",new Integer(0x2798));
    codeTable.put(new Integer(0x2799),"EEIF");
    codeTable.put("EEIF",new Integer(0x2799));
    codeTable.put(new Integer(0x279a),"BCLIF");
    codeTable.put("BCLIF",new Integer(0x279a));
    codeTable.put(new Integer(0x279b),"CCP2IF");
    codeTable.put("CCP2IF",new Integer(0x279b));
    codeTable.put(new Integer(0x279c),"T1CKPS1");
    codeTable.put("T1CKPS1",new Integer(0x279c));
    codeTable.put(new Integer(0x279d),"T1CKPS0");
    codeTable.put("T1CKPS0",new Integer(0x279d));
    codeTable.put(new Integer(0x279e),"T1OSCEN");
    codeTable.put("T1OSCEN",new Integer(0x279e));
    codeTable.put(new Integer(0x279f),"NOT_T1SYNC");
    codeTable.put("NOT_T1SYNC",new Integer(0x279f));
    codeTable.put(new Integer(0x27a0),"T1INSYNC");
    codeTable.put("T1INSYNC",new Integer(0x27a0));
    codeTable.put(new Integer(0x27a1),"T1SYNC");
    codeTable.put("T1SYNC",new Integer(0x27a1));
    codeTable.put(new Integer(0x27a2),"TMR1CS1");
    codeTable.put("TMR1CS1",new Integer(0x27a2));
    codeTable.put(new Integer(0x27a3),"TMR1ON");
    codeTable.put("TMR1ON",new Integer(0x27a3));
    codeTable.put(new Integer(0x27a4),"TOUTPS3");
    codeTable.put("TOUTPS3",new Integer(0x27a4));
    codeTable.put(new Integer(0x27a5),"TOUTPS2");
    codeTable.put("TOUTPS2",new Integer(0x27a5));
    codeTable.put(new Integer(0x27a6),"TOUTPS1");
    codeTable.put("TOUTPS1",new Integer(0x27a6));
    codeTable.put(new Integer(0x27a7),"TOUTPS0");
    codeTable.put("TOUTPS0",new Integer(0x27a7));
    codeTable.put(new Integer(0x27a8),"TMR2ON");
    codeTable.put("TMR2ON",new Integer(0x27a8));
    codeTable.put(new Integer(0x27a9),"T2CKPS1");
    codeTable.put("T2CKPS1",new Integer(0x27a9));
    codeTable.put(new Integer(0x27aa),"T2CKPS0");
    codeTable.put("T2CKPS0",new Integer(0x27aa));
    codeTable.put(new Integer(0x27ab),"WCOL");
    codeTable.put("WCOL",new Integer(0x27ab));
    codeTable.put(new Integer(0x27ac),"SSPOV");
    codeTable.put("SSPOV",new Integer(0x27ac));
    codeTable.put(new Integer(0x27ad),"SSPEN");
    codeTable.put("SSPEN",new Integer(0x27ad));
    codeTable.put(new Integer(0x27ae),"CKP");
    codeTable.put("CKP",new Integer(0x27ae));
    codeTable.put(new Integer(0x27af),"SSPM3");
    codeTable.put("SSPM3",new Integer(0x27af));
    codeTable.put(new Integer(0x27b0),"SSPM2");
    codeTable.put("SSPM2",new Integer(0x27b0));
    codeTable.put(new Integer(0x27b1),"SSPM1");
    codeTable.put("SSPM1",new Integer(0x27b1));
    codeTable.put(new Integer(0x27b2),"SSPM0");
    codeTable.put("SSPM0",new Integer(0x27b2));
    codeTable.put(new Integer(0x27b3),"CCP1X");
    codeTable.put("CCP1X",new Integer(0x27b3));
    codeTable.put(new Integer(0x27b4),"CCP1Y");
    codeTable.put("CCP1Y",new Integer(0x27b4));
    codeTable.put(new Integer(0x27b5),"CCP1M3");
    codeTable.put("CCP1M3",new Integer(0x27b5));
    codeTable.put(new Integer(0x27b6),"CCP1M2");
    codeTable.put("CCP1M2",new Integer(0x27b6));
    codeTable.put(new Integer(0x27b7),"CCP1M1");
    codeTable.put("CCP1M1",new Integer(0x27b7));
    codeTable.put(new Integer(0x27b8),"CCP1M0");
    codeTable.put("CCP1M0",new Integer(0x27b8));
    codeTable.put(new Integer(0x27b9),"SPEN");
    codeTable.put("SPEN",new Integer(0x27b9));
    codeTable.put(new Integer(0x27ba),"RX9");
    codeTable.put("RX9",new Integer(0x27ba));
    codeTable.put(new Integer(0x27bb),"RC9");
    codeTable.put("RC9",new Integer(0x27bb));
    codeTable.put(new Integer(0x27bc),"NOT_RC8");
    codeTable.put("NOT_RC8",new Integer(0x27bc));
    codeTable.put(new Integer(0x27bd),"RC8_9");
    codeTable.put("RC8_9",new Integer(0x27bd));
    codeTable.put(new Integer(0x27be),"SREN");
    codeTable.put("SREN",new Integer(0x27be));
    codeTable.put(new Integer(0x27bf),"CREN");
    codeTable.put("CREN",new Integer(0x27bf));
    codeTable.put(new Integer(0x27c0),"ADDEN");
    codeTable.put("ADDEN",new Integer(0x27c0));
    codeTable.put(new Integer(0x27c1),"FERR");
    codeTable.put("FERR",new Integer(0x27c1));
    codeTable.put(new Integer(0x27c2),"OERR");
    codeTable.put("OERR",new Integer(0x27c2));
    codeTable.put(new Integer(0x27c3),"RX9D");
    codeTable.put("RX9D",new Integer(0x27c3));
    codeTable.put(new Integer(0x27c4),"RCD8");
    codeTable.put("RCD8",new Integer(0x27c4));
    codeTable.put(new Integer(0x27c5),"CCP2X");
    codeTable.put("CCP2X",new Integer(0x27c5));
    codeTable.put(new Integer(0x27c6),"CCP2Y");
    codeTable.put("CCP2Y",new Integer(0x27c6));
    codeTable.put(new Integer(0x27c7),"CCP2M3");
    codeTable.put("CCP2M3",new Integer(0x27c7));
    codeTable.put(new Integer(0x27c8),"CCP2M2");
    codeTable.put("CCP2M2",new Integer(0x27c8));
    codeTable.put(new Integer(0x27c9),"CCP2M1");
    codeTable.put("CCP2M1",new Integer(0x27c9));
    codeTable.put(new Integer(0x27ca),"CCP2M0");
    codeTable.put("CCP2M0",new Integer(0x27ca));
    codeTable.put(new Integer(0x27cb),"ADCS1");
    codeTable.put("ADCS1",new Integer(0x27cb));
    codeTable.put(new Integer(0x27cc),"ADCS0");
    codeTable.put("ADCS0",new Integer(0x27cc));
    codeTable.put(new Integer(0x27cd),"CHS2");
    codeTable.put("CHS2",new Integer(0x27cd));
    codeTable.put(new Integer(0x27ce),"CHS1");
    codeTable.put("CHS1",new Integer(0x27ce));
    codeTable.put(new Integer(0x27cf),"CHS0");
    codeTable.put("CHS0",new Integer(0x27cf));
    // "GO", "NOT_DONE" and "GO_DONE" are three separate keys, with codes 0x27D0 to 0x27D2, which
    // are 10192 to 10194. The table keeps no link between them, so each must be asked for by its
    // own text.
    codeTable.put(new Integer(0x27d0),"GO");
    codeTable.put("GO",new Integer(0x27d0));
    codeTable.put(new Integer(0x27d1),"NOT_DONE");
    codeTable.put("NOT_DONE",new Integer(0x27d1));
    codeTable.put(new Integer(0x27d2),"GO_DONE");
    codeTable.put("GO_DONE",new Integer(0x27d2));
    codeTable.put(new Integer(0x27d3),"ADON");
    codeTable.put("ADON",new Integer(0x27d3));
    codeTable.put(new Integer(0x27d4),"NOT_RBPU");
    codeTable.put("NOT_RBPU",new Integer(0x27d4));
    codeTable.put(new Integer(0x27d5),"INTEDG");
    codeTable.put("INTEDG",new Integer(0x27d5));
    codeTable.put(new Integer(0x27d6),"T0CS");
    codeTable.put("T0CS",new Integer(0x27d6));
    codeTable.put(new Integer(0x27d7),"T0SE");
    codeTable.put("T0SE",new Integer(0x27d7));
    // PSA at 0x27D8, 10200, closes this group; fillMiscNames starts at the next code, 0x27D9.
    codeTable.put(new Integer(0x27d8),"PSA");
    codeTable.put("PSA",new Integer(0x27d8));
  }

  /**
   * Adds one hundred pairs from 0x27D9 (10201) to 0x283C (10300), carrying on straight after
   * fillRegisterNames. A hex code here converts as 10201 plus its distance from 0x27D9; for
   * example, 0x27E9 is 16 past it, so it is 10217.
   */
  private static void fillMiscNames() {
    codeTable.put(new Integer(0x27d9),"PS2");
    codeTable.put("PS2",new Integer(0x27d9));
    codeTable.put(new Integer(0x27da),"PS1");
    codeTable.put("PS1",new Integer(0x27da));
    codeTable.put(new Integer(0x27db),"PS0");
    codeTable.put("PS0",new Integer(0x27db));
    codeTable.put(new Integer(0x27dc),"IBF");
    codeTable.put("IBF",new Integer(0x27dc));
    codeTable.put(new Integer(0x27dd),"OBF");
    codeTable.put("OBF",new Integer(0x27dd));
    codeTable.put(new Integer(0x27de),"IBOV");
    codeTable.put("IBOV",new Integer(0x27de));
    codeTable.put(new Integer(0x27df),"PSPMODE");
    codeTable.put("PSPMODE",new Integer(0x27df));
    codeTable.put(new Integer(0x27e0),"TRISE2");
    codeTable.put("TRISE2",new Integer(0x27e0));
    codeTable.put(new Integer(0x27e1),"TRISE1");
    codeTable.put("TRISE1",new Integer(0x27e1));
    codeTable.put(new Integer(0x27e2),"TRISE0");
    codeTable.put("TRISE0",new Integer(0x27e2));
    codeTable.put(new Integer(0x27e3),"PSPIE");
    codeTable.put("PSPIE",new Integer(0x27e3));
    codeTable.put(new Integer(0x27e4),"ADIE");
    codeTable.put("ADIE",new Integer(0x27e4));
    codeTable.put(new Integer(0x27e5),"RCIE");
    codeTable.put("RCIE",new Integer(0x27e5));
    codeTable.put(new Integer(0x27e6),"TXIE");
    codeTable.put("TXIE",new Integer(0x27e6));
    codeTable.put(new Integer(0x27e7),"SSPIE");
    codeTable.put("SSPIE",new Integer(0x27e7));
    codeTable.put(new Integer(0x27e8),"CCP1IE");
    codeTable.put("CCP1IE",new Integer(0x27e8));
    codeTable.put(new Integer(0x27e9),"TMR2IE");
    codeTable.put("TMR2IE",new Integer(0x27e9));
    codeTable.put(new Integer(0x27ea),"TMR1IE");
    codeTable.put("TMR1IE",new Integer(0x27ea));
    codeTable.put(new Integer(0x27eb),"EEIE");
    codeTable.put("EEIE",new Integer(0x27eb));
    codeTable.put(new Integer(0x27ec),"BCLIE");
    codeTable.put("BCLIE",new Integer(0x27ec));
    codeTable.put(new Integer(0x27ed),"CCP2IE");
    codeTable.put("CCP2IE",new Integer(0x27ed));
    codeTable.put(new Integer(0x27ee),"NOT_POR");
    codeTable.put("NOT_POR",new Integer(0x27ee));
    codeTable.put(new Integer(0x27ef),"NOT_BO");
    codeTable.put("NOT_BO",new Integer(0x27ef));
    codeTable.put(new Integer(0x27f0),"NOT_BOR");
    codeTable.put("NOT_BOR",new Integer(0x27f0));
    codeTable.put(new Integer(0x27f1),"GCEN");
    codeTable.put("GCEN",new Integer(0x27f1));
    codeTable.put(new Integer(0x27f2),"ACKSTAT");
    codeTable.put("ACKSTAT",new Integer(0x27f2));
    codeTable.put(new Integer(0x27f3),"ACKDT");
    codeTable.put("ACKDT",new Integer(0x27f3));
    codeTable.put(new Integer(0x27f4),"ACKEN");
    codeTable.put("ACKEN",new Integer(0x27f4));
    codeTable.put(new Integer(0x27f5),"RCEN");
    codeTable.put("RCEN",new Integer(0x27f5));
    codeTable.put(new Integer(0x27f6),"PEN");
    codeTable.put("PEN",new Integer(0x27f6));
    codeTable.put(new Integer(0x27f7),"RSEN");
    codeTable.put("RSEN",new Integer(0x27f7));
    codeTable.put(new Integer(0x27f8),"SEN");
    codeTable.put("SEN",new Integer(0x27f8));
    codeTable.put(new Integer(0x27f9),"SMP");
    codeTable.put("SMP",new Integer(0x27f9));
    codeTable.put(new Integer(0x27fa),"CKE");
    codeTable.put("CKE",new Integer(0x27fa));
    // Single-letter names spread across several groups each keep their own code: "D" is 0x27FB
    // (10235), "P" 0x2801 (10241), "S" 0x2803 (10243) and "R" 0x2805 (10245). Elsewhere "F" is
    // 10576, "W" is 10583 and "Z" is 11257.
    codeTable.put(new Integer(0x27fb),"D");
    codeTable.put("D",new Integer(0x27fb));
    codeTable.put(new Integer(0x27fc),"I2C_DATA");
    codeTable.put("I2C_DATA",new Integer(0x27fc));
    codeTable.put(new Integer(0x27fd),"NOT_A");
    codeTable.put("NOT_A",new Integer(0x27fd));
    codeTable.put(new Integer(0x27fe),"NOT_ADDRESS");
    codeTable.put("NOT_ADDRESS",new Integer(0x27fe));
    codeTable.put(new Integer(0x27ff),"D_A");
    codeTable.put("D_A",new Integer(0x27ff));
    codeTable.put(new Integer(0x2800),"DATA_ADDRESS");
    codeTable.put("DATA_ADDRESS",new Integer(0x2800));
    codeTable.put(new Integer(0x2801),"P");
    codeTable.put("P",new Integer(0x2801));
    codeTable.put(new Integer(0x2802),"I2C_STOP");
    codeTable.put("I2C_STOP",new Integer(0x2802));
    codeTable.put(new Integer(0x2803),"S");
    codeTable.put("S",new Integer(0x2803));
    codeTable.put(new Integer(0x2804),"I2C_START");
    codeTable.put("I2C_START",new Integer(0x2804));
    codeTable.put(new Integer(0x2805),"R");
    codeTable.put("R",new Integer(0x2805));
    codeTable.put(new Integer(0x2806),"I2C_READ");
    codeTable.put("I2C_READ",new Integer(0x2806));
    codeTable.put(new Integer(0x2807),"NOT_W");
    codeTable.put("NOT_W",new Integer(0x2807));
    codeTable.put(new Integer(0x2808),"NOT_WRITE");
    codeTable.put("NOT_WRITE",new Integer(0x2808));
    codeTable.put(new Integer(0x2809),"R_W");
    codeTable.put("R_W",new Integer(0x2809));
    codeTable.put(new Integer(0x280a),"READ_WRITE");
    codeTable.put("READ_WRITE",new Integer(0x280a));
    codeTable.put(new Integer(0x280b),"UA");
    codeTable.put("UA",new Integer(0x280b));
    codeTable.put(new Integer(0x280c),"BF");
    codeTable.put("BF",new Integer(0x280c));
    codeTable.put(new Integer(0x280d),"CSRC");
    codeTable.put("CSRC",new Integer(0x280d));
    codeTable.put(new Integer(0x280e),"TX9");
    codeTable.put("TX9",new Integer(0x280e));
    codeTable.put(new Integer(0x280f),"NOT_TX8");
    codeTable.put("NOT_TX8",new Integer(0x280f));
    codeTable.put(new Integer(0x2810),"TX8_9");
    codeTable.put("TX8_9",new Integer(0x2810));
    codeTable.put(new Integer(0x2811),"TXEN");
    codeTable.put("TXEN",new Integer(0x2811));
    codeTable.put(new Integer(0x2812),"SYNC");
    codeTable.put("SYNC",new Integer(0x2812));
    codeTable.put(new Integer(0x2813),"BRGH");
    codeTable.put("BRGH",new Integer(0x2813));
    codeTable.put(new Integer(0x2814),"TRMT");
    codeTable.put("TRMT",new Integer(0x2814));
    codeTable.put(new Integer(0x2815),"TX9D");
    codeTable.put("TX9D",new Integer(0x2815));
    codeTable.put(new Integer(0x2816),"TXD8");
    codeTable.put("TXD8",new Integer(0x2816));
    codeTable.put(new Integer(0x2817),"ADFM");
    codeTable.put("ADFM",new Integer(0x2817));
    codeTable.put(new Integer(0x2818),"PCFG3");
    codeTable.put("PCFG3",new Integer(0x2818));
    codeTable.put(new Integer(0x2819),"PCFG2");
    codeTable.put("PCFG2",new Integer(0x2819));
    codeTable.put(new Integer(0x281a),"PCFG1");
    codeTable.put("PCFG1",new Integer(0x281a));
    codeTable.put(new Integer(0x281b),"PCFG0");
    codeTable.put("PCFG0",new Integer(0x281b));
    codeTable.put(new Integer(0x281c),"EEPGD");
    codeTable.put("EEPGD",new Integer(0x281c));
    codeTable.put(new Integer(0x281d),"WRERR");
    codeTable.put("WRERR",new Integer(0x281d));
    codeTable.put(new Integer(0x281e),"WREN");
    codeTable.put("WREN",new Integer(0x281e));
    codeTable.put(new Integer(0x281f),"WR");
    codeTable.put("WR",new Integer(0x281f));
    codeTable.put(new Integer(0x2820),"RD");
    codeTable.put("RD",new Integer(0x2820));
    // "StringBuffer.valueOf.numChars" at 0x2821 (10273) and "StringBuffer.val.numChars" at 0x2823
    // (10275) are different keys; the shorter "val" form is not an abbreviation the table
    // understands. "String.valueOf.numChars", without the StringBuffer part, is another key again,
    // at 11649.
    codeTable.put(new Integer(0x2821),"StringBuffer.valueOf.numChars");
    codeTable.put("StringBuffer.valueOf.numChars",new Integer(0x2821));
    codeTable.put(new Integer(0x2822),"StringBuffer.valueOf.AllocAddress");
    codeTable.put("StringBuffer.valueOf.AllocAddress",new Integer(0x2822));
    codeTable.put(new Integer(0x2823),"StringBuffer.val.numChars");
    codeTable.put("StringBuffer.val.numChars",new Integer(0x2823));
    codeTable.put(new Integer(0x2824),"StringBuffer.val.AllocAddr");
    codeTable.put("StringBuffer.val.AllocAddr",new Integer(0x2824));
    // "TEMP_W" at 0x2825 (10277) and "W_TEMP" at 0x282B (10283) hold the same words in a different
    // order and are separate keys. The same holds for "TEMP_PCLATH" at 10279 and "PCLATH_TEMP" at
    // 10281, and for "TEMP_STATUS" and "STATUS_TEMP".
    codeTable.put(new Integer(0x2825),"TEMP_W");
    codeTable.put("TEMP_W",new Integer(0x2825));
    codeTable.put(new Integer(0x2826),"TEMP_STATUS");
    codeTable.put("TEMP_STATUS",new Integer(0x2826));
    codeTable.put(new Integer(0x2827),"TEMP_PCLATH");
    codeTable.put("TEMP_PCLATH",new Integer(0x2827));
    codeTable.put(new Integer(0x2828),"TEMP_W_PAGE1");
    codeTable.put("TEMP_W_PAGE1",new Integer(0x2828));
    codeTable.put(new Integer(0x2829),"PCLATH_TEMP");
    codeTable.put("PCLATH_TEMP",new Integer(0x2829));
    codeTable.put(new Integer(0x282a),"STATUS_TEMP");
    codeTable.put("STATUS_TEMP",new Integer(0x282a));
    codeTable.put(new Integer(0x282b),"W_TEMP");
    codeTable.put("W_TEMP",new Integer(0x282b));
    codeTable.put(new Integer(0x282c),"EVENT_TIMER");
    codeTable.put("EVENT_TIMER",new Integer(0x282c));
    codeTable.put(new Integer(0x282d),"FSR_TEMP");
    codeTable.put("FSR_TEMP",new Integer(0x282d));
    // "OSTORE.DYNAMIC.BANK2.POINTER" is 0x282E (10286) and "OSTORE.DYNAMIC.POINTER" is 0x282F
    // (10287). "OS.DYNAMIC.POINTER.LSB" and its MSB partner, at 10754 and 10755, start with a
    // different first segment and are unrelated keys.
    codeTable.put(new Integer(0x282e),"OSTORE.DYNAMIC.BANK2.POINTER");
    codeTable.put("OSTORE.DYNAMIC.BANK2.POINTER",new Integer(0x282e));
    codeTable.put(new Integer(0x282f),"OSTORE.DYNAMIC.POINTER");
    codeTable.put("OSTORE.DYNAMIC.POINTER",new Integer(0x282f));
    codeTable.put(new Integer(0x2830),"ISFIRST");
    codeTable.put("ISFIRST",new Integer(0x2830));
    // "OS.getByte" and "OS.putByte" are 0x2831 (10289) and 0x2832 (10290). The forms ending in 2
    // are 10343 and 10342, and "OS_GETBYTE16" and "OS_PUTBYTE16" are 10901 and 10900. Underscore
    // against dot and upper against lower case make every one of these a separate name.
    codeTable.put(new Integer(0x2831),"OS.getByte");
    codeTable.put("OS.getByte",new Integer(0x2831));
    codeTable.put(new Integer(0x2832),"OS.putByte");
    codeTable.put("OS.putByte",new Integer(0x2832));
    codeTable.put(new Integer(0x2833),"OS.MAXOBJECTS_X_2");
    codeTable.put("OS.MAXOBJECTS_X_2",new Integer(0x2833));
    codeTable.put(new Integer(0x2834),"OS.Allocate");
    codeTable.put("OS.Allocate",new Integer(0x2834));
    // Several exception names here end in suffixes that are also stored on their own:
    // "_FIELD_OBJECT_SIZE" at 10577, "_OBJECT_ID" at 10574 and ".destructor" at 10591. Once a
    // caller holds a code for a class name, internConcatenated with one of those suffixes returns
    // the stored full name's code, such as 0x2839 (10297) for the "_OBJECT_ID" form.
    codeTable.put(new Integer(0x2835),"java.lang.ClassCastException_FIELD_OBJECT_SIZE");
    codeTable.put("java.lang.ClassCastException_FIELD_OBJECT_SIZE",new Integer(0x2835));
    codeTable.put(new Integer(0x2836),"java.lang.ClassCastException.destructor");
    codeTable.put("java.lang.ClassCastException.destructor",new Integer(0x2836));
    codeTable.put(new Integer(0x2837),"CHECKCAST");
    codeTable.put("CHECKCAST",new Integer(0x2837));
    codeTable.put(new Integer(0x2838),"CHECKCAST.THROWCLASSCASTEXCEPTION");
    codeTable.put("CHECKCAST.THROWCLASSCASTEXCEPTION",new Integer(0x2838));
    codeTable.put(new Integer(0x2839),"java.lang.ClassCastException_OBJECT_ID");
    codeTable.put("java.lang.ClassCastException_OBJECT_ID",new Integer(0x2839));
    codeTable.put(new Integer(0x283a),"JAVA_LANG_EXCEPTION");
    codeTable.put("JAVA_LANG_EXCEPTION",new Integer(0x283a));
    codeTable.put(new Integer(0x283b),"java.lang.RuntimeException");
    codeTable.put("java.lang.RuntimeException",new Integer(0x283b));
    // "athrow" is 0x283C, 10300, the last of this group. "athrow.doThrow" follows in populateTable
    // at 10301, so internAppended(0x283C, ".doThrow") returns 10301.
    codeTable.put(new Integer(0x283c),"athrow");
    codeTable.put("athrow",new Integer(0x283c));
  }



        /**
         * Written in decimal from 10301 to 10400. The blank lines between some pairs only group
         * them on the page; they leave no gaps in the codes.
         */
        private static void populateTable() {
                codeTable.put(new Integer(10301), "athrow.doThrow");
                codeTable.put( "athrow.doThrow" , new Integer(10301));
                codeTable.put(new Integer(10302), "EVENT_UJRTXP_IRQ_ID");
                codeTable.put( "EVENT_UJRTXP_IRQ_ID" , new Integer(10302));
                codeTable.put(new Integer(10303), "OS.getObjectType");
                codeTable.put( "OS.getObjectType" , new Integer(10303));
                codeTable.put(new Integer(10304), "vbb.uvm.apt.ujRTXP_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.apt.ujRTXP_FIELD_OBJECT_SIZE" , new Integer(10304));

                // The eight names with the "iDecoder." prefix take 10305 to 10312. The wait names
                // come in High and Low forms, but their codes are not neighbours: the High forms
                // are 10305 and 10306, the Low forms 10311 and 10312.
                codeTable.put(new Integer(10305),"iDecoder.WaitForSelHigh");
                codeTable.put("iDecoder.WaitForSelHigh",new Integer(10305));
                codeTable.put(new Integer(10306),"iDecoder.WaitForACKHigh");
                codeTable.put("iDecoder.WaitForACKHigh",new Integer(10306));
                codeTable.put(new Integer(10307),"iDecoder.DATOutput");
                codeTable.put("iDecoder.DATOutput",new Integer(10307));
                codeTable.put(new Integer(10308),"iDecoder.DATInput");
                codeTable.put("iDecoder.DATInput",new Integer(10308));
                codeTable.put(new Integer(10309),"iDecoder.SELOutput");
                codeTable.put("iDecoder.SELOutput",new Integer(10309));
                codeTable.put(new Integer(10310),"iDecoder.SELInput");
                codeTable.put("iDecoder.SELInput",new Integer(10310));
                codeTable.put(new Integer(10311),"iDecoder.WaitForSelLow");
                codeTable.put("iDecoder.WaitForSelLow",new Integer(10311));
                codeTable.put(new Integer(10312),"iDecoder.WaitForACKLow");
                codeTable.put("iDecoder.WaitForACKLow",new Integer(10312));

                // An object-id name and an object-size name for the same class sit at 10313 and
                // 10314. The event-id form of that class is not next to them but at 10318, after a
                // different name at 10316 and 10317.
                codeTable.put(new Integer(10313), "vbb.uvm.apt.WebServer_OBJECT_ID");
                codeTable.put( "vbb.uvm.apt.WebServer_OBJECT_ID" , new Integer(10313));
                codeTable.put(new Integer(10314), "vbb.uvm.apt.WebServer_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.apt.WebServer_FIELD_OBJECT_SIZE" , new Integer(10314));

                codeTable.put(new Integer(10315), "vbb.uvm.System.isInterruptAvailable");
                codeTable.put( "vbb.uvm.System.isInterruptAvailable" , new Integer(10315));

                codeTable.put(new Integer(10316), "vbb.uvm.apt.ujRTXP_EVENTID");
                codeTable.put( "vbb.uvm.apt.ujRTXP_EVENTID" , new Integer(10316));
                codeTable.put(new Integer(10317), "vbb.uvm.System.isEventAvailable");
                codeTable.put( "vbb.uvm.System.isEventAvailable" , new Integer(10317));
                codeTable.put(new Integer(10318), "vbb.uvm.apt.WebServer_EVENTID");
                codeTable.put( "vbb.uvm.apt.WebServer_EVENTID" , new Integer(10318));


                codeTable.put(new Integer(10319), "WEBSERVER_FIELD_BUFFER0");
                codeTable.put( "WEBSERVER_FIELD_BUFFER0" , new Integer(10319));
                codeTable.put(new Integer(10320), "WEBSERVER_FIELD_BUFSIZEPOS");
                codeTable.put( "WEBSERVER_FIELD_BUFSIZEPOS" , new Integer(10320));
                codeTable.put(new Integer(10321), "WEBSERVER_FIELD_FLAG_GENERATE_EVENT");
                codeTable.put( "WEBSERVER_FIELD_FLAG_GENERATE_EVENT" , new Integer(10321));
                codeTable.put(new Integer(10322), "WEBSERVER_FIELD_CURRENT_TXCHAR");
                codeTable.put( "WEBSERVER_FIELD_CURRENT_TXCHAR" , new Integer(10322));
                codeTable.put(new Integer(10323), "java.lang.String.charAtInline.(I)C");
                codeTable.put( "java.lang.String.charAtInline.(I)C" , new Integer(10323));
                codeTable.put(new Integer(10324), "charAtInline.CharArray.native");
                codeTable.put( "charAtInline.CharArray.native" , new Integer(10324));


                codeTable.put(new Integer(10325),"WebServer.iHandler.getNext");
                codeTable.put("WebServer.iHandler.getNext",new Integer(10325));

                // The object-size names at 10326 and 10329 differ only by one package segment in
                // the middle. Lookup compares the whole text, so each is found only with its exact
                // path.
                codeTable.put(new Integer(10326), "vbb.uvm.drivers.lcd.lcdPrinter_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.drivers.lcd.lcdPrinter_FIELD_OBJECT_SIZE" , new Integer(10326));
                codeTable.put(new Integer(10327), "vbb.uvm.apt.drivers.lcd.lcdPrinter_OBJECT_ID");
                codeTable.put( "vbb.uvm.apt.drivers.lcd.lcdPrinter_OBJECT_ID" , new Integer(10327));
                codeTable.put(new Integer(10328),"lcdPrinter.LCDInit");
                codeTable.put("lcdPrinter.LCDInit",new Integer(10328));

                codeTable.put(new Integer(10329), "vbb.uvm.drivers.display.lcd.lcdPrinter_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.drivers.display.lcd.lcdPrinter_FIELD_OBJECT_SIZE" , new Integer(10329));
                codeTable.put(new Integer(10330),"vbb.uvm.drivers.display.lcd.lcdPrinter.LCDInit");
                codeTable.put("vbb.uvm.drivers.display.lcd.lcdPrinter.LCDInit",new Integer(10330));
                codeTable.put(new Integer(10331),"vbb.uvm.drivers.display.lcd.lcdPrinter.LCDWriteNibble");
                codeTable.put("vbb.uvm.drivers.display.lcd.lcdPrinter.LCDWriteNibble",new Integer(10331));
                codeTable.put(new Integer(10332),"vbb.uvm.drivers.display.lcd.lcdPrinter.LCDBusy");
                codeTable.put("vbb.uvm.drivers.display.lcd.lcdPrinter.LCDBusy",new Integer(10332));
                codeTable.put(new Integer(10333),"vbb.uvm.drivers.display.lcd.lcdPrinter.LCDRead");
                codeTable.put("vbb.uvm.drivers.display.lcd.lcdPrinter.LCDRead",new Integer(10333));
                codeTable.put(new Integer(10334),"vbb.uvm.drivers.display.lcd.lcdPrinter.LCDWrite");
                codeTable.put("vbb.uvm.drivers.display.lcd.lcdPrinter.LCDWrite",new Integer(10334));

                codeTable.put(new Integer(10335),"vbb.uvm.drivers.display.lcd.lcdPrinter.iWrite");
                codeTable.put("vbb.uvm.drivers.display.lcd.lcdPrinter.iWrite",new Integer(10335));


                // The stem "UTIL.DELAYCLOCK_GREATERTHAN_20" is stored later as 11529 by
                // fillSymbols. internAppended(11529, ".SynchTable") produces exactly this key and
                // returns 10336.
                codeTable.put(new Integer(10336), "UTIL.DELAYCLOCK_GREATERTHAN_20.SynchTable");
                codeTable.put( "UTIL.DELAYCLOCK_GREATERTHAN_20.SynchTable" , new Integer(10336));
                // The key is the compile-time join of the two literals,
                // "FRAME_CURRENTOPERANDSTACK", so intern of that single string returns 10337.
                // Splitting the literal changes nothing about the stored text. It also works as a
                // stem: internAppended(10337, "POINTER") returns 10384, and appending "0" returns
                // 10385.
                codeTable.put(new Integer(10337), "FRAME_CURRENTOPERAND" + "STACK");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK" , new Integer(10337));
                codeTable.put(new Integer(10338), "FRAME_STACK_HEADER");
                codeTable.put( "FRAME_STACK_HEADER" , new Integer(10338));
                codeTable.put(new Integer(10339), "ALLOCATE_SAFE1");
                codeTable.put( "ALLOCATE_SAFE1" , new Integer(10339));

                codeTable.put(new Integer(10340), "vbb.uvm.drivers.display.lcd.gx_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.drivers.display.lcd.gx_FIELD_OBJECT_SIZE" , new Integer(10340));

                codeTable.put(new Integer(10341), "UTIL.LOOKUPFLASH");
                codeTable.put( "UTIL.LOOKUPFLASH" , new Integer(10341));

                codeTable.put(new Integer(10342), "OS.putByte2");
                codeTable.put( "OS.putByte2" , new Integer(10342));

                codeTable.put(new Integer(10343), "OS.getByte2");
                codeTable.put( "OS.getByte2" , new Integer(10343));

                codeTable.put(new Integer(10344), "FRAME.OPERANDSTACK.POKE");
                codeTable.put("FRAME.OPERANDSTACK.POKE", new Integer(10344));

                // The numbered local-variable names use two spellings of the stem. With the stem
                // "FRAME.CurrentLocalVariable" at 11222, internAppended(11222, "6") returns 10349,
                // the code set a few pairs below, while the forms ending in 2 to 5 here use the
                // other spelling and are reached from the stem at 0x2B8C.
                codeTable.put(new Integer(10345), "FRAME.CurrentLocaReflVariable2");
                codeTable.put("FRAME.CurrentLocaReflVariable2", new Integer(10345));

                codeTable.put(new Integer(10346), "FRAME.CurrentLocaReflVariable3");
                codeTable.put("FRAME.CurrentLocaReflVariable3", new Integer(10346));

                codeTable.put(new Integer(10347), "FRAME.CurrentLocaReflVariable4");
                codeTable.put("FRAME.CurrentLocaReflVariable4", new Integer(10347));

                codeTable.put(new Integer(10348), "FRAME.CurrentLocaReflVariable5");
                codeTable.put("FRAME.CurrentLocaReflVariable5", new Integer(10348));

                // The forms ending in 6 to 9 take 10349 to 10352 and 10 and 11 take 10356 and
                // 10357; other names sit in between, so the code is not 10343 plus the suffix for
                // every member.
                codeTable.put(new Integer(10349), "FRAME.CurrentLocalVariable6");
                codeTable.put("FRAME.CurrentLocalVariable6", new Integer(10349));

                codeTable.put(new Integer(10350), "FRAME.CurrentLocalVariable7");
                codeTable.put("FRAME.CurrentLocalVariable7", new Integer(10350));

                codeTable.put(new Integer(10351), "FRAME.CurrentLocalVariable8");
                codeTable.put("FRAME.CurrentLocalVariable8", new Integer(10351));

                codeTable.put(new Integer(10352), "FRAME.CurrentLocalVariable9");
                codeTable.put("FRAME.CurrentLocalVariable9", new Integer(10352));

                codeTable.put(new Integer(10353), "vbb.uvm.graphics.gx_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.graphics.gx_FIELD_OBJECT_SIZE" , new Integer(10353));

                codeTable.put(new Integer(10354), "FRAME.REQUEST.POP");
                codeTable.put( "FRAME.REQUEST.POP" , new Integer(10354));

                // This is the ".CharArray.native" name at 11050 with ".return" added, so
                // internAppended(11050, ".return") returns 10355 and adds nothing.
                codeTable.put(new Integer(10355),"java.lang.String.charAt.(I)C.CharArray.native.return");
                codeTable.put("java.lang.String.charAt.(I)C.CharArray.native.return",new Integer(10355));

                codeTable.put(new Integer(10356), "FRAME.CurrentLocalVariable10");
                codeTable.put("FRAME.CurrentLocalVariable10", new Integer(10356));

                codeTable.put(new Integer(10357), "FRAME.CurrentLocalVariable11");
                codeTable.put("FRAME.CurrentLocalVariable11", new Integer(10357));

                // The LIT operand-stack names use 10359 for index 0 and 10367 to 10375 for indexes
                // 1 to 9, so for n from 1 to 9 the code is 10366 + n. The REF names run 10361 to
                // 10366 for indexes 0 to 5, that is 10361 + n. LIT 0 fits neither rule, so a
                // caller needing these codes should look them up by name.
                codeTable.put(new Integer(10358), "FRAME.LIT.OPERANDSTACKPOINTER");
                codeTable.put( "FRAME.LIT.OPERANDSTACKPOINTER" , new Integer(10358));

                codeTable.put(new Integer(10359), "FRAME.LIT.OPERANDSTACK0");
                codeTable.put( "FRAME.LIT.OPERANDSTACK0" , new Integer(10359));

                codeTable.put(new Integer(10360), "FRAME.REF.OPERANDSTACKPOINTER");
                codeTable.put( "FRAME.REF.OPERANDSTACKPOINTER" ,new Integer(10360));

                codeTable.put(new Integer(10361), "FRAME.REF.OPERANDSTACK0");
                codeTable.put( "FRAME.REF.OPERANDSTACK0" , new Integer(10361));

                codeTable.put(new Integer(10362), "FRAME.REF.OPERANDSTACK1");
                codeTable.put( "FRAME.REF.OPERANDSTACK1" , new Integer(10362));

                codeTable.put(new Integer(10363), "FRAME.REF.OPERANDSTACK2");
                codeTable.put( "FRAME.REF.OPERANDSTACK2" , new Integer(10363));

                codeTable.put(new Integer(10364), "FRAME.REF.OPERANDSTACK3");
                codeTable.put( "FRAME.REF.OPERANDSTACK3" , new Integer(10364));

                codeTable.put(new Integer(10365), "FRAME.REF.OPERANDSTACK4");
                codeTable.put( "FRAME.REF.OPERANDSTACK4" , new Integer(10365));

                codeTable.put(new Integer(10366), "FRAME.REF.OPERANDSTACK5");
                codeTable.put( "FRAME.REF.OPERANDSTACK5" , new Integer(10366));

                codeTable.put(new Integer(10367), "FRAME.LIT.OPERANDSTACK1");
                codeTable.put( "FRAME.LIT.OPERANDSTACK1" , new Integer(10367));

                codeTable.put(new Integer(10368), "FRAME.LIT.OPERANDSTACK2");
                codeTable.put( "FRAME.LIT.OPERANDSTACK2" , new Integer(10368));

                codeTable.put(new Integer(10369), "FRAME.LIT.OPERANDSTACK3");
                codeTable.put( "FRAME.LIT.OPERANDSTACK3" , new Integer(10369));

                codeTable.put(new Integer(10370), "FRAME.LIT.OPERANDSTACK4");
                codeTable.put( "FRAME.LIT.OPERANDSTACK4" , new Integer(10370));

                codeTable.put(new Integer(10371), "FRAME.LIT.OPERANDSTACK5");
                codeTable.put( "FRAME.LIT.OPERANDSTACK5" , new Integer(10371));

                codeTable.put(new Integer(10372), "FRAME.LIT.OPERANDSTACK6");
                codeTable.put( "FRAME.LIT.OPERANDSTACK6" , new Integer(10372));

                codeTable.put(new Integer(10373), "FRAME.LIT.OPERANDSTACK7");
                codeTable.put( "FRAME.LIT.OPERANDSTACK7" , new Integer(10373));

                codeTable.put(new Integer(10374), "FRAME.LIT.OPERANDSTACK8");
                codeTable.put( "FRAME.LIT.OPERANDSTACK8" , new Integer(10374));

                codeTable.put(new Integer(10375), "FRAME.LIT.OPERANDSTACK9");
                codeTable.put( "FRAME.LIT.OPERANDSTACK9" , new Integer(10375));

                // PopLiteral, PopReference, PushReference and PushLiteral take 10376 to 10379 in
                // that order. Push and Pop forms are not paired by code, so none can be reached
                // from another by adding one.
                codeTable.put(new Integer(10376), "FRAME.PopLiteral");
                codeTable.put( "FRAME.PopLiteral" , new Integer(10376));

                codeTable.put(new Integer(10377), "FRAME.PopReference");
                codeTable.put( "FRAME.PopReference" , new Integer(10377));

                codeTable.put(new Integer(10378), "FRAME.PushReference");
                codeTable.put( "FRAME.PushReference" , new Integer(10378));

                codeTable.put(new Integer(10379), "FRAME.PushLiteral");
                codeTable.put( "FRAME.PushLiteral" , new Integer(10379));

                codeTable.put(new Integer(10380), "OS.decObjectCounterNew");
                codeTable.put( "OS.decObjectCounterNew" , new Integer(10380));

                codeTable.put(new Integer(10381), "OS.incObjectCounterNew");
                codeTable.put( "OS.incObjectCounterNew" , new Integer(10381));

                codeTable.put(new Integer(10382), "FRAME.OPERANDSTACK.POP");
                codeTable.put("FRAME.OPERANDSTACK.POP", new Integer(10382));

                codeTable.put(new Integer(10383), "FRAME.OPERANDSTACK.PUSH");
                codeTable.put("FRAME.OPERANDSTACK.PUSH", new Integer(10383));

                // For n from 0 to 8 the operand-stack name ending in n is 10385 + n; STACK9 and
                // STACK10 then jump to 10399 and 10400, and STACK11 to STACK14 carry on in
                // fillTable at 10401 to 10404. The one stem at 10337 reaches all of them through
                // internAppended.
                codeTable.put(new Integer(10384), "FRAME_CURRENTOPERAND" + "STACKPOINTER");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACKPOINTER" ,new Integer(10384));

                codeTable.put(new Integer(10385), "FRAME_CURRENTOPERAND" + "STACK0");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK0" , new Integer(10385));

                codeTable.put(new Integer(10386), "FRAME_CURRENTOPERAND" + "STACK1");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK1" , new Integer(10386));

                codeTable.put(new Integer(10387), "FRAME_CURRENTOPERAND" + "STACK2");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK2" , new Integer(10387));

                codeTable.put(new Integer(10388), "FRAME_CURRENTOPERAND" + "STACK3");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK3" , new Integer(10388));

                codeTable.put(new Integer(10389), "FRAME_CURRENTOPERAND" + "STACK4");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK4" , new Integer(10389));

                codeTable.put(new Integer(10390), "FRAME_CURRENTOPERAND" + "STACK5");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK5" , new Integer(10390));

                codeTable.put(new Integer(10391), "FRAME_CURRENTOPERAND" + "STACK6");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK6" , new Integer(10391));

                codeTable.put(new Integer(10392), "FRAME_CURRENTOPERAND" + "STACK7");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK7" , new Integer(10392));

                codeTable.put(new Integer(10393), "FRAME_CURRENTOPERAND" + "STACK8");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK8" , new Integer(10393));

                // "FRAME_STACK_UNUSED" at 10394 sits between STACK8 at 10393 and the later STACK9,
                // which is one reason the operand-stack codes are not a single run.
                codeTable.put(new Integer(10394), "FRAME_STACK_UNUSED");
                codeTable.put( "FRAME_STACK_UNUSED" , new Integer(10394));


                codeTable.put(new Integer(10395), "UTIL.BLOCKCOPY.PAGING");
                codeTable.put( "UTIL.BLOCKCOPY.PAGING" , new Integer(10395));

                codeTable.put(new Integer(10396), "FRAME.PUSHFRAME.FAST");
                codeTable.put( "FRAME.PUSHFRAME.FAST" , new Integer(10396));

                // "java.lang.Exception.CheckNullPointer.Inline" is the name stored at 0x2B76
                // (11126) with ".Inline" added, so internAppended(0x2B76, ".Inline") returns
                // 10397.
                codeTable.put(new Integer(10397), "java.lang.Exception.CheckNullPointer.Inline");
                codeTable.put( "java.lang.Exception.CheckNullPointer.Inline" , new Integer(10397));

                codeTable.put(new Integer(10398), "TBLRD");
                codeTable.put( "TBLRD" , new Integer(10398));

                codeTable.put(new Integer(10399), "FRAME_CURRENTOPERAND" + "STACK9");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK9" , new Integer(10399));

                // STACK10 at 10400 closes this group. STACK11 carries on in fillTable at 0x28A1,
                // 10401, so for n from 9 to 14 the code is 10390 + n.
                codeTable.put(new Integer(10400), "FRAME_CURRENTOPERAND" + "STACK10");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK10" , new Integer(10400));

        }



	// Registers each symbol both ways: code -> name and name -> code.
	private static void fillTable() {
		// 0x28A1 is 10401. STACK11 to STACK14 take 10401 to 10404 and are written as single
		// literals, unlike the joined literals in populateTable, yet the stored text has the same
		// form. internAppended(10337, "12") therefore returns 0x28A2, 10402.
		codeTable.put(new Integer(0x28A1), "FRAME_CURRENTOPERANDSTACK11");
		codeTable.put("FRAME_CURRENTOPERANDSTACK11", new Integer(0x28A1));
		codeTable.put(new Integer(0x28A2), "FRAME_CURRENTOPERANDSTACK12");
		codeTable.put("FRAME_CURRENTOPERANDSTACK12", new Integer(0x28A2));
		codeTable.put(new Integer(0x28A3), "FRAME_CURRENTOPERANDSTACK13");
		codeTable.put("FRAME_CURRENTOPERANDSTACK13", new Integer(0x28A3));
		codeTable.put(new Integer(0x28A4), "FRAME_CURRENTOPERANDSTACK14");
		codeTable.put("FRAME_CURRENTOPERANDSTACK14", new Integer(0x28A4));
		// 0x28A5 is 10405. The same name without ".Inline" is stored at 0x2B7C, which is 11132, so
		// internAppended(0x2B7C, ".Inline") returns 10405 without adding a pair.
		codeTable.put(new Integer(0x28A5), "java.lang.Exception.CheckArrayOutOfBounds.Inline");
		codeTable.put("java.lang.Exception.CheckArrayOutOfBounds.Inline", new Integer(0x28A5));
		codeTable.put(new Integer(0x28A6), "SGCHEAP.INITIALISE");
		codeTable.put("SGCHEAP.INITIALISE", new Integer(0x28A6));
		codeTable.put(new Integer(0x28A7), "INTERRUPT.DETECT");
		codeTable.put("INTERRUPT.DETECT", new Integer(0x28A7));
		// 0x28A8 is 10408. Appending "_OBJECT_ID" to this name gives the key at 0x28AB, 10411,
		// while the name at 0x28AC, 10412, lacks the ".Exception" segment. Those two object-id
		// keys differ only by that segment and are found only with their exact text.
		codeTable.put(new Integer(0x28A8), "java.lang.Exception.IndexOutOfBoundsException");
		codeTable.put("java.lang.Exception.IndexOutOfBoundsException", new Integer(0x28A8));
		codeTable.put(new Integer(0x28A9), "java.lang.IndexOutOfBoundsException.destructor");
		codeTable.put("java.lang.IndexOutOfBoundsException.destructor", new Integer(0x28A9));
		codeTable.put(new Integer(0x28AA), "java.lang.IndexOutOfBoundsException_FIELD_OBJECT_SIZE");
		codeTable.put("java.lang.IndexOutOfBoundsException_FIELD_OBJECT_SIZE", new Integer(0x28AA));
		codeTable.put(new Integer(0x28AB), "java.lang.Exception.IndexOutOfBoundsException_OBJECT_ID");
		codeTable.put("java.lang.Exception.IndexOutOfBoundsException_OBJECT_ID", new Integer(0x28AB));
		codeTable.put(new Integer(0x28AC), "java.lang.IndexOutOfBoundsException_OBJECT_ID");
		codeTable.put("java.lang.IndexOutOfBoundsException_OBJECT_ID", new Integer(0x28AC));
		codeTable.put(new Integer(0x28AD), "OS.deallocateFast.objectId");
		codeTable.put("OS.deallocateFast.objectId", new Integer(0x28AD));
		// "GLOBAL_TIMER0" is 0x28AE (10414), while "GLOBAL_TIMER" and the forms ending 1, 2 and 3
		// take 0x28B2 to 0x28B5 (10418 to 10421). The form ending in 0 is not next to the others,
		// so the codes do not follow the digit.
		codeTable.put(new Integer(0x28AE), "GLOBAL_TIMER0");
		codeTable.put("GLOBAL_TIMER0", new Integer(0x28AE));
		// "FRAME.OPERANDSTACK.SHIFT" at 0x28AF, 10415, is one of several names with the
		// "FRAME.OPERANDSTACK." start spread across the groups. Others are POKE at 10344, POP at
		// 10382, PUSH at 10383, INITIALISE at 10601, PUSHREF at 11056 and PEEK at 0x2B68, 11112.
		codeTable.put(new Integer(0x28AF), "FRAME.OPERANDSTACK.SHIFT");
		codeTable.put("FRAME.OPERANDSTACK.SHIFT", new Integer(0x28AF));
		codeTable.put(new Integer(0x28B0), "FLAG_SWITCH");
		codeTable.put("FLAG_SWITCH", new Integer(0x28B0));
		codeTable.put(new Integer(0x28B1), "FLAG_SWITCH2");
		codeTable.put("FLAG_SWITCH2", new Integer(0x28B1));
		codeTable.put(new Integer(0x28B2), "GLOBAL_TIMER");
		codeTable.put("GLOBAL_TIMER", new Integer(0x28B2));
		codeTable.put(new Integer(0x28B3), "GLOBAL_TIMER1");
		codeTable.put("GLOBAL_TIMER1", new Integer(0x28B3));
		codeTable.put(new Integer(0x28B4), "GLOBAL_TIMER2");
		codeTable.put("GLOBAL_TIMER2", new Integer(0x28B4));
		codeTable.put(new Integer(0x28B5), "GLOBAL_TIMER3");
		codeTable.put("GLOBAL_TIMER3", new Integer(0x28B5));
		codeTable.put(new Integer(0x28B6), "WEB.OUTPUTBUFFER0");
		codeTable.put("WEB.OUTPUTBUFFER0", new Integer(0x28B6));
		codeTable.put(new Integer(0x28B7), "WEB.OUTPUTCOUNTER");
		codeTable.put("WEB.OUTPUTCOUNTER", new Integer(0x28B7));
		codeTable.put(new Integer(0x28B8), "WEB.OUTPUTBUFFER1");
		codeTable.put("WEB.OUTPUTBUFFER1", new Integer(0x28B8));
		codeTable.put(new Integer(0x28B9), "ALLOCATE_SIZE");
		codeTable.put("ALLOCATE_SIZE", new Integer(0x28B9));
		codeTable.put(new Integer(0x28BA), "UTIL.BLOCKCOPY2");
		codeTable.put("UTIL.BLOCKCOPY2", new Integer(0x28BA));
		codeTable.put(new Integer(0x28BB), "UTIL.JUMPTABLE");
		codeTable.put("UTIL.JUMPTABLE", new Integer(0x28BB));
		codeTable.put(new Integer(0x28BC), "CLASS.SUPER");
		codeTable.put("CLASS.SUPER", new Integer(0x28BC));
		codeTable.put(new Integer(0x28BD), "com.muvium.apt.generateTooManyListenersException");
		codeTable.put("com.muvium.apt.generateTooManyListenersException", new Integer(0x28BD));
		codeTable.put(new Integer(0x28BE), "com.muvium.io.PortIO");
		codeTable.put("com.muvium.io.PortIO", new Integer(0x28BE));
		codeTable.put(new Integer(0x28BF), "FLAGS2");
		codeTable.put("FLAGS2", new Integer(0x28BF));
		codeTable.put(new Integer(0x28C0), "APT.PULSE.MONITOR.B0");
		codeTable.put("APT.PULSE.MONITOR.B0", new Integer(0x28C0));
		// "PCLATH" is 0x28C1, 10433. Names that contain it, such as "oldPCLATH" at 10066,
		// "TEMP_PCLATH" at 10279 and "PCLATH_TEMP" at 10281, are separate keys with unrelated
		// codes.
		codeTable.put(new Integer(0x28C1), "PCLATH");
		codeTable.put("PCLATH", new Integer(0x28C1));
		codeTable.put(new Integer(0x28C2), "TBLPTRH");
		codeTable.put("TBLPTRH", new Integer(0x28C2));
		codeTable.put(new Integer(0x28C3), "TBLPTRL");
		codeTable.put("TBLPTRL", new Integer(0x28C3));
		codeTable.put(new Integer(0x28C4), "TABLAT");
		codeTable.put("TABLAT", new Integer(0x28C4));
		codeTable.put(new Integer(0x28C5), "TBLPTRU");
		codeTable.put("TBLPTRU", new Integer(0x28C5));
		codeTable.put(new Integer(0x28C6), "BSR");
		codeTable.put("BSR", new Integer(0x28C6));
		codeTable.put(new Integer(0x28C7), "RP2");
		codeTable.put("RP2", new Integer(0x28C7));
		codeTable.put(new Integer(0x28C8), "RP3");
		codeTable.put("RP3", new Integer(0x28C8));
		codeTable.put(new Integer(0x28C9), "RP4");
		codeTable.put("RP4", new Integer(0x28C9));
		codeTable.put(new Integer(0x28CA), "RLCF");
		codeTable.put("RLCF", new Integer(0x28CA));
		codeTable.put(new Integer(0x28CB), "RRCF");
		codeTable.put("RRCF", new Integer(0x28CB));
		// "WREG" at 0x28CC is 10444, and the single "W" is stored separately at 10583. Neither is
		// reached from the other.
		codeTable.put(new Integer(0x28CC), "WREG");
		codeTable.put("WREG", new Integer(0x28CC));
		codeTable.put(new Integer(0x28CD), "FSR0H");
		codeTable.put("FSR0H", new Integer(0x28CD));
		codeTable.put(new Integer(0x28CE), "IBS0");
		codeTable.put("IBS0", new Integer(0x28CE));
		codeTable.put(new Integer(0x28CF), "IBS1");
		codeTable.put("IBS1", new Integer(0x28CF));
		codeTable.put(new Integer(0x28D0), "IBS2");
		codeTable.put("IBS2", new Integer(0x28D0));
		codeTable.put(new Integer(0x28D1), "IBS3");
		codeTable.put("IBS3", new Integer(0x28D1));
		codeTable.put(new Integer(0x28D2), "RCON");
		codeTable.put("RCON", new Integer(0x28D2));
		codeTable.put(new Integer(0x28D3), "IPEN");
		codeTable.put("IPEN", new Integer(0x28D3));
		// The names "POSTINC0" at 0x28D4 (10452) and "POSTDEC0" at 0x28E6 (10470) belong to a
		// family spread over groups: the forms ending in 1 are 10757 and 10758, those ending in 2
		// are 10880 and 10881, and the PREINC forms are 10762, 10763 and 10882.
		codeTable.put(new Integer(0x28D4), "POSTINC0");
		codeTable.put("POSTINC0", new Integer(0x28D4));
		codeTable.put(new Integer(0x28D5), "TBLWT");
		codeTable.put("TBLWT", new Integer(0x28D5));
		codeTable.put(new Integer(0x28D6), "TBLWT_POST_INC");
		codeTable.put("TBLWT_POST_INC", new Integer(0x28D6));
		codeTable.put(new Integer(0x28D7), "TBLWT_POST_DEC");
		codeTable.put("TBLWT_POST_DEC", new Integer(0x28D7));
		codeTable.put(new Integer(0x28D8), "TBLWT_PRE_INC");
		codeTable.put("TBLWT_PRE_INC", new Integer(0x28D8));
		codeTable.put(new Integer(0x28D9), "T0CON");
		codeTable.put("T0CON", new Integer(0x28D9));
		codeTable.put(new Integer(0x28DA), "TMR0ON");
		codeTable.put("TMR0ON", new Integer(0x28DA));
		codeTable.put(new Integer(0x28DB), "PCLATU");
		codeTable.put("PCLATU", new Integer(0x28DB));
		codeTable.put(new Integer(0x28DC), "TX");
		codeTable.put("TX", new Integer(0x28DC));
		codeTable.put(new Integer(0x28DD), "RX");
		codeTable.put("RX", new Integer(0x28DD));
		codeTable.put(new Integer(0x28DE), "BSR_TEMP");
		codeTable.put("BSR_TEMP", new Integer(0x28DE));
		codeTable.put(new Integer(0x28DF), "FSRH_TEMP");
		codeTable.put("FSRH_TEMP", new Integer(0x28DF));
		// "TEMP.TEMP" at 0x28E0 is 10464, and the bare "TEMP" is 0x2BBF, 11199, in
		// registerSymbols, so internAppended(0x2BBF, ".TEMP") returns 10464. In the same way
		// internAppended(10579, ".TEMP") joins "ARG_0" and ".TEMP" and returns 0x28E1, 10465.
		codeTable.put(new Integer(0x28E0), "TEMP.TEMP");
		codeTable.put("TEMP.TEMP", new Integer(0x28E0));
		codeTable.put(new Integer(0x28E1), "ARG_0.TEMP");
		codeTable.put("ARG_0.TEMP", new Integer(0x28E1));
		codeTable.put(new Integer(0x28E2), "ARG_1.TEMP");
		codeTable.put("ARG_1.TEMP", new Integer(0x28E2));
		codeTable.put(new Integer(0x28E3), "ARG_2.TEMP");
		codeTable.put("ARG_2.TEMP", new Integer(0x28E3));
		codeTable.put(new Integer(0x28E4), "ARG_3.TEMP");
		codeTable.put("ARG_3.TEMP", new Integer(0x28E4));
		// "Bootloader" is 0x28E5, 10469. "Bootloader.Bootmode" at 10781 and "Bootloader.Block" at
		// 11030 are this name with a suffix, so internAppended(0x28E5, ".Bootmode") returns 10781
		// without adding a pair.
		codeTable.put(new Integer(0x28E5), "Bootloader");
		codeTable.put("Bootloader", new Integer(0x28E5));
		codeTable.put(new Integer(0x28E6), "POSTDEC0");
		codeTable.put("POSTDEC0", new Integer(0x28E6));
		codeTable.put(new Integer(0x28E7), "STKPTR");
		codeTable.put("STKPTR", new Integer(0x28E7));
		codeTable.put(new Integer(0x28E8), "FREE");
		codeTable.put("FREE", new Integer(0x28E8));
		codeTable.put(new Integer(0x28E9), "CFGS");
		codeTable.put("CFGS", new Integer(0x28E9));
		codeTable.put(new Integer(0x28EA), "ADDWFC");
		codeTable.put("ADDWFC", new Integer(0x28EA));
		codeTable.put(new Integer(0x28EB), "HEAP.POINTER");
		codeTable.put("HEAP.POINTER", new Integer(0x28EB));
		codeTable.put(new Integer(0x28EC), "HEAP_TEMP1");
		codeTable.put("HEAP_TEMP1", new Integer(0x28EC));
		codeTable.put(new Integer(0x28ED), "HEAP_TEMP2");
		codeTable.put("HEAP_TEMP2", new Integer(0x28ED));
		codeTable.put(new Integer(0x28EE), "DEALLOCATE_ANYCOLLECTED");
		codeTable.put("DEALLOCATE_ANYCOLLECTED", new Integer(0x28EE));
		codeTable.put(new Integer(0x28EF), "APT_FIFO_MARKER");
		codeTable.put("APT_FIFO_MARKER", new Integer(0x28EF));
		codeTable.put(new Integer(0x28F0), "APT_1MSTIMER_EVENTS");
		codeTable.put("APT_1MSTIMER_EVENTS", new Integer(0x28F0));
		codeTable.put(new Integer(0x28F1), "RRNCF");
		codeTable.put("RRNCF", new Integer(0x28F1));
		codeTable.put(new Integer(0x28F2), "RLNCF");
		codeTable.put("RLNCF", new Integer(0x28F2));
		// The digit strings from here to 0x2904 are String keys. Although they look like numbers
		// they never collide with Integer codes, because a String key is never equal to an Integer
		// key. They are matched as exact text, so leading zeros and length matter; more strings of
		// this kind follow in populateTable2 and fillSymbolTable.
		codeTable.put(new Integer(0x28F3), "00001100000000");
		codeTable.put("00001100000000", new Integer(0x28F3));
		codeTable.put(new Integer(0x28F4), "00101100000000");
		codeTable.put("00101100000000", new Integer(0x28F4));
		codeTable.put(new Integer(0x28F5), "00101000000000");
		codeTable.put("00101000000000", new Integer(0x28F5));
		codeTable.put(new Integer(0x28F6), "00111100000000");
		codeTable.put("00111100000000", new Integer(0x28F6));
		codeTable.put(new Integer(0x28F7), "00010000000000");
		codeTable.put("00010000000000", new Integer(0x28F7));
		codeTable.put(new Integer(0x28F8), "00100000000000");
		codeTable.put("00100000000000", new Integer(0x28F8));
		codeTable.put(new Integer(0x28F9), "00000010000000");
		codeTable.put("00000010000000", new Integer(0x28F9));
		codeTable.put(new Integer(0x28FA), "00000000000000");
		codeTable.put("00000000000000", new Integer(0x28FA));
		codeTable.put(new Integer(0x28FB), "00110100000000");
		codeTable.put("00110100000000", new Integer(0x28FB));
		codeTable.put(new Integer(0x28FC), "00110000000000");
		codeTable.put("00110000000000", new Integer(0x28FC));
		codeTable.put(new Integer(0x28FD), "00001000000000");
		codeTable.put("00001000000000", new Integer(0x28FD));
		codeTable.put(new Integer(0x28FE), "00111000000000");
		codeTable.put("00111000000000", new Integer(0x28FE));
		codeTable.put(new Integer(0x28FF), "00011000000000");
		codeTable.put("00011000000000", new Integer(0x28FF));
		codeTable.put(new Integer(0x2900), "01000000000000");
		codeTable.put("01000000000000", new Integer(0x2900));
		codeTable.put(new Integer(0x2901), "01010000000000");
		codeTable.put("01010000000000", new Integer(0x2901));
		codeTable.put(new Integer(0x2902), "01100000000000");
		codeTable.put("01100000000000", new Integer(0x2902));
		codeTable.put(new Integer(0x2903), "01110000000000");
		codeTable.put("01110000000000", new Integer(0x2903));
		// 0x2904 is 10500, the last code of fillTable, and populateTable2 starts at 10501.
		codeTable.put(new Integer(0x2904), "11111000000000");
		codeTable.put("11111000000000", new Integer(0x2904));
	}

	//point to the code table


	private static void populateTable2() 
	{
		// Each line here holds both puts. The layout differs from other groups, but every line
		// still stores one code-to-name pair and one name-to-code pair, for codes 10501 to 10600.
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
		// Messages such as "Out of Mask" are stored as names too. The table makes no difference
		// between symbol names and free text, and a message is matched only with its exact
		// wording, spaces and capitals.
		codeTable.put(new Integer(10513),"Out of Mask"); codeTable.put("Out of Mask",new Integer(10513));
		// A tab followed by a semicolon, a lone tab and a comma take 10514 to 10516. Tabs and line
		// breaks written as escapes are real characters in the key, so "\t" is one tab character,
		// and a run of spaces will not match it.
		codeTable.put(new Integer(10514),"\t;"); codeTable.put("\t;",new Integer(10514));
		codeTable.put(new Integer(10515),"\t"); codeTable.put("\t",new Integer(10515));
		codeTable.put(new Integer(10516),","); codeTable.put(",",new Integer(10516));
		// "MOVF" at 10517 is unrelated to "MOVFF" at 10741 and "MOVWF" at 10548; the table does no
		// prefix matching, so each upper-case word here is found only as written. A lower-case
		// spelling would be a new key.
		codeTable.put(new Integer(10517),"MOVF");codeTable.put("MOVF",new Integer(10517));
		codeTable.put(new Integer(10518),"ADDLW");codeTable.put("ADDLW",new Integer(10518));
		codeTable.put(new Integer(10519),"ANDWF");codeTable.put("ANDWF",new Integer(10519));
		codeTable.put(new Integer(10520),"CLRF");codeTable.put("CLRF",new Integer(10520));
		codeTable.put(new Integer(10521),"RETURN");codeTable.put("RETURN",new Integer(10521));
		codeTable.put(new Integer(10522),"GOTO");codeTable.put("GOTO",new Integer(10522));
		codeTable.put(new Integer(10523),"MOVLW");codeTable.put("MOVLW",new Integer(10523));
		codeTable.put(new Integer(10524),"Sign Extended not implemented");codeTable.put("Sign Extended not implemented",new Integer(10524));
		codeTable.put(new Integer(10525),"java.lang.Object");codeTable.put("java.lang.Object",new Integer(10525));
		// This key begins with two spaces, which are part of it. intern("java.lang.Object")
		// returns 10525, while only the exact spaced text returns 10526.
		codeTable.put(new Integer(10526),"  java.lang.Object - Intercepted and removed");codeTable.put("  java.lang.Object - Intercepted and removed",new Integer(10526));
		codeTable.put(new Integer(10527),"  INVOKE METHOD");codeTable.put("  INVOKE METHOD",new Integer(10527));
		// Keys may hold spaces and an equals sign. This one is unrelated to
		// "FRAME.LOCALVARIABLECOUNT", stored alone as 0x2CA9, 11433, in populate2, and to "ARG_0",
		// stored alone at 10579.
		codeTable.put(new Integer(10528),"ARG_0 = FRAME.LOCALVARIABLECOUNT");codeTable.put("ARG_0 = FRAME.LOCALVARIABLECOUNT",new Integer(10528));
		codeTable.put(new Integer(10529),"ARG_1 = FRAME.NEWLOCALVARIABLECOUNT");codeTable.put("ARG_1 = FRAME.NEWLOCALVARIABLECOUNT",new Integer(10529));
		codeTable.put(new Integer(10530),"INCREMENT THE REFERENCE CONTER OF ANY REFERENCE OR ARRAY PARAMETERS");codeTable.put("INCREMENT THE REFERENCE CONTER OF ANY REFERENCE OR ARRAY PARAMETERS",new Integer(10530));
		codeTable.put(new Integer(10531),"  INITIALISE LOCAL VARIABLE ARRAY OBJECTS");codeTable.put("  INITIALISE LOCAL VARIABLE ARRAY OBJECTS",new Integer(10531));
		codeTable.put(new Integer(10532)," GARBAGE COLLECT OBJECTS");codeTable.put(" GARBAGE COLLECT OBJECTS",new Integer(10532));
		// "#IF " ends with a space, and the next two keys end with a carriage return and a line
		// feed. Those trailing characters belong to the keys, so intern("#ELSE") without the line
		// break is a different name and would get a new code.
		codeTable.put(new Integer(10533),"#IF ");codeTable.put("#IF ",new Integer(10533));
		codeTable.put(new Integer(10534),"#ELSE\r\n");codeTable.put("#ELSE\r\n",new Integer(10534));
		codeTable.put(new Integer(10535),"#ENDIF\r\n");codeTable.put("#ENDIF\r\n",new Integer(10535));
		codeTable.put(new Integer(10536),"RP0");codeTable.put("RP0",new Integer(10536));
		codeTable.put(new Integer(10537),"EQU does not exist :");codeTable.put("EQU does not exist :",new Integer(10537));
		codeTable.put(new Integer(10538),"\t#define ");codeTable.put("\t#define ",new Integer(10538));
		// Two tabs make 10539, a key of its own. Since 10515 is a single tab,
		// internConcatenated(10515, 10515) builds the two-tab text and returns 10539 without
		// adding anything.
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
		// Four fixed lines, 10569 to 10572, each begin with a tab and end with a carriage return
		// and a line feed. The line break is already in the stored text, so the whole line comes
		// back from getString without getStringWithSuffix.
		codeTable.put(new Integer(10569),"\tBCF PCLATH,4\r\n");codeTable.put("\tBCF PCLATH,4\r\n",new Integer(10569));
		codeTable.put(new Integer(10570),"\tBCF PCLATH,3\r\n");codeTable.put("\tBCF PCLATH,3\r\n",new Integer(10570));
		codeTable.put(new Integer(10571),"\tBSF PCLATH,3\r\n");codeTable.put("\tBSF PCLATH,3\r\n",new Integer(10571));
		codeTable.put(new Integer(10572),"\tBSF PCLATH,4\r\n");codeTable.put("\tBSF PCLATH,4\r\n",new Integer(10572));
		codeTable.put(new Integer(10573),"ClassName not found.. an Unregistered Class is being accessed");codeTable.put("ClassName not found.. an Unregistered Class is being accessed",new Integer(10573));

		// "_OBJECT_ID" at 10574 is a suffix used in the examples for internConcatenated. With
		// "java.lang.String" (10068) it gives 11640, and with "java.lang.Exception" (10060) it
		// gives 0x2B66, 11110.
		codeTable.put(new Integer(10574),"_OBJECT_ID");codeTable.put("_OBJECT_ID",new Integer(10574));
		codeTable.put(new Integer(10575),"CLASS_SIZE");codeTable.put("CLASS_SIZE",new Integer(10575));
		// Like the other single letters, "F" is a full key; it is stored at 10576 and matches only
		// the one upper-case character.
		codeTable.put(new Integer(10576),"F");codeTable.put("F",new Integer(10576));
		codeTable.put(new Integer(10577),"_FIELD_OBJECT_SIZE");codeTable.put("_FIELD_OBJECT_SIZE",new Integer(10577));
		codeTable.put(new Integer(10578),"CLASS_DESTRUCTOR");codeTable.put("CLASS_DESTRUCTOR",new Integer(10578));
		codeTable.put(new Integer(10579),"ARG_0");codeTable.put("ARG_0",new Integer(10579));
		codeTable.put(new Integer(10580),"FSR");codeTable.put("FSR",new Integer(10580));
		codeTable.put(new Integer(10581),"Move to the ObjectId");codeTable.put("Move to the ObjectId",new Integer(10581));
		codeTable.put(new Integer(10582),"INDF");codeTable.put("INDF",new Integer(10582));
		// "W" is 10583; "WREG" at 10444 and the names that start with "W" are other keys.
		codeTable.put(new Integer(10583),"W");codeTable.put("W",new Integer(10583));
		codeTable.put(new Integer(10584),"MSB Holds size literal switch");codeTable.put("MSB Holds size literal switch",new Integer(10584));
		codeTable.put(new Integer(10585),"CLASS_DESTRUCTOR.Object");codeTable.put("CLASS_DESTRUCTOR.Object",new Integer(10585));
		codeTable.put(new Integer(10586),"CLASS_DESTRUCTOR.Array");codeTable.put("CLASS_DESTRUCTOR.Array",new Integer(10586));
		// Names written in the B'...' form keep their quote marks as part of the key. They appear
		// in several groups, at 10587, at 0x2C48 to 0x2C4A, at 0x2C67, from 11507 to 11522, and at
		// 11530, 11585, 11586 and 11696, and each distinct text has its own code.
		codeTable.put(new Integer(10587),"B'00111111'");codeTable.put("B'00111111'",new Integer(10587));
		codeTable.put(new Integer(10588),"ARG_1");codeTable.put("ARG_1",new Integer(10588));
		codeTable.put(new Integer(10589),"Size");codeTable.put("Size",new Integer(10589));
		codeTable.put(new Integer(10590),"SGCHEAP.DeAllocate");codeTable.put("SGCHEAP.DeAllocate",new Integer(10590));
		// ".destructor" at 10591 is a suffix key. internConcatenated(10068, 10591) gives
		// "java.lang.String.destructor", 11634, and internConcatenated(10525, 10591) gives
		// "java.lang.Object.destructor", 11506; neither call adds a pair.
		codeTable.put(new Integer(10591),".destructor");codeTable.put(".destructor",new Integer(10591));
		codeTable.put(new Integer(10592),"Destructor.BaseObjectRef");codeTable.put("Destructor.BaseObjectRef",new Integer(10592));
		codeTable.put(new Integer(10593),"Put this ObjectId onto the Stack");codeTable.put("Put this ObjectId onto the Stack",new Integer(10593));
		codeTable.put(new Integer(10594),"Gets the base ObjectRef");codeTable.put("Gets the base ObjectRef",new Integer(10594));
		codeTable.put(new Integer(10595),"This is the address of the object field");codeTable.put("This is the address of the object field",new Integer(10595));
		codeTable.put(new Integer(10596),"Move to the objectId field of the object reference");codeTable.put("Move to the objectId field of the object reference",new Integer(10596));
		codeTable.put(new Integer(10597),"MOve the ObjectId to W");codeTable.put("MOve the ObjectId to W",new Integer(10597));
		codeTable.put(new Integer(10598),"lookup the size of the class");codeTable.put("lookup the size of the class",new Integer(10598));
		// "MAIN" at 10599 is the name used in the getStringWithSuffix example. "MAIN_START" at
		// 10904 is a different key, not this one with a suffix added by the table.
		codeTable.put(new Integer(10599),"MAIN");codeTable.put("MAIN",new Integer(10599));
		// "FRAME.INITIALISE" at 10600 ends this group. internAppended(10600, ".LOOP") returns
		// 0x2CB1, 11441, and internAppended(10600, ".Page") returns 10015; the case of the suffix
		// decides which key matches.
		codeTable.put(new Integer(10600),"FRAME.INITIALISE");codeTable.put("FRAME.INITIALISE",new Integer(10600));
	}


	/**
	 * Two-way mapping between integer codes and symbol strings.
	 */


	/**
	 * Adds the symbols with codes 10601 to 10700, keyed both by code and by symbol.
	 */
	private static void populateSymbols()
	{

		// The symbols in this group run 10601 to 10700 in steps of one, so a name's place in the
		// list gives its code; for instance, the sixteenth pair is 10616.
		codeTable.put(new Integer(10601), "FRAME.OPERANDSTACK.INITIALISE");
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
		// Sentence-like texts such as this one are stored and looked up exactly like symbol names.
		// Their code is fixed here, and any change to a letter or a space makes intern treat the
		// text as new.
		codeTable.put(new Integer(10607), "INITIALISE THE ROOT OBJECT");
		codeTable.put("INITIALISE THE ROOT OBJECT", new Integer(10607));
		codeTable.put(new Integer(10608), "The root object always is 0");
		codeTable.put("The root object always is 0", new Integer(10608));
		codeTable.put(new Integer(10609), "OBJECTREF.InitialiseObject");
		codeTable.put("OBJECTREF.InitialiseObject", new Integer(10609));
		codeTable.put(new Integer(10610), "FRAME.CurrentLocalVariable0");
		codeTable.put("FRAME.CurrentLocalVariable0", new Integer(10610));
		codeTable.put(new Integer(10611), "Create Base Instance");
		codeTable.put("Create Base Instance", new Integer(10611));
		// "<init>" at 10612 and "()V" at 10613 are stored separately. Joining adds no separator,
		// so internConcatenated(10612, 10613) interns "<init>()V" exactly, with no dot, which is
		// not the ".<init>.()V" tail found in names such as 11505.
		codeTable.put(new Integer(10612), "<init>");
		codeTable.put("<init>", new Integer(10612));
		codeTable.put(new Integer(10613), "()V");
		codeTable.put("()V", new Integer(10613));
		codeTable.put(new Integer(10614), "UNRECOVERABLE_ERROR");
		codeTable.put("UNRECOVERABLE_ERROR", new Integer(10614));
		codeTable.put(new Integer(10615), "**");
		codeTable.put("**", new Integer(10615));
		// 10616 is a carriage return followed by a line feed. getStringWithSuffix appends this
		// text to every result, and it is also the ending already built into some keys, such as
		// the "#ELSE" and "#ENDIF" lines.
		codeTable.put(new Integer(10616), "\r\n");
		codeTable.put("\r\n", new Integer(10616));
		// "***JVM : " ends with a space and " ***" starts with one. Those spaces are part of the
		// keys, so the trimmed forms would be looked up as other names.
		codeTable.put(new Integer(10617), "***JVM : ");
		codeTable.put("***JVM : ", new Integer(10617));
		codeTable.put(new Integer(10618), " ***");
		codeTable.put(" ***", new Integer(10618));
		codeTable.put(new Integer(10619), "*** DEPENDENT REGISTERS");
		codeTable.put("*** DEPENDENT REGISTERS", new Integer(10619));
		codeTable.put(new Integer(10620), "*** BEGIN EXCLUSIONS ***\r\n");
		codeTable.put("*** BEGIN EXCLUSIONS ***\r\n", new Integer(10620));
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
		// 10633 is a single space. getString(10633) returns that one character and not the empty
		// string, which only the codes 0 and 10000 produce.
		codeTable.put(new Integer(10633), " ");
		codeTable.put(" ", new Integer(10633));
		codeTable.put(new Integer(10634), "dup.ValueLSB");
		codeTable.put("dup.ValueLSB", new Integer(10634));
		codeTable.put(new Integer(10635), "dup.ValueMSB");
		codeTable.put("dup.ValueMSB", new Integer(10635));
		// "dup" at 10636 is a stem: internAppended(10636, "_1") returns "dup_1" at 10638. The
		// "dup_x1" names from 10639 and the "dup_2" names from 10706 are spelled with their own
		// fragments and must be looked up in full.
		codeTable.put(new Integer(10636), "dup");
		codeTable.put("dup", new Integer(10636));
		codeTable.put(new Integer(10637), "POP MSB");
		codeTable.put("POP MSB", new Integer(10637));
		// "dup_1" at 10638 sits after "POP MSB" at 10637, so the dup family does not use
		// neighbouring codes; each member is found only by name.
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
		codeTable.put(new Integer(10654), "255 is Null");
		codeTable.put("255 is Null", new Integer(10654));
		codeTable.put(new Integer(10655), "PUSH NULL onto Stack");
		codeTable.put("PUSH NULL onto Stack", new Integer(10655));
		codeTable.put(new Integer(10656), "tableswitch.table");
		codeTable.put("tableswitch.table", new Integer(10656));
		codeTable.put(new Integer(10657), "Cannot have switch size > 256");
		codeTable.put("Cannot have switch size > 256", new Integer(10657));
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
		// Suffix keys beginning with a dot, such as ".Next" here, ".destructor" at 10591, ".MSB"
		// and ".LSB" at 11301 and 11302, and ".ParamCount" at 11704, can be joined to a stem code
		// with internConcatenated. The dot is part of the suffix, so the stem is written without
		// one.
		codeTable.put(new Integer(10673), ".Next");
		codeTable.put(".Next", new Integer(10673));
		codeTable.put(new Integer(10674), "Default address");
		codeTable.put("Default address", new Integer(10674));
		// The error-message texts in this group are keys as well; a message that differs by one
		// word from a stored text is a new name to intern.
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
		// "ARG_" at 10693 works as a stem. Appending "0", "1", "2" and "3" gives 10579, 10588,
		// 11234 and 11236, codes that lie far apart, so a caller must look them up rather than add
		// the digit to a base code.
		codeTable.put(new Integer(10693), "ARG_");
		codeTable.put("ARG_", new Integer(10693));
		// "_C" and "_Z" take 10694 and 10695; the leading underscore makes them separate from "C"
		// at 10121 and "Z" at 11257.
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
		// FRAME_RETURN_LSB and FRAME_RETURN_MSB take 10699 and 10700, the last codes of
		// populateSymbols; fillSymbolMap continues at 10701.
		codeTable.put(new Integer(10699), "FRAME_RETURN_LSB");
		codeTable.put("FRAME_RETURN_LSB", new Integer(10699));
		codeTable.put(new Integer(10700), "FRAME_RETURN_MSB");
		codeTable.put("FRAME_RETURN_MSB", new Integer(10700));
	}


	// The table that holds mappings both from string keys to
	// integer values and integer keys to string values.
	//


	private static void fillSymbolMap() {
		// Adds 10701 to 10800 in decimal, each name stored with its code in both directions.
		codeTable.put(new Integer(10701),"Add 3 for the heap pointer and Return Address");
		codeTable.put("Add 3 for the heap pointer and Return Address", new Integer(10701));
		codeTable.put(new Integer(10702),"SoftRETURN");
		codeTable.put("SoftRETURN", new Integer(10702));
		codeTable.put(new Integer(10703),"vbb.ujTest.lang");
		codeTable.put("vbb.ujTest.lang", new Integer(10703));
		// Two print names with the same tail, ".print.(I)V", appear at 10704 and 11044; the
		// segments before the tail tell them apart, and the shared tail gives no link between
		// their codes.
		codeTable.put(new Integer(10704),"vbb.ujTest.lang.uOut.print.(I)V");
		codeTable.put("vbb.ujTest.lang.uOut.print.(I)V", new Integer(10704));
		codeTable.put(new Integer(10705),"vbb.ujTest.lang.uOut.doprint.(I)V");
		codeTable.put("vbb.ujTest.lang.uOut.doprint.(I)V", new Integer(10705));
		// The "dup_2." names take 10706 to 10712 here, and the rest of the "dup_2" series, from
		// "dup_2_getNext_1" to "dup_2_putNext_1", takes 11039 to 11043 in initLookupTable. The
		// series is split across groups, but each name keeps a fixed code.
		codeTable.put(new Integer(10706),"dup_2.ValueLSB_1");
		codeTable.put("dup_2.ValueLSB_1", new Integer(10706));
		codeTable.put(new Integer(10707),"dup_2.ValueMSB_1");
		codeTable.put("dup_2.ValueMSB_1", new Integer(10707));
		codeTable.put(new Integer(10708),"dup_2.ValueLSB_2");
		codeTable.put("dup_2.ValueLSB_2", new Integer(10708));
		codeTable.put(new Integer(10709),"dup_2.ValueMSB_2");
		codeTable.put("dup_2.ValueMSB_2", new Integer(10709));
		codeTable.put(new Integer(10710),"dup_2_getTop_2");
		codeTable.put("dup_2_getTop_2", new Integer(10710));
		codeTable.put(new Integer(10711),"dup_2_getTop_1");
		codeTable.put("dup_2_getTop_1", new Integer(10711));
		codeTable.put(new Integer(10712),"dup_2_getNext_2");
		codeTable.put("dup_2_getNext_2", new Integer(10712));
		codeTable.put(new Integer(10713),"com.muvium.apt.DebuggingService.hitBreakpoint");
		codeTable.put("com.muvium.apt.DebuggingService.hitBreakpoint", new Integer(10713));
		codeTable.put(new Integer(10714),"SPBRG2");
		codeTable.put("SPBRG2", new Integer(10714));
		// "EVENT.STACK0" to "EVENT.STACK3" take 10715 to 10718, so within this run the code is
		// 10715 plus the digit. "EVENT.CURRENTEVENTOBJECT" follows at 10719 and
		// "EVENT.CURRENTPRIORITY" is at 10631.
		codeTable.put(new Integer(10715),"EVENT.STACK0");
		codeTable.put("EVENT.STACK0", new Integer(10715));
		codeTable.put(new Integer(10716),"EVENT.STACK1");
		codeTable.put("EVENT.STACK1", new Integer(10716));
		codeTable.put(new Integer(10717),"EVENT.STACK2");
		codeTable.put("EVENT.STACK2", new Integer(10717));
		codeTable.put(new Integer(10718),"EVENT.STACK3");
		codeTable.put("EVENT.STACK3", new Integer(10718));
		codeTable.put(new Integer(10719),"EVENT.CURRENTEVENTOBJECT");
		codeTable.put("EVENT.CURRENTEVENTOBJECT", new Integer(10719));
		codeTable.put(new Integer(10720),"APT.SERIALPORT.0");
		codeTable.put("APT.SERIALPORT.0", new Integer(10720));
		codeTable.put(new Integer(10721),"SerialPort.WaitingForEventHandler");
		codeTable.put("SerialPort.WaitingForEventHandler", new Integer(10721));
		codeTable.put(new Integer(10722),"UARTInputStream.BufferPointer");
		codeTable.put("UARTInputStream.BufferPointer", new Integer(10722));
		codeTable.put(new Integer(10723),"DEBUG.BASE");
		codeTable.put("DEBUG.BASE", new Integer(10723));
		codeTable.put(new Integer(10724),"DEBUG.ChecksumLSB");
		codeTable.put("DEBUG.ChecksumLSB", new Integer(10724));
		codeTable.put(new Integer(10725),"DEBUG.ChecksumMSB");
		codeTable.put("DEBUG.ChecksumMSB", new Integer(10725));
		codeTable.put(new Integer(10726),"Debugging.Request");
		codeTable.put("Debugging.Request", new Integer(10726));
		codeTable.put(new Integer(10727),"Debugging.Breakpoint");
		codeTable.put("Debugging.Breakpoint", new Integer(10727));
		codeTable.put(new Integer(10728),"UTIL.WriteFlash");
		codeTable.put("UTIL.WriteFlash", new Integer(10728));
		codeTable.put(new Integer(10729),"OS.getObjectPriority");
		codeTable.put("OS.getObjectPriority", new Integer(10729));
		codeTable.put(new Integer(10730),"OBJREF.POINTER");
		codeTable.put("OBJREF.POINTER", new Integer(10730));
		codeTable.put(new Integer(10731),"uVM.REFERENCETABLE.POINTER");
		codeTable.put("uVM.REFERENCETABLE.POINTER", new Integer(10731));
		// Names with the "uVM." and "UVM." starts, at 10731, 10732, 10733 and 10756, differ in
		// case and are separate keys; intern does not fold case.
		codeTable.put(new Integer(10732),"uVM.MaxObjects");
		codeTable.put("uVM.MaxObjects", new Integer(10732));
		codeTable.put(new Integer(10733),"UVM.FrameSize");
		codeTable.put("UVM.FrameSize", new Integer(10733));
		codeTable.put(new Integer(10734),"UTIL.FRAME.COMPRESSORVECTOR.SIZE");
		codeTable.put("UTIL.FRAME.COMPRESSORVECTOR.SIZE", new Integer(10734));
		codeTable.put(new Integer(10735),"UTIL.WriteEERPOM");
		codeTable.put("UTIL.WriteEERPOM", new Integer(10735));
		codeTable.put(new Integer(10736),"TEMPFLAG");
		codeTable.put("TEMPFLAG", new Integer(10736));
		codeTable.put(new Integer(10737),"INTERRUPT.TEMP0");
		codeTable.put("INTERRUPT.TEMP0", new Integer(10737));
		codeTable.put(new Integer(10738),"INTERRUPT.TEMP1");
		codeTable.put("INTERRUPT.TEMP1", new Integer(10738));
		codeTable.put(new Integer(10739),"FAST");
		codeTable.put("FAST", new Integer(10739));
		codeTable.put(new Integer(10740),"INFSNZ");
		codeTable.put("INFSNZ", new Integer(10740));
		codeTable.put(new Integer(10741),"MOVFF");
		codeTable.put("MOVFF", new Integer(10741));
		codeTable.put(new Integer(10742),"TMR0H");
		codeTable.put("TMR0H", new Integer(10742));
		codeTable.put(new Integer(10743),"TMR0L");
		codeTable.put("TMR0L", new Integer(10743));
		codeTable.put(new Integer(10744),"FSR0L");
		codeTable.put("FSR0L", new Integer(10744));
		codeTable.put(new Integer(10745),"UTIL_ADJUSTFSR");
		codeTable.put("UTIL_ADJUSTFSR", new Integer(10745));
		codeTable.put(new Integer(10746),"FRAME.popTopmostFromGC");
		codeTable.put("FRAME.popTopmostFromGC", new Integer(10746));
		codeTable.put(new Integer(10747),"FRAME.pushTopmostOntoGC");
		codeTable.put("FRAME.pushTopmostOntoGC", new Integer(10747));
		codeTable.put(new Integer(10748),"INTERRUPT.SOFTCALL.MSB");
		codeTable.put("INTERRUPT.SOFTCALL.MSB", new Integer(10748));
		codeTable.put(new Integer(10749),"INTERRUPT.SOFTCALL.LSB");
		codeTable.put("INTERRUPT.SOFTCALL.LSB", new Integer(10749));
		codeTable.put(new Integer(10750),"INTERRUPT.TEMP2");
		codeTable.put("INTERRUPT.TEMP2", new Integer(10750));
		codeTable.put(new Integer(10751),"INTERRUPT.TEMP3");
		codeTable.put("INTERRUPT.TEMP3", new Integer(10751));
		codeTable.put(new Integer(10752),"FRAME.ProtectOperandStack");
		codeTable.put("FRAME.ProtectOperandStack", new Integer(10752));
		codeTable.put(new Integer(10753),"OS.CLONE");
		codeTable.put("OS.CLONE", new Integer(10753));
		codeTable.put(new Integer(10754),"OS.DYNAMIC.POINTER.LSB");
		codeTable.put("OS.DYNAMIC.POINTER.LSB", new Integer(10754));
		codeTable.put(new Integer(10755),"OS.DYNAMIC.POINTER.MSB");
		codeTable.put("OS.DYNAMIC.POINTER.MSB", new Integer(10755));
		codeTable.put(new Integer(10756),"uVM.Heap.ZeroIndex");
		codeTable.put("uVM.Heap.ZeroIndex", new Integer(10756));
		// "POSTINC1" and "POSTDEC1" take 10757 and 10758, "PREINC0" and "PREINC1" 10762 and 10763,
		// while "POSTINC0" is 0x28D4 (10452) and "POSTDEC0" 0x28E6 (10470). There is no rule from
		// the trailing digit to the code.
		codeTable.put(new Integer(10757),"POSTINC1");
		codeTable.put("POSTINC1", new Integer(10757));
		codeTable.put(new Integer(10758),"POSTDEC1");
		codeTable.put("POSTDEC1", new Integer(10758));
		codeTable.put(new Integer(10759),"OS.DeallocateFast16");
		codeTable.put("OS.DeallocateFast16", new Integer(10759));
		codeTable.put(new Integer(10760),"FSR1H");
		codeTable.put("FSR1H", new Integer(10760));
		codeTable.put(new Integer(10761),"FSR1L");
		codeTable.put("FSR1L", new Integer(10761));
		codeTable.put(new Integer(10762),"PREINC0");
		codeTable.put("PREINC0", new Integer(10762));
		codeTable.put(new Integer(10763),"PREINC1");
		codeTable.put("PREINC1", new Integer(10763));
		codeTable.put(new Integer(10764),"OS.peekObjectId");
		codeTable.put("OS.peekObjectId", new Integer(10764));
		codeTable.put(new Integer(10765),"OS.DeallocFast16.src.lsb");
		codeTable.put("OS.DeallocFast16.src.lsb", new Integer(10765));
		codeTable.put(new Integer(10766),"OS.DeallocFast16.src.msb");
		codeTable.put("OS.DeallocFast16.src.msb", new Integer(10766));
		codeTable.put(new Integer(10767),"FRAME_FLAGS");
		codeTable.put("FRAME_FLAGS", new Integer(10767));
		codeTable.put(new Integer(10768),"FRAME_FLAG_SELFREF");
		codeTable.put("FRAME_FLAG_SELFREF", new Integer(10768));
		codeTable.put(new Integer(10769),"FRAMESTACKCACHE_RELPOINTER");
		codeTable.put("FRAMESTACKCACHE_RELPOINTER", new Integer(10769));
		codeTable.put(new Integer(10770),"FRAMESTACKCACHE_POINTER");
		codeTable.put("FRAMESTACKCACHE_POINTER", new Integer(10770));
		codeTable.put(new Integer(10771),"INDF1");
		codeTable.put("INDF1", new Integer(10771));
		codeTable.put(new Integer(10772),"FRAMESTACK_SAFE");
		codeTable.put("FRAMESTACK_SAFE", new Integer(10772));
		codeTable.put(new Integer(10773),"FRAME_PUSHFRAME_PRE");
		codeTable.put("FRAME_PUSHFRAME_PRE", new Integer(10773));
		codeTable.put(new Integer(10774),"FRAME.isFrameStackSpaceAvailable");
		codeTable.put("FRAME.isFrameStackSpaceAvailable", new Integer(10774));
		codeTable.put(new Integer(10775),"FRAME.PreEmptivepushTopmostOntoGC");
		codeTable.put("FRAME.PreEmptivepushTopmostOntoGC", new Integer(10775));
		codeTable.put(new Integer(10776),"FRAME_ROLLBACK");
		codeTable.put("FRAME_ROLLBACK", new Integer(10776));
		codeTable.put(new Integer(10777),"ARRAY_OBJECT");
		codeTable.put("ARRAY_OBJECT", new Integer(10777));
		codeTable.put(new Integer(10778),"ARRAY_INDEX");
		codeTable.put("ARRAY_INDEX", new Integer(10778));
		codeTable.put(new Integer(10779),"ARRAY_LENGTH");
		codeTable.put("ARRAY_LENGTH", new Integer(10779));
		codeTable.put(new Integer(10780),"ARRAY_BYTE_VALUE");
		codeTable.put("ARRAY_BYTE_VALUE", new Integer(10780));
		codeTable.put(new Integer(10781),"Bootloader.Bootmode");
		codeTable.put("Bootloader.Bootmode", new Integer(10781));
		codeTable.put(new Integer(10782),"SLIP_ENABLED");
		codeTable.put("SLIP_ENABLED", new Integer(10782));
		codeTable.put(new Integer(10783),"getByteModel.Index");
		codeTable.put("getByteModel.Index", new Integer(10783));
		// TRISF to TRISJ take 10784 to 10788 and PORTF to PORTJ take 10789 to 10793, so for F to J
		// a PORT code is its TRIS code plus 5. That offset does not hold for other letters: PORTA
		// is 11708, PORTB 11769 and PORTC 10075.
		codeTable.put(new Integer(10784),"TRISF");
		codeTable.put("TRISF", new Integer(10784));
		codeTable.put(new Integer(10785),"TRISG");
		codeTable.put("TRISG", new Integer(10785));
		codeTable.put(new Integer(10786),"TRISH");
		codeTable.put("TRISH", new Integer(10786));
		codeTable.put(new Integer(10787),"TRISI");
		codeTable.put("TRISI", new Integer(10787));
		codeTable.put(new Integer(10788),"TRISJ");
		codeTable.put("TRISJ", new Integer(10788));
		codeTable.put(new Integer(10789),"PORTF");
		codeTable.put("PORTF", new Integer(10789));
		codeTable.put(new Integer(10790),"PORTG");
		codeTable.put("PORTG", new Integer(10790));
		codeTable.put(new Integer(10791),"PORTH");
		codeTable.put("PORTH", new Integer(10791));
		codeTable.put(new Integer(10792),"PORTI");
		codeTable.put("PORTI", new Integer(10792));
		codeTable.put(new Integer(10793),"PORTJ");
		codeTable.put("PORTJ", new Integer(10793));
		codeTable.put(new Integer(10794),"APT.ActionSSP");
		codeTable.put("APT.ActionSSP", new Integer(10794));
		codeTable.put(new Integer(10795),"APTREGISTRY.SSP");
		codeTable.put("APTREGISTRY.SSP", new Integer(10795));
		codeTable.put(new Integer(10796),"EventProcessor.return");
		codeTable.put("EventProcessor.return", new Integer(10796));
		codeTable.put(new Integer(10797),"FRAME_PUSHRESULTSLONG");
		codeTable.put("FRAME_PUSHRESULTSLONG", new Integer(10797));
		codeTable.put(new Integer(10798),"HIT_BREAKPOINT");
		codeTable.put("HIT_BREAKPOINT", new Integer(10798));
		codeTable.put(new Integer(10799),"OS_ALLOCATE_EXTENDED");
		codeTable.put("OS_ALLOCATE_EXTENDED", new Integer(10799));
		// "DCFSNZ" at 10800 closes fillSymbolMap; populateSymbols2 starts at 10801.
		codeTable.put(new Integer(10800),"DCFSNZ");
		codeTable.put("DCFSNZ", new Integer(10800));
	}



   // Registers each symbol both ways: numeric code to name and name to numeric code.
   private static final void populateSymbols2() {
      // Adds 10801 to 10900. The method is marked final, which for a private static method makes
      // no difference to how initTable calls it.
      codeTable.put(new Integer(10801), "ObjectId_ARG2");
      codeTable.put("ObjectId_ARG2", new Integer(10801));
      codeTable.put(new Integer(10802), "FieldIndex_ARG0");
      codeTable.put("FieldIndex_ARG0", new Integer(10802));
      codeTable.put(new Integer(10803), "DataIndex_ARG1");
      codeTable.put("DataIndex_ARG1", new Integer(10803));
      codeTable.put(new Integer(10804), "FLASHREAD_MSB");
      codeTable.put("FLASHREAD_MSB", new Integer(10804));
      codeTable.put(new Integer(10805), "FLASHREAD_LSB");
      codeTable.put("FLASHREAD_LSB", new Integer(10805));
      codeTable.put(new Integer(10806), "Interrupt.ControlFlags");
      codeTable.put("Interrupt.ControlFlags", new Integer(10806));
      codeTable.put(new Integer(10807), "APT.FIFO.POINTER");
      codeTable.put("APT.FIFO.POINTER", new Integer(10807));
      codeTable.put(new Integer(10808), "APT.STACK0");
      codeTable.put("APT.STACK0", new Integer(10808));
      codeTable.put(new Integer(10809), "APT.STACK1");
      codeTable.put("APT.STACK1", new Integer(10809));
      codeTable.put(new Integer(10810), "APT.ActionSSP.MAX");
      codeTable.put("APT.ActionSSP.MAX", new Integer(10810));
      codeTable.put(new Integer(10811), "exceptionMask");
      codeTable.put("exceptionMask", new Integer(10811));
      codeTable.put(new Integer(10812), "INTCON2");
      codeTable.put("INTCON2", new Integer(10812));
      codeTable.put(new Integer(10813), "FRAME_PUSHINLINE");
      codeTable.put("FRAME_PUSHINLINE", new Integer(10813));
      codeTable.put(new Integer(10814), "FRAME_POPINLINE");
      codeTable.put("FRAME_POPINLINE", new Integer(10814));
      codeTable.put(new Integer(10815), "FrameStack.sourcePointer");
      codeTable.put("FrameStack.sourcePointer", new Integer(10815));
      codeTable.put(new Integer(10816), "FrameStack.destinationPointer");
      codeTable.put("FrameStack.destinationPointer", new Integer(10816));
      codeTable.put(new Integer(10817), "FrameStack.FrameSize");
      codeTable.put("FrameStack.FrameSize", new Integer(10817));
      // LATA to LATI take 10818 to 10826 in letter order, so within this run the code is 10818
      // plus the letter's distance from A, which gives 10826 for I.
      codeTable.put(new Integer(10818), "LATA");
      codeTable.put("LATA", new Integer(10818));
      codeTable.put(new Integer(10819), "LATB");
      codeTable.put("LATB", new Integer(10819));
      codeTable.put(new Integer(10820), "LATC");
      codeTable.put("LATC", new Integer(10820));
      codeTable.put(new Integer(10821), "LATD");
      codeTable.put("LATD", new Integer(10821));
      codeTable.put(new Integer(10822), "LATE");
      codeTable.put("LATE", new Integer(10822));
      codeTable.put(new Integer(10823), "LATF");
      codeTable.put("LATF", new Integer(10823));
      codeTable.put(new Integer(10824), "LATG");
      codeTable.put("LATG", new Integer(10824));
      codeTable.put(new Integer(10825), "LATH");
      codeTable.put("LATH", new Integer(10825));
      codeTable.put(new Integer(10826), "LATI");
      codeTable.put("LATI", new Integer(10826));
      codeTable.put(new Integer(10827), "APT_FIFO_PUT");
      codeTable.put("APT_FIFO_PUT", new Integer(10827));
      codeTable.put(new Integer(10828), "APT_FIFO_GET");
      codeTable.put("APT_FIFO_GET", new Integer(10828));
      // The push and pop names are interleaved: the plain forms are 10813 and 10814, those ending
      // 1 and 2 are 10829 to 10832, and the "_I_V" forms reverse the order, POP at 10838 and PUSH
      // at 10839.
      codeTable.put(new Integer(10829), "FRAME_PUSHINLINE1");
      codeTable.put("FRAME_PUSHINLINE1", new Integer(10829));
      codeTable.put(new Integer(10830), "FRAME_POPINLINE1");
      codeTable.put("FRAME_POPINLINE1", new Integer(10830));
      codeTable.put(new Integer(10831), "FRAME_PUSHINLINE2");
      codeTable.put("FRAME_PUSHINLINE2", new Integer(10831));
      codeTable.put(new Integer(10832), "FRAME_POPINLINE2");
      codeTable.put("FRAME_POPINLINE2", new Integer(10832));
      codeTable.put(new Integer(10833), "FRAMEFAST_CACHE0");
      codeTable.put("FRAMEFAST_CACHE0", new Integer(10833));
      codeTable.put(new Integer(10834), "FRAMEFAST_CACHE1");
      codeTable.put("FRAMEFAST_CACHE1", new Integer(10834));
      codeTable.put(new Integer(10835), "FRAMEFAST_CACHE2");
      codeTable.put("FRAMEFAST_CACHE2", new Integer(10835));
      codeTable.put(new Integer(10836), "FRAMEFAST_CACHE3");
      codeTable.put("FRAMEFAST_CACHE3", new Integer(10836));
      codeTable.put(new Integer(10837), "FRAMEFAST_CACHE4");
      codeTable.put("FRAMEFAST_CACHE4", new Integer(10837));
      codeTable.put(new Integer(10838), "FRAME_POPINLINE_I_V");
      codeTable.put("FRAME_POPINLINE_I_V", new Integer(10838));
      codeTable.put(new Integer(10839), "FRAME_PUSHINLINE_I_V");
      codeTable.put("FRAME_PUSHINLINE_I_V", new Integer(10839));
      codeTable.put(new Integer(10840), "INLINE_CALL");
      codeTable.put("INLINE_CALL", new Integer(10840));
      codeTable.put(new Integer(10841), "IRP1");
      codeTable.put("IRP1", new Integer(10841));
      codeTable.put(new Integer(10842), "SAVE_FRAME_LOCALS4");
      codeTable.put("SAVE_FRAME_LOCALS4", new Integer(10842));
      codeTable.put(new Integer(10843), "RESTORE_FRAME_REGISTERS4");
      codeTable.put("RESTORE_FRAME_REGISTERS4", new Integer(10843));
      codeTable.put(new Integer(10844), "APTREGISTRY");
      codeTable.put("APTREGISTRY", new Integer(10844));
      codeTable.put(new Integer(10845), "PORTBSTAMP_ON_MS");
      codeTable.put("PORTBSTAMP_ON_MS", new Integer(10845));
      codeTable.put(new Integer(10846), "PORTBSTAMP_ON_CHANGE");
      codeTable.put("PORTBSTAMP_ON_CHANGE", new Integer(10846));
      codeTable.put(new Integer(10847), "APT_EVENT_COUNTER");
      codeTable.put("APT_EVENT_COUNTER", new Integer(10847));
      codeTable.put(new Integer(10848), "UART_OWNED_BY_SERIALPORT");
      codeTable.put("UART_OWNED_BY_SERIALPORT", new Integer(10848));
      codeTable.put(new Integer(10849), "UART1_OWNED_BY_SERIALPORT");
      codeTable.put("UART1_OWNED_BY_SERIALPORT", new Integer(10849));
      codeTable.put(new Integer(10850), "TX2IF");
      codeTable.put("TX2IF", new Integer(10850));
      codeTable.put(new Integer(10851), "PIR3");
      codeTable.put("PIR3", new Integer(10851));
      codeTable.put(new Integer(10852), "TXREG2");
      codeTable.put("TXREG2", new Integer(10852));
      codeTable.put(new Integer(10853), "GETBYTE_ARRAY");
      codeTable.put("GETBYTE_ARRAY", new Integer(10853));
      codeTable.put(new Integer(10854), "OS.putByteArray");
      codeTable.put("OS.putByteArray", new Integer(10854));
      codeTable.put(new Integer(10855), "OS.getByteArray");
      codeTable.put("OS.getByteArray", new Integer(10855));
      codeTable.put(new Integer(10856), "OS.ShiftByteArray");
      codeTable.put("OS.ShiftByteArray", new Integer(10856));
      codeTable.put(new Integer(10857), "FRAMEFAST_CACHE5");
      codeTable.put("FRAMEFAST_CACHE5", new Integer(10857));
      codeTable.put(new Integer(10858), "SDI");
      codeTable.put("SDI", new Integer(10858));
      codeTable.put(new Integer(10859), "SDO");
      codeTable.put("SDO", new Integer(10859));
      codeTable.put(new Integer(10860), "SCK");
      codeTable.put("SCK", new Integer(10860));
      codeTable.put(new Integer(10861), "UTIL.WRITEFLASH18");
      codeTable.put("UTIL.WRITEFLASH18", new Integer(10861));
      codeTable.put(new Integer(10862), "BRA");
      codeTable.put("BRA", new Integer(10862));
      codeTable.put(new Integer(10863), "RESET_REDIRECT");
      codeTable.put("RESET_REDIRECT", new Integer(10863));
      codeTable.put(new Integer(10864), "RESET_REDIRECT_VECTOR");
      codeTable.put("RESET_REDIRECT_VECTOR", new Integer(10864));
      codeTable.put(new Integer(10865), "RETURN_REDIRECT_VECTOR");
      codeTable.put("RETURN_REDIRECT_VECTOR", new Integer(10865));
      codeTable.put(new Integer(10866), "RCALL");
      codeTable.put("RCALL", new Integer(10866));
      codeTable.put(new Integer(10867), "REQUEST_INTERRUPT_SERVICE");
      codeTable.put("REQUEST_INTERRUPT_SERVICE", new Integer(10867));
      codeTable.put(new Integer(10868), "APT_CCP1_LISTENER");
      codeTable.put("APT_CCP1_LISTENER", new Integer(10868));
      codeTable.put(new Integer(10869), "APT_CCP2_LISTENER");
      codeTable.put("APT_CCP2_LISTENER", new Integer(10869));
      codeTable.put(new Integer(10870), "APT_CCP3_LISTENER");
      codeTable.put("APT_CCP3_LISTENER", new Integer(10870));
      codeTable.put(new Integer(10871), "APT_CCP4_LISTENER");
      codeTable.put("APT_CCP4_LISTENER", new Integer(10871));
      codeTable.put(new Integer(10872), "APT_CCP5_LISTENER");
      codeTable.put("APT_CCP5_LISTENER", new Integer(10872));
      codeTable.put(new Integer(10873), "APT.CCP.FLAGS");
      codeTable.put("APT.CCP.FLAGS", new Integer(10873));
      // "<clinit>" at 10874 and "<init>" at 10612 are independent keys; neither is the other with
      // letters added as far as the table is concerned.
      codeTable.put(new Integer(10874), "<clinit>");
      codeTable.put("<clinit>", new Integer(10874));
      codeTable.put(new Integer(10875), "TOSU");
      codeTable.put("TOSU", new Integer(10875));
      codeTable.put(new Integer(10876), "TOSH");
      codeTable.put("TOSH", new Integer(10876));
      codeTable.put(new Integer(10877), "TOSL");
      codeTable.put("TOSL", new Integer(10877));
      codeTable.put(new Integer(10878), "FSR2L");
      codeTable.put("FSR2L", new Integer(10878));
      codeTable.put(new Integer(10879), "FSR2H");
      codeTable.put("FSR2H", new Integer(10879));
      codeTable.put(new Integer(10880), "POSTINC2");
      codeTable.put("POSTINC2", new Integer(10880));
      codeTable.put(new Integer(10881), "POSTDEC2");
      codeTable.put("POSTDEC2", new Integer(10881));
      codeTable.put(new Integer(10882), "PREINC2");
      codeTable.put("PREINC2", new Integer(10882));
      codeTable.put(new Integer(10883), "INDF2");
      codeTable.put("INDF2", new Integer(10883));
      codeTable.put(new Integer(10884), "FRAME_CURRENTOPSTACKPOINTERBAK");
      codeTable.put("FRAME_CURRENTOPSTACKPOINTERBAK", new Integer(10884));
      codeTable.put(new Integer(10885), "UTIL.FORMATFSR");
      codeTable.put("UTIL.FORMATFSR", new Integer(10885));
      codeTable.put(new Integer(10886), "MULWF");
      codeTable.put("MULWF", new Integer(10886));
      codeTable.put(new Integer(10887), "PRODH");
      codeTable.put("PRODH", new Integer(10887));
      codeTable.put(new Integer(10888), "PRODL");
      codeTable.put("PRODL", new Integer(10888));
      codeTable.put(new Integer(10889), "SUBWFB");
      codeTable.put("SUBWFB", new Integer(10889));
      codeTable.put(new Integer(10890), "PIE3");
      codeTable.put("PIE3", new Integer(10890));
      codeTable.put(new Integer(10891), "TXSTA2");
      codeTable.put("TXSTA2", new Integer(10891));
      codeTable.put(new Integer(10892), "TX2");
      codeTable.put("TX2", new Integer(10892));
      codeTable.put(new Integer(10893), "RCSTA2");
      codeTable.put("RCSTA2", new Integer(10893));
      codeTable.put(new Integer(10894), "RCREG2");
      codeTable.put("RCREG2", new Integer(10894));
      codeTable.put(new Integer(10895), "UTIL.GETCCPPIN");
      codeTable.put("UTIL.GETCCPPIN", new Integer(10895));
      codeTable.put(new Integer(10896), "PORTMON_PREV");
      codeTable.put("PORTMON_PREV", new Integer(10896));
      codeTable.put(new Integer(10897), "PORTMON_MON");
      codeTable.put("PORTMON_MON", new Integer(10897));
      codeTable.put(new Integer(10898), "OS.GETWORD");
      codeTable.put("OS.GETWORD", new Integer(10898));
      codeTable.put(new Integer(10899), "OS.PUTWORD");
      codeTable.put("OS.PUTWORD", new Integer(10899));
      // "OS_PUTBYTE16" at 10900 is the last of this group, and "OS_GETBYTE16" starts
      // initSymbolTable at 10901. "OS.putByte" and "OS.getByte" at 10290 and 10289 use dots and
      // lower case and are other keys.
      codeTable.put(new Integer(10900), "OS_PUTBYTE16");
      codeTable.put("OS_PUTBYTE16", new Integer(10900));
   }




    // Registers each symbol both ways: code to name and name to code.
    private static void initSymbolTable() {
        // Adds 10901 to 11000, each code and name stored in both directions.
        codeTable.put(new Integer(10901), "OS_GETBYTE16");
        codeTable.put("OS_GETBYTE16", new Integer(10901));
        codeTable.put(new Integer(10902), "MAPPED_RESET_VECTOR");
        codeTable.put("MAPPED_RESET_VECTOR", new Integer(10902));
        codeTable.put(new Integer(10903), "MAPPED_INTERRUPT_VECTOR");
        codeTable.put("MAPPED_INTERRUPT_VECTOR", new Integer(10903));
        codeTable.put(new Integer(10904), "MAIN_START");
        codeTable.put("MAIN_START", new Integer(10904));
        codeTable.put(new Integer(10905), "MSSP_REAL_PERIPHERAL");
        codeTable.put("MSSP_REAL_PERIPHERAL", new Integer(10905));
        codeTable.put(new Integer(10906), "java.util.generateEmptyStackException");
        codeTable.put("java.util.generateEmptyStackException", new Integer(10906));
        codeTable.put(new Integer(10907), "java.lang.generateOutofMemoryException");
        codeTable.put("java.lang.generateOutofMemoryException", new Integer(10907));
        codeTable.put(new Integer(10908), "java.lang.generateNumberFormatException");
        codeTable.put("java.lang.generateNumberFormatException", new Integer(10908));
        codeTable.put(new Integer(10909), "java.lang.doClassCastException");
        codeTable.put("java.lang.doClassCastException", new Integer(10909));
        codeTable.put(new Integer(10910), "java.lang.doStringIndexOutofBoundsException");
        codeTable.put("java.lang.doStringIndexOutofBoundsException", new Integer(10910));
        codeTable.put(new Integer(10911), "java.lang.doArrayIndexOutofBoundsException");
        codeTable.put("java.lang.doArrayIndexOutofBoundsException", new Integer(10911));
        codeTable.put(new Integer(10912), "java.lang.doNullPointerException");
        codeTable.put("java.lang.doNullPointerException", new Integer(10912));
        codeTable.put(new Integer(10913), "java.lang.doIndexOutofBoundsException");
        codeTable.put("java.lang.doIndexOutofBoundsException", new Integer(10913));
        codeTable.put(new Integer(10914), "java.lang.Exception.CheckZeroDouble");
        codeTable.put("java.lang.Exception.CheckZeroDouble", new Integer(10914));
        codeTable.put(new Integer(10915), "java.lang.Exception.CheckStringIndexOutOfBounds");
        codeTable.put("java.lang.Exception.CheckStringIndexOutOfBounds", new Integer(10915));
        codeTable.put(new Integer(10916), "java.lang.Exceptions.CheckIndexOutOfBoundsShared");
        codeTable.put("java.lang.Exceptions.CheckIndexOutOfBoundsShared", new Integer(10916));
        // Method-style names here carry the ".<init>.()V" tail written out in full. The table has
        // no link between them and "java.lang.Object.<init>.()V" at 11505, so each full text has
        // to be looked up on its own.
        codeTable.put(new Integer(10917), "java.io.IOException.<init>.()V");
        codeTable.put("java.io.IOException.<init>.()V", new Integer(10917));
        codeTable.put(new Integer(10918), "com.muvium.apt.PeripheralUnavailableException.<init>.()V");
        codeTable.put("com.muvium.apt.PeripheralUnavailableException.<init>.()V", new Integer(10918));
        codeTable.put(new Integer(10919), "com.muvium.apt.throw.PeripheralUnavailableException");
        codeTable.put("com.muvium.apt.throw.PeripheralUnavailableException", new Integer(10919));
        // "CHS3" at 10920 is far from "CHS2", "CHS1" and "CHS0", which are 0x27CD to 0x27CF (10189
        // to 10191). The digit in a name says nothing about its code.
        codeTable.put(new Integer(10920), "CHS3");
        codeTable.put("CHS3", new Integer(10920));
        codeTable.put(new Integer(10921), "com.muvium.aptMuvium.APTImpl.staticConstructor");
        codeTable.put("com.muvium.aptMuvium.APTImpl.staticConstructor", new Integer(10921));
        codeTable.put(new Integer(10922), "getCCPRL");
        codeTable.put("getCCPRL", new Integer(10922));
        codeTable.put(new Integer(10923), "CCP3CON");
        codeTable.put("CCP3CON", new Integer(10923));
        codeTable.put(new Integer(10924), "CCP4CON");
        codeTable.put("CCP4CON", new Integer(10924));
        codeTable.put(new Integer(10925), "CCP5CON");
        codeTable.put("CCP5CON", new Integer(10925));
        codeTable.put(new Integer(10926), "UTIL.getCPPCON");
        codeTable.put("UTIL.getCPPCON", new Integer(10926));
        codeTable.put(new Integer(10927), "UTIL.getCPPRL");
        codeTable.put("UTIL.getCPPRL", new Integer(10927));
        codeTable.put(new Integer(10928), "CCPR3L");
        codeTable.put("CCPR3L", new Integer(10928));
        codeTable.put(new Integer(10929), "CCPR4L");
        codeTable.put("CCPR4L", new Integer(10929));
        codeTable.put(new Integer(10930), "CCPR5L");
        codeTable.put("CCPR5L", new Integer(10930));
        codeTable.put(new Integer(10931), "UTIL.setSFRBit");
        codeTable.put("UTIL.setSFRBit", new Integer(10931));
        codeTable.put(new Integer(10932), "UTIL.clearSFRBit");
        codeTable.put("UTIL.clearSFRBit", new Integer(10932));
        codeTable.put(new Integer(10933), "OSCTUNE");
        codeTable.put("OSCTUNE", new Integer(10933));
        codeTable.put(new Integer(10934), "OSCCON");
        codeTable.put("OSCCON", new Integer(10934));
        codeTable.put(new Integer(10935), "INT1IE");
        codeTable.put("INT1IE", new Integer(10935));
        codeTable.put(new Integer(10936), "INT1IF");
        codeTable.put("INT1IF", new Integer(10936));
        codeTable.put(new Integer(10937), "INT2IF");
        codeTable.put("INT2IF", new Integer(10937));
        codeTable.put(new Integer(10938), "INT3IF");
        codeTable.put("INT3IF", new Integer(10938));
        codeTable.put(new Integer(10939), "INTCON3");
        codeTable.put("INTCON3", new Integer(10939));
        codeTable.put(new Integer(10940), "INT2IE");
        codeTable.put("INT2IE", new Integer(10940));
        codeTable.put(new Integer(10941), "INT3IE");
        codeTable.put("INT3IE", new Integer(10941));
        codeTable.put(new Integer(10942), "INT0IE");
        codeTable.put("INT0IE", new Integer(10942));
        codeTable.put(new Integer(10943), "INT0IF");
        codeTable.put("INT0IF", new Integer(10943));
        codeTable.put(new Integer(10944), "ADCON2");
        codeTable.put("ADCON2", new Integer(10944));
        codeTable.put(new Integer(10945), "HEAP_TEMP0");
        codeTable.put("HEAP_TEMP0", new Integer(10945));
        codeTable.put(new Integer(10946), "HEAP_TEMP3");
        codeTable.put("HEAP_TEMP3", new Integer(10946));
        codeTable.put(new Integer(10947), "HEAP_TEMP4");
        codeTable.put("HEAP_TEMP4", new Integer(10947));
        codeTable.put(new Integer(10948), "HEAP_TEMP5");
        codeTable.put("HEAP_TEMP5", new Integer(10948));
        // Dotted and underscored spellings of similar words are distinct keys.
        // "FRAMESTACKCACHE.POINTERMSB" at 10949 is unrelated to "FRAMESTACKCACHE_POINTER" at
        // 10770.
        codeTable.put(new Integer(10949), "FRAMESTACKCACHE.POINTERMSB");
        codeTable.put("FRAMESTACKCACHE.POINTERMSB", new Integer(10949));
        codeTable.put(new Integer(10950), "FLAGS3");
        codeTable.put("FLAGS3", new Integer(10950));
        codeTable.put(new Integer(10951), "REQUEST_SERVICE");
        codeTable.put("REQUEST_SERVICE", new Integer(10951));
        codeTable.put(new Integer(10952), "FRAME_THE_CURRENT_PAGE");
        codeTable.put("FRAME_THE_CURRENT_PAGE", new Integer(10952));
        codeTable.put(new Integer(10953), "FRAME_CURRENT_PAGE_BIT");
        codeTable.put("FRAME_CURRENT_PAGE_BIT", new Integer(10953));
        codeTable.put(new Integer(10954), "FSR2H_ABSOLUTE");
        codeTable.put("FSR2H_ABSOLUTE", new Integer(10954));
        codeTable.put(new Integer(10955), "BSR_ABSOLUTE");
        codeTable.put("BSR_ABSOLUTE", new Integer(10955));
        codeTable.put(new Integer(10956), "FSR0H_ABSOLUTE");
        codeTable.put("FSR0H_ABSOLUTE", new Integer(10956));
        codeTable.put(new Integer(10957), "MOVLB");
        codeTable.put("MOVLB", new Integer(10957));
        codeTable.put(new Integer(10958), "EDATA");
        codeTable.put("EDATA", new Integer(10958));
        codeTable.put(new Integer(10959), "ECON2");
        codeTable.put("ECON2", new Integer(10959));
        codeTable.put(new Integer(10960), "ETHEN");
        codeTable.put("ETHEN", new Integer(10960));
        codeTable.put(new Integer(10961), "ERXST");
        codeTable.put("ERXST", new Integer(10961));
        codeTable.put(new Integer(10962), "ERXRDPTL");
        codeTable.put("ERXRDPTL", new Integer(10962));
        codeTable.put(new Integer(10963), "ERXRDPTH");
        codeTable.put("ERXRDPTH", new Integer(10963));
        codeTable.put(new Integer(10964), "ERXND");
        codeTable.put("ERXND", new Integer(10964));
        codeTable.put(new Integer(10965), "ERXNDL");
        codeTable.put("ERXNDL", new Integer(10965));
        codeTable.put(new Integer(10966), "ERXNDH");
        codeTable.put("ERXNDH", new Integer(10966));
        codeTable.put(new Integer(10967), "MACON1");
        codeTable.put("MACON1", new Integer(10967));
        codeTable.put(new Integer(10968), "MACON3");
        codeTable.put("MACON3", new Integer(10968));
        codeTable.put(new Integer(10969), "MACON2");
        codeTable.put("MACON2", new Integer(10969));
        codeTable.put(new Integer(10970), "MACON4");
        codeTable.put("MACON4", new Integer(10970));
        codeTable.put(new Integer(10971), "MACLCON2");
        codeTable.put("MACLCON2", new Integer(10971));
        codeTable.put(new Integer(10972), "MAIPGL");
        codeTable.put("MAIPGL", new Integer(10972));
        codeTable.put(new Integer(10973), "MAIPGH");
        codeTable.put("MAIPGH", new Integer(10973));
        codeTable.put(new Integer(10974), "MISTAT");
        codeTable.put("MISTAT", new Integer(10974));
        codeTable.put(new Integer(10975), "MIREGADR");
        codeTable.put("MIREGADR", new Integer(10975));
        codeTable.put(new Integer(10976), "MICMD");
        codeTable.put("MICMD", new Integer(10976));
        codeTable.put(new Integer(10977), "MIRDH");
        codeTable.put("MIRDH", new Integer(10977));
        codeTable.put(new Integer(10978), "MIRDL");
        codeTable.put("MIRDL", new Integer(10978));
        codeTable.put(new Integer(10979), "MIWRL");
        codeTable.put("MIWRL", new Integer(10979));
        codeTable.put(new Integer(10980), "MIWRH");
        codeTable.put("MIWRH", new Integer(10980));
        codeTable.put(new Integer(10981), "ECON1");
        codeTable.put("ECON1", new Integer(10981));
        codeTable.put(new Integer(10982), "PHCON1");
        codeTable.put("PHCON1", new Integer(10982));
        codeTable.put(new Integer(10983), "MABBIPG");
        codeTable.put("MABBIPG", new Integer(10983));
        codeTable.put(new Integer(10984), "MAADR1");
        codeTable.put("MAADR1", new Integer(10984));
        codeTable.put(new Integer(10985), "MAADR2");
        codeTable.put("MAADR2", new Integer(10985));
        codeTable.put(new Integer(10986), "MAADR3");
        codeTable.put("MAADR3", new Integer(10986));
        codeTable.put(new Integer(10987), "MAADR4");
        codeTable.put("MAADR4", new Integer(10987));
        codeTable.put(new Integer(10988), "MAADR5");
        codeTable.put("MAADR5", new Integer(10988));
        codeTable.put(new Integer(10989), "MAADR6");
        codeTable.put("MAADR6", new Integer(10989));
        codeTable.put(new Integer(10990), "PHLCON");
        codeTable.put("PHLCON", new Integer(10990));
        codeTable.put(new Integer(10991), "ESTAT");
        codeTable.put("ESTAT", new Integer(10991));
        codeTable.put(new Integer(10992), "PHYRDY");
        codeTable.put("PHYRDY", new Integer(10992));
        codeTable.put(new Integer(10993), "ERXSTL");
        codeTable.put("ERXSTL", new Integer(10993));
        codeTable.put(new Integer(10994), "ERXSTH");
        codeTable.put("ERXSTH", new Integer(10994));
        codeTable.put(new Integer(10995), "ETXSTL");
        codeTable.put("ETXSTL", new Integer(10995));
        codeTable.put(new Integer(10996), "ETXSTH");
        codeTable.put("ETXSTH", new Integer(10996));
        codeTable.put(new Integer(10997), "MAMXFLL");
        codeTable.put("MAMXFLL", new Integer(10997));
        codeTable.put(new Integer(10998), "MAMXFLH");
        codeTable.put("MAMXFLH", new Integer(10998));
        codeTable.put(new Integer(10999), "EPKTCNT");
        codeTable.put("EPKTCNT", new Integer(10999));
        // "ERDPTH" at 11000 ends this group and "ERDPTL" opens initLookupTable at 11001, so the
        // two halves sit in different methods but have neighbouring codes.
        codeTable.put(new Integer(11000), "ERDPTH");
        codeTable.put("ERDPTH", new Integer(11000));
    }

    /**
     * Adds 11001 to 11100 in decimal. The blank lines between pairs only space them out on the
     * page and leave no gaps in the codes.
     */
    private static void initLookupTable()
    {

        codeTable.put(new Integer(11001), "ERDPTL");
        codeTable.put("ERDPTL", new Integer(11001));
        codeTable.put(new Integer(11002), "PKTDEC");
        codeTable.put("PKTDEC", new Integer(11002));
        codeTable.put(new Integer(11003), "EIR");
        codeTable.put("EIR", new Integer(11003));
        codeTable.put(new Integer(11004), "PKIF");
        codeTable.put("PKIF", new Integer(11004));
        codeTable.put(new Integer(11005), "PKTIF");
        codeTable.put("PKTIF", new Integer(11005));
        codeTable.put(new Integer(11006), "EWRPTL");
        codeTable.put("EWRPTL", new Integer(11006));
        codeTable.put(new Integer(11007), "EWRPTH");
        codeTable.put("EWRPTH", new Integer(11007));
        codeTable.put(new Integer(11008), "TXERIF");
        codeTable.put("TXERIF", new Integer(11008));
        codeTable.put(new Integer(11009), "TXRST");
        codeTable.put("TXRST", new Integer(11009));
        codeTable.put(new Integer(11010), "TXRTS");
        codeTable.put("TXRTS", new Integer(11010));
        codeTable.put(new Integer(11011), "ETXNDL");
        codeTable.put("ETXNDL", new Integer(11011));
        codeTable.put(new Integer(11012), "ETXNDH");
        codeTable.put("ETXNDH", new Integer(11012));
        codeTable.put(new Integer(11013), "ERXFCON");
        codeTable.put("ERXFCON", new Integer(11013));
        codeTable.put(new Integer(11014), "LVDIE");
        codeTable.put("LVDIE", new Integer(11014));
        codeTable.put(new Integer(11015), "LVDIF");
        codeTable.put("LVDIF", new Integer(11015));
        codeTable.put(new Integer(11016), "LVLDCON");
        codeTable.put("LVLDCON", new Integer(11016));
        codeTable.put(new Integer(11017), "IRVST");
        codeTable.put("IRVST", new Integer(11017));
        codeTable.put(new Integer(11018), "LVDCON");
        codeTable.put("LVDCON", new Integer(11018));
        codeTable.put(new Integer(11019), "SSPCON1");
        codeTable.put("SSPCON1", new Integer(11019));
        // "R0", "R1" and "R2" take 11020 to 11022. "RD0" to "RD2" at 11578 to 11580 and "RP0" to
        // "RP4" in other groups are separate keys with scattered codes.
        codeTable.put(new Integer(11020), "R0");
        codeTable.put("R0", new Integer(11020));
        codeTable.put(new Integer(11021), "R1");
        codeTable.put("R1", new Integer(11021));
        codeTable.put(new Integer(11022), "R2");
        codeTable.put("R2", new Integer(11022));
        codeTable.put(new Integer(11023), "WDTCON");
        codeTable.put("WDTCON", new Integer(11023));
        codeTable.put(new Integer(11024), "ANCON0");
        codeTable.put("ANCON0", new Integer(11024));
        codeTable.put(new Integer(11025), "ANCON1");
        codeTable.put("ANCON1", new Integer(11025));
        codeTable.put(new Integer(11026), "ADSHR");
        codeTable.put("ADSHR", new Integer(11026));
        codeTable.put(new Integer(11027), "PPSCON");
        codeTable.put("PPSCON", new Integer(11027));
        codeTable.put(new Integer(11028), "IOLOCK");
        codeTable.put("IOLOCK", new Integer(11028));
        codeTable.put(new Integer(11029), "RPINR16");
        codeTable.put("RPINR16", new Integer(11029));

        // Mark bootloader in code.
        codeTable.put(new Integer(11030), "Bootloader.Block");
        codeTable.put("Bootloader.Block", new Integer(11030));

        // Method descriptors such as this one are stored in full, with slashes, semicolons and the
        // parameter letters; the exact characters decide whether intern finds 11031 or adds a new
        // name.
        codeTable.put(new Integer(11031), "java.lang.System.arraycopy.(Ljava/lang/Object;ILjava/lang/Object;II)V");
        codeTable.put("java.lang.System.arraycopy.(Ljava/lang/Object;ILjava/lang/Object;II)V", new Integer(11031));

        codeTable.put(new Integer(11032), "StandardInputStream.BUFFERPOINTER");
        codeTable.put("StandardInputStream.BUFFERPOINTER", new Integer(11032));

        codeTable.put(new Integer(11033), "java.lang.System.currentTimeMillis.()J");
        codeTable.put("java.lang.System.currentTimeMillis.()J", new Integer(11033));

        codeTable.put(new Integer(11034), "java.lang.System.gc.()V");
        codeTable.put("java.lang.System.gc.()V", new Integer(11034));

        codeTable.put(new Integer(11035), "IPR1");
        codeTable.put("IPR1", new Integer(11035));

        codeTable.put(new Integer(11036), "RC1IP");
        codeTable.put("RC1IP", new Integer(11036));

        codeTable.put(new Integer(11037), "RCIP");
        codeTable.put("RCIP", new Integer(11037));

        codeTable.put(new Integer(11038), "TMR1IP");
        codeTable.put("TMR1IP", new Integer(11038));

        // The second half of the "dup_2" series starts here, 11039 to 11043, continuing the names
        // begun at 10706 in fillSymbolMap.
        codeTable.put(new Integer(11039), "dup_2_getNext_1");
        codeTable.put("dup_2_getNext_1", new Integer(11039));

        codeTable.put(new Integer(11040), "dup_2_putTop_2");
        codeTable.put("dup_2_putTop_2", new Integer(11040));

        codeTable.put(new Integer(11041), "dup_2_putTop_1");
        codeTable.put("dup_2_putTop_1", new Integer(11041));

        codeTable.put(new Integer(11042), "dup_2_putNext_2");
        codeTable.put("dup_2_putNext_2", new Integer(11042));

        codeTable.put(new Integer(11043), "dup_2_putNext_1");
        codeTable.put("dup_2_putNext_1", new Integer(11043));

        codeTable.put(new Integer(11044), "vbb.ujTest.lang.debug.print.(I)V");
        codeTable.put("vbb.ujTest.lang.debug.print.(I)V", new Integer(11044));

        codeTable.put(new Integer(11045), "ixor");
        codeTable.put("ixor", new Integer(11045));

        codeTable.put(new Integer(11046), "java.lang.StringBuffer");
        codeTable.put("java.lang.StringBuffer", new Integer(11046));

        // The two literals join with no dot before the parenthesis, so this key ends with
        // "StringBuffer" and no semicolon. The next pair, at 11048, is the same text plus a
        // semicolon. Because lookup is exact, the two forms are separate names, and intern returns
        // 11047 or 11048 depending on that one character.
        codeTable.put(new Integer(11047), "java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer");
        codeTable.put("java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer", new Integer(11047));

        // Only the trailing semicolon separates this key from the one at 11047, so
        // internAppended(11047, ";") builds this text and returns 11048.
        codeTable.put(new Integer(11048), "java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer;");
        codeTable.put("java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer;", new Integer(11048));

        // The three joined literals form "java.lang.String.charAt.(I)C.native". That is the stored
        // name 11672, "java.lang.String.charAt.(I)C", plus ".native", so internAppended(11672,
        // ".native") returns 11049.
        codeTable.put(new Integer(11049), "java.lang.String.charAt" + ".(I)C" + ".native");
        codeTable.put("java.lang.String.charAt" + ".(I)C" + ".native", new Integer(11049));

        // In the same way internAppended(11674, ".native") returns 11050, 11674 being the
        // ".CharArray" form of the charAt name.
        codeTable.put(new Integer(11050), "java.lang.String.charAt" + ".(I)C" + ".CharArray" + ".native");
        codeTable.put("java.lang.String.charAt" + ".(I)C" + ".CharArray" + ".native", new Integer(11050));

        // Likewise internAppended(11680, ".native") returns 11051, 11680 being the ".Store" form
        // of the charAt name.
        codeTable.put(new Integer(11051), "java.lang.String.charAt" + ".(I)C" + ".Store" + ".native");
        codeTable.put("java.lang.String.charAt" + ".(I)C" + ".Store" + ".native", new Integer(11051));

        codeTable.put(new Integer(11052), "FRAME_PREVIOUS_FRAME");
        codeTable.put("FRAME_PREVIOUS_FRAME", new Integer(11052));

        // "SGCHEAP.DeAllocate.Frame" at 11053 extends "SGCHEAP.DeAllocate" at 10590, so
        // internAppended(10590, ".Frame") returns 11053, while ".End" gives 10024.
        codeTable.put(new Integer(11053), "SGCHEAP.DeAllocate.Frame");
        codeTable.put("SGCHEAP.DeAllocate.Frame", new Integer(11053));

        codeTable.put(new Integer(11054), "IRP");
        codeTable.put("IRP", new Integer(11054));

        codeTable.put(new Integer(11055), "RP1");
        codeTable.put("RP1", new Integer(11055));

        codeTable.put(new Integer(11056), "FRAME.OPERANDSTACK.PUSHREF");
        codeTable.put("FRAME.OPERANDSTACK.PUSHREF", new Integer(11056));

        codeTable.put(new Integer(11057), "OBJECTREF.Initialise.Loop");
        codeTable.put("OBJECTREF.Initialise.Loop", new Integer(11057));

        codeTable.put(new Integer(11058), "HEAP_MEMORY_BASE_1");
        codeTable.put("HEAP_MEMORY_BASE_1", new Integer(11058));

        codeTable.put(new Integer(11059), "HEAP_ROOT_1");
        codeTable.put("HEAP_ROOT_1", new Integer(11059));

        codeTable.put(new Integer(11060), "FLAGS");
        codeTable.put("FLAGS", new Integer(11060));

        codeTable.put(new Integer(11061), "CURRENTHEAP");
        codeTable.put("CURRENTHEAP", new Integer(11061));

        codeTable.put(new Integer(11062), "TRYALLOCATE");
        codeTable.put("TRYALLOCATE", new Integer(11062));

        // "FRAMESTACK_MEMORY_BASE" at 11063 and "HEAP_MEMORY_BASE_1" at 11058 share a tail but
        // nothing links them; "HEAP_MEMORY_BASE" without the digit is 0x2C8E, 11406.
        codeTable.put(new Integer(11063), "FRAMESTACK_MEMORY_BASE");
        codeTable.put("FRAMESTACK_MEMORY_BASE", new Integer(11063));

        codeTable.put(new Integer(11064), "ANEWARRAY");
        codeTable.put("ANEWARRAY", new Integer(11064));

        codeTable.put(new Integer(11065), "anewarray.allocate");
        codeTable.put("anewarray.allocate", new Integer(11065));

        codeTable.put(new Integer(11066), "UTIL.FillBlock");
        codeTable.put("UTIL.FillBlock", new Integer(11066));

        codeTable.put(new Integer(11067), "UTIL.FillBlock.Loop");
        codeTable.put("UTIL.FillBlock.Loop", new Integer(11067));

        codeTable.put(new Integer(11068), "anewarray.sizeElements");
        codeTable.put("anewarray.sizeElements", new Integer(11068));

        codeTable.put(new Integer(11069), "anewarray.sizeBytes");
        codeTable.put("anewarray.sizeBytes", new Integer(11069));

        codeTable.put(new Integer(11070), "anewarray.address");
        codeTable.put("anewarray.address", new Integer(11070));

        codeTable.put(new Integer(11071), "aastore.REF");
        codeTable.put("aastore.REF", new Integer(11071));

        codeTable.put(new Integer(11072), "aastore.Index");
        codeTable.put("aastore.Index", new Integer(11072));

        codeTable.put(new Integer(11073), "AASTORE");
        codeTable.put("AASTORE", new Integer(11073));

        codeTable.put(new Integer(11074), "AALOAD");
        codeTable.put("AALOAD", new Integer(11074));

        codeTable.put(new Integer(11075), "aaload.arrayAddress");
        codeTable.put("aaload.arrayAddress", new Integer(11075));

        codeTable.put(new Integer(11076), "aastore.refArray");
        codeTable.put("aastore.refArray", new Integer(11076));

        codeTable.put(new Integer(11077), "CLASS_DESTRUCTOR.ObjectArray");
        codeTable.put("CLASS_DESTRUCTOR.ObjectArray", new Integer(11077));

        codeTable.put(new Integer(11078), "DeallocRef");
        codeTable.put("DeallocRef", new Integer(11078));

        codeTable.put(new Integer(11079), "DEALLOCINC");
        codeTable.put("DEALLOCINC", new Integer(11079));

        codeTable.put(new Integer(11080), "CLASS_DESTRUCTOR.ObjectArray.Loop");
        codeTable.put("CLASS_DESTRUCTOR.ObjectArray.Loop", new Integer(11080));

        codeTable.put(new Integer(11081), "TEMP.PUSH");
        codeTable.put("TEMP.PUSH", new Integer(11081));

        codeTable.put(new Integer(11082), "TEMP.POP");
        codeTable.put("TEMP.POP", new Integer(11082));

        codeTable.put(new Integer(11083), "TEMP_PEEK");
        codeTable.put("TEMP_PEEK", new Integer(11083));

        codeTable.put(new Integer(11084), "arrayIndexTemp");
        codeTable.put("arrayIndexTemp", new Integer(11084));

        codeTable.put(new Integer(11085), "REFTEMP");
        codeTable.put("REFTEMP", new Integer(11085));

        codeTable.put(new Integer(11086), "AASTORETEMPREF");
        codeTable.put("AASTORETEMPREF", new Integer(11086));

        codeTable.put(new Integer(11087), "AALOADTEMPREF");
        codeTable.put("AALOADTEMPREF", new Integer(11087));

        codeTable.put(new Integer(11088), "FRAME_EXCEPTION_HANDLER");
        codeTable.put("FRAME_EXCEPTION_HANDLER", new Integer(11088));

        codeTable.put(new Integer(11089), "FRAME_EXCEPTION_TYPE");
        codeTable.put("FRAME_EXCEPTION_TYPE", new Integer(11089));

        codeTable.put(new Integer(11090), "EXCEPTIONEVENT");
        codeTable.put("EXCEPTIONEVENT", new Integer(11090));

        codeTable.put(new Integer(11091), "idiv.dividebyzero");
        codeTable.put("idiv.dividebyzero", new Integer(11091));

        codeTable.put(new Integer(11092), "EXCEPTIONOBJECT");
        codeTable.put("EXCEPTIONOBJECT", new Integer(11092));

        // This key is "FRAME.OPERANDSTACK.PUSH" (10383) plus ".OBJECTREF", and the POP form at
        // 11094 is 10382 plus the same suffix. "FRAME_OPERANDSTACK_OBJREF_PUSH" at 11096 uses
        // underscores and a shorter word, so it is a separate key.
        codeTable.put(new Integer(11093), "FRAME.OPERANDSTACK.PUSH.OBJECTREF");
        codeTable.put("FRAME.OPERANDSTACK.PUSH.OBJECTREF", new Integer(11093));

        codeTable.put(new Integer(11094), "FRAME.OPERANDSTACK.POP.OBJECTREF");
        codeTable.put("FRAME.OPERANDSTACK.POP.OBJECTREF", new Integer(11094));

        codeTable.put(new Integer(11095), "EXCEPTIONJUMPTABLE");
        codeTable.put("EXCEPTIONJUMPTABLE", new Integer(11095));

        codeTable.put(new Integer(11096), "FRAME_OPERANDSTACK_OBJREF_PUSH");
        codeTable.put("FRAME_OPERANDSTACK_OBJREF_PUSH", new Integer(11096));

        codeTable.put(new Integer(11097), "java.lang.ArithmeticException_OBJECT_ID");
        codeTable.put("java.lang.ArithmeticException_OBJECT_ID", new Integer(11097));

        codeTable.put(new Integer(11098), "java.lang.Exceptions.FLUSHSTACK");
        codeTable.put("java.lang.Exceptions.FLUSHSTACK", new Integer(11098));

        codeTable.put(new Integer(11099), "java.lang.Exceptions.FLUSHSTACK.PopObject");
        codeTable.put("java.lang.Exceptions.FLUSHSTACK.PopObject", new Integer(11099));

        // This closes initLookupTable at 11100. The "_OBJECT_ID" form of the same class is 11097,
        // and its ".destructor" form is 0x2CAE, 11438, in populate2.
        codeTable.put(new Integer(11100), "java.lang.ArithmeticException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.ArithmeticException_FIELD_OBJECT_SIZE", new Integer(11100));
    }

    // Maps codes to symbol names and symbol names back to codes.




    /**
     * Registers each symbol both ways: code to name and name to code.
     */
    private static void registerSymbols() {

        // 0x2B5D is 11101. "EXCEPTIONTYPE" is unrelated, as far as the table goes, to
        // "EXCEPTIONOBJECT_TYPE" at 0x2B62 (11106) and "FRAME_EXCEPTION_TYPE" at 11089.
        codeTable.put(new Integer(0x2B5D), "EXCEPTIONTYPE");
        codeTable.put("EXCEPTIONTYPE", new Integer(0x2B5D));

        codeTable.put(new Integer(0x2B5E), "java.lang.ExceptionJumpTable");
        codeTable.put("java.lang.ExceptionJumpTable", new Integer(0x2B5E));
        codeTable.put(new Integer(0x2B5F), "java.lang.ExceptionTypeLookup");
        codeTable.put("java.lang.ExceptionTypeLookup", new Integer(0x2B5F));

        // The literal is broken across two source lines only by layout; the stored key is one
        // string, and intern of that string returns 0x2B60, 11104.
        codeTable.put(new Integer(0x2B60),
                "java.lang.EXCEPTION_HANDLER.PopFrame");
        codeTable.put("java.lang.EXCEPTION_HANDLER.PopFrame",
                new Integer(0x2B60));

        codeTable.put(new Integer(0x2B61), "EXCEPTIONOBJECT_HANDLERID");
        codeTable.put("EXCEPTIONOBJECT_HANDLERID", new Integer(0x2B61));

        codeTable.put(new Integer(0x2B62), "EXCEPTIONOBJECT_TYPE");
        codeTable.put("EXCEPTIONOBJECT_TYPE", new Integer(0x2B62));

        // 0x2B63, 11107, is "java.lang.Exception" (10060) joined with ".destructor" (10591), so
        // internConcatenated(10060, 10591) returns it.
        codeTable.put(new Integer(0x2B63), "java.lang.Exception.destructor");
        codeTable.put("java.lang.Exception.destructor", new Integer(0x2B63));

        // 0x2B64 is 11108 and the "_CLASS_ID" and "_OBJECT_ID" forms that follow are 11109 and
        // 11110; here the three names for one class happen to sit side by side.
        codeTable.put(new Integer(0x2B64), "java.lang.Exception_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.Exception_FIELD_OBJECT_SIZE",
                new Integer(0x2B64));

        codeTable.put(new Integer(0x2B65), "java.lang.Exception_CLASS_ID");
        codeTable.put("java.lang.Exception_CLASS_ID", new Integer(0x2B65));

        codeTable.put(new Integer(0x2B66), "java.lang.Exception_OBJECT_ID");
        codeTable.put("java.lang.Exception_OBJECT_ID", new Integer(0x2B66));

        // "instanceof" is 0x2B67, 11111. Its forms ".ClassId", ".NotNull", ".true" and ".false"
        // take 11113 to 11116, while "FRAME.OPERANDSTACK.PEEK" sits between them at 11112.
        codeTable.put(new Integer(0x2B67), "instanceof");
        codeTable.put("instanceof", new Integer(0x2B67));

        codeTable.put(new Integer(0x2B68), "FRAME.OPERANDSTACK.PEEK");
        codeTable.put("FRAME.OPERANDSTACK.PEEK", new Integer(0x2B68));

        codeTable.put(new Integer(0x2B69), "instanceof.ClassId");
        codeTable.put("instanceof.ClassId", new Integer(0x2B69));

        codeTable.put(new Integer(0x2B6A), "instanceof.NotNull");
        codeTable.put("instanceof.NotNull", new Integer(0x2B6A));

        codeTable.put(new Integer(0x2B6B), "instanceof.true");
        codeTable.put("instanceof.true", new Integer(0x2B6B));

        codeTable.put(new Integer(0x2B6C), "instanceof.false");
        codeTable.put("instanceof.false", new Integer(0x2B6C));

        codeTable.put(new Integer(0x2B6D),
                "java.lang.ArrayIndexOutOfBoundsException.destructor");
        codeTable.put("java.lang.ArrayIndexOutOfBoundsException.destructor",
                new Integer(0x2B6D));

        codeTable.put(new Integer(0x2B6E),
                "java.lang.NegativeArraySizeException.destructor");
        codeTable.put("java.lang.NegativeArraySizeException.destructor",
                new Integer(0x2B6E));

        codeTable.put(new Integer(0x2B6F),
                "java.lang.NegativeArraySizeException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.NegativeArraySizeException_FIELD_OBJECT_SIZE",
                new Integer(0x2B6F));

        codeTable.put(new Integer(0x2B70),
                "java.lang.ArrayIndexOutOfBoundsException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.ArrayIndexOutOfBoundsException_FIELD_OBJECT_SIZE",
                new Integer(0x2B70));

        codeTable.put(new Integer(0x2B71), "BOOTSTRAP_NEW");
        codeTable.put("BOOTSTRAP_NEW", new Integer(0x2B71));

        codeTable.put(new Integer(0x2B72), "EXCEPTION_POPUPTONEXTFRAME");
        codeTable.put("EXCEPTION_POPUPTONEXTFRAME", new Integer(0x2B72));

        codeTable.put(new Integer(0x2B73), "EXCEPTION.Propogated");
        codeTable.put("EXCEPTION.Propogated", new Integer(0x2B73));

        codeTable.put(new Integer(0x2B74), "PROPOGATEEXCEPTION");
        codeTable.put("PROPOGATEEXCEPTION", new Integer(0x2B74));

        codeTable.put(new Integer(0x2B75), "java.lang.PropogateException");
        codeTable.put("java.lang.PropogateException", new Integer(0x2B75));

        // 0x2B76 is 11126. The ".Inline" form of this name is 10397 in populateTable, so
        // internAppended(0x2B76, ".Inline") returns 10397.
        codeTable.put(new Integer(0x2B76),
                "java.lang.Exception.CheckNullPointer");
        codeTable.put("java.lang.Exception.CheckNullPointer",
                new Integer(0x2B76));

        codeTable.put(new Integer(0x2B77),
                "java.lang.NullPointerException_OBJECT_ID");
        codeTable.put("java.lang.NullPointerException_OBJECT_ID",
                new Integer(0x2B77));

        codeTable.put(new Integer(0x2B78),
                "java.lang.NullPointerException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.NullPointerException_FIELD_OBJECT_SIZE",
                new Integer(0x2B78));

        codeTable.put(new Integer(0x2B79),
                "java.lang.NullPointerException.destructor");
        codeTable.put("java.lang.NullPointerException.destructor",
                new Integer(0x2B79));

        codeTable.put(new Integer(0x2B7A),
                "CHECK NULL POINTER EXCEPTION");
        codeTable.put("CHECK NULL POINTER EXCEPTION",
                new Integer(0x2B7A));

        codeTable.put(new Integer(0x2B7B),
                "java.lang.Flush.Hardware.Stack");
        codeTable.put("java.lang.Flush.Hardware.Stack",
                new Integer(0x2B7B));

        // 0x2B7C is 11132; its ".Fail" form follows at 11133 and its ".Inline" form is 10405 in
        // fillTable.
        codeTable.put(new Integer(0x2B7C),
                "java.lang.Exception.CheckArrayOutOfBounds");
        codeTable.put("java.lang.Exception.CheckArrayOutOfBounds",
                new Integer(0x2B7C));

        codeTable.put(new Integer(0x2B7D),
                "java.lang.Exception.CheckArrayOutOfBounds.Fail");
        codeTable.put("java.lang.Exception.CheckArrayOutOfBounds.Fail",
                new Integer(0x2B7D));

        codeTable.put(new Integer(0x2B7E),
                "java.lang.Exception.CheckNotZero");
        codeTable.put("java.lang.Exception.CheckNotZero",
                new Integer(0x2B7E));

        codeTable.put(new Integer(0x2B7F),
                "java.lang.ArrayIndexOutOfBoundsException_OBJECT_ID");
        codeTable.put("java.lang.ArrayIndexOutOfBoundsException_OBJECT_ID",
                new Integer(0x2B7F));

        codeTable.put(new Integer(0x2B80),
                "java.lang.NegativeArraySizeException_CLASS_ID");
        codeTable.put("java.lang.NegativeArraySizeException_CLASS_ID",
                new Integer(0x2B80));

        codeTable.put(new Integer(0x2B81),
                "java.lang.Exception.CheckNegativeArraySize");
        codeTable.put("java.lang.Exception.CheckNegativeArraySize",
                new Integer(0x2B81));

        codeTable.put(new Integer(0x2B82),
                "java.lang.NegativeArraySizeException_OBJECT_ID");
        codeTable.put("java.lang.NegativeArraySizeException_OBJECT_ID",
                new Integer(0x2B82));

        codeTable.put(new Integer(0x2B83),
                "SGCHEAP_gcIfNotEqual");
        codeTable.put("SGCHEAP_gcIfNotEqual",
                new Integer(0x2B83));

        codeTable.put(new Integer(0x2B84),
                "AASTORE.doStore");
        codeTable.put("AASTORE.doStore",
                new Integer(0x2B84));

        codeTable.put(new Integer(0x2B85),
                "EXCEPTIONOBJECT_OBJECTID");
        codeTable.put("EXCEPTIONOBJECT_OBJECTID",
                new Integer(0x2B85));

        codeTable.put(new Integer(0x2B86),
                "java.lang.Generate_Exception.CreateNewObjectRef");
        codeTable.put("java.lang.Generate_Exception.CreateNewObjectRef",
                new Integer(0x2B86));

        codeTable.put(new Integer(0x2B87),
                "java.lang.Generate_Exception.PushStack");
        codeTable.put("java.lang.Generate_Exception.PushStack",
                new Integer(0x2B87));

        codeTable.put(new Integer(0x2B88),
                "OBJECTREF.getObjectRef.ConsumeRef.ReturnAddress");
        codeTable.put("OBJECTREF.getObjectRef.ConsumeRef.ReturnAddress",
                new Integer(0x2B88));

        codeTable.put(new Integer(0x2B89),
                "SGCHEAP_GROUP_SIZE");
        codeTable.put("SGCHEAP_GROUP_SIZE",
                new Integer(0x2B89));

        codeTable.put(new Integer(0x2B8A),
                "MAX_OPERAND_STACK_SIZE");
        codeTable.put("MAX_OPERAND_STACK_SIZE",
                new Integer(0x2B8A));
        codeTable.put(new Integer(0x2B8B),
                "MAX_LOCALVARIABLES");
        codeTable.put("MAX_LOCALVARIABLES",
                new Integer(0x2B8B));

        // The stem at 0x2B8C (11148) reaches the numbered local-reference names by appending a
        // digit: "0" gives 0x2B91 (11153), "1" gives 10039 and "2" to "5" give 10345 to 10348.
        codeTable.put(new Integer(0x2B8C),
                "FRAME.CurrentLocaReflVariable");
        codeTable.put("FRAME.CurrentLocaReflVariable",
                new Integer(0x2B8C));

        codeTable.put(new Integer(0x2B8D),
                "FRAME.LocalsCurrentMax");
        codeTable.put("FRAME.LocalsCurrentMax",
                new Integer(0x2B8D));

        codeTable.put(new Integer(0x2B8E),
                "PUSHFRAME.StackSize");
        codeTable.put("PUSHFRAME.StackSize",
                new Integer(0x2B8E));

        codeTable.put(new Integer(0x2B8F),
                "FRAME.PUSHFRAME.LITLOCALS");
        codeTable.put("FRAME.PUSHFRAME.LITLOCALS",
                new Integer(0x2B8F));

        codeTable.put(new Integer(0x2B90),
                "FRAME.PUSHFRAME.REFLOCALS");
        codeTable.put("FRAME.PUSHFRAME.REFLOCALS",
                new Integer(0x2B90));

        codeTable.put(new Integer(0x2B91),
                "FRAME.CurrentLocaReflVariable0");
        codeTable.put("FRAME.CurrentLocaReflVariable0",
                new Integer(0x2B91));

        codeTable.put(new Integer(0x2B92),
                "java.lang.Exceptions.TRACE.POP.Literal");
        codeTable.put("java.lang.Exceptions.TRACE.POP.Literal",
                new Integer(0x2B92));

        codeTable.put(new Integer(0x2B93),
                "java.lang.Exceptions.TRACE.POP.Ref");
        codeTable.put("java.lang.Exceptions.TRACE.POP.Ref",
                new Integer(0x2B93));

        codeTable.put(new Integer(0x2B94),
                "FRAME_STACK_CopyLiteral");
        codeTable.put("FRAME_STACK_CopyLiteral",
                new Integer(0x2B94));

        codeTable.put(new Integer(0x2B95),
                "FRAME_STACK_CopyReference");
        codeTable.put("FRAME_STACK_CopyReference",
                new Integer(0x2B95));

        // "COPYBUFFER0" to "COPYBUFFER3" take 0x2B96 to 0x2B99, that is 11158 to 11161, so within
        // this run the code is 11158 plus the digit.
        codeTable.put(new Integer(0x2B96),
                "COPYBUFFER0");
        codeTable.put("COPYBUFFER0",
                new Integer(0x2B96));

        codeTable.put(new Integer(0x2B97),
                "COPYBUFFER1");
        codeTable.put("COPYBUFFER1",
                new Integer(0x2B97));

        codeTable.put(new Integer(0x2B98),
                "COPYBUFFER2");
        codeTable.put("COPYBUFFER2",
                new Integer(0x2B98));

        codeTable.put(new Integer(0x2B99),
                "COPYBUFFER3");
        codeTable.put("COPYBUFFER3",
                new Integer(0x2B99));

        codeTable.put(new Integer(0x2B9A),
                "FRAME_STACK_COPLOCALVARIABLES");
        codeTable.put("FRAME_STACK_COPLOCALVARIABLES",
                new Integer(0x2B9A));

        codeTable.put(new Integer(0x2B9B),
                "FRAME.GC_LOCALREFERENCE");
        codeTable.put("FRAME.GC_LOCALREFERENCE",
                new Integer(0x2B9B));

        codeTable.put(new Integer(0x2B9C),
                "FRAME.GC_LOCALREFERENCE.Loop");
        codeTable.put("FRAME.GC_LOCALREFERENCE.Loop",
                new Integer(0x2B9C));

        // "FRAME_PUSH_COPYCOMPRESS" is 0x2B9D, 11165. Most of its suffixed forms follow here, but
        // ".LiteralBlockCopy" was stored in initTable, so internAppended(0x2B9D,
        // ".LiteralBlockCopy") returns 10006.
        codeTable.put(new Integer(0x2B9D),
                "FRAME_PUSH_COPYCOMPRESS");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS",
                new Integer(0x2B9D));

        codeTable.put(new Integer(0x2B9E),
                "FRAME_PUSH_COPYCOMPRESS.GetNextCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetNextCode",
                new Integer(0x2B9E));

        // "ADDCODE.InsertWord" at 0x2B9F and the longer
        // "FRAME_PUSH_COPYCOMPRESS.AddCode.InsertWord" at 0x2BA1 share an ending but are separate
        // keys; the table never strips a prefix to find a match.
        codeTable.put(new Integer(0x2B9F),
                "ADDCODE.InsertWord");
        codeTable.put("ADDCODE.InsertWord",
                new Integer(0x2B9F));
        codeTable.put(new Integer(0x2BA0),
                "FRAME_PUSH_COPYCOMPRESS.AddCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.AddCode",
                new Integer(0x2BA0));

        codeTable.put(new Integer(0x2BA1),
                "FRAME_PUSH_COPYCOMPRESS.AddCode.InsertWord");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.AddCode.InsertWord",
                new Integer(0x2BA1));

        codeTable.put(new Integer(0x2BA2),
                "COMPRESSOR_WORD");
        codeTable.put("COMPRESSOR_WORD",
                new Integer(0x2BA2));

        codeTable.put(new Integer(0x2BA3),
                "COMPRESSER_BYTE");
        codeTable.put("COMPRESSER_BYTE",
                new Integer(0x2BA3));

        codeTable.put(new Integer(0x2BA4),
                "FRAME_PUSH_COPYCOMPRESS.AddLiteral");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.AddLiteral",
                new Integer(0x2BA4));

        codeTable.put(new Integer(0x2BA5),
                "FRAME_PUSH_COPYCOMPRESS.GetNextCode.NotNull");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetNextCode.NotNull",
                new Integer(0x2BA5));

        codeTable.put(new Integer(0x2BA6),
                "FRAME_PUSH_COPYCOMPRESS.Loop");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Loop",
                new Integer(0x2BA6));

        codeTable.put(new Integer(0x2BA7),
                "FRAME_PUSH_COPYCOMPRESS.NoCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.NoCode",
                new Integer(0x2BA7));

        codeTable.put(new Integer(0x2BA8),
                "FRAME_PUSH_COPYCOMPRESS.IsNull");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsNull",
                new Integer(0x2BA8));

        codeTable.put(new Integer(0x2BA9),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral",
                new Integer(0x2BA9));

        codeTable.put(new Integer(0x2BAA),
                "FRAME_PUSH_COPYCOMPRESS.ReturnCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.ReturnCode",
                new Integer(0x2BAA));

        codeTable.put(new Integer(0x2BAB),
                "FRAME_PUSH_COPYCOMPRESS.Literal1");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Literal1",
                new Integer(0x2BAB));

        codeTable.put(new Integer(0x2BAC),
                "FRAME_PUSH_COPYCOMPRESS.Literal2");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Literal2",
                new Integer(0x2BAC));

        codeTable.put(new Integer(0x2BAD),
                "FRAME_PUSH_COPYCOMPRESS.Literal3");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Literal3",
                new Integer(0x2BAD));

        codeTable.put(new Integer(0x2BAE),
                "FRAME_PUSH_COPYCOMPRESS.EndOfLiteralRun");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.EndOfLiteralRun",
                new Integer(0x2BAE));

        codeTable.put(new Integer(0x2BAF),
                "FRAME_PUSH_COPYCOMPRESS.ifLiteralThenSubmit");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.ifLiteralThenSubmit",
                new Integer(0x2BAF));

        codeTable.put(new Integer(0x2BB0),
                "FRAME_PUSH_COPYCOMPRESS.ifNullThenSubmit");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.ifNullThenSubmit",
                new Integer(0x2BB0));

        codeTable.put(new Integer(0x2BB1),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Submit");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Submit",
                new Integer(0x2BB1));

        codeTable.put(new Integer(0x2BB2),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy1");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy1",
                new Integer(0x2BB2));

        codeTable.put(new Integer(0x2BB3),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy2");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy2",
                new Integer(0x2BB3));

        codeTable.put(new Integer(0x2BB4),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy3");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy3",
                new Integer(0x2BB4));

        codeTable.put(new Integer(0x2BB5),
                "FRAME_PUSH_COPYCOMPRESS.GetLiteralCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetLiteralCode",
                new Integer(0x2BB5));

        codeTable.put(new Integer(0x2BB6),
                "FRAME_PUSH_COPYCOMPRESS.GetNullCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetNullCode",
                new Integer(0x2BB6));

        codeTable.put(new Integer(0x2BB7),
                "COMPRESSER_LITERALRUN");
        codeTable.put("COMPRESSER_LITERALRUN",
                new Integer(0x2BB7));

		// Tabs and spaces at the start of these source lines are layout only and do not change the
		// keys. "OS.getSize" is 0x2BB8, 11192.
		codeTable.put(new Integer(0x2BB8), "OS.getSize");
        codeTable.put("OS.getSize", new Integer(0x2BB8));

		codeTable.put(new Integer(0x2BB9), "FieldAddressOffset");
        codeTable.put("FieldAddressOffset", new Integer(0x2BB9));

		codeTable.put(new Integer(0x2BBA), "FieldSize");
        codeTable.put("FieldSize", new Integer(0x2BBA));

		codeTable.put(new Integer(0x2BBB), "Convert to physical address");
        codeTable.put("Convert to physical address", new Integer(0x2BBB));

		// A literal split over two lines is still a single key, and the long sentence is matched
		// in full, so a shortened wording would be interned as new.
		codeTable.put(new Integer(0x2BBC), 
          "This is the computed address of the physical object");
        codeTable.put(
          "This is the computed address of the physical object",
                  new Integer(0x2BBC));

		codeTable.put(new Integer(0x2BBD),
                "Releases Memory if this ref has no other pointers to it");
        codeTable.put(
                "Releases Memory if this ref has no other pointers to it",
                new Integer(0x2BBD));

		codeTable.put(new Integer(0x2BBE),
                "This should be an objectId");
        codeTable.put(
                "This should be an objectId",
                new Integer(0x2BBE));

		// "TEMP" at 0x2BBF, 11199, is the stem that "TEMP.TEMP" extends, and it is a separate key
		// from "TEMPFLAG" at 10736 and "TEMP_PEEK" at 11083.
		codeTable.put(new Integer(0x2BBF),
                "TEMP");
        codeTable.put(
                "TEMP",
                new Integer(0x2BBF));

		// 0x2BC0 is 11200, the last code of registerSymbols; initLabels continues at 11201.
		codeTable.put(new Integer(0x2BC0),
                "Is always size = 2 on the stack");
        codeTable.put(
                "Is always size = 2 on the stack",
                new Integer(0x2BC0));


    }



    /**
     * Adds 11201 to 11300 in decimal.
     */
    private static void initLabels() {
        codeTable.put(new Integer(11201), "POP THE REF + MSB");
        codeTable.put("POP THE REF + MSB", new Integer(11201));
        codeTable.put(new Integer(11202), "POP THE REF");
        codeTable.put("POP THE REF", new Integer(11202));
        // "_FIELD_", "_OFFSET" and "_SIZE" are fragments stored on their own. Joining puts no
        // separator between the parts, so building "_FIELD_OBJECT_SIZE" from 11203 needs the text
        // "OBJECT_SIZE" appended: internAppended(11203, "OBJECT_SIZE") returns 10577.
        codeTable.put(new Integer(11203), "_FIELD_");
        codeTable.put("_FIELD_", new Integer(11203));
        codeTable.put(new Integer(11204), "_OFFSET");
        codeTable.put("_OFFSET", new Integer(11204));
        codeTable.put(new Integer(11205), "_SIZE");
        codeTable.put("_SIZE", new Integer(11205));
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
        // Short fragments such as "_sp", "_vi" and "_st" are ordinary keys; case and the leading
        // underscore are part of each.
        codeTable.put(new Integer(11219), "_sp");
        codeTable.put("_sp", new Integer(11219));
        codeTable.put(new Integer(11220), "_vi");
        codeTable.put("_vi", new Integer(11220));
        codeTable.put(new Integer(11221), "_st");
        codeTable.put("_st", new Integer(11221));
        // "FRAME.CurrentLocalVariable" at 11222 is the stem for the numbered local names.
        // Appending "0" gives 10610, "3" gives 11693 and "6" gives 10349, so the codes are
        // scattered and can be reached only through lookup.
        codeTable.put(new Integer(11222), "FRAME.CurrentLocalVariable");
        codeTable.put("FRAME.CurrentLocalVariable", new Integer(11222));
        codeTable.put(new Integer(11223), "**********************");
        codeTable.put("**********************", new Integer(11223));
        codeTable.put(new Integer(11224), "IINC : Local");
        codeTable.put("IINC : Local", new Integer(11224));
        codeTable.put(new Integer(11225), ", INC = ");
        codeTable.put(", INC = ", new Integer(11225));
        codeTable.put(new Integer(11226), "STATUS");
        codeTable.put("STATUS", new Integer(11226));
        codeTable.put(new Integer(11227), "ZERO");
        codeTable.put("ZERO", new Integer(11227));
        codeTable.put(new Integer(11228), "CARRY");
        codeTable.put("CARRY", new Integer(11228));
        // "ireturn" at 11229 and "areturn" at 11231 have "LSB" between them at 11230; "LSB" is not
        // the same key as ".LSB" at 11302.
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
        // "Z" at 11257 differs from "_Z" at 10695 and from "ZERO" at 11227; each is matched only
        // by its whole text.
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
        // "ifge.end." ends with a dot, as does "ifgt.end." at 11282. Calling intern on the text
        // without the final dot gives a different key.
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
        // "astore_" at 11290 is the stem of the next key: internAppended(11290, "n") returns
        // 11291. "istore_" at 11304 and "iload_" at 11308 work the same way with their own "n"
        // forms.
        codeTable.put(new Integer(11290), "astore_");
        codeTable.put("astore_", new Integer(11290));
        codeTable.put(new Integer(11291), "astore_n");
        codeTable.put("astore_n", new Integer(11291));
        codeTable.put(new Integer(11292), "POP REF");
        codeTable.put("POP REF", new Integer(11292));
        // "/" at 11293 and "." at 11294 are one-character keys that can serve as separators in
        // internConcatenated. Joining 10068 with 11294 gives "java.lang.String.", stored as 11687.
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
        codeTable.put(new Integer(11299), "*** INLINE BYTECODE : aload_");
        codeTable.put("*** INLINE BYTECODE : aload_", new Integer(11299));
        // "istore_n" at 11300 ends initLabels. Its stem "istore_" is 0x2C28, 11304, in populate,
        // so internAppended(0x2C28, "n") returns 11300.
        codeTable.put(new Integer(11300), "istore_n");
        codeTable.put("istore_n", new Integer(11300));
    }


	/**
	 * Maps numeric codes to symbol names and symbol names back to their codes.
	 */


	/**
	 * Adds a range of symbols to the table, each code mapped to its name and each name to its code.
	 */
	private static void populate() {
		// 0x2C25 is 11301. ".MSB", ".LSB" and ".SlotId" take 11301 to 11303; "MSB" without the dot
		// is 0x2C29, 11305, and "LSB" without the dot is 11230.
		codeTable.put(new Integer(0x2C25), ".MSB");
		codeTable.put(".MSB", new Integer(0x2C25));
		codeTable.put(new Integer(0x2C26), ".LSB");
		codeTable.put(".LSB", new Integer(0x2C26));
		codeTable.put(new Integer(0x2C27), ".SlotId");
		codeTable.put(".SlotId", new Integer(0x2C27));
		codeTable.put(new Integer(0x2C28), "istore_");
		codeTable.put("istore_", new Integer(0x2C28));
		codeTable.put(new Integer(0x2C29), "MSB");
		codeTable.put("MSB", new Integer(0x2C29));
		codeTable.put(new Integer(0x2C2A), "POP THE LSB FIRST");
		codeTable.put("POP THE LSB FIRST", new Integer(0x2C2A));
		codeTable.put(new Integer(0x2C2B), "iload.temp");
		codeTable.put("iload.temp", new Integer(0x2C2B));
		// "iload_" is 0x2C2C, 11308. internAppended(0x2C2C, "n") returns "iload_n" at 0x2C2F,
		// 11311, and "iload.temp" at 0x2C2B, 11307, uses a dot and is a separate key.
		codeTable.put(new Integer(0x2C2C), "iload_");
		codeTable.put("iload_", new Integer(0x2C2C));
		codeTable.put(new Integer(0x2C2D), "PUSH MSB FIRST");
		codeTable.put("PUSH MSB FIRST", new Integer(0x2C2D));
		// "PUSH LST SECOND" at 0x2C2E and "PUSH LSB SECOND" at 0x2C30 differ in one letter, and
		// each is a key with its own code; whichever spelling a caller passes is the one matched.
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
		// More B'...' texts at 0x2C48 to 0x2C4A, that is 11336 to 11338. As with the others, the
		// quote marks are part of the key.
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
		// These two keys include the carriage return and line feed at the end and differ only in
		// the digit before it, at 0x2C75 (11381) and 0x2C76 (11382). "ICONST_RATIO" alone is
		// 0x2C79, 11385.
		codeTable.put(new Integer(0x2C75), "ICONST_RATIO EQU 1\r\n");
		codeTable.put("ICONST_RATIO EQU 1\r\n", new Integer(0x2C75));
		codeTable.put(new Integer(0x2C76), "ICONST_RATIO EQU 0\r\n");
		codeTable.put("ICONST_RATIO EQU 0\r\n", new Integer(0x2C76));
		codeTable.put(new Integer(0x2C77), "iconst_m1");
		codeTable.put("iconst_m1", new Integer(0x2C77));
		// "iconst_" is 0x2C78, 11384. internAppended(0x2C78, "m1") returns 11383 and
		// internAppended(0x2C78, "n") returns 11380, both already stored just above.
		codeTable.put(new Integer(0x2C78), "iconst_");
		codeTable.put("iconst_", new Integer(0x2C78));
		codeTable.put(new Integer(0x2C79), "ICONST_RATIO");
		codeTable.put("ICONST_RATIO", new Integer(0x2C79));
		// This stem ends with a dot. Appending "0" returns 11682, and appending "1", "2" and "3"
		// returns 11684 to 11686, all stored by populate3. The stem itself is 0x2C7A, 11386.
		codeTable.put(new Integer(0x2C7A), "CONSTANTS.STRING.TABLE.");
		codeTable.put("CONSTANTS.STRING.TABLE.", new Integer(0x2C7A));
		codeTable.put(new Integer(0x2C7B), "Is a lookup table");
		codeTable.put("Is a lookup table", new Integer(0x2C7B));
		// The key is a tab followed by "ORG .", unrelated to "ORG" at 10567; the tab and the
		// trailing dot both count.
		codeTable.put(new Integer(0x2C7C), "\tORG .");
		codeTable.put("\tORG .", new Integer(0x2C7C));
		codeTable.put(new Integer(0x2C7D), "vbb.uvm.jBasic.setIODirectionBits.(BI)V.ParamCount");
		codeTable.put("vbb.uvm.jBasic.setIODirectionBits.(BI)V.ParamCount", new Integer(0x2C7D));
		codeTable.put(new Integer(0x2C7E), "vbb.uvm.jBasic.setPortIODirectionBits.(BI)V");
		codeTable.put("vbb.uvm.jBasic.setPortIODirectionBits.(BI)V", new Integer(0x2C7E));
		// The form ending in 2 is 0x2C7F (11391) and the form ending in 1 is 0x2C82 (11394), so
		// within this group the higher digit comes first. Codes do not follow the trailing digit.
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
		codeTable.put(new Integer(0x2C86), "HEAP.SIZE");
		codeTable.put("HEAP.SIZE", new Integer(0x2C86));
		codeTable.put(new Integer(0x2C87), "HEAP.BITPOS");
		codeTable.put("HEAP.BITPOS", new Integer(0x2C87));
		// "HEAP.BIT" at 0x2C88, 11400, ends populate; "HEAP.BYTE" starts populate2 at 11401.
		codeTable.put(new Integer(0x2C88), "HEAP.BIT");
		codeTable.put("HEAP.BIT", new Integer(0x2C88));
	}


    // Two-way map: code -> symbol and symbol -> code


    // Registers the heap, frame and compare symbols in both directions
    private static void populate2() {
        // 0x2C89 is 11401. The HEAP names use dots here and underscores further on, and both
        // spellings are kept as separate keys.
        codeTable.put(new Integer(0x2C89), "HEAP.BYTE");
        codeTable.put("HEAP.BYTE", new Integer(0x2C89));
        codeTable.put(new Integer(0x2C8A), "HEAP.RUNOFZEROS");
        codeTable.put("HEAP.RUNOFZEROS", new Integer(0x2C8A));
        codeTable.put(new Integer(0x2C8B), "HEAP.COUNTER");
        codeTable.put("HEAP.COUNTER", new Integer(0x2C8B));
        // "HEAP_BASE_" is 0x2C8C, 11404, and ends with an underscore. internAppended(0x2C8C, "0")
        // returns "HEAP_BASE_0" at 0x2C91, 11409.
        codeTable.put(new Integer(0x2C8C), "HEAP_BASE_");
        codeTable.put("HEAP_BASE_", new Integer(0x2C8C));
        codeTable.put(new Integer(0x2C8D), "HEAP_MEMORY_BASE");
        codeTable.put("HEAP_MEMORY_BASE", new Integer(0x2C8D));
        codeTable.put(new Integer(0x2C8E), "HEAP_MAX");
        codeTable.put("HEAP_MAX", new Integer(0x2C8E));
        codeTable.put(new Integer(0x2C8F), "HEAP_MAX_BYTES");
        codeTable.put("HEAP_MAX_BYTES", new Integer(0x2C8F));
        codeTable.put(new Integer(0x2C90), "HEAP.Initialise");
        codeTable.put("HEAP.Initialise", new Integer(0x2C90));
        codeTable.put(new Integer(0x2C91), "HEAP_BASE_0");
        codeTable.put("HEAP_BASE_0", new Integer(0x2C91));
        codeTable.put(new Integer(0x2C92), "HEAP.Initialise.Loop");
        codeTable.put("HEAP.Initialise.Loop", new Integer(0x2C92));
        codeTable.put(new Integer(0x2C93), "HEAP.SetBit");
        codeTable.put("HEAP.SetBit", new Integer(0x2C93));
        codeTable.put(new Integer(0x2C94), "HEAP.ClrBit");
        codeTable.put("HEAP.ClrBit", new Integer(0x2C94));
        codeTable.put(new Integer(0x2C95), "HEAP.DeAllocate");
        codeTable.put("HEAP.DeAllocate", new Integer(0x2C95));
        // The capitals inside this text are kept exactly as written. The text at 0x2C96 (11414)
        // and the one ending " + 1" at 0x2CA1 (11425) are separate keys.
        codeTable.put(new Integer(0x2C96), "THe actual BitPOsition is BITPOS - SIZE");
        codeTable.put("THe actual BitPOsition is BITPOS - SIZE", new Integer(0x2C96));
        codeTable.put(new Integer(0x2C97), "HEAP.DeAllocate.ClrBitLoop");
        codeTable.put("HEAP.DeAllocate.ClrBitLoop", new Integer(0x2C97));
        codeTable.put(new Integer(0x2C98), "Set the bits used");
        codeTable.put("Set the bits used", new Integer(0x2C98));
        codeTable.put(new Integer(0x2C99), "HEAP.Allocate");
        codeTable.put("HEAP.Allocate", new Integer(0x2C99));
        codeTable.put(new Integer(0x2C9A), "HEAP.Allocate.FastCheck");
        codeTable.put("HEAP.Allocate.FastCheck", new Integer(0x2C9A));
        codeTable.put(new Integer(0x2C9B), "HEAP.Allocate.BITPOSMe");
        codeTable.put("HEAP.Allocate.BITPOSMe", new Integer(0x2C9B));
        codeTable.put(new Integer(0x2C9C), "HEAP.Allocate.BITPOSNext");
        codeTable.put("HEAP.Allocate.BITPOSNext", new Integer(0x2C9C));
        codeTable.put(new Integer(0x2C9D), "HEAP.Allocate.BitLoop");
        codeTable.put("HEAP.Allocate.BitLoop", new Integer(0x2C9D));
        codeTable.put(new Integer(0x2C9E), "HEAP.Allocate.Allocate");
        codeTable.put("HEAP.Allocate.Allocate", new Integer(0x2C9E));
        codeTable.put(new Integer(0x2C9F), "IF MAX ");
        codeTable.put("IF MAX ", new Integer(0x2C9F));
        codeTable.put(new Integer(0x2CA0), "ERROR CANNOT ALLOCATE OBJECT");
        codeTable.put("ERROR CANNOT ALLOCATE OBJECT", new Integer(0x2CA0));
        codeTable.put(new Integer(0x2CA1), "THe actual BitPOsition is BITPOS - SIZE + 1");
        codeTable.put("THe actual BitPOsition is BITPOS - SIZE + 1", new Integer(0x2CA1));
        codeTable.put(new Integer(0x2CA2), "HEAP.Allocate.SetBitLoop");
        codeTable.put("HEAP.Allocate.SetBitLoop", new Integer(0x2CA2));
        codeTable.put(new Integer(0x2CA3), "Adjust the BitPos again");
        codeTable.put("Adjust the BitPos again", new Integer(0x2CA3));
        codeTable.put(new Integer(0x2CA4), "_3_X_MAX_STACK_SIZE");
        codeTable.put("_3_X_MAX_STACK_SIZE", new Integer(0x2CA4));
        codeTable.put(new Integer(0x2CA5), "_2_X_MAX_LOCALS");
        codeTable.put("_2_X_MAX_LOCALS", new Integer(0x2CA5));
        codeTable.put(new Integer(0x2CA6), "_3_X_MAX_LOCALS");
        codeTable.put("_3_X_MAX_LOCALS", new Integer(0x2CA6));
        // "FRAME.PUSHFRAME" is 0x2CA7 (11431) and "FRAME.POPFRAME" is 0x2CA8 (11432).
        // internAppended(11432, ".End") returns 10038, while internAppended(11431, ".END") returns
        // 0x2CC2, 11458; the case of the suffix picks the key.
        codeTable.put(new Integer(0x2CA7), "FRAME.PUSHFRAME");
        codeTable.put("FRAME.PUSHFRAME", new Integer(0x2CA7));

        codeTable.put(new Integer(0x2CA8), "FRAME.POPFRAME");
        codeTable.put("FRAME.POPFRAME", new Integer(0x2CA8));

        codeTable.put(new Integer(0x2CA9), "FRAME.LOCALVARIABLECOUNT");
        codeTable.put("FRAME.LOCALVARIABLECOUNT", new Integer(0x2CA9));
        codeTable.put(new Integer(0x2CAA), "FRAME.NEWLOCALVARIABLECOUNT");
        codeTable.put("FRAME.NEWLOCALVARIABLECOUNT", new Integer(0x2CAA));
        codeTable.put(new Integer(0x2CAB), "FRAME.OPERANDSTACK.PUSHLSB_CLRMSB");
        codeTable.put("FRAME.OPERANDSTACK.PUSHLSB_CLRMSB", new Integer(0x2CAB));
        codeTable.put(new Integer(0x2CAC), "FRAME.OPERANDSTACK.POPLSB_IGNORE_MSB");
        codeTable.put("FRAME.OPERANDSTACK.POPLSB_IGNORE_MSB", new Integer(0x2CAC));
        // "java.lang" is 0x2CAD, 11437. internAppended(11437, ".Exception") returns 10060 and
        // internAppended(11437, ".String") returns 10068.
        codeTable.put(new Integer(0x2CAD), "java.lang");
        codeTable.put("java.lang", new Integer(0x2CAD));
        codeTable.put(new Integer(0x2CAE), "java.lang.ArithmeticException.destructor");
        codeTable.put("java.lang.ArithmeticException.destructor", new Integer(0x2CAE));

        codeTable.put(new Integer(0x2CAF), "This is the first frame");
        codeTable.put("This is the first frame", new Integer(0x2CAF));
        codeTable.put(new Integer(0x2CB0), "This is the stack of Frame Pointers");
        codeTable.put("This is the stack of Frame Pointers", new Integer(0x2CB0));
        codeTable.put(new Integer(0x2CB1), "FRAME.INITIALISE.LOOP");
        codeTable.put("FRAME.INITIALISE.LOOP", new Integer(0x2CB1));

        codeTable.put(new Integer(0x2CB2), "Already Exists");
        codeTable.put("Already Exists", new Integer(0x2CB2));

        codeTable.put(new Integer(0x2CB3), "HeapPointer");
        codeTable.put("HeapPointer", new Integer(0x2CB3));
        codeTable.put(new Integer(0x2CB4), "PUSHFRAME.LocalVariableCount");
        codeTable.put("PUSHFRAME.LocalVariableCount", new Integer(0x2CB4));
        codeTable.put(new Integer(0x2CB5), "PUSHFRAME.NewVariableCount");
        codeTable.put("PUSHFRAME.NewVariableCount", new Integer(0x2CB5));
        codeTable.put(new Integer(0x2CB6), "BlockCopyToPos");
        codeTable.put("BlockCopyToPos", new Integer(0x2CB6));
        codeTable.put(new Integer(0x2CB7), "BlockCopyFromPos");
        codeTable.put("BlockCopyFromPos", new Integer(0x2CB7));
        codeTable.put(new Integer(0x2CB8), "BlockCopySize");
        codeTable.put("BlockCopySize", new Integer(0x2CB8));
        // These three keys start with a semicolon, an asterisk and a tab, and that whole prefix
        // must be passed for a match.
        codeTable.put(new Integer(0x2CB9), ";*\tWORKING LOCALS");
        codeTable.put(";*\tWORKING LOCALS", new Integer(0x2CB9));
        codeTable.put(new Integer(0x2CBA), ";*\tWORKING STACK POINTER");
        codeTable.put(";*\tWORKING STACK POINTER", new Integer(0x2CBA));
        codeTable.put(new Integer(0x2CBB), ";*\tWORKING STACK");
        codeTable.put(";*\tWORKING STACK", new Integer(0x2CBB));
        codeTable.put(new Integer(0x2CBC), "Extra space for the stack pointer");
        codeTable.put("Extra space for the stack pointer", new Integer(0x2CBC));
        codeTable.put(new Integer(0x2CBD), "Allocate a heap pointer for the frame");
        codeTable.put("Allocate a heap pointer for the frame", new Integer(0x2CBD));
        codeTable.put(new Integer(0x2CBE), "Push the pointer onto the STACKHEAPPOINTERS stack");
        codeTable.put("Push the pointer onto the STACKHEAPPOINTERS stack", new Integer(0x2CBE));
        codeTable.put(new Integer(0x2CBF), "FRAME.FRAME.PUSH.STACK");
        codeTable.put("FRAME.FRAME.PUSH.STACK", new Integer(0x2CBF));
        codeTable.put(new Integer(0x2CC0), "FRAME.PUSHFRAME.LOCALS");
        codeTable.put("FRAME.PUSHFRAME.LOCALS", new Integer(0x2CC0));
        codeTable.put(new Integer(0x2CC1), "FRAME.PUSHFRAME.COPY.LOCALS");
        codeTable.put("FRAME.PUSHFRAME.COPY.LOCALS", new Integer(0x2CC1));
        codeTable.put(new Integer(0x2CC2), "FRAME.PUSHFRAME.END");
        codeTable.put("FRAME.PUSHFRAME.END", new Integer(0x2CC2));
        codeTable.put(new Integer(0x2CC3), "FRAME.PUSHFRAME.COPY.LOOP");
        codeTable.put("FRAME.PUSHFRAME.COPY.LOOP", new Integer(0x2CC3));
        codeTable.put(new Integer(0x2CC4), "INITIALISE_OPERAND_STACK");
        codeTable.put("INITIALISE_OPERAND_STACK", new Integer(0x2CC4));
        codeTable.put(new Integer(0x2CC5), "Indirect contains pointer into start of heap stack");
        codeTable.put("Indirect contains pointer into start of heap stack", new Integer(0x2CC5));
        codeTable.put(new Integer(0x2CC6), "Off the stack");
        codeTable.put("Off the stack", new Integer(0x2CC6));
        // "*3" and "*2" at 0x2CC7 and 0x2CC8 (11463 and 11464) are different keys from "* 2" at
        // 0x2C3F (11327) and " * 4" at 0x2C40 (11328), because spaces count.
        codeTable.put(new Integer(0x2CC7), "*3");
        codeTable.put("*3", new Integer(0x2CC7));
        codeTable.put(new Integer(0x2CC8), "*2");
        codeTable.put("*2", new Integer(0x2CC8));
        codeTable.put(new Integer(0x2CC9), "Refactor the FramePointer");
        codeTable.put("Refactor the FramePointer", new Integer(0x2CC9));
        codeTable.put(new Integer(0x2CCA), "This should be the paramcount");
        codeTable.put("This should be the paramcount", new Integer(0x2CCA));
        codeTable.put(new Integer(0x2CCB), "Calculate the space used by the current Frame");
        codeTable.put("Calculate the space used by the current Frame", new Integer(0x2CCB));
        codeTable.put(new Integer(0x2CCC), "Recovers the StackOperandPointer");
        codeTable.put("Recovers the StackOperandPointer", new Integer(0x2CCC));
        codeTable.put(new Integer(0x2CCD), "Size of the Stack");
        codeTable.put("Size of the Stack", new Integer(0x2CCD));
        codeTable.put(new Integer(0x2CCE), "FRAME.POPFRAME.LOCALS");
        codeTable.put("FRAME.POPFRAME.LOCALS", new Integer(0x2CCE));
        codeTable.put(new Integer(0x2CCF), "DeAllocate the reserved Memory");
        codeTable.put("DeAllocate the reserved Memory", new Integer(0x2CCF));
        codeTable.put(new Integer(0x2CD0), "ObjectSize = ARG_1");
        codeTable.put("ObjectSize = ARG_1", new Integer(0x2CD0));
        codeTable.put(new Integer(0x2CD1), "Add 1 for the heap pointer");
        codeTable.put("Add 1 for the heap pointer", new Integer(0x2CD1));
        codeTable.put(new Integer(0x2CD2), "Adjust Size");
        codeTable.put("Adjust Size", new Integer(0x2CD2));
        codeTable.put(new Integer(0x2CD3), "ObjectRef = ARG_0");
        codeTable.put("ObjectRef = ARG_0", new Integer(0x2CD3));
        codeTable.put(new Integer(0x2CD4), "POPFRAME.HeapPointer");
        codeTable.put("POPFRAME.HeapPointer", new Integer(0x2CD4));
        codeTable.put(new Integer(0x2CD5), "POPFRAME.LocalVariableCount");
        codeTable.put("POPFRAME.LocalVariableCount", new Integer(0x2CD5));
        codeTable.put(new Integer(0x2CD6), "POPFRAME.BlockCopyToPos");
        codeTable.put("POPFRAME.BlockCopyToPos", new Integer(0x2CD6));
        codeTable.put(new Integer(0x2CD7), "POPFRAME.BlockCopyFromPos");
        codeTable.put("POPFRAME.BlockCopyFromPos", new Integer(0x2CD7));
        codeTable.put(new Integer(0x2CD8), "POPFRAME.BlockCopySize");
        codeTable.put("POPFRAME.BlockCopySize", new Integer(0x2CD8));
        codeTable.put(new Integer(0x2CD9), "SKIP the recovery of the StackPointer");
        codeTable.put("SKIP the recovery of the StackPointer", new Integer(0x2CD9));
        codeTable.put(new Integer(0x2CDA), "This is the number of Operand Stack Members to copy");
        codeTable.put("This is the number of Operand Stack Members to copy", new Integer(0x2CDA));
        codeTable.put(new Integer(0x2CDB), "Move the Heap pointer to the Locals");
        codeTable.put("Move the Heap pointer to the Locals", new Integer(0x2CDB));
        codeTable.put(new Integer(0x2CDC), "Adjust HeapPointer Size");
        codeTable.put("Adjust HeapPointer Size", new Integer(0x2CDC));
        codeTable.put(new Integer(0x2CDD), "NEG_BIT_SIGN");
        codeTable.put("NEG_BIT_SIGN", new Integer(0x2CDD));
        codeTable.put(new Integer(0x2CDE), "Directly POP 4 off stack");
        codeTable.put("Directly POP 4 off stack", new Integer(0x2CDE));
        codeTable.put(new Integer(0x2CDF), "Move MSB to W in advance (cached)");
        codeTable.put("Move MSB to W in advance (cached)", new Integer(0x2CDF));
        codeTable.put(new Integer(0x2CE0), "COMPARE.ANEG");
        codeTable.put("COMPARE.ANEG", new Integer(0x2CE0));
        codeTable.put(new Integer(0x2CE1), "COMPARE.APOS");
        codeTable.put("COMPARE.APOS", new Integer(0x2CE1));
        codeTable.put(new Integer(0x2CE2), "A is positive, B is negative");
        codeTable.put("A is positive, B is negative", new Integer(0x2CE2));
        codeTable.put(new Integer(0x2CE3), "COMPARE.APOS.B_POSTIVE");
        codeTable.put("COMPARE.APOS.B_POSTIVE", new Integer(0x2CE3));
        codeTable.put(new Integer(0x2CE4), "COMPARE.BOTH_POSITIVE_LSBONLY");
        codeTable.put("COMPARE.BOTH_POSITIVE_LSBONLY", new Integer(0x2CE4));
        codeTable.put(new Integer(0x2CE5), "A_LSB ==> W");
        codeTable.put("A_LSB ==> W", new Integer(0x2CE5));
        codeTable.put(new Integer(0x2CE6), "B_LSB - A_LSB");
        codeTable.put("B_LSB - A_LSB", new Integer(0x2CE6));
        codeTable.put(new Integer(0x2CE7), "B_LSB - A_LSB < 0");
        codeTable.put("B_LSB - A_LSB < 0", new Integer(0x2CE7));
        codeTable.put(new Integer(0x2CE8), "A is negative, B is positive\t");
        codeTable.put("A is negative, B is positive\t", new Integer(0x2CE8));
        codeTable.put(new Integer(0x2CE9), "COMPARE.ANEG.B_NEGATIVE");
        codeTable.put("COMPARE.ANEG.B_NEGATIVE", new Integer(0x2CE9));
        codeTable.put(new Integer(0x2CEA), "COMPARE.BOTH_NEGATIVE_LSBONLY");
        codeTable.put("COMPARE.BOTH_NEGATIVE_LSBONLY", new Integer(0x2CEA));
        // The runs of asterisks stored in several groups differ in length, and each length is its
        // own key, so a run must have exactly the stored number of asterisks to match.
        codeTable.put(new Integer(0x2CEB), "**********");
        codeTable.put("**********", new Integer(0x2CEB));
        // 0x2CEC, 11500, ends populate2. The matching END text is the first key of fillSymbols at
        // 11501, and the two are unrelated to the table.
        codeTable.put(new Integer(0x2CEC), "******** BEGIN EXCLUSION REGISITERS *****************");
        codeTable.put("******** BEGIN EXCLUSION REGISITERS *****************", new Integer(0x2CEC));
    }


	// Two-way map: symbol code -> name and name -> symbol code


      private static void fillSymbols()
      {
		// Adds 11501 to 11600 in decimal, each code and name stored both ways.
		codeTable.put(new Integer(11501),"******** END EXCLUSION REGISITERS *****************");
		codeTable.put("******** END EXCLUSION REGISITERS *****************",new Integer(11501));
		codeTable.put(new Integer(11502),"Extends");
		codeTable.put("Extends",new Integer(11502));
		// 11503 is "java.lang.Object.<init>.()V" (11505) joined with ".ParamCount" (11704), so
		// internConcatenated(11505, 11704) returns it. Here the derived name has a lower code than
		// its stem.
		codeTable.put(new Integer(11503),"java.lang.Object.<init>.()V.ParamCount");
		codeTable.put("java.lang.Object.<init>.()V.ParamCount",new Integer(11503));
		codeTable.put(new Integer(11504),"java.lang.Object_FIELD_OBJECT_SIZE");
		codeTable.put("java.lang.Object_FIELD_OBJECT_SIZE",new Integer(11504));
		codeTable.put(new Integer(11505),"java.lang.Object.<init>.()V");
		codeTable.put("java.lang.Object.<init>.()V",new Integer(11505));
		codeTable.put(new Integer(11506),"java.lang.Object.destructor");
		codeTable.put("java.lang.Object.destructor",new Integer(11506));
		// The B'...' texts from 11507 to 11513 and from 11515 to 11522 are stored as plain
		// strings, and the run is broken by "UTIL.ClearBlock.Loop" at 11514.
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
		codeTable.put(new Integer(11523),"Nothing to do size = 0");
		codeTable.put("Nothing to do size = 0",new Integer(11523));
		codeTable.put(new Integer(11524),"No Zero Offset");
		codeTable.put("No Zero Offset",new Integer(11524));
		// "UTIL.BLOCKCOPY.Loop" at 11525 and "UTIL.BLOCKCOPY.Test" at 10604 share a stem, but the
		// stem "UTIL.BLOCKCOPY" is not a key that the table links to them; each full name has its
		// own code.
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
		// Texts containing digits and commas are stored verbatim; nothing in the table reads or
		// checks the numbers inside a key.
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
		// " test if result > 7" at 11590 begins with a space and "test if result > 7" at 11591
		// does not. Both are stored, and intern returns whichever code matches the exact text
		// passed.
		codeTable.put(new Integer(11590)," test if result > 7");
		codeTable.put(" test if result > 7",new Integer(11590));
		codeTable.put(new Integer(11591),"test if result > 7");
		codeTable.put("test if result > 7",new Integer(11591));
		codeTable.put(new Integer(11592),"save as MSD");
		codeTable.put("save as MSD",new Integer(11592));
		codeTable.put(new Integer(11593),"OBJECTREF.OBJECT");
		codeTable.put("OBJECTREF.OBJECT",new Integer(11593));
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
		codeTable.put(new Integer(11600),"Move to the Field");
		// "Move to the Field" at 11600 ends fillSymbols; populate3 continues at 11601.
		codeTable.put("Move to the Field",new Integer(11600));


      }





   /**
    * Registers symbols 11601 to 11700, each mapped both from code to name and from name to code.
    */
   private static void populate3() {
      // Each line holds both puts for one code, from 11601 to 11700, just like the
      // one-pair-per-two-lines layout elsewhere.
      codeTable.put(new Integer(11601), "Get the Field - boolean Array Reference");   codeTable.put("Get the Field - boolean Array Reference", new Integer(11601));
      codeTable.put(new Integer(11602), "Nothing to do.. Reference is zero");   codeTable.put("Nothing to do.. Reference is zero", new Integer(11602));
      codeTable.put(new Integer(11603), "Increment the reference counter");   codeTable.put("Increment the reference counter", new Integer(11603));
      codeTable.put(new Integer(11604), "ObjectSize");   codeTable.put("ObjectSize", new Integer(11604));
      codeTable.put(new Integer(11605), "ObjectId");   codeTable.put("ObjectId", new Integer(11605));
      codeTable.put(new Integer(11606), "First one is Counter");   codeTable.put("First one is Counter", new Integer(11606));
      codeTable.put(new Integer(11607), "Subsequent can be References initialised to NULL");   codeTable.put("Subsequent can be References initialised to NULL", new Integer(11607));
      codeTable.put(new Integer(11608), "OBJECTREF.InitialiseObject.Loop");   codeTable.put("OBJECTREF.InitialiseObject.Loop", new Integer(11608));
      codeTable.put(new Integer(11609), "SGCHEAP.CheckToSeeIfCollect");   codeTable.put("SGCHEAP.CheckToSeeIfCollect", new Integer(11609));
      codeTable.put(new Integer(11610), "SGCHEAP.GC.DecCounter");   codeTable.put("SGCHEAP.GC.DecCounter", new Integer(11610));
      codeTable.put(new Integer(11611), "Zero means can collect");   codeTable.put("Zero means can collect", new Integer(11611));
      codeTable.put(new Integer(11612), "SGCHEAP.COLLECT");   codeTable.put("SGCHEAP.COLLECT", new Integer(11612));
      // This key starts with a semicolon, an asterisk and a tab; the tab is one character of the
      // stored text.
      codeTable.put(new Integer(11613), ";*\tXXXXXXXOOOOOOOOOOOXXXXXXXXXXXXXXXXX");   codeTable.put(";*\tXXXXXXXOOOOOOOOOOOXXXXXXXXXXXXXXXXX", new Integer(11613));
      codeTable.put(new Integer(11614), "SGCHEAP.OriginalRef");   codeTable.put("SGCHEAP.OriginalRef", new Integer(11614));
      codeTable.put(new Integer(11615), "Testing to see if this ref is the last mem block");   codeTable.put("Testing to see if this ref is the last mem block", new Integer(11615));
      codeTable.put(new Integer(11616), "If is last mem block then can fastDeAllocate it");   codeTable.put("If is last mem block then can fastDeAllocate it", new Integer(11616));
      codeTable.put(new Integer(11617), "SGCHEAP.DeAllocateCompact");   codeTable.put("SGCHEAP.DeAllocateCompact", new Integer(11617));
      codeTable.put(new Integer(11618), "SGCHEAP.DeAllocateFast");   codeTable.put("SGCHEAP.DeAllocateFast", new Integer(11618));
      codeTable.put(new Integer(11619), "Calc the new Pointer Position");   codeTable.put("Calc the new Pointer Position", new Integer(11619));
      codeTable.put(new Integer(11620), "SGCHEAP.DeAllocateCompact.Objects");   codeTable.put("SGCHEAP.DeAllocateCompact.Objects", new Integer(11620));
      // 11621 is the name at 11623 joined with ".ParamCount" (11704), so internConcatenated(11623,
      // 11704) returns 11621.
      codeTable.put(new Integer(11621), "java.lang.String.<init>.(Ljava/lang/String;)V.ParamCount");   codeTable.put("java.lang.String.<init>.(Ljava/lang/String;)V.ParamCount", new Integer(11621));
      codeTable.put(new Integer(11622), "java.lang.String_FIELD_OBJECT_SIZE");   codeTable.put("java.lang.String_FIELD_OBJECT_SIZE", new Integer(11622));
      codeTable.put(new Integer(11623), "java.lang.String.<init>.(Ljava/lang/String;)V");   codeTable.put("java.lang.String.<init>.(Ljava/lang/String;)V", new Integer(11623));
      codeTable.put(new Integer(11624), "UTIL.BLOCKCOPY.FROMPOS");   codeTable.put("UTIL.BLOCKCOPY.FROMPOS", new Integer(11624));
      codeTable.put(new Integer(11625), "Contains Pointer to Length");   codeTable.put("Contains Pointer to Length", new Integer(11625));
      codeTable.put(new Integer(11626), "IF ZERO THEN HOLDS AN CHAR[] REF");   codeTable.put("IF ZERO THEN HOLDS AN CHAR[] REF", new Integer(11626));
      codeTable.put(new Integer(11627), "java.lang.String.<init>.CharArray");   codeTable.put("java.lang.String.<init>.CharArray", new Integer(11627));
      codeTable.put(new Integer(11628), "IS A REFERENCE TO A CONSTANT SO COPY THIS INFORMATION");   codeTable.put("IS A REFERENCE TO A CONSTANT SO COPY THIS INFORMATION", new Integer(11628));
      codeTable.put(new Integer(11629), "java.lang.Generate_Exception");   codeTable.put("java.lang.Generate_Exception", new Integer(11629));
      codeTable.put(new Integer(11630), "java.lang.EXCEPTION_HANDLER");   codeTable.put("java.lang.EXCEPTION_HANDLER", new Integer(11630));
      codeTable.put(new Integer(11631), "UTIL.BLOCKCOPY.TOPOS");   codeTable.put("UTIL.BLOCKCOPY.TOPOS", new Integer(11631));
      codeTable.put(new Integer(11632), "UTIL.BLOCKCOPY.SIZE");   codeTable.put("UTIL.BLOCKCOPY.SIZE", new Integer(11632));
      codeTable.put(new Integer(11633), "String.destructor.Address");   codeTable.put("String.destructor.Address", new Integer(11633));
      // "java.lang.String.destructor" at 11634 is "java.lang.String" (10068) joined with
      // ".destructor" (10591). The two names that follow it are separate keys with their own
      // wording.
      codeTable.put(new Integer(11634), "java.lang.String.destructor");   codeTable.put("java.lang.String.destructor", new Integer(11634));
      codeTable.put(new Integer(11635), "java.lang.String.destroyStringObject");   codeTable.put("java.lang.String.destroyStringObject", new Integer(11635));
      codeTable.put(new Integer(11636), "java.lang.String.destroyCharArray");   codeTable.put("java.lang.String.destroyCharArray", new Integer(11636));
      codeTable.put(new Integer(11637), "Move to address of charArray");   codeTable.put("Move to address of charArray", new Integer(11637));
      codeTable.put(new Integer(11638), "charArray");   codeTable.put("charArray", new Integer(11638));
      codeTable.put(new Integer(11639), "Increment as creating a reference to the object");   codeTable.put("Increment as creating a reference to the object", new Integer(11639));
      // 11640 is the result of the internConcatenated example, "java.lang.String" (10068) joined
      // with "_OBJECT_ID" (10574).
      codeTable.put(new Integer(11640), "java.lang.String_OBJECT_ID");   codeTable.put("java.lang.String_OBJECT_ID", new Integer(11640));
      codeTable.put(new Integer(11641), "Create the String Object");   codeTable.put("Create the String Object", new Integer(11641));
      codeTable.put(new Integer(11642), "Clear the Counter on initialisation");   codeTable.put("Clear the Counter on initialisation", new Integer(11642));
      codeTable.put(new Integer(11643), "MOVE TO ObjectId");   codeTable.put("MOVE TO ObjectId", new Integer(11643));
      codeTable.put(new Integer(11644), "MSB NOT USED");   codeTable.put("MSB NOT USED", new Integer(11644));
      codeTable.put(new Integer(11645), "Char Array pointer held in LSB of Object");   codeTable.put("Char Array pointer held in LSB of Object", new Integer(11645));
      codeTable.put(new Integer(11646), "MOVE TO COUNTER");   codeTable.put("MOVE TO COUNTER", new Integer(11646));
      codeTable.put(new Integer(11647), "Clear the counter is held by char array");   codeTable.put("Clear the counter is held by char array", new Integer(11647));
      // 11648 is 11653 joined with ".ParamCount" (11704), the valueOf example given for
      // internConcatenated.
      codeTable.put(new Integer(11648), "java.lang.String.valueOf.(I)Ljava/lang/String;.ParamCount");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;.ParamCount", new Integer(11648));
      codeTable.put(new Integer(11649), "String.valueOf.numChars");   codeTable.put("String.valueOf.numChars", new Integer(11649));
      codeTable.put(new Integer(11650), "String.valueOf.AllocAddress");   codeTable.put("String.valueOf.AllocAddress", new Integer(11650));
      codeTable.put(new Integer(11651), "java.lang.String.valueOf.(I)Ljava/lang/String;.copyChar");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;.copyChar", new Integer(11651));
      codeTable.put(new Integer(11652), "ASCII 48 is the base value");   codeTable.put("ASCII 48 is the base value", new Integer(11652));
      // 11653 is the stem for the valueOf names. internAppended(11653, ".End") returns 11663, and
      // appending ".copyChar" returns 11651. The ".popLoop" and ".allPopped" forms were stored in
      // initTable at 10041 and 10043.
      codeTable.put(new Integer(11653), "java.lang.String.valueOf.(I)Ljava/lang/String;");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;", new Integer(11653));
      codeTable.put(new Integer(11654), "Convert to 5 digit Decimal format");   codeTable.put("Convert to 5 digit Decimal format", new Integer(11654));
      codeTable.put(new Integer(11655), "Get the char array length needed to store");   codeTable.put("Get the char array length needed to store", new Integer(11655));
      codeTable.put(new Integer(11656), "If negative need an extra digit for the '-'");   codeTable.put("If negative need an extra digit for the '-'", new Integer(11656));
      codeTable.put(new Integer(11657), "Add space for Counter,Size in Bytes, Length");   codeTable.put("Add space for Counter,Size in Bytes, Length", new Integer(11657));
      codeTable.put(new Integer(11658), "Allocate an object of appropriate size");   codeTable.put("Allocate an object of appropriate size", new Integer(11658));
      codeTable.put(new Integer(11659), "The first element is the Counter");   codeTable.put("The first element is the Counter", new Integer(11659));
      codeTable.put(new Integer(11660), "Move to the Size in Bytes");   codeTable.put("Move to the Size in Bytes", new Integer(11660));
      codeTable.put(new Integer(11661), "This is a flag for the destructor to use this as a size literal not objectId");   codeTable.put("This is a flag for the destructor to use this as a size literal not objectId", new Integer(11661));
      codeTable.put(new Integer(11662), "Shift the pointer to insert in reverse order");   codeTable.put("Shift the pointer to insert in reverse order", new Integer(11662));
      codeTable.put(new Integer(11663), "java.lang.String.valueOf.(I)Ljava/lang/String;.End");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;.End", new Integer(11663));
      codeTable.put(new Integer(11664), "This is the '-' sign");   codeTable.put("This is the '-' sign", new Integer(11664));
      // "java.lang.String.length.()I" at 11666 is the stem. Joining it with 11704 returns 11665,
      // and appending ".CharArray" or ".Store" returns 11667 or 11668.
      codeTable.put(new Integer(11665), "java.lang.String.length.()I.ParamCount");   codeTable.put("java.lang.String.length.()I.ParamCount", new Integer(11665));
      codeTable.put(new Integer(11666), "java.lang.String.length.()I");   codeTable.put("java.lang.String.length.()I", new Integer(11666));
      codeTable.put(new Integer(11667), "java.lang.String.length.()I.CharArray");   codeTable.put("java.lang.String.length.()I.CharArray", new Integer(11667));
      codeTable.put(new Integer(11668), "java.lang.String.length.()I.Store");   codeTable.put("java.lang.String.length.()I.Store", new Integer(11668));
      codeTable.put(new Integer(11669), "Move to the LSB Index");   codeTable.put("Move to the LSB Index", new Integer(11669));
      codeTable.put(new Integer(11670), "Move to the length element");   codeTable.put("Move to the length element", new Integer(11670));
      // internConcatenated(11672, 11704) returns 11671. The same stem with ".CharArray" gives
      // 11674 and with ".Store" gives 11680.
      codeTable.put(new Integer(11671), "java.lang.String.charAt.(I)C.ParamCount");   codeTable.put("java.lang.String.charAt.(I)C.ParamCount", new Integer(11671));
      codeTable.put(new Integer(11672), "java.lang.String.charAt.(I)C");   codeTable.put("java.lang.String.charAt.(I)C", new Integer(11672));
      codeTable.put(new Integer(11673), "Move to MSB Table lookup into ARG_0");   codeTable.put("Move to MSB Table lookup into ARG_0", new Integer(11673));
      codeTable.put(new Integer(11674), "java.lang.String.charAt.(I)C.CharArray");   codeTable.put("java.lang.String.charAt.(I)C.CharArray", new Integer(11674));
      codeTable.put(new Integer(11675), "MOVE TO LSB OFFSET INDEX");   codeTable.put("MOVE TO LSB OFFSET INDEX", new Integer(11675));
      codeTable.put(new Integer(11676), "LSB INDEX");   codeTable.put("LSB INDEX", new Integer(11676));
      codeTable.put(new Integer(11677), "Index + Offset");   codeTable.put("Index + Offset", new Integer(11677));
      codeTable.put(new Integer(11678), "STRINGCONSTANTS.getConstantChar");   codeTable.put("STRINGCONSTANTS.getConstantChar", new Integer(11678));
      codeTable.put(new Integer(11679), "Move to the first element");   codeTable.put("Move to the first element", new Integer(11679));
      codeTable.put(new Integer(11680), "java.lang.String.charAt.(I)C.Store");   codeTable.put("java.lang.String.charAt.(I)C.Store", new Integer(11680));
      codeTable.put(new Integer(11681), "StorePCLATH");   codeTable.put("StorePCLATH", new Integer(11681));
      // "CONSTANTS.STRING.TABLE.0" is 11682, but the forms ending 1 to 3 are 11684 to 11686, with
      // another name at 11683 between them.
      codeTable.put(new Integer(11682), "CONSTANTS.STRING.TABLE.0");   codeTable.put("CONSTANTS.STRING.TABLE.0", new Integer(11682));
      codeTable.put(new Integer(11683), "STRINGCONSTANTS.getConstantChar.SetPage1");   codeTable.put("STRINGCONSTANTS.getConstantChar.SetPage1", new Integer(11683));
      codeTable.put(new Integer(11684), "CONSTANTS.STRING.TABLE.1");   codeTable.put("CONSTANTS.STRING.TABLE.1", new Integer(11684));
      codeTable.put(new Integer(11685), "CONSTANTS.STRING.TABLE.2");   codeTable.put("CONSTANTS.STRING.TABLE.2", new Integer(11685));
      codeTable.put(new Integer(11686), "CONSTANTS.STRING.TABLE.3");   codeTable.put("CONSTANTS.STRING.TABLE.3", new Integer(11686));
      // The stem for java.lang.String names, ending with a dot, at 11687. It is exactly
      // "java.lang.String" plus ".", so internConcatenated(10068, 11294) returns 11687.
      codeTable.put(new Integer(11687), "java.lang.String.");   codeTable.put("java.lang.String.", new Integer(11687));
      codeTable.put(new Integer(11688), "vbb.uvm.jdevice.util.BitVector.<init>.(I)V.ParamCount");   codeTable.put("vbb.uvm.jdevice.util.BitVector.<init>.(I)V.ParamCount", new Integer(11688));
      codeTable.put(new Integer(11689), "vbb.uvm.jdevice.util.BitVector_FIELD_OBJECT_SIZE");   codeTable.put("vbb.uvm.jdevice.util.BitVector_FIELD_OBJECT_SIZE", new Integer(11689));
      codeTable.put(new Integer(11690), "LengthLSB");   codeTable.put("LengthLSB", new Integer(11690));
      codeTable.put(new Integer(11691), "BitVectorObjectRef");   codeTable.put("BitVectorObjectRef", new Integer(11691));
      codeTable.put(new Integer(11692), "sizeBytes");   codeTable.put("sizeBytes", new Integer(11692));
      codeTable.put(new Integer(11693), "FRAME.CurrentLocalVariable3");   codeTable.put("FRAME.CurrentLocalVariable3", new Integer(11693));
      codeTable.put(new Integer(11694), "BitVector.AllocatedAddress");   codeTable.put("BitVector.AllocatedAddress", new Integer(11694));
      codeTable.put(new Integer(11695), "Clears the counter");   codeTable.put("Clears the counter", new Integer(11695));
      codeTable.put(new Integer(11696), "B'11000000'");   codeTable.put("B'11000000'", new Integer(11696));
      codeTable.put(new Integer(11697), "Set the size in bytes");   codeTable.put("Set the size in bytes", new Integer(11697));
      codeTable.put(new Integer(11698), "Move the field Reference, ie past Counter and ObjectReferenceId");   codeTable.put("Move the field Reference, ie past Counter and ObjectReferenceId", new Integer(11698));
      codeTable.put(new Integer(11699), "Move the newly create Boolean array into the field of the BitVector");   codeTable.put("Move the newly create Boolean array into the field of the BitVector", new Integer(11699));
      // "Pin" at 11700 ends populate3. "Boolean Pin" at 11715 is a separate key and not a suffixed
      // form.
      codeTable.put(new Integer(11700), "Pin");   codeTable.put("Pin", new Integer(11700));
   }



	// Registers each code under its name and each name under its code.
	private static void fillSymbolTable()
	{
		// The last group: 11701 to 11794, ninety-four pairs, fewer than the hundred of most
		// groups. It ends the fixed codes.
		codeTable.put ( new Integer(11701), "Port");
		codeTable.put ( "Port", new Integer(11701));

		codeTable.put ( new Integer(11702), "PortIO.SetHIGHLOW.value");
		codeTable.put ( "PortIO.SetHIGHLOW.value", new Integer(11702));

		codeTable.put ( new Integer(11703), "PortIO.SetHIGHLOWDflt.value");
		codeTable.put ( "PortIO.SetHIGHLOWDflt.value", new Integer(11703));

		// ".ParamCount" at 11704 is the suffix used in several examples. internConcatenated(11505,
		// 11704) returns 11503, and the same join on 11672 returns 11671.
		codeTable.put ( new Integer(11704), ".ParamCount");
		codeTable.put ( ".ParamCount", new Integer(11704));

		codeTable.put ( new Integer(11705), "PortIO.setPinAsInput_IIV.pin");
		codeTable.put ( "PortIO.setPinAsInput_IIV.pin", new Integer(11705));

		codeTable.put ( new Integer(11706), "pinId");
		codeTable.put ( "pinId", new Integer(11706));

		codeTable.put ( new Integer(11707), "portId");
		codeTable.put ( "portId", new Integer(11707));

		// "PORTA" is 11708 and "PORTB" 11769, while "PORTC", "PORTD" and "PORTE" are 10075 to
		// 10077 and "PORTF" to "PORTJ" are 10789 to 10793. The port letters give no rule for the
		// code.
		codeTable.put ( new Integer(11708), "PORTA");
		codeTable.put ( "PORTA", new Integer(11708));

		codeTable.put ( new Integer(11709), "PortIO.setPinAsOutput_IIV.pin");
		codeTable.put ( "PortIO.setPinAsOutput_IIV.pin", new Integer(11709));

		codeTable.put ( new Integer(11710), "portId.LSB");
		codeTable.put ( "portId.LSB", new Integer(11710));

		codeTable.put ( new Integer(11711), "PortIO.toggleOutputPin_IIV.Mask");
		codeTable.put ( "PortIO.toggleOutputPin_IIV.Mask", new Integer(11711));

		codeTable.put ( new Integer(11712), "PortIO.togglePin_IIV.PinMask");
		codeTable.put ( "PortIO.togglePin_IIV.PinMask", new Integer(11712));

		codeTable.put ( new Integer(11713), "PortIO.togglePinIO_IIV");
		codeTable.put ( "PortIO.togglePinIO_IIV", new Integer(11713));

		codeTable.put ( new Integer(11714), "PortIO.sharedIsPin.Pin");
		codeTable.put ( "PortIO.sharedIsPin.Pin", new Integer(11714));

		codeTable.put ( new Integer(11715), "Boolean Pin");
		codeTable.put ( "Boolean Pin", new Integer(11715));

		codeTable.put ( new Integer(11716), "PortIO.getPinIIZ.pin");
		codeTable.put ( "PortIO.getPinIIZ.pin", new Integer(11716));

		codeTable.put ( new Integer(11717), "PortIO.setPin_IZV.Value");
		codeTable.put ( "PortIO.setPin_IZV.Value", new Integer(11717));

		codeTable.put ( new Integer(11718), ".CLRBIT");
		codeTable.put ( ".CLRBIT", new Integer(11718));

		codeTable.put ( new Integer(11719), ".SETBIT");
		codeTable.put ( ".SETBIT", new Integer(11719));

		codeTable.put ( new Integer(11720), "PortIO.setPin_IIZV.pin");
		codeTable.put ( "PortIO.setPin_IIZV.pin", new Integer(11720));

		codeTable.put ( new Integer(11721), "PortIO.setPin_IIZV.value");
		codeTable.put ( "PortIO.setPin_IIZV.value", new Integer(11721));

		codeTable.put ( new Integer(11722), "portData.LSB");
		codeTable.put ( "portData.LSB", new Integer(11722));

		codeTable.put ( new Integer(11723), "portData.MSB - Ignore");
		codeTable.put ( "portData.MSB - Ignore", new Integer(11723));

		codeTable.put ( new Integer(11724), "PortIO.sharedSetPort");
		codeTable.put ( "PortIO.sharedSetPort", new Integer(11724));

		codeTable.put ( new Integer(11725), "Get IOBits.LSB");
		codeTable.put ( "Get IOBits.LSB", new Integer(11725));

		// "int" is stored in lower case at 11726. Like every key it is case-sensitive, so "INT"
		// would be a different name.
		codeTable.put ( new Integer(11726), "int");
		codeTable.put ( "int", new Integer(11726));

		codeTable.put ( new Integer(11727), "FRAME.CurrentLocalVariable4");
		codeTable.put ( "FRAME.CurrentLocalVariable4", new Integer(11727));

		codeTable.put ( new Integer(11728), "FRAME.CurrentLocalVariable5");
		codeTable.put ( "FRAME.CurrentLocalVariable5", new Integer(11728));

		codeTable.put ( new Integer(11729), "Doesn't work for negative numbers");
		codeTable.put ( "Doesn't work for negative numbers", new Integer(11729));

		codeTable.put ( new Integer(11730), "vbb.uvm.jBasic.pulseOut.(III)V.GO");
		codeTable.put ( "vbb.uvm.jBasic.pulseOut.(III)V.GO", new Integer(11730));

		codeTable.put ( new Integer(11731), "If Zero.. nothing to do");
		codeTable.put ( "If Zero.. nothing to do", new Integer(11731));

		// These texts hold tabs, semicolons and spaces inside them, and the whole line is the key;
		// a copy with spaces in place of the tabs will not match.
		codeTable.put ( new Integer(11732), "mov\tfsr,w\t\t; Point to the port number.");
		codeTable.put ( "mov\tfsr,w\t\t; Point to the port number.", new Integer(11732));

		codeTable.put ( new Integer(11733), "add\tfsr,#RA \t; Add offset for port RA.");
		codeTable.put ( "add\tfsr,#RA \t; Add offset for port RA.", new Integer(11733));

		codeTable.put ( new Integer(11734), "mov\tw,pin");
		codeTable.put ( "mov\tw,pin", new Integer(11734));

		codeTable.put ( new Integer(11735), "call\tPinz\t\t; Get bit mask from the table.");
		codeTable.put ( "call\tPinz\t\t; Get bit mask from the table.", new Integer(11735));

		codeTable.put ( new Integer(11736), "mov\tpin,w\t\t; Put the mask into pin");
		codeTable.put ( "mov\tpin,w\t\t; Put the mask into pin", new Integer(11736));

		codeTable.put ( new Integer(11737), "Ensure the port Pin is an output");
		codeTable.put ( "Ensure the port Pin is an output", new Integer(11737));

		codeTable.put ( new Integer(11738), "NOT\thiB\t\t; Take twos complement");
		codeTable.put ( "NOT\thiB\t\t; Take twos complement", new Integer(11738));

		codeTable.put ( new Integer(11739), " of the 16-bit counter");
		codeTable.put ( " of the 16-bit counter", new Integer(11739));

		codeTable.put ( new Integer(11740), "If zero, lowB overflowed");
		codeTable.put ( "If zero, lowB overflowed", new Integer(11740));

		codeTable.put ( new Integer(11741), "so carry into hiB.");
		codeTable.put ( "so carry into hiB.", new Integer(11741));

		codeTable.put ( new Integer(11742), "Invert the selected pin.");
		codeTable.put ( "Invert the selected pin.", new Integer(11742));

		codeTable.put ( new Integer(11743), "vbb.uvm.jBasic.pulseOut.(III)V.Loop");
		codeTable.put ( "vbb.uvm.jBasic.pulseOut.(III)V.Loop", new Integer(11743));

		codeTable.put ( new Integer(11744), "lowB = lowB+1.");
		codeTable.put ( "lowB = lowB+1.", new Integer(11744));

		codeTable.put ( new Integer(11745), "vbb.uvm.jBasic.pulseOut.(III)V.Loop.End");
		codeTable.put ( "vbb.uvm.jBasic.pulseOut.(III)V.Loop.End", new Integer(11745));

		codeTable.put ( new Integer(11746), "Yes: hiB=hiB+1, watch for overflow.");
		codeTable.put ( "Yes: hiB=hiB+1, watch for overflow.", new Integer(11746));

		codeTable.put ( new Integer(11747), "The function is not available in this package");
		codeTable.put ( "The function is not available in this package", new Integer(11747));

		codeTable.put ( new Integer(11748), "vbb.uvm.Math.Math.getDecimalDigit.(II)I");
		codeTable.put ( "vbb.uvm.Math.Math.getDecimalDigit.(II)I", new Integer(11748));

		codeTable.put ( new Integer(11749), "Math.getDecimalDigit.temp");
		codeTable.put ( "Math.getDecimalDigit.temp", new Integer(11749));

		codeTable.put ( new Integer(11750), "Digits12");
		codeTable.put ( "Digits12", new Integer(11750));

		codeTable.put ( new Integer(11751), "Digits34");
		codeTable.put ( "Digits34", new Integer(11751));

		codeTable.put ( new Integer(11752), "Digit5");
		codeTable.put ( "Digit5", new Integer(11752));

		codeTable.put ( new Integer(11753), "vbb.uvm.Math");
		codeTable.put ( "vbb.uvm.Math", new Integer(11753));

		codeTable.put ( new Integer(11754), "vbb.uvm.timing.Delay");
		codeTable.put ( "vbb.uvm.timing.Delay", new Integer(11754));

		codeTable.put ( new Integer(11755), "vbb.uvm.timing.Delay.MilliSeconds.(I)V");
		codeTable.put ( "vbb.uvm.timing.Delay.MilliSeconds.(I)V", new Integer(11755));

		codeTable.put ( new Integer(11756), "vbb.uvm.timing.Delay.MicroSeconds.(I)V");
		codeTable.put ( "vbb.uvm.timing.Delay.MicroSeconds.(I)V", new Integer(11756));

		codeTable.put ( new Integer(11757), "vbb.uvm.comms.Serial.serout.(CII)V");
		codeTable.put ( "vbb.uvm.comms.Serial.serout.(CII)V", new Integer(11757));

		codeTable.put ( new Integer(11758), "serout.mode");
		codeTable.put ( "serout.mode", new Integer(11758));

		codeTable.put ( new Integer(11759), "serout.PinMask");
		codeTable.put ( "serout.PinMask", new Integer(11759));

		codeTable.put ( new Integer(11760), "serout.bytecount");
		codeTable.put ( "serout.bytecount", new Integer(11760));

		codeTable.put ( new Integer(11761), "serout.dataOut");
		codeTable.put ( "serout.dataOut", new Integer(11761));

		codeTable.put ( new Integer(11762), "serout.baudLoop");
		codeTable.put ( "serout.baudLoop", new Integer(11762));

		codeTable.put ( new Integer(11763), ".txBit");
		codeTable.put ( ".txBit", new Integer(11763));

		codeTable.put ( new Integer(11764), ".txBit.LOW");
		codeTable.put ( ".txBit.LOW", new Integer(11764));

		codeTable.put ( new Integer(11765), ".txBit.HIGH");
		codeTable.put ( ".txBit.HIGH", new Integer(11765));

		codeTable.put ( new Integer(11766), ".OpenCircuit");
		codeTable.put ( ".OpenCircuit", new Integer(11766));

		codeTable.put ( new Integer(11767), ".DrivenHigh");
		codeTable.put ( ".DrivenHigh", new Integer(11767));

		// "TRISB" and "PORTB" sit side by side at 11768 and 11769, unlike the other TRIS and PORT
		// pairs, whose codes are scattered across the groups.
		codeTable.put ( new Integer(11768), "TRISB");
		codeTable.put ( "TRISB", new Integer(11768));

		codeTable.put ( new Integer(11769), "PORTB");
		codeTable.put ( "PORTB", new Integer(11769));

		codeTable.put ( new Integer(11770), ".DrivenDelay");
		codeTable.put ( ".DrivenDelay", new Integer(11770));

		codeTable.put ( new Integer(11771), ".DrivenLOW");
		codeTable.put ( ".DrivenLOW", new Integer(11771));

		codeTable.put ( new Integer(11772), ".DrivenDelay.computeLoop");
		codeTable.put ( ".DrivenDelay.computeLoop", new Integer(11772));

		codeTable.put ( new Integer(11773), ".DrivenDelay.noAdd");
		codeTable.put ( ".DrivenDelay.noAdd", new Integer(11773));

		codeTable.put ( new Integer(11774), ".DrivenDelay.endLoop");
		codeTable.put ( ".DrivenDelay.endLoop", new Integer(11774));

		codeTable.put ( new Integer(11775), ".DrivenDelay.DelaySmall");
		codeTable.put ( ".DrivenDelay.DelaySmall", new Integer(11775));

		codeTable.put ( new Integer(11776), ".txByte");
		codeTable.put ( ".txByte", new Integer(11776));

		codeTable.put ( new Integer(11777), ".BYTEN");
		codeTable.put ( ".BYTEN", new Integer(11777));

		codeTable.put ( new Integer(11778), ".BITTEST");
		codeTable.put ( ".BITTEST", new Integer(11778));

		codeTable.put ( new Integer(11779), ".BITSTOP");
		codeTable.put ( ".BITSTOP", new Integer(11779));

		codeTable.put ( new Integer(11780), "vbb.uvm.comms.Serial");
		codeTable.put ( "vbb.uvm.comms.Serial", new Integer(11780));

		codeTable.put ( new Integer(11781), "vbb.ujstick.rt.ujRT.SetCtrlPortForSlot.(I)V");
		codeTable.put ( "vbb.ujstick.rt.ujRT.SetCtrlPortForSlot.(I)V", new Integer(11781));

		codeTable.put ( new Integer(11782), ".LOOKUP");
		codeTable.put ( ".LOOKUP", new Integer(11782));

		codeTable.put ( new Integer(11783), "Slot");
		codeTable.put ( "Slot", new Integer(11783));

		codeTable.put ( new Integer(11784), "vbb.ujstick.rt.ujRT");
		codeTable.put ( "vbb.ujstick.rt.ujRT", new Integer(11784));

		codeTable.put ( new Integer(11785), "Undeclared");
		codeTable.put ( "Undeclared", new Integer(11785));

		codeTable.put ( new Integer(11786), "ADDWF");
		codeTable.put ( "ADDWF", new Integer(11786));

		codeTable.put ( new Integer(11787), "CALL");
		codeTable.put ( "CALL", new Integer(11787));

		codeTable.put ( new Integer(11788), "LONG CALL NOT DETERMINED\r\n");
		codeTable.put ( "LONG CALL NOT DETERMINED\r\n", new Integer(11788));

		codeTable.put ( new Integer(11789), "LONG RESTORE NOT DETERMINED\r\n");
		codeTable.put ( "LONG RESTORE NOT DETERMINED\r\n", new Integer(11789));

		// Digit strings again, 11790 to 11794, under the same rules as those in fillTable: String
		// keys, exact text, never equal to an Integer code.
		codeTable.put ( new Integer(11790), "00011100000000");
		codeTable.put ( "00011100000000", new Integer(11790));

		codeTable.put ( new Integer(11791), "00010100000000");
		codeTable.put ( "00010100000000", new Integer(11791));

		codeTable.put ( new Integer(11792), "00000110000000");
		codeTable.put ( "00000110000000", new Integer(11792));

		codeTable.put ( new Integer(11793), "00000100000000");
		codeTable.put ( "00000100000000", new Integer(11793));

		// 11794 is the highest fixed code. After the full fill, intern gives each new name 10000
		// plus the table size, which lies above this value when the fill holds one pair per code.
		codeTable.put ( new Integer(11794), "00100100000000");
		codeTable.put ( "00100100000000", new Integer(11794));

	}
}
