/**
 * Represents the instruction with opcode 0, encoded as the bare opcode plus the special flag and
 * listed by opcode name.
 */
public final class NopInstruction extends BaseOp
{

	public NopInstruction(int address)
	{
		super(0, 0);
	}

	public NopInstruction()
	{
		super(0, 0);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeBase();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10549);
	}
}
