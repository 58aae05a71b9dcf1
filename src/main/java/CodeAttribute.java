/*
 * Groups registers and emits instruction symbols into a window through CodeBuilder.emitTo. Each
 * emit wraps its location by the group's modulus, counts the instruction and tracks the highest
 * raw location seen; emitSeries turns one symbol into numbered variants. getDepth is the stored
 * index for a root group, or one past the highest absolute slot among the parent's registers for a
 * nested one.
 */
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

public final class CodeAttribute{
	
	String groupName = "Register Group";
	Vector registers = new Vector();
	public int instructionCount;
	private int index;
	private CodeAttribute parent;
	
	{
		new Hashtable();
	}
	
	/**
	 * Raw, unwrapped highest location passed to either emit path.
	 */
	private int maxIndex = 0;
	/**
	 * Window size used when the no-argument constructor leaves it unset.
	 */
	private int modulus = 128;
	
	boolean pinned = false;
	
	public CodeAttribute(){}
	
	public CodeAttribute(String groupName, CodeAttribute parent, int modulus, boolean pinned){
		this.parent = parent;
		this.groupName = groupName;
		this.modulus = modulus;
		this.pinned = pinned;
	}
	
	public CodeAttribute(String groupName, int index, int modulus, boolean pinned) {
		this.groupName = groupName;
		this.index = index;
		this.modulus = modulus;
		this.pinned = pinned;
	}
	
	public final int getDepth(){
		if (parent == null){
			return index;
		}
		
		int highestDepth = 0;
		
		//Conduct a Search for the highest depth
		for (Enumeration e = parent.registers.elements(); e.hasMoreElements();){
			Register r = (Register)e.nextElement();
			if (r.getAbsoluteSlot() > highestDepth){
				highestDepth = r.getAbsoluteSlot();
			}
		}
		
		return highestDepth + 1;
	}
	
	public final int getBase(){
		return getDepth();
	}

	public final void addRegister(Register r){
		registers.addElement(r);
	}
	
	public final Register getRegister(int index){
		return (Register)registers.elementAt(index);
	}

	public final Register registerAt(int index){
		return getRegister(index);
	}

	public final void emit(int i) {
		emitWrapped(i, instructionCount);
	}

	public final void allocate(int i) {
		emit(i);
	}

	public final void add(int i) {
		emit(i);
	}

	public final void allocateBlock(int i, int size) {
		emitSeries(i, size);
	}

	public final void addSized(int i, int size) {
		emitSeries(i, size);
	}

	public final void emitSeries(int i, int size) {
		String instruction = SymbolCodeTable.getString(i);
		for (int j = 0; j < size; j++){
			// E.g. a symbol whose string is "tmp" with size 3 interns "tmp0", "tmp1" and "tmp2"
			// and emits them at consecutive counts.
			int newi  = SymbolCodeTable.intern(instruction + j);
			emitWrapped(newi, instructionCount);
		}
	}
	public final void emitNamed(String name, int i) {
		// The caller picks the location here instead of the running count, but it is still
		// wrapped.
		emitWrapped(SymbolCodeTable.intern(name), i);
	}
	
	private void emitWrapped(int i, int location){
		if (location > maxIndex){
			maxIndex = location;
		}
		new CodeBuilder(2, (byte) 0);
		//Wrap the location into the range of this group
		CodeBuilder.emitTo(i, location % modulus, this);
		instructionCount++;
	}
	
	public final void emitRaw(int i, int location){
		if (location > maxIndex){
			maxIndex = location;
		}
		new CodeBuilder(2, (byte) 0);
		// Unlike emitWrapped, the location is passed through without wrapping.
		CodeBuilder.emitTo(i, location, this);
		instructionCount++;
	}
}
