import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.regex.Pattern;

import org.junit.Test;

public class LerosListingTest {

	@Test
	public void blinksLoopAndAddAreWholeInTheLerosListing() throws Exception {
		String leros = Sim.compile("Blink", Sim.read(new File("example/Blink.java"))).leros;
		// the instructions and labels, without comment lines and notes
		StringBuilder code = new StringBuilder();
		for (String line : leros.split("\n")) {
			// Only lines with // in column one are dropped, so the //(peephole) markers the
			// patterns expect must stay in the code.
			if (!line.startsWith("//"))
				code.append(line.replaceFirst(" //.*", "").trim()).append('\n');
		}
		// total is local literal 0 (r30), i is 2 (r32); the operand stack starts at r51, add()'s at r92
		String loop = "run:\nload 0\nstore r30\nload 0\nstore r32\n(Label\\d+):\n"
				+ "load r32\nstore r51\nload 10\nstore r53\n//\\(peephole\\)load r53\nsub r51\nnop\nnop\nbrn (Label\\d+)\nbrz \\2\n"
				+ "load r30\nstore r52\nload r32\nstore r54\nload 3\nstore r56\n"
				+ "load r51\nstore r30\nload 1\nadd r32\nstore r32\nbranch \\1\n\\2:\n";
		String add = "add:\nload r71\nstore r92\nload r73\nstore r94\n//\\(peephole\\)load r94\nadd r92\nstore r92\n"
				+ "//\\(peephole\\)load r92\nstore r71\nload r1\nnop\njal r1\n";
		// find() lets each sequence sit anywhere in the listing. \1 and \2 make the branch back
		// and the exit use the labels the loop defines.
		assertTrue(code.toString(), Pattern.compile(loop).matcher(code).find());
		assertTrue(code.toString(), Pattern.compile(add).matcher(code).find());
	}
}
