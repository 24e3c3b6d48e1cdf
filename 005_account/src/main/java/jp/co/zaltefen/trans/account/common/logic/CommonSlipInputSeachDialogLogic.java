package jp.co.zaltefen.trans.account.common.logic;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

/**
 * 検索サービス
 */
public interface CommonSlipInputSeachDialogLogic {

	/**
	 * 検索を実行
	 * 
	 * @param swkDataKbn
	 * @param slip
	 * @param modal
	 * @param kaiCode
	 * @param updateLevel
	 * @param departCode
	 * @param employerCode
	 * @param strSlipNumber
	 * @param strDenDate
	 * @param strTek
	 * @param strUpdKbn
	 * @return List<tableData> 取得データ
	 * @exception java.text.ParseException
	 * 
	 */
	public List<Object> slipInputList(String swkDataKbn, String slip,
        String modal, String kaiCode, String updateLevel,
        String departCode, String employerCode, String strSlipNumber, String strDenDate,
        String strTek, String strUpdKbn, String... args) throws ParseException;

	/**
	 * 出納帳システムのSEｻｲﾄﾌﾞ設定情報を取得します
	 * 
	 * @param prgID
	 * @param userCode
	 * @return String
	 * 
	 */
	public String slipSettingInit(String kaiCode,
			String userCode, String prgID);

	/**
	 * <br>[機  能] 会社情報の取得
	 * <br>[解  説] 金額情報があればマップとして返す
	 * <br>[備  考]
	 *
	 * @param companyCode
	 * @return tableData
	 */
	public Map<String, Object> getCmpMstInfo(String companyCode);

	/**
	 * 会計システムの会社コードを更新します
	 * 
	 * @param prgID
	 * @return boolean
	 * 
	 */
	public boolean updateData(String kaiCode,
			String userCode, String prgID, String widths);

	/**
	 * 会計システムの会社コードを初期化します
	 * 
	 * @param kaiCode
	 * @param userCode
	 * @param prgID
	 * @return boolean
	 * 
	 */
	public boolean initData(String kaiCode,
			String userCode, String prgID);

	/**
	 * 伝票番号を抽出
	 * 
	 * @param strSlipNumber
	 * @param swkDataKbn
	 * @param slip
	 * @param modal
	 * @param strKaiCode
	 * @param updateLevel
	 * @param departCode
	 * @param employerCode
	 * 
	 * @return denNo 伝票番号
	 * 
	 */
	public String chkSlipNumber(String strSlipNumber, String swkDataKbn,
			String slip, String modal, String strKaiCode,
			String updateLevel, String departCode, String employerCode);
}
