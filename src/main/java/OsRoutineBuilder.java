import java.util.Hashtable;

/**
 * Supplies the code of the OS runtime routines under the "OS" prefix, one CodeBuilder per routine
 * id, built for the given target device.
 */
public final class OsRoutineBuilder extends PrefixedRoutineProvider implements BridgeProvider {

    public OsRoutineBuilder(DeviceConfig target) {
        super("OS", target);
        new Hashtable<>();
    }

    /**
     * Builds the code of the OS routine with the given id, or returns null for an unknown id.
     */
    @Override
    protected final CodeBuilder buildRoutine(int i) {
        // Every branch follows one pattern: make a fresh CodeBuilder, reserve its labels and
        // constants, mark the routine's own id as its entry point, and emit its body. A new
        // builder per call means no state is shared between routines.
        if (i == 10759) {
            CodeBuilder Flags = new CodeBuilder(2, (byte) 0);
            int outerLoop = SystemNatives.className("OS.DeallocFast16.outerloop");
            int innerLoop = SystemNatives.className("OS.DeallocFast16.innerLoop");
            int deleteObject = SystemNatives.className("OS.DeallocFast16.deleteObject");
            int end = SystemNatives.className("OS.DeallocFast16.end");
            int doCopy = SystemNatives.className("OS.DeallocFast16.doCopy");
            int copyBlock = SystemNatives.className("OS.deallocateFast.copyBlock");
            int srcLsb = SystemNatives.className("OS.DeallocFast16.src.lsb");
            int srcMsb = SystemNatives.className("OS.DeallocFast16.src.msb");
            int dstLsb = SystemNatives.className("OS.DeallocFast16.dst.lsb");
            int dstMsb = SystemNatives.className("OS.DeallocFast16.dst.msb");
            int objectId = SystemNatives.className("OS.DeallocFast16.objectId");
            int blockSizeLsb = SystemNatives.className("OS.DeallocFast16.blockSizeLsb");
            int blockSizeMsb = SystemNatives.className("OS.DeallocFast16.blockSizeMsb");
            // Each defineConst ties a label from this routine to a fixed slot number. The same
            // slot numbers are reused with different names in other routines, so two routines that
            // share a slot must not rely on it holding a value across calls to each other.
            CodeBuilder.defineConst(10947, blockSizeLsb);
            CodeBuilder.defineConst(10948, blockSizeMsb);
            CodeBuilder.defineConst(11236, srcLsb);
            CodeBuilder.defineConst(11234, srcMsb);
            CodeBuilder.defineConst(10588, dstLsb);
            CodeBuilder.defineConst(10579, dstMsb);
            CodeBuilder.defineConst(10413, objectId);
            // The entry label is the routine id itself, so callers that invoke or jump to this id
            // land on this first instruction.
            Flags.mark(i);
            Flags.setName("OS.deallocateFast16");
            Flags.and(super.target.getDevice().getBaseAddress());
            // Both the source and the destination start from the same pair of registers. Callers
            // therefore see the compaction begin with source and destination equal.
            emitSetup(Flags, srcLsb, srcMsb, dstLsb, dstMsb);
            Flags.mark(outerLoop);
            // Each outer pass starts by re-emitting the source pair, because both exits below jump
            // back to outerLoop with the source already moved past one block.
            super.getCodeWriter().emitPair(Flags, srcLsb, srcMsb);
            Flags.load(10452, 10583);
            Flags.branchAlways(end);
            // getExtendedSize leaves the block length in the blockSize pair that the copy steps
            // below add to the source and destination.
            Flags.callRoutine("OS.getExtendedSize");
            Flags.load(10582, 10583);
            Flags.branchAlways(deleteObject);
            Flags.load(objectId);
            Flags.mark(copyBlock);
            Flags.load(srcLsb, 10583);
            Flags.add(dstLsb, 10583);
            Flags.load(11199);
            Flags.load(srcMsb, 10583);
            Flags.add(dstMsb, 10583);
            Flags.or(11199, 10583);
            Flags.compareInverse(11226, 11257);
            Flags.jump(doCopy);
            Flags.emitLoadWith(objectId);
            // The source and destination both advance by the same block size. This keeps the gap
            // between them fixed while kept blocks are copied in place.
            Flags.copy(srcLsb, srcMsb, blockSizeLsb, blockSizeMsb);
            Flags.copy(dstLsb, dstMsb, blockSizeLsb, blockSizeMsb);
            Flags.jump(outerLoop);
            // When an object is deleted, only the source moves forward. The destination stays put,
            // so the next kept block is moved down over the freed space.
            Flags.mark(deleteObject);
            Flags.copy(srcLsb, srcMsb, blockSizeLsb, blockSizeMsb);
            Flags.jump(outerLoop);
            // doCopy rewrites the object's address entry to the new destination before the bytes
            // are moved. Each entry therefore points at the block's final place once the pass
            // ends.
            Flags.mark(doCopy);
            Flags.load(objectId, 10583);
            emitBase(Flags);
            Flags.comment("--- setObjectAddress ---");
            Flags.load(dstLsb, 10583);
            Flags.load(10582);
            // The address entry is written as two parts. The second part is merged with "and" and
            // then "or", so only its low 4 bits, masked by 15, are replaced and the other bits are
            // kept.
            Flags.emitSubReg(10580, 10576);
            Flags.push(15);
            Flags.and(10582, 10576);
            Flags.sub(dstMsb, 10583);
            Flags.or(10582, 10576);
            Flags.comment("-------------------------");
            super.getCodeWriter().emitPair(Flags, srcLsb, srcMsb);
            super.getCodeWriter().emitSwap(Flags, dstLsb, dstMsb);
            Flags.copy(srcLsb, srcMsb, blockSizeLsb, blockSizeMsb);
            Flags.copy(dstLsb, dstMsb, blockSizeLsb, blockSizeMsb);
            // The inner loop runs until the xor over the block size pair signals that the count is
            // used up. A zero block size therefore must not reach this loop.
            Flags.mark(innerLoop);
            Flags.load(10452, 10583);
            Flags.load(10757);
            Flags.xor(blockSizeLsb, blockSizeMsb);
            Flags.jump(innerLoop);
            Flags.emitLoadWith(10413);
            Flags.jump(outerLoop);
            // end is reached once the source meets the end mark. The final destination is written
            // back to the free-pointer slots 10754 and 10755, so the next allocation starts after
            // the last kept block.
            Flags.mark(end);
            super.getCodeWriter().emitPair(Flags, dstLsb, dstMsb);
            Flags.emitLoadWith(10582);
            Flags.load(dstLsb, 10583);
            Flags.load(10754);
            Flags.load(dstMsb, 10583);
            Flags.load(10755);
            Flags.compareNe(11226, 11054);
            Flags.endRoutine("OS.deallocateFast16");
            Flags.ret();
            return Flags;
        } else if (i == 10292) {
            // The allocation routine's labels come from newLabel on this builder. The temporaries
            // come from SystemNatives.className, so their names live in a shared table.
            int k;
            CodeBuilder returnContinuation;
            // The try label is the retry target. After a collection, control jumps back here to
            // attempt the allocation again.
            k = (returnContinuation = new CodeBuilder(2, (byte) 0)).newLabel("OS.alloc16.try");
            returnContinuation.newLabel("OS.alloc16.CheckObjectSpace");
            returnContinuation.newLabel("OS.alloc16.doGC");
            int carry = returnContinuation.newLabel("OS.alloc16.doAllocation");
            int undo = returnContinuation.newLabel("OS.alloc16.hitGarbageCollector");
            int dest = returnContinuation.newLabel("OS.alloc16.ClearMemory");
            int returnAddr = returnContinuation.newLabel("OS.alloc16.retry");
            int arg1 = SystemNatives.className("OS.alloc16.allocateSize");
            int count = SystemNatives.className("OS.alloc16.peekObjectId");
            int src = SystemNatives.className("OS.alloc16.lsbTemp");
            int arg2 = SystemNatives.className("OS.alloc16.msbTemp");
            CodeBuilder.defineConst(11234, count);
            CodeBuilder.defineConst(11236, arg1);
            CodeBuilder.defineConst(10947, src);
            CodeBuilder.defineConst(10948, arg2);
            returnContinuation.mark(i);
            returnContinuation.setName("OS_ALLOCATE");
            returnContinuation.selectDefaultBank();
            returnContinuation.load(11199);
            // compareInverse against 7 splits small sizes from extended ones. The same threshold
            // of 7 is used in getExtendedSize and formatExtendedSize, so changing it in one place
            // alone would break the size encoding.
            returnContinuation.compareInverse(11199, 7);
            returnContinuation.jump(10799);
            returnContinuation.sub(11199, 10583);
            returnContinuation.add(15);
            returnContinuation.sub(129);
            returnContinuation.mark(10799);
            returnContinuation.load(10425);
            returnContinuation.compareAlt(11060, 10288);
            returnContinuation.mark(k);
            returnContinuation.load(arg1);
            // peekObjectId is called before any memory is taken. With no free id there is nothing
            // to allocate, and control goes to the hitGarbageCollector path.
            returnContinuation.invoke(10764);
            returnContinuation.load(count);
            returnContinuation.move(0);
            returnContinuation.compare(11226, 11257);
            returnContinuation.jump(undo);
            returnContinuation.and(super.getDeviceContext().getAddress());
            returnContinuation.load(arg1, 10583);
            returnContinuation.invoke(SystemNatives.className("OS.getExtendedSize"));
            returnContinuation.copy(src, arg2, 10754, 10755);
            // Adding 65536 minus the device size is a 16-bit subtraction done as an addition. For
            // a size of 4096 the added value is 61440, and 0x2000 + 61440 wraps to 0x1000, which
            // is the same result as 0x2000 - 4096.
            returnContinuation.addWide(src, arg2, 65536 - super.getDeviceContext().getSize());
            // After that wide add, the upper byte compared against 7 decides whether the free
            // pointer plus the request still fits. Only then does control branch to doAllocation.
            returnContinuation.compare(arg2, 7);
            returnContinuation.jump(carry);
            returnContinuation.mark(undo);
            returnContinuation.compareNe(11226, 11054);
            // When the slot 11060 already shows a collection has run, there is no retry, and the
            // out-of-memory routine is invoked instead. This stops the allocate-and-collect cycle
            // from looping forever.
            returnContinuation.compare(11060, 10288);
            returnContinuation.jump(returnAddr);
            returnContinuation.invoke(SystemNatives.className("java.lang.generateOutofMemoryException"));
            returnContinuation.mark(returnAddr);
            // The retry sequence is emitted by emitGcInline. After it returns, the allocation
            // starts over at the try label.
            SystemNatives.emitGcInline(returnContinuation);
            returnContinuation.selectDefaultBank();
            returnContinuation.load(10425, 10583);
            returnContinuation.compareNe(11060, 10288);
            returnContinuation.jump(k);
            returnContinuation.mark(carry);
            super.getCodeWriter().emitPair(returnContinuation, 10754, 10755);
            returnContinuation.load(arg1, 10583);
            // The block header is written size first, then object id. Reading routines such as
            // getObjectType depend on this header layout.
            returnContinuation.jump(10452, SystemNatives.className("Put Size into Memory Block"));
            returnContinuation.storeNamed(count, 10583, SystemNatives.className("Put ObjectId into Memory Block"));
            returnContinuation.load(10452);
            returnContinuation.load(arg1, 10583);
            returnContinuation.invoke(SystemNatives.className("OS.getExtendedSize"));
            returnContinuation.andNot(src, arg2);
            // The ClearMemory loop zeroes the new block, counting down the extended size held in
            // the lsbTemp/msbTemp pair.
            returnContinuation.mark(dest);
            returnContinuation.emitLoadWith(10452);
            returnContinuation.xor(src, arg2);
            returnContinuation.jump(dest);
            returnContinuation.load(count, 10583);
            emitBase(returnContinuation);
            returnContinuation.load(10754, 10583);
            returnContinuation.load(10470);
            returnContinuation.sub(10755, 10583);
            returnContinuation.load(10582);
            returnContinuation.load(arg1, 10583);
            returnContinuation.invoke(SystemNatives.className("OS.getExtendedSize"));
            // The free pointer moves forward by the block's extended size only after the block has
            // been cleared and its address entry set.
            returnContinuation.copy(10754, 10755, src, arg2);
            returnContinuation.load(count, 10583);
            returnContinuation.compareNe(11226, 11054);
            returnContinuation.selectCurrentFrameBank();
            returnContinuation.endRoutine("OS_ALLOCATE");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == SystemNatives.className("OS.getExtendedSize")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            // getExtendedSize converts the size byte in slot 11199 into a 16-bit length. It
            // returns the length in the lsb/msb pair.
            int x = Flags1.newLabel("OS.getExtendedSize.allocateNormal");
            int zero = Flags1.newLabel("OS.getExtendedSize.allocateExtended");
            int k = Flags1.newLabel("OS.getExtendedSize.lsb");
            int Rd2 = Flags1.newLabel("OS.getExtendedSize.msb");
            int n = Flags1.newLabel("OS.getExtendedSize.size");
            CodeBuilder.defineConst(10947, k);
            CodeBuilder.defineConst(10948, Rd2);
            CodeBuilder.defineConst(11199, n);
            Flags1.mark(i);
            Flags1.load(n);
            // Sizes that the compare against 7 sends to allocateNormal use the byte directly as
            // the low part, and the high part is set to zero. Larger sizes go to allocateExtended.
            Flags1.compare(n, 7);
            Flags1.jump(zero);
            Flags1.mark(x);
            Flags1.load(n, 10583);
            Flags1.load(k);
            Flags1.emitLoadWith(Rd2);
            Flags1.ret();
            Flags1.mark(zero);
            // In the extended form, the size byte holds two parts. The added 7 and 240 work as
            // nibble masks when they build the low and high parts, so this scheme depends on how
            // the size byte is laid out.
            Flags1.sub(n, 10583);
            Flags1.add(7);
            Flags1.load(Rd2);
            Flags1.sub(n, 10583);
            Flags1.add(240);
            Flags1.load(k);
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.getExtendedSizePub")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            int x = Flags1.newLabel("OS.getExtendedSizePub.allocateNormal");
            int zero = Flags1.newLabel("OS.getExtendedSizePub.allocateExtended");
            int k = Flags1.newLabel("OS.getExtendedSizePub.lsb");
            int Rd2 = Flags1.newLabel("OS.getExtendedSizePub.msb");
            int n = Flags1.newLabel("OS.getExtendedSizePub.size");
            CodeBuilder.defineConst(10579, k);
            CodeBuilder.defineConst(10588, Rd2);
            CodeBuilder.defineConst(11199, n);
            Flags1.mark(i);
            Flags1.load(n);
            Flags1.compare(n, 7);
            Flags1.jump(zero);
            Flags1.mark(x);
            Flags1.load(n, 10583);
            Flags1.load(k);
            Flags1.emitLoadWith(Rd2);
            Flags1.ret();
            Flags1.mark(zero);
            Flags1.sub(n, 10583);
            Flags1.add(7);
            Flags1.load(Rd2);
            Flags1.sub(n, 10583);
            Flags1.add(240);
            Flags1.load(k);
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.formatExtendedSize")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            // This routine reuses label names with the getExtendedSizePub prefix. Its labels
            // therefore share that namespace, and no other routine may create the same names.
            int x = Flags1.newLabel("OS.getExtendedSizePub.formatSize");
            int zero = Flags1.newLabel("OS.getExtendedSizePub.skipRounding");
            int k = Flags1.newLabel("OS.getExtendedSizePub.lsb");
            int Rd2 = Flags1.newLabel("OS.getExtendedSizePub.msb");
            CodeBuilder.defineConst(10579, k);
            CodeBuilder.defineConst(10588, Rd2);
            Flags1.mark(i);
            Flags1.load(Rd2, 10576);
            Flags1.compareInverse(11226, 11257);
            Flags1.jump(x);
            // A high byte of zero with a low byte inside the compare against 7 is returned as it
            // is. Only larger lengths are rounded and packed.
            Flags1.compare(k, 7);
            Flags1.jump(x);
            Flags1.load(k, 10583);
            Flags1.ret();
            Flags1.mark(x);
            Flags1.load(k, 10583);
            // Adding 15 and then shifting right by 4 rounds up to whole 16-byte units. For
            // example, a length of 100 gives 115 >> 4 = 7 units.
            Flags1.add(15);
            Flags1.compare(11226, 11257);
            Flags1.jump(zero);
            Flags1.push(16);
            Flags1.shiftRight(k, Rd2);
            Flags1.mark(zero);
            Flags1.sub(k, 10583);
            Flags1.add(15);
            Flags1.load(k);
            Flags1.sub(Rd2, 10583);
            Flags1.add(127);
            Flags1.or(k, 10583);
            // Setting bit 128 marks the packed byte as extended. This is the form getExtendedSize
            // expands back.
            Flags1.move(128);
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.gc")) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            SystemNatives.className("OS.gc16.init");
            SystemNatives.className("OS.gc16.init.loop");
            SystemNatives.className("OS.gc16.outerLoop");
            int k = SystemNatives.className("OS.gc16.innerLoop");
            int kPub = SystemNatives.className("OS.gc16.getNext");
            SystemNatives.className("OS.gc16.end");
            int Imm2Name = SystemNatives.className("OS.gc16.ObjectCount");
            int wordCount = SystemNatives.className("OS.gc16.ObjectId");
            CodeBuilder.defineConst(10476, Imm2Name);
            CodeBuilder.defineConst(10477, wordCount);
            returnContinuation.mark(i);
            // The collector walks every object id, using slot 10476 as the running count. It frees
            // only those entries that pass both tests below.
            returnContinuation.setName("OS.GC");
            returnContinuation.and(super.getDeviceContext().getAddress());
            returnContinuation.push(10732);
            returnContinuation.load(Imm2Name);
            returnContinuation.compareNe(11060, 10478);
            returnContinuation.call();
            emitBase(returnContinuation);
            returnContinuation.mark(k);
            // An entry is skipped if both of its address bytes are zero, which means the id is
            // unused. It is also skipped if its low nibble, masked by 15, is non-zero.
            returnContinuation.comment("If the object is NotNull AND has a Zero the call the destructor");
            returnContinuation.load(10582, 10583);
            returnContinuation.read(10580, 10576);
            returnContinuation.load(11199);
            returnContinuation.load(10582, 10583);
            returnContinuation.read(10580, 10576);
            returnContinuation.or(11199, 10583);
            returnContinuation.compare(11226, 11257);
            returnContinuation.jump(kPub);
            returnContinuation.push(15);
            returnContinuation.and(11199, 10583);
            returnContinuation.compareInverse(11226, 11257);
            returnContinuation.jump(kPub);
            returnContinuation.compareAlt(11060, 10478);
            returnContinuation.comment("Compute the ObjectId");
            // The emitted barrier and the add of 10580 turn the table position back into an object
            // id. The destructor is then called with that id.
            emitBarrier(returnContinuation, 1);
            returnContinuation.add(10580, 10583);
            returnContinuation.load(wordCount);
            returnContinuation.push(0);
            returnContinuation.load(10588);
            returnContinuation.push(1);
            returnContinuation.load(10579);
            returnContinuation.load(wordCount, 10583);
            returnContinuation.shiftLeft();
            returnContinuation.load(wordCount, 10583);
            returnContinuation.invoke(10578);
            // copyFlag(i, true) lets the destructor call come back into this routine, so
            // destructors may allocate or free without losing the walk.
            returnContinuation.copyFlag(i, true);
            returnContinuation.load(10433);
            returnContinuation.and(super.getDeviceContext().getAddress());
            returnContinuation.load(wordCount, 10583);
            emitBase(returnContinuation);
            // Both bytes of the address entry are zeroed, so removeObjectId and peekObjectId treat
            // the id as free again.
            returnContinuation.emitLoadWith(10582);
            returnContinuation.emitSubReg(10580, 10576);
            returnContinuation.emitLoadWith(10582);
            returnContinuation.read(10580, 10576);
            returnContinuation.read(10580, 10576);
            returnContinuation.mark(kPub);
            returnContinuation.emitMulRegOp(Imm2Name, 10576);
            returnContinuation.jump(k);
            // When the slot 11060 shows that another collection was requested during this pass,
            // the whole walk restarts at the routine entry.
            returnContinuation.compare(11060, 10478);
            returnContinuation.jump(i);
            returnContinuation.compareNe(11226, 11054);
            returnContinuation.endRoutine("OS.GC");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == 10764) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            // peekObjectId scans the address table from the start. It returns the first entry
            // whose two bytes are both zero.
            int k = SystemNatives.className("OS.peekObjectId.returnId");
            int kPub = SystemNatives.className("OS.peekObjectId.loop");
            returnContinuation.mark(i);
            returnContinuation.setName("OS_PEEKOBJECTID");
            returnContinuation.call();
            emitBase(returnContinuation);
            returnContinuation.push(10732);
            // The scan covers all entries but two. When none of them is free, the loop count runs
            // out and the zero from read(0) is returned as the result.
            returnContinuation.sub(254);
            returnContinuation.load(11199);
            returnContinuation.mark(kPub);
            returnContinuation.load(10582, 10583);
            returnContinuation.read(10580, 10576);
            returnContinuation.or(10582, 10583);
            returnContinuation.read(10580, 10576);
            returnContinuation.move(0);
            returnContinuation.compare(11226, 11227);
            returnContinuation.jump(k);
            returnContinuation.emitMulRegOp(11199, 10576);
            returnContinuation.jump(kPub);
            returnContinuation.read(0);
            returnContinuation.mark(k);
            // On a hit, the barrier and the add turn the entry's position into the object id, just
            // as the collector does.
            emitBarrier(returnContinuation, 1);
            returnContinuation.add(10580, 10583);
            returnContinuation.endRoutine("OS_PEEKOBJECTID");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == SystemNatives.className("OS.initialise")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_INITIALISE");
            Flags1.and(super.target.getDevice().getBaseAddress());
            // Initialisation calls emitSetup with 0 for both extra addresses, so only the pair
            // 10754/10755 is loaded. This sets the free pointer to the device base.
            emitSetup(Flags1, 10754, 10755, 0, 0);
            Flags1.emitLoadWith(10756);
            Flags1.selectDefaultBank();
            Flags1.emitLoadWith(10413);
            Flags1.push(10291);
            Flags1.load(11199);
            Flags1.call();
            emitBase(Flags1);
            // The loop zeroes every address entry, counting down the slot 11199. After
            // initialisation no object id is in use.
            Flags1.mark(SystemNatives.className("OS.initialise.loop"));
            Flags1.emitLoadWith(10582);
            Flags1.read(10580, 10576);
            Flags1.emitMulRegOp(11199, 10576);
            Flags1.jump(SystemNatives.className("OS.initialise.loop"));
            Flags1.endRoutine("OS_INITIALISE");
            Flags1.compareNe(11226, 11054);
            Flags1.ret();
            return Flags1;
        } else if (i == 10753) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            // clone allocates a new object of the same size plus the "Expand By" amount. It then
            // copies the bytes one at a time with getByte (10289) and putByte (10290).
            int k = SystemNatives.className("OS.clone.ObjectNewId");
            int objectId = SystemNatives.className("OS.clone.ObjectId");
            int kPub = SystemNatives.className("OS.clone.ArrayIndex");
            int arg1 = SystemNatives.className("OS.clone.Data");
            int count = SystemNatives.className("OS.clone.counter");
            CodeBuilder.defineConst(10048, objectId);
            CodeBuilder.defineConst(10339, count);
            CodeBuilder.defineConst(10579, kPub);
            CodeBuilder.defineConst(10588, arg1);
            CodeBuilder.defineConst(11234, k);
            returnContinuation.mark(i);
            returnContinuation.setName("OS_CLONE");
            returnContinuation.jump(10579, SystemNatives.className("Expand By"));
            // The object to clone is read from the stack top, where it stays; the new object is its
            // size plus the expand amount.
            returnContinuation.peekW();
            returnContinuation.selectDefaultBank();
            returnContinuation.load(objectId);
            returnContinuation.invoke(11192);
            returnContinuation.load(count);
            returnContinuation.emitAddwf(10579, 10583, SystemNatives.className("Expand Size By"));
            returnContinuation.invoke(10292);
            returnContinuation.selectDefaultBank();
            returnContinuation.load(k);
            // The counter is lowered by one before the copy loop because the loop count tests and
            // steps at the end of each pass.
            returnContinuation.emitSubReg(count, 10576);
            returnContinuation.load(count, 10583);
            returnContinuation.load(kPub);
            returnContinuation.mark(SystemNatives.className("OS.clone.copyloop"));
            returnContinuation.load(objectId, 10583);
            returnContinuation.invoke(10289);
            returnContinuation.load(arg1);
            returnContinuation.load(k, 10583);
            returnContinuation.invoke(10290);
            returnContinuation.emitSubReg(kPub, 10576);
            returnContinuation.emitMulRegOp(count, 10576);
            returnContinuation.jump(SystemNatives.className("OS.clone.copyloop"));
            returnContinuation.load(k, 10583);
            returnContinuation.selectCurrentFrameBank();
            returnContinuation.endRoutine("OS_CLONE");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == SystemNatives.className("OS.cloneObjectArray")) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.cloneObjectArray.ObjectNewId");
            int objectId = SystemNatives.className("OS.cloneObjectArray.ObjectId");
            int kPub = SystemNatives.className("OS.cloneObjectArray.ArrayIndex");
            int arg1 = SystemNatives.className("OS.cloneObjectArray.Data");
            // The object-array clone copies element ids. Every id that is not zero has its
            // reference count raised, so the original and the clone can both be released safely.
            int Base = SystemNatives.className("OS.cloneObjArray.ObjCounter");
            CodeBuilder.defineConst(10048, objectId);
            CodeBuilder.defineConst(10579, kPub);
            CodeBuilder.defineConst(10588, arg1);
            CodeBuilder.defineConst(11234, k);
            CodeBuilder.defineConst(11236, Base);
            returnContinuation.mark(i);
            returnContinuation.setName("OS_OBJECTCLONE");
            returnContinuation.selectDefaultBank();
            returnContinuation.load(objectId);
            returnContinuation.invoke(11192);
            returnContinuation.move(10588, 10583);
            returnContinuation.invoke(10292);
            returnContinuation.load(k);
            returnContinuation.load(objectId, 10583);
            returnContinuation.invoke(11192);
            returnContinuation.load(kPub);
            // The counter starts 4 below the size, so the last 4 bytes copied (the header) do not
            // raise a reference count.
            returnContinuation.sub(252);
            returnContinuation.load(Base);
            returnContinuation.emitSubReg(kPub, 10576);
            returnContinuation.mark(SystemNatives.className("OS.cloneObjectArray.copyloop"));
            returnContinuation.load(objectId, 10583);
            returnContinuation.invoke(10289);
            returnContinuation.load(arg1);
            returnContinuation.load(Base, 10576);
            // Once the counter is zero the remaining header bytes are copied without raising a
            // reference count.
            returnContinuation.compare(11226, 11257);
            returnContinuation.jump(SystemNatives.className("OS.cloneObjectArray.SkipInc"));
            returnContinuation.incrementReferenceCount();
            returnContinuation.emitSubReg(Base, 10576);
            returnContinuation.mark(SystemNatives.className("OS.cloneObjectArray.SkipInc"));
            returnContinuation.load(k, 10583);
            returnContinuation.invoke(10290);
            returnContinuation.emitMulRegOp(kPub, 10576);
            returnContinuation.jump(SystemNatives.className("OS.cloneObjectArray.copyloop"));
            returnContinuation.load(k, 10583);
            returnContinuation.halt();
            returnContinuation.endRoutine("OS_OBJECTCLONE");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == SystemNatives.className("OS.replaceObjectId")) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            // replaceObjectId swaps two objects' memory: the kept id ends up with the other
            // object's block. The kept id is the back pointer, so the header of the moved block
            // names its new owner.
            int k = SystemNatives.className("OS.replaceObjId.ObjKeepObjId");
            int kPub = SystemNatives.className("OS.replaceObjId.ObjKeepMemory");
            int memLsb = SystemNatives.className("OS.replaceObjId.memLSB");
            int memMsb = SystemNatives.className("OS.replaceObjId.memMSB");
            int arg1 = SystemNatives.className("OS.replaceObjId.backPointer");
            CodeBuilder.defineConst(11234, k);
            CodeBuilder.defineConst(11236, kPub);
            CodeBuilder.defineConst(11213, memLsb);
            CodeBuilder.defineConst(11216, memMsb);
            CodeBuilder.defineLabel(arg1);
            returnContinuation.mark(i);
            returnContinuation.setName("OS_REPLACEOBJECTID");
            returnContinuation.load(10579, 10583);
            returnContinuation.load(k);
            returnContinuation.load(10588, 10583);
            returnContinuation.load(kPub);
            returnContinuation.load(k, 10583);
            returnContinuation.load(arg1);
            returnContinuation.read(k, 1, 0);
            returnContinuation.store(kPub, 1, arg1);
            returnContinuation.load(kPub, 10583);
            emitBase(returnContinuation);
            returnContinuation.load(10582, 10583);
            returnContinuation.emitLoadWith(10470);
            returnContinuation.load(memLsb);
            returnContinuation.load(10582, 10583);
            returnContinuation.emitLoadWith(10582);
            // The added 240 and the masks in the later add of 15 keep the high nibble from one
            // entry and the low nibble from the other. The packed flags in the low nibble
            // therefore stay with their id.
            returnContinuation.add(240);
            returnContinuation.load(memMsb);
            returnContinuation.load(k, 10583);
            emitBase(returnContinuation);
            returnContinuation.load(memLsb, 10583);
            returnContinuation.load(10470);
            returnContinuation.load(10582, 10583);
            returnContinuation.add(15);
            returnContinuation.or(memMsb, 10583);
            returnContinuation.load(10582);
            returnContinuation.load(k, 10583);
            returnContinuation.endRoutine("OS_REPLACEOBJECTID");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == SystemNatives.className("OS.removeObjectId")) {
            // Both bytes of the object's address entry are cleared. The block's memory itself is
            // not touched here and is reclaimed by the next compaction.
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_REMOVEOBJECTID");
            emitBase(Flags1);
            Flags1.emitLoadWith(10582);
            Flags1.emitSubReg(10580, 10576);
            Flags1.emitLoadWith(10582);
            Flags1.compareNe(11226, 11054);
            Flags1.ret();
            Flags1.endRoutine("OS_REMOVEOBJECTID");
            return Flags1;
        } else if (i == SystemNatives.className("OS.putByte")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_PUTBYTE");
            // emitOffset with the argument slot 10579 resolves object plus index to an absolute
            // address before the single byte access.
            emitOffset(Flags1, 10579);
            Flags1.load(10588, 10583);
            Flags1.load(10582);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_PUTBYTE");
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.putSafeByte")) {
            // putSafeByte emits no code of its own. It jumps straight to putByte (10290), so both
            // ids share one body.
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            SystemNatives.className("os.putSafebyte.okPutByte");
            returnContinuation.mark(i);
            returnContinuation.jump(10290);
            return returnContinuation;
        } else if (i == SystemNatives.className("OS.ORByte")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_ORBYTE");
            emitOffset(Flags1, 10579);
            Flags1.load(10588, 10583);
            Flags1.or(10582, 10576);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_ORBYTE");
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.ANDByte")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_ANDBYTE");
            emitOffset(Flags1, 10579);
            Flags1.load(10588, 10583);
            Flags1.and(10582, 10576);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_ANDBYTE");
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.ORByte16")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_ORBYTE16");
            emitOffset(Flags1, 10579);
            // The 16-bit variants add the upper index byte from slot 11234 through 10445. This
            // lets them reach offsets past 255.
            Flags1.load(11234, 10583);
            Flags1.move(10445, 10576);
            Flags1.load(10588, 10583);
            Flags1.or(10582, 10576);
            Flags1.endRoutine("OS_ORBYTE16");
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.ANDByte16")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_ANDBYTE16");
            emitOffset(Flags1, 10579);
            Flags1.load(11234, 10583);
            Flags1.move(10445, 10576);
            Flags1.load(10588, 10583);
            Flags1.and(10582, 10576);
            Flags1.endRoutine("OS_ANDBYTE16");
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.getBlock")) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.getBlock.ToPos");
            int kPub = SystemNatives.className("OS.getBlock.FromPos");
            int arg1 = SystemNatives.className("OS.getBlock.Size");
            int count = SystemNatives.className("OS.getBlock.Paging");
            CodeBuilder.defineConst(10579, k);
            CodeBuilder.defineConst(11236, kPub);
            CodeBuilder.defineConst(11234, arg1);
            CodeBuilder.defineConst(10588, count);
            returnContinuation.mark(i);
            returnContinuation.setName("OS_GETBLOCK");
            emitBase(returnContinuation);
            returnContinuation.load(10582, 10583);
            returnContinuation.compareNe(11226, 11054);
            returnContinuation.move(arg1, 10583);
            returnContinuation.load(kPub);
            returnContinuation.push(1);
            returnContinuation.load(count);
            returnContinuation.invoke(10395);
            returnContinuation.ret();
            returnContinuation.endRoutine("OS_GETBLOCK");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == 10289) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_GETBYTE");
            emitOffset(Flags1, 10579);
            Flags1.load(10582, 10583);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_GETBYTE");
            Flags1.ret();
            return Flags1;
        } else if (i == 10901) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_GETBYTE16");
            emitOffset(Flags1, 10579);
            Flags1.load(11234, 10583);
            Flags1.move(10445, 10576);
            Flags1.load(10582, 10583);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_GETBYTE16");
            Flags1.ret();
            return Flags1;
        } else if (i == 10900) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_PUTBYTE16");
            emitOffset(Flags1, 10579);
            Flags1.load(11234, 10583);
            Flags1.move(10445, 10576);
            Flags1.load(10588, 10583);
            Flags1.load(10582);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_PUTBYTE16");
            Flags1.ret();
            return Flags1;
        } else if (i == 10898) {
            // getWord reads two adjacent bytes. The first one read ends up in the high result slot
            // 10470, so words are stored high byte first.
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_GETWORD");
            emitOffset(Flags1, 10579);
            Flags1.load(10762, 10583);
            Flags1.load(10588);
            Flags1.load(10470, 10576);
            Flags1.load(10582, 10583);
            Flags1.endRoutine("OS_GETWORD");
            Flags1.ret();
            return Flags1;
        } else if (i == 10899) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_PUTWORD");
            emitOffset(Flags1, 10579);
            Flags1.load(10588, 10583);
            Flags1.load(10452);
            Flags1.load(11234, 10583);
            Flags1.load(10582);
            Flags1.endRoutine("OS_PUTWORD");
            Flags1.ret();
            return Flags1;
        } else if (i == 10855) {
            int zero = SystemNatives.className("getByteArray.loop");
            CodeBuilder Flags1;
            // The array block routines use a builder created with 3 instead of 2. This difference
            // must be kept if these routines are moved into the common pattern.
            Flags1 = new CodeBuilder(3, (byte) 0);
            Flags1.mark(i);
            emitOffset(Flags1, 10579);
            Flags1.mark(zero);
            // The loop copies one byte each pass and counts down the length in slot 10588. A
            // length of zero takes a full wraparound before the loop stops.
            Flags1.load(10452, 10583);
            Flags1.load(10757);
            Flags1.emitMulRegOp(10588, 10576);
            Flags1.jump(zero);
            Flags1.ret();
            return Flags1;
        } else if (i == 10856) {
            int zero = SystemNatives.className("shiftByteArray.loop");
            CodeBuilder Flags1;
            Flags1 = new CodeBuilder(3, (byte) 0);
            Flags1.mark(i);
            emitOffset(Flags1, 10579);
            Flags1.load(10588, 10583);
            Flags1.add(10744, 10583);
            Flags1.load(10761);
            Flags1.load(10445, 10583);
            // In shiftByteArray, the compare against 10121 carries the low-byte overflow into the
            // high address byte. Without it, shifts that cross a 256-byte page would wrap inside
            // that page.
            Flags1.compareInverse(11226, 10121);
            Flags1.emitSubReg(10445, 10583);
            Flags1.load(10760);
            Flags1.mark(zero);
            Flags1.load(10452, 10583);
            Flags1.load(10757);
            Flags1.emitMulRegOp(11234, 10576);
            Flags1.jump(zero);
            Flags1.ret();
            return Flags1;
        } else if (i == 10854) {
            int zero = SystemNatives.className("putByteArray.loop");
            CodeBuilder Flags1;
            Flags1 = new CodeBuilder(3, (byte) 0);
            Flags1.mark(i);
            emitOffset(Flags1, 10579);
            Flags1.mark(zero);
            Flags1.load(10757, 10583);
            Flags1.load(10452);
            Flags1.emitMulRegOp(10588, 10576);
            Flags1.jump(zero);
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.getSafeByte")) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            SystemNatives.className("os.getbyte.okGetByte");
            returnContinuation.mark(i);
            returnContinuation.jump(10289);
            return returnContinuation;
        } else if (i == 10729) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.load(11199);
            Flags1.push(3);
            Flags1.load(10579);
            Flags1.load(11199, 10583);
            // This call passes true, so it hands off to getSafeByte instead of returning to this
            // routine. That is why nothing is emitted after the call.
            Flags1.emitLoopJump(SystemNatives.className("OS.getSafeByte"), true);
            return Flags1;
        } else if (i == SystemNatives.className("OS.getByte2")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_GETBYTE2");
            // getByte2 takes its arguments in the opposite order. It swaps them through the slots
            // before computing the offset, so it can reuse getByte's addressing.
            Flags1.load(10588);
            Flags1.load(10579, 10583);
            emitOffset(Flags1, 10588);
            Flags1.load(10582, 10583);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_GETBYTE2");
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.getSize")) {
            CodeBuilder Flags1 = new CodeBuilder(2, (byte) 0);
            Flags1.mark(i);
            Flags1.setName("OS_GETSIZE");
            emitOffset(Flags1, 0);
            Flags1.load(10582, 10583);
            Flags1.compareNe(11226, 11054);
            Flags1.endRoutine("OS_GETSIZE");
            Flags1.ret();
            return Flags1;
        } else if (i == SystemNatives.className("OS.getObjectType")) {
            CodeBuilder returnContinuation;
            returnContinuation = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.getObjectType.found");
            returnContinuation.mark(i);
            returnContinuation.setName("OS_OBJECTTYPE");
            returnContinuation.load(11199);
            returnContinuation.compare(11199, 0);
            returnContinuation.jump(SystemNatives.className("OS.getObjectType.Regular"));
            returnContinuation.mark(SystemNatives.className("OS.getObjectType.Regular"));
            returnContinuation.load(11199, 10583);
            // The type byte sits 2 bytes before the object's data. emitNegatedOffset(…, 2) becomes
            // emitOffset(…, -2), which emits sub(2).
            emitNegatedOffset(returnContinuation, 2);
            returnContinuation.load(10582, 10583);
            returnContinuation.compareNe(11226, 11054);
            returnContinuation.mark(k);
            returnContinuation.endRoutine("OS_OBJECTTYPE");
            returnContinuation.ret();
            return returnContinuation;
        } else if (i == SystemNatives.className("OS.getObjectCounter")) {
            CodeBuilder Flags;
            Flags = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.getObjectCounter.exit");
            Flags = new CodeBuilder(2, (byte) 0);
            Flags.mark(i);
            Flags.setName("OS.getObjectCounter");
            Flags.load(11199);
            // Id 0 is treated as null and returns at once. Ids are then lowered by one, because
            // the address table starts at id 1.
            Flags.compareInverse(11199, 0);
            Flags.jump(k);
            Flags.decrement(11199, 10576);
            Flags.compare(11226, 11227);
            Flags.jump(k);
            Flags.move(0);
            Flags.compare(11226, 11227);
            Flags.jump(k);
            emitBase(Flags);
            // The counter byte follows the two address bytes in each entry, so the extra increment
            // steps past the address.
            Flags.emitSubReg(10580, 10576);
            Flags.load(10582, 10583);
            Flags.compareNe(11226, 11054);
            Flags.mark(k);
            Flags.endRoutine("OS.getObjectCounter");
            Flags.ret();
            return Flags;
        } else if (i == SystemNatives.className("OS.putIntegerFieldOffStack")) {
            CodeBuilder Flags = new CodeBuilder(2, (byte) 0);
            Flags.mark(i);
            Flags.load(10579);
            Flags.pushIndex();
            Flags.pushIndex();
            Flags.negate();
            Flags.load(10588);
            Flags.popW();
            Flags.shiftLeft();
            Flags.ret();
            return Flags;
        } else if (i == SystemNatives.className("OS.getIntegerFieldOffStack")) {
            CodeBuilder Flags = new CodeBuilder(2, (byte) 0);
            Flags.mark(i);
            Flags.load(10579);
            Flags.pushIndex();
            Flags.popW();
            Flags.getByte();
            Flags.pushW();
            Flags.ret();
            return Flags;
        } else if (i == 10380) {
            CodeBuilder Flags;
            Flags = new CodeBuilder(2, (byte) 0);
            Flags = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.decObjectCounter.exit");
            int kPub = Flags.newLabel("OS.decObjectCounter.skip");
            Flags.mark(i);
            Flags.setName("OS.decObjectCounter");
            Flags.load(11199);
            Flags.compareInverse(11199, 0);
            Flags.jump(k);
            Flags.decrement(11199, 10576);
            Flags.compare(11226, 11227);
            Flags.jump(k);
            Flags.move(0);
            Flags.compare(11226, 11227);
            Flags.jump(k);
            emitBase(Flags);
            Flags.emitSubReg(10580, 10576);
            Flags.load(10582, 10583);
            // Only the low nibble of the counter byte is the count. When the masked value is zero,
            // the decrement is skipped, so a count never drops below zero.
            Flags.add(15);
            Flags.compare(11226, 11257);
            Flags.jump(kPub);
            Flags.emitFrame(15);
            Flags.compareInverse(11226, 11257);
            Flags.emitSubReg(10582, 10576);
            Flags.mark(kPub);
            Flags.compareNe(11226, 11054);
            // The id in slot 11199 is restored before returning, because it was lowered by one on
            // entry and callers still expect the original id.
            Flags.increment(11199, 10583);
            Flags.mark(k);
            Flags.endRoutine("OS.decObjectCounter");
            Flags.ret();
            return Flags;
        } else if (i == 10381) {
            CodeBuilder Flags;
            Flags = new CodeBuilder(2, (byte) 0);
            int k = Flags.newLabel("OS.incObjectCounter.exit");
            Flags.newLabel("OS.incObjectCounter.hitMaxCount");
            Flags = new CodeBuilder(2, (byte) 0);
            Flags.mark(i);
            Flags.setName("OS.incObjectCounter");
            Flags.load(11199);
            Flags.compareInverse(11199, 0);
            Flags.jump(k);
            Flags.decrement(11199, 10576);
            Flags.compare(11226, 11227);
            Flags.jump(k);
            Flags.move(0);
            Flags.compare(11226, 11227);
            Flags.jump(k);
            emitBase(Flags);
            Flags.emitSubReg(10580, 10576);
            // The add is undone when the compare against 10120 finds the count already
            // full. This stops the count from wrapping past its top value.
            Flags.push(1);
            Flags.move(10582, 10576);
            Flags.compare(11226, 10120);
            Flags.emitSubReg(10582, 10576);
            Flags.increment(11199, 10583);
            Flags.mark(k);
            Flags.endRoutine("OS.incObjectCounter");
            Flags.ret();
            return Flags;
        } else {
            // An unknown id yields null, which tells the caller that this provider has no such
            // routine.
            return null;
        }
    }

    // Loads the high parts first, then the low parts; a zero extra address is skipped.
    private void emitSetup(CodeBuilder Flags, int k, int kPub, int x, int zero) {
        // A zero in either extra slot means that no address is given. No load is emitted for it,
        // and slot 0 is never written.
        Flags.push(super.target.getDevice().getBaseAddress());
        Flags.load(kPub);
        if (zero != 0) {
            Flags.load(zero);
        }
        Flags.push(10756);
        Flags.load(k);
        if (x != 0) {
            Flags.load(x);
        }
    }

    // The count is currently not used.
    private static void emitBarrier(CodeBuilder Flags, int count) {
        // The count parameter is ignored. Every call emits the same single instruction.
        Flags.emit(10731, 1, true);
    }

    public static void emitNegatedOffset(CodeBuilder Flags, int offset) {
        emitOffset(Flags, -offset);
    }

    /**
     * This turns the object id in slot 11199 plus a byte offset into an address. A negative offset
     * is emitted as sub of its magnitude, a positive one as move, and zero emits nothing.
     */
    public static void emitOffset(CodeBuilder Flags, int offset) {
        emitBase(Flags);
        // When the device has no allowed classes, a flat 8-bit address is enough. Otherwise, the
        // 16-bit path below is used, which also carries into the high byte.
        if (CodeBuilder.current().getDevice().getAllowedClasses().isEmpty()) {
            Flags.load(10582, 10583);
            if (offset != 0) {
                if (offset < 0) {
                    Flags.sub(-offset);
                } else {
                    Flags.move(offset, 10583);
                }
            }
            Flags.load(10580);
        } else {
            Flags.load(10470, 10583);
            if (offset != 0) {
                if (offset < 0) {
                    Flags.sub(-offset);
                } else {
                    Flags.move(offset, 10583);
                }
            }
            Flags.load(11199);
            Flags.sub(10582, 10583);
            // The compare against 10121 followed by sub(1) propagates the borrow into the high
            // byte. It is needed only when an offset was applied.
            if (offset != 0) {
                Flags.compare(11226, 10121);
                Flags.sub(1);
            }
            Flags.load(10445);
            Flags.load(11199, 10583);
            Flags.load(10744);
        }
    }

    public static void emitAddressOffset(CodeBuilder Flags, int offset) {
        Assert.isTrue(true, "Offset not implemented");
        Flags.sub(10731);
        Flags.load(10761);
        Flags.push(CodeBuilder.current().getDevice().getOffset());
        Flags.compare(11226, 10121);
        Flags.sub(1);
        Flags.load(10760);
        Flags.load(10758, 10583);
        if (offset != 0) {
            if (offset < 0) {
                Flags.sub(-offset);
            } else {
                Flags.move(offset, 10583);
            }
        }
        Flags.load(11199);
        Flags.sub(10771, 10583);
        if (offset != 0) {
            Flags.compare(11226, 10121);
            Flags.sub(1);
        }
        Flags.load(10760);
        Flags.load(11199, 10583);
        Flags.load(10761);
    }

    /**
     * The base step has to run before every address-table access. The offset routines call it
     * first for that reason.
     */
    public static void emitBase(CodeBuilder Flags) {
        if (CodeBuilder.current().getDevice().getAllowedClasses().isEmpty()) {
            Flags.copyFlag(10731, 0, 128);
            Flags.load(10580);
            Flags.compareAlt(11226, 11054);
        } else {
            Assert.isTrue(true, "Offset not implemented");
            Flags.sub(10731);
            Flags.load(10744);
            Flags.push(CodeBuilder.current().getDevice().getOffset());
            Flags.compare(11226, 10121);
            Flags.sub(1);
            Flags.load(10445);
        }
    }
}
