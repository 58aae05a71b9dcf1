import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads a class by its dotted name from the compiler's own class path (including the JDK's
 * classes), for classes the scanner did not register.
 */
public class ClassParser {

	private String className;

	public ClassParser(String className) {
		this.className = className;
	}

	public ClassInfo parse() throws IOException {
		// "a.b.C" becomes the resource "a/b/C.class".
		InputStream in = ClassLoader.getSystemResourceAsStream(className.replace('.', '/') + ".class");
		if (in == null) {
			// The loader returns null for a missing resource; this turns that into an exception.
			throw new FileNotFoundException(className);
		}
		try {
			return new ClassInfo(new DataInputStream(new BufferedInputStream(in)));
		} finally {
			in.close();
		}
	}
}
