/**
 * Describes a method by class name, method name, signature and descriptor. It maps the method to
 * an interned symbol key through NameUtil.lookupKey. isLoadable rejects a fixed set of classes,
 * and checksPending reuses that same decision.
 */
public class ClassEntry {
    public final boolean isLoadable() {
        // This is a prefix match, so every class whose name begins with this string is rejected;
        // the checks after it compare exact names.
        if (className.startsWith("com.muvium.net.protocol.PHYRealTekTRL8019AS")) {
            return false;
        }
        if (className.equals("java.lang.Thread")) {
            return false;
        }
        if (className.equals("java.lang.System")) {
            return false;
        }
        if (className.equals("com.muvium.util.ByteFIFO")) {
            return false;
        }
        if (className.equals("com.muvium.io.PinIO")) {
            return false;
        }
        return true;

    }
    public ClassEntry(String className, String methodName, String
                      signature, String descriptor, boolean isStatic, int flags,
                      int returnType) {
        this.className = className;
        this.methodName = methodName;
        this.signature = signature;
        this.descriptor = descriptor;
        // flag and isStatic both take the isStatic argument, and neither flags nor returnType is
        // stored.
        this.flag = isStatic;
        this.isStatic = isStatic;
    }

    public final int getKey() {
        // signature is not part of the key, so entries that differ only in signature get the same
        // key.
        return NameUtil.lookupKey(className, methodName, descriptor);
    }

    public final int symbolId() {
        return getKey();
    }

    /**
     * Whether pending events are polled after a call: for every class isLoadable accepts.
     */
    public final boolean checksPending() {
        return isLoadable();
    }

    public ClassEntry() {
    }

    public String className;
    public String methodName;
    public String signature;
    public String descriptor;
    public boolean flag;
    public boolean isStatic;
}
