// Stand-in for the device runtime library's java.lang.ArithmeticException, which the runtime raises
// by its object id; no routine serves a constructor.
package java.lang;

public class ArithmeticException extends RuntimeException {

	ArithmeticException() {
	}
}
