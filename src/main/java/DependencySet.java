/**
 * Collects the dependency text that SubroutineManager writes.
 */
public final class DependencySet implements OutputWriter {
  /**
   * Text accumulates in write order and is never cleared here.
   */
  private StringBuffer text = new StringBuffer();

  public final void write(final String s) {
    text.append(s);
  }

  @Override
  public final String toString() {
    return text.toString();
  }
}
