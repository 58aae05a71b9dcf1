/*
 * Hands small programs to Sim.run for the simulated device and checks the fields they leave behind
 * against fixed values. The first program covers static initialisers, virtual and interface calls,
 * instanceof, arrays, switches, caught exceptions and repeated allocation. The second catches
 * exceptions directly in run(), and the third checks finally and synchronized blocks that an
 * exception passes through. Each test asserts the program returned before it reads any field by
 * class and name.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Objects, arrays, exceptions and switches on the simulated device.
public class ObjectsTest {

	@Test
	public void objectsArraysAndExceptionsGiveJavasValues() throws Exception {
		// own is created before collect() and read after its 60 allocations, so owned = 6 shows
		// that a live static object survives them.
		Sim sim = Sim.run("Objs", "import com.muvium.MuviumRunnable;\n"
				+ "public class Objs extends MuviumRunnable {\n"
				+ "  static int base; static { base = 40; }\n"
				+ "  static int r1, r2, r3, r4, r5, r6, r7, r8, r9, made, kept, owned, picked; static Shape own;\n"
				+ "  public void run() { own = new Shape(6); calls(); arrays(); exceptions(); collect(); owned = own.area(); picked = pick(1) + pick(7) + pick(500); }\n"
				+ "  static int pick(int k) {\n"
				+ "    switch (k) { case 0: return 10; case 1: return 11; case 2: return 12; default: break; }\n"
				+ "    switch (k) { case 5: return 50; case 500: return 700; default: return -1; }\n"
				+ "  }\n"
				+ "  static void calls() {\n"
				+ "    Shape s = new Square(3); Shape c = new Shape(5); r1 = s.area() + c.area();\n"
				+ "    Labelled n = new Square(2); Tag t = new Badge(); r2 = n.name() * 10 + t.name();\n"
				+ "    Object o = s; r3 = (o instanceof Square) ? ((Square) o).side : -1; r4 = (c instanceof Square) ? 1 : 0;\n"
				+ "  }\n"
				+ "  static void arrays() {\n"
				+ "    int[] a = new int[4]; for (int i = 0; i < a.length; i++) a[i] = i * base; r5 = a[3];\n"
				+ "    Shape[] shapes = new Shape[2]; shapes[0] = new Square(4); shapes[1] = new Shape(5);\n"
				+ "    r6 = shapes[1].area() + shapes[0].area();\n"
				+ "  }\n"
				+ "  static void exceptions() {\n"
				+ "    try { thrower(7); r7 = -1; } catch (MyError e) { r7 = 7; }\n"
				+ "    try { Shape z = null; z.area(); r8 = -1; } catch (NullPointerException e) { r8 = 8; }\n"
				+ "    int[] a = new int[2]; try { a[2] = 1; r9 = -1; } catch (ArrayIndexOutOfBoundsException e) { r9 = 9; }\n"
				+ "  }\n"
				// more objects than the heap's 20 ids hold at once, each dropped before the next
				+ "  static void collect() { for (int i = 0; i < 30; i++) { Shape t = new Shape(i); made += t.area() == i ? 1 : 0; }\n"
				// an array element that is overwritten drops its old object
				+ "    Shape[] held = new Shape[1]; for (int i = 0; i < 30; i++) { held[0] = new Shape(i); kept += held[0].area() == i ? 1 : 0; }\n"
				+ "  }\n"
				+ "  static void thrower(int code) throws MyError { throw new MyError(code); }\n"
				+ "}\n"
				+ "interface Named { int name(); }\n"
				// a call through an interface that inherits the method
				+ "interface Labelled extends Named { }\n"
				+ "abstract class Tag implements Labelled { }\n"
				+ "class Badge extends Tag { public int name() { return 4; } }\n"
				+ "class Shape { int size; Shape(int size) { this.size = size; } int area() { return size; } }\n"
				+ "class Square extends Shape implements Labelled {\n"
				+ "  int side; Square(int side) { super(side); this.side = side; }\n"
				+ "  int area() { return side * side; } public int name() { return side; }\n"
				+ "}\n"
				+ "class MyError extends Exception { int code; MyError(int code) { this.code = code; } }\n", 2000000);
		sim.assertReturned();
		String[] fields = {"base", "r1", "r2", "r3", "r4", "r5", "r6", "r7", "r8", "r9", "made", "kept", "owned", "picked"};
		// r1 is Square(3)'s 9 plus Shape(5)'s 5; r2 is Square(2)'s name 2 times 10 plus Badge's 4;
		// r5 is 3 * base = 120; r6 is 5 + 16. In picked, pick(7) breaks out of the first switch
		// and takes the second's default, -1, while pick(500) reaches 700.
		int[] expected = {40, 14, 24, 3, 0, 120, 21, 7, 8, 9, 30, 30, 6, 11 - 1 + 700};
		for (int i = 0; i < fields.length; i++)
			assertEquals(fields[i], expected[i], sim.statik("Objs", fields[i]));
	}

	// A handler in run() itself, on the second frame page, gets the thrown object with its fields.
	@Test
	public void runCatchesTheThrownObject() throws Exception {
		Sim sim = Sim.run("Catch", "import com.muvium.MuviumRunnable;\n"
				+ "public class Catch extends MuviumRunnable {\n"
				+ "  int r1, r2, r3, r4, last;\n"
				+ "  public void run() {\n"
				+ "    try { Integer.parseInt(\"9z\"); r1 = 100; } catch (NumberFormatException e) { r1 = 1; }\n"
				+ "    int z = 0; try { r2 = 10 / z; } catch (ArithmeticException e) { r2 = 2; }\n"
				+ "    try { check(4321); } catch (Oops e) { r3 = e.code; }\n"
				+ "    try { throw new Oops(77); } catch (Oops e) { r4 = e.code; }\n"
				+ "    last = 5;\n"
				+ "  }\n"
				+ "  static void check(int v) throws Oops { Oops o = new Oops(v); throw o; }\n"
				+ "}\n"
				+ "class Oops extends Exception { int code; Oops(int c) { code = c; } }\n", 400000);
		sim.assertReturned();
		// r3 and r4 carry the code field of the caught Oops, so they check that the handler got
		// the thrown object itself, and last shows that run() went on past every handler.
		String[] fields = {"r1", "r2", "r3", "r4", "last"};
		int[] expected = {1, 2, 4321, 77, 5};
		// These are instance fields, so they are read with field rather than statik.
		for (int i = 0; i < fields.length; i++)
			assertEquals(fields[i], expected[i], sim.field("Catch", fields[i]));
	}

	// A finally (catch type 0) runs while an exception passes through it, the program's own or a
	// runtime check's, and passes it on to the caller's catch; so does a synchronized block.
	@Test
	public void finallyRunsAndPassesTheExceptionOn() throws Exception {
		Sim sim = Sim.run("Fin", "import com.muvium.MuviumRunnable;\n"
				+ "public class Fin extends MuviumRunnable {\n"
				+ "  static int r1, r2, r5;\n"
				+ "  static Object lock = new Object();\n"
				+ "  void fin() throws Oops { try { throw new Oops(3); } finally { r1 = 30; } }\n"
				+ "  void divide(int z) { try { r2 = 10 / z; } finally { r2 = 20; } }\n"
				+ "  void locked() throws Oops { synchronized (lock) { throw new Oops(5); } }\n"
				+ "  public void run() {\n"
				+ "    try { fin(); } catch (Oops e) { r1 = r1 + e.code; }\n"
				+ "    try { divide(0); } catch (ArithmeticException e) { r2 = r2 + 4; }\n"
				+ "    try { locked(); } catch (Oops e) { r5 = e.code; }\n"
				+ "  }\n"
				+ "}\n"
				+ "class Oops extends Exception { int code; Oops(int c) { code = c; } }\n", 400000);
		sim.assertReturned();
		// fin's finally sets r1 to 30 before the Oops with code 3 reaches run()'s handler, which
		// adds it: 33.
		assertEquals(33, sim.statik("Fin", "r1"));
		// 10 / 0 throws, divide's finally sets r2 to 20, and run()'s ArithmeticException handler
		// adds 4.
		assertEquals(24, sim.statik("Fin", "r2"));
		// r5 is set only by the handler, so 5 shows that the Oops left the synchronized block.
		assertEquals(5, sim.statik("Fin", "r5"));
	}
}
