package ddbj.util.exception;

/**
 * IDのprefixが不正な場合に投げられる例外
 */
public class IllegalIDPrefixException extends IllegalIDException
{
	/**
	 * コンストラクタ
	 * @param message_ メッセージ
	 */
	public IllegalIDPrefixException(String message_)
	{
		super(message_);
	}
}
