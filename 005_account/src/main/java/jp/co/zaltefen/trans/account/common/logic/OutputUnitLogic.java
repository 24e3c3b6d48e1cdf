package jp.co.zaltefen.trans.account.common.logic;

import java.util.Map;

/**
 * 出力単位名称取得サービスクラス
 */
public interface OutputUnitLogic {

	/**
	 * 出力単位名称取得処理
	 * @param mainCompanyCode 会社コード
	 * @param usrId ユーザーコード
	 * @param dpkSsk
	 * @param kmtCode
	 * @return 出力単位
	 */
	public Map getOutputUnitData(String mainCompanyCode,
		String usrId, String dpkSsk, String kmtCode);

	/**
	 * 部門略称取得処理
	 * @param mainCompanyCode 会社コード
	 * @param dpkSsk
	 * @param depCode 部門コード
	 * @return 部門略称
	 */
	public String findDepNameS(String mainCompanyCode, String dpkSsk,
		String depCode, Integer panelLevel, Integer kjlLvl, String kjlDepCode,
		String suboDepKbn);
}
