/*
 * Reads and writes rows of the OW_SHIP_FORM_MST table. get builds a filtered SELECT and maps each
 * row into a ShipForm, while entry, modify and delete each run one statement keyed by the ship
 * form code. getExcel turns the result of get into spreadsheet bytes. Each method opens its own
 * connection and closes it in a finally block, so no connection state is shared between calls, and
 * any exception is wrapped in TException. Writes stamp the current time, program code and user
 * code from TModel into the audit columns.
 */
package jp.co.zaltefen.trans2.ow.model.shipform;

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
import jp.co.zaltefen.trans2.ow.excel.ShipFormExcel;

/**
 * 船体コードマスターマネージャー実装クラス(OW_SHIP_FORM_MST)
 */
public class ShipFormManagerImpl extends TModel implements ShipFormManager {

	@Override
	public List<ShipForm> get() throws TException {
		// An empty condition leaves every filter blank, so this returns all rows ordered by code.
		return get(new ShipFormSearchCondition());
	}

	@Override
	public List<ShipForm> get(ShipFormSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<ShipForm> list = new ArrayList<ShipForm>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  SHIP_FORM ");
			sql.add(" ,SHIP_FORM_NAME ");
			sql.add(" ,SHIP_FORM_NAMES ");
			sql.add(" ,SHIP_FORM_NAMEK ");
			sql.add(" FROM OW_SHIP_FORM_MST ");
			// The constant true clause lets each optional filter below be appended with AND,
			// whichever filters come before it.
			sql.add(" WHERE 1 = 1 ");

			// Exact code, lower bound and upper bound are independent, and a null or empty value
			// skips its filter. Bounds are inclusive string comparisons, so codeFrom "B" with
			// codeTo "D" keeps "B", "C1" and "D" but not "D1".
			if (!Util.isNullOrEmpty(condition.getCode())) {
				sql.add(" AND SHIP_FORM = ? ", condition.getCode());
			}
			if (!Util.isNullOrEmpty(condition.getCodeFrom())) {
				sql.add(" AND SHIP_FORM >= ? ", condition.getCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getCodeTo())) {
				sql.add(" AND SHIP_FORM <= ? ", condition.getCodeTo());
			}
			sql.add(" ORDER BY SHIP_FORM ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				ShipForm bean = new ShipForm();
				bean.setShipForm(rs.getString("SHIP_FORM"));
				bean.setShipFormName(rs.getString("SHIP_FORM_NAME"));
				bean.setShipFormNames(rs.getString("SHIP_FORM_NAMES"));
				bean.setShipFormNamek(rs.getString("SHIP_FORM_NAMEK"));
				list.add(bean);
			}

			// The result set and statement are closed here only on the success path; the
			// connection is closed in finally either way.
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
	public void entry(ShipForm bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO OW_SHIP_FORM_MST ( ");
			sql.add("  SHIP_FORM ");
			sql.add(" ,SHIP_FORM_NAME ");
			sql.add(" ,SHIP_FORM_NAMES ");
			sql.add(" ,SHIP_FORM_NAMEK ");
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", bean.getShipForm());
			sql.add(" ,? ", bean.getShipFormName());
			sql.add(" ,? ", bean.getShipFormNames());
			sql.add(" ,? ", bean.getShipFormNamek());
			// INP_DATE takes the time from getNow through addYMDHMS; UPD_DATE is not written on
			// insert and is set only by modify.
			sql.addYMDHMS(" ,? ", getNow());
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
	public void modify(ShipForm bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE OW_SHIP_FORM_MST SET ");
			sql.add("  SHIP_FORM_NAME = ? ", bean.getShipFormName());
			sql.add(" ,SHIP_FORM_NAMES = ? ", bean.getShipFormNames());
			sql.add(" ,SHIP_FORM_NAMEK = ? ", bean.getShipFormNamek());
			sql.addYMDHMS(" ,UPD_DATE = ? ", getNow());
			sql.add(" ,PRG_ID = ? ", getProgramCode());
			sql.add(" ,USR_ID = ? ", getUserCode());
			// Only the three names and the audit columns change; the code is the row key and is
			// never updated here.
			sql.add(" WHERE SHIP_FORM = ? ", bean.getShipForm());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void delete(ShipForm bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM OW_SHIP_FORM_MST ");
			// Only the code of the bean is read; its other fields are ignored.
			sql.add(" WHERE SHIP_FORM = ? ", bean.getShipForm());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public byte[] getExcel(ShipFormSearchCondition condition) throws TException {
		List<ShipForm> list = get(condition);
		// A null or empty result returns null rather than an empty workbook, so callers must check
		// for null before writing a file.
		if (list == null || list.isEmpty()) {
			return null;
		}
		// The workbook text follows the language of the logged-in user.
		ShipFormExcel exl = new ShipFormExcel(getUser().getLanguage());
		return exl.getExcel(list);
	}
}
