/*
 * Lays out a paged cash-flow items report with the JClass page library. createDocument walks the
 * result rows in order. When the department code in column 0 changes, or 28 detail rows have
 * filled a page, it prints the pending detail table, starts a new page, prints a title block and
 * opens a fresh detail table. makePageTitle and makeDetailTable share the jcPageTable field: the
 * first fills and prints a header table, then the second replaces it with the detail table that
 * writeRow fills. setTitleMap must come before createDocument, because every title block reads
 * titleMap.
 */
package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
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
 * 連結キャッシュフロー計算書出力指示書レイアウト
 */
public class ConsolidatedStatementOfCashFlowsOutputInstructionReport extends ReportLayout {

	/** ページに出力する行数 */
	private static final int PAGE_ROW_NUM = 28;

	/** 出力行 */
	private int row = 0;

	/** 処理中の部門コード */
	private String tmpDepCode = "";

	/** 処理中の部門名 */
	private String tmpDepName = "";

	/**
	 * Document taken from the superclass in the constructor; the flow and every table are built
	 * against it, and its page count supplies the page number.
	 */
	private JCDocument jcDocument = null;

	/**
	 * Table being filled: briefly the title table, then the detail table that writeRow fills and
	 * createDocument prints at each page break and at the end.
	 */
	private JCPageTable jcPageTable = null;

	private JCFlow flow = null;

	/**
	 * Header values read on every page title under the keys KaiName, strDate, endDate, orgCode,
	 * SuboDept, ProcessDate, Time and KeyCurrency.
	 */
	private Map titleMap = null;

	// スタイル
	/** 基本スタイル */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** センタリング */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** 左寄せ */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** 右寄せ */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** カラム名 */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/** 罫線：なし */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** 罫線：太 */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public ConsolidatedStatementOfCashFlowsOutputInstructionReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		jcDocument = document;
	}

	/**
	 * タイトル情報の設定
	 * 
	 * @param titleMap
	 */
	public void setTitleMap(Map titleMap) {
		this.titleMap = titleMap;
	}

	/**
	 * レポートの作成
	 * 
	 * @param lstResult
	 * @throws TException
	 */
	public void createDocument(List lstResult) throws TException {

		try {

			// row, tmpDepCode and jcPageTable are fields this method does not reset, so a second
			// call on the same instance carries on from the previous state.
			flow = new JCFlow(jcDocument);

			for (int i = 0; i < lstResult.size(); i++) {

				List lstRow = (List) lstResult.get(i);
				// Column 0 holds the department code and column 1 its name. Example: codes A, A, B
				// give a page for A and a new page for B, even though A filled only two rows.
				boolean isEnter = !Util.avoidNull(lstRow.get(0)).equals(tmpDepCode);
				// 部門が変わった際は改ページ対象
				if (isEnter) {
					tmpDepCode = Util.avoidNull(lstRow.get(0));
					tmpDepName = Util.avoidNull(lstRow.get(1));
				}

				// ページタイトル出力
				if (isEnter || row == PAGE_ROW_NUM) {
					// 前回出力されたページを印刷する
					if (jcPageTable != null) {
						// Flushes the finished page's detail table before the next page; skipped
						// on the first page, where no table exists yet.
						flow.print(jcPageTable);
						flow.newPage();
						// Row counting restarts per page. Example: 60 rows of one department start
						// pages at rows 0, 28 and 56, holding 28, 28 and 4 rows, so no page
						// exceeds PAGE_ROW_NUM.
						row = 0;
					}
					// タイトル設定
					makePageTitle(flow);
					// 明細部分テーブル表示
					makeDetailTable();
				}

				// 明細行出力	
				writeRow(row, lstRow);
				row++;
			}

			// 最後に出力されたページを出力
			flow.print(jcPageTable);

		} catch (EndOfFrameException e) {
			// Layout overflow from the page library is rethrown as TException with code W00112 and
			// the original exception as its argument.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * タイトル部分編集
	 */
	private void makePageTitle(JCFlow printFlow) {

		currentStyle.setUnderlining(2);
		printFlow.setCurrentTextStyle(currentStyle);

		// １ページに１つのみ出力するタイトル
		printFlow.print(getWord("C02570"));

		// Seven-column title table; the widths below sum to 25.2 cm, the same total as the six
		// detail columns, so both tables line up.
		jcPageTable = new JCPageTable(jcDocument, 7, new JCUnit.Measure(JCUnit.CM, 3.6d));
		// 列幅
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 1.8d));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.6d));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.5d));
		// 部門名
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.9d));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 9.0d));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.7d));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.7d));

		// スパニング
		jcPageTable.spanCells(0, 0, 1, 6); // 会社名
		// Spans set above: row 0 from column 0 across six columns for the company, row 1 from
		// column 2 across three for the period, and row 2 from column 3 across two for the
		// department.
		jcPageTable.spanCells(1, 2, 1, 3); // 期間
		jcPageTable.spanCells(2, 3, 1, 2); // 部門コード，部門名

		// 表題データ投入
		jcPageTable.printToCell(0, 0, leftStyle, Util.avoidNull(titleMap.get("KaiName")));

		// Shows the first seven characters of the start and end dates joined by a localized word.
		// Both values need at least seven characters, or substring throws
		// StringIndexOutOfBoundsException.
		String strTimes = "（ " + Util.avoidNull(titleMap.get("strDate")).substring(0, 7) + " " + getWord("C01333") + " "
			+ Util.avoidNull(titleMap.get("endDate")).substring(0, 7) + " ）";
		jcPageTable.printToCell(1, 2, centerStyle, strTimes);
		jcPageTable.printToCell(2, 0, leftStyle, getWord("C00335") + ":");
		jcPageTable.printToCell(2, 1, leftStyle, Util.avoidNull(titleMap.get("orgCode")));
		jcPageTable.printToCell(2, 2, leftStyle, getWord("C01489") + ":");
		// Uses the department stored by createDocument, so each title names the department of the
		// rows beneath it.
		jcPageTable.printToCell(2, 3, leftStyle, tmpDepCode + " " + tmpDepName);

		// 下位組織部門含む
		String include = ((Boolean) titleMap.get("SuboDept")).booleanValue() ? getWord("C00461") : getWord("C00460");

		// SuboDept must hold a non-null Boolean; the cast and unboxing above throw otherwise, and
		// its value picks one of two wording codes.
		jcPageTable.printToCell(4, 0, leftStyle, getWord("C01281") + ":");
		jcPageTable.printToCell(4, 1, leftStyle, include);

		// 頁
		jcPageTable.printToCell(1, 5, rightStyle, getWord("C01585") + ":");
		// Page number is the document's page count read while this title is built, right after
		// createDocument's newPage call.
		jcPageTable.printToCell(1, 6, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(jcDocument
			.getPageCount())));
		// 日付
		jcPageTable.printToCell(2, 5, rightStyle, getWord("C00902") + ":");
		jcPageTable.printToCell(2, 6, rightStyle, Util.avoidNull(titleMap.get("ProcessDate")));
		// 時間
		jcPageTable.printToCell(3, 5, rightStyle, getWord("C00903") + ":");
		jcPageTable.printToCell(3, 6, rightStyle, Util.avoidNull(titleMap.get("Time")));
		// 通貨
		jcPageTable.printToCell(4, 5, rightStyle, getWord("C00907") + ":");
		jcPageTable.printToCell(4, 6, rightStyle, Util.avoidNull(titleMap.get("KeyCurrency")));

		// 発行枠線はなし
		jcPageTable.setAllBorders(nonLineStyle);
		// テーブル枠描画
		printFlow.print(jcPageTable);
	}

	/**
	 * 明細部分編集
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {

		// Overwrites the title table, already printed, with the detail table; writeRow fills this
		// one until the next page break.
		jcPageTable = new JCPageTable(jcDocument, 6, new JCUnit.Measure(JCUnit.CM, 4.2d));

		int index = 0;
		// 1
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 8.2d));
		// 2
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4d));
		// 3
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4d));
		// 4
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4d));
		// 5
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4d));
		// 6
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.4d));

		// 発行枠線ON
		jcPageTable.setEdgeBorders(boldLineStyle);
		// ヘッダーの下に線を引く。
		jcPageTable.setHeaderBorder(boldLineStyle);
		// ヘッダー出力
		JCPageTable header = jcPageTable.createHeaders();

		// ヘッダータイトル出力
		JCFrame frame = null;

		int indexKey = 0;
		frame = header.getCellFrame(0, indexKey++);
		frame.print(columnStyle, getWord("C10066")); // 資金繰項目名称

		frame = header.getCellFrame(0, indexKey++);
		frame.print(columnStyle, getWord("C01817")); // 前月残

		frame = header.getCellFrame(0, indexKey++);
		frame.print(columnStyle, getWord("C01005")); // 加算金額

		frame = header.getCellFrame(0, indexKey++);
		frame.print(columnStyle, getWord("C01063")); // 減算金額

		frame = header.getCellFrame(0, indexKey++);
		frame.print(columnStyle, getWord("C01799")); // 増減残

		frame = header.getCellFrame(0, indexKey++);
		frame.print(columnStyle, getWord("C01818")); // 当月残
	}

	/**
	 * 行の編集
	 * 
	 * @param rowNum 出力行番号
	 * @param rowData 編集する行データ
	 */
	private void writeRow(int rowNum, List rowData) {

		// Columns read here: 3 is the item name, 4 to 8 are the five amounts and 10 is the decimal
		// places; columns 0 and 1 are read in createDocument.
		String tmpCflName; // 資金繰項目名称
		String tmpZenZan; // 前月残
		String tmpKasanKin; // 加算金額
		String tmpGensanKin; // 減算金額
		String tmpUpDown; // 増減残
		String tmpThisZan; // 当月残

		// 小数点以下桁数
		int digit = 0;

		// An empty column 10 leaves 0 decimals; otherwise it must parse as an integer. Example:
		// "2" formats every amount in this row with two decimals.
		if (!"".equals(Util.avoidNull(rowData.get(10)))) {

			digit = Integer.parseInt(Util.avoidNull(rowData.get(10)));
		}
		// 「資金繰項目名称(40byte)」で出力
		tmpCflName = StringUtil.leftBX(Util.avoidNull(rowData.get(3)), 40);
		// 前月残
		tmpZenZan = Util.avoidNull(rowData.get(4));
		// 加算金額
		tmpKasanKin = Util.avoidNull(rowData.get(5));
		// 減算金額
		tmpGensanKin = Util.avoidNull(rowData.get(6));
		// 増減残
		tmpUpDown = Util.avoidNull(rowData.get(7));
		// 当月残
		tmpThisZan = Util.avoidNull(rowData.get(8));

		// Each amount cell follows one rule: an empty value prints a blank cell, otherwise the
		// text is parsed as a double and formatted with digit decimals. Non-numeric text throws
		// NumberFormatException.
		int index = 0;
		// 明細列出力
		// カラム①
		jcPageTable.printToCell(rowNum, index++, leftStyle, tmpCflName);

		// カラム②
		if ("".equals(tmpZenZan)) {

			jcPageTable.printToCell(rowNum, index++, rightStyle, "");

		} else {

			jcPageTable.printToCell(rowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Double
				.parseDouble(tmpZenZan), digit));
		}
		// カラム③
		if ("".equals(tmpKasanKin)) {

			jcPageTable.printToCell(rowNum, index++, rightStyle, "");

		} else {

			jcPageTable.printToCell(rowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Double
				.parseDouble(tmpKasanKin), digit));
		}
		// カラム④
		if ("".equals(tmpGensanKin)) {

			jcPageTable.printToCell(rowNum, index++, rightStyle, "");

		} else {

			jcPageTable.printToCell(rowNum,
				index++,
				rightStyle,
				NumberFormatUtil.formatNumber(Double.parseDouble(tmpGensanKin), digit));
		}
		// カラム⑤
		if ("".equals(tmpUpDown)) {

			jcPageTable.printToCell(rowNum, index++, rightStyle, "");

		} else {

			jcPageTable.printToCell(rowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Double
				.parseDouble(tmpUpDown), digit));
		}
		// カラム⑥
		if ("".equals(tmpThisZan)) {

			jcPageTable.printToCell(rowNum, index++, rightStyle, "");

		} else {

			jcPageTable.printToCell(rowNum, index++, rightStyle, NumberFormatUtil.formatNumber(Double
				.parseDouble(tmpThisZan), digit));
		}
	}
}
