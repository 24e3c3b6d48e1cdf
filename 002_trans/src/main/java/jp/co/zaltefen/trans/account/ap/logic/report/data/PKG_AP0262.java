package jp.co.zaltefen.trans.account.ap.logic.report.data;

/**
 * 集計金額取得ＩＦパッケージ
 */
public interface PKG_AP0262 {

    /**
     * パッケージ実行
     * 
     * @param param AP0262Param
     */
    void doProcess(AP0262Param param);
}
