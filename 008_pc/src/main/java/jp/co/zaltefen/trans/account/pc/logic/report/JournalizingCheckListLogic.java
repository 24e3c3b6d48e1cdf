package jp.co.zaltefen.trans.account.pc.logic.report;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.JournalizingCheckListUserInfoList;
import jp.co.zaltefen.trans.account.pc.entity.PC_CMP_MST;

/**
 * 仕訳チェックリストインタフェース
 */
public interface JournalizingCheckListLogic {

	/**
	 * 初期データを取得する
	 * 
	 * @param kaiCode
	 * @return List<Object>
	 */
	public List<Object> getInitData(String kaiCode);

	/**
	 * 出力データを取得する
	 * 
	 * @param kaiCode
	 * @param slipDateFrom
	 * @param slipDateTo
	 * @param inputDateFrom
	 * @param inputDateTo
	 * @param userCode
	 * @return List<Object>
	 */
	public List<Object> getOutPutData(String kaiCode, Date slipDateFrom, Date slipDateTo, Date inputDateFrom,
		Date inputDateTo, String[] userCode);

	/**
	 * テーブル「連結会社マスタ」をPK（会社コード）で取得する
	 * 
	 * @param kaiCode
	 * @return 戻り値
	 */
	public PC_CMP_MST getPC_CMP_MST_ByKaicode(String kaiCode);

	/**
	 * テーブル「ユーザマスタ」と「会社紐付け情報」をPK（会社コード、ユーザーコード）で取得する
	 * 
	 * @param kaiCode
	 * @param userCode
	 * @return 戻り値
	 */
	public JournalizingCheckListUserInfoList getUserInfo(String kaiCode, String userCode);

}
