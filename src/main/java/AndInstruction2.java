/**
 * Represents an opcodeUpperU instruction on a register and a bank symbol, encoded with no offset
 * and listed by opcode name.
 */
public final class AndInstruction2 extends BaseOp
{

	public AndInstruction2(Register destRegister, Symbol bankRegister,
			int address)
	{
		super(destRegister, bankRegister, OpKind.opcodeUpperU, address);
	}

	@Override
	public final int computeWord()
	{
		return encodeBase();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10482);
	}
}
