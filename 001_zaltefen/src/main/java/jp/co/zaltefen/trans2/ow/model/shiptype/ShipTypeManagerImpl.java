/*
 * Reads the ship type master table OW_TYPE_MST over JDBC. Each query method takes a connection
 * from DBUtil, builds its SQL with SQLCreator and maps the rows into ShipType beans. It then
 * closes the result set and the statement, and closes the connection in finally so it is released
 * on failure too. Any exception raised inside try is rethrown wrapped in TException.
 */
package jp.co.zaltefen.trans2.ow.model.shiptype;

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
 * 船体区分マスター登録マネージャー
 */
public class ShipTypeManagerImpl extends TModel implements ShipTypeManager {

	/**
	 * 検索結果の現在行を船体区分情報に変換する
	 * 
	 * @param rs 検索結果
	 * @return 船体区分情報
	 * @throws Exception
	 */
	protected ShipType mapping(ResultSet rs) throws Exception {

		// Only five columns are read, so inpDate, updDate, prgId and usrId stay null. getInt
		// yields 0 for a SQL NULL unit, which getUnitName would report as UNIT.
		ShipType bean = new ShipType();
		bean.setShipType(rs.getString("SHIP_TYPE"));
		bean.setShipTypeName(rs.getString("SHIP_TYPE_NAME"));
		bean.setShipTypeNames(rs.getString("SHIP_TYPE_NAMES"));
		bean.setShipTypeNamek(rs.getString("SHIP_TYPE_NAMEK"));
		bean.setShipTypeUnit(rs.getInt("SHIP_TYPE_UNIT"));

		return bean;
	}

	@Override
	public List<ShipType> getList() throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipType> list = new ArrayList<ShipType>();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add(" SHIP_TYPE ");
			sql.add(" ,SHIP_TYPE_NAME ");
			sql.add(" ,SHIP_TYPE_NAMES ");
			sql.add(" ,SHIP_TYPE_NAMEK ");
			sql.add(" ,SHIP_TYPE_UNIT ");
			sql.add(" FROM ");
			sql.add(" OW_TYPE_MST ");
			sql.add(" ORDER BY SHIP_TYPE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				list.add(mapping(rs));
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
	public List<ShipType> getUnit(ShipType shiptType) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipType> list = new ArrayList<ShipType>();

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add(" SHIP_TYPE_UNIT ");
			sql.add(" FROM ");
			sql.add(" OW_TYPE_MST ");
			// The always-true condition lets the optional filter below start with AND whether or
			// not it is added.
			sql.add(" WHERE 1 = 1 ");

			// A null or empty ship type adds no filter, so one unit comes back for each row of the
			// whole table. A null shiptType argument throws inside try and surfaces as TException.
			if (!Util.isNullOrEmpty(shiptType.getShipType())) {
				sql.add(" AND SHIP_TYPE = ?", shiptType.getShipType());
			}

			sql.add(" ORDER BY SHIP_TYPE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				// Only the unit is filled in; every other field of each returned bean keeps its
				// default.
				ShipType shiptype = new ShipType();
				shiptype.setShipTypeUnit(rs.getInt("SHIP_TYPE_UNIT"));
				list.add(shiptype);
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
	public ShipType get(String shipTypeCode) throws TException {

		Connection conn = DBUtil.getConnection();
		ShipType entity = null;

		try {

			SQLCreator sql = new SQLCreator();

			sql.add(" SELECT ");
			sql.add(" SHIP_TYPE ");
			sql.add(" ,SHIP_TYPE_NAME ");
			sql.add(" ,SHIP_TYPE_NAMES ");
			sql.add(" ,SHIP_TYPE_NAMEK ");
			sql.add(" ,SHIP_TYPE_UNIT ");
			sql.add(" FROM ");
			sql.add(" OW_TYPE_MST ");

			sql.add(" WHERE ");
			// The code is bound without a null or empty check, unlike getUnit.
			sql.add(" SHIP_TYPE = ?", shipTypeCode);

			sql.add(" ORDER BY SHIP_TYPE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			// Only the first row is mapped; with no match, entity stays null and that null is
			// returned.
			if (rs.next()) {
				entity = mapping(rs);
			}

			DBUtil.close(rs);
			DBUtil.close(statement);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}

		return entity;
	}

}
