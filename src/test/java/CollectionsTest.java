/*
 * Runs a program on the simulated device that exercises Vector, Stack, EmptyStackException and
 * ByteFIFO and keeps each outcome in a static int. It then repeats the Vector and Stack steps with
 * the host's java.util classes to get the expected values, while the FIFO results are written out
 * by hand. Each expectation is compared with the device field of the same name.
 */
import static org.junit.Assert.assertEquals;

import java.util.Enumeration;
import java.util.Stack;
import java.util.Vector;

import org.junit.Test;

// Vector, Stack, Enumeration, EmptyStackException and ByteFIFO on the simulated device.
public class CollectionsTest {

	@Test
	public void collectionsGiveJavasValues() throws Exception {
		Sim sim = Sim.run("Coll", "import com.muvium.MuviumRunnable;\n"
				+ "import com.muvium.util.ByteFIFO;\n"
				+ "import java.util.*;\n"
				+ "public class Coll extends MuviumRunnable {\n"
				+ "  static int size, e0, e1, e2, at, missing, has, hasNot, sum;\n"
				+ "  static int pushed, popped, peeked, found, notFound, empty, emptied, caught, f0, f1, f2, full;\n"
				+ "  static Integer a = new Integer(10), b = new Integer(20), c = new Integer(30), d = new Integer(40);\n"
				+ "  public void run() { vector(); stack(); emptyPop(); fifo(); }\n"
				+ "  void vector() {\n"
				+ "    Vector v = new Vector(); v.addElement(a); v.addElement(b); v.addElement(c);\n"
				+ "    v.insertElementAt(d, 1); v.removeElementAt(2); size = v.size();\n"
				+ "    e0 = ((Integer) v.elementAt(0)).intValue(); e1 = ((Integer) v.elementAt(1)).intValue();\n"
				+ "    e2 = ((Integer) v.elementAt(2)).intValue();\n"
				+ "    at = v.indexOf(c, 0); missing = v.indexOf(b, 0); has = v.contains(d) ? 1 : 0; hasNot = v.contains(b) ? 1 : 0;\n"
				+ "    for (Enumeration e = v.elements(); e.hasMoreElements();) sum += ((Integer) e.nextElement()).intValue();\n"
				+ "  }\n"
				+ "  void stack() {\n"
				+ "    Stack s = new Stack(); s.push(a); pushed = ((Integer) s.push(b)).intValue(); s.push(c);\n"
				+ "    popped = ((Integer) s.pop()).intValue(); peeked = ((Integer) s.peek()).intValue();\n"
				+ "    found = s.search(a); notFound = s.search(c); empty = s.empty() ? 1 : 0;\n"
				+ "    s.pop(); s.pop(); emptied = s.empty() ? 1 : 0;\n"
				+ "  }\n"
				+ "  void emptyPop() { try { new Stack().pop(); caught = 1; } catch (EmptyStackException x) { caught = 2; } }\n"
				+ "  void fifo() {\n"
				+ "    ByteFIFO q = new ByteFIFO(4); q.writeFifo((byte) 3); q.writeFifo((byte) 5); q.writeFifo((byte) 7);\n"
				+ "    f0 = q.readFifo(); f1 = q.readFifo(); q.writeFifo((byte) 9); f2 = q.readFifo() * 16 + q.readFifo();\n"
				// a full FIFO drops the byte written into it
				+ "    ByteFIFO r = new ByteFIFO(2); r.writeFifo((byte) 1); r.writeFifo((byte) 2); r.writeFifo((byte) 3);\n"
				+ "    full = r.readFifo() * 100 + r.readFifo() * 10 + r.readFifo();\n"
				+ "  }\n"
				+ "}\n", 2000000);
		sim.assertReturned();

		// These are the same four values as the device program's a to d. The host list goes [10,
		// 20, 30], then [10, 40, 20, 30], then [10, 40, 30] after the removal, so sum ends at 80.
		Integer a = 10, b = 20, c = 30, d = 40;
		Vector<Integer> v = new Vector<Integer>();
		v.addElement(a);
		v.addElement(b);
		v.addElement(c);
		v.insertElementAt(d, 1);
		v.removeElementAt(2);
		int sum = 0;
		for (Enumeration<Integer> e = v.elements(); e.hasMoreElements();)
			sum += e.nextElement();
		Stack<Integer> s = new Stack<Integer>();
		s.push(a);
		int pushed = s.push(b);
		s.push(c);
		// Declarators are evaluated left to right, so the pop comes before the peek: popped is 30
		// and peeked is 20. With [10, 20] left, 10 sits at depth 2 and 30 is gone, giving found 2
		// and notFound -1.
		int popped = s.pop(), peeked = s.peek(), found = s.search(a), notFound = s.search(c), empty = s.empty() ? 1 : 0;
		// Emptying the stack here lets s.empty() below stand for the device's emptied.
		s.pop();
		s.pop();
		int caught;
		try {
			new Stack<Integer>().pop();
			caught = 1;
		} catch (java.util.EmptyStackException x) {
			caught = 2;
		}
		// the FIFO gives back the bytes in the order they were written
		int[] written = {3, 5, 7, 9};

		String[] fields = {"size", "e0", "e1", "e2", "at", "missing", "has", "hasNot", "sum", "pushed", "popped", "peeked",
				"found", "notFound", "empty", "emptied", "caught", "f0", "f1", "f2", "full"};
		// f2 is 7 * 16 + 9 = 121. In the last entry, the capacity-2 FIFO keeps 1 and 2, drops the
		// third byte, and is expected to give -1 when read empty, so 100 + 20 - 1 = 119.
		int[] expected = {v.size(), v.elementAt(0), v.elementAt(1), v.elementAt(2), v.indexOf(c, 0), v.indexOf(b, 0),
				v.contains(d) ? 1 : 0, v.contains(b) ? 1 : 0, sum, pushed, popped, peeked, found, notFound, empty,
				s.empty() ? 1 : 0, caught, written[0], written[1], written[2] * 16 + written[3], 100 + 20 - 1};
		// fields and expected are parallel arrays, so a new check must go at the same position in
		// both; the field name labels any failure.
		for (int i = 0; i < fields.length; i++)
			assertEquals(fields[i], expected[i], sim.statik("Coll", fields[i]));
	}
}
