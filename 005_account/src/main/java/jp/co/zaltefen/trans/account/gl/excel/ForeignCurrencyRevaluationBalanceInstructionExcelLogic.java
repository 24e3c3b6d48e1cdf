/*
 * Fills the detail Excel layout from a header-data map and a row list, then returns the workbook
 * bytes. getReport copies the label prefixes from the map, looks up the base-currency digit count
 * for the company and turns the UkmKbn flag into the breakdown-column switch. Only after that does
 * it ask the layout to build the report.
 */
package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 外貨換算差益損仕訳明細 Excel作成
 */
public class ForeignCurrencyRevaluationBalanceInstructionExcelLogic {

	/** ｴｸｾﾙ共通 レイアウト */
	private ForeignCurrencyRevaluationBalanceInstructionExcel layout;

	/** 会社コード */
	private String companyCode;

	/**
	 * コンストラクタ
	 *
	 * @param lang 言語コード
	 * @param companyCode 会社コード
	 */
	public ForeignCurrencyRevaluationBalanceInstructionExcelLogic(String lang, String companyCode) {
		this.companyCode = companyCode;
		// The layout, and so its sheet, is created once per instance; each getReport call writes
		// into that same sheet.
		layout = new ForeignCurrencyRevaluationBalanceInstructionExcel(lang);
	}

	/**
	 * ExcelList
	 *
	 * @param headData ヘッダデータ
	 * @param lstExcelData データ
	 * @return バイナリ
	 * @throws IOException
	 */
	public byte[] getReport(Map<String, String> headData, List lstExcelData) throws IOException {

		// A missing key gives null, which is passed to the setter as it is.
		layout.setKmkName(headData.get("KmkTitle"));
		layout.setHkmName(headData.get("SwkHkmTitle"));
		layout.setUkmName(headData.get("SwkUkmTitle"));
		layout.setKnr1Name(headData.get("knr1Name"));
		layout.setKnr2Name(headData.get("knr2Name"));
		layout.setKnr3Name(headData.get("knr3Name"));
		layout.setKnr4Name(headData.get("knr4Name"));
		layout.setKnr5Name(headData.get("knr5Name"));
		layout.setKnr6Name(headData.get("knr6Name"));

		int digit = BizUtil.getBaseCurrencyDigit(companyCode);
		layout.setBaseDigit(digit);

		// Only the exact string "1" includes the breakdown columns; a missing key or any other
		// value leaves them out.
		boolean isUkmKbn = "1".equals(headData.get("UkmKbn"));
		layout.setIsIncludeUkm(isUkmKbn);

		// Must come after all the setters, because createReport builds the header and column
		// layout from those values.
		layout.createReport(lstExcelData);
		return layout.getBinary();
	}
}
