package ddbj.wgs;

/**
 * フラットファイルを出力するオブジェクトが共有する定数
 */
public interface Writable
{
	/** フラットファイルの行末文字 */
	public static final String LINEFEED = "\n";
}
