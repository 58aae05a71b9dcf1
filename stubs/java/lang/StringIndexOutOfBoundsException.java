// Stand-in for the device runtime library's java.lang.StringIndexOutOfBoundsException; the
// compiler's JavaExceptionStubs routines serve its constructor.
package java.lang;

public class StringIndexOutOfBoundsException extends IndexOutOfBoundsException {

	public StringIndexOutOfBoundsException(int index) {
	}
}
