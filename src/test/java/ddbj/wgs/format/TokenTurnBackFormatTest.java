/*
 * Tests for TokenTurnBackFormat covering break points, continuation indent, the linefeed used, and
 * edge row sizes.
 */
package ddbj.wgs.format;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TokenTurnBackFormatTest
{
	@Test
	public void breaksAtLastSpaceAndIndentsAsWideAsHeader()
	{
		TokenTurnBackFormat f = new TokenTurnBackFormat(20, "HEAD  ");
		// Continuation lines start with six spaces, the width of the header.
		assertEquals("HEAD  aaaa bbbb\n      cccc dddd\n      eeee ffff", f.format("aaaa bbbb cccc dddd eeee ffff"));
	}

	@Test
	public void breaksAfterDelimiterOrBeforeBracket()
	{
		TokenTurnBackFormat f = new TokenTurnBackFormat(10);
		assertEquals("abcdefg,\nhijklmnop", f.format("abcdefg,hijklmnop"));
		assertEquals("abcdefg\n(hijklmnop", f.format("abcdefg(hijklmnop"));
	}

	@Test
	public void cutsHardWithTheLinefeedSet()
	{
		TokenTurnBackFormat f = new TokenTurnBackFormat(10);
		f.setLinefeed("\r\n");
		// The word after the space is too long, so the line is cut at exactly ten characters.
		assertEquals("ab cdefghi\r\njklmnop", f.format("ab cdefghijklmnop"));
	}

	@Test
	public void rowSizeOfZeroOrHeaderAsWideAsRow()
	{
		TokenTurnBackFormat f = new TokenTurnBackFormat(0, "DE  ");
		// A row size of 0 writes nothing, and a row only as wide as the header keeps just the
		// header.
		assertEquals("", f.format("text"));
		f.setRowSize(4);
		assertEquals("DE  ", f.format("text"));
	}
}
