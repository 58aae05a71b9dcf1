/**
 * Represents the opcodeAa instruction with no operands, encoded as the bare opcode plus the
 * special flag and listed under the interned name POP.
 */
public final class PopInstruction2 extends BaseOp
{

	public PopInstruction2(int address)
	{
		super(OpKind.opcodeAa, 0);
	}

	public PopInstruction2()
	{
		super(OpKind.opcodeAa, 0);
	}

	@Override
	public final int computeWord()
	{
		return super.encodeBase();
	}

	@Override
	public final String toString()
	{
		return super.formatOpcode(SymbolCodeTable.intern("POP"));
	}
}
