package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface InputApSlipPatternListLogic extends SlipApPatternLogic {
	
	/**
	 * 機能：仕訳伝票をＤＢに登録します。
	 * 
	 * @param map 
	 *      key inputApPtnSlipKaiCode       = 会社コード：String kaicode<br>
	 *      key inputApPtnSlipDetail        = 入力情報：String strArrDetail<br>
	 *      key inputApPtnSlipRadiobutton   = ラジオボタン番号：  String strRadiobutton<br>
	 *      key inputApPtnSlipDepCode       = 会社での選択した部門  String strDepCode<br>
	 *      key inputApPtnSlipUSRDEPCODE    = 社員の部門 (部門入力不可の場合使用):String USRDEPCODE<br>
	 *      key inputApPtnSlipUSRCODE       = 社員のコード: String USRCODE<br>
	 *      key inputApPtnSlipUSRNAME       = 社員の名前: String USRNAME<br>
	 *      key inputApPtnSlipBeginDate     = 年度期首日付: String strBeginDate<br>
	 *      key inputApPtnSlipEndDate       = 年度終了日付:String  strEndDate<br>
	 *      key inputApPtnSlipUSRKMK        = 入力可能科目グループ: String USRKMK<br>
	 *      key inputApPtnSlipUpdateData    = 変更された情報: String UpdateData<br>
	 *      key inputApPtnSlipInputFlag     = 入力フラグ: String strInputFlag<br>
	 *      key inputApPtnSlipDenNo         = 伝票番号: String strDenNo<br>
	 */
	public void insertSlipPattern(Map map) throws TException, ParseException, IOException;
	
	/**
	 * 機能:新しい伝票パターンコードを取得
	 * @return strDenNo 新しい伝票パターンコード
	 */
	public String getStrDenNo();
}
