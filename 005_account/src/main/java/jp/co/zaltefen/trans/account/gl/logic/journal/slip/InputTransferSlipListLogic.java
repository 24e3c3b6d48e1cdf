package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface InputTransferSlipListLogic extends SlipGlLogic {
	/**
	 * 機能：指定された伝票番号をもとに対象テーブルから伝票データを削除します。
	 * @param map 
	 * <br>
	 */
	public void deleteSlip(Map map) throws TException, ParseException;
	
	/**
	 * 機能：仕訳伝票をＤＢに登録します。
	 * 
	 * @param map 
	 *      kaikcode = 会社コード<br>
	 *      inpdata = 入力情報<br>
	 *      inpradiobutton = ラジオボタン番号<br>
	 *      depcode  = 会社での選択した部門<br>
	 *      usrdepcode = 社員の部門 (部門入力不可の場合使用)<br>
	 *      usrcode = 社員のコード<br>
	 *      usrname = 社員の名前<br>
	 *      beginDate = 年度期首日付<br>
	 *      endDate = 年度終了日付<br>
	 *      usrkmk = 入力可能科目グループ<br>
	 *      inphidketa = その他軽減税率対象<br>
	 *      inpFlag = 入力フラグ<br>
	 *      denno = 伝票番号<br>
	 *      modifyDate_flag = 起票日変更フラグ<br>
	 *      modifySlipNo_flag = 伝票日変更フラグ<br>
	 *      olddate = 起票日の未変更時の値<br>
	 *      newdate = 起票日の変更後の値<br>
	 *      slipNumSerial = 伝票連番モード<br>
	 * 
	 */
	public void insertSlip(Map map) throws TException, ParseException, IOException;
	
	
	/**
	 * 機能：振替伝票リストの取得
	 * @param map 
	 * <br>
	 */
	public void companyTransAccount(Map map) throws ParseException, IOException, TException;
	
	
	/**
	 * 機能：新しい伝票番号を取得
	 * @return strDenNo 新しい伝票番号
	 */
	public String getStrDenNo();
	
	/**
	 * 機能：新しい振戻し伝票番号を取得
	 * @return strReversingDenNo 新しい伝票番号
	 */
	public String getReversingDenNo();

	/**
	 * 機能:プレフィックスを設定
	 * @param strPrefix プレフィックス
	 */
	public void setPrefix(String strPrefix);

}
