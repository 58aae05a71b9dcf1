import java.util.Hashtable;
import java.util.Vector;

/**
 * Cache of small methods eligible for direct inlining on translation.
 *
 * <p>A method is cached if its class is neither external nor a platform class,
 * the method is not whitelisted, not final and not in the rename map, its frame
 * sizes are small enough, it uses no lmul/ldiv and it only calls permitted methods
 * (an interface call must resolve to a single name). The cache stores both frame
 * sizes of each eligible method, keyed by class.method.sig.</p>
 */
public final class InlineCache {

    public Hashtable entries = new Hashtable();

    /**
     * The key is className.methodName.sig, joined with dots, so it must match the form used by
     * populate and findEntry.
     */
    public final boolean containsEntry(String className, String methodName, String sig) {
        return entries.containsKey(buildKey(className, methodName, sig));
    }

    public final boolean contains(String className, String methodName, String sig) {
        return containsEntry(className, methodName, sig);
    }

    private static String buildKey(String className, String methodName, String sig) {
        return className + "." + methodName + "." + sig;
    }

    public String keyFor(ClassEntry entry) {
        return buildKey(entry.className, entry.methodName, entry.signature);
    }

    public String keyOf(ClassEntry entry) {
        return keyFor(entry);
    }

    /**
     * Looks up the entry under its own class first. If nothing is there and the scheduler reports
     * exactly one member name for the class, it retries under that name. Otherwise it returns
     * null.
     */
    public final IntPair findEntry(ClassEntry entry, DeviceConfig config) {
        IntPair result = getEntry(keyFor(entry));
        if (result == null) {
            String[] overrides = config.getScheduler().getMemberNames(entry.className);
            // Zero or several member names give no single target, so the fallback is skipped.
            if (overrides.length == 1) {
                result = getEntry(buildKey(overrides[0], entry.methodName, entry.signature));
            }
        }
        return result;
    }

    public final IntPair lookup(ClassEntry entry, DeviceConfig config) {
        return findEntry(entry, config);
    }

    private IntPair getEntry(String key) {
        if (entries.containsKey(key)) {
            return (IntPair) entries.get(key);
        }
        return null;
    }

    /**
     * True if the method uses lmul or ldiv, or calls a method that is not permitted. An interface
     * call whose owner does not map to exactly one member name also counts as unsafe.
     */
    private static boolean hasUnsafeCall(ClassInfo2 method, DeviceConfig config) {
        try {
            CodeAttribute3 code = method.getCodeAttribute();
            CodeAttribute4 inst = new CodeAttribute4(code.code);
            ConstantPool pool = new ConstantPool(method.getRawPool());
            Instruction2[] instructions = inst.getInstructions();
            for (int i = 0; i < instructions.length; i++) {
                short opcode = instructions[i].getOperation().getOpcode();
                switch (opcode) {
                    case 0x69: // lmul
                    case 0x6D: // ldiv
                        return true;
                    case 0xB6: // invokevirtual
                    case 0xB7: // invokespecial
                    case 0xB8: // invokestatic
                    case 0xB9: { // invokeinterface
                        InvokeInstruction ii = (InvokeInstruction) instructions[i].getOperation();
                        String owner = ii.getOwner(pool);
                        String name = ii.getMethodName(pool);
                        String sig = ii.getDescriptor(pool);
                        // For invokeinterface the owner is replaced by its single member name
                        // before the permission check. This is the same rule findEntry applies on
                        // lookup.
                        if (opcode == 0xB9) {
                            String[] overrides = config.getScheduler().getMemberNames(owner);
                            if (overrides.length != 1) {
                                return true;
                            }
                            owner = overrides[0];
                        }
                        if (!MethodWhitelist.isMethodPermitted(owner, name, sig, false)) {
                            return true;
                        }
                        break;
                    }
                }
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Walks the classes from last to first. The rename map is fetched again each time
     * setMainRunnable returns true. It stays null until that first happens, so classes visited
     * before then are never checked against it.
     */
    public final void populate(Vector classes, ProgramContext context, DeviceConfig config, HierarchyIndex hierarchy) {
        Hashtable mutations = null;
        // When the config reports disabled, nothing at all is cached.
        boolean allowUnsafe = config.isDisabled();
        for (int i2 = classes.size() - 1; i2 >= 0; i2--) {
            ClassInfo cls = (ClassInfo) classes.elementAt(i2);
            String className = cls.getName();
            boolean ran = config.setMainRunnable(cls);
            if (ran) {
                mutations = hierarchy.renameMap();
            }
            if (!allowUnsafe) {
                if (!cls.isExternal() && !ClassFilter.isPlatformClass(cls.getName())) {
                    ClassInfo2[] methods = cls.getMethods();
                    for (int i3 = 0; i3 < methods.length; i3++) {
                        ClassInfo2 method = methods[i3];
                        String name = method.getName();
                        boolean isWhitelisted = MethodWhitelist.isAllowed(cls.getName(), method.getName(), method.getDescriptor());
                        if (!isWhitelisted) {
                            // The rename map is checked by bare method name, so a renamed name
                            // excludes every method with that name in the class.
                            boolean renamed = mutations != null && mutations.containsKey(name);
                            if (renamed) {
                                System.out.println(name);
                            }
                            if (!renamed && !method.isFinal()) {
                                FrameInfo frame = new FrameInfo(context, method, null, className);
                                int localSize = frame.maxLocals;
                                int lenientSize = frame.maxStack;
                                // Only methods with maxStack at most 1 and maxLocals at most 4
                                // qualify. Both values are stored as an IntPair of locals then
                                // stack.
                                if (lenientSize <= 1 && localSize <= 4 && !hasUnsafeCall(method, config)) {
                                    entries.put(buildKey(className, name, method.getDescriptor()), new IntPair(localSize, lenientSize));
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
