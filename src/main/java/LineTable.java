/*
 * Holds LineEntry objects in insertion order and renders them as a banner followed by each entry's
 * own text.
 */
import java.util.Vector;

/**
 * Table is a list of source line entries
 */
public final class LineTable {
	
	
	/**
	 * Each element is cast to LineEntry when rendered.
	 */
	public Vector entries = new Vector();
	
	public LineTable(){
		
	}
	
	@Override
	public final String toString(){
		StringBuffer sb = new StringBuffer();
		
		sb.append(";*******************************************");
		sb.append(";* SOURCE LINE MAP");
		sb.append(";*******************************************");
		for (int i = 0; i < entries.size(); i++){
			LineEntry e = (LineEntry)entries.elementAt(i);
			sb.append(e.toString());
		}
		
		
		return sb.toString();
	}
}
