/**
 * Represents the opcodeUpperK instruction with no operands, encoded as the opcode plus the special
 * flag and listed by name.
 */
public final class SkipInstruction extends BaseOp
{

	public SkipInstruction(int address)
	{
		super(OpKind.opcodeUpperK, address);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeFileOnly();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10521);
	}
}
