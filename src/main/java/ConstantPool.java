import java.io.DataInputStream;
import java.io.IOException;

/**
 * The constant pool of a class file. entryTags holds one entry object per index: a String for
 * UTF8, Utf8Constant for a class, IntEntry, Float, LongInfo, Double, and an int[] of the indexes
 * for the other kinds. Valid indexes run from 1 to count - 1; the slot after a long or double
 * is empty.
 */
public class ConstantPool {

	public int count;
	public Object[] entryTags;
	byte[] tags;

	public ConstantPool(DataInputStream in) throws IOException {
		// The count is one more than the slots in use, so slot 0 always stays null.
		count = in.readUnsignedShort();
		entryTags = new Object[count];
		tags = new byte[count];
		for (int i = 1; i < count; i++) {
			byte tag = in.readByte();
			tags[i] = tag;
			switch (tag) {
			case 1:
				entryTags[i] = in.readUTF();
				break;
			case 3:
				entryTags[i] = new IntEntry(in.readInt());
				break;
			case 4:
				entryTags[i] = Float.valueOf(in.readFloat());
				break;
			case 5:
				// A long or double takes two slots. The post-increment skips the next index, which
				// keeps a null entry and a zero tag.
				entryTags[i++] = new LongInfo(in.readLong());
				break;
			case 6:
				entryTags[i++] = Double.valueOf(in.readDouble());
				break;
			case 7:
				entryTags[i] = new Utf8Constant(in.readUnsignedShort());
				break;
			case 15:
				// Tag 15 holds a reference-kind byte followed by one index.
				entryTags[i] = new int[] { in.readUnsignedByte(), in.readUnsignedShort() };
				break;
			case 8: case 16: case 19: case 20:
				entryTags[i] = new int[] { in.readUnsignedShort() };
				break;
			default:
				// Every remaining tag, known or not, is read as two indexes.
				entryTags[i] = new int[] { in.readUnsignedShort(), in.readUnsignedShort() };
			}
		}
	}

	/** A view sharing the entries of the given pool. */
	public ConstantPool(ConstantPool pool) {
		count = pool.count;
		// The arrays themselves are shared, so a write through either pool shows in both.
		entryTags = pool.entryTags;
		tags = pool.tags;
	}

	public Object getEntry(int index) {
		return entryTags[index];
	}

	public Object getEntry(int index, byte tag) {
		return entryTags[index];
	}

	/**
	 * The entry as a string: the dotted name of a class, the text of a string or UTF8 entry, the
	 * value of a number. Index 0, the catch type of a finally block, gives null.
	 */
	public String readString(int index, byte tag) {
		if (index == 0) {
			return null;
		}
		switch (tags[index]) {
		case 7:
			return className(index);
		case 8:
			return utf8(((int[]) entryTags[index])[0]);
		}
		// Float and Double give Java's text for the number. Other entries give their own toString.
		return String.valueOf(entryTags[index]);
	}

	public String getConstant(int index, byte tag) {
		return readString(index, tag);
	}

	public String lookupString(int index, byte tag) {
		return readString(index, tag);
	}

	String utf8(int index) {
		return (String) entryTags[index];
	}

	/** Dotted name of the class entry at index. */
	String className(int index) {
		return utf8(((Utf8Constant) entryTags[index]).nameIndex).replace('/', '.');
	}

	/** The class entry at index as a type. */
	Type classType(int index) {
		String name = utf8(((Utf8Constant) entryTags[index]).nameIndex);
		// An array class name is already a descriptor. Any other name gets "L" and ";" around it
		// and keeps its slashes, so java/lang/String becomes Ljava/lang/String;.
		return new Type(name.charAt(0) == '[' ? name : "L" + name + ";");
	}

	/** Type of the loadable constant at index. */
	Type constantType(int index) {
		switch (tags[index]) {
		case 3: return new Type("I");
		case 4: return new Type("F");
		case 5: return new Type("J");
		case 6: return new Type("D");
		case 7: return new Type("Ljava/lang/Class;");
		case 8: return new Type("Ljava/lang/String;");
		}
		return new Type("Ljava/lang/Object;");
	}

	/** Dotted class name, member name and descriptor of the field or method reference at index. */
	String[] memberRef(int index) {
		int[] ref = (int[]) entryTags[index];
		// ref[0] is the class entry and ref[1] the name-and-type entry. That entry's two indexes
		// are the name and then the descriptor.
		int[] nameAndType = (int[]) entryTags[ref[1]];
		return new String[] { className(ref[0]), utf8(nameAndType[0]), utf8(nameAndType[1]) };
	}
}
