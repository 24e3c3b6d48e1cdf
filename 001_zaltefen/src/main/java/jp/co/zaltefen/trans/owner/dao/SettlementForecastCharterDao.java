/*
 * Declares getCharterBaseData, which takes a SettlementForecastSearchDto and returns a raw List.
 * BEAN holds SettlementForecastCharterDto.class, and the _ARGS constant names the dto parameter.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastCharterDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

public interface SettlementForecastCharterDao {

	public static final Class BEAN = SettlementForecastCharterDto.class;
	public static final String getCharterBaseData_ARGS = "dto";

	public List getCharterBaseData(SettlementForecastSearchDto dto);
}
