/*
 * Builds a one-sheet Excel workbook of yearly depreciation per asset kind from a list of
 * FaAnnualDepreciation rows. createReport first calls createSheet, which writes the header in row
 * 0 and sets the column widths through setSheetWidth, and then writes one detail row per entry
 * from row 1 down. The non-zero values among condition's knrKbn1, knrKbn2 and knrKbn3 each add a
 * code column and a name column at the left. Header, widths and detail cells are laid out by three
 * separate pieces of code that must keep the same column order. The twelve monthly columns are
 * labelled starting from the company's CMP_KISYU month.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaAnnualDepreciation;
import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.logic.info.FaAnnualDepreciationSearchCondition;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * Excel[年間償却予定表]
 */
public class FA0130AnnualDepreciationGroupByAssetKindExcel extends ExcelList {
	/**
	 * @param lang
	 */
	public FA0130AnnualDepreciationGroupByAssetKindExcel(String lang) {
		super(lang);
	}

	/**
	 * 報告書作成
	 * @param list
	 * @param condition
	 * @param cmpMstBean
	 * @param faControll
	 * @param keyCurrency
	 */
	public void createReport(List<FaAnnualDepreciation> list, FaAnnualDepreciationSearchCondition condition,
		CMP_MST cmpMstBean, FaControll faControll, CUR_MST keyCurrency) {
		// createSheet already fills row 0 with headers, so detail output starts at row 1.
		HSSFSheet sheet = createSheet(condition, cmpMstBean, faControll);
		int row = 1;
		// 明細出力
		for (FaAnnualDepreciation bean : list) {
			// Entries of any other ROW_TYPE are skipped without advancing row, so the sheet holds
			// no gaps.
			if (bean.getROW_TYPE() != FaAnnualDepreciation.ROW_TYPE_DETAIL) {
				continue;
			}
			HSSFRow newrow = createRow(sheet, row);
			short column = 0;
			// These checks must mirror createSheet and setSheetWidth: each non-zero knrKbn adds
			// exactly two cells here, or the values shift under the wrong headers.
			if (condition.getKnrKbn1() != 0) {
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_1()));
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_1()));
			}
			if (condition.getKnrKbn2() != 0) {
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_2()));
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_2()));
			}
			if (condition.getKnrKbn3() != 0) {
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_3()));
				addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_3()));
			}
			addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_CODE()));
			addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_NAME()));
			// DEPR_COST_1 to DEPR_COST_12 fill the twelve month columns in header order, and a
			// null amount is written as 0 through avoidNull. Each amount goes to addCell with the
			// key currency's DEC_KETA.
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_1()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_2()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_3()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_4()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_5()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_6()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_7()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_8()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_9()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_10()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_11()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getDEPR_COST_12()).doubleValue(), keyCurrency.getDEC_KETA());
			// The two cells after the months line up with the headers for the annual amount and
			// the end-of-period book value.
			addCell(newrow, column++, avoidNull(bean.getYEAR_DEPR_COST()).doubleValue(), keyCurrency.getDEC_KETA());
			addCell(newrow, column++, avoidNull(bean.getEND_BOKA_COST()).doubleValue(), keyCurrency.getDEC_KETA());
			row++;
		}
	}

	/**
	 * sheetを生成する。
	 * 検索条件からheaderのセルを生成し、sheetを返す。
	 * @param condition
	 * @param cmpMstBean
	 * @param faControll
	 * @return sheet
	 */
	private HSSFSheet createSheet(FaAnnualDepreciationSearchCondition condition, CMP_MST cmpMstBean,
									FaControll faControll) {
		HSSFSheet sheet = addSheet("年間償却予定表", "年間償却予定表帳");

		HSSFRow headRow = sheet.createRow(0);
		int column = 0;

		if (condition.getKnrKbn1() != 0) {

			// The header prefix comes from getknrKbnChar, and "コード" or "名称" is appended to it for
			// the code and name columns.
			String title = getknrKbnChar(condition.getKnrKbn1(), cmpMstBean, faControll);

			addHeaderCell(headRow, column++, title + "コード");
			addHeaderCell(headRow, column++, title + "名称");
		}
		if (condition.getKnrKbn2() != 0) {

			String title = getknrKbnChar(condition.getKnrKbn2(), cmpMstBean, faControll);

			addHeaderCell(headRow, column++, title + "コード");
			addHeaderCell(headRow, column++, title + "名称");
		}
		if (condition.getKnrKbn3() != 0) {

			String title = getknrKbnChar(condition.getKnrKbn3(), cmpMstBean, faControll);

			addHeaderCell(headRow, column++, title + "コード");
			addHeaderCell(headRow, column++, title + "名称");
		}
		addHeaderCell(headRow, column++, "資産種類コード");
		addHeaderCell(headRow, column++, "資産種類名称");

		for (int mon = 0; mon < 12; mon++) {
			// This wraps past December only once. For example, a CMP_KISYU of 4 gives labels 4
			// through 12, then 13, 14 and 15 become 1, 2 and 3.
			int month = cmpMstBean.getCMP_KISYU().intValue() + mon;
			if (month > 12) {
				month = month - 12;
			}
			addHeaderCell(headRow, column++, String.valueOf(month) + "月償却額");
		}
		addHeaderCell(headRow, column++, "年間償却額");
		addHeaderCell(headRow, column++, "期末帳簿価額");

		// セル幅の設定
		setSheetWidth(sheet, condition);

		return sheet;
	}

	/**
	 * セル幅の設定
	 * @param sheet
	 * @param condition
	 */
	private void setSheetWidth(HSSFSheet sheet, FaAnnualDepreciationSearchCondition condition) {
		short column = 0;

		if (condition.getKnrKbn1() != 0) {
			// A knrKbn of 6 gets a wider code column (5000 instead of 3800). Widths are in POI
			// units of 1/256 of a character.
			if (condition.getKnrKbn1() == 6) {
				sheet.setColumnWidth(column++, (short) 5000);
			} else {
				sheet.setColumnWidth(column++, (short) 3800);
			}
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (condition.getKnrKbn2() != 0) {
			if (condition.getKnrKbn2() == 6) {
				sheet.setColumnWidth(column++, (short) 5000);
			} else {
				sheet.setColumnWidth(column++, (short) 3800);
			}
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (condition.getKnrKbn3() != 0) {
			if (condition.getKnrKbn3() == 6) {
				sheet.setColumnWidth(column++, (short) 5000);
			} else {
				sheet.setColumnWidth(column++, (short) 3800);
			}
			sheet.setColumnWidth(column++, (short) 9500);
		}
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		// These are the twelve month columns plus the annual and book-value columns, all 5100
		// wide, matching the header count in createSheet.
		for (int mon = 0; mon < 12; mon++) {
			sheet.setColumnWidth(column++, (short) 5100);
		}
		sheet.setColumnWidth(column++, (short) 5100);
		sheet.setColumnWidth(column++, (short) 5100);
	}

	/**
	 * 管理区分名称を返す
	 * @param knrKbn
	 * @param cmpMstBean
	 * @param faControll
	 * @return 名称
	 */
	private String getknrKbnChar(int knrKbn, CMP_MST cmpMstBean, FaControll faControll) {
		// Fixed kinds map to literal Japanese labels. The KMK label comes from the company master,
		// and KNR1 to KNR3 take their labels from faControll. A value that matches none of the
		// constants returns null.
		if (knrKbn == FaAnnualDepreciationSearchCondition.KNR_KBN_NONE) {
			return "";
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "管理部門";
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KMK == knrKbn) {
			return cmpMstBean.getCMP_KMK_NAME();
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "資産種類";
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "構造用途";
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_DET == knrKbn) {
			return "細目";
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "資産グループ";
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return faControll.getKNR_NAME_1();
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return faControll.getKNR_NAME_2();
		} else if (FaAnnualDepreciationSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return faControll.getKNR_NAME_3();
		}
		return null;
	}

	/**
	 * nullの場合はゼロを返す
	 * @param value
	 * @return value
	 */
	public BigDecimal avoidNull(BigDecimal value) {
		// The BigDecimal is never null after this, so callers can call doubleValue() on the result
		// directly.
		if (value == null) {
			return BigDecimal.ZERO;
		}
		return value;
	}
}
