/*
 * Builds a journal check list on a JClass page document from a list of result records, each record
 * a List read by fixed index. setTitleMap must be called before setDocument. setDocument walks the
 * records and starts a new page, with a heading table and a column-header table, whenever the slip
 * date, line summary type or line summary changes or the page fills. Each record is written into a
 * 13-column body table. writeRow, writeSumRow and writeSumAllRow all write into the shared
 * jcPageTable field at rows tracked by the row field. Amounts are added into per-slip subtotals
 * and report-wide totals according to a debit/credit flag.
 */
package jp.co.zaltefen.trans.account.pc.report;

import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 仕訳チェックリストのレポート
 */
public class JournalizingCheckListReport extends ReportLayout {

	/**
	 * Row budget per page body: once row + 1 reaches this value, that is once row is 33 or more,
	 * the next record starts a new page.
	 */
	private int maxCount = 34;

	/**
	 * Table currently being filled. setDocument, makePageTitle, makeDetailTable and writeRow at
	 * row 0 each replace it in turn, and it is printed on each page break and at the end.
	 */
	private JCPageTable jcPageTable = null;

	/**
	 * Next free row index in the current body table; it is reset to 0 only on a page break and
	 * advances by 2 or 3 per record.
	 */
	private int row = 0;

	private JCFlow flow = null;

	private Map titleMap = null;

	/**
	 * Slip number of the previous record; a different value closes the current slip's subtotal.
	 */
	private String swkDenNo = "";

	/**
	 * Slip date, line summary type and line summary of the previous record; a change in any of
	 * them forces a new page.
	 */
	private String swkDenDateValue = "";

	private String tekKbnValue = "";

	private String tekNameValue = "";

	/** レポートタイトル */
	private String title;

	/** 入力日 */
	private String strInputDay = getWord("C00677");

	/** 記号 */
	private String strKigo = getWord("C01333");

	/** 伝票日付 */
	private String strSlipDate = getWord("C00599");

	/** 会社 */
	private String strKaiShaName = getWord("C01052");

	/** 入力者 */
	private String strInputUserName = getWord("C01278");

	/** ページ */
	private String strPage = getWord("C01585");

	/** 作成日 */
	private String strProDay = getWord("C00902");

	/** 時間 */
	private String strTime = getWord("C00903");

	/** 基準通貨 */
	private String strKeyCurr = getWord("C00907");

	/** タイトル表示スタイル */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** 文字表示スタイル(左) */
	private JCTextStyle leftStyle = createLeftStyle(6);

	private JCTextStyle rightStyle = createRightStyle(6);

	private JCDocument jcDocument = null;

	/**
	 * Applied to the heading table so it prints without grid lines.
	 */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/**
	 * Used for the outer edges of body tables and for the line under each record, subtotal and
	 * total row.
	 */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	private JCTextStyle columnStyle = createCenterStyle(6);

	private JCTextStyle detailLeftStyle = createLeftStyle(6);

	private JCTextStyle detailRightStyle = createRightStyle(6);

	/**
	 * コンストラクタ.
	 * 
	 * @param lang 言語
	 * @param isDirect
	 * @throws TException
	 */
	public JournalizingCheckListReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
		title = getWord("C01091");
		// document is inherited from ReportLayout; the flow and every table are built on this one
		// document, so the page count shown in each heading follows the pages the flow adds.
		jcDocument = document;
	}

	/**
	 * Each record must hold at least 26 elements; indices 0, 1, 3, 4, 7, 9, 11, 13, 15, 17, 19,
	 * 21, 22 and 25 are read. The row, slip and group fields are not reset here, so a second call
	 * continues from the state left by the first.
	 */
	public void setDocument(List lstResult) {

		// フロー
		flow = new JCFlow(jcDocument);

		// 小数点桁数
		int digit = 0;
		// titleMap must already be set, or this Map.get throws a NullPointerException; the value
		// sets the decimal places of every subtotal and total.
		digit = Util.avoidNullAsInt(titleMap.get("digit"));

		// 借方・貸方列計値
		double kriruSum = 0;
		double KaSuSum = 0;
		// These two run over the whole list and are never reset, unlike the per-slip kriruSum and
		// KaSuSum.
		double kriruSumAll = 0;
		double KaSuSumAll = 0;

		// True only for the first record, so no subtotal is written before any detail exists.
		boolean isFirst = true;

		for (int i = 0; i < lstResult.size(); i++) {
			List lstRow = (List) lstResult.get(i);

			// 伝票日付、行摘要区分または行摘要が変わった場合
			boolean isEnter = false;

			// For a fresh report object the stored values are empty strings, so any non-empty date
			// or summary on the first record makes this true and opens the first page.
			isEnter |= !Util.avoidNull(lstRow.get(0)).equals(swkDenDateValue)
				|| !Util.avoidNull(lstRow.get(3)).equals(tekKbnValue)
				|| !Util.avoidNull(lstRow.get(4)).equals(tekNameValue);

			if (isEnter) {
				swkDenDateValue = Util.avoidNull(lstRow.get(0));
				tekKbnValue = Util.avoidNull(lstRow.get(3));
				tekNameValue = Util.avoidNull(lstRow.get(4));
			}

			// 仕訳伝票Noが変わる時、小計を初期化
			String swkDcKbn = Util.avoidNull(lstRow.get(22));
			String swkDenNo1 = Util.avoidNull(lstRow.get(1));

			boolean isDenNoChange = false;
			// Despite its name, this is true when the slip number equals the previous record's.
			isDenNoChange = swkDenNo1.equals(swkDenNo);

			if (!isDenNoChange) {
				swkDenNo = swkDenNo1;

				// The subtotal of the slip just finished goes at the current row, before the new
				// record is placed.
				if (!isFirst) {
					// 借方・貸方列計出力
					writeSumRow(row, NumberFormatUtil.formatNumber(kriruSum, digit), NumberFormatUtil.formatNumber(KaSuSum,
						digit));
				}

				kriruSum = 0;
				KaSuSum = 0;
			}

			// 伝票日付・行摘要が変わるとき または 行数が最大行を超えたとき の場合
			if (isEnter || (row + 1) >= maxCount) {
				// On the first page no table exists yet, so nothing is printed and row keeps its
				// initial 0.
				if (jcPageTable != null) {
					flow.print(jcPageTable);
					flow.newPage();
					row = 0;
				}

				// ページタイトルを作成
				makePageTitle(flow);

				// 明細テーブル作成
				makeDetailTable(flow);

				// Forces the record to be written at row, which is 0 after a break, so writeRow
				// builds a fresh body table and repeats the date and summaries at its top.
				isDenNoChange = true;
			}

			// 借方貸方
			if ("0".equals(swkDcKbn)) {
				// Report totals take every amount, while the slip subtotal takes it only while row
				// + 1 is under maxCount. A null amount adds nothing, and a flag other than "0" or
				// "1" leaves all sums unchanged.
				if (lstRow.get(25) != null) {
					kriruSumAll += Double.parseDouble(lstRow.get(25).toString());
				}
				if ((row + 1) < maxCount) {
					if (lstRow.get(25) != null) {
						kriruSum += Double.parseDouble(lstRow.get(25).toString());
					}
				}
			} else if ("1".equals(swkDcKbn)) {
				if (lstRow.get(25) != null) {
					KaSuSumAll += Double.parseDouble(lstRow.get(25).toString());
				}
				if ((row + 1) < maxCount) {
					if (lstRow.get(25) != null) {
						KaSuSum += Double.parseDouble(lstRow.get(25).toString());
					}
				}
			}

			// A record that starts a slip or a page uses rows row and row + 1; a further record of
			// the same slip leaves row blank and uses row + 1 and row + 2. Example: a slip starts
			// at row 0 and row becomes 2; its next record is written at rows 3 and 4, and row
			// becomes 5.
			if (isDenNoChange || isFirst) {
				writeRow(row, lstRow);

				row += 2;
			} else {
				writeRow(row + 1, lstRow);

				row += 3;
			}

			isFirst = false;
		}

		// 借方・貸方列計出力
		writeSumRow(row, NumberFormatUtil.formatNumber(kriruSum, digit), NumberFormatUtil.formatNumber(KaSuSum, digit));
		// 借方・貸方総計出力
		writeSumAllRow(row + 1, NumberFormatUtil.formatNumber(kriruSumAll, digit), NumberFormatUtil
			.formatNumber(KaSuSumAll, digit));

		// まだ印刷されていない残りのセルを出力
		flow.print(jcPageTable);
	}

	/**
	 * ページタイトルを作成
	 * 
	 * @param flow1
	 */
	private void makePageTitle(JCFlow flow1) {
		// タイトル作成
		currentStyle.setUnderlining(2);
		flow1.setCurrentTextStyle(currentStyle);
		flow1.print(title);

		// テーブル作成
		jcPageTable = new JCPageTable(jcDocument, 100, new JCUnit.Measure(JCUnit.CM, 0.273));

		// The heading table has 100 columns of 0.273 cm, 27.3 cm in all. Rows 2 to 5 hold the
		// page, creation date, time and currency labels from column 84: a 9-column label, a
		// 1-column colon and a 6-column value.
		int index = 2;

		// セル線合併
		jcPageTable.spanCells(2, 0, 1, 20);

		// The input and slip date ranges are each centered across columns 30 to 69.
		jcPageTable.spanCells(3, 30, 1, 40);
		jcPageTable.spanCells(4, 30, 1, 40);

		// Company and input user rows use a 5-column label followed by a 20-column value.
		jcPageTable.spanCells(4, 0, 1, 5);
		jcPageTable.spanCells(4, 5, 1, 20);

		jcPageTable.spanCells(5, 0, 1, 5);
		jcPageTable.spanCells(5, 5, 1, 20);

		jcPageTable.spanCells(index, 84, 1, 9);
		jcPageTable.spanCells(index, 93, 1, 1);
		jcPageTable.spanCells(index, 94, 1, 6);

		jcPageTable.spanCells((index + 1), 84, 1, 9);
		jcPageTable.spanCells((index + 1), 93, 1, 1);
		jcPageTable.spanCells((index + 1), 94, 1, 6);

		jcPageTable.spanCells((index + 2), 84, 1, 9);
		jcPageTable.spanCells((index + 2), 93, 1, 1);
		jcPageTable.spanCells((index + 2), 94, 1, 6);

		jcPageTable.spanCells((index + 3), 84, 1, 9);
		jcPageTable.spanCells((index + 3), 93, 1, 1);
		jcPageTable.spanCells((index + 3), 94, 1, 6);

		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0));

		String strBeginDate = Util.avoidNull(titleMap.get("BeginDate"));
		String strEndDate = Util.avoidNull(titleMap.get("EndDate"));
		String strSlipBeginDate = Util.avoidNull(titleMap.get("SplitBeginDate"));
		String strSlipEndDate = Util.avoidNull(titleMap.get("SplitEndDate"));

		// A non-empty date must have at least 10 characters: characters 0–3, 5–6 and 8–9 are
		// joined with slashes, so whatever sits at positions 4 and 7 becomes a slash. An empty
		// date prints this placeholder instead.
		String blank = "____/__/__";
		if (strBeginDate.length() > 0) {
			strBeginDate = strBeginDate.substring(0, 4) + "/" + strBeginDate.substring(5, 7) + "/"
				+ strBeginDate.substring(8, 10);
		} else {
			strBeginDate = blank;
		}
		if (strEndDate.length() > 0) {
			strEndDate = strEndDate.substring(0, 4) + "/" + strEndDate.substring(5, 7) + "/" + strEndDate.substring(8, 10);
		} else {
			strEndDate = blank;
		}
		if (strSlipBeginDate.length() > 0) {
			strSlipBeginDate = strSlipBeginDate.substring(0, 4) + "/" + strSlipBeginDate.substring(5, 7) + "/"
				+ strSlipBeginDate.substring(8, 10);
		} else {
			strSlipBeginDate = blank;
		}
		if (strSlipEndDate.length() > 0) {
			strSlipEndDate = strSlipEndDate.substring(0, 4) + "/" + strSlipEndDate.substring(5, 7) + "/"
				+ strSlipEndDate.substring(8, 10);
		} else {
			strSlipEndDate = blank;
		}

		// データ作成
		jcPageTable.printToCell(3, 30, columnStyle, strInputDay + " : " + strBeginDate + " " + strKigo + " " + strEndDate);

		jcPageTable.printToCell(4, 30, columnStyle, strSlipDate + " : " + strSlipBeginDate + " " + strKigo + " "
			+ strSlipEndDate);

		// The user name also appears on row 5 after the employee code.
		jcPageTable.printToCell(2, 0, createLeftStyle(6), Util.avoidNull(titleMap.get("Usr_Name")));

		jcPageTable.printToCell(index, 84, rightStyle, strPage);
		jcPageTable.printToCell(index, 93, leftStyle, ":");
		// The page number is the document's page count at the moment this page's heading is built.
		jcPageTable.printToCell(index, 94, rightStyle, String.valueOf(NumberFormatUtil
			.formatNumber(jcDocument.getPageCount())));

		jcPageTable.printToCell((index + 1), 84, rightStyle, strProDay);
		jcPageTable.printToCell((index + 1), 93, leftStyle, ":");
		jcPageTable.printToCell((index + 1), 94, rightStyle, Util.avoidNull(titleMap.get("ProcessDate")));

		jcPageTable.printToCell((index + 2), 84, rightStyle, strTime);
		jcPageTable.printToCell((index + 2), 93, leftStyle, ":");
		jcPageTable.printToCell((index + 2), 94, rightStyle, Util.avoidNull(titleMap.get("Time")));

		jcPageTable.printToCell((index + 3), 84, rightStyle, strKeyCurr);
		jcPageTable.printToCell((index + 3), 93, leftStyle, ":");
		jcPageTable.printToCell((index + 3), 94, rightStyle, Util.avoidNull(titleMap.get("KeyCurrency")));

		jcPageTable.printToCell(4, 0, leftStyle, strKaiShaName);
		jcPageTable.printToCell(4, 5, leftStyle, ": " + Util.avoidNull(titleMap.get("Dep_Code")) + " "
			+ Util.avoidNull(titleMap.get("Dep_Name")));

		jcPageTable.printToCell(5, 0, leftStyle, strInputUserName);
		jcPageTable.printToCell(5, 5, leftStyle, ": " + Util.avoidNull(titleMap.get("Emp_Code")) + " "
			+ Util.avoidNull(titleMap.get("Usr_Name")));

		jcPageTable.setAllBorders(nonLineStyle);

		// Printed at once; setDocument then replaces jcPageTable with the column-header table.
		flow1.print(jcPageTable);
	}

	/**
	 * 明細テーブル作成
	 * 
	 * @param flow1
	 */
	private void makeDetailTable(JCFlow flow1) {
		// The column widths below add up to 27.4 cm. They must match the widths in writeRow,
		// because headers and details are separate tables printed one after the other.
		int index = 0;

		// テーブル作成
		jcPageTable = new JCPageTable(jcDocument, 13, new JCUnit.Measure(JCUnit.CM, 3.5));

		// 列幅設定
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.55));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.4));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.15));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.15));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.15));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.0));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 0.75));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.05));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));

		// セル線合併
		jcPageTable.spanCells(0, 2, 1, 6);
		// Row 0 merges columns 2 to 7 for the line summary, and row 1 merges columns 7 to 12.
		jcPageTable.spanCells(1, 7, 1, 6);
		jcPageTable.setEdgeBorders(boldLineStyle);
		jcPageTable.setHeaderBorder(boldLineStyle);
		// データ作成
		jcPageTable.printToCell(0, 0, columnStyle, getWord("C00599")); // 伝票日付
		jcPageTable.printToCell(0, 1, columnStyle, getWord("C10056")); // 行摘要区分
		jcPageTable.printToCell(0, 2, columnStyle, getWord("C10055")); // 行摘要
		jcPageTable.printToCell(0, 8, columnStyle, getWord("C10057")); // 相手会社
		jcPageTable.printToCell(0, 9, columnStyle, getWord("C10066")); // 相手部門
		// Headings for the counterparty account, sub-account and the three management items come
		// from titleMap. When a key is absent, writeRow prints an empty string in the matching
		// detail cell.
		jcPageTable.printToCell(0, 10, columnStyle, Util.avoidNull(titleMap.get("HkmName"))); // 相手科目
		jcPageTable.printToCell(0, 11, columnStyle, Util.avoidNull(titleMap.get("UkmName"))); // 相手補助
		jcPageTable.printToCell(0, 12, columnStyle, getWord("C00408")); // 取引先

		jcPageTable.printToCell(1, 1, columnStyle, Util.avoidNull(titleMap.get("KnrName1"))); // 管理項目1
		jcPageTable.printToCell(1, 2, columnStyle, Util.avoidNull(titleMap.get("KnrName2"))); // 管理項目2
		jcPageTable.printToCell(1, 3, columnStyle, Util.avoidNull(titleMap.get("KnrName3"))); // 管理項目3
		jcPageTable.printToCell(1, 4, columnStyle, getWord("C00080")); // 借方金額
		jcPageTable.printToCell(1, 6, columnStyle, getWord("C00068")); // 貸方金額

		// Printed immediately, so only body tables stay open for writing.
		flow1.print(jcPageTable);
	}

	/**
	 * テーブルに明細行情報をセット
	 * 
	 * @param nRowNum 作成対象行のインデックス(0始まり)
	 * @param lstRow 明細行情報を保持したList
	 */
	private void writeRow(int nRowNum, List lstRow) {

		// Each record takes two rows: summaries and counterparties on nRowNum, and management
		// items and the amount on nRowNum + 1.
		int index = 0;

		// Row 0 means a new page, so a fresh body table is created. The date and summaries are
		// printed only here, because setDocument starts a page whenever they change, so every
		// record on a page shares them.
		if (nRowNum == 0) {

			jcPageTable = new JCPageTable(jcDocument, 13, new JCUnit.Measure(JCUnit.CM, 3.5));
			jcPageTable.setEdgeBorders(boldLineStyle);
			jcPageTable.getRow(nRowNum + 1).setBorderStyle(boldLineStyle);

			// 列幅設定
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.55));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.4));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.15));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.15));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.0));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.15));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.0));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 0.75));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.05));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));
			jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3));

			// セル線合併
			jcPageTable.spanCells(0, 2, 1, 6);
			jcPageTable.spanCells(1, 7, 1, 6);

			String denDate = Util.avoidNull(lstRow.get(0)); // 伝票日付
			denDate = denDate.replace("-", "/");
			// After dashes become slashes, a value longer than 11 characters keeps characters 5 to
			// 10. For a value laid out as year/month/day and then a time, that is month/day and
			// the following space.
			if (denDate.length() > 11) {
				jcPageTable.printToCell(nRowNum, 0, columnStyle, denDate.substring(5, 11));
			} else {
				jcPageTable.printToCell(nRowNum, 0, columnStyle, denDate);
			}

			String tekKbn = Util.avoidNull(lstRow.get(3)); // 行摘要区分
			// Long values are cut to fit: 7 characters for the summary type, 37 for the summary
			// and 8 for each column written below.
			if (tekKbn.length() > 7) {
				jcPageTable.printToCell(nRowNum, 1, detailLeftStyle, tekKbn.substring(0, 7));
			} else {
				jcPageTable.printToCell(nRowNum, 1, detailLeftStyle, tekKbn);
			}

			String tekName = Util.avoidNull(lstRow.get(4)); // 行摘要
			if (tekName.length() > 37) {
				jcPageTable.printToCell(nRowNum, 2, detailLeftStyle, tekName.substring(0, 37));
			} else {
				jcPageTable.printToCell(nRowNum, 2, detailLeftStyle, tekName);
			}

		} else {
			// Later records repeat the same merges as row 0 on their own two rows and draw a bold
			// line under the second.
			jcPageTable.spanCells(nRowNum, 2, 1, 6);
			jcPageTable.spanCells(nRowNum + 1, 7, 1, 6);
			jcPageTable.getRow(nRowNum + 1).setBorderStyle(boldLineStyle);
		}

		String cmpName = Util.avoidNull(lstRow.get(7)); // 相手会社
		if (cmpName.length() > 8) {
			jcPageTable.printToCell(nRowNum, 8, detailLeftStyle, cmpName.substring(0, 8));
		} else {
			jcPageTable.printToCell(nRowNum, 8, detailLeftStyle, cmpName);
		}

		String kekName = Util.avoidNull(lstRow.get(9)); // 相手部門
		if (kekName.length() > 8) {
			jcPageTable.printToCell(nRowNum, 9, detailLeftStyle, kekName.substring(0, 8));
		} else {
			jcPageTable.printToCell(nRowNum, 9, detailLeftStyle, kekName);
		}

		// The column is filled only when titleMap names it; otherwise an empty string is printed.
		if (titleMap.get("HkmName") == null) { // 相手科目
			jcPageTable.printToCell(nRowNum, 10, detailLeftStyle, "");
		} else {
			String hmkName = Util.avoidNull(lstRow.get(11));
			if (hmkName.length() > 8) {
				jcPageTable.printToCell(nRowNum, 10, detailLeftStyle, hmkName.substring(0, 8));
			} else {
				jcPageTable.printToCell(nRowNum, 10, detailLeftStyle, hmkName);
			}
		}

		if (titleMap.get("UkmName") == null) { // 相手補助
			jcPageTable.printToCell(nRowNum, 11, detailLeftStyle, "");
		} else {
			String ukmName = Util.avoidNull(lstRow.get(13));
			if (ukmName.length() > 8) {
				jcPageTable.printToCell(nRowNum, 11, detailLeftStyle, ukmName.substring(0, 8));
			} else {
				jcPageTable.printToCell(nRowNum, 11, detailLeftStyle, ukmName);
			}
		}

		String triName = Util.avoidNull(lstRow.get(15)); // 取引先
		if (triName.length() > 8) {
			jcPageTable.printToCell(nRowNum, 12, detailLeftStyle, triName.substring(0, 8));
		} else {
			jcPageTable.printToCell(nRowNum, 12, detailLeftStyle, triName);
		}

		if (titleMap.get("KnrName1") == null) { // 管理項目1
			jcPageTable.printToCell(nRowNum + 1, 1, detailLeftStyle, "");
		} else {
			String knrName1 = Util.avoidNull(lstRow.get(17));
			if (knrName1.length() > 8) {
				jcPageTable.printToCell(nRowNum + 1, 1, detailLeftStyle, knrName1.substring(0, 8));
			} else {
				jcPageTable.printToCell(nRowNum + 1, 1, detailLeftStyle, knrName1);
			}
		}

		if (titleMap.get("KnrName2") == null) { // 管理項目2
			jcPageTable.printToCell(nRowNum + 1, 2, detailLeftStyle, "");
		} else {
			String knrName2 = Util.avoidNull(lstRow.get(19));
			if (knrName2.length() > 8) {
				jcPageTable.printToCell(nRowNum + 1, 2, detailLeftStyle, knrName2.substring(0, 8));
			} else {
				jcPageTable.printToCell(nRowNum + 1, 2, detailLeftStyle, knrName2);
			}
		}

		if (titleMap.get("KnrName3") == null) { // 管理項目3
			jcPageTable.printToCell(nRowNum + 1, 3, detailLeftStyle, "");
		} else {
			String knrName3 = Util.avoidNull(lstRow.get(21));
			if (knrName3.length() > 8) {
				jcPageTable.printToCell(nRowNum + 1, 3, detailLeftStyle, knrName3.substring(0, 8));
			} else {
				jcPageTable.printToCell(nRowNum + 1, 3, detailLeftStyle, knrName3);
			}
		}

		// 借方貸方
		if ("0".equals(Util.avoidNull(lstRow.get(22)))) { // 借方金額
			double kriruKin = 0;
			String strKriruKin = "";
			if (lstRow.get(25) != null) {
				kriruKin = Double.parseDouble(lstRow.get(25).toString());
				strKriruKin = NumberFormatUtil.formatNumber(kriruKin, Util.avoidNullAsInt(titleMap.get("digit")));
			}
			jcPageTable.printToCell(nRowNum + 1, 4, detailRightStyle, strKriruKin);

		} else if ("1".equals(Util.avoidNull(lstRow.get(22)))) { // 貸方金額
			double kaSuKin = 0;
			String strKaSuKin = "";
			if (lstRow.get(25) != null) {
				kaSuKin = Double.parseDouble(lstRow.get(25).toString());
				strKaSuKin = NumberFormatUtil.formatNumber(kaSuKin, Util.avoidNullAsInt(titleMap.get("digit")));
			}
			jcPageTable.printToCell(nRowNum + 1, 6, detailRightStyle, strKaSuKin);
		}
	}

	/**
	 * テーブルに伝票小計をセット
	 * 
	 * @param nRowNum 作成対象行のインデックス(0始まり)
	 * @param KriruSum 借方列計
	 * @param KaSuSum 貸方列計
	 */
	private void writeSumRow(int nRowNum, String KriruSum, String KaSuSum) {
		// セル線合併
		jcPageTable.spanCells(nRowNum, 9, 1, 4);

		// 列データ
		jcPageTable.printToCell(nRowNum, 2, columnStyle, getWord("C01907"));
		// The strings arrive already formatted by setDocument and line up under the debit and
		// credit headers.
		jcPageTable.printToCell(nRowNum, 4, detailRightStyle, KriruSum);
		jcPageTable.printToCell(nRowNum, 6, detailRightStyle, KaSuSum);
		// The bold line sets the subtotal apart from the detail rows.
		jcPageTable.getRow(nRowNum).setBorderStyle(boldLineStyle);
	}

	/**
	 * テーブルに総計をセット
	 * 
	 * @param nRowNum 作成対象行のインデックス(0始まり)
	 * @param KriruSumAll 借方総計
	 * @param KaSuSumAll 貸方総計
	 */
	private void writeSumAllRow(int nRowNum, String KriruSumAll, String KaSuSumAll) {
		// セル線合併
		jcPageTable.spanCells(nRowNum, 9, 1, 4);

		// 列データ
		jcPageTable.printToCell(nRowNum, 2, columnStyle, getWord("C01787"));
		// Same layout as writeSumRow, but with the report-wide totals and a different label;
		// setDocument places it one row below the last subtotal.
		jcPageTable.printToCell(nRowNum, 4, detailRightStyle, KriruSumAll);
		jcPageTable.printToCell(nRowNum, 6, detailRightStyle, KaSuSumAll);
		jcPageTable.getRow(nRowNum).setBorderStyle(boldLineStyle);
	}

	/**
	 * @param titleMap を設定ます。
	 */
	public void setTitleMap(Map titleMap) {
		// Kept by reference and read again for every page and record. It must be set before
		// setDocument and supply the digit, date range, user, department, time, currency and
		// column-name keys.
		this.titleMap = titleMap;
	}
}
