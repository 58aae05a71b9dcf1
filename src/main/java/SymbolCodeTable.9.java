import java.util.Hashtable;

/**
 * Maps symbol codes to names and names to codes in one table. Integer keys and String keys never
 * equal each other, so the two directions cannot collide, but callers must cast what they get
 * back.
 */
public final class SymbolCodeTable {

    /**
     * Must be assigned a table before registerSymbols runs, or the first put fails with a
     * NullPointerException. Hashtable rejects null keys and values, so every symbol name here must
     * be non-null.
     */
    private static Hashtable codeTable = null;

    /**
     * Registers each symbol both ways: code to name and name to code.
     */
    private static void registerSymbols() {

        // Integer keys match by value, so a later lookup with any Integer of 0x2B5D finds this
        // entry. It does not need to be the same object.
        codeTable.put(new Integer(0x2B5D), "EXCEPTIONTYPE");
        // Every forward put is followed by its reverse put. Dropping either half leaves a symbol
        // that resolves in one direction only.
        codeTable.put("EXCEPTIONTYPE", new Integer(0x2B5D));

        codeTable.put(new Integer(0x2B5E), "java.lang.ExceptionJumpTable");
        codeTable.put("java.lang.ExceptionJumpTable", new Integer(0x2B5E));
        codeTable.put(new Integer(0x2B5F), "java.lang.ExceptionTypeLookup");
        codeTable.put("java.lang.ExceptionTypeLookup", new Integer(0x2B5F));

        // Names may contain dots and mixed case. They are matched exactly, so "PopFrame" and
        // "popframe" would be different keys.
        codeTable.put(new Integer(0x2B60),
                "java.lang.EXCEPTION_HANDLER.PopFrame");
        codeTable.put("java.lang.EXCEPTION_HANDLER.PopFrame",
                new Integer(0x2B60));

        codeTable.put(new Integer(0x2B61), "EXCEPTIONOBJECT_HANDLERID");
        codeTable.put("EXCEPTIONOBJECT_HANDLERID", new Integer(0x2B61));

        codeTable.put(new Integer(0x2B62), "EXCEPTIONOBJECT_TYPE");
        codeTable.put("EXCEPTIONOBJECT_TYPE", new Integer(0x2B62));

        codeTable.put(new Integer(0x2B63), "java.lang.Exception.destructor");
        codeTable.put("java.lang.Exception.destructor", new Integer(0x2B63));

        codeTable.put(new Integer(0x2B64), "java.lang.Exception_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.Exception_FIELD_OBJECT_SIZE",
                new Integer(0x2B64));

        codeTable.put(new Integer(0x2B65), "java.lang.Exception_CLASS_ID");
        codeTable.put("java.lang.Exception_CLASS_ID", new Integer(0x2B65));

        codeTable.put(new Integer(0x2B66), "java.lang.Exception_OBJECT_ID");
        codeTable.put("java.lang.Exception_OBJECT_ID", new Integer(0x2B66));

        // Several names share the "instanceof" prefix, but each full string is its own key. A
        // lookup of "instanceof" returns only 0x2B67.
        codeTable.put(new Integer(0x2B67), "instanceof");
        codeTable.put("instanceof", new Integer(0x2B67));

        codeTable.put(new Integer(0x2B68), "FRAME.OPERANDSTACK.PEEK");
        codeTable.put("FRAME.OPERANDSTACK.PEEK", new Integer(0x2B68));

        codeTable.put(new Integer(0x2B69), "instanceof.ClassId");
        codeTable.put("instanceof.ClassId", new Integer(0x2B69));

        codeTable.put(new Integer(0x2B6A), "instanceof.NotNull");
        codeTable.put("instanceof.NotNull", new Integer(0x2B6A));

        codeTable.put(new Integer(0x2B6B), "instanceof.true");
        codeTable.put("instanceof.true", new Integer(0x2B6B));

        codeTable.put(new Integer(0x2B6C), "instanceof.false");
        codeTable.put("instanceof.false", new Integer(0x2B6C));

        codeTable.put(new Integer(0x2B6D),
                "java.lang.ArrayIndexOutOfBoundsException.destructor");
        codeTable.put("java.lang.ArrayIndexOutOfBoundsException.destructor",
                new Integer(0x2B6D));

        codeTable.put(new Integer(0x2B6E),
                "java.lang.NegativeArraySizeException.destructor");
        codeTable.put("java.lang.NegativeArraySizeException.destructor",
                new Integer(0x2B6E));

        codeTable.put(new Integer(0x2B6F),
                "java.lang.NegativeArraySizeException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.NegativeArraySizeException_FIELD_OBJECT_SIZE",
                new Integer(0x2B6F));

        codeTable.put(new Integer(0x2B70),
                "java.lang.ArrayIndexOutOfBoundsException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.ArrayIndexOutOfBoundsException_FIELD_OBJECT_SIZE",
                new Integer(0x2B70));

        codeTable.put(new Integer(0x2B71), "BOOTSTRAP_NEW");
        codeTable.put("BOOTSTRAP_NEW", new Integer(0x2B71));

        codeTable.put(new Integer(0x2B72), "EXCEPTION_POPUPTONEXTFRAME");
        codeTable.put("EXCEPTION_POPUPTONEXTFRAME", new Integer(0x2B72));

        // Names are kept exactly as spelled. A lookup with any other spelling finds nothing and
        // returns null.
        codeTable.put(new Integer(0x2B73), "EXCEPTION.Propogated");
        codeTable.put("EXCEPTION.Propogated", new Integer(0x2B73));

        codeTable.put(new Integer(0x2B74), "PROPOGATEEXCEPTION");
        codeTable.put("PROPOGATEEXCEPTION", new Integer(0x2B74));

        codeTable.put(new Integer(0x2B75), "java.lang.PropogateException");
        codeTable.put("java.lang.PropogateException", new Integer(0x2B75));

        codeTable.put(new Integer(0x2B76),
                "java.lang.Exception.CheckNullPointer");
        codeTable.put("java.lang.Exception.CheckNullPointer",
                new Integer(0x2B76));

        codeTable.put(new Integer(0x2B77),
                "java.lang.NullPointerException_OBJECT_ID");
        codeTable.put("java.lang.NullPointerException_OBJECT_ID",
                new Integer(0x2B77));

        codeTable.put(new Integer(0x2B78),
                "java.lang.NullPointerException_FIELD_OBJECT_SIZE");
        codeTable.put("java.lang.NullPointerException_FIELD_OBJECT_SIZE",
                new Integer(0x2B78));

        codeTable.put(new Integer(0x2B79),
                "java.lang.NullPointerException.destructor");
        codeTable.put("java.lang.NullPointerException.destructor",
                new Integer(0x2B79));

        // Spaces inside a name are part of the key. The lookup string must match them exactly.
        codeTable.put(new Integer(0x2B7A),
                "CHECK NULL POINTER EXCEPTION");
        codeTable.put("CHECK NULL POINTER EXCEPTION",
                new Integer(0x2B7A));

        codeTable.put(new Integer(0x2B7B),
                "java.lang.Flush.Hardware.Stack");
        codeTable.put("java.lang.Flush.Hardware.Stack",
                new Integer(0x2B7B));

        codeTable.put(new Integer(0x2B7C),
                "java.lang.Exception.CheckArrayOutOfBounds");
        codeTable.put("java.lang.Exception.CheckArrayOutOfBounds",
                new Integer(0x2B7C));

        codeTable.put(new Integer(0x2B7D),
                "java.lang.Exception.CheckArrayOutOfBounds.Fail");
        codeTable.put("java.lang.Exception.CheckArrayOutOfBounds.Fail",
                new Integer(0x2B7D));

        codeTable.put(new Integer(0x2B7E),
                "java.lang.Exception.CheckNotZero");
        codeTable.put("java.lang.Exception.CheckNotZero",
                new Integer(0x2B7E));

        codeTable.put(new Integer(0x2B7F),
                "java.lang.ArrayIndexOutOfBoundsException_OBJECT_ID");
        codeTable.put("java.lang.ArrayIndexOutOfBoundsException_OBJECT_ID",
                new Integer(0x2B7F));

        codeTable.put(new Integer(0x2B80),
                "java.lang.NegativeArraySizeException_CLASS_ID");
        codeTable.put("java.lang.NegativeArraySizeException_CLASS_ID",
                new Integer(0x2B80));

        codeTable.put(new Integer(0x2B81),
                "java.lang.Exception.CheckNegativeArraySize");
        codeTable.put("java.lang.Exception.CheckNegativeArraySize",
                new Integer(0x2B81));

        codeTable.put(new Integer(0x2B82),
                "java.lang.NegativeArraySizeException_OBJECT_ID");
        codeTable.put("java.lang.NegativeArraySizeException_OBJECT_ID",
                new Integer(0x2B82));

        codeTable.put(new Integer(0x2B83),
                "SGCHEAP_gcIfNotEqual");
        codeTable.put("SGCHEAP_gcIfNotEqual",
                new Integer(0x2B83));

        codeTable.put(new Integer(0x2B84),
                "AASTORE.doStore");
        codeTable.put("AASTORE.doStore",
                new Integer(0x2B84));

        codeTable.put(new Integer(0x2B85),
                "EXCEPTIONOBJECT_OBJECTID");
        codeTable.put("EXCEPTIONOBJECT_OBJECTID",
                new Integer(0x2B85));

        codeTable.put(new Integer(0x2B86),
                "java.lang.Generate_Exception.CreateNewObjectRef");
        codeTable.put("java.lang.Generate_Exception.CreateNewObjectRef",
                new Integer(0x2B86));

        codeTable.put(new Integer(0x2B87),
                "java.lang.Generate_Exception.PushStack");
        codeTable.put("java.lang.Generate_Exception.PushStack",
                new Integer(0x2B87));

        codeTable.put(new Integer(0x2B88),
                "OBJECTREF.getObjectRef.ConsumeRef.ReturnAddress");
        codeTable.put("OBJECTREF.getObjectRef.ConsumeRef.ReturnAddress",
                new Integer(0x2B88));

        codeTable.put(new Integer(0x2B89),
                "SGCHEAP_GROUP_SIZE");
        codeTable.put("SGCHEAP_GROUP_SIZE",
                new Integer(0x2B89));

        codeTable.put(new Integer(0x2B8A),
                "MAX_OPERAND_STACK_SIZE");
        codeTable.put("MAX_OPERAND_STACK_SIZE",
                new Integer(0x2B8A));
        // 0x2B8A and 0x2B8B are consecutive codes. Inserting a new symbol between them would shift
        // nothing automatically, because each code is written out by hand.
        codeTable.put(new Integer(0x2B8B),
                "MAX_LOCALVARIABLES");
        codeTable.put("MAX_LOCALVARIABLES",
                new Integer(0x2B8B));

        codeTable.put(new Integer(0x2B8C),
                "FRAME.CurrentLocaReflVariable");
        codeTable.put("FRAME.CurrentLocaReflVariable",
                new Integer(0x2B8C));

        codeTable.put(new Integer(0x2B8D),
                "FRAME.LocalsCurrentMax");
        codeTable.put("FRAME.LocalsCurrentMax",
                new Integer(0x2B8D));

        codeTable.put(new Integer(0x2B8E),
                "PUSHFRAME.StackSize");
        codeTable.put("PUSHFRAME.StackSize",
                new Integer(0x2B8E));

        codeTable.put(new Integer(0x2B8F),
                "FRAME.PUSHFRAME.LITLOCALS");
        codeTable.put("FRAME.PUSHFRAME.LITLOCALS",
                new Integer(0x2B8F));

        codeTable.put(new Integer(0x2B90),
                "FRAME.PUSHFRAME.REFLOCALS");
        codeTable.put("FRAME.PUSHFRAME.REFLOCALS",
                new Integer(0x2B90));

        codeTable.put(new Integer(0x2B91),
                "FRAME.CurrentLocaReflVariable0");
        codeTable.put("FRAME.CurrentLocaReflVariable0",
                new Integer(0x2B91));

        codeTable.put(new Integer(0x2B92),
                "java.lang.Exceptions.TRACE.POP.Literal");
        codeTable.put("java.lang.Exceptions.TRACE.POP.Literal",
                new Integer(0x2B92));

        codeTable.put(new Integer(0x2B93),
                "java.lang.Exceptions.TRACE.POP.Ref");
        codeTable.put("java.lang.Exceptions.TRACE.POP.Ref",
                new Integer(0x2B93));

        codeTable.put(new Integer(0x2B94),
                "FRAME_STACK_CopyLiteral");
        codeTable.put("FRAME_STACK_CopyLiteral",
                new Integer(0x2B94));

        codeTable.put(new Integer(0x2B95),
                "FRAME_STACK_CopyReference");
        codeTable.put("FRAME_STACK_CopyReference",
                new Integer(0x2B95));

        // The four COPYBUFFER entries take consecutive codes 0x2B96 to 0x2B99. The digit in each
        // name rises by one with its code, from 0 to 3.
        codeTable.put(new Integer(0x2B96),
                "COPYBUFFER0");
        codeTable.put("COPYBUFFER0",
                new Integer(0x2B96));

        codeTable.put(new Integer(0x2B97),
                "COPYBUFFER1");
        codeTable.put("COPYBUFFER1",
                new Integer(0x2B97));

        codeTable.put(new Integer(0x2B98),
                "COPYBUFFER2");
        codeTable.put("COPYBUFFER2",
                new Integer(0x2B98));

        codeTable.put(new Integer(0x2B99),
                "COPYBUFFER3");
        codeTable.put("COPYBUFFER3",
                new Integer(0x2B99));

        codeTable.put(new Integer(0x2B9A),
                "FRAME_STACK_COPLOCALVARIABLES");
        codeTable.put("FRAME_STACK_COPLOCALVARIABLES",
                new Integer(0x2B9A));

        codeTable.put(new Integer(0x2B9B),
                "FRAME.GC_LOCALREFERENCE");
        codeTable.put("FRAME.GC_LOCALREFERENCE",
                new Integer(0x2B9B));

        codeTable.put(new Integer(0x2B9C),
                "FRAME.GC_LOCALREFERENCE.Loop");
        codeTable.put("FRAME.GC_LOCALREFERENCE.Loop",
                new Integer(0x2B9C));

        codeTable.put(new Integer(0x2B9D),
                "FRAME_PUSH_COPYCOMPRESS");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS",
                new Integer(0x2B9D));

        codeTable.put(new Integer(0x2B9E),
                "FRAME_PUSH_COPYCOMPRESS.GetNextCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetNextCode",
                new Integer(0x2B9E));

        codeTable.put(new Integer(0x2B9F),
                "ADDCODE.InsertWord");
        codeTable.put("ADDCODE.InsertWord",
                new Integer(0x2B9F));
        codeTable.put(new Integer(0x2BA0),
                "FRAME_PUSH_COPYCOMPRESS.AddCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.AddCode",
                new Integer(0x2BA0));

        codeTable.put(new Integer(0x2BA1),
                "FRAME_PUSH_COPYCOMPRESS.AddCode.InsertWord");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.AddCode.InsertWord",
                new Integer(0x2BA1));

        codeTable.put(new Integer(0x2BA2),
                "COMPRESSOR_WORD");
        codeTable.put("COMPRESSOR_WORD",
                new Integer(0x2BA2));

        codeTable.put(new Integer(0x2BA3),
                "COMPRESSER_BYTE");
        codeTable.put("COMPRESSER_BYTE",
                new Integer(0x2BA3));

        codeTable.put(new Integer(0x2BA4),
                "FRAME_PUSH_COPYCOMPRESS.AddLiteral");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.AddLiteral",
                new Integer(0x2BA4));

        codeTable.put(new Integer(0x2BA5),
                "FRAME_PUSH_COPYCOMPRESS.GetNextCode.NotNull");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetNextCode.NotNull",
                new Integer(0x2BA5));

        codeTable.put(new Integer(0x2BA6),
                "FRAME_PUSH_COPYCOMPRESS.Loop");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Loop",
                new Integer(0x2BA6));

        codeTable.put(new Integer(0x2BA7),
                "FRAME_PUSH_COPYCOMPRESS.NoCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.NoCode",
                new Integer(0x2BA7));

        codeTable.put(new Integer(0x2BA8),
                "FRAME_PUSH_COPYCOMPRESS.IsNull");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsNull",
                new Integer(0x2BA8));

        codeTable.put(new Integer(0x2BA9),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral",
                new Integer(0x2BA9));

        codeTable.put(new Integer(0x2BAA),
                "FRAME_PUSH_COPYCOMPRESS.ReturnCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.ReturnCode",
                new Integer(0x2BAA));

        // The Literal1 to Literal3 names take consecutive codes 0x2BAB to 0x2BAD. Copy1 to Copy3
        // likewise take 0x2BB2 to 0x2BB4.
        codeTable.put(new Integer(0x2BAB),
                "FRAME_PUSH_COPYCOMPRESS.Literal1");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Literal1",
                new Integer(0x2BAB));

        codeTable.put(new Integer(0x2BAC),
                "FRAME_PUSH_COPYCOMPRESS.Literal2");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Literal2",
                new Integer(0x2BAC));

        codeTable.put(new Integer(0x2BAD),
                "FRAME_PUSH_COPYCOMPRESS.Literal3");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.Literal3",
                new Integer(0x2BAD));

        codeTable.put(new Integer(0x2BAE),
                "FRAME_PUSH_COPYCOMPRESS.EndOfLiteralRun");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.EndOfLiteralRun",
                new Integer(0x2BAE));

        codeTable.put(new Integer(0x2BAF),
                "FRAME_PUSH_COPYCOMPRESS.ifLiteralThenSubmit");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.ifLiteralThenSubmit",
                new Integer(0x2BAF));

        codeTable.put(new Integer(0x2BB0),
                "FRAME_PUSH_COPYCOMPRESS.ifNullThenSubmit");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.ifNullThenSubmit",
                new Integer(0x2BB0));

        codeTable.put(new Integer(0x2BB1),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Submit");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Submit",
                new Integer(0x2BB1));

        codeTable.put(new Integer(0x2BB2),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy1");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy1",
                new Integer(0x2BB2));

        codeTable.put(new Integer(0x2BB3),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy2");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy2",
                new Integer(0x2BB3));

        codeTable.put(new Integer(0x2BB4),
                "FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy3");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.IsLiteral.Copy3",
                new Integer(0x2BB4));

        codeTable.put(new Integer(0x2BB5),
                "FRAME_PUSH_COPYCOMPRESS.GetLiteralCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetLiteralCode",
                new Integer(0x2BB5));

        codeTable.put(new Integer(0x2BB6),
                "FRAME_PUSH_COPYCOMPRESS.GetNullCode");
        codeTable.put("FRAME_PUSH_COPYCOMPRESS.GetNullCode",
                new Integer(0x2BB6));

        codeTable.put(new Integer(0x2BB7),
                "COMPRESSER_LITERALRUN");
        codeTable.put("COMPRESSER_LITERALRUN",
                new Integer(0x2BB7));

		// From here on the codes continue the same sequence, starting at 0x2BB8, right after
		// 0x2BB7 above.
		codeTable.put(new Integer(0x2BB8), "OS.getSize");
        codeTable.put("OS.getSize", new Integer(0x2BB8));

		codeTable.put(new Integer(0x2BB9), "FieldAddressOffset");
        codeTable.put("FieldAddressOffset", new Integer(0x2BB9));

		codeTable.put(new Integer(0x2BBA), "FieldSize");
        codeTable.put("FieldSize", new Integer(0x2BBA));

		// A whole sentence is used as a name here. It is a key like any other, so its exact
		// wording, spacing and case must match on lookup.
		codeTable.put(new Integer(0x2BBB), "Convert to physical address");
        codeTable.put("Convert to physical address", new Integer(0x2BBB));

		codeTable.put(new Integer(0x2BBC), 
          "This is the computed address of the physical object");
        codeTable.put(
          "This is the computed address of the physical object",
                  new Integer(0x2BBC));

		codeTable.put(new Integer(0x2BBD),
                "Releases Memory if this ref has no other pointers to it");
        codeTable.put(
                "Releases Memory if this ref has no other pointers to it",
                new Integer(0x2BBD));

		codeTable.put(new Integer(0x2BBE),
                "This should be an objectId");
        codeTable.put(
                "This should be an objectId",
                new Integer(0x2BBE));

		// "TEMP" is an ordinary key. Registering "TEMP" again under another code would replace
		// 0x2BBF here.
		codeTable.put(new Integer(0x2BBF),
                "TEMP");
        codeTable.put(
                "TEMP",
                new Integer(0x2BBF));

		// 0x2BC0 is the highest code registered. A new symbol following this sequence would take
		// 0x2BC1 and needs both a forward put and a reverse put.
		codeTable.put(new Integer(0x2BC0),
                "Is always size = 2 on the stack");
        codeTable.put(
                "Is always size = 2 on the stack",
                new Integer(0x2BC0));


    }

}
