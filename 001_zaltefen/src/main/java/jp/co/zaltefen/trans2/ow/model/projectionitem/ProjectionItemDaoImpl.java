/*
 * Lists projection item codes and names from OW_KMK_MST that match a search condition, ordered by
 * code. get builds the SELECT, appends the filter fragment from getSelectWhereSQL, and turns each
 * row into a ProjectionItem through mapping, which gets its instance from createProjectionItem.
 * Only SQLException is wrapped in TException, and the connection is closed in finally.
 */
package jp.co.zaltefen.trans2.ow.model.projectionitem;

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
 * ﾌﾟﾛｼﾞｪｸｼｮﾝ科目マスタInfo取得実装クラス
 */
public class ProjectionItemDaoImpl extends TModel implements ProjectionItemDao {

	@Override
	public List<ProjectionItem> get(ProjectionItemSearchCondition condition) throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			List<ProjectionItem> list = new ArrayList<ProjectionItem>();
			SQLCreator sql = new SQLCreator();
			sql.add("");
			sql.add("SELECT");
			// 科目コード
			sql.add("    kmk.CFP_KMK_CODE");
			// 科目名
			sql.add("  , kmk.CFP_KMK_NAME");
			sql.add("FROM OW_KMK_MST kmk");
			// The always-true predicate lets every optional filter begin with AND, even when none
			// is set.
			sql.add("WHERE 1 = 1");
			sql.add(getSelectWhereSQL(condition));
			sql.add("ORDER BY");
			sql.add("  kmk.CFP_KMK_CODE ");

			// クエリ実行
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// No matching rows gives an empty list rather than null.
			while (rs.next()) {
				list.add(mapping(rs));
			}

			DBUtil.close(statement);
			DBUtil.close(rs);

			return list;
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * SQL文字列取得
	 * 
	 * @param condition
	 * @return SQL文字列
	 */
	protected String getSelectWhereSQL(ProjectionItemSearchCondition condition) {
		// A filter is added only when its value is not null or empty, and filters combine with
		// AND. For example, itemCodeFrom "100" with itemCodeTo "199" keeps codes from 100 through
		// 199 in the database's ordering. The SUM_KBN = 0 test is always appended, so with a blank
		// condition it is the only filter.
		SQLCreator sql = new SQLCreator();

		// 科目コード
		if (!Util.isNullOrEmpty(condition.getItemCode())) {
			sql.add(" AND kmk.CFP_KMK_CODE = ?", condition.getItemCode());
		}

		// 科目コード（前方一致）
		if (!Util.isNullOrEmpty(condition.getItemCodeLike())) {
			sql.addLikeFront(" AND kmk.CFP_KMK_CODE ?", condition.getItemCodeLike());
		}

		// 科目名（部分一致）
		if (!Util.isNullOrEmpty(condition.getItemNameLike())) {
			sql.addNLikeAmbi("  AND kmk.CFP_KMK_NAME ?", condition.getItemNameLike());
		}

		// 科目コードFrom
		if (!Util.isNullOrEmpty(condition.getItemCodeFrom())) {
			sql.add("  AND kmk.CFP_KMK_CODE >= ?", condition.getItemCodeFrom());
		}

		// 科目コードTo
		if (!Util.isNullOrEmpty(condition.getItemCodeTo())) {
			sql.add("  AND kmk.CFP_KMK_CODE <= ?", condition.getItemCodeTo());
		}

		// 集計区分
		sql.add("  AND kmk.SUM_KBN = 0");

		return sql.toSQL();
	}

	/**
	 * データマッピング
	 * 
	 * @param rs
	 * @return ProjectionItem
	 * @throws SQLException
	 */
	protected ProjectionItem mapping(ResultSet rs) throws SQLException {
		// Subclasses may override createProjectionItem to return their own ProjectionItem type.
		ProjectionItem bean = createProjectionItem();
		bean.setCode(rs.getString("CFP_KMK_CODE"));
		bean.setName(rs.getString("CFP_KMK_NAME"));
		return bean;
	}

	/**
	 * Modelクラスのインスタンスを生成
	 * 
	 * @return ProjectionItem
	 */
	protected ProjectionItem createProjectionItem() {
		// mapping sets only code and name, so any extra fields on a subclass instance keep their
		// defaults.
		return new ProjectionItem();
	}

	@Override
	public void entry(ProjectionItem projectionItem) throws TException {
	}

	@Override
	public void modify(ProjectionItem projectionItem) throws TException {
	}

	@Override
	public void delete(ProjectionItem projectionItem) throws TException {
	}

}
