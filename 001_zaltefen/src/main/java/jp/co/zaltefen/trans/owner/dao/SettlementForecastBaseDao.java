/*
 * Declares getSubjectBaseData, which takes a SettlementForecastSearchDto and returns a
 * List<Object>. BEAN holds SettlementForecastBaseDto.class, and the _ARGS constant names the
 * single dto parameter.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastBaseDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.SettlementForecastSearchDto;

public interface SettlementForecastBaseDao {

	public static final Class BEAN = SettlementForecastBaseDto.class;

	public static final String getSubjectBaseData_ARGS = "dto";

	public abstract List<Object> getSubjectBaseData(SettlementForecastSearchDto dto);
}
