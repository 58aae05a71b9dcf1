/*
 * Holds the settings for one target device. It parses an XML description from a stream and answers
 * queries about clock, baud rate, ADC mode, target kind, pins and per-class include flags by
 * reading attributes through queryValue. Its constructor also refills the static tables of
 * ClassFilter, so each new instance replaces the class lists that ClassFilter answers from for
 * every caller. It also keeps lookup tables that callers fill: allowed keys, system and disabled
 * names, a deduplicated class path in insertion order, and attributes. It holds shared objects as
 * well, several of which can be reached through more than one getter.
 */
import java.io.InputStream;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

import org.jdom.input.SAXBuilder;

public final class DeviceConfig {
    
    /**
     * Minus one marks the mode as not yet read; getAdcMode replaces it on the first call.
     */
    private int adcMode = -1;
    /**
     * isAllowed looks up keys of the form class.method.signature, although the adders store
     * whatever string they are given.
     */
    private Hashtable allowedClasses = new Hashtable();
    private Hashtable systemClasses = new Hashtable();
    private Hashtable disabledClasses = new Hashtable();
    /**
     * Works with cPVector: cpSet rejects repeats while the vector keeps first-seen order. Both
     * stay null until setClassPath runs.
     */
    private Hashtable cpSet;
    private Vector cPVector;
    private ClassInfo mainRunnable;
    private Hashtable peripherals = new Hashtable();
    private Hashtable namedClasses;
    private Hashtable attributes;
    private ProgramContext runtime;
    private HierarchyIndex scheduler;
    private DeviceContext device;
    private Settings settings;
    private ClassEmitter handler;
    private MethodWhitelist environment;
    private InlineCache registry;
    private Extension secondary;
    private XmlPathSelector xml;
    /**
     * is18F follows the device part number given to setDevice; targetChecked marks that
     * targetIsCom holds a cached answer.
     */
    private boolean is18F, targetIsCom, targetChecked, ready;

    static {
        int [] bits = {
            11708, 11769, 10075, 10076, 10077, 11769, 11769, 11769
        };
    }
    
    /**
     * A parse failure is ignored and construction continues with the remaining setup.
     */
    public DeviceConfig(InputStream is) {
        namedClasses = new Hashtable();
        attributes = new Hashtable();
        registry = new InlineCache();
        secondary = new Extension();
        is18F = false;
        ready = false;
        xml = new XmlPathSelector();
        try {
            xml.document = new SAXBuilder().build(is);
        } catch (Exception e) {}
        settings = new Settings();
        int n = 0;
        // The class filter tables are shared and rebuilt for every configuration
        ClassFilter.platformClasses = new Hashtable();
        ClassFilter.javaClasses = new Hashtable();
        ClassFilter.excludedClasses = new Hashtable();
        // A name may be put into more than one table, and each table is checked on its own.
        ClassFilter.addJavaClass("com/muvium/MuviumRunnable");
        ClassFilter.addJavaClass("java/lang/System");
        ClassFilter.addPlatformClass("com/muvium/io/PortIO");
        ClassFilter.addJavaClass("com/muvium/io/StandardOutputStream");
        if (n == 0) {
            ClassFilter.addPlatformClass("com/muvium/debug/Debug");
        }
        ClassFilter.addPlatformClass("com/muvium/io/EEPROMStore");
        ClassFilter.addPlatformClass("com/muvium/apt/PeripheralFactory");
        ClassFilter.addPlatformClass("com/muvium/apt/PeriodicTimer");
        ClassFilter.addPlatformClass("com/muvium/apt/RealTimeClock");
        ClassFilter.addPlatformClass("com/muvium/apt/TimerEvent");
        ClassFilter.addPlatformClass("com/muvium/apt/DeviceInfo");
        ClassFilter.addPlatformClass("com/muvium/apt/PeripheralUnavailableException");
        ClassFilter.addPlatformClass("com/muvium/apt/TooManyListenersException");
        ClassFilter.addPlatformClass("com/muvium/apt/PulseMonitor");
        ClassFilter.addPlatformClass("com/muvium/apt/Keyboard");
        ClassFilter.addPlatformClass("com/muvium/apt/SPIMaster");
        ClassFilter.addPlatformClass("com/muvium/apt/SPISlave");
        ClassFilter.addPlatformClass("com/muvium/apt/ADCReader");
        ClassFilter.addPlatformClass("com/muvium/apt/Time");
        ClassFilter.addJavaClass("com/muvium/math/BigMathUtils");
        ClassFilter.addPlatformClass("com/muvium/aptMuvium/EventScheduler");
        ClassFilter.addJavaClass("com/muvium/devExamples/games/xgs");
        ClassFilter.addJavaClass("com/muvium/net/protocol/ProtocolStackElement");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/APTImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/PWMImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/SerialPortVirtualImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/SerialPortUARTImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/MultiServoControllerDirectImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/MultiServoControllerPWMImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/SerialPortSPISlaveImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/PS2MousePolledImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/PS2KeyboardPolledImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/TimeImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/RTCImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/FrequencyGenerator");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/PortMonitorImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/PinMonitorImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/PulseTrainGenImpl");
        ClassFilter.addJavaClass("com/muvium/aptMuvium/DCMotorBasicPWMImpl");
        ClassFilter.addPlatformClass("com/muvium/driver/display/lcd/LCDPrinter");
        ClassFilter.addPlatformClass("com/muvium/System");
        ClassFilter.addPlatformClass("vbb/uvm/System");
        ClassFilter.addPlatformClass("vbb/uvm/ujDX");
        ClassFilter.addPlatformClass("vbb/uvm/apt/WebServer");
        ClassFilter.addPlatformClass("com/muvium/apt/DebuggingService");
        ClassFilter.addPlatformClass("vbb/uvm/ujRT/ujRT");
        ClassFilter.addPlatformClass("vbb/uvm/util/Enumeration");
        ClassFilter.addPlatformClass("vbb/uvm/IujExec");
        ClassFilter.addPlatformClass("vbb/uvm/IujDX");
        ClassFilter.addJavaClass("java/lang/Math");
        ClassFilter.addJavaClass("java/lang/String");
        ClassFilter.addJavaClass("java/lang/Object");
        ClassFilter.addJavaClass("java/lang/Integer");
        ClassFilter.addPlatformClass("java/lang/StringBuffer");
        ClassFilter.addPlatformClass("java/lang/Exception");
        ClassFilter.addPlatformClass("java/lang/Error");
        ClassFilter.addPlatformClass("java/lang/Throwable");
        ClassFilter.addPlatformClass("java/lang/Runnable");
        ClassFilter.addPlatformClass("java/lang/Cloneable");
        ClassFilter.addPlatformClass("java/lang/Number");
        ClassFilter.addPlatformClass("java/lang/Comparable");
        ClassFilter.addJavaClass("java/lang/Thread");
        ClassFilter.addPlatformClass("java/util/Vector");
        ClassFilter.addPlatformClass("java/util/Enumeration");
        ClassFilter.addPlatformClass("java/util/Stack");
        ClassFilter.addPlatformClass("java/util/AbstractListScanning");
        ClassFilter.addPlatformClass("java/util/NoSuchElementException");
        ClassFilter.addPlatformClass("java/util/EmptyStackException");
        ClassFilter.addPlatformClass("java/util/List");
        ClassFilter.addPlatformClass("java/util/Collection");
        ClassFilter.addPlatformClass("java/util/Iterator");
        ClassFilter.addPlatformClass("java/util/AbstractList");
        ClassFilter.addPlatformClass("java/util/AbstractCollection");
        ClassFilter.addPlatformClass("java/util/ListIterator");
        ClassFilter.addPlatformClass("javax/crypto/Cipher");
        ClassFilter.addPlatformClass("javax/crypto/spec/SecretKeySpec");
        ClassFilter.addJavaClass("com/muvium/net/protocol/PHYRealTekTRL8019AS");
        ClassFilter.addJavaClass("com/muvium/net/protocol/PacketBuffer");
        ClassFilter.addJavaClass("com/muvium/net/protocol/PHYRealTekTRL8019_BufferReader");
        ClassFilter.addJavaClass("org/bouncycastle/crypto/engines/AESEngine");
        ClassFilter.addPlatformClass("org/bouncycastle/crypto/DataLengthException");
        ClassFilter.addPlatformClass("org/bouncycastle/crypto/RuntimeCryptoException");
        ClassFilter.addJavaClass("javax/servlet/ServletResponse");
        ClassFilter.addJavaClass("javax/servlet/http/HttpServletResponse");
        ClassFilter.addJavaClass("javax/servlet/http/HttpServletRequest");
        ClassFilter.addPlatformClass("javax/servlet/http/HttpServlet");
        ClassFilter.addPlatformClass("java/lang/InterruptedException");
        ClassFilter.addPlatformClass("java/lang/RuntimeException");
        ClassFilter.addPlatformClass("java/lang/NullPointerException");
        ClassFilter.addPlatformClass("java/lang/ArithmeticException");
        ClassFilter.addPlatformClass("java/lang/ArrayIndexOutOfBoundsException");
        ClassFilter.addPlatformClass("java/lang/StringIndexOutOfBoundsException");
        ClassFilter.addPlatformClass("java/lang/NegativeArraySizeException");
        ClassFilter.addPlatformClass("java/lang/IndexOutOfBoundsException");
        ClassFilter.addPlatformClass("java/lang/ClassCastException");
        ClassFilter.addPlatformClass("java/lang/NumberFormatException");
        ClassFilter.addPlatformClass("java/lang/IllegalArgumentException");
        ClassFilter.addPlatformClass("java/lang/IllegalStateException");
        ClassFilter.addPlatformClass("java/lang/UnsupportedOperationException");
        ClassFilter.addPlatformClass("java/util/ConcurrentModificationException");
        ClassFilter.addPlatformClass("java/lang/OutOfMemoryError");
        ClassFilter.addPlatformClass("java/lang/VirtualMachineError");
        ClassFilter.addPlatformClass("com/muvium/tools/SystemUtils");
        ClassFilter.addJavaClass("com/muvium/gui/Bitmap");
        ClassFilter.addPlatformClass("com/muvium/io/FlashRLE14InputStream");
        ClassFilter.addPlatformClass("com/muvium/io/FlashRAW16InputStream");
        ClassFilter.addPlatformClass("com/muvium/util/FlashROM1");
        ClassFilter.addPlatformClass("com/muvium/util/FlashROM2");
        // isExcludedClass also treats anything under the simulator components package prefix as
        // excluded, whether or not it appears in this list.
        ClassFilter.addExcludedClass("java/lang/Class");
        ClassFilter.addPlatformClass("com/muvium/jni/Native");
        ClassFilter.addExcludedClass("com/test/NotifySerial");
        ClassFilter.addExcludedClass("org/openVBB/sim/components/uVM/EventListener");
        ClassFilter.addExcludedClass("org/openVBB/sim/components/uVM/aptImpls/EventSchedulerImpl");
        ClassFilter.addExcludedClass("org/openVBB/sim/components/uVM/UVMScheduler");
        ClassFilter.addExcludedClass("org/openVBB/sim/components/uVM/UVMEventThread");
        ClassFilter.addExcludedClass("org/openVBB/sim/components/uVM/UVMEvent");
        ClassFilter.addExcludedClass("org/openVBB/sim/components/uVM/aptImpls/HardwareUARTImpl");
        ClassFilter.addExcludedClass("org/openVBB/sim/components/uVM/aptImpls/VirtualUARTImpl");
        ClassFilter.addExcludedClass("com/muvium/aptMuvium/EventScheduler");
        ClassFilter.addExcludedClass("java/net/Socket");
        ClassFilter.addExcludedClass("java/security/AccessController");
        ClassFilter.addExcludedClass("sun/misc/VM");
        ClassFilter.addExcludedClass("java/lang/IllegalThreadStateException");
        ClassFilter.addExcludedClass("java/security/SecurityPermission");
        ClassFilter.addExcludedClass("java/security/Security");
        ClassFilter.addExcludedClass("java/lang/SecurityManager");
        ClassFilter.addExcludedClass("java/lang/SecurityException");
        ClassFilter.addExcludedClass("java/net/PlainSocketImpl");
        ClassFilter.addExcludedClass("java/io/ObjectInputStream");
        ClassFilter.addExcludedClass("java/net/MulticastSocket");
        ClassFilter.addExcludedClass("java/net/DatagramPacket");
        ClassFilter.addExcludedClass("sun/security/action/GetPropertyAction");
        ClassFilter.addExcludedClass("sun/net/InetAddressCachePolicy");
        ClassFilter.addExcludedClass("java/lang/reflect/Method");
        ClassFilter.addExcludedClass("java/io/ObjectStreamField");
        ClassFilter.addExcludedClass("java/util/ArrayList");
        ClassFilter.addExcludedClass("java/io/SerializablePermission");
        ClassFilter.addExcludedClass("java/io/ObjectOutput");
        ClassFilter.addExcludedClass("java/lang/reflect/InvocationTargetException");
        ClassFilter.addExcludedClass("java/io/ObjectStreamClass");
        ClassFilter.addExcludedClass("java/util/AbstractSet");
        ClassFilter.addExcludedClass("java/util/Map");
        ClassFilter.addExcludedClass("java/util/HashMap$Entry");
        ClassFilter.addExcludedClass("sun/security/action/LoadLibraryAction");
        ClassFilter.addExcludedClass("java/lang/StringBuilder");
    }
    
    /**
     * Stored exactly as given, so isAllowed finds it only if the string equals the key that
     * isAllowed composes.
     */
    public final void addAllowedClass(String className) {
        allowedClasses.put(className, className);
    }
    
    public final void setAllowedClass(String className) {
        addAllowedClass(className);
    }
    
    /**
     * setAllowedClass and registerNative both store into the same allowed table as
     * addAllowedClass.
     */
    public final void registerNative(String className) {
        addAllowedClass(className);
    }
    
    /**
     * For example ("Foo", "run", "()V") looks up "Foo.run.()V".
     */
    public final boolean isAllowed(String className, String methodName, String methodSignature) {
        String key = className + "." + methodName + "." + methodSignature;
        return allowedClasses.containsKey(key);
    }
    
    /**
     * The answer is cached after the first read that does not throw. A missing TARGET node or name
     * attribute reads as "", which gives false, and that result is cached too. An exception
     * returns false without caching, so the next call tries again.
     */
    public final boolean isComTarget() {
        try {
            if (!targetChecked) {
                targetIsCom = this.queryValue("//TARGET", "name").startsWith("COM");
                targetChecked = true;
            }
            return targetIsCom;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Read once and cached. "All Analog" gives 0, "All Digital" gives 15, and anything else is
     * parsed as an integer, so "7" gives 7. A missing attribute reads as "", whose parse fails and
     * falls back to 15. A parsed value of -1 leaves the sentinel in place, so it would be read
     * again on every call.
     */
    public final int getAdcMode() {
        if (adcMode == -1) {
            try {
                String settingsFile;
                settingsFile = this.queryValue("//DEVICE", "adc");
                if (settingsFile.equals("All Analog")) {
                    adcMode = 0;
                } else if (settingsFile.equals("All Digital")) {
                    adcMode = 15;
                } else {
                    adcMode = Integer.parseInt(settingsFile);
                }
            } catch (Exception e) {
                adcMode = 15;
            }
        }
        return adcMode;
    }
    
    /**
     * A repeated key replaces the earlier value, and getAttribute returns null for unknown keys.
     * Hashtable rejects null keys and values with NullPointerException.
     */
    public final void putAttribute(String attrname, Object o) {
        attributes.put(attrname, o);
    }
    
    public final Object getAttribute(String attrname) {
        return attributes.get(attrname);
    }
    
    public final Hashtable getNamedClasses() {
        return namedClasses;
    }
    
    /**
     * Returns the Extension only when setDevice saw an 18F part number; otherwise it returns null,
     * including before setDevice has run.
     */
    public final Extension getSecondary() {
        if (is18F) {
            return secondary;
        }
        return null;
    }
    
    public final ClassEmitter getHandler() {
        return handler;
    }
    
    public final void setHandler(ClassEmitter handler) {
        this.handler = handler;
    }
    
    /**
     * Returns the same field as getHandler, so both see whatever setHandler stored last.
     */
    public final ClassEmitter currentClass() {
        return handler;
    }
    
    public final InlineCache getRegistry() {
        return registry;
    }
    
    /**
     * Same InlineCache that getRegistry returns, created once in the constructor.
     */
    public final InlineCache getMethodIndex() {
        return registry;
    }
    
    /**
     * The comparison ignores case, so "TRUE" counts. A missing CLOCK node or attribute reads as ""
     * and gives false.
     */
    public final boolean isInternalClock() {
        String internalClock;
        try {
            internalClock = this.queryValue("//CLOCK", "internal");
            if (internalClock.toLowerCase().equals("true")) {
                return true;
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    public final void addDisabledClass(String nonFinalInterface) {
        disabledClasses.put(nonFinalInterface, nonFinalInterface);
    }
    
    public final void addSystemClass(String s) {
        systemClasses.put(s, s);
    }
    
    /**
     * Same table as addSystemClass.
     */
    public final void addClass(String className) {
        addSystemClass(className);
    }
    
    /**
     * Call keys go into the same table as names passed to addDisabledClass.
     */
    public final void addMethod(String callKey) {
        addDisabledClass(callKey);
    }
    
    public final HierarchyIndex getScheduler() {
        return scheduler;
    }
    
    /**
     * getScheduler and getHierarchy return the one field that setScheduler fills; it is null until
     * then.
     */
    public final HierarchyIndex getHierarchy() {
        return scheduler;
    }
    
    public final void setScheduler(HierarchyIndex scheduler) {
        this.scheduler = scheduler;
    }
    
    public final boolean hasPeripheral(String periphFriendlyClassName) {
        return peripherals.containsKey(periphFriendlyClassName);
    }
    
    /**
     * Returns null for names not present. A stored value that is not an XmlCursor throws
     * ClassCastException here.
     */
    public final XmlCursor getPeripheral(String peripheralName) {
        return (XmlCursor) peripherals.get(peripheralName);
    }
    
    /**
     * Replaces any earlier class path. Slashes become dots and repeats are dropped, keeping
     * first-seen order: ["a/B", "a.B", "c/D"] gives ["a.B", "c.D"]. A null array throws
     * NullPointerException.
     */
    public final void setClassPath(String[] classPaths) {
        cpSet = new Hashtable();
        cPVector = new Vector();
        for (int i = 0; i < classPaths.length; ++i) {
            addClassPathEntry(classPaths[i]);
        }
    }
    
    /**
     * The name is normalized before the duplicate check, so the slash and dot forms of one name
     * count as the same entry.
     */
    private void addClassPathEntry(String file) {
        file = file.replace('/', '.');
        if (!cpSet.containsKey(file)) {
            cpSet.put(file, file);
            cPVector.addElement(file);
        }
    }
    
    /**
     * Requires setClassPath to have run first, since cpSet and cPVector are null before that. The
     * name is printed and then appended like any other class path entry, so duplicates are still
     * dropped.
     */
    public final void addJitClass(String classname) {
        System.out.println("Just in time class" + classname);
        this.addClassPathEntry(classname);
    }
    
    public final void requireClass(String classname) {
        addJitClass(classname);
    }
    
    /**
     * Copies the entries into a new array in insertion order, so callers can change the array
     * without touching the stored path. Throws NullPointerException before setClassPath.
     */
    public final String[] getClassPath() {
        int count = 0;
        final String[] result = new String[cPVector.size()];
        final Enumeration elements = cPVector.elements();
        while (elements.hasMoreElements()) {
            result[count++] = (String) elements.nextElement();
        }
        return result;
    }
    
    /**
     * Needs a main runnable accepted by setMainRunnable; before that mainRunnable is null and this
     * throws NullPointerException.
     */
    public final String getDeviceName() {
        return mainRunnable.getName();
    }
    
    public final DeviceContext getDevice() {
        return device;
    }
    
    /**
     * device and getTarget return the same field as getDevice.
     */
    public final DeviceContext device() {
        return device;
    }
    
    public final DeviceContext getTarget() {
        return device;
    }
    
    /**
     * The part number prefix decides is18F: "18F452" gives true and "16F877" false. A null device
     * or part number throws NullPointerException.
     */
    public final void setDevice(DeviceContext device) {
        this.device = device;
        is18F = this.device.getPartNumber().startsWith("18F");
    }
    
    /**
     * Returns "" when the DEVICE node or its core attribute is absent.
     */
    public final String getCoreType() {
        return this.queryValue("//DEVICE", "core");
    }
    
    /**
     * Looks up the dotted name, so namedClasses keys must use dots for this to match.
     */
    public final boolean hasSerialPort() {
        return this.namedClasses.containsKey("com.muvium.apt.SerialPort");
    }
    
    public final boolean isDisabled() {
        return false;
    }
    
    public final Settings getSettings() {
        return settings;
    }
    
    /**
     * The settings also keep the return-label table that call sites fill.
     */
    public final Settings getLinker() {
        return settings;
    }
    
    public final ProgramContext getRuntime() {
        return runtime;
    }
    
    /**
     * Same ProgramContext that getRuntime returns and setRuntime fills.
     */
    public final ProgramContext getTypeTable() {
        return runtime;
    }
    
    public final void setRuntime(ProgramContext runtime) {
        this.runtime = runtime;
    }
    
    public final void setEnvironment(MethodWhitelist environment) {
        this.environment = environment;
    }
    
    public final boolean checkClassExists(final String className) {
        try {
            final String query = "//CLASS[@name = '" + className + "']";
            return false;
        } catch (Exception e) {
            return false;
        }
    }
    
    /**
     * Slashes become dots before the query is built, so "com/x/Foo" looks for a CLASS named
     * "com.x.Foo" with a PARAM named include. Only the value "false", in any case, excludes the
     * class; a missing class, param or value reads as "" and counts as included.
     */
    public final boolean isClassIncluded(String className) {
        className = className.replace('/', '.');
        final String include = this.queryValue("//CLASS[@name = '" + className + "']/" + "PARAM[@name = 'include']", "value").toLowerCase();
        if (include.equals("false")) {
            return false;
        }
        return true;
    }
    
    /**
     * Plain negation of isClassIncluded, so a class is excluded only when its include value is
     * "false".
     */
    public final boolean isClassExcluded(final String className) {
        if (this.isClassIncluded(className)) {
            return false;
        }
        return true;
    }
    
    public final boolean hasPinMap() {
        return this.checkClassExists("com.muvium.PinMap");
    }
    
    /**
     * Reads the pin number from the characters at index 2 onward: "RB5" (length 3) gives 5, and
     * "RB12" gives 10*1+2 = 12. An empty value, which queryValue returns when nothing matches,
     * gives -1. For longer values only the two characters at indexes 2 and 3 are read.
     */
    public final int getPinNumber(final String pinName) {
        final String pinid = this.queryValue("//CLASS[@name = 'com.muvium.PinMap']" + "//PARAM[@name = '" + pinName + "']", "value");
        if (pinid == null) {
            return -1;
        }
        if (pinid.equals("")) {
            return -1;
        }
        if (pinid.length() == 3) {
            return pinid.charAt(2) - '0';
        }
        return 10 * (pinid.charAt(2) - '0') + (pinid.charAt(3) - '0');
    }
    
    /**
     * The superclass name is compared in dotted form. On a mismatch the previous main runnable is
     * kept and false is returned.
     */
    public final boolean setMainRunnable(final ClassInfo runnableClass) {
        final boolean matches = runnableClass.getSuperName().equals("com.muvium.MuviumRunnable");
        if (matches) {
            mainRunnable = runnableClass;
        }
        return matches;
    }
    
    public final ClassInfo getMainRunnable() {
        return mainRunnable;
    }
    
    /**
     * The attribute is parsed as a decimal and scaled by one million: "20" gives 20000000 and
     * "4.5" gives 4500000. A missing attribute reads as "", and Float.parseFloat then throws
     * NumberFormatException.
     */
    public final int getClockFrequency() {
        return (int) (1000000.0f * Float.parseFloat(this.queryValue("//CLOCK", "clock")));
    }
    
    /**
     * A missing or non-numeric baud attribute throws NumberFormatException.
     */
    public final int getBaudRate() {
        return Integer.parseInt(this.queryValue("//DEVICE", "baud"));
    }
    
    // Returns the named attribute of the first node matching the query, or an empty string
    private String queryValue(final String query, final String attrName) {
        // Callers rely on the empty string rather than null: the parse-based getters throw on it,
        // while the text-based ones treat it as false or as included.
        final XmlCursor xpn = xml.selectNode(query);
        if (xpn != null) {
            final XmlNode xmlElement = xpn.attributeView();
            final XmlCursor attr = xmlElement.getAttribute(attrName);
            if (attr != null) {
                return attr.getValue();
            }
        }
        return "";
    }
}
