/*
 * Converts T_AP0262 records into rows of strings and has a PaymentCheckListOutputInstructionExcel
 * layout write them. It returns the workbook bytes only when at least one record has field 26
 * equal to "0".
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0262;
import jp.co.zaltefen.trans.common.util.Util;

public class PaymentCheckListOutputInstructionExcelLogic implements ExcelDataLogic {

	/** 言語 */
	private String lang;

	/** 科目 */
	private String kmkName;

	/**
	 * @param lang
	 * @param kmkName
	 */
	public PaymentCheckListOutputInstructionExcelLogic(String lang, String kmkName) {
		this.lang = lang;
		this.kmkName = kmkName;
	}

	/**
	 * Excel出力
	 * 
	 * @param recordIte
	 * @return Excelバイナリ
	 * @throws Exception
	 */
	@Override
	public byte[] getReport(List<Object> recordIte) throws Exception {

		PaymentCheckListOutputInstructionExcel layout = new PaymentCheckListOutputInstructionExcel(lang, kmkName);

		List<List> cells = new ArrayList<List>();
		T_AP0262 tap0262;
		List dataIte;
		List<String> colum;
		boolean hasData = false;

		for (int row = 0; row < recordIte.size(); row++) {
			tap0262 = (T_AP0262) recordIte.get(row);
			dataIte = tap0262.toObjectArray();

			// This uses the same test createReport applies row by row, so hasData tells whether
			// any data row will be printed.
			if ("0".equals(dataIte.get(26))) {
				hasData = true;
			}

			colum = new ArrayList<String>();

			for (int col = 0; col < dataIte.size(); col++) {
				colum.add(Util.avoidNullNT(dataIte.get(col)));
			}

			// Because row always equals the current size, add(row, ...) appends to the list.
			cells.add(row, colum);
		}

		// createReport runs even when no record qualifies. In that case the sheet holds only the
		// header.
		layout.createReport(cells);

		// A return value of null means no record was printable. Callers receive null instead of a
		// workbook with only a header.
		if (!hasData) {
			return null;
		}

		return layout.getBinary();
	}
}
