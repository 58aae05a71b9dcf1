/**
 * Builds the runtime routines that implement java.util.Vector.
 */
public final class VectorClass extends PrefixedRoutineProvider implements BridgeProvider
{
    // when set, routines first check that the vector reference is not null
    private boolean nullChecks = true;
    
    /**
     * Registers the provider under the prefix "java.util.Vector" and defines the Vector
     * object-size constant before any routine is built. The prefix is the name turned into a
     * symbol id and back into a string, so it is the exact spelling the symbol table holds. That
     * spelling is the one the routine names in buildRoutine are parsed from.
     */
    public VectorClass(DeviceConfig deviceConfig)
    {
        super(SymbolTable.getString(SymbolTable.parseDottedName("java.util.Vector")), deviceConfig);
        new CodeBuilder( 1, (byte)0 );
        // The constant is set to 8 through a static CodeBuilder call, so it is in place for every
        // routine later built by this provider. The elements routine pushes the matching
        // Enumeration constant by symbol in the same way.
        CodeBuilder.defineConstant(SymbolTable.parseDottedName("java.util.Vector_FIELD_OBJECT_SIZE"), 8);
    }

    /**
     * Matches routineId against each supported signature in turn and returns a freshly built
     * routine. Each branch creates its own CodeBuilder, places the routineId label at the
     * routine's entry, emits the body and returns. An id that matches no branch gives null.
     * nullChecks is read here, while the routine is built, so changing the field affects only
     * routines built after the change.
     */
    @Override
    protected final CodeBuilder buildRoutine(int routineId)
    {
        // Writes the name of every requested routine to standard output before matching, including
        // names that end in the null return.
        System.out.println(SymbolTable.getString(routineId));
        
        CodeBuilder codeBuilder;
        
        // The no-argument constructor emits nothing of its own. It tail-calls StringBuffer's
        // no-argument constructor, so a new Vector is set up exactly as a StringBuffer would be.
        if (routineId == SymbolTable.parseDottedName("java.util.Vector.<init>.()V"))
        {
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            codeBuilder.label( routineId );
            codeBuilder.tailCall( SymbolTable.parseDottedName("java.lang.StringBuffer.<init>.()V"), true );
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.destructor"))
        {
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            codeBuilder.label( routineId );
            codeBuilder.tailCall( SymbolTable.parseDottedName("java.lang.StringBuffer.destructor"), true );
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.addElement.(Ljava/lang/Object;)V"))
        {
            // addElement invokes StringBuffer.append(String) with the element. append returns a
            // StringBuffer while addElement returns void, so skipArgument and popValue discard
            // what the call leaves before the return.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            codeBuilder.label( routineId );
            codeBuilder.invoke( SymbolTable.parseDottedName("java.lang.StringBuffer.append.(Ljava/lang/String;)Ljava/lang/StringBuffer;"), true );
            codeBuilder.skipArgument();
            codeBuilder.popValue();
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.insertElementAt.(Ljava/lang/Object;I)V"))
        {
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int lbl_Vector_insertElementAt_loop = SymbolTable.parseDottedName("lbl.Vector.insertElementAt.loop");
            
            final int vbbVector_insertElementAt_objectId = SymbolTable.parseDottedName("Vector.insertElementAt.objectId");
            final int vbbVector_insertElementAt_ArrayIndex = SymbolTable.parseDottedName("Vector.insertElementAt.ArrayIndex");
            CodeBuilder.declareLocal( 10579, vbbVector_insertElementAt_ArrayIndex );
            CodeBuilder.declareLocal( 11236, vbbVector_insertElementAt_objectId );
            final int lbl2_vbbVector_insertElementAt_insertIndex = SymbolTable.parseDottedName("vbbVector.insertElt.insertIndex");
            final int lbl2_vbbVector_insertElementAt_insertObject = SymbolTable.parseDottedName("vbbVector.insertElt.insertObject");
            CodeBuilder.declareTemp( lbl2_vbbVector_insertElementAt_insertIndex );
            CodeBuilder.declareTemp( lbl2_vbbVector_insertElementAt_insertObject );
            
            codeBuilder.label( routineId );
            // The arguments come off the stack here: popValue, then the int index, which goes into
            // the insertIndex temp.
            codeBuilder.popValue();
            codeBuilder.popInt();
            codeBuilder.store( lbl2_vbbVector_insertElementAt_insertIndex );
            // The object is copied with peek rather than popped, so it stays on the stack for the
            // append call below. A copy in the insertObject temp survives the call and is the
            // value stored at the insertion slot after the loop.
            codeBuilder.peek(0);
            codeBuilder.store( lbl2_vbbVector_insertElementAt_insertObject );
            // The element is first appended at the end through StringBuffer.append, and the loop
            // below then moves the elements above the requested index up one slot.
            codeBuilder.invoke( SymbolTable.parseDottedName("java.lang.StringBuffer.append.(Ljava/lang/String;)Ljava/lang/StringBuffer;"), true );
            codeBuilder.skipArgument();
            codeBuilder.popValue();
            codeBuilder.store( vbbVector_insertElementAt_objectId );
            // Reads the byte at offset 3 of the vector object into ArrayIndex. getSize and
            // removeElementAt also use offset 3 when they read the size.
            codeBuilder.getByte( vbbVector_insertElementAt_objectId, 3 );
            codeBuilder.store( vbbVector_insertElementAt_ArrayIndex );
            codeBuilder.storeVar( vbbVector_insertElementAt_ArrayIndex, 10576 );
            codeBuilder.ret();
            // Adds 4 to ArrayIndex. This is the same 4 that indexOf takes from a matching array
            // index to give an element index.
            codeBuilder.push(4);
            codeBuilder.addVar( vbbVector_insertElementAt_ArrayIndex, 10576 );

            codeBuilder.loadVar( vbbVector_insertElementAt_objectId, 10583 );
            OsRoutineBuilder.emitAddressOffset( codeBuilder, vbbVector_insertElementAt_ArrayIndex );
            
            codeBuilder.subtractVar( vbbVector_insertElementAt_ArrayIndex, 10576 );

            codeBuilder.loadVar( vbbVector_insertElementAt_objectId, 10583 );
            OsRoutineBuilder.emitOffset( codeBuilder, vbbVector_insertElementAt_ArrayIndex );

            codeBuilder.push(3);
            // Raises the saved insert index by 3 and compares it with ArrayIndex. The outcome of
            // the comparison feeds the early-return test below.
            codeBuilder.addVar( lbl2_vbbVector_insertElementAt_insertIndex, 10583 );

            codeBuilder.compareVar( vbbVector_insertElementAt_ArrayIndex, 10576 );
            // The array index now counts the elements above the insert index; none (an insert at
            // the end) returns at once.
            codeBuilder.testAndSkip( 11226, 11257 );
            codeBuilder.ret();

            // Each pass copies one slot up, from the top down, and counts down to zero.
            codeBuilder.label( lbl_Vector_insertElementAt_loop );
            codeBuilder.loadVar( 10470, 10583 );
            codeBuilder.store( 10758 );
            // decfsz lowers ArrayIndex and skips the branch back once it reaches zero, so the loop
            // body runs once per counted element. The earlier test keeps a zero count from
            // reaching this point.
            codeBuilder.decfsz( vbbVector_insertElementAt_ArrayIndex, 10576 );

            codeBuilder.branch( lbl_Vector_insertElementAt_loop );

            // After the shift, the object saved in the insertObject temp is written to the freed
            // slot. This is why it had to be saved before the append call.
            codeBuilder.loadVar( lbl2_vbbVector_insertElementAt_insertObject, 10583 );
            codeBuilder.store( 10771 );
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.removeElementAt.(I)V"))
        {
            // removeElementAt reads the index and the object id, returns early on either of two
            // tests, and writes back the size less one. It then lowers the removed element's
            // count, shifts the upper elements down in a loop and clears the top slot.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int lbl_vbbVctr_rmveElAt_loop = SymbolTable.parseDottedName("vbbVctr.rmveElAt.loop");
            
            final int lvar_vbbVctr_rmveElAt_objectId = SymbolTable.parseDottedName("vbbVctr.rmveElAt.objectId");
            final int lvar_vbbVctr_rmveElAt_ArrayIndex = SymbolTable.parseDottedName("vbbVctr.rmveElAt.ArrayIndex");
            final int lvar_vbbVctr_rmveElAt_Size = SymbolTable.parseDottedName("vbbVctr.rmveElAt.Size");
            CodeBuilder.declareLocal( 10579, lvar_vbbVctr_rmveElAt_ArrayIndex );
            CodeBuilder.declareLocal( 11234, lvar_vbbVctr_rmveElAt_Size );
            CodeBuilder.declareLocal( 11236, lvar_vbbVctr_rmveElAt_objectId );

            final int lbl2_vbbVctr_rmveElAt_insertIndex_lsb = SymbolTable.parseDottedName("vbbVctr.rmveElAt.insertIndex.lsb");
            final int lbl2_vbbVctr_rmveElAt_insertIndex_msb = SymbolTable.parseDottedName("vbbVctr.rmveElAt.insertIndex.msb");
            final int lbl2_vbbVector_removeElAt_insertObject = SymbolTable.parseDottedName("vbbVector.removeElAt.insertObject");
            CodeBuilder.declareTemp( lbl2_vbbVctr_rmveElAt_insertIndex_lsb );
            CodeBuilder.declareTemp( lbl2_vbbVctr_rmveElAt_insertIndex_msb );
            CodeBuilder.declareTemp( lbl2_vbbVector_removeElAt_insertObject );
            
            codeBuilder.label( routineId );
            codeBuilder.popValue();
            codeBuilder.popByte();
            codeBuilder.store( lbl2_vbbVctr_rmveElAt_insertIndex_lsb );
            codeBuilder.popByte();
            codeBuilder.store( lbl2_vbbVctr_rmveElAt_insertIndex_msb );
            codeBuilder.skipArgument();
            codeBuilder.popValue();
            codeBuilder.store( lvar_vbbVctr_rmveElAt_objectId );
            // This first test looks at the high byte of the index and can return before the
            // vector's size is read or anything is changed.
            codeBuilder.testAndSkip( lbl2_vbbVctr_rmveElAt_insertIndex_msb, 7 );
            codeBuilder.ret();
            // The size is taken from byte offset 3 of the vector object, the same place
            // insertElementAt reads its count from.
            codeBuilder.getByte( lvar_vbbVctr_rmveElAt_objectId, 3 );

            codeBuilder.store( lvar_vbbVctr_rmveElAt_Size );
            codeBuilder.compareVar( lbl2_vbbVctr_rmveElAt_insertIndex_lsb, 10583 );
            // A second test returns early when the index is not below the size, before any
            // element is moved.
            codeBuilder.testAndSkip( 11226, 11228 );
            codeBuilder.ret();

            // The size less one is written back.
            codeBuilder.subtractVar( lvar_vbbVctr_rmveElAt_Size, 10583 );
            codeBuilder.store( 10803 );
            codeBuilder.push(3);
            codeBuilder.store( 10802 );
            codeBuilder.loadVar( lvar_vbbVctr_rmveElAt_objectId, 10583 );
            codeBuilder.setStackSize();

            // Adds 4 to the low byte of the index, giving the array position of the element. For
            // example, index 2 becomes 6, the same mapping that elementAt applies.
            codeBuilder.push(4);
            codeBuilder.addVar( lbl2_vbbVctr_rmveElAt_insertIndex_lsb, 10576 );

            codeBuilder.loadVar( lvar_vbbVctr_rmveElAt_objectId, 10583 );
            OsRoutineBuilder.emitAddressOffset( codeBuilder, lbl2_vbbVctr_rmveElAt_insertIndex_lsb );
            
            codeBuilder.loadVar( 10771, 10583 );
            // The removed element's reference count is lowered.
            codeBuilder.multiply();

            codeBuilder.storeVar( lvar_vbbVctr_rmveElAt_Size, 10576 );
            codeBuilder.ret();
            // The Size local becomes the count of elements above the index; for example, with
            // size 5 and index 2 the count is 2.
            codeBuilder.push(4);
            // The index and the Size local go through further comparisons. The test that follows
            // returns when there is nothing above the index to move, so the loop never starts with
            // a zero count.
            codeBuilder.compareVar( lbl2_vbbVctr_rmveElAt_insertIndex_lsb, 10583 );
            codeBuilder.compareVar( lvar_vbbVctr_rmveElAt_Size, 10576 );
            codeBuilder.testAndSkip( 11226, 11257 );
            codeBuilder.ret();

            codeBuilder.loadVar( 10761, 10583 );
            codeBuilder.store( 10744 );
            codeBuilder.loadVar( 10760, 10583 );
            codeBuilder.store( 10445 );
            codeBuilder.loadVar( 10757, 10576 );

            // Each pass moves one element down a slot and counts the Size local down to zero.
            codeBuilder.label( lbl_vbbVctr_rmveElAt_loop );
            codeBuilder.loadVar( 10757, 10583 );
            codeBuilder.store( 10452 );
            // decfsz lowers the Size local and skips the branch back at zero. The loop therefore
            // runs exactly as many passes as the count set just before it, for example 2 passes
            // for size 5 and index 2.
            codeBuilder.decfsz( lvar_vbbVctr_rmveElAt_Size, 10576 );
            codeBuilder.branch( lbl_vbbVctr_rmveElAt_loop );
            // The slot left free at the top is cleared.
            codeBuilder.resetStack( 10582 );
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.elementAt.(I)Ljava/lang/Object;"))
        {
            // elementAt gets the vector's object id through the routine that throws
            // NullPointerException, so it is checked whatever nullChecks is set to.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_elementAt_objectId = SymbolTable.parseDottedName("vbbVector.elementAt.objectId");
            final int vbbVector_elementAt_ArrayIndex = SymbolTable.parseDottedName("vbbVector.elementAt.ArrayIndex");
            final int lbl2_vbbVector_elementAt_index = SymbolTable.parseDottedName("vbbVector.elementAt.index");
            CodeBuilder.declareLocal( 11236, vbbVector_elementAt_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_elementAt_ArrayIndex );
            CodeBuilder.declareTemp( lbl2_vbbVector_elementAt_index );
            
            codeBuilder.label( routineId );

            // The int index is popped into the index temp, and the next popped value is stored
            // into the same temp.
            codeBuilder.popInt();
            codeBuilder.store( lbl2_vbbVector_elementAt_index );
            codeBuilder.popValue();
            codeBuilder.store( lbl2_vbbVector_elementAt_index );
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.getObjectIdElseThrowNullPointerException") );
            codeBuilder.store( vbbVector_elementAt_objectId );
            codeBuilder.call( 10289 );

            // The value left by call 10289 is compared with 0. testAndSkip decides whether the
            // following call to the NoSuchElementException routine runs or is skipped.
            codeBuilder.compareConst(0);
            codeBuilder.testAndSkip( 11226, 11257 );
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.ThrowNoSuchElementException") );
            // The index plus 4 is handed to PushResult as the array index. For example, index 0
            // gives 4 and index 2 gives 6, matching indexOf's rule that the result is the array
            // index less 4.
            codeBuilder.loadVar( lbl2_vbbVector_elementAt_index, 10583 );
            codeBuilder.addConst(4);

            codeBuilder.tailCall( SymbolTable.parseDottedName("java.util.Vector.PushResult"), true );
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.isEmpty.()Z"))
        {
            // isEmpty optionally checks the reference, then gets the size through the getSize
            // routine. Its result is 1 or 0 through two labelled exits.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_isEmpty_objectId = SymbolTable.parseDottedName("Vector.isEmpty.objectId");
            final int vbbVector_isEmpty_ArrayIndex = SymbolTable.parseDottedName("Vector.isEmpty.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_isEmpty_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_isEmpty_ArrayIndex );

            codeBuilder.label( routineId );

            if (this.nullChecks)
            {
                // The vector reference is on top of the stack when isEmpty is entered, so the peek
                // depth is 0. Compare depth 1 in contains and depth 3 in indexOf, where arguments
                // sit above the reference.
                codeBuilder.peek(0);
                codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.peekCheckObjectIdNotNull") );
            }
                
            codeBuilder.pushStateTwo();
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.getSize") );
            // The size is compared with 0, and compareAndSkip decides whether the branch to
            // returnFalse runs. Falling through reaches returnTrue, which is placed straight after
            // it, so the order of the two labels matters.
            codeBuilder.compareConst(0);
            codeBuilder.compareAndSkip( 11226, 11257 );
            codeBuilder.branch( SymbolTable.parseDottedName("Vector.isEmpty.returnFalse") );

            codeBuilder.label( SymbolTable.parseDottedName("Vector.isEmpty.returnTrue") );
            codeBuilder.setResult(1);
            codeBuilder.ret();

            codeBuilder.label( SymbolTable.parseDottedName("Vector.isEmpty.returnFalse") );
            codeBuilder.setResult(0);
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.firstElement.()Ljava/lang/Object;"))
        {
            // firstElement declares its locals under the symbol names that the lastElement routine
            // also declares.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_firstElement_objectId = SymbolTable.parseDottedName("vbbVector.lastElement.objectId");
            final int vbbVector_firstElement_ArrayIndex = SymbolTable.parseDottedName("vbbVector.lastElement.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_firstElement_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_firstElement_ArrayIndex );
            
            codeBuilder.label( routineId );

            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.getObjectIdElseThrowNullPointerException") );
            codeBuilder.store( vbbVector_firstElement_objectId );
            codeBuilder.call( 10289 );

            codeBuilder.compareConst(0);
            codeBuilder.testAndSkip( 11226, 11257 );
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.ThrowNoSuchElementException") );
            // The array index pushed is 4. By indexOf's rule of array index less 4, that is
            // element 0. The empty case has already been diverted to the NoSuchElementException
            // routine above.
            codeBuilder.push(4);
            codeBuilder.tailCall( SymbolTable.parseDottedName("java.util.Vector.PushResult"), true );
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.lastElement.()Ljava/lang/Object;"))
        {
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_lastElement_objectId = SymbolTable.parseDottedName("vbbVector.lastElement.objectId");
            final int vbbVector_lastElement_ArrayIndex = SymbolTable.parseDottedName("vbbVector.lastElement.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_lastElement_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_lastElement_ArrayIndex );
            
            codeBuilder.label( routineId );

            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.getObjectIdElseThrowNullPointerException") );
            codeBuilder.store( vbbVector_lastElement_objectId );
            codeBuilder.call( 10289 );
            codeBuilder.compareConst(0);
            codeBuilder.testAndSkip( 11226, 11257 );
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.ThrowNoSuchElementException") );
            // lastElement adds 3 to the value left by call 10289 and passes that to PushResult as
            // the array index. It does not push a fixed position as firstElement does.
            codeBuilder.addConst(3);

            codeBuilder.tailCall( SymbolTable.parseDottedName("java.util.Vector.PushResult"), true );
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.PushResult"))
        {
            // Shared tail of elementAt, firstElement and lastElement. Each of them reaches it by
            // tailCall with an array index on the stack. PushResult stores that index, reads
            // through call 10289 and pushes the value read as an object result.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_pushResult_objectId = SymbolTable.parseDottedName("vbbVector.pushResult.objectId");
            final int vbbVector_pushResult_ArrayIndex = SymbolTable.parseDottedName("vbbVector.pushResult.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_pushResult_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_pushResult_ArrayIndex );
            
            codeBuilder.label( routineId );

            codeBuilder.store( vbbVector_pushResult_ArrayIndex );
            codeBuilder.loadVar( vbbVector_pushResult_objectId, 10583 );
            codeBuilder.call( 10289 );
            codeBuilder.pushW();
            codeBuilder.pushObject();
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.clone.()Ljava/lang/Object;"))
        {
            // clone leaves the copying to OS.cloneObjectArray, applied to the object id obtained
            // through the NullPointerException-checking routine. The result is pushed as an object
            // and stored as the return value.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            codeBuilder.label( routineId );
            codeBuilder.push(0);
            codeBuilder.store( 10588 );
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.getObjectIdElseThrowNullPointerException") );
            codeBuilder.call( SymbolTable.parseDottedName("OS.cloneObjectArray") );
            codeBuilder.pushObject();
            codeBuilder.storeResult();
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.capacity.()I"))
        {
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_capacity_objectId = SymbolTable.parseDottedName("vbbVector.capacity.objectId");
            final int vbbVector_capacity_ArrayIndex = SymbolTable.parseDottedName("vbbVector.capacity.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_capacity_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_capacity_ArrayIndex );
            
            codeBuilder.label( routineId );

            // capacity fetches the object id with the null check applied. It adjusts the value
            // returned by call 11192 by the constant 0xfc and pushes the result as a word.
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.getObjectIdElseThrowNullPointerException") );
            codeBuilder.call( 11192 );
            codeBuilder.addConst( 0xfc );
            codeBuilder.pushWord();
            codeBuilder.pushStateTwo();
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.indexOf.(Ljava/lang/Object;I)I"))
        {
            // indexOf(Object, int) pops the start index, the object searched for and the vector
            // id. It counts the elements through a loop, and its result is the matching array
            // index less 4, or -1 when nothing matches. contains is built on this routine.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_IndexOf_ObjectId = SymbolTable.parseDottedName("vbbVector.IndexOf.ObjectId");
            final int vbbVector_IndexOf_ArrayIndex = SymbolTable.parseDottedName("vbbVector.IndexOf.ArrayIndex");
            final int vbbVector_IndexOf_SearchFor = SymbolTable.parseDottedName("vbbVector.IndexOf.SearchFor");
            final int vbbVector_IndexOf_Counter = SymbolTable.parseDottedName("vbbVector.IndexOf.Counter");
            final int vbbVector_IndexOf_Offset = SymbolTable.parseDottedName("vbbVector.IndexOf.Offset");
            CodeBuilder.declareLocal( 11236, vbbVector_IndexOf_ObjectId );
            CodeBuilder.declareLocal( 10579, vbbVector_IndexOf_ArrayIndex );
            CodeBuilder.declareLocal( 11234, vbbVector_IndexOf_SearchFor );
            CodeBuilder.declareLocal( 10588, vbbVector_IndexOf_Counter );
            CodeBuilder.declareTemp( vbbVector_IndexOf_Offset );
            
            codeBuilder.label( routineId );

            if (this.nullChecks)
            {
                // The vector reference lies below the two arguments at depth 3, so it is checked
                // before the arguments are popped.
                codeBuilder.peek(3);
                codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.peekCheckObjectIdNotNull") );
            }

            // The start index is popped first, then the object searched for, then the vector id,
            // with skipArgument between the values. This is the reverse of their order in the
            // call.
            codeBuilder.popInt();
            codeBuilder.popValue();
            codeBuilder.store( vbbVector_IndexOf_Offset );
            codeBuilder.skipArgument();
            codeBuilder.popValue();
            codeBuilder.store( vbbVector_IndexOf_SearchFor );
            codeBuilder.skipArgument();
            codeBuilder.popValue();
            codeBuilder.store( vbbVector_IndexOf_ObjectId );
            codeBuilder.push(3);
            codeBuilder.store( vbbVector_IndexOf_ArrayIndex );
            codeBuilder.loadVar( vbbVector_IndexOf_ObjectId, 10583 );
            // The Counter local is loaded by call 10289 from the vector and bounds the number of
            // loop passes.
            codeBuilder.call( 10289 );
            codeBuilder.store( vbbVector_IndexOf_Counter );
            codeBuilder.loadVar( vbbVector_IndexOf_Offset, 10583 );
            codeBuilder.compareVar( vbbVector_IndexOf_Counter, 10576 );
            // No element from the start index on (the size less the start is not above zero)
            // branches straight to the -1 result without entering the loop.
            codeBuilder.compareAndSkip( 11226, 11228 );
            codeBuilder.branch( SymbolTable.parseDottedName("java.util.Vector.indexOf.Empty") );
            codeBuilder.testAndSkip( 11226, 11257 );
            codeBuilder.branch( SymbolTable.parseDottedName("java.util.Vector.indexOf.Empty") );

            // The first array index searched is the start index plus 3.
            codeBuilder.push(3);
            codeBuilder.addVar( vbbVector_IndexOf_Offset, 10583 );
            codeBuilder.store( vbbVector_IndexOf_ArrayIndex );
            // Each pass reads one element and compares it with the object searched for; a match
            // branches to found, otherwise the counter counts down to zero.
            codeBuilder.label( SymbolTable.parseDottedName("java.util.Vector.indexOf.loop") );
            codeBuilder.copyVar( vbbVector_IndexOf_ArrayIndex, 10576 );

            codeBuilder.loadVar( vbbVector_IndexOf_ObjectId, 10583 );
            codeBuilder.call( 10289 );
            // Elements are compared with the object searched for by compareVar on the stored
            // values; no equals method is called. Two distinct objects that are equal in content
            // therefore do not match.
            codeBuilder.compareVar( vbbVector_IndexOf_SearchFor, 10583 );
            codeBuilder.testAndSkip( 11226, 11257 );
            codeBuilder.branch( SymbolTable.parseDottedName("java.util.Vector.indexOf.found") );
            // decfsz lowers Counter and skips the branch back at zero. When the count runs out
            // without a match, control falls into the Empty label and its -1 result.
            codeBuilder.decfsz( vbbVector_IndexOf_Counter, 10576 );
            codeBuilder.branch( SymbolTable.parseDottedName("java.util.Vector.indexOf.loop") );

            codeBuilder.label( SymbolTable.parseDottedName("java.util.Vector.indexOf.Empty") );
            codeBuilder.setResult(-1);
            codeBuilder.pushStateTwo();
            codeBuilder.ret();

            // For example, a match found at array index 6 gives the result 2.
            codeBuilder.label( SymbolTable.parseDottedName("java.util.Vector.indexOf.found") );
            codeBuilder.push(0);
            codeBuilder.storeResult();
            // Takes 4 from the matching array index before it becomes the result.
            codeBuilder.push(4);
            codeBuilder.compareVar( vbbVector_IndexOf_ArrayIndex, 10583 );
            codeBuilder.storeResult();
            codeBuilder.pushStateTwo();
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.contains.(Ljava/lang/Object;)Z"))
        {
            // contains has no search loop of its own. It calls the indexOf(Object, int) routine
            // and turns the returned index into a boolean, so it shares indexOf's value comparison
            // and its -1 for no match.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            codeBuilder.label( routineId );

            if (this.nullChecks)
            {
                codeBuilder.peek(1);
                codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.peekCheckObjectIdNotNull") );
            }
                    
            // The result is set to 0 before the indexOf call, and pushStateTwo is emitted in the
            // same order used before the getSize call in isEmpty.
            codeBuilder.setResult(0);
            codeBuilder.pushStateTwo();
            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.indexOf.(Ljava/lang/Object;I)I") );
            codeBuilder.popInt();
            // The low byte of the index returned by indexOf is XORed with 255, which gives zero for
            // -1 only, and any other value becomes 1.
            codeBuilder.maskConst(255);
            codeBuilder.compareAndSkip( 11226, 11257 );
            codeBuilder.push(1);
            codeBuilder.pushWord();
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.size.()I"))
        {
            // size declares its locals under the symbol names of the isEmpty routine. It calls
            // getSize and pushes the value as the int word result.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_capacity_objectId = SymbolTable.parseDottedName("Vector.isEmpty.objectId");
            final int vbbVector_capacity_ArrayIndex = SymbolTable.parseDottedName("Vector.isEmpty.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_capacity_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_capacity_ArrayIndex );
            
            codeBuilder.label( routineId );

            if (this.nullChecks)
            {
                codeBuilder.peek(0);
                codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.peekCheckObjectIdNotNull") );
            }

            codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.getSize") );
            codeBuilder.pushWord();
            codeBuilder.pushStateTwo();
            codeBuilder.ret();
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.elements.()Ljava/util/Enumeration;"))
        {
            // elements allocates an Enumeration object and fills four of its fields from the
            // vector. It then returns the new object's handle as the result.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_elements_Enum = SymbolTable.parseDottedName("Vector.elements.EnumId");
            final int vbbVector_elements_Vectr = SymbolTable.parseDottedName("Vector.elements.VectorId");
            final int vbbVector_elements_ArrayIndex = SymbolTable.parseDottedName("Vector.elements.ArrayIndex");
            final int vbbVector_elements_Data = SymbolTable.parseDottedName("Vector.elements.Data");
            CodeBuilder.declareLocal( 11236, vbbVector_elements_Enum );
            CodeBuilder.declareLocal( 11234, vbbVector_elements_Vectr );
            CodeBuilder.declareLocal( 10579, vbbVector_elements_ArrayIndex );
            CodeBuilder.declareLocal( 10588, vbbVector_elements_Data );
                
            codeBuilder.label( routineId );

            // requireClass runs while the routine is built, not when it runs. Building this
            // routine is therefore enough to bring java/util/Enumeration into the target.
            this.target.requireClass("java/util/Enumeration");
                
            if (this.nullChecks)
            {
                codeBuilder.peek(0);
                codeBuilder.call( SymbolTable.parseDottedName("java.util.Vector.peekCheckObjectIdNotNull") );
            }
                
            // The object size passed to the allocating call 10292 is Enumeration's object-size
            // constant. The handle it leaves is stored as Enum, and the next byte popped is the
            // vector reference.
            codeBuilder.push( SymbolTable.parseDottedName("java.util.Enumeration_FIELD_OBJECT_SIZE") );
            codeBuilder.call( 10292 );
            codeBuilder.popHandle();
            codeBuilder.store( vbbVector_elements_Enum );
            codeBuilder.popByte();
            codeBuilder.store( vbbVector_elements_Vectr );
            // Each field is written the same way: the value goes into Data, the field position
            // into ArrayIndex, the Enumeration handle is loaded, and call 10290 is made. The first
            // write puts Enumeration's object id at position 2.
            codeBuilder.push(2);
            codeBuilder.store( vbbVector_elements_ArrayIndex );
            codeBuilder.push( SymbolTable.parseDottedName("java.util.Enumeration_OBJECT_ID") );
            codeBuilder.store( vbbVector_elements_Data );
            codeBuilder.loadVar( vbbVector_elements_Enum, 10583 );
            codeBuilder.call( 10290 );
            codeBuilder.copyVar( vbbVector_elements_ArrayIndex, 10576 );

            // The length field is filled with the value read from the vector through call 10289.
            codeBuilder.loadVar( vbbVector_elements_Vectr, 10583 );
            codeBuilder.call( 10289 );

            codeBuilder.store( vbbVector_elements_Data );
            codeBuilder.push( SymbolTable.parseDottedName("java.util.Enumeration_ENUMERATION_FIELD_LENGTH") );
            codeBuilder.store( vbbVector_elements_ArrayIndex );

            codeBuilder.loadVar( vbbVector_elements_Enum, 10583 );
            codeBuilder.call( 10290 );

            // The start offset written is 3, the same offset that getSize and the object-id
            // routine place in their locals.
            codeBuilder.push(3);
            codeBuilder.store( vbbVector_elements_Data );
            codeBuilder.push( SymbolTable.parseDottedName("java.util.Enumeration_ENUMERATION_FIELD_START_OFFSET") );
            codeBuilder.store( vbbVector_elements_ArrayIndex );

            codeBuilder.loadVar( vbbVector_elements_Enum, 10583 );
            codeBuilder.call( 10290 );

            // The vector reference saved at entry is stored into the dynamic-array-reference
            // field. This links the enumeration back to the vector it walks.
            codeBuilder.loadVar( vbbVector_elements_Vectr, 10583 );
            codeBuilder.storeMemory();
                  
            codeBuilder.store( vbbVector_elements_Data );
            codeBuilder.push( SymbolTable.parseDottedName("java.util.Enumeration_ENUMERATION_FIELD_DYNAMIC_ARRAY_REF") );
            codeBuilder.store( vbbVector_elements_ArrayIndex );

            codeBuilder.loadVar( vbbVector_elements_Enum, 10583 );
            codeBuilder.call( 10290 );

            codeBuilder.loadVar( vbbVector_elements_Enum, 10583 );
            codeBuilder.storeResult();
                  
            codeBuilder.ret();
            return codeBuilder;
        }

        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.peekCheckObjectIdNotNull"))
        {
            // The value on top of the stack is compared with 0. Only the path past the return
            // pushes NullPointerException's object id and calls 11629. ThrowNoSuchElementException
            // calls the same 11629 with a different class id.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_getObjectId_objectId = SymbolTable.parseDottedName("vbbVector.getObjectId.objectId");
            final int vbbVector_getObjectId_ArrayIndex = SymbolTable.parseDottedName("vbbVector.getObjectId.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_getObjectId_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_getObjectId_ArrayIndex );
            // Because requireClass runs at build time, any build of this check brings
            // java/lang/NullPointerException into the target, whether or not a null ever occurs.
            this.target.requireClass("java/lang/NullPointerException");
            
            codeBuilder.label( routineId );

            codeBuilder.compareConst(0);
            codeBuilder.compareAndSkip( 11226, 11257 );

            codeBuilder.ret();

            codeBuilder.push( SymbolTable.parseDottedName("java.lang.NullPointerException_OBJECT_ID") );
            codeBuilder.call( 11629 );
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.ThrowNoSuchElementException"))
        {
            codeBuilder = new CodeBuilder( 1, (byte)0 );

            this.target.requireClass("java/util/NoSuchElementException");
          
            codeBuilder.label( routineId );
            // The routine only pushes NoSuchElementException's object id and calls 11629.
            // elementAt, firstElement and lastElement reach it when their emptiness test fails.
            codeBuilder.push( SymbolTable.parseDottedName("java.util.NoSuchElementException_OBJECT_ID") );
            codeBuilder.call( 11629 );

            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.getObjectIdElseThrowNullPointerException"))
        {
            // Callers of this routine get a null check even when nullChecks is false, because the
            // routine does not read the flag. It always ends in a tail call to
            // peekCheckObjectIdNotNull.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_getObjectId_objectId = SymbolTable.parseDottedName("vbbVector.getObjectId.objectId");
            final int vbbVector_getObjectId_ArrayIndex = SymbolTable.parseDottedName("vbbVector.getObjectId.ArrayIndex");
            CodeBuilder.declareLocal( 11236, vbbVector_getObjectId_objectId );
            CodeBuilder.declareLocal( 10579, vbbVector_getObjectId_ArrayIndex );

            // The label is built from the same dotted name that routineId matched, so it marks
            // this routine's entry exactly as routineId would.
            codeBuilder.label( SymbolTable.parseDottedName("java.util.Vector.getObjectIdElseThrowNullPointerException") );

            // 3 is placed in ArrayIndex before the reference is popped. A byte and a value come
            // off the stack, and the tail call passes control on to the null check.
            codeBuilder.push(3);
            codeBuilder.store( vbbVector_getObjectId_ArrayIndex );
            codeBuilder.popByte();
            codeBuilder.popValue();
            codeBuilder.tailCall( SymbolTable.parseDottedName("java.util.Vector.peekCheckObjectIdNotNull"), true );
            return codeBuilder;
        }
        else if (routineId == SymbolTable.parseDottedName("java.util.Vector.getSize"))
        {
            // getSize pops a value, places 3 in its one local, pops a byte and reads through call
            // 10289. isEmpty and size call it after their optional null check.
            codeBuilder = new CodeBuilder( 1, (byte)0 );
            
            final int vbbVector_getSize_Size = SymbolTable.parseDottedName("Vector.getSize");
            CodeBuilder.declareLocal( 10579, vbbVector_getSize_Size );

            codeBuilder.label( routineId );

            codeBuilder.popValue();
            codeBuilder.push(3);
            codeBuilder.store( vbbVector_getSize_Size );
            codeBuilder.popByte();
            codeBuilder.call( 10289 );
            codeBuilder.ret();
            return codeBuilder;
        }
        
        // No routine is built for an id outside the names above. Callers of buildRoutine receive
        // null for it.
        return null;
    }
}
