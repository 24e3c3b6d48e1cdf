/*
 * Links a currency field, a rate, an input amount and a base-currency amount. After the currency
 * field finishes, findRate posts refCurrency to MG0300CurrencyMasterServlet with the company, the
 * currency and the rate base date, using today when there is none. It puts the second column of
 * the first returned row into the rate and recalculates. Losing focus on the rate or the input
 * amount also recalculates, so the base amount follows every edit. The rate base date is a
 * calendar supplied by the caller and may be null.
 */
package jp.co.zaltefen.trans.common.bizui;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.gui.TLabelNumericField;
import jp.co.zaltefen.trans.common.gui.TPanel;
import jp.co.zaltefen.trans.common.gui.TPopupCalendar;

/**
 * 通貨換算フィールド: 通貨、レート、入力金額(外貨)、基軸通貨金額. 通貨を置くとレートの基準日のレートを通貨Servlet
 * から引き、入力金額かレートを変えると基軸通貨金額 = 入力金額 × レート(基軸通貨の小数桁で四捨五入)を出す.
 */
public class TCurrencyExchangeField extends TPanel {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/** レートの基準日 */
	protected TPopupCalendar rateBaseDate;

	/** 型 */
	protected int type;

	/** 通貨 */
	private final TCurrencyField currencyField = new TCurrencyField();

	/** レート */
	private final TLabelNumericField numRate = new TLabelNumericField();

	/** 入力金額 */
	private final TLabelNumericField numInputAmount = new TLabelNumericField();

	/** 基軸通貨金額 */
	private final TLabelNumericField numBaseCurrencyAmount = new TLabelNumericField();

	/**
	 * @param rateBaseDate レートの基準日
	 */
	public TCurrencyExchangeField(TPopupCalendar rateBaseDate) {
		this(rateBaseDate, 0);
	}

	/**
	 * @param rateBaseDate レートの基準日
	 * @param type 型
	 */
	public TCurrencyExchangeField(TPopupCalendar rateBaseDate, int type) {
		super(new GridBagLayout());
		this.rateBaseDate = rateBaseDate;
		this.type = type;
		numRate.setPositiveOnly(true);
		numRate.setMaxLength(14, 6);
		numInputAmount.setMaxLength(17);
		numBaseCurrencyAmount.setMaxLength(17);
		// One listener object serves both fields, so leaving either one triggers the same full
		// recalculation.
		FocusAdapter recalc = new FocusAdapter() {

			@Override
			public void focusLost(FocusEvent e) {
				calculate();
			}
		};
		numRate.getField().addFocusListener(recalc);
		numInputAmount.getField().addFocusListener(recalc);
		currencyField.addCallControl(new CallBackListener() {

			@Override
			public void after() {
				findRate();
			}
		});
		add(currencyField, new GridBagConstraints());
		add(numRate, new GridBagConstraints());
		add(numInputAmount, new GridBagConstraints());
		add(numBaseCurrencyAmount, new GridBagConstraints());
	}

	/**
	 * 基軸通貨金額を計算する.
	 */
	void calculate() {
		BigDecimal amount = numInputAmount.getBigDecimalValue();
		BigDecimal rate = numRate.getBigDecimalValue();
		// A blank amount or rate leaves the base amount as it was, rather than clearing it.
		if (amount == null || rate == null) {
			return;
		}
		// Rounds to the base currency's decimal places, half up. For example, 123.45 × 110.123456
		// = 13594.7406… gives 13595 with 0 digits and 13594.74 with 2.
		int digit = TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();
		numBaseCurrencyAmount.setNumberValue(amount.multiply(rate).setScale(digit, RoundingMode.HALF_UP));
	}

	/**
	 * 通貨のレート(基準日に有効なもの、基軸通貨は 1、無ければ空)を置き、基軸通貨金額を計算し直す.
	 */
	private void findRate() {
		TAppletClientBase client = new TAppletClientBase();
		// Without a calendar, or without a date in it, today's date is sent.
		Date date = rateBaseDate == null ? null : rateBaseDate.getValue();
		client.addSendValues("flag", "refCurrency");
		client.addSendValues("kaiCode", currencyField.getCompanyCode());
		client.addSendValues("curCode", currencyField.getValue());
		client.addSendValues("date", jp.co.zaltefen.trans.common.util.DateUtil.toYMDString(date == null ? new Date() : date));
		try {
			if (!client.request("MG0300CurrencyMasterServlet")) {
				client.errorHandler(this);
				return;
			}
		} catch (IOException e) {
			// An I/O failure is reported with message id E00009 and leaves the rate and base
			// amount unchanged.
			client.errorHandler(this, e, "E00009");
			return;
		}
		List<List<String>> rows = client.getResultList();
		// An empty result blanks the rate; otherwise column 1 of the first row is used as the
		// rate.
		numRate.setValue(rows.isEmpty() ? "" : rows.get(0).get(1));
		calculate();
	}

	/**
	 * @param date レートの基準日(通貨の有効期間の基準にもする)
	 */
	public void setSelectedDate(java.util.Date date) {
		if (rateBaseDate != null) {
			rateBaseDate.setValue(date);
		}
		// The currency field's term basis date is updated even when there is no calendar.
		currencyField.setTermBasisDate(jp.co.zaltefen.trans.common.util.DateUtil.toYMDString(date));
	}

	/**
	 * @return 通貨フィールド
	 */
	public TCurrencyField getCurrencyField() {
		return currencyField;
	}

	/**
	 * @return 選んだ通貨の小数桁(引けなければ基軸通貨の小数桁)
	 */
	public int getDigit() {
		// Reads column 5 of the currency field's current record as the decimal count. A missing,
		// short, null or non-numeric record falls back to the base currency's digits. For example,
		// " 2 " gives 2 after trimming.
		List<?> row = currencyField.getController().getRecord();
		if (row != null && row.size() > 5 && row.get(5) != null) {
			try {
				return Integer.parseInt(String.valueOf(row.get(5)).trim());
			} catch (NumberFormatException e) {
				// 下の既定値を使う
			}
		}
		return TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit();
	}

	/**
	 * @param listener 通貨の前後処理のリスナ
	 */
	public void addCurCallControl(CallBackListener listener) {
		// Listeners added here run in addition to the one that fetches the rate.
		currencyField.addCallControl(listener);
	}

	/**
	 * @return レート
	 */
	public TLabelNumericField getNumRate() {
		return numRate;
	}

	/**
	 * @return 入力金額
	 */
	public TLabelNumericField getNumInputAmount() {
		return numInputAmount;
	}

	/**
	 * @return 基軸通貨金額
	 */
	public TLabelNumericField getNumBaseCurrencyAmount() {
		return numBaseCurrencyAmount;
	}

	@Override
	public void setTabControlNo(int no) {
		// Passes the same tab control number to all four parts.
		super.setTabControlNo(no);
		currencyField.setTabControlNo(no);
		numRate.setTabControlNo(no);
		numInputAmount.setTabControlNo(no);
		numBaseCurrencyAmount.setTabControlNo(no);
	}
}
