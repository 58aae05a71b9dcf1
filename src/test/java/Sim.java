import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

/**
 * Runs a program as ../shared/sim does: the stand-ins and the program through javac, the program
 * through MuviumMetal.main, the PIC18 output through gpasm for the PIC18F6520 (which stands in for
 * the PIC18F8720) and gpsim from MAIN until run() returns to MAIN. Keeps the listing's symbols and
 * the whole register file.
 */
final class Sim {

	/**
	 * Temporary directory that holds the sources, classes, listings and gpsim's script, output and
	 * log.
	 */
	final File dir;
	final String pic18;
	final String leros;
	final Map<String, Integer> symbols = new HashMap<String, Integer>();
	/**
	 * One entry per address of the 4 KB register file, 0x000 to 0xFFF. Rows that gpsim shows as --
	 * stay 0.
	 */
	final int[] ram = new int[0x1000];
	final Map<Integer, Integer> program = new HashMap<Integer, Integer>();
	String runReturn;
	int pc;
	// the instruction cycles run when the simulation stopped
	long cycles;

	/**
	 * Reads the two listings MuviumMetal.main left in dir: the PIC18 one and the Leros one.
	 */
	private Sim(File dir, String name) throws Exception {
		this.dir = dir;
		pic18 = read(new File(dir, name + ".pic18.asm"));
		leros = read(new File(dir, name + ".asm"));
	}

	// Compiles the stand-ins and the program, then the program through MuviumMetal.main.
	static Sim compile(String name, String source) throws Exception {
		File dir = Files.createTempDirectory("metal").toFile();
		File stubs = new File(dir, "stubs");
		File classes = new File(dir, "classes");
		stubs.mkdirs();
		classes.mkdirs();
		List<String> stubSources = new ArrayList<String>();
		stubSources.add("-g");
		stubSources.add("-d");
		stubSources.add(stubs.getPath());
		for (File f : (Iterable<File>) Files.walk(new File("stubs").toPath()).map(p -> p.toFile())
				.filter(f -> f.getName().endsWith(".java"))::iterator)
			stubSources.add(f.getPath());
		javac(stubs, stubSources.toArray(new String[0]));
		File java = new File(dir, name + ".java");
		Files.write(java.toPath(), source.getBytes());
		javac(stubs, "-g", "-cp", stubs.getPath(), "-d", classes.getPath(), java.getPath());

		String path = System.getProperty("java.class.path");
		System.setProperty("java.class.path", classes + File.pathSeparator + stubs + File.pathSeparator + path);
		try {
			MuviumMetal.main(new String[] {name, "src/main/resources/default.xml", new File(dir, name + ".asm").getPath()});
		} finally {
			System.setProperty("java.class.path", path);
		}
		return new Sim(dir, name);
	}

	// Compiles the program, assembles it and runs it in gpsim for at most maxCycles.
	static Sim run(String name, String source, long maxCycles, String... script) throws Exception {
		return runThen(name, source, maxCycles, "", script);
	}

	// As run, with gpsim command lines (each ending in a newline) that run after the program has stopped;
	// program keeps the program memory words, by byte address, that a "disassemble FROM:TO" among them lists.
	static Sim runThen(String name, String source, long maxCycles, String after, String... script) throws Exception {
		Sim sim = compile(name, source);
		sim.assemble();
		int main = sim.symbol("MAIN");
		// get() throws if no label starts with the run method's return prefix.
		sim.runReturn = sim.symbols.keySet().stream().filter(k -> k.startsWith(name + ".run.V.RETURN")).findFirst().get();
		int ret = sim.symbol(sim.runReturn);
		StringBuilder stc = new StringBuilder("processor p18f6520\nload s " + new File(sim.dir, "p.cod") + "\n");
		// Starting at MAIN skips the reset vector. The execution break stops at run()'s return,
		// and the cycle break stops a program that never gets there.
		stc.append(String.format("pc = 0x%x\nbreak e 0x%x\nbreak c %d\n", main, ret, maxCycles));
		for (String line : script)
			stc.append(line).append('\n');
		// The after lines run once the program has stopped, before the register dump that fills
		// ram.
		stc.append("run\n" + after + "dump r\nquit\n");
		Files.write(new File(sim.dir, "run.stc").toPath(), stc.toString().getBytes());
		String out = exec(sim.dir, "gpsim", "-i", "-S", "disable", "-c", "run.stc");
		Files.write(new File(sim.dir, "sim.txt").toPath(), out.getBytes());
		// A dump row is a 4-digit address and 16 bytes, each either two hex digits or --.
		Matcher row = Pattern.compile("(?m)^([0-9a-f]{4}):((?:\\s+(?:[0-9a-f]{2}|--)){16})").matcher(out);
		while (row.find()) {
			String[] bytes = row.group(2).trim().split("\\s+");
			for (int i = 0; i < 16; i++)
				if (!bytes[i].equals("--"))
					sim.ram[Integer.parseInt(row.group(1), 16) + i] = Integer.parseInt(bytes[i], 16);
		}
		Matcher c = Pattern.compile("(?m)^0x([0-9A-F]{16}) p18f6520").matcher(out);
		if (c.find())
			sim.cycles = Long.parseLong(c.group(1), 16);
		// A disassembly line is an address of 4 to 6 hex digits and a 4-digit word. Each one read
		// goes into program.
		Matcher word = Pattern.compile("(?m)^\\s+([0-9a-f]{4,6})\\s+([0-9a-f]{4})\\s").matcher(out);
		while (word.find())
			sim.program.put(Integer.parseInt(word.group(1), 16), Integer.parseInt(word.group(2), 16));
		Matcher p = Pattern.compile("PC\\s+=\\s+([0-9a-fA-F]+)").matcher(out);
		if (p.find())
			sim.pc = Integer.parseInt(p.group(1), 16);
		return sim;
	}

	// gpasm for the PIC18F6520; the listing's symbol table gives the labels' addresses.
	void assemble() throws Exception {
		// The listing is written for the PIC18F8720 and assembled for the PIC18F6520.
		String asm = pic18.replace("LIST P=18F8720", "LIST P=18F6520");
		Files.write(new File(dir, "p.asm").toPath(), asm.getBytes());
		String log = exec(dir, "gpasm", "-p18f6520", "p.asm");
		// Any "Error" in the log fails the test even when p.cod was written.
		assertTrue(log, new File(dir, "p.cod").exists() && !log.contains("Error"));
		Matcher sym = Pattern.compile("(?m)^(\\S+)\\s+([0-9A-F]{8})$").matcher(read(new File(dir, "p.lst")));
		while (sym.find())
			symbols.put(sym.group(1), (int) Long.parseLong(sym.group(2), 16));
	}

	int symbol(String name) {
		// An unknown label fails with its name, not a NullPointerException from unboxing.
		assertTrue(name, symbols.containsKey(name));
		return symbols.get(name);
	}

	// A value of the given size in the register file, its first byte the most significant, as the
	// runtime stores fields and array elements.
	int value(int address, int size) {
		int v = 0;
		for (int i = 0; i < size; i++)
			v = (v << 8) | ram[address + i];
		// Values under 4 bytes are sign-extended: 0xFF 0x38 as 2 bytes gives 0xFF38, shifted up 16
		// and back to -200.
		return size < 4 ? (v << (32 - 8 * size)) >> (32 - 8 * size) : v;
	}

	// The heap address of an object: its reference table entry holds the bank in the high nibble of
	// the byte below and the low address byte.
	int objectAddress(int id) {
		int table = 0x60;
		// For id 1 the bank nibble is in 0x60 and the low byte in 0x61: 0x30 and 0x45 give 0x345.
		return (ram[table + id - 1] >> 4) << 8 | ram[table + id];
	}

	// A static field, in the statics object (id 1).
	int statik(String cls, String field) {
		return value(objectAddress(1) + symbol(cls + "_FIELD_" + field + "_OFFSET"), symbol(cls + "_FIELD_" + field + "_SIZE"));
	}

	// An instance field of the first live object of the class (its class id is the header's third byte).
	int field(String cls, String field) {
		// Only odd ids from 3 are visited, since id 1 is the statics object. An entry with both
		// bytes 0 holds no object.
		for (int id = 3; id < 0x60; id += 2)
			if (ram[0x60 + id] != 0 || ram[0x5F + id] != 0)
				if (ram[objectAddress(id) + 2] == symbol(cls + "_OBJECT_ID"))
					return value(objectAddress(id) + symbol(cls + "_FIELD_" + field + "_OFFSET"), symbol(cls + "_FIELD_" + field + "_SIZE"));
		throw new AssertionError("no object of " + cls);
	}

	// The values written to a register, in order, that the script logged ("log on", "log w txreg").
	List<Integer> written(String register) throws Exception {
		List<Integer> values = new ArrayList<Integer>();
		Matcher w = Pattern.compile("Wrote: 0x([0-9A-F]+) to " + register + "\\(").matcher(read(new File(dir, "gpsim.log")));
		while (w.find())
			values.add(Integer.parseInt(w.group(1), 16));
		return values;
	}

	// run() has returned to MAIN.
	void assertReturned() {
		assertEquals("run() returns to MAIN", symbol(runReturn), pc);
	}

	private static String exec(File dir, String... cmd) throws Exception {
		Process p = new ProcessBuilder(cmd).directory(dir).redirectErrorStream(true).start();
		// Reading to end of output first means the returned text is whole before the wait.
		byte[] out = p.getInputStream().readAllBytes();
		p.waitFor(300, TimeUnit.SECONDS);
		return new String(out);
	}

	static String read(File file) throws Exception {
		return new String(Files.readAllBytes(file.toPath()));
	}

	// The stand-ins replace the JDK's classes, as on the device.
	static void javac(File bootClasses, String... args) {
		List<String> all = new ArrayList<String>();
		// -bootclasspath swaps the JDK's classes for the stubs. -Xlint:-options quiets javac's
		// warnings about these options.
		for (String a : new String[] {"-source", "7", "-target", "7", "-Xlint:-options", "-nowarn", "-bootclasspath", bootClasses.getPath()})
			all.add(a);
		for (String arg : args)
			all.add(arg);
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		// A result other than 0 means javac failed. Its diagnostics go to the standard streams.
		assertTrue(compiler.run(null, null, null, all.toArray(new String[0])) == 0);
	}
}
