package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.KNR3_MST;

/**
 * Lookups in KNR3_MST, with the same argument layout as the KNR1_MST interface.
 */
public interface KNR3_MSTDao {

    public static final Class BEAN = KNR3_MST.class;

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
    public static final String searchKnrNameS3_ARGS = "slipDate, kaiCode, knrCode";

    /**
     * @param slipDate slipDate
     * @param kaiCode kaiCode
     * @param knrCode knrCode
     * @return KNR3_MST
     */
    public KNR3_MST searchKnrNameS3(Date slipDate, String kaiCode, String knrCode);
}
