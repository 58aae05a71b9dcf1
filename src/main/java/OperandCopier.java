/**
 * Copies one operand register into another through W.
 */
public final class OperandCopier
{
    /**
     * CodeBuilder passes -1 as extra, and the copy does not read it.
     */
    public static void copy(CodeBuilder code, int from, int to, int extra)
    {
        // W is overwritten, so its value before the copy is lost.
        code.movf(from, 10583);
        code.movwf(to);
    }
}
