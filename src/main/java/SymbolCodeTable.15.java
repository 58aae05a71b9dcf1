import java.util.Hashtable;

// Two-way table between numeric symbol codes and their names.
public final class SymbolCodeTable
{
	/**
	 * Shared by every caller and starts out null, so fillSymbolTable must not run until a
	 * Hashtable has been assigned here, or the first put throws NullPointerException. Hashtable
	 * methods are synchronized, so single puts and gets are thread-safe, but nothing here makes
	 * the fill as a whole atomic.
	 */
	private static Hashtable codeTable = null;

	// Registers each code under its name and each name under its code.
	private static void fillSymbolTable()
	{
		// Each entry is stored twice in one table: Integer key to String name, then String key to
		// Integer code. Because Integer and String keys never compare equal, the two directions
		// cannot clash, and a lookup's key type alone picks the direction. Every new entry needs
		// both puts; leaving one out makes that symbol resolvable one way only.
		codeTable.put ( new Integer(11701), "Port");
		codeTable.put ( "Port", new Integer(11701));

		// Codes rise by exactly one per entry, starting at 11701. Inserting a name in the middle
		// shifts nothing automatically, so a new symbol should take the next free code after the
		// highest one, not reuse or renumber an existing code that stored data may already hold.
		codeTable.put ( new Integer(11702), "PortIO.SetHIGHLOW.value");
		codeTable.put ( "PortIO.SetHIGHLOW.value", new Integer(11702));

		codeTable.put ( new Integer(11703), "PortIO.SetHIGHLOWDflt.value");
		codeTable.put ( "PortIO.SetHIGHLOWDflt.value", new Integer(11703));

		// Names are matched exactly, including a leading dot, case and embedded spaces, so
		// ".ParamCount" and "ParamCount" would be two distinct keys.
		codeTable.put ( new Integer(11704), ".ParamCount");
		codeTable.put ( ".ParamCount", new Integer(11704));

		codeTable.put ( new Integer(11705), "PortIO.setPinAsInput_IIV.pin");
		codeTable.put ( "PortIO.setPinAsInput_IIV.pin", new Integer(11705));

		codeTable.put ( new Integer(11706), "pinId");
		codeTable.put ( "pinId", new Integer(11706));

		codeTable.put ( new Integer(11707), "portId");
		codeTable.put ( "portId", new Integer(11707));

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

		// A space inside a name is part of the key; trimming or normalising names before lookup
		// would stop this entry from being found.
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

		codeTable.put ( new Integer(11726), "int");
		codeTable.put ( "int", new Integer(11726));

		codeTable.put ( new Integer(11727), "FRAME.CurrentLocalVariable4");
		codeTable.put ( "FRAME.CurrentLocalVariable4", new Integer(11727));

		codeTable.put ( new Integer(11728), "FRAME.CurrentLocalVariable5");
		codeTable.put ( "FRAME.CurrentLocalVariable5", new Integer(11728));

		// Free-text phrases are registered as names in the same way as identifiers; the table does
		// not distinguish them, and changing a single character of the text breaks its reverse
		// lookup.
		codeTable.put ( new Integer(11729), "Doesn't work for negative numbers");
		codeTable.put ( "Doesn't work for negative numbers", new Integer(11729));

		codeTable.put ( new Integer(11730), "vbb.uvm.jBasic.pulseOut.(III)V.GO");
		codeTable.put ( "vbb.uvm.jBasic.pulseOut.(III)V.GO", new Integer(11730));

		codeTable.put ( new Integer(11731), "If Zero.. nothing to do");
		codeTable.put ( "If Zero.. nothing to do", new Integer(11731));

		// Tab characters and the double space are part of the key. Reformatting the tabs, or the
		// spacing around the semicolon, yields a different String that no longer maps back to
		// 11732.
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

		// The leading space is significant: " of the 16-bit counter" and "of the 16-bit counter"
		// are different keys.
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

		// The trailing carriage return and line feed belong to the name, so the lookup text must
		// end with "\r\n" exactly.
		codeTable.put ( new Integer(11788), "LONG CALL NOT DETERMINED\r\n");
		codeTable.put ( "LONG CALL NOT DETERMINED\r\n", new Integer(11788));

		codeTable.put ( new Integer(11789), "LONG RESTORE NOT DETERMINED\r\n");
		codeTable.put ( "LONG RESTORE NOT DETERMINED\r\n", new Integer(11789));

		// These digit strings are kept as Strings, not numbers, so leading zeros are preserved and
		// must be matched as written. Their String keys also cannot collide with the Integer code
		// keys, even though both are made of digits.
		codeTable.put ( new Integer(11790), "00011100000000");
		codeTable.put ( "00011100000000", new Integer(11790));

		codeTable.put ( new Integer(11791), "00010100000000");
		codeTable.put ( "00010100000000", new Integer(11791));

		codeTable.put ( new Integer(11792), "00000110000000");
		codeTable.put ( "00000110000000", new Integer(11792));

		codeTable.put ( new Integer(11793), "00000100000000");
		codeTable.put ( "00000100000000", new Integer(11793));

		// If a later put reuses an existing name or code, Hashtable keeps only the last value for
		// that key, and the earlier pairing is silently lost in that direction while the opposite
		// direction still holds the old mapping. Every name and code must stay unique to keep the
		// two directions consistent.
		codeTable.put ( new Integer(11794), "00100100000000");
		codeTable.put ( "00100100000000", new Integer(11794));

	}
}
