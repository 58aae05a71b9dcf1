// Stand-in for the device runtime library's com.muvium.System, whose methods erase and write the
// device's program memory and configuration bytes; the compiler's SystemFlashRoutines serve them on
// the device.
package com.muvium;

public class System {

	public static void eraseBlock(int address, int blocks) {
	}

	public static void writeFlash(int address, byte[] data, int offset) {
	}

	public static void lockBootloader() {
	}

	public static void setupConfig() {
	}
}
