/**
 * ldc and ldc_w, as PeepholeOptimizer names them.
 */
public class TypeInsn extends ConstantLoadInsn {
}
