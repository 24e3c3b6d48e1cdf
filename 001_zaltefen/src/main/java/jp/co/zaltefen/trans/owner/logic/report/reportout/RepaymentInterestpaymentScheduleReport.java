/*
 * Builds a loan repayment and interest payment schedule as an Excel workbook, one sheet per loan,
 * from a bundled template whose sheet 0 holds the layout rows. The constructor loads the template
 * and prepares forty bordered number styles: four border patterns, each with 0 to 9 decimal
 * places. creatSheet clones sheet 0 once per loan, and initLayout fills header rows 0 to 8 from
 * the loan's first record before calling createReport for the detail rows. copyRows does all
 * copying from the template, creatSheet removes the template at the end, and getBinary serializes
 * the shared workbook, so creatSheet must run before getBinary.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFPrintSetup;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * Holds one workbook for its whole life: the constructor fills wb, creatSheet writes into it and
 * getBinary reads it, so one instance serves a single report.
 */
public class RepaymentInterestpaymentScheduleReport extends ExcelReportLayout {

	/**
	 * Header label codes for columns 0 to 13 of template row 8, in the same column order
	 * createReport writes detail values; the two empty entries fall on columns 8 and 10, and
	 * initLayout writes whatever getWordList returns for them.
	 */
	private static final String[] HEADER_IDS = { "C01098", "C01927", "C01840",
			"C02695", "C02696", "C01933", "C02697", "C00126", "", "C00101",
			"", "C00416", "C00235", "C02761" };

	/**
	 * Workbook shared by every method; its sheet 0 is the template until creatSheet removes it.
	 */
	private HSSFWorkbook wb;

	/**
	 * Medium bottom border, thin elsewhere, indexed by decimal places 0 to 9; used for amount
	 * cells on the last detail row.
	 */
	private HSSFCellStyle[] cellBottomStyle = new HSSFCellStyle[10];

	/**
	 * Medium bottom and right borders, indexed by decimal places; used only for the total cell of
	 * the last detail row.
	 */
	private HSSFCellStyle[] cellBottomRightStyle = new HSSFCellStyle[10];

	/**
	 * Medium right border, indexed by decimal places; used for the total cell of every detail row
	 * except the last.
	 */
	private HSSFCellStyle[] cellRightStyle = new HSSFCellStyle[10];

	/**
	 * Thin borders all round, indexed by decimal places; the default that getCellStyle returns for
	 * flag 3.
	 */
	private HSSFCellStyle[] cellCenterStyle = new HSSFCellStyle[10];

	public RepaymentInterestpaymentScheduleReport(String lang)
			throws IOException {
		super(lang);

		wb = new HSSFWorkbook();

		// The template is read through POIFSFileSystem, so it must be an OLE2 .xls file, which
		// matches the HSSF classes used throughout.
		InputStream is = ResourceUtil.getResourceAsStream(
				RepaymentInterestpaymentScheduleReport.class,
				"OW0200.xls");

		POIFSFileSystem fs = new POIFSFileSystem(is);

		wb = new HSSFWorkbook(fs);
		// Styles are built only after wb holds the template, because each style is registered in a
		// workbook and can only be used on cells of that same workbook.
		setStyle();
	}

	/**
	 * 罫線と小数点桁ごとのセルスタイルを作成します。
	 */
	private void setStyle() {
		// Thin is the normal line; the medium line marks the table's right edge and bottom edge.
		short borderT = HSSFCellStyle.BORDER_THIN;
		short borderM = HSSFCellStyle.BORDER_MEDIUM;
		// Arguments are top, bottom, left, right and the decimal count as a string, so index k of
		// each array formats k decimal places and an index always equals the count it formats.
		cellBottomStyle[0] = setCellStyle(borderT, borderM, borderT, borderT,
				"0");
		cellBottomStyle[1] = setCellStyle(borderT, borderM, borderT, borderT,
				"1");
		cellBottomStyle[2] = setCellStyle(borderT, borderM, borderT, borderT,
				"2");
		cellBottomStyle[3] = setCellStyle(borderT, borderM, borderT, borderT,
				"3");
		cellBottomStyle[4] = setCellStyle(borderT, borderM, borderT, borderT,
				"4");
		cellBottomStyle[5] = setCellStyle(borderT, borderM, borderT, borderT,
				"5");
		cellBottomStyle[6] = setCellStyle(borderT, borderM, borderT, borderT,
				"6");
		cellBottomStyle[7] = setCellStyle(borderT, borderM, borderT, borderT,
				"7");
		cellBottomStyle[8] = setCellStyle(borderT, borderM, borderT, borderT,
				"8");
		cellBottomStyle[9] = setCellStyle(borderT, borderM, borderT, borderT,
				"9");

		// Bottom and right medium: the bottom-right corner cell of the table.
		cellBottomRightStyle[0] = setCellStyle(borderT, borderM, borderT,
				borderM, "0");
		cellBottomRightStyle[1] = setCellStyle(borderT, borderM, borderT,
				borderM, "1");
		cellBottomRightStyle[2] = setCellStyle(borderT, borderM, borderT,
				borderM, "2");
		cellBottomRightStyle[3] = setCellStyle(borderT, borderM, borderT,
				borderM, "3");
		cellBottomRightStyle[4] = setCellStyle(borderT, borderM, borderT,
				borderM, "4");
		cellBottomRightStyle[5] = setCellStyle(borderT, borderM, borderT,
				borderM, "5");
		cellBottomRightStyle[6] = setCellStyle(borderT, borderM, borderT,
				borderM, "6");
		cellBottomRightStyle[7] = setCellStyle(borderT, borderM, borderT,
				borderM, "7");
		cellBottomRightStyle[8] = setCellStyle(borderT, borderM, borderT,
				borderM, "8");
		cellBottomRightStyle[9] = setCellStyle(borderT, borderM, borderT,
				borderM, "9");

		// Right medium only: the rightmost column above the last row.
		cellRightStyle[0] = setCellStyle(borderT, borderT, borderT, borderM,
				"0");
		cellRightStyle[1] = setCellStyle(borderT, borderT, borderT, borderM,
				"1");
		cellRightStyle[2] = setCellStyle(borderT, borderT, borderT, borderM,
				"2");
		cellRightStyle[3] = setCellStyle(borderT, borderT, borderT, borderM,
				"3");
		cellRightStyle[4] = setCellStyle(borderT, borderT, borderT, borderM,
				"4");
		cellRightStyle[5] = setCellStyle(borderT, borderT, borderT, borderM,
				"5");
		cellRightStyle[6] = setCellStyle(borderT, borderT, borderT, borderM,
				"6");
		cellRightStyle[7] = setCellStyle(borderT, borderT, borderT, borderM,
				"7");
		cellRightStyle[8] = setCellStyle(borderT, borderT, borderT, borderM,
				"8");
		cellRightStyle[9] = setCellStyle(borderT, borderT, borderT, borderM,
				"9");

		// Thin on all four sides: inner cells of the table.
		cellCenterStyle[0] = setCellStyle(borderT, borderT, borderT, borderT,
				"0");
		cellCenterStyle[1] = setCellStyle(borderT, borderT, borderT, borderT,
				"1");
		cellCenterStyle[2] = setCellStyle(borderT, borderT, borderT, borderT,
				"2");
		cellCenterStyle[3] = setCellStyle(borderT, borderT, borderT, borderT,
				"3");
		cellCenterStyle[4] = setCellStyle(borderT, borderT, borderT, borderT,
				"4");
		cellCenterStyle[5] = setCellStyle(borderT, borderT, borderT, borderT,
				"5");
		cellCenterStyle[6] = setCellStyle(borderT, borderT, borderT, borderT,
				"6");
		cellCenterStyle[7] = setCellStyle(borderT, borderT, borderT, borderT,
				"7");
		cellCenterStyle[8] = setCellStyle(borderT, borderT, borderT, borderT,
				"8");
		cellCenterStyle[9] = setCellStyle(borderT, borderT, borderT, borderT,
				"9");
	}

	/**
	 * セルスタイルセットします。
	 * 
	 * @param top 上
	 * @param bottom 下
	 * @param left 左
	 * @param right 右
	 * @param decKeta 小数点桁
	 * @return セルスタイル
	 */
	private HSSFCellStyle setCellStyle(short top, short bottom, short left,
			short right, String decKeta) {
		// Each call registers a new style and looks up or adds the number format in wb, so
		// setStyle adds forty styles once per report instead of one per written cell.
		HSSFDataFormat df = wb.createDataFormat();
		HSSFCellStyle cs1 = wb.createCellStyle();
		cs1.setBorderTop(top);
		cs1.setBorderBottom(bottom);
		cs1.setBorderLeft(left);
		cs1.setBorderRight(right);
		// decKeta must be a decimal integer string, or parseInt throws NumberFormatException; the
		// format pattern itself is built by NumberFormatUtil.
		cs1.setDataFormat(df.getFormat(NumberFormatUtil.makeNumberFormat(Integer
				.parseInt(decKeta))));
		return cs1;
	}

	/**
	 * セルスタイルを取得します。
	 * 
	 * @param flag 罫線の種類
	 * @param decKeta 小数点桁
	 * @return セルスタイル
	 */
	private HSSFCellStyle getCellStyle(int flag, int decKeta) {
		// 既定は全て細線
		HSSFCellStyle hssfcells = cellCenterStyle[decKeta];
		// 下が太線
		if (flag == 0) {
			hssfcells = cellBottomStyle[decKeta];
		}
		// 下と右が太線
		else if (flag == 1) {
			hssfcells = cellBottomRightStyle[decKeta];
		}
		// 右が太線
		else if (flag == 2) {
			hssfcells = cellRightStyle[decKeta];
		}

		// Any flag other than 0, 1 or 2 keeps the all-thin style; createReport passes 3 for that
		// case. decKeta outside 0 to 9 throws ArrayIndexOutOfBoundsException because each array
		// holds ten styles; for example flag 1 with decKeta 2 returns cellBottomRightStyle[2].
		return hssfcells;
	}

	/**
	 * Expects list to hold one List per loan, each holding RepaymentInterestpaymentScheduleListDto
	 * records; element 0 supplies the sheet name and all header values. An empty inner list throws
	 * at get(0), and a non-List element throws ClassCastException.
	 */
	public void creatSheet(List<Object> list) {
		List<Object> sheetlist = new ArrayList<Object>();
		RepaymentInterestpaymentScheduleListDto repaydto = new RepaymentInterestpaymentScheduleListDto();
		for (int i = 0; i < list.size(); i++) {
			sheetlist = (List) list.get(i);
			repaydto = (RepaymentInterestpaymentScheduleListDto) sheetlist
					.get(0);
			if (i == 0) {
				// cloneSheet appends the copy after the sheets already present, so with the
				// template at 0 and i earlier clones the new sheet sits at index i + 1; naming and
				// initLayout both use that index.
				HSSFSheet hSSFSheetData = wb.cloneSheet(0);
				// The sheet name joins the first record's KAI_CODE, VESSEL_CODE and LOAN_DATA_NO
				// with hyphens.
				wb
						.setSheetName(i + 1, repaydto.getKAI_CODE() + "-"
								+ repaydto.getVESSEL_CODE() + "-"
								+ repaydto.getLOAN_DATA_NO());
				HSSFPrintSetup hps = hSSFSheetData.getPrintSetup();
				// Landscape is set on each clone separately.
				hps.setLandscape(true);
				initLayout(i + 1, sheetlist);
			} else {
				// Later loans repeat the clone, name, landscape and fill steps; for example the
				// third loan (i = 2) is placed at index 3 while the template still exists.
				HSSFSheet hSSFSheetData = wb.cloneSheet(0);
				wb
						.setSheetName(i + 1, repaydto.getKAI_CODE() + "-"
								+ repaydto.getVESSEL_CODE() + "-"
								+ repaydto.getLOAN_DATA_NO());
				HSSFPrintSetup hps = hSSFSheetData.getPrintSetup();
				hps.setLandscape(true);
				initLayout(i + 1, sheetlist);
			}
		}
		// Removing the template shifts every loan sheet down one place, so loan i ends at index i,
		// which the loop below relies on.
		wb.removeSheetAt(0);
		// Each loan sheet's print area is set at its final index, as a print area set before the
		// template is removed keeps pointing at the old index. The range ends at Excel row size +
		// 9, which is the last row createReport writes; 3 items give $A$1:$N$12.
		for (int i = 0; i < list.size(); i++) {
			wb.setPrintArea(i, "$A$1:$N$" + String.valueOf(((List) list.get(i)).size() + 9));
		}
	}

	/**
	 * シートのヘッダ部を設定する
	 * 
	 * @param sheetno 当シートは何番目
	 * @param sheetlist sheetの値
	 */
	private void initLayout(int sheetno, List<Object> sheetlist) {
		// Every header value comes from the first record, and the *_NAMES fields filled while
		// mapping codes to words are written back onto that record, so the caller's object is
		// changed.
		RepaymentInterestpaymentScheduleListDto repaydto = new RepaymentInterestpaymentScheduleListDto();
		repaydto = (RepaymentInterestpaymentScheduleListDto) sheetlist.get(0);

		HSSFSheet positionSheet = null;
		HSSFRow row = null;
		HSSFCell cell = null;
		String strStartDate = "";
		String strEndDate = "";
		double LOAN_AMOUNT = 0;

		// Each header row is copied from the template to the same row of the target sheet before
		// its cells are read, because getCell returns null for a cell the copy did not create; the
		// last argument is the highest column copied, inclusive.
		copyRows(wb, 0, sheetno, 0, 0, 0, 6);
		positionSheet = wb.getSheetAt(sheetno);
		row = positionSheet.getRow(0);
		// The title cell joins two looked-up words with no separator.
		cell = row.getCell((short) 6);
		cell.setCellValue(getWord("C00079") + getWord("C02686"));

		copyRows(wb, 0, sheetno, 1, 1, 1, 14);
		row = positionSheet.getRow(1);
		cell = row.getCell((short) 0);
		cell.setCellValue(repaydto.getKAI_NAME_S());

		cell = row.getCell((short) 6);

		// Only the first seven characters of LOAN_START and LOAN_LAST are kept, so a non-empty
		// value must be at least seven characters long; an empty value leaves that side blank
		// inside the parentheses.
		if (!Util.isNullOrEmpty(repaydto.getLOAN_START()))
			strStartDate = repaydto.getLOAN_START().substring(0, 7);
		if (!Util.isNullOrEmpty(repaydto.getLOAN_LAST()))
			strEndDate = repaydto.getLOAN_LAST().substring(0, 7);
		// The separator word C01333 is the same one createReport puts between term dates.
		cell.setCellValue("(" + getWord("C02762") + "：" + strStartDate
				+ getWord("C01333") + strEndDate + ")");

		copyRows(wb, 0, sheetno, 2, 2, 2, 6);
		row = positionSheet.getRow(2);
		cell = row.getCell((short) 0);
		cell.setCellValue(repaydto.getVESSEL_NAMES());

		// Row 3 is not copied here, and neither is row 7; both keep what cloneSheet copied from
		// the template.
		copyRows(wb, 0, sheetno, 4, 4, 4, 7);
		row = positionSheet.getRow(4);
		cell = row.getCell((short) 0);
		cell.setCellValue(getWord("C01895") + "：");
		cell = row.getCell((short) 1);
		cell.setCellValue(repaydto.getLOAN_NO());
		cell = row.getCell((short) 2);
		cell.setCellValue(getWord("C02690") + "：");

		cell = row.getCell((short) 3);

		cell.setCellValue(repaydto.getTRI_NAME_S());
		cell = row.getCell((short) 5);
		cell.setCellValue(getWord("C02691") + "：");
		cell = row.getCell((short) 6);

		// The total is written as a number only when present, with no style change; a non-numeric
		// string throws NumberFormatException, and an empty one leaves the cell as copied.
		if (!Util.isNullOrEmpty(repaydto.getLOAN_AMOUNT_TOTAL())) {

			LOAN_AMOUNT = Double.parseDouble(repaydto.getLOAN_AMOUNT_TOTAL());
			cell.setCellValue(LOAN_AMOUNT);
		}

		copyRows(wb, 0, sheetno, 5, 5, 5, 14);
		row = positionSheet.getRow(5);
		cell = row.getCell((short) 0);
		cell.setCellValue(getWord("C00533") + "：");
		cell = row.getCell((short) 1);
		cell.setCellValue(repaydto.getYOT_NAMES());

		// 返済方法名称
		if (!Util.isNullOrEmpty(repaydto.getREPAYMENT_METHOD())) {
			// Codes 01 to 05 map to words; any other non-empty code skips the setter, so
			// REPAYMENT_METHOD_NAMES keeps whatever the record already held.
			if (repaydto.getREPAYMENT_METHOD().equals("01")) {
				repaydto.setREPAYMENT_METHOD_NAMES(getWord("C01061"));
			} else if (repaydto.getREPAYMENT_METHOD().equals("02")) {
				repaydto.setREPAYMENT_METHOD_NAMES(getWord("C01062"));
			} else if (repaydto.getREPAYMENT_METHOD().equals("03")) {
				repaydto.setREPAYMENT_METHOD_NAMES(getWord("C00981"));
			} else if (repaydto.getREPAYMENT_METHOD().equals("04")) {
				repaydto.setREPAYMENT_METHOD_NAMES(getWord("C00982"));
			} else if (repaydto.getREPAYMENT_METHOD().equals("05")) {
				repaydto.setREPAYMENT_METHOD_NAMES(getWord("C00338"));
			}
		} else {
			repaydto.setREPAYMENT_METHOD_NAMES("");
		}
		cell = row.getCell((short) 2);
		cell.setCellValue(getWord("C01312") + "：");
		cell = row.getCell((short) 3);
		cell.setCellValue(repaydto.getREPAYMENT_METHOD_NAMES());

		// 返済サイクル名称
		if (!Util.isNullOrEmpty(repaydto.getREPAYMENT_CYCLE())) {
			// Only 01 and 02 are mapped; other non-empty codes keep the record's earlier cycle
			// name.
			if (repaydto.getREPAYMENT_CYCLE().equals("01")) {
				repaydto.setREPAYMENT_CYCLE_NAMES(getWord("C02240"));
			} else if (repaydto.getREPAYMENT_CYCLE().equals("02")) {
				repaydto.setREPAYMENT_CYCLE_NAMES(getWord("C02241"));
			}
		} else {
			repaydto.setREPAYMENT_CYCLE_NAMES("");
		}
		cell = row.getCell((short) 5);
		cell.setCellValue(getWord("C02692") + "：");
		cell = row.getCell((short) 6);
		cell.setCellValue(repaydto.getREPAYMENT_CYCLE_NAMES());
		cell = row.getCell((short) 12);
		cell.setCellValue(getWord("C02242") + "：");
		cell = row.getCell((short) 13);

		// LOAN_CUR_CODE is compared without an empty check, so it must not be null here; codes
		// other than JPY and USD leave column 13 as copied from the template.
		if (repaydto.getLOAN_CUR_CODE().equals("JPY")) { // JPY(日本円)
			cell.setCellValue(getWord("C02383") + getWord("C01340"));
		} else if (repaydto.getLOAN_CUR_CODE().equals("USD")) { // USD(米ドル)
			cell.setCellValue(getWord("C02382") + getWord("C01334"));
		}

		// 計算種類名称
		if (!Util.isNullOrEmpty(repaydto.getRATE_TYPE())) {
			// Only 01 and 02 are mapped; other non-empty codes keep the existing RATE_TYPE_NAMES.
			if (repaydto.getRATE_TYPE().equals("01")) {
				repaydto.setRATE_TYPE_NAMES(getWord("C01398"));
			} else if (repaydto.getRATE_TYPE().equals("02")) {
				repaydto.setRATE_TYPE_NAMES(getWord("C01396"));
			}
		} else {
			repaydto.setRATE_TYPE_NAMES("");
		}

		copyRows(wb, 0, sheetno, 6, 6, 6, 14);
		row = positionSheet.getRow(6);
		cell = row.getCell((short) 0);
		cell.setCellValue(getWord("C01041") + "：");
		cell = row.getCell((short) 1);
		cell.setCellValue(repaydto.getRATE_TYPE_NAMES());

		// KBN_BASE_DAY基準年日数
		if (!Util.isNullOrEmpty(repaydto.getBASE_DAYS())) {
			// 365
			if (repaydto.getBASE_DAYS().equals("01")) {
				// Codes 01 and 02 become the literal strings 365 and 360 instead of looked-up
				// words; other codes keep the record's earlier value.
				repaydto.setBASE_DAYS_NAMES("365");
				// 360
			} else if (repaydto.getBASE_DAYS().equals("02")) {
				repaydto.setBASE_DAYS_NAMES("360");
			}
		} else {
			repaydto.setBASE_DAYS_NAMES("");
		}
		cell = row.getCell((short) 2);
		cell.setCellValue(getWord("C01039") + "：");
		cell = row.getCell((short) 3);
		cell.setCellValue(repaydto.getBASE_DAYS_NAMES());

		// 端数計算区分名称
		if (!Util.isNullOrEmpty(repaydto.getFRACTION_KBN())) {
			// Codes 01 to 03 are mapped; any other non-empty code keeps the previous
			// FRACTION_KBN_NAMES.
			if (repaydto.getFRACTION_KBN().equals("01")) {
				repaydto.setFRACTION_KBN_NAMES(getWord("C01207"));
			} else if (repaydto.getFRACTION_KBN().equals("02")) {
				repaydto.setFRACTION_KBN_NAMES(getWord("C01208"));
			} else if (repaydto.getFRACTION_KBN().equals("03")) {
				repaydto.setFRACTION_KBN_NAMES(getWord("C00215"));
			}
		} else {
			repaydto.setFRACTION_KBN_NAMES("");
		}
		cell = row.getCell((short) 5);
		cell.setCellValue(getWord("C02693") + "：");
		cell = row.getCell((short) 6);
		cell.setCellValue(repaydto.getFRACTION_KBN_NAMES());

		// 金利種類名称
		if (!Util.isNullOrEmpty(repaydto.getRATE_KIND())) {
			// Only codes 02, 03 and 04 are mapped, so 01 or any other value keeps the existing
			// RATE_KIND_NAMES.
			if (repaydto.getRATE_KIND().equals("02")) {
				repaydto.setRATE_KIND_NAMES(getWord("C01418"));
			} else if (repaydto.getRATE_KIND().equals("03")) {
				repaydto.setRATE_KIND_NAMES(getWord("C01475"));
			} else if (repaydto.getRATE_KIND().equals("04")) {
				repaydto.setRATE_KIND_NAMES(getWord("C01423"));
			}
		} else {
			repaydto.setRATE_KIND_NAMES("");
		}
		cell = row.getCell((short) 7);
		cell.setCellValue(getWord("C02694") + "：");
		cell = row.getCell((short) 8);
		cell.setCellValue(repaydto.getRATE_KIND_NAMES());

		cell = row.getCell((short) 12);
		// 「作成日時」
		cell = row.getCell((short) 13);
		// The timestamp is taken from the current date at the moment of layout, not from the
		// record.
		cell.setCellValue(DateUtil.toYMDHMString(Util.getCurrentDate()));

		copyRows(wb, 0, sheetno, 8, 8, 8, 14);
		row = positionSheet.getRow(8);

		// Labels go to columns 0 to 13 in HEADER_IDS order; each of those cells must exist in
		// template row 8, since getCell returns null for a missing cell.
		String[] headers = getWordList(HEADER_IDS);
		for (short i = 0; i < headers.length; i++) {
			cell = row.getCell(i);
			cell.setCellValue(headers[i]);
		}

		// Detail rows are filled only after the header, on the same sheet index.
		createReport(sheetno, sheetlist);

	}

	/**
	 * シートの明細行を設定する
	 */
	public void createReport(int sheetno, List sheetlist) {

		// Record i goes to row i + 9, copied from template row 9, and the last record goes to row
		// size + 8, copied from template row 10. With three records, rows 9 and 10 use the detail
		// layout and row 11 the closing layout; with one record the loop is skipped and only row 9
		// is written, from template row 10.
		HSSFRow row2 = null;
		HSSFCell cell2 = null;
		HSSFSheet positionSheet = wb.getSheetAt(sheetno);
		double LOAN_AMOUNT = 0;
		RepaymentInterestpaymentScheduleListDto repaydto = new RepaymentInterestpaymentScheduleListDto();

		// The loop stops one short of the end, because the last record needs the closing borders
		// applied after the loop.
		for (int i = 0; i < sheetlist.size() - 1; i++) {

			repaydto = (RepaymentInterestpaymentScheduleListDto) sheetlist.get(i);
			// Template row 9 is copied to the target row for columns 0 to 14 before its cells are
			// filled.
			copyRows(wb, 0, sheetno, 9, 9, i + 9, 14);
			row2 = positionSheet.getRow(i + 9);
			cell2 = row2.getCell((short) 0);
			cell2.setCellValue(repaydto.getPAYMENT_DATE());
			cell2 = row2.getCell((short) 1);

			// 銀行の支払日と「支払日」が共に存在しない場合、「<...>」を表示
			if (Util.isNullOrEmpty(repaydto.getBANK_PAYMENT_DATE())
					&& Util.isNullOrEmpty(repaydto.getPAYMENT_DATE())) {
				// The placeholder appears only when both dates are empty; if PAYMENT_DATE is
				// present but BANK_PAYMENT_DATE is empty, the empty bank date is written as it is.
				cell2.setCellValue("<" + getWord("C02763") + ">");
			} else {
				cell2.setCellValue(repaydto.getBANK_PAYMENT_DATE());
			}

			cell2 = row2.getCell((short) 2);
			cell2.setCellValue(repaydto.getEVENT_NAMEK());
			cell2 = row2.getCell((short) 3);
			cell2.setCellValue(repaydto.getCUR_CODE());

			LOAN_AMOUNT = 0;
			cell2 = row2.getCell((short) 4);

			// An amount needs both its value and DEC_KETA; if either is empty the cell keeps its
			// template style and value. Flag 3 picks the all-thin style with DEC_KETA decimals, so
			// DEC_KETA 2 gives cellCenterStyle[2].
			if (!Util.isNullOrEmpty(repaydto.getLOAN_AMOUNT())
					&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
				LOAN_AMOUNT = Double.parseDouble(repaydto.getLOAN_AMOUNT());
				cell2.setCellStyle(getCellStyle(3, Integer.parseInt(repaydto
						.getDEC_KETA())));
				cell2.setCellValue(LOAN_AMOUNT);
			}

			LOAN_AMOUNT = 0;
			cell2 = row2.getCell((short) 5);

			if (!Util.isNullOrEmpty(repaydto.getPAYMENT_AMOUNT())
					&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
				LOAN_AMOUNT = Double.parseDouble(repaydto.getPAYMENT_AMOUNT());
				cell2.setCellStyle(getCellStyle(3, Integer.parseInt(repaydto
						.getDEC_KETA())));
				cell2.setCellValue(LOAN_AMOUNT);
			}

			LOAN_AMOUNT = 0;
			cell2 = row2.getCell((short) 6);

			if (!Util.isNullOrEmpty(repaydto.getREMAIN_AMOUNT())
					&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
				LOAN_AMOUNT = Double.parseDouble(repaydto.getREMAIN_AMOUNT());
				cell2.setCellStyle(getCellStyle(3, Integer.parseInt(repaydto
						.getDEC_KETA())));
				cell2.setCellValue(LOAN_AMOUNT);
			}

			cell2 = row2.getCell((short) 7);
			cell2.setCellValue(repaydto.getRATE());

			// 開始日付
			cell2 = row2.getCell((short) 8);
			cell2.setCellValue(repaydto.getTERM_START());

			// 開始と終了が存在する場合
			if (!Util.isNullOrEmpty(repaydto.getTERM_START())
					&& !Util.isNullOrEmpty(repaydto.getTERM_END())) {
				// 「~」の表示
				cell2 = row2.getCell((short) 9);
				// The separator word is shown only when both term ends exist, so a term with one
				// end missing shows no separator.
				cell2.setCellValue(getWord("C01333"));
				// そうではない場合
			} else {
				// 「~」を表示しません
				cell2 = row2.getCell((short) 9);
				cell2.setCellValue("");
			}

			// 終了日付
			cell2 = row2.getCell((short) 10);
			cell2.setCellValue(repaydto.getTERM_END());

			// 日数
			cell2 = row2.getCell((short) 11);
			cell2.setCellValue(repaydto.getDays());

			LOAN_AMOUNT = 0;
			cell2 = row2.getCell((short) 12);

			if (!Util.isNullOrEmpty(repaydto.getINTEREST_AMOUNT())
					&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
				LOAN_AMOUNT = Double.parseDouble(repaydto.getINTEREST_AMOUNT());
				cell2.setCellStyle(getCellStyle(3, Integer.parseInt(repaydto
						.getDEC_KETA())));
				cell2.setCellValue(LOAN_AMOUNT);
			}

			LOAN_AMOUNT = 0;
			cell2 = row2.getCell((short) 13);

			if (!Util.isNullOrEmpty(repaydto.getTOTAL())
					&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
				LOAN_AMOUNT = Double.parseDouble(repaydto.getTOTAL());
				// Flag 2 keeps the table's medium right edge on the total column of every detail
				// row.
				cell2.setCellStyle(getCellStyle(2, Integer.parseInt(repaydto
						.getDEC_KETA())));
				cell2.setCellValue(LOAN_AMOUNT);
			}
		}
		// The last record is handled on its own so that its row can carry the medium bottom
		// border.
		repaydto = (RepaymentInterestpaymentScheduleListDto) sheetlist.get(sheetlist
				.size() - 1);

		// Template row 10 is copied only through column 13, one column fewer than the detail rows,
		// to row sheetlist.size() + 8.
		copyRows(wb, 0, sheetno, 10, 10, sheetlist.size() - 1 + 9, 13);
		row2 = positionSheet.getRow(sheetlist.size() - 1 + 9);
		cell2 = row2.getCell((short) 0);
		cell2.setCellValue(repaydto.getPAYMENT_DATE());
		cell2 = row2.getCell((short) 1);

		// 銀行の支払日と「支払日」が共に存在しない場合、「<...>」を表示
		if (Util.isNullOrEmpty(repaydto.getBANK_PAYMENT_DATE())
				&& Util.isNullOrEmpty(repaydto.getPAYMENT_DATE())) {
			cell2.setCellValue("<" + getWord("C02763") + ">");
		} else {
			cell2.setCellValue(repaydto.getBANK_PAYMENT_DATE());
		}

		cell2 = row2.getCell((short) 2);
		cell2.setCellValue(repaydto.getEVENT_NAMEK());
		cell2 = row2.getCell((short) 3);
		cell2.setCellValue(repaydto.getCUR_CODE());

		LOAN_AMOUNT = 0;
		cell2 = row2.getCell((short) 4);

		if (!Util.isNullOrEmpty(repaydto.getLOAN_AMOUNT())
				&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
			LOAN_AMOUNT = Double.parseDouble(repaydto.getLOAN_AMOUNT());
			// Flag 0 gives amount columns 4, 5, 6 and 12 the medium bottom border; column 13 below
			// uses flag 1 for the bottom-right corner.
			cell2.setCellStyle(getCellStyle(0, Integer.parseInt(repaydto
					.getDEC_KETA())));
			cell2.setCellValue(LOAN_AMOUNT);
		}

		LOAN_AMOUNT = 0;
		cell2 = row2.getCell((short) 5);

		if (!Util.isNullOrEmpty(repaydto.getPAYMENT_AMOUNT())
				&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
			LOAN_AMOUNT = Double.parseDouble(repaydto.getPAYMENT_AMOUNT());
			cell2.setCellStyle(getCellStyle(0, Integer.parseInt(repaydto
					.getDEC_KETA())));
			cell2.setCellValue(LOAN_AMOUNT);
		}

		LOAN_AMOUNT = 0;
		cell2 = row2.getCell((short) 6);

		if (!Util.isNullOrEmpty(repaydto.getREMAIN_AMOUNT())
				&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
			LOAN_AMOUNT = Double.parseDouble(repaydto.getREMAIN_AMOUNT());
			cell2.setCellStyle(getCellStyle(0, Integer.parseInt(repaydto
					.getDEC_KETA())));
			cell2.setCellValue(LOAN_AMOUNT);
		}

		cell2 = row2.getCell((short) 7);
		cell2.setCellValue(repaydto.getRATE());

		// 開始日付
		cell2 = row2.getCell((short) 8);
		cell2.setCellValue(repaydto.getTERM_START());

		// 開始と終了が存在する場合
		if (!Util.isNullOrEmpty(repaydto.getTERM_START())
				&& !Util.isNullOrEmpty(repaydto.getTERM_END())) {
			// 「~」の表示
			cell2 = row2.getCell((short) 9);
			cell2.setCellValue(getWord("C01333"));
			// そうではない場合
		} else {
			// 「~」を表示しません
			cell2 = row2.getCell((short) 9);
			cell2.setCellValue("");
		}

		// 終了日付
		cell2 = row2.getCell((short) 10);
		cell2.setCellValue(repaydto.getTERM_END());

		// 日数
		cell2 = row2.getCell((short) 11);
		cell2.setCellValue(repaydto.getDays());

		LOAN_AMOUNT = 0;
		cell2 = row2.getCell((short) 12);

		if (!Util.isNullOrEmpty(repaydto.getINTEREST_AMOUNT())
				&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
			LOAN_AMOUNT = Double.parseDouble(repaydto.getINTEREST_AMOUNT());
			cell2.setCellStyle(getCellStyle(0, Integer.parseInt(repaydto
					.getDEC_KETA())));
			cell2.setCellValue(LOAN_AMOUNT);
		}

		LOAN_AMOUNT = 0;
		cell2 = row2.getCell((short) 13);

		if (!Util.isNullOrEmpty(repaydto.getTOTAL())
				&& !Util.isNullOrEmpty(repaydto.getDEC_KETA())) {
			LOAN_AMOUNT = Double.parseDouble(repaydto.getTOTAL());
			cell2.setCellStyle(getCellStyle(1, Integer.parseInt(repaydto
					.getDEC_KETA())));
			cell2.setCellValue(LOAN_AMOUNT);
		}

	}

	/**
	 * 行のコピー（セル結合、列幅、セルのコピー）
	 * 
	 * @param fWorkbook ワークブック
	 * @param pSourceSheetIndex コピー元シート
	 * @param pTargetSheetIndex コピー先シート
	 * @param pStartRow コピー元開始行
	 * @param pEndRow コピー元終了行
	 * @param pPosition コピー先の始まりの行
	 * @param colnum 項目数
	 */
	public void copyRows(HSSFWorkbook fWorkbook, int pSourceSheetIndex,
			int pTargetSheetIndex, int pStartRow, int pEndRow, int pPosition,
			int colnum) {
		// Copies template rows pStartRow to pEndRow of the source sheet to rows starting at
		// pPosition in the target sheet, cells 0 to colnum inclusive, so colnum 14 copies fifteen
		// columns. Every row index shifts by pPosition - pStartRow; for example copying row 9 with
		// pPosition 12 writes row 12.
		HSSFRow sourceRow = null;
		HSSFRow targetRow = null;
		HSSFCell sourceCell = null;
		HSSFCell targetCell = null;
		HSSFSheet sourceSheet = null;
		HSSFSheet targetSheet = null;
		Region region = null;
		int cType;
		int i;
		short j;
		int targetRowFrom;
		int targetRowTo;

		// 開始行または終了行の指定がない場合は何もしない
		if (pStartRow == -1 || pEndRow == -1) {
			// A value of -1 for either bound means no range was given.
			return;
		}

		// テンプレートシート
		sourceSheet = fWorkbook.getSheetAt(pSourceSheetIndex);
		// データを入力するシート
		targetSheet = fWorkbook.getSheetAt(pTargetSheetIndex);

		// セルの結合をコピーする(1)
		for (i = 0; i < sourceSheet.getNumMergedRegions(); i++) {
			// セル結合領域
			region = sourceSheet.getMergedRegionAt(i);
			// Only merged regions lying wholly inside the source rows are copied, shifted by the
			// same offset as the rows, with columns unchanged; a region crossing the range edge is
			// skipped. For example a region over rows 10 to 10 copied with pStartRow 10 and
			// pPosition 11 becomes rows 11 to 11.
			if ((region.getRowFrom() >= pStartRow)
					&& (region.getRowTo() <= pEndRow)) {
				targetRowFrom = region.getRowFrom() - pStartRow + pPosition;
				targetRowTo = region.getRowTo() - pStartRow + pPosition;
				region.setRowFrom(targetRowFrom);
				region.setRowTo(targetRowTo);
				targetSheet.addMergedRegion(region);
			}
		}

		// 列の幅をコピーする(2)
		for (i = pStartRow; i <= pEndRow; i++) {
			// Column widths apply to the whole sheet, so they are copied once, for columns 0 to
			// colnum, at the first source row in the range that exists; a range with no rows
			// copies no widths.
			sourceRow = sourceSheet.getRow(i);

			// 行が存在するかどうかを検証します
			if (sourceRow != null) {
				for (j = 0; j <= colnum; j++) {
					targetSheet.setColumnWidth(j, sourceSheet.getColumnWidth(j));
				}
				break;
			}
		}

		// 行と列のコピーを行います(3)
		for (i = pStartRow; i <= pEndRow; i++) {
			// テンプレートシートの指定した行を取得
			sourceRow = sourceSheet.getRow(i);

			// 行が存在するかどうかを検証します
			if (sourceRow != null) {
				// 行の生成
				targetRow = targetSheet.createRow(i - pStartRow + pPosition);
				// 行の高さを設定
				targetRow.setHeight(sourceRow.getHeight());

				// Cells missing from the source row are not created in the target row, so later
				// getCell calls on those columns return null.
				for (j = 0; j <= colnum; j++) {
					// テンプレートシートの指定上のセルを取得
					sourceCell = sourceRow.getCell(j);
					// セルが存在するかどうかを検証します
					if (sourceCell != null) {
						// セルの生成
						targetCell = targetRow.createCell(j);

						// セルスタイルへのコピー
						targetCell.setCellStyle(sourceCell.getCellStyle());

						// セルタイプのコピー
						cType = sourceCell.getCellType();

						// セル値のコピー
						switch (cType) {
						// Values are copied by type; blank cells fall to the default branch and
						// get only the style, and formulas pass through parseFormula before they
						// are set.
						case HSSFCell.CELL_TYPE_BOOLEAN:
							targetCell.setCellValue(sourceCell
									.getBooleanCellValue());
							break;
						case HSSFCell.CELL_TYPE_FORMULA:
							targetCell.setCellFormula(parseFormula(sourceCell
									.getCellFormula()));
							break;
						case HSSFCell.CELL_TYPE_NUMERIC:
							// 数値
							targetCell.setCellValue(sourceCell
									.getNumericCellValue());
							break;
						case HSSFCell.CELL_TYPE_STRING:
							targetCell.setCellValue(sourceCell
									.getStringCellValue());
							break;
						case HSSFCell.CELL_TYPE_ERROR:
							targetCell.setCellErrorValue(sourceCell
									.getErrorCellValue());
							break;
						default:
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * 数式の解析（POIが付加する「ATTR(semiVolatile)」を取り除く）
	 * 
	 * @param pPOIFormula 対象数式
	 * @return 変換した後数式
	 */
	public String parseFormula(String pPOIFormula) {
		String cstReplaceString = "ATTR(semiVolatile)";
		StringBuffer result = null;
		int index;

		result = new StringBuffer();

		// BUG修復
		index = pPOIFormula.indexOf(cstReplaceString);
		// Only the first occurrence of the marker is removed: "ATTR(semiVolatile)TODAY()" becomes
		// "TODAY()", while a formula holding the marker twice keeps the second one. A null formula
		// throws NullPointerException at indexOf.
		if (index >= 0) {
			result.append(pPOIFormula.substring(0, index));
			result.append(pPOIFormula.substring(index
					+ cstReplaceString.length()));
		} else {
			// 関与しない
			result.append(pPOIFormula);
		}

		return result.toString();
	}

	/**
	 * ワークブックのByte配列を返す
	 * 
	 * @return ワークブックのデータ
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {

		// Serializes wb through the inherited getBinary; call it after creatSheet, so that the
		// template sheet is gone and the print areas are set.
		return super.getBinary(wb);
	}
}
