// Stand-in for the device runtime library's com.muvium.util.ByteFIFO, the buffer the default UART
// receive handler writes into: the scan loads it with MuviumRunnable, and the compiler's ByteFifoBinding
// routines read and write these fields.
package com.muvium.util;

public class ByteFIFO {

	byte[] fifo;
	int fifoSize;
	int writePos;
	int readPos;
}
