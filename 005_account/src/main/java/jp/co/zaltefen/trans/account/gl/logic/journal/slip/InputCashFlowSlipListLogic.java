package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface InputCashFlowSlipListLogic extends SlipGlLogic {
	
	/**
	 * 機能：指定された伝票番号をもとに対象テーブルから伝票データを削除します。
	 * @param strKaiCode 会社コード
	 * @param slipNo 伝票番号
	 * @param prgId
	 * @param usercode ユーザーコード
	 */
	public void deleteSlip(String strKaiCode, String slipNo, String prgId, String usercode);
	
	/**
	 * 機能：仕訳伝票をＤＢに登録します。
	 * 
	 * @param map 
	 *      key inputCashFlowSlipKaiCode = 会社コード：String kaicode<br>
	 *      key inputCashFlowSlipDetail = 入力情報：String strArrDetail<br>
	 *      key inputCashFlowSlipRadiobutton = ラジオボタン番号：String strRadiobutton<br>
	 *      key inputCashFlowSlipDepCode = 会社での選択した部門コード：String strDepCode<br>
	 *      key inputCashFlowSlipUSRDEPCODE = 社員の部門 (部門入力不可の場合使用)<br>
	 *      key inputCashFlowSlipUSRCODE = 社員のコード：String strUSRCODE<br>
	 *      key inputCashFlowSlipBeginDate = 年度期首日付：String strBeginDate<br>
	 *      key inputCashFlowSlipEndDate = 年度終了日付：String strEndDate<br>
	 *      key inputCashFlowSlipUSRKMK = 入力可能科目グループ：String strUSRKMK<br>
	 *      key inputCashFlowSlipUpdateData = 変更された情報：String strUpdateData<br>
	 *      key inputCashFlowSlipHidKawaseReitu = 為替レート：String INPHIDKAWASERATE<br>
	 *      key inputCashFlowSlipInputFlag = 入力フラグ：String strInputFlag<br>
	 *      key inputCashFlowSlipDenNo = 伝票番号：String strDenNo<br>
	 *      key inputCashFlowSlipModifyDateFlag = 起票日変更フラグ：String strModifyDateFlag<br>
	 *      key inputCashFlowSlipModifySlipNoFlag = 伝票日変更フラグ：String strModifySlipNoFlag<br>
	 *      key inputCashFlowSlipOldDateFlag = 起票日の未変更時の値：String strOldDate<br>
	 *      key inputCashFlowSlipNewDateFlag = 起票日の変更後の値：String strNewDate<br>
	 *      key inputCashFlowSlipriyuKbn = リース区分：String riyuKbn<br>
	 *      key inputCashFlowSlipsintyokuKbn = 進捗区分：String sintyokuKbn<br>
	 *      key inputCashFlowSlipkikanKbn = 期間管理区分：String kikanKbn<br>
	 *      key inputCashFlowSlipSlipNumSerial = 伝票連番モード：String strSlipNumSerial<br>
	 *      key inputCashFlowSlipSwkYusnRate = 取引間レート：String inphidswkYusnRate<br>
	 * <br>
	 * 
	 */
	public void insertSlip(Map map) throws TException, ParseException, IOException;
	
	/**
	 * 機能:振替伝票リストを取得。
	 * @param map 
	 * 
	 * KAICODE = 会社コード<br>
	 * 
	 */
	public void companyTransAccount(Map map) throws ParseException, IOException, TException;
	
	
	/**
	 * 機能:新しい伝票番号を取得。
	 * @return strDenNo 新しい伝票番号
	 */
	public String getStrDenNo();
	
	/**
	 * 機能:新しい伝票番号を取得。
	 * @return strReversingDenNo 新しい伝票番号
	 */
	public String getReversingDenNo();
	
	/**
	 * 機能:プレフィックスを設定
	 * @param strPrefix プレフィックス
	 */
	public void setPrefix(String strPrefix);

}
