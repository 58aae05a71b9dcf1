import java.util.Enumeration;
import java.util.Hashtable;

/**
 * Class emitter
 */
final public class ClassEmitter {

	/**
	 * Offset at which the next entry is placed.
	 */
	private int offset;

	/**
	 * Name of the class for which we are emitting entries.
	 */
	private String className;

	/**
	 * Offset after the instance fields of that class, its object size.
	 */
	private int objectSize;

	/**
	 * Reference offset table.
	 */
	private static int[] offsets = new int[100];

	/**
	 * Create a class emitter that starts at the given offset, but at least 3.
	 * 
	 * @param kinds
	 *            initial offset
	 */
	public ClassEmitter(int kinds) {
		// Offsets below 3 are raised to 3, so an argument of 1 starts at 3 and 7 starts at 7.
		offset = Math.max(3, kinds);
	}

	/**
	 * Constructor
	 */
	public ClassEmitter() {
		// The no-argument emitter starts at 5, above the minimum of 3 the other constructor
		// enforces.
		offset = 5;
	}

	/**
	 * The size of the object that holds every class's static fields, once all are laid out.
	 */
	public final int getStaticSize() {
		return offset;
	}

	/**
	 * Get the class name.
	 * 
	 * @return class name
	 */
	public final String getClassName() {
		return className;
	}

	public final String name() {
		return getClassName();
	}

	/**
	 * Emit a field entry of the given type for the current class.
	 */
	public final void addField(String name, String fieldType, DeviceConfig kinds) {
		emitFieldEntry(className, name, fieldType, kinds);
	}

	/**
	 * Emit a handle entry for the current class.
	 * 
	 * @param name
	 *            name of the handle
	 * @param type
	 *            type of the handle
	 * @param kinds
	 *            device configuration
	 */
	public final void emitHandle(String name, String type,
			DeviceConfig kinds) {
		// The "h" prefix marks the type as a handle's; nameIndex reads the type after it.
		String handleType = "h" + type;
		emitFieldEntry(className, name, handleType, kinds);
	}

	/**
	 * Emit a field entry at the current offset.
	 * 
	 * @param clsName
	 *            owning class name
	 * @param name
	 *            name of the field
	 * @param fieldType
	 *            type of the field
	 * @param kinds
	 *            device configuration
	 */
	private void emitFieldEntry(String clsName, String name, String fieldType,
			DeviceConfig kinds) {

		IdTable constants = kinds.getSettings().getIdTable();
		ProgramContext context = kinds.getRuntime();

		// Create the entry using the size of the field type.
		int index = context.nameIndex(fieldType);
		// The name index is used both as the entry's size and as the amount the offset grows, so
		// one lookup sets the slot width.
		context.addEntry(clsName, name, index, offset);

		// Make a new constant
		String[] section = new String[] { clsName, fieldType, name, String.valueOf(offset) };
		constants.addRow(section);

		// Increment the offset based on the size of the field
		offset += index;
	}

	/**
	 * Emit an object initializer.
	 * 
	 * @param kinds
	 *            device configuration
	 */
	public final void emitObjectHeader(DeviceConfig kinds) {
		// The object entry takes the offset after all instance fields, which is the total object
		// size; the static fields laid out since do not count.
		kinds.getRuntime().addEntry(className, "OBJECT", objectSize, 0);
	}

	/**
	 * Collect all the fields from the leaf and superclasses.
	 * 
	 * @param clazz
	 *            the class to collect from
	 * @return the collected fields
	 */
	private MemberInfo[] collectFields(ClassInfo clazz) {
		// Recursively walk up the inheritance stack, up until java.lang.Object
		// or com.muvium.MuviumRunnable.
		String superClassName = clazz.getSuperClassName();
		ClassInfo superClass = ClassRegistry.find(superClassName);
		// Recursion stops at these two superclasses; any other chain must end at one of them or
		// the lookup of a missing superclass fails.
		if (superClassName.equals("java.lang.Object")
				|| superClassName.equals("com.muvium.MuviumRunnable")) {

			// Detect InputStream or OutputStream
			String className = clazz.getName();
			if (className.equals("java.io.InputStream")
					|| className.equals("java.io.OutputStream")) {

				// InputStream and OutputStream contribute no fields, and since they end the walk,
				// their fields never reach subclasses either.
				return new MemberInfo[0];
			}

			return clazz.getFields();

		} else {
			// Get our parents fields
			MemberInfo[] parentFields = collectFields(superClass);

			// Get our own fields
			MemberInfo[] myFields = clazz.getFields();

			// Merge them into a single table
			MemberInfo[] allFields = new MemberInfo[parentFields.length
					+ myFields.length];
			// Parent fields come first so inherited fields keep the same offsets in every
			// subclass.
			System.arraycopy(parentFields, 0, allFields, 0,
					parentFields.length);
			System.arraycopy(myFields, 0, allFields, parentFields.length,
					myFields.length);

			// Return all merged fields
			return allFields;
		}
	}

	/**
	 * Emit all the static fields.
	 * 
	 * @param clazz
	 *            static class
	 * @param kinds
	 *            device configuration
	 * @param visibleClasses
	 *            all the visible classes
	 */
	public final void emitStaticFields(ClassInfo clazz,
			DeviceConfig kinds, Hashtable visibleClasses) {

		String fullyQualifiedName = clazz.getName();
		MemberInfo[] fields = clazz.getFields();

		// The class name is set before the whitelist check, so it changes even when the class is
		// skipped.
		className = fullyQualifiedName;

		// Skip the class when the whitelist has a FIELD_SIZE entry for it.
		if (MethodWhitelist.isMethodPermitted(fullyQualifiedName, "FIELD_SIZE", "", false))
			return;

		for (int i = 0; i < fields.length; i++) {
			MemberInfo field = fields[i];
			String name = field.getName();
			String fieldDescriptor = field.getDescriptor();
			boolean isPrivate = field.isPrivate();
			boolean isStatic = field.isStatic();
			
			// Skip fields that are both private and static.
			if (isPrivate && isStatic)
				continue;
				
			if (isStatic) {

				// Derive a type for this static.
				String leafType = fullyQualifiedName;
				String staticType = "s" + fieldDescriptor;

				// Save original current offset since we need to iterate
				// over each class type later.
				int savedOffset = offset;

				// Create the entry for the current (this) class first.
				emitFieldEntry(fullyQualifiedName, name, staticType,
						kinds);

				// Now iterate over the same offset for all the other
				// classes.
				for (Enumeration e = visibleClasses.elements(); e
						.hasMoreElements();) {

					ClassInfo cls = (ClassInfo) e.nextElement();
					String superEntry = cls.getName();
					// The current class was already emitted before the loop; skipping it prevents
					// a duplicate entry.
					if (superEntry.equals(leafType))
						continue;

					// Reset the offset to our saved offset
					// so we can insert another static entry.
					offset = savedOffset;

					// Add this entry.
					emitFieldEntry(superEntry, name, staticType,
							kinds);
				}
			}
		}
	}

	/**
	 * Emit a class.
	 * 
	 * @param clazz
	 *            class to emit
	 * @param kinds
	 *            device configuration
	 */
	
	public final void emitClass(ClassInfo clazz,
			DeviceConfig kinds) {

		// Flatten the list of members out.

		ClassInfo2[] flattenedMethods = clazz.getMethods();
		MemberInfo[] flattenedFields = collectFields(clazz);

		String fullyQualifiedName = clazz.getName();
		
		className = fullyQualifiedName;

		// Skip the field layout when the whitelist has a FIELD_SIZE entry
		// for the class.
		if (!MethodWhitelist.isMethodPermitted(fullyQualifiedName, "FIELD_SIZE", "", false)) {
			
			// Every class lays its fields out from the same start, so inherited fields keep their
			// offsets in subclasses; the running offset goes on for the static fields.
			int staticOffset = offset;
			offset = 5;

			// Emit all the object fields
			for (int i = 0; i < flattenedFields.length; i++) {
				
				MemberInfo field = flattenedFields[i];
				String name = field.getName();
				String fieldDescriptor = field.getDescriptor();

				// Skip fields that are both private and static.
				if (field.isPrivate() && field.isStatic())
					continue;

				// Don't emit an entry for static fields. They are emitted
				// by emitStaticFields.
				if (field.isStatic())
					continue;

				// Emit associated entry.
				emitFieldEntry(fullyQualifiedName, name, fieldDescriptor, kinds);
			}

			// Emit the object table entry.
			objectSize = offset;
			emitObjectHeader(kinds);
			offset = staticOffset;
		}

		// Extract the name of the class.
		String fullyQualifiedName2 = clazz.getName();

		ProgramContext table = kinds.getRuntime();
		
		// Skip the reference table when the whitelist has a destructor
		// entry for the class.
		if (!MethodWhitelist.isMethodPermitted(fullyQualifiedName2, "destructor", "", false)) {
			// Reference offsets are the field offsets, which start at 5 as laid out above.
			int internalOffset = 5;
			int iterator = 0;
			// This array is static and shared by every emitter, so each call overwrites the
			// previous class's offsets and passes the same array object on. A class with more than
			// 99 reference fields overflows it.
			int[] offsets = ClassEmitter.offsets;
			
			// Record the offsets of all reference fields
			for (int i = 0; i < flattenedFields.length; i++) {
				
				MemberInfo field = flattenedFields[i];
				
				// Skip fields that are both private and static.
				if (field.isPrivate() && field.isStatic())
					continue;
				
				String fieldDescriptor = field.getDescriptor();
				
				// Skip over static fields.
				if (field.isStatic())
					continue;
				
				field.getName();
				// Object and array fields are references.
				char firstChar = fieldDescriptor.charAt(0);
				// Only descriptors starting with 'L' or '[' are recorded, so primitive fields
				// still move the offset but are never listed.
				if (firstChar == 'L' || firstChar == '[')
					offsets[iterator++] = internalOffset;

				// Move to the new offset.
				int internalIndex = table.nameIndex(fieldDescriptor);
				// The offset advances by the name index of the descriptor, the same step
				// emitFieldEntry applies, so both layouts stay in step field by field.
				internalOffset += internalIndex;
			}
			
			// The -1 terminates the list, so readers stop at the first -1 rather than using the
			// array length; entries past it may be left over from an earlier class.
			offsets[iterator] = -1;

			// Register the reference offsets of the class.
			BlockEmitter methodWriter = table.getMethodInfo();
			methodWriter.setReferenceOffsets(fullyQualifiedName2, offsets);
		}
		
		// Process all of the methods of this class.
		for (int i = 0; i < flattenedMethods.length; i++) {

			// Extract the method.
			ClassInfo2 method = flattenedMethods[i];

			// Extract the identifiers from the method body.
			extractIdentifiers(method, kinds);
		}
	}

	/**
	 * Pass the opcodes of this method's code body to the program context.
	 * 
	 * @param method
	 *            method to extract identifiers from
	 * @param kinds
	 *            device configuration
	 */
	private void extractIdentifiers(ClassInfo2 method,
			DeviceConfig kinds) {

		String methodName = method.getName();

		// Grab the program context.
		ProgramContext programContext = kinds.getRuntime();

		// Don't do anything if this method is abstract.
		if (method.isAbstract())
			return;

		// Any failure stops processing of this method.
		try {
			// Extract the code body.
			CodeAttribute2 code = method.getCodeAttribute().getCode();

			// Loop over all instructions in the code body.
			Instruction[] opStream = code.instructions;
			for (int i = 0; i < opStream.length; i++) {

				// Quickly extract the operator.
				Instruction insn = opStream[i];
				int op = insn.getOpcode();

				// Emit the opcode
				programContext.codeOf(op);
			}
		} catch (Exception e) {
		}
	}

}
