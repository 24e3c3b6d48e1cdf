package jp.co.zaltefen.trans.owner.entity;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 金利等詳細データEntity
 */
public class OW_INTEREST_DTL {

    /** テーブル名 */
    public static final String TABLE = "OW_INTEREST_DTL";

    /** 会社コード KAI_CODE */
    private String kAI_CODE;

    /** ローンデーター番号 LOAN_DATA_NO */
    private String lOAN_DATA_NO;

    /** 返済方法 REPAYMENT_METHOD */
    private String rEPAYMENT_METHOD = null;

    /** 返済回数 BALLOON_PARTITION */
    private Integer bALLOON_PARTITION = null;

    /** 返済金通貨 BALLOON_CUR */
    private String bALLOON_CUR = null;

    /** 返済金 BALLOON_AMOUNT */
    private Double bALLOON_AMOUNT = null;

    /** 返済開始日 REPAYMENT_START */
    private Date rEPAYMENT_START = null;

    /** ペイアウト年限 PAYAUT_YEARS */
    private Integer pAYAUT_YEARS = null;

    /** 満期年限 MATURITY_YEARS */
    private Integer mATURITY_YEARS = null;

    /** INSTALLMENTS */
    private Integer iNSTALLMENTS = null;

    /** INSTALLMENTS_COUNT */
    private Integer iNSTALLMENTS_COUNT = null;

    /** 返済周期 REPAYMENT_CYCLE */
    private String rEPAYMENT_CYCLE = null;

    /** 返済回数 REPAYMENT_COUNT */
    private Integer rEPAYMENT_COUNT = null;

    /** 金利タイプ RATE_TYPE */
    private String rATE_TYPE = null;

    /** 金利選択 RATE_KIND */
    private String rATE_KIND = null;

    /** 金利 INTEREST_RATE */
    private Double iNTEREST_RATE = null;

    /** 調整マージン DEFAULT_INT */
    private Double dEFAULT_INT = null;

    /** 調整マージン発{月 INTEREST_START */
    private Date iNTEREST_START = null;

    /** 調整周期 INTEREST_CYCLE */
    private String iNTEREST_CYCLE = null;

    /** 金利基準区分 RATE_KBN */
    private String rATE_KBN = null;

    /** 端数処理区分 FRACTION_KBN */
    private String fRACTION_KBN = null;

    /** 基準日数 BASE_DAYS */
    private String bASE_DAYS = null;

    /** 登録日 INP_DATE */
    private Date iNP_DATE = null;

    /** 更新日 UPD_DATE */
    private Date uPD_DATE = null;

    /** 更新プログラムID PRG_ID */
    private String pRG_ID = null;

    /** 更新者 USR_ID */
    private String uSR_ID = null;

    /**
     * Returns all 26 fields in declaration order, from company code at index 0 to USR_ID at index
     * 25. Entries are positional, so moving an add call shifts the index of every later value.
     */
    public List<Object> toObjectArray() {

        List<Object> list = new ArrayList<Object>();

        // Nulls are added as they are, so an unset field keeps its index instead of closing the
        // gap.
        list.add(kAI_CODE);
        list.add(lOAN_DATA_NO);
        list.add(rEPAYMENT_METHOD);
        list.add(bALLOON_PARTITION);
        list.add(bALLOON_CUR);
        list.add(bALLOON_AMOUNT);
        list.add(rEPAYMENT_START);
        list.add(pAYAUT_YEARS);
        list.add(mATURITY_YEARS);
        list.add(iNSTALLMENTS);
        list.add(iNSTALLMENTS_COUNT);
        list.add(rEPAYMENT_CYCLE);
        list.add(rEPAYMENT_COUNT);
        list.add(rATE_TYPE);
        list.add(rATE_KIND);
        list.add(iNTEREST_RATE);
        list.add(dEFAULT_INT);
        list.add(iNTEREST_START);
        list.add(iNTEREST_CYCLE);
        list.add(rATE_KBN);
        list.add(fRACTION_KBN);
        list.add(bASE_DAYS);
        list.add(iNP_DATE);
        list.add(uPD_DATE);
        list.add(pRG_ID);
        list.add(uSR_ID);

        return list;
    }

    @Override
    public String toString() {

        // Writes the same 26 fields in the same order as toObjectArray, so there are 25 "/"
        // separators. Nulls print as "null" and dates in Date.toString form.
        StringBuffer buff = new StringBuffer("");
        buff.append("").append(kAI_CODE);
        buff.append("/").append(lOAN_DATA_NO);
        buff.append("/").append(rEPAYMENT_METHOD);
        buff.append("/").append(bALLOON_PARTITION);
        buff.append("/").append(bALLOON_CUR);
        buff.append("/").append(bALLOON_AMOUNT);
        buff.append("/").append(rEPAYMENT_START);
        buff.append("/").append(pAYAUT_YEARS);
        buff.append("/").append(mATURITY_YEARS);
        buff.append("/").append(iNSTALLMENTS);
        buff.append("/").append(iNSTALLMENTS_COUNT);
        buff.append("/").append(rEPAYMENT_CYCLE);
        buff.append("/").append(rEPAYMENT_COUNT);
        buff.append("/").append(rATE_TYPE);
        buff.append("/").append(rATE_KIND);
        buff.append("/").append(iNTEREST_RATE);
        buff.append("/").append(dEFAULT_INT);
        buff.append("/").append(iNTEREST_START);
        buff.append("/").append(iNTEREST_CYCLE);
        buff.append("/").append(rATE_KBN);
        buff.append("/").append(fRACTION_KBN);
        buff.append("/").append(bASE_DAYS);
        buff.append("/").append(iNP_DATE);
        buff.append("/").append(uPD_DATE);
        buff.append("/").append(pRG_ID);
        buff.append("/").append(uSR_ID);
        buff.append("");

        return buff.toString();
    }

    /**
     * BALLOON_AMOUNT å–å¾—ã—ã¾ã™ã€‚
     *
     * @return bALLOON_AMOUNT
     */
    public Double getBALLOON_AMOUNT() {
        return bALLOON_AMOUNT;
    }

    /**
     * BALLOON_AMOUNT æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param balloon_amount BALLOON_AMOUNT
     */
    public void setBALLOON_AMOUNT(Double balloon_amount) {
        // A Double is binary floating point, so decimal amounts such as 0.1 are held only
        // approximately. Sums of such amounts can differ from exact decimal arithmetic in the last
        // digits.
        bALLOON_AMOUNT = balloon_amount;
    }

    /**
     * BALLOON_CUR å–å¾—ã—ã¾ã™ã€‚
     *
     * @return bALLOON_CUR
     */
    public String getBALLOON_CUR() {
        return bALLOON_CUR;
    }

    /**
     * BALLOON_CUR æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param balloon_cur BALLOON_CUR
     */
    public void setBALLOON_CUR(String balloon_cur) {
        bALLOON_CUR = balloon_cur;
    }

    /**
     * BALLOON_PARTITION å–å¾—ã—ã¾ã™ã€‚
     *
     * @return bALLOON_PARTITION
     */
    public Integer getBALLOON_PARTITION() {
        return bALLOON_PARTITION;
    }

    /**
     * BALLOON_PARTITION æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param balloon_partition BALLOON_PARTITION
     */
    public void setBALLOON_PARTITION(Integer balloon_partition) {
        // Any Integer, including null, zero or a negative number, is accepted. Nothing here checks
        // it against BALLOON_AMOUNT or REPAYMENT_COUNT.
        bALLOON_PARTITION = balloon_partition;
    }

    /**
     * BASE_DAYS å–å¾—ã—ã¾ã™ã€‚
     *
     * @return bASE_DAYS
     */
    public String getBASE_DAYS() {
        return bASE_DAYS;
    }

    /**
     * BASE_DAYS æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param base_days BASE_DAYS
     */
    public void setBASE_DAYS(String base_days) {
        // BASE_DAYS is held as text, not as a number. Nothing is parsed or checked here, so any
        // string, including empty or null, is stored.
        bASE_DAYS = base_days;
    }

    /**
     * DEFAULT_INT å–å¾—ã—ã¾ã™ã€‚
     *
     * @return dEFAULT_INT
     */
    public Double getDEFAULT_INT() {
        return dEFAULT_INT;
    }

    /**
     * DEFAULT_INT æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param default_int DEFAULT_INT
     */
    public void setDEFAULT_INT(Double default_int) {
        // Stored without a range check, so zero, negative values and null are all kept as given.
        dEFAULT_INT = default_int;
    }

    /**
     * FRACTION_KBN å–å¾—ã—ã¾ã™ã€‚
     *
     * @return fRACTION_KBN
     */
    public String getFRACTION_KBN() {
        return fRACTION_KBN;
    }

    /**
     * FRACTION_KBN æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param fraction_kbn FRACTION_KBN
     */
    public void setFRACTION_KBN(String fraction_kbn) {
        fRACTION_KBN = fraction_kbn;
    }

    /**
     * 登録æ—¥å–å¾—ã—ã¾ã™ã€‚
     *
     * @return 登録æ—¥
     */
    public Date getINP_DATE() {
        return iNP_DATE;
    }

    /**
     * 登録æ—¥æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param inp_date 登録æ—¥
     */
    public void setINP_DATE(Date inp_date) {
        iNP_DATE = inp_date;
    }

    /**
     * INSTALLMENTS å–å¾—ã—ã¾ã™ã€‚
     *
     * @return iNSTALLMENTS
     */
    public Integer getINSTALLMENTS() {
        return iNSTALLMENTS;
    }

    /**
     * INSTALLMENTS æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param installments INSTALLMENTS
     */
    public void setINSTALLMENTS(Integer installments) {
        iNSTALLMENTS = installments;
    }

    /**
     * INSTALLMENTS_COUNT å–å¾—ã—ã¾ã™ã€‚
     *
     * @return iNSTALLMENTS_COUNT
     */
    public Integer getINSTALLMENTS_COUNT() {
        return iNSTALLMENTS_COUNT;
    }

    /**
     * INSTALLMENTS_COUNT æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param installments_count INSTALLMENTS_COUNT
     */
    public void setINSTALLMENTS_COUNT(Integer installments_count) {
        // Nothing here ties INSTALLMENTS_COUNT to INSTALLMENTS or to REPAYMENT_COUNT. Each value
        // is set on its own.
        iNSTALLMENTS_COUNT = installments_count;
    }

    /**
     * INTEREST_CYCLE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return iNTEREST_CYCLE
     */
    public String getINTEREST_CYCLE() {
        return iNTEREST_CYCLE;
    }

    /**
     * INTEREST_CYCLE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param interest_cycle iNTEREST_CYCLE
     */
    public void setINTEREST_CYCLE(String interest_cycle) {
        iNTEREST_CYCLE = interest_cycle;
    }

    /**
     * INTEREST_RATE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return iNTEREST_RATE
     */
    public Double getINTEREST_RATE() {
        return iNTEREST_RATE;
    }

    /**
     * INTEREST_RATE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param interest_rate INTEREST_RATE
     */
    public void setINTEREST_RATE(Double interest_rate) {
        // Stored as a Double with no range or scale check. The value is kept exactly as passed,
        // null included.
        iNTEREST_RATE = interest_rate;
    }

    /**
     * 会社コード取å¾—ã—ã¾ã™ã€‚
     *
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    /**
     * 会社コード格ç´ã—ã¾ã™ã€‚
     *
     * @param kai_code 会社コード
     */
    public void setKAI_CODE(String kai_code) {
        kAI_CODE = kai_code;
    }

    /**
     * ローンデーター番å·å–å¾—ã—ã¾ã™ã€‚
     *
     * @return ローンデーター番å·
     */
    public String getLOAN_DATA_NO() {
        return lOAN_DATA_NO;
    }

    /**
     * ローンデーター番å·æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param loan_data_no ローンデーター番å·
     */
    public void setLOAN_DATA_NO(String loan_data_no) {
        lOAN_DATA_NO = loan_data_no;
    }

    /**
     * MATURITY_YEARS å–å¾—ã—ã¾ã™ã€‚
     *
     * @return mATURITY_YEARS
     */
    public Integer getMATURITY_YEARS() {
        return mATURITY_YEARS;
    }

    /**
     * MATURITY_YEARS æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param maturity_years MATURITY_YEARS
     */
    public void setMATURITY_YEARS(Integer maturity_years) {
        mATURITY_YEARS = maturity_years;
    }

    /**
     * PAYAUT_YEARS å–å¾—ã—ã¾ã™ã€‚
     *
     * @return pAYAUT_YEARS
     */
    public Integer getPAYAUT_YEARS() {
        return pAYAUT_YEARS;
    }

    /**
     * PAYAUT_YEARS æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param payaut_years PAYAUT_YEARS
     */
    public void setPAYAUT_YEARS(Integer payaut_years) {
        pAYAUT_YEARS = payaut_years;
    }

    /**
     * 更新プログラムID取å¾—ã—ã¾ã™ã€‚
     *
     * @return 更新プログラムID
     */
    public String getPRG_ID() {
        return pRG_ID;
    }

    /**
     * 更新プログラムID格ç´ã—ã¾ã™ã€‚
     *
     * @param prg_id 更新プログラムID
     */
    public void setPRG_ID(String prg_id) {
        pRG_ID = prg_id;
    }

    /**
     * RATE_KBN å–å¾—ã—ã¾ã™ã€‚
     *
     * @return rATE_KBN
     */
    public String getRATE_KBN() {
        return rATE_KBN;
    }

    /**
     * RATE_KBN æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param rate_kbn RATE_KBN
     */
    public void setRATE_KBN(String rate_kbn) {
        rATE_KBN = rate_kbn;
    }

    /**
     * RATE_KIND å–å¾—ã—ã¾ã™ã€‚
     *
     * @return rATE_KIND
     */
    public String getRATE_KIND() {
        return rATE_KIND;
    }

    /**
     * RATE_KIND æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param rate_kind RATE_KIND
     */
    public void setRATE_KIND(String rate_kind) {
        rATE_KIND = rate_kind;
    }

    /**
     * RATE_TYPE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return rATE_TYPE
     */
    public String getRATE_TYPE() {
        return rATE_TYPE;
    }

    /**
     * RATE_TYPE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param rate_type RATE_TYPE
     */
    public void setRATE_TYPE(String rate_type) {
        rATE_TYPE = rate_type;
    }

    /**
     * REPAYMENT_COUNT å–å¾—ã—ã¾ã™ã€‚
     *
     * @return rEPAYMENT_COUNT
     */
    public Integer getREPAYMENT_COUNT() {
        return rEPAYMENT_COUNT;
    }

    /**
     * REPAYMENT_COUNT æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param repayment_count REPAYMENT_COUNT
     */
    public void setREPAYMENT_COUNT(Integer repayment_count) {
        rEPAYMENT_COUNT = repayment_count;
    }

    /**
     * REPAYMENT_CYCLE å–å¾—ã—ã¾ã™ã€‚
     *
     * @return rEPAYMENT_CYCLE
     */
    public String getREPAYMENT_CYCLE() {
        return rEPAYMENT_CYCLE;
    }

    /**
     * REPAYMENT_CYCLE æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param repayment_cycle REPAYMENT_CYCLE
     */
    public void setREPAYMENT_CYCLE(String repayment_cycle) {
        // REPAYMENT_CYCLE is free text here. No list of allowed values is checked.
        rEPAYMENT_CYCLE = repayment_cycle;
    }

    /**
     * REPAYMENT_METHOD å–å¾—ã—ã¾ã™ã€‚
     *
     * @return rEPAYMENT_METHOD
     */
    public String getREPAYMENT_METHOD() {
        return rEPAYMENT_METHOD;
    }

    /**
     * REPAYMENT_METHOD æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param repayment_method REPAYMENT_METHOD
     */
    public void setREPAYMENT_METHOD(String repayment_method) {
        rEPAYMENT_METHOD = repayment_method;
    }

    /**
     * REPAYMENT_START å–å¾—ã—ã¾ã™ã€‚
     *
     * @return rEPAYMENT_START
     */
    public Date getREPAYMENT_START() {
        // Returns the held Date object itself. Changing it changes this entity.
        return rEPAYMENT_START;
    }

    /**
     * REPAYMENT_START æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param repayment_start REPAYMENT_START
     */
    public void setREPAYMENT_START(Date repayment_start) {
        // Keeps the caller's Date reference, so later changes to that object show up in this
        // entity.
        rEPAYMENT_START = repayment_start;
    }

    /**
     * 更新æ—¥å–å¾—ã—ã¾ã™ã€‚
     *
     * @return 更新æ—¥
     */
    public Date getUPD_DATE() {
        return uPD_DATE;
    }

    /**
     * 更新æ—¥æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param upd_date 更新æ—¥
     */
    public void setUPD_DATE(Date upd_date) {
        uPD_DATE = upd_date;
    }

    /**
     * 更新者取å¾—ã—ã¾ã™ã€‚
     *
     * @return 更新者
     */
    public String getUSR_ID() {
        return uSR_ID;
    }

    /**
     * 更新者格ç´ã—ã¾ã™ã€‚
     *
     * @param usr_id 更新者
     */
    public void setUSR_ID(String usr_id) {
        uSR_ID = usr_id;
    }

    /**
     * INTEREST_START å–å¾—ã—ã¾ã™ã€‚
     *
     * @return iNTEREST_START
     */
    public Date getINTEREST_START() {
        return iNTEREST_START;
    }

    /**
     * INTEREST_START æ ¼ç´ã—ã¾ã™ã€‚
     *
     * @param interest_start iNTEREST_START
     */
    public void setINTEREST_START(Date interest_start) {
        // Keeps the caller's Date reference, so later changes the caller makes to that object show
        // up in this entity.
        iNTEREST_START = interest_start;
    }

}
