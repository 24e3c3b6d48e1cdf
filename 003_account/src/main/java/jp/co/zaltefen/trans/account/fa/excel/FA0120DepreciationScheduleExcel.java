/*
 * Builds a one-sheet Excel depreciation schedule for fixed assets. createSheet writes the header
 * row at row 0 and sets column widths, then createReport writes one row per detail record starting
 * at row 1. Six FaControll flags decide which optional code and name column pairs appear. The same
 * flags are checked in the same order in createReport, createSheet and setSheetWidth, so all three
 * must change together when a column is added, removed or reordered. Each row ends with twelve
 * amount columns: a depreciation amount and a closing book value for each of six fiscal years
 * starting at nendo.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationSchedule;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationScheduleSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 表示レイアウト(固定資産の減価償却予定表:全期間)
 */
public class FA0120DepreciationScheduleExcel extends ExcelList {

	/**
	 * @param lang 出力言語
	 */
	public FA0120DepreciationScheduleExcel(String lang) {
		// The output language goes straight to ExcelList; nothing else in this class reads it.
		super(lang);
	}

	/**
	 * Excel作成
	 * 
	 * @param list 情報格納リスト<FaDepreciationSchedule>
	 * @param dateCondition 検索条件
	 * @param cmpMstBean 会社情報クラス
	 * @param faControll
	 * @param keyCurrency
	 * @param nendo
	 */
	public void createReport(List<FaDepreciationSchedule> list, FaDepreciationScheduleSearchCondition dateCondition,
		CMP_MST cmpMstBean, FaControll faControll, CUR_MST keyCurrency, int nendo) {

		// マスタシートの作成
		HSSFSheet sheet = createSheet(dateCondition, cmpMstBean, faControll, nendo);

		HSSFRow newrow = null;
		// Row 0 holds the header that createSheet writes, so detail rows start at 1.
		int row = 1;

		// Only records whose ROW_TYPE is 0 are written, and row advances only for those, so
		// skipped records leave no blank lines; for example, a list of types 0, 1, 0 fills sheet
		// rows 1 and 2.
		for (FaDepreciationSchedule bean : list) {

			// 明細行のみ出力する
			if (bean.getROW_TYPE() == 0) {

				// 行の追加
				newrow = createRow(sheet, row);

				// セルの追加
				short column = 0;
				addCell(newrow, column++, Util.avoidNull(bean.getDEP_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean.getDEP_NAME()));
				addCell(newrow, column++, Util.avoidNull(bean.getKOS_KMK_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean.getKOS_KMK_NAME()));
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_CODE()));
				addCell(newrow, column++, Util.avoidNull(bean.getASSETKIND_NAME()));
				// Each optional pair adds a code column and a name column only when its flag is
				// on, which shifts every later column right by two; with all six flags off a row
				// has 26 columns, and with all of them on it has 38.
				if (faControll.isConsUse()) {
					addCell(newrow, column++, Util.avoidNull(bean.getCONS_CODE()));
					addCell(newrow, column++, Util.avoidNull(bean.getCONS_NAME()));
				}
				if (faControll.isDetUse()) {
					addCell(newrow, column++, Util.avoidNull(bean.getDET_CODE()));
					addCell(newrow, column++, Util.avoidNull(bean.getDET_NAME()));
				}
				if (faControll.isAssetGroupUse()) {
					addCell(newrow, column++, Util.avoidNull(bean.getASSET_GRP_CODE()));
					addCell(newrow, column++, Util.avoidNull(bean.getASSET_GRP_NAME()));
				}
				if (faControll.isKnrKbn1Use()) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_D_1()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_D_1()));
				}
				if (faControll.isKnrKbn2Use()) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_D_2()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_D_2()));
				}
				if (faControll.isKnrKbn3Use()) {
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_CODE_D_3()));
					addCell(newrow, column++, Util.avoidNull(bean.getKNR_NAME_D_3()));
				}
				// The number and sub-number are joined with a hyphen, so 100 and 2 give 100-2;
				// when the number itself is null or empty the cell is blank, even if a sub-number
				// exists.
				if (Util.isNullOrEmpty(bean.getASSET_NO())) {
					addCell(newrow, column++, "");
				} else {
					addCell(newrow, column++, Util.avoidNull(bean.getASSET_NO()) + "-"
						+ Util.avoidNull(bean.getASSET_SUB_NO()));
				}
				addCell(newrow, column++, Util.avoidNull(bean.getASSET_NAME()));
				addDateCell(newrow, column++, DateUtil.toYMDDate(bean.getSYUTOKU_DATE()));
				// Life and rate are written as text through toString rather than as numeric cells,
				// and are left blank when Util.isNullOrEmpty reports them empty.
				if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
					addCell(newrow, column++, "");
				} else {
					addCell(newrow, column++, (bean.getESTIMATED_LIFE().toString()));
				}
				// Method and transaction codes are turned into display names through FaConst and
				// centred.
				addCenterCell(newrow, column++, Util.avoidNull(FaConst.getDeprMethodName(bean.getDEPR_METHOD())));
				if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
					addCell(newrow, column++, "");
				} else {
					addCell(newrow, column++, (bean.getDEPR_RATE().toString()));
				}
				addDateCell(newrow, column++, DateUtil.toYMDDate(bean.getTRANSACT_DATE()));
				addCenterCell(newrow, column++,FaConst.getTradeName(bean.getTRANSACT_KBN()));

				// Each amount is converted from BigDecimal to double, with null treated as zero by
				// this class's avoidNull, and formatted with the key currency's DEC_KETA; indexes
				// 0 to 5 line up with the header years nendo to nendo+5.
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
	 * マスタシートの作成
	 * 
	 * @param dateCondition 検索条件
	 * @param cmpMstBean 会社情報クラス
	 * @param faControll
	 * @param nendo
	 * @return シートクラス
	 */
	private HSSFSheet createSheet(FaDepreciationScheduleSearchCondition dateCondition, CMP_MST cmpMstBean,
		FaControll faControll, int nendo) {

		HSSFSheet sheet = addSheet("減価償却予定表", "減価償却予定表");
		HSSFRow headRow = sheet.createRow(0);

		// 行ヘッダーを設定

		int column = 0;

		addHeaderCell(headRow, column++, "管理部門コード");
		addHeaderCell(headRow, column++, "管理部門名称");
		// The label for the third and fourth columns comes from the company master's CMP_KMK_NAME,
		// so it differs by company, while the data in those columns is the KOS_KMK code and name.
		addHeaderCell(headRow, column++, cmpMstBean.getCMP_KMK_NAME() + "コード");
		addHeaderCell(headRow, column++, cmpMstBean.getCMP_KMK_NAME() + "名称");
		addHeaderCell(headRow, column++, "資産種類コード");
		addHeaderCell(headRow, column++, "資産種類名称");
		if (faControll.isConsUse()) {
			addHeaderCell(headRow, column++, "構造用途コード");
			addHeaderCell(headRow, column++, "構造用途名称");
		}
		if (faControll.isDetUse()) {
			addHeaderCell(headRow, column++, "細目コード");
			addHeaderCell(headRow, column++, "細目名称");
		}
		if (faControll.isAssetGroupUse()) {
			addHeaderCell(headRow, column++, "資産グループコード");
			addHeaderCell(headRow, column++, "資産グループ名称");
		}
		if (faControll.isKnrKbn1Use()) {
			// The management category labels come from the names held in FaControll, each followed
			// by a code or name suffix.
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_1() + "コード");
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_1() + "名称");
		}
		if (faControll.isKnrKbn2Use()) {
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_2() + "コード");
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_2() + "名称");
		}
		if (faControll.isKnrKbn3Use()) {
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_3() + "コード");
			addHeaderCell(headRow, column++, faControll.getKNR_NAME_3() + "名称");
		}
		addHeaderCell(headRow, column++, "資産番号");
		addHeaderCell(headRow, column++, "資産名称");
		addHeaderCell(headRow, column++, "取得日");
		addHeaderCell(headRow, column++, "耐用年数");
		addHeaderCell(headRow, column++, "償却方法");
		addHeaderCell(headRow, column++, "償却率");
		addHeaderCell(headRow, column++, "処理日");
		addHeaderCell(headRow, column++, "処理区分");

		// The loop includes both ends, giving six years and twelve columns; for nendo 2024 the
		// headers run from 2024 to 2029, matching DEPR_0 to DEPR_5 and BOKA_0 to BOKA_5 in
		// createReport.
		for (int i = nendo; i <= nendo + 5; i++) {
			addHeaderCell(headRow, column++, i + "年度償却額");
			addHeaderCell(headRow, column++, i + "年度期末帳簿価額");
		}

		// セルサイズ指定する。
		setSheetWidth(sheet, faControll);

		return sheet;
	}

	/**
	 * セルサイズ指定
	 * 
	 * @param sheet シートクラス
	 * @param faControll
	 */
	private void setSheetWidth(HSSFSheet sheet, FaControll faControll) {

		// Widths are in POI units of 1/256 of a character, so 3800 is about 15 characters; code
		// columns are narrow and name columns use 9500, in the same order as the header columns.
		short column = 0;
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		sheet.setColumnWidth(column++, (short) 3800);
		sheet.setColumnWidth(column++, (short) 9500);
		if (faControll.isConsUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isDetUse()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isAssetGroupUse()) {
			sheet.setColumnWidth(column++, (short) 5000);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isKnrKbn1Use()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isKnrKbn2Use()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		if (faControll.isKnrKbn3Use()) {
			sheet.setColumnWidth(column++, (short) 3800);
			sheet.setColumnWidth(column++, (short) 9500);
		}
		// These are the eight fixed columns, from asset number through transaction type.
		sheet.setColumnWidth(column++, (short) 5600);
		sheet.setColumnWidth(column++, (short) 9500);
		sheet.setColumnWidth(column++, (short) 4100);
		sheet.setColumnWidth(column++, (short) 2900);
		sheet.setColumnWidth(column++, (short) 2900);
		sheet.setColumnWidth(column++, (short) 3000);
		sheet.setColumnWidth(column++, (short) 4100);
		sheet.setColumnWidth(column++, (short) 2900);

		// Twelve columns of 5500 cover the six pairs of yearly amount and book value; if the year
		// range in createSheet changes, this count must change with it.
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
		sheet.setColumnWidth(column++, (short) 5500);
	}

	/**
	 * nullを0に変更。
	 * 
	 * @param value
	 * @return 変換後の値
	 */
	public BigDecimal avoidNull (BigDecimal value){
		// Returns BigDecimal.ZERO for null and the same instance otherwise, so amount cells show 0
		// instead of failing on doubleValue.
		if (value == null){
			return BigDecimal.ZERO;
		}
		
		return value;
	}
}
