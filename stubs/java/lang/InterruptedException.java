// Stand-in for the device runtime library's java.lang.InterruptedException, which Thread.sleep
// declares; no routine serves a constructor.
package java.lang;

public class InterruptedException extends Exception {

	InterruptedException() {
	}
}
