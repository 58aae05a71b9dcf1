/**
 * Loads one byte of a scaled literal: the literal's raw value times the multiplier, with byte
 * index 0, 1 or any other value selecting bits 0–7, 8–15 or 16–23. The byte is encoded with
 * opcodeUpperH and listed as a decimal MOVLW line, with a comment that names the symbol and its
 * raw value.
 */
public final class MoveLiteralInstruction extends BaseOp
{

	private int byteIndex = 0;
	private int multiplier = 1;

	public MoveLiteralInstruction(Symbol symbol1, int byteIndex1,
		int multiplier1)
	{
		super(symbol1, OpKind.opcodeUpperH, 0);
		this.byteIndex = byteIndex1;
		this.multiplier = multiplier1;
	}

	private int scaledValue()
	{
		return multiplier * this.literal.getRawValue();
	}

	@Override
	public final int computeWord()
	{
		switch (byteIndex)
		{
			case 0 :
				// Example: raw value 300 with multiplier 2 gives 600 (0x258); byte 0 yields 0x58 =
				// 88, and byte 1 yields 2.
				return super.encodeLiteral((this.scaledValue()) & 0x0ff);
			case 1 :
				return super
					.encodeLiteral((this.scaledValue() >> 8) & 0x0ff);
		}
		// Any index other than 0 or 1 lands here and takes bits 16 to 23.
		return super.encodeLiteral((this.scaledValue() >> 16) & 0x0ff);
	}

	@Override
	public final String toString()
	{
		// Records the instruction in the shared code context before the text is built.
		disassembler.append2(this);
		switch (byteIndex)
		{
			case 0 :
				return new StringBuilder("\tMOVLW \t.").append(
					String.valueOf((scaledValue()) & 0x000ff)).append("\t; ")
					.append(this.literal.toSymbolName()).append("[LSB] of ")
					.append(String.valueOf(this.literal.getRawValue()))
					.append("\r\n").toString();
			case 1 :
				return new StringBuilder("\tMOVLW \t.").append(
					String.valueOf((scaledValue() >> 8) & 0x00ff)).append(
					"\t; ").append(this.literal.toSymbolName()).append(
					"[MSB] of ").append(
					String.valueOf(this.literal.getRawValue())).append("\r\n")
					.toString();
		}
		return new StringBuilder("\tMOVLW \t.").append(
			String.valueOf((scaledValue() >> 16) & 0x00ff)).append("\t; ")
			.append(this.literal.toSymbolName()).append("[MSB] of ").append(
				String.valueOf(this.literal.getRawValue())).append("\r\n")
			.toString();
	}
}
