package jp.co.zaltefen.trans.account.fa.logic.info;

import jp.co.zaltefen.trans.account.fa.entity.FaConfig;

/**
 * FA設定に関するロジックclass
 * 
 */
public interface FaConfigManager {

    /**
     * FAの設定パラメータを返す
     * 
     * @return FAの設定
     */
    public FaConfig getFaConfig();

}
