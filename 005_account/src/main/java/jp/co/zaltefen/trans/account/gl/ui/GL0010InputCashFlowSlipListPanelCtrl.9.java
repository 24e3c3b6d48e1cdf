package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.util.Map;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 資金繰り伝票リスト入力パネルのコントローラ
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /** 入力資金繰り伝票リストパネル */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 基軸通貨の小数点以下桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 行通貨の小数点以下桁数 */
    protected int rowCurrencyCurDigit = 0;

    /** 明細初期化用の情報 */
    protected Map<String, String> initMap = null;

    /** 消費税Flag */
    protected String usKbn = "0";

    /** 前回の発生日 */
    protected String oldOccurrenceDate = "";

    /**
     * 空文字を"0"に変換します
     *
     * @param obj 対象値
     * @return 変換後の文字列
     */
    protected String convertBlankStringToZero(Object obj) {
        // Null and "" both become "0"; anything else is returned as its string form, e.g. "" gives
        // "0" and "12" gives "12".
        if ("".equals(Util.avoidNull(obj))) {
            return "0";
        }
        return Util.avoidNull(obj);
    }

    /**
     * 金額文字列からカンマを取り除きます。未入力の場合は"0"
     *
     * @param kin 金額
     * @return 金額
     */
    protected String getKin(String kin) {
        // Only commas are removed and nothing else is checked, e.g. "1,234,567" gives "1234567"
        // and null gives "0".
        return Util.isNullOrEmpty(kin) ? "0" : kin.replace(",", "");
    }

    /**
     * 計上会社フォーカスロス
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean appropriateCompanyFocusLost(TButtonField bfield) {
        // 会社コード
        String kaiCode = bfield.getValue();
        if (!Util.isNullOrEmpty(kaiCode)) {
            // 環境設定マスタの情報を取得
            Map<String, String> map = getEnvMstInfo(kaiCode, baseCurrencyCode);
            // Only an existFlag of exactly "0" counts as not found; any other value, including a
            // missing key, is taken as found.
            if (!"0".equals(map.get("existFlag"))) {
                // The detail rows are reset before the new company is written back, so the field
                // keeps the code just validated.
                initDetailData(initMap);
                bfield.setValue(kaiCode);
                bfield.setNoticeValue(Util.avoidNull(map.get("KAI_NAME_S")));
                // Later item lookups in the detail item unit use this company.
                panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(kaiCode);

                // ログイン会社以外の場合、明細部門をクリア
                if (!getLoginUserCompanyCode().equals(kaiCode)) {
                    panel.ctrlDetail1AppropriateDepartment.setValue("");
                    panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
                }

                // If replacing the company is not allowed, the field and detail are reset, but the
                // detail department is still re-evaluated below.
                if (!isAppropriateCompanyReplace()) {
                    showMessage(panel, "W00107", new Object[0]);
                    bfield.clearOldText();
                    bfield.requestTextFocus();
                    bfield.setNoticeValue("");
                    initDetailData(initMap);
                }
                changedDetailDepartment();
            } else {
                showMessage(panel, "W00081", new Object[]{"C00570"});
                bfield.clearOldText();
                initDetailData(initMap);
                bfield.requestTextFocus();
            }
        } else {
            initDetailData(initMap);
        }

        // 合計金額・貸借差額を計算します
        calculateSumKin();
        // Always true; focus is held through requestTextFocus, not the return value.
        return true;
    }

    /**
     * 環境設定マスタの情報を取得
     *
     * @param kaiCode 会社コード
     * @param currencyCode 通貨コード
     * @return Map
     */
    protected Map<String, String> getEnvMstInfo(String kaiCode, String currencyCode) {
        try {
            // FLAG selects which lookup the servlet runs; the other values are its parameters.
            addSendValues("FLAG", "FIND_ENVMST");
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("CUR_CODE", currencyCode);

            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            // The result is returned even when request failed and errorHandler ran, so callers
            // still get a map. Null comes back only after an IOException.
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * ヘッダ部の部門コードのチェック
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean headderAppropriateDepartmentLostFocus(TButtonField bfield) {
        // 部門コード
        String strDepCode = bfield.getValue();
        if (!Util.isNullOrEmpty(strDepCode)) {

            // 部門マスタの情報を取得
            Map<String, String> existsDepartment = getBmnMstInfo(super.getLoginUserCompanyCode(),
                                                              strDepCode);
            if ("0".equals(existsDepartment.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C00571"});
                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
                // Called on the failure path too, so the header item unit is switched off once the
                // code is cleared.
                changedHeaderDepartment();
                return false;
            } else {
                bfield.setNoticeValue(Util.avoidNull(existsDepartment
                                                             .get("DEP_NAME_S")));
            }

        } else {
            bfield.setNoticeValue("");
            bfield.clearOldText();
        }

        changedHeaderDepartment();
        return true;
    }

    /**
     * 消費税を計算します
     */
    protected void taxCalucration() {
        try {
            // "" or "0" means consumption tax is unused; nothing is recalculated, including the
            // totals.
            if ("".equals(usKbn) || "0".equals(usKbn)) {
                // 0・空:未使用
                return;
            }

            // 伝票日付、会社が入力されている場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {

                // 明細税区分
                if (!Util.isNullOrEmpty(panel.ctrlTaxDivision.getValue())) {

                    // 行通貨の変更の共通処理
                    Map<String, String> getInfoMap = getDetailDataByCurCode(
                            "changeTaxKeisan");

                    // 各明細情報を処理する。
                    setDetailDataByOther(getInfoMap);

                } else { // 明細税区分

                    // With no tax division the row tax is zero and locked so it cannot be typed
                    // in.
                    panel.numDtlTaxAmount.setValue("0");
                    panel.numDtlTaxAmount.setEditable(false);
                }
                // 合計金額・貸借差額を計算します
                calculateSumKin();
            }
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }



    /**
     * ヘッダー部の部門属性が変更された場合に呼び出します
     */
    protected void changedHeaderDepartment() {
        String depCode = panel.ctrlHeadderAppropriateDepartment.getValue();
        String depName = panel.ctrlHeadderAppropriateDepartment
                .getNoticeValue();
        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlHeaderItemUnit.setEditMode(false);
        } else {
            // A code with no name means the lookup failed; the item unit's state is then left
            // unchanged.
            if (!Util.isNullOrEmpty(depName)) {
                // 部門コードを設定
                panel.ctrlHeaderItemUnit.setDepartmentCode(depCode);
                // Edit mode is switched on only when it is off.
                if (!panel.ctrlHeaderItemUnit.isEditable()) {
                    panel.ctrlHeaderItemUnit.setEditMode(true);
                }
            }
        }
    }

    /**
     * 明細部の会社コンポーネントの値が変更された場合の処理<br>
     * 明細科目ユニットの会社を変更します
     */
    protected void changedDetailCompany() {
        String compCode = panel.ctrlAppropriateCompany.getValue();
        // The detail item unit follows the company so its lookups use the same company.
        panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(compCode);
    }

    /**
     * 部門コードを設定します
     */
    protected void changedDetailDepartment() {
        String depCode = panel.ctrlDetail1AppropriateDepartment.getValue();
        String depName = panel.ctrlDetail1AppropriateDepartment
                .getNoticeValue();
        // An empty code disables the detail item unit; a code without a name leaves it as it is.
        if (Util.isNullOrEmpty(depCode)) {
            panel.ctrlDetailItemUnit.setEditMode(false);
        } else if (!Util.isNullOrEmpty(depName)) {
            panel.ctrlDetailItemUnit.setDepartmentCode(depCode);
            // Edit mode is switched on only when it is off.
            if (!panel.ctrlDetailItemUnit.isEditable()) {
                panel.ctrlDetailItemUnit.setEditMode(true);
            }
        }
    }

    /**
     * 取引先名の取得
     *
     * @param triCode
     * @return Map
     */
    protected Map<String, String> findCustomer(String triCode) {
        try {
            addSendValues("FLAG", "FIND_TRIMST");
            addSendValues("KAI_CODE", panel.ctrlAppropriateCompany.getValue());
            addSendValues("TRI_CODE", triCode);
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            // The customer lookup also sends the item, sub-item and breakdown codes of the current
            // detail row.
            addSendValues("KMK_CODE", panel.ctrlDetailItemUnit.getItemCode());
            addSendValues("HKM_CODE", panel.ctrlDetailItemUnit.getSubItemCode());
            addSendValues("UKM_CODE", panel.ctrlDetailItemUnit
                    .getBreakDownItemCode());

            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 社員情報の取得
     *
     * @param kaiCode
     * @param empCode
     * @return Map
     */
    protected Map<String, String> findEmployee(String kaiCode, String empCode) {
        try {
            addSendValues("FLAG", "FIND_EMPNAMES");
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("EMP_CODE", empCode);
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));

            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return null;
    }

    /**
     * 仮払仮受名称を取得する
     *
     * @param kaiCode
     * @param knrCode
     * @param knrFlg
     * @return Map
     */
    protected Map<String, String> findKnrMst(String kaiCode, String knrCode,
                                             String knrFlg) {
        try {

            // The slip date is read once and sent as the effective date for the lookup.
            String strSlipDate = getCalendarComponentValue(panel.dtSlipDate);
            addSendValues("FLAG", "FIND_KNRMST");
            addSendValues("KNR_FLG", knrFlg);
            addSendValues("SLIP_DATE", strSlipDate);
            addSendValues("KAI_CODE", kaiCode);

            // All six kari flags send the same KNR_CODE; for any other flag KNR_CODE is not sent
            // at all.
            if ("kari1".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari2".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari3".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari4".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari5".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            } else if ("kari6".equals(knrFlg)) {
                addSendValues("KNR_CODE", knrCode);

            }

            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 発生日フォーカスロス
     *
     */
    protected void lostDtOccurrenceDateFocus() {
        try {
            String occurrenceDate = getCalendarComponentValue(panel.dtOccurrenceDate);
            // The initial value is "", so the first non-empty date always triggers a
            // recalculation; an emptied date changes nothing and is not stored.
            if (oldOccurrenceDate.equals(occurrenceDate) || Util.isNullOrEmpty(occurrenceDate)) {
                return;
            }
            // 伝票日付、または会社はnullOrEmptyの場合
            if (isNullOrEmptySlipDate() || isNullOrEmptyAppropriateCompany()) {
                return;
            }
            // 行通貨の変更の共通処理
            Map<String, String> getInfoMap = getDetailDataByCurCode("lostCurrencyFocus");

            // 各明細情報を処理する。
            setDetailDataByOther(getInfoMap);

            // 合計金額・貸借差額を計算します
            calculateSumKin();
            // The date is remembered only after a full recalculation, so an early return for a
            // missing slip date or company, or an exception, makes the next focus loss try again.
            oldOccurrenceDate = occurrenceDate;
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }

    /**
     * 明細部門コードのチェック
     *
     * @param bfield
     * @return boolean
     */
    protected boolean detailAppropriateDepartmentLostFocus(TButtonField bfield) {
        // 部門コード
        String depCode = bfield.getValue();
        if (!Util.isNullOrEmpty(depCode)) {

            // 会社コード
            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany
                    .getValue());

            // 部門マスタの情報を取得
            Map<String, String> existsDepartment = getBmnMstInfo(strKaiCode,
                                                              depCode);
            if ("0".equals(existsDepartment.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C00571"});
                bfield.setNoticeValue("");
                bfield.clearOldText();
                bfield.requestTextFocus();
                changedDetailDepartment();
                return false;
            } else {
                bfield.setNoticeValue(Util.avoidNull(existsDepartment
                                                             .get("DEP_NAME_S")));
            }

        } else {
            bfield.setNoticeValue("");
            bfield.clearOldText();
        }

        changedDetailDepartment();

        // 部門コードと部門名が両方入力済み、または両方未入力の場合のみ正常
        String depName = bfield.getNoticeValue();
        // True only when code and name are both filled or both empty; a code that exists but comes
        // back with a blank DEP_NAME_S returns false even though no message was shown.
        if ((Util.isNullOrEmpty(depCode) && Util.isNullOrEmpty(depName))
                || (!Util.isNullOrEmpty(depCode) && !Util.isNullOrEmpty(depName))) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * ヘッダ．明細部の部門コンポーネントを取得
     *
     * @param kaiCode 会社コード
     * @param depCode 部門コード
     * @return Map
     */
    protected Map<String, String> getBmnMstInfo(String kaiCode, String depCode) {
        try {
            addSendValues("FLAG", "FIND_BMNMST");
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("DEP_CODE", depCode);

            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }
            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 摘要コードのチェック
     * 
     * @return boolean
     */
    protected boolean slipOutLineCodeFocusLost() {
        // 会社
        String strKaiCode = super.getLoginUserCompanyCode();
        // 伝票摘要コード
        String strSlipOutLineCode = panel.txtSlipOutLineCode.getText();
        // An empty code passes without clearing the previously shown text.
        if (!Util.isNullOrEmpty(strSlipOutLineCode)) {

            // Tek kbn "0" looks up slip-level text for the login company; row text uses "1" and
            // the selected company.
            Map<String, String> findSlipOutLine = findTekMst(strKaiCode,
                                                             strSlipOutLineCode,
                                                             "0");
            if ("0".equals(findSlipOutLine.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C01652"});
                panel.txtSlipOutLineCode.requestFocus();
                return false;
            } else {
                panel.txtSlipOutLine.setValue(Util.avoidNull(findSlipOutLine
                        .get("TEK_NAME")));
            }
        }

        return true;
    }

    /**
     * ヘッダ通貨コードフォーカスロス
     *
     * @return boolean
     */
    protected boolean headderCurrencyCodeFocusLost() {
        try {
            // ヘッダ．通貨コード
            String strCurCode = panel.txtHeadderCurrencyCode.getText();
            if (!Util.isNullOrEmpty(strCurCode)) {
                // 通貨マスタの情報を取得
                // 会社コード
                String strKaiCode = super.getLoginUserCompanyCode();
                // 伝票日付
                String date = getCalendarComponentValue(panel.dtSlipDate);

                // 通貨マスタを取得
                Map<String, String> mstMap = findCurMst(strKaiCode,
                                                        strCurCode,
                                                        date);

                // Unlike the other lookups, a missing currency is detected by an empty result map
                // rather than by existFlag "0".
                if (mstMap.isEmpty()) { // 存在しない場合

                    showMessage(panel, "W00081", new Object[]{"C00665"});
                    panel.txtHeadderCurrencyCode.clearOldText();
                    panel.txtHeadderCurrencyCode.requestFocus();

                    return false;
                } else {
                    // 内部使用でMapに保存する値（ヘッダ通貨処理）
                    mstMap.put("OperationFlag",
                               "headderCurrencyCodeFocusLost");
                    // 通貨マスタ情報に関して、金額部項目の情報を処理する。(ヘッダ部）
                    processCurByCurCode(mstMap, "HEAD");
                }

            } else { // 通貨コードがnullOrEmptyの場合
                // 画面レート
                panel.numHdrRate.setValue("");
                // 基軸通貨金額
                panel.numHdrBaseAmount.setValue("");
                panel.numHdrBaseAmount.setEditable(false);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return true;
    }

    /**
     * ヘッダレートフォーカスロス
     *
     * @return boolean
     */
    protected boolean numHeadderRateLostFocus() {
        try {
            // An unchanged rate skips the currency lookup and the recalculation.
            if (!panel.numHdrRate.isValueChanged()) {
                return true;
            }


            // An empty rate leaves no basis for a base amount, so it is cleared and locked.
            if (Util.isNullOrEmpty(panel.numHdrRate.getValue())) {
                // 基軸通貨金額
                panel.numHdrBaseAmount.setValue("");
                panel.numHdrBaseAmount.setEditable(false);

                // 合計金額・貸借差額を計算します
                calculateSumKin();

                return true;
            }

            // ヘッダ．通貨コード
            String strCurCode = panel.txtHeadderCurrencyCode.getText();
            if (!Util.isNullOrEmpty(strCurCode)) {
                // 通貨マスタの情報を取得
                // 会社コード
                String strKaiCode = super.getLoginUserCompanyCode();
                // 伝票日付
                String date = getCalendarComponentValue(panel.dtSlipDate);
                // 通貨マスタを取得
                Map<String, String> mstMap = findCurMst(strKaiCode,
                                                        strCurCode,
                                                        date);

                if (!mstMap.isEmpty()) {

                    // The rate path sends an empty OperationFlag so processCurByCurCode can tell
                    // it apart from a currency-code change.
                    mstMap.put("OperationFlag", "");
                    // 通貨マスタ情報に関して、金額部項目の情報を処理する。(ヘッダ部）
                    processCurByCurCode(mstMap, "HEAD");

                } else { // 通貨マスタが存在しない場合
                    // 基軸通貨金額
                    panel.numHdrBaseAmount.setValue("");
                    panel.numHdrBaseAmount.setEditable(false);
                }

            } else { // 通貨コード未入力の場合
                // 基軸通貨金額
                panel.numHdrBaseAmount.setValue("");
                panel.numHdrBaseAmount.setEditable(false);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return true;
    }

    /**
     * 行摘要のチェック
     *
     * @return boolean
     */
    protected boolean rowMemoCodeFocusLost() {
        // 行摘要コード
        String strRowMemoCode = panel.txtRowMemoCode.getText();
        if (!Util.isNullOrEmpty(strRowMemoCode)) {

            // 会社コード
            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

            // Row text is looked up under the selected company, not the login company.
            Map<String, String> findRowMemo = findTekMst(strKaiCode, strRowMemoCode, "1");

            if ("0".equals(findRowMemo.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C01560"});
                panel.txtRowMemoCode.requestFocus();
                return false;
            } else {
                panel.txtRowMemo.setValue(Util.avoidNull(findRowMemo.get("TEK_NAME")));
            }

        }
        return true;
    }

    /**
     * 摘要コードの取得
     *
     * @param kaiCode
     * @param tekCode
     * @param tekKbn
     * @return Map
     */
    protected Map<String, String> findTekMst(String kaiCode, String tekCode,
                                             String tekKbn) {
        try {
            addSendValues("FLAG", "FIND_TEKMST");
            addSendValues("SLIP_DATE", getCalendarComponentValue(panel.dtSlipDate));
            addSendValues("KAI_CODE", kaiCode);
            addSendValues("TEK_CODE", tekCode);
            addSendValues("TEK_KBN", tekKbn);

            // The data kbn sent is "11" when cash-in is selected, otherwise "12".
            if (panel.rdoCashIn.isSelected()) {
                // 入金
                addSendValues("DATA_KBN", "11");

            } else {
                // 出金
                addSendValues("DATA_KBN", "12");
            }

            if (!request("GL0010InputCashFlowSlipListServlet")) {
                errorHandler(panel.getParentFrame());
            }

            return getResult();
        } catch (IOException ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return null;
    }

    /**
     * 通貨コードのチェック
     *
     * @return boolean
     */
    protected boolean detail1CurrencyCodeFocusLost() {
        try {
            // An empty row currency clears rate, base amount and tax, and locks the two amounts.
            if (panel.txtDetail1CurrencyCode.isEmpty()) { // 行通貨がnullOrEmptyの場合

                // 画面レート
                panel.numDtlRate.setValue("");

                // 基軸通貨金額
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);

                // 消費税額
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

            } else {

                // 通貨関連Map
                Map<String, String> mstMap = getDetailDataByCurCode("lostCurrencyFocus");

                // 存在しない場合
                if ("0".equals(mstMap.get("existFlag"))) {
                    showMessage(panel, "W00081", new Object[]{"C00665"});
                    panel.txtDetail1CurrencyCode.clearOldText();
                    panel.txtDetail1CurrencyCode.requestFocus();

                    // 処理を終了する
                    return false;
                }

                // 各明細情報を処理する。
                setDetailDataByOther(mstMap);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }

        return true;
    }

    /**
     * 明細．通貨レートフォーカスロス
     *
     * @return boolean
     */
    protected boolean numDetail1RateLostFocus() {
        try {
            if (!panel.numDtlRate.isValueChanged()) {
                return true;
            }

            // レートが未入力の場合は、各項目をクリアする
            if (Util.isNullOrEmpty(panel.numDtlRate.getValue())) {

                // 画面レート
                panel.numDtlRate.setValue("");
                // 基軸通貨金額
                panel.numDtlBaseAmount.setValue("");
                panel.numDtlBaseAmount.setEditable(false);

                // 消費税額
                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);
                // 行通貨の小数点以下桁数
                rowCurrencyCurDigit = baseCurrencyCodeDigit;
                return true;
            }

            // 伝票日付、会社が入力されている場合
            if (!isNullOrEmptySlipDate() && !isNullOrEmptyAppropriateCompany()) {
                // 行通貨の変更の共通処理
                Map<String, String> getInfoMap = getDetailDataByCurCode("lostNumRate");

                // 各明細情報を処理する。
                setDetailDataByOther(getInfoMap);
            }

            // 合計金額・貸借差額を計算します
            calculateSumKin();

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return true;
    }

    /**
     * 取引先名の取得
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean customerLostFocus(TButtonField bfield) {

        // 取引先コード
        String strTriCode = bfield.getValue();
        if (!Util.isNullOrEmpty(strTriCode)) {

            // 取引先コードより、取引先名を取得する。
            Map<String, String> findCustomer = findCustomer(strTriCode);

            if ("0".equals(findCustomer.get("existFlag"))) {

                showMessage(panel, "W00081", new Object[]{"C00786"});

                bfield.clearOldText();
                bfield.setNoticeValue("");
                bfield.requestTextFocus();
                return false;
            } else {

                bfield.setNoticeValue(Util.avoidNull(findCustomer.get("TRI_NAME_S")));
            }

        } else {
            // An empty code only clears the name; the old text is left untouched.
            bfield.setNoticeValue("");
        }
        return true;
    }

    /**
     * 社員コードの存在チェック
     *
     * @param bfield TButtonField
     * @return boolean
     */
    protected boolean employeeLostFocus(TButtonField bfield) {
        // 社員コード
        String strEmployeeCode = bfield.getValue();
        if (!Util.isNullOrEmpty(strEmployeeCode)) {
            // 会社コード
            String strKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
            // 社員コードより、社員名称を取得する。
            Map<String, String> findEmployee = findEmployee(strKaiCode,
                         strEmployeeCode);
            if ("0".equals(findEmployee.get("existFlag"))) {
                showMessage(panel, "W00081", new Object[]{"C00697"});
                bfield.clearOldText();
                bfield.requestTextFocus();
                bfield.setNoticeValue("");
                return false;
            } else {
                bfield.setNoticeValue(Util.avoidNull(findEmployee.get("EMP_NAME_S")));
            }

        } else {
            bfield.setNoticeValue("");
        }
        return true;
    }

    /**
     * 税区分コードフォーカスロス
     *
     * @param bfield
     * @return boolean
     */
    protected boolean taxDivisionLostFocus(TButtonField bfield) {
        try {
            // 税コード
            String zeiCode = bfield.getValue();
            // An empty tax code clears the name and tax amount but still recomputes the totals.
            if (!Util.isNullOrEmpty(zeiCode)) {
                // 行通貨の変更の共通処理
                Map<String, String> getInfoMap = getDetailDataByCurCode("lostTaxDivisionFocus");

                // 存在しない場合
                if ("0".equals(getInfoMap.get("existFlag"))) {
                    // On an unknown tax code the totals are recomputed before returning false, so
                    // they do not keep the old tax.
                    showMessage(panel, "W00081", new Object[]{"C00573"});

                    bfield.clearOldText();
                    panel.ctrlTaxDivision.setNoticeValue("");
                    panel.numDtlTaxAmount.setValue("");
                    panel.numDtlTaxAmount.setEditable(false);
                    panel.ctrlTaxDivision.requestTextFocus();

                    // 合計金額・貸借差額を計算します
                    calculateSumKin();
                    // 処理を終了する
                    return false;
                }

                // 消費税名
                panel.ctrlTaxDivision.setNoticeValue(Util.avoidNull(getInfoMap
                        .get("ZEI_NAME_S")));

                // 各明細情報を処理する。
                setDetailDataByOther(getInfoMap);

                // 合計金額・貸借差額を計算します
                calculateSumKin();

            } else { // 税区分コードnullOrEmptyの場合
                bfield.setNoticeValue("");

                panel.numDtlTaxAmount.setValue("");
                panel.numDtlTaxAmount.setEditable(false);

                // 合計金額・貸借差額を計算します
                calculateSumKin();
            }

        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
        return true;
    }

    /**
     * 借方貸方区分でのUIコントロール
     */
    protected void debitCreditKbn() {
        try {
            // 合計金額・貸借差額を計算します
            calculateSumKin();
        } catch (Exception ex) {
            errorHandler(panel.getParentFrame(), ex, "E00009");
        }
    }



}
