/**
 * Represents an opcodeP instruction on one register; its word adds the register's slot, an offset
 * and an optional symbol's value, and the listing shows that sum as a signed suffix.
 */
public final class AddLiteralInstruction extends BaseOp
{

	private int offset = 0;
	private Symbol symbol = null;

	public AddLiteralInstruction(Register register, int address)
	{
		super(register, OpKind.opcodeP, address);
	}

	public AddLiteralInstruction(Register register, int i, int offset1,
			Symbol symbol1)
	{
		// The last argument of 0 records no comment code, so the listing line ends with the pc.
		super(register, OpKind.opcodeP, 0);
		symbol = symbol1;
		offset = offset1;
	}

	@Override
	public final int computeWord()
	{
		return encodeWithBank(offset, symbol);
	}

	@Override
	public final String toString()
	{
		return super.formatOperand(10548,
				offset, symbol);
	}
}
