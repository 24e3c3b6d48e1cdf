package jp.co.zaltefen.trans.account.gl.ui;

import java.util.Date;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TButtonField;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Controller for the cash flow pattern input panel. It builds grid rows from the detail fields and
 * runs the master lookup dialogs.
 */
public class MG0250InputCashFlowPatternListPanelCtrl extends TPanelCtrlBase {

    /** パネル */
    protected MG0250InputCashFlowPatternListPanel panel;

    /** 会社マスター情報：入金用 */
    protected Map CMP_MST_MAP = null;

    /** 会社マスター情報：出金用 */
    protected Map CMP_MST_MAP_OUT = null;

    /** 更新行の位置 */
    protected int rowFlag = 0;

    // 基軸通貨コード
    protected String baseCurrencyCode = "";

    // 税率
    protected String taxRate = "";

    /**
     * Tax category. "" or "2" marks rows as not subject to tax in getDetailData.
     */
    protected String taxKbn = "2";

    /** パネルの初期化状態 */
    protected Map<String, String> startMap = null;

    /**
     * Decimal digits of the detail currency. Used to format detail amounts and stored in column
     * 75.
     */
    protected int detailintDecKeta = 0;

    /** 基軸通貨の小数点桁数 */
    protected int baseCurrencyCodeDigit = 0;

    /** 行操作 */
    protected String rowOperation = "initial";

    /**
     * Copied as-is into column 76 of every built row. hmFlg2 and hmFlg3 go to columns 77 and 78.
     */
    protected String hmFlg1 = "";

    protected String hmFlg2 = "";

    protected String hmFlg3 = "";

    /**
     * Cleared whenever a header currency is picked in curMstSearch, before the new currency is
     * applied.
     */
    protected boolean isHeaderRateOverwritten = false;

    /**
     * Cleared whenever a detail currency is picked in curMstSearch, before the new currency is
     * applied.
     */
    protected boolean isDetailRateOverwritten = false;

    /**
     * 伝票番号以外の明細部の整理
     * 
     * @return 伝票・補助行データ列
     */
    protected Vector<String> getDetailData() {
        // Vector.add(i, x) inserts and shifts later elements, while set overwrites. The 79 blanks
        // only pad. Each add below must run exactly once and in index order, or every later column
        // moves by one.
        Vector<String> nowRow = new Vector<String>();
        for (int i = 0; i < 79; i++) {
            nowRow.add(i, "");
        }
        nowRow.set(0, panel.ctrlAppropriateCompany.getValue());// 計上会社コード
        nowRow.set(1, panel.ctrlAppropriateCompany.getNoticeValue());// 計上会社名称
        nowRow.set(2, panel.ctrlDetail1AppropriateDepartment.getValue());// 計上部門コード
        nowRow.set(3, panel.ctrlDetail1AppropriateDepartment.getNoticeValue());// 計上部門名称
        nowRow.set(4, panel.ctrlDetailItemUnit.getTItemField().getValue());// 勘定科目コード
        nowRow.set(5, panel.ctrlDetailItemUnit.getTItemField().getNoticeValue());// 勘定科目名称
        nowRow.set(6, panel.ctrlDetailItemUnit.getTSubItemField().getValue());// 補助科目コード
        nowRow.set(7, panel.ctrlDetailItemUnit.getTSubItemField().getNoticeValue());// 補助科目名称
        nowRow.set(8, panel.ctrlDetailItemUnit.getTBreakDownItemField().getValue());// 内訳科目コード
        nowRow.set(9, panel.ctrlDetailItemUnit.getTBreakDownItemField().getNoticeValue());// 内訳科目名称

        // 外税／内税／対象外
        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            if (panel.rdoTaxExclusive.isSelected()) {// 外税
                nowRow.add(10, getWord("C00337"));
            } else if (panel.rdoTaxInclusive.isSelected()) {// 内税
                nowRow.add(10, getWord("C00023"));
            }
        } else {
            nowRow.add(10, getWord("C01971"));// 対象外
        }

        nowRow.set(11, panel.ctrlTaxDivision.getValue());// 税区分コード
        nowRow.set(12, panel.ctrlTaxDivision.getNoticeValue());// 税区分名称
        // 税率
        if (Util.isNullOrEmpty(taxRate)) {
            taxRate = "0.0";
        }
        // The rate is shown once and then reset to "0.0", so the next row shows a blank rate
        // unless taxRate is loaded again. For example, "8.0" becomes "8.0%", and "0.0" or empty
        // becomes "".
        if (!"0.0".equals(taxRate) && !Util.isNullOrEmpty(taxRate)) {
            nowRow.add(13, taxRate + "%");
        } else {
            nowRow.add(13, "");
        }

        // 日本円金額
        taxRate = "0.0";
        // Column 14 always carries the base-currency amount, formatted with the base currency's
        // decimal digits. Column 44 carries the input amount with the detail currency's digits.
        nowRow.set(14, this.kinGakuFormat(baseCurrencyCodeDigit, this.convertBlankStringToZero(Util.avoidNull(panel.numDetail2JapaneseCurrencyAmount.getValue()))));

        nowRow.set(15, Util.avoidNull(panel.txtDetail1CurrencyCode.getValue()));// 通貨コード
        // Grouping commas are stripped from the rate, so "1,234.5" is stored as "1234.5".
        nowRow.set(16, panel.numDetail1Rate.getValue().replaceAll(",", ""));// レート
        // Debit amounts go to columns 17 and 18, and credit amounts go to 20 and 21. The unused
        // side stays blank. The foreign-currency amount is blank when the detail currency equals
        // the base currency.
        if ((panel.rdoDebit.isSelected())) {
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                nowRow.add(17, "");// 通貨金額
            } else {
                nowRow.add(17, this.kinGakuFormat(detailintDecKeta, panel.numDetail2InputAmount.getValue()));// 通貨金額
            }
            nowRow.add(18, this.kinGakuFormat(baseCurrencyCodeDigit, panel.numDetail2JapaneseCurrencyAmount.getValue()));// 日本円金額
        } else {
            nowRow.add(17, "");// 通貨金額
            nowRow.add(18, "");// 日本円金額
        }
        nowRow.add(19, this.kinGakuFormat(detailintDecKeta, this.convertBlankStringToZero(panel.numInputConsumptionTaxAmount.getValue())));// 消費税金額
        if (panel.rdoCredit.isSelected()) {
            if (baseCurrencyCode.equals(panel.txtDetail1CurrencyCode.getValue())) {
                nowRow.add(20, "");// 通貨金額
            } else {
                nowRow.add(20, this.kinGakuFormat(detailintDecKeta, panel.numDetail2InputAmount.getValue()));// 通貨金額
            }
            nowRow.add(21, this.kinGakuFormat(baseCurrencyCodeDigit, panel.numDetail2JapaneseCurrencyAmount.getValue()));// 日本円金額
        } else {
            nowRow.add(20, "");// 通貨金額
            nowRow.add(21, "");// 日本円金額
        }

        nowRow.set(22, Util.avoidNull(panel.txtRowMemoCode.getValue()));// 摘要コード
        nowRow.set(23, Util.avoidNull(panel.txtRowMemo.getText()));// 摘要名称
        nowRow.set(24, panel.ctrlCustomer.getValue());// 取引先コード
        nowRow.set(25, panel.ctrlCustomer.getNoticeValue());// 取引先名称
        nowRow.set(26, panel.ctrlEmployee.getValue());// 社員コード
        nowRow.set(27, panel.ctrlEmployee.getNoticeValue());// 社員名称
        nowRow.set(28, panel.ctrlManagement1.getValue());// 管理コード１
        nowRow.set(29, panel.ctrlManagement1.getNoticeValue());// 管理名称１
        nowRow.set(30, panel.ctrlManagement2.getValue());// 管理コード２
        nowRow.set(31, panel.ctrlManagement2.getNoticeValue());// 管理名称２
        nowRow.set(32, panel.ctrlManagement3.getValue());// 管理コード３
        nowRow.set(33, panel.ctrlManagement3.getNoticeValue());// 管理名称３
        nowRow.set(34, panel.ctrlManagement4.getValue());// 管理コード４
        nowRow.set(35, panel.ctrlManagement4.getNoticeValue());// 管理名称４
        nowRow.set(36, panel.ctrlManagement5.getValue());// 管理コード５
        nowRow.set(37, panel.ctrlManagement5.getNoticeValue());// 管理名称５
        nowRow.set(38, panel.ctrlManagement6.getValue());// 管理コード６
        nowRow.set(39, panel.ctrlManagement6.getNoticeValue());// 管理名称６

        nowRow.set(40, panel.dtOccurrenceDate.getCalendar().getText());// 発生日

        // HM1
        String hm1 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm1Value());
        // Division 3 is a date item. The calendar value is used so that a time part is kept when
        // the calendar type includes one.
        if (panel.ctrlNonAccountingDetail.getHmDivision1() == 3) { // 日付の場合
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm1Date()));
        } else {
            nowRow.add(41, Util.isNullOrEmpty(hm1) ? "" : hm1);
        }

        // HM2
        String hm2 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm2Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision2() == 3) { // 日付の場合
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm2Date()));
        } else {
            nowRow.add(42, Util.isNullOrEmpty(hm2) ? "" : hm2);
        }

        // HM3
        String hm3 = Util.avoidNull(panel.ctrlNonAccountingDetail.getHm3Value());
        if (panel.ctrlNonAccountingDetail.getHmDivision3() == 3) { // 日付の場合
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : getCalendarComponentHMValue(panel.ctrlNonAccountingDetail.getHm3Date()));
        } else {
            nowRow.add(43, Util.isNullOrEmpty(hm3) ? "" : hm3);
        }

        // 金額
        nowRow.set(44, this.kinGakuFormat(detailintDecKeta, this.convertBlankStringToZero(Util.avoidNull(panel.numDetail2InputAmount.getValue()))));

        // Tax mode code: "0" for tax-exclusive, "1" for tax-inclusive, "2" when taxKbn is empty or
        // "2" (not subject). This matches the label chosen for column 10.
        if (!"".equals(taxKbn) && !"2".equals(taxKbn)) {
            if (panel.rdoTaxExclusive.isSelected()) {// 外税
                nowRow.add(45, "0");
            } else if (panel.rdoTaxInclusive.isSelected()) {// 内税
                nowRow.add(45, "1");
            }
        } else {
            nowRow.add(45, "2");
        }
        // When editing an existing row, columns 46 to 73 are copied from the grid row at rowFlag,
        // so values this panel cannot edit survive the edit. New rows get the login company code
        // and blanks instead. Columns 53, 56 and 74 to 78 are recomputed on both paths.
        if (!"modifyRow".equals(rowOperation)) {
            nowRow.add(46, this.getLoginUserCompanyCode());// 元会社コード

            nowRow.add(47, "");// 振替配賦区分
            nowRow.add(48, ""); // 部門階層選択
            nowRow.add(49, ""); // テンプレートコード
            nowRow.add(50, ""); // 通貨タイプ
            nowRow.add(51, ""); // 消費税フラグ
            nowRow.add(52, ""); // 与信限度額設定区分
            // Side code: "0" for debit, "1" for credit, "2" when neither is selected.
            if (panel.rdoDebit.isSelected()) { // 借方or貸方
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            nowRow.add(54, ""); // 内部取引先コード
            nowRow.add(55, "");// 伝票種別区分
            // Cash in gives "11" and cash out gives "12". Neither gives a blank. The slip type
            // code in column 74 follows the same choice as "011" and "012".
            String swkDataKbn = "";
            if (panel.rdoCashIn.isSelected()) {
                swkDataKbn = "11";
            } else if (panel.rdoCashOut.isSelected()) {
                swkDataKbn = "12";
            }
            nowRow.add(56, swkDataKbn);

            nowRow.add(57, "");// ヘッダー部ユーザID
            nowRow.add(58, "");// ヘッダー部契約番号
            nowRow.add(59, "");// ヘッダー部事業所名
            nowRow.add(60, "");// ヘッダー部訪問回数
            nowRow.add(61, "");// ヘッダー部契約書Ｎｏ
            nowRow.add(62, "");// ヘッダー部物件名
            nowRow.add(63, "");// ヘッダー部項目ＩＤ１
            nowRow.add(64, "");// ヘッダー部項目ＩＤ２
            nowRow.add(65, "");// ヘッダー部項目ＩＤ３
            nowRow.add(66, "");// 明細部ユーザID
            nowRow.add(67, "");// 明細部契約番号
            nowRow.add(68, "");// 明細部事業所名
            nowRow.add(69, "");// 明細部訪問回数
            nowRow.add(70, "");// 明細部契約書Ｎｏ
            nowRow.add(71, "");// 明細部物件名
            nowRow.add(72, "");// 明細部項目ＩＤ１
            nowRow.add(73, "");// 明細部項目ＩＤ２
            String denSyuCode = "";
            if (panel.rdoCashIn.isSelected()) {
                denSyuCode = "011";
            } else if (panel.rdoCashOut.isSelected()) {
                denSyuCode = "012";
            }
            nowRow.add(74, denSyuCode);
            nowRow.add(75, detailintDecKeta + "");// 明細通貨の小数点桁数
            nowRow.add(76, hmFlg1);
            nowRow.add(77, hmFlg2);
            nowRow.add(78, hmFlg3);
        } else {
            Vector cells = panel.getDs().getCells();
            // rowFlag must index an existing row of the data set here, or get throws.
            Vector row = (Vector) cells.get(rowFlag);

            nowRow.add(46, Util.avoidNull(row.get(46)));// 元会社コード
            nowRow.add(47, Util.avoidNull(row.get(47)));// 振替配賦区分
            nowRow.add(48, Util.avoidNull(row.get(48))); // 部門階層選択
            nowRow.add(49, Util.avoidNull(row.get(49))); // テンプレートコード
            nowRow.add(50, Util.avoidNull(row.get(50))); // 通貨タイプ
            nowRow.add(51, Util.avoidNull(row.get(51))); // 消費税フラグ
            nowRow.add(52, Util.avoidNull(row.get(52))); // 与信限度額設定区分
            if (panel.rdoDebit.isSelected()) { // 借方or貸方
                nowRow.add(53, "0");
            } else if (panel.rdoCredit.isSelected()) {
                nowRow.add(53, "1");
            } else {
                nowRow.add(53, "2");
            }
            nowRow.add(54, Util.avoidNull(row.get(54))); // 内部取引先コード
            nowRow.add(55, Util.avoidNull(row.get(55))); // 伝票種別区分

            String swkDataKbn = "";
            if (panel.rdoCashIn.isSelected()) {
                swkDataKbn = "11";
            } else if (panel.rdoCashOut.isSelected()) {
                swkDataKbn = "12";
            }
            nowRow.add(56, swkDataKbn);
            nowRow.add(57, Util.avoidNull(row.get(57)));// ヘッダー部ユーザID
            nowRow.add(58, Util.avoidNull(row.get(58)));// ヘッダー部契約番号
            nowRow.add(59, Util.avoidNull(row.get(59)));// ヘッダー部事業所名
            nowRow.add(60, Util.avoidNull(row.get(60)));// ヘッダー部訪問回数
            nowRow.add(61, Util.avoidNull(row.get(61)));// ヘッダー部契約書Ｎｏ
            nowRow.add(62, Util.avoidNull(row.get(62)));// ヘッダー部物件名
            nowRow.add(63, Util.avoidNull(row.get(63)));// ヘッダー部項目ＩＤ１
            nowRow.add(64, Util.avoidNull(row.get(64)));// ヘッダー部項目ＩＤ２
            nowRow.add(65, Util.avoidNull(row.get(65)));// ヘッダー部項目ＩＤ３
            nowRow.add(66, Util.avoidNull(row.get(66)));// 明細部ユーザID
            nowRow.add(67, Util.avoidNull(row.get(67)));// 明細部契約番号
            nowRow.add(68, Util.avoidNull(row.get(68)));// 明細部事業所名
            nowRow.add(69, Util.avoidNull(row.get(69)));// 明細部訪問回数
            nowRow.add(70, Util.avoidNull(row.get(70)));// 明細部契約書Ｎｏ
            nowRow.add(71, Util.avoidNull(row.get(71)));// 明細部物件名
            nowRow.add(72, Util.avoidNull(row.get(72)));// 明細部項目ＩＤ１
            nowRow.add(73, Util.avoidNull(row.get(73)));// 明細部項目ＩＤ２
            String denSyuCode = "";
            if (panel.rdoCashIn.isSelected()) {
                denSyuCode = "011";
            } else if (panel.rdoCashOut.isSelected()) {
                denSyuCode = "012";
            }
            nowRow.add(74, denSyuCode);
            nowRow.add(75, detailintDecKeta + "");// 明細通貨の小数点桁数
            nowRow.add(76, hmFlg1);
            nowRow.add(77, hmFlg2);
            nowRow.add(78, hmFlg3);
        }
        return nowRow;
    }

    /**
     * 部門マスタの検索
     * 
     * @param bfield TButtonField
     * @param flag ((HEAD,ヘッダー会社コード DETAIL,明細会社コード))
     */
    protected void bmnMstSearch(TButtonField bfield, String flag) {
        try {
            // The lookup is filtered by slip date, so without it the dialog is not opened and a
            // message is shown instead.
            if (panel.dtSlipDate.getValue() == null) {
                // 伝票の日付が未入力です。
                showMessage(panel.getParent(), "I00002", new Object[] { "C00599" });
                return;
            }
            REFDialogCtrl dialog = new jp.co.zaltefen.trans.account.common.ui.REFDialogCtrl(panel.getParentFrame(), 19);

            // The header lookup uses the login company, and any other flag uses the appropriate
            // company.
            if ("HEAD".equals(flag)) {
                dialog.setKaiCode(super.getLoginUserCompanyCode());// 会社コード
            } else {
                dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());// 計上会社コード
            }

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);// 伝票日付

            // With a code already entered, the dialog opens pre-searched on that code.
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(false);
            }
            dialog.show();

            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // The department change handler runs only when the pick differs from the previous
                // value.
                if (bfield.isValueChanged()) {
                    if ("HEAD".equals(flag)) {
                        this.changedHeaderDepartment();
                    } else {
                        this.changedDetailDepartment();
                    }
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 日付コンポーネントから文字取得
     * 
     * @param tCalendar
     * @return CalenderText
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }
        return DateUtil.toYMDString(date);
    }

    /**
     * 日付コンポーネントから文字取得
     * 
     * @param tCalendar
     * @return CalenderHMText
     */
    protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        }
        // Calendar type 5 carries hours and minutes, so the time is kept. Other types yield the
        // date only.
        if (tCalendar.getCalendarType() == 5) {
            return DateUtil.toYMDHMString(date);// 日付及び時間として処理
        } else {
            return DateUtil.toYMDString(date);// 日付として処理
        }
    }

    /**
     * 金額文字取得
     * 
     * @param Amount
     * @return KIN GAKU
     */
    protected String getKin(String Amount) {
        // For example, "1,234,567" becomes "1234567".
        String strAmount = this.convertBlankStringToZero(Amount);
        strAmount = strAmount.replaceAll(",", "");
        return strAmount;
    }

    /**
     * 摘要マスタの検索（伝票摘要及び行摘要）
     * 
     * @param flag （(btnSlipOutLine,伝票摘要 btnRowMemo,行摘要))
     */
    protected void tekMstSearch(String flag) {
        try {
            if (isNullOrEmptySlipDate()) {
                return;
            }

            REFDialogCtrl dialog = null;
            // The flag must be "btnSlipOutLine" or "btnRowMemo". Any other value leaves dialog
            // null, and the resulting exception is reported as E00009.
            if ("btnSlipOutLine".equals(flag)) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), 4);
            } else if ("btnRowMemo".equals(flag)) {
                dialog = new REFDialogCtrl(panel.getParentFrame(), 5);
            }
            dialog.setKaiCode(panel.ctrlAppropriateCompany.getValue());
            // Data kind "11" is used only for cash in. Every other state, including neither option
            // selected, uses "12".
            if (panel.rdoCashIn.isSelected()) {
                dialog.setDataKbn("11");
            } else {
                dialog.setDataKbn("12");
            }

            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());
            dialog.setSlipDate(strSlipDate);// 伝票日付

            if ("btnSlipOutLine".equals(flag)) {
                if (!Util.isNullOrEmpty(panel.txtSlipOutLineCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtSlipOutLineCode.getValue()));
                    dialog.searchData(false);
                }
            } else {
                if (!Util.isNullOrEmpty(panel.txtRowMemoCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtRowMemoCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                if ("btnSlipOutLine".equals(flag)) {
                    panel.txtSlipOutLineCode.setValue(info[0]);
                    panel.txtSlipOutLine.setValue(info[1]);
                } else {
                    panel.txtRowMemoCode.setValue(info[0]);
                    panel.txtRowMemo.setValue(info[1]);
                }
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 入金時
     */
    protected void processCashIn() {
        String strHeadderInputAmountTitle = getWord("C00666");
        panel.numHeadderInputAmount.setLabelText(strHeadderInputAmountTitle);
        // CMP_MST_MAP must be loaded before this runs. ZEI_KBN "1" selects tax-inclusive, and "0",
        // a missing value or any other value selects tax-exclusive.
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP.get("ZEI_KBN"));

        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        } else {
            panel.rdoTaxExclusive.setSelected(true);
        }
        // Cash in is booked on the credit side. calculate runs last, so amounts follow the new
        // side and tax mode.
        panel.rdoCredit.setSelected(true);

        this.calculate();
    }

    /**
     * 出金時
     */
    protected void processCashOut() {
        String strHeadderInputAmountTitle = getWord("C00262") + getWord("C00123");
        panel.numHeadderInputAmount.setLabelText(strHeadderInputAmountTitle);
        // CMP_MST_MAP_OUT must be loaded before this runs. The tax mode rule is the same as for
        // cash in.
        String strZeiKbn = Util.avoidNull(CMP_MST_MAP_OUT.get("ZEI_KBN"));

        if ("0".equals(strZeiKbn)) {
            panel.rdoTaxExclusive.setSelected(true);
        } else if ("1".equals(strZeiKbn)) {
            panel.rdoTaxInclusive.setSelected(true);
        } else {
            panel.rdoTaxExclusive.setSelected(true);
        }
        // Cash out is booked on the debit side. calculate runs last, so amounts follow the new
        // side and tax mode.
        panel.rdoDebit.setSelected(true);

        this.calculate();
    }

    /**
     * 計上会社: 検索ボタン
     * 
     * @param bfield 計上会社ボタン
     */
    protected void envSearch(TButtonField bfield) {
        try {
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 18);

            dialog.setSlipDate(DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue()));// 伝票日付
            dialog.setCurCode(baseCurrencyCode);// 基軸通貨コードをセットする。
            if (!Util.isNullOrEmpty(bfield.getValue())) {
                dialog.setCode(String.valueOf(bfield.getValue()));
                dialog.searchData(true);
            }

            // 表示＆処理
            dialog.show();
            if (dialog.isSettle()) {
                String[] info = dialog.getCurrencyInfo();
                // Picking the same unchanged company returns here and keeps the detail input. The
                // focus request below is skipped in that case.
                if (bfield.getValue().equals(info[0]) && !bfield.isValueChanged()) {
                    return;
                }
                bfield.setValue(info[0]);
                bfield.setNoticeValue(info[1]);
                // Changing company clears the detail and restores the initial state. The item unit
                // then looks up items under the new company.
                this.clearDetail();
                this.initDetailDataSet(startMap);
                panel.ctrlDetailItemUnit.getInputParameter().setCompanyCode(info[0]);// 入力パラメータの会社コードを変更する
                // A department kept from the login company is cleared when another company is
                // chosen.
                if (!super.getLoginUserCompanyCode().equals(info[0])) {
                    panel.ctrlDetail1AppropriateDepartment.setValue("");
                    panel.ctrlDetail1AppropriateDepartment.setNoticeValue("");
                }

                // 計上会社の変更可否をチェックする
                boolean chk = this.isAppropriateCompanyReplace();
                // When the change is not allowed, the field text is reverted, its name is blanked
                // and the detail is reset again. The department handler still runs afterwards.
                if (!chk) {
                    showMessage(panel, "W00107");
                    bfield.clearOldText();
                    bfield.setNoticeValue("");
                    this.initDetailDataSet(startMap);
                }
                this.changedDetailDepartment();
            }
            // フォーカス
            bfield.requestTextFocus();
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

    /**
     * 通貨マスタの検索
     * 
     * @param flag HEAD,ヘッダー部 DETAIL,明細部
     */
    protected void curMstSearch(String flag) {
        try {
            if (isNullOrEmptySlipDate()) {
                return;
            }
            REFDialogCtrl dialog = new REFDialogCtrl(panel.getParentFrame(), 6);
            String kaiCode = "";
            String strSlipDate = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付
            String date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());// 発生日
            // The header uses the login company and slip date. The detail uses the appropriate
            // company and its occurrence date, falling back to the slip date when that is empty.
            // Any other flag sends a blank company code.
            if ("HEAD".equals(flag)) {
                kaiCode = Util.avoidNull(getLoginUserCompanyCode());
                date = DateUtil.toYMDHMSString(panel.dtSlipDate.getCalendar().getValue());// 伝票日付
            } else if ("DETAIL".equals(flag)) {
                kaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());
                date = DateUtil.toYMDHMSString(panel.dtOccurrenceDate.getCalendar().getValue());// 発生日
                date = Util.isNullOrEmpty(date) ? strSlipDate : date;
            }
            dialog.setKaiCode(kaiCode);
            dialog.setSlipDate(date);

            if ("HEAD".equals(flag)) {
                if (!Util.isNullOrEmpty(panel.txtHeadderCurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtHeadderCurrencyCode.getValue()));
                    dialog.searchData(false);
                }
            } else {
                if (!Util.isNullOrEmpty(panel.txtDetail1CurrencyCode.getValue())) {
                    dialog.setCode(String.valueOf((Object) panel.txtDetail1CurrencyCode.getValue()));
                    dialog.searchData(false);
                }
            }

            dialog.show();
            // The override flag for the chosen side is cleared before the currency is applied.
            // Totals are then recalculated.
            if (dialog.isSettle()) {
                if ("HEAD".equals(flag)) {
                    isHeaderRateOverwritten = false;
                } else if ("DETAIL".equals(flag)) {
                    isDetailRateOverwritten = false;
                }
                String[] info = dialog.getCurrencyInfo();

                if ("HEAD".equals(flag)) {
                    panel.txtHeadderCurrencyCode.setValue(info[0]);
                    this.processCurByCurCode(kaiCode, info[0], "HEAD");
                } else {
                    panel.txtDetail1CurrencyCode.setValue(info[0]);
                    this.processCurByCurCode(kaiCode, info[0], "DETAIL");
                }

                this.calculate();
            }
        } catch (Exception e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
    }

}
