/**
 * A local variable from the LocalVariableTable: its slot, name and type descriptor, and the
 * block (start pc) from which it is live. In the opcode list of CodeAttribute3.getCode it is an
 * instruction instead: block is its pc and getOpcode its opcode.
 */
public class Instruction {

	/**
	 * For a local variable, block 0 means live from the start of the method, which is how
	 * parameters appear.
	 */
	int block;
	int slot;
	String name;
	String type;
	int opcode;

	Instruction(int block, int slot, String name, String type, int opcode) {
		this.block = block;
		this.slot = slot;
		this.name = name;
		this.type = type;
		this.opcode = opcode;
	}

	public String getName() {
		return name;
	}

	public String getType() {
		return type;
	}

	public int getOpcode() {
		return opcode;
	}
}
