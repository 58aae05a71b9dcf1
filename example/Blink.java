import com.muvium.MuviumRunnable;

// A small program for the compiler: a field, a loop, int arithmetic and a method call.
public class Blink extends MuviumRunnable {

	int count;

	public void run() {
		int total = 0;
		for (int i = 0; i < 10; i++)
			total = add(total, i * 3);
		// Ends at 135, the sum of 3 * i for i from 0 to 9.
		count = total;
	}

	int add(int a, int b) {
		return a + b;
	}
}
