package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.GlDrillDownDialog;

/**
 * Drill-down searches for one slip in the general ledger and in AP and AR balances.
 */
public interface GlDrillDownDialogDao {

    public static final Class BEAN = GlDrillDownDialog.class;

    /**
     * The three _ARGS strings here are identical. Each method takes company code, slip date and
     * slip number in that order.
     */
    public static final String searchGlData_ARGS = "strKaiCode,swkDenDate,strSwkDenNo";

    /**
     * @param strKaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param strSwkDenNo 伝票番号
     * @return ドリルダウンダイアログ（総勘定仕訳）
     */
    public List searchGlData(String strKaiCode, Date swkDenDate, String strSwkDenNo);

    public static final String searchGlApData_ARGS = "strKaiCode,swkDenDate,strSwkDenNo";

    /**
     * @param strKaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param strSwkDenNo 伝票番号
     * @return ドリルダウンダイアログ（AP残高）
     */
    public List searchGlApData(String strKaiCode, Date swkDenDate, String strSwkDenNo);

    public static final String searchGlArData_ARGS = "strKaiCode,swkDenDate,strSwkDenNo";

    /**
     * @param strKaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param strSwkDenNo 伝票番号
     * @return ドリルダウンダイアログ（AR残高）
     */
    public List searchGlArData(String strKaiCode, Date swkDenDate, String strSwkDenNo);
}
