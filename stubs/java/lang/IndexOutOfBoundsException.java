// Stand-in for the device runtime library's java.lang.IndexOutOfBoundsException; the compiler's
// JavaExceptionStubs routines serve its constructor.
package java.lang;

public class IndexOutOfBoundsException extends RuntimeException {

	public IndexOutOfBoundsException() {
	}
}
