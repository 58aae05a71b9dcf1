/**
 * Natives of com.muvium.MuviumRunnable.
 * 
 *
 */

public final class RunnableNatives extends PrefixedRoutineProvider implements BridgeProvider
{
    /**
     * Prefix handed to the base class, and the only class name for which isNativeMethod can answer
     * true.
     */
    private static String runnableClass = "com.muvium.MuviumRunnable";
    
    /**
     * Static, so shared by every instance. buildClinit sets it on its first call, and each new
     * provider resets it to null.
     */
    private static CodeBuilder clinitBlock = null;
    /**
     * Class whose initializer emitClinit invokes; it is recorded together with the block.
     */
    private static String clinitClass = null;

    public RunnableNatives(DeviceConfig config)
    {
        super(runnableClass, config);
        // Creating a provider clears the shared initializer state. After this, emitClinit emits
        // nothing until buildClinit runs again.
        clinitBlock = null;
        clinitClass = null;
    }

    /**
     * Tests whether a method is a native method of the runnable class.
     * 
     * @param className The name of the class.
     * @param methodName The name of the method.
     * @return true if the method is a native method; false otherwise.
     */

    public static boolean isNativeMethod(String className, String methodName)
    {
        // Five entries match plain method names. The static initializer is matched only by its
        // full key of class, name and descriptor. Any other class gives false without checking the
        // method.
        if (className.equals(runnableClass) == true)
        {
        	if (methodName.equals("getPeripheralFactory") == true)
            {
                return(true);
            }
        	else if (methodName.equals("disableInterrupts") == true)
            {
                return(true);
            }
        	else if (methodName.equals("enableInterrupts") == true)
            {
                return(true);
            }
            else if (methodName.equals("com.muvium.MuviumRunnable.<clinit>.()V") == true)
            {
                return(true);
            }
            else if (methodName.equals("registerStandardInputBuffer") == true)
            {
                return(true);
            }
            else if (methodName.equals("isMuviumJVM") == true)
            {
                return(true);
            }
        }
        return(false);
    }

	/**
	 * Emit the call to the registered static initialiser, if one was built.
	 *   
	 * @param builder CodeBuilder
	 */
	public static void emitClinit(CodeBuilder builder, DeviceConfig config) {

	    // Does nothing unless buildClinit has built a block. If it has, it appends a call to
	    // symbol 10702 to the shared block and emits a static invocation of the recorded class's
	    // initializer.
	    if (RunnableNatives.clinitBlock != null) {

	        RunnableNatives.clinitBlock.call(10702);

	        builder.invokeStatic(RunnableNatives.clinitClass,
	            "<clinit>",
	            "()V",
	            config,
	            false,
	            0,
	            true);
	    }
	}
    
    /**
     * Build the static initialiser block for the given class once and return it.
     * 
     * @param clazz
     */
    public static CodeBuilder buildClinit(String clazz) {
    
        // Only the first call records the class and builds the block. Later calls return that same
        // block, even for a different class name, until a new provider resets it.
        if (RunnableNatives.clinitBlock == null) {
     
            clinitClass = clazz;
    	    CodeBuilder clinit = new CodeBuilder(0, (byte)0);
    	    // The routine is keyed by the given class's own initializer, and the block begins with
    	    // a halt.
    	    clinit.beginRoutine(NameUtil.lookupKey(clazz, "<clinit>", "()V"));
    	    clinit.halt();
            RunnableNatives.clinitBlock = clinit;
        }
        return RunnableNatives.clinitBlock;
    }

    /**
     * Picks code by the interned key of each runnable method; any key not listed returns null.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routine)
    {
        CodeBuilder compare = null;

        if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.isMuviumJVM.()Z"))
        {	    
            compare = new CodeBuilder(0, (byte)0);
            compare.beginRoutine(routine);
			// Always answers true by pushing the constant 1.
			compare.pushShort(1);
            compare.emitReturn();	        
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.<clinit>.()V"))
        {	    
            // Hands back the shared block from buildClinit and appends a jump to symbol 10702, so
            // buildClinit must have run before this key is requested.
            compare = clinitBlock;
            clinitBlock.jump(10702);
        }        
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.getPeripheralFactory.()Lcom/muvium/apt/PeripheralFactory;"))
        {
            compare = new CodeBuilder(0, (byte)0);
            
            compare.beginRoutine(routine);
            // getPeripheralFactory has no body of its own; it only jumps to the same symbol the
            // initializer block calls and jumps to.
            compare.jump(10702);
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.disableInterrupts.()V"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);
            
            // disableInterrupts clears and enableInterrupts sets the same bit, 10062 of 10691, and
            // setInterruptsEnable drives that bit too.
            compare.clearBit(10691, 10062);
            compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.enableInterrupts.()V"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            compare.setBit(10691, 10062);
            compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.isRunning.()Z"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            // The receiver is loaded, dereferenced and discarded, and the result pushed is always
            // 1.
            compare.loadFirstArgument();
            compare.dereference();
            compare.discard();
            compare.pushShort(1);
            compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.registerStandardInputBuffer.(Lcom/muvium/util/ByteFIFO;)V"))
        {
                compare = new CodeBuilder(0, (byte)0);
                compare.beginRoutine(routine);

                // Inside a critical section the value at symbol 11032 is read. Only when it is
                // zero are interrupts re-enabled and the reference peeked. A second critical
                // section then stores to 11032.
                compare.enterCritical();
                compare.moveIndexed(11032, 10583);
                compare.beginIfZero();
                compare.enableInterrupts();
                compare.peekRef();
                compare.endIf();
                compare.enterCritical();
                compare.moveTo(11032);
                compare.enableInterrupts();
                // the call pushed the buffer's reference, one byte
                compare.loadFirstArgument();

            compare.emitReturn();

        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.powerDown.()V"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            // Sleeps and then halts; the trailing return closes the routine.
            compare.sleep();
            compare.halt();
            compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.clearWatchDogTimer.()V"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            compare.clearWatchdog();
            compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.setSystemOutEnable.(Z)V"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            // The boolean argument is compared with 0. Two guarded steps then test the same flag
            // with opposite conditions, one setting and one clearing bit 10169 of 10090.
            compare.loadFirstArgument();
            compare.loadBoolean();
            compare.compareWith(0);
            compare.branchIfSet(11226, 11257);
            compare.setBit(10090, 10169);
            compare.branchIfClear(11226, 11257);
            compare.clearBit(10090, 10169);


            compare.emitReturn();
        }
        else if (routine == SymbolCodeTable.intern("com.muvium.MuviumRunnable.setInterruptsEnable.(Z)V"))
        {
            compare = new CodeBuilder(2, (byte)0);
            compare.beginRoutine(routine);

            // Same compare-and-branch pattern as setSystemOutEnable, applied to the bit the
            // interrupt enable and disable routines use.
            compare.loadFirstArgument();
            compare.loadBoolean();
            compare.compareWith(0);
            compare.branchIfSet(11226, 11257);
            compare.setBit(10691, 10062);
            compare.branchIfClear(11226, 11257);
            compare.clearBit(10691, 10062);

            compare.emitReturn();
        }

        return compare;
    }

	/**
	 * Emits the doEvents call of MuviumRunnable, which is the main entry code.
	 */
	public static void emitDoEvents(CodeBuilder builder, boolean hasCallerBlock, DeviceConfig config, OperandStack opStack) {
		// Direct alias of emitMainEntry, taking the same arguments.
		emitMainEntry(builder, hasCallerBlock, config, opStack);
	}

	/**
	 * Emit the main entry point for the program.
	 * 
	 * @param builder CodeBuilder
	 * @param hasCallerBlock <code>true</code> if a caller block exists; <code>false</code> otherwise.
	 */
	public static void emitMainEntry(CodeBuilder builder, boolean hasCallerBlock, DeviceConfig config, OperandStack opStack) {

        // Order matters: discard the top value, load the first argument, process the events, then restore
        // the context.
        builder.discard();
        builder.loadFirstArgument();
        builder.processInterrupts();
        // Interrupts are re-enabled only after the pending interrupts have been processed.
        builder.enableInterrupts();
	}	
}
