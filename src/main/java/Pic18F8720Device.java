/**
 * This constructor assigns the static sizing fields of PicDevice, so after one is created every
 * PicDevice reports these values.
 */
public final class Pic18F8720Device extends PicDevice
{
	// sets the architecture details

	public Pic18F8720Device(int key)
	{
		super(new ParamHolder());
		System.out.println("uVM_8720");
		stackDepth = 20;
		ramSize = 65536;
		wordSize = 8;
		bankSize = 5;
		maxOpcode = 126;
		bootSize = 249;
		configWord = 3822;
		eepromSize = 128;

		interruptStore = new CodeAttribute("InterruptStore", 0, defaultFlag(),
				true);
		// Chained attributes take an earlier one as argument, so each must be built after the
		// attribute it refers to.
		fixedShared = new CodeAttribute("Fixed Shared", interruptStore,
				defaultFlag(), true);

		frames = new CodeAttribute("frames", 32, defaultFlag(), false);
		frameCache = new CodeAttribute("Frame Cache", frames, defaultFlag(), false);
		localRegisters = new CodeAttribute("Local Registers", frames, defaultFlag(),
				true);
		aptRegisters = new CodeAttribute("APT Registers", 0x60 + 2 * stackDepth,
				defaultFlag(), false);

		specialFunctionRegisters = new CodeAttribute(
				"Special Function Registers", 0, defaultFlag(), true);
		// The frame pages take 32..63 of banks 0 and 1, the reference table bank 0 from 0x60 and
		// the APT registers bank 0 above it: the heap and temporary registers are in the access
		// RAM between them, so every routine reaches them whatever bank it selects.
		heap = new CodeAttribute("Heap", 64, defaultFlag(), true);
		dynamicTemp = new CodeAttribute("Dynamic Temp", heap, defaultFlag(),
				true);
		bootloader = new CodeAttribute("Bootloader", 32, defaultFlag(), true);
		// All group fields are assigned before initRegisterBanks runs, which reads them at call
		// time.
		objectRef = new CodeAttribute("Object Ref", 0, defaultFlag(), false);

		// create register map based on above boundaries...

		initRegisterBanks();

		// the heap spans banks 2 to 14, so objects of every class take 16-bit addresses
		allowedClasses.put("java.lang.Object", "java.lang.Object");
	}

	@Override
	public final String getChipName()
	{
		return "PIC18F8720";
	}

	@Override
	public final String getShortName()
	{
		return "18F8720";
	}

	/**
	 * USART1 and USART2.
	 */
	@Override
	public final int getUartCount()
	{
		return 2;
	}

	@Override
	public final int getVariant()
	{
		return 2;
	}

	/**
	 * Returns the device configuration bytes.
	 */
	@Override
	public final byte[] getConfigBytes()
	{
		// New Java arrays are zero-filled, so index 9, never written, stays 0.
		byte code[] = new byte[20];
		code[0] = 0x03;
		code[1] = 0x0e;
		code[2] = 0x04;
		code[3] = (byte) 0x83;
		code[4] = 5;
		code[5] = 3;
		code[6] = 6;
		code[7] = (byte) 0x80;
		code[8] = 8;
		code[10] = 9;
		code[11] = (byte) 0x80;
		code[12] = 10;
		code[13] = (byte) 0xff;
		code[14] = 11;
		code[15] = (byte) 0xe0;
		code[16] = 12;
		code[17] = (byte) 0xff;
		code[18] = 13;
		code[19] = (byte) 0x40;

		return code;
	}

	// Pairs of symbol code and data-memory address of the special function registers.
	private static final int[] SPECIAL_REGISTERS = {
		10875, 0xFFF, 10876, 0xFFE, 10877, 0xFFD, 10471, 0xFFC,
		10459, 0xFFB, 10433, 0xFFA, 10074, 0xFF9, 10437, 0xFF8,
		10434, 0xFF7, 10435, 0xFF6, 10436, 0xFF5, 10887, 0xFF4,
		10888, 0xFF3, 10691, 0xFF2, 10812, 0xFF1, 10939, 0xFF0,
		10452, 0xFEE, 10470, 0xFED, 10762, 0xFEC, 10445, 0xFEA, 10956, 0xFEA, 10582, 0xFEF, 10580, 0xFE9,
		10744, 0xFE9, 10444, 0xFE8, 10771, 0xFE7, 10757, 0xFE6,
		10758, 0xFE5, 10763, 0xFE4, 10760, 0xFE2, 10761, 0xFE1,
		10438, 0xFE0, 10883, 0xFDF, 10880, 0xFDE, 10881, 0xFDD,
		10882, 0xFDC, 10879, 0xFDA, 10878, 0xFD9, 11226, 0xFD8,
		10742, 0xFD7, 10743, 0xFD6, 10457, 0xFD5, 10934, 0xFD3,
		11018, 0xFD2, 11023, 0xFD1, 10450, 0xFD0, 10081, 0xFCF,
		10080, 0xFCE, 10082, 0xFCD, 10083, 0xFCC, 10106, 0xFCB,
		10084, 0xFCA, 10085, 0xFC9, 10107, 0xFC8, 10108, 0xFC7,
		11019, 0xFC6, 10105, 0xFC5, 10096, 0xFC4, 10110, 0xFC3,
		10097, 0xFC2, 10111, 0xFC1, 10944, 0xFC0, 10088, 0xFBF,
		10087, 0xFBE, 10089, 0xFBD, 10094, 0xFBC, 10093, 0xFBB,
		10095, 0xFBA, 10928, 0xFB8, 10923, 0xFB7, 10072, 0xFAF,
		10092, 0xFAE, 10091, 0xFAD, 10109, 0xFAC, 10090, 0xFAB,
		10115, 0xFAA, 10113, 0xFA9, 10112, 0xFA8, 10117, 0xFA7,
		10116, 0xFA6, 10851, 0xFA4, 10890, 0xFA3, 10079, 0xFA1,
		10103, 0xFA0, 11035, 0xF9F, 10078, 0xF9E, 10102, 0xF9D,
		10788, 0xF9A, 10786, 0xF99, 10785, 0xF98, 10784, 0xF97,
		10101, 0xF96, 10100, 0xF95, 10099, 0xF94, 11768, 0xF93,
		10696, 0xF92, 10825, 0xF90, 10824, 0xF8F, 10823, 0xF8E,
		10822, 0xF8D, 10821, 0xF8C, 10820, 0xF8B, 10819, 0xF8A,
		10818, 0xF89, 10793, 0xF88, 10791, 0xF87, 10790, 0xF86,
		10789, 0xF85, 10077, 0xF84, 10076, 0xF83, 10075, 0xF82,
		11769, 0xF81, 11708, 0xF80, 10929, 0xF74, 10924, 0xF73,
		10930, 0xF71, 10925, 0xF70, 10714, 0xF6F, 10894, 0xF6E,
		10852, 0xF6D, 10891, 0xF6C, 10893, 0xF6B,
	};

	// Pairs of symbol code and bit number of the named bits of those registers.
	private static final int[] SPECIAL_BITS = {
		10121, 0, 10120, 1, 11257, 2, 10062, 7, 10122, 6, 10451, 7, 10259, 2, 10257, 5,
		10175, 4, 10169, 7, 10213, 5, 10214, 4, 10132, 4, 10131, 5, 10460, 6, 10254, 6,
		10258, 4, 10260, 1, 10943, 1, 10128, 0, 10126, 2, 10123, 5, 10136, 0, 10218, 0,
		10147, 0, 10152, 2, 10458, 7, 10195, 0, 10192, 2, 10194, 2, 10268, 7, 10473, 6,
		10270, 2, 10271, 1, 10272, 0, 10472, 4, 10269, 3,
	};

	/**
	 * Places the special function registers at their fixed addresses in their group, and defines
	 * their bits; it needs the register tables, so it runs after CodeNode.init.
	 */
	public final void declareSpecialRegisters()
	{
		for (int i = 0; i < SPECIAL_REGISTERS.length; i += 2)
			CodeNode.declareRegister(SPECIAL_REGISTERS[i], SPECIAL_REGISTERS[i + 1], specialFunctionRegisters);
		for (int i = 0; i < SPECIAL_BITS.length; i += 2)
			CodeBuilder.defineConstant(SPECIAL_BITS[i], SPECIAL_BITS[i + 1]);
	}
}
