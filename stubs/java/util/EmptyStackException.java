// Stand-in for the device runtime library's java.util.EmptyStackException, which the runtime raises
// by its object id; no routine serves a constructor.
package java.util;

public class EmptyStackException extends RuntimeException {

	EmptyStackException() {
	}
}
