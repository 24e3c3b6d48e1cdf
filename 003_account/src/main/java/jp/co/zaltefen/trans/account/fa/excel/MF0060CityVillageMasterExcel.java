/*
 * Writes FaCityMst records to one HSSF sheet with a code column, two name columns and a start and
 * end date. createSheet must run first: it adds the sheet, writes header row 0 from getWord
 * captions and sets widths. Each record then fills its own row from row 1 on.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaCityMst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class MF0060CityVillageMasterExcel extends ExcelList {

	private static enum EC {
		cityCode, cityName, cityNamek, dateFrom, dateTo
	}

	public MF0060CityVillageMasterExcel(String lang) {
		super(lang);
	}

	public void createReport(List<FaCityMst> list) {

		HSSFSheet sheet = createSheet();

		// Starting at 1 keeps records below the header row. With three records, the data fills
		// rows 1 to 3.
		int row = 1;
		for (FaCityMst bean : list) {

			HSSFRow newrow = createRow(sheet, row);

			addCell(newrow, (short) EC.cityCode.ordinal(), Util.avoidNull(bean.getCITY_CODE()));
			addCell(newrow, (short) EC.cityName.ordinal(), Util.avoidNull(bean.getCITY_NAME()));
			addCell(newrow, (short) EC.cityNamek.ordinal(), Util.avoidNull(bean.getCITY_NAME_K()));
			addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(bean.getSTR_DATE()));
			addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(bean.getEND_DATE()));

			row++;
		}
	}

	/**
	 * Creates the sheet with its header row
	 * 
	 * @return sheet
	 */
	private HSSFSheet createSheet() {

		// sheet name is built from three looked-up words
		HSSFSheet sheet = addSheet(getWord("C03928") + getWord("C00500") + getWord("C02419"),
				getWord("C03928") + getWord("C00500") + getWord("C02419"));//$NON-NLS-1$//$NON-NLS-2$

		// The header row is made directly on the sheet, while data rows come from the inherited
		// createRow helper.
		HSSFRow headRow = sheet.createRow(0);

		// header captions are looked up by word key
		addHeaderCell(headRow, EC.cityCode.ordinal(), getWord("C03926"));
		addHeaderCell(headRow, EC.cityName.ordinal(), getWord("C03929"));
		addHeaderCell(headRow, EC.cityNamek.ordinal(), getWord("C03930"));
		addHeaderCell(headRow, EC.dateFrom.ordinal(), getWord("C00055"));
		addHeaderCell(headRow, EC.dateTo.ordinal(), getWord("C00261"));

		// set column widths
		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * Sets the column widths of the sheet
	 * 
	 * @param sheet sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		// column widths
		sheet.setColumnWidth((short) EC.cityCode.ordinal(), (short) 4100);
		// In 1/256-character units, 14900 gives the name column about 58 characters. Code is about
		// 16 (4100), the second name about 33 (8450) and each date about 20 (5200).
		sheet.setColumnWidth((short) EC.cityName.ordinal(), (short) 14900);
		sheet.setColumnWidth((short) EC.cityNamek.ordinal(), (short) 8450);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 5200);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 5200);
	}

}
