/*
 * Exports a depreciation schedule as an HSSF (.xls) workbook sheet with one row per detail record.
 * createReport asks createSheet for a sheet whose row 0 holds the headers and whose column widths
 * come from setSheetWidth, then fills the data rows from row 1 down. The three knrKbn selections
 * in the search condition decide, in the same order in all three methods, whether each optional
 * code/name column pair is present. That keeps headers, widths and values aligned. Asset kind code
 * and name and twelve amount columns for six consecutive years come after those pairs.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 減価償却予定表（資産種類別）のExcel出力
 */
public class FA0120DepreciationScheduleGroupByAssetKindExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * 
	 * @param language 言語コード
	 */
	public FA0120DepreciationScheduleGroupByAssetKindExcel(String language) {
		super(language);
	}

	/**
	 * 明細行（ROW_TYPE = 0）をシートに出力する
	 * 
	 * @param list 出力データ
	 * @param form 検索条件
	 * @param cmpMstBean 会社情報
	 * @param faControll 固定資産コントロール情報
	 * @param keyCurrency 基軸通貨
	 * @param nendo 開始年度
	 */
	public void createReport(List<FaDepreciationSchedule> list, FaDepreciationScheduleSearchCondition form,
		CMP_MST cmpMstBean, FaControll faControll, CUR_MST keyCurrency, int nendo) {
		HSSFSheet s = createSheet(form, cmpMstBean, faControll, nendo);
		// Data starts at row 1 because createSheet has already used row 0 for the header.
		int row = 1;
		for (FaDepreciationSchedule bean : list) {
			// Only ROW_TYPE 0 records are written. Other records are skipped without advancing
			// row, so the sheet has no blank gaps.
			if (bean.getROW_TYPE() == 0) {
				HSSFRow newrow = createRow(s, row);
				short column = 0;
				// Each nonzero selection adds two columns. For example, knrKbn1=3, knrKbn2=0 and
				// knrKbn3=5 give grouping columns 0–3, asset kind at 4–5 and amounts at 6–17.
				if (form.getKnrKbn1() != 0) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_1()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_1()));
				}
				if (form.getKnrKbn2() != 0) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_2()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_2()));
				}
				if (form.getKnrKbn3() != 0) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_3()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_3()));
				}
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_NAME()));
				// The twelve amount cells alternate depreciation and period-end book value for
				// years 0 to 5. This matches the header loop in createSheet. Null amounts become
				// 0, and the key currency's decimal digits are passed for formatting.
				addCell(newrow, column++, avoidNull(bean.getDEPR_0_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getBOKA_0_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getDEPR_1_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getBOKA_1_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getDEPR_2_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getBOKA_2_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getDEPR_3_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getBOKA_3_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getDEPR_4_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getBOKA_4_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getDEPR_5_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				addCell(newrow, column++, avoidNull(bean.getBOKA_5_COST()).doubleValue(), keyCurrency.getDEC_KETA());
				row++;
			}
		}

	}

	/**
	 * シートを作成し、見出し行と列幅を設定する
	 * 
	 * @param form 検索条件
	 * @param cmpMstBean 会社情報
	 * @param faControll 固定資産コントロール情報
	 * @param nendo 開始年度
	 * @return HSSFSheet
	 */
	private HSSFSheet createSheet(FaDepreciationScheduleSearchCondition form, CMP_MST cmpMstBean,
		FaControll faControll, int nendo) {
		HSSFSheet s = addSheet("減価償却予定表", "減価償却予定表");
		HSSFRow headRow = s.createRow(0);
		int i = 0;
		if (form.getKnrKbn1() != 0) {
			// Each grouping header is its label plus "コード" or "名称". The label comes from
			// getknrKbnChar for the selected code.
			String title = getknrKbnChar(form.getKnrKbn1(), cmpMstBean, faControll);
			addHeaderCell(headRow, i++, title + "コード");
			addHeaderCell(headRow, i++, title + "名称");
		}
		if (form.getKnrKbn2() != 0) {
			String title = getknrKbnChar(form.getKnrKbn2(), cmpMstBean, faControll);
			addHeaderCell(headRow, i++, title + "コード");
			addHeaderCell(headRow, i++, title + "名称");
		}
		if (form.getKnrKbn3() != 0) {
			String title = getknrKbnChar(form.getKnrKbn3(), cmpMstBean, faControll);
			addHeaderCell(headRow, i++, title + "コード");
			addHeaderCell(headRow, i++, title + "名称");
		}
		addHeaderCell(headRow, i++, "資産種類コード");
		addHeaderCell(headRow, i++, "資産種類名称");
		// The bound is inclusive, so six years are covered. With nendo = 10 the headers run from
		// year 10 to year 15, giving twelve columns in the same depreciation/book-value order as
		// the detail cells.
		for (int j = nendo; j <= nendo + 5; j++) {
			addHeaderCell(headRow, i++, j + "年度償却額");
			addHeaderCell(headRow, i++, j + "年度期末帳簿価額");
		}
		// Widths are applied once all header cells exist. The width method re-reads the same
		// selections so that it reaches the same column count.
		setSheetWidth(s, form);
		return s;
	}

	/**
	 * 列幅を設定する
	 * 
	 * @param s シート
	 * @param form 検索条件
	 */
	private void setSheetWidth(HSSFSheet s, FaDepreciationScheduleSearchCondition form) {
		// Columns are counted in the same order as createSheet and createReport. If a column is
		// added or removed here but not there, every later width shifts.
		short column = 0;
		if (form.getKnrKbn1() != 0) {
			// A selection value of 6 gets a wider code column, 5000 against 3800. POI width units
			// are 1/256 of a character, so that is about 19.5 against 14.8 characters.
			if (form.getKnrKbn1() == 6) {
				s.setColumnWidth(column++, (short) 5000);
			} else {
				s.setColumnWidth(column++, (short) 3800);
			}
			s.setColumnWidth(column++, (short) 9500);
		}
		if (form.getKnrKbn2() != 0) {

			if (form.getKnrKbn2() == 6) {
				s.setColumnWidth(column++, (short) 5000);
			} else {
				s.setColumnWidth(column++, (short) 3800);
			}
			s.setColumnWidth(column++, (short) 9500);
		}
		if (form.getKnrKbn3() != 0) {

			if (form.getKnrKbn3() == 6) {
				s.setColumnWidth(column++, (short) 5000);
			} else {
				s.setColumnWidth(column++, (short) 3800);
			}
			s.setColumnWidth(column++, (short) 9500);
		}

		// The asset kind code and name columns come next, followed by twelve equal 5500-unit
		// amount columns, one per cell that createReport writes.
		s.setColumnWidth(column++, (short) 3800);
		s.setColumnWidth(column++, (short) 9500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
		s.setColumnWidth(column++, (short) 5500);
	}

	/**
	 * 管理区分に応じた項目名称を返す
	 * 
	 * @param knrKbn
	 * @param cmpMstBean
	 * @param faControll
	 * @return String
	 */
	private String getknrKbnChar(int knrKbn, CMP_MST cmpMstBean, FaControll faControll) {

		// Fixed Japanese labels are returned for most codes. The KMK code uses the company's
		// subject name from CMP_MST, and KNR1 to KNR3 use the names held in FaControll. A code
		// that matches none of the constants falls through to null.
		if (knrKbn == FaDepreciationScheduleSearchCondition.KNR_KBN_NONE) {
			return "";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_BMN == knrKbn) {
			return "管理部門";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KMK == knrKbn) {
			return cmpMstBean.getCMP_KMK_NAME();
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			return "資産種類";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_CONS == knrKbn) {
			return "構造用途";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_DET == knrKbn) {
			return "細目";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			return "資産グループ";
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			return faControll.getKNR_NAME_1();
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			return faControll.getKNR_NAME_2();
		} else if (FaDepreciationScheduleSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			return faControll.getKNR_NAME_3();
		}

		return null;
	}

	/**
	 * nullを回避
	 * 
	 * @param bigDecimal
	 * @return BigDecimal
	 */
	public BigDecimal avoidNull(BigDecimal bigDecimal) {
		// Null amounts are replaced by BigDecimal.ZERO. This lets createReport call doubleValue
		// directly, so a missing amount prints as 0.
		if (bigDecimal == null) {
			return BigDecimal.ZERO;
		}
		return bigDecimal;
	}

}
