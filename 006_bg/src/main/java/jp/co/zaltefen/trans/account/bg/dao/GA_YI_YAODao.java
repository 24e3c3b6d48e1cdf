/*
 * Declares a single read returning the GA_YI_YAO rows for the given KaiCode, with BEAN naming the
 * entity class of the results.
 */
package jp.co.zaltefen.trans.account.bg.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.bg.entity.GA_YI_YAO;

public interface GA_YI_YAODao {

    /** BEAN */
    public static final Class<GA_YI_YAO> BEAN = GA_YI_YAO.class;

    public static final String getGaYiYaoInfo_ARGS = "kaiCode";

    /**
     * 業務システムコントロールマスターから業務の情報
     * @param KaiCode 会社コード
     * @return 業務システムコントロールマスター
     */
    public List<GA_YI_YAO> getGaYiYaoInfo(final String KaiCode);
}
