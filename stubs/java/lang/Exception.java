// Stand-in for the device runtime library's java.lang.Exception; the compiler's JavaExceptionStubs
// routines serve its constructor.
package java.lang;

public class Exception extends Throwable {

	public Exception() {
	}
}
