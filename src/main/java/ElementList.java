/*
 * Holds a public, untyped Vector of elements that callers fill and read directly.
 */
import java.util.Vector;

public final class ElementList
{ 
  public Vector elements = new Vector();
}
