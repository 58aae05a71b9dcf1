import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// A Thread subclass started from run() in gpsim: both threads count with Thread.yield, a
// synchronized block guards their shared counter, and the millisecond timer interrupt drives
// System.currentTimeMillis and Thread.sleep.
public class ThreadsTest {

	@Test
	public void twoThreadsYieldShareACounterAndSleep() throws Exception {
		// The main thread yields until the worker has done all 30 steps, so t3 is read only after
		// both threads have finished counting.
		Sim sim = Sim.run("Threads", "import com.muvium.MuviumRunnable;\n"
				+ "public class Threads extends MuviumRunnable {\n"
				+ "  static int mainCount, workerCount, shared, together;\n"
				+ "  static long t0, t1, t2, t3;\n"
				+ "  static Object lock = new Object();\n"
				+ "  public void run() {\n"
				+ "    t0 = System.currentTimeMillis();\n"
				+ "    new Worker().start();\n"
				+ "    for (int i = 0; i < 20; i++) {\n"
				+ "      synchronized (lock) { shared++; }\n"
				+ "      mainCount++;\n"
				+ "      Thread.yield();\n"
				+ "    }\n"
				+ "    t1 = System.currentTimeMillis();\n"
				+ "    try { Thread.sleep(5); } catch (InterruptedException e) { }\n"
				+ "    t2 = System.currentTimeMillis();\n"
				+ "    while (workerCount < 30) Thread.yield();\n"
				+ "    t3 = System.currentTimeMillis();\n"
				+ "  }\n"
				+ "}\n"
				+ "class Worker extends Thread {\n"
				+ "  public void run() {\n"
				+ "    for (int i = 0; i < 30; i++) {\n"
				+ "      synchronized (Threads.lock) { Threads.shared++; }\n"
				+ "      if (Threads.mainCount < 20) Threads.together++;\n"
				+ "      Threads.workerCount++;\n"
				+ "      Thread.yield();\n"
				+ "    }\n"
				+ "  }\n"
				+ "}\n", 2000000);
		sim.assertReturned();
		assertEquals(20, sim.statik("Threads", "mainCount"));
		assertEquals(30, sim.statik("Threads", "workerCount"));
		// All 20 plus 30 increments of shared must arrive, none lost between the threads.
		assertEquals(50, sim.statik("Threads", "shared"));
		// the worker counted while the main thread was still counting
		assertEquals(20, sim.statik("Threads", "together"));
		int t1 = sim.statik("Threads", "t1"), t2 = sim.statik("Threads", "t2"), t3 = sim.statik("Threads", "t3");
		// This fails if the timer interrupt never ran while the two threads counted.
		assertTrue("time advances", t1 > sim.statik("Threads", "t0"));
		// sleep yields until currentTimeMillis reaches t1 plus 5.
		assertTrue("sleep(5) lasts 5 ms", t2 - t1 >= 5);
		// at the end the clock has counted the simulated milliseconds (5000 cycles at 20 MHz, the
		// timer overflows every 4992), but for one or two still to be served
		assertTrue("milliseconds against cycles " + t3 + " " + sim.cycles, t3 * 4992L <= sim.cycles && t3 >= sim.cycles / 5000 - 2);
	}
}
