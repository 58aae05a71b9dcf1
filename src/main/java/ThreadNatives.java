/**
 * ThreadNatives provides a routine provider for native methods in the
 * <code>java.lang.Thread</code> class.
 */
public final class ThreadNatives extends PrefixedRoutineProvider implements BridgeProvider   {
	
	/**
	 * The fully-qualified name of the class which this provider implements native methods for
	 */
	private static String className = "java.lang.Thread" ; 

	private static int currentThreadId, stackSizeId, threadObjectId ;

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
		CodeAttribute codeAttr = cpuConfig.getDevice().codeAttribute() ;
		maxLocals = codeAttr.instructionCount ;
		// size of a saved thread context in words
		frameSize = 2 * maxLocals + 3 + 2 + 2 ;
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

			SymbolCodeTable.intern("lbl.pushThreadContext.lblCopyLoop16") ;
			int lbl2 = SymbolCodeTable.intern("lbl.pushThreadContext.lblCopyLoop") ;
			int lbl_end_copy = SymbolCodeTable.intern("lbl.pushThreadContext.lblIsNullOrNotEqualSize") ;
			int lbl6 = SymbolCodeTable.intern("lbl.pushThreadContext.lblContextObject") ;

			int copyIndex = SymbolCodeTable.intern("pushThreadContext.copyIndex") ;
			int lengthLSB = SymbolCodeTable.intern("pushThreadContext.lengthLSB") ;
			int lengthMSB = SymbolCodeTable.intern("pushThreadContext.lengthMSB") ;
			int working = SymbolCodeTable.intern("pushThreadContext.working") ;
			int contextObject = SymbolCodeTable.intern("pushThreadContext.contextObject") ;
			int contextSize = SymbolCodeTable.intern("pushThreadContext.formattedSize") ;

			gen = new CodeBuilder(3, (byte) 0) ;

			CodeBuilder.bindRegister(10579,lengthLSB);
			CodeBuilder.bindRegister(10588,lengthMSB);

			CodeBuilder.bindRegister(11234,working);
			CodeBuilder.bindRegister(11236,copyIndex);
			CodeBuilder.bindRegister(11213,contextObject);
			CodeBuilder.bindRegister(11216,contextSize);

			gen.placeLabel(methodNameId);

			// Interrupts stay toggled off for the whole save so a switch cannot see a half-written
			// context; the second toggle before return must stay paired with this one.
			gen.toggleInterrupts();

			gen.loadWithMode(10878,10583);
			gen.store(10884);

			gen.selectStaticPage();
			gen.loadStatic(currentThreadId,10583);
			gen.emitTest();
			gen.addConstant(1);
			// The current thread index is bumped before its context is read, so the context
			// belongs to the incoming slot.
			gen.storeStatic(currentThreadId);
			gen.dereference();
			gen.loadField(CodeBuilder.fieldId("java.lang.Thread", "context"));
			gen.store(contextObject);

			// The expected frame size is split into low and high bytes because each register holds
			// one byte.
			emitWordPair(gen, frameSize, lengthLSB, lengthMSB);
			
			gen.readLength();
			gen.store(contextSize);

			// A null context jumps to allocation instead of being reused.
			gen.loadWithMode(contextObject,10583);
			gen.testBitSet(11226,11257);
			gen.branch(lbl_end_copy);

			gen.clearAccumulator();
			gen.loadLength();
			// A context whose length differs from the frame size is also reallocated; only an
			// exact match is reused in place.
			gen.subtract(contextSize,10583);
			gen.testBitClear(11226,11257);
			gen.branch(lbl_end_copy);
			gen.loadWithMode(contextObject,10583);
			OsRoutineBuilder.emitAddressOffset(gen, -5);
			gen.branch(lbl6);
			gen.placeLabel(lbl_end_copy);
			// State is pushed before the allocation call so the call cannot disturb it.
			gen.pushState();

			gen.loadWithMode(contextSize,10583);
			gen.call(10799);
			gen.store(contextObject) ;
			OsRoutineBuilder.emitAddressOffset(gen, -2) ;
			gen.loadConstant(128,10583);

			gen.store(10757) ;
			// The header written here counts only the copied words, leaving out the fixed 3 + 2
			// slots; with the 39 example that is 34.
			emitWordPair(gen, frameSize - 3 - 2, lengthLSB, lengthMSB);

			gen.loadWithMode(lengthLSB,10583) ;
			gen.store(10757) ;
			gen.loadWithMode(lengthMSB,10583) ;
			gen.store(10757) ;

			gen.placeLabel(lbl6);
			gen.loadWithMode(contextObject,10583);
			gen.store(10803) ;
			gen.dereference();
			gen.pushConstant(CodeBuilder.fieldId("java.lang.Thread", "context"));
			gen.store(10802) ;

			gen.selectStaticPage();
			gen.loadStatic(currentThreadId,10583);
			// The context reference is written back into the thread so the next save can reuse it.
			gen.storeReference();
			
			gen.selectStaticPage() ;
			gen.comment("Store in Static as Thread0") ;
			gen.loadStatic(stackSizeId,10583) ;
			gen.store(working) ;

			// The two device variants differ only in which register receives the thread object
			// read and how the page is selected.
			if (CodeBuilder.currentConfig().getDevice().getCapabilities().isEnabled()) {
				gen.pushConstant(threadObjectId);
				// A zero working register adds nothing, so the add is left out.
				if (working != 0) {
					gen.addFrom(working,10583);
				}
				gen.readPort(10756);
				gen.store(10580);
				gen.emitBsf(11226,11054);
			} else {
				gen.pushConstant(threadObjectId);
				if (working != 0) {
					gen.addFrom(working,10583);
				}
				gen.readPort(10756);
				gen.store(10744);
				gen.pushConstant(CodeBuilder.currentConfig().getDevice().getPageValue());
				gen.store(10445);
			}
			gen.loadStatic(currentThreadId,10583) ;
			gen.store(10582) ;
			gen.moveStatic(stackSizeId,10576) ;

			gen.pushConstant(10338) ;
			gen.store(10744) ;
			gen.moveFrom(10445);
			// Each of the first two copy passes moves maxLocals words, one per half of the locals
			// area.
			gen.pushConstant(maxLocals) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl2, false) ;

			gen.pushConstant(10338) ;
			gen.store(10744) ;
			gen.emitBsf(10445, 0) ;
			gen.pushConstant(maxLocals) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl2, false) ;

			gen.pushConstant(10770);
			gen.store(10744) ;
			gen.pushConstant(target.getDevice().getStatusValue()) ;
			gen.store(10445) ;
			// The third pass starts with a cleared count, so its length comes from the counter's
			// wrap rather than from maxLocals.
			gen.clearCarry();
			gen.store(copyIndex) ;
			gen.callLabel(lbl2, false) ;

			gen.loadWithMode(10952,10583);
			gen.emitRegOp(10757);
			gen.loadWithMode(11060,10583);
			gen.emitRegOp(10757);

			gen.toggleInterrupts();

			gen.emitReturn() ;

			// copies the context words, counting down copyIndex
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
			SymbolCodeTable.intern("lbl.popThdCtxt.lblFindNext") ;
			SymbolCodeTable.intern("lbl.popThdCtxt.lblGetNext") ;
			int lbl9 = SymbolCodeTable.intern("lbl.popThdCtxt.lblCopyLoop") ;
			SymbolCodeTable.intern("lbl.popThdCtxt.lblCopyLoop16") ;

			int copyIndex = SymbolCodeTable.intern("popThreadContext.copyIndex") ;
			int lengthLSB = SymbolCodeTable.intern("popThreadContext.lengthLSB") ;
			int lengthMSB = SymbolCodeTable.intern("popThreadContext.lengthMSB") ;
			int threadContext = SymbolCodeTable.intern("popThreadContext.threadContext") ;

			gen = new CodeBuilder(3, (byte) 0) ;

			CodeBuilder.bindRegister(10579,lengthLSB);
			CodeBuilder.bindRegister(10588,lengthMSB);

			CodeBuilder.bindRegister(11234,copyIndex);
			CodeBuilder.bindRegister(11236,threadContext);

			// Restore mirrors the save pass for pass, so copy order and counts here must match
			// pushContext.
			gen.placeLabel(code);

			gen.selectStaticPage();
			gen.loadStatic(currentThreadId,10583);
			gen.clearAccumulator();
			gen.subtractStatic(stackSizeId,10576) ;
			gen.loadStatic(threadObjectId,10583);

			gen.storeStatic(currentThreadId) ;
			gen.loadField(CodeBuilder.fieldId("java.lang.Thread", "context"));
			gen.store(threadContext);
			OsRoutineBuilder.emitAddressOffset(gen, -5) ;

			gen.pushConstant(10338);
			gen.store(10744);
			gen.moveFrom(10445) ;
			gen.pushConstant(maxLocals) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl9, false) ;

			gen.pushConstant(10338);
			gen.store(10744);
			gen.emitBsf(10445, 0) ;
			gen.pushConstant(maxLocals) ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl9, false) ;

			gen.pushConstant(10770) ;
			gen.store(10744) ;
			gen.pushConstant(target.getDevice().getStatusValue()) ;
			gen.store(10445);

			gen.loadWithMode(10771,10583) ;
			gen.store(10582) ;
			gen.clearCarry() ;
			gen.store(copyIndex) ;
			gen.callLabel(lbl9, false) ;

			gen.loadWithMode(10757,10583);
			gen.store(10952);
			gen.loadWithMode(10757,10583);
			gen.store(11199);

			gen.emitPort(11060,10007);
			gen.testBitSet(11199,10007);
			gen.emitBsf(11060,10007);
			gen.selectStaticPage();

			// shift the saved thread references down by one slot
			for(int ii=0;ii<9;ii++) {
				gen.loadStaticElement(threadObjectId,10583,ii+1);
				gen.storeStaticElement(threadObjectId,ii);
			}

			gen.toggleInterrupts();
			// The saved values are put back after interrupts are toggled, pairing with the toggle
			// done by the save.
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

			gen.toggleInterrupts();
			gen.popWord();
			gen.popWord();
			gen.popWord();
			gen.advance();
			gen.popWord();
			gen.store(10579);
			gen.selectStaticPage();
			gen.loadStatic(currentThreadId,10583);
			gen.clearAccumulator();
			gen.loadWithMode(10579,10583);
			gen.storeStatic(currentThreadId);
			gen.dereference();

			gen.toggleInterrupts();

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
				
			gen.selectStaticPage();
			gen.loadStatic(stackSizeId,10583) ;
			gen.toggleInterrupts() ;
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
			new CodeBuilder(2, (byte) 0) ;

			CodeBuilder.declareStatic("THREAD_CURRENT");
			CodeBuilder.declareStatic("THREAD_STACKSIZE");
			// Ten slots are declared, which bounds the copy loop in popContext.
			CodeBuilder.declareStaticArray("THREAD_THREAD",10);

			currentThreadId = CodeBuilder.staticId("THREAD_CURRENT");
			stackSizeId = CodeBuilder.staticId("THREAD_STACKSIZE");
			// Slot 0 is the base; other slots are reached by element index from it.
			threadObjectId = CodeBuilder.staticId("THREAD_THREAD0");

			CodeBuilder.staticId("THREAD_THREAD" + String.valueOf(9));

			initialized = true ;
		}
	}

	/** Boolean flag indicating whether this provider has been initialized */
	private boolean initialized;
	private int frameSize ;
	private int maxLocals ;
	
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
		gen.clearCarry() ;
		// Carry is cleared first so the scaling does not shift a stale carry bit into the pair.
		gen.scalePair(lsbIdx, msbIdx) ;
	}
}
