/**
 * Represents a source line entry
 *
 */
public final class LineEntry {
	
	
	public int sourceLine;
	public int lineNumber;
	public int pc;
	/** The same values as sourceLine and lineNumber, under the names the listing writer reads. */
	public int symbolId;
	public int start;

	
	 
	public LineEntry(int srcLine, int lineNum, int pc){
		this.sourceLine = srcLine;
		this.lineNumber = lineNum;
		this.pc = pc;
		this.symbolId = srcLine;
		this.start = lineNum;
	}
	
	public LineEntry() {
	}

	/**
	 * Renders as ";file( line) pc = n" plus CRLF, with the file name looked up from the symbol key
	 * in sourceLine.
	 */
	@Override
	public final String toString(){
		StringBuffer sb = new StringBuffer();
		String sourcefile = SymbolCodeTable.getString(sourceLine);
		
		sb.append(";").append(sourcefile);
		sb.append("( ");
		sb.append(String.valueOf(lineNumber));
		sb.append(") pc = ");
		sb.append(String.valueOf(pc));
		sb.append("\r\n");
		
		return sb.toString();
	}
}
