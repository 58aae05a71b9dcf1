// Stand-in for the device runtime library's com.muvium.io.PortIO. The compiler folds each call into
// inline port or pin code (PortEmitter, named by the method), all but setProperty, which
// PortEmitter serves as a routine.
package com.muvium.io;

public class PortIO {

	public static void setPort(int value, int port) {
	}

	public static int getPort(int port) {
		return 0;
	}

	public static void togglePort(int port) {
	}

	public static void setTris(int value, int port) {
	}

	public static int getTris(int port) {
		return 0;
	}

	public static void toggleTris(int port) {
	}

	public static void setPortUpperBCD(int value, int port) {
	}

	public static void setPortLowerBCD(int value, int port) {
	}

	public static int getPortUpperBCD(int port) {
		return 0;
	}

	public static int getPortLowerBCD(int port) {
		return 0;
	}

	public static void setPin(boolean value, int bit, int port) {
	}

	public static void setPinHigh(int bit, int port) {
	}

	public static void setPinLow(int bit, int port) {
	}

	public static void setOutputPin(boolean value, int bit, int port) {
	}

	public static void setOutputPinHigh(int bit, int port) {
	}

	public static void setOutputPinLow(int bit, int port) {
	}

	public static void togglePin(int bit, int port) {
	}

	public static void toggleOutputPin(int bit, int port) {
	}

	public static void togglePinTris(int bit, int port) {
	}

	public static boolean getPin(int bit, int port) {
		return false;
	}

	public static boolean getInputPin(int bit, int port) {
		return false;
	}

	public static boolean isPinHigh(int bit, int port) {
		return false;
	}

	public static boolean isPinLow(int bit, int port) {
		return false;
	}

	public static boolean isInputPinHigh(int bit, int port) {
		return false;
	}

	public static boolean isInputPinLow(int bit, int port) {
		return false;
	}

	public static void setPinAsInput(int bit, int port) {
	}

	public static void setPinAsOutput(int bit, int port) {
	}

	public static void setProperty(int property, int value) {
	}
}
