/*
 * Performs the same record-to-row conversion as the fifteen-column logic. It hands the rows to the
 * layout that drops the payment division and returns the resulting workbook bytes.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceAdjustmentCheckList;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 海外送金調整チェックリストExcel出力クラス（支払区分なし）
 */
public class AbroadRemittanceAdjustmentCheckListExcelLogic2 implements ExcelDataLogic {

	/** 言語 */
	private String lang;

	/** 小数点以下桁数 */
	private int digit = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 * @param digit
	 */
	public AbroadRemittanceAdjustmentCheckListExcelLogic2(String lang, int digit) {
		this.lang = lang;
		this.digit = digit;
	}

	/**
	 * @see ExcelDataLogic#getReport(java.util.List)
	 */
	@Override
	public byte[] getReport(List<Object> recordIte) throws Exception {

		// This layout reads the same data positions, so records need the same 17 values even
		// though one of them is not printed.
		AbroadRemittanceAdjustmentCheckListExcel2 layout = new AbroadRemittanceAdjustmentCheckListExcel2(lang, digit);

		List<List> cells = new ArrayList<List>();

		for (int row = 0; row < recordIte.size(); row++) {

			AbroadRemittanceAdjustmentCheckList abroadRemittanceAdjustmentCheckList = (AbroadRemittanceAdjustmentCheckList) recordIte.get(row);

			List dataIte = abroadRemittanceAdjustmentCheckList.toObjectArray();

			List<String> colum = new ArrayList<String>();

			for (int col = 0; col < dataIte.size(); col++) {

				// Each value is converted to a string with Util.avoidNullNT, giving one list per
				// record.
				colum.add(Util.avoidNullNT(dataIte.get(col)));
			}
			cells.add(row, colum);

		}

		// Writes the header and all rows; getBinary then returns the result as bytes.
		layout.createReport(cells);

		// バイナリ形式で返す
		return layout.getBinary();

	}
}
