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
	 * @param registNo 会社コード
	 * @param mainCompanyCode 伝票種別
	 * @param slipClassification 伝票Ｎｏ
	 * @param denNo 伝票日付
	 * @param denDate 科目コード
	 * @param kmkCode 補助科目コード
	 * @param hkmCode 内訳科目コード
	 * @param ukmCode 取引先コード
	 * @param triCode 部門コード
	 * @param depCode 通貨コード
	 * @param curCode 入力状態により検索SQLを切り替えるためのパラメータ
	 * @return List<tableData> 取得データ
	 * @exception java.text.ParseException
	 * 
	 */
	public List<Object> slipInputList(String registNo, String mainCompanyCode,
        String slipClassification, String denNo, String denDate,
        String kmkCode, String hkmCode, String ukmCode, String triCode,
        String depCode, String curCode, String... inputStatus) throws ParseException;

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
	 * @param registNo 会社コード(更新値)
	 * @return boolean
	 * 
	 */
	public boolean updateData(String slipInputNoSettingNo,
			String sousinKbn, String registNo, String usrId);

	/**
	 * 会計システムの会社コードを初期化します
	 * 
	 * @param slipInputNoSettingNo 設定番号
	 * @param sousinKbn 送信区分
	 * @param registNo 会社コード
	 * @return boolean
	 * 
	 */
	public boolean initData(String slipInputNoSettingNo,
			String sousinKbn, String registNo);

	/**
	 * 伝票番号を抽出
	 * 
	 * @param kigyouCode
	 * @param soufusaki
	 * @param subject
	 * @param message
	 * @param slipSettingNo
	 * @param slipKbn
	 * @param slipDate
	 * @param keihiKbn
	 * 
	 * @return denNo 伝票番号
	 * 
	 */
	public String chkSlipNumber(String kigyouCode, String soufusaki,
			String subject, String message, String slipSettingNo,
			String slipKbn, String slipDate, String keihiKbn);
}
