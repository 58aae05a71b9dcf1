import java.util.Vector;

/**
 * A class of the hierarchy index, with the names of the classes that extend or implement it.
 */
public class ClassNode {

	private ClassInfo info;
	private Vector memberNames = new Vector();

	public ClassNode(HierarchyIndex index, ClassInfo info) {
		this.info = info;
	}

	public ClassInfo getInfo() {
		return info;
	}

	/** Records a class that extends or implements this one; a repeated class is kept once. */
	public void attach(ClassInfo member) {
		// Names compare by equals, so two ClassInfo objects of the same name count once.
		if (!memberNames.contains(member.getName())) {
			memberNames.addElement(member.getName());
		}
	}

	/** Dotted names of the attached classes, in attach order. */
	public String[] getMemberNames() {
		String[] names = new String[memberNames.size()];
		// A new array each call; changing it leaves the node as it was.
		memberNames.copyInto(names);
		return names;
	}
}
