/*
 * Reads in-house bank accounts from AP_CBK_MST. get turns each filled field of a
 * BankAccountSearchCondition into one AND clause, runs the query on a connection from DBUtil, and
 * maps every row to a BankAccount. Results are ordered by company code, then account code. The
 * connection is closed in finally whether the query succeeds or throws.
 */
package jp.co.zaltefen.trans2.model.payment;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 社内銀行口座マネージャの実装(社内口座マスタ AP_CBK_MST を読む)
 */
public class BankAccountManagerImpl extends TModel implements BankAccountManager {

	public List<BankAccount> get(BankAccountSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT cbk.KAI_CODE, cbk.CBK_CBK_CODE, cbk.CBK_NAME, cbk.CBK_IRAI_NAME, cbk.CUR_CODE,");
		sql.add("  cbk.CBK_YKN_NO, cbk.CBK_KMK_CODE, cbk.CBK_HKM_CODE, cbk.CBK_UKM_CODE, cbk.CBK_DEP_CODE");
		sql.add("FROM AP_CBK_MST cbk");
		// The always-true clause lets every optional filter below begin with AND, whichever of
		// them are present; with no filters set, rows of every company are returned.
		sql.add("WHERE 1 = 1");
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND cbk.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.add("  AND cbk.CBK_CBK_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			// Prefix match: a codeLike of "01" becomes the pattern "01%".
			sql.add("  AND cbk.CBK_CBK_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			// Name filters match anywhere in the column: "abc" becomes "%abc%".
			sql.add("  AND cbk.CBK_NAME LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND cbk.CBK_IRAI_NAME LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		// codeFrom and codeTo are inclusive bounds, and either may be given alone.
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sql.add("  AND cbk.CBK_CBK_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND cbk.CBK_CBK_CODE <= ?", condition.getCodeTo());
		}
		// A null start date is read as 1900-01-01 and a null end date as 9999-12-31, so a missing
		// bound never excludes the row on that side; both bounds include the given day.
		if (condition.getValidTerm() != null) {
			sql.addToDateParam("  AND NVL(cbk.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(cbk.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		sql.add("ORDER BY cbk.KAI_CODE, cbk.CBK_CBK_CODE");
		List<BankAccount> list = new ArrayList<BankAccount>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				BankAccount bean = new BankAccount();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("CBK_CBK_CODE"));
				bean.setNames(rs.getString("CBK_NAME"));
				bean.setNamek(rs.getString("CBK_IRAI_NAME"));
				bean.setCurrencyCode(rs.getString("CUR_CODE"));
				bean.setAccountNo(rs.getString("CBK_YKN_NO"));
				bean.setItemCode(rs.getString("CBK_KMK_CODE"));
				bean.setSubItemCode(rs.getString("CBK_HKM_CODE"));
				bean.setDetailItemCode(rs.getString("CBK_UKM_CODE"));
				bean.setDepartmentCode(rs.getString("CBK_DEP_CODE"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			// SQL failures are rethrown wrapped in TException; the finally still closes the
			// connection.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		return list;
	}
}
