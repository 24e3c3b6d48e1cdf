/*
 * Fetches adjustment check-list rows for one company within a slip date range, naming the three
 * arguments by position through getDetailData_ARGS.
 */
package jp.co.zaltefen.trans.account.ap.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.ap.entity.AbroadRemittanceAdjustmentCheckList;

public interface AbroadRemittanceAdjustmentCheckListDao {

    Class BEAN = AbroadRemittanceAdjustmentCheckList.class;

    public final static String getDetailData_ARGS = "kaiCode, adjDenStartDate, adjDenEndDate";

    List<Object> getDetailData(String kaiCode, Date adjDenStartDate, Date adjDenEndDate);
}
