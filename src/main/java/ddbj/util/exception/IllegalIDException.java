package ddbj.util.exception;

/**
 * IDの書式や値が不正な場合に投げられる例外
 */
public class IllegalIDException extends Exception
{
	/**
	 * コンストラクタ
	 * @param message_ メッセージ
	 */
	public IllegalIDException(String message_)
	{
		super(message_);
	}
}
