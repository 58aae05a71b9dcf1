/**
 * Represents an opcodeUpperH instruction that carries a literal symbol; its word is the opcode
 * plus the literal's value plus a slot offset.
 */
public final class BitLiteralInstruction extends BaseOp
{

	private int offset = 0;
	private Symbol symbol = null;

	public BitLiteralInstruction(Symbol symbol1, int address)
	{
		super(symbol1, OpKind.opcodeUpperH, address);
	}

	public BitLiteralInstruction(Symbol symbol1, int address, int slot)
	{
		super(symbol1, OpKind.opcodeUpperH, address);
		// The slot is added to the literal's value when encoding, and the listing prints it as a
		// signed suffix.
		this.offset = slot;
	}

	@Override
	public final int computeWord()
	{
		return super.encodeWithOffset(offset, symbol);
	}

	@Override
	public final String toString()
	{
		return super.formatOperand(10523, offset, symbol);
	}
}
