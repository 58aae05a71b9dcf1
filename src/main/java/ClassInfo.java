import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

/**
 * A class read from a class file. Class names are dotted; descriptors stay in JVM form.
 */
public class ClassInfo {

	private int access;
	private String name;
	private String superName;
	private String[] interfaces;
	private MemberInfo[] fields;
	private ClassInfo2[] methods;
	private String[] annotations;
	private ConstantPool pool;

	/**
	 * Reads the class file from the stream. Attributes other than Code and the annotations are
	 * skipped by their length.
	 */
	public ClassInfo(DataInputStream in) throws IOException {
		// Magic and version are read only to move past them.
		in.readInt(); // magic
		in.readInt(); // minor and major version
		pool = new ConstantPool(in);
		access = in.readUnsignedShort();
		name = pool.className(in.readUnsignedShort());
		int superIndex = in.readUnsignedShort();
		// java.lang.Object has none; every walk up the hierarchy stops at it first
		superName = superIndex == 0 ? name : pool.className(superIndex);
		interfaces = new String[in.readUnsignedShort()];
		for (int i = 0; i < interfaces.length; i++) {
			interfaces[i] = pool.className(in.readUnsignedShort());
		}
		fields = new MemberInfo[in.readUnsignedShort()];
		for (int i = 0; i < fields.length; i++) {
			fields[i] = new MemberInfo(in.readUnsignedShort(), pool.utf8(in.readUnsignedShort()), pool.utf8(in.readUnsignedShort()));
			// Field attributes are all skipped: neither a method nor an annotation list is passed.
			readAttributes(in, null, null);
		}
		methods = new ClassInfo2[in.readUnsignedShort()];
		for (int i = 0; i < methods.length; i++) {
			methods[i] = new ClassInfo2(in.readUnsignedShort(), pool.utf8(in.readUnsignedShort()), pool.utf8(in.readUnsignedShort()), pool);
			readAttributes(in, methods[i], null);
		}
		// Only the class's own attributes collect annotation names; those on fields and methods
		// are skipped.
		Vector found = new Vector();
		readAttributes(in, null, found);
		annotations = new String[found.size()];
		found.copyInto(annotations);
	}

	/** Reads the Code attribute of a method, or the annotation names of the class. */
	private void readAttributes(DataInputStream in, ClassInfo2 method, Vector annotationNames) throws IOException {
		for (int n = in.readUnsignedShort(); n > 0; n--) {
			String attribute = pool.utf8(in.readUnsignedShort());
			int length = in.readInt();
			// Only a method's Code is parsed; the same name on a field or the class is skipped.
			if (method != null && attribute.equals("Code")) {
				method.code = new CodeAttribute3(in, pool);
				method.code.localsFromCode(method.isStatic(), method.getDescriptor());
			} else if (annotationNames != null && (attribute.equals("RuntimeVisibleAnnotations") || attribute.equals("RuntimeInvisibleAnnotations"))) {
				for (int k = in.readUnsignedShort(); k > 0; k--) {
					// The annotation's type descriptor, passed through Type to get the name.
					annotationNames.addElement(new Type(pool.utf8(in.readUnsignedShort())).getName());
					skipElementPairs(in);
				}
			} else {
				// Every skipped attribute relies on its declared length being exact, or later
				// reads go off track.
				in.readFully(new byte[length]);
			}
		}
	}

	private static void skipElementPairs(DataInputStream in) throws IOException {
		for (int n = in.readUnsignedShort(); n > 0; n--) {
			// The element name index.
			in.readUnsignedShort();
			skipElementValue(in);
		}
	}

	private static void skipElementValue(DataInputStream in) throws IOException {
		switch (in.readByte()) {
		case 'e':
			// An enum value: two u2 indices, read together as one int.
			in.readInt();
			break;
		case '@':
			// A nested annotation's type index, then its own pairs.
			in.readUnsignedShort();
			skipElementPairs(in);
			break;
		case '[':
			for (int n = in.readUnsignedShort(); n > 0; n--) {
				skipElementValue(in);
			}
			break;
		default:
			// Every other tag holds a single u2 index.
			in.readUnsignedShort();
		}
	}

	public String getName() {
		return name;
	}

	/** For java.lang.Object, java.lang.Object itself. */
	public String getSuperName() {
		return superName;
	}

	public String getSuperClassName() {
		return superName;
	}

	/** The superclass name, by which MethodWhitelist recognises JNI classes. */
	public String getClassName() {
		return superName;
	}

	public String[] getInterfaces() {
		return interfaces;
	}

	/** In class-file order. */
	public MemberInfo[] getFields() {
		return fields;
	}

	public ClassInfo2[] getMethods() {
		return methods;
	}

	/** Dotted names of the class's annotation types. */
	public String[] getAnnotations() {
		return annotations;
	}

	public ConstantPool getConstantPool() {
		return pool;
	}

	/** ACC_ABSTRACT: abstract classes and interfaces. */
	public boolean isRenamable() {
		return (access & 0x0400) != 0;
	}

	/** ACC_INTERFACE. */
	public boolean isExternal() {
		return (access & 0x0200) != 0;
	}
}
