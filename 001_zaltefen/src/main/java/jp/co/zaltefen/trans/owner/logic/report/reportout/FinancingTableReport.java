/*
 * Builds a funds-balance Excel sheet with Apache POI from the OW0070.xls template. The constructor
 * first loads the template and inserts one pair of month columns for each month of the DTO's
 * yyyy/MM period. It then writes the header labels. After that, sheet 1 is the model (header, two
 * data-row patterns, four total rows) and sheet 0 holds only the header. createReport appends data
 * rows to sheet 0 by copying model rows in turn, then adds a totals block. getBinary drops the
 * model sheet and serialises the workbook. colnummax, rownummax and modelrownummax carry state
 * between these steps, so calls must follow that order.
 */
package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.io.IOException;
import java.io.InputStream;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelReportLayout;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.ResourceUtil;
import jp.co.zaltefen.trans.common.util.Util;

import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.hssf.util.Region;
import org.apache.poi.poifs.filesystem.POIFSFileSystem;

/**
 * 資金収支表PGに関するクラス
 */

public class FinancingTableReport extends ExcelReportLayout {

	/** ヘッダーのタイトルID */
	protected static final String[] HEADER_IDS = new String[] {
			"C00827", "C01846", "C01477", "C01403", "C01837",
			"C01838", "C01847", "C01848", "C01849", "C01850",
			"C01851", "C01852", "C01853", "C01854", "C01855",
			"C01856", "C01857", "C01858", "C01859", "C01860",
			"C01861", "C01862", "C01863", "C01864", "C01865",
			"C01866", "C01867", "C01868",
	};

	/** Excel操作クラス */
	protected HSSFWorkbook wb = new HSSFWorkbook();
	
	/** 検索条件 */
	protected FinancingTableSearchDto dto;

	/** 列の最大値 */
	protected short colnummax;

	/** 出力シートの最終行 */
	protected int rownummax;

	/** モデルシートの行の最大値 */
	protected int modelrownummax;

	/**
	 * コンストラクタ<BR>
	 * @param lang 言語
	 * @param dto 検索条件DTO
	 * @throws IOException IO例外
	 */
	public FinancingTableReport(String lang, FinancingTableSearchDto dto) throws IOException {
		// Same as the three-argument constructor with the header labels written.
		this(lang, true, dto);
	}

	/**
	 * コンストラクタ<BR>
	 * @param lang 言語
	 * @param isNecessaryHeader 明細部必要の場合 true:出力する
	 * @param dto 検索条件DTO
	 * @throws IOException IO例外
	 */
	public FinancingTableReport(String lang, boolean isNecessaryHeader, FinancingTableSearchDto dto) throws IOException {
		super(lang);
		// dto must be assigned before initLayout, because setColAll and resetColTitle read its
		// period strings while the layout is built.
		this.dto = dto;

		initLayout(isNecessaryHeader);
	}

	/**
	 * レイアウトを設定
	 * @param isNeedHeader
	 * @throws IOException IO例外
	 */
	protected void initLayout(boolean isNeedHeader) throws IOException {
		//資源読み込み
		InputStream stream = ResourceUtil.getResourceAsStream(FinancingTableReport.class, "OW0070.xls");
		// jarから取り出す
		POIFSFileSystem fs = new POIFSFileSystem(stream);
		// The workbook read from the template replaces the empty one made at field initialisation;
		// createSheet adds a further sheet, and the sheets at index 0 and 1 are then used as model
		// and target.
		wb = new HSSFWorkbook(fs);
		wb.createSheet();
		String modelname = wb.getSheetName(0); // モデル名
		String sheetname = wb.getSheetName(1); // 作成すべきsheet名

		// 列の最大値
		colnummax = 29;
		// 行の最大値
		modelrownummax = 6;

		// CopyRow
		copyRows(wb, modelname, sheetname, 0, modelrownummax, 0, colnummax);

		// CopyColumn
		setColAll(wb, modelname,
			sheetname, (short) 26, (short) 27, (short) 26);

		// By now colnummax is 29 + 2 × (months − 1), and resetColTitle returns 28 + 2 × months
		// titles, so the loop writes one title per column 0..colnummax; for 3 months colnummax is
		// 33 and there are 34 titles.
		if (isNeedHeader) {
			// ヘッダーの更新
			String[] headers = getWordList(resetColTitle(HEADER_IDS));

			HSSFSheet sheet = wb.getSheetAt(1);
			HSSFRow newrow = sheet.getRow(0);
			HSSFCell newcell = null;
			for (short i = 0; i <= colnummax; i++) {
				newcell = newrow.getCell(i);
				newcell.setCellValue(headers[i]);
			}
			// Column 25 of rows 4, 5 and 6 labels the total rows that createReport fills with the
			// ship sum, the loan sum and their difference.
			newrow = sheet.getRow(4);
			newcell = newrow.getCell((short) 25);
			newcell.setCellValue(getWord("C00226")); // 合計

			newrow = sheet.getRow(5);
			newcell = newrow.getCell((short) 25);
			newcell.setCellValue(getWord("C02021")); // 返済額

			newrow = sheet.getRow(6);
			newcell = newrow.getCell((short) 25);
			newcell.setCellValue(getWord("C02022")); // 残高
		}
		// Blanks columns 0..29 of rows 0..6 on sheet 0, which is then refilled from sheet 1 below.
		removeRows(wb, modelname, 0, modelrownummax);

		// Roles swap here: from now on sheet 1 is the model and sheet 0 the output, which receives
		// only the finished header row, so rownummax starts at that header row 0.
		modelname = wb.getSheetName(1);
		sheetname = wb.getSheetName(0);
		copyRows(wb, modelname, sheetname, 0, 0, 0, colnummax);
		rownummax = 0;
	}

	/**
	 * 資金収支表データ作成
	 * @param dataList 資金収支表リスト
	 */
	@SuppressWarnings("rawtypes")
	public void createReport(List dataList) {

		// Relies on the layout from initLayout: model rows 1 and 2 are the two data-row patterns
		// and rows 3..6 the totals block; rownummax is the last filled output row and grows by one
		// per entry.
		String modelname = wb.getSheetName(1); // モデル名
		String sheetname = wb.getSheetName(0); // 作成すべきsheet名

		HSSFSheet sheet = wb.getSheetAt(0);
		String strTemp = "";
		double douTemp = 0;
		
		// Each element of dataList must be a List of Strings whose first item is an ID, which is
		// skipped, and whose remaining items fill columns 0, 1, 2, … in order.
		Iterator ite = dataList.iterator();
		// 首回かどうかのフラグ
		int firstFlag = 1;
		// データ件数
		int i = 0;
		// データ部
		while (ite.hasNext()) {
			Iterator dataIte;
			// 列インデックス
			short column1 = 0;
			HSSFCell newcell = null;
			// データの行CopyFlag
			if (firstFlag == 1) {
				// Entries alternate between model row 1 and model row 2, so the 1st, 3rd, …
				// entries take row 1's format and the 2nd, 4th, … row 2's; the totals below read
				// output rows in these odd/even pairs.
				rownummax++;
				copyRows(wb, modelname, sheetname, 1, 1, rownummax, colnummax);
				firstFlag = 0;
			} else {
				rownummax++;
				copyRows(wb, modelname, sheetname, 2, 2, rownummax, colnummax);
				firstFlag = 1;
			}
			HSSFRow newrow = sheet.getRow(rownummax);
			dataIte = ((List) ite.next()).iterator();
			// IDを飛ばす
			dataIte.next();
			//行からデータ抽出する
			while (dataIte.hasNext()) {
				// Each item is cast to String; column1 advances even when the output cell is
				// missing, so an item's position in the list always maps to the same column.
				strTemp = (String) dataIte.next();
				newcell = newrow.getCell(column1);
				if (newcell != null) {

					int cType = newcell.getCellType();
					// 種別数字コードを設定
					if (column1 == 2 && cType == HSSFCell.CELL_TYPE_STRING) {
						strTemp = getType(strTemp);
					}
					// セルの型ごとに値を設定
					switch (cType) {

						case HSSFCell.CELL_TYPE_BLANK: // 3
							break;

						// Boolean and error cells keep their template value, and the data item for
						// that column is ignored.
						case HSSFCell.CELL_TYPE_BOOLEAN: // 4
							newcell.setCellValue(newcell.getBooleanCellValue());
							break;

						case HSSFCell.CELL_TYPE_ERROR: // 5
							newcell.setCellErrorValue(newcell.getErrorCellValue());
							break;

						// Formula cells keep the template formula, passed through parseFormula,
						// and also ignore the data item.
						case HSSFCell.CELL_TYPE_FORMULA: // 2
							newcell.setCellFormula(this.parseFormula(newcell.getCellFormula()));
							break;

						case HSSFCell.CELL_TYPE_NUMERIC: // 0
							// Commas and outer spaces are stripped before parsing, so " 1,234.5 "
							// becomes 1234.5; an empty or non-numeric item makes
							// Double.parseDouble throw NumberFormatException.
							douTemp = Double.parseDouble(strTemp.trim().replace(",", ""));
							newcell.setCellValue(douTemp);
							break;

						case HSSFCell.CELL_TYPE_STRING: // 1
							newcell.setCellValue(strTemp);
							break;

						default:
							break;
					}
				}
				column1++;
			}
			i++;
		}

		// 合計行をCopy
		copyRows(wb, modelname, sheetname, 3, 6, rownummax + 1, colnummax);

		// The totals block copied from model rows 3..6 sits at rownummax+1..rownummax+4, and only
		// rows +2, +3 and +4 receive values, for columns 26..colnummax.
		double douship = 0;
		double douloan = 0;

		// 合計を計算する
		for (short jCol = 26; jCol <= colnummax; jCol++) {
			douship = 0;
			douloan = 0;
			// Odd rows 1, 3, … are summed as ship and the row after each as loan; with four
			// entries, rows 1 and 3 make douship and rows 2 and 4 make douloan.
			for (int jRow = 1; jRow <= rownummax; jRow = jRow + 2) {
				HSSFRow newrowship = sheet.getRow(jRow);
				HSSFRow newrowloan = sheet.getRow(jRow + 1);
				douship = douship + newrowship.getCell(jCol).getNumericCellValue();
				douloan = douloan + newrowloan.getCell(jCol).getNumericCellValue();
			}

			HSSFRow newrow = null;
			HSSFCell newcell = null;

			// With rownummax 4, the ship total goes to row 6, the loan total to row 7 and ship
			// minus loan to row 8, matching the labels put in column 25 of model rows 4..6.
			newrow = sheet.getRow(rownummax + 2);
			newcell = newrow.getCell(jCol);
			newcell.setCellValue(douship);

			newrow = sheet.getRow(rownummax + 3);
			newcell = newrow.getCell(jCol);
			newcell.setCellValue(douloan);

			newrow = sheet.getRow(rownummax + 4);
			newcell = newrow.getCell(jCol);
			newcell.setCellValue(douship - douloan); // 残高
		}

		// The output sheet at index 0 takes its displayed name from word C00207.
		wb.setSheetName(0,getWord("C00207"));

	}

	/**
	 * @return byte[]
	 * @throws IOException
	 */
	public byte[] getBinary() throws IOException {
		// Each call removes the sheet at index 1, so this belongs after createReport, which still
		// reads that sheet as its model.
		wb.removeSheetAt(1);
		return super.getBinary(wb);
	}


	/**
	 * 列のタイトル更新
	 * @param HEADER
	 * @return String[]
	 */
	protected String[] resetColTitle(String[] HEADER) {
		// Builds the column titles: the first 26 IDs from HEADER, then two labels per month from
		// the begin to the end period inclusive, then IDs C01886 and C01887 for the last two
		// columns; a three-month period yields 26 + 6 + 2 = 34 entries.
		ArrayList<String> listTemp = new ArrayList<String>();
		// 列のタイトル_前半部分
		for (int i = 0; i < 26; i++) {
			listTemp.add(HEADER[i]);
		}

		// 列のタイトル_月ごとの部分
		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM");
		ParsePosition pos = new ParsePosition(0);
		ParsePosition pos1 = new ParsePosition(0);

		// Both period strings must match yyyy/MM; parsing with a ParsePosition returns null rather
		// than throwing when they do not.
		Date dtBengin = formatDate.parse(this.dto.getBeginObjectPeriodStr(), pos);
		Date dtEnd = formatDate.parse(this.dto.getEndObjectPeriodStr(), pos1);

		// dtBengin から dtEndまでのループ処理用
		GregorianCalendar grc = new GregorianCalendar();
		grc.setTime(dtBengin);
		Date dtTemp = grc.getTime();
		Date addMonths = grc.getTime();

		// The parsed dates fall on the first of their month, so the !after(dtEnd) test still
		// includes the end month.
		while (!addMonths.after(dtEnd)) {
			// 追加したい月（表示用）
			String strMouth = String.valueOf(DateUtil.getMonth(grc.getTime()));
			// Single-digit months are zero-padded, so month 3 is labelled yyyy/03.
			if (strMouth.length() == 1) {
				strMouth = "0" + strMouth;
			}
			// yyyy/MMという形の文字列に形成する
			String strTemp = String.valueOf(DateUtil.getYear(grc.getTime())) + "/" + strMouth;
			// Each month gives two labels, the yyyy/MM text followed by the words for C01867 and
			// C01868, matching the two columns per month that setColAll inserts.
			listTemp.add(strTemp + getWord("C01867"));
			listTemp.add(strTemp + getWord("C01868"));

			// 以降1ヵ月足す
			grc.add(GregorianCalendar.MONTH, 1);
			dtTemp = grc.getTime();
			addMonths = dtTemp;
		}

		// Like the first 26 entries, these two are IDs, and the caller passes the whole array to
		// getWordList.
		listTemp.add("C01886");
		listTemp.add("C01887");
		String[] clabelTemp = new String[listTemp.size()];

		for (int i = 0; i < listTemp.size(); i++) {
			clabelTemp[i] = listTemp.get(i);
		}
		return clabelTemp;

	}

	/**
	 * 列部のすべてをいれる
	 * @param fWorkbook HSSFWorkbook
	 * @param pSourceSheetName String
	 * @param pTargetSheetName String
	 * @param pStartCol short
	 * @param pEndCol short
	 * @param pPosition short
	 */
	protected void setColAll(
		HSSFWorkbook fWorkbook,
		String pSourceSheetName,
		String pTargetSheetName,
		short pStartCol,
		short pEndCol,
		short pPosition) {

		// 月の列を追加しなければならない回数を求める

		SimpleDateFormat formatDate = new SimpleDateFormat("yyyy/MM");
		// The template already holds one month pair at columns 26..27, so months − 1 further pairs
		// are inserted, using the month count from getMonthNum.
		ParsePosition pos = new ParsePosition(0);
		ParsePosition pos1 = new ParsePosition(0);

		Date dtBengin = formatDate.parse(this.dto.getBeginObjectPeriodStr(), pos);
		Date dtEnd = formatDate.parse(this.dto.getEndObjectPeriodStr(), pos1);

		int iAddmonth = this.getMonthNum(dtBengin, dtEnd);

		// Each pass inserts a copy of columns pStartCol..pEndCol at pPosition on the target and
		// widens colnummax by 2. It then rewrites the source from the target, so the next pass
		// starts from the wider layout. For 4 months there are 3 passes, and colnummax goes from
		// 29 to 35; for one month no pass runs.
		for (int i = 0; i < iAddmonth - 1; i++) {

			this.copyCols(
				fWorkbook,
				pSourceSheetName,
				pTargetSheetName,
				pStartCol,
				pEndCol,
				pPosition,
				this.colnummax,
				this.modelrownummax);

			this.colnummax = (short) (this.colnummax + 2);

			// removeRows blanks only columns 0..29 of the source, and copyRows then overwrites
			// columns 0..colnummax from the target.
			this.removeRows(fWorkbook, pSourceSheetName, 0, this.modelrownummax);
			this.copyRows(
				this.wb,
				pTargetSheetName,
				pSourceSheetName,
				0,
				this.modelrownummax,
				0,
				this.colnummax);
		}
	}

	/**
	 * 行Copy
	 * @param fWorkbook HSSFWorkbook
	 * @param pSourceSheetName String
	 * @param pTargetSheetName String
	 * @param pStartRow int
	 * @param pEndRow int
	 * @param pPosition int
	 * @param colnum int
	 */
	public void copyRows(
		HSSFWorkbook fWorkbook,
		String pSourceSheetName,
		String pTargetSheetName,
		int pStartRow,
		int pEndRow,
		int pPosition,
		int colnum) {

		// Copies rows pStartRow..pEndRow of the source to the target, source row i landing on i −
		// pStartRow + pPosition; rows 3..6 with pPosition 5 land on rows 5..8. A bound of −1 makes
		// the call copy nothing.
		HSSFRow sourceRow = null;
		HSSFRow targetRow = null;
		HSSFCell sourceCell = null;
		HSSFCell targetCell = null;

		HSSFSheet sourceSheet = null;
		HSSFSheet targetSheet = null;
		Region region = null;

		// CopyRegion
		if (pStartRow != -1 && pEndRow != -1) {
			// sheet獲取
			sourceSheet = fWorkbook.getSheet(pSourceSheetName);
			targetSheet = fWorkbook.getSheet(pTargetSheetName);

			// 結合セルのCopy
			for (int i = 0; i < sourceSheet.getNumMergedRegions(); i++) {
				region = sourceSheet.getMergedRegionAt(i);
				// Only merged regions lying wholly inside the row range are copied, moved by the
				// same offset as the rows.
				if ((region.getRowFrom() >= pStartRow) && (region.getRowTo() <= pEndRow)) {
					int targetRowFrom = region.getRowFrom() - pStartRow + pPosition;
					int targetRowTo = region.getRowTo() - pStartRow + pPosition;
					region.setRowFrom(targetRowFrom);
					region.setRowTo(targetRowTo);
					targetSheet.addMergedRegion(region);
				}
			}
			// 設定列幅
			for (int i = pStartRow; i <= pEndRow; i++) {
				// Widths of columns 0..colnum are taken once, from the first non-null row in the
				// range; the break ends the search.
				sourceRow = sourceSheet.getRow(i);
				if (sourceRow != null) {
					for (short j = 0; j <= colnum; j++) {
						targetSheet.setColumnWidth(j, sourceSheet.getColumnWidth(j));
					}
					break;
				}
			}
			// 行Copy
			for (int i = pStartRow; i <= pEndRow; i++) {
				sourceRow = sourceSheet.getRow(i);

				// 数据获取source sheet
				if (sourceRow != null) {
					// Missing source rows are skipped. For present rows the height is copied, and
					// for cells 0..colnum the style, type and value, with formulas passed through
					// parseFormula.
					targetRow = targetSheet.createRow(i - pStartRow + pPosition);
					targetRow.setHeight(sourceRow.getHeight()); // Set row height

					for (short j = 0; j <= colnum; j++) {
						sourceCell = sourceRow.getCell(j);
						if (sourceCell != null) {

							targetCell = targetRow.createCell(j);
							targetCell.setCellStyle(sourceCell.getCellStyle());

							int cType = sourceCell.getCellType();
							targetCell.setCellType(cType);

							switch (cType) {

								case HSSFCell.CELL_TYPE_BLANK: // 3
									break;

								case HSSFCell.CELL_TYPE_BOOLEAN: // 4
									targetCell.setCellValue(sourceCell.getBooleanCellValue());
									break;

								case HSSFCell.CELL_TYPE_ERROR: // 5
									targetCell.setCellErrorValue(sourceCell.getErrorCellValue());
									break;

								case HSSFCell.CELL_TYPE_FORMULA: // 2
									targetCell.setCellFormula(this.parseFormula(sourceCell.getCellFormula()));
									break;

								case HSSFCell.CELL_TYPE_NUMERIC: // 0
									targetCell.setCellValue(sourceCell.getNumericCellValue());
									break;

								case HSSFCell.CELL_TYPE_STRING: // 1
									targetCell.setCellValue(sourceCell.getStringCellValue());
									break;

								default:
									break;
							}
						}
					}
				}
			}
		}
	}

	/**
	 * 関数式からATTR(semiVolatile)を取り除く
	 * @param pPOIFormula POIの関数式
	 * @return 取り除いた後の関数式
	 */
	public String parseFormula(String pPOIFormula) {

		final String cstReplaceString = "ATTR(semiVolatile)"; // 更新される文字
		StringBuffer result = null;
		int index;

		result = new StringBuffer();

		// 文字があるか
		index = pPOIFormula.indexOf(cstReplaceString);

		if (index >= 0) {
			result.append(pPOIFormula.substring(0, index));
			result.append(pPOIFormula.substring(index + cstReplaceString.length()));
		} else {
			result.append(pPOIFormula);
		}
		return result.toString();
	}

	/**
	 * 列を追加する
	 * @param fWorkbook HSSFWorkbook
	 * @param pSourceSheetName String
	 * @param pTargetSheetName String
	 * @param pStartCol short
	 * @param pEndCol short
	 * @param pPosition short
	 * @param colnum short
	 * @param rownum int
	 */
	public void copyCols(
		HSSFWorkbook fWorkbook,
		String pSourceSheetName,
		String pTargetSheetName,
		short pStartCol,
		short pEndCol,
		short pPosition,
		short colnum,
		int rownum) {

		// Inserts a copy of source columns pStartCol..pEndCol at pPosition on the target and
		// shifts source columns pPosition..colnum right by the block width, for rows 0..rownum; a
		// target row must exist for each non-null source row.
		HSSFRow sourceRow = null;
		HSSFRow targetRow = null;
		HSSFCell sourceCell = null;
		HSSFCell targetCell = null;

		HSSFSheet sourceSheet = null;
		HSSFSheet targetSheet = null;

		// createCellStyle adds a new default style to the workbook on each call; it is used for
		// the blank cells written first.
		HSSFCellStyle cellStyle = fWorkbook.createCellStyle();

		if ((pStartCol != -1) && (pEndCol != -1)) {

			sourceSheet = fWorkbook.getSheet(pSourceSheetName);
			targetSheet = fWorkbook.getSheet(pTargetSheetName);

			for (int i = 0; i <= rownum; i++) {
				sourceRow = sourceSheet.getRow(i);
				if (sourceRow != null) {
					targetRow = targetSheet.getRow(i);

					// First blanks target columns pPosition through colnum plus the block width;
					// with 26, 27, 26 and colnum 29 that is columns 26..31.
					for (short j = pPosition; j <= colnum + pEndCol - pStartCol + 1; j++) {
						targetCell = targetRow.createCell(j);
						targetCell.setCellValue( " ");
						targetCell.setCellStyle( cellStyle);
						targetCell.setCellType( HSSFCell.CELL_TYPE_STRING);
					}
				}
			}

			for (int i = 0; i <= rownum; i++) {
				sourceRow = sourceSheet.getRow(i);
				if (sourceRow != null) {

					short js = pStartCol;
					// The inserted block takes the widths of pStartCol..pEndCol, and each old
					// column j from pPosition to colnum moves to j plus the block width.
					for (short j = pPosition; j <= pPosition + pEndCol - pStartCol; j++) {
						targetSheet.setColumnWidth(j, sourceSheet.getColumnWidth(js));
						js++;
					}

					if (pPosition <= colnum) {
						for (short j = pPosition; j <= colnum; j++) {
							targetSheet.setColumnWidth((short) (j + pEndCol - pStartCol + 1), sourceSheet.getColumnWidth(j));
						}
					}
					break;
				}
			}

			for (int i = 0; i <= rownum; i++) {
				sourceRow = sourceSheet.getRow(i);

				if (sourceRow != null) {

					targetRow = targetSheet.getRow(i);

					// js is the next target column: it starts at pPosition, advances only when a
					// source cell exists, and runs on from the block into the shifted columns, so
					// with 26..27 copied the old column 26 lands on 28.
					short js = pPosition;
					for (short j = pStartCol; j <= pEndCol; j++) {
						sourceCell = sourceRow.getCell(j);
						if (sourceCell != null) {
							targetCell = targetRow.createCell(js);
							js++;
							targetCell.setCellStyle(sourceCell.getCellStyle());

							int cType = sourceCell.getCellType();
							targetCell.setCellType(cType);

							switch (cType) {
								case HSSFCell.CELL_TYPE_BLANK: // 3
									break;
								case HSSFCell.CELL_TYPE_BOOLEAN: // 4
									targetCell.setCellValue(sourceCell.getBooleanCellValue());
									break;
								case HSSFCell.CELL_TYPE_ERROR: // 5
									targetCell.setCellErrorValue(sourceCell.getErrorCellValue());
									break;
								case HSSFCell.CELL_TYPE_FORMULA: // 2
									targetCell.setCellFormula(this.parseFormula(sourceCell.getCellFormula()));
									break;
								case HSSFCell.CELL_TYPE_NUMERIC: // 0
									targetCell.setCellValue(sourceCell.getNumericCellValue());
									break;
								case HSSFCell.CELL_TYPE_STRING: // 1
									targetCell.setCellValue(sourceCell.getStringCellValue());
									break;

								default:
									break;
							}
						}
					}

					for (short j = pPosition; j <= colnum; j++) {
						sourceCell = sourceRow.getCell(j);
						if (sourceCell != null) {
							targetCell = targetRow.createCell(js);
							js++;
							targetCell.setCellStyle(sourceCell.getCellStyle());

							int cType = sourceCell.getCellType();
							targetCell.setCellType(cType);

							switch (cType) {
								case HSSFCell.CELL_TYPE_BLANK: // 3
									break;
								case HSSFCell.CELL_TYPE_BOOLEAN: // 4
									targetCell.setCellValue(sourceCell.getBooleanCellValue());
									break;
								case HSSFCell.CELL_TYPE_ERROR: // 5
									targetCell.setCellErrorValue(sourceCell.getErrorCellValue());
									break;
								case HSSFCell.CELL_TYPE_FORMULA: // 2
									targetCell.setCellFormula(this.parseFormula(sourceCell.getCellFormula()));
									break;
								case HSSFCell.CELL_TYPE_NUMERIC: // 0
									targetCell.setCellValue(sourceCell.getNumericCellValue());
									break;
								case HSSFCell.CELL_TYPE_STRING: // 1
									targetCell.setCellValue(sourceCell.getStringCellValue());
									break;

								default:
									break;
							}
						}
					}
				}
			}
		}
	}
	
	/**
	 * パラメータに指定された行の削除を行
	 * @param fWorkbook HSSFWorkbook 
	 * @param pSheetName String 
	 * @param pStartRow int 
	 * @param pEndRow　int
	 */
	protected void removeRows(
		HSSFWorkbook fWorkbook,
		String pSheetName,
		int pStartRow,
		int pEndRow) {

		HSSFSheet Sheet = null;
		HSSFRow nowrow = null;
		HSSFCell newcell = null;

		// Overwrites columns 0..29 of each existing row in pStartRow..pEndRow with a one-space
		// string in a newly created default style; missing rows are skipped and columns past 29
		// are left as they are.
		HSSFCellStyle cellStyle = fWorkbook.createCellStyle();
		
		Sheet = fWorkbook.getSheet(pSheetName);

		for (int j = pStartRow; j <= pEndRow; j++) {
			nowrow = Sheet.getRow(j);
			if (nowrow != null) {
				// 0列目から29列目までを空白にする
				for (short i = 0; i <= 29; i++) {
					newcell = nowrow.createCell(i);
					newcell.setCellValue(" ");
					newcell.setCellStyle(cellStyle);
					newcell.setCellType( HSSFCell.CELL_TYPE_STRING);
				}
			}
		}		
	}
	
	/**
	 * 日付の相差に関する月の合計をもとめる
	 * @param dateBegin Date 
	 * @param dateEnd Date
	 * @return　int
	 */
	protected int getMonthNum(Date dateBegin, Date dateEnd){
		// Counts months from dateBegin to dateEnd inclusive, with months numbered 1–12: month 11
		// to month 2 of the next year gives 1 + 1 + 2 + 0 = 4, and month 3 to month 5 of one year
		// gives 9 + 1 + 5 − 12 = 3. The day is ignored, and an end before the begin gives zero or
		// less.
		int iNum = 0;
		// (12 - 開始月 + 1) + 終了月 + (終了年 - 開始年 - 1) * 12
		iNum = (12 - DateUtil.getMonth(dateBegin)) + 1 + DateUtil.getMonth(dateEnd) + (DateUtil.getYear(dateEnd)- DateUtil.getYear(dateBegin) - 1)* 12;
		return iNum;
	}
	/**
	 * 種別数字を設定
	 * @param strIn 
	 * @return String
	 */
	protected String getType(String strIn){
		String tempType = "";
		tempType = strIn;
		
		// A value that Util.isNullOrEmpty flags becomes an empty string, matching no code below;
		// codes 01..05 map to the words C02253..C02257, and any other value is returned unchanged.
		if (Util.isNullOrEmpty(tempType)){
			tempType = "";
		}
		if (tempType.equals("01")){ 
			tempType = getWord("C02253");
		}
		else if (tempType.equals("02")){
			tempType = getWord("C02254"); 
		}
		else if (tempType.equals("03")){
			tempType = getWord("C02255");
		}
		else if (tempType.equals("04")){
			tempType = getWord("C02256");
		}
		else if (tempType.equals("05")){
			tempType = getWord("C02257");
		}
		return tempType;
	}
}
