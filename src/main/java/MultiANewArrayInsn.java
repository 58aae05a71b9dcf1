/**
 * multianewarray: the array type at index and the number of dimensions to create.
 */
public class MultiANewArrayInsn extends NewInsn {

	public int dimensions;

	public ArrayTypeInfo getArrayType(ConstantPool cp) {
		// Wraps the descriptor of the class entry at index, such as "[[I".
		return new ArrayTypeInfo(getType(cp).getDescriptor());
	}
}
