package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_TEK_MST;

/**
 * OR Mapping 定義インターフェース（摘要マスタ）
 */
public interface PC_TEK_MSTDao {

    /** PC_TEK_MST */
    public static final Class BEAN = PC_TEK_MST.class;

    /** getPC_TEK_MST */
    public static final String getPC_TEK_MST_ARGS = "KAI_CODE, TEK_CODE";

    /** getPcTekInfoByKaicode */
    public static final String getPcTekInfoByKaicode_QUERY = "KAI_CODE = ? ORDER BY TEK_CODE";

    /** getPcTekInfoRange */
    public static final String getPcTekInfoRange_QUERY = "KAI_CODE = ? AND TEK_CODE BETWEEN ? AND ? ORDER BY TEK_CODE ";

    /** getPcTekInfoFrom */
    public static final String getPcTekInfoFrom_QUERY = "KAI_CODE = ? AND TEK_CODE >= ? ORDER BY TEK_CODE ";

    /** getPcTekInfoTo */
    public static final String getPcTekInfoTo_QUERY = "KAI_CODE = ? AND TEK_CODE <= ? ORDER BY TEK_CODE ";

    /** conditionSearch */
    public static final String conditionSearch_ARGS = "kaiCode, tekCode, tekName, tekKbn, beginCode, endCode";

    /**
     * getTekKbn
     */
    public static final String getTekKbn_QUERY = "KAI_CODE = ? AND TEK_CODE <> ? AND TEK_KBN = ? ";

    /**
     * 摘要マスタマスタ.
     */
    public static final String getPC_TEK_MSTByKaicode_QUERY = "KAI_CODE = ? ORDER BY TEK_KBN, TEK_CODE";

    /**
     * 摘要マスタ.
     */
    public static final String getPC_TEK_MSTByKaicodeTekkbn_ARGS = "KAI_CODE, TEK_KBN";

    /**
     * コード指定による検索
     * 
     * @param kaiCode 会社コード
     * @param tekCode 摘要コード
     * @return 摘要マスタEntity
     */
    public PC_TEK_MST getPC_TEK_MST(String kaiCode, String tekCode);

    /**
     * 登録
     * 
     * @param entity 摘要マスタEntity
     */
    public void insert(PC_TEK_MST entity);

    /**
     * 更新
     * 
     * @param entity 摘要マスタEntity
     */
    public void update(PC_TEK_MST entity);

    /**
     * 削除
     * 
     * @param entity 摘要マスタEntity
     */
    public void delete(PC_TEK_MST entity);

    /**
     * 会社別摘要情報を取得 kaiCode 会社コード
     * 
     * @param kaiCode
     * @return 該当Entityジャーナル情報の抽出
     */
    public List getPcTekInfoByKaicode(String kaiCode);

    /**
     * 科目範囲による科目情報を取得
     * 
     * @param kaiCode 会社コード
     * @param BEGIN_CODE_I 摘要開始
     * @param END_CODE_I 摘要終了
     * @return 該当Entity
     */
    public List getPcTekInfoRange(String kaiCode, String BEGIN_CODE_I, String END_CODE_I);

    /**
     * 科目開始による科目情報を取得
     * 
     * @param kaiCode 会社コード
     * @param BEGIN_CODE_I 科目開始..
     * @return 該当Entity
     */
    public List getPcTekInfoFrom(String kaiCode, String BEGIN_CODE_I);

    /**
     * 科目終了による科目情報を取得
     * 
     * @param kaiCode 会社コード
     * @param tekCode 科目終了
     * @return 該当Entity
     */
    public List getPcTekInfoTo(String kaiCode, String tekCode);

    /**
     * ビューの条件検索
     * 
     * @param kaiCode 会社コード
     * @param tekCode 摘要コード
     * @param tekName 摘要名
     * @param tekKbn 摘要区分
     * @param beginCode 開始コード
     * @param endCode 終了コード
     * @return 摘要マスタEntity List
     */
    public List conditionSearch(String kaiCode,
        String tekCode,
        String tekName,
        String tekKbn,
        String beginCode,
        String endCode);

    /**
     * 摘要区分を取得
     * 
     * @param kaiCode 会社コード
     * @param tekCode 摘要コード
     * @param tekKbn 摘要区分
     * @return 摘要マスタEntity
     */
    public PC_TEK_MST getTekKbn(String kaiCode, String tekCode, String tekKbn);

    /**
     * 摘要マスタマスタ情報を取得<br>
     * kaiCode 会社コード
     * 
     * @param kaiCode
     * @return 該当Entity
     */
    public List getPC_TEK_MSTByKaicode(String kaiCode);

    /**
     * 摘要マスタを取得
     * 
     * @param kaiCode 会社コード
     * @param TEK_KBN 摘要区分 <br>
     *            "1", 入力
     * @return 摘要マスタEntity
     */
    public PC_TEK_MST getPC_TEK_MSTByKaicodeTekkbn(String kaiCode, String TEK_KBN);
}
