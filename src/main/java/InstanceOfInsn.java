/**
 * instanceof.
 */
public class InstanceOfInsn extends NewInsn {
}
