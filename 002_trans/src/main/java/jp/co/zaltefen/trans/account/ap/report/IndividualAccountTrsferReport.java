/*
 * Lays out a PDF list of transfer records in blocks, each grouping consecutive records with the
 * same transfer date, employee code and requester code. Each block is a 10-row header, 14 detail
 * rows (two per record), a total row and a blank row. setDocument walks the list once and prints
 * each record one step behind, so it knows whether that record closes its block. writeDetailTable
 * adds rows and the running sum, writeSumTable pads and totals, and writeHeaderData prints the old
 * table and starts a new one. These methods share rowNumber, rowDetail, sumTotal and the current
 * JCPageTable, and newPage flushes the table and resets the counters.
 */
package jp.co.zaltefen.trans.account.ap.report;

import com.klg.jclass.page.JCDrawStyle;
import com.klg.jclass.page.JCFlow;
import com.klg.jclass.page.JCFrame;
import com.klg.jclass.page.JCPageTable;
import com.klg.jclass.page.JCTextStyle;
import com.klg.jclass.page.JCUnit;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.EmpPayInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 個人別振込一覧出力のＰＤＦ出力用クラス
 * 
 */
public class IndividualAccountTrsferReport extends ReportLayout {

	/** 1頁の印字行数. */
	private final static int PAGE_MAX_ROWS = 79;

	/**帳票タイトル */
	private String titleWord = getWord("C04237");

	/**振込日*/
	private String sfrFuriDateWord = getWord("C10365");

	/**伝票日付*/
	private String sfrDenDateWord = getWord("C00599");

	/**伝票番号*/
	private String sfrDenNoWord = getWord("C00605");

	/**摘要*/
	private String sfrTekWord = getWord("C00569");

	/**振込金額*/
	private String sfrFuriKin = getWord("C02471");

	/** 振込依頼者コード */
	private String sfrUtkNo = getWord("C10373");

	/** 作成日 */
	private String proDayWord = getWord("C00902");

	/** 時刻 */
	private String timeWord = getWord("C00903");

	/** 通貨 */
	private String curCodeWord = getWord("C00907");

	/** 社員名の後に付ける文言 */
	private String empNameWord = getWord("C04241");

	/**合計*/
	private String sumWord = getWord("C00165");

	/**左括弧*/
	private String leftWord = getWord("C01533");

	/**右括弧*/
	private String rightWord = getWord("C01534");

	/** 単一バイトSpace */
	private static final String SINGLE_BYTE_SPACE = " ";

	/** タイトル用スタイル */
	private JCTextStyle titleStyle = createCenterStyle(16);

	/** サブタイトル用スタイル */
	private JCTextStyle subTitleStyle = createCenterStyle(9);

	/** 左寄せ用スタイル */
	private JCTextStyle leftStyle = createLeftStyle(9);

	/** 右寄せ用スタイル */
	private JCTextStyle rightStyle = createRightStyle(9);
	/**
	 * ２重線
	 */
	private JCDrawStyle boldLineStyle = createDoubleBoldLineStyle(0.05);

	/**
	 *  無に設定。
	 */
	private JCDrawStyle nonLineStyle = createNonLineStyle();

	/**
	 *  通常線
	 */
	private JCDrawStyle nomalLineStyle = createBoldLineStyle();

	/**
	 *  点線
	 */
	private JCDrawStyle dashedLineStyle = createBrokenLineStyle(0.03);

	/** ページ表Table */
	private JCPageTable jcPageTable = null;

	/**合計*/
	private BigDecimal sumTotal = BigDecimal.ZERO;

	/** 基軸通貨の小数点桁数 */
	private int baseDigit;

	/** 基軸通貨コード */
	private String baseCurCode;

	/** 印字フロー */
	private JCFlow jcFlow = null;

	/** 作成日 */
	private String strDate;

	/** 作成時刻 */
	private String strTime;

	/**行数*/
	private int rowNumber = 1;

	/**明細行数*/
	private int rowDetail = 1;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @param isDirect 直接出力するかどうか
	 * @throws TException
	 */
	public IndividualAccountTrsferReport(String lang, boolean isDirect)
		throws TException {
		super(lang, isDirect, 2);

	}

	/**
	 * 帳票の内容を設定する.
	 * 
	 * @param list 出力データのリスト
	 * @throws TException
	 */
	public void setDocument(List<EmpPayInfo> list) throws TException {
		
		try {
			// Every table of the report is printed into this flow over the document inherited from
			// ReportLayout, so it must exist before any header or newPage call.
			jcFlow = new JCFlow(document);

			// Date and time are read once, so every header on every page shows the same creation
			// time.
			Date currentDate = Util.getCurrentDate();
			strDate = DateUtil.toYMDString(currentDate);
			strTime = DateUtil.toHMSString(currentDate);

			// The currency and decimal digits of the first record are used for all amounts; an
			// empty list makes get(0) throw, and the catch below turns that into a TException.
			baseCurCode = list.get(0).getCmpCUR_CODE();
			baseDigit = list.get(0).getCmpCurDEC_KETA();
	
			// Key of the record seen before; the loop prints the record at listCount-1 only once
			// the current record shows whether it shares that key.
			String sfrFuriDate = "";
			String sfrUtkCode = "";
			String sfrEmpCode = "";
	
			for (int listCount = 0; listCount < list.size(); listCount++) {
				
				// On a fresh instance jcPageTable is still null, so this call has no effect; it
				// only flushes and breaks the page if a table is left over.
				if (listCount == 0) {
				
				// 既存の表があれば改ページする
				newPage();
					
				}
	
				EmpPayInfo newList = list.get(listCount);
	
				// 振込日・社員・振込依頼者が前の明細と同じ場合、前の明細を出力する
				if (sfrFuriDate.compareTo(DateUtil.toYMDString(newList
					.getSfrSFR_FURI_DATE())) == 0
					&& sfrEmpCode.equals(Util.avoidNull(newList
						.getSfrSFR_EMP_CODE()))
					&& sfrUtkCode.equals(Util.avoidNull(newList
						.getSfrSFR_UTK_NO()))) {
	
					// Example with records A1 and A2 under one key, then B1: at A1 the key changes
					// and A's header is written; at A2 this line prints A1; at B1 writeSumTable
					// prints A2 and the total before B's header; the final record goes through
					// writeSumTable at the end.
					writeDetailTable(list.get(listCount - 1));
					
					// 明細行が上限に達した場合、合計を出力して次の表を開始する
					if (rowDetail == 15) {
					
					// 「合計」を印字する
					jcPageTable.printToCell(rowNumber, 4, rightStyle, leftWord
						+ sumWord + rightWord);
					
					// rowDetail starts at 1 and grows by 2 per record, so it reaches 15 after
					// seven records fill the 14 detail rows; this total covers only those seven,
					// because sumTotal is reset below and the group continues under a repeated
					// header.
					jcPageTable.spanCells(rowNumber, 5, 1, 2);
					
					jcPageTable.printToCell(rowNumber, 5, rightStyle,
						setAmountFormat(sumTotal, baseDigit));
					
					jcPageTable.getRow(rowNumber).setDefaultTopMargin(
						new JCUnit.Measure(JCUnit.POINTS, 0));
					jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
						new JCUnit.Measure(JCUnit.POINTS, 0));
					// Double rules above and below this total row, matching the total written by
					// writeSumTable.
					writeLine(1);
					
					// 次行
					rowNumber++;

					// A block takes 26 rows (10 header, 14 detail, total, blank), so the blank row
					// falls on 26 for the first block on a page and on 78 for the third, which
					// gets zero height.
					if (rowNumber == 26) {
					
					jcPageTable.getRow(rowNumber).setHeight(
						new JCUnit.Measure(JCUnit.CM, 0.4));
					
					} else if (rowNumber == 78) {
					
					jcPageTable.getRow(rowNumber).setHeight(
						new JCUnit.Measure(JCUnit.CM, 0));
					}

					

					jcPageTable.printToCell(rowNumber, 5, rightStyle,
						SINGLE_BYTE_SPACE);
					jcPageTable.getRow(rowNumber).setDefaultTopMargin(
						new JCUnit.Measure(JCUnit.POINTS, 0));
					jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
						new JCUnit.Measure(JCUnit.POINTS, 0));

					rowNumber++;
	
					// ページ末尾に達した場合は改ページしてからヘッダを出力する
					if (rowNumber != 79) {
					
						// Three blocks fill rows 1 to 78, so rowNumber is 79 exactly when the page
						// is full, and the header then goes on a new page.
						writeHeaderData(newList);
					
					} else {
					
						newPage();
						writeHeaderData(newList);
					}

					// The new block for the same key starts counting rows and summing from
					// scratch.
					rowDetail = 1;
					sumTotal = BigDecimal.ZERO;
					}
	
				} else {
	
					// 2件目以降の場合、前の明細と合計を出力
					if (listCount != 0) {
					
					// The previous record is the last one of its key, so writeSumTable prints it,
					// pads the block and prints its total.
					writeSumTable(list.get(listCount - 1));
					}
	
					// ページ末尾でなければヘッダを出力する
					if (rowNumber != 79) {
					
					// At row 79 the header is held back so the check after this branch can break
					// the page first.
					writeHeaderData(newList);
					}
	
					// The date is kept in its formatted form, so two dates with the same formatted
					// text count as the same key.
					sfrFuriDate = DateUtil.toYMDString(newList
						.getSfrSFR_FURI_DATE());
					// 振込依頼者番号
					sfrUtkCode = Util.avoidNull(newList.getSfrSFR_UTK_NO());
					// 振込社員コード
					sfrEmpCode = Util.avoidNull(newList.getSfrSFR_EMP_CODE());
				}
	
				// Catches a page filled by writeSumTable in the branch above, where the header was
				// skipped.
				if (rowNumber == 79) {
					newPage();
					writeHeaderData(newList);
				}
	
				// 最後の明細の場合
				if (listCount == list.size() - 1) {
					// 合計を出力
					writeSumTable(newList);
	
					// 最後に印字
					jcFlow.print(jcPageTable);
				}
			}
		} catch (Exception e) {
		// Any failure, including the index error from an empty list, is rethrown as TException
		// with message code W00112 and the cause as argument.
		throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * ２重線を作成
	 * <br />
	 * 
	 * @param width 線の太さ
	 * @return 線スタイル
	 */
	private JCDrawStyle createDoubleBoldLineStyle(Double width) {

		JCDrawStyle drawStyle = new JCDrawStyle();

		drawStyle.setLineType(2);

		// The width is in centimetres; boldLineStyle passes 0.05.
		drawStyle.setLineWidth(new JCUnit.Measure(JCUnit.CM, width));
		return drawStyle;
	}

	/**
	 * ページヘッダを出力
	 * <br />
	 * 
	 * @param newList 出力データ
	 */
	private void writeHeaderData(EmpPayInfo newList) {

		JCFrame frame = jcFlow.getCurrentFrame();

		// The current frame is placed 0.5 cm from the left and sized 20 by 29.7 cm on every header
		// call, including headers in the middle of a page.
		frame.setLocation(new JCUnit.Point(JCUnit.CM, 0.5, 0.01));

		// 印字範囲の最大寸法を指定
		frame.setSize(new JCUnit.Dimension(JCUnit.CM, 20, 29.7));

		// 前のTableがある場合   
		if (jcPageTable != null) {
			// jcPageTable is the only reference to the finished table, so it must be printed
			// before a new one replaces it; newPage nulls it so it is not printed twice.
			jcFlow.print(jcPageTable);
		}

		// Table作成のため、列(Col)数と既定のRow高さを指定
		jcPageTable = new JCPageTable(document, 8, new JCUnit.Measure(
			JCUnit.CM, 3.5));

		jcPageTable.setColumnWidth(0, new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.setColumnWidth(1, new JCUnit.Measure(JCUnit.CM, 0.5));
		jcPageTable.setColumnWidth(2, new JCUnit.Measure(JCUnit.CM, 1.7));
		jcPageTable.setColumnWidth(3, new JCUnit.Measure(JCUnit.CM, 3.7));
		jcPageTable.setColumnWidth(4, new JCUnit.Measure(JCUnit.CM, 7.2));
		jcPageTable.setColumnWidth(5, new JCUnit.Measure(JCUnit.CM, 2.5));
		jcPageTable.setColumnWidth(6, new JCUnit.Measure(JCUnit.CM, 2.0));
		jcPageTable.setColumnWidth(7, new JCUnit.Measure(JCUnit.CM, 0.5));

		// シートの作成（ヘッダ部分）
		jcPageTable.printToCell(rowNumber, 0, subTitleStyle, "");
		jcPageTable.printToCell(rowNumber, 1, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 2, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 3, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 4, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 5, titleStyle, "");

		// A 0.001 cm row whose only visible part is the dashed divider set below.
		jcPageTable.getRow(rowNumber).setHeight(
			new JCUnit.Measure(JCUnit.CM, 0.001));

		// rowNumber is 1 only for the first block on a page, so later blocks get a dashed line
		// across all eight columns to separate them from the block above.
		if (rowNumber != 1) {
			for (int col = 0; col <= 7; col++) {
				jcPageTable.getCell(rowNumber, col).setBottomBorderStyle(
					dashedLineStyle);
			}
		}

		// 次行
		rowNumber++;

		jcPageTable.printToCell(rowNumber, 0, subTitleStyle, "");
		jcPageTable.printToCell(rowNumber, 1, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 2, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 3, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 4, titleStyle, "");
		jcPageTable.printToCell(rowNumber, 5, titleStyle, "");

		// With 26-row blocks this row is 2, 28 or 54 for the first, second or third block on a
		// page, and the later two get taller spacers.
		if (rowNumber == 28) {
			jcPageTable.getRow(rowNumber).setHeight(
				new JCUnit.Measure(JCUnit.CM, 1.23));
		} else if (rowNumber == 54) {
			jcPageTable.getRow(rowNumber).setHeight(
				new JCUnit.Measure(JCUnit.CM, 1.2));
		} else {
			jcPageTable.getRow(rowNumber).setHeight(
				new JCUnit.Measure(JCUnit.CM, 0.5));
		}

		// 次行
		rowNumber++;

		// The title spans two rows and six columns, which is why the row counter then jumps by
		// two.
		jcPageTable.spanCells(rowNumber, 1, 2, 6);

		jcPageTable.printToCell(rowNumber, 2, titleStyle, titleWord);

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		// 振込日
		rowNumber = rowNumber + 2;

		jcPageTable.spanCells(rowNumber, 1, 1, 6);

		jcPageTable.printToCell(rowNumber, 1, subTitleStyle, "("
			+ sfrFuriDateWord
			+ " "
			+ DateUtil.toYMDString(newList.getSfrSFR_FURI_DATE()) + ")");

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.03));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		rowNumber++;

		jcPageTable.spanCells(rowNumber, 2, 1, 4);

		// 社員名
		jcPageTable.printToCell(rowNumber, 2, leftStyle, Util.avoidNull(newList
			.getEmpEMP_NAME())
			+ " " + empNameWord);

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.03));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		rowNumber++;

		// Creation date and time go in columns 5 and 6, using the values read once in setDocument.
		jcPageTable.printToCell(rowNumber, 5, rightStyle, proDayWord + "：");

		jcPageTable.printToCell(rowNumber, 6, rightStyle, strDate);

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0.06));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		rowNumber++;

		jcPageTable.printToCell(rowNumber, 5, rightStyle, timeWord + "：");
		jcPageTable.printToCell(rowNumber, 6, rightStyle, strTime);

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		rowNumber++;

		jcPageTable.spanCells(rowNumber, 1, 1, 3);

		// Requester code on the left and the base currency of the first record on the right of the
		// same row.
		jcPageTable.printToCell(rowNumber, 1, leftStyle, sfrUtkNo + ":"
			+ Util.avoidNull(newList.getSfrSFR_UTK_NO()));

		jcPageTable.printToCell(rowNumber, 5, rightStyle, curCodeWord + "：");

		jcPageTable.printToCell(rowNumber, 6, rightStyle, Util
			.avoidNull(baseCurCode));

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		rowNumber++;

		// TABLE_ヘッダ部分

		jcPageTable.spanCells(rowNumber, 1, 1, 2);
		// Column header labels sit in the same columns the detail rows use, with the amount label
		// spanning columns 5 and 6.
		jcPageTable.printToCell(rowNumber, 1, subTitleStyle, sfrDenDateWord);
		jcPageTable.printToCell(rowNumber, 3, subTitleStyle, sfrDenNoWord);
		jcPageTable.printToCell(rowNumber, 4, subTitleStyle, sfrTekWord);

		jcPageTable.spanCells(rowNumber, 5, 1, 2);
		jcPageTable.printToCell(rowNumber, 5, subTitleStyle, sfrFuriKin);

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		jcPageTable.setAllBorders(nonLineStyle);

		// rowNumber still points at the column header row here, which writeLine relies on for both
		// the current and the previous row.
		writeLine(1);

		rowNumber++;
	}

	/**
	 * 線を引く
	 * <br />
	 * 
	 * @param lineKbn 線の区分
	 */

	private void writeLine(int lineKbn) {

		// ヘッダ行・合計行の罫線
		if (lineKbn == 1) {

			// Type 1 draws double lines under the previous and the current row across columns 1 to
			// 6; types 1 and 2 draw the vertical rules, double after columns 0 and 6 and plain
			// after 2, 3 and 4; any type other than 1 to 4 draws nothing.
			for (int i = 1; i < 7; i++) {

				jcPageTable.getCell(rowNumber - 1, i).setBottomBorderStyle(
					boldLineStyle);

				jcPageTable.getCell(rowNumber, i).setBottomBorderStyle(
					boldLineStyle);
			}

			jcPageTable.getCell(rowNumber, 0).setRightBorderStyle(boldLineStyle);

			jcPageTable.getCell(rowNumber, 2).setRightBorderStyle(nomalLineStyle);

			jcPageTable.getCell(rowNumber, 3).setRightBorderStyle(nomalLineStyle);

			jcPageTable.getCell(rowNumber, 4).setRightBorderStyle(nomalLineStyle);

			jcPageTable.getCell(rowNumber, 6).setRightBorderStyle(boldLineStyle);

		} else if (lineKbn == 2) {

			jcPageTable.getCell(rowNumber, 0).setRightBorderStyle(boldLineStyle);

			jcPageTable.getCell(rowNumber, 2).setRightBorderStyle(nomalLineStyle);

			jcPageTable.getCell(rowNumber, 3).setRightBorderStyle(nomalLineStyle);

			jcPageTable.getCell(rowNumber, 4).setRightBorderStyle(nomalLineStyle);

			jcPageTable.getCell(rowNumber, 6).setRightBorderStyle(boldLineStyle);

		} else if (lineKbn == 3) {

			// Types 3 and 4 set only bottom borders, used to join the two rows of one record or to
			// separate records.
			for (int i = 1; i < 7; i++) {

				jcPageTable.getCell(rowNumber, i).setBottomBorderStyle(
					nonLineStyle);
			}
		} else if (lineKbn == 4) {

			for (int i = 1; i < 7; i++) {

				jcPageTable.getCell(rowNumber, i).setBottomBorderStyle(
					nomalLineStyle);
			}
		}
	}

	/**
	 * 振込明細を2行で出力し、合計に加算する
	 * <br />
	 * 
	 * @param newList 出力データ
	 */
	private void writeDetailTable(EmpPayInfo newList) {
		
		String strTek = Util.avoidNull(newList.getSfrSFR_TEK());
		
		// 「摘要」を2行に分ける
		String[] strArrTek = new String[2];
		
		// The description is cut at 40 bytes, counted in the platform default charset: a 50-byte
		// text gives 40 bytes on the first row and the last 10 on the second.
		strArrTek[0] = StringUtil.leftBX(strTek, 40);
		strArrTek[1] = StringUtil.rightBX(strTek, strTek.getBytes().length - 40);

		jcPageTable.spanCells(rowNumber, 1, 1, 2);
		jcPageTable.printToCell(rowNumber, 1, subTitleStyle, DateUtil
			.toYMDString(newList.getSfrSFR_DEN_DATE()));
		jcPageTable.printToCell(rowNumber, 3, leftStyle, Util
			.avoidNull(newList.getSfrSFR_DEN_NO()));
		jcPageTable.printToCell(rowNumber, 4, leftStyle, strArrTek[0]);

		jcPageTable.spanCells(rowNumber, 5, 1, 2);
		// A null or zero amount is printed as a formatted zero rather than left blank.
		if (!DecimalUtil.isNullOrZero(newList.getSfrSFR_FURI_KIN())) {
			jcPageTable.printToCell(rowNumber, 5, rightStyle, setAmountFormat(
				newList.getSfrSFR_FURI_KIN(), baseDigit));
		} else {
			jcPageTable.printToCell(rowNumber, 5, rightStyle, setAmountFormat(
				BigDecimal.ZERO, baseDigit));
		}

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		// No bottom line under the first row, so the two rows read as one record.
		writeLine(2);
		writeLine(3);

		// 次
		rowNumber++;
		// rowDetail counts printed rows, not records, so it grows by 2 per record.
		rowDetail++;

		jcPageTable.spanCells(rowNumber, 1, 1, 2);
		jcPageTable.printToCell(rowNumber, 1, subTitleStyle, "");
		jcPageTable.printToCell(rowNumber, 3, subTitleStyle, "");
		jcPageTable.printToCell(rowNumber, 4, leftStyle, strArrTek[1]);

		jcPageTable.spanCells(rowNumber, 5, 1, 2);
		jcPageTable.printToCell(rowNumber, 5, subTitleStyle, "");

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		writeLine(2);
		// A plain line under the second row separates this record from the next.
		writeLine(4);

		// 次
		rowNumber++;
		rowDetail++;

		// Only non-zero amounts are added, so a null amount never reaches add.
		if (!DecimalUtil.isNullOrZero(newList.getSfrSFR_FURI_KIN())) {

			sumTotal = sumTotal.add((newList.getSfrSFR_FURI_KIN()));
		}
	}

	/**
	 * 金額を書式付き文字列にする. 
	 * 
	 * @param amount 金額
	 * @param curDigit 小数点桁数
	 * @return 書式付きの文字列
	 */
	private String setAmountFormat(BigDecimal amount, int curDigit) {

		// Formatting goes through double, so digits beyond double precision are rounded away.
		// 書式付き文字列に変換する
		return NumberFormatUtil.formatNumber(amount.doubleValue(),
			curDigit);
	}

	/**
	 * 明細と空行を出力し、合計を印字する.
	 * @param newList : 出力データ
	 */
	private void writeSumTable(EmpPayInfo newList) {
		
		// 最後の明細
		writeDetailTable(newList);
		
		// Pads the block to 14 detail rows: with one record rowDetail is 3 here and rows 3 to 14
		// become twelve blank rows; with seven records it is 15 and nothing is added.
		for (int i = rowDetail; i <= 14; i++) {

			// 残りを空行で埋める
			jcPageTable.spanCells(rowNumber, 1, 1, 2);
			jcPageTable.printToCell(rowNumber, 1, subTitleStyle, " ");
			jcPageTable.printToCell(rowNumber, 3, subTitleStyle, " ");
			jcPageTable.printToCell(rowNumber, 4, subTitleStyle, " ");

			jcPageTable.spanCells(rowNumber, 5, 1, 2);
			jcPageTable.printToCell(rowNumber, 5, subTitleStyle, " ");

			jcPageTable.getRow(rowNumber).setDefaultTopMargin(
				new JCUnit.Measure(JCUnit.POINTS, 0));
			jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
				new JCUnit.Measure(JCUnit.POINTS, 0));

			writeLine(2);

			// Even rows get a plain bottom line and odd rows none, matching the two-row pattern of
			// real records.
			if (i % 2 == 0) {

				writeLine(4);

			} else {

				writeLine(3);
			}

			// 次行
			rowNumber++;
		}

		// 「合計」を印字する
		jcPageTable.printToCell(rowNumber, 4, rightStyle, leftWord + sumWord
			+ rightWord);

		// The total spans amount columns 5 and 6 like the detail amounts.
		jcPageTable.spanCells(rowNumber, 5, 1, 2);
		jcPageTable.printToCell(rowNumber, 5, rightStyle, setAmountFormat(
			sumTotal, baseDigit));

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		writeLine(1);

		rowNumber++;

		// Same blank-row heights as the split case in setDocument: row 26 closes the first block
		// on a page and row 78 the third.
		if (rowNumber == 26) {
			jcPageTable.getRow(rowNumber).setHeight(
				new JCUnit.Measure(JCUnit.CM, 0.4));
		} else if (rowNumber == 78) {
			jcPageTable.getRow(rowNumber).setHeight(
				new JCUnit.Measure(JCUnit.CM, 0));
		}

		jcPageTable.printToCell(rowNumber, 5, rightStyle, SINGLE_BYTE_SPACE);

		jcPageTable.getRow(rowNumber).setDefaultTopMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));
		jcPageTable.getRow(rowNumber).setDefaultBottomMargin(
			new JCUnit.Measure(JCUnit.POINTS, 0));

		// 次
		rowNumber++;

		// The next block starts with fresh counters; rowNumber is not reset, so it follows on the
		// same page.
		rowDetail = 1;
		sumTotal = BigDecimal.ZERO;
	}

	/**
	 * 改ページ処理を行う
	 */
	private void newPage() {

		// Has no effect without a table, so calling it before the first header changes nothing.
		if (jcPageTable != null) {
			jcFlow.print(jcPageTable);
			// Clearing the reference keeps writeHeaderData from printing this table a second time.
			jcPageTable = null;

			jcFlow.newPage();
			// Back to row 1, so the next header skips the dashed divider and the row checks at 26,
			// 28, 54, 78 and 79 line up again.
			rowNumber = 1;
			rowDetail = 1;
		}
	}
}
