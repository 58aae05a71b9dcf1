/**
 * iload.
 */
public class LocalInsn extends VarInsn {
}
