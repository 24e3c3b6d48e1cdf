/*
 * A TMasterField over AP_CBK_MST that can set a CBK_EMP_FB_KBN search condition and can fetch the
 * whole row for the displayed code.
 */
package jp.co.zaltefen.trans.common.bizui;

import jp.co.zaltefen.trans.common.client.ModelRequest;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.master.dao.AP_CBK_MSTDao;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;

/**
 * 銀行口座フィールド.
 */
public class TBankAccountField extends TMasterField {

	/** serialVersionUID */
	private static final long serialVersionUID = 1L;

	/**
	 * コンストラクタ
	 */
	public TBankAccountField() {
		super("AP_CBK_MST", "BNK", new int[] { 1, 4, 5 });
	}

	/**
	 * @param bool true: 社員向けFBの口座(CBK_EMP_FB_KBN=1)だけを引く
	 */
	public void setEmpKbn(boolean bool) {
		ctrl.setCondition("CBK_EMP_FB_KBN", bool ? "1" : null);
	}

	/**
	 * 表示中のコードの銀行口座をマスタ(AP_CBK_MSTDao)から引く.
	 * 
	 * @return AP_CBK_MST(コードが空か無ければnull)
	 */
	public AP_CBK_MST getBean() {
		String code = getValue();
		if (Util.isNullOrEmpty(code)) {
			return null;
		}
		// Uses the field's own company code, falling back to the login user's company when it is
		// empty.
		String kaiCode = Util.isNullOrEmpty(getCompanyCode()) ? ctrl.getLoginUserCompanyCode() : getCompanyCode();
		try {
			return (AP_CBK_MST) ModelRequest.invoke(ctrl.getProgramInfo(), AP_CBK_MSTDao.class,
				"getAP_CBK_MSTByKaicodecbkcbkcode", new Object[] { kaiCode, code });
		} catch (TException e) {
			// A failed lookup is reported through the error handler and answered with null, the
			// same answer as for an empty code.
			ctrl.errorHandler(this, e);
			return null;
		}
	}
}
