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
					variables.addElement(new Instruction(startPc, in.readUnsignedShort(), varName, type, 0));
				}
			} else {
				in.readFully(new byte[length]);
			}
		}
		lines = lineRows.isEmpty() ? null : new LineNumberTable(lineRows);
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
