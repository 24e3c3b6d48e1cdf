package jp.co.zaltefen.trans2.common.excel;

import java.math.BigDecimal;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;

/**
 * Excelシート. addColumn で1行目に見出しと列幅を足し、addRow で次の行を足す。getString などで値を読む。
 */
public class TExcelSheet {

	/** ブック */
	public TExcel book;

	/** シート */
	public HSSFSheet sheet;

	/** 次に足す行の番号 */
	protected int rowNo = 0;

	/** 次に足す見出しの列番号 */
	protected int columnNo = 0;

	/**
	 * @param book ブック
	 * @param sheet シート
	 */
	public TExcelSheet(TExcel book, HSSFSheet sheet) {
		this.book = book;
		this.sheet = sheet;
	}

	/**
	 * 1行目へ見出しを足し、その列の幅を設定する
	 * 
	 * @param title 見出し
	 * @param width 列幅(1/256文字)
	 */
	public void addColumn(String title, int width) {
		HSSFRow header = sheet.getRow(0);
		if (header == null) {
			header = sheet.createRow(0);
		}
		HSSFCell cell = header.createCell(columnNo);
		cell.setCellValue(title);
		cell.setCellStyle(book.getCellStyleManager().getHeaderStyle());
		sheet.setColumnWidth(columnNo, width);
		columnNo++;
		if (rowNo == 0) {
			rowNo = 1;
		}
	}

	/**
	 * @return 足した行
	 */
	public TExcelRow addRow() {
		return new TExcelRow(book, sheet.createRow(rowNo++));
	}

	/**
	 * @param rowNo 次に足す行の番号
	 */
	public void setRowNo(int rowNo) {
		this.rowNo = rowNo;
	}

	/**
	 * @param column 列番号
	 * @param width 列幅(1/256文字)
	 */
	public void setColumnWidth(int column, int width) {
		sheet.setColumnWidth(column, width);
	}

	/**
	 * 印刷時に自動で改ページする
	 */
	public void setAutobreaksPrint() {
		sheet.setAutobreaks(true);
	}

	/**
	 * @param height 印刷を縦何ページに収めるか
	 */
	public void setFitHeight(int height) {
		sheet.getPrintSetup().setFitHeight((short) height);
	}

	/**
	 * @param width 印刷を横何ページに収めるか
	 */
	public void setFitWidth(int width) {
		sheet.getPrintSetup().setFitWidth((short) width);
	}

	/**
	 * 表示倍率を numerator/denominator にする
	 */
	public void setZoom(int numerator, int denominator) {
		sheet.setZoom(numerator, denominator);
	}

	/**
	 * 印刷の余白を設定する
	 * 
	 * @param margin 1:左 2:右 3:上 4:下
	 * @param inch インチ
	 */
	public void setMargin(int margin, double inch) {
		sheet.setMargin((short) (margin - 1), inch);
	}

	/**
	 * 印刷時に水平方向の中央に置く
	 */
	public void setHorizontallyCenterPrint() {
		sheet.setHorizontallyCenter(true);
	}

	/**
	 * @return 最後の行の番号(0～)
	 */
	public int getRowCount() {
		return sheet.getLastRowNum();
	}

	/**
	 * @param row 行番号(0～)
	 * @param column 列番号(0～)
	 * @return セルの値(数値はそのまま、文字列は文字列、空・なしは null)
	 */
	public Object getValue(int row, int column) {
		HSSFCell cell = getCell(row, column);
		if (cell == null) {
			return null;
		}
		int type = cell.getCellType() == Cell.CELL_TYPE_FORMULA ? cell.getCachedFormulaResultType() : cell.getCellType();
		switch (type) {
			case Cell.CELL_TYPE_NUMERIC:
				return BigDecimal.valueOf(cell.getNumericCellValue());
			case Cell.CELL_TYPE_STRING:
				return cell.getStringCellValue();
			case Cell.CELL_TYPE_BOOLEAN:
				return Boolean.valueOf(cell.getBooleanCellValue());
			default:
				return null;
		}
	}

	/**
	 * @param row 行番号(0～)
	 * @param column 列番号(0～)
	 * @return セルの表示どおりの文字列(なしは "")
	 */
	public String getString(int row, int column) {
		HSSFCell cell = getCell(row, column);
		if (cell == null) {
			return "";
		}
		return new DataFormatter().formatCellValue(cell).trim();
	}

	/**
	 * @param row 行番号(0～)
	 * @param column 列番号(0～)
	 * @return セルの数値(空は null)
	 * @throws NumberFormatException 数値でない場合
	 */
	public BigDecimal getDecimal(int row, int column) {
		Object value = getValue(row, column);
		if (value == null || value instanceof BigDecimal) {
			return (BigDecimal) value;
		}
		String str = value.toString().trim().replace(",", "");
		return str.length() == 0 ? null : new BigDecimal(str);
	}

	/**
	 * @param row 行番号(0～)
	 * @param column 列番号(0～)
	 * @return "A1" の形のセル番地
	 */
	public static String toExcelNo(int row, int column) {
		StringBuilder name = new StringBuilder();
		for (int c = column; c >= 0; c = c / 26 - 1) {
			name.insert(0, (char) ('A' + c % 26));
		}
		return name.toString() + (row + 1);
	}

	private HSSFCell getCell(int row, int column) {
		HSSFRow r = sheet.getRow(row);
		return r == null ? null : r.getCell(column);
	}
}
