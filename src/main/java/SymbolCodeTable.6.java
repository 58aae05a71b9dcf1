import java.util.Hashtable;

/**
 * Lookup table that maps symbol names to numeric codes and back, built from static populate
 * methods that all write into one shared Hashtable.
 */
public final class SymbolCodeTable {
   /**
    * One raw Hashtable holds both directions, so Integer keys give names and String keys give
    * codes. Entries for name "10801" and code 10801 cannot collide, because a String key never
    * equals an Integer key. It stays null until something outside this method assigns it, and
    * every put below throws NullPointerException if that has not happened first.
    */
   private static Hashtable codeTable = null;

   // Registers each symbol both ways: numeric code to name and name to numeric code.
   private static final void populateSymbols_2() {
      // This batch covers codes 10801 through 10900 with no gaps. A new entry should take the next
      // free code and needs both puts, or the lookup only works in one direction.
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
      // Names may hold dots and mixed case and are stored exactly as written. A lookup must match
      // character for character, so "interrupt.controlflags" does not find this entry.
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
      // Names are not assumed unique. If a later put reuses a name or a code, Hashtable replaces
      // the earlier value in that direction only. The reverse entry for the earlier pair then
      // points at a partner that no longer maps back to it.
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
      // LATA through LATI hold consecutive codes 10818 to 10826. Adding a port in the middle would
      // shift every later code, and any caller that stores codes would then read different names.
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
      // The name "<clinit>" is stored like any other string. The angle brackets are part of the
      // key, so a lookup has to pass them literally.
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
      // Last entry of this batch, code 10900. It is the only name here with "OS_" and an
      // underscore, and it is a separate key from the dotted "OS." names above it, such as
      // "OS.PUTWORD".
      codeTable.put(new Integer(10900), "OS_PUTBYTE16");
      codeTable.put("OS_PUTBYTE16", new Integer(10900));
   }
}
