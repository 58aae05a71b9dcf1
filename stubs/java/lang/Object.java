// Stand-in for the device runtime library's java.lang.Object: the scan loads it as the root of every
// class. Its methods are served by the compiler's ObjectClass routines, not compiled from here.
package java.lang;

public class Object {

	public Object() {
	}

	public int hashCode() {
		return 0;
	}

	public boolean equals(Object o) {
		return this == o;
	}
}
