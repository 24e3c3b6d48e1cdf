package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.SZEI_MST;

/**
 * Lookups in SZEI_MST by company, slip date and the kmkCode, hkmCode and ukmCode codes.
 */
public interface SZEI_MSTDao {

    public static final Class BEAN = SZEI_MST.class;

    /**
     * Order follows the signature, ending with useUsKbnFlg. The javadoc lists slipDate earlier.
     */
    public static final String searchSzeiMstData_ARGS =
        "kaiCode,zeiCode,zeiName,zeiName_K,slipDate,ukmCode,hkmCode,kmkCode,useUsKbnFlg";

    /**
     * @param kaiCode kaiCode
     * @param zeiCode zeiCode
     * @param slipDate slipDate
     * @param zeiName zeiName
     * @param zeiName_K zeiName_K
     * @param ukmCode ukmCode
     * @param hkmCode hkmCode
     * @param kmkCode kmkCode
     * @param useUsKbnFlg useUsKbnFlg
     * @return List
     */
    public List searchSzeiMstData(
        String kaiCode,
        String zeiCode,
        String zeiName,
        String zeiName_K,
        Date slipDate,
        String ukmCode,
        String hkmCode,
        String kmkCode,
        String useUsKbnFlg);

    /**
     * Here the order is kmkCode, hkmCode, ukmCode. searchSzeiMstData takes ukmCode, hkmCode,
     * kmkCode instead.
     */
    public static final String searchSzeiName_ARGS = "kaiCode, slipDate, kmkCode, hkmCode, ukmCode, zeiCode";

    /**
     * @param kaiCode kaiCode
     * @param slipDate slipDate
     * @param kmkCode kmkCode
     * @param hkmCode hkmCode
     * @param ukmCode ukmCode
     * @param zeiCode zeiCode
     * @return SZEI_MST
     */
    public SZEI_MST searchSzeiName(String kaiCode, Date slipDate, String kmkCode, String hkmCode, String ukmCode,
        String zeiCode);
}
