package jp.co.zaltefen.trans.account.common.dao;

import jp.co.zaltefen.trans.account.common.entity.OutputUnit;

/**
 *outputUnitDaoインターフェースクラス
 */
public interface OutputUnitDao {

    /**
     * Entity class for the getOutputUnitData and getDepNameS results. getOutputDepNameS returns a
     * String instead.
     */
    public static final Class BEAN = OutputUnit.class;

    /**
     * Names follow the parameters in order, though their capitalisation differs from the Java
     * parameter names.
     */
    public static final String getOutputUnitData_ARGS = "KaiCode, UsrId, DpkSsk, KmtCode";

    /**
     *getOutputUnitData
     *@param kaiCode KAI_CODE
     *@param usrId USR_ID
     *@param dpkSsk DPK_SSK
     *@param kmtCode KMT_CODE
     *@return OutputUnit型
     */
    public OutputUnit getOutputUnitData(String kaiCode, String usrId, String dpkSsk, String kmtCode);

    /**
     * kaiCode, then depCode. In getOutputDepNameS below, panelLevel and kjlLvl are Integer, so
     * they can be passed null.
     */
    public static final String getDepNameS_ARGS = "KaiCode, DepCode";

    /**
     *getDepNameS
     *@param kaiCode KAI_CODE
     *@param depCode DEP_CODE
     *@return OutputUnit
     */
    public OutputUnit getDepNameS(String kaiCode, String depCode);

    /** getOutputDepNameS引数 */
    public static final String getOutputDepNameS_ARGS = "KaiCode, DpkSsk, DepCode, panelLevel, kjlLvl, kjlDepCode,"
        + " SuboDepKbn";

    /**
     *getOutputDepNameS
     *@param kaiCode KAI_CODE
     *@param dpkSsk DPK_SSK
     *@param depCode DEP_CODE
     *@param panelLevel panelLevel
     *@param kjlLvl kjlLvl
     *@param kjlDepCode kjlDepCode
     *@param suboDepKbn suboDepKbn
     *@return 部門名称
     */
    public String getOutputDepNameS(String kaiCode, String dpkSsk, String depCode, Integer panelLevel, Integer kjlLvl,
        String kjlDepCode, String suboDepKbn);
}
