package jp.co.zaltefen.trans.account.lm.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_PAY_CTL;

/**
 * LM_PAY_CTLテーブルに対するDaoクラス
 */
public interface LM_PAY_CTLDao {

    /** エンティティクラス名称 */
    public static final Class BEAN = LM_PAY_CTL.class;

    /**
     * キー指定で抽出を行う
     * @param kaiCode 会社コード
     * @param payKariNo 借入番号
     * @param payYears 年
     * @return 返済管理情報
     */
    public static final String findByPrimaryKey_ARGS = "KAI_CODE, PAY_KARI_NO, PAY_YEARS";
    /**
     * Parameters are bound as KAI_CODE, PAY_KARI_NO, PAY_YEARS by position. payYears is a String,
     * so the year is passed as text.
     */
    LM_PAY_CTL findByPrimaryKey(String kaiCode, String payKariNo, String payYears);

    /**
     * 借入管理キー指定で抽出を行う
     * @param kaiCode 会社コード
     * @param payKariNo 借入番号
     * @return 返済管理情報
     */
    public static final String findByByloanCode_ARGS = "KAI_CODE, PAY_KARI_NO";
    /**
     * Takes only the first two key names, so it can return several rows for one loan number.
     */
    List<LM_PAY_CTL> findByByloanCode(String kaiCode, String payKariNo);

    /**
     * 新規登録する
     * @param entity 返済管理
     */
    void insert(LM_PAY_CTL entity);

}
