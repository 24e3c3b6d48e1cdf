package jp.co.zaltefen.trans.account.pc.common.ui;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import jp.co.zaltefen.trans.common.util.Util;

/**
 * ER含む会社情報
 */
public class PCCompanyInfo {

    /**
     * 決算入区分 年次
     */
    public static final int KSN_NYU_KBN_FULLYEAR = 0;

    /**
     * 決算入区分 半年
     */
    public static final int KSN_NYU_KBN_HALFYEAR = 1;

    /**
     * 決算入区分 四半期
     */
    public static final int KSN_NYU_KBN_QUARTER = 2;

    /** 区分ON */
    private static final String KBN_ON = "1";

    /** データ保持Map */
    protected Map<String, String> data;

    /**
     * データを設定.
     * @param data 会社情報データ
     */
    protected void set(Map<String, String> data) {
        // Keeps the caller's map itself rather than a copy. Every getter reads it on each call, so
        // a later set replaces what they return. Before the first set, data is null and every
        // getter throws NullPointerException.
        this.data = data;
    }

    /** 小数点 */
    public int getDecKeta() {
        return Util.avoidNullAsInt(this.data.get("DEC_KETA"));
    }

    /**
     * 会社通貨を取得.
     * @return String 会社通貨.
     */
    public String getCurrencyCode() {
        return Util.avoidNull(data.get("CUR_CODE"));
    }

    /**
     * 補助項目名を取得.
     * @return String 補助項目名.
     */
    public String getSubItemName() {
        return Util.avoidNull(data.get("CMP_HKM_NAME"));
    }

    /**
     * 内訳項目名を取得.
     * @return String 内訳項目名.
     */
    public String getBreakDownItemName() {
        return Util.avoidNull(data.get("CMP_UKM_NAME"));
    }

    /**
     * 補助項目使用区分を返す.
     * @return boolean 区分..
     */
    public boolean isUseSubItem() {
        // Only the exact string "1" counts as in use. Any other stored value gives false.
        return KBN_ON.equals(Util.avoidNull(data.get("CMP_HKM_KBN")));
    }

    /**
     * 内訳項目使用区分を返す.
     * @return boolean 区分..
     */
    public boolean isUseBreakDownItem() {
        return KBN_ON.equals(Util.avoidNull(data.get("CMP_UKM_KBN")));
    }

    /**
    * セグメント1名称を取得.
    * @return String セグメント1名称.
    */
    public String getSegment1Name() {
        return Util.avoidNull(data.get("KNR_NAME_1"));
    }

    /**
     * セグメント2名称を取得.
     * @return String セグメント2名称.
     */
    public String getSegment2Name() {
        return Util.avoidNull(data.get("KNR_NAME_2"));
    }

    /**
     * セグメント3名称を取得.
     * @return String セグメント3名称.
     */
    public String getSegment3Name() {
        return Util.avoidNull(data.get("KNR_NAME_3"));
    }

    /**
     * セグメント1使用区分を返す.
     * @return boolean セグメント1使用区分.
     */
    public boolean isUseSegment1() {
        return KBN_ON.equals(Util.avoidNull(data.get("KNR_KBN_1")));
    }

    /**
     * セグメント2使用区分を返す.
     * @return boolean セグメント2使用区分.
     */
    public boolean isUseSegment2() {
        return KBN_ON.equals(Util.avoidNull(data.get("KNR_KBN_2")));
    }

    /**
     * セグメント3使用区分を返す.
     * @return boolean セグメント3使用区分.
     */
    public boolean isUseSegment3() {
        return KBN_ON.equals(Util.avoidNull(data.get("KNR_KBN_3")));
    }

    /**
     * 決算月のリストを返す.
     * 
     * @return 決算月のリスト
     */
    public List<Integer> getAccountingMonthList() {

        // A missing or empty KSN_NYU_KBN becomes -1 and falls through to the quarterly default. A
        // non-numeric value throws NumberFormatException.
        Object obj = data.get("KSN_NYU_KBN");
        int ksnNyuKbn = Util.isNullOrEmpty(obj) ? -1 : Integer.parseInt(Util.avoidNull(obj));

        List<Integer> list = new LinkedList<Integer>();

        // Full year gives [12] and half year gives [6, 12]. Quarter (2), -1 and any other value
        // give [3, 6, 9, 12]. Each call builds a new list.
        switch (ksnNyuKbn) {

            case KSN_NYU_KBN_FULLYEAR:
                list.add(12);
                break;

            case KSN_NYU_KBN_HALFYEAR:
                list.add(6);
                list.add(12);
                break;

            default:
                list.add(3);
                list.add(6);
                list.add(9);
                list.add(12);
        }

        return list;
    }

}
