/*
 * Writes FaAssetGroupMst records to a single HSSF sheet: header row 0 from createSheet, then one
 * row per record from row 1. Unlike the two construction and detail layouts, the sheet name and
 * every header caption come from getWord keys rather than fixed strings. Columns are placed by EC
 * ordinal in header, data and width calls alike.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetGroupMst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

public class MF0050AssetGrpMasterExcel extends ExcelList {

	private static enum EC {
		assetGrpCode, assetGrpName, assetGrpNames, assetGrpNamek, dateFrom, dateTo
	}

	public MF0050AssetGrpMasterExcel(String lang) {
		super(lang);
	}

	public void createReport(List<FaAssetGroupMst> list) {

		HSSFSheet sheet = createSheet();

		// Data rows start at 1 because createSheet writes the header into row 0. A second record
		// goes to row 2, and so on.
		int row = 1;
		for (FaAssetGroupMst bean : list) {

			HSSFRow newrow = createRow(sheet, row);

			addCell(newrow, (short) EC.assetGrpCode.ordinal(), Util.avoidNull(bean.getASSET_GRP_CODE()));
			addCell(newrow, (short) EC.assetGrpName.ordinal(), Util.avoidNull(bean.getASSET_GRP_NAME()));
			addCell(newrow, (short) EC.assetGrpNames.ordinal(), Util.avoidNull(bean.getASSET_GRP_NAME_S()));
			addCell(newrow, (short) EC.assetGrpNamek.ordinal(), Util.avoidNull(bean.getASSET_GRP_NAME_K()));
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
		// The sheet name is looked up once and passed as both arguments of addSheet.
		String sheetName = getWord("C03944");
		HSSFSheet sheet = addSheet(sheetName, sheetName);

		HSSFRow headRow = sheet.createRow(0);

		// header captions are looked up by word key
		addHeaderCell(headRow, EC.assetGrpCode.ordinal(), getWord("C03920"));
		addHeaderCell(headRow, EC.assetGrpName.ordinal(), getWord("C03943"));
		addHeaderCell(headRow, EC.assetGrpNames.ordinal(), getWord("C03921"));
		addHeaderCell(headRow, EC.assetGrpNamek.ordinal(), getWord("C03922"));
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
		sheet.setColumnWidth((short) EC.assetGrpCode.ordinal(), (short) 5100);
		// POI measures widths in 1/256 of a character: 5100 is about 20 characters, 13650 about
		// 53, 7800 about 30 and 4850 about 19. Values must stay at or below 32767 to survive the
		// (short) cast.
		sheet.setColumnWidth((short) EC.assetGrpName.ordinal(), (short) 13650);
		sheet.setColumnWidth((short) EC.assetGrpNames.ordinal(), (short) 7800);
		sheet.setColumnWidth((short) EC.assetGrpNamek.ordinal(), (short) 13650);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 4850);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 4850);
	}

}
