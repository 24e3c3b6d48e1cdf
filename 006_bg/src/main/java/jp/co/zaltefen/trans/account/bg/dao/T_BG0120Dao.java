/*
 * Declares the operations on T_BG0120 rows scoped to a company, program and user through a
 * BudgetListParam. deleteData clears rows matching the parameter's cmpCode, prgID and userID.
 * Several insert variants add rows, and of these insertData and insertDataLoop return an int.
 * getDepData and getDepHeaderData read rows back as lists.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0120;

public interface T_BG0120Dao {

    public static final Class BEAN = T_BG0120.class;

    public static final String insertData_ARGS = "param";

    public int insertData(BudgetListParam param);

    public static final String deleteData_ARGS = "param";

    /**
     * Same condition as T_BG0110Dao.deleteData, so both tables are cleared by the same company,
     * program and user values.
     */
    public static final String deleteData_QUERY = "KAI_CODE = /*param.cmpCode*/ AND PRG_ID = /*param.prgID*/ AND USR_ID = /*param.userID*/";

    public void deleteData(BudgetListParam param);

    public static final String insertDataKnrCodeNothing_ARGS = "param";

    public void insertDataKnrCodeNothing(BudgetListParam param);

    public static final String insertDataKnrCodeOther_ARGS = "param";

    public void insertDataKnrCodeOther(BudgetListParam param);

    public static final String insertDataShowLevelKmk_ARGS = "param";

    public void insertDataShowLevelKmk(BudgetListParam param);

    public static final String insertDataShowLevelHkm_ARGS = "param";

    public void insertDataShowLevelHkm(BudgetListParam param);

    public static final String insertDataLoop_ARGS = "param";

    public int insertDataLoop(BudgetListParam param);

    public static final String getDepData_ARGS = "param";

    public List<T_BG0120> getDepData(BudgetListParam entity);

    public static final String getDepHeaderData_ARGS = "param";

    public List<T_BG0120> getDepHeaderData(BudgetListParam entity);

}
