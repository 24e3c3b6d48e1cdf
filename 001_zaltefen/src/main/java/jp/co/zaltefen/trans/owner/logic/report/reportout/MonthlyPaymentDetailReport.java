/*
 * Builds a one-sheet Excel (HSSF) monthly repayment detail report from the template resource
 * OW0210.xls and returns it as bytes. The constructor loads the template, writes the title with
 * the target year and month, an update timestamp and the 22 column headers, and reads the JPY and
 * USD decimal digits for the login company. createReport must come after it: it extends the data
 * rows, fills one row per list entry and writes USD and JPY totals on the row after the last
 * entry. The cell style helpers and getBinary all work on the shared wb field, which initLayout
 * replaces with the template workbook.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * 月間返済明細 帳票
 */
public class MonthlyPaymentDetailReport extends ExcelReportLayout {

	/** ワークブック */
	private HSSFWorkbook wb = new HSSFWorkbook();

	/** ヘッダ文言 */
	private static final String[] HEADER_IDS = new String[] { "C01100", "C00923", "C02699", "C01436", "C01479",
			"C02700", "C02701", "C01933", "C02702", "C02703", "C02704", "C02705", "C02706", "C02707", "C02708",
			"C01362", "C02709", "C02710", "C02711", "C02712", "C01690", "C00443" };

	/** 書式 **/
	private String FORMAT_STR = "###,###,###,###,##0";
	
	/** USD 小数点以下桁数 */
	private int usdDigit = 0;
	
	/** JPY 小数点以下桁数 */
	private int jpyDigit = 0;
	
	/** US$ */
	private final String strUsd = getWord("C01334");
	
	/** ¥ */
	private final String strJpy = Character.toString('\u00A5');

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param searchDto
	 * @throws IOException
	 */
	public MonthlyPaymentDetailReport(String lang, MonthlyPaymentDetailSearchDto searchDto) throws IOException {
		// Field initializers, including the getWord lookup for strUsd, run after this call returns
		// and before initLayout.
		super(lang);
		initLayout(searchDto);
	}

	/**
	 * 帳票のレイアウトを設定します
	 * 
	 * @param searchDto
	 * @throws IOException
	 */
	private void initLayout(MonthlyPaymentDetailSearchDto searchDto) throws IOException {

		// The template must already hold rows 0, 2 and 3 and the cells used below, because they
		// are read with getRow/getCell rather than created.
		InputStream in = ResourceUtil.getResourceAsStream(MonthlyPaymentDetailReport.class, "OW0210.xls");

		POIFSFileSystem fs = new POIFSFileSystem(in);
		wb = new HSSFWorkbook(fs);

		String headerTitle = getWord("C02698");
		String[] headers = resetColTitle(HEADER_IDS);

		HSSFSheet sheet = wb.getSheetAt(0);

		HSSFRow newrow = sheet.getRow(0);
		HSSFCell newcell = null;

		newcell = newrow.getCell((short) 0);
		newcell.setCellValue(headerTitle);

		newrow = sheet.getRow(0);

		// 対象年月
		String cellDate = "";
		// Positions 0-3 of the formatted start date become the year and positions 5-6 become the
		// month, skipping the separator at index 4; a null or empty result leaves only an empty
		// "()" after the title.
		String payMentDate = DateUtil.toYMDHMSString(searchDto.getPaymentStartDate());
		if (!Util.isNullOrEmpty(payMentDate)) {
			if (payMentDate.length() >= 5) {
				cellDate = payMentDate.substring(0, 4) + "年" + payMentDate.substring(5, 7) + "月";
			}
		}
		newcell = newrow.getCell((short) 0);
		// This overwrites the plain title set a few lines above with the title plus the target
		// month.
		newcell.setCellValue(headerTitle + "(" + cellDate + ")");

		// ヘッダ部日付
		newcell = newrow.getCell((short) 21);
		// Column 21 is the last header column, so the timestamp sits at the right edge of row 0.
		newcell.setCellValue("Update：" + DateUtil.toYMDHMString(new Date()));

		// 行ヘッダ
		newrow = sheet.getRow(2);
		// Row 2 receives one translated label per HEADER_IDS entry, filling columns 0 to 21.
		for (short i = 0; i < headers.length; i++) {
			newcell = newrow.getCell(i);
			newcell.setCellValue(headers[i]);
		}
		
		// Decimals(JPY)
		jpyDigit = BizUtil.getCurrencyDigit("JPY", searchDto.getLoginUserKaiCode());
		// Decimals(USD)
		usdDigit = BizUtil.getCurrencyDigit("USD", searchDto.getLoginUserKaiCode());
	}

	/**
	 * レイアウトにデータを設定します
	 * 
	 * @param dataList
	 * @throws ParseException
	 */
	public void createReport(List dataList) throws ParseException {

		HSSFSheet sheet = wb.getSheetAt(0);

		HSSFCell newcell = null;
		String strName = getWord("C02698");
		// The sheet tab is renamed to the same translated title used in the header row.
		wb.setSheetName(0, strName);

		// データ部
		copyRows(wb, 3, dataList.size() + 2, 4, 22);

		// 合計用
		double usdAmount = 0;
		// The USD total is a double, and the JPY total is a long that only takes whole numbers.
		long jpyAmount = 0;
		
		// 通貨通称名称が JPY又は USD の場合、以下のことを行う。
		String USDCur = getWord("C01334");
		String JPYCur = getWord("C01340");
		String monetary;

		Iterator ite = dataList.iterator();
		// row ends as the index of the last data row. With an empty list it stays 2 and the totals
		// go to row 3.
		int row = 2;
		for (int i = 0; i < dataList.size(); i++) {

			HSSFRow newrow = sheet.getRow(3 + i);
			row = 3 + i;

			// The iterator advances in step with i, so row 3+i always holds the i-th list entry.
			MonthlyPaymentDetailListDto data = (MonthlyPaymentDetailListDto) ite.next();

			// 支払日
			Date paymentDate = data.getPAYMENT_DATE();
			String strPaymentDate = "";
			if (!Util.avoidNull(paymentDate).equals("")) {
				strPaymentDate = DateUtil.toYMDString(paymentDate);
			}
			newcell = newrow.getCell((short) 0);
			newcell.setCellValue(strPaymentDate);

			// ローン番号
			newcell = newrow.getCell((short) 1);
			newcell.setCellValue(Util.avoidNull(data.getLoanNo()));

			// 会社コード
			newcell = newrow.getCell((short) 2);
			newcell.setCellValue(Util.avoidNull(data.getKAI_CODE()));

			// 会社名
			newcell = newrow.getCell((short) 3);
			newcell.setCellValue(Util.avoidNull(data.getKAI_NAME_S()));

			// 船
			newcell = newrow.getCell((short) 4);
			newcell.setCellValue(Util.avoidNull(data.getVESSEL_NAMES()));

			// 月間返済予定額USD
			newcell = newrow.getCell((short) 5);
			String strR = "";
			String str = "";
			try {
				// A missing or unparsable USD amount falls into the catch, which writes 0 and
				// leaves the total unchanged.
				double paymentUSDAmount = Double.parseDouble(Util.avoidNull(data.getPaymentUSDAmount()));
				usdAmount += paymentUSDAmount;
				if (usdDigit > 0) {
					str = ".";
					for (int j = 1; j <= usdDigit; j++) {
						str += "0";
					}
					
				}
				// With usdDigit = 2 the format becomes "###,###,###,###,##0.00"; with 0 no decimal
				// point is added.
				strR = FORMAT_STR + str;
				HSSFDataFormat format = wb.createDataFormat();
				HSSFCellStyle cellStyle = newcell.getCellStyle();
				cellStyle.setDataFormat(format.getFormat(strR));
				newcell.setCellStyle(cellStyle);
				newcell.setCellValue(paymentUSDAmount);
			} catch (Exception e) {
				newcell.setCellValue(0);
			}

			// 月間返済予定額JPY
			newcell = newrow.getCell((short) 6);
			strR = "";
			str = "";
			try {
				// Long.parseLong rejects any value with a decimal part, so an input such as
				// "1500.5" writes 0 and adds nothing to the JPY total.
				long paymentJPYAmount = Long.parseLong(Util.avoidNull(data.getPaymentJPYAmount()));
				jpyAmount += paymentJPYAmount;
				if (jpyDigit > 0) {
					str = ".";
					for (int j = 1; j <= jpyDigit; j++) {
						str += "0";
					}
					
				}
				strR = FORMAT_STR + str;
				HSSFDataFormat format = wb.createDataFormat();
				HSSFCellStyle cellStyle = newcell.getCellStyle();
				cellStyle.setDataFormat(format.getFormat(strR));
				newcell.setCellStyle(cellStyle);
				newcell.setCellValue(paymentJPYAmount);
			} catch (Exception e) {
				newcell.setCellValue(0);
			}
			
			// 通貨
			String curCode = Util.avoidNull(data.getCUR_CODE());
			// monetary is reset for each row so that a currency code other than USD or JPY leaves
			// it null, and the amount columns then get 0.
			monetary = null;
			if ("USD".equals(curCode)) {
				monetary = USDCur;
			}
			if ("JPY".equals(curCode)) {
				monetary = JPYCur;
			}

			// 月間返済予定元金
			newcell = newrow.getCell((short) 7);
			String paymentAmount = data.getPAYMENT_AMOUNT();
			if (USDCur.equals(monetary)) {
				if (Util.isNullOrEmpty(paymentAmount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
					// Each styled cell gets a newly created style from setUsdCellStyle or
					// setJpyCellStyle, which also adds currency symbol formatting.
					newcell.setCellStyle(setUsdCellStyle());
					newcell.setCellValue(Double.parseDouble(paymentAmount));
				}
			} else if (JPYCur.equals(monetary)) {
				if (Util.isNullOrEmpty(paymentAmount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
					newcell.setCellStyle(setJpyCellStyle());
					newcell.setCellValue(Double.parseDouble(paymentAmount));
				}
			} else {
				newcell.setCellValue(0);
			}

			// 月間返済予定利息
			newcell = newrow.getCell((short) 8);
			String interestAmount = data.getINTEREST_AMOUNT();
			if (USDCur.equals(monetary)) {
				if (Util.isNullOrEmpty(interestAmount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setUsdCellStyle());
					newcell.setCellValue(Double.parseDouble(interestAmount));
				}
			} else if (JPYCur.equals(monetary)) {
				if (Util.isNullOrEmpty(interestAmount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setJpyCellStyle());
					newcell.setCellValue(Double.parseDouble(interestAmount));
				}
			} else {
				newcell.setCellValue(0);
			}

			// 利率
			newcell = newrow.getCell((short) 9);
			String rate = data.getRATE();
			if (Util.isNullOrEmpty(rate)) {
				newcell.setCellValue("");
			} else {
				newcell.setCellValue(Double.parseDouble(rate));
			}

			// 契約期間From
			newcell = newrow.getCell((short) 10);
			Date termStartDate = data.getTERM_START();
			// strStartDate stays null when there is no term start, which makes the day count below
			// come out blank.
			String strStartDate = null;
			if (Util.avoidNull(termStartDate).equals("")) {
				newcell.setCellValue("");
			} else {
				strStartDate = DateUtil.toYMDString(termStartDate);
				newcell.setCellValue(strStartDate);
			}

			// 契約期間To
			newcell = newrow.getCell((short) 11);
			Date termEndDate = data.getTERM_END();
			String strEndDate = null;
			if (Util.avoidNull(termEndDate).equals("")) {
				newcell.setCellValue("");
			} else {
				strEndDate = DateUtil.toYMDString(termEndDate);
				newcell.setCellValue(strEndDate);
			}

			// 日数
			newcell = newrow.getCell((short) 12);
			try {
				// towDateIntervalDays returns null when either date is missing or unparsable, and
				// Integer.parseInt then throws, which the catch turns into an empty cell.
				newcell.setCellValue(Integer.parseInt(towDateIntervalDays(strStartDate, strEndDate)));
			} catch (Exception e) {
				newcell.setCellValue("");
			}

			// 残高
			newcell = newrow.getCell((short) 13);
			String remainAmount = data.getSCHEDULE_REMAIN_AMOUNT();
			if (USDCur.equals(monetary)) {
				if (Util.isNullOrEmpty(remainAmount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setUsdCellStyle());
					newcell.setCellValue(Double.parseDouble(remainAmount));
				}
			} else if (JPYCur.equals(monetary)) {
				if (Util.isNullOrEmpty(remainAmount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setJpyCellStyle());
					newcell.setCellValue(Double.parseDouble(remainAmount));
				}
			} else {
				newcell.setCellValue(0);
			}
						// 通貨
			curCode = Util.avoidNull(data.getMANAGEMENT_FEE_CUR());
			monetary = null;
			if ("USD".equals(curCode)) {
				monetary = USDCur;
			}
			if ("JPY".equals(curCode)) {
				monetary = JPYCur;
			}
			
			// フィー
			newcell = newrow.getCell((short) 14);
			String feFee = data.getFeFee();
			if (USDCur.equals(monetary)) {
				if (Util.isNullOrEmpty(feFee)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setUsdCellStyle());
					newcell.setCellValue(Double.parseDouble(feFee));
				}
			} if (JPYCur.equals(monetary)) {
				if (Util.isNullOrEmpty(feFee)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setJpyCellStyle());
					newcell.setCellValue(Double.parseDouble(feFee));
				}
			}
			
			// 通貨
			curCode = Util.avoidNull(data.getLOAN_CUR_CODE());
			monetary = null;
			if ("USD".equals(curCode)) {
				monetary = USDCur;
			}
			if ("JPY".equals(curCode)) {
				monetary = JPYCur;
			}
			
			// コミットメント対象残高 
			newcell = newrow.getCell((short) 15);
			String amount = data.getAmount();
			if (USDCur.equals(monetary)) {
				if (Util.isNullOrEmpty(amount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setUsdCellStyle());
					newcell.setCellValue(Double.parseDouble(amount));
				}
			} if (JPYCur.equals(monetary)) {
				if (Util.isNullOrEmpty(amount)) {
					newcell.setCellValue(0);
				} else {
					newcell.setCellStyle(setJpyCellStyle());
					newcell.setCellValue(Double.parseDouble(amount));
				}
			}
			
			// コミットメント
			newcell = newrow.getCell((short) 16);
			String commitMentFee = data.getCOMMITMENT_FEE();
			if (Util.isNullOrEmpty(commitMentFee)) {
				newcell.setCellValue(0);
			} else {
				// The commitment fee is written as a raw number using the template cell's own
				// style, with no currency formatting applied.
				newcell.setCellValue(Double.parseDouble(commitMentFee));
			}
			
			// フィー期間From
			newcell = newrow.getCell((short) 17);
			String feeStartDate = data.getFEE_START();
			Date feeDateStartDate = null;
			if (Util.avoidNull(feeStartDate).equals("")) {
				newcell.setCellValue("");
			} else {
				// Fee dates arrive as strings, are parsed with the full date-time pattern and then
				// shown as date only.
				feeDateStartDate = DateUtil.toYMDHMSDate(feeStartDate);
				newcell.setCellValue(DateUtil.toYMDString(feeDateStartDate));
			}

			// フィー期間To
			newcell = newrow.getCell((short) 18);
			String feeEndDate = data.getFEE_END();
			Date feeDateEndDate = null;
			if (Util.avoidNull(feeEndDate).equals("")) {
				newcell.setCellValue("");
			} else {
				feeDateEndDate = DateUtil.toYMDHMSDate(feeEndDate);
				newcell.setCellValue(DateUtil.toYMDString(feeDateEndDate));
			}

			// 日数
			newcell = newrow.getCell((short) 19);
			try {
				// The raw fee strings, not the reformatted dates, are passed to the day count.
				newcell.setCellValue(Integer.parseInt(towDateIntervalDays(feeStartDate, feeEndDate)));
			} catch (Exception e) {
				newcell.setCellValue("");
			}
			
			// 取引先
			newcell = newrow.getCell((short) 20);
			newcell.setCellValue(Util.avoidNull(data.getTRI_NAME_S()));

			// 摘要
			newcell = newrow.getCell((short) 21);
			newcell.setCellValue(Util.avoidNull(data.getREMARK()));
		}

		// 合計行
		HSSFRow amountrow = sheet.getRow(row + 1);

		newcell = amountrow.getCell((short) 0);
		newcell.setCellValue(getWord("C00165"));

		// USD
		newcell = amountrow.getCell((short) 5);
		newcell.setCellValue(usdAmount);

		// JPY
		newcell = amountrow.getCell((short) 6);
		newcell.setCellValue(jpyAmount);

	}

	/**
	 * シート上の行の内容を別の行へコピーします.
	 * 
	 * @param fWorkbook
	 *            POIワークブック
	 * @param pStartRow
	 *            コピー元の開始行インデックス
	 * @param pEndRow
	 *            コピー元の終了行インデックス
	 * @param pPosition
	 *            貼り付け先の開始行インデックス
	 * @param colnum
	 *            コピーする最終列インデックス
	 */
	private void copyRows(HSSFWorkbook fWorkbook, int pStartRow, int pEndRow, int pPosition, int colnum) {
		HSSFRow sourceRow = null;
		HSSFRow targetRow = null;
		HSSFCell sourceCell = null;
		HSSFCell targetCell = null;
		HSSFSheet sourceSheet = null;
		HSSFSheet targetSheet = null;
		Region region = null;

		int cType;
		int i;
		short j;
		int targetRowFrom;
		int targetRowTo;

		// -1 for either bound means there is nothing to copy and the method returns at once.
		if ((pStartRow == -1) || (pEndRow == -1)) {
			return;
		}

		// 指定されたSheet上でセルをコピーする場合
		sourceSheet = fWorkbook.getSheetAt(0);
		targetSheet = fWorkbook.getSheetAt(0);

		// コピーする行に対応するSourceSheetのマージ領域をすべて調べる
		for (i = 0; i < sourceSheet.getNumMergedRegions(); i++) {
			// 対応するマージ領域のRegionを取得
			// 行をコピーするので、Region上の行のみを気にすればよい
			region = sourceSheet.getMergedRegionAt(i);

			// Only merged regions lying wholly inside the source rows are re-added, each shifted
			// by pPosition - pStartRow rows.
			if ((region.getRowFrom() >= pStartRow) && (region.getRowTo() <= pEndRow)) {
				targetRowFrom = region.getRowFrom() - pStartRow + pPosition;
				targetRowTo = region.getRowTo() - pStartRow + pPosition;
				region.setRowFrom(targetRowFrom);
				region.setRowTo(targetRowTo);
				targetSheet.addMergedRegion(region);
			}
		}

		// コピー先の列幅をコピー元に合わせる
		for (i = pStartRow; i <= pEndRow; i++) {
			sourceRow = sourceSheet.getRow(i);

			if (sourceRow != null) {

				for (j = 0; j <= colnum; j++) {
					targetSheet.setColumnWidth(j, sourceSheet.getColumnWidth(j));
				}
				// The break limits the width copy to a single pass, run on the first source row
				// that exists.
				break;
			}
		}

		// コピー先にコピー元のセルの内容を反映させる
		for (i = pStartRow; i <= pEndRow; i++) {
			sourceRow = sourceSheet.getRow(i);

			if (sourceRow != null) {

				// 行オブジェクトの作成
				targetRow = targetSheet.createRow(i - pStartRow + pPosition);
				targetRow.setHeight(sourceRow.getHeight());

				for (j = 0; j <= colnum; j++) {
					sourceCell = sourceRow.getCell(j);

					if (sourceCell != null) {
						// セルの作成
						targetCell = targetRow.createCell(j);

						// セルのスタイル、種類の設定
						targetCell.setCellStyle(sourceCell.getCellStyle());
						cType = sourceCell.getCellType();
						// Setting the type before the value keeps the target cell's type matched
						// to the source, and blank cells get only the style.
						targetCell.setCellType(cType);

						// セルの型に応じた内容の設定
						switch (cType) {
						case HSSFCell.CELL_TYPE_BOOLEAN:
							targetCell.setCellValue(sourceCell.getBooleanCellValue());
							break;
						case HSSFCell.CELL_TYPE_ERROR:
							targetCell.setCellErrorValue(sourceCell.getErrorCellValue());
							break;
						case HSSFCell.CELL_TYPE_FORMULA:
							// Formulas go through parseFormula before they are set on the target
							// cell.
							targetCell.setCellFormula(parseFormula(sourceCell.getCellFormula()));
							break;
						case HSSFCell.CELL_TYPE_NUMERIC:
							targetCell.setCellValue(sourceCell.getNumericCellValue());
							break;
						case HSSFCell.CELL_TYPE_STRING:
							targetCell.setCellValue(sourceCell.getStringCellValue());
							break;
						case HSSFCell.CELL_TYPE_BLANK:
							break;
						}
					}
				}
			}
		}
	}

	/**
	 * フォーミュラ文字列のチェックを行う.
	 * 
	 * @param pPOIFormula
	 *            フォーミュラ文字列
	 * @return 正しいフォーミュラ文字列
	 */
	private String parseFormula(String pPOIFormula) {
		final String cstReplaceString = "ATTR(semiVolatile)"; // NON-NLS
		StringBuffer result = null;

		result = new StringBuffer();

		// Only the first occurrence is removed; for example "ATTR(semiVolatile)NOW()" becomes
		// "NOW()", and a formula without the marker is returned unchanged.
		int index = pPOIFormula.indexOf(cstReplaceString);
		if (index >= 0) {
			result.append(pPOIFormula.substring(0, index));
			result.append(pPOIFormula.substring(index + cstReplaceString.length()));
		} else {
			result.append(pPOIFormula);
		}

		return result.toString();
	}
	 
	/**
	 * USDセルスタイル
	 * 
	 * @return USDスタイル
	 */
	private HSSFCellStyle setUsdCellStyle() {

		short borderThin = HSSFCellStyle.BORDER_THIN;
		String str = "";
		String strR = "";
		if (usdDigit > 0) {
			str = ".";
			for (int i = 1; i <= usdDigit; i++) {
				str += "0";
			}
			
		}
		// The USD label from getWord is prefixed to the number pattern, and usdDigit zeros are
		// appended after a decimal point.
		strR = strUsd + FORMAT_STR + str;
		HSSFDataFormat format = wb.createDataFormat();
		// Each call creates a new style and font in the workbook instead of reusing one, giving
		// thin borders on all four sides and an 11-point font.
		HSSFCellStyle cellStyle = wb.createCellStyle();
		cellStyle.setBorderTop(borderThin);
		cellStyle.setBorderBottom(borderThin);
		cellStyle.setBorderLeft(borderThin);
		cellStyle.setBorderRight(borderThin);
		HSSFFont font = wb.createFont();
		font.setFontName("ＭＳ Ｐゴシック");
		font.setFontHeightInPoints((short) 11);
		cellStyle.setFont(font);
		cellStyle.setDataFormat(format.getFormat(strR));
		return cellStyle;
	}

	/**
	 * JPYセルスタイル
	 * 
	 * @return JPYスタイル
	 */
	private HSSFCellStyle setJpyCellStyle() {

		short borderThin = HSSFCellStyle.BORDER_THIN;
		String str = "";
		String strR = "";
		if (jpyDigit > 0) {
			str = ".";
			for (int i = 1; i <= jpyDigit; i++) {
				str += "0";
			}
			
		}
		// Built the same way as the USD pattern, but using the yen sign and jpyDigit.
		strR = strJpy + strJpy + FORMAT_STR + str;
		
		HSSFDataFormat format = wb.createDataFormat();
		HSSFCellStyle cellStyle = wb.createCellStyle();
		cellStyle.setBorderTop(borderThin);
		cellStyle.setBorderBottom(borderThin);
		cellStyle.setBorderLeft(borderThin);
		cellStyle.setBorderRight(borderThin);
		HSSFFont font = wb.createFont();
		font.setFontName("ＭＳ Ｐゴシック");
		font.setFontHeightInPoints((short) 11);
		cellStyle.setFont(font);
		cellStyle.setDataFormat(format.getFormat(strR));
		return cellStyle;
	}

	/**
	 * 帳票のバイナリデータを取得します
	 * 
	 * @return バイナリデータ[]
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		// The superclass turns the filled workbook into the returned byte array.
		return super.getBinary(wb);
	}

	/**
	 * カラムのResource取得
	 * 
	 * @param header
	 * @return カラムのResource
	 */
	private String[] resetColTitle(String[] header) {
		// Keeps the input order, so translated label i ends up in header column i.
		String[] clabelTemp = new String[header.length];
		for (int i = 0; i < header.length; i++) {
			clabelTemp[i] = getWord(header[i]);
		}
		return clabelTemp;
	}

	/**
	 * 2つの日付の間の日数
	 * 
	 * @param strStartDate
	 * @param strEndDate
	 * @return 日数。算出できない場合はnull
	 */
	private String towDateIntervalDays(String strStartDate, String strEndDate) {
		String days = null;
		try {
			if (!Util.isNullOrEmpty(strStartDate) && !Util.isNullOrEmpty(strEndDate)) {
				Date dateStartDate = DateUtil.toYMDDate(strStartDate);
				Date dateEndDate = DateUtil.toYMDDate(strEndDate);

				// The millisecond difference is divided by 86,400,000 and truncated toward zero,
				// so a difference of 172,800,000 ms gives 2, and an end before the start gives a
				// negative count.
				long ldays = (dateEndDate.getTime() - dateStartDate.getTime()) / (1000 * 3600 * 24);

				days = String.valueOf(ldays);
			}
		} catch (Exception e) {
			// A parse failure returns null instead of propagating, so callers see the same result
			// as for a missing date.
			days = null;
		}
		return days;
	}
}
