/**
 * Global code generation switches read by CodeBuilder, beside CompilerFlags.
 */
public final class CompilerOptions
{
    /**
     * Emits the runtime checks, such as the zero-divide test.
     */
    public static boolean runtimeChecks = true;
    /**
     * Calls the object reference counter routines; when false a nop stands in.
     */
    public static boolean referenceCounting = true;
    /**
     * The frame stack pointer holds the address itself instead of the stored value minus one.
     */
    public static boolean compactFrameStack = false;
}
