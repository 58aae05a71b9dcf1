import java.util.Vector;

/**
 * Base instruction holding operands and opcode; encoding goes through the static encoder and text
 * through the static disassembler, both shared by all instructions.
 */
public class BaseOp implements Addressable
{
	/**
	 * Sentinel for an unassigned address; isResolved compares against it.
	 */
	private static int unsetAddress = -9999999;
	
	protected Register destReg = null;
	protected Register srcReg = null;
	protected Symbol literal = null;
	private Symbol bankReg = null;
	private Symbol fileReg = null;

	protected int address = unsetAddress;
	private int opcode = unsetAddress;
	private Vector comments;
	private int specialFlag;

	// receives each instruction as it is formatted

	public static CodeContext disassembler = null;

	/**
	 * Selects the single word table encoding and the alternate opcode names.
	 */
	protected boolean useAccessBank = false;

	/**
	 * Target specific encoder, used by all the encode methods.
	 */
	public static OpKind encoder;

	/**
	 * Instruction size, as set through setSize.
	 */
	protected int wordCount;

	// specialized constructors

	public BaseOp(Register destRegister, Register sourceRegister, int opcode1,
			int address1)
	{
		destReg = destRegister;
		srcReg = sourceRegister;
		opcode = opcode1;
		setAddress(address1);
	}

	public BaseOp(Register destRegister, Symbol bankRegister, int opcode1,
			int address1)
	{
		destReg = destRegister;
		bankReg = bankRegister;
		opcode = opcode1;
		setAddress(address1);
	}

	public BaseOp(Symbol fileRegister, Register destRegister, int opcode1,
			int address1)
	{
		destReg = destRegister;
		fileReg = fileRegister;
		opcode = opcode1;
		setAddress(address1);
	}

	public BaseOp(Symbol literal, int opcode, int address)
	{
		this.literal = literal;
		this.opcode = opcode;
		setAddress(address);
	}

	public BaseOp(Register destRegister, int opcode1, int address1)
	{
		opcode = opcode1;
		setAddress(address1);
		destReg = destRegister;
	}

	@Override
	public void setSize(int size)
	{
		wordCount = size;
	}

	public final int getWordCount()
	{
		return wordCount;
	}

	/**
	 * Replaces the destination register and the file register when both
	 * match the given ones.
	 */
	public final void substituteOperands(Register oldDestReg,
			Symbol oldBankReg, Register newDestReg, Symbol newBankReg)
	{
		// A null destReg or fileReg leaves the op unchanged; once both are set, oldDestReg and
		// oldBankReg must be non-null.
		if (destReg == null)
			return;
		if (destReg.getNumber() != oldDestReg.getNumber())
			return;
		if (fileReg == null)
			return;
		if (fileReg.getAddress() != oldBankReg.getAddress())
			return;

		// substitute

		destReg = newDestReg;
		fileReg = newBankReg;
	}

	/**
	 * Static method which provides a global association of the
	 * encoding scheme to the instruction objects.
	 */
	public static void setEncoder(OpKind encoder1)
	{
		// Every encode method dereferences this shared encoder, so it must be set before any
		// instruction is encoded.
		encoder = encoder1;
	}

	public BaseOp()
	{
		setAddress(0);
	}

	public BaseOp(int opcode1, int address1)
	{
		opcode = opcode1;
		setAddress(address1);
	}

	public final Symbol getFileReg()
	{
		return fileReg;
	}

	public final Symbol getBankReg()
	{
		return bankReg;
	}

	/**
	 * Adds the given delta, shifted left by 19 bits, to the special flag.
	 */
	public final void addBankOffset(int delta)
	{
		// Example: delta 1 adds 0x80000. Addition is used, so repeated calls accumulate and can
		// carry into higher bits.
		if (delta != 0) specialFlag = specialFlag + (delta << 19);
	}

	/**
	 * Adds bit 18 to the special flag.
	 */
	public final void addOffsetBit()
	{
		// Each call adds 0x40000; two calls give 0x80000, the same as addBankOffset(1).
		specialFlag = specialFlag + (1 << 18);
	}

	public static void initDisassembler()
	{
		// Must run before any toString that reaches formatLine, which appends to it.
		disassembler = new CodeContext(8192);
	}

	/**
	 * Number of code words occupied by this instruction.
	 */
	@Override
	public int computeSize()
	{
		return 1;
	}

	@Override
	public final void setAddress(int i)
	{
		// The value is appended to the comments list: element 0 becomes the header in
		// commentSuffix, later ones the lines from commentLines.
		if (comments == null)
			comments = new Vector();
		comments.addElement(new Integer(i));
	}

	@Override
	public final int getAddress()
	{
		return address;
	}

	@Override
	public int assignAddress(int atAddress)
	{
		address = atAddress;
		// Returns the next free address; example: at 100 with size 2 it returns 102.
		return atAddress + computeSize();
	}

	public final Register getDestReg()
	{
		return destReg;
	}

	@Override
	public final void resolve()
	{
		// Resets to the sentinel, so isResolved returns false until assignAddress runs again.
		address = unsetAddress;
	}

	@Override
	public final boolean isResolved()
	{
		if (address != unsetAddress)
		{
			return true;
		}
		else
		{
			return false;
		}
	}

	/**
	 * Target Specific. Encode the instruction without any further adornments.
	 */
	public final int encodeBase()
	{
		return encodeWithBank(0, null);
	}

	/**
	 * Target Specific. Encode the instruction, with a numeric offset.
	 */
	public final int encodeWithBank(int offset, Symbol offsetAtom)
	{
		// The symbol value is added to the offset; example: offset 2 and symbol value 10 encode
		// with 12.
		if (offsetAtom != null)
			offset += offsetAtom.resolveValue();
		// all encoding is deferred to the pluggable class assigned
		// as our static encoder.
		return encoder.encodeBank(opcode, destReg, bankReg, offset,
				specialFlag);
	}

	/**
	 * Target Specific. Encode the instruction, with a numeric offset.
	 */
	public final int encodeWithBank2(int offset, Symbol offsetAtom)
	{
		if (offsetAtom != null)
			offset += offsetAtom.resolveValue();
		// all encoding is deferred to the pluggable class assigned
		// as our static encoder.
		return encoder.encodeBank2(opcode, destReg, fileReg, offset,
				specialFlag);
	}

	/**
	 * Target Specific. Encode the instruction, with a numeric offset.
	 */
	public final int encodeWithOffset(int offset, Symbol offsetAtom)
	{
		if (offsetAtom != null)
			offset += offsetAtom.resolveValue();
		// all encoding is deferred to the pluggable class assigned
		// as our static encoder.
		return encoder.encodeValue(opcode, withLiteral(offset), specialFlag);
	}

	/**
	 * Target Specific.
	 * 
	 * Encode an instruction that is only affected by its literal.
	 */
	public final int encodeFileOnly()
	{
		return encoder.encodeValue(opcode, withLiteral(0), specialFlag);
	}

	/**
	 * Target Specific.
	 * 
	 * Encode an instruction which refers to two absolute addresses.
	 */
	public final int[] encodeRange(int register, int end)
	{
		return encoder.encodeRange(opcode, register, end, specialFlag);
	}

	/**
	 * Resolve the literal portion if present
	 */
	private int withLiteral(int result)
	{
		// With no literal the offset passes through unchanged.
		if (literal == null)
		{
			return result;
		}
		else
		{
			return (literal.resolveValue() + result);
		}
	}

	/**
	 * Target Specific.
	 * 
	 * Encode an instruction which is only affected by the literal value passed
	 * into the instruction.
	 */
	public final int encodeLiteral(int v)
	{
		// all encoding is deferred to the pluggable class assigned
		// as our static encoder.
		return encoder.encodeValue(opcode, v, specialFlag);
	}

	/**
	 * Target Specific.
	 * 
	 * Encode an instruction which supports both long and short forms.
	 */
	public final int[] encodeTable(int offset)
	{
		// all encoding is deferred to the pluggable class assigned
		// as our static encoder.
		return encoder.encodeFile(opcode, literal, offset, useAccessBank,
				specialFlag);
	}

	/**
	 * Encode an instruction which refers to two register values.
	 */
	public final int[] encodeRegPair()
	{
		// all encoding is deferred to the pluggable class assigned
		// as our static encoder.
		return encoder.encodeRegs(opcode, destReg, srcReg, specialFlag);
	}

	// override me if needs resolve method

	public int computeWord()
	{
		return 0;
	}

	@Override
	public void writeTo(int codeSpace[])
	{
		// Writes a single word; instructions of two words override this, as MoveFileInstruction
		// does.
		codeSpace[address] = computeWord();
	}

	// override me if needs label

	@Override
	public String getLabelName()
	{
		return SymbolCodeTable.getString(10000);
	}

	// access a comment by index

	private int getComment(int index)
	{
		// Every constructor calls setAddress, so element 0 exists when commentSuffix reads it.
		return ((Integer) comments.elementAt(index)).intValue();
	}

	protected final String commentLines()
	{
		if (comments == null)
			return "";
		StringBuffer lines = new StringBuffer();
		// Starts at 1 because element 0 is printed by commentSuffix.
		for (int i = 1; i < comments.size(); i++)
		{
			lines.append("\t;" + SymbolCodeTable.getString(getComment(i)) + "\r\n");
		}
		return lines.toString();
	}

	/**
	 * Formats the instruction with a signed numeric offset after the first
	 * operand.
	 */
	public final String formatOperand(int atom1, int operand, Symbol atom2)
	{
		if (atom2 != null)
			operand += atom2.resolveValue();
		// Example: operand 3 gives " + .3", -3 gives " - .3", and 0 adds nothing.
		if (operand == 0)
			return formatLine(atom1, "");
		if (operand > 0)
			return formatLine(atom1, " + ." + String.valueOf(operand));
		return formatLine(atom1, " - ." + String.valueOf(-operand));
	}

	/**
	 * Format an instruction
	 */
	public final String formatOpcode(int atom)
	{
		// with the PIC18 encoder and the access bank in use, two opcodes
		// are shown under alternate names
		if (encoder instanceof Pic18Encoder && useAccessBank == true)
		{
			// Renaming applies only when the encoder is Pic18Encoder and useAccessBank is set.
			switch (atom)
			{
				case 10522 :
					atom = 10862;
					break;
				case 11787 :
					atom = 10866;
					break;
			}
		}
		return formatLine(atom, "");
	}

	public final String format(int atom1, int operand, Symbol atom2)
	{
		return formatOperand(atom1, operand, atom2);
	}

	public final String describe(int atom1, int operand, Symbol atom2)
	{
		return formatOperand(atom1, operand, atom2);
	}

	public final String describe(int atom)
	{
		return formatOpcode(atom);
	}

	public final String getPeripheral(int atom)
	{
		return formatOpcode(atom);
	}

	protected final String describe()
	{
		return commentSuffix();
	}

	public final int sizeWithSymbol(int offset, Symbol offsetAtom)
	{
		return encodeWithBank(offset, offsetAtom);
	}

	public final int fixedSize()
	{
		return encodeBase();
	}

	public final int fixedEffect()
	{
		return encodeFileOnly();
	}

	protected final String commentSuffix()
	{
		String prefix = new String();
		String s = "";
		if (specialFlag != 0)
		{
			s = "Special [" + String.valueOf(specialFlag) + "]";
		}
		// A nonzero first comment atom replaces the pc line.
		if (getComment(0) != 0)
		{
			prefix = "\t;" + SymbolCodeTable.getString(getComment(0)) + s + "\r\n";
		}
		else
		{
			prefix = ";pc=" + String.valueOf(address) + s + "\r\n";
		}
		return prefix;
	}

	private String formatLine(int atom1, String operand)
	{
		// write onto position of code context...

		disassembler.append2(this);

		// build the instruction

		String opcode = SymbolCodeTable.getString(atom1);
		String sufix = commentSuffix();
		String consts = "";

		// The access bit is shown only for ops with a destination and no source register: ",0" for
		// an owner boundary, otherwise ",1".
		if (OpKind.showAccessBit && destReg != null && srcReg == null)
		{
			if (destReg.isOwnerBoundary())
			{
				consts = ",0 " + sufix + commentLines();
			}
			else
			{
				consts = ",1 " + sufix + commentLines();
			}
		}
		else
		{
			consts = sufix + commentLines();
		}

		// Operand layout depends on which fields are set, checked as bankReg, then fileReg, then
		// srcReg; the two-register form omits the offset text.
		if (destReg == null)
		{
			if (literal == null)
			{
				return "\t" + opcode + "\t" + consts;
			}
			else
			{
				return "\t" + opcode + "\t" + literal.toSymbolName() + operand + consts;
			}
		}
		else
		{
			if (bankReg != null)
			{
				return "\t" + opcode + "\t" + destReg.getName() + operand + "," + bankReg.toSymbolName() + consts;
			}
			else
			{
				if (fileReg != null)
				{
					return "\t" + opcode + "\t" + destReg.getName() + operand + "," + fileReg.toSymbolName() + consts;
				}
				else
				{
					if (srcReg != null)
					{
						return "\t" + opcode + "\t" + destReg.getName() + "," + srcReg.getName() + consts;
					}
					else
					{
						return "\t" + opcode + "\t" + destReg.getName() + operand
								+ consts;
					}
				}
			}
		}
	}
}
