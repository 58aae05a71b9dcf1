// Stand-in for the device runtime library's java.lang.Throwable, the base of the exceptions; the
// compiler's JavaExceptionStubs routines serve the exceptions' destructors.
package java.lang;

public class Throwable {

	Throwable() {
	}
}
