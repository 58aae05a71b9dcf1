// Stand-in for the device runtime library's java.util.NoSuchElementException, which the runtime
// raises by its object id; no routine serves a constructor.
package java.util;

public class NoSuchElementException extends RuntimeException {

	NoSuchElementException() {
	}
}
