/*
 * Checks that ClassPathScanner throws CompileException when asked to scan a program class the
 * class path does not hold.
 */
import java.io.FileInputStream;

import org.junit.Test;

public class MuviumMetalTest {

	@Test(expected = CompileException.class)
	public void aClassMissingFromTheClassPathStopsTheScan() throws Exception {
		new ClassPathScanner("NoSuchProgram", "", new DeviceConfig(new FileInputStream("src/main/resources/default.xml")));
	}
}
