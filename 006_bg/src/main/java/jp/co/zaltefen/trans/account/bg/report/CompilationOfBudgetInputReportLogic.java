package jp.co.zaltefen.trans.account.bg.report;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_ZANParam;
import jp.co.zaltefen.trans.account.bg.excel.CompilationOfBudgetInputReportExcel;

/**
 * 予算入力集計
 */
public class CompilationOfBudgetInputReportLogic {

    /** エクセルオブジェクト */
    private CompilationOfBudgetInputReportExcel excelLayout;

    /** 言語 */
    private String lang;

    /**
     * @param entity 予算入力集計
     * @param mngNames
     * @param strItem
     * @param strSubItem
     * @param strBreakDownItem
     * @param blnBudgetKbn
     * @param strYear
     * @param strKmkKbn
     * @return EXCEL
     * @throws IOException
     */
    public byte[] getExcel(List<BG_ZANParam> entity, String[] mngNames, String strItem, String strSubItem,
        String strBreakDownItem, boolean[] blnBudgetKbn, String strYear, String strKmkKbn) throws IOException {

        // lang comes from setLang and is null if that was never called. Each call replaces
        // excelLayout with a new instance built from these labels and flags.
        excelLayout = new CompilationOfBudgetInputReportExcel(lang, mngNames, strItem, strSubItem, strBreakDownItem,
            blnBudgetKbn, strYear, strKmkKbn);
        excelLayout.createExcel(entity);
        return excelLayout.getBinary();
    }

    /**
     * @param lang セットする lang
     */
    public void setLang(String lang) {
        this.lang = lang;
    }
}
