// Stand-in for the device runtime library's java.lang.Integer. The constructor, intValue, hashCode
// and doParseInt are served by the compiler's IntegerNatives routines; parseInt and toString are
// compiled from here and run on the device.
package java.lang;

public final class Integer extends Number {

	public Integer(int value) {
	}

	public int intValue() {
		return 0;
	}

	public int hashCode() {
		return 0;
	}

	private static int doParseInt(String s) {
		return 0;
	}

	public static int parseInt(String s) {
		return doParseInt(s);
	}

	public static String toString(int i) {
		return String.valueOf(i);
	}
}
