/**
 * Represents an opcodeUpperZ instruction whose word is the opcode plus the value of the given
 * symbol, which is kept as the literal.
 */
public final class ClearInstruction extends BaseOp
{

	private int offset = 0;
	private Symbol symbol = null;

	public ClearInstruction(Symbol symbol, int address)
	{
		super(symbol, OpKind.opcodeUpperZ, 0);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeWithOffset(offset, null);
	}

	@Override
	public final String toString()
	{
		return super.formatOperand(10957, offset, null);
	}
}
