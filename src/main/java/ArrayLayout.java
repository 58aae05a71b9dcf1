/**
 * An array object keeps its 16-bit length at indexes 3 and 4, before the first element.
 */
public final class ArrayLayout
{
    /**
     * Bytes 0 to 4 are the header, so element k starts at 5 + k * size.
     */
    public static final int dataOffset = 5;
}
