/*
 * Renders a financial projection book into an Excel workbook with one worksheet per ledger sheet,
 * returning the bytes from getExcel. getExcel stores the book and its search condition in fields.
 * createReport then calls init once to register template cell styles keyed by RowType. For each
 * ledger sheet it calls drawHeader, which creates the worksheet and writes a ten-row header block,
 * and then drawDetail, which appends the detail rows. drawDetail writes to the sheet and header
 * that drawHeader last stored in currentSheet and currentHeader, so the two must run in that order
 * for each sheet. Column positions follow the header's year count: two label columns, then one
 * column per year.
 */
package jp.co.zaltefen.trans2.ow.excel;

import java.math.BigDecimal;
import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.excel.TExcel;
import jp.co.zaltefen.trans2.common.excel.TExcelCellStyleManager;
import jp.co.zaltefen.trans2.common.excel.TExcelRow;
import jp.co.zaltefen.trans2.common.excel.TExcelSheet;
import jp.co.zaltefen.trans2.common.file.FileUtil;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheet;
import jp.co.zaltefen.trans2.common.ledger.LedgerSheetDetail;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionBook;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionDetail;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionDetail.RowType;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionGetterCondition;
import jp.co.zaltefen.trans2.ow.model.fp.FinancialProjectionHeader;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.IndexedColors;

/**
 * Excel報告 - 財務計画
 */
public class FinancialProjectionExcel extends TExcel {

	/** 帳票情報を含むオブジェクト */
	protected FinancialProjectionBook book = null;

	/** 検索条件 */
	protected FinancialProjectionGetterCondition condition = null;

	/** ヘッダー情報 */
	protected FinancialProjectionHeader currentHeader = null;

	/** 現在ページ */
	protected int currentPageNo = 0;

	/** 現在シート */
	protected TExcelSheet currentSheet = null;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public FinancialProjectionExcel(String lang) {
		super(lang);
	}

	/**
	 * バイナリデータを取得する
	 * 
	 * @param _book 帳票情報を含むオブジェクト
	 * @return バイナリデータ
	 * @throws TException 例外
	 */
	public byte[] getExcel(FinancialProjectionBook _book) throws TException {
		// Any exception from saving, drawing or serialising is wrapped in a TException, so callers
		// handle one checked type.
		try {
			this.book = _book;
			// The condition is kept in a field because drawHeader reads the amount unit from it
			// for every sheet.
			this.condition = this.book.getCondition();

			// When the server flag is on, the whole input book is saved via FileUtil under its
			// class's simple name before any drawing starts.
			if (ServerConfig.isFlagOn("trans.system.ledger.saveBook")) {
				FileUtil.saveObject(this.book, this.book.getClass().getSimpleName());
			}

			// createReport fills workBook and getBinary then serialises it, so these two calls
			// cannot be swapped.
			createReport();

			return getBinary();
		} catch (Exception e) {
			throw new TException(e);
		}
	}

	/**
	 * Excel作成
	 */
	public void createReport() {

		// 初期化
		init();

		// Each ledger sheet becomes one worksheet; with an empty list, no worksheet is added here
		// and only the styles from init are created.
		List<LedgerSheet> allSheet = book.getSheet();

		for (int i = 0; i < allSheet.size(); i++) {
			// currentPageNo is the 1-based position of the ledger sheet being drawn.
			currentPageNo = i + 1;

			LedgerSheet sheet = allSheet.get(i);
			// The cast requires every header in this book to be a FinancialProjectionHeader; any
			// other type throws ClassCastException, which getExcel wraps.
			currentHeader = (FinancialProjectionHeader) sheet.getHeader();

			// ヘッダー印字
			drawHeader(currentHeader);

			// 明細印字
			drawDetail(sheet.getDetail());
		}
	}

	/**
	 * 初期化
	 */
	protected void init() {
		// Styles registered here are looked up by RowType in drawHeader and drawDetail; init runs
		// once before any sheet is drawn, so every worksheet shares these style objects.
		TExcelCellStyleManager csm = getCellStyleManager();

		Font font = csm.getFontStyle();
		// This bold font goes to the centre style, which drawHeader uses for the year labels.
		font.setBoldweight(Font.BOLDWEIGHT_BOLD);
		csm.getCenterStyle().setFont(font);

		// 背景色
		short color = IndexedColors.BLUE.getIndex();

		// This white-text font is used only by the three title styles, so their text shows on the
		// blue fill.
		font = csm.getFontStyle();
		font.setColor(IndexedColors.WHITE.getIndex());

		// Title
		CellStyle cellStyle = workBook.createCellStyle();
		// The three title styles differ only in their side borders: TitleLeft has a left border,
		// Title has none and TitleRight has a right one. A title row drawn as left, middle cells,
		// then right therefore reads as one band, boxed at top and bottom.
		cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellStyle.setFillForegroundColor(color);
		cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		cellStyle.setFont(font);
		csm.setTemplateStyle(RowType.TitleLeft, cellStyle);

		cellStyle = workBook.createCellStyle();
		cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellStyle.setFillForegroundColor(color);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		cellStyle.setFont(font);
		csm.setTemplateStyle(RowType.Title, cellStyle);

		cellStyle = workBook.createCellStyle();
		cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellStyle.setFillForegroundColor(color);
		cellStyle.setBorderRight(CellStyle.BORDER_THIN);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		cellStyle.setFont(font);
		csm.setTemplateStyle(RowType.TitleRight, cellStyle);

		cellStyle = workBook.createCellStyle();
		cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		cellStyle.setFont(csm.getFontStyle());
		// Detail label cells get side borders on the outside of the pair only: left on the title
		// cell, right on the subtitle cell; value cells use other styles in drawDetail.
		csm.setTemplateStyle(RowType.DetailLeft, cellStyle);

		cellStyle = workBook.createCellStyle();
		cellStyle.setBorderRight(CellStyle.BORDER_THIN);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		cellStyle.setFont(csm.getFontStyle());
		csm.setTemplateStyle(RowType.DetailRight, cellStyle);

		// 背景色
		color = IndexedColors.LIGHT_YELLOW.getIndex();

		// Title
		cellStyle = workBook.createCellStyle();
		// PageTitleLeft and PageTitleRight box each header label and value in light yellow; labels
		// are centred and values left-aligned.
		cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellStyle.setFillForegroundColor(color);
		cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellStyle.setBorderRight(CellStyle.BORDER_THIN);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setAlignment(CellStyle.ALIGN_CENTER);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		cellStyle.setFont(csm.getFontStyle());
		csm.setTemplateStyle(RowType.PageTitleLeft, cellStyle);

		cellStyle = workBook.createCellStyle();
		cellStyle.setFillPattern(CellStyle.SOLID_FOREGROUND);
		cellStyle.setFillForegroundColor(color);
		cellStyle.setBorderLeft(CellStyle.BORDER_THIN);
		cellStyle.setBorderRight(CellStyle.BORDER_THIN);
		cellStyle.setBorderTop(CellStyle.BORDER_THIN);
		cellStyle.setBorderBottom(CellStyle.BORDER_THIN);
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		cellStyle.setFont(csm.getFontStyle());
		csm.setTemplateStyle(RowType.PageTitleRight, cellStyle);

		cellStyle = workBook.createCellStyle();
		cellStyle.setBorderLeft(CellStyle.BORDER_NONE);
		cellStyle.setBorderRight(CellStyle.BORDER_NONE);
		cellStyle.setBorderTop(CellStyle.BORDER_NONE);
		cellStyle.setBorderBottom(CellStyle.BORDER_NONE);
		cellStyle.setAlignment(CellStyle.ALIGN_LEFT);
		cellStyle.setVerticalAlignment(CellStyle.VERTICAL_BOTTOM);
		// The report title style has no borders and a bold font obtained from getFontStyle with
		// 16.
		Font boldFont = csm.getFontStyle((short) 16);
		boldFont.setBoldweight(Font.BOLDWEIGHT_BOLD);
		cellStyle.setFont(boldFont);
		csm.setTemplateStyle(RowType.PageTitle, cellStyle);
	}

	/**
	 * ヘッダー印字
	 * 
	 * @param hdr ヘッダー情報
	 */
	protected void drawHeader(FinancialProjectionHeader hdr) {
		// Each call adds a new worksheet named after the header and makes it the current sheet for
		// drawDetail.
		currentSheet = addSheet(hdr.getSheetName(), "");

		setPrinterSytle(currentSheet.sheet, (short) 8, true);

		TExcelSheet sheet = currentSheet;

		sheet.setAutobreaksPrint();
		// Fit width and height of 1 request a single printed page in each direction; the zoom is
		// given as the ratio 7/10.
		sheet.setFitHeight(1);
		sheet.setFitWidth(1);
		sheet.setZoom(7, 10);
		// All four margins get 0.5 cm, converted to inches for the sheet API.
		sheet.setMargin(1, convertCmToInch(0.5));
		sheet.setMargin(4, convertCmToInch(0.5));
		sheet.setMargin(2, convertCmToInch(0.5));
		sheet.setMargin(3, convertCmToInch(0.5));
		sheet.setHorizontallyCenterPrint();
		// Freezes columns 0 and 1 (titles and subtitles) and rows 0 to 9. These rows are exactly
		// the ten header rows written below: title, blank, version/date, time, SPC, vessel, vessel
		// type, delivery date, tax rate and years. Adding or removing a header row requires
		// changing the 10.
		sheet.sheet.createFreezePane(2, 10);

		TExcelCellStyleManager csm = getCellStyleManager();

		// Header rows start at row 0 of the new sheet.
		sheet.setRowNo(0);
		TExcelRow newRow = sheet.addRow();
		newRow.addCell(book.getTitle(), csm.getTemplateStyle(RowType.PageTitle));
		// The title row is padded with one unbordered blank cell per year.
		for (int i = 0; i < hdr.getYears().size(); i++) {
			newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		}

		newRow = sheet.addRow();
		newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		for (int i = 0; i < hdr.getYears().size(); i++) {
			newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		}

		// 年度列の幅 円は4352、それ以外は5084
		int width = "JPY".equals(hdr.getKeyCurrencyCode()) ? 4352 : 5084;

		// Column 0 holds detail titles and column 1 subtitles. Year columns start at index 2 and
		// are 4352 wide for JPY, 5084 otherwise; for example, three years fill columns 2, 3 and 4.
		sheet.setColumnWidth(0, 7680);
		sheet.setColumnWidth(1, 8700);
		for (int i = 0; i < hdr.getYears().size(); i++) {
			sheet.setColumnWidth(i + 2, width);
		}

		// CellStyle設定
		CellStyle headerLeft = csm.getTemplateStyle(RowType.PageTitleLeft);
		CellStyle headerRight = csm.getTemplateStyle(RowType.PageTitleRight);

		// 値設定
		// Version
		String version = Util.avoidNull(book.getVersionCode()) + ":" + Util.avoidNull(book.getVersionName());

		// SPC
		String spc = Util.avoidNull(hdr.getSpcCode()) + ":" + Util.avoidNull(hdr.getSpcName());

		// 船
		String vessel = Util.avoidNull(hdr.getVesselCode());
		// Vessel and vessel type get the colon and name only when a code is present, whereas
		// version and SPC always use the code:name form.
		if (!Util.isNullOrEmpty(hdr.getVesselCode())) {
			vessel += ":" + Util.avoidNull(hdr.getVesselName());
		}

		// 船型
		String vesselType = Util.avoidNull(hdr.getVesselTypeCode());
		if (!Util.isNullOrEmpty(hdr.getVesselTypeCode())) {
			vesselType += ":" + Util.avoidNull(hdr.getVesselTypeName());
		}

		// Version/Date
		newRow = sheet.addRow();
		// Label and value occupy columns 0 and 1, and the loop from 2 pads up to column years-1.
		// The date label and date then land in columns years and years+1, the last two year
		// columns. With five years, padding fills columns 2 to 4, the label goes in 5 and the date
		// in 6. With fewer than two years the loop adds nothing and the pair sits at columns 2 and
		// 3.
		newRow.addCell(getWord("COW028"), headerLeft);
		newRow.addCell(version, headerRight);
		for (int i = 2; i < hdr.getYears().size(); i++) {
			newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		}
		newRow.addCell(getWord("C00902") + ":", csm.getRightStyleNoneBorder());
		newRow.addCell(book.getCurrentDate(getLanguageCode()), csm.getRightStyleNoneBorder());

		// Time
		newRow = sheet.addRow();
		// With no label pair in this row, padding every year column puts the time pair in the same
		// two columns as the date above.
		for (int i = 0; i < hdr.getYears().size(); i++) {
			newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		}
		newRow.addCell(getWord("C00903") + ":", csm.getRightStyleNoneBorder());
		newRow.addCell(book.getCurrentTime(getLanguageCode()), csm.getRightStyleNoneBorder());

		// SPC
		newRow = sheet.addRow();
		newRow.addCell(getWord("COW021"), headerLeft);
		newRow.addCell(spc, headerRight);
		for (int i = 2; i < hdr.getYears().size(); i++) {
			newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		}
		newRow.addCell(getWord("C00907") + ":", csm.getRightStyleNoneBorder());
		// The currency shown is the header's key currency, the same code that set the year column
		// width.
		newRow.addCell(hdr.getKeyCurrencyCode(), csm.getRightStyleNoneBorder());

		// 船
		newRow = sheet.addRow();
		newRow.addCell(getWord("COW087"), headerLeft);
		newRow.addCell(vessel, headerRight);
		for (int i = 2; i < hdr.getYears().size(); i++) {
			newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		}
		newRow.addCell(getWord("C00360") + ":", csm.getRightStyleNoneBorder());
		// The amount unit comes from the search condition; its caption depends on the key currency
		// and is then translated through getWord.
		newRow.addCell(getWord(condition.getAmountUnit().getCaption(hdr.getKeyCurrencyCode())),
			csm.getRightStyleNoneBorder());

		// vessel type
		newRow = sheet.addRow();
		newRow.addCell(getWord("COW001"), headerLeft);
		newRow.addCell(vesselType, headerRight);

		// Delivery Date
		newRow = sheet.addRow();
		newRow.addCell(getWord("COW037"), headerLeft);
		newRow.addCell(DateUtil.toYMDString(hdr.getDeliveryDate()), headerRight);

		newRow = sheet.addRow();
		newRow.addCell(getWord("COW106"), headerLeft);
		// The tax rate comes from the book, so every sheet shows the same value, formatted with
		// two decimals plus a percent sign.
		newRow.addCell(format(book.getCorporateTaxRate(), 2) + "%", headerRight);

		// Header /show year
		newRow = sheet.addRow();
		// Two blank cells skip the title columns so that each year sits above its value column,
		// starting at column 2.
		for (int i = 0; i < 2; i++) {
			newRow.addEmptyCellWithStyle(csm.getLeftStyleNoneBorder());
		}
		for (int year : hdr.getYears()) {
			newRow.addCell(Integer.toString(year), csm.getCenterStyle());
		}

	}

	/**
	 * 明細印字
	 * 
	 * @param details 明細
	 */
	protected void drawDetail(List<LedgerSheetDetail> details) {

		// Details go below the header rows of currentSheet, so drawHeader must already have run
		// for this ledger sheet.
		TExcelCellStyleManager csm = getCellStyleManager();

		for (LedgerSheetDetail detail : details) {
			FinancialProjectionDetail dtl = (FinancialProjectionDetail) detail;

			// The row is added before the Blank check, so a Blank detail still takes a row and
			// leaves an empty line.
			TExcelRow newRow = currentSheet.addRow();
			if (RowType.Blank == dtl.getRowType()) {
				continue;
			}

			if (RowType.Title == dtl.getRowType()) {
				newRow.addCell(dtl.getTitle(), csm.getTemplateStyle(RowType.TitleLeft));
				newRow.addCell(dtl.getSubTitle(), csm.getTemplateStyle(RowType.Title));
				// A title row spans the full width: left cell, subtitle cell, years-1 middle
				// cells, then the right-bordered cell, for 2+years cells. With five years the
				// right cell is column 6, the last year column.
				for (int i = 0; i < currentHeader.getYears().size() - 1; i++) {
					newRow.addEmptyCellWithStyle(csm.getTemplateStyle(RowType.Title));
				}
				newRow.addEmptyCellWithStyle(csm.getTemplateStyle(RowType.TitleRight));
				continue;
			}

			// 項目表示
			newRow.addCell(dtl.getTitle(), csm.getTemplateStyle(RowType.DetailLeft));
			newRow.addCell(dtl.getSubTitle(), csm.getTemplateStyle(RowType.DetailRight));

			// Values are written in list order from column 2; their count comes from the detail
			// and is not checked against the year count.
			for (Object value : dtl.getValues()) {
				if (value instanceof BigDecimal) {
					// The format is built for each row from its decimal point; the section after
					// the semicolon makes Excel show negatives in red with a leading minus.
					String f = NumberFormatUtil.makeNumberFormat(dtl.getDecimalPoint());
					newRow.addCell((BigDecimal) value, f + ";[Red]-" + f);
				} else {
					// Non-numeric values, including null passed through avoidNull, are written as
					// right-aligned text.
					newRow.addCell(Util.avoidNull(value), csm.getRightStyle());
				}
			}
		}
	}

	/**
	 * 値のフォーマット
	 * 
	 * @param num 数値
	 * @param decimalPoint 小数点位置
	 * @return フォーマット後の文字列
	 */
	protected String format(BigDecimal num, int decimalPoint) {
		// Used for the tax rate row; passes the number and decimal count to NumberFormatUtil.
		return NumberFormatUtil.formatNumber(num, decimalPoint);
	}

}
