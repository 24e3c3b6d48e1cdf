/*
 * Exports each company's fixed-asset control settings to one HSSF (.xls) worksheet built on the
 * ExcelList base. createReport first calls createSheet, which writes the header row at index 0 and
 * sets column widths. It then writes one row per list element from index 1 downward. Every column
 * position in the headers, data cells and widths comes from the ordinal of a constant in the
 * private enum EC, so the three stay aligned only while each constant is used in all of them.
 * MF0010FaControllMasterExcelLogic reads the finished bytes with getBinary right after
 * createReport.
 */
package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 固定資産コントロールマスタメンテナンス Excel Layout
 */
public class MF0010FaControllMasterExcel extends ExcelList {

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 */
	public MF0010FaControllMasterExcel(String lang) {
		// The language code is handed to ExcelList unchanged; this class declares no fields of its
		// own.
		super(lang);
	}

	/**
	 * レポート作成。シートに明細行を出力する。
	 * 
	 * @param controlList
	 */
	public void createReport(List<FaControll> controlList) {

		// シート生成
		HSSFSheet sheet = createSheet();

		// Data starts at row index 1 because createSheet has already created row 0 for the header.
		// An empty list leaves a sheet holding only the header, and a null list throws
		// NullPointerException at the loop.
		int row = 1;
		for (FaControll data : controlList) {

			// Data rows are made through the ExcelList helper createRow, while the header row in
			// createSheet is created directly with sheet.createRow.
			HSSFRow newrow = createRow(sheet, row);

			// 固定資産コントロール登録済みの場合
			if (data.isExistFaControll()) {
				// Each value passes through Util.avoidNull before it reaches a cell, and the
				// column number is the EC ordinal; for example, kaiCode is 0, column A.
				addCell(newrow, (short) EC.kaiCode.ordinal(), Util.avoidNull(data.getKAI_CODE()));// 会社コード
				addCell(newrow, (short) EC.kaiName.ordinal(), Util.avoidNull(data.getKAI_NAME()));// 会社名称
				// Flag, year and period columns are written with addCenterCell and the two
				// digit-count columns with addRightCell, while codes and names use addCell.
				addCenterCell(newrow, (short) EC.trueAssetNoKbn.ordinal(), Util.avoidNull(data.getTrueAssetNoAutoByChar()));// 実資産番号自動採番区分
				addRightCell(newrow, (short) EC.trueAssetNoLen.ordinal(), Util.avoidNull(data.getTRUEASSETNO_LEN()));// 実資産番号桁数
				addCenterCell(newrow, (short) EC.assetNoKbn.ordinal(), Util.avoidNull(data.getAssetNoAutoByChar()));// 資産番号自動採番区分
				addRightCell(newrow, (short) EC.assetNoLen.ordinal(), Util.avoidNull(data.getASSETNO_LEN()));// 資産番号桁数
				addCenterCell(newrow, (short) EC.fiscalYear.ordinal(), Util.avoidNull(data.getFISCALYEAR()));// 年度
				addCenterCell(newrow, (short) EC.fiscalPeriod.ordinal(), Util.avoidNull(data.getFISCALPERIOD()));// 期
				addCenterCell(newrow, (short) EC.journalCnt.ordinal(), Util.avoidNull(data.getIssueSlipByChar()));// 仕訳伝票数管理
				addCenterCell(newrow, (short) EC.deprJournal.ordinal(), Util.avoidNull(data.getDeprIssueSlipByChar()));// 償却仕訳管理
				addCenterCell(newrow, (short) EC.assyukuJournal.ordinal(), Util.avoidNull(data.getAssyukuIssueSlipByChar()));// 圧縮積立金取崩仕訳管理
				addCell(newrow, (short) EC.sellZeiCode.ordinal(), Util.avoidNull(data.getSELL_ZEI_CODE()));// 売上税コード
				addCell(newrow, (short) EC.sellZeiNames.ordinal(), Util.avoidNull(data.getSELL_ZEI_NAME_S()));// 売上税略称
				addCell(newrow, (short) EC.buyZeiCode.ordinal(), Util.avoidNull(data.getBUY_ZEI_CODE()));// 仕入税コード
				addCell(newrow, (short) EC.buyZeiNames.ordinal(), Util.avoidNull(data.getBUY_ZEI_NAME_S()));// 仕入税略称
				addCenterCell(newrow, (short) EC.consKbn.ordinal(), Util.avoidNull(data.getConsUseByChar()));// 連結財務使用区分
				addCenterCell(newrow, (short) EC.detKbn.ordinal(), Util.avoidNull(data.getDetUseByChar()));// 税務使用区分
				addCenterCell(newrow, (short) EC.assetGroupKbn.ordinal(), Util.avoidNull(data.getAssetGroupUseByChar()));// 一括償却使用区分
				addCenterCell(newrow, (short) EC.knrKbn1.ordinal(), Util.avoidNull(data.getKnrKbn1UseByChar()));// 管理1使用区分
				addCell(newrow, (short) EC.knrName1.ordinal(), Util.avoidNull(data.getKNR_NAME_1()));// 管理1名称
				addCenterCell(newrow, (short) EC.knrKbn2.ordinal(), Util.avoidNull(data.getKnrKbn2UseByChar()));// 管理2使用区分
				addCell(newrow, (short) EC.knrName2.ordinal(), Util.avoidNull(data.getKNR_NAME_2()));// 管理2名称
				addCenterCell(newrow, (short) EC.knrKbn3.ordinal(), Util.avoidNull(data.getKnrKbn3UseByChar()));// 管理3使用区分
				addCell(newrow, (short) EC.knrName3.ordinal(), Util.avoidNull(data.getKNR_NAME_3()));// 管理3名称
			}
			// 固定資産コントロール未登録の場合
			else {
				addCell(newrow, (short) EC.kaiCode.ordinal(), Util.avoidNull(data.getKAI_CODE()));// 会社コード
				addCell(newrow, (short) EC.kaiName.ordinal(), Util.avoidNull(data.getKAI_NAME()));// 会社名称
				addCenterCell(newrow, (short) EC.trueAssetNoKbn.ordinal(), "");// 実資産番号自動採番区分
				addRightCell(newrow, (short) EC.trueAssetNoLen.ordinal(), "");// 実資産番号桁数
				addCenterCell(newrow, (short) EC.assetNoKbn.ordinal(), "");// 資産番号自動採番区分
				addRightCell(newrow, (short) EC.assetNoLen.ordinal(), "");// 資産番号桁数
				addCenterCell(newrow, (short) EC.fiscalYear.ordinal(), "");// 年度
				addCenterCell(newrow, (short) EC.fiscalPeriod.ordinal(), "");// 期
				addCenterCell(newrow, (short) EC.journalCnt.ordinal(), "");// 仕訳伝票数管理
				addCenterCell(newrow, (short) EC.deprJournal.ordinal(), "");// 償却仕訳管理
				addCenterCell(newrow, (short) EC.assyukuJournal.ordinal(), "");// 圧縮積立金取崩仕訳管理
				addCell(newrow, (short) EC.sellZeiCode.ordinal(), "");// 売上税コード
				addCell(newrow, (short) EC.sellZeiNames.ordinal(), "");// 売上税略称
				addCell(newrow, (short) EC.buyZeiCode.ordinal(), "");// 仕入税コード
				addCell(newrow, (short) EC.buyZeiNames.ordinal(), "");// 仕入税略称
				addCenterCell(newrow, (short) EC.consKbn.ordinal(), "");// 連結財務使用区分
				addCenterCell(newrow, (short) EC.detKbn.ordinal(), "");// 税務使用区分
				addCenterCell(newrow, (short) EC.assetGroupKbn.ordinal(), "");// 一括償却使用区分
				addCenterCell(newrow, (short) EC.knrKbn1.ordinal(), "");// 管理1使用区分
				addCell(newrow, (short) EC.knrName1.ordinal(), "");// 管理1名称
				addCenterCell(newrow, (short) EC.knrKbn2.ordinal(), "");// 管理2使用区分
				addCell(newrow, (short) EC.knrName2.ordinal(), "");// 管理2名称
				addCenterCell(newrow, (short) EC.knrKbn3.ordinal(), "");// 管理3使用区分
				addCell(newrow, (short) EC.knrName3.ordinal(), "");// 管理3名称
			}

			// The counter advances once per entity, so the element at list position i lands on
			// sheet row i + 1.
			row++;
		}
	}

	/**
	 * シート生成処理
	 * 
	 * @return HSSFSheet
	 */
	private HSSFSheet createSheet() {
		// The same literal is passed as both arguments of addSheet.
		HSSFSheet sheet = addSheet("固定資産コントロールマスタメンテナンス", "固定資産コントロールマスタメンテナンス");
		// Row 0 is kept for headers; createReport relies on this and starts its data at row 1.
		HSSFRow headRow = sheet.createRow(0);

		addHeaderCell(headRow, EC.kaiCode.ordinal(), getWord("C00596"));// 会社コード
		addHeaderCell(headRow, EC.kaiName.ordinal(), getWord("C01920"));// 会社名称
		addHeaderCell(headRow, EC.trueAssetNoKbn.ordinal(), getWord("C01316"));// 実資産番号自動採番区分
		// Some headers are built by joining two or three looked-up words; for example, this one
		// joins the words for C01891 and C01054.
		addHeaderCell(headRow, EC.trueAssetNoLen.ordinal(), getWord("C01891") + getWord("C01054"));// 実資産番号桁数
		addHeaderCell(headRow, EC.assetNoKbn.ordinal(), getWord("C01105") + getWord("C00094"));// 資産番号自動採番区分
		addHeaderCell(headRow, EC.assetNoLen.ordinal(), getWord("C01105") + getWord("C01054"));// 資産番号桁数
		addHeaderCell(headRow, EC.fiscalYear.ordinal(), getWord("C00052"));// 年度
		addHeaderCell(headRow, EC.fiscalPeriod.ordinal(), getWord("C00752"));// 期
		addHeaderCell(headRow, EC.journalCnt.ordinal(), getWord("C00298") + getWord("C00094"));// 仕訳伝票数管理
		addHeaderCell(headRow, EC.deprJournal.ordinal(), getWord("C00275") + getWord("C00298") + getWord("C00094"));// 償却仕訳管理
		// This header is a fixed Japanese literal rather than a getWord lookup, unlike the other
		// columns.
		addHeaderCell(headRow, EC.assyukuJournal.ordinal(), "圧縮積立金取崩仕訳管理");// 圧縮積立金取崩仕訳管理
		addHeaderCell(headRow, EC.sellZeiCode.ordinal(), getWord("C00026") + getWord("C00573"));// 売上税コード
		addHeaderCell(headRow, EC.sellZeiNames.ordinal(), getWord("C00026") + getWord("C00775"));// 売上税略称
		addHeaderCell(headRow, EC.buyZeiCode.ordinal(), getWord("C00201") + getWord("C00573"));// 仕入税コード
		addHeaderCell(headRow, EC.buyZeiNames.ordinal(), getWord("C00201") + getWord("C00775"));// 仕入税略称
		addHeaderCell(headRow, EC.consKbn.ordinal(), getWord("C04023"));// 連結財務使用区分
		addHeaderCell(headRow, EC.detKbn.ordinal(), getWord("C04024"));// 税務使用区分
		addHeaderCell(headRow, EC.assetGroupKbn.ordinal(), getWord("C04025"));// 一括償却
		addHeaderCell(headRow, EC.knrKbn1.ordinal(), getWord("C04026"));// 管理1
		addHeaderCell(headRow, EC.knrName1.ordinal(), getWord("C04027"));// 管理1名称
		addHeaderCell(headRow, EC.knrKbn2.ordinal(), getWord("C04028"));// 管理2
		addHeaderCell(headRow, EC.knrName2.ordinal(), getWord("C04029"));// 管理2名称
		addHeaderCell(headRow, EC.knrKbn3.ordinal(), getWord("C04030"));// 管理3
		addHeaderCell(headRow, EC.knrName3.ordinal(), getWord("C04031"));// 管理3名称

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
		// POI measures column width in 1/256 of a character width, so 5200 is about 20.3
		// characters and the company name's 14430 about 56.4. All values stay below the short
		// limit of 32767.
		sheet.setColumnWidth((short) EC.kaiCode.ordinal(), (short) 5200);
		sheet.setColumnWidth((short) EC.kaiName.ordinal(), (short) 14430);
		sheet.setColumnWidth((short) EC.trueAssetNoKbn.ordinal(), (short) 5050);
		sheet.setColumnWidth((short) EC.trueAssetNoLen.ordinal(), (short) 5050);
		sheet.setColumnWidth((short) EC.assetNoKbn.ordinal(), (short) 3800);
		sheet.setColumnWidth((short) EC.assetNoLen.ordinal(), (short) 3800);
		sheet.setColumnWidth((short) EC.fiscalYear.ordinal(), (short) 2930);
		sheet.setColumnWidth((short) EC.fiscalPeriod.ordinal(), (short) 2350);
		// The three journal-management columns share 6520, about 25.5 characters.
		sheet.setColumnWidth((short) EC.journalCnt.ordinal(), (short) 6520);
		sheet.setColumnWidth((short) EC.deprJournal.ordinal(), (short) 6520);
		sheet.setColumnWidth((short) EC.assyukuJournal.ordinal(), (short) 6520);
		sheet.setColumnWidth((short) EC.sellZeiCode.ordinal(), (short) 4320);
		sheet.setColumnWidth((short) EC.sellZeiNames.ordinal(), (short) 8460);
		sheet.setColumnWidth((short) EC.buyZeiCode.ordinal(), (short) 4320);
		sheet.setColumnWidth((short) EC.buyZeiNames.ordinal(), (short) 8460);
		sheet.setColumnWidth((short) EC.consKbn.ordinal(), (short) 5530);
		sheet.setColumnWidth((short) EC.detKbn.ordinal(), (short) 4320);
		sheet.setColumnWidth((short) EC.assetGroupKbn.ordinal(), (short) 6040);
		sheet.setColumnWidth((short) EC.knrKbn1.ordinal(), (short) 4730);
		sheet.setColumnWidth((short) EC.knrName1.ordinal(), (short) 8460);
		sheet.setColumnWidth((short) EC.knrKbn2.ordinal(), (short) 4730);
		sheet.setColumnWidth((short) EC.knrName2.ordinal(), (short) 8460);
		sheet.setColumnWidth((short) EC.knrKbn3.ordinal(), (short) 4730);
		sheet.setColumnWidth((short) EC.knrName3.ordinal(), (short) 8460);
	}

	/**
	 * シートのカラム
	 */
	private enum EC {
		/**
		 * Ordinal 0, column A. Declaration order is column order, so inserting or moving a
		 * constant shifts every later column in the header, the data and the widths together.
		 */
		kaiCode,
		kaiName,
		trueAssetNoKbn,
		trueAssetNoLen,
		assetNoKbn,
		assetNoLen,
		fiscalYear,
		fiscalPeriod,
		journalCnt,
		deprJournal,
		assyukuJournal,
		sellZeiCode,
		sellZeiNames,
		buyZeiCode,
		buyZeiNames,
		consKbn,
		detKbn,
		assetGroupKbn,
		knrKbn1,
		knrName1,
		knrKbn2,
		knrName2,
		knrKbn3,
		/**
		 * This is the last of 24 constants, ordinal 23, column X. A new column needs a constant, a
		 * header cell, a cell in both branches of createReport, and a width.
		 */
		knrName3
	}
}
