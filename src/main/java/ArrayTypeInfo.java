/**
 * An array type, for example "[[I".
 */
public class ArrayTypeInfo extends Type {

	public ArrayTypeInfo(String descriptor) {
		// One leading '[' per dimension; "[[I" is a two-dimensional int array.
		super(descriptor);
	}
}
