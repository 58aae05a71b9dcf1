/**
 * lstore.
 */
public class LongStoreInsn extends VarInsn {
}
