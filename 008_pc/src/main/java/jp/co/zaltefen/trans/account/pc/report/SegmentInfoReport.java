/*
 * Renders a segment-level balance report into the inherited document through a JCFlow. setTitleMap
 * must run before createDocument, because it stores the header values and the display level that
 * the other methods read. createDocument walks the result rows. When the department or any of the
 * three segment group codes changes, or the current page already holds 26 rows, it prints any
 * pending detail table and starts a new page. It then prints a header table built by makePageTitle
 * and builds an empty detail table with makeDetailTable. writeRow and setKinCellValue fill each
 * row's name and amount cells, using a column layout chosen by the display level "0", "1" or "2".
 * The tmp fields carry the current grouping from row to row and feed the page header.
 */
package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 任意部門情報レポート
 * 
 */
public class SegmentInfoReport extends ReportLayout {

	/** 現在ページの行番号 */
	private int row = 0;

	/** 一ページ当たりの行数 */
	private static final int PAGE_ROW_NUM = 26;

	/** 区分 */
	private String type;

	/** タイトルのテーブル */
	private JCPageTable jcPageTable = null;

	/**
	 * Shared by createDocument and makePageTitle; a new flow over the inherited document is
	 * created on each createDocument call.
	 */
	private JCFlow flow = null;

	/** タイトルのデータ */
	private Map titleMap = null;

	/** スタイル */
	private JCTextStyle currentStyle = createCurrentStyle();

	/**
	 * Created once at size 8 and reused on every page; used only for the period cell of the
	 * header.
	 */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/**
	 * Used for header labels and for the name columns of the detail rows.
	 */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/**
	 * Used for every amount cell and for the page, date, time and currency values at the right of
	 * the header.
	 */
	private JCTextStyle rightStyle = createRightStyle(8);

	/**
	 * Used only for the caption cells of the detail header row.
	 */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/** 外郭以外は線なし */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** 外郭以外は線あり */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** 部門 */
	private String tmpDepCode = "";

	/**
	 * Copied together with tmpDepCode when the grouping changes, so the header shows the name that
	 * belongs to the current code.
	 */
	private String tmpDepName = "";

	/** 任意部門１・２・３ */
	private String tmpGroupCode1 = "";

	/**
	 * Only the group codes take part in the page-break comparison; the names are carried along
	 * just for the header lines.
	 */
	private String tmpGroupName1 = "";

	private String tmpGroupCode2 = "";

	private String tmpGroupName2 = "";

	private String tmpGroupCode3 = "";

	private String tmpGroupName3 = "";

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public SegmentInfoReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
	}

	/**
	 * タイトル情報の設定
	 * 
	 * @param titleMap
	 */
	public void setTitleMap(Map titleMap) {
		// Kept because makePageTitle and makeDetailTable read it again on every page.
		this.titleMap = titleMap;
		// writeRow and makeDetailTable compare this level against "0", "1" and "2" to pick the
		// column layout.
		type = Util.avoidNull(titleMap.get("DispLevel"));
	}

	/**
	 * データ部を作成する．
	 * 
	 * @param lstResult
	 * @throws TException
	 */
	public void createDocument(List lstResult) throws TException {

		try {
			// The flow prints into the inherited document field.
			flow = new JCFlow(document);

			// データ部の設定
			for (int i = 0; i < lstResult.size(); i++) {

				// Each result element is a positional list: 3/4 are the department code and name,
				// 12–17 are three group code/name pairs, 6/8/10 are names, 19–23 are amounts, 26
				// is a summary flag and 29 is a decimal digit count.
				List lstRow = (List) lstResult.get(i);

				// 部門・任意部門が切り替わったか
				boolean isEnter = !Util.avoidNull(lstRow.get(3)).equals(tmpDepCode)
					|| !Util.avoidNull(lstRow.get(12)).equals(tmpGroupCode1)
					|| !Util.avoidNull(lstRow.get(14)).equals(tmpGroupCode2)
					|| !Util.avoidNull(lstRow.get(16)).equals(tmpGroupCode3);

				// Only the codes decide whether the grouping changed; the names are copied along
				// so the next header shows the new group's names.
				if (isEnter) {
					tmpDepCode = Util.avoidNull(lstRow.get(3));
					tmpDepName = Util.avoidNull(lstRow.get(4));
					tmpGroupCode1 = Util.avoidNull(lstRow.get(12));
					tmpGroupName1 = Util.avoidNull(lstRow.get(13));
					tmpGroupCode2 = Util.avoidNull(lstRow.get(14));
					tmpGroupName2 = Util.avoidNull(lstRow.get(15));
					tmpGroupCode3 = Util.avoidNull(lstRow.get(16));
					tmpGroupName3 = Util.avoidNull(lstRow.get(17));
				}

				// Example: 60 rows in one group are written as 26, 26 and 8 rows. At the 27th row,
				// row equals 26 and forces the break.
				if (isEnter || row == PAGE_ROW_NUM) {
					// Before the first header there is no pending table, so nothing is flushed and
					// no extra page is started.
					if (jcPageTable != null) {
						// The filled table is printed before newPage so its rows land on the page
						// they were written for.
						flow.print(jcPageTable);
						// ページの区切り
						flow.newPage();
						// Reset so that writeRow fills the new detail table from its first row.
						row = 0;
					}

					// makePageTitle sets jcPageTable to the header table and prints it.
					// makeDetailTable then replaces it, so this order is what makes writeRow fill
					// the detail table.
					makePageTitle(flow); // ページタイトルの設定
					makeDetailTable(); // 明細の設定
				}

				// row is the position within the current detail table, not within the result list.
				writeRow(row, lstRow);

				row++;
			}

			// Prints the final page's table, which no later group change or row limit would flush.
			flow.print(jcPageTable);
		} catch (EndOfFrameException e) {
			// The layout library's exception is wrapped in a TException with message key W00112,
			// and the original exception is the only argument.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * ページタイトルの設定
	 * 
	 * @param pageFlow
	 */
	private void makePageTitle(JCFlow pageFlow) {

		// タイトル
		currentStyle.setUnderlining(2);
		// The same style object is set to underline again on every page and used for the title
		// line above the header table.
		pageFlow.setCurrentTextStyle(currentStyle);
		pageFlow.print(getWord("C02557") + getWord("C00291"));

		// 任意部門の区分
		int code1 = 0;
		// These kinds select the label form of the three group lines below; parseInt throws
		// NumberFormatException if a value is not an integer string.
		code1 = Integer.parseInt(Util.avoidNull(titleMap.get("SegmentKbn1")));

		int code2 = 0;
		code2 = Integer.parseInt(Util.avoidNull(titleMap.get("SegmentKbn2")));

		int code3 = 0;
		code3 = Integer.parseInt(Util.avoidNull(titleMap.get("SegmentKbn3")));

		// A 9-column header table with a default width of 2.8 cm; the widths set below add up to
		// 25.3 cm.
		jcPageTable = new JCPageTable(document, 9, new JCUnit.Measure(JCUnit.CM, 2.8));
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.8));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 1.2));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 11.5));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 1.7));
		// The merged ranges hold the company name at (0,0), the period at (1,3) and the three
		// group lines on rows 4–6, while column 8 stays separate for the page, date, time and
		// currency values.
		jcPageTable.spanCells(0, 0, 1, 8);
		jcPageTable.spanCells(1, 3, 1, 3);
		jcPageTable.spanCells(2, 1, 1, 2);
		jcPageTable.spanCells(2, 4, 1, 2);
		jcPageTable.spanCells(3, 1, 1, 2);
		jcPageTable.spanCells(3, 3, 1, 2);

		jcPageTable.spanCells(4, 0, 1, 7);
		jcPageTable.spanCells(5, 0, 1, 7);
		jcPageTable.spanCells(6, 0, 1, 7);

		// カンパニー名
		jcPageTable.printToCell(0, 0, leftStyle, Util.avoidNull(titleMap.get("KaiName")));

		// substring(0, 7) needs both date strings to be at least seven characters long, otherwise
		// it throws StringIndexOutOfBoundsException.
		String strTimes = "（ " + Util.avoidNull(titleMap.get("strDate")).substring(0, 7) + " " + getWord("C01333")
			+ " " + Util.avoidNull(titleMap.get("endDate")).substring(0, 7) + " ）";
		jcPageTable.printToCell(1, 3, centerStyle, strTimes);

		// 部門名称
		jcPageTable.printToCell(2, 0, leftStyle, getWord("C00335") + ":");
		jcPageTable.printToCell(2, 1, leftStyle, Util.avoidNull(titleMap.get("orgCode")));

		jcPageTable.printToCell(2, 3, leftStyle, getWord("C01489") + ":");
		// Uses the current grouping, so each header names the department whose rows follow it.
		jcPageTable.printToCell(2, 4, leftStyle, tmpDepCode + " " + tmpDepName);

		// 子部門区分
		String include1 = ((Boolean) titleMap.get("SuboDept")).booleanValue() ? getWord("C00461") : getWord("C00460");
		jcPageTable.printToCell(3, 0, leftStyle, getWord("C01281") + ":");
		jcPageTable.printToCell(3, 1, leftStyle, include1);

		// 伝票未承認対象
		String include2 = ((Boolean) titleMap.get("JournalDivision")).booleanValue() ? getWord("C00461")
			: getWord("C00460");
		jcPageTable.printToCell(3, 3, leftStyle, getWord("C10056") + ":");
		// Written at column 5 because columns 3 and 4 are merged for the label.
		jcPageTable.printToCell(3, 5, leftStyle, include2);

		// 任意部門グループ１
		switch (code1) {
			case 0:
				jcPageTable.printToCell(4, 0, leftStyle, getWord("C01748") + ":");
				break;
			case 1:
				jcPageTable.printToCell(4, 0, leftStyle, getWord("C00408") + ": " //
					+ Util.avoidNull(tmpGroupCode1) + " " + Util.avoidNull(tmpGroupName1));
				break;
			default:
				jcPageTable.printToCell(4, 0, leftStyle, Util.avoidNull(titleMap.get("SegmentKbnName1")) + ": " //
					+ Util.avoidNull(tmpGroupCode1) + " " + Util.avoidNull(tmpGroupName1));
				break;
		}

		// 任意部門グループ２
		switch (code2) {
			case 0:
				jcPageTable.printToCell(5, 0, leftStyle, getWord("C01748") + ":");
				break;
			case 1:
				jcPageTable.printToCell(5, 0, leftStyle, getWord("C00408") + ": " //
					+ Util.avoidNull(tmpGroupCode2) + " " + Util.avoidNull(tmpGroupName2));
				break;
			default:
				jcPageTable.printToCell(5, 0, leftStyle, Util.avoidNull(titleMap.get("SegmentKbnName2")) + ": " //
					+ Util.avoidNull(tmpGroupCode2) + " " + Util.avoidNull(tmpGroupName2));
				break;
		}

		// 任意部門グループ３
		switch (code3) {
			case 0:
				jcPageTable.printToCell(6, 0, leftStyle, getWord("C01748") + ":");
				break;
			case 1:
				jcPageTable.printToCell(6, 0, leftStyle, getWord("C00408") + ": " //
					+ Util.avoidNull(tmpGroupCode3) + " " + Util.avoidNull(tmpGroupName3));
				break;
			default:
				jcPageTable.printToCell(6, 0, leftStyle, Util.avoidNull(titleMap.get("SegmentKbnName3")) + ": " //
					+ Util.avoidNull(tmpGroupCode3) + " " + Util.avoidNull(tmpGroupName3));
				break;
		}

		// ﾍﾟｰｼﾞ
		jcPageTable.printToCell(3, 7, rightStyle, getWord("C01585") + ":");
		// The page count is read while the header is built, after any newPage call that came
		// before it.
		jcPageTable.printToCell(3, 8, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount())));

		// 処理年月日
		jcPageTable.printToCell(4, 7, rightStyle, getWord("C00902") + ":");
		jcPageTable.printToCell(4, 8, rightStyle, Util.avoidNull(titleMap.get("ProcessDate")));

		// 処理時間
		jcPageTable.printToCell(5, 7, rightStyle, getWord("C00903") + ":");
		jcPageTable.printToCell(5, 8, rightStyle, Util.avoidNull(titleMap.get("Time")));

		// 通貨コード
		jcPageTable.printToCell(6, 7, rightStyle, getWord("C00907") + ":");
		jcPageTable.printToCell(6, 8, rightStyle, Util.avoidNull(titleMap.get("KeyCurrency")));

		// The borders are applied after every cell is filled and cover the whole header table.
		jcPageTable.setAllBorders(nonLineStyle);

		// Printed immediately, because jcPageTable is reassigned to the detail table right after
		// this method returns.
		pageFlow.print(jcPageTable);

	}

	/**
	 * 明細の設定
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {

		JCPageTable headers;

		// Level 0 has one account name column and five amount columns: 8.2 + 5 × 3.4 = 25.2 cm.
		if ("0".equals(type)) {
			int index = 0;

			jcPageTable = new JCPageTable(document, 6, new JCUnit.Measure(JCUnit.CM, 4.2));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 8.2));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setEdgeBorders(boldLineStyle);
			jcPageTable.setHeaderBorder(boldLineStyle);
			// The captions are printed into row 0 of the header section returned by createHeaders.
			headers = jcPageTable.createHeaders();
			JCFrame frame = null;

			int indexKey = 0;
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C10066")); // 勘定科目
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01817")); // 期首残高
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C00080")); // 借方計
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C00068")); // 貸方計
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01819")); // 期中取引
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01818")); // 期末残高
		}

		// Level 1 adds a sub-account column: 4.1 × 2 + 5 × 3.4 = 25.2 cm.
		if ("1".equals(type)) {
			int index = 0;

			jcPageTable = new JCPageTable(document, 7, new JCUnit.Measure(JCUnit.CM, 3.6));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 4.1));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 4.1));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setEdgeBorders(boldLineStyle);
			jcPageTable.setHeaderBorder(boldLineStyle);
			headers = jcPageTable.createHeaders();
			JCFrame frame = null;

			int indexKey = 0;
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C10066")); // 勘定科目
			frame = headers.getCellFrame(0, indexKey++);
			// This caption comes from "HkmName" in the title map, not from getWord.
			frame.print(columnStyle, Util.avoidNull(titleMap.get("HkmName"))); // 補助科目
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01817")); // 期首残高
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C00080")); // 借方計
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C00068")); // 貸方計
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01819")); // 期中取引
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01818")); // 期末残高
		}

		// Level 2 has three name columns: 2.75 × 3 + 5 × 3.4 = 25.25 cm. The third caption comes
		// from "UkmName".
		if ("2".equals(type)) {
			int index = 0;

			jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(JCUnit.CM, 3.15));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.75));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.75));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.75));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4));
			jcPageTable.setEdgeBorders(boldLineStyle);
			jcPageTable.setHeaderBorder(boldLineStyle);
			headers = jcPageTable.createHeaders();
			JCFrame frame = null;

			int indexKey = 0;
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C10066")); // 勘定科目
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, Util.avoidNull(titleMap.get("HkmName"))); // 補助科目
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, Util.avoidNull(titleMap.get("UkmName"))); // 内訳科目
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01817")); // 期首残高
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C00080")); // 借方計
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C00068")); // 貸方計
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01819")); // 期中取引
			frame = headers.getCellFrame(0, indexKey++);
			frame.print(columnStyle, getWord("C01818")); // 期末残高
		}
	}

	/**
	 * Rowの設定
	 * 
	 * @param nRowNum row
	 * @param rowData データ
	 */
	private void writeRow(int nRowNum, List rowData) {

		// 勘定科目,補助科目,内訳科目
		int digit = 0;
		// Column 29 gives the number of decimal digits for the amounts; if it is empty, digit
		// stays 0.
		if ("0".equals(type)) {
			// 桁数
			if (!"".equals(Util.avoidNull(rowData.get(29)))) {
				digit = Integer.parseInt(Util.avoidNull(rowData.get(29)));
			}

			// 勘定科目
			String tmpKmkName = StringUtil.leftBX(Util.avoidNull(rowData.get(6)), 40);
			jcPageTable.printToCell(nRowNum, 0, leftStyle, tmpKmkName);
			String tmpSumKbn = Util.avoidNull(rowData.get(26));

			// Rows whose column 26 is "2" show only names, and their amount cells are left
			// unwritten.
			if (!"2".equals(tmpSumKbn)) {
				// The amounts start right after the name columns: column 1 here, 2 for level 1 and
				// 3 for level 2.
				this.setKinCellValue(digit, 1, nRowNum, rowData);
			}
		}

		if ("1".equals(type)) {
			// 桁数
			if (!"".equals(Util.avoidNull(rowData.get(29)))) {
				digit = Integer.parseInt(Util.avoidNull(rowData.get(29)));
			}
			// 勘定科目
			String tmpKmkName = StringUtil.leftBX(Util.avoidNull(rowData.get(6)), 28);
			jcPageTable.printToCell(nRowNum, 0, leftStyle, tmpKmkName);

			// 補助科目
			String tmpHkmName = StringUtil.leftBX(Util.avoidNull(rowData.get(8)), 28);
			jcPageTable.printToCell(nRowNum, 1, leftStyle, tmpHkmName);
			String tmpSumKbn = Util.avoidNull(rowData.get(26));

			if (!"2".equals(tmpSumKbn)) {
				this.setKinCellValue(digit, 2, nRowNum, rowData);
			}
		}

		if ("2".equals(type)) {
			// 桁数
			if (!"".equals(Util.avoidNull(rowData.get(29)))) {
				digit = Integer.parseInt(Util.avoidNull(rowData.get(29)));
			}
			// 勘定科目
			String tmpKmkName = StringUtil.leftBX(Util.avoidNull(rowData.get(6)), 18);
			jcPageTable.printToCell(nRowNum, 0, leftStyle, tmpKmkName);

			// 補助科目
			String tmpHkmName = StringUtil.leftBX(Util.avoidNull(rowData.get(8)), 18);
			jcPageTable.printToCell(nRowNum, 1, leftStyle, tmpHkmName);

			// 内訳科目
			String tmpUkmName = StringUtil.leftBX(Util.avoidNull(rowData.get(10)), 18);
			jcPageTable.printToCell(nRowNum, 2, leftStyle, tmpUkmName);
			String tmpSumKbn = Util.avoidNull(rowData.get(26));

			if (!"2".equals(tmpSumKbn)) {
				this.setKinCellValue(digit, 3, nRowNum, rowData);
			}
		}
	}

	/**
	 * 金額セルの設定（indexの列から順に5列）
	 * 
	 * @param digit 小数点以下桁数
	 * @param index 開始列
	 * @param nRowNum 行
	 * @param row データ
	 */
	private void setKinCellValue(int digit, int index, int nRowNum, List row) {
		// 残高
		double tmpZenZan = 0;
		double tmpDrKin = 0;
		double tmpCrKin = 0;
		double tmpAccKin = 0;
		double tmpTouZan = 0;

		// 期首残高
		if (!"".equals(Util.avoidNull(row.get(19)))) {
			// Each amount is parsed as a double and formatted with digit decimals; an empty source
			// value gives an empty cell.
			tmpZenZan = Double.parseDouble(Util.avoidNull(row.get(19)));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(tmpZenZan, digit));
		} else {
			// index advances in the empty branch too, so later amounts stay in their own columns.
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
		}

		// 借方計
		if (!"".equals(Util.avoidNull(row.get(20)))) {
			tmpDrKin = Double.parseDouble(Util.avoidNull(row.get(20)));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(tmpDrKin, digit));
		} else {
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
		}

		// 貸方計
		if (!"".equals(Util.avoidNull(row.get(21)))) {
			tmpCrKin = Double.parseDouble(Util.avoidNull(row.get(21)));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(tmpCrKin, digit));
		} else {
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
		}

		// 期中取引
		if (!"".equals(Util.avoidNull(row.get(22)))) {
			tmpAccKin = Double.parseDouble(Util.avoidNull(row.get(22)));
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(tmpAccKin, digit));
		} else {
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
		}

		// 期末残高
		if (!"".equals(Util.avoidNull(row.get(23)))) {
			tmpTouZan = Double.parseDouble(Util.avoidNull(row.get(23)));
			// The fifth amount goes to index + 4: for level 2, starting at 3, that is column 7,
			// the last of the eight.
			jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(tmpTouZan, digit));
		} else {
			jcPageTable.printToCell(nRowNum, index++, rightStyle, "");
		}

	}
}
