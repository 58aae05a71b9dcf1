import static org.junit.Assert.assertEquals;

import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;

public class StandInsTest {

	private static final String HEAD = "import com.muvium.MuviumRunnable;\nimport com.muvium.apt.*;\nimport com.muvium.io.*;\n"
			+ "import com.muvium.math.*;\nimport com.muvium.util.ByteFIFO;\nimport java.util.*;\n";

	// One program for each kind that uses the runtime library
	private static final Map<String, String> KINDS = new LinkedHashMap<String, String>();
	static {
		// The body closes run() and the program class with "}}" so it can declare further
		// top-level classes. It ends on an open brace, which kind's closing brace then ends, here
		// for Oops.
		kind("Objects", "int total; int[] values = new int[2];\n"
				+ "public void run() {\n"
				+ "  Shape[] s = { new Square(), new Shape() };\n"
				+ "  for (int i = 0; i < s.length; i++) values[i] = s[i].sides();\n"
				+ "  Named n = new Square(); total = n.id();\n"
				+ "  try { if (total > 0) throw new Oops(); } catch (Oops e) { total = -1; }\n"
				+ "}}\n"
				+ "interface Named { int id(); }\n"
				+ "class Shape { int sides() { return 0; } }\n"
				+ "class Square extends Shape implements Named { int sides() { return 4; } public int id() { return 1; } }\n"
				+ "class Oops extends Exception {");
		// Covers long multiply, divide and shift, Math.sqrt and BigMathUtils' byte-array add and
		// subtract. The fields start at zero, which does not matter because this program is only
		// compiled, never run.
		kind("Longs", "long big; int root; byte[] sum;\n"
				+ "public void run() {\n"
				+ "  big = big * 300000L / 7 - (big >> 2);\n"
				+ "  root = (int) Math.sqrt(big) + Math.sqrt(49);\n"
				+ "  byte[] a = { 1, 2 }, b = { 3, 4 };\n"
				+ "  sum = BigMathUtils.subtract(BigMathUtils.add(a, b), b);\n"
				+ "}");
		// Covers String's length, charAt and equals, Integer.parseInt and toString, and a
		// StringBuffer append chain that ends in toString.
		kind("Strings", "int n; char c; boolean same; String text;\n"
				+ "public void run() {\n"
				+ "  String s = \"12\"; n = s.length(); c = s.charAt(0); same = s.equals(\"12\");\n"
				+ "  n = Integer.parseInt(s);\n"
				+ "  text = new StringBuffer(\"n=\").append(Integer.toString(n)).append(String.valueOf(7L)).toString();\n"
				+ "}");
		// a StringBuffer's toString makes a String, which the program does not name itself
		kind("Buffers", "int n; public void run() { n = new StringBuffer().length(); }");
		// Covers Vector insertion and lookup, walking it with an Enumeration, and Stack push, pop,
		// empty and peek.
		kind("Collections", "int count; Object top;\n"
				+ "public void run() {\n"
				+ "  Vector v = new Vector(); v.addElement(\"a\"); v.insertElementAt(\"b\", 0);\n"
				+ "  for (Enumeration e = v.elements(); e.hasMoreElements();) if (e.nextElement() != null) count++;\n"
				+ "  Stack s = new Stack(); s.push(v.elementAt(1)); top = s.pop(); if (!s.empty()) top = s.peek();\n"
				+ "}");
		// Worker is a second top-level class; kind's closing brace ends its run method body's
		// class, and Worker reaches the program's static field through the class name.
		kind("Threads", "static int ticks; static final Object lock = new Object();\n"
				+ "public void run() {\n"
				+ "  new Worker().start();\n"
				+ "  synchronized (lock) { ticks++; }\n"
				+ "  Thread.yield();\n"
				+ "  try { Thread.sleep(5); } catch (InterruptedException e) { ticks = -1; }\n"
				+ "}}\n"
				+ "class Worker extends Thread { public void run() { Threads.ticks += 10; }");
		// Covers PortIO writes and reads, a UART byte and a ByteFIFO registered as standard input.
		kind("Ports", "int level; boolean high, sent; ByteFIFO input = new ByteFIFO(8);\n"
				+ "public void run() {\n"
				+ "  registerStandardInputBuffer(input);\n"
				+ "  PortIO.setTris(0, 1); PortIO.setPort(0x55, 1); level = PortIO.getPort(2);\n"
				+ "  PortIO.setPinHigh(3, 1); PortIO.togglePin(level, 1); high = PortIO.isPinHigh(0, 2);\n"
				+ "  sent = StandardOutputStream.writeUART('A'); level = input.readFifo();\n"
				+ "}");
		// Tick's body is empty apart from kind's closing brace, so javac accepts it only if Tick
		// leaves no TimerListener method unimplemented.
		kind("Timers", "PeriodicTimer timer; ADCReader adc;\n"
				+ "public void run() {\n"
				+ "  PeripheralFactory f = getPeripheralFactory();\n"
				+ "  timer = f.createPeriodicTimer(new Tick(), 10, 0); adc = f.createADCReader(0, 0);\n"
				+ "}}\n"
				+ "class Tick implements TimerListener {");
	}

	private static void kind(String name, String body) {
		KINDS.put(name, HEAD + "public class " + name + " extends MuviumRunnable {\n" + body + "}\n");
	}

	@Test
	public void everyKindOfProgramCompilesAgainstTheStandInsAndDefinesEveryLabelItCalls() throws Exception {
		// A copy, so that adding Peripherals leaves the shared KINDS map unchanged.
		Map<String, String> programs = new LinkedHashMap<String, String>(KINDS);
		// The class implements the three listener interfaces so that it can pass itself to each
		// factory method that takes a listener.
		programs.put("Peripherals", HEAD + "public class Peripherals extends MuviumRunnable"
				+ " implements TimerListener, PinListener, SPISlaveListener {\n"
				+ "Object[] made; int kinds;\n"
				+ "public void run() {\n"
				+ "  PeripheralFactory f = getPeripheralFactory();\n"
				+ "  made = new Object[] { f.createTime(), f.createPinMonitor(this, 0, 1, 0), f.createSPISlave(this, 0, 8),\n"
				+ "    f.createPeriodicTimer(this, 10, 0), f.createSPIMaster(0), f.createPin(2, 1), f.createADCReader(0, 0),\n"
				+ "    f.createRealTimeClock(this, 1000), f.createFrequencyGenerator(440), f.createPulseTrainGenerator(5),\n"
				+ "    f.getDeviceInfo(), f.getEEPROM() };\n"
				+ "  f.doEvents();\n"
				// the peripherals' types are loaded, and with them the drivers' event handlers
				+ "  for (int i = 0; i < made.length; i++) { Object o = made[i];\n"
				+ "    if (o instanceof Time || o instanceof PinMonitor || o instanceof RealTimeClock || o instanceof Pin\n"
				+ "      || o instanceof FrequencyGenerator || o instanceof PulseTrainGen || o instanceof ByteDataStore) kinds++; }\n"
				+ "}}\n");
		// Each program gets its own temporary directory from Sim.compile, and assemble's assertion
		// uses gpasm's log as its message, so a failure shows the undefined label.
		for (Map.Entry<String, String> program : programs.entrySet()) {
			// gpasm fails on a symbol that nothing defines
			Sim.compile(program.getKey(), program.getValue()).assemble();
		}
	}

	// The factory's methods take its placeholder and their arguments off the stack and leave the
	// peripheral in their place.
	@Test
	public void theFactoryMakesPeripheralsOnTheDevice() throws Exception {
		// The casts to Object are needed because javac rejects == between the unrelated classes
		// PeriodicTimer and ADCReader. made becomes 1 only if both peripherals are non-null
		// objects of their types and are distinct.
		Sim sim = Sim.run("Made", HEAD + "public class Made extends MuviumRunnable implements TimerListener {\n"
				+ "static int made; PeriodicTimer timer; ADCReader adc;\n"
				+ "public void run() {\n"
				+ "  PeripheralFactory f = getPeripheralFactory(); timer = f.createPeriodicTimer(this, 10, 0);\n"
				+ "  adc = f.createADCReader(0, 0); f.doEvents();\n"
				+ "  if (timer instanceof PeriodicTimer && adc instanceof ADCReader && (Object) timer != (Object) adc) made = 1;\n"
				+ "}}\n", 500000);
		sim.assertReturned();
		// made is static, so statik reads it from the statics object, at the offset and size that
		// the assembler listing gives for Made's field.
		assertEquals(1, sim.statik("Made", "made"));
	}
}
