/*
 * Serves generated routines only for symbol ids whose names begin with a configured prefix or an
 * optional second prefix. Each routine is built through the subclass's buildRoutine on first
 * request, and the cached CodeEntry is returned afterwards. When buildRoutine returns null nothing
 * is cached, so it is asked again on every later request for that id.
 */
import java.util.Hashtable;

public abstract class PrefixedRoutineProvider implements BridgeProvider {
   
    protected DeviceConfig target;
    private boolean enabled = true;
    protected boolean fallbackEnabled = false;
    private String prefix, altPrefix = null;
    
    /**
     * Keyed by boxed routine id. It only ever holds non-null entries.
     */
    private Hashtable routineCache = new Hashtable();
    
    public final DeviceProfile getCodeWriter() { return target.getDevice().getProfile(); }
    public final DeviceContext getDeviceContext() { return target.getDevice(); }
    protected void initialize() {
    }
    protected abstract CodeBuilder buildRoutine(int routineId);

    public PrefixedRoutineProvider(String prefix, DeviceConfig target) {
        this.prefix = prefix;
        this.target = target;
        target.getDevice().getProfile();
    }

    public PrefixedRoutineProvider(String prefix, String altPrefix, DeviceConfig target) {
        this(prefix, target);
        this.altPrefix = altPrefix;
    }
  
    // Only symbols whose name starts with one of the prefixes are served; built routines are cached.
    @Override
    public final CodeEntry getCode(int routineId) {
        if (!enabled)
            return null;
        String label = SymbolCodeTable.getString(routineId);
        boolean match1 = false, match2 = false;
        // The length check stops substring from throwing StringIndexOutOfBoundsException when the
        // name is shorter than the prefix.
        if (label.length() >= prefix.length()) 
            match1 = label.substring(0, prefix.length()).equals(prefix);
        if ( altPrefix != null && label.length() >= altPrefix.length() ) 
            match2 = label.substring(0, altPrefix.length()).equals(altPrefix);
        // A match on either prefix is enough. An id that matches neither returns null without
        // buildRoutine being called.
        if (match1 | match2) {
            Integer rtnId = new Integer(routineId);
            if ( routineCache.containsKey(rtnId) ) 
                return (CodeEntry)routineCache.get(rtnId);
            CodeBuilder builder = buildRoutine(routineId);
            if (builder != null) {
                CodeEntry out = new CodeEntry(routineId, builder);
                routineCache.put(rtnId, out);
                return out;
            }
        }
        return null;
    }
}
