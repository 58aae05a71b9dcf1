/**
 * Records the codes pushed during emission in a fixed 100-entry array. As values move, it has the
 * BlockEmitter frame emit pop, dup or discard instructions. It also tracks the greatest depth
 * seen, where depth is the sum of context.codeOf over all entries. clone relies on Object.clone,
 * which is shallow, so a copy shares the stack array with the original.
 */
public final class OperandStack implements Cloneable {
    public int[] stack;
    public int top;
    private int maxDepth;
    public ProgramContext context;
    public BlockEmitter frame;

    public OperandStack(ProgramContext context, BlockEmitter frame) {
        this.stack = new int[100];
        this.context = context;
        this.frame = frame;
    }

    @Override
    public final Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return null;
        }
    }

    public final void pushOp(int num, boolean flag) {
        // 1. Code Generation: No Operation Code
        if (num == 12) {
            // Code 12 is neither recorded nor counted toward the depth.
            return;
        }
        // 2. Native "emitPop" Generation
        if (flag)
            switch (num) {
            // Codes 4, 5 and 8 emit nothing; 6 and 11 emit two pops, 13 and 14 emit a dup, and
            // every other code emits one pop.
            case 4:
            case 5:
            case 8:
                break;
            case 6:
            case 11:
                frame.emitPop();
                frame.emitPop();
                break;

            case 13:
            case 14:
                frame.emitDup();
                break;
            default:
                frame.emitPop();
            }
        // 3. Actual Push
        stack[top] = num;
        // More than 100 entries makes stack[top] throw ArrayIndexOutOfBoundsException.
        top = top + 1;
        // 4. Stack Depth
        if (computeSize() > maxDepth)
            maxDepth = computeSize();
    }

    public final void push(int num) {
        pushOp(num, true);
    }

    public final void pushMarker() {
        // Because flag is false, code 10 is recorded without any instruction being emitted.
        pushOp(10, false);

    }

    public final int peekTop() {
        // Reads the top entry without removing it, and on an empty stack the index -1 throws.
        return stack[top - 1];
    }

    public final int popFor(int num) {
        // Code 11 gets one extra discard before the one pop emits, for two in all.
        if (num == 11) {
            frame.emitDiscard();
        }
        return pop(true);
    }

    public final int pop(boolean flag) {

        if (top<=0) {
            // An empty stack is reported through Assert.check before anything is removed.
            Assert.check(top > 0, "Illegal Pop");
        }


        if (flag)
            frame.emitDiscard();
        top = top - 1;
        return stack[top];
    }

    public final int computeSize() {
        int ret = 0;
        for (int i = 0; i < top; i++) {
            ret += context.codeOf(stack[i]);
        }
        return ret;
    }
}
