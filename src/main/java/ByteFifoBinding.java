/**
 * Byte FIFO routines working directly on the object's fifo array and its 16-bit read and write
 * positions.
 */
public final class ByteFifoBinding extends PrefixedRoutineProvider implements BridgeProvider {

	public ByteFifoBinding(DeviceConfig config) {
		super("com.muvium.util.ByteFIFO", config);
	}
	
	/**
	 * Only writeFifo with one byte argument and readFifo of any signature count as FIFO methods.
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
			int minion_fifo = SymbolCodeTable.intern("writeFifoDirect.localFifo");
			int villain_writePos_l = SymbolCodeTable.intern("writeFifoDirect.localWritePosLsb");
			int villain_writePos_h = SymbolCodeTable.intern("writeFifoDirect.localWritePosMsb");
			int villain_fifosize_l = SymbolCodeTable.intern("writeFifoDirect.localFifoSizeLsb");
			int villain_fifosize_h = SymbolCodeTable.intern("writeFifoDirect.localFifoSizeMsb");

			int field_fifo_fifo = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "fifo");
			int field_fifo_fifoSize = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "fifoSize");
			int field_fifo_writePos = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "writePos");

			CodeBuilder.alias(11236, receiveByte);
			CodeBuilder.alias(11213, minion_fifo);
			CodeBuilder.alias(11216, vector);
			CodeBuilder.declareLocal(villain_writePos_l);
			CodeBuilder.declareLocal(villain_writePos_h);
			CodeBuilder.declareLocal(villain_fifosize_l);
			CodeBuilder.declareLocal(villain_fifosize_h);

			vbb.label(i);
			
			// Let writePos = objectId.writePos;
			// Let fifosize = objectId.fifoSize;

			vbb.storeTo(vector);
			vbb.loadField16(vector, field_fifo_writePos, villain_writePos_l, villain_writePos_h);
			vbb.loadField16(vector, field_fifo_fifoSize, villain_fifosize_l, villain_fifosize_h);

			// 16-bit compare of writePos against fifoSize: low bytes subtract first and the high
			// bytes then take the borrow. When the FIFO is full the routine returns with the byte
			// dropped.
			vbb.moveTo(villain_writePos_l, 10583);
			vbb.subtract(villain_fifosize_l, 10583);
			vbb.storeTo(11199);
			vbb.moveTo(villain_writePos_h, 10583);
			vbb.subtract(villain_fifosize_h, 10583);
			vbb.subtractWithBorrow(11199, 10583);
			vbb.branchIf(11226, 11257);
			vbb.ret();
			// writePos is incremented and stored before the byte is written, so the byte goes into
			// the slot after the old position.
			vbb.increment16(villain_writePos_l, villain_writePos_h);
			
			// Let objectId.writePos = pos + 1;
			
			vbb.storeField16(vector, field_fifo_writePos, villain_writePos_l, villain_writePos_h);
			
			// Store receiveByte into objectId.fifo

			vbb.loadLiteral(4);
			// The position is masked before indexing the array, keeping the index inside the
			// buffer.
			vbb.mask16(villain_writePos_l, villain_writePos_h);
			
			vbb.loadFieldAddress(vector, field_fifo_fifo);
			vbb.storeTo(minion_fifo);
			vbb.moveTo(receiveByte, 10583);
			vbb.storeArrayElement(minion_fifo, villain_writePos_l, villain_writePos_h);
			
			vbb.ret();
			return vbb;

		}
		
		returnVbb = SymbolCodeTable.intern("com.muvium.util.ByteFIFO.readFifo.()B");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(0, (byte) 0);

			vbb.label(i);
			// The public readFifo calls the direct form and returns its result as a byte.
			vbb.popOperand();
			vbb.pushOperand();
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
			int villain_readPos_l = SymbolCodeTable.intern("readFifoDirect.localReadPosLsb");
			int villain_readPos_h = SymbolCodeTable.intern("readFifoDirect.localReadPosMsb");
			int villain_writePos_l = SymbolCodeTable.intern("readFifoDirect.localWritePosLsb");
			int villain_writePos_h = SymbolCodeTable.intern("readFifoDirect.localWritePosMsb");
			int minion_fifo = SymbolCodeTable.intern("readFifoDirect.localFifo");

			int field_fifo_fifo = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "fifo");
			int field_fifo_writePos = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "writePos");
			int field_fifo_readPos = CodeBuilder.fieldId("com.muvium.util.ByteFIFO", "readPos");

			CodeBuilder.alias(11236, vector);
			CodeBuilder.alias(11213, retVal);
			CodeBuilder.declareLocal(villain_readPos_l);
			CodeBuilder.declareLocal(villain_readPos_h);
			CodeBuilder.declareLocal(villain_writePos_h);
			CodeBuilder.declareLocal(villain_writePos_l);
			CodeBuilder.declareLocal(minion_fifo);

			vbb.label(i);

			// Let localReadPos = objectId.readPos;
			// Let localWritePos = objectId.writePos;
			// Let fifo = objectId.fifo;

			vbb.storeTo(vector);
			// Loads the array reference and both 16-bit positions once, then works on the local
			// copies.
			vbb.loadFieldRef(vector, field_fifo_fifo, minion_fifo);
			vbb.loadField16(vector, field_fifo_writePos, villain_writePos_l, villain_writePos_h);
			vbb.loadField16(vector, field_fifo_readPos, villain_readPos_l, villain_readPos_h);

			// When readPos has caught up with writePos nothing is waiting and the routine returns
			// -1.
			vbb.moveTo(villain_readPos_l, 10583);
			vbb.subtract(villain_writePos_l, 10583);
			vbb.storeTo(11199);
			vbb.loadLiteral(255);
			vbb.storeTo(11216);
			vbb.moveTo(villain_readPos_h, 10583);
			vbb.subtract(villain_writePos_h, 10583);
			vbb.subtractWithBorrow(11199, 10583);
			vbb.branchIf(11226, 11257); 
			vbb.returnLiteral(-1);

			vbb.label(lblRead); //Read a normal byte, the readPos has not caught up to the writePos
			vbb.clear(11216);
			vbb.loadArrayElement(minion_fifo, villain_readPos_l, villain_readPos_h, 5);
			vbb.storeTo(retVal);
			
			// After reading, readPos moves on; when it reaches writePos both positions reset to
			// zero, so the next write starts at the front of the buffer.
			vbb.increment16(villain_readPos_l, villain_readPos_h);
			vbb.jumpIfNotEqual16(villain_readPos_l, villain_readPos_h, villain_writePos_l, villain_writePos_h, lblReturnValue);
			vbb.storeFieldLiteral(vector, field_fifo_writePos, 0);
			vbb.clear(villain_readPos_h);
			vbb.clear(villain_readPos_l);

			vbb.label(lblReturnValue); //Return a byte or -1
			// Only the local readPos is stored back here; writePos was already cleared in the
			// field when the buffer drained.
			vbb.storeField16(vector, field_fifo_readPos, villain_readPos_l, villain_readPos_h);
			vbb.moveTo(retVal, 10583);
			vbb.ret();

			return vbb;
		}
		
		return null;
	}
}
