package jp.co.zaltefen.trans.account.master.logic.info;

import jp.co.zaltefen.trans.account.master.entity.SwkKmkMst;

/**
 * 集計明細管理インターフェース
 */
public interface SwkKmkInfoManager {

    /**
     * 集計明細情報を取得する。
     *
     * @param kaiCode
     * @param kmkCnt
     * @return swkKmkMst
     */
    public SwkKmkMst getSwkKmk(String kaiCode, int kmkCnt);
}
