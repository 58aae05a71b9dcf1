/**
 * Serves the field access templates that FieldAccessEmitter and FieldPutEmitter call:
 * getfield.* and putfield.*, with the field offset in W. An instance field is read or written
 * through the object reference on the operand stack, a static field through object 1 (the statics
 * object that MAIN allocates first), one byte at a time with OS.getByte and OS.putByte, the value's first pushed byte at the lowest offset.
 */
public final class InstructionTemplates extends PrefixedRoutineProvider implements BridgeProvider {
    public InstructionTemplates(DeviceConfig config) {
        super("getfield.", "putfield.", config);
    }

    @Override
    protected final CodeBuilder buildRoutine(int routineId) {
        String name = SymbolCodeTable.getString(routineId);
        // ".static" is seven characters. "putfield.gc.static" gives kind "gc", and
        // "getfield.literal.4" gives kind "literal.4" with size 4.
        boolean statik = name.endsWith(".static");
        String kind = name.substring(name.indexOf('.') + 1, statik ? name.length() - 7 : name.length());
        boolean signExtend = kind.equals("literal.SignExtend");
        int size = 1;
        // substring(8) skips "literal.". A suffix that is not a number throws
        // NumberFormatException.
        if (kind.startsWith("literal.") && !signExtend && !kind.equals("literal.single"))
            size = Integer.parseInt(kind.substring(8));

        CodeBuilder code = new CodeBuilder(0, (byte) 0);
        code.beginRoutine(routineId);
        // W holds the field offset on entry, and it is saved before W is reused.
        code.movwf(11236);
        // Only names beginning with "get" read. Every other name writes.
        if (name.startsWith("get")) {
            // the object goes to ARG_1, which OS.getByte leaves alone
            if (statik)
                code.movlw(1);
            else
                code.movf(10881, 10583);
            code.movwf(10588);
            for (int i = 0; i < size; i++) {
                readByte(code, i);
                // Before each byte, an extension byte of 255 is pushed when bit 7 of that byte is
                // set, and 0 otherwise. So 0x80 is pushed as 0xFF, then 0x80.
                if (signExtend) {
                    code.movwf(11234);
                    code.movlw(0);
                    code.btfsc(11234, 7);
                    code.movlw(255);
                    code.movwf(10882);
                    code.movf(11234, 10583);
                }
                code.movwf(10882);
            }
        } else {
            if (!statik) {
                // FSR1 points at the object reference under the value
                code.movf(10878, 10583);
                code.movwf(10761);
                code.movf(10879, 10583);
                code.movwf(10760);
                // This steps back over the value's size bytes, adjusting the high byte when the
                // low subtraction does not carry.
                code.movlw(size);
                code.subwf(10761, 10576);
                code.btfss(11226, 10121);
                code.decf(10760, 10576);
            }
            // The value's last pushed byte comes off first, so it goes to offset size-1 and byte 0
            // is written last.
            for (int i = size - 1; i >= 0; i--) {
                code.movf(10881, 10583);
                code.movwf(10588);
                code.movf(11236, 10583);
                code.addlw(i);
                code.movwf(10579);
                if (statik)
                    code.movlw(1);
                else
                    code.movf(10771, 10583);
                if (kind.equals("gc")) {
                    // as astore does, the old reference is counted down and the stored one up
                    code.call(10289);
                    code.decrementReferenceCount();
                    code.movf(10588, 10583);
                    code.incrementReferenceCount();
                    // W is set to the object again before the write call, as it was before the
                    // count calls.
                    if (statik)
                        code.movlw(1);
                    else
                        code.movf(10771, 10583);
                }
                code.call(10290);
            }
            // For an instance field, the object reference under the value is taken off as well.
            if (!statik)
                code.movf(10881, 10583);
        }
        code.emitReturn();
        return code;
    }

    // W = byte i of the field, from the object in ARG_1 and the offset in ARG_3, which OS.getByte
    // and OS.putByte leave alone
    private static void readByte(CodeBuilder code, int i) {
        code.movf(11236, 10583);
        code.addlw(i);
        code.movwf(10579);
        code.movf(10588, 10583);
        code.call(10289);
    }
}
