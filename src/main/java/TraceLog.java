import java.util.Hashtable;

/**
 * Trace text recorded per method.
 */
public final class TraceLog {
  /**
   * Keyed per method. Hashtable rejects null keys and null values.
   */
  public Hashtable traces = new Hashtable();
}
