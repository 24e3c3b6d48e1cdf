package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.CUR_MST;

/**
 * Currency master searches. Both take slipDate alongside the company and currency codes.
 */
public interface CUR_MSTDao {

    public static final Class BEAN = CUR_MST.class;

    /**
     * Names in signature order. startCode and endCode follow slipDate.
     */
    public static final String searchCurMstData_ARGS = "kaiCode,curCode,curName,curName_K,slipDate,startCode,endCode";

    /**
     * @param kaiCode kaiCode
     * @param curCode curCode
     * @param curName curName
     * @param curName_K curName_K
     * @param slipDate slipDate
     * @param startCode startCode
     * @param endCode endCode
     * @return List
     */
    public List searchCurMstData(
        String kaiCode,
        String curCode,
        String curName,
        String curName_K,
        Date slipDate,
        String startCode,
        String endCode);

    /**
     * kaiCode, curCode, slipDate, matching the method's parameter order.
     */
    public static final String searchCurMstInfo_ARGS = "kaiCode,curCode,slipDate";

    /**
     * @param kaiCode kaiCode
     * @param curCode curCode
     * @param slipDate slipDate
     * @return CUR_MST
     */
    public CUR_MST searchCurMstInfo(String kaiCode, String curCode, Date slipDate);
}
