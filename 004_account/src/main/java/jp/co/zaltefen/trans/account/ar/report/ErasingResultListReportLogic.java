package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * Builds an ErasingResultListReport either as bytes (getReport) or sent straight to the printer
 * (print). Both paths share createBaseDocument.
 */
public class ErasingResultListReportLogic {

	/** 言語 */
	private String lang;

	/** 帳票 */
	private ErasingResultListReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public ErasingResultListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 帳票出力(返却)
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @return byte[] 出力ファイル
	 * @throws TException
	 */
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

		// 帳票準備
		layout = new ErasingResultListReport(lang, false);

		// レポート設定
		createBaseDocument(headData, detailData);

		// バイナリ取得
		return layout.getBinary();
	}

	/**
	 * 帳票出力(印刷)
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @throws TException
	 */
	public void print(Map<String, Object> headData, List detailData) throws TException {

		// 帳票準備
		layout = new ErasingResultListReport(lang, true);

		// レポート設定
		createBaseDocument(headData, detailData);

		// On this path the layout was created with isDirect true, and the document is printed
		// instead of returned.
		JCDocument jcDocument = layout.getDocument();

		jcDocument.print();
	}

	/**
	 * レポート設定
	 * 
	 * @param headData ヘッダ部
	 * @param detailData 明細部
	 * @throws TException
	 */
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {
		// These header keys ("KaiName", "KeyCurrency") differ from those used by
		// CashUptakeReportLogic. Every value is set before createDocument runs.
		layout.setCmpName((String) headData.get("KaiName"));
		layout.setKMKName((String) headData.get("KmkName"));
		layout.setKeyCurr((String) headData.get("KeyCurrency"));
		layout.setProcessDate((String) headData.get("ProcessDate"));
		layout.setTime((String) headData.get("Time"));
		// "Digit" must be a decimal integer string. A missing or non-numeric value throws
		// NumberFormatException before any page is built.
		layout.setDigit(Integer.parseInt((String) headData.get("Digit")));
		layout.createDocument(detailData);
	}
}
