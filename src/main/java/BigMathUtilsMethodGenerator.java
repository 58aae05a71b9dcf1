/**
 * Emits native routines for the BigMathUtils byte-array methods. buildRoutine takes a routine id
 * and compares it with ids interned from method names and signatures. On a match it returns a
 * CodeBuilder holding that routine's code; when nothing matches it returns null. Most routines
 * bind symbolic register names to fixed register numbers through the static CodeBuilder.bind and
 * then mark their entry with the routine id, and the array routines run a loop under a
 * routine-specific label. add and subtract first call the setupAddSubtract routine, which must
 * bind the same registers, and getRandom invokes the setWatchDog routine whose id is held in a
 * field. isBigMathMethod separately tells callers which method names of the class are handled
 * here.
 */
public final class BigMathUtilsMethodGenerator
    extends PrefixedRoutineProvider
    implements BridgeProvider {
      
    /**
     * The parent receives the class name and the device configuration. Field initializers have
     * already run when this body executes, so objectSize is 3 at the point where it is registered
     * as the FIELD_OBJECT_SIZE constant.
     */
    public BigMathUtilsMethodGenerator(DeviceConfig config) {
        super("com.muvium.math.BigMathUtils", config);
        
        
        new CodeBuilder(0, (byte) 0);
        CodeBuilder.defineConstant(SymbolCodeTable.intern("com.muvium.math.BigMathUtils_FIELD_OBJECT_SIZE"), objectSize);
    }
    
    /**
     * Each branch compares routine with an id interned from a full name string, descriptor
     * included, so a routine is found only when the caller's id came from interning exactly the
     * same string. Each branch creates a fresh CodeBuilder and marks it with routine before
     * emitting anything. An id that matches no branch leaves target null, and null is what is
     * returned.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routine) {
        CodeBuilder target = null;
        
        // Handles the one-array rotateLeft ([B)[B. Its label and register names carry an RLF tag,
        // so they do not collide with the names interned by any other routine built here.
        if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.rotateLeft.([B)[B")) {
            target = new CodeBuilder(0, (byte) 0);
            int callLbl = SymbolCodeTable.intern("lbl.BMath.RLF.shiftLoop");
            
            int btr = SymbolCodeTable.intern("reg.BMath.RLF.objectId");
            int size = SymbolCodeTable.intern("reg.BMath.RLF.length");
            
            // CodeBuilder.bind is static, so this pairing is made again every time the routine is
            // built. The object-id name goes to 11234 and the length name to 11236, which is the
            // same pair used by rotateRight, add, subtract, comf, clearArray and setupAddSubtract.
            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, size);
            
            target.mark(routine);
            // This entry sequence is pushStateThree, loadThis, a load into the object register and
            // checkCast. rotateRight, comf, clearArray and setupAddSubtract share it unchanged.
            target.pushStateThree();
            target.loadThis();
            target.load(btr);
            target.checkCast();
            
            target.load(size);
            target.loadAt(btr, 10583);
            OsRoutineBuilder.emitOffset(target, -5);
            target.loadAt(10744, 10583);
            target.load(10761);
            target.loadAt(10445, 10583);
            target.load(10760);
            target.compareAt(11226, 10121);
             
            // Everything from this label to the jump repeats. popAt on the length register sits
            // between the rotate and the jump back, the same arrangement used by every array loop
            // here except the ones in getRandom.
            target.mark(callLbl);
            target.rotateLeftAt(10452, 10576);
            target.popAt(size, 10576);
            target.jump(callLbl);
            target.compareNot(11226, 10121);                 
            
            // rotateLeft pushes 0x00 at this point, while rotateRight pushes 7 at the same
            // position in its otherwise matching tail.
            target.pushIntAt(10771, 0x00);
            target.invokeVirtual();
            // The descriptor returns [B, so the routine finishes by loading the object register
            // and calling storeTop before ret. rotateRight, add, subtract and comf end the same
            // way.
            target.loadAt(btr, 10583);
            target.storeTop();
            target.ret();                               
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.rotateRight.([B)[B")) {
            target = new CodeBuilder(0, (byte) 0);
            int callLbl = SymbolCodeTable.intern("lbl.BMath.RRF.shiftLoop");
            int btr = SymbolCodeTable.intern("reg.BMath.RRF.objectId");
            int size = SymbolCodeTable.intern("reg.BMath.RRF.length");
            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, size);
            
            target.mark(routine);
            target.pushStateThree();
            target.loadThis();
            target.load(btr);
            target.checkCast();
            
            target.pushConst(4);
            target.load(size);
            target.loadAt(btr, 10583);
            
            OsRoutineBuilder.emitOffset(target, size);
            target.loadAt(10744, 10583);
            target.load(10761);
            target.loadAt(10445, 10583);
            target.load(10760);
            target.pushInt(4);
            target.storeFieldAt(size, 10576);
            target.compareAt(11226, 10121);
             
            target.mark(callLbl);
            target.rotateRightAt(10470, 10576);
            target.popAt(size, 10576);
            target.jump(callLbl);
            target.compareNot(11226, 10121);                 
            
            target.pushIntAt(10771, 7);
            target.invokeVirtual();
            target.loadAt(btr, 10583);
            target.storeTop();
            target.ret();                               
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.add.([B[B)[B")) {
            target = new CodeBuilder(0, (byte) 0);
            int callLbl = SymbolCodeTable.intern("lbl.BigMathUtils.add.shiftLoop");
            
            int counter = SymbolCodeTable.intern("reg.BigMathUtils.add.accId");
            int btr = SymbolCodeTable.intern("reg.BigMathUtils.add.objectId");
            int size = SymbolCodeTable.intern("reg.BigMathUtils.add.length");
            
            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, size);
            CodeBuilder.bind(11213, counter);
            
            target.mark(routine);
            
            // The register bindings here must match the ones made by the setupAddSubtract routine
            target.callRoutine("com.muvium.math.BigMathUtils.setupAddSubtract");
            
            target.loadAt(10757, 10583);
            target.pushArgAt(10452, 10576);
                    
            // The load from 10757 and the push to 10452 happen once, before the label. Inside the
            // loop, the same load runs again ahead of addwfc on every pass.
            target.mark(callLbl);
            target.loadAt(10757, 10583);
            target.addwfc(10452, 10576);
             
            target.popAt(size, 10576);
            target.jump(callLbl);
            target.invokeVirtual();
            target.loadAt(btr, 10583);
            target.storeTop();
            target.ret();                               
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.subtract.([B[B)[B")) {
            target = new CodeBuilder(0, (byte) 0);
            int callLbl = SymbolCodeTable.intern("lbl.BMUtils.sub.shiftLoop");
            
            int counter = SymbolCodeTable.intern("reg.BMUtils.sub.accId");
            int btr = SymbolCodeTable.intern("reg.BMUtils.sub.objectId");
            int size = SymbolCodeTable.intern("reg.BMUtils.sub.length");
            
            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, size);
            CodeBuilder.bind(11213, counter);
            
            target.mark(routine);
            
            // The register bindings here must match the ones made by the setupAddSubtract routine
            target.callRoutine("com.muvium.math.BigMathUtils.setupAddSubtract");
            
            target.loadAt(10582, 10583);
            target.storeFieldAt(10757, 10583);
            target.load(10452);
            // As in add, each pass reloads 10582 and applies subwfb against 10757. It then loads
            // 10452 before the popAt on length and the jump back.
            target.mark(callLbl);
            target.loadAt(10582, 10583);
            target.subwfb(10757, 10583);
            target.load(10452);
            target.popAt(size, 10576);
            target.jump(callLbl);
            target.invokeVirtual();
            target.loadAt(btr, 10583);
            target.storeTop();
            target.ret();                               
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.comf.([B)[B")) {
            target = new CodeBuilder(0, (byte) 0);
            int callLbl = SymbolCodeTable.intern("lbl.BigMathUtils.shiftLeft.shiftLoop");
            
            int btr = SymbolCodeTable.intern("reg.BigMathUtils.shiftLeft.objectId");
            int size = SymbolCodeTable.intern("reg.BigMathUtils.shiftLeft.length");
            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, size);
            
            target.mark(routine);
            target.pushStateThree();
            target.loadThis();
            target.load(btr);
            target.checkCast();
            
            target.load(size);
            target.loadAt(btr, 10583);
            OsRoutineBuilder.emitOffset(target, -5);
            target.pushIntAt(11226, 10121);
             
            // Each pass complements the element at 10582 and compares it. It then writes back with
            // storeIndexed and loads 10452 before the length popAt and jump.
            target.mark(callLbl);
            target.complementAt(10582, 10576);
            target.compareNot(11226, 10121);
            target.storeIndexed(10582, 10576);
            target.loadAt(10452, 10576);
             
            target.popAt(size, 10576);
            target.jump(callLbl);
            target.invokeVirtual();
            target.loadAt(btr, 10583);
            target.storeTop();
            target.ret();                               
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.getRandom.([BI)[B")) {
            target = new CodeBuilder(0, (byte) 0);
            int readLbl = SymbolCodeTable.intern("lbl.BMUtils.getRandom.innerLoop");
            int callLbl = SymbolCodeTable.intern("lbl.BMUtils.getRandom.timeOutLoop");
            int readEndLbl = SymbolCodeTable.intern("lbl.BMUtils.getRandom.restore");
            // Receiving buffer
            int btr = SymbolCodeTable.intern("reg.BMUtils.getRandom.keyId");
            // Receiving buffer size
            int size = SymbolCodeTable.intern("reg.BMUtils.getRandom.length");
            // Buffer index
            int counter = SymbolCodeTable.intern("reg.BMUtils.getRandom.index");
            
            // The length name goes to 11213 here, which is the number that add, subtract and
            // setupAddSubtract use for their accId name.
            CodeBuilder.bind(11153, btr);
            CodeBuilder.bind(11213, size);
            CodeBuilder.bind(11216, counter);
            target.mark(routine);
            
            target.loadAt(11394, 10583);
            target.load(size);
            target.pushInt(0x05);
            target.load(counter);
            
            // Register the read label and push its table index
            ElementList labelTable = CodeNode.elementList;
            labelTable.elements.addElement(new Integer(readLbl));
            // CodeNode.elementList is static and shared by every routine that registers labels.
            // The value pushed is the list size after the add, one past the new entry's zero-based
            // slot: if two entries already exist, readLbl lands at slot 2 and 3 is pushed. The add
            // must therefore come before size() is read.
            target.pushIntInto(labelTable.elements.size(), 10583);
            target.load(10863);
            
            // Save the registers used while reading
            target.loadAt(10457, 10583);
            target.load(10610);
            target.loadAt(10072, 10583);
            target.load(11394);
            target.loadAt(10109, 10583);
            target.load(11391);
            target.loadAt(10090, 10583);
            target.load(11693);
            target.loadAt(10696, 10583);
            target.load(11727);
            target.loadAt(11768, 10583);
            target.load(11728);
            target.loadAt(10099, 10583);
            target.load(10349);
            target.loadAt(10100, 10583);
            target.load(10350);
            target.loadAt(10101, 10583);
            target.load(10351);
            target.loadAt(11708, 10583);
            target.load(10352);
            target.loadAt(11769, 10583);
            target.load(10356);
            target.loadAt(10075, 10583);
            target.load(10357);
            target.loadAt(10076, 10583);
            target.load(10385);
            target.loadAt(10077, 10583);
            target.load(10386);
            target.loadAt(10691, 10583);
            target.load(10387);
            target.loadAt(10102, 10583);
            target.load(10388);
            // This barrier closes the save sequence before the watchdog is invoked with 7. A
            // second barrier follows the call that passes 0x00.
            target.barrier();
            
            target.pushInt(7);
            target.invoke(watchDogId);
            target.jump(callLbl);
            
            target.mark(readLbl);
            
            
            target.endCall();
            
            // The value is written with storeElement at the counter index. storeIndexed on counter
            // and stepAt on the length then run before the jump to readEndLbl.
            target.pushInt(128);
            target.load(10457);
            target.loadAt(10743, 10583);
            target.storeElement(btr, counter);
            target.storeIndexed(counter, 10576);
            target.stepAt(size, 10576);
            target.jump(readEndLbl);
            
            // Wait for the timeout
            target.mark(callLbl);
            target.jump(callLbl);
            
            target.mark(readEndLbl);
            
            // Restore the saved registers
            target.loadAt(10610, 10583);
            target.load(10457);
            target.loadAt(11394, 10583);
            target.load(10072);
            target.loadAt(11391, 10583);
            target.load(10109);
            target.loadAt(11693, 10583);
            target.load(10090);
            target.loadAt(11727, 10583);
            target.load(10696);
            target.loadAt(11728, 10583);
            target.load(11768);
            target.loadAt(10349, 10583);
            target.load(10099);
            target.loadAt(10350, 10583);
            target.load(10100);
            target.loadAt(10351, 10583);
            target.load(10101);
            target.loadAt(10352, 10583);
            target.load(11708);
            target.loadAt(10356, 10583);
            target.load(11769);
            target.loadAt(10357, 10583);
            target.load(10075);
            target.loadAt(10385, 10583);
            target.load(10076);
            target.loadAt(10386, 10583);
            target.load(10077);
            target.loadAt(10387, 10583);
            target.load(10691);
            target.loadAt(10388, 10583);
            target.load(10102);
            
            //shutdown watch dog
            target.pushInt(0x00);
            target.invoke(watchDogId);
            target.barrier();
            // This loadConst on 10863 pairs with the load into 10863 that was made right after the
            // read label was registered in the table.
            target.loadConst(10863);
            
            target.loadAt(btr, 10583);
            target.load(11213);
            target.loadConst(11216);
            
            // The routine ends with a jump to 10702 instead of ret, after loading the array
            // register, load(11213) and loadConst(11216). StringBuffer.toString ends with the same
            // sequence.
            target.jump(10702);
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.clearArray.([B)V")) {
            target = new CodeBuilder(0, (byte) 0);
            int callLbl = SymbolCodeTable.intern("lbl.BMUtils.clrArray.clearLoop");
            
            int btr = SymbolCodeTable.intern("reg.BMUtils.clrArray.objectId");
            int size = SymbolCodeTable.intern("reg.BMUtils.clrArray.length");
            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, size);
            
            target.mark(routine);
            target.pushStateThree();
            target.loadThis();
            target.load(btr);
            target.checkCast();
            
            target.load(size);
            target.loadAt(btr, 10583);
            OsRoutineBuilder.emitOffset(target, -5);
            
            target.mark(callLbl);
            target.loadConst(10452);
            target.popAt(size, 10576);
            target.jump(callLbl);
            
            target.ret();                               
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.destructor")) {
            target = new CodeBuilder(0, (byte) 0);
            target.mark(routine);
            target.ret();                               
        } else if(routine == SymbolCodeTable.intern("com.muvium.math.BigMathUtils.setupAddSubtract")) {
            target = new CodeBuilder(0, (byte) 0);
            int objPtr = SymbolCodeTable.intern("reg.BMUtils.setupAddSub.accId");
            int btr = SymbolCodeTable.intern("reg.BMUtils.setupAddSub.objectId");
            int size = SymbolCodeTable.intern("reg.BMUtils.setupAddSub.length");

            CodeBuilder.bind(11234, btr);
            CodeBuilder.bind(11236, size);
            CodeBuilder.bind(11213, objPtr);
            
            target.mark(routine);
            target.pushStateThree();
            target.loadThis();
            target.load(btr);
            target.checkCast();
            // The object size less the five header bytes and the byte added before the loop
            target.addlw(250);
            target.load(size);
            target.pushStateThree();
            target.loadThis();
            target.load(objPtr);
            target.loadAt(btr, 10583);
            OsRoutineBuilder.emitOffset(target, -5);
                        
            // emitAddressOffset appears only here. It applies -5 to the accId register, while the
            // object register goes through emitOffset just above.
            target.loadAt(objPtr, 10583);
            OsRoutineBuilder.emitAddressOffset(target, -5);
            
            
            
            target.ret();                               
        } else if(routine == watchDogId) {
            target = new CodeBuilder(0, (byte) 0);
                                                
            target.mark(routine);
            target.comment("Enable watchDogTimer");
            target.load(11199); 
            target.compareAt(10691, 10062);
            target.pushInt(48);
            target.load(10437);
            target.pushInt(0x00);
            target.load(10434);
            target.pushInt(0x03);
            target.load(10435);
            target.pushInt(196);
            target.load(10116);
            
            target.loadAt(11199, 10583);
            target.load(10436);
            target.loadNull();
            // Unlock sequence before the watchdog change takes effect
            target.pushInt(0x55);
            target.load(10117);
            target.pushInt(0xAA);
            target.load(10117);
            target.pushIntAt(10116, 10271);
            target.invokeCurrent();
            
            // This pushIntAt on 10691/10062 uses the same operand pair as the compareAt at the
            // routine's entry.
            target.pushIntAt(10691, 10062);
             
            target.ret();                               
        } 
        
        return target;
    }
    
    /**
     * Returns true only for the eight listed method names of the class. It matches on name alone,
     * so every overload counts. setupAddSubtract and setWatchDog are built by this class but
     * answer false. A null className throws NullPointerException at equals, and so does a null
     * methodName once the class name matches.
     */
    public static boolean isBigMathMethod(String className, String methodName) {
        if(className.equals("com.muvium.math.BigMathUtils")) {
            if(methodName.equals("rotateLeft") || methodName.equals("rotateRight") || methodName.equals("add") ||
               methodName.equals("subtract") || methodName.equals("comf") || methodName.equals("getRandom") ||
               methodName.equals("destructor") || methodName.equals("clearArray") )
                return true;
            else
                return false;
        } else {
            return false;
        }
        
    }
    
    /**
     * The constructor reads this while registering the object-size constant, so changing it
     * changes that constant.
     */
    private int objectSize = 0x03;
    
    /**
     * Interned during construction so that buildRoutine can match it as a routine id and getRandom
     * can invoke it.
     */
    private int watchDogId = SymbolCodeTable.intern("com.muvium.math.BigMathUtils.setWatchDog");
    
    
    
}
