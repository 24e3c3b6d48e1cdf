/*
 * Writes one sheet of ledger entries grouped by asset kind. createSheet adds the sheet, puts the
 * header texts in row 0 and sets the column widths. createReport then writes each detail-type
 * entry from row 1 down. The header, the widths and the data cells all start with up to three
 * optional code/name column pairs, one for each non-zero management division setting, tested in
 * the same order. These are followed by thirteen fixed columns: asset kind code and name, then
 * eleven amounts. Any change to a column must therefore be made in all three places to keep them
 * aligned.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaLedger;
import jp.co.zaltefen.trans.account.fa.logic.info.FaLedgerSearchCondition;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産統合台帳(固定資産別)（固定資産種類別）　EXCEL化ロジック処理
 */
public class FA0100LedgerGroupByAssetKindExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public FA0100LedgerGroupByAssetKindExcel(String lang) {
		// The language is passed on to ExcelList.
		super(lang);
	}


	/**
	 * @param entityList リスト
	 * @param condition 検索条件
	 * @param cmpMstBean CMP_MSTエンティティ
	 * @param faControll マスタデータ
	 * @param keyCurrency CUR_MSTエンティティ
	 */
	public void createReport(List<FaLedger> entityList, FaLedgerSearchCondition condition, CMP_MST cmpMstBean,
		FaControll faControll, CUR_MST keyCurrency) {

		// sheet作成
		HSSFSheet sheet = createSheet(condition, cmpMstBean, faControll);
		// Row index for the next data row; it starts at 1 because createSheet has already filled
		// row 0 with headers.
		int i = 1;

		// Entries of any other ROW_TYPE get no row and do not advance i, so detail rows stay
		// contiguous: detail, other, detail lands in rows 1 and 2.
		for (FaLedger bean : entityList) {
			if (bean.getROW_TYPE() != FaLedger.ROW_TYPE_DETAIL) {
				continue;
			}

			// The row is created at index i through ExcelList's createRow.
			HSSFRow dataRow = createRow(sheet, i);

			// セルのカラム設定
			short h = 0;

			// 管理区分1
			if (condition.getKnrKbn1() != 0) {
				// Each division pair is written only when its setting is non-zero, matching the
				// header and width checks; with only knrKbn2 set, its code and name land in
				// columns 0 and 1. Null strings go through Util.avoidNull before being written.
				addCell(dataRow, h++, Util.avoidNull(bean.getKNR_CODE_1()));
				addCell(dataRow, h++, Util.avoidNull(bean.getKNR_NAME_1()));
			}

			// 管理区分2
			if (condition.getKnrKbn2() != 0) {
				addCell(dataRow, h++, Util.avoidNull(bean.getKNR_CODE_2()));
				addCell(dataRow, h++, Util.avoidNull(bean.getKNR_NAME_2()));
			}

			// 管理区分3
			if (condition.getKnrKbn3() != 0) {
				addCell(dataRow, h++, Util.avoidNull(bean.getKNR_CODE_3()));
				addCell(dataRow, h++, Util.avoidNull(bean.getKNR_NAME_3()));
			}

			// The asset kind columns follow the optional pairs: column 0 with no divisions set,
			// column 6 with all three.
			addCell(dataRow, h++, Util.avoidNull(bean.getASSETKIND_CODE()));
			addCell(dataRow, h++, Util.avoidNull(bean.getASSETKIND_NAME()));
			// Each of the eleven amounts goes through the BigDecimal avoidNull below, so a null
			// becomes zero before doubleValue is called. It is written together with the currency
			// record's DEC_KETA.
			addCell(dataRow,
				h++,
				avoidNull(bean.getSYUTOKU_COST()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getSALVAGE_AMOUNT()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getDEPR_LIM_AMOUNT()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getBEGIN_BOKA_COST()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getNOW_AMOUNT()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getDEPR_ASSURE_COST()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getREV_COST()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getYTD_DEPR_AMOUNT()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getLTD_DEPR_AMOUNT()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getYTD_GENSON_AMOUNT()).doubleValue(),
				keyCurrency.getDEC_KETA());
			addCell(dataRow,
				h++,
				avoidNull(bean.getLTD_GENSON_AMOUNT()).doubleValue(),
				keyCurrency.getDEC_KETA());

			// i advances only after a detail row has been written.
			i++;
		}
	}


	/**
	 * ヘッダーの作成
	 * 
	 * @param condition 検索条件
	 * @param cmpMstBean CMP_MSTエンティティ
	 * @param faControll マスタデータ
	 * @return sheet 基礎項目
	 */
	private HSSFSheet createSheet(FaLedgerSearchCondition condition, CMP_MST cmpMstBean,
		FaControll faControll) {

		// The same text is passed as both arguments to ExcelList's addSheet.
		HSSFSheet sheet = addSheet("固定資産台帳", "固定資産台帳");
		// 最初行
		HSSFRow headRow1 = sheet.createRow(0);

		int h = 0;

		if (condition.getKnrKbn1() != 0) {
			// The header texts for the pair are this title with コード or 名称 appended.
			String title1 = getknrKbnChar(condition.getKnrKbn1(), cmpMstBean, faControll);

			// 管理区分1
			addHeaderCell(headRow1, h++, title1 + "コード");
			addHeaderCell(headRow1, h++, title1 + "名称");
		}

		if (condition.getKnrKbn2() != 0) {
			String title2 = getknrKbnChar(condition.getKnrKbn2(), cmpMstBean, faControll);

			// 管理区分2
			addHeaderCell(headRow1, h++, title2 + "コード");
			addHeaderCell(headRow1, h++, title2 + "名称");
		}

		if (condition.getKnrKbn3() != 0) {
			String title3 = getknrKbnChar(condition.getKnrKbn3(), cmpMstBean, faControll);

			// 管理区分3
			addHeaderCell(headRow1, h++, title3 + "コード");
			addHeaderCell(headRow1, h++, title3 + "名称");
		}

		// The order of these thirteen fixed headers must match the order of the cells written in
		// createReport.
		addHeaderCell(headRow1, h++, "資産種類コード");
		addHeaderCell(headRow1, h++, "資産種類名称");
		addHeaderCell(headRow1, h++, "取得価額");
		addHeaderCell(headRow1, h++, "残存価額");
		addHeaderCell(headRow1, h++, "償却可能限度額");
		addHeaderCell(headRow1, h++, "期首帳簿価額");
		addHeaderCell(headRow1, h++, "現在帳簿価額");
		addHeaderCell(headRow1, h++, "償却保証額");
		addHeaderCell(headRow1, h++, "改定取得価額");
		addHeaderCell(headRow1, h++, "年間償却額");
		addHeaderCell(headRow1, h++, "償却額総累計");
		addHeaderCell(headRow1, h++, "当期減損額累計");
		addHeaderCell(headRow1, h++, "減損額総累計");
		// Widths are set after the headers using the same knrKbn checks, so they line up with the
		// same columns.
		setSheetWidth(sheet, condition, faControll);

		return sheet;
	}


	/**
	 * セルサイズの設定
	 * 
	 * @param sheet
	 * @param condition
	 * @param faControll
	 */
	private void setSheetWidth(HSSFSheet sheet, FaLedgerSearchCondition condition,
		FaControll faControll) {

		// POI column widths are in 1/256ths of a character, so 3800 is about 14.8 characters wide.
		short j = 0;

		if (condition.getKnrKbn1() != 0) {
			// Each code column is 3800 wide and each name column 9500.
			sheet.setColumnWidth(j++, (short) 3800);
			sheet.setColumnWidth(j++, (short) 9500);
		}

		if (condition.getKnrKbn2() != 0) {
			sheet.setColumnWidth(j++, (short) 3800);
			sheet.setColumnWidth(j++, (short) 9500);
		}

		if (condition.getKnrKbn3() != 0) {
			sheet.setColumnWidth(j++, (short) 3800);
			sheet.setColumnWidth(j++, (short) 9500);
		}

		sheet.setColumnWidth(j++, (short) 3800);
		sheet.setColumnWidth(j++, (short) 9500);
		// The eleven amount columns are each 5100 wide.
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
		sheet.setColumnWidth(j++, (short) 5100);
	}


	/**
	 * 管理区分の表記を取得
	 * 
	 * @param knrKbn
	 * @param cmpMstBean
	 * @param faControll
	 * @return title
	 */
	private String getknrKbnChar(int knrKbn, CMP_MST cmpMstBean, FaControll faControll) {

		// The title stays null when knrKbn equals none of the constants compared below.
		String title = null;

		if (FaLedgerSearchCondition.KNR_KBN_NONE == knrKbn) {
			title = "";
		} else if (FaLedgerSearchCondition.KNR_KBN_BMN == knrKbn) {
			title = "管理部門";
		} else if (FaLedgerSearchCondition.KNR_KBN_KMK == knrKbn) {
			// For the KMK setting, the title comes from the company record.
			title = cmpMstBean.getCMP_KMK_NAME();
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETKIND == knrKbn) {
			title = "資産種類";
		} else if (FaLedgerSearchCondition.KNR_KBN_CONS == knrKbn) {
			title = "構造用途";
		} else if (FaLedgerSearchCondition.KNR_KBN_DET == knrKbn) {
			title = "細目";
		} else if (FaLedgerSearchCondition.KNR_KBN_ASSETGROUP == knrKbn) {
			title = "資産グループ";
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR1 == knrKbn) {
			// Titles for KNR1 to KNR3 are the names stored in the FaControll record.
			title = faControll.getKNR_NAME_1();
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR2 == knrKbn) {
			title = faControll.getKNR_NAME_2();
		} else if (FaLedgerSearchCondition.KNR_KBN_KNR3 == knrKbn) {
			title = faControll.getKNR_NAME_3();
		}

		return title;
	}


	/**
	 * nullの場合は0に変換
	 * 
	 * @param d
	 * @return 値、nullの場合は0
	 */
	public BigDecimal avoidNull(BigDecimal d) {
		// A null amount becomes BigDecimal.ZERO so callers can call doubleValue on it; a non-null
		// value is returned unchanged.
		if (d == null) {
			return BigDecimal.ZERO;
		}

		return d;
	}
}
