package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR1_MST;

/**
 * Lookups in KNR1_MST. The search takes name filters, a slip date and a code range.
 */
public interface KNR1_MSTDao {

    public static final Class BEAN = KNR1_MST.class;

    /**
     * Names in signature order. slipDate sits between the name filters and startCode/endCode.
     */
    public static final String searchKnrMstData_ARGS = "kaiCode,knrCode,knrName,knrName_K,slipDate,startCode,endCode";

    /**
     * @param kaiCode kaiCode
     * @param knrCode knrCode
     * @param knrName knrName
     * @param knrName_K knrName_K
     * @param slipDate slipDate
     * @param startCode startCode
     * @param endCode endCode
     * @return List
     */
    public List searchKnrMstData(
        String kaiCode,
        String knrCode,
        String knrName,
        String knrName_K,
        Date slipDate,
        String startCode,
        String endCode);

    /**
     * slipDate comes first here, unlike searchKnrMstData. The list must match the signature.
     */
    public static final String searchKnrNameS1_ARGS = "slipDate, kaiCode, knrCode";

    /**
     * @param slipDate slipDate
     * @param kaiCode kaiCode
     * @param knrCode knrCode
     * @return KNR1_MST
     */
    public KNR1_MST searchKnrNameS1(Date slipDate, String kaiCode, String knrCode);

}
