package jp.co.zaltefen.trans.account.common.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.CFL_MST;
import jp.co.zaltefen.trans.account.common.entity.CflMstParam;

/**
 * Lookups in CFL_MST. getList takes all its conditions as one CflMstParam instead of separate
 * arguments.
 */
public interface CFL_MSTDao {

    public static final Class BEAN = CFL_MST.class;
    
    /**
     * kaiCode comes first, as in the signature, although the javadoc lists cflCode first.
     */
    public static final String getCflMstData_ARGS = "kaiCode,cflCode,cflName,cflName_K,sumKbn,startCode,endCode";

    /**
     * @param cflCode
     * @param kaiCode
     * @param cflName
     * @param cflName_K
     * @param sumKbn
     * @param startCode
     * @param endCode
     * @return List
     */
    public List getCflMstData(
        String kaiCode,
        String cflCode,
        String cflName,
        String cflName_K,
        String sumKbn,
        String startCode,
        String endCode);

    /** getList引数 */
    public static final String getList_ARGS = "param";

    /**
     * @param param param
     * @return CFL一覧
     */
    public List<CFL_MST> getList(CflMstParam param);

}
