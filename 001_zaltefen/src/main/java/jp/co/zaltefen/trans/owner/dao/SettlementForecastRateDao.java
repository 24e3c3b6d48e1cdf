/*
 * Declares getRateAll, which takes a SettlementForecastSearchDto and returns a raw List. BEAN
 * holds SettlementForecastRateDto.class, and the _ARGS constant names the dto parameter.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastRateDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

public interface SettlementForecastRateDao {

	public static final Class BEAN = SettlementForecastRateDto.class;

	public static final String getRateAll_ARGS = "dto";

	public List getRateAll(SettlementForecastSearchDto dto);
}
