import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

// com.muvium.System erases two 64-byte rows above the program's code and writes two 8-byte blocks of
// an array there; gpsim (which takes the 0x55/0xAA unlock, WREN, FREE and WR as the data sheet asks)
// erases and writes the PIC18F6520's program memory, read back after the run.
public class FlashTest {

	@Test
	public void eraseBlockAndWriteFlashWriteTheArrayIntoErasedRows() throws Exception {
		Sim sim = Sim.runThen("Flash", "import com.muvium.MuviumRunnable;\n"
				+ "public class Flash extends MuviumRunnable {\n"
				+ "  public void run() {\n"
				+ "    byte[] b = new byte[16];\n"
				+ "    for (int i = 0; i < 16; i++) b[i] = (byte) (0xA1 + i);\n"
				+ "    com.muvium.System.eraseBlock(0x6000, 2);\n"
				+ "    com.muvium.System.writeFlash(0x6008, b, 0);\n"
				+ "    com.muvium.System.writeFlash(0x6048, b, 8);\n"
				+ "  }\n"
				+ "}\n", 400000, "disassemble 0x6000:0x6080\n");
		sim.assertReturned();
		// gpsim's row erase leaves 0x0000 words where a device reads 0xFF bytes; 0x3FFF is a word
		// gpsim has never programmed.
		for (int a = 0x6000; a < 0x6080; a++) {
			// i is the index into b expected at byte address a, or -1 where an erased row reads 0.
			// The second call writes b[8..15] at 0x6048, so a - 0x6040 gives 8 there, which
			// expects 0xA9.
			int i = a >= 0x6008 && a < 0x6010 ? a - 0x6008 : a >= 0x6048 && a < 0x6050 ? a - 0x6040 : -1;
			// Words are keyed by their even byte address, low byte first: 0x6009 is the high byte
			// of the word at 0x6008.
			assertEquals(Integer.toHexString(a), i < 0 ? 0 : 0xA1 + i, sim.program.get(a & ~1) >> (a & 1) * 8 & 0xFF);
		}
		assertEquals("the word after the two rows", 0x3FFF, (int) sim.program.get(0x6080));
		// Interrupts are off from before the unlock until after WR is set.
		for (String routine : new String[] {"com.muvium.System.eraseFlashLoop", "UTIL.WRITEFLASH18"}) {
			// The routine's text runs from its label to its first RETURN.
			String body = sim.pic18.split("\n" + routine + "\\s", 2)[1].split("RETURN")[0];
			assertTrue(body, body.matches("(?s).*BCF\tINTCON,GIE.*MOVLW\t_85.*EECON2.*MOVLW\t_170.*EECON2.*BSF\tEECON1,WR.*BSF\tINTCON,GIE.*"));
		}
	}
}
