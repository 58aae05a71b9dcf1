/**
 * Marker item for a source line that takes no code space, returning -1 as its word and 0 as its
 * size. The value passed to setSize becomes both wordCount and the pc of its LineEntry. Each
 * toString call made while disassembler.appendable is set adds the item to the instruction list
 * and the entry to the line table. It then returns the line, file and identifier as ;SOURCELINE
 * text.
 */
public final class SourceLineItem extends BaseOp {

	public SourceLineItem(int line, int fileName, int identifier, LineTable lineTable) {	
		
		lineEntry = new LineEntry(line, fileName, -1);

		column = identifier;
		file = fileName;
		this.line = line;

		this.lineTable = lineTable;
		
	}

	@Override
	public final int computeWord() {
		return -1;
	}
	
	@Override
	public final int computeSize() {
		return 0;
	}
	
	@Override
	public final void setSize(int size) {
		wordCount = size;
		LineEntry le = lineEntry;
		le.pc = size;
	}

	@Override
	public final String toString() {
		
		if (disassembler.appendable) {
			
			disassembler.instructions.addElement(this);
			
		}
		
		if (disassembler.appendable) {
			LineTable t = lineTable;
			LineEntry entry = lineEntry;
			t.entries.addElement(entry);
		}
		
		return (new StringBuilder(";SOURCELINE")).append(line).append(SymbolCodeTable.getString(10633)).append(String.valueOf(file)).append(SymbolCodeTable.getString(10633)).
			append(column).append(SymbolCodeTable.getString(10616)).append(super.describe()).toString();
	}

	private LineEntry lineEntry;
	private LineTable lineTable;
	private int line;
	private int column;
	private int file;
	
}
