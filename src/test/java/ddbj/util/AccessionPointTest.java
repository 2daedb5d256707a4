/*
 * Tests for AccessionPoint covering parsing by set, the constructor's prefix checks, zero-padded
 * toString, next, distance and adjacency, and sorting. A string that fails to parse gives null,
 * while the constructor and compare throw IllegalIDException.
 */
package ddbj.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import ddbj.util.exception.IllegalIDException;
import ddbj.util.exception.IllegalIDPrefixException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

public class AccessionPointTest
{
	@Test
	public void setParsesEachLayout()
	{
		// One id per accepted layout, and each must print back exactly as given.
		String[] ids = {"A12345", "AB123456", "ABCD01000001", "ABCD010000001", "ABCD0100000001", "ABCDE1234567"};
		for (String id : ids)
		{
			assertEquals(id, AccessionPoint.set(id).toString());
		}
	}

	@Test
	public void setGivesNullForNoAccession()
	{
		assertNull(AccessionPoint.set("XYZ"));
		assertNull(AccessionPoint.set("AB12345X"));
		assertNull(AccessionPoint.set("ABCD00000001"));
	}

	@Test
	public void constructorRejectsPrefixThatDoesNotFit()
	{
		// Each pair is a prefix and an overall length that do not fit together, so the constructor
		// must throw the prefix subclass.
		Object[][] cases = {{"A1", 8}, {"AB", 6}, {"ABC", 9}, {"ABCD", 12}};
		for (Object[] c : cases)
		{
			try
			{
				new AccessionPoint((String)c[0], 1, (Integer)c[1]);
				fail(c[0] + " " + c[1]);
			}catch(IllegalIDException ex)
			{
				assertTrue(ex instanceof IllegalIDPrefixException);
			}
		}
	}

	@Test
	public void toStringPadsTheNumber() throws IllegalIDException
	{
		// Tail 123 is zero-padded until prefix plus digits reach length 8, giving AB followed by
		// 000123.
		assertEquals("AB000123", new AccessionPoint("AB", 123, 8).toString());
	}

	@Test
	public void nextStepsOneNumberOn() throws IllegalIDException
	{
		assertEquals("ABCD01000010", AccessionPoint.set("ABCD01000009").next().toString());
	}

	@Test
	public void compareGivesTheDifference() throws IllegalIDException
	{
		AccessionPoint a = AccessionPoint.set("AB000001");
		// The distance is counted forward from this id, so tail 3 minus tail 1 gives 2.
		assertEquals(2, a.compare("AB000003"));
		assertTrue(a.isNext(AccessionPoint.set("AB000002")));
		assertFalse(a.isNext(AccessionPoint.set("AB000003")));
		assertTrue(AccessionPoint.set("AB000002").isLast(a));
	}

	@Test
	public void compareRejectsOtherAccessions()
	{
		AccessionPoint a = AccessionPoint.set("ABCD01000001");
		String[] others = {"ABCE01000001", "ABCD010000001", "XYZ"};
		// Exact class names are compared. Another prefix of the same layout must give the
		// subclass, while another length or a non-accession must give the base class.
		String[] expected = {"IllegalIDPrefixException", "IllegalIDException", "IllegalIDException"};
		for (int i = 0; i < others.length; i++)
		{
			try
			{
				a.compare(others[i]);
				fail(others[i]);
			}catch(IllegalIDException ex)
			{
				assertEquals(expected[i], ex.getClass().getSimpleName());
			}
		}
	}

	@Test
	public void listSortsWithCollections()
	{
		List<AccessionPoint> list = new ArrayList<AccessionPoint>();
		for (String id : new String[]{"AB000003", "A12345", "AB000001", "ABCDE0000042"})
		{
			list.add(AccessionPoint.set(id));
		}
		Collections.sort(list);
		assertEquals("[A12345, AB000001, AB000003, ABCDE0000042]", list.toString());
	}
}
