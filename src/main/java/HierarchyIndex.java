import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Indexes the class hierarchy.
 *
 * <p>Keeps a node per class, a method group per method, the subclasses
 * of each class and the superclass name of each class.</p>
 */
public final class HierarchyIndex {

    private Hashtable classNodes;
    private Hashtable methodLinks;
    private Hashtable subclassNames;
    private Hashtable superNames;

    /**
     * The order matters. Class nodes and method groups must exist before linkAll attaches classes
     * to them. applyTypeSizes emits only the groups built by then.
     */
    public HierarchyIndex(Vector classes, ProgramContext context) {
        buildMethodMap(classes);
        linkAll(classes);
        applyTypeSizes(context);
        buildSubclassMap(classes);
        buildSuperNames(classes);
    }

    private void propagateOverride(ClassInfo child, ClassInfo2 method, ClassInfo parent, boolean override) {
        boolean isInit;
        String name = method.getName();
        boolean sameClass = child.getName().equals(parent.getName());
        // Constructors are only recorded within their own class
        if (!(isInit = name.equals("<init>"))
                | sameClass) {
            String signature = NameUtil.qualifiedName(child, method);
            // The group for this signature must already exist from buildMethodMap, or this
            // dereferences null.
            MethodGroup group = (MethodGroup) methodLinks.get(signature);
            group.addEntry(parent, override);
        }
    }

    /**
     * Attaches the class to its superclass node and records the superclass methods for it.
     */
    private void linkClassMethods(ClassInfo info) {
        String thisName = info.getName();
        String superName = info.getSuperName();
        ClassInfo superInfo = ClassRegistry.lookup(superName);
        // The check returns early for the runtime base class and for unknown or non-renamable
        // superclasses. Only those cases skip attaching.
        if (superName.equals("com.muvium.MuviumRunnable") || superInfo == null || !superInfo.isRenamable()) {
            return;
        }
        ClassNode superGraph = (ClassNode) classNodes.get(superName);
        ClassInfo superClass = superGraph.getInfo();
        superGraph.attach(info);
        ClassInfo2[] methods = superInfo.getMethods();
        for (int i = 0; i < methods.length; i++) {
            boolean isOverride;
            // Only final superclass methods are propagated here; non-final ones are handled by
            // linkSupers.
            if (!methods[i].isFinal()) {
                continue;
            }
            isOverride = MethodWhitelist.isMethodPermitted(thisName, methods[i].getName(), methods[i].getDescriptor(), false);
            propagateOverride(superClass, methods[i], info, isOverride);
        }
    }

    /**
     * Attaches every class to the nodes of its interfaces, of its superclasses' interfaces
     * and of its superclasses.
     */
    private void linkAll(Vector classes) {
        HierarchyIndex index = this;
        Enumeration elements = classes.elements();
        while (elements.hasMoreElements()) {
            Enumeration e;
            ClassInfo info = (ClassInfo) elements.nextElement();
            HierarchyIndex g = index;
            ClassInfo info2 = info;
            String thisName = info.getName();
            String[] ifaceNames = interfacesOf(info);
            for (int i = 0; i < ifaceNames.length; i++) {
                boolean isOverride;
                String ifaceName = ifaceNames[i];
                // Every interface of the class needs a node in classNodes, or this dereferences
                // null.
                ClassNode ifaceNode = (ClassNode) g.classNodes.get(ifaceName);
                ClassInfo iface = ifaceNode.getInfo();
                ifaceNode.attach(info2);
                ClassInfo2[] ifaceMethods = iface.getMethods();
                for (int k = 0; k < ifaceMethods.length && !info2.isExternal(); k++) {
                    ClassInfo impl = g.declaringClass(info2, ifaceMethods[k]);
                    isOverride = MethodWhitelist.isMethodPermitted(impl.getName(), ifaceMethods[k].getName(), ifaceMethods[k].getDescriptor(), false);
                    g.propagateOverride(iface, ifaceMethods[k], impl, isOverride);
                }
            }
            // Superclasses under a platform class are excluded, so interfaces of platform
            // superclasses are not linked.
            Vector linksRaw = g.collectSupers(info2, new Vector(), true);
            Vector linksInter = new Vector();
            for (e = linksRaw.elements(); e.hasMoreElements(); ) {
                ClassInfo sup = (ClassInfo) e.nextElement();
                String[] supInterfaces = interfacesOf(sup);
                for (int i2 = 0; i2 < supInterfaces.length; i2++) {
                    linksInter.addElement(supInterfaces[i2]);
                }
            }
            String[] linkNames = new String[linksInter.size()];
            for (int i3 = 0; i3 < linksInter.size(); i3++) {
                linkNames[i3] = (String) linksInter.elementAt(i3);
            }
            for (int i4 = 0; i4 < linkNames.length; i4++) {
                boolean isOverride;
                String linkName = linkNames[i4];
                ClassNode superNode = (ClassNode) g.classNodes.get(linkName);
                ClassInfo superInfo = superNode.getInfo();
                superNode.attach(info2);
                ClassInfo2[] superMethods = superInfo.getMethods();
                for (int k2 = 0; k2 < superMethods.length; k2++) {
                    // A superclass interface method is propagated only if this class also declares
                    // it.
                    if (g.declaresMethod(info2, superMethods[k2])) {
                        isOverride = MethodWhitelist.isMethodPermitted(thisName, superMethods[k2].getName(), superMethods[k2].getDescriptor(), false);
                        g.propagateOverride(superInfo, superMethods[k2], info2, isOverride);
                    }
                }
            }
            // Runs after the interface links for this class, so both kinds of links are recorded
            // before the next class.
            linkClassMethods(info2);
            index.linkSupers(info2);
        }
    }

    // The class or the nearest superclass that declares the method (the class when none does),
    // so a class that inherits an interface method from its superclass is served by that one.
    private ClassInfo declaringClass(ClassInfo info, ClassInfo2 method) {
        for (Enumeration e = collectSupers(info, new Vector(), false).elements(); e.hasMoreElements() && !declaresMethod(info, method);) {
            ClassInfo sup = (ClassInfo) e.nextElement();
            if (declaresMethod(sup, method)) {
                return sup;
            }
        }
        return info;
    }

    // The interfaces of the class and the interfaces they extend, so an interface implemented
    // through a subinterface links too. An interface implements no methods itself.
    static String[] interfacesOf(ClassInfo info) {
        Vector names = new Vector();
        String[] direct = info.getInterfaces();
        for (int i = 0; i < direct.length; i++) {
            names.addElement(direct[i]);
        }
        for (int i = 0; i < names.size(); i++) {
            ClassInfo iface = ClassRegistry.lookup((String) names.elementAt(i));
            String[] supers = iface == null ? new String[0] : iface.getInterfaces();
            for (int j = 0; j < supers.length; j++) {
                if (!names.contains(supers[j])) {
                    names.addElement(supers[j]);
                }
            }
        }
        String[] all = new String[names.size()];
        names.copyInto(all);
        return all;
    }

    /**
     * Returns every superclass (platform ones included) that declares the same name and
     * descriptor, except config XML methods.
     */
    private Vector findOverriders(ClassInfo2 method, ClassInfo thisInfo) {
        Vector found = new Vector();
        Vector supers = collectSupers(thisInfo, new Vector(), false);
        for (Enumeration e = supers.elements(); e.hasMoreElements();) {
            ClassInfo info = (ClassInfo) e.nextElement();
            if (!declaresMethod(info, method)
                    || BytecodeTranslator.isConfigXmlMethod(method)) {
                continue;
            }
            found.addElement(info);
        }
        return found;
    }

    // Creates the class nodes and the method groups of every class
    private void buildMethodMap(Vector classes) {
        classNodes = new Hashtable();
        methodLinks = new Hashtable();
        Enumeration elements = classes.elements();
        while (elements.hasMoreElements()) {
            ClassInfo info = (ClassInfo) elements.nextElement();
            indexClass(info);
        }
    }

    /**
     * A class that is neither renamable nor external gets a node only under its superclass name,
     * mapped to the superclass info.
     */
    private void indexClass(ClassInfo info) {
        String superName = info.getSuperName();
        String thisName = info.getName();
        if (info.isRenamable() || info.isExternal()) {
            classNodes.put(thisName, new ClassNode(this, info));
        } else {
            classNodes.put(superName, new ClassNode(this, ClassRegistry.lookup(superName)));
        }
        ClassInfo2[] methods = info.getMethods();
        for (int m = 0; m < methods.length; m++) {
            boolean inherited;
            ClassInfo2 method = methods[m];
            String name = method.getName();
            String desc = method.getDescriptor();
            // Final and static methods always get their own group. Other methods get one only if
            // some superclass declares them.
            if (method.isFinal() || method.isStatic()) {
                name = method.getName();
                String signature = NameUtil.qualifiedName(info, method);
                methodLinks.put(signature, new MethodGroup(info, method));
                continue;
            }
            ClassInfo info2 = info;
            ClassInfo2 method2 = method;
            HierarchyIndex index = this;
            inherited = false;
            for (Enumeration c = index.collectSupers(info2, new Vector(), false).elements(); c.hasMoreElements(); ) {
                ClassInfo sup = (ClassInfo) c.nextElement();
                if (index.declaresMethod(sup, method2)) {
                    inherited = true;
                    break;
                }
            }
            if (inherited) {
                Vector overs = findOverriders(method, info);
                String signature = NameUtil.qualifiedName(info, method);
                MethodGroup up = new MethodGroup(info, method, true);
                // Whether the method is permitted for this class is recorded as the override flag
                // of its own entry.
                up.addEntry(info, MethodWhitelist.isMethodPermitted(thisName, name, desc, false));
                methodLinks.put(signature, up);
                Enumeration o;
                for (o = overs.elements(); o.hasMoreElements(); ) {
                    ClassInfo over = (ClassInfo) o.nextElement();
                    signature = NameUtil.qualifiedName(over, method);
                    // Each overriding superclass gets a fresh group under its own qualified name.
                    // This replaces any group stored earlier under that name.
                    methodLinks.put(signature, new MethodGroup(over, method, true));
                }
            }
        }
    }

    private void addSubclass(String className, String subclassName) {
        Vector subs;
        if (subclassNames.containsKey(className)) {
            subs = (Vector) subclassNames.get(className);
        } else {
            subs = new Vector();
            subclassNames.put(className, subs);
        }
        subs.addElement(subclassName);
    }

    private void buildSubclassMap(Vector classes) {
        subclassNames = new Hashtable();
        Enumeration elements = classes.elements();
        while (elements.hasMoreElements()) {
            ClassInfo info = (ClassInfo) elements.nextElement();
            String thisName = info.getName();
            // Each class is listed among its own subclasses, so every list has at least one entry.
            addSubclass(thisName, thisName);
            Vector supers = collectSupers(info, new Vector(), false);
            for (int i = 0; i < supers.size(); i++) {
                ClassInfo sup = (ClassInfo) supers.elementAt(i);
                addSubclass(sup.getName(), thisName);
            }
        }
    }

    /**
     * Appends superclasses nearest first, stopping at java.lang.Object, at a platform superclass
     * when skipPlatform is set, or at an unknown superclass. For C extends B extends Object,
     * calling it on C gives [B, Object].
     */
    private Vector collectSupers(ClassInfo child, Vector accum, boolean skipPlatform) {
        String superName = child.getSuperName();
        String thisName = child.getName();
        if (thisName.equals("java.lang.Object")) {
            return accum;
        }
        if (skipPlatform && ClassFilter.isPlatformClass(superName)) {
            return accum;
        }
        ClassInfo superInfo = ClassRegistry.lookup(superName);
        if (superInfo == null) {
            System.out.println("Unknown Superclass");
        } else {
            accum.addElement(superInfo);
            collectSupers(superInfo, accum, skipPlatform);
        }
        return accum;
    }

    private static boolean declaresMethod(ClassInfo info, ClassInfo2 target) {
        ClassInfo2[] methods = info.getMethods();
        for (int i = 0; i < methods.length; i++) {
            if (!methods[i].getName().equals(target.getName())) {
                continue;
            }
            if (methods[i].getDescriptor().equals(target.getDescriptor())) {
                return true;
            }
        }
        return false;
    }

    private static boolean isOverrideFinal(ClassInfo override, ClassInfo2 method) {
        ClassInfo2[] methods = override.getMethods();
        for (int j = 0; j < methods.length; j++) {
            if (!methods[j].getName().equals(method.getName())) {
                continue;
            }
            if (methods[j].getDescriptor().equals(method.getDescriptor())) {
                // The first method with a matching name and descriptor decides. If none matches,
                // the result is false.
                return methods[j].isFinal();
            }
        }
        return false;
    }

    /**
     * Update inheritance graphs and identify overridden methods
     */
    private void linkSupers(ClassInfo info) {
        String className = info.getName();
        // Attaches the class to every superclass node, then propagates overrides for each of its
        // methods.
        Vector supers = collectSupers(info, new Vector(), false);
        if (supers.size() <= 0) {
            return;
        }
        for (Enumeration s = supers.elements(); s.hasMoreElements();) {
            String superName = ((ClassInfo) s.nextElement()).getName();
            ClassNode node = (ClassNode) classNodes.get(superName);
            if (node != null) {
                node.attach(info);
            } else {
                System.out.println("WARNING!");
            }
        }
        ClassInfo2[] methods = info.getMethods();
        for (int i = 0; i < methods.length; i++) {
            boolean include;
            ClassInfo2 method = methods[i];
            Vector overs = findOverriders(method, info);
            for (Enumeration o = overs.elements(); o.hasMoreElements();) {
                ClassInfo over = (ClassInfo) o.nextElement();
                propagateOverride(over, method, info, 
		MethodWhitelist.isMethodPermitted(className, method.getName(), method.getDescriptor(), false));
                // The superclass side is recorded as well, unless the superclass version is final.
                include = !isOverrideFinal(over, method);
                if (!include) {
                    continue;
                }
                propagateOverride(over, method, over, 
		MethodWhitelist.isMethodPermitted(over.getName(), method.getName(), method.getDescriptor(), false));
            }
        }
    }

    private void applyTypeSizes(ProgramContext pc) {
        Enumeration elements = methodLinks.elements();
        while (elements.hasMoreElements()) {
            MethodGroup method = (MethodGroup) elements.nextElement();
            method.emitInto(pc);
        }
    }

    public final MethodGroup getMethodGroup(String key) {
        return (MethodGroup) methodLinks.get(key);
    }

    public final MethodGroup getGroup(String key) {
        return getMethodGroup(key);
    }

    /**
     * The class and the known classes below it, or null for a class that is not indexed.
     */
    public final String[] subclassesOf(String className) {
        Vector subs = (Vector) subclassNames.get(className);
        if (subs == null) {
            return null;
        }
        String[] names = new String[subs.size()];
        subs.copyInto(names);
        return names;
    }

    @Override
    public final String toString() {
        StringBuffer buffer = new StringBuffer();
        Enumeration elements = classNodes.elements();
        while (elements.hasMoreElements()) {
            ClassInfo info = ((ClassNode) elements.nextElement()).getInfo();
            buffer.append(info.getName() + "\r\n");
        }
        return buffer.toString();
    }

    /**
     * Returns null for a class without a node, not an empty array.
     */
    public final String[] getMemberNames(String className) {
        if (classNodes.get(className) == null) {
            return null;
        }
        return ((ClassNode) classNodes.get(className)).getMemberNames();
    }

    private void buildSuperNames(Vector classes) {
        superNames = new Hashtable();
        Enumeration elements = classes.elements();
        while (elements.hasMoreElements()) {
            ClassInfo info = (ClassInfo) elements.nextElement();
            String className = info.getName();
            String superName = info.getSuperName();
            superNames.put(className, superName);
        }
    }

    /**
     * Unknown classes and direct subclasses of the runtime base class both report
     * java.lang.Object.
     */
    public final String superOf(String className) {
        if (superNames.containsKey(className)) {
            String superName = (String) superNames.get(className);
            if (superName.equals("com.muvium.MuviumRunnable")) {
                return "java.lang.Object";
            }
            return (String) superNames.get(className);
        }
        return "java.lang.Object";
    }

    public final boolean hasMethodNode(String key) {
        MethodGroup method = (MethodGroup) methodLinks.get(key);
        if (method != null) {
            return true;
        }
        return false;
    }

    private Vector collectRenamable() {
        Vector list = new Vector();
        Enumeration elements = methodLinks.elements();
        while (elements.hasMoreElements()) {
            MethodGroup method = (MethodGroup) elements.nextElement();
            if (method.isWebService()) {
                list.addElement(new RegisterNode(method));
            }
        }
        return list;
    }

    /**
     * Name-to-name map of the web service method groups, used as a set of names.
     */
    public final Hashtable renameMap() {
        Hashtable ht = new Hashtable();
        Enumeration n;
        for (n = collectRenamable().elements(); n.hasMoreElements();) {
            RegisterNode rn = (RegisterNode) n.nextElement();
            ht.put(rn.getName(), rn.getName());
        }
        return ht;
    }
}
