// Stand-in for the device runtime library's java.lang.NegativeArraySizeException, which the runtime
// raises by its object id; no routine serves a constructor.
package java.lang;

public class NegativeArraySizeException extends RuntimeException {

	NegativeArraySizeException() {
	}
}
