// Stand-in for the device runtime library's com.muvium.util.Converter; the compiler's
// ConverterBinding routines serve its methods.
package com.muvium.util;

public class Converter {

	public static byte[] CharArrayToByteArray(char[] chars) {
		return null;
	}

	public static byte[] String2ReadOnlyBytes(String s) {
		return null;
	}

	public static boolean isReadOnlyByteArray(byte[] bytes) {
		return false;
	}
}
