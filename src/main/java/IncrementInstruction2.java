/**
 * Represents an opcodeUpperI instruction whose word is the opcode plus its literal symbol's value,
 * listed by opcode name.
 */
public final class IncrementInstruction2 extends BaseOp
{

	public IncrementInstruction2(Symbol symbol, int address)
	{
		super(symbol, OpKind.opcodeUpperI, 0);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeFileOnly();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10562);
	}
}
