import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.tools.JavaCompiler;
import javax.tools.ToolProvider;

import org.junit.Test;

public class MuviumMetalTest {

	@Test
	public void compilesTheExampleIntoPic18AssemblyAndALerosListing() throws Exception {
		File dir = Files.createTempDirectory("metal").toFile();
		File stubs = new File(dir, "stubs");
		File classes = new File(dir, "classes");
		stubs.mkdirs();
		classes.mkdirs();
		javac(stubs, "-d", stubs.getPath(), "stubs/java/lang/Object.java", "stubs/java/lang/String.java",
				"stubs/com/muvium/MuviumRunnable.java");
		javac(stubs, "-g", "-cp", stubs.getPath(), "-d", classes.getPath(), "example/Blink.java");

		String path = System.getProperty("java.class.path");
		System.setProperty("java.class.path", classes + File.pathSeparator + stubs + File.pathSeparator + path);
		File listing = new File(dir, "Blink.asm");
		try {
			MuviumMetal.main(new String[] {"Blink", "src/main/resources/default.xml", listing.getPath()});
		} finally {
			System.setProperty("java.class.path", path);
		}

		String pic18 = new String(Files.readAllBytes(new File(dir, "Blink.pic18.asm").toPath()));
		assertTrue(pic18.contains("LIST P=18F8720"));
		// run() and add() each start at their label, and run() calls add() and multiplies
		assertTrue(pic18.contains("\nBlink.run.V"));
		assertTrue(pic18.contains("\nBlink.add.III"));
		assertTrue(pic18.contains("Blink.add.III;"));
		assertTrue(pic18.contains("MATH16.MUL"));
		String leros = new String(Files.readAllBytes(listing.toPath()));
		assertTrue(leros.contains("Java Source: Blink"));
		assertTrue(leros.contains("\nrun:"));
	}

	// The stand-ins replace the JDK's classes, as on the device.
	private static void javac(File bootClasses, String... args) {
		List<String> all = new ArrayList<String>();
		all.add("-source");
		all.add("7");
		all.add("-target");
		all.add("7");
		all.add("-Xlint:-options");
		all.add("-bootclasspath");
		all.add(bootClasses.getPath());
		for (String arg : args)
			all.add(arg);
		JavaCompiler compiler = ToolProvider.getSystemJavaCompiler();
		assertTrue(compiler.run(null, null, null, all.toArray(new String[0])) == 0);
	}
}
