/*
 * Builds an A4 portrait Excel (HSSF) invoice workbook from a list of AdjustmentOutput rows.
 * createReport walks the list and puts each run of consecutive rows sharing TRI_CODE, SHIP_CODE
 * and AC_CODE on its own sheet. It cuts that run into pages of 14 detail lines, each laid out in a
 * block of 41 rows. For each page it calls createHeader, then createDetail, and on the last page
 * setTotalValue. The total and tax fields are reset per sheet, added to by createDetail and read
 * by setTotalValue, so that call order must hold; getBinary then serializes whichever workbook the
 * last createReport built.
 */
package jp.co.zaltefen.trans.agency.hb.logic.report;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.agency.hb.entity.AdjustmentOutput;
import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;

/**
 * 帳表出力 社内Invoice出力 帳表
 *
 */
public class AdjustmentOutputReport extends ExcelReportLayout implements ExcelLayout {

	// 帳表項目
	String[] headers;

	/**  Row columns高さ */
	private static final short ROWHIGTH = 300;

	/**  Row columns幅 */
	private static final short COLWIDTH = 2;

	/**  Row columns左カラム */
	private static final short LEFTLINE = 4;

	/**  Row columns右カラム */
	private static final short RIGTHLINE = 18;

	/** ページ一行数 */
	private static final short MAXROW = 41;

	/** 印刷明細行数 */
	private static final short DETAILROW = 14;

	/** 印刷Columns数 */
	private static final short MAXCOL = 26;

	/** 税付ございチェックボックスチェック判断 */
	private String taxChecked = "0";

	/** 摘要ございチェックボックスチェック判断 */
	private String tekChecked = "0";

	/** 合計 */
	BigDecimal total = new BigDecimal("0");

	/** 税額合計 */
	BigDecimal tax = new BigDecimal("0");

	/** space */
	private static final String SPACE = " ";

	/**
	 * Work book
	 */
	private HSSFWorkbook wb = new HSSFWorkbook();

	/** 下線のみのセルスタイル（ワークブックごとに共有） */
	private HSSFCellStyle bottomBorderStyle;

	/**
	 * 下線のみのセルスタイルを取得する
	 */
	private HSSFCellStyle getBottomBorderStyle() {
		// Created lazily and then reused for every bottom-only cell, so a sheet does not create
		// one style per cell; it is tied to the current wb, which is why createReport sets it back
		// to null when it replaces the workbook.
		if (bottomBorderStyle == null) {
			bottomBorderStyle = wb.createCellStyle();
			// Border value 1 is the thin line style in HSSF.
			bottomBorderStyle.setBorderBottom((short) 1);
		}
		return bottomBorderStyle;
	}

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public AdjustmentOutputReport(String lang) {
		// The base class receives the language first, then initLayout fills the workbook and the
		// three column captions.
		super(lang);
		initLayout();
	}

	/**
	 * 初期化処理
	 */
	private void initLayout() {
		// Replaces the workbook made by the field initializer; createReport replaces it again, so
		// only the workbook from the latest createReport reaches getBinary.
		wb = new HSSFWorkbook();

		headers = new String[] { "DATE", "DESCRIPTION", "AMOUNT" };

	}

	/** 
	* 罫線出力（borderBottomとborderLeft）setValueBorder()
	*/
	void setValueBorder(HSSFRow newrow, HSSFCell newcell, HSSFCellStyle cellStyle, String value, int start, int end) {

		// The caller's style is changed in place, so each caller passes a freshly created style.
		// The first cell of the range gets the value with left and bottom borders, and cells
		// start+1 to end get only the shared bottom line, so the merged range shows one box.
		cellStyle.setBorderBottom((short) 1);
		cellStyle.setBorderLeft((short) 1);
		newcell.setCellStyle(cellStyle);
		newcell.setCellValue(value);

		for (int i = start + 1; i <= end; i++) {
			newcell = newrow.createCell((short) i);
			newcell.setCellStyle(getBottomBorderStyle());
		}
	}

	/** 
	* 罫線出力（borderBottomとborderLeft）setValueBorder()
	*/
	void setValueBorder(HSSFRow newrow, HSSFCell newcell, HSSFCellStyle cellStyle, BigDecimal value, int start, int end) {

		cellStyle.setBorderBottom((short) 1);
		cellStyle.setBorderLeft((short) 1);
		// getFormat registers the pattern in the workbook's format table if it is not already
		// there; with "#,##0.0000", 1234.5 displays as 1,234.5000.
		HSSFDataFormat format = wb.createDataFormat();
		cellStyle.setDataFormat(format.getFormat("#,##0.0000"));

		newcell.setCellStyle(cellStyle);
		// The cell stores a double, so digits beyond double precision are not kept.
		newcell.setCellValue(value.doubleValue());

		for (int i = start + 1; i <= end; i++) {
			newcell = newrow.createCell((short) i);
			newcell.setCellStyle(getBottomBorderStyle());
		}
	}

	/** 
	* 罫線出力（borderBottom）setHeadTopBorder()
	*/
	void setHeadTopBorder(HSSFRow newrow, HSSFCell newcell, HSSFCellStyle cellStyle, int start, int end) {

		// Both the passed cell and the passed style are ignored: each column from start to end
		// gets a new cell with its own bottom-only style.
		for (int i = start; i <= end; i++) {
			newcell = newrow.createCell((short) i);
			cellStyle = wb.createCellStyle();

			cellStyle.setBorderBottom((short) 1);
			newcell.setCellStyle(cellStyle);
		}
	}

	/** 
	* 罫線出力（borderBottomとborderLeft）setHeadBorder()
	*/
	void setHeadBorder(HSSFRow newrow, HSSFCell newcell, HSSFCellStyle cellStyle, String value, int start, int end) {
		// createHeader passes the same cellStyleCenter to all three header calls, so the three
		// captions share this one mutated style object.
		cellStyle.setBorderBottom((short) 1);
		cellStyle.setBorderLeft((short) 1);
		cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		newcell.setCellStyle(cellStyle);
		newcell.setCellValue(value);

		for (int i = start + 1; i <= end; i++) {
			newcell = newrow.createCell((short) i);
			cellStyle = wb.createCellStyle();

			cellStyle.setBorderBottom((short) 1);
			newcell.setCellStyle(cellStyle);
		}
	}

	/**
	 * 帳表作成
	 * 
	 * @param dataList データ一覧
	 * @param parTaxChecked
	 * @param parTekChecked
	 */
	public void createReport(List dataList, String parTaxChecked, String parTekChecked) {

		// Only the value "1" turns on the tax line in setTotalValue and the description text in
		// createDetail.
		taxChecked = parTaxChecked;
		tekChecked = parTekChecked;
		// 帳表新規作成
		wb = new HSSFWorkbook();
		// Forces getBottomBorderStyle to build a style owned by the new workbook.
		bottomBorderStyle = null;
		int startPrint = 0;
		// Starting at -1 lets the outer loop's step, start = endPrint + 1, move from one group to
		// the next.
		int endPrint = -1;
		String sheetName = "";

		// An empty list creates no sheet at all.
		for (int start = 0; start < dataList.size(); start = endPrint + 1) {

			startPrint = start;

			AdjustmentOutput startRow = (AdjustmentOutput) dataList.get(start);
			// The sheet name uses only SHIP_CODE and AC_CODE, while grouping also uses TRI_CODE,
			// so two groups can produce the same name; the suffix loop below handles that.
			sheetName = startRow.getSHIP_CODE() + SPACE + startRow.getAC_CODE();

			// ヘッダーチェック
			String compare = startRow.getTRI_CODE() + startRow.getSHIP_CODE() + startRow.getAC_CODE();

			// Finds the last index of the run that shares the start row's key. Example with keys
			// A, A, B: from start 0, index 2 differs, so endPrint = 1; from start 2, index 2 is
			// the last element, so endPrint = 2.
			for (int end = start; end < dataList.size(); end++) {
				AdjustmentOutput endr = (AdjustmentOutput) dataList.get(end);
				String compare1 = endr.getTRI_CODE() + endr.getSHIP_CODE() + endr.getAC_CODE();

				if (!compare.equals(compare1)) {
					endPrint = end - 1;
					break;
				} else if (end + 1 == dataList.size()) {
					endPrint = end;
					break;
				}
			}

			// sheet新規作成
			String baseSheetName = sheetName;
			// Duplicate names become "SHIP AC (2)", "SHIP AC (3)" and so on, checked without
			// regard to case by containsSheetName.
			int sheetNo = 2;
			while (containsSheetName(sheetName)) {
				sheetName = baseSheetName + " (" + sheetNo++ + ")";
			}
			HSSFSheet sheet = wb.createSheet(sheetName);

			// 上下、左右　
			sheet.setMargin((short) 2, 0.2); // Bottom
			sheet.setMargin((short) 3, 0.25); // Top
			sheet.setMargin((short) 0, 0.70); // Left Margin
			sheet.setMargin((short) 1, 0.70); // Right Margin
			// Prints portrait on A4; the header and footer margins are in inches like the sheet
			// margins above.
			HSSFPrintSetup ps = sheet.getPrintSetup();
			ps.setLandscape(false); //　false ＝　Portrait、true = Landscape
			ps.setHeaderMargin(0.15);
			ps.setFooterMargin(0.20);
			ps.setPaperSize(HSSFPrintSetup.A4_PAPERSIZE); //用紙選択 A4 

			// column幅設定
			sheet.setDefaultColumnWidth(COLWIDTH);

			// 合計
			total = new BigDecimal("0");
			// 税額合計
			tax = new BigDecimal("0");

			// The number of decimals for the sheet's totals comes from the group's first row, and
			// defaults to 0 when that row has none.
			int intDecKeta0 = startRow.getDEC_KETA0() != null ? startRow.getDEC_KETA0() : 0;

			// Example with 30 rows: printPageCount = 2 and lastPageRowCount = 2. Pages at offsets
			// 0 and 41 hold rows 0–13 and 14–27, and a third page at offset 82 holds rows 28–29,
			// with the totals written there.
			if (endPrint + 1 - startPrint > DETAILROW) {
				// ページ件数
				int printPageCount = (endPrint + 1 - startPrint) / DETAILROW;
				// 最後ページ行数
				int lastPageRowCount = (endPrint + 1 - startPrint) % DETAILROW;
				int intPag = 0;
				// 先頭からｎページを印刷する
				for (int i = 0; i < printPageCount; i++) {
					intPag = i * MAXROW;
					// ヘッダデータ印刷
					createHeader(sheet, intPag, startRow);
					// データ明細
					createDetail(sheet, intPag, startPrint + (i * DETAILROW), startPrint + DETAILROW + (i * DETAILROW)
							- 1, dataList);
				}

				// 最後ページを印刷する
				if (lastPageRowCount != 0) {
					// Each page starts MAXROW (41) rows below the previous one, so page n begins
					// at row n*41.
					intPag = printPageCount * MAXROW;
					// ヘッダデータ印刷
					createHeader(sheet, intPag, startRow);
					// データ明細
					createDetail(sheet, intPag, startPrint + (printPageCount * DETAILROW), endPrint, dataList);
					// Offset 32 is the row after the 14 detail lines, which occupy offsets 18–31.
					// This must follow createDetail, because createDetail fills offsets 32–40 with
					// blank rows that setTotalValue then replaces.
					this.setTotalValue(sheet, intPag, total, tax, 32, intDecKeta0);
				} else {
					intPag = printPageCount * MAXROW;
					// When the rows fill whole pages, for example 28 rows, no extra page is made
					// and the totals go under the last full page at offset (2*41 - 41) + 32 = 73.
					this.setTotalValue(sheet, intPag - MAXROW, total, tax, 32, intDecKeta0);
				}

			} else {
				int intPag = 0;
				// ヘッダデータ印刷
				createHeader(sheet, intPag, startRow);
				// データ明細
				createDetail(sheet, intPag, startPrint, endPrint, dataList);
				// intPag is 0 here, so intPag + MAXROW - 9 = 32, the same total position as on
				// multi-page sheets.
				this.setTotalValue(sheet, intPag, total, tax, intPag + MAXROW - 9, intDecKeta0);
			}
			// Stops once the group reaches the end of the list.
			if (endPrint + 1 == dataList.size()) {
				break;
			}
		}
	}

	/**
	 * sheet名存在チェック
	 * @param name sheet名
	 * @return 存在する場合true
	 */
	private boolean containsSheetName(String name) {
		// Sheet names are compared without regard to case, so "a b" and "A B" count as the same
		// name.
		for (int k = 0; k < wb.getNumberOfSheets(); k++) {
			if (wb.getSheetName(k).equalsIgnoreCase(name)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * データ明細
	 * @param sheet
	 * @param intPag
	 * @param startPrint
	 * @param endPrint
	 * @param dataList
	 * @return 0
	 */
	private int createDetail(HSSFSheet sheet, int intPag, int startPrint, int endPrint, List dataList) {
		HSSFRow newrow = sheet.createRow(intPag + 0);
		HSSFCellStyle cellStyle = wb.createCellStyle();
		HSSFFont font = wb.createFont();
		font.setFontHeightInPoints((short) 11);
		font.setFontName("ＭＳ 明朝");
		// Counts from 1, so the first detail line lands at offset 18, just under the caption row
		// at offset 17.
		int detailCount = 1;

		int intDecKeta0 = 0;
		for (int i = startPrint; i <= endPrint; i++) {

			AdjustmentOutput data = (AdjustmentOutput) dataList.get(i);

			// HSSF row height is in twips (1/20 pt), so 300 * 2 = 600 gives 30-point detail rows.
			newrow = sheet.createRow(intPag + detailCount + 17);
			newrow.setHeight((short) (ROWHIGTH * 2));
			HSSFCell newcell = newrow.createCell((short) 2);

			// date
			sheet.addMergedRegion(new Region(intPag + detailCount + 17, (short) 2, intPag + detailCount
					+ 17, (short) 4));

			cellStyle = wb.createCellStyle();
			cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
			cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP);
			cellStyle.setFont(font);

			// Keeps characters 5 to 9 of the date string; for a 10-character year-first date this
			// is the month and day. A string shorter than 10 characters makes substring throw.
			String dealDate = DateUtil.toYMDString(data.getDEAL_DATE());
			dealDate = dealDate.substring(5, 10);

			this.setValueBorder(newrow, newcell, cellStyle, dealDate, 2, 4);

			newcell = newrow.createCell((short) 5);
			sheet.addMergedRegion(new Region(intPag + detailCount + 17
					, (short) 5, intPag + detailCount + 17, (short) 17));

			cellStyle = wb.createCellStyle();
			cellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
			cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP);
			cellStyle.setFont(font);

			cellStyle.setWrapText(true);

			// description chekced check
			String tek = "";
			// When descriptions are off, the cell is still drawn with its borders but left empty.
			if ("1".equals(tekChecked)) {
				tek = data.getGTEK();
			}

			this.setValueBorder(newrow, newcell, cellStyle, tek, 5, 17);

			newcell = newrow.createCell((short) 18);
			sheet.addMergedRegion(new Region(intPag + detailCount + 17,
					(short) 18, intPag + detailCount + 17, (short) 24));

			cellStyle = wb.createCellStyle();
			cellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
			cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP);
			cellStyle.setFont(font);

			// Commas are removed so that BigDecimal can parse the amount, for example "1,234.50"
			// becomes "1234.50"; an empty string or "0.0000" becomes "0".
			String kin = String.valueOf(data.getKIN());
			kin = kin.replaceAll(",", "");
			if ("".equals(kin) || "0.0000".equals(kin)) {
				kin = "0";
			}

			// Each line is formatted with its own decimal count, while the totals use the count
			// from the group's first row.
			if (data.getDEC_KETA0() != null) {
				intDecKeta0 = data.getDEC_KETA0();
			} else {
				intDecKeta0 = 0;
			}

			// The amount is written as formatted text through the String overload, not as a
			// number.
			this.setValueBorder(newrow, newcell, cellStyle, NumberFormatUtil.formatNumber(new BigDecimal(kin),intDecKeta0), 18, 24);

			// 合計
			total = total.add(new BigDecimal(kin));

			// 税率
			String taxRate = Util.avoidNull(data.getZEI_RATE());
			// Commas are removed from the rate for the same parsing reason as the amount.
			taxRate = taxRate.replaceAll(",", "");

			if (!"".equals(taxRate)) {
				// Takes the tax contained in a tax-inclusive amount: kin * rate / (100 + rate).
				// Rounding mode 4 is half-up, and the result keeps the scale of a. Example: kin
				// 1000 and rate 10 give 10000 / 110 = 90.909…, which rounds to 91 at scale 0.
				BigDecimal b = new BigDecimal("100").add(new BigDecimal(taxRate));
				BigDecimal a = new BigDecimal(kin).multiply(new BigDecimal(taxRate));
				BigDecimal result = a.divide(b, 4);
				// 税額合計
				tax = tax.add(result);
			}

			// Replaces the bottom-only cell that setValueBorder put in column 24 with one that
			// also has a right border, closing the table's right edge.
			newcell = newrow.createCell((short) 24);
			cellStyle = wb.createCellStyle();
			cellStyle.setBorderRight((short) 1);
			cellStyle.setBorderBottom((short) 1);
			newcell.setCellStyle(cellStyle);
			detailCount++;
		}

		// 一页不够14行的记录，补齐的区域加上外边框
		if (detailCount - 1 < DETAILROW) {
			for (int i = intPag + detailCount + 17; i <= (intPag + DETAILROW + 17); i++) {
				newrow = sheet.createRow(i);
				newrow.setHeight((short) (ROWHIGTH * 2));
				HSSFCell newcell = newrow.createCell((short) 2);

				// date
				cellStyle = wb.createCellStyle();
				cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
				cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP);
				cellStyle.setFont(font);

				this.setValueBorder(newrow, newcell, cellStyle, "", 2, 4);

				newcell = newrow.createCell((short) 5);
				cellStyle = wb.createCellStyle();
				cellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
				cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP);
				cellStyle.setFont(font);
				cellStyle.setWrapText(true);

				this.setValueBorder(newrow, newcell, cellStyle, "", 5, 17);

				newcell = newrow.createCell((short) 18);

				cellStyle = wb.createCellStyle();
				cellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
				cellStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_TOP);
				cellStyle.setFont(font);

				this.setValueBorder(newrow, newcell, cellStyle, "", 18, 24);

				newcell = newrow.createCell((short) 24);
				cellStyle = wb.createCellStyle();
				cellStyle.setBorderRight((short) 1);
				cellStyle.setBorderBottom((short) 1);
				newcell.setCellStyle(cellStyle);
			}
		}
		// 空白行
		for (int i = intPag + DETAILROW + 17 + 1; i < (intPag + MAXROW); i++) {
			newrow = setNewRow(sheet, i);
		}

		// The return value is always 0.
		return 0;
	}

	/**
	 * 合計印刷
	 * 
	 * @param sheet
	 * @param intPag
	 * @param total 合計
	 * @param tax 税額合計
	 * @param detailCount 合計出力開始行
	 * @param intDecKeta0 小数桁数
	 */
	private void setTotalValue(HSSFSheet sheet, int intPag, BigDecimal total, BigDecimal tax, int detailCount, int intDecKeta0) {
		HSSFCellStyle cellStyle = null;
		HSSFFont font = wb.createFont();
		font.setFontHeightInPoints((short) 11);
		font.setFontName("ＭＳ 明朝");
		// 合計出力開始行
		int emptyRow = detailCount;
		
		// The row at the start offset stays empty as a spacer; TOTAL goes one row below, and the
		// tax line two rows below.
		HSSFRow newrow = sheet.createRow(intPag + emptyRow);
		newrow.setHeight(ROWHIGTH);

		newrow = setNewRow(sheet, intPag + emptyRow + 1);
		HSSFCell newcell = newrow.createCell((short) 13);

		// The label spans columns 13–16, a colon sits in column 17, and the amount spans columns
		// 18–24, under the AMOUNT column.
		sheet.addMergedRegion(new Region(intPag + emptyRow + 1, (short) 13, intPag + emptyRow + 1, (short) 16));
		cellStyle = wb.createCellStyle();
		cellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		cellStyle.setFont(font);
		newcell.setCellStyle(cellStyle);
		newcell.setCellValue("TOTAL");

		newcell = newrow.createCell((short) 17);
		cellStyle = wb.createCellStyle();
		cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		cellStyle.setFont(font);
		newcell.setCellStyle(cellStyle);
		newcell.setCellValue(":");

		newcell = newrow.createCell((short) 18);

		sheet.addMergedRegion(new Region(intPag + emptyRow + 1, (short) 18, intPag + emptyRow + 1, (short) 24));
		cellStyle = wb.createCellStyle();
		cellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		cellStyle.setFont(font);
		cellStyle.setBorderBottom((short) 1);
		newcell.setCellStyle(cellStyle);

		newcell.setCellStyle(cellStyle);
		// Draws a bottom line under every column from 18 to 24, underlining the merged amount
		// area.
		this.setHeadTopBorder(newrow, newcell, cellStyle, 18, 24);

		// The total is formatted to intDecKeta0 decimals as a string.
		newcell.setCellValue(NumberFormatUtil.formatNumber(total, intDecKeta0));
		
		// 税付ございチェックした場合
		if ("1".equals(taxChecked)) {
			newrow = setNewRow(sheet, intPag + emptyRow + 2);
			newcell = newrow.createCell((short) 13);
	
			sheet.addMergedRegion(new Region(intPag + emptyRow + 2, (short) 13, intPag + emptyRow + 2, (short) 16));
			cellStyle = wb.createCellStyle();
			cellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
			cellStyle.setFont(font);
			newcell.setCellStyle(cellStyle);	
			newcell.setCellValue("Tax Inc.");
	
			newcell = newrow.createCell((short) 17);
			cellStyle = wb.createCellStyle();
			cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
			cellStyle.setFont(font);
			newcell.setCellStyle(cellStyle);
			newcell.setCellValue(":");
	
			newcell = newrow.createCell((short) 18);
	
			sheet.addMergedRegion(new Region(intPag + emptyRow + 2, (short) 18, intPag + emptyRow + 2, (short) 24));
			cellStyle = wb.createCellStyle();
			cellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
			cellStyle.setFont(font);
	
			cellStyle.setBorderBottom((short) 1);
			newcell.setCellStyle(cellStyle);
	
			this.setHeadTopBorder(newrow, newcell, cellStyle, 18, 24);
			
			// The summed tax is first rounded half-up to 4 decimals and then formatted with the
			// sheet's decimal count.
			tax = tax.setScale(4, BigDecimal.ROUND_HALF_UP);
			newcell.setCellValue(NumberFormatUtil.formatNumber(tax, intDecKeta0));}
		 else {
			// Without the tax line, the row is still recreated at standard height so the block
			// keeps the same height.
			newrow = setNewRow(sheet, intPag + emptyRow + 2);
		}
	}

	/**
	 * ヘッダー印刷
	 * 
	 * @param sheet
	 * @param intPag
	 * @param headData ヘッダデータ
	 */
	private void createHeader(HSSFSheet sheet, int intPag, AdjustmentOutput headData) {

		// All fonts and styles are created anew for every page header, so each page adds its own
		// set to the workbook.
		HSSFFont font = wb.createFont();
		font.setFontHeightInPoints((short) 11);
		font.setFontName("ＭＳ 明朝");

		HSSFFont fontTitle = wb.createFont();
		fontTitle.setFontHeightInPoints((short) 16);
		fontTitle.setFontName("ＭＳ 明朝");
		fontTitle.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		HSSFCellStyle cellStyleRight = wb.createCellStyle();
		cellStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		cellStyleRight.setFont(font);

		HSSFCellStyle cellStyleLeft = wb.createCellStyle();
		cellStyleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		cellStyleLeft.setFont(font);

		HSSFCellStyle cellStyleCenter = wb.createCellStyle();
		cellStyleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		cellStyleCenter.setFont(font);

		HSSFCellStyle cellStyleTitle = wb.createCellStyle();
		cellStyleTitle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		cellStyleTitle.setFont(fontTitle);

		// Offsets 0–2 are blank rows; the code and the print date go at offsets 3 and 4 in columns
		// 18–19.
		HSSFRow newrow = this.setNewRow(sheet, intPag + 0);
		newrow = this.setNewRow(sheet, intPag + 1);
		newrow = this.setNewRow(sheet, intPag + 2);
		newrow = this.setNewRow(sheet, intPag + 3);

		HSSFCell newcell = newrow.createCell((short) 18);
		newcell.setCellStyle(cellStyleRight);
		newcell.setCellValue("CODE:");

		newcell = newrow.createCell((short) 19);
		newcell.setCellStyle(cellStyleLeft);
		newcell.setCellValue(headData.getSHIP_CODE());

		newrow = this.setNewRow(sheet, intPag + 4);
		newcell = newrow.createCell((short) 18);
		newcell.setCellStyle(cellStyleRight);
		newcell.setCellValue("DATE:");

		newcell = newrow.createCell((short) 19);
		newcell.setCellStyle(cellStyleLeft);
		// The DATE field shows the date when the report is built, not a date from the data.
		String date = DateUtil.toYMDString(Util.getCurrentDate());
		newcell.setCellValue(date);

		newrow = this.setNewRow(sheet, intPag + 5);
		newrow = this.setNewRow(sheet, intPag + 6);
		newrow = this.setNewRow(sheet, intPag + 7);

		newcell = newrow.createCell((short) 0);
		// The title is merged across columns 0–25, the full 26-column print width.
		sheet.addMergedRegion(new Region(intPag + 7, (short) 0, intPag + 7, (short) 25));
		newcell.setCellStyle(cellStyleTitle);
		newcell.setCellValue("I N V O I C E");

		newrow = this.setNewRow(sheet, intPag + 8);
		newrow = this.setNewRow(sheet, intPag + 9);
		newrow = this.setNewRow(sheet, intPag + 10);

		newrow = this.setNewRow(sheet, intPag + 11);
		newcell = newrow.createCell((short) 4);
		newcell.setCellStyle(cellStyleRight);
		newcell.setCellValue("VESSEL:");

		newcell = newrow.createCell((short) 5);
		newcell.setCellStyle(cellStyleLeft);
		newcell.setCellValue(headData.getVESSEL_NAMES());

		newcell = newrow.createCell((short) 18);
		newcell.setCellStyle(cellStyleRight);
		newcell.setCellValue("ARRIVED:");

		newcell = newrow.createCell((short) 19);
		newcell.setCellStyle(cellStyleLeft);

		// The arrival and sail dates are optional; their cells stay empty when the value is null.
		if (headData.getALL_DATE() != null) {
			newcell.setCellValue(DateUtil.toYMDString(headData.getALL_DATE()));
		}

		newrow = this.setNewRow(sheet, intPag + 12);
		newcell = newrow.createCell((short) 4);
		newcell.setCellStyle(cellStyleRight);
		newcell.setCellValue("PORT:");
		newcell = newrow.createCell((short) 5);
		newcell.setCellStyle(cellStyleLeft);
		newcell.setCellValue(headData.getPORT_NAMES());

		newcell = newrow.createCell((short) 18);
		newcell.setCellStyle(cellStyleRight);
		newcell.setCellValue("SAILED:");
		newcell = newrow.createCell((short) 19);
		newcell.setCellStyle(cellStyleLeft);

		if (headData.getSAI_DATE() != null) {
			newcell.setCellValue(DateUtil.toYMDString(headData.getSAI_DATE()));
		}

		newrow = this.setNewRow(sheet, intPag + 13);
		newcell = newrow.createCell((short) 4);
		newcell.setCellStyle(cellStyleRight);
		newcell.setCellValue("SUBJECT:");

		newcell = newrow.createCell((short) 5);
		newcell.setCellStyle(cellStyleLeft);
		newcell.setCellValue(headData.getAC_NAMES());

		newrow = this.setNewRow(sheet, intPag + 14);

		newrow = this.setNewRow(sheet, intPag + 15);

		newrow = this.setNewRow(sheet, intPag + 16);

		HSSFCellStyle cellStyle = wb.createCellStyle();

		// Offset 16 carries a bottom line across columns 2–24, forming the top edge of the detail
		// table; the newcell passed here is not used by setHeadTopBorder.
		this.setHeadTopBorder(newrow, newcell, cellStyle, 2, 24);

		// "DATE", "DESCRIPTION", "AMOUNT"
		newrow = this.setNewRow(sheet, intPag + 17);

		// Offset 17 holds the three captions, merged over the same column spans that createDetail
		// uses for each line.
		newcell = newrow.createCell((short) 2);
		sheet.addMergedRegion(new Region(intPag + 17, (short) 2, intPag + 17, (short) 4));
		this.setHeadBorder(newrow, newcell, cellStyleCenter, headers[0], 2, 4);

		newcell = newrow.createCell((short) 5);
		sheet.addMergedRegion(new Region(intPag + 17, (short) 5, intPag + 17, (short) 17));
		this.setHeadBorder(newrow, newcell, cellStyleCenter, headers[1], 5, 17);

		newcell = newrow.createCell((short) 18);
		sheet.addMergedRegion(new Region(intPag + 17, (short) 18, intPag + 17, (short) 24));
		this.setHeadBorder(newrow, newcell, cellStyleCenter, headers[2], 18, 24);

		// As in createDetail, column 24 is recreated with a right border to close the caption
		// row's box.
		newcell = newrow.createCell((short) 24);
		cellStyle = wb.createCellStyle();
		cellStyle.setBorderRight((short) 1);
		cellStyle.setBorderBottom((short) 1);
		newcell.setCellStyle(cellStyle);

	}

	/**
	 * 行作成
	 * 
	 * @param sheet 票
	 * @param rowID ROW ID
	 * @return 伝票用Row
	 */
	HSSFRow setNewRow(HSSFSheet sheet, int rowID) {
		// Creates the row at the given offset with the standard 15-point height (300 twips).
		HSSFRow newRow = sheet.createRow(rowID);
		newRow.setHeight(ROWHIGTH);
		return newRow;
	}

	/**
	 * 帳表バイナリ取得
	 */
	@Override
	public byte[] getBinary() throws IOException {
		// Serializes the current workbook through the base class, so it should be called after
		// createReport.
		return super.getBinary(wb);
	}

}
