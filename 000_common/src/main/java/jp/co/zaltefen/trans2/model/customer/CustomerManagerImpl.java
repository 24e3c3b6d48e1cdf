/*
 * Reads customer rows from TRI_MST into Customer beans, filtered by whichever fields of a
 * CustomerSearchCondition are filled in. The SQL is built in full before a connection is opened.
 * The rows are copied, in company-then-code order, into a list created beforehand, and that list
 * is returned after the finally block has closed the connection. An SQLException is rethrown
 * wrapped in TException, so a caller gets either the whole list or an exception.
 */
package jp.co.zaltefen.trans2.model.customer;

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
 * 取引先マネージャの実装(取引先マスタ TRI_MST を読む)
 */
public class CustomerManagerImpl extends TModel implements CustomerManager {

	public List<Customer> get(CustomerSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT tri.KAI_CODE, tri.TRI_CODE, tri.TRI_NAME, tri.TRI_NAME_S, tri.TRI_NAME_K");
		sql.add("FROM TRI_MST tri");
		sql.add("WHERE 1 = 1");
		// A null condition throws NullPointerException here, before any connection is opened.
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND tri.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.add("  AND tri.TRI_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			sql.add("  AND tri.TRI_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			// Name filters match anywhere in the name: namesLike "AB" is bound as "%AB%".
			sql.add("  AND tri.TRI_NAME_S LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND tri.TRI_NAME_K LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			sql.add("  AND tri.TRI_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND tri.TRI_CODE <= ?", condition.getCodeTo());
		}
		if (condition.getValidTerm() != null) {
			// Keeps only rows whose valid period contains validTerm. A row with no start date is
			// treated as already begun, and a row with no end date as never ending.
			sql.addToDateParam("  AND NVL(tri.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(tri.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		sql.add("ORDER BY tri.KAI_CODE, tri.TRI_CODE");
		List<Customer> list = new ArrayList<Customer>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				Customer bean = new Customer();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("TRI_CODE"));
				bean.setName(rs.getString("TRI_NAME"));
				bean.setNames(rs.getString("TRI_NAME_S"));
				bean.setNamek(rs.getString("TRI_NAME_K"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// The list is empty when no row matches, and is never null.
		return list;
	}
}
