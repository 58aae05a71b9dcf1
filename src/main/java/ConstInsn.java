/**
 * sipush, with its signed operand.
 */
public class ConstInsn extends IntInsn {
}
