/**
 * Holds the memory layout figures and encoder choice shared by PIC devices, and rewrites single
 * instructions before assembly. The size figures are static, so the values a subclass constructor
 * stores are what every PicDevice getter returns afterwards. rewriteInstruction reloads the
 * register and symbol tables from CodeNode on each call, renames matching operands in place
 * through substituteOperands, and may put a replacement instruction in the shared one-element
 * results array. initRegisterBanks fixes the order of the memory groups, so the groups must be
 * created before it is called.
 */
public abstract class PicDevice extends DeviceContext {
	/**
	 * These figures are static, so they are shared by every device instance and overwritten by
	 * each subclass constructor.
	 */
	protected static int stackDepth = 0;
	private static int instanceCount = 0;
	protected static int ramSize = 16384;
	protected static int wordSize = 8;
	protected static int bankSize = 5;
	protected static int maxOpcode = 89;
	protected static int configWord = 1534;
	protected static int bootSize = 190;
	protected static int eepromSize = 8;

	/** Contains our register table */
	private RegisterAllocator bankTable;
	/** Contains our symbol table */
	private SymbolTable mapTable;

	private Register accessRegister = null;
	private Register bankSelect = null;
	private Register fileSelect = null;
	private Register wreg = null;

	private Symbol dataRegister = null;
	private Symbol statusRegister = null;
	private Symbol pcLow = null;
	private Symbol pcHigh = null;
	private Symbol tblPtr = null;
	private Symbol fsrZero = null;

	private boolean initialized = false;

	public PicDevice() {
		super(new ParamHolder());
		int[] op1 = new int[2];
		op1[0] = 10089;
		op1[1] = 10095;
		int[] op2 = new int[2];
		op2[0] = 10087;
		op2[1] = 10093;
	}

	public PicDevice(ParamHolder holder) {
		super(holder);
		int[] op1 = new int[2];
		op1[0] = 10089;
		op1[1] = 10095;
		int[] op2 = new int[2];
		op2[0] = 10087;
		op2[1] = 10093;
	}

	public final void initRegisterBanks() {
		// Groups are added in this fixed order; Pic18F8720Device creates every one of these fields
		// before calling this method.
		addGroup(interruptStore);
		addGroup(frames);
		addGroup(frameCache);
		addGroup(localRegisters);
		addGroup(aptRegisters);
		addGroup(specialFunctionRegisters);
		addGroup(null);
		addGroup(heap);
		addGroup(bootloader);
		addGroup(fixedShared);
		addGroup(objectRef);
	}

	@Override
	public final OpKind createInstructionSet() {
		// Every PicDevice uses the PIC18 encoding.
		OpKind instructionEncoder = new Pic18Encoder();
		return instructionEncoder;
	}

	@Override
	public final DeviceProfile createRegisterMap() {
		return new Pic18DeviceProfile(this);
	}

	/**
	 * Create the memory model
	 */
	@Override
	public final CodeVisitor createMemoryModel() {
		// The code space is sized by ramSize, e.g. 65536 once Pic18F8720Device has set it.
		CodeVisitor codeSpace = new NativeCodeAssembler(ramSize);
		return codeSpace;
	}


	/**
	 * Returns the instruction, or a substitute for it, in a one element array.
	 */
	@Override
	public final Addressable[] rewriteInstruction(BaseOp pa,
			CodeNode sourceCode) {

		// The same results array is reused whenever it already has one element, so each call
		// overwrites what the previous call returned.
		if (results.length != 1) {
			results = new Addressable[1];
		}
		results[0] = pa;

		// Tables are fetched from CodeNode on every call, so the lookups below always follow
		// the current tables.
		this.bankTable = CodeNode.registerAllocator;
		this.mapTable = CodeNode.symbolTable;

		// Registers are looked up by symbol code; if the first code for wreg has no register, a
		// second code is tried.
		accessRegister = bankTable.getRegister(11226);
		bankSelect = bankTable.getRegister(10438);
		fileSelect = bankTable.getRegister(10445);
		wreg = bankTable.getRegister(10580);
		if (wreg == null) {
			wreg = bankTable.getRegister(10744);
		}

		dataRegister = this.mapTable.getSymbol(10536);
		statusRegister = this.mapTable.getSymbol(11055);
		pcLow = this.mapTable.getSymbol(11054);
		pcHigh = this.mapTable.getSymbol(10446);
		tblPtr = this.mapTable.getSymbol(10447);
		fsrZero = this.mapTable.getSymbol(7);

		// Each substitution changes pa only when its destination register number and its file
		// register's address match the first pair; these first two keep the symbol and change only
		// the register.
		pa.substituteOperands(accessRegister, dataRegister, bankSelect,
				dataRegister);
		pa.substituteOperands(accessRegister, statusRegister, bankSelect,
				statusRegister);

		pa.substituteOperands(wreg, fsrZero, fileSelect, pcHigh);

		// When a PortOp's destination register and file register match these codes, a
		// LoadInstruction replaces it and no later rule runs.
		if (pa instanceof PortOp
				&& pa.getDestReg().getNumber() == 11226
				&& pa.getFileReg().getAddress() == 11054) {
			// rewrite the instruction
			results[0] = new LoadInstruction(
					bankTable.getRegister(10445), 0);
			return results;
		}

		// This runs only after the PortOp check, so a PortOp replaced there never reaches this
		// substitution.
		pa.substituteOperands(accessRegister, pcLow, fileSelect, tblPtr);

		// special case

		if (pa instanceof SubstituteRrfcfInstruction) {
			// The interned text is passed as the address argument, which BaseOp records as the
			// comment code, so the listing shows that text instead of the pc.
			results[0] = new SubstituteRrfInstruction(pa.getDestReg(),
					pa.getBankReg(), SymbolCodeTable.intern("Substitute RRF ==> RRCF"));
		}

		// special case

		if (pa instanceof RotateInstruction) {
			// Each of these type checks tests pa itself, not an earlier replacement.
			results[0] = new RotateLeftCarryInstruction(pa.getDestReg(),
					pa.getBankReg(), SymbolCodeTable.intern("Substitute RRF ==> RRCF"));
		}

		if (pa instanceof ConstantInstruction) {
			results[0] = new LoadInstruction(bankTable.getRegister(10444),
					SymbolCodeTable.intern("Substitute CLRW ==> CLRF REGW"));
		}

		// An AddLiteralInstruction whose destination register number is 10580 marks register 10885
		// as used; unless the source's first code is 10469 or 10885, it is replaced by a branch to
		// symbol 10885.
		if (pa instanceof AddLiteralInstruction) {
			if (pa.getDestReg().getNumber() == 10580) {
				sourceCode.addUsedRegister(10885, true);
				int code = sourceCode.firstCode();
				// any other opcode gets a branch substituted
				switch(code) {
				case 10469 :
				case 10885 :
					break;
				default :
					results[0] = new BranchInstruction(mapTable.getSymbol(10885), 
									sourceCode, SymbolCodeTable.intern("Substitute FSR!"));
				}
			}
		}

		return results;
	}

	@Override
	public final int getAccessBank() {
		return wordSize;
	}

	@Override
	public final int getBankBits() {
		return bankSize;
	}

	@Override
	public final int getOpcodeMask() {
		return maxOpcode;
	}

	@Override
	public final int getConfigWord() {
		return configWord;
	}

	@Override
	public final int getCodeSize() {
		// With flagJniWrap set, the size is bootSize; otherwise it is (baseAddress() + 2) × 256,
		// e.g. a base of 3 gives 1280.
		if (CompilerFlags.flagJniWrap) {
			return bootSize;
		}
		return (baseAddress() + 2) << 8;
	}

	@Override
	public final int getEepromSize() {
		return eepromSize;
	}

	@Override
	public int getVariant() {
		return 1;
	}

	@Override
	public final int getStackDepth() {
		return stackDepth;
	}
}
