/*
 * A stored-procedure call that takes company, user, a target Date and program id, and returns its
 * results as an untyped Map.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.Map;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 社員立替残高表 プロシージャーDAOクラス
 */
public interface PRO_AP0131Dao {

	Class BEAN = Object.class;

	/**
	 * The schema prefix is read once, when the interface is initialized, and is joined directly to
	 * the package name.
	 */
	public static final String doPROAP0131_PROCEDURE = //
	Util.avoidNull(ServerConfig.getSchemaName()) + "PKG_AP0131_PRO_AP0131";

	public Map doPROAP0131(String kaiCode, String usrId, Date targetDate, String prgId);
}
