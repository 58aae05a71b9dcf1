/**
 * Generates java.util.Stack routines on the StringBuffer object layout, with an object size
 * constant of 8. The element count is read from index 3 by putting an index in velo (slot 10579)
 * and invoking 10289. Elements run from index 4 up, so a stack of n elements has its top at n + 3.
 * pop, peek and search read the count and elements directly; the rest delegate.
 */
public final class StackBinding extends PrefixedRoutineProvider implements BridgeProvider {

	public StackBinding(DeviceConfig config) {
		
		super("java.util.Stack", config);

		new CodeBuilder(2, (byte) 0);

		CodeBuilder.defineConstant(SymbolCodeTable.intern("java.util.Stack_FIELD_OBJECT_SIZE"), 8);

	}

	// Builds the routine for the given method symbol, or null if this class does not provide it.
	@Override
	protected final CodeBuilder buildRoutine(int i) {

		int returnVbb = SymbolCodeTable.intern("java.util.Stack.<init>.()V");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(1, (byte) 0);

			vbb.label(i);
			// Construction, destruction and empty tail-call the existing routines and push calls
			// append, so Stack shares their object layout.
			vbb.tailCall(SymbolCodeTable.intern("java.lang.StringBuffer.<init>.()V"), true);
			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("java.util.Stack.destructor");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(2, (byte) 0);

			vbb.label(i);
			vbb.tailCall(SymbolCodeTable.intern("java.lang.StringBuffer.destructor"), true);
			return vbb;

		}
		
		returnVbb = SymbolCodeTable.intern("java.util.Stack.push.(Ljava/lang/Object;)Ljava/lang/Object;");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(1, (byte) 0);

			int pushed = SymbolCodeTable.intern("vbbStack.push.Object");
			CodeBuilder.declareTemp(pushed);

			vbb.label(i);
			// append leaves the stack, which is dropped; push returns the object it pushed.
			vbb.peekW();
			// peekW copies the argument into pushed so it survives the append call.
			vbb.storeTo(pushed);
			vbb.invoke(SymbolCodeTable.intern("java.lang.StringBuffer.append.(Ljava/lang/String;)Ljava/lang/StringBuffer;"), true);
			vbb.popW();
			vbb.moveTo(pushed, 10583);
			vbb.pushW();
			vbb.ret();
			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("java.util.Stack.pop.()Ljava/lang/Object;");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(1, (byte) 0);

			int vector = SymbolCodeTable.intern("vbbStack.pop.objectId");
			int velo = SymbolCodeTable.intern("vbbStack.pop.ArrayIndex");
			int whatsInIt = SymbolCodeTable.intern("vbbStack.pop.Data");
			
			CodeBuilder.alias(11236, vector);
			CodeBuilder.alias(10588, whatsInIt);
			CodeBuilder.alias(10579, velo);

			vbb.label(i);

			vbb.loadLiteral(3); 
			vbb.storeTo(velo);
			
			// The object id left after popW and popOperand is kept in vector for every later read.
			vbb.popW();
			vbb.popOperand();

			vbb.storeTo(vector);
			vbb.invoke(10289);

			// The branch on the count decides whether generateEmptyStackException is invoked,
			// before anything is changed.
			vbb.compareLiteral(0);
			vbb.branchIf(11226, 11257);
			vbb.invoke(SymbolCodeTable.intern("java.util.generateEmptyStackException"));

			// 255 in whatsInIt, with index 3 still in velo, goes through 10290 and updates the
			// count before the top element is read.
			vbb.setIndex(255);
			
			vbb.storeTo(whatsInIt);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10290);
			
			vbb.moveTo(whatsInIt, 10583);

			// Reads the top element at offset 4 plus the new count and pushes it as the result.
			vbb.setIndex(4);
			vbb.storeTo(velo);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10289);
			vbb.pushW();

			vbb.returnReference();

			vbb.ret();
			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("java.util.Stack.peek.()Ljava/lang/Object;");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(1, (byte) 0);

			int vector = SymbolCodeTable.intern("vbbStack.peek.objectId");
			int velo = SymbolCodeTable.intern("vbbStack.peek.ArrayIndex");
			
			CodeBuilder.alias(11236, vector);
			CodeBuilder.alias(10579, velo);

			vbb.label(i);

			vbb.loadLiteral(3); 
			vbb.storeTo(velo);
			vbb.popW();
						
			vbb.popOperand();

			vbb.storeTo(vector);
			vbb.invoke(10289);

			vbb.compareLiteral(0);
			vbb.branchIf(11226, 11257);
			vbb.invoke(SymbolCodeTable.intern("java.util.generateEmptyStackException"));

			// With no count update, the count plus 3 is the top index, matching pop's 4 plus the
			// reduced count: with 2 elements both read index 5.
			vbb.setIndex(3);
			vbb.storeTo(velo);
			vbb.moveTo(vector, 10583);
			vbb.invoke(10289);
			
			vbb.pushW();

			vbb.returnReference();

			vbb.ret();
			return vbb;

		}

		returnVbb = SymbolCodeTable.intern("java.util.Stack.empty.()Z");
		
		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(1, (byte) 0);

			vbb.label(i);
			vbb.tailCall(SymbolCodeTable.intern("java.util.Vector.isEmpty.()Z"), true);
			return vbb;
			
		}

		returnVbb = SymbolCodeTable.intern("java.util.Stack.search.(Ljava/lang/Object;)I");

		if (i == returnVbb) {

			CodeBuilder vbb = new CodeBuilder(1, (byte) 0);

			int vector = SymbolCodeTable.intern("vbbStack.objectId");
			int velo = SymbolCodeTable.intern("vbbStack.ArrayIndex");
			int whatsInIt = SymbolCodeTable.intern("vbbStack.SearchFor");
			int shake = SymbolCodeTable.intern("vbbStack.Counter");

			CodeBuilder.alias(11236, vector);
			CodeBuilder.alias(10579, velo);
			CodeBuilder.alias(11234, whatsInIt);
			CodeBuilder.alias(10588, shake);
			
			vbb.label(i);

			// After the two pops and pushStateTwo, pushOperand supplies the target into whatsInIt
			// and then the object id into vector.
			vbb.popOperand();
			vbb.popOperand();
			
			vbb.pushStateTwo(); 
			vbb.clear(shake);
			
			vbb.pushOperand(); 
			vbb.storeTo(whatsInIt);

			vbb.loadLiteral(3);
			vbb.storeTo(velo);
			
			vbb.pushOperand();
			vbb.storeTo(vector);

			vbb.invoke(10289);

			// An empty stack is routed to search.Empty, which returns -1.
			vbb.compareLiteral(0);
			vbb.branchIf(11226, 11257);
			vbb.jump(SymbolCodeTable.intern("java.util.Stack.search.Empty"));

			// velo starts at the top index and shake counts comparisons from 1, so the result is
			// the 1-based distance from the top: with elements at 4 and 5, a match at 5 returns 1
			// and a match at 4 returns 2.
			vbb.setIndex(3);
			vbb.storeTo(velo);
			vbb.label(SymbolCodeTable.intern("java.util.Stack.loop"));
			
			vbb.increment(shake, 10576);
			
			vbb.moveTo(vector, 10583);
			vbb.invoke(10289);
			
			vbb.subtract(whatsInIt, 10583);
			
			vbb.branchIf(11226, 11257);
			vbb.jump(SymbolCodeTable.intern("java.util.Stack.search.found"));
			
			// After a mismatch velo steps down and is compared with 3 to decide whether to loop;
			// if the loop ends unmatched, execution falls into search.Empty and returns -1.
			vbb.decrement(velo, 10576);
			vbb.loadLiteral(3);
			vbb.subtract(velo, 10583); 
			
			vbb.branchIfNot(11226, 11257);
			vbb.jump(SymbolCodeTable.intern("java.util.Stack.loop"));
				
			vbb.label(SymbolCodeTable.intern("java.util.Stack.search.Empty"));
			vbb.setResult(-1);
			vbb.ret();

			vbb.label(SymbolCodeTable.intern("java.util.Stack.search.found"));
			// Pushes 0 and then the counter, which is the returned position.
			vbb.loadLiteral(0);
			vbb.pushW();
			vbb.moveTo(shake, 10583); 
						
			vbb.pushW();
			vbb.ret();
			return vbb;
		
		}

		return null;
		
	}



}
