package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * Environment master lookups keyed by company code.
 */
public interface ENV_MSTDao {

    public static final Class BEAN = ENV_MST.class;

    /** searchEnvMstData引数 */
    public static final String searchEnvMstData_ARGS = "curCode,kaiCode,kaiName,slipDate";

    /**
     * @param curCode curCode
     * @param kaiCode kaiCode
     * @param slipDate slipDate
     * @param kaiName kaiName
     * @return List
     */
    public List searchEnvMstData(String curCode, String kaiCode, String kaiName, Date slipDate);

    /** searchKaiNameS引数 */
    public static final String searchKaiNameS_ARGS = "slipDate, kaiCode, curCode";

    /**
     * @param slipDate slipDate
     * @param kaiCode kaiCode
     * @param curCode curCode
     * @return ENV_MST
     */
    public ENV_MST searchKaiNameS(Date slipDate, String kaiCode, String curCode);

    /**
     * The one placeholder takes kaiCode. The method returns a single ENV_MST, not a list.
     */
    public static final String getEnvMstByKaiCode_QUERY = "KAI_CODE = ?";

    /**
     * @param kaiCode kaiCode
     * @return 環境マスタ
     */
    public ENV_MST getEnvMstByKaiCode(String kaiCode);

}
