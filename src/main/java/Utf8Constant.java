/**
 * A class entry of the constant pool (tag 7), by the index of its UTF8 name.
 */
public class Utf8Constant {

	int nameIndex;

	Utf8Constant(int nameIndex) {
		// Only the index is kept, so resolving the name needs the constant pool.
		this.nameIndex = nameIndex;
	}
}
