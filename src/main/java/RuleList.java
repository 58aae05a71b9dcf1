/*
 * createRule builds only OperandRules, which applyToAll casts to and rewrites at the same word
 * index against one symbol table.
 */
import java.util.Enumeration;

public final class RuleList extends IdTable{
	
	public final void applyToAll(SymbolTable st, int wordIndex, int multiplier){
		for(Enumeration e = rules.elements(); e.hasMoreElements(); ){
			OperandRule r = (OperandRule)e.nextElement();
			r.substituteOperand(st, wordIndex, multiplier);
		}
	}
	
	@Override
	public final Rule createRule(String[] content){
		Rule r  = new OperandRule(content);
		rules.addElement(r);
		return r;
	}
}
