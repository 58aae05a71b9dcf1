import java.util.Hashtable;

/**
 * Every scanned class, by its dotted name.
 */
public final class ClassRegistry {
  private static Hashtable classes = new Hashtable();

  public static void register(final ClassInfo info) {
    // Registering a name again replaces the earlier class.
    classes.put(info.getName(), info);
  }

  /**
   * Returns null when no class of that name was registered.
   */
  public static ClassInfo find(final String name) {
    return (ClassInfo) classes.get(name);
  }

  public static ClassInfo lookup(final String name) {
    return find(name);
  }
}
