/*
 * Writes a foreign currency revaluation journal detail list into one HSSF sheet. The caller first
 * sets the column-group labels, the base-currency digit count and whether breakdown subject
 * columns are included, then calls createReport. createReport builds the header row, sets the
 * column widths and appends one row per non-total bean. Amounts use either the row's own foreign
 * digit count or the shared base digit count. When isIncludeUkm is false, columns 4 and 5 are
 * dropped and every later column moves two to the left; the header, the widths and the data rows
 * all apply that shift the same way.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.ForeignCurrencyRevaluationBalanceInstruction;
import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 外貨換算差益損仕訳明細Excel
 */
public class ForeignCurrencyRevaluationBalanceInstructionExcel extends ExcelList {

	/** Sheet */
	private HSSFSheet sheet;

	/** コードの表示名 */
	private String codeLabel = getWord("C00174");

	/** 正式名称の表示名 */
	private String snameLabel = getWord("C00548");

	/** 基準通貨小数点桁数 */
	private int baseDigit;

	/** 科目区分 */
	private String kmkName;

	/** 補助科目区分 */
	private String hkmName;
	/**
	 * Breakdown subject label, used as the prefix for the code and name headers of columns 4 and
	 * 5.
	 */
	private String ukmName;

	/** 管理1区分 */
	private String knr1Name;
	/** 管理2区分 */
	private String knr2Name;
	/** 管理3区分 */
	private String knr3Name;
	/** 管理4区分 */
	private String knr4Name;
	/** 管理5区分 */
	private String knr5Name;
	/** 管理6区分 */
	private String knr6Name;

	/**
	 * When false, the two breakdown subject columns are left out and all later columns shift left
	 * by two; it must be set before createReport runs.
	 */
	private boolean isIncludeUkm;

	/**
	 * Labels start empty, so a prefix whose setter is never called yields only the code or name
	 * word. The sheet is created here, and rows are written later by createReport.
	 */
	public ForeignCurrencyRevaluationBalanceInstructionExcel(String lang) {
		super(lang);
		kmkName = "";
		hkmName = "";
		ukmName = "";
		knr1Name = "";
		knr2Name = "";
		knr3Name = "";
		knr4Name = "";
		knr5Name = "";
		knr6Name = "";

		String sheetName = getWord("C02420");
		sheet = addSheet(sheetName, sheetName);
	}

	/***************************************************************************
	 * SHEETの幅をセットします sheet
	 **************************************************************************/
	private void setSheetWidth(HSSFSheet sheet) {

		// Shift for every column after 5: 0 with breakdown columns, 2 without. For example,
		// department code lands in column 6 in the first case and in column 4 in the second.
		int intCmpUkmKbn = (isIncludeUkm) ? 0 : 2;

		sheet.setColumnWidth((short) (0), (short) (7500));
		sheet.setColumnWidth((short) (1), (short) (11500));
		sheet.setColumnWidth((short) (2), (short) (7500));
		sheet.setColumnWidth((short) (3), (short) (11500));

		if (isIncludeUkm) {
			sheet.setColumnWidth((short) (4), (short) (7500));
			sheet.setColumnWidth((short) (5), (short) (11500));
		}

		sheet.setColumnWidth((short) (6 - intCmpUkmKbn), (short) (7500));
		sheet.setColumnWidth((short) (7 - intCmpUkmKbn), (short) (11500));
		sheet.setColumnWidth((short) (8 - intCmpUkmKbn), (short) (7500));
		sheet.setColumnWidth((short) (9 - intCmpUkmKbn), (short) (11500));
		sheet.setColumnWidth((short) (10 - intCmpUkmKbn), (short) (7500));
		sheet.setColumnWidth((short) (11 - intCmpUkmKbn), (short) (11500));

		sheet.setColumnWidth((short) (12 - intCmpUkmKbn), (short) (3500));
		sheet.setColumnWidth((short) (13 - intCmpUkmKbn), (short) (9000));
		sheet.setColumnWidth((short) (14 - intCmpUkmKbn), (short) (3500));
		sheet.setColumnWidth((short) (15 - intCmpUkmKbn), (short) (9000));
		sheet.setColumnWidth((short) (16 - intCmpUkmKbn), (short) (4000));
		sheet.setColumnWidth((short) (17 - intCmpUkmKbn), (short) (9000));

		sheet.setColumnWidth((short) (18 - intCmpUkmKbn), (short) (3500));
		sheet.setColumnWidth((short) (19 - intCmpUkmKbn), (short) (9000));
		sheet.setColumnWidth((short) (20 - intCmpUkmKbn), (short) (3500));
		sheet.setColumnWidth((short) (21 - intCmpUkmKbn), (short) (9000));
		sheet.setColumnWidth((short) (22 - intCmpUkmKbn), (short) (4500));
		sheet.setColumnWidth((short) (23 - intCmpUkmKbn), (short) (9000));

		// Currency, foreign amount, balance before, rate, balance after, loss and gain. The widths
		// must keep the same order as the header and data cells.
		sheet.setColumnWidth((short) (24 - intCmpUkmKbn), (short) (1200));
		sheet.setColumnWidth((short) (25 - intCmpUkmKbn), (short) (5300));
		sheet.setColumnWidth((short) (26 - intCmpUkmKbn), (short) (5300));
		sheet.setColumnWidth((short) (27 - intCmpUkmKbn), (short) (3000));
		sheet.setColumnWidth((short) (28 - intCmpUkmKbn), (short) (5300));
		sheet.setColumnWidth((short) (29 - intCmpUkmKbn), (short) (5300));
		sheet.setColumnWidth((short) (30 - intCmpUkmKbn), (short) (5300));
	}

	/**
	 * Excelを作成します
	 * 
	 * @param dataList データ一覧
	 */
	public void createReport(List dataList) {
		// The header is built first because it fills row 0; getLastRowNum then returns 0, so data
		// starts at row 1.
		makeHeader();
		setSheetWidth(sheet);

		int nextRowIndex = sheet.getLastRowNum() + 1; // 次行番号
		// Same 0 or 2 shift as in setSheetWidth and makeHeader; all three must agree or cells land
		// under the wrong header.
		int count = (isIncludeUkm) ? 0 : 2;

		// 行追加しカラムを設定
		Iterator ite = dataList.iterator();
		for (int i = 0; ite.hasNext(); i++) {

			// 行追加
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);

			// Each list element must be a ForeignCurrencyRevaluationBalanceInstruction, or the
			// cast throws ClassCastException.
			ForeignCurrencyRevaluationBalanceInstruction reportBean = (ForeignCurrencyRevaluationBalanceInstruction) ite
				.next();

			// Foreign currency total rows (ROW_TYPE 1) are skipped. Decrementing i makes the next
			// bean reuse the row index just created, so for beans A, total, B the output rows are
			// 1 and 2.
			if (reportBean.getROW_TYPE() == 1) {
				i--;
				// 外貨合計行は出力しない
				continue;
			}

			// 外貨小数点桁数
			int gaikaDigit = reportBean.getDEC_KETA();

			// 科目コード
			addCell(newrow, (short) 0, reportBean.getKMK_CODE());
			// 科目名称
			addCell(newrow, (short) 1, reportBean.getKMK_NAME_S());
			// 補助科目コード
			addCell(newrow, (short) 2, reportBean.getHKM_CODE());
			// 補助科目名称
			addCell(newrow, (short) 3, reportBean.getHKM_NAME_S());

			if (isIncludeUkm) {
				// 内訳科目コード
				addCell(newrow, (short) 4, reportBean.getUKM_CODE());
				// 内訳科目名称
				addCell(newrow, (short) 5, reportBean.getUKM_NAME_S());
			}

			// 部門コード
			addCell(newrow, (short) (6 - count), reportBean.getDEP_CODE());
			// 部門名称
			addCell(newrow, (short) (7 - count), reportBean.getDEP_NAME_S());
			// 取引先コード
			addCell(newrow, (short) (8 - count), reportBean.getTRI_CODE());
			// 取引先名称
			addCell(newrow, (short) (9 - count), reportBean.getTRI_NAME_S());
			// 社員コード
			addCell(newrow, (short) (10 - count), reportBean.getEMP_CODE());
			// 社員名称
			addCell(newrow, (short) (11 - count), reportBean.getEMP_NAME_S());
			// 管理1
			addCell(newrow, (short) (12 - count), reportBean.getKNR_CODE_1());
			// 管理1
			addCell(newrow, (short) (13 - count), reportBean.getKNR_NAME_S_1());
			// 管理2
			addCell(newrow, (short) (14 - count), reportBean.getKNR_CODE_2());
			// 管理2
			addCell(newrow, (short) (15 - count), reportBean.getKNR_NAME_S_2());
			// 管理3
			addCell(newrow, (short) (16 - count), reportBean.getKNR_CODE_3());
			// 管理3
			addCell(newrow, (short) (17 - count), reportBean.getKNR_NAME_S_3());
			// 管理4
			addCell(newrow, (short) (18 - count), reportBean.getKNR_CODE_4());
			// 管理4
			addCell(newrow, (short) (19 - count), reportBean.getKNR_NAME_S_4());
			// 管理5
			addCell(newrow, (short) (20 - count), reportBean.getKNR_CODE_5());
			// 管理5
			addCell(newrow, (short) (21 - count), reportBean.getKNR_NAME_S_5());
			// 管理6
			addCell(newrow, (short) (22 - count), reportBean.getKNR_CODE_6());
			// 管理6
			addCell(newrow, (short) (23 - count), reportBean.getKNR_NAME_S_6());
			// 通貨
			addCenterCell(newrow, (short) (24 - count), reportBean.getCUR_CODE());

			// 外貨
			addCell(newrow, (short) (25 - count), reportBean.getFOREIGN_BALANCE(), gaikaDigit);
			// 残高(仕訳前)
			addCell(newrow, (short) (26 - count), reportBean.getBEFORE_KEY_BALANCE(), baseDigit);
			// レート
			addCell(newrow, (short) (27 - count), reportBean.getRATE(), 4);
			// 残高(仕訳後)
			addCell(newrow, (short) (28 - count), reportBean.getAFTER_KEY_BALANCE(), baseDigit);
			// 換算差損
			if (reportBean.getEXCHANGE_LOSS() == 0.0) {
				// A zero loss is written as an empty cell instead of a formatted 0; the gain below
				// follows the same rule.
				addCell(newrow, (short) (29 - count), "");
			} else {
				addCell(newrow, (short) (29 - count), reportBean.getEXCHANGE_LOSS(), baseDigit);
			}
			// 換算差益
			if (reportBean.getEXCHANGE_GAIN() == 0.0) {
				addCell(newrow, (short) (30 - count), "");
			} else {
				addCell(newrow, (short) (30 - count), reportBean.getEXCHANGE_GAIN(), baseDigit);
			}
		}
	}

	/***************************************************************************
	 * ヘッダを作成します
	 **************************************************************************/
	private void makeHeader() {
		// Header goes in row 0. The label array has 31 entries, matching data columns 0 to 30
		// before the breakdown shift is applied.
		HSSFRow newrow = createRow(sheet, 0);

		// ヘッダ名
		final String[] HEADER_IDS = { kmkName + codeLabel, kmkName + snameLabel, hkmName + codeLabel,
				hkmName + snameLabel, ukmName + codeLabel, ukmName + snameLabel, "C00698", // 部門コード列
				"C00724", // 部門名称列
				"C00786", // 取引先コード列
				"C00787", // 取引先名称列
				"C00697", // 社員コード列
				"C00808", // 社員名称列

				knr1Name + codeLabel, knr1Name + snameLabel, knr2Name + codeLabel, knr2Name + snameLabel,
				knr3Name + codeLabel, knr3Name + snameLabel, knr4Name + codeLabel, knr4Name + snameLabel,
				knr5Name + codeLabel, knr5Name + snameLabel, knr6Name + codeLabel, knr6Name + snameLabel,

				"C00371", // 通貨
				"C01778", // 外貨
				"C01779", // 残高(仕訳前)
				"C01780", // レート
				"C01781", // 残高(仕訳後)
				"C01782", // 換算差損
				"C01783", // 換算差益
		};

		// Both the word IDs and the composed prefix-plus-label strings go through getWordList in
		// one array, whose order fixes the column order.
		String[] headers = getWordList(HEADER_IDS);

		int intCmpUkmKbn = 0;

		// 内訳科目を含まない場合は内訳科目の2列を飛ばして詰める
		for (short index = 0; index < headers.length; index++) {
			// Once index reaches 4 the offset becomes 2 and stays 2. So without breakdown columns,
			// header 6 (department code) is written to column 4 and header 30 to column 28.
			if (!isIncludeUkm && (index == 4 || index == 5)) {
				intCmpUkmKbn = 2;
			} else {
				addHeaderCell(newrow, index - intCmpUkmKbn, headers[index]);
			}
		}
	}

	/**
	 * @param digit 基準通貨小数点桁数
	 */
	public void setBaseDigit(int digit) {
		// Decimal places for the before and after balances and for the loss and gain amounts; read
		// only when createReport runs.
		baseDigit = digit;
	}

	/**
	 * @param kmkName 設定する kmkName
	 */
	public void setKmkName(String kmkName) {
		// Prefix for the subject code and name headers; this and the other name setters take
		// effect only if called before createReport.
		this.kmkName = kmkName;
	}

	/**
	 * @param hkmName 設定する hkmName
	 */
	public void setHkmName(String hkmName) {
		this.hkmName = hkmName;
	}

	/**
	 * @param ukmName 設定する ukmName
	 */
	public void setUkmName(String ukmName) {
		this.ukmName = ukmName;
	}

	/**
	 * @param knr1Name 設定する knr1Name
	 */
	public void setKnr1Name(String knr1Name) {
		this.knr1Name = knr1Name;
	}

	/**
	 * @param knr2Name 設定する knr2Name
	 */
	public void setKnr2Name(String knr2Name) {
		this.knr2Name = knr2Name;
	}

	/**
	 * @param knr3Name 設定する knr3Name
	 */
	public void setKnr3Name(String knr3Name) {
		this.knr3Name = knr3Name;
	}

	/**
	 * @param knr4Name 設定する knr4Name
	 */
	public void setKnr4Name(String knr4Name) {
		this.knr4Name = knr4Name;
	}

	/**
	 * @param knr5Name 設定する knr5Name
	 */
	public void setKnr5Name(String knr5Name) {
		this.knr5Name = knr5Name;
	}

	/**
	 * @param knr6Name 設定する knr6Name
	 */
	public void setKnr6Name(String knr6Name) {
		this.knr6Name = knr6Name;
	}

	/**
	 * @param isUmkKbn セットする isIncludeUkm
	 */
	public void setIsIncludeUkm(boolean isUmkKbn) {
		// Decides the column layout for the header, the widths and the data rows alike.
		this.isIncludeUkm = isUmkKbn;
	}
}
