/**
 * invokevirtual, invokespecial, invokestatic and invokeinterface: the dotted class name, the
 * method name and the method descriptor of the called method.
 */
public class InvokeInstruction extends Insn {

	public String getOwner(ConstantPool cp) {
		// memberRef gives owner, name and descriptor at indexes 0, 1 and 2, for example
		// "p.Sample", "pick" and "(I)I".
		return cp.memberRef(index)[0];
	}

	public String getName(ConstantPool cp) {
		return cp.memberRef(index)[1];
	}

	public String getMethodName(ConstantPool cp) {
		return getName(cp);
	}

	public String getDescriptor(ConstantPool cp) {
		return cp.memberRef(index)[2];
	}

	public String getMethodDescriptor(ConstantPool cp) {
		return getDescriptor(cp);
	}
}
