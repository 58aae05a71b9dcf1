/**
 * Generates the device routines behind ByteFIFO.writeFifo and readFifo. buildRoutine matches the
 * requested symbol id against each interned routine name in turn and returns a new CodeBuilder for
 * the first match, or null. Each public entry only reshapes the operand stack and calls a direct
 * routine. The direct routine reads the object's 16-bit position and size fields as byte pairs and
 * indexes the fifo array. Slots 11236 and 11213 are aliased to different locals in the two direct
 * routines.
 */
public final class ByteFifoBinding extends PrefixedRoutineProvider implements BridgeProvider {

	public ByteFifoBinding(DeviceConfig config) {
		super("com.muvium.util.ByteFIFO", config);
	}
	
	/**
	 * True only for owner ByteFIFO with either writeFifo of descriptor (B)V or readFifo of any
	 * descriptor.
	 */
	public static boolean isFifoMethod(String owner, String name, String descriptor) {
		return (owner.equals("com.muvium.util.ByteFIFO")) && (((name.equals("writeFifo")) && (descriptor.equals("(B)V"))) || (name.equals("readFifo")));
	}

	// Builds the routine for the given method symbol, or null if this class does not provide it.
	@Override
	protected final CodeBuilder buildRoutine(int i) {

		int returnVbb = SymbolCodeTable.intern("com.muvium.util.ByteFIFO.writeFifo.(B)V");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(0, (byte) 0);

			vbb.label(i);
			// The public writeFifo pops the int that holds the byte into the receive slot and the
			// object id into W, then tail-calls the direct form.
			vbb.popOperand();
			vbb.popInt();
			// Slot 11236 is aliased to receiveByte in the direct routine, so this store hands the
			// byte over.
			vbb.storeTo(11236);
			vbb.popOperand();
			vbb.pushOperand();
			vbb.tailCall(SymbolCodeTable.intern("com.muvium.util.ByteFIFO.writeFifo.direct"), true);

			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("com.muvium.util.ByteFIFO.writeFifo.direct");
		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(0, (byte) 0);

			int receiveByte = SymbolCodeTable.intern("writeFifoDirect.receiveByte");
			int vector = SymbolCodeTable.intern("writeFifoDirect.objectId");
			int localFifo = SymbolCodeTable.intern("writeFifoDirect.localFifo");
			int localWritePosLsb = SymbolCodeTable.intern("writeFifoDirect.localWritePosLsb");
			int localWritePosMsb = SymbolCodeTable.intern("writeFifoDirect.localWritePosMsb");
			int localFifoSizeLsb = SymbolCodeTable.intern("writeFifoDirect.localFifoSizeLsb");
			int localFifoSizeMsb = SymbolCodeTable.intern("writeFifoDirect.localFifoSizeMsb");

			int field_fifo_fifo = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "fifo");
			int field_fifo_fifoSize = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "fifoSize");
			int field_fifo_writePos = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "writePos");

			CodeBuilder.alias(11236, receiveByte);
			CodeBuilder.alias(11213, localFifo);
			CodeBuilder.alias(11216, vector);
			CodeBuilder.declareLocal(localWritePosLsb);
			CodeBuilder.declareLocal(localWritePosMsb);
			CodeBuilder.declareLocal(localFifoSizeLsb);
			CodeBuilder.declareLocal(localFifoSizeMsb);

			vbb.label(i);
			
			// Let writePos = objectId.writePos;
			// Let fifosize = objectId.fifoSize;

			vbb.storeTo(vector);
			vbb.loadField16(vector, field_fifo_writePos, localWritePosLsb, localWritePosMsb);
			vbb.loadField16(vector, field_fifo_fifoSize, localFifoSizeLsb, localFifoSizeMsb);

			// Compares writePos with fifoSize as two bytes, low bytes first and then high bytes
			// with the saved low result's borrow; the branch decides whether the ret below ends
			// the routine without storing.
			vbb.moveTo(localWritePosLsb, 10583);
			vbb.subtract(localFifoSizeLsb, 10583);
			vbb.storeTo(11199);
			vbb.moveTo(localWritePosMsb, 10583);
			vbb.subtract(localFifoSizeMsb, 10583);
			vbb.subtractWithBorrow(11199, 10583);
			vbb.branchIf(11226, 11257);
			vbb.ret();
			// writePos is incremented and stored before the byte is written; the 4 added below, one
			// less than the array's data offset, puts the byte at the old position.
			vbb.increment16(localWritePosLsb, localWritePosMsb);
			
			// Let objectId.writePos = pos + 1;
			
			vbb.storeField16(vector, field_fifo_writePos, localWritePosLsb, localWritePosMsb);
			
			// Store receiveByte into objectId.fifo

			vbb.loadLiteral(4);
			vbb.mask16(localWritePosLsb, localWritePosMsb);
			
			// The array reference lands in localFifo, slot 11213, and receiveByte is the value
			// storeArrayElement writes at the adjusted index.
			vbb.loadFieldAddress(vector, field_fifo_fifo);
			vbb.storeTo(localFifo);
			vbb.moveTo(receiveByte, 10583);
			vbb.storeArrayElement(localFifo, localWritePosLsb, localWritePosMsb);
			
			vbb.ret();
			return vbb;

		}
		
		returnVbb = SymbolCodeTable.intern("com.muvium.util.ByteFIFO.readFifo.()B");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(0, (byte) 0);

			vbb.label(i);
			vbb.popOperand();
			vbb.pushOperand();
			// A normal call rather than writeFifo's tail call, because the direct routine's result
			// still has to become a byte return here.
			vbb.callRoutine(SymbolCodeTable.intern("com.muvium.util.ByteFIFO.readFifo.direct"), true);
			vbb.moveResult();
			vbb.pushStateTwo();
			vbb.returnByte();
			vbb.ret();

			return vbb;

		}
		
		returnVbb = SymbolCodeTable.intern("com.muvium.util.ByteFIFO.readFifo.direct");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(0, (byte) 0);

			int lblRead = SymbolCodeTable.intern("lbl.readFifoDirect.lblRead");
			int lblReturnValue = SymbolCodeTable.intern("lbl.readFifoDirect.lblReturnValue");
			SymbolCodeTable.intern("readFifoDirect.returnMinusOne");
			
			int retVal = SymbolCodeTable.intern("readFifoDirect.receiveByte");
			int vector = SymbolCodeTable.intern("readFifoDirect.objectId");
			int localReadPosLsb = SymbolCodeTable.intern("readFifoDirect.localReadPosLsb");
			int localReadPosMsb = SymbolCodeTable.intern("readFifoDirect.localReadPosMsb");
			int localWritePosLsb = SymbolCodeTable.intern("readFifoDirect.localWritePosLsb");
			int localWritePosMsb = SymbolCodeTable.intern("readFifoDirect.localWritePosMsb");
			int localFifo = SymbolCodeTable.intern("readFifoDirect.localFifo");

			int field_fifo_fifo = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "fifo");
			int field_fifo_writePos = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "writePos");
			int field_fifo_readPos = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "readPos");

			// Here slot 11236 carries the object id and 11213 the return value, not receiveByte
			// and localFifo as in the write routine.
			CodeBuilder.alias(11236, vector);
			CodeBuilder.alias(11213, retVal);
			CodeBuilder.declareLocal(localReadPosLsb);
			CodeBuilder.declareLocal(localReadPosMsb);
			CodeBuilder.declareLocal(localWritePosMsb);
			CodeBuilder.declareLocal(localWritePosLsb);
			CodeBuilder.declareLocal(localFifo);

			vbb.label(i);

			// Let localReadPos = objectId.readPos;
			// Let localWritePos = objectId.writePos;
			// Let fifo = objectId.fifo;

			vbb.storeTo(vector);
			vbb.loadFieldRef(vector, field_fifo_fifo, localFifo);
			vbb.loadField16(vector, field_fifo_writePos, localWritePosLsb, localWritePosMsb);
			vbb.loadField16(vector, field_fifo_readPos, localReadPosLsb, localReadPosMsb);

			// Same two-byte subtraction, readPos minus writePos; slot 11216 is set to 255 before
			// the branch, so the early -1 return leaves it set while lblRead clears it.
			vbb.moveTo(localReadPosLsb, 10583);
			vbb.subtract(localWritePosLsb, 10583);
			vbb.storeTo(11199);
			vbb.loadLiteral(255);
			vbb.storeTo(11216);
			vbb.moveTo(localReadPosMsb, 10583);
			vbb.subtract(localWritePosMsb, 10583);
			vbb.subtractWithBorrow(11199, 10583);
			vbb.branchIf(11226, 11257); 
			vbb.returnLiteral(-1);

			vbb.label(lblRead); //Read a normal byte, the readPos has not caught up to the writePos
			vbb.clear(11216);
			// Offset 5 on the unincremented readPos matches the write side: a byte written with
			// writePos 2 lands at 3 + 4 = 7 and is read from 2 + 5 = 7.
			vbb.loadArrayElement(localFifo, localReadPosLsb, localReadPosMsb, 5);
			vbb.storeTo(retVal);
			
			vbb.increment16(localReadPosLsb, localReadPosMsb);
			// If the advanced readPos equals writePos the fifo is drained, so the writePos field
			// and readPos are both reset to 0; readPos 2 with writePos 3 reads one byte and both
			// restart at 0.
			vbb.jumpIfNotEqual16(localReadPosLsb, localReadPosMsb, localWritePosLsb, localWritePosMsb, lblReturnValue);
			vbb.storeFieldLiteral(vector, field_fifo_writePos, 0);
			vbb.clear(localReadPosMsb);
			vbb.clear(localReadPosLsb);

			vbb.label(lblReturnValue); //Return a byte or -1
			// readPos is stored on both paths before retVal becomes the result.
			vbb.storeField16(vector, field_fifo_readPos, localReadPosLsb, localReadPosMsb);
			vbb.moveTo(retVal, 10583);
			vbb.ret();

			return vbb;
		}
		
		return null;
	}
}
