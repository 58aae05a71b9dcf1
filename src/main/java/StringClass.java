/**
 * Bridge provider class for the "java.lang.String" class. Builds the
 * native routines that back the supported String methods.
 */
public final class StringClass extends PrefixedRoutineProvider
        implements BridgeProvider
{

    /**
     * Registers "java.lang.String" as the routine prefix with the device configuration, then
     * declares routine 11622 with 7 as its second argument before any body is built.
     */
    public StringClass(final DeviceConfig config)
    {
        super("java.lang.String", config);
        new CodeBuilder(1, (byte) 0);
        CodeBuilder.declareRoutine(11622, 7);
    }

    public static boolean isSupportedStringMethod(
            final String objectClass, final String methodName, final String typeSignature)
    {
        // A null objectClass throws NullPointerException here. Any class other than
        // java.lang.String returns false before the method name is looked at.
        if (!objectClass.equals("java.lang.String")) return false;

        // typeSignature is read only in this branch, so for every other name it may be anything,
        // including null. Example: valueOf with "(Z)Ljava/lang/String;" returns false, while
        // valueOf with "(J)Ljava/lang/String;" falls through to true.
        if (methodName.equals("valueOf")) {
            // only the int and long variants are supported
            if (!(typeSignature.equals("(I)Ljava/lang/String;") ||
                    typeSignature.equals("(J)Ljava/lang/String;"))) return false;
        }
        else if (methodName.equals("getBytes"))
            return false;
        else if (methodName.equals("substring"))
            return false;
        else if (methodName.equals("toCharArray"))
            return false;
        else if (methodName.equals("indexOf"))
            return false;
        else if (methodName.equals("startsWith"))
            return false;
        else if (methodName.equals("endsWith"))
            return false;
        else if (methodName.equals("lastIndexOf"))
            return false;

        // Every name not rejected above is accepted, whatever its signature; for example charAt,
        // equals or hashCode on java.lang.String all return true.
        return true;
    }

    /**
     * Emits a call to the inline charAt routine for the given string.
     * <p>
     * @param objectId symbol code of the string object from
     *                 which the character is fetched.
     * @param arrayIndex symbol code of the array index of the
     *                   requested character.
     * @param charIndex symbol code of the character index, or -1 to
     *                  use index zero.
     */

    public static void emitCharAtInline(
            final CodeBuilder builder,
            final int objectId, final int arrayIndex, final int charIndex)
    {
        // The three values go into the fixed slots 10588, 11234 and 11236, which routine 10323
        // renames with mapSymbol. The slot each argument is stored to must therefore stay in step
        // with that routine's mapping before callRoutine(10323) runs.
        builder.comment("Begin String.charAtInline");
        builder.loadValueAt(objectId, 10583);
        builder.loadValue(10588);
        builder.loadValueAt(arrayIndex, 10583);
        builder.loadValue(11234);
        // Only -1 selects the literal 0. Any other value, including other negative numbers, is
        // treated as a symbol code and loaded.
        if (charIndex != -1)
            builder.loadValueAt(charIndex, 10583);
        else
            builder.pushInt(0);
        builder.loadValue(11236);
        builder.callRoutine(10323);
        builder.comment("End String.charAtInline");
    }
    /**
     * Each matching branch creates a new CodeBuilder(1, (byte) 0), marks its entry label and ends
     * the routine. The valueOf(Object) branch returns its own builder early, and an unmatched code
     * reaches the final else and returns null.
     */
    @Override
    protected final CodeBuilder buildRoutine(final int code)
    {
        CodeBuilder builder;
        // --- routine bodies

        if (code == SymbolCodeTable.intern("java.lang.String.equals.(Ljava/lang/Object;)Z")) {
            // The entry label is the requested code itself. Labels and work variables carry the
            // "String.equals." prefix, which keeps them apart from the compareTo names interned in
            // the next branch.
            final int result = code;
            builder = new CodeBuilder(1, (byte) 0);
            final int NOT_EQUAL = SymbolCodeTable.intern("String.equals.notEqual");
            final int COMPARE_LOOP = SymbolCodeTable.intern("String.equals.cmpLoop");
            final int EQUAL = SymbolCodeTable.intern("String.equals.equal");
            final int STR1 =SymbolCodeTable.intern("String.equals.str1");
            final int STR2 = SymbolCodeTable.intern("String.equals.str2");
            final int LENGTH = SymbolCodeTable.intern("String.equals.length");
            final int TEMP_CHAR = SymbolCodeTable.intern("String.equals.tempChar");

            // Only the four work variables are declared; the three labels come into being through
            // markLabel and jump alone.
            CodeBuilder.declareSymbol(STR1); 
            CodeBuilder.declareSymbol(STR2);
            CodeBuilder.declareSymbol(LENGTH);
            CodeBuilder.declareSymbol(TEMP_CHAR);
            
            // this reference
            builder.markLabel(result);
            // The two arguments are brought in and saved to STR1 and STR2, with a dup before each
            // loadValue. That assignment fixes which operand every later getByte and copyArray
            // reads.
            builder.pushStateThree();
            builder.pushStateThree();
            builder.pushStateTwo();
            builder.dup();
            builder.loadValue(STR1);
            builder.dup();
            builder.loadValue(STR2);
            // check that the argument is a String
            builder.storeLocal(STR1);
            builder.pushObjectId(SymbolCodeTable.intern("java.lang.String_OBJECT_ID"));
            builder.branchIfEqual(11226, 11257);
            //NO
            builder.jump(NOT_EQUAL);
            //YES
            // compare lengths
            builder.getByte(STR1, ObjectLayout.LENGTH_OFFSET);
            // Only the single byte at LENGTH_OFFSET is read for each string, so the length test
            // compares one byte per object.
            builder.loadValue(LENGTH);
            builder.getByte(STR2, ObjectLayout.LENGTH_OFFSET);
            builder.compareInts(LENGTH, 10583);
            // if string lengths are not equal, branch to NOT_EQUAL
            builder.branchIfEqual(11226, 11257);
            builder.jump(NOT_EQUAL);
            // Lengths are equal: the counter starts past the last character and the loop stops
            // at the first, OBJECT_BASE_SIZE bytes into the object.
            builder.pushInt(ObjectLayout.OBJECT_BASE_SIZE);
            // Example: for a three-character string the counter becomes OBJECT_BASE_SIZE + 3. The
            // test at the loop head sends control to EQUAL once the counter is back at
            // OBJECT_BASE_SIZE, so three passes run.
            builder.addValue(LENGTH, 10576);
            builder.markLabel(COMPARE_LOOP);
            builder.pushInt(ObjectLayout.OBJECT_BASE_SIZE);
            builder.compareInts(LENGTH, 10583);
            builder.branchTable2(11226, 11257);
            builder.jump(EQUAL);
            builder.compareWithOffset(LENGTH, 10576);
            // Each pass reads STR1's byte at the counter into TEMP_CHAR, then STR2's byte at the
            // same counter, and compareInts tests the two. The first mismatch leaves through
            // NOT_EQUAL without reading the remaining characters.
            builder.copyArray(STR1,LENGTH);
            builder.loadValue(TEMP_CHAR);
            builder.copyArray(STR2,LENGTH);
            builder.compareInts(TEMP_CHAR, 10583);
            // if the characters are not equal, branch to NOT_EQUAL
            builder.branchIfEqual(11226, 11257);
            builder.jump(NOT_EQUAL);
            // If there are more chars and they are all equal, loop back and do some more
            builder.jump(COMPARE_LOOP);
            // Leaving the loop at the first character means every character matched, so the
            // routine returns 1.
            builder.markLabel(EQUAL);
            builder.returnResult(1);
            builder.endRoutine();
            // NOT_EQUAL sits after the endRoutine of the EQUAL path, so it is reached only by the
            // jumps above. Each of the two exits ends the routine on its own.
            builder.markLabel(NOT_EQUAL);
            
            builder.returnResult(0);
            builder.endRoutine();
        } else
        if (code ==SymbolCodeTable.intern("java.lang.String.compareTo.(Ljava/lang/Object;)I")) {
        	
            // compareTo returns the difference of the first unequal characters, or else of the
            // lengths, sign-extended to an int.
            builder = new CodeBuilder(1, (byte) 0);
            // Labels and work variables carry the "String.compareTo." prefix, and all seven work
            // variables are declared before the body is emitted.
            final int LOOP = SymbolCodeTable.intern("String.compareTo.loop");
            final int DIFFER = SymbolCodeTable.intern("String.compareTo.differ");
            final int DONE = SymbolCodeTable.intern("String.compareTo.done");
            final int STR1 = SymbolCodeTable.intern("String.compareTo.str1");
            final int STR2 = SymbolCodeTable.intern("String.compareTo.str2");
            final int LENGTH = SymbolCodeTable.intern("String.compareTo.length");
            final int INDEX = SymbolCodeTable.intern("String.compareTo.index");
            final int TEMP_CHAR = SymbolCodeTable.intern("String.compareTo.tempChar");
            final int RESULT = SymbolCodeTable.intern("String.compareTo.result");
            final int SIGN = SymbolCodeTable.intern("String.compareTo.sign");
            CodeBuilder.declareSymbol(STR1);
            CodeBuilder.declareSymbol(STR2);
            CodeBuilder.declareSymbol(LENGTH);
            CodeBuilder.declareSymbol(INDEX);
            CodeBuilder.declareSymbol(TEMP_CHAR);
            CodeBuilder.declareSymbol(RESULT);
            CodeBuilder.declareSymbol(SIGN);

            builder.markLabel(code);
            builder.pushStateThree(); // instance
            builder.pushStateThree(); // string
            builder.pushStateTwo();
            builder.dup();
            builder.loadValue(STR1);
            builder.dup();
            builder.loadValue(STR2);
            // the length difference, and the shorter length as the count of characters to compare
            builder.clearValue(SIGN);
            // LENGTH receives STR2's length byte and TEMP_CHAR receives STR1's; compareInts leaves
            // their difference in RESULT. That value stays the answer whenever the loop reaches
            // DONE without finding a differing character.
            builder.getByte(STR2, ObjectLayout.LENGTH_OFFSET);
            builder.loadValue(LENGTH);
            builder.getByte(STR1, ObjectLayout.LENGTH_OFFSET);
            builder.loadValue(TEMP_CHAR);
            builder.compareInts(LENGTH, 10583);
            builder.loadValue(RESULT);
            builder.loadValueAt(TEMP_CHAR, 10583);
            builder.branchTable2(11226, 10121);
            builder.loadValue(LENGTH);
            builder.branchIfEqual(11226, 10121);
            builder.compareWithOffset(SIGN, 10576);
            // INDEX starts at OBJECT_BASE_SIZE, the offset of the first character, and moves while
            // LENGTH counts the remaining characters. This differs from equals, which uses one
            // counter walking downward.
            builder.pushInt(ObjectLayout.OBJECT_BASE_SIZE);
            builder.loadValue(INDEX);
            builder.markLabel(LOOP);
            // The loop leaves for DONE once LENGTH has run out. Example: comparing "abc" with "ab"
            // gives a count of 2; both passes match, so control reaches DONE with RESULT still
            // holding the length difference.
            builder.loadValueAt(LENGTH, 10583);
            builder.branchTable2(11226, 11257);
            builder.jump(DONE);
            // TEMP_CHAR gets STR2's byte at INDEX, which is then compared with STR1's byte at the
            // same INDEX. A mismatch goes to DIFFER; otherwise INDEX and LENGTH are both updated
            // before the jump back to LOOP.
            builder.copyArray(STR2, INDEX);
            builder.loadValue(TEMP_CHAR);
            builder.copyArray(STR1, INDEX);
            builder.compareInts(TEMP_CHAR, 10583);
            builder.branchIfEqual(11226, 11257);
            builder.jump(DIFFER);
            builder.emitIncf(INDEX, 10576);
            builder.compareWithOffset(LENGTH, 10576);
            builder.jump(LOOP);
            // the difference of the characters
            builder.markLabel(DIFFER);
            // At DIFFER the comparison result of the two bytes replaces the length difference in
            // RESULT, and SIGN is recomputed for it.
            builder.loadValue(RESULT);
            builder.clearValue(SIGN);
            builder.branchIfEqual(11226, 10121);
            builder.compareWithOffset(SIGN, 10576);
            builder.markLabel(DONE);
            // DIFFER and the loop exit both meet at DONE, which pushes SIGN and then RESULT as the
            // two parts of the int result. SIGN must therefore be set on every path that reaches
            // here.
            builder.loadValueAt(SIGN, 10583);
            builder.pushResult();
            builder.loadValueAt(RESULT, 10583);
            builder.pushResult();
            builder.endRoutine();
        } else
        if (code == 11666) {
            // Stores 3 into slot 10579 and calls routine 10898. The values in 10588 and then 11199
            // are read out, each followed by a subtract step, before pushStateTwo.
            builder = new CodeBuilder(1, (byte) 0);
            builder.markLabel(code);
            builder.pushInt(3);
            builder.loadValue(10579);
            builder.pushNothing();
            builder.pushStateThree();
            builder.callRoutine(10898);
            builder.loadValue(11199);
            builder.loadValueAt(10588, 10583);
            builder.subtract();
            builder.loadValueAt(11199, 10583);
            builder.subtract();
            builder.pushStateTwo();
            builder.endRoutine();
        } else
        if (code == 11672) {
            builder = new CodeBuilder(1, (byte) 0);
            final int OBJECT_ID = SymbolCodeTable.intern("java.lang.String.ObjectId");
            final int ARRAY_INDEX = SymbolCodeTable.intern("java.lang.String.ArrayIndex");
            final int DATA_MSB = SymbolCodeTable.intern("java.lang.String.msb");
            final int DATA_LSB = SymbolCodeTable.intern("java.lang.String.lsb");
            final int CHAR_INDEX_LSB = SymbolCodeTable.intern("java.lang.String.CharAtIndexLsb");
            final int CHAR_INDEX_MSB = SymbolCodeTable.intern("java.lang.String.CharAtIndexMsb");

            // These mapSymbol calls rename the shared slots 10579, 10588, 11234, 11236, 11213 and
            // 11216 for this routine. Routine 10323 maps five of the same slots to names of its
            // own, so what a slot holds depends on which routine is running.
            CodeBuilder.mapSymbol(10579, ARRAY_INDEX);
            CodeBuilder.mapSymbol(10588, OBJECT_ID);
            CodeBuilder.mapSymbol(11234, DATA_MSB);
            CodeBuilder.mapSymbol(11236, DATA_LSB);
            CodeBuilder.mapSymbol(11213, CHAR_INDEX_LSB);
            CodeBuilder.mapSymbol(11216, CHAR_INDEX_MSB);

            builder.markLabel(code);
            // Three values are brought in and saved, in order, to CHAR_INDEX_LSB, CHAR_INDEX_MSB
            // and OBJECT_ID.
            builder.pushStateThree();
            builder.pushStateThree();
            builder.pushStateTwo();
            builder.dup();
            builder.loadValue(CHAR_INDEX_LSB);
            builder.dup();
            builder.loadValue(CHAR_INDEX_MSB);
            builder.dup();
            builder.loadValue(OBJECT_ID);
            // an index from the length on, or negative, raises StringIndexOutOfBoundsException
            builder.pushObjectRef(OBJECT_ID, ObjectLayout.LENGTH_OFFSET, DATA_LSB);
            builder.pushObjectRef(OBJECT_ID, ObjectLayout.LENGTH_OFFSET + 1, DATA_MSB);
            // The two length bytes come from LENGTH_OFFSET and the byte after it. compareInts
            // handles the low bytes and subwfb the high bytes, so the whole two-byte index is
            // checked. Example: for a five-character string index 4 passes, while index 5 fails.
            builder.loadValueAt(DATA_LSB, 10583);
            builder.compareInts(CHAR_INDEX_LSB, 10583);
            builder.loadValueAt(DATA_MSB, 10583);
            builder.subwfb(CHAR_INDEX_MSB, 10583);
            // On a failing check, control goes by gotoRoutine to doStringIndexOutofBoundsException
            // instead of reading a character.
            builder.branchTable2(11226, 10121);
            builder.gotoRoutine(SymbolCodeTable.intern("java.lang.doStringIndexOutofBoundsException"), true);
            // fetch the data pointer of the string
            builder.pushObjectRef(OBJECT_ID, ObjectLayout.MSB_OFFSET, DATA_MSB);
            builder.pushObjectRef(OBJECT_ID, ObjectLayout.LSB_OFFSET, DATA_LSB);
            // The OR of the two pointer bytes chooses between the pointer path that follows and
            // the path at label 11050, which reads from the object's own elements.
            builder.orValue(DATA_MSB, 10583);
            builder.branchOnFlags(11226, 11227, 11626);
            builder.jump(11050);
            // indexPointer combines the data pointer with the two-byte character index. The
            // resulting address is put in 10588 and 10579 for routine 10341, whose result is then
            // read back from those same slots.
            builder.indexPointer(DATA_LSB, DATA_MSB, CHAR_INDEX_LSB, CHAR_INDEX_MSB);
            builder.loadValueAt(DATA_MSB, 10583);
            builder.loadValue(10588);
            builder.loadValueAt(DATA_LSB, 10583);
            builder.loadValue(10579);
            builder.callRoutine(10341);
            builder.loadValueAt(10588, 10583);
            builder.subtract();
            builder.loadValueAt(10579, 10583);
            builder.subtract();
            // This endRoutine closes the pointer path, so label 11050 is reached only by the jump
            // above.
            builder.endRoutine();
            builder.markLabel(11050);
            // On the 11050 path, pushLengthPair is given the index pair and 7. loadArrayElement
            // then reads from OBJECT_ID at CHAR_INDEX_LSB and CHAR_INDEX_MSB and returns that
            // value.
            builder.pushLengthPair(CHAR_INDEX_LSB, CHAR_INDEX_MSB, 7);
            builder.loadArrayElement(OBJECT_ID, CHAR_INDEX_LSB, CHAR_INDEX_MSB);
            builder.returnValue();
            builder.endRoutine();
        } else
        if (code == 10323) {
            // emitCharAtInline calls this routine. It reads its inputs from the slots that method
            // fills, under the names mapped below.
            final int result = code;
            builder = new CodeBuilder(1, (byte) 0);
            final int OBJECT_ID = SymbolCodeTable.intern("charAtInline.ObjectId");
            final int ARRAY_INDEX = SymbolCodeTable.intern("charAtInline.ArrayIndex");
            final int DATA_MSB = SymbolCodeTable.intern("charAtInline.msb");
            final int CHAR_INDEX_LSB = SymbolCodeTable.intern("charAtInline.CharAtIndexLsb");
            final int CHAR_INDEX_MSB = SymbolCodeTable.intern("charAtInline.CharAtIndexMsb");

            CodeBuilder.mapSymbol(10579, ARRAY_INDEX);
            CodeBuilder.mapSymbol(10588, OBJECT_ID);
            CodeBuilder.mapSymbol(11234, CHAR_INDEX_LSB);
            CodeBuilder.mapSymbol(11236, CHAR_INDEX_MSB);
            CodeBuilder.mapSymbol(11213, DATA_MSB);

            builder.markLabel(result);
            builder.commentSymbol(SymbolCodeTable.intern("Check for Size>charAt"));
            // 255 is stored in 11216 before the check. Only the single length byte at
            // LENGTH_OFFSET is compared with CHAR_INDEX_LSB. The out-of-range outcome returns the
            // literal 0 instead of going to an exception routine as 11672 does.
            builder.pushInt(255);
            builder.loadValue(11216);
            builder.getByte(OBJECT_ID, ObjectLayout.LENGTH_OFFSET);
            builder.compareInts(CHAR_INDEX_LSB, 10583);
            builder.branchTable2(11226, 10121);
            builder.returnLiteral(0);
            // The string's pointer high byte is loaded into DATA_MSB. After routine 10289 runs,
            // the OR with DATA_MSB picks between the path that follows and label 10324.
            builder.pushObjectRef(OBJECT_ID, ObjectLayout.MSB_OFFSET, DATA_MSB);
            builder.emitCompareOpNegated(ARRAY_INDEX, 10576);
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.callRoutine(10289);
            builder.orValue(DATA_MSB, 10583);
            builder.branchOnFlags(11226, 11227, 11626);
            builder.jump(10324);
            // On the pointer path, the character index is added into the address held in
            // CHAR_INDEX_LSB and DATA_MSB. The combined address goes into 10588 and 10579 for
            // routine 10341.
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.callRoutine(10289);
            builder.addValue(CHAR_INDEX_LSB, 10576);
            builder.branchTable2(11226, 10121);
            builder.emitCompareOpNegated(DATA_MSB, 10576);
            builder.emitNop();
            builder.loadValueAt(CHAR_INDEX_MSB, 10583);
            builder.addValue(DATA_MSB, 10583);
            builder.loadValue(10588);
            builder.loadValueAt(CHAR_INDEX_LSB, 10583);
            builder.loadValue(10579);
            builder.callRoutine(10341);
            builder.endRoutine();
            // Label 10324 follows the first endRoutine and is reached only by jump. There 11216 is
            // cleared, CHAR_INDEX_LSB plus 7 is stored in ARRAY_INDEX, and routine 10289 is called
            // with OBJECT_ID.
            builder.markLabel(10324);
            builder.clearValue(11216);
            builder.loadValueAt(CHAR_INDEX_LSB, 10583);
            builder.addLiteral(7);
            builder.loadValue(ARRAY_INDEX);
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.callRoutine(10289);
            builder.endRoutine();
        } else
        if (code == 11653) {
            final int result = code;
            builder = new CodeBuilder(1, (byte) 0);
            // The helper at 11651 and ADD_DIRECT are emitted before the entry label at result, so
            // they run only when reached through callLabel.
            final int ADD_DIRECT = builder.newLabel("String.valueOf.AddDirect");
            final int LABEL_1 = builder.newLabel("String.valueOf.lblLessFour");
            final int LABEL_2 = builder.newLabel("String.valueOf.lblFiveChar");
            final int LABEL_3 = builder.newLabel("String.valueOf.lblFourChar");
            final int LABEL_4 = builder.newLabel("String.valueOf.lblThreeChar");
            final int LABEL_5 = builder.newLabel("String.valueOf.lblTwoChar");
            final int LABEL_6 = builder.newLabel("String.valueOf.lblOneChar");
            final int JAVA_INT_A = SymbolCodeTable.intern("String.ValueOfI.Data");
            final int JAVA_INT_AB = SymbolCodeTable.intern("String.ValueOfI.MSB");
            final int JAVA_INT_INDEX = SymbolCodeTable.intern("String.ValueOfI.ArrayIndex");
            final int OBJECT_ID = SymbolCodeTable.intern("String.ValueOfI.ObjectId");

            // Slots 11213, 11216 and 11236 are mapped to 10054, 10053 and 10052, the three bytes
            // the digit chain below reads nibble by nibble.
            CodeBuilder.mapSymbol(11213, 10054);
            CodeBuilder.mapSymbol(11216, 10053);
            CodeBuilder.mapSymbol(11236, 10052);
            CodeBuilder.mapSymbol(11234, OBJECT_ID);
            CodeBuilder.mapSymbol(10588, JAVA_INT_A);
            CodeBuilder.mapSymbol(10579, JAVA_INT_INDEX);
            CodeBuilder.declareSymbol(JAVA_INT_AB);
            CodeBuilder.declareSymbol(11649);

            // converts the low nibble to an ASCII digit
            builder.markLabel(11651);
            // Example: a byte holding 0x27 leaves 7 after the mask, and 55, the character '7',
            // after adding 48. There is no endRoutine here, so every call to 11651 falls through
            // into ADD_DIRECT and appends the digit it made.
            builder.andLiteral(15);
            builder.addLiteral(48);

            // appends one character to the string
            builder.markLabel(ADD_DIRECT);
            // The character is saved in JAVA_INT_A, JAVA_INT_INDEX is updated, and routine 10290
            // writes the character into the string whose id is in OBJECT_ID.
            builder.loadValue(JAVA_INT_A);
            builder.emitCompareOpNegated(JAVA_INT_INDEX, 10576);
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.callRoutine(10290);
            builder.endRoutine();

            // ------- Routine
            builder.markLabel(result);
            builder.pushStateThree();
            // A new string is created through routine 10292 with 13 as its argument. Its id is
            // kept in OBJECT_ID for every later append.
            builder.pushInt(13);
            builder.callRoutine(10292);
            builder.loadValue(OBJECT_ID);
            builder.pushStateOne();
            builder.dup();
            builder.loadValue(10588);
            builder.dup();
            builder.loadValue(10579);
            builder.loadValue(JAVA_INT_AB);
            // JAVA_INT_AB is tested at bit 7 here and again before the sign character. The call to
            // 11549 and the appended '-' therefore depend on the same bit.
            builder.branchTable2(JAVA_INT_AB, 7);
            builder.callRoutine(11549);
            builder.copyRegister(11582, 11654);
            builder.copyRegister(11584, 11655);
            builder.branchTable2(JAVA_INT_AB, 7);
            builder.setLiteral(1, 11656);
            builder.loadValue(11649);
            builder.loadValue(JAVA_INT_A);
            builder.pushInt(ObjectLayout.LENGTH_OFFSET);
            builder.loadValue(JAVA_INT_INDEX);
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.callRoutine(10290);
            builder.compareWithOffset(JAVA_INT_INDEX, 10576);
            builder.pushInt(11640);
            builder.loadValue(JAVA_INT_A);
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.callRoutine(10290);
            builder.pushInt(4);
            builder.addValue(JAVA_INT_INDEX, 10576);
            builder.markLabel(SymbolCodeTable.intern("JAVA_LANG_STRING_VALUEOF_ILJAVALANGSTRING.Numeric"));
            // sign character
            builder.pushIntInto(45, 11664);
            // 45 is the '-' character; it is appended through ADD_DIRECT only on the path the bit
            // test on JAVA_INT_AB allows.
            builder.branchTable2(JAVA_INT_AB, 7);
            builder.callLabel(ADD_DIRECT, false);
            builder.branchTable2(JAVA_INT_AB, 7);
            builder.compareWithOffset(11649, 10576);
            // select the number of digits to emit
            builder.branchIfEqual(11649, 2);
            builder.jump(LABEL_1);
            builder.branchIfEqual(11649, 0);
            builder.jump(LABEL_3);
            builder.jump(LABEL_2);
            // The tests on 11649 against 2, 1 and 0 pick one of five entry labels, with LABEL_1
            // splitting the shorter cases. Entering the chain at a label emits that label's digit
            // and every digit after it.
            builder.markLabel(LABEL_1);
            builder.branchIfEqual(11649, 1);
            builder.jump(LABEL_6);
            builder.branchIfEqual(11649, 0);
            builder.jump(LABEL_5);
            builder.jump(LABEL_4);

            // FIVE CHARACTER CASE
            builder.markLabel(LABEL_2);
            // Example: LABEL_2 emits five digits: the low nibble of 10054, the high and low
            // nibbles of 10053, then the high and low nibbles of 10052. Entering at LABEL_4 emits
            // only the last three.
            builder.loadValueAt(10054, 10583);
            builder.callLabel(11651, false);

            builder.markLabel(LABEL_3);
            builder.swapNibbles(10053, 10583);
            builder.callLabel(11651, false);

            builder.markLabel(LABEL_4);
            builder.loadValueAt(10053, 10583);
            builder.callLabel(11651, false);

            builder.markLabel(LABEL_5);
            builder.swapNibbles(10052, 10583);
            builder.callLabel(11651, false);

            builder.markLabel(LABEL_6);
            builder.loadValueAt(10052, 10583);
            builder.callLabel(11651, false);

            // After the last digit, the string's id is pushed as the result.
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.pushStateOne();
            builder.pushResult();
            builder.endRoutine();
        } else
        if (code == SymbolCodeTable.intern("java.lang.String.hashCode.()I")) {
            final int result = code;
            builder = new CodeBuilder(1, (byte) 0);
            // The work names are mapped onto slots 10579, 10588, 11234, 11236, 11213 and 11216,
            // the same slots the charAt routines rename. Both checksum bytes and the toggle flag
            // are cleared, so each call starts from zero.
            final int SETUP_FLASH = builder.newLabel("lbl.str.hash.setupFLASH");
            final int SETUP_RAM = builder.newLabel("lbl.str.hash.setupRAM");
            final int LOOP_FLASH = builder.newLabel("lbl.str.hash.loopFlash");
            final int LOOP_RAM = builder.newLabel("lbl.str.hash.loopRAM");
            final int DONE = builder.newLabel("lbl.str.hash.done");
            final int DO_CHECKSUM = SymbolCodeTable.intern("str.getHashKey.doCheckSum");
            final int DO_CHECKSUM_LO = SymbolCodeTable.intern("str.getHashKey.doCheckSumLo");
            SymbolCodeTable.intern("str.getHashKey.end");
            final int CHECKSUM_HI = SymbolCodeTable.intern("str.getHashKey.checkSumHi");
            final int CHECKSUM_LO = SymbolCodeTable.intern("str.getHashKey.checkSumLo");
            final int TOGGLE_FLAG = SymbolCodeTable.intern("str.getHashKey.toggleFlag");
            final int COUNTER = SymbolCodeTable.intern("str.getHashKey.counter");
            final int SIZE_MSB = SymbolCodeTable.intern("str.getHashKey.sizeMSB");
            final int SIZE_LSB = SymbolCodeTable.intern("str.getHashKey.sizeLSB");

            CodeBuilder.mapSymbol(10579, SIZE_LSB);
            CodeBuilder.mapSymbol(10588, SIZE_MSB);
            CodeBuilder.mapSymbol(11234, TOGGLE_FLAG);
            CodeBuilder.mapSymbol(11236, COUNTER);
            CodeBuilder.mapSymbol(11213, CHECKSUM_LO);
            CodeBuilder.mapSymbol(11216, CHECKSUM_HI);

            builder.markLabel(result);
            builder.clearValue(CHECKSUM_HI);
            builder.clearValue(CHECKSUM_LO);
            builder.clearValue(TOGGLE_FLAG);
            builder.dup();
            builder.pushStateThree();
            OsRoutineBuilder.emitOffset(builder, -3);
            // After emitOffset steps back by 3, the two size bytes are read in turn through 10452,
            // the low byte first.
            builder.loadValueAt(10452, 10583);
            builder.loadValue(SIZE_LSB);
            builder.loadValueAt(10452, 10583);
            builder.loadValue(SIZE_MSB);
            // An empty string enters neither loop: its hash is zero
            builder.orValue(SIZE_LSB, 10583);
            builder.branchTable2(11226, 11257);
            builder.jump(DONE);
            builder.loadValueAt(10452, 10583);
            // The OR of 10452 and 10582 picks the loop: one outcome jumps to SETUP_RAM, the other
            // falls into SETUP_FLASH.
            builder.orValue(10582, 10583);
            builder.branchTable2(11226, 11257);
            builder.jump(SETUP_RAM);
            builder.markLabel(SETUP_FLASH);
            // The flash setup fills 10435, 10434 and 10437 before the loop. Each flash pass calls
            // tableRead twice around reading 10436 and hands one byte to DO_CHECKSUM.
            builder.clearBit(11226, 10121);
            builder.rotateValue(10470, 10583);
            builder.loadValue(10435);
            builder.rotateValue(10582, 10583);
            builder.loadValue(10434);
            builder.clearValue(10437);
            builder.rotateValue(10437, 10576);
            builder.markLabel(LOOP_FLASH);
            builder.tableRead();
            builder.loadValueAt(10436, 10583);
            builder.tableRead();
            builder.callLabel(DO_CHECKSUM, false);
            // The 16-bit size counts down to zero.
            builder.countDownPair(SIZE_LSB, SIZE_MSB);
            builder.jump(LOOP_FLASH);
            // This jump to DONE keeps the end of the flash loop from falling into SETUP_RAM.
            builder.jump(DONE);
            builder.markLabel(SETUP_RAM);
            builder.loadValueAt(10452, 10576);
            builder.markLabel(LOOP_RAM);
            // The RAM loop reads one byte per pass through 10452 and counts down the same size
            // pair.
            builder.loadValueAt(10452, 10583);
            builder.callLabel(DO_CHECKSUM, false);
            builder.countDownPair(SIZE_LSB, SIZE_MSB);
            builder.jump(LOOP_RAM);
            builder.markLabel(DONE);
            // The result is built from the two checksum bytes alone, so the hash takes at most
            // 65536 values.
            builder.pushStateTwo();
            builder.loadValueAt(CHECKSUM_HI, 10583);
            builder.subtract();
            builder.loadValueAt(CHECKSUM_LO, 10583);
            builder.subtract();
            builder.endRoutine();

            // adds one byte to the checksum, alternating between high and low byte
            builder.markLabel(DO_CHECKSUM);
            // Flipping bit 0 of TOGGLE_FLAG on every call sends successive bytes alternately to
            // CHECKSUM_LO and CHECKSUM_HI. After each add, the flag tests that follow decide
            // whether emitCompareOpNegated adjusts the other checksum byte before the routine
            // ends.
            builder.loadValue(11199);
            builder.pushInt(1);
            builder.xorValue(TOGGLE_FLAG, 10576);
            builder.branchIfEqual(TOGGLE_FLAG, 0);
            builder.jump(DO_CHECKSUM_LO);
            builder.loadValueAt(11199, 10583);
            builder.addValue(CHECKSUM_HI, 10576);
            builder.branchIfEqual(11226, 10121);
            builder.endRoutine();
            builder.emitCompareOpNegated(CHECKSUM_LO, 10576);
            builder.branchIfEqual(11226, 11257);
            builder.endRoutine();
            builder.emitCompareOpNegated(CHECKSUM_HI, 10576);
            builder.endRoutine();
            // The low-byte path mirrors the high-byte path above with the roles of CHECKSUM_LO and
            // CHECKSUM_HI swapped. It is reached only from the toggle test.
            builder.markLabel(DO_CHECKSUM_LO);
            builder.loadValueAt(11199, 10583);
            builder.addValue(CHECKSUM_LO, 10576);
            builder.branchIfEqual(11226, 10121);
            builder.endRoutine();
            builder.emitCompareOpNegated(CHECKSUM_HI, 10576);
            builder.branchIfEqual(11226, 11257);
            builder.endRoutine();
            builder.emitCompareOpNegated(CHECKSUM_LO, 10576);
            builder.endRoutine();
        } else
        if (code == SymbolCodeTable.intern("java.lang.String.valueOf.(J)Ljava/lang/String;")) {
            final int result = code;
            builder = new CodeBuilder(1, (byte) 0);
            final int JAVA_INT_A = SymbolCodeTable.intern("String.ValueOfLong.Data");
            final int JAVA_INT_INDEX = SymbolCodeTable.intern("String.ValueOfLong.ArrayIndex");
            // The value's four bytes, the division stack, the digit buffer, the object id and the
            // digit count are all fixed slots renamed by mapSymbol for this routine.
            CodeBuilder.mapSymbol(10588, JAVA_INT_A);
            CodeBuilder.mapSymbol(10579, JAVA_INT_INDEX);

            final int FLAGS = SymbolCodeTable.intern("String.valueOfLong.flags");
            final int OBJECT_ID = SymbolCodeTable.intern("String.valueOfLong.ObjectId");

            final int LONG_VALUE_MSB = SymbolCodeTable.intern("String.valueOfLong.valueMSB");
            final int LONG_VALUE_STACK_2 = SymbolCodeTable.intern("String.valueOfLong.value2");
            final int LONG_VALUE_STACK_1 = SymbolCodeTable.intern("String.valueOfLong.value1");
            final int LONG_VALUE_LSB = SymbolCodeTable.intern("String.valueOfLong.valueLSB");

            final int STACK_MSB = SymbolCodeTable.intern("String.valueOfLong.stackMSB");
            final int STACK_2 = SymbolCodeTable.intern("String.valueOfLong.stack2");
            final int STACK_1 = SymbolCodeTable.intern("String.valueOfLong.stack1");
            final int STACK_LSB = SymbolCodeTable.intern("String.valueOfLong.stackLSB");

            final int DIGIT_0 = SymbolCodeTable.intern("String.valueOfLong.digit0");

            final int DIGIT_COUNT = SymbolCodeTable.intern("String.valueOfLong.digitCount");

            final int COPY_BACK = SymbolCodeTable.intern("String.valueOfLong.CopyBackLoop");

            CodeBuilder.mapSymbol(10385, STACK_MSB);
            CodeBuilder.mapSymbol(10386, STACK_2);
            CodeBuilder.mapSymbol(10387, STACK_1);
            CodeBuilder.mapSymbol(10388, STACK_LSB);
            CodeBuilder.mapSymbol(10610, LONG_VALUE_MSB);
            CodeBuilder.mapSymbol(11394, LONG_VALUE_STACK_2);
            CodeBuilder.mapSymbol(11391, LONG_VALUE_STACK_1);
            CodeBuilder.mapSymbol(11693, LONG_VALUE_LSB);
            CodeBuilder.mapSymbol(11394, DIGIT_0);
            CodeBuilder.mapSymbol(10348, OBJECT_ID);
            CodeBuilder.mapSymbol(10403, DIGIT_COUNT);

            final int GET_DIGIT = SymbolCodeTable.intern("String.valueOfLong.GetDigit");
            final int PUT_DIGIT = SymbolCodeTable.intern("String.valueOfLong.putDigit");

            // stores one digit in the digit buffer
            builder.markLabel(PUT_DIGIT);
            // PUT_DIGIT stores the character at DIGIT_0 plus DIGIT_COUNT through the pointer, then
            // updates DIGIT_COUNT, so digits fill the buffer in the order they are produced. It
            // sits before the entry label and is reached only by callRoutine.
            builder.loadValue(11199);
            builder.loadValueAt(DIGIT_COUNT, 10583);
            builder.addLiteral(DIGIT_0);
            builder.setPointer();
            builder.loadValueAt(11199, 10583);
            builder.loadValue(10582);
            builder.emitCompareOpNegated(DIGIT_COUNT, 10576);
            builder.endRoutine();

            builder.markLabel(result);
            // The four value bytes are read from the most significant down. If bit 7 of the top
            // byte is set, the value goes through math.long.invert before the digit loop.
            builder.loadValueAt(LONG_VALUE_MSB, 10583);
            builder.subtract();
            builder.loadValueAt(LONG_VALUE_STACK_2, 10583);
            builder.subtract();
            builder.loadValueAt(LONG_VALUE_STACK_1, 10583);
            builder.subtract();
            builder.loadValueAt(LONG_VALUE_LSB, 10583);
            builder.subtract();
            builder.branchTable2(LONG_VALUE_MSB, 7);
            builder.callRoutine(SymbolCodeTable.intern("math.long.invert"));

            // divide by 10 until the value is zero, one digit per pass
            builder.markLabel(GET_DIGIT);
            // Each pass divides by 10 through math.long.div32, and the remainder plus 48 becomes
            // one character. Example: 123 yields '3', then '2', then '1', so the buffer holds them
            // lowest digit first with DIGIT_COUNT at 3.
            builder.pushInt(0);
            builder.returnValue();
            builder.pushInt(10);
            builder.returnValue();
            builder.callRoutine(SymbolCodeTable.intern("math.long.div32"));
            builder.modulo();
            builder.loadValueAt(11213, 10583);
            builder.loadValue(11199);
            builder.modulo();
            builder.loadValueAt(11199, 10583);
            builder.addLiteral(48);
            builder.callRoutine(PUT_DIGIT);
            // The OR of the four stack bytes tests whether the quotient is zero; any nonzero byte
            // sends control back to GET_DIGIT. Because the body runs before this test, a value of
            // zero still yields the single digit '0'.
            builder.loadValueAt(STACK_MSB, 10583);
            builder.orValue(STACK_2, 10583);
            builder.orValue(STACK_1, 10583);
            builder.orValue(STACK_LSB, 10583);
            builder.branchIfEqual(11226, 11257);
            builder.jump(GET_DIGIT);
            // sign character
            builder.pushInt(45);
            builder.branchTable2(LONG_VALUE_MSB, 7);
            builder.callRoutine(PUT_DIGIT);
            // The string size is OBJECT_BASE_SIZE plus DIGIT_COUNT. For -123 that is
            // OBJECT_BASE_SIZE + 4, counting the '-' stored by PUT_DIGIT. The string is created by
            // routine 10292, the routine valueOf(int) also uses.
            builder.pushInt(ObjectLayout.OBJECT_BASE_SIZE);
            builder.addValue(DIGIT_COUNT, 10583);
            builder.callRoutine(10292);
            builder.pushStateOne();
            builder.loadValue(OBJECT_ID);
            builder.loadValueAt(OBJECT_ID, 10583);
            OsRoutineBuilder.emitAddressOffset(builder, -ObjectLayout.HEADER_SIZE);
            builder.pushInt(11640);
            builder.loadValue(10757);
            builder.loadValueAt(DIGIT_COUNT, 10583);
            builder.loadValue(10757);
            builder.loadValueAt(10757, 10576);
            builder.loadValueAt(10757, 10576);
            builder.loadValueAt(10757, 10576);
            // The pointer is set to DIGIT_0 plus DIGIT_COUNT. COPY_BACK then moves one byte per
            // pass until compareAndBranch finds DIGIT_COUNT used up.
            builder.compareWithOffset(DIGIT_COUNT, 10583);
            builder.addLiteral(DIGIT_0);
            builder.setPointer();
            // copy the digits into the new string
            builder.markLabel(COPY_BACK);
            builder.loadValueAt(10470, 10583);
            builder.loadValue(10757);
            builder.compareAndBranch(DIGIT_COUNT, 10576);
            builder.jump(COPY_BACK);
            // dropSlots(4) discards four slots, and the object id is handed out through 11213 with
            // 11216 and OBJECT_ID cleared. The routine leaves by jumping to 10702 instead of
            // ending with endRoutine.
            builder.dropSlots(4);
            builder.loadValueAt(OBJECT_ID, 10583);
            builder.loadValue(11213);
            builder.clearValue(11216);
            builder.clearValue(OBJECT_ID);
            builder.jump(10702);
        } else
        if (code == SymbolCodeTable.intern("java.lang.String.valueOf.(Ljava/lang/Object;)Ljava/lang/String;")) {
        	// This branch builds a routine holding only its label and a comment, and returns it at
        	// once instead of through the shared return at the end.
        	CodeBuilder builder2;
            (builder2 = new CodeBuilder(1, (byte) 0)).markLabel(code);
            builder2.comment("Only String and StringBuffer Supported");
            builder2.endRoutine();
            return builder2;
        } else
        if (code == 11623) {
            builder = new CodeBuilder(1, (byte) 0);
            builder.markLabel(code);
            // Routine 10753 is called with 0 and its result saved to 10588. The values then
            // brought in are stored to 10579 before OS.replaceObjectId runs.
            builder.pushInt(0);
            builder.callRoutine(10753);
            builder.loadValue(10588);
            builder.pushStateThree();
            builder.pushStateThree();
            builder.dup();
            builder.dup();
            builder.loadValue(10579);
            builder.callRoutine(SymbolCodeTable.intern("OS.replaceObjectId"));
            builder.endRoutine();
        } else
        if (code ==SymbolCodeTable.intern("java.lang.String.<init>.([C)V")) {
            final int result = code;
            builder = new CodeBuilder(1, (byte) 0);
            final int COPY_LOOP = SymbolCodeTable.intern("str.charConstructor.copyloop");
            final int SKIP_COPY = SymbolCodeTable.intern("str.charConstructor.skipCopy");
            final int STRING_ID = SymbolCodeTable.intern("str.charConstructor.StringId");
            final int CHAR_ID = SymbolCodeTable.intern("str.charConstructor.CharId");
            final int COUNTER = SymbolCodeTable.intern("str.charConstructor.counter");
            final int POINTER_CHAR = SymbolCodeTable.intern("str.charConstructor.pointerChar");
            final int LENGTH_LSB = SymbolCodeTable.intern("str.charConstructor.lengthLSB");
            final int LENGTH_MSB = SymbolCodeTable.intern("str.charConstructor.lengthMSB");

            // The new string's id, the char array's id and the two length bytes are mapped onto
            // the shared slots 11236, 11234, 10579 and 10588.
            CodeBuilder.mapSymbol(11236, STRING_ID);
            CodeBuilder.mapSymbol(11234, CHAR_ID);
            CodeBuilder.mapSymbol(10579, LENGTH_LSB);
            CodeBuilder.mapSymbol(10588, LENGTH_MSB);

            // this reference
            builder.markLabel(result);
            builder.pushZeros(0);
            builder.pushZeroArray();
            builder.callRoutine(11192);
            builder.openFrame();
            // pushLengthPair receives the length pair and 2 between openFrame and closeFrame,
            // before routine 10799 creates the string.
            builder.pushLengthPair(LENGTH_LSB, LENGTH_MSB, 2);
            builder.closeFrame();
            // allocate the new string object
            builder.callRoutine(10799);
            builder.pushStateOne();
            builder.loadValue(STRING_ID);
            builder.pushStateThree();
            builder.dup();
            builder.loadValue(CHAR_ID);
            builder.loadValueAt(STRING_ID, 10583);
            OsRoutineBuilder.emitAddressOffset(builder, -3);
            // the string's length is the array's, both at LENGTH_OFFSET
            builder.loadValueAt(CHAR_ID, 10583);
            OsRoutineBuilder.emitOffset(builder, -ObjectLayout.LENGTH_OFFSET);
            // The array's two length bytes are read through 10452 into LENGTH_LSB and LENGTH_MSB
            // and written through 10757 into the new string. The two clearValueAt calls then zero
            // the next two bytes through 10757.
            builder.loadValueAt(10452, 10583);
            builder.loadValue(LENGTH_LSB);
            builder.loadValue(10757);
            builder.loadValueAt(10452, 10583);
            builder.loadValue(LENGTH_MSB);
            builder.loadValue(10757);
            builder.clearValueAt(10757, 10576);
            builder.clearValueAt(10757, 10576);
            // skip the copy for an empty array
            builder.loadValueAt(LENGTH_LSB, 10583);
            builder.orValue(LENGTH_MSB, 10583);
            builder.branchTable2(11226, 11257);
            builder.jump(SKIP_COPY);
            // copy the characters of the char array into the string
            builder.markLabel(COPY_LOOP);
            // Each pass reads one byte through 10452 and writes it through 10757, so the loop
            // copies as many bytes as the length pair holds.
            builder.loadValueAt(10452, 10583);
            builder.loadValue(10757);
            builder.countDownPair(LENGTH_LSB, LENGTH_MSB);
            builder.jump(COPY_LOOP);
            builder.markLabel(SKIP_COPY);
            // After the copy, the string id is pushed as the result object and placed with the
            // value brought in into 10588 and 10579 for OS.replaceObjectId.
            builder.pushInt(11640);
            builder.loadValue(10803);
            builder.pushInt(2);
            builder.loadValue(10802);
            builder.loadValueAt(STRING_ID, 10583);
            builder.pushResultObject();
            builder.loadValueAt(STRING_ID, 10583);
            builder.loadValue(10588);
            builder.pushStateThree();
            builder.dup();
            builder.loadValue(10579);

            // replace the object id with the new string
            builder.callRoutine(SymbolCodeTable.intern("OS.replaceObjectId"));

            builder.endRoutine();
        } else
        if (code ==SymbolCodeTable.intern("java.lang.String.<init>.([B)V")) {
            // The byte-array constructor has no body of its own. It goes straight into the
            // char-array constructor routine, so both copy one byte per element in the same way.
            builder = new CodeBuilder(1, (byte) 0);
            builder.markLabel(code);
            builder.gotoRoutine(SymbolCodeTable.intern("java.lang.String.<init>.([C)V"), true);
        } else
        if (code == 11634) {
            // Routine 11634 is built as an empty body holding only its entry label and endRoutine.
            new CodeBuilder(1, (byte) 0);
            builder = new CodeBuilder(1, (byte) 0);
            builder.markLabel(code);
            builder.endRoutine();
        } else
        {
            // A code with no branch gets no builder and returns null.
            builder = null;
        }
        return builder;
    }
}
