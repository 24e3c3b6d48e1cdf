/*
 * Builds an Excel sheet of depreciation statement figures grouped by asset kind, one spreadsheet
 * row per detail record. createReport first calls createSheet, which writes the header row at
 * index 0 and then sets column widths through setSheetWidth, and then writes the data rows from
 * index 1. Up to three optional grouping levels, each switched on by a nonzero getKnrKbn1/2/3 on
 * the search condition, add a code column and a name column in front of the fixed asset-kind
 * columns and fifteen amount columns. The header, data and width methods test the same three
 * conditions in the same order, so their columns line up. Amounts pass through avoidNull, so
 * missing values print as zero.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Relies on the inherited helpers addSheet, createRow, addCell and addHeaderCell to build the
 * workbook.
 */
public class FA0110DepreciationStatementGroupByAssetKindExcel extends ExcelList {

	/**
	 * The language code is handed straight to the ExcelList constructor; this class keeps no
	 * fields of its own.
	 */
	public FA0110DepreciationStatementGroupByAssetKindExcel(String langu) {
		super(langu);
	}

	/**
	 * List order becomes row order, and only beans whose ROW_TYPE equals ROW_TYPE_DETAIL produce a
	 * row. An empty list leaves a sheet that has only the header row. Every amount cell is written
	 * with the key currency's DEC_KETA.
	 */
	public void createReport(List<FaDepreciationStatement> list,
			FaDepreciationStatementSearchCondition searchCondition,
			CMP_MST cmpMstBean, FaControll faControll, CUR_MST keyCurrency) {
		HSSFSheet sheet = createSheet(searchCondition, cmpMstBean, faControll);
		// Starts at 1 because createSheet puts the headers in row 0. It advances only when a
		// detail row is written, so skipped beans leave no blank rows.
		int num = 1;
		HSSFRow newrow = null;
		for (FaDepreciationStatement bean : list) {
			if(bean.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL){
				newrow = createRow(sheet, num);
				// Reset for each row so that each enabled level pushes the later columns right.
				// For example, with levels 1 and 3 on and level 2 off, the level columns fill 0 to
				// 3, asset kind fills 4 and 5, and the first amount lands in column 6.
				short cols = 0;
				if (searchCondition.getKnrKbn1() != 0) {
					addCell(newrow, cols++,
							Util.avoidNull(bean.getKNR_CODE_1()));
					addCell(newrow, cols++,
							Util.avoidNull(bean.getKNR_NAME_1()));
				}
				if (searchCondition.getKnrKbn2() != 0) {
					addCell(newrow, cols++,
							Util.avoidNull(bean.getKNR_CODE_2()));
					addCell(newrow, cols++,
							Util.avoidNull(bean.getKNR_NAME_2()));

				}
				if (searchCondition.getKnrKbn3() != 0) {
					addCell(newrow, cols++,
							Util.avoidNull(bean.getKNR_CODE_3()));
					addCell(newrow, cols++,
							Util.avoidNull(bean.getKNR_NAME_3()));
				}
				// The asset-kind code and name are written whatever grouping levels are chosen.
				addCell(newrow, cols++, Util.avoidNull(bean.getASSETKIND_CODE()));
				addCell(newrow, cols++, Util.avoidNull(bean.getASSETKIND_NAME()));
				// 期首取得価額
				addCell(newrow, cols++,
						avoidNull(bean.getBEGIN_SYUTOKU_COST()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 期首帳簿価額
				addCell(newrow, cols++,
						avoidNull(bean.getBEGIN_BOKA_COST()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 期首償却累計額
				addCell(newrow, cols++, avoidNull(
						bean.getBEGIN_LTD_DEPR_AMOUNT()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 期首減損累計額
				addCell(newrow, cols++, avoidNull(
						bean.getBEGIN_LTD_GENSON_AMOUNT()).doubleValue(),
						keyCurrency.getDEC_KETA());

				// 増加
				addCell(newrow, cols++,
						avoidNull(bean.getINC_SYUTOKU_COST()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 簿価
				addCell(newrow, cols++, avoidNull(bean.getINC_BOKA_COST())
						.doubleValue(), keyCurrency.getDEC_KETA());

				// 減少取得額
				addCell(newrow, cols++,
						avoidNull(bean.getDEC_SYUTOKU_COST()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 簿価
				addCell(newrow, cols++, avoidNull(bean.getDEC_BOKA_COST())
						.doubleValue(), keyCurrency.getDEC_KETA());

				// 現在取得
				addCell(newrow, cols++,
						avoidNull(bean.getEND_SYUTOKU_COST()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 簿価
				addCell(newrow, cols++, avoidNull(bean.getEND_BOKA_COST())
						.doubleValue(), keyCurrency.getDEC_KETA());
				// 現在償却累計額
				addCell(newrow, cols++, avoidNull(
						bean.getEND_LTD_DEPR_AMOUNT()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 現在減損累計額
				addCell(newrow, cols++, avoidNull(
						bean.getEND_LTD_GENSON_AMOUNT()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 当期減損

				addCell(newrow, cols++,
						avoidNull(bean.getYTD_GENSON_AMOUNT()).doubleValue(),
						keyCurrency.getDEC_KETA());
				// 当期償却計上
				addCell(newrow, cols++,
						avoidNull(bean.getPER_DEPR_AMOUNT()).doubleValue(),
						keyCurrency.getDEC_KETA());

				// 当期償却累
				addCell(newrow, cols++, avoidNull(bean.getYTD_DEPR_AMOUNT())
						.doubleValue(), keyCurrency.getDEC_KETA());
				
				num++;
			}
		}
	}

	private HSSFSheet createSheet(
			FaDepreciationStatementSearchCondition searchCondition,
			CMP_MST cmpMstBean, FaControll faControll) {
		HSSFSheet sheet = addSheet("\u6e1b\u4fa1\u511f\u5374\u660e\u7d30\u66f8", "\u6e1b\u4fa1\u511f\u5374\u660e\u7d30\u66f8");
		// Row 0 is created directly on the sheet; createReport's row counter starts after it.
		HSSFRow headRow = sheet.createRow(0);
		int index = 0;
		// Each enabled level gets its label from getknrKbnChar, with two fixed suffixes appended.
		// These make the code and name headers for the two cells createReport writes per level.
		if (searchCondition.getKnrKbn1() != 0) {
			String ksKbn1Char = getknrKbnChar(searchCondition.getKnrKbn1(),
					cmpMstBean, faControll);
			addHeaderCell(headRow, index++, ksKbn1Char + "\u30b3\u30fc\u30c9");
			addHeaderCell(headRow, index++, ksKbn1Char + "\u540d\u79f0");
		}
		if (searchCondition.getKnrKbn2() != 0) {
			String ksKbn2Char = getknrKbnChar(searchCondition.getKnrKbn2(),
					cmpMstBean, faControll);
			addHeaderCell(headRow, index++, ksKbn2Char + "\u30b3\u30fc\u30c9");
			addHeaderCell(headRow, index++, ksKbn2Char + "\u540d\u79f0");
		}
		if (searchCondition.getKnrKbn3() != 0) {
			String ksKbn3Char = getknrKbnChar(searchCondition.getKnrKbn3(),
					cmpMstBean, faControll);
			addHeaderCell(headRow, index++, ksKbn3Char + "\u30b3\u30fc\u30c9");
			addHeaderCell(headRow, index++, ksKbn3Char + "\u540d\u79f0");
		}

		// The fixed columns start here. The fifteen amount headers that follow must stay in the
		// same order as the amount cells in createReport and the fifteen 5100 widths in
		// setSheetWidth.
		addHeaderCell(headRow, index++, "\u8cc7\u7523\u7a2e\u985e\u30b3\u30fc\u30c9");
		addHeaderCell(headRow, index++, "\u8cc7\u7523\u7a2e\u985e\u540d\u79f0");

		// 期首取得価額
		addHeaderCell(headRow, index++, "\u671f\u9996\u53d6\u5f97\u4fa1\u984d");
		// 期首帳簿価額
		addHeaderCell(headRow, index++, "\u671f\u9996\u5e33\u7c3f\u4fa1\u984d");
		// 期首償却累計額
		addHeaderCell(headRow, index++, "\u671f\u9996\u511f\u5374\u7d2f\u8a08\u984d");
		// 期首減損累計額
		addHeaderCell(headRow, index++, "\u671f\u9996\u6e1b\u640d\u7d2f\u8a08\u984d");

		// 増加
		// 取得価額
		addHeaderCell(headRow, index++, "\u671f\u4e2d\u5897\u52a0\u53d6\u5f97\u4fa1\u984d");
		// 簿価
		addHeaderCell(headRow, index++, "\u671f\u4e2d\u5897\u52a0\u5e33\u7c3f\u4fa1\u984d");

		// 減少
		// 取得価額
		addHeaderCell(headRow, index++, "\u671f\u4e2d\u6e1b\u5c11\u53d6\u5f97\u4fa1\u984d");
		// 簿価
		addHeaderCell(headRow, index++, "\u671f\u4e2d\u6e1b\u5c11\u5e33\u7c3f\u4fa1\u984d");

		// 現在
		// 取得価額
		addHeaderCell(headRow, index++, "\u73fe\u5728\u53d6\u5f97\u4fa1\u984d");
		// 簿価
		addHeaderCell(headRow, index++, "\u73fe\u5728\u5e33\u7c3f\u4fa1\u984d");

		addHeaderCell(headRow, index++, "\u73fe\u5728\u511f\u5374\u7d2f\u8a08\u984d");
		addHeaderCell(headRow, index++, "\u73fe\u5728\u6e1b\u640d\u7d2f\u8a08\u984d");

		// 当期
		addHeaderCell(headRow, index++, "\u5f53\u671f\u6e1b\u640d\u7d2f\u8a08\u984d");

		addHeaderCell(headRow, index++, "\u5f53\u671f\u511f\u5374\u8a08\u4e0a\u984d");
		addHeaderCell(headRow, index++, "\u5f53\u671f\u511f\u5374\u7d2f\u8a08\u984d");
		// Widths are applied from the same search condition, so the conditional columns get the
		// same positions as in the header.
		setSheetWidth(sheet, searchCondition, faControll);
		return sheet;
	}

	/**
	 * POI column widths are in units of 1/256 of a character, so 3800 is about 14.8 characters for
	 * codes, 9500 about 37 for names, and 5100 about 19.9 for amounts.
	 */
	private void setSheetWidth(HSSFSheet sheet,
			FaDepreciationStatementSearchCondition searchCondition,
			FaControll faControll) {
		// Counts columns in the same sequence as the header and data loops.
		short index = 0;
		if (searchCondition.getKnrKbn1() != 0) {
			sheet.setColumnWidth(index++, (short) 3800);
			sheet.setColumnWidth(index++, (short) 9500);
		}
		if (searchCondition.getKnrKbn2() != 0) {
			sheet.setColumnWidth(index++, (short) 3800);
			sheet.setColumnWidth(index++, (short) 9500);
		}
		if (searchCondition.getKnrKbn3() != 0) {
			sheet.setColumnWidth(index++, (short) 3800);
			sheet.setColumnWidth(index++, (short) 9500);
		}
		sheet.setColumnWidth(index++, (short) 3800);
		sheet.setColumnWidth(index++, (short) 9500);

		// These are the fifteen amount columns, from the opening acquisition cost through to the
		// current-period accumulated depreciation.
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);
		sheet.setColumnWidth(index++, (short) 5100);


	}

	/**
	 * Maps a grouping kind to its column label. Some kinds return fixed strings, KMK returns the
	 * company's own subject label from cmpMstBean, and KNR1 to KNR3 return the names held in
	 * faControll.
	 */
	private String getknrKbnChar(int knrKbn, CMP_MST cmpMstBean,
			FaControll faControll) {
		if (knrKbn == FaDepreciationStatementSearchCondition.KNR_KBN_NONE) {
			return "";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "\u7ba1\u7406\u90e8\u9580";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KMK == knrKbn) {
			return cmpMstBean.getCMP_KMK_NAME();// 会社科目区分名称
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "\u8cc7\u7523\u7a2e\u985e";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "\u69cb\u9020\u7528\u9014";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_DET == knrKbn) {
			return "\u7d30\u76ee";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "\u8cc7\u7523\u30b0\u30eb\u30fc\u30d7";
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return faControll.getKNR_NAME_1();
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return faControll.getKNR_NAME_2();
		} else if (FaDepreciationStatementSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return faControll.getKNR_NAME_3();
		}
		// Reached only when knrKbn matches none of the constants above.
		return null;
	}

	/**
	 * Turns a null amount into BigDecimal.ZERO so that the doubleValue calls in createReport do
	 * not throw on a missing figure. A non-null value is returned as it is. This is separate from
	 * Util.avoidNull, which this class uses only for the code and name text cells.
	 */
	public BigDecimal avoidNull(BigDecimal avoid) {

		if (avoid == null) {

			return BigDecimal.ZERO;
		}

		return avoid;
	}
}
