/*
 * Builds a currency-revaluation instruction report from headData and detailData and either returns
 * it as bytes or prints it. Both entry points share makeLayout, which creates a new report in the
 * layout field and sets it up. They differ in where the base-currency decimal digits come from and
 * in the direct flag.
 */
package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 為替評価指示書帳票
 * 
 */
public class RevaluationBalanceInstructionReportLogic {

	private String lang;

	/**
	 * Used only by getBinPDFData, to look up the base-currency digit count.
	 */
	private String companyCode;

	private RevaluationBalanceInstructionReport layout;

	public RevaluationBalanceInstructionReportLogic(String lang, String companyCode) {
		this.lang = lang;
		this.companyCode = companyCode;
	}

	/**
	 * PDFデータ作成
	 * 
	 * @param headData
	 * @param detailData
	 * @return PDFデータ
	 * @throws TException
	 */
	public byte[] getBinPDFData(Map<String, String> headData, List detailData) throws TException {

		int digit = BizUtil.getBaseCurrencyDigit(companyCode); // 会社情報の小数点桁数
		this.makeLayout(headData, detailData, digit, false);
		return layout.getBinary();
	}

	/**
	 * 印刷
	 * 
	 * @param headData
	 * @param detailData
	 * @throws TException
	 */
	public void print(Map<String, String> headData, List detailData) throws TException {

		// The print path takes the digit count from ClientUtil and does not use the companyCode
		// field.
		int digit = ClientUtil.getCurrencyDigit(); // 会社情報の小数点桁数
		this.makeLayout(headData, detailData, digit, true);
		layout.getDocument().print();
	}

	/**
	 * headData values go to the layout as they are, with no null handling; the six management
	 * titles use lower-case keys such as knr1Name.
	 */
	private void makeLayout(Map<String, String> headData, List detailData, int digit, boolean isDirect)
		throws TException {

		layout = new RevaluationBalanceInstructionReport(lang, isDirect);

		// The digit count is set before the header values and the detail rows.
		layout.setBaseDigit(digit);

		layout.setCmpName(headData.get("KaiName"));
		layout.setUnit(headData.get("KeyCurrency"));
		layout.setTime(headData.get("Time"));
		layout.setDenDate(headData.get("DENYM"));

		layout.setProcessDate(headData.get("ProcessDate"));

		// タイトル
		layout.setKmkTitle(headData.get("KmkTitle"));
		layout.setSwkHkmTitle(headData.get("SwkHkmTitle"));
		layout.setSwkUkmTitle(headData.get("SwkUkmTitle"));
		// 管理
		layout.setKnr1Title(headData.get("knr1Name"));
		layout.setKnr2Title(headData.get("knr2Name"));
		layout.setKnr3Title(headData.get("knr3Name"));
		layout.setKnr4Title(headData.get("knr4Name"));
		layout.setKnr5Title(headData.get("knr5Name"));
		layout.setKnr6Title(headData.get("knr6Name"));

		// 明細
		layout.setBaseDocument(detailData);
	}
}
