package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaDeclareMst;

/**
 * エクセルロジック
 */
public class MF0070FaDeclareMasterExcelLogic {

    /** 国語 */
    private String lang;

    /**
     * コンストラクタ.
     * 
     * @param lang 国語
     */
    public MF0070FaDeclareMasterExcelLogic(String lang) {
        // Only the language is kept here. It is passed unchanged to each new layout.
        this.lang = lang;
    }

    /**
     * エクセルバイナリデータ取得.
     * 
     * @param list リスト
     * @return エクセルバイナリデータ取得
     * @throws Exception 例外を返す場合
     */
    public byte[] getReport(List<FaDeclareMst> list) throws Exception {
        // Each call builds its own layout, so no workbook is shared between calls.
        MF0070FaDeclareMasterExcel layout = new MF0070FaDeclareMasterExcel(lang);
        layout.createReport(list);
        return layout.getBinary();
    }

}
