// Stand-in for the device runtime library's java.lang.IllegalArgumentException, the base of
// NumberFormatException; no routine serves a constructor.
package java.lang;

public class IllegalArgumentException extends RuntimeException {

	IllegalArgumentException() {
	}
}
