import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A method's Code attribute: the bytecode, the number of local slots, the exception table, the
 * line numbers and the local variables. Other attributes inside it are skipped.
 */
public class CodeAttribute3 {

	public byte[] code;
	/** max_locals */
	public int slotCount;
	private ExceptionEntry[] exceptions;
	private LineNumberTable lines;
	private CodeAttribute2 locals;

	CodeAttribute3(DataInputStream in, ConstantPool pool) throws IOException {
		in.readUnsignedShort(); // max_stack
		slotCount = in.readUnsignedShort();
		code = new byte[in.readInt()];
		in.readFully(code);
		exceptions = new ExceptionEntry[in.readUnsignedShort()];
		for (int i = 0; i < exceptions.length; i++) {
			// start_pc, end_pc, handler_pc, catch_type, in class-file order.
			exceptions[i] = new ExceptionEntry(in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort(), in.readUnsignedShort());
		}
		Vector lineRows = new Vector();
		Vector variables = new Vector();
		for (int n = in.readUnsignedShort(); n > 0; n--) {
			String name = pool.utf8(in.readUnsignedShort());
			int length = in.readInt();
			if (name.equals("LineNumberTable")) {
				for (int k = in.readUnsignedShort(); k > 0; k--) {
					LineNumberEntry e = new LineNumberEntry(in.readUnsignedShort(), in.readUnsignedShort());
					int at = lineRows.size();
					// Keeps the rows sorted by pc across several tables; equal pcs keep their
					// arrival order. Rows at pcs 0, 8, then 4 end up as 0, 4, 8.
					while (at > 0 && ((LineNumberEntry) lineRows.elementAt(at - 1)).pc > e.pc) {
						at--;
					}
					lineRows.insertElementAt(e, at);
				}
			} else if (name.equals("LocalVariableTable")) {
				for (int k = in.readUnsignedShort(); k > 0; k--) {
					int startPc = in.readUnsignedShort();
					in.readUnsignedShort(); // length
					String varName = pool.utf8(in.readUnsignedShort());
					String type = pool.utf8(in.readUnsignedShort());
					// Start pc, slot, name and type; the opcode field is 0 for a variable.
					variables.addElement(new Instruction(startPc, in.readUnsignedShort(), varName, type, 0));
				}
			} else {
				in.readFully(new byte[length]);
			}
		}
		// Without any line rows there is no table at all, not an empty one.
		lines = lineRows.isEmpty() ? null : new LineNumberTable(lineRows);
		Instruction[] v = new Instruction[variables.size()];
		variables.copyInto(v);
		// An empty array when there was no LocalVariableTable, which localsFromCode tests.
		locals = new CodeAttribute2(v);
	}

	/**
	 * Without a LocalVariableTable (a class compiled without -g) the locals stand in for it: the
	 * parameters from the start, and every other local from its first store on, typed by the
	 * instructions that store it.
	 */
	void localsFromCode(boolean isStatic, String descriptor) {
		// A LocalVariableTable, when present, is kept as read.
		if (locals.instructions.length > 0) {
			return;
		}
		Vector variables = new Vector();
		int slot = 0;
		if (!isStatic) {
			variables.addElement(new Instruction(0, slot++, "this", "Ljava/lang/Object;", 0));
		}
		for (int i = 1; descriptor.charAt(i) != ')'; i++) {
			int first = i;
			while (descriptor.charAt(i) == '[') {
				i++;
			}
			if (descriptor.charAt(i) == 'L') {
				// Leaves i on the ';' so the substring below includes it.
				i = descriptor.indexOf(';', i);
			}
			String type = descriptor.substring(first, i + 1);
			variables.addElement(new Instruction(0, slot, "local" + slot, type, 0));
			// Only a bare long or double takes two slots; an array of them takes one.
			slot += type.equals("J") || type.equals("D") ? 2 : 1;
		}
		Instruction2[] ops = new CodeAttribute4(code).getInstructions();
		for (int k = 0; k < ops.length; k++) {
			int pc = ops[k].getOffset();
			int op = code[pc] & 0xff;
			// Opcode 196 is the wide prefix: the real opcode follows it, with a u2 index.
			boolean wide = op == 196;
			int index;
			if (wide) {
				op = code[pc + 1] & 0xff;
				index = (code[pc + 2] & 0xff) << 8 | code[pc + 3] & 0xff;
			} else {
				// Short forms carry the slot in the opcode: astore_3 (78) gives (78 - 59) % 4 = 3.
				index = op >= 59 ? (op - 59) % 4 : code[pc + 1] & 0xff;
			}
			// istore, lstore, fstore, dstore, astore and their _0.._3 forms
			int kind = op >= 54 && op <= 58 ? op - 54 : op >= 59 && op <= 78 ? (op - 59) / 4 : -1;
			if (kind >= 0) {
				// Each store adds an entry, so a slot stored twice is listed twice.
				String type = new String[] {"I", "J", "F", "D", "Ljava/lang/Object;"}[kind];
				variables.addElement(new Instruction(ops[k].getSize(), index, "local" + index, type, 0));
			}
		}
		Instruction[] v = new Instruction[variables.size()];
		variables.copyInto(v);
		locals = new CodeAttribute2(v);
	}

	/** Code length in bytes. */
	public int getBlockCount() {
		return code.length;
	}

	/** The LocalVariableTable. */
	public CodeAttribute2 getBody() {
		return locals;
	}

	/** The opcodes, each with its pc as block. */
	public CodeAttribute2 getCode() {
		Instruction2[] h = new CodeAttribute4(code).getInstructions();
		Instruction[] ops = new Instruction[h.length];
		for (int i = 0; i < h.length; i++) {
			// Decoded again on every call; the slot is 0 and name and type are null.
			ops[i] = new Instruction(h[i].getOffset(), 0, null, null, h[i].getInsn().getOpcode());
		}
		return new CodeAttribute2(ops);
	}

	/** Null when the method has no line numbers. */
	public LineNumberTable getLineTable() {
		return lines;
	}

	public ExceptionEntry[] getExceptionTable() {
		return exceptions;
	}
}
