import java.util.Vector;

/**
 * Abstract representation of a virtual method call. Multiple possibilities exist for this call.
 *
 */
public class MethodGroup
{
	/**
	 * Master class info for this method group
	 */
	public ClassInfo classInfo;
	/**
	 * Method info for this method group
	 */
	public ClassInfo2 methodInfo;
	
	/**
	 * Entries are SymbolEntry objects, one per implementing class name; hasEntry keeps names
	 * unique. Null when the no-argument constructor was used, so every method that reads it needs
	 * one of the other constructors.
	 */
	public Vector entries;
	
	/**
	 * True when this method can be called from outside this application context.
	 */
	public boolean exported = false;

	/**
	 * True when this group is used internally within this application context.
	 */
	public boolean internal = false;

	/**
	 * Create an empty MethodGroup; the entry list is not allocated.
	 */
	public MethodGroup()
	{
	}
	
	/**
	 * Test if an entry exists in this symbol group already.
	 * @param name name of entry to test for.
	 * @return true if an entry with this name exists.
	 */
	public boolean hasEntry(String name)
	{
		// Linear scan by name; adding n entries costs O(n squared) comparisons overall. Throws
		// NullPointerException if the list was never allocated.
		for (int i=0;i<entries.size();i++)
		{
			SymbolEntry sEntry = (SymbolEntry)entries.elementAt(i);
			String eName = sEntry.getName();
			if (eName.equals(name))
				return true;
		}
		return false;
	}
	
	/**
	 * Add a new entry to the group.
	 * @param entry
	 * @param exp
	 */
	public void addEntry(ClassInfo entry, boolean exp)
	{
		// Duplicate names are dropped silently, and the exported and internal flags are left as
		// they were for the first add.
		if (hasEntry(entry.getName()))
			return;
		
		entries.addElement(new SymbolEntry(this, entry, exp));
		
		// The two flags accumulate across adds, so a group with mixed entries ends up with both
		// set.
		if (exp)
			exported = true;
		else
			internal = true;
	}

	/**
	 * Create a new MethodGroup from ClassInfo
	 * @param classInfo Master classinfo
	 * @param methodInfo
	 */
	public MethodGroup(ClassInfo classInfo, ClassInfo2 methodInfo, boolean dummy)
	{
		// The boolean parameter is never read; this constructor behaves the same as the
		// two-argument one.
		entries = new Vector();
		this.classInfo = classInfo;
		this.methodInfo = methodInfo;
	}

	/**
	 * Create a new MethodGroup from ClassInfo
	 * @param classInfo Master classinfo
	 * @param methodInfo
	 */
	public MethodGroup(ClassInfo classInfo, ClassInfo2 methodInfo)
	{
		entries = new Vector();
		this.classInfo = classInfo;
		this.methodInfo = methodInfo;
	}

	/**
	 * Emit a map for this method group into this program context.
	 * @param context
	 */
	public void emitInto(ProgramContext context)
	{
		switch (entries.size())
		{
			// With no implementations nothing is emitted, so calls into this group get neither a
			// mapping nor a dispatch table.
			case 0:
				break;
			// A single implementation needs no dispatch; the call is mapped directly from the
			// implementation's qualified name to the master's.
			case 1:
				SymbolEntry symEntry = (SymbolEntry)entries.elementAt(0);
				ClassInfo entry =  symEntry.getDescriptor();
				ClassInfo parent = classInfo;
				String qMasterName = NameUtil.join(parent.getName(),
						methodInfo.getName(), methodInfo.getSignature());
				String qSlaveName = NameUtil.join(entry.getName(), 
						methodInfo.getName(), methodInfo.getSignature());
				context.addPair(qSlaveName, qMasterName);	
				context.addMapping(qSlaveName, qMasterName);	
				break;
			// Two or more implementations need a runtime choice, so a dispatch table is built
			// instead.
			default:
				// Create a dispatch stub. vtables/interfaces whatever
				emitDispatch(context);
				break;
		}
	}
	
	/**
	 * Return class names for this method group.
	 * @return
	 */
	public String[] getNames()
	{
		// The array order follows the entry order, which getFlags also uses, so names[i] and
		// flags[i] describe the same implementation.
		String[] names = new String[entries.size()];
		for (int i=0;i<entries.size();i++)
		{
			SymbolEntry entry = (SymbolEntry)entries.elementAt(i);
			ClassInfo impl = entry.getDescriptor();
			names[i] = impl.getName();
		}
		return names;
	}
	
	/**
	 * Return the flags of the entries in this group.
	 * @return
	 */
	public boolean[] getFlags()
	{
		boolean[] flags = new boolean[entries.size()];
		for (int i=0;i<entries.size();i++)
		{
			SymbolEntry entry = (SymbolEntry)entries.elementAt(i);
			flags[i] = entry.isStatic();
		}
		return flags;
		
	}
	
	/**
	 * Emit a dispatcher table for this group.
	 * @param context
	 */
	public void emitDispatch(ProgramContext context)
	{
		// The argument slot count for the signature is computed here so the dispatch table knows
		// how much to pass through; the false flag is passed to the translator as it stands.
		int parmCount = BytecodeTranslator.computeArgumentSlots(context, methodInfo.getSignature(), false);

		// The key is the method name and signature joined with a dot, and the master class name
		// goes in alongside the parallel arrays of names and flags.
		context.getMethodInfo().addDispatchTable(
				parmCount,  
				methodInfo.getName()+"."+methodInfo.getSignature(), 
				classInfo.getName(),
				getNames(),
				getFlags());
	}

	/**
	 * Returns true if an exported implementation was added to this group.
	 * @return
	 */
	public boolean isExported()
	{
		return exported;
	}

	/**
	 * Returns true if an internal implementation was added to this group.
	 * @return
	 */
	public boolean isInternal()
	{
		return internal;
	}
	
	/**
	 * Returns true if this group has one or no implementations.
	 * 
	 * @return true if this group has only one implementation to call.
	 */
	public boolean isSingle()
	{
		// An empty group also counts as single.
		if (entries.size() <= 1)
			return true;
		else
			return false;
	}
	
	/**
	 * Returns true if only exported method implementations exist in this group.
	 * @return
	 */
	public boolean isOnlyExported()
	{
		// A single entry counts only if the exported flag is set; an empty group counts as only
		// exported even though both flags are false.
		if (isSingle() && exported)
			return true;
		
		if (entries.size() == 0)
			return true;
		
		return false;
		
	}
	
	/**
	 * Return the fully qualified name for a virtual method call. If a singular
	 * method implementation exists in this group, return it's qualified name directly.
	 * 
	 * @return fully qualified name, or null if no implementations
	 */
	public String getResolvedName()
	{
 		
		ClassInfo target = classInfo;
		
		// With exactly one entry, the call resolves to that implementation's class instead of the
		// master class.
		if (entries.size() == 1)
			target = ((SymbolEntry)entries.elementAt(0)).getDescriptor();
		
		// target is checked here, but the name is built through getClassInfo, which makes the same
		// choice of class again.
		if (target != null && methodInfo != null)
			return NameUtil.qualifiedName(getClassInfo(), methodInfo);
		
		return null;
	}
	
	/**
	 * Method name
	 * @return
	 */
	public String getMethodName()
	{
		// Returns the signature, not the plain name.
		return methodInfo.getSignature();
	}
	
	/**
	 * Class info for this group
	 * @return
	 */
	public ClassInfo getClassInfo()
	{
		ClassInfo target = classInfo;
		
		// Same rule as getResolvedName: one entry resolves to that class, and otherwise the master
		// class is used. Returns null when methodInfo is null.
		if (entries.size() == 1)
			target = ((SymbolEntry)entries.elementAt(0)).getDescriptor();
		
		if (target != null && methodInfo != null)
			return target;
		
		return null;
	}
	
	/**
	 * Class name for this group.
	 * @return
	 */
	public String getClassName()
	{
		// Throws NullPointerException when getClassInfo returns null.
		return this.getClassInfo().getName();
	}
	
	/**
	 * Is this class a webservice method? 
	 * @return
	 */
	public boolean isWebService()
	{
	    try 
	    {	    
        	// Only the first annotation is checked, and any exception while reading the
        	// annotations is treated as not a web service.
        	if (classInfo != null)
        	{
        	    String[] anno = classInfo.getAnnotations();
        	    if (anno != null)
        	    	if (anno.length>0)
        	    	    return anno[0].equals("com.muvium.web.WSDL");
        	}
	    }
	    catch (Exception e)
	    {
	    }
	    return false;
	}
	
    /**
     * Builds the push and pop routines for the compressor frame stack. count sets how many entries
     * are copied on each push or pop, so the code grows linearly with it.
     */
    public static CodeBuilder buildCopyCompress(DeviceConfig config, int count)
    {
        CodeBuilder compare = new CodeBuilder(3, (byte)0);

        SymbolCodeTable.intern("CopyCompress.lblFirstPass");
        SymbolCodeTable.intern("CopyCompress.lblFirstPassInner");
        SymbolCodeTable.intern("CopyCompress.lblSetupSource");
        SymbolCodeTable.intern("CopyCompress.clearFrame");
        // Only this interned id is kept, because it is bound to an address further down; the other
        // labels just need to be interned.
        int backReturnLSB = SymbolCodeTable.intern("CopyCompress.backReturnLSB");

        CodeAttribute attr = config.getDevice().getCompressorAttribute();

        attr.allocate(10815);
        attr.allocate(10816);
        attr.allocate(10817);
        attr.allocate(backReturnLSB);
        
        // Each allocated symbol is bound to a fixed address here. These bindings are static, so
        // they apply to every CodeBuilder.
        CodeBuilder.bindAddress(10815, 10833);
        CodeBuilder.bindAddress(10816, 10834);
        CodeBuilder.bindAddress(10817, 10835);
        CodeBuilder.bindAddress(backReturnLSB, 10836);
        
        attr.allocate(10837);
        
        // Frame stack
        attr.allocate(10857);
        
        // Temp addresses
        attr.allocate(10770);
        attr.allocate(10949);
        
        attr.allocate(11063);
        
        CodeBuilder.defineConstant(SymbolCodeTable.intern("MAX_FRAMECACHE_ADDRESS"), config.getDevice().getFrameCacheLimit());
        
        // Stack overflow routine
        compare.declareLabel("compressor.stackOverflow");
        
        // Stack underflow routine
        compare.declareLabel("compressor.stackUnderflow");
        
        // Push routine to stack
        
        compare.beginRoutine(11165);
        compare.placeLabel("PUSHCOMPRESS");
        compare.disableInterrupts();
        compare.selectBank(10338);
        compare.pushFrame();

        // local memory index
        compare.moveIndexed(10770, 10583);
        // Base 
        compare.moveTo(10761);
        // Stack memory index
        compare.moveIndexed(10949, 10583);
        // Base
        compare.moveTo(10760);

        // Unrolled loop: one copy sequence per entry, so count equal to 3 emits three sequences.
        for (int i=0;i<count;i++)
        {
            compare.moveIndexed(10582, 10583);
            compare.moveTo(10757);
            compare.copyEntry(10452);
        }
        
        // Restore & push

        // local memory index
        compare.moveIndexed(10761, 10583);
        // Base 
        compare.moveTo(10770);
        // Stack memory index
        compare.moveIndexed(10760, 10583);
        // Base
        compare.moveTo(10949);

        compare.branchTo("PUSHCOMPRESS");

        
        compare.enableInterrupts();
        compare.emitReturn();

        // Pop routine from stack
        compare.beginRoutine(10025);
        compare.placeLabel("POPCOMPRESS");
        compare.disableInterrupts();
        compare.selectBank(10338);
        // The repeat count is count minus 1, so count must be at least 1 to stay non-negative.
        compare.setRepeatCount(count-1);
        compare.popFrame();

        // local memory index
        compare.moveIndexed(10770, 10583);
        // Base 
        compare.moveTo(10761);
        // Stack memory index
        compare.moveIndexed(10949, 10583);
        // Base
        compare.moveTo(10760);
        
        compare.moveIndexed(10758, 10576);

        // Unrolled loop, count copies, matching the push side.
        for (int i=0;i<count;i++)
        {
            compare.moveIndexed(10758, 10583);
            compare.moveTo(10470);
        }
        compare.moveIndexed(10757, 10576);

        // local memory index
        compare.moveIndexed(10761, 10583);
        // Base 
        compare.moveTo(10770);
        // Stack memory index
        compare.moveIndexed(10760, 10583);
        // Base
        compare.moveTo(10949);

        compare.enableInterrupts();
        compare.branchTo("POPCOMPRESS");
        compare.emitReturn();
        return compare;
    }
    
    /**
	 * Method info for this group
	 * @return
	 */
	public ClassInfo2 getMethodInfo()
	{
		return methodInfo;
	}
	
}
