/**
 * PIC18 opcode values and instruction encoding.
 */
public class Pic18Encoder extends OpKind
{

	/**
	 * Sets the static opcode fields inherited from OpKind. Instruction constructors copy these
	 * fields when they run, so this constructor must run before any instruction is built.
	 */
	public Pic18Encoder()
	{
		opcodeAb = 0;
		opcodeA = 0x2400;
		opcodeB = 0x1400;
		opcodeC = 0x6A00;
		opcodeE = 0x1C00;
		opcodeF = 0x0400;
		opcodeG = 0x2C00;
		opcodeH = 0x4C00;
		opcodeI = 0x2800;
		opcodeJ = 0x3C00;
		opcodeK = 0x4800;
		opcodeL = 0x1000;
		opcodeM = 0x5000;
		opcodeO = 0x0200;
		opcodeN = 0xC000;
		opcodeP = 0x6E00;
		opcodeQ = 0x0000;
		opcodeT = 0x5C00;
		opcodeU = 0x5800;
		opcodeV = 0x3800;
		opcodeW = 0x1800;
		opcodeX = 0x9000;
		opcodeY = 0x8000;
		opcodeZ = 0xB000;
		opcodeUpperA = 0xA000;
		opcodeUpperB = 0x0F00;
		opcodeUpperC = 0x0B00;
		opcodeUpperG = 0x0900;
		opcodeUpperH = 0x0E00;
		opcodeUpperJ = 0x0C00;
		opcodeUpperK = 0x0012;
		opcodeUpperL = 0x0003;
		opcodeUpperI = 0x0010;
		opcodeUpperE = 0x0004;
		opcodeUpperM = 0x0800;
		opcodeUpperN = 0x0A00;
		opcodeUpperD = 0xEC00;
		opcodeUpperF = 0xEF00;
		opcodeUpperO = 0x0009;
		opcodeUpperP = 0x000A;
		opcodeUpperQ = 0x000C;
		opcodeUpperR = 0x000D;
		opcodeUpperS = 0x3400;
		opcodeUpperT = 0x3000;
		opcodeUpperU = 0x4400;
		opcodeUpperV = 0x4000;
		opcodeUpperW = 0x2000;
		opcodeUpperX = 0xD000;
		opcodeUpperY = 0xD800;
		opcodeUpperZ = 0x0100;

		opcodeAa = 0x0006;
		opcodeAc = 0x0002;
		opcodeAd = 0xFFFF;

		// With this set, formatLine appends ",0" or ",1" to single-register instructions,
		// depending on whether the register is an owner boundary.
		showAccessBit = true;
	}

	@Override
	public final boolean isMidRange()
	{
		return false;
	}

	/**
	 * Table data is read through the table pointer, so the table starts at its label.
	 */
	@Override
	public final void emitLookupTable(CodeBuilder code, int label)
	{
		code.emitAddress(label);
	}

	/**
	 * Encodes an instruction with an optional register and bank symbol.
	 */
	@Override
	public final int encodeBank(int agate, Register table, Symbol index,
			int offset, int msg)
	{
		int code1 = agate;

		// the bank symbol's value adds steps of 0x200

		if (index != null)
		{
			int bank = index.resolveValue();
			// Example: opcode 0x4400 with a bank value of 3 gives 0x4400 + 0x600 = 0x4A00.
			code1 = agate + 0x200 * bank;
		}
		if (table != null)
		{
			// The register's root slot plus the offset fills the low bits, and a register that is
			// not an owner boundary adds 256 more; e.g. slot 0x20 and offset 1 add 0x121.
			code1 += table.getRoot().getAbsoluteSlot() + offset;
			if (!table.isOwnerBoundary())
			{
				code1 += 256;
			}
		}

		// msg is the instruction's special flag and is added last.
		return code1 + msg;
	}

	/**
	 * Encodes an instruction with a register and a bank symbol.
	 */
	@Override
	public final int encodeBank2(int agate, Register table, Symbol index,
			int offset, int msg)
	{
		// Unlike encodeBank, this method dereferences both index and table with no null check.
		int code1 = agate + 0x200 * index.resolveValue();
		int result = code1 + (table.getRoot().getAbsoluteSlot() + offset);
		if (!table.isOwnerBoundary())
		{
			result += 256;
		}
		return result + msg;
	}

	@Override
	public final int encodeValue(int agate, int msg, int result)
	{
		return agate + msg + result;
	}

	@Override
	public final int[] encodeFile(int agate, Symbol offset, int msg1, boolean msg2,
		int msg3)
	{
		int ident = offset.resolveValue();

		// short single-word form

		if (msg2)
		{
			if (agate == this.opcodeUpperD)
			{
				agate = this.opcodeUpperY;
			}
			if (agate == this.opcodeUpperF)
			{
				agate = this.opcodeUpperX;
			}

			// The operand is the target's distance from msg1 + 1, masked to eleven bits; e.g.
			// ident 10 with msg1 4 gives 5, and ident 2 with msg1 4 gives -3 & 0x7FF = 0x7FD.
			int code = agate + (((ident - (msg1 + 1)) & 0x007ff)) + msg3;
			int array[] = new int[1];
			array[0] = code;
			return array;
		}

		// build long format instruction

		int long1 = 0x0ff & (ident);
		// The long form puts the low byte in the first word and the value shifted right eight bits
		// in a second word based on 0xF000; e.g. ident 0x1234 gives 0x34 and 0xF012.
		int long2 = 0xF000 + (ident >> 8);
		int table[] = new int[2];
		table[0] = agate + long1 + msg3;
		table[1] = long2;
		return table;
	}

	/**
	 * Encode a two-word instruction from two registers.
	 */
	@Override
	public final int[] encodeRegs(int agate, Register table, Register index,
			int result)
	{
		// The second register's slot goes into the 0xF000-based second word, and the first
		// register's slot plus the flag goes into the opcode word.
		int long1 = 0xF000 + index.getAbsoluteSlot();
		int long2 = agate + table.getAbsoluteSlot() + result;
		int table1[] = new int[2];
		table1[0] = long2;
		table1[1] = long1;
		return table1;
	}

	/**
	 * Encode a two-word instruction from two absolute addresses.
	 */
	@Override
	public final int[] encodeRange(int agate, int pc, int lc, int result)
	{
		// Same layout as encodeRegs, but it takes absolute addresses: pc joins the opcode word,
		// and lc joins the 0xF000-based second word.
		int code2 = 0xf000 + lc;
		int code1 = agate + pc + result;
		int array[] = new int[2];
		array[0] = code1;
		array[1] = code2;
		return array;
	}
}
