/*
 * Lays out and fills a paged cash-in detail list with JClass Page. createDocument walks the result
 * rows and compares each row's account code (column 0), invoice number (column 7) and booking date
 * (column 8) with the values kept from the previous row. A change writes subtotal rows through
 * writeSumRow, and a change of account or a full page starts a page through newPage. newPage
 * prints the finished table into the flow and rebuilds the title block and the detail header,
 * reading the header fields set by the setters and the account fields kept in createDocument.
 * writeRow prints one row and adds its amount to three running totals. jcPageTable, row, the
 * totals and the kept keys are shared state across these calls, so the setters must run before
 * createDocument.
 */
package jp.co.zaltefen.trans.account.ar.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.text.ParseException;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 入金明細リストレイアウトクラス
 */
public class CashInDetailListReport extends ReportLayout {

	/** 1ページの行数 */
	private int maxCount = 30;

	/** 1：集計基準種別(入金計上日) */
	public static final int TYPE_KANJYO_DATE = 1;

	/** 2：集計基準種別(入金請求書番号) */
	public static final int TYPE_UTK_NO = 2;

	/** 3：集計基準種別(口座) */
	public static final int TYPE_SUM_KIN = 3;

	/** 預金区分 1 */
	public static final String TYPE_YKN_KBN_1 = "1";

	/** 預金区分 2 */
	public static final String TYPE_YKN_KBN_2 = "2";

	/** 預金区分 3 */
	public static final String TYPE_YKN_KBN_3 = "3";

	/** 預金区分 4 */
	public static final String TYPE_YKN_KBN_4 = "4";

	/** 入金消込フラグ */
	public static final String TYPE_KESI_KBN = "1";

	/** 入金消込除外フラグ */
	public static final String TYPE_JOGAI_KBN = "1";

	/** カットする文字列の長さ（振込銀行名・振込支店名） */
	public static final int CUT_STRING_LENGTH_12 = 16;

	/** カットする文字列の長さ（依頼人名） */
	public static final int CUT_STRING_LENGTH_26 = 49;

	/** jcPageTable */
	private JCPageTable jcPageTable = null;

	/** flow */
	private JCFlow flow = null;

	/** tableCurrentStyle */
	private JCTextStyle currentStyle = createCurrentStyle();

	/** tableCenterStyle */
	private JCTextStyle centerStyle = createCenterStyle(8);

	/** tableLeftStyle */
	private JCTextStyle leftStyle = createLeftStyle(8);

	/** tableRightStyle */
	private JCTextStyle rightStyle = createRightStyle(8);

	/** columnStyle */
	private JCTextStyle columnStyle = createColumnStyle(8);

	/** nonLineStyle */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/** boldLineStyle */
	private JCDrawStyle boldLineStyle = createBoldLineStyle();

	/** ﾀｲﾄﾙ */
	private String title = getWord("C02663");

	/** ﾍﾟｰｼﾞ */
	private String strPage = getWord("C01585");

	/** 処理日 */
	private String strProDay = getWord("C00902");

	/** 時刻 */
	private String strTime = getWord("C00903");

	/** ﾒｲﾝ通貨 */
	private String strKeyCurr = getWord("C00907");

	/** 入金口座_口座ｺｰﾄﾞ_ﾗﾍﾞﾙ */
	private String strCbkCbkCode = getWord("C00857");

	/** 入金口座_銀行_ﾗﾍﾞﾙ */
	private String strBnkName = getWord("C00124");

	/** 入金口座_支店_ﾗﾍﾞﾙ */
	private String strBnkStnName = getWord("C00222");

	/** 入金口座_消込区分_ﾗﾍﾞﾙ */
	private String strNyuKesiKbn = getWord("C01173");

	/** 入金口座_預金区分_ﾗﾍﾞﾙ */
	private String strCbkYknKbn = getWord("C01326");

	/** 入金口座_預金口座番号_ﾗﾍﾞﾙ */
	private String strCbkYknNo = getWord("C00794");

	/** 詳細_入金請求書番号 */
	private String strNyuUtkNo = getWord("C02438");

	/** 詳細_入金計上日 */
	private String strNyuKanjyoDate = getWord("C01579");

	/** 詳細_入金金額_ﾗﾍﾞﾙ */
	private String strNyuKin = getWord("C00123");

	/** 詳細_入金_依頼人名ﾗﾍﾞﾙ */
	private String strNyuIraiName = getWord("C10133");

	/** 詳細_入金_振込銀行名ﾗﾍﾞﾙ */
	private String strNyuSmkBnkName = getWord("C10206");

	/** 詳細_入金_振込支店名ﾗﾍﾞﾙ */
	private String strNyuSmkStnName = getWord("C10207");

	/** 詳細_入金_取込日ﾗﾍﾞﾙ */
	private String strNyuTorikomiDate = getWord("C10101");

	/** 集計_入金計上日ﾗﾍﾞﾙ */
	private String strSumKanjyoDate = getWord("C01579") + getWord("C01899");

	/** 集計_入金請求書番号ﾗﾍﾞﾙ */
	private String strSumUtkNo = getWord("C10373") + getWord("C01899");

	/** 集計_合計ﾗﾍﾞﾙ */
	private String strSumKin = getWord("C00165");

	/** 消込区分(未消込) */
	private String strUnKesiKbn = getWord("C01319");

	/** 消込区分(消込済) */
	private String strHasKesiKbn = getWord("C10125");

	/** 消込区分(消込除外) */
	private String strJogaiKbn = getWord("C00293");

	/** 預金区分 1 ﾗﾍﾞﾙ */
	private String yknKbnName1 = getWord("C00463");

	/** 預金区分 2 ﾗﾍﾞﾙ */
	private String yknKbnName2 = getWord("C00397");

	/** 預金区分 3 ﾗﾍﾞﾙ */
	private String yknKbnName3 = getWord("C00045");

	/** 預金区分 4 ﾗﾍﾞﾙ */
	private String yknKbnName4 = getWord("C00368");

	/** 会社名 */
	private String cmpName = "";

	/** 入金口座_口座ｺｰﾄﾞ */
	private String cbkCode = "";

	/** 入金口座_銀行ｺｰﾄﾞ */
	private String bnkCode = "";

	/** 入金口座_銀行名 */
	private String bnkName = "";

	/** 入金口座_支店ｺｰﾄﾞ */
	private String stnCode = "";

	/** 入金口座_支店名 */
	private String stnName = "";

	/** 入金口座_消込区分 */
	private String KesiKbn = "";

	/** 入金口座_預金区分 */
	private String yknKbn = "";

	/** 入金口座_預金口座番号 */
	private String yknNo = "";

	/** 出力日 */
	private String processDate = "";

	/** 時刻 */
	private String time = "";

	/** メイン通貨 */
	private String keyCurr = "";

	/** 請求書番号(基準ブレイク時) */
	private String nyuUtkNo = "";

	/** 入金計上日(基準ブレイク時) */
	private String nyuKanjyoDate = "";

	/** 小数点桁 */
	private int digit = 0;

	/** 詳細の行数 */
	private int row = 0;

	/** 集計１(入金計上日での集計) */
	private double sumKanjyoDate = 0;

	/** 集計２(入金請求書番号での集計) */
	private double sumUtkNo = 0;

	/** 集計３(口座での集計) */
	private double sumKin = 0;

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param isDirect 直接プリンタ
	 * @throws TException 
	 */
	public CashInDetailListReport(String lang, boolean isDirect) throws TException {
		super(lang, isDirect);
	}

	/** 
	 * DBおよびパラメータのデータをレポート出力します
	 * @param lstResult 
	 * @throws TException
	 */
	public void createDocument(List lstResult) throws TException {
		// EndOfFrameException from any page or table step is turned into a TException with message
		// code W00112, so callers see only TException.
		try {
			// The flow wraps the inherited document; newPage, makePageTitle and the final print
			// all write into this same flow.
			flow = new JCFlow(document);

			// Each row is read by position: 0–6 account data, 7 invoice number, 8 booking date, 9
			// amount, 10 requester, 11 transfer bank, 12 transfer branch, 13 import date, 14
			// cleared flag and 15 excluded flag.
			for (int i = 0; i < lstResult.size(); i++) {

				// Each element must itself be a List, or the cast throws ClassCastException, which
				// the catch below does not handle.
				List lstRow = (List) lstResult.get(i);

				//入金口座で改ページ
				boolean isEnter = !Util.avoidNull(lstRow.get(0)).equals(cbkCode);
				//入金請求書番号で集計
				boolean isUtkNoCha = !Util.avoidNull(lstRow.get(7)).equals(nyuUtkNo);
				//入金計上日で集計
				boolean isKanjyoDateCha = !Util.avoidNull(lstRow.get(8)).equals(nyuKanjyoDate);

				// The account test comes first, so an account change writes all three subtotal
				// levels even if invoice and date also changed. On the first row cbkCode still
				// holds "", and writeSumRow returns at once because no table exists yet.
				if (isEnter) { //入金口座ブレイク
					// These subtotals are written before the kept account fields below are
					// replaced. If they fill the page, the page that writeSumRow opens still shows
					// the old account in its title.
					writeSumRow(TYPE_SUM_KIN); //TYPE_SUM_KIN:合計処理を行う
					//入金口座でデータを控え
					cbkCode = Util.avoidNull(lstRow.get(0));
					// The account fields are kept here because makePageTitle reads them when
					// newPage builds the next title.
					bnkCode = Util.avoidNull(lstRow.get(1));
					bnkName = Util.avoidNull(lstRow.get(2));
					stnCode = Util.avoidNull(lstRow.get(3));
					stnName = Util.avoidNull(lstRow.get(4));
					yknKbn = setYknKbnName(Util.avoidNull(lstRow.get(5)));
					yknNo = Util.avoidNull(lstRow.get(6));

					//計上日＆請求書番号でデータを控え
					nyuUtkNo = Util.avoidNull(lstRow.get(7));
					// Invoice and date keys are reset together with the account, so the next row
					// of the same account is not taken as an invoice or date break.
					nyuKanjyoDate = Util.avoidNull(lstRow.get(8));

				} else if (isUtkNoCha) { //請求書番号ブレイク
					// Type 2 writes the date and invoice subtotals, and the account total keeps
					// running.
					writeSumRow(TYPE_UTK_NO); //TYPE_UTK_NO:合計処理を行う
					//計上日＆請求書番号でデータを控え
					nyuUtkNo = Util.avoidNull(lstRow.get(7));
					nyuKanjyoDate = Util.avoidNull(lstRow.get(8));
				} else if (isKanjyoDateCha) { //計上日ブレイク
					// Only the booking-date subtotal is written, and the invoice key stays as it
					// is.
					writeSumRow(TYPE_KANJYO_DATE); //TYPE_KANJYO_DATE:合計処理を行う
					//計上日でデータを控え
					nyuKanjyoDate = Util.avoidNull(lstRow.get(8));
				}

				// A page starts on each account change or once 30 lines are used. Because the
				// check runs before writeRow, a detail row is never printed at index 30.
				if (isEnter || row == maxCount) {
					//改ページチェック
					newPage();
				}

				//詳細追加
				writeRow(row, lstRow);
				// row counts every line on the current page, subtotal lines included, and only
				// newPage sets it back to 0.
				row++;
			}
			//最後の合計
			writeSumRow(TYPE_SUM_KIN);
			//テーブル書き込み
			flow.print(jcPageTable);

		} catch (EndOfFrameException e) {
			// The original exception goes into the message arguments, not into a cause chain.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * ページタイトル
	 * @param targetFlow
	 */
	private void makePageTitle(JCFlow targetFlow) {
		// タイトル書き込み
		currentStyle.setUnderlining(2);
		// Underlining is set on the shared currentStyle again on every page before the title
		// prints.
		targetFlow.setCurrentTextStyle(currentStyle);
		targetFlow.print(title);

		// タイトル部格納テーブル定義
		int columnMax = 100;
		double columnWidth = 0.254d;
		// The title block is a grid of 100 columns at 0.254 cm each, 25.4 cm in all, and every
		// span below counts in these grid columns.
		jcPageTable = new JCPageTable(document, columnMax, new JCUnit.Measure(JCUnit.CM, columnWidth));

		// spanCells takes row, first column, rows spanned and columns spanned. The company name
		// uses row 0, columns 0–49.
		jcPageTable.spanCells(0, 0, 1, 50); // 会社名用ｾﾙ
		jcPageTable.spanCells(1, 25, 1, 50); // 表題用ｾﾙ

		jcPageTable.spanCells(2, 0, 1, 6); // 入金口座_口座ｺｰﾄﾞ_ラベル用ｾﾙ
		jcPageTable.spanCells(2, 6, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(2, 7, 1, 10); // 入金口座_口座ｺｰﾄﾞ

		jcPageTable.spanCells(2, 35, 1, 8); // 入金口座_消込区分_ラベル用ｾﾙ
		jcPageTable.spanCells(2, 43, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(2, 44, 1, 20); // 入金口座_消込区分

		jcPageTable.spanCells(3, 0, 1, 6); // 入金口座_銀行ラベル用ｾﾙ
		jcPageTable.spanCells(3, 6, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(3, 7, 1, 4); // 入金口座_銀行ｺｰﾄﾞ
		jcPageTable.spanCells(3, 11, 1, 20); // 入金口座_銀行

		jcPageTable.spanCells(4, 0, 1, 6); // 入金口座_支店_ラベル用ｾﾙ
		jcPageTable.spanCells(4, 6, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(4, 7, 1, 4); // 入金口座_支店ｺｰﾄﾞ
		jcPageTable.spanCells(4, 11, 1, 20); // 入金口座_支店名

		jcPageTable.spanCells(3, 35, 1, 8); // 入金口座_預金区分_ラベル用ｾﾙ
		jcPageTable.spanCells(3, 43, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(3, 44, 1, 20); // 入金口座_預金区分

		jcPageTable.spanCells(4, 35, 1, 8); // 入金口座_預金口座番号_ラベル用ｾﾙ
		jcPageTable.spanCells(4, 43, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(4, 44, 1, 20); // 入金口座_預金口座番号

		jcPageTable.spanCells(1, 82, 1, 10); // ﾍﾟｰｼﾞ:ﾗﾍﾞﾙ用ｾﾙ
		jcPageTable.spanCells(1, 92, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(1, 93, 1, 7); // ページ値用ｾﾙ

		jcPageTable.spanCells(2, 82, 1, 10); // 処理日:ﾗﾍﾞﾙ用ｾﾙ
		jcPageTable.spanCells(2, 92, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(2, 93, 1, 7); // 処理日用セル

		jcPageTable.spanCells(3, 82, 1, 10); // 時刻:ﾗﾍﾞﾙ用ｾﾙ
		jcPageTable.spanCells(3, 92, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(3, 93, 1, 7); // 時刻値用ｾﾙ

		jcPageTable.spanCells(4, 82, 1, 10); // ﾒｲﾝ通貨:ﾗﾍﾞﾙ用セル
		jcPageTable.spanCells(4, 92, 1, 1); // ":"用ｾﾙ
		jcPageTable.spanCells(4, 93, 1, 7); // ﾒｲﾝ通貨値用ｾﾙ

		// Left margins of column 0 are zeroed so the first cell of each header row lines up with
		// the left edge of the table.
		jcPageTable.getCell(0, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d));
		jcPageTable.getCell(1, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d));
		jcPageTable.getCell(2, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d));
		jcPageTable.getCell(3, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d));
		jcPageTable.getCell(4, 0).setLeftMargin(new JCUnit.Measure(JCUnit.POINTS, 0d));

		jcPageTable.printToCell(0, 0, leftStyle, cmpName); // 会社名
		jcPageTable.printToCell(2, 0, rightStyle, strCbkCbkCode); // 入金口座_口座ｺｰﾄﾞ_ラベル
		jcPageTable.printToCell(2, 6, centerStyle, ":");
		jcPageTable.printToCell(2, 7, leftStyle, cbkCode); // 入金口座_口座ｺｰﾄﾞ

		jcPageTable.printToCell(2, 35, rightStyle, strNyuKesiKbn); // 入金口座_消込区分_ラベル
		jcPageTable.printToCell(2, 43, centerStyle, ":");
		jcPageTable.printToCell(2, 44, leftStyle, KesiKbn); // 入金口座_消込区分

		jcPageTable.printToCell(3, 0, rightStyle, strBnkName); // 入金口座_銀行名_ラベル
		jcPageTable.printToCell(3, 6, centerStyle, ":");
		jcPageTable.printToCell(3, 7, leftStyle, bnkCode); // 入金口座_銀行ｺｰﾄﾞ
		jcPageTable.printToCell(3, 11, leftStyle, bnkName); // 入金口座_銀行名

		jcPageTable.printToCell(4, 0, rightStyle, strBnkStnName); // 入金口座_支店名_ラベル
		jcPageTable.printToCell(4, 6, centerStyle, ":");
		jcPageTable.printToCell(4, 7, leftStyle, stnCode); // 入金口座_支店ｺｰﾄﾞ
		jcPageTable.printToCell(4, 11, leftStyle, stnName); // 入金口座_支店名

		jcPageTable.printToCell(3, 35, rightStyle, strCbkYknKbn); // 入金口座_預金区分_ラベル
		jcPageTable.printToCell(3, 43, centerStyle, ":");
		jcPageTable.printToCell(3, 44, leftStyle, yknKbn); // 入金口座_預金区分

		jcPageTable.printToCell(4, 35, rightStyle, strCbkYknNo); // 入金口座_預金口座番号_ラベル
		jcPageTable.printToCell(4, 43, centerStyle, ":");
		jcPageTable.printToCell(4, 44, leftStyle, yknNo); // 入金口座_預金口座番号

		jcPageTable.printToCell(1, 82, rightStyle, strPage); // ﾍﾟｰｼﾞ:ﾗﾍﾞﾙ
		jcPageTable.printToCell(1, 92, centerStyle, ":");
		// The page number is read from the document's page count when the title is built. newPage
		// has already called flow.newPage by then, so the count includes the page being started.
		jcPageTable.printToCell(1, 93, rightStyle, String.valueOf(NumberFormatUtil.formatNumber(document.getPageCount()))); // ﾍﾟｰｼﾞ

		jcPageTable.printToCell(2, 82, rightStyle, strProDay); // 処理日:ﾗﾍﾞﾙ
		jcPageTable.printToCell(2, 92, centerStyle, ":");
		jcPageTable.printToCell(2, 93, rightStyle, processDate); // 処理日

		jcPageTable.printToCell(3, 82, rightStyle, strTime); // 時刻:ﾗﾍﾞﾙ
		jcPageTable.printToCell(3, 92, centerStyle, ":");
		jcPageTable.printToCell(3, 93, rightStyle, time); // 時刻

		jcPageTable.printToCell(4, 82, rightStyle, strKeyCurr); // ﾒｲﾝ通貨:ﾗﾍﾞﾙ
		jcPageTable.printToCell(4, 92, centerStyle, ":");
		jcPageTable.printToCell(4, 93, rightStyle, keyCurr); // ﾒｲﾝ通貨

		// Borders are hidden so the title block prints as plain text, not as a grid.
		jcPageTable.setAllBorders(nonLineStyle);

		//テーブル格納
		targetFlow.print(jcPageTable);
	}

	/**
	 * 詳細テーブルのヘッダを作成
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {
		// The 3.3 cm default is replaced for each column below. The widths
		// 1.9+2.3+3.3+6.6+3.6+3.6+1.7+2.4 add up to 25.4 cm, the same width as the title grid.
		int columnMax = 8;
		double columnWidth = 3.3d;
		jcPageTable = new JCPageTable(document, columnMax, new JCUnit.Measure(JCUnit.CM, columnWidth));
		int index = 0;
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.9d)); // 入金請求書番号_ﾗﾍﾞﾙ(1行目)
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.3d)); // 入金_ﾗﾍﾞﾙ(1行目)
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.3d)); // 入金ﾃﾞｰﾀ_ﾗﾍﾞﾙ(1行目)
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 6.6d)); // 依頼人名_ﾗﾍﾞﾙ(1行目)
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.6d)); // 振込銀行名_ﾗﾍﾞﾙ(1行目)
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 3.6d)); // 振込支店名_ﾗﾍﾞﾙ(1行目)
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 1.7d)); // 取込日_ﾗﾍﾞﾙ(1行目)
		jcPageTable.setColumnWidth(index++, new JCUnit.Measure(JCUnit.CM, 2.4d)); // 消込区分_ﾗﾍﾞﾙ(1行目)

		// Only the outer edges and the line under the header are bold, and inner cell borders are
		// left as the table default.
		jcPageTable.setEdgeBorders(boldLineStyle);
		jcPageTable.setHeaderBorder(boldLineStyle);

		// Header labels go into frames taken from the header table, not through printToCell, and
		// index restarts at 0 to follow the column order set above.
		JCPageTable header = jcPageTable.createHeaders();
		/* 帳票へ出力する内容の宣言  */
		JCFrame frame = null;
		index = 0;

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strNyuUtkNo); // 入金請求書番号_ﾗﾍﾞﾙ(1行目)

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strNyuKanjyoDate); // 入金_ﾗﾍﾞﾙ(1行目)

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strNyuKin); // 入金ﾃﾞｰﾀ_ﾗﾍﾞﾙ(1行目)

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strNyuIraiName); // 依頼人名_ﾗﾍﾞﾙ(1行目)

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strNyuSmkBnkName); // 振込銀行名_ﾗﾍﾞﾙ(1行目)

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strNyuSmkStnName); // 振込支店名_ﾗﾍﾞﾙ(1行目)

		frame = header.getCellFrame(0, index++);
		frame.print(columnStyle, strNyuTorikomiDate); // 取込日_ﾗﾍﾞﾙ(1行目)

		frame = header.getCellFrame(0, index++);
		// The cleared-status column reuses the same label text as the title block's cleared-status
		// field.
		frame.print(columnStyle, strNyuKesiKbn); // 消込区分_ﾗﾍﾞﾙ(1行目)

	}

	/**
	 * 明細行を出力します。
	 * @param nRowNum
	 * @param rowData
	 */
	private void writeRow(int nRowNum, List rowData) {
		// nRowNum is the line index on the current page table. Cells are written left to right in
		// the column order of makeDetailTable.
		int index = 0;

		String tempNyuUtkNo = Util.avoidNullNT(rowData.get(7)); // 入金請求書番号_値(1行目)
		jcPageTable.printToCell(nRowNum, index++, centerStyle, tempNyuUtkNo);

		String tempNyuKanjyoDate = Util.avoidNullNT(rowData.get(8)); // 入金_値(1行目)
		// formatDate returns an empty string for a date it cannot parse, so a bad date shows as a
		// blank cell and the report still prints.
		jcPageTable.printToCell(nRowNum, index++, centerStyle, formatDate(tempNyuKanjyoDate));

		// A non-numeric amount makes Double.parseDouble throw NumberFormatException, which
		// createDocument does not catch.
		double valueKin = Double.parseDouble(Util.avoidNull(rowData.get(9))); // 入金ﾃﾞｰﾀ_値(1行目)
		// The amount is formatted with the number of decimals set through setDigit.
		jcPageTable.printToCell(nRowNum, index++, rightStyle, NumberFormatUtil.formatNumber(valueKin, digit)); //小数点桁数

		// The requester name is cut to 49 characters; for example a 60-character name prints its
		// first 49.
		String tempNyuIraiName = cutString(Util.avoidNullNT(rowData.get(10)), CUT_STRING_LENGTH_26); // 依頼人名_値(1行目)
		jcPageTable.printToCell(nRowNum, index++, leftStyle, tempNyuIraiName);

		// Bank and branch names are cut to 16 characters each.
		String tempNyuSmkBnkName = cutString(Util.avoidNullNT(rowData.get(11)), CUT_STRING_LENGTH_12); // 振込銀行名_値(1行目)
		jcPageTable.printToCell(nRowNum, index++, leftStyle, tempNyuSmkBnkName);

		String tempNyuSmkStnName = cutString(Util.avoidNullNT(rowData.get(12)), CUT_STRING_LENGTH_12);// 振込支店名_値(1行目)
		jcPageTable.printToCell(nRowNum, index++, leftStyle, tempNyuSmkStnName);

		String tempNyuTorikomiDate = Util.avoidNullNT(rowData.get(13));// 取込日_値(1行目)
		jcPageTable.printToCell(nRowNum, index++, centerStyle, formatDate(tempNyuTorikomiDate));

		// Columns 14 and 15 are turned into one status label by setKesiKbnName.
		String tempKesiKbnName = setKesiKbnName(Util.avoidNullNT(rowData.get(14)), Util.avoidNullNT(rowData.get(15)));
		jcPageTable.printToCell(nRowNum, index++, centerStyle, tempKesiKbnName);// 消込区分_値(1行目)

		// One amount goes into all three totals, and each total is cleared only when its own
		// subtotal row prints. For example, 100 and 200 on one date, then a new date, prints a
		// date subtotal of 300, while the invoice and account totals keep 300.
		sumKanjyoDate += valueKin;
		sumUtkNo += valueKin;
		sumKin += valueKin;
	}

	/**
	 * 改ページを行います
	 * @throws EndOfFrameException
	 */
	private void newPage() throws EndOfFrameException {
		// ページテーブルが存在する場合
		if (jcPageTable != null) {
			//テーブル格納
			flow.print(jcPageTable);
			// On the first call jcPageTable is null, so nothing is printed and the title goes on
			// the first page. Later calls print the full table, move to a new page and set row
			// back to 0.
			flow.newPage();
			//行数初期化
			row = 0;
		}

		//タイトル部を作成
		makePageTitle(flow);

		//明細ﾃｰﾌﾞﾙのﾍｯﾀﾞ作成
		makeDetailTable();
	}

	/**
	 * 集計行を出力します
	 * @throws EndOfFrameException 
	 * @param type
	 */
	private void writeSumRow(int type) throws EndOfFrameException {

		String tempColName = "";
		double tempValue = 0d;

		// No table exists before the first newPage, so the account break raised by the first row
		// writes nothing.
		if (jcPageTable == null) {
			return;
		}

		if (type >= TYPE_KANJYO_DATE) {//合計コードの判定処理 TYPE_KANJYO_DATE:１以上
			if (row == maxCount) {
				//改ページチェック
				newPage();
			}

			// The label wraps the level's name between the words C01533 and C01534, and it goes in
			// column 1, under the booking-date heading.
			tempColName = getWord("C01533") + strSumKanjyoDate + getWord("C01534");
			tempValue = sumKanjyoDate;

			// Column 0 is blanked and the total goes in column 2, the amount column, so subtotals
			// line up with the detail amounts.
			jcPageTable.printToCell(row, 0, leftStyle, "");
			jcPageTable.printToCell(row, 1, centerStyle, tempColName);
			jcPageTable.printToCell(row, 2, rightStyle, NumberFormatUtil.formatNumber(tempValue, digit)); //小数点桁数
			// The total is cleared only after it prints, so the next group at this level starts
			// from zero.
			sumKanjyoDate = 0;
			row++;
		}
		if (type >= TYPE_UTK_NO) {//合計コードの判定処理 TYPE_UTK_NO:２以上

			if (row == maxCount) {
				//改ページチェック
				newPage();
			}

			tempColName = getWord("C01533") + strSumUtkNo + getWord("C01534");
			tempValue = sumUtkNo;

			jcPageTable.printToCell(row, 0, leftStyle, "");
			jcPageTable.printToCell(row, 1, centerStyle, tempColName);
			jcPageTable.printToCell(row, 2, rightStyle, NumberFormatUtil.formatNumber(tempValue, digit)); //小数点桁数
			sumUtkNo = 0;
			row++;
		}

		if (type >= TYPE_SUM_KIN) {//合計コードの判定処理 TYPE_SUM_KIN:３以上

			if (row == maxCount) {
				//改ページチェック
				newPage();
			}

			tempColName = getWord("C01533") + strSumKin + getWord("C01534");
			tempValue = sumKin;

			jcPageTable.printToCell(row, 0, leftStyle, "");
			jcPageTable.printToCell(row, 1, centerStyle, tempColName);
			jcPageTable.printToCell(row, 2, rightStyle, NumberFormatUtil.formatNumber(tempValue, digit)); //小数点桁数
			sumKin = 0;
			row++;
		}

	}

	/**
	 * 会社名を設定します
	 * @param cmpName
	 */
	public void setCmpName(String cmpName) {
		// The header setters only store values, which makePageTitle prints on each page. They must
		// be called before createDocument.
		this.cmpName = cmpName;
	}

	/**
	 * 出力日を設定します
	 * @param processDate
	 */
	public void setProcessDate(String processDate) {
		this.processDate = processDate;
	}

	/**
	 * 時刻を設定します
	 * @param time
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * ﾒｲﾝ通貨を設定します
	 * @param keyCurr
	 */
	public void setKeyCurr(String keyCurr) {
		this.keyCurr = keyCurr;
	}

	/**
	 * 小数点桁を設定します
	 * @param digit
	 */
	public void setDigit(int digit) {
		// The value is used both for detail amounts and for subtotals.
		this.digit = digit;
	}

	/**
	 * 消込区分を設定します
	 * @param nuKesiFlag 未消込
	 * @param hasKesiFlag 消込済
	 * @param jogaiFlag 消込除外
	 */
	public void setKesiKbn(String nuKesiFlag, String hasKesiFlag, String jogaiFlag) {
		// The header text lists each status whose flag equals "1", in the order uncleared,
		// cleared, excluded. For example, flags "1", "0", "1" give the uncleared label, a space
		// and the excluded label.
		String tempKesiKbn = "";
		if (TYPE_KESI_KBN.equals(nuKesiFlag)) {
			tempKesiKbn = strUnKesiKbn;
		}
		if (TYPE_KESI_KBN.equals(hasKesiFlag)) {
			tempKesiKbn = tempKesiKbn + " " + strHasKesiKbn;
		}
		if (TYPE_KESI_KBN.equals(jogaiFlag)) {
			tempKesiKbn = tempKesiKbn + " " + strJogaiKbn;
		}
		// trim removes the leading space added when the uncleared flag is off. When no flag is "1"
		// the text stays empty.
		KesiKbn = tempKesiKbn.trim();
	}

	/**
	 * 日付を整形する
	 * @param dateYMDHMS
	 * @return dateYMD
	 */
	private String formatDate(String dateYMDHMS) {
		String dateYMD = "";
		try {
			// The date text is parsed with toYMDDate and written back with toYMDString.
			dateYMD = DateUtil.toYMDString(DateUtil.toYMDDate(dateYMDHMS));
		} catch (ParseException e) {
			// A parse failure gives an empty string, not an exception, so one bad date leaves its
			// cell blank.
			dateYMD = "";
		}
		return dateYMD;
	}

	/**
	 * 預金区分名を返します
	 * @param yknKbnCode
	 * @return String
	 */
	private String setYknKbnName(String yknKbnCode) {
		String YknKbnName = "";

		// equals is called on the code, so it must not be null; createDocument passes it through
		// Util.avoidNull. Codes other than "1" to "4" give an empty label.
		if (yknKbnCode.equals(TYPE_YKN_KBN_1)) {
			YknKbnName = yknKbnName1;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_2)) {
			YknKbnName = yknKbnName2;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_3)) {
			YknKbnName = yknKbnName3;
		} else if (yknKbnCode.equals(TYPE_YKN_KBN_4)) {
			YknKbnName = yknKbnName4;
		} else {
			YknKbnName = "";
		}
		return YknKbnName;
	}

	/**
	 * 消込区分名を返します
	 * @param kesiKbnCode
	 * @param jogaiKbnCode
	 * @return String
	 */
	private String setKesiKbnName(String kesiKbnCode, String jogaiKbnCode) {
		String KesiKbnName = "";

		// The cleared flag wins over the excluded flag, because both constants are "1". A row with
		// both flags set shows as cleared, and a row with neither shows as uncleared.
		if (TYPE_KESI_KBN.equals(kesiKbnCode)) {
			KesiKbnName = strHasKesiKbn;
		} else if (TYPE_JOGAI_KBN.equals(jogaiKbnCode)) {
			KesiKbnName = strJogaiKbn;
		} else {
			KesiKbnName = strUnKesiKbn;
		}
		return KesiKbnName;
	}

	/**
	 * 指定文字列数以内の文字列に変換
	 * @param importString 対象文字列
	 * @param maxLength 指定文字列数以内
	 * @return returnString 指定文字列数以内に制限された文字列
	 */
	private String cutString(String importString, int maxLength) {
		String returnString = "";

		// A limit of 0 or a null input returns an empty string before any length check.
		if (maxLength == 0) {
			return returnString;
		}

		if (importString == null) {
			return returnString;
		}

		int importLength = importString.length();
		// The length counts Java chars, not printed width. A 19-character bank name with a limit
		// of 16 keeps characters 0–15, and one of 16 or fewer is returned as it is.
		if (importLength <= maxLength) {
			return importString;
		} else {
			returnString = importString.substring(0, maxLength);
		}
		return returnString;
	}

}
