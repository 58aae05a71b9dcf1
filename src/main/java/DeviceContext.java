import java.util.Hashtable;
import java.util.Vector;

/**
 * Target device: its register groups, its instruction set, its memory model and the sizes read by
 * the code generator. The concrete device fills the group fields and adds them in listing order.
 */
public abstract class DeviceContext
{
	protected CodeAttribute interruptStore, fixedShared, dynamicTemp, frames, frameCache,
			localRegisters, aptRegisters, specialFunctionRegisters, heap, bootloader, objectRef;

	/**
	 * Items returned by rewriteInstruction.
	 */
	protected Addressable[] results = new Addressable[1];

	/**
	 * The register groups in listing order; the root group is not among them.
	 */
	public Vector groups = new Vector();

	private DeviceProfile profile;

	/**
	 * Classes whose objects take 16-bit addresses (FSR0L/FSR0H); when empty, the 8-bit FSR form
	 * with IRP is used.
	 */
	protected Hashtable allowedClasses = new Hashtable();

	public DeviceContext(ParamHolder holder)
	{
	}

	/**
	 * Modulus of the register groups: a location wraps within one access bank.
	 */
	protected int defaultFlag()
	{
		return 128;
	}

	/**
	 * A null group is the place of the root group, which is listed last on its own.
	 */
	protected void addGroup(CodeAttribute group)
	{
		if (group != null)
			groups.addElement(group);
	}

	/**
	 * The group the register allocator hands out temporary registers from.
	 */
	public CodeAttribute registerSpace()
	{
		return dynamicTemp;
	}

	public final CodeAttribute rootGroup()
	{
		// This is the same object as registerSpace(), so overriding that method moves the root
		// group with it.
		return registerSpace();
	}

	/**
	 * End of the access RAM, which the temporary registers must stay below.
	 */
	public int registerLimit()
	{
		return 0x60;
	}

	public int baseAddress()
	{
		return 0;
	}

	public int highByte()
	{
		return baseAddress();
	}

	public static int[] buildTable(int[] entries, int step)
	{
		return entries;
	}

	public abstract OpKind createInstructionSet();

	/**
	 * The encoder the instructions are built with.
	 */
	public final OpKind getInstructionSet()
	{
		return BaseOp.encoder;
	}

	public abstract DeviceProfile createRegisterMap();

	public abstract CodeVisitor createMemoryModel();

	public final CodeVisitor createAllocator()
	{
		// This asks the subclass again on every call and caches nothing, unlike getProfile.
		return createMemoryModel();
	}

	public abstract Addressable[] rewriteInstruction(BaseOp op, CodeNode sourceCode);

	public final DeviceProfile getProfile()
	{
		// The profile is made on the first call, and every later call returns that same instance.
		if (profile == null)
			profile = createRegisterMap();
		return profile;
	}

	public final DeviceProfile getInitializer()
	{
		// The initializer, bank switcher, helper and capabilities are all this one cached profile.
		return getProfile();
	}

	public final DeviceProfile getBankSwitcher()
	{
		return getProfile();
	}

	public abstract int getAccessBank();

	public abstract int getBankBits();

	public abstract int getOpcodeMask();

	public abstract int getConfigWord();

	public abstract int getCodeSize();

	public abstract int getEepromSize();

	public abstract int getVariant();

	public final int getVersion()
	{
		return getVariant();
	}

	public abstract int getStackDepth();

	public abstract String getChipName();

	public final String getDeviceName()
	{
		return getChipName();
	}

	public abstract String getShortName();

	public final String getPartNumber()
	{
		return getShortName();
	}

	public final String getName()
	{
		return getShortName();
	}

	public final String getProcessorName()
	{
		return getShortName();
	}

	public abstract byte[] getConfigBytes();

	public final byte[] getScheduler()
	{
		return getConfigBytes();
	}

	public final CodeAttribute heapSection()
	{
		return heap;
	}

	public final CodeAttribute externSection()
	{
		return fixedShared;
	}

	public final CodeAttribute getPeripheralAttribute()
	{
		return aptRegisters;
	}

	public final CodeAttribute getCompressorAttribute()
	{
		return frameCache;
	}

	public final CodeAttribute codeAttribute()
	{
		return localRegisters;
	}

	/**
	 * Bank selected for the banked OS registers (APT, output buffer, heap group); pushAPT and
	 * TXDirect reach the same registers through FSR0 with a zero FSR0H.
	 */
	public final int getDefaultBank()
	{
		// The OS bank and the static-field bank from highByte both follow baseAddress, so an
		// override moves both.
		return baseAddress();
	}

	public final int getAddress()
	{
		return getDefaultBank();
	}

	/**
	 * Bank of the static fields, the FSR0H of an indirect static access.
	 */
	public final int getPageValue()
	{
		return highByte();
	}

	/**
	 * Bank of the frame cache group and of the frame stack that starts in it, the bank CodeBuilder
	 * selects for FRAMESTACKCACHE_POINTER.
	 */
	public int getFrameHeaderSize()
	{
		return 1;
	}

	public final int getStatusValue()
	{
		// This follows getFrameHeaderSize, so an override of that method changes it as well.
		return getFrameHeaderSize();
	}

	public final int getFrameCacheLimit()
	{
		return getCodeSize();
	}

	/**
	 * First bank of the heap, above the two frame pages; the heap ends below getSize().
	 */
	public int getBaseAddress()
	{
		// With the default frame header bank of 1, the heap starts at bank 3.
		return getFrameHeaderSize() + 2;
	}

	public final int getSize()
	{
		return getConfigWord();
	}

	/**
	 * Bank of the object reference table (uVM.REFERENCETABLE.POINTER): the OS bank, below the
	 * banks the heap takes from getBaseAddress() on.
	 */
	public final int getOffset()
	{
		return getDefaultBank();
	}

	public final int getValue()
	{
		return getOffset();
	}

	public final Hashtable getAllowedClasses()
	{
		return allowedClasses;
	}

	/**
	 * Bytes in the UART output buffer WEB.OUTPUTBUFFER0..n-1.
	 */
	public int getOutputBufferCount()
	{
		return 2;
	}

	public final int getOutputBufferSize()
	{
		// Both this and getPortRegister follow getOutputBufferCount, which is 2 unless overridden.
		return getOutputBufferCount();
	}

	public final int getPortRegister()
	{
		return getOutputBufferCount();
	}

	public abstract int getUartCount();

	/**
	 * Slots of the APT stack; a power of two, as its index is masked with size - 1. A received byte
	 * takes two slots and a transmit event one, so eight hold them with room to spare.
	 */
	public int getAptStackSize()
	{
		// An override must stay a power of two; with 8 slots the index mask is 7.
		return 8;
	}

	public int getEventStackSize()
	{
		return 4;
	}

	/**
	 * The profile methods for port access and the core capabilities.
	 */
	public final DeviceProfile getHelper()
	{
		return getProfile();
	}

	public final DeviceProfile getCapabilities()
	{
		return getProfile();
	}
}
