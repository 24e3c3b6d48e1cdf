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
	 * @param prgId プログラムコード
	 * @param depCode 部門コード
	 * @return 出力単位
	 */
	public Map getOutputUnitData(String mainCompanyCode,
		String usrId, String prgId, String depCode);

	/**
	 * 部門略称取得処理
	 * @param mainCompanyCode 会社コード
	 * @param usrId ユーザーコード
	 * @param prgId プログラムコード
	 * @return 部門略称
	 */
	public String findDepNameS(String mainCompanyCode, String usrId,
		String prgId, Integer bunruiGroup, Integer registCode, String itemCode,
		String depCode);
}
