/*
 * Declares one search, getRepaymentFixList, which takes a RepaymentFixSearchDto and returns a raw
 * List. Callers must cast its elements; BEAN holds RepaymentFixListDto.class.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.loans.RepaymentFixListDto;
import jp.co.zaltefen.trans.owner.logic.loans.RepaymentFixSearchDto;

public interface RepaymentFixListDao {

	public static final Class BEAN = RepaymentFixListDto.class;

    public static final String getRepaymentFixList_ARGS = "dto";

    public abstract List getRepaymentFixList(RepaymentFixSearchDto dto);
}
