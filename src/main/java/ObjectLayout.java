/**
 * Byte offsets in a String object: index 2 holds the class object id, indexes 3 and 4 the length,
 * 5 and 6 the data pointer (zero when the characters are inline), and inline characters start at
 * OBJECT_BASE_SIZE.
 */
public final class ObjectLayout
{
    public static final int LENGTH_OFFSET = 3;
    /**
     * The data pointer's high byte at 5 comes before its low byte at 6.
     */
    public static final int MSB_OFFSET = 5;
    public static final int LSB_OFFSET = 6;
    /**
     * The header runs from index 2 up to 7, so 7 - 2 = 5 bytes, which is HEADER_SIZE.
     */
    public static final int OBJECT_BASE_SIZE = 7;
    /**
     * Header bytes from the class object id up to the inline characters.
     */
    public static final int HEADER_SIZE = 5;
}
