/**
 * Represents an opcodeUpperS instruction on a register and a bank symbol, encoded with encodeBase;
 * PicDevice.rewriteInstruction builds it in place of a RotateInstruction.
 */
public final class RotateLeftCarryInstruction extends BaseOp
{

	public RotateLeftCarryInstruction(Register destRegister, Symbol bankRegister,
			int address)
	{
		super(destRegister, bankRegister, OpKind.opcodeUpperS, address);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeBase();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(10442);
	}
}
