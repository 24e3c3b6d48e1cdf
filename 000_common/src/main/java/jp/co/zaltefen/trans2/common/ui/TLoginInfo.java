/*
 * Fetches the login company once and caches it in a static field, through a remote call to
 * CompanyManager.get with the client's company code. The method is synchronized so that concurrent
 * first calls make only one request. A TException is rethrown unchecked, and a missing company
 * raises an error with its code. Once cached, the value is never refreshed.
 */
package jp.co.zaltefen.trans2.common.ui;

import jp.co.zaltefen.trans.common.client.ModelRequest;
import jp.co.zaltefen.trans.common.client.TClientLoginInfo;
import jp.co.zaltefen.trans.common.client.TClientProgramInfo;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRuntimeException;
import jp.co.zaltefen.trans2.model.company.Company;
import jp.co.zaltefen.trans2.model.company.CompanyManager;

/**
 * クライアントのログイン情報(trans2). ログイン会社は初めて使う時にサーバから受け取る.
 */
public class TLoginInfo {

	/** ログイン会社 */
	private static Company company;

	/**
	 * @return ログイン会社
	 */
	public static synchronized Company getCompany() {
		// Only an empty cache triggers the server request.
		if (company == null) {
			String code = TClientLoginInfo.getInstance().getCompanyCode();
			try {
				company = (Company) ModelRequest.invoke(new TClientProgramInfo(""), CompanyManager.class, "get",
					new Object[] { code });
			} catch (TException e) {
				throw new TRuntimeException(e);
			}
			// On this throw the field stays null, so the next call tries the server again.
			if (company == null) {
				// 会社が登録されていない
				throw new TRuntimeException("I00052", new Object[] { "C00053", code });
			}
		}
		return company;
	}
}
