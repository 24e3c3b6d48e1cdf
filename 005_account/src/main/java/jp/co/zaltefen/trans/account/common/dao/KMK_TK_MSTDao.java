package jp.co.zaltefen.trans.account.common.dao;

import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.KMK_TK_MST;

/**
 * KMK_TK_MSTDao
 */
public interface KMK_TK_MSTDao {

    /** EntityClass */
    public static final Class BEAN = KMK_TK_MST.class;

    /** getAllKmk用QUERY */
    public static final String getAllKmk_QUERY = "KAI_CODE = ? ORDER BY KMT_CODE";

    /**
     * @param kaiCode 会社コード
     * @return 口座登録マスタをリスト
     */
    public List getAllKmk(String kaiCode);

    /**
     * Names in signature order. startCode and endCode bound a code range, as codeFrom and codeTo
     * do in getKmtInfo. There BETWEEN includes both ends, so codes 100 to 200 also return 100 and
     * 200.
     */
    public static final String searchKmtMstData_ARGS = "kaiCode,kmtCode,kmtName,kmtName_K,startCode,endCode";

    /**
     * @param kaiCode kaiCode
     * @param kmtCode kmtCode
     * @param kmtName kmtName
     * @param kmtName_K kmtName_K
     * @param startCode startCode
     * @param endCode endCode
     * @return List
     */
    public List searchKmtMstData(
        String kaiCode,
        String kmtCode,
        String kmtName,
        String kmtName_K,
        String startCode,
        String endCode);

    /** getKmtInfo用QUERY */
    public static final String getKmtInfo_QUERY = "KAI_CODE = ? AND KMT_CODE BETWEEN ? AND ? ORDER BY KMT_CODE ";

    /**
     * @param kaiCode 会社コード
     * @param codeFrom 口座CODE開始
     * @param codeTo 口座CODE終了
     * @return 口座登録マスタをリスト
     */
    public List getKmtInfo(String kaiCode, String codeFrom, String codeTo);

    /** getKmtInfoFrom用QUERY（コード以上） */
    public static final String getKmtInfoFrom_QUERY = "KAI_CODE = ? AND KMT_CODE >= ? ORDER BY KMT_CODE ";

    /**
     * @param kaiCode 会社コード
     * @param codeFrom 口座CODE開始
     * @return 口座登録マスタをリスト
     */
    public List getKmtInfoFrom(String kaiCode, String codeFrom);

    /** getKmtInfoTo用QUERY（コード以下） */
    public static final String getKmtInfoTo_QUERY = "KAI_CODE = ? AND KMT_CODE <= ? ORDER BY KMT_CODE ";

    /**
     * @param kaiCode 会社コード
     * @param codeTo 口座CODE終了
     * @return 口座登録マスタをリスト
     */
    public List getKmtInfoTo(String kaiCode, String codeTo);

    /** getKmkTkMst用引数 */
    public static final String getKmkTkMst_ARGS = "KAI_CODE, KMT_CODE";

    /**
     * @param kaiCode 会社コード
     * @param kmkCode 口座CODE
     * @return 口座登録マスタ
     */
    public KMK_TK_MST getKmkTkMst(String kaiCode, String kmkCode);

    /**
     * 挿入
     * @param kmkTkMst 登録マスタ情報
     */
    public void insert(KMK_TK_MST kmkTkMst);

    /**
     * 更新
     * @param kmkTkMst 登録マスタ情報
     */
    public void update(KMK_TK_MST kmkTkMst);

    /**
     * 削除
     * @param kmkTkMst 登録マスタ情報
     */
    public void delete(KMK_TK_MST kmkTkMst);
}
