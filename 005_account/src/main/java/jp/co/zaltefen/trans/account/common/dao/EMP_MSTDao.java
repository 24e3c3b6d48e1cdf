package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.master.entity.EMP_MST;

/**
 * Employee master lookups, either dated by slipDate or narrowed by depCode.
 */
public interface EMP_MSTDao {

    public static final Class BEAN = EMP_MST.class;

    /**
     * Names in signature order. slipDate sits between the name filters and the startCode/endCode
     * range.
     */
    public static final String searchEmpMstData_ARGS = "kaiCode,empCode,empName,empName_K,slipDate,startCode,endCode";

    /**
     * @param kaiCode kaiCode
     * @param empCode empCode
     * @param empName empName
     * @param empName_K empName_K
     * @param slipDate slipDate
     * @param startCode startCode
     * @param endCode endCode
     * @return List
     */
    public List searchEmpMstData(
        String kaiCode,
        String empCode,
        String empName,
        String empName_K,
        Date slipDate,
        String startCode,
        String endCode);

    /**
     * Takes depCode in place of slipDate and the code range. Its order must match
     * searchEmpMstDataByUser.
     */
    public static final String searchEmpMstDataByUser_ARGS = "kaiCode,empCode,empName,empName_K,depCode";

    /**
     * @param kaiCode 会社コード
     * @param empCode 社員コード
     * @param empName 社員名
     * @param empName_K 社員名(カナ)
     * @param depCode 部門コード
     * @return List
     */
    public List searchEmpMstDataByUser(
        String kaiCode,
        String empCode,
        String empName,
        String empName_K,
        String depCode);

    /** searchEmpNames用 */
    public static final String searchEmpNames_ARGS = "slipDate, kaiCode, empCode";

    /**
     * @param slipDate slipDate
     * @param kaiCode kaiCode
     * @param empCode empCode
     * @return EMP_MST
     */
    public EMP_MST searchEmpNames(Date slipDate, String kaiCode, String empCode);

    /** searchEmpNamesByUser用 */
    public static final String searchEmpNamesByUser_ARGS = "kaiCode, empCode, depCode";

    /**
     * @param kaiCode 会社コード
     * @param empCode 社員コード
     * @param depCode 部門コード
     * @return EMP_MST
     */
    public EMP_MST searchEmpNamesByUser(String kaiCode, String empCode, String depCode);
}
