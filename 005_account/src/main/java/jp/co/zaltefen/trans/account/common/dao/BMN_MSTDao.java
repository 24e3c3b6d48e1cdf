package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.BMN_MST;

/**
 * Department master lookups. getBmnMstDataByKaiCodeDepCode's query adds DEP_KBN = 0, so it finds
 * no row with any other DEP_KBN. bmnMstDataByKaiCodeDepCode takes the same two codes.
 */
public interface BMN_MSTDao {

    public static final Class BEAN = BMN_MST.class;

    /**
     * Order is kaiCode, depCode, depName, depName_K, slipDate. This follows the signature, not the
     * javadoc order below; change both together.
     */
    public static final String searchBmnMstData_ARGS = "kaiCode,depCode,depName,depName_K,slipDate";

    /**
     * @param kaiCode kaiCode
     * @param slipDate slipDate
     * @param depName depName
     * @param depCode depCode
     * @param depName_K depName_K
     * @return List
     */
    public List searchBmnMstData(String kaiCode, String depCode, String depName, String depName_K, Date slipDate);

    /**
     * Same names in the same order as the method: kaiCode, depCode, slipDate.
     */
    public static final String searchBmnMstDataByCondition_ARGS = "kaiCode,depCode,slipDate";

    /**
     * @param kaiCode kaiCode
     * @param depCode depCode
     * @param slipDate slipDate
     * @return List
     */
    public List searchBmnMstDataByCondition(String kaiCode, String depCode, Date slipDate);

    /** BmnMstDataByKaiCodeDepCode引数 */
    public static final String bmnMstDataByKaiCodeDepCode_ARGS = "kaiCode,depCode";

    /**
     * @param kaiCode kaiCode
     * @param depCode depCode
     * @return BMN_MST
     */
    public BMN_MST bmnMstDataByKaiCodeDepCode(String kaiCode, String depCode);

    /** getBmnMstDataByKaiCodeDepCode用QUERY */
    public static final String getBmnMstDataByKaiCodeDepCode_QUERY = "KAI_CODE = ? AND DEP_CODE = ? AND DEP_KBN = 0";

    /**
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return BMN_MST
     */
    public BMN_MST getBmnMstDataByKaiCodeDepCode(String kaiCode, String depCode);

    /**
     * slipDate comes first here, unlike the other searches in this interface. The list must keep
     * matching the signature order.
     */
    public static final String searchDepNames_ARGS = "slipDate, kaiCode, depCode";

    /**
     * @param slipDate slipDate
     * @param kaiCode kaiCode
     * @param depCode depCode
     * @return BMN_MST
     */
    public BMN_MST searchDepNames(Date slipDate, String kaiCode, String depCode);
    
    // 部門階層
    public static final String searchBmnMstLvlData_ARGS = "kaiCode, depCode, depName, depName_K, dpkSsk, bmnKbn, "
        + "upBmnCode, dpkLvl,baseDpkLvl,baseBmnCode";
    
    /**
     * 検索
     * @param kaiCode kaiCode
     * @param depCode depCode
     * @param depName 部門名（漢字）
     * @param depName_K 部門名（カナ）
     * @param dpkSsk 部門体系
     * @param bmnKbn 部門区分
     * @param upBmnCode 上位部門
     * @param dpkLvl 部門階層
     * @param baseDpkLvl 部門階層（基準体系）
     * @param baseBmnCode 基準部門
     * @return 指定条件のList
     */
    public List searchBmnMstLvlData(String kaiCode, String depCode, String depName, String depName_K, String dpkSsk,
        String bmnKbn, String upBmnCode, String dpkLvl, String baseDpkLvl, String baseBmnCode);

    /**
     * Same as searchBmnMstLvlData_ARGS with depName and depName_K dropped. The remaining names
     * keep their relative order.
     */
    public static final String searchBmnMstLvlDataByCondition_ARGS = "kaiCode, depCode, dpkSsk, "
        + "bmnKbn, upBmnCode, dpkLvl,baseDpkLvl,baseBmnCode";
    
    /**
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @param dpkSsk 部門体系
     * @param bmnKbn 部門区分
     * @param upBmnCode 上位部門
     * @param dpkLvl 部門階層
     * @param baseDpkLvl 基準部門階層
     * @param baseBmnCode 基準部門
     * @return 部門
     */
    public List searchBmnMstLvlDataByCondition(String kaiCode, String depCode, String dpkSsk, String bmnKbn,
        String upBmnCode, String dpkLvl, String baseDpkLvl, String baseBmnCode);
}
