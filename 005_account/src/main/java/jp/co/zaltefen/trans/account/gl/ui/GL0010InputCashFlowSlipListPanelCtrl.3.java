package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the cash-flow slip list panel. Each server call sets FLAG, which selects the
 * action of GL0010InputCashFlowSlipListServlet.
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /**
     * Read once when the controller is created, and sent as PRG_ID with both INIT requests.
     */
    protected String programId = getProgramInfo().getProgramCode();

    /** Initial width of each journal table column */
    protected String[] INIT_WIDTHS = { "", "140", "", "140", "", "140", "", "140", "", "140", "50", "", "", "", "150",
        "150", "150", "", "300", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140", "", "140",
        "100", "100", "100", "80", "80", "", "", "150", "150", "100" };

    /** 画面 */
    protected GL0010InputCashFlowSlipListPanel panel = null;
    /**
     * Result of the INIT request for slip type "011". It is the same map that initialises the
     * header and detail.
     */
    protected Map CMP_MST_MAP = null;
    /**
     * Result of the INIT request for slip type "012". It is only stored by initCtrlValue.
     */
    protected Map CMP_MST_MAP_OUT = null;
    /** 処理判断 */
    protected String operation = "initial";

    /** Voucher Number */
    protected String swkDenNo = "";

    /** Base Currency */
    protected String baseCurrencyCode = "";

    /** Basic Currency rounding digit */
    protected int baseCurrencyCodeDigit = 0;

    /** Currency unit name rounding digit */
    protected int rowCurrencyCurDigit = 0;

    /**
     * Replaced by a new map on every setInitOtherData call, so a reference kept from an earlier
     * call does not see the new values.
     */
    protected Map<String, String> initMap = null;

    /** Tax rate */
    protected String taxRate = "0.0";

    /** Tax class */
    protected String taxKbn = "2";

    /** US class */
    protected String usKbn = "0";

    /** Previous Entry Date */
    protected String oldOccurrenceDate = "";

    /** Calendar Operation Flag */
    protected String slipDateOperationFlg = "initial";

    /**
     * Processing of closing entry checkbox.
     */
    protected void processClosingEntry() {
        try {
            if (panel.chkClosingEntry.isSelected()) {

                // Without a slip date nothing is sent, and the stage field keeps whatever it held.
                if (isNullOrEmptySlipDate()) {
                    return;
                }

                addSendValues("FLAG", "ACCOUNT_STAGE");
                addSendValues("KAI_CODE", super.getLoginUserCompanyCode());
                String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
                addSendValues("SLIP_DATE", strSlipDate);

                if (!request("GL0010InputCashFlowSlipListServlet")) {
                    errorHandler(panel.getParentFrame());
                }
                Map<String, String> map = getResult();
                // The server returns the stage for the slip date as KSN_KBN and the highest
                // allowed stage as KSD_KBN.
                int strAccountStage = Util.avoidNullAsInt(map.get("KSN_KBN"));
                int strMaxAccountStage = Util.avoidNullAsInt(map.get("KSD_KBN"));
                // A stage above the maximum is not shown. The user is warned and focus goes back
                // to the slip date.
                if (strMaxAccountStage < strAccountStage) {
                    showMessage(this.panel, "W00139");
                    panel.dtSlipDate.requestTextFocus();
                } else {
                    panel.ctrlClosingAccountsStage.setValue(strAccountStage);
                }
            } else {
                // Unticking the box always blanks the stage.
                panel.ctrlClosingAccountsStage.setValue("");
            }
        } catch (IOException e) {
            // An IOException from the request is reported as E00009, and the stage field is left
            // unchanged.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Initialization check.
     * @return true:OK
     */
    protected boolean initForConfirm() {
        try {
            addSendValues("FLAG", "INIT_CHECK");
            addSendValues("KAI_CODE", getLoginUserCompanyCode());
            addSendValues("USR_ID", getLoginUserID());

            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            Map map = getResult();
            String strErrorCode = (String) map.get("ERROR_CODE");
            if ("W00084".equals(strErrorCode)) {
                // W00084端数処理設定情報がない。
                showMessage(panel.getParent(), "W00084", "C00910", "C00907");
                return false;
            } else if ("W00085".equals(strErrorCode)) {
                // W00085科目関係マスタがない。
                String strErrorFlag = (String) map.get("ERROR_FLAG");
                if ("SYS_KBN".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00980");
                } else if ("KMK_CNT_TWO".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00911", "C00914");
                } else if ("KMK_CNT_THREE".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00911", "C00915");
                } else if ("DEP_CODE".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00911", "C00916");
                } else if ("DEN_SYU_CODE_011".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00912", "C00917", "C00419");
                } else if ("DEN_SYU_CODE_012".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00912", "C00917", "C00264");
                } else if ("EMP_CODE_NOT_EXIST".equals(strErrorFlag)) {
                    showMessage(panel.getParent(), "W00085", "C00913", "C00697");
                }

                return false;
            }

            return true;
        } catch (IOException e) {
            // A communication failure counts as a failed check.
            errorHandler(panel.getParentFrame(), e, "E00009");
            return false;
        }
    }

    /**
     * 初期化処理
     */
    protected void initCtrlValue() {
        // Runs two INIT requests, for slip type "011" with data class "11" and then "012" with
        // "12". Only the first result fills the header, the detail and the column widths; the
        // second is only stored in CMP_MST_MAP_OUT. Any exception, including a
        // NumberFormatException from a non-numeric DEC_KETA, lands in the catch and leaves the
        // later steps undone.
        try {
            // *****************************************************************************
            // 1.業務区分        使用科目検索
            // 2.処理区分情報    伝票データ
            // 3.ヘッダ情報へデフォルト値を表示
            // 4.明細情報へデフォルト値を表示する
            // *****************************************************************************
            addSendValues("FLAG", "INIT");
            addSendValues("KAI_CODE", getLoginUserCompanyCode());
            addSendValues("USR_CODE", getLoginUserID());
            addSendValues("PRG_ID", programId);
            addSendValues("denNoOld", swkDenNo); // 修正対象伝票番号
            addSendValues("denSyuCode", "011"); // 伝票種類区分
            addSendValues("dataKbn", "11"); // データ区分
            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            Map<String, String> map = getResult();
            // 修正対象伝票情報をクリアする
            swkDenNo = "";
            // 共通の処理区分を取得する
            CMP_MST_MAP = map;

            // The second request always sends an empty denNoOld, so the slip number in swkDenNo
            // reaches the server only in the first request. swkDenNo is cleared before this point,
            // so a later call sends no old slip number either.
            addSendValues("FLAG", "INIT");
            addSendValues("KAI_CODE", getLoginUserCompanyCode());
            addSendValues("USR_CODE", getLoginUserID());
            addSendValues("PRG_ID", programId);
            addSendValues("denNoOld", ""); // 修正対象伝票番号
            addSendValues("denSyuCode", "012"); // 伝票種類区分
            addSendValues("dataKbn", "12"); // データ区分
            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            Map<String, String> mapout = getResult();
            // 共通の処理区分を取得する (出金)
            CMP_MST_MAP_OUT = mapout;
            // This runs before initDetailData because the totals get their decimal places here,
            // and initDetailData ends by recalculating those totals.
            setInitOtherData(map);

            initHeadData(map);

            initDetailData(map);

            initOtherData();
            // Basic information initialization
            slipDateOperationFlg = "initial";
            operation = "initial";

            // Journal List initial display
            setSwkDtlTable(new ArrayList<Map<String, String>>());

            // 列幅変化フラグ
            if ("1".equals(map.get("WIDTH_FLAG"))) {
                // When WIDTH_FLAG is "1", the whole first INIT result is passed as the column
                // width map. Any other value, including a missing one, falls back to INIT_WIDTHS.
                panel.setJournalTableColumn(map);
            } else {
                Map<String, String> editColmnMap = editColmnMap(INIT_WIDTHS);
                panel.setJournalTableColumn(editColmnMap);
            }

        } catch (Exception e) {
            // Any failure during initialisation is reported as E00009.
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * Sets the currency, tax and rounding settings from the initial data.
     * @param map initial data
     */
    protected void setInitOtherData(Map<String, String> map) {
        baseCurrencyCode = Util.avoidNull(map.get("BASE_CURRENCY"));
        // The base and row rounding digits both come from DEC_KETA, so they start out equal.
        // Integer.parseInt throws NumberFormatException if the value is not numeric.
        baseCurrencyCodeDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));

        rowCurrencyCurDigit = Integer.parseInt(Util.avoidNull(map.get("DEC_KETA")));
        // Rate, tax class and US class go back to these defaults on every initialisation, whatever
        // the server sent.
        taxRate = "0.0"; // Tax rate:0.0
        taxKbn = "2"; // Tax class 2.take out
        usKbn = "0"; // US class 0.no US

        // A new map is built each time instead of clearing the old one.
        initMap = new HashMap<String, String>();
        setInitMap(map);

        // All five totals use the base currency's digits, not the row currency's.
        panel.numDrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Amount of debit summing up rounding digit
        panel.numCrAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Amount of credit summing up rounding digit
        panel.numDrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Dr volume of noncustomary results summing
                                                                            // up rounding digit
        panel.numCrTaxExAmountTotal.setDecimalPoint(baseCurrencyCodeDigit); // Cr volume of noncustomary results summing
                                                                            // up rounding digit
        panel.numDiffAmount.setDecimalPoint(baseCurrencyCodeDigit); // Balance total summing up rounding digit

    }

    /**
     * Copies the initial detail values into initMap.
     * @param mapInitDetailData initial data
     */
    protected void setInitMap(Map<String, String> mapInitDetailData) {
        // Keys missing from the source map are stored with a null value, because HashMap accepts
        // null values.
        initMap.put("KAI_CODE", mapInitDetailData.get("KAI_CODE")); // Company code
        initMap.put("KAI_NAME_S", mapInitDetailData.get("KAI_NAME_S")); // Business company code abbreviation
        initMap.put("DEP_CODE", mapInitDetailData.get("DEP_CODE")); // Business department code
        initMap.put("DEP_NAME_S", mapInitDetailData.get("DEP_NAME_S")); // Business department code abbreviation
        initMap.put("CMP_KMK_NAME", mapInitDetailData.get("CMP_KMK_NAME")); // Company business item名稱
        initMap.put("CMP_HKM_NAME", mapInitDetailData.get("CMP_HKM_NAME")); // Company business subitem名稱
        initMap.put("CMP_UKM_NAME", mapInitDetailData.get("CMP_UKM_NAME")); // Company business auxiliary subitem名稱
        initMap.put("CMP_UKM_KBN", mapInitDetailData.get("CMP_UKM_KBN")); // Company business auxiliary subitem种类
        initMap.put("BASE_CURRENCY", mapInitDetailData.get("BASE_CURRENCY")); // 基軸通貨
        initMap.put("ZEI_KBN", mapInitDetailData.get("ZEI_KBN")); // 0.Noncustomary1.Customary
        initMap.put("KNR_KBN_1", mapInitDetailData.get("KNR_KBN_1")); // 区分１
        initMap.put("KNR_NAME_1", mapInitDetailData.get("KNR_NAME_1")); // Classify名稱１
        initMap.put("KNR_KBN_2", mapInitDetailData.get("KNR_KBN_2")); // 区分２
        initMap.put("KNR_NAME_2", mapInitDetailData.get("KNR_NAME_2")); // Classify名稱２
        initMap.put("KNR_KBN_3", mapInitDetailData.get("KNR_KBN_3")); // 区分３
        initMap.put("KNR_NAME_3", mapInitDetailData.get("KNR_NAME_3")); // Classify名稱３
        initMap.put("KNR_KBN_4", mapInitDetailData.get("KNR_KBN_4")); // 区分４
        initMap.put("KNR_NAME_4", mapInitDetailData.get("KNR_NAME_4")); // Classify名稱４
        initMap.put("KNR_KBN_5", mapInitDetailData.get("KNR_KBN_5")); // 区分５
        initMap.put("KNR_NAME_5", mapInitDetailData.get("KNR_NAME_5")); // Classify名稱５
        initMap.put("KNR_KBN_6", mapInitDetailData.get("KNR_KBN_6")); // 区分６
        initMap.put("KNR_NAME_6", mapInitDetailData.get("KNR_NAME_6")); // Classify名稱６
        initMap.put("CMP_HM_KBN_1", mapInitDetailData.get("CMP_HM_KBN_1")); // Company business管理subitem１种类
        initMap.put("CMP_HM_NAME_1", mapInitDetailData.get("CMP_HM_NAME_1")); // Company business管理subitem１名稱
        initMap.put("CMP_HM_KBN_2", mapInitDetailData.get("CMP_HM_KBN_2")); // Company business管理subitem２种类
        initMap.put("CMP_HM_NAME_2", mapInitDetailData.get("CMP_HM_NAME_2")); // Company business管理subitem２名稱
        initMap.put("CMP_HM_KBN_3", mapInitDetailData.get("CMP_HM_KBN_3")); // Company business管理subitem３种类
        initMap.put("CMP_HM_NAME_3", mapInitDetailData.get("CMP_HM_NAME_3")); // Company business管理subitem３名稱
        initMap.put("DEC_KETA", mapInitDetailData.get("DEC_KETA")); // 四捨五入桁数
        initMap.put("CMP_KISYU", mapInitDetailData.get("CMP_KISYU"));
        initMap.put("EMP_CODE", mapInitDetailData.get("EMP_CODE")); // 社員コード
    }

    /**
     * 明細初期化
     * @param map initial data
     */
    protected void initDetailData(Map<String, String> map) {
        // 社代コード
        panel.ctrlAppropriateCompany.setEnabled(true);
        panel.ctrlAppropriateCompany.setEditable(true);
        // The default company code and name are set before changedDetailCompany runs, so the
        // handler works on the login company's defaults.
        panel.ctrlAppropriateCompany.setValue(Util.avoidNull(map.get("KAI_CODE")));
        panel.ctrlAppropriateCompany.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
        panel.ctrlAppropriateCompany.getField().pushOldText();
        changedDetailCompany();
        // 社代部門
        panel.ctrlDetail1AppropriateDepartment.setEnabled(true);
        panel.ctrlDetail1AppropriateDepartment.setEditable(true);
        // The department defaults are in place before changedDetailDepartment runs, as with the
        // company above.
        panel.ctrlDetail1AppropriateDepartment.setValue(Util.avoidNull(map.get("DEP_CODE")));
        panel.ctrlDetail1AppropriateDepartment.setNoticeValue(Util.avoidNull(map.get("DEP_NAME_S")));
        panel.ctrlDetail1AppropriateDepartment.getField().pushOldText();
        changedDetailDepartment();
        // 条件
        panel.ctrlDetailItemUnit.clearCode();
        // 行摘要コード
        panel.txtRowMemoCode.setValue("");
        // 行摘要
        panel.txtRowMemo.setEditable(true);
        panel.txtRowMemo.setValue("");
        // Entry Date
        setCalendarComponent(panel.dtOccurrenceDate, null, false);
        // 外貨ボタン
        panel.btnDetail1Currency.setEnabled(false);
        // 外貨コード
        panel.txtDetail1CurrencyCode.setEditable(true);
        // Editing is switched on only to write the base currency, then locked again right after.
        panel.txtDetail1CurrencyCode.setValue(Util.avoidNull(map.get("BASE_CURRENCY")));
        panel.txtDetail1CurrencyCode.setEditable(false);
        // 消費税コード
        panel.ctrlTaxDivision.setValue("");
        panel.ctrlTaxDivision.setNoticeValue("");
        panel.ctrlTaxDivision.getButton().setEnabled(false);
        panel.ctrlTaxDivision.setEditable(false);
        // 外貨レート
        panel.numDtlRate.setValue("1.0000");
        panel.numDtlRate.setEditable(false);
        // 税込/税抜
        panel.rdoTaxInclusive.setEnabled(true);
        panel.rdoTaxExclusive.setEnabled(true);
        // ZEI_KBN "1" selects tax inclusive. "0", a blank value and anything else select tax
        // exclusive.
        String strZeiKbn = Util.avoidNull(map.get("ZEI_KBN"));
        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        } else {
            panel.rdoTaxExclusive.setSelected(true);
        }
        // dr/cr
        panel.rdoCredit.setEnabled(true);
        panel.rdoDebit.setEnabled(true);
        // dr/cr default value
        panel.rdoCredit.setSelected(true);
        // 出金
        panel.numDtlInputAmount.setEditable(true);
        panel.numDtlInputAmount.setValue("");

        // 税額
        panel.numDtlTaxAmount.setEditable(false);
        panel.numDtlTaxAmount.setValue("");
        // 本体金額
        panel.numDtlBaseAmount.setEditable(false);
        panel.numDtlBaseAmount.setValue("");

        // 得意先ボタン
        panel.ctrlCustomer.getButton().setEnabled(false);
        panel.ctrlCustomer.setEditable(false);
        panel.ctrlCustomer.setValue("");
        panel.ctrlCustomer.setNoticeValue("");
        // 社員ボタン
        panel.ctrlEmployee.getButton().setEnabled(false);
        panel.ctrlEmployee.setEditable(false);
        panel.ctrlEmployee.setValue("");
        panel.ctrlEmployee.setNoticeValue("");

        // 分析1ボタン
        String strKnrKbn1 = Util.avoidNull(map.get("KNR_KBN_1"));
        // Only KNR_KBN_1 = "1" shows the control, labelled with KNR_NAME_1, with its button and
        // fields disabled and empty. "0", blank or any other value hides it. The same rule holds
        // for management items 2 to 6 below.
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
        // 分析2ボタン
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
        // 分析3ボタン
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
        // 分析4ボタン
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
        // 分析5ボタン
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
        // 分析6ボタン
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

        // 非会計明細ボタン
        panel.ctrlNonAccountingDetail.setEditableHm1(false);
        panel.ctrlNonAccountingDetail.setHm1Value("");
        panel.ctrlNonAccountingDetail.setEditableHm2(false);
        panel.ctrlNonAccountingDetail.setHm2Value("");
        panel.ctrlNonAccountingDetail.setEditableHm3(false);
        panel.ctrlNonAccountingDetail.setHm3Value("");

        // The row digit count is read again from DEC_KETA and replaces the value setInitOtherData
        // stored.
        rowCurrencyCurDigit = Integer.parseInt(convertBlankStringToZero(map.get("DEC_KETA")));
        taxRate = "0.0"; // Tax rate 0.0
        taxKbn = "2"; // Tax class 2.Noncustomary
        usKbn = "0"; // US class 0.non US
        // Clearing the previous entry date means the next entry date the user types is compared
        // against nothing.
        oldOccurrenceDate = "";// 前回のユーザー記入の発生日

        // The totals are recalculated after the detail fields are cleared. Their decimal places
        // were set in setInitOtherData.
        calculateSumKin();
    }

}
