/**
 * Represents a two-word move between two data locations. With no source symbol, it encodes its two
 * registers through encodeRegPair and is listed by opcode name. Otherwise each side's absolute
 * address is the sum of an offset, a register slot and a symbol value; the pair is encoded through
 * encodeRange and listed as a MOVFF line with four-digit hex addresses. computeSize reserves the
 * two words that writeTo stores from the assigned address.
 */
public final class MoveFileInstruction extends BaseOp
{

	private int srcOffset;
	private Symbol srcSymbol;
	private int dstOffset;
	private Symbol dstSymbol;

	public MoveFileInstruction(Register srcRegister, Register dstRegister, int address)
	{
		super(srcRegister, dstRegister, OpKind.opcodeN, address);
	}

	public MoveFileInstruction(Register register, Symbol symbol1, int offset1,
		Register register2, Symbol symbol2, int offset2)
	{
		super(OpKind.opcodeN, 0);
		// destReg holds the source register and srcReg the destination register; srcAddress and
		// dstAddress read them in that crossed order.
		destReg = register;
		srcReg = register2;
		srcOffset = offset1;
		srcSymbol = symbol1;
		dstOffset = offset2;
		dstSymbol = symbol2;
	}

	/**
	 * Absolute source address: offset, register slot and symbol value.
	 */
	private int srcAddress()
	{
		// Example: srcOffset 2, a register slot of 0x20 and a symbol value of 0x100 give 0x122.
		int address = 0;
		address += srcOffset;
		if (destReg != null)
			address += destReg.getAbsoluteSlot();
		if (srcSymbol != null)
			address += srcSymbol.resolveValue();
		return address;
	}

	/**
	 * Absolute destination address: offset, register slot and symbol value.
	 */
	private int dstAddress()
	{
		int address = 0;
		address += dstOffset;
		if (srcReg != null)
			address += srcReg.getAbsoluteSlot();
		if (dstSymbol != null)
			address += dstSymbol.resolveValue();
		return address;
	}

	private static byte hexDigit(int n)
	{
		if (n < 10)
		{
			return (byte) (n + (byte) '0');
		}
		else
		{
			// Values 10 to 15 map to 'A' to 'F'.
			return (byte) ((n + (byte) 'A') - 10);
		}
	}

	private String hexWord(int nQuad)
	{
		byte cByte[] = new byte[4];

		// lowest nibble goes last

		cByte[3] = hexDigit(nQuad & 0x0f);
		// Each step shifts nQuad right four bits before masking, so the digits come from
		// successively higher nibbles; bits above the sixteenth are dropped, e.g. 0x1A3 becomes
		// "01A3".
		cByte[2] = hexDigit((nQuad >>= 4) & 0x0f);
		cByte[1] = hexDigit((nQuad >>= 4) & 0x0f);
		cByte[0] = hexDigit((nQuad >>= 4) & 0x0f);

		return new String(cByte);
	}

	@Override
	public final String toString()
	{
		if (srcSymbol == null)
		{
			return super.formatOpcode(10741);
		}

		// Records this instruction in the shared code context, as formatLine does on the other
		// path.
		disassembler.append2(this);

		String code;

		code = "\tMOVFF\t  0x" + hexWord(srcAddress()) + ", " + 
					"0x" + hexWord(dstAddress()) + commentSuffix();

		return code;
	}

	@Override
	public final int computeSize()
	{
		return 2;
	}

	@Override
	public final void writeTo(int codeSpace[])
	{
		int pc = getAddress();

		// obtain encoded opcode and operand

		int[] opcodes;

		if (srcSymbol == null)
		{
			opcodes = super.encodeRegPair();
		}
		else
		{
			opcodes = super.encodeRange(srcAddress(), dstAddress());
		}

		// Copies as many words as the encoder returned, starting at the assigned address; both
		// encoders shown return two words, which matches computeSize.
		for (int n = 0; n < opcodes.length; n++)
		{
			codeSpace[pc + n] = opcodes[n];
		}
	}

}
