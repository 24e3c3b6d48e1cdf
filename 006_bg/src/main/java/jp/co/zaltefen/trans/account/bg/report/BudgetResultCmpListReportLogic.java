/*
 * Builds the budget-versus-actual comparison list. It derives the fiscal year and month from the
 * requested date, rebuilds the T_BG0130 work data for the company, program and user, and reads the
 * output rows. The list and param are cached for the getters, and each of doPreview and doExcel
 * fills currency and account-name settings into the param before rendering. getT_BG0130Data has to
 * run before the getters return anything but null.
 */
package jp.co.zaltefen.trans.account.bg.report;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.dao.T_BG0130Dao;
import jp.co.zaltefen.trans.account.bg.entity.BudgetListParam;
import jp.co.zaltefen.trans.account.bg.entity.T_BG0130;
import jp.co.zaltefen.trans.account.bg.excel.BudgetResultCmpListExcel;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.util.Util;
import jp.co.zaltefen.trans.logic.util.BizUtil;
import jp.co.zaltefen.trans.master.dao.KMK_TK_MSTDao;

/**
 * 予算実績比較リスト ロジッククラス
 */
public class BudgetResultCmpListReportLogic {

    /** 勘定科目マスタDAO */
    protected KMK_TK_MSTDao kmkTkMstDao;

    /** ダオ */
    protected T_BG0130Dao dao;

    /** 出力データ */
    private List<T_BG0130> listOutDate = null;

    /** 検索条件 */
    private BudgetListParam budgetListParam;

    /**
     * @param dao
     */
    public BudgetResultCmpListReportLogic(T_BG0130Dao dao) {
        this.dao = dao;
    }

    /**
     * @param kmkTkMstDao
     */
    public void setKmkTkMstDao(KMK_TK_MSTDao kmkTkMstDao) {
        this.kmkTkMstDao = kmkTkMstDao;
    }

    /**
     * @return 予算実績比較リスト
     */
    public List<T_BG0130> getBG0130List() {
        return listOutDate;
    }

    /**
     * @return param
     */
    public BudgetListParam getBudgetListParam() {
        return budgetListParam;
    }

    /**
     * 予算実績比較リスト
     * 
     * @param param
     * @return 予算実績比較リストの出力データ
     */
    public List<T_BG0130> getT_BG0130Data(BudgetListParam param) {

        // Both values are derived from the same date and company; avoidNull is applied to the
        // company code before it is passed on.
        param.setIntNendo(BizUtil.getFiscalYear(param.getDtDateYM(), Util.avoidNull(param.getCmpCode())));
        param.setIntMonth(BizUtil.getFiscalMonth(param.getDtDateYM(), Util.avoidNull(param.getCmpCode())));
        // The month before the requested one; for fiscal month 1 this is 0.
        param.setIntMonthBef(param.getIntMonth() - 1);

        // The delete is keyed by company, program and user, so a run replaces only rows stored
        // under those three values.
        dao.delete(param.getCmpCode(), param.getPrgID(), param.getUserID());
        dao.insertBudgetData(param);

        // Actual results are inserted next to the budget rows before any summary level is built.
        dao.insertPastRecordData(param);

        // This follows the same sort, item, radio and page conditions as
        // BudgetCountListReportLogic.insertData, using this DAO's methods.
        if (param.getSort1() == 1 && param.getSort2() == 1 && param.getSort3() == 1) {
            dao.insertNoOccursData(param);
        }

        if (param.getIntItem() == 1 || param.getIntItem() == 2 || param.getSort1() != 1 || param.getSort2() != 1
            || param.getSort3() != 1) {
            dao.insertKmkSummaryData(param);
        }

        if (param.getIntItem() == 2) {
            dao.insertHkmSummaryData(param);
        }

        if (param.getIntItem() == 1) {
            if (param.getIntRdoSelected() == 0 && param.getSort1() != 1) {
                dao.insertHkmSummaryData(param);
            } else if (param.getIntRdoSelected() == 1) {
                if (param.getIntManagementChangePage() == 1 && param.getSort2() != 1) {
                    dao.insertHkmSummaryData(param);
                }
                if (param.getIntManagementChangePage() == 2 && param.getSort3() != 1) {
                    dao.insertHkmSummaryData(param);
                }
            }
        }

        if (param.getIntItem() == 0) {
            if (param.getIntRdoSelected() == 0 && param.getSort2() != 1) {
                dao.insertHkmSummaryData(param);
            } else if (param.getIntRdoSelected() == 1 && param.getIntManagementChangePage() == 1 && param.getSort3() != 1) {
                dao.insertHkmSummaryData(param);
            }
        }

        // Unlike the count list, the loop state is reset here: count 1 and search level 0.
        param.setLoopCount(1);
        param.setLoopSearchUse(0);

        // Each pass that inserts rows raises the count by one and keeps the search level one below
        // it. Example: passes adding 4, then 2, then 0 rows end with count 3 and search 2.
        while (dao.insertItemSystemData(param) != 0) {
            param.setLoopCount(param.getLoopCount() + 1);
            param.setLoopSearchUse(param.getLoopCount() - 1);
        }

        List<T_BG0130> list = dao.getOutData(param);

        // Stored only after the read succeeds, so the getters keep the previous run's values if
        // this call throws.
        budgetListParam = param;
        listOutDate = list;

        return list;
    }

    /**
     * @param list 出力データ
     * @param param 検索条件
     * @return レポート
     * @throws TException
     */
    public byte[] doPreview(BudgetListParam param, List<T_BG0130> list) throws TException {

        // The base currency is looked up once for each of the three settings, and the digit count
        // comes from that currency.
        param.setCurCode(Util.avoidNull(BizUtil.getBaseCurrency(param.getCmpCode())));
        param.setIntDigit(BizUtil.getCurrencyDigit(Util.avoidNull(BizUtil.getBaseCurrency(param.getCmpCode())), param.getCmpCode()));
        param.setStrBaseCurrency(Util.avoidNull(BizUtil.getBaseCurrency(param.getCmpCode())));
        // A master row must exist for the account code, because the name is read straight from the
        // lookup result.
        param.setStrKmkName(kmkTkMstDao.getKmkTkMst(param.getCmpCode(), param.getStrKmkCode()).getKMT_NAME());

        // The report is built from the param, so the currency and name settings above must be
        // filled in before it is constructed.
        BudgetResultCmpListReport report = new BudgetResultCmpListReport(param);
        report.createDocument(list);

        return report.getBinary();
    }

    /**
     * @param list 出力データ
     * @param param 検索条件
     * @return EXCEL
     * @throws IOException
     */
    public byte[] doExcel(BudgetListParam param, List<T_BG0130> list) throws IOException {

        // Same preparation as doPreview, except that StrBaseCurrency is not set here.
        param.setCurCode(Util.avoidNull(BizUtil.getBaseCurrency(param.getCmpCode())));
        param.setIntDigit(BizUtil.getCurrencyDigit(Util.avoidNull(BizUtil.getBaseCurrency(param.getCmpCode())), param.getCmpCode()));
        param.setStrKmkName(kmkTkMstDao.getKmkTkMst(param.getCmpCode(), param.getStrKmkCode()).getKMT_NAME());

        BudgetResultCmpListExcel excel = new BudgetResultCmpListExcel(list, param);
        excel.createExcel();

        return excel.getBinary();
    }
}
