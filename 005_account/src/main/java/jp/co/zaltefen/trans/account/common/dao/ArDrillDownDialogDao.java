/*
 * Declares a lookup that returns drill-down rows for one slip, chosen by company code, slip date
 * and slip number.
 */
package jp.co.zaltefen.trans.account.common.dao;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.account.common.entity.ArDrillDownDialog;

public interface ArDrillDownDialogDao {

    public static final Class BEAN = ArDrillDownDialog.class;

    /**
     * Lists searchArData's parameter names in signature order; keep it in step with the method
     * when either changes.
     */
    public static final String searchArData_ARGS = "strKaiCode,swkDenDate,strSwkDenNo";

    /**
     * @param strKaiCode 会社コード
     * @param swkDenDate 伝票日付
     * @param strSwkDenNo 伝票番号
     * @return ドリルダウンダイアログ（AR残高）
     */
    public List searchArData(
        String strKaiCode,
        Date swkDenDate,
        String strSwkDenNo);
}
