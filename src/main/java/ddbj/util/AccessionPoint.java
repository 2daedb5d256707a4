/*
 * Parses, validates, formats and steps accession IDs, which are a letter prefix plus a zero-padded
 * number. The accepted shapes are a 1-letter prefix in 6 characters, a 2-letter prefix in 8, a
 * 6-character WGS prefix in 12, 13 or 14, and a 5-character prefix in 12. set classifies a string
 * through AccType, splits it into prefix and number, and builds an instance. The constructor
 * re-validates each prefix and length pair. getAccFormat maps that pair back to a digit pattern
 * for toString, and compare, isNext and isLast only accept IDs with the same prefix and length.
 */
package ddbj.util;

import ddbj.util.exception.IllegalIDException;
import ddbj.util.exception.IllegalIDPrefixException;

import java.text.DecimalFormat;

/**
 * 以下フォーマットをもつAccessionを表現するオブジェクト。
 * X00000(6type)
 * XY000000(8type)
 * 英字4桁+数字2桁のprefix + 数字6～8桁(wgs type)
 * 英字5桁のprefix + 数字7桁(cage type)
 */
public class AccessionPoint extends IDPoint
{
	public static final int SIX_TYPE_FULL_LEN = 6;

	public static final int EIGHT_TYPE_FULL_LEN = 8;

	/**
	 * WGS6 and CAGE7 share the full length 12, so prefix length alone tells them apart.
	 */
	public static final int WGS6_TYPE_FULL_LEN = 12;

	public static final int WGS7_TYPE_FULL_LEN = 13;

	public static final int WGS8_TYPE_FULL_LEN = 14;

	public static final int CAGE7_TYPE_FULL_LEN = 12;

	public static final int SIX_TYPE_PREFIX_LEN = 1;

	public static final int EIGHT_TYPE_PREFIX_LEN = 2;

	/**
	 * A WGS prefix is four characters checked with isAlphabet followed by two digits.
	 */
	public static final int WGS_TYPE_PREFIX_LEN = 6;

	public static final int WGS_TYPE_PREFIX_ALPHABET_LEN = 4;

	public static final int CAGE_TYPE_PREFIX_LEN = 5;

	/**
	 * Lets the superclass store the values first, then throws IllegalIDPrefixException unless the
	 * prefix length and the full length match one of the accepted shapes.
	 */
	public AccessionPoint(String prefix_, int tail_, int length_) throws IllegalIDException
	{
		super(prefix_, tail_, length_);

		int prefixLen = prefix_.length();

		if (prefixLen == EIGHT_TYPE_PREFIX_LEN)
		{
			if (length_ != EIGHT_TYPE_FULL_LEN || ! IDPoint.AlphabetChecker.isAlphabet(prefix_))
			{
				throw new IllegalIDPrefixException(prefix_);
			}
		} else if (prefixLen == SIX_TYPE_PREFIX_LEN)
		{
			if (length_ != SIX_TYPE_FULL_LEN || ! IDPoint.AlphabetChecker.isAlphabet(prefix_))
			{
				throw new IllegalIDPrefixException(prefix_);
			}
		} else if (prefixLen == WGS_TYPE_PREFIX_LEN)
		{
			if (length_ != WGS6_TYPE_FULL_LEN && length_ != WGS7_TYPE_FULL_LEN &&
				length_ != WGS8_TYPE_FULL_LEN)
			{
				throw new IllegalIDPrefixException(prefix_);
			}

			String alpha = null;
			int num = 0;
			try
			{
				// The last two prefix characters must parse as a number of at least 1: "ABCD00"
				// gives 0 and is rejected below, and non-digits make parseInt throw.
				num = Integer.parseInt(prefix_.substring(WGS_TYPE_PREFIX_ALPHABET_LEN, WGS_TYPE_PREFIX_LEN));
				alpha = prefix_.substring(0, WGS_TYPE_PREFIX_ALPHABET_LEN);
			}catch(Exception ex)
			{
				throw new IllegalIDPrefixException(prefix_);
			}

			if (num < 1 || ! IDPoint.AlphabetChecker.isAlphabet(alpha))
			{
				throw new IllegalIDPrefixException(prefix_);
			}
		} else if (prefixLen == CAGE_TYPE_PREFIX_LEN)
		{
			if (length_ != CAGE7_TYPE_FULL_LEN || ! IDPoint.AlphabetChecker.isAlphabet(prefix_))
			{
				throw new IllegalIDPrefixException(prefix_);
			}
		}else{
			// Only prefix lengths 1, 2, 5 and 6 are accepted.
			throw new IllegalIDPrefixException("Illegal accession length : " + length_);
		}
	}

	public String getPrefix()
	{
		return prefix;
	}

	public int getTail()
	{
		return tail;
	}

	public int getLength()
	{
		return length;
	}

	/**
	 * Returns null instead of throwing when the string fits no type or fails to parse or validate.
	 * For example, "A12345" gives prefix "A", tail 12345 and length 6.
	 */
	public static AccessionPoint set(String id_)
	{
		AccessionPoint id = null;
		AccType type = AccType.getAccType(id_);

		try
		{
			if (type == AccType.SIX_TYPE)
			{
				id = new AccessionPoint(id_.substring(0,SIX_TYPE_PREFIX_LEN),Integer.parseInt(id_.substring(SIX_TYPE_PREFIX_LEN)),SIX_TYPE_FULL_LEN);
			}else if (type == AccType.EIGHT_TYPE)
			{
				id = new AccessionPoint(id_.substring(0,EIGHT_TYPE_PREFIX_LEN),Integer.parseInt(id_.substring(EIGHT_TYPE_PREFIX_LEN)),EIGHT_TYPE_FULL_LEN);
			}else if (type == AccType.WGS6_TYPE)
			{
				id = new AccessionPoint(id_.substring(0,WGS_TYPE_PREFIX_LEN),Integer.parseInt(id_.substring(WGS_TYPE_PREFIX_LEN)),WGS6_TYPE_FULL_LEN);
			}else if (type == AccType.WGS7_TYPE)
			{
				id = new AccessionPoint(id_.substring(0,WGS_TYPE_PREFIX_LEN),Integer.parseInt(id_.substring(WGS_TYPE_PREFIX_LEN)),WGS7_TYPE_FULL_LEN);
			}else if (type == AccType.WGS8_TYPE)
			{
				id = new AccessionPoint(id_.substring(0,WGS_TYPE_PREFIX_LEN),Integer.parseInt(id_.substring(WGS_TYPE_PREFIX_LEN)),WGS8_TYPE_FULL_LEN);
			}else if (type == AccType.CAGE7_TYPE)
			{
				id = new AccessionPoint(id_.substring(0,CAGE_TYPE_PREFIX_LEN),Integer.parseInt(id_.substring(CAGE_TYPE_PREFIX_LEN)),CAGE7_TYPE_FULL_LEN);
			}
		}catch(Exception ex)
		{
			id = null;
		}
		// NOT_DEFINED matches no branch, so id stays null.
		return id;
	}

	public AccessionPoint next() throws IllegalIDException
	{
		return (AccessionPoint)nextID();
	}

	/**
	 * Builds the same prefix and length with tail + 1, and the constructor checks the result
	 * again.
	 */
	public IDPoint nextID() throws IllegalIDException
	{
		return new AccessionPoint(prefix,tail+1,length);
	}

	/**
	 * Compares the formatted strings, so IDs with the same prefix and zero-padded width sort in
	 * numeric order.
	 */
	public int compareTo(Object o_)
	{
		return toString().compareTo(((AccessionPoint)o_).toString());
	}

	/**
	 * True only when the argument's tail is exactly one greater than this tail.
	 */
	public boolean isNext(AccessionPoint o_) throws IllegalIDException
	{
		return (compare(o_) == 1);
	}

	public boolean isLast(AccessionPoint o_) throws IllegalIDException
	{
		return (compare(o_) == -1);
	}

	/**
	 * Returns the argument's tail minus this tail. For example, this "AB000005" against "AB000007"
	 * gives 2. A null argument, a different prefix or a different length throws instead.
	 */
	public int compare(AccessionPoint o_) throws IllegalIDException
	{
		if (o_ != null)
		{
			if (isSamePrefix(o_))
			{
				if (getLength() == o_.getLength())
				{
					return o_.getTail() - tail;
				}else{
					throw new IllegalIDException("Accession length is different [" + length + " : " + o_.getLength() + "].");
				}
			}else{
				throw new IllegalIDPrefixException("Prefix is NOT same [" + prefix + " : " + o_.getPrefix() + "].");
			}
		}else{
			throw new IllegalIDException("Accession parsing error.");
		}
	}

	public int compare(String id_) throws IllegalIDException
	{
		// A string that set cannot parse arrives as null and raises the "Accession parsing error"
		// exception.
		return compare(set(id_));
	}

	public int getAccHeadLength()
	{
		return prefix.length();
	}

	/**
	 * The pattern's digit count is the full length minus the prefix length, for example 8 - 2 = 6.
	 * It returns null for any other combination.
	 */
	public String getAccFormat()
	{
		String format = null;
		if (prefix.length() == EIGHT_TYPE_PREFIX_LEN && length == EIGHT_TYPE_FULL_LEN)
		{
			format = "000000";
		}else if (prefix.length() == SIX_TYPE_PREFIX_LEN && length == SIX_TYPE_FULL_LEN)
		{
			format = "00000";
		}else if (prefix.length() == WGS_TYPE_PREFIX_LEN && length == WGS6_TYPE_FULL_LEN)
		{
			format = "000000";
		}else if (prefix.length() == WGS_TYPE_PREFIX_LEN && length == WGS7_TYPE_FULL_LEN)
		{
			format = "0000000";
		}else if (prefix.length() == WGS_TYPE_PREFIX_LEN && length == WGS8_TYPE_FULL_LEN)
		{
			format = "00000000";
		}else if (prefix.length() == CAGE_TYPE_PREFIX_LEN && length == CAGE7_TYPE_FULL_LEN)
		{
			format = "0000000";
		}
		return format;
	}

	public String toString()
	{
		String format = getAccFormat();
		if (format == null)
			return null;

		DecimalFormat formatter = new DecimalFormat(format);
		return prefix + formatter.format(tail);
	}

	static class AccType
	{
		protected static final AccType SIX_TYPE = new AccType();

		protected static final AccType EIGHT_TYPE = new AccType();

		protected static final AccType WGS6_TYPE = new AccType();

		protected static final AccType WGS7_TYPE = new AccType();

		protected static final AccType WGS8_TYPE = new AccType();

		protected static final AccType CAGE7_TYPE = new AccType();

		protected static final AccType NOT_DEFINED = new AccType();

		protected static AccType getAccType(String id_)
		{
			int len = id_.length();
			// The WGS types are matched against WGS_TYPE_PREFIX_ALPHABET_LEN (4), not the full
			// 6-character prefix length, while every other type uses its full prefix length.
			int prefixLen = IDPoint.AlphabetChecker.getHeaderAlphabet(id_).length();
			if (prefixLen == AccessionPoint.EIGHT_TYPE_PREFIX_LEN && len == AccessionPoint.EIGHT_TYPE_FULL_LEN)
			{
				return AccessionPoint.AccType.EIGHT_TYPE;
			}else if (prefixLen == AccessionPoint.SIX_TYPE_PREFIX_LEN && len == AccessionPoint.SIX_TYPE_FULL_LEN)
			{
				return AccessionPoint.AccType.SIX_TYPE;
			}else if (prefixLen == AccessionPoint.WGS_TYPE_PREFIX_ALPHABET_LEN && len == AccessionPoint.WGS6_TYPE_FULL_LEN)
			{
				return AccessionPoint.AccType.WGS6_TYPE;
			}else if (prefixLen == AccessionPoint.WGS_TYPE_PREFIX_ALPHABET_LEN && len == AccessionPoint.WGS7_TYPE_FULL_LEN)
			{
				return AccessionPoint.AccType.WGS7_TYPE;
			}else if (prefixLen == AccessionPoint.WGS_TYPE_PREFIX_ALPHABET_LEN && len == AccessionPoint.WGS8_TYPE_FULL_LEN)
			{
				return AccessionPoint.AccType.WGS8_TYPE;
			}else if (prefixLen == AccessionPoint.CAGE_TYPE_PREFIX_LEN && len == AccessionPoint.CAGE7_TYPE_FULL_LEN)
			{
				return AccessionPoint.AccType.CAGE7_TYPE;
			}
			return AccessionPoint.AccType.NOT_DEFINED;
		}
	}
}
