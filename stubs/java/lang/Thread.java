// Stand-in for the device runtime library's java.lang.Thread. The constructor, yield, createThread
// and destroyThread are served by the compiler's ThreadNatives routines, which keep a thread's
// saved frame in context; start, run and sleep are compiled from here and run on the device.
package java.lang;

public class Thread implements Runnable {

	byte[] context;

	public Thread() {
	}

	// The new thread goes on from createThread, runs, and its context is dropped when run returns.
	public void start() {
		createThread();
		run();
		destroyThread();
	}

	public void run() {
	}

	public static void yield() {
	}

	public static void sleep(long millis) throws InterruptedException {
		long end = System.currentTimeMillis() + millis;
		while (System.currentTimeMillis() < end) {
			yield();
		}
	}

	private void createThread() {
	}

	private void destroyThread() {
	}
}
