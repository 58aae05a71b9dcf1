import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

// Compiled programs run from MAIN in gpsim: start-up, calls, fields, statics and arrays.
public class StartUpTest {

	@Test
	public void theExampleRunsAndReturnsToMain() throws Exception {
		Sim sim = Sim.run("Blink", Sim.read(new File("example/Blink.java")), 200000);
		sim.assertReturned();
		assertEquals(135, sim.field("Blink", "count"));
	}

	@Test
	public void staticsArraysLongMathAndAVirtualCallOnANewObject() throws Exception {
		Sim sim = Sim.run("Calc", "import com.muvium.MuviumRunnable;\n"
				+ "public class Calc extends MuviumRunnable {\n"
				+ "  static int total;\n"
				+ "  public void run() {\n"
				+ "    int[] a = new int[3]; a[1] = 7; long x = 100000L * 3;\n"
				+ "    total = a[1] + (int) (x / 1000) + new Helper().twice(4);\n"
				+ "  }\n"
				+ "}\n"
				+ "class Helper { int twice(int v) { return v + v; } }\n", 400000);
		sim.assertReturned();
		assertEquals(315, sim.statik("Calc", "total"));
	}
}
