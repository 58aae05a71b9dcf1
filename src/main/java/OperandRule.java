/**
 * Replaces one rule word, a numeric symbol id, with that symbol's resolved value times a
 * multiplier; a symbol resolving to 40 with multiplier 2 gives "80".
 */
public final class OperandRule extends Rule{
	
	public OperandRule(String[] content){
		super(content);
	}

	public final void substituteOperand(SymbolTable st, int wordIndex, int multiplier) {
		String value = parts[wordIndex];
		int key = Integer.parseInt(value);
		String str = SymbolCodeTable.getString(key);
		
		Symbol c = st.getSymbol(key);
		
		int address = c.resolveValue(); 
		parts[wordIndex] = String.valueOf(address * multiplier);
	}
}
