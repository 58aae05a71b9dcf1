/**
 * Emits native routines for StringBuffer methods using the same scheme: buildRoutine matches the
 * routine id against interned signature names and returns the built CodeBuilder, or null when
 * nothing matches. The constructor registers the object-size and default-size constants 8 and 4.
 * Several routines fetch from the buffer object with invoke(10289) after pushing 3 into the 10579
 * array-index register. toString calls the length and charAt routines built here through their
 * interned signatures, so those signature strings must stay identical in both places.
 */
public final class StringBufferMethodGenerator
    extends PrefixedRoutineProvider
    implements BridgeProvider {
      
    /**
     * The parent gets the name stored under symbol 11046 together with java.lang.StringBuilder.
     * The object size 8 and default size 4 are then defined as named constants for the generated
     * code.
     */
    public StringBufferMethodGenerator(DeviceConfig config) {
        super(SymbolCodeTable.nameOf(11046), "java.lang.StringBuilder", config);
        
        new CodeBuilder(1, (byte) 0);
        CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.StringBuffer_FIELD_OBJECT_SIZE"), 8);
        CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.StringBuffer_FIELD_OBJECT_DEFAULTSIZE"), 4);
    }
    
    /**
     * Each branch builds with CodeBuilder(1, 0) and marks the routine id first. An unknown id
     * leaves target null, and null is returned.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routine) {
        CodeBuilder target = null;
        
        // For the String constructor, the buffer name is bound to 11234 and the string name to
        // 11236. The buffer is written through storeIndexed3 at offset 3, and the string is read
        // through loadIndexed3 at offset 4. Two pops then run before ret.
        if(routine == SymbolCodeTable.intern("java.lang.StringBuffer.<init>.(Ljava/lang/String;)V")) {
            target = new CodeBuilder(1, (byte) 0);
            int btr = SymbolCodeTable.intern("StrBuffer.init.stringBufferId");
            int reg = SymbolCodeTable.intern("StrBuffer.init.stringId");
            
            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, reg);
            
            target.mark(routine);
            
            target.peekW();
            
            target.load(reg);
            target.swap();
            target.peekW();
            
            target.load(btr);
            target.storeIndexed3(btr, 3, 1);
            
            target.loadIndexed3(btr, 4, reg);
            target.pop();
            
            target.pop();
            
            
            target.ret();
            
        } else if(routine == SymbolCodeTable.intern("java.lang.StringBuffer.<init>.()V")) {
            target = new CodeBuilder(1, (byte) 0);
            target.mark(routine);
            target.pushInt(0x03);
            target.load(10579);
            target.loadConst(10588);
            target.peekW();
            target.invoke(10290);
            target.pop();
            target.ret();
        } else if(routine == SymbolCodeTable.intern("java.lang.StringBuffer.append.(Ljava/lang/String;)Ljava/lang/StringBuffer;")) {
            target = new CodeBuilder(1, (byte) 0);
            int reg = SymbolCodeTable.intern("StringBuffer.counter");
            int objectPtr = SymbolCodeTable.intern("StringBuffer.ArrayIndex");
            int btr = SymbolCodeTable.intern("StringBuffer.StringBufferId");
            CodeBuilder.bind(10588, reg);
            CodeBuilder.bind(10579, objectPtr);
            
            CodeBuilder.bind(11234, btr);
            
            target.mark(routine);
            target.pushInt(0x03);
            target.load(objectPtr);
            target.peek(0x01);
            target.load(btr);
            target.invoke(10289);
            target.load(reg);
            target.mask(0x03);
            int append = SymbolCodeTable.intern("StringBuffer.appendString.Copy");
            target.compareBranch(11226, 11257);
            target.jump(append);
            target.mark(SymbolCodeTable.intern("StringBuffer.appendString.expand"));
            target.loadAt(reg, 10583);
            target.compareNot(11226, 11257);
            target.jump(append);
            target.invokeVirtual();
            target.peek(0x01);
            target.arrayLength();
            target.pushInt(0x04);
            // invoke(10753) is given the current array length and the constant 4.
            target.invoke(10753);
            // The array may have been resized, so the object is bound again
            target.load(10588);
            target.pop();
            target.peekW();
            target.peek(0x01);
            target.load(10579);
            target.invoke(SymbolCodeTable.intern("OS.replaceObjectId"));
            // These six steps repeat the fetch at the top of the routine exactly, so any change to
            // one must be copied to the other.
            target.pushInt(0x03);
            target.load(objectPtr);
            target.peek(0x01);
            target.load(btr);
            target.invoke(10289);
            target.load(reg);
            
            // Both the direct path and the expand path reach this copy step. It stores at the
            // counter index, then writes back through invoke(10290) twice, the second time after
            // loading 10588.
            target.mark(append);
            target.storeIndexed(reg, 10576);
            target.loadAt(btr, 10583);
            target.invoke(10290);
            target.pushInt(0x03);
            target.pushArgAt(reg, 10583);
            target.load(objectPtr);
            target.peekW();
            target.load(10588);
            target.loadAt(btr, 10583);
            target.invoke(10290);
            target.pop();
                      
            
            target.ret();
        } else if(routine == SymbolCodeTable.intern("java.lang.StringBuffer.destructor")) {
            target = new CodeBuilder(1, (byte) 0);
            int btr = SymbolCodeTable.intern("StrBuffer.Destructor.ObjectId");
            int objPtr = SymbolCodeTable.intern("StrBuffer.Destructor.ArrayIndex");
            
            SymbolCodeTable.intern("StrBuffer.Destructor.Counter");
            SymbolCodeTable.intern("StrBuffer.Destructor.Size");
            
            CodeBuilder.bind(11236, btr);
            CodeBuilder.bind(10579, objPtr);
            
            target.mark(routine);
            
            target.pushInt(0x03);
            target.load(objPtr);
            target.loadAt(btr, 10583);
            target.invoke(10289);
            target.emitIncrement(0x00);
            target.compareNot(11226, 11257);
            target.ret();
            
            target.pushConst(0x04);
            
            target.load(objPtr);
            int defaultSizeLbl = SymbolCodeTable.intern("StrBuffer.Destructor.loop");
            target.mark(defaultSizeLbl);
            target.branchIfZero(objPtr, 10576);
            target.loadAt(btr, 10583);
            target.invoke(10289);
            target.newArray();
            target.pushInt(0x04);
            target.storeFieldAt(objPtr, 10583);
            
            target.compareBranch(11226, 11257);
            target.jump(defaultSizeLbl);
            target.ret();
        } else if(routine == SymbolCodeTable.intern("java.lang.StringBuffer.toString.()Ljava/lang/String;")) {
            int stringRegister = SymbolCodeTable.intern("str.buf.toString.NewStringId");
            int sizeRegister = SymbolCodeTable.intern("str.buf.toString.length");
            int counterRegister = SymbolCodeTable.intern("str.buf.toString.ArrayIndex");
            int stringBufferPtr = SymbolCodeTable.intern("str.buf.toString.StringBufferId");
            target = new CodeBuilder(1, (byte) 0);

            
            // These four registers (11153, 10610, 11391, 11693) are separate from the 11234/11236
            // numbers that the other routines in this generator bind.
            CodeBuilder.bind(11153, stringBufferPtr);
            CodeBuilder.bind(10610, sizeRegister);
            CodeBuilder.bind(11391, stringRegister);
            CodeBuilder.bind(11693, counterRegister);
            
            
            target.mark(routine);
            
            // Ask the buffer for its length
            target.loadAt(stringBufferPtr, 10583);
            target.storeTop();
            target.invokeVirtual();
            
            
            // The length routine is reached by its interned signature, so this string must match
            // the one tested in the length branch below.
            target.invoke(SymbolCodeTable.intern("java.lang.StringBuffer.length.()I"));
            target.negate();
            
            target.pop();
            target.load(sizeRegister);
            
            target.pushConst(Constants.wordSize);
            target.invoke(10292);
            
            target.endCall();
            
            target.load(stringRegister);
            
            target.pushInt(0x02);
            target.load(10579);
            target.pushInt(11640);
            target.load(10588);
            target.loadAt(stringRegister, 10583);
            target.invoke(10290);
            
            target.storeIndexed(10579, 10576);
            
            // character array for string
            target.loadAt(sizeRegister, 10583);
            target.load(10588);
            target.loadAt(stringRegister, 10583);
            target.invoke(10290);
            
            target.pushInt(Constants.wordSize);
            target.load(counterRegister);
            
            target.mark(SymbolCodeTable.intern("str.buf.toString.copyLoop"));
            
            target.loadAt(stringBufferPtr, 10583);
            target.storeTop();
            target.invokeVirtual();

            target.loadAt(counterRegister, 10583);
            // 256 - wordSize is the one-byte two's complement of wordSize. For a word size of 2
            // this gives 254, which is -2 as a signed byte.
            target.pushConst(256 - Constants.wordSize);
            target.shiftRight();
            target.pushStateTwo();
            // charAt is likewise invoked by its interned signature and must match the charAt
            // branch below.
            target.invoke(SymbolCodeTable.intern("java.lang.StringBuffer.charAt.(I)C"));
            target.negate();
            
            target.pop();
            target.load(10588);
            
            target.loadAt(counterRegister, 10583);
            target.storeIndexed(counterRegister, 10576);
            target.load(10579);
            target.loadAt(stringRegister, 10583);
            target.invoke(10290);
            // popAt on sizeRegister sits between the write through invoke(10290) and the jump back
            // to copyLoop.
            target.popAt(sizeRegister, 10576);
            
                    
            target.jump(SymbolCodeTable.intern("str.buf.toString.copyLoop"));
            
            target.loadAt(stringRegister, 10583);
            target.load(11213);
            target.loadConst(11216);
            target.endCall();
            
            target.jump(10702);
      
      
        } else if(routine == SymbolCodeTable.intern("java.lang.StringBuffer.length.()I")) {
            target = new CodeBuilder(1, (byte) 0);
            int btr = SymbolCodeTable.intern("StrBuf.length.objectId");            
            int objPtr = SymbolCodeTable.intern("StrBuf.length.ArrayIndex");
            int counterRegister = SymbolCodeTable.intern("StrBuf.length.Counter");
            int sizeRegister = SymbolCodeTable.intern("StrBuf.length.Data");
            
            int stringCounter = SymbolCodeTable.intern("StrBuf.length.StringCounter");
            
            CodeBuilder.bind(11236, btr);
            CodeBuilder.bind(10579, objPtr);
            
            CodeBuilder.bind(10588, sizeRegister);
            CodeBuilder.bind(10588, counterRegister);
            
            CodeBuilder.bind(11213, stringCounter);
            
            target.mark(routine);
            
            target.pushInt(0x03);
            target.load(10579);
            target.peekW();
            target.pop();
            target.load(btr);
            target.invoke(10289);
            target.load(stringCounter);
            target.loadConst(counterRegister);
            // an empty buffer has no strings to count
            int emptyLbl = SymbolCodeTable.intern("StringBuffer.Length.done");
            target.loadAt(stringCounter, 10576);
            target.compareNot(11226, 11257);
            target.jump(emptyLbl);
            
            int defaultSizeLbl = SymbolCodeTable.intern("StringBuffer.Length.loop");
            
            // Each pass fetches through invoke(10289) twice, first from the buffer and then from
            // 11199. It then runs pushArgAt on the counter and popAt on stringCounter before the
            // jump back.
            target.mark(defaultSizeLbl);
            target.loadAt(stringCounter, 10583);
            target.pushConst(0x03);
            target.load(objPtr);
            target.loadAt(btr, 10583);
            target.invoke(10289);
            target.load(11199);
            target.pushInt(0x03);
            target.load(objPtr);
            target.loadAt(11199, 10583);
            target.invoke(10289);
            
            target.pushArgAt(counterRegister, 10576);
            target.popAt(stringCounter, 10576);
            target.jump(defaultSizeLbl);
            
            // The empty path and the fall-through from the loop both end here, with arrayLength
            // and pushStateTwo before ret.
            target.mark(emptyLbl);
            target.pushInt(0x00);
            target.arrayLength();
            target.loadAt(counterRegister, 10583);
            target.arrayLength();
            target.pushStateTwo();
            
            target.ret();                                                                  
        } else if(routine == SymbolCodeTable.intern("java.lang.StringBuffer.charAt.(I)C")) {
            target = new CodeBuilder(1, (byte) 0);
            // String buffer
            int btr = SymbolCodeTable.intern("StrBuf.CharAt.objectId");        
            // Position
            int objPtr = SymbolCodeTable.intern("StrBuf.CharAt.ArrayIndex"); 
            // Character index
            int counter = SymbolCodeTable.intern("StrBuf.CharAt.Counter");   
            // String counter
            int counterRegister = SymbolCodeTable.intern("StrBuf.CharAt.StringCounter");     
            // Character array
            int sizeRegister = SymbolCodeTable.intern("StrBuf.CharAt.StringPointer");
            
            
            CodeBuilder.bind(11236, btr);
            CodeBuilder.bind(10579, objPtr);
            
            CodeBuilder.bind(10588, counter);
            CodeBuilder.bind(11213, counterRegister);
            CodeBuilder.bind(11216, sizeRegister);
            
            
            target.mark(routine);
            
            target.negate();
            
            target.load(counter);
            target.pop();
            target.pushInt(0x03);
            target.load(10579);
            target.peekW();
            target.pop();
            target.load(btr);
            target.invoke(10289);
    
            
            target.load(counterRegister);
            target.pushInt(0x03);
            target.load(sizeRegister);
            // Loop fetching string
            int defaultSizeLbl = SymbolCodeTable.intern("StringBuffer.charAt.loop");
            
            target.mark(defaultSizeLbl);
            target.storeIndexed(sizeRegister, 10576);
            target.loadAt(sizeRegister, 10583);
            target.load(objPtr);
            target.loadAt(btr, 10583);
            target.invoke(10289);
            target.load(11199);
            
            target.pushInt(0x03);
            target.load(objPtr);
            target.loadAt(11199, 10583);
            target.invoke(10289);
            target.pushIntAt(11226, 11228);
            
            
            
            // Consume the character index while searching for the requested position
            target.storeFieldAt(counter, 10576);
            target.compareBranch(11226, 11228);
            
            int returnLabel = SymbolCodeTable.intern("StringBuffer.charAt.return");
            target.jump(returnLabel);
            
            target.popAt(counterRegister, 10576);
            
            
            target.jump(defaultSizeLbl);
            
            // This pushInt(0x00), shiftRight and pushStateTwo sequence ending in ret is a second
            // exit, separate from the one at returnLabel.
            target.pushInt(0x00);
            target.shiftRight();
            target.pushStateTwo();
            
            target.ret();
            
            // The return path reads through invoke(10289) using sizeRegister and objPtr, shifts
            // the counter value with shiftRight, and calls 11672 before ret.
            target.mark(returnLabel);
            
            
            target.pushArgAt(counter, 10576);
            target.loadAt(sizeRegister, 10583);
            target.load(objPtr);
            target.loadAt(btr, 10583);
            target.invoke(10289);
            target.storeTop();
            target.invokeVirtual();
            
            target.loadAt(counter, 10583);
            target.shiftRight();
            target.pushStateTwo();
            target.invoke(11672);
            target.ret();
            
            
        }
        
        return target;
    }
    
}
