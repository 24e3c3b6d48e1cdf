/*
 * Builds a one-sheet Excel workbook with seven columns: two text columns followed by five amount
 * columns. The constructor creates the sheet, sets the column widths and writes the header row at
 * row 0, so it must run before createReport. createReport then appends one row per inner list
 * after the last existing row, and the inherited getBinary returns the finished bytes.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.util.Iterator;
import java.util.List;

import jp.co.zaltefen.trans.common.report.ExcelList;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;

/**
 * 資金計画報告書
 * 
 */
public class StatementOfCashFlowsInstructionExcel extends ExcelList {

	/**
	 * Excelシートの名前
	 */
	private String sheetName = "";

	/** 部門 */
	private String strDept = "";

	/** 項目名 */
	private String strCashFlow = "";

	/** 繰越残 */
	private String strZenZan = "";

	/** 加算（借方） */
	private String strAdd = "";

	/** 減算（貸方） */
	private String strSub = "";

	/** 当月加減算 */
	private String strAddSub = "";

	/** 当月計 */
	private String strTOGETU = "";

	/** Excelシート */
	private HSSFSheet sheet;

	/**
	 * コンストラクタ．
	 * 
	 * @param lang 言語
	 */
	public StatementOfCashFlowsInstructionExcel(String lang) {

		super(lang);

		//  シートの名前
		sheetName = getWord("C00113");

		// 金額ヘッダ取得
		strDept = getWord("C00467");
		strCashFlow = getWord("C00872");
		strZenZan = getWord("C01817");
		strAdd = getWord("C01005");
		strSub = getWord("C01063");
		strAddSub = getWord("C01799");
		strTOGETU = getWord("C01818");

		// ヘッダ配列
		String[] HEADER_IDS = {
			// 部門
			strDept, strCashFlow, strZenZan, strAdd, strSub, strAddSub, strTOGETU };

		// シート生成
		sheet = this.addSheet(sheetName, sheetName);
		// Row 0 holds the headers, and createReport starts at getLastRowNum() + 1, so data begins
		// at row 1.
		HSSFRow newrow = sheet.createRow((short) 0);

		// 各カラムの幅を設定する
		this.setSheetWidth(sheet);

		// ヘッダ行を作成する 
		String[] headers = getWordList(HEADER_IDS);
		for (short index = 0; index < headers.length; index++) {
			String headerText = this.getWord(headers[index]);
			addHeaderCell(newrow, index, headerText);
		}
	}

	/**
	 * 作表
	 * 
	 * @param dataList 資金計画報告書
	 */
	public void createReport(List<List> dataList) {

		// 行数を取得
		int nextRowIndex = sheet.getLastRowNum() + 1;
		// データの出力
		Iterator ite = dataList.iterator();
		// i offsets each new row from nextRowIndex and is incremented once per inner list.
		int i = 0;
		while (ite.hasNext()) {
			HSSFRow newrow = sheet.createRow(nextRowIndex + i);
			List list = (List) ite.next();
			int num = list.size();

			// The split between text and numbers is counted from the end of each list: the last
			// five entries are parsed as doubles and every earlier entry is written as text. For
			// the seven-entry rows built by StatementOfCashFlowsInstructionExcelLogic, j = 0 and 1
			// (department, item) are text and j = 2 to 6 are amounts. An amount string that does
			// not parse throws NumberFormatException.
			for (int j = 0; j < num; j++) {
				// 文字列かどうか判断
				if (j < num - 5) {
					// 文字列の場合
					this.addCell(newrow, (short) j, this.getObj2Str(list
						.get(j)));
				} else {
					// 数値の場合
					this.addCell(newrow, (short) j, Double
						.parseDouble((String) list.get(j)));
				}
			}
			i++;
		}

	}

	/**
	 * Sheetのカラム幅を設定する．<br>
	 * 
	 * @param sheet Sheet
	 */
	private void setSheetWidth(HSSFSheet sheet) {
		// 部門
		sheet.setColumnWidth((short) 0, (short) (12000));
		// 項目名
		sheet.setColumnWidth((short) 1, (short) (12000));
		// 繰越残
		sheet.setColumnWidth((short) 2, (short) (6000));
		// 加算（借方）
		sheet.setColumnWidth((short) 3, (short) (6000));
		// 減算（貸方）
		sheet.setColumnWidth((short) 4, (short) (6000));
		// 当月加減算
		sheet.setColumnWidth((short) 5, (short) (6000));
		// 当月計
		sheet.setColumnWidth((short) 6, (short) (6000));
	}

	/**
	 * @param obj
	 * @return String
	 */
	private String getObj2Str(Object obj) {
		// Both null and an object whose text is the word null become an empty string, so a missing
		// name prints as a blank cell.
		return (obj == null || "null".equals(obj.toString())) ? "" : obj
			.toString();
	}

}
