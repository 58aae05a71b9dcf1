// Stand-in for the device runtime library's java.lang.String. Its methods are served by the
// compiler's StringClass routines, all but valueOf(long), which MethodWhitelist refuses: that one
// is compiled from here and runs on the device.
package java.lang;

public final class String {

	public String(String s) {
	}

	public String(char[] value) {
	}

	public String(byte[] value) {
	}

	public int length() {
		return 0;
	}

	public char charAt(int index) {
		return 0;
	}

	public boolean equals(Object o) {
		return false;
	}

	public int hashCode() {
		return 0;
	}

	public int compareTo(Object o) {
		return 0;
	}

	public static String valueOf(int i) {
		return null;
	}

	// The digits, from the last, are worked out on the negative value, which holds every long.
	public static String valueOf(long l) {
		char[] digits = new char[20];
		int start = digits.length;
		long rest = l < 0 ? l : -l;
		do {
			digits[--start] = (char) ('0' - (int) (rest % 10));
			rest /= 10;
		} while (rest != 0);
		if (l < 0) {
			digits[--start] = '-';
		}
		char[] text = new char[digits.length - start];
		System.arraycopy(digits, start, text, 0, text.length);
		return new String(text);
	}
}
