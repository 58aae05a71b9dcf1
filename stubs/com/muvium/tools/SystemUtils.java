// Stand-in for the device runtime library's com.muvium.tools.SystemUtils; the compiler's
// SystemFlashRoutines serve its methods on the device.
package com.muvium.tools;

public class SystemUtils {

	public void writeFlash(int address, byte[] data) {
	}

	public void InterruptOff() {
	}
}
