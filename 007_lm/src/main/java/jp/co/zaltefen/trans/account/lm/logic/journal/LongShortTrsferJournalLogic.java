package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 長短付替の仕訳メーカー
 */
public interface LongShortTrsferJournalLogic extends JournalManufacturerLogic {

	/**
	 * 仕訳を作成します <br>
	 * 借入金明細コードによって、仕訳を抽出する
	 * 
	 * @param idList 借入金明細コードリスト
	 * @param slipDate 仕訳伝票の送り仕訳日付
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 仕訳データ
	 * @throws TException
	 */
	public List<Slip> journalExtraction(List<JournalExtractionKey> idList, Date slipDate, boolean outPutFlg)
		throws TException;

}
