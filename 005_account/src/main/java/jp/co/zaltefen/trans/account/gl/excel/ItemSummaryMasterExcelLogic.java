package jp.co.zaltefen.trans.account.gl.excel;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public class ItemSummaryMasterExcelLogic {

    private ItemSummaryMasterExcel layout;

    /**
     * コンストラクタ
     *
     * @param lang 言語(en, jp)
     * @param companyInfo 基本情報
     */
    public ItemSummaryMasterExcelLogic(String lang, Map companyInfo) {
        // Built through a protected factory method so a subclass can supply a different layout.
        layout = createExcelRayout(lang, companyInfo);
    }

    /**
     * EXCELレイアウト作成.<br>
     *
     * @param lang 言語(en, jp)
     * @param companyInfo 基本情報
     * @return レイアウト
     */
    protected ItemSummaryMasterExcel createExcelRayout(String lang, Map companyInfo) {
        return new ItemSummaryMasterExcel(lang, companyInfo);
    }

    /**
     * EXCELレポート作成
     *
     * @param dataList 一覧データ
     * @return EXCEL(HSSFSheet)
     * @throws IOException
     */
    public byte[] getReport(List dataList) throws IOException {

        // The layout persists across calls, so each call appends its rows below earlier ones.
        layout.createReport(dataList);

        return layout.getBinary();
    }
}
