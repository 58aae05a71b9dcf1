/**
 * ldc2_w, as PeepholeOptimizer names it.
 */
public class LongConstInsn extends Ldc2Insn {
}
