/*
 * Builds an in-memory .xls workbook with Apache POI HSSF that lists received messages, one row per
 * input string, and can also render such strings as comma-separated text. initExcelLayout must run
 * first: it creates the workbook, the shared font and cell styles, names the single sheet and
 * writes the header row at row 0. createExcelReport then appends detail rows after the last used
 * row, and getExcelBinary serializes the workbook. Each input string is split on "/", and fields 1
 * to 5 fill the five columns. getCsvBinary works on its input list alone and does not touch the
 * workbook.
 */
package jp.co.zaltefen.trans.account.pc.excel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFHeader;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.HSSFColor;

/**
 * 他システムからの入力データ受信のメッセージExcel出力
 */
public class AnotherSystemDataReceiptExcel extends ExcelList {

	/** ヘッダID */
	public static final String[] HEADER_IDS = { "C10062",
			"C02458",
			"C02459",
			"C00605",
			"C01589"
	};

	/** 明細行の開始行 */
	private static final int DETAIL_ROWNUM = 0;

	/** フォント Regular */
	private static final String FONT_STYLE_REGULAR = "Regular";

	/** Excel書出フォントサイズ */
	public static final short EXCEL_FONT_SIZE = 11;

	/** シート名 */
	private String SHEET_NAME = null;

	/** ワークブック */
	private HSSFWorkbook workbook = null;

	/** 明細データ 横罫線スタイル 左詰め */
	private HSSFCellStyle detailStyleLeft = null;

	/** 明細データ 横罫線スタイル 右詰め */
	private HSSFCellStyle detailStyleRight = null;

	/** 明細データ 横罫線スタイル 中央詰め */
	private HSSFCellStyle detailStyleCenter = null;

	/** 明細データ フォント */
	private HSSFFont detailFont = null;

	/** 枠罫線スタイル */
	private HSSFCellStyle headStyle = null;

	/**
	 * コンストラクター
	 * 
	 * @param lang 言語コード
	 */
	public AnotherSystemDataReceiptExcel(String lang) {
		// Hands the language code to ExcelList. The inherited getWord, getWordList and getFont
		// calls supply the sheet name, headers and font name.
		super(lang);
	}

	/**
	 * Excelレイアウトの初期化
	 */
	public void initExcelLayout() {

		// A fresh workbook on each call discards earlier rows. setFont must run before
		// setSheetStyle, because every cell style is given detailFont.
		workbook = new HSSFWorkbook();
		// デフォルトのフォントの設定
		setFont();
		// Excelの出力シートの初期化
		HSSFSheet sheet = workbook.createSheet();
		// The name is kept in a field because createExcelReport looks the sheet up by this same
		// name.
		SHEET_NAME = getWord("C02018");

		// 印刷レイアウト設定
		sheet.getPrintSetup().setLandscape(true);
		// The printed page header shows the sheet name centered, in the same font name and
		// 11-point size as the cells.
		HSSFHeader header = sheet.getHeader();
		// Sheet名をセットする。
		header.setCenter(HSSFHeader.font(getFont(), FONT_STYLE_REGULAR) + HSSFHeader.fontSize(EXCEL_FONT_SIZE)
				+ SHEET_NAME);

		// ブックにシート名称を設定
		workbook.setSheetName(0, SHEET_NAME);

		// Cellスタイルの設定
		setSheetStyle(sheet);

		// 明細タイトル作成
		createDetailTitle(sheet);
	}

	/**
	 * Excelレポートの作成
	 * 
	 * @param lstData
	 *            出力データ
	 */
	public void createExcelReport(List lstData) {

		// workbook is null until initExcelLayout has run, so calling this method first throws
		// NullPointerException.
		HSSFSheet sheet = workbook.getSheet(SHEET_NAME);
		// After initExcelLayout, only header row 0 exists, so detail rows start at 1. For example,
		// three strings fill rows 1 to 3, and a later call continues from row 4.
		int nextRowIndex = sheet.getLastRowNum() + 1;

		// 明細部の設定
		String[] reportDetailData = null;

		for (int i = 0; i < lstData.size(); i++) {

			// The -1 limit keeps trailing empty fields, so "/a/b/c/d/" still yields six parts and
			// index 5 exists as an empty string.
			reportDetailData = Util.avoidNull(lstData.get(i)).split("/", -1);

			if (reportDetailData != null) {
				// Row i of the input lands at nextRowIndex + i.
				HSSFRow newrow = sheet.createRow(nextRowIndex + i);
				// Excelファイルの書き込み
				createDetailValue(newrow, reportDetailData);
			}
		}
	}

	/**
	 * CSVデータの作成
	 * 
	 * @param lstData
	 *            出力データ
	 * @return byte[] CSVデータ
	 * @throws IOException
	 */
	public byte[] getCsvBinary(List lstData) throws IOException {

		ByteArrayOutputStream byteArrayOutputStream = null;
		PrintWriter printWriter = null;
		try {
			byteArrayOutputStream = new ByteArrayOutputStream();
			// PrintWriter over an OutputStream encodes with the platform default charset, so the
			// bytes depend on the JVM's encoding.
			printWriter = new PrintWriter(byteArrayOutputStream);

			// 明細部の設定
			String[] csvDate = null;
			for (int i = 0; i < lstData.size(); i++) {

				// Without a limit, split drops trailing empty fields, so "a/b//" yields two parts.
				// A string made only of slashes yields an empty array, and csvDate[0] then throws
				// ArrayIndexOutOfBoundsException.
				csvDate = Util.avoidNull(lstData.get(i)).split("/");

				StringBuffer stringBuffer = new StringBuffer();
				// Fields are joined by commas, with null or "null" replaced by a space. For
				// example, "a/null/b" becomes "a, ,b".
				stringBuffer.append(obj2Str(csvDate[0], " "));
				for (int j = 1; j < csvDate.length; j++) {
					stringBuffer.append(",");
					stringBuffer.append(obj2Str(csvDate[j], " "));
				}
				// println ends the line with the platform line separator. flush pushes the
				// buffered text into the byte stream before toByteArray reads it.
				printWriter.println(stringBuffer.toString());
				printWriter.flush();
			}
			return byteArrayOutputStream.toByteArray();
		} finally {
			if (byteArrayOutputStream != null) {
				byteArrayOutputStream.close();
			}
			if (printWriter != null) {
				printWriter.close();
			}
		}
	}

	/**
	 * バイナリExcelデータ
	 * 
	 * @return バイナリデータ
	 * @throws IOException
	 */
	public byte[] getExcelBinary() throws IOException {

		ByteArrayOutputStream fileOut = null;
		try {
			// Serializes the whole workbook into memory, so initExcelLayout and createExcelReport
			// must already have run.
			fileOut = new ByteArrayOutputStream();
			// 書き込み
			workbook.write(fileOut);
			fileOut.flush();
			// バイナリ
			return fileOut.toByteArray();
		} finally {
			if (fileOut != null) {
				fileOut.close();
			}
		}
	}

	/**
	 * 明細タイトルの設定
	 * 
	 * @param sheet
	 *            対象シート
	 */
	private void createDetailTitle(HSSFSheet sheet) {

		// 行の生成
		HSSFRow row = sheet.createRow(DETAIL_ROWNUM);
		// The header row is 15 points high.
		row.setHeightInPoints(15);

		// セルの生成
		HSSFCell cell = null;

		// セルにデータを挿入する。
		String[] headers = getWordList(HEADER_IDS);
		// Writes one grey header cell per text that getWordList returns for the five IDs in
		// HEADER_IDS.
		for (int i = 0; i < headers.length; i++) {
			cell = row.createCell((short) i);
			cell.setCellValue(headers[i]);
			cell.setCellStyle(this.headStyle);
		}
	}

	/**
	 * 明細部初期値の設定
	 * 
	 * @param newRow
	 *            Excel行
	 * @param detailData
	 *            データ
	 */
	private void createDetailValue(HSSFRow newRow, String[] detailData) {

		// セルの生成
		HSSFCell cell = null;

		// セルにデータを挿入する。
		cell = newRow.createCell((short) 0);
		// detailData[0] is skipped, and columns 0 to 4 take fields 1 to 5. An array with fewer
		// than six parts throws ArrayIndexOutOfBoundsException.
		cell.setCellType(HSSFCell.CELL_TYPE_STRING);
		cell.setCellValue(obj2Str(detailData[1], " "));
		cell.setCellStyle(detailStyleLeft);

		cell = newRow.createCell((short) 1);
		cell.setCellType(HSSFCell.CELL_TYPE_STRING);
		// Every hyphen becomes a slash, so "1-2-3" is shown as "1/2/3".
		cell.setCellValue(obj2Str(detailData[2].replaceAll("-", "/"), " "));
		cell.setCellStyle(detailStyleLeft);

		cell = newRow.createCell((short) 2);
		cell.setCellType(HSSFCell.CELL_TYPE_STRING);
		cell.setCellValue(obj2Str(detailData[3], " "));
		cell.setCellStyle(detailStyleLeft);

		cell = newRow.createCell((short) 3);
		cell.setCellType(HSSFCell.CELL_TYPE_NUMERIC);
		cell.setCellValue(obj2Str(detailData[4], " "));
		cell.setCellStyle(detailStyleLeft);

		cell = newRow.createCell((short) 4);
		cell.setCellType(HSSFCell.CELL_TYPE_STRING);
		cell.setCellValue(obj2Str(detailData[5], " "));
		// All five detail cells use detailStyleLeft.
		cell.setCellStyle(detailStyleLeft);
	}

	/**
	 * デフォルトのフォントを生成する。
	 */
	private void setFont() {
		// フォントのスタイルを生成する。
		detailFont = workbook.createFont();
		// フォント設定 ヘッダ、ラベルの共通フォントを生成する。
		detailFont.setFontName(getFont());
		// One font object is shared by the header style and all detail styles.
		detailFont.setFontHeightInPoints(EXCEL_FONT_SIZE);
	}

	/**
	 * シートのスタイルの設定
	 * 
	 * @param sheet 対象シート
	 */
	private void setSheetStyle(HSSFSheet sheet) {
		this.setTitleStyle();
		this.setSheetWidth(sheet);
	}

	/**
	 * シートの横幅の設定
	 * 
	 * @param sheet 対象シート
	 */
	private void setSheetWidth(HSSFSheet sheet) {

		// 列幅を設定する。
		sheet.setColumnWidth((short) 0, (short) 6400);
		// Widths are in 1/256 of a character: 6400 is about 25 characters, 2400 about 9, and 32000
		// about 125 for the last column.
		sheet.setColumnWidth((short) 1, (short) 6400);
		sheet.setColumnWidth((short) 2, (short) 2400);
		sheet.setColumnWidth((short) 3, (short) 6400);
		sheet.setColumnWidth((short) 4, (short) 32000);
	}

	/**
	 * タイトルスタイルの設定
	 */
	private void setTitleStyle() {

		// タイトルスタイル生成
		this.detailStyleCenter = workbook.createCellStyle();

		// Every style gets thin borders on all four sides, so the cells form a grid.
		detailStyleCenter.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		detailStyleCenter.setBorderRight(HSSFCellStyle.BORDER_THIN);
		detailStyleCenter.setBorderTop(HSSFCellStyle.BORDER_THIN);
		detailStyleCenter.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		detailStyleCenter.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		// Of the two setAlignment calls, the later one decides, so this style is centered.
		detailStyleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		detailStyleCenter.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		detailStyleCenter.setFont(detailFont);

		// タイトルスタイル生成
		this.detailStyleLeft = workbook.createCellStyle();

		detailStyleLeft.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		detailStyleLeft.setBorderRight(HSSFCellStyle.BORDER_THIN);
		detailStyleLeft.setBorderTop(HSSFCellStyle.BORDER_THIN);
		detailStyleLeft.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		detailStyleLeft.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		// The later setAlignment call leaves this style left-aligned.
		detailStyleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		detailStyleLeft.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		detailStyleLeft.setFont(detailFont);

		// タイトルスタイル生成
		this.detailStyleRight = workbook.createCellStyle();

		detailStyleRight.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		detailStyleRight.setBorderRight(HSSFCellStyle.BORDER_THIN);
		detailStyleRight.setBorderTop(HSSFCellStyle.BORDER_THIN);
		detailStyleRight.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		detailStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		// Both setAlignment calls set right alignment.
		detailStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		detailStyleRight.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		detailStyleRight.setFont(detailFont);

		this.headStyle = workbook.createCellStyle();
		// SOLID_FOREGROUND is what makes the 25 percent grey foreground color visible as the
		// header background.
		headStyle.setFillForegroundColor(HSSFColor.GREY_25_PERCENT.index);
		headStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);

		headStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		headStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		headStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		headStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		headStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		headStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		headStyle.setVerticalAlignment(HSSFCellStyle.VERTICAL_CENTER);
		headStyle.setFont(detailFont);
	}

	/**
	 * オブジェクトを文字列に変換する。nullまたは"null"の場合はデフォルト値を返す。
	 * 
	 * @param obj 対象オブジェクト
	 * @param strDefault デフォルト値
	 * @return 文字列
	 */
	private String obj2Str(Object obj, String strDefault) {
		// The text "null", which String.valueOf gives for a null reference, is treated like a real
		// null and replaced by the default.
		if (obj == null || "null".equals(obj.toString())) {
			return strDefault;
		}

		return obj.toString();
	}
}
