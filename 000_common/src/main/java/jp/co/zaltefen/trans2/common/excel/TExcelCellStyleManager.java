/*
 * Hands out the cell styles and fonts for one workbook. Each built-in style is created on its
 * first request and cached under a string key, so the workbook holds one style per key however
 * many cells use it. The first request builds the style with its alignment, thin borders where
 * asked, the report font for the book's language and, for format styles, a data format. A second
 * map keeps styles that callers register under any key object and look up later.
 */
package jp.co.zaltefen.trans2.common.excel;

import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ReportConfig;

import org.apache.poi.ss.usermodel.CellStyle;
import org.apache.poi.ss.usermodel.Font;
import org.apache.poi.ss.usermodel.Workbook;

/**
 * ブックのセルスタイル. 既定のスタイル(罫線付き・罫線なし)はブックに1つずつ作って使い回す。
 * サブクラスの独自のスタイルは setTemplateStyle でキー(行の種類など)に登録する。
 */
public class TExcelCellStyleManager {

	/** ブック */
	protected TExcel book;

	/** 既定のスタイル */
	private Map<String, CellStyle> styles = new HashMap<String, CellStyle>();

	/** 登録されたスタイル */
	private Map<Object, CellStyle> templateStyles = new HashMap<Object, CellStyle>();

	/**
	 * @param book ブック
	 */
	public TExcelCellStyleManager(TExcel book) {
		this.book = book;
	}

	/**
	 * @return 帳票のフォント(呼ぶたびに新しく作る)
	 */
	public Font getFontStyle() {
		// A new font is created in the workbook on every call. The cached styles call this only
		// once per key, so repeated style lookups add no further fonts.
		Font font = book.workBook.createFont();
		font.setFontName(ReportConfig.getExcelFontName(book.getLanguageCode()));
		return font;
	}

	/**
	 * @param point 文字の大きさ(ポイント)
	 * @return 帳票のフォント(呼ぶたびに新しく作る)
	 */
	public Font getFontStyle(short point) {
		Font font = getFontStyle();
		font.setFontHeightInPoints(point);
		return font;
	}

	/** @return 見出し(中央寄せ・塗りつぶし・罫線) */
	public CellStyle getHeaderStyle() {
		return getStyle("header", CellStyle.ALIGN_CENTER, true);
	}

	/** @return 左寄せ・罫線 */
	public CellStyle getLeftStyle() {
		return getStyle("left", CellStyle.ALIGN_LEFT, true);
	}

	/** @return 中央寄せ・罫線 */
	public CellStyle getCenterStyle() {
		return getStyle("center", CellStyle.ALIGN_CENTER, true);
	}

	/** @return 右寄せ・罫線 */
	public CellStyle getRightStyle() {
		return getStyle("right", CellStyle.ALIGN_RIGHT, true);
	}

	/** @return 左寄せ・罫線なし */
	public CellStyle getLeftStyleNoneBorder() {
		return getStyle("leftNoneBorder", CellStyle.ALIGN_LEFT, false);
	}

	/** @return 右寄せ・罫線なし */
	public CellStyle getRightStyleNoneBorder() {
		return getStyle("rightNoneBorder", CellStyle.ALIGN_RIGHT, false);
	}

	/** @return 日付(yyyy/mm/dd)・中央寄せ・罫線 */
	public CellStyle getDateStyle() {
		return getFormatStyle("date", CellStyle.ALIGN_CENTER, "yyyy/mm/dd");
	}

	/**
	 * @param format 表示書式
	 * @return 数値(右寄せ・罫線)
	 */
	public CellStyle getNumberStyle(String format) {
		// The key carries the format text, so "#,##0" and "#,##0.00" each get their own cached
		// style, while repeated calls with one format share a single style.
		return getFormatStyle("number:" + format, CellStyle.ALIGN_RIGHT, format);
	}

	/**
	 * @param key キー
	 * @return 登録されたスタイル(なしは null)
	 */
	public CellStyle getTemplateStyle(Object key) {
		// Keys are matched by equals and hashCode, so a lookup with an equal key finds the
		// registered style.
		return templateStyles.get(key);
	}

	/**
	 * @param key キー
	 * @param style スタイル
	 */
	public void setTemplateStyle(Object key, CellStyle style) {
		// Registering again under a key that is already there replaces the earlier style.
		templateStyles.put(key, style);
	}

	private CellStyle getFormatStyle(String key, short align, String format) {
		// The cache is checked first so that the data format is set only on the style that is
		// newly created below.
		CellStyle style = styles.get(key);
		if (style == null) {
			// getStyle creates the style and caches it under the same key, so the format set on
			// the next line stays on the cached instance.
			style = getStyle(key, align, true);
			style.setDataFormat(book.workBook.createDataFormat().getFormat(format));
		}
		return style;
	}

	private CellStyle getStyle(String key, short align, boolean border) {
		CellStyle style = styles.get(key);
		if (style == null) {
			Workbook wb = book.workBook;
			style = wb.createCellStyle();
			style.setAlignment(align);
			if (border) {
				style.setBorderTop(CellStyle.BORDER_THIN);
				style.setBorderBottom(CellStyle.BORDER_THIN);
				style.setBorderLeft(CellStyle.BORDER_THIN);
				style.setBorderRight(CellStyle.BORDER_THIN);
			}
			// Only the "header" key gets a solid fill; the fill colour index is used as it stands.
			if ("header".equals(key)) {
				style.setFillPattern(CellStyle.SOLID_FOREGROUND);
				style.setFillForegroundColor((short) 22);
			}
			style.setFont(getFontStyle());
			styles.put(key, style);
		}
		return style;
	}
}
