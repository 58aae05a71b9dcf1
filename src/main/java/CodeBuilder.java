/**
 * Builds PIC instruction sequences for compiled Java code. It emits calls to Java methods through
 * pushed frames or optimized entry and exit routines, operand-stack pushes and pops, bank and
 * pointer selection, heap byte and word access through runtime routines, and optional runtime
 * checks. Each helper emits instructions through emitters inherited from CodeNode, and the long
 * tail of one-line methods are further names that forward to those emitters or to the helpers
 * above them. Most stack, bank and pointer helpers pick their instruction pattern through is18F,
 * which reads the configured part number. The lookup-table, frame-scope and if-block counters and
 * the shared invoker maps are static and shared by all builders of a program, so reset must run
 * before each program is built. A call site is built by invoke or emitMethodEntry, which push or
 * enter the callee's frame and then call popArguments to record the popped arguments as 2 bit
 * stack-state entries and to handle the return value.
 */
public final class CodeBuilder extends CodeNode {

    /**
     * Numbers the lookup tables; startLookupTable increments it before use, so the first table of
     * a program is LOOKUPTABLE.start1.
     */
    private static int startCount = 0;
    /**
     * Numbers the PUSHFRAME scopes opened by pushCallFrame, so two expansions in one program never
     * share a scope name, even across builders.
     */
    private static int frameCounter = 0;

	public int[] offsets;
	public boolean usesFrame;

	/**
	 * The form invoke uses for the separate capture and pusher builders, passing 0 options and a
	 * zero marker.
	 */
	public CodeBuilder(int options, byte marker) {
		super(options);
	}

	public CodeBuilder(int options) {
		super(0);
	}
	
	public static void reset() {
        // Puts every static counter back to 0, so label and scope names restart for the next
        // program instead of continuing from the previous one's values.
        startCount = 0;
        frameCounter = 0;
        ifCounter = 0;
        // the pushers are built anew for each program, as their frame scope names are
        OptimizedInvoker.builders.clear();
        // The usage counts go too, and captureStackId returns to -1, the value invoke treats as
        // "capture routine not built yet", so the next program's first pushed call rebuilds it.
        OptimizedInvoker.usage.clear();
        OptimizedInvoker.captureStackId = -1;
	}

	/**
	 * Generates an invocation of the named method, looked up through the class registry.
	 */
	public final void invokeByName(String className, String methodName, String descriptor, DeviceConfig config, boolean p3, int p1, boolean p2) {
		int accessFlags = 0x0000;
		boolean synchronizedMethod = false;
		
		if (accessFlags != -1) {
			System.out.println(">>>>>>>>>>>>>>>> " + className + "." + methodName + "." + descriptor);
		}
				
		// Looks the method up by class, name and descriptor; when findMethod returns null, nothing
		// at all is generated for the call.
		ClassInfo ci = ClassRegistry.lookup(className);
		ClassInfo2 method = BytecodeTranslator.findMethod(ci, methodName, descriptor);
        if (method != null) {
            // The entry uses the descriptor for both of its signature fields. frameLayout, built
            // from the config's type table, becomes the packed layout and p1 the operand count.
            // synchronizedMethod is false here, so invoke passes over its direct-call branch and
            // takes the optimized or shared-pusher path, with code generation on and no jump after
            // the return (sp -1).
            invoke(new ClassEntry(className, methodName, descriptor, descriptor, method.isStatic(), -1, -1),
					BytecodeTranslator.frameLayout(config.getTypeTable(), method), p1,
					synchronizedMethod, false, true, config, -1);
        }

	}

    /**
     * Decides whether a call may use the entry and exit routines built from the method index. p1
     * is the operand count, and -1 means none is known. A call qualifies only when the index knows
     * the method and frameSize of the packed layout equals p1. Example: layout 0x23 gives 2 + 3 =
     * 5, so only p1 == 5 passes.
     */
    private static boolean isOptimizable(ClassEntry lr0, int fileCacheOffset, int p1)
    {
        // -1 is the "no operand count" value, which the pushFrame-only path of invoke also keys
        // on; such calls always fall back to a pushed frame.
        if (p1 == -1)
        {
            return false;
        }
        
        String methodName = lr0.methodName;
        // Static initialisers are kept off the optimized route whatever the index holds.
        if (methodName.equals("<clinit>"))
        {
            return false;
        }

        // Check to see if there's only one class with this signature or not.
        String[] look = config().getHierarchy().subclassesOf(lr0.className);

        // With exactly one subclass name that differs from the method name, the index is asked
        // about that subclass; otherwise, including a null result or several names, the call's own
        // key is looked up in the index entries.
        if (look != null && look.length == 1 && !look[0].equals(methodName))
        {
            if ( config().getMethodIndex().contains(look[0], lr0.methodName, lr0.signature) )
            {
                // Both branches end in the same frame-size test, so a method the index knows still
                // falls back when the caller's operand count differs.
                if (frameSize(fileCacheOffset) == p1)
				{
					return true;
				}
				else
				{
					return false;
				}
            }
            else
            {
                return false;
            }            
        }
        else
        {            
            InlineCache index = config().getMethodIndex();
            if (index.entries.containsKey(index.keyOf(lr0)))
            {
                if (frameSize(fileCacheOffset) == p1)
                {
                    return true;
                }
                else
                {
                    return false;
                }                 
            }
            else
            {
                return false;
            }
        }       
    }

    /**
     * Emits the call into the entry routine that FrameCodeGenerator builds from the whole packed
     * layout and the two values the index lookup returns. The result tells the caller whether it
     * must push a frame itself. It runs the same isOptimizable test as emitOptimizedReturn, so
     * with equal arguments the two always agree.
     */
    private boolean emitOptimizedCall(ClassEntry lr0, int p1, int p2)
    {
        boolean usesOptDisp = false;
        
        if (isOptimizable(lr0, p1, p2))
        {
            // The pair's second value is passed before its first, the same order the exit routine
            // gets in emitOptimizedReturn.
            IntPair pair = config().getMethodIndex().lookup(lr0, config());
            
            System.out.println(lr0.className + "." + lr0.methodName + "." + lr0.signature);
            
            call ( FrameCodeGenerator.entryCall(p1, pair.second, pair.first));
            
            usesOptDisp = true;
        }
        return usesOptDisp;
    }
            
	
	/**
	 * Emits what follows an optimized call. A jump to the callee's symbol, recorded as a
	 * dependency, comes first, then a call to the exit routine built from the layout's two
	 * nibbles, then pending-exception polling and popArguments. Returns false and emits nothing
	 * when the call does not qualify.
	 */
	private boolean emitOptimizedReturn(ClassEntry lr0, int fileCacheOffset, int p2)
	{
    	boolean usesOptDisp = false;
		if (isOptimizable(lr0, fileCacheOffset, p2))
		{
			IntPair pair = config().getMethodIndex().lookup(lr0, config());
            jumpTo(lr0.symbolId(), true);
            // The layout is split into its high and low nibbles, the same two parts frameSize
            // adds. Example: 0x23 gives 2 and 3.
            call ( FrameCodeGenerator.exitCall((fileCacheOffset>>4)&0xf, fileCacheOffset&0xf, pair.second, pair.first));
            // an exception the callee did not catch goes on in this frame
            if (lr0.checksPending())
            {
                pollPending();
            }
            // as after FRAME.POPFRAME, the callee's result goes onto the caller's operand stack
            popArguments(lr0.signature, lr0.isStatic);
			usesOptDisp = true;
		}
			
		return usesOptDisp;
	}

	/**
	 * Calls the method symbol directly, except for the indexOf routine of the EEPROM store, which
	 * is called by name with '.' and the offset appended. Calls with different offsets therefore
	 * reference different symbols.
	 */
	private void callMethod(int methodId, int fileCacheOffset) {
		if (methodId == SymbolCodeTable.idOf("com.muvium.io.EEPROMStore.indexOf.(IBI)I")) {
		    callNamed(SymbolCodeTable.nameOf(methodId) + "." + fileCacheOffset);
		    return;
		}
		call(methodId);
	}
		
	public final void invoke(ClassEntry lr0, int fileCacheOffset, int p2, boolean p3, boolean p4, boolean p5, DeviceConfig p6) {		
		// Public form: code generation is forced on and no symbol is jumped to after the return.
		// p4 passes through, and p5 is not passed on.
		invoke(lr0, fileCacheOffset, p2, p3, p4, true, p6, -1);		
	}
		
	/**
	 * Generate a method call with the specified DEVICE CONFIG at the define offset.
	 */
    private void invoke(ClassEntry lr0, int fileCacheOffset, int p2, boolean p3, boolean p4, boolean generateCode, DeviceConfig config, int sp)
    {

        // Registers the callee as used even when no code is generated, then takes one of three
        // paths. p3 set gives a direct call. Otherwise the entry and exit pair is used when
        // isOptimizable agrees, and every other call goes through a shared pusher routine that
        // builds the callee's frame before control enters the method. Only the second and third
        // paths record the popped arguments through popArguments.
        registerMethod(lr0.symbolId(), true);

        // With generateCode false, the registration above is all that happens.
        if ( !generateCode )
		{
			return;
		}

        String className = lr0.className;
        String methodName = lr0.methodName;
        if (className.equals("com.muvium.MuviumRunnable") && methodName.equals("getPeripheralFactory"))
        {
            // the factory has no object of its own: its routines take this placeholder off the
            // stack with their arguments
            movlw(0);
            // The factory call leaves a zero byte pushed where a result would be, and returns
            // before any call code.
            pushW();
            return;
        }

        // The direct path pushes no frame and records no popped arguments; the callee is expected
        // to work on the caller's stack as it stands.
        if (p3)
        {	
        	// Check to see if this is the MuviumRunnable method.
        	if (lr0.className.equals("com.muvium.MuviumRunnable") && lr0.methodName.equals("doEvents"))
        	{        		
        		// The runnable's doEvents is expanded inline by RunnableNatives instead of being
        		// called.
        		RunnableNatives.emitDoEvents(this, true, config, null);
        	}
        	else
        	{        	
        		// Direct calls hand p2 to callMethod, where it matters only for the one routine
        		// named with an offset suffix.
        		callMethod(lr0.symbolId(), p2);		
        	}
        	
        	if (lr0.checksPending())
        	{
        		pollPending();
        	}
        }
        else
        { 
        	// Check if I'm going to use an optimized version or not!
        	boolean usesOptDisp = isOptimizable(lr0, fileCacheOffset, p2);
        	
        	// The test is repeated inside both emit methods, so here it only picks the branch. The
        	// two calls then emit the entry and the exit back to back, and this builder pushes no
        	// frame of its own.
        	if (usesOptDisp)
        	{
        		emitOptimizedCall(lr0, fileCacheOffset, p2);
        		emitOptimizedReturn(lr0, fileCacheOffset, p2);
        	}
        	else
        	{
        		// Shared pusher routine, one per frame layout and static flag.
        		boolean isStatic = lr0.isStatic;
        		String staticPrefix = "";
        		if (isStatic)
        		{
        			staticPrefix = "S";
        		}
        		// One pusher exists per static flag, layout and operand count, with a negative
        		// count written as "m" and its magnitude. Example: a static call with layout 35
        		// and p2 -2 uses InvokerOpt.push.S35.m2, and an instance call with p2 4 uses
        		// InvokerOpt.push.35.4.
        		int methodId = p2 < 0
        				? SymbolCodeTable.idOf("InvokerOpt.push." + staticPrefix + fileCacheOffset + ".m" + (-p2))
        				: SymbolCodeTable.idOf("InvokerOpt.push." + staticPrefix + fileCacheOffset + "." + p2);
        		
        		// A pusher's code is built the first time its symbol is used in a program; later
        		// call sites only call it.
        		if (!OptimizedInvoker.usage.containsKey(new Integer(methodId)))
        		{
        			// The capture routine is built once per program, on the first new pusher, and
        			// stored in the same map so it is emitted with the pushers.
        			if (OptimizedInvoker.captureStackId == -1)
        			{
        				OptimizedInvoker.captureStackId = SymbolCodeTable.idOf("InvokerOpt.captureStack");
        				// The capture routine clears bit 10062 of 10691, the bit that
        				// disableInterrupts and enableInterrupts use, and sets it again before
        				// returning. In between it saves 10875 to 10877 into temporaries and
        				// decrements 10471. It then reads the three bytes through readRegister
        				// into W and the 10700/10699 pair, adds one with increment16, increments
        				// 10471 back and restores the three bytes.
        				CodeBuilder capture = new CodeBuilder(0, (byte) 0);
        				capture.placeLabel(OptimizedInvoker.captureStackId);
        				capture.bcf(10691, 10062);
        				capture.movf(10875, 10583);
        				capture.movwf(10579);
        				capture.movf(10876, 10583);
        				capture.movwf(10588);
        				capture.movf(10877, 10583);
        				capture.movwf(11234);
        				capture.decf(10471, 10576);
        				capture.readRegister(10875, 10583);
        				capture.readRegister(10876, 10583);
        				capture.movwf(10700);
        				capture.readRegister(10877, 10583);
        				capture.movwf(10699);
        				capture.increment16(10699, 10700);
        				capture.incf(10471, 10576);
        				capture.movf(10579, 10583);
        				capture.movwf(10875);
        				capture.movf(10588, 10583);
        				capture.movwf(10876);
        				capture.movf(11234, 10583);
        				capture.movwf(10877);
        				capture.bsf(10691, 10062);
        				capture.emitReturn();
        				OptimizedInvoker.builders.put(new Integer(OptimizedInvoker.captureStackId), capture);
        			}
        			
        			// Each pusher is its own builder labelled with methodId, so one copy of its
        			// code serves every call site with the same key.
        			CodeBuilder pusher = new CodeBuilder(0, (byte) 0);
        			pusher.placeLabel(methodId);
        			// With an operand count, pushCallFrame pushes the frame and copies the
        			// arguments from the caller's operand stack. With -1, pushFrame only sets up
        			// the frame from the three bytes packed in the layout.
        			if (p2 != -1)
        			{
        				pusher.pushCallFrame(fileCacheOffset, p2, lr0.isStatic);
        			}
        			else
        			{
        				if (lr0.isStatic)
        				{
        					System.out.println("ERROR??");
        				}
        				pusher.pushFrame(fileCacheOffset);
        			}
        			// The same three readRegister reads as in the capture routine: the second and
        			// third bytes go into 10700 and 10699, the pair the two increment16 calls
        			// below advance.
        			pusher.readRegister(10875, 10583);
        			pusher.readRegister(10876, 10583);
        			pusher.movwf(10700);
        			pusher.readRegister(10877, 10583);
        			pusher.movwf(10699);
        			// Steps past the two words of the jump to the method that follows the call.
        			pusher.increment16(10699, 10700);
        			pusher.increment16(10699, 10700);
        			pusher.emitReturn();
        			OptimizedInvoker.builders.put(new Integer(methodId), pusher);
        		}
        		
        		// The first use of a pusher in the program puts a new Counter and later uses
        		// increment it, so after this step every built pusher has an entry, which is what
        		// the containsKey test above checks on the next call.
        		Integer key = new Integer(methodId);
        		if (OptimizedInvoker.usage.containsKey(key))
        		{
        			((Counter) OptimizedInvoker.usage.get(key)).increment();
        		}
        		else
        		{
        			OptimizedInvoker.usage.put(key, new Counter(methodId));
        		}
            	
            	// callCounter is shared and only grows, giving each call site its own return
            	// label. Example: the fifth counted call to A.m()V in the run places
            	// A.m.()V.RETURN5.
            	NameUtil.callCounter++;
                int methodReturnLabel = SymbolCodeTable.idOf(lr0.className + "." + lr0.methodName + "." + lr0.descriptor + ".RETURN" + NameUtil.callCounter);

            	// Make a call to the exec code.
            	config().getLinker().getReturnLabels().put(methodReturnLabel, SymbolCodeTable.nameOf(lr0.symbolId()));
            	// The pusher keeps the address after the jump to the method, methodReturnLabel, for
            	// the callee's return.
            	referenceSymbol(methodId, true);
            	call(methodId);
            	
            	// linkMethod emits the jump into the method with both flags set. The return label
            	// goes right after it because that is the address the pusher hands the callee.
            	linkMethod(lr0.symbolId(), true, true);            	
            	
            	placeLabel(methodReturnLabel);
            	// Both callers shown pass -1, which skips this. Any other value jumps on to that
            	// symbol after the callee returns, before the frame is left.
            	if (sp != -1)
            	{
            		jumpTo(sp, true);
            	}
            	
            	// Routine 11432, which leaveFrame also calls, runs after every pushed-frame call.
            	// emitMethodEntry follows it with popArguments in the same order.
            	call(11432);
            	// an exception the callee did not catch goes on in this frame
            	if (lr0.checksPending())
            	{
            		pollPending();
            	}
            	// The argument records come after the poll, as in emitOptimizedReturn.
            	popArguments(lr0.signature, lr0.isStatic);
        	}            
        }
    }

	/**
	 * Generates the entry of a method: a direct call, an optimized call or the override and autogen stubs.
	 */
        public final void emitMethodEntry(ClassEntry lr0, int fileCacheOffset, String methodName, String signature, int returnTypeFrameOffs, boolean flag1, boolean flag2, boolean flag3, boolean flag4, boolean isStatic)
        {
            int methodReturnLabel;
            
                // flag1 and flag2 choose the route. Both set gives a direct call. flag1 alone
                // gives an optimized or pushed-frame call that comes back to returnLabel. flag1
                // clear gives the override and autogen stubs, switched on by flag3 and flag4. The
                // return label is named from the signature and registered with the linker under
                // methodName before any code is emitted.
                int methodId = SymbolCodeTable.idOf(methodName);
                int returnLabel = NameUtil.labelId(signature + ".Return");
                config().getLinker().getReturnLabels().put(returnLabel, methodName);
                if (flag1 && flag2)
                {
                    // Direct route: no frame is pushed, and returnTypeFrameOffs only reaches
                    // callMethod as the possible offset suffix.
                    addUsedRegister(methodId);
                    callMethod(methodId, returnTypeFrameOffs);
                    
                    if (lr0.checksPending())
                    {
                        pollPending();
                    }
                }
                
                if (flag1 && !flag2)
                {
                    addUsedRegister(methodId);
                    
                    boolean flag5 = emitOptimizedCall(lr0, fileCacheOffset, returnTypeFrameOffs);
                    
                    // Without an optimized entry, a frame is pushed and the two halves of
                    // returnLabel's address, picked by the true and false flags of movlwLabel, are
                    // stored in 10700 and 10699. The callee is entered by GOTO, not CALL, and
                    // returns through that stored address to returnLabel.
                    if (!flag5)
                    {
                        if (returnTypeFrameOffs != -1)
                        {
                            pushCallFrame(fileCacheOffset, returnTypeFrameOffs, false);
                        }
                        else
                        {
                            pushFrame(fileCacheOffset);
                        }
                        movlwLabel(returnLabel, true);
                        
                        movwf(10700);
                        movlwLabel(returnLabel, false);
                        movwf(10699);
                        
                        gotoSymbol(methodId);
                        
                        placeLabel(returnLabel);
                    }
                    
                    // The exit is tried on its own. When it is not taken, the frame is left
                    // through 11432 and the arguments are recorded as those of an instance call,
                    // which adds one more entry for the receiver.
                    boolean flag6 = emitOptimizedReturn(lr0, fileCacheOffset, returnTypeFrameOffs);
                    
                    if (!flag6)
                    {
                        call(11432);
                        popArguments(signature, false);
                    }
                }
                    
                // Without flag1 the override stub is called with bit 10354 of 11060 set. If the
                // bit is still set on return, the code jumps to methodName.return and skips the
                // autogen stub; if the override cleared it, the autogen route below runs.
                if (!flag1)
                {
                    //  Generate the override.
                    methodReturnLabel = NameUtil.labelId(methodName + ".return");
                    if (flag3)
                    {
                        addUsedRegister(SymbolCodeTable.idOf(methodName + ".override"));
                        bsf(11060, 10354);
                        call(SymbolCodeTable.idOf(methodName + ".override"));
                        btfsc(11060, 10354);
                        gotoSymbol(methodReturnLabel);
                    }
                    if (flag4)
                    {
                        addUsedRegister(SymbolCodeTable.idOf(methodName + ".autogen"));
                        // The autogen stub is entered like the pushed-frame route above: frame
                        // pushed, returnLabel's address in 10700 and 10699, then a GOTO.
                        if (returnTypeFrameOffs != -1)
                        {
                            pushCallFrame(fileCacheOffset, returnTypeFrameOffs, false);
                        }
                        else
                        {
                            pushFrame(fileCacheOffset);
                        }
                        movlwLabel(returnLabel, true);
                        movwf(10700);
                        movlwLabel(returnLabel, false);
                        movwf(10699);
                        
                        gotoSymbol(SymbolCodeTable.idOf(methodName + ".autogen"));
                        placeLabel(returnLabel);
                        call(11432);
                        popArguments(signature, false);
                    }
                    // Both stub routes meet here, and pending exceptions are polled once for
                    // either.
                    placeLabel(methodReturnLabel);
                    pollPending();
                }                        
        }

	/**
	 * Low byte of the value. The cast to int happens before the mask, which does not affect the
	 * low eight bits. Example: 0x1234 gives 0x34.
	 */
	public static int byte0(long exceptionHandler) {
		return (int) exceptionHandler & 0xff;
	}
	
	/**
	 * Second byte. Example: 0x1234 gives 0x12, and -2 after pushShort adds 65536 (0xFFFE) gives
	 * 0xFF.
	 */
	public static int byte1(long exceptionHandler) {
		return ((int) ((exceptionHandler >> 8) & 0xff));
	}
	
	/**
	 * Third and fourth bytes are used only by pushInt, for the top half of a 32-bit constant.
	 * Example: 0x12345678 gives byte2 0x34 and byte3 0x12.
	 */
	private static int byte2(long exceptionHandler) {
		return ((int) ((exceptionHandler >> 16) & 0xff));
	}
	
	private static int byte3(long exceptionHandler) {
		return ((int) ((exceptionHandler >> 24) & 0xff));
	}

	/**
	 * Emits the start of a new numbered lookup table.
	 */
	public final void startLookupTable() {
		// The table id comes from the shared counter, and the target's instruction set emits the
		// table code itself, so the pattern differs between device families.
		startCount = startCount + 1;

		int label  = SymbolCodeTable.idOf("LOOKUPTABLE.start" + startCount);
		
		config().getTarget().getInstructionSet().emitLookupTable(this, label);
	}
    
    public final void pushZero()
    {
        // Clears 10882, the register pushW writes on the PIC18, so a zero is stored without
        // loading W.
        clrf(10882);
    }
    
    public final void push()
    {
        pushW();
    }

    public final void pop()
    {
        popW();
    }
    
    public final void loadDimension(int fileCacheOffset)
    {
        // W goes to 10579 and the offset is passed in W to routine 10343. loadFirstDimension calls
        // the same routine with offset 3.
        movwf(10579);
        movlw(fileCacheOffset);
        call(10343);                
    }
    
    public final void putByte()
    {
        call(10290);
    }
    
    public final void putByteFrom(int fileCacheOffset, int i1)
    {
        // The data byte from W goes to 10803, i1 to 10802, and fileCacheOffset is left in W for
        // routine 10290, the routine putByte, putByteConstant and putByteLiteralIndex also call.
        movwf(10803);
        movf(i1, 10583);        
        movwf(10802);
        movf(fileCacheOffset, 10583);        
        
        call(10290);
    }
    
    public final void putByteIndexed(int base, int fileCacheOffset, int i1)
    {
        // Data from W into 10803, the two index bytes into 10579 and 11234 (the notes mark both as
        // index arguments), and the object register in W for routine 10900.
        movwf(10803);        
        movf(fileCacheOffset, 10583);
        movwf(10579, SymbolCodeTable.idOf("putByte Index Arg"));
        
        movf(i1, 10583);
        movwf(11234, SymbolCodeTable.idOf("putByte Index Arg"));
        
        movf(base, 10583, SymbolCodeTable.idOf("putByte ObjectId Arg"));
        
        call(10900);
    }
    
    public final void putByteOffset(int base, int fileCacheOffset, int i1)
    {
        // Same argument registers as putByteIndexed but with no data byte stored first; the call
        // goes to 10901 instead.
        movf(fileCacheOffset, 10583);
        movwf(10579, SymbolCodeTable.idOf("putByte Index Arg"));
        
        movf(i1, 10583);
        movwf(11234, SymbolCodeTable.idOf("putByte Index Arg"));
        
        movf(base, 10583, SymbolCodeTable.idOf("putByte ObjectId Arg"));
        
        call(10901);
        
    }
    
    public final void putByteOffset(int fileCacheOffset, int base, int fileCacheOffset3, int p3) {
        // The low index byte is base plus p3. When bit 10121 of 11226 is set after that add, one
        // more is added to the high byte from fileCacheOffset3 before it is stored, so the
        // constant reaches both index bytes.
        movf(base, 10583);
        addlw(p3);
        movwf(10579, SymbolCodeTable.idOf("putByte Index Arg"));
        
        movf(fileCacheOffset3, 10583);
        btfsc(11226, 10121);
        addlw(1);
        movwf(11234, SymbolCodeTable.idOf("putByte Index Arg"));
   
        movf(fileCacheOffset, 10583, SymbolCodeTable.idOf("putByte ObjectId Arg"));
        
        call(10901);
        
    }    
    
    public final void putByteLiteralIndex(int fileCacheOffset, int i1, int index)
    {
        // A literal index goes to 10579, the data byte from the register named index to 10588, and
        // the object register into W for routine 10290.
        movlw(i1);
        movwf(10579, SymbolCodeTable.idOf("putByte Index Arg"));
        
        movf(index, 10583);
        movwf(10588, SymbolCodeTable.idOf("putByte Data Arg"));

        movf(fileCacheOffset, 10583, SymbolCodeTable.idOf("putByte ObjectId Arg"));
        
        call(10290);
    }
 
    /**
     * 16 bit decrement of the register pair.
     */
    public final void decrement16(int frameOffs1, int frameOffs2)
    {
        // Adds 0xff, which is -1 modulo 256, to the low register. When bit 10121 of 11226 is clear
        // afterwards, 0xff is also added to the high register, and W still holds 0xff for that
        // second add.
        movlw(0xff);
        addwf(frameOffs1, 10576);
        btfss(11226, 10121);
        addwf(frameOffs2, 10576);        
    }
    
    public final void decrement16AndTest(int fileCacheOffset, int i1)
    {
        movlw(0xff);
        addwf(fileCacheOffset, 10576);
        btfss(11226, 10121);
        addwf(i1, 10576);
        
        // After the same decrement, both bytes are ORed into W. The trailing btfss on bit 11257
        // leaves the caller's next instruction to run or be skipped by it.
        movf(i1, 10583);
        iorwf(fileCacheOffset, 10583);
        btfss(11226, 11257);
    }
    
    public final void putByteConstant(int base, int fileCacheOffset, int i1)
    {
        // loadValue emits a literal load of i1; its second argument is only a note, so the data
        // byte is a constant.
        movlw(fileCacheOffset);
        movwf(10579, SymbolCodeTable.idOf("putByte Index Arg"));        
        loadValue(i1, 10583);
        movwf(10588, SymbolCodeTable.idOf("putByte Data Arg"));
        movf(base, 10583, SymbolCodeTable.idOf("putByte ObjectId Arg"));
        call(10290);
    }
    
    public final void getByte()
    {
        call(10289);
    }
    
    public final void putWord(int destBase, int destOffset, int srcReg, int srcOffset)
    {
        // destOffset is passed as a literal in 10802, srcReg goes to 10803 and srcOffset to 11234,
        // and the object register goes in W for routine 10899. storeField16 passes the high byte
        // as srcReg, following the rule above loadField16.
        movlw(destOffset);
        movwf(10802);
        
        movf(srcReg, 10583);
        movwf(10803);
        
        movf(srcOffset, 10583);
        movwf(11234);
        
        movf(destBase, 10583);
        call(10899);
    }
    
    
    public final void putWordLiteral(int i1, int base, int index) {
        comment("putWordLiteral");
        
        // base is the literal field offset. The literal index is split low byte first into 10803
        // and 11234, and the object register i1 goes in W for routine 10899.
        movlw(base);
        movwf(10802); 
           
        movlw(byte0(index));
        movwf(10803);
        
        movlw(byte1(index));
        movwf(11234);
        
        movf(i1, 10583);
        call(10899);
    }
    
    public final void getWord(int base, int fileCacheOffset, int index, int value)
    {
        // Routine 10898 takes the offset in 10802 and the object in W. It returns one byte in W,
        // stored to index, and the other in 10588, stored to value. loadField16 passes its high
        // register as index.
        movlw(fileCacheOffset);
        movwf(10802);
        
        movf(base, 10583);
        call(10898);
        movwf(index);
        movf(10588, 10583);
        movwf(value);
    }
    
    public final void getByte(int base, int index)
    {
        // index is a literal offset here, loaded with movlw, unlike copyArray, which takes it from
        // a register.
        movlw(index);
        movwf(10802);
    
        movf(base, 10583);
        call(10289);            
    }
      
    public final void getByteTo(int index, int base, int accumulator)
    {
        comment("Get Byte -- ");
        
        // base is the literal offset and index the register holding the object. The byte comes
        // back in W and is stored to accumulator.
        movlw(base);
        movwf(10802);
        
        movf(index, 10583);
        
        call(10289);
        
        movwf(accumulator);      
    }
    
    public final void readFlashWord(int offset_high, int offset_low, int base, int accumulator)
    {
        comment("Read Flash Word");
        
        // Low then high offset go to 10588 and 10579 for routine 10341. Its result in W lands in
        // base, and 10588's in accumulator.
        movf(offset_low, 10583);

        movwf(10588); 
        movf(offset_high, 10583);

        movwf(10579);            
        call(10341);
        
        movwf(base);
        movf(10588, 10583);
        movwf(accumulator);
    }
  
    // Stack state is kept as 2 bit entries.
    public final void pushStateOne()
    {
        // Shifts the pending record two bits left and adds the code, so the newest entry is in the
        // low bits. Example: entries 3 then 2 give (3 << 2) + 2 = 14, binary 1110.
        pendingComment = (pendingComment << 2) + 1;
    }

    public final void setLabelFlag()
    {
        pendingFlag = true;
    }

    public final void pushStateTwo()
    {
        pendingComment = (pendingComment << 2) + 2;
    }

    public final void markHere()
    {
        // The NOP gives the marked place a real instruction, not only a comment.
        comment("TOHERE");
        nop();
    }

    public final void pushStateThree()
    {
        pendingComment = (pendingComment << 2) + 3;
    }

    public final void subtract16(int memAddLow, int memAddHigh, int bankId, int regId)
    {
        // The low bytes are subtracted first. When bit 10121 of 11226 is clear afterwards, incfsz
        // loads regId plus one into W, and if that wraps to zero the high subtract is skipped.
        // Example: regId 0xff plus one wraps to 0, and subtracting 256 from an 8-bit byte leaves
        // it as it was, so skipping is exact.
        movf(bankId, 10583);
        subwf(memAddLow, 10576);
        movf(regId, 10583);
        btfss(11226, 10121);
        incfsz(regId, 10583);
        subwf(memAddHigh, 10576);
    }
       
    /**
     * BSR to code node
     */
    public final void pointToStack()
    {
        // W must hold a depth. It is subtracted from the stack top (10878 on the PIC18, 10384
        // otherwise) into W, and the result is stored as the pointer; on the PIC18, 10879 is
        // copied as the pointer's other byte.
        if (is18F())
        {
            subwf(10878, 10583);
            movwf(10744);
            movf(10879, 10583);
            movwf(10445);
        }
        else
        {
            subwf(10384, 10583);
            movwf(10580);                    
        }
    }
        
    public final void pointToStackWithW()
    {
        // W bytes below the top of the operand stack, which FSR2 points at on the PIC18
        if (is18F())
        {
            subwf(10878, 10583);
            movwf(10744); // FSR0L
            movf(10879, 10583);
            movwf(10445); // FSR0H
        }
        else
        {
            subwf(10384, 10583);
            movwf(10580);
        }
    
        // Reads the addressed byte through 10582, the step pointToStack leaves to its caller.
        movf(10582, 10583);
    }
    
    public final void pointToStackOffset(int fileCacheOffset)
    {
        // Offsets -1, 0 and 1 use decf, movf and incf of the top, so no literal has to be loaded
        // first; other offsets load their magnitude and subtract or add it. Example: -3 emits
        // movlw 3 and then subwf of the top into W.
        switch (fileCacheOffset)
        {
            case -1:
                {
                    if (is18F())
                    {
                        decf(10878, 10583);
                        movwf(10744); // FSR0H
                        movf(10879, 10583);
                        movwf(10445); // FSR0L
                    }
                    else
                    {
                        decf(10384, 10583);
                        movwf(10580);
                    }
                    break;
                }
            case 0:
                {
                    if (is18F())
                    {
                        movf(10878, 10583);
                        movwf(10744); // FSR0H
                        movf(10879, 10583);
                        movwf(10445); // FSR0L
                    }
                    else
                    {
                        movf(10384, 10583);
                        movwf(10580);
                    }
                    break;
                }
            case 1:
                {
                    if (is18F())
                    {
                        incf(10878, 10583);
                        movwf(10744); // FSR0H
                        movf(10879, 10583);
                        movwf(10445); // FSR0L
                    }
                    else
                    {
                        incf(10384, 10583);
                        movwf(10580);
                    } 
                    break;
                }
            default :
                {
                    if (fileCacheOffset < 0)
                    { 
                        if (is18F())
                        {
                            movlw(-fileCacheOffset);
                            subwf(10878, 10583);
                            movwf(10744); // FSR0H
                            movf(10879, 10583);
                            movwf(10445); // FSR0L
                        }
                        else
                        {
                            movlw(-fileCacheOffset);
                            subwf(10384, 10583);
                            movwf(10580);
                        }
                    }
                    else
                    {
                        if (is18F())
                        {
                            movlw(fileCacheOffset);
                            addwf(10878, 10583);
                            movwf(10744); // FSR0H
                            movf(10879, 10583);
                            movwf(10445); // FSR0L
                        }
                        else
                        {
                            movlw(fileCacheOffset);
                            addwf(10384, 10583);
                            movwf(10580);
                        }
                    }
                    break;
                }
        }
    }
       
    public final void growStack(int p2)
    {       
        // A step of one is a single incf of the top register; any other count, 0 included, loads
        // it and adds.
        if (p2 == 1)
        {
            incf(is18F() ? 10878 : 10384, 10576);
        }
        else
        {
            movlw(p2);
            addwf(is18F() ? 10878 : 10384, 10576);
        }
    }
    
    public final void shrinkStack(int p1)
    {    
        // Mirror of growStack: one step is a single decf, other counts are loaded and subtracted.
        if (p1 == 1)
        {
            decf(is18F() ? 10878 : 10384, 10576);
        }
        else
        {
            movlw(p1);
            subwf(is18F() ? 10878 : 10384, 10576);
        }
    }
    
    public final void shrinkStackByW()
    {
        // W must already hold the count; growStackByW below is the adding form.
        subwf(is18F() ? 10878 : 10384, 10576);
    }
    
    public final void growStackByW()
    {
        addwf(is18F() ? 10878 : 10384, 10576);
    }

    //mlow +mhigh*256
    public final void add16(int memAddLow, int memAddHigh, int bankId, int regId)
    {
        // Low bytes are added first. When bit 10121 of 11226 is set afterwards, incfsz loads regId
        // plus one, and if that wraps to zero the high add is skipped. Example: regId 0xff plus
        // one wraps to 0, and adding 256 to an 8-bit byte changes nothing.
        movf(bankId, 10583);
        addwf(memAddLow, 10576);
        movf(regId, 10583);
        btfsc(11226, 10121);
        incfsz(regId, 10583);
        addwf(memAddHigh, 10576);
    }

    public final void pushPair(int p4, int p3) {
    	// p3 is pushed first, so p4 ends on top. popPair fills p4 from the top first, so pushPair
    	// then popPair of the same registers restores both.
    	movf(p3, 10583);
		pushW();
		
		movf(p4, 10583);
		pushW();
	}
    
    public final void popPair(int p4, int p3) {
    	popW();
    	movwf(p4);
    	popW();
    	movwf(p3);    	
    }

    public final void pushOperand(int accumulator)
    {
        pushOperandDirect(accumulator);
    }
    
  
    public final void pushOperandDirect(int accumulator)
    {
            // On the PIC18, W is pushed as usual. Other parts store W into the numbered
            // operand-stack slot symbol and raise the top register 10384, so the caller picks the
            // slot by its number.
            if (is18F())
            {
                pushW();
            }
            else
            {
                movwf(SymbolCodeTable.idOf("FRAME_CURRENTOPERANDSTACK" + accumulator), SymbolCodeTable.idOf("Direct Inline PUSH!!"));                    
                incf(10384, 10576);
            }
        
    }
    
    private void storeLiteral(int fileCacheOffset, int i1) {
        // In the other branch each literal also moves the stack top up by one.
        if (is18F())
        {
            // On the PIC18, fileCacheOffset is not used and the byte goes into 10882 as pushW
            // would put it; a zero needs only a clrf.
            if (i1 == 0)
            {
                clrf(10882);          
            }
            else
            {
                movlw(i1);
                movwf(10882);
            }
        }
        else
        {
            // Other parts store into the register Bootstrap.primaryIds holds for that slot index;
            // zero uses clrf, so W is left unchanged.
            if (i1 == 0)
            {
                incf(10384, 10576);
                clrf(Bootstrap.primaryIds[fileCacheOffset]);                    
            }
            else
            {
                movlw(i1);
                movwf(Bootstrap.primaryIds[fileCacheOffset]);
                incf(10384, 10576);                    
            }
        }
        
    }
    
    public final void pushW()
    {
        // The PIC18 form is a single movwf into 10882, with 10383 as its note. Other parts call
        // routine 10383 instead, so the same id serves as the note and as the routine.
        if (is18F())
        {
            movwf(10882, 10383);
        }
        else
        {
            call(10383);
        }
    }
    
    public final void pushW(int accumulator)
    {
        if (is18F())
        {
            // Only the PIC18 form carries the caller's note; the routine call on other parts drops
            // it.
            movwf(10882, accumulator);
        }
        else
        {
            call(10383);
        }
    }
    
    public final void popW()
    {
        // The PIC18 form moves 10881 into W with 10382 as its note; other parts call routine
        // 10382.
        if (is18F())
        {
            movf(10881, 10583, 10382);
        }
        else
        {
            call(10382);
        }
    }
    
    public final void popW(int accumulator)
    {
        if (is18F())
        {
            // On other parts callAnnotated keeps the note on the routine call.
            movf(10881, 10583, accumulator);
        }
        else
        {
            callAnnotated(10382, accumulator);
        }
    }
    
    public final void peekW()
    {
        // Reads 10883 into W without moving the top; swap works on the same register.
        movf(10883, 10583);
    }
    
    public final void dropFromStack(int p1) 
    {
    	// The count is passed as 256 minus p1, reduced modulo 256. Example: 3 gives 253, 1 gives
    	// 255, and 0 gives 0.
    	movlw((256 - p1) %  256);
		call(11112);
    }
    
    public final void pokeStack(int p1) {
        // W goes to 10579 as the value, and routine 10344 is called with 0 in W.
        movwf(10579, SymbolCodeTable.idOf("PokeStack - Value"));
        
        movlw(0);
        call(10344);
	}
    
    public final void popAndClear()
    {
        // On the PIC18 this reads 10881, the register popW uses, and then clears that register.
        movf(10881, 10583);
        clrf(10881);        
    }
    
    public final void pushZeroThenW()
    {
        // Writes a zero and then W into 10882, the register pushW uses on the PIC18; pushWord,
        // returnValue and the other forms below emit this pair.
        clrf(10882);
        movwf(10882);        
    }
    
    public final void storeAccumulator()
    {
        // W goes into 11213, which moveResult and loadElement also write, before routine 11214.
        // popArguments calls 11214 for return code 8 and reads 11213 for codes 13 and 14.
        movwf(11213);
        call(11214);        
    }
    
    public final void pushFrame(int fileCacheOffset, int i1, int i2) {
        // movlw i2 and call 10773 is the same start pushCallFrame makes with the frame size. i1
        // and fileCacheOffset then go in 10579 and 10588, and i2 is passed again in W to 11431.
        movlw(i2);
        call(10773);
        
        movlw(i1);
        movwf(10579);
        
        movlw(fileCacheOffset);
        movwf(10588);
        
        movlw(i2);
        call(11431);
    }

    private void pollPending()    
    {
        // The far call to 11125 is skipped unless bit 11090 of 11060 is set. Marking it as a
        // dependency keeps that routine linked in.
        btfsc(11060, 11090);
        
        callFar(11125, true);
    }

	public final void checkZeroDivide(int p3) {
		// Like every check method here, nothing is emitted unless CompilerOptions.runtimeChecks is
		// set.
		if (CompilerOptions.runtimeChecks)
		{	
			// the check reads the divisor upward from its first byte, one below the top
			movlw(1);
			call(11134);
		}
	}

	public final void checkZeroDivideDouble(int p3) {
		if (CompilerOptions.runtimeChecks)
		{	
			// the check reads the divisor upward from its first byte, three below the top
			movlw(3);
			call(SymbolCodeTable.idOf("java.lang.Exception.CheckZeroDouble"));
		}
	}

	public final void checkStack() {
		if (CompilerOptions.runtimeChecks)
		{
			call(11137);
		}
		
	}

	public final void checkCondition(int p3) {
		if (CompilerOptions.runtimeChecks)
		{	
			// The condition code goes in W to routine 11126.
			movlw(p3);
			call(11126);
		}
		
	}

	public final void checkNull(int p1) {
		if (CompilerOptions.runtimeChecks)
		{
			// Call exception
			config().requireClass("java/lang/NullPointerException");

			movlw(11127);
			movf(p1, 10576);
			btfsc(11226, 11257);

			call(11629);
		}
	}

	// Compares the index against the array length and raises the exception when out of range.
	public final void checkArrayBounds(int p3, int p1, int p2) {
		if (CompilerOptions.runtimeChecks)
		{
			// Reads the length word at offset 3 of the array in p3 through 10898: one byte in W,
			// one in 10588. It is subtracted from the index pair p1/p2 into W only, so neither
			// register changes. 11629 is called with 11135 in W when bit 10121 ends set; movlw
			// does not change that bit.
			config().requireClass("java/lang/ArrayIndexOutOfBoundsException");

			movlw(3);
			movwf(10579);
			movf(p3, 10583);
			call(10898);
			subwf(p1, 10583);
			movf(10588, 10583);
			btfss(11226, 10121);
			incfsz(10588, 10583);
			subwf(p2, 10583);
			movlw(11135);
			btfsc(11226, 10121);
			
			call(11629);
		}
	}

	public final void checkValue(int p1) {
		if (CompilerOptions.runtimeChecks)
		{
			// The literal value goes in W to routine 11132.
			movlw(p1);
			call(11132);
		}
	} 
    
    /**
     * Records the argument entries of the signature as popped and handles the return type.
     */
    public final void popArguments(String struct, boolean isStatic)
    {
        
        // argumentTypes gives one code per argument. Code 11 takes two entries and every other
        // code one, and each entry appends a 3 record. curhighMem counts entries modulo 4, so a
        // NOP comes before every fourth record. Example: two arguments of code 11 make four
        // entries, and one NOP comes before the fourth record.
        int[] siz = BytecodeTranslator.argumentTypes(struct);

        int curhighMem = 0;
     
        for (int index = 0; index < siz.length; index++)
        {
            int fileCacheOffset = siz[index];    
            int numEntriesInAPT = 1;
            
            if (fileCacheOffset == 11)
            {
                numEntriesInAPT = 2;
            }
            
            while (numEntriesInAPT > 0)
            {
                curhighMem++;

                curhighMem = curhighMem % 4;
                if (curhighMem == 0)
                {
                    nop();
                }
                pushStateThree();            
                numEntriesInAPT--;
            }
        }

        if (!isStatic)
        {
            // Instance methods add one more 3 record, for the receiver, after the argument
            // records.
            pushStateThree();
        }
        
		// Return codes 4, 9 and 10 add a 2 record and call 11217; 5 does the same after clearing
		// 11216. 8 calls 11214. 11 adds two 2 records and calls 10797. 12 emits only a NOP. 13 and
		// 14 add a 1 record, the entry invokeVirtual also records, and push 11213's value. Any
		// other code fails the assertion.
		switch (BytecodeTranslator.returnType(struct))
		{
            case 4:
            case 9:
            case 10:
            {
                pushStateTwo();
                call(11217);
                break;
            }
		    
		    case 5:
            {
                pushStateTwo();
                clrf(11216);
                call(11217);
                break;
            }
            case 8:
            {
                pushStateTwo();
                call(11214);
                break;
            }
            case 11: 
            {
                pushStateTwo();
                pushStateTwo();
                call(10797);
                break;
            }
            case 12:
            {
                nop();
                break;
            }
            case 13:
            case 14:
            {
                pushStateOne();
                movf(11213, 10583);
                pushW();                          
                break;
            }
            default :
            {
                Assert.check( false, "NOT_IMPLEMENTED" );
                break;
            }
		}               
    }
             
    private void pushLiteral(int fileCacheOffset)
    {
        // A zero on the PIC18 is a single clrf of the push register; every other value goes
        // through W, so W changes.
        if (fileCacheOffset == 0 && is18F())
        {
            clrf(10882, 10383);
        }
        else
        {
            movlw(fileCacheOffset);
            pushW();
        }
    }
  
    public final void pushShort(int val)
    {
        // Negative values are moved into 0 to 65535 first; both branches then push the high byte
        // before the low. Example: -2 becomes 65534 = 0xFFFE, pushing 0xFF and then 0xFE.
        if (val < 0)
        {
            val += 65536;
            pushLiteral(byte1(val));
            pushLiteral(byte0(val));
        }
        else
        {
            pushLiteral(byte1(val));
            pushLiteral(byte0(val));
        }
    }
    
    public final void selectDefaultBank()
    {
        selectBank(getConfig().getTarget().getDefaultBank());
    }
                   
    public final void selectBankZero()
    {
        // The PIC18 clears 10438. Other parts clear bits 10536 and 11055 of 11226, the pair
        // selectBank sets by bank number.
        if (is18F())
        {
            clrf(10438);
        }
        else
        {
            bcf(11226, 10536);
            bcf(11226, 11055);
        }
    }
    
    
    public final void selectBank(int i1)
    {
        if (is18F())
        {
            movlb(i1);
        }
        else
        {
            // On other parts, the low bit of the bank number goes to 10536 and the second bit to
            // 11055. Example: bank 2 clears 10536 and sets 11055. Values outside 0 to 3 emit
            // nothing here, while the PIC18 form passes any value to movlb.
            switch (i1)
            {
                case 0:
                    bcf(11226, 10536);
                    bcf(11226, 11055);
                    break;
                case 1:
                    bsf(11226, 10536);
                    bcf(11226, 11055);
                    break;
                case 2:
                    bcf(11226, 10536);
                    bsf(11226, 11055);
                    break;
                case 3:
                    bsf(11226, 10536);
                    bsf(11226, 11055);
                    break;
            }            
        }
    }
    
    
    public final void selectBank0()
    {
        selectBank(0);        
    }

    public final void selectBank1()
    {
        selectBank(1);        
    }
    
    public final void selectBank2()
    {
        selectBank(2);        
    }
    
    public final void selectBank3()
    {
        selectBank(3);        
    }
    
    public final void testRegister(int fileCacheOffset)
    {
        // movf of 10423 onto itself keeps the value but updates bit 11257, and the btfsc leaves
        // the caller's next instruction to that bit.
        movf(10423, 10576);
        btfsc(11226, 11257);        
    }
    
    public final void setWToFSR0OppositeFrame()
    {
        comment("---------setWToFSR0OppositeFrame-------");

        // W goes to 10744, and bit 0 of 10445 is set only when bit 10953 of 10952 is clear, so the
        // pointer picks the frame that bit does not name; pushCallFrame uses the same pattern.
        movwf(10744); // FSR0H
        clrf(10445);

        btfss(10952, 10953);
        
        bsf(10445, 0);
    }
    
    public final void skipIfNotZero()
    {
        btfss(11226, 11257);
    }
    
    public final void skipIfZero()
    {
        btfsc(11226, 11257);
    }
    
    public final void setWToFSR0CurrentFrame()
    {
        comment("---------setWToFSR0CurrentFrame-------");
        
        movwf(10744); // FSR0H
               
        // Copies all of 10952 into 10956 with movff, register to register, so W keeps the value
        // just stored in 10744.
        movff(10952, 10956);
    }
    
    
    public final void toggleCurrentFrame()
    {
        comment("---------toggleCurrentFrame-------");
  
        // XOR with 1 flips bit 0 of 10952 in place and leaves its other bits alone.
        movlw(1);
        xorwf(10952, 10576);
        comment("----------------------------------");
    }
    
    public final void toggleCurrentFrameAndBank()
    {
        comment("---------toggleCurrentFrame-------");
                
        // 10438 is cleared and the frame bit flipped; bit 0 of 10438 is then set when bit 10953 of
        // 10952 is set after the flip. selectCurrentFrameBank repeats the last part without
        // flipping.
        clrf(10438);
        movlw(1);
        xorwf(10952, 10576);                
        btfsc(10952, 10953);
        bsf(10438, 0);
        
        comment("----------------------------------");
    }
    
    public final void selectCurrentFrameBank()
    {
        clrf(10438);                
        btfsc(10952, 10953);
        bsf(10438, 0);
    }
    
    public final void decrementReferenceCount()
    {
        // With reference counting off, a NOP takes the place of the call; incrementReferenceCount
        // does the same.
        if (!CompilerOptions.referenceCounting)
        {
            nop();
            return;
        }
        call(10380);
    }
      
    public final void incrementReferenceCount()
    {
        if (!CompilerOptions.referenceCounting)
        {
            nop();
            return;
        }
        call(10381);
        
    }
              
    public final void clearBankBit()
    {
        // Clears only bit 10536, the low bank bit in selectBank, and leaves 11055 as it is.
        bcf(11226, 10536);
    }
    
    public final void getByteAtBase(int fileCacheOffset)
    {
        // ArrayLayout.dataOffset is passed as the literal offset, so the byte read is at the start
        // of the array's data.
        getByte(fileCacheOffset, ArrayLayout.dataOffset);
    }
             
    public final void copyOperand(int fileCacheOffset, int p1)
    {
        // The -1 is passed on as OperandCopier's last argument.
        OperandCopier.copy(this, fileCacheOffset, p1, -1);        
    }
    
   
    /**
     * Pushes a new frame for the call and stores the operands into it.
     */
    public final int pushCallFrame(int fileCacheOffset, int i1, boolean flag1)
    {
        // The scope number comes from the shared frameCounter. The frame size is the two layout
        // nibbles added, e.g. 0x23 gives 5. flag1 is the callee's static flag: for instance calls,
        // the receiver register 11153 is first copied to 11216 for the comparison in
        // incrementObjectCounters.
        int frameId = frameCounter++;
        int methodParams = frameSize(fileCacheOffset);
        
        if (!flag1)
        {
            // Increment the object counter for the passed object.
			movf(11153, 10583);
			movwf(11216);
        }
        
        // The size goes in W to 10773 and again to 10396; pushFrame's three-byte form starts with
        // the same 10773 call.
        movlw(methodParams);
        openScope("PUSHFRAME" + frameId);
        call(10773);
        movlw(methodParams);
        call(10396);
        // W gets the id of operand-stack slot i1 minus the size. Example: i1 7 with size 5 loads
        // FRAME_CURRENTOPERANDSTACK2.
        movlw(SymbolCodeTable.idOf("FRAME_CURRENTOPERANDSTACK" + (i1 - methodParams)));
        
        // The slot is addressed in the frame opposite the current one, chosen by bit 10953 of
        // 10952 as in setWToFSR0OppositeFrame; on other parts, bit 7 of 10580 makes that choice.
        if (is18F())
        {
            movwf(10744); // FSR0H
            clrf(10445); // FSR0L
            btfss(10952, 10953);
            
            bsf(10445, 0);
        }
        else
        {
            movwf(10580);
            btfss(10952, 10953);
            bsf(10580, 7);
        }
        // loadFrameReferences emits the copies and returns the registers that hold object
        // references, and each of those is then counted.
        incrementObjectCounters(loadFrameReferences(fileCacheOffset), flag1);
            
        // The scope opened before the first call closes after the counting, so the whole expansion
        // sits inside one PUSHFRAME scope.
        closeScope("PUSHFRAME" + frameId);
        return methodParams;
    }
    
    /**
     * Increment the object counters for each parameter to an object.
     */
    private void incrementObjectCounters(int[] objsOnPrevFrame, boolean isStatic)
    {
        // Each copied reference is loaded into W and handed to the increment routine. For the
        // receiver register 11153 on an instance call, W is subtracted from 11216: if they match,
        // bit 10768 of 10767 is set and the btfss skips the increment, so a matching receiver is
        // not counted again.
        comment("INCREMENT THE COUNTERS OF THE NEWLY STORED OBJECTS");
        
        for (int i = 0; i < objsOnPrevFrame.length; i++)
        {                
            movf(objsOnPrevFrame[i], 10583);
            if (objsOnPrevFrame[i] == 11153 && !isStatic)
            {
                subwf(11216, 10576);
                btfsc(11226, 11257);    
                bsf(10767, 10768);
                btfss(11226, 11257);
                
            }
            incrementReferenceCount();
        }
                
    }
    
    /**
     * Copies the operands of the previous frame and returns the symbols holding object references.
     */
    private int[] loadFrameReferences(int fileCacheOffset)
    {
        // Work out the number of objects on the operand stack.
        int methodParams = fileCacheOffset;
        
        // The bits above the layout's low byte hold 2 bit records, and the loop reverses their
        // order. Example: 0b0111 there (records 3 then 1 from the low end) becomes 0b1101, which
        // the next loop handles 1 first, then 3. A 0 record copies nothing.
        int operandStacks = 0;
        
        methodParams = methodParams >> 8;
        
        // Reverse the order of the 2 bit entries.
        while (methodParams != 0)
        {
            operandStacks = operandStacks << 2;
            operandStacks += methodParams & 0x3;
        
            methodParams = methodParams >> 2;
        }
        
        
        // Room for one object reference per 2 bit entry that an int can hold.
        int[] localRefsOnPrevFrame = new int[Integer.SIZE / 2];
        // elements numbers the plain byte copies across all records; numObjects numbers the
        // reference copies separately, from 0.
        int elements = 0;
        
        int[] objsOnPrevFrame;        
        int numObjects = 0;
        
        fileCacheOffset = operandStacks;
        
        while (fileCacheOffset != 0)
        {
            switch (fileCacheOffset & 0x3)
            {
                case 1:
                    // Record 1 is one byte holding an object reference. It is copied to its own
                    // FRAME.CurrentLocaReflVariable register and kept for counting. Other parts
                    // step 10580 by hand after each read; the PIC18 form reads 10452 with no
                    // separate step.
                    if (is18F())
                    {
                        movf(10452, 10583);
                    }
                    else
                    {
                        movf(10582, 10583);                        
                        incf(10580, 10576);
                    }
                    localRefsOnPrevFrame[numObjects] = SymbolCodeTable.idOf("FRAME.CurrentLocaReflVariable" + numObjects);
                    movwf(localRefsOnPrevFrame[numObjects++]);                                        
                    break;
                case 2:
                    // Record 2 copies two plain bytes into the next two local registers.
                    if (is18F())
                    {
                        movf(10452, 10583);                        
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10452, 10583);                        
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));                    
                    }
                    else
                    {
                        movf(10582, 10583);         
                        incf(10580, 10576);
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10582, 10583);         
                        incf(10580, 10576);                        
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                    }
                    break;
                case 3:
                {
                    // Record 3 copies four plain bytes into the next four local registers.
                    if (is18F())
                    {
                        movf(10452, 10583);                        
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10452, 10583);                        
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10452, 10583);                        
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10452, 10583);                        
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                    }
                    else
                    {
                        movf(10582, 10583);                        
                        incf(10580, 10576);
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10582, 10583);                        
                        incf(10580, 10576);
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10582, 10583);                        
                        incf(10580, 10576);
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));
                        movf(10582, 10583);                        
                        incf(10580, 10576);
                        movwf(SymbolCodeTable.idOf("FRAME.CurrentLocalVariable" + (elements++)));                        
                    }
                    break;
                }
            }
            
            fileCacheOffset = fileCacheOffset >> 2;
        }
        
        // Trims the 16-slot array, one slot per 2 bit record an int holds, to the references
        // actually found.
        objsOnPrevFrame = new int[numObjects];
        for (int i = 0; i < numObjects; i++ )
        {
            objsOnPrevFrame[i] =localRefsOnPrevFrame[i]; 
        }
                
        return objsOnPrevFrame;        
    }
 
    public final void pushFrame(int fileCacheOffset)
    {
        // Splits the packed value into three bytes, highest first. Example: 0x050203 gives
        // pushFrame(5, 2, 3).
        pushFrame((fileCacheOffset >> 16) & 0xff, (fileCacheOffset >> 8) & 0xff, fileCacheOffset & 0xff);        
    }
                  
    /**
     * Calculate the frame size from the encoded frame/element x frame
     */
    private static int frameSize(int fileCacheOffset)
	{	    
	    // Adds the high and low nibbles of the low byte. Example: 0x23 gives 2 + 3 = 5; the bits
	    // above the low byte, which hold the records, do not count.
	    return ((fileCacheOffset>>4)&0xF) + (fileCacheOffset & 0xF);
	}
	
	public static int highNibble(int i1)
	{
	    // highNibble and lowNibble are the two parts frameSize adds, for callers that need them
	    // apart.
	    return (i1>>4)&0xF;
	}
	
	public static int lowNibble(int fileCacheOffset)
	{
	    return (fileCacheOffset)&0xF;
	}
        
    // Stores one byte into the numbered operand stack slot.
    private void storeOperandByte(int offset, int index) {
        int slot = SymbolCodeTable.idOf("FRAME_CURRENTOPERANDSTACK" + index);
        
        // A zero is stored with a single clrf, so W is left untouched.
        if (offset == 0)
        {
            clrf(slot);      
        }
        else
        {
            movlw(offset);            
            movwf(slot);            
        }
    }
	
	public final void pushShortAt(int address, int index)
    {
	    long address2 = address;
	    // A negative value is moved into 0 to 65535 in a long; the high byte goes to slot index
	    // and the low byte to index + 1. Example: -1 stores 0xFF in both.
	    if (address < 0)
	    {
	    	address2 += 65536;
		}
        
	    storeLiteral(index, byte1(address2));
	    storeLiteral(index+1, byte0(address2));

	}
	
	// Pushes a 4 byte value, high byte first.
	public final void pushInt(long long1, int index)
    {
	    // Negative values are moved up by 2^32 so the four bytes are the two's-complement bytes.
	    // Example: -1 becomes 0xFFFFFFFF.
	    if (long1 < 0)
	    {
			long1 += 4294967296L;
		}
        
	    if (!is18F())
	    {
	        // Other parts raise the top by four at once and fill the four numbered slots from
	        // index, highest byte first.
	        movlw(4);
	        addwf(10384, 10576);
	        storeOperandByte(byte3(long1), index);
	        storeOperandByte(byte2(long1), index+1);
	        storeOperandByte(byte1(long1), index+2);
	        storeOperandByte(byte0(long1), index+3);
	    }
	    else
	    {
	        // On the PIC18, W is reloaded only when a byte differs from the one before it.
	        // Example: 0x000000FF emits movlw 0, three pushes, then movlw 0xFF and a fourth push.
	        int highest = byte3(long1);
            movlw(highest);
            pushW();
        
            int high = byte2(long1);
            if (high != highest)
            {
                movlw(high);
            }
            pushW();
        
            int low = byte1(long1);
            if (low != high)
            {
                movlw(low);
            }
            pushW();
        
            int lowest = byte0(long1);
            if (lowest != low)
            {
                movlw(lowest);
            }
            pushW();
        
        }
    }

    
    public final void loadFirstDimension()
    {
            // Load length of first dimention
            movwf(10579);
            // W is stored to 10579, then 3, the length offset that checkArrayBounds also reads,
            // goes to 10588 and stays in W for routine 10343.
            movlw(3);
            movwf(10588);
            call(10343);
    }
    
    /**
     * Loads the 16 bit array length of the object in the given register.
     */
	public final void get16BitArrayLengthFromW(int fileCacheOffset)
	{
	    comment("get16BitArrayLengthFromW");

        // Offset 3 goes in 10579 and the object in W. Routine 10898 returns one byte in W, which
        // is stored into 10579, and, as in getWord, the other in 10588.
        movlw(3);
        movwf(10579);
    
        movf(fileCacheOffset, 10583);
        
        call(10898);
        
        movwf(10579);
	}

        public final void getFrameCacheStackSize() {             
            comment("getFrameCacheStackSize");

            // Bank 1 is selected first. With compact frame stacks, 10770 holds the size itself;
            // otherwise 10770 minus one is used as an address and the byte there is read through
            // storeIndirect.
            selectBank(1);
            
            if (CompilerOptions.compactFrameStack)
            {                    
                movf(10770, 10583);
            }
            else
            {
                decf(10770, 10583);
                storeIndirect(10770);
            }
	}
        
        public final void selectFrameBank()
        {
                // The bank that getFrameCacheStackSize and initialiseFrameStackPointer select
                // before using 10770.
                selectBank(1);
        }

        public final void getSize() {
            // Invoke a foundation library method to return the size of the array.
            call(SymbolCodeTable.idOf("OS.getSize"));
        }

        public final void getArraySize(int i1) {
            // The register is loaded into W, the argument routine 10303 takes; the no-argument
            // form expects W already loaded.
            movf(i1, 10583);
            call(10303);
	}
        
        public final void getArraySize()
        {
            call(10303);
        }

        public final void setOperandType(int i1) {
            // set the operand type
            movlw(1);
            call(10426);
	}
                
        public final void callViaTable(int j) {
			// W is saved in 11199 while the two halves of label j go into 10588 (true flag) and
			// 10579 (false flag). It is restored before the far call to 10427, so the routine gets
			// W unchanged.
			movwf(11199);
       
			movlwLabel(j, true);
			movwf(10588);
            movlwLabel(j, false);
            movwf(10579);  
            movf(11199, 10583);
            callFar(10427, true);
	}

        public final void gotoIfZero(int fileCacheOffset) {
        	// The GOTO runs only when bit 11257 of 11226 is set.
        	btfsc(11226, 11257);
        	gotoSymbol(fileCacheOffset);
	}

        public final void add16W(int toReg, int frameOffset) {            
        	// Adds W to the low byte and increments the high byte when bit 10121 is set after the
        	// add.
        	addwf(toReg, 10576);
            btfsc(11226, 10121);
            incf(frameOffset, 10576);            
        }

        public final void subtract16W(int fileCacheOffset, int frameOffset) {            
            // Subtracts W from the low byte and decrements the high byte when bit 10121 is clear
            // after the subtract.
            subwf(fileCacheOffset, 10576);
            btfss(11226, 10121);
            decf(frameOffset, 10576);                        
        }

        public final void add16Literal(int memAddr, int displacement, int i1) {
            // The literal's low byte is added first, with one added to the high byte when bit
            // 10121 is set, then the literal's high byte is added. Example: 0x0123 adds 0x23 and
            // then 0x01.
            movlw(i1 & 0xff);
            addwf(memAddr, 10576);
            btfsc(11226, 10121);
            incf(displacement, 10576);
            movlw(i1 >> 8 & 0xff);
            addwf(displacement, 10576);            
        }

        
        public final void increment16(int fileCacheOffset, int frameOffset) {
            // Mid-range sets increment and then test bit 11257. Others use infsnz, which skips the
            // high increment unless the low byte became zero, one instruction shorter.
            if (getConfig().getTarget().getInstructionSet().isMidRange())
            {
                incf(fileCacheOffset, 10576);
                btfsc(11226, 11257);
                incf(frameOffset, 10576);            
            }
            else
            {            
                infsnz(fileCacheOffset, 10576);
            
                incf(frameOffset, 10576);            
            }
	}

        public final void increment32(int bankId, int local_mlow, int local_mhigh, int field_hint) {
            // Bytes run lowest first. If the test after the first increment skips, the flag is
            // unchanged, so every later test skips too and the higher bytes stay as they are.
            int flag = getConfig().getTarget().getInstructionSet().isMidRange() ? 11257 : 10121;
            incf(bankId, 10576);
            btfsc(11226, flag);
            incf(local_mlow, 10576);
            btfsc(11226, flag);
            incf(local_mhigh, 10576);
            btfsc(11226, flag);
            incf(field_hint, 10576);
        }
        
        public final void delay16Clocks(int local_mlow, int local_mhigh)
        {
            // Loop count derived from the clock frequency.
            movlw(config().getClockFrequency() / 4000000);
            // The count is the clock frequency in units of 4 MHz; e.g. 16000000 gives 4 passes,
            // each of which hands the two registers to routine 11534 in 10579 and 10588. A
            // frequency below 4 MHz gives 0, which decfsz counts as 256 passes.
            movwf(11234);
            label("delay16Clocks");
		movf(local_mlow, 10583); // Base
		movwf(10579);
		movf(local_mhigh, 10583); 
		movwf(10588); // Floor
		call(11534);
            decfsz(11234, 10576);
            gotoLabel("delay16Clocks");                        
        }

    public final void pushAPT() {
        // pushAPT, rollbackAPT and popAPT each only call the named runtime routine by its symbol
        // id.
        call(SymbolCodeTable.idOf("vbb.ujExec.pushAPT"));        
    }
    
    public final void rollbackAPT() {
        call(SymbolCodeTable.idOf("vbb.ujExec.rollbakAPT"));                
    }
    
    public final void popAPT() {
        call(SymbolCodeTable.idOf("vbb.ujExec.popAPT"));                
    }

    /**
     * Updates the microjvm interrupt status when the method is called.
     */
    public final void processInterrupts() {
        // Set the semaphore.
        btfsc(10431, 10867);                      
                
        // The btfsc above skips this call unless bit 10867 of 10431 is set.
        call(SymbolCodeTable.idOf("vbb.ujExec.processInterrupts"));        
    }

    public final void disableInterrupts() {
        // Clears bit 10062 of 10691; enableInterrupts sets it, and the capture routine in invoke
        // brackets its body with the same pair.
        bcf(10691, 10062);            
    }

    public final void enableInterrupts() {
        bsf(10691, 10062);            
    }
    
    public final void txDirect() {
        call(SymbolCodeTable.idOf("vbb.ujExec.TXDirect"));
    }

    public final void isOutputBufferAvailable(DeviceConfig lat1, int index, int level) {
        comment("isOutputBufferAvailable");
        // Subtracts the buffer size minus level from 10423 into W only, then bit 10121 decides
        // whether the return or GOTO after the btfsc runs. index -1 returns from the current
        // routine instead of jumping; the two-argument form uses level 2.
        movlw(lat1.getTarget().getOutputBufferSize() - level);
        subwf(10423, 10583);
        btfsc(11226, 10121);
        
        if (index == -1)
        {
            emitReturn();
        }
        else
        {
            gotoSymbol(index);
        }
    }

    public final void isOutputBufferAvailable(DeviceConfig lat1, int index) {
        isOutputBufferAvailable(lat1, index, 2);
    }

        /**
         * Return the top of stack register.
         */
        public static int topOfStackRegister() {
            
            // Static, so it needs no builder; the answer depends only on the configured part.
            if (is18F())
            {
                return 10884;
            }
            else
            {
                return 10384;
            }
        }
        
    /**
     * Initialises the frame stack pointer.
     */
    public final void initialiseFrameStackPointer(DeviceConfig lat1)
    {
        selectBank(1);

        comment("initialiseFrameStackPointer");                
        if (CompilerOptions.compactFrameStack)
        {
            // Compact frame stacks start the count in 10770 at 1. Otherwise 10770 gets the literal
            // 11063 and 10949 the target's frame header size; getFrameCacheStackSize reads 10770
            // in the same two ways.
            movlw(1);
            movwf(10770);
        }
        else
        {
            movlw(11063);
            movwf(10770);
            
            movlw(lat1.getTarget().getFrameHeaderSize());
            movwf(10949);
        }
    }
    
    public final void returnIfSet()
    {
		// Returns only when bit 10840 of 10431 is set; otherwise execution falls through.
		btfsc(10431, 10840);
		emitReturn();
	}

    // ------------------------------------------------------------------------------------------
    // Instruction and macro names used by the routine builders (names a-l, then m-z). Each one is
    // a call of the emitter that builds the instruction, or of the macro above that does the work.
    // f = register, d = destination (10576 F / 10583 W), b = bit, k = literal, note = comment.
    // ------------------------------------------------------------------------------------------

    // Register aliases, constants and declared registers.
    public static void alias(int register, int name) { bindRegister(register, name); }
    /**
     * Each name in this group calls bindRegister with its arguments unchanged, so the names differ
     * only in how callers read.
     */
    public static void bind(int register, int name) { bindRegister(register, name); }
    public static void b(int register, int name) { bindRegister(register, name); }
    public static void bindAddress(int register, int name) { bindRegister(register, name); }
    public static void defineConst(int register, int name) { bindRegister(register, name); }
    public static void defineAlias(int register, int name) { bindRegister(register, name); }
    public static void declareLocal(int register, int name) { bindRegister(register, name); }
    public static void allocateIn(int register, int name) { bindRegister(register, name); }
    public static void emitPair(int register, int name) { bindRegister(register, name); }
    /**
     * These bind a symbol id to a value through bindConstant; defineEquate binds one symbol to
     * another through bindSymbol.
     */
    public static void defineConstant(int sym, int value) { bindConstant(sym, value); }
    public static void declareRoutine(int sym, int value) { bindConstant(sym, value); }
    public static void c(int sym, int value) { bindConstant(sym, value); }
    public static void defineEquate(int existing, int name) { bindSymbol(existing, name); }
    /**
     * The one-argument forms only declare the id through declareRegister; emitTo also passes a
     * location and a CodeAttribute group.
     */
    public static void declareLocal(int id) { declareRegister(id); }
    public static void declareTemp(int id) { declareRegister(id); }
    public static void allocateTemp(int id) { declareRegister(id); }
    public static void defineLabel(int id) { declareRegister(id); }
    public static void declareSymbol(int id) { declareRegister(id); }
    public static void emitTo(int id, int location, CodeAttribute group) { declareRegister(id, location, group); }
    public static int fieldId(String className, String fieldName) { return fieldOffset(className, fieldName); }
    // Globals and statics are one-byte fields of the current class; their ids are the field offsets.
    public static void declareGlobal(String name) { emitFieldRef(name); }
    public static void declareStatic(String name) { emitFieldRef(name); }
    /**
     * A static array gets its field offsets through emitFieldOffsets, with the size passed on.
     */
    public static void declareStaticArray(String name, int size) { emitFieldOffsets(name, size); }
    public static int allocateVariable(String name) { return fieldOffsetFor(name); }
    public static String labelListing() { return symbolsToString(); }
    /**
     * All four accessors return config(), the same object is18F reads.
     */
    public static DeviceConfig current() { return config(); }
    public static DeviceConfig currentConfig() { return config(); }
    public static DeviceConfig getInstance() { return config(); }
    public final DeviceConfig getConfig() { return config(); }

    /**
     * Every PIC18 choice in this class comes from the part number beginning with 18F.
     */
    private static boolean is18F() { return config().getDevice().getPartNumber().startsWith("18F"); }

    // MOVF f,d
    public final void load(int f, int d) { emitRegPair(f, d); }
    public final void loadAt(int f, int d) { emitRegPair(f, d); }
    public final void loadValueAt(int f, int d) { emitRegPair(f, d); }
    /**
     * Unlike its neighbours, this form emits a literal load of k, and the note is dropped;
     * putByteConstant relies on that.
     */
    public final void loadValue(int k, int note) { emitOffsetOp(k); }
    public final void loadWithMode(int f, int d) { emitRegPair(f, d); }
    public final void loadReg(int f, int d) { emitRegPair(f, d); }
    public final void loadVar(int f, int d) { emitRegPair(f, d); }
    public final void loadFile(int f, int d) { emitRegPair(f, d); }
    public final void emitMovf(int f, int d) { emitRegPair(f, d); }
    public final void emitLoad(int f, int d) { emitRegPair(f, d); }
    public final void emitConst(int f, int d) { emitRegPair(f, d); }
    public final void k(int f, int d) { emitRegPair(f, d); }
    /**
     * The three-argument forms hand the note to the emitter along with the register and
     * destination.
     */
    public final void addRegNoted(int f, int d, int note) { emitRegPair(f, d, note); }
    public final void b(int f, int d, int note) { emitRegPair(f, d, note); }
    public final void fileOp(int f, int d, int note) { emitRegPair(f, d, note); }
    // MOVF of a static field (ZeroIndex + field offset), W only
    public final void loadStatic(int field, int d) { emitMixedOp(field, d); }
    public final void loadFrameValue(int field, int d) { emitMixedOp(field, d); }
    /**
     * The index is passed through for element access of a static field.
     */
    public final void loadStaticElement(int field, int d, int index) { emitMixedOp(field, d, index); }

    // MOVWF f
    public final void load(int f) { emitRegOp(f); }
    public final void loadValue(int f) { emitRegOp(f); }
    public final void k(int f) { emitRegOp(f); }
    public final void emitMovwf(int f) { emitRegOp(f); }
    public final void jump(int f, int note) { emitRegOp(f, note); }
    public final void loadAddress(int f, int note) { emitRegOp(f, note); }
    public final void loadNoted(int f, int note) { emitRegOp(f, note); }
    /**
     * Pushes W with a note through pushW(int), so on parts other than the PIC18 the note is
     * dropped.
     */
    public final void bitOr(int note) { pushW(note); }

    // MOVLW k, MOVLW HIGH/LOW label
    public final void loadLiteral(int k) { emitOffsetOp(k); }
    /**
     * loadConstant ignores d and emits only the literal load.
     */
    public final void loadConstant(int k, int d) { emitOffsetOp(k); }
    public final void emitByte(int k) { emitOffsetOp(k); }
    /**
     * The & 0xff widens negative bytes to 128 to 255. Example: (byte) -1 emits 255.
     */
    public final void emitByte(byte k) { emitOffsetOp(k & 0xff); }
    public final void emitMovlw(int k) { emitOffsetOp(k); }
    public final void literalBranch(int k, int note) { emitOffsetOp(k, note); }
    public final void emit(int k, int index, boolean flag) { emitOffsetOp(k, index, flag); }
    /**
     * These emit MOVLW of the half of a label's address chosen by high, the same form movlwLabel
     * uses to store return addresses.
     */
    public final void emitFlag(int label, boolean high) { emitLoopFlag(label, high); }
    public final void loadLabelAddress(int label, boolean high) { emitLoopFlag(label, high); }
    public final void copyFlag(int label, boolean high) { emitLoopFlag(label, high); }

    // CLRF f, CLRW
    public final void clrf(int f) { emitLoadWith(f); }
    public final void clrf(int f, int note) { emitLoadWith(f, note); }
    public final void clear(int f) { emitLoadWith(f); }
    public final void clearFile(int f) { emitLoadWith(f); }
    public final void clearValue(int f) { emitLoadWith(f); }
    /**
     * clearValueAt ignores d and clears the register.
     */
    public final void clearValueAt(int f, int d) { emitLoadWith(f); }
    public final void loadConst(int f) { emitLoadWith(f); }
    public final void emitClrf(int f) { emitLoadWith(f); }
    public final void copyEntry(int f) { emitLoadWith(f); }
    /**
     * The no-argument forms, call() included, emit emitConst, which takes no register.
     */
    public final void clearW() { emitConst(); }
    public final void clear() { emitConst(); }
    public final void call() { emitConst(); }
    public final void clearAccumulator() { emitConst(); }
    public final void emitClrw() { emitConst(); }

    // ADDLW, ANDLW, XORLW, IORLW, RETLW, MOVLB
    public final void addlw(int k) { emitRegisterOp(k); }
    public final void addLiteral(int k) { emitRegisterOp(k); }
    public final void addConst(int k) { emitRegisterOp(k); }
    public final void addConstant(int k) { emitRegisterOp(k); }
    public final void emitAdd(int k) { emitRegisterOp(k); }
    public final void emitAddlw(int k) { emitRegisterOp(k); }
    public final void emitAddLiteral(int k, int d) { emitRegisterOp(k); }
    /**
     * The three-argument copyFlag passes all three values to emitRegisterOp.
     */
    public final void copyFlag(int dest, int bytecode, int mask) { emitRegisterOp(dest, bytecode, mask); }
    /**
     * Grouping follows the emitter called, not the word: add(int) and andlw both emit through
     * emitStatus, and compareConst through emitXorlw share emitFrame.
     */
    public final void add(int k) { emitStatus(k); }
    public final void andlw(int k) { emitStatus(k); }
    public final void andLiteral(int k) { emitStatus(k); }
    public final void emitAndlw(int k) { emitStatus(k); }
    public final void emitMask(int k) { emitStatus(k); }
    public final void compareConst(int k) { emitFrame(k); }
    public final void compareLiteral(int k) { emitFrame(k); }
    public final void compareWith(int k) { emitFrame(k); }
    public final void emitAnd(int k) { emitFrame(k); }
    public final void emitXorlw(int k) { emitFrame(k); }
    public final void emitIorlw(int k) { emitIncrement(k); }
    public final void emitRetlw(int k) { emitData(k); }
    public final void emitReturn(int k) { emitData(k); }
    /**
     * emitSetRegister emits MOVLB through emitMovlb; and(int) selects the bank through selectBank,
     * PIC18 or not.
     */
    public final void emitSetRegister(int k) { emitMovlb(k); }
    public final void and(int bank) { selectBank(bank); }

    // ADDWF, ADDWFC, SUBWF, ANDWF, IORWF, XORWF, COMF, SWAPF, rotates, MULWF
    public final void addwf(int f, int d) { emitLoadOperand(f, d); }
    public final void addReg(int f, int d) { emitLoadOperand(f, d); }
    public final void addFrom(int f, int d) { emitLoadOperand(f, d); }
    public final void addValue(int f, int d) { emitLoadOperand(f, d); }
    public final void addVar(int f, int d) { emitLoadOperand(f, d); }
    public final void emitOr(int f, int d) { emitLoadOperand(f, d); }
    public final void emitAddwf(int f, int d) { emitLoadOperand(f, d); }
    public final void loadRegister(int f, int d) { emitLoadOperand(f, d); }
    /**
     * addwfc and the two-argument emitAnd share emitFileRegister; add(f, d) and the compare forms
     * emit the SUBWF form.
     */
    public final void addwfc(int f, int d) { emitFileRegister(f, d); }
    public final void emitAnd(int f, int d) { emitFileRegister(f, d); }
    public final void add(int f, int d) { emitSubwf(f, d); }
    public final void compareInts(int f, int d) { emitSubwf(f, d); }
    public final void compareVar(int f, int d) { emitSubwf(f, d); }
    /**
     * The note is emitted as a comment code before the SUBWF, unlike the noted forms that pass it
     * to the emitter.
     */
    public final void d(int f, int d, int note) { emitCommentCode(note); emitSubwf(f, d); }
    public final void and(int f, int d) { emitWork(f, d); }
    public final void andwf(int f, int d) { emitWork(f, d); }
    public final void andReg(int f, int d) { emitWork(f, d); }
    public final void andWithFile(int f, int d) { emitWork(f, d); }
    public final void emitAndWith(int f, int d) { emitWork(f, d); }
    public final void emitAndwf(int f, int d) { emitWork(f, d); }
    public final void iorwf(int f, int d) { emitOrOp2(f, d); }
    public final void emitOrWithInv(int f, int d) { emitOrOp2(f, d); }
    public final void emitIorwf(int f, int d) { emitOrOp2(f, d); }
    public final void emitXorOp(int f, int d) { emitTable(f, d); }
    public final void emitXorwf(int f, int d) { emitTable(f, d); }
    public final void emitXorWith(int f, int d) { emitTable(f, d); }
    public final void loadRegNoted(int f, int d, int note) { emitTable(f, d, note); }
    public final void comf(int f, int d) { emitStore(f, d); }
    public final void complement(int f, int d) { emitStore(f, d); }
    public final void complementAt(int f, int d) { emitStore(f, d); }
    public final void emitComf(int f, int d) { emitStore(f, d); }
    public final void emitAddWith(int f, int d) { emitSwapOp(f, d); }
    /**
     * emitRlf, emitRrf, emitSubtractFrom and L go to emitRotateOp, emitShiftOp, emitRlcf and
     * emitRrncf as written; l emits a single-register form.
     */
    public final void emitRlf(int f, int d) { emitRotateOp(f, d); }
    public final void emitRrf(int f, int d) { emitShiftOp(f, d); }
    public final void emitSubtractFrom(int f, int d) { emitRlcf(f, d); }
    public final void L(int f, int d) { emitRrncf(f, d); }
    public final void l(int f) { emitSingle(f); }

    // INCF, DECF, INCFSZ, DECFSZ, INFSNZ, DCFSNZ
    public final void incf(int f, int d) { emitTripleRegOp(f, d); }
    public final void increment(int f, int d) { emitTripleRegOp(f, d); }
    public final void incrementFile(int f, int d) { emitTripleRegOp(f, d); }
    public final void incrementVar(int f, int d) { emitTripleRegOp(f, d); }
    public final void emitCompareOpNegated(int f, int d) { emitTripleRegOp(f, d); }
    public final void emitAdd(int f, int d) { emitTripleRegOp(f, d); }
    public final void emitIncf(int f, int d) { emitTripleRegOp(f, d); }
    public final void loadIndexed(int f, int d) { emitTripleRegOp(f, d); }
    public final void addIndexed(int f, int d) { emitTripleRegOp(f, d); }
    public final void copyVar(int f, int d) { emitTripleRegOp(f, d); }
    public final void branchIfZero(int f, int d) { emitTripleRegOp(f, d); }
    /**
     * incf of 10580 into F, the step loadFrameReferences takes after each read on parts other than
     * the PIC18.
     */
    public final void advancePointer() { emitTripleRegOp(10580, 10576); }
    /**
     * The field form goes through emitTripleOp, unlike incf's emitTripleRegOp.
     */
    public final void advanceFile(int field, int d) { emitTripleOp(field, d); }
    public final void decf(int f, int d) { emitSubReg(f, d); }
    public final void decrement(int f, int d) { emitSubReg(f, d); }
    public final void decrementCount(int f, int d) { emitSubReg(f, d); }
    public final void compareWithOffset(int f, int d) { emitSubReg(f, d); }
    public final void emitDecf(int f, int d) { emitSubReg(f, d); }
    public final void F(int f, int d) { emitSubReg(f, d); }
    /**
     * The noted decrement passes its note to emitSubReg.
     */
    public final void decrementNoted(int f, int d, int note) { emitSubReg(f, d, note); }
    /**
     * incfsz and its two other names emit through emitModOp; decfsz and its names go through
     * emitMulRegOp.
     */
    public final void incfsz(int f, int d) { emitModOp(f, d); }
    public final void branchAt(int f, int d) { emitModOp(f, d); }
    public final void emitIncfsz(int f, int d) { emitModOp(f, d); }
    public final void decfsz(int f, int d) { emitMulRegOp(f, d); }
    public final void compareAndBranch(int f, int d) { emitMulRegOp(f, d); }
    public final void emitSubtract(int f, int d) { emitMulRegOp(f, d); }
    public final void emitDecfsz(int f, int d) { emitMulRegOp(f, d); }
    public final void decrementSkipIfZero(int field, int d) { emitMulOp(field, d); }
    /**
     * infsnz is what increment16 uses on sets that are not mid-range; dcfsnz is the decrementing
     * partner.
     */
    public final void infsnz(int f, int d) { emitDivOp(f, d); }
    public final void dcfsnz(int f, int d) { emitSubOp(f, d); }

    // BTFSC, BTFSS, BCF, BSF
    public final void btfsc(int f, int b) { emitRegPairFlag(f, b); }
    public final void compare(int f, int b) { emitRegPairFlag(f, b); }
    public final void bitBit(int f, int b) { emitRegPairFlag(f, b); }
    public final void branchTable2(int f, int b) { emitRegPairFlag(f, b); }
    public final void branchIf(int f, int b) { emitRegPairFlag(f, b); }
    public final void branchIfClear(int f, int b) { emitRegPairFlag(f, b); }
    public final void compareNot(int f, int b) { emitRegPairFlag(f, b); }
    public final void emitBitTest(int f, int b) { emitRegPairFlag(f, b); }
    public final void emitBtfsc(int f, int b) { emitRegPairFlag(f, b); }
    public final void H(int f, int b) { emitRegPairFlag(f, b); }
    public final void branchOnFlags(int f, int b, int note) { emitMove(f, b, note); }
    /**
     * Emits btfsc on bit 11257 through skipIfZero.
     */
    public final void emitTest() { skipIfZero(); }
    public final void btfss(int f, int b) { emitMove2(f, b); }
    public final void branchIfEqual(int f, int b) { emitMove2(f, b); }
    public final void branchIfNot(int f, int b) { emitMove2(f, b); }
    public final void branchIfSet(int f, int b) { emitMove2(f, b); }
    public final void compareInverse(int f, int b) { emitMove2(f, b); }
    public final void compareBranch(int f, int b) { emitMove2(f, b); }
    public final void compareAndSkip(int f, int b) { emitMove2(f, b); }
    public final void emitSetBit(int f, int b) { emitMove2(f, b); }
    public final void emitBtfss(int f, int b) { emitMove2(f, b); }
    public final void I(int f, int b) { emitMove2(f, b); }
    // BTFSS STATUS,C ;note
    public final void i(int f, int b, int note) { emitMove2(f, b, note); }
    public final void checkBitNoted(int f, int b, int note) { emitMove2(f, b, note); }
    /**
     * bcf and its other names share emitPort; bsf and its names share emitBsf.
     */
    public final void bcf(int f, int b) { emitPort(f, b); }
    public final void bitXor(int f, int b) { emitPort(f, b); }
    public final void bitOp(int f, int b) { emitPort(f, b); }
    public final void clearBit(int f, int b) { emitPort(f, b); }
    public final void compareNe(int f, int b) { emitPort(f, b); }
    public final void compareAt(int f, int b) { emitPort(f, b); }
    public final void emitShiftRightWith(int f, int b) { emitPort(f, b); }
    public final void emitBcf(int f, int b) { emitPort(f, b); }
    public final void emitClearFlag(int f, int b) { emitPort(f, b); }
    public final void clearCarry() { emitPort(11226, 11228); }
    public final void bsf(int f, int b) { emitBsf(f, b); }
    public final void bitSet(int f, int b) { emitBsf(f, b); }
    public final void compareAlt(int f, int b) { emitBsf(f, b); }
    public final void emitBitClear(int f, int b) { emitBsf(f, b); }
    public final void emitShiftLeftWith(int f, int b) { emitBsf(f, b); }

    // Labels
    public final void label(int id) { emitAddress(id); }
    public final void label(String name) { emitAddress(name); }
    public final void beginRoutine(int id) { emitAddress(id); }
    public final void emitLabel(int id) { emitAddress(id); }
    public final void emitNamedLabel(String name) { emitAddress(name); }
    public final void b_5(int id) { emitAddress(id); }
    /**
     * Returns the id emitAddress gives for the placed name, so it can be jumped to later.
     */
    public final int createLabel(String name) { return emitAddress(name); }
    /**
     * Only interns the name; no label is placed.
     */
    public final void declareLabel(String name) { internString(name); }
    // Ids of labels placed later; no code.
    public final int declareSymbol(String name) { return SymbolCodeTable.intern(name); }
    public final int defineLabel(String name) { return SymbolCodeTable.intern(name); }
    public final int d(String name) { return SymbolCodeTable.intern(name); }

    // GOTO
    public final void jump(int label) { emitJump(label); }
    public final void branch(int label) { emitJump(label); }
    public final void goTo(int label) { emitJump(label); }
    public final void gotoSymbol(int label) { emitJump(label); }
    public final void gotoLabel(int label) { emitJump(label); }
    public final void gotoLabel(String name) { emitJump(name); }
    /**
     * Emits the same as closeScope(name), closing a named section rather than jumping.
     */
    public final void branchTo(String name) { emitPostSub(name); }
    public final void emitGoto(int label) { emitJump(label); }
    public final void emitGoto(String name) { emitJump(name); }
    public final void emitGotoSymbol(int label) { emitJump(label); }
    public final void emitLoadSlot(int label) { emitJump(label); }
    public final void i(int label) { emitJump(label); }
    /**
     * Goes through gotoIfZero, so the jump is taken only when bit 11257 is set.
     */
    public final void branchAlways(int label) { gotoIfZero(label); }
    /**
     * The flag is handed to emitLoopJump; invoke passes true when jumping to a callee, recording
     * it as a dependency.
     */
    public final void jumpTo(int label, boolean dependency) { emitLoopJump(label, dependency); }
    public final void jumpRoutine(int label, boolean dependency) { emitLoopJump(label, dependency); }
    public final void gotoRoutine(int label, boolean dependency) { emitLoopJump(label, dependency); }
    // Tail jump into a shared routine, which is pulled in as a dependency.
    public final void emitRaw(int routine) { emitLoopJump(routine, true); }
    // Computed jump: ADDWF PCL,F
    public final void jumpIntoTable() { emitLoadOperand(10074, 10576); }
    /**
     * The call path of invoke uses this to jump into the callee with both flags true.
     */
    public final void linkMethod(int method, boolean backward, boolean check) { emitLoopJumpCheck(method, backward, check); }
    /**
     * Compares two 16-bit pairs and jumps to label when they differ.
     */
    public final void jumpIfNotEqual16(int aLow, int aHigh, int bLow, int bHigh, int label) { emitIfNotEqual(aLow, aHigh, bLow, bHigh, label); }

    // CALL
    public final void call(int label) { emitRef(label); }
    public final void invoke(int routine) { emitRef(routine); }
    public final void callRoutine(int label) { emitRef(label); }
    public final void callRoutine(String name) { emitRef(name); }
    public final void callNamedRoutine(String name) { emitRef(name); }
    public final void callNamed(String name) { emitRef(name); }
    public final void callLabel(int label) { emitRef(label); }
    public final void emitCallTo(int label) { emitRef(label); }
    public final void emitCallBlock(int label) { emitRef(label); }
    public final void emitFetch(int label) { emitRef(label); }
    public final void h(int label) { emitRef(label); }
    /**
     * The annotated forms keep the note on the call; popW(int) uses callAnnotated on parts other
     * than the PIC18.
     */
    public final void callAnnotated(int label, int note) { emitSymbolRef(label, note); }
    public final void copyRegister(int label, int note) { emitSymbolRef(label, note); }
    public final void chainTo(int label, int note) { emitSymbolRef(label, note); }
    /**
     * The forms with a dependency flag emit through emitMarker, as pollPending and callViaTable
     * use; callMethodId instead emits a jump through emitLoopJump.
     */
    public final void callLabel(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void call(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void invoke(int routine, boolean dependency) { emitMarker(routine, dependency); }
    public final void callTo(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void callFar(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void callMethodId(int label, boolean dependency) { emitLoopJump(label, dependency); }
    public final void callRoutine(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void c(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void emitBranch(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void emitCall(int label, boolean dependency) { emitMarker(label, dependency); }
    public final void call(String name, boolean dependency) { emitMarker(name, dependency); }
    public final void emitCall(String name, boolean dependency) { emitMarker(name, dependency); }
    public final void invokeNamed(String name, boolean dependency) { emitMarker(name, dependency); }

    // RETURN, POP, NOP, CLRWDT, SLEEP, table read/write
    public final void emitReturn() { emitReturnOp(); }
    public final void end() { emitReturnOp(); }
    public final void endRoutine() { emitReturnOp(); }
    public final void endBlock() { emitReturnOp(); }
    public final void finish() { emitReturnOp(); }
    public final void c_2() { emitReturnOp(); }
    /**
     * endCall emits through emitReturnOp2, not emitReturnOp like the names above.
     */
    public final void endCall() { emitReturnOp2(); }
    /**
     * halt, grab and invokeCurrent each emit a NOP; emitHalt emits SLEEP.
     */
    public final void halt() { emitNop(); }
    public final void grab() { emitNop(); }
    public final void invokeCurrent() { emitNop(); }
    public final void clearWatchdog() { emitClrwdt(); }
    public final void barrier() { emitClrwdt(); }
    public final void emitHalt() { emitSleep(); }
    public final void emitTableRead() { emitTableReadIncrement(); }
    /**
     * loadNull emits the table write operation.
     */
    public final void loadNull() { emitTableWriteOp(); }

    // Comments and named sections
    public final void comment(String text) { emitLabelName(text); }
    public final void emitComment(String text) { emitLabelName(text); }
    public final void commentSymbol(int text) { emitCommentCode(text); }
    public final void emitSymbolComment(int text) { emitCommentCode(text); }
    /**
     * Attaches text to the symbol id given.
     */
    public final void defineText(int name, String text) { emitComment(name, text); }
    /**
     * beginBlock and beginSection share emitPreSub with openScope, and the end forms share
     * emitPostSub with closeScope, the pair pushCallFrame uses around each PUSHFRAME scope.
     */
    public final void beginBlock(String name) { emitPreSub(name); }
    public final void beginSection(String name) { emitPreSub(name); }
    public final void endBlock(String name) { emitPostSub(name); }
    public final void endSection(String name) { emitPostSub(name); }
    public final void endRoutine(String name) { emitPostSub(name); }
    public final void closeScope(String name) { emitPostSub(name); }

    // Macros
    public final void addInt16(int aLow, int aHigh, int bLow, int bHigh) { add16(aLow, aHigh, bLow, bHigh); }
    public final void addPair(int aLow, int aHigh, int bLow, int bHigh) { add16(aLow, aHigh, bLow, bHigh); }
    public final void copy(int aLow, int aHigh, int bLow, int bHigh) { add16(aLow, aHigh, bLow, bHigh); }
    public final void indexPointer(int aLow, int aHigh, int bLow, int bHigh) { add16(aLow, aHigh, bLow, bHigh); }
    /**
     * The last two arguments are not passed on; the 10579/10588 pair is added into low and high
     * instead.
     */
    public final void addWordIndexed(int low, int high, int unusedLow, int unusedHigh) { add16(low, high, 10579, 10588); }
    public final void addWInt16(int low, int high) { add16W(low, high); }
    public final void addWide(int low, int high, int k) { add16Literal(low, high, k); }
    public final void comparePairs(int aLow, int aHigh, int bLow, int bHigh) { subtract16(aLow, aHigh, bLow, bHigh); }
    public final void ae(int low, int high) { increment16(low, high); }
    /**
     * g forwards to increment32 with the bytes lowest first; ae, decInt16 and andNot forward to
     * increment16 and decrement16 as written.
     */
    public final void g(int b0, int b1, int b2, int b3) { increment32(b0, b1, b2, b3); }
    public final void decInt16(int low, int high) { decrement16(low, high); }
    public final void andNot(int low, int high) { decrement16(low, high); }
    public final void decInt16SkipIfZero(int low, int high) { decrement16AndTest(low, high); }
    public final void countDownPair(int low, int high) { decrement16AndTest(low, high); }
    public final void delayMicroseconds16(int low, int high) { delay16Clocks(low, high); }
    // A 16-bit field holds its high byte first: getWord and putWord take the first byte's register first.
    public final void loadField16(int base, int offset, int low, int high) { getWord(base, offset, high, low); }
    public final void loadIndirect(int base, int offset) { getByte(base, offset); }
    // W = byte at the field offset of the object whose id is in W (OS.getByte2).
    public final void loadField(int offset) { loadDimension(offset); }
    public final void loadLength() { getSize(); }
    // W = size of the object whose id is in W.
    public final void checkCast() { getSize(); }
    public final void loadFieldAddress(int base, int offset) { getByte(base, offset); }
    /**
     * base is the object register and offset the literal, in getByteTo's order.
     */
    public final void loadFieldRef(int base, int offset, int dest) { getByteTo(base, offset, dest); }
    public final void loadIndexed3(int base, int offset, int value) { putByteLiteralIndex(base, offset, value); }
    public final void loadArrayElement(int base, int indexLow, int indexHigh) { putByteOffset(base, indexLow, indexHigh); }
    /**
     * The four-argument form reaches the putByteOffset that adds a constant to the index.
     */
    public final void loadArrayElement(int base, int indexLow, int indexHigh, int offset) { putByteOffset(base, indexLow, indexHigh, offset); }
    public final void loadStringLength(int base) { get16BitArrayLengthFromW(base); }
    /**
     * closeFrame and readLength emit emitFormatSize; openFrame emits emitExtendedSize.
     */
    public final void closeFrame() { emitFormatSize(); }
    // Return value: W into RETURN.LSB.
    public final void loadElement() { emitRegOp(11213); }
    public final void emitIndirectRead() { getByte(); }
    public final void emitIndirectWrite() { putByte(); }
    /**
     * Same arguments as invokeByName, so the call goes through the shared pusher path there.
     */
    public final void invokeStatic(String className, String methodName, String descriptor, DeviceConfig config, boolean p3, int p1, boolean p2) { invokeByName(className, methodName, descriptor, config, p3, p1, p2); }
    public final void bankSelect() { selectDefaultBank(); }
    public final void emitRestore() { selectBank0(); }
    public final void emitSave() { selectBank1(); }
    /**
     * Clear and set bit 10062 of 10691 through the interrupt methods above.
     */
    public final void enterCritical() { disableInterrupts(); }
    public final void exitCritical() { enableInterrupts(); }
    public final void dispatchEvents() { processInterrupts(); }
    public final void emitPreStep() { incrementReferenceCount(); }
    public final void emitPostStep() { decrementReferenceCount(); }
    public final void freeObject() { decrementReferenceCount(); }
    public final void enterFrame() { pointToStackWithW(); }
    /**
     * dupN points -n below the top; E takes its offset as given.
     */
    public final void dupN(int n) { pointToStackOffset(-n); }
    public final void E(int n) { pointToStackOffset(n); }
    public final void dropSlots(int n) { shrinkStack(n); }
    public final void G(int n) { shrinkStack(n); }
    public final void discard() { shrinkStack(1); }
    public final void discardByte() { shrinkStack(1); }
    /**
     * discardWord lowers the top by two, emitting movlw 2 and a subtract.
     */
    public final void discardWord() { shrinkStack(2); }
    /**
     * Routine 11432 is the one every pushed-frame call runs after its return.
     */
    public final void leaveFrame() { call(11432); }
    /**
     * advance records a 3 entry and dereference a 1 entry, in the encoding popArguments uses.
     */
    public final void advance() { pushStateThree(); }
    public final void dereference() { pushStateOne(); }
    // Records the object reference just pushed for a call.
    public final void invokeVirtual() { pushStateOne(); }
    /**
     * arrayLength pushes W; dup through emitIncrement below all emit popW.
     */
    public final void arrayLength() { pushW(); }
    public final void dup() { popW(); }
    public final void loadThis() { popW(); }
    public final void loadFirstArgument() { popW(); }
    public final void loadBoolean() { popW(); }
    public final void emitSpacer() { popW(); }
    public final void emitIncrement() { popW(); }

    /**
     * The -1 is passed on as StringClass's last argument.
     */
    public final void loadCharAt(int objectId, int index) { StringClass.emitCharAtInline(this, objectId, index, -1); }

    // W = byte at the index held in a register (getByte with a register index).
    public final void copyArray(int base, int index)
    {
        // The index register goes through W into 10802, then the object register into W for
        // routine 10289, the routine getByte uses with a literal offset.
        emitRegPair(index, 10583);
        emitRegOp(10802);
        emitRegPair(base, 10583);
        call(10289);
    }

    // The code between beginIfZero and endIf runs only when the Z flag is set.
    private static int ifCounter = 0;
    /**
     * Holds only the end label of the latest beginIfZero, so each beginIfZero must be closed by
     * its endIf before the next one begins in this builder.
     */
    private int ifZeroEnd;

    public final void beginIfZero()
    {
        // btfss skips the GOTO when bit 11257 is set, so the block runs; otherwise control jumps
        // to the end label. ifCounter is static, keeps names apart across builders, and reset sets
        // it to 0.
        ifZeroEnd = SymbolCodeTable.intern("IFZERO.end" + (ifCounter++));
        btfss(11226, 11257);
        emitJump(ifZeroEnd);
    }

    public final void endIf()
    {
        emitAddress(ifZeroEnd);
    }

    // Object, node and linker accessors
    public final int getKey() { return firstCode(); }
    public final boolean isOrganised() { return hasOrigin(); }
    public final int getOrigin() { return originValue(); }
    /**
     * getInfo returns the used-register set that registerMethod and addUsedRegister fill.
     */
    public final IntSet getInfo() { return usedRegisters(); }
    public final int[] getReferences() { return dependencyCodes(); }
    public final int[] getAddresses() { return entryCodes(); }
    public static RegisterAllocator getRegistry() { return registerAllocator(); }

    // MOVF f,d
    public final void movf(int f, int d) { emitRegPair(f, d); }
    /**
     * The note travels with the MOVF through emitRegPair.
     */
    public final void movf(int f, int d, int note) { emitRegPair(f, d, note); }
    // The return stack's byte address halved into the word address that the frame return holds
    public final void readRegister(int f, int d) { emitRrcf(f, d); }
    public final void moveFile(int f, int d) { emitRegPair(f, d); }
    public final void moveTo(int f, int d) { emitRegPair(f, d); }
    public final void moveRegister(int f, int d) { emitRegPair(f, d); }
    /**
     * storeWIndexed and moveIndexed emit MOVF despite their names.
     */
    public final void storeWIndexed(int f, int d) { emitRegPair(f, d); }
    public final void moveIndexed(int f, int d) { emitRegPair(f, d); }
    public final void storeNamed(int f, int d, int note) { emitRegPair(f, d, note); }
    public final void pushRef(int f, int d) { emitRegPair(f, d); }

    // MOVWF f
    public final void movwf(int f) { emitRegOp(f); }
    public final void movwf(int f, int note) { emitRegOp(f, note); }
    public final void moveWToFile(int f) { emitRegOp(f); }
    public final void moveTo(int f) { emitRegOp(f); }
    public final void storeTo(int f) { emitRegOp(f); }
    public final void storeW(int f) { emitRegOp(f); }
    public final void storeW(int f, int d) { emitRegOp(f); }
    public final void storeFile(int f) { emitRegOp(f); }
    public final void store(int f) { emitRegOp(f); }
    /**
     * movwf into 10582, the register read after pointing in pointToStackWithW, peek and
     * storeIndirect.
     */
    public final void writeIndirect() { emitRegOp(10582); }
    /**
     * 11213 is the return-value register that popArguments reads for return codes 13 and 14.
     */
    public final void moveResult() { emitRegOp(11213); }

    // MOVLW k
    public final void movlw(int k) { emitOffsetOp(k); }
    public final void pushByte(int k) { emitOffsetOp(k); }
    public final void pushConstant(int k) { emitOffsetOp(k); }
    /**
     * Only a MOVLW of k; pushInt(long, int) is the form that stores four bytes.
     */
    public final void pushInt(int k) { emitOffsetOp(k); }
    public final void push(int k) { emitOffsetOp(k); }
    public final void y(int k) { emitOffsetOp(k); }
    public final void pushIntInto(int k, int note) { emitOffsetOp(k, note); }
    public final void setOffset(int k) { emitOffsetOp(k); }
    public final void setRepeatCount(int k) { emitOffsetOp(k); }
    public final void movlwLabel(int label, boolean high) { emitLoopFlag(label, high); }
    /**
     * saveLong, saveInt and saveByte emit emitLoop2, emitLoop1 and emitLoop0 with the label.
     */
    public final void saveLong(int label) { emitLoop2(label); }
    public final void saveInt(int label) { emitLoop1(label); }
    public final void saveByte(int label) { emitLoop0(label); }

    // CLRF f, and the ZeroIndex+symbol forms of statics (W = 0)
    public final void n(int f) { emitLoadWith(f); }
    public final void moveFrom(int f) { emitLoadWith(f); }
    public final void resetStack(int f) { emitLoadWith(f); }
    /**
     * resetCounter goes through emitLoad with the symbol; the forms below take a static symbol,
     * not a register.
     */
    public final void resetCounter(int sym) { emitLoad(sym); }
    public final void moveStatic(int sym, int d) { emitTripleOp(sym, d); }
    public final void subtractStatic(int sym, int d) { emitSub(sym, d); }
    public final void storeStatic(int sym) { emitCompare(sym); }
    public final void storeStaticElement(int sym, int index) { emitCompare(sym, index); }

    // INCF, DECF, DECFSZ, DCFSNZ, COMF
    public final void moveReg(int f, int d) { emitTripleRegOp(f, d); }
    public final void read(int f, int d) { emitTripleRegOp(f, d); }
    public final void updateFile(int f, int d) { emitTripleRegOp(f, d); }
    public final void storeIndexed(int f, int d) { emitTripleRegOp(f, d); }
    public final void restoreInto(int f, int d) { emitSubReg(f, d); }
    public final void subtractVar(int f, int d) { emitSubReg(f, d); }
    public final void skipFile(int f, int d) { emitSubReg(f, d); }
    /**
     * storeTo(f, d) and popAt emit the DECFSZ form through emitMulRegOp.
     */
    public final void storeTo(int f, int d) { emitMulRegOp(f, d); }
    public final void popAt(int f, int d) { emitMulRegOp(f, d); }
    public final void stepAt(int f, int d) { emitSubOp(f, d); }
    public final void storeVar(int f, int d) { emitSubOp(f, d); }
    public final void q(int f, int d) { emitStore(f, d); }

    // BTFSC f,b / BTFSS f,b / BCF f,b / BSF f,b
    public final void skipIfBitClear(int f, int b) { emitRegPairFlag(f, b); }
    public final void testBitSet(int f, int b) { emitRegPairFlag(f, b); }
    public final void testAndSkip(int f, int b) { emitRegPairFlag(f, b); }
    public final void testBitNoted(int f, int b, int note) { emitMove(f, b, note); }
    public final void skipIfBitSet(int f, int b) { emitMove2(f, b); }
    public final void testBit(int f, int b) { emitMove2(f, b); }
    public final void testBitClear(int f, int b) { emitMove2(f, b); }
    public final void setBitNoted(int f, int b, int note) { emitPort(f, b, note); }
    /**
     * Clears the given bit of 11226, the register that bank selection and the arithmetic helpers
     * test.
     */
    public final void r(int b) { emitPort(11226, b); }
    public final void setBit(int f, int b) { emitBsf(f, b); }
    public final void pushIntAt(int f, int b) { emitBsf(f, b); }

    // XORWF, IORWF, ADDWF, ADDWFC, SUBWF, SUBWFB, SWAPF
    public final void xorwf(int f, int d) { emitTable(f, d); }
    public final void xorValue(int f, int d) { emitTable(f, d); }
    public final void or(int f, int d) { emitOrOp2(f, d); }
    public final void orIndexed(int f, int d) { emitOrOp2(f, d); }
    public final void orReg(int f, int d) { emitOrOp2(f, d); }
    public final void orValue(int f, int d) { emitOrOp2(f, d); }
    public final void orWith(int f, int d) { emitOrOp2(f, d); }
    public final void R(int f, int d) { emitOrOp2(f, d); }
    /**
     * subtractWithBorrow emits the IORWF form through emitOrOp2.
     */
    public final void subtractWithBorrow(int f, int d) { emitOrOp2(f, d); }
    public final void v(int f, int d) { emitLoadOperand(f, d); }
    public final void move(int f, int d) { emitLoadOperand(f, d); }
    public final void pushArgAt(int f, int d) { emitLoadOperand(f, d); }
    /**
     * The note is passed on to emitAddwf.
     */
    public final void shiftRegNoted(int f, int d, int note) { emitAddwf(f, d, note); }
    public final void u(int f, int d) { emitFileRegister(f, d); }
    public final void subwf(int f, int d) { emitSubwf(f, d); }
    public final void subtract(int f, int d) { emitSubwf(f, d); }
    public final void subtractWFromFile(int f, int d) { emitSubwf(f, d); }
    public final void subtractReg(int f, int d) { emitSubwf(f, d); }
    public final void s(int f, int d) { emitSubwf(f, d); }
    public final void storeFieldAt(int f, int d) { emitSubwf(f, d); }

    public final void subtractRegNoted(int f, int d, int note) { emitOpPair(f, d, note); }
    public final void subwfb(int f, int d) { emitSubwfb(f, d); }
    public final void t(int f, int d) { emitSubwfb(f, d); }
    public final void swapf(int f, int d) { emitSwapf(f, d); }
    public final void swapNibbles(int f, int d) { emitSwapf(f, d); }
    /**
     * sub(f, d) emits SWAPF; sub(int k) further on emits ADDLW.
     */
    public final void sub(int f, int d) { emitSwapf(f, d); }

    // RLCF, RRCF, RLNCF, RRNCF
    public final void rlcf(int f, int d) { emitRlcf(f, d); }
    public final void rotateLeft(int f, int d) { emitRlcf(f, d); }
    public final void rotateLeftAt(int f, int d) { emitRlcf(f, d); }
    public final void shiftLeft(int f, int d) { emitRlcf(f, d); }
    public final void rotateValue(int f, int d) { emitRlcf(f, d); }
    public final void rrcf(int f, int d) { emitRrcf(f, d); }
    public final void rotateRight(int f, int d) { emitRrcf(f, d); }
    public final void rotateRightAt(int f, int d) { emitRrcf(f, d); }
    public final void N(int f, int d) { emitRrcf(f, d); }
    public final void rlncf(int f, int d) { emitRlncf(f, d); }
    public final void rrncf(int f, int d) { emitRrncf(f, d); }

    // ADDLW, IORLW, XORLW, ANDLW, SUBLW
    public final void sub(int k) { emitRegisterOp(k); }
    public final void setIndex(int k) { emitRegisterOp(k); }
    public final void readPort(int k) { emitRegisterOp(k); }
    public final void pushConst(int k) { emitRegisterOp(k); }
    public final void setLiteral(int k, int note) { emitRegisterOp(k, note); }
    public final void wrap(int k) { emitRegisterOp(k); }
    public final void reserve(int k) { emitRegisterOp(k); }
    /**
     * move(int) and syncStack emit through emitIncrement, the emitter emitIorlw uses.
     */
    public final void move(int k) { emitIncrement(k); }
    public final void syncStack(int k) { emitIncrement(k); }
    public final void xorlw(int k) { emitFrame(k); }
    public final void xorLiteral(int k) { emitFrame(k); }
    public final void pushObjectId(int k) { emitFrame(k); }
    public final void maskConst(int k) { emitFrame(k); }
    public final void storeField(int k) { emitFrame(k); }
    /**
     * mask emits through emitStatus like andlw; sublw and subtractLiteral emit SUBLW.
     */
    public final void mask(int k) { emitStatus(k); }
    public final void sublw(int k) { emitSublw(k); }
    public final void subtractLiteral(int k) { emitSublw(k); }

    // RETLW, RETURN, NOP, SLEEP, MOVFF, MOVLB, GOTO, table read/write
    public final void retlw(int k) { emitData(k); }
    public final void moveConst(int k) { emitData(k); }
    public final void read(int k) { emitData(k); }
    public final void popSlot(int k) { emitData(k); }
    public final void returnLiteral(int k) { emitData(k); }
    public final void o(int k) { emitData(k); }
    /**
     * w passes its note along with the literal to emitSymbolData.
     */
    public final void w(int k, int note) { emitSymbolData(k, note); }
    public final void ret() { emitReturnOp(); }
    public final void returnFromRoutine() { emitReturnOp(); }
    public final void returnFromCall() { emitReturnOp(); }
    public final void nop() { emitNop(); }
    public final void sleep() { emitSleep(); }
    /**
     * movff copies source to dest without touching W; setWToFSR0CurrentFrame relies on this.
     */
    public final void movff(int source, int dest) { emitDualOp(source, dest); }
    public final void movlb(int k) { emitMovlb(k); }
    public final void tailCall(int label, boolean far) { emitLoopJump(label, far); }
    public final void tailJump(int label, boolean far) { emitLoopJump(label, far); }
    /**
     * tableEntry emits a data word with its dependency flag; skip emits a table write with
     * increment.
     */
    public final void tableEntry(int code, boolean dependency) { emitDataOp(code, dependency); }
    public final void tableRead() { emitTableReadIncrement(); }
    public final void skip() { emitTableWriteIncrement(); }

    // Labels, names and comments
    public final void placeLabel(int label) { emitAddress(label); }
    public final void mark(int label) { emitAddress(label); }
    public final void markLabel(int label) { emitAddress(label); }
    public final void setAddress(int label) { emitAddress(label); }
    public final void setOpcode(int label) { emitAddress(label); }
    public final void setId(int label) { emitAddress(label); }
    public final void namedLabel(String name) { emitAddress(name); }
    // Only looks up the id of the label name; nothing is placed.
    public final int newLabel(String name) { return SymbolCodeTable.intern(name); }
    /**
     * placeLabel with a String opens a named section through emitPreSub, while the int form places
     * a label.
     */
    public final void setName(String name) { emitPreSub(name); }
    public final void openScope(String name) { emitPreSub(name); }
    public final void placeLabel(String name) { emitPreSub(name); }
    public final void section(String text) { emitLabelName(text); }
    public final void mark(String text) { emitLabelName(text); }
    public final void pushLabel(int comment) { emitCommentCode(comment); }

    // Operand stack
    public final void pushOperand() { popW(); }
    public final void popWord() { popW(); }
    public final void popByte() { popW(); }
    public final void skipArgument() { popW(); }
    public final void popInt8() { popW(); }
    public final void popRef() { popW(); }
    public final void swapOperands() { popW(); }
    public final void pushNothing() { popW(); }
    public final void negate() { popW(); }
    public final void restoreFrame() { popW(); }
    /**
     * popInt reads and clears through popAndClear; peekRef and pushZeroArray read the top without
     * moving it.
     */
    public final void popInt() { popAndClear(); }
    public final void peekRef() { peekW(); }
    public final void pushZeroArray() { peekW(); }
    public final void pushEvent() { pushW(); }
    public final void pushResult() { pushW(); }
    public final void storeResult() { pushW(); }
    public final void storeTop() { pushW(); }
    public final void subtract() { pushW(); }
    /**
     * These write a zero and then W through pushZeroThenW; pushZero(int) ignores its index.
     */
    public final void pushWord() { pushZeroThenW(); }
    public final void shiftRight() { pushZeroThenW(); }
    public final void returnValue() { pushZeroThenW(); }
    public final void returnResult() { pushZeroThenW(); }
    public final void pushZero(int index) { pushZeroThenW(); }
    /**
     * setResult and returnResult(int) push the 16-bit value high byte first through pushShort.
     */
    public final void setResult(int k) { pushShort(k); }
    public final void returnResult(int k) { pushShort(k); }
    /**
     * popInt16 pops the top into lsb and then msb; returnInt16 pushes msb and then lsb, so the low
     * byte ends on top and the two forms mirror each other.
     */
    public final void popInt16(int lsb, int msb) { popPair(lsb, msb); }
    public final void swapRegisters(int lsb, int msb) { popPair(lsb, msb); }
    public final void returnInt16(int lsb, int msb) { pushPair(lsb, msb); }
    public final void returnWord(int lsb, int msb) { pushPair(lsb, msb); }
    public final void popStack(int count) { shrinkStack(count); }
    /**
     * popWords raises the top through growStack, the opposite of popStack.
     */
    public final void popWords(int count) { growStack(count); }
    public final void setStackOffset(int offset) { pointToStackOffset(offset); }
    public final void storeHigh(int offset) { pointToStackOffset(offset); }
    public final void swapN(int offset) { pointToStackOffset(offset); }
    public final void pushZeros(int offset) { pointToStackOffset(offset); }
    public final void pushStack() { setWToFSR0CurrentFrame(); }
    public final void setPointer() { setWToFSR0CurrentFrame(); }
    public final void swapStack() { toggleCurrentFrame(); }

    /**
     * W = the operand stack entry at the given depth, without popping it.
     */
    public final void peek(int depth)
    {
        // Depth 0 reads the top register directly. Other depths point at -depth and read through
        // 10582. Example: peek(2) emits movlw 2, a subtract from the top, the pointer store and
        // the read.
        if (depth == 0)
        {
            peekW();
        }
        else
        {
            pointToStackOffset(-depth);
            movf(10582, 10583);
        }
    }

    /**
     * Exchanges the two top bytes of the operand stack (three XORs through W).
     */
    public final void swap()
    {
        // With a on top over b, popW leaves W = a. XORing into the top register, back into W and
        // into the register again leaves the register holding a and W holding b, which pushW puts
        // back on top.
        popW();
        xorwf(10883, 10576);
        xorwf(10883, 10583);
        xorwf(10883, 10576);
        pushW();
    }

    // Stack state records
    public final void popOperand() { pushStateThree(); }
    /**
     * The 3, 1 and 2 entries here use the encoding popArguments and loadFrameReferences share.
     */
    public final void pushIndex() { pushStateThree(); }
    public final void popValue() { pushStateThree(); }
    public final void pushState() { pushStateOne(); }
    public final void pushObject() { pushStateOne(); }
    public final void returnReference() { pushStateOne(); }
    public final void popHandle() { pushStateOne(); }
    public final void resumeHandler() { pushStateOne(); }
    public final void modulo() { pushStateTwo(); }
    /**
     * Calls 11214, the routine popArguments uses for return code 8.
     */
    public final void returnByte() { emitRef(11214); }

    // 16 bit arithmetic
    public final void scalePair(int lsb, int msb) { add16W(lsb, msb); }
    /**
     * These add W into a 16-bit pair through add16W; subWInt16 subtracts it.
     */
    public final void shiftRight(int lsb, int msb) { add16W(lsb, msb); }
    public final void mask16(int lsb, int msb) { add16W(lsb, msb); }
    public final void subWInt16(int lsb, int msb) { subtract16W(lsb, msb); }
    /**
     * xor decrements the pair and leaves the zero test for the next instruction, through
     * decrement16AndTest.
     */
    public final void xor(int lsb, int msb) { decrement16AndTest(lsb, msb); }
    public final void pushLengthPair(int lsb, int msb, int k) { add16Literal(lsb, msb, k); }

    // Heap and object access
    public final void readIndirect() { getByte(); }
    public final void storeReference() { putByte(); }
    public final void shiftLeft() { putByte(); }
    public final void pushResultObject() { putByte(); }
    public final void setStackSize() { putByte(); }
    public final void storeElement(int object, int index) { putByteFrom(object, index); }
    public final void storeArrayElement(int object, int lsb, int msb) { putByteIndexed(object, lsb, msb); }
    /**
     * The msb register becomes putWord's source register, so the high byte goes to 10803.
     */
    public final void storeField16(int object, int field, int lsb, int msb) { putWord(object, field, msb, lsb); }
    /**
     * object is the register passed in W, field the literal offset, and value the 16-bit literal
     * split low byte first.
     */
    public final void storeFieldLiteral(int object, int field, int value) { putWordLiteral(object, field, value); }
    public final void storeIndexed3(int object, int index, int value) { putByteConstant(object, index, value); }
    public final void read(int object, int index, int value) { putByteConstant(object, index, value); }
    /**
     * object is the register passed in W, index the literal offset, and source the register
     * holding the data.
     */
    public final void store(int object, int index, int source) { putByteLiteralIndex(object, index, source); }
    public final void pushObjectRef(int object, int offset, int dest) { getByteTo(object, offset, dest); }
    public final void storeLocal(int object) { getArraySize(object); }
    public final void readArrayFlags() { getArraySize(); }
    public final void openFrame() { emitExtendedSize(); }
    public final void readLength() { emitFormatSize(); }
    /**
     * storeMemory raises a reference count; multiply and newArray lower one, and with reference
     * counting off each emits a NOP.
     */
    public final void storeMemory() { incrementReferenceCount(); }
    public final void multiply() { decrementReferenceCount(); }
    public final void newArray() { decrementReferenceCount(); }

    /**
     * W = the byte that W points at, indirectly read through the file select register.
     */
    public final void storeIndirect(int pointer)
    {
        // On the PIC18, W goes to 10744 and 1 to 10445, fixing the pointer's other byte; other
        // parts load W into 10580. The byte is then read through 10582. getFrameCacheStackSize
        // uses this to read at 10770 minus one.
        if (is18F())
        {
            movwf(10744);
            movlw(1);
            movwf(10445);
        }
        else
        {
            movwf(10580);
        }
        movf(10582, 10583);
    }

    public final void storeIndexedAt(int f)
    {
        // Copies register f into 10757 through W, leaving W holding f's value.
        movf(f, 10583);
        movwf(10757);
    }

    // Frames, calls and dependencies
    public final void saveContext(int a, int b, int c) { pushFrame(a, b, c); }
    public final void reserveFrame(int a, int b, int c) { pushFrame(a, b, c); }
    /**
     * prepareFrame emits the double-width divide check, so it emits nothing without runtime
     * checks.
     */
    public final void prepareFrame(int p) { checkZeroDivideDouble(p); }
    /**
     * invoke records the pusher this way before calling it, so the linker keeps the pusher.
     */
    public final void referenceSymbol(int id, boolean methodOnly) { addDependency(id, methodOnly); }
    public final void registerMethod(int id, boolean verifyAdded) { addUsedRegister(id, verifyAdded); }
    public final void reference(int id) { addUsedRegister(id); }
    /**
     * The two-argument form takes the default level of 2.
     */
    public final void pushReturnVector(DeviceConfig config, int label) { isOutputBufferAvailable(config, label); }
    public final void pushSizedReturnVector(DeviceConfig config, int label, int level) { isOutputBufferAvailable(config, label, level); }
    public final void streamByte() { txDirect(); }

    // FSR0 at the start of the current frame (PUSHCOMPRESS) or at offset W (POPCOMPRESS).
    public final void pushFrame() { movlw(0); setWToFSR0CurrentFrame(); }
    public final void popFrame() { setWToFSR0CurrentFrame(); }

    // Bank and interrupt context
    public final void setFile(int f, int d) { emitStore(f, d); }

    // Static symbol and register declarations
    public static void mapSymbol(int register, int name) { bindRegister(register, name); }
    public static void setConstant(int register, int name) { bindRegister(register, name); }
    public static void setStaticConstant(int sym, int value) { bindConstant(sym, value); }
    public static void setSize(int sym, int value) { bindConstant(sym, value); }
    public static void markAllocated(int id) { declareRegister(id); }
    public static void reserveVariable(int id) { declareRegister(id); }
    /**
     * registerObject emits a code for the id through emitCode.
     */
    public static void registerObject(int id) { emitCode(id); }
    public static int staticId(String name) { return fieldOffsetFor(name); }
    public final int objectIdFor(int id) { return registerOf(id); }
    public static String registerListing(DeviceContext device) { return formatRegisters(device); }

    // Placement queries of the assembler
    public final boolean needsBankAlloc() { return isIndexed(); }
    public final boolean needsDataAlloc() { return hasInline(); }

    // A duplicate builder dropped by InstructionSequence holds nothing outside itself to free.
    public final void release() { }
}
