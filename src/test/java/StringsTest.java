/*
 * Runs one program in gpsim that stores results of String, StringBuffer and Integer calls in
 * static int fields. It then works out the same expressions on the host JVM and compares the two
 * sets of values field by field.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

// Strings, StringBuffer and Integer on the simulated device, against Java's values.
public class StringsTest {

	@Test
	public void stringsBuffersAndIntegersGiveJavasValues() throws Exception {
		// grow appends "xy" nine times, giving 18 characters, so charAt(17) is the last 'y'.
		// compareTo("help") meets 'l' against 'p' at index 3, so the JVM gives 108 - 112 = -4;
		// compareTo("hell") gives the length difference, 1.
		Sim sim = Sim.run("Strs", "import com.muvium.MuviumRunnable;\n"
				+ "public class Strs extends MuviumRunnable {\n"
				+ "  static int len, ch, same, differ, empty, cmpSame, cmpLess, cmpLonger;\n"
				+ "  static int bufLen, bufCh, textLen, textCh, parsed, reparsed, digits, digit0, digit2, boxed, badNumber, pastEnd;\n"
				+ "  static int emptyLen, grownLen, grownCh;\n"
				+ "  public void run() { literals(); buffer(); grow(); numbers(); exceptions(); }\n"
				+ "  static void literals() {\n"
				+ "    String s = \"hello\"; len = s.length(); ch = s.charAt(1);\n"
				+ "    same = s.equals(\"hello\") ? 1 : 0; differ = s.equals(\"hellp\") ? 1 : 0; empty = \"\".equals(\"\") ? 1 : 0;\n"
				+ "    cmpSame = s.compareTo(\"hello\"); cmpLess = s.compareTo(\"help\"); cmpLonger = s.compareTo(\"hell\");\n"
				+ "  }\n"
				+ "  static void buffer() {\n"
				+ "    StringBuffer b = new StringBuffer(); b.append(\"ab\").append(\"cde\"); bufLen = b.length(); bufCh = b.charAt(3);\n"
				+ "    String t = b.toString(); textLen = t.length(); textCh = t.charAt(4);\n"
				+ "  }\n"
				+ "  static void grow() {\n"
				+ "    StringBuffer g = new StringBuffer(); emptyLen = g.length(); String a = \"xy\";\n"
				+ "    for (int i = 0; i < 9; i++) g.append(a); grownLen = g.length(); grownCh = g.charAt(17);\n"
				+ "  }\n"
				+ "  static void numbers() {\n"
				+ "    parsed = Integer.parseInt(\"-123\"); reparsed = Integer.parseInt(\"45\");\n"
				+ "    String t = Integer.toString(456); digits = t.length(); digit0 = t.charAt(0); digit2 = t.charAt(2);\n"
				+ "    boxed = new Integer(789).intValue();\n"
				+ "  }\n"
				+ "  static void exceptions() {\n"
				+ "    try { badNumber = Integer.parseInt(\"12x\"); } catch (NumberFormatException e) { badNumber = -1; }\n"
				+ "    try { pastEnd = \"abc\".charAt(3); } catch (StringIndexOutOfBoundsException e) { pastEnd = -2; }\n"
				+ "  }\n"
				+ "}\n", 2000000);
		// Checking the return first means the fields are read from a run that finished, not from
		// one stopped by the cycle limit.
		sim.assertReturned();
		String s = "hello";
		String t = new StringBuffer().append("ab").append("cde").toString();
		String g = "xyxyxyxyxyxyxyxyxy";
		// Java's own outcomes of the two failing calls; the catch blocks here set the same -1 and
		// -2 as the program's handlers.
		int badNumber, pastEnd;
		try {
			badNumber = Integer.parseInt("12x");
		} catch (NumberFormatException e) {
			badNumber = -1;
		}
		try {
			pastEnd = "abc".charAt(3);
		} catch (StringIndexOutOfBoundsException e) {
			pastEnd = -2;
		}
		// Position i of fields must match position i of expected. The order differs from the
		// program's declarations, which is harmless as long as the two arrays stay aligned.
		String[] fields = {"len", "ch", "same", "differ", "empty", "cmpSame", "cmpLess", "cmpLonger", "bufLen", "bufCh", "textLen",
				"textCh", "emptyLen", "grownLen", "grownCh", "parsed", "reparsed", "digits", "digit0", "digit2", "boxed", "badNumber", "pastEnd"};
		// reparsed is written as the literal 45, and boxed uses Integer.valueOf on the host where
		// the program uses new Integer; both give the same int.
		int[] expected = {s.length(), s.charAt(1), s.equals("hello") ? 1 : 0, s.equals("hellp") ? 1 : 0, "".equals("") ? 1 : 0,
				s.compareTo("hello"),
				s.compareTo("help"), s.compareTo("hell"), t.length(), t.charAt(3), t.length(), t.charAt(4), new StringBuffer().length(),
				g.length(), g.charAt(17), Integer.parseInt("-123"), 45, Integer.toString(456).length(), Integer.toString(456).charAt(0),
				Integer.toString(456).charAt(2), Integer.valueOf(789).intValue(), badNumber, pastEnd};
		// The field name is the assertion message, so a mismatch names the value that differs.
		for (int i = 0; i < fields.length; i++)
			assertEquals(fields[i], expected[i], sim.statik("Strs", fields[i]));
	}
}
