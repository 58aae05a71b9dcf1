// Stand-in for the device runtime library's java.lang.StringBuffer. Its methods are served by the
// compiler's StringBufferMethodGenerator routines, all but toString, which MethodWhitelist refuses:
// that one is compiled from here and runs on the device.
package java.lang;

public final class StringBuffer {

	public StringBuffer() {
	}

	public StringBuffer(String s) {
	}

	public StringBuffer append(String s) {
		return this;
	}

	public int length() {
		return 0;
	}

	public char charAt(int index) {
		return 0;
	}

	public String toString() {
		char[] text = new char[length()];
		for (int i = 0; i < text.length; i++) {
			text[i] = charAt(i);
		}
		return new String(text);
	}
}
