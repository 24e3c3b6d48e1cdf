/*
 * Answers two kinds of post, chosen by the "flag" parameter, with DPK_MST data for the user's
 * company: the level of one organization, or the sorted list of distinct organization codes. Both
 * queries go through the RequestTransaction connection. The result goes back through
 * dispatchResultObject, and any exception goes to handledException, which marks the request for
 * rollback. Any other flag, or none, leaves the reply empty.
 */
package jp.co.zaltefen.trans.common.server;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import jp.co.zaltefen.trans.common.client.util.OrganizationInfo;
import jp.co.zaltefen.trans.common.except.TException;

import org.seasar.extension.tx.RequestTransaction;

/**
 * ログイン会社のマスタの情報(InformationUtil、組織コードの一覧)を返す.
 */
public class TInformationServlet extends TServletBase {

	private static final long serialVersionUID = 1L;

	@Override
	protected void doMethodPost(HttpServletRequest req, HttpServletResponse resp) {
		try {
			if ("OrganizationInfo".equals(req.getParameter("flag"))) {
				// The company code comes from the user info cached on the request, while depCode
				// and orgCode are read straight from request parameters.
				dispatchResultObject(req, resp, getOrganizationInfo(refTServerUserInfo(req).getCompanyCode(),
					req.getParameter("depCode"), req.getParameter("orgCode")));
			} else if ("OrganizationCodes".equals(req.getParameter("flag"))) {
				dispatchResultObject(req, resp, getOrganizationCodes(refTServerUserInfo(req).getCompanyCode()));
			}
		} catch (Exception e) {
			handledException(e, req, resp);
		}
	}

	/**
	 * Returns every distinct DPK_SSK of the company in ascending order; a company with no rows
	 * gives an empty list, not an error.
	 */
	private static ArrayList<String> getOrganizationCodes(String kaiCode) throws Exception {
		ArrayList<String> codes = new ArrayList<String>();
		try (Connection con = RequestTransaction.getConnection();
			PreparedStatement ps = con.prepareStatement(
				"SELECT DISTINCT DPK_SSK FROM DPK_MST WHERE KAI_CODE = ? ORDER BY DPK_SSK")) {
			ps.setString(1, kaiCode);
			try (ResultSet rs = ps.executeQuery()) {
				while (rs.next()) {
					codes.add(rs.getString(1));
				}
			}
		}
		return codes;
	}

	private static OrganizationInfo getOrganizationInfo(String kaiCode, String depCode, String orgCode)
		throws Exception {
		try (Connection con = RequestTransaction.getConnection();
			PreparedStatement ps = con.prepareStatement(
				"SELECT DPK_LVL FROM DPK_MST WHERE KAI_CODE = ? AND DPK_SSK = ? AND DPK_DEP_CODE = ?")) {
			ps.setString(1, kaiCode);
			// The second placeholder is DPK_SSK, so it takes orgCode, and the third takes depCode;
			// this binding order is the reverse of the method's parameter order.
			ps.setString(2, orgCode);
			ps.setString(3, depCode);
			try (ResultSet rs = ps.executeQuery()) {
				// With no matching row, TException "W00100" is thrown, and handledException
				// returns it as the error ID; when several rows match, the first one read wins.
				if (!rs.next()) {
					throw new TException("W00100");
				}
				return new OrganizationInfo(rs.getInt(1));
			}
		}
	}
}
