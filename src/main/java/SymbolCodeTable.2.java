import java.util.Hashtable;

public final class SymbolCodeTable 
{
	/**
	 * Holds both directions in one map: Integer keys map to String names and String keys map to
	 * Integer codes. An Integer never equals a String, so a code and a name cannot overwrite each
	 * other even though they share the table.
	 */
	private static Hashtable codeTable = null;

	// Registers each symbol both ways: code -> name and name -> code.
	private static void fillTable() {
		// Lookups through the raw Hashtable return Object. A caller must cast: get(Integer) yields
		// a String name, and get(String) yields an Integer code.
		codeTable.put(new Integer(0x28A1), "FRAME_CURRENTOPERANDSTACK11");
		codeTable.put("FRAME_CURRENTOPERANDSTACK11", new Integer(0x28A1));
		codeTable.put(new Integer(0x28A2), "FRAME_CURRENTOPERANDSTACK12");
		codeTable.put("FRAME_CURRENTOPERANDSTACK12", new Integer(0x28A2));
		codeTable.put(new Integer(0x28A3), "FRAME_CURRENTOPERANDSTACK13");
		codeTable.put("FRAME_CURRENTOPERANDSTACK13", new Integer(0x28A3));
		codeTable.put(new Integer(0x28A4), "FRAME_CURRENTOPERANDSTACK14");
		codeTable.put("FRAME_CURRENTOPERANDSTACK14", new Integer(0x28A4));
		// Dotted names such as this one are plain strings. A lookup uses the whole text, and
		// nothing splits it on the dots.
		codeTable.put(new Integer(0x28A5), "java.lang.Exception.CheckArrayOutOfBounds.Inline");
		codeTable.put("java.lang.Exception.CheckArrayOutOfBounds.Inline", new Integer(0x28A5));
		codeTable.put(new Integer(0x28A6), "SGCHEAP.INITIALISE");
		codeTable.put("SGCHEAP.INITIALISE", new Integer(0x28A6));
		codeTable.put(new Integer(0x28A7), "INTERRUPT.DETECT");
		codeTable.put("INTERRUPT.DETECT", new Integer(0x28A7));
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
		// GLOBAL_TIMER0 is placed at 0x28AE, apart from GLOBAL_TIMER, GLOBAL_TIMER1 and later at
		// 0x28B2 onward. The code order follows insertion order, not name order.
		codeTable.put(new Integer(0x28AE), "GLOBAL_TIMER0");
		codeTable.put("GLOBAL_TIMER0", new Integer(0x28AE));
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
		// These digit strings are stored as String keys, just like the other names.
		// get("00000000000000") finds 0x28FA, while get(new Integer(0)) finds nothing. The text is
		// matched exactly, so leading zeros and length must match as well.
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
		// This all-zeros string is an ordinary name with its own code, 0x28FA. It is not a default
		// or empty marker.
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
		codeTable.put(new Integer(0x2904), "11111000000000");
		codeTable.put("11111000000000", new Integer(0x2904));
	}
}
