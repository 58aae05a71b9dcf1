/**
 * One row of a table, kept as its words.
 */
public class Rule {

	protected String[] parts;

	public Rule(String[] content){
		// The given array itself is kept, so later changes to it show through.
		parts = content;
	}
}
