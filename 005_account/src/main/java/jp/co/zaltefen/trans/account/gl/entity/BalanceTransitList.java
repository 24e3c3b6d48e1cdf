/*
 * Holds one row of a balance-transition report as 42 text values: company and book identifiers,
 * aggregation settings, department, three code/name pairs, account names, twelve monthly amounts,
 * three period totals, currency, detail display names, a processing time and a record date. Every
 * value starts as an empty string and changes only through its setter or through reflectFromArray.
 * Nothing here validates, trims or converts a value, and amounts stay as text. toObjectArray
 * flattens the values into a list at fixed positions, and reflectFromArray reads them back from
 * the same positions, so the two must be edited together whenever a field is added, removed or
 * moved.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * The class is a mutable record with no locking, so one instance shared across threads needs
 * outside synchronization. A fresh instance returns "" from every getter rather than null. A null
 * passed to a setter is stored as is, and toString then prints it as "null" and toObjectArray
 * holds a null element.
 */
public class BalanceTransitList implements TInterfaceHasToObjectArray {

    // 会社コード
    private String kAI_CODE = "";

    // 略称
    private String kAI_NAME_S = "";

    // 帳簿コード
    private String kMT_CODE = "";

    // 帳簿略称
    private String kMT_NAME_S = "";

    // 集計期間
    private String oBJ_YEAR = "";

    // 集計区分名
    private String dPK_SSK = "";

    // 部門コード
    private String dEP_CODE = "";

    // 部門略称
    private String dEP_NAME = "";

    // 集計部門ﾌﾗｸﾞ名
    private String uDR_DEP = "";

    // 科目種別名
    private String kSN_KBN = "";

    // 業務区分
    private String dISP_LVL = "";

    // BS/PL作成区分
    private String uPD_KBN = "";

    // コード01
    private String kNR_CODE_1 = "";

    // コード名＿01
    private String kNR_NAME_1 = "";

    // コード02
    private String kNR_CODE_2 = "";

    // コード名＿02
    private String kNR_NAME_2 = "";

    // コード03
    private String kNR_CODE_3 = "";

    // コード名＿03
    private String kNR_NAME_3 = "";

    // 科目型名
    private String kMK_NAME = "";

    // 補助科目名
    private String hKM_NAME = "";

    // 内訳科目名
    private String uKM_NAME = "";

    // １月度
    private String tMP_1TUKI = "";

    // ２月度
    private String tMP_2TUKI = "";

    // ３月度
    private String tMP_3TUKI = "";

    // ４月度
    private String tMP_4TUKI = "";

    // ５月度
    private String tMP_5TUKI = "";

    // ６月度
    private String tMP_6TUKI = "";

    // ７月度
    private String tMP_7TUKI = "";

    // ８月度
    private String tMP_8TUKI = "";

    // ９月度
    private String tMP_9TUKI = "";

    // 10月度
    private String tMP_10TUKI = "";

    // 11月度
    private String tMP_11TUKI = "";

    // 12月度
    private String tMP_12TUKI = "";

    // 上期累計
    private String tMP_TUKI_SUM_1 = "";

    // 下期累計
    private String tMP_TUKI_SUM_2 = "";

    // 通期累計
    private String tMP_TUKI_SUM_3 = "";

    //通貨コード
    private String cUR_CODE = "";

    //明細表示用科目名
    private String dET_KMT_NAME = "";

    //明細表示用補助科目名
    private String dET_HKM_NAME = "";

    //明細表示用内訳科目名
    private String dET_UKM_NAME = "";

    //処理時間
    private String tIME = "";

    //レコード作成日
    private String pROCESSDATE = "";

    /**
     * 会社コード
     * @return 会社コード
     */
    public String getKAI_CODE() {
        // Position 0 in both toObjectArray and reflectFromArray, so this is the first element of
        // any list exchanged with this class.
        return kAI_CODE;
    }

    /**
     * 略称
     * @return 略称
     */
    public String getKAI_NAME_S() {
        return kAI_NAME_S;
    }

    /**
     * 帳簿コード
     * @return 帳簿コード
     */
    public String getKMT_CODE() {
        return kMT_CODE;
    }

    /**
     * 帳簿略称
     * @return 帳簿略称
     */
    public String getKMT_NAME_S() {
        return kMT_NAME_S;
    }

    /**
     * 集計期間
     * @return 集計期間
     */
    public String getOBJ_YEAR() {
        // Position 4 in the flattened list, after the company code, company name, book code and
        // book name.
        return oBJ_YEAR;
    }

    /**
     * 集計区分名
     * @return 集計区分名
     */
    public String getDPK_SSK() {
        return dPK_SSK;
    }

    /**
     * 部門コード
     * @return 部門コード
     */
    public String getDEP_CODE() {
        return dEP_CODE;
    }

    /**
     * 部門略称
     * @return 部門略称
     */
    public String getDEP_NAME() {
        return dEP_NAME;
    }

    /**
     * 集計部門ﾌﾗｸﾞ名
     * @return 集計部門ﾌﾗｸﾞ名
     */
    public String getUDR_DEP() {
        return uDR_DEP;
    }

    /**
     * 科目種別名
     * @return 科目種別名
     */
    public String getKSN_KBN() {
        return kSN_KBN;
    }

    /**
     * 業務区分
     * @return 業務区分
     */
    public String getDISP_LVL() {
        return dISP_LVL;
    }

    /**
     * BS/PL作成区分
     * @return BS/PL作成区分
     */
    public String getUPD_KBN() {
        return uPD_KBN;
    }

    /**
     * コード01
     * @return コード01
     */
    public String getKNR_CODE_1() {
        // The three code/name pairs sit at positions 12 to 17, each code immediately followed by
        // its name (code 1 at 12, name 1 at 13).
        return kNR_CODE_1;
    }

    /**
     * コード名＿01
     * @return コード名＿01
     */
    public String getKNR_NAME_1() {
        return kNR_NAME_1;
    }

    /**
     * コード02
     * @return コード02
     */
    public String getKNR_CODE_2() {
        return kNR_CODE_2;
    }

    /**
     * コード名＿02
     * @return コード名＿02
     */
    public String getKNR_NAME_2() {
        return kNR_NAME_2;
    }

    /**
     * コード03
     * @return コード03
     */
    public String getKNR_CODE_3() {
        return kNR_CODE_3;
    }

    /**
     * コード名＿03
     * @return コード名＿03
     */
    public String getKNR_NAME_3() {
        return kNR_NAME_3;
    }

    /**
     * 科目型名
     * @return 科目型名
     */
    public String getKMK_NAME() {
        // The account names sit at positions 18 to 20 in the order account type, sub-account,
        // breakdown account.
        return kMK_NAME;
    }

    /**
     * 補助科目名
     * @return 補助科目名
     */
    public String getHKM_NAME() {
        return hKM_NAME;
    }

    /**
     * 内訳科目名
     * @return 内訳科目名
     */
    public String getUKM_NAME() {
        return uKM_NAME;
    }

    /**
     * １月度
     * @return １月度
     */
    public String getTMP_1TUKI() {
        // Month 1 is at position 21 and the months run consecutively, so month n sits at 20 + n;
        // for example month 12 sits at 32.
        return tMP_1TUKI;
    }

    /**
     * ２月度
     * @return ２月度
     */
    public String getTMP_2TUKI() {
        return tMP_2TUKI;
    }

    /**
     * ３月度
     * @return ３月度
     */
    public String getTMP_3TUKI() {
        return tMP_3TUKI;
    }

    /**
     * ４月度
     * @return ４月度
     */
    public String getTMP_4TUKI() {
        return tMP_4TUKI;
    }

    /**
     * ５月度
     * @return ５月度
     */
    public String getTMP_5TUKI() {
        return tMP_5TUKI;
    }

    /**
     * ６月度
     * @return ６月度
     */
    public String getTMP_6TUKI() {
        return tMP_6TUKI;
    }

    /**
     * ７月度
     * @return ７月度
     */
    public String getTMP_7TUKI() {
        return tMP_7TUKI;
    }

    /**
     * ８月度
     * @return ８月度
     */
    public String getTMP_8TUKI() {
        return tMP_8TUKI;
    }

    /**
     * ９月度
     * @return ９月度
     */
    public String getTMP_9TUKI() {
        return tMP_9TUKI;
    }

    /**
     * 10月度
     * @return 10月度
     */
    public String getTMP_10TUKI() {
        return tMP_10TUKI;
    }

    /**
     * 11月度
     * @return 11月度
     */
    public String getTMP_11TUKI() {
        return tMP_11TUKI;
    }

    /**
     * 12月度
     * @return 12月度
     */
    public String getTMP_12TUKI() {
        // Month 12 is at position 32, the last of the monthly block before the period totals.
        return tMP_12TUKI;
    }

    /**
     * 上期累計
     * @return 上期累計
     */
    public String getTMP_TUKI_SUM_1() {
        // The totals at positions 33 to 35 are stored exactly as set or read. Nothing here
        // recomputes them from the monthly values, so changing a month through its setter leaves
        // the totals unchanged.
        return tMP_TUKI_SUM_1;
    }

    /**
     * 下期累計
     * @return 下期累計
     */
    public String getTMP_TUKI_SUM_2() {
        return tMP_TUKI_SUM_2;
    }

    /**
     * 通期累計
     * @return 通期累計
     */
    public String getTMP_TUKI_SUM_3() {
        return tMP_TUKI_SUM_3;
    }

    /**
     * @return 通貨コード
     */
    public String getCUR_CODE() {
        // Position 36, directly after the full-year total.
        return cUR_CODE;
    }

    /**
     * @return 明細表示用科目名
     */
    public String getDET_KMT_NAME() {
        // Position 37, the first of the three detail display names.
        return dET_KMT_NAME;
    }

    /**
     * @return 明細表示用補助科目名
     */
    public String getDET_HKM_NAME() {
        // toObjectArray puts this value at position 39, after the breakdown name, which is the
        // reverse of the order of these getters and their field declarations.
        return dET_HKM_NAME;
    }

    /**
     * @return 明細表示用内訳科目名
     */
    public String getDET_UKM_NAME() {
        // Position 38, ahead of the sub-account detail name. Keep this order in both list methods
        // rather than reordering it to match the declarations.
        return dET_UKM_NAME;
    }

    /**
     * @return 処理時間
     */
    public String getTIME() {
        // Position 40, the second to last position.
        return tIME;
    }

    /**
     * @return レコード作成日
     */
    public String getPROCESSDATE() {
        // Position 41, the last position, so a list passed to reflectFromArray needs at least 42
        // entries to reach this value.
        return pROCESSDATE;
    }

    /**
     * 会社コード
     * @param kAI_CODE 会社コード
     */
    public void setKAI_CODE(String kAI_CODE) {
        // Stores the argument as given. A null replaces the empty default and is passed on
        // unchanged by toObjectArray.
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * 略称
     * @param kAI_NAME_S 略称
     */
    public void setKAI_NAME_S(String kAI_NAME_S) {
        this.kAI_NAME_S = kAI_NAME_S;
    }

    /**
     * 帳簿コード
     * @param kMT_CODE 帳簿コード
     */
    public void setKMT_CODE(String kMT_CODE) {
        this.kMT_CODE = kMT_CODE;
    }

    /**
     * 帳簿略称
     * @param kMT_NAME_S 帳簿略称
     */
    public void setKMT_NAME_S(String kMT_NAME_S) {
        this.kMT_NAME_S = kMT_NAME_S;
    }

    /**
     * 集計期間
     * @param oBJ_YEAR 集計期間
     */
    public void setOBJ_YEAR(String oBJ_YEAR) {
        // Overwrites the value with no format check, so any text is accepted.
        this.oBJ_YEAR = oBJ_YEAR;
    }

    /**
     * 集計区分名
     * @param dPK_SSK 集計区分名
     */
    public void setDPK_SSK(String dPK_SSK) {
        this.dPK_SSK = dPK_SSK;
    }

    /**
     * 部門コード
     * @param dEP_CODE 部門コード
     */
    public void setDEP_CODE(String dEP_CODE) {
        this.dEP_CODE = dEP_CODE;
    }

    /**
     * 部門略称
     * @param dEP_NAME 部門略称
     */
    public void setDEP_NAME(String dEP_NAME) {
        this.dEP_NAME = dEP_NAME;
    }

    /**
     * 集計部門ﾌﾗｸﾞ名
     * @param uDR_DEP 集計部門ﾌﾗｸﾞ名
     */
    public void setUDR_DEP(String uDR_DEP) {
        this.uDR_DEP = uDR_DEP;
    }

    /**
     * 科目種別名
     * @param kSN_KBN 科目種別名
     */
    public void setKSN_KBN(String kSN_KBN) {
        this.kSN_KBN = kSN_KBN;
    }

    /**
     * 業務区分
     * @param dISP_LVL 業務区分
     */
    public void setDISP_LVL(String dISP_LVL) {
        this.dISP_LVL = dISP_LVL;
    }

    /**
     * BS/PL作成区分
     * @param uPD_KBN BS/PL作成区分
     */
    public void setUPD_KBN(String uPD_KBN) {
        this.uPD_KBN = uPD_KBN;
    }

    /**
     * コード01
     * @param kNR_CODE_1 コード01
     */
    public void setKNR_CODE_1(String kNR_CODE_1) {
        this.kNR_CODE_1 = kNR_CODE_1;
    }

    /**
     * コード名＿01
     * @param kNR_NAME_1 コード名＿01
     */
    public void setKNR_NAME_1(String kNR_NAME_1) {
        this.kNR_NAME_1 = kNR_NAME_1;
    }

    /**
     * コード02
     * @param kNR_CODE_2 コード02
     */
    public void setKNR_CODE_2(String kNR_CODE_2) {
        this.kNR_CODE_2 = kNR_CODE_2;
    }

    /**
     * コード名＿02
     * @param kNR_NAME_2 コード名＿02
     */
    public void setKNR_NAME_2(String kNR_NAME_2) {
        this.kNR_NAME_2 = kNR_NAME_2;
    }

    /**
     * コード03
     * @param kNR_CODE_3 コード03
     */
    public void setKNR_CODE_3(String kNR_CODE_3) {
        this.kNR_CODE_3 = kNR_CODE_3;
    }

    /**
     * コード名＿03
     * @param kNR_NAME_3 コード名＿03
     */
    public void setKNR_NAME_3(String kNR_NAME_3) {
        this.kNR_NAME_3 = kNR_NAME_3;
    }

    /**
     * 科目型名
     * @param kMK_NAME 科目型名
     */
    public void setKMK_NAME(String kMK_NAME) {
        this.kMK_NAME = kMK_NAME;
    }

    /**
     * 補助科目名
     * @param hKM_NAME 補助科目名
     */
    public void setHKM_NAME(String hKM_NAME) {
        this.hKM_NAME = hKM_NAME;
    }

    /**
     * 内訳科目名
     * @param uKM_NAME 内訳科目名
     */
    public void setUKM_NAME(String uKM_NAME) {
        this.uKM_NAME = uKM_NAME;
    }

    /**
     * １月度
     * @param tMP_1TUKI １月度
     */
    public void setTMP_1TUKI(String tMP_1TUKI) {
        // The monthly setters do not touch the three period totals, so callers that change a month
        // must also set the matching totals themselves.
        this.tMP_1TUKI = tMP_1TUKI;
    }

    /**
     * ２月度
     * @param tMP_2TUKI ２月度
     */
    public void setTMP_2TUKI(String tMP_2TUKI) {
        this.tMP_2TUKI = tMP_2TUKI;
    }

    /**
     * ３月度
     * @param tMP_3TUKI ３月度
     */
    public void setTMP_3TUKI(String tMP_3TUKI) {
        this.tMP_3TUKI = tMP_3TUKI;
    }

    /**
     * ４月度
     * @param tMP_4TUKI ４月度
     */
    public void setTMP_4TUKI(String tMP_4TUKI) {
        this.tMP_4TUKI = tMP_4TUKI;
    }

    /**
     * ５月度
     * @param tMP_5TUKI ５月度
     */
    public void setTMP_5TUKI(String tMP_5TUKI) {
        this.tMP_5TUKI = tMP_5TUKI;
    }

    /**
     * ６月度
     * @param tMP_6TUKI ６月度
     */
    public void setTMP_6TUKI(String tMP_6TUKI) {
        this.tMP_6TUKI = tMP_6TUKI;
    }

    /**
     * ７月度
     * @param tMP_7TUKI ７月度
     */
    public void setTMP_7TUKI(String tMP_7TUKI) {
        this.tMP_7TUKI = tMP_7TUKI;
    }

    /**
     * ８月度
     * @param tMP_8TUKI ８月度
     */
    public void setTMP_8TUKI(String tMP_8TUKI) {
        this.tMP_8TUKI = tMP_8TUKI;
    }

    /**
     * ９月度
     * @param tMP_9TUKI ９月度
     */
    public void setTMP_9TUKI(String tMP_9TUKI) {
        this.tMP_9TUKI = tMP_9TUKI;
    }

    /**
     * 10月度
     * @param tMP_10TUKI 10月度
     */
    public void setTMP_10TUKI(String tMP_10TUKI) {
        this.tMP_10TUKI = tMP_10TUKI;
    }

    /**
     * 11月度
     * @param tMP_11TUKI 11月度
     */
    public void setTMP_11TUKI(String tMP_11TUKI) {
        this.tMP_11TUKI = tMP_11TUKI;
    }

    /**
     * 12月度
     * @param tMP_12TUKI 12月度
     */
    public void setTMP_12TUKI(String tMP_12TUKI) {
        this.tMP_12TUKI = tMP_12TUKI;
    }

    /**
     * 上期累計
     * @param tMP_TUKI_SUM_1 上期累計
     */
    public void setTMP_TUKI_SUM_1(String tMP_TUKI_SUM_1) {
        // Sets only the stored total; it is not checked against the monthly values.
        this.tMP_TUKI_SUM_1 = tMP_TUKI_SUM_1;
    }

    /**
     * 下期累計
     * @param tMP_TUKI_SUM_2 下期累計
     */
    public void setTMP_TUKI_SUM_2(String tMP_TUKI_SUM_2) {
        this.tMP_TUKI_SUM_2 = tMP_TUKI_SUM_2;
    }

    /**
     * 通期累計
     * @param tMP_TUKI_SUM_3 通期累計
     */
    public void setTMP_TUKI_SUM_3(String tMP_TUKI_SUM_3) {
        this.tMP_TUKI_SUM_3 = tMP_TUKI_SUM_3;
    }
    
    /**
     * @param dET_KMT_NAME 明細表示用科目名
     */
    public void setDET_KMT_NAME(String dET_KMT_NAME) {
        // Only sets the value. Its list position (37) is decided by toObjectArray and
        // reflectFromArray, not by the order of the setters.
        this.dET_KMT_NAME = dET_KMT_NAME;
    }

    /**
     * @param dET_HKM_NAME 明細表示用補助科目名
     */
    public void setDET_HKM_NAME(String dET_HKM_NAME) {
        this.dET_HKM_NAME = dET_HKM_NAME;
    }

    /**
     * @param dET_UKM_NAME 明細表示用内訳科目名
     */
    public void setDET_UKM_NAME(String dET_UKM_NAME) {
        this.dET_UKM_NAME = dET_UKM_NAME;
    }

    /**
     * @param cUR_CODE 通貨コード
     */
    public void setCUR_CODE(String cUR_CODE) {
        this.cUR_CODE = cUR_CODE;
    }

    /**
     * @param tIME 処理時間
     */
    public void setTIME(String tIME) {
        // No format is imposed; the value is stored and read back as plain text.
        this.tIME = tIME;
    }

    /**
     * @param pROCESSDATE レコード作成日
     */
    public void setPROCESSDATE(String pROCESSDATE) {
        // Stores the text as given; no date parsing happens here.
        this.pROCESSDATE = pROCESSDATE;
    }

    /**
     * 内容を文字列で表示
     * @return 内容の文字列
     */
    @Override
    public String toString() {
        // Builds one text line from the fields, starting with the company code and following the
        // same order toObjectArray uses.
        StringBuffer buff = new StringBuffer("");
        // The empty prefix keeps a separator from appearing before the first value. From here each
        // value is preceded by "/", so a company code "01", name "A" and an empty book code and
        // book name give a line beginning "01/A//".
        buff.append("").append(this.kAI_CODE);
        buff.append("/").append(this.kAI_NAME_S);
        buff.append("/").append(this.kMT_CODE);
        buff.append("/").append(this.kMT_NAME_S);
        buff.append("/").append(this.oBJ_YEAR);
        buff.append("/").append(this.dPK_SSK);
        buff.append("/").append(this.dEP_CODE);
        buff.append("/").append(this.dEP_NAME);
        buff.append("/").append(this.uDR_DEP);
        buff.append("/").append(this.kSN_KBN);
        buff.append("/").append(this.dISP_LVL);
        buff.append("/").append(this.uPD_KBN);
        buff.append("/").append(this.kNR_CODE_1);
        buff.append("/").append(this.kNR_NAME_1);
        buff.append("/").append(this.kNR_CODE_2);
        buff.append("/").append(this.kNR_NAME_2);
        buff.append("/").append(this.kNR_CODE_3);
        buff.append("/").append(this.kNR_NAME_3);
        buff.append("/").append(this.kMK_NAME);
        buff.append("/").append(this.hKM_NAME);
        buff.append("/").append(this.uKM_NAME);
        // The twelve monthly values follow in month order, then the three totals.
        buff.append("/").append(this.tMP_1TUKI);
        buff.append("/").append(this.tMP_2TUKI);
        buff.append("/").append(this.tMP_3TUKI);
        buff.append("/").append(this.tMP_4TUKI);
        buff.append("/").append(this.tMP_5TUKI);
        buff.append("/").append(this.tMP_6TUKI);
        buff.append("/").append(this.tMP_7TUKI);
        buff.append("/").append(this.tMP_8TUKI);
        buff.append("/").append(this.tMP_9TUKI);
        buff.append("/").append(this.tMP_10TUKI);
        buff.append("/").append(this.tMP_11TUKI);
        buff.append("/").append(this.tMP_12TUKI);
        buff.append("/").append(this.tMP_TUKI_SUM_1);
        buff.append("/").append(this.tMP_TUKI_SUM_2);
        buff.append("/").append(this.tMP_TUKI_SUM_3);
        buff.append("/").append(this.cUR_CODE);
        // The breakdown detail name is printed before the sub-account detail name, matching the
        // list order rather than the declaration order.
        buff.append("/").append(this.dET_KMT_NAME);
        buff.append("/").append(this.dET_UKM_NAME);
        buff.append("/").append(this.dET_HKM_NAME);
        buff.append("").append(this.tIME);
        buff.append("").append(this.pROCESSDATE);
        buff.append("");

        // Every call builds a new string from the current values; nothing is cached.
        return buff.toString();
    }

    /**
     * クラスの中身を列挙に落とし込む
     * 
     * @return 列挙
     */
    public List<Object> toObjectArray() {

        // A new list is built on each call, so adding or removing elements in it does not affect
        // this object's fields.
        List<Object> list = new ArrayList<Object>();

        // The list positions fixed here are the ones reflectFromArray reads. Inserting a value
        // anywhere shifts every later position on both sides.
        list.add(this.kAI_CODE);
        list.add(this.kAI_NAME_S);
        list.add(this.kMT_CODE);
        list.add(this.kMT_NAME_S);
        list.add(this.oBJ_YEAR);
        list.add(this.dPK_SSK);
        list.add(this.dEP_CODE);
        list.add(this.dEP_NAME);
        list.add(this.uDR_DEP);
        list.add(this.kSN_KBN);
        list.add(this.dISP_LVL);
        list.add(this.uPD_KBN);
        // Positions 12 to 17 hold the three code/name pairs, each code followed by its name.
        list.add(this.kNR_CODE_1);
        list.add(this.kNR_NAME_1);
        list.add(this.kNR_CODE_2);
        list.add(this.kNR_NAME_2);
        list.add(this.kNR_CODE_3);
        list.add(this.kNR_NAME_3);
        list.add(this.kMK_NAME);
        list.add(this.hKM_NAME);
        list.add(this.uKM_NAME);
        // Positions 21 to 32 hold months 1 to 12; for example month 7 lands at 20 + 7 = 27.
        list.add(this.tMP_1TUKI);
        list.add(this.tMP_2TUKI);
        list.add(this.tMP_3TUKI);
        list.add(this.tMP_4TUKI);
        list.add(this.tMP_5TUKI);
        list.add(this.tMP_6TUKI);
        list.add(this.tMP_7TUKI);
        list.add(this.tMP_8TUKI);
        list.add(this.tMP_9TUKI);
        list.add(this.tMP_10TUKI);
        list.add(this.tMP_11TUKI);
        list.add(this.tMP_12TUKI);
        // Positions 33 to 35 hold the three totals in the same order as their getters.
        list.add(this.tMP_TUKI_SUM_1);
        list.add(this.tMP_TUKI_SUM_2);
        list.add(this.tMP_TUKI_SUM_3);
        // Position 36 holds the currency code.
        list.add(this.cUR_CODE);
        list.add(this.dET_KMT_NAME);
        // The breakdown detail name goes to position 38 and the sub-account detail name to 39, the
        // same order reflectFromArray expects.
        list.add(this.dET_UKM_NAME);
        list.add(this.dET_HKM_NAME);
        list.add(this.tIME);
        list.add(this.pROCESSDATE);

        // The returned list always has exactly 42 elements, positions 0 to 41.
        return list;
    }

    /**
     * 列挙データをクラスの中身に落とし込む
     * 
     * @param objList 構成要素
     */
    public void reflectFromArray(List<String> objList) {

        // Each value is read with List.get in turn. A list shorter than 42 entries throws
        // IndexOutOfBoundsException partway, after earlier fields are already overwritten: with 10
        // entries, positions 0 to 9 are copied and everything from dISP_LVL onward keeps its old
        // value. A null list throws before any field changes, and entries past position 41 are
        // ignored.
        this.kAI_CODE = objList.get(0);
        this.kAI_NAME_S = objList.get(1);
        this.kMT_CODE = objList.get(2);
        this.kMT_NAME_S = objList.get(3);
        this.oBJ_YEAR = objList.get(4);
        this.dPK_SSK = objList.get(5);
        this.dEP_CODE = objList.get(6);
        this.dEP_NAME = objList.get(7);
        this.uDR_DEP = objList.get(8);
        this.kSN_KBN = objList.get(9);
        this.dISP_LVL = objList.get(10);
        this.uPD_KBN = objList.get(11);
        // Positions 12 to 17 must alternate code and name in the same pattern toObjectArray
        // writes.
        this.kNR_CODE_1 = objList.get(12);
        this.kNR_NAME_1 = objList.get(13);
        this.kNR_CODE_2 = objList.get(14);
        this.kNR_NAME_2 = objList.get(15);
        this.kNR_CODE_3 = objList.get(16);
        this.kNR_NAME_3 = objList.get(17);
        this.kMK_NAME = objList.get(18);
        this.hKM_NAME = objList.get(19);
        this.uKM_NAME = objList.get(20);
        // Month n is read from position 20 + n, so month 1 comes from 21 and month 12 from 32.
        this.tMP_1TUKI = objList.get(21);
        this.tMP_2TUKI = objList.get(22);
        this.tMP_3TUKI = objList.get(23);
        this.tMP_4TUKI = objList.get(24);
        this.tMP_5TUKI = objList.get(25);
        this.tMP_6TUKI = objList.get(26);
        this.tMP_7TUKI = objList.get(27);
        this.tMP_8TUKI = objList.get(28);
        this.tMP_9TUKI = objList.get(29);
        this.tMP_10TUKI = objList.get(30);
        this.tMP_11TUKI = objList.get(31);
        this.tMP_12TUKI = objList.get(32);
        // The totals are copied as given, with no check against the monthly values just read.
        this.tMP_TUKI_SUM_1 = objList.get(33);
        this.tMP_TUKI_SUM_2 = objList.get(34);
        this.tMP_TUKI_SUM_3 = objList.get(35);
        this.cUR_CODE = objList.get(36);
        this.dET_KMT_NAME = objList.get(37);
        // Position 38 fills the breakdown detail name and 39 the sub-account detail name,
        // mirroring toObjectArray so that a round trip restores each value to its own field.
        this.dET_UKM_NAME = objList.get(38);
        this.dET_HKM_NAME = objList.get(39);
        this.tIME = objList.get(40);
        // The last read uses position 41, which is why at least 42 entries are needed for the call
        // to finish.
        this.pROCESSDATE = objList.get(41);
    }
}
