/*
 * Generates the code of the OS support routines: object allocation and fast deallocation, garbage
 * collection, size encoding, cloning, reference counters, and byte, word and array access to
 * object memory. buildRoutine takes a routine id and walks an if-else chain. The matching branch
 * fills a fresh CodeBuilder, marks the id as its entry label, binds shared numeric ids to
 * routine-local names with defineConst, emits the body and returns the builder; an unmatched id
 * yields null. Routines reach each other by id: OS_ALLOCATE invokes 10764, and the clone routines
 * invoke 10292, 10289 and 10290, so ids and className results must stay stable across branches.
 * The static helpers emitBase and emitOffset emit the object-addressing sequences, and each picks
 * one of two forms depending on whether the current device's allowed-class set is empty.
 */
import java.util.Hashtable;

/**
 * The target, code writer and device context used below (super.target, getCodeWriter,
 * getDeviceContext) are inherited from PrefixedRoutineProvider.
 */
public final class OsRoutineBuilder extends PrefixedRoutineProvider implements BridgeProvider {

    /**
     * Registers this provider under the "OS" prefix for the given target; the target's device
     * supplies the base address that deallocateFast16, OS_INITIALISE and emitSetup use.
     */
    public OsRoutineBuilder(DeviceConfig target) {
        super("OS", target);
        new Hashtable<>();
    }

    /**
     * Builds the code of the OS routine with the given id, or returns null for an unknown id.
     */
    @Override
    protected final CodeBuilder buildRoutine(int i) {
        // Ids are tested in order. Some are literal numbers and others come from
        // SystemNatives.className; those branches rely on className returning the same int for a
        // name on every call, because OS_ALLOCATE invokes className("OS.getExtendedSize") to reach
        // the branch that tests the same call.
        if (i == 10759) {
            // Each branch builds its own CodeBuilder, so no emitted code is shared between calls;
            // the first argument is 3 only for the three byte-array routines and 2 everywhere
            // else.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            // Six labels (outerloop, innerLoop, deleteObject, end, doCopy, copyBlock) and seven
            // variable names are registered through className and used as plain ints below.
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
            // The block size pair is bound to 10947/10948, the ids OS.getExtendedSize binds its
            // lsb and msb results to, so the size from the callRoutine below is read here as
            // blockSizeLsb/blockSizeMsb; OS_ALLOCATE binds the same ids to its own temporaries.
            CodeBuilder.defineConst(10947, blockSizeLsb);
            CodeBuilder.defineConst(10948, blockSizeMsb);
            CodeBuilder.defineConst(11236, srcLsb);
            CodeBuilder.defineConst(11234, srcMsb);
            CodeBuilder.defineConst(10588, dstLsb);
            CodeBuilder.defineConst(10579, dstMsb);
            CodeBuilder.defineConst(10413, objectId);
            cb.mark(i);
            cb.setName("OS.deallocateFast16");
            // The device base address is and-ed in first; emitSetup then pushes that same address
            // again before loading the msb halves.
            cb.and(super.target.getDevice().getBaseAddress());
            // srcMsb and dstMsb are loaded after the base-address push, and srcLsb and dstLsb
            // after the push of 10756, so both pairs start from the same two pushed values.
            emitSetup(cb, srcLsb, srcMsb, dstLsb, dstMsb);
            // outerLoop is the target of the jumps that close the copyBlock, deleteObject and
            // doCopy paths, so every path except end comes back here for the next block.
            cb.mark(outerLoop);
            // The first branch leaves for end; the second goes to deleteObject only after the call
            // to OS.getExtendedSize, so the block size pair is set on both the delete and the copy
            // paths.
            super.getCodeWriter().emitPair(cb, srcLsb, srcMsb);
            cb.load(10452, 10583);
            cb.branchAlways(end);
            cb.callRoutine("OS.getExtendedSize");
            cb.load(10582, 10583);
            cb.branchAlways(deleteObject);
            cb.load(objectId);
            // copyBlock compares source with destination: each half is combined with its partner,
            // the two results are or-ed through 11199, and the compare decides whether to jump to
            // doCopy.
            cb.mark(copyBlock);
            cb.load(srcLsb, 10583);
            cb.add(dstLsb, 10583);
            cb.load(11199);
            cb.load(srcMsb, 10583);
            cb.add(dstMsb, 10583);
            cb.or(11199, 10583);
            cb.compareInverse(11226, 11257);
            cb.jump(doCopy);
            // When doCopy is not taken, objectId is reloaded and both pairs are passed to copy
            // with the block size before the loop restarts.
            cb.emitLoadWith(objectId);
            cb.copy(srcLsb, srcMsb, blockSizeLsb, blockSizeMsb);
            cb.copy(dstLsb, dstMsb, blockSizeLsb, blockSizeMsb);
            cb.jump(outerLoop);
            // On the delete path only the source pair is passed to copy with the block size; the
            // destination pair is left untouched.
            cb.mark(deleteObject);
            cb.copy(srcLsb, srcMsb, blockSizeLsb, blockSizeMsb);
            cb.jump(outerLoop);
            // doCopy addresses objectId's entry with emitBase, writes the destination pair into it
            // in the setObjectAddress section, and then runs innerLoop over the block size.
            cb.mark(doCopy);
            cb.load(objectId, 10583);
            emitBase(cb);
            cb.comment("--- setObjectAddress ---");
            cb.load(dstLsb, 10583);
            cb.load(10582);
            cb.emitSubReg(10580, 10576);
            // The pushed 15 is the mask for the following and, so dstMsb is merged into the
            // entry's second byte through and and or rather than stored over it.
            cb.push(15);
            cb.and(10582, 10576);
            cb.sub(dstMsb, 10583);
            cb.or(10582, 10576);
            cb.comment("-------------------------");
            // Source and destination are handed to the code writer and passed to copy before
            // innerLoop, so the loop body itself only moves 10452 to 10757 and steps the size
            // pair.
            super.getCodeWriter().emitPair(cb, srcLsb, srcMsb);
            super.getCodeWriter().emitSwap(cb, dstLsb, dstMsb);
            cb.copy(srcLsb, srcMsb, blockSizeLsb, blockSizeMsb);
            cb.copy(dstLsb, dstMsb, blockSizeLsb, blockSizeMsb);
            // innerLoop is counted by xor on the block size pair followed by jump, the same step
            // OS_ALLOCATE's ClearMemory loop uses on its size pair.
            cb.mark(innerLoop);
            cb.load(10452, 10583);
            cb.load(10757);
            cb.xor(blockSizeLsb, blockSizeMsb);
            cb.jump(innerLoop);
            // 10413 is the id bound to objectId at the top of this routine.
            cb.emitLoadWith(10413);
            cb.jump(outerLoop);
            // At end the final destination pair is paired with 10754 and 10755, the pair that
            // OS_INITIALISE sets up and that OS_ALLOCATE reads with emitPair.
            cb.mark(end);
            super.getCodeWriter().emitPair(cb, dstLsb, dstMsb);
            cb.emitLoadWith(10582);
            cb.load(dstLsb, 10583);
            cb.load(10754);
            cb.load(dstMsb, 10583);
            cb.load(10755);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS.deallocateFast16");
            cb.ret();
            return cb;
        } else if (i == 10292) {
            int k;
            CodeBuilder cb;
            // The try label is k, carry names doAllocation, undo names hitGarbageCollector, dest
            // names ClearMemory, and returnAddr names retry.
            k = (cb = new CodeBuilder(2, (byte) 0)).newLabel("OS.alloc16.try");
            cb.newLabel("OS.alloc16.CheckObjectSpace");
            cb.newLabel("OS.alloc16.doGC");
            int carry = cb.newLabel("OS.alloc16.doAllocation");
            int undo = cb.newLabel("OS.alloc16.hitGarbageCollector");
            int dest = cb.newLabel("OS.alloc16.ClearMemory");
            int returnAddr = cb.newLabel("OS.alloc16.retry");
            // arg1 is the requested size, count holds the id returned by OS_PEEKOBJECTID, and
            // src/arg2 hold a size pair.
            int arg1 = SystemNatives.className("OS.alloc16.allocateSize");
            int count = SystemNatives.className("OS.alloc16.peekObjectId");
            int src = SystemNatives.className("OS.alloc16.lsbTemp");
            int arg2 = SystemNatives.className("OS.alloc16.msbTemp");
            // 11234 carries the new object id out of this routine: OS_CLONE and OS_OBJECTCLONE
            // bind their ObjectNewId to the same id. 10947/10948 are the ids getExtendedSize
            // writes its lsb and msb to, so src and arg2 receive its result.
            CodeBuilder.defineConst(11234, count);
            CodeBuilder.defineConst(11236, arg1);
            CodeBuilder.defineConst(10947, src);
            CodeBuilder.defineConst(10948, arg2);
            cb.mark(i);
            cb.setName("OS_ALLOCATE");
            cb.selectDefaultBank();
            // The size is compared against 7; on one outcome, the jump to 10799 skips the
            // adjustment through 15 and 129.
            cb.load(11199);
            cb.compareInverse(11199, 7);
            cb.jump(10799);
            cb.sub(11199, 10583);
            cb.add(15);
            cb.sub(129);
            cb.mark(10799);
            // 10425 is loaded and tested against 10288 before the first try; the same test runs
            // again after the inline GC to decide whether to try again.
            cb.load(10425);
            cb.compareAlt(11060, 10288);
            // Each attempt starts here. It peeks a free id, computes the block size and checks
            // that the block fits before going to doAllocation.
            cb.mark(k);
            cb.load(arg1);
            // 10764 is OS_PEEKOBJECTID. Its result is stored as peekObjectId and compared so that
            // the zero it returns when no entry is free leads to hitGarbageCollector.
            cb.invoke(10764);
            cb.load(count);
            cb.move(0);
            cb.compare(11226, 11257);
            cb.jump(undo);
            cb.and(super.getDeviceContext().getAddress());
            cb.load(arg1, 10583);
            // getExtendedSize turns the requested size into an lsb/msb pair in src and arg2; copy
            // then combines 10754/10755 into that pair.
            cb.invoke(SystemNatives.className("OS.getExtendedSize"));
            cb.copy(src, arg2, 10754, 10755);
            // Adding 65536 minus the context size removes the size within a 16-bit pair: for a
            // size of 0x1000 the constant is 0xF000, and 0x1200 + 0xF000 = 0x10200, whose low 16
            // bits are 0x0200.
            cb.addWide(src, arg2, 65536 - super.getDeviceContext().getSize());
            cb.compare(arg2, 7);
            // Testing arg2 against 7 chooses doAllocation; the other outcome falls through into
            // hitGarbageCollector.
            cb.jump(carry);
            // Reached when no id is free or the block does not fit. The test of 11060 against
            // 10288 either jumps to retry or falls into the out-of-memory exception.
            cb.mark(undo);
            cb.compareNe(11226, 11054);
            cb.compare(11060, 10288);
            cb.jump(returnAddr);
            cb.invoke(SystemNatives.className("java.lang.generateOutofMemoryException"));
            cb.mark(returnAddr);
            // The retry sequence is emitted by emitGcInline. After it returns, the allocation
            // starts over at the try label.
            SystemNatives.emitGcInline(cb);
            // The default bank is selected again after the inline GC sequence, so the retest of
            // 10425 and the next try run in the same bank as the entry.
            cb.selectDefaultBank();
            cb.load(10425, 10583);
            cb.compareNe(11060, 10288);
            cb.jump(k);
            // doAllocation stores the size and the peeked id through the named locations for size
            // and object id, then recomputes the size pair with getExtendedSize for the clear
            // loop.
            cb.mark(carry);
            super.getCodeWriter().emitPair(cb, 10754, 10755);
            cb.load(arg1, 10583);
            cb.jump(10452, SystemNatives.className("Put Size into Memory Block"));
            cb.storeNamed(count, 10583, SystemNatives.className("Put ObjectId into Memory Block"));
            cb.load(10452);
            cb.load(arg1, 10583);
            cb.invoke(SystemNatives.className("OS.getExtendedSize"));
            // andNot on src and arg2 prepares the pair that ClearMemory steps with xor until its
            // count ends.
            cb.andNot(src, arg2);
            cb.mark(dest);
            cb.emitLoadWith(10452);
            cb.xor(src, arg2);
            cb.jump(dest);
            // After the clear, the new id's entry is reached with emitBase and is filled from
            // 10754/10755 through 10470 and 10582.
            cb.load(count, 10583);
            emitBase(cb);
            cb.load(10754, 10583);
            cb.load(10470);
            cb.sub(10755, 10583);
            cb.load(10582);
            cb.load(arg1, 10583);
            cb.invoke(SystemNatives.className("OS.getExtendedSize"));
            // copy combines 10754/10755 with the size pair from a third getExtendedSize call, in
            // the same form that deallocateFast16 uses for its copy calls.
            cb.copy(10754, 10755, src, arg2);
            cb.load(count, 10583);
            cb.compareNe(11226, 11054);
            // selectCurrentFrameBank pairs with the selectDefaultBank at entry, so the caller's
            // frame bank is back in place on return.
            cb.selectCurrentFrameBank();
            cb.endRoutine("OS_ALLOCATE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getExtendedSize")) {
            // Takes the size in 11199 and returns it as an lsb/msb pair in 10947/10948. Sizes on
            // one side of the compare against 7 take allocateNormal, which copies the size into
            // the lsb; the others take allocateExtended, where two sub/add sequences build both
            // bytes from the same size.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            int x = cb.newLabel("OS.getExtendedSize.allocateNormal");
            int zero = cb.newLabel("OS.getExtendedSize.allocateExtended");
            int k = cb.newLabel("OS.getExtendedSize.lsb");
            int Rd2 = cb.newLabel("OS.getExtendedSize.msb");
            int n = cb.newLabel("OS.getExtendedSize.size");
            CodeBuilder.defineConst(10947, k);
            CodeBuilder.defineConst(10948, Rd2);
            CodeBuilder.defineConst(11199, n);
            cb.mark(i);
            cb.load(n);
            cb.compare(n, 7);
            cb.jump(zero);
            cb.mark(x);
            cb.load(n, 10583);
            cb.load(k);
            cb.emitLoadWith(Rd2);
            cb.ret();
            cb.mark(zero);
            cb.sub(n, 10583);
            cb.add(7);
            cb.load(Rd2);
            cb.sub(n, 10583);
            cb.add(240);
            cb.load(k);
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getExtendedSizePub")) {
            // Same instructions as OS.getExtendedSize; only the result ids differ: 10579 and 10588
            // here instead of 10947 and 10948. These are the offset and data ids the byte routines
            // use.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            int x = cb.newLabel("OS.getExtendedSizePub.allocateNormal");
            int zero = cb.newLabel("OS.getExtendedSizePub.allocateExtended");
            int k = cb.newLabel("OS.getExtendedSizePub.lsb");
            int Rd2 = cb.newLabel("OS.getExtendedSizePub.msb");
            int n = cb.newLabel("OS.getExtendedSizePub.size");
            CodeBuilder.defineConst(10579, k);
            CodeBuilder.defineConst(10588, Rd2);
            CodeBuilder.defineConst(11199, n);
            cb.mark(i);
            cb.load(n);
            cb.compare(n, 7);
            cb.jump(zero);
            cb.mark(x);
            cb.load(n, 10583);
            cb.load(k);
            cb.emitLoadWith(Rd2);
            cb.ret();
            cb.mark(zero);
            cb.sub(n, 10583);
            cb.add(7);
            cb.load(Rd2);
            cb.sub(n, 10583);
            cb.add(240);
            cb.load(k);
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.formatExtendedSize")) {
            // Reads an lsb/msb pair from 10579/10588. When both the msb test and the lsb-against-7
            // test pass, the lsb is returned unchanged. Otherwise formatSize adds 15 and, for one
            // compare outcome, shifts the pair right, and skipRounding then combines the parts
            // with sub, add, or and move(128).
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            int x = cb.newLabel("OS.getExtendedSizePub.formatSize");
            int zero = cb.newLabel("OS.getExtendedSizePub.skipRounding");
            int k = cb.newLabel("OS.getExtendedSizePub.lsb");
            int Rd2 = cb.newLabel("OS.getExtendedSizePub.msb");
            CodeBuilder.defineConst(10579, k);
            CodeBuilder.defineConst(10588, Rd2);
            cb.mark(i);
            cb.load(Rd2, 10576);
            cb.compareInverse(11226, 11257);
            cb.jump(x);
            cb.compare(k, 7);
            cb.jump(x);
            cb.load(k, 10583);
            cb.ret();
            cb.mark(x);
            cb.load(k, 10583);
            cb.add(15);
            cb.compare(11226, 11257);
            cb.jump(zero);
            cb.push(16);
            cb.shiftRight(k, Rd2);
            cb.mark(zero);
            cb.sub(k, 10583);
            cb.add(15);
            cb.load(k);
            cb.sub(Rd2, 10583);
            cb.add(127);
            cb.or(k, 10583);
            cb.move(128);
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.gc")) {
            CodeBuilder cb;
            // OS.GC walks the object table with ObjectCount as the counter. For each entry that is
            // not all zero and whose masked part is zero, it computes the id, invokes 10578 and
            // resets the entry.
            cb = new CodeBuilder(2, (byte) 0);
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
            cb.mark(i);
            cb.setName("OS.GC");
            cb.and(super.getDeviceContext().getAddress());
            // 10732 is pushed, as in OS_PEEKOBJECTID, before the entry count is loaded into
            // ObjectCount.
            cb.push(10732);
            cb.load(Imm2Name);
            cb.compareNe(11060, 10478);
            cb.call();
            emitBase(cb);
            cb.mark(k);
            cb.comment("If the object is NotNull AND has a Zero the call the destructor");
            // Both bytes of the entry are read, the first into 11199, and then or-ed, so an
            // all-zero entry jumps straight to getNext.
            cb.load(10582, 10583);
            cb.read(10580, 10576);
            cb.load(11199);
            cb.load(10582, 10583);
            cb.read(10580, 10576);
            cb.or(11199, 10583);
            cb.compare(11226, 11257);
            cb.jump(kPub);
            // The and with the pushed 15 keeps only the tested part of the entry; a non-zero
            // result also skips to getNext.
            cb.push(15);
            cb.and(11199, 10583);
            cb.compareInverse(11226, 11257);
            cb.jump(kPub);
            cb.compareAlt(11060, 10478);
            cb.comment("Compute the ObjectId");
            // The id is rebuilt from the scan position with emitBarrier and add, the same two
            // steps as OS_PEEKOBJECTID's returnId, and is then passed through 10588 and 10579 with
            // the shifted value to 10578.
            emitBarrier(cb, 1);
            cb.add(10580, 10583);
            cb.load(wordCount);
            cb.push(0);
            cb.load(10588);
            cb.push(1);
            cb.load(10579);
            cb.load(wordCount, 10583);
            cb.shiftLeft();
            cb.load(wordCount, 10583);
            cb.invoke(10578);
            cb.copyFlag(i, true);
            cb.load(10433);
            cb.and(super.getDeviceContext().getAddress());
            cb.load(wordCount, 10583);
            // This reset is the same emitBase, emitLoadWith, emitSubReg, emitLoadWith sequence
            // that OS_REMOVEOBJECTID emits.
            emitBase(cb);
            cb.emitLoadWith(10582);
            cb.emitSubReg(10580, 10576);
            cb.emitLoadWith(10582);
            cb.read(10580, 10576);
            cb.read(10580, 10576);
            // getNext steps ObjectCount with emitMulRegOp and jumps to innerLoop until the count
            // runs out.
            cb.mark(kPub);
            cb.emitMulRegOp(Imm2Name, 10576);
            cb.jump(k);
            // After the scan, the 11060/10478 test decides whether to jump back to the entry label
            // i for a full new pass. It is the same pair used with compareNe at entry and with
            // compareAlt before a destructor call.
            cb.compare(11060, 10478);
            cb.jump(i);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS.GC");
            cb.ret();
            return cb;
        } else if (i == 10764) {
            CodeBuilder cb;
            // Returns the id of the first entry found free, built at returnId; OS_ALLOCATE stores
            // it as peekObjectId.
            cb = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.peekObjectId.returnId");
            int kPub = SystemNatives.className("OS.peekObjectId.loop");
            cb.mark(i);
            cb.setName("OS_PEEKOBJECTID");
            cb.call();
            emitBase(cb);
            cb.push(10732);
            // The scan covers all entries but two. When none of them is free, the loop count runs
            // out and the zero from read(0) is returned as the result.
            cb.sub(254);
            cb.load(11199);
            cb.mark(kPub);
            // Each pass reads two bytes of the entry and or-s them; move(0) and the compare on
            // 11226/11227 then jump to returnId for a free entry.
            cb.load(10582, 10583);
            cb.read(10580, 10576);
            cb.or(10582, 10583);
            cb.read(10580, 10576);
            cb.move(0);
            cb.compare(11226, 11227);
            cb.jump(k);
            cb.emitMulRegOp(11199, 10576);
            cb.jump(kPub);
            cb.read(0);
            // returnId turns the scan position into an id with emitBarrier and add, the same two
            // steps OS.GC uses before calling a destructor.
            cb.mark(k);
            emitBarrier(cb, 1);
            cb.add(10580, 10583);
            cb.endRoutine("OS_PEEKOBJECTID");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.initialise")) {
            // OS_INITIALISE sets the pair 10754/10755 from the device base address and then walks
            // the object table with a loop counted in 11199.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_INITIALISE");
            cb.and(super.target.getDevice().getBaseAddress());
            // With x and zero both 0, emitSetup emits only the base-address push, the load of
            // 10755, the push of 10756 and the load of 10754.
            emitSetup(cb, 10754, 10755, 0, 0);
            cb.emitLoadWith(10756);
            cb.selectDefaultBank();
            // 10413 is the id that deallocateFast16 binds to its objectId name.
            cb.emitLoadWith(10413);
            // 10291 is pushed and loaded into 11199 as the counter that emitMulRegOp steps in the
            // loop.
            cb.push(10291);
            cb.load(11199);
            cb.call();
            emitBase(cb);
            cb.mark(SystemNatives.className("OS.initialise.loop"));
            cb.emitLoadWith(10582);
            cb.read(10580, 10576);
            cb.emitMulRegOp(11199, 10576);
            cb.jump(SystemNatives.className("OS.initialise.loop"));
            cb.endRoutine("OS_INITIALISE");
            cb.compareNe(11226, 11054);
            cb.ret();
            return cb;
        } else if (i == 10753) {
            CodeBuilder cb;
            // OS_CLONE allocates a new object through OS_ALLOCATE (10292) and copies the source
            // bytes into it one at a time with OS_GETBYTE (10289) and 10290, returning the new id.
            cb = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.clone.ObjectNewId");
            int objectId = SystemNatives.className("OS.clone.ObjectId");
            int kPub = SystemNatives.className("OS.clone.ArrayIndex");
            int arg1 = SystemNatives.className("OS.clone.Data");
            int count = SystemNatives.className("OS.clone.counter");
            // The index and data ids 10579 and 10588 are the offset and value ids that OS_GETBYTE
            // and OS_PUTBYTE work with, so each loop pass only sets the object id before each
            // call.
            CodeBuilder.defineConst(10048, objectId);
            CodeBuilder.defineConst(10339, count);
            CodeBuilder.defineConst(10579, kPub);
            CodeBuilder.defineConst(10588, arg1);
            CodeBuilder.defineConst(11234, k);
            cb.mark(i);
            cb.setName("OS_CLONE");
            cb.jump(10579, SystemNatives.className("Expand By"));
            // The object to clone is read from the stack top, where it stays; the new object is its
            // size plus the expand amount.
            cb.peekW();
            cb.selectDefaultBank();
            cb.load(objectId);
            // 11192 is invoked for objectId, and its result is kept as the counter before the
            // expand amount is added.
            cb.invoke(11192);
            cb.load(count);
            cb.emitAddwf(10579, 10583, SystemNatives.className("Expand Size By"));
            // The grown size goes to OS_ALLOCATE, whose new id comes back through 11234 and is
            // saved as ObjectNewId.
            cb.invoke(10292);
            cb.selectDefaultBank();
            cb.load(k);
            // The counter is lowered by one before the copy loop because the loop count tests and
            // steps at the end of each pass.
            cb.emitSubReg(count, 10576);
            cb.load(count, 10583);
            cb.load(kPub);
            // Each pass reads the byte at ArrayIndex from the source with 10289, writes it at the
            // same index of the new object with 10290, then steps ArrayIndex down and the counter
            // through emitMulRegOp.
            cb.mark(SystemNatives.className("OS.clone.copyloop"));
            cb.load(objectId, 10583);
            cb.invoke(10289);
            cb.load(arg1);
            cb.load(k, 10583);
            cb.invoke(10290);
            cb.emitSubReg(kPub, 10576);
            cb.emitMulRegOp(count, 10576);
            cb.jump(SystemNatives.className("OS.clone.copyloop"));
            cb.load(k, 10583);
            cb.selectCurrentFrameBank();
            cb.endRoutine("OS_CLONE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.cloneObjectArray")) {
            CodeBuilder cb;
            // Copies an object array in the same way as OS_CLONE but without the expand step: the
            // size from 11192 feeds both the allocation and the copy index.
            cb = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.cloneObjectArray.ObjectNewId");
            int objectId = SystemNatives.className("OS.cloneObjectArray.ObjectId");
            int kPub = SystemNatives.className("OS.cloneObjectArray.ArrayIndex");
            int arg1 = SystemNatives.className("OS.cloneObjectArray.Data");
            int Base = SystemNatives.className("OS.cloneObjArray.ObjCounter");
            CodeBuilder.defineConst(10048, objectId);
            CodeBuilder.defineConst(10579, kPub);
            CodeBuilder.defineConst(10588, arg1);
            CodeBuilder.defineConst(11234, k);
            CodeBuilder.defineConst(11236, Base);
            cb.mark(i);
            cb.setName("OS_OBJECTCLONE");
            cb.selectDefaultBank();
            cb.load(objectId);
            cb.invoke(11192);
            // The size is moved into 10588 before OS_ALLOCATE is invoked; 11192 is invoked again
            // after the allocation to reload the size as the index start.
            cb.move(10588, 10583);
            cb.invoke(10292);
            cb.load(k);
            cb.load(objectId, 10583);
            cb.invoke(11192);
            cb.load(kPub);
            // The counter starts 4 below the size, so the last 4 bytes copied (the header) do not
            // raise a reference count.
            cb.sub(252);
            cb.load(Base);
            cb.emitSubReg(kPub, 10576);
            // Each pass copies one byte with 10289 and 10290, exactly as OS_CLONE's copyloop does,
            // with the reference-count step between the read and the write.
            cb.mark(SystemNatives.className("OS.cloneObjectArray.copyloop"));
            cb.load(objectId, 10583);
            cb.invoke(10289);
            cb.load(arg1);
            cb.load(Base, 10576);
            // Once the counter is zero the remaining header bytes are copied without raising a
            // reference count.
            cb.compare(11226, 11257);
            cb.jump(SystemNatives.className("OS.cloneObjectArray.SkipInc"));
            // incrementReferenceCount lies between the compare and SkipInc, so it is skipped once
            // Base reaches zero; Base is stepped down only on passes where it runs.
            cb.incrementReferenceCount();
            cb.emitSubReg(Base, 10576);
            cb.mark(SystemNatives.className("OS.cloneObjectArray.SkipInc"));
            cb.load(k, 10583);
            cb.invoke(10290);
            cb.emitMulRegOp(kPub, 10576);
            cb.jump(SystemNatives.className("OS.cloneObjectArray.copyloop"));
            cb.load(k, 10583);
            cb.halt();
            cb.endRoutine("OS_OBJECTCLONE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.replaceObjectId")) {
            CodeBuilder cb;
            cb = new CodeBuilder(2, (byte) 0);
            // replaceObjectId swaps two objects' memory: the kept id ends up with the other
            // object's block. The kept id is the back pointer, so the header of the moved block
            // names its new owner.
            int k = SystemNatives.className("OS.replaceObjId.ObjKeepObjId");
            int kPub = SystemNatives.className("OS.replaceObjId.ObjKeepMemory");
            int memLsb = SystemNatives.className("OS.replaceObjId.memLSB");
            int memMsb = SystemNatives.className("OS.replaceObjId.memMSB");
            int arg1 = SystemNatives.className("OS.replaceObjId.backPointer");
            // The kept id and the other id arrive in 10579 and 10588 and are copied into 11234 and
            // 11236; memLSB and memMSB hold the entry bytes read from the other object.
            CodeBuilder.defineConst(11234, k);
            CodeBuilder.defineConst(11236, kPub);
            CodeBuilder.defineConst(11213, memLsb);
            CodeBuilder.defineConst(11216, memMsb);
            // backPointer is declared with defineLabel rather than defineConst, and the store
            // below uses it as its target.
            CodeBuilder.defineLabel(arg1);
            cb.mark(i);
            cb.setName("OS_REPLACEOBJECTID");
            cb.load(10579, 10583);
            cb.load(k);
            cb.load(10588, 10583);
            cb.load(kPub);
            cb.load(k, 10583);
            cb.load(arg1);
            // read(k, 1, 0) and store(kPub, 1, arg1) move the one-byte back pointer through the
            // backPointer label.
            cb.read(k, 1, 0);
            cb.store(kPub, 1, arg1);
            cb.load(kPub, 10583);
            // The other object's entry is read through emitBase into memLSB and memMSB; add(240)
            // applies only to the msb byte.
            emitBase(cb);
            cb.load(10582, 10583);
            cb.emitLoadWith(10470);
            cb.load(memLsb);
            cb.load(10582, 10583);
            cb.emitLoadWith(10582);
            cb.add(240);
            cb.load(memMsb);
            cb.load(k, 10583);
            // The kept id's entry is then written from memLSB and memMSB, with the msb merged
            // through add(15) and or rather than loaded directly.
            emitBase(cb);
            cb.load(memLsb, 10583);
            cb.load(10470);
            cb.load(10582, 10583);
            cb.add(15);
            cb.or(memMsb, 10583);
            cb.load(10582);
            // The kept id is loaded last as the result.
            cb.load(k, 10583);
            cb.endRoutine("OS_REPLACEOBJECTID");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.removeObjectId")) {
            // Resets the entry of the id addressed by emitBase with two emitLoadWith(10582) around
            // emitSubReg; OS.GC emits the same sequence after a destructor call.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_REMOVEOBJECTID");
            emitBase(cb);
            cb.emitLoadWith(10582);
            cb.emitSubReg(10580, 10576);
            cb.emitLoadWith(10582);
            cb.compareNe(11226, 11054);
            cb.ret();
            cb.endRoutine("OS_REMOVEOBJECTID");
            return cb;
        } else if (i == SystemNatives.className("OS.putByte")) {
            // Byte writes take the offset in 10579 and the value in 10588: emitOffset addresses
            // the byte, and the value is then passed to 10582.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_PUTBYTE");
            emitOffset(cb, 10579);
            cb.load(10588, 10583);
            cb.load(10582);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_PUTBYTE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.putSafeByte")) {
            CodeBuilder cb;
            cb = new CodeBuilder(2, (byte) 0);
            SystemNatives.className("os.putSafebyte.okPutByte");
            cb.mark(i);
            cb.jump(10290);
            return cb;
        } else if (i == SystemNatives.className("OS.ORByte")) {
            // Same addressing as OS_PUTBYTE, but the value is or-ed into the byte instead of
            // written.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_ORBYTE");
            emitOffset(cb, 10579);
            cb.load(10588, 10583);
            cb.or(10582, 10576);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_ORBYTE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.ANDByte")) {
            // Same addressing as OS_PUTBYTE, but the value is and-ed into the byte.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_ANDBYTE");
            emitOffset(cb, 10579);
            cb.load(10588, 10583);
            cb.and(10582, 10576);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_ANDBYTE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.ORByte16")) {
            // The 16 variants move 11234 into 10445 after emitOffset, the register that emitBase's
            // non-empty-class form loads last, and they end without the compareNe that the 8-bit
            // routines emit.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_ORBYTE16");
            emitOffset(cb, 10579);
            cb.load(11234, 10583);
            cb.move(10445, 10576);
            cb.load(10588, 10583);
            cb.or(10582, 10576);
            cb.endRoutine("OS_ORBYTE16");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.ANDByte16")) {
            // Same 11234-to-10445 step as OS_ORBYTE16, with and in place of or.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_ANDBYTE16");
            emitOffset(cb, 10579);
            cb.load(11234, 10583);
            cb.move(10445, 10576);
            cb.load(10588, 10583);
            cb.and(10582, 10576);
            cb.endRoutine("OS_ANDBYTE16");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getBlock")) {
            // After reading the entry through emitBase, it fills Size, loads FromPos and pushes 1
            // into Paging before invoking 10395.
            CodeBuilder cb;
            cb = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.getBlock.ToPos");
            int kPub = SystemNatives.className("OS.getBlock.FromPos");
            int arg1 = SystemNatives.className("OS.getBlock.Size");
            int count = SystemNatives.className("OS.getBlock.Paging");
            CodeBuilder.defineConst(10579, k);
            CodeBuilder.defineConst(11236, kPub);
            CodeBuilder.defineConst(11234, arg1);
            CodeBuilder.defineConst(10588, count);
            cb.mark(i);
            cb.setName("OS_GETBLOCK");
            emitBase(cb);
            cb.load(10582, 10583);
            cb.compareNe(11226, 11054);
            cb.move(arg1, 10583);
            cb.load(kPub);
            cb.push(1);
            cb.load(count);
            cb.invoke(10395);
            cb.ret();
            cb.endRoutine("OS_GETBLOCK");
            cb.ret();
            return cb;
        } else if (i == 10289) {
            // Reads one byte at offset 10579 of the object that emitBase addresses; OS_CLONE,
            // OS_OBJECTCLONE and OS.getSafeByte all reach it as 10289.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_GETBYTE");
            emitOffset(cb, 10579);
            cb.load(10582, 10583);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_GETBYTE");
            cb.ret();
            return cb;
        } else if (i == 10901) {
            // As OS_GETBYTE, plus the 11234-to-10445 step shared by the other 16 routines.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_GETBYTE16");
            emitOffset(cb, 10579);
            cb.load(11234, 10583);
            cb.move(10445, 10576);
            cb.load(10582, 10583);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_GETBYTE16");
            cb.ret();
            return cb;
        } else if (i == 10900) {
            // As OS_PUTBYTE, plus the 11234-to-10445 step shared by the other 16 routines.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_PUTBYTE16");
            emitOffset(cb, 10579);
            cb.load(11234, 10583);
            cb.move(10445, 10576);
            cb.load(10588, 10583);
            cb.load(10582);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_PUTBYTE16");
            cb.ret();
            return cb;
        } else if (i == 10898) {
            // After the offset prologue, the word is assembled from two loads through 10762 and
            // 10470, with no closing compareNe.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_GETWORD");
            emitOffset(cb, 10579);
            cb.load(10762, 10583);
            cb.load(10588);
            cb.load(10470, 10576);
            cb.load(10582, 10583);
            cb.endRoutine("OS_GETWORD");
            cb.ret();
            return cb;
        } else if (i == 10899) {
            // Writes 10588 and 11234 through 10452 and 10582 after the offset prologue.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_PUTWORD");
            emitOffset(cb, 10579);
            cb.load(10588, 10583);
            cb.load(10452);
            cb.load(11234, 10583);
            cb.load(10582);
            cb.endRoutine("OS_PUTWORD");
            cb.ret();
            return cb;
        } else if (i == 10855) {
            int zero = SystemNatives.className("getByteArray.loop");
            CodeBuilder cb;
            // The byte-array routines use a first argument of 3 and set no name. Here, a loop
            // counted in 10588 moves 10452 to 10757 once per pass after emitOffset.
            cb = new CodeBuilder(3, (byte) 0);
            cb.mark(i);
            emitOffset(cb, 10579);
            cb.mark(zero);
            cb.load(10452, 10583);
            cb.load(10757);
            cb.emitMulRegOp(10588, 10576);
            cb.jump(zero);
            cb.ret();
            return cb;
        } else if (i == 10856) {
            int zero = SystemNatives.className("shiftByteArray.loop");
            CodeBuilder cb;
            // Before its loop, shiftByteArray adjusts the address by 10744 with a borrow step on
            // 10445 (compareInverse against 10121, then emitSubReg); the loop is counted in 11234.
            cb = new CodeBuilder(3, (byte) 0);
            cb.mark(i);
            emitOffset(cb, 10579);
            cb.load(10588, 10583);
            cb.add(10744, 10583);
            cb.load(10761);
            cb.load(10445, 10583);
            cb.compareInverse(11226, 10121);
            cb.emitSubReg(10445, 10583);
            cb.load(10760);
            cb.mark(zero);
            cb.load(10452, 10583);
            cb.load(10757);
            cb.emitMulRegOp(11234, 10576);
            cb.jump(zero);
            cb.ret();
            return cb;
        } else if (i == 10854) {
            int zero = SystemNatives.className("putByteArray.loop");
            CodeBuilder cb;
            // Same as getByteArray with the two loads in the loop reversed, so data moves from
            // 10757 to 10452.
            cb = new CodeBuilder(3, (byte) 0);
            cb.mark(i);
            emitOffset(cb, 10579);
            cb.mark(zero);
            cb.load(10757, 10583);
            cb.load(10452);
            cb.emitMulRegOp(10588, 10576);
            cb.jump(zero);
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getSafeByte")) {
            CodeBuilder cb;
            // A bare jump to OS_GETBYTE (10289) that adds no code of its own.
            cb = new CodeBuilder(2, (byte) 0);
            SystemNatives.className("os.getbyte.okGetByte");
            cb.mark(i);
            cb.jump(10289);
            return cb;
        } else if (i == 10729) {
            // Prepares 10579 from 11199 and a pushed 3, then loop-jumps to OS.getSafeByte, which
            // in turn jumps to OS_GETBYTE, so the byte is read at the offset prepared here.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.load(11199);
            cb.push(3);
            cb.load(10579);
            cb.load(11199, 10583);
            cb.emitLoopJump(SystemNatives.className("OS.getSafeByte"), true);
            return cb;
        } else if (i == SystemNatives.className("OS.getByte2")) {
            // Same as OS_GETBYTE, but the offset given to emitOffset is 10588 instead of 10579.
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_GETBYTE2");
            cb.load(10588);
            cb.load(10579, 10583);
            emitOffset(cb, 10588);
            cb.load(10582, 10583);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_GETBYTE2");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getSize")) {
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS_GETSIZE");
            // With offset 0, emitOffset emits no add or sub, and in its non-empty-class form it
            // also skips the compare against 10121 and the sub(1), so the byte is read at the
            // base.
            emitOffset(cb, 0);
            cb.load(10582, 10583);
            cb.compareNe(11226, 11054);
            cb.endRoutine("OS_GETSIZE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getObjectType")) {
            CodeBuilder cb;
            cb = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.getObjectType.found");
            cb.mark(i);
            cb.setName("OS_OBJECTTYPE");
            cb.load(11199);
            cb.compare(11199, 0);
            cb.jump(SystemNatives.className("OS.getObjectType.Regular"));
            cb.mark(SystemNatives.className("OS.getObjectType.Regular"));
            cb.load(11199, 10583);
            // emitNegatedOffset(cb, 2) becomes emitOffset(cb, -2), which emits sub(2), so the byte
            // two below the base is read.
            emitNegatedOffset(cb, 2);
            cb.load(10582, 10583);
            cb.compareNe(11226, 11054);
            cb.mark(k);
            cb.endRoutine("OS_OBJECTTYPE");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getObjectCounter")) {
            CodeBuilder cb;
            cb = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.getObjectCounter.exit");
            cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS.getObjectCounter");
            // The three early exits to exit use the guard shared with OS.decObjectCounter and
            // OS.incObjectCounter: 11199 is compared with 0, decremented and tested, then tested
            // again after move(0).
            cb.load(11199);
            cb.compareInverse(11199, 0);
            cb.jump(k);
            cb.decrement(11199, 10576);
            cb.compare(11226, 11227);
            cb.jump(k);
            cb.move(0);
            cb.compare(11226, 11227);
            cb.jump(k);
            // For ids that pass the guard, the counter is read from the entry through emitBase and
            // emitSubReg.
            emitBase(cb);
            cb.emitSubReg(10580, 10576);
            cb.load(10582, 10583);
            cb.compareNe(11226, 11054);
            cb.mark(k);
            cb.endRoutine("OS.getObjectCounter");
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.putIntegerFieldOffStack")) {
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            // The field index from 10579 is pushed twice, then negate and popW run; the value
            // comes from 10588.
            cb.load(10579);
            cb.pushIndex();
            cb.pushIndex();
            cb.negate();
            cb.load(10588);
            cb.popW();
            cb.shiftLeft();
            cb.ret();
            return cb;
        } else if (i == SystemNatives.className("OS.getIntegerFieldOffStack")) {
            CodeBuilder cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            // Pushes the field index from 10579, pops the word, reads the byte and pushes the
            // result back with pushW.
            cb.load(10579);
            cb.pushIndex();
            cb.popW();
            cb.getByte();
            cb.pushW();
            cb.ret();
            return cb;
        } else if (i == 10380) {
            CodeBuilder cb;
            cb = new CodeBuilder(2, (byte) 0);
            cb = new CodeBuilder(2, (byte) 0);
            int k = SystemNatives.className("OS.decObjectCounter.exit");
            int kPub = cb.newLabel("OS.decObjectCounter.skip");
            cb.mark(i);
            cb.setName("OS.decObjectCounter");
            // Same guard as OS.getObjectCounter; past it, the entry's count is lowered unless the
            // add(15) test jumps to skip, and 11199 is incremented before exit.
            cb.load(11199);
            cb.compareInverse(11199, 0);
            cb.jump(k);
            cb.decrement(11199, 10576);
            cb.compare(11226, 11227);
            cb.jump(k);
            cb.move(0);
            cb.compare(11226, 11227);
            cb.jump(k);
            emitBase(cb);
            cb.emitSubReg(10580, 10576);
            cb.load(10582, 10583);
            // add(15) and the compare on 11226/11257 jump to skip for one outcome, so
            // emitFrame(15) and the emitSubReg on 10582 run only for the other.
            cb.add(15);
            cb.compare(11226, 11257);
            cb.jump(kPub);
            cb.emitFrame(15);
            cb.compareInverse(11226, 11257);
            cb.emitSubReg(10582, 10576);
            cb.mark(kPub);
            cb.compareNe(11226, 11054);
            cb.increment(11199, 10583);
            cb.mark(k);
            cb.endRoutine("OS.decObjectCounter");
            cb.ret();
            return cb;
        } else if (i == 10381) {
            CodeBuilder cb;
            cb = new CodeBuilder(2, (byte) 0);
            int k = cb.newLabel("OS.incObjectCounter.exit");
            cb.newLabel("OS.incObjectCounter.hitMaxCount");
            cb = new CodeBuilder(2, (byte) 0);
            cb.mark(i);
            cb.setName("OS.incObjectCounter");
            // Shares the three-exit guard of OS.getObjectCounter before reaching the entry through
            // emitBase.
            cb.load(11199);
            cb.compareInverse(11199, 0);
            cb.jump(k);
            cb.decrement(11199, 10576);
            cb.compare(11226, 11227);
            cb.jump(k);
            cb.move(0);
            cb.compare(11226, 11227);
            cb.jump(k);
            emitBase(cb);
            cb.emitSubReg(10580, 10576);
            // The add is undone when the compare against 10120 finds the count already
            // full. This stops the count from wrapping past its top value.
            cb.push(1);
            cb.move(10582, 10576);
            cb.compare(11226, 10120);
            cb.emitSubReg(10582, 10576);
            cb.increment(11199, 10583);
            cb.mark(k);
            cb.endRoutine("OS.incObjectCounter");
            cb.ret();
            return cb;
        } else {
            return null;
        }
    }

    // Loads the high parts first, then the low parts; a zero extra address is skipped.
    private void emitSetup(CodeBuilder cb, int k, int kPub, int x, int zero) {
        // Each push is followed by one or two loads: kPub and zero after the base address, and k
        // and x after 10756. deallocateFast16 passes both pairs; OS_INITIALISE passes zeros for x
        // and zero.
        cb.push(super.target.getDevice().getBaseAddress());
        cb.load(kPub);
        if (zero != 0) {
            cb.load(zero);
        }
        cb.push(10756);
        cb.load(k);
        if (x != 0) {
            cb.load(x);
        }
    }

    // The count is currently not used.
    private static void emitBarrier(CodeBuilder cb, int count) {
        // Its two callers, OS.GC and OS_PEEKOBJECTID, use it right before add(10580, 10583) to
        // turn a scan position into an id.
        cb.emit(10731, 1, true);
    }

    /**
     * Negates and forwards the offset, so a positive argument addresses below the base:
     * emitNegatedOffset(cb, 2) emits sub(2).
     */
    public static void emitNegatedOffset(CodeBuilder cb, int offset) {
        emitOffset(cb, -offset);
    }

    /**
     * Addresses a byte at offset from the object base: emitBase first, then one of two forms
     * chosen from CodeBuilder.current()'s device rather than from cb. A positive offset is emitted
     * as move(offset, 10583), a negative one as sub(-offset), and zero as neither; offset -3, for
     * example, emits sub(3).
     */
    public static void emitOffset(CodeBuilder cb, int offset) {
        emitBase(cb);
        // The empty-class form works only through 10582 and 10580.
        if (CodeBuilder.current().getDevice().getAllowedClasses().isEmpty()) {
            cb.load(10582, 10583);
            if (offset != 0) {
                if (offset < 0) {
                    cb.sub(-offset);
                } else {
                    cb.move(offset, 10583);
                }
            }
            cb.load(10580);
        } else {
            cb.load(10470, 10583);
            if (offset != 0) {
                if (offset < 0) {
                    cb.sub(-offset);
                } else {
                    cb.move(offset, 10583);
                }
            }
            // The non-empty form subtracts 10582 from the offset sum through 11199; for a non-zero
            // offset it adds the compare against 10121 with sub(1), then loads 10445 and 10744
            // from the results.
            cb.load(11199);
            cb.sub(10582, 10583);
            if (offset != 0) {
                cb.compare(11226, 10121);
                cb.sub(1);
            }
            cb.load(10445);
            cb.load(11199, 10583);
            cb.load(10744);
        }
    }

    /**
     * Follows emitOffset's non-empty-class form but works on its own registers and emits no
     * emitBase first. 10731 is combined with the device offset using the 10121 compare and sub(1)
     * into 10761 and 10760, then the offset is applied to 10758 and 10771 is subtracted.
     */
    public static void emitAddressOffset(CodeBuilder cb, int offset) {
        Assert.isTrue(true, "Offset not implemented");
        cb.sub(10731);
        cb.load(10761);
        cb.push(CodeBuilder.current().getDevice().getOffset());
        cb.compare(11226, 10121);
        cb.sub(1);
        cb.load(10760);
        cb.load(10758, 10583);
        if (offset != 0) {
            if (offset < 0) {
                cb.sub(-offset);
            } else {
                cb.move(offset, 10583);
            }
        }
        cb.load(11199);
        cb.sub(10771, 10583);
        if (offset != 0) {
            cb.compare(11226, 10121);
            cb.sub(1);
        }
        cb.load(10760);
        cb.load(11199, 10583);
        cb.load(10761);
    }

    /**
     * Emits the start of object addressing. The byte, counter, GC and allocation routines all
     * reach it, either directly or through emitOffset, so a change here alters every one of them.
     * The form again depends on whether CodeBuilder.current()'s device has an empty allowed-class
     * set.
     */
    public static void emitBase(CodeBuilder cb) {
        if (CodeBuilder.current().getDevice().getAllowedClasses().isEmpty()) {
            cb.copyFlag(10731, 0, 128);
            cb.load(10580);
            cb.compareAlt(11226, 11054);
        } else {
            Assert.isTrue(true, "Offset not implemented");
            // The non-empty form combines 10731 with the device offset, using the compare on 11226
            // against 10121 and sub(1) as the borrow step, and loads the result into 10445.
            cb.sub(10731);
            cb.load(10744);
            cb.push(CodeBuilder.current().getDevice().getOffset());
            cb.compare(11226, 10121);
            cb.sub(1);
            cb.load(10445);
        }
    }
}
