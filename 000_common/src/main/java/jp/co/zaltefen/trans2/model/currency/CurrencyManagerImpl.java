/*
 * Reads currency rows from CUR_MST into Currency beans for a CurrencySearchCondition. The get
 * method adds one AND clause for each condition field that is filled in and binds each value as a
 * parameter. It then runs the query through DBUtil and copies each row into a new bean, in
 * company-then-code order. The connection is taken before the SQL is built, and the finally block
 * closes it whether the query succeeds or an SQLException is rethrown as TException.
 */
package jp.co.zaltefen.trans2.model.currency;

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
 * 通貨マネージャの実装(通貨マスタ CUR_MST を読む)
 */
public class CurrencyManagerImpl extends TModel implements CurrencyManager {

	public List<Currency> get(CurrencySearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			SQLCreator sql = new SQLCreator();
			sql.add("SELECT cur.KAI_CODE, cur.CUR_CODE, cur.CUR_NAME, cur.CUR_NAME_S, cur.CUR_NAME_K, cur.DEC_KETA");
			sql.add("FROM CUR_MST cur");
			// The always-true clause lets every optional filter below start with AND, whichever of
			// them are present.
			sql.add("WHERE 1 = 1");
			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add("  AND cur.KAI_CODE = ?", condition.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add("  AND cur.CUR_CODE = ?", condition.getCode());
			}
			if (!Util.isNullOrEmpty(condition.getCodeLike())) {
				// Prefix match: codeLike "US" is bound as "US%", so only codes that start with US
				// are kept.
				sql.add("  AND cur.CUR_CODE LIKE ?", condition.getCodeLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getNamesLike())) {
				sql.add("  AND cur.CUR_NAME_S LIKE ?", "%" + condition.getNamesLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getNamekLike())) {
				sql.add("  AND cur.CUR_NAME_K LIKE ?", "%" + condition.getNamekLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				// From and To compare as strings and are inclusive: From "100" with To "199" also
				// keeps "1000", because it sorts between them.
				sql.add("  AND cur.CUR_CODE >= ?", condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add("  AND cur.CUR_CODE <= ?", condition.getCodeTo());
			}
			if (condition.getValidTerm() != null) {
				// A missing start or end date is replaced by a far-past or far-future literal, so
				// a row with an open end counts as valid on any given day; both bounds are
				// inclusive.
				sql.addToDateParam("  AND NVL(cur.STR_DATE, DATE '1900-01-01') <= ?", condition.getValidTerm());
				sql.addToDateParam("  AND NVL(cur.END_DATE, DATE '9999-12-31') >= ?", condition.getValidTerm());
			}
			sql.add("ORDER BY cur.KAI_CODE, cur.CUR_CODE");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			List<Currency> list = new ArrayList<Currency>();
			while (rs.next()) {
				Currency bean = new Currency();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("CUR_CODE"));
				bean.setName(rs.getString("CUR_NAME"));
				bean.setNames(rs.getString("CUR_NAME_S"));
				bean.setNamek(rs.getString("CUR_NAME_K"));
				// A NULL DEC_KETA is read by getInt as 0.
				bean.setDecimalPoint(rs.getInt("DEC_KETA"));
				list.add(bean);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
