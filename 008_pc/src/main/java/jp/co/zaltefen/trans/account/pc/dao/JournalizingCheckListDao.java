/*
 * Query contract for check-list output rows, filtered by company code, two begin/end date pairs
 * and an array of StrTekCode values.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.JournalizingCheckList;

/**
 * getOutPutData_ARGS gives the six parameter names in the order getOutPutData declares them.
 */
public interface JournalizingCheckListDao {

    /** BEANクラス */
    public static final Class BEAN = JournalizingCheckList.class;

    /** バインド:他システムデータ取込/IF_SWK_DATデータ取得 */
    public static final String getOutPutData_ARGS = "KaiCode, StrInputBeginDate, StrInputEndDate, StrBeginSlipDate, StrEndSlipDate, StrTekCode";

    /**
     * 他システムデータ取込
     * @param KaiCode 会社コード
     * @return IF_SWK_DAT
     */
    public List<Object> getOutPutData(String KaiCode, Date StrInputBeginDate, Date StrInputEndDate, Date StrBeginSlipDate,
            Date StrEndSlipDate, String[] StrTekCode);

}
