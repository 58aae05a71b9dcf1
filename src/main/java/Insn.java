/**
 * One JVM instruction of a method body. Opcodes without operands are plain Insn objects; the
 * subclasses carry the operands. The CodeAttribute4 decoder sets the fields.
 */
public class Insn {

	/** Encoded length of each opcode; 0 where the length depends on the operands. */
	static final String LENGTHS = "1111111111111111232332222211111111111111111111111111112222211111111111111111111111111111111111111111111111111111111111111111111111113111111111111111111113333333333333333200111111333333355323113311043355";
	/**
	 * toString looks names up by opcode, so the list must stay in opcode order.
	 */
	static final String[] NAMES = "nop aconst_null iconst_m1 iconst_0 iconst_1 iconst_2 iconst_3 iconst_4 iconst_5 lconst_0 lconst_1 fconst_0 fconst_1 fconst_2 dconst_0 dconst_1 bipush sipush ldc ldc_w ldc2_w iload lload fload dload aload iload_0 iload_1 iload_2 iload_3 lload_0 lload_1 lload_2 lload_3 fload_0 fload_1 fload_2 fload_3 dload_0 dload_1 dload_2 dload_3 aload_0 aload_1 aload_2 aload_3 iaload laload faload daload aaload baload caload saload istore lstore fstore dstore astore istore_0 istore_1 istore_2 istore_3 lstore_0 lstore_1 lstore_2 lstore_3 fstore_0 fstore_1 fstore_2 fstore_3 dstore_0 dstore_1 dstore_2 dstore_3 astore_0 astore_1 astore_2 astore_3 iastore lastore fastore dastore aastore bastore castore sastore pop pop2 dup dup_x1 dup_x2 dup2 dup2_x1 dup2_x2 swap iadd ladd fadd dadd isub lsub fsub dsub imul lmul fmul dmul idiv ldiv fdiv ddiv irem lrem frem drem ineg lneg fneg dneg ishl lshl ishr lshr iushr lushr iand land ior lor ixor lxor iinc i2l i2f i2d l2i l2f l2d f2i f2l f2d d2i d2l d2f i2b i2c i2s lcmp fcmpl fcmpg dcmpl dcmpg ifeq ifne iflt ifge ifgt ifle if_icmpeq if_icmpne if_icmplt if_icmpge if_icmpgt if_icmple if_acmpeq if_acmpne goto jsr ret tableswitch lookupswitch ireturn lreturn freturn dreturn areturn return getstatic putstatic getfield putfield invokevirtual invokespecial invokestatic invokeinterface invokedynamic new newarray anewarray arraylength athrow checkcast instanceof monitorenter monitorexit wide multianewarray ifnull ifnonnull goto_w jsr_w".split(" ");

	short opcode;
	int length;
	/** Local variable or constant-pool index; -1 when the instruction has none. */
	public int index = -1;

	public short getOpcode() {
		return opcode;
	}

	public int getIndex() {
		return index;
	}

	/** Encoded length when the instruction starts at the given offset. */
	int getLength(int offset) {
		return length;
	}

	@Override
	public String toString() {
		// An index of -1 means no operand, so only the name is printed.
		return index < 0 ? NAMES[opcode] : NAMES[opcode] + " " + index;
	}

	/** The object for an opcode: each caller casts by opcode, so it is an instance of every name cast for it. */
	static Insn create(int op) {
		switch (op) {
		case 16: return new IntInsn();
		case 17: return new ConstInsn();
		case 18: case 19: return new LdcInsn();
		case 20: return new LongConstInsn();
		case 21: return new LoadVarInsn();
		case 22: return new LongLocalInsn();
		case 25: return new RefLoadInsn();
		case 23: case 24: case 54: case 56: case 57: case 169: return new VarInsn();
		case 55: return new LongVarInsn();
		case 58: return new RefStoreInsn();
		case 132: return new IincInsn();
		case 170: return new TableSwitch();
		case 171: return new LookupSwitchInsn();
		case 178: case 179: case 180: case 181: return new FieldInsn();
		case 182: case 183: case 184: case 185: return new InvokeInstruction();
		case 187: case 189: case 192: return new NewInsn();
		case 188: return new NewArrayInsn();
		case 193: return new InstanceOfInsn();
		case 197: return new MultiANewArrayInsn();
		}
		// Branch opcodes get a MemberInsn: ifeq through jsr, and ifnull through jsr_w. Other
		// unlisted opcodes, including invokedynamic and wide, stay plain.
		if (op >= 153 && op <= 168 || op >= 198) {
			return new MemberInsn();
		}
		return new Insn();
	}

	static int s2(byte[] b, int p) {
		// This reads a big-endian signed 16-bit value, so the bytes 0xFF 0xFE give -2.
		return (short) (((b[p] & 0xff) << 8) | (b[p + 1] & 0xff));
	}

	static int u2(byte[] b, int p) {
		// The same two bytes read unsigned, so 0xFF 0xFE gives 65534.
		return s2(b, p) & 0xffff;
	}

	static int s4(byte[] b, int p) {
		// Shifting the high half by 16 sets the sign, so FF FF FF FE gives -2.
		return (u2(b, p) << 16) | u2(b, p + 2);
	}
}
