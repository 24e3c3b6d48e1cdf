/*
 * Builds an Excel sheet of journal lines by tax division in one of three layouts chosen by a
 * display flag. "0" gives 12 columns, "1" adds a sub-account name column for 13, and any other
 * value also adds a breakdown name column for 14. The constructor writes the headers and widths
 * for the chosen layout, and createReport must get the same flag so the data cells line up under
 * them. Each extra name column shifts the amounts and the description one place right.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.TaxDivisionLedgerInstruction;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 仕訳伝票入力(消費税）
 * 
 */
public class TaxDivisionLedgerInstructionExcel extends ExcelList {

	/**
	 * Excelシートの名前
	 */
	private String strSheetName = "";

	/** 税区分コード */
	private String strZeiCode = "";

	/** 税区分名称 */
	private String strZeiName = "";

	/** 部門コード */
	private String strDeptCode = "";

	/** 部門名略称 */
	private String strDeptNameS = "";

	/** 月日 */
	private String strMonthDay = "";

	/** 伝票番号 */
	private String strDenpyouBangou = "";

	/** 科目名略称 */
	private String strKmkNameS = "";

	/** 補助科目名略称 */
	private String strHkmNameS = "";

	/** 内訳科目名略称 */
	private String strUkmNameS = "";

	/** 借方金額 */
	private String strKarikata = "";

	/** 貸方金額 */
	private String strKashikata = "";

	/** 消費税額 */
	private String strShouhizeinado = "";

	/** 摘要 */
	private String strTekiyou = "";

	/** Excelシート */
	private HSSFSheet sheet;

	/** 小数点以下桁数 */
	private int intDecKeta = 0;

	/**
	 * コンストラクタ．
	 * 
	 * @param strDisplay
	 * @param strkmkName
	 * @param strhkmName
	 * @param strukmName
	 * @param lang 言語
	 */
	public TaxDivisionLedgerInstructionExcel(String strDisplay, String strkmkName, String strhkmName, String strukmName,
		String lang) {

		super(lang); // superにlang引数を渡す

		//  シートの名前
		strSheetName = getWord("C00673") + getWord("C00523");

		// 表ヘッダ一覧
		// 税区分コード 
		strZeiCode = getWord("C00573");
		// 税区分名称 
		strZeiName = getWord("C00774");
		// 部門コード 
		strDeptCode = getWord("C00698");
		// 部門名略称
		strDeptNameS = getWord("C00724");
		// 月日
		strMonthDay = getWord("C00908");
		// 伝票番号
		strDenpyouBangou = getWord("C00605");
		// 科目名略称 
		// 補助科目名略称
		// 内訳科目名略称
		strKmkNameS = strkmkName;
		// The three account-name headers are taken from the caller as given rather than looked up
		// by code; they pass through getWord with the others in the header loop below.
		strHkmNameS = strhkmName;
		strUkmNameS = strukmName;
		// 借方金額
		strKarikata = getWord("C00080");
		// 貸方金額
		strKashikata = getWord("C00068");
		// 消費税額
		strShouhizeinado = getWord("C00909");
		// 摘要 
		strTekiyou = getWord("C00384");

		// シートの作成
		sheet = this.addSheet(strSheetName, strSheetName);

		// Row 0 is the header row, and createReport appends after the last row, so data starts at
		// row 1.
		HSSFRow newrow = sheet.createRow((short) 0);
		// 各カラムの幅を設定する
		this.setSheetWidth(sheet, strDisplay);

		// ヘッダ行を作成する 
		String[] headers;

		// Only the exact strings "0" and "1" select the narrower layouts; null, empty or any other
		// value falls to the 14-column layout, the same rule that setSheetWidth and createReport
		// follow.
		if ("0".equals(strDisplay)) {
			// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
			// 借方金額、消費税調整額、貸方金額、消費税調整額、摘要
			String[] headerNames = { strZeiCode, strZeiName, strDeptCode, strDeptNameS, strMonthDay, strDenpyouBangou,
					strKmkNameS, strKarikata, strShouhizeinado, strKashikata, strShouhizeinado, strTekiyou };
			// There are twelve labels, and the tax-amount label appears twice: once after the
			// debit amount and once after the credit amount.
			headers = headerNames;
		} else if ("1".equals(strDisplay)) {
			// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
			// 補助略称、借方金額、消費税調整額、貸方金額、消費税調整額、摘要
			String[] headerNames = { strZeiCode, strZeiName, strDeptCode, strDeptNameS, strMonthDay, strDenpyouBangou,
					strKmkNameS, strHkmNameS, strKarikata, strShouhizeinado, strKashikata,
					strShouhizeinado, strTekiyou };
			headers = headerNames;
		} else {
			// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
			// 補助略称、内訳略称、借方金額、消費税調整額、貸方金額、消費税調整額、摘要
			String[] headerNames = { strZeiCode, strZeiName, strDeptCode, strDeptNameS, strMonthDay, strDenpyouBangou,
					strKmkNameS, strHkmNameS, strUkmNameS, strKarikata, strShouhizeinado, strKashikata,
					strShouhizeinado, strTekiyou };
			headers = headerNames;
		}

		// index is also the column number, so header i sits over column i as sized by
		// setSheetWidth and filled by createReport.
		for (short index = 0; index < headers.length; index++) {
			String headerText = this.getWord(headers[index]);
			addHeaderCell(newrow, index, headerText);
		}

	}

	/**
	 * 作表
	 * 
	 * @param lstsearch
	 * @param strDisplay
	 * @param strOrgCode
	 */
	public void createReport(List lstsearch, String strDisplay, String strOrgCode) {

		// 行数を取得
		int nextRowIndex = sheet.getLastRowNum() + 1;
		// データの出力
		Iterator ite = lstsearch.iterator();
		// i offsets each new row from nextRowIndex and is incremented at the end of every pass.
		int i = 0;

		while (ite.hasNext()) {

			HSSFRow newrow = sheet.createRow(nextRowIndex + i);
			// The raw List is not type-checked, so each element must be a
			// TaxDivisionLedgerInstruction or this cast throws ClassCastException.
			TaxDivisionLedgerInstruction data = (TaxDivisionLedgerInstruction) ite.next();

			// Decimal places are read for each row, so rows can print with different precision. An
			// empty DEC_KETA means zero places, and a non-numeric one throws
			// NumberFormatException.
			if (Util.isNullOrEmpty(Util.avoidNull(data.getDEC_KETA()))) {
				intDecKeta = 0;
			} else {
				intDecKeta = Integer.valueOf(Util.avoidNull(data.getDEC_KETA()));
			}

			// All three branches write the same fields, and the name columns decide where the
			// amounts start. The amounts begin at column 7 in layout "0", column 8 in "1" and
			// column 9 otherwise, and the description takes the last column (11, 12 or 13).
			if ("0".equals(strDisplay)) {

				// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
				// 借方金額、消費税調整額、貸方金額、消費税調整額、摘要
				addCell(newrow, (short) 0, Util.avoidNull(data.getZEI_CODE()));
				addCell(newrow, (short) 1, Util.avoidNull(data.getZEI_NAME()));
				addCell(newrow, (short) 2, Util.avoidNull(data.getDEP_CODE()));
				addCell(newrow, (short) 3, Util.avoidNull(data.getDEP_NAME_S()));
				// A blank voucher date gives a blank centered cell. Otherwise characters 5–6 and
				// 8–9 are joined with a slash, so a value laid out as yyyy-MM-dd becomes MM/dd. A
				// non-empty value shorter than ten characters throws
				// StringIndexOutOfBoundsException.
				if ("".equals(Util.avoidNull(data.getDEN_DATE()))) {
					addCenterCell(newrow, (short) 4, "");
				} else {
					addCenterCell(newrow, (short) 4, Util.avoidNull(data.getDEN_DATE()).substring(5, 7) + "/"
						+ Util.avoidNull(data.getDEN_DATE()).substring(8, 10));
				}
				addCell(newrow, (short) 5, Util.avoidNull(data.getDEN_NO()));
				addCell(newrow, (short) 6, Util.avoidNull(data.getKMK_NAME()));
				// 金額は小数点以下桁数で出力
				if ("".equals(Util.avoidNull(data.getKARIKATA_KIN()))) {
					// An empty amount is written as an empty right-aligned text cell, so the
					// column stays blank instead of showing a number.
					addRightCell(newrow, (short) 7, "");
				} else {
					// A non-empty amount is parsed with Double.valueOf and passed to addCell along
					// with this row's intDecKeta.
					addCell(newrow, (short) 7, Double.valueOf(data.getKARIKATA_KIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKARIKATA_ZEIKIN()))) {
					addRightCell(newrow, (short) 8, "");
				} else {
					addCell(newrow, (short) 8, Double.valueOf(data.getKARIKATA_ZEIKIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKASHIKATA_KIN()))) {
					addRightCell(newrow, (short) 9, "");
				} else {
					addCell(newrow, (short) 9, Double.valueOf(data.getKASHIKATA_KIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKASHIKATA_ZEIKIN()))) {
					addRightCell(newrow, (short) 10, "");
				} else {
					addCell(newrow, (short) 10, Double.valueOf(data.getKASHIKATA_ZEIKIN()), intDecKeta);
				}
				// The description goes in the last column, which setSheetWidth makes the widest.
				addCell(newrow, (short) 11, Util.avoidNull(data.getGYO_TEK()));

			} else if ("1".equals(strDisplay)) {

				// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
				// 補助略称、借方金額、消費税調整額、貸方金額、消費税調整額、摘要
				addCell(newrow, (short) 0, Util.avoidNull(data.getZEI_CODE()));
				addCell(newrow, (short) 1, Util.avoidNull(data.getZEI_NAME()));
				// 部門コードには行データのコードを設定
				addCell(newrow, (short) 2, Util.avoidNull(data.getDEP_CODE()));
				addCell(newrow, (short) 3, Util.avoidNull(data.getDEP_NAME_S()));
				if ("".equals(Util.avoidNull(data.getDEN_DATE()))) {
					addCenterCell(newrow, (short) 4, "");
				} else {
					addCenterCell(newrow, (short) 4, Util.avoidNull(data.getDEN_DATE()).substring(5, 7) + "/"
						+ Util.avoidNull(data.getDEN_DATE()).substring(8, 10));
				}
				addCell(newrow, (short) 5, Util.avoidNull(data.getDEN_NO()));
				addCell(newrow, (short) 6, Util.avoidNull(data.getKMK_NAME()));
				// Layout "1" puts the sub-account name in column 7, which pushes the four amounts
				// to columns 8 through 11.
				addCell(newrow, (short) 7, Util.avoidNull(data.getHKM_NAME()));
				// 金額は小数点以下桁数で出力
				if ("".equals(Util.avoidNull(data.getKARIKATA_KIN()))) {
					addRightCell(newrow, (short) 8, "");
				} else {
					addCell(newrow, (short) 8, Double.valueOf(data.getKARIKATA_KIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKARIKATA_ZEIKIN()))) {
					addRightCell(newrow, (short) 9, "");
				} else {
					addCell(newrow, (short) 9, Double.valueOf(data.getKARIKATA_ZEIKIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKASHIKATA_KIN()))) {
					addRightCell(newrow, (short) 10, "");
				} else {
					addCell(newrow, (short) 10, Double.valueOf(data.getKASHIKATA_KIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKASHIKATA_ZEIKIN()))) {
					addRightCell(newrow, (short) 11, "");
				} else {
					addCell(newrow, (short) 11, Double.valueOf(data.getKASHIKATA_ZEIKIN()), intDecKeta);
				}
				addCell(newrow, (short) 12, Util.avoidNull(data.getGYO_TEK()));

			} else {

				// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
				// 補助略称、内訳略称、借方金額、消費税調整額、貸方金額、消費税調整額、摘要
				addCell(newrow, (short) 0, Util.avoidNull(data.getZEI_CODE()));
				addCell(newrow, (short) 1, Util.avoidNull(data.getZEI_NAME()));
				addCell(newrow, (short) 2, Util.avoidNull(data.getDEP_CODE()));
				addCell(newrow, (short) 3, Util.avoidNull(data.getDEP_NAME_S()));
				// The date uses the same MM/dd extraction and blank handling as the other layouts.
				if ("".equals(Util.avoidNull(data.getDEN_DATE()))) {
					addCenterCell(newrow, (short) 4, "");
				} else {
					addCenterCell(newrow, (short) 4, Util.avoidNull(data.getDEN_DATE()).substring(5, 7) + "/"
						+ Util.avoidNull(data.getDEN_DATE()).substring(8, 10));
				}
				addCell(newrow, (short) 5, Util.avoidNull(data.getDEN_NO()));
				addCell(newrow, (short) 6, Util.avoidNull(data.getKMK_NAME()));
				addCell(newrow, (short) 7, Util.avoidNull(data.getHKM_NAME()));
				// The breakdown name fills column 8, so the four amounts occupy columns 9 through
				// 12 and the description column 13.
				addCell(newrow, (short) 8, Util.avoidNull(data.getUKM_NAME()));
				// 金額は小数点以下桁数で出力
				if ("".equals(Util.avoidNull(data.getKARIKATA_KIN()))) {
					addRightCell(newrow, (short) 9, "");
				} else {
					addCell(newrow, (short) 9, Double.valueOf(data.getKARIKATA_KIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKARIKATA_ZEIKIN()))) {
					addRightCell(newrow, (short) 10, "");
				} else {
					addCell(newrow, (short) 10, Double.valueOf(data.getKARIKATA_ZEIKIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKASHIKATA_KIN()))) {
					addRightCell(newrow, (short) 11, "");
				} else {
					addCell(newrow, (short) 11, Double.valueOf(data.getKASHIKATA_KIN()), intDecKeta);
				}
				if ("".equals(Util.avoidNull(data.getKASHIKATA_ZEIKIN()))) {
					addRightCell(newrow, (short) 12, "");
				} else {
					addCell(newrow, (short) 12, Double.valueOf(data.getKASHIKATA_ZEIKIN()), intDecKeta);
				}
				addCell(newrow, (short) 13, Util.avoidNull(data.getGYO_TEK()));

			}

			// This is the only place i advances, so every element gets its own row even when all
			// of its fields are empty.
			i++;
		}

	}

	/**
	 * Sheetのカラム幅を設定する．<br>
	 * 
	 * @param sheet Sheet
	 * @param strDisplay
	 */
	private void setSheetWidth(HSSFSheet sheet, String strDisplay) {

		// POI measures widths in 1/256 of a character, and each branch must list one width per
		// header of the matching layout. Column 4 at 1500 is about six characters, enough for
		// MM/dd; the description at 21000 is about 82 characters.
		if ("0".equals(strDisplay)) {
			// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
			// 借方金額、消費税調整額、貸方金額、消費税調整額、摘要
			sheet.setColumnWidth((short) 0, (short) (5000));
			sheet.setColumnWidth((short) 1, (short) (5500));
			sheet.setColumnWidth((short) 2, (short) (3500));
			sheet.setColumnWidth((short) 3, (short) (5500));
			sheet.setColumnWidth((short) 4, (short) (1500));
			sheet.setColumnWidth((short) 5, (short) (5500));
			sheet.setColumnWidth((short) 6, (short) (5500));
			sheet.setColumnWidth((short) 7, (short) (5000));
			sheet.setColumnWidth((short) 8, (short) (5000));
			sheet.setColumnWidth((short) 9, (short) (5000));
			sheet.setColumnWidth((short) 10, (short) (5000));
			sheet.setColumnWidth((short) 11, (short) (21000));
		} else if ("1".equals(strDisplay)) {
			// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
			// 補助略称、借方金額、消費税調整額、貸方金額、消費税調整額、摘要
			sheet.setColumnWidth((short) 0, (short) (5000));
			sheet.setColumnWidth((short) 1, (short) (5500));
			sheet.setColumnWidth((short) 2, (short) (3500));
			sheet.setColumnWidth((short) 3, (short) (5500));
			sheet.setColumnWidth((short) 4, (short) (1500));
			sheet.setColumnWidth((short) 5, (short) (5500));
			sheet.setColumnWidth((short) 6, (short) (5500));
			// The sub-account name in column 7 gets the same 5500 as the account name before it,
			// so the amount widths move one column right.
			sheet.setColumnWidth((short) 7, (short) (5500));
			sheet.setColumnWidth((short) 8, (short) (5000));
			sheet.setColumnWidth((short) 9, (short) (5000));
			sheet.setColumnWidth((short) 10, (short) (5000));
			sheet.setColumnWidth((short) 11, (short) (5000));
			sheet.setColumnWidth((short) 12, (short) (21000));
		} else {
			// 税区分コード、税区分名称、部門コード、部門名称、月日、伝票番号、科目略称、
			// 補助略称、内訳略称、借方金額、消費税調整額、貸方金額、消費税調整額、摘要
			sheet.setColumnWidth((short) 0, (short) (5000));
			sheet.setColumnWidth((short) 1, (short) (5500));
			sheet.setColumnWidth((short) 2, (short) (3500));
			sheet.setColumnWidth((short) 3, (short) (5500));
			sheet.setColumnWidth((short) 4, (short) (1500));
			sheet.setColumnWidth((short) 5, (short) (5500));
			sheet.setColumnWidth((short) 6, (short) (5500));
			sheet.setColumnWidth((short) 7, (short) (5500));
			// The breakdown name in column 8 also gets 5500, and the description width moves to
			// column 13.
			sheet.setColumnWidth((short) 8, (short) (5500));
			sheet.setColumnWidth((short) 9, (short) (5000));
			sheet.setColumnWidth((short) 10, (short) (5000));
			sheet.setColumnWidth((short) 11, (short) (5000));
			sheet.setColumnWidth((short) 12, (short) (5000));
			sheet.setColumnWidth((short) 13, (short) (21000));
		}

	}

}
