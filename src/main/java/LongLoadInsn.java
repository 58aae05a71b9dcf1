/**
 * lload.
 */
public class LongLoadInsn extends VarInsn {
}
