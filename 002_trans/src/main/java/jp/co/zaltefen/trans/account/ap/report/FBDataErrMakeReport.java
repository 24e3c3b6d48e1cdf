/*
 * Builds a paged PDF list with one table row per entity and a notes footer. Each of the seven
 * check cells in a row shows "OK" when its field is null or empty and the field's value otherwise.
 * setDocument drives the whole report: it captures the date, time, currency and company name once,
 * opens the first page, writes a row for each entity and ends with the footer. jcPageTable and
 * rowNumber are shared state: the title table and then the detail table live in jcPageTable in
 * turn, and rowNumber is the next detail row, reset on each page break. A page holds 28 detail
 * rows, and each break prints the table, the footer notes and a new title and heading.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_CAP0110;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込データ作成エラーリスト Report
 */
public class FBDataErrMakeReport extends ReportLayout {

	/** 印刷最大行 */
	protected static int PAGE_MAX_ROWS = 28;

	/** 日付 **/
	private String date = "";

	/** 時間 **/
	private String time = "";

	/** 基軸通貨コード */
	private String baseCur = "";

	/** ログイン会社名 **/
	private String loginKaiName = "";

	/** 行数 **/
	private int rowNumber = 1;

	/** 現行スタイル **/
	private JCTextStyle currentStyle;

	/** 左揃えスタイル **/
	JCTextStyle txtLeftStyle;

	/** 中揃えスタイル **/
	JCTextStyle txtCenterStyle;

	/** 右揃えスタイル **/
	JCTextStyle txtRightStyle;

	/** 左ヘッダースタイル */
	private JCTextStyle hdrLeftStyle;

	/** 右ヘッダースタイル */
	private JCTextStyle hdrRightStyle;

	/** タイトルスタイル */
	private JCTextStyle titleStyle;

	/** 実線スタイル */
	private JCDrawStyle boldLineStyle;

	/** 線無しスタイル */
	private JCDrawStyle nonLineStyle;

	/** 現在のテーブル */
	protected JCPageTable jcPageTable = null;

	/** テーブルのフロー */
	private JCFlow jcFlow = null;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語
	 * @param directOutput 帳票直接出力
	 * @throws TException
	 */
	public FBDataErrMakeReport(String lang, boolean directOutput) throws TException {
		super(lang, directOutput);
		// Styles are created once and reused on every page: size 9 for detail cells, 11 for header
		// fields and 16 for the title.
		this.currentStyle = this.createCurrentStyle();
		this.txtCenterStyle = this.createCenterStyle(9);
		this.txtLeftStyle = this.createLeftStyle(9);
		this.txtRightStyle = this.createRightStyle(9);
		this.hdrLeftStyle = this.createLeftStyle(11);
		this.hdrRightStyle = this.createRightStyle(11);
		this.titleStyle = this.createCenterStyle(16);
		this.boldLineStyle = this.createBoldLineStyle();
		this.nonLineStyle = this.createNonLineStyle();
	}

	/**
	 * 帳票データをセットする
	 *
	 * @param source データ
	 * @param baseCurry 基軸通貨コード
	 * @param loginCompName ログイン会社名
	 */
	public void setDocument(List<T_CAP0110> source, String baseCurry, String loginCompName) {

		// The flow must exist before newPage runs, because the title frame and every table are
		// printed through it.
		jcFlow = new JCFlow(document);

		jcFlow.setCurrentTextStyle(currentStyle);

		// 日付の取得
		Date nowDate = Util.getCurrentDate();
		// Date and time come from one captured instant, so every page header shows the same values
		// however long the run takes.
		this.date = DateUtil.toYMDString(nowDate);
		// 時間の取得
		this.time = DateUtil.toHMSString(nowDate);

		// 基軸通貨コード
		this.baseCur = baseCurry;
		// ログイン会社名
		this.loginKaiName = loginCompName;

		// ページング
		newPage();

		// 明細
		for (T_CAP0110 bean : source) {
			// 明細印刷
			printDetailRows(bean);
			// After the loop rowNumber is one past the last row written, and printFooter uses that
			// value to place the notes.
			rowNumber++;
		}

		// Prints the last page's detail table; rows written since the last page break exist only
		// in this table until it is printed here.
		if (jcPageTable != null) {
			jcFlow.print(jcPageTable);
		}

		// 注釈
		printFooter();
	}

	/**
	 * 改頁します。
	 */
	private void newPage() {

		// On the first call jcPageTable is still null, so there is no page break and rowNumber
		// keeps its initial 1; later calls break the page and restart detail rows below heading
		// row 0.
		if (jcPageTable != null) {
			jcFlow.newPage();
			rowNumber = 1;
		}

		// タイトルを印刷します。
		printTitle();

		// 見出しをセットします。
		printDetailHead();

	}

	/**
	 * 明細タイトル部分(ページトップ)を印刷します。
	 */
	private void printTitle() {

		// initTitleTable stores the title table in jcPageTable, so it must be printed here before
		// printDetailHead puts the detail table in the same field.
		initTitleTable();

		setTitleData();

		jcFlow.print(jcPageTable);
	}

	/**
	 * フッタ印刷
	 */
	private void printFooter() {

		// フッタテーブル
		JCPageTable jcFooterTable = new JCPageTable(document, 1, new JCUnit.Measure(JCUnit.CM, 29));
		// 行数
		int row = rowNumber;
		// セルの高さ
		jcFooterTable.getRow(row).setHeight(new JCUnit.Measure(JCUnit.CM, 0.4));

		// 注釈印刷
		jcFooterTable.printToCell(row + 1, 0, txtLeftStyle, getWord("C04260"));
		// The notes go in rows rowNumber+1 to rowNumber+3 of a one-column, 29 cm table, and row
		// rowNumber is given a height of 0.4 cm; at a page break with rowNumber 29 the notes land
		// in rows 30, 31 and 32.
		jcFooterTable.printToCell(row + 2, 0, txtLeftStyle, getWord("C04261"));
		jcFooterTable.printToCell(row + 3, 0, txtLeftStyle, getWord("C04262"));

		// 罫線は非表示
		jcFooterTable.setAllBorders(nonLineStyle);

		// The footer has no borders, so only the note text appears below the detail table.
		jcFlow.print(jcFooterTable);
	}

	/**
	 * 見出しを印刷します。
	 */
	private void printDetailHead() {

		initDetailTable();

		setDetailHead();

		// 罫線は実線
		jcPageTable.setAllBorders(boldLineStyle);

	}

	/**
	 * 明細テーブルを初期化します。
	 */
	private void initDetailTable() {

		// テーブルを設定
		jcPageTable = new JCPageTable(document, 9, new JCUnit.Measure(JCUnit.CM, 3.5));
		// The nine column widths add up to 28.6 cm: 2.0 + 6.8 + 3 × 3.4 + 3 × 1.6 + 4.8.
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));

		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 6.8));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 3.4));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.4));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.4));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 1.6));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 4.8));
		jcPageTable.setAllBorders(boldLineStyle);
	}

	/**
	 * 見出し行セット
	 */
	private void setDetailHead() {

		// Headings fill row 0, so detail rows start at 1 and a page holds rows 1 to 28.
		jcPageTable.printToCell(0, 0, txtCenterStyle, getWord("C00697"));
		jcPageTable.printToCell(0, 1, txtCenterStyle, getWord("C00807"));
		jcPageTable.printToCell(0, 2, txtCenterStyle, getWord("C00810"));
		jcPageTable.printToCell(0, 3, txtCenterStyle, getWord("C00811"));
		jcPageTable.printToCell(0, 4, txtCenterStyle, getWord("C00812"));
		jcPageTable.printToCell(0, 5, txtCenterStyle, getWord("C04263"));
		jcPageTable.printToCell(0, 6, txtCenterStyle, getWord("C00794"));
		jcPageTable.printToCell(0, 7, txtCenterStyle, getWord("C02062"));
		jcPageTable.printToCell(0, 8, txtCenterStyle, getWord("C02471"));
	}

	/**
	 * タイトルテーブルを初期化します。
	 */
	private void initTitleTable() {

		// The current frame is placed at 0.1 cm by 1.5 cm and sized 29.5 by 21 cm on every page
		// before the title table is printed into it.
		JCFrame frame = jcFlow.getCurrentFrame();
		frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.1, 1.5));
		frame.setSize(new JCUnit.Dimension(JCUnit.CM, 29.5, 21));

		// テーブルを設定
		jcPageTable = new JCPageTable(document, 10, new JCUnit.Measure(JCUnit.CM, 2.9));

		// 列の幅を設定
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.9));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 2.9));
		// Eight 2.9 cm columns, a 3.2 cm label column and a 2.4 cm value column give 28.8 cm in
		// total.
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 3.2));
		jcPageTable.setColumnWidth(9, new JCUnit.Measure(JCUnit.CM, 2.4));

		jcPageTable.setDefaultRightMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.015));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.015));

		// 結合
		jcPageTable.spanCells(0, 3, 1, 4);
		// These spans start at the cells that later hold the title (0,3) and the company name
		// (1,0), so that text can run wider than one 2.9 cm column.
		jcPageTable.spanCells(1, 0, 1, 4);

		// 罫線は非表示
		jcPageTable.setAllBorders(nonLineStyle);
	}

	/**
	 * タイトルデータをセットする
	 */
	private void setTitleData() {

		// タイトルの下線を設定
		titleStyle.setUnderlining(2);

		// The underlining is set on the shared titleStyle on every page, and only this cell uses
		// that style.
		jcPageTable.printToCell(0, 3, titleStyle, getWord("C04264"));
		// ログイン会社名(左側)
		jcPageTable.printToCell(1, 0, hdrLeftStyle, loginKaiName);

		// ページ、日付、時間、基軸通貨
		jcPageTable.printToCell(1, 8, hdrRightStyle, getWord("C01585") + " : ");
		jcPageTable.printToCell(2, 8, hdrRightStyle, getWord("C00902") + " : ");
		jcPageTable.printToCell(3, 8, hdrRightStyle, getWord("C00903") + " : ");
		jcPageTable.printToCell(4, 8, hdrRightStyle, getWord("C00907") + " : ");

		// The value is the document's page count at the moment this header is printed, so each
		// header shows the count reached when its page was started.
		jcPageTable.printToCell(1, 9, hdrRightStyle, String.valueOf(document.getPageCount()));
		jcPageTable.printToCell(2, 9, hdrRightStyle, this.date);
		jcPageTable.printToCell(3, 9, hdrRightStyle, this.time);
		jcPageTable.printToCell(4, 9, hdrRightStyle, this.baseCur);

		// Row 5 is a 0.2 cm spacer between the header fields and the detail table that follows.
		jcPageTable.getRow(5).setHeight(new JCUnit.Measure(JCUnit.CM, 0.2));
	}

	/**
	 * 明細行印刷
	 *
	 * @param info T_CAP0110エンティティ情報
	 */
	private void printDetailRows(T_CAP0110 info) {
		// The check runs before a row is written, so the 29th entity on a page (rowNumber 29)
		// prints the full table, adds the footer, starts a new page and is then written at row 1.
		if (PAGE_MAX_ROWS < rowNumber) {
			jcFlow.print(jcPageTable);
			printFooter();
			newPage();
		}

		// 従業員コード
		jcPageTable.printToCell(rowNumber, 0, txtLeftStyle, StringUtil.leftBX(Util.avoidNull(info.getEMP_CODE()), 10));

		// 従業員名
		jcPageTable.printToCell(rowNumber, 1, txtLeftStyle, StringUtil.leftBX(Util.avoidNull(info.getEMP_NAME()), 40));

		// 振込元銀行口座コード
		boolean isFuriCbkCode = Util.isNullOrEmpty(info.getFURI_CBK_CODE());
		// Each check cell prints "OK" when the field is null or empty, otherwise the field's
		// value. A filled field therefore shows its value in place of "OK", and columns 3 to 8
		// follow the same rule.
		jcPageTable.printToCell(rowNumber, 2, txtCenterStyle, isFuriCbkCode ? "OK" : Util.avoidNull(info
			.getFURI_CBK_CODE()));

		// 振込銀行コード
		boolean isEmpFuriBnkCode = Util.isNullOrEmpty(info.getEMP_FURI_BNK_CODE());
		jcPageTable.printToCell(rowNumber, 3, txtCenterStyle, isEmpFuriBnkCode ? "OK" : Util.avoidNull(info
			.getEMP_FURI_BNK_CODE()));

		// 振込支店コード
		boolean isEmpFuriStnCode = Util.isNullOrEmpty(info.getEMP_FURI_STN_CODE());
		jcPageTable.printToCell(rowNumber, 4, txtCenterStyle, isEmpFuriStnCode ? "OK" : Util.avoidNull(info
			.getEMP_FURI_STN_CODE()));

		// 口座区分
		boolean isEmpKzKbn = Util.isNullOrEmpty(info.getEMP_KOZA_KBN());
		jcPageTable.printToCell(rowNumber, 5, txtCenterStyle, isEmpKzKbn ? "OK" : Util.avoidNull(info
			.getEMP_KOZA_KBN()));

		// 口座番号
		boolean isEmpYknNo = Util.isNullOrEmpty(info.getEMP_YKN_NO());
		jcPageTable.printToCell(rowNumber, 6, txtCenterStyle, isEmpYknNo ? "OK" : Util.avoidNull(info.getEMP_YKN_NO()));

		// 口座名義人カナ
		boolean isEmpYknKana = Util.isNullOrEmpty(info.getEMP_YKN_KANA());
		jcPageTable.printToCell(rowNumber, 7, txtCenterStyle, isEmpYknKana ? "OK" : Util
			.avoidNull(info.getEMP_YKN_KANA()));

		// 振込金額
		boolean isFuriKin = Util.isNullOrEmpty(info.getFURI_KIN());
		// The amount column follows the same rule, so a filled amount prints its value and an
		// empty one prints "OK".
		jcPageTable.printToCell(rowNumber, 8, txtCenterStyle, isFuriKin ? "OK" : Util.avoidNull(info.getFURI_KIN()));

	}

}
