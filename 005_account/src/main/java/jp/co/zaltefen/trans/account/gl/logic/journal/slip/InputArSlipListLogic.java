package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface InputArSlipListLogic extends SlipArLogic{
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
	 *            key KAICODE = 会社コード<br>
	 *            key strArrDetail = 入力情報<br>
	 *            key strRadiobutton = 選択されたラジオボタン番号<br>
	 *            key strDepCode = 会社での選択した部門コード<br>
	 *            key USRDEPCODE = 社員の部門 (部門入力不可の場合使用)<br>
	 *            key USRCODE = 社員のコード<br>
	 *            key USRNAME = 社員の名前<br>
	 *            key strBeginDate = 年度期首日付<br>
	 *            key strEndDate = 年度終了日付<br>
	 *            key USRKMK = 入力可能科目グループ<br>
	 *            key UpdateData = 変更された情報<br>
	 *            key SONOTA_KEIGEN = 消費税 その他軽減税率<br>
	 *            key strInputFlag = 入力フラグ<br>
	 *            key strDenNo = 伝票番号<br>
	 *            key strModifyDateFlag = 起票日変更フラグ<br>
	 *            key strModifySlipNoFlag = 伝票日変更フラグ<br>
	 *            key strOldDate = 起票日の未変更時の値<br>
	 *            key strNewDate = 起票日の変更後の値<br>
	 *            key strSlipNumSerial = 伝票連番モード<br>
	 * 
	 */
	public void insertSlip(Map map) throws TException, ParseException, IOException;
	
	/**
	 * 機能：仕訳伝票をBeanにより登録を行う。
	 * @param map
	 * @throws TException
	 * @throws ParseException
	 */
	public void insertSlipBean(Map map) throws TException, ParseException;
	
	/**
	 * 機能：振替伝票リストを取得。
	 * 
	 * @param map KAICODE = 会社コード<br>
	 * 
	 */
	public void companyTransAccount(Map map) throws ParseException, IOException, TException;
	
	/**
	 * 機能:新しい伝票番号を取得
	 * @return strDenNo 新しい伝票番号
	 */
	public String getStrDenNo();

	/**
	 * 機能:プレフィックスを設定
	 * @param strPrefix プレフィックス
	 */
	public void setPrefix(String strPrefix);
}
