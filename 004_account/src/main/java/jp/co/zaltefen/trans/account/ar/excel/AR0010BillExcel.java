/*
 * Fills an invoice workbook from a bundled template and returns it as bytes. The constructor loads
 * the template, keeps its first 72 rows as the copy source and builds the shared cell styles;
 * createReport then lays out one 68-row block per page of up to 25 detail entries, calling
 * setHeadData, setDtlList and setFooterData in turn. Each block copies template labels and styles
 * from the matching template row at offset pageNo * 68 and adds the data values. setDtlList
 * carries the running amount and tax totals in fields across pages, and createReport writes the
 * final totals into every page's header once all pages are done; getBinary is meant to be called
 * after that.
 */
package jp.co.zaltefen.trans.account.ar.excel;

import com.sun.org.apache.xerces.internal.impl.xpath.regex.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;
import org.seasar.framework.util.ResourceNotFoundRuntimeException;

/**
 * 帳票のクラス
 */
public class AR0010BillExcel extends ExcelList {

	/** HSSFWorkbook インスタンス */
	private HSSFWorkbook workbook;

	/** 数字セルスタイルのインスタンス */
	HSSFCellStyle decimalCellStyle = null;

	/** 数字セルスタイルのインスタンス */
	HSSFCellStyle decimalRightCellStyle = null;

	/** 左側のスタイルのインスタンス */
	HSSFCellStyle decimalLeftCellStyle = null;

	/** 左右セルスタイルのインスタンス */
	HSSFCellStyle decimalSideCellStyle = null;

	/** 上セルスタイルのインスタンス */
	HSSFCellStyle decimalUpCellStyle = null;

	/** 下右セルスタイルのインスタンス */
	HSSFCellStyle decimalDownRightCellStyle = null;

	/** 下左セルスタイルのインスタンス */
	HSSFCellStyle decimalDownLeftCellStyle = null;

	/** 下側スタイルのインスタンス */
	HSSFCellStyle decimalDownCellStyle = null;

	/** データフォーマットのインスタンス */
	HSSFDataFormat df = null;

	/* Workbookのシート1つ目をあらわす変数 */
	HSSFSheet sheet = null;

	/* Workbookのセル */
	HSSFCell newcell = null;

	/* Workbookの行 */
	HSSFRow newrow = null;

	/* Workbookのコピー行 */
	HSSFRow newCopyRow = null;

	/* テンプレート帳票の行 */
	List<HSSFRow> copyCell;

	/** 言語 */
	String lang = "";

	/** 郵便単語のインスタンス取得 */
	private String strPostal = getWord("C10575");

	/** 通貨小数部桁数 */
	int curBase = 0;

	/** 入金金額 */
	double inKin = 0;

	/** フォーマット */
	String toriFormat = "";

	/** フォーマット */
	String format = "";

	/** 入金合計 */
	double kinTotal = 0;

	/** 消費税合計 */
	double zeiTotal = 0;

	/**
	 * Cache of cell styles keyed by number-format string, or by "dtl" plus the format for detail
	 * amounts. A style belongs to the workbook, so changing its data format changes every cell
	 * that already uses it.
	 */
	protected Map<String, HSSFCellStyle> decimalStyles = new TreeMap<String, HSSFCellStyle>();

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語
	 * @param excelName Excelファイル名
	 * @throws TException
	 */
	public AR0010BillExcel(String lang, String excelName) throws TException {

		// The language is given to the superclass here and also kept in the lang field, which
		// decides the date format in the header and footer.
		super(lang);

		try {
			// The template is loaded as a classpath resource next to this class. A missing
			// resource surfaces as ResourceNotFoundRuntimeException and is rethrown below as a
			// TException.
			InputStream stream = ResourceUtil.getResourceAsStream(AR0010BillExcel.class, excelName);
			@SuppressWarnings("resource")
			POIFSFileSystem pfs = new POIFSFileSystem(stream);
			workbook = new HSSFWorkbook(pfs);

			// Only the first sheet is used; every page is written into this same sheet as a
			// further 68-row block.
			sheet = workbook.getSheetAt(0);

			// copyCell holds the sheet's own row objects, not copies. For page 0 the template row
			// and the target row are therefore the same object, and writing page 0 changes the
			// copy source for later pages.
			copyCell = new ArrayList<HSSFRow>();

			// 72 rows covers every template row index used later; the highest in-page row read is
			// 60, in the footer.
			for (int i = 0; i < 72; i++) {

				copyCell.add(sheet.getRow(i));
			}

			this.lang = lang;

			// The styles must exist before createReport runs, because its helpers set data formats
			// on these shared style objects.
			setCellStyle();

		} catch (ResourceNotFoundRuntimeException e) {
			// E00031 is the message code passed to TException for a template that cannot be found.
			throw new TException(e, "E00031");
		} catch (IOException e) {
			/* NOP */
		}

	}

	/**
	 * 帳票作成
	 * 
	 * @param data データ
	 * @param lstSwkDtl 可変部
	 * @throws ParseException
	 * @throws java.text.ParseException
	 */
	public void createReport(Map data, List lstSwkDtl) throws ParseException, java.text.ParseException {

		// newrow and newcell are shared fields that every helper overwrites, so they carry no
		// meaning between calls.
		newcell = null;
		newrow = sheet.getRow(0);
		/* 通貨小数部桁数 */
		curBase = Integer.parseInt(Util.avoidNull(data.get("baseDecbeta")));
		toriFormat = NumberFormatUtil.makeNumberFormat(curBase);

		// 総行数を取得
		int totaRowNum = lstSwkDtl.size();
		// 総行数に応じて必要なページ数
		int pageNum = totaRowNum / 25;
		// Page count is the entry count divided by 25, rounded up: 53 entries give 2 full pages
		// plus 3, so 3 pages. With no entries there are no pages, but the totals loop below still
		// writes into page 0.
		int pageNumAmr = totaRowNum % 25;

		if (pageNumAmr != 0) {
			pageNum = pageNum + 1;
		}

		// endRowNum receives the row setDtlList ends on and is handed back to it on the next page.
		int endRowNum = 25;
		int endListNum = 0;
		int pageNo = 0;

		// Pages must be built in order: setDtlList adds each page's amounts to kinTotal and
		// zeiTotal, and only the last page prints those totals.
		for (int pageCount = 0; pageCount < pageNum; pageCount++) {
			int listNum = 0;
			Boolean lastRowFlg = false;
			// The last page takes only the remainder. With 53 entries, page index 2 gets listNum =
			// 2 * 25 + 3 = 53, so its slice is entries 50 to 52.
			if (pageCount + 1 == pageNum) {
				if (pageNumAmr == 0) {
					listNum = pageCount * 25 + 25;
				} else {
					listNum = pageCount * 25 + pageNumAmr;
				}
				lastRowFlg = true;
			} else {
				listNum = pageCount * 25 + 25;
				lastRowFlg = false;
			}

			// subList gives a view from the previous page's end (inclusive) to listNum
			// (exclusive).
			List pageList = lstSwkDtl.subList(endListNum, listNum);

			// ヘッダ部分をセット
			setHeadData(data, pageCount);

			// ページリスト部分をセット
			endRowNum = setDtlList(data, pageList, lastRowFlg, endRowNum, pageCount);

			// フッタ部分をセット
			setFooterData(data, pageCount);

			// The next page's slice starts where this one ended.
			endListNum = listNum;

			pageNo = pageCount;
			// The print area is widened after each page to columns 0 to 5 and rows 0 to the
			// current page's last row; after page index 2 that is row 2 * 68 + 67 = 203.
			workbook.setPrintArea(0, 0, 5, 0, pageCount * 68 + 67);
		}

		// 合計部分をセット
		for (int page = 0; page < pageNo + 1; page++) {
			// 入金合計
			newrow = sheet.getRow(page * 68 + 20);
			// Rows 20 and 21 of each page hold the amount total and the tax total. They are
			// written only after the last page, so every page shows the grand totals from kinTotal
			// and zeiTotal, not its own subtotal.
			newcell = newrow.getCell((short) 2);

			// setDataFormat changes the shared style object, so every cell already using
			// decimalUpCellStyle also takes toriFormat.
			decimalUpCellStyle.setDataFormat(df.getFormat(toriFormat));
			decimalStyles.put(toriFormat, decimalUpCellStyle);

			newcell.setCellStyle(decimalStyles.get(toriFormat));
			newcell.setCellValue(kinTotal);

			// 消費税合計
			newrow = sheet.getRow(page * 68 + 21);
			newcell = newrow.getCell((short) 2);

			decimalRightCellStyle.setDataFormat(df.getFormat(toriFormat));
			decimalStyles.put(toriFormat, decimalRightCellStyle);

			newcell.setCellStyle(decimalStyles.get(toriFormat));
			newcell.setCellValue(zeiTotal);
		}
	}

	/**
	 * ヘッダ部分をセット Excelファイル
	 * 
	 * @param data ：ヘッダデータ
	 * @param pageNo ：ページ数
	 * @throws java.text.ParseException
	 */
	private void setHeadData(Map data, int pageNo) throws java.text.ParseException {

		// 請求書番号
		newrow = createRow(pageNo * 68 + 9);
		// Each block follows the same pattern: get or create the target row on this page, take the
		// same-numbered template row, copy one column's value and style, write that value back as
		// a string and copy the template row height.
		newCopyRow = copyCell.get(9);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 2).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 13);
		newCopyRow = copyCell.get(13);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 2).getStringCellValue()));
		// Row 13 is merged across columns 2 to 4; the region is added again for each page at that
		// page's offset.
		sheet.addMergedRegion(new Region(pageNo * 68 + 13, (short) 2, pageNo * 68 + 13, (short) 4));
		newrow.setHeight(newCopyRow.getHeight());

		// 【送付先】の情報
		newrow = createRow(pageNo * 68 + 14);
		newCopyRow = copyCell.get(14);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 4).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 15);
		newCopyRow = copyCell.get(15);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 4).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());
		sheet.addMergedRegion(new Region(pageNo * 68 + 15, (short) 4, pageNo * 68 + 15, (short) 5));

		newrow = createRow(pageNo * 68 + 16);
		newCopyRow = copyCell.get(16);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 4).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// createRow gives back the existing row, so column 5 is added beside column 4 on row 16
		// without removing it.
		newrow = createRow(pageNo * 68 + 16);
		newCopyRow = copyCell.get(16);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 5).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 17);
		newCopyRow = copyCell.get(17);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 4).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 17);
		newCopyRow = copyCell.get(17);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 5).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 18);
		newCopyRow = copyCell.get(18);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 4).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// お振込先の情報
		newrow = createRow(pageNo * 68 + 17);
		// Column 0 of rows 17 and 18 is written into the same rows that already hold the column 4
		// and 5 fields set above.
		newCopyRow = copyCell.get(17);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 18);
		newCopyRow = copyCell.get(18);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// お振込先の情報のタイトル
		newrow = createRow(pageNo * 68 + 20);
		newCopyRow = copyCell.get(20);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 20);
		newCopyRow = copyCell.get(20);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 1);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 1).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 20);
		newCopyRow = copyCell.get(20);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 2).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// お振込先の情報のタイトルの下
		newrow = createRow(pageNo * 68 + 21);
		newCopyRow = copyCell.get(21);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 21);
		newCopyRow = copyCell.get(21);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 1);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 1).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 21);
		newCopyRow = copyCell.get(21);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 2).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// お振込先の口座番号
		newrow = createRow(pageNo * 68 + 22);
		newCopyRow = copyCell.get(22);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 22);
		newCopyRow = copyCell.get(22);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 1);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 1).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 22);
		newCopyRow = copyCell.get(22);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 2).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// 通貨のタイトル
		newrow = createRow(pageNo * 68 + 25);
		newCopyRow = copyCell.get(25);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 25);
		newCopyRow = copyCell.get(25);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 1);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 1).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 25);
		newCopyRow = copyCell.get(25);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 2).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());
		// The currency title spans columns 0 to 2 and the item title below spans columns 3 to 4,
		// matching the detail columns written by setDtlList.
		sheet.addMergedRegion(new Region(pageNo * 68 + 25, (short) 0, pageNo * 68 + 25, (short) 2));

		// 品番のタイトル
		newrow = createRow(pageNo * 68 + 25);
		newCopyRow = copyCell.get(25);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 3).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 25);
		newCopyRow = copyCell.get(25);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 4).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());
		sheet.addMergedRegion(new Region(pageNo * 68 + 25, (short) 3, pageNo * 68 + 25, (short) 4));

		// 金額のタイトル
		newrow = createRow(pageNo * 68 + 25);
		newCopyRow = copyCell.get(25);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 5).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// 取引先郵便番号
		newrow = createRow(pageNo * 68 + 3);
		newCopyRow = copyCell.get(3);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		// The postal label word is put in front of the postal number. Unlike the avoidNull calls,
		// String.valueOf writes a missing key as the text null.
		newcell.setCellValue(strPostal + String.valueOf(data.get("triPostNumber")));

		// 取引先住所１
		newrow = createRow(pageNo * 68 + 4);
		newCopyRow = copyCell.get(4);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(data.get("triAddress1")));

		// 取引先住所２
		newrow = createRow(pageNo * 68 + 5);
		newCopyRow = copyCell.get(5);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(data.get("triAddress2")));

		// 取引先郵便番号のタイトル
		newrow = createRow(pageNo * 68 + 7);
		newCopyRow = copyCell.get(7);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		// The template text in row 7, column 0 is overwritten with an empty string after its style
		// is copied.
		newcell.setCellValue("");

		// 取引先名称
		newrow = createRow(pageNo * 68 + 8);
		newCopyRow = copyCell.get(8);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		// The customer name is merged over columns 0 to 2 of row 8, the same columns as the
		// currency title.
		newcell.setCellValue(String.valueOf(data.get("triName")));
		sheet.addMergedRegion(new Region(pageNo * 68 + 8, (short) 0, pageNo * 68 + 8, (short) 2));

		// 会社住所１２
		newrow = createRow(pageNo * 68 + 7);
		newCopyRow = copyCell.get(7);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		// Both company address parts are joined with no separator into one cell on row 7, column
		// 4.
		newcell.setCellValue(String.valueOf(data.get("kaiAddress1")) + String.valueOf(data.get("kaiAddress2")));

		// 会社名称
		newrow = createRow(pageNo * 68 + 8);
		newCopyRow = copyCell.get(8);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
		newcell.setCellValue(String.valueOf(data.get("kaiName")));

		// 会社電話番号
		newrow = createRow(pageNo * 68 + 18);
		newCopyRow = copyCell.get(18);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
		newcell.setCellValue(String.valueOf(data.get("Tel")));

		// 伝票日付
		newrow = createRow(pageNo * 68 + 10);
		newCopyRow = copyCell.get(10);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);

		// For "ja" the slip date is parsed as a year-month-day date and rewritten with
		// convertToJapanese; any other language writes the raw value unchanged.
		if ("ja".equals(lang)) {
			String strDate = convertToJapanese(DateUtil.toYMDDate(Util.avoidNull(data.get("swkDenDate"))));
			newcell.setCellValue(strDate);
		} else {
			newcell.setCellValue(String.valueOf(data.get("swkDenDate")));
		}

		newrow = createRow(pageNo * 68 + 14);
		newCopyRow = copyCell.get(14);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
		newcell.setCellValue(String.valueOf(data.get("seiNo")));

		// inKin is kept in a field because setDtlList writes it again on the last page's final
		// row.
		inKin = Double.valueOf(Util.avoidNull(data.get("swkInKin")));

		// The payment amount has its own decimal places, separate from curBase; the resulting
		// format is kept in the format field and reused on the last page.
		int keta = Integer.parseInt(Util.avoidNull(data.get("swkDecKeta")));

		newrow = createRow(pageNo * 68 + 22);
		newCopyRow = copyCell.get(22);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
		format = NumberFormatUtil.makeNumberFormat(keta);
		// decimalCellStyle is shared, so each page sets its format again before the amount on row
		// 22, column 2 is written with it.
		decimalCellStyle.setDataFormat(df.getFormat(format));
		decimalStyles.put(format, decimalCellStyle);
		newcell.setCellStyle(decimalStyles.get(format));
		newcell.setCellValue(inKin);

	}

	/**
	 * ページリス部をセット
	 * 
	 * @param data ヘッダデータ
	 * @param lstSwkDtl 可変部
	 * @param endFlg endFlg
	 * @param endRowNum endRowNum
	 * @param pageNo ページ数
	 * @return rowNum
	 * @throws ParseException
	 */
	@SuppressWarnings({ "rawtypes" })
	private int setDtlList(Map data, List lstSwkDtl, Boolean endFlg, int endRowNum, int pageNo) throws ParseException {

		// rowNum starts at the column-title row 25 and counts every detail entry; count starts
		// there too but moves only for entries that are printed.
		int rowNum = 25;
		double kin = 0;
		double zei = 0;
		String dcKbn = "";
		int count = 25;

		for (int i = 0; i < lstSwkDtl.size(); i++) {
			rowNum = rowNum + 1;
			kin = 0;
			zei = 0;

			List lstRow = (List) lstSwkDtl.get(i);

			// Only entries whose element 55 is "0" are printed and added to the totals. Others
			// still advance rowNum, so printed rows stay packed from row 26 while rowNum counts
			// all of them.
			if ("0".equals(Util.avoidNull(lstRow.get(55)))) {
				count = count + 1;
				newrow = createRow(pageNo * 68 + count);
				newCopyRow = copyCell.get(26);
				newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
				// Element 23 is shown as text in column 0, taking the template row 26 cell and
				// then the left-border style.
				newcell.setCellValue(Util.avoidNull(lstRow.get(23)));
				newcell.setCellStyle(decimalLeftCellStyle);

				newrow = createRow(pageNo * 68 + count);
				newCopyRow = copyCell.get(26);
				newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
				newcell.setCellStyle(decimalLeftCellStyle);

				// Element 53 selects the sign. "0" makes both the amount (element 54) and the tax
				// (element 19) negative; any other value keeps them positive.
				dcKbn = String.valueOf(Util.avoidNull(lstRow.get(53)));

				// 取引先入金金額小数部桁数
				int decKeta = Integer.valueOf(String.valueOf(lstRow.get(75)));

				String dataFormat = NumberFormatUtil.makeNumberFormat(decKeta);

				if ("0".equals(dcKbn)) {
					kin = kin - Double.valueOf(Util.avoidNull(lstRow.get(54)));
					zei = zei - Double.valueOf(String.valueOf(lstRow.get(19)));
				} else {
					kin = Double.valueOf(Util.avoidNull(lstRow.get(54)));
					zei = Double.valueOf(String.valueOf(lstRow.get(19)));
				}

				newrow = createRow(pageNo * 68 + count);
				// Column 4 is created directly rather than copied, because its style is chosen
				// from the per-format cache below.
				newcell = newrow.createCell((short) 4);

				// HSSFCellStyle is a workbook-level object shared by every cell that uses it.
				// Each detail decimal format therefore gets its own style, created once and kept
				// in decimalStyles.
				HSSFCellStyle dtlStyle = decimalStyles.get("dtl" + dataFormat);
				// Example: an entry with 2 decimals first creates a right-border, right-aligned
				// style with that format under "dtl" plus the format; later entries with the same
				// format reuse it.
				if (dtlStyle == null) {
					dtlStyle = workbook.createCellStyle();
					dtlStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
					dtlStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
					dtlStyle.setDataFormat(df.getFormat(dataFormat));
					decimalStyles.put("dtl" + dataFormat, dtlStyle);
				}

				newcell.setCellStyle(dtlStyle);
				newcell.setCellValue(kin);

				newrow = createRow(pageNo * 68 + count);
				newCopyRow = copyCell.get(26);
				newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
				newcell.setCellStyle(decimalRightCellStyle);

				// The totals are fields, not locals, so they keep growing across pages and hold
				// the grand total by the last page.
				kinTotal = kinTotal + kin;
				zeiTotal = zeiTotal + zei;
			}
		}

		// Unused slots on the page are filled with empty bordered rows. With 3 entries rowNum is
		// 28 after the loop; 25 - 3 = 22, and 23 more rows bring it to 51.
		int emptyCellNum = 25 - lstSwkDtl.size();

		if (emptyCellNum != 0) {
			// The loop runs one more time than the empty count, so both a short page and a full
			// page end at 51.
			for (int i = 0; i < emptyCellNum + 1; i++) {
				rowNum = rowNum + 1;
				setStyle(pageNo, rowNum, "dtl");
			}
		} else {
			// A full page leaves rowNum at 50 after the loop; this single step also brings it to
			// 51.
			rowNum = rowNum + 1;
		}

		// Row 51 gets the detail border style again, and the step after it makes rowNum 52, the
		// row of template rows 52 and 53 used below for the amount and tax lines.
		setStyle(pageNo, rowNum, "dtl");

		rowNum = rowNum + 1;

		// The layout from row 52 to 56 is the same on every page; only the last page puts values
		// in column 4 of rows 52, 53 and 56.
		if (!endFlg) {
			newrow = createRow(pageNo * 68 + rowNum);
			// The label from template row 52, column 3 is copied, while column 4 stays an empty
			// bordered cell on pages before the last.
			newCopyRow = copyCell.get(52);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
			newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 3).getStringCellValue()));
			newrow.setHeight(newCopyRow.getHeight());

			newrow = createRow(pageNo * 68 + rowNum);
			newcell = newrow.createCell((short) 4);
			// decimalRightCellStyle here is the same shared object whose format the last page sets
			// to toriFormat.
			newcell.setCellStyle(decimalRightCellStyle);
			newcell.setCellValue("");

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(52);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
			newcell.setCellStyle(decimalLeftCellStyle);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(52);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
			newcell.setCellStyle(decimalRightCellStyle);

			rowNum = rowNum + 1;

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(53);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
			newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 3).getStringCellValue()));
			newrow.setHeight(newCopyRow.getHeight());

			newrow = createRow(pageNo * 68 + rowNum);
			newcell = newrow.createCell((short) 4);
			newcell.setCellStyle(decimalRightCellStyle);
			newcell.setCellValue("");

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(53);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
			newcell.setCellStyle(decimalLeftCellStyle);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(53);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
			newcell.setCellStyle(decimalRightCellStyle);

			rowNum = rowNum + 1;
			// Row 54 gets the bottom-border layout and row 55 the seiUp layout, giving the boxed
			// block before the final row 56.
			setStyle(pageNo, rowNum, "syohizei");

			rowNum = rowNum + 1;
			setStyle(pageNo, rowNum, "seiUp");

			rowNum = rowNum + 1;
			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
			newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 3).getStringCellValue()));
			newrow.setHeight(newCopyRow.getHeight());

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 4);
			newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 4).getStringCellValue()));
			newrow.setHeight(newCopyRow.getHeight());

			newrow = createRow(pageNo * 68 + rowNum);
			// createCell replaces the column 4 cell copied just above from template row 56, so
			// only the blank value with the bottom-right border remains.
			newcell = newrow.createCell((short) 4);
			newcell.setCellStyle(decimalDownRightCellStyle);
			newcell.setCellValue("");

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
			newcell.setCellStyle(decimalDownLeftCellStyle);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 1);
			newcell.setCellStyle(decimalDownCellStyle);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
			newcell.setCellStyle(decimalDownCellStyle);
		} else {
			// The last page fills the same rows with values: the amount total in row 52 and the
			// tax total in row 53, column 4.
			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(52);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
			newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 3).getStringCellValue()));
			newrow.setHeight(newCopyRow.getHeight());

			newrow = createRow(pageNo * 68 + rowNum);
			newcell = newrow.createCell((short) 4);

			// Setting the format on the shared decimalRightCellStyle also reformats every cell
			// already using it, including the detail column 5 and empty-row borders.
			decimalRightCellStyle.setDataFormat(df.getFormat(toriFormat));
			decimalStyles.put(toriFormat, decimalRightCellStyle);

			newcell.setCellStyle(decimalStyles.get(toriFormat));
			// kinTotal already includes this page's entries, because the loop above runs before
			// these rows.
			newcell.setCellValue(kinTotal);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(52);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
			newcell.setCellStyle(decimalLeftCellStyle);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(52);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
			newcell.setCellStyle(decimalRightCellStyle);

			rowNum = rowNum + 1;
			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(53);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
			newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 3).getStringCellValue()));
			newrow.setHeight(newCopyRow.getHeight());

			newrow = createRow(pageNo * 68 + rowNum);
			newcell = newrow.createCell((short) 4);

			decimalRightCellStyle.setDataFormat(df.getFormat(toriFormat));
			decimalStyles.put(toriFormat, decimalRightCellStyle);

			newcell.setCellStyle(decimalStyles.get(toriFormat));
			// zeiTotal is printed here and again on row 21 of every page by createReport.
			newcell.setCellValue(zeiTotal);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(53);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
			newcell.setCellStyle(decimalLeftCellStyle);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(53);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 5);
			newcell.setCellStyle(decimalRightCellStyle);

			rowNum = rowNum + 1;
			setStyle(pageNo, rowNum, "syohizei");

			rowNum = rowNum + 1;
			setStyle(pageNo, rowNum, "seiUp");

			rowNum = rowNum + 1;
			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 3);
			newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 3).getStringCellValue()));
			newrow.setHeight(newCopyRow.getHeight());

			newrow = createRow(pageNo * 68 + rowNum);
			newcell = newrow.createCell((short) 4);

			// The final row shows the payment amount with the format built in setHeadData from
			// swkDecKeta, not the customer currency format.
			decimalDownRightCellStyle.setDataFormat(df.getFormat(format));
			decimalStyles.put(format, decimalDownRightCellStyle);

			newcell.setCellStyle(decimalStyles.get(format));
			// inKin is the value read by the most recent setHeadData call, which is the last
			// page's.
			newcell.setCellValue(inKin);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
			newcell.setCellStyle(decimalDownLeftCellStyle);

			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 1);
			newcell.setCellStyle(decimalDownCellStyle);

			newrow = createRow(pageNo * 68 + rowNum);
			newCopyRow = copyCell.get(56);
			newcell = setCopyCell(newrow, newCopyRow, pageNo, 2);
			newcell.setCellStyle(decimalDownCellStyle);
		}

		// Both branches end on in-page row 56; createReport passes it back in on the next call.
		return rowNum;
	}

	/**
	 * フッタ部分をセット
	 * 
	 * @param data ヘッダデータ
	 * @param pageNo ページ数
	 * @throws java.text.ParseException
	 */
	private void setFooterData(Map data, int pageNo) throws java.text.ParseException {

		// お振込先の情報の入金日付及びコメント
		newrow = createRow(pageNo * 68 + 57);
		// The footer uses template rows 57 to 60, just below the row 56 where setDtlList stops.
		newCopyRow = copyCell.get(57);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		// お振込先の情報の入金日付の日付値
		newrow = createRow(pageNo * 68 + 58);
		newCopyRow = copyCell.get(58);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);

		// Same date handling as the slip date in setHeadData, applied to swkArDate.
		if ("ja".equals(lang)) {
			String strDate = convertToJapanese(DateUtil.toYMDDate(Util.avoidNull(data.get("swkArDate"))));
			newcell.setCellValue(strDate);
		} else {
			newcell.setCellValue(String.valueOf(data.get("swkArDate")));
		}

		newrow = createRow(pageNo * 68 + 58);
		newCopyRow = copyCell.get(58);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 1);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 1).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 59);
		newCopyRow = copyCell.get(59);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		newcell.setCellValue(Util.avoidNull(newCopyRow.getCell((short) 0).getStringCellValue()));
		newrow.setHeight(newCopyRow.getHeight());

		newrow = createRow(pageNo * 68 + 60);
		newCopyRow = copyCell.get(60);
		newcell = setCopyCell(newrow, newCopyRow, pageNo, 0);
		// The bank name replaces the copied template value; String.valueOf writes a missing key as
		// the text null.
		newcell.setCellValue(String.valueOf(data.get("bankName")));
		newrow.setHeight(newCopyRow.getHeight());

	}

	/**
	 * 行を返す. POI の createRow はある行をそのセルごと置き換えるので、ある行はそのまま使い、同じ行に続けて置くセルを残す
	 * 
	 * @param rowNum 行番号
	 * @return 行
	 */
	private HSSFRow createRow(int rowNum) {
		// On page 0 this returns the template row itself, so template row objects are written in
		// place.
		HSSFRow row = sheet.getRow(rowNum);
		return row != null ? row : sheet.createRow(rowNum);
	}

	/**
	 * テンプレート帳票の行からセットしたWorkbookの行にコピー
	 * 
	 * @param row ：Workbookの行
	 * @param copyRow ：テンプレート帳票の行
	 * @param rowNo ：行名
	 * @param columnNo ：列名
	 * @return cell
	 */
	public HSSFCell setCopyCell(HSSFRow row, HSSFRow copyRow, int rowNo, int columnNo) {

		// The template cell is read before createCell runs. On page 0 row and copyRow are the same
		// object, and createCell puts a new cell in that column, so reading afterwards would see
		// the new cell.
		HSSFCell defalutCell = copyRow.getCell((short) columnNo);
		// A new cell is created on every call, so any earlier value or style in this column of the
		// target row is dropped.
		HSSFCell cell = row.createCell((short) columnNo);

		// When the template has no cell in this column, the new cell is returned blank with the
		// default style.
		if (defalutCell != null) {
			switch (defalutCell.getCellType()) {

				case HSSFCell.CELL_TYPE_BLANK:

					break;

				case HSSFCell.CELL_TYPE_BOOLEAN:
					cell.setCellValue(defalutCell.getBooleanCellValue());
					break;

				case HSSFCell.CELL_TYPE_ERROR:
					cell.setCellValue(defalutCell.getErrorCellValue());
					break;

				case HSSFCell.CELL_TYPE_FORMULA:
					// Formula cells are copied as a string value, so the target holds text, not a
					// formula.
					cell.setCellValue(defalutCell.getStringCellValue());
					break;

				case HSSFCell.CELL_TYPE_NUMERIC:
					cell.setCellValue(defalutCell.getNumericCellValue());
					break;

				case HSSFCell.CELL_TYPE_STRING:
					cell.setCellValue(defalutCell.getStringCellValue());
					break;

				default:
					break;
			}

			// The template's style object is shared, not duplicated; a later change to it affects
			// both cells.
			cell.setCellStyle(defalutCell.getCellStyle());
		}

		// The returned cell is the one in the target row, which callers may overwrite or restyle.
		return cell;
	}

	/**
	 * セルスタイル
	 */
	private void setCellStyle() {

		HSSFFont boldFont = workbook.createFont();
		boldFont.setFontName("ＭＳ Ｐ明朝");
		boldFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		HSSFFont nomalFont = workbook.createFont();
		nomalFont.setFontName("ＭＳ Ｐ明朝");

		// decimalCellStyle has borders on the right, top and bottom and is used for the payment
		// amount cell on row 22.
		decimalCellStyle = workbook.createCellStyle();
		decimalCellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		decimalCellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		decimalCellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		decimalCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		decimalDownRightCellStyle = workbook.createCellStyle();
		decimalDownRightCellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		decimalDownRightCellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		decimalDownRightCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		decimalDownLeftCellStyle = workbook.createCellStyle();
		decimalDownLeftCellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		decimalDownLeftCellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		decimalDownLeftCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		decimalRightCellStyle = workbook.createCellStyle();
		decimalRightCellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		decimalRightCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		decimalLeftCellStyle = workbook.createCellStyle();
		decimalLeftCellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		decimalLeftCellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);

		decimalDownCellStyle = workbook.createCellStyle();
		decimalDownCellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		decimalDownCellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);

		decimalUpCellStyle = workbook.createCellStyle();
		decimalUpCellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		decimalUpCellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		decimalUpCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);

		// df turns format strings into the workbook's format indexes; createReport and its helpers
		// all use it, so it must be set before they run.
		df = workbook.createDataFormat();
	}

	/**
	 * セットスタイル
	 * 
	 * @param pageNo ：ページ数
	 * @param rowNum ：行数
	 * @param flag ：フラグ
	 */
	public void setStyle(int pageNo, int rowNum, String flag) {

		// 取引
		if ("dtl".equals(flag)) {
			// Row n of the page takes its template from template row n, so rowNum must stay below
			// 72; setDtlList passes at most 55 here.
			for (int q = 0; q < 6; q++) {
				newrow = createRow(pageNo * 68 + rowNum);
				// copyCell is indexed by in-page row, and the page offset is applied only to the
				// target row.
				newCopyRow = copyCell.get(rowNum);
				newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
				// Each of the six columns is first copied and cleared, so columns 1 and 3 keep the
				// template style with no value.
				newcell.setCellValue("");

				if (q == 0) {
					// Columns that take a border style are copied again, giving a fresh cell with
					// the template value and style before the border style replaces that style.
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalLeftCellStyle);
				} else if (q == 2) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalRightCellStyle);
				} else if (q == 4) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalRightCellStyle);
				} else if (q == 5) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalRightCellStyle);
				}
			}
		}

		// 消費税
		if ("syohizei".equals(flag)) {
			// Every column gets a bottom border: the right-side style on columns 2, 4 and 5, the
			// left one on column 0 and the plain bottom style on 1 and 3.
			for (int q = 0; q < 6; q++) {
				newrow = createRow(pageNo * 68 + rowNum);
				newCopyRow = copyCell.get(rowNum);
				newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
				newcell.setCellValue("");

				if (q == 0) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownLeftCellStyle);
				} else if (q == 2) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownRightCellStyle);
				} else if (q == 4) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownRightCellStyle);
				} else if (q == 5) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownRightCellStyle);
				} else {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownCellStyle);
				}
			}
		}

		// 請求
		if ("seiUp".equals(flag)) {
			// Left border on column 0 and right border on columns 2 and 4; columns 1, 3 and 5 keep
			// the copied template style.
			for (int q = 0; q < 6; q++) {
				newrow = createRow(pageNo * 68 + rowNum);
				newCopyRow = copyCell.get(rowNum);
				newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
				newcell.setCellValue("");

				if (q == 0) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalLeftCellStyle);
				} else if (q == 2) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalRightCellStyle);
				} else if (q == 4) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalRightCellStyle);
				}
			}
		}

		// 請求
		if ("sei".equals(flag)) {
			// Bottom borders on columns 0 to 4, with right borders on columns 2 and 4; column 5
			// keeps the copied template style.
			for (int q = 0; q < 6; q++) {
				newrow = createRow(pageNo * 68 + rowNum);
				newCopyRow = copyCell.get(rowNum);
				newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
				newcell.setCellValue("");

				if (q == 0) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownLeftCellStyle);
				} else if (q == 1) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownCellStyle);
				} else if (q == 2) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownRightCellStyle);
				} else if (q == 3) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownCellStyle);
				} else if (q == 4) {
					newcell = setCopyCell(newrow, newCopyRow, pageNo, q);
					newcell.setCellStyle(decimalDownRightCellStyle);
				}
			}
		}

	}

	/**
	 * 日付を日本語日付に変換
	 * 
	 * @param date 日付
	 * @return 日本語日付
	 */
	public String convertToJapanese(Date date) {

		// The three parts are joined with 年, 月 and 日 and no padding, so a one-digit month stays
		// one digit.
		int year = DateUtil.getYear(date);
		int month = DateUtil.getMonth(date);
		int day = DateUtil.getDay(date);

		// 日本式の日付文字列の作成
		return year + "年" + month + "月" + day + "日";
	}

	/**
	 * Call after createReport; this writes the workbook as it stands into a fresh byte array.
	 */
	@Override
	public byte[] getBinary() throws IOException {
		ByteArrayOutputStream fileOut = null;
		try {
			fileOut = new ByteArrayOutputStream();
			// The whole workbook is written in memory, so the returned array holds every page
			// built so far.
			workbook.write(fileOut);
			// バイナリデータの取得
			fileOut.flush();
			return fileOut.toByteArray();

		} finally {

			// Closing a ByteArrayOutputStream does nothing, so the error caught here is ignored.
			if (fileOut != null) {
				try {
					fileOut.close();
				} catch (IOException ioe) {
					// 処理なし
				}
			}
		}
	}
}
