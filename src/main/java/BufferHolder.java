/**
 * Holds a shared int buffer, which Bootstrap.initialize allocates with 20 slots.
 */
public final class BufferHolder {
    public static int[] buffer;
}
