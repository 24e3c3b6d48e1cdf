/*
 * Writes budget balance rows as a 27-column sheet. setHeaderNames fills the header labels from a
 * company record. createExcel then adds a sheet, writes those labels in row 0, sets widths, and
 * writes one row per BG_ZAN from row 1 on, holding codes and twelve monthly amounts.
 * setHeaderNames must run before createExcel, otherwise every entry of titleNameArr is still null
 * when the header row is written. Only codes are output, no names.
 */
package jp.co.zaltefen.trans.account.bg.excel;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * BG0020
 */
public class ExcelConversionPersionExcel extends ExcelList  {

	/**
	 * Used as both the sheet name and the header title of every sheet this class adds.
	 */
	private String sheetName = "BG0020";

	 /**
	  * Header labels indexed by column, 0 to 26. The array length drives the header loop in
	  * createExcel and must match the 27 data cells and the widths set in setSheetWidth.
	  */
	 String[] titleNameArr = new String[27];

	public ExcelConversionPersionExcel(String lang) {
		super(lang);
	}

	public void setHeaderNames(CMP_MST cmpEntity) {


		titleNameArr[0] = getWord("C00596");
		titleNameArr[1] = getWord("C01940"); //年度
		titleNameArr[2] = getWord("C03238"); //予算種類
		titleNameArr[3] = getWord("C00698"); //管理部門

		// A company-defined label, when Util.isNullOrEmpty does not reject it, gets the C00174
		// word appended. Otherwise a fixed word code is used instead, so a company with no item
		// name still gets a heading.
		if (!Util.isNullOrEmpty(cmpEntity.getCMP_KMK_NAME())) {
			titleNameArr[4] = cmpEntity.getCMP_KMK_NAME() + getWord("C00174");
		} else {
			titleNameArr[4] = getWord("C00572");
		}
		if (!Util.isNullOrEmpty(cmpEntity.getCMP_HKM_NAME())) {
			titleNameArr[5] = cmpEntity.getCMP_HKM_NAME() + getWord("C00174");
		} else {
			titleNameArr[5] = getWord("C00602");
		}
		if (!Util.isNullOrEmpty(cmpEntity.getCMP_UKM_NAME())) {
			titleNameArr[6] = cmpEntity.getCMP_UKM_NAME() + getWord("C00174");
		} else {
			titleNameArr[6] = getWord("C00603");
		}

		titleNameArr[7] = getWord("C00786"); //取引先
		titleNameArr[8] = getWord("C00697"); //社員

		// The same fallback applies to the six management labels in columns 9 to 14, each with its
		// own default code.
		if (!Util.isNullOrEmpty(cmpEntity.getKNR_NAME_1())) {
			titleNameArr[9] = cmpEntity.getKNR_NAME_1()+ getWord("C00174");
		} else {
			titleNameArr[9] = getWord("C00893");
		}
		if (!Util.isNullOrEmpty(cmpEntity.getKNR_NAME_2())) {
			titleNameArr[10] = cmpEntity.getKNR_NAME_2()+ getWord("C00174");
		} else {
			titleNameArr[10] = getWord("C00894");
		}
		if (!Util.isNullOrEmpty(cmpEntity.getKNR_NAME_3())) {
			titleNameArr[11] = cmpEntity.getKNR_NAME_3()+ getWord("C00174");
		} else {
			titleNameArr[11] = getWord("C00895");
		}
		if (!Util.isNullOrEmpty(cmpEntity.getKNR_NAME_4())) {
			titleNameArr[12] = cmpEntity.getKNR_NAME_4()+ getWord("C00174");
		} else {
			titleNameArr[12] = getWord("C03387");
		}
		if (!Util.isNullOrEmpty(cmpEntity.getKNR_NAME_5())) {
			titleNameArr[13] = cmpEntity.getKNR_NAME_5()+ getWord("C00174");
		} else {
			titleNameArr[13] = getWord("C03388");
		}
		if (!Util.isNullOrEmpty(cmpEntity.getKNR_NAME_6())) {
			titleNameArr[14] = cmpEntity.getKNR_NAME_6()+ getWord("C00174");
		} else {
			titleNameArr[14] = getWord("C03389");
		}
		titleNameArr[15] = getWord("C03390"); //1月
		titleNameArr[16] = getWord("C03391"); //2月
		titleNameArr[17] = getWord("C03392"); //3月
		titleNameArr[18] = getWord("C03393"); //4月
		titleNameArr[19] = getWord("C03394"); //5月
		titleNameArr[20] = getWord("C03395"); //6月
		titleNameArr[21] = getWord("C03396"); //7月
		titleNameArr[22] = getWord("C03397"); //8月
		titleNameArr[23] = getWord("C03398"); //9月
		titleNameArr[24] = getWord("C03399"); //10月
		titleNameArr[25] = getWord("C03400"); //11月
		titleNameArr[26] = getWord("C03401"); //12月
	}

	/**
	 * Excelデータ作成
	 *
	 * @param bgInfo
	 */
	public void createExcel(BGInfo bgInfo) {
		// Each call adds a new sheet, so the header row and widths are written again for every
		// call.
		HSSFSheet sheet = addSheet(sheetName, sheetName);

		// ヘッダー部分出力
		HSSFRow rowHeader = createRow(sheet, 0);

		for (short index = 0; index < titleNameArr.length; index++) {
			addHeaderCell(rowHeader, index, titleNameArr[index]);
		}
		// 列幅設定
		setSheetWidth(sheet);

		// Row 0 holds the headers, so data starts at row 1 and each BG_ZAN takes the next row.
		int rowNum = 1;

		// データ部分出力

		for (BG_ZAN bgZan : bgInfo.getDetailData()) {

			// 行（データ部分）作成
			HSSFRow newRow = createRow(sheet, rowNum);

			addCell(newRow, (short) 0, bgZan.getKAI_CODE());
			// The year is written as centered text through String.valueOf, not as a numeric cell.
			addCenterCell(newRow, (short) 1, String.valueOf(bgZan.getNENDO())); // 年度
			addCell(newRow, (short) 2, bgZan.getBG_SYU_CODE()); // 予算種類コード
			addCell(newRow, (short) 3, bgZan.getDEP_CODE()); // 管理部門コード
			addCell(newRow, (short) 4, bgZan.getKMK_CODE()); // 科目コード
			addCell(newRow, (short) 5, bgZan.getHKM_CODE()); // 補助科目コード
			addCell(newRow, (short) 6, bgZan.getUKM_CODE()); // 内訳科目コード
			addCell(newRow, (short) 7, bgZan.getTRI_CODE()); // 取引先コード
			addCell(newRow, (short) 8, bgZan.getEMP_CODE()); // 社員コード
			addCell(newRow, (short) 9, bgZan.getKNR_CODE_1()); // 管理1
			addCell(newRow, (short) 10, bgZan.getKNR_CODE_2()); // 管理2
			addCell(newRow, (short) 11, bgZan.getKNR_CODE_3()); // 管理3
			addCell(newRow, (short) 12, bgZan.getKNR_CODE_4()); // 管理4
			addCell(newRow, (short) 13, bgZan.getKNR_CODE_5()); // 管理5
			addCell(newRow, (short) 14, bgZan.getKNR_CODE_6()); // 管理6
			// Months go through addCellAmount, so a missing amount yields an empty cell instead of
			// failing.
			addCellAmount(newRow, (short) 15, bgZan.getZAN_1()); // １月
			addCellAmount(newRow, (short) 16, bgZan.getZAN_2());
			addCellAmount(newRow, (short) 17, bgZan.getZAN_3());
			addCellAmount(newRow, (short) 18, bgZan.getZAN_4());
			addCellAmount(newRow, (short) 19, bgZan.getZAN_5());
			addCellAmount(newRow, (short) 20, bgZan.getZAN_6());
			addCellAmount(newRow, (short) 21, bgZan.getZAN_7());
			addCellAmount(newRow, (short) 22, bgZan.getZAN_8());
			addCellAmount(newRow, (short) 23, bgZan.getZAN_9());
			addCellAmount(newRow, (short) 24, bgZan.getZAN_10());
			addCellAmount(newRow, (short) 25, bgZan.getZAN_11());
			addCellAmount(newRow, (short) 26, bgZan.getZAN_12());

			rowNum++;
		}

	}

	/**
	 * シートの列幅設定
	 *
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		// Columns 0-14 are the codes and 15-26 the months; both bounds must follow titleNameArr's
		// layout.
		for (int col = 0; col < 15; col++) {
			sheet.setColumnWidth((short) col, (short) 4000);
		}

		for (int m = 15; m < 27; m++) {
			sheet.setColumnWidth((short) m, (short) 5000);
		}
	}

	/**
	 * 金額セル出力（null の場合は空文字）
	 *
	 * @param row
	 * @param col
	 * @param value
	 */
	private void addCellAmount(HSSFRow row, short col, BigDecimal value) {
		// A null amount becomes an empty text cell. Otherwise doubleValue converts it, so an
		// amount such as 0.1 is stored as the nearest binary double rather than its exact decimal
		// value.
		if (value == null) {
			addCell(row, col, "");
		} else {
			addCell(row, col, value.doubleValue());
		}
	}

}
