import java.util.Vector;

/**
 * Tracks which local variable occupies each slot while walking a method's
 * blocks, and computes the slot offsets from the type sizes.
 */
public final class FrameSimulator {

    Instruction[] currentSlots;
    Instruction[] savedSlots;
    int[] slotOffsets;
    ProgramContext typeSizer;

    private ClassInfo2 method;
    boolean dirty;
    private int slotCount;
    int maxSize;
    private TraceLog trace;
    private boolean hasThis;
    private boolean fullFrame;

    public FrameSimulator(boolean idxAware, boolean hasThis, int slots, TraceLog trace, ProgramContext pc, ClassInfo2 method) {
        fullFrame = idxAware;
        this.hasThis = hasThis;
        currentSlots = new Instruction[slots];
        savedSlots = new Instruction[slots];
        slotOffsets = new int[slots];
        this.trace = trace;
        slotCount = slots;
        typeSizer = pc;
        this.method = method;
    }

    void saveSlots() {
        for (int i = 0; i < slotCount; i++) {
            savedSlots[i] = currentSlots[i];
        }
    }

    // Size class of a type descriptor; 1 stands for references
    private static int slotWidth(String type) {
        switch (type.charAt(0)) {
            case 'Z':
            case 'C':
            case 'S':
            case 'I':
            case 'B':
                return 2;
            case 'F':
                return 3;
            case 'L':
            case '[':
                return 1;
            case 'D':
            case 'J':
                return 4;
        }
        Assert.check(false, "Illegal Type");
        return 2;
    }

    public final void setSlot(Instruction instruction, boolean idxAware) {
        // The index-aware pass tracks non-reference slots, the other pass reference slots
        boolean size1 = (slotWidth(instruction.getType()) == 1);
        // Each instruction is recorded by exactly one of the two passes.
        if (idxAware == size1) {
            return;
        }
        // Dirty stays set once set. It is also set when the slot was empty or its width class
        // changes.
        dirty = dirty
                ? true
                : (currentSlots[instruction.slot] == null)
                ? true
                : (slotWidth(currentSlots[instruction.slot].getType()) != slotWidth(instruction.getType())) ? true : false;
        currentSlots[instruction.slot] = instruction;
    }

    public final String[] slotEntries() {
        Vector v = new Vector();
        for (int i = 0; i < slotCount; i++) {
            if (currentSlots[i] != null) {
                v.addElement(currentSlots[i].getName());
                v.addElement(currentSlots[i].getType());
                v.addElement(String.valueOf(slotOffsets[i]));
            }
        }
        String[] s = new String[v.size()];
        for (int i = 0; i < s.length; i++) {
            s[i] = (String) v.elementAt(i);
        }
        return s;
    }

    public final int[] computeOffsets() {
        // When nothing changed, the previous array is returned without a copy, so consecutive
        // blocks can share it.
        if (!dirty) {
            return slotOffsets;
        }
        dirty = false;
        int offset = 0;
        StringBuffer sb = new StringBuffer();
        slotOffsets = new int[slotCount];
        for (int i = 0; i < slotCount; i++) {
            slotOffsets[i] = offset;
            if (currentSlots[i] != null) {
                // Each offset is the running sum of the actual sizes of the occupied slots before
                // it. maxSize keeps the largest total seen.
                offset += typeSizer.indexOf(currentSlots[i].getType());
                maxSize = offset > maxSize ? offset : maxSize;
                if (trace != null) {
                    sb.append(currentSlots[i].getName() + "," + currentSlots[i].getType() + "," + String.valueOf(offset) + ",");
                }
            }
            if (fullFrame) continue;
            // An empty slot 1 still takes a reference's size here
            if (!hasThis || i != 1 || currentSlots[i]
                    != null) continue;

            offset += typeSizer.indexOf("L");
            maxSize = offset > maxSize ? offset : maxSize;
        }
        if (trace != null) {
            trace.traces.put(method, sb.toString());
        }
        return slotOffsets;
    }
}
