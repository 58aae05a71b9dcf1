/**
 * Java exception stubs: exception unwinding, lookup tables, and constructors.
 */
public final class JavaExceptionStubs extends PrefixedRoutineProvider implements BridgeProvider
{
	/**
	 * Passes the prefixes and device config to PrefixedRoutineProvider, then hands
	 * CodeBuilder.defineConstant the numbered symbols and each exception type's interned
	 * _FIELD_OBJECT_SIZE name, all with the same argument 2. The constructor finishes all of these
	 * before buildRoutine can be called on the new instance.
	 */
	public JavaExceptionStubs(DeviceConfig target)
	{
		super("java.", "com.muvium.apt.", target);
		new CodeBuilder(2, (byte) 0);
		CodeBuilder.defineConstant(11108, 2);
		CodeBuilder.defineConstant(11100, 2);
		CodeBuilder.defineConstant(11119, 2);
		CodeBuilder.defineConstant(11128, 2);
		CodeBuilder.defineConstant(10410, 2);
		CodeBuilder.defineConstant(11120, 2);
		// SymbolCodeTable.intern gives the same code for the same string, so these names match the
		// _FIELD_OBJECT_SIZE symbols that other code interns under the same spelling.
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.StringIndexOutOfBoundsException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.ClassCastException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.io.IOException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.RuntimeException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.Throwable_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.Error_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.VirtualMachineError_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.OutOfMemoryError_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("com.muvium.apt.PeripheralUnavailableException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("com.muvium.apt.TooManyListenersException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.NoSuchElementException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.EmptyStackException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.NumberFormatException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.IllegalArgumentException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.IllegalStateException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.UnsupportedOperationException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.ConcurrentModificationException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.lang.AnyException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("org.bouncycastle.crypto.DataLengthException_FIELD_OBJECT_SIZE"), 2);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("org.bouncycastle.crypto.RuntimeCryptoException_FIELD_OBJECT_SIZE"), 2);
	}

	/**
	 * Maps a symbol code to a CodeBuilder holding that routine. Interned names are tested first in
	 * the if/else chain, then numeric codes in the switch, and any symbol matched by neither falls
	 * through to null. Each raising stub ends in a call to 11629, and the raise path continues
	 * into the handler matcher 11630. The matcher uses the lookup table 11103 and the jump table
	 * 11102, so all four routines must be built together.
	 */
	@Override
	protected final CodeBuilder buildRoutine(int symbol)
	{
		if (symbol == SymbolCodeTable.intern("java.lang.IndexOutOfBoundsException.<init>.()V"))
		{
			// Shares buildEmptyCtorStub with case 10917: one word is dropped, the frame is left,
			// and the stub returns.
			return buildEmptyCtorStub(symbol);
		}
		// The constructors of a program's own exceptions call these; like Object's, they drop the
		// object reference and return.
		else if (symbol == SymbolCodeTable.intern("java.lang.Exception.<init>.()V")
				|| symbol == SymbolCodeTable.intern("java.lang.RuntimeException.<init>.()V"))
		{
			CodeBuilder cb = new CodeBuilder(0, (byte) 0);
			cb.label(symbol);
			cb.popW();
			cb.emitReturn();
			return cb;
		}
		else if (symbol == SymbolCodeTable.intern("java.lang.StringIndexOutOfBoundsException.<init>.(I)V"))
		{
			// Drops two words and two bytes, in the order word, byte, byte, word, then leaves the
			// frame and returns; none of the arguments is kept.
			CodeBuilder cb = new CodeBuilder(2, (byte) 0);
			cb.label(symbol);
			cb.discardWord();
			cb.discardByte();
			cb.discardByte();
			cb.discardWord();
			cb.leaveFrame();
			cb.emitReturn();
			return cb;
		}
		// athrow enters at Throw with the thrown object, and PropogateException at PushStack: both
		// are in Generate_Exception's routine
		else if (symbol == SymbolCodeTable.intern("java.lang.Generate_Exception.Throw") || symbol == 11143)
			return buildRoutine(11629);
		else
			switch (symbol)
			{
			// Each load/OR pair ORs another indexed byte into W; this stub has three pairs where
			// case 11134 has one. If the OR leaves a nonzero result, the zero flag is clear and
			// the stub returns. A zero result skips the return, puts type id 11097 in W and calls
			// 11629.
			case 10914:
			{
				String typeName = "java/lang/ArithmeticException";
				// A class only reaches the target through addJitClass when its stub is actually
				// built; a stub that is never requested never adds its class.
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.enterFrame();
				cb.loadIndexed(10580, 10576);
				cb.orIndexed(10582, 10583);
				cb.loadIndexed(10580, 10576);
				cb.orIndexed(10582, 10583);
				cb.loadIndexed(10580, 10576);
				cb.orIndexed(10582, 10583);
				cb.skipIfBitSet(11226, 11257);
				cb.emitReturn();
				cb.loadLiteral(11097);
				cb.call(11629);
				return cb;
			}
			case 10906:
			{
				String typeName = "java/util/EmptyStackException";
				target.addJitClass(typeName);

				// There is no test before the call, so reaching this stub always raises, with the
				// interned _OBJECT_ID as the type in W.
				String objectSymbol = "java.util.EmptyStackException_OBJECT_ID";
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(SymbolCodeTable.intern(objectSymbol));
				cb.call(11629);
				return cb;
			}
			case 10907:
			{
				String typeName = "java/lang/OutOfMemoryError";
				target.addJitClass(typeName);

				String objectSymbol = "java.lang.OutOfMemoryError_OBJECT_ID";
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(SymbolCodeTable.intern(objectSymbol));
				cb.call(11629);
				return cb;
			}
			case 10908:
			{
				String typeName = "java/lang/NumberFormatException";
				target.addJitClass(typeName);

				String objectSymbol = "java.lang.NumberFormatException_OBJECT_ID";
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(SymbolCodeTable.intern(objectSymbol));
				cb.call(11629);
				return cb;
			}
			case 10909:
			{
				String typeName = "java/lang/ClassCastException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				// The type id here is the numbered symbol 10297 as it stands, not an interned
				// _OBJECT_ID name.
				cb.loadLiteral(10297);
				cb.call(11629);
				return cb;
			}
			case 10910:
			{
				String typeName = "java/lang/StringIndexOutOfBoundsException";
				target.addJitClass(typeName);

				String objectSymbol = "java.lang.StringIndexOutOfBoundsException_OBJECT_ID";
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(SymbolCodeTable.intern(objectSymbol));
				cb.call(11629);
				return cb;
			}
			case 10911:
			{
				String typeName = "java/lang/ArrayIndexOutOfBoundsException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				// Loads 11135, the same id that case 11132 loads, so both stubs raise the same
				// type.
				cb.loadLiteral(11135);
				cb.call(11629);
				return cb;
			}
			case 10912:
			{
				String typeName = "java/lang/NullPointerException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(11127);
				cb.call(11629);
				return cb;
			}
			case 10913:
			{
				String typeName = "java/lang/IndexOutOfBoundsException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(10412);
				cb.call(11629);
				return cb;
			}
			case 10429:
			{
				String typeName = "com/muvium/apt/TooManyListenersException";
				target.addJitClass(typeName);

				String objectSymbol = "com.muvium.apt.TooManyListenersException_OBJECT_ID";
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(SymbolCodeTable.intern(objectSymbol));
				cb.call(11629);
				return cb;
			}
			// Calls the shared range check by its interned name and syncs the stack. It then loads
			// 11135 and calls 11629 only if the zero flag is set on return; otherwise the skip
			// jumps straight to the return.
			case 11132:
			{
				String typeName = "java/lang/ArrayIndexOutOfBoundsException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.call(SymbolCodeTable.intern("java.lang.Exceptions.CheckIndexOutOfBoundsShared"));
				cb.syncStack(0);
				cb.loadLiteral(11135);
				cb.skipIfBitClear(11226, 11257);
				cb.call(11629);
				cb.emitReturn();
				return cb;
			}
			case 10915:
			{
				String typeName = "java/lang/StringIndexOutOfBoundsException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.call(SymbolCodeTable.intern("java.lang.Exceptions.CheckIndexOutOfBoundsShared"));
				cb.syncStack(0);
				// This stub and the stub at 143 both load the _OBJECT_ID symbol for
				// StringIndexOutOfBoundsException.
				cb.loadLiteral(SymbolCodeTable.intern("java.lang.StringIndexOutOfBoundsException_OBJECT_ID"));
				cb.skipIfBitClear(11226, 11257);
				cb.call(11629);
				cb.emitReturn();
				return cb;
			}
			// shared index range check used by the out-of-bounds stubs
			case 10916:
			{
				CodeBuilder code = new CodeBuilder(2, (byte) 0);
				int lsb = SymbolCodeTable.intern("CheckIndexOutOfBoundsShared.lsb");
				int msb = SymbolCodeTable.intern("CheckIndexOutOfBoundsShared.msb");
				CodeBuilder.allocateIn(11234, lsb);
				CodeBuilder.allocateIn(11236, msb);

				code.label(symbol);
				code.enterFrame();
				code.storeW(lsb);
				code.loadIndexed(10580, 10576);
				code.skipIfBitClear(10582, 7);
				code.popSlot(0);
				code.storeWIndexed(10582, 10583);
				code.storeW(msb);
				code.loadIndexed(10580, 10576);
				code.loadLiteral(3);
				code.storeW(10579);

				code.storeWIndexed(10582, 10583);
				code.call(10898);
				code.storeW(10579);

				// addWordIndexed combines the lsb/msb pair with 10579 and 10588. The routine then
				// tests bit 7 of msb, the top bit of the two-byte pair.
				code.addWordIndexed(lsb, msb, 10579, 10588);

				// When bit 7 of msb is set, only popSlot(1) runs. When it is clear, popSlot(0) and
				// popSlot(1) both run.
				code.skipIfBitSet(msb, 7);
				code.popSlot(0);
				code.popSlot(1);
				return code;
			}
			case 10917:
				return buildEmptyCtorStub(symbol);
			// The label is the interned constructor name, not symbol 10918, so callers reach this
			// code by that name.
			case 10918:
			{
				CodeBuilder cb = new CodeBuilder(0, (byte) 0);
				cb.label(SymbolCodeTable.intern("com.muvium.apt.PeripheralUnavailableException.<init>.()V"));
				cb.discardWord();
				cb.leaveFrame();
				cb.emitReturn();
				return cb;
			}
			// There is no enterFrame and no compare here, so the decision rests on the zero flag
			// the caller leaves. If the flag is set, 11629 raises PeripheralUnavailableException;
			// if it is clear, the stub returns.
			case 10919:
			{
				CodeBuilder cb = new CodeBuilder(0, (byte) 0);
				cb.label(symbol);
				cb.loadLiteral(SymbolCodeTable.intern("com.muvium.apt.PeripheralUnavailableException_OBJECT_ID"));
				cb.skipIfBitClear(11226, 11257);
				cb.call(11629);
				cb.emitReturn();
				return cb;
			}
			// Bit 7 of 10582 is the top bit of that byte. For example, 0xFF has it set, so the
			// return is skipped and type 11138 is raised. A value such as 0x05 has it clear, so
			// the stub returns.
			case 11137:
			{
				String typeName = "java/lang/NegativeArraySizeException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.enterFrame();
				cb.skipIfBitSet(10582, 7);
				cb.emitReturn();
				cb.loadLiteral(11138);
				cb.call(11629);
				return cb;
			}
			// After enterFrame, a set zero flag skips the return and raises type 11127, the same
			// id that case 10912 raises unconditionally.
			case 11126:
			{
				String typeName = "java/lang/NullPointerException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.enterFrame();
				cb.skipIfBitSet(11226, 11257);
				cb.emitReturn();
				cb.loadLiteral(11127);
				cb.call(11629);
				return cb;
			}
			case 11134:
			{
				String typeName = "java/lang/ArithmeticException";
				target.addJitClass(typeName);

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.enterFrame();
				cb.loadIndexed(10580, 10576);
				cb.orIndexed(10582, 10583);
				cb.skipIfBitSet(11226, 11257);
				cb.emitReturn();
				cb.loadLiteral(11097);
				cb.call(11629);
				return cb;
			}
			case 11102:
				return buildExceptionHandlerTable();
			case 11103:
				return buildLookupTable();
			// all exception destructors share one empty routine
			case 11107:
			{
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(SymbolCodeTable.intern("java.lang.ClassCastException.destructor"));
				cb.label(11129);
				cb.label(11117);
				cb.label(11118);
				cb.label(11107);
				cb.label(11438);
				cb.label(10294);
				cb.label(10409);
				cb.label(SymbolCodeTable.intern("java.lang.StringIndexOutOfBoundsException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.RuntimeException.destructor"));
				cb.label(SymbolCodeTable.intern("java.io.IOException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.Throwable.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.Error.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.VirtualMachineError.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.OutOfMemoryError.destructor"));
				cb.label(SymbolCodeTable.intern("com.muvium.apt.PeripheralUnavailableException.destructor"));
				cb.label(SymbolCodeTable.intern("com.muvium.apt.TooManyListenersException.destructor"));
				cb.label(SymbolCodeTable.intern("java.util.NoSuchElementException.destructor"));
				cb.label(SymbolCodeTable.intern("java.util.EmptyStackException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.NumberFormatException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.IllegalArgumentException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.IllegalStateException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.IllegalStateException.destructor"));
				cb.label(SymbolCodeTable.intern("org.bouncycastle.crypto.DataLengthException.destructor"));
				cb.label(SymbolCodeTable.intern("org.bouncycastle.crypto.RuntimeCryptoException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.UnsupportedOperationException.destructor"));
				cb.label(SymbolCodeTable.intern("java.util.ConcurrentModificationException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.AnyException.destructor"));
				cb.label(SymbolCodeTable.intern("java.lang.InterruptedException.destructor"));
				cb.emitReturn();
				return cb;
			}
			// Stores the indexed value into 11106, then calls into the raise routine at 11143,
			// past both the Throw prologue and the clearing of 11141. It then tail-jumps to the
			// matcher 11630.
			case 11125:
			{
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.selectDefaultBank();
				cb.storeWIndexed(11106, 10583);
				cb.call(11143);
				cb.tailJump(11630, true);
				return cb;
			}
			// Entry point that raises an exception. The exception id is expected in the working
			// register and is stored to 11106. The bit 10691/10062 is cleared around the body and
			// set again before the tail jump, and the 0xff byte is pushed after the call to 10019.
			// Register 10471 gets 1 or 0 depending on bit 10431/10840.
			// A runtime check's handler gets the type; athrow's (Throw, with the object in W) gets
			// the object, kept in 11141 while the exception propagates.
			case 11629:
			{
				// Routines 11629, 11143 and Generate_Exception.Throw are all built here. A request
				// for 11143 or Throw returns this same builder.
				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(SymbolCodeTable.intern("java.lang.Generate_Exception.Throw"));
				cb.selectDefaultBank();
				cb.storeW(11141);
				// a finally rethrows what its handler got: a runtime check's type (even) is no object
				cb.skipIfBitSet(11141, 0);
				// For example, W = 0x06 has bit 0 clear, so the jump to 11629 clears 11141. W =
				// 0x07 has bit 0 set, so the jump is skipped, 10303 is called and control goes to
				// 11143 with 11141 still holding the object.
				cb.jump(11629);
				cb.call(10303);
				cb.jump(11143);
				// The check stubs call this label directly, skipping Throw, so 11141 is zeroed and
				// W still holds the type id when it is stored to 11106.
				cb.label(11629);
				cb.selectDefaultBank();
				cb.clrf(11141);
				cb.label(11143);
				cb.selectDefaultBank();
				cb.clearBit(10691, 10062);
				cb.storeW(11106);
				// The first movf sets the zero flag from 11141. The second move into 10583 runs
				// only when 11141 is nonzero, that is, when an object is carried.
				cb.movf(11141, 10576);
				cb.skipIfBitSet(11226, 11257);
				cb.movf(11141, 10583);
				cb.pushW();
				cb.call(10019);
				// The bit 11060/11090 set here is cleared again at the start of the jump table
				// 11102 once a handler is chosen.
				cb.loadLiteral(0xff);
				cb.pushW();
				cb.setBit(11060, 11090);
				cb.popW();
				cb.loadLiteral(0);
				cb.skipIfBitClear(10431, 10840);
				cb.loadLiteral(1);
				cb.storeW(10471);
				cb.setBit(10691, 10062);
				cb.tailJump(11630, true);
				cb.emitReturn();
				return cb;
			}
			// Matches the stored id against the lookup table. 0xff, 11110 and AnyException are each
			// tested by XOR then a zero check. If the id is none of them, the handler's type is compared with the
			// thrown type in 11106 before dispatching. 10044 resumes through 10702, and 10067 goes to the handler jump
			// table at 11102.
			case 11630:
			{
				String fullClassName = "java/lang/Exception";

				target.addJitClass(fullClassName);
				target.addJitClass("java.lang.AnyException");

				CodeBuilder cb = new CodeBuilder(2, (byte) 0);
				cb.label(symbol);
				cb.section("ExceptionHandler");

				// W is stored into 11088 and XORed with 0xff. A zero result means the index is the
				// end marker, so control goes to 10044 without consulting the table.
				cb.storeWIndexed(11088, 10583);
				cb.xorLiteral(0xff);
				cb.skipIfBitClear(11226, 11257);
				cb.jump(10044);
				// Each XOR overwrites W, so 11103 is called again before every comparison to
				// reload the type for the index in 11088.
				cb.call(11103);

				cb.xorLiteral(11110);
				cb.skipIfBitClear(11226, 11257);
				cb.jump(10067);
				// a finally (catch type 0) matches every type too
				cb.call(11103);
				cb.xorLiteral(SymbolCodeTable.intern("java.lang.AnyException_OBJECT_ID"));
				cb.skipIfBitClear(11226, 11257);
				cb.jump(10067);
				cb.call(11103);

				cb.selectDefaultBank();
				// For example, if the lookup yields type T and 11106 also holds T, the XOR is
				// zero, the jump to 10044 is skipped and control reaches the dispatch at 10067.
				// Any other value resumes through 10044.
				cb.xorwf(11106, 10583);

				cb.skipIfBitSet(11226, 11257);
				cb.jump(10044);
				// the handler starts with the thrown type alone on the stack, as after the
				// catch-all match
				cb.jump(10067);

				cb.label(10044);
				cb.pushW();
				cb.resumeHandler();
				cb.jump(10702);

				cb.label(10067);
				// The jump table indexes by 11088 as well, so the entry that matched here and the
				// handler it selects are the same position.
				cb.tailJump(11102, true);
				return cb;
			}
			}
		return null;
	}

	/**
	 * Emits one entry per registered exception type, in the order CodeBuilder.objectIds yields
	 * them: the entry whose index matches register 11088 returns its type in W, and 0xff follows
	 * the last. Reordering or filtering here without doing the same at the index side selects the
	 * wrong type.
	 */
	private CodeBuilder buildLookupTable()
	{
		// The array is a snapshot of objectIds taken when this routine is built; ids added
		// afterwards get no entry. buildExceptionHandlerTable takes its own snapshot, and the two
		// must agree in order and count.
		int[] anys = CodeBuilder.objectIds.toIntArray();

		CodeBuilder cb = new CodeBuilder(2, (byte) 0);

		cb.label(11103);
		cb.section("ExceptionLookupType");

		// For example, objectIds [A, <Any exception>, B] yields entries 0→A,
		// 1→AnyException_OBJECT_ID and 2→B, then 0xff. An index of 1 XORs to zero only at i = 1,
		// so the return after that entry is taken with AnyException's id in W.
		for (int i = 0; i < anys.length; i++)
		{
			int codeCode = anys[i];
			String code = SymbolCodeTable.getString(codeCode);
			int outputCode;
			// the catch-all placeholder maps to java.lang.AnyException
			if (code.equals("java.lang.<Any exception>(0)_OBJECT_ID"))
			{
				this.target.addJitClass("java.lang.AnyException");
				outputCode = SymbolCodeTable.intern("java.lang.AnyException_OBJECT_ID");
			}
			else
				outputCode = codeCode;

			cb.storeWIndexed(11088, 10583);
			cb.xorLiteral(i);
			cb.loadLiteral(outputCode);
			cb.skipIfBitClear(11226, 11257);
			cb.emitReturn();
		}
		cb.loadLiteral(0xff);
		cb.emitReturn();
		return cb;
	}

	/**
	 * Builds routine 11102: one jump per objectIds entry, in the same order as buildLookupTable,
	 * so handler i serves lookup index i.
	 */
	private CodeBuilder buildExceptionHandlerTable()
	{
		int[] anys = CodeBuilder.objectIds.toIntArray();

		CodeBuilder cb = new CodeBuilder(0, (byte) 0);

		int loop = SymbolCodeTable.intern("Exceptions.ExceptionJumpTable");
		cb.label(11102);
		cb.clearBit(11060, 11090);
		// the handler reaches its frame's locals through BSR
		cb.selectCurrentFrameBank();
		// a single handler needs no jump table
		if (anys.length == 1)
		{
			cb.jump(SymbolCodeTable.intern("EXCEPTION_HANDLER_0"));
		}
		else
		{
			// Both loadLabelAddress calls take the table label, one with true and one with false.
			// The first result goes to 10588, and the second is combined with the index from 11088
			// in 10579. Bit 10121 decides whether 10588 is adjusted before 10341 is called.
			cb.loadLabelAddress(loop, true);
			cb.storeW(10588);
			cb.loadLabelAddress(loop, false);
			cb.loadRegister(11088, 10583);
			cb.storeW(10579);
			cb.skipIfBitClear(11226, 10121);
			cb.addIndexed(10588, 10576);
			cb.call(10341);

			// The bank select is emitted by the device's own bank switcher from 10588 and 10579,
			// so its code depends on the target device.
			this.target.getDevice().getBankSwitcher().emitBankSelect(cb, 10588, 10579);
		}

		cb.label(loop);

		for (int i = 0; i < anys.length; i++)
		{
			// Handler names are built from the loop index, so EXCEPTION_HANDLER_i must exist for
			// every i below the number of objectIds entries.
			cb.tableEntry(SymbolCodeTable.intern("EXCEPTION_HANDLER_" + String.valueOf(i)), true);
		}

		return cb;
	}

	/**
	 * Used by cases 44-style no-argument constructors and 10917: it drops the object word, leaves
	 * the frame and returns, so these constructors have no effect.
	 */
	private static CodeBuilder buildEmptyCtorStub(int symbol)
	{
		CodeBuilder cb = new CodeBuilder(2, (byte) 0);
		cb.label(symbol);
		cb.discardWord();
		cb.leaveFrame();
		cb.emitReturn();
		return cb;
	}
}
