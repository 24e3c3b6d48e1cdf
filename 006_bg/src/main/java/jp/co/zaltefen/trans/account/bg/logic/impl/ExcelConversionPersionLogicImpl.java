/*
 * Reads the first sheet of an .xls budget workbook into row objects, validates each row, and
 * stores every problem found as a budget error entity through the error DAO. `checkExcel` drives
 * the work. It calls `getSheetValue`, which fills `listSheetRow`, then runs the per-row check
 * helpers, which append to `errList`. All of these share instance fields for the current file: the
 * first row's year and type, the file name, the current row number and the amount unit.
 * `readExcel` then copies the rows from the last `checkExcel` call into the temp table, so
 * `setCompanyCode` and `setLang` must come first and `checkExcel` must run before it.
 * `makingExcel` builds an export workbook from budget detail data.
 */
package jp.co.zaltefen.trans.account.bg.logic.impl;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.BG_SYU_MSTDao;
import jp.co.zaltefen.trans.account.bg.dao.BG_TMP_DATDao;
import jp.co.zaltefen.trans.account.bg.dao.BG_Y_ERR_DATDao;
import jp.co.zaltefen.trans.account.bg.entity.BGInfo;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.entity.BG_TMP_DAT;
import jp.co.zaltefen.trans.account.bg.entity.BG_Y_ERR_DAT;
import jp.co.zaltefen.trans.account.bg.entity.BG_ZAN;
import jp.co.zaltefen.trans.account.bg.excel.ExcelConversionPersionExcel;
import jp.co.zaltefen.trans.account.bg.logic.ExcelConversionPersionLogic;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.CMP_MSTDao;
import jp.co.zaltefen.trans.master.entity.CMP_MST;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.util.RecordFormatException;

/**
 * 予算マイグレーション＜Excel変換＞
 * Excelロジッククラス
 */
public class ExcelConversionPersionLogicImpl implements ExcelConversionPersionLogic {

	/** 会社コード */
	private String companyCode;
	/** 言語区分 */
	private String lang;

	/** エラーのListデータ*/
	private List<BG_Y_ERR_DAT> errList = new ArrayList<BG_Y_ERR_DAT>();
	/** 年の最小値 */
	private int minYear = 1900;
	/** 年の最大値 */
	private int maxYear = 2099;
	/** 数量の最大値 */
	private BigDecimal maxNumber = new BigDecimal("9999999999999.9999");
	/** 数量の最小値 */
	private BigDecimal minNumber = new BigDecimal("-9999999999999.9999");
	/** 数量の有効範囲 */
	private String valueRange = "-9,999,999,999,999.9999 - 9,999,999,999,999.9999";
	/** 小数点桁数 */
	private int digit = 4;

	/** チェック・照会等SQL用 */
	/** 予算種類 mst S */
	private BG_SYU_MSTDao syuDao;
	/** gb_tmp_dat */
	private BG_TMP_DATDao gbTmpDatDao;
	/** 予算エラーテーブル */
	private BG_Y_ERR_DATDao yErrDao;

	/** 会社 Mst */
	private CMP_MSTDao cmpMstDao;

	/** Excelの最大行数*/
	private static final int EXCEL_MAX_ROW = 65535;

	/** エラーメッセージの最大バイト数 */
	private int maxErrMessage = 500;

	/** 読込ワークシートのListデータ */
	private List<SheetRowValue> listSheetRow = new ArrayList<SheetRowValue>();

	/**エラーファイルのキー項目 年*/
	private String firstYear = "";
	/**エラーファイルのキー項目 予算種類*/
	private String firstSyuCode = "";
	/**エラーの対象ファイル名*/
	private String strFileName = "";
	/**エラーの対象行番号*/
	private long lngGyoNo = 0;
	/** 予算種類マスタの金額端数区分 */
	private int kinKetaKbn = 0;

	/**
	 * BG_SYU_MST
	 * @param syuMstDao
	 */
	public void setBG_SYU_MSTDao(BG_SYU_MSTDao syuMstDao) {
		this.syuDao = syuMstDao;
	}

	/**
	 * gbTmpDatDaoを設定します。
	 * @param gbTmpDatDao gbTmpDatDao
	 */
	public void setBG_TMP_DATDao(BG_TMP_DATDao gbTmpDatDao) {
		this.gbTmpDatDao = gbTmpDatDao;
	}

	/**
	 * yErrDaoを設定します。
	 * @param yErrDao yErrDao
	 */
	public void setBG_Y_ERR_DATDao(BG_Y_ERR_DATDao yErrDao) {
		this.yErrDao = yErrDao;
	}

	/**
	 * cmpMstDaoを設定します。
	 * @param cmpMstDao cmpMstDao
	 */
	public void setCMP_MSTDao(CMP_MSTDao cmpMstDao) {
		this.cmpMstDao = cmpMstDao;
	}

	/**
	 * Excelの値を取得
	 * @param file
	 * @param fileName
	 * @throws IOException
	 */
	private List<SheetRowValue> getSheetValue(File file, String fileName) throws IOException {

		// Reads data from row index 1 onward, stopping at the first missing row or at a row whose
		// column 0 is empty. Row 0 is skipped as a header. Each row becomes a SheetRowValue
		// holding text columns 0–14 and amount columns 15–26. Rows are appended to the
		// `listSheetRow` field, and that same list is returned.
		FileInputStream fis = null;
		POIFSFileSystem fs = null;
		HSSFWorkbook wb = null;
		boolean isFirst = true;
		// Reset so that amounts are left unscaled when the first row's budget type is empty or is
		// not found in the master.
		kinKetaKbn = 0;

		try {
			fis = new FileInputStream(file);
			fs = new POIFSFileSystem(fis);
			wb = new HSSFWorkbook(fs);

			/** Sheetの取得 */
			HSSFSheet sheet = wb.getSheetAt(0);

			// ループ行取得（会社コード列が空の行で終了）
			for (int row = 1; row < EXCEL_MAX_ROW; row++) {
				Row rows = sheet.getRow(row);
				if (rows == null) {
					break;
				}

				if (Util.isNullOrEmpty(getStringValue(sheet, row, 0))) {
					break;
				}

				/** Excelの最初の年、予算種類情報をバックアップする */
				if (isFirst) {
					// The first data row's year, type and file name are stamped on every error
					// entity for this file. They are set before that row's amounts are read, so
					// its numeric errors already carry them.
					firstYear = StringUtil.leftBX(getStringValue(sheet, row, 1), 4);
					firstSyuCode = StringUtil.leftBX(getStringValue(sheet, row, 2), 3);
					strFileName = StringUtil.leftBX(fileName, 256);

					if (!Util.isNullOrEmpty(firstSyuCode)) {
						// The amount unit class from the budget type master decides how `getZan`
						// scales every amount in the file, not only this row's amounts.
						BG_SYU_MST syuMst = syuDao.getBG_SYU_MSTByKaicodeBgsyucode(companyCode, firstSyuCode);
						if (syuMst != null) {
							kinKetaKbn = syuMst.getKIN_KETA_KBN();
						}
					}

					isFirst = false;
				}

				SheetRowValue SheetValue = new SheetRowValue();
				SheetValue.setFILE_NAME(fileName);
				// The sheet row index becomes the row number, so the first data row is numbered 1.
				SheetValue.setGYO_NO(row);
				SheetValue.setKAI_CODE(getStringValue(sheet, row, 0));
				SheetValue.setNENDO(getStringValue(sheet, row, 1));
				SheetValue.setBG_SYU_CODE(getStringValue(sheet, row, 2));
				SheetValue.setDEP_CODE(getStringValue(sheet, row, 3));
				SheetValue.setKMK_CODE(getStringValue(sheet, row, 4));
				SheetValue.setHKM_CODE(getStringValue(sheet, row, 5));
				SheetValue.setUKM_CODE(getStringValue(sheet, row, 6));
				SheetValue.setTRI_CODE(getStringValue(sheet, row, 7));
				SheetValue.setEMP_CODE(getStringValue(sheet, row, 8));
				SheetValue.setKNR_CODE_1(getStringValue(sheet, row, 9));
				SheetValue.setKNR_CODE_2(getStringValue(sheet, row, 10));
				SheetValue.setKNR_CODE_3(getStringValue(sheet, row, 11));
				SheetValue.setKNR_CODE_4(getStringValue(sheet, row, 12));
				SheetValue.setKNR_CODE_5(getStringValue(sheet, row, 13));
				SheetValue.setKNR_CODE_6(getStringValue(sheet, row, 14));

				// Each item code is passed in so that a parse error from `getNumericValue` names
				// the amount column it came from.
				SheetValue.setZAN_1(getNumericValue(sheet, row, 15, "C03390"));
				SheetValue.setZAN_2(getNumericValue(sheet, row, 16, "C03391"));
				SheetValue.setZAN_3(getNumericValue(sheet, row, 17, "C03392"));
				SheetValue.setZAN_4(getNumericValue(sheet, row, 18, "C03393"));
				SheetValue.setZAN_5(getNumericValue(sheet, row, 19, "C03394"));
				SheetValue.setZAN_6(getNumericValue(sheet, row, 20, "C03395"));
				SheetValue.setZAN_7(getNumericValue(sheet, row, 21, "C03396"));
				SheetValue.setZAN_8(getNumericValue(sheet, row, 22, "C03397"));
				SheetValue.setZAN_9(getNumericValue(sheet, row, 23, "C03398"));
				SheetValue.setZAN_10(getNumericValue(sheet, row, 24, "C03399"));
				SheetValue.setZAN_11(getNumericValue(sheet, row, 25, "C03400"));
				SheetValue.setZAN_12(getNumericValue(sheet, row, 26, "C03401"));

				// Records how far the non-empty cells reach. `colCountCheck` later rejects rows
				// with data beyond column 26.
				SheetValue.setLastColNum(getLastColNum(sheet, row, 27));
				listSheetRow.add(SheetValue);
			}

		} catch (RecordFormatException rfe) {
			// Format and read failures are turned into error entities instead of being thrown.
			// Rows read before the failure stay in the list.
			recordFormatCheck(fileName);

		} catch (Exception e) {
			// This catch also covers failures while opening the stream or the workbook.
			fileReadFailedCheck(fileName);

		} finally {
			// Only the file stream is closed. An IOException from `close` propagates to the
			// caller.
			if (fis != null) fis.close();
		}

		return listSheetRow;
	}

	/**
	 * Excelの内容をチェックし、エラーを予算エラーテーブルに登録する
	 * @param file ファイル
	 * @param fileName ファイル名
	 * @return エラーがなければtrue
	 * @throws IOException
	 */
	@Override
	public boolean checkExcel(File file, String fileName) throws IOException {
		// Both lists are instance fields, so they are cleared here to keep rows and errors from a
		// previous file out of this run.
		listSheetRow.clear();
		errList.clear();

		List<SheetRowValue> listRow = getSheetValue(file, fileName);

		// ファイル名チェック
		fileNameLengthCheck(fileName, 256);

		boolean isFirst = true;
		for (SheetRowValue rowValue : listRow) {

			// Every check helper below reads `lngGyoNo` to stamp this row number on the errors it
			// creates.
			lngGyoNo = rowValue.getGYO_NO();
			// 会社コードチェック*
			String kaiCode = rowValue.getKAI_CODE();
			// Company code is not required and only its length is checked. `readExcel` replaces it
			// with the configured company code anyway.
			if (!Util.isNullOrEmpty(kaiCode)) {
				maxLengthCheck(kaiCode, "C00596", 10);
			}

			// 年チェック*
			String year = rowValue.getNENDO();
			mustInputCheck(year, "C01940");
			if (!Util.isNullOrEmpty(year)) {
				// Only non-empty years are parsed, because `mustInputCheck` has already reported
				// an empty one.
				dateCheck(year, "C01940");
			}

			// 予算種類コードチェック*
			String syuCode = rowValue.getBG_SYU_CODE();
			mustInputCheck(syuCode, "C03238");
			if (!Util.isNullOrEmpty(syuCode)) {
				maxLengthCheck(syuCode, "C03238", 3);
			}

			// 部門コードチェック*
			String depCode = rowValue.getDEP_CODE();
			mustInputCheck(depCode, "C00698");
			if (!Util.isNullOrEmpty(depCode)) {
				maxLengthCheck(depCode, "C00698", 10);
			}

			// 科目コードチェック*
			String itemCode = rowValue.getKMK_CODE();
			mustInputCheck(itemCode, "C00572");
			if (!Util.isNullOrEmpty(itemCode)) {
				maxLengthCheck(itemCode, "C00572", 10);
			}

			// 補助科目チェック*
			String subItemCode = rowValue.getHKM_CODE();
			if (!Util.isNullOrEmpty(subItemCode)) {
				maxLengthCheck(subItemCode, "C00602", 10);
			}

			// 内訳科目チェック*
			String breakDownItem = rowValue.getUKM_CODE();
			if (!Util.isNullOrEmpty(breakDownItem)) {
				maxLengthCheck(breakDownItem, "C00603", 10);
			}

			// 取引先チェック*
			String triCode = rowValue.getTRI_CODE();
			if (!Util.isNullOrEmpty(triCode)) {
				maxLengthCheck(triCode, "C00786", 10);
			}

			// 社員コードチェック*
			String empCode = rowValue.getEMP_CODE();
			if (!Util.isNullOrEmpty(empCode)) {
				maxLengthCheck(empCode, "C00697", 10);
			}

			// (管理１)チェック*
			String magementCode1 = rowValue.getKNR_CODE_1();
			if (!Util.isNullOrEmpty(magementCode1)) {
				maxLengthCheck(magementCode1, "C00893", 10);
			}

			// (管理２)チェック*
			String magementCode2 = rowValue.getKNR_CODE_2();
			if (!Util.isNullOrEmpty(magementCode2)) {
				maxLengthCheck(magementCode2, "C00894", 10);
			}

			// (管理３)チェック*
			String magementCode3 = rowValue.getKNR_CODE_3();
			if (!Util.isNullOrEmpty(magementCode3)) {
				maxLengthCheck(magementCode3, "C00895", 10);
			}

			// (管理４)チェック*
			String magementCode4 = rowValue.getKNR_CODE_4();
			if (!Util.isNullOrEmpty(magementCode4)) {
				maxLengthCheck(magementCode4, "C03387", 10);
			}

			// (管理５)チェック*
			String magementCode5 = rowValue.getKNR_CODE_5();
			if (!Util.isNullOrEmpty(magementCode5)) {
				maxLengthCheck(magementCode5, "C03388", 10);
			}

			// (管理６)チェック*
			String magementCode6 = rowValue.getKNR_CODE_6();
			if (!Util.isNullOrEmpty(magementCode6)) {
				maxLengthCheck(magementCode6, "C03389", 10);
			}

			// 予算（残高形式）_1
			BigDecimal budgetMoney1 = rowValue.getZAN_1();
			// Amounts arrive here already scaled by `getZan`, so the range check applies to the
			// scaled value. A cell that failed to parse arrives as zero, having already been
			// reported.
			numberCheck(budgetMoney1, "C03390");
			// 予算（残高形式）_2
			BigDecimal budgetMoney2 = rowValue.getZAN_2();
			numberCheck(budgetMoney2, "C03391");
			// 予算（残高形式）_3
			BigDecimal budgetMoney3 = rowValue.getZAN_3();
			numberCheck(budgetMoney3, "C03392");
			// 予算（残高形式）_4
			BigDecimal budgetMoney4 = rowValue.getZAN_4();
			numberCheck(budgetMoney4, "C03393");
			// 予算（残高形式）_5
			BigDecimal budgetMoney5 = rowValue.getZAN_5();
			numberCheck(budgetMoney5, "C03394");
			// 予算（残高形式）_6
			BigDecimal budgetMoney6 = rowValue.getZAN_6();
			numberCheck(budgetMoney6, "C03395");
			// 予算（残高形式）_7
			BigDecimal budgetMoney7 = rowValue.getZAN_7();
			numberCheck(budgetMoney7, "C03396");
			// 予算（残高形式）_8
			BigDecimal budgetMoney8 = rowValue.getZAN_8();
			numberCheck(budgetMoney8, "C03397");
			// 予算（残高形式）_9
			BigDecimal budgetMoney9 = rowValue.getZAN_9();
			numberCheck(budgetMoney9, "C03398");
			// 予算（残高形式）_10
			BigDecimal budgetMoney10 = rowValue.getZAN_10();
			numberCheck(budgetMoney10, "C03399");
			// 予算（残高形式）_11
			BigDecimal budgetMoney11 = rowValue.getZAN_11();
			numberCheck(budgetMoney11, "C03400");
			// 予算（残高形式）_12
			BigDecimal budgetMoney12 = rowValue.getZAN_12();
			numberCheck(budgetMoney12, "C03401");

			// 列数チェック
			int lastColNum = rowValue.getLastColNum();
			// 27 allows columns 0 through 26, which are the 15 text columns and the 12 amount
			// columns.
			colCountCheck(lastColNum, 27);

			// The first row is checked against the budget type master. Every later row is instead
			// compared with the first row, so the master lookup happens once per file.
			if (!isFirst) {
				pluralCheck(rowValue, listRow);
				continue;
			}
			// Reached only for the first row, because later rows always `continue` above.
			syuCodeCheck(rowValue.getBG_SYU_CODE());

			isFirst = false;
		}

		// 予算エラーエンティティの追加
		for (BG_Y_ERR_DAT errDat : errList) {
			// All collected errors are inserted, including read and file name errors.
			yErrDao.insert(errDat);
		}

		// True only when no check added an error for this file.
		return errList.isEmpty();
	}

	/**
	 * チェックエラーが発生してない場合、Excelの値を読み込む
	 */
	@Override
	public void readExcel() {

		// Inserts the rows held from the last `checkExcel` call and does not re-check errors
		// itself. The cell's company code is overwritten with the configured one.
		for (SheetRowValue rowValue : listSheetRow) {
			rowValue.setKAI_CODE(companyCode);
			gbTmpDatDao.insert(rowValue);
		}

	}

	/**
	 * 明細データがあればExcelを作成
	 * @param bgInfo 予算情報
	 * @return Excelのバイナリ（明細データがなければnull）
	 * @throws IOException
	 */
	@Override
	public byte[] makingExcel(BGInfo bgInfo) throws IOException {

		// With no detail rows, no workbook is built and null is returned.
		List<BG_ZAN> listBgZan = bgInfo.getDetailData();
		if (listBgZan == null || listBgZan.isEmpty()) {
			return null;
		}

		ExcelConversionPersionExcel makeExcel = new ExcelConversionPersionExcel(lang);

		// The company master entity is handed to the workbook builder for its header names.
		CMP_MST cmpEntity = cmpMstDao.getCMP_MST_ByKaicode(companyCode);
		makeExcel.setHeaderNames(cmpEntity);
		makeExcel.createExcel(bgInfo);

		return makeExcel.getBinary();
	}

	/**
	 * Excelの指定のセルの値を取得(GET)
	 * @param sheet
	 * @param rowNum
	 * @param colNum
	 * @param itemName
	 */
	private BigDecimal getNumericValue(HSSFSheet sheet, int rowNum, int colNum, String itemName) {
		// Returns zero for a missing row, missing cell or empty text. Numeric cells and
		// comma-stripped text are parsed, so text "1,234.5" gives 1234.5. Text that cannot be
		// parsed, and formula, boolean or error cells, produce a W01043 error and return unscaled
		// zero. The row number comes from `rowNum`, because `lngGyoNo` is not yet set during
		// reading. Valid values are scaled by `getZan`.
		BigDecimal data = BigDecimal.ZERO;

		String errorDescription = "";

		Row row = sheet.getRow(rowNum);
		if (row == null) {
			return data;
		}

		Cell cell = row.getCell((short)colNum);
		if (cell == null) {
			return data;
		}

		// 値データ
		int type = cell.getCellType();
		switch (type) {
			case Cell.CELL_TYPE_NUMERIC:
				double ddata = cell.getNumericCellValue();
				// 指数表記の場合、浮動小数に変換
				data = new BigDecimal(String.valueOf(ddata));
				break;
			case Cell.CELL_TYPE_STRING:
				String value = cell.getStringCellValue();
				if(!Util.isNullOrEmpty(value)) {
					try {
						data = new BigDecimal(value.replace(",", ""));
					} catch (Exception ex) {
						errorDescription = value;
					}
				}
				break;
			// Formulas are not evaluated. The formula text with a leading "=" is reported as the
			// bad value.
			case Cell.CELL_TYPE_FORMULA:
				errorDescription = "=" + cell.getCellFormula();
				break;
			case Cell.CELL_TYPE_BOOLEAN:
				errorDescription = String.valueOf(cell.getBooleanCellValue());
				break;
			case Cell.CELL_TYPE_ERROR:
				errorDescription = String.valueOf(cell.getErrorCellValue());
				break;
			default:
				break;
		}
		if (!Util.isNullOrEmpty(errorDescription)) {
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			err.setNENDO(firstYear);
			err.setBG_SYU_CODE(firstSyuCode);
			err.setFILE_NAME(strFileName);
			err.setGYO_NO(rowNum);
			err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01043", new String[]{itemName, errorDescription}), maxErrMessage));
			errList.add(err);
		} else {
			data = getZan(data);
		}

		return data;
	}

	/**
	 * Excelの指定のセルの値を取得(GET)
	 * @param sheet
	 * @param rowNum
	 * @param colNum
	 */
	private String getStringValue(HSSFSheet sheet, int rowNum, int colNum) {
		// String cells are returned as is and numeric cells as plain decimal text. Booleans become
		// "true" or "false". Every other cell type, like a missing cell, yields an empty string.
		// The result is always trimmed.
		String data = "";

		Row row = sheet.getRow(rowNum);
		if (row == null) {
			return data;
		}

		Cell cell = row.getCell((short)colNum);
		if (cell == null) {
			return data;
		}

		// 値データ
		int type = cell.getCellType();
		boolean bdata;
		switch (type) {

			case Cell.CELL_TYPE_STRING:
				data = cell.getStringCellValue();
				break;
			case Cell.CELL_TYPE_NUMERIC:
				double ddata = cell.getNumericCellValue();
				// 指数表記の場合、浮動小数に変換、整数ならば、小数点以下取除く
				data = new BigDecimal(String.valueOf(ddata)).toPlainString();
				// 内容を数字のみの項目のみ、0.0は0を取る
				if (colNum <= 14 && data.endsWith(".0")) {
					data = data.substring(0, data.lastIndexOf(".0"));
				}
				break;

			case Cell.CELL_TYPE_BOOLEAN:
				bdata = cell.getBooleanCellValue();
				data = String.valueOf(bdata);
				break;

			default:
				break;
		}
		return data.trim();
	}

	/**
	 * 必須入力チェック
	 * @param itemValue
	 * @param itemName
	 */
	private void mustInputCheck(String itemValue, String itemName) {

		// Adds a W01040 error naming the item when the value is null or empty.
		if (Util.isNullOrEmpty(itemValue)) {
			// 必須項目が未入力です。項目＝{0}
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			err.setNENDO(firstYear);
			err.setBG_SYU_CODE(firstSyuCode);
			err.setFILE_NAME(strFileName);
			err.setGYO_NO((int)lngGyoNo);
			err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01040", new String[]{itemName}), maxErrMessage));
			errList.add(err);
		}
	}

	/**
	 * 最大文字数チェック(全角は２バイトとして数える)(半角と全角が混在している可能性あり)
	 * @param itemValue
	 * @param itemName
	 * @param length
	 */
	private void maxLengthCheck(String itemValue, String itemName, int length) {

		// Length is counted in bytes of the platform default charset, not in characters. For
		// example, "ABC" counts as 3, and the value fails when its byte count exceeds the limit.
		int byteCnt = itemValue.getBytes().length;
		if (length < byteCnt) {
			// 文字列最大長を超えています。項目＝{0}, 最大長＝{1}, 値＝{2}
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			err.setNENDO(firstYear);
			err.setBG_SYU_CODE(firstSyuCode);
			err.setFILE_NAME(strFileName);
			err.setGYO_NO((int)lngGyoNo);
			err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01041", new Object[]{itemName, length, itemValue}), maxErrMessage));
			errList.add(err);
		}
	}

	/**
	 * 数値形式チェック（値域又は小数点桁数を超えた場合エラーとする）
	 * @param itemValue
	 * @param itemName
	 */
	private void numberCheck(BigDecimal itemValue, String itemName) {

		if (itemValue == null) {
			return;
		}

		// A value fails when it lies outside ±9,999,999,999,999.9999 or has more than 4 decimal
		// places. Scale counts trailing zeros, so 1.23450 has scale 5 and fails. Exponent forms
		// have a negative scale and pass the digit test.
		int intDigit = itemValue.scale();
		// 値域・小数点桁数
		if (itemValue.compareTo(minNumber) < 0 || itemValue.compareTo(maxNumber) > 0 || intDigit > digit) {
			// 数値加減域エラーです。項目＝{0}, 値域＝{1}, 値＝{2}
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			err.setNENDO(firstYear);
			err.setBG_SYU_CODE(firstSyuCode);
			err.setFILE_NAME(strFileName);
			err.setGYO_NO((int)lngGyoNo);
			err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01044", new Object[]{itemName, valueRange, itemValue}), maxErrMessage));
			errList.add(err);
		}
	}

	/**
	 * 日付形式チェック
	 * @param itemValue
	 * @param itemName
	 */
	private void dateCheck(String itemValue, String itemName) {

		try {
			// Years outside 1900–2099 and non-integers such as "20.5" or "abc" both produce the
			// same W01042 error. A numeric cell 2024 reaches this point as "2024", because
			// `getStringValue` drops the ".0".
			int year = Integer.parseInt(itemValue);
			if (year < minYear || year > maxYear) {
				// 年が範囲外
				BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
				err.setKAI_CODE(companyCode);
				err.setNENDO(firstYear);
				err.setBG_SYU_CODE(firstSyuCode);
				err.setFILE_NAME(strFileName);
				err.setGYO_NO((int)lngGyoNo);
				err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01042", new String[]{itemName, itemValue}), maxErrMessage));
				errList.add(err);
			}
		} catch (Exception ex) {
			// 年が数値でない
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			err.setNENDO(firstYear);
			err.setBG_SYU_CODE(firstSyuCode);
			err.setFILE_NAME(strFileName);
			err.setGYO_NO((int)lngGyoNo);
			err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01042", new String[]{itemName, itemValue}), maxErrMessage));
			errList.add(err);
		}
	}

	/**
	 * 列数チェック
	 * @param lastColNum 最終列番号
	 * @param maxColNum 許可される最大列数
	 */
	private void colCountCheck(int lastColNum, int maxColNum) {

		// 列数チェック
		if (lastColNum <= maxColNum) {
			// `lastColNum` is one past the last non-empty column, so 27 or less means nothing lies
			// beyond column 26. Unlike the other checks, this message is not cut to
			// `maxErrMessage`.
			return;
		}

		// 許可されない列数を設定している場合は、エラー。
		// パラメータ設定している数が{0}個以下でなければなりません。
		BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
		err.setKAI_CODE(companyCode);
		err.setNENDO(firstYear);
		err.setBG_SYU_CODE(firstSyuCode);
		err.setFILE_NAME(strFileName);
		err.setGYO_NO((int)lngGyoNo);
		err.setERR_TXT(MessageUtil.convertMessage(lang, "W01045", new Object[]{maxColNum}));
		errList.add(err);
	}

	/**
	 * 最終列番号取得
	 * @param rowNum
	 * @return 最終列順番号
	 */
	private int getLastColNum(HSSFSheet sheet, int rowNum, int maxColNum) {

		// `getLastCellNum` is one past the last cell index. Below 27 the row counts as exactly 27.
		// Otherwise, columns from 27 up are scanned and the result is the last non-empty index
		// plus 1. For example, if cells run to index 29 but only index 28 has text, the result is
		// 29 and the row fails. The row is not null-checked, because the reading loop has already
		// stopped on a missing row.
		Row row = sheet.getRow(rowNum);
		int lastColNum = row.getLastCellNum();

		if(lastColNum < maxColNum) {
			return maxColNum;
		}

		int intLastColNum = maxColNum;
		for(int col = maxColNum; col < lastColNum; col ++) {
			String cellValue = getStringValue(sheet, rowNum, col);
			if (!Util.isNullOrEmpty(cellValue)) {
				intLastColNum = col + 1;
			}
		}
		return intLastColNum;
	}

	/**
	 * 予算種類チェック
	 * @param itemValue
	 */
	private void syuCodeCheck(String itemValue) {

		// An empty type is skipped here, since `mustInputCheck` has already reported it.
		// Otherwise, a W01046 error is added when the master has no entry for the configured
		// company code and this type.
		if (Util.isNullOrEmpty(itemValue)) {
			return;
		}

		// 予算種類マスタ(BG_SYU_MST)の存在チェック
		BG_SYU_MST syuMst = syuDao.getBG_SYU_MSTByKaicodeBgsyucode(companyCode, itemValue);

		// 存在しなければエラー
		if (syuMst == null) {
			// 指定の予算種類は予算種類マスタに存在しません。値={0}
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			err.setNENDO(firstYear);
			err.setBG_SYU_CODE(firstSyuCode);
			err.setFILE_NAME(strFileName);
			err.setGYO_NO((int)lngGyoNo);
			err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01046", new String[]{itemValue}), maxErrMessage));
			errList.add(err);
		}
	}

	/**
	 * 複数予算種類データ存在チェック
	 * @param rowValue
	 * @param listRow
	 */
	private void pluralCheck(SheetRowValue rowValue, List<SheetRowValue> listRow) {
		// 先頭行と会社、年、予算種類が異なる行はエラー
		SheetRowValue firstRowValue = listRow.get(0);

		// Compares company, year and type with the first read row using `equals`. Any difference
		// adds a W01047 error with no arguments for the current row.
		if (!rowValue.getKAI_CODE().equals(firstRowValue.getKAI_CODE())
				||!rowValue.getNENDO().equals(firstRowValue.getNENDO())
				||!rowValue.getBG_SYU_CODE().equals(firstRowValue.getBG_SYU_CODE())) {
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			err.setNENDO(firstYear);
			err.setBG_SYU_CODE(firstSyuCode);
			err.setFILE_NAME(strFileName);
			err.setGYO_NO((int)lngGyoNo);
			err.setERR_TXT(MessageUtil.convertMessage(lang, "W01047", new String[]{}));
			errList.add(err);
		}
	}

	/**
	 * ファイル名最大文字数
	 * @param fileName
	 * @param length
	 */
	private void fileNameLengthCheck(String fileName, int length) {
		// Compares the character count with a literal 256. The `length` argument only appears in
		// the message.
		if(fileName.length() > 256) {
			// ファイル名「{0}」の最大文字数は、{1}以内でなければいけません。値={2}
			BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
			err.setKAI_CODE(companyCode);
			// Year, type and row number are left blank or zero, because a file-level error belongs
			// to no row.
			err.setNENDO("");
			err.setBG_SYU_CODE("");
			err.setFILE_NAME(strFileName);
			err.setGYO_NO(0);
			err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W01048", new Object[]{"C10018", length, fileName}), maxErrMessage));
			errList.add(err);
		}
	}

	/**
	 * Excel Format Flie Check
	 */
	private void recordFormatCheck(String fileName) {
		// 無効なファイルです。ＸＬＳＦファイルが必要です。ファイル名=【{0}】
		BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
		// No row context exists when reading fails, so year and type are empty and the row number
		// is 0. The file name comes from the argument, because `strFileName` may not have been
		// set.
		err.setKAI_CODE(companyCode);
		err.setNENDO("");
		err.setBG_SYU_CODE("");
		err.setFILE_NAME(StringUtil.leftBX(fileName, 256));
		err.setGYO_NO(0);
		err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "W00290", new String[]{fileName}), maxErrMessage));
		errList.add(err);
	}

	/**
	 * ファイルの読み込み失敗
	 */
	private void fileReadFailedCheck(String fileName) {
		// ファイルの読み込みに失敗しました。ファイル名=【{0}】
		BG_Y_ERR_DAT err = new BG_Y_ERR_DAT();
		// Same shape as the format error, with message E00021 for any other read failure.
		err.setKAI_CODE(companyCode);
		err.setNENDO("");
		err.setBG_SYU_CODE("");
		err.setFILE_NAME(StringUtil.leftBX(fileName, 256));
		err.setGYO_NO(0);
		err.setERR_TXT(StringUtil.leftBX(MessageUtil.convertMessage(lang, "E00021", new String[]{fileName}), maxErrMessage));
		errList.add(err);
	}

	/**
	 * 金額（金額端数区分に応じて千・百万単位に換算）
	 * @param kin
	 * @return BigDecimal
	 */
	private BigDecimal getZan(BigDecimal kin) {

		// Unit class 2 multiplies by 1,000 and class 3 by 1,000,000. Any other value leaves the
		// amount unchanged. For example, 1.5 with class 3 becomes 1500000.0. The class comes from
		// the first row's budget type and applies to every row.
		if (kin == null) {
			return BigDecimal.ZERO;
		}

		switch (kinKetaKbn) {
			case 2:
				kin = kin.multiply(new BigDecimal(1000));
				break;
			case 3:
				kin = kin.multiply(new BigDecimal(1000000));
				break;
			default:
				break;
		}

		return kin;
	}

	/**
	 * 言語の設定
	 * @param lang 言語
	 */
	@Override
	public void setLang(String lang) {
		this.lang = lang;
	}

	/**
	 * 言語の取得
	 * @return lang 言語
	 */
	public String getLang() {
		return this.lang;
	}

	/**
	 * 会社コードの設定
	 * @param companyCode 会社コード
	 */
	@Override
	public void setCompanyCode(String companyCode) {
		this.companyCode = companyCode;
	}

	/**
	 * 会社コードの取得
	 * @return companyCode 会社コード
	 */
	public String getCompanyCode() {
		return this.companyCode;
	}

	/**
	 * Subclasses the temp table entity so that `readExcel` can insert rows directly. The extra
	 * `lastColNum` carries the column reach from reading through to `colCountCheck`.
	 */
	class SheetRowValue extends BG_TMP_DAT {
		private int lastColNum;

		public int getLastColNum() {
			return lastColNum;
		}

		public void setLastColNum(int lastColNum) {
			this.lastColNum = lastColNum;
		}
	}

}
