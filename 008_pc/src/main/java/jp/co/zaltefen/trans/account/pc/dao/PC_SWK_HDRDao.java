package jp.co.zaltefen.trans.account.pc.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_HDR;

/**
 * PC起票情報 DAOインターフェースクラス
 */
public interface PC_SWK_HDRDao {

    /** BEANクラス */
    public static final Class BEAN = PC_SWK_HDR.class;

    /**画面内容でデータを取得（画面使用例：伝票情報）*/
    public static final String getPcSwkInfo_QUERY = "KAI_CODE = ?"
                                                    + " AND SWK_DEN_DATE BETWEEN ? AND ?"
                                                    + " AND SWK_DEN_NO BETWEEN ? AND ?"
                                                    + " ORDER BY SWK_DEN_DATE, SWK_DEN_NO";

    /** PK検索 */
    public static final String getPC_SWK_HDRByKaicodeSwkdendateSwkdenno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

    /** PK検索 */
    public static final String getPC_SWK_HDRByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

    /** ユーザー別 */
    public static final String getPC_SWK_HDRByKaicodeSwkdennoUsrid_ARGS = "KAI_CODE, SWK_DEN_NO, USR_ID";

    /**
     * 起票伝票のヘッダー不要行の削除（金額が０か0ｘ以外）
     *
     * @return SQL文
     */
    public static final String deleteNon0Err_SQL = "DELETE FROM PC_SWK_HDR" + " WHERE KAI_CODE = ?"
                                                   + " AND SWK_DEN_DATE = ?"
                                                   + " AND SWK_DEN_NO = ?";

    /**
     *
     * @return 伝票
     */
    public List getAllPC_SWK_HDR();

    /**
     * 伝票情報を取得する。
     *
     * @param kaiCode 会社コード
     * @param beginDenDate 開始伝票日付
     * @param endDenDate 終了伝票日付
     * @param beginDenNo 開始伝票番号
     * @param endDenNo 終了伝票番号
     * @return 伝票情報
     */
    public List getPcSwkInfo(String kaiCode, Date beginDenDate, Date endDenDate, String beginDenNo, String endDenNo);

    /**
     * @param kaiCode
     * @param swkDenDate
     * @param swkDenNo
     * @return 伝票
     */
    public PC_SWK_HDR getPC_SWK_HDRByKaicodeSwkdendateSwkdenno(String kaiCode, Date swkDenDate, String swkDenNo);

    /**
     * @param kaiCode
     * @param swkDenNo
     * @return 伝票
     */
    public PC_SWK_HDR getPC_SWK_HDRByKaicodeSwkdenno(String kaiCode, String swkDenNo);

    /**
     * @param kaiCode
     * @param swkDenNo
     * @param usrId
     * @return 伝票
     */
    public PC_SWK_HDR getPC_SWK_HDRByKaicodeSwkdennoUsrid(String kaiCode, String swkDenNo, String usrId);

    /**
     * A header is identified by KAI_CODE, SWK_DEN_DATE and SWK_DEN_NO. PC_SWK_DTL groups its lines
     * by the same three columns.
     */
    public void insert(PC_SWK_HDR pcSwkHdr);

    public void update(PC_SWK_HDR pcSwkHdr);

    /**
     * delete removes the bean's row only. deleteNon0Err deletes by company, date and number with
     * no amount condition in its SQL. Neither statement touches PC_SWK_DTL, so detail lines need
     * their own delete.
     */
    public void delete(PC_SWK_HDR pcSwkHdr);

    /**
     * 起票伝票のヘッダー不要行の削除（金額が０か0ｘ以外）
     *
     * @param kaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param swkDenNo 伝票番号
     * @return 件数
     */
    public int deleteNon0Err(String kaiCode, Date swkDenDate, String swkDenNo);

}
