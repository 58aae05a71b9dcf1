/**
 * Represents the opcodeUpperL instruction with no operands, encoded as the opcode plus the special
 * flag and listed by name.
 */
public final class RelativeJumpInstruction extends BaseOp
{

	public RelativeJumpInstruction(int offset)
	{
		super(OpKind.opcodeUpperL, 0);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeFileOnly();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10564);
	}
}
