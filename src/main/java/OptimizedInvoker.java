import java.util.Hashtable;

/**
 * Looks up prebuilt routines by integer key in the shared static methodTable.
 */
public final class OptimizedInvoker extends PrefixedRoutineProvider implements
        BridgeProvider {
    public static Hashtable methodCache;

    public static Hashtable methodTable;

    public static int lookupCount;

    /**
     * The names CodeBuilder uses: builders and usage are the same tables as methodTable and
     * methodCache; captureStackId starts at -1 until the capture routine is built.
     */
    public static Hashtable builders = methodTable = new Hashtable();

    public static Hashtable usage = methodCache = new Hashtable();

    public static int captureStackId = lookupCount = -1;

    public OptimizedInvoker(DeviceConfig device) {
        super("InvokerOpt.", device);
    }

    @Override
    protected final CodeBuilder buildRoutine(int key) {
        // Returns null for any key not yet stored in methodTable.
        return (CodeBuilder) methodTable.get(new Integer(key));
    }
}
