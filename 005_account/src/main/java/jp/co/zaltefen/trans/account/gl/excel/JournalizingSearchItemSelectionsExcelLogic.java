package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;

/**
 * 仕訳検索（項目横断）所定Excelデータ
 */
public class JournalizingSearchItemSelectionsExcelLogic {

    private String lang = "";

    /**
     * ｺﾝｽﾄﾗｸﾀ
     * 
     * @param lang 言語ｺｰﾄﾞ
     */
    public JournalizingSearchItemSelectionsExcelLogic(String lang) {
        this.lang = lang;
    }

    /**
     * ﾚﾎﾟｰﾄを取得する
     * 
     * @param listData (行Data)
     * @param listTitle (ﾀｲﾄﾙ)
     * @param listIndex 対象ｲﾝﾃﾞｯｸｽ
     * @param listWidth 帳票幅
     * @param listType 項目種別
     * @return Excelデータ
     * @throws IOException
     */
    public byte[] getReport(List<List> listData, List<String> listTitle, List<String> listIndex, List<String> listWidth,
            List<String> listType) throws IOException {

        /** 所定Excelデータ */
        JournalizingSearchItemSelectionsExcel bean = new JournalizingSearchItemSelectionsExcel(lang);

        /** ﾚﾎﾟｰﾄデータ */
        List excelList = bean.createReportData(listData, listTitle, listIndex, listWidth, listType);

        // createReport relies on the list layout produced by createReportData, so these two calls
        // must stay in this order.
        bean.createReport(excelList);

        // Taken after createReport, so the bytes hold the finished sheet.
        return bean.getBinary();
    }

}
