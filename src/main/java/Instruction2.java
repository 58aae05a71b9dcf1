import java.util.Hashtable;

/**
 * A handle in an instruction list: links to its neighbours, the instruction and its current
 * byte offset.
 */
public class Instruction2 {

	public Instruction2 prev, next;
	Insn insn;
	int offset;
	/** True when a branch or switch targets this handle. */
	boolean targeted;
	private Hashtable attributes;

	Instruction2(Insn insn) {
		this.insn = insn;
	}

	public Insn getInsn() {
		return insn;
	}

	public Insn getOperation() {
		return insn;
	}

	public int getOffset() {
		return offset;
	}

	/** The handle itself: its getSize is the offset where it ends. */
	public Instruction2 getList() {
		return this;
	}

	public int getSize() {
		// The offset is passed because a switch's padding depends on where it sits. For the last
		// handle this sum equals the code length.
		return offset + insn.getLength(offset);
	}

	public void setAttribute(String key, Object value) {
		if (attributes == null) {
			// The table is created on first use, so handles without attributes carry none.
			attributes = new Hashtable();
		}
		attributes.put(key, value);
	}

	/** Null when the attribute was never set. */
	public Object getAttribute(String key) {
		return attributes == null ? null : attributes.get(key);
	}

	public boolean needsLabel() {
		return targeted;
	}

	/** The name of the Label this handle holds; other handles are named by their offset. */
	public String labelName(boolean qualified) {
		// qualified is not read. An unlabelled handle at offset 12 gives "PC12".
		return insn instanceof Label ? ((Label) insn).name : "PC" + offset;
	}

	public String format(boolean qualified) {
		return labelName(qualified);
	}

	static Instruction2 mark(Instruction2 h) {
		// Returns the same handle, so a target can be marked where it is assigned.
		h.targeted = true;
		return h;
	}
}
