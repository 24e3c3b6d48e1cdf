/*
 * Writes a fixed-asset ledger as a single Excel sheet. It has one header row, then one row per
 * detail entry in the given list. createReport first calls createSheet, which writes the header in
 * row 0 and then calls setSheetWidth; only after that are data rows written, starting at row 1.
 * The header, column widths and data cells each track their own column counter, so all three must
 * add columns in the same order. Each is gated by the same six FaControll flags, and each flag
 * adds a code/name pair. Amount cells use the decimal digits of the company's base currency.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaLedger;
import jp.co.zaltefen.trans.account.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans.account.fa.util.FaConst;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * EXCELファイル作成の為のクラス
 */
public class FA0100LedgerExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public FA0100LedgerExcel(String lang) {
		// The language is passed through to ExcelList unchanged.
		super(lang);
	}

	/**
	 * EXCELファイル作成
	 * 
	 * @param list ExcelListに出す内容
	 * @param condition 検索条件情報
	 * @param cmpMstBean 会社マスター
	 * @param faControll 固定資産管理マスター
	 * @param keyCurrency 会社基軸通貨
	 */
	public void createReport(List<FaLedger> list, FaLedgerSearchCondition condition, CMP_MST cmpMstBean,
		FaControll faControll, CUR_MST keyCurrency) {

		// The sheet and its header row 0 must exist before the loop, because data rows start below
		// the header.
		HSSFSheet sheet = createSheet(condition, cmpMstBean, faControll);

		// Starts at 1 because row 0 holds the header. It advances only when a detail row is
		// written, so skipped entries leave no blank rows.
		int row = 1;

		for (FaLedger bean : list) {
			// Entries whose ROW_TYPE is not ROW_TYPE_DETAIL are skipped entirely and use no sheet
			// row.
			if (bean.getROW_TYPE() == FaLedger.ROW_TYPE_DETAIL) {
				HSSFRow newrow = this.createRow(sheet, row);
				// Each addCell here post-increments this counter. The order of the calls below
				// must match the header order in createSheet, or values land under the wrong
				// headings.
				short cell = 0;
				
				addCell(newrow, cell++, Util.avoidNull(bean.getDEP_CODE()));			// 管理部門コード
				addCell(newrow, cell++, Util.avoidNull(bean.getDEP_NAME()));			// 管理部門名
				addCell(newrow, cell++, Util.avoidNull(bean.getKOS_KMK_CODE()));		// 勘定科目コード
				addCell(newrow, cell++, Util.avoidNull(bean.getKOS_KMK_NAME()));		// 勘定科目名
				addCell(newrow, cell++, Util.avoidNull(bean.getASSETKIND_CODE()));		// 資産種類
																						// コード
				addCell(newrow, cell++, Util.avoidNull(bean.getASSETKIND_NAME()));		// 資産種類名称
				
				// Each enabled flag inserts two columns and shifts every later column right. For
				// example, with only isConsUse and isKnrKbn1Use true, columns 0–5 are fixed, 6–7
				// hold the structure pair, 8–9 hold management 1, and the asset number falls in
				// column 10.
				if (faControll.isConsUse()) {
					addCell(newrow, cell++, Util.avoidNull(bean.getCONS_CODE()));		// 構造
					addCell(newrow, cell++, Util.avoidNull(bean.getCONS_NAME()));		// 構造名称
				}
				if (faControll.isDetUse()) {
					addCell(newrow, cell++, Util.avoidNull(bean.getDET_CODE()));		// 細目
					addCell(newrow, cell++, Util.avoidNull(bean.getDET_NAME()));		// 細目名称
				}
				if (faControll.isAssetGroupUse()) {
					addCell(newrow, cell++, Util.avoidNull(bean.getASSET_GRP_CODE()));	// 資産グループ
					addCell(newrow, cell++, Util.avoidNull(bean.getASSET_GRP_NAME()));	// 資産グループ名称
				}
				if (faControll.isKnrKbn1Use()) {
					addCell(newrow, cell++, Util.avoidNull(bean.getKNR_CODE_D_1()));	// 管理1
					addCell(newrow, cell++, Util.avoidNull(bean.getKNR_NAME_D_1()));	// 管理1名称
				}
				if (faControll.isKnrKbn2Use()) {
					addCell(newrow, cell++, Util.avoidNull(bean.getKNR_CODE_D_2()));	// 管理2
					addCell(newrow, cell++, Util.avoidNull(bean.getKNR_NAME_D_2()));	// 管理2名称
				}
				if (faControll.isKnrKbn3Use()) {
					addCell(newrow, cell++, Util.avoidNull(bean.getKNR_CODE_D_3()));	// 管理3
					addCell(newrow, cell++, Util.avoidNull(bean.getKNR_NAME_D_3()));	// 管理3名称
				}
				// An empty asset number gives a blank cell rather than a lone hyphen. Otherwise
				// the number and sub-number are joined, so "100" and "2" become "100-2".
				if (Util.isNullOrEmpty(bean.getASSET_NO())) {
					addCell(newrow, cell++, "");										// 固定資産番号
				} else {
					addCell(newrow,
						cell++,
						Util.avoidNull(bean.getASSET_NO()) + "-"
								+ Util.avoidNull(bean.getASSET_SUB_NO()));				// 固定資産番号-枝番号
				}
				addCell(newrow, cell++, Util.avoidNull(bean.getASSET_NAME()));			// 固定資産名称

				// The asset category code is shown as the text from FaConst.getAssetKbnChar,
				// written with the centred cell helper.
				addCenterCell(newrow, cell++, Util.avoidNull(FaConst.getAssetKbnChar(bean.getASSET_KBN())));// 資産区分
				addCell(newrow, cell++, Util.avoidNull(bean.getITEM_1()));				// 固定資産項目1
				addCell(newrow, cell++, Util.avoidNull(bean.getITEM_2()));				// 固定資産項目2
				addCell(newrow, cell++, Util.avoidNull(bean.getITEM_3()));				// 固定資産項目3
				addCell(newrow, cell++, Util.avoidNull(bean.getITEM_4()));				// 固定資産項目4

				// Acquisition and transaction dates go through DateUtil.toYMDDate and are written
				// as date cells, not text.
				addDateCell(newrow, cell++, DateUtil.toYMDDate(bean.getSYUTOKU_DATE()));	// 取得日
				addDateCell(newrow, cell++, DateUtil.toYMDDate(bean.getTRANSACT_DATE()));	// 処理日
				addCenterCell(newrow, cell++, FaConst.getTradeName(bean.getTRANSACT_KBN()));// 処理区分

				// A missing quantity leaves the cell blank. Otherwise it is written as a double
				// with 4 passed as the decimal-place argument.
				if (Util.isNullOrEmpty(bean.getQUANTITY())) {
					addCell(newrow, cell++, "");										// 数量
				} else {
					// 数量
					addCell(newrow, cell++, bean.getQUANTITY().doubleValue(), 4);
				}
				addCenterCell(newrow, cell++, Util.avoidNull(bean.getUNIT_NAME()));		// 数量単位
				addCenterCell(newrow, cell++, Util.avoidNull(FaConst.getUseKbnName(bean.getUSE_KBN())));// 新旧区分
				addCenterCell(newrow, cell++,
					Util.avoidNull(FaConst.getDeprMethodName(bean.getDEPR_METHOD())));			// 償却方法
				// Useful life and depreciation rate are written as the text of toString, not as
				// numeric cells. A missing value gives an empty string.
				if (Util.isNullOrEmpty(bean.getESTIMATED_LIFE())) {
					addCell(newrow, cell++, "");										// 耐用年数
				} else {
					addCell(newrow, cell++, bean.getESTIMATED_LIFE().toString());		// 耐用年数
				}

				if (Util.isNullOrEmpty(bean.getDEPR_RATE())) {
					addCell(newrow, cell++, "");										// 償却率
				} else {
					addCell(newrow, cell++, bean.getDEPR_RATE().toString());			// 償却率
				}
				// The class's own avoidNull turns a null amount into zero before doubleValue is
				// called. So unlike quantity, a missing amount shows as 0 rather than blank.
				// keyCurrency.getDEC_KETA() gives the decimal places for all eleven amount
				// columns.
				addCell(newrow, cell++, avoidNull(bean.getSYUTOKU_COST())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 取得価額
				addCell(newrow, cell++, avoidNull(bean.getSALVAGE_AMOUNT())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 残存価額
				addCell(newrow, cell++, avoidNull(bean.getDEPR_LIM_AMOUNT())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 償却可能限度額
				addCell(newrow, cell++, avoidNull(bean.getBEGIN_BOKA_COST())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 期首帳簿価額
				addCell(newrow, cell++, avoidNull(bean.getNOW_AMOUNT())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 現在帳簿価額
				addCell(newrow, cell++, avoidNull(bean.getDEPR_ASSURE_COST())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 償却保証額
				addCell(newrow, cell++, avoidNull(bean.getREV_COST())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 改定取得価額
				addCell(newrow, cell++, avoidNull(bean.getYTD_DEPR_AMOUNT())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 年間償却額
				addCell(newrow, cell++, avoidNull(bean.getLTD_DEPR_AMOUNT())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 償却額総累計
				addCell(newrow, cell++, avoidNull(bean.getYTD_GENSON_AMOUNT())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 当期減損額累計
				addCell(newrow, cell++, avoidNull(bean.getLTD_GENSON_AMOUNT())
					.doubleValue(), keyCurrency.getDEC_KETA());							// 減損額総累計
				// The partner and filing-destination code/name columns come after the amounts,
				// matching the header order.
				addCell(newrow, cell++, Util.avoidNull(bean.getTRI_CODE()));			// 取引先コード
				addCell(newrow, cell++, Util.avoidNull(bean.getTRI_NAME()));			// 取引先名称
				addCell(newrow, cell++, Util.avoidNull(bean.getCITY_CODE()));			// 申告先コード
				addCell(newrow, cell++, Util.avoidNull(bean.getCITY_NAME()));			// 申告先名称

				// Only the LEDGER_DETAIL output type fills the last column. Other types still
				// write an empty string, so the row keeps the same column count as the header's
				// final "申告の有無" column.
				if (condition.getOutputType() == FaLedgerSearchCondition.LEDGER_DETAIL) {
					// A filing category of 0 prints "しない". Any other value prints the depreciation
					// kind name looked up from DEPR_KIND.
					if (bean.getSINKOKUKBN() == 0) {
						// 申告区分が0の場合、「しない」を出力
						addCell(newrow, cell++, "しない");
					} else {
						// それ以外、償却の種類を出力
						addCell(newrow, cell++, FaConst.getDeprKindName(bean.getDEPR_KIND()));
					}

				} else {
					addCell(newrow, cell++, "");
				}
				
				// The increment sits inside the detail branch, so the next detail entry goes to
				// the next sheet row.
				row++;
			}
		}
	}

	/**
	 * シート, ヘッダを作成
	 * 
	 * @param condition 検索条件情報
	 * @param cmpMstBean 会社マスター
	 * @param faControll 固定資産管理マスター
	 * @return シート
	 */
	private HSSFSheet createSheet(FaLedgerSearchCondition condition, CMP_MST cmpMstBean, FaControll faControll) {
		// The same literal is passed for both addSheet arguments.
		HSSFSheet sheet = this.addSheet("固定資産台帳", "固定資産台帳");
		// The header row is made with sheet.createRow directly, while data rows use the inherited
		// createRow helper.
		HSSFRow headRow = sheet.createRow(0);

		int cell = 0;
		
		addHeaderCell(headRow, cell++, "管理部門コード");									// 管理部門コード
		addHeaderCell(headRow, cell++, "管理部門名称");									// 管理部門名称
		// The account column headings come from the company master's CMP_KMK_NAME plus a suffix. A
		// name X gives "Xコード" and "X名称".
		addHeaderCell(headRow, cell++, cmpMstBean.getCMP_KMK_NAME() + "コード");			// 科目名＋コード
		addHeaderCell(headRow, cell++, cmpMstBean.getCMP_KMK_NAME() + "名称");			// 科目名＋名称
		addHeaderCell(headRow, cell++, "資産種類コード");									// 種類コード
		addHeaderCell(headRow, cell++, "資産種類名称");									// 種類名称
		
		// The flags are checked in the same order as in createReport and setSheetWidth: structure,
		// detail, asset group, then management 1–3.
		if (faControll.isConsUse()) {
			addHeaderCell(headRow, cell++, "構造用途コード");								// 構造コード
			addHeaderCell(headRow, cell++, "構造用途名称");								// 構造名称
		}
		if (faControll.isDetUse()) {
			addHeaderCell(headRow, cell++, "細目コード");								// 細目コード
			addHeaderCell(headRow, cell++, "細目名称");									// 細目名称
		}
		if (faControll.isAssetGroupUse()) {
			addHeaderCell(headRow, cell++, "資産グループコード");							// 資産グループコード
			addHeaderCell(headRow, cell++, "資産グループ名称");							// 資産グループ名称
		}
		if (faControll.isKnrKbn1Use()) {
			// Management column headings use the names held in FaControll, so they change with its
			// settings rather than being fixed text.
			addHeaderCell(headRow, cell++, faControll.getKNR_NAME_1() + "コード");			// 管理名称１＋コード
			addHeaderCell(headRow, cell++, faControll.getKNR_NAME_1() + "名称");			// 管理名称１＋名称
		}
		if (faControll.isKnrKbn2Use()) {
			addHeaderCell(headRow, cell++, faControll.getKNR_NAME_2() + "コード");			// 管理名称２＋コード
			addHeaderCell(headRow, cell++, faControll.getKNR_NAME_2() + "名称");			// 管理名称２＋名称
		}
		if (faControll.isKnrKbn3Use()) {
			addHeaderCell(headRow, cell++, faControll.getKNR_NAME_3() + "コード");			// 管理名称３＋コード
			addHeaderCell(headRow, cell++, faControll.getKNR_NAME_3() + "名称");			// 管理名称３＋名称
		}
		addHeaderCell(headRow, cell++, "資産番号");										// 固定資産番号
		addHeaderCell(headRow, cell++, "資産名称");										// 固定資産名称
		addHeaderCell(headRow, cell++, "資産区分");										// 資産区分
		addHeaderCell(headRow, cell++, "項目1");										// 項目1
		addHeaderCell(headRow, cell++, "項目2");										// 項目2
		addHeaderCell(headRow, cell++, "項目3");										// 項目3
		addHeaderCell(headRow, cell++, "項目4");										// 項目4
		addHeaderCell(headRow, cell++, "取得日");										// 取得日
		addHeaderCell(headRow, cell++, "処理日");										// 処理日
		addHeaderCell(headRow, cell++, "処理区分");										// 処理区分
		addHeaderCell(headRow, cell++, "数量");											// 数量
		addHeaderCell(headRow, cell++, "数量単位");										// 数量単位
		addHeaderCell(headRow, cell++, "新旧区分");										// 新旧区分
		addHeaderCell(headRow, cell++, "償却方法");										// 償却方法
		addHeaderCell(headRow, cell++, "耐用年数");										// 耐用年数
		addHeaderCell(headRow, cell++, "償却率");										// 償却率
		addHeaderCell(headRow, cell++, "取得価額");										// 取得価額
		addHeaderCell(headRow, cell++, "残存価額");										// 残存価額
		addHeaderCell(headRow, cell++, "償却可能限度額");									// 償却可能限度額
		addHeaderCell(headRow, cell++, "期首帳簿価額");									// 期首帳簿価額
		addHeaderCell(headRow, cell++, "現在帳簿価額");									// 現在帳簿価額
		addHeaderCell(headRow, cell++, "償却保証額");									// 償却保証額
		addHeaderCell(headRow, cell++, "改定取得価額");									// 改定取得価額
		addHeaderCell(headRow, cell++, "年間償却額");									// 年間償却額
		addHeaderCell(headRow, cell++, "償却額総累計");									// 償却額総累計
		addHeaderCell(headRow, cell++, "当期減損額累計");									// 当期減損額累計
		addHeaderCell(headRow, cell++, "減損額総累計");									// 減損額総累計
		addHeaderCell(headRow, cell++, "取引先コード");									// 取引先コード
		addHeaderCell(headRow, cell++, "取引先名称");									// 取引先名称
		addHeaderCell(headRow, cell++, "申告先コード");									// 申告先コード
		addHeaderCell(headRow, cell++, "申告先");										// 申告先
		// This last heading sits over the column that is blank unless the output type is
		// LEDGER_DETAIL. With no optional flags the header has 38 columns; with all six it has 50.
		addHeaderCell(headRow, cell++, "申告の有無");									// 申告の有無

		// Widths are set after the header. setSheetWidth counts columns again from zero, so it
		// depends on the same flags giving the same layout.
		setSheetWidth(sheet, faControll);

		return sheet;
	}

	/**
	 * シート設定
	 * 
	 * @param sheet
	 * @param faControll
	 */
	private void setSheetWidth(HSSFSheet sheet, FaControll faControll) {
		// This counter restarts at 0 and must advance exactly as the header counter did in
		// createSheet.
		short cell = 0;

		// POI column widths are in units of 1/256 of a character width, so 3800 is about 14.8
		// characters and 9500 is about 37.
		sheet.setColumnWidth(cell++, (short) 3800);				// 管理部門コード
		sheet.setColumnWidth(cell++, (short) 9500);				// 管理部門名称
		sheet.setColumnWidth(cell++, (short) 3800);				// 科目名＋コード
		sheet.setColumnWidth(cell++, (short) 9500);				// 科目名＋名称
		sheet.setColumnWidth(cell++, (short) 3800);				// 種類コード
		sheet.setColumnWidth(cell++, (short) 9500);				// 種類名称
		if (faControll.isConsUse()) {
			sheet.setColumnWidth(cell++, (short) 3800);			// 構造コード
			sheet.setColumnWidth(cell++, (short) 9500);			// 構造名称
		}
		if (faControll.isDetUse()) {
			sheet.setColumnWidth(cell++, (short) 3800);			// 細目コード
			sheet.setColumnWidth(cell++, (short) 9500);			// 細目名称
		}
		if (faControll.isAssetGroupUse()) {
			// The asset group code column is 5000 wide, wider than the 3800 used for the other
			// code columns.
			sheet.setColumnWidth(cell++, (short) 5000);			// 資産グループコード
			sheet.setColumnWidth(cell++, (short) 9500);			// 資産グループ名称
		}
		if (faControll.isKnrKbn1Use()) {
			sheet.setColumnWidth(cell++, (short) 3800);			// 管理名称１＋コード
			sheet.setColumnWidth(cell++, (short) 9500);			// 管理名称１＋名称
		}
		if (faControll.isKnrKbn2Use()) {
			sheet.setColumnWidth(cell++, (short) 3800);			// 管理名称２＋コード
			sheet.setColumnWidth(cell++, (short) 9500);			// 管理名称２＋名称
		}
		if (faControll.isKnrKbn3Use()) {
			sheet.setColumnWidth(cell++, (short) 3800);			// 管理名称３＋コード
			sheet.setColumnWidth(cell++, (short) 9500);			// 管理名称３＋名称
		}
		// The asset number column is 5600 wide because it holds the number and sub-number joined
		// with a hyphen.
		sheet.setColumnWidth(cell++, (short) 5600);				// 固定資産番号
		sheet.setColumnWidth(cell++, (short) 9500);				// 固定資産名称
		sheet.setColumnWidth(cell++, (short) 2900);				// 資産区分
		sheet.setColumnWidth(cell++, (short) 5000);				// 項目1
		sheet.setColumnWidth(cell++, (short) 5000);				// 項目2
		sheet.setColumnWidth(cell++, (short) 5000);				// 項目3
		sheet.setColumnWidth(cell++, (short) 5000);				// 項目4
		sheet.setColumnWidth(cell++, (short) 4100);				// 取得日
		sheet.setColumnWidth(cell++, (short) 4100);				// 処理日
		sheet.setColumnWidth(cell++, (short) 2900);				// 処理区分
		sheet.setColumnWidth(cell++, (short) 3000);				// 数量
		sheet.setColumnWidth(cell++, (short) 3300);				// 数量単位
		sheet.setColumnWidth(cell++, (short) 2900);				// 新旧区分
		sheet.setColumnWidth(cell++, (short) 2900);				// 償却方法
		sheet.setColumnWidth(cell++, (short) 2900);				// 耐用年数
		sheet.setColumnWidth(cell++, (short) 3000);				// 償却率
		sheet.setColumnWidth(cell++, (short) 5100);				// 取得価額
		sheet.setColumnWidth(cell++, (short) 5100);				// 残存価額
		sheet.setColumnWidth(cell++, (short) 5100);				// 償却可能限度額
		sheet.setColumnWidth(cell++, (short) 5100);				// 期首帳簿価額
		sheet.setColumnWidth(cell++, (short) 5100);				// 現在帳簿価額
		sheet.setColumnWidth(cell++, (short) 5100);				// 償却保証額
		sheet.setColumnWidth(cell++, (short) 5100);				// 改定取得価額
		sheet.setColumnWidth(cell++, (short) 5100);				// 年間償却額
		sheet.setColumnWidth(cell++, (short) 5100);				// 償却額総累計
		sheet.setColumnWidth(cell++, (short) 5100);				// 当期減損額累計
		sheet.setColumnWidth(cell++, (short) 5100);				// 減損額総累計
		sheet.setColumnWidth(cell++, (short) 5100);				// 取引先コード
		sheet.setColumnWidth(cell++, (short) 9500);				// 取引先名称
		sheet.setColumnWidth(cell++, (short) 3800);				// 申告先コード
		sheet.setColumnWidth(cell++, (short) 9500);				// 申告先
		// This is the width of the last column. The number of setColumnWidth calls equals the
		// header column count for the same flags.
		sheet.setColumnWidth(cell++, (short) 3500);				// 申告の有無
	}

	/**
	 * nullを避ける
	 * 
	 * @param value 値
	 * @return null の場合0 に置き換え
	 */
	public BigDecimal avoidNull(BigDecimal value) {
		// Returns BigDecimal.ZERO for null and otherwise the argument itself. createReport uses it
		// so that doubleValue can be called on every amount.
		if (value == null) {
			return BigDecimal.ZERO;
		} else {
			return value;
		}
	}

}
