// Stand-in for the device runtime library's java.lang.RuntimeException; the compiler's
// JavaExceptionStubs routines serve its constructor.
package java.lang;

public class RuntimeException extends Exception {

	public RuntimeException() {
	}
}
