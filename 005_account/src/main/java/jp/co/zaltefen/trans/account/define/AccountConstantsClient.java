package jp.co.zaltefen.trans.account.define;

/**
 * 定数定義
 */
public interface AccountConstantsClient {

	/** 登録 */
	public static final String UPDKBN_NULL = "000";

	/** 伝票登録依頼+申請 */
	public static final String UPDKBN_INSANDSNN = "123";

	/** 伝票登録依頼 */
	public static final String UPDKBN_INS = "100";

	/** 申請 */
	public static final String UPDKBN_SNN = "023";

}
