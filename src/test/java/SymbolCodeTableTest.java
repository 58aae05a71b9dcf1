/*
 * Checks that SymbolCodeTable, after initTable, maps sample codes to their strings and gives a
 * non-empty string for every code from 10001 to 11794. It also checks that intern returns the
 * existing code for a known string and one stable new code for an unknown string.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import org.junit.Test;

public class SymbolCodeTableTest {

	@Test
	public void codesFromEveryPieceResolveAndInternRoundTrips() {
		SymbolCodeTable.initTable();
		// codes that the former pieces 16, SymbolCodes, 1, 2, 6 and 15 filled
		assertEquals("TRISC", SymbolCodeTable.getString(10099));
		assertEquals("OS.getByte", SymbolCodeTable.getString(10289));
		assertEquals("athrow.doThrow", SymbolCodeTable.getString(10301));
		assertEquals("ObjectId_ARG2", SymbolCodeTable.getString(10801));
		// 0x28A1 is 10401, inside the range the loop below checks.
		assertEquals("FRAME_CURRENTOPERANDSTACK11", SymbolCodeTable.getString(0x28A1));
		for (int code = 10001; code <= 11794; code++)
			assertNotEquals("code " + code, "", SymbolCodeTable.getString(code));

		assertEquals(10301, SymbolCodeTable.intern("athrow.doThrow"));
		int code = SymbolCodeTable.intern("a string the table lacks");
		assertEquals(code, SymbolCodeTable.intern("a string the table lacks"));
		assertEquals("a string the table lacks", SymbolCodeTable.getString(code));
	}
}
