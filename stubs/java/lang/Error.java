// Stand-in for the device runtime library's java.lang.Error, the base of OutOfMemoryError.
package java.lang;

public class Error extends Throwable {

	Error() {
	}
}
