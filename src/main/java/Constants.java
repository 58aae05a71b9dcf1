/**
 * Object layout sizes shared by the routine generators.
 */
public final class Constants
{
    /**
     * Bytes before the first character of a String object (ObjectLayout.OBJECT_BASE_SIZE).
     */
    public static final int wordSize = ObjectLayout.OBJECT_BASE_SIZE;
}
