/*
 * Lays out a paged bank summary table for payments from rows of strings, where column 13 tells a
 * detail row ("0") from subtotal and total rows ("1" to "5"). getBaseDocument walks the rows in
 * order. Each time a detail row brings a new payment type, payment date or bill number, or a page
 * already holds 30 rows, it prints the current table, starts a page, and builds a fresh header
 * table and a fresh five-column detail table. writeRow sends detail rows to printDetailCell and
 * the others to setRow. The recorded method, bank and payee values and isFirst are never reset by
 * getBaseDocument, so they carry over between calls on one object.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.EndOfFrameException;
import com.klg.jclass.page.JCDocument;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCUnit;

import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 総合振込銀行総括表No2レポート
 */
public class PaymentTotalTableReport2 extends PDFReportBase {

	/** タイトル */
	private String strTitle = getWord("C02549");

	/** 支払日(B) */
	private String strPaymentDate = getWord("C01098");

	/** 手形番号 */
	private String strAcceptanceNo = getWord("C10373");

	/** 支払方法(B) */
	private String strPaymentMethod = getWord("C00233");

	/** 口座情報 */
	private String strBankAccount = getWord("C00857");

	/** 受取人 */
	private String strPayee = getWord("C01690");

	/** 支払金額(B) */
	private String strAmount = getWord("C00123");

	/** 支払銀行小計 */
	private String strBankAccountTotal = getWord("C02562");

	/** 支払方法小計 */
	private String strPaymentMethodTotal = getWord("C02550");

	/** 手形番号小計 */
	private String strAcceptanceNoTotal = getWord("C02551");

	/** 支払日小計 */
	private String strPaymentDateTotal = getWord("C02552");

	/** 合計 */
	private String strTotal = getWord("C01787");

	/** 明細Table */
	private JCPageTable jcPageTable = null;

	/** 前票の「支払方法」記録欄 */
	private String payeeMethodEnter = "0";

	/** 前票の「銀行支払」記録欄 */
	private String bankEnter = "0";

	/** 前票の「受取人」記録欄 */
	private String payeeEnter = "0";

	/** フラグ(判断1行目目) */
	boolean isFirst = true;

	/** フラグ(判断 ぺージ合計目) */
	boolean isNewPage = true;

	/** ぺージ内の行番号 */
	private int pdfRow = 0;

	/** 支払日のチェック変数 */
	private String PaymentDateValue = "";

	/** 手番号チェック変数 */
	private String acceptanceNoValue = "";

	/** 支払タイプ変数 */
	private String PayDivision = "";

	/** 太線前フラグ */
	private boolean isDrawBoldLine = false;

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語
	 * @param isDirect ダイレクトプリントの場合はtrue、PDFを出力する場合はfalse
	 * @throws TException
	 */
	public PaymentTotalTableReport2(String lang, boolean isDirect) throws TException {
		// The label fields' getWord calls run after this super call returns, since field
		// initializers follow the superclass constructor.
		super(lang, isDirect);
	}

	/**
	 * レポートのドキュメントを取得
	 * 
	 * @param datas データ
	 * @return jcDocument JClass PageChart Documentオブジェクト
	 * @throws TException
	 */
	@Override
	public JCDocument getBaseDocument(List datas) throws TException {
		// Every table built below reaches the pages by being printed into this flow on jCdocument;
		// a frame overflow is turned into TException W00112 at the end.
		try {

			// 描画エリア指定
			JCFlow jcFlow = new JCFlow(jCdocument);

			// currentStyleの設定  斜体、下線等(規定値)
			jcFlow.setCurrentTextStyle(currentStyle);

			// 下線
			currentStyle.setUnderlining(2);

			// CurrentStyleの設定 上記の部分に下線　とする。
			jcFlow.setCurrentTextStyle(currentStyle);

			// 1ぺージ30行
			setMaxCount(30);

			// データは０件でなければ、
			for (int i = 0; i < datas.size(); i++) {
				// Each row is a List read by position: 0 payment type, 1 payment date, 2 bill
				// number, 3-4 payment method, 5-7 bank account, 8-9 payee, 10 text for the fourth
				// column, 11 amount, 12 decimal digits, 13 row kind.
				List lstRow = (List) datas.get(i);

				// 明細行で、支払タイプ・支払日・手形番号の値が変わる場合、またはぺージ合計時
				if ((!PaymentDateValue.equals(Util.avoidNull(lstRow.get(1)))
					|| !PayDivision.equals(Util.avoidNull(lstRow.get(0)))
					|| !acceptanceNoValue.equals(Util.avoidNull(lstRow.get(2))) || pdfRow >= maxCount)
					&& "0".equals(Util.avoidNull(lstRow.get(13)))) {

					// 手形番号チェック変数更新
					acceptanceNoValue = Util.avoidNull(lstRow.get(2));

					// 支払タイプのチェック変数更新
					PayDivision = Util.avoidNull(lstRow.get(0));

					// 支払日のチェック変数更新
					PaymentDateValue = Util.avoidNull(lstRow.get(1));

					// 明細Tableが存在する場合
					if (!Util.isNullOrEmpty(jcPageTable)) {
						// Only a detail row (kind "0") starts a new page, either when type, date
						// or bill number changes or when 30 or more rows are already written.
						// Total rows never force a break. The first row has no table yet, so it
						// skips this print.
						isNewPage = true;
						// The finished table of the previous group or page is printed before the
						// page break, so its rows stay on the old page.
						jcFlow.print(jcPageTable);
						jcFlow.newPage();

						// Row numbers restart because a new detail table is built below; after
						// rows 0 to 29 are written pdfRow is 30, so the next detail row lands in
						// row 0 of the next page's table.
						pdfRow = 0;
					}

					// ヘッダーTableを定義する
					makeHeaderTable();
					// The header table is printed at once while the field still points to it;
					// makeDetailTable then replaces the field, so later rows go into the detail
					// table.
					jcFlow.print(jcPageTable);

					// 明細Tableを定義する
					makeDetailTable();
				}

				// The decimal count must be set before writeRow, because printMoney formats the
				// amount with it; an empty column 12 means 0 decimals, and a non-numeric value
				// throws NumberFormatException, which this method does not catch.
				if (!Util.isNullOrEmpty(Util.avoidNull(lstRow.get(12)))) {
					decKetaMesai = Integer.parseInt((String) lstRow.get(12));
				} else {
					decKetaMesai = 0;
				}

				// 作成データを明細Tableに追加する
				writeRow(pdfRow, datas, i);

				// Cleared after the first row of a table, so only that row forces method, bank and
				// payee to be reprinted.
				isNewPage = false;
				// Every written row, totals included, counts toward the 30-row limit.
				pdfRow = pdfRow + 1;
			}

			// The last table is printed here because no later group change will print it.
			jcFlow.print(jcPageTable);

		} catch (EndOfFrameException e) {
			throw new TException(e, "W00112");
		}
		return jCdocument;
	}

	/**
	 * ヘッダーTable定義
	 */
	private void makeHeaderTable() {
		// ヘッダーTableの列数は9に設定する。

		jcPageTable = new JCPageTable(jCdocument, 9);
		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));

		// 列幅定義
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 3.0));
		// The nine widths add up to 25.6 cm (3.0+3.6+0.9+4.3+4.2+2.3+1.7+3.6+2.0), the same total
		// as the five detail columns, so both tables share one width.
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 3.6));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 0.9));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 4.3));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 4.2));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.3));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 3.6));
		jcPageTable.setColumnWidth(8, new JCUnit.Measure(JCUnit.CM, 2.0));

		// セルを結合
		jcPageTable.spanCells(0, 3, 2, 3);
		// The spans give the title, company name and payment-date line room across several columns
		// before text goes into their first cells.
		jcPageTable.spanCells(2, 0, 1, 3);
		jcPageTable.spanCells(3, 3, 1, 3);

		// 全ラインを描かない
		jcPageTable.setAllBorders(nonlineStyle);

		// Tableは中央揃い
		jcPageTable.setAlignment(4);

		// タイトルを出力
		jcPageTable.printToCell(0, 3, currentStyle, strTitle);

		// 会社名を出力する
		jcPageTable.printToCell(2, 0, leftStyle, kaiName);

		// 「支払日」を出力する
		jcPageTable.printToCell(3, 3, centerStyle, "（" + strPaymentDate + " ： " + PaymentDateValue + "）");

		// 手形番号
		jcPageTable.spanCells(7, 0, 1, 2);
		// acceptanceNoValue and PaymentDateValue are updated by getBaseDocument before this method
		// is called, so the header shows the group being started.
		jcPageTable.printToCell(7, 0, leftStyle, strAcceptanceNo + "： " + " " + acceptanceNoValue);

		// ぺージ　:　_ _ _ _ _　
		jcPageTable.printToCell(4, 7, rightStyle, strPage + " ： ");
		// The page number is the document's page count at the time the header is built, which is
		// after any newPage call in getBaseDocument.
		jcPageTable.printToCell(4, 8, rightStyle, NumberFormatUtil.formatNumber(jCdocument.getPageCount()));

		// 処理日:　_ _ _ _ _　
		jcPageTable.printToCell(5, 7, rightStyle, strProDay + " ： ");
		// The processing date, time and base currency values must be set by the caller before
		// getBaseDocument runs.
		jcPageTable.printToCell(5, 8, rightStyle, strProDayValue);

		// 時間:　_ _ _ _ _　
		jcPageTable.printToCell(6, 7, rightStyle, strTime + " ： ");
		jcPageTable.printToCell(6, 8, rightStyle, strTimeValue);

		// 基軸通貨:　_ _ _ _ _　
		jcPageTable.printToCell(7, 7, rightStyle, strKeyCurr + " ： ");
		jcPageTable.printToCell(7, 8, rightStyle, strKeyCurrValue);
	}

	/**
	 * 明細Tableを定義
	 * 
	 * @throws EndOfFrameException
	 */
	private void makeDetailTable() throws EndOfFrameException {
		// 明細Tableの列数は5に設定する。

		jcPageTable = new JCPageTable(jCdocument, 5, new JCUnit.Measure(JCUnit.CM, 8.0));

		jcPageTable.setDefaultCellAlignment(3);

		jcPageTable.setDefaultTopMargin(new JCUnit.Measure(JCUnit.CM, 0.0));
		jcPageTable.setDefaultBottomMargin(new JCUnit.Measure(JCUnit.CM, 0.0));

		// 実Tableは中央揃い
		jcPageTable.setAlignment(4);

		// 列幅定義
		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 4.1));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 9.9));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 6.9));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 1.0));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 3.7));

		// 外枠を太線とする。
		jcPageTable.setEdgeBorders(boldlineStyle);

		// headerを設計する
		JCPageTable header = jcPageTable.createHeaders();

		// The amount heading is merged across columns 3 and 4, matching printMoney, which writes
		// column 10 into column 3 and the amount into column 4.
		header.spanCells(0, 3, 1, 2);
		header.getCellFrame(0, 0).print(centerStyle, strPaymentMethod);
		header.getCellFrame(0, 1).print(centerStyle, strBankAccount);
		header.getCellFrame(0, 2).print(centerStyle, strPayee);
		header.getCellFrame(0, 3).print(centerStyle, strAmount);

		// 下線で明細Tableを結合する
		jcPageTable.setHeaderBorder(boldlineStyle);

		// 明細Tableは他の設定と保つ
		jcPageTable.setEdgeBorders(boldlineStyle);
	}

	/**
	 * 明細Tableにデータを入れ
	 * 
	 * @param nRowNum 行
	 * @param datas データー手段
	 * @param index ループ回数
	 */
	private void writeRow(int nRowNum, List datas, int index) {

		// Column 13 picks the path: "1" to "5" become totalFlg 1 to 5 for setRow; any other value,
		// including "0" or empty, is printed as a detail row.
		List row = (List) datas.get(index);
		int flg;

		// 支払銀行小計行の場合
		if ("1".equals(Util.avoidNull(row.get(13)))) {
			flg = 1;
			setRow(nRowNum, datas, index, row, flg);

			// 支払方法小計行の場合
		} else if ("2".equals(Util.avoidNull(row.get(13)))) {
			flg = 2;
			setRow(nRowNum, datas, index, row, flg);

			// 手形番号小計行の場合
		} else if ("3".equals(Util.avoidNull(row.get(13)))) {
			flg = 3;
			setRow(nRowNum, datas, index, row, flg);

			// 支払日小計行の場合
		} else if ("4".equals(Util.avoidNull(row.get(13)))) {
			flg = 4;
			setRow(nRowNum, datas, index, row, flg);

			// 合計行の場合
		} else if ("5".equals(Util.avoidNull(row.get(13)))) {
			flg = 5;
			setRow(nRowNum, datas, index, row, flg);
		} else {
			printDetailCell(nRowNum, row);
		}
	}

	/**
	 * 指定した明細Tableに印刷
	 * 
	 * @param nRowNum 行位置
	 * @param row 行
	 */
	private void printDetailCell(int nRowNum, List row) {

		// 一番目のデータを印刷
		if (isFirst) {
			// Only the very first detail row of the report takes this branch; isFirst is never set
			// true again, so later pages rely on isNewPage.
			printPayeeMethod(nRowNum, row);
			printbank(nRowNum, row);
			printPayee(nRowNum, row);
			printMoney(nRowNum, row);
			isFirst = false;

			// 二番目以降のデータを印刷
		} else {

			// 「支払方法」の情報が変化
			if ("null".equals(payeeMethodEnter) || !payeeMethodEnter.equals(Util.avoidNull(row.get(3))
				+ Util.avoidNull(row.get(4)))
				|| isNewPage) {

				// A column is reprinted when its recorded value is the "null" marker (empty value,
				// or reset by a total row), when the joined row values differ from it, or on a
				// table's first row; otherwise the cell stays blank. Example: two rows whose
				// method parts are "A" and "B" both join to "AB", so the second row leaves column
				// 0 empty.
				printPayeeMethod(nRowNum, row);
			}

			// 「銀行口座」の情報が変化
			if ("null".equals(bankEnter) || !bankEnter.equals(Util.avoidNull(row.get(5)) + Util.avoidNull(row.get(6))
				+ Util.avoidNull(row.get(7)))
				|| isNewPage) {

				// The bank is compared on columns 5, 6 and 7 joined without spaces, while the
				// printed text has spaces between them.
				printbank(nRowNum, row);
			}

			// 「受取人」の情報が変化
			if ("null".equals(payeeEnter) || !payeeEnter.equals(Util.avoidNull(row.get(8)) + Util.avoidNull(row.get(9)))
				|| isNewPage) {

				// The payee is compared on columns 8 and 9 joined.
				printPayee(nRowNum, row);
			}

			// 「金額」のデータを印刷
			printMoney(nRowNum, row);
		}
	}

	/**
	 * 「金額」のデータを印刷
	 * 
	 * @param nRowNum 行
	 * @param row データ
	 */
	private void printMoney(int nRowNum, List row) {
		// Fixes the cell height at 0.39 cm; column 10 goes centered into column 3.
		jcPageTable.getCell(nRowNum, 3).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		jcPageTable.printToCell(nRowNum, 3, centerStyle, Util.avoidNull(row.get(10)));

		// The amount is printed only when column 11 is non-empty, with the decKetaMesai decimals
		// that getBaseDocument set for this row.
		if (!Util.isNullOrEmpty(Util.avoidNull(row.get(11)))) {
			jcPageTable.printToCell(nRowNum, 4, rightStyle, NumberFormatUtil.formatNumber(Util.avoidNull(row.get(11)),
				decKetaMesai));
		}

	}

	/**
	 * 受取人
	 * 
	 * @param nRowNum 行
	 * @param row データ
	 */
	private void printPayee(int nRowNum, List row) {
		jcPageTable.getCell(nRowNum, 2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		jcPageTable.printToCell(nRowNum, 2, leftStyle, Util.avoidNull(row.get(8) + " " + Util.avoidNull(row.get(9))));

		// 記録する
		payeeEnter = Util.avoidNull(row.get(8)) + Util.avoidNull(row.get(9));

		// 空の場合
		if (Util.isNullOrEmpty(payeeEnter)) {
			// An empty payee is stored as "null" so printDetailCell's marker check makes the next
			// detail row reprint this column.
			payeeEnter = "null";
		}
	}

	/**
	 * 銀行口座を印刷
	 * 
	 * @param nRowNum 行
	 * @param row データ
	 */
	private void printbank(int nRowNum, List row) {
		jcPageTable.getCell(nRowNum, 1).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));
		jcPageTable.printToCell(nRowNum, 1, leftStyle, Util.avoidNull(row.get(5)) + " " + Util.avoidNull(row.get(6))
			+ " " + Util.avoidNull(row.get(7)));

		// 記録する
		bankEnter = Util.avoidNull(row.get(5)) + Util.avoidNull(row.get(6)) + Util.avoidNull(row.get(7));

		// 空の場合、
		if (Util.isNullOrEmpty(bankEnter)) {
			// Same marker rule as for the payee: an empty bank forces a reprint on the next detail
			// row.
			bankEnter = "null";
		}
	}

	/**
	 * 支払方法を印刷
	 * 
	 * @param nRowNum 行
	 * @param row データ
	 */
	private void printPayeeMethod(int nRowNum, List row) {
		jcPageTable.printToCell(nRowNum, 0, leftStyle, Util.avoidNull(row.get(3)) + " " + Util.avoidNull(row.get(4)));

		// 記録する
		payeeMethodEnter = Util.avoidNull(row.get(3)) + Util.avoidNull(row.get(4));

		// 空の場合、
		if (Util.isNullOrEmpty(payeeMethodEnter)) {
			// Same marker rule for the payment method.
			payeeMethodEnter = "null";
		}
	}

	/**
	 * 行をセットする。
	 * 
	 * @param nRowNum 行
	 * @param datas データー手段
	 * @param index ループ回数
	 * @param row 行
	 * @param totalFlg 変更フラグ
	 */
	private void setRow(int nRowNum, List datas, int index, List row, int totalFlg) {

		// For a kind-5 row that is not the table's first row, the row above gets a bold border
		// once; isDrawBoldLine blocks repeats until a labelled kind-5 row clears it.
		if (nRowNum >= 1 && isDrawBoldLine == false && totalFlg == 5) {
			jcPageTable.getRow(nRowNum - 1).setBorderStyle(boldlineStyle);
			isDrawBoldLine = true;
		}

		// 次行とデータが変わらなければ
		if (!isChanged(datas, index)) {

			// 罫線を消す
			for (int i = 0; i < 3; i++) {
				// When the next row has the same kind, only the amount is written and the bottom
				// borders of columns 0 to 2 are removed, so a run of same-kind rows shows one
				// label, on its last row. Example: kinds 1, 1, 2 give the first row only an amount
				// and the second row the bank subtotal label.
				jcPageTable.getCell(nRowNum, i).setBottomBorderStyle(nonlineStyle);
			}

			// 「金額」のデータを印刷
			printMoney(nRowNum, row);

			// 次行とデータが異なるなら
		} else {
			// Label row: column 2 gets the subtotal label in angle brackets, then the amount
			// follows.
			jcPageTable.getCell(nRowNum, 2).setHeight(new JCUnit.Measure(JCUnit.CM, 0.39));

			switch (totalFlg) {

				// 「銀行別」の合計情報を出力する。
				case 1:
					// A bank subtotal resets the recorded payment method, so the next detail row
					// reprints column 0.
					jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strBankAccountTotal + "＞");

					// 記録を消す
					payeeMethodEnter = "null";

					break;

				// 「支払方法」の合計情報を出力する。
				case 2:
					// A method subtotal resets the recorded bank and payee, so both reprint on the
					// next detail row.
					jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strPaymentMethodTotal + "＞");

					// 記録を消す
					bankEnter = "null";
					payeeEnter = "null";

					break;
				case 3:
					// Bill-number and date subtotals print only their label and leave the recorded
					// values unchanged.
					jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strAcceptanceNoTotal + "＞");
					break;

				// 支払日ごとの合計情報を出力する。
				case 4:
					jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strPaymentDateTotal + "＞");
					break;
				case 5:
					// The total row itself gets a bold border, and isDrawBoldLine is cleared so a
					// later kind-5 run draws the line above it again.
					jcPageTable.getRow(nRowNum).setBorderStyle(boldlineStyle);
					jcPageTable.printToCell(nRowNum, 2, rightStyle, "＜" + strTotal + "＞");
					isDrawBoldLine = false;
					break;
			}
			// 「金額」のデータを印刷
			printMoney(nRowNum, row);
		}
	}

	/**
	 * 変化フラグを取得する。
	 * 
	 * @param lstRow リスト
	 * @param index ループ回数
	 * @return 条件が異なるの場合は true、同じなの場合は false
	 */
	private boolean isChanged(List lstRow, int index) {

		List lstCurrent = (List) lstRow.get(index);

		// The last row always counts as changed, so it gets its label; otherwise only column 13 of
		// this row and the next is compared, not their keys or amounts.
		if (index != (lstRow.size() - 1)) {

			List lstNext = (List) lstRow.get(index + 1);

			return !Util.avoidNull(lstCurrent.get(13)).equals(Util.avoidNull(lstNext.get(13)));
		} else {
			return true;
		}
	}
}
