/**
 * A field of a class file (and the base of the method, ClassInfo2): access flags, name and
 * descriptor.
 */
public class MemberInfo {

	int access;
	String name;
	String descriptor;

	MemberInfo(int access, String name, String descriptor) {
		this.access = access;
		this.name = name;
		this.descriptor = descriptor;
	}

	public String getName() {
		return name;
	}

	public String getDescriptor() {
		return descriptor;
	}

	public boolean isPrivate() {
		// Class file access flags: 0x0002 is ACC_PRIVATE and 0x0008 is ACC_STATIC.
		return (access & 0x0002) != 0;
	}

	public boolean isStatic() {
		return (access & 0x0008) != 0;
	}
}
