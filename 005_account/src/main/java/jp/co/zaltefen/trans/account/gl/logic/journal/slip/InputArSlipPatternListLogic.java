package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface InputArSlipPatternListLogic extends SlipArPatternLogic {
	
	/**
	 * 機能：仕訳伝票をＤＢに登録します。
	 * 
	 * @param map 
	 *      key inputArPtnSlipKaiCode       = 会社コード：String kaicode<br>
	 *      key inputArPtnSlipDetail        = 入力情報：String strArrDetail<br>
	 *      key inputArPtnSlipRadiobutton   = ラジオボタン番号：  String strRadiobutton<br>
	 *      key inputArPtnSlipDepCode       = 会社での選択した部門  String strDepCode<br>
	 *      key inputArPtnSlipUSRDEPCODE    = 社員の部門 (部門入力不可の場合使用):String USRDEPCODE<br>
	 *      key inputArPtnSlipUSRCODE       = 社員のコード: String strUSRCODE<br>
	 *      key inputArPtnSlipUSRNAME       = 社員の名前: String strUSRNAME<br>
	 *      key inputArPtnSlipBeginDate     = 年度期首日付: String strBeginDate<br>
	 *      key inputArPtnSlipEndDate       = 年度終了日付:String  strEndDate<br>
	 *      key inputArPtnSlipUSRKMK        = 入力可能科目グループ: String strUSRKMK<br>
	 *      key inputArPtnSlipUpdateData    = 変更された情報: String strUpdateData<br>
	 *      key inputArPtnSlipInputFlag     = 入力フラグ: String strInputFlag<br>
	 *      key inputArPtnSlipDenNo         = 伝票番号: String strDenNo<br>
	 */
	public void insertSlipPattern(Map map) throws TException, ParseException, IOException;
	
	/**
	 * 機能:新しい伝票パターンコードを取得
	 * @return strDenNo 新しい伝票パターンコード
	 */
	public String getStrDenNo();

}
