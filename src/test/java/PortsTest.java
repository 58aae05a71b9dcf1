import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;

// PortIO, the UART and the ADC set-up on the simulated device. gpsim's usart module, wired to RC6/TX
// and RC7/RX at the config's 9600 baud, sends 'A', which the receive interrupt hands to the program's
// ByteFIFO; gpsim logs the bytes written to TXREG. run()'s locals live across the UART calls.
public class PortsTest {

	@Test
	public void portsPinsUartAndAdc() throws Exception {
		Sim sim = Sim.run("Ports", "import com.muvium.MuviumRunnable;\n"
				+ "import com.muvium.apt.PeripheralFactory;\n"
				+ "import com.muvium.io.PortIO;\n"
				+ "import com.muvium.io.StandardOutputStream;\n"
				+ "import com.muvium.util.ByteFIFO;\n"
				+ "public class Ports extends MuviumRunnable {\n"
				+ "  static int port, tris, high, low, sent, kept, got;\n"
				+ "  public void run() {\n"
				+ "    ByteFIFO in = new ByteFIFO(4);\n"
				+ "    registerStandardInputBuffer(in);\n"
				+ "    int p = 3, b = 6, keep = 4444, count = 0;\n"
				+ "    PortIO.setTris(0x03, 3); PortIO.setPort(0xA5, p);\n"
				+ "    PortIO.setPinHigh(4, 1); PortIO.setPinAsOutput(2, 1); PortIO.togglePort(1);\n"
				+ "    PortIO.setPinLow(0, 3); PortIO.togglePin(b, p);\n"
				+ "    port = PortIO.getPort(p); tris = PortIO.getTris(3);\n"
				+ "    if (PortIO.getInputPin(b - 1, p)) high = 1;\n"
				+ "    if (PortIO.isInputPinLow(1, 3)) low = 1;\n"
				+ "    if (StandardOutputStream.writeUART('O')) count++;\n"
				+ "    if (StandardOutputStream.writeUART('K')) count++;\n"
				+ "    sent = count; kept = keep;\n"
				+ "    enableInterrupts();\n"
				+ "    PeripheralFactory f = getPeripheralFactory();\n"
				+ "    for (int i = 0; i < 400; i++) f.doEvents();\n"
				+ "    got = in.readFifo();\n"
				+ "  }\n"
				+ "}\n", 400000, "module library libgpsim_modules", "module load usart U1", "node pictx", "node picrx",
				"attach pictx portc6 U1.RXPIN", "attach picrx portc7 U1.TXPIN", "U1.txbaud = 9600", "U1.rxbaud = 9600",
				"U1.tx = 0x41", "log on", "log w txreg");
		sim.assertReturned();
		// TRISD, LATD, TRISB, LATB
		assertEquals(0x02, sim.ram[0xF95]);
		assertEquals(0xE4, sim.ram[0xF8C]);
		assertEquals(0xEB, sim.ram[0xF93]);
		assertEquals(0xEF, sim.ram[0xF8A]);
		assertEquals(0xE4, sim.statik("Ports", "port"));
		assertEquals(0x02, sim.statik("Ports", "tris"));
		assertEquals(1, sim.statik("Ports", "high"));
		assertEquals(1, sim.statik("Ports", "low"));
		// 20 MHz / (16 * (129 + 1)) = 9615 baud: SPBRG, TXSTA with TXEN and BRGH (TRMT aside), RCSTA
		// with SPEN and CREN; ADCON1 from adc="All Digital"
		assertEquals(129, sim.ram[0xFAF]);
		// at 32 MHz, 115200 baud is nearest with SPBRG 16: 117647 baud, where 17 gives 111111
		assertEquals(16, new BaudDivider(115200, 32000000).getSpbrg());
		assertEquals(0x24, sim.ram[0xFAC] & ~0x02);
		assertEquals(0x90, sim.ram[0xFAB]);
		assertEquals(0x0F, sim.ram[0xFC1]);
		assertEquals(2, sim.statik("Ports", "sent"));
		assertEquals(4444, sim.statik("Ports", "kept"));
		assertEquals(Arrays.asList((int) 'O', (int) 'K'), sim.written("txreg"));
		assertEquals('A', sim.statik("Ports", "got"));
		// the calls took their arguments, and only those, off run()'s operand stack: it is empty again
		assertEquals(sim.symbol("FRAME_CURRENTOPERANDSTACK0") - 1, sim.ram[0xFD9]);
	}
}
