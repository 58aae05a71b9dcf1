/**
 * Represents an opcodeUpperT instruction on a register and a bank symbol;
 * PicDevice.rewriteInstruction builds it in place of a SubstituteRrfcfInstruction.
 */
public final class SubstituteRrfInstruction extends BaseOp
{

	public SubstituteRrfInstruction(Register destRegister,
			Symbol bankRegister, int address)
	{
		super(destRegister, bankRegister, OpKind.opcodeUpperT, address);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeBase();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10443);
	}
}
