/*
 * Declares getDivestmentNenndo, which takes a SettlementForecastSearchDto and returns a raw List.
 * BEAN holds SettlementForecastDIVESTDto.class, and the _ARGS constant names the dto parameter.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastDIVESTDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

public interface SettlementForecastDIVESTDao {

	public static final Class BEAN = SettlementForecastDIVESTDto.class;

	public static final String getDivestmentNenndo_ARGS = "dto";

	public List getDivestmentNenndo(SettlementForecastSearchDto dto);
}
