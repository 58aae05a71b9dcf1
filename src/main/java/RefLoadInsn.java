/**
 * aload.
 */
public class RefLoadInsn extends VarInsn {
}
