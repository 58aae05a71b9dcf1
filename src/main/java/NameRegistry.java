import java.util.Vector;

/**
 * Method names registered as raw platform-encoded bytes.
 */
public final class NameRegistry
{
    /**
     * Shared by every caller and never cleared. A name registered twice is kept twice.
     */
    public static Vector names = new Vector();

    public static void register(byte[] name)
    {
        names.addElement(name);
    }
}
