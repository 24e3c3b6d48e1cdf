package jp.co.zaltefen.trans.account.gl.ui;

import com.klg.jclass.table.JCCellRange;
import com.klg.jclass.table.data.JCVectorDataSource;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;
import java.util.Vector;
import jp.co.zaltefen.trans.common.client.TPanelCtrlBase;
import jp.co.zaltefen.trans.common.gui.TTable;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.common.util.Util;

/**
 * 振替伝票パターン入力パネルのコントローラ
 */
public class MG0270InputTransferSlipPatternListPanelCtrl extends TPanelCtrlBase {
    
    /** パネル */
    MG0270InputTransferSlipPatternListPanel panel;
    
    /** 会社マスタ情報を保存するMap */
    protected Map CMP_MST_MAP = null;
    
    /** 移動後の選択行番号 */
    protected String rowFlag = "";
    
    /** 基軸通貨コード */
    protected String baseCurrencyCode = "";
    
    /**
     * 振替伝票の借方貸方それぞれの合計差をチェックする。
     * @return 振替伝票の借方貸方それぞれの合計差が0の場合true、0以外はfalseを返す
     */
    protected boolean isZeroNumDifference() {

        // 振替伝票情報取得ベクタ
        Vector cells = panel.getDs().getCells();

        // 借方合計
        BigDecimal numDebitAmountTotal = new BigDecimal("0");
        // 借方消費税合計
        BigDecimal numLeftConsumptionTaxAmountTotal = new BigDecimal("0");
        // 貸方合計
        BigDecimal numCreditAmountTotal = new BigDecimal("0");
        // 貸方消費税合計
        BigDecimal numRightConsumptionTaxAmountTotal = new BigDecimal("0");
        // 合計差
        BigDecimal numDifference = new BigDecimal("0");
        // 借方の、区分が C00337 の行の消費税合計
        BigDecimal numLeftDifferenceTax = new BigDecimal("0");
        // 貸方の、区分が C00337 の行の消費税合計
        BigDecimal numRightDifferenceTax = new BigDecimal("0");
        // 作業用金額
        BigDecimal amount = new BigDecimal(0);
        // With no cell vector the difference stays zero and the slip counts as balanced. Rows
        // whose column 53 is neither "0" nor "1" add nothing to any total.
        if (cells != null) {
            Vector rowVector = null;
            for (int count = 0; count < cells.size(); count++) {
                rowVector = (Vector) cells.get(count);
                
                // 貸借区分が0（借方）の場合
                if ("0".equals(rowVector.get(53))) {
                    // 借方金額の合計
                    amount = new BigDecimal(convertBlankStringToZero(rowVector.get(18).toString().replaceAll(",", "")));
                    numDebitAmountTotal = numDebitAmountTotal.add(amount);
                    String kaiCode = rowVector.get(0).toString();
                    String curCode = rowVector.get(15).toString();
                    // A blank rate falls back to "1". Commas are removed before parsing, so
                    // "1,234.5" becomes 1234.5.
                    double rate = Double.valueOf(Util
                        .isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16).toString()
                        .replaceAll(",", ""));
                    // A blank row date falls back to the header slip date, formatted by
                    // DateUtil.toYMDHMSString.
                    String date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
                        .toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();
                    // Only the tax in column 19 goes through convertForeign; the amount in column
                    // 18 is added as entered. Each row not in the base currency costs one server
                    // request here.
                    amount = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));

                    // 借方消費税金額（基軸通貨換算）の合計
                    numLeftConsumptionTaxAmountTotal = numLeftConsumptionTaxAmountTotal.add(amount);
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numLeftDifferenceTax = numLeftDifferenceTax.add(amount);
                    }
                } 
                // 貸借区分が1（貸方）の場合
                else 
                if("1".equals(rowVector.get(53))) {
                    // 貸方金額の合計
                    amount = new BigDecimal(convertBlankStringToZero(rowVector.get(21).toString().replaceAll(",", "")));
                    numCreditAmountTotal = numCreditAmountTotal.add(amount);
                    String kaiCode = rowVector.get(0).toString();
                    String curCode = rowVector.get(15).toString();
                    double rate = Double.valueOf(Util
                        .isNullOrEmpty(rowVector.get(16).toString()) ? "1" : rowVector.get(16).toString()
                        .replaceAll(",", ""));
                    String date = Util.isNullOrEmpty(rowVector.get(40).toString()) ? DateUtil
                        .toYMDHMSString(panel.dtSlipDate.getValue()) : rowVector.get(40).toString();
                    // Credit rows read their tax from the same column 19 as debit rows; only the
                    // amount column differs, 21 instead of 18.
                    amount = new BigDecimal(convertForeign(convertBlankStringToZero(rowVector.get(19).toString()
                        .replaceAll(",", "")), rate, date, curCode, kaiCode));
                    // 貸方消費税金額（基軸通貨換算）の合計
                    numRightConsumptionTaxAmountTotal = numRightConsumptionTaxAmountTotal.add(amount);
                    if (rowVector.get(10).toString().equals(getWord("C00337"))) {
                        numRightDifferenceTax = numRightDifferenceTax.add(amount);
                    }
                }
            }
            // 合計差＝(借方合計＋借方の区分該当消費税合計)－(貸方合計＋貸方の区分該当消費税合計)
            amount = numDebitAmountTotal.add(numLeftDifferenceTax);
            // Only tax on rows whose column 10 shows the word for C00337 enters the difference.
            // Example: debit 1,000 plus such tax 80, against credit 1,080 with none, gives 1,080 -
            // 1,080 = 0, so the method returns true.
            amount = amount.subtract(numCreditAmountTotal);
            amount = amount.subtract(numRightDifferenceTax);
            numDifference = amount;
        }

        // 借方貸方の合計差が0の場合trueを返す
        if (numDifference.compareTo(new BigDecimal(0)) == 0) {
            return true;
        }
        // 借方貸方の合計差が0以外の場合falseを返す
        else {
            return false;
        }
    }
    
    /**
     * 固定枠部分の各列の幅を取得する。
     * @param sJournal 振替伝票のテーブル
     * @return 振替伝票の幅列配列
     */
    protected String[] getSpreadWidths(TTable sJournal) {
        // 振替伝票幅列
        String[] widths = new String[45];
        
        // Array positions do not follow table column order. Positions 0-13 hold columns 0-13,
        // 14-37 hold columns 18, 19, 21-39 and 41-43, and 38-44 hold columns 15, 16, 44, 14, 17,
        // 20 and 40. editColmnMap reads the array in this order.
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
        
        for (int i=0; i<45; i++) {
            // Turns a width reported as -1 into an empty string.
            widths[i] = widths[i].replaceAll("-1", "");
        }
        return widths;
    }
    
    /**
     * 固定枠部分の各列の幅を取得した配列を連想配列にする。名称未設定の列は幅を0にする。
     * @param widths 振替伝票の幅列配列
     * @return Map 連想配列
     */
    protected Map<String, String> editColmnMap(String[] widths) {
        // CMP_MST_MAP must be loaded before this call, since unlike getSpreadTitle there is no
        // null fallback here.
        Map<String, String> map = new HashMap<String, String>();

        map.put("WIDTH_00", widths[0]);
        map.put("WIDTH_01", widths[1]);
        map.put("WIDTH_02", widths[2]);
        map.put("WIDTH_03", widths[3]);
        map.put("WIDTH_04", widths[4]);
        map.put("WIDTH_05", widths[5]);
        map.put("WIDTH_06", widths[6]);
        map.put("WIDTH_07", widths[7]);
        // A column tied to an optional master name gets width "0" when that name is empty. This
        // covers the pair 8/9, the pairs 23/24 through 33/34, and the single columns 35-37.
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
        map.put("WIDTH_23", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[23]);
        map.put("WIDTH_24", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_1")) ? "0" : widths[24]);
        map.put("WIDTH_25", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[25]);
        map.put("WIDTH_26", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_2")) ? "0" : widths[26]);
        map.put("WIDTH_27", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[27]);
        map.put("WIDTH_28", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_3")) ? "0" : widths[28]);
        map.put("WIDTH_29", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[29]);
        map.put("WIDTH_30", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_4")) ? "0" : widths[30]);
        map.put("WIDTH_31", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[31]);
        map.put("WIDTH_32", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_5")) ? "0" : widths[32]);
        map.put("WIDTH_33", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[33]);
        map.put("WIDTH_34", Util.isNullOrEmpty(CMP_MST_MAP.get("KNR_NAME_6")) ? "0" : widths[34]);
        map.put("WIDTH_35", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_1")) ? "0" : widths[35]);
        map.put("WIDTH_36", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_2")) ? "0" : widths[36]);
        map.put("WIDTH_37", Util.isNullOrEmpty(CMP_MST_MAP.get("CMP_HM_NAME_3")) ? "0" : widths[37]);
        map.put("WIDTH_38", widths[38]);
        map.put("WIDTH_39", widths[39]);
        map.put("WIDTH_40", widths[40]);
        map.put("WIDTH_41", widths[41]);
        // Keys WIDTH_42 and WIDTH_43 are never set; array positions 42-44 go to WIDTH_44 through
        // WIDTH_46.
        map.put("WIDTH_44", widths[42]);
        map.put("WIDTH_45", widths[43]);
        map.put("WIDTH_46", widths[44]);
        
        return map;
    }
    
    /**
     * タイトル列の表示文字
     * @return 固定枠部分の各列タイトル
     */
    public String[] getSpreadTitle() {
        // The size 45 matches getSpreadWidths, and every slot 0-44 is filled below.
        String[] strArySpreadTitle = new String[45];
        strArySpreadTitle[0] = getWord("C00570");
        strArySpreadTitle[1] = getWord("C01052");
        strArySpreadTitle[2] = getWord("C00698");
        strArySpreadTitle[3] = getWord("C00467");
        // Each title at the higher index of a pair is set first, because the title below it is
        // built from it plus the word C00174. The same order holds for 7/6, 9/8 and 29/28 through
        // 39/38.
        strArySpreadTitle[5] = CMP_MST_MAP == null ? getWord("C00077") : Util.avoidNull(CMP_MST_MAP.get("CMP_KMK_NAME"));
        strArySpreadTitle[4] = strArySpreadTitle[5] + getWord("C00174");
        // The fallback word is used only when there is no company master. If the master lacks the
        // name, the avoidNull result is shown instead.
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
        strArySpreadTitle[16] = getWord("C00371") + getWord("C00556");
        StringBuffer sbTitle17 = new StringBuffer();
        sbTitle17.append(getWord("C00080")).append(getWord("C00123")).append("(").append(getWord("C00045")).append(")");
        strArySpreadTitle[17] = sbTitle17.toString();
        StringBuffer sbTitle18 = new StringBuffer();
        sbTitle18.append(getWord("C00080")).append(getWord("C00123"));
        strArySpreadTitle[18] = sbTitle18.toString();
        strArySpreadTitle[19] = getWord("C00674");
        StringBuffer sbTitle20 = new StringBuffer();
        sbTitle20.append(getWord("C00068")).append(getWord("C00123")).append("(").append(getWord("C00045")).append(")");
        strArySpreadTitle[20] = sbTitle20.toString();
        StringBuffer sbTitle21 = new StringBuffer();
        sbTitle21.append(getWord("C00068")).append(getWord("C00123"));
        strArySpreadTitle[21] = sbTitle21.toString();
        strArySpreadTitle[22] = getWord("C01560");
        
        strArySpreadTitle[23] = getWord("C00119");
        strArySpreadTitle[24] = getWord("C00786");
        
        strArySpreadTitle[25] = getWord("C00408");
        strArySpreadTitle[26] = getWord("C00697");
        strArySpreadTitle[27] = getWord("C00246");
        
        // 管理項目の既定タイトル
        String knrDefaultTitle = "";
        // The defaults are the word C00094 plus a digit 1 to 6, and apply only when CMP_MST_MAP is
        // null.
        knrDefaultTitle = getWord("C00094") + "1";
        strArySpreadTitle[29] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_1"));
        strArySpreadTitle[28] = strArySpreadTitle[29] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "2";
        strArySpreadTitle[31] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_2"));
        strArySpreadTitle[30] = strArySpreadTitle[31] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "3";
        strArySpreadTitle[33] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_3"));
        strArySpreadTitle[32] = strArySpreadTitle[33] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "4";
        strArySpreadTitle[35] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_4"));
        strArySpreadTitle[34] = strArySpreadTitle[35] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "5";
        strArySpreadTitle[37] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_5"));
        strArySpreadTitle[36] = strArySpreadTitle[37] + getWord("C00174");
        knrDefaultTitle = getWord("C00094") + "6";
        strArySpreadTitle[39] = CMP_MST_MAP == null ? knrDefaultTitle : Util.avoidNull(CMP_MST_MAP.get("KNR_NAME_6"));
        strArySpreadTitle[38] = strArySpreadTitle[39] + getWord("C00174");
        
        strArySpreadTitle[40] = getWord("C00431");
        strArySpreadTitle[41] = CMP_MST_MAP == null ? getWord("C01291") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_1"));
        strArySpreadTitle[42] = CMP_MST_MAP == null ? getWord("C01292") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_2"));
        strArySpreadTitle[43] = CMP_MST_MAP == null ? getWord("C01293") : Util.avoidNull(CMP_MST_MAP.get("CMP_HM_NAME_3"));
        strArySpreadTitle[44] = getWord("C00574");
        return strArySpreadTitle;
    }
    
    /**
     * 与えられたレートを使い、外貨金額を基軸通貨の金額に換算します。<br>
     * レートが空、または通貨が基軸通貨の場合は金額をそのまま返します
     * 
     * @param money 金額
     * @param rate レート
     * @param date 伝票日付
     * @param curCode 通貨コード
     * @param kaiCode 会社コード
     * @return 基軸通貨の金額
     */
    protected String convertForeign(String money, double rate, String date, String curCode, String kaiCode) {
        // 返却用金額
        String baseMoney = "";

        // Amounts in the base currency skip the server and come back unchanged.
        if (!Util.isNullOrEmpty(rate) && !baseCurrencyCode.equals(curCode)) {
            try {
                addSendValues("flag", "convertForeign");
                addSendValues("kaiCode", kaiCode);
                addSendValues("slipDate", date);
                addSendValues("baseCurCode", baseCurrencyCode);
                addSendValues("foreginCurCode", curCode);
                addSendValues("money", String.valueOf(money));
                // The rate is sent as String.valueOf of the double, so 110.5 travels as "110.5".
                addSendValues("rate", String.valueOf(rate));

                if (!request("MG0270InputTransferSlipPatternListServlet")) {
                    errorHandler(panel);
                }
                Map<String, String> map = getResult();

                baseMoney = Util.avoidNull(map.get("baseMoney"));

            } catch (Exception e) {
                errorHandler(panel.getParentFrame(), e, "E00009");
            }

            // If an exception was caught, baseMoney keeps its initial value and that is what is
            // returned.
            return baseMoney;
        }
        return money;
    }
    
    /**
     * 計上会社が置き換え可能かをチェックする。
     * 
     * @return 計上会社がログイン会社と同じ場合、またはサーバで存在フラグが0以外の場合true、それ以外はfalseを返す
     */
    protected boolean isAppropriateCompanyReplace() {

        try {
            // A planned company equal to the login company is accepted at once, with no server
            // request.
            String kaiCode = super.getLoginUserCompanyCode();

            // 計上会社コード
            String appropriateKaiCode = Util.avoidNull(panel.ctrlAppropriateCompany.getValue());

            // 計上会社がログイン会社と同じ場合
            if (kaiCode.equals(appropriateKaiCode)) {
                return true;
            }
            
            addSendValues("flag", "isAppropriateCompanyReplace");
            addSendValues("kaiCode", super.getLoginUserCompanyCode());
            addSendValues("appropriateKaiCode", appropriateKaiCode);
            // サーバ通信
            if (!request("MG0270InputTransferSlipPatternListServlet")) {
                errorHandler(panel);
            }

            Map<String, String> map = getResult();

            // Only an existFlag of exactly "0" rejects. Any other value, or no flag at all, counts
            // as replaceable.
            if (!"0".equals(map.get("existFlag"))) {
                return true;
            } 
            else {
                return false;
            }

        } catch (IOException e) {
            errorHandler(panel.getParentFrame(), e, "E00009");
        }
        
        // Reached only after an IOException has been reported, and the company is then treated as
        // replaceable.
        return true;
    }

    /**
     * 振替伝票の行を１行上げる。
     */
    public void btnUpActionPerformed() {
        // 選択行情報
        JCCellRange jcCellRange;
        
        // Needs at least one selected range. Only the first range's start row is moved.
        jcCellRange = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        // 選択行取得
        int startRow = jcCellRange.start_row;

        // Row 0 is already at the top.
        if (startRow == 0) {
            return;
        }
        
        Vector<Vector> cells = panel.getDs().getCells();
        // 一つ上の行と選択行の値取得
        Vector<String> currentRow1 = (Vector) panel.getDs().getCells().get(startRow - 1);
        Vector<String> currentRow2 = (Vector) panel.getDs().getCells().get(startRow);
        
        // Swapping the two row vectors in the cell list moves the whole row, every column
        // included.
        cells.set(startRow, currentRow1);
        cells.set(startRow - 1, currentRow2);

        // Records the moved row's new index as a string.
        rowFlag = String.valueOf(startRow - 1);

        // 一行上げ
        panel.ssJournal.setRowSelection(startRow - 1, startRow - 1);
        panel.ssJournal.setCurrentCell(startRow - 1, 0);

        // A row moved up from index 1 is now at the top, so Up is disabled. Down is always
        // possible after an upward move.
        if (startRow == 1) {
            panel.btnUp.setEnabled(false);
        }
        panel.btnDown.setEnabled(true);
    }
    
    /**
     * 振替伝票の行を１行下げる。
     */
    public void btnDownPerformed() {
        // 選択行情報
        JCCellRange jcCellRange;

        // Needs at least one selected range. Only the first range's start row is moved.
        jcCellRange = (JCCellRange) panel.ssJournal.getSelectedCells().toArray()[0];
        // 選択行取得
        int startRow = jcCellRange.start_row;

        JCVectorDataSource model = (JCVectorDataSource) panel.ssJournal.getDataSource();

        // The last row cannot move down. The row count is taken from the table's data source.
        if (startRow == model.getNumRows() - 1) {
            return;
        }
        
        Vector<Vector> cells = panel.getDs().getCells();
        // 一つ下の行と選択行の値取得
        Vector<String> currentRow1 = (Vector) panel.getDs().getCells().get(startRow + 1);
        Vector<String> currentRow2 = (Vector) panel.getDs().getCells().get(startRow);
        
        cells.set(startRow, currentRow1);
        cells.set(startRow + 1, currentRow2);

        rowFlag = String.valueOf(startRow + 1);
        // 一行下げ
        panel.ssJournal.setRowSelection(startRow + 1, startRow + 1);
        panel.ssJournal.setCurrentCell(startRow + 1, 0);

        // Example: with 5 rows, moving row 3 down puts it at index 4, the last row, so Down is
        // disabled.
        if (startRow == panel.ssJournal.getNumRows() - 2) {
            panel.btnDown.setEnabled(false);
        }
        panel.btnUp.setEnabled(true);
    }
    
}
