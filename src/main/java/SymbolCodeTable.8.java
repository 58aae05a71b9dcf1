import java.util.Hashtable;

/**
 * Holds a fixed two-way mapping between numeric symbol codes and symbol names. Codes run without
 * gaps from 11001 to 11100, and each one is registered in both directions.
 */
public final class SymbolCodeTable
{
    /**
     * Fills the table with every code/name pair. Each pair takes two put calls, one per direction.
     * Adding an entry means writing both lines with the same number and the same string, or one
     * direction of lookup will miss.
     */
    private static void initLookupTable()
    {

        // Integer keys compare by value, so any Integer holding 11001 finds this entry, not just
        // this instance. Hashtable rejects null keys and values, so every code and name here must
        // be non-null.
        codeTable.put(new Integer(11001), "ERDPTL");
        // Hashtable.put replaces an existing mapping without warning. Reusing a name or a code
        // anywhere in this method would quietly overwrite the earlier pair in that direction, and
        // the reverse direction would then disagree.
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
        // Short names such as R0, R1 and R2 are ordinary string keys like the others. They are
        // matched exactly, including case.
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

        // Method entries use the form class.method.(descriptor), with a dot before the JVM
        // descriptor. A lookup must supply the whole string exactly as written, descriptor
        // included.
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

        // This name is matched as the exact string shown, like every other key.
        codeTable.put(new Integer(11044), "vbb.ujTest.lang.debug.print.(I)V");
        codeTable.put("vbb.ujTest.lang.debug.print.(I)V", new Integer(11044));

        codeTable.put(new Integer(11045), "ixor");
        codeTable.put("ixor", new Integer(11045));

        codeTable.put(new Integer(11046), "java.lang.StringBuffer");
        codeTable.put("java.lang.StringBuffer", new Integer(11046));

        // The concatenation is folded at compile time, so this key is one constant string. It ends
        // without the trailing semicolon of the return type's descriptor.
        codeTable.put(new Integer(11047), "java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer");
        codeTable.put("java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer", new Integer(11047));

        // This key differs from the one for 11047 only by its final semicolon. Because of that,
        // the two are distinct keys with distinct codes, and both must stay for either spelling to
        // resolve.
        codeTable.put(new Integer(11048), "java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer;");
        codeTable.put("java.lang.StringBuffer.append" + "(Ljava/lang/String;)Ljava/lang/StringBuffer;", new Integer(11048));

        // The suffix after the descriptor (.native here) is part of the key. That is what keeps
        // 11049, 11050 and 11051 apart even though they share the same charAt descriptor.
        codeTable.put(new Integer(11049), "java.lang.String.charAt" + ".(I)C" + ".native");
        codeTable.put("java.lang.String.charAt" + ".(I)C" + ".native", new Integer(11049));

        // The .CharArray segment sits between the descriptor and .native. Reordering the segments
        // would produce a different key.
        codeTable.put(new Integer(11050), "java.lang.String.charAt" + ".(I)C" + ".CharArray" + ".native");
        codeTable.put("java.lang.String.charAt" + ".(I)C" + ".CharArray" + ".native", new Integer(11050));

        codeTable.put(new Integer(11051), "java.lang.String.charAt" + ".(I)C" + ".Store" + ".native");
        codeTable.put("java.lang.String.charAt" + ".(I)C" + ".Store" + ".native", new Integer(11051));

        // From here on, names mix dotted, underscored and upper-case forms. Each one is stored
        // exactly as written, so two spellings of the same idea would get two separate codes.
        codeTable.put(new Integer(11052), "FRAME_PREVIOUS_FRAME");
        codeTable.put("FRAME_PREVIOUS_FRAME", new Integer(11052));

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

        codeTable.put(new Integer(11063), "FRAMESTACK_MEMORY_BASE");
        codeTable.put("FRAMESTACK_MEMORY_BASE", new Integer(11063));

        // ANEWARRAY and anewarray.allocate are separate keys with separate codes. The same holds
        // for AASTORE and aastore.*, and for AALOAD and aaload.*. Lookups are case-sensitive.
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

        // TEMP.PUSH and TEMP.POP use dots, but TEMP_PEEK uses an underscore. Callers must use each
        // spelling exactly as shown.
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

        // These two names differ from FRAME_OPERANDSTACK_OBJREF_PUSH at 11096 only in separators
        // and wording. They remain three distinct keys.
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

        // This is the highest code assigned. A new pair should take 11101 so it does not overwrite
        // an existing mapping.
        codeTable.put(new Integer(11100), "java.lang.ArithmeticException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.ArithmeticException_FIELD_OBJECT_SIZE", new Integer(11100));
    }

    // Maps codes to symbol names and symbol names back to codes.
    private static Hashtable codeTable = null;

}
