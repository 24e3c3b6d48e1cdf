/*
 * Builds a one-sheet Excel workbook in memory from a ReportExcelDefine. The constructor names the
 * sheet, writes the header in row 0 and sets the column widths. createExcel then adds one row per
 * entity, using the define's convertDataToList and convertDataCellStyle, and getBinary turns the
 * workbook into bytes. A column whose width is missing or not above zero is dropped from the
 * header, the data and the width settings alike, so the cells that remain are packed to the left
 * in the define's order. The workbook and the sheet name are state that all these steps share.
 */
package jp.co.zaltefen.trans.master.common;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ReportConfig;
import jp.co.zaltefen.trans.common.message.MessageUtil;
import jp.co.zaltefen.trans.common.util.StringUtil;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * ReportExcelDefineインターフェースを用い、各機能ごとのExcel出力用のユニークな機能を提供するクラス.<br>
 * <br>
 * 使用方法：<br>
 * (1) ReportExcelDefineの実装クラスを作成する。<br>
 * (2) ReportExcelDefineと言語コードを本クラスのコンストラクタへ渡す<br>
 * 　  new OutputUtil(ReportExcelDefine, langCode)<br>
 * (3) Enity群を本クラスの【createExcel(List entities)】メソッドへ渡す。<br>
 * 　  outputUtil.createExcel(List entities);<br>
 * (4) (1)の実装クラス側でconvertDataToList(Object, String)メソッドで、１行ずつ処理を行う。<br>
 * (5) getBinary()でExcel情報をバイナリとして取得する。<br>
 * (6) 処理終了<br>
 */
public class OutputUtil {
	
	/** Workbookファイル */
	private HSSFWorkbook wb = new HSSFWorkbook();
	
	/** EXCEL出力定義IF */
	private ReportExcelDefine reportDefine = null;
	
	/** 出力するSheet名 */
	private String sheetName;
	
	/** システム言語コード */
	private String langCode;

	/** 出力するフォントスタイル */
    private String font;
	
	/**
	 *  コンストラクタ
	 * @param reportDefine
	 * @param langCode
	 */
	public OutputUtil(ReportExcelDefine reportDefine, String langCode){
		// デフォルト情報を設定
		this.reportDefine = reportDefine;
        // Kept for createExcel, which hands it to convertDataToList for every entity.
        this.langCode = langCode;
        
        // Excel Fontの取得
        font = ReportConfig.getExcelFontName(langCode);
        
		// Excel定義(Sheet)の作成
        wb = new HSSFWorkbook();
        // The workbook holds only this sheet, so the sheet is at index 0 and setSheetName(0, ...)
        // below names it.
        HSSFSheet sheet = wb.createSheet();
        
    	sheetName = reportDefine.getSheetName();
    	
    	// A non-null name is used as a message key and looked up for the current language.
    	if (sheetName != null) {
    		sheetName = MessageUtil.getWord(langCode, sheetName);
    	}
    	// シート名に不正文字が入っていたら取り除いてしまう。
    	sheetName = sheetName.replace(":", "").replace("\\", "").replace("/", "")
    			.replace("?", "").replace("*", "").replace("[", "").replace("]", "");
    	// Excel limits sheet names to 31 characters, so the cleaned name is cut through
    	// StringUtil.leftBX with that limit.
    	sheetName = StringUtil.leftBX(sheetName, 31);
        // createExcel later finds the sheet by this exact stored name, so sheetName must keep the
        // value set here.
        wb.setSheetName(0, sheetName);
		HSSFRow newrow = sheet.createRow(0); // sheetの1行目
		/////////////////////////////////////////////////////
		//   1行目の作成 ( ヘッダ部分 ) //
		/////////////////////////////////////////////////////
		String[] headerTexts = reportDefine.getHeaderTexts(); // 列ヘッダ部分のヘッダテキストを取得
		// The widths are read before the headers so that each header can be kept or dropped by the
		// width at the same index.
		short[] columnWidths = reportDefine.getColumnWidths();
		if(headerTexts != null) {
			// Example: with widths {10, 0, 8}, headers 0 and 2 go to cells 0 and 1.
			short p = 0; // celsの連番(headerssの連番は、columnWidthsで不要項目判断時に歯抜けになっているので。）
			for(short i = 0; i < headerTexts.length; i++) {
				short columnWidth = 0;
				// If the widths array is shorter than the headers, any header past its end gets
				// width 0 and is dropped.
				if(columnWidths != null && columnWidths.length > i) {
					columnWidth = columnWidths[i];
				}
				if(columnWidth > 0) {
					HSSFCell newcell = newrow.createCell(p);
					String headerText = headerTexts[i];
					if(headerText != null) {
						headerText= MessageUtil.getWord(langCode, headerText);
					}
					newcell.setCellValue(headerText);
					// 罫線 
					HSSFCellStyle cellStyle = wb.createCellStyle();
					cellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
					cellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
					cellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
					cellStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
					cellStyle.setFillBackgroundColor((short) 49);
					cellStyle.setFillPattern((short) 9);
					cellStyle.setFillForegroundColor((short) 22);
					cellStyle.setFillPattern(HSSFCellStyle.SOLID_FOREGROUND);
					cellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
					// フォント指定
					cellStyle.setFont(getFontStyle());
					newcell.setCellStyle(cellStyle);
					p++;
				}
			}
		}
		// The same skipping rule as the header loop renumbers the columns, so the width at cell
		// position p matches header cell p.
		if(columnWidths != null) {
			short p = 0; //　cellsと同じにするために、再連番を振る。
			for(short j = 0; j < columnWidths.length; j++) {
				if(columnWidths[j] > 0) {
					// POI counts column width in 1/256 of a character and the code adds 5.
					// Example: a width of 10 gives (10 + 5) * 256 = 3840.
					sheet.setColumnWidth(p, (short)((columnWidths[j] + 5) * 256));
					p++;
				}
			}
		}
	}

	/**
	 * Excelファイルの作成
	 * @param entities
	 */
	public void createExcel(List entities) {
		// The sheet is looked up by the name the constructor stored.
		HSSFSheet sheet = wb.getSheet(sheetName);
        // 左詰
		HSSFCellStyle cellStyleLeft = wb.createCellStyle();
		// 右詰
		HSSFCellStyle cellStyleRight = wb.createCellStyle();
		// 中央詰
		HSSFCellStyle cellStyleCenter = wb.createCellStyle();
		// 日付
		HSSFCellStyle cellStyleDate = wb.createCellStyle();
		cellStyleLeft.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		cellStyleLeft.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		cellStyleLeft.setBorderRight(HSSFCellStyle.BORDER_THIN);
		cellStyleLeft.setBorderTop(HSSFCellStyle.BORDER_THIN);
		cellStyleLeft.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		cellStyleLeft.setFont(getFontStyle());

		cellStyleRight.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		cellStyleRight.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		cellStyleRight.setBorderRight(HSSFCellStyle.BORDER_THIN);
		cellStyleRight.setBorderTop(HSSFCellStyle.BORDER_THIN);
		cellStyleRight.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		cellStyleRight.setFont(getFontStyle());
		cellStyleDate.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		cellStyleDate.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		cellStyleDate.setBorderRight(HSSFCellStyle.BORDER_THIN);
		cellStyleDate.setBorderTop(HSSFCellStyle.BORDER_THIN);
		cellStyleDate.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		cellStyleDate.setDataFormat(HSSFDataFormat.getBuiltinFormat("m/d/yy"));
		cellStyleDate.setFont(getFontStyle());

		cellStyleCenter.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		cellStyleCenter.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		cellStyleCenter.setBorderRight(HSSFCellStyle.BORDER_THIN);
		cellStyleCenter.setBorderTop(HSSFCellStyle.BORDER_THIN);
		cellStyleCenter.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		cellStyleCenter.setFont(getFontStyle());
		
		
		// Row 0 is always created in the constructor, so the first call starts at row 1. A second
		// call adds its rows after the ones already written.
		int nextRowIndex = sheet.getLastRowNum() + 1;
		short[] columnWidths = reportDefine.getColumnWidths();
		for(int i = 0; i < entities.size(); i++) {
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);
			Object entity = entities.get(i);
			// The define turns one entity into a list of values in its column order, which is the
			// same order as getColumnWidths.
			List list = reportDefine.convertDataToList(entity, langCode); 
			// 途中でレイアウトが変則的になる場合の対応。
			Map<Integer, String> map = new LinkedHashMap<Integer, String>();
			// The style map is asked for again for each row, and its keys are list indexes.
			map = reportDefine.convertDataCellStyle();
			short p = 0; // celsの連番(listの連番は、columnWidthsで不要項目判断時に歯抜けになっているので。）
			for(int j = 0; j < list.size(); j++) {
				Object obj = list.get(j);
				short columnWidth = 0;
				// Values past the end of the widths array get width 0 and are not written.
				if(columnWidths != null && columnWidths.length > j) {
					columnWidth = columnWidths[j];
				}
				if(columnWidth > 0) {
					HSSFCell newcell = newrow.createCell(p);
					// Left alignment is the default. The type checks below may replace it.
					newcell.setCellStyle(cellStyleLeft);
					// 値をセット
					if(obj instanceof Number) {
						Number num = (Number)obj;
						// Any Number is stored as its double value.
						newcell.setCellValue(num.doubleValue());
						newcell.setCellStyle(cellStyleRight);
					} else if (obj instanceof Date) {
						java.util.Date date = (java.util.Date)obj;
						newcell.setCellValue(date);
						// Dates get the built-in "m/d/yy" format with centred alignment.
						newcell.setCellStyle(cellStyleDate);
					} else if (obj instanceof FormatDecimal) {
						// A formatted number is written as its formatted text, right-aligned like
						// the other numbers.
						newcell.setCellValue(((FormatDecimal) obj).getFormatValue());
						newcell.setCellStyle(cellStyleRight);
					} else {   // 文字列など
						if(map != null) {
							// The style is looked up by list index j, not by cell index p, so the
							// map keys follow the define's full column order, dropped columns
							// included.
							if (map.get(j).equals("right")) {
								newcell.setCellStyle(cellStyleRight);
							} else if (map.get(j).equals("center")) {
								newcell.setCellStyle(cellStyleCenter);
							} else {
								newcell.setCellStyle(cellStyleLeft);
							}
						}
						// A null value is written as an empty string.
						newcell.setCellValue(obj ==null ? "" : obj.toString());
					}
					p++;
				}
			}
		}
	}
	
	/**
	 * Excel用フォントの取得
	 * @return Excel用フォント
	 */
	protected HSSFFont getFontStyle() {
		// Each call adds a new font to the workbook, so every cell style built here gets its own
		// font named by the configured font.
		HSSFFont hssfFont = wb.createFont();
		hssfFont.setFontName(font);
		return hssfFont;
	}
	
	/**
	 * Excelをバイナリへ変換
	 * @return バイナリ
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		ByteArrayOutputStream fileOut = null;
		try {
			fileOut= new ByteArrayOutputStream();
			// Writes the whole workbook, with every row added so far, into the in-memory stream.
			wb.write(fileOut);
			fileOut.flush();
			return fileOut.toByteArray();
		} finally {
			if (fileOut!=null) {
				fileOut.close();
			}
		}
	}
}
