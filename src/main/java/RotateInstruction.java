/**
 * Represents an instruction with opcode 0 on a register and a bank symbol;
 * PicDevice.rewriteInstruction replaces it with a RotateLeftCarryInstruction.
 */
public final class RotateInstruction extends BaseOp
{

	public RotateInstruction(Register destRegister, Symbol bankRegister,
			int address)
	{
		super(destRegister, bankRegister, 0, address);
	}

	@Override
	public final int computeWord()
	{
		return encodeBase();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10550);
	}
}
