// Stand-in for the device runtime library's java.lang.IllegalStateException; no routine serves a
// constructor.
package java.lang;

public class IllegalStateException extends RuntimeException {

	IllegalStateException() {
	}
}
