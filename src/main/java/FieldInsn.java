/**
 * getstatic, putstatic, getfield and putfield. getOwner gives the field's type descriptor,
 * getName the dotted name of the class and getDescriptor the field name, in the order the
 * field emitters take them.
 */
public class FieldInsn extends Insn {

	public String getOwner(ConstantPool cp) {
		return cp.memberRef(index)[2];
	}

	public String getName(ConstantPool cp) {
		return cp.memberRef(index)[0];
	}

	public String getDescriptor(ConstantPool cp) {
		return cp.memberRef(index)[1];
	}
}
