/**
 * Represents an opcodeUpperV instruction on a register and a bank symbol; its word comes from
 * encodeWithBank with no offset, and its listing shows no offset.
 */
public final class ReturnInstruction extends BaseOp
{

	private int offset = 0;

	public ReturnInstruction(Register register, Symbol symbol, int address)
	{
		super(register, symbol, OpKind.opcodeUpperV, address);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeWithBank(0, null);
	}

	@Override
	public final String toString()
	{
		return super.formatOperand(10481, offset, null);
	}
}
