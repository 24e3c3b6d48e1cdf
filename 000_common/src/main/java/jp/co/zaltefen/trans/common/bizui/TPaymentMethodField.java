/*
 * Provides a code field for the payment-method master (AP_HOH_MST) that can be narrowed by a
 * SIH_KBN condition. getBean loads the full record for the displayed code through a server model
 * call.
 */
package jp.co.zaltefen.trans.common.bizui;

import jp.co.zaltefen.trans.common.client.ModelRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_HOH_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_HOH_MST;

/**
 * 支払方法フィールド.
 */
public class TPaymentMethodField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TPaymentMethodField() {
		super("AP_HOH_MST", "HOH", new int[] { 1, 3, 4 });
	}

	/**
	 * @param sihKbn 支払区分の条件
	 */
	public void setSerchSihKbn(String sihKbn) {
		ctrl.setCondition("SIH_KBN", sihKbn);
	}

	/**
	 * 表示中のコードの支払方法をマスタ(AP_HOH_MSTDao)から引く.
	 * 
	 * @return AP_HOH_MST(コードが空か無ければnull)
	 */
	public AP_HOH_MST getBean() {
		String code = getValue();
		if (Util.isNullOrEmpty(code)) {
			return null;
		}
		// An empty field company falls back to the login company. This matches what
		// TMasterFieldCtrl sends to the lookup servlet, so the record comes from the same company
		// as the displayed name.
		String kaiCode = Util.isNullOrEmpty(getCompanyCode()) ? ctrl.getLoginUserCompanyCode() : getCompanyCode();
		try {
			// The DAO method runs on the server with (company, code). Its result is cast, so it
			// must be an AP_HOH_MST or null.
			return (AP_HOH_MST) ModelRequest.invoke(ctrl.getProgramInfo(), AP_HOH_MSTDao.class,
				"getAP_HOH_MSTByKaicodehohhohcode", new Object[] { kaiCode, code });
		} catch (TException e) {
			// The error is shown to the user here, so the caller gets null both for an unknown
			// code and for a failed call.
			ctrl.errorHandler(this, e);
			return null;
		}
	}
}
