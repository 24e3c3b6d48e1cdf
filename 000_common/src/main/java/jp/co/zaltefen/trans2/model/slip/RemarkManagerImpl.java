/*
 * Reads remarks from TEK_MST: get builds one SQL query with SQLCreator, adds a filter for each
 * search field that is filled in, runs the query through DBUtil, and maps each row to a Remark,
 * ordered by company code and then remark code.
 */
package jp.co.zaltefen.trans2.model.slip;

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
 * 摘要マネージャの実装(摘要マスタ TEK_MST を読む)
 */
public class RemarkManagerImpl extends TModel implements RemarkManager {

	public List<Remark> get(RemarkSearchCondition condition) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT tek.KAI_CODE, tek.TEK_CODE, tek.TEK_NAME, tek.TEK_NAME_K, tek.TEK_KBN");
		sql.add("FROM TEK_MST tek");
		// WHERE 1 = 1 lets every optional filter begin with AND, whether or not an earlier filter
		// was added.
		sql.add("WHERE 1 = 1");
		// A null or empty field adds no filter, so a bare condition matches every company and
		// code.
		if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
			sql.add("  AND tek.KAI_CODE = ?", condition.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(condition.getCode())) {
			sql.add("  AND tek.TEK_CODE = ?", condition.getCode());
		}
		if (!Util.isNullOrEmpty(condition.getCodeLike())) {
			// The trailing % makes this a prefix match: codeLike "01" matches "010" and "01A".
			sql.add("  AND tek.TEK_CODE LIKE ?", condition.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamesLike())) {
			// Both name filters put % on each side, so they match the text anywhere in the name.
			sql.add("  AND tek.TEK_NAME LIKE ?", "%" + condition.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getNamekLike())) {
			sql.add("  AND tek.TEK_NAME_K LIKE ?", "%" + condition.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
			// The bounds are inclusive and compared as strings, so a range from "100" to "200"
			// also takes "1500".
			sql.add("  AND tek.TEK_CODE >= ?", condition.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(condition.getCodeTo())) {
			sql.add("  AND tek.TEK_CODE <= ?", condition.getCodeTo());
		}
		if (condition.getValidTerm() != null) {
			// A missing start or end date becomes the earliest or latest possible date, so a row
			// with no dates is valid on any day.
			sql.addToDateParam("  AND NVL(tek.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
			sql.addToDateParam("  AND NVL(tek.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
		}
		// This filter is always added because the kind is an int: a condition whose kind was never
		// set only finds kind 0.
		sql.add("  AND tek.TEK_KBN = ?", condition.getRemarkKind());
		sql.add("ORDER BY tek.KAI_CODE, tek.TEK_CODE");
		List<Remark> list = new ArrayList<Remark>();
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			while (rs.next()) {
				Remark bean = new Remark();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("TEK_CODE"));
				bean.setNames(rs.getString("TEK_NAME"));
				bean.setNamek(rs.getString("TEK_NAME_K"));
				bean.setRemarkKind(rs.getInt("TEK_KBN"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
		} catch (SQLException e) {
			// An SQL error is rethrown as a TException, and the finally block still closes the
			// connection.
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
		// When nothing matches, the result is an empty list, not null.
		return list;
	}
}
