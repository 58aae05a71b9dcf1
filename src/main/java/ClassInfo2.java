/**
 * A method of a class file, with its Code attribute (null when abstract or native) and the
 * constant pool of its class.
 */
public class ClassInfo2 extends MemberInfo {

	CodeAttribute3 code;
	private ConstantPool pool;

	ClassInfo2(int access, String name, String descriptor, ConstantPool pool) {
		super(access, name, descriptor);
		this.pool = pool;
	}

	public String getSignature() {
		return descriptor;
	}

	public boolean isAbstract() {
		return (access & 0x0400) != 0;
	}

	/** True for a method without a body, abstract or native: it has no Code attribute. */
	public boolean isFinal() {
		// 0x0500 is ACC_ABSTRACT (0x0400) or ACC_NATIVE (0x0100); either bit makes it true.
		return (access & 0x0500) != 0;
	}

	public CodeAttribute3 getCodeAttribute() {
		return code;
	}

	public ConstantPool getConstantPool() {
		return pool;
	}

	/**
	 * The same pool as getConstantPool, shared by every method of the class.
	 */
	public ConstantPool getClassData() {
		return pool;
	}

	public ConstantPool getRawPool() {
		return pool;
	}
}
