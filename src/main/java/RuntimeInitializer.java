/**
*  Builds a separate code body for runtime initialisation.
**/
public final class RuntimeInitializer
{
    /**
     * Builds the initialisation body once at construction: W is stored, a zero is pushed, then
     * emitConst's value for that same location is pushed before the return.
     */
    public RuntimeInitializer()
    {
        initCode = new CodeBuilder(2, (byte)0);
        initCode.markLabel(0x2c74);

        initCode.emitMovwf(0x2bbf);
        initCode.emitMovlw(0);
        initCode.pushW();
        initCode.emitConst(0x2bbf, 0x2957);
        initCode.pushW();
        initCode.emitReturn();
    }

    private int scratchA = 0;
    private int scratchB = 0;


    /**
     * Field initialisers run before the constructor body whatever their textual order, so this
     * null does not overwrite the builder.
     */
    private CodeBuilder initCode = null;
}
