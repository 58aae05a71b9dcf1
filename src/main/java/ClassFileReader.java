/*
 * Parses one class into a ClassInfo, read either from a plain file or from a named entry of a jar,
 * and closes the stream and any jar whether or not parsing succeeds.
 */
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipFile;

/**
 * Reads a class file by path, or an entry (like "a/b/C.class") of a jar.
 */
public class ClassFileReader {

	private String path;
	private String entryName;

	public ClassFileReader(String path) {
		this.path = path;
	}

	public ClassFileReader(String jarPath, String entryName) {
		this.path = jarPath;
		this.entryName = entryName;
	}

	public ClassInfo read() throws IOException {
		// Only the two-argument constructor sets entryName, so a jar is opened just for that case.
		ZipFile jar = entryName == null ? null : new ZipFile(path);
		InputStream in = jar == null ? new FileInputStream(path) : jar.getInputStream(jar.getEntry(entryName));
		try {
			return new ClassInfo(new DataInputStream(new BufferedInputStream(in)));
		} finally {
			// The entry stream closes before the jar that owns it.
			in.close();
			if (jar != null) {
				jar.close();
			}
		}
	}
}
