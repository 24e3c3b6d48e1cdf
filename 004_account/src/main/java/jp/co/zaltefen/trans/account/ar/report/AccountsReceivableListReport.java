/*
 * Renders a paged table of per-currency amounts, with nested subtotal blocks, into the document
 * inherited from ReportLayout. Callers set the header values, sort key, key currency and digit
 * count through the setters, then call createDocument with the result rows. For each row,
 * createDocument compares depCode, triCode, kmkCode and sumCode with the previous row's values,
 * writes subtotals for groups that ended, breaks the page when needed and writes a two-line detail
 * row. Every detail row is added into five accumulator pairs, one per total level, and each
 * subtotal writer prints its pair and then replaces it. The shared counter row marks the next free
 * table row, and makeNextPage resets it.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ar.entity.T_AR0030Dto;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 売掛金一覧表Report
 */
public class AccountsReceivableListReport extends ReportLayout {

	/** ページの行数 */
	protected int maxCount = 28;

	/** JCDocument */
	protected JCDocument jcDocument = null;

	/** JCPageTable */
	protected JCPageTable jcPageTable = null;

	/** ページフォーマット */
	protected JCFlow flow = null;

	/** ページ文字スタイル */
	protected JCTextStyle currentStyle = createCurrentStyle();

	/** センター文字スタイル */
	protected JCTextStyle centerStyle = createCenterStyle(8);

	/** 左文字スタイル */
	protected JCTextStyle leftStyle = createLeftStyle(8);

	/** 右文字スタイル */
	protected JCTextStyle rightStyle = createRightStyle(8);

	/** 項目文字スタイル */
	protected JCTextStyle columnStyle = createColumnStyle(8);

	/** 外枠線なしスタイル */
	protected JCDrawStyle nonLineStyle = createNonLineStyle();

	/** 外枠線スタイル */
	protected JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** タイトル */
	protected String title = getWord("C02658");

	/** から */
	protected String strFromDay = getWord("C00898");

	/** < */
	protected String strKigo = getWord("C01333");

	/** まで */
	protected String strToDay = getWord("C00899");

	/** 部門コード */
	protected String strOrgCode = getWord("C00335");

	/** 部　門 */
	protected String strDept = getWord("C01507");

	/** 下位部門 */
	protected String strSuboDept = getWord("C00904");

	/** 含む */
	protected String includeLabel = getWord("C00461");

	/** 含まない */
	protected String notIncludeLabel = getWord("C00460");

	/** 更新区分 */
	protected String strUpdateKbn = getWord("C01069");

	/** 登録 */
	protected String registLabel = getWord("C01258");

	/** 承認 */
	protected String approveLabel = getWord("C01168");

	/** 更新 */
	protected String updateLabel = getWord("C00169");

	/** PAGE */
	protected String strPage = getWord("C01585");

	/** 処理日 */
	protected String strProDay = getWord("C00902");

	/** 時分秒 */
	protected String strTime = getWord("C00903");

	/** ｷｰ通貨 */
	protected String strKeyCurr = getWord("C00907");

	/** 取引先 */
	protected String strTriName = getWord("C00408");

	/** 通貨 */
	protected String strCurrency = getWord("C00371");

	/** 前月 */
	protected String strZENGETU = getWord("C01817");

	/** 金額 */
	protected String strKin = getWord("C02489");

	/** 入　金 */
	protected String strNyuKin = getWord("C02503");

	/** 当月 */
	protected String strTOGETU = getWord("C01818");

	/** 計 */
	protected String strKei = getWord("C01899");

	/** 取引先計 */
	protected String strTriKei = getWord("C02504");

	/** 会社計 */
	protected String strCmpKei = getWord("C02505");

	/** 部門計 */
	protected String strDepKei = getWord("C02506");

	/** 合　計 */
	protected String strGouKei = getWord("C01787");

	/** 【 */
	protected String strLeft = getWord("C01533");

	/** 】 */
	protected String strRight = getWord("C01534");

	/** 会社名 */
	protected String cmpName = "";

	/** 科目名 */
	protected String strKmkName = "";

	/** 開始日 */
	protected String fromDay = "";

	/** 終了日 */
	protected String toDay = "";

	/** 部門コード */
	protected String orgCode = "";

	/** 部門コード */
	protected String depCode = "";

	/** 部門名 */
	protected String depName = "";

	/** 下位部門有無 */
	protected boolean isIncDownDept;

	/** 未登録含む */
	protected boolean isIncludeEntry = false;

	/** 未承認含む */
	protected boolean isIncludeApprove = false;

	/** ソートキー */
	protected String sortByKey = "";

	/** 処理日 */
	protected String processDate = "";

	/** 処理時分秒 */
	protected String time = "";

	/** ｷｰ通貨 */
	protected String keyCurr = "";

	/** 小数点以下の桁数 */
	protected int digit = 0;

	/** 行カウンター */
	protected int row = 0;

	/** 外貨計金額行データ */
	protected List<Object> kmkKeiForeign = new ArrayList<>();

	/** 基軸通貨計金額行データ */
	protected T_AR0030Dto kmkKeiBase = new T_AR0030Dto();

	/** 外貨計金額行データ */
	protected List<Object> triKeiForeign = new ArrayList<>();

	/** 基軸通貨計金額行データ */
	protected T_AR0030Dto triKeiBase = new T_AR0030Dto();

	/** 外貨計金額行データ */
	protected List<Object> cmpKeiForeign = new ArrayList<>();

	/** 基軸通貨計金額行データ */
	protected T_AR0030Dto cmpKeiBase = new T_AR0030Dto();

	/** 外貨計金額行データ */
	protected List<Object> depKeiForeign = new ArrayList<>();

	/** 基軸通貨計金額行データ */
	protected T_AR0030Dto depKeiBase = new T_AR0030Dto();

	/** 外貨計金額行データ */
	protected List<Object> gouKeiForeign = new ArrayList<>();

	/** 基軸通貨計金額行データ */
	protected T_AR0030Dto gouKeiBase = new T_AR0030Dto();

	/** 上限桁数 */
	protected static final int CUT_STRING_LENGTH = 16;

	/** コードの重複フラグ */
	protected boolean codeDuplFlg = false;

	/** コードの重複フラグ */
	protected boolean firstCodeDupFlg = false;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @param isDirect 呼先PDFを直接開く場合：true 添付ファイルとする場合：false
	 * @throws TException Exception
	 */
	public AccountsReceivableListReport(String lang, boolean isDirect) throws TException {
		// 呼先PDFを直接開く場合：true 添付ファイルとする場合：false
		super(lang, isDirect);

		// Keeps the document built by the ReportLayout constructor, so the flow and every
		// JCPageTable below are created on it. The field initializers, including the getWord
		// lookups, have already run by now, because Java runs them after super returns.
		jcDocument = document;
	}

	/**
	 * Document作成
	 * 
	 * @param lstResult 作成psList
	 * @throws TException Exception
	 */
	public void createDocument(List lstResult) throws TException {

		// Any EndOfFrameException from the flow, page, title or subtotal steps below ends the
		// build and is rethrown at the catch as a TException.
		try {

			// The flow must exist before the first makeNextPage call, since the title and each
			// finished table are printed through it.
			flow = new JCFlow(jcDocument);

			// These three hold the previous row's index-5, index-2 and index-8 values. Together
			// with the depCode field they are the group keys compared against each new row to
			// decide which subtotals to write.
			String kmkCode = "";
			String triCode = "";
			String sumCode = "";

			// Rows are handled in the given order, and only adjacent rows are compared. Rows of
			// one group therefore form one subtotal block only when they arrive next to each
			// other.
			for (int i = 0; i < lstResult.size(); i++) {

				// This is true when the row's index-0 code differs from depCode, which still holds
				// the previous row's value at this point. It forces every subtotal level, the
				// depCode total and a new page.
				boolean isEnter = false; // 改ページ

				// Each element is a List read by position: 0/1 depCode and name, 2/3 triCode and
				// name, 5/6 kmkCode and name, 7 currency, 8 sumCode, 9 to 16 amounts, and 17 the
				// row's foreign decimal digits.
				List lstRow = (List) lstResult.get(i);

				// 今のループの部門コードが前回と違う場合改ページする
				isEnter = !Util.avoidNull(lstRow.get(0)).equals(depCode);

				// 前のコード・名称と重なる
				// [0:部門コード][1:部門名称][2:取引先コード][3:取引先名称][5:科目コード][6:科目名称]
				codeDuplFlg = Util.avoidNull(lstRow.get(5)).equals(kmkCode) && Util.avoidNull(lstRow.get(2)).equals(triCode);

				// 各先頭行に出る取引先／科目コード・名称が出るか判断
				if ("0".equals(sortByKey)) {
					// 0：科目順
					firstCodeDupFlg = Util.avoidNull(lstRow.get(2)).equals(triCode);
				} else {
					// 1：取引先順
					firstCodeDupFlg = Util.avoidNull(lstRow.get(5)).equals(kmkCode);
				}

				// The first row has no finished group before it, so no subtotal is written for it.
				if (i > 0) {

					// Sort key "0" nests kmkCode inside triCode inside sumCode, and a change at an
					// outer key also closes every inner level. For example, a new triCode with the
					// same kmkCode and sumCode writes the kmkCode total and then the triCode
					// total, but not the sumCode total. Any other key takes the else branch, which
					// nests triCode inside sumCode inside kmkCode.
					if ("0".equals(sortByKey)) {

						// 取引先／セグメントが前と異なる改ページの場合
						if (!Util.avoidNull(lstRow.get(5)).equals(kmkCode) || !Util.avoidNull(lstRow.get(2)).equals(triCode)
							|| !Util.avoidNull(lstRow.get(8)).equals(sumCode) || isEnter) {
							// 科目計
							writeKmkKeiRow();
						}
						// セグメントが前と異なる改ページの場合
						if (!Util.avoidNull(lstRow.get(2)).equals(triCode) || !Util.avoidNull(lstRow.get(8)).equals(sumCode) || isEnter) {
							// 取引先計
							writeTriKeiRow();
						}
						// 改ページの場合
						if (!Util.avoidNull(lstRow.get(8)).equals(sumCode) || isEnter) {
							// 会社計
							writeCmpKeiRow();
						}

					} else {

						// 取引先／セグメントが前と異なる改ページの場合
						if (!Util.avoidNull(lstRow.get(2)).equals(triCode) || !Util.avoidNull(lstRow.get(8)).equals(sumCode)
							|| !Util.avoidNull(lstRow.get(5)).equals(kmkCode) || isEnter) {
							// 取引先計
							writeTriKeiRow();
						}
						// セグメントが前と異なる改ページの場合
						if (!Util.avoidNull(lstRow.get(8)).equals(sumCode) || !Util.avoidNull(lstRow.get(5)).equals(kmkCode) || isEnter) {
							// 会社計
							writeCmpKeiRow();
						}
						// 改ページの場合
						if (!Util.avoidNull(lstRow.get(5)).equals(kmkCode) || isEnter) {
							// 科目計
							writeKmkKeiRow();
						}
					}

					// 改ページの場合
					if (isEnter) {
						// 部門計
						writeDepKeiRow();
					}
				}

				// The previous-row keys are replaced only after the subtotal checks above have
				// compared against them.
				kmkCode = Util.avoidNull(lstRow.get(5));
				triCode = Util.avoidNull(lstRow.get(2));
				sumCode = Util.avoidNull(lstRow.get(8));

				// depCode and depName change only after the old group's subtotals are written. So
				// a page break forced while writing those totals still titles the new page with
				// the old department, and the next makeNextPage shows the new one.
				depCode = Util.avoidNull(lstRow.get(0)); // 部門コード
				depName = Util.avoidNull(lstRow.get(1)); // 部門名称

				// 改ページの場合
				if (isEnter || maxCount - row < 2) {
					// A detail row needs two table rows. Example: with maxCount 28 and row 26, 28
					// - 26 = 2 is not below 2, so the row fits at rows 26 and 27; at row 27 only
					// one row is left and a new page starts. A depCode change starts a page even
					// if space remains.
					makeNextPage();
				}

				// 明細行書き込み
				writeRow(lstRow);

				// Moves past the two rows that writeRow filled; writeRow itself never changes row.
				row = row + 2;
			}

			// After the last row, every open group is closed in the same inner-to-outer order the
			// loop uses. Then the depCode total and the grand total follow, and the last detail
			// table is printed.
			if ("0".equals(sortByKey)) {
				// 科目計
				writeKmkKeiRow();
				// 取引先計
				writeTriKeiRow();
				// 会社計
				writeCmpKeiRow();
			} else {
				// 取引先計
				writeTriKeiRow();
				// 会社計
				writeCmpKeiRow();
				// 科目計
				writeKmkKeiRow();
			}

			// 部門計
			writeDepKeiRow();
			// 合計
			writeGouKeiRow();

			// キャッシングされたデータを出力する
			flow.print(jcPageTable);

		} catch (EndOfFrameException e) {
			// The frame exception is passed as the message argument of the TException.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * 次ページを作る
	 * 
	 * @throws EndOfFrameException Exception
	 */
	protected void makeNextPage() throws EndOfFrameException {

		// On the first call no table exists yet, so nothing is printed and the flow's current page
		// is used. Later calls first print the filled detail table and then move the flow to a new
		// page.
		if (jcPageTable != null) {
			flow.print(jcPageTable);
			flow.newPage();
			// row counts rows of the current page's detail table, so it restarts at zero with the
			// new table.
			row = 0;
		}

		// タイトルを作る
		makePageTitle();
		// 明細の項目部分を作る
		makeDetailTable();

		// Both flags are cleared so that the first detail row on the new page shows its codes and
		// names again instead of blanks. This holds for breaks taken in the loop and for breaks
		// forced by a subtotal writer.
		codeDuplFlg = false; // コードの重複フラグを初期化
		firstCodeDupFlg = false; // コードの重複フラグを初期化
	}

	/**
	 * ページタイトルを作る
	 */
	protected void makePageTitle() {

		// The title line is printed straight to the flow with the underlined style, above the
		// header grid.
		currentStyle.setUnderlining(2);
		flow.setCurrentTextStyle(currentStyle);
		flow.print(title);

		// The header grid has 100 columns of 0.254 cm, 25.4 cm in all, which is the same width as
		// the seven detail columns set in makeDetailTable. Every position below is counted in
		// these narrow columns.
		jcPageTable = new JCPageTable(jcDocument, 100, new JCUnit.Measure(JCUnit.CM, 0.254));

		// Row 0 has one 50-column cell for the company name.
		jcPageTable.spanCells(0, 0, 1, 50);

		// Row 1 has a 50-column cell starting at column 25, so the centered date range sits in the
		// middle of the 100 columns (25 + 50 + 25).
		jcPageTable.spanCells(1, 0 + 25, 1, 50);

		// Rows 2 to 4 share one layout: a 6-column label, a 1-column colon, and then the value
		// from column 7.
		jcPageTable.spanCells(2, 0, 1, 6);
		jcPageTable.spanCells(2, 6, 1, 1);
		jcPageTable.spanCells(2, 7, 1, 60);

		jcPageTable.spanCells(3, 0, 1, 6);
		jcPageTable.spanCells(3, 6, 1, 1);
		jcPageTable.spanCells(3, 7, 1, 60);

		jcPageTable.spanCells(4, 0, 1, 6);
		jcPageTable.spanCells(4, 6, 1, 1);
		// The row-4 value is narrowed to 7 columns so that the update-category label, colon and
		// text fit at columns 14, 21 and 22.
		jcPageTable.spanCells(4, 7, 1, 7);
		jcPageTable.spanCells(4, 7 + 7, 1, 7);
		jcPageTable.spanCells(4, 7 + 14, 1, 1);
		jcPageTable.spanCells(4, 7 + 15, 1, 14);
		jcPageTable.spanCells(4, 7 + 29, 1, 1);
		jcPageTable.spanCells(4, 7 + 30, 1, 10);
		jcPageTable.spanCells(4, 7 + 40, 1, 5);
		jcPageTable.spanCells(4, 7 + 45, 1, 1);
		jcPageTable.spanCells(4, 7 + 46, 1, 20);

		// The right-hand block on rows 1 to 4 has a 10-column label from column 82, a colon at 92
		// and a 7-column value at 93, ending at the last column (82 + 10 + 1 + 7 = 100).
		jcPageTable.spanCells(1, 75 + 7, 1, 10);
		jcPageTable.spanCells(1, 75 + 17, 1, 1);
		jcPageTable.spanCells(1, 75 + 18, 1, 7);

		jcPageTable.spanCells(2, 75 + 7, 1, 10);
		jcPageTable.spanCells(2, 75 + 17, 1, 1);
		jcPageTable.spanCells(2, 75 + 18, 1, 7);

		jcPageTable.spanCells(3, 75 + 7, 1, 10);
		jcPageTable.spanCells(3, 75 + 17, 1, 1);
		jcPageTable.spanCells(3, 75 + 18, 1, 7);

		jcPageTable.spanCells(4, 75 + 7, 1, 10);
		jcPageTable.spanCells(4, 75 + 17, 1, 1);
		jcPageTable.spanCells(4, 75 + 18, 1, 7);

		// A zero left margin on the first cell of each header row removes the left padding of the
		// left-hand texts.
		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));
		jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0.0));

		// 会社名
		jcPageTable.printToCell(0, 0, leftStyle, this.cmpName);

		// 開始日～
		StringBuilder date = new StringBuilder();
		// Builds the period text from the word-table labels and the fromDay and toDay setter
		// values, joined by single spaces inside full-width parentheses.
		date.append("（ ").append(strFromDay).append(" ").append(fromDay).append(" ");
		date.append(strKigo).append(" ").append(strToDay).append(" ");
		date.append(toDay).append(" ）");
		jcPageTable.printToCell(1, 0 + 25, centerStyle, date.toString());

		// 部門コード
		jcPageTable.printToCell(2, 0, leftStyle, StringUtil.leftBX(strOrgCode, 10));
		jcPageTable.printToCell(2, 6, centerStyle, ":");
		// orgCode is the setter value and prints the same on every page. The line below instead
		// shows the current rows' depCode and depName, which change per department.
		jcPageTable.printToCell(2, 7, leftStyle, this.orgCode);

		// 部　門
		jcPageTable.printToCell(3, 0, leftStyle, StringUtil.leftBX(strDept, 10));
		jcPageTable.printToCell(3, 6, centerStyle, ":");
		jcPageTable.printToCell(3, 7, leftStyle, depCode + " " + depName);

		// 下位部門
		String strSitaBumonFlag = isIncDownDept ? includeLabel : notIncludeLabel;
		jcPageTable.printToCell(4, 0, leftStyle, StringUtil.leftBX(strSuboDept, 10));
		jcPageTable.printToCell(4, 6, centerStyle, ":");
		jcPageTable.printToCell(4, 7, leftStyle, strSitaBumonFlag);

		// 更新区分
		String regist = isIncludeEntry ? registLabel + " " : "";
		// Only the included categories are listed before updateLabel. With both flags true the
		// text is registLabel, approveLabel and updateLabel separated by spaces; with neither flag
		// it is updateLabel alone.
		String approve = isIncludeApprove ? approveLabel + " " : "";
		jcPageTable.printToCell(4, 7 + 7, leftStyle, StringUtil.leftBX(strUpdateKbn, 11));
		jcPageTable.printToCell(4, 7 + 14, centerStyle, ":");
		// Together the two flags give four possible texts, all ending with updateLabel.
		jcPageTable.printToCell(4, 7 + 15, leftStyle, regist + approve + updateLabel);

		// ページ
		jcPageTable.printToCell(1, 75 + 7, rightStyle, strPage);

		jcPageTable.printToCell(1, 75 + 17, centerStyle, ":");
		// The page number is the document's page count at the moment the title is built, formatted
		// by NumberFormatUtil.
		jcPageTable.printToCell(1, 75 + 18, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(jcDocument.getPageCount())));

		// 処理日
		jcPageTable.printToCell(2, 75 + 7, rightStyle, strProDay);
		jcPageTable.printToCell(2, 75 + 17, centerStyle, ":");
		jcPageTable.printToCell(2, 75 + 18, rightStyle, this.processDate);

		// 時分秒
		jcPageTable.printToCell(3, 75 + 7, rightStyle, strTime);
		jcPageTable.printToCell(3, 75 + 17, centerStyle, ":");
		jcPageTable.printToCell(3, 75 + 18, rightStyle, this.time);

		// ｷｰ通貨
		jcPageTable.printToCell(4, 75 + 7, rightStyle, strKeyCurr);
		jcPageTable.printToCell(4, 75 + 17, centerStyle, ":");
		jcPageTable.printToCell(4, 75 + 18, rightStyle, this.keyCurr);

		// The header grid gets no borders; only the detail table below is ruled.
		jcPageTable.setAllBorders(nonLineStyle);

		// The header grid is printed at once. jcPageTable is then replaced by the detail table,
		// which stays open for writing until the next makeNextPage or the end of createDocument.
		flow.print(jcPageTable);
	}

	/**
	 * 項目部分を作る
	 * 
	 * @throws EndOfFrameException
	 */
	protected void makeDetailTable() throws EndOfFrameException {

		// The detail table has seven columns, one per field. The default width given here is
		// overridden column by column below.
		jcPageTable = new JCPageTable(jcDocument, 7, new JCUnit.Measure(JCUnit.CM, 3.77));

		// The widths 4.8 + 4.8 + 0.8 + 4 × 3.75 add up to 25.4 cm, matching the 100-column header
		// grid above.
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.8));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 4.8));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.8));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.75));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.75));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 3.75));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 3.75));

		// Only the outer edge and the heading line are bold; the writers blank the inner lines
		// cell by cell.
		jcPageTable.setEdgeBorders(boldLineStyle);
		jcPageTable.setHeaderBorder(boldLineStyle);

		// Headings are written into the header table returned here. The body is filled later
		// through jcPageTable at positions taken from row.
		JCPageTable header = jcPageTable.createHeaders();

		JCFrame frame = null;

		// The first two headings follow the sort key, matching the column order used by writeRow:
		// "0" puts triCode in column 0, and any other key puts kmkCode there.
		if ("0".equals(sortByKey)) {
			// 0：科目順
			frame = header.getCellFrame(0, 0);
			frame.print(columnStyle, strTriName);

			frame = header.getCellFrame(0, 1);
			frame.print(columnStyle, strKmkName);
		} else {
			// 1：取引先順
			frame = header.getCellFrame(0, 0);
			frame.print(columnStyle, strKmkName);

			frame = header.getCellFrame(0, 1);
			frame.print(columnStyle, strTriName);
		}

		// 通貨
		frame = header.getCellFrame(0, 2);
		frame.print(columnStyle, strCurrency);

		// 前月
		frame = header.getCellFrame(0, 3);
		frame.print(columnStyle, strZENGETU);

		// 金額
		frame = header.getCellFrame(0, 4);
		frame.print(columnStyle, strKin);

		// 入　金
		frame = header.getCellFrame(0, 5);
		frame.print(columnStyle, strNyuKin);

		// 当月
		frame = header.getCellFrame(0, 6);
		frame.print(columnStyle, strTOGETU);

	}

	/**
	 * 各項目行
	 * 
	 * @param lstRow データ
	 */
	protected void writeRow(List lstRow) {

		// The index-7 currency code decides whether the upper line shows foreign amounts, and
		// index 17 is that row's foreign digit count.
		String curCode = Util.avoidNull(lstRow.get(7));
		int digitForeign = Util.avoidNullAsInt(lstRow.get(17));

		// Odd indices 9 to 15 are foreign amounts, passed through DecimalUtil.truncateNum with the
		// row's foreign digits. Even indices 10 to 16 are key-currency amounts, passed with the
		// report-wide digit. The same adjusted values feed both the printed cells and all five
		// totals.
		BigDecimal datSline1 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(9))), digitForeign);
		BigDecimal datSline2 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(10))), digit);
		BigDecimal datINline1 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(11))), digitForeign);
		BigDecimal datINline2 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(12))), digit);
		BigDecimal datKINline1 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(13))), digitForeign);
		BigDecimal datKINline2 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(14))), digit);
		BigDecimal datDline1 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(15))), digitForeign);
		BigDecimal datDline2 = DecimalUtil.truncateNum(new BigDecimal(Util.avoidNull(lstRow.get(16))), digit);

		// Names are cut to CUT_STRING_LENGTH (16) characters before printing, while codes print in
		// full.
		String strTriCode = Util.avoidNull(lstRow.get(2));
		String strTriCutName = cutString(Util.avoidNull(lstRow.get(3)), CUT_STRING_LENGTH);
		String strKmkCode = Util.avoidNull(lstRow.get(5));
		String strKmkCutName = cutString(Util.avoidNull(lstRow.get(6)), CUT_STRING_LENGTH);

		// If both kmkCode and triCode repeat the previous row, all four code and name cells are
		// blank. Otherwise only the column-0 pair is blanked when its key repeats: triCode for
		// sort key "0", kmkCode for any other key.
		if (codeDuplFlg) {
			// 科目コード、取引先コードが同じ場合、ブランクにする。
			strTriCode = "";
			strTriCutName = "";
			strKmkCode = "";
			strKmkCutName = "";

		} else if ("0".equals(sortByKey)) {
			// 0：科目順
			if (firstCodeDupFlg) {
				// 取引先・名称の欄をブランクにする
				strTriCode = "";
				strTriCutName = "";
			}

		} else {
			if (firstCodeDupFlg) {
				// 科目・名称の欄をブランクにする
				strKmkCode = "";
				strKmkCutName = "";
			}
		}

		// Each record uses two table rows, with codes on the upper row and names on the lower, in
		// the column order of the headings.
		if ("0".equals(sortByKey)) {

			// 0：科目順

			// 取引先コード
			jcPageTable.printToCell(row, 0, leftStyle, strTriCode);
			// Blanking the bottom border of the upper code cell leaves no line between a code and
			// the name beneath it.
			jcPageTable.getCell(row, 0).setBottomBorderStyle(JCDrawStyle.BLANK);
			// 取引先名称
			jcPageTable.printToCell(row + 1, 0, leftStyle, strTriCutName);

			// 科目コード
			jcPageTable.printToCell(row, 1, leftStyle, strKmkCode);
			jcPageTable.getCell(row, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
			// 科目名称
			jcPageTable.printToCell(row + 1, 1, leftStyle, strKmkCutName);

		} else {

			// 1：取引先順

			// 科目コード
			jcPageTable.printToCell(row, 0, leftStyle, strKmkCode);
			jcPageTable.getCell(row, 0).setBottomBorderStyle(JCDrawStyle.BLANK);
			// 科目名称
			jcPageTable.printToCell(row + 1, 0, leftStyle, strKmkCutName);

			// 取引先コード
			jcPageTable.printToCell(row, 1, leftStyle, strTriCode);
			jcPageTable.getCell(row, 1).setBottomBorderStyle(JCDrawStyle.BLANK);
			// 取引先名称
			jcPageTable.printToCell(row + 1, 1, leftStyle, strTriCutName);
		}

		// 通貨
		jcPageTable.printToCell(row, 2, centerStyle, !curCode.equals(keyCurr) ? curCode : "");
		// The upper line shows the currency code only for a foreign currency. The lower line
		// always shows keyCurr, matching the key-currency amounts printed on that line.
		jcPageTable.printToCell(row + 1, 2, centerStyle, keyCurr);

		// 前月（外貨）
		jcPageTable.printToCell(row, 3, rightStyle, !curCode.equals(keyCurr) ? NumberFormatUtil.formatNumber(
			datSline1.doubleValue(),
			digitForeign) : "");

		// 前月
		jcPageTable.printToCell(row + 1, 3, rightStyle, NumberFormatUtil.formatNumber(datSline2.doubleValue(), digit));

		// 入　金（外貨）
		jcPageTable.printToCell(row, 4, rightStyle, !curCode.equals(keyCurr) ? NumberFormatUtil.formatNumber(
			datINline1.doubleValue(),
			digitForeign) : "");
		// 入　金
		jcPageTable.printToCell(row + 1, 4, rightStyle, NumberFormatUtil.formatNumber(datINline2.doubleValue(), digit));

		// 金　額（外貨）
		jcPageTable.printToCell(row, 5, rightStyle, !curCode.equals(keyCurr) ? NumberFormatUtil.formatNumber(
			datKINline1.doubleValue(),
			digitForeign) : "");
		// 金　額
		jcPageTable.printToCell(row + 1, 5, rightStyle, NumberFormatUtil.formatNumber(datKINline2.doubleValue(), digit));

		// 当月（外貨）
		jcPageTable.printToCell(row, 6, rightStyle, !curCode.equals(keyCurr) ? NumberFormatUtil.formatNumber(
			datDline1.doubleValue(),
			digitForeign) : "");
		// 当月
		jcPageTable.printToCell(row + 1, 6, rightStyle, NumberFormatUtil.formatNumber(datDline2.doubleValue(), digit));

		// Get KmkKei Data
		getKmkKeiData(
			curCode,
			datSline1,
			datSline2,
			datINline1,
			datINline2,
			datKINline1,
			datKINline2,
			datDline1,
			datDline2,
			digitForeign);

		// Get TriKei Data
		getTriKeiData(
			curCode,
			datSline1,
			datSline2,
			datINline1,
			datINline2,
			datKINline1,
			datKINline2,
			datDline1,
			datDline2,
			digitForeign);

		// Get CmpKei Data
		getCmpKeiData(
			curCode,
			datSline1,
			datSline2,
			datINline1,
			datINline2,
			datKINline1,
			datKINline2,
			datDline1,
			datDline2,
			digitForeign);

		// Get DepKei Data
		getDepKeiData(
			curCode,
			datSline1,
			datSline2,
			datINline1,
			datINline2,
			datKINline1,
			datKINline2,
			datDline1,
			datDline2,
			digitForeign);

		// Get GouKei Data
		getGouKeiData(
			curCode,
			datSline1,
			datSline2,
			datINline1,
			datINline2,
			datKINline1,
			datKINline2,
			datDline1,
			datDline2,
			digitForeign);

	}

	/**
	 * Get KmkKei Data
	 * 
	 * @param curCode 通貨
	 * @param datSline1
	 * @param datSline2
	 * @param datINline1
	 * @param datINline2
	 * @param datKINline1
	 * @param datKINline2
	 * @param datDline1
	 * @param datDline2
	 * @param digitForeign
	 */
	protected void getKmkKeiData(String curCode, BigDecimal datSline1, BigDecimal datSline2, BigDecimal datINline1, BigDecimal datINline2,
		BigDecimal datKINline1, BigDecimal datKINline2, BigDecimal datDline1, BigDecimal datDline2, int digitForeign) {

		// 外貨金額合計の対象フラグ true：新ノードとして外貨金額合計に加える　false：既存ノードとして外貨金額合計に加える
		boolean kmkKeiForeignFlg = true;

		// Linear search for an entry of the same currency. The list keeps currencies in the order
		// they first appeared since the last reset, and that is the order in which the foreign
		// subtotal lines are printed.
		for (int i = 0; i < kmkKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データをセットする
			T_AR0030Dto dto = (T_AR0030Dto) kmkKeiForeign.get(i);

			// 一つ目のｷｰ＝通貨の重複の場合
			if (curCode.equals(dto.getTMP_CUR_CODE()) && !curCode.equals(keyCurr)) {

				// Marks the row as merged, so no new entry is appended below.
				kmkKeiForeignFlg = false;

				dto.setTMP_S_IN_KIN(dto.getTMP_S_IN_KIN().add(datSline1));
				dto.setTMP_IN_KIN(dto.getTMP_IN_KIN().add(datINline1));
				dto.setTMP_K_IN_KIN(dto.getTMP_K_IN_KIN().add(datKINline1));
				dto.setTMP_D_IN_KIN(dto.getTMP_D_IN_KIN().add(datDline1));
				// A currency is appended only when it is not found, so each currency has at most
				// one entry and the search can stop at the first match.
				break;
			}
		}

		// Key-currency rows never get a foreign entry; their amounts reach the totals only through
		// the key-currency sums below.
		if (kmkKeiForeignFlg && !curCode.equals(keyCurr)) {

			T_AR0030Dto dto = new T_AR0030Dto();
			dto.setTMP_CUR_CODE(curCode);
			dto.setTMP_S_IN_KIN(datSline1);
			dto.setTMP_IN_KIN(datINline1);
			dto.setTMP_K_IN_KIN(datKINline1);
			dto.setTMP_D_IN_KIN(datDline1);
			// The digit count of the first row in each currency is kept and is used when the
			// subtotal line is printed.
			dto.setTMP_DIGIT_FOREIGN(digitForeign);
			kmkKeiForeign.add(dto);

		}

		// The key-currency sums start from zero while the field is null, as in a freshly created
		// DTO, and collect every row, foreign or not. For example, rows carrying 100 and 250 give
		// 350.
		kmkKeiBase.setTMP_S_KIN((kmkKeiBase.getTMP_S_KIN() == null ? new BigDecimal(0) : kmkKeiBase.getTMP_S_KIN())
			.add(datSline2));
		kmkKeiBase.setTMP_KIN((kmkKeiBase.getTMP_KIN() == null ? new BigDecimal(0) : kmkKeiBase.getTMP_KIN()).add(datINline2));
		kmkKeiBase.setTMP_K_KIN((kmkKeiBase.getTMP_K_KIN() == null ? new BigDecimal(0) : kmkKeiBase.getTMP_K_KIN()).add(datKINline2));
		kmkKeiBase.setTMP_D_KIN((kmkKeiBase.getTMP_D_KIN() == null ? new BigDecimal(0) : kmkKeiBase.getTMP_D_KIN()).add(datDline2));
	}

	/**
	 * Get TriKei Data
	 * 
	 * @param curCode 通貨
	 * @param datSline1
	 * @param datSline2
	 * @param datINline1
	 * @param datINline2
	 * @param datKINline1
	 * @param datKINline2
	 * @param datDline1
	 * @param datDline2
	 * @param digitForeign
	 */
	protected void getTriKeiData(String curCode, BigDecimal datSline1, BigDecimal datSline2, BigDecimal datINline1, BigDecimal datINline2,
		BigDecimal datKINline1, BigDecimal datKINline2, BigDecimal datDline1, BigDecimal datDline2, int digitForeign) {

		// 外貨金額合計の対象フラグ true：新ノードとして外貨金額合計に加える　false：既存ノードとして外貨金額合計に加える
		boolean triKeiForeignFlg = true;

		// Same merge-or-append as getKmkKeiData, on the triCode accumulators, which writeTriKeiRow
		// prints and replaces when its group ends.
		for (int i = 0; i < triKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データをセットする
			T_AR0030Dto dto = (T_AR0030Dto) triKeiForeign.get(i);

			// 一つ目のｷｰ＝通貨の重複の場合
			if (curCode.equals(dto.getTMP_CUR_CODE()) && !curCode.equals(keyCurr)) {

				triKeiForeignFlg = false;

				dto.setTMP_S_IN_KIN(dto.getTMP_S_IN_KIN().add(datSline1));
				dto.setTMP_IN_KIN(dto.getTMP_IN_KIN().add(datINline1));
				dto.setTMP_K_IN_KIN(dto.getTMP_K_IN_KIN().add(datKINline1));
				dto.setTMP_D_IN_KIN(dto.getTMP_D_IN_KIN().add(datDline1));
				break;
			}
		}

		if (triKeiForeignFlg && !curCode.equals(keyCurr)) {

			T_AR0030Dto dto = new T_AR0030Dto();
			dto.setTMP_CUR_CODE(curCode);
			dto.setTMP_S_IN_KIN(datSline1);
			dto.setTMP_IN_KIN(datINline1);
			dto.setTMP_K_IN_KIN(datKINline1);
			dto.setTMP_D_IN_KIN(datDline1);
			dto.setTMP_DIGIT_FOREIGN(digitForeign);
			triKeiForeign.add(dto);

		}

		triKeiBase.setTMP_S_KIN((triKeiBase.getTMP_S_KIN() == null ? new BigDecimal(0) : triKeiBase.getTMP_S_KIN()).add(datSline2));
		triKeiBase.setTMP_KIN((triKeiBase.getTMP_KIN() == null ? new BigDecimal(0) : triKeiBase.getTMP_KIN()).add(datINline2));
		triKeiBase.setTMP_K_KIN((triKeiBase.getTMP_K_KIN() == null ? new BigDecimal(0) : triKeiBase.getTMP_K_KIN()).add(datKINline2));
		triKeiBase.setTMP_D_KIN((triKeiBase.getTMP_D_KIN() == null ? new BigDecimal(0) : triKeiBase.getTMP_D_KIN()).add(datDline2));
	}

	/**
	 * Get CmpKei Data
	 * 
	 * @param curCode 通貨
	 * @param datSline1
	 * @param datSline2
	 * @param datINline1
	 * @param datINline2
	 * @param datKINline1
	 * @param datKINline2
	 * @param datDline1
	 * @param datDline2
	 * @param digitForeign
	 */
	protected void getCmpKeiData(String curCode, BigDecimal datSline1, BigDecimal datSline2, BigDecimal datINline1, BigDecimal datINline2,
		BigDecimal datKINline1, BigDecimal datKINline2, BigDecimal datDline1, BigDecimal datDline2, int digitForeign) {

		// 外貨金額合計の対象フラグ true：新ノードとして外貨金額合計に加える　false：既存ノードとして外貨金額合計に加える
		boolean cmpKeiForeignFlg = true;

		// Same merge-or-append, on the sumCode-level accumulators, which only writeCmpKeiRow
		// resets.
		for (int i = 0; i < cmpKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データをセットする
			T_AR0030Dto dto = (T_AR0030Dto) cmpKeiForeign.get(i);

			// 一つ目のｷｰ＝通貨の重複の場合
			if (curCode.equals(dto.getTMP_CUR_CODE()) && !curCode.equals(keyCurr)) {

				cmpKeiForeignFlg = false;

				dto.setTMP_S_IN_KIN(dto.getTMP_S_IN_KIN().add(datSline1));
				dto.setTMP_IN_KIN(dto.getTMP_IN_KIN().add(datINline1));
				dto.setTMP_K_IN_KIN(dto.getTMP_K_IN_KIN().add(datKINline1));
				dto.setTMP_D_IN_KIN(dto.getTMP_D_IN_KIN().add(datDline1));
				break;
			}
		}

		if (cmpKeiForeignFlg && !curCode.equals(keyCurr)) {

			T_AR0030Dto dto = new T_AR0030Dto();
			dto.setTMP_CUR_CODE(curCode);
			dto.setTMP_S_IN_KIN(datSline1);
			dto.setTMP_IN_KIN(datINline1);
			dto.setTMP_K_IN_KIN(datKINline1);
			dto.setTMP_D_IN_KIN(datDline1);
			dto.setTMP_DIGIT_FOREIGN(digitForeign);
			cmpKeiForeign.add(dto);

		}

		cmpKeiBase.setTMP_S_KIN((cmpKeiBase.getTMP_S_KIN() == null ? new BigDecimal(0) : cmpKeiBase.getTMP_S_KIN()).add(datSline2));
		cmpKeiBase.setTMP_KIN((cmpKeiBase.getTMP_KIN() == null ? new BigDecimal(0) : cmpKeiBase.getTMP_KIN()).add(datINline2));
		cmpKeiBase.setTMP_K_KIN((cmpKeiBase.getTMP_K_KIN() == null ? new BigDecimal(0) : cmpKeiBase.getTMP_K_KIN()).add(datKINline2));
		cmpKeiBase.setTMP_D_KIN((cmpKeiBase.getTMP_D_KIN() == null ? new BigDecimal(0) : cmpKeiBase.getTMP_D_KIN()).add(datDline2));
	}

	/**
	 * Get DepKei Data
	 * 
	 * @param curCode 通貨
	 * @param datSline1
	 * @param datSline2
	 * @param datINline1
	 * @param datINline2
	 * @param datKINline1
	 * @param datKINline2
	 * @param datDline1
	 * @param datDline2
	 * @param digitForeign
	 */
	protected void getDepKeiData(String curCode, BigDecimal datSline1, BigDecimal datSline2, BigDecimal datINline1, BigDecimal datINline2,
		BigDecimal datKINline1, BigDecimal datKINline2, BigDecimal datDline1, BigDecimal datDline2, int digitForeign) {

		// 外貨金額合計の対象フラグ true：新ノードとして外貨金額合計に加える　false：既存ノードとして外貨金額合計に加える
		boolean depKeiForeignFlg = true;

		// Same merge-or-append, on the depCode accumulators. Only writeDepKeiRow resets them, so
		// they span all rows of one department even across page breaks.
		for (int i = 0; i < depKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データをセットする
			T_AR0030Dto dto = (T_AR0030Dto) depKeiForeign.get(i);

			// 一つ目のｷｰ＝通貨の重複の場合
			if (curCode.equals(dto.getTMP_CUR_CODE()) && !curCode.equals(keyCurr)) {

				depKeiForeignFlg = false;

				dto.setTMP_S_IN_KIN(dto.getTMP_S_IN_KIN().add(datSline1));
				dto.setTMP_IN_KIN(dto.getTMP_IN_KIN().add(datINline1));
				dto.setTMP_K_IN_KIN(dto.getTMP_K_IN_KIN().add(datKINline1));
				dto.setTMP_D_IN_KIN(dto.getTMP_D_IN_KIN().add(datDline1));
				break;
			}
		}

		if (depKeiForeignFlg && !curCode.equals(keyCurr)) {

			T_AR0030Dto dto = new T_AR0030Dto();
			dto.setTMP_CUR_CODE(curCode);
			dto.setTMP_S_IN_KIN(datSline1);
			dto.setTMP_IN_KIN(datINline1);
			dto.setTMP_K_IN_KIN(datKINline1);
			dto.setTMP_D_IN_KIN(datDline1);
			dto.setTMP_DIGIT_FOREIGN(digitForeign);
			depKeiForeign.add(dto);

		}

		depKeiBase.setTMP_S_KIN((depKeiBase.getTMP_S_KIN() == null ? new BigDecimal(0) : depKeiBase.getTMP_S_KIN()).add(datSline2));
		depKeiBase.setTMP_KIN((depKeiBase.getTMP_KIN() == null ? new BigDecimal(0) : depKeiBase.getTMP_KIN()).add(datINline2));
		depKeiBase.setTMP_K_KIN((depKeiBase.getTMP_K_KIN() == null ? new BigDecimal(0) : depKeiBase.getTMP_K_KIN()).add(datKINline2));
		depKeiBase.setTMP_D_KIN((depKeiBase.getTMP_D_KIN() == null ? new BigDecimal(0) : depKeiBase.getTMP_D_KIN()).add(datDline2));
	}

	/**
	 * Get GouKei Data
	 * 
	 * @param curCode 通貨
	 * @param datSline1
	 * @param datSline2
	 * @param datINline1
	 * @param datINline2
	 * @param datKINline1
	 * @param datKINline2
	 * @param datDline1
	 * @param datDline2
	 * @param digitForeign
	 */
	protected void getGouKeiData(String curCode, BigDecimal datSline1, BigDecimal datSline2, BigDecimal datINline1, BigDecimal datINline2,
		BigDecimal datKINline1, BigDecimal datKINline2, BigDecimal datDline1, BigDecimal datDline2, int digitForeign) {

		// 外貨金額合計の対象フラグ true：新ノードとして外貨金額合計に加える　false：既存ノードとして外貨金額合計に加える
		boolean gouKeiForeignFlg = true;

		// The grand-total accumulators are never reset inside the loop, so they collect every row
		// of the report; writeGouKeiRow prints them once at the end.
		for (int i = 0; i < gouKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データをセットする
			T_AR0030Dto dto = (T_AR0030Dto) gouKeiForeign.get(i);

			// 一つ目のｷｰ＝通貨の重複の場合
			if (curCode.equals(dto.getTMP_CUR_CODE()) && !curCode.equals(keyCurr)) {

				gouKeiForeignFlg = false;

				dto.setTMP_S_IN_KIN(dto.getTMP_S_IN_KIN().add(datSline1));
				dto.setTMP_IN_KIN(dto.getTMP_IN_KIN().add(datINline1));
				dto.setTMP_K_IN_KIN(dto.getTMP_K_IN_KIN().add(datKINline1));
				dto.setTMP_D_IN_KIN(dto.getTMP_D_IN_KIN().add(datDline1));
				break;
			}
		}

		if (gouKeiForeignFlg && !curCode.equals(keyCurr)) {

			T_AR0030Dto dto = new T_AR0030Dto();
			dto.setTMP_CUR_CODE(curCode);
			dto.setTMP_S_IN_KIN(datSline1);
			dto.setTMP_IN_KIN(datINline1);
			dto.setTMP_K_IN_KIN(datKINline1);
			dto.setTMP_D_IN_KIN(datDline1);
			dto.setTMP_DIGIT_FOREIGN(digitForeign);
			gouKeiForeign.add(dto);

		}

		gouKeiBase.setTMP_S_KIN((gouKeiBase.getTMP_S_KIN() == null ? new BigDecimal(0) : gouKeiBase.getTMP_S_KIN()).add(datSline2));
		gouKeiBase.setTMP_KIN((gouKeiBase.getTMP_KIN() == null ? new BigDecimal(0) : gouKeiBase.getTMP_KIN()).add(datINline2));
		gouKeiBase.setTMP_K_KIN((gouKeiBase.getTMP_K_KIN() == null ? new BigDecimal(0) : gouKeiBase.getTMP_K_KIN()).add(datKINline2));
		gouKeiBase.setTMP_D_KIN((gouKeiBase.getTMP_D_KIN() == null ? new BigDecimal(0) : gouKeiBase.getTMP_D_KIN()).add(datDline2));
	}

	/**
	 * 科目計表示
	 * 
	 * @throws EndOfFrameException Exception
	 */
	protected void writeKmkKeiRow() throws EndOfFrameException {

		// 科目計行示行数（途中に改ページが入るとの考慮）
		if (maxCount - row < kmkKeiForeign.size() + 1) {
			// A block needs one row per foreign currency plus the key-currency line. Example: two
			// foreign currencies need 3 rows; at row 26, 28 - 26 = 2 < 3, so a new page starts and
			// the whole block starts on it.
			makeNextPage();
		}

		// Writes one line per foreign currency, in first-appearance order, with the code columns
		// left empty.
		for (int i = 0; i < kmkKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データを書き込む
			T_AR0030Dto dto = (T_AR0030Dto) kmkKeiForeign.get(i);

			// Each line uses the digit count stored with its currency, not the report-wide digit.
			String curCode = Util.avoidNull(dto.getTMP_CUR_CODE());
			int digitForeign = dto.getTMP_DIGIT_FOREIGN();

			// 取引先コード
			jcPageTable.printToCell(row + i, 0, leftStyle, "");
			// Blank bottom borders keep the code columns free of lines through the block.
			jcPageTable.getCell(row + i, 0).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 科目コード
			jcPageTable.printToCell(row + i, 1, leftStyle, "");
			jcPageTable.getCell(row + i, 1).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 通貨
			jcPageTable.printToCell(row + i, 2, centerStyle, curCode);
			// 前月（外貨）
			jcPageTable.printToCell(
				row + i,
				3,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_S_IN_KIN().doubleValue(), digitForeign));
			// 入　金（外貨）
			jcPageTable.printToCell(
				row + i,
				4,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_IN_KIN().doubleValue(), digitForeign));
			// 金　額（外貨）
			jcPageTable.printToCell(
				row + i,
				5,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_K_IN_KIN().doubleValue(), digitForeign));
			// 当月（外貨）
			jcPageTable.printToCell(
				row + i,
				6,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_D_IN_KIN().doubleValue(), digitForeign));

		}

		// 科目計
		jcPageTable.printToCell(row + kmkKeiForeign.size(), 0, leftStyle, "");
		// The key-currency line follows the foreign lines. Its label is built from strKmkName,
		// strKei and the bracket words, so it depends on setKMKName.
		jcPageTable.printToCell(row + kmkKeiForeign.size(), 1, rightStyle, strLeft + strKmkName + strKei + strRight);
		// 通貨
		jcPageTable.printToCell(row + kmkKeiForeign.size(), 2, centerStyle, keyCurr);
		// 前月
		jcPageTable.printToCell(
			row + kmkKeiForeign.size(),
			3,
			rightStyle,
			NumberFormatUtil.formatNumber(kmkKeiBase.getTMP_S_KIN().doubleValue(), digit));
		// 入　金
		jcPageTable.printToCell(row + kmkKeiForeign.size(), 4, rightStyle, NumberFormatUtil.formatNumber(
			kmkKeiBase.getTMP_KIN().doubleValue(),
			digit));
		// 金　額
		jcPageTable.printToCell(row + kmkKeiForeign.size(), 5, rightStyle, NumberFormatUtil.formatNumber(
			kmkKeiBase.getTMP_K_KIN().doubleValue(),
			digit));
		// 当月
		jcPageTable.printToCell(row + kmkKeiForeign.size(), 6, rightStyle, NumberFormatUtil.formatNumber(
			kmkKeiBase.getTMP_D_KIN().doubleValue(),
			digit));

		// Skips the foreign lines plus the key-currency line; with two foreign currencies, row
		// advances by 3.
		row = row + kmkKeiForeign.size() + 1;

		// 科目計金額行データ再設定
		kmkKeiForeign = new ArrayList<>();
		// A fresh list and DTO start the next group from empty, and the printed objects are
		// dropped.
		kmkKeiBase = new T_AR0030Dto();
	}

	/**
	 * 取引先計表示
	 * 
	 * @throws EndOfFrameException Exception
	 */
	protected void writeTriKeiRow() throws EndOfFrameException {

		// 取引先計行示行数（途中に改ページが入るとの考慮）
		if (maxCount - row < triKeiForeign.size() + 1) {
			// Same page check as writeKmkKeiRow, sized by the number of foreign currencies in the
			// triCode group.
			makeNextPage();
		}

		for (int i = 0; i < triKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データを書き込む
			T_AR0030Dto dto = (T_AR0030Dto) triKeiForeign.get(i);

			String curCode = Util.avoidNull(dto.getTMP_CUR_CODE());
			int digitForeign = dto.getTMP_DIGIT_FOREIGN();

			// 取引先コード
			jcPageTable.printToCell(row + i, 0, leftStyle, "");
			jcPageTable.getCell(row + i, 0).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 科目コード
			jcPageTable.printToCell(row + i, 1, leftStyle, "");
			jcPageTable.getCell(row + i, 1).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 通貨
			jcPageTable.printToCell(row + i, 2, centerStyle, curCode);
			// 前月（外貨）
			jcPageTable.printToCell(
				row + i,
				3,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_S_IN_KIN().doubleValue(), digitForeign));
			// 入　金（外貨）
			jcPageTable.printToCell(
				row + i,
				4,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_IN_KIN().doubleValue(), digitForeign));
			// 金　額（外貨）
			jcPageTable.printToCell(
				row + i,
				5,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_K_IN_KIN().doubleValue(), digitForeign));
			// 当月（外貨）
			jcPageTable.printToCell(
				row + i,
				6,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_D_IN_KIN().doubleValue(), digitForeign));

		}

		// 取引先計
		jcPageTable.printToCell(row + triKeiForeign.size(), 0, leftStyle, "");
		// Unlike the kmkCode block, the label here uses only the word-table text, not a setter
		// value.
		jcPageTable.printToCell(row + triKeiForeign.size(), 1, rightStyle, strLeft + strTriKei + strRight);
		// 通貨
		jcPageTable.printToCell(row + triKeiForeign.size(), 2, centerStyle, keyCurr);
		// 前月
		jcPageTable.printToCell(
			row + triKeiForeign.size(),
			3,
			rightStyle,
			NumberFormatUtil.formatNumber(triKeiBase.getTMP_S_KIN().doubleValue(), digit));
		// 入　金
		jcPageTable.printToCell(
			row + triKeiForeign.size(),
			4,
			rightStyle,
			NumberFormatUtil.formatNumber(triKeiBase.getTMP_KIN().doubleValue(), digit));
		// 金　額
		jcPageTable.printToCell(row + triKeiForeign.size(), 5, rightStyle, NumberFormatUtil.formatNumber(
			triKeiBase.getTMP_K_KIN().doubleValue(),
			digit));
		// 当月
		jcPageTable.printToCell(row + triKeiForeign.size(), 6, rightStyle, NumberFormatUtil.formatNumber(
			triKeiBase.getTMP_D_KIN().doubleValue(),
			digit));

		// Moves row past this block, the same way writeKmkKeiRow does.
		row = row + triKeiForeign.size() + 1;

		// 取引先計金額行データ再設定
		triKeiForeign = new ArrayList<>();
		// Reset so that the next triCode group starts from zero.
		triKeiBase = new T_AR0030Dto();
	}

	/**
	 * 会社計表示
	 * 
	 * @throws EndOfFrameException Exception
	 */
	protected void writeCmpKeiRow() throws EndOfFrameException {

		// 会社計行示行数（途中に改ページが入るとの考慮）
		if (maxCount - row < cmpKeiForeign.size() + 1) {
			// Same page check, sized by the number of foreign currencies in the sumCode group.
			makeNextPage();
		}

		for (int i = 0; i < cmpKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データを書き込む
			T_AR0030Dto dto = (T_AR0030Dto) cmpKeiForeign.get(i);

			String curCode = Util.avoidNull(dto.getTMP_CUR_CODE());
			int digitForeign = dto.getTMP_DIGIT_FOREIGN();

			// 取引先コード
			jcPageTable.printToCell(row + i, 0, leftStyle, "");
			jcPageTable.getCell(row + i, 0).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 科目コード
			jcPageTable.printToCell(row + i, 1, leftStyle, "");
			jcPageTable.getCell(row + i, 1).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 通貨
			jcPageTable.printToCell(row + i, 2, centerStyle, curCode);
			// 前月（外貨）
			jcPageTable.printToCell(
				row + i,
				3,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_S_IN_KIN().doubleValue(), digitForeign));
			// 入　金（外貨）
			jcPageTable.printToCell(
				row + i,
				4,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_IN_KIN().doubleValue(), digitForeign));
			// 金　額（外貨）
			jcPageTable.printToCell(
				row + i,
				5,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_K_IN_KIN().doubleValue(), digitForeign));
			// 当月（外貨）
			jcPageTable.printToCell(
				row + i,
				6,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_D_IN_KIN().doubleValue(), digitForeign));

		}

		// 会社計
		jcPageTable.printToCell(row + cmpKeiForeign.size(), 0, leftStyle, "");
		// The sumCode level is labelled only with its word-table text.
		jcPageTable.printToCell(row + cmpKeiForeign.size(), 1, rightStyle, strLeft + strCmpKei + strRight);
		// 通貨
		jcPageTable.printToCell(row + cmpKeiForeign.size(), 2, centerStyle, keyCurr);
		// 前月
		jcPageTable.printToCell(
			row + cmpKeiForeign.size(),
			3,
			rightStyle,
			NumberFormatUtil.formatNumber(cmpKeiBase.getTMP_S_KIN().doubleValue(), digit));
		// 入　金
		jcPageTable.printToCell(row + cmpKeiForeign.size(), 4, rightStyle, NumberFormatUtil.formatNumber(
			cmpKeiBase.getTMP_KIN().doubleValue(),
			digit));
		// 金　額
		jcPageTable.printToCell(
			row + cmpKeiForeign.size(),
			5,
			rightStyle,
			NumberFormatUtil.formatNumber(cmpKeiBase.getTMP_K_KIN().doubleValue(), digit));
		// 当月
		jcPageTable.printToCell(row + cmpKeiForeign.size(), 6, rightStyle, NumberFormatUtil.formatNumber(
			cmpKeiBase.getTMP_D_KIN().doubleValue(),
			digit));

		row = row + cmpKeiForeign.size() + 1;

		// 会社計金額行データ再設定
		cmpKeiForeign = new ArrayList<>();
		// Reset so that the next sumCode group starts from zero.
		cmpKeiBase = new T_AR0030Dto();
	}

	/**
	 * 部門計表示
	 * 
	 * @throws EndOfFrameException Exception
	 */
	protected void writeDepKeiRow() throws EndOfFrameException {

		// 部門計行示行数（途中に改ページが入るとの考慮）
		if (maxCount - row < depKeiForeign.size() + 1) {
			// Same page check, sized by the number of foreign currencies seen in the whole
			// department.
			makeNextPage();
		}

		for (int i = 0; i < depKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データを書き込む
			T_AR0030Dto dto = (T_AR0030Dto) depKeiForeign.get(i);

			String curCode = Util.avoidNull(dto.getTMP_CUR_CODE());
			int digitForeign = dto.getTMP_DIGIT_FOREIGN();

			// 取引先コード
			jcPageTable.printToCell(row + i, 0, leftStyle, "");
			jcPageTable.getCell(row + i, 0).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 科目コード
			jcPageTable.printToCell(row + i, 1, leftStyle, "");
			jcPageTable.getCell(row + i, 1).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 通貨
			jcPageTable.printToCell(row + i, 2, centerStyle, curCode);
			// 前月（外貨）
			jcPageTable.printToCell(
				row + i,
				3,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_S_IN_KIN().doubleValue(), digitForeign));
			// 入　金（外貨）
			jcPageTable.printToCell(
				row + i,
				4,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_IN_KIN().doubleValue(), digitForeign));
			// 金　額（外貨）
			jcPageTable.printToCell(
				row + i,
				5,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_K_IN_KIN().doubleValue(), digitForeign));
			// 当月（外貨）
			jcPageTable.printToCell(
				row + i,
				6,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_D_IN_KIN().doubleValue(), digitForeign));

		}

		// 部門計
		jcPageTable.printToCell(row + depKeiForeign.size(), 0, leftStyle, "");
		// The department line is labelled with its word-table text. The department itself appears
		// in the page title.
		jcPageTable.printToCell(row + depKeiForeign.size(), 1, rightStyle, strLeft + strDepKei + strRight);
		// 通貨
		jcPageTable.printToCell(row + depKeiForeign.size(), 2, centerStyle, keyCurr);
		// 前月
		jcPageTable.printToCell(
			row + depKeiForeign.size(),
			3,
			rightStyle,
			NumberFormatUtil.formatNumber(depKeiBase.getTMP_S_KIN().doubleValue(), digit));
		// 入　金
		jcPageTable.printToCell(row + depKeiForeign.size(), 4, rightStyle, NumberFormatUtil.formatNumber(
			depKeiBase.getTMP_KIN().doubleValue(),
			digit));
		// 金　額
		jcPageTable.printToCell(row + depKeiForeign.size(), 5, rightStyle, NumberFormatUtil.formatNumber(
			depKeiBase.getTMP_K_KIN().doubleValue(),
			digit));
		// 当月
		jcPageTable.printToCell(row + depKeiForeign.size(), 6, rightStyle, NumberFormatUtil.formatNumber(
			depKeiBase.getTMP_D_KIN().doubleValue(),
			digit));

		row = row + depKeiForeign.size() + 1;

		// 部門計金額行データ再設定
		depKeiForeign = new ArrayList<>();
		// Reset so that the next depCode starts from zero; the grand total keeps its own sums.
		depKeiBase = new T_AR0030Dto();

	}

	/**
	 * 合計表示
	 * 
	 * @throws EndOfFrameException Exception
	 */
	protected void writeGouKeiRow() throws EndOfFrameException {

		// 合計行示行数（途中に改ページが入るとの考慮）
		if (maxCount - row < gouKeiForeign.size() + 1) {
			// Same page check for the final block, sized by every foreign currency met in the
			// report.
			makeNextPage();
		}

		for (int i = 0; i < gouKeiForeign.size(); i++) {

			// 外貨、基軸通貨計データを書き込む
			T_AR0030Dto dto = (T_AR0030Dto) gouKeiForeign.get(i);

			String curCode = Util.avoidNull(dto.getTMP_CUR_CODE());
			int digitForeign = dto.getTMP_DIGIT_FOREIGN();

			// 取引先コード
			jcPageTable.printToCell(row + i, 0, leftStyle, "");
			jcPageTable.getCell(row + i, 0).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 科目コード
			jcPageTable.printToCell(row + i, 1, leftStyle, "");
			jcPageTable.getCell(row + i, 1).setBottomBorderStyle(JCDrawStyle.BLANK);

			// 通貨
			jcPageTable.printToCell(row + i, 2, centerStyle, curCode);
			// 前月（外貨）
			jcPageTable.printToCell(
				row + i,
				3,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_S_IN_KIN().doubleValue(), digitForeign));
			// 入　金（外貨）
			jcPageTable.printToCell(
				row + i,
				4,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_IN_KIN().doubleValue(), digitForeign));
			// 金　額（外貨）
			jcPageTable.printToCell(
				row + i,
				5,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_K_IN_KIN().doubleValue(), digitForeign));
			// 当月（外貨）
			jcPageTable.printToCell(
				row + i,
				6,
				rightStyle,
				NumberFormatUtil.formatNumber(dto.getTMP_D_IN_KIN().doubleValue(), digitForeign));

		}

		// 合　計
		jcPageTable.printToCell(row + gouKeiForeign.size(), 0, leftStyle, "");
		// The grand-total label comes from the word table.
		jcPageTable.printToCell(row + gouKeiForeign.size(), 1, rightStyle, strLeft + strGouKei + strRight);
		// 通貨
		jcPageTable.printToCell(row + gouKeiForeign.size(), 2, centerStyle, keyCurr);
		// 前月
		jcPageTable.printToCell(
			row + gouKeiForeign.size(),
			3,
			rightStyle,
			NumberFormatUtil.formatNumber(gouKeiBase.getTMP_S_KIN().doubleValue(), digit));
		// 入　金
		jcPageTable.printToCell(row + gouKeiForeign.size(), 4, rightStyle, NumberFormatUtil.formatNumber(
			gouKeiBase.getTMP_KIN().doubleValue(),
			digit));
		// 金　額
		jcPageTable.printToCell(row + gouKeiForeign.size(), 5, rightStyle, NumberFormatUtil.formatNumber(
			gouKeiBase.getTMP_K_KIN().doubleValue(),
			digit));
		// 当月
		jcPageTable.printToCell(row + gouKeiForeign.size(), 6, rightStyle, NumberFormatUtil.formatNumber(
			gouKeiBase.getTMP_D_KIN().doubleValue(),
			digit));

		// row is not advanced after the grand total, since nothing is written after it;
		// createDocument prints the table right after this call.
		gouKeiForeign = new ArrayList<>();
		gouKeiBase = new T_AR0030Dto();
	}

	/**
	 * 文字列を指定文字数の長さにカットします。
	 * 
	 * @param importString
	 * @param maxLength
	 * @return String
	 */
	protected String cutString(String importString, int maxLength) {

		String returnString = "";

		// 引数チェック
		if (maxLength == 0) {
			// A maxLength of 0 yields an empty string whatever the input is.
			return returnString;
		}
		if (importString == null) {
			// A null input also yields an empty string, so callers get a non-null result.
			return returnString;
		}

		// カット処理
		int importLength = importString.length();

		// Text that fits is returned as the same instance, untouched.
		if (importLength <= maxLength) {
			return importString;
		}

		// Keeps the first maxLength characters; for example, a 20-character name with maxLength 16
		// comes back as its first 16 characters.
		returnString = importString.substring(0, maxLength);

		return returnString;
	}

	/**
	 * @param cmpName
	 */
	public void setCmpName(String cmpName) {
		// Printed in the first header cell of every page.
		this.cmpName = cmpName;
	}

	/**
	 * @param kmkName
	 */
	public void setKMKName(String kmkName) {
		// The value serves both as a column heading and inside the kmkCode subtotal label.
		strKmkName = kmkName;
	}

	/**
	 * @param fromDay
	 */
	public void setFromDay(String fromDay) {
		// Printed on every page with toDay as the period in the header.
		this.fromDay = fromDay;
	}

	/**
	 * @param toDay
	 */
	public void setToDay(String toDay) {
		this.toDay = toDay;
	}

	/**
	 * @param orgCode
	 */
	public void setOrgCode(String orgCode) {
		// Printed unchanged on every page, unlike the per-row department code.
		this.orgCode = orgCode;
	}

	/**
	 * @param isIncDownDept
	 */
	public void setIsIncludeDownDept(boolean isIncDownDept) {
		// Chooses between includeLabel and notIncludeLabel in the header.
		this.isIncDownDept = isIncDownDept;
	}

	/**
	 * @param isIncludeEntry
	 */
	public void setisIncludeEntry(boolean isIncludeEntry) {
		// Only adds registLabel to the update-category text in the header; rows are not filtered
		// here.
		this.isIncludeEntry = isIncludeEntry;
	}

	/**
	 * @param isIncludeApprove
	 */
	public void setisIncludeApprove(boolean isIncludeApprove) {
		// Only adds approveLabel to the update-category text in the header.
		this.isIncludeApprove = isIncludeApprove;
	}

	/**
	 * @param sortByKey
	 */
	public void setSortByKey(String sortByKey) {
		// "0" puts triCode in column 0 and nests kmkCode innermost, while any other value puts
		// kmkCode in column 0 and nests triCode innermost. It must be set before createDocument.
		this.sortByKey = sortByKey;
	}

	/**
	 * @param processDate
	 */
	public void setProcessDate(String processDate) {
		// Shown in the right-hand header block of every page.
		this.processDate = processDate;
	}

	/**
	 * @param time
	 */
	public void setTime(String time) {
		// Shown under the process date in the header.
		this.time = time;
	}

	/**
	 * @param keyCurr
	 */
	public void setKeyCurr(String keyCurr) {
		// Compared with each row's currency to tell key-currency rows from foreign ones, and
		// printed as the currency of every key-currency line.
		this.keyCurr = keyCurr;
	}

	/**
	 * @param digit
	 */
	public void setDigit(int digit) {
		// Decimal digits for all key-currency amounts, both in detail rows and in every total
		// line.
		this.digit = digit;
	}

}
