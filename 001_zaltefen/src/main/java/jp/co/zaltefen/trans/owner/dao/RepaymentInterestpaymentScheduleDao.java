/*
 * Declares getRepaymentInterestpaymentScheduleList, which takes a
 * RepaymentInterestpaymentScheduleSearchDto and returns a List<Object>, so elements reach callers
 * typed as Object. BEAN holds RepaymentInterestpaymentScheduleListDto.class.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.RepaymentInterestpaymentScheduleListDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.RepaymentInterestpaymentScheduleSearchDto;

public interface RepaymentInterestpaymentScheduleDao {

	public static final Class BEAN = RepaymentInterestpaymentScheduleListDto.class;

	public static final String getRepaymentInterestpaymentSchedule_ARGS = "dto";

	public abstract List<Object> getRepaymentInterestpaymentScheduleList(RepaymentInterestpaymentScheduleSearchDto dto);
}
