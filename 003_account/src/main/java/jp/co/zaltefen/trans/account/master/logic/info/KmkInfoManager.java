package jp.co.zaltefen.trans.account.master.logic.info;

import jp.co.zaltefen.trans.account.master.entity.KmkMst;

/**
 * 科目情報管理インターフェース
 */
public interface KmkInfoManager {

    /**
     * 科目情報を取得する。
     *
     * @param kaiCode
     * @param kmkCode
     * @param hkmCode
     * @param ukmCode
     * @return KmkMst
     */
    public KmkMst getKmk(String kaiCode, String kmkCode, String hkmCode, String ukmCode);
}
