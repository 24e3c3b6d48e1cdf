package jp.co.zaltefen.trans.account.gl.dao;

import java.util.Date;

import jp.co.zaltefen.trans.master.entity.SWK_DTL;

/**
 * 【伝票入力】のSWK_DTLと関連するSQL文-BSUNQ
 */
public interface SwkDtlBsDao {

    Class BEAN = SWK_DTL.class;

    /**
     * There is no line number among the keys, so the update is addressed to the slip number as a
     * whole. The update time comes from the caller.
     */
    String updateSwkDtlEntity_ARGS = "kaiCode,swkDenNo,usrId,updDate";

    /**
     * 伝票明細更新
     * 
     * @param kaiCode
     * @param swkDenNo
     * @param usrId
     * @param updDate
     */
    public void updateSwkDtlEntity(String kaiCode, String swkDenNo,
            String usrId, Date updDate);

    /**
     * The line number is passed as a String here, while the debit/credit flag in the methods below
     * is an int.
     */
    String updateSwkDtlconfirmEntity_ARGS = "kaiCode,swkDenNo,swkGyoNo,swkKesiDenNo,swkKesiDate,usrId";

    /**
     * 伝票攻勢確定処理
     * 
     * @param kaiCode
     * @param swkDenNo
     * @param swkGyoNo
     * @param swkKesiDenNo
     * @param swkKesiDate
     * @param usrId
     */
    public void updateSwkDtlconfirmEntity(String kaiCode, String swkDenNo,
            String swkGyoNo, String swkKesiDenNo, Date swkKesiDate,
            String usrId);

    /**
     * Company and slip number are the only keys, with no date, so the delete is not narrowed by
     * slip date.
     */
    String deleteSwkDtlEntity_ARGS = "kaiCode,swkDenNo";

    /**
     * 伝票ナンバー削除
     * 
     * @param kaiCode
     * @param swkDenno
     */
    public void deleteSwkDtlEntity(String kaiCode, String swkDenno);

    /**
     * The bound names follow parameter order. swkDendate is bound as swkDenDate, and swkGyono is
     * bound as swkGyoNo.
     */
    String getSwkDtlInfoByKaiCodeSwkDenDateSwkDenNoSwkGyoNo_ARGS = "kaiCode,swkDenDate,swkDenNo,swkGyoNo";

    /**
     * 伝票明細条件による取得
     * 
     * @param kaiCode 会社コード
     * @param swkDendate 伝票日付
     * @param swkDenno 伝票番号
     * @param swkGyono 行番号
     * @return SWK_DTL
     */
    public SWK_DTL getSwkDtlInfoByKaiCodeSwkDenDateSwkDenNoSwkGyoNo(
            String kaiCode, Date swkDendate, String swkDenno, String swkGyono);

    String getCountSwkKmkCode_ARGS = "kaiCode,swkDenNo,swkKmkCode";

    /**
     * 伝票に同じ科目が存在した場合の処理
     * 
     * @param kaiCode
     * @param swkDenno
     * @param swkKmkCode
     * @return int
     */
    public int getCountSwkKmkCode(String kaiCode, String swkDenno,
            String swkKmkCode);

    /**
     * Same four keys as getByDC, so this count tells how many lines one debit/credit side holds.
     */
    String countByDenNoAndDC_ARGS = "kaiCode,swkDenDate,swkDenNo,swkDcKbn";

    /**
     * 貸借区分別明細数を取得
     * 
     * @param kaiCode 会社コード
     * @param denDate 伝票日付
     * @param denNo 伝票番号
     * @param dcKbn 貸借区分
     * @return 件数
     */
    public int countByDenNoAndDC(String kaiCode, Date denDate, String denNo,
            int dcKbn);

    /**
     * Returns a single SWK_DTL. When a side may hold several lines, use countByDenNoAndDC with the
     * same keys to check first.
     */
    String getByDC_ARGS = "kaiCode,swkDenDate,swkDenNo,swkDcKbn";

    /**
     * 貸借区分別明細を取得
     * 
     * @param kaiCode 会社コード
     * @param denDate 伝票日付
     * @param denNo 伝票番号
     * @param dcKbn 貸借区分
     * @return 明細
     */
    public SWK_DTL getByDC(String kaiCode, Date denDate, String denNo, int dcKbn);

    /**
     * The four target codes follow the keys in the order account, sub-account, breakdown account,
     * department.
     */
    String updateAtKmkByDC_ARGS = "kaiCode,swkDenDate,swkDenNo,swkDcKbn,swkAtKmkCode,swkAtHkmCode,swkAtUkmCode,swkAtDepCode";

    /**
     * 貸借別に赤伝の対象科目を更新する
     * 
     * @param kaiCode 会社コード
     * @param denDate 伝票日付
     * @param denNo 伝票番号
     * @param dcKbn 貸借区分
     * @param atKmkCode 対象科目コード
     * @param atHkmCode 対象補助科目コード
     * @param atUkmCode 対象内訳科目コード
     * @param atDepCode 対象部門コード
     */
    public void updateAtKmkByDC(String kaiCode, Date denDate, String denNo,
            int dcKbn, String atKmkCode, String atHkmCode, String atUkmCode,
            String atDepCode);
}
