/**
 * Represents an opcodeM instruction on a register and a bank symbol; its word adds an offset plus
 * the value of a second symbol through encodeWithBank.
 */
public final class BankedFileInstruction extends BaseOp
{

	private int offset = 0;
	private Symbol symbol;

	public BankedFileInstruction(Register register, Symbol symbol1, int ptype, int offset1, Symbol subject)
	{
		super(register, symbol1, OpKind.opcodeM, 0);
		// The subject symbol, not symbol1, supplies the value added to the offset; symbol1 is kept
		// as the bank symbol.
		symbol = subject;
		offset = offset1;
	}

	public BankedFileInstruction(Register register, Symbol symbol1, int address)
	{
		super(register, symbol1, OpKind.opcodeM, address);
	}

	@Override
	public final int computeWord()
	{
		return encodeWithBank(offset, symbol);
	}

	@Override
	public final String toString()
	{
		return super.formatOperand(10517, offset, symbol);
	}
}
