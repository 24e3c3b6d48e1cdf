package jp.co.zaltefen.trans.account.pc.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_RNZ_MST;

/**
 * PCDB資金残高情報マスタ DAOインターフェースクラス
 */
public interface PC_RNZ_MSTDao {

    /** BEANクラス */
    public static final Class BEAN = PC_RNZ_MST.class;

    /** PK検索 */
    public static final String getPC_RNZ_MSTByKaicodeRnzrnzcode_ARGS = "KAI_CODE, RNZ_RNZ_CODE";

    /**画面内容でデータを取得（画面使用例：用途情報）*/
    public static final String getPcRnzInfo_QUERY = "KAI_CODE = ?" + " AND RNZ_RNZ_CODE BETWEEN ? AND ?" + " ORDER BY RNZ_RNZ_CODE ";

    /**画面内容でデータを取得（画面使用例：用途情報）*/
    public static final String getAllPC_RNZ_MST2_QUERY = "KAI_CODE = ?" + " ORDER BY RNZ_RNZ_CODE ";

    /**画面内容でデータを取得（画面使用例：用途情報）*/
    public static final String getPcRnzInfoFrom_QUERY = "KAI_CODE = ?" + " AND RNZ_RNZ_CODE >= ?" + " ORDER BY RNZ_RNZ_CODE ";

    /**画面内容でデータを取得（画面使用例：用途情報）*/
    public static final String getPcRnzInfoTo_QUERY = "KAI_CODE = ?" + " AND RNZ_RNZ_CODE <= ?" + " ORDER BY RNZ_RNZ_CODE ";

    /** 条件検索（画面使用例：用途範囲条件検索） */
    public static final String conditionSearch_ARGS = "kaiCode,rnzCode,rnzName_S,rnzName_K,beginCode,endCode";

    /**
     *
     * @return 資金残高
     */
    public List getAllPC_RNZ_MST();

    /**
     * @param kaiCode 会社コード
     * @param rnzCode 資金残高抽出コード
     * @return 資金残高
     */
    public PC_RNZ_MST getPC_RNZ_MSTByKaicodeRnzrnzcode(String kaiCode, String rnzCode);

    /**
     * The key is KAI_CODE plus RNZ_RNZ_CODE, per getPC_RNZ_MSTByKaicodeRnzrnzcode_ARGS. Both must
     * be set on the bean before it is written.
     */
    public void insert(PC_RNZ_MST pcRnzMst);

    public void update(PC_RNZ_MST pcRnzMst);

    /**
     * The range finders below use BETWEEN, which includes both end codes and matches nothing when
     * the begin code is greater than the end code. The From and To variants cover one-sided
     * ranges. All of them sort by RNZ_RNZ_CODE.
     */
    public void delete(PC_RNZ_MST pcRnzMst);

    /**
     * 範囲検索
     * @param kaiCode 会社コード
     * @param beginRnzCode 開始資金残高抽出コード
     * @param endRnzCode 終了資金残高抽出コード
     * @return 資金残高
     */
    public List getPcRnzInfo(String kaiCode, String beginRnzCode, String endRnzCode);

    /**
     * 範囲検索
     * @param kaiCode 会社コード
     * @return 資金残高
     */
    public List getAllPC_RNZ_MST2(String kaiCode);

    /**
     * 範囲検索
     * @param kaiCode 会社コード
     * @param beginRnzCode 開始資金残高抽出コード
     * @return 資金残高
     */
    public List getPcRnzInfoFrom(String kaiCode, String beginRnzCode);

    /**
     * 範囲検索
     * @param kaiCode 会社コード
     * @param endRnzCode 終了資金残高抽出コード
     * @return 資金残高
     */
    public List getPcRnzInfoTo(String kaiCode, String endRnzCode);

    /**
     * 条件検索
     * @param kaiCode  会社コード
     * @param rnzCode  資金残高抽出コード
     * @param rnzName_S 資金残高抽出名称
     * @param rnzName_K 資金残高抽出名称その他
     * @param beginCode 開始コード
     * @param endCode  終了コード
     * @return 資金残高抽出マスタリスト
     */
    public List conditionSearch(String kaiCode, String rnzCode, String rnzName_S, String rnzName_K, String beginCode, String endCode);
}
