/*
 * Reads and maintains OW_SELL_SHIP_MST, one row per company and vessel holding the planned sale
 * month, currency and amount. get filters the table, joins company and vessel names and builds
 * each bean inline, getExcel renders that list, and entry, modify and delete each write through
 * their own connection. Company code plus vessel code identify a row in every statement. Failures
 * are rethrown as TException and the connection is closed in finally on each path.
 */
package jp.co.zaltefen.trans2.ow.model.sellvesselprojection;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;
import jp.co.zaltefen.trans2.ow.excel.SellVesselProjectionExcel;

/**
 * 売船集計Manager実装クラス(OW_SELL_SHIP_MST)
 */
public class SellVesselProjectionManagerImpl extends TModel implements SellVesselProjectionManager {

	@Override
	public List<SellVesselProjection> get(SellVesselProjectionSearchCondition condition) throws TException {

		Connection conn = DBUtil.getConnection();
		List<SellVesselProjection> list = new ArrayList<SellVesselProjection>();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" SELECT ");
			sql.add("  sell.KAI_CODE ");
			sql.add(" ,env.KAI_NAME_S ");
			sql.add(" ,sell.VESSEL_CODE ");
			sql.add(" ,vsl.VESSEL_NAME ");
			sql.add(" ,sell.SELL_SHIP_YM ");
			sql.add(" ,sell.CUR_CODE ");
			sql.add(" ,sell.SELL_KIN ");
			sql.add(" FROM OW_SELL_SHIP_MST sell ");
			sql.add(" LEFT OUTER JOIN ENV_MST env ON env.KAI_CODE = sell.KAI_CODE ");
			// The vessel name is looked up by company and vessel code together, so one vessel code
			// under two companies takes each company's own name; with no match the name is null
			// but the row is still returned.
			sql.add(" LEFT OUTER JOIN CM_VESSEL_MST vsl ON vsl.KAI_CODE = sell.KAI_CODE ");
			sql.add("                                  AND vsl.VESSEL_CODE = sell.VESSEL_CODE ");
			sql.add(" WHERE 1 = 1 ");

			if (!Util.isNullOrEmpty(condition.getCompanyCode())) {
				sql.add(" AND sell.KAI_CODE = ? ", condition.getCompanyCode());
			}
			if (!Util.isNullOrEmpty(condition.getVesselCodeFrom())) {
				sql.add(" AND sell.VESSEL_CODE >= ? ", condition.getVesselCodeFrom());
			}
			if (!Util.isNullOrEmpty(condition.getVesselCodeTo())) {
				sql.add(" AND sell.VESSEL_CODE <= ? ", condition.getVesselCodeTo());
			}
			sql.add(" ORDER BY sell.KAI_CODE, sell.VESSEL_CODE ");

			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);

			while (rs.next()) {
				SellVesselProjection bean = new SellVesselProjection();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCompanyName(rs.getString("KAI_NAME_S"));
				bean.setVesselCode(rs.getString("VESSEL_CODE"));
				bean.setVesselName(rs.getString("VESSEL_NAME"));
				// The month is read as a date and turned into a string by DateUtil.toYMDString,
				// while entry and modify turn the bean's string back with DateUtil.toDate, so a
				// string set on a bean must be one toDate can read.
				bean.setSellVesselYM(DateUtil.toYMDString(rs.getDate("SELL_SHIP_YM")));
				bean.setCurrencyCode(rs.getString("CUR_CODE"));
				bean.setExpectedVesselAmount(rs.getBigDecimal("SELL_KIN"));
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
	public void entry(SellVesselProjection bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" INSERT INTO OW_SELL_SHIP_MST ( ");
			sql.add("  KAI_CODE ");
			sql.add(" ,VESSEL_CODE ");
			sql.add(" ,SELL_SHIP_YM ");
			sql.add(" ,CUR_CODE ");
			sql.add(" ,SELL_KIN ");
			// The input time, program and user come from the model rather than the bean.
			sql.add(" ,INP_DATE ");
			sql.add(" ,PRG_ID ");
			sql.add(" ,USR_ID ");
			sql.add(" ) VALUES ( ");
			sql.add("  ? ", bean.getCompanyCode());
			sql.add(" ,? ", bean.getVesselCode());
			sql.addToDateParam(" ,? ", DateUtil.toDate(bean.getSellVesselYM()));
			sql.add(" ,? ", bean.getCurrencyCode());
			sql.add(" ,? ", bean.getExpectedVesselAmount());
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
	public void modify(SellVesselProjection bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" UPDATE OW_SELL_SHIP_MST SET ");
			// Only month, currency and amount change; company and vessel code are the key, so this
			// method cannot move a row to another vessel.
			sql.addToDateParam("  SELL_SHIP_YM = ? ", DateUtil.toDate(bean.getSellVesselYM()));
			sql.add(" ,CUR_CODE = ? ", bean.getCurrencyCode());
			sql.add(" ,SELL_KIN = ? ", bean.getExpectedVesselAmount());
			sql.addYMDHMS(" ,UPD_DATE = ? ", getNow());
			sql.add(" ,PRG_ID = ? ", getProgramCode());
			sql.add(" ,USR_ID = ? ", getUserCode());
			// The key placeholders come after the SET values because parameters are positional.
			sql.add(" WHERE KAI_CODE = ? ", bean.getCompanyCode());
			sql.add(" AND VESSEL_CODE = ? ", bean.getVesselCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public void delete(SellVesselProjection bean) throws TException {

		Connection conn = DBUtil.getConnection();

		try {
			SQLCreator sql = new SQLCreator();
			sql.add(" DELETE FROM OW_SELL_SHIP_MST ");
			// Removes the rows with this company and vessel pair; both must be non-null to match,
			// since = never matches NULL.
			sql.add(" WHERE KAI_CODE = ? ", bean.getCompanyCode());
			sql.add(" AND VESSEL_CODE = ? ", bean.getVesselCode());

			DBUtil.execute(conn, sql);

		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	@Override
	public byte[] getExcel(SellVesselProjectionSearchCondition condition) throws TException {
		List<SellVesselProjection> list = get(condition);
		// Returns null rather than an empty workbook when nothing is found, so callers must check
		// before using the bytes.
		if (list == null || list.isEmpty()) {
			return null;
		}
		SellVesselProjectionExcel exl = new SellVesselProjectionExcel(getUser().getLanguage());
		return exl.getExcel(list);
	}
}
