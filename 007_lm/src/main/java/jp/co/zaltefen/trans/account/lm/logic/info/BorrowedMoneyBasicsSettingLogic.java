package jp.co.zaltefen.trans.account.lm.logic.info;

import java.text.ParseException;

import jp.co.zaltefen.trans.account.lm.entity.LM_CTL_MST;

/**
 *借入金基本設定
 */
public interface BorrowedMoneyBasicsSettingLogic {
	/**
	 * 会社コードで検索
	 * @param kaiCode 会社コード
	 * @return 借入金基本設定
	 */
	LM_CTL_MST find(String kaiCode);

	/**データベースに登録
	 * @param entity
	 * @throws ParseException
	 */
	void insert(LM_CTL_MST entity) throws ParseException;

}
