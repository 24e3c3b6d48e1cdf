/*
 * Drives an amount panel that has a tax code, a tax rate and an inclusive/exclusive choice, and
 * rewrites the consumption tax shown beside the amount. The constructor loads the company record
 * and a base currency record. Both are passed to every tax calculation. Callers run init once,
 * then calculateTax after each change to the amount or tax inputs; getZeiKbn and
 * getMainItemKeyValue read the result back.
 */
package jp.co.zaltefen.trans.account.fa.common.bizui.ctrl;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.account.common.logic.tax.TaxCalculater;
import jp.co.zaltefen.trans.account.fa.common.bizui.TAmountExchangeUnit;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.NumberFormatUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.entity.CMP_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.SZEI_MST;

/**
 * 税区分を持っている金額欄コントローラ
 */
public class TAmountExchangeUnitCtrl extends TAppletClientBase {

	// 画面
	private TAmountExchangeUnit field;

	// 会社情報
	private CMP_MST cmpMst = null;

	/**
	 * Holds only the base currency code and decimal digits from the login company info; the
	 * constructor builds it locally and does not fetch it from the server.
	 */
	private CUR_MST keyCurrency = null;

	public TAmountExchangeUnitCtrl(TAmountExchangeUnit field) {
		this.field = field;

		// A server request is sent during construction; if it fails, cmpMst stays null and is
		// still handed to the tax calculator later.
		cmpMst = getCmpMst(super.getLoginUserCompanyCode());

		keyCurrency = new CUR_MST();
		keyCurrency.setCUR_CODE(TClientLoginInfo.getCompanyInfo().getBaseCurrencyCode());
		keyCurrency.setDEC_KETA(TClientLoginInfo.getCompanyInfo().getBaseCurrencyDigit());
	}

	/**
	 * @param kaiCode 会社コード
	 * @return 会社情報
	 */
	protected CMP_MST getCmpMst(String kaiCode) {
		// Every failure, including a false request result turned into a TException here, is
		// swallowed and returned as null.
		try {

			super.addSendValues("flag", "searchByKaiCode");
			super.addSendValues("kaiCode", kaiCode);

			if (!request("MG0030CompanyControlMasterServlet")) {
				throw new TException(getErrorMessage());
			}

			return super.getResultDto(CMP_MST.class);

		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * 初期化
	 */
	public void init() {

		// 内税
		field.getTaxSelectField().rdoIn.setSelected(true);

		// 税区分欄は編集不可
		setTaxEditable(false);

		// 金額
		field.getKinField().setMaxLength(17);
		// The same currency record that calculateTax hands to the calculator supplies the decimal
		// digits for both number formats.
		field.getKinField().setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));

		// 消費税額
		field.getTaxKinField().setMaxLength(17);
		field.getTaxKinField().setNumericFormat(NumberFormatUtil.makeNumberFormat(keyCurrency.getDEC_KETA()));
	}

	/**
	 * 税区分欄の編集可不可設定
	 * @param bln 編集可の場合true
	 */
	public void setTaxEditable(boolean bln) {
		field.getTaxField().getButton().setEnabled(bln);
		field.getTaxField().getField().setEditable(bln);
		field.getTaxInKinField().setEditable(bln);
		field.getTaxKinField().setEditable(bln);
		field.getTaxSelectField().rdoIn.setEnabled(bln);
		field.getTaxSelectField().rdoOut.setEnabled(bln);
	}

	/**
	 * 金額欄、内外税区分欄、税区分欄の変更を受けて消費税金額を書き換える.<br>
	 */
	public void calculateTax() {

		SZEI_MST zei = new SZEI_MST();
		zei.setZEI_RATE(field.getTaxField().getRate());

		if (field.getTaxField().isUsKbnSales()) {

			// 売上伝票の場合
			zei.setUS_KBN(1);

		} else {

			// 仕入伝票の場合
			zei.setUS_KBN(2);
		}

		// 消費税額計算
		BigDecimal taxKin = TaxCalculater.getTaxAmount(field.getKinField().getBigDecimalValue(), // 金額
			field.getTaxSelectField().getSelectedZeiKbn(), // 内外税区分
			zei, // 税マスタ
			cmpMst, // 会社マスタ
			keyCurrency); // 通貨マスタ

		// 消費税欄に設定
		field.getTaxKinField().setNumberValue(taxKin);

		// 税区分の値がなければ、消費税は 0円
		if (Util.isNullOrEmpty(field.getTaxField().getValue())) {
			// The computed tax is written first and then replaced by zero when no tax code is
			// entered, so an empty code always ends with zero tax.
			field.getTaxKinField().setNumberValue(BigDecimal.ZERO);
		}

		// 税区分の値があり、かつ税率 0%以外で、その他税の入力でないとき、編集可とする
		if (field.getTaxField().getRate() == null || 0.0F == field.getTaxField().getRate().floatValue() || field.getTaxField().isElseTax()
		        || Util.isNullOrEmpty(field.getTaxField().getValue())) {
			// This runs after init's setTaxEditable(false) and controls only the tax amount field,
			// so a valid code with a non-zero rate can make this field editable on its own.
			field.getTaxKinField().setEditable(false);

		} else {
			field.getTaxKinField().setEditable(true);
		}
	}

	/**
	 * 伝票金額を取得する場合に利用
	 * @return 金額:内税の場合<br>
	 *         金額-税額:外税の場合<br>
	 */
	public BigDecimal getMainItemKeyValue() {
		BigDecimal rt = null;

		// Any division other than 0 takes the subtracting branch: an amount of 1100 with a tax of
		// 100 yields 1000.
		if (field.getTaxSelectField().getSelectedZeiKbn() == 0) { // 内税選択時
			rt = field.getKinField().getBigDecimalValue();

		} else {

			// 外税選択時
			rt = field.getKinField().getBigDecimalValue().subtract(field.getTaxKinField().getBigDecimalValue());
		}

		return rt;
	}

	/**
	 * @return 税区分を返す
	 */
	public int getZeiKbn() {

		// With no tax code, or a null or 0% rate, the result is 2 whichever radio button is
		// selected.
		if (Util.isNullOrEmpty(field.getTaxField().getValue())) {
			return 2;
		}

		if (field.getTaxField().getRate() == null || 0.0F == field.getTaxField().getRate().floatValue()) {
			return 2;
		}

		return field.getTaxSelectField().getSelectedZeiKbn();
	}

	/**
	 * @param zeiKbn 税区分IDをセットする
	 */
	public void setZeiKbn(int zeiKbn) {
		field.getTaxSelectField().setSelected(zeiKbn);
	}

}
