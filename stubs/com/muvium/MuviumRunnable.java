// Stand-in for the device runtime library's com.muvium.MuviumRunnable, the base of every program
// the compiler takes; the compiler's RunnableNatives routines serve it on the device.
package com.muvium;

public abstract class MuviumRunnable {

	public abstract void run();
}
