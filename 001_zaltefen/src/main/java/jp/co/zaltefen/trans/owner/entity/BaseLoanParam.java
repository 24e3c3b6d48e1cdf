package jp.co.zaltefen.trans.owner.entity;

import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 計算用ベースローンデータ情報エンティティ
 * 
 */
public class BaseLoanParam extends TransferBase {

    /** 元本金額 */
    private BigDecimal principalAmount;

    /** 小数点以下桁数 */
    private int decKeta;

    /** イベント区分 */
    private boolean eventKbn;

    /** 会社コード */
    private String kAI_CODE;

    /** 借入限度金額 */
    private BigDecimal lMH_KIN;

    /** 貸付合計金額 */
    private BigDecimal lMH_IN_KIN;

    /** 借入限度通貨コード */
    private String lMH_CUR_CODE;

    /** 借入限度金汎用通貨レート */
    private BigDecimal lMH_CUR_RATE;

    /** 借り日 */
    private Date lMH_KARI_DATE;

    /** バルーン区分 */
    private int lMH_BLN_KBN;

    /** バルーン額 */
    private BigDecimal bln_Amount;

    /** 銀行区分 */
    private int lMH_BNK_KBN;

    /** 金利 */
    private BigDecimal lMH_RATE;

    /** LIBOR FLAG */
    private int libor_flag;

    /** LIBOR区分 */
    private String lMH_LIBOR_KBN;

    /** 金利区分 */
    private int lMH_INTEREST_RATE_KBN;

    /** 計算区分 */
    private int lMH_CALC_KBN;

    /** 基本日数 */
    private int baseDay;

    /** 計算端数 */
    private int lMH_FRACTION;

    /** 金利種類 */
    private int lMH_INT_CON;

    /** 返済方法 */
    private int lMH_HEN_HOH;

    /** 返済区分 */
    private int lMH_HEN_KBN;

    /** サイクル */
    private int lMH_CYCLE;

    /** 開始日 */
    private Date lMH_STR_DATE;

    /** 終了日 */
    private Date lMH_END_DATE;

    /** 返済リスト */
    private List<RepaymentList> repayInfo;

    /** 利払区分 */
    private int lMH_INTEREST_UNIT_KBN;

    /** 利払サイクル */
    private int lMH_INTEREST_CYCLE;

    /** 利払開始日 */
    private Date lMH_INTEREST_STR_DATE;

    /** 利払終了日 */
    private Date lMH_INTEREST_END_DATE;

    /** 排他ユーザーID */
    private String lMH_EXCLUSIVE_USR_ID;

    /** 排他プログラムID */
    private String lMH_EXCLUSIVE_PRG_ID;

    /** 伝票日付 */
    private Date lMH_DEN_DATE;

    /** 伝票番号 */
    private String lMH_DEN_NO;

    /** イベントID */
    private String eventId;

    /** ロール区分（元本） */
    public static final int ROLL_KBN_CAPITAL = 0;

    /** ロール区分（利息） */
    public static final int ROLL_KBN_INTEREST = 1;

    /** バルーン区分（非バルーン） */
    public static final int BLN_KBN_NOT_BALOON = 0;

    /** バルーン区分（バルーン） */
    public static final int BLN_KBN_BALOON = 1;

    /** 銀行区分（前日） */
    public static final int BNK_KBN_EVE = 0;

    /** 銀行区分（翌日） */
    public static final int BNK_KBN_MORROW = 1;

    /** LIBOR区分（非LIBOR） */
    public static final int LIBOR_KBN_NOT_LIBOR = 0;

    /** LIBOR区分（LIBOR） */
    public static final int LIBOR_KBN_LIBOR = 1;

    /** 金利区分（期首） */
    public static final int INTEREST_RATE_KBN_EARLY = 0;

    /** 金利区分（期末） */
    public static final int INTEREST_RATE_KBN_LATTER = 1;

    /** 基本日数(365) */
    public static final int BASE_DAY_365 = 1;

    /** 基本日数(360) */
    public static final int BASE_DAY_360 = 2;

    /** 計算端数（切捨） */
    public static final int FRACTION_OMIT = 0;

    /** 計算端数（四捨五入） */
    public static final int FRACTION_ROUND = 1;

    /** 計算端数（切上） */
    public static final int FRACTION_ROUND_OFF = 2;

    /** 金利種類（固定） */
    public static final int INT_CON_FIX = 0;

    /** 金利種類（変動） */
    public static final int INT_CON_FLOAT = 1;

    /** 金利種類（選択） */
    public static final int INT_CON_SELECT = 2;

    /** 返済方法（元金均等） */
    public static final int HEN_HOH_CAPITAL_UNIFORMITY = 0;

    /** 返済方法（利息均等） */
    public static final int HEN_HOH_INTEREST_UNIFORMITY = 1;

    /** 返済方法（満期） */
    public static final int HEN_HOH_EXPIRY = 2;

    /** 返済方法（その他） */
    public static final int HEN_HOH_OTHERS = 4;

    /** 返済区分（日） */
    public static final int HEN_KBN_DAYS = 0;

    /** 返済区分（月） */
    public static final int HEN_KBN_MONTH = 1;

    /** 返済区分（年） */
    public static final int HEN_KBN_YEARS = 2;

    /** 利払区分（日） */
    public static final int INTEREST_UNIT_KBN_DAYS = 0;

    /** 利払区分（月） */
    public static final int INTEREST_UNIT_KBN_MONTH = 1;

    /** 利払区分（年） */
    public static final int INTEREST_UNIT_KBN_YEARS = 2;

    /**
     * FLOATING is 0 and FIX is 1. That is the reverse of INT_CON_FIX (0) and INT_CON_FLOAT (1), so
     * a value from getLMH_INT_CON must not be tested against these two.
     */
    public static final int FLOATING = 0;

    public static final int FIX = 1;

    /**
     * These codes are zero-padded two-character Strings, so compare them with equals: "2" does not
     * match "02". LIBOR_KBN_NOT_LIBOR and LIBOR_KBN_LIBOR are the ints 0 and 1, while
     * getLMH_LIBOR_KBN returns a String.
     */
    public static final String LIBOR = "02";

    public static final String TIBOR = "03";

    public static final String LTPR = "04";

    /**
     * 会社コード取得
     * 
     * @return 会社コード
     */
    public String getKAI_CODE() {
        return this.kAI_CODE;
    }

    /**
     * 会社コード設定
     * 
     * @param kAI_CODE 会社コード
     */
    public void setKAI_CODE(String kAI_CODE) {
        this.kAI_CODE = kAI_CODE;
    }

    /**
     * 基本日数取得
     * 
     * @return 基本日数
     */
    public int getBaseDay() {
        // baseDay holds a BASE_DAY_* code, not a day count: 1 stands for 365 and 2 for 360, so a
        // divisor has to be mapped from it. An unset value is 0, which matches neither code.
        return this.baseDay;
    }

    /**
     * 基本日数設定
     * 
     * @param base_day 基本日数
     */
    public void setBaseDay(int base_day) {
        // Stores any int. Nothing here checks it against BASE_DAY_365 or BASE_DAY_360.
        this.baseDay = base_day;
    }

    /**
     * バルーン区分取得
     * 
     * @return lmh_bln_kbn バルーン区分
     */
    public int getLMH_BLN_KBN() {
        // 0 is BLN_KBN_NOT_BALOON and 1 is BLN_KBN_BALOON. setLMH_BLN_KBN does not touch
        // bln_Amount, so a balloon amount can remain set while this is 0.
        return this.lMH_BLN_KBN;
    }

    /**
     * バルーン区分設定
     * 
     * @param lmh_bln_kbn バルーン区分
     */
    public void setLMH_BLN_KBN(int lmh_bln_kbn) {
        this.lMH_BLN_KBN = lmh_bln_kbn;
    }

    /**
     * 銀行区分取得
     * 
     * @return lmh_bnk_kbn 銀行区分
     */
    public int getLMH_BNK_KBN() {
        // 0 is BNK_KBN_EVE (previous day) and 1 is BNK_KBN_MORROW (next day). An unset field reads
        // as 0.
        return this.lMH_BNK_KBN;
    }

    /**
     * 銀行区分設定
     * 
     * @param lmh_bnk_kbn 銀行区分
     */
    public void setLMH_BNK_KBN(int lmh_bnk_kbn) {
        this.lMH_BNK_KBN = lmh_bnk_kbn;
    }

    /**
     * 計算区分取得
     * 
     * @return lmh_calc_kbn 計算区分
     */
    public int getLMH_CALC_KBN() {
        return this.lMH_CALC_KBN;
    }

    /**
     * 計算区分設定
     * 
     * @param lmh_calc_kbn 計算区分
     */
    public void setLMH_CALC_KBN(int lmh_calc_kbn) {
        this.lMH_CALC_KBN = lmh_calc_kbn;
    }

    /**
     * 借入限度通貨コード取得
     * 
     * @return lmh_cur_code 借入限度通貨コード
     */
    public String getLMH_CUR_CODE() {
        return this.lMH_CUR_CODE;
    }

    /**
     * 借入限度通貨コード設定
     * 
     * @param lmh_cur_code 借入限度通貨コード
     */
    public void setLMH_CUR_CODE(String lmh_cur_code) {
        this.lMH_CUR_CODE = lmh_cur_code;
    }

    /**
     * 借入限度金汎用通貨レート
     * 
     * @return lmh_cur_rate 借入限度金汎用レート
     */
    public BigDecimal getLMH_CUR_RATE() {
        return this.lMH_CUR_RATE;
    }

    /**
     * 借入限度金汎用通貨レート
     * 
     * @param lmh_cur_rate 借入限度金汎用レート
     */
    public void setLMH_CUR_RATE(BigDecimal lmh_cur_rate) {
        this.lMH_CUR_RATE = lmh_cur_rate;
    }

    /**
     * サイクル取得
     * 
     * @return lmh_cycle サイクル
     */
    public int getLMH_CYCLE() {
        return this.lMH_CYCLE;
    }

    /**
     * サイクル設定
     * 
     * @param lmh_cycle サイクル
     */
    public void setLMH_CYCLE(int lmh_cycle) {
        this.lMH_CYCLE = lmh_cycle;
    }

    /**
     * 伝票日付取得
     * 
     * @return lmh_den_date 伝票日付
     */
    public Date getLMH_DEN_DATE() {
        return this.lMH_DEN_DATE;
    }

    /**
     * 伝票日付設定
     * 
     * @param lmh_den_date 伝票日付
     */
    public void setLMH_DEN_DATE(Date lmh_den_date) {
        this.lMH_DEN_DATE = lmh_den_date;
    }

    /**
     * 終了日取得
     * 
     * @return lmh_end_date 終了日
     */
    public Date getLMH_END_DATE() {
        return this.lMH_END_DATE;
    }

    /**
     * 終了日設定
     * 
     * @param lmh_end_date 終了日
     */
    public void setLMH_END_DATE(Date lmh_end_date) {
        this.lMH_END_DATE = lmh_end_date;
    }

    /**
     * 排他プログラムID取得
     * 
     * @return lmh_exclusive_prg_id 排他プログラムID
     */
    public String getLMH_EXCLUSIVE_PRG_ID() {
        return this.lMH_EXCLUSIVE_PRG_ID;
    }

    /**
     * 排他プログラムID設定
     * 
     * @param lmh_exclusive_prg_id 排他プログラムID
     */
    public void setLMH_EXCLUSIVE_PRG_ID(String lmh_exclusive_prg_id) {
        this.lMH_EXCLUSIVE_PRG_ID = lmh_exclusive_prg_id;
    }

    /**
     * 排他ユーザーID取得
     * 
     * @return lmh_exclusive_usr_id 排他ユーザーID
     */
    public String getLMH_EXCLUSIVE_USR_ID() {
        return this.lMH_EXCLUSIVE_USR_ID;
    }

    /**
     * 排他ユーザーID設定
     * 
     * @param lmh_exclusive_usr_id 排他ユーザーID
     */
    public void setLMH_EXCLUSIVE_USR_ID(String lmh_exclusive_usr_id) {
        this.lMH_EXCLUSIVE_USR_ID = lmh_exclusive_usr_id;
    }

    /**
     * 計算端数取得
     * 
     * @return lmh_fraction 計算端数
     */
    public int getLMH_FRACTION() {
        // The codes are FRACTION_OMIT 0, FRACTION_ROUND 1 and FRACTION_ROUND_OFF 2. An unset field
        // is 0 and so equals FRACTION_OMIT.
        return this.lMH_FRACTION;
    }

    /**
     * 計算端数を設定
     * 
     * @param lmh_fraction 計算端数
     */
    public void setLMH_FRACTION(int lmh_fraction) {
        this.lMH_FRACTION = lmh_fraction;
    }

    /**
     * 返済方法取得
     * 
     * @return lmh_hen_hoh 返済方法
     */
    public int getLMH_HEN_HOH() {
        // The HEN_HOH_* codes are 0, 1, 2 and 4, and 3 has no constant. An unset field is 0, which
        // equals HEN_HOH_CAPITAL_UNIFORMITY.
        return this.lMH_HEN_HOH;
    }

    /**
     * 返済方法設定
     * 
     * @param lmh_hen_hoh 返済方法
     */
    public void setLMH_HEN_HOH(int lmh_hen_hoh) {
        this.lMH_HEN_HOH = lmh_hen_hoh;
    }

    /**
     * 返済区分
     * 
     * @return lmh_hen_kbn 返済区分
     */
    public int getLMH_HEN_KBN() {
        // The codes are HEN_KBN_DAYS 0, HEN_KBN_MONTH 1 and HEN_KBN_YEARS 2. The
        // INTEREST_UNIT_KBN_* codes use the same numbers for day, month and year.
        return this.lMH_HEN_KBN;
    }

    /**
     * 返済区分
     * 
     * @param lmh_hen_kbn 返済区分
     */
    public void setLMH_HEN_KBN(int lmh_hen_kbn) {
        this.lMH_HEN_KBN = lmh_hen_kbn;
    }

    /**
     * 貸付合計金額取得
     * 
     * @return lmh_in_kin 貸付合計金額
     */
    public BigDecimal getLMH_IN_KIN() {
        return this.lMH_IN_KIN;
    }

    /**
     * 貸付合計金額設定
     * 
     * @param lmh_in_kin 貸付合計金額
     */
    public void setLMH_IN_KIN(BigDecimal lmh_in_kin) {
        this.lMH_IN_KIN = lmh_in_kin;
    }

    /**
     * 金利種類取得
     * 
     * @return lmh_int_con 金利種類
     */
    public int getLMH_INT_CON() {
        // The codes are INT_CON_FIX 0, INT_CON_FLOAT 1 and INT_CON_SELECT 2. Do not mix them with
        // FLOATING and FIX, whose values are swapped.
        return this.lMH_INT_CON;
    }

    /**
     * 金利種類設定
     * 
     * @param lmh_int_con 金利種類
     */
    public void setLMH_INT_CON(int lmh_int_con) {
        this.lMH_INT_CON = lmh_int_con;
    }

    /**
     * 利払サイクル取得
     * 
     * @return lmh_interest_cycle 利払サイクル
     */
    public int getLMH_INTEREST_CYCLE() {
        return this.lMH_INTEREST_CYCLE;
    }

    /**
     * 利払サイクル設定
     * 
     * @param lmh_interest_cycle 利払サイクル
     */
    public void setLMH_INTEREST_CYCLE(int lmh_interest_cycle) {
        this.lMH_INTEREST_CYCLE = lmh_interest_cycle;
    }

    /**
     * 利払終了日取得
     * 
     * @return lmh_interest_end_date 利払終了日
     */
    public Date getLMH_INTEREST_END_DATE() {
        return this.lMH_INTEREST_END_DATE;
    }

    /**
     * 利払終了日設定
     * 
     * @param lmh_interest_end_date 利払終了日
     */
    public void setLMH_INTEREST_END_DATE(Date lmh_interest_end_date) {
        this.lMH_INTEREST_END_DATE = lmh_interest_end_date;
    }

    /**
     * 金利区分取得
     * 
     * @return lmh_interest_rate_kbn 金利区分
     */

    public int getLMH_INTEREST_RATE_KBN() {
        // 0 is INTEREST_RATE_KBN_EARLY (period start) and 1 is INTEREST_RATE_KBN_LATTER (period
        // end). Unset reads as 0.
        return this.lMH_INTEREST_RATE_KBN;
    }

    /**
     * 金利区分設定
     * 
     * @param lmh_interest_rate_kbn 金利区分
     */

    public void setLMH_INTEREST_RATE_KBN(int lmh_interest_rate_kbn) {
        this.lMH_INTEREST_RATE_KBN = lmh_interest_rate_kbn;
    }

    /**
     * 利払開始日取得
     * 
     * @return lmh_interest_str_date 利払開始日
     */
    public Date getLMH_INTEREST_STR_DATE() {
        return this.lMH_INTEREST_STR_DATE;
    }

    /**
     * 利払開始日
     * 
     * @param lmh_interest_str_date 利払開始日
     */
    public void setLMH_INTEREST_STR_DATE(Date lmh_interest_str_date) {
        this.lMH_INTEREST_STR_DATE = lmh_interest_str_date;
    }

    /**
     * 利払区分
     * 
     * @return lmh_interest_unit_kbn 利払区分
     */
    public int getLMH_INTEREST_UNIT_KBN() {
        // The codes are INTEREST_UNIT_KBN_DAYS 0, INTEREST_UNIT_KBN_MONTH 1 and
        // INTEREST_UNIT_KBN_YEARS 2. An unset field is 0.
        return this.lMH_INTEREST_UNIT_KBN;
    }

    /**
     * 利払区分
     * 
     * @param lmh_interest_unit_kbn 利払区分
     */
    public void setLMH_INTEREST_UNIT_KBN(int lmh_interest_unit_kbn) {
        this.lMH_INTEREST_UNIT_KBN = lmh_interest_unit_kbn;
    }

    /**
     * 借り日
     * 
     * @return lmh_kari_date 借り日
     */
    public Date getLMH_KARI_DATE() {
        return this.lMH_KARI_DATE;
    }

    /**
     * 借り日
     * 
     * @param lmh_kari_date 借り日
     */
    public void setLMH_KARI_DATE(Date lmh_kari_date) {
        this.lMH_KARI_DATE = lmh_kari_date;
    }

    /**
     * 借入限度金額
     * 
     * @return lmh_kin 借入限度金額
     */
    public BigDecimal getLMH_KIN() {
        return this.lMH_KIN;
    }

    /**
     * 借入限度金額
     * 
     * @param lmh_kin 借入限度金額
     */
    public void setLMH_KIN(BigDecimal lmh_kin) {
        this.lMH_KIN = lmh_kin;
    }

    /**
     * LIBOR区分
     * 
     * @return lmh_libor_kbn LIBOR区分
     */
    public String getLMH_LIBOR_KBN() {
        return this.lMH_LIBOR_KBN;
    }

    /**
     * LIBOR区分
     * 
     * @param lmh_libor_kbn LIBOR区分
     */
    public void setLMH_LIBOR_KBN(String lmh_libor_kbn) {
        this.lMH_LIBOR_KBN = lmh_libor_kbn;
    }

    /**
     * 伝票番号
     * 
     * @return lmh_den_no 伝票番号
     */
    public String getLMH_DEN_NO() {
        return this.lMH_DEN_NO;
    }

    /**
     * 伝票番号
     * 
     * @param lmh_lmh_den_no 伝票番号
     */
    public void setLMH_DEN_NO(String lmh_lmh_den_no) {
        this.lMH_DEN_NO = lmh_lmh_den_no;
    }

    /**
     * 金利
     * 
     * @return lmh_rate 金利
     */
    public BigDecimal getLMH_RATE() {
        return this.lMH_RATE;
    }

    /**
     * 金利
     * 
     * @param lmh_rate 金利
     */
    public void setLMH_RATE(BigDecimal lmh_rate) {
        this.lMH_RATE = lmh_rate;
    }

    /**
     * 開始日
     * 
     * @return lmh_str_date 開始日
     */
    public Date getLMH_STR_DATE() {
        return this.lMH_STR_DATE;
    }

    /**
     * 開始日
     * 
     * @param lmh_str_date 開始日
     */
    public void setLMH_STR_DATE(Date lmh_str_date) {
        this.lMH_STR_DATE = lmh_str_date;
    }

    /**
     * バルーン額取得
     * 
     * @return bln_Amount バルーン額
     */
    public BigDecimal getBln_Amount() {
        return this.bln_Amount;
    }

    /**
     * バルーン額設定
     * 
     * @param bln_Amount バルーン額
     */
    public void setBln_Amount(BigDecimal bln_Amount) {
        this.bln_Amount = bln_Amount;
    }

    /**
     * LIBOR FLAG取得
     * 
     * @return libor_flag LIBOR FLAG
     */
    public int getLibor_flag() {
        // libor_flag is an int, while getLMH_LIBOR_KBN is a String. The two are stored separately,
        // and setting one never changes the other.
        return this.libor_flag;
    }

    /**
     * LIBOR FLAG設定
     * 
     * @param libor_flag LIBOR FLAG
     */
    public void setLibor_flag(int libor_flag) {
        this.libor_flag = libor_flag;
    }

    /**
     * 返済リスト取得
     * 
     * @return 返済リスト
     */
    public List<RepaymentList> getRepayInfo() {
        // Returns the stored list itself, so changes made through it alter this object. It is null
        // until setRepayInfo is called.
        return this.repayInfo;
    }

    /**
     * 返済リスト設定
     * 
     * @param repayInfo 返済リスト
     */
    public void setRepayInfo(List<RepaymentList> repayInfo) {
        // Keeps the caller's list reference, so later changes the caller makes to that list show
        // up here.
        this.repayInfo = repayInfo;
    }

    /**
     * イベント区分取得
     * 
     * @return eventKbn イベント区分
     */
    public boolean isEventKbn() {
        // An unset field is false.
        return eventKbn;
    }

    /**
     * イベント区分設定
     * 
     * @param eventKbn イベント区分
     */
    public void setEventKbn(boolean eventKbn) {
        this.eventKbn = eventKbn;
    }

    /**
     * 元本金額取得<br>
     * 
     * @return principalAmount 元本金額
     */
    public BigDecimal getPrincipalAmount() {
        // Like every BigDecimal and Date field here, this is null until its setter is called, so
        // callers need a null check before doing arithmetic on it.
        return principalAmount;
    }

    /**
     * 元本金額設定<br>
     * 
     * @param principalAmount 元本金額
     */
    public void setPrincipalAmount(BigDecimal principalAmount) {
        this.principalAmount = principalAmount;
    }

    /**
     * 小数点以下桁数取得<br>
     * 
     * @return 小数点以下桁数
     */
    public int getDecKeta() {
        // An unset field is 0, meaning no digits after the decimal point.
        return decKeta;
    }

    /**
     * 小数点以下桁数設定<br>
     * 
     * @param decKeta 小数点以下桁数
     */
    public void setDecKeta(int decKeta) {
        this.decKeta = decKeta;
    }

    /**
     * イベントIDの取得
     * 
     * @return イベントID を戻します。
     */
    public String getEventId() {
        return eventId;
    }

    /**
     * 
     * イベントIDの設定
     * 
     * @param eventId イベントID
     */
    public void setEventId(String eventId) {
        this.eventId = eventId;
    }
}
