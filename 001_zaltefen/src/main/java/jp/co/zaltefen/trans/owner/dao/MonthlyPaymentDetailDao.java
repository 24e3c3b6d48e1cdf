/*
 * Declares one search for monthly payment details that takes a MonthlyPaymentDetailSearchDto and
 * returns a raw List.
 */
package jp.co.zaltefen.trans.owner.dao;

import java.util.List;

import jp.co.zaltefen.trans.owner.logic.report.reportout.MonthlyPaymentDetailListDto;
import jp.co.zaltefen.trans.owner.logic.report.reportout.MonthlyPaymentDetailSearchDto;

public interface MonthlyPaymentDetailDao {

    Class BEAN = MonthlyPaymentDetailListDto.class;

    /**
     * Gives dto as the name of the single argument of getSearchList.
     */
    String getSearchList_ARGS = "dto";

    public List getSearchList(MonthlyPaymentDetailSearchDto dto);

}
