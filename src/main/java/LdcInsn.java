/**
 * ldc and ldc_w, as PicCodeTranslator names them.
 */
public class LdcInsn extends TypeInsn {
}
