import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

// Compiled programs run from MAIN in gpsim: start-up, calls, fields, statics and arrays.
public class StartUpTest {

	@Test
	public void theExampleRunsAndReturnsToMain() throws Exception {
		Sim sim = Sim.run("Blink", Sim.read(new File("example/Blink.java")), 200000);
		sim.assertReturned();
		// count is an instance field of the Blink object, so it is read with field.
		assertEquals(135, sim.field("Blink", "count"));
	}

	@Test
	public void staticsArraysLongMathAndAVirtualCallOnANewObject() throws Exception {
		Sim sim = Sim.run("Calc", "import com.muvium.MuviumRunnable;\n"
				+ "public class Calc extends MuviumRunnable {\n"
				+ "  static int total;\n"
				+ "  public void run() {\n"
				+ "    int[] a = new int[3]; a[1] = 7; long x = 100000L * 3;\n"
				+ "    total = a[1] + (int) (x / 1000) + new Helper().twice(4) + sum(12);\n"
				+ "  }\n"
				// a dozen frames deep, each with an object on the heap
				+ "  static int sum(int n) { int[] b = new int[1]; b[0] = n; return n == 0 ? 0 : b[0] + sum(n - 1); }\n"
				+ "}\n"
				+ "class Helper { int twice(int v) { return v + v; } }\n", 400000);
		sim.assertReturned();
		// 7 + 300000 / 1000 + 2 * 4 = 315, and sum(12) = 12 + 11 + ... + 1 = 78. 300000 needs the
		// device's 32-bit long.
		assertEquals(315 + 78, sim.statik("Calc", "total"));
	}
}
