/**
 * Tables shared by the whole compilation.
 */
public final class GlobalTables {
  /**
   * One static table that every part of the compilation shares.
   */
  public static NamedValueTable entries = new NamedValueTable();
}
