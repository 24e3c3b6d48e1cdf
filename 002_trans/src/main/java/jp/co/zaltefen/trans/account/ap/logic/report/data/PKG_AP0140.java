package jp.co.zaltefen.trans.account.ap.logic.report.data;

import java.sql.Timestamp;
import java.util.Map;

/**
 * 契約データパッケージ
 */
public interface PKG_AP0140 {

    /**
     * パッケージ実行
     * 
     * @param inCmpCode 会社コード
     * @param inInpUsrCode ログインユーザーコード
     * @param inSihaKbn 区分
     * @param inSihaDate 基準日
     * @param inUtkNo 取込データNo
     * @param inDepCode 対象部門
     * @return Map
     */
    Map<String, Object> doProcess(String inCmpCode, String inInpUsrCode, String inSihaKbn,
        Timestamp inSihaDate, String inUtkNo, String inDepCode);
}
