/*
 * Sends a request with flag "OrganizationInfo" and the department and organization codes to
 * TInformationServlet and casts the result object it returns.
 */
package jp.co.zaltefen.trans.common.client.util;

import java.io.IOException;

import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;

/**
 * ログイン会社のマスタの情報をサーバ(TInformationServlet)から受け取る.
 */
public class InformationUtil {

	/**
	 * @param depCode 部門コード
	 * @param orgCode 組織コード
	 * @return 組織の中の部門の情報
	 * @throws TException ないとき、通信の失敗
	 */
	public static OrganizationInfo getOrganizationInfo(String depCode, String orgCode) throws TException {
		TAppletClientBase client = new TAppletClientBase();
		client.addSendValues("flag", "OrganizationInfo");
		client.addSendValues("depCode", depCode);
		client.addSendValues("orgCode", orgCode);
		try {
			if (!client.request("TInformationServlet")) {
				// Only the server's error code is passed on, without its message arguments.
				throw new TException(client.getErrorCode());
			}
		} catch (IOException e) {
			// Communication failures become a TRequestException that wraps the IOException.
			throw new TRequestException(e);
		}
		return (OrganizationInfo) client.getResultObject();
	}
}
