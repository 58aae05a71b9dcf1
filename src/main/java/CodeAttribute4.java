/**
 * A method's instructions as a doubly linked list of handles. Callers splice handles in by
 * hand, so the links and the count are public.
 */
public class CodeAttribute4 {

	public Instruction2 start, end;
	public int length;

	/** A list holding the one instruction. */
	public CodeAttribute4(Insn insn) {
		append(insn);
	}

	/**
	 * Decodes bytecode. Offsets are the original pcs, and branch and switch targets point at
	 * handles. nop is left out, because opcode 0 stands for the Label.
	 */
	public CodeAttribute4(byte[] code) {
		// One extra slot, so the backward fill can read at[pc + 1] at the last pc.
		Instruction2[] at = new Instruction2[code.length + 1];
		for (int pc = 0; pc < code.length;) {
			int op = code[pc] & 0xff;
			// A nop gets no handle; its pc is filled from the next instruction below.
			if (op == 0) {
				pc++;
				continue;
			}
			boolean wide = op == 196;
			if (wide) {
				op = code[pc + 1] & 0xff;
			}
			// Operands start after the prefix and the opcode under wide.
			int p = wide ? pc + 2 : pc + 1;
			Insn insn = Insn.create(op);
			insn.opcode = (short) op;
			// A wide iinc has a u2 index and an s2 amount, 6 bytes; other wide forms 4.
			insn.length = wide ? (op == 132 ? 6 : 4) : Insn.LENGTHS.charAt(op) - '0';
			switch (op) {
			case 16:
				((IntInsn) insn).value = code[p];
				break;
			case 17:
				((IntInsn) insn).value = Insn.s2(code, p);
				break;
			case 132:
				((IincInsn) insn).amount = wide ? Insn.s2(code, p + 2) : code[p + 1];
				// falls through: iinc starts with its local index
			case 18: case 21: case 22: case 23: case 24: case 25:
			case 54: case 55: case 56: case 57: case 58: case 169:
				// A wide index is two bytes, otherwise one unsigned byte.
				insn.index = wide ? Insn.u2(code, p) : code[p] & 0xff;
				break;
			case 188:
				((NewArrayInsn) insn).elementType = code[p];
				break;
			case 170: case 171:
				((LookupSwitchInsn) insn).decode(code, pc, null);
				// A switch's length depends on its pc, because of padding to a four-byte boundary.
				insn.length = insn.getLength(pc);
				break;
			case 197:
				((MultiANewArrayInsn) insn).dimensions = code[p + 2] & 0xff;
				// falls through: the type index
			case 19: case 20: case 178: case 179: case 180: case 181: case 182: case 183:
			case 184: case 185: case 186: case 187: case 189: case 192: case 193:
				insn.index = Insn.u2(code, p);
				break;
			}
			// Replaces the offset append set with the instruction's pc.
			append(insn).offset = pc;
			at[pc] = end;
			pc += insn.length;
		}
		// a target on a left-out nop lands on the next instruction
		for (int pc = code.length - 1; pc >= 0; pc--) {
			if (at[pc] == null) {
				// Filled backwards, so a run of nops takes the first instruction after it.
				at[pc] = at[pc + 1];
			}
		}
		for (Instruction2 h = start; h != null; h = h.next) {
			int pc = h.offset;
			if (h.insn instanceof BranchInsn) {
				// goto_w and jsr_w (200, 201) take a 4-byte offset, others 2; both count from the
				// branch's pc. At pc 10, delta -6 targets at[4].
				int delta = h.insn.opcode >= 200 ? Insn.s4(code, pc + 1) : Insn.s2(code, pc + 1);
				((BranchInsn) h.insn).target = Instruction2.mark(at[pc + delta]);
			} else if (h.insn instanceof LookupSwitchInsn) {
				((LookupSwitchInsn) h.insn).decode(code, pc, at);
			}
		}
	}

	private Instruction2 append(Insn insn) {
		Instruction2 h = new Instruction2(insn);
		if (end == null) {
			start = h;
		} else {
			end.next = h;
			h.prev = end;
			h.offset = end.getSize();
		}
		end = h;
		// Counts appends only; code that splices handles by hand must keep it up to date.
		length++;
		return h;
	}

	/** A new array of the handles, start to end. */
	public Instruction2[] getInstructions() {
		// Counts by walking the links, so the array follows the links even if length does not.
		int n = 0;
		for (Instruction2 h = start; h != null; h = h.next) {
			n++;
		}
		Instruction2[] a = new Instruction2[n];
		n = 0;
		for (Instruction2 h = start; h != null; h = h.next) {
			a[n++] = h;
		}
		return a;
	}

	public Instruction2[] getCode() {
		return getInstructions();
	}

	public boolean isEmpty() {
		return length == 0;
	}

	/** Points every branch, switch target and switch default that refers to old at nu. */
	public void redirectBranches(Instruction2 old, Instruction2 nu) {
		for (Instruction2 h = start; h != null; h = h.next) {
			// Targets are matched by identity, not by offset.
			if (h.insn instanceof BranchInsn && ((BranchInsn) h.insn).target == old) {
				((BranchInsn) h.insn).target = Instruction2.mark(nu);
			} else if (h.insn instanceof LookupSwitchInsn) {
				LookupSwitchInsn s = (LookupSwitchInsn) h.insn;
				if (s.defaultTarget == old) {
					s.defaultTarget = Instruction2.mark(nu);
				}
				for (int i = 0; i < s.targets.length; i++) {
					if (s.targets[i] == old) {
						s.targets[i] = Instruction2.mark(nu);
					}
				}
			}
		}
	}

	/** Lays the handles out from offset 0 again; switches are padded for their new offsets. */
	public void computeOffsets(boolean check) {
		int pos = 0;
		for (Instruction2 h = start; h != null; h = h.next) {
			h.offset = pos;
			// The length is asked at the new position, so switch padding fits the new layout.
			pos += h.insn.getLength(pos);
		}
	}
}
