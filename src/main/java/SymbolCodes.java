import java.util.Hashtable;

/**
 * Holds one shared table where keys of two kinds live side by side: Integer codes and String
 * names. Because an Integer never equals a String, the two halves never collide even though they
 * share one Hashtable, and a caller picks the direction by the type of key it passes.
 */
public final class SymbolCodes
{
  // Maps each code to its symbol name and each symbol name back to its code
  private static Hashtable codeTable = null;

  /**
   * Adds each register and bit name under a code from 0x2775 to 0x27d8, one per step, with its
   * reverse entry, so a lookup works from either side. codeTable must already hold a Hashtable
   * before this runs: it starts as null, and nothing here creates it, so calling this first throws
   * a NullPointerException on the first put.
   */
  private static void fillRegisterNames() {
    // Each entry is written as a pair of puts, code to name and then name to code. Both halves of
    // a pair must carry the same number; if one is edited alone, a round trip from name to code
    // and back gives a different name.
    codeTable.put(new Integer(0x2775),"TRISE");
    codeTable.put("TRISE",new Integer(0x2775));
    // Carries on the numbering where fillRegisterNames stops: that method ends at 0x27d8 and this
    // one starts at 0x27d9 and runs without gaps to 0x283c. A new entry must take a code outside
    // that span, or its put replaces an existing Integer key and the old name loses its
    // code-to-name side while its name-to-code side still points at the shared code.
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
    // Several names in this run differ only by a prefix or suffix, such as NOT_TO beside NOT_PD or
    // TRISE here beside TRISE2 in the other method. Each is its own key with its own code, so a
    // lookup matches only the exact string, case and all.
    codeTable.put(new Integer(0x2786),"NOT_TO");
    codeTable.put("NOT_TO",new Integer(0x2786));
    codeTable.put(new Integer(0x2787),"NOT_PD");
    codeTable.put("NOT_PD",new Integer(0x2787));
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
    // GO, NOT_DONE and GO_DONE each get a distinct code, though the names read alike. The table
    // never links them, so a caller that treats them as one must check each code itself.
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
    codeTable.put(new Integer(0x27d8),"PSA");
    codeTable.put("PSA",new Integer(0x27d8));
  }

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
    // Names of one or two letters such as D, P, S and R are keys like any other. A put for a name
    // already present replaces its code, so adding a second entry with one of these short names
    // would leave only the last code reachable from the name.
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
    // From here on the names include dots, such as StringBuffer.valueOf.numChars and OS.getByte.
    // The dots are only characters within the key string; the table does no splitting, so a lookup
    // must pass the whole dotted name.
    codeTable.put(new Integer(0x2821),"StringBuffer.valueOf.numChars");
    codeTable.put("StringBuffer.valueOf.numChars",new Integer(0x2821));
    codeTable.put(new Integer(0x2822),"StringBuffer.valueOf.AllocAddress");
    codeTable.put("StringBuffer.valueOf.AllocAddress",new Integer(0x2822));
    codeTable.put(new Integer(0x2823),"StringBuffer.val.numChars");
    codeTable.put("StringBuffer.val.numChars",new Integer(0x2823));
    codeTable.put(new Integer(0x2824),"StringBuffer.val.AllocAddr");
    codeTable.put("StringBuffer.val.AllocAddr",new Integer(0x2824));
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
    codeTable.put(new Integer(0x282e),"OSTORE.DYNAMIC.BANK2.POINTER");
    codeTable.put("OSTORE.DYNAMIC.BANK2.POINTER",new Integer(0x282e));
    codeTable.put(new Integer(0x282f),"OSTORE.DYNAMIC.POINTER");
    codeTable.put("OSTORE.DYNAMIC.POINTER",new Integer(0x282f));
    codeTable.put(new Integer(0x2830),"ISFIRST");
    codeTable.put("ISFIRST",new Integer(0x2830));
    codeTable.put(new Integer(0x2831),"OS.getByte");
    codeTable.put("OS.getByte",new Integer(0x2831));
    codeTable.put(new Integer(0x2832),"OS.putByte");
    codeTable.put("OS.putByte",new Integer(0x2832));
    codeTable.put(new Integer(0x2833),"OS.MAXOBJECTS_X_2");
    codeTable.put("OS.MAXOBJECTS_X_2",new Integer(0x2833));
    codeTable.put(new Integer(0x2834),"OS.Allocate");
    codeTable.put("OS.Allocate",new Integer(0x2834));
    // These keys spell out Java class names as plain strings. They are matched only as text, so
    // two spellings of one class name would be two separate keys with two different codes.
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
    // The last pair puts its highest code at 0x283c. Counting from 0x2775 to 0x283c gives 0xc8, or
    // 200, codes, so with a name for each the table holds 400 keys when both methods have run.
    codeTable.put(new Integer(0x283c),"athrow");
    codeTable.put("athrow",new Integer(0x283c));
  }

}
