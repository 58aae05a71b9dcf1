/**
 * new (also anewarray and checkcast): the class at index.
 */
public class NewInsn extends Insn {

	public Type getType(ConstantPool cp) {
		// Resolves the class entry at index. For anewarray this is the element type.
		return cp.classType(index);
	}
}
