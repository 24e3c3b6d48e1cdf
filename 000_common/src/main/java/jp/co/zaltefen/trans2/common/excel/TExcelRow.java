/*
 * Fills one worksheet row from left to right. Each addCell overload picks a style from the book's
 * style manager, creates the cell at the next column and writes the value. A null value leaves the
 * cell empty but still styled. Numeric text is parsed into a BigDecimal and written with a number
 * format built from its decimal places, so the string and number overloads end in the same path.
 */
package jp.co.zaltefen.trans2.common.excel;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.ss.usermodel.CellStyle;

/**
 * Excelの行. addCell は左の列から順にセルを足す。null の値は空のセルになる。
 */
public class TExcelRow {

	/** ブック */
	protected TExcel book;

	/** 行 */
	public HSSFRow row;

	/** 次に足すセルの列番号 */
	protected int columnNo = 0;

	/**
	 * @param book ブック
	 * @param row 行
	 */
	public TExcelRow(TExcel book, HSSFRow row) {
		this.book = book;
		this.row = row;
	}

	/**
	 * 文字のセル(左寄せ)を足す
	 */
	public void addCell(String value) {
		addCell(value, book.getCellStyleManager().getLeftStyle());
	}

	/**
	 * 文字のセルを指定のスタイルで足す
	 */
	public void addCell(String value, CellStyle style) {
		HSSFCell cell = nextCell(style);
		if (value != null) {
			cell.setCellValue(value);
		}
	}

	/**
	 * 数字なら数値のセル(小数部の桁数どおり)、それ以外は文字のセルを足す
	 * 
	 * @param value 値
	 * @param decimalPoint 小数部の桁数
	 */
	public void addCell(String value, int decimalPoint) {
		if (Util.isNumber(value)) {
			// Commas are removed before parsing, so "1,234.5" becomes 1234.5 and is written as a
			// number.
			addCell(new BigDecimal(value.replace(",", "")), decimalPoint);
		} else {
			addCell(value);
		}
	}

	/**
	 * 数値のセル(小数部は値どおり)を足す
	 */
	public void addCell(BigDecimal value) {
		// A negative scale is clamped to 0: 1E+3 has scale -3 and gets 0 decimal places. A null
		// value also uses 0 and produces an empty cell.
		addCell(value, value == null ? 0 : Math.max(value.scale(), 0));
	}

	/**
	 * 数値のセルを足す
	 * 
	 * @param decimalPoint 小数部の桁数
	 */
	public void addCell(BigDecimal value, int decimalPoint) {
		addCell(value, NumberFormatUtil.makeNumberFormat(decimalPoint));
	}

	/**
	 * 数値のセルを Excel の表示書式で足す
	 * 
	 * @param format 表示書式
	 */
	public void addCell(BigDecimal value, String format) {
		HSSFCell cell = nextCell(book.getCellStyleManager().getNumberStyle(format));
		if (value != null) {
			// The value is stored as a double, so digits beyond double precision are not kept in
			// the cell.
			cell.setCellValue(value.doubleValue());
		}
	}

	/**
	 * 整数のセルを足す
	 */
	public void addCell(int value) {
		addCell(BigDecimal.valueOf(value), 0);
	}

	/**
	 * 日付のセル(yyyy/mm/dd)を足す
	 */
	public void addCell(Date value) {
		HSSFCell cell = nextCell(book.getCellStyleManager().getDateStyle());
		if (value != null) {
			cell.setCellValue(value);
		}
	}

	/**
	 * 値のないセルを指定のスタイルで足す
	 */
	public void addEmptyCellWithStyle(CellStyle style) {
		nextCell(style);
	}

	private HSSFCell nextCell(CellStyle style) {
		// The column advances on every call, including null values and addEmptyCellWithStyle, so
		// later cells stay under their headers.
		HSSFCell cell = row.createCell(columnNo++);
		cell.setCellStyle(style);
		return cell;
	}
}
