/**
 * lookupswitch (and the base of tableswitch): keys and targets in matching order, and the
 * default target. Its length depends on its offset, because of the padding after the opcode.
 */
public class LookupSwitchInsn extends Insn {

	int[] keys;
	Instruction2[] targets;
	Instruction2 defaultTarget;

	public int[] getKeys() {
		return keys;
	}

	public Instruction2[] getTargets() {
		return targets;
	}

	public Instruction2 getDefaultTarget() {
		return defaultTarget;
	}

	@Override
	int getLength(int offset) {
		// Opcode plus padding reach the next multiple of 4. At offset 5, (5 + 4) & ~3 = 8, so 3
		// bytes, then 12 + 4n for tableswitch or 8 + 8n for lookupswitch.
		return ((offset + 4) & ~3) - offset + (opcode == 170 ? 12 + 4 * keys.length : 8 + 8 * keys.length);
	}

	/**
	 * Reads the keys of the switch at pc and, when the handles by pc are given, its targets.
	 */
	void decode(byte[] code, int pc, Instruction2[] at) {
		int p = (pc + 4) & ~3;
		boolean table = opcode == 170;
		// For tableswitch the count is high - low + 1, so 1..3 gives 3. For lookupswitch it is
		// npairs.
		int n = table ? s4(code, p + 8) - s4(code, p + 4) + 1 : s4(code, p + 4);
		keys = new int[n];
		targets = new Instruction2[n];
		// Without handles, only keys are read and the targets stay null.
		if (at != null) {
			// Jump offsets are relative to the switch's own pc.
			defaultTarget = Instruction2.mark(at[pc + s4(code, p)]);
		}
		for (int i = 0; i < n; i++) {
			keys[i] = table ? s4(code, p + 4) + i : s4(code, p + 8 + 8 * i);
			if (at != null) {
				targets[i] = Instruction2.mark(at[pc + s4(code, table ? p + 12 + 4 * i : p + 12 + 8 * i)]);
			}
		}
	}
}
