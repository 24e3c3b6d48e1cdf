/*
 * Converts each PaymentDetailSheet record into a row of strings by calling toObjectArray and
 * passing every value through Util.avoidNull. It then has a PaymentDetailSheetExcel layout write
 * all the rows. No records are filtered out, and the method returns the workbook bytes even when
 * the list is empty.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.PaymentDetailSheet;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 支払明細表
 */
public class PaymentDetailSheetExcelLogic implements ExcelDataLogic {

	/** 言語 */
	private String lang;

	/**
	 * @param lang
	 */
	public PaymentDetailSheetExcelLogic(String lang) {
		this.lang = lang;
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

		PaymentDetailSheetExcel layout = new PaymentDetailSheetExcel(lang);

		List<List> cells = new ArrayList<List>();
		PaymentDetailSheet paymentDetailSheet;
		List dataIte;
		List<String> colum;

		for (int row = 0; row < recordIte.size(); row++) {
			paymentDetailSheet = (PaymentDetailSheet) recordIte.get(row);
			dataIte = paymentDetailSheet.toObjectArray();
			colum = new ArrayList<String>();

			for (int col = 0; col < dataIte.size(); col++) {
				// The layout reads up to field 33, so toObjectArray must return at least 34 values
				// per record.
				colum.add(Util.avoidNull(dataIte.get(col)));
			}

			cells.add(row, colum);
		}

		layout.createReport(cells);

		return layout.getBinary();
	}
}
