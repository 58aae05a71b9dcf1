/*
 * A static symbol Hashtable and count, null and zero until they are assigned.
 */
import java.util.Hashtable;

public final class SymbolTables {
  public static Hashtable symbols;
  public static int count;
}
