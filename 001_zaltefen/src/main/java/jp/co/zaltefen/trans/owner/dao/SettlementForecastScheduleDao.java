/*
 * Declares getMifutuRisoku, which takes a SettlementForecastSearchDto and returns a raw List. BEAN
 * holds SettlementForecastScheduleDto.class, and the _ARGS constant names the dto parameter.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastScheduleDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

public interface SettlementForecastScheduleDao {

	public static final Class BEAN = SettlementForecastScheduleDto.class;

	public static final String getMifutuRisoku_ARGS = "dto";

	 public List getMifutuRisoku(SettlementForecastSearchDto dto) ;
}
