/*
 * Declares a deprecated search taking thirteen separate arguments and a procedure call that takes
 * a SettlementForecastCashFlowDto. SettlementForecastCashFlowManager has a method of the same name
 * that builds its query in Java.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastCashFlowDto;

public interface SettlementForecastCashFlowDao {

	public static final Class BEAN = SettlementForecastCashFlowDto.class;

	/**
	 * Lists the thirteen parameter names in the same order the method below declares them.
	 */
	public static final String getSettlementForecastData_ARGS = "kaiCode, usrId, prgId, sskCode, dpkLbl, dpkKbn, upDepCode, depCode, outputKbn, round, decKeta, subordinateCompany, tablespace";

	/**
	 * Prefixed with the configured schema name; nothing inserts a separator between the schema
	 * name and the procedure name.
	 */
	public static final String getProCashFlow_PROCEDURE_CALL =  Util.avoidNull(ServerConfig.getSchemaName()) + "PKG_OWCASHFLOW_PRO_OWCASHFLOW";

	@Deprecated
    public List getSettlementForecastData(String kaiCode, String usrId, String prgId, String sskCode, int dpkLbl, String dpkKbn, String upDepCode, String depCode, String outputKbn, int round, int decKeta, String subordinateCompany, String tablespace);

    public void getProCashFlow(SettlementForecastCashFlowDto dto);
}
