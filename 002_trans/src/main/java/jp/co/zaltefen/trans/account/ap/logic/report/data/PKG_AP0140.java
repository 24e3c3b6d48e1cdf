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
     * @param cmpCode 会社コード
     * @param usrCode ログインユーザーコード
     * @param utkNo 取込データNo
     * @param date 基準日
     * @param depCode 対象部門
     * @param kbn 区分
     * @return Map
     */
    Map<String, Object> doProcess(String cmpCode, String usrCode, String utkNo,
        Timestamp date, String depCode, String kbn);
}
