package ddbj.util;

/**
 * prefix + 数字(tail)で表されるIDの基底クラス。値の検査はサブクラスが行う。
 */
public abstract class IDPoint implements Comparable
{
	/** 数字部の前に付く文字列 */
	protected String prefix;

	/** 数字部の値 */
	protected int tail;

	/** ID全体の桁数 */
	protected int length;

	/**
	 * コンストラクタ
	 * @param prefix_ prefix
	 * @param tail_ 数字部の値
	 * @param length_ ID全体の桁数
	 */
	public IDPoint(String prefix_, int tail_, int length_)
	{
		prefix = prefix_;
		tail = tail_;
		length = length_;
	}

	/**
	 * prefixが同じかどうかを返す
	 * @param o_ 比較するID
	 * @return 同じならtrue
	 */
	public boolean isSamePrefix(IDPoint o_)
	{
		return prefix.equals(o_.prefix);
	}

	/**
	 * 英字(A-Z, a-z)の判定を行う
	 */
	public static class AlphabetChecker
	{
		/**
		 * 全ての文字が英字かどうかを返す
		 * @param target_ 対象文字列
		 * @return 全て英字ならtrue
		 */
		public static boolean isAlphabet(String target_)
		{
			return getHeaderAlphabet(target_).length() == target_.length();
		}

		/**
		 * 先頭から続く英字を返す
		 * @param target_ 対象文字列
		 * @return 先頭の英字部分（無ければ空文字列）
		 */
		public static String getHeaderAlphabet(String target_)
		{
			int i = 0;
			for (; i < target_.length(); i++)
			{
				char c = target_.charAt(i);
				if (! ((c >= 'A' && c <= 'Z') || (c >= 'a' && c <= 'z'))) break;
			}
			return target_.substring(0, i);
		}
	}
}
