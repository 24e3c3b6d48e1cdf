/*
 * Holds one row of a balance comparison listing as 44 string fields and converts it among three
 * forms: named getters and setters, a 44-slot positional list, and a "/"-joined string.
 * toObjectArray and reflectFromArray use the same slot layout (0 to 43), so a list from the first,
 * once its elements are passed as strings, restores the same field values through the second.
 * toString writes the same slots in the same order with "/" between them. The slot order differs
 * from field declaration order in several places, so moving or adding a field means editing all
 * three methods together. Nothing is computed or validated here; amounts and differences arrive
 * already formatted by the caller.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 残高比較リストEntityクラス
 */
public class BalanceCompareList implements TInterfaceHasToObjectArray {

    /**
     * コンストラクタ
     */
    public BalanceCompareList() {
        // 処理なし
    }

    /**
     * Every field starts as "" rather than null, so a new instance yields empty slots in toString
     * and empty strings in toObjectArray; only a setter or reflectFromArray can put null into a
     * field.
     */
    private String KAI_CODE = ""; // 会社ｺｰﾄﾞ

    private String KAI_NAME_S = "";// 会社名（略称）

    private String KMT_CODE = "";// 科目体系ｺｰﾄﾞ

    private String KMT_NAME_S = "";// 科目体系名（略称）

    private String STR_DATE = "";// 開始日付

    private String END_DATE = "";// 終了日付

    private String DPK_SSK = "";// 組織コード

    private String DEP_CODE = "";// 部門コード

    private String DEP_NAME = "";// 部門名

    private String UDR_DEP = "";// 下部部門

    private String KSN_KBN = "";// 決算区分

    private String DISP_LVL = "";// 表示用レベル

    private String UPD_KBN = "";// 更新区分

    private String KNR_CODE_1 = "";// 管理ｺｰﾄﾞ1

    private String KNR_NAME_1 = "";// 管理名称1

    private String KNR_CODE_2 = "";// 管理ｺｰﾄﾞ2

    private String KNR_NAME_2 = "";// 管理名称2

    private String KNR_CODE_3 = "";// 管理ｺｰﾄﾞ3

    private String KNR_NAME_3 = "";// 管理名称3

    /**
     * The three code fields KMK_CODE, HKM_CODE and UKM_CODE are declared beside their names, but
     * in the positional layouts the names take slots 19 to 21 and the codes take the last slots,
     * 41 to 43.
     */
    private String KMK_CODE = "";// 科目ｺｰﾄﾞ

    private String KMK_NAME = "";// 科目名称

    private String HKM_CODE = "";// 補助科目ｺｰﾄﾞ

    private String HKM_NAME = "";// 補助科目名称

    private String UKM_CODE = "";// 内訳科目ｺｰﾄﾞ

    private String UKM_NAME = "";// 内訳科目名称

    /**
     * Amounts are kept as String and never parsed or added inside this class, so sign, separators
     * and decimal places are whatever the caller set.
     */
    private String MON_JSK = "";// 当月実績金額

    private String BY_MON_JSK = "";// 前年同月実績金額

    /**
     * MON_SAI is not derived from MON_JSK and BY_MON_JSK anywhere in this class; it stays ""
     * unless a setter or reflectFromArray assigns it, and the same holds for ADD_SAI and the other
     * difference fields.
     */
    private String MON_SAI = "";// 当月差異

    private String BY_MON_COM = "";// 前年同月差異

    private String NY_ADD_JSK = "";// 年度累計

    private String BY_ADD_JSK = "";// 前年度累計

    private String ADD_SAI = "";// 累計差異

    private String BY_ADD_COM = "";// 前年度累計差異

    private String CUR_CODE = "";// 通貨コード

    /**
     * The declaration order here is KMT, HKM, UKM, but in all three positional methods
     * DET_UKM_NAME takes slot 32 and DET_HKM_NAME slot 33.
     */
    private String DET_KMT_NAME = "";// 明細科目名称

    private String DET_HKM_NAME = "";// 明細補助科目名称

    private String DET_UKM_NAME = "";// 明細内訳科目名

    private String DISP_LVL2 = "";// 表示用レベル2

    /**
     * The three column indexes are stored as text, with no numeric conversion or range check in
     * this class.
     */
    private String COL_INDEX1 = "";// 予算のインデックス

    private String COL_INDEX2 = "";// 当月のインデックス

    private String COL_INDEX3 = "";// 累計のインデックス

    private String TIME = "";// タイム

    /**
     * PROCESSDATE takes slot 39 and CMP_CUR_MST slot 40 in the positional layouts, matching this
     * declaration order even though their setters appear in the reverse order.
     */
    private String PROCESSDATE = "";// 処理年月

    private String CMP_CUR_MST = "";// 会社マスタ通貨コード

    /**
     * @return 会社ｺｰﾄﾞを戻します。
     */
    public String getKAI_CODE() {
        // Returns "" until a value is set, because of the field initializer; the getters in this
        // class add no conversion or defaulting of their own.
        return KAI_CODE;
    }

    /**
     * @return 会社名（略称）を戻します。
     */
    public String getKAI_NAME_S() {
        return KAI_NAME_S;
    }

    /**
     * @return 科目体系ｺｰﾄﾞを戻します。
     */
    public String getKMT_CODE() {
        return KMT_CODE;
    }

    /**
     * @return 科目体系名（略称）を戻します。
     */
    public String getKMT_NAME_S() {
        return KMT_NAME_S;
    }

    /**
     * @return 開始日付を戻します。
     */
    public String getSTR_DATE() {
        return STR_DATE;
    }

    /**
     * @return 終了日付を戻します。
     */
    public String getEND_DATE() {
        return END_DATE;
    }

    /**
     * @return 組織コードを戻します。
     */
    public String getDPK_SSK() {
        return DPK_SSK;
    }

    /**
     * @return 部門コードを戻します。
     */
    public String getDEP_CODE() {
        return DEP_CODE;
    }

    /**
     * @return 部門名を戻します。
     */
    public String getDEP_NAME() {
        return DEP_NAME;
    }

    /**
     * @return 下部部門を戻します。
     */
    public String getUDR_DEP() {
        return UDR_DEP;
    }

    /**
     * @return 決算区分を戻します。
     */
    public String getKSN_KBN() {
        return KSN_KBN;
    }

    /**
     * @return 表示用レベルを戻します。
     */
    public String getDISP_LVL() {
        return DISP_LVL;
    }

    /**
     * @return 更新区分を戻します。
     */
    public String getUPD_KBN() {
        return UPD_KBN;
    }

    /**
     * @return 管理ｺｰﾄﾞ1を戻します。
     */
    public String getKNR_CODE_1() {
        return KNR_CODE_1;
    }

    /**
     * @return 管理名称1を戻します。
     */
    public String getKNR_NAME_1() {
        return KNR_NAME_1;
    }

    /**
     * @return 管理ｺｰﾄﾞ2を戻します。
     */
    public String getKNR_CODE_2() {
        return KNR_CODE_2;
    }

    /**
     * @return 管理名称2を戻します。
     */
    public String getKNR_NAME_2() {
        return KNR_NAME_2;
    }

    /**
     * @return 管理ｺｰﾄﾞ3を戻します。
     */
    public String getKNR_CODE_3() {
        return KNR_CODE_3;
    }

    /**
     * @return 管理名称3を戻します。
     */
    public String getKNR_NAME_3() {
        return KNR_NAME_3;
    }

    /**
     * @return 科目ｺｰﾄﾞを戻します。
     */
    public String getKMK_CODE() {
        return KMK_CODE;
    }

    /**
     * @return 科目名称を戻します。
     */
    public String getKMK_NAME() {
        return KMK_NAME;
    }

    /**
     * @return 補助科目ｺｰﾄﾞを戻します。
     */
    public String getHKM_CODE() {
        return HKM_CODE;
    }

    /**
     * @return 補助科目名称を戻します。
     */
    public String getHKM_NAME() {
        return HKM_NAME;
    }

    /**
     * @return 内訳科目ｺｰﾄﾞを戻します。
     */
    public String getUKM_CODE() {
        return UKM_CODE;
    }

    /**
     * @return 内訳科目名称を戻します。
     */
    public String getUKM_NAME() {
        return UKM_NAME;
    }

    /**
     * @return 当月実績金額を戻します。
     */
    public String getMON_JSK() {
        return MON_JSK;
    }

    /**
     * @return 前年同月実績金額を戻します。
     */
    public String getBY_MON_JSK() {
        return BY_MON_JSK;
    }

    /**
     * @return 当月差異を戻します。
     */
    public String getMON_SAI() {
        return MON_SAI;
    }

    /**
     * @return 前年同月差異を戻します。
     */
    public String getBY_MON_COM() {
        return BY_MON_COM;
    }

    /**
     * @return 年度累計を戻します。
     */
    public String getNY_ADD_JSK() {
        return NY_ADD_JSK;
    }

    /**
     * @return 前年度累計を戻します。
     */
    public String getBY_ADD_JSK() {
        return BY_ADD_JSK;
    }

    /**
     * @return 累計差異を戻します。
     */
    public String getADD_SAI() {
        return ADD_SAI;
    }

    /**
     * @return 前年度累計差異を戻します。
     */
    public String getBY_ADD_COM() {
        return BY_ADD_COM;
    }

    /**
     * @return 通貨コードを戻します。
     */
    public String getCUR_CODE() {
        return CUR_CODE;
    }

    /**
     * @return 明細科目名称を戻します。
     */
    public String getDET_KMT_NAME() {
        return DET_KMT_NAME;
    }

    /**
     * @return 明細補助科目名称を戻します。
     */
    public String getDET_HKM_NAME() {
        return DET_HKM_NAME;
    }

    /**
     * @return 明細内訳科目名を戻します。
     */
    public String getDET_UKM_NAME() {
        return DET_UKM_NAME;
    }

    /**
     * @return 表示用レベル2を戻します。
     */
    public String getDISP_LVL2() {
        return DISP_LVL2;
    }

    /**
     * @return 予算のインデックスを戻します。
     */
    public String getCOL_INDEX1() {
        return COL_INDEX1;
    }

    /**
     * @return 当月のインデックスを戻します。
     */
    public String getCOL_INDEX2() {
        return COL_INDEX2;
    }

    /**
     * @return 累計のインデックスを戻します。
     */
    public String getCOL_INDEX3() {
        return COL_INDEX3;
    }

    /**
     * @return タイムを戻します。
     */
    public String getTIME() {
        return TIME;
    }

    /**
     * @return 処理年月を戻します。
     */
    public String getPROCESSDATE() {
        return PROCESSDATE;
    }

    /**
     * @return 会社マスタ通貨コードを戻します。
     */
    public String getCMP_CUR_MST() {
        return CMP_CUR_MST;
    }

    /**
     * @param kAI_CODE 設定する 会社ｺｰﾄﾞ。
     */
    public void setKAI_CODE(String kAI_CODE) {
        // Stores the argument as given with no null or format check; a null stored here later
        // appears as the text "null" in toString, because StringBuffer.append writes that for a
        // null String, and as a null element in toObjectArray.
        KAI_CODE = kAI_CODE;
    }

    /**
     * @param kAI_NAME_S 設定する 会社名（略称）。
     */
    public void setKAI_NAME_S(String kAI_NAME_S) {
        KAI_NAME_S = kAI_NAME_S;
    }

    /**
     * @param kMT_CODE 設定する 科目体系ｺｰﾄﾞ。
     */
    public void setKMT_CODE(String kMT_CODE) {
        KMT_CODE = kMT_CODE;
    }

    /**
     * @param kMT_NAME_S 設定する 科目体系名（略称）。
     */
    public void setKMT_NAME_S(String kMT_NAME_S) {
        KMT_NAME_S = kMT_NAME_S;
    }

    /**
     * @param sTR_DATE 設定する 開始日付。
     */
    public void setSTR_DATE(String sTR_DATE) {
        STR_DATE = sTR_DATE;
    }

    /**
     * @param eND_DATE 設定する 終了日付。
     */
    public void setEND_DATE(String eND_DATE) {
        END_DATE = eND_DATE;
    }

    /**
     * @param dPK_SSK 設定する 組織コード。
     */
    public void setDPK_SSK(String dPK_SSK) {
        DPK_SSK = dPK_SSK;
    }

    /**
     * @param dEP_CODE 設定する 部門コード。
     */
    public void setDEP_CODE(String dEP_CODE) {
        DEP_CODE = dEP_CODE;
    }

    /**
     * @param dEP_NAME 設定する 部門名。
     */
    public void setDEP_NAME(String dEP_NAME) {
        DEP_NAME = dEP_NAME;
    }

    /**
     * @param uDR_DEP 設定する 下部部門。
     */
    public void setUDR_DEP(String uDR_DEP) {
        UDR_DEP = uDR_DEP;
    }

    /**
     * @param kSN_KBN 設定する 決算区分。
     */
    public void setKSN_KBN(String kSN_KBN) {
        KSN_KBN = kSN_KBN;
    }

    /**
     * @param dISP_LVL 設定する 表示用レベル。
     */
    public void setDISP_LVL(String dISP_LVL) {
        DISP_LVL = dISP_LVL;
    }

    /**
     * @param uPD_KBN 設定する 更新区分。
     */
    public void setUPD_KBN(String uPD_KBN) {
        UPD_KBN = uPD_KBN;
    }

    /**
     * @param kNR_CODE_1 設定する 管理ｺｰﾄﾞ1。
     */
    public void setKNR_CODE_1(String kNR_CODE_1) {
        KNR_CODE_1 = kNR_CODE_1;
    }

    /**
     * @param kNR_NAME_1 設定する 管理名称1。
     */
    public void setKNR_NAME_1(String kNR_NAME_1) {
        KNR_NAME_1 = kNR_NAME_1;
    }

    /**
     * @param kNR_CODE_2 設定する 管理ｺｰﾄﾞ2。
     */
    public void setKNR_CODE_2(String kNR_CODE_2) {
        KNR_CODE_2 = kNR_CODE_2;
    }

    /**
     * @param kNR_NAME_2 設定する 管理名称2。
     */
    public void setKNR_NAME_2(String kNR_NAME_2) {
        KNR_NAME_2 = kNR_NAME_2;
    }

    /**
     * @param kNR_CODE_3 設定する 管理ｺｰﾄﾞ3。
     */
    public void setKNR_CODE_3(String kNR_CODE_3) {
        KNR_CODE_3 = kNR_CODE_3;
    }

    /**
     * @param kNR_NAME_3 設定する 管理名称3。
     */
    public void setKNR_NAME_3(String kNR_NAME_3) {
        KNR_NAME_3 = kNR_NAME_3;
    }

    /**
     * @param kMK_CODE 設定する 科目ｺｰﾄﾞ。
     */
    public void setKMK_CODE(String kMK_CODE) {
        KMK_CODE = kMK_CODE;
    }

    /**
     * @param kMK_NAME 設定する 科目名称。
     */
    public void setKMK_NAME(String kMK_NAME) {
        KMK_NAME = kMK_NAME;
    }

    /**
     * @param hKM_CODE 設定する 補助科目ｺｰﾄﾞ。
     */
    public void setHKM_CODE(String hKM_CODE) {
        HKM_CODE = hKM_CODE;
    }

    /**
     * @param hKM_NAME 設定する 補助科目名称。
     */
    public void setHKM_NAME(String hKM_NAME) {
        HKM_NAME = hKM_NAME;
    }

    /**
     * @param uKM_CODE 設定する 内訳科目ｺｰﾄﾞ。
     */
    public void setUKM_CODE(String uKM_CODE) {
        UKM_CODE = uKM_CODE;
    }

    /**
     * @param uKM_NAME 設定する 内訳科目名称。
     */
    public void setUKM_NAME(String uKM_NAME) {
        UKM_NAME = uKM_NAME;
    }

    /**
     * @param mON_JSK 設定する 当月実績金額。
     */
    public void setMON_JSK(String mON_JSK) {
        MON_JSK = mON_JSK;
    }

    /**
     * @param bY_MON_JSK 設定する 前年同月実績金額。
     */
    public void setBY_MON_JSK(String bY_MON_JSK) {
        BY_MON_JSK = bY_MON_JSK;
    }

    /**
     * @param mON_SAI 設定する 当月差異。
     */
    public void setMON_SAI(String mON_SAI) {
        MON_SAI = mON_SAI;
    }

    /**
     * @param bY_MON_COM 設定する 前年同月差異。
     */
    public void setBY_MON_COM(String bY_MON_COM) {
        BY_MON_COM = bY_MON_COM;
    }

    /**
     * @param nY_ADD_JSK 設定する 年度累計。
     */
    public void setNY_ADD_JSK(String nY_ADD_JSK) {
        NY_ADD_JSK = nY_ADD_JSK;
    }

    /**
     * @param bY_ADD_JSK 設定する 前年度累計。
     */
    public void setBY_ADD_JSK(String bY_ADD_JSK) {
        BY_ADD_JSK = bY_ADD_JSK;
    }

    /**
     * @param aDD_SAI 設定する 累計差異。
     */
    public void setADD_SAI(String aDD_SAI) {
        ADD_SAI = aDD_SAI;
    }

    /**
     * @param bY_ADD_COM 設定する 前年度累計差異。
     */
    public void setBY_ADD_COM(String bY_ADD_COM) {
        BY_ADD_COM = bY_ADD_COM;
    }

    /**
     * @param dET_KMT_NAME 設定する 明細科目名称。
     */
    public void setDET_KMT_NAME(String dET_KMT_NAME) {
        DET_KMT_NAME = dET_KMT_NAME;
    }

    /**
     * @param dET_HKM_NAME 設定する 明細補助科目名称。
     */
    public void setDET_HKM_NAME(String dET_HKM_NAME) {
        DET_HKM_NAME = dET_HKM_NAME;
    }

    /**
     * @param dET_UKM_NAME 設定する 明細内訳科目名。
     */
    public void setDET_UKM_NAME(String dET_UKM_NAME) {
        DET_UKM_NAME = dET_UKM_NAME;
    }

    /**
     * @param cUR_CODE 設定する 通貨コード。
     */
    public void setCUR_CODE(String cUR_CODE) {
        CUR_CODE = cUR_CODE;
    }

    /**
     * @param dISP_LVL2 設定する 表示用レベル2。
     */
    public void setDISP_LVL2(String dISP_LVL2) {
        DISP_LVL2 = dISP_LVL2;
    }

    /**
     * @param cOL_INDEX1 設定する 予算のインデックス。
     */
    public void setCOL_INDEX1(String cOL_INDEX1) {
        COL_INDEX1 = cOL_INDEX1;
    }

    /**
     * @param cOL_INDEX2 設定する 当月のインデックス。
     */
    public void setCOL_INDEX2(String cOL_INDEX2) {
        COL_INDEX2 = cOL_INDEX2;
    }

    /**
     * @param cOL_INDEX3 設定する 累計のインデックス。
     */
    public void setCOL_INDEX3(String cOL_INDEX3) {
        COL_INDEX3 = cOL_INDEX3;
    }

    /**
     * @param tIME 設定する タイム。
     */
    public void setTIME(String tIME) {
        TIME = tIME;
    }

    /**
     * @param cMP_CUR_MST 設定する 会社マスタ通貨コード。
     */
    public void setCMP_CUR_MST(String cMP_CUR_MST) {
        CMP_CUR_MST = cMP_CUR_MST;
    }

    /**
     * @param pROCESSDATE 処理年月
     */
    public void setPROCESSDATE(String pROCESSDATE) {
        PROCESSDATE = pROCESSDATE;
    }

    /**
     * 各項目を"/"区切りで連結した文字列を返す
     * 
     * @return 連結した各項目の文字列
     */
    @Override
    public String toString() {

        // Builds 44 values joined by 43 separators. With only KAI_CODE set to "01" and every other
        // field at its default "", the result is "01" followed by 43 "/" characters, because each
        // empty field adds only its separator.
        StringBuffer buff = new StringBuffer();
        // The empty prefix keeps slot 0 free of a leading separator, so slot n is the text after
        // the nth "/" and each slot number matches the toObjectArray index of the same field.
        buff.append("").append(this.KAI_CODE); // 0
        buff.append("/").append(this.KAI_NAME_S); // 1
        buff.append("/").append(this.KMT_CODE); // 2
        buff.append("/").append(this.KMT_NAME_S); // 3
        buff.append("/").append(this.STR_DATE); // 4
        buff.append("/").append(this.END_DATE); // 5
        buff.append("/").append(this.DPK_SSK); // 6
        buff.append("/").append(this.DEP_CODE); // 7
        buff.append("/").append(this.DEP_NAME); // 8
        buff.append("/").append(this.UDR_DEP); // 9
        buff.append("/").append(this.KSN_KBN); // 10
        buff.append("/").append(this.DISP_LVL); // 11
        buff.append("/").append(this.UPD_KBN); // 12
        buff.append("/").append(this.KNR_CODE_1); // 13
        buff.append("/").append(this.KNR_NAME_1); // 14
        buff.append("/").append(this.KNR_CODE_2); // 15
        buff.append("/").append(this.KNR_NAME_2); // 16
        buff.append("/").append(this.KNR_CODE_3); // 17
        buff.append("/").append(this.KNR_NAME_3); // 18
        // Slots 19 to 21 carry only the account, sub-account and breakdown names; their codes are
        // appended at the end of the string.
        buff.append("/").append(this.KMK_NAME); // 19
        buff.append("/").append(this.HKM_NAME); // 20
        buff.append("/").append(this.UKM_NAME); // 21

        // The eight amount and difference strings take slots 22 to 29 in a fixed pairing of
        // current and prior-year values; a caller reading by position depends on this order.
        buff.append("/").append(this.MON_JSK); // 22
        buff.append("/").append(this.BY_MON_JSK); // 23
        buff.append("/").append(this.MON_SAI); // 24
        buff.append("/").append(this.BY_MON_COM); // 25
        buff.append("/").append(this.NY_ADD_JSK); // 26
        buff.append("/").append(this.BY_ADD_JSK); // 27
        buff.append("/").append(this.ADD_SAI); // 28
        buff.append("/").append(this.BY_ADD_COM); // 29

        buff.append("/").append(this.CUR_CODE); // 30
        buff.append("/").append(this.DET_KMT_NAME); // 31
        // DET_UKM_NAME is written before DET_HKM_NAME, the same order toObjectArray and
        // reflectFromArray use, so the three methods stay aligned.
        buff.append("/").append(this.DET_UKM_NAME); // 32
        buff.append("/").append(this.DET_HKM_NAME); // 33
        buff.append("/").append(this.DISP_LVL2); // 34
        buff.append("/").append(this.COL_INDEX1); // 35
        buff.append("/").append(this.COL_INDEX2); // 36
        buff.append("/").append(this.COL_INDEX3); // 37
        buff.append("/").append(this.TIME); // 38
        buff.append("/").append(this.PROCESSDATE); // 39
        buff.append("/").append(this.CMP_CUR_MST); // 40
        // The codes that match the names in slots 19 to 21 come last, in slots 41 to 43, in the
        // same order as those names.
        buff.append("/").append(this.KMK_CODE); // 41
        buff.append("/").append(this.HKM_CODE); // 42
        buff.append("/").append(this.UKM_CODE); // 43

        return buff.toString();
    }

    /**
     * TableModel出力用データを生成する
     * 
     * @return TableModel出力リスト
     */
    public List<Object> toObjectArray() {
        // A new list is built on each call and holds the current field values; replacing an
        // element in the returned list does not change this object, so write-back needs
        // reflectFromArray.
        List<Object> list = new ArrayList<Object>();

        // Each index comment here must match the get index for the same field in reflectFromArray;
        // a shift in one method but not the other silently moves values into the wrong fields on a
        // round trip.
        list.add(this.KAI_CODE); // 0
        list.add(this.KAI_NAME_S); // 1
        list.add(this.KMT_CODE); // 2
        list.add(this.KMT_NAME_S); // 3
        list.add(this.STR_DATE); // 4
        list.add(this.END_DATE); // 5
        list.add(this.DPK_SSK); // 6
        list.add(this.DEP_CODE); // 7
        list.add(this.DEP_NAME); // 8
        list.add(this.UDR_DEP); // 9
        list.add(this.KSN_KBN); // 10
        list.add(this.DISP_LVL); // 11
        list.add(this.UPD_KBN); // 12
        list.add(this.KNR_CODE_1); // 13
        list.add(this.KNR_NAME_1); // 14
        list.add(this.KNR_CODE_2); // 15
        list.add(this.KNR_NAME_2); // 16
        list.add(this.KNR_CODE_3); // 17
        list.add(this.KNR_NAME_3); // 18
        // Only the names go in slots 19 to 21 here; KMK_CODE and the other code fields are added
        // after CMP_CUR_MST.
        list.add(this.KMK_NAME); // 19
        list.add(this.HKM_NAME); // 20
        list.add(this.UKM_NAME); // 21

        list.add(this.MON_JSK); // 22
        list.add(this.BY_MON_JSK); // 23
        list.add(this.MON_SAI); // 24
        list.add(this.BY_MON_COM); // 25
        list.add(this.NY_ADD_JSK); // 26
        list.add(this.BY_ADD_JSK); // 27
        list.add(this.ADD_SAI); // 28
        list.add(this.BY_ADD_COM); // 29

        list.add(this.CUR_CODE); // 30
        list.add(this.DET_KMT_NAME); // 31
        // DET_UKM_NAME precedes DET_HKM_NAME in slots 32 and 33, mirroring toString and
        // reflectFromArray.
        list.add(this.DET_UKM_NAME); // 32
        list.add(this.DET_HKM_NAME); // 33
        list.add(this.DISP_LVL2); // 34
        list.add(this.COL_INDEX1); // 35
        list.add(this.COL_INDEX2); // 36
        list.add(this.COL_INDEX3); // 37
        list.add(this.TIME); // 38
        list.add(this.PROCESSDATE); // 39
        list.add(this.CMP_CUR_MST); // 40
        // The three code fields close the list as slots 41 to 43, so the list always ends with
        // account code, sub-account code and breakdown code.
        list.add(this.KMK_CODE); // 41
        list.add(this.HKM_CODE); // 42
        list.add(this.UKM_CODE); // 43

        // The returned list always has exactly 44 elements, none of them null unless a setter or
        // reflectFromArray stored null.
        return list;
    }
    
    /**
     * リストの値を各項目に設定する
     * 
     * @param list 各項目の値リスト
     */
    public void reflectFromArray(List<String> list) {

        // Reads slots 0 to 43 in order. The list must have at least 44 elements, or List.get
        // throws IndexOutOfBoundsException partway through; with a 30-element list, slots 0 to 29
        // are already assigned when get(30) throws, and CUR_CODE onward keep their old values.
        // Elements past index 43 are ignored. The parameter is List<String>, while toObjectArray
        // returns List<Object>, so a caller must convert between them.
        this.KAI_CODE = list.get(0);
        this.KAI_NAME_S = list.get(1);
        this.KMT_CODE = list.get(2);
        this.KMT_NAME_S = list.get(3);
        this.STR_DATE = list.get(4);
        this.END_DATE = list.get(5);
        // Slot 6 sets the organization code before the department fields in slots 7 to 9, the same
        // order toObjectArray writes them.
        this.DPK_SSK = list.get(6); // 6
        this.DEP_CODE = list.get(7);
        this.DEP_NAME = list.get(8);
        this.UDR_DEP = list.get(9);
        this.KSN_KBN = list.get(10);
        this.DISP_LVL = list.get(11);
        this.UPD_KBN = list.get(12);
        this.KNR_CODE_1 = list.get(13);
        this.KNR_NAME_1 = list.get(14);
        this.KNR_CODE_2 = list.get(15);
        this.KNR_NAME_2 = list.get(16);
        this.KNR_CODE_3 = list.get(17);
        this.KNR_NAME_3 = list.get(18); // 18
        // Slots 19 to 21 are read back as names only; the matching codes are taken from slots 41
        // to 43 at the end of this method.
        this.KMK_NAME = list.get(19);
        this.HKM_NAME = list.get(20);
        this.UKM_NAME = list.get(21);

        // Amounts are copied as strings with no parsing, so a non-numeric value is accepted here
        // without error.
        this.MON_JSK = list.get(22);
        this.BY_MON_JSK = list.get(23);
        this.MON_SAI = list.get(24);
        this.BY_MON_COM = list.get(25);
        this.NY_ADD_JSK = list.get(26);
        this.BY_ADD_JSK = list.get(27);
        this.ADD_SAI = list.get(28);
        this.BY_ADD_COM = list.get(29); // 29

        // CUR_CODE at slot 30 is the first field the list-size rule can leave unchanged if a
        // caller passes exactly 30 elements.
        this.CUR_CODE = list.get(30);
        this.DET_KMT_NAME = list.get(31);
        // Slot 32 goes to DET_UKM_NAME and slot 33 to DET_HKM_NAME, the reverse of their
        // declaration order, matching both output methods.
        this.DET_UKM_NAME = list.get(32);
        this.DET_HKM_NAME = list.get(33);
        this.DISP_LVL2 = list.get(34);
        this.COL_INDEX1 = list.get(35);
        this.COL_INDEX2 = list.get(36);
        this.COL_INDEX3 = list.get(37);
        this.TIME = list.get(38);
        // PROCESSDATE is read from slot 39 and CMP_CUR_MST from slot 40, matching the order both
        // output methods use for these two fields.
        this.PROCESSDATE = list.get(39);
        this.CMP_CUR_MST = list.get(40);
        // The code fields are read from the final three slots, the same positions toObjectArray
        // writes them to.
        this.KMK_CODE = list.get(41);
        this.HKM_CODE = list.get(42);
        // Slot 43 is the last index read, which is why a list needs at least 44 elements; any
        // later element has no effect.
        this.UKM_CODE = list.get(43);
    }

}
