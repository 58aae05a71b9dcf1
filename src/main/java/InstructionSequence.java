/*
 * Collects CodeBuilder arrays into one growing array and, before output, collapses builders that
 * share a key so that each key appears once. append concatenates arrays in call order.
 * removeDuplicates keeps the first builder seen for each key, releases the later ones, drops some
 * survivors based on their builder field, and then rebuilds the array from the map.
 */
import java.util.Enumeration;
import java.util.Hashtable;

/**
*  An InstructionSequence is a collection of CodeBuilders (Instructions) which will be
*  allocated and output by the NativeCodeAssembler
**/
public class InstructionSequence
{
    /**
     * Stays null until the first append, and removeDuplicates reads it without a null check.
     */
    protected CodeBuilder[] instructions = null;

    public final void append(CodeBuilder[] instructions)
    {
        if(this.instructions == null)
        {
            // The first array is kept by reference, not copied; only a later append builds a fresh
            // combined array.
            this.instructions = instructions;
            return;
        }

        CodeBuilder[] temp = new CodeBuilder[this.instructions.length + instructions.length];

        for(int i=0; i < this.instructions.length; i++)
            temp[i] = this.instructions[i];

        for(int i=0; i < instructions.length; i++)
            temp[i + this.instructions.length] = instructions[i];

        this.instructions = temp;
    }

    //
    // RemoveDuplicates from instructions[] (single pass)
    //
    protected final void removeDuplicates()
    {
        Hashtable map = new Hashtable();

        for(int i=0; i < instructions.length; i++)
        {
            if(!map.containsKey(new Integer(instructions[i].getKey())))
            {
                map.put(new Integer(instructions[i].getKey()),
                    instructions[i]);
            }
            else
            {
                instructions[i].equals(map.get(
                    new Integer(instructions[i].getKey())));

                instructions[i].release();
            }
        }

        Enumeration elements = map.elements();

        while(elements.hasMoreElements())
        {
            CodeBuilder builder;

            builder = (CodeBuilder)elements.nextElement();
            // A survivor is kept when its builder field is null or refers to a builder still held
            // in the map; otherwise its key is removed.
            if(builder.builder == null || map.contains(builder.builder))
                continue;

            map.remove(new Integer(builder.getKey()));
        }

        // The output order follows the Hashtable enumeration, not the order in which builders were
        // appended.
        instructions = new CodeBuilder[map.size()];

        int i = 0;
        elements = map.elements();
        while(elements.hasMoreElements())
        {
            instructions[i] = (CodeBuilder)elements.nextElement();
            i += 1;
        }
    }
}
