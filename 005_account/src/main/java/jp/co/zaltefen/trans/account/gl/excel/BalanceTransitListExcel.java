/*
 * Builds one worksheet of month-by-month amounts. createReport first reads the column switches
 * from the argument array, then createSheet writes the header row and column widths, then one row
 * is written per BalanceTransitList. The header, the widths and every data row choose their
 * columns with the same tests on manaIdx1-3, intDisplvl and type, so the values line up under
 * their headings. type and the label, date and digit setters must all be called before
 * createReport. Type 0 adds three sum columns (one after the sixth month and two at the end), and
 * type 1 leaves them out.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.account.gl.entity.BalanceTransitList;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 残高推移（集計表）Excelクラス
 * 
 * */
public class BalanceTransitListExcel extends ExcelList {

	/** 残高表シート名 */
	protected String sheetNameBalance = getWord("C00199") + getWord("C00306")
			+ getWord("C00450");
	/** 増減振分シート名 */
	protected String sheetNameOccur = getWord("C01992") + getWord("C00306")
			+ getWord("C00450");

	/** 勘定科目名 */
	protected String detailKmtName = "";
	/** 補助勘定科目名 */
	protected String detailHkmName = "";
	/** 内訳勘定科目名 */
	protected String detailUkmName = "";

	/**
	 * 管理１のindex
	 */
	protected int manaIdx1 = 0;

	/**
	 * 管理１ヘッダ文字列
	 */
	protected String kanri1Name = "";

	/**
	 * 管理２のindex
	 */
	protected int manaIdx2 = 0;

	/**
	 * 管理２ヘッダ文字列
	 */
	protected String kanri2Name = "";

	/**
	 * 管理３のindex
	 */
	protected int manaIdx3 = 0;

	/**
	 * 管理３ヘッダ文字列
	 */
	protected String kanri3Name = "";

	/**
	 * 表示レベル（0:勘定科目、1:補助科目、2:内訳科目）
	 */
	protected int intDisplvl = 0;

	/** 会計期間開始年月 */
	protected Date fiscalManth = new Date();

	/** 基軸通貨小数点桁数 */
	protected int baseDigit = 0;

	/** 増減振分 */
	public static final int TYPE_CHANGES_IN_ACCRUAL_AMOUNT = 0;

	/** 残高表 */
	public static final int TYPE_CHANGES_IN_BALANCE = 1;

	/**
	 * @param type
	 */
	public void setType(int type) {
		// Must be set before createReport, because createSheet and the row loop both read it to
		// choose the sheet name and whether the sum columns appear.
		this.type = type;
	}

	/** タイプ */
	protected int type = TYPE_CHANGES_IN_ACCRUAL_AMOUNT;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public BalanceTransitListExcel(String lang) {
		// プロパティセット
		super(lang);
	}

	/**
	 * 会計月
	 * 
	 * @param fiscalManth
	 */
	public void setFiscalManth(Date fiscalManth) {
		// This is the first month heading: createSheet advances a copy of it one month at a time,
		// so the twelve headings run on from this value.
		this.fiscalManth = fiscalManth;
	}

	/**
	 * @param dataList
	 * @param argValue
	 */
	public void createReport(List dataList, String[] argValue)

	{

		// Indices 13-15 hold the three management switches and index 10 the display level. They
		// are parsed here, before createSheet reads them, and any non-zero switch adds a code
		// column and a name column. Non-numeric text throws NumberFormatException.
		manaIdx1 = Integer.parseInt(argValue[13]);
		manaIdx2 = Integer.parseInt(argValue[14]);
		manaIdx3 = Integer.parseInt(argValue[15]);
		intDisplvl = Integer.parseInt(argValue[10]);

		// createSheet has written the header at row 0. getLastRowNum therefore returns 0 on the
		// new sheet, and data rows start at index 1.
		HSSFSheet sheet = createSheet();

		// データ開始行
		final int nextRowIndex = sheet.getLastRowNum() + 1;

		// データセルを作成する
		int i = 0;
		Iterator ite = dataList.iterator();
		while (ite.hasNext()) {

			// col restarts at 0 for each row. For example, with manaIdx1=2, the other switches 0
			// and intDisplvl=1, the columns are: department 0, management-1 code and name 1-2,
			// account 3, sub-account 4, and months from column 5.
			short col = 0;

			// 行作成
			HSSFRow newrow = createRow(sheet, nextRowIndex + i);

			// Each element must be a BalanceTransitList, or the cast throws ClassCastException.
			BalanceTransitList data = (BalanceTransitList) ite.next();

			// 部門
			addCell(newrow, col++, data.getDEP_NAME());
			// 管理1
			if (manaIdx1 != 0) {
				// 管理1コード
				addCell(newrow, col++, data.getKNR_CODE_1());
				// 管理1名称
				addCell(newrow, col++, data.getKNR_NAME_1());
			}
			// 管理2
			if (manaIdx2 != 0) {
				// 管理2コード
				addCell(newrow, col++, data.getKNR_CODE_2());
				// 管理2名称
				addCell(newrow, col++, data.getKNR_NAME_2());
			}
			// 管理3
			if (manaIdx3 != 0) {
				// 管理3コード
				addCell(newrow, col++, data.getKNR_CODE_3());
				// 管理3名称
				addCell(newrow, col++, data.getKNR_NAME_3());
			}

			// 勘定科目
			addCell(newrow, col++, data.getKMK_NAME());

			// Level 1 adds the sub-account column and level 2 adds the sub-account and breakdown
			// columns. Any other value, 0 included, adds neither.
			if (intDisplvl == 1 || intDisplvl == 2)
				// 補助科目
				addCell(newrow, col++, data.getHKM_NAME());

			if (intDisplvl == 2)
				// 内訳科目
				addCell(newrow, col++, data.getUKM_NAME());

			// 月別金額
			addAmount(newrow, col++, data.getTMP_1TUKI());
			addAmount(newrow, col++, data.getTMP_2TUKI());
			addAmount(newrow, col++, data.getTMP_3TUKI());
			addAmount(newrow, col++, data.getTMP_4TUKI());
			addAmount(newrow, col++, data.getTMP_5TUKI());
			addAmount(newrow, col++, data.getTMP_6TUKI());
			// For type 0 the first-half sum sits between the sixth and seventh months, matching
			// header word C01968.
			if (type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
				addAmount(newrow, col++, data.getTMP_TUKI_SUM_1());
			}
			addAmount(newrow, col++, data.getTMP_7TUKI());
			addAmount(newrow, col++, data.getTMP_8TUKI());
			addAmount(newrow, col++, data.getTMP_9TUKI());
			addAmount(newrow, col++, data.getTMP_10TUKI());
			addAmount(newrow, col++, data.getTMP_11TUKI());
			addAmount(newrow, col++, data.getTMP_12TUKI());

			// Type 0 ends the row with two more sums, giving 15 amount columns; type 1 stops after
			// the twelfth month with 12.
			if (type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
				addAmount(newrow, col++, data.getTMP_TUKI_SUM_2());
				addAmount(newrow, col++, data.getTMP_TUKI_SUM_3());
			}
			i++;
		}
	}

	/**
	 * @return ヘッダー部分
	 */
	protected HSSFSheet createSheet() {

		String sheetName = "";

		// Only type 0 gets the accrual sheet name; every other value gets the balance name.
		if (type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
			sheetName = sheetNameOccur;
		} else {
			sheetName = sheetNameBalance;
		}

		HSSFSheet sheet = addSheet(sheetName, sheetName);

		setSheetWidth(sheet);

		HSSFRow headRow = createRow(sheet, 0);
		int col = 0;
		addHeaderCell(headRow, col++, getWord("C00724"));// 部門名
		if (manaIdx1 != 0) {
			// The code heading is the management label plus word C00174. If setKanri1Name was
			// never called, the label is empty and the heading is just that word.
			String kanri1Code = kanri1Name + getWord("C00174");
			addHeaderCell(headRow, col++, kanri1Code);// 管理１コード
			addHeaderCell(headRow, col++, kanri1Name);// 管理１名称
		}
		if (manaIdx2 != 0) {
			String kanri2Code = kanri2Name + getWord("C00174");
			addHeaderCell(headRow, col++, kanri2Code);// 管理２コード
			addHeaderCell(headRow, col++, kanri2Name);// 管理２名称
		}
		if (manaIdx3 != 0) {
			String kanri3Code = kanri3Name + getWord("C00174");
			addHeaderCell(headRow, col++, kanri3Code);// 管理３コード
			addHeaderCell(headRow, col++, kanri3Name);// 管理３名称
		}

		// The detail names come from their setters and stay empty strings if those setters are not
		// called.
		addHeaderCell(headRow, col++, detailKmtName);

		if (intDisplvl == 1 || intDisplvl == 2)
			addHeaderCell(headRow, col++, detailHkmName);

		if (intDisplvl == 2)
			addHeaderCell(headRow, col++, detailUkmName);

		// 会計期間開始年月
		Date date = (Date) fiscalManth.clone();
		// date continues across both loops, and the clone made above leaves fiscalManth unchanged.
		// If the start month is the fourth month, the first loop labels months 4-9 and the second
		// loop labels months 10 through 3 of the next year.
		for (int i = 0; i < 6; i++) {
			addHeaderCell(headRow, col++, formatYM(date));
			date = DateUtil.addMonth(date, 1);
		}
		if (type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
			addHeaderCell(headRow, col++, getWord("C01968"));// 上期積上合計
		}
		for (int i = 0; i < 6; i++) {
			addHeaderCell(headRow, col++, formatYM(date));
			date = DateUtil.addMonth(date, 1);
		}
		if (type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
			addHeaderCell(headRow, col++, getWord("C01969"));// 当期積上合計
			addHeaderCell(headRow, col++, getWord("C01970"));// 累計
		}

		return sheet;
	}

	/**
	 * @param sheet
	 */
	protected void setSheetWidth(HSSFSheet sheet) {
		int col = 0;
		// Widths are in 1/256 of a character, so 11500 is about 45 characters. This order must
		// mirror createSheet, or widths fall on the wrong columns.
		sheet.setColumnWidth((short) col++, (short) 11500);
		if (manaIdx1 != 0) {
			sheet.setColumnWidth((short) col++, (short) 3500);
			sheet.setColumnWidth((short) col++, (short) 5000);
		}
		if (manaIdx2 != 0) {
			sheet.setColumnWidth((short) col++, (short) 3500);
			sheet.setColumnWidth((short) col++, (short) 5000);
		}
		if (manaIdx3 != 0) {
			sheet.setColumnWidth((short) col++, (short) 3500);
			sheet.setColumnWidth((short) col++, (short) 5000);
		}
		sheet.setColumnWidth((short) col++, (short) 11500);
		if (intDisplvl == 1 || intDisplvl == 2)
			sheet.setColumnWidth((short) col++, (short) 11500);

		if (intDisplvl == 2)
			sheet.setColumnWidth((short) col++, (short) 11500);

		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		if (type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
			sheet.setColumnWidth((short) col++, (short) 5000);
		}
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);
		sheet.setColumnWidth((short) col++, (short) 5000);

		if (type == TYPE_CHANGES_IN_ACCRUAL_AMOUNT) {
			sheet.setColumnWidth((short) col++, (short) 5000);
			sheet.setColumnWidth((short) col++, (short) 5000);
		}
	}

	/**
	 * @param newrow
	 * @param col
	 * @param value
	 */
	protected void addAmount(HSSFRow newrow, short col, String value) {
		// A null or empty amount gives an empty cell, not a zero. Otherwise the commas are removed
		// so that "1,234" parses as 1234.0, and any other non-numeric text throws
		// NumberFormatException.
		if (Util.isNullOrEmpty(value)) {
			addEmptyCell(newrow, col);

		} else {
			// 数値データをdoubleに変換
			double amount = Double.parseDouble(value.replace(",", ""));

			// 基軸通貨の小数点桁数を指定
			addCell(newrow, col, amount, baseDigit);
		}
	}

	/**
	 * @param detailKmtName
	 */
	public void setDetailKmtName(String detailKmtName) {
		this.detailKmtName = detailKmtName;
	}

	/**
	 * @param detailHkmName
	 */
	public void setDetailHkmName(String detailHkmName) {
		this.detailHkmName = detailHkmName;
	}

	/**
	 * @param detailUkmName
	 */
	public void setDetailUkmName(String detailUkmName) {
		this.detailUkmName = detailUkmName;
	}

	/**
	 * 通貨桁数を設定する
	 * 
	 * @param baseDigit
	 */
	public void setBaseDigit(int baseDigit) {
		this.baseDigit = baseDigit;
	}

	/**
	 * コード・名称のヘッダー文字列を設定する
	 * 
	 * @param kanri1Name
	 */
	public void setKanri1Name(String kanri1Name) {
		this.kanri1Name = kanri1Name;
	}

	/**
	 * コード・名称のヘッダー文字列を設定する
	 * 
	 * @param kanri2Name
	 */
	public void setKanri2Name(String kanri2Name) {
		this.kanri2Name = kanri2Name;
	}

	/**
	 * コード・名称のヘッダー文字列を設定する
	 * 
	 * @param kanri3Name
	 */
	public void setKanri3Name(String kanri3Name) {
		this.kanri3Name = kanri3Name;
	}

}
