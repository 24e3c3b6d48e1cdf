package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.master.entity.DEL_DTL;

/**
 * 削除伝票一覧用Logicクラス
 */
public class DeleteSlipListReportLogic {

	/** 言語コード */
	protected String lang;

	/** レイアウトクラス */
	protected DeleteSlipListReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public DeleteSlipListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * レポートバイナリデータの取得
	 * 
	 * @param headData
	 * @param detailData
	 * @return データ
	 * @throws TException
	 */
	public byte[] getBinPDFData(Map<String, String> headData, List<DEL_DTL> detailData) throws TException {
		// false builds the report for binary output.
		makeLayout(headData, detailData, false);
		return layout.getBinary();
	}

	/**
	 * レポートの自動印刷
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	public void print(Map<String, String> headData, List<DEL_DTL> detailData) throws TException {
		// true builds the report for direct printing.
		makeLayout(headData, detailData, true);
		layout.getDocument().print();
	}

	/**
	 * 出力レイアウトを設定する
	 * 
	 * @param headData
	 * @param detailData
	 * @param isDirect
	 * @throws TException
	 */
	protected void makeLayout(Map<String, String> headData, List<DEL_DTL> detailData, boolean isDirect)
		throws TException {
		// A new layout is made on every call, so header values never carry over. The field holds
		// only the most recent layout.
		layout = new DeleteSlipListReport(lang, isDirect);

		// These keys must match the ones the caller uses. A missing key reaches the setter as
		// null.
		layout.setKaiNameS(headData.get("KaiName"));
		layout.setBeginYM(headData.get("BeginSlipDate"));
		layout.setEndYM(headData.get("EndSlipDate"));
		layout.setKeyCurrency(headData.get("KeyCurrency"));
		layout.setProDay(headData.get("ProcessDate"));
		layout.setTime(headData.get("Time"));

		layout.setDocument(detailData);
	}

}
