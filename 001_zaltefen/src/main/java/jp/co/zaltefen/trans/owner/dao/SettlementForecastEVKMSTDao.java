/*
 * Declares two searches that each take a SettlementForecastSearchDto: getOrganizationCode returns
 * a List<Object> and getKaiCode returns a raw List. Each has its own _ARGS constant naming the dto
 * parameter.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastEVKMSTDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

public interface SettlementForecastEVKMSTDao {

	public static final Class BEAN = SettlementForecastEVKMSTDto.class;

	public static final String getOrganizationCode_ARGS = "dto";
	public static final String getKaiCode_ARGS = "dto";

	public List<Object> getOrganizationCode(SettlementForecastSearchDto dto);

	public List getKaiCode(SettlementForecastSearchDto dto);
}
