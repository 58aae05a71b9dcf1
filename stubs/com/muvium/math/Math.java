// Stand-in for the device runtime library's com.muvium.math.Math. MethodWhitelist refuses the
// compiler's SqrtMath routines for sqrt, so both are compiled from here and run on the device.
package com.muvium.math;

public class Math {

	public static int sqrt(int x) {
		return (int) sqrt((long) x);
	}

	// Newton's steps from the half of x, rounded up, fall to the root rounded down.
	public static long sqrt(long x) {
		if (x < 2) {
			return x;
		}
		long root = x;
		long next = (x >> 1) + (x & 1);
		while (next < root) {
			root = next;
			next = (root + x / root) >> 1;
		}
		return root;
	}
}
