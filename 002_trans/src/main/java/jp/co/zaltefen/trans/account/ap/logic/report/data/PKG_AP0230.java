package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.util.Map;

/**
 * 会計コントロールデータＩＦパッケージ
 */
public interface PKG_AP0230 {

    /**
     * パッケージ実行
     * 
     * @param param 会計コントロールデータパラメータ
     * @return Map
     * 
     */
    Map<String, Object> doProcess(AP0230Param param);
}
