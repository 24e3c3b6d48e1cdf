/*
 * Builds a journalizing check list report from header data and detail rows, either as bytes or by
 * printing it. Each public call creates a fresh JournalizingCheckListReport layout, passes the
 * header map to its title map and the detail rows to its document through makeLayout, and then
 * reads the result from that layout. The layout field therefore holds only the layout from the
 * latest call.
 */
package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 一覧表Report Logic
 */
public class JournalizingCheckListReportLogic extends ReportEntityLogic {

	/** 言語 */
	private String lang;

	/** レイアウト */
	private JournalizingCheckListReport layout;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public JournalizingCheckListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.report.ReportEntityLogic#getReport(java.util.Map,
	 *      java.util.List)
	 */
	@Override
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {

		// Passes false as the second constructor argument, where printPDF passes true; otherwise
		// both outputs are built the same way.
		layout = new JournalizingCheckListReport(lang, false);

		// ロジックの設定と出力
		makeLayout(headData, detailData);

		return layout.getBinary();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.report.ReportEntityLogic#printPDF(java.util.Map,
	 *      java.util.List)
	 */
	@Override
	public void printPDF(Map<String, Object> headData, List detailData) throws TException {

		layout = new JournalizingCheckListReport(lang, true);

		// ロジックの設定と出力
		makeLayout(headData, detailData);

		// The document is read only after makeLayout has filled it.
		JCDocument jcDocument = layout.getDocument();

		jcDocument.print();
	}

	/**
	 * Documentの作成
	 * 
	 * @param headData
	 * @param detailData
	 */
	private void makeLayout(Map<String, Object> headData, List detailData) {
		// タイトル情報の設定
		layout.setTitleMap(headData);

		// データの設定
		layout.setDocument(detailData);
	}
}
