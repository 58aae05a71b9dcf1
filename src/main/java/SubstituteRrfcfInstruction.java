/**
 * Represents an instruction with opcode 0 on a register and a bank symbol;
 * PicDevice.rewriteInstruction replaces it with a SubstituteRrfInstruction.
 */
public final class SubstituteRrfcfInstruction extends BaseOp
{

	public SubstituteRrfcfInstruction(Register destRegister,
			Symbol bankRegister, int address)
	{
		super(destRegister, bankRegister, 0, address);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeBase();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10551);
	}
}
