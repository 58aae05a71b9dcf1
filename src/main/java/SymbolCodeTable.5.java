import java.util.Hashtable;

/*
 * Maps symbol names to numeric codes in both directions. This method fills the lookup table
 * with a batch of debugger, runtime and register-related entries.
 */
public final class SymbolCodeTable {

	// The table that holds mappings both from string keys to
	// integer values and integer keys to string values.
	//
	private static Hashtable codeTable = null;

	/**
	 * Adds 100 symbols, codes 10701 to 10800 in steps of one, each as a pair of puts: code to name
	 * and name to code. The table must already exist, since a null codeTable makes the first put
	 * throw NullPointerException. Both directions share one Hashtable, which keeps them apart only
	 * because an Integer key never equals a String key.
	 */
	private static void fillSymbolMap() {
		// Integer keys are boxed with new Integer, so lookups must also use an Integer, because
		// Hashtable compares keys with equals and hashCode. A Long or Short holding 10701 would
		// not match.
		codeTable.put(new Integer(10701),"Add 3 for the heap pointer and Return Address");
		// A name key may contain spaces and any other characters, since it is matched only by
		// String equality. A lookup must therefore use the exact text, including case and spacing.
		codeTable.put("Add 3 for the heap pointer and Return Address", new Integer(10701));
		// Every code here has exactly one reverse entry with the same number. Changing a code on
		// one line of a pair but not the other leaves the two directions disagreeing: for example,
		// moving "SoftRETURN" to 10799 on this line alone would replace the earlier name for
		// 10799, while "SoftRETURN" would still map back to 10702.
		codeTable.put(new Integer(10702),"SoftRETURN");
		codeTable.put("SoftRETURN", new Integer(10702));
		// Some names are prefixes of others, such as "vbb.ujTest.lang" and the longer names on the
		// following lines. They remain separate keys, because lookups use whole-string equality,
		// not prefix matching.
		codeTable.put(new Integer(10703),"vbb.ujTest.lang");
		codeTable.put("vbb.ujTest.lang", new Integer(10703));
		codeTable.put(new Integer(10704),"vbb.ujTest.lang.uOut.print.(I)V");
		codeTable.put("vbb.ujTest.lang.uOut.print.(I)V", new Integer(10704));
		codeTable.put(new Integer(10705),"vbb.ujTest.lang.uOut.doprint.(I)V");
		codeTable.put("vbb.ujTest.lang.uOut.doprint.(I)V", new Integer(10705));
		// The names ending in _1 and _2 and the LSB/MSB pairs are distinct keys with consecutive
		// codes. Reordering these lines does not change any mapping, because each put carries its
		// own number.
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
		codeTable.put(new Integer(10732),"uVM.MaxObjects");
		codeTable.put("uVM.MaxObjects", new Integer(10732));
		// Key lookup is case-sensitive, so "UVM.FrameSize" and names starting "uVM." are matched
		// exactly as written. A lookup with different case returns null.
		codeTable.put(new Integer(10733),"UVM.FrameSize");
		codeTable.put("UVM.FrameSize", new Integer(10733));
		codeTable.put(new Integer(10734),"UTIL.FRAME.COMPRESSORVECTOR.SIZE");
		codeTable.put("UTIL.FRAME.COMPRESSORVECTOR.SIZE", new Integer(10734));
		// The name is stored with this exact spelling. A lookup using any other spelling returns
		// null, because only this string is a key.
		codeTable.put(new Integer(10735),"UTIL.WriteEERPOM");
		codeTable.put("UTIL.WriteEERPOM", new Integer(10735));
		codeTable.put(new Integer(10736),"TEMPFLAG");
		codeTable.put("TEMPFLAG", new Integer(10736));
		codeTable.put(new Integer(10737),"INTERRUPT.TEMP0");
		codeTable.put("INTERRUPT.TEMP0", new Integer(10737));
		codeTable.put(new Integer(10738),"INTERRUPT.TEMP1");
		codeTable.put("INTERRUPT.TEMP1", new Integer(10738));
		// Short names like this one share the same key space as the longer dotted names. Adding
		// the same name again later with another code would replace its code to name mapping,
		// while the old number would still map to this name.
		codeTable.put(new Integer(10739),"FAST");
		codeTable.put("FAST", new Integer(10739));
		// Names spelled like instructions and names spelled like registers are stored in the same
		// way as the runtime symbols. The table gives no special meaning to any of them.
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
		// These TRIS and PORT letter sequences use consecutive codes, 10784 to 10793. Inserting a
		// new entry in the middle requires a number that no other put uses, or the later put for
		// that number wins.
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
		// This is the last code in the batch, 10800. A new entry needs a number that is not used
		// by any other put on the table, or one direction will be overwritten.
		codeTable.put(new Integer(10800),"DCFSNZ");
		codeTable.put("DCFSNZ", new Integer(10800));
	}
}
