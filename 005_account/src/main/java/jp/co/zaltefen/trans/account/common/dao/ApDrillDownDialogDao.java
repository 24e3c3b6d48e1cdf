package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.ApDrillDownDialog;

/**
 * Drill-down search for one slip by company code, slip date and slip number.
 */
public interface ApDrillDownDialogDao {

    public static final Class BEAN = ApDrillDownDialog.class;

    /** searchApData用変数 */
    public static final String searchApData_ARGS = "strKaiCode,swkDenDate,strSwkDenNo";

    /**
     * @param strKaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param strSwkDenNo 伝票番号
     * @return ドリルダウンダイアログ（AP残高）
     */
    public List searchApData(String strKaiCode, Date swkDenDate, String strSwkDenNo);
}
