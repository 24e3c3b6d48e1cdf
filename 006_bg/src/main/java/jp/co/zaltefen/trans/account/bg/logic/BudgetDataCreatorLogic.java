package jp.co.zaltefen.trans.account.bg.logic;

import jp.co.zaltefen.trans.account.bg.entity.BGDataParam;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;

/**
 *BGデータ作成のインターフェース
 *
 */
public interface BudgetDataCreatorLogic {
	/**
	 * 会社コードを設置する
	 * @param compCode String 会社コード
	 */
	public void setCompanyCode(String compCode);

	/**
	 * 言語を設置する
	 * @param lang String 言語
	 */
	public void setLang(String lang);

	/**
	 * BGデータを作成する
	 * @param param
	 * @return BGInfo
	 */
	public BGInfo createBudgetData(BGDataParam param);

	/**
	 * AP展開用のデータを作成する
	 * @param budgetData BGInfo
	 * @param fileName String ファイル名
	 */
	public void check(final BGInfo budgetData, String fileName);

}
