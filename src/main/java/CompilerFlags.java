/**
*  CompilerFlags -- Simple data object to hold global code generation switches
**/
public final class CompilerFlags
{
    /**
     * Mutable global switches, shared by every compilation in the process.
     */
    public static boolean flagStackSafety = true;
    public static boolean flagJniWrap = true;
    public static boolean flagLabels = true;
    public static boolean flagInline = true;
}
