/*
 * Builds a single-sheet Excel list of loan repayment and interest payment schedule rows. The
 * constructor creates the sheet and its header row, and createReport then appends one data row per
 * DTO beneath it. Each amount is formatted with the decimal places of the row's currency, looked
 * up in the currency list held by the initial-info DTO. Rates always use four decimals, and null
 * dates and amounts become empty cells.
 */
package jp.co.zaltefen.trans.account.lm.excel;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.RepayInterestPayScheduleDto;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CUR_MST;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 借入金返済・利払予定表Excel
 */
public class RepayInterestPayScheduleExcel extends ExcelList {

	/** シートID（帳票タイトル） */
	private static final String SHEET_ID = "C02827";

	/** 利率の小数点以下桁数 */
	private static final int RATE_DEC = 4;

	/** 見出しの単語ID（会社、元本区分、借入番号、旧借入番号、通貨、取引先、用途、明細の各項目） */
	private static final String[] HEADERS = { "C00596", "C00685", "C03055", "C01895", "C02858", "C00371", "C02690",
		"C00533", "C03054", "C03093", "C00483", "C03242", "C01098", "C01927", "C03094", "C01042", "C01936", "C01937",
		"C00416", "C01933", "C02702", "C00605", "C00599" };

	/** 列幅 */
	private static final int[] WIDTHS = { 3000, 5600, 3000, 3500, 3500, 2000, 5600, 5600, 1500, 2000, 2000, 2000,
		3000, 3000, 4200, 2500, 3000, 3000, 1500, 4200, 4200, 3500, 3000 };

	/** 初期情報（会社、通貨一覧） */
	private RepayInterestPayScheduleDto doInitEntity;

	/** シート */
	private HSSFSheet sheet;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @param doInitEntity 初期情報
	 */
	public RepayInterestPayScheduleExcel(String lang, RepayInterestPayScheduleDto doInitEntity) {
		super(lang);
		this.doInitEntity = doInitEntity;

		// The sheet is created here, so createReport depends on this constructor having run.
		sheet = addSheet(getWord(SHEET_ID), getWord(SHEET_ID));
		HSSFRow newrow = sheet.createRow(0);
		// HEADERS and WIDTHS both hold 23 entries, one per column that createReport fills;
		// changing one array without the other breaks the width lookup or misaligns columns.
		for (short index = 0; index < HEADERS.length; index++) {
			sheet.setColumnWidth(index, WIDTHS[index]);
			addHeaderCell(newrow, index, getWord(HEADERS[index]));
		}
	}

	/**
	 * 明細部分の生成
	 * 
	 * @param dataList 返済利息支払スケジュール
	 */
	public void createReport(List<RepayInterestPayScheduleDto> dataList) {
		// Starts after the last used row, which is row 1 after the header, so repeated calls
		// append below earlier rows instead of overwriting them.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		for (int i = 0; i < dataList.size(); i++) {
			RepayInterestPayScheduleDto row = dataList.get(i);
			HSSFRow newrow = createRow(sheet, nextRowIndex + i);
			// Looked up per row because rows may have different currencies, and the result sets
			// the decimals of every money column in this row.
			int digit = getCurrencyDigit(row.getLmhCurCode());
			// The col++ sequence must follow the HEADERS order exactly, since each cell lands
			// under the header at the same index.
			short col = 0;

			addCell(newrow, col++, Util.avoidNull(row.getKaiCode()));
			addCell(newrow, col++, Util.avoidNull(row.getKaiName()));
			addCenterCell(newrow, col++, getCapitalKbnName(row.getLmhCapitalKbn()));
			addCell(newrow, col++, Util.avoidNull(row.getLmhKariNo()));
			addCell(newrow, col++, Util.avoidNull(row.getLmhMotoNo()));
			addCenterCell(newrow, col++, Util.avoidNull(row.getLmhCurCode()));
			addCell(newrow, col++, Util.avoidNull(row.getTriName()));
			addCell(newrow, col++, Util.avoidNull(row.getUseName()));
			addCell(newrow, col++, row.getLmdSeqNo());
			// 入出金・返済・利息の区分は区分1の時だけ名称を出す（帳票と同じ）
			addCenterCell(newrow, col++, row.getLmdIntKbn() == 1 ? getWord("C03093") : "");
			addCenterCell(newrow, col++, row.getLmdOutKbn() == 1 ? getWord("C00483") : "");
			addCenterCell(newrow, col++, row.getLmdInterestKbn() == 1 ? getWord("C02702") : "");
			addDate(newrow, col++, row.getLmdSihaDate());
			addDate(newrow, col++, row.getLmdBnkDate());
			addAmount(newrow, col++, row.getLmdZanKin(), digit);
			// The rate ignores the currency and always shows RATE_DEC (4) decimals.
			addAmount(newrow, col++, row.getLmdRate(), RATE_DEC);
			addDate(newrow, col++, row.getLmdStrDate());
			addDate(newrow, col++, row.getLmdEndDate());
			addCell(newrow, col++, row.getLmdDays());
			addAmount(newrow, col++, row.getLmdHenKin(), digit);
			addAmount(newrow, col++, row.getLmdInterestKin(), digit);
			addCell(newrow, col++, Util.avoidNull(row.getLmdDenNo()));
			addDate(newrow, col++, row.getLmdDenDate());
		}
	}

	/**
	 * 元本区分の名称
	 * 
	 * @param kbn 元本区分
	 * @return 名称
	 */
	private String getCapitalKbnName(int kbn) {
		// Any value outside the three known capital classes gives an empty cell rather than an
		// error.
		switch (kbn) {
			case LM_LOAN_HDR.CAPITAL_KBN_PRINCIPAL:
				return getWord("C00093");
			case LM_LOAN_HDR.CAPITAL_KBN_DEBT:
				return getWord("C02891");
			case LM_LOAN_HDR.CAPITAL_KBN_CREDIT:
				return getWord("C02892");
			default:
				return "";
		}
	}

	/**
	 * 通貨の小数点以下桁数（初期情報の通貨一覧から）
	 * 
	 * @param curCode 通貨コード
	 * @return 桁数
	 */
	private int getCurrencyDigit(String curCode) {
		// With no initial DTO or no currency list, every row falls through to zero decimals.
		List list = doInitEntity == null ? null : doInitEntity.getListCurData();
		if (list != null) {
			for (Object obj : list) {
				// Each list element must be a CUR_MST, or this cast throws ClassCastException.
				CUR_MST curMst = (CUR_MST) obj;
				if (Util.avoidNull(curCode).equals(curMst.getCUR_CODE())) {
					// The first matching entry wins if a code appears more than once.
					return curMst.getDEC_KETA();
				}
			}
		}
		return 0;
	}

	/**
	 * 日付セル（空なら空セル）
	 */
	private void addDate(HSSFRow row, short col, Date date) {
		if (date == null) {
			addEmptyCell(row, col);
		} else {
			addCenterCell(row, col, formatYMD(date));
		}
	}

	/**
	 * 金額セル（空なら空セル）
	 */
	private void addAmount(HSSFRow row, short col, BigDecimal value, int digit) {
		if (value == null) {
			addEmptyCell(row, col);
		} else {
			// The value is converted to double before writing, so very large or very precise
			// BigDecimal amounts may lose precision in the cell.
			addCell(row, col, value.doubleValue(), digit);
		}
	}
}
