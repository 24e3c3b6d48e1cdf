/*
 * Writes one sheet for one of four statement kinds chosen at construction. The constructor fixes
 * the title, the display level and the management flags, and createReport writes the header and
 * then one row per inner list. The header's columns depend on the level and the flags, but data
 * cells are placed purely by position in each inner list, so the caller's lists must already
 * follow the header order. The name, label and digit setters take effect only if they are called
 * before createReport.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 試算表用Excel
 * 
 */
public class BalanceTrialBalanceExcel extends ExcelList {

	/**
	 * 残高試算表
	 */
	public static final int TYPE_TRIAL_BALANCE = 1;

	/**
	 * 損益計算書
	 */
	public static final int TYPE_INCOME_STATEMENT = 2;

	/**
	 * 貸借対照表
	 */
	public static final int TYPE_BALANCE_SHEET = 3;

	/**
	 * 管理別　残高試算表
	 */
	public static final int TYPE_TRIAL_BALANCE_BY_MANAGEMENT = 4;

	/** タイトル */
	private String strTitle = "";

	/** 部門 */
	private String strDept = getWord("C00467");

	/** 部門コード */
	private String strDeptCode = strDept + getWord("C00174");

	/** 勘定科目 */
	private String strKmkName = getWord("C00700");

	/** 補助科目 */
	private String strHkmName = getWord("C00701");

	/** 内訳科目 */
	private String strUkmName = getWord("C00025");

	/** 前期繰越 */
	private String strZenZan = getWord("C01817");

	/** 借方 */
	private String strDrKin = getWord("C00080");

	/** 貸方 */
	private String strCrKin = getWord("C00068");

	/** 残高 */
	private String strDone = getWord("C01819");

	/** 累計 */
	private String strTOGETU = getWord("C01818");

	/** 表示レベル */
	private int intDispLvl = 0;

	/** 管理1表示フラグ */
	private boolean code1 = false;

	/** 管理2表示フラグ */
	private boolean code2 = false;

	/** 管理3表示フラグ */
	private boolean code3 = false;

	/** 小数点桁数 */
	private int digit = 0;

	/** コード・名称のヘッダー文字列 */
	private String kanri1Name = "";

	/** コード・名称のヘッダー文字列 */
	private String kanri2Name = "";

	/** コード・名称のヘッダー文字列 */
	private String kanri3Name = "";

	/**
	 * コンストラクター
	 * 
	 * @param lang
	 * @param type
	 * @param intDispLvl
	 * @param code1
	 * @param code2
	 * @param code3
	 */
	public BalanceTrialBalanceExcel(String lang, int type, int intDispLvl,
			boolean code1, boolean code2, boolean code3) {
		super(lang);
		this.intDispLvl = intDispLvl;
		this.code1 = code1;
		this.code2 = code2;
		this.code3 = code3;
		// An unknown type leaves the title empty, so the sheet name is empty too.
		switch (type) {
		case TYPE_TRIAL_BALANCE:
			strTitle = getWord("C01906");// 残高試算表
			break;
		case TYPE_INCOME_STATEMENT:
			strTitle = getWord("C00339");// 損益計算書
			break;
		case TYPE_BALANCE_SHEET:
			strTitle = getWord("C00346");// 貸借対照表
			break;
		case TYPE_TRIAL_BALANCE_BY_MANAGEMENT:
			strTitle = getWord("C01905");// 管理別　残高試算表
			break;
		default:
			break;
		}
	}

	/**
	 * 検索結果設定
	 * 
	 * @param dataList
	 */
	public void createReport(List<List<Object>> dataList) {

		// The header is row 0, so data rows start at 1.
		HSSFSheet sheet = createSheet();

		// マスターリスト
		int i = 1;
		for (List<Object> list : dataList) {
			HSSFRow newrow = createRow(sheet, i);
			int j = 0;
			for (Object obj : list) {

				// Strings are written as text, and BigDecimals as numbers with digit decimal
				// places. Anything else, null included, is passed through Util.avoidNullNT first.
				if (obj instanceof String) {
					addCell(newrow, (short) j, (String) obj);
				} else if (obj instanceof BigDecimal) {
					addCell(newrow, (short) j, ((BigDecimal) obj).doubleValue(),
							digit);
				} else {
					addCell(newrow, (short) j, Util.avoidNullNT(obj));
				}

				j++;
			}
			i++;
		}
	}

	/**
	 * シートを作成する
	 * 
	 * @return 試算表用 Excelシートを取得する。
	 */
	private HSSFSheet createSheet() {

		// The title serves as both arguments to addSheet.
		HSSFSheet sheet = addSheet(strTitle, strTitle);
		HSSFRow headRow = createRow(sheet, 0);
		int index = 0;

		addHeaderCell(headRow, index++, strDeptCode);
		addHeaderCell(headRow, index++, strDept);

		// strKmkName holds the setKMKName value if it was called earlier; the code heading adds
		// word C00174.
		String strKmkCode = strKmkName + getWord("C00174");

		addHeaderCell(headRow, index++, strKmkCode);
		addHeaderCell(headRow, index++, strKmkName);

		// Level 0 shows the account only and level 1 adds the sub-account. Any other non-zero
		// level, such as 2, adds the sub-account and the breakdown.
		if (intDispLvl != 0) {
			String strHkmCode = strHkmName + getWord("C00174");
			addHeaderCell(headRow, index++, strHkmCode);
			addHeaderCell(headRow, index++, strHkmName);
			// 表示レベルが補助科目以外の場合は内訳科目も出力
			if (1 != intDispLvl) {
				String strUkmCode = strUkmName + getWord("C00174");
				addHeaderCell(headRow, index++, strUkmCode);
				addHeaderCell(headRow, index++, strUkmName);
			}
		}
		// 管理1表示 チェックがtrueの場合
		if (code1) {
			String kanri1Code = kanri1Name + getWord("C00174");
			addHeaderCell(headRow, index++, kanri1Code);
			addHeaderCell(headRow, index++, kanri1Name);
		}

		// 管理2表示 チェックがtrueの場合
		if (code2) {
			String kanri2Code = kanri2Name + getWord("C00174");
			addHeaderCell(headRow, index++, kanri2Code);
			addHeaderCell(headRow, index++, kanri2Name);
		}

		// 管理3表示 チェックがtrueの場合
		if (code3) {
			String kanri3Code = kanri3Name + getWord("C00174");
			addHeaderCell(headRow, index++, kanri3Code);
			addHeaderCell(headRow, index++, kanri3Name);
		}

		addHeaderCell(headRow, index++, strZenZan);
		addHeaderCell(headRow, index++, strDrKin);
		addHeaderCell(headRow, index++, strCrKin);
		addHeaderCell(headRow, index++, strDone);
		addHeaderCell(headRow, index++, strTOGETU);

		// Here the widths are set after the header is written.
		setSheetWidth(sheet);

		return sheet;
	}

	/**
	 * シートの幅を設定する。
	 * 
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		int count = 0;
		sheet.setColumnWidth((short) count++, (short) 3500); // 部門コード
		sheet.setColumnWidth((short) count++, (short) 9000); // 部門名
		sheet.setColumnWidth((short) count++, (short) 4000); // 勘定科目コード
		sheet.setColumnWidth((short) count++, (short) 9000); // 勘定科目名称
		// The account-level widths follow the same tests as the header, so that level 2 adds four
		// columns.
		if (intDispLvl != 0) {
			sheet.setColumnWidth((short) count++, (short) 4000); // 補助科目コード
			sheet.setColumnWidth((short) count++, (short) 9000); // 補助科目名称
			if (1 != intDispLvl) {
				sheet.setColumnWidth((short) count++, (short) 4000); // 内訳科目コード
				sheet.setColumnWidth((short) count++, (short) 9000); // 内訳科目名称
			}
		}
		// These five widths are meant for the five amount columns.
		sheet.setColumnWidth((short) count++, (short) 4500);
		sheet.setColumnWidth((short) count++, (short) 4500);
		sheet.setColumnWidth((short) count++, (short) 4500);
		sheet.setColumnWidth((short) count++, (short) 4500);
		sheet.setColumnWidth((short) count++, (short) 4500);
	}

	/**
	 * @param kmkName
	 */
	public void setKMKName(String kmkName) {
		// These three setters replace the default header words that were read at construction.
		strKmkName = kmkName;
	}

	/**
	 * @param hkmName
	 */
	public void setHKMName(String hkmName) {
		strHkmName = hkmName;
	}

	/**
	 * @param ukmName
	 */
	public void setUKMName(String ukmName) {
		strUkmName = ukmName;
	}

	/**
	 * @param digit
	 */
	public void setDigit(int digit) {
		// Only BigDecimal cells use this digit count.
		this.digit = digit;
	}

	/**
	 * @param kanri1Name
	 */
	public void setKanri1Name(String kanri1Name) {
		this.kanri1Name = kanri1Name;
	}

	/**
	 * @param kanri2Name
	 */
	public void setKanri2Name(String kanri2Name) {
		this.kanri2Name = kanri2Name;
	}

	/**
	 * @param kanri3Name
	 */
	public void setKanri3Name(String kanri3Name) {
		this.kanri3Name = kanri3Name;
	}

}
