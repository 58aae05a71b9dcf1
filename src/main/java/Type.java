/**
 * A type given by its JVM descriptor.
 */
public class Type {

	String descriptor;

	public Type(String descriptor) {
		this.descriptor = descriptor;
	}

	public String getDescriptor() {
		return descriptor;
	}

	public String getType() {
		return descriptor;
	}

	/** A letter for primitive types ("I"), the dotted name for classes, "[I" style for arrays. */
	public String getName() {
		if (descriptor.charAt(0) == 'L') {
			// Strips the L and the ";": "Lp/Sample;" gives "p.Sample".
			return descriptor.substring(1, descriptor.length() - 1).replace('/', '.');
		}
		// Arrays keep their brackets: "[Ljava/lang/String;" gives "[Ljava.lang.String;".
		return descriptor.replace('/', '.');
	}

	@Override
	public String toString() {
		return descriptor;
	}
}
