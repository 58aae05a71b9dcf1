/**
 * Held by BytecodeTranslator; it keeps no state.
 */
public final class Helper {
}
