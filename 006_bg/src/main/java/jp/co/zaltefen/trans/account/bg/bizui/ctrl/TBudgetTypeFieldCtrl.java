/*
 * Checks a budget type code entered in a field against the server and shows the code's short name
 * as notice text; it also offers a search dialog for picking a code. setCustomerNotice looks the
 * code up through getFieldDataList, then tests the record's validity period against the field's
 * term basis date. showSearchDialog opens a reference dialog filtered by the field's company, date
 * and code range. showDialog then copies the chosen code and name back into the field.
 */
package jp.co.zaltefen.trans.account.bg.bizui.ctrl;

import java.io.IOException;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import jp.co.zaltefen.trans.account.bg.bizui.TBudgetTypeField;
import jp.co.zaltefen.trans.account.bg.common.REFDialogMasterCtrl;
import jp.co.zaltefen.trans.account.bg.entity.BG_SYU_MST;
import jp.co.zaltefen.trans.common.client.TAppletClientBase;
import jp.co.zaltefen.trans.common.except.TException;
import jp.co.zaltefen.trans.common.except.TRequestException;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 科目区分フィールドコントローラ
 */
public class TBudgetTypeFieldCtrl extends TAppletClientBase {

    /** 科目区分フィールド */
    protected TBudgetTypeField field;

    /** Servletパス */
    protected static final String TARGET_SERVLET = "MB0010BudgetTypeMasterServlet";

    /**
     * コンストラクター
     * @param itemField フィールド
     */
    public TBudgetTypeFieldCtrl(TBudgetTypeField itemField) {
        super();
        this.field = itemField;
    }

    /**
     * 科目区分情報を補助説明フィールドにセット.
     * @return true:OK
     */
    public boolean setCustomerNotice() {

        try {
            String code = field.getValue();

            // An empty code is accepted and clears the notice.
            if (Util.isNullOrEmpty(code)) {
                field.setNoticeValue("");
                field.clearOldText();
                return true;
            }

            BG_SYU_MST entity = getFieldDataList(code);
            // The exist flag is set before the null check and is reversed only when the record is
            // missing.
            field.setExist(true);

            // An unknown code is always cleared and refocused. It is rejected (returns false) with
            // a warning only in check mode; outside check mode the method returns true.
            if (entity == null) {
                if (field.isCheckMode()) {
                    showMessage(field, "W01032");
                }
                field.setNoticeValue("");
                field.clearOldText();
                field.requestTextFocus();
                field.setExist(false);
                return (!field.isCheckMode());
            }

            Date strDate = DateUtil.toYMDDate(entity.getSTR_DATE()); // 開始日付
            Date endDate = DateUtil.toYMDDate(entity.getEND_DATE()); // 終了日付
            // Both ends of the period are inclusive. For a period from day 10 to day 20, a basis
            // date of 10 or 20 passes, while 9 or 21 asks for confirmation; an empty basis date
            // skips the check.
            Date basicDate = DateUtil.toYMDDate(field.getTermBasisDate()); // 基準日

            // 期間外のコードが入力された場合
            if (!Util.isNullOrEmpty(field.getTermBasisDate())
                && ((basicDate.compareTo(strDate) < 0 || basicDate.compareTo(endDate) > 0))) {
                // Declining clears the field and rejects the code; accepting falls through and
                // shows the name.
                if (!showConfirmMessage(field, "Q00031")) {
                    field.setNoticeValue("");
                    field.clearOldText();
                    return false;
                }
            }

            StringBuilder bfieldName = new StringBuilder();

            // 略称名
            bfieldName.append(entity.getBG_SYU_NAME_S());

            field.setNoticeValue(bfieldName.toString());

            return true;
        } catch (Exception e) {
            // Any exception goes to errorHandler, and the code is treated as rejected.
            errorHandler(field, e);
            return false;
        }
    }

    /**
     * 科目区分コードのデータを取得する.
     * @param code
     * @return 科目区分コード対応のデータ
     * @throws TException
     */
    protected BG_SYU_MST getFieldDataList(String code) throws TException {

        try {
            // Only the code is sent, with no flag.
            addSendValues("bgSyuCode", code);

            if (!request(TARGET_SERVLET)) {
                throw (new TRequestException());
            }
            return getResultDto(BG_SYU_MST.class);
        } catch (IOException ex) {
            throw new TException(ex);
        }
    }

    /**
     * 科目区分の検索ダイアログを表示.
     */
    public void showSearchDialog() {

        try {
            // パラメータ
            Map<String, String> param = new HashMap<String, String>();
            // The label entries hold message IDs, while the title combines two looked-up words.
            param.put("top", getWord("C03237") + getWord("C00010"));
            param.put("code", "C03238");
            param.put("nameS", "C03239");
            param.put("nameK", "C03240");
            param.put("kbn", "29");

            REFDialogMasterCtrl searchdialog = new REFDialogMasterCtrl(field.getParentFrame(),
                                                                       29,
                                                                       param);

            searchdialog.setStartCode("");
            searchdialog.setEndCode("");
            searchdialog.setServerName("refBudgetType");

            Map<String, String> otherParam = new HashMap<String, String>();
            // The company code is added only when present, but the term basis date and the begin
            // and end codes are put even if empty or null.
            if (!Util.isNullOrEmpty(field.getCompanyCode())) {
                otherParam.put("companyCode", field.getCompanyCode());
            }
            otherParam.put("termBasisDate", field.getTermBasisDate());
            otherParam.put("beginCode", field.getBeginCode());
            otherParam.put("endCode", field.getEndCode());
            searchdialog.setParamMap(otherParam);
            searchdialog.show();
            // showDialog reads the dialog's outcome after show returns.
            showDialog(searchdialog);

        } catch (Exception e) {
            errorHandler(field, e);
        }
    }

    /**
     * @param dialog 科目区分検索ﾀﾞｲｱﾛｸﾞ
     * @return ダイアログフラグ(true:OK)
     */
    protected boolean showDialog(REFDialogMasterCtrl dialog) {
        // OKの場合
        if (dialog.isSettle()) {
            // Element 0 is taken as the code and element 1 as the name shown as notice.
            String[] info = dialog.getCurrencyInfo();

            field.setValue(info[0]);
            field.setNoticeValue(info[1]);
            field.getField().requestFocus();

            return true;
        }

        // キャンセルの場合
        field.getField().requestFocus();
        // On cancel the field keeps its previous value and only focus is restored.
        return false;
    }
}
