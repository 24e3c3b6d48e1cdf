package jp.co.zaltefen.trans.account.common.logic;

import java.text.ParseException;
import java.util.List;

/**
 * 検索サービス(ＣＦなし)
 */
public interface CommonSlipInputCashFlowSeachDialogLogic {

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
	 * @param strSwhKbn 入力状態により検索SQLを切り替えるためのパラメータ
	 * @return 取得データ
	 * @exception java.text.ParseException
	 * 
	 */
	public List slipInputList(String swkDataKbn,
        String slip,
        String modal,
        String kaiCode,
        String updateLevel,
        String departCode,
        String employerCode,
        String strSlipNumber,
        String strDenDate,
        String strTek,
        String strUpdKbn,
        String... strSwhKbn) throws ParseException;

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
	 * @return boolean
	 * 
	 */
	public boolean initData(String kaiCode, String userCode, String prgID);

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
	 * @return 伝票番号
	 * 
	 */
	public String chkSlipNumber(String strSlipNumber, String swkDataKbn,
			String slip, String modal, String strKaiCode,
			String updateLevel, String departCode, String employerCode);
}
