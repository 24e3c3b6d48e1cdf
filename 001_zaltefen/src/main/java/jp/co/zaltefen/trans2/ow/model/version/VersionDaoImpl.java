/*
 * Reads and writes rows of OW_VERSION_MST, which hold a version code and a name. get appends one
 * AND clause for each non-empty condition field and maps the rows into Version objects in code
 * order. entry, modify and delete each run a single statement keyed by VERSION_CODE. Every method
 * opens a connection, closes it in finally and wraps any exception in TException, and insert and
 * update also stamp the program and user codes from TModel.
 */
package jp.co.zaltefen.trans2.ow.model.version;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 版情報Dao実装クラス(OW_VERSION_MST)
 */
public class VersionDaoImpl extends TModel implements VersionDao {

	@Override
	public List<Version> get(VersionSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<Version> list = new ArrayList<Version>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  ver.VERSION_CODE ");
			sql.add(" ,ver.VERSION_NAME ");
			sql.add(" FROM OW_VERSION_MST ver ");
			// The fixed true clause lets every optional filter start with AND.
			sql.add(" WHERE 1 = 1 ");

			// Filters combine with AND, and null or empty fields are skipped, so an empty
			// condition returns every version.
			if (!Util.isNullOrEmpty(condition.getVersionCode())) {
				sql.add(" AND ver.VERSION_CODE = ? ", condition.getVersionCode());
			}
			if (!Util.isNullOrEmpty(condition.getVersionName())) {
				sql.add(" AND ver.VERSION_NAME = ? ", condition.getVersionName());
			}
			if (!Util.isNullOrEmpty(condition.getVersionCodeLike())) {
				// Code matching is by prefix and name matching by substring: codeLike "1" binds
				// "1%" and matches "10" and "100", while nameLike "A" binds "%A%".
				sql.add(" AND ver.VERSION_CODE LIKE ? ", condition.getVersionCodeLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getVersionNameLike())) {
				sql.add(" AND ver.VERSION_NAME LIKE ? ", "%" + condition.getVersionNameLike() + "%");
			}
			if (!Util.isNullOrEmpty(condition.getVersionCodeFrom())) {
				// Range bounds are inclusive and compared as strings.
				sql.add(" AND ver.VERSION_CODE >= ? ", condition.getVersionCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getVersionCodeTo())) {
				sql.add(" AND ver.VERSION_CODE <= ? ", condition.getVersionCodeTo());
			}
			sql.add(" ORDER BY ver.VERSION_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				Version bean = new Version();
				bean.setCode(rs.getString("VERSION_CODE"));
				bean.setName(rs.getString("VERSION_NAME"));
				list.add(bean);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void entry(Version entity, Date inpDt) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO OW_VERSION_MST ( ");
			sql.add("  VERSION_CODE ");
			sql.add(" ,VERSION_NAME ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", entity.getCode());
			sql.add(" ,? ", entity.getName());
			// The insert time is the caller's inpDt, whereas modify stamps UPD_DATE with getNow.
			sql.addYMDHMS(" ,? ", inpDt);
			sql.add(" ,? ", getProgramCode());
			sql.add(" ,? ", getUserCode());
			sql.add(" ) ");

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void modify(Version entity) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE OW_VERSION_MST SET ");
			sql.add("  VERSION_NAME = ? ", entity.getName());
			// Only the name and the audit columns change; the version code identifies the row and
			// is never updated.
			sql.addYMDHMS(" ,UPD_DATE = ? ", getNow());
			sql.add(" ,PRG_ID = ? ", getProgramCode());
			sql.add(" ,USR_ID = ? ", getUserCode());
			sql.add(" WHERE VERSION_CODE = ? ", entity.getCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void delete(String code) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM OW_VERSION_MST ");
			// Rows are matched by code alone.
			sql.add(" WHERE VERSION_CODE = ? ", code);

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
