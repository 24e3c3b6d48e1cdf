/*
 * Holds loan search criteria as a mutable bean that only stores values: a schema name and company
 * code, header (LMH) start/end pairs with matching code lists, detail (LMD) date ranges and
 * classification codes, reference dates, and three sort keys. Callers fill it through setters and
 * read it back through getters. No method depends on another or needs a call order. String fields
 * start as empty strings, while List, Integer and Date fields start null, so an unset criterion
 * looks different by type. Only the three sort setters turn null into an empty string; every other
 * setter stores what it receives.
 */
package jp.co.zaltefen.trans.account.lm.entity;

import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 借入管理の検索パラメータ
 */
public class LoanParam extends TransferBase {

    /** SerialVersionUID */
    protected static final long serialVersionUID = -462493171358219953L;

    /**
     * The sort key constants are plain column-name strings. Nothing in this class checks sort1 to
     * sort3 against them, so any string can be stored in those fields.
     */
    public static final String SORT_LMH_KARI_NO = "LMH_KARI_NO";

    public static final String SORT_LMH_CAPITAL_KBN = "LMH_CAPITAL_KBN";

    public static final String SORT_LMH_TRI_CODE = "LMH_TRI_CODE";

    public static final String SORT_LMH_USE_CODE = "LMH_USE_CODE";

    public static final String SORT_LMH_KNR_CODE_1 = "LMH_KNR_CODE_1";

    public static final String SORT_LMH_KNR_CODE_2 = "LMH_KNR_CODE_2";

    public static final String SORT_LMH_KNR_CODE_3 = "LMH_KNR_CODE_3";

    public static final String SORT_LMH_KNR_CODE_4 = "LMH_KNR_CODE_4";

    public static final String SORT_LMH_KNR_CODE_5 = "LMH_KNR_CODE_5";

    public static final String SORT_LMH_KNR_CODE_6 = "LMH_KNR_CODE_6";

    public static final String SORT_LMH_KARI_DATE = "LMH_KARI_DATE";

    /**
     * EQUIPMENT, OPERATING and ELSE are plain int codes. No field in this class is compared with
     * them or starts at one of them.
     */
    public static final int EQUIPMENT = 1;

    public static final int OPERATING = 2;

    public static final int ELSE = 9;

    /**
     * NOTHING (-1) is the starting value of lMH_USE_KBN, so a use class that was never set reads
     * back as -1 rather than 0.
     */
    public static final int NOTHING = -1;

    /**
     * termKbn does not start at LONG_TERM. As an int field it starts at 0, so a caller must set it
     * to get 1.
     */
    public static final int LONG_TERM = 1;

    /** スキーマ */
    protected String tablespace = "";

    /** 会社コード */
    protected String kAI_CODE = "";

    /** 借入NO */
    protected String lMH_KARI_NO = "";

    /** 資金区分 */
    protected Integer lMH_CAPITAL_KBN;

    /** 借入NO(開始) */
    protected String lMH_KARI_NO_STR = "";

    /** 借入NO(終了) */
    protected String lMH_KARI_NO_END = "";

    /** 取組先(開始) */
    protected String lMH_TRI_CODE_STR = "";

    /** 取組先(終了) */
    protected String lMH_TRI_CODE_END = "";

    /** 取組先 */
    protected List<String> lMH_TRI_CODE_LIST = null;

    /** 事業区分(開始) */
    protected String uSE_GROUP_KBN_STR = "";

    /** 事業区分(終了) */
    protected String uSE_GROUP_KBN_END = "";

    /** 事業区分 */
    protected List<String> uSE_GROUP_KBN_LIST = null;

    /** 借入日(開始) */
    protected Date lMH_KARI_DATE_STR;

    /** 借入日(終了) */
    protected Date lMH_KARI_DATE_END;

    /** 事業(開始) */
    protected String lMH_USE_CODE_STR = "";

    /** 事業 (終了) */
    protected String lMH_USE_CODE_END = "";

    /** 事業 */
    protected List<String> lMH_USE_CODE_LIST = null;

    /** 口座 (開始) */
    protected String lMH_KOZA_CODE_STR = "";

    /** 口座(終了) */
    protected String lMH_KOZA_CODE_END = "";

    /** 口座 */
    protected List<String> lMH_KOZA_CODE_LIST = null;

    /** 部門 (開始) */
    protected String lMH_BMN_CODE_STR = "";

    /** 部門 (終了) */
    protected String lMH_BMN_CODE_END = "";

    /** 部門 */
    protected List<String> lMH_BMN_CODE_LIST = null;

    /** 管理１ (開始) */
    protected String lMH_KNR_CODE_1_STR = "";

    /** 管理１ (終了) */
    protected String lMH_KNR_CODE_1_END = "";

    /** 管理１ */
    protected List<String> lMH_KNR_CODE_1_LIST = null;

    /** 管理２ (開始) */
    protected String lMH_KNR_CODE_2_STR = "";

    /** 管理２ (終了) */
    protected String lMH_KNR_CODE_2_END = "";

    /** 管理２ */
    protected List<String> lMH_KNR_CODE_2_LIST = null;

    /** 管理３ (開始) */
    protected String lMH_KNR_CODE_3_STR = "";

    /** 管理３ (終了) */
    protected String lMH_KNR_CODE_3_END = "";

    /** 管理３ */
    protected List<String> lMH_KNR_CODE_3_LIST = null;

    /** 管理４ (開始) */
    protected String lMH_KNR_CODE_4_STR = "";

    /** 管理４ (終了) */
    protected String lMH_KNR_CODE_4_END = "";

    /** 管理４ */
    protected List<String> lMH_KNR_CODE_4_LIST = null;

    /** 管理５ (開始) */
    protected String lMH_KNR_CODE_5_STR = "";

    /** 管理５ (終了) */
    protected String lMH_KNR_CODE_5_END = "";

    /** 管理５ */
    protected List<String> lMH_KNR_CODE_5_LIST = null;

    /** 管理６ (開始) */
    protected String lMH_KNR_CODE_6_STR = "";

    /** 管理６ (終了) */
    protected String lMH_KNR_CODE_6_END = "";

    /** 管理６ */
    protected List<String> lMH_KNR_CODE_6_LIST = null;

    /** 使用区分 */
    protected int lMH_USE_KBN = NOTHING;

    /** 期間区分 */
    protected int termKbn;

    /** ソート順位1 */
    protected String sort1 = "";

    /** ソート順位2 */
    protected String sort2 = "";

    /** ソート順位3 */
    protected String sort3 = "";

    /** 借入NO(明細) */
    protected String lMD_KARI_NO = "";

    /** 資金区分 */
    protected Integer lMD_CAPITAL_KBN;

    /** 利息区分 */
    protected Integer lMD_INT_KBN;

    /** 出力区分 */
    protected Integer lMD_OUT_KBN;

    /**
     * This interest code is a separate field from lMD_INT_KBN, with its own getter and setter.
     * Setting one leaves the other unchanged.
     */
    protected Integer lMD_INTEREST_KBN;

    /** スケジュール支払日(開始) */
    protected Date lMD_SIHA_DATE_STR;

    /** スケジュール支払日(終了) */
    protected Date lMD_SIHA_DATE_END;

    /** 入金日(開始) */
    protected Date lMD_BNK_DATE_STR;

    /** 入金日(終了) */
    protected Date lMD_BNK_DATE_END;

    /**
     * This field is kept apart from unpaidTermDate. Both start null, and neither setter derives
     * one date from the other.
     */
    protected Date termDate;

    /** 未入金用の基準日 */
    protected Date unpaidTermDate;

    /** 出力区分 */
    protected Integer outputKbn;

    /** 計上日範囲の終了 */
    protected Date lMD_END_DATE;

    /** 計上日範囲の開始 */
    protected Date lMD_STR_DATE;

    /**
     * Returns an empty string until a company code is set. After setKAI_CODE(null) it returns
     * null, because the setter does not replace null.
     */
    public String getKAI_CODE() {
        return kAI_CODE;
    }

    public void setKAI_CODE(String kai_code) {
        this.kAI_CODE = kai_code;
    }

    /**
     * Returns null when no capital class was set. Assigning the result to an int unboxes it and
     * throws NullPointerException in that case.
     */
    public Integer getLMH_CAPITAL_KBN() {
        return lMH_CAPITAL_KBN;
    }

    public void setLMH_CAPITAL_KBN(Integer lmh_capital_kbn) {
        this.lMH_CAPITAL_KBN = lmh_capital_kbn;
    }

    public Date getLMH_KARI_DATE_END() {
        return lMH_KARI_DATE_END;
    }

    /**
     * Stores the caller's Date reference itself, so later changes to that Date object also change
     * this range end. The end is not checked against the start.
     */
    public void setLMH_KARI_DATE_END(Date lmh_kari_date_end) {
        this.lMH_KARI_DATE_END = lmh_kari_date_end;
    }

    public Date getLMH_KARI_DATE_STR() {
        return lMH_KARI_DATE_STR;
    }

    public void setLMH_KARI_DATE_STR(Date lmh_kari_date_str) {
        this.lMH_KARI_DATE_STR = lmh_kari_date_str;
    }

    /**
     * The start and end of the loan number range are independent strings. Nothing here orders them
     * or rejects a start that sorts after the end.
     */
    public String getLMH_KARI_NO_END() {
        return lMH_KARI_NO_END;
    }

    public void setLMH_KARI_NO_END(String lmh_kari_no_end) {
        this.lMH_KARI_NO_END = lmh_kari_no_end;
    }

    public String getLMH_KARI_NO_STR() {
        return lMH_KARI_NO_STR;
    }

    public void setLMH_KARI_NO_STR(String lmh_kari_no_str) {
        this.lMH_KARI_NO_STR = lmh_kari_no_str;
    }

    /**
     * The six management code ranges (1 to 6) all follow this pattern: a plain string start and
     * end, empty until set, with no check between them.
     */
    public String getLMH_KNR_CODE_1_END() {
        return lMH_KNR_CODE_1_END;
    }

    public void setLMH_KNR_CODE_1_END(String lmh_knr_code_1_end) {
        this.lMH_KNR_CODE_1_END = lmh_knr_code_1_end;
    }

    public String getLMH_KNR_CODE_1_STR() {
        return lMH_KNR_CODE_1_STR;
    }

    public void setLMH_KNR_CODE_1_STR(String lmh_knr_code_1_str) {
        this.lMH_KNR_CODE_1_STR = lmh_knr_code_1_str;
    }

    public String getLMH_KNR_CODE_2_END() {
        return lMH_KNR_CODE_2_END;
    }

    public void setLMH_KNR_CODE_2_END(String lmh_knr_code_2_end) {
        this.lMH_KNR_CODE_2_END = lmh_knr_code_2_end;
    }

    public String getLMH_KNR_CODE_2_STR() {
        return lMH_KNR_CODE_2_STR;
    }

    public void setLMH_KNR_CODE_2_STR(String lmh_knr_code_2_str) {
        this.lMH_KNR_CODE_2_STR = lmh_knr_code_2_str;
    }

    public String getLMH_KNR_CODE_3_END() {
        return lMH_KNR_CODE_3_END;
    }

    public void setLMH_KNR_CODE_3_END(String lmh_knr_code_3_end) {
        this.lMH_KNR_CODE_3_END = lmh_knr_code_3_end;
    }

    public String getLMH_KNR_CODE_3_STR() {
        return lMH_KNR_CODE_3_STR;
    }

    public void setLMH_KNR_CODE_3_STR(String lmh_knr_code_3_str) {
        this.lMH_KNR_CODE_3_STR = lmh_knr_code_3_str;
    }

    public String getLMH_KNR_CODE_4_END() {
        return lMH_KNR_CODE_4_END;
    }

    public void setLMH_KNR_CODE_4_END(String lmh_knr_code_4_end) {
        this.lMH_KNR_CODE_4_END = lmh_knr_code_4_end;
    }

    public String getLMH_KNR_CODE_4_STR() {
        return lMH_KNR_CODE_4_STR;
    }

    public void setLMH_KNR_CODE_4_STR(String lmh_knr_code_4_str) {
        this.lMH_KNR_CODE_4_STR = lmh_knr_code_4_str;
    }

    public String getLMH_KNR_CODE_5_END() {
        return lMH_KNR_CODE_5_END;
    }

    public void setLMH_KNR_CODE_5_END(String lmh_knr_code_5_end) {
        this.lMH_KNR_CODE_5_END = lmh_knr_code_5_end;
    }

    public String getLMH_KNR_CODE_5_STR() {
        return lMH_KNR_CODE_5_STR;
    }

    public void setLMH_KNR_CODE_5_STR(String lmh_knr_code_5_str) {
        this.lMH_KNR_CODE_5_STR = lmh_knr_code_5_str;
    }

    public String getLMH_KNR_CODE_6_END() {
        return lMH_KNR_CODE_6_END;
    }

    public void setLMH_KNR_CODE_6_END(String lmh_knr_code_6_end) {
        this.lMH_KNR_CODE_6_END = lmh_knr_code_6_end;
    }

    public String getLMH_KNR_CODE_6_STR() {
        return lMH_KNR_CODE_6_STR;
    }

    public void setLMH_KNR_CODE_6_STR(String lmh_knr_code_6_str) {
        this.lMH_KNR_CODE_6_STR = lmh_knr_code_6_str;
    }

    /**
     * The partner code end is kept apart from lMH_TRI_CODE_LIST. Setting the range does not clear
     * or fill the list, so both can hold values at once.
     */
    public String getLMH_TRI_CODE_END() {
        return lMH_TRI_CODE_END;
    }

    public void setLMH_TRI_CODE_END(String lmh_tri_code_end) {
        this.lMH_TRI_CODE_END = lmh_tri_code_end;
    }

    public String getLMH_TRI_CODE_STR() {
        return lMH_TRI_CODE_STR;
    }

    public void setLMH_TRI_CODE_STR(String lmh_tri_code_str) {
        this.lMH_TRI_CODE_STR = lmh_tri_code_str;
    }

    /**
     * The use code range and lMH_USE_CODE_LIST are set independently, in the same way as the
     * partner range and list.
     */
    public String getLMH_USE_CODE_END() {
        return lMH_USE_CODE_END;
    }

    public void setLMH_USE_CODE_END(String lmh_use_code_end) {
        this.lMH_USE_CODE_END = lmh_use_code_end;
    }

    public String getLMH_USE_CODE_STR() {
        return lMH_USE_CODE_STR;
    }

    public void setLMH_USE_CODE_STR(String lmh_use_code_str) {
        this.lMH_USE_CODE_STR = lmh_use_code_str;
    }

    /**
     * Never returns null, because the field starts as an empty string and setSort1 replaces null
     * before storing.
     */
    public String getSort1() {

        return this.sort1;
    }

    /**
     * setSort1(null) leaves sort1 as an empty string, so readers can compare it without a null
     * check. The other setters in this class do not do this.
     */
    public void setSort1(String sort1) {

        if (sort1 == null) {
            sort1 = "";
        }

        this.sort1 = sort1;
    }

    public String getSort2() {

        return this.sort2;
    }

    /**
     * Same null-to-empty rule as setSort1, so getSort2 never returns null.
     */
    public void setSort2(String sort2) {

        if (sort2 == null) {
            sort2 = "";
        }

        this.sort2 = sort2;
    }

    public String getSort3() {

        return this.sort3;
    }

    /**
     * Same null-to-empty rule as setSort1, so getSort3 never returns null.
     */
    public void setSort3(String sort3) {

        if (sort3 == null) {
            sort3 = "";
        }

        this.sort3 = sort3;
    }

    /**
     * The bank date range end is a Date reference that starts null and is stored exactly as
     * passed.
     */
    public Date getLMD_BNK_DATE_END() {
        return lMD_BNK_DATE_END;
    }

    public void setLMD_BNK_DATE_END(Date lmd_bnk_date_end) {
        this.lMD_BNK_DATE_END = lmd_bnk_date_end;
    }

    public Date getLMD_BNK_DATE_STR() {
        return lMD_BNK_DATE_STR;
    }

    public void setLMD_BNK_DATE_STR(Date lmd_bnk_date_str) {
        this.lMD_BNK_DATE_STR = lmd_bnk_date_str;
    }

    /**
     * The detail capital class is a separate field from lMH_CAPITAL_KBN. Setting one leaves the
     * other at its own value, null by default.
     */
    public Integer getLMD_CAPITAL_KBN() {
        return lMD_CAPITAL_KBN;
    }

    public void setLMD_CAPITAL_KBN(Integer lmd_capital_kbn) {
        this.lMD_CAPITAL_KBN = lmd_capital_kbn;
    }

    public Integer getLMD_INT_KBN() {
        return lMD_INT_KBN;
    }

    public void setLMD_INT_KBN(Integer lmd_int_kbn) {
        this.lMD_INT_KBN = lmd_int_kbn;
    }

    /**
     * Reads lMD_INTEREST_KBN, not lMD_INT_KBN. The two getters return different fields.
     */
    public Integer getLMD_INTEREST_KBN() {
        return lMD_INTEREST_KBN;
    }

    public void setLMD_INTEREST_KBN(Integer lmd_interest_kbn) {
        this.lMD_INTEREST_KBN = lmd_interest_kbn;
    }

    /**
     * The detail loan number starts as an empty string and is separate from lMH_KARI_NO and its
     * range pair.
     */
    public String getLMD_KARI_NO() {
        return lMD_KARI_NO;
    }

    public void setLMD_KARI_NO(String lmd_kari_no) {
        this.lMD_KARI_NO = lmd_kari_no;
    }

    public Integer getLMD_OUT_KBN() {
        return lMD_OUT_KBN;
    }

    public void setLMD_OUT_KBN(Integer lmd_out_kbn) {
        this.lMD_OUT_KBN = lmd_out_kbn;
    }

    public Date getLMD_SIHA_DATE_END() {
        return lMD_SIHA_DATE_END;
    }

    public void setLMD_SIHA_DATE_END(Date lmd_siha_date_end) {
        this.lMD_SIHA_DATE_END = lmd_siha_date_end;
    }

    public Date getLMD_SIHA_DATE_STR() {
        return lMD_SIHA_DATE_STR;
    }

    public void setLMD_SIHA_DATE_STR(Date lmd_siha_date_str) {
        this.lMD_SIHA_DATE_STR = lmd_siha_date_str;
    }

    /**
     * outputKbn is an Integer that starts null, held apart from lMD_OUT_KBN. Each has its own
     * getter and setter.
     */
    public Integer getOutputKbn() {
        return outputKbn;
    }

    public void setOutputKbn(Integer outputKbn) {
        this.outputKbn = outputKbn;
    }

    public Date getTermDate() {
        return termDate;
    }

    public void setTermDate(Date termDate) {
        this.termDate = termDate;
    }

    /**
     * Returns NOTHING (-1) until a use class is set.
     */
    public int getLMH_USE_KBN() {
        return lMH_USE_KBN;
    }

    public void setLMH_USE_KBN(int lmh_use_kbn) {
        this.lMH_USE_KBN = lmh_use_kbn;
    }

    /**
     * Returns 0 until set. That value matches none of the int constants declared in this class (1,
     * 2, 9 and -1).
     */
    public int getTermKbn() {
        return termKbn;
    }

    public void setTermKbn(int termKbn) {
        this.termKbn = termKbn;
    }

    /**
     * The recording date range is held as two independent Date references. Either may be null, and
     * no order between them is enforced.
     */
    public Date getLMD_END_DATE() {
        return lMD_END_DATE;
    }

    public void setLMD_END_DATE(Date lmd_end_date) {
        this.lMD_END_DATE = lmd_end_date;
    }

    public Date getLMD_STR_DATE() {
        return lMD_STR_DATE;
    }

    public void setLMD_STR_DATE(Date lmd_str_date) {
        this.lMD_STR_DATE = lmd_str_date;
    }

    /**
     * Returns an empty string until set. The setter stores null as given.
     */
    public String getTablespace() {
        return this.tablespace;
    }

    public void setTablespace(String tablespace) {
        this.tablespace = tablespace;
    }

    public String getLMH_KARI_NO() {
        return lMH_KARI_NO;
    }

    public void setLMH_KARI_NO(String lmh_kari_no) {
        this.lMH_KARI_NO = lmh_kari_no;
    }

    public Date getUnpaidTermDate() {
        return unpaidTermDate;
    }

    public void setUnpaidTermDate(Date unpaidTermDate) {
        this.unpaidTermDate = unpaidTermDate;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding to the result changes this
     * object's criteria. The result is null, not empty, until a list is set.
     */
    public List<String> getLMH_KNR_CODE_1_LIST() {
        return lMH_KNR_CODE_1_LIST;
    }

    /**
     * Keeps a reference to the caller's list, so later changes the caller makes to that list show
     * up here.
     */
    public void setLMH_KNR_CODE_1_LIST(List<String> lmh_knr_code_1_list) {
        this.lMH_KNR_CODE_1_LIST = lmh_knr_code_1_list;
    }

    public List<String> getLMH_KNR_CODE_2_LIST() {
        return lMH_KNR_CODE_2_LIST;
    }

    public void setLMH_KNR_CODE_2_LIST(List<String> lmh_knr_code_2_list) {
        this.lMH_KNR_CODE_2_LIST = lmh_knr_code_2_list;
    }

    public List<String> getLMH_KNR_CODE_3_LIST() {
        return lMH_KNR_CODE_3_LIST;
    }

    public void setLMH_KNR_CODE_3_LIST(List<String> lmh_knr_code_3_list) {
        this.lMH_KNR_CODE_3_LIST = lmh_knr_code_3_list;
    }

    public List<String> getLMH_KNR_CODE_4_LIST() {
        return lMH_KNR_CODE_4_LIST;
    }

    public void setLMH_KNR_CODE_4_LIST(List<String> lmh_knr_code_4_list) {
        this.lMH_KNR_CODE_4_LIST = lmh_knr_code_4_list;
    }

    public List<String> getLMH_KNR_CODE_5_LIST() {
        return lMH_KNR_CODE_5_LIST;
    }

    public void setLMH_KNR_CODE_5_LIST(List<String> lmh_knr_code_5_list) {
        this.lMH_KNR_CODE_5_LIST = lmh_knr_code_5_list;
    }

    public List<String> getLMH_KNR_CODE_6_LIST() {
        return lMH_KNR_CODE_6_LIST;
    }

    public void setLMH_KNR_CODE_6_LIST(List<String> lmh_knr_code_6_list) {
        this.lMH_KNR_CODE_6_LIST = lmh_knr_code_6_list;
    }

    /**
     * Same rule as the management code lists: this returns the stored reference, which is null
     * until set.
     */
    public List<String> getLMH_TRI_CODE_LIST() {
        return lMH_TRI_CODE_LIST;
    }

    public void setLMH_TRI_CODE_LIST(List<String> lmh_tri_code_list) {
        this.lMH_TRI_CODE_LIST = lmh_tri_code_list;
    }

    /**
     * Returns the use code list reference as stored, or null when no list was set.
     */
    public List<String> getLMH_USE_CODE_LIST() {
        return lMH_USE_CODE_LIST;
    }

    public void setLMH_USE_CODE_LIST(List<String> lmh_use_code_list) {
        this.lMH_USE_CODE_LIST = lmh_use_code_list;
    }

    /**
     * The business group range starts as two empty strings. Its list field, like the other lists,
     * starts null.
     */
    public String getUSE_GROUP_KBN_STR() {
        return this.uSE_GROUP_KBN_STR;
    }

    public void setUSE_GROUP_KBN_STR(String useGroupKbnStr) {
        this.uSE_GROUP_KBN_STR = useGroupKbnStr;
    }

    public String getUSE_GROUP_KBN_END() {
        return this.uSE_GROUP_KBN_END;
    }

    public void setUSE_GROUP_KBN_END(String useGroupKbnEnd) {
        this.uSE_GROUP_KBN_END = useGroupKbnEnd;
    }

    /**
     * Returns the business group list reference itself, or null if it was never set.
     */
    public List<String> getUSE_GROUP_KBN_LIST() {
        return this.uSE_GROUP_KBN_LIST;
    }

    public void setUSE_GROUP_KBN_LIST(List<String> useGroupKbnList) {
        this.uSE_GROUP_KBN_LIST = useGroupKbnList;
    }

    public String getLMH_KOZA_CODE_STR() {
        return lMH_KOZA_CODE_STR;
    }

    public void setLMH_KOZA_CODE_STR(String lmhKozaCodeStr) {
        this.lMH_KOZA_CODE_STR = lmhKozaCodeStr;
    }

    public String getLMH_KOZA_CODE_END() {
        return lMH_KOZA_CODE_END;
    }

    public void setLMH_KOZA_CODE_END(String lmhKozaCodeEnd) {
        this.lMH_KOZA_CODE_END = lmhKozaCodeEnd;
    }

    /**
     * Returns the account code list reference as stored, or null when unset.
     */
    public List<String> getLMH_KOZA_CODE_LIST() {
        return lMH_KOZA_CODE_LIST;
    }

    public void setLMH_KOZA_CODE_LIST(List<String> lmhKozaCodeList) {
        this.lMH_KOZA_CODE_LIST = lmhKozaCodeList;
    }

    public String getLMH_BMN_CODE_STR() {
        return lMH_BMN_CODE_STR;
    }

    public void setLMH_BMN_CODE_STR(String lmhBmnCodeStr) {
        this.lMH_BMN_CODE_STR = lmhBmnCodeStr;
    }

    public String getLMH_BMN_CODE_END() {
        return lMH_BMN_CODE_END;
    }

    public void setLMH_BMN_CODE_END(String lmhBmnCodeEnd) {
        this.lMH_BMN_CODE_END = lmhBmnCodeEnd;
    }

    /**
     * Returns the department code list reference as stored, or null when unset. Department
     * criteria use the same start, end and list pattern as the other codes.
     */
    public List<String> getLMH_BMN_CODE_LIST() {
        return lMH_BMN_CODE_LIST;
    }

    public void setLMH_BMN_CODE_LIST(List<String> lmhBmnCodeList) {
        this.lMH_BMN_CODE_LIST = lmhBmnCodeList;
    }

}
