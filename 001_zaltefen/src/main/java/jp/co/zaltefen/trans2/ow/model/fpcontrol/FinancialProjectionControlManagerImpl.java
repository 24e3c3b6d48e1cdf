/*
 * Reads and replaces the control settings in OW_CTL_MST, which this code treats as a single row.
 * The public get opens a connection, passes it to get(Connection) and closes it in finally, so
 * entry can reuse the same overload on its own connection. entry reads the current row to keep its
 * registration date, deletes every row, then inserts the bean's values with audit columns.
 * Exceptions are rethrown wrapped in TException.
 */
package jp.co.zaltefen.trans2.ow.model.fpcontrol;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.Statement;
import java.util.Date;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 資金ｼﾐｭﾚｰｼｮﾝﾏｽﾀServerImpl
 */
public class FinancialProjectionControlManagerImpl extends TModel implements FinancialProjectionControlManager {

	@Override
	public FinancialProjectionControl get() throws TException {
		Connection conn = DBUtil.getConnection();
		try {
			return get(conn);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * With no rows the loop never runs and the constructed empty bean, with null inpDate, is
	 * returned; with several rows each mapping replaces the last, so the final row read wins.
	 */
	public FinancialProjectionControl get(Connection conn) throws Exception {
		FinancialProjectionControl bean = new FinancialProjectionControl();

		SQLCreator s = new SQLCreator();
		s.add("");
		s.add(" SELECT ");
		s.add("    YEAR_TERM ");
		s.add("   ,HOUJIN_RATE ");
		s.add("   ,FREE_TERM_BROKERAGE ");
		s.add("   ,VESSEL_LINK_KBN ");
		s.add("   ,CFP_KBN ");
		s.add("   ,INP_DATE ");
		s.add(" FROM OW_CTL_MST ");

		// クエリ実行
		Statement statement = DBUtil.getStatement(conn);
		ResultSet rs = DBUtil.select(statement, s);

		while (rs.next()) {
			bean = mapping(rs);
		}

		DBUtil.close(rs);
		DBUtil.close(statement);

		return bean;
	}

	@Override
	public void entry(FinancialProjectionControl bean) throws TException {
		Connection conn = DBUtil.getConnection();

		try {
			// 登録済みデータ取得
			FinancialProjectionControl old = get(conn);
			// Read before the delete, because the DELETE removes the only stored copy of the
			// original registration date.
			Date inpDate = old.getInpDate();
			// 削除処理
			delete(conn);

			// 新規登録SQL作成
			SQLCreator s = new SQLCreator();
			s.add("");
			s.add("INSERT INTO OW_CTL_MST ( ");
			s.add("  YEAR_TERM ");
			s.add(" ,HOUJIN_RATE ");
			s.add(" ,FREE_TERM_BROKERAGE ");
			s.add(" ,VESSEL_LINK_KBN ");
			s.add(" ,CFP_KBN ");
			s.add(" ,INP_DATE ");
			s.add(" ,UPD_DATE ");
			s.add(" ,PRG_ID ");
			s.add(" ,USR_ID ");
			s.add(" ) VALUES ( ");
			s.add("  ? ", bean.getYearTerm());
			s.add(" ,? ", bean.getCompanyTax());
			s.add(" ,? ", bean.getFreeTermBrokerage());
			s.add(" ,? ", bean.getShipCode());
			s.add(" ,? ", bean.getCfpKbn());
			// A null date means get found no row, so this is a first registration and INP_DATE is
			// set to now; otherwise the old INP_DATE is kept and UPD_DATE is set to now, so saving
			// again never moves the registration date.
			if (inpDate == null) {
				s.addYMDHMS(" ,? ", getNow());
				s.add(" ,? ", "");
			} else {
				s.addYMDHMS(" ,? ", inpDate);
				s.addYMDHMS(" ,? ", getNow());
			}
			s.add(" ,? ", getProgramCode());
			s.add(" ,? ", getUserCode());
			s.add(")");

			DBUtil.execute(conn, s);
		} catch (Exception e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}

	/**
	 * 削除処理
	 * 
	 * @param conn
	 * @throws TException
	 */
	public void delete(Connection conn) throws TException {
		// Has no WHERE clause, so every row is removed, which is what makes entry's insert a full
		// replacement.
		DBUtil.execute(conn, " DELETE FROM OW_CTL_MST ");
	}

	/**
	 * データマッピング
	 * 
	 * @param rs
	 * @return 資金ｼﾐｭﾚｰｼｮﾝﾏｽﾀ
	 * @throws Exception
	 */
	protected FinancialProjectionControl mapping(ResultSet rs) throws Exception {
		FinancialProjectionControl bean = new FinancialProjectionControl();
		// JDBC getInt yields 0 for a NULL column, so missing int columns read as 0, while the
		// BigDecimal and timestamp fields stay null.
		bean.setYearTerm(rs.getInt("YEAR_TERM"));
		bean.setCompanyTax(rs.getBigDecimal("HOUJIN_RATE"));
		bean.setFreeTermBrokerage(rs.getBigDecimal("FREE_TERM_BROKERAGE"));
		bean.setShipCode(rs.getInt("VESSEL_LINK_KBN"));
		bean.setCfpKbn(rs.getInt("CFP_KBN"));
		bean.setInpDate(rs.getTimestamp("INP_DATE"));

		return bean;
	}
}
