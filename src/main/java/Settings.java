import java.util.Hashtable;

/**
 * Table set whose entries are operand rules resolved against a symbol table
 */
public final class Settings extends ClassWriter{

	public LineTable lineMap = new LineTable();
	
	private Hashtable entryMap = new Hashtable();
	private Hashtable symbolMap = new Hashtable();
	private Hashtable plainSlots = new Hashtable();
	private Hashtable transformedSlots = new Hashtable();
	private Hashtable returnLabels = new Hashtable();
	
	/**
	 * Every table must be a RuleList, because applyRules casts to that type.
	 */
	public Settings(){
		
		nameTable = new RuleList();
		typeTable = new RuleList();
		codeTable = new RuleList();
		debugTable = new RuleList();
		annotationTable = new RuleList();
		stackTable = new RuleList();
		lineTable = new RuleList();
		localTable = new RuleList();
		exceptionTable = new RuleList();
		flagTable = new RuleList();
		extraTable = new RuleList();
	}
	
	/**
	 * Replaces each rule's symbol key with the symbol's value. Locals use word 1, the others word
	 * 0, and extraTable doubles the value, e.g. 5 becomes 10. The word is overwritten, so a second
	 * call would read the value as a key.
	 */
	public final void applyRules(SymbolTable st){
		((RuleList)codeTable).applyToAll(st, 0, 1);
		((RuleList)debugTable).applyToAll(st, 0, 1);
		((RuleList)this.localTable).applyToAll(st, 1, 1);
		((RuleList)this.exceptionTable).applyToAll(st, 0, 1);
		((RuleList)this.flagTable).applyToAll(st, 0, 1);
		((RuleList)this.extraTable).applyToAll(st, 0, 2);
	}
	
	/**
	 * Source-line rows start with a symbol id, which applyRules resolves in the debug table.
	 */
	public final IdTable getIdTable(){
		return debugTable;
	}
	
	public final Hashtable getEntryMap(){
		return entryMap;
	}
	
	public final Hashtable getSymbolMap(){
		return symbolMap;
	}
	
	public final Hashtable plainSlotNames(){
		return plainSlots;
	}
	
	public final Hashtable transformedSlotNames(){
		return transformedSlots;
	}
	
	/**
	 * Return label id to the name of the method that the call returns from.
	 */
	public final Hashtable getReturnLabels(){
		return returnLabels;
	}
}
