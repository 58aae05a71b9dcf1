/*
 * Emits code around operand stack entries of kinds 13 and 14. protectStack finds their offsets and
 * emits a pre-step for each, and unprotectStack emits the matching post-step. A single entry is
 * handled inline, while two or more use shared subroutines, built once per distinct set and added
 * to the emitter.
 */
import java.util.Hashtable;

/**
*  Stack Protector helpers for the compiler
**/
public final class StackProtector
{
    /**
     * Both tables start null and must be assigned before protectStack meets two or more protected
     * entries. They map a bitmask key to label ids.
     */
    public static Hashtable preIncrementIds;
    public static Hashtable postIncrementIds;

    public static void popArgsInline(int[] indices,
        OperandStack stack, CodeBuilder builder)
    {
        String temp = "FRAME_CURRENTOPERANDSTACK";
        int n = stack.computeSize();

        builder.emitComment("POP ARGS INLINE");
        // A zero index skips the entry, and slot n-i-1 goes to indices[i]. With stack size 3 and
        // indices {0x30, 0, 0x31}, slot 2 goes to 0x30 and slot 0 goes to 0x31.
        for(int i=0; i < indices.length; i++){
            if(indices[i] == 0)
                continue;
            builder.emitMovf(
                SymbolCodeTable.intern(temp + String.valueOf(n - i - 1)), 0x2957);

            builder.emitMovwf(indices[i]);
        }
    }

    public static void emitStackAdjust(int amount, CodeBuilder builder)
    {
        // A change of -1 or 1 uses a single decrement or increment, and 0 emits nothing. Other
        // values load the magnitude into W and subtract or add; for example, -3 gives movlw 3,
        // then subwf.
        if(amount == -1)
        {
            builder.emitDecf(0x2890, 0x2950);
            return;
        }
        else if(amount == 0)
            return;
        else if(amount == 1)
        {
            builder.emitIncf(0x2890, 0x2950);
            return;
        }
        else if(amount < 0)
        {
            builder.emitMovlw(-amount);
            builder.emitSubwf(0x2890, 0x2950);
            return;
        }
        else
        {
            builder.emitMovlw(amount);
            builder.emitAddwf(0x2890, 0x2950);
        }
    }

    /**
     * Sets one bit per offset, so offsets {0, 2} give 5. Java uses only the low five bits of a
     * shift distance, so offsets 32 and 0 set the same bit.
     */
    private static Integer bitmaskKey(int[] protectedSet)
    {
        int val = 0;

        for(int i=0; i < protectedSet.length; i++){
            int v = (1 << protectedSet[i]);
            val = (val | v);
        }

        return new Integer(val);
    }

    public static int[] protectStack(BlockEmitter emitter,
        OperandStack stack, CodeBuilder builder)
    {
        int[] protectedSet = null;
        OperandStack os = stack;

        int addr = 0;
        int n = 0;

        // The first pass counts protected entries to size the array. The second records each
        // entry's offset, which is the sum of the widths of all entries below it; with widths 1
        // and 3 below, the offset is 4.
        for(int i=0; i < os.top; i++){
            if(os.stack[i] == 13 || os.stack[i] == 14)
                n += 1;
        }

        protectedSet = new int[n];

        addr = 0;
        n = 0;
        for(int i=0; i < os.top; i++)
        {
            if(os.stack[i] == 13 || os.stack[i] == 14)
                protectedSet[n++] = addr;
            addr += os.context.operandWidth(os.stack[i]);
        }

        if(protectedSet.length <= 1)
        {
            builder.emitComment("PRE-INCREMENT STACK OBJECTS");
            for(int i=0; i < protectedSet.length; i++){
                builder.emitMovf(
                SymbolCodeTable.intern(
                    "FRAME_CURRENTOPERANDSTACK" + String.valueOf(
                    protectedSet[i])), 0x2957);

                builder.emitPreStep();
            }

            return protectedSet;
        }

        Integer key = bitmaskKey(protectedSet);

        // The pre and post blocks for each distinct set are built only once, and later calls with
        // the same bitmask reuse the stored ids.
        if(!preIncrementIds.containsKey(key))
        {
            CodeBuilder preStep = new CodeBuilder(0,(byte)0);
            int preStepID = preStep.createLabel("ProtectStack_pre_" + key.toString());

            preStep.emitComment("PRE-INCREMENT STACK OBJECTS");
            for(int i=0; i < protectedSet.length; i++)
            {
                preStep.emitMovf(
                SymbolCodeTable.intern(
                    "FRAME_CURRENTOPERANDSTACK" + String.valueOf(
                    protectedSet[i])), 0x2957);

                preStep.emitPreStep();
            }
            preStep.emitReturn();

            emitter.addBlock(preStep);

            CodeBuilder postStep = new CodeBuilder(0,(byte)0);
            int postStepID = postStep.createLabel("ProtectStack_post_" + key.toString());

            postStep.emitComment("POST-INCREMENT STACK OBJECTS");
            for(int i=0; i < protectedSet.length; i++)
            {
                postStep.emitMovf(
                SymbolCodeTable.intern(
                    "FRAME_CURRENTOPERANDSTACK" + String.valueOf(
                    protectedSet[i])), 0x2957);

                postStep.emitPostStep();
            }
            postStep.emitReturn();

            emitter.addBlock(postStep);

            preIncrementIds.put(key, new Integer(preStepID));
            postIncrementIds.put(key, new Integer(postStepID));
        }

        Integer id = (Integer)preIncrementIds.get(key);

        builder.emitComment("PRE-INCREMENT STACK OBJECTS");
        builder.emitCallBlock(id.intValue());

        return protectedSet;
    }

    public static void unprotectStack(int[] protectedSet,
        CodeBuilder builder)
    {
        // This uses the same length test as protectStack, so a set of two or more must already
        // have been registered there.
        if(protectedSet.length > 1)
        {
            Integer key = bitmaskKey(protectedSet);
            Integer id = (Integer)postIncrementIds.get(key);

            builder.emitComment("POST-INCREMENT STACK OBJECTS");
            builder.emitCallBlock(id.intValue());
        } else {
            builder.emitComment("POST-INCREMENT STACK OBJECTS");
            for(int i=0; i < protectedSet.length; i++)
            {
                builder.emitMovf(
                    SymbolCodeTable.intern("FRAME_CURRENTOPERANDSTACK" +
                        String.valueOf(protectedSet[i])), 0x2957);

                builder.emitPostStep();
            }
        }
    }
}
