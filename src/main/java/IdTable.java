import java.util.Vector;

/**
 * A table of rules, each made from one row of strings.
 */
public abstract class IdTable {

	protected Vector rules = new Vector();

	/**
	 * Builds one rule from one row; addRow calls this for each row, in order.
	 */
	public abstract Rule createRule(String[] content);

	public final void addRow(String[] row){
		createRule(row);
	}
}
