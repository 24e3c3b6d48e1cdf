package jp.co.zaltefen.trans2.model.slip;

/**
 * 伝票ヘッダの DAO
 */
public interface SWK_HDRDao {

	/**
	 * 伝票の排他を設定・解除する
	 * 
	 * @param condition 会社、伝票番号(解除で null はユーザ・プログラムの全伝票)、排他の状態(1:排他 0:解除)、ユーザ、プログラム
	 */
	public void updateLockState(SlipCondition condition);
}
