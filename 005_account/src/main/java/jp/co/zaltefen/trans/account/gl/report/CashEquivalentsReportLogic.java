/*
 * Renders the cash-equivalents report from a header map and a result list, either printing it
 * directly or returning PDF bytes. Each call builds a fresh layout and sets the digits, the header
 * and the rows before output.
 */
package jp.co.zaltefen.trans.account.gl.report;

import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.logic.util.BizUtil;

public class CashEquivalentsReportLogic {

	/** 言語 */
	private String lang;

	/**
	 * コンストラクタ
	 * 
	 * @param lang
	 */
	public CashEquivalentsReportLogic(String lang) {
		this.lang = lang;
	}

	public void print(Map mapHead, List lstResult) throws TException {
		CashEquivalentsReport layout = new CashEquivalentsReport(lang, true);
		int digit = ClientUtil.getCurrencyDigit();
		layout.setBaseDigit(digit);
		layout.setTitleMap(mapHead);
		layout.setDocument(lstResult);
		layout.getDocument().print();
	}

	/**
	 * byte型式のPDFデータ生成
	 * 
	 * @param mapHead
	 * @param lstResult
	 * @return byte型式
	 * @throws TException
	 */
	public byte[] getBinPdfData(Map mapHead, List lstResult) throws TException {
		CashEquivalentsReport layout = new CashEquivalentsReport(lang, false);
		// 会社コード
		String compCode = (String) mapHead.get("KAI_CODE");
		// Unlike print, which takes the digit count from the client side, the PDF path looks it up
		// from the company code stored under the header key KAI_CODE.
		int digit = BizUtil.getBaseCurrencyDigit(compCode);
		layout.setBaseDigit(digit);
		layout.setTitleMap(mapHead);
		layout.setDocument(lstResult);
		return layout.getBinary();
	}

}
