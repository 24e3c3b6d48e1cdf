package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.SlipInputCommon;

/**
 * Both methods take company code, slip date and slip number in that order.
 */
public interface SlipInputCommonDao {

    public static final Class BEAN = SlipInputCommon.class;

    /** autoCount ARGS */
    public static final String autoCount_ARGS = "kaiCode, swkDenDate,swkDenNo";

    /**
     * 総勘定取引情報
     * @param kaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param swkDenNo 伝票番号
     * @return 委託伝票情報
     */
    public List autoCount(String kaiCode, Date swkDenDate, String swkDenNo);

    /** autoCountPattern ARGS */
    public static final String autoCountPattern_ARGS = "kaiCode, swkDenDate,swkDenNo";

    /**
     * 委託伝票パターン情報
     * @param kaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param swkDenNo 伝票番号
     * @return 委託伝票情報
     */
    public List autoCountPattern(String kaiCode, Date swkDenDate, String swkDenNo);

}
