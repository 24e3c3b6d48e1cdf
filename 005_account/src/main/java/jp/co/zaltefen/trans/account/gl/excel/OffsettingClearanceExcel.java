/*
 * Fills the first sheet of the GL0370.xls template with a period clearance report and returns it
 * as .xls bytes. The constructor loads the template and builds the cell styles. createReport then
 * writes header cells from the data map and splits the detail rows into pages of 38, calling
 * setDtlList once per page. Each call appends detail rows, blank padding, a Total row and a
 * Balance row, and returns its last row index so the next page continues below it. getBinary
 * serialises only what has already been written. The sheet, current row and cell, and the style
 * objects are instance state shared by these methods.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.except.TException;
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
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * 期ごとの相殺のExcelをクラス
 */
public class OffsettingClearanceExcel {

	/** エクセルのワークブック */
	private HSSFWorkbook workbook;

	/** 明細行の高さ */
	static short DTL_ROW_HIGHT = 330;

	/** 合計行の高さ */
	static short TOTAL_ROW_HIGHT = 500;

	/** 明細行の文字左揃えのスタイル */
	HSSFCellStyle dtlLeftStyle = null;

	/** 明細行の文字左揃えのスタイル */
	HSSFCellStyle dtlLeftTopStyle = null;

	/** 明細行の文字中央揃えのスタイル */
	HSSFCellStyle dtlCenterCellStyle = null;

	/** 明細行の文字中央揃えのスタイル */
	HSSFCellStyle dtlCenterCellTopStyle = null;
	
	/** 明細行の文字中央揃え＋左枠線のスタイル */
	HSSFCellStyle dtlCenterLeftCellStyle = null;

	/** 明細行の文字中央揃え＋左枠線のスタイル */
	HSSFCellStyle dtlCenterLeftCellTopStyle = null;

	/** 明細行の借方のスタイル */
	HSSFCellStyle dtlDebitCellStyle = null;

	/** 明細行の貸方のスタイル */
	HSSFCellStyle dtlCreditCellStyle = null;

	/** 明細行の借方のスタイル */
	HSSFCellStyle dtlDebitCellTopStyle = null;

	/** 明細行の貸方のスタイル */
	HSSFCellStyle dtlCreditCellTopStyle = null;

	/** 太字のスタイル */
	HSSFCellStyle dtlBoldCellStyle = null;

	/** 最終行のスタイル */
	HSSFCellStyle LastRowCellStyle = null;

	/** 最終行のスタイル */
	HSSFCellStyle LastRowLeftCellStyle = null;

	/** 最終行太字のスタイル */
	HSSFCellStyle LastBoldRowCellStyle = null;

	/** 合計の借方のスタイル */
	HSSFCellStyle amountDebitCellStyle = null;

	/** 合計の貸方のスタイル */
	HSSFCellStyle amountCreditCellStyle = null;

	/** フォーマット */
	HSSFDataFormat df = null;

	/** シート */
	HSSFSheet sheet = null;

	/** セル */
	HSSFCell newcell = null;

	/** 行 */
	HSSFRow newrow = null;

	/** フォーマットパターン */
	protected Map<String, HSSFCellStyle> decimalStyles = new TreeMap<String, HSSFCellStyle>();

	/**
	 * コンストラクタ。<br>
	 * 
	 */
	public OffsettingClearanceExcel() throws Exception {
		// Excelテンプレート読込み
		InputStream stream = ResourceUtil.getResourceAsStream(OffsettingClearanceExcel.class,
		        "GL0370.xls");
		// POIFSFileSystem reads the OLE2 container of the .xls stream and HSSFWorkbook parses the
		// workbook inside it; either throws IOException if the resource is not a readable .xls
		// file.
		POIFSFileSystem fs = new POIFSFileSystem(stream);
		this.workbook = new HSSFWorkbook(fs);

		// Only the first sheet is used, and every later write goes to it; newrow and newcell hold
		// nothing until createReport assigns them.
		sheet = this.workbook.getSheetAt(0);
		newcell = null;
		newrow = null;

		// スタイル作成
		setCellStyle();
	}

	/**
	 * Excelを作成
	 * 
	 * @param data :出力データ
	 * @param dtlList :明細データ
	 */
	public void createReport(Map data, List<String[]> dtlList) throws TException {
		//Excelの体裁を設定ファイルから取得して設定
		int column1Width = Integer.parseInt(ServerConfig.getProperty("trans.GL0370.column1.width"));
		// Integer.parseInt throws NumberFormatException when a property is missing or not numeric,
		// so all three width keys must be configured before createReport runs.
		int column2Width = Integer.parseInt(ServerConfig.getProperty("trans.GL0370.column2.width"));
		int column3Width = Integer.parseInt(ServerConfig.getProperty("trans.GL0370.column3.width"));

		// Columns 2 to 4 are the three configurable description columns filled in setDtlList. POI
		// measures widths in 1/256 of a character, and the values are cast to short, so configured
		// widths must fit in a short.
		sheet.setColumnWidth((short) 2, (short) column1Width);
		sheet.setColumnWidth((short) 3, (short) column2Width);
		sheet.setColumnWidth((short) 4, (short) column3Width);

		//Excelに出力データを設定
		//前期繰越、または2期以上の相殺データか判断
		newrow = sheet.getRow(1);
		// getRow and getCell return null for rows and cells absent from the template, so rows 1, 2
		// and 4 to 7 and the cells used below must already exist in GL0370.xls.
		newcell = newrow.getCell((short)0);
		// BALANCE_FLG also chooses the Balance column in setDtlList. With "2" this heading cell
		// keeps whatever the template holds; any other value, including null, writes the DATE
		// text.
		if(!"2".equals(data.get("BALANCE_FLG"))){
			//前期繰越または1期の相殺データの場合のみ、データを設定
			newcell.setCellValue("Due to " + (String) data.get("DATE"));
		}
		//処理実行日
		newrow = sheet.getRow(2);
		newcell = newrow.getCell((short)7);
		newcell.setCellValue((String) data.get("NOW_DATE"));
		//振替名称
		newrow = sheet.getRow(4);
		newcell = newrow.getCell((short)0);
		newcell.setCellValue((String) data.get("TRI_NAME"));
		//会社名
		newrow = sheet.getRow(4);
		newcell = newrow.getCell((short)7);
		newcell.setCellValue((String) data.get("KAI_NAME"));
		//事業所名
		newrow = sheet.getRow(5);
		newcell = newrow.getCell((short)1);
		newcell.setCellValue((String) data.get("JIG_NAME"));
		//住所１
		newrow = sheet.getRow(5);
		newcell = newrow.getCell((short)7);
		newcell.setCellValue((String) data.get("JYU_1"));
		//住所２
		newrow = sheet.getRow(6);
		newcell = newrow.getCell((short)7);
		newcell.setCellValue((String) data.get("JYU_2"));
		//電話番号
		newrow = sheet.getRow(7);
		newcell = newrow.getCell((short)7);
		newcell.setCellValue((String) data.get("TEL"));

		// Page count is a ceiling division by 38 rows per page. For example, 80 details give 80 /
		// 38 = 2 with remainder 4, so pageNum becomes 3, while 76 details give exactly 2. An empty
		// list gives 0, so no page, Total or Balance row is written.
		int totaRowNum = dtlList.size();
		int pageNum = totaRowNum / 38;
		int pageNumAmr = totaRowNum % 38;
		
		if (pageNumAmr != 0) {
			++pageNum;
		}

		// Row 8 is the last header row. setDtlList increments before each write, so the first
		// detail lands on row 9, and each call returns the index of its Balance row, from which
		// the next page counts on.
		int endRowNum = 8;
		int endListNum = 0;
		for (int pageCount = 0; pageCount < pageNum; pageCount++) {
			int listNum = 0;
			Boolean lastRowFlg = false;
			//最終ページの出力か判断する
			if (pageCount + 1 == pageNum) {
				if (pageNumAmr == 0) {
					listNum = pageCount * 38 + 38;
				} else {
					listNum = pageCount * 38 + pageNumAmr;
				}
				lastRowFlg = true;
			} else {
				listNum = pageCount * 38 + 38;
				lastRowFlg = false;
			}
			// subList is a view from endListNum inclusive to listNum exclusive, so consecutive
			// pages share no rows and cover the list in order.
			List<String[]> pageList = dtlList.subList(endListNum, listNum);
			
			//行を設定
			endRowNum = setDtlList(data, pageList, lastRowFlg, endRowNum);
			endListNum = listNum;
		}
		
		//シートの拡大率を調整
		sheet.setZoom(3, 4);
	}

	/**
	 * Excelに数値を入れる
	 * 
	 * @param data 明細以外の出力データ
	 * @param dtlList 明細データ1枚分
	 * @param endFlg 最終ページか判定する
	 * @param endRowNum 最終行番号
	 * @return int
	 * @throws TException
	 */
	private int setDtlList(Map data, List<String[]> dtlList, Boolean endFlg, int endRowNum) throws TException {
		//デシマルフォーマット
		String format = NumberFormatUtil.makeNumberFormat(Integer.parseInt((String) data.get("DEC_KETA")));

		//イニシャル利用の設定
		String column1UseKbn = ServerConfig.getProperty("trans.GL0370.column1.name");
		// Each configured column name selects a detail array index through getListRowNum, and the
		// value "notUse" leaves that description column blank but still styled. The decimal
		// pattern above comes from DEC_KETA, which must be a numeric string.
		String column2UseKbn = ServerConfig.getProperty("trans.GL0370.column2.name");
		String column3UseKbn = ServerConfig.getProperty("trans.GL0370.column3.name");

		//出力する内容の設定
		int column1RowNum = getListRowNum(column1UseKbn);
		int column2RowNum = getListRowNum(column2UseKbn);
		int column3RowNum = getListRowNum(column3UseKbn);

		// Page layout, traced from endRowNum 8: up to 38 detail rows on 9 to 46, blank padding
		// through 46, Total on 47 and Balance on 48, and 48 is returned. Every page therefore
		// spans 40 rows, whatever its detail count.
		int rowNum = endRowNum;

		try {
			Iterator dtlIte = dtlList.iterator();
			int count = 0;
			while (dtlIte.hasNext()) {
				rowNum++;
				String[] arraySwkRowDtl = (String[]) dtlIte.next();
				// Index 0 holds the date text. A ParseException from it is caught at the end of
				// this method and rethrown as TException E00009.
				Date date = DateUtil.toYMDDate(arraySwkRowDtl[0]); //年月日を分割
				newrow = sheet.createRow(rowNum);
				newcell = newrow.createCell((short) 0);
				// Month and day are written as text cells, not numbers, so no number format
				// applies to them.
				newcell.setCellValue(String.valueOf(DateUtil.getMonth(date))); //月設定
				// count is 0 only for the first detail row of the page, which takes the Top style
				// variants with a thin top border; later rows use the plain variants.
				if (count == 0) {
				newcell.setCellStyle(dtlCenterLeftCellTopStyle);
				} else {
					newcell.setCellStyle(dtlCenterLeftCellStyle);
				}
				// The cell holds a shared workbook style, so setting its left border here changes
				// that style for every cell that uses it.
				newcell.getCellStyle().setBorderLeft(HSSFCellStyle.BORDER_THIN);

				newcell = newrow.createCell((short) 1);
				newcell.setCellValue(String.valueOf(DateUtil.getDay(date))); //日設定
				if (count == 0) {
					newcell.setCellStyle(dtlCenterCellTopStyle);
				} else {
					newcell.setCellStyle(dtlCenterCellStyle);
				}

				// A configured name that is neither KNR_KBN_1 to KNR_KBN_6 nor "notUse" maps to
				// index 0, so the column shows the raw date text.
				newcell = newrow.createCell((short) 2);
				if (!"notUse".equals(column1UseKbn)) {
				newcell.setCellValue(Util.avoidNull(arraySwkRowDtl[column1RowNum])); //摘要１設定
				}
				if (count == 0) {
					newcell.setCellStyle(dtlLeftTopStyle);
				} else {
					newcell.setCellStyle(dtlLeftStyle);
				}

				newcell = newrow.createCell((short) 3);
				if (!"notUse".equals(column2UseKbn)) {
					newcell.setCellValue(Util.avoidNull(arraySwkRowDtl[column2RowNum])); //摘要２設定
				}
				if (count == 0) {
					newcell.setCellStyle(dtlLeftTopStyle);
				} else {
					newcell.setCellStyle(dtlLeftStyle);
				}

				newcell = newrow.createCell((short) 4);
				if (!"notUse".equals(column3UseKbn)) {
					newcell.setCellValue(Util.avoidNull(arraySwkRowDtl[column3RowNum])); //摘要３設定
				}
				if (count == 0) {
					newcell.setCellStyle(dtlLeftTopStyle);
				} else {
					newcell.setCellStyle(dtlLeftStyle);
				}

				// Column 5 always shows index 7 of the detail array, whatever the column settings.
				newcell = newrow.createCell((short) 5);
				newcell.setCellValue(Util.avoidNull(arraySwkRowDtl[7]));
				if (count == 0) {
					newcell.setCellStyle(dtlLeftTopStyle);
				} else {
					newcell.setCellStyle(dtlLeftStyle);
				}

				// Column 6 takes index 9 and column 7 takes index 8. An empty string leaves the
				// cell without a value; any other text must parse as a double, or
				// Double.parseDouble throws NumberFormatException, which this method does not
				// catch.
				newcell = newrow.createCell((short) 6);
				if (!"".equals(arraySwkRowDtl[9])) {
					double debit = Double.parseDouble(arraySwkRowDtl[9]);
					newcell.setCellValue(debit); //借方発生金額
				}
				if (count == 0) {
					// setDataFormat changes the shared style itself. decimalStyles.get returns the
					// style just stored under format, so the cell receives that same style object
					// carrying the decimal pattern.
					dtlDebitCellTopStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
					decimalStyles.put(format, dtlDebitCellTopStyle);
					newcell.setCellStyle(decimalStyles.get(format));
				} else {
					dtlDebitCellStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
					decimalStyles.put(format, dtlDebitCellStyle);
					newcell.setCellStyle(decimalStyles.get(format));
				}

				newcell = newrow.createCell((short) 7);
				// Row height is in twentieths of a point, so 330 gives 16.5 points and 500 gives
				// 25 points.
				newrow.setHeight(DTL_ROW_HIGHT);
				if (!"".equals(arraySwkRowDtl[8])) {
					double credit = Double.parseDouble(arraySwkRowDtl[8]);
					newcell.setCellValue(credit); //貸方発生金額
				}
				if (count == 0) {
					dtlCreditCellTopStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
					decimalStyles.put(format, dtlCreditCellTopStyle);
					newcell.setCellStyle(decimalStyles.get(format));
				} else {
					dtlCreditCellStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
					decimalStyles.put(format, dtlCreditCellStyle);
					newcell.setCellStyle(decimalStyles.get(format));
				}

				count++;
			}

			//明細が最後まで行かなかった場合
			// 最後まで空のセルを作るために下記の処理が必要
			int emptyCellNum = 38 - dtlList.size();
			// With n details, the loop below adds 38 - n + 1 rows, bringing rowNum to endRowNum +
			// 39, the index the Total row then uses; a full page reaches that index by a single
			// increment. For example, 4 details from row 8 end at 12, and 35 further rows bring
			// rowNum to 47.
			if (emptyCellNum != 0) {

				for (int i = 0; i < emptyCellNum + 1; i++) {

					rowNum++;

					newrow = sheet.createRow(rowNum);

					// Padding rows get styled cells in columns 0 to 7, so the borders continue
					// down to the Total row even on a short page.
					for (int q = 0; q < 8; q++) {

						newcell = newrow.createCell((short) q);
						if (q == 0) {
							newcell.setCellStyle(dtlCenterLeftCellStyle);
						} else if (q == 7) {
							newrow.setHeight(DTL_ROW_HIGHT);
							newcell.setCellStyle(dtlCreditCellStyle);
						} else {
							newcell.setCellStyle(dtlLeftStyle);
						}

					}
				}
			} else {
				rowNum++;
			}

			// In the Total row, columns 0 to 4 carry borders only and column 5 holds the label;
			// the amount columns are filled only on the last page.
			newrow = sheet.createRow(rowNum);
			for (int i = 0; i < 5; i++) {
				newrow.setHeight(DTL_ROW_HIGHT);
				newcell = newrow.createCell((short) i);
				newcell.setCellStyle(dtlLeftStyle);
				if (i == 0) {
					newcell.setCellStyle(dtlCenterLeftCellStyle);
				}
			}
			newcell = newrow.createCell((short) 5);
			newcell.setCellValue("Total");
			newcell.setCellStyle(dtlBoldCellStyle);
			// setAlignment on the returned style alters dtlBoldCellStyle itself, centring every
			// cell that uses it.
			newcell.getCellStyle().setAlignment(HSSFCellStyle.ALIGN_CENTER);
			if (!endFlg) {
				newcell = newrow.createCell((short) 6);
				newcell.setCellStyle(amountDebitCellStyle);
				newrow.setHeight(TOTAL_ROW_HIGHT);
				newcell = newrow.createCell((short) 7);
				newcell.setCellStyle(amountCreditCellStyle);
			} else {
				// On the last page, column 6 reads CLEARANSE_CREDIT and column 7 reads
				// CLEARANSE_DEBIT from data. Both must be numeric strings, since
				// Double.parseDouble throws on null or other text.
				newcell = newrow.createCell((short) 6);
				amountDebitCellStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
				decimalStyles.put(format, amountDebitCellStyle);
				newcell.setCellStyle(decimalStyles.get(format));
				double totalCredit = Double.parseDouble((String) data.get("CLEARANSE_CREDIT"));
				newcell.setCellValue(totalCredit);
				newrow.setHeight(TOTAL_ROW_HIGHT);
				newcell = newrow.createCell((short) 7);
				amountCreditCellStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
				decimalStyles.put(format, amountCreditCellStyle);
				newcell.setCellStyle(decimalStyles.get(format));
				double totalDebit = Double.parseDouble((String) data.get("CLEARANSE_DEBIT"));
				newcell.setCellValue(totalDebit);
			}

			rowNum++;

			// The Balance row sits directly below Total. Its bottom-border styles close the page's
			// box, and its index is returned to the caller.
			newrow = sheet.createRow(rowNum);
			for (int i = 0; i < 5; i++) {
				newcell = newrow.createCell((short) i);
				if (i == 0) {
          newcell.setCellStyle(LastRowLeftCellStyle);
				} else {
          newcell.setCellStyle(LastRowCellStyle);
				}
			}

			newcell = newrow.createCell((short) 5);
			newcell.setCellStyle(LastBoldRowCellStyle);
			newcell.setCellValue("Balance");
			if (!endFlg) {
				newcell = newrow.createCell((short) 6);
				newcell.setCellStyle(amountDebitCellStyle);
				newrow.setHeight(TOTAL_ROW_HIGHT);
				newcell = newrow.createCell((short) 7);
				newcell.setCellStyle(amountCreditCellStyle);
			} else {
				// BALANCE_FLG "1" puts the balance in column 6 with the debit style. Any other
				// value, including "2" and null, puts it in column 7 with the credit style, and
				// the other column gets an empty styled cell.
				short balanceCellNum = 0;
				short noBalanceCellNum = 0;
				if("1".equals(data.get("BALANCE_FLG"))){
					balanceCellNum = 6;
					noBalanceCellNum = 7;
				}else{
					balanceCellNum = 7;
					noBalanceCellNum = 6;
				}
				newcell = newrow.createCell(balanceCellNum);
				if(balanceCellNum == 7){
					amountCreditCellStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
					decimalStyles.put(format, amountCreditCellStyle);
					newcell.setCellStyle(decimalStyles.get(format));
				}else{
					amountDebitCellStyle.setDataFormat(df.getFormat(format)); //デシマルフォーマットを設定
					decimalStyles.put(format, amountDebitCellStyle);
					newcell.setCellStyle(decimalStyles.get(format));
				}
				//前期繰越または1期の相殺データのみ、データを設定
				if(!"2".equals(data.get("BALANCE_FLG"))){
					// BALANCE_AMOUNT is read only when the flag is not "2", and must then be a
					// numeric string; with "2" the balance cell gets an empty string value.
					double balunceAmount = Double.parseDouble((String) data.get("BALANCE_AMOUNT"));
					newcell.setCellValue(balunceAmount); //残高
				}else{
					newcell.setCellValue("");
				}
				newrow.setHeight(TOTAL_ROW_HIGHT);
				newcell = newrow.createCell(noBalanceCellNum);
				if(noBalanceCellNum == 7){
					newcell.setCellStyle(amountCreditCellStyle);
				}else{
					newcell.setCellStyle(amountDebitCellStyle);
				}
			}

			// The print area covers columns 0 to 7 from row 0 to this page's Balance row. Each
			// page call widens it, so after the last page it spans the whole report.
			workbook.setPrintArea(0, 0, 7, 0, rowNum); //印刷範囲を設定

			return rowNum;
		} catch (ParseException pe) {
			// Only the date ParseException is converted here; runtime exceptions pass to the
			// caller unchanged.
			throw new TException("E00009");
		}
	}

	/**
	 * 該当する摘要の情報が何行に記載されているかを取得する<br>
	 * 
	 * @param kbnName 識別名
	 * @return 該当する行数番号
	 */
	private int getListRowNum(String kbnName) {
		// KNR_KBN_1 to KNR_KBN_6 map to indices 1 to 6. Any other name, including "notUse" and
		// null, gives 0.
		int num = 0;
		if ("KNR_KBN_1".equals(kbnName)) {
			num = 1;
		} else if ("KNR_KBN_2".equals(kbnName)) {
			num = 2;
		} else if ("KNR_KBN_3".equals(kbnName)) {
			num = 3;
		} else if ("KNR_KBN_4".equals(kbnName)) {
			num = 4;
		} else if ("KNR_KBN_5".equals(kbnName)) {
			num = 5;
		} else if ("KNR_KBN_6".equals(kbnName)) {
			num = 6;
		}
		return num;
	}

	/**
	 * バイナリを取得
	 * 
	 * @return バイナリ
	 */
	public byte[] getBinary() throws IOException {
		// Serialises the whole workbook into memory and returns its bytes. Called before
		// createReport, it yields the template together with the added styles and fonts.
		ByteArrayOutputStream fileOut = null;
		try {

			fileOut = new ByteArrayOutputStream();
			workbook.write(fileOut);
			fileOut.flush();
			return fileOut.toByteArray();

		} finally {
			if (fileOut != null) fileOut.close();
		}
	}

	/**
	 * スタイル設定
	 */
	private void setCellStyle() {

		// Two fonts are shared by all styles: the bold one for the Total and Balance labels, and
		// the normal one for everything else.
		HSSFFont boldFont = workbook.createFont();	// 太字
		boldFont.setFontName("ＭＳ Ｐ明朝");
		boldFont.setBoldweight(HSSFFont.BOLDWEIGHT_BOLD);

		HSSFFont nomalFont = workbook.createFont();	// 普通
		nomalFont.setFontName("ＭＳ Ｐ明朝");

		// Each createCellStyle adds a new style to the workbook. The styles are built once here,
		// and setDtlList later changes their data format, alignment and left border in place.
		dtlBoldCellStyle = workbook.createCellStyle();
		dtlBoldCellStyle.setBorderBottom((short) 7);
		dtlBoldCellStyle.setBorderRight((short) 7);
		dtlBoldCellStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		dtlBoldCellStyle.setFont(boldFont);

		dtlLeftStyle = workbook.createCellStyle();
		dtlLeftStyle.setBorderBottom((short) 7);
		dtlLeftStyle.setBorderRight((short) 7);
		dtlLeftStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		dtlLeftStyle.setFont(nomalFont);
		
		// The Top variants differ from their plain counterparts only by the thin top border used
		// on each page's first detail row.
		dtlLeftTopStyle = workbook.createCellStyle();
		dtlLeftTopStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		dtlLeftTopStyle.setBorderBottom((short) 7);
		dtlLeftTopStyle.setBorderRight((short) 7);
		dtlLeftTopStyle.setAlignment(HSSFCellStyle.ALIGN_LEFT);
		dtlLeftTopStyle.setFont(nomalFont);

		dtlCenterCellStyle = workbook.createCellStyle();
		dtlCenterCellStyle.setBorderBottom((short) 7);
		dtlCenterCellStyle.setBorderRight((short) 7);
		dtlCenterCellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		dtlCenterCellStyle.setFont(nomalFont);
		
		dtlCenterCellTopStyle = workbook.createCellStyle();
		dtlCenterCellTopStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		dtlCenterCellTopStyle.setBorderBottom((short) 7);
		dtlCenterCellTopStyle.setBorderRight((short) 7);
		dtlCenterCellTopStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		dtlCenterCellTopStyle.setFont(nomalFont);
		
		dtlCenterLeftCellStyle = workbook.createCellStyle();
		dtlCenterLeftCellStyle.setBorderBottom((short) 7);
		dtlCenterLeftCellStyle.setBorderRight((short) 7);
		dtlCenterLeftCellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		dtlCenterLeftCellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		dtlCenterLeftCellStyle.setFont(nomalFont);

		dtlCenterLeftCellTopStyle = workbook.createCellStyle();
		dtlCenterLeftCellTopStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		dtlCenterLeftCellTopStyle.setBorderBottom((short) 7);
		dtlCenterLeftCellTopStyle.setBorderRight((short) 7);
		dtlCenterLeftCellTopStyle.setBorderLeft((short) 7);
		dtlCenterLeftCellTopStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		dtlCenterLeftCellTopStyle.setFont(nomalFont);
		
		dtlDebitCellStyle = workbook.createCellStyle();
		dtlDebitCellStyle.setBorderBottom((short) 7);
		dtlDebitCellStyle.setBorderRight((short) 7);
		dtlDebitCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		dtlDebitCellStyle.setFont(nomalFont);
		
		dtlDebitCellTopStyle = workbook.createCellStyle();
		dtlDebitCellTopStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		dtlDebitCellTopStyle.setBorderBottom((short) 7);
		dtlDebitCellTopStyle.setBorderRight((short) 7);
		dtlDebitCellTopStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		dtlDebitCellTopStyle.setFont(nomalFont);

		// The credit styles take a thin right border, closing the table at column 7.
		dtlCreditCellStyle = workbook.createCellStyle();
		dtlCreditCellStyle.setBorderBottom((short) 7);
		dtlCreditCellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		dtlCreditCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		dtlCreditCellStyle.setFont(nomalFont);
		
		dtlCreditCellTopStyle = workbook.createCellStyle();
		dtlCreditCellTopStyle.setBorderTop(HSSFCellStyle.BORDER_THIN);
		dtlCreditCellTopStyle.setBorderBottom((short) 7);
		dtlCreditCellTopStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		dtlCreditCellTopStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		dtlCreditCellTopStyle.setFont(nomalFont);

		LastBoldRowCellStyle = workbook.createCellStyle();
		LastBoldRowCellStyle.setBorderRight((short) 7);
		LastBoldRowCellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		LastBoldRowCellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		LastBoldRowCellStyle.setFont(boldFont);

		LastRowCellStyle = workbook.createCellStyle();
		LastRowCellStyle.setBorderRight((short) 7);
		LastRowCellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		LastRowCellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		LastRowCellStyle.setFont(nomalFont);

		LastRowLeftCellStyle = workbook.createCellStyle();
		LastRowLeftCellStyle.setBorderRight((short) 7);
		LastRowLeftCellStyle.setBorderLeft(HSSFCellStyle.BORDER_THIN);
		LastRowLeftCellStyle.setBorderBottom(HSSFCellStyle.BORDER_THIN);
		LastRowLeftCellStyle.setAlignment(HSSFCellStyle.ALIGN_CENTER);
		LastRowLeftCellStyle.setFont(nomalFont);

		// The amount styles used in the Total and Balance rows put a double bottom border under
		// the figures.
		amountDebitCellStyle = workbook.createCellStyle();
		amountDebitCellStyle.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		amountDebitCellStyle.setBorderRight((short) 7);
		amountDebitCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		amountDebitCellStyle.setFont(nomalFont);

		amountCreditCellStyle = workbook.createCellStyle();
		amountCreditCellStyle.setBorderBottom(HSSFCellStyle.BORDER_DOUBLE);
		amountCreditCellStyle.setBorderRight(HSSFCellStyle.BORDER_THIN);
		amountCreditCellStyle.setAlignment(HSSFCellStyle.ALIGN_RIGHT);
		amountCreditCellStyle.setFont(nomalFont);

		// df must exist before setDtlList runs, since it turns each decimal pattern into a format
		// index.
		df = workbook.createDataFormat();
	}
}
