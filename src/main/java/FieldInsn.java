/**
 * The field that getstatic, putstatic, getfield and putfield name: its type descriptor, the
 * dotted name of its class and its name.
 */
public class FieldInsn extends Insn {

	public String getType(ConstantPool cp) {
		// Each getter resolves the reference again through memberRef.
		return cp.memberRef(index)[2];
	}

	public String getClassName(ConstantPool cp) {
		return cp.memberRef(index)[0];
	}

	public String getFieldName(ConstantPool cp) {
		return cp.memberRef(index)[1];
	}
}
