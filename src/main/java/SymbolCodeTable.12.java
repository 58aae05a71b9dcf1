import java.util.Hashtable;

/**
 * Holds one static Hashtable shared by every caller. Because Hashtable methods are synchronized,
 * concurrent lookups see whole entries, but a lookup made before population finishes can miss
 * symbols.
 */
public final class SymbolCodeTable {

    // Two-way map: code -> symbol and symbol -> code
    private static Hashtable codeTable = null;

    // Registers the heap, frame and compare symbols in both directions
    private static void populate2() {
        // This method dereferences codeTable without checking it. The field starts as null, so a
        // table must be assigned before this runs, or the first put throws NullPointerException.
        codeTable.put(new Integer(0x2C89), "HEAP.BYTE");
        // Each symbol is registered twice, once per direction. Both puts must change together:
        // editing only one side leaves a code whose name no longer maps back to it.
        codeTable.put("HEAP.BYTE", new Integer(0x2C89));
        codeTable.put(new Integer(0x2C8A), "HEAP.RUNOFZEROS");
        codeTable.put("HEAP.RUNOFZEROS", new Integer(0x2C8A));
        codeTable.put(new Integer(0x2C8B), "HEAP.COUNTER");
        codeTable.put("HEAP.COUNTER", new Integer(0x2C8B));
        // Codes run consecutively upward from 0x2C89 with no gaps or reuse. For example,
        // HEAP_BASE_ is 0x2C89 + 3 = 0x2C8C. A new symbol should take the next unused value, here
        // 0x2CED, so that codes stay unique.
        codeTable.put(new Integer(0x2C8C), "HEAP_BASE_");
        codeTable.put("HEAP_BASE_", new Integer(0x2C8C));
        codeTable.put(new Integer(0x2C8D), "HEAP_MEMORY_BASE");
        codeTable.put("HEAP_MEMORY_BASE", new Integer(0x2C8D));
        codeTable.put(new Integer(0x2C8E), "HEAP_MAX");
        codeTable.put("HEAP_MAX", new Integer(0x2C8E));
        codeTable.put(new Integer(0x2C8F), "HEAP_MAX_BYTES");
        codeTable.put("HEAP_MAX_BYTES", new Integer(0x2C8F));
        codeTable.put(new Integer(0x2C90), "HEAP.Initialise");
        codeTable.put("HEAP.Initialise", new Integer(0x2C90));
        // HEAP_BASE_0 and HEAP_BASE_ are distinct keys with distinct codes. Lookups compare the
        // whole string, not a prefix.
        codeTable.put(new Integer(0x2C91), "HEAP_BASE_0");
        codeTable.put("HEAP_BASE_0", new Integer(0x2C91));
        codeTable.put(new Integer(0x2C92), "HEAP.Initialise.Loop");
        codeTable.put("HEAP.Initialise.Loop", new Integer(0x2C92));
        codeTable.put(new Integer(0x2C93), "HEAP.SetBit");
        codeTable.put("HEAP.SetBit", new Integer(0x2C93));
        codeTable.put(new Integer(0x2C94), "HEAP.ClrBit");
        codeTable.put("HEAP.ClrBit", new Integer(0x2C94));
        codeTable.put(new Integer(0x2C95), "HEAP.DeAllocate");
        codeTable.put("HEAP.DeAllocate", new Integer(0x2C95));
        // If two entries reuse the same text, the later put overwrites the String key, and that
        // text then maps back only to the last code. Here the text differs from 0x2CA1 by the
        // trailing " + 1", so both keys survive.
        codeTable.put(new Integer(0x2C96), "THe actual BitPOsition is BITPOS - SIZE");
        codeTable.put("THe actual BitPOsition is BITPOS - SIZE", new Integer(0x2C96));
        codeTable.put(new Integer(0x2C97), "HEAP.DeAllocate.ClrBitLoop");
        codeTable.put("HEAP.DeAllocate.ClrBitLoop", new Integer(0x2C97));
        codeTable.put(new Integer(0x2C98), "Set the bits used");
        codeTable.put("Set the bits used", new Integer(0x2C98));
        codeTable.put(new Integer(0x2C99), "HEAP.Allocate");
        codeTable.put("HEAP.Allocate", new Integer(0x2C99));
        codeTable.put(new Integer(0x2C9A), "HEAP.Allocate.FastCheck");
        codeTable.put("HEAP.Allocate.FastCheck", new Integer(0x2C9A));
        codeTable.put(new Integer(0x2C9B), "HEAP.Allocate.BITPOSMe");
        codeTable.put("HEAP.Allocate.BITPOSMe", new Integer(0x2C9B));
        codeTable.put(new Integer(0x2C9C), "HEAP.Allocate.BITPOSNext");
        codeTable.put("HEAP.Allocate.BITPOSNext", new Integer(0x2C9C));
        codeTable.put(new Integer(0x2C9D), "HEAP.Allocate.BitLoop");
        codeTable.put("HEAP.Allocate.BitLoop", new Integer(0x2C9D));
        codeTable.put(new Integer(0x2C9E), "HEAP.Allocate.Allocate");
        codeTable.put("HEAP.Allocate.Allocate", new Integer(0x2C9E));
        // The trailing space is part of the key. A lookup of "IF MAX" without it finds nothing, so
        // symbol text must match character for character.
        codeTable.put(new Integer(0x2C9F), "IF MAX ");
        codeTable.put("IF MAX ", new Integer(0x2C9F));
        // Message-like text is stored in exactly the same way as label names. The table treats
        // every string as an opaque symbol.
        codeTable.put(new Integer(0x2CA0), "ERROR CANNOT ALLOCATE OBJECT");
        codeTable.put("ERROR CANNOT ALLOCATE OBJECT", new Integer(0x2CA0));
        // Kept distinct from 0x2C96 only by its " + 1" suffix. Removing the suffix would make one
        // code unreachable by name.
        codeTable.put(new Integer(0x2CA1), "THe actual BitPOsition is BITPOS - SIZE + 1");
        codeTable.put("THe actual BitPOsition is BITPOS - SIZE + 1", new Integer(0x2CA1));
        codeTable.put(new Integer(0x2CA2), "HEAP.Allocate.SetBitLoop");
        codeTable.put("HEAP.Allocate.SetBitLoop", new Integer(0x2CA2));
        codeTable.put(new Integer(0x2CA3), "Adjust the BitPos again");
        codeTable.put("Adjust the BitPos again", new Integer(0x2CA3));
        codeTable.put(new Integer(0x2CA4), "_3_X_MAX_STACK_SIZE");
        codeTable.put("_3_X_MAX_STACK_SIZE", new Integer(0x2CA4));
        codeTable.put(new Integer(0x2CA5), "_2_X_MAX_LOCALS");
        codeTable.put("_2_X_MAX_LOCALS", new Integer(0x2CA5));
        codeTable.put(new Integer(0x2CA6), "_3_X_MAX_LOCALS");
        codeTable.put("_3_X_MAX_LOCALS", new Integer(0x2CA6));
        codeTable.put(new Integer(0x2CA7), "FRAME.PUSHFRAME");
        codeTable.put("FRAME.PUSHFRAME", new Integer(0x2CA7));

        // Blank lines between groups carry no meaning. Only the code values and exact strings
        // matter to lookups.
        codeTable.put(new Integer(0x2CA8), "FRAME.POPFRAME");
        codeTable.put("FRAME.POPFRAME", new Integer(0x2CA8));

        codeTable.put(new Integer(0x2CA9), "FRAME.LOCALVARIABLECOUNT");
        codeTable.put("FRAME.LOCALVARIABLECOUNT", new Integer(0x2CA9));
        codeTable.put(new Integer(0x2CAA), "FRAME.NEWLOCALVARIABLECOUNT");
        codeTable.put("FRAME.NEWLOCALVARIABLECOUNT", new Integer(0x2CAA));
        codeTable.put(new Integer(0x2CAB), "FRAME.OPERANDSTACK.PUSHLSB_CLRMSB");
        codeTable.put("FRAME.OPERANDSTACK.PUSHLSB_CLRMSB", new Integer(0x2CAB));
        codeTable.put(new Integer(0x2CAC), "FRAME.OPERANDSTACK.POPLSB_IGNORE_MSB");
        codeTable.put("FRAME.OPERANDSTACK.POPLSB_IGNORE_MSB", new Integer(0x2CAC));
        // The Integer for a code is created separately in each direction. Hashtable compares
        // Integer keys by value, so a later lookup with any Integer holding 0x2CAD still finds
        // "java.lang".
        codeTable.put(new Integer(0x2CAD), "java.lang");
        codeTable.put("java.lang", new Integer(0x2CAD));
        codeTable.put(new Integer(0x2CAE), "java.lang.ArithmeticException.destructor");
        codeTable.put("java.lang.ArithmeticException.destructor", new Integer(0x2CAE));

        codeTable.put(new Integer(0x2CAF), "This is the first frame");
        codeTable.put("This is the first frame", new Integer(0x2CAF));
        codeTable.put(new Integer(0x2CB0), "This is the stack of Frame Pointers");
        codeTable.put("This is the stack of Frame Pointers", new Integer(0x2CB0));
        codeTable.put(new Integer(0x2CB1), "FRAME.INITIALISE.LOOP");
        codeTable.put("FRAME.INITIALISE.LOOP", new Integer(0x2CB1));

        // Inserting a key that is already present silently replaces the old value instead of
        // failing. "Already Exists" here is just another symbol text, not a check.
        codeTable.put(new Integer(0x2CB2), "Already Exists");
        codeTable.put("Already Exists", new Integer(0x2CB2));

        codeTable.put(new Integer(0x2CB3), "HeapPointer");
        codeTable.put("HeapPointer", new Integer(0x2CB3));
        codeTable.put(new Integer(0x2CB4), "PUSHFRAME.LocalVariableCount");
        codeTable.put("PUSHFRAME.LocalVariableCount", new Integer(0x2CB4));
        codeTable.put(new Integer(0x2CB5), "PUSHFRAME.NewVariableCount");
        codeTable.put("PUSHFRAME.NewVariableCount", new Integer(0x2CB5));
        codeTable.put(new Integer(0x2CB6), "BlockCopyToPos");
        codeTable.put("BlockCopyToPos", new Integer(0x2CB6));
        codeTable.put(new Integer(0x2CB7), "BlockCopyFromPos");
        codeTable.put("BlockCopyFromPos", new Integer(0x2CB7));
        codeTable.put(new Integer(0x2CB8), "BlockCopySize");
        codeTable.put("BlockCopySize", new Integer(0x2CB8));
        // The tab escape is stored as a real tab character, so this key contains ';', '*', a tab
        // and then the words.
        codeTable.put(new Integer(0x2CB9), ";*\tWORKING LOCALS");
        codeTable.put(";*\tWORKING LOCALS", new Integer(0x2CB9));
        codeTable.put(new Integer(0x2CBA), ";*\tWORKING STACK POINTER");
        codeTable.put(";*\tWORKING STACK POINTER", new Integer(0x2CBA));
        codeTable.put(new Integer(0x2CBB), ";*\tWORKING STACK");
        codeTable.put(";*\tWORKING STACK", new Integer(0x2CBB));
        codeTable.put(new Integer(0x2CBC), "Extra space for the stack pointer");
        codeTable.put("Extra space for the stack pointer", new Integer(0x2CBC));
        codeTable.put(new Integer(0x2CBD), "Allocate a heap pointer for the frame");
        codeTable.put("Allocate a heap pointer for the frame", new Integer(0x2CBD));
        codeTable.put(new Integer(0x2CBE), "Push the pointer onto the STACKHEAPPOINTERS stack");
        codeTable.put("Push the pointer onto the STACKHEAPPOINTERS stack", new Integer(0x2CBE));
        codeTable.put(new Integer(0x2CBF), "FRAME.FRAME.PUSH.STACK");
        codeTable.put("FRAME.FRAME.PUSH.STACK", new Integer(0x2CBF));
        codeTable.put(new Integer(0x2CC0), "FRAME.PUSHFRAME.LOCALS");
        codeTable.put("FRAME.PUSHFRAME.LOCALS", new Integer(0x2CC0));
        codeTable.put(new Integer(0x2CC1), "FRAME.PUSHFRAME.COPY.LOCALS");
        codeTable.put("FRAME.PUSHFRAME.COPY.LOCALS", new Integer(0x2CC1));
        codeTable.put(new Integer(0x2CC2), "FRAME.PUSHFRAME.END");
        codeTable.put("FRAME.PUSHFRAME.END", new Integer(0x2CC2));
        codeTable.put(new Integer(0x2CC3), "FRAME.PUSHFRAME.COPY.LOOP");
        codeTable.put("FRAME.PUSHFRAME.COPY.LOOP", new Integer(0x2CC3));
        codeTable.put(new Integer(0x2CC4), "INITIALISE_OPERAND_STACK");
        codeTable.put("INITIALISE_OPERAND_STACK", new Integer(0x2CC4));
        codeTable.put(new Integer(0x2CC5), "Indirect contains pointer into start of heap stack");
        codeTable.put("Indirect contains pointer into start of heap stack", new Integer(0x2CC5));
        codeTable.put(new Integer(0x2CC6), "Off the stack");
        codeTable.put("Off the stack", new Integer(0x2CC6));
        // "*3" and "*2" are ordinary string keys with no arithmetic meaning here. Like every other
        // entry, each needs its own unique code.
        codeTable.put(new Integer(0x2CC7), "*3");
        codeTable.put("*3", new Integer(0x2CC7));
        codeTable.put(new Integer(0x2CC8), "*2");
        codeTable.put("*2", new Integer(0x2CC8));
        codeTable.put(new Integer(0x2CC9), "Refactor the FramePointer");
        codeTable.put("Refactor the FramePointer", new Integer(0x2CC9));
        codeTable.put(new Integer(0x2CCA), "This should be the paramcount");
        codeTable.put("This should be the paramcount", new Integer(0x2CCA));
        codeTable.put(new Integer(0x2CCB), "Calculate the space used by the current Frame");
        codeTable.put("Calculate the space used by the current Frame", new Integer(0x2CCB));
        codeTable.put(new Integer(0x2CCC), "Recovers the StackOperandPointer");
        codeTable.put("Recovers the StackOperandPointer", new Integer(0x2CCC));
        codeTable.put(new Integer(0x2CCD), "Size of the Stack");
        codeTable.put("Size of the Stack", new Integer(0x2CCD));
        codeTable.put(new Integer(0x2CCE), "FRAME.POPFRAME.LOCALS");
        codeTable.put("FRAME.POPFRAME.LOCALS", new Integer(0x2CCE));
        codeTable.put(new Integer(0x2CCF), "DeAllocate the reserved Memory");
        codeTable.put("DeAllocate the reserved Memory", new Integer(0x2CCF));
        codeTable.put(new Integer(0x2CD0), "ObjectSize = ARG_1");
        codeTable.put("ObjectSize = ARG_1", new Integer(0x2CD0));
        codeTable.put(new Integer(0x2CD1), "Add 1 for the heap pointer");
        codeTable.put("Add 1 for the heap pointer", new Integer(0x2CD1));
        codeTable.put(new Integer(0x2CD2), "Adjust Size");
        codeTable.put("Adjust Size", new Integer(0x2CD2));
        codeTable.put(new Integer(0x2CD3), "ObjectRef = ARG_0");
        codeTable.put("ObjectRef = ARG_0", new Integer(0x2CD3));
        codeTable.put(new Integer(0x2CD4), "POPFRAME.HeapPointer");
        codeTable.put("POPFRAME.HeapPointer", new Integer(0x2CD4));
        codeTable.put(new Integer(0x2CD5), "POPFRAME.LocalVariableCount");
        codeTable.put("POPFRAME.LocalVariableCount", new Integer(0x2CD5));
        codeTable.put(new Integer(0x2CD6), "POPFRAME.BlockCopyToPos");
        codeTable.put("POPFRAME.BlockCopyToPos", new Integer(0x2CD6));
        codeTable.put(new Integer(0x2CD7), "POPFRAME.BlockCopyFromPos");
        codeTable.put("POPFRAME.BlockCopyFromPos", new Integer(0x2CD7));
        codeTable.put(new Integer(0x2CD8), "POPFRAME.BlockCopySize");
        codeTable.put("POPFRAME.BlockCopySize", new Integer(0x2CD8));
        codeTable.put(new Integer(0x2CD9), "SKIP the recovery of the StackPointer");
        codeTable.put("SKIP the recovery of the StackPointer", new Integer(0x2CD9));
        codeTable.put(new Integer(0x2CDA), "This is the number of Operand Stack Members to copy");
        codeTable.put("This is the number of Operand Stack Members to copy", new Integer(0x2CDA));
        codeTable.put(new Integer(0x2CDB), "Move the Heap pointer to the Locals");
        codeTable.put("Move the Heap pointer to the Locals", new Integer(0x2CDB));
        codeTable.put(new Integer(0x2CDC), "Adjust HeapPointer Size");
        codeTable.put("Adjust HeapPointer Size", new Integer(0x2CDC));
        codeTable.put(new Integer(0x2CDD), "NEG_BIT_SIGN");
        codeTable.put("NEG_BIT_SIGN", new Integer(0x2CDD));
        // This entry is plain data. The number in the text plays no part in the code value that is
        // stored.
        codeTable.put(new Integer(0x2CDE), "Directly POP 4 off stack");
        codeTable.put("Directly POP 4 off stack", new Integer(0x2CDE));
        codeTable.put(new Integer(0x2CDF), "Move MSB to W in advance (cached)");
        codeTable.put("Move MSB to W in advance (cached)", new Integer(0x2CDF));
        codeTable.put(new Integer(0x2CE0), "COMPARE.ANEG");
        codeTable.put("COMPARE.ANEG", new Integer(0x2CE0));
        codeTable.put(new Integer(0x2CE1), "COMPARE.APOS");
        codeTable.put("COMPARE.APOS", new Integer(0x2CE1));
        codeTable.put(new Integer(0x2CE2), "A is positive, B is negative");
        codeTable.put("A is positive, B is negative", new Integer(0x2CE2));
        codeTable.put(new Integer(0x2CE3), "COMPARE.APOS.B_POSTIVE");
        codeTable.put("COMPARE.APOS.B_POSTIVE", new Integer(0x2CE3));
        codeTable.put(new Integer(0x2CE4), "COMPARE.BOTH_POSITIVE_LSBONLY");
        codeTable.put("COMPARE.BOTH_POSITIVE_LSBONLY", new Integer(0x2CE4));
        // The "==>" arrow is literal text inside the key, not an operator, and must be matched
        // exactly.
        codeTable.put(new Integer(0x2CE5), "A_LSB ==> W");
        codeTable.put("A_LSB ==> W", new Integer(0x2CE5));
        codeTable.put(new Integer(0x2CE6), "B_LSB - A_LSB");
        codeTable.put("B_LSB - A_LSB", new Integer(0x2CE6));
        codeTable.put(new Integer(0x2CE7), "B_LSB - A_LSB < 0");
        codeTable.put("B_LSB - A_LSB < 0", new Integer(0x2CE7));
        // The trailing tab is part of this key too. Trimming it while editing breaks the reverse
        // lookup for code 0x2CE8.
        codeTable.put(new Integer(0x2CE8), "A is negative, B is positive\t");
        codeTable.put("A is negative, B is positive\t", new Integer(0x2CE8));
        codeTable.put(new Integer(0x2CE9), "COMPARE.ANEG.B_NEGATIVE");
        codeTable.put("COMPARE.ANEG.B_NEGATIVE", new Integer(0x2CE9));
        codeTable.put(new Integer(0x2CEA), "COMPARE.BOTH_NEGATIVE_LSBONLY");
        codeTable.put("COMPARE.BOTH_NEGATIVE_LSBONLY", new Integer(0x2CEA));
        // The all-asterisk text is a key like any other, so it must stay unique. A second entry
        // with the same run of asterisks would take over its reverse mapping.
        codeTable.put(new Integer(0x2CEB), "**********");
        codeTable.put("**********", new Integer(0x2CEB));
        // This is the last code assigned, 0x2CEC. The text's spelling is part of the key, so
        // correcting it changes what callers must look up.
        codeTable.put(new Integer(0x2CEC), "******** BEGIN EXCLUSION REGISITERS *****************");
        codeTable.put("******** BEGIN EXCLUSION REGISITERS *****************", new Integer(0x2CEC));
    }

}
