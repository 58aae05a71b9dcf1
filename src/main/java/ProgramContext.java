/**
 * Declares the name, symbol-index and size lookups and the entry-registration calls an emitter
 * uses for the current method. OperandStack sums codeOf over its entries to get the stack depth.
 */
public interface ProgramContext {
	SubroutineManager getManager();
	String getName();
	int[] getReferences();
	String getClassName();
	String getMethodName();
	String getSignature();
	String getDescriptor();
	String getOwnerName();
	int indexOf(String string);
	int codeOf(int i);
	int nameIndex(String string);
	int codeName(int i);
	int codeIndex(int i);
	int typeSize(int i);
	int operandWidth(int i);
		void    addEntry (String className, String
						 methodName, int retKey, int offset);

		void addPair(String className, String methodName);
		void    addMapping (String clsName, String
						i);
		BlockEmitter getMethodInfo();
}
