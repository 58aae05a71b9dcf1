import java.util.Hashtable;

/**
 * Two-way table between Integer codes and their code labels.
 */
public final class SymbolCodeTable {

        private static Hashtable codeTable = null;
        /**
         * Before this runs, codeTable must already refer to a Hashtable, because the field starts
         * as null and put on null throws NullPointerException. Each code is stored twice in the
         * same table: once as Integer to label and once as label to Integer. The two directions
         * cannot collide, because an Integer key never equals a String key. Hashtable rejects null
         * keys and values, so no label here may be null.
         */
        private static void populateTable() {
                // Every pair of lines must use the same number in both puts. If one side is edited
                // alone, a code no longer maps back to itself. Codes run one apart from 10301 to
                // 10400, which gives 100 codes and 200 keys in total.
                codeTable.put(new Integer(10301), "athrow.doThrow");
                // If a label appeared twice with different codes, put would replace the first
                // entry. The reverse lookup would then return only the later code, while both
                // forward entries would remain.
                codeTable.put( "athrow.doThrow" , new Integer(10301));
                codeTable.put(new Integer(10302), "EVENT_UJRTXP_IRQ_ID");
                codeTable.put( "EVENT_UJRTXP_IRQ_ID" , new Integer(10302));
                codeTable.put(new Integer(10303), "OS.getObjectType");
                codeTable.put( "OS.getObjectType" , new Integer(10303));
                // This label and the one under 10326 differ only by package prefix. They are
                // separate keys, so a lookup must give the full dotted name exactly.
                codeTable.put(new Integer(10304), "vbb.uvm.apt.ujRTXP_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.apt.ujRTXP_FIELD_OBJECT_SIZE" , new Integer(10304));

                // The compact spacing in this group does not change the stored keys. Only the
                // string contents matter, and they are compared case-sensitively.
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


                // These labels have no package prefix, unlike the dotted WebServer entries above.
                // A lookup by the dotted form will not find them.
                codeTable.put(new Integer(10319), "WEBSERVER_FIELD_BUFFER0");
                codeTable.put( "WEBSERVER_FIELD_BUFFER0" , new Integer(10319));
                codeTable.put(new Integer(10320), "WEBSERVER_FIELD_BUFSIZEPOS");
                codeTable.put( "WEBSERVER_FIELD_BUFSIZEPOS" , new Integer(10320));
                codeTable.put(new Integer(10321), "WEBSERVER_FIELD_FLAG_GENERATE_EVENT");
                codeTable.put( "WEBSERVER_FIELD_FLAG_GENERATE_EVENT" , new Integer(10321));
                codeTable.put(new Integer(10322), "WEBSERVER_FIELD_CURRENT_TXCHAR");
                codeTable.put( "WEBSERVER_FIELD_CURRENT_TXCHAR" , new Integer(10322));
                // The label includes the signature text "(I)C". A lookup must match those
                // characters exactly.
                codeTable.put(new Integer(10323), "java.lang.String.charAtInline.(I)C");
                codeTable.put( "java.lang.String.charAtInline.(I)C" , new Integer(10323));
                codeTable.put(new Integer(10324), "charAtInline.CharArray.native");
                codeTable.put( "charAtInline.CharArray.native" , new Integer(10324));


                codeTable.put(new Integer(10325),"WebServer.iHandler.getNext");
                codeTable.put("WebServer.iHandler.getNext",new Integer(10325));

                // This label and the one under 10329 share the class name and suffix but sit in
                // different packages. Each maps to its own code.
                codeTable.put(new Integer(10326), "vbb.uvm.drivers.lcd.lcdPrinter_FIELD_OBJECT_SIZE");
                codeTable.put( "vbb.uvm.drivers.lcd.lcdPrinter_FIELD_OBJECT_SIZE" , new Integer(10326));
                // The apt package segment here does not appear in the FIELD_OBJECT_SIZE label just
                // above. The two labels stay unrelated keys.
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


                codeTable.put(new Integer(10336), "UTIL.DELAYCLOCK_GREATERTHAN_20.SynchTable");
                codeTable.put( "UTIL.DELAYCLOCK_GREATERTHAN_20.SynchTable" , new Integer(10336));
                // Both operands are string literals, so the compiler joins them into one constant,
                // "FRAME_CURRENTOPERANDSTACK". That joined text is what lookups must use.
                codeTable.put(new Integer(10337), "FRAME_CURRENTOPERAND" + "STACK");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK" , new Integer(10337));
                codeTable.put(new Integer(10338), "FRAME_STACK_HEADER");
                codeTable.put( "FRAME_STACK_HEADER" , new Integer(10338));
                codeTable.put(new Integer(10339), "ALLOCATE_SAFE1");
                codeTable.put( "ALLOCATE_SAFE1" , new Integer(10339));

                // This gx label and the one under 10353 sit in different packages, so both can be
                // present at once.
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

                // These labels are spelled "CurrentLocaRefl". From 10349 on, the labels read
                // "CurrentLocal". Lookups must use each spelling as written, or they return null.
                codeTable.put(new Integer(10345), "FRAME.CurrentLocaReflVariable2");
                codeTable.put("FRAME.CurrentLocaReflVariable2", new Integer(10345));

                codeTable.put(new Integer(10346), "FRAME.CurrentLocaReflVariable3");
                codeTable.put("FRAME.CurrentLocaReflVariable3", new Integer(10346));

                codeTable.put(new Integer(10347), "FRAME.CurrentLocaReflVariable4");
                codeTable.put("FRAME.CurrentLocaReflVariable4", new Integer(10347));

                codeTable.put(new Integer(10348), "FRAME.CurrentLocaReflVariable5");
                codeTable.put("FRAME.CurrentLocaReflVariable5", new Integer(10348));

                // The numbering suffix continues from 5 to 6 here, but the stem changes.
                // "FRAME.CurrentLocaReflVariable6" is therefore not a key.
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

                codeTable.put(new Integer(10355),"java.lang.String.charAt.(I)C.CharArray.native.return");
                codeTable.put("java.lang.String.charAt.(I)C.CharArray.native.return",new Integer(10355));

                // Suffixes 10 and 11 resume the "CurrentLocal" stem after the charAt entry at
                // 10355. Code order and suffix order do not line up.
                codeTable.put(new Integer(10356), "FRAME.CurrentLocalVariable10");
                codeTable.put("FRAME.CurrentLocalVariable10", new Integer(10356));

                codeTable.put(new Integer(10357), "FRAME.CurrentLocalVariable11");
                codeTable.put("FRAME.CurrentLocalVariable11", new Integer(10357));

                // LIT and REF entries are interleaved by code: LIT pointer and slot 0, then REF
                // pointer and slots 0 to 5, then LIT slots 1 to 9. A slot's code cannot be
                // computed from its index.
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

                // LIT slot 1 is 10367, not 10360. The codes for slots 1 to 9 follow on from REF
                // slot 5.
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

                // The joined constant is "FRAME_CURRENTOPERANDSTACKPOINTER". It is a different key
                // from the plain "FRAME_CURRENTOPERANDSTACK" at 10337.
                codeTable.put(new Integer(10384), "FRAME_CURRENTOPERAND" + "STACKPOINTER");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACKPOINTER" ,new Integer(10384));

                // Slots 0 to 8 take codes 10385 to 10393, so slot n maps to 10385 + n here. For
                // example, slot 3 maps to 10388.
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

                codeTable.put(new Integer(10394), "FRAME_STACK_UNUSED");
                codeTable.put( "FRAME_STACK_UNUSED" , new Integer(10394));


                codeTable.put(new Integer(10395), "UTIL.BLOCKCOPY.PAGING");
                codeTable.put( "UTIL.BLOCKCOPY.PAGING" , new Integer(10395));

                codeTable.put(new Integer(10396), "FRAME.PUSHFRAME.FAST");
                codeTable.put( "FRAME.PUSHFRAME.FAST" , new Integer(10396));

                codeTable.put(new Integer(10397), "java.lang.Exception.CheckNullPointer.Inline");
                codeTable.put( "java.lang.Exception.CheckNullPointer.Inline" , new Integer(10397));

                codeTable.put(new Integer(10398), "TBLRD");
                codeTable.put( "TBLRD" , new Integer(10398));

                // Slot 9 breaks the pattern above. 10385 + 9 would be 10394, which is already
                // taken by FRAME_STACK_UNUSED, so slot 9 is 10399.
                codeTable.put(new Integer(10399), "FRAME_CURRENTOPERAND" + "STACK9");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK9" , new Integer(10399));

                // "...STACK10" and "...STACK1" are distinct keys, since string equality compares
                // the whole text. For example, STACK10 maps to 10400 while STACK1 maps to 10386.
                codeTable.put(new Integer(10400), "FRAME_CURRENTOPERAND" + "STACK10");
                codeTable.put( "FRAME_CURRENTOPERAND" + "STACK10" , new Integer(10400));

        }
}
