// Stand-in for the device runtime library's java.lang.Runnable, which Thread implements.
package java.lang;

public interface Runnable {

	void run();
}
