/**
 * Target instruction set: the opcode values the instructions are built with and the encoding of
 * their operands. The opcode fields are filled by the constructor of the concrete encoder, which
 * must run before any instruction is built.
 */
public abstract class OpKind
{
	/**
	 * These are static, so one encoder constructor sets them for every instruction. An instruction
	 * built before that reads 0.
	 */
	public static int opcodeA, opcodeB, opcodeC, opcodeE, opcodeF, opcodeG, opcodeH,
			opcodeI, opcodeJ, opcodeK, opcodeL, opcodeM, opcodeN, opcodeO, opcodeP, opcodeQ,
			opcodeT, opcodeU, opcodeV, opcodeW, opcodeX, opcodeY, opcodeZ;

	public static int opcodeUpperA, opcodeUpperB, opcodeUpperC, opcodeUpperD, opcodeUpperE,
			opcodeUpperF, opcodeUpperG, opcodeUpperH, opcodeUpperI, opcodeUpperJ, opcodeUpperK,
			opcodeUpperL, opcodeUpperM, opcodeUpperN, opcodeUpperO, opcodeUpperP, opcodeUpperQ,
			opcodeUpperR, opcodeUpperS, opcodeUpperT, opcodeUpperU, opcodeUpperV, opcodeUpperW,
			opcodeUpperX, opcodeUpperY, opcodeUpperZ;

	public static int opcodeAa, opcodeAb, opcodeAc, opcodeAd;

	/**
	 * When set, the listing prints the access bit after a register operand.
	 */
	public static boolean showAccessBit = false;

	/**
	 * Words taken by the long form of a jump, as encodeFile builds it.
	 */
	public static final int LONG_JUMP_SIZE = 2;

	/**
	 * True for a mid-range core, which lacks the single skip-on-not-zero increment.
	 */
	public abstract boolean isMidRange();

	/**
	 * Emits the start of a lookup table under the given label.
	 */
	public abstract void emitLookupTable(CodeBuilder code, int label);

	/**
	 * encodeBank, encodeBank2 and encodeValue return one word.
	 */
	public abstract int encodeBank(int opcode, Register dest, Symbol bank, int offset, int special);

	public abstract int encodeBank2(int opcode, Register dest, Symbol file, int offset, int special);

	public abstract int encodeValue(int opcode, int value, int special);

	/**
	 * encodeFile, encodeRegs and encodeRange return arrays because the result may take several
	 * words. Without shortForm, a jump takes LONG_JUMP_SIZE words.
	 */
	public abstract int[] encodeFile(int opcode, Symbol target, int offset, boolean shortForm,
			int special);

	public abstract int[] encodeRegs(int opcode, Register first, Register second, int special);

	public abstract int[] encodeRange(int opcode, int first, int second, int special);
}
