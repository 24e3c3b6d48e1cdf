/*
 * Wraps OffsettingClearanceExcel: the constructor loads the template once, and getExcel fills it
 * with the header map and detail rows and then returns the workbook bytes.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.except.TException;

/**
 * 期ごとの相殺ExcelLayutClassをラップする
 */
public class OffsettingClearanceExcelLogic {

	/** 期ごとの相殺のExcel */
	private OffsettingClearanceExcel layout;

	/**
	 * コンストラクタ。<br>
	 *
	 */
	public OffsettingClearanceExcelLogic() throws Exception {

		layout = new OffsettingClearanceExcel();

	}

	/**
	 * 期ごとの相殺データを渡し、Excelのバイナリを返す<br>
	 * 
	 * @param info :出力データ
	 * @param list :明細データ
	 * @return バイナリ
	 */
	public byte[] getExcel(Map info, List<String[]> list) throws TException {

		try {
			layout.createReport(info, list);
			return layout.getBinary();
		} catch (IOException e) {
			// Only an IOException from serialising becomes TException W00112; a TException from
			// createReport passes through as thrown.
			throw new TException(e, "W00112", new Object[0]);
		}
	}
}
