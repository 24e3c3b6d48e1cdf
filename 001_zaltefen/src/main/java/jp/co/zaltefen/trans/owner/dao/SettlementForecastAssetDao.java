/*
 * Declares three operations: a delete that takes no arguments, a search keyed by a
 * SettlementForecastSearchDto, and a procedure call that takes a SettlementForecastAssetDto.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.common.config.ServerConfig;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastAssetDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

public interface SettlementForecastAssetDao {

	public static final Class BEAN = SettlementForecastAssetDto.class;

	public static final String getProcedureHikisuu_ARGS = "dto";

	/**
	 * The configured schema name is concatenated straight onto the procedure name, with no
	 * separator added here. It is read once, when the interface's constants are initialized.
	 */
	public static final String getProFaEstimateDepreciation_PROCEDURE_CALL =  Util.avoidNull(ServerConfig.getSchemaName()) + "PRO_FA_ESTIMATE_DEPRECIATION";

	public void delete();

	public List getProcedureHikisuu(SettlementForecastSearchDto dto);

	/**
	 * Returns nothing, so any outcome must come back through the dto or the database.
	 */
	public void getProFaEstimateDepreciation(SettlementForecastAssetDto dto);
}
