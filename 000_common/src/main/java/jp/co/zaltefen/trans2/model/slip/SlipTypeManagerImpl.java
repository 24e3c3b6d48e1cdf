/*
 * Looks up a single slip type by company code and slip type code in DEN_SYU_MST and copies the
 * matching row onto a new SlipType. It returns null when no row matches. The query binds both
 * codes as parameters and runs on a connection taken from DBUtil. Only the first row is read.
 */
package jp.co.zaltefen.trans2.model.slip;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans2.common.db.DBUtil;
import jp.co.zaltefen.trans2.common.db.SQLCreator;
import jp.co.zaltefen.trans2.define.SlipState;
import jp.co.zaltefen.trans2.model.TModel;

/**
 * 伝票種別マネージャの実装(伝票種別マスタ DEN_SYU_MST を読む)
 */
public class SlipTypeManagerImpl extends TModel implements SlipTypeManager {

	/**
	 * The connection is opened before the try so that the finally block closes it whether the read
	 * succeeds or fails. Any SQLException is rethrown wrapped in a TException.
	 */
	public SlipType get(String companyCode, String code) throws TException {
		SQLCreator sql = new SQLCreator();
		sql.add("SELECT KAI_CODE, DEN_SYU_CODE, DEN_SYU_NAME_S, DEN_SYU_NAME_K, DATA_KBN, SYS_KBN, TA_SYS_KBN");
		sql.add("FROM DEN_SYU_MST");
		sql.add("WHERE KAI_CODE = ?", companyCode);
		sql.add("  AND DEN_SYU_CODE = ?", code);
		Connection conn = DBUtil.getConnection();
		try {
			Statement statement = DBUtil.getStatement(conn);
			ResultSet rs = DBUtil.select(statement, sql);
			SlipType bean = null;
			// Only the first row is mapped. When nothing matches, bean stays null and null is
			// returned.
			if (rs.next()) {
				bean = new SlipType();
				bean.setCompanyCode(rs.getString("KAI_CODE"));
				bean.setCode(rs.getString("DEN_SYU_CODE"));
				bean.setNames(rs.getString("DEN_SYU_NAME_S"));
				bean.setNamek(rs.getString("DEN_SYU_NAME_K"));
				bean.setDataKbn(rs.getString("DATA_KBN"));
				bean.setSystemKbn(rs.getString("SYS_KBN"));
				// 他システムから作る伝票は承認済みで登録し、それ以外は登録(未承認)とする
				bean.setSlipState(rs.getInt("TA_SYS_KBN") != 0 ? SlipState.APPROVE : SlipState.ENTRY);
			}
			DBUtil.close(rs);
			DBUtil.close(statement);
			return bean;
		} catch (SQLException e) {
			throw new TException(e);
		} finally {
			DBUtil.close(conn);
		}
	}
}
