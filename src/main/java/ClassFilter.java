/*
 * Answers whether a class name is excluded or platform-provided by looking it up in static tables
 * keyed by slash-separated names. The tables start null and are created and filled by the
 * DeviceConfig constructor, which must run before any query.
 */
import java.util.Hashtable;

public final class ClassFilter {
    
    static Hashtable platformClasses;
    static Hashtable javaClasses;
    static Hashtable excludedClasses;
    
    static void addJavaClass(final String s) {
        javaClasses.put(s, s);
    }
    
    static void addPlatformClass(final String s) {
        platformClasses.put(s, s);
    }
    
    static void addExcludedClass(final String s) {
        excludedClasses.put(s, s);
    }
    
    public static boolean isExcludedClass(String className) {
        if (className.replace('.', '/').startsWith("org/openVBB/sim/components")) {
            return true;
        }
        // The suffix is stripped before dots become slashes, so "java.lang.Class.class" becomes
        // "java/lang/Class" and matches the excluded list.
        if (className.endsWith(".class")) {
            className = className.substring(0, className.length() - 6);
        }
        return excludedClasses.containsKey(className.replace('.', '/'));
    }
    
    public static boolean isPlatformClass(final String s) {
        return platformClasses.containsKey(s.replace('.', '/'));
    }
}
