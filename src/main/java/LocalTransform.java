import java.util.Enumeration;
import java.util.Vector;

/**
 * Differences between two local variable layouts.
 */
public final class LocalTransform {

    private Vector transforms = null;

    /**
     * Transforms stay null when both layouts hold the same instructions by identity.
     */
    public LocalTransform(Instruction[] before, Instruction[] after, int[] offsets, ProgramContext sizer) {
        boolean match = false;
        match = sameSlots(before, after);

        if (!match) {
            transforms = new Vector();
            collectTransforms(before, after, offsets, sizer);
        }
    }

    private static boolean sameSlots(Instruction[] before, Instruction[] after) {
        for (int i = 0; i < before.length; i++) {
            if (before[i] == after[i]) {
                continue;
            }
            return false;
        }
        return true;
    }

    private void collectTransforms(Instruction[] before, Instruction[] after, int[] offsets, ProgramContext sizer) {
        for (int i = 0; i < before.length; i++) {
            if (before[i] == null) {
                continue;
            }
            // A slot emptied since before records a change equal to the full size of the old type
            // at that offset.
            if (after[i] == null) {
                addTransform(offsets[i], sizer.indexOf(before[i].getType()));
                continue;
            }
            if (before[i] == after[i]) {
                continue;
            }
            // A changed slot records the size difference, new minus old, which may be negative or
            // zero.
            addTransform(offsets[i], sizer.indexOf(after[i].getType())
                    - sizer.indexOf(before[i].getType()));
        }
    }

    private void addTransform(int offset, int change) {
        transforms.addElement(new StackChange(offset, 1, change));
    }

    /**
     * Requires transforms to be non-null. The emitter is not used.
     */
    public final void applyTransforms(BlockEmitter emitter) {
        for (Enumeration enum_ = transforms.elements(); enum_.hasMoreElements();) {
            enum_.nextElement();
        }
    }
}
