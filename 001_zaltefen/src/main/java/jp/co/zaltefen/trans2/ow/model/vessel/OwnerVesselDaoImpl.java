/*
 * Reads vessel rows from CM_VESSEL_MST. Both public lookups start from createSelect, which returns
 * the SELECT up to a WHERE 1 = 1 clause, then append their own AND filters and pass the SQL to
 * select. select runs it on its own connection and maps each row into an OwnerVessel.
 * getByCondition applies only the non-empty fields of the condition and orders by company, then
 * vessel code; get filters on company and vessel code and returns the first row or null.
 */
package jp.co.zaltefen.trans2.ow.model.vessel;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 船情報Dao実装クラス(CM_VESSEL_MST). 造船用の参照(OW0010 の新規など)も会社の船をすべて返す(契約のまだない船を選べる)。
 */
public class OwnerVesselDaoImpl extends TModel implements OwnerVesselDao {

	@Override
	public List<OwnerVessel> getByCondition(OwnerVesselSearchCondition con) throws TException {

		SQLCreator sql = createSelect(con.isForShipBuild());

		if (!Util.isNullOrEmpty(con.getCompanyCode())) {
			sql.add(" AND vsl.KAI_CODE = ? ", con.getCompanyCode());
		}
		if (!Util.isNullOrEmpty(con.getCode())) {
			sql.add(" AND vsl.VESSEL_CODE = ? ", con.getCode());
		}
		if (!Util.isNullOrEmpty(con.getCodeLike())) {
			// The vessel code matches by prefix and both name fields by substring; for example,
			// namesLike "ABC" binds "%ABC%".
			sql.add(" AND vsl.VESSEL_CODE LIKE ? ", con.getCodeLike() + "%");
		}
		if (!Util.isNullOrEmpty(con.getNamesLike())) {
			sql.add(" AND vsl.VESSEL_NAME_S LIKE ? ", "%" + con.getNamesLike() + "%");
		}
		if (!Util.isNullOrEmpty(con.getNamekLike())) {
			sql.add(" AND vsl.VESSEL_NAME_K LIKE ? ", "%" + con.getNamekLike() + "%");
		}
		if (!Util.isNullOrEmpty(con.getCodeFrom())) {
			sql.add(" AND vsl.VESSEL_CODE >= ? ", con.getCodeFrom());
		}
		if (!Util.isNullOrEmpty(con.getCodeTo())) {
			sql.add(" AND vsl.VESSEL_CODE <= ? ", con.getCodeTo());
		}
		sql.add(" ORDER BY vsl.KAI_CODE, vsl.VESSEL_CODE ");

		return select(sql);
	}

	@Override
	public OwnerVessel get(String companyCode, String vesselCode, boolean isForShipBuild) throws TException {

		SQLCreator sql = createSelect(isForShipBuild);
		// Both keys are bound as given, even when null or empty, unlike the optional filters of
		// getByCondition.
		sql.add(" AND vsl.KAI_CODE = ? ", companyCode);
		sql.add(" AND vsl.VESSEL_CODE = ? ", vesselCode);

		List<OwnerVessel> list = select(sql);
		// No match gives null rather than an exception; if several rows match, only the first one
		// returned is used.
		return list.isEmpty() ? null : list.get(0);
	}

	/**
	 * 検索SQLの先頭(WHERE まで)を作る
	 * 
	 * @param isForShipBuild 造船用の参照か(返す船は変わらない)
	 * @return SQL
	 */
	protected SQLCreator createSelect(boolean isForShipBuild) {
		SQLCreator sql = new SQLCreator();
		sql.add(" SELECT ");
		sql.add("  vsl.KAI_CODE ");
		sql.add(" ,vsl.VESSEL_CODE ");
		sql.add(" ,vsl.VESSEL_NAME ");
		sql.add(" ,vsl.VESSEL_NAME_S ");
		sql.add(" ,vsl.VESSEL_NAME_K ");
		sql.add(" FROM CM_VESSEL_MST vsl ");
		// Ends at WHERE 1 = 1 so callers can append any number of AND clauses.
		sql.add(" WHERE 1 = 1 ");
		return sql;
	}

	/**
	 * 検索して船情報の一覧にする
	 * 
	 * @param sql SQL
	 * @return 船情報の一覧
	 * @throws TException
	 */
	protected List<OwnerVessel> select(SQLCreator sql) throws TException {

		Connection conn = DBUtil.getConnection();
		List<OwnerVessel> list = new ArrayList<OwnerVessel>();

		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				OwnerVessel bean = new OwnerVessel();
				bean.setKAI_CODE(rs.getString("KAI_CODE"));
				bean.setVESSEL_CODE(rs.getString("VESSEL_CODE"));
				bean.setVESSEL_NAME(rs.getString("VESSEL_NAME"));
				bean.setVESSEL_NAME_S(rs.getString("VESSEL_NAME_S"));
				bean.setVESSEL_NAME_K(rs.getString("VESSEL_NAME_K"));
				list.add(bean);
			}

			// The result set and statement are closed on the success path; the connection is
			// closed in finally either way.
			DBUtil.close(rs);
			DBUtil.close(statement);
			return list;

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
