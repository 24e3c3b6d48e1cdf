/*
 * Copies each AP_AMT_MST record into an eight-string list in the column order
 * AmountSettingMasterExcel expects. That layout then builds the workbook, and its bytes are
 * returned. The decimal count given to the constructor goes straight to createReport for the
 * amount columns.
 */
package jp.co.zaltefen.trans.account.ap.excel;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AP_AMT_MST;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振込金額マスタ エクセルロジック
 */
public class AmountSettingMasterExcelLogic implements ExcelDataLogic {
	/** 言語コード */
	private String lang = "";

	/** 小数点以下の表示桁数 */
	private int digit = 0;

	/**
	 * コンストラクタ
	 * 
	 * @param lang 言語コード
	 * @param digit 小数点の桁数
	 */
	public AmountSettingMasterExcelLogic(String lang, int digit) {
		this.lang = lang;
		this.digit = digit;
	}

	/**
	 * @see jp.co.zaltefen.trans.account.ap.excel.ExcelDataLogic#getReport(java.util.List)
	 */
	@Override
	public byte[] getReport(List<Object> recordIte) throws Exception {

		// エクセル印刷オブジェクト
		AmountSettingMasterExcel layout = new AmountSettingMasterExcel(lang);

		int row;

		List<Object> cells = new ArrayList<Object>();

		// 出力データを生成
		for (row = 0; row < recordIte.size(); row++) {

			// 明細情報を取得
			AP_AMT_MST apamtmst = (AP_AMT_MST) recordIte.get(row);

			// These eight additions must follow the header order: code, account type, the two
			// amount bounds, the two fees, then the start and end dates.
			List<String> colum = new ArrayList<String>();

			// 口座コード
			colum.add(Util.avoidNullNT(apamtmst.getAMT_CBK_CODE()));

			// 口座区分
			colum.add(Util.avoidNullNT(apamtmst.getAMT_KOZA_KBN()));

			// 以上金額
			colum.add(Util.avoidNullNT(apamtmst.getAMT_IJYOU()));

			// 以下金額
			colum.add(Util.avoidNullNT(apamtmst.getAMT_IKA()));

			// 手数料金額（通常）
			colum.add(Util.avoidNullNT(apamtmst.getAMT_TESU_KIN()));

			// 手数料金額（税対象）
			colum.add(Util.avoidNullNT(apamtmst.getAMT_TESU_TAX()));

			// Dates stay strings here and are converted by the layout with DateUtil.toYMDDate.
			colum.add(Util.avoidNullNT(apamtmst.getSTR_DATE()));

			colum.add(Util.avoidNullNT(apamtmst.getEND_DATE()));

			// Inserting at index row appends, since row always equals the list size.
			cells.add(row, colum);
		}

		// エクセルデータ生成
		layout.createReport(cells, digit);

		// 生成したEXCELを取得
		return layout.getBinary();
	}
}
