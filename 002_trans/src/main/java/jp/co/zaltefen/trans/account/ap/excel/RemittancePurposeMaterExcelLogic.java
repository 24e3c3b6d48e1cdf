/*
 * Builds code/name rows from AP_MKT_MST entities, writes them through RemittancePurposeMaterExcel
 * and returns the workbook bytes. Unlike the other logic classes here, it does not implement
 * ExcelDataLogic, so it cannot be used where an ExcelDataLogic is expected.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.AP_MKT_MST;

public class RemittancePurposeMaterExcelLogic {

	private String lang;
	/**
	 * コンストラクタ
	 * @param lang 言語
	 */
	public RemittancePurposeMaterExcelLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 送金目的マスタのExcel作成
	 * @param recordIte 一覧明細部
	 * @return byte[]
	 * @throws Exception
	 */
	public byte[] getReport(List<Object> recordIte) throws Exception {

		// エクセルの書き込み準備
		RemittancePurposeMaterExcel layout = new RemittancePurposeMaterExcel(lang);
		// セルへ書き込むデータ
		List<Object> cells = new ArrayList<Object>();

		// 一覧の明細部分を取得
		for (int row = 0; row < recordIte.size(); row++) {
		
            // An element that is not an AP_MKT_MST throws ClassCastException.
            AP_MKT_MST apamtmst = (AP_MKT_MST)recordIte.get(row);
            List<String> colum = new ArrayList<String>();
            
	        // Code then name, matching the two header columns of the layout.
	        colum.add(Util.avoidNullNT(apamtmst.getMKT_CODE()));
	        colum.add(Util.avoidNullNT(apamtmst.getMKT_NAME()));
	        
	        cells.add(row,colum);
		}
		
		layout.createReport(cells);
		return layout.getBinary();		
	}
}
