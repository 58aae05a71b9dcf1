/**
*  A SymbolEntry wraps a ClassInfo descriptor together with a static flag.
**/
public class SymbolEntry
{

    public SymbolEntry(){}

    /**
     * The cls argument is not stored.
     */
    public SymbolEntry(MethodGroup cls, ClassInfo desc, boolean staticFl)
    {
        this.descriptor = desc;
        this.staticFlag = staticFl;
    }

    public ClassInfo descriptor;

    public boolean staticFlag;

    public ClassInfo getDescriptor(){
        return descriptor;
    }

    public boolean isStatic(){
        return staticFlag;
    }
    /**
     * Throws NullPointerException when descriptor is unset, as with the no-argument constructor.
     */
    public String getName()
    {
        return descriptor.getName();
    }
}
