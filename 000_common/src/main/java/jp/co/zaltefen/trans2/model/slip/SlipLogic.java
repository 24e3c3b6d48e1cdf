package jp.co.zaltefen.trans2.model.slip;

/**
 * 伝票種別ごとのロジック
 */
public interface SlipLogic {

	/**
	 * @return 伝票ヘッダの DAO
	 */
	public SWK_HDRDao getHeaderDao();
}
