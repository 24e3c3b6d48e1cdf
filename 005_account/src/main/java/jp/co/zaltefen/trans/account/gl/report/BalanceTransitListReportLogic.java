/*
 * Builds the balance-transition report from a row list and a positional argument array, and either
 * prints it or returns it as binary. Each public method stores a fresh layout in the shared layout
 * field, works out the fiscal start date and currency digits, then calls createBaseDocument, which
 * needs that layout already set.
 */
package jp.co.zaltefen.trans.account.gl.report;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.client.util.ClientUtil;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.logic.util.BizUtil;

/**
 * 財務帳簿 > 決算>残高推移表> 印刷のロジック
 */
public class BalanceTransitListReportLogic {

	/** 言語設定 */
	private String lang;

	/** 印刷レイアウト */
	private BalanceTransitListReport layout;

	/**
	 * コンストラクタ
	 * @param lang
	 */
	public BalanceTransitListReportLogic(String lang) {
		this.lang = lang;
	}

	/**
	 * 残高推移表の印刷を行う
	 * @param list
	 * @param argValues
	 * @throws TException
	 */
	public void print(List list, String[] argValues) throws TException {

		try {

			// The flag is true here and false in getBinPDFData, which reads the binary instead of
			// printing.
			this.layout = new BalanceTransitListReport(this.lang, true);

			// Joins the year and month arguments into the first day of that month.
			String ymd = argValues[2] + "/" + argValues[3] + "/01";

			Date day = DateUtil.toYMDDate(ymd);
			int year = ClientUtil.getFiscalYear(day);
			int month = ClientUtil.getInitialMonth();

			// Fiscal start date is day 1 of the initial month in the fiscal year that contains the
			// chosen date.
			Date fiscalManth = DateUtil.getDate(year, month, 1);

			int baseDigit = ClientUtil.getCurrencyDigit();

			createBaseDocument(list, argValues, fiscalManth, baseDigit);

			layout.getDocument().print();

		} catch (ParseException e) {
			// A malformed year or month surfaces as ParseException and is rethrown with message
			// code W00112.
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * 残高推移表のバイナリを取得する
	 * @param list
	 * @param argValues
	 * @return byte
	 * @throws TException
	 */
	public byte[] getBinPDFData(List list, String[] argValues) throws TException {

		try {

			this.layout = new BalanceTransitListReport(this.lang, false);

			String ymd = argValues[2] + "/" + argValues[3] + "/01";

			// Unlike print, the fiscal year, initial month and digits are looked up by
			// argValues[1] instead of the client settings.
			int year = BizUtil.getFiscalYear(ymd, argValues[1]);
			int month = BizUtil.getInitialMonth(argValues[1]);

			Date fiscalManth = DateUtil.getDate(year, month, 1);

			int baseDigit = BizUtil.getBaseCurrencyDigit(argValues[1]);

			createBaseDocument(list, argValues, fiscalManth, baseDigit);

			return layout.getBinary();

		} catch (ParseException e) {
			throw new TException("W00112", new Object[] { e });
		}
	}

	/**
	 * ドキュメントを生成
	 * @param list
	 * @param argValues
	 * @param fiscalManth
	 * @param baseDigit
	 * @throws TException
	 */
	private void createBaseDocument(List list, String[] argValues, Date fiscalManth, int baseDigit) throws TException {

		this.layout.setFiscalManth(fiscalManth);

		this.layout.setBaseDigit(baseDigit);

		String zenFlag = argValues[24];
		// Only "0" selects accrual-amount changes; any other value, null included, selects balance
		// changes.
		this.layout.setType("0".equals(zenFlag) ? BalanceTransitListReport.TYPE_CHANGES_IN_ACCRUAL_AMOUNT : BalanceTransitListReport.TYPE_CHANGES_IN_BALANCE);

		// A non-numeric level throws NumberFormatException, which the ParseException handlers do
		// not catch.
		this.layout.setDisplayLevel(Integer.parseInt(argValues[10]));

		this.layout.setKanri1Name(argValues[13]);
		this.layout.setKanri2Name(argValues[14]);
		this.layout.setKanri3Name(argValues[15]);

		this.layout.createDocument(list);

	}
}
