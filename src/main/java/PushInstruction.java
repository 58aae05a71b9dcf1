/**
 * Represents an opcodeO instruction on one register, encoded from that register's slot with no
 * offset and listed with no suffix.
 */
public final class PushInstruction extends BaseOp
{

	private int offset = 0;

	public PushInstruction(Register register)
	{
		super(register, OpKind.opcodeO, 0);
	}

	@Override
	public final int computeWord()
	{
		return encodeWithBank(0, null);
	}

	@Override
	public final String toString()
	{
		return super.formatOperand(10886,
				offset, null);
	}
}
