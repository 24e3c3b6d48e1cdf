package jp.co.zaltefen.trans.account.lm.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.lm.entity.LM_TERM_CTL;

/**
 * LM_TERM_CTLテーブルに対するDaoクラス
 */
public interface LM_TERM_CTLDao {

    /** エンティティクラス名称 */
    public static final Class BEAN = LM_TERM_CTL.class;

    /**
     * キー指定で抽出を行う
     * @param kaiCode 会社コード
     * @param trmKariNo 借入番号
     * @param trmYears 年
     * @return 返済条件登録情報
     */
    public static final String findByPrimaryKey_ARGS = "KAI_CODE, TRM_KARI_NO, TRM_YEARS";
    /**
     * Parameters are bound as KAI_CODE, TRM_KARI_NO, TRM_YEARS by position. trmYears is a String,
     * so the year is passed as text.
     */
    LM_TERM_CTL findByPrimaryKey(String kaiCode, String trmKariNo, String trmYears);

    /**
     * キー指定で抽出を行う
     * @param kaiCode 会社コード
     * @param trmKariNo 借入番号
     * @return 返済条件登録情報
     */
    public static final String findByLoanCode_ARGS = "KAI_CODE, TRM_KARI_NO";
    /**
     * Only company and loan number are bound, so every year's row for that loan is returned.
     */
    List<LM_TERM_CTL> findByLoanCode(String kaiCode, String trmKariNo);

    /**
     * 新規登録する
     * @param entity 返済条件登録
     */
    void insert(LM_TERM_CTL entity);

}
