package jp.co.zaltefen.trans.common.except;

/**
 * 環境設定(マスタ・設定値・テンプレート)の不備を表す非検査例外.
 */
public class TEnvironmentException extends TRuntimeException {

	private static final long serialVersionUID = 1L;

	/**
	 * @param messageID メッセージID
	 */
	public TEnvironmentException(String messageID) {
		super(messageID, null);
	}

	/**
	 * @param cause 原因
	 */
	public TEnvironmentException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param messageID メッセージID
	 * @param args メッセージ引数
	 */
	public TEnvironmentException(String messageID, Object[] args) {
		super(messageID, args);
	}
}
