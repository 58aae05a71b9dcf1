/**
 * newarray: the element type code (4 boolean, 5 char, 6 float, 7 double, 8 byte, 9 short,
 * 10 int, 11 long).
 */
public class NewArrayInsn extends Insn {

	public byte elementType;

	public int getTypeCode() {
		// Widened from byte. The codes 4 to 11 keep their value.
		return elementType;
	}
}
