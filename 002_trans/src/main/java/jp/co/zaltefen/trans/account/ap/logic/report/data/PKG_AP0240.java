package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.util.Map;

/**
 * 最新伝票情報取得ＩＦパッケージ
 */
public interface PKG_AP0240 {

    /**
     * パッケージ実行
     * 
     * @param param 最新伝票情報取得パラメータ
     * @return Map
     * 
     */
    Map<String, Object> doProcess(AP0240Param param);
}
