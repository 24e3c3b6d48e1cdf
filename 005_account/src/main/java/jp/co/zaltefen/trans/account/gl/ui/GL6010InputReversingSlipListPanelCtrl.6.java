package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the reversing-slip list panel. Every lookup sends its values with addSendValues,
 * calls GL6010InputReversingSlipListServlet, and reads the reply from getResult().
 */
public class GL6010InputReversingSlipListPanelCtrl extends TPanelCtrlBase {

    /** program ID */
    protected String programId = getProgramCode();

    /** 本画面 */
    protected GL6010InputReversingSlipListPanel panel = null;

    /** ベースの通貨③の精度 */
    protected String baseCurrencyNumberFormat = "#,##0";

    /** 行の通貨③の精度（初期ベース通貨） */
    protected String rowCurrencyNumberFormat = "#,##0";

    /** 行の通貨の精度 */
    protected String rowCurrencyCurDec = "0";

    /** 消費税率% */
    protected String taxRate = "0.0";

    /** 会社マスタ消費税区分 */
    protected String taxKbn = "2";

    /** US取引区分 */
    protected String usKbn = "0";

    /** ヘッダー部の伝票日付 */
    protected String oldDtSlipDate = "";

    /**明細部の前回発生日 */
    protected String oldOccurrenceDate = "";

    /** 伝票日付のボタン操作フラグ */
    protected String slipDateOperationFlg = "initial";

    /**
     * 伝票摘要取得処理呼び出し
     * 
     * @param strSlipTekCode 伝票や明細の摘要コード
     * @param strTekKbn 伝票摘要=0 明細摘要=1
     * @return strSlipTekName 伝票や明細の摘要名称
     * @throws IOException
     */
    protected String getSlipTek(String strSlipTekCode, String strTekKbn) throws IOException {

        // Returns "" without calling the server when the code is blank or no slip date is entered.
        // It also returns "" when the request fails.
        String strFlag = "findSlipTek"; // 伝票摘要/明細摘要名称取得

        // The memo lookup uses the login user's company. The department, employee, customer and
        // management lookups use the company in ctrlAppropriateCompany instead.
        String strkaiCode = getLoginUserCompanyCode(); // 会社コード

        String strDataKbn = "14"; // 内部データ区分
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        String strSlipTekName = ""; // 伝票や明細の摘要名称

        // 伝票や明細の摘要コードが未入力の場合、処理中止。
        if ("".equals(strSlipTekCode)) {
            return strSlipTekName;
        }

        // 伝票日付が入力済みの場合、サーバ処理を行う
        if (!isNullOrEmptySlipDate()) {

            // The values below are sent only when a slip date has been entered. With no date the
            // name stays "" and no message is shown.
            addSendValues("flag", strFlag);
            addSendValues("slipDate", strSlipDate);
            addSendValues("kaiCode", strkaiCode);
            addSendValues("slipTekCode", strSlipTekCode);
            addSendValues("tekKbn", strTekKbn);
            addSendValues("dataKbn", strDataKbn);

            // サーバのデータ処理を行う。
            if (!request("GL6010InputReversingSlipListServlet")) {
                errorHandler(panel);
                return strSlipTekName;
            }

            Map map = getResult();

            // 存在しないコードの場合、エラーを発生しフォーカスを移す。
            if ("0".equals(map.get("existFlag"))) {
                // A tekKbn of "0" reports against the slip memo code and "1" against the row memo
                // code. Any other value shows no message and moves no focus.
                if ("0".equals(strTekKbn)) {
                    // エラー発生 [C01652] 以下のコードは存在しません。
                    showMessage(panel, "W00081", new Object[] { "C01652" });
                    panel.txtSlipOutLineCode.requestFocus();
                } else if ("1".equals(strTekKbn)) {
                    // エラー発生 [C01560] 以下のコードは存在しません。
                    showMessage(panel, "W00081", new Object[] { "C01560" });
                    panel.txtRowMemoCode.requestFocus();
                }
            }

            // This runs whether or not existFlag was "0". avoidNull turns a missing TEK_NAME into
            // "".
            strSlipTekName = Util.avoidNull(map.get("TEK_NAME"));

        }

        return strSlipTekName;
    }

    /**
     * 配賦部門取得処理
     * 
     * @return 部門略名
     * @throws IOException
     */
    protected String getAppropriateDepartment() throws IOException {

        String strFlag = "findDepInfo"; // 部門情報取得

        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社コード
        String strDepCode = panel.ctrlAppropriateDepartment.getValue(); // 部門コード
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        String strDepNameS = ""; // 部門略名

        // 配賦部門コードが未入力の場合、処理中止。
        if ("".equals(strDepCode)) {
            return strDepNameS;
        }
        // 伝票日付が入力済みの場合、サーバ処理を行う
        if (!isNullOrEmptySlipDate()) {
            // Same rule as the memo lookup: a blank department code or an empty slip date returns
            // "" with no server call.
            addSendValues("flag", strFlag);
            addSendValues("slipDate", strSlipDate);
            addSendValues("kaiCode", strkaiCode);
            addSendValues("depCode", strDepCode);

            // サーバのデータ処理を行う。
            if (!request("GL6010InputReversingSlipListServlet")) {
                errorHandler(panel);
                return strDepNameS;
            }

            Map map = getResult();

            // 存在しないコードの場合、エラーを発生しフォーカスを移す。
            if (!isExist(map, panel.ctrlAppropriateDepartment, "C00571")) {
                return strDepNameS;
            }

            strDepNameS = Util.avoidNull(map.get("DEP_NAME_S"));
        }

        return strDepNameS;
    }

    /**
     * 取引先情報取得
     * 
     * @param triCode
     * @return 取引先情報
     * @throws IOException
     */
    protected Map<String, String> findCustomer(String triCode) throws IOException {

        // The account, sub-account and breakdown codes are sent with the customer code, so the
        // lookup depends on the item currently entered.
        addSendValues("flag", "findCustomerName");
        addSendValues("kaiCode", panel.ctrlAppropriateCompany.getValue());
        addSendValues("triCode", triCode);
        addSendValues("slipDate", getCalendarComponentValue(panel.dtSlipDate));
        addSendValues("kmkCode", panel.ctrlItemUnit.getItemCode()); // 科目コード
        addSendValues("hkmCode", panel.ctrlItemUnit.getSubItemCode()); // 補助科目コード
        addSendValues("ukmCode", panel.ctrlItemUnit.getBreakDownItemCode());// 内訳科目コード

        // サーバのデータ処理を行う。
        if (!request("GL6010InputReversingSlipListServlet")) {
            errorHandler(panel);
        }
        // After a failed request the error is shown and getResult() is still returned. Callers
        // receive that map in either case.
        return getResult();
    }

    /**
     * 取引先名取得
     * 
     * @return 取引先名
     * @throws IOException
     */
    protected String getCustomer() throws IOException {

        // Unlike the other lookups, there is no slip-date check here. findCustomer sends the slip
        // date even when it is empty.
        String strCustomer = panel.ctrlCustomer.getValue(); // 取引先コード

        // 取引先コードが未入力の場合、処理中止。
        if ("".equals(strCustomer)) {
            return "";
        }

        // サーバ処理
        Map map = findCustomer(strCustomer);

        // 存在しないコードの場合、エラーを発生しフォーカスを移す。
        if (!isExist(map, panel.ctrlCustomer, "C00786")) {
            return "";
        }

        // Reached only when isExist accepts the map. A missing TRI_NAME_S becomes "".
        return Util.avoidNull(map.get("TRI_NAME_S"));
    }

    /**
     * 社員コード名取得
     * 
     * @return strEmployeeName
     * @throws IOException
     * 
     */
    protected String getEmployee() throws IOException {

        String strFlag = "findEmployeeName"; // 社員名取得
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社コード
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        String strEmployeeCode = panel.ctrlEmployee.getValue(); // 社員コード
        String strEmployeeName = ""; // 社員名称

        // 社員コードが未入力の場合、処理中止。
        if ("".equals(strEmployeeCode)) {
            return strEmployeeName;
        }
        // 伝票日付が入力済みの場合、サーバ処理を行う
        if (!isNullOrEmptySlipDate()) {

            // Only the employee code and company are checked by the server. When the employee is
            // not found, "" is returned instead of a name.
            addSendValues("flag", strFlag);
            addSendValues("kaiCode", strkaiCode);
            addSendValues("employeeCode", strEmployeeCode);
            addSendValues("slipDate", strSlipDate);

            // サーバのデータ処理を行う。
            if (!request("GL6010InputReversingSlipListServlet")) {
                errorHandler(panel);
                return strEmployeeName;
            }
            Map map = getResult();

            // 存在しないコードの場合、エラーを発生しフォーカスを移す。
            if (!isExist(map, panel.ctrlEmployee, "C00697")) {
                return "";
            }
            strEmployeeName = Util.avoidNull(map.get("EMP_NAME_S"));

        }

        return strEmployeeName;
    }

    /**
     * 管理名称取得
     * 
     * @param bfield 管理コードの入力項目
     * @param managementFlag 管理区分
     * @return 管理名称
     * @throws IOException
     */
    protected Map<String, String> getManagementName(TButtonField bfield, String managementFlag) throws IOException {

        String strFlag = "findManagementName";// 管理名取得
        String strManagementFlag = managementFlag;
        String strkaiCode = panel.ctrlAppropriateCompany.getValue(); // 会社コード
        String strSlipDate = getCalendarComponentValue(panel.dtSlipDate); // 入力日付
        // avoidNull makes an empty field send "" rather than null.
        String strEmployeeCode = Util.avoidNull(bfield.getValue()); // 管理コード

        addSendValues("flag", strFlag);
        addSendValues("managementFlag", strManagementFlag);
        addSendValues("kaiCode", strkaiCode);
        addSendValues("managementCode", strEmployeeCode);
        addSendValues("slipDate", strSlipDate);

        // サーバのデータ処理を行う。
        if (!request("GL6010InputReversingSlipListServlet")) {
            errorHandler(panel);
        }

        // As with findCustomer, the map is returned even after a failed request.
        return getResult();
    }

    /**
     * 初期化時に明細部と同じログイン会社データ取得処理を行う
     * 
     * @return ログイン会社データ
     * @throws IOException
     */
    protected Map<String, String> getDetailDataByLoginCompanyCode() throws IOException {

        String strFlag = "initByLoginCompany";

        // 画面情報設定
        addSendValues("flag", strFlag);
        addSendValues("prgId", programId);

        // サーバのデータ処理を行う。
        if (!request("GL6010InputReversingSlipListServlet")) {
            // A failed request still falls through to getResult(). The caller receives that map.
            errorHandler(panel);
        }

        Map<String, String> map = getResult();

        return map;
    }

    /**
     * 数値をフォーマット<BR>
     * numberがnullの場合""を返す
     * 
     * @param number
     * @param format
     * @return 書式設定した値
     */
    protected String getFormattedNumber(Object number, String format) {

        // null gives "" but an empty string is treated as zero. For example, "" with "#,##0" gives
        // "0".
        if (number == null) {
            return "";
        }

        if ("".equals(number.toString())) {
            number = "0";
        }

        // With an empty format the text is returned unchanged, commas included.
        if ("".equals(format)) {
            return number.toString();
        }

        DecimalFormat decimalFormat = new DecimalFormat(format);

        // Commas are stripped so that already formatted text parses: "1,234.5" with "#,##0" gives
        // "1,234". Text that is not numeric makes BigDecimal throw NumberFormatException.
        return decimalFormat.format(new BigDecimal(number.toString().replace(",", "")));

    }

    /**
     * 日付文字列をフォーマット
     * 
     * @param date 日付
     * @return 書式設定した値
     */
    protected String getFormattedDate(Date date) {

        // Delegates entirely to DateUtil.toYMDString.
        return DateUtil.toYMDString(date);

    }

    /**
     * 行ボタンの初期化
     */
    protected void initByBtnRow() {
        // コピーボタンの使用可否制御
        panel.btnCopyRow.setEnabled(false);
        // 行削除ボタンの使用可否制御
        panel.btnDeleteRow.setEnabled(false);
        // 行Upボタンの使用可否制御
        panel.btnUp.setEnabled(false);
        // 行Downボタンの使用可否制御
        panel.btnDown.setEnabled(false);
        // 伝票行の選択行解除
        panel.ssJournal.setRowSelection(-999, 0);
        // 配賦部門にフォーカス
        panel.ctrlAppropriateDepartment.requestTextFocus();
    }

    /**
     * ID=initByLoginCompany時の画面項目初期化
     * 
     * @param map
     */
    protected void initDetailData(Map<String, String> map) {
        // 配賦会社の詳細項目初期化
        panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        // The company value is set and pushed before changedDetailCompany runs. The handler
        // therefore sees the new value already stored as the old text.
        panel.ctrlAppropriateCompany.getField().pushOldText();
        changedDetailCompany();

        // 配賦部門項目初期化
        panel.ctrlAppropriateDepartment.setEnabled(true);
        panel.ctrlAppropriateDepartment.setEditable(true);

        // The department from the map is copied only when the map's company is the login company.
        // For any other company both code and name are cleared.
        if (!getLoginUserCompanyCode().equals(Util.avoidNull(map.get("KAI_CODE")))) {
            panel.ctrlAppropriateDepartment.setValue("");
            panel.ctrlAppropriateDepartment.setNoticeValue("");
        } else {
            panel.ctrlAppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
            panel.ctrlAppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        }
        // Pushed before changedDetailDepartment, for the same reason as the company field.
        panel.ctrlAppropriateDepartment.getField().pushOldText();
        changedDetailDepartment();

        // 項目科目/補助/内訳科目項目初期化
        panel.ctrlItemUnit.clearCode();

        // 摘要コード初期化
        panel.txtRowMemoCode.setValue("");

        // 摘要入力可能にする
        panel.txtRowMemo.setEditable(true);
        panel.txtRowMemo.setValue("");

        // 発生日項目初期化
        setCalendarComponent(panel.dtOccurrenceDate, null, false);

        // 通貨項目初期化
        panel.btnCurrency.setEnabled(false);
        // The field is unlocked only long enough to write the base currency, then locked again.
        panel.txtCurrencyCode.setEditable(true);
        panel.txtCurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
        panel.txtCurrencyCode.setEditable(false);

        // ③税区分項目初期化
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setNoticeValue("");
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);

        // ②レート項目初期化
        panel.numDtlRate.setValue("1.0000");
        panel.numDtlRate.setEditable(false);

        // 内税/外税項目制御
        panel.rdoTaxInclusive.setEnabled(true);
        panel.rdoTaxExclusive.setEnabled(true);

        // 消費税区分により選択
        String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
        // ZEI_KBN "0" selects tax-exclusive and "1" tax-inclusive. Any other value leaves the
        // current selection unchanged.
        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        }
        // 貸借区分項目制御
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);
        // Debit is always the starting side for a new row.
        panel.rdoDebit.setSelected(true);

        // ①入力金項目初期化
        panel.numDtlInputAmount.setValue("");

        // ①消费税額項目初期化
        panel.numDtlTaxAmount.setEditable(false);
        panel.numDtlTaxAmount.setValue("");

        // ①基準金額項目初期化
        panel.numDtlBaseAmount.setEditable(false);
        panel.numDtlBaseAmount.setValue("");

        // 取引先項目初期化
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setNoticeValue("");

        // 社員項目初期化
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");

        // 管理項目1表示制御
        String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
        // KNR_KBN_1 "1" shows the field labelled with KNR_NAME_1, emptied and locked. "0" or any
        // other value hides it. Management fields 2 to 6 follow the same rule.
        if ("0".equals(strKnrKbn1)) {
            panel.ctrlManagement1.setVisible(false);
        } else if ("1".equals(strKnrKbn1)) {
            panel.ctrlManagement1.setButtonText(Util.avoidNull(map.get("KNR_NAME_1")));
            panel.ctrlManagement1.setVisible(true);
            panel.ctrlManagement1.getButton().setEnabled(false);
            panel.ctrlManagement1.getField().setEditable(false);
            panel.ctrlManagement1.getNotice().setEditable(false);
            panel.ctrlManagement1.getField().setValue("");
            panel.ctrlManagement1.setNoticeValue("");
        } else {
            panel.ctrlManagement1.setVisible(false);
        }

        // 管理項目2表示制御
        String strKnrKbn2 = Util.avoidNull(map.get("KNR_KBN_2"));
        if ("0".equals(strKnrKbn2)) {
            panel.ctrlManagement2.setVisible(false);
        } else if ("1".equals(strKnrKbn2)) {
            panel.ctrlManagement2.setButtonText(Util.avoidNull(map.get("KNR_NAME_2")));
            panel.ctrlManagement2.setVisible(true);
            panel.ctrlManagement2.getButton().setEnabled(false);
            panel.ctrlManagement2.getField().setEditable(false);
            panel.ctrlManagement2.getNotice().setEditable(false);
            panel.ctrlManagement2.getField().setValue("");
            panel.ctrlManagement2.setNoticeValue("");
        } else {
            panel.ctrlManagement2.setVisible(false);
        }

        // 管理項目3表示制御
        String strKnrKbn3 = Util.avoidNull(map.get("KNR_KBN_3"));
        if ("0".equals(strKnrKbn3)) {
            panel.ctrlManagement3.setVisible(false);
        } else if ("1".equals(strKnrKbn3)) {
            panel.ctrlManagement3.setButtonText(Util.avoidNull(map.get("KNR_NAME_3")));
            panel.ctrlManagement3.setVisible(true);
            panel.ctrlManagement3.getButton().setEnabled(false);
            panel.ctrlManagement3.getField().setEditable(false);
            panel.ctrlManagement3.getNotice().setEditable(false);
            panel.ctrlManagement3.getField().setValue("");
            panel.ctrlManagement3.setNoticeValue("");
        } else {
            panel.ctrlManagement3.setVisible(false);
        }

        // 管理項目4表示制御
        String strKnrKbn4 = Util.avoidNull(map.get("KNR_KBN_4"));
        if ("0".equals(strKnrKbn4)) {
            panel.ctrlManagement4.setVisible(false);
        } else if ("1".equals(strKnrKbn4)) {
            panel.ctrlManagement4.setButtonText(Util.avoidNull(map.get("KNR_NAME_4")));
            panel.ctrlManagement4.setVisible(true);
            panel.ctrlManagement4.getButton().setEnabled(false);
            panel.ctrlManagement4.getField().setEditable(false);
            panel.ctrlManagement4.getNotice().setEditable(false);
            panel.ctrlManagement4.getField().setValue("");
            panel.ctrlManagement4.setNoticeValue("");
        } else {
            panel.ctrlManagement4.setVisible(false);
        }

        // 管理項目5表示制御
        String strKnrKbn5 = Util.avoidNull(map.get("KNR_KBN_5"));
        if ("0".equals(strKnrKbn5)) {
            panel.ctrlManagement5.setVisible(false);
        } else if ("1".equals(strKnrKbn5)) {
            panel.ctrlManagement5.setButtonText(Util.avoidNull(map.get("KNR_NAME_5")));
            panel.ctrlManagement5.setVisible(true);
            panel.ctrlManagement5.getButton().setEnabled(false);
            panel.ctrlManagement5.getField().setEditable(false);
            panel.ctrlManagement5.getNotice().setEditable(false);
            panel.ctrlManagement5.getField().setValue("");
            panel.ctrlManagement5.setNoticeValue("");
        } else {
            panel.ctrlManagement5.setVisible(false);
        }

        // 管理項目6表示制御
        String strKnrKbn6 = Util.avoidNull(map.get("KNR_KBN_6"));
        if ("0".equals(strKnrKbn6)) {
            panel.ctrlManagement6.setVisible(false);
        } else if ("1".equals(strKnrKbn6)) {
            panel.ctrlManagement6.setButtonText(Util.avoidNull(map.get("KNR_NAME_6")));
            panel.ctrlManagement6.setVisible(true);
            panel.ctrlManagement6.getButton().setEnabled(false);
            panel.ctrlManagement6.getField().setEditable(false);
            panel.ctrlManagement6.getNotice().setEditable(false);
            panel.ctrlManagement6.getField().setValue("");
            panel.ctrlManagement6.setNoticeValue("");
        } else {
            panel.ctrlManagement6.setVisible(false);
        }

        // The three non-accounting detail fields are always locked and emptied here, with no flag
        // from the map.
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // The row's decimal places come from DEC_KETA, but the row number format is reset to the
        // base format rather than derived from them.
        rowCurrencyCurDec = Util.avoidNull(map.get("DEC_KETA"));

        rowCurrencyNumberFormat = baseCurrencyNumberFormat;

        // The tax and US settings go back to their field defaults. oldOccurrenceDate is cleared so
        // the next occurrence date is compared against "".
        taxRate = "0.0";
        taxKbn = "2";
        usKbn = "0";
        oldOccurrenceDate = "";
        // Called last, after every row field and setting above has been reset.
        calculateSumKin();

    }

    /**
     * 確認時の復帰コードで、エラー処理する
     * 
     * @param strErrorCode
     * @param strErrorFlag
     * @return true:エラーなし false:エラー発生
     */
    protected boolean initForConfirm(String strErrorCode, String strErrorFlag) {

        // W00084エラーの場合
        if ("W00084".equals(strErrorCode)) {
            // W00084 always blocks confirmation with the same message.
            showMessage(panel, "W00084", new Object[] { "C00910", "C00907" });
            return false;
        }

        // W00085エラーの場合、エラーフラグに応じたメッセージを表示
        if ("W00085".equals(strErrorCode)) {

            // Each error flag picks its own message arguments.
            if ("SYS_KBN".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00980" });
            } else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00911", "C00914" });
            } else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00911", "C00915" });
            } else if ("DEP_CODE".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00911", "C00916" });
            } else if ("DEN_SYU_CODE_014".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00912", "C00917", "C01903" });
            } else if ("DEN_SYU_CODE_015".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00912", "C00917", "C01904" });
            } else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
                showMessage(panel, "W00085", new Object[] { "C00913", "C00697" });
            }

            // W00085 blocks confirmation even when the flag matches none of the cases above. In
            // that case no message is shown.
            return false;
        }

        // Any other code, including null, counts as no error.
        return true;
    }

    /**
     * ID=initByLoginCompany時のヘッダ初期化
     * 
     * @param map
     * @throws ParseException
     */
    protected void initHeadData(Map map) throws ParseException {

        // The slip date is reset to CLOSE_DATE only when this check passes. The reversing date,
        // slip number and the rest are always reset.
        if (slipDateOperationFlg != "fainaraiz") {
            // 伝票日情報初期化項目初期化
            Date slipFDate = DateUtil.toYMDDate((String) map.get("CLOSE_DATE"));

            // 伝票日付初期化
            setCalendarComponent(panel.dtSlipDate, slipFDate, true);

            // Records the slip date as displayed after the reset, in the string form
            // getCalendarComponentValue returns.
            oldDtSlipDate = getCalendarComponentValue(panel.dtSlipDate);
        }
        // 逆仕訳日初期化
        setCalendarComponent(panel.dtReversingDate, null, true);

        // 伝票番号初期化
        panel.ctrlSlipNumber.setValue("");
        panel.ctrlSlipNumber.setEditable(false);

        // 修正回数初期化
        panel.numNumberOfSlipModify.setEditable(true);
        // Unlocked only to write "0", then locked again.
        panel.numNumberOfSlipModify.setValue("0");
        panel.numNumberOfSlipModify.setEditable(false);

        // 証憑番号初期化
        panel.ctrlEvidenceNumber.setValue("");
        panel.ctrlEvidenceNumber.setEnabled(true);

        // 伝票摘要コード項目初期化
        panel.txtSlipOutLineCode.setValue("");
        panel.txtSlipOutLineCode.setEnabled(true);

        // 伝票摘要名項目初期化
        panel.txtSlipOutLine.setValue("");
        panel.txtSlipOutLine.setEnabled(true);

        // 仕訳印刷停止項目初期化
        if ("0".equals(map.get("PRINT_KBN"))) {
            // PRINT_KBN "0" or any unknown value hides the stop-print box and clears it, so a
            // hidden box is never left checked.
            panel.chkPrintSlipStop.setVisible(false);

            // 既選状態を解除
            panel.chkPrintSlipStop.setSelected(false);
        } else if ("1".equals(map.get("PRINT_KBN"))) {
            panel.chkPrintSlipStop.setVisible(true);
            panel.chkPrintSlipStop.setEnabled(true);

            // 印刷停止を選択
            if ("0".equals(map.get("PRINT_DEF"))) {
                // PRINT_DEF "0" checks stop-print and "1" clears it. Any other value keeps the
                // previous state.
                panel.chkPrintSlipStop.setSelected(true);
            } else if ("1".equals(map.get("PRINT_DEF"))) {
                // 印刷停止を解除
                panel.chkPrintSlipStop.setSelected(false);
            }
        } else {
            panel.chkPrintSlipStop.setVisible(false);

            // 既選状態を解除
            panel.chkPrintSlipStop.setSelected(false);
        }

        // 決算仕訳項目初期化
        panel.chkClosingEntry.setSelected(false);

        // 経理区分が1の場合、決算仕訳項目を表示
        if ("1".equals(map.get("KEIRI_KBN"))) {
            // KEIRI_KBN "1" shows the closing-entry box and stage field, with the stage emptied.
            // The box is unchecked above in every case.
            panel.chkClosingEntry.setVisible(true);
            panel.numClosingAccountsStage.setVisible(true);
            panel.numClosingAccountsStage.setValue("");
        } else {
            panel.chkClosingEntry.setVisible(false);
            panel.numClosingAccountsStage.setVisible(false);
        }

    }

}
