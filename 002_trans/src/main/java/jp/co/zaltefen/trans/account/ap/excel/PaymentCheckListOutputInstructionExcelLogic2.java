/*
 * Converts T_AP0262 records into rows of strings for the PaymentCheckListOutputInstructionExcel2
 * layout, which drops the leading column. It returns the workbook bytes, or null when no record
 * has field 26 equal to "0".
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.T_AP0262;
import jp.co.zaltefen.trans.common.util.Util;

public class PaymentCheckListOutputInstructionExcelLogic2 implements ExcelDataLogic {

	/** 言語 */
	private String lang;

	/** 科目 */
	private String kmkName;

	/**
	 * @param lang
	 * @param kmkName
	 */
	public PaymentCheckListOutputInstructionExcelLogic2(String lang, String kmkName) {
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

		PaymentCheckListOutputInstructionExcel2 layout = new PaymentCheckListOutputInstructionExcel2(lang, kmkName);

		List<List> cells = new ArrayList<List>();
		T_AP0262 tap0262;
		List dataIte;
		List<String> colum;
		boolean hasData = false;

		for (int row = 0; row < recordIte.size(); row++) {
			tap0262 = (T_AP0262) recordIte.get(row);
			dataIte = tap0262.toObjectArray();

			// hasData becomes true as soon as one record passes the same field 26 test that
			// createReport uses to decide which rows to print.
			if ("0".equals(dataIte.get(26))) {
				hasData = true;
			}

			colum = new ArrayList<String>();

			for (int col = 0; col < dataIte.size(); col++) {
				colum.add(Util.avoidNullNT(dataIte.get(col)));
			}

			cells.add(row, colum);
		}

		layout.createReport(cells);

		// The report is still built first, but it is thrown away when nothing qualified, and null
		// is returned.
		if (!hasData) {
			return null;
		}

		return layout.getBinary();
	}
}
