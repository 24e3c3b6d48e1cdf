package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_HSN_MST;

/**
 * DAO for PC_HSN_MST. It also declares searches that return other masters' lists (getPC_SET_MST,
 * getTRI_MST). Their parameters are bound by the names in the matching _ARGS constants, so keep
 * each pair in step.
 */
public interface PC_HSN_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_HSN_MST.class;

    /** PK検索 */
    public static final String getPC_HSN_MSTByKaicodeKnrkbnHsnknrcodeHsnkaicodeHsnsgmkbn_ARGS = "KAI_CODE, KNR_KBN, HSN_SGM_CODE, HSN_KAI_CODE, HSN_SGM_KBN";

    /** 相殺先検索（画面使用例：相殺先範囲条件検索） */
    public static final String getPC_HSN_MST_ARGS = "kaiCode,knrKbn,beginHsnKnrCode,endHsnKnrCode";

    /** 相殺先照会（画面使用例：会社情報） */
    public static final String findOne_ARGS = "kaiCode, knrKbn, hsnKaiCode, hsnSgmKbn,hsnSgmCode";

    /** 品目補助照会（画面使用例：品目補助範囲条件検索） */
    public static final String getPC_SET_MST_ARGS = "kaiCode,knrCode, knrName_S, knrName_K,beginKnrCode, endKnrCode,knrKbn";

    /** 取引先補助検索（画面使用例：取引先補助検索） */
    public static final String getTRI_MST_ARGS = "kaiCode,triCode,triNameS, triNameK";

    /** 取引先補助検索名称（画面使用例：会社情報） */
    public static final String getTRI_MST_NAMES_ARGS = "kaiCode,triCode";

    /**
     * Returns every row with no company filter. No ARGS or QUERY constant applies to it.
     */
    public List getAllPC_HSN_MST();

    /**
     * @param kaiCode
     * @param knrKbn
     * @param hsnknrCode
     * @param hsnKaiCodetoo
     * @param hsnSgmKbn
     * @return 相殺先マスタ
     */
    public PC_HSN_MST getPC_HSN_MSTByKaicodeKnrkbnHsnknrcodeHsnkaicodeHsnsgmkbn(String kaiCode,
                                                                                 int knrKbn,
                                                                                 String hsnknrCode,
                                                                                 String hsnKaiCodetoo,
                                                                                 int hsnSgmKbn);

    /**
     * insert, update and delete take the whole bean. Key-based reads use the five-part key in the
     * PK ARGS constant: company, kind, code, counterpart company and counterpart kind.
     */
    public void insert(PC_HSN_MST pcHsnMst);

    public void update(PC_HSN_MST pcHsnMst);

    public void delete(PC_HSN_MST pcHsnMst);

    /**
     * 範囲検索
     * @param kaiCode
     * @param knrKbn 
     * @param beginHsnKnrCode 開始範囲コード
     * @param endHsnKnrCode 終了範囲コード
     * @return 相殺先マスタリスト
     */
    public List getPC_HSN_MST(String kaiCode, int knrKbn, String beginHsnKnrCode, String endHsnKnrCode);

    /**
     * 相殺先単一検索
     * @param kaiCode
     * @param hsnKbn
     * @param hsnKaiCode
     * @param hsnSgmKbn
     * @param hsnknrCode
     * @return 相殺先マスタリスト
     */
    public List findOne(String kaiCode, int hsnKbn, String hsnKaiCode, int hsnSgmKbn, String hsnknrCode);

    /**
     * 品目補助条件検索
     * @param kaiCode 会社コード
     * @param knrCode 品目補助コード
     * @param knrName_S 品目補助名称正式
     * @param knrName_K 品目補助名称閲覧
     * @param beginKnrCode 開始品目補助コード
     * @param endKnrCode 終了品目補助コード
     * @param knrKbn 品目補助区分
     * @return 品目補助マスタリスト
     */
    public List getPC_SET_MST(String kaiCode, String knrCode, String knrName_S, String knrName_K,
                              String beginKnrCode, String endKnrCode, String knrKbn);

    /**
     * 取引先補助条件検索
     * @param kaiCode 会社コード
     * @param triCode 　取引先補助コード
     * @param triName_S 取引先補助名称正式
     * @param triName_K 取引先補助名称閲覧
     * @return 取引先補助マスタリスト
     */
    public List getTRI_MST(String kaiCode, String triCode, String triName_S, String triName_K);

    /**
     * 取引先補助名称称
     * @param kaiCode タイトル部会社コード
     * @param triCode タイトル部取引先抽出
     * @return 取引先補助マスタ
     */
    public PC_HSN_MST getTRI_MST_NAMES(String kaiCode, String triCode);
}
