/*
 * Renders yearly forecast rows into an HSSF (.xls) workbook held in the wb field. It opens one
 * sheet per run of consecutive records that share the same KAI_CODE and VESSEL_CODE. Callers first
 * set the fiscal year, currency code, rate and output division. They then call createReport, which
 * rebuilds the workbook and its cell styles, writes a four-row heading on each new sheet and one
 * twelve-column row per record. getBinary afterwards returns the bytes of wb. Cell looks come from
 * setNewCellStyle, which picks a BS, PL or CF rule set from each record's own output division, and
 * amounts are written as formatted text by formatKinngaku.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Currency;
import java.util.List;
import java.util.Locale;

import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.model.settlementForecast.LayoutDivision;
import jp.co.zaltefen.trans.owner.model.settlementForecast.OutputDivision;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * 精算予測表Excel帳票
 * <p>
 */
public class SettlementForecastTableReport extends ExcelReportLayout {

	/** US Currency Code */
	private static final String USD = Currency.getInstance(Locale.US).getCurrencyCode();

	/** 帳票オブジェクト */
	private HSSFWorkbook wb = new HSSFWorkbook();

	/** 出力区分(BS,PL,CF) */
	private OutputDivision outputDivision;

	/** 事業年度 */
	private int fiscalYear = 0;

	/** 通貨コード */
	private String curCode = "";

	/** 為替レート */
	private String rate = "";

	/** ヘッダ用Cell Style(左端列) */
	private HSSFCellStyle styleHeadLeft;

	/** ヘッダ用Cell Style(中間列) */
	private HSSFCellStyle styleHeadCenter;

	/** ヘッダ用Cell Style(右端列) */
	private HSSFCellStyle styleHeadRight;

	/** 明細用Cell Style(左端列通常) */
	private HSSFCellStyle styleBodyLeft0;

	/** 明細用Cell Style(左端列背景色) */
	private HSSFCellStyle styleBodyLeft1;

	/** 明細用Cell Style(左端列背景色+下二重線) */
	private HSSFCellStyle styleBodyLeft2;

	/** 明細用Cell Style(左端列下二重線) */
	private HSSFCellStyle styleBodyLeft3;

	/** 明細用Cell Style(中間列通常) */
	private HSSFCellStyle styleBodyCenter0;

	/** 明細用Cell Style(中間列背景色) */
	private HSSFCellStyle styleBodyCenter1;

	/** 明細用Cell Style(中間列背景色+下二重線) */
	private HSSFCellStyle styleBodyCenter2;

	/** 明細用Cell Style(中間列下二重線) */
	private HSSFCellStyle styleBodyCenter3;

	/** 明細用Cell Style(右端列通常) */
	private HSSFCellStyle styleBodyRight0;

	/** 明細用Cell Style(右端列背景色) */
	private HSSFCellStyle styleBodyRight1;

	/** 明細用Cell Style(右端列背景色+下二重線) */
	private HSSFCellStyle styleBodyRight2;

	/** 明細用Cell Style(右端列下二重線) */
	private HSSFCellStyle styleBodyRight3;

	/** フッタ用Cell Style(左端列通常) */
	private HSSFCellStyle styleFootLeft0;

	/** フッタ用Cell Style(左端列背景色) */
	private HSSFCellStyle styleFootLeft1;

	/** フッタ用Cell Style(中間列通常) */
	private HSSFCellStyle styleFootCenter0;

	/** フッタ用Cell Style(中間列背景色) */
	private HSSFCellStyle styleFootCenter1;

	/** フッタ用Cell Style(右端列通常) */
	private HSSFCellStyle styleFootRight0;

	/** フッタ用Cell Style(右端列背景色) */
	private HSSFCellStyle styleFootRight1;

	/** 帳票ヘッダ用Cell Style(太字下線) */
	private HSSFCellStyle styleTitleBold;

	/** 帳票ヘッダ用Cell Style(中央揃え) */
	private HSSFCellStyle styleTitleCenter;

	/** 帳票ヘッダ用Cell Style(右揃え) */
	private HSSFCellStyle styleTitleRight;

	/**
	 * コンストラクタ。<br>
	 * 
	 * @param lang
	 */
	public SettlementForecastTableReport(String lang) {
		// Only passes lang to ExcelReportLayout; nothing in this class reads it directly, though
		// getWord and getFont used below are inherited from that base.
		super(lang);
	}

	/**
	 * 精算予測表を生成
	 * 
	 * @param dataList
	 */
	public void createReport(List dataList) {

		// A fresh workbook on every call, so calling createReport again does not add sheets to an
		// earlier report. It must come before setCellStyles, because HSSF styles and fonts belong
		// to the workbook that created them and cannot be applied to cells of another workbook.
		wb = new HSSFWorkbook();

		// 各スタイルの設定
		setCellStyles();

		// Stays null until a record opens a sheet; each later record is appended to whichever
		// sheet was opened most recently.
		HSSFSheet sheet = null;

		// Counts the sheets created so far, which equals the index the next created sheet
		// receives, since the workbook starts empty and sheets are only added in this loop.
		int sheetnum = 0;

		// The codes of the previous record. They start empty, so the first record opens a sheet
		// whenever either of its codes, after Util.avoidNull, is non-empty. Records must arrive
		// grouped by both codes: a pair that reappears after a different pair gets a second sheet
		// rather than rejoining the first.
		String kaiCode = "";
		String vesselCode = "";

		// Row base for the heading of a newly created sheet; it is reset to 0 after each record,
		// so headings always start at row 0 even though detail rows reuse the variable.
		int nextRowIndex = 0;

		// データセットループ
		for (int i = 0; i < dataList.size(); i++) {

			// dataList is a raw List, so any element that is not a SettlementForecastCashFlowDto
			// fails here with ClassCastException. An empty list leaves a workbook with no sheets.
			SettlementForecastCashFlowDto data = (SettlementForecastCashFlowDto) dataList.get(i);

			// A change in either the company code or the vessel code starts a new sheet with its
			// own heading and print settings.
			if (!kaiCode.equals(Util.avoidNull(data.getKAI_CODE()))
				|| !vesselCode.equals(Util.avoidNull(data.getVESSEL_CODE()))) {

				// シート名は船名
				sheet = wb.createSheet();

				// 印刷用設定
				setPrintStyle(sheet);
				// Hides gridlines, sets the zoom and fixes the widths of the twelve columns before
				// any cell is written.
				setSheetStyle(sheet);

				// Null or empty names and codes become empty text, so a record that has neither
				// yields the sheet name "()".
				String vesselName = Util.isNullOrEmpty(data.getVESSEL_NAMES()) ? "" : Util.avoidNull(data
					.getVESSEL_NAMES()).replace("/", " ");
				String vesselCodes = Util.isNullOrEmpty(data.getVESSEL_CODE()) ? "" : Util.avoidNull(data
					.getVESSEL_CODE()).replace("/", " ");

				// sheetnum equals the index of the sheet just created, because it is only
				// incremented after the header is built. Excel does not allow '/' in sheet names,
				// so it is replaced with a space in both the name and the code part. The result is
				// "name(codes)", with a number appended when that name is already in use.
				String sheetName = vesselName + "(" + vesselCodes + ")";
				// Example: if a sheet named "X(Y)" already exists, the loop below tries "X(Y) 2",
				// then "X(Y) 3", and stops at the first name that getSheetIndex does not find.
				String uniqueSheetName = sheetName;
				for (int n = 2; wb.getSheetIndex(uniqueSheetName) >= 0; n++) {
					uniqueSheetName = sheetName + " " + n;
				}
				wb.setSheetName(sheetnum, uniqueSheetName);

				// (印刷範囲を決定)
				wb.setPrintArea(sheetnum, "$A$1:$L$44");

				// 1行目:タイトル
				HSSFRow newrow = sheet.createRow(nextRowIndex + 0);
				// Heading rows are placed at nextRowIndex plus 0 to 3, which is rows 0 to 3,
				// because nextRowIndex is always 0 when a sheet is created.
				HSSFCell newcell = newrow.createCell((short) 0);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleBold);
				// The title word follows the report-level outputDivision field, which must be set
				// beforehand since equals is called on it; every value other than BS and PL gets
				// the third word.
				if (outputDivision.equals(OutputDivision.BS)) {
					newcell.setCellValue(getWord("C02378"));
				} else if (outputDivision.equals(OutputDivision.PL)) {
					newcell.setCellValue(getWord("C02379"));
				} else {
					newcell.setCellValue(getWord("C01356"));
				}

				// 2行目:船名、船コード、期日
				String dueDate = StringUtil.leftBX(Util.avoidNull(data.getDUE_DATE()), 10).replace("-", "/");
				// Row 1 combines the record's vessel names, its vessel code in parentheses and the
				// due date, which is passed through StringUtil.leftBX with length 10 and then has
				// its dashes turned into slashes.
				newrow = sheet.createRow(nextRowIndex + 1);
				newcell = newrow.createCell((short) 0);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleBold);
				newcell.setCellValue(Util.avoidNull(data.getVESSEL_NAMES()) + ":" + "(" + Util.avoidNull(data
					.getVESSEL_CODE()) + ") " + Util.avoidNull(dueDate) + ":");

				// 3行目:通貨、為替レート、作成日
				newrow = sheet.createRow(nextRowIndex + 2);
				newcell = newrow.createCell((short) 6);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleRight);
				// Column G of row 2 uses one word pair when curCode equals the USD code and
				// another pair for every other value, including the empty default when setCurCode
				// was never called.
				if (USD.equals(curCode)) {
					newcell.setCellValue(getWord("C02242") + ":" + getWord("C02382") + getWord("C01334"));
				} else {
					newcell.setCellValue(getWord("C02242") + ":" + getWord("C02383") + getWord("C01340"));
				}
				newcell = newrow.createCell((short) 7);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleCenter);
				sheet.addMergedRegion(new Region(nextRowIndex + 2, (short) 7, nextRowIndex + 2, (short) 8));
				newcell.setCellValue(getWord("C01334") + "1.00=" + getWord("C01408") + rate + ".-");

				newcell = newrow.createCell((short) 11);
				setNewCellType(newcell);
				newcell.setCellStyle(styleTitleRight);
				// Column L of row 2 shows the creation date from Util.getCurrentDate, formatted by
				// DateUtil.toYMDString.
				newcell.setCellValue(getWord("C00169") + ":" + DateUtil.toYMDString(Util.getCurrentDate()));

				// 4行目:見出し(科目、各年度)
				newrow = sheet.createRow(nextRowIndex + 3);
				// The heading spans the same twelve columns, A to L, as the print area and the
				// detail rows, with the outer medium borders coming from the left and right
				// heading styles.
				for (int j = 0; j < 12; j++) {
					newcell = newrow.createCell((short) j);
					setNewCellType(newcell);

					if (j == 0) {
						newcell.setCellStyle(styleHeadLeft);
					} else if (j == 11) {
						newcell.setCellStyle(styleHeadRight);
					} else {
						newcell.setCellStyle(styleHeadCenter);
					}

					// Column 0 holds the account heading word; column j shows fiscalYear + j - 2,
					// so for fiscal year 2020 columns B to L read 2019 through 2029, the years
					// that AMOUNT0 to AMOUNT10 are placed under.
					newcell.setCellValue(j == 0 ? getWord("C01394") : String.valueOf(this.fiscalYear + j - 2));
				}

				// Incremented only after setSheetName and setPrintArea have used the current
				// index, which keeps the counter equal to the new sheet's position.
				sheetnum++;
			}

			// getLastRowNum is zero-based: right after a heading it is 3, so the first detail row
			// lands on row 4, and each later record on the same sheet goes directly below the
			// previous one.
			nextRowIndex = sheet.getLastRowNum();

			// j advances once per cell, giving columns 0 to 11; styleFlag 1 marks the left edge, 2
			// the ten middle cells and 3 the right edge, matching the border layout of the heading
			// row.
			int j = 0;
			HSSFRow newrow = sheet.createRow(nextRowIndex + 1);

			// Account
			HSSFCell newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 1);
			// The account name is written as given; like every amount cell, this cell was set to
			// the string type first, so Excel sees the amounts as text, not as numbers.
			newcell.setCellValue(data.getCFP_SUBJECT_NAME());

			// 各年度の金額
			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			// Each amount column uses the record's DEC_KETA for decimal places and its layout, so
			// a label record gets empty amount cells across the whole row.
			newcell.setCellValue(formatKinngaku(data.getAMOUNT0(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT1(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT2(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT3(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT4(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT5(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT6(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT7(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT8(), data.getDEC_KETA(), data.getLayout()));

			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 2);
			newcell.setCellValue(formatKinngaku(data.getAMOUNT9(), data.getDEC_KETA(), data.getLayout()));

			// 右端列
			newcell = newrow.createCell((short) (0 + j++));
			setNewCellType(newcell);
			setNewCellStyle(newcell, data, 3);
			// The eleventh amount, AMOUNT10, takes the right-edge style that closes the table's
			// medium outer border.
			newcell.setCellValue(formatKinngaku(data.getAMOUNT10(), data.getDEC_KETA(), data.getLayout()));

			// The codes are remembered only after the row is written, so the next record compares
			// against this one.
			kaiCode = Util.avoidNull(data.getKAI_CODE());
			vesselCode = Util.avoidNull(data.getVESSEL_CODE());
			// Reset so that a sheet created by the next record writes its heading from row 0; rows
			// on an existing sheet are placed through getLastRowNum instead.
			nextRowIndex = 0;
		}
	}

	/**
	 * セルスタイルを設定
	 */
	private void setCellStyles() {

		// Runs once per report and builds 24 styles, each with its own font from
		// getDefaultCellStyle, plus one extra font for the bold title, 25 fonts in all, shared by
		// every sheet. Body suffixes: 0 plain, 1 pale blue fill, 2 fill with a double bottom line,
		// 3 double bottom line only; Foot suffixes: 0 plain, 1 filled.
		styleHeadLeft = getDefaultCellStyle();
		// 上の罫線太
		styleHeadLeft.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
		// 下の罫線二重
		styleHeadLeft.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線太
		styleHeadLeft.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		// 右の罫線無し
		styleHeadLeft.setBorderRight(HSSFCellStyle.BORDER_NONE);

		// Heading cells other than column A are centred; column A keeps the default alignment.
		styleHeadCenter = getDefaultCellStyle();
		// 上の罫線太
		styleHeadCenter.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
		// 下の罫線二重
		styleHeadCenter.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線細
		styleHeadCenter.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線無し
		styleHeadCenter.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 中央寄せ
		styleHeadCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);

		styleHeadRight = getDefaultCellStyle();
		// 上の罫線太
		styleHeadRight.setBorderTop(HSSFCellStyle.BORDER_MEDIUM);
		// 下の罫線二重
		styleHeadRight.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線細
		styleHeadRight.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線太
		styleHeadRight.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		// 中央寄せ
		styleHeadRight.setAlignment(HSSFCellStyle.ALIGN_CENTER);

		// The body left-column styles set no alignment, so account names keep the default, while
		// the middle and right body styles below are right-aligned for amounts.
		styleBodyLeft0 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyLeft0.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線細
		styleBodyLeft0.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		// 左の罫線太
		styleBodyLeft0.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		// 右の罫線無し
		styleBodyLeft0.setBorderRight(HSSFCellStyle.BORDER_NONE);

		styleBodyLeft1 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyLeft1.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線細
		styleBodyLeft1.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		// 左の罫線太
		styleBodyLeft1.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		// 右の罫線無し
		styleBodyLeft1.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 背景色
		styleBodyLeft1.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		// The fill colour only shows because the fill pattern is set to solid; the foreground
		// colour on its own does not paint the cell.
		styleBodyLeft1.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

		styleBodyLeft2 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyLeft2.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線二重
		styleBodyLeft2.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線太
		styleBodyLeft2.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		// 右の罫線無し
		styleBodyLeft2.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 背景色
		styleBodyLeft2.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleBodyLeft2.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

		styleBodyLeft3 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyLeft3.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線二重
		styleBodyLeft3.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線太
		styleBodyLeft3.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		// 右の罫線無し
		styleBodyLeft3.setBorderRight(HSSFCellStyle.BORDER_NONE);

		styleBodyCenter0 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyCenter0.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線細
		styleBodyCenter0.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		// 左の罫線細
		styleBodyCenter0.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線無し
		styleBodyCenter0.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 右寄せ
		styleBodyCenter0.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleBodyCenter1 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyCenter1.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線細
		styleBodyCenter1.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		// 左の罫線細
		styleBodyCenter1.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線無し
		styleBodyCenter1.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 背景色
		styleBodyCenter1.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleBodyCenter1.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 右寄せ
		styleBodyCenter1.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleBodyCenter2 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyCenter2.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線二重
		styleBodyCenter2.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線細
		styleBodyCenter2.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線無し
		styleBodyCenter2.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 背景色
		styleBodyCenter2.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleBodyCenter2.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 右寄せ
		styleBodyCenter2.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleBodyCenter3 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyCenter3.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線二重
		styleBodyCenter3.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線細
		styleBodyCenter3.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線無し
		styleBodyCenter3.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 右寄せ
		styleBodyCenter3.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleBodyRight0 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyRight0.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線細
		styleBodyRight0.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		// 左の罫線細
		styleBodyRight0.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線太
		styleBodyRight0.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		// 右寄せ
		styleBodyRight0.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleBodyRight1 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyRight1.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線細
		styleBodyRight1.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		// 左の罫線細
		styleBodyRight1.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線太
		styleBodyRight1.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		// 背景色
		styleBodyRight1.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleBodyRight1.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 右寄せ
		styleBodyRight1.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleBodyRight2 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyRight2.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線二重
		styleBodyRight2.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線細
		styleBodyRight2.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線太
		styleBodyRight2.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		// 背景色
		styleBodyRight2.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleBodyRight2.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 右寄せ
		styleBodyRight2.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleBodyRight3 = getDefaultCellStyle();
		// 上の罫線無し
		styleBodyRight3.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線二重
		styleBodyRight3.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		// 左の罫線細
		styleBodyRight3.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線太
		styleBodyRight3.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		// 右寄せ
		styleBodyRight3.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		// Foot styles close the table with a medium bottom border; they are applied to records
		// whose layout is END.
		styleFootLeft0 = getDefaultCellStyle();
		// 上の罫線無し
		styleFootLeft0.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線太
		styleFootLeft0.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		// 左の罫線太
		styleFootLeft0.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		// 右の罫線無し
		styleFootLeft0.setBorderRight(HSSFCellStyle.BORDER_NONE);

		styleFootLeft1 = getDefaultCellStyle();
		// 上の罫線無し
		styleFootLeft1.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線太
		styleFootLeft1.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		// 左の罫線太
		styleFootLeft1.setBorderLeft(HSSFCellStyle.BORDER_MEDIUM);
		// 右の罫線無し
		styleFootLeft1.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 背景色
		styleFootLeft1.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleFootLeft1.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

		styleFootCenter0 = getDefaultCellStyle();
		// 上の罫線無し
		styleFootCenter0.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線太
		styleFootCenter0.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		// 左の罫線細
		styleFootCenter0.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線無し
		styleFootCenter0.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 右寄せ
		styleFootCenter0.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleFootCenter1 = getDefaultCellStyle();
		// 上の罫線無し
		styleFootCenter1.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線太
		styleFootCenter1.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		// 左の罫線細
		styleFootCenter1.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線無し
		styleFootCenter1.setBorderRight(HSSFCellStyle.BORDER_NONE);
		// 背景色
		styleFootCenter1.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleFootCenter1.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 右寄せ
		styleFootCenter1.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleFootRight0 = getDefaultCellStyle();
		// 上の罫線無し
		styleFootRight0.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線太
		styleFootRight0.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		// 左の罫線細
		styleFootRight0.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線太
		styleFootRight0.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		// 右寄せ
		styleFootRight0.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		styleFootRight1 = getDefaultCellStyle();
		// 上の罫線無し
		styleFootRight1.setBorderTop(HSSFCellStyle.BORDER_NONE);
		// 下の罫線太
		styleFootRight1.setBorderBottom(HSSFCellStyle.BORDER_MEDIUM);
		// 左の罫線細
		styleFootRight1.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		// 右の罫線太
		styleFootRight1.setBorderRight(HSSFCellStyle.BORDER_MEDIUM);
		// 背景色
		styleFootRight1.setFillForegroundColor(IndexedColors.PALE_BLUE.getIndex());
		styleFootRight1.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		// 右寄せ
		styleFootRight1.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		// The font built below replaces the one getDefaultCellStyle just attached, adding bold and
		// a single underline at the same size and face.
		styleTitleBold = getDefaultCellStyle();
		// フォントサイズ：11
		HSSFFont font = wb.createFont();
		font.setFontHeightInPoints((short) 11);
		// フォント
		font.setFontName(super.getFont());
		// 太字
		font.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);
		// 下線
		font.setUnderline(HSSFFont.U_SINGLE);
		styleTitleBold.setFont(font);

		// Used for the merged rate cell in row 2; styleTitleRight below serves the currency label
		// and the creation date.
		styleTitleCenter = getDefaultCellStyle();
		// 中央寄せ
		styleTitleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);

		styleTitleRight = getDefaultCellStyle();
		// 右寄せ
		styleTitleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
	}

	/**
	 * セルのデフォルトスタイルを取得
	 * 
	 * @return HSSFCellStyle
	 */
	private HSSFCellStyle getDefaultCellStyle() {

		// Every call adds a new style and a new font to wb, so the result can only be used with
		// the current workbook.
		HSSFCellStyle style = wb.createCellStyle();

		HSSFFont font = wb.createFont();
		// 11-point text in the face returned by the base class's getFont, the base for every style
		// in the report.
		font.setFontHeightInPoints((short) 11);
		font.setFontName(super.getFont());
		style.setFont(font);

		return style;
	}

	/**
	 * 印刷設定
	 * 
	 * @param sheet
	 */
	private void setPrintStyle(HSSFSheet sheet) {
		HSSFPrintSetup hps = sheet.getPrintSetup();
		// 用紙サイズをA4に設定
		hps.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE);
		hps.setLandscape(true); // 横
		sheet.setAutobreaks(true); // 改ページは自動で行う
		// 0.7874015748031495 is 2 divided by 2.54; POI margins are given in inches, so each of the
		// four margins is 2 cm.
		double margin = 0.7874015748031495;
		sheet.setMargin((short) 0, margin); // 左
		sheet.setMargin((short) 1, margin); // 右
		sheet.setMargin((short) 2, margin); // 上
		sheet.setMargin((short) 3, margin); // 下
	}

	/**
	 * シートスタイル設定
	 * 
	 * @param sheet
	 */
	private void setSheetStyle(HSSFSheet sheet) {
		// 17/20 gives an 85% zoom.
		sheet.setZoom(17, 20);
		sheet.setDisplayGridlines(false);
		// Widths are in units of 1/256 of a character: 8976 gives about 35 characters for the
		// account column, 3520 about 13.75 for each of the eleven amount columns.
		sheet.setColumnWidth((short) 0, (short) 8976);
		sheet.setColumnWidth((short) 1, (short) 3520);
		sheet.setColumnWidth((short) 2, (short) 3520);
		sheet.setColumnWidth((short) 3, (short) 3520);
		sheet.setColumnWidth((short) 4, (short) 3520);
		sheet.setColumnWidth((short) 5, (short) 3520);
		sheet.setColumnWidth((short) 6, (short) 3520);
		sheet.setColumnWidth((short) 7, (short) 3520);
		sheet.setColumnWidth((short) 8, (short) 3520);
		sheet.setColumnWidth((short) 9, (short) 3520);
		sheet.setColumnWidth((short) 10, (short) 3520);
		sheet.setColumnWidth((short) 11, (short) 3520);
	}

	/**
	 * セルの型を設定する。
	 * 
	 * @param newcell
	 */
	private void setNewCellType(HSSFCell newcell) {
		// Every cell written by createReport passes through here, so all cells, including amounts
		// and year headings, are string cells.
		newcell.setCellType(HSSFCell.CELL_TYPE_STRING);
	}

	/**
	 * セルのStyleを設定する。
	 * 
	 * @param newcell
	 * @param data
	 * @param styleFlag
	 */
	private void setNewCellStyle(HSSFCell newcell, SettlementForecastCashFlowDto data, int styleFlag) {

		// The rule set follows the record's own output division, not the outputDivision field used
		// for the title. A null division throws NullPointerException, as switching on a null enum
		// does; any other unlisted value leaves the cell without a style.
		switch (data.getOutputDivision()) {

			case BS:
				setCellStyleBS(newcell, styleFlag, data);
				break;

			case PL:
				setCellStylePL(newcell, styleFlag, data);
				break;

			case CF:
				setCellStyleCF(newcell, styleFlag, data);
				break;

			default:
				// nop
				break;
		}
	}

	/**
	 * CF計算表_Cellの設定
	 *
	 * @param newcell
	 * @param styleFlag
	 * @param data
	 */
	private void setCellStyleCF(HSSFCell newcell, int styleFlag, SettlementForecastCashFlowDto data) {

		// styleFlag 1, 2 and 3 pick the left, middle or right variant of the same look; any other
		// flag leaves the cell unstyled.
		String subjectCode = data.getCFP_SUBJECT_CODE();

		// Endの場合
		if (LayoutDivision.END.equals(data.getLayout())) {
			switch (styleFlag) {
				case 1:
					newcell.setCellStyle(styleFootLeft0);
					break;
				case 2:
					newcell.setCellStyle(styleFootCenter0);
					break;
				case 3:
					newcell.setCellStyle(styleFootRight0);
					break;
				default:
					break;
			}
		} else {
			// 科目コードにより背景色・下罫線を切り替える
			switch (styleFlag) {
				case 1:
					// One CF subject code gets the pale blue fill, three others get fill plus a
					// double bottom line, and every other code, including null, gets the plain
					// style. For example, a record with code 0000030008 in a middle column takes
					// styleBodyCenter2.
					if ("0000020014".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyLeft1);
					} else if ("0000010003".equals(subjectCode) || "0000030008".equals(subjectCode)
						|| "0000040009".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyLeft2);
					} else {
						newcell.setCellStyle(styleBodyLeft0);
					}
					break;
				case 2:
					if ("0000020014".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyCenter1);
					} else if ("0000010003".equals(subjectCode) || "0000030008".equals(subjectCode)
						|| "0000040009".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyCenter2);
					} else {
						newcell.setCellStyle(styleBodyCenter0);
					}
					break;
				case 3:
					if ("0000020014".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyRight1);
					} else if ("0000010003".equals(subjectCode) || "0000030008".equals(subjectCode)
						|| "0000040009".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyRight2);
					} else {
						newcell.setCellStyle(styleBodyRight0);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * PL計算表_Cellの設定
	 *
	 * @param newcell
	 * @param styleFlag
	 * @param data
	 */
	private void setCellStylePL(HSSFCell newcell, int styleFlag, SettlementForecastCashFlowDto data) {

		// Endの場合
		if (LayoutDivision.END.equals(data.getLayout())) {
			// PL END rows get the filled foot styles.
			switch (styleFlag) {
				case 1:
					newcell.setCellStyle(styleFootLeft1);
					break;
				case 2:
					newcell.setCellStyle(styleFootCenter1);
					break;
				case 3:
					newcell.setCellStyle(styleFootRight1);
					break;
				default:
					break;
			}
		} else {
			// 科目コードにより背景色・下罫線を切り替える
			String subjectCode = data.getCFP_SUBJECT_CODE();
			switch (styleFlag) {
				case 1:
					// PL has four outcomes: one code filled, two codes filled with a double bottom
					// line, two codes with a double bottom line and no fill (the only place the
					// ...3 styles are used), and plain for the rest, including null.
					if ("1000010002".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyLeft1);
					} else if ("1000010009".equals(subjectCode) || "1000010010".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyLeft2);
					} else if ("1000010017".equals(subjectCode) || "1000010016".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyLeft3);
					} else {
						newcell.setCellStyle(styleBodyLeft0);
					}
					break;
				case 2:
					if ("1000010002".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyCenter1);
					} else if ("1000010009".equals(subjectCode) || "1000010010".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyCenter2);
					} else if ("1000010017".equals(subjectCode) || "1000010016".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyCenter3);
					} else {
						newcell.setCellStyle(styleBodyCenter0);
					}
					break;
				case 3:
					if ("1000010002".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyRight1);
					} else if ("1000010009".equals(subjectCode) || "1000010010".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyRight2);
					} else if ("1000010017".equals(subjectCode) || "1000010016".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyRight3);
					} else {
						newcell.setCellStyle(styleBodyRight0);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * BS計算表_Cellの設定
	 *
	 * @param newcell
	 * @param styleFlag
	 * @param data
	 */
	private void setCellStyleBS(HSSFCell newcell, int styleFlag, SettlementForecastCashFlowDto data) {

		// Endの場合
		if (LayoutDivision.END.equals(data.getLayout())) {
			switch (styleFlag) {
				case 1:
					newcell.setCellStyle(styleFootLeft1);
					break;
				case 2:
					newcell.setCellStyle(styleFootCenter1);
					break;
				case 3:
					newcell.setCellStyle(styleFootRight1);
					break;
				default:
					break;
			}
		} else {
			// 科目コードにより背景色・下罫線を切り替える
			String subjectCode = data.getCFP_SUBJECT_CODE();
			switch (styleFlag) {
				case 1:
					// BS fills two codes and gives three others fill plus a double bottom line; no
					// code appears in two branches, so the order of the checks does not change the
					// result.
					if ("2000010004".equals(subjectCode) || "2000010009".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyLeft1);
					} else if ("2000010011".equals(subjectCode) || "2000010018".equals(subjectCode)
						|| "2000010023".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyLeft2);
					} else {
						newcell.setCellStyle(styleBodyLeft0);
					}
					break;
				case 2:
					if ("2000010004".equals(subjectCode) || "2000010009".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyCenter1);
					} else if ("2000010011".equals(subjectCode) || "2000010018".equals(subjectCode)
						|| "2000010023".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyCenter2);
					} else {
						newcell.setCellStyle(styleBodyCenter0);
					}
					break;
				case 3:
					if ("2000010004".equals(subjectCode) || "2000010009".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyRight1);
					} else if ("2000010011".equals(subjectCode) || "2000010018".equals(subjectCode)
						|| "2000010023".equals(subjectCode)) {
						newcell.setCellStyle(styleBodyRight2);
					} else {
						newcell.setCellStyle(styleBodyRight0);
					}
					break;
				default:
					break;
			}
		}
	}

	/**
	 * 金額のフォーマットを変更する
	 * 
	 * @param amount 金額
	 * @param decKeta 小数桁数
	 * @param layoutDivision 表示タイプ
	 * @return String
	 */
	private String formatKinngaku(BigDecimal amount, int decKeta, LayoutDivision layoutDivision) {
		// Created for each cell from the pattern NumberFormatUtil.makeNumberFormat returns for
		// decKeta; where the pattern has fewer decimals than the amount, DecimalFormat rounds
		// HALF_EVEN by default.
		DecimalFormat decimalFormat = new DecimalFormat(NumberFormatUtil.makeNumberFormat(decKeta));
		String strR = "";

		// ラベル行は金額を表示しない
		if (LayoutDivision.LABEL.equals(layoutDivision)) {
			strR = "";
		} else if (amount == null) {
			// A missing amount is shown as zero in the same pattern, so in the sheet it cannot be
			// told apart from a real zero.
			strR = decimalFormat.format(0L);
		} else {
			strR = decimalFormat.format(amount);
		}

		return strR;
	}

	/**
	 * 帳票のバイナリを取得<br>
	 * 
	 * @return バイナリ
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		// Hands wb to ExcelReportLayout.getBinary; call it after createReport, otherwise the empty
		// workbook from the field initializer is what gets passed.
		return super.getBinary(wb);
	}

	/**
	 * FiscalYear設定
	 * 
	 * @param fiscalYear
	 */
	public void setFiscalYear(int fiscalYear) {
		// Read only for the year headings; it must be set before createReport.
		this.fiscalYear = fiscalYear;
	}

	/**
	 * CurCode設定
	 * 
	 * @param curCode
	 */
	public void setCurCode(String curCode) {
		// Compared with the USD code for the currency label; the default empty string takes the
		// non-USD wording.
		this.curCode = curCode;
	}

	/**
	 * Rate設定
	 * 
	 * @param rate
	 */
	public void setRate(String rate) {
		// Inserted verbatim into the rate cell, with no number formatting applied.
		this.rate = rate;
	}

	/**
	 * OutputDivision設定
	 * 
	 * @param outputDivision
	 */
	public void setOutputDivision(OutputDivision outputDivision) {
		// Must be non-null before createReport, which calls equals on it for the title; it does
		// not affect cell styles, which follow each record's own division.
		this.outputDivision = outputDivision;
	}
}
