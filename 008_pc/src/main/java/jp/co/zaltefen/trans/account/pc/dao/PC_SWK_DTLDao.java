package jp.co.zaltefen.trans.account.pc.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.pc.entity.PC_SWK_DTL;

/**
 * PC起票情報伝票明細 DAOインターフェースクラス
 */
public interface PC_SWK_DTLDao {

    /** BEANクラス */
    public static final Class BEAN = PC_SWK_DTL.class;

    /**画面内容でデータを取得（画面使用例：伝票情報）*/
    public static final String getPcSwkDtlInfo_QUERY = "KAI_CODE = ?"
                                                       + " AND SWK_DEN_DATE BETWEEN ? AND ?"
                                                       + " AND SWK_DEN_NO BETWEEN ? AND ?"
                                                       + " ORDER BY SWK_DEN_DATE, SWK_DEN_NO, SWK_GYO_NO ";

    /** PK検索 */
    public static final String getPC_SWK_DTLByKaicodeSwkdendateSwkdenno_ARGS = "KAI_CODE, SWK_DEN_DATE, SWK_DEN_NO";

    /** PK検索 */
    public static final String getPC_SWK_DTLByKaicodeSwkdenno_ARGS = "KAI_CODE, SWK_DEN_NO";

    /**画面内容でデータを取得（画面使用例：伝票情報）*/
    public static final String getPC_SWK_DTLByDenNo_QUERY = "KAI_CODE = ?"
                                                            + " AND SWK_DEN_DATE = ?"
                                                            + " AND SWK_DEN_NO = ?"
                                                            + " ORDER BY SWK_GYO_NO";

    /**
     * 0か0ｘ以外削除
     *
     * @return SQL文
     */
    public static final String deleteNon0Err_SQL = "DELETE FROM PC_SWK_DTL" + " WHERE KAI_CODE = ?"
                                                   + " AND SWK_DEN_DATE = ?"
                                                   + " AND SWK_DEN_NO = ?";

    /**
     *
     * @return 伝票
     */
    public List getAllPC_SWK_DTL();

    /**
     *
     * 伝票明細情報を取得する。
     *
     * @param kaiCode 会社コード
     * @param beginDenDate 開始伝票日付
     * @param endDenDate 終了伝票日付
     * @param beginDenNo 開始伝票番号
     * @param endDenNo 終了伝票番号
     * @return 伝票明細情報
     */
    public List getPcSwkDtlInfo(String kaiCode, Date beginDenDate, Date endDenDate, String beginDenNo, String endDenNo);

    /**
     * @param kaiCode
     * @param swkDenDate
     * @param swkDenNo
     * @return 伝票
     */
    public PC_SWK_DTL getPC_SWK_DTLByKaicodeSwkdendateSwkdenno(String kaiCode, Date swkDenDate, String swkDenNo);

    /**
     * @param kaiCode
     * @param swkDenNo
     * @return 伝票
     */
    public PC_SWK_DTL getPC_SWK_DTLByKaicodeSwkdenno(String kaiCode, String swkDenNo);

    /**
     * All lines of one voucher share KAI_CODE, SWK_DEN_DATE and SWK_DEN_NO. They are told apart by
     * SWK_GYO_NO, which is the order getPC_SWK_DTLByDenNo returns them in.
     */
    public void insert(PC_SWK_DTL pcSwkDtl);

    public void update(PC_SWK_DTL pcSwkDtl);

    /**
     * delete removes one bean's row. deleteNon0Err below removes every line with the given
     * company, voucher date and number, because its SQL has no amount condition.
     */
    public void delete(PC_SWK_DTL pcSwkDtl);

    /**
     * @param kaiCode
     * @param swkDenDate
     * @param swkDenNo
     * @return 伝票
     */
    public List getPC_SWK_DTLByDenNo(String kaiCode, Date swkDenDate, String swkDenNo);

    /**
     * 起票伝票の不要の明細行の削除（金額が０か0ｘ以外）
     *
     * @param kaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param swkDenNo 伝票番号
     * @return 件数
     */
    public int deleteNon0Err(String kaiCode, Date swkDenDate, String swkDenNo);

}
