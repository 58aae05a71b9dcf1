/**
 * lload, as PeepholeOptimizer names it.
 */
public class LongLocalInsn extends LongLoadInsn {
}
