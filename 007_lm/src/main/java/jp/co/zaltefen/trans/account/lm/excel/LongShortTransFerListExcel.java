/*
 * Builds one worksheet of a long/short transfer list in an HSSF Excel workbook. The constructor
 * adds the sheet, sets column widths and writes the header row at row 0. createExcel then appends
 * one detail row per DTO. Between three leading columns and five trailing amount columns there are
 * zero to three code/name column pairs, one for each recognised key among the first three sort
 * keys. Widths, headers and cells each rebuild this layout by passing the sort keys through
 * getFieldName, which leaves its result in shared fields, so the three walks must stay in the same
 * order.
 */
package jp.co.zaltefen.trans.account.lm.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LongShortTrsferListDto;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 長短振替リストExcel
 */
public class LongShortTransFerListExcel extends ExcelList {

	/** シートID */
	private static final String SHEET_ID = "C02823";

	/** シート名 */
	private String sheetName = null;

	/** 科目体系名 */
	private String[] knrName;

	/** カラム */
	private int intColumn = 0;

	/** シート */
	private HSSFSheet sheet;

	/** 基軸通貨の小数点以下の表示桁数 */
	private int currencyDigit;

	/** ソート順 :取引先コード */
	public static final String SORT_LMH_TRI_CODE = "LMH_TRI_CODE";

	/** ソート順 :利用者コード */
	public static final String SORT_LMH_USE_CODE = "LMH_USE_CODE";

	/** ソート順 :科目体系1 */
	public static final String SORT_LMH_KNR_CODE_1 = "LMH_KNR_CODE_1";

	/** ソート順 :科目体系2 */
	public static final String SORT_LMH_KNR_CODE_2 = "LMH_KNR_CODE_2";

	/** ソート順 :科目体系3 */
	public static final String SORT_LMH_KNR_CODE_3 = "LMH_KNR_CODE_3";

	/** ソート順 :科目体系4 */
	public static final String SORT_LMH_KNR_CODE_4 = "LMH_KNR_CODE_4";

	/** ソート順 :科目体系5 */
	public static final String SORT_LMH_KNR_CODE_5 = "LMH_KNR_CODE_5";

	/** ソート順 :科目体系6 */
	public static final String SORT_LMH_KNR_CODE_6 = "LMH_KNR_CODE_6";

	/** ソート順項目の名称と値 */
	private String filedsCode = "";
	/**
	 * This field and filedsCode hold the header texts last set by getFieldName, and an empty
	 * filedsCode tells callers the key has no column pair. Each caller reads them right after the
	 * call, before the next key overwrites them.
	 */
	private String filedsName = "";
	/**
	 * These hold the code and name cell values last set by getFieldValues for one row and one key,
	 * and createExcel writes them at once.
	 */
	private String filedsCodeValues = "";
	private String filedsNameValues = "";
	private String filed1Code = "";
	private String filed2Code = "";
	private String filed3Code = "";

	/**
	 * Only the first three entries are read, so the array needs at least three, and none may be
	 * null because each is the receiver of equals.
	 */
	private String[] sort;

	/**
	 * Field initializers run after super(lang) returns and before the constructor body, so these
	 * words exist before setSheetWidth first reaches getFieldName.
	 */
	private String strCode = getWord("C00174");

	private String strName = getWord("C00518");

	/**
	 * コンストラクタ
	 * @param lang 言語
	 * @param sorts ソート順
	 * @param knrNames 科目体系名
	 */
	public LongShortTransFerListExcel(String lang, String[] sorts, String[] knrNames) {
		super(lang);

		// sort and knrName must be assigned before setSheetWidth and getHeaderSet, which both read
		// them through getFieldName.
		sort = sorts;

		knrName = knrNames;

		sheetName = getWord(SHEET_ID);
		String headerTitle = getWord(SHEET_ID);
		sheet = addSheet(sheetName, headerTitle);

		// ヘッダ行の作成
		HSSFRow newrow = sheet.createRow(0);

		// 列幅定義
		setSheetWidth(sheet);

		// Array index i is column i, matching the widths set above and the cells createExcel
		// writes.
		String[] headers = getHeaderSet();

		for (short index = 0; index < headers.length; index++) {
			String headerText = getWord(headers[index]);
			addHeaderCell(newrow, index, headerText);
		}
	}

	/**
	 * ヘダーの設定
	 * @return ヘダー項目
	 */
	private String[] getHeaderSet() {

		// 24 slots exceed the most this method can fill: 3 fixed, up to 3 more, 6 for three sort
		// pairs and 5 trailing, 17 in all.
		String headersTmp[] = new String[24];

		// intColumn is shared with setSheetWidth and createExcel, so it restarts at 0 here.
		intColumn = 0;

		headersTmp[intColumn++] = "C00596";// データ種別

		headersTmp[intColumn++] = "C01920";// 会社

		headersTmp[intColumn++] = "C00606";// 期間

		// ソート順１隠れるもの
		if (!"".equals(filed1Code)) {
			headersTmp[intColumn++] = filed1Code;
		}
		// ソート順２隠れるもの
		if (!"".equals(filed2Code)) {
			headersTmp[intColumn++] = filed2Code;
		}
		// ソート順３隠れるもの
		if (!"".equals(filed3Code)) {
			headersTmp[intColumn++] = filed3Code;
		}

		// ソート順項目の設定
		for (int i = 0; i < 3; i++) {
			// For keys {LMH_TRI_CODE, LMH_KNR_CODE_2, ""} this adds columns 3-4 and 5-6 and skips
			// the empty key, so the slip number lands at 7 and the last amount at 11, 12 columns
			// in all.
			getFieldName(sort[i]);

			if (!"".equals(filedsCode)) {
				headersTmp[intColumn++] = filedsCode;
				headersTmp[intColumn++] = filedsName;
			}

		}
		// 伝票番号
		headersTmp[intColumn++] = "C01895";

		// 貸借残高
		headersTmp[intColumn++] = "C03094";

		// 短期借入金
		headersTmp[intColumn++] = "C03234";

		// 一年内長期借入金
		headersTmp[intColumn++] = "C03235";

		// 長期借入金
		headersTmp[intColumn++] = "C03236";

		// Only filled slots are copied, so the length equals the real column count.
		String[] headersName = new String[intColumn];

		for (short index = 0; index < intColumn; index++) {
			headersName[index] = headersTmp[index];
		}

		return headersName;

	}

	/**
	 * 明細部分の生成
	 * @param dataList 長短振替リスト
	 */
	public void createExcel(List<LongShortTrsferListDto> dataList) {

		// An empty list writes nothing and leaves currencyDigit unchanged.
		if (dataList.size() == 0) {
			return;
		}

		// Company code and name come from the first row only and are repeated on every row.
		String strKaiCode = dataList.get(0).getKaiCode();

		String strKaiName = dataList.get(0).getKaiName();

		// 基軸通貨の小数点以下桁数
		currencyDigit = BizUtil.getBaseCurrencyDigit(strKaiCode);

		// After the header alone this is row 1, and a later call appends below earlier rows.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		for (int i = 0; i < dataList.size(); i++) {
			intColumn = 0;
			HSSFRow newrow = createRow(sheet, nextRowIndex + i);

			LongShortTrsferListDto data = dataList.get(i);

			// データ種別
			addCell(newrow, (short) intColumn++, Util.avoidNull(strKaiCode));

			// 会社
			addCell(newrow, (short) intColumn++, Util.avoidNull(strKaiName));

			// 期間
			if (Util.isNullOrEmpty(data.getDate())) {
				// A null or empty date gives an empty cell instead of a year-month string.
				addEmptyCell(newrow, (short) intColumn++);
			} else {
				addCenterCell(newrow, (short) intColumn++, DateUtil.toYMString(data.getDate()));
			}

			// ソート順項目の設定
			for (int j = 0; j < 3; j++) {
				// getFieldName runs again for each row to decide whether this key has a pair, and
				// getFieldValues then supplies that pair's values.
				getFieldName(sort[j]);

				if (!"".equals(filedsCode)) {
					getFieldValues(sort[j], data);
					addCell(newrow, (short) intColumn++, filedsCodeValues);
					addCell(newrow, (short) intColumn++, filedsNameValues);
				}

			}

			// 伝票番号
			addCell(newrow, (short) intColumn++, Util.avoidNull(data.getLmhKariNo()));

			// 貸借残高
			if (data.getLmdZanKin() != null) {
				// Amounts use the base currency's decimal digits. A null amount still takes an
				// empty cell, so later columns keep their header positions.
				addCell(newrow, (short) intColumn++, data.getLmdZanKin().doubleValue(), currencyDigit);

			} else {
				addEmptyCell(newrow, (short) intColumn++);
			}

			// 短期借入金
			if (data.getLongShortTrsfer() != null) {
				addCell(newrow, (short) intColumn++, data.getLongShortTrsfer().doubleValue(), currencyDigit);

			} else {
				addEmptyCell(newrow, (short) intColumn++);
			}

			// 一年内長期借入金
			if (data.getOneYearWithinlongTerm() != null) {
				addCell(newrow, (short) intColumn++, data.getOneYearWithinlongTerm().doubleValue(), currencyDigit);

			} else {
				addEmptyCell(newrow, (short) intColumn++);
			}

			// 長期借入金
			if (!Util.isNullOrEmpty(data.getLongTermBorrowedMoney())) {
				addCell(newrow, (short) intColumn++, data.getLongTermBorrowedMoney().doubleValue(), currencyDigit);

			} else {
				addEmptyCell(newrow, (short) intColumn++);
			}

		}
	}

	/**
	 * シートの幅設定
	 * @param sheet シート
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// POI column widths are in 1/256 of a character, so 4500 is about 17.6 characters.
		intColumn = 0;

		// データ種別
		sheet.setColumnWidth((short) intColumn++, (short) 4500);

		// 会社
		sheet.setColumnWidth((short) intColumn++, (short) 5600);

		// 期間
		sheet.setColumnWidth((short) intColumn++, (short) 3000);

		// ソート順項目の設定
		for (int i = 0; i < 3; i++) {

			// These pairs must appear in the same order as in getHeaderSet and createExcel, with
			// the code column at 4000 and the name column at 5600.
			getFieldName(sort[i]);

			if (!"".equals(filedsCode)) {
				sheet.setColumnWidth((short) intColumn++, (short) 4000);

				sheet.setColumnWidth((short) intColumn++, (short) 5600);
			}
		}
		// 伝票番号
		sheet.setColumnWidth((short) intColumn++, (short) 3000);

		// 貸借残高
		sheet.setColumnWidth((short) intColumn++, (short) 4200);

		// 短期借入金
		sheet.setColumnWidth((short) intColumn++, (short) 4200);

		// 一年内長期借入金
		sheet.setColumnWidth((short) intColumn++, (short) 4200);

		// 長期借入金
		sheet.setColumnWidth((short) intColumn++, (short) 4200);
	}

	/**
	 * ソート順項目のヘッダ名を取得
	 * @param fileds ソート順項目
	 */
	private void getFieldName(String fileds) {

		// User and trading-partner keys take their texts from word IDs. The six knr keys prefix
		// knrName[0..5] to the shared code and name words, so knrNames needs an entry at every
		// index a chosen key uses.
		if (fileds.equals(SORT_LMH_USE_CODE)) {// 利用者コード
			filedsCode = getWord("C00650");
			filedsName = getWord("C02806");

		} else if (fileds.equals(SORT_LMH_TRI_CODE)) {// 取引先
			filedsCode = getWord("C02689");
			filedsName = getWord("C03233");

		} else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {// 科目体系1
			filedsCode = knrName[0] + strCode;
			filedsName = knrName[0] + strName;

		} else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {// 科目体系2
			filedsCode = knrName[1] + strCode;
			filedsName = knrName[1] + strName;

		} else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {// 科目体系3
			filedsCode = knrName[2] + strCode;
			filedsName = knrName[2] + strName;

		} else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {// 科目体系4
			filedsCode = knrName[3] + strCode;
			filedsName = knrName[3] + strName;

		} else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {// 科目体系5
			filedsCode = knrName[4] + strCode;
			filedsName = knrName[4] + strName;

		} else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {// 科目体系6
			filedsCode = knrName[5] + strCode;
			filedsName = knrName[5] + strName;

		} else {
			// Any other key, including an empty one, clears both texts, which callers read as no
			// column pair. A key repeated in sort yields a repeated pair.
			filedsName = "";
			filedsCode = "";
		}

	}

	/**
	 * 動的な値を取得
	 * @param fileds ソート順項目
	 * @param row レポートデータ
	 */
	private void getFieldValues(String fileds, LongShortTrsferListDto row) {

		// The branch order matches getFieldName, so the values fill the same pair, and avoidNull
		// keeps null DTO fields out of the cells.
		if (fileds.equals(SORT_LMH_USE_CODE)) {// 利用者コード
			filedsCodeValues = Util.avoidNull(row.getUseCode());

			filedsNameValues = Util.avoidNull(row.getUseName());

		} else if (fileds.equals(SORT_LMH_TRI_CODE)) {// 取引先
			filedsCodeValues = Util.avoidNull(row.getTriCode());
			filedsNameValues = Util.avoidNull(row.getTriName());

		} else if (fileds.equals(SORT_LMH_KNR_CODE_1)) {// 科目体系1
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode1());
			filedsNameValues = Util.avoidNull(row.getLmhKnrName1());

		} else if (fileds.equals(SORT_LMH_KNR_CODE_2)) {// 科目体系2
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode2());
			filedsNameValues = Util.avoidNull(row.getLmhKnrName2());

		} else if (fileds.equals(SORT_LMH_KNR_CODE_3)) {// 科目体系3
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode3());
			filedsNameValues = Util.avoidNull(row.getLmhKnrName3());

		} else if (fileds.equals(SORT_LMH_KNR_CODE_4)) {// 科目体系4
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode4());
			filedsNameValues = Util.avoidNull(row.getLmhKnrName4());

		} else if (fileds.equals(SORT_LMH_KNR_CODE_5)) {// 科目体系5
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode5());
			filedsNameValues = Util.avoidNull(row.getLmhKnrName5());

		} else if (fileds.equals(SORT_LMH_KNR_CODE_6)) {// 科目体系6
			filedsCodeValues = Util.avoidNull(row.getLmhKnrCode6());
			filedsNameValues = Util.avoidNull(row.getLmhKnrName6());

		} else {
			filedsCodeValues = "";
			filedsNameValues = "";
		}

	}
}
