/*
 * Produces the cash-flow instruction report from a header map and detail rows, either returned as
 * bytes by getReport or printed by printPDF. Each call creates a new layout that differs only in
 * its isDirect flag and stores it in the layout field. It then passes the header map and the rows
 * to that layout through createBaseDocument.
 */
package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.JCDocument;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 連結キャッシュフロー計算書出力指示書ロジック
 */
public class ConsolidatedStatementOfCashFlowsOutputInstructionReportLogic extends ReportEntityLogic {

	/** 言語 */
	private String lang;

	/** レポート自身 */
	private ConsolidatedStatementOfCashFlowsOutputInstructionReport layout;

	/**
	 * @param lang
	 */
	public ConsolidatedStatementOfCashFlowsOutputInstructionReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.report.ReportEntityLogic#getReport(java.util.Map, java.util.List)
	 */
	@Override
	public byte[] getReport(Map<String, Object> headData, List detailData) throws TException {
		layout = new ConsolidatedStatementOfCashFlowsOutputInstructionReport(lang, false);

		createBaseDocument(headData, detailData);

		return layout.getBinary();
	}

	/**
	 * @see jp.co.zaltefen.trans.account.pc.report.ReportEntityLogic#printPDF(java.util.Map, java.util.List)
	 */
	@Override
	public void printPDF(Map<String, Object> headData, List detailData) throws TException {
		// isDirect is true here, and the finished document is sent to print rather than returned.
		layout = new ConsolidatedStatementOfCashFlowsOutputInstructionReport(lang, true);

		createBaseDocument(headData, detailData);

		JCDocument jcDocument = layout.getDocument();
		jcDocument.print();
	}

	/**
	 * テンプレートを作成
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	private void createBaseDocument(Map<String, Object> headData, List detailData) throws TException {

		// The title map must be set before the rows are laid out, because every page title reads
		// from it.
		layout.setTitleMap(headData);
		layout.createDocument(detailData);
	}
}
