package jp.co.zaltefen.trans.account.ap.excel;

import java.util.List;

/**
 * 海外送金依頼書Excel帳表を作成する。
 */
public class AbroadRemittanceRequestDataExcelLogic implements ExcelDataLogic {

    /** 言語 */
    private String lang;

    /**
     * コンストラクタ
     * 
     * @param lang
     */
    public AbroadRemittanceRequestDataExcelLogic(String lang) {
        this.lang = lang;
    }

    /**
     * 帳票をExcel形式で返す。
     * 
     * @param cells 帳票情報のコレクション
     * @return Excel binary
     * @throws Exception
     */
    @Override
    public byte[] getReport(List<Object> cells) throws Exception {
        AbroadRemittanceRequestDataExcel layout = new AbroadRemittanceRequestDataExcel(lang);
        // The rows go to the layout as received, with no entity conversion here, so each element
        // must already be in the form that layout reads.
        layout.createReport(cells);
        return layout.getBinary();
    }

}
