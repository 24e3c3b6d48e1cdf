package jp.co.zaltefen.trans.account.bg.report;

import java.io.IOException;
import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.account.bg.excel.BudgetTypeMasterReportExcel;

/**
 * 予算管理マスターリスト ロジッククラス
 */
public class BudgetTypeMasterReportLogic {

    /** エクセルオブジェクト */
    private BudgetTypeMasterReportExcel excelLayout;

    /** 言語 */
    private String lang;

    /**
     * EXCEL
     * 
     * @param entity 予算管理マスターリスト情報
     * @param mngViews
     * @param mngNames
     * @return EXCEL
     * @throws IOException
     */
    public byte[] getExcel(List<BG_SYU_MST> entity, boolean[] mngViews, String[] mngNames) throws IOException {

        // lang is whatever setLang last stored, null if it was never called. Each call builds a
        // new workbook layout.
        excelLayout = new BudgetTypeMasterReportExcel(lang, mngViews, mngNames);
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
