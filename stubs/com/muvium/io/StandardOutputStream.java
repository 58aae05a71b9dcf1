// Stand-in for the device runtime library's com.muvium.io.StandardOutputStream; the compiler's
// StandardOutputRoutineProvider serves writeUART, true when the byte went to the UART.
package com.muvium.io;

public class StandardOutputStream {

	public static boolean writeUART(int b) {
		return false;
	}
}
