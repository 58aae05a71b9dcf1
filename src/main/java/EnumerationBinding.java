/**
 * Supplies java.util.Enumeration routines on a 6-slot object; the constructor's constants name
 * slots 3, 4 and 5 as array reference, start offset and length. A slot is read by putting its
 * index in velo (slot 10579) and invoking 10289, and is paired with a value in vanguard for invoke
 * 10290. Construction reuses StringBuffer's constructor and hasMoreElements tests the length.
 * nextElement checks the length, passes length and start offset through 10290, then reads from the
 * referenced array.
 */
public final class EnumerationBinding extends PrefixedRoutineProvider implements BridgeProvider {

	public EnumerationBinding(DeviceConfig config) {

		super(SymbolCodeTable.getString(SymbolCodeTable.intern("java.util.Enumeration")), config);

		new CodeBuilder(2, (byte) 0);

		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.Enumeration_FIELD_OBJECT_SIZE"), 6);

		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.Enumeration_ENUMERATION_FIELD_DYNAMIC_ARRAY_REF"), 3);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.Enumeration_ENUMERATION_FIELD_START_OFFSET"), 4);
		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.Enumeration_ENUMERATION_FIELD_LENGTH"), 5);

	}

	// Builds the routine for the given method symbol, or null if this class does not provide it.
	@Override
	protected final CodeBuilder buildRoutine(int i) {

		int returnVbb = SymbolCodeTable.intern("java.util.Enumeration.constructor");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(2, (byte) 0);

			vbb.label(i);
			vbb.tailCall(SymbolCodeTable.intern("java.lang.StringBuffer.<init>.()V"), true);
			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("java.util.Enumeration.destructor");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(2, (byte) 0);

			int vector = SymbolCodeTable.intern("Enum.destructor.objectId");
			int velo = SymbolCodeTable.intern("Enum.destructor.ArrayIndex");

			CodeBuilder.alias(11236, vector);
			CodeBuilder.alias(10579, velo);

			vbb.label(i);
			// Index 3, the array reference, is read before freeObject.
			vbb.loadLiteral(3);
			vbb.storeTo(velo);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10289);
			vbb.freeObject();
			vbb.ret();
			return vbb;

		}
		
		returnVbb = SymbolCodeTable.intern("java.util.Enumeration.hasMoreElements.()Z");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(3, (byte) 0);

			vbb.label(i);
			// Reads the length at index 5; the branch decides whether the jump to the true label
			// is taken, and otherwise execution falls into the false label, which nothing jumps
			// to.
			vbb.loadLiteral(5);
			vbb.storeTo(10579);
			vbb.pushOperand();

			vbb.popOperand();

			if (checkNull) {
				vbb.invoke(SymbolCodeTable.intern("java.util.Vector.peekCheckObjectIdNotNull"));
			}

			vbb.pushStateTwo();

			vbb.invoke(10289);
			vbb.compareLiteral(0);

			vbb.branchIfNot(11226, 11257);

			vbb.jump(SymbolCodeTable.intern("Enumeration.hasMoreElements.true"));
			vbb.label(SymbolCodeTable.intern("Enumeration.hasMoreElements.false"));

			vbb.setResult(0);
			vbb.ret();

			vbb.label(SymbolCodeTable.intern("Enumeration.hasMoreElements.true"));

			vbb.setResult(1);
			vbb.ret();

			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("java.util.Enumeration.nextElement.()Ljava/lang/Object;");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(3, (byte) 0);

			int vector = SymbolCodeTable.intern("Enum.nextElt.objectId");
			int velo = SymbolCodeTable.intern("Enum.nextElt.ArrayIndex");
			int vanguard = SymbolCodeTable.intern("Enum.nextElt.Data");

			CodeBuilder.alias(11236, vector);
			CodeBuilder.alias(10579, velo);
			CodeBuilder.alias(10588, vanguard);
			
			vbb.label(i);

			vbb.loadLiteral(5);
			vbb.storeTo(velo);
			vbb.pushOperand();

			vbb.popOperand();

			if (checkNull) {
				vbb.invoke(SymbolCodeTable.intern("java.util.Vector.peekCheckObjectIdNotNull"));
			}

			vbb.storeTo(vector);
			vbb.invoke(10289);

			// The comparison with 0 and the branch decide whether NoSuchElementException is
			// thrown, before any slot is passed to 10290.
			if (checkEmpty) {
				vbb.compareLiteral(0);
				vbb.branchIf(11226, 11257);
				vbb.invoke(SymbolCodeTable.intern("java.util.Vector.ThrowNoSuchElementException"));
			}

			// 255 goes with index 5 and then 1 with index 4 through 10290, before the element
			// read.
			vbb.setIndex(255);
			vbb.storeTo(vanguard);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10290);

			vbb.loadLiteral(4);
			vbb.storeTo(velo);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10289);
			vbb.setIndex(1);
			vbb.storeTo(vanguard);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10290);

			// vector is replaced by the array reference from index 3 and vanguard becomes the
			// index, so the last read comes from that array, not the enumeration.
			vbb.loadLiteral(3);
			vbb.storeTo(velo);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10289);
			vbb.storeTo(vector);
			vbb.moveTo(vanguard, 10583);
			vbb.storeTo(velo);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10289);

			vbb.pushW();
			vbb.returnReference();

			vbb.ret();
			return vbb;

		}
		
		return null;
		
	}

	/**
	 * Both flags start true and nothing in this class changes them, so every routine that tests
	 * them emits its check.
	 */
	private boolean checkNull = true;
	private boolean checkEmpty = true;

}
