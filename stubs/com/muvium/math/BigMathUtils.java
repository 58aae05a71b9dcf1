// Stand-in for the device runtime library's com.muvium.math.BigMathUtils, arithmetic on numbers
// held in byte arrays; the compiler's BigMathUtilsMethodGenerator routines serve its methods.
package com.muvium.math;

public class BigMathUtils {

	public static byte[] add(byte[] a, byte[] b) {
		return null;
	}

	public static byte[] subtract(byte[] a, byte[] b) {
		return null;
	}

	public static byte[] rotateLeft(byte[] a) {
		return null;
	}

	public static byte[] rotateRight(byte[] a) {
		return null;
	}

	public static byte[] comf(byte[] a) {
		return null;
	}

	public static void clearArray(byte[] a) {
	}
}
