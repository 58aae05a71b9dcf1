/**
 * SystemNatives provides a routine provider for native methods in the 
 * <code>java.lang.System</code> class.
 */
public final class SystemNatives extends PrefixedRoutineProvider implements BridgeProvider {
	/**
	 * The fully-qualified name of the class which this provider implements native methods for
	 */
	private static String className = "java.lang.System" ; 
	
	
	/**
	 * Create a routine provider for <code>java.lang.System</code> native methods
	 * using the provided <code>DeviceConfig</code> object.
	 * 
	 * @param cpuConfig the <code>DeviceConfig</code> to use in generating
	 * native routines for this device.
	 */
	public SystemNatives(DeviceConfig cpuConfig) {
		super(className, cpuConfig) ;
		// These signatures must match the case codes in buildRoutine for the natives to be found.
		cpuConfig.registerNative("java.lang.System.currentTimeMillis.()J") ;
		cpuConfig.registerNative("java.lang.System.gc.()V") ;
		cpuConfig.registerNative("java.lang.System.arraycopy.(Ljava/lang/Object;ILjava/lang/Object;II)V") ;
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
		switch (code) {
			case 11031: {
				CodeBuilder gen ;
				
				gen = new CodeBuilder(2, (byte) 0) ;
				int loop = gen.newLabel("System.arraycopy.loop") ;
				int zeroLengthArray = gen.newLabel("System.arraycopy.zeroLength") ;
				int negativeLength = gen.newLabel("System.arraycopy.negLength") ;
				int selfReverseCopy = gen.newLabel("System.arraycopy.lblSelfReverseCopy") ; //do reverse copy for same array
				int reverseLoop = gen.newLabel("System.arraycopy.lblReverseLoop") ;
				int copyNormal = gen.newLabel("System.arraycopy.lblCopyNormal") ;
				int reverseStart = gen.newLabel("System.arraycopy.lblReverseStart") ;

				int dstOffsetLsb = SymbolCodeTable.intern("Sys.arraycopy.dstOff.lsb");
				int dstOffsetMsb = SymbolCodeTable.intern("Sys.arraycopy.dstOff.msb");
				int dstObject = SymbolCodeTable.intern("System.arraycopy.destObject");

				int srcOffsetLsb = SymbolCodeTable.intern("Sys.arraycopy.srcOffset.lsb") ;
				int srcOffsetMsb = SymbolCodeTable.intern("Sys.arraycopy.srcOffset.msb") ;
				int srcObject = SymbolCodeTable.intern("System.arraycopy.srcObject") ;

				int lengthLsb = SymbolCodeTable.intern("System.arraycopy.len.lsb");
				int lengthMsb = SymbolCodeTable.intern("System.arraycopy.len.msb");

				CodeBuilder.bindRegister(11234, dstOffsetLsb) ;
				CodeBuilder.bindRegister(11236, dstObject) ;
				CodeBuilder.bindRegister(11213, srcOffsetLsb) ;
				CodeBuilder.bindRegister(11216, srcObject) ;
				CodeBuilder.allocateTemp(lengthLsb) ;
				CodeBuilder.allocateTemp(lengthMsb) ;
				CodeBuilder.allocateTemp(dstOffsetMsb) ;
				CodeBuilder.allocateTemp(srcOffsetMsb) ;

				gen.placeLabel(code) ;

				// Five argument slots are skipped before the length, which sits on top of the
				// stack.
				gen.advance();
				gen.advance();
				gen.advance();
				gen.advance();
				gen.advance();


				gen.popWord();				//length
				gen.store(lengthLsb);
				gen.popWord();
				gen.store(lengthMsb);

				// A set sign bit in the length's high byte stops the device by halting rather than
				// throwing.
				gen.testBitSet(lengthMsb,7);
				gen.branch(negativeLength);

				// Low and high bytes are ORed so the zero test sees the whole 16-bit length.
				gen.orWith(lengthLsb,10583) ;
				gen.testBitSet(11226,11257);
				gen.branch(zeroLengthArray);

				gen.popWord();			//offset
				gen.store(dstOffsetLsb);
				gen.popWord();
				gen.store(dstOffsetMsb);
				// Offsets are scaled by the pushed constant before being added to the array base.
				gen.pushConstant(5);
				gen.scalePair(dstOffsetLsb, dstOffsetMsb) ;

				gen.popWord();
				gen.store(dstObject);	   //array

				gen.popWord();			//offset
				gen.store(srcOffsetLsb);
				gen.popWord();
				gen.store(srcOffsetMsb);
				gen.pushConstant(5);
				gen.scalePair(srcOffsetLsb, srcOffsetMsb) ;

				gen.popWord();			//array
				gen.store(srcObject);

				gen.loadWithMode(srcObject,10583);
				OsRoutineBuilder.emitOffset(gen, srcOffsetLsb);
				gen.loadWithMode(srcOffsetMsb,10583);
				gen.addFrom(10445,10576);
				gen.loadWithMode(dstObject,10583);
				OsRoutineBuilder.emitAddressOffset(gen, dstOffsetLsb);
				gen.loadWithMode(dstOffsetMsb,10583);
				gen.addFrom(10760,10576);
				gen.loadWithMode(srcObject,10583);
				// Different arrays always take the forward copy; only a copy within one array
				// checks for overlap.
				gen.subtract(dstObject,10583);
				gen.testBitClear(11226,11257);
				gen.branch(copyNormal) ;
				gen.comparePairs(dstOffsetLsb, dstOffsetMsb, srcOffsetLsb, srcOffsetMsb) ;
				// When the destination lies after the source in the same array, copying backward
				// keeps source words from being overwritten before they are read.
				gen.testBitClear(dstOffsetMsb, 7) ;
				gen.branch(selfReverseCopy) ;
				gen.placeLabel(copyNormal) ;
				// The high byte is bumped once when the low byte is nonzero because the loop exits
				// when it decrements to zero; a length of 256 runs with high 1, low 0.
				gen.loadWithMode(lengthLsb,10583);
				gen.testBitSet(11226,11257);
				gen.branch(loop);
				gen.increment(lengthMsb,10576);
				gen.placeLabel(loop);

				gen.loadWithMode(10452,10583);
				gen.store(10757);
				gen.emitMulRegOp(lengthLsb,10576);
				gen.branch(loop);
				gen.emitMulRegOp(lengthMsb,10576);
				gen.branch(loop);
				gen.emitReturn();

				// do reverse copy
				gen.placeLabel(selfReverseCopy);
				// Both pointers are moved to the end of their ranges before the backward copy.
				gen.addPair(10744,10445,lengthLsb,lengthMsb);
				gen.addPair(10761,10760,lengthLsb,lengthMsb);

				gen.loadWithMode(lengthLsb,10583);
				gen.testBitSet(11226,11257);
				gen.branch(reverseStart);
				gen.increment(lengthMsb,10576);
				gen.placeLabel(reverseStart);
				gen.loadWithMode(10470,10583);
				gen.loadWithMode(10758,10583);
				gen.placeLabel(reverseLoop);
				gen.loadWithMode(10470,10583);
				gen.store(10758);
				gen.emitMulRegOp(lengthLsb,10576);
				gen.branch(reverseLoop);
				gen.emitMulRegOp(lengthMsb,10576);
				gen.branch(reverseLoop);
				gen.emitReturn();
                      
				gen.placeLabel(negativeLength);
				gen.emitHalt() ;

				gen.placeLabel(zeroLengthArray);
				// The zero-length path still trims the stack by the same amount the full path
				// would.
				gen.pushConstant(6);
				gen.subtract(10384,10576);
				gen.emitReturn();

				return gen ;
			}

			case 11033: {
				CodeBuilder gen ;
				
				gen = new CodeBuilder(2, (byte) 0) ;
				gen.placeLabel(code) ;

				gen.selectDefaultBank();
				
				gen.storeHigh(1);

				// The timer bytes are written into four stack words with interrupts toggled around
				// the reads.
				gen.popWords(4) ;
				gen.pushState() ;

				gen.loadWithMode(10421,10583) ;
				gen.store(10452) ;
				gen.loadWithMode(10420,10583) ;
				gen.store(10452) ;
				gen.loadWithMode(10419,10583) ;
				gen.store(10452) ;
				gen.loadWithMode(10414,10583) ;
				gen.store(10452) ;

				gen.selectCurrentFrameBank();

				// Two int stack states record the long result.
				gen.pushStateTwo();      
				gen.pushStateTwo();
				gen.emitReturn();

				return gen ;
			}	
			case 11034: {
				CodeBuilder gen = new CodeBuilder(2, (byte) 0);

				gen.placeLabel(code);

				gen.beginSection("System.gc");

				SystemNatives.emitGcInline(gen);

				gen.endSection("System.gc");

				gen.emitReturn();

				return gen;
			}
			default: {
				return null ;
			}
		}
   }
	
	/**
	 * Returns the symbol id of the given name.
	 */
	public static int className(String name) {
		return SymbolCodeTable.intern(name);
	}

	/**
	 * Insert the code into a routine that invokes the garbage collector
	 * while the stack is protected.
	 * @param gen the <code>CodeBuilder</code> to emit the instructions into.
	 */
	public static void emitGcInline(CodeBuilder gen) {
				gen.comment("---- BEGIN GC INLINE ----");
				gen.comment("PROTECT THE STACK");
				// The stack is protected with 1 before the collector runs and released with 0
				// after; both calls must stay paired.
				gen.pushConstant(1);
				gen.call(10752);
				gen.pushState();

				gen.call(SymbolCodeTable.intern("OS.gc"));
				gen.call(10759);

				gen.comment("RELEASE THE STACK");
				gen.pushConstant(0);
				gen.call(10752);
				gen.comment("---- END GC INLINE ----");
	}
	
 	
}
