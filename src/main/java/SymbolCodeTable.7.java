import java.util.Hashtable;

/**
 * Table to hold symbol names and their code equivalents.
 */
public final class SymbolCodeTable {

    /**
     * Raw Hashtable that holds both directions in one map: Integer keys map to String names and
     * String keys map to Integer codes. An Integer never equals a String, so the two kinds of key
     * cannot overwrite each other. A lookup returns Object, so callers must cast by the kind of
     * key they used. This field must point to a table before initSymbolTable runs, because every
     * put below dereferences it.
     */
    private static Hashtable codeTable = null;

    // Registers each symbol both ways: code to name and name to code.
    private static void initSymbolTable() {
        // Codes are assigned consecutively from 10901 up to 11000: 100 symbols, so 200 entries
        // once both directions are stored. Hashtable compares keys with equals, so a lookup using
        // any Integer of the same value finds these entries even though each put creates a new
        // Integer object. Hashtable rejects null keys and values, so no code or name here may be
        // null.
        codeTable.put(new Integer(10901), "OS_GETBYTE16");
        // Each reverse entry must use the same number as the forward entry just above it. If the
        // two drift apart, a name will resolve to a code that resolves back to a different name.
        // If a name appeared twice with different codes, the later put would replace the earlier
        // code. The first code would then still map to the name but could no longer be reached
        // from it.
        codeTable.put("OS_GETBYTE16", new Integer(10901));
        codeTable.put(new Integer(10902), "MAPPED_RESET_VECTOR");
        codeTable.put("MAPPED_RESET_VECTOR", new Integer(10902));
        codeTable.put(new Integer(10903), "MAPPED_INTERRUPT_VECTOR");
        codeTable.put("MAPPED_INTERRUPT_VECTOR", new Integer(10903));
        codeTable.put(new Integer(10904), "MAIN_START");
        codeTable.put("MAIN_START", new Integer(10904));
        codeTable.put(new Integer(10905), "MSSP_REAL_PERIPHERAL");
        codeTable.put("MSSP_REAL_PERIPHERAL", new Integer(10905));
        // Names are plain strings, not symbols resolved against real classes. Dots and
        // package-like prefixes are only part of the key text and must match exactly, including
        // case and spelling, for a lookup by name to succeed.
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
        // Names may carry a member and descriptor suffix such as ".<init>.()V". The whole string,
        // including the angle brackets and parentheses, is the key. A caller building the name
        // must reproduce that form character for character.
        codeTable.put(new Integer(10917), "java.io.IOException.<init>.()V");
        codeTable.put("java.io.IOException.<init>.()V", new Integer(10917));
        codeTable.put(new Integer(10918), "com.muvium.apt.PeripheralUnavailableException.<init>.()V");
        codeTable.put("com.muvium.apt.PeripheralUnavailableException.<init>.()V", new Integer(10918));
        codeTable.put(new Integer(10919), "com.muvium.apt.throw.PeripheralUnavailableException");
        codeTable.put("com.muvium.apt.throw.PeripheralUnavailableException", new Integer(10919));
        // Short register-style names share the same key space as the longer qualified names. A new
        // entry must not reuse any existing name or code, or it would silently replace that
        // mapping, because put overwrites without error.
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
        // This is the highest code in the table. A new symbol added after it would take 11001,
        // which keeps the sequence unbroken and avoids a clash with any code already listed.
        codeTable.put(new Integer(11000), "ERDPTH");
        codeTable.put("ERDPTH", new Integer(11000));
    }

}
