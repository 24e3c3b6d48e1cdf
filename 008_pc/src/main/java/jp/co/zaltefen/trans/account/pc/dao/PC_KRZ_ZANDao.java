/*
 * Declares data access for PC_KRZ_ZAN balance rows: an unfiltered list, a filtered list, and
 * whole-entity insert, update and delete.
 */
package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_KRZ_ZAN;

/**
 * getPcKnrZanInfo_QUERY matches company, year and department exactly, then an inclusive KMK_CODE
 * range, so its five placeholders take the five getPcKnrZanInfo parameters in order; begin 100
 * with end 199 keeps both 100 and 199.
 */
public interface PC_KRZ_ZANDao {

    /** BEANクラス */
    public static final Class BEAN = PC_KRZ_ZAN.class;

    /**画面内容でデータを取得（画面使用例：科目残高範囲条件検索）*/
    public static final String getPcKnrZanInfo_QUERY = "KAI_CODE = ?" + " AND KRZ_NENDO = ?"
                                                       + " AND KRZ_DEP_CODE = ?"
                                                       + " AND KMK_CODE BETWEEN ? AND ?"
                                                       + " ORDER BY KMK_CODE ";

    /**
     *
     * @return 計上残高
     */
    public List getAllPC_KRZ_ZAN();

    /**
     * 計上残高情報を取得する。
     *
     * @param kaiCode 会社コード
     * @param krzNendo 計上年度
     * @param krzDepCode 管理会計部門コード(異動後)
     * @param beginKmkCode 開始科目コード
     * @param endKmkCode 終了科目コード
     * @return 計上残高情報のリスト
     */
    public List getPcKnrZanInfo(String kaiCode,
                                int krzNendo,
                                String krzDepCode,
                                String beginKmkCode,
                                String endKmkCode);

    /**
     * Insert, update and delete take the full entity rather than separate key values.
     */
    public void insert(PC_KRZ_ZAN pcKrzZan);

    public void update(PC_KRZ_ZAN pcKrzZan);

    public void delete(PC_KRZ_ZAN pcKrzZan);
}
