import java.util.Hashtable;

/**
 * Decides which invoked methods the target may call. The policy is static, so each new instance
 * replaces it for every caller.
 */
public final class MethodWhitelist {
    Hashtable cache;
    static DeviceConfig policy;
    static DeviceConfig deviceConfig;

    public MethodWhitelist(DeviceConfig policy) {
        this.cache = new Hashtable();
        MethodWhitelist.policy = policy;
        MethodWhitelist.deviceConfig = policy;
    }

    public static DeviceConfig getPolicy() {

       return policy;
    }

    public static DeviceConfig getRegistry() {
       return policy;
    }

    /**
     * Order matters: the policy and platform classes answer first, and any built-in handler or
     * peripheral entry then admits the method.
     */
    public static boolean isAllowed(String className, String methodName, String descriptor) {
        if (policy.isAllowed(className, methodName, descriptor)) {

           return Boolean.TRUE.booleanValue();
        }
        if (ClassFilter.isPlatformClass(className)) {

           return Boolean.TRUE.booleanValue();
        }
        // The key is class.method.descriptor, the same form used by policy.hasPeripheral.
        final StringBuilder sb = new StringBuilder(String.valueOf(className)).append(".").append(methodName).append(".").append(descriptor);
        // registers the method key in the symbol table
        String fullKey = sb.toString();
        SymbolCodeTable.intern(fullKey);
        if (RunnableNatives.isNativeMethod(className, methodName) || NativeRoutineProvider.isNativeClass(className) || StandardOutputRoutineProvider.isWriteUart(className, methodName) || ThreadNatives.isSpecialMethod(className, methodName) || SqrtMath.supports(className, methodName) || ObjectClass.isSupportedObjectMethod(className, methodName) || IntegerNatives.isSpecialMethod(className, methodName, descriptor) || StringClass.isSupportedStringMethod(className, methodName, descriptor) || PinIOPatch.isPatchedMethod(className, methodName) || ByteFifoBinding.isFifoMethod(className, methodName, descriptor) || BigMathUtilsMethodGenerator.isBigMathMethod(className, methodName) || policy.hasPeripheral(fullKey)) {

           return Boolean.TRUE.booleanValue();
        }

       return Boolean.FALSE.booleanValue();
    }

    public static boolean isConfigMethodAllowed(String className, String methodName, String descriptor) {
        final StringBuilder sb = new StringBuilder(String.valueOf(className)).append(".").append(methodName).append(".").append(descriptor);
        // registers the method key in the symbol table
        String fullKey = sb.toString();
        SymbolCodeTable.intern(fullKey);
        // getConfigXML is accepted on any class; the method key is interned before this check.
        boolean result = methodName.equals("getConfigXML") || isAllowed(className, methodName, descriptor);

       return result;
    }

    /**
     * Rules are tried in order and the first match wins. An earlier false therefore overrides
     * later allow lists.
     */
    public static boolean isMethodPermitted(String className, String methodName, String descriptor, boolean strictMode) {
        final StringBuilder sb = new StringBuilder(String.valueOf(className)).append(".").append(methodName).append(".").append(descriptor);
        String fullKey = sb.toString();
        int methodIndex = SymbolCodeTable.intern(fullKey);
        // In strict mode every Native method except the constructor is permitted without further
        // checks.
        if (strictMode) {
            ClassInfo jniClazz = BytecodeTranslator.loadClassInfo(className);
            if (jniClazz.getClassName().equals("com.muvium.jni.Native")) {
                if (!methodName.equals("<init>")) {

                   return Boolean.TRUE.booleanValue();
                }

               return Boolean.FALSE.booleanValue();
            }
        }
        // These specific methods are refused before the policy is asked, so no policy entry can
        // enable them.
        if ((className.equals("com.muvium.math.Math") && methodName.equals("sqrt") && (descriptor.equals("(J)J") || descriptor.equals("(I)I"))) || (className.equals("com.muvium.math.BigMathUtils") && methodName.equals("getRandom")) || ("com.muvium.System".equals(className) && methodName.equals("protectCodeCRC")) || (className.equals("java.lang.String") && methodName.equals("valueOf") && descriptor.equals("(J)Ljava/lang/String;"))) {

           return Boolean.FALSE.booleanValue();
        }
        if (policy.isAllowed(className, methodName, descriptor)) {

           return Boolean.TRUE.booleanValue();
        }
        if (RunnableNatives.isNativeMethod(className, methodName) || NativeRoutineProvider.isNativeClass(className) || StandardOutputRoutineProvider.isWriteUart(className, methodName) || ThreadNatives.isSpecialMethod(className, methodName) || SqrtMath.supports(className, methodName) || ObjectClass.isSupportedObjectMethod(className, methodName) || IntegerNatives.isSpecialMethod(className, methodName, descriptor) || StringClass.isSupportedStringMethod(className, methodName, descriptor) || PinIOPatch.isPatchedMethod(className, methodName) || ByteFifoBinding.isFifoMethod(className, methodName, descriptor) || BigMathUtilsMethodGenerator.isBigMathMethod(className, methodName)) {

           return Boolean.TRUE.booleanValue();
        }
        // Thread.sleep and StringBuffer.toString are refused before the platform-class check,
        // which would otherwise accept them.
        if (className.equals("java.lang.Thread") && methodName.equals("sleep")) {

           return Boolean.FALSE.booleanValue();
        }
        if (className.equals("java.lang.StringBuffer") && methodName.equals("toString")) {

           return Boolean.FALSE.booleanValue();
        }
        if (ClassFilter.isPlatformClass(className)) {

           return Boolean.TRUE.booleanValue();
        }
        // A peripheral method that needs a JNI wrapper is refused here.
        if (policy.hasPeripheral(fullKey)) {
            if (JniWrapperCompiler.needsWrapper(policy, methodIndex)) {

               return Boolean.FALSE.booleanValue();
            }

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("javax.crypto.Cipher")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("javax.crypto.spec.SecretKeySpec")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("java.lang.Object") && methodName.equals("<init>")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("java.lang.Exception") && methodName.equals("<init>")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("java.io.IOException")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("java.lang.RuntimeException") && methodName.equals("<init>")) {

           return Boolean.TRUE.booleanValue();
        }
        // On this class only gc and the interrupt toggles pass; every other method is refused
        // rather than falling through to later rules.
        if (className.equals("vbb.uvm.System")) {
            if (methodName.equals("gc")) {

               return Boolean.TRUE.booleanValue();
            }
            if (methodName.equals("disableInterrupts")) {

               return Boolean.TRUE.booleanValue();
            }
            if (methodName.equals("enableInterrupts")) {

               return Boolean.TRUE.booleanValue();
            }

           return Boolean.FALSE.booleanValue();
        }
        // Only selectSlot is accepted on this class.
        if (className.equals("vbb.uvm.ujBUS.motherboards.ujRT877")) {
            if (methodName.equals("selectSlot")) {

               return Boolean.TRUE.booleanValue();
            }

           return Boolean.FALSE.booleanValue();
        }
        if (className.equals("com.muvium.io.PortIO")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.util.Stack")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.util.Vector")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.util.Enumeration")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.apt.ujRTXP")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("java.lang.StringBuffer")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.IujExec")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.IujDX")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("com.muvium.apt.PeriodicTimer")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.ujDX")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("com.muvium.apt.PeripheralFactory")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("com.muvium.drivers.display.lcd.LCDPrinter")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.graphics.Igx")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.graphics.gx128x64KS108")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("com.muvium.io.FlashRLE14InputStream")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.graphics.Font")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.graphics.gx")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.ujTest.lang.testInterfaceC")) {

           return Boolean.TRUE.booleanValue();
        }
        if (className.equals("vbb.uvm.ujRunnable") && methodName.equals("getPeripheralFactory")) {

           return Boolean.TRUE.booleanValue();
        }

       return Boolean.FALSE.booleanValue();
    }
}
