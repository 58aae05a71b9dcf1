/**
 * Holds the tables that Settings fills with rules.
 */
public abstract class ClassWriter {

	/**
	 * Nothing here assigns a table; each stays null until set.
	 */
	public IdTable nameTable;
	public IdTable typeTable;
	public IdTable codeTable;
	public IdTable debugTable;
	public IdTable annotationTable;
	public IdTable stackTable;
	public IdTable lineTable;
	public IdTable localTable;
	public IdTable exceptionTable;
	public IdTable flagTable;
	public IdTable extraTable;
}
