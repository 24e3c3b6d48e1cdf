/*
 * Builds a single HSSF worksheet listing loan master records. The constructor creates the sheet,
 * sets seven column widths and, when asked, writes a header row of seven translated labels.
 * createReport must run after that, because it appends one row per record below the sheet's last
 * existing row. toDateForm reformats date strings for the last column and gives "" when a date
 * can't be parsed.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.text.ParseException;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.loans.LoansPayableMasterListDto;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * レポート生成：ＸＬＳ出力
 */
public class LoansPayableMasterReport extends ExcelList {

	/** ID */
	private static final String[] HEADER_IDS = new String[] { "C00923", "C00827", "C01481", "C01921", "C00533", "C01922",
			"C01923" };

	/** 金額小数点以下桁数 **/
	private int digit = 0;

	/** シート */
	private HSSFSheet sheet;

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public LoansPayableMasterReport(String lang) {
		// Defaults to writing the column header row.
		this(lang, true);
	}

	/**
	 * @param lang
	 * @param isNecessaryHeader
	 */
	public LoansPayableMasterReport(String lang, boolean isNecessaryHeader) {
		super(lang);
		// Must run before createReport, because it assigns sheet. Without it createReport would
		// dereference a null sheet.
		initLayout(isNecessaryHeader);
	}

	/**
	 * レポートのサイズを決める
	 * @param sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		// セルの幅
		// ROW IDではなく、INDEXを使用
		sheet.setColumnWidth((short) 0, (short) 4000);

		// The widths use POI's units of 1/256 of a character width. The three name columns get the
		// widest setting.
		sheet.setColumnWidth((short) 1, (short) 8000);

		sheet.setColumnWidth((short) 2, (short) 8000);

		sheet.setColumnWidth((short) 3, (short) 8000);

		sheet.setColumnWidth((short) 4, (short) 4000);

		sheet.setColumnWidth((short) 5, (short) 5000);

		sheet.setColumnWidth((short) 6, (short) 5500);
	}

	/**
	 * レポートのレイアウトを決める
	 */
	private void initLayout(boolean isNeedHeader) {

		// シート名
		String sheetName = getWord("C02218");

		// レポート名
		String headerTitle = getWord("C02218");

		// The sheet name and the report title come from the same word ID, so both show the same
		// text.
		sheet = addSheet(sheetName, headerTitle);

		// Row 0 is created even without headers, so data rows always start at row 1 or later.
		HSSFRow newrow = sheet.createRow(0);

		// サイズ決定
		setSheetWidth(sheet);

		if (isNeedHeader) {
			// ヘッダー（列ヘッダー）設定
			String[] headers = getWordList(HEADER_IDS);

			// The seven header IDs fill columns 0 to 6, matching the seven widths set above.
			for (short index = 0; index < headers.length; index++) {
				String headerText = headers[index];
				addHeaderCell(newrow, index, headerText);
			}
		}
	}

	/**
	 * @param dataList
	 */
	@SuppressWarnings("boxing")
	public void createReport(List dataList) {

		// ヘッダーの次の行から出力
		int nextRowIndex = sheet.getLastRowNum() + 1;

		// データを順に取得
		Iterator ite = dataList.iterator();
		// Offsets each record from the first free row. For example, with only row 0 present, three
		// records land in rows 1, 2 and 3.
		int i = 0;
		// データを設定
		while (ite.hasNext()) {

			// 次のデータポイントへ
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);
			// Any element that is not a LoansPayableMasterListDto throws ClassCastException and
			// ends the report part way.
			LoansPayableMasterListDto data = (LoansPayableMasterListDto) ite.next();

			// IDを書く
			addCell(newrow, (short) 0, Util.avoidNull(data.getLOAN_NO()));

			// 会社名
			addCell(newrow, (short) 1, Util.avoidNull(data.getKAI_NAME_S()));

			// 船名
			addCell(newrow, (short) 2, Util.avoidNull(data.getVESSEL_NAMES()));

			// 取引先名
			addCell(newrow, (short) 3, Util.avoidNull(data.getTRI_NAME_S()));

			// 用途名
			addCell(newrow, (short) 4, Util.avoidNull(data.getYOT_NAMES()));

			// 当初金額
			try {
				// digit is never changed from 0 in this class. Non-numeric amount text that makes
				// parseDouble throw NumberFormatException is caught below.
				addCell(newrow, (short) 5, Double.parseDouble(Util.avoidNull(data.getLOAN_AMOUNT())), digit);
			} catch (NumberFormatException e) {
				// Writes 0 instead, so one bad amount does not stop the remaining rows.
				addCell(newrow, (short) 5, 0d, digit);
			}

			// 初回返済日
			addCenterCell(newrow, (short) 6, toDateForm(Util.avoidNull(data.getREPAYMENT_START())));

			i++;
		}
	}

	/**
	 * 日付
	 * @param inDate
	 * @return date
	 */
	String toDateForm(String inDate) {

		String returnDate = "";

		// Null or empty input goes straight to "".
		if (Util.isNullOrEmpty(inDate)) {
			returnDate = "";
		} else {
			try {
				// Parses the text to a Date and formats it back, so any input DateUtil rejects
				// with ParseException becomes an empty cell.
				returnDate = DateUtil.toYMDString(DateUtil.toYMDDate(inDate));
			} catch (ParseException e) {
				returnDate = "";
			}
		}

		return returnDate;
	}
}
