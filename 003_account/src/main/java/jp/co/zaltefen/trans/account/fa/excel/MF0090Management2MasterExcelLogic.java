package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr2Mst;

/**
 * エクセルロジック.
 */
public class MF0090Management2MasterExcelLogic {

    /** 国語 */
    private String lang;

    /**
     * コンストラクタ.
     * 
     * @param lang 国語
     */
    public MF0090Management2MasterExcelLogic(String lang) {
        // Only the language is kept. Each getReport call builds a fresh layout from it.
        this.lang = lang;
    }

    /**
     * エクセルバイナリデータ取得.
     * 
     * @param list リスト
     * @param faControll 管理名称ﾏｽﾀ２
     * @return エクセルバイナリデータ取得
     * @throws Exception 例外を返す場合
     */
    public byte[] getReport(List<FaKnr2Mst> list, FaControll faControll) throws Exception {
        // createReport must run before getBinary so that the returned bytes include the filled
        // sheet. A new layout per call keeps reports apart.
        MF0090Management2MasterExcel layout = new MF0090Management2MasterExcel(lang);
        layout.createReport(list, faControll);
        return layout.getBinary();
    }

}
