/*
 * Runs LongMath in gpsim through Sim.run, then reads each static field with sim.statik and
 * compares it with the same expression computed in Java. Expected and actual values are built into
 * name=value strings in one field order, so a single failure shows every field.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Long arithmetic, int division, Math.sqrt, BigMathUtils and a caught ArithmeticException run in
// gpsim and give what Java gives. On the device an int is 16 bits and a long 32 bits, so the
// expected longs are Java ints and the expected ints Java shorts. BigMathUtils.add(a, b) and
// subtract(a, b) leave a + b and a - b in b, element 0 the least significant byte.
public class LongMathTest {

	@Test
	public void longAndIntArithmeticSqrtBigMathAndDivisionByZeroGiveJavasResults() throws Exception {
		// run calls longs, ints, bytes and zero in order. c is -7, so div2 to rem3 divide by a
		// negative number.
		Sim sim = Sim.run("LongMath", "import com.muvium.MuviumRunnable;\n"
				+ "import com.muvium.math.BigMathUtils;\n"
				+ "import com.muvium.math.Math;\n"
				+ "public class LongMath extends MuviumRunnable {\n"
				+ "  static long add, sub, mul, div, rem, div2, rem2, div3, rem3, shl, shr, ushr, lsqrt;\n"
				+ "  static int cmp, idiv, irem, idiv2, irem2, irem3, isqrt, big, caught;\n"
				+ "  public void run() { longs(-123456L, 789L, -7L); ints(-1000, 7); bytes(); zero(-123456L, 789L, 0L); }\n"
				+ "  static void longs(long a, long b, long c) {\n"
				+ "    add = a + b; sub = b - a; mul = a * b; div = a / b; rem = a % b;\n"
				+ "    div2 = 100000L / c; rem2 = 100000L % c; div3 = a / c; rem3 = a % c;\n"
				+ "    shl = a << 5; shr = a >> 5; ushr = a >>> 5;\n"
				+ "    cmp = (a < b ? 1 : 0) + (b < a ? 2 : 0) + (a < c ? 4 : 0) + (c > b ? 8 : 0) + (a == a ? 16 : 0) + (b != b ? 32 : 0);\n"
				+ "  }\n"
				+ "  static void ints(int i, int j) {\n"
				+ "    idiv = i / j; irem = i % j; idiv2 = -i / -j; irem2 = -i % -j; irem3 = i % 16;\n"
				+ "    isqrt = Math.sqrt(10000); lsqrt = Math.sqrt(1000000L);\n"
				+ "  }\n"
				+ "  static void bytes() {\n"
				+ "    byte[] x = {(byte) 0xFF, 1}, y = {2, 0}, v = {1, 3}, w = {2, 1};\n"
				+ "    BigMathUtils.add(x, y); BigMathUtils.subtract(v, w);\n"
				+ "    big = (y[0] << 12) + (y[1] << 8) + ((w[0] & 15) << 4) + w[1];\n"
				+ "  }\n"
				+ "  static void zero(long a, long b, long z) {\n"
				+ "    try { z = a / z; caught = 1; } catch (ArithmeticException e) { caught = 2; }\n"
				+ "    try { z = a / b; caught += 4; } catch (ArithmeticException e) { caught += 8; }\n"
				+ "  }\n"
				+ "}\n", 4000000);
		sim.assertReturned();
		// add leaves 0x01FF + 0x0002 = 0x0201 in y, and subtract leaves 0x0301 - 0x0102 = 0x01FF
		// in w. big is then 4096 + 512 + 240 + 1 = 4849.
		int a = -123456, b = 789, c = -7, sum = 0x01FF + 0x0002, difference = 0x0301 - 0x0102;
		// Division truncates toward zero: -1000 / 7 is -142 remainder -6, and 1000 % -7 is 6.
		short i = -1000, j = 7;
		// cmp is 21: a < b gives 1, a < c gives 4, and a == a gives 16.
		int[] expected = {a + b, b - a, a * b, a / b, a % b, 100000 / c, 100000 % c, a / c, a % c, a << 5, a >> 5, a >>> 5,
				1000, 1 + 4 + 16, (short) (i / j), (short) (i % j), (short) (-i / -j), (short) (-i % -j), (short) (i % 16), 100,
				((sum & 15) << 12) + ((sum >> 8) << 8) + ((difference & 15) << 4) + (difference >> 8)};
		String[] fields = {"add", "sub", "mul", "div", "rem", "div2", "rem2", "div3", "rem3", "shl", "shr", "ushr", "lsqrt",
				"cmp", "idiv", "irem", "idiv2", "irem2", "irem3", "isqrt", "big"};
		StringBuilder want = new StringBuilder(), got = new StringBuilder();
		for (int k = 0; k < fields.length; k++) {
			want.append(fields[k]).append('=').append(expected[k]).append(' ');
			got.append(fields[k]).append('=').append(sim.statik("LongMath", fields[k])).append(' ');
		}
		assertEquals(want.toString(), got.toString());
		// The first divide throws before caught = 1 runs, leaving 2. The second adds 4.
		assertEquals("ArithmeticException caught, then no exception from a non-zero divisor", 2 + 4, sim.statik("LongMath", "caught"));
	}
}
