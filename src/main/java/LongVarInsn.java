/**
 * lstore, as PeepholeOptimizer names it.
 */
public class LongVarInsn extends LongStoreInsn {
}
