// Stand-in for the device runtime library's com.muvium.MuviumRunnable, the base of every program
// the compiler takes; the compiler's RunnableNatives routines serve it on the device.
package com.muvium;

import com.muvium.apt.PeripheralFactory;
import com.muvium.util.ByteFIFO;

public abstract class MuviumRunnable {

	public abstract void run();

	public static PeripheralFactory getPeripheralFactory() {
		return null;
	}

	public static void enableInterrupts() {
	}

	public static void disableInterrupts() {
	}

	public static void registerStandardInputBuffer(ByteFIFO buffer) {
	}

	public static boolean isMuviumJVM() {
		return true;
	}
}
