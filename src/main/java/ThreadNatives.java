/**
 * ThreadNatives provides a routine provider for native methods in the
 * <code>java.lang.Thread</code> class.
 */
public final class ThreadNatives extends PrefixedRoutineProvider implements BridgeProvider   {
	
	/**
	 * The fully-qualified name of the class which this provider implements native methods for
	 */
	private static String className = "java.lang.Thread" ; 

	private static int currentThreadId, stackSizeId, threadObjectId, mainContextId ;

	/**
	 * Create a routine provider for <code>java.lang.Thread</code> native methods
	 * using the provided <code>DeviceConfig</code> object.
	 * 
	 * @param cpuConfig the <code>DeviceConfig</code> to use in generating
	 * native routines for this device.
	 */
	public ThreadNatives(DeviceConfig cpuConfig) {
		// The provider is keyed by this class name, so it matches only java.lang.Thread symbols.
		super(className, cpuConfig) ;

		new CodeBuilder(1, (byte) 0) ;
		// size of a saved thread context object: its 5 header bytes, the 6 frame registers, the
		// current page, the flags, the two frame pages and 256 bytes of the frame stack
		frameSize = 5 + 6 + 2 + 2 * pageSize + 256 ;
	}
	
	/**
	 * Retrieve a routine which natively implements the selected method
	 * using the device assigned to this provider by default.
	 * 
	 * @param code the symbol id of the method to generate.
	 * @return the generated routine, or <code>null</code> if the method is not handled here.
	 */
	@Override
	protected final CodeBuilder buildRoutine(int code) {
		// Statics must be declared before any routine reads their ids, so every build starts here;
		// later calls do nothing.
		initialize() ;

		// Each branch compares against an interned symbol, so the method name strings must match
		// the callers' spelling exactly.
		if (code == SymbolCodeTable.intern(className + ".pushContext")) {
			CodeBuilder gen ;
			int methodNameId = code ;

			int lbl2 = SymbolCodeTable.intern("lbl.pushThreadContext.lblCopyLoop") ;
			int lbl_end_copy = SymbolCodeTable.intern("lbl.pushThreadContext.lblIsNullOrNotEqualSize") ;
			int lbl6 = SymbolCodeTable.intern("lbl.pushThreadContext.lblContextObject") ;
			int lblMain = SymbolCodeTable.intern("lbl.pushThreadContext.lblMainContext") ;
			int lblRead = SymbolCodeTable.intern("lbl.pushThreadContext.lblContextRead") ;
			int lblStored = SymbolCodeTable.intern("lbl.pushThreadContext.lblContextStored") ;
			int lblMainStore = SymbolCodeTable.intern("lbl.pushThreadContext.lblMainStore") ;

			int copyIndex = SymbolCodeTable.intern("pushThreadContext.copyIndex") ;
			int lengthLSB = SymbolCodeTable.intern("pushThreadContext.lengthLSB") ;
			int lengthMSB = SymbolCodeTable.intern("pushThreadContext.lengthMSB") ;
			int contextObject = SymbolCodeTable.intern("pushThreadContext.contextObject") ;
			int contextSize = SymbolCodeTable.intern("pushThreadContext.formattedSize") ;

			gen = new CodeBuilder(3, (byte) 0) ;

			CodeBuilder.bindRegister(10579,lengthLSB);
			CodeBuilder.bindRegister(10588,lengthMSB);

			CodeBuilder.bindRegister(11236,copyIndex);
			CodeBuilder.bindRegister(11213,contextObject);
			CodeBuilder.bindRegister(11216,contextSize);

			// Saves the running thread (THREAD_CURRENT, 0 for the main thread) in its context and
			// queues it at the end of THREAD_THREAD.
			gen.placeLabel(methodNameId);

			gen.loadWithMode(10878,10583);
			gen.store(10884);

			// the thread's context: the main thread's in THREAD_MAIN, another's in its context field
			gen.selectDefaultBank();
			gen.loadWithMode(currentThreadId,10583);
			gen.testBitSet(11226,11257);
			gen.branch(lblMain);
			gen.dereference();
			gen.loadField(CodeBuilder.fieldId("java.lang.Thread", "context"));
			gen.branch(lblRead);
			gen.placeLabel(lblMain);
			gen.loadWithMode(mainContextId,10583);
			gen.placeLabel(lblRead);
			gen.store(contextObject);

			// The expected object size is split into low and high bytes because each register holds
			// one byte.
			emitWordPair(gen, frameSize, lengthLSB, lengthMSB);
			
			gen.readLength();
			gen.store(contextSize);

			// A null context jumps to allocation instead of being reused.
			gen.loadWithMode(contextObject,10583);
			gen.testBitSet(11226,11257);
			gen.branch(lbl_end_copy);

			gen.loadLength();
			// A context whose size differs is also reallocated; only an exact match is reused in
			// place.
			gen.subtract(contextSize,10583);
			gen.testBitClear(11226,11257);
			gen.branch(lbl_end_copy);
			gen.loadWithMode(contextObject,10583);
			OsRoutineBuilder.emitAddressOffset(gen, -5);
			gen.branch(lbl6);
			gen.placeLabel(lbl_end_copy);

			gen.loadWithMode(contextSize,10583);
			gen.call(10799);
			gen.store(contextObject) ;
			OsRoutineBuilder.emitAddressOffset(gen, -2) ;
			gen.loadConstant(128,10583);

			gen.store(10757) ;
			// The header counts the bytes of the context, without the object's 5 header bytes.
			emitWordPair(gen, frameSize - 5, lengthLSB, lengthMSB);

			gen.loadWithMode(lengthLSB,10583) ;
			gen.store(10757) ;
			gen.loadWithMode(lengthMSB,10583) ;
			gen.store(10757) ;

			// The context reference is written back so the next save can reuse it.
			gen.placeLabel(lbl6);
			gen.selectDefaultBank();
			gen.loadWithMode(currentThreadId,10583);
			gen.testBitSet(11226,11257);
			gen.branch(lblMainStore);
			gen.loadWithMode(contextObject,10583);
			gen.store(10803) ;
			gen.pushConstant(CodeBuilder.fieldId("java.lang.Thread", "context"));
			gen.store(10802) ;
			gen.loadWithMode(currentThreadId,10583);
			gen.storeReference();
			gen.branch(lblStored);
			gen.placeLabel(lblMainStore);
			gen.loadWithMode(contextObject,10583);
			gen.store(mainContextId);
			gen.placeLabel(lblStored);

			// THREAD_THREAD[THREAD_STACKSIZE++] = THREAD_CURRENT
			gen.selectDefaultBank() ;
			gen.loadWithMode(stackSizeId,10583) ;
			gen.addConstant(threadObjectId) ;
			gen.store(10744) ;
			gen.clearFile(10445) ;
			gen.loadWithMode(currentThreadId,10583) ;
			gen.store(10582) ;
			gen.incrementFile(stackSizeId,10576) ;

			// the frame registers, FRAME_FLAGS to FRAME_CURRENTOPSTACKPOINTERBAK (declared in a row),
			// the current page and the flags
			gen.pushConstant(10767) ;
			gen.store(10744) ;
			gen.pushConstant(6) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl2, false) ;
			gen.loadWithMode(10952,10583);
			gen.emitRegOp(10757);
			gen.loadWithMode(11060,10583);
			gen.emitRegOp(10757);

			// the two frame pages, bytes 32 to 63 of banks 0 and 1
			gen.pushConstant(10338) ;
			gen.store(10744) ;
			gen.pushConstant(pageSize) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl2, false) ;

			gen.pushConstant(10338) ;
			gen.store(10744) ;
			gen.emitBsf(10445, 0) ;
			gen.pushConstant(pageSize) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl2, false) ;

			// The frame stack with its pointer: a cleared count copies 256 bytes.
			gen.pushConstant(10770);
			gen.store(10744) ;
			gen.pushConstant(target.getDevice().getStatusValue()) ;
			gen.store(10445) ;
			gen.clearFile(copyIndex) ;
			gen.callLabel(lbl2, false) ;

			gen.selectCurrentFrameBank();

			gen.emitReturn() ;

			// copies the context bytes, counting down copyIndex
			gen.placeLabel(lbl2);
			gen.loadWithMode(10452,10583) ;
			gen.store(10757) ;
			gen.emitMulRegOp(copyIndex, 10576);
			gen.branch(lbl2);

			gen.emitReturn() ;

			return gen;
		}
		else if (code == SymbolCodeTable.intern(className + ".popContext")) {
			CodeBuilder gen ;
			int lbl9 = SymbolCodeTable.intern("lbl.popThdCtxt.lblCopyLoop") ;
			int lblMain = SymbolCodeTable.intern("lbl.popThdCtxt.lblMainContext") ;
			int lblRead = SymbolCodeTable.intern("lbl.popThdCtxt.lblContextRead") ;

			int copyIndex = SymbolCodeTable.intern("popThreadContext.copyIndex") ;
			int threadContext = SymbolCodeTable.intern("popThreadContext.threadContext") ;

			gen = new CodeBuilder(3, (byte) 0) ;

			CodeBuilder.bindRegister(11234,copyIndex);
			CodeBuilder.bindRegister(11236,threadContext);

			// Takes the first queued thread as THREAD_CURRENT and restores its context; the copies
			// mirror pushContext's.
			gen.placeLabel(code);

			gen.selectDefaultBank();
			gen.decrementCount(stackSizeId,10576) ;
			gen.loadWithMode(threadObjectId,10583);
			gen.store(currentThreadId) ;

			// shift the queued thread references down by one slot
			for(int ii=0;ii<9;ii++) {
				gen.loadWithMode(SymbolCodeTable.intern("THREAD_THREAD" + (ii+1)),10583);
				gen.store(SymbolCodeTable.intern("THREAD_THREAD" + ii));
			}

			gen.loadWithMode(currentThreadId,10583);
			gen.testBitSet(11226,11257);
			gen.branch(lblMain);
			gen.dereference();
			gen.loadField(CodeBuilder.fieldId("java.lang.Thread", "context"));
			gen.branch(lblRead);
			gen.placeLabel(lblMain);
			gen.loadWithMode(mainContextId,10583);
			gen.placeLabel(lblRead);
			gen.store(threadContext);
			OsRoutineBuilder.emitAddressOffset(gen, -5) ;

			gen.pushConstant(10767);
			gen.store(10744);
			gen.clearFile(10445);
			gen.pushConstant(6) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl9, false) ;
			gen.loadWithMode(10757,10583);
			gen.store(10952);
			gen.loadWithMode(10757,10583);
			gen.store(11199);
			gen.emitPort(11060,10007);
			gen.testBitSet(11199,10007);
			gen.emitBsf(11060,10007);

			gen.pushConstant(10338);
			gen.store(10744);
			gen.clearFile(10445);
			gen.pushConstant(pageSize) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl9, false) ;

			gen.pushConstant(10338);
			gen.store(10744);
			gen.emitBsf(10445, 0) ;
			gen.pushConstant(pageSize) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl9, false) ;

			// the frame stack up to its restored pointer
			gen.pushConstant(10770) ;
			gen.store(10744) ;
			gen.pushConstant(target.getDevice().getStatusValue()) ;
			gen.store(10445);
			gen.loadWithMode(10771,10583) ;
			gen.store(10582) ;
			gen.store(copyIndex) ;
			gen.pushConstant(10770) ;
			gen.subtract(copyIndex,10576) ;
			gen.callLabel(lbl9, false) ;

			gen.selectCurrentFrameBank();
			gen.loadWithMode(10884,10583);
			gen.store(10878);
			gen.loadWithMode(10952,10583);
			gen.store(10879);

			gen.emitReturn();

			gen.placeLabel(lbl9);                //lblCopyLoop
			gen.loadWithMode(10757,10583);
			gen.store(10452);

			gen.emitMulRegOp(copyIndex,10576) ;
			gen.branch(lbl9);
			gen.emitReturn();

			return gen;
		}
		else if (code == SymbolCodeTable.intern(className + ".destructor")) {
			CodeBuilder gen = new CodeBuilder(1, (byte) 0) ;
			gen.placeLabel(code);
			gen.emitReturn() ;

			return gen ;
		}
		// java.lang.Thread constructor
		else if (code == SymbolCodeTable.intern(className + ".<init>.()V")) {
			CodeBuilder gen = new CodeBuilder(1, (byte) 0) ;
			gen.placeLabel(code) ;

			// The constructor discards the receiver word and does no other work.
			gen.popWord() ;
			gen.advance() ;
			gen.emitReturn() ;
			return gen ;
		}
		else if (code == SymbolCodeTable.intern(className + ".createThread.()V")) {
			CodeBuilder gen = new CodeBuilder(1, (byte) 0) ;
			gen.placeLabel(code) ;

			gen.saveLong(10702);
			gen.pushResult();
			gen.saveInt(10702);
			gen.pushResult();
			gen.saveByte(10702);
			gen.pushResult();

			// Three result words are pushed first so the saved context covers them; they are
			// popped again after the switch.
			gen.emitMarker("java.lang.Thread.pushContext", true);

			gen.selectCurrentFrameBank();
			gen.popWord();
			gen.popWord();
			gen.popWord();
			gen.advance();
			gen.popWord();
			gen.store(10579);
			gen.selectDefaultBank();
			gen.loadWithMode(10579,10583);
			gen.store(currentThreadId);

			gen.selectCurrentFrameBank();

			gen.emitReturn() ;

			return gen ;
		}
		else if (code == SymbolCodeTable.intern(className + ".destroyThread.()V")) {
			CodeBuilder gen = new CodeBuilder(1, (byte) 0) ;
			gen.placeLabel(code) ;

			gen.advance();
			gen.restoreFrame();

			// The three words popped after the restore go back into the same registers yield saved
			// them from.
			gen.emitMarker("java.lang.Thread.popContext", true);

			gen.popWord();
			gen.store(10877);
			gen.popWord();
			gen.store(10876);
			gen.popWord();
			gen.store(10875);
			gen.emitReturn();			

			return gen ;
		}
		else if (code == SymbolCodeTable.intern(className + ".yield.()V")) {
			CodeBuilder gen ;
			
			gen = new CodeBuilder(1, (byte) 0) ;
			gen.placeLabel(code) ;
			// a yielding thread lets the events, the millisecond ticks among them, be served
			gen.processInterrupts();
				
			gen.selectDefaultBank();
			gen.loadWithMode(stackSizeId,10583) ;
			gen.selectCurrentFrameBank() ;
			gen.addConstant(0) ;
			// With no stack size recorded there is no other thread, so yield returns at once.
			gen.emitTest() ;
			gen.emitReturn();

			gen.loadWithMode(10875,10583);
			gen.pushResult();

			gen.loadWithMode(10876,10583);
			gen.pushResult();

			gen.loadWithMode(10877,10583);
			gen.pushResult();


			// Save then restore back to back performs the switch, picking the next thread from the
			// shifted array.
			gen.emitMarker("java.lang.Thread.pushContext", true);
			gen.emitMarker("java.lang.Thread.popContext", true);

			gen.popWord();
			gen.store(10877);
			gen.popWord();
			gen.store(10876);
			gen.popWord();
			gen.store(10875);
			gen.emitReturn();

			return gen ;
		}
		//the code provided did not represent a recognized method for this object
		return null ;
	}
	
	/** 
	 * Returns a <code>boolean</code> value indicating whether the given method
	 * of the given class is one of the special methods handled by this provider.
	 * 
	 * @param callerClass the fully-qualified name of the class
	 * @param methodName the name of the method
	 * @return true if the method is one of the special <code>java.lang.Thread</code> methods, false otherwise.
	 */
	public static boolean isSpecialMethod(final String callerClass, String methodName) {
		// Only these names of java.lang.Thread are special; any other class or name returns false.
		if (callerClass.equals(className) && (methodName.equals("yield") || methodName.equals("destructor")|| methodName.equals("createThread")|| methodName.equals("destroyThread"))) {
			return true ;
		}
		// java.lang.Thread.<init>()V
		else if (callerClass.equals(className) && methodName.equals("<init>")) {	
			return true ;
		}
		return false ;
	}
	
	@Override
	protected final void initialize() {
		if (!initialized) {
			// The thread registers are in bank 0 with the runtime's other registers, not in the
			// statics object, which is allocated before these routines are built.
			CodeAttribute registers = target.getDevice().getPeripheralAttribute();
			currentThreadId = SymbolCodeTable.intern("THREAD_CURRENT");
			stackSizeId = SymbolCodeTable.intern("THREAD_STACKSIZE");
			mainContextId = SymbolCodeTable.intern("THREAD_MAIN");
			registers.allocate(currentThreadId);
			registers.allocate(stackSizeId);
			registers.allocate(mainContextId);
			// Ten slots are declared, which bounds the shift in popContext.
			registers.allocateBlock(SymbolCodeTable.intern("THREAD_THREAD"), 10);
			threadObjectId = SymbolCodeTable.intern("THREAD_THREAD0");

			initialized = true ;
		}
	}

	/** Boolean flag indicating whether this provider has been initialized */
	private boolean initialized;
	private int frameSize ;
	// a frame page: bytes 32 to 63 of its bank
	private static final int pageSize = 32 ;
	
	/**
	 * Writes a word value to a pair of memory locations in native instructions.
	 * 
	 * @param gen the <code>CodeBuilder</code> to use to emit instructions
	 * @param configValue the value to be written to the memory location pair.
	 * @param lsbIdx an <code>int</code> index value representing a valid memory location
	 * @param msbIdx an <code>int</code> index value representing a valid memory location
	 */
	private static void emitWordPair(final CodeBuilder gen, final int configValue, final int lsbIdx, final int msbIdx) {
		// Only the low 16 bits of the value are kept; 300 gives low byte 44 and high byte 1.
		gen.pushConstant(configValue & 0xFF) ;
		gen.store(lsbIdx) ;
		gen.pushConstant((configValue >> 8) & 0xFF) ;
		gen.store(msbIdx) ;
	}
}
