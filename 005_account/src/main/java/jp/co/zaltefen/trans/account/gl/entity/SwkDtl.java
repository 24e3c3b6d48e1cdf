/*
 * Holds one row of SWK_DTL-style detail data as 94 mutable instance fields, each with a plain
 * getter and setter, and turns the row into two flat forms. toString joins every value with "/"
 * and toObjectArray returns the same 94 values as a List in the same order, which is how the class
 * meets TInterfaceHasToObjectArray. There is no constructor logic, so a new instance holds the
 * field initializers: most Strings are "", the BigDecimal, Float and Date fields are null, and
 * ints are 0. Setters store their argument unchanged with no checks, and no method depends on
 * another being called first. Both flat forms read whatever the fields hold at call time.
 */
package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 仕訳明細のEntity
 */
public class SwkDtl implements TInterfaceHasToObjectArray {
    
    /**
     * テーブル名の定数
     */
    public static final String TABLE = "SWK_DTL";

    /**
     * 相手会社コード（SWK_K_KAI_CODE）
     */
    protected String sWK_K_KAI_CODE = "";
    
    /**
     * 相手会社略称
     */
    protected String kAI_NAME_S = "";
    
    /**
     * 部門
     */
    protected String sWK_DEP_CODE = "";
    
    /**
     * 部門略称
     */
    protected String dEP_NAME_S = "";
    
    /**
     * 科目コード
     */
    protected String sWK_KMK_CODE = "";
    
    /**
     * 科目略称
     */
    protected String kMK_NAME_S = "";
    
    /**
     * 補助
     */
    protected String sWK_HKM_CODE = "";
    
    /**
     * 補助略称
     */
    protected String hKM_NAME_S = "";
    
    /**
     * 内訳
     */
    protected String sWK_UKM_CODE = "";
    
    /**
     * 内訳略称
     */
    protected String uKM_NAME_S = "";
    
    /**
     * 税区分名称
     */
    protected String sWK_ZEI_KBN_NAME = "";
    
    /**
     * 消費税
     */
    protected String sWK_ZEI_CODE = "";
    
    /**
     * 消費税税種別略称
     */
    protected String zEI_NAME_S = "";
    
    /**
     * 消費税税率
     */
    protected Float sWK_ZEI_RATE = null;
    
    /**
     * 勘定科目金額
     */
    protected BigDecimal kIN_KIN = null;
    
    /**
     * 消費税 通貨区分コード
     */
    protected String sWK_CUR_CODE = "";
    
    /**
     * 消費税 通貨区分コードレート
     */
    protected BigDecimal sWK_CUR_RATE = null;
    
    /**
     * 消費税 借方入力通貨金額
     */
    protected BigDecimal dEBIT_SWK_IN_KIN = null;
    
    /**
     * 消費税 借方入帳貨金額
     */
    protected BigDecimal dEBIT_SWK_KIN = null;
    
    /**
     * 消費税 税金額(入帳貨幣)
     */
    protected BigDecimal sWK_ZEI_KIN = null;
    
    /**
     * 消費税 貸方入力通貨金額
     */
    protected BigDecimal cREDIT_SWK_IN_KIN = null;
    
    /**
     * 消費税 貸方入帳貨金額
     */
    protected BigDecimal cREDIT_SWK_KIN = null;
    
    /**
     * 摘要コード
     */
    protected String sWK_GYO_TEK_CODE = "";
    
    /**
     * 摘要
     */
    protected String sWK_GYO_TEK = "";
    
    /**
     * 取引先コード
     */
    protected String sWK_TRI_CODE = "";
    
    /**
     * 取引先
     */
    protected String tRI_NAME_S = "";
    
    /**
     * 社員コード
     */
    protected String sWK_EMP_CODE = "";
    
    /**
     * 社員
     */
    protected String eMP_NAME_S = "";
    
    /**
     * ユーザーコード
     */
    protected String sWK_KNR_CODE_1 = "";
    
    /**
     * ユーザー略称1
     */
    protected String kNR_NAME_S_1 = "";
    
    /**
     * ユーザーコード
     */
    protected String sWK_KNR_CODE_2 = "";
    
    /**
     * ユーザー略称2
     */
    protected String kNR_NAME_S_2 = "";
    
    /**
     * ユーザーコード
     */
    protected String sWK_KNR_CODE_3 = "";
    
    /**
     * ユーザー略称3
     */
    protected String kNR_NAME_S_3 = "";
    
    /**
     * ユーザーコード
     */
    protected String sWK_KNR_CODE_4 = "";
    
    /**
     * ユーザー略称4
     */
    protected String kNR_NAME_S_4 = "";
    
    /**
     * ユーザーコード
     */
    protected String sWK_KNR_CODE_5 = "";
    
    /**
     * ユーザー略称5
     */
    protected String kNR_NAME_S_5 = "";
    
    /**
     * ユーザーコード
     */
    protected String sWK_KNR_CODE_6 = "";
    
    /**
     * ユーザー略称6
     */
    protected String kNR_NAME_S_6 = "";
    
    /**
     * （発生日付）月度（支払・計上）
     */
    protected Date hAS_DATE = null;
    
    /**
     * 伝票明細備考1
     */
    protected String sWK_HM_1 = "";
    
    /**
     * 伝票明細備考2
     */
    protected String sWK_HM_2 = "";
    
    /**
     * 伝票明細備考3
     */
    protected String sWK_HM_3 = "";
    
    /**
     * 入力貨幣金額（税含）
     */
    protected BigDecimal sWK_IN_KIN = null;
    
    /**
     * 消費税区分
     */
    protected int sWK_ZEI_KBN = 0;
    
    /**
     * 会社コード
     */
    protected String kAI_CODE = "";
    
    /**
     * 伝票日付
     */
    protected Date sWK_DEN_DATE = null;
    
    /**
     * 伝票番号
     */
    protected String sWK_DEN_NO = null;
    
    /**
     * 伝票行番号
     */
    protected int sWK_GYO_NO = 0;
    
    /**
     * 年度
     */
    protected int sWK_NENDO = 0;
    
    /**
     * 月度
     */
    protected int sWK_TUKIDO = 0;
    
    /**
     * 伝票を請求No
     */
    protected String sWK_SEI_NO = "";
    
    /**
     * 伝票貸借区分
     */
    protected int sWK_DC_KBN = 0;
    
    /**
     * 入帳貨幣金額（税込）
     */
    protected BigDecimal sWK_KIN = null;
    
    /**
     * 自動仕訳区分
     */
    protected int sWK_AUTO_KBN = 0;
    
    /**
     * データ区分
     */
    protected String sWK_DATA_KBN = "";
    
    /**
     * 更新区分
     */
    protected int sWK_UPD_KBN = 0;
    
    /**
     * 確定区分
     */
    protected int sWK_KSN_KBN = 0;
    
    /**
     * 自動仕訳科目コード
     */
    protected String sWK_AT_KMK_CODE = "";
    
    /**
     * 自動仕訳補助コード
     */
    protected String sWK_AT_HKM_CODE = "";
    
    /**
     * 自動仕訳内訳コード
     */
    protected String sWK_AT_UKM_CODE = "";
    
    /**
     * 自動仕訳部門コード
     */
    protected String sWK_AT_DEP_CODE = "";
    
    /**
     * 作成日付
     */
    protected Date iNP_DATE = null;
    
    /**
     * 更新日付
     */
    protected Date uPD_DATE = null;
    
    /**
     * プログラムID
     */
    protected String pRG_ID = "";
    
    /**
     * ユーザーID
     */
    protected String uSR_ID = "";
    
    /**
     * 月度付替区分
     */
    protected int sWK_TUKE_KBN = 0;
    
    /**
     * 伝票消費税額（入力通貨）
     */
    protected BigDecimal sWK_IN_ZEI_KIN = null;
    
    /**
     * 伝票消込区分
     */
    protected int sWK_KESI_KBN = 0;
    
    /**
     * 伝票消込日付
     */
    protected Date sWK_KESI_DATE = null;
    
    /**
     * 伝票消込伝票番号
     */
    protected String sWK_KESI_DEN_NO = "";
    
    /**
     * 相殺日付
     */
    protected Date sWK_SOUSAI_DATE = null;
    
    /**
     * 相殺伝票番号
     */
    protected String sWK_SOUSAI_DEN_NO = "";
    
    /**
     * 伝票種別コード
     */
    protected String dEN_SYU_CODE = "";
    
    /**
     * 最小桁
     */
    protected int dEC_KETA = 0;
    
    /**
     * 会計期間開始日 ～ 伝票日付までの換算レート
     */
    protected BigDecimal jF_SWK_CUR_RATE = null;
    
    /**
     * 伝票日付の換算レート
     */
    protected BigDecimal dF_SWK_CUR_RATE = null;
    
    /**
     * 基軸単位：小数点
     */
    protected BigDecimal cMP_HM_KBN_1 = null;
    
    /**
     * 外貨単位：小数点
     */
    protected BigDecimal cMP_HM_KBN_2 = null;
    
    /**
     * 枝番単位：小数点
     */
    protected BigDecimal cMP_HM_KBN_3 = null;
    
    /**
     * 最小桁
     */
    protected BigDecimal kDEC_KETA = null;
    
    /**
     * 通貨 コード
     */
    protected String cUR_CODE = null;

    /**
     * 基準会社略称
     */
    protected String kAI_NAME_S_BASE = null;
    
    /**
     * 消込区分 1:AR 2:AP
     */
    protected String aPAR_KBN = "";
    
    /** 伝票日付 */
    protected Date aR_DEN_DATE;
    
    /**
     *伝票番号 
     */
    protected String aR_DEN_NO = "";
    
    /**
     * 伝票行
     */
    protected int aR_GYO_NO;
    
    /**
     *伝票日付 
     */
    protected Date aP_DEN_DATE;
    
    /**
     * 伝票番号 
     */
    protected String aP_DEN_NO = "";
    
    /**
     * 伝票行
     */
    protected int aP_GYO_NO;
    
    /**
     * 発生日付
     */
    protected Date aR_DATE;
    
    /**
     * 請求番号
     */
    protected String aR_SEI_NO = "";
    
    /** 消費税額(基軸通貨) */
    protected BigDecimal baseZeiKin;
    
    /**
     * @param string
     */
    public void setSWK_K_KAI_CODE(String string) {
        // Stores the argument as given, with no trimming or validation. Passing null replaces the
        // "" default, so toString then prints the text null in the first slot and toObjectArray
        // puts null at index 0.
        sWK_K_KAI_CODE = string;
    }
    
    /**
     * @param string
     */
    public void setKAI_NAME_S(String string) {
        // Stored unchanged. This value is emitted at index 1, right after the company code, in
        // both toString and toObjectArray.
        kAI_NAME_S = string;
    }
    
    /**
     * @param string
     */
    public void setSWK_DEP_CODE(String string) {
        // Stored unchanged and emitted at index 2. Code and short-name fields alternate from index
        // 0 to 9, with each code at an even index and its name just after it.
        sWK_DEP_CODE = string;

    }
    
    /**
     * @param string
     */
    public void setDEP_NAME_S(String string) {
        // Stored unchanged at index 3. A null here turns an empty slot in toString into the four
        // characters null, which changes the length and content of that text.
        dEP_NAME_S = string;
    }
    
    /**
     * @param string
     */
    public void setSWK_KMK_CODE(String string) {
        // Stored unchanged and emitted at index 4 of both flat forms.
        sWK_KMK_CODE = string;
    }
    
    /**
     * @param string
     */
    public void setKMK_NAME_S(String string) {
        // Stored unchanged and emitted at index 5, paired with the code at index 4.
        kMK_NAME_S = string;
    }
    
    /**
     * @param string
     */
    public void setSWK_HKM_CODE(String string) {
        // Stored unchanged and emitted at index 6.
        sWK_HKM_CODE = string;
    }
    
    /**
     * @param string
     */
    public void setHKM_NAME_S(String string) {
        // Stored unchanged and emitted at index 7.
        hKM_NAME_S = string;
    }
    
    /**
     * @param string
     */
    public void setSWK_UKM_CODE(String string) {
        // Stored unchanged and emitted at index 8.
        sWK_UKM_CODE = string;
    }
    
    /**
     * @param string
     */
    public void setUKM_NAME_S(String string) {
        // Stored unchanged and emitted at index 9. This is the last of the alternating code and
        // name pairs at the start of the output.
        uKM_NAME_S = string;
    }
    
    /**
     * @param string
     */
    public void setSWK_ZEI_KBN_NAME(String string) {
        // Stored unchanged at index 10. It is kept apart from the int sWK_ZEI_KBN at index 45, and
        // nothing in the class keeps the two consistent.
        sWK_ZEI_KBN_NAME = string;
    }
    
    /**
     * @param string
     */
    public void setSWK_ZEI_CODE(String string) {
        // Stored unchanged and emitted at index 11.
        sWK_ZEI_CODE = string;
    }
    
    /**
     * @param string
     */
    public void setZEI_NAME_S(String string) {
        // Stored unchanged and emitted at index 12. This is the last of the thirteen leading
        // String fields, all "" by default, so a fresh instance's toString begins with thirteen
        // slashes.
        zEI_NAME_S = string;
    }
    
    /**
     * @param sWK_ZEI_RATE
     */
    public void setSWK_ZEI_RATE(Float sWK_ZEI_RATE) {
        // Stores the boxed Float as given, and null is allowed (it is also the default). toString
        // prints it through Float.toString, so 0.08f appears as 0.08 and null appears as null.
        // toObjectArray places it at index 13.
        this.sWK_ZEI_RATE = sWK_ZEI_RATE;
    }
    
    /**
     * @param kIN_KIN
     */
    public void setKIN_KIN(BigDecimal kIN_KIN) {
        // Stores the BigDecimal reference at index 14. toString uses BigDecimal.toString, which
        // keeps scale, so 100.50 prints as 100.50 rather than 100.5.
        this.kIN_KIN = kIN_KIN;
    }
    
    /**
     * @param sWK_CUR_CODE
     */
    public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
        // Stored at index 15. This field starts as "", while the separate cUR_CODE field starts as
        // null and is emitted much later, at index 91.
        this.sWK_CUR_CODE = sWK_CUR_CODE;
    }
    
    /**
     * @param sWK_CUR_RATE
     */
    public void setSWK_CUR_RATE(BigDecimal sWK_CUR_RATE) {
        // Stored at index 16. No rounding or scale change is applied to the rate.
        this.sWK_CUR_RATE = sWK_CUR_RATE;
    }
    
    /**
     * @param dEBIT_SWK_IN_KIN
     */
    public void setDEBIT_SWK_IN_KIN(BigDecimal dEBIT_SWK_IN_KIN) {
        // Stored unchanged at index 17. The debit and credit amounts sit at indices 17 to 21, with
        // sWK_ZEI_KIN between the two pairs.
        this.dEBIT_SWK_IN_KIN = dEBIT_SWK_IN_KIN;
    }
    
    /**
     * @param dEBIT_SWK_KIN
     */
    public void setDEBIT_SWK_KIN(BigDecimal dEBIT_SWK_KIN) {
        // Stored unchanged at index 18.
        this.dEBIT_SWK_KIN = dEBIT_SWK_KIN;
    }
    
    /**
     * @param sWK_ZEI_KIN
     */
    public void setSWK_ZEI_KIN(BigDecimal sWK_ZEI_KIN) {
        // Stored unchanged at index 19, between the debit pair and the credit pair.
        this.sWK_ZEI_KIN = sWK_ZEI_KIN;
    }
    
    /**
     * @param cREDIT_SWK_IN_KIN
     */
    public void setCREDIT_SWK_IN_KIN(BigDecimal cREDIT_SWK_IN_KIN) {
        // Stored unchanged at index 20.
        this.cREDIT_SWK_IN_KIN = cREDIT_SWK_IN_KIN;
    }
    
    /**
     * @param cREDIT_SWK_KIN
     */
    public void setCREDIT_SWK_KIN(BigDecimal cREDIT_SWK_KIN) {
        // Stored unchanged at index 21. No method in the class relates these amounts to sWK_KIN or
        // kIN_KIN.
        this.cREDIT_SWK_KIN = cREDIT_SWK_KIN;
    }
    
    /**
     * @param sWK_GYO_TEK_CODE
     */
    public void setSWK_GYO_TEK_CODE(String sWK_GYO_TEK_CODE) {
        // Stored unchanged at index 22.
        this.sWK_GYO_TEK_CODE = sWK_GYO_TEK_CODE;
    }
    
    /**
     * @param sWK_GYO_TEK
     */
    public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
        // Stored unchanged at index 23. Text containing "/" is not escaped by toString, so such a
        // value makes that output ambiguous to split.
        this.sWK_GYO_TEK = sWK_GYO_TEK;
    }
    
    /**
     * @param sWK_TRI_CODE
     */
    public void setSWK_TRI_CODE(String sWK_TRI_CODE) {
        // Stored unchanged at index 24.
        this.sWK_TRI_CODE = sWK_TRI_CODE;
    }
    
    /**
     * @param tRI_NAME_S
     */
    public void setTRI_NAME_S(String tRI_NAME_S) {
        // Stored unchanged at index 25.
        this.tRI_NAME_S = tRI_NAME_S;
    }
    
    /**
     * @param sWK_EMP_CODE
     */
    public void setSWK_EMP_CODE(String sWK_EMP_CODE) {
        // Stored unchanged at index 26.
        this.sWK_EMP_CODE = sWK_EMP_CODE;
    }
    
    /**
     * @param eMP_NAME_S
     */
    public void setEMP_NAME_S(String eMP_NAME_S) {
        // Stored unchanged at index 27.
        this.eMP_NAME_S = eMP_NAME_S;
    }
    
    /**
     * @param sWK_KNR_CODE_1
     */
    public void setSWK_KNR_CODE_1(String sWK_KNR_CODE_1) {
        // Stored unchanged. The six numbered code and name pairs fill indices 28 to 39; for n from
        // 1 to 6 the code is at 26+2n and the name at 27+2n, so code 1 is at 28 and name 1 is at
        // 29.
        this.sWK_KNR_CODE_1 = sWK_KNR_CODE_1;
    }
    
    /**
     * @param kNR_NAME_S_1
     */
    public void setKNR_NAME_S_1(String kNR_NAME_S_1) {
        // Stored unchanged at index 29.
        this.kNR_NAME_S_1 = kNR_NAME_S_1;
    }
    
    /**
     * @param sWK_KNR_CODE_2
     */
    public void setSWK_KNR_CODE_2(String sWK_KNR_CODE_2) {
        // Stored unchanged at index 30. By the 26+2n rule, n=2 gives 30.
        this.sWK_KNR_CODE_2 = sWK_KNR_CODE_2;
    }
    
    /**
     * @param kNR_NAME_S_2
     */
    public void setKNR_NAME_S_2(String kNR_NAME_S_2) {
        // Stored unchanged at index 31.
        this.kNR_NAME_S_2 = kNR_NAME_S_2;
    }
    
    /**
     * @param sWK_KNR_CODE_3
     */
    public void setSWK_KNR_CODE_3(String sWK_KNR_CODE_3) {
        // Stored unchanged at index 32.
        this.sWK_KNR_CODE_3 = sWK_KNR_CODE_3;
    }
    
    /**
     * @param kNR_NAME_S_3
     */
    public void setKNR_NAME_S_3(String kNR_NAME_S_3) {
        // Stored unchanged at index 33.
        this.kNR_NAME_S_3 = kNR_NAME_S_3;
    }
    
    /**
     * @param sWK_KNR_CODE_4
     */
    public void setSWK_KNR_CODE_4(String sWK_KNR_CODE_4) {
        // Stored unchanged at index 34.
        this.sWK_KNR_CODE_4 = sWK_KNR_CODE_4;
    }
    
    /**
     * @param kNR_NAME_S_4
     */
    public void setKNR_NAME_S_4(String kNR_NAME_S_4) {
        // Stored unchanged at index 35.
        this.kNR_NAME_S_4 = kNR_NAME_S_4;
    }
    
    /**
     * @param sWK_KNR_CODE_5
     */
    public void setSWK_KNR_CODE_5(String sWK_KNR_CODE_5) {
        // Stored unchanged at index 36.
        this.sWK_KNR_CODE_5 = sWK_KNR_CODE_5;
    }
    
    /**
     * @param kNR_NAME_S_5
     */
    public void setKNR_NAME_S_5(String kNR_NAME_S_5) {
        // Stored unchanged at index 37.
        this.kNR_NAME_S_5 = kNR_NAME_S_5;
    }
    
    /**
     * @param sWK_KNR_CODE_6
     */
    public void setSWK_KNR_CODE_6(String sWK_KNR_CODE_6) {
        // Stored unchanged at index 38. By the 26+2n rule, n=6 gives 38.
        this.sWK_KNR_CODE_6 = sWK_KNR_CODE_6;
    }
    
    /**
     * @param kNR_NAME_S_6
     */
    public void setKNR_NAME_S_6(String kNR_NAME_S_6) {
        // Stored unchanged at index 39, which closes the numbered pairs.
        this.kNR_NAME_S_6 = kNR_NAME_S_6;
    }
    
    /**
     * @param hAS_DATE
     */
    public void setHAS_DATE(Date hAS_DATE) {
        // Keeps the caller's Date object itself. java.util.Date is mutable, so a later change to
        // that object by the caller shows up here, in the getter and in both flat forms. It is
        // emitted at index 40.
        this.hAS_DATE = hAS_DATE;
    }
    
    /**
     * @param sWK_HM_1
     */
    public void setSWK_HM_1(String sWK_HM_1) {
        // Stored unchanged. The three numbered text fields take indices 41, 42 and 43.
        this.sWK_HM_1 = sWK_HM_1;
    }
    
    /**
     * @param sWK_HM_2
     */
    public void setSWK_HM_2(String sWK_HM_2) {
        // Stored unchanged at index 42.
        this.sWK_HM_2 = sWK_HM_2;
    }
    
    /**
     * @param sWK_HM_3
     */
    public void setSWK_HM_3(String sWK_HM_3) {
        // Stored unchanged at index 43.
        this.sWK_HM_3 = sWK_HM_3;
    }
    
    /**
     * @param sWK_IN_KIN
     */
    public void setSWK_IN_KIN(BigDecimal sWK_IN_KIN) {
        // Stored at index 44. It is independent of sWK_KIN at index 54, and nothing here derives
        // one from the other.
        this.sWK_IN_KIN = sWK_IN_KIN;
    }
    
    /**
     * @param sWK_ZEI_KBN
     */
    public void setSWK_ZEI_KBN(int sWK_ZEI_KBN) {
        // Stored as a primitive int, so it can never be null; 0 is both the default and a possible
        // real value. toObjectArray boxes it to an Integer at index 45.
        this.sWK_ZEI_KBN = sWK_ZEI_KBN;
    }
    
    /**
     * @param kAI_CODE
     */
    public void setKAI_CODE(String kAI_CODE) {
        // Stored unchanged at index 46.
        this.kAI_CODE = kAI_CODE;
    }
    
    /**
     * @param sWK_DEN_DATE
     */
    public void setSWK_DEN_DATE(Date sWK_DEN_DATE) {
        // Keeps the caller's Date reference at index 47. toString renders it with Date.toString,
        // which uses the JVM default time zone.
        this.sWK_DEN_DATE = sWK_DEN_DATE;
    }
    
    /**
     * @param sWK_DEN_NO
     */
    public void setSWK_DEN_NO(String sWK_DEN_NO) {
        // Stored at index 48. Unlike most String fields this one starts as null, so a fresh
        // instance prints null in this slot and puts null in the list.
        this.sWK_DEN_NO = sWK_DEN_NO;
    }
    
    /**
     * @param sWK_GYO_NO
     */
    public void setSWK_GYO_NO(int sWK_GYO_NO) {
        // Primitive int at index 49, boxed to Integer by toObjectArray.
        this.sWK_GYO_NO = sWK_GYO_NO;
    }
    
    /**
     * @param sWK_NENDO
     */
    public void setSWK_NENDO(int sWK_NENDO) {
        // Primitive int at index 50, with a default of 0.
        this.sWK_NENDO = sWK_NENDO;
    }
    
    /**
     * @param sWK_TUKIDO
     */
    public void setSWK_TUKIDO(int sWK_TUKIDO) {
        // Primitive int at index 51. No range check is made on the value.
        this.sWK_TUKIDO = sWK_TUKIDO;
    }
    
    /**
     * @param sWK_SEI_NO
     */
    public void setSWK_SEI_NO(String sWK_SEI_NO) {
        // Stored unchanged at index 52. This is a separate field from aR_SEI_NO at index 89.
        this.sWK_SEI_NO = sWK_SEI_NO;
    }
    
    /**
     * @param sWK_DC_KBN
     */
    public void setSWK_DC_KBN(int sWK_DC_KBN) {
        // Primitive int at index 53. Any int is accepted.
        this.sWK_DC_KBN = sWK_DC_KBN;
    }
    
    /**
     * @param sWK_KIN
     */
    public void setSWK_KIN(BigDecimal sWK_KIN) {
        // Stored at index 54. No consistency with the debit and credit amounts is enforced.
        this.sWK_KIN = sWK_KIN;
    }
    
    /**
     * @param sWK_AUTO_KBN
     */
    public void setSWK_AUTO_KBN(int sWK_AUTO_KBN) {
        // Primitive int at index 55.
        this.sWK_AUTO_KBN = sWK_AUTO_KBN;
    }
    
    /**
     * @param sWK_DATA_KBN
     */
    public void setSWK_DATA_KBN(String sWK_DATA_KBN) {
        // Stored at index 56. This field is a String with a "" default, unlike the neighbouring
        // int fields.
        this.sWK_DATA_KBN = sWK_DATA_KBN;
    }
    
    /**
     * @param sWK_UPD_KBN
     */
    public void setSWK_UPD_KBN(int sWK_UPD_KBN) {
        // Primitive int at index 57.
        this.sWK_UPD_KBN = sWK_UPD_KBN;
    }
    
    /**
     * @param sWK_KSN_KBN
     */
    public void setSWK_KSN_KBN(int sWK_KSN_KBN) {
        // Primitive int at index 58.
        this.sWK_KSN_KBN = sWK_KSN_KBN;
    }
    
    /**
     * @param sWK_AT_KMK_CODE
     */
    public void setSWK_AT_KMK_CODE(String sWK_AT_KMK_CODE) {
        // Stored unchanged. The four fields of this group take indices 59 to 62, in the order KMK,
        // HKM, UKM, DEP.
        this.sWK_AT_KMK_CODE = sWK_AT_KMK_CODE;
    }
    
    /**
     * @param sWK_AT_HKM_CODE
     */
    public void setSWK_AT_HKM_CODE(String sWK_AT_HKM_CODE) {
        // Stored unchanged at index 60.
        this.sWK_AT_HKM_CODE = sWK_AT_HKM_CODE;
    }
    
    /**
     * @param sWK_AT_UKM_CODE
     */
    public void setSWK_AT_UKM_CODE(String sWK_AT_UKM_CODE) {
        // Stored unchanged at index 61.
        this.sWK_AT_UKM_CODE = sWK_AT_UKM_CODE;
    }
    
    /**
     * @param sWK_AT_DEP_CODE
     */
    public void setSWK_AT_DEP_CODE(String sWK_AT_DEP_CODE) {
        // Stored unchanged at index 62.
        this.sWK_AT_DEP_CODE = sWK_AT_DEP_CODE;
    }
    
    /**
     * @param iNP_DATE
     */
    public void setINP_DATE(Date iNP_DATE) {
        // Keeps the caller's Date reference at index 63. Nothing in the class fills it in
        // automatically.
        this.iNP_DATE = iNP_DATE;
    }
    
    /**
     * @param uPD_DATE
     */
    public void setUPD_DATE(Date uPD_DATE) {
        // Keeps the caller's Date reference at index 64. It is not touched when other setters run.
        this.uPD_DATE = uPD_DATE;
    }
    
    /**
     * @param pRG_ID
     */
    public void setPRG_ID(String pRG_ID) {
        // Stored unchanged at index 65.
        this.pRG_ID = pRG_ID;
    }
    
    /**
     * @param uSR_ID
     */
    public void setUSR_ID(String uSR_ID) {
        // Stored unchanged at index 66.
        this.uSR_ID = uSR_ID;
    }
    
    /**
     * @param sWK_TUKE_KBN
     */
    public void setSWK_TUKE_KBN(int sWK_TUKE_KBN) {
        // Primitive int at index 67.
        this.sWK_TUKE_KBN = sWK_TUKE_KBN;
    }
    
    /**
     * @param sWK_IN_ZEI_KIN
     */
    public void setSWK_IN_ZEI_KIN(BigDecimal sWK_IN_ZEI_KIN) {
        // Stored at index 68, kept apart from sWK_ZEI_KIN at index 19 and baseZeiKin at index 93.
        this.sWK_IN_ZEI_KIN = sWK_IN_ZEI_KIN;
    }
    
    /**
     * @param sWK_KESI_KBN
     */
    public void setSWK_KESI_KBN(int sWK_KESI_KBN) {
        // Primitive int at index 69.
        this.sWK_KESI_KBN = sWK_KESI_KBN;
    }
    
    /**
     * @param sWK_KESI_DATE
     */
    public void setSWK_KESI_DATE(Date sWK_KESI_DATE) {
        // Keeps the caller's Date reference at index 70. null is allowed and is the default.
        this.sWK_KESI_DATE = sWK_KESI_DATE;
    }
    
    /**
     * @param sWK_KESI_DEN_NO
     */
    public void setSWK_KESI_DEN_NO(String sWK_KESI_DEN_NO) {
        // Stored unchanged at index 71.
        this.sWK_KESI_DEN_NO = sWK_KESI_DEN_NO;
    }
    
    /**
     * @param sWK_SOUSAI_DATE
     */
    public void setSWK_SOUSAI_DATE(Date sWK_SOUSAI_DATE) {
        // Keeps the caller's Date reference at index 72.
        this.sWK_SOUSAI_DATE = sWK_SOUSAI_DATE;
    }
    
    /**
     * @param sWK_SOUSAI_DEN_NO
     */
    public void setSWK_SOUSAI_DEN_NO(String sWK_SOUSAI_DEN_NO) {
        // Stored unchanged at index 73.
        this.sWK_SOUSAI_DEN_NO = sWK_SOUSAI_DEN_NO;
    }
    
    /**
     * @param dEN_SYU_CODE
     */
    public void setDEN_SYU_CODE(String dEN_SYU_CODE) {
        // Stored unchanged at index 74.
        this.dEN_SYU_CODE = dEN_SYU_CODE;
    }
    
    /**
     * @param dEC_KETA
     */
    public void setDEC_KETA(int dEC_KETA) {
        // Primitive int at index 75. It is unrelated to the BigDecimal kDEC_KETA at index 90;
        // setting one does not change the other.
        this.dEC_KETA = dEC_KETA;
    }
    
    /**
     * @return sWK_K_KAI_CODE
     */
    public String getSWK_K_KAI_CODE() {
        // Returns the live field value. It is "" until set, or null if a caller stored null.
        return sWK_K_KAI_CODE;
    }
    
    /**
     * @return kAI_NAME_S
     */
    public String getKAI_NAME_S() {
        return kAI_NAME_S;
    }
    
    /**
     * @return sWK_DEP_CODE
     */
    public String getSWK_DEP_CODE() {
        return sWK_DEP_CODE;
    }
    
    /**
     * @return dEP_NAME_S
     */
    public String getDEP_NAME_S() {
        return dEP_NAME_S;
    }
    
    /**
     * @return sWK_KMK_CODE
     */
    public String getSWK_KMK_CODE() {
        return sWK_KMK_CODE;
    }
    
    /**
     * @return kMK_NAME_S
     */
    public String getKMK_NAME_S() {
        return kMK_NAME_S;
    }
    
    /**
     * @return sWK_HKM_CODE
     */
    public String getSWK_HKM_CODE() {
        return sWK_HKM_CODE;
    }
    
    /**
     * @return hKM_NAME_S
     */
    public String getHKM_NAME_S() {
        return hKM_NAME_S;
    }
    
    /**
     * @return sWK_UKM_CODE
     */
    public String getSWK_UKM_CODE() {
        return sWK_UKM_CODE;
    }
    
    /**
     * @return uKM_NAME_S
     */
    public String getUKM_NAME_S() {
        return uKM_NAME_S;
    }
    
    /**
     * @return sWK_ZEI_KBN_NAME
     */
    public String getSWK_ZEI_KBN_NAME() {
        return sWK_ZEI_KBN_NAME;
    }
    
    /**
     * @return sWK_ZEI_CODE
     */
    public String getSWK_ZEI_CODE() {
        return sWK_ZEI_CODE;
    }
    
    /**
     * @return zEI_NAME_S
     */
    public String getZEI_NAME_S() {
        return zEI_NAME_S;
    }
    
    /**
     * @return sWK_ZEI_RATE
     */
    public Float getSWK_ZEI_RATE() {
        return sWK_ZEI_RATE;
    }
    
    /**
     * @return kIN_KIN
     */
    public BigDecimal getKIN_KIN() {
        return kIN_KIN;
    }
    
    /**
     * @return sWK_CUR_CODE
     */
    public String getSWK_CUR_CODE() {
        return sWK_CUR_CODE;
    }
    
    /**
     * @return sWK_CUR_RATE
     */
    public BigDecimal getSWK_CUR_RATE() {
        return sWK_CUR_RATE;
    }
    
    /**
     * @return dEBIT_SWK_IN_KIN
     */
    public BigDecimal getDEBIT_SWK_IN_KIN() {
        return dEBIT_SWK_IN_KIN;
    }
    
    /**
     * @return dEBIT_SWK_KIN
     */
    public BigDecimal getDEBIT_SWK_KIN() {
        return dEBIT_SWK_KIN;
    }
    
    /**
     * @return sWK_ZEI_KIN
     */
    public BigDecimal getSWK_ZEI_KIN() {
        return sWK_ZEI_KIN;
    }
    
    /**
     * @return cREDIT_SWK_IN_KIN
     */
    public BigDecimal getCREDIT_SWK_IN_KIN() {
        return cREDIT_SWK_IN_KIN;
    }
    
    /**
     * @return cREDIT_SWK_KIN
     */
    public BigDecimal getCREDIT_SWK_KIN() {
        return cREDIT_SWK_KIN;
    }
    
    /**
     * @return sWK_GYO_TEK_CODE
     */
    public String getSWK_GYO_TEK_CODE() {
        return sWK_GYO_TEK_CODE;
    }
    
    /**
     * @return sWK_GYO_TEK
     */
    public String getSWK_GYO_TEK() {
        return sWK_GYO_TEK;
    }
    
    /**
     * @return sWK_TRI_CODE
     */
    public String getSWK_TRI_CODE() {
        return sWK_TRI_CODE;
    }
    
    /**
     * @return tRI_NAME_S
     */
    public String getTRI_NAME_S() {
        return tRI_NAME_S;
    }
    
    /**
     * @return sWK_EMP_CODE
     */
    public String getSWK_EMP_CODE() {
        return sWK_EMP_CODE;
    }
    
    /**
     * @return eMP_NAME_S
     */
    public String getEMP_NAME_S() {
        return eMP_NAME_S;
    }
    
    /**
     * @return sWK_KNR_CODE_1
     */
    public String getSWK_KNR_CODE_1() {
        return sWK_KNR_CODE_1;
    }
    
    /**
     * @return kNR_NAME_S_1
     */
    public String getKNR_NAME_S_1() {
        return kNR_NAME_S_1;
    }
    
    /**
     * @return sWK_KNR_CODE_2
     */
    public String getSWK_KNR_CODE_2() {
        return sWK_KNR_CODE_2;
    }
    
    /**
     * @return kNR_NAME_S_2
     */
    public String getKNR_NAME_S_2() {
        return kNR_NAME_S_2;
    }
    
    /**
     * @return sWK_KNR_CODE_3
     */
    public String getSWK_KNR_CODE_3() {
        return sWK_KNR_CODE_3;
    }
    
    /**
     * @return kNR_NAME_S_3
     */
    public String getKNR_NAME_S_3() {
        return kNR_NAME_S_3;
    }
    
    /**
     * @return sWK_KNR_CODE_4
     */
    public String getSWK_KNR_CODE_4() {
        return sWK_KNR_CODE_4;
    }
    
    /**
     * @return kNR_NAME_S_4
     */
    public String getKNR_NAME_S_4() {
        return kNR_NAME_S_4;
    }
    
    /**
     * @return sWK_KNR_CODE_5
     */
    public String getSWK_KNR_CODE_5() {
        return sWK_KNR_CODE_5;
    }
    
    /**
     * @return kNR_NAME_S_5
     */
    public String getKNR_NAME_S_5() {
        return kNR_NAME_S_5;
    }
    
    /**
     * @return sWK_KNR_CODE_6
     */
    public String getSWK_KNR_CODE_6() {
        return sWK_KNR_CODE_6;
    }
    
    /**
     * @return kNR_NAME_S_6
     */
    public String getKNR_NAME_S_6() {
        return kNR_NAME_S_6;
    }
    
    /**
     * @return hAS_DATE
     */
    public Date getHAS_DATE() {
        // Returns the stored Date instance itself, so changing the returned object changes this
        // row too.
        return hAS_DATE;
    }
    
    /**
     * @return sWK_HM_1
     */
    public String getSWK_HM_1() {
        return sWK_HM_1;
    }
    
    /**
     * @return sWK_HM_2
     */
    public String getSWK_HM_2() {
        return sWK_HM_2;
    }
    
    /**
     * @return sWK_HM_3
     */
    public String getSWK_HM_3() {
        return sWK_HM_3;
    }
    
    /**
     * @return sWK_IN_KIN
     */
    public BigDecimal getSWK_IN_KIN() {
        return sWK_IN_KIN;
    }
    
    /**
     * @return sWK_ZEI_KBN
     */
    public int getSWK_ZEI_KBN() {
        return sWK_ZEI_KBN;
    }
    
    /**
     * @return kAI_CODE
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }
    
    /**
     * @return sWK_DEN_DATE
     */
    public Date getSWK_DEN_DATE() {
        // Returns the stored Date instance itself, which is null until a value is set.
        return sWK_DEN_DATE;
    }
    
    /**
     * @return sWK_DEN_NO
     */
    public String getSWK_DEN_NO() {
        // May return null even on an untouched instance, because this field's initializer is null.
        return sWK_DEN_NO;
    }
    
    /**
     * @return sWK_GYO_NO
     */
    public int getSWK_GYO_NO() {
        return sWK_GYO_NO;
    }
    
    /**
     * @return sWK_NENDO
     */
    public int getSWK_NENDO() {
        return sWK_NENDO;
    }
    
    /**
     * @return sWK_TUKIDO
     */
    public int getSWK_TUKIDO() {
        return sWK_TUKIDO;
    }
    
    /**
     * @return sWK_SEI_NO
     */
    public String getSWK_SEI_NO() {
        return sWK_SEI_NO;
    }
    
    /**
     * @return sWK_DC_KBN
     */
    public int getSWK_DC_KBN() {
        return sWK_DC_KBN;
    }
    
    /**
     * @return sWK_KIN
     */
    public BigDecimal getSWK_KIN() {
        return sWK_KIN;
    }
    
    /**
     * @return sWK_AUTO_KBN
     */
    public int getSWK_AUTO_KBN() {
        return sWK_AUTO_KBN;
    }
    
    /**
     * @return sWK_DATA_KBN
     */
    public String getSWK_DATA_KBN() {
        return sWK_DATA_KBN;
    }
    
    /**
     * @return sWK_UPD_KBN
     */
    public int getSWK_UPD_KBN() {
        return sWK_UPD_KBN;
    }
    
    /**
     * @return sWK_KSN_KBN
     */
    public int getSWK_KSN_KBN() {
        return sWK_KSN_KBN;
    }
    
    /**
     * @return sWK_AT_KMK_CODE
     */
    public String getSWK_AT_KMK_CODE() {
        return sWK_AT_KMK_CODE;
    }
    
    /**
     * @return sWK_AT_HKM_CODE
     */
    public String getSWK_AT_HKM_CODE() {
        return sWK_AT_HKM_CODE;
    }
    
    /**
     * @return sWK_AT_UKM_CODE
     */
    public String getSWK_AT_UKM_CODE() {
        return sWK_AT_UKM_CODE;
    }
    
    /**
     * @return sWK_AT_DEP_CODE
     */
    public String getSWK_AT_DEP_CODE() {
        return sWK_AT_DEP_CODE;
    }
    
    /**
     * @return iNP_DATE
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }
    
    /**
     * @return uPD_DATE
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }
    
    /**
     * @return pRG_ID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }
    
    /**
     * @return uSR_ID
     */
    public String getUSR_ID() {
        return uSR_ID;
    }
    
    /**
     * @return SWK_TUKE_KBN
     */
    public int getSWK_TUKE_KBN() {
        return sWK_TUKE_KBN;
    }
    
    /**
     * @return sWK_IN_ZEI_KIN
     */
    public BigDecimal getSWK_IN_ZEI_KIN() {
        return sWK_IN_ZEI_KIN;
    }
    
    /**
     * @return sWK_KESI_KBN
     */
    public int getSWK_KESI_KBN() {
        return sWK_KESI_KBN;
    }
    
    /**
     * @return sWK_KESI_DATE
     */
    public Date getSWK_KESI_DATE() {
        return sWK_KESI_DATE;
    }
    
    /**
     * @return sWK_KESI_DEN_NO
     */
    public String getSWK_KESI_DEN_NO() {
        return sWK_KESI_DEN_NO;
    }
    
    /**
     * @return sWK_SOUSAI_DATE
     */
    public Date getSWK_SOUSAI_DATE() {
        return sWK_SOUSAI_DATE;
    }
    
    /**
     * @return sWK_SOUSAI_DEN_NO
     */
    public String getSWK_SOUSAI_DEN_NO() {
        return sWK_SOUSAI_DEN_NO;
    }
    
    /**
     * @return dEN_SYU_CODE
     */
    public String getDEN_SYU_CODE() {
        return dEN_SYU_CODE;
    }
    
    /**
     * 最小桁を取得します。
     * 
     * @return 最小桁
     */
    public int getDEC_KETA() {
        // Returns 0 until setDEC_KETA is called. For the BigDecimal counterpart, use getKDEC_KETA.
        return dEC_KETA;
    }
    
    /**
     * @return dF_SWK_CUR_RATE
     */
    public BigDecimal getDF_SWK_CUR_RATE() {
        // Returns null until setDF_SWK_CUR_RATE is called.
        return dF_SWK_CUR_RATE;
    }
    
    /**
     * @param df_swk_cur_rate
     */
    public void setDF_SWK_CUR_RATE(BigDecimal df_swk_cur_rate) {
        // Stored at index 77, immediately after the jF rate at index 76.
        dF_SWK_CUR_RATE = df_swk_cur_rate;
    }
    
    /**
     * @return jF_SWK_CUR_RATE
     */
    public BigDecimal getJF_SWK_CUR_RATE() {
        // Returns null until set. Nothing here computes this rate from sWK_CUR_RATE.
        return jF_SWK_CUR_RATE;
    }
    
    /**
     * @param jf_swk_cur_rate
     */
    public void setJF_SWK_CUR_RATE(BigDecimal jf_swk_cur_rate) {
        // Stored at index 76. Both flat forms output this rate before the dF rate, although their
        // getters and setters appear in the reverse order.
        jF_SWK_CUR_RATE = jf_swk_cur_rate;
    }
    
    /**
     * @return cmp_hm_kbn_1
     */
    public BigDecimal getCMP_HM_KBN_1() {
        return cMP_HM_KBN_1;
    }
    
    /**
     * @param cmp_hm_kbn_1
     */
    public void setCMP_HM_KBN_1(BigDecimal cmp_hm_kbn_1) {
        // Stored at index 78. The three cMP fields follow in order at 78, 79 and 80.
        cMP_HM_KBN_1 = cmp_hm_kbn_1;
    }
    
    /**
     * @return cmp_hm_kbn_2
     */
    public BigDecimal getCMP_HM_KBN_2() {
        return cMP_HM_KBN_2;
    }
    
    /**
     * @param cmp_hm_kbn_2
     */
    public void setCMP_HM_KBN_2(BigDecimal cmp_hm_kbn_2) {
        // Stored at index 79.
        cMP_HM_KBN_2 = cmp_hm_kbn_2;
    }
    
    /**
     * @return cmp_hm_kbn_3
     */
    public BigDecimal getCMP_HM_KBN_3() {
        return cMP_HM_KBN_3;
    }
    
    /**
     * @param cmp_hm_kbn_3
     */
    public void setCMP_HM_KBN_3(BigDecimal cmp_hm_kbn_3) {
        // Stored at index 80.
        cMP_HM_KBN_3 = cmp_hm_kbn_3;
    }
    
    /**
     * @return kdec_keta
     */
    public BigDecimal getKDEC_KETA() {
        return kDEC_KETA;
    }
    
    /**
     * @param kdec_keta
     */
    public void setKDEC_KETA(BigDecimal kdec_keta) {
        // Stored at index 90. The field is declared before aPAR_KBN, but both flat forms emit it
        // after aR_SEI_NO, so indices follow the output lists and not declaration order.
        kDEC_KETA = kdec_keta;
    }
    
    /**
     * @return cur_code
     */
    public String getCUR_CODE() {
        return cUR_CODE;
    }
    
    /**
     * @param cur_code
     */
    public void setCUR_CODE(String cur_code) {
        // Stored at index 91. It starts as null, whereas sWK_CUR_CODE starts as "".
        cUR_CODE = cur_code;
    }
    
    /**
     * @return kAI_NAME_S_BASE
     */
    public String getKAI_NAME_S_BASE() {
        return kAI_NAME_S_BASE;
    }
    
    /**
     * @param kAI_NAME_S_BASE セットする kAI_NAME_S_BASE
     */
    public void setKAI_NAME_S_BASE(String kAI_NAME_S_BASE) {
        // Stored at index 92. It defaults to null.
        this.kAI_NAME_S_BASE = kAI_NAME_S_BASE;
    }
    
    /**
     * 消込区分 1:AR 2:AP
     * @return aPAR_KBN
     */
    public String getAPAR_KBN() {
        // Returns the stored text as is; "" by default.
        return aPAR_KBN;
    }
    
    /**
     * @param aPAR_KBN
     */
    public void setAPAR_KBN(String aPAR_KBN) {
        // Stored at index 81. Any string is accepted, with no check against the values listed in
        // the field comment.
        this.aPAR_KBN = aPAR_KBN;
    }
    
    /**
     * @return aR_DEN_DATE
     */
    public Date getAR_DEN_DATE() {
        return aR_DEN_DATE;
    }
    
    /**
     * @param ar_den_date
     */
    public void setAR_DEN_DATE(Date ar_den_date) {
        // This field has no initializer, so it is null until set. It is emitted at index 82.
        aR_DEN_DATE = ar_den_date;
    }
    
    /**
     * @return aR_DEN_NO
     */
    public String getAR_DEN_NO() {
        return aR_DEN_NO;
    }
    
    /**
     * @param ar_den_no
     */
    public void setAR_DEN_NO(String ar_den_no) {
        // Stored unchanged at index 83.
        aR_DEN_NO = ar_den_no;
    }
    
    /**
     * @return aR_GYO_NO
     */
    public int getAR_GYO_NO() {
        return aR_GYO_NO;
    }
    
    /**
     * @param ar_gyo_no
     */
    public void setAR_GYO_NO(int ar_gyo_no) {
        // Primitive int with the implicit default 0, emitted at index 84.
        aR_GYO_NO = ar_gyo_no;
    }
    
    /**
     * @return aP_DEN_DATE
     */
    public Date getAP_DEN_DATE() {
        return aP_DEN_DATE;
    }
    
    /**
     * @param ap_den_date
     */
    public void setAP_DEN_DATE(Date ap_den_date) {
        // Null until set, emitted at index 85.
        aP_DEN_DATE = ap_den_date;
    }
    
    /**
     * @return aP_DEN_NO
     */
    public String getAP_DEN_NO() {
        return aP_DEN_NO;
    }
    
    /**
     * @param ap_den_no
     */
    public void setAP_DEN_NO(String ap_den_no) {
        // Stored unchanged at index 86.
        aP_DEN_NO = ap_den_no;
    }
    
    /**
     * @return aP_GYO_NO
     */
    public int getAP_GYO_NO() {
        return aP_GYO_NO;
    }
    
    /**
     * @param ap_gyo_no
     */
    public void setAP_GYO_NO(int ap_gyo_no) {
        // Primitive int with the implicit default 0, emitted at index 87.
        aP_GYO_NO = ap_gyo_no;
    }
    
    /**
     * @return aR_DATE
     */
    public Date getAR_DATE() {
        return aR_DATE;
    }
    
    /**
     * @param ar_date
     */
    public void setAR_DATE(Date ar_date) {
        // Null until set, emitted at index 88.
        aR_DATE = ar_date;
    }
    
    /**
     * @return aR_SEI_NO
     */
    public String getAR_SEI_NO() {
        return aR_SEI_NO;
    }
    
    /**
     * @param ar_sei_no
     */
    public void setAR_SEI_NO(String ar_sei_no) {
        // Stored unchanged at index 89. This is the last of the paired-document fields, before
        // kDEC_KETA.
        aR_SEI_NO = ar_sei_no;
    }
    
    /**
     * Builds one text line from all 94 fields in the same order as toObjectArray. Fields are
     * separated by "/" with no escaping, quoting or labels.
     */
    @Override
    public String toString() {
        
        // The buffer is local to this call. append(Object) goes through String.valueOf, so null
        // fields print as null instead of throwing.
        StringBuffer strBuff = new StringBuffer("");
        // The output starts at index 0. An untouched instance gives thirteen empty segments, so
        // the text starts with thirteen slashes followed by null/ for the Float rate.
        strBuff.append(sWK_K_KAI_CODE).append("/");
        strBuff.append(kAI_NAME_S).append("/");
        strBuff.append(sWK_DEP_CODE).append("/");
        strBuff.append(dEP_NAME_S).append("/");
        strBuff.append(sWK_KMK_CODE).append("/");
        strBuff.append(kMK_NAME_S).append("/");
        strBuff.append(sWK_HKM_CODE).append("/");
        strBuff.append(hKM_NAME_S).append("/");
        strBuff.append(sWK_UKM_CODE).append("/");
        strBuff.append(uKM_NAME_S).append("/");
        strBuff.append(sWK_ZEI_KBN_NAME).append("/");
        strBuff.append(sWK_ZEI_CODE).append("/");
        strBuff.append(zEI_NAME_S).append("/");
        // A null Float prints as null; a value such as 0.08f prints as 0.08.
        strBuff.append(sWK_ZEI_RATE).append("/");
        strBuff.append(kIN_KIN).append("/");
        strBuff.append(sWK_CUR_CODE).append("/");
        strBuff.append(sWK_CUR_RATE).append("/");
        strBuff.append(dEBIT_SWK_IN_KIN).append("/");
        strBuff.append(dEBIT_SWK_KIN).append("/");
        strBuff.append(sWK_ZEI_KIN).append("/");
        strBuff.append(cREDIT_SWK_IN_KIN).append("/");
        strBuff.append(cREDIT_SWK_KIN).append("/");
        strBuff.append(sWK_GYO_TEK_CODE).append("/");
        strBuff.append(sWK_GYO_TEK).append("/");
        strBuff.append(sWK_TRI_CODE).append("/");
        strBuff.append(tRI_NAME_S).append("/");
        strBuff.append(sWK_EMP_CODE).append("/");
        strBuff.append(eMP_NAME_S).append("/");
        strBuff.append(sWK_KNR_CODE_1).append("/");
        strBuff.append(kNR_NAME_S_1).append("/");
        strBuff.append(sWK_KNR_CODE_2).append("/");
        strBuff.append(kNR_NAME_S_2).append("/");
        strBuff.append(sWK_KNR_CODE_3).append("/");
        strBuff.append(kNR_NAME_S_3).append("/");
        strBuff.append(sWK_KNR_CODE_4).append("/");
        strBuff.append(kNR_NAME_S_4).append("/");
        strBuff.append(sWK_KNR_CODE_5).append("/");
        strBuff.append(kNR_NAME_S_5).append("/");
        strBuff.append(sWK_KNR_CODE_6).append("/");
        strBuff.append(kNR_NAME_S_6).append("/");
        strBuff.append(hAS_DATE).append("/");
        strBuff.append(sWK_HM_1).append("/");
        strBuff.append(sWK_HM_2).append("/");
        strBuff.append(sWK_HM_3).append("/");
        strBuff.append(sWK_IN_KIN).append("/");
        // Primitive ints print as plain decimals, so the default 0 shows as 0.
        strBuff.append(sWK_ZEI_KBN).append("/");
        strBuff.append(kAI_CODE).append("/");
        // Date values print through Date.toString, in the JVM default time zone, not in any fixed
        // pattern.
        strBuff.append(sWK_DEN_DATE).append("/");
        // This slot prints null on a fresh instance, because sWK_DEN_NO is initialized to null.
        strBuff.append(sWK_DEN_NO).append("/");
        strBuff.append(sWK_GYO_NO).append("/");
        strBuff.append(sWK_NENDO).append("/");
        strBuff.append(sWK_TUKIDO).append("/");
        strBuff.append(sWK_SEI_NO).append("/");
        strBuff.append(sWK_DC_KBN).append("/");
        strBuff.append(sWK_KIN).append("/");
        strBuff.append(sWK_AUTO_KBN).append("/");
        strBuff.append(sWK_DATA_KBN).append("/");
        strBuff.append(sWK_UPD_KBN).append("/");
        strBuff.append(sWK_KSN_KBN).append("/");
        strBuff.append(sWK_AT_KMK_CODE).append("/");
        strBuff.append(sWK_AT_HKM_CODE).append("/");
        strBuff.append(sWK_AT_UKM_CODE).append("/");
        strBuff.append(sWK_AT_DEP_CODE).append("/");
        strBuff.append(iNP_DATE).append("/");
        strBuff.append(uPD_DATE).append("/");
        strBuff.append(pRG_ID).append("/");
        strBuff.append(uSR_ID).append("/");
        strBuff.append(sWK_TUKE_KBN).append("/");
        strBuff.append(sWK_IN_ZEI_KIN).append("/");
        strBuff.append(sWK_KESI_KBN).append("/");
        strBuff.append(sWK_KESI_DATE).append("/");
        strBuff.append(sWK_KESI_DEN_NO).append("/");
        strBuff.append(sWK_SOUSAI_DATE).append("/");
        strBuff.append(sWK_SOUSAI_DEN_NO).append("/");
        strBuff.append(dEN_SYU_CODE).append("/");
        // The int dEC_KETA is printed here, while the BigDecimal kDEC_KETA comes much later.
        strBuff.append(dEC_KETA).append("/");
        strBuff.append(jF_SWK_CUR_RATE).append("/");
        strBuff.append(dF_SWK_CUR_RATE).append("/");
        strBuff.append(cMP_HM_KBN_1).append("/");
        strBuff.append(cMP_HM_KBN_2).append("/");
        strBuff.append(cMP_HM_KBN_3).append("/");
        // aPAR_KBN follows the cMP fields here, matching index 81 of the list.
        strBuff.append(aPAR_KBN).append("/");
        strBuff.append(aR_DEN_DATE).append("/");
        strBuff.append(aR_DEN_NO).append("/");
        strBuff.append(aR_GYO_NO).append("/");
        strBuff.append(aP_DEN_DATE).append("/");
        strBuff.append(aP_DEN_NO).append("/");
        strBuff.append(aP_GYO_NO).append("/");
        strBuff.append(aR_DATE).append("/");
        strBuff.append(aR_SEI_NO).append("/");
        // kDEC_KETA, cUR_CODE and kAI_NAME_S_BASE are emitted after the AR and AP fields, in the
        // same order as toObjectArray.
        strBuff.append(kDEC_KETA).append("/");
        strBuff.append(cUR_CODE).append("/");
        strBuff.append(kAI_NAME_S_BASE).append("/");
        // The last value has no trailing separator, so the 94 values are joined by 93 slashes. A
        // field containing "/" would shift every later split position.
        strBuff.append(baseZeiKin);

        // Returns a new String built fresh on each call; the object's state is not changed.
        return strBuff.toString();
    }
    
    /**
     * 配列に変換します。
     */
    public List<Object> toObjectArray() {
        // A new list is created on each call and holds 94 entries, indices 0 to 93. Changing the
        // list does not change the fields.
        List<Object> list = new ArrayList<Object>();
        // Index 0. Consumers read values by position, so reordering or inserting lines here shifts
        // every later index.
        list.add(sWK_K_KAI_CODE);
        list.add(kAI_NAME_S);
        list.add(sWK_DEP_CODE);
        list.add(dEP_NAME_S);
        list.add(sWK_KMK_CODE);
        list.add(kMK_NAME_S);
        list.add(sWK_HKM_CODE);
        list.add(hKM_NAME_S);
        list.add(sWK_UKM_CODE);
        list.add(uKM_NAME_S);
        list.add(sWK_ZEI_KBN_NAME);
        list.add(sWK_ZEI_CODE);
        list.add(zEI_NAME_S);
        // Index 13. The boxed Float is added as is and may be null.
        list.add(sWK_ZEI_RATE);
        list.add(kIN_KIN);
        list.add(sWK_CUR_CODE);
        list.add(sWK_CUR_RATE);
        list.add(dEBIT_SWK_IN_KIN);
        list.add(dEBIT_SWK_KIN);
        list.add(sWK_ZEI_KIN);
        list.add(cREDIT_SWK_IN_KIN);
        list.add(cREDIT_SWK_KIN);
        list.add(sWK_GYO_TEK_CODE);
        list.add(sWK_GYO_TEK);
        list.add(sWK_TRI_CODE);
        list.add(tRI_NAME_S);
        list.add(sWK_EMP_CODE);
        list.add(eMP_NAME_S);
        list.add(sWK_KNR_CODE_1);
        list.add(kNR_NAME_S_1);
        list.add(sWK_KNR_CODE_2);
        list.add(kNR_NAME_S_2);
        list.add(sWK_KNR_CODE_3);
        list.add(kNR_NAME_S_3);
        list.add(sWK_KNR_CODE_4);
        list.add(kNR_NAME_S_4);
        list.add(sWK_KNR_CODE_5);
        list.add(kNR_NAME_S_5);
        list.add(sWK_KNR_CODE_6);
        list.add(kNR_NAME_S_6);
        list.add(hAS_DATE);
        list.add(sWK_HM_1);
        list.add(sWK_HM_2);
        list.add(sWK_HM_3);
        list.add(sWK_IN_KIN);
        // The primitive int is autoboxed to an Integer, so this entry is never null.
        list.add(sWK_ZEI_KBN);
        list.add(kAI_CODE);
        list.add(sWK_DEN_DATE);
        // Index 48 holds null on an untouched instance, because sWK_DEN_NO starts as null.
        list.add(sWK_DEN_NO);
        list.add(sWK_GYO_NO);
        list.add(sWK_NENDO);
        list.add(sWK_TUKIDO);
        list.add(sWK_SEI_NO);
        list.add(sWK_DC_KBN);
        list.add(sWK_KIN);
        list.add(sWK_AUTO_KBN);
        list.add(sWK_DATA_KBN);
        list.add(sWK_UPD_KBN);
        list.add(sWK_KSN_KBN);
        list.add(sWK_AT_KMK_CODE);
        list.add(sWK_AT_HKM_CODE);
        list.add(sWK_AT_UKM_CODE);
        list.add(sWK_AT_DEP_CODE);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);
        list.add(sWK_TUKE_KBN);
        list.add(sWK_IN_ZEI_KIN);
        list.add(sWK_KESI_KBN);
        list.add(sWK_KESI_DATE);
        list.add(sWK_KESI_DEN_NO);
        list.add(sWK_SOUSAI_DATE);
        list.add(sWK_SOUSAI_DEN_NO);
        list.add(dEN_SYU_CODE);
        // Index 75 is the int dEC_KETA boxed to an Integer. Index 90 holds the separate BigDecimal
        // kDEC_KETA.
        list.add(dEC_KETA);
        list.add(jF_SWK_CUR_RATE);
        list.add(dF_SWK_CUR_RATE);
        list.add(cMP_HM_KBN_1);
        list.add(cMP_HM_KBN_2);
        list.add(cMP_HM_KBN_3);
        // Index 81, after the three cMP values at 78 to 80.
        list.add(aPAR_KBN);
        list.add(aR_DEN_DATE);
        list.add(aR_DEN_NO);
        list.add(aR_GYO_NO);
        list.add(aP_DEN_DATE);
        list.add(aP_DEN_NO);
        list.add(aP_GYO_NO);
        list.add(aR_DATE);
        list.add(aR_SEI_NO);
        // Index 90. This follows declaration order only loosely: kDEC_KETA is declared earlier but
        // is placed after aR_SEI_NO.
        list.add(kDEC_KETA);
        list.add(cUR_CODE);
        list.add(kAI_NAME_S_BASE);
        // Index 93, the last entry. A field added to the class must be added here and in toString
        // at the matching position to keep the two in step.
        list.add(baseZeiKin);
        // Returns the caller-owned list. Its entries are the field references themselves, so Date
        // objects in it are shared with this instance.
        return list;
    }

    /**
     * 消費税額(基軸通貨)を取得する。
     * @return 消費税額(基軸通貨)
     */
    public BigDecimal getBaseZeiKin() {
        // Returns null until setBaseZeiKin is called, because the field has no initializer.
        return baseZeiKin;
    }

    /**
     * 消費税額(基軸通貨)を設定する。
     * @param baseZeiKin
     */
    public void setBaseZeiKin(BigDecimal baseZeiKin) {
        // Stored at index 93, the final entry of toObjectArray and the final segment of toString.
        // No relation to sWK_ZEI_KIN or sWK_IN_ZEI_KIN is enforced.
        this.baseZeiKin = baseZeiKin;
    }

}
