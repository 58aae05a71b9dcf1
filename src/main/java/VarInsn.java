/**
 * A load or store of the local variable at index (istore, and the base of the other local
 * variable instructions).
 */
public class VarInsn extends Insn {
}
