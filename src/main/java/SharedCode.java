/**
 * Holds one shared CodeBuilder, which Bootstrap.initialize resets to null.
 */
public final class SharedCode {
    public static CodeBuilder sharedCode;
}
