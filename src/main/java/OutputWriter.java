/**
 * Receives text written in pieces.
 */
public interface OutputWriter {
  /**
   * Each call passes one piece, and the whole text is the pieces in call order.
   */
  void write(String text);
}
