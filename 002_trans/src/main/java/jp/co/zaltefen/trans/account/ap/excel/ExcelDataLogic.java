package jp.co.zaltefen.trans.account.ap.excel;

import java.util.List;

/**
 * エクセル作成のインターフェイス
 */
public interface ExcelDataLogic {
	
	/**
	 * getReport -  excelレポートを作成返却する
	 * 
	 * @param 	recordIte 
	 * @return binary
	 * @throws Exception 
	 */
	public byte[] getReport(List<Object> recordIte) throws Exception;

}
