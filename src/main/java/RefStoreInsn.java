/**
 * astore.
 */
public class RefStoreInsn extends VarInsn {
}
