package jp.co.zaltefen.trans.account.lm.logic.journal;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.logic.slip.Slip;
import jp.co.zaltefen.trans.common.except.TException;

/**
 * 借入返済完了後取消の仕訳メーカー
 */
public interface ReturnJournalLogic extends JournalManufacturerLogic {

	/**
	 * 返済による仕訳データの作成
	 * 
	 * @param keyList 借入実行データ
	 * @param slipDate 仕訳伝票の送り仕訳日付
	 * @param outPutFlg 支払依頼データの取込時false 、借入実行後によるマニュアル仕訳処理時 true
	 * @return 仕訳伝票情報
	 * @throws TException
	 */
	public List<Slip> journalExtraction(List<JournalExtractionKey> keyList, Date slipDate, boolean outPutFlg)
		throws TException;

}
