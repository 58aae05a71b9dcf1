import java.util.Vector;

/**
 * Keeps a fixed-length slot map with occupancy flags, plus the ordered instruction list that is
 * relaxed and rendered.
 */
public final class CodeContext {

	
	public CodeNode[] slots;
	public boolean[] occupied;
	public int length = 0;
	public Vector instructions = new Vector();
	public boolean appendable = true;
	
	public CodeContext(int length){
		this.length = length;
		slots = new CodeNode[this.length];
		occupied = new boolean[this.length];
		
	}

	/**
	 * Returns the first unoccupied index at or after start, or -1 when none remains.
	 */
	public final int findFreeSlot(int start) {
		for (int i = start; i < length; i++){
			if (occupied[i] == false){
				return i;
			}
		}
		
		//No Free Slot found
		return -1;
	}
	
	/**
	 * Looks from free for nodeSize consecutive unoccupied slots ending before initialOffset,
	 * places the node there and returns the index just past it; returns -1 when free is -1 or no
	 * run fits.
	 */
	public final int findSlotFor(int free, CodeNode node, int initialOffset){
		
		//Ensure instruction will fit in slots
		int nodeSize = node.totalSize();
		
		if (free == -1 ){
			return -1;
		}
		
		int freeindex = free;
		
		while (freeindex + nodeSize < initialOffset){
			while (occupied[freeindex]){
				if (freeindex + nodeSize > initialOffset){
					return -1;
				}
				freeindex++;
			}
			// A run is tried only when the slot just past it is also unoccupied.
			if (occupied[freeindex + nodeSize] == false){
				//Check Region
				boolean success = true;
				for (int i = freeindex; i < freeindex + nodeSize; i++){
					if (occupied[i]){
						// On a clash, scanning resumes from the occupied slot that was found.
						freeindex = i;
						success = false;
						break;
					}
				}
				if (success){
					placeAt(freeindex, node);
					return freeindex + nodeSize;
				}
			}else{
				freeindex = freeindex + nodeSize;
			}
		}
			
		return -1;
	}

	/**
	 * Only the first slot holds the node; the other nodeSize - 1 slots are just marked occupied.
	 */
	public void placeAt(int offset, CodeNode node) {
		int nodeSize = node.totalSize();
		slots[offset] = node;
		
		//Tag Occupied Slots
		for (int i = offset; i < offset + nodeSize; i++){
			occupied[i] = true;
		}
	}

	
	/**
	 * Finds the last instruction with a size above zero
	 * @return
	 */
	private Addressable findLastSized(){
		int size = instructions.size() - 1;
		Addressable lastValidInstruction = null;
		
		//Work Back and Return last Instruction with Size > 0
		 for(int i = size; i >= 0; i--){
			 lastValidInstruction = (Addressable)instructions.elementAt(i);
			 if (lastValidInstruction.computeSize() > 0){
				 return lastValidInstruction;
			 }
		 }
		 
		 return lastValidInstruction;
	}
	
	public Addressable getInstruction(int index){
		Assert.checkPrecondition(index < instructions.size(), "Size Error");
		Assert.checkPrecondition(instructions.elementAt(index) != null, "Element not there");
		Assert.checkPrecondition(instructions.elementAt(index) instanceof Addressable, "Not IMicroInstruction");
		
		return (Addressable)instructions.elementAt(index);
	}
	
	/**
	 * After render has run, appendable is false and added instructions are dropped without notice.
	 */
	public final void append2(Addressable acc){
		if (appendable){
			instructions.addElement(acc);
		}
		
	}
	
	/**
	 * Goes through code and adjusts sizes
	 * @return
	 */
	private boolean relaxSizes(){
		//Fetch First instruction
		//Send Address to it;
		
		boolean changed = false;
		// Every pass reassigns addresses from 0 in list order; assignAddress returns the address
		// that follows the instruction.
		int address = 0;
		int lastoffset = 0;
		
		
		for (int i = 0; i < instructions.size(); i++){
			// Only the first moved address matters to the result, so once one is seen the rest are
			// reassigned without comparing.
			if (changed == false){
				Addressable currentInstruction = getInstruction(i);
				int copy = currentInstruction.getAddress();
				address = currentInstruction.assignAddress(address);
				if (currentInstruction.getAddress() != copy){
					changed = true;
				}
			}else{
				address = getInstruction(i).assignAddress(address);
			}
			
		}
		
		return changed;
	}
	
	/**
	 * Writes Instructions to a StringBuffer
	 */
	private StringBuffer render(){
		Assert.checkPrecondition(instructions != null, "Null Code Object!");
		Assert.checkPrecondition(instructions.size() > 0, "No Code to Get");
		
		StringBuffer sb = new StringBuffer();
		
		// Rendering freezes the list for append2.
		appendable = false;
		
		//Got through Each Instruction
		for (int i = 0; i < instructions.size(); i++){
			Addressable currentInstruction = getInstruction(i);
			sb.append(currentInstruction.toString());
		}
		
		//Give Appended Code
		return sb;
		
	}
	
	@Override
	public final String toString(){
		
		
		//Give Each Instruction a Chance to Resolve
		int passes = 0;
		// Every instruction is resolved once before any address is assigned.
		for (int i = 0; i < instructions.size(); i++){
			Addressable currentInstruction = getInstruction(i);
			currentInstruction.resolve();
		}
		
		//Figure out Whether Instruction Sizes Have Changed
		boolean again = true;
		// The first pass's result is ignored; passes repeat while any address still moves, and
		// checkPrecondition throws once 20 repeat passes have been counted.
		relaxSizes();
		while (relaxSizes() == true){			//Relax Till things are Relaxed, ie: same size for everything 
			 Assert.checkPrecondition(++passes < 20, "Too many passes.. infinite loop");
		}
		
		//Check For Divergences
		CodeContext cw = this;
		int innstructionSize = 0;
		int pc = 0;
				
		// Addresses must never decrease along the list; a decrease throws from checkPrecondition
		// with the instruction index.
		for (int i = 0; i < cw.instructions.size(); i++){
			innstructionSize = cw.getInstruction(i).getAddress();
			if (innstructionSize < pc){
				Assert.checkPrecondition(false, "Divergence at pc = " + i);  
				again = false;
				break;
			}else{
				pc = innstructionSize;
			}
		}
		Assert.checkPostcondition(again, "There is a divergence");

		StringBuffer sb = render();
		return sb.toString();
	}

	/**
	 * Fill Array with Code that maps 
	 * The index in the Array equals the Address
	 * Only Entries that are Valid will Contain the Assigned Address of the Instruction that 
	 * can be used to find the line.
	 * 
	 * @return
	 */
	public final int[] computeOffsets(){
		// The map ends where the last instruction with positive size ends, e.g. address 40 and
		// size 3 give 43 entries.
		int sizeOfMap = findLastSized().getAddress() + findLastSized().computeSize();
		
		int[] b = new int[sizeOfMap];
	
		int length = b.length;
		for(int i = 0; i < length; i++){
			b[i] = -1; //Fill each Entry with -1 which means that there no instruction associated
		}
		
		int size = instructions.size();
		for (int i = 0; i < size; i++){
			try{
				Addressable add = getInstruction(i);
				
				// Zero-size instructions write no entries, so their addresses stay -1 in the map.
				if (add.computeSize() != 0){
					add.writeTo(b);
				}
			}catch (Exception e){
			}
		}
		
 		return b;
	}

}
