/**
 * ldc2_w.
 */
public class Ldc2Insn extends ConstantLoadInsn {
}
