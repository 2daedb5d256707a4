/*
 * Wraps text to a fixed column width, preferring to break at a space or punctuation instead of
 * cutting mid-word. format prepends the header to the first line and indents each later line with
 * spaces as wide as the header. rowSize, header and linefeed can be changed through setters
 * between calls. The default line end is the LINEFEED constant from Writable.
 */
package ddbj.wgs.format;

import ddbj.wgs.Writable;

/**
 * 改行を行う際に、一定の長さで指定された行幅ではなく単語の直前で改行するためのフォーマッタ
 */
public class TokenTurnBackFormat implements Writable
{
	/** 行頭に付加する文字列（9桁分のスペースなど） */
	private String header = null;
	/** 1行の桁数（0以下の値なら空文字列を返す） */
	private int rowSize = 0;

	/** 行末文字（通常は\n,\r等） */
	private String linefeed;

	/**
	 * コンストラクタ<br>
	 * formatに渡されてきた文字列の改行を行う際に使用する
	 * @param rowSize_ 1行の桁数
	 */
	public TokenTurnBackFormat(int rowSize_)
	{
		this(rowSize_,"");
	}
	
	/**
	 * コンストラクタ<br>
	 * formatに渡されてきた文字列の改行を行う際に使用する
	 * @param rowSize_ 1行の桁数
	 * @param header_ 行頭に付加する文字列
	 */
	public TokenTurnBackFormat(int rowSize_,String header_)
	{
		this(rowSize_,header_,LINEFEED);
	}

	/**
	 * コンストラクタ<br>
	 * formatに渡されてきた文字列の改行を行う際に使用する
	 * @param rowSize_ 1行の桁数
	 * @param header_ 行頭に付加する文字列
	 * @param lineFeed_ 行末文字列
	 */
	public TokenTurnBackFormat(int rowSize_, String header_, String lineFeed_)
	{
		rowSize = rowSize_;
		header = header_;
		linefeed = lineFeed_;
	}

	/** 行頭に付加する文字列（9桁分のスペースなど）を設定する
	 * @param header_ 行頭に付加する文字列
	 */
	public void setheader(String header_)
	{
		header = header_;
	}

	/** 1行の桁数を設定する
	 * @param rowsize_ 1行の桁数
	 */
	public void setRowSize(int rowsize_)
	{
		rowSize = rowsize_;
	}

	/** 1行の桁数を取得する
	 * @return 1行の桁数
	 */
	public int getRowSize()
	{
		return rowSize;
	}

	/** 区切り文字（, - / ) (）のうち最後に現れる位置を返す
	 * @param target_ 対象文字
	 * @return 最後に一致したindex
	 */
	protected int getDelimLastIndex(String target_)
	{
		// Returns -1 when none of the five characters occurs.
		int index = Math.max(target_.lastIndexOf(","), target_.lastIndexOf("-"));
		index = Math.max(index, target_.lastIndexOf("/"));
		index = Math.max(index, target_.lastIndexOf(")"));
		index = Math.max(index, target_.lastIndexOf("("));

		return index;
	}

	/** フォーマットを行う
	 * @param target_ 対象文字列
	 * @return フォーマット済み文字列
	 */
	public String format(String target_)
	{
		// A null header is replaced by "" and stored, so later calls see "".
		if (header == null) header = "";

		StringBuffer buf = new StringBuffer(header).append(target_);

		// Wraps only when the header leaves room on a line and the text is longer than one row.
		if ((rowSize > 0) && (header.length() < rowSize) && (buf.length() > rowSize))
		{
			StringBuffer formatObj = new StringBuffer();

			StringBuffer tmpbuf = new StringBuffer();
			for (int i=0; i < header.length(); i++) tmpbuf.append(' ');
			String blanks = tmpbuf.toString();

			int index = 0;

			// Each break index is greater than the header length. Removing index characters and
			// adding header-length blanks therefore shortens buf, so the loop ends.
			while (buf.length() > rowSize)
			{
				index = buf.substring(0,rowSize).lastIndexOf(" ");
				int delimIndex = getDelimLastIndex(buf.substring(0,rowSize));
				// 改行位置をあまり位置に持って行かないために、半分位のところに句読点かスペースがある場合にそこで改行する
				int half = (rowSize/2)+(rowSize%2);
				// A space at half or beyond keeps its index, so the line ends just before that
				// space. If neither a space nor a delimiter qualifies, the line is cut hard at
				// rowSize.
				if ((index >= half) && (index > header.length()))
					;
				else if ((delimIndex >= half) && (delimIndex > header.length()))
				{
					// The line breaks after a delimiter, but before '(' so the bracket starts the
					// next line.
					if (delimIndex != buf.substring(0,rowSize).lastIndexOf("("))
						index = delimIndex + 1;
					else
						index = delimIndex;
				}
				else
					index = rowSize;

				formatObj.append(buf.substring(0,index));
				formatObj.append(linefeed);

				// Skips spaces at the break, so continuation lines do not start with extra blanks.
				for (; index < buf.length(); index ++)
				{
					if (buf.charAt(index) != ' ') break;
				}
				buf.delete(0,index);
				buf.insert(0,blanks);
			}
			if (buf.length() > 0)
				formatObj.append(buf.toString());

			return formatObj.toString();
		}
		else if (rowSize <= 0)
		{
			// A zero or negative rowSize gives an empty string.
			return "";
		}
		else
		{
			// Reached when the header is at least rowSize long or the text fits on one row. Longer
			// text is truncated to rowSize with no line end.
			if (buf.length() > rowSize)
				return buf.substring(0,rowSize);
			else
				return buf.toString();
		}
	}

	/** 改行文字を設定する
	 * @param linefeed_ 改行文字
	 */
	public void setLinefeed(String linefeed_)
	{
		linefeed = linefeed_;
	}

	/** 改行文字を取得する
	 * @return 改行文字
	 */
	public String getLinefeed()
	{
		return linefeed;
	}
}
