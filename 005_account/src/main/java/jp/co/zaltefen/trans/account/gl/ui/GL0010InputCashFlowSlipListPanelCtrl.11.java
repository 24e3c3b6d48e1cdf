package jp.co.zaltefen.trans.account.gl.ui;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TLabelPopupCalendar;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.DecimalUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * Cash flow slip list panel controller.
 */
public class GL0010InputCashFlowSlipListPanelCtrl extends TPanelCtrlBase {

    /** Program ID */
    protected String programId = this.getProgramInfo().getProgramCode();

    /** 画面 */
    protected GL0010InputCashFlowSlipListPanel panel = null;

    /** マスタデータ */
    protected Map CMP_MST_MAP = null;

    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";

    /** 伝票日付変更前 */
    protected String oldDtSlipDate = "";

    /**
     * 貸借合計を返回する.<br>
     * 出納帳の合計を取得する<br>
     * 
     * @return 貸借差額がゼロの場合true
     */
    protected boolean isZeroNumDifference() {

        // Rows are Vectors read by fixed column index. Column 53 holds the debit/credit flag ("0"
        // debit, "1" credit), 18 and 21 hold the yen amounts, 93 the tax and 10 the tax-type
        // label.
        Vector cells = panel.getDs().getCells(); // 出納帳TABLE

        // 明細.借行
        BigDecimal numDebitAmountTotal = BigDecimal.ZERO;
        BigDecimal numLeftConsumptionTaxAmountTotal = BigDecimal.ZERO;

        // 差額
        BigDecimal numDifference = BigDecimal.ZERO;

        // 明細.貸行
        BigDecimal numCreditAmountTotal = BigDecimal.ZERO;
        BigDecimal numRightConsumptionTaxAmountTotal = BigDecimal.ZERO;

        BigDecimal num = new BigDecimal(0);

        // 明細.差額税
        BigDecimal numLeftDifferenceTax = BigDecimal.ZERO;
        BigDecimal numRightDifferenceTax = BigDecimal.ZERO;

        // ヘッダ金額
        String strHeadderJapaneseCurrencyAmount = getKin(panel.numHdrBaseAmount.getValue());
        // The header amount is the cash side of the slip. Cash in counts as debit and cash out as
        // credit; with neither radio selected, it is left out of the totals.
        if (panel.rdoCashIn.isSelected()) {
            num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
            numDebitAmountTotal = numDebitAmountTotal.add(num);
        } else if (panel.rdoCashOut.isSelected()) {
            num = new BigDecimal(strHeadderJapaneseCurrencyAmount);
            numCreditAmountTotal = numCreditAmountTotal.add(num);
        }
        // With no detail rows the difference stays zero, so the method returns true whatever the
        // header amount is.
        if (cells != null) {
            // 明細.日本円金額
            String strJapaneseCurrencyAmount = "";

            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                // A row whose flag at 53 is neither "0" nor "1" adds nothing to either side.
                rowVector = (Vector) cells.get(count);

                // 明細.貸借区分
                if ("0".equals(rowVector.get(53))) {
                    // 明細.日本円金額
                    strJapaneseCurrencyAmount = convertBlankStringToZero(rowVector.get(18).toString()
                            .replaceAll(",", ""));
                    // Commas are stripped and blanks become "0" first because BigDecimal rejects
                    // grouped or empty text; for example "1,200" is added as 1200.
                    num = new BigDecimal(strJapaneseCurrencyAmount);
                    numDebitAmountTotal = numDebitAmountTotal.add(num);
                    // 明細.消費税額（円）
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(num);

                    // Only rows whose column 10 matches word C00337 add their tax to the
                    // difference tax that enters the balance.
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numLeftDifferenceTax = numLeftDifferenceTax.add(num);
                    }

                } else if ("1".equals(rowVector.get(53))) {
                    // 明細.日本円金額
                    strJapaneseCurrencyAmount = convertBlankStringToZero(rowVector.get(21).toString()
                            .replaceAll(",", ""));
                    num = new BigDecimal(strJapaneseCurrencyAmount);
                    numCreditAmountTotal = numCreditAmountTotal.add(num);

                    // 明細.消費税額（円）
                    num = DecimalUtil.toBigDecimal((String) rowVector.get(93));
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(num);

                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(num);
                    }
                }

            }
            // 差額=借方合計+借方差額税-貸方合計-貸方差額税
            num = numDebitAmountTotal.add(numLeftDifferenceTax);
            // Example: cash in 1,000 in the header against one credit row of 900 whose tax of 100
            // is difference tax gives 1000 - 900 - 100 = 0, so the slip balances.
            num = num.subtract(numCreditAmountTotal);
            num = num.subtract(numRightDifferenceTax);

            numDifference = num;
        }
        // compareTo ignores scale, so 0 and 0.00 both count as balanced, which equals would not
        // do.
        if (numDifference.compareTo(new BigDecimal(0)) == 0) {
            return true;
        }
        return false;
    }

    /**
     * ************
     * カレンダーコンポーネントに値をセットする(共通)
     * ************
     * 
     * @param tCalendar
     * @param value
     * @param enable
     */
    protected void setCalendarComponent(TLabelPopupCalendar tCalendar, Date value, boolean enable) {
        tCalendar.setEnabled(enable);
        tCalendar.setEditable(enable);
        tCalendar.setValue(value);
    }

    /**
     * ************
     * カレンダーコンポーネントから値を取得する(共通)
     * ************
     * 
     * @param tCalendar
     * @return 値
     */
    protected String getCalendarComponentValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        // An unset calendar yields "" rather than null.
        if (date == null) {
            return "";
        } else {
            return DateUtil.toYMDString(date);
        }
    }

    /**
     * ************
     * カレンダーコンポーネントから時間分の値を取得する(共通)
     * ************
     * 
     * @param tCalendar
     * @return 値
     */
    protected String getCalendarComponentHMValue(TLabelPopupCalendar tCalendar) {
        Date date = tCalendar.getValue();
        if (date == null) {
            return "";
        } else {
            // 5: 年月日時分タイプ
            if (tCalendar.getCalendarType() == 5) {
                return DateUtil.toYMDHMString(date);
            } else {
                return DateUtil.toYMDString(date);
            }
        }
    }

    /**
     * スプレッドの幅を取得
     * 
     * @param sJournal
     * @return 幅
     */
    protected String[] getSpreadWidths(TTable sJournal) {
        // Slot order is not table column order. Slots 0-13 take columns 0-13, slots 14 and 15 take
        // 18 and 19, 16-34 take 21-39, 35-37 take 41-43, and 38-44 take 15, 16, 44, 14, 17, 20,
        // 40. editColmnMap reads the slots by this order.
        String[] widths = new String[45];
        widths[0] = String.valueOf(sJournal.getPixelWidth(0));
        widths[1] = String.valueOf(sJournal.getPixelWidth(1));
        widths[2] = String.valueOf(sJournal.getPixelWidth(2));
        widths[3] = String.valueOf(sJournal.getPixelWidth(3));
        widths[4] = String.valueOf(sJournal.getPixelWidth(4));
        widths[5] = String.valueOf(sJournal.getPixelWidth(5));
        widths[6] = String.valueOf(sJournal.getPixelWidth(6));
        widths[7] = String.valueOf(sJournal.getPixelWidth(7));
        widths[8] = String.valueOf(sJournal.getPixelWidth(8));
        widths[9] = String.valueOf(sJournal.getPixelWidth(9));
        widths[10] = String.valueOf(sJournal.getPixelWidth(10));
        widths[11] = String.valueOf(sJournal.getPixelWidth(11));
        widths[12] = String.valueOf(sJournal.getPixelWidth(12));
        widths[13] = String.valueOf(sJournal.getPixelWidth(13));
        widths[14] = String.valueOf(sJournal.getPixelWidth(18));
        widths[15] = String.valueOf(sJournal.getPixelWidth(19));
        widths[16] = String.valueOf(sJournal.getPixelWidth(21));
        widths[17] = String.valueOf(sJournal.getPixelWidth(22));
        widths[18] = String.valueOf(sJournal.getPixelWidth(23));
        widths[19] = String.valueOf(sJournal.getPixelWidth(24));
        widths[20] = String.valueOf(sJournal.getPixelWidth(25));
        widths[21] = String.valueOf(sJournal.getPixelWidth(26));
        widths[22] = String.valueOf(sJournal.getPixelWidth(27));
        widths[23] = String.valueOf(sJournal.getPixelWidth(28));
        widths[24] = String.valueOf(sJournal.getPixelWidth(29));
        widths[25] = String.valueOf(sJournal.getPixelWidth(30));
        widths[26] = String.valueOf(sJournal.getPixelWidth(31));
        widths[27] = String.valueOf(sJournal.getPixelWidth(32));
        widths[28] = String.valueOf(sJournal.getPixelWidth(33));
        widths[29] = String.valueOf(sJournal.getPixelWidth(34));
        widths[30] = String.valueOf(sJournal.getPixelWidth(35));
        widths[31] = String.valueOf(sJournal.getPixelWidth(36));
        widths[32] = String.valueOf(sJournal.getPixelWidth(37));
        widths[33] = String.valueOf(sJournal.getPixelWidth(38));
        widths[34] = String.valueOf(sJournal.getPixelWidth(39));
        widths[35] = String.valueOf(sJournal.getPixelWidth(41));
        widths[36] = String.valueOf(sJournal.getPixelWidth(42));
        widths[37] = String.valueOf(sJournal.getPixelWidth(43));
        widths[38] = String.valueOf(sJournal.getPixelWidth(15));
        widths[39] = String.valueOf(sJournal.getPixelWidth(16));
        widths[40] = String.valueOf(sJournal.getPixelWidth(44));
        widths[41] = String.valueOf(sJournal.getPixelWidth(14));
        widths[42] = String.valueOf(sJournal.getPixelWidth(17));
        widths[43] = String.valueOf(sJournal.getPixelWidth(20));
        widths[44] = String.valueOf(sJournal.getPixelWidth(40));
        // 幅未取得(-1)を空にする
        for (int i = 0; i < widths.length; i++) {
            // replaceAll matches the text "-1" anywhere in the value, so an unread width becomes
            // an empty string.
            widths[i] = widths[i].replaceAll("-1", "");
        }
        return widths;

    }

    /**
     * システムによって動的に編集されるコラムを編集する
     * 
     * @param widths
     * @return 列マップ
     */
    protected Map<String, String> editColmnMap(String[] widths) {
        // Slot i goes to key WIDTH_i up to 41, while slots 42-44 go to WIDTH_44-46, so WIDTH_42
        // and WIDTH_43 are never set. CMP_MST_MAP is read here without a null check, so it must be
        // loaded before this runs.
        Map<String, String> map = new HashMap<String, String>();
        // 名称が未設定の項目は幅0とする
        map.put("WIDTH_00", widths[0]);
        map.put("WIDTH_01", widths[1]);
        map.put("WIDTH_02", widths[2]);
        map.put("WIDTH_03", widths[3]);
        map.put("WIDTH_04", widths[4]);
        map.put("WIDTH_05", widths[5]);
        map.put("WIDTH_06", widths[6]);
        map.put("WIDTH_07", widths[7]);
        // A column pair whose master name is empty gets width "0", which hides both columns.
        map.put("WIDTH_08", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[8]);
        map.put("WIDTH_09", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_UKM_NAME")) ? "0" : widths[9]);
        map.put("WIDTH_10", widths[10]);
        map.put("WIDTH_11", widths[11]);
        map.put("WIDTH_12", widths[12]);
        map.put("WIDTH_13", widths[13]);
        map.put("WIDTH_14", widths[14]);
        map.put("WIDTH_15", widths[15]);
        map.put("WIDTH_16", widths[16]);
        map.put("WIDTH_17", widths[17]);
        map.put("WIDTH_18", widths[18]);
        map.put("WIDTH_19", widths[19]);
        map.put("WIDTH_20", widths[20]);
        map.put("WIDTH_21", widths[21]);
        map.put("WIDTH_22", widths[22]);
        // 管理1
        map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
        map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
        // 管理2
        map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
        map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
        // 管理3
        map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
        map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
        // 管理4
        map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
        map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
        // 管理5
        map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
        map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
        // 管理6
        map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
        map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);
        map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
        map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
        map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);
        map.put("WIDTH_38", widths[38]);
        map.put("WIDTH_39", widths[39]);
        map.put("WIDTH_40", widths[40]);
        map.put("WIDTH_41", widths[41]);
        map.put("WIDTH_44", widths[42]);
        map.put("WIDTH_45", widths[43]);
        map.put("WIDTH_46", widths[44]);
        return map;
    }

    /**
     * Spreadのタイトル取得
     * 
     * @return タイトル
     */
    public String[] getSpreadTitle() {
        String[] strArySpreadTitle = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        // Each master-driven name goes in the odd slot first because the even slot before it is
        // built from it plus word C00174. Without master data the default words are used. With
        // master data a missing name becomes "", and the even slot then holds the suffix word
        // alone.
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");
        strArySpreadTitle[7] = CMP_MST_MAP == null ? getWord("C00487") : Util.avoidNull(CMP_MST_MAP.get("CMP_HKM_NAME"));
        strArySpreadTitle[6] = strArySpreadTitle[7] + getWord("C00174");
        strArySpreadTitle[9] = CMP_MST_MAP == null ? getWord("C00024") : Util.avoidNull(CMP_MST_MAP.get("CMP_UKM_NAME"));
        strArySpreadTitle[8] = strArySpreadTitle[9] + getWord("C00174");
        strArySpreadTitle[10] = getWord("C00312");
        strArySpreadTitle[11] = getWord("C00573");
        strArySpreadTitle[12] = getWord("C00774");
        strArySpreadTitle[13] = getWord("C01554");
        strArySpreadTitle[14] = getWord("C00123");
        strArySpreadTitle[15] = getWord("C00665");
        StringBuffer sbTitle16 = new StringBuffer();
        sbTitle16.append(getWord("C00371"));
        sbTitle16.append(getWord("C00556"));
        strArySpreadTitle[16] = sbTitle16.toString();
        StringBuffer sbTitle17 = new StringBuffer();
        sbTitle17.append(getWord("C00080"));
        sbTitle17.append(getWord("C00123"));
        sbTitle17.append("(");
        sbTitle17.append(getWord("C00045"));
        sbTitle17.append(")");
        strArySpreadTitle[17] = sbTitle17.toString();
        StringBuffer sbTitle18 = new StringBuffer();
        sbTitle18.append(getWord("C00080"));
        sbTitle18.append(getWord("C00123"));

        strArySpreadTitle[18] = sbTitle18.toString();
        strArySpreadTitle[19] = getWord("C00674");
        StringBuffer sbTitle20 = new StringBuffer();
        sbTitle20.append(getWord("C00068"));
        sbTitle20.append(getWord("C00123"));
        sbTitle20.append("(");
        sbTitle20.append(getWord("C00045"));
        sbTitle20.append(")");
        strArySpreadTitle[20] = sbTitle20.toString();

        StringBuffer sbTitle21 = new StringBuffer();
        sbTitle21.append(getWord("C00068"));
        sbTitle21.append(getWord("C00123"));
        strArySpreadTitle[21] = sbTitle21.toString();

        strArySpreadTitle[22] = getWord("C01560");
        strArySpreadTitle[23] = getWord("C00119");
        strArySpreadTitle[24] = getWord("C00786");
        strArySpreadTitle[25] = getWord("C00408");
        strArySpreadTitle[26] = getWord("C00697");
        strArySpreadTitle[27] = getWord("C00246");

        // 管理1
        String str = "";
        // The fallback label for management item n is word C00094 followed by the digit n.
        str = getWord("C00094") + "1";
        strArySpreadTitle[29] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
        // 管理2
        str = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        // 管理3
        str = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        // 管理4
        str = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        // 管理5
        str = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        // 管理6
        str = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? str : Util.avoidNull(CMP_MST_MAP
            .get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        strArySpreadTitle[40] = getWord("C00431");
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP
            .get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP
            .get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP
            .get("CMP_HM_NAME_3"));
        strArySpreadTitle[44] = getWord("C00574");
        return strArySpreadTitle;
    }

    /**
     * 伝票日付：変更
     */
    protected void lostDtSlipDateFocus() {
        // 伝票日付
        String strDtSlipDate = this.getCalendarComponentValue(this.panel.dtSlipDate);
        // When isNullOrEmptySlipDate reports true, the method leaves before oldDtSlipDate and the
        // header and detail units are updated, so they keep the previous date.
        if (this.isNullOrEmptySlipDate()) {
            return;
        }

        // 伝票日付は変更した
        if (!("".equals(strDtSlipDate)) && !(this.oldDtSlipDate.equals(strDtSlipDate))) {
            // Runs only when the date actually changed. Because oldDtSlipDate starts as "", the
            // first non-empty date always triggers it.
            this.processClosingEntry();
        }

        // Recorded after processClosingEntry, so re-entering the same date does not run it again.
        this.oldDtSlipDate = strDtSlipDate;

        // ヘッダに設定する
        this.panel.ctrlHeaderItemUnit.getInputParameter().setSlipDate(strDtSlipDate);

        // 明細に設定する
        this.panel.ctrlDetailItemUnit.getInputParameter().setSlipDate(strDtSlipDate);

    }

    /**
     * Get Deta
     * 
     * @return 画面初期表示用マップ
     */
    protected Map getDeta() {
        addSendValues("FLAG", "INIT");
        addSendValues("KAI_CODE", getLoginUserCompanyCode());
        addSendValues("USR_CODE", getLoginUserID());
        addSendValues("PRG_ID", this.programId);
        try {
            request("GL0010InputCashFlowSlipListServlet");
        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        // The result is read even when the request threw, after the error has been reported.
        Map<String, String> map = getResult();
        return map;
    }

    /**
     * 外貨換算<br>
     * 
     * @param money
     * @param rate
     * @param date
     * @param curCode
     * @param kaiCode
     * @return 基軸通貨金額
     */
    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        String baseMoney = "";
        // No server round trip when the rate is null or empty or the currency is already the base
        // currency; the amount comes back unchanged.
        if (Util.isNullOrEmpty(rate) || this.baseCurrencyCode.equals(curCode)) {
            baseMoney = money;
        } else {
            try {
                addSendValues("FLAG", "convertForeign");
                addSendValues("kaiCode", kaiCode); // 会社コード
                addSendValues("slipDate", date); // 伝票日付
                addSendValues("baseCurCode", this.baseCurrencyCode); // 基軸通貨コード
                addSendValues("foreginCurCode", curCode); // 外貨コード
                addSendValues("money", String.valueOf(money)); // 金額
                addSendValues("rate", String.valueOf(rate)); // レート
                request("GL0010InputCashFlowSlipListServlet");
                Map<String, String> map = this.getResult();
                // A missing result becomes "" rather than null.
                baseMoney = Util.avoidNull(map.get("baseMoney")); // 基軸通貨換算額
            } catch (Exception e) {
                errorHandler(this.panel.getParentFrame(), e, "E00009");
                // Every statement that can throw comes before the assignment to baseMoney, so a
                // failed request returns "".
                return baseMoney;
            }
        }
        return baseMoney;
    }
}
