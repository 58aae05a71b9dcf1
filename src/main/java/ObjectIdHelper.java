/*
 * Builds linker name codes for classes and turns a list of Integer entries into an int array.
 */
import java.util.Vector;

public final class ObjectIdHelper
{
  public Vector entries = new Vector();

  public static int computeObjectId(String aClassName) 
  //=====================================================================
  {
    try
      {
        // Example: "a/b/C" becomes "a.b.C_OBJECT_ID" before it is interned; any exception yields
        // the fixed code 11110 instead.
        String linkerName = aClassName.replace('/','.') + 
                            "_OBJECT_ID";

        return SymbolCodeTable.intern(linkerName);
      }
    catch (Exception e) 
      {
        return 11110;
      }

  } public final int[] toIntArray() 
  //=====================================================================
  {
    int[] result = new int[entries.size()];

    for (int i=0;i<result.length;i++) 
    {
      // Every entry must be an Integer, or the cast fails.
      result[i] = ((Integer)entries.elementAt(i)).intValue();
    }

    return result;
  }
}
