/*
 * Builds a paged two-column list report with the JClass Page library: each page gets a title, a
 * borderless header grid (company name, file name, page number, process date, time, key currency)
 * and a bordered table of row numbers and messages. createDocument drives the flow. It calls
 * makePageTitle and then makeDetailTable to start a page, writes one table row per input row
 * through writeRow, and starts a new page every maxCount rows. jcPageTable is shared between these
 * methods and always holds the table being filled. The setters must be called before
 * createDocument, because each header reads the fields as it is built.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

public class CashUptakeReport extends ReportLayout {

	/** 1枚いくつ出力するか */
	private int maxCount = 32;

	/**
	 * Briefly holds the header grid and is then replaced by the detail table; writeRow and the
	 * final print in createDocument act on whichever table was built last.
	 */
	private JCPageTable jcPageTable = null;

	private JCFlow flow = null;

	/**
	 * Used only for the title line; makePageTitle sets its underlining each time a page starts.
	 */
	private JCTextStyle currentStyle = createCurrentStyle();

	private JCTextStyle centerStyle = createCenterStyle(8);

	private JCTextStyle leftStyle = createLeftStyle(8);

	private JCTextStyle rightStyle = createRightStyle(8);

	private JCTextStyle columnStyle = createColumnStyle(8);

	private JCDrawStyle nonLineStyle = createNonLineStyle();

	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	// タイトル名
	private String title;

	// 会社名
	private String cmpName = "";

	// ファイル名
	private String fileName;

	// 処理日時
	private String processDate = "";

	/**
	 * Fields left at their default empty string print as blank header values if their setter is
	 * never called.
	 */
	private String time = "";

	// 基準通貨
	private String keyCurr = "";

	// ページ
	private String strPage = getWord("C01585");

	// 処理日
	private String strProDay = getWord("C00902");

	// 時間
	private String strTime = getWord("C00903");

	// 基準通貨
	private String strKeyCurr = getWord("C00907");

	private String strFileName = getWord("C10018");

	// 行番号
	private String strRowNo = getWord("C01588");

	// 各項目間整合性エラー
	private String strErrorMess = getWord("C01589");

	// 現在ページ内の出力行
	private int row = 0;

	/**
	 * setTitle can replace this default title afterwards, as long as it is called before
	 * createDocument.
	 */
	public CashUptakeReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		title = getWord("C02662");
	}

	/**
	 * Each element of lstResult must itself be a List. The first page is built before the loop, so
	 * an empty list still yields a title, a header and an empty detail table.
	 */
	public void createDocument(List lstResult) throws TException {

		try {

			flow = new JCFlow(document);

			// 表題部出力メソッド
			makePageTitle(flow);

			// 主要部出力メソッド
			makeDetailTable();

			// メインのループ
			for (int i = 0; i < lstResult.size(); i++) {
				List lstRow = (List) lstResult.get(i);

				// 最大行数に達したら
				if (row == maxCount) {
					if (jcPageTable != null) {
						flow.print(jcPageTable);

						flow.newPage();

						row = 0;
					}

					// Rebuilt after newPage so that the page number in the new header is read from
					// the document's updated page count.
					makePageTitle(flow);

					makeDetailTable();
				}

				writeRow(row, lstRow);

				row++;
			}

			// 未出力データを出力
			flow.print(jcPageTable);
		} catch (EndOfFrameException e) {
			// Layout overflow from JClass is rethrown as a TException with message code W00112.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * 表題部生成
	 * 
	 * @param flow
	 */
	private void makePageTitle(JCFlow flow) {
		currentStyle.setUnderlining(2);
		flow.setCurrentTextStyle(currentStyle);
		// タイトルを出力
		flow.print(title);

		// The header is a grid of 100 columns, each 0.254 cm wide (25.4 cm in total).
		// spanCells(row, col, rows, cols) merges cells into label, colon and value blocks: columns
		// 0–5, 6 and 7+ on the left, and 82–91, 92 and 93–99 on the right.
		jcPageTable = new JCPageTable(document, 100, new JCUnit.Measure(JCUnit.CM, 0.254));

		jcPageTable.spanCells(0, 0, 1, 50);
		jcPageTable.spanCells(1, 25, 1, 50);

		jcPageTable.spanCells(2, 0, 1, 6);
		jcPageTable.spanCells(2, 6, 1, 1);
		jcPageTable.spanCells(2, 7, 1, 60);

		jcPageTable.spanCells(3, 0, 1, 6);
		jcPageTable.spanCells(3, 6, 1, 1);
		jcPageTable.spanCells(3, 7, 1, 60);

		jcPageTable.spanCells(4, 0, 1, 6);
		jcPageTable.spanCells(4, 6, 1, 1);
		jcPageTable.spanCells(4, 7, 1, 70);

		jcPageTable.spanCells(1, 82, 1, 10);
		jcPageTable.spanCells(1, 92, 1, 1);
		jcPageTable.spanCells(1, 93, 1, 7);

		jcPageTable.spanCells(2, 82, 1, 10);
		jcPageTable.spanCells(2, 92, 1, 1);
		jcPageTable.spanCells(2, 93, 1, 7);

		jcPageTable.spanCells(3, 82, 1, 10);
		jcPageTable.spanCells(3, 92, 1, 1);
		jcPageTable.spanCells(3, 93, 1, 7);

		jcPageTable.spanCells(4, 82, 1, 10);
		jcPageTable.spanCells(4, 92, 1, 1);
		jcPageTable.spanCells(4, 93, 1, 7);

		// A zero left margin lines the left-hand header text up with the page edge instead of
		// indenting it.
		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		jcPageTable.printToCell(0, 0, this.leftStyle, cmpName);

		jcPageTable.printToCell(4, 0, leftStyle, strFileName);
		jcPageTable.printToCell(4, 6, centerStyle, ":");
		jcPageTable.printToCell(4, 7, leftStyle, fileName);

		jcPageTable.printToCell(1, 82, rightStyle, strPage);
		jcPageTable.printToCell(1, 92, centerStyle, ":");
		jcPageTable.printToCell(1, 93, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(this.document.getPageCount())));
		jcPageTable.printToCell(2, 82, rightStyle, strProDay);
		jcPageTable.printToCell(2, 92, centerStyle, ":");
		jcPageTable.printToCell(2, 93, rightStyle, processDate);
		jcPageTable.printToCell(3, 82, rightStyle, strTime);
		jcPageTable.printToCell(3, 92, centerStyle, ":");
		jcPageTable.printToCell(3, 93, rightStyle, time);
		jcPageTable.printToCell(4, 82, rightStyle, strKeyCurr);
		jcPageTable.printToCell(4, 92, centerStyle, ":");
		jcPageTable.printToCell(4, 93, rightStyle, keyCurr);

		// Removes all borders so the header shows only text.
		jcPageTable.setAllBorders(nonLineStyle);

		flow.print(jcPageTable);
	}

	/**
	 * 主要部生成
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {
		// 主要部作成
		jcPageTable = new JCPageTable(document, 2, new JCUnit.Measure(JCUnit.CM, 13.2));

		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 23.0));

		jcPageTable.setEdgeBorders(this.boldLineStyle);

		jcPageTable.setHeaderBorder(boldLineStyle);

		// 項目ヘッダーの指定
		JCPageTable header = jcPageTable.createHeaders();
		JCFrame frame = null;
		// ヘッダーの内容を設定
		frame = header.getCellFrame(0, 0);
		frame.print(columnStyle, strRowNo);

		frame = header.getCellFrame(0, 1);
		frame.print(columnStyle, strErrorMess);

	}

	/**
	 * データ行部を出力
	 * 
	 * @param rowNum
	 * @param rowValues
	 */
	private void writeRow(int rowNum, List rowValues) {

		// Each row must have at least two elements. toString accepts any value type, but a null
		// element throws NullPointerException.
		String rowNo = rowValues.get(0).toString();
		String errorName = rowValues.get(1).toString();

		jcPageTable.printToCell(rowNum, 0, centerStyle, rowNo);
		jcPageTable.printToCell(rowNum, 1, leftStyle, errorName);

	}

	/**
	 * Read by makePageTitle, so the value applies to every page header built after this call.
	 */
	public void setCmpName(String cmpName) {
		this.cmpName = cmpName;
	}

	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setKeyCurr(String keyCurr) {
		this.keyCurr = keyCurr;
	}
}
