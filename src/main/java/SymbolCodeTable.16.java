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
    // The table is built only once; later calls return at once and keep any strings added through
    // intern.
    if (codeTable == null)
    {
      codeTable = new Hashtable();
    }
    else
    {
      return;
    }

    // Each entry is stored twice, with the Integer as key for the string and the string as key for
    // the Integer. Integer and String keys never equal each other, so both directions share one
    // Hashtable without clashing.
    codeTable.put( new Integer(10001), "COMPRESSER_NULLRUN" );
    // The reverse entry is what lets intern find an existing string and return its code instead of
    // adding a second one.
    codeTable.put( "COMPRESSER_NULLRUN", new Integer(10001) );
    codeTable.put( new Integer(10002), "Compressor.Test" );
    codeTable.put( "Compressor.Test", new Integer(10002) );
    codeTable.put( new Integer(10003), "Compressor.Test.Loop1" );
    codeTable.put( "Compressor.Test.Loop1", new Integer(10003) );
    codeTable.put( new Integer(10004), "Compressor.Test.Loop2" );
    codeTable.put( "Compressor.Test.Loop2", new Integer(10004) );
    codeTable.put( new Integer(10005), "Compressor.Test.Loop3" );
    codeTable.put( "Compressor.Test.Loop3", new Integer(10005) );
    codeTable.put( new Integer(10006), "FRAME_PUSH_COPYCOMPRESS.LiteralBlockCopy" );
    codeTable.put( "FRAME_PUSH_COPYCOMPRESS.LiteralBlockCopy", new Integer(10006) );
    codeTable.put( new Integer(10007), "FRAME_CACHE_AVAILABLE" );
    codeTable.put( "FRAME_CACHE_AVAILABLE", new Integer(10007) );
    codeTable.put( new Integer(10008), "FRAME.PUSHFRAME.PACKCACHE" );
    codeTable.put( "FRAME.PUSHFRAME.PACKCACHE", new Integer(10008) );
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
    codeTable.put( new Integer(10015), "FRAME.INITIALISE.Page" );
    codeTable.put( "FRAME.INITIALISE.Page", new Integer(10015) );
    codeTable.put( new Integer(10016), "FRAME.PUSHFRAME.END.InitPage1" );
    codeTable.put( "FRAME.PUSHFRAME.END.InitPage1", new Integer(10016) );
    codeTable.put( new Integer(10017), "FRAME.PUSHFRAME.END.InitPage0" );
    codeTable.put( "FRAME.PUSHFRAME.END.InitPage0", new Integer(10017) );
    codeTable.put( new Integer(10018), "FRAME.PUSHFRAME.END.InitHeader" );
    codeTable.put( "FRAME.PUSHFRAME.END.InitHeader", new Integer(10018) );
    codeTable.put( new Integer(10019), "FRAME.FlushStack" );
    codeTable.put( "FRAME.FlushStack", new Integer(10019) );
    codeTable.put( new Integer(10020), "FRAME.FlushLocalReferences" );
    codeTable.put( "FRAME.FlushLocalReferences", new Integer(10020) );
    codeTable.put( new Integer(10021), "FRAME.FlushLocalReferences.Loop" );
    codeTable.put( "FRAME.FlushLocalReferences.Loop", new Integer(10021) );
    codeTable.put( new Integer(10022), "FRAME.FlushLocalLiterals" );
    codeTable.put( "FRAME.FlushLocalLiterals", new Integer(10022) );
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
    codeTable.put( new Integer(10039), "FRAME.CurrentLocaReflVariable1" );
    codeTable.put( "FRAME.CurrentLocaReflVariable1", new Integer(10039) );
    codeTable.put( new Integer(10040), "RETURN_REFERENCE" );
    codeTable.put( "RETURN_REFERENCE", new Integer(10040) );
    codeTable.put( new Integer(10041), "java.lang.String.valueOf.(I)Ljava/lang/String;.popLoop" );
    codeTable.put( "java.lang.String.valueOf.(I)Ljava/lang/String;.popLoop", new Integer(10041) );
    codeTable.put( new Integer(10042), "String.valueOf.PopCount" );
    codeTable.put( "String.valueOf.PopCount", new Integer(10042) );
    codeTable.put( new Integer(10043), "java.lang.String.valueOf.(I)Ljava/lang/String;.allPopped" );
    codeTable.put( "java.lang.String.valueOf.(I)Ljava/lang/String;.allPopped", new Integer(10043) );
    codeTable.put( new Integer(10044), "java.lang.EXCEPTION_HANDLER.End" );
    codeTable.put( "java.lang.EXCEPTION_HANDLER.End", new Integer(10044) );
    codeTable.put( new Integer(10045), "SGCHEAP_GC" );
    codeTable.put( "SGCHEAP_GC", new Integer(10045) );
    codeTable.put( new Integer(10046), "SGCHEAP_GC_PRIVATE" );
    codeTable.put( "SGCHEAP_GC_PRIVATE", new Integer(10046) );
    codeTable.put( new Integer(10047), "SGCHEAP.ALLOCATESIZE" );
    codeTable.put( "SGCHEAP.ALLOCATESIZE", new Integer(10047) );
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
    codeTable.put( new Integer(10060), "java.lang.Exception" );
    codeTable.put( "java.lang.Exception", new Integer(10060) );
    codeTable.put( new Integer(10061), "ujEXEC.Initialise" );
    codeTable.put( "ujEXEC.Initialise", new Integer(10061) );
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
    codeTable.put( new Integer(10098), "OPTION_REG" );
    codeTable.put( "OPTION_REG", new Integer(10098) );

    // Pin configuration
    codeTable.put( new Integer(10099), "TRISC" );
    codeTable.put( "TRISC", new Integer(10099) );
    codeTable.put( new Integer(10100), "TRISD" );
    codeTable.put( "TRISD", new Integer(10100) );

    // These fill methods run after the fixed codes 10001 to 10100 are in place, so the table
    // already holds those pairs when they start.
    fillRegisterNames();
    fillMiscNames();
    populateTable();
    fillTable();
    populateTable2();
    populateSymbols();
    fillSymbolMap();
    populateSymbols2();
    initSymbolTable();
    initLookupTable();
    registerSymbols();
    initLabels();
    populate();
    populate2();
    fillSymbols();
    populate3();
    fillSymbolTable();
           
  }

  /**
   * Turns a code back into its string. Code 0 and code 10000 both give the empty string. Any other
   * code must already be in the table, which must have been built by initTable.
   */
  public static String getString(int v)
  {
    final String emptyString = "";

    // Code 10000 is never a table entry, because the fixed entries start at 10001 and intern
    // starts from 10000 plus a size above zero. So 10000 and 0 can stand for "no string".
    if ((v == 0) || (v == 10000))
    {
      return(emptyString);
    }

    // Return the required string
    Assert.check((String)(codeTable.get(new Integer(v))) != null, "String doesn't exist");
    // Before initTable runs, codeTable is null and this lookup throws a NullPointerException.
    return( (String)(codeTable.get(new Integer(v))) );
  }

  /**
   * Returns the code for a string and adds the string if it is not there yet. Passing the same
   * string twice gives the same code. The table must already exist, so initTable has to run first.
   */
  public static int intern(String s)
  {
    if (codeTable.get(s) == null)
    {
      // Add to table
      int curTableSize = codeTable.size();
      // size() counts both directions, so it is twice the number of strings. After the 100 fixed
      // pairs alone, size is 200 and the next code is 10200, not 10101. Each later string then
      // moves the next code on by two.
      Integer i = new Integer(10000 + curTableSize);
      // The code goes in first and the reverse entry second. Both puts happen before the return,
      // so each new string leaves exactly two new keys.
      codeTable.put( i, s );
      codeTable.put( s, i ); // Reverse look up
      return(i.intValue());
    }

    return(((Integer)(codeTable.get(s))).intValue());
  }

  // The second code is not used; the suffix is always string 10616
  public static String getStringWithSuffix(int v, int unusedCode)
  {
    // The result is string v followed by string 10616. Code 10616 must exist by the time this
    // runs, or getString fails its check.
    return( getString(v) + getString(10616) );
  }

  /**
   * Adds s to the end of the string for code i and interns the result. If i is 0 or 10000, only s
   * is interned.
   */
  public static int internAppended(int i, String s)
  {
    // Get the string
    String srcString = getString(i);

    // Append and intern
    return(intern(srcString + s));
  }

  /**
   * Joins the strings for codes i and j, in that order, and interns the result. For example, if i
   * gives "FRAME" and j gives ".Cache", the result is the existing code 10009.
   */
  public static int internConcatenated(int i, int j)
  {

    // Get the two strings
    String srcString = getString(i);
    // Codes 0 and 10000 give the empty string, so either side can be left out.
    String appendString = getString(j);

    // Append and intern
    return(intern(srcString + appendString));
  }

  // Codes below 10000 are raw values rather than table entries.
  public static boolean isRawValue( int i )
  {
    // The limit is strict, so 10000 is not a raw value even though it holds no table entry.
    // Negative values count as raw.
    if ( i < 10000 )
    {
      return(true);
    }
    else
    {
      return(false);
    }
  }
}
