/**
 * Holds a shared int lookup table, which Bootstrap.initialize allocates with 20 slots.
 */
public final class CodeTables {
    public static int[] lookup;
}
