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
	 * @param mainCompanyCode 会社コード
	 * @param slipClassification 伝票種別
	 * @param denNo 伝票番号
	 * @param denDate 伝票日付
	 * @param kmkCode 科目コード
	 * @param hkmCode 補助科目コード
	 * @param ukmCode 内訳科目コード
	 * @param triCode 取引先コード
	 * @param depCode 部門コード
	 * @param curCode 通貨コード
	 * @param prgId プログラムID
	 * @param inputStatus 入力状態により検索SQLを切り替えるためのパラメータ
	 * @return 取得データ
	 * @exception java.text.ParseException
	 * 
	 */
	public List slipInputList(String mainCompanyCode,
        String slipClassification,
        String denNo,
        String denDate,
        String kmkCode,
        String hkmCode,
        String ukmCode,
        String triCode,
        String depCode,
        String curCode,
        String prgId,
        String... inputStatus) throws ParseException;

	/**
	 * 出納帳システムのSEｻｲﾄﾌﾞ設定情報を取得します
	 * 
	 * @param registNo 出納帳システムの会社コード
	 * @param sousinKbn メール送信区分
	 * @return String
	 * 
	 */
	public String slipSettingInit(String slipInputNoSettingNo,
		String sousinKbn, String registNo);

	/**
	 * 会計システムの会社コードを更新します
	 * 
	 * @param registNo 会社コード(更新値)
	 * @return boolean
	 * 
	 */
	public boolean updateData(String slipInputNoSettingNo,
		String sousinKbn, String registNo, String usrId);

	/**
	 * 会計システムの会社コードを初期化します
	 * 
	 * @return boolean
	 * 
	 */
	public boolean initData(String slipInputNo, String sousinKbn, String registNo);

	/**
	 * 伝票番号を抽出
	 * 
	 * @param kigyouCode 会社コード
	 * @param soufusaki メール送付先
	 * @param subject 件名
	 * @param message 本文
	 * @param slipInputNo 伝票番号
	 * @param slipDivision 伝票区分
	 * @param slipDate 伝票日付
	 * @param keihiKubun 経費区分
	 * @return 伝票番号
	 * 
	 */
	public String chkSlipNumber(String kigyouCode, String soufusaki,
			String subject, String message, String slipInputNo,
			String slipDivision, String slipDate, String keihiKubun);
}
