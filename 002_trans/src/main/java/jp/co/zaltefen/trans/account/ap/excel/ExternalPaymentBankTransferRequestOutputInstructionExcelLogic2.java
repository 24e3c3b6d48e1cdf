/*
 * Turns each record into a row of strings by calling toObjectArray and passing every value through
 * Util.avoidNullNT. It then hands the rows to an
 * ExternalPaymentBankTransferRequestOutputInstructionExcel2 layout built for the same language,
 * together with the decimal digit count, and returns the workbook bytes.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.ExternalPaymentBankTransferRequestOutputInstruction;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込依頼書出力Excel
 */
public class ExternalPaymentBankTransferRequestOutputInstructionExcelLogic2 implements ExcelDataLogic {

	/** 言語 */
	private String lang;

	/** 小数点桁数 */
	private int digit;

	/**
	 * @param lang
	 * @param digit
	 */
	public ExternalPaymentBankTransferRequestOutputInstructionExcelLogic2(String lang, int digit) {
		this.lang = lang;
		this.digit = digit;
	}

	/**
	 * Excel出力
	 * @param recordIte
	 * @return Excelバイナリ
	 * @throws Exception
	 */
	@Override
	public byte[] getReport(List<Object> recordIte) throws Exception {

		ExternalPaymentBankTransferRequestOutputInstructionExcel2 layout = new ExternalPaymentBankTransferRequestOutputInstructionExcel2(lang);

		List<List> cells = new ArrayList<List>();
		for (int row = 0; row < recordIte.size(); row++) {
			// Every element must be an ExternalPaymentBankTransferRequestOutputInstruction, or the
			// cast throws ClassCastException.
			ExternalPaymentBankTransferRequestOutputInstruction epbt = (ExternalPaymentBankTransferRequestOutputInstruction) recordIte
					.get(row);
			List dataIte = epbt.toObjectArray();
			List<String> colum = new ArrayList<String>();
			for (int col = 0; col < dataIte.size(); col++) {

				colum.add(Util.avoidNullNT(dataIte.get(col)));
			}
			cells.add(row, colum);
		}
		// The digit count is handed to the layout before createReport runs, so it is in place
		// while the rows are written.
		layout.setDigit(digit);
		layout.createReport(cells);

		return layout.getBinary();
	}
}
