/**
 * Holds a 20-slot value array and an interned symbol code, both set by Bootstrap.initialize.
 */
public final class ValueCache {
    public static int valueCount;
    public static int[] values;
}
