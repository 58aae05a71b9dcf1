/**
 * Encapsulation of a symbol reference.
 * 
 *
 */
public final class SymbolRef
{
	private String symbol;
	private int flags;
	private int index;
	/**
	 * The counter is shared by every instance and never reset, so each unresolved label gets a
	 * unique numeric suffix.
	 */
	private static int counter = 1;
	private String label;
	private boolean resolved;
	
	/**
	 * Symbol reference
	 * 
	 */
	public SymbolRef(XmlCursor cursor, boolean compact)
	{
		symbol = cursor.attributeView().getAttribute("symbol").getValue();
		String f = cursor.attributeView().getAttribute("f").getValue();
		// Parsing throws NumberFormatException when the "f" attribute is not a decimal integer.
		flags = (new Integer(f)).intValue();
		index = counter++;
		// Remapped symbols take their index and label from the register table and count as
		// resolved. The counter has already advanced even in that case.
		if (JniWrapperCompiler.isRemapped(flags, compact))
		{
		    index = JniWrapperCompiler.remapRegister(flags, compact);	    
		    label = SymbolCodeTable.getString(index);
		    resolved = true;
		}
		else
		{
		    // An unresolved label is the symbol followed by the counter value, for example "tmp"
		    // and 7 give "tmp7".
		    label = symbol+index;
			resolved = false;
		}
	}
	
	/**
	 * Test if this symbolref is allocated
	 * @return
	 */
	public final boolean isResolved()
	{
	    return resolved;
	}

	public final boolean isConstant() {
		return isResolved();
	}
	
	/**
	 * Return unmangled symbol name
	 * @return symbol name string.
	 */
	public final String getSymbol()
	{
		return symbol;
	}
	
	/**
	 * Return symbol label
	 * @return symbol label string.
	 */
	public final String getLabel()
	{
		return label;
	}
	
	public final int getFlags()
	{
		return flags;
	}
}
