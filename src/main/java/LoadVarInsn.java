/**
 * iload, as PicCodeTranslator names it.
 */
public class LoadVarInsn extends LocalInsn {
}
