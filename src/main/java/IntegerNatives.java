/**
 * IntegerNatives provides a routine provider for native methods in the
 * <code>java.lang.Integer</code> class.
 */
public final class IntegerNatives extends PrefixedRoutineProvider implements BridgeProvider   {
	/**
	 * Create a routine provider for <code>java.lang.Integer</code> native methods
	 * using the provided <code>DeviceConfig</code> object.
	 * 
	 * @param cpuConfig the <code>DeviceConfig</code> to use in generating
	 * native routines for this device.
	 */
	public IntegerNatives(DeviceConfig cpuConfig) {
		super("java.lang.Integer", cpuConfig);
		
		new CodeBuilder(0, (byte) 0) ;

		// An Integer object is five units long with its value at offset 3; intValue reads and the
		// constructor writes at these places.
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.Integer_FIELD_OBJECT_SIZE"), 5);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.Integer_FIELD_value_OFFSET"), 3);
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
		// public int intValue() {
		if (code == SymbolCodeTable.intern("java.lang.Integer.intValue.()I")) {
			CodeBuilder gen ;
			
			gen = new CodeBuilder(0, (byte) 0) ;

			int integerObjectId = SymbolCodeTable.intern("Int.intValue.IntegerObjectId");

			CodeBuilder.bindRegister(11236,integerObjectId);

			gen.placeLabel(code);

			gen.advance();
			gen.pushStateTwo();
			gen.popWord();

			gen.store(integerObjectId);
			// The value is read in two halves, first at offset 4 and then after restoring the
			// base.
			gen.pushConstant(4);
			gen.store(10579);


			gen.loadWithMode(integerObjectId,10583);
			gen.readIndirect();
			gen.pushResult();

			gen.restoreInto(10579,10576);

			gen.loadWithMode(integerObjectId,10583);
			gen.readIndirect();

			gen.pushResult();   

			gen.emitReturn() ;
			return gen ;
		}
		// public int hashCode() {
		else if (code == SymbolCodeTable.intern("java.lang.Integer.hashCode.()I")) {
			CodeBuilder gen ;
			
			gen = new CodeBuilder(0, (byte) 0) ;
			gen.placeLabel(code) ;
			// The hash code is the int value, so the call simply reuses intValue.
			gen.callMethodId(SymbolCodeTable.intern("java.lang.Integer.intValue.()I"), true);			
			return gen ;
		}
		// public Integer(int value) {
		else if (code == SymbolCodeTable.intern("java.lang.Integer.<init>.(I)V")) {
			CodeBuilder gen ;
			
			gen = new CodeBuilder(0, (byte) 0) ;
			gen.placeLabel(code) ;

			gen.advance();
			gen.advance();

			gen.popWord();
			// The first value byte is kept here while the object reference beneath the value is
			// read, then written by reference.
			gen.store(10588);	  // MSB
			gen.pushConstant(3);
			gen.store(10579);			    // LSB     

			gen.peek(1);

			gen.storeReference() ;	      
			gen.popWord();
			gen.store(10588) ;
			gen.increment(10579, 10576) ;
			
			gen.popWord() ;
			gen.storeReference() ;
			
			gen.emitReturn() ;
			return gen ;
		}
		else if (code == SymbolCodeTable.intern("java.lang.Integer.doParseInt.(Ljava/lang/String;)I")) {
			CodeBuilder gen = new CodeBuilder(0, (byte) 0);
			
			int StringObjectId = SymbolCodeTable.intern("Int.parseInt.StringObjectId");
			int lsb = SymbolCodeTable.intern("Int.parseInt.lsb");
			int msb = SymbolCodeTable.intern("Int.parseInt.msb");
			int resultMsb = SymbolCodeTable.intern("Int.parseInt.resultMsb");
			int resultLsb = SymbolCodeTable.intern("Int.parseInt.resultLsb");
			int charAt = SymbolCodeTable.intern("Int.parseInt.charAt");
			int length = SymbolCodeTable.intern("Int.parseInt.length");
			int negFlag = SymbolCodeTable.intern("Int.parseInt.negFlag");
			
			CodeBuilder.bindRegister(10039, StringObjectId);
			CodeBuilder.bindRegister(10610, negFlag);
			CodeBuilder.bindRegister(11394, lsb);
			CodeBuilder.bindRegister(11391, msb);
			CodeBuilder.bindRegister(11693, resultMsb);
			CodeBuilder.bindRegister(11727, resultLsb);
			CodeBuilder.bindRegister(11728, charAt);
			CodeBuilder.bindRegister(10349, length);
			
			int sendLoop = SymbolCodeTable.intern("Int.parseInt.sendLoop");
			int returnNegativeNumber = SymbolCodeTable.intern("Int.parseInt.returnNegativeNumber");
			int add16 = SymbolCodeTable.intern("Int.parseInt.add16");
			int returnInteger = SymbolCodeTable.intern("Int.parseInt.returnInteger");
			int getNextCharacter = SymbolCodeTable.intern("Int.parseInt.getNextCharacter");
			int digit = SymbolCodeTable.intern("Int.parseInt.digit");
			
			gen.placeLabel(code);

			gen.advance();
			
			// The accumulator, the sign flag and the character index start from zero on every parse.
			gen.pushConstant(0);
			gen.store(lsb);
			gen.store(msb);
			gen.store(negFlag);
			gen.store(charAt);
			
			gen.popWord();
			gen.store(StringObjectId);
			
			gen.dereference();
			gen.loadWithMode(StringObjectId, 10576);
			// A null string throws NumberFormatException before its length is read.
			gen.testBitSet(11226, 11257);
			gen.callMethodId(SymbolCodeTable.intern("java.lang.generateNumberFormatException"), true);
				
			gen.loadStringLength(StringObjectId);
			gen.store(length);
		
			gen.addConstant(0);
			// An empty string also throws.
			gen.testBitSet(11226, 11257);
			gen.callMethodId(SymbolCodeTable.intern("java.lang.generateNumberFormatException"), true);
			gen.branch(getNextCharacter);

			gen.placeLabel(sendLoop);
			
			gen.emitPort(11226, 10121);
			
			// Result times ten is built as the value times two saved in the result registers, plus
			// that value shifted two more times, added by add16; for 12 that is 24 + 96 = 120.
			gen.shiftLeft(lsb, 10583);
			gen.store(lsb);
			gen.store(resultLsb);
	
			gen.shiftLeft(msb, 10583);
			gen.store(msb);
			gen.store(resultMsb);
	
			gen.shiftLeft(lsb, 10576);
			gen.shiftLeft(msb, 10576);
		
			gen.shiftLeft(lsb, 10576);
			gen.shiftLeft(msb, 10576);
			
			gen.callLabel(add16, false);
			
			gen.placeLabel(getNextCharacter);
			gen.loadCharAt(StringObjectId, charAt);
			
			gen.moveFrom(resultMsb);
			gen.store(resultLsb);
						
			// A leading minus sets the negative flag and moves to the next character.
			gen.pushConstant('-');
			gen.subtract(resultLsb,	10583);
			gen.testBitClear(11226, 11257);
			gen.branch(digit);
			gen.increment(negFlag, 10576);
			
			gen.loadWithMode(charAt, 10583);
			// A minus not in the first position throws.
			gen.testBitClear(11226, 11257);
			gen.callMethodId(SymbolCodeTable.intern("java.lang.generateNumberFormatException"), true);
	
			gen.increment(charAt, 10576);
			gen.emitMulRegOp(length, 10576);
			gen.branch(getNextCharacter);

			//generate a NumberFormat exception
			gen.callMethodId(SymbolCodeTable.intern("java.lang.generateNumberFormatException"), true);

			gen.placeLabel(digit);
			
			//check whether digit is at least '0'
			gen.pushConstant('0') ;
	
			gen.subtract(resultLsb, 10576);
			// Characters below '0' throw.
			gen.testBitClear(11226, 10121);
			gen.callMethodId(SymbolCodeTable.intern("java.lang.generateNumberFormatException"), true);
			
			//check whether digit is less than ten
	
			gen.pushConstant(10);
			gen.subtract(resultLsb, 10583);
			// Characters past '9' throw.
			gen.testBitSet(11226, 10121);
			gen.callMethodId(SymbolCodeTable.intern("java.lang.generateNumberFormatException"), true);
			
			gen.callLabel(add16, false);
	
			gen.increment(charAt, 10576);
			gen.emitMulRegOp(length, 10576);
			gen.branch(sendLoop);
	
			//negate if tracking negative value
			gen.testBitClear(negFlag, 0);
			gen.branch(returnInteger);
			
			//negate the result
			gen.placeLabel(returnNegativeNumber);			
			// Negation is the two's complement of the 16-bit pair, with the carry rippling into
			// the high byte only when the low byte wraps to zero.
			gen.complement(lsb, 10576);
			gen.complement(msb, 10576);
			gen.increment(lsb, 10576);
			gen.testBitSet(11226, 11257);
			gen.increment(msb, 10576);
						
			gen.placeLabel(returnInteger);
			// The int return is recorded before its two bytes are pushed.
			gen.pushStateTwo();
			gen.returnWord(lsb, msb);
			gen.emitReturn();
			
			gen.placeLabel(add16);
			gen.loadWithMode(resultLsb, 10583);
			gen.addFrom(lsb, 10576);
			// A carry out of the low-byte add is passed on to the high byte.
			gen.testBitSet(11226, 10121);
			gen.increment(msb, 10576);
			gen.loadWithMode(resultMsb, 10583);
			gen.addFrom(msb, 10576);
	
			gen.emitReturn();
	
			return gen;
		}
		// public void destructor()
		else if (code == SymbolCodeTable.intern("java.lang.Integer.destructor")) {
			CodeBuilder gen = new CodeBuilder(0, (byte) 0);
			gen.placeLabel(code);
			gen.emitReturn();
	
			return gen;
		} else if (code == SymbolCodeTable.intern("java.lang.Integer.getIntStr")) {
			CodeBuilder gen = new CodeBuilder(0, (byte) 0);
			gen.placeLabel(code);
	
			gen.reserveFrame(0, 1, 16);
			gen.loadWithMode(11153, 10583);
	
			gen.pushStateTwo();
			gen.pushResult();
	
			gen.call(SymbolCodeTable.intern("java.lang.Integer.doParseInt.(Ljava/lang/String;)I"));
			
			gen.advance();      
			gen.swapRegisters(11213, 11216);
	
			gen.call(11432);
			gen.advance() ;
			gen.pushStateTwo();
			gen.call(11217) ;
	
			gen.emitReturn();
	
			return gen;
		} 
		return null;
	}
	
	/** 
	 * Returns a <code>boolean</code> value indicating whether the given method
	 * of the given class is one of the special methods handled by this provider.
	 * 
	 * @param callerClass the fully-qualified name of the class
	 * @param methodName the name of the method
	 * @param methodSig the signature of the method
	 * @return true if the method is one of the special <code>java.lang.Integer</code> methods, false otherwise.
	 */
	public static boolean isSpecialMethod(final String callerClass, String methodName, String methodSig) {
		if (callerClass.equals("java.lang.Integer")) {
			// For Integer only the one-int constructor counts as special; the other names match
			// whatever their signature.
			if ((methodName.equals("<init>") && methodSig.equals("(I)V"))|| methodName.equals("destructor")|| methodName.equals("intValue") || methodName.equals("doParseInt") || methodName.equals("hashCode") || methodName.equals("getIntStr"))
				return true;
		}
		return false ;
	}
}
