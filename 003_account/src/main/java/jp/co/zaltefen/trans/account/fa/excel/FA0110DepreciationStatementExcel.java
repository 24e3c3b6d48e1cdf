/*
 * Builds an Excel sheet for the depreciation statement report: one header row, then one data row
 * for each asset entry or charge-department entry. createReport first calls createSheet, which
 * writes the header in row 0 and then calls setSheetWidth, so headers and widths are fixed before
 * any data row is added. All three methods walk the columns with a running counter. They test the
 * same FaControll flags (construction/use, detail, asset group, management categories 1 to 3) and
 * the search condition's charge-department flag in the same order, so each data cell lands under
 * its matching header and width. A change to one column list must be made in all three places to
 * keep them aligned.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaDepreciationStatement;
import jp.co.zaltefen.trans.account.fa.logic.info.FaDepreciationStatementSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 減価償却明細書 Excel作成クラス
 */
public class FA0110DepreciationStatementExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * @param langCode 言語コード
	 */
	public FA0110DepreciationStatementExcel(String langCode) {
		// The language code goes to ExcelList unchanged; this class has no fields, so each call
		// works only from its arguments and the inherited helpers.
		super(langCode);
	}

	/**
	 * 減価償却明細書 Excel出力
	 * @param depStateMentList 減価償却明細書の情報
	 * @param depSearchStatementSearchCondition 検索条件
	 * @param cmpMstBean 会社マスター情報
	 * @param faControll 固定資産コントロール情報
	 * @param keyCurrencyDecimal 基軸通貨のマスター情報
	 */
	public void createReport(List<FaDepreciationStatement> depStateMentList,
		FaDepreciationStatementSearchCondition depSearchStatementSearchCondition, CMP_MST cmpMstBean,
		FaControll faControll, CUR_MST keyCurrencyDecimal) {

		// シート作成処理
		HSSFSheet sheet = createSheet(depSearchStatementSearchCondition, cmpMstBean, faControll);

		// 明細行追加処理
		int row = 1;

		// Entries are written in list order. row starts at 1 because createSheet has taken row 0
		// for the header, and it advances only when a row is written, so skipped entries leave no
		// empty lines.
		for (FaDepreciationStatement dataObject : depStateMentList) {

			// 行種別0(資産行)と4(負担部門行)のみ出力する
			if (dataObject.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL || dataObject.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) {
				// Only entries of type ROW_TYPE_DETAIL or ROW_TYPE_CHARGE_DEP_DETAIL get here; any
				// other type falls through the if without creating a row or moving row.
				HSSFRow newrow = createRow(sheet, row);

				// setColumn is post-incremented on each cell, so every addCell writes at the
				// current position and then moves on; the six fixed code/name columns fill 0 to 5,
				// and each optional pair below shifts everything after it.
				int setColumn = 0;
				addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getDEP_CODE()));
				addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getDEP_NAME()));
				addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKOS_KMK_CODE()));
				addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKOS_KMK_NAME()));
				addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getASSETKIND_CODE()));
				addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getASSETKIND_NAME()));

				// Each optional pair is written only under the same FaControll flag that
				// createSheet checked for its header; for example, with only isConsUse and
				// isKnrKbn1Use true, the asset number lands in column 10 (6 fixed + 2 + 2).
				if (faControll.isConsUse()) {
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getCONS_CODE()));
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getCONS_NAME()));
				}

				if (faControll.isDetUse()) {
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getDET_CODE()));
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getDET_NAME()));
				}

				if (faControll.isAssetGroupUse()) {
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getASSET_GRP_CODE()));
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getASSET_GRP_NAME()));
				}

				if (faControll.isKnrKbn1Use()) {
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKNR_CODE_D_1()));
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKNR_NAME_D_1()));
				}

				if (faControll.isKnrKbn2Use()) {
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKNR_CODE_D_2()));
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKNR_NAME_D_2()));
				}

				if (faControll.isKnrKbn3Use()) {
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKNR_CODE_D_3()));
					addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getKNR_NAME_D_3()));
				}

				// An empty asset number gives an empty cell rather than a lone hyphen.
				if (Util.isNullOrEmpty(dataObject.getASSET_NO())) {
					addCell(newrow, (short) setColumn++, "");
				} else {
					// Joins number and sub-number with a hyphen, e.g. ASSET_NO "A001" and
					// ASSET_SUB_NO "2" give "A001-2".
					addCell(newrow, (short) setColumn++,
						new StringBuilder().append(Util.avoidNull(dataObject.getASSET_NO()))
							.append("-")
							.append(Util.avoidNull(dataObject.getASSET_SUB_NO()))
							.toString());
				}

				addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getASSET_NAME()));

				// Detail rows fill the 21 columns from acquisition date to year-to-date
				// depreciation with the asset's own values; charge-department rows write 21 blanks
				// in the else branch so their charge columns still line up.
				if (dataObject.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_DETAIL) {
					addDateCell(newrow, (short) setColumn++, DateUtil.toYMDDate(dataObject.getSYUTOKU_DATE()));

					// Useful life and depreciation rate are written as text from toString and
					// become an empty cell when absent, unlike the amounts below, which turn
					// absence into 0.
					if (Util.isNullOrEmpty(dataObject.getESTIMATED_LIFE())) {
						addCell(newrow, (short) setColumn++, "");
					} else {
						addCell(newrow, (short) setColumn++, dataObject.getESTIMATED_LIFE().toString());
					}

					// The depreciation method and transaction type are stored as codes and shown
					// as names looked up through FaConst, written with addCenterCell.
					addCenterCell(newrow, (short) setColumn++, Util.avoidNull(FaConst.getDeprMethodName(dataObject.getDEPR_METHOD())));

					if (Util.isNullOrEmpty(dataObject.getDEPR_RATE())) {
						addCell(newrow, (short) setColumn++, "");
					} else {
						addCell(newrow, (short) setColumn++, dataObject.getDEPR_RATE().toString());
					}

					addDateCell(newrow, (short) setColumn++, DateUtil.toYMDDate(dataObject.getTRANSACT_DATE()));
					addCenterCell(newrow, (short) setColumn++, FaConst.getTradeName(dataObject.getTRANSACT_KBN()));

					// Each amount goes through this class's avoidNull, so a null BigDecimal is
					// written as 0 instead of failing on doubleValue; every amount is passed the
					// key currency's DEC_KETA, so all money columns share one decimal setting.
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getBEGIN_SYUTOKU_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getBEGIN_BOKA_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getBEGIN_LTD_DEPR_AMOUNT()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++, avoidNull(dataObject.getBEGIN_LTD_GENSON_AMOUNT())
						.doubleValue(), keyCurrencyDecimal.getDEC_KETA());

					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getINC_SYUTOKU_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getINC_BOKA_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getDEC_SYUTOKU_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getDEC_BOKA_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());

					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getEND_SYUTOKU_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getEND_BOKA_COST()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++,
						avoidNull(dataObject.getEND_LTD_DEPR_AMOUNT()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++, avoidNull(dataObject.getEND_LTD_GENSON_AMOUNT())
						.doubleValue(), keyCurrencyDecimal.getDEC_KETA());

					// The last three amounts are year-to-date impairment, this period's
					// depreciation and year-to-date depreciation, here for the whole asset.
					addCell(newrow, (short) setColumn++, avoidNull(dataObject.getYTD_GENSON_AMOUNT())
						.doubleValue(), keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++, avoidNull(dataObject.getPER_DEPR_AMOUNT()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
					addCell(newrow, (short) setColumn++, avoidNull(dataObject.getYTD_DEPR_AMOUNT()).doubleValue(),
						keyCurrencyDecimal.getDEC_KETA());
				} else {
					// Twenty-one blank cells, one for each column the detail branch writes (six
					// text/date columns and fifteen amounts); adding or removing a detail column
					// means changing this count too.
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
					addCell(newrow, (short) setColumn++, "");
				}

				// The five charge-department columns exist only when the search condition asks for
				// them, the same test createSheet and setSheetWidth use for their header and
				// widths.
				if (depSearchStatementSearchCondition.isChargeDep()) {
					if (dataObject.getROW_TYPE() == FaDepreciationStatement.ROW_TYPE_CHARGE_DEP_DETAIL) {
						addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getCHARGE_DEP_CODE()));
						addCell(newrow, (short) setColumn++, Util.avoidNull(dataObject.getCHARGE_DEP_NAME()));
						// The charge rate passes 1 where the amounts pass DEC_KETA. The two
						// depreciation amounts here come from the charge-department entry, so each
						// department's share appears in these columns, while the asset's full
						// figures stay on its detail row.
						addCell(newrow, (short) setColumn++, avoidNull(dataObject.getCHARGE_RATE()).doubleValue(), 1);
						addCell(newrow, (short) setColumn++, avoidNull(dataObject.getPER_DEPR_AMOUNT()).doubleValue(),
							keyCurrencyDecimal.getDEC_KETA());
						addCell(newrow, (short) setColumn++, avoidNull(dataObject.getYTD_DEPR_AMOUNT()).doubleValue(),
							keyCurrencyDecimal.getDEC_KETA());
					} else {
						// A detail row gets five blanks here so that, with charge columns on,
						// every row has the same number of cells.
						addCell(newrow, (short) setColumn++, "");
						addCell(newrow, (short) setColumn++, "");
						addCell(newrow, (short) setColumn++, "");
						addCell(newrow, (short) setColumn++, "");
						addCell(newrow, (short) setColumn++, "");
					}

				}

				row++;
			}

		}

	}

	/**
	 * シート作成
	 * @param depSearchStatementSearchCondition 検索条件
	 * @param cmpMstBean 会社マスター情報
	 * @param faControll 固定資産コントロール情報
	 * @return シート
	 */
	private HSSFSheet createSheet(FaDepreciationStatementSearchCondition depSearchStatementSearchCondition,
		CMP_MST cmpMstBean, FaControll faControll) {

		// シートを作成
		HSSFSheet sheet = addSheet("減価償却明細書", "減価償却明細書");

		// ヘッダ行
		HSSFRow headRow = sheet.createRow(0);
		// Same running-counter scheme as createReport; this header list is the order that the data
		// and width code follow.
		int setColumn = 0;

		addHeaderCell(headRow, (short) setColumn++, "管理部門コード");
		addHeaderCell(headRow, (short) setColumn++, "管理部門名称");
		// The account column headers take their label from the company master's CMP_KMK_NAME plus
		// a code or name suffix, and the management category headers below use the names in
		// FaControll in the same way, so the wording follows each company's settings.
		addHeaderCell(headRow, (short) setColumn++, cmpMstBean.getCMP_KMK_NAME() + "コード");
		addHeaderCell(headRow, (short) setColumn++, cmpMstBean.getCMP_KMK_NAME() + "名称");
		addHeaderCell(headRow, (short) setColumn++, "資産種類コード");
		addHeaderCell(headRow, (short) setColumn++, "資産種類名称");
		if (faControll.isConsUse()) {
			addHeaderCell(headRow, (short) setColumn++, "構造用途コード");
			addHeaderCell(headRow, (short) setColumn++, "構造用途名称");
		}
		if (faControll.isDetUse()) {
			addHeaderCell(headRow, (short) setColumn++, "細目コード");
			addHeaderCell(headRow, (short) setColumn++, "細目名称");
		}
		if (faControll.isAssetGroupUse()) {
			addHeaderCell(headRow, (short) setColumn++, "資産グループコード");
			addHeaderCell(headRow, (short) setColumn++, "資産グループ名称");
		}
		if (faControll.isKnrKbn1Use()) {
			addHeaderCell(headRow, (short) setColumn++, faControll.getKNR_NAME_1() + "コード");
			addHeaderCell(headRow, (short) setColumn++, faControll.getKNR_NAME_1() + "名称");
		}
		if (faControll.isKnrKbn2Use()) {
			addHeaderCell(headRow, (short) setColumn++, faControll.getKNR_NAME_2() + "コード");
			addHeaderCell(headRow, (short) setColumn++, faControll.getKNR_NAME_2() + "名称");
		}
		if (faControll.isKnrKbn3Use()) {
			addHeaderCell(headRow, (short) setColumn++, faControll.getKNR_NAME_3() + "コード");
			addHeaderCell(headRow, (short) setColumn++, faControll.getKNR_NAME_3() + "名称");
		}

		addHeaderCell(headRow, (short) setColumn++, "資産番号");
		addHeaderCell(headRow, (short) setColumn++, "資産名称");
		// These 21 headers pair one-to-one with the cells of the detail branch in createReport and
		// with the blanks it writes for charge-department rows.
		addHeaderCell(headRow, (short) setColumn++, "取得日");
		addHeaderCell(headRow, (short) setColumn++, "耐用年数");
		addHeaderCell(headRow, (short) setColumn++, "償却方法");
		addHeaderCell(headRow, (short) setColumn++, "償却率");
		addHeaderCell(headRow, (short) setColumn++, "処理日");
		addHeaderCell(headRow, (short) setColumn++, "処理区分");
		addHeaderCell(headRow, (short) setColumn++, "期首取得価額");
		addHeaderCell(headRow, (short) setColumn++, "期首帳簿価額");
		addHeaderCell(headRow, (short) setColumn++, "期首償却累計額");
		addHeaderCell(headRow, (short) setColumn++, "期首減損累計額");
		addHeaderCell(headRow, (short) setColumn++, "期中増加取得価額");
		addHeaderCell(headRow, (short) setColumn++, "期中増加帳簿価額");
		addHeaderCell(headRow, (short) setColumn++, "期中減少取得価額");
		addHeaderCell(headRow, (short) setColumn++, "期中減少帳簿価額");
		addHeaderCell(headRow, (short) setColumn++, "現在取得価額");
		addHeaderCell(headRow, (short) setColumn++, "現在帳簿価額");
		addHeaderCell(headRow, (short) setColumn++, "現在償却累計額");
		addHeaderCell(headRow, (short) setColumn++, "現在減損累計額");
		addHeaderCell(headRow, (short) setColumn++, "当期減損累計額");
		addHeaderCell(headRow, (short) setColumn++, "当期償却計上額");
		addHeaderCell(headRow, (short) setColumn++, "当期償却累計額");

		// Appended last, so turning the charge-department option on or off only adds or removes
		// trailing columns.
		if (depSearchStatementSearchCondition.isChargeDep()) {
			addHeaderCell(headRow, (short) setColumn++, "負担部門コード");
			addHeaderCell(headRow, (short) setColumn++, "負担部門名称");
			addHeaderCell(headRow, (short) setColumn++, "負担率");
			addHeaderCell(headRow, (short) setColumn++, "当期負担償却額");
			addHeaderCell(headRow, (short) setColumn++, "当期負担償却額累計");
		}

		// セル幅設定
		setSheetWidth(sheet, depSearchStatementSearchCondition, faControll);

		// The sheet comes back with header and widths set; createReport adds data rows from row 1.
		return sheet;
	}

	/**
	 * セル幅設定
	 * @param sheet シート
	 * @param depSearchStatementSearchCondition 検索条件
	 * @param faControll 固定資産コントロール情報
	 */
	private void setSheetWidth(HSSFSheet sheet,
		FaDepreciationStatementSearchCondition depSearchStatementSearchCondition, FaControll faControll) {

		// Widths are set by index in the same order and under the same flags as the header; if a
		// flag test were left out here, every later width would land on the wrong column.
		int setColumn = 0;

		// POI measures column width in 1/256 of a character, so 3800 is about 14.8 characters for
		// code columns and 9500 about 37 for name columns.
		sheet.setColumnWidth((short) setColumn++, (short) 3800); // 管理部門コード
		sheet.setColumnWidth((short) setColumn++, (short) 9500); // 管理部門名称
		sheet.setColumnWidth((short) setColumn++, (short) 3800); // 科目コード
		sheet.setColumnWidth((short) setColumn++, (short) 9500); // 科目名称
		sheet.setColumnWidth((short) setColumn++, (short) 3800); // 資産種類コード
		sheet.setColumnWidth((short) setColumn++, (short) 9500); // 資産種類名称
		if (faControll.isConsUse()) {
			sheet.setColumnWidth((short) setColumn++, (short) 3800); // 構造用途コード
			sheet.setColumnWidth((short) setColumn++, (short) 9500); // 構造用途名称
		}
		if (faControll.isDetUse()) {
			sheet.setColumnWidth((short) setColumn++, (short) 3800); // 細目コード
			sheet.setColumnWidth((short) setColumn++, (short) 9500); // 細目名称
		}
		if (faControll.isAssetGroupUse()) {
			sheet.setColumnWidth((short) setColumn++, (short) 5000); // 資産グループコード
			sheet.setColumnWidth((short) setColumn++, (short) 9500); // 資産グループ名称
		}
		if (faControll.isKnrKbn1Use()) {
			sheet.setColumnWidth((short) setColumn++, (short) 3800); // 管理区分1コード
			sheet.setColumnWidth((short) setColumn++, (short) 9500); // 管理区分1名称
		}
		if (faControll.isKnrKbn2Use()) {
			sheet.setColumnWidth((short) setColumn++, (short) 3800); // 管理区分2コード
			sheet.setColumnWidth((short) setColumn++, (short) 9500); // 管理区分2名称
		}
		if (faControll.isKnrKbn3Use()) {
			sheet.setColumnWidth((short) setColumn++, (short) 3800); // 管理区分3コード
			sheet.setColumnWidth((short) setColumn++, (short) 9500); // 管理区分3名称
		}

		// The asset number gets 5600 to make room for the hyphenated number; amount columns use
		// 5100 (about 20 characters) and date columns 3100 (about 12).
		sheet.setColumnWidth((short) setColumn++, (short) 5600);// 資産番号
		sheet.setColumnWidth((short) setColumn++, (short) 9500);// 資産名称

		sheet.setColumnWidth((short) setColumn++, (short) 3100);// 取得日
		sheet.setColumnWidth((short) setColumn++, (short) 5000);// 耐用年数
		sheet.setColumnWidth((short) setColumn++, (short) 5000);// 償却方法
		sheet.setColumnWidth((short) setColumn++, (short) 5000);// 償却率
		sheet.setColumnWidth((short) setColumn++, (short) 3100);// 処理日
		sheet.setColumnWidth((short) setColumn++, (short) 4100);// 処理区分
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期首取得価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期首帳簿価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期首償却累計額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期首減損累計額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期中増加取得価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期中増加帳簿価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期中減少取得価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 期中減少帳簿価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 現在取得価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 現在帳簿価額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 現在償却累計額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 現在減損累計額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 当期減損累計額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 当期償却計上額
		sheet.setColumnWidth((short) setColumn++, (short) 5100);// 当期償却累計額

		// Matches the trailing charge-department headers; without the flag no widths are set past
		// the last amount column.
		if (depSearchStatementSearchCondition.isChargeDep()) {
			sheet.setColumnWidth((short) setColumn++, (short) 5000); // 負担部門コード
			sheet.setColumnWidth((short) setColumn++, (short) 9500); // 負担部門名称
			sheet.setColumnWidth((short) setColumn++, (short) 5000); // 負担率
			sheet.setColumnWidth((short) setColumn++, (short) 5100);// 当期負担償却額
			sheet.setColumnWidth((short) setColumn++, (short) 5100);// 当期負担償却額累計
		}
	}

	/**
	 * Nullの場合、0に変換する
	 * @param value 判断対象
	 * @return 変換結果
	 */
	public BigDecimal avoidNull(BigDecimal value) {
		// Used for every money value and for the charge rate, so doubleValue is never called on
		// null and an absent value shows as 0.
		if (value == null) {
			return BigDecimal.ZERO;
		} else {
			return value;
		}
	}
}
