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
		dynamicTemp = new CodeAttribute("Dynamic Temp", fixedShared, defaultFlag(),
				true);

		frames = new CodeAttribute("frames", 32, defaultFlag(), false);
		frameCache = new CodeAttribute("Frame Cache", frames, defaultFlag(), false);
		localRegisters = new CodeAttribute("Local Registers", frames, defaultFlag(),
				true);
		aptRegisters = new CodeAttribute("APT Registers", localRegisters,
				defaultFlag(), false);

		specialFunctionRegisters = new CodeAttribute(
				"Special Function Registers", 0, defaultFlag(), true);
		heap = new CodeAttribute("Heap", 16, defaultFlag(), false);
		bootloader = new CodeAttribute("Bootloader", 32, defaultFlag(), true);
		// All group fields are assigned before initRegisterBanks runs, which reads them at call
		// time.
		objectRef = new CodeAttribute("Object Ref", 0, defaultFlag(), false);

		// create register map based on above boundaries...

		initRegisterBanks();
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
}
