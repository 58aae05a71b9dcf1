/*
 * Compiles SOURCE with the system javac into a fresh temporary directory and reads p/Sample.class
 * with ClassFileReader, once with -g and once without. The first test checks header, fields,
 * method flags, the decoded instructions of loop, offset recomputation, the line table and the
 * locals. The second checks the locals rebuilt from the code alone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.Hashtable;

import javax.tools.ToolProvider;

import org.junit.Test;

/**
 * Compiles a small class with javac -g and checks what BytecodeTranslator reads from it.
 */
public class ClassFileReaderTest {

	/**
	 * In loop, this, n, sum and i take slots 0 to 3. The contiguous cases 1 to 3 are expected as a
	 * tableswitch (170) and the sparse cases 10 and 1000 as a lookupswitch (171).
	 */
	private static final String SOURCE = String.join("\n",
			"package p;",
			"public class Sample implements Runnable {",
			"	static int count;",
			"	long total;",
			"	public void run() {}",
			"	static int pick(int i) { return i; }",
			"	int loop(int n) {",
			"		int sum = 0;",
			"		for (int i = 0; i < n; i++) {",
			"			count++;", // line 10
			"			sum += pick(i);",
			"		}",
			"		switch (sum) { case 1: sum = 7; break; case 2: sum = 9; break; case 3: sum = 4; break; default: sum = 0; }",
			"		switch (sum) { case 10: sum = 1; break; case 1000: sum = 2; break; }",
			"		total = 123456789012L;",
			"		return sum;",
			"	}",
			"}");

	@Test
	public void readsClassMethodsCodeLinesAndLocals() throws Exception {
		File dir = Files.createTempDirectory("cfr").toFile();
		File src = new File(dir, "Sample.java");
		Files.write(src.toPath(), SOURCE.getBytes("UTF-8"));
		// run returns 0 on success; -g makes javac write the LocalVariableTable that the locals
		// check reads.
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "-g", "--release", "8", "-d", dir.getPath(), src.getPath()));

		ClassInfo ci = new ClassFileReader(new File(dir, "p/Sample.class").getPath()).read();
		assertEquals("p.Sample", ci.getName());
		assertEquals("java.lang.Object", ci.getSuperName());
		assertEquals("java.lang.Runnable", ci.getInterfaces()[0]);
		// Fields are expected in declaration order, so total, a long, sits at index 1.
		assertEquals("total", ci.getFields()[1].getName());
		assertEquals("J", ci.getFields()[1].getDescriptor());
		Hashtable methods = new Hashtable();
		for (ClassInfo2 m : ci.getMethods()) {
			// Keyed by name plus descriptor, such as pick(I)I, so overloads cannot overwrite each
			// other.
			methods.put(m.getName() + m.getDescriptor(), m);
		}
		assertTrue(((ClassInfo2) methods.get("pick(I)I")).isStatic());
		assertTrue(!((ClassInfo2) methods.get("run()V")).isStatic());
		ClassInfo2 loop = (ClassInfo2) methods.get("loop(I)I");
		assertTrue(!loop.isStatic() && !loop.isFinal() && !loop.isAbstract());
		assertEquals("java.lang.Object", new ClassParser("java.lang.Object").parse().getSuperName());

		// instructions: the loop, the field access, the call, both switches and the long constant
		CodeAttribute3 code = loop.getCodeAttribute();
		ConstantPool cp = new ConstantPool(loop.getConstantPool());
		CodeAttribute4 list = new CodeAttribute4(code.code);
		Instruction2[] insns = list.getInstructions();
		String seen = "";
		for (Instruction2 h : insns) {
			Insn i = h.getInsn();
			switch (i.getOpcode()) {
			case 178: // getstatic
				FieldInsn f = (FieldInsn) i;
				seen += f.getClassName(cp) + "." + f.getFieldName(cp) + ":" + f.getType(cp) + ";";
				break;
			case 184:
				InvokeInstruction call = (InvokeInstruction) i;
				seen += call.getOwner(cp) + "." + call.getName(cp) + call.getDescriptor(cp) + ";";
				break;
			case 132:
				// i++ compiles to iinc on slot 3 by 1.
				seen += "iinc " + ((IincInsn) i).index + "," + ((IincInsn) i).amount + ";";
				break;
			case 167: // the goto at the end of the loop jumps back; those of the switch go forward
				assertTrue(((BranchInsn) i).getTarget().needsLabel());
				// Only a goto whose target lies below its own offset adds loop;.
				if (((BranchInsn) i).getTarget().getOffset() < h.getOffset()) {
					seen += "loop;";
				}
				break;
			case 170:
				TableSwitch ts = (TableSwitch) i;
				// getOffsets returns the keys, so entries 0 and 2 are the low and high cases 1 and
				// 3.
				seen += "table " + ts.getOffsets()[0] + ".." + ts.getOffsets()[2] + ";";
				assertNotNull(ts.getTargets()[2]);
				assertNotNull(ts.getDefaultTarget());
				break;
			case 171:
				// Lookupswitch keys are sorted ascending, so key 1 is 1000, after 10.
				seen += "lookup " + ((LookupSwitchInsn) i).getKeys()[1] + ";";
				break;
			case 20:
				Ldc2Insn ldc = (Ldc2Insn) i;
				assertEquals("J", ldc.getType(cp).getName());
				// The long is read from the class constant pool at ldc2_w's index, tag 5 meaning
				// long.
				seen += ((LongInfo) loop.getClassData().getEntry(ldc.getIndex(), (byte) 5)).getValue() + ";";
				break;
			}
		}
		assertEquals("p.Sample.count:I;p.Sample.pick(I)I;iinc 3,1;loop;table 1..3;lookup 1000;123456789012;", seen);
		// without labels, recomputed offsets are the original pcs, switch padding included
		String before = "";
		for (Instruction2 h : insns) {
			before += h.getOffset() + ",";
		}
		// Example: a switch at pc 13 gets ((13 + 4) & ~3) - 13 = 3 bytes for its opcode and
		// padding, so a three-key tableswitch takes 3 + 12 + 12 = 27 bytes.
		list.computeOffsets(false);
		String after = "";
		for (Instruction2 h : list.getInstructions()) {
			after += h.getOffset() + ",";
		}
		assertEquals(before, after);
		// The last handle's offset plus length must land exactly on the end of the code.
		assertEquals(code.code.length, insns[insns.length - 1].getSize());

		// line numbers and locals
		LineNumberTable lines = code.getLineTable();
		for (int k = 1; k < lines.count; k++) {
			assertTrue(lines.entries[k - 1].pc <= lines.entries[k].pc);
		}
		String lineOfGetstatic = "";
		for (Instruction2 h : insns) {
			if (h.getInsn().getOpcode() == 178) {
				for (int k = 0; k < lines.count; k++) {
					if (lines.entries[k].pc <= h.getOffset()) {
						lineOfGetstatic = String.valueOf(lines.entries[k].line);
					}
				}
			}
		}
		assertEquals("10", lineOfGetstatic);
		String locals = "";
		for (Instruction v : code.getBody().instructions) {
			// this and n are live from pc 0; sum and i start after their first store, so they
			// print as +.
			locals += v.slot + v.getName() + v.getType() + "@" + (v.block == 0 ? "0" : "+") + " ";
		}
		assertEquals(4, code.slotCount);
		assertTrue(locals, locals.contains("0thisLp/Sample;@0 ") && locals.contains("1nI@0 ") && locals.contains("2sumI@+ ") && locals.contains("3iI@+ "));
	}

	// Without -g, the parameters and the stores stand in for the local variable table.
	@Test
	public void localsComeFromTheCodeWithoutALocalVariableTable() throws Exception {
		File dir = Files.createTempDirectory("cfr").toFile();
		File src = new File(dir, "Sample.java");
		Files.write(src.toPath(), SOURCE.getBytes("UTF-8"));
		assertEquals(0, ToolProvider.getSystemJavaCompiler().run(null, null, null, "--release", "8", "-d", dir.getPath(), src.getPath()));
		String locals = "";
		for (ClassInfo2 m : new ClassFileReader(new File(dir, "p/Sample.class").getPath()).read().getMethods()) {
			if (m.getName().equals("loop")) {
				for (Instruction v : m.getCodeAttribute().getBody().instructions) {
					locals += v.slot + v.getType() + "@" + (v.block == 0 ? "0" : "+") + " ";
				}
			}
		}
		// Slot 0 is expected typed java/lang/Object, not p/Sample, followed by n, both live from
		// pc 0.
		assertTrue(locals, locals.startsWith("0Ljava/lang/Object;@0 1I@0 ") && locals.contains("2I@+ ") && locals.contains("3I@+ "));
	}
}
