// Stand-in for the device runtime library's java.lang.System; the compiler's SystemNatives routines
// serve its methods on the device.
package java.lang;

public final class System {

	public static void arraycopy(Object src, int srcPos, Object dest, int destPos, int length) {
	}

	public static long currentTimeMillis() {
		return 0;
	}

	public static void gc() {
	}
}
