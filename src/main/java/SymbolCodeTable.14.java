import java.util.Hashtable;

/**
 * Two-way table between symbol names and their numeric codes.
 */

public final class SymbolCodeTable {


   /**
    * Shared by every populate method and keyed by two kinds of object: Integer codes map to names,
    * and String names map back to codes. populate3 dereferences it without a null check, so it
    * must be assigned a Hashtable before populate3 runs, or the first put throws
    * NullPointerException. Hashtable also rejects null keys and values, so no entry may be null.
    */
   private static Hashtable codeTable = null;

   /**
    * Registers symbols 11601 to 11700, each mapped both from code to name and from name to code.
    */
   private static void populate3() {
      // Each line makes two puts so that lookups work both ways: get(Integer) yields the name and
      // get(String) yields the code. Both halves of a line must use the same code and the same
      // text, or a round trip from code to name and back lands on a different entry.
      codeTable.put(new Integer(11601), "Get the Field - boolean Array Reference");   codeTable.put("Get the Field - boolean Array Reference", new Integer(11601));
      // Names are free text, not identifiers, and are matched exactly, including case, spaces and
      // punctuation. Two lines with the same text would leave the name mapped only to the code put
      // last, while both codes would still map to that name.
      codeTable.put(new Integer(11602), "Nothing to do.. Reference is zero");   codeTable.put("Nothing to do.. Reference is zero", new Integer(11602));
      codeTable.put(new Integer(11603), "Increment the reference counter");   codeTable.put("Increment the reference counter", new Integer(11603));
      codeTable.put(new Integer(11604), "ObjectSize");   codeTable.put("ObjectSize", new Integer(11604));
      codeTable.put(new Integer(11605), "ObjectId");   codeTable.put("ObjectId", new Integer(11605));
      codeTable.put(new Integer(11606), "First one is Counter");   codeTable.put("First one is Counter", new Integer(11606));
      codeTable.put(new Integer(11607), "Subsequent can be References initialised to NULL");   codeTable.put("Subsequent can be References initialised to NULL", new Integer(11607));
      codeTable.put(new Integer(11608), "OBJECTREF.InitialiseObject.Loop");   codeTable.put("OBJECTREF.InitialiseObject.Loop", new Integer(11608));
      codeTable.put(new Integer(11609), "SGCHEAP.CheckToSeeIfCollect");   codeTable.put("SGCHEAP.CheckToSeeIfCollect", new Integer(11609));
      codeTable.put(new Integer(11610), "SGCHEAP.GC.DecCounter");   codeTable.put("SGCHEAP.GC.DecCounter", new Integer(11610));
      codeTable.put(new Integer(11611), "Zero means can collect");   codeTable.put("Zero means can collect", new Integer(11611));
      codeTable.put(new Integer(11612), "SGCHEAP.COLLECT");   codeTable.put("SGCHEAP.COLLECT", new Integer(11612));
      // This name holds a tab and asterisks. It is stored and matched as the exact character
      // sequence written, so any change to its spacing makes lookups by the old text return null.
      codeTable.put(new Integer(11613), ";*\tXXXXXXXOOOOOOOOOOOXXXXXXXXXXXXXXXXX");   codeTable.put(";*\tXXXXXXXOOOOOOOOOOOXXXXXXXXXXXXXXXXX", new Integer(11613));
      codeTable.put(new Integer(11614), "SGCHEAP.OriginalRef");   codeTable.put("SGCHEAP.OriginalRef", new Integer(11614));
      codeTable.put(new Integer(11615), "Testing to see if this ref is the last mem block");   codeTable.put("Testing to see if this ref is the last mem block", new Integer(11615));
      codeTable.put(new Integer(11616), "If is last mem block then can fastDeAllocate it");   codeTable.put("If is last mem block then can fastDeAllocate it", new Integer(11616));
      codeTable.put(new Integer(11617), "SGCHEAP.DeAllocateCompact");   codeTable.put("SGCHEAP.DeAllocateCompact", new Integer(11617));
      codeTable.put(new Integer(11618), "SGCHEAP.DeAllocateFast");   codeTable.put("SGCHEAP.DeAllocateFast", new Integer(11618));
      codeTable.put(new Integer(11619), "Calc the new Pointer Position");   codeTable.put("Calc the new Pointer Position", new Integer(11619));
      codeTable.put(new Integer(11620), "SGCHEAP.DeAllocateCompact.Objects");   codeTable.put("SGCHEAP.DeAllocateCompact.Objects", new Integer(11620));
      // Entries built from a method name plus a type descriptor, such as "(Ljava/lang/String;)V",
      // are distinct strings from the bare method name.
      // "java.lang.String.<init>.(Ljava/lang/String;)V.ParamCount" and
      // "java.lang.String.<init>.(Ljava/lang/String;)V" are two separate keys with codes 11621 and
      // 11623.
      codeTable.put(new Integer(11621), "java.lang.String.<init>.(Ljava/lang/String;)V.ParamCount");   codeTable.put("java.lang.String.<init>.(Ljava/lang/String;)V.ParamCount", new Integer(11621));
      codeTable.put(new Integer(11622), "java.lang.String_FIELD_OBJECT_SIZE");   codeTable.put("java.lang.String_FIELD_OBJECT_SIZE", new Integer(11622));
      codeTable.put(new Integer(11623), "java.lang.String.<init>.(Ljava/lang/String;)V");   codeTable.put("java.lang.String.<init>.(Ljava/lang/String;)V", new Integer(11623));
      codeTable.put(new Integer(11624), "UTIL.BLOCKCOPY.FROMPOS");   codeTable.put("UTIL.BLOCKCOPY.FROMPOS", new Integer(11624));
      codeTable.put(new Integer(11625), "Contains Pointer to Length");   codeTable.put("Contains Pointer to Length", new Integer(11625));
      codeTable.put(new Integer(11626), "IF ZERO THEN HOLDS AN CHAR[] REF");   codeTable.put("IF ZERO THEN HOLDS AN CHAR[] REF", new Integer(11626));
      codeTable.put(new Integer(11627), "java.lang.String.<init>.CharArray");   codeTable.put("java.lang.String.<init>.CharArray", new Integer(11627));
      codeTable.put(new Integer(11628), "IS A REFERENCE TO A CONSTANT SO COPY THIS INFORMATION");   codeTable.put("IS A REFERENCE TO A CONSTANT SO COPY THIS INFORMATION", new Integer(11628));
      codeTable.put(new Integer(11629), "java.lang.Generate_Exception");   codeTable.put("java.lang.Generate_Exception", new Integer(11629));
      codeTable.put(new Integer(11630), "java.lang.EXCEPTION_HANDLER");   codeTable.put("java.lang.EXCEPTION_HANDLER", new Integer(11630));
      codeTable.put(new Integer(11631), "UTIL.BLOCKCOPY.TOPOS");   codeTable.put("UTIL.BLOCKCOPY.TOPOS", new Integer(11631));
      codeTable.put(new Integer(11632), "UTIL.BLOCKCOPY.SIZE");   codeTable.put("UTIL.BLOCKCOPY.SIZE", new Integer(11632));
      codeTable.put(new Integer(11633), "String.destructor.Address");   codeTable.put("String.destructor.Address", new Integer(11633));
      codeTable.put(new Integer(11634), "java.lang.String.destructor");   codeTable.put("java.lang.String.destructor", new Integer(11634));
      codeTable.put(new Integer(11635), "java.lang.String.destroyStringObject");   codeTable.put("java.lang.String.destroyStringObject", new Integer(11635));
      codeTable.put(new Integer(11636), "java.lang.String.destroyCharArray");   codeTable.put("java.lang.String.destroyCharArray", new Integer(11636));
      codeTable.put(new Integer(11637), "Move to address of charArray");   codeTable.put("Move to address of charArray", new Integer(11637));
      codeTable.put(new Integer(11638), "charArray");   codeTable.put("charArray", new Integer(11638));
      codeTable.put(new Integer(11639), "Increment as creating a reference to the object");   codeTable.put("Increment as creating a reference to the object", new Integer(11639));
      codeTable.put(new Integer(11640), "java.lang.String_OBJECT_ID");   codeTable.put("java.lang.String_OBJECT_ID", new Integer(11640));
      codeTable.put(new Integer(11641), "Create the String Object");   codeTable.put("Create the String Object", new Integer(11641));
      codeTable.put(new Integer(11642), "Clear the Counter on initialisation");   codeTable.put("Clear the Counter on initialisation", new Integer(11642));
      codeTable.put(new Integer(11643), "MOVE TO ObjectId");   codeTable.put("MOVE TO ObjectId", new Integer(11643));
      // Short, generic names like "MSB NOT USED" or "LSB INDEX" are still global keys. Reusing the
      // same text elsewhere in any populate method would make the later code win for name-to-code
      // lookups.
      codeTable.put(new Integer(11644), "MSB NOT USED");   codeTable.put("MSB NOT USED", new Integer(11644));
      codeTable.put(new Integer(11645), "Char Array pointer held in LSB of Object");   codeTable.put("Char Array pointer held in LSB of Object", new Integer(11645));
      codeTable.put(new Integer(11646), "MOVE TO COUNTER");   codeTable.put("MOVE TO COUNTER", new Integer(11646));
      codeTable.put(new Integer(11647), "Clear the counter is held by char array");   codeTable.put("Clear the counter is held by char array", new Integer(11647));
      // The suffixes ".ParamCount", ".CharArray", ".Store" and ".End" on a method name each form
      // their own key. Removing one entry does not affect lookups of its siblings, which share
      // only a prefix.
      codeTable.put(new Integer(11648), "java.lang.String.valueOf.(I)Ljava/lang/String;.ParamCount");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;.ParamCount", new Integer(11648));
      codeTable.put(new Integer(11649), "String.valueOf.numChars");   codeTable.put("String.valueOf.numChars", new Integer(11649));
      codeTable.put(new Integer(11650), "String.valueOf.AllocAddress");   codeTable.put("String.valueOf.AllocAddress", new Integer(11650));
      codeTable.put(new Integer(11651), "java.lang.String.valueOf.(I)Ljava/lang/String;.copyChar");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;.copyChar", new Integer(11651));
      codeTable.put(new Integer(11652), "ASCII 48 is the base value");   codeTable.put("ASCII 48 is the base value", new Integer(11652));
      codeTable.put(new Integer(11653), "java.lang.String.valueOf.(I)Ljava/lang/String;");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;", new Integer(11653));
      codeTable.put(new Integer(11654), "Convert to 5 digit Decimal format");   codeTable.put("Convert to 5 digit Decimal format", new Integer(11654));
      codeTable.put(new Integer(11655), "Get the char array length needed to store");   codeTable.put("Get the char array length needed to store", new Integer(11655));
      codeTable.put(new Integer(11656), "If negative need an extra digit for the '-'");   codeTable.put("If negative need an extra digit for the '-'", new Integer(11656));
      codeTable.put(new Integer(11657), "Add space for Counter,Size in Bytes, Length");   codeTable.put("Add space for Counter,Size in Bytes, Length", new Integer(11657));
      codeTable.put(new Integer(11658), "Allocate an object of appropriate size");   codeTable.put("Allocate an object of appropriate size", new Integer(11658));
      codeTable.put(new Integer(11659), "The first element is the Counter");   codeTable.put("The first element is the Counter", new Integer(11659));
      codeTable.put(new Integer(11660), "Move to the Size in Bytes");   codeTable.put("Move to the Size in Bytes", new Integer(11660));
      codeTable.put(new Integer(11661), "This is a flag for the destructor to use this as a size literal not objectId");   codeTable.put("This is a flag for the destructor to use this as a size literal not objectId", new Integer(11661));
      codeTable.put(new Integer(11662), "Shift the pointer to insert in reverse order");   codeTable.put("Shift the pointer to insert in reverse order", new Integer(11662));
      codeTable.put(new Integer(11663), "java.lang.String.valueOf.(I)Ljava/lang/String;.End");   codeTable.put("java.lang.String.valueOf.(I)Ljava/lang/String;.End", new Integer(11663));
      codeTable.put(new Integer(11664), "This is the '-' sign");   codeTable.put("This is the '-' sign", new Integer(11664));
      codeTable.put(new Integer(11665), "java.lang.String.length.()I.ParamCount");   codeTable.put("java.lang.String.length.()I.ParamCount", new Integer(11665));
      codeTable.put(new Integer(11666), "java.lang.String.length.()I");   codeTable.put("java.lang.String.length.()I", new Integer(11666));
      codeTable.put(new Integer(11667), "java.lang.String.length.()I.CharArray");   codeTable.put("java.lang.String.length.()I.CharArray", new Integer(11667));
      codeTable.put(new Integer(11668), "java.lang.String.length.()I.Store");   codeTable.put("java.lang.String.length.()I.Store", new Integer(11668));
      codeTable.put(new Integer(11669), "Move to the LSB Index");   codeTable.put("Move to the LSB Index", new Integer(11669));
      codeTable.put(new Integer(11670), "Move to the length element");   codeTable.put("Move to the length element", new Integer(11670));
      codeTable.put(new Integer(11671), "java.lang.String.charAt.(I)C.ParamCount");   codeTable.put("java.lang.String.charAt.(I)C.ParamCount", new Integer(11671));
      codeTable.put(new Integer(11672), "java.lang.String.charAt.(I)C");   codeTable.put("java.lang.String.charAt.(I)C", new Integer(11672));
      codeTable.put(new Integer(11673), "Move to MSB Table lookup into ARG_0");   codeTable.put("Move to MSB Table lookup into ARG_0", new Integer(11673));
      codeTable.put(new Integer(11674), "java.lang.String.charAt.(I)C.CharArray");   codeTable.put("java.lang.String.charAt.(I)C.CharArray", new Integer(11674));
      codeTable.put(new Integer(11675), "MOVE TO LSB OFFSET INDEX");   codeTable.put("MOVE TO LSB OFFSET INDEX", new Integer(11675));
      codeTable.put(new Integer(11676), "LSB INDEX");   codeTable.put("LSB INDEX", new Integer(11676));
      codeTable.put(new Integer(11677), "Index + Offset");   codeTable.put("Index + Offset", new Integer(11677));
      codeTable.put(new Integer(11678), "STRINGCONSTANTS.getConstantChar");   codeTable.put("STRINGCONSTANTS.getConstantChar", new Integer(11678));
      codeTable.put(new Integer(11679), "Move to the first element");   codeTable.put("Move to the first element", new Integer(11679));
      codeTable.put(new Integer(11680), "java.lang.String.charAt.(I)C.Store");   codeTable.put("java.lang.String.charAt.(I)C.Store", new Integer(11680));
      codeTable.put(new Integer(11681), "StorePCLATH");   codeTable.put("StorePCLATH", new Integer(11681));
      codeTable.put(new Integer(11682), "CONSTANTS.STRING.TABLE.0");   codeTable.put("CONSTANTS.STRING.TABLE.0", new Integer(11682));
      codeTable.put(new Integer(11683), "STRINGCONSTANTS.getConstantChar.SetPage1");   codeTable.put("STRINGCONSTANTS.getConstantChar.SetPage1", new Integer(11683));
      codeTable.put(new Integer(11684), "CONSTANTS.STRING.TABLE.1");   codeTable.put("CONSTANTS.STRING.TABLE.1", new Integer(11684));
      codeTable.put(new Integer(11685), "CONSTANTS.STRING.TABLE.2");   codeTable.put("CONSTANTS.STRING.TABLE.2", new Integer(11685));
      codeTable.put(new Integer(11686), "CONSTANTS.STRING.TABLE.3");   codeTable.put("CONSTANTS.STRING.TABLE.3", new Integer(11686));
      // This name ends in a trailing dot and is a key in its own right. It is not a prefix that
      // other "java.lang.String." names resolve through, because Hashtable matches only whole
      // keys.
      codeTable.put(new Integer(11687), "java.lang.String.");   codeTable.put("java.lang.String.", new Integer(11687));
      codeTable.put(new Integer(11688), "vbb.uvm.jdevice.util.BitVector.<init>.(I)V.ParamCount");   codeTable.put("vbb.uvm.jdevice.util.BitVector.<init>.(I)V.ParamCount", new Integer(11688));
      codeTable.put(new Integer(11689), "vbb.uvm.jdevice.util.BitVector_FIELD_OBJECT_SIZE");   codeTable.put("vbb.uvm.jdevice.util.BitVector_FIELD_OBJECT_SIZE", new Integer(11689));
      codeTable.put(new Integer(11690), "LengthLSB");   codeTable.put("LengthLSB", new Integer(11690));
      codeTable.put(new Integer(11691), "BitVectorObjectRef");   codeTable.put("BitVectorObjectRef", new Integer(11691));
      codeTable.put(new Integer(11692), "sizeBytes");   codeTable.put("sizeBytes", new Integer(11692));
      codeTable.put(new Integer(11693), "FRAME.CurrentLocalVariable3");   codeTable.put("FRAME.CurrentLocalVariable3", new Integer(11693));
      codeTable.put(new Integer(11694), "BitVector.AllocatedAddress");   codeTable.put("BitVector.AllocatedAddress", new Integer(11694));
      codeTable.put(new Integer(11695), "Clears the counter");   codeTable.put("Clears the counter", new Integer(11695));
      // The quotes and apostrophes belong to the key text. A lookup must pass "B'11000000'"
      // exactly as written here, not the digits alone.
      codeTable.put(new Integer(11696), "B'11000000'");   codeTable.put("B'11000000'", new Integer(11696));
      codeTable.put(new Integer(11697), "Set the size in bytes");   codeTable.put("Set the size in bytes", new Integer(11697));
      codeTable.put(new Integer(11698), "Move the field Reference, ie past Counter and ObjectReferenceId");   codeTable.put("Move the field Reference, ie past Counter and ObjectReferenceId", new Integer(11698));
      codeTable.put(new Integer(11699), "Move the newly create Boolean array into the field of the BitVector");   codeTable.put("Move the newly create Boolean array into the field of the BitVector", new Integer(11699));
      // This is the last code in this method's range, 11700. Adding entries past it risks a
      // collision with a range filled by another populate method that uses the same table.
      codeTable.put(new Integer(11700), "Pin");   codeTable.put("Pin", new Integer(11700));
   }

}
