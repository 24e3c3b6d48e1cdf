package jp.co.zaltefen.trans.account.ar.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Fills a CashUptakeReport from a header map and returns the generated file as bytes. This class
 * never sends the report to a printer.
 */
public class CashUptakeReportLogic {

	/** 言語 */
	private String lang;

	/** 帳票 */
	private CashUptakeReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public CashUptakeReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 帳票出力
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @return byte[] 出力ファイル
	 * @throws TException
	 */
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

		// 帳票準備
		layout = new CashUptakeReport(lang, false);

		// レポート設定
		createBaseDocument(headData, detailData);

		// バイナリ取得
		return layout.getBinary();
	}

	/**
	 * レポート設定
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @throws TException
	 */
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {
		// Map keys are case-sensitive and mixed in style ("ProcessDate", "Time"), and a missing
		// key passes null. All setters must run before createDocument, which reads them while
		// building each page header.
		layout.setTitle((String) headData.get("title"));
		layout.setCmpName((String) headData.get("cmpName"));
		layout.setKeyCurr((String) headData.get("keyCurr"));
		layout.setProcessDate((String) headData.get("ProcessDate"));
		layout.setTime((String) headData.get("Time"));
		layout.setFileName((String) headData.get("fileName"));
		layout.createDocument(detailData);
	}
}
