/*
 * A stored-procedure call that takes company, user, program id, two Timestamps and a start
 * employee code, and returns its results as an untyped Map.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.sql.Timestamp;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 社員立替明細表 プロシージャーDAOクラス
 */
public interface PRO_AP0130Dao {

	Class BEAN = Object.class;

	/**
	 * The name is built once, when the interface is initialized, by prefixing the configured
	 * schema name with no separator added.
	 */
	public static final String doPROAP0130_PROCEDURE = //
	Util.avoidNull(ServerConfig.getSchemaName()) + "PKG_AP0130_PRO_AP0130";

	public Map doPROAP0130(String kaiCode, String usrId, String prgId, Timestamp startSihaDate, String startEmpCode,
		Timestamp endSihaDate);
}
