package jp.co.zaltefen.trans.account.gl.logic.report;

import java.text.ParseException;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.master.entity.ENV_MST;

/**
 * Contract for the tax division total table logic. Callers depend only on these signatures.
 */
public interface TaxDivisionTotalTableInstructionLogic {

    /**
     * 初期処理
     *
     * @param kaiCode
     * @param usrId
     * @return map
     */
    public Map<String, Object> initial(String kaiCode, String usrId);

    /**
     * @param kaiCode
     * @param usrId
     * @return l
     */
    public List findData(String kaiCode, String usrId);

    /**
     * @param kaiCode
     * @return env
     */
    public ENV_MST getENV_MST(String kaiCode);

    /**
     * @param kaiCode
     * @param depCode
     * @return name
     */
    public String findDepNameS(String kaiCode, String depCode);

    /**
     * @param tbl
     * @throws ParseException
     */
    public void insertData(Map<String, Object> tbl) throws ParseException;

}
