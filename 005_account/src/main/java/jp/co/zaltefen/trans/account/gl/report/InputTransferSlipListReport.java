/*
 * Builds a printable JClass page document that lists transfer-slip entries. The entries are
 * grouped by company and each page holds at most MAX_COUNT of them. getBaseDocument walks the row
 * lists once. On each company change it closes the previous company's table with blank filler and
 * a totals block, recounts pages with setTotalPageCount and resets state through init. It then
 * prints a title, a header table from makePageTitle and a fresh detail table from makejcPageTable.
 * writeRow fills three table rows per entry and adds to running base and foreign-currency totals
 * held in fields, and makeSum prints those totals. The header setters must run before
 * getBaseDocument, because makePageTitle reads those fields each time it starts a page.
 */
package jp.co.zaltefen.trans.account.gl.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.util.AccountUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替伝票入力クラス
 *
 */
public class InputTransferSlipListReport extends ReportLayout {

	/** 明細件数上限 */
	protected static final int MAX_COUNT = 7;

	/** フォントサイズ */
	protected static final int FONT_SIZE = 8;

	/** 振替伝票印刷レポート */
	protected JCDocument jcDocument = null;

	/** 振替伝票印刷テーブル */
	protected JCPageTable jcPageTable = null;

	/** 明細行数 */
	protected int row = 0;

	/** 借方金額合計 */
	protected double debtorSum = 0;

	/** 貸方金額合計 */
	protected double creditorSum = 0;

	/** 外貨借方金額合計（旧） */
	protected double debtorSum1 = 0;

	/** 外貨貸方金額合計(旧) */
	protected double creditorSum1 = 0;

	/** 外貨借方金額合計(新) */
	protected double debtorSum2 = 0;

	/** 外貨貸方金額合計(新) */
	protected double creditorSum2 = 0;

	/** 外貨(旧)の指定桁 */
	protected int nDecKeta1 = 0;

	/** 外貨(新)の指定桁 */
	protected int nDecKeta2 = 0;

	/** 合計Flg */
	protected boolean sumFlag = true;

	/** 合計(旧、新)横Flg */
	protected boolean sumFlag1 = true;

	/** 合計Flg */
	protected boolean sumFlag2 = true;

	/** 外貨(旧)取引通貨コード */
	protected String curCodeOld = null;

	/** 外貨(新)取引通貨コード */
	protected String curCodeNew = null;

	/** パージ数 */
	protected int pageCount = 0;

	/** テータル　パージ数 */
	protected int totalPageCount = 0;

	// 以下各種スタイル品々

	protected JCTextStyle currentStyle = createCurrentStyle();

	/**
	 * Detail cells use the mc* styles, while the header and totals cells use the plain ones; each
	 * field is filled by its own create call with FONT_SIZE.
	 */
	protected JCTextStyle centerStyle = createCenterStyle(FONT_SIZE);

	protected JCTextStyle leftStyle = createLeftStyle(FONT_SIZE);

	protected JCTextStyle rightStyle = createRightStyle(FONT_SIZE);

	protected JCTextStyle mcCenterStyle = createCenterStyle(FONT_SIZE);

	protected JCTextStyle mcLeftStyle = createLeftStyle(FONT_SIZE);

	protected JCTextStyle mcRightStyle = createRightStyle(FONT_SIZE);

	protected JCTextStyle columnStyle = createColumnStyle(FONT_SIZE);

	/**
	 * Thin line used for the grid and for the outlined boxes in the page header.
	 */
	protected JCDrawStyle lineStyle = createNomalLineStyle();

	protected JCTextStyle bottomCenter = createCenterStyle(FONT_SIZE);

	/**
	 * Used wherever a border must be hidden, such as on the zero-width edge columns and the blank
	 * area to the right of the totals.
	 */
	protected JCDrawStyle nonlineStyle = createNonLineStyle();

	/**
	 * Bold line for the outer edges of each entry block, the divider after the credit column and
	 * the bottom of each block.
	 */
	protected JCDrawStyle boldLineStyle = createBoldLineStyle();

	// ここから言語設定

	/** 伝票日 */
	protected String strDenDay = getWord("C00599");

	/** 起票部 */
	protected String strInDept = getWord("C01280");

	/** 社 */
	protected String strCompany = getWord("C00053");

	/** 伝票No */
	protected String strDenNo = getWord("C00605");

	/** 起票者 */
	protected String strInUser = getWord("C01278");

	/** 請求No */
	protected String strSeiNo = getWord("C01178");

	/** 伝票摘要 */
	protected String strDenTeK = getWord("C00569");

	/** 修正 */
	protected String strModify = getWord("C01760");

	/** 回 */
	protected String strNumberOfTimes = getWord("C01761");

	/** 承 認 */
	protected String StrApproval = getWord("C01762");

	/** ページ */
	protected String strPage = getWord("C01585");

	/** 作成日 */
	protected String strProDay = getWord("C00902");

	/** 時刻 */
	protected String strTime = getWord("C00903");

	/** 基軸通貨 */
	protected String strbaseCurrencyCode = getWord("C00907");

	/** 科目/補助/内訳 */
	protected String strKmkName = getWord("C00077") + "/" + getWord("C00487") + "/"
		+ getWord("C00025");

	/** 借方金額 */
	protected String strJfSum = getWord("C01557");

	/** 貸方金額 */
	protected String strDfSum = getWord("C01559");

	/** 摘要　発生日 */
	protected String strCurZen = getWord("C00371") + "          " + getWord("C00431")
		+ "/" + getWord("C00312");

	/** 行摘要 */
	protected String strGyoTek = getWord("C00119");

	/** 部門/取引先/社員 */
	protected String strDepTriEmp = getWord("C00863") + "/" + getWord("C00408")
		+ "/" + getWord("C00246");

	/** 管理1/2/3 */
	protected String strManagement123 = getWord("C00094") + "1/2/3";

	/** 管理4/5/6 */
	protected String strManagement456 = getWord("C00094") + "4/5/6";

	/** 今月 */
	protected String strTOGETU2 = getWord("C01763");

	/** 合計 */
	protected String strTotal = getWord("C00165");

	/** 外貨 */
	protected String ForeignCurrency1 = getWord("C01764");

	/** 外貨 */
	protected String ForeignCurrency2 = getWord("C01765");

	// 以下は印刷用パラメータ

	/** タイトル */
	protected String title = "";

	/** 処理日 */
	protected String processDate = "";

	/** 時間 */
	protected String time = "";

	/** 基軸通貨 */
	protected String baseCurrencyCode = "";

	/** 本来の自社通貨の少数桁数 */
	protected int baseDecKeta = 0;

	/** 会社名 */
	protected String kaiNameS = "";

	/** 伝票日 */
	protected String swkDenDate = "";

	/** 起票部 */
	protected String swkIraiDepCode = "";

	/** 部門名称 */
	protected String depNameS = "";

	/** 会社コード */
	protected String kaiCode = "";

	/** 伝票NO. */
	protected String swkDenNo = "";

	/** 修正回数 */
	protected String swkUpdCnt = "";

	/** 起票者 */
	protected String swkIraiEmpCode = "";

	/** 社員名称 */
	protected String empNameS = "";

	/** 請求書NO */
	protected String swkSeiNO = "";

	/** 摘要コード */
	protected String swkTekCode = "";

	/** 摘要 */
	protected String swkTek = "";

	/**
	 * 伝票レポートクラス
	 * 
	 * @param lang
	 * @param isDirect
	 * @throws TException
	 */
	public InputTransferSlipListReport(String lang, boolean isDirect) throws TException {
		// The getWord labels and create*Style fields are initialised after this super call returns
		// and before the next line, so they see whatever the parent constructor set up.
		super(lang, isDirect, 1);
		// Every flow and page table in this class is built on this inherited document, and
		// getBaseDocument returns the same instance.
		jcDocument = document;
	}

	/**
	 * 帳票印刷
	 * 
	 * @param dataList 一覧リスト
	 * @return JCDocument
	 * @throws EndOfFrameException
	 */
	public JCDocument getBaseDocument(List dataList) throws EndOfFrameException {

		// 印刷する前に、jcPageTabkeを初期化
		init();

		// for text flow
		JCFlow flow = new JCFlow(jcDocument);
		// dataList elements are Lists read by index (46 company code, 92 company name, 91 base
		// currency). Rows are expected to be grouped by company, since every change of index 46
		// ends the current table. row counts the entries on the current page, and 3 * row is the
		// first table row for the next entry.
		flow.setCurrentTextStyle(currentStyle);

		// make Data
		for (int i = 0; i < dataList.size(); ++i) {

			// 一覧リスト
			List lstRow = (List) dataList.get(i);

			// 会社コード
			if (!this.kaiCode.equals(lstRow.get(46))) {

				// 一覧リスト
				this.kaiCode = Util.avoidNull(lstRow.get(46));
				// Values from the row replace any setter values, so the page title shows the
				// company named in the data.
				this.kaiNameS = Util.avoidNull(lstRow.get(92));
				baseCurrencyCode = Util.avoidNull(lstRow.get(91));

				// Must follow the kaiCode assignment, because it counts the rows whose index 46
				// equals kaiCode; it also resets pageCount to 0.
				setTotalPageCount(dataList);

				// sumFlag2 is false once an entry has been written for the previous company, so
				// this closing block runs only when a detail table is open. For the first company
				// it is still true, and the block is skipped.
				if (!sumFlag2) {

					// 会社コードはブレクとき、残りの行を空白行で埋める
					int blackRow = MAX_COUNT - row;

					// The filler has 92 single spaces, which covers every index writeRow reads (up
					// to 91). Indexes 53 and 15 are spaces, so the amount and foreign-currency
					// branches are skipped and only the grid is drawn.
					List<String> list = new ArrayList<String>();
					for (int j = 0; j < 92; j++) {
						list.add(" ");
					}

					// Example: four entries on the page give blackRow 3, so fillers go to table
					// rows 12, 15 and 18 and row ends at 7.
					for (int j = 0; j < blackRow; j++) {
						writeRow(3 * row, list);
						row++;
					}

					// 一行の明細の下枠
					if (blackRow != 0) {
						// 3 * (row - 1) + 2 is the last table row of the last entry, for example
						// 20 when row is 7. It is skipped when the page was already full.
						writeBottomBorderRow(3 * (row - 1) + 2);
					}

					// SUMを出力
					sumFlag1 = true;
					// After padding, the totals start at table row 21. true shows the amounts
					// because this is the company's last page.
					makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2,
						creditorSum1, creditorSum2, curCodeOld, curCodeNew, true);

					// SUMの下枠
					writeBottomBorderRow(3 * (row - 1) + 2);
				}
				// Reset so that a second company change with no entries in between does not repeat
				// the closing block; writeRow below sets it false again.
				sumFlag2 = true;

				// page table
				if (this.jcPageTable != null) {
					// Prints the previous company's finished detail table before the page break.
					// init then clears the totals, currency slots, flags and jcPageTable for the
					// new company.
					flow.print(this.jcPageTable);
					flow.newPage();
					row = 0;

					init();
				}

				// ページタイトル
				makePageTitle(flow);

				// フレーム
				flow.print(jcPageTable);
				// makePageTitle leaves jcPageTable pointing at the header table printed just
				// above; this call replaces it with the empty detail table that writeRow fills.
				makejcPageTable();

			} else {

				// 7行ごとに、小計と次ページのタイトルを挿入
				if (row % MAX_COUNT == 0) {

					// 小計
					if (jcPageTable != null) {

						// Reached when the page already holds seven entries. It is also reached at
						// the start when the first row matches a preset kaiCode, in which case
						// jcPageTable is null after init and only the title and table are made. A
						// page break within one company shows only the labels of the totals block.
						sumFlag1 = false; // 合計金額は表示しない

						// The running sums are not reset here, so the amounts printed at the
						// company's end cover all of its pages.
						makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2,
							creditorSum1, creditorSum2, curCodeOld, curCodeNew, sumFlag1);

						// 小計の下枠
						writeBottomBorderRow(3 * (row - 1) + 2);

						// row returns to 0 so that the next entry lands at table row 0 of the new
						// detail table.
						flow.print(jcPageTable);
						flow.newPage();
						row = 0;

					}

					// Starts the continuation page; makePageTitle raises pageCount by one, so the
					// page number shown grows.
					makePageTitle(flow);
					flow.print(jcPageTable);
					makejcPageTable();
				}
			}

			// 一行の明細
			writeRow(3 * row, lstRow);
			// Marks that the current company has an open table holding at least one entry.
			sumFlag2 = false;
			row++;

			// On the last element, a full page (row 7, remainder 0) needs no filler and leaves the
			// loop. Otherwise blank entries pad the page to seven.
			if (i == (dataList.size() - 1) && (row % MAX_COUNT < MAX_COUNT)) {
				if (row % MAX_COUNT == 0) {
					break;
				}

				// 最終データのとき、残りの行を空白行で埋める
				int blackRow = MAX_COUNT - row;

				// Same filler as for a company change, and for the same reason: every index
				// writeRow reads is present and blank.
				List<String> list = new ArrayList<String>();
				for (int j = 0; j < 92; j++) {
					list.add(" ");
				}

				for (int j = 0; j < blackRow; j++) {
					writeRow(3 * row, list);
					row++;
				}

				// 一行の明細の下枠
				writeBottomBorderRow(3 * (row - 1) + 2);
			}
		}

		// 小計を出力
		sumFlag1 = true;
		// For a non-empty list, row is 7 here, so the final totals fill table rows 21 to 23, with
		// the bottom border at 20.
		makeSum(3 * row, debtorSum, creditorSum, debtorSum1, debtorSum2, creditorSum1,
			creditorSum2, curCodeOld, curCodeNew, true);

		// 小計の下枠
		writeBottomBorderRow(3 * (row - 1) + 2);

		// Only the last detail table is still unprinted at this point; every earlier one was
		// printed before its newPage.
		flow.print(jcPageTable);

		return jcDocument;
	}

	/**
	 * ページタイトル
	 * 
	 * @param jcFlow
	 */
	protected void makePageTitle(JCFlow jcFlow) {

		// The underline is set on the shared currentStyle and reapplied to the flow before the
		// title is printed, so each page's title line gets the same style.
		currentStyle.setUnderlining(2);
		jcFlow.setCurrentTextStyle(currentStyle);
		jcFlow.print(title);

		// Fourteen columns, first set to 2.55 cm each; the widths below override them. Columns 0
		// and 13 are zero width and only carry borders.
		jcPageTable = new JCPageTable(jcDocument, 14, new JCUnit.Measure(JCUnit.CM,
			2.55));

		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.55));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.05));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, .9));
		jcPageTable.setColumnWidth(10, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(11, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(12, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(13, new JCUnit.Measure(JCUnit.CM, 0));

		// All borders start hidden, so only the cells given lineStyle below are outlined, which
		// forms the labelled boxes.
		jcPageTable.setAllBorders(nonlineStyle);

		// セル合併
		jcPageTable.spanCells(0, 0, 1, 5);
		jcPageTable.spanCells(0, 5, 1, 2);
		jcPageTable.spanCells(0, 10, 1, 1);
		jcPageTable.spanCells(0, 11, 1, 1);

		jcPageTable.spanCells(1, 10, 1, 1);
		jcPageTable.spanCells(1, 11, 1, 1);

		jcPageTable.spanCells(2, 10, 1, 1);
		jcPageTable.spanCells(2, 11, 1, 1);

		// Row 3 joins columns 1 to 8 into one cell.
		jcPageTable.spanCells(3, 1, 1, 8);
		jcPageTable.spanCells(3, 10, 1, 1);
		jcPageTable.spanCells(3, 11, 1, 1);

		jcPageTable.spanCells(4, 9, 1, 1);
		jcPageTable.spanCells(4, 10, 1, 1);
		jcPageTable.spanCells(4, 11, 1, 1);
		jcPageTable.spanCells(4, 1, 1, 1);
		jcPageTable.spanCells(4, 2, 1, 1);
		jcPageTable.spanCells(4, 3, 1, 2);
		jcPageTable.spanCells(4, 5, 1, 1);
		jcPageTable.spanCells(4, 6, 1, 1);
		jcPageTable.spanCells(4, 7, 1, 2);

		jcPageTable.spanCells(5, 1, 1, 1);
		jcPageTable.spanCells(5, 2, 1, 2);
		jcPageTable.spanCells(5, 4, 1, 1);
		jcPageTable.spanCells(5, 5, 1, 1);
		jcPageTable.spanCells(5, 6, 1, 1);
		jcPageTable.spanCells(5, 7, 1, 2);

		jcPageTable.spanCells(6, 1, 1, 1);
		jcPageTable.spanCells(6, 2, 1, 3);

		jcPageTable.spanCells(6, 5, 1, 4);

		jcPageTable.spanCells(6, 8, 1, 1);
		jcPageTable.spanCells(7, 1, 1, 1);
		jcPageTable.spanCells(7, 2, 1, 1);
		jcPageTable.spanCells(7, 3, 1, 6);

		jcPageTable.spanCells(7, 11, 1, 1);

		jcPageTable.spanCells(8, 2, 1, 1);

		// These calls follow the one-column spans of the same cells and ask for two columns. The
		// processing-date and base-currency labels starting in column 10 then reach across column
		// 11, with their values in column 12.
		jcPageTable.spanCells(1, 10, 1, 2);
		jcPageTable.spanCells(3, 10, 1, 2);

		jcPageTable.getCell(1, 8).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(2, 8).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(3, 8).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(4, 8).setRightMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		// kaiNameS is the value taken from the row at the last company change, or the setter value
		// if the page began in the else branch.
		jcPageTable.printToCell(0, 0, leftStyle, kaiNameS);
		// Every hyphen in the slip date becomes a slash.
		jcPageTable.printToCell(0, 5, centerStyle, strDenDay + " "
			+ swkDenDate.replaceAll("-", "/"));

		// Column 0 has zero width, so its right borders on rows 4 to 7 draw the left edge of the
		// labelled boxes.
		jcPageTable.getCell(4, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 0).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 0).setRightBorderStyle(lineStyle);

		// Each box pairs a gray label cell with code and name cells. Bottom lines on all of them
		// and a right line on the last cell make them read as one outlined field.
		jcPageTable.printToCell(4, 1, centerStyle, strInDept);
		jcPageTable.getCell(4, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(4, 2, leftStyle, swkIraiDepCode);
		jcPageTable.printToCell(4, 3, leftStyle, depNameS);

		jcPageTable.getCell(4, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(4, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 3).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(4, 5, centerStyle, strCompany);
		jcPageTable.getCell(4, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(4, 6, leftStyle, kaiCode);
		// The company name in this box is cut to 30 by StringUtil.leftBX.
		jcPageTable.printToCell(4, 7, leftStyle, StringUtil.leftBX(Util
			.avoidNull(kaiNameS), 30));

		jcPageTable.getCell(4, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(4, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 7).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 7).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(5, 1, centerStyle, strDenNo);
		jcPageTable.getCell(5, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(5, 2, leftStyle, swkDenNo);
		// The update count sits between the two labels, as strModify + swkUpdCnt +
		// strNumberOfTimes.
		jcPageTable.printToCell(5, 4, leftStyle, strModify + swkUpdCnt
			+ strNumberOfTimes);

		jcPageTable.getCell(5, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 4).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 4).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(5, 5, centerStyle, strInUser);
		jcPageTable.getCell(5, 5).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(5, 6, leftStyle, swkIraiEmpCode);
		jcPageTable.printToCell(5, 7, leftStyle, empNameS);

		jcPageTable.getCell(5, 5).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 5).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 6).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 7).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(5, 7).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(6, 1, centerStyle, strSeiNo);
		jcPageTable.getCell(6, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(6, 2, leftStyle, swkSeiNO);

		jcPageTable.getCell(6, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(6, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(6, 2).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 5).setBottomBorderStyle(lineStyle);

		jcPageTable.printToCell(7, 1, centerStyle, strDenTeK);
		jcPageTable.getCell(7, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.printToCell(7, 2, leftStyle, swkTekCode);
		jcPageTable.printToCell(7, 3, leftStyle, swkTek);

		jcPageTable.getCell(7, 1).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(7, 3).setRightBorderStyle(lineStyle);

		// pageCount counts pages within the current company and is reset to 0 at each company
		// change, so the first page shows 1/total.
		pageCount++;
		jcPageTable.printToCell(0, 11, rightStyle, strPage + "：");
		jcPageTable.printToCell(0, 12, rightStyle, String.valueOf(pageCount) + "/"
			+ String.valueOf(totalPageCount));

		jcPageTable.printToCell(1, 10, rightStyle, strProDay + "：");
		jcPageTable.printToCell(1, 12, rightStyle, processDate);

		jcPageTable.printToCell(2, 11, rightStyle, strTime + "：");
		jcPageTable.printToCell(2, 12, rightStyle, time);

		jcPageTable.printToCell(3, 10, rightStyle, strbaseCurrencyCode + "：");
		jcPageTable.getCell(3, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(3, 10).setBottomBorderStyle(lineStyle);
		jcPageTable.printToCell(3, 12, rightStyle, baseCurrencyCode);
		jcPageTable.getCell(3, 12).setBottomBorderStyle(lineStyle);

		// The approval label goes in row 4. The borders set below on columns 8 to 12 of rows 4 to
		// 7 draw the boxes under it.
		jcPageTable.printToCell(4, 10, centerStyle, StrApproval);

		jcPageTable.getCell(4, 7).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(5, 7).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 9).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 10).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 11).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(5, 12).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(6, 9).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 10).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 11).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(6, 12).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(7, 7).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(7, 8).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 9).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 8).setBottomBorderStyle(lineStyle);

		jcPageTable.getCell(7, 10).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 10).setBottomBorderStyle(lineStyle);

		jcPageTable.getCell(7, 11).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 11).setBottomBorderStyle(lineStyle);

		jcPageTable.getCell(7, 12).setRightBorderStyle(lineStyle);
		jcPageTable.getCell(7, 12).setBottomBorderStyle(lineStyle);

		jcPageTable.getCell(4, 8).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 9).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(4, 10, centerStyle, "");
		jcPageTable.getCell(4, 10).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 10).setRightBorderStyle(lineStyle);
		jcPageTable.printToCell(4, 11, centerStyle, "");
		jcPageTable.getCell(4, 11).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 11).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(4, 12).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(4, 12).setRightBorderStyle(lineStyle);

		// Row 8 is kept at 8 points as a gap before the detail table; row 4 is set to 13 points.
		jcPageTable.getRow(8).setHeight(
			new JCUnit.Measure(JCUnit.POINTS, 8));

		jcPageTable.getRow(4).setHeight(
			new JCUnit.Measure(JCUnit.POINTS, 13));

	}

	/**
	 * 明細行作成
	 * 
	 * @throws EndOfFrameException
	 */
	protected void makejcPageTable() throws EndOfFrameException {

		// 12列のpageTableを作成し、列幅を調整
		JCUnit.Measure[] measure = new JCUnit.Measure[12];

		// Twelve widths. Columns 0 and 11 are zero width and carry only the bold left edge and the
		// hidden right-side bottom borders set in writeRow and makeSum. Columns 1 to 10 hold the
		// entry number, account, debit, credit, currency/date, line description,
		// department/customer/employee, management 1-3, management 4-6, and the column headed
		// strTOGETU2.
		measure[0] = new JCUnit.Measure(JCUnit.CM, 0);
		measure[1] = new JCUnit.Measure(JCUnit.CM, 0.8);
		measure[2] = new JCUnit.Measure(JCUnit.CM, 4.6);
		measure[3] = new JCUnit.Measure(JCUnit.CM, 2.4);
		measure[4] = new JCUnit.Measure(JCUnit.CM, 2.6);
		measure[5] = new JCUnit.Measure(JCUnit.CM, 1.8);
		measure[6] = new JCUnit.Measure(JCUnit.CM, 3.2);
		measure[7] = new JCUnit.Measure(JCUnit.CM, 4.2);
		measure[8] = new JCUnit.Measure(JCUnit.CM, 2.2);
		measure[9] = new JCUnit.Measure(JCUnit.CM, 2.2);
		measure[10] = new JCUnit.Measure(JCUnit.CM, 1.8);
		measure[11] = new JCUnit.Measure(JCUnit.CM, 0);

		// The new table replaces the header table reference, so every later jcPageTable call in
		// writeRow and makeSum targets this detail table.
		jcPageTable = new JCPageTable(jcDocument, measure);

		// すべてのセルに薄いフレームを設定する。
		jcPageTable.setAllBorders(lineStyle);
		// 表の外の枠にBoldLineStyleを設定する。
		jcPageTable.setEdgeBorders(boldLineStyle);
		// 左、右、下の外枠は表示しない
		jcPageTable.setLeftBorder(nonlineStyle);
		jcPageTable.setRightBorder(nonlineStyle);
		jcPageTable.setBottomBorder(nonlineStyle);

		// Header cells are written through their frames with columnStyle. Bold right edges on
		// columns 0, 4 and 10 match the ones writeRow draws on the detail rows.
		JCPageTable header = jcPageTable.createHeaders();
		JCFrame frame = null;

		frame = header.getCellFrame(0, 0);
		header.getCell(0, 0).setRightBorderStyle(boldLineStyle);
		frame.print(columnStyle, "");

		frame = header.getCellFrame(0, 1);
		frame.print(columnStyle, "");

		frame = header.getCellFrame(0, 2);
		frame.print(columnStyle, strKmkName);

		frame = header.getCellFrame(0, 3);
		frame.print(columnStyle, strJfSum);

		frame = header.getCellFrame(0, 4);
		header.getCell(0, 4).setRightBorderStyle(boldLineStyle);
		frame.print(columnStyle, strDfSum);

		frame = header.getCellFrame(0, 5);
		frame.print(columnStyle, strCurZen);

		frame = header.getCellFrame(0, 6);
		frame.print(columnStyle, strGyoTek);

		frame = header.getCellFrame(0, 7);
		frame.print(columnStyle, strDepTriEmp);

		frame = header.getCellFrame(0, 8);
		frame.print(columnStyle, strManagement123);

		frame = header.getCellFrame(0, 9);
		frame.print(columnStyle, strManagement456);

		frame = header.getCellFrame(0, 10);
		header.getCell(0, 10).setRightBorderStyle(boldLineStyle);
		frame.print(columnStyle, strTOGETU2);

		// Gray background and a 22-point height for the header row.
		header.setBackgroundColor(Color.LIGHT_GRAY);

		header.getRow(0).setHeight(
			new JCUnit.Measure(JCUnit.POINTS, 22));
	}

	/**
	 * 明細印刷
	 * 
	 * @param nRowNum
	 * @param row
	 */
	protected void writeRow(int nRowNum, List row) {

		// 今回項目金額
		double swkInKin = 0;

		// 貨幣金額
		double debitSwkInKin = 0;

		// 貨幣金額
		double creditSwkInKin = 0;

		// 今回項目金額(外貨旧)
		double debitSwkInKin1 = 0;

		// 貨幣金額
		double creditSwkInKin1 = 0;

		// 今回項目金額(外貨新)
		double debitSwkInKin2 = 0;

		// 貨幣金額
		double creditSwkInKin2 = 0;

		// 借方レート
		double jfSwkCurRate = 0;

		// 貸方レート
		double dfSwkCurRate = 0;

		// Each entry fills table rows nRowNum, nRowNum + 1 and nRowNum + 2 and adds its amounts to
		// the running total fields. The number continues across pages as (pageCount - 1) * 7 +
		// nRowNum / 3 + 1; for example, page 2 at nRowNum 6 gives 7 + 2 + 1 = 10. It is empty when
		// index 49 is null or empty.
		String strSEQ = Util.isNullOrEmpty(row.get(49)) ? "" : String
			.valueOf(((pageCount - 1) * 7) + (nRowNum / 3) + 1);
		jcPageTable.printToCell(nRowNum, 1, mcLeftStyle, strSEQ);
		// Blank bottom borders between the three rows of one entry make them read as a single
		// block. writeBottomBorderRow later sets the bottom of the third row.
		jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 1, 1, mcCenterStyle, "");
		jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 2, 1, mcCenterStyle, "");
		jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);

		// Three code-and-name pairs (indexes 4/5, 6/7, 8/9), one per row, each name cut to 18 by
		// leftBX.
		jcPageTable.printToCell(nRowNum, 2, mcLeftStyle, Util.avoidNull(row.get(4))
			+ " " + StringUtil.leftBX(Util.avoidNull(row.get(5)), 18));
		jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 2, mcLeftStyle, Util.avoidNull(row.get(6))
			+ " " + StringUtil.leftBX(Util.avoidNull(row.get(7)), 18));
		jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 2, mcLeftStyle, Util.avoidNull(row.get(8))
			+ " " + StringUtil.leftBX(Util.avoidNull(row.get(9)), 18));

		// nDecKeta (index 75) sets the decimals for foreign amounts and nKDecKeta (index 90) for
		// base amounts. Each stays 0 when its value is not numeric.
		int nDecKeta = 0;

		int nKDecKeta = 0;

		if (AccountUtil.isNumeric(Util.avoidNull(row.get(75)))) {
			nDecKeta = Integer.parseInt(Util.avoidNull(row.get(75)));
		}

		if (AccountUtil.isNumeric(Util.avoidNull(row.get(90)))) {
			nKDecKeta = Integer.parseInt(Util.avoidNull(row.get(90)));
		}

		// Index 53 picks the side. "0" fills the debit column 3 and "1" the credit column 4; any
		// other value leaves both empty. The base-currency amount from index 18 goes in the third
		// row.
		if ("0".equals(String.valueOf(row.get(53)))) {
			// 今回項目金額自社貨幣

			if (row.get(18) == null || "".equals(row.get(18))
				|| " ".equals(row.get(18))) {

				jcPageTable.printToCell(nRowNum + 2, 3, mcCenterStyle, "");
			} else {
				swkInKin = Double.parseDouble(Util.avoidNull(row.get(18)));
				jcPageTable.printToCell(nRowNum + 2, 3, mcRightStyle,
					NumberFormatUtil.formatNumber(swkInKin, nKDecKeta));
			}

		}

		// 今回項目発生日外貨
		if (row.get(15) != null && !"".equals(row.get(15)) && !" ".equals(row.get(15))
			&& !Util.avoidNull(row.get(15)).equals(baseCurrencyCode)) {

			// This block runs for a foreign currency at index 15, meaning one that is not
			// baseCurrencyCode. Two currency slots persist across calls: the first foreign code
			// seen becomes curCodeOld and the next different one becomes curCodeNew. Amounts for a
			// third code go into neither slot. Example: with USD, EUR, USD rows, the first and
			// third amounts go to the old slot and the second to the new one.
			if (this.sumFlag) {
				curCodeOld = Util.avoidNull(row.get(15));
				this.sumFlag = false;
				debitSwkInKin1 = Double.parseDouble(Util.avoidNull(row.get(17)));
				nDecKeta1 = Integer.parseInt(Util.avoidNull(row.get(75)));

			} else {

				if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(row.get(15)))) {
					debitSwkInKin1 = Double.parseDouble(Util.avoidNull(row.get(17)));
					nDecKeta1 = Integer.parseInt(Util.avoidNull(row.get(75)));
				} else {

					if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(row.get(15)))
						|| "".equals(Util.avoidNull(curCodeNew))) {

						curCodeNew = Util.avoidNull(row.get(15));
						debitSwkInKin2 = Double.parseDouble(Util.avoidNull(row.get(17)));
						nDecKeta2 = Integer.parseInt(Util.avoidNull(row.get(75)));
					}

				}

			}

			// Adds to each slot's debit total; the local value stays 0 for the slot this row did
			// not match.
			debtorSum1 += debitSwkInKin1;
			debtorSum2 += debitSwkInKin2;

		}

		// The first row shows the foreign amount from index 17 with nDecKeta decimals, or is empty
		// when the currency is the base one. The second row shows the rate from index 76 with four
		// decimals, with the same rule.
		if ("0".equals(String.valueOf(row.get(53)))) {

			if (row.get(17) == null || "".equals(row.get(17))
				|| " ".equals(row.get(17))) {
				jcPageTable.printToCell(nRowNum, 3, mcCenterStyle, "");
			} else {

				debitSwkInKin = Double.parseDouble(Util.avoidNull(row.get(17)));

				if (Util.avoidNull(row.get(15)).equals(baseCurrencyCode)) {
					jcPageTable.printToCell(nRowNum, 3, mcRightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum, 3, mcRightStyle,
						NumberFormatUtil.formatNumber(debitSwkInKin, nDecKeta));
				}
			}

			if (row.get(76) == null || "".equals(row.get(76))
				|| " ".equals(row.get(76))
				|| Util.avoidNull(row.get(15)).equals(baseCurrencyCode)) {
				jcPageTable.printToCell(nRowNum + 1, 3, mcCenterStyle, "");

			} else {

				jfSwkCurRate = Double.parseDouble(Util.avoidNull(row.get(76)));
				jcPageTable.printToCell(nRowNum + 1, 3, mcRightStyle,
					NumberFormatUtil.formatNumber(jfSwkCurRate, 4));

			}

		}

		jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(JCDrawStyle.BLANK);

		// debtorSum takes only the base amount from index 18, and swkInKin is still 0 for credit
		// rows. Resetting it next keeps a debit amount out of creditorSum.
		debtorSum += swkInKin;

		swkInKin = 0;

		// Credit side, mirroring the debit side: base amount from index 21 in the third row,
		// foreign amount from index 20 and rate from index 77 above it.
		if ("1".equals(String.valueOf(row.get(53)))) {

			// 今回項目金額自社貨幣
			if (row.get(21) == null || "".equals(row.get(21))
				|| " ".equals(row.get(21))) {
				jcPageTable.printToCell(nRowNum + 2, 4, mcCenterStyle, "");

			} else {

				swkInKin = Double.parseDouble(Util.avoidNull(row.get(21)));
				jcPageTable.printToCell(nRowNum + 2, 4, mcRightStyle,
					NumberFormatUtil.formatNumber(swkInKin, nKDecKeta));

			}

		}

		if (row.get(15) != null && !"".equals(row.get(15)) && !" ".equals(row.get(15))
			&& !Util.avoidNull(row.get(15)).equals(baseCurrencyCode)) {

			// Uses the same slot rules as the debit block, with the results summed into
			// creditorSum1 and creditorSum2.
			if (this.sumFlag) {
				curCodeOld = Util.avoidNull(row.get(15));
				this.sumFlag = false;
				creditSwkInKin1 = Double.parseDouble(Util.avoidNull(row.get(21)));
				nDecKeta1 = Integer.parseInt(Util.avoidNull(row.get(75)));
			} else {

				if (Util.avoidNull(curCodeOld).equals(Util.avoidNull(row.get(15)))) {
					creditSwkInKin1 = Double.parseDouble(Util.avoidNull(row.get(20)));
					nDecKeta1 = Integer.parseInt(Util.avoidNull(row.get(75)));
				} else {

					if (Util.avoidNull(curCodeNew).equals(Util.avoidNull(row.get(15)))
						|| "".equals(Util.avoidNull(curCodeNew))) {
						curCodeNew = Util.avoidNull(row.get(15));
						creditSwkInKin2 = Double.parseDouble(Util.avoidNull(row
							.get(20)));
						nDecKeta2 = Integer.parseInt(Util.avoidNull(row.get(75)));
					}

				}

			}

			creditorSum1 += creditSwkInKin1;
			creditorSum2 += creditSwkInKin2;

		}

		if ("1".equals(String.valueOf(row.get(53)))) {

			if (row.get(20) == null || "".equals(row.get(20))
				|| " ".equals(row.get(20))) {

				jcPageTable.printToCell(nRowNum, 4, mcCenterStyle, "");
			} else {
				creditSwkInKin = Double.parseDouble(Util.avoidNull(row.get(20)));

				if (Util.avoidNull(row.get(15)).equals(baseCurrencyCode)) {
					jcPageTable.printToCell(nRowNum, 4, mcRightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum, 4, mcRightStyle,
						NumberFormatUtil.formatNumber(creditSwkInKin, nDecKeta));
				}

			}

			if (row.get(77) == null || "".equals(row.get(77))
				|| " ".equals(row.get(77))
				|| Util.avoidNull(row.get(15)).equals(baseCurrencyCode)) {
				jcPageTable.printToCell(nRowNum + 1, 4, mcCenterStyle, "");
			} else {
				dfSwkCurRate = Double.parseDouble(Util.avoidNull(row.get(77)));
				jcPageTable.printToCell(nRowNum + 1, 4, mcRightStyle,
					NumberFormatUtil.formatNumber(dfSwkCurRate, 4));

			}
		}

		// The bold right border on column 4 separates the amount columns from the descriptive
		// columns for all three rows.
		jcPageTable.getCell(nRowNum, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 1, 4).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle);

		// creditorSum grows only by the base amount parsed from index 21 for credit rows.
		creditorSum += swkInKin;

		// The currency code is shown only when it differs from this row's own base currency at
		// index 91, which is compared per row and not against the baseCurrencyCode field.
		if (Util.avoidNull(row.get(15)).equals(Util.avoidNull(row.get(91)))) {
			jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, "");
		} else {
			jcPageTable.printToCell(nRowNum, 5, mcCenterStyle, Util.avoidNull(row
				.get(15)));
		}
		jcPageTable.getCell(nRowNum, 5).setBottomBorderStyle(JCDrawStyle.BLANK);

		String hatseiYMD = "";

		// Index 40 is cast to Date and formatted by DateUtil.toYMDString, and is left empty when
		// null or empty.
		if (!Util.isNullOrEmpty(row.get(40))) {
			hatseiYMD = DateUtil.toYMDString((Date) row.get(40));
		}

		jcPageTable.printToCell(nRowNum + 1, 5, mcCenterStyle, hatseiYMD);
		jcPageTable.getCell(nRowNum + 1, 5).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 5, mcCenterStyle, Util.avoidNull(row
			.get(11)));

		// Column 6 joins the entry's three rows for the line description, which is cut to 80 by
		// leftBX and then passed to StringUtil.appendLineSeparator with 21.
		jcPageTable.spanCells(nRowNum, 6, 3, 1);
		jcPageTable.printToCell(nRowNum, 6, mcLeftStyle, StringUtil.appendLineSeparator(
			21, StringUtil.leftBX(Util.avoidNull(row.get(23)), 80)));
		// Code-and-name pairs from indexes 2/3, 24/25 and 26/27; codes are cut to 8 and names to
		// 18.
		jcPageTable.printToCell(nRowNum, 7, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(2)), 8)
			+ " " + StringUtil.leftBX(Util.avoidNull(row.get(3)), 18));
		jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(JCDrawStyle.BLANK);

		jcPageTable.printToCell(nRowNum + 1, 7, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(24)), 8)
			+ " " + StringUtil.leftBX(Util.avoidNull(row.get(25)), 18));
		jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 7, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(26)), 8)
			+ " " + StringUtil.leftBX(Util.avoidNull(row.get(27)), 18));

		// Management values from the odd indexes 29 to 39, each cut to 12, three per column over
		// columns 8 and 9.
		jcPageTable.printToCell(nRowNum, 8, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(29)), 12));
		jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 8, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(31)), 12));
		jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 8, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(33)), 12));

		jcPageTable.printToCell(nRowNum, 9, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(35)), 12));
		jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 1, 9, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(37)), 12));
		jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(JCDrawStyle.BLANK);
		jcPageTable.printToCell(nRowNum + 2, 9, mcLeftStyle, StringUtil.leftBX(Util
			.avoidNull(row.get(39)), 12));

		// 区分に応じて、中央／右／左寄せで出力
		if ("3".equals(Util.avoidNull(row.get(78)))) {
			// Flags at indexes 78, 79 and 80 set the alignment of each row in column 10: "3"
			// centers, "1" right-aligns, and anything else left-aligns.
			jcPageTable.printToCell(nRowNum, 10, mcCenterStyle, StringUtil.leftBX(Util
				.avoidNull(row.get(41)), 10));
		} else if ("1".equals(Util.avoidNull(row.get(78)))) {
			jcPageTable.printToCell(nRowNum, 10, mcRightStyle, StringUtil.leftBX(Util
				.avoidNull(row.get(41)), 10));
		} else {
			jcPageTable.printToCell(nRowNum, 10, mcLeftStyle, StringUtil.leftBX(Util
				.avoidNull(row.get(41)), 10));
		}

		jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(JCDrawStyle.BLANK);

		if ("3".equals(Util.avoidNull(row.get(79)))) {
			jcPageTable.printToCell(nRowNum + 1, 10, mcCenterStyle, StringUtil.leftBX(
				Util.avoidNull(row.get(42)), 10));
		} else if ("1".equals(Util.avoidNull(row.get(79)))) {
			jcPageTable.printToCell(nRowNum + 1, 10, mcRightStyle, StringUtil.leftBX(
				Util.avoidNull(row.get(42)), 10));
		} else {
			jcPageTable.printToCell(nRowNum + 1, 10, mcLeftStyle, StringUtil.leftBX(Util
				.avoidNull(row.get(42)), 10));
		}

		jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(JCDrawStyle.BLANK);

		if ("3".equals(Util.avoidNull(row.get(80)))) {
			jcPageTable.printToCell(nRowNum + 2, 10, mcCenterStyle, StringUtil.leftBX(
				Util.avoidNull(row.get(43)), 10));
		} else if ("1".equals(Util.avoidNull(row.get(80)))) {
			jcPageTable.printToCell(nRowNum + 2, 10, mcRightStyle, StringUtil.leftBX(
				Util.avoidNull(row.get(43)), 10));
		} else {
			jcPageTable.printToCell(nRowNum + 2, 10, mcLeftStyle, StringUtil.leftBX(Util
				.avoidNull(row.get(43)), 10));
		}

		// The bold edges on columns 0 and 10 cover this entry and the next four table rows, so
		// they are already drawn under the filler or totals rows that follow. Example: the seventh
		// entry at nRowNum 18 marks rows 18 to 24; the totals use rows 21 to 23, and makeSum at 21
		// clears row 24.
		jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 4, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 5, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 6, 0).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 4, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 5, 10).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 6, 10).setRightBorderStyle(boldLineStyle);

		// Hides the bottom borders of the zero-width columns 0 and 11 on the same seven rows.
		jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 4, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 5, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 6, 0).setBottomBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 4, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 5, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 6, 11).setBottomBorderStyle(nonlineStyle);

	}

	/**
	 * 明細下太枠印刷
	 * 
	 * @param nRow
	 */
	protected void writeBottomBorderRow(int nRow) {
		// nRow is the last table row of an entry, passed as 3 * (row - 1) + 2. The bold bottom
		// lines close the entry block before the totals begin.
		jcPageTable.getCell(nRow, 1).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 2).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 3).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 4).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 5).setBottomBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRow - 1, 6).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 7).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 8).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 9).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRow, 10).setBottomBorderStyle(boldLineStyle);
	}

	/**
	 * 合計印刷
	 * 
	 * @param nRowNum
	 * @param totalSum
	 * @param totalSum1
	 * @param debtoroldSum
	 * @param debtornewSum
	 * @param creditoroldSum
	 * @param creditornewSum
	 * @param strCurOld
	 * @param strCurNew
	 * @param bSum
	 */
	protected void makeSum(int nRowNum, double totalSum, double totalSum1,
		double debtoroldSum, double debtornewSum, double creditoroldSum,
		double creditornewSum, String strCurOld, String strCurNew, boolean bSum) {

		// Fills three table rows from nRowNum: labels in column 2, amounts in columns 3 and 4, and
		// currency codes in column 5. totalSum and totalSum1 are the base debit and credit totals;
		// the decimals come from the fields baseDecKeta, nDecKeta1 and nDecKeta2, not from
		// parameters. With bSum false, only labels and borders are drawn.
		jcPageTable.printToCell(nRowNum, 1, leftStyle, "");
		jcPageTable.getCell(nRowNum, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum, 1).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(nRowNum + 1, 1, bottomCenter, "");
		jcPageTable.getCell(nRowNum + 1, 1).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 1).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(nRowNum + 2, 1, bottomCenter, "");
		jcPageTable.getCell(nRowNum, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 1, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 2, 1).setBackgroundColor(Color.LIGHT_GRAY);
		jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(JCDrawStyle.LINE);
		jcPageTable.getCell(nRowNum + 2, 1).setRightBorderStyle(lineStyle);

		jcPageTable.printToCell(nRowNum, 2, bottomCenter, strTotal);
		jcPageTable.printToCell(nRowNum + 1, 2, bottomCenter, ForeignCurrency1);
		jcPageTable.printToCell(nRowNum + 2, 2, bottomCenter, ForeignCurrency2);

		jcPageTable.getCell(nRowNum, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum, 2).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(nRowNum + 1, 2).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 2).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(nRowNum + 2, 2).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(nRowNum, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum, 3).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(nRowNum + 1, 3).setBottomBorderStyle(lineStyle);
		jcPageTable.getCell(nRowNum + 1, 3).setRightBorderStyle(lineStyle);

		jcPageTable.getCell(nRowNum + 2, 3).setRightBorderStyle(lineStyle);

		// Columns 6 to 10 of the three total rows have no borders, which leaves blank space to the
		// right of the totals.
		jcPageTable.getCell(nRowNum, 6).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 6).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 7).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 7).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 8).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 8).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 9).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 9).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 10).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum, 10).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 1, 6).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 6).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 1, 7).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 7).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 1, 8).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 8).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 1, 9).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 9).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 1, 10).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 10).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 2, 6).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 6).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 2, 7).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 7).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 2, 8).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 8).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 2, 9).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 9).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum + 2, 10).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 10).setRightBorderStyle(nonlineStyle);

		jcPageTable.getCell(nRowNum, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 0).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 0).setBottomBorderStyle(nonlineStyle);

		// Bold right borders on columns 4 and 5 frame the amount and currency-code cells.
		jcPageTable.getCell(nRowNum, 4).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum, 5).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 4).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 1, 5).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 4).setRightBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 5).setRightBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 2, 1).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 2).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 3).setBottomBorderStyle(boldLineStyle);

		jcPageTable.getCell(nRowNum + 2, 4).setBottomBorderStyle(boldLineStyle);
		jcPageTable.getCell(nRowNum + 2, 5).setBottomBorderStyle(boldLineStyle);

		if (bSum) {
			jcPageTable.printToCell(nRowNum, 3, rightStyle, NumberFormatUtil
				.formatNumber(totalSum, baseDecKeta));
			jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil
				.formatNumber(totalSum1, baseDecKeta));

			// When no old currency has been recorded, both cells stay blank. A total of exactly 0
			// also prints as blank.
			if (Util.isNullOrEmpty(strCurOld)) {
				jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");
				jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");
			} else {

				if (debtoroldSum == 0) {

					jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, "");
				} else {

					jcPageTable.printToCell(nRowNum + 1, 3, rightStyle, NumberFormatUtil
						.formatNumber(debtoroldSum, nDecKeta1));
				}

				if (creditoroldSum == 0) {

					jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum + 1, 4, rightStyle, NumberFormatUtil
						.formatNumber(creditoroldSum, nDecKeta1));
				}

			}

			// The currency code is printed even when empty, so the cell is always written.
			jcPageTable.printToCell(nRowNum + 1, 5, bottomCenter, Util.avoidNull(strCurOld));

			if (Util.isNullOrEmpty(strCurNew)) {
				jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");
				jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");
			} else {
				if (debtornewSum == 0) {

					jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum + 2, 3, rightStyle, NumberFormatUtil
						.formatNumber(debtornewSum, nDecKeta2));
				}

				if (creditornewSum == 0) {
					jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, "");
				} else {
					jcPageTable.printToCell(nRowNum + 2, 4, rightStyle, NumberFormatUtil
						.formatNumber(creditornewSum, nDecKeta2));
				}

			}

			jcPageTable.printToCell(nRowNum + 2, 5, bottomCenter, Util.avoidNull(strCurNew));
		}
		// Clears the right borders on row nRowNum + 3 that writeRow drew ahead for columns 0 and
		// 10, so no edge continues below the totals.
		jcPageTable.getCell(nRowNum + 3, 0).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 1).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 2).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 3).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 4).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 5).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 6).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 7).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 8).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 9).setRightBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 10).setRightBorderStyle(nonlineStyle);

		// Keeps the zero-width column 11 free of bottom lines next to the totals.
		jcPageTable.getCell(nRowNum, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 1, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 2, 11).setBottomBorderStyle(nonlineStyle);
		jcPageTable.getCell(nRowNum + 3, 11).setBottomBorderStyle(nonlineStyle);

	}

	/**
	 * タイトル setter
	 * 
	 * @param title
	 */
	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * 部門名称 setter
	 * 
	 * @param depNameS
	 */
	public void setDepNameS(String depNameS) {
		this.depNameS = depNameS;
	}

	/**
	 * 社員名称 setter
	 * 
	 * @param empNameS
	 */
	public void setEmpNameS(String empNameS) {
		this.empNameS = empNameS;
	}

	/**
	 * 会社コード setter
	 * 
	 * @param kaiCode
	 */
	public void setKaiCode(String kaiCode) {
		// When a preset kaiCode equals index 46 of the first row, getBaseDocument skips the
		// company branch. The first page then starts without setTotalPageCount running.
		this.kaiCode = kaiCode;
	}

	/**
	 * 会社名 setter
	 * 
	 * @param kaiNameS
	 */
	public void setKaiNameS(String kaiNameS) {
		// Replaced from index 92 at every company change in getBaseDocument.
		this.kaiNameS = kaiNameS;
	}

	/**
	 * 伝票日 setter
	 * 
	 * @param swkDenDate
	 */
	public void setSwkDenDate(String swkDenDate) {
		this.swkDenDate = swkDenDate;
	}

	/**
	 * 伝票NO. setter
	 * 
	 * @param swkDenNo
	 */
	public void setSwkDenNo(String swkDenNo) {
		this.swkDenNo = swkDenNo;
	}

	/**
	 * 起票部 setter
	 * 
	 * @param swkIraiDepCode
	 */
	public void setSwkIraiDepCode(String swkIraiDepCode) {
		this.swkIraiDepCode = swkIraiDepCode;
	}

	/**
	 * 起票者 setter
	 * 
	 * @param swkIraiEmpCode
	 */
	public void setSwkIraiEmpCode(String swkIraiEmpCode) {
		this.swkIraiEmpCode = swkIraiEmpCode;
	}

	/**
	 * 請求書NO setter
	 * 
	 * @param swkSeiNO
	 */
	public void setSwkSeiNO(String swkSeiNO) {
		this.swkSeiNO = swkSeiNO;
	}

	/**
	 * 摘要 setter
	 * 
	 * @param swkTek
	 */
	public void setSwkTek(String swkTek) {
		this.swkTek = swkTek;
	}

	/**
	 * 摘要コード setter
	 * 
	 * @param swkTekCode
	 */
	public void setSwkTekCode(String swkTekCode) {
		this.swkTekCode = swkTekCode;
	}

	/**
	 * 修正回数 setter
	 * 
	 * @param swkUpdCnt
	 */
	public void setSwkUpdCnt(String swkUpdCnt) {
		this.swkUpdCnt = swkUpdCnt;
	}

	/**
	 * 処理日 setter
	 * 
	 * @param processDate
	 */
	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	/**
	 * 時間 setter
	 * 
	 * @param time
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * 基軸通貨 setter
	 * 
	 * @param baseCurrencyCode
	 */
	public void setbaseCurrencyCode(String baseCurrencyCode) {
		// Replaced from index 91 at every company change. writeRow compares index 15 against this
		// value to tell foreign rows from base rows.
		this.baseCurrencyCode = baseCurrencyCode;
	}

	/**
	 * strKmkName
	 * 
	 * @param strKmkName
	 */
	public void setKmkName(String strKmkName) {
		// Replaces the account column header label that makejcPageTable prints.
		this.strKmkName = strKmkName;
	}

	/**
	 * baseDecKeta setter
	 * 
	 * @param baseDecKeta
	 */
	public void setBaseDecKeta(String baseDecKeta) {
		// A non-numeric value leaves the previous setting unchanged, and the initial value is 0.
		if (AccountUtil.isNumeric(baseDecKeta)) {
			this.baseDecKeta = Integer.parseInt(baseDecKeta);
		}

	}

	/**
	 * 初期化
	 */
	public void init() {
		// Resets the per-company state. totalPageCount, kaiCode and the header fields are kept, so
		// getBaseDocument can still compare the next row's company against the last one. A null
		// jcPageTable tells getBaseDocument there is no table to print or total.
		jcPageTable = null;
		row = 0;
		debtorSum = 0;
		creditorSum = 0;
		debtorSum1 = 0;
		creditorSum1 = 0;
		debtorSum2 = 0;
		creditorSum2 = 0;
		nDecKeta1 = 0;
		nDecKeta2 = 0;
		sumFlag = true;
		sumFlag1 = true;
		sumFlag2 = true;
		curCodeOld = null;
		curCodeNew = null;
		pageCount = 0;

	}

	/**
	 * totalPageCount
	 */
	public void setTotalPageCount(List dataList) {

		// Counts the rows of dataList whose index 46 equals kaiCode, wherever they sit, and turns
		// the count into pages of MAX_COUNT. countrow starts at 1, and reaching 8 opens a new
		// page. Examples: 7 rows give 1 page, 8 give 2, and 15 give 3. With no matching rows the
		// total is still 1.
		pageCount = 0;
		totalPageCount = 1;
		int countrow = 1;
		for (int i = 0; i < dataList.size(); ++i) {
			// 一覧リスト
			List lstRow = (List) dataList.get(i);
			// 会社コード
			if (kaiCode.equals(lstRow.get(46))) {
				if (countrow == (MAX_COUNT + 1)) {
					countrow = 1;
					totalPageCount++;
				}
				countrow++;
			}

		}
	}

}
