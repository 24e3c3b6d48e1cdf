package jp.co.zaltefen.trans.account.fa.excel;

import java.util.List;

import jp.co.zaltefen.trans.account.fa.entity.FaControll;
import jp.co.zaltefen.trans.account.fa.entity.FaKnr3Mst;

/**
 * エクセルロジック.
 */
public class MF0100Management3MasterExcelLogic {

    /** 国語 */
    private String lang;

    /**
     * コンストラクタ.
     * 
     * @param lang 国語
     */
    public MF0100Management3MasterExcelLogic(String lang) {
        // Only the language is kept. Each getReport call builds a fresh layout from it.
        this.lang = lang;
    }

    /**
     * エクセルバイナリデータ取得.
     * 
     * @param list リスト
     * @param faControll 管理名称ﾏｽﾀ３
     * @return エクセルバイナリデータ取得
     * @throws Exception 例外を返す場合
     */
    public byte[] getReport(List<FaKnr3Mst> list, FaControll faControll) throws Exception {
        // createReport must run before getBinary so that the returned bytes include the filled
        // sheet. A new layout per call keeps reports apart.
        MF0100Management3MasterExcel layout = new MF0100Management3MasterExcel(lang);
        layout.createReport(list, faControll);
        return layout.getBinary();
    }

}
