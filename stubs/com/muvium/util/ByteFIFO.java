// Stand-in for the device runtime library's com.muvium.util.ByteFIFO, the buffer the default UART
// receive handler writes into: the scan loads it with MuviumRunnable, and the compiler's
// ByteFifoBinding routines read and write these fields and serve readFifo and writeFifo. The
// constructor is compiled from here and runs on the device.
package com.muvium.util;

public class ByteFIFO {

	byte[] fifo;
	int fifoSize;
	int writePos;
	int readPos;

	public ByteFIFO(int size) {
		fifo = new byte[size];
		fifoSize = size;
	}

	public byte readFifo() {
		return 0;
	}

	public void writeFifo(byte b) {
	}
}
