/*
 * Builds an xls workbook in memory with Apache POI. A subclass adds sheets and rows and writes
 * values through the add...Cell methods; each of these creates the cell and applies a bordered
 * style, and getBinary serializes the finished workbook. The constructor creates the fixed styles
 * once, and all cells share them. Numeric styles are created on first use and cached per format
 * string. Every style gets its own font, named by ReportConfig for the language code, and words
 * come from MessageUtil in the same language.
 */
package jp.co.zaltefen.trans.common.report;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ReportConfig;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Excel一覧帳票のスーパークラス.
 * サブクラスは addSheet で作ったシートへ行を作り、add～Cell で罫線付きのセルを書く。getBinary がブックのバイナリを返す。
 */
public class ExcelList {

	/** 出力するブック */
	protected HSSFWorkbook workBook = new HSSFWorkbook();

	/** 言語コード */
	private String lang;

	/** ヘッダーのスタイル */
	private HSSFCellStyle headerStyle;

	/** 左寄せヘッダーのスタイル */
	private HSSFCellStyle leftHeaderStyle;

	/** 左寄せのスタイル */
	private HSSFCellStyle leftStyle;

	/** 中央寄せのスタイル */
	private HSSFCellStyle centerStyle;

	/** 右寄せのスタイル */
	private HSSFCellStyle rightStyle;

	/** 日付のスタイル */
	private HSSFCellStyle dateStyle;

	/** 数値のスタイル(書式ごと) */
	private Map<String, HSSFCellStyle> numberStyles = new HashMap<String, HSSFCellStyle>();

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 */
	public ExcelList(String lang) {
		// lang must be assigned before any style is created, because createStyle reads it through
		// getFont to name each style's font.
		this.lang = lang;
		headerStyle = createHeaderStyle(HSSFCellStyle.ALIGN_CENTER);
		leftHeaderStyle = createHeaderStyle(HSSFCellStyle.ALIGN_LEFT);
		leftStyle = createStyle(HSSFCellStyle.ALIGN_LEFT);
		centerStyle = createStyle(HSSFCellStyle.ALIGN_CENTER);
		rightStyle = createStyle(HSSFCellStyle.ALIGN_RIGHT);
		dateStyle = createStyle(HSSFCellStyle.ALIGN_CENTER);
		// The date style is a separate style from centerStyle, so this date format does not spread
		// to text cells; in this Excel format, "mm" between year and day means month.
		dateStyle.setDataFormat(workBook.createDataFormat().getFormat("yyyy/mm/dd"));
	}

	/**
	 * @return 言語コード
	 */
	public String getLanguageCode() {
		return lang;
	}

	/**
	 * @param wordID 文言ID
	 * @return 文言
	 */
	public String getWord(String wordID) {
		return MessageUtil.getWord(lang, wordID);
	}

	/**
	 * @param wordIDs 文言ID
	 * @return 文言の配列
	 */
	public String[] getWordList(String[] wordIDs) {
		return MessageUtil.getWordList(lang, wordIDs);
	}

	/**
	 * @return 帳票のフォント名
	 */
	public String getFont() {
		return ReportConfig.getExcelFontName(lang);
	}

	/**
	 * シートを追加する
	 * 
	 * @param sheetName シート名
	 * @param headerTitle 印刷時のヘッダーに出すタイトル
	 * @return シート
	 */
	public HSSFSheet addSheet(String sheetName, String headerTitle) {
		HSSFSheet sheet = workBook.createSheet(sheetName);
		// A null title becomes an empty header instead of being passed to POI.
		sheet.getHeader().setCenter(headerTitle == null ? "" : headerTitle);
		return sheet;
	}

	/**
	 * 行を作成する
	 * 
	 * @param sheet シート
	 * @param rowIndex 行番号
	 * @return 行
	 */
	public HSSFRow createRow(HSSFSheet sheet, int rowIndex) {
		return sheet.createRow(rowIndex);
	}

	/**
	 * 見出しセルを追加する(中央寄せ、塗りつぶし)
	 */
	public void addHeaderCell(HSSFRow row, int column, String value) {
		setCell(row, column, headerStyle).setCellValue(value);
	}

	/**
	 * 左寄せの見出しセルを追加する
	 */
	public void addLeftHeaderCell(HSSFRow row, int column, String value) {
		setCell(row, column, leftHeaderStyle).setCellValue(value);
	}

	/**
	 * 文字セル(左寄せ)を追加する
	 */
	public void addCell(HSSFRow row, short column, String value) {
		setCell(row, column, leftStyle).setCellValue(value);
	}

	/**
	 * 文字セル(中央寄せ)を追加する
	 */
	public void addCenterCell(HSSFRow row, short column, String value) {
		setCell(row, column, centerStyle).setCellValue(value);
	}

	/**
	 * 文字セル(右寄せ)を追加する
	 */
	public void addRightCell(HSSFRow row, short column, String value) {
		setCell(row, column, rightStyle).setCellValue(value);
	}

	/**
	 * 数値セル(桁区切り、小数部なし)を追加する
	 */
	public void addCell(HSSFRow row, short column, double value) {
		addCell(row, column, value, 0);
	}

	/**
	 * 数値セルを追加する
	 * 
	 * @param decimalPoint 小数部の桁数
	 */
	public void addCell(HSSFRow row, short column, double value, int decimalPoint) {
		// The format string from NumberFormatUtil is the cache key, so all cells with an equal
		// format string share one style instead of each adding a style and a font to the workbook.
		setCell(row, column, getNumberStyle(NumberFormatUtil.makeNumberFormat(decimalPoint))).setCellValue(value);
	}

	/**
	 * 数値セルを追加する
	 * 
	 * @param decimalPoint 小数部の桁数
	 */
	public void addCell(HSSFRow row, short column, float value, int decimalPoint) {
		addCell(row, column, (double) value, decimalPoint);
	}

	/**
	 * 数値セル(整数)を追加する
	 */
	public void addCell(HSSFRow row, short column, int value) {
		// int and long values are widened to double and written with no decimal places.
		addCell(row, column, (double) value, 0);
	}

	/**
	 * 数値セル(整数)を追加する
	 */
	public void addCell(HSSFRow row, short column, long value) {
		addCell(row, column, (double) value, 0);
	}

	/**
	 * 日付セル(yyyy/mm/dd)を追加する。null は空のセル。
	 */
	public void addDateCell(HSSFRow row, short column, Date value) {
		HSSFCell cell = setCell(row, column, dateStyle);
		// A null date leaves the cell blank but still bordered, so the ruled grid stays unbroken.
		if (value != null) {
			cell.setCellValue(value);
		}
	}

	/**
	 * 罫線だけの空のセルを追加する
	 */
	public void addEmptyCell(HSSFRow row, short column) {
		// The left-aligned text style is used here only for its borders; no value is written.
		setCell(row, column, leftStyle);
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM/dd"
	 */
	public String formatYMD(Date date) {
		return DateUtil.toYMDString(date);
	}

	/**
	 * @param date 日付
	 * @return "yyyy/MM"
	 */
	public String formatYM(Date date) {
		return DateUtil.toYMString(date);
	}

	/**
	 * ブックのバイナリを取得する
	 * 
	 * @return xls のバイナリ
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		// The whole workbook is written into memory, so call this after all sheets and cells are
		// added; changes made later are not in the returned bytes.
		workBook.write(out);
		return out.toByteArray();
	}

	private HSSFCell setCell(HSSFRow row, int column, HSSFCellStyle style) {
		HSSFCell cell = row.createCell(column);
		cell.setCellStyle(style);
		return cell;
	}

	private HSSFCellStyle getNumberStyle(String format) {
		HSSFCellStyle style = numberStyles.get(format);
		// The first use of a format creates a right-aligned, bordered style with that data format;
		// later uses return the cached style.
		if (style == null) {
			style = createStyle(HSSFCellStyle.ALIGN_RIGHT);
			style.setDataFormat(workBook.createDataFormat().getFormat(format));
			numberStyles.put(format, style);
		}
		return style;
	}

	private HSSFCellStyle createStyle(short align) {
		HSSFCellStyle style = workBook.createCellStyle();
		style.setBorderTop(HSSFCellStyle.BORDER_THIN);
		style.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		style.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		style.setBorderRight(HSSFCellStyle.BORDER_THIN);
		style.setAlignment(align);
		// A new font is created for each style, so the font count grows with the number of styles,
		// not with the number of cells.
		HSSFFont font = workBook.createFont();
		font.setFontName(getFont());
		style.setFont(font);
		return style;
	}

	private HSSFCellStyle createHeaderStyle(short align) {
		HSSFCellStyle style = createStyle(align);
		// Header styles differ from body styles only by a solid fill in a fixed palette colour
		// index.
		style.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
		style.setFillForegroundColor((short) 22);
		return style;
	}
}
