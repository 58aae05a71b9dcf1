/**
 * One entry of a ReferenceTable.
 */
public final class Reference {
  /**
   * Set once by the constructor and read only through the getters, so entries stay fixed.
   */
  private int id;
  private String text;

  public Reference(final int id, final String text) {
    this.id = id;
    this.text = text;
  }

  public final int getId() {
    return id;
  }

  public final String getText() {
    return text;
  }
}
