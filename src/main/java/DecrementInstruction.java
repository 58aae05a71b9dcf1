/**
 * Represents an opcodeUpperJ instruction whose word is the opcode plus its literal symbol's value,
 * listed by opcode name.
 */
public final class DecrementInstruction extends BaseOp
{

	public DecrementInstruction(Symbol symbol, int address)
	{
		super(symbol, OpKind.opcodeUpperJ, address);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeFileOnly();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10563);
	}
}
