/*
 * Exports asset kind master records to one HSSF worksheet using the ExcelList base. createReport
 * calls createSheet to name the sheet, write header row 0 and set widths, then writes one row per
 * FaAssetKindMst from row 1. Column positions come from the ordinals of the private enum EC, which
 * the headers, cells and widths all share. MF0020AssetKindMasterExcelLogic reads the bytes with
 * getBinary after createReport.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAssetKindMst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 資産種類マスタメンテナンス Excel Layout
 */
public class MF0020AssetKindMasterExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public MF0020AssetKindMasterExcel(String lang) {
		// The language code goes to ExcelList unchanged; no fields are declared here.
		super(lang);
	}

	/**
	 * レポート作成。シートに明細行を出力する。
	 * 
	 * @param assetList
	 */
	public void createReport(List<FaAssetKindMst> assetList) {

		// シート生成
		HSSFSheet sheet = createSheet();
		// Row 0 holds the header from createSheet, so the first entity goes to row 1. An empty
		// list gives a header-only sheet, and a null list throws NullPointerException at the loop.
		int row = 1;
		for (FaAssetKindMst data : assetList) {

			// There is no registered/unregistered branch here; every entity writes all 20 columns
			// from its own getters.
			HSSFRow newrow = createRow(sheet, row);
			addCell(newrow, (short) EC.assetKindCode.ordinal(), Util.avoidNull(data.getASSETKIND_CODE()));// 資産種類コード
			addCell(newrow, (short) EC.assetKindName.ordinal(), Util.avoidNull(data.getASSETKIND_NAME()));// 資産種類名称
			addCell(newrow, (short) EC.assetKindNameS.ordinal(), Util.avoidNull(data.getASSETKIND_NAME_S()));// 資産種類略称
			addCell(newrow, (short) EC.assetKindNameK.ordinal(), Util.avoidNull(data.getASSETKIND_NAME_K()));// 資産種類カナ名称
			addCell(newrow, (short) EC.item1Name.ordinal(), Util.avoidNull(data.getITEM1_NAME()));// 任意項目1
			// The values from the getters ending in _CHAR are passed without Util.avoidNull,
			// unlike the name columns, so whatever the getter returns goes to addCenterCell as is.
			addCenterCell(newrow, (short) EC.item1NeedDivision.ordinal(), data.getITEM1_KBN_CHAR());// 任意項目1区分
			addCell(newrow, (short) EC.item2Name.ordinal(), Util.avoidNull(data.getITEM2_NAME()));// 任意項目2
			addCenterCell(newrow, (short) EC.item2NeedDivision.ordinal(), data.getITEM2_KBN_CHAR());// 任意項目2区分
			addCell(newrow, (short) EC.item3Name.ordinal(), Util.avoidNull(data.getITEM3_NAME()));// 任意項目3
			addCenterCell(newrow, (short) EC.item3NeedDivision.ordinal(), data.getITEM3_KBN_CHAR());// 任意項目3区分
			addCell(newrow, (short) EC.item4Name.ordinal(), Util.avoidNull(data.getITEM4_NAME()));// 任意項目4
			addCenterCell(newrow, (short) EC.item4NeedDivision.ordinal(), data.getITEM4_KBN_CHAR());// 任意項目4区分
			addCenterCell(newrow, (short) EC.assetKind.ordinal(), data.getASSETTYPE_CHAR());// 資産種類区分
			addCenterCell(newrow, (short) EC.extingAssetDivision.ordinal(), data.getSINKOKUKBN_CHAR());// 償却資産税申告区分
			addCenterCell(newrow, (short) EC.extingAssetKind.ordinal(), data.getDEPR_KIND_CHAR());// 償却資産税申告種類
			addCenterCell(newrow, (short) EC.amountDivision.ordinal(), data.getSUU_CHK_CHAR());// 数量・単位管理区分
			// The unit name uses addCenterCell like the flag columns, but it is wrapped in
			// Util.avoidNull like the other names.
			addCenterCell(newrow, (short) EC.amountUnit.ordinal(), Util.avoidNull(data.getUNIT_NAME()));// 単位
			addCenterCell(newrow, (short) EC.tgibleIntgibleDivision.ordinal(), data.getKEITAI_CHAR());// 有形無形区分
			// Start and end dates are converted by DateUtil.toYMDDate. They are the only columns
			// written through addDateCell.
			addDateCell(newrow, (short) EC.dateFrom.ordinal(), DateUtil.toYMDDate(data.getSTR_DATE()));// 適用開始期間
			addDateCell(newrow, (short) EC.dateTo.ordinal(), DateUtil.toYMDDate(data.getEND_DATE()));// 適用終了期間

			// One row is used per entity, so list position i becomes sheet row i + 1.
			row++;
		}
	}

	/**
	 * シート生成処理
	 * 
	 * @return HSSFSheet
	 */
	private HSSFSheet createSheet() {

		// The sheet name is assembled from two looked-up words and used for both arguments of
		// addSheet.
		String sheetNam = getWord("C02222") + getWord("C02419");// 資産種類マスタ
		HSSFSheet sheet = addSheet(sheetNam, sheetNam);
		// The header row is created directly on the sheet before any data row; createReport's
		// numbering from 1 depends on this.
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.assetKindCode.ordinal(), getWord("C00654"));// 資産種類コード
		addHeaderCell(headRow, EC.assetKindName.ordinal(), getWord("C03990"));// 資産種類名称
		addHeaderCell(headRow, EC.assetKindNameS.ordinal(), getWord("C01881"));// 資産種類略称
		addHeaderCell(headRow, EC.assetKindNameK.ordinal(), getWord("C01882"));// 資産種類カナ名称
		addHeaderCell(headRow, EC.item1Name.ordinal(), getWord("C04032"));// 任意項目1
		addHeaderCell(headRow, EC.item1NeedDivision.ordinal(), getWord("C04033"));// 任意項目1区分
		addHeaderCell(headRow, EC.item2Name.ordinal(), getWord("C04034"));// 任意項目2
		addHeaderCell(headRow, EC.item2NeedDivision.ordinal(), getWord("C04035"));// 任意項目2区分
		addHeaderCell(headRow, EC.item3Name.ordinal(), getWord("C04036"));// 任意項目3
		addHeaderCell(headRow, EC.item3NeedDivision.ordinal(), getWord("C04037"));// 任意項目3区分
		addHeaderCell(headRow, EC.item4Name.ordinal(), getWord("C04038"));// 任意項目4
		addHeaderCell(headRow, EC.item4NeedDivision.ordinal(), getWord("C04039"));// 任意項目4区分
		addHeaderCell(headRow, EC.assetKind.ordinal(), getWord("C04040"));// 資産種類区分
		addHeaderCell(headRow, EC.extingAssetDivision.ordinal(), getWord("C04041"));// 償却資産税申告区分
		addHeaderCell(headRow, EC.extingAssetKind.ordinal(), getWord("C04042"));// 償却資産税申告種類
		addHeaderCell(headRow, EC.amountDivision.ordinal(), getWord("C04043"));// 数量・単位管理区分
		addHeaderCell(headRow, EC.amountUnit.ordinal(), getWord("C04044"));// 単位
		addHeaderCell(headRow, EC.tgibleIntgibleDivision.ordinal(), getWord("C04045"));// 有形無形区分
		addHeaderCell(headRow, EC.dateFrom.ordinal(), getWord("C00055"));// 適用開始期間
		addHeaderCell(headRow, EC.dateTo.ordinal(), getWord("C00261"));// 適用終了期間

		// カラム幅設定
		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * シート幅をセット
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// Widths are in 1/256 of a character, so 4600 is about 18 characters. The 15000 used for
		// the name, kana name and declaration kind columns is about 58.6.
		sheet.setColumnWidth((short) EC.assetKindCode.ordinal(), (short) 4600);
		sheet.setColumnWidth((short) EC.assetKindName.ordinal(), (short) 15000);
		sheet.setColumnWidth((short) EC.assetKindNameS.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.assetKindNameK.ordinal(), (short) 15000);
		sheet.setColumnWidth((short) EC.item1Name.ordinal(), (short) 8500);
		// Each of the four item-division columns is 4200 wide, about 16.4 characters, next to an
		// 8500-wide name column.
		sheet.setColumnWidth((short) EC.item1NeedDivision.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.item2Name.ordinal(), (short) 8500);
		sheet.setColumnWidth((short) EC.item2NeedDivision.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.item3Name.ordinal(), (short) 8500);
		sheet.setColumnWidth((short) EC.item3NeedDivision.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.item4Name.ordinal(), (short) 8500);
		sheet.setColumnWidth((short) EC.item4NeedDivision.ordinal(), (short) 4200);
		sheet.setColumnWidth((short) EC.assetKind.ordinal(), (short) 8500);
		sheet.setColumnWidth((short) EC.extingAssetDivision.ordinal(), (short) 5900);
		sheet.setColumnWidth((short) EC.extingAssetKind.ordinal(), (short) 15000);
		sheet.setColumnWidth((short) EC.amountDivision.ordinal(), (short) 5100);
		sheet.setColumnWidth((short) EC.amountUnit.ordinal(), (short) 3100);
		sheet.setColumnWidth((short) EC.tgibleIntgibleDivision.ordinal(), (short) 8400);
		sheet.setColumnWidth((short) EC.dateFrom.ordinal(), (short) 5200);
		sheet.setColumnWidth((short) EC.dateTo.ordinal(), (short) 5200);
	}

	/**
	 * シートのカラム
	 */
	private enum EC {
		/**
		 * Ordinal 0, column A. Declaration order is column order for the header, the data and the
		 * widths alike.
		 */
		assetKindCode,
		assetKindName,
		assetKindNameS,
		assetKindNameK,
		item1Name,
		item1NeedDivision,
		item2Name,
		item2NeedDivision,
		item3Name,
		item3NeedDivision,
		item4Name,
		item4NeedDivision,
		assetKind,
		extingAssetDivision,
		extingAssetKind,
		amountDivision,
		amountUnit,
		tgibleIntgibleDivision,
		dateFrom,
		/**
		 * This is the last of 20 constants, ordinal 19, column T. Adding a column means a
		 * constant, a header cell, a data cell and a width.
		 */
		dateTo
	}
}
