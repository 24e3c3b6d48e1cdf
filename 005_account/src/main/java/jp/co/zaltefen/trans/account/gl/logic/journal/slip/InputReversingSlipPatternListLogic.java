package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface InputReversingSlipPatternListLogic extends SlipGlPatternLogic {
	/**
	 * 機能：仕訳伝票をＤＢに登録します。
	 * 
	 * @param map 
	 * 		key strKaiCode = 会社コード<br>
	 * 		key strArrDetail = 入力情報<br>
	 * 		key strArrDetail1 = 情報<br>
	 * 		key strRadioButton = ラジオボタン番号<br>
	 * 		key strDepCode = 会社での選択した部門<br>
	 * 		key USRDEPCODE = 社員の部門 (部門入力不可の場合使用)<br>
	 * 		key strUsrCode = 社員のコード<br>
	 * 		key strUsrName = 社員の名前<br>
	 * 		key strBeginDate = 年度期首日付<br>
	 * 		key strEndDate = 年度終了日付<br>
	 * 		key strUsrKmk = 入力可能科目グループ<br>
	 * 		key UpdateData = 変更された情報<br>
	 * 		key InpHidSyouhizei = 消費税計<br>
	 * 		key InpHidkamKeigen = 内軽減税率計<br>
	 * 		key strInputFlag = 入力フラグ<br>
	 * 		key strDenNo = 伝票番号<br>
	 * 		key strModifyDateFlag = 起票日変更フラグ<br>
	 * 		key strModifySlipNoFlag = 伝票日変更フラグ<br>
	 * 		key strOldDate = 起票日の未変更時の値<br>
	 * 		key strNewDate = 起票日の変更後の値<br>
	 * 		key strSlipNumSerial = 伝票連番モード<br>
	 */
	public void insertSlipPattern(Map map) throws TException, ParseException, IOException;
}
