package jp.co.zaltefen.trans.account.gl.logic.journal.slip;

import java.io.IOException;
import java.text.ParseException;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * コンポーネント層ロジック Logic　インターフェース 
 */
public interface InputCashFlowPatternListLogic extends SlipGlPatternLogic {
	/**
	 * 機能：仕訳伝票をＤＢに登録します。
	 * 
	 * @param map 
	 *      key insertCashFlowSlipKaiCode       = 会社コード：String kaicode
	 *      key insertCashFlowSlipDetail        = 入力情報：String strArrDetail
	 *      key insertCashFlowSlipDetali1       = 情報その１：String strArrDetail1
	 *      key insertCashFlowSlipSyoriMode     = 処理モード：String syoriMode
	 *      key insertCashFlowRadiobutton       = ラジオボタン番号：String Radiobutton
	 *      key insertCashFlowSlipDepCode       = 会社での選択した部門  String strDepCode
	 *      key insertCashFlowUSRDEPCODE        = 社員の部門 (部門入力不可の場合使用):String USRDEPCODE
	 *      key insertCashFlowSlipUSRCODE       = 社員のコード: String USRCODE
	 *      key insertCashFlowSlipUSRNAME       = 社員の名前: String USRNAME
	 *      key insertCashFlowSlipBeginDate     = 年度期首日付: String strBeginDate
	 *      key insertCashFlowSlipEndDate       = 年度終了日付：String  strEndDate
	 *      key insertCashFlowSlipUSRKMK        = 入力可能科目グループ: String USRKMK
	 *      key insertCashFlowSlipUpdateData    = 変更された情報: String UpdateData
	 *      key insertCashFlowSlipRiyuCode      = リース区分：String riyuKbn
	 *      key insertCashFlowSlipSintyoku      = 進捗区分：String sintyokuKbn
	 *      key insertCashFlowSlipKikanKbn      = 期間管理区分：String kikanKbn
	 *      key insertCashFlowSlipInputFlag     = 入力フラグ：String strInputFlag
	 *      key insertCashFlowSlipDenNo         = 伝票番号：String strDenNo
	 */
	public void insertSlipPattern(Map map) throws TException, ParseException, IOException;
}
