/*
 * Declares the operations on T_BG0130 rows for one company, program and user. delete takes those
 * three values as plain strings, unlike the other DAOs here, which read them from a
 * BudgetListParam. Each insert method takes a BudgetListParam, with insertItemSystemData returning
 * an int, and getOutData reads the rows back.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0130;

public interface T_BG0130Dao {

    public static final Class BEAN = T_BG0130.class;

    /**
     * Placeholders bind in parameter order: kaiCode, then prgId, then userId.
     */
    public static final String delete_QUERY = "KAI_CODE = ? AND PRG_ID = ? AND USR_ID = ? ";

    public void delete(String kaiCode, String prgId, String userId);

    public static final String insertBudgetData_ARGS = "param";

    public void insertBudgetData(BudgetListParam param);

    public static final String insertPastRecordData_ARGS = "param";

    public void insertPastRecordData(BudgetListParam param);

    public static final String insertNoOccursData_ARGS = "param";

    public void insertNoOccursData(BudgetListParam param);

    public static final String insertKmkSummaryData_ARGS = "param";

    public void insertKmkSummaryData(BudgetListParam param);

    public static final String insertHkmSummaryData_ARGS = "param";

    public void insertHkmSummaryData(BudgetListParam param);

    public static final String insertItemSystemData_ARGS = "param";

    public int insertItemSystemData(BudgetListParam param);

    public static final String getOutData_ARGS = "param";

    /**
     * @param param
     * @return T_BG0130のリスト
     */
    public List<T_BG0130> getOutData(BudgetListParam param);
}
