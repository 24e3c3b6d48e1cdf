package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 払出時利息付替の仕訳ロジック
 */
public interface InterestTrsferReversJournalLogic extends JournalManufacturerLogic {

	/**
	 * 払出時利息付替仕訳データの作成
	 * 
	 * @param keyList 払出時利息付替データ
	 * @param slipDate 仕訳伝票の送り仕訳日付
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 伝票
	 * @throws TException
	 */
	public List<Slip> journalExtraction(List<JournalExtractionKey> keyList, Date slipDate, boolean outPutFlg)
		throws TException;

}
