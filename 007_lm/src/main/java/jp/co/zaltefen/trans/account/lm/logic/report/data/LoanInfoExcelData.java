/*
 * Holds one flat record that joins a loan header with one of its detail lines, so that a reader
 * can take every value through plain getters. Values come in one at a time through the setters, or
 * in bulk through setValue, which copies most header values, several of the header's master
 * objects and most detail values in one pass. Apart from setValue and the two interest-date
 * setters that format a Date as text, the class has no logic. Nothing is validated: codes, amounts
 * and dates are stored exactly as given, including null. Instances are mutable and have no
 * synchronization.
 */
package jp.co.zaltefen.trans.account.lm.logic.report.data;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_DTL;
import jp.co.zaltefen.trans.account.lm.entity.LM_LOAN_HDR;
import jp.co.zaltefen.trans.account.lm.entity.LM_USE_MST;
import jp.co.zaltefen.trans.common.util.DateUtil;
import jp.co.zaltefen.trans.master.entity.AP_CBK_MST;
import jp.co.zaltefen.trans.master.entity.BMN_MST;
import jp.co.zaltefen.trans.master.entity.CUR_MST;
import jp.co.zaltefen.trans.master.entity.KNR1_MST;
import jp.co.zaltefen.trans.master.entity.KNR2_MST;
import jp.co.zaltefen.trans.master.entity.KNR3_MST;
import jp.co.zaltefen.trans.master.entity.KNR4_MST;
import jp.co.zaltefen.trans.master.entity.KNR5_MST;
import jp.co.zaltefen.trans.master.entity.KNR6_MST;
import jp.co.zaltefen.trans.master.entity.TRI_MST;

/**
 * Field prefixes follow the source that setValue reads. lMH_ fields come from the header's getters
 * of the same name, lMD_ fields come from the detail's getters, and unprefixed fields are either
 * the company code or values that setValue never fills.
 */
public class LoanInfoExcelData {

	/**
	 * The master object is kept next to lMH_TRI_CODE. setValue takes both from the header, storing
	 * whatever hdr.getLMH_TRI_OBJ() returns, and nothing here checks that the object matches the
	 * code.
	 */
	private TRI_MST lMH_TRI_OBJ;

	/**
	 * Like the TRI pair, this object is copied from the header together with lMH_USE_CODE in
	 * setValue, with no lookup and no check that the two agree.
	 */
	private LM_USE_MST lMH_USE_OBJ;

	/**
	 * Six objects are each paired with the lMH_KNR_CODE_n of the same number. setValue copies each
	 * object right after its code, so a pair always comes from the same header. Any of them is
	 * null if the header returned null.
	 */
	private KNR1_MST lMH_KNR_OBJ_1;

	private KNR2_MST lMH_KNR_OBJ_2;

	private KNR3_MST lMH_KNR_OBJ_3;

	private KNR4_MST lMH_KNR_OBJ_4;

	private KNR5_MST lMH_KNR_OBJ_5;

	private KNR6_MST lMH_KNR_OBJ_6;

	/**
	 * setValue does not fill this object, even though it copies lMH_BMN_CODE. It stays null unless
	 * setLMH_BMN_OBJ is called separately.
	 */
	private BMN_MST lMH_BMN_OBJ;

	/**
	 * setValue never fills this object, and there is no matching code field in this class. Only
	 * setLMH_CBK_OBJ sets it.
	 */
	private AP_CBK_MST lMH_CBK_OBJ;

	/**
	 * setValue leaves this object alone even though it copies lMH_CUR_CODE, so the two can
	 * disagree or the object can be null while the code is present.
	 */
	private CUR_MST lMH_CUR_OBJ;

	/**
	 * This is the key that setValue fills. The detail-side lMD_KARI_NO is not copied, so after
	 * setValue only this field holds the number.
	 */
	private String lMH_KARI_NO;

	/**
	 * Int fields default to 0 when never set, so a stored 0 cannot be told apart from a value that
	 * was never assigned.
	 */
	private int lMH_CAPITAL_KBN;

	private int lMH_SWAP_KBN;

	private String lMH_KNR_NO;

	private String lMH_MOTO_NO;

	private int lMH_ROLL_KBN;

	private String lMH_TEK;

	private String lMH_TRI_CODE;

	private String lMH_USE_CODE;

	private String lMH_KNR_CODE_1;

	private String lMH_KNR_CODE_2;

	private String lMH_KNR_CODE_3;

	private String lMH_KNR_CODE_4;

	private String lMH_KNR_CODE_5;

	private String lMH_KNR_CODE_6;

	/**
	 * BigDecimal fields stay null until set, so code that does arithmetic on them must check for
	 * null first. BigDecimal is immutable, so sharing an instance with the header has no side
	 * effects.
	 */
	private BigDecimal lMH_KIN;

	private BigDecimal lMH_IN_KIN;

	private String lMH_CUR_CODE;

	private BigDecimal lMH_CUR_RATE;

	private BigDecimal lMH_CUR_RATE_S;

	/**
	 * Date fields hold the Date instance they were given. The setters store the reference and do
	 * not copy it, so changing that Date afterwards also changes the value read back from this
	 * object.
	 */
	private Date lMH_KARI_DATE;

	private int lMH_BLN_KBN;

	private int lMH_BNK_KBN;

	private BigDecimal lMH_RATE;

	/**
	 * setValue skips this field, so it keeps 0 or its earlier value unless setLMH_LIBOR_KBN is
	 * called.
	 */
	private int lMH_LIBOR_KBN;

	private int lMH_INTEREST_RATE_KBN;

	private int lMH_CALC_KBN;

	private int lMH_BASE_DAY;

	private int lMH_FRACTION;

	private int lMH_INT_CON;

	private String lMH_KOZA_CODE;

	private String lMH_BMN_CODE;

	private int lMH_HEN_HOH;

	private int lMH_HEN_KBN;

	private int lMH_CYCLE;

	private Date lMH_STR_DATE;

	private Date lMH_END_DATE;

	private BigDecimal lMH_HEN_KIN_1;

	private BigDecimal lMH_HEN_KIN_2;

	private BigDecimal lMH_HEN_KIN_9;

	private int lMH_INTEREST_UNIT_KBN;

	private int lMH_INTEREST_CYCLE;

	/**
	 * Unlike the other dates, this one is kept as text. The Date overload of its setter formats
	 * the date through DateUtil.toYMDString, while the String overload and setValue store the text
	 * unchanged. The form of the text therefore depends on which path filled it.
	 */
	private String lMH_INTEREST_STR_DATE;

	/**
	 * The end-date text follows the same rules as lMH_INTEREST_STR_DATE. Its Date overload formats
	 * through DateUtil.toYMDString, and its String overload and setValue store the text as given.
	 */
	private String lMH_INTEREST_END_DATE;

	private String lMH_EXCLUSIVE_USR_ID;

	private String lMH_EXCLUSIVE_PRG_ID;

	private Date lMH_DEN_DATE;

	private String lMH_DEN_NO;

	/**
	 * setValue copies this flag as it is and does not skip or filter on its value, so rows carry
	 * whatever flag the header had.
	 */
	private int lMH_DEL_FLG;

	/**
	 * setValue fills this only from the header; the detail is not read for it.
	 */
	private String kAI_CODE;

	/**
	 * setValue does not touch this field. It stays null, or keeps an earlier value, unless
	 * setLMD_KARI_NO is called, whereas the header key is filled.
	 */
	private String lMD_KARI_NO;

	/**
	 * setValue skips this field as well, so it reads 0 after setValue alone. lMH_CAPITAL_KBN holds
	 * the copied header value.
	 */
	private int lMD_CAPITAL_KBN;

	/**
	 * setValue copies this first among the detail values.
	 */
	private int lMD_SEQ_NO;

	private int lMD_INT_KBN;

	private int lMD_OUT_KBN;

	private int lMD_INTEREST_KBN;

	private Date lMD_SIHA_DATE;

	private Date lMD_BNK_DATE;

	private BigDecimal lMD_KARI_KIN;

	private BigDecimal lMD_HEN_KIN;

	private BigDecimal lMD_ZAN_KIN;

	private BigDecimal lMD_RATE;

	private Date lMD_STR_DATE;

	private Date lMD_END_DATE;

	private int lMD_DAYS;

	private BigDecimal lMD_INTEREST_KIN;

	private BigDecimal lMD_TOTAL_KIN;

	private Date lMD_DEN_DATE;

	private String lMD_DEN_NO;

	private int lMD_DEL_FLG;

	private int lMD_CALC_FLG;

	/**
	 * setValue sets none of these four values (iNP_DATE, uPD_DATE, pRG_ID, uSR_ID). Each holds
	 * null until its own setter runs.
	 */
	private Date iNP_DATE;

	private Date uPD_DATE;

	private String pRG_ID;

	private String uSR_ID;

	/**
	 * @return lMD_BNK_DATE
	 */
	public Date getLMD_BNK_DATE() {
		// Returns the stored reference itself, so a caller that mutates the returned Date changes
		// this object too.
		return this.lMD_BNK_DATE;
	}

	/**
	 * @param lmd_bnk_date setLMD_BNK_DATE
	 */
	public void setLMD_BNK_DATE(Date lmd_bnk_date) {
		this.lMD_BNK_DATE = lmd_bnk_date;
	}

	/**
	 * @return lMD_CALC_FLG
	 */
	public int getLMD_CALC_FLG() {
		return this.lMD_CALC_FLG;
	}

	/**
	 * @param lmd_calc_flg setLMD_CALC_FLG
	 */
	public void setLMD_CALC_FLG(int lmd_calc_flg) {
		this.lMD_CALC_FLG = lmd_calc_flg;
	}

	/**
	 * @return lMD_CAPITAL_KBN
	 */
	public int getLMD_CAPITAL_KBN() {
		// Reads 0 after setValue alone, because setValue does not copy this detail value.
		return this.lMD_CAPITAL_KBN;
	}

	/**
	 * @param lmd_capital_kbn setLMD_CAPITAL_KBN
	 */
	public void setLMD_CAPITAL_KBN(int lmd_capital_kbn) {
		this.lMD_CAPITAL_KBN = lmd_capital_kbn;
	}

	/**
	 * @return lMD_DAYS
	 */
	public int getLMD_DAYS() {
		return this.lMD_DAYS;
	}

	/**
	 * @param lmd_days setLMD_DAYS
	 */
	public void setLMD_DAYS(int lmd_days) {
		this.lMD_DAYS = lmd_days;
	}

	/**
	 * @return lMD_DEL_FLG
	 */
	public int getLMD_DEL_FLG() {
		return this.lMD_DEL_FLG;
	}

	/**
	 * @param lmd_del_flg setLMD_DEL_FLG
	 */
	public void setLMD_DEL_FLG(int lmd_del_flg) {
		this.lMD_DEL_FLG = lmd_del_flg;
	}

	/**
	 * @return lMD_DEN_DATE
	 */
	public Date getLMD_DEN_DATE() {
		return this.lMD_DEN_DATE;
	}

	/**
	 * @param lmd_den_date setLMD_DEN_DATE
	 */
	public void setLMD_DEN_DATE(Date lmd_den_date) {
		this.lMD_DEN_DATE = lmd_den_date;
	}

	/**
	 * @return lMD_DEN_NO
	 */
	public String getLMD_DEN_NO() {
		return this.lMD_DEN_NO;
	}

	/**
	 * @param lmd_den_no setLMD_DEN_NO
	 */
	public void setLMD_DEN_NO(String lmd_den_no) {
		this.lMD_DEN_NO = lmd_den_no;
	}

	/**
	 * @return lMD_END_DATE
	 */
	public Date getLMD_END_DATE() {
		return this.lMD_END_DATE;
	}

	/**
	 * @param lmd_end_date setLMD_END_DATE
	 */
	public void setLMD_END_DATE(Date lmd_end_date) {
		this.lMD_END_DATE = lmd_end_date;
	}

	/**
	 * @return lMD_HEN_KIN
	 */
	public BigDecimal getLMD_HEN_KIN() {
		return this.lMD_HEN_KIN;
	}

	/**
	 * @param lmd_hen_kin setLMD_HEN_KIN
	 */
	public void setLMD_HEN_KIN(BigDecimal lmd_hen_kin) {
		this.lMD_HEN_KIN = lmd_hen_kin;
	}

	/**
	 * @return lMD_INT_KBN
	 */
	public int getLMD_INT_KBN() {
		return this.lMD_INT_KBN;
	}

	/**
	 * @param lmd_int_kbn setLMD_INT_KBN
	 */
	public void setLMD_INT_KBN(int lmd_int_kbn) {
		this.lMD_INT_KBN = lmd_int_kbn;
	}

	/**
	 * @return lMD_INTEREST_KBN
	 */
	public int getLMD_INTEREST_KBN() {
		return this.lMD_INTEREST_KBN;
	}

	/**
	 * @param lmd_interest_kbn setLMD_INTEREST_KBN
	 */
	public void setLMD_INTEREST_KBN(int lmd_interest_kbn) {
		this.lMD_INTEREST_KBN = lmd_interest_kbn;
	}

	/**
	 * @return lMD_INTEREST_KIN
	 */
	public BigDecimal getLMD_INTEREST_KIN() {
		return this.lMD_INTEREST_KIN;
	}

	/**
	 * @param lmd_interest_kin setLMD_INTEREST_KIN
	 */
	public void setLMD_INTEREST_KIN(BigDecimal lmd_interest_kin) {
		this.lMD_INTEREST_KIN = lmd_interest_kin;
	}

	/**
	 * @return lMD_KARI_KIN
	 */
	public BigDecimal getLMD_KARI_KIN() {
		return this.lMD_KARI_KIN;
	}

	/**
	 * @param lmd_kari_kin setLMD_KARI_KIN
	 */
	public void setLMD_KARI_KIN(BigDecimal lmd_kari_kin) {
		this.lMD_KARI_KIN = lmd_kari_kin;
	}

	/**
	 * @return lMD_KARI_NO
	 */
	public String getLMD_KARI_NO() {
		// Returns null after setValue alone, because setValue does not copy the detail's number;
		// getLMH_KARI_NO holds the copied key.
		return this.lMD_KARI_NO;
	}

	/**
	 * @param lmd_kari_no setLMD_KARI_NO
	 */
	public void setLMD_KARI_NO(String lmd_kari_no) {
		this.lMD_KARI_NO = lmd_kari_no;
	}

	/**
	 * @return lMD_OUT_KBN
	 */
	public int getLMD_OUT_KBN() {
		return this.lMD_OUT_KBN;
	}

	/**
	 * @param lmd_out_kbn setLMD_OUT_KBN
	 */
	public void setLMD_OUT_KBN(int lmd_out_kbn) {
		this.lMD_OUT_KBN = lmd_out_kbn;
	}

	/**
	 * @return lMD_RATE
	 */
	public BigDecimal getLMD_RATE() {
		return this.lMD_RATE;
	}

	/**
	 * @param lmd_rate setLMD_RATE
	 */
	public void setLMD_RATE(BigDecimal lmd_rate) {
		this.lMD_RATE = lmd_rate;
	}

	/**
	 * @return lMD_SEQ_NO
	 */
	public int getLMD_SEQ_NO() {
		return this.lMD_SEQ_NO;
	}

	/**
	 * @param lmd_seq_no setLMD_SEQ_NO
	 */
	public void setLMD_SEQ_NO(int lmd_seq_no) {
		this.lMD_SEQ_NO = lmd_seq_no;
	}

	/**
	 * @return lMD_SIHA_DATE
	 */
	public Date getLMD_SIHA_DATE() {
		return this.lMD_SIHA_DATE;
	}

	/**
	 * @param lmd_siha_date setLMD_SIHA_DATE
	 */
	public void setLMD_SIHA_DATE(Date lmd_siha_date) {
		this.lMD_SIHA_DATE = lmd_siha_date;
	}

	/**
	 * @return lMD_STR_DATE
	 */
	public Date getLMD_STR_DATE() {
		return this.lMD_STR_DATE;
	}

	/**
	 * @param lmd_str_date setLMD_STR_DATE
	 */
	public void setLMD_STR_DATE(Date lmd_str_date) {
		this.lMD_STR_DATE = lmd_str_date;
	}

	/**
	 * @return lMD_TOTAL_KIN
	 */
	public BigDecimal getLMD_TOTAL_KIN() {
		return this.lMD_TOTAL_KIN;
	}

	/**
	 * @param lmd_total_kin setLMD_TOTAL_KIN
	 */
	public void setLMD_TOTAL_KIN(BigDecimal lmd_total_kin) {
		this.lMD_TOTAL_KIN = lmd_total_kin;
	}

	/**
	 * @return lMD_ZAN_KIN
	 */
	public BigDecimal getLMD_ZAN_KIN() {
		return this.lMD_ZAN_KIN;
	}

	/**
	 * @param lmd_zan_kin setLMD_ZAN_KIN
	 */
	public void setLMD_ZAN_KIN(BigDecimal lmd_zan_kin) {
		this.lMD_ZAN_KIN = lmd_zan_kin;
	}

	/**
	 * @return iNP_DATE
	 */
	public Date getINP_DATE() {
		// Returns null unless setINP_DATE has been called, because setValue never assigns this
		// value.
		return this.iNP_DATE;
	}

	/**
	 * This setter is the only way this value is filled.
	 */
	public void setINP_DATE(Date inp_date) {
		this.iNP_DATE = inp_date;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		// After setValue, this holds the header's value.
		return this.kAI_CODE;
	}

	/**
	 * @param kai_code setKAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}

	/**
	 * @return lMH_BASE_DAY
	 */
	public int getLMH_BASE_DAY() {
		return this.lMH_BASE_DAY;
	}

	public void setLMH_BASE_DAY(int lmh_base_day) {
		this.lMH_BASE_DAY = lmh_base_day;
	}

	/**
	 * @return lMH_BLN_KBN
	 */
	public int getLMH_BLN_KBN() {
		return this.lMH_BLN_KBN;
	}

	public void setLMH_BLN_KBN(int lmh_bln_kbn) {
		this.lMH_BLN_KBN = lmh_bln_kbn;
	}

	/**
	 * @return lMH_BMN_CODE
	 */
	public String getLMH_BMN_CODE() {
		return this.lMH_BMN_CODE;
	}

	public void setLMH_BMN_CODE(String lmh_bmn_code) {
		this.lMH_BMN_CODE = lmh_bmn_code;
	}

	/**
	 * @return lMH_BNK_KBN
	 */
	public int getLMH_BNK_KBN() {
		return this.lMH_BNK_KBN;
	}

	public void setLMH_BNK_KBN(int lmh_bnk_kbn) {
		this.lMH_BNK_KBN = lmh_bnk_kbn;
	}

	/**
	 * @return lMH_CALC_KBN
	 */
	public int getLMH_CALC_KBN() {
		return this.lMH_CALC_KBN;
	}

	public void setLMH_CALC_KBN(int lmh_calc_kbn) {
		this.lMH_CALC_KBN = lmh_calc_kbn;
	}

	/**
	 * @return lMH_CAPITAL_KBN
	 */
	public int getLMH_CAPITAL_KBN() {
		return this.lMH_CAPITAL_KBN;
	}

	public void setLMH_CAPITAL_KBN(int lmh_capital_kbn) {
		this.lMH_CAPITAL_KBN = lmh_capital_kbn;
	}

	/**
	 * @return lMH_CUR_CODE
	 */
	public String getLMH_CUR_CODE() {
		return this.lMH_CUR_CODE;
	}

	public void setLMH_CUR_CODE(String lmh_cur_code) {
		this.lMH_CUR_CODE = lmh_cur_code;
	}

	/**
	 * @return lMH_CUR_RATE
	 */
	public BigDecimal getLMH_CUR_RATE() {
		return this.lMH_CUR_RATE;
	}

	public void setLMH_CUR_RATE(BigDecimal lmh_cur_rate) {
		this.lMH_CUR_RATE = lmh_cur_rate;
	}

	/**
	 * @return lMH_CUR_RATE_S
	 */
	public BigDecimal getLMH_CUR_RATE_S() {
		return this.lMH_CUR_RATE_S;
	}

	public void setLMH_CUR_RATE_S(BigDecimal lmh_cur_rate_s) {
		this.lMH_CUR_RATE_S = lmh_cur_rate_s;
	}

	/**
	 * @return lMH_CYCLE
	 */
	public int getLMH_CYCLE() {
		return this.lMH_CYCLE;
	}

	public void setLMH_CYCLE(int lmh_cycle) {
		this.lMH_CYCLE = lmh_cycle;
	}

	/**
	 * @return lMH_DEL_FLG
	 */
	public int getLMH_DEL_FLG() {
		return this.lMH_DEL_FLG;
	}

	public void setLMH_DEL_FLG(int lmh_del_flg) {
		this.lMH_DEL_FLG = lmh_del_flg;
	}

	/**
	 * @return lMH_DEN_DATE
	 */
	public Date getLMH_DEN_DATE() {
		return this.lMH_DEN_DATE;
	}

	public void setLMH_DEN_DATE(Date lmh_den_date) {
		this.lMH_DEN_DATE = lmh_den_date;
	}

	/**
	 * @return lMH_END_DATE
	 */
	public Date getLMH_END_DATE() {
		return this.lMH_END_DATE;
	}

	public void setLMH_END_DATE(Date lmh_end_date) {
		this.lMH_END_DATE = lmh_end_date;
	}

	/**
	 * @return lMH_EXCLUSIVE_PRG_ID
	 */
	public String getLMH_EXCLUSIVE_PRG_ID() {
		return this.lMH_EXCLUSIVE_PRG_ID;
	}

	public void setLMH_EXCLUSIVE_PRG_ID(String lmh_exclusive_prg_id) {
		this.lMH_EXCLUSIVE_PRG_ID = lmh_exclusive_prg_id;
	}

	/**
	 * @return lMH_EXCLUSIVE_USR_ID
	 */
	public String getLMH_EXCLUSIVE_USR_ID() {
		return this.lMH_EXCLUSIVE_USR_ID;
	}

	public void setLMH_EXCLUSIVE_USR_ID(String lmh_exclusive_usr_id) {
		this.lMH_EXCLUSIVE_USR_ID = lmh_exclusive_usr_id;
	}

	/**
	 * @return lMH_FRACTION
	 */
	public int getLMH_FRACTION() {
		return this.lMH_FRACTION;
	}

	public void setLMH_FRACTION(int lmh_fraction) {
		this.lMH_FRACTION = lmh_fraction;
	}

	/**
	 * @return lMH_HEN_HOH
	 */
	public int getLMH_HEN_HOH() {
		return this.lMH_HEN_HOH;
	}

	public void setLMH_HEN_HOH(int lmh_hen_hoh) {
		this.lMH_HEN_HOH = lmh_hen_hoh;
	}

	/**
	 * @return lMH_HEN_KBN
	 */
	public int getLMH_HEN_KBN() {
		return this.lMH_HEN_KBN;
	}

	public void setLMH_HEN_KBN(int lmh_hen_kbn) {
		this.lMH_HEN_KBN = lmh_hen_kbn;
	}

	/**
	 * @return lMH_HEN_KIN_1
	 */
	public BigDecimal getLMH_HEN_KIN_1() {
		return this.lMH_HEN_KIN_1;
	}

	public void setLMH_HEN_KIN_1(BigDecimal lmh_hen_kin_1) {
		this.lMH_HEN_KIN_1 = lmh_hen_kin_1;
	}

	/**
	 * @return lMH_HEN_KIN_2
	 */
	public BigDecimal getLMH_HEN_KIN_2() {
		return this.lMH_HEN_KIN_2;
	}

	public void setLMH_HEN_KIN_2(BigDecimal lmh_hen_kin_2) {
		this.lMH_HEN_KIN_2 = lmh_hen_kin_2;
	}

	/**
	 * @return lMH_HEN_KIN_9
	 */
	public BigDecimal getLMH_HEN_KIN_9() {
		return this.lMH_HEN_KIN_9;
	}

	public void setLMH_HEN_KIN_9(BigDecimal lmh_hen_kin_9) {
		this.lMH_HEN_KIN_9 = lmh_hen_kin_9;
	}

	/**
	 * @return lMH_IN_KIN
	 */
	public BigDecimal getLMH_IN_KIN() {
		return this.lMH_IN_KIN;
	}

	public void setLMH_IN_KIN(BigDecimal lmh_in_kin) {
		this.lMH_IN_KIN = lmh_in_kin;
	}

	/**
	 * @return lMH_INT_CON
	 */
	public int getLMH_INT_CON() {
		return this.lMH_INT_CON;
	}

	public void setLMH_INT_CON(int lmh_int_con) {
		this.lMH_INT_CON = lmh_int_con;
	}

	/**
	 * @return lMH_INTEREST_CYCLE
	 */
	public int getLMH_INTEREST_CYCLE() {
		return this.lMH_INTEREST_CYCLE;
	}

	public void setLMH_INTEREST_CYCLE(int lmh_interest_cycle) {
		this.lMH_INTEREST_CYCLE = lmh_interest_cycle;
	}

	/**
	 * @return lMH_INTEREST_END_DATE
	 */
	public String getLMH_INTEREST_END_DATE() {
		return this.lMH_INTEREST_END_DATE;
	}

	/**
	 * A bare null literal passed to this method name does not compile, because both the String and
	 * the Date overloads accept it. Cast the null to choose an overload.
	 */
	public void setLMH_INTEREST_END_DATE(String lmh_interest_end_date) {
		this.lMH_INTEREST_END_DATE = lmh_interest_end_date;
	}

	/**
	 * This overload turns a Date into text before storing it, so the getter always returns a
	 * String, whichever setter was used.
	 */
	public void setLMH_INTEREST_END_DATE(Date lmh_interest_end_date) {
		// Formatting is left to DateUtil.toYMDString. Whatever it returns, including for a null
		// Date, is stored without further change.
		String end_date = DateUtil.toYMDString(lmh_interest_end_date);
		this.lMH_INTEREST_END_DATE = end_date;
	}

	/**
	 * @return lMH_INTEREST_RATE_KBN
	 */
	public int getLMH_INTEREST_RATE_KBN() {
		return this.lMH_INTEREST_RATE_KBN;
	}

	public void setLMH_INTEREST_RATE_KBN(int lmh_interest_rate_kbn) {
		this.lMH_INTEREST_RATE_KBN = lmh_interest_rate_kbn;
	}

	/**
	 * @return lMH_INTEREST_STR_DATE
	 */
	public String getLMH_INTEREST_STR_DATE() {
		// Returns the text exactly as stored. It may come from DateUtil formatting or be raw text
		// from the String overload or setValue.
		return this.lMH_INTEREST_STR_DATE;
	}

	/**
	 * This overload converts the Date through DateUtil.toYMDString, so the start-date text has the
	 * same form as text stored through the Date overload of the end-date setter.
	 */
	public void setLMH_INTEREST_STR_DATE(Date lmh_interest_str_date) {
		String str_date = DateUtil.toYMDString(lmh_interest_str_date);
		this.lMH_INTEREST_STR_DATE = str_date;
	}

	/**
	 * Stores the text as given, with no parsing or format check. A bare null argument needs a cast
	 * here too, because of the Date overload.
	 */
	public void setLMH_INTEREST_STR_DATE(String lmh_interest_str_date) {
		this.lMH_INTEREST_STR_DATE = lmh_interest_str_date;
	}

	/**
	 * @return lMH_INTEREST_UNIT_KBN
	 */
	public int getLMH_INTEREST_UNIT_KBN() {
		return this.lMH_INTEREST_UNIT_KBN;
	}

	public void setLMH_INTEREST_UNIT_KBN(int lmh_interest_unit_kbn) {
		this.lMH_INTEREST_UNIT_KBN = lmh_interest_unit_kbn;
	}

	/**
	 * @return lMH_KARI_DATE
	 */
	public Date getLMH_KARI_DATE() {
		return this.lMH_KARI_DATE;
	}

	public void setLMH_KARI_DATE(Date lmh_kari_date) {
		this.lMH_KARI_DATE = lmh_kari_date;
	}

	/**
	 * @return lMH_KARI_NO
	 */
	public String getLMH_KARI_NO() {
		return this.lMH_KARI_NO;
	}

	public void setLMH_KARI_NO(String lmh_kari_no) {
		this.lMH_KARI_NO = lmh_kari_no;
	}

	/**
	 * @return lMH_KIN
	 */
	public BigDecimal getLMH_KIN() {
		return this.lMH_KIN;
	}

	public void setLMH_KIN(BigDecimal lmh_kin) {
		this.lMH_KIN = lmh_kin;
	}

	/**
	 * @return lMH_KNR_CODE_1
	 */
	public String getLMH_KNR_CODE_1() {
		return this.lMH_KNR_CODE_1;
	}

	public void setLMH_KNR_CODE_1(String lmh_knr_code_1) {
		this.lMH_KNR_CODE_1 = lmh_knr_code_1;
	}

	/**
	 * @return lMH_KNR_CODE_2
	 */
	public String getLMH_KNR_CODE_2() {
		return this.lMH_KNR_CODE_2;
	}

	public void setLMH_KNR_CODE_2(String lmh_knr_code_2) {
		this.lMH_KNR_CODE_2 = lmh_knr_code_2;
	}

	/**
	 * @return lMH_KNR_CODE_3
	 */
	public String getLMH_KNR_CODE_3() {
		return this.lMH_KNR_CODE_3;
	}

	public void setLMH_KNR_CODE_3(String lmh_knr_code_3) {
		this.lMH_KNR_CODE_3 = lmh_knr_code_3;
	}

	/**
	 * @return lMH_KNR_CODE_4
	 */
	public String getLMH_KNR_CODE_4() {
		return this.lMH_KNR_CODE_4;
	}

	public void setLMH_KNR_CODE_4(String lmh_knr_code_4) {
		this.lMH_KNR_CODE_4 = lmh_knr_code_4;
	}

	/**
	 * @return lMH_KNR_CODE_5
	 */
	public String getLMH_KNR_CODE_5() {
		return this.lMH_KNR_CODE_5;
	}

	public void setLMH_KNR_CODE_5(String lmh_knr_code_5) {
		this.lMH_KNR_CODE_5 = lmh_knr_code_5;
	}

	/**
	 * @return lMH_KNR_CODE_6
	 */
	public String getLMH_KNR_CODE_6() {
		return this.lMH_KNR_CODE_6;
	}

	public void setLMH_KNR_CODE_6(String lmh_knr_code_6) {
		this.lMH_KNR_CODE_6 = lmh_knr_code_6;
	}

	/**
	 * @return lMH_KNR_NO
	 */
	public String getLMH_KNR_NO() {
		return this.lMH_KNR_NO;
	}

	public void setLMH_KNR_NO(String lmh_knr_no) {
		this.lMH_KNR_NO = lmh_knr_no;
	}

	/**
	 * @return lMH_KOZA_CODE
	 */
	public String getLMH_KOZA_CODE() {
		return this.lMH_KOZA_CODE;
	}

	public void setLMH_KOZA_CODE(String lmh_koza_code) {
		this.lMH_KOZA_CODE = lmh_koza_code;
	}

	/**
	 * @return lMH_LIBOR_KBN
	 */
	public int getLMH_LIBOR_KBN() {
		// Returns 0 after setValue alone, because setValue does not copy this value.
		return this.lMH_LIBOR_KBN;
	}

	public void setLMH_LIBOR_KBN(int lmh_libor_kbn) {
		this.lMH_LIBOR_KBN = lmh_libor_kbn;
	}

	/**
	 * @return lMH_DEN_NO
	 */
	public String getLMH_DEN_NO() {
		return this.lMH_DEN_NO;
	}

	public void setLMH_DEN_NO(String lmh_lmh_den_no) {
		this.lMH_DEN_NO = lmh_lmh_den_no;
	}

	/**
	 * @return lMH_MOTO_NO
	 */
	public String getLMH_MOTO_NO() {
		return this.lMH_MOTO_NO;
	}

	public void setLMH_MOTO_NO(String lmh_moto_no) {
		this.lMH_MOTO_NO = lmh_moto_no;
	}

	/**
	 * @return lMH_RATE
	 */
	public BigDecimal getLMH_RATE() {
		return this.lMH_RATE;
	}

	public void setLMH_RATE(BigDecimal lmh_rate) {
		this.lMH_RATE = lmh_rate;
	}

	/**
	 * @return lMH_ROLL_KBN
	 */
	public int getLMH_ROLL_KBN() {
		return this.lMH_ROLL_KBN;
	}

	public void setLMH_ROLL_KBN(int lmh_roll_kbn) {
		this.lMH_ROLL_KBN = lmh_roll_kbn;
	}

	/**
	 * @return lMH_STR_DATE
	 */
	public Date getLMH_STR_DATE() {
		return this.lMH_STR_DATE;
	}

	public void setLMH_STR_DATE(Date lmh_str_date) {
		this.lMH_STR_DATE = lmh_str_date;
	}

	/**
	 * @return lMH_SWAP_KBN
	 */
	public int getLMH_SWAP_KBN() {
		return this.lMH_SWAP_KBN;
	}

	public void setLMH_SWAP_KBN(int lmh_swap_kbn) {
		this.lMH_SWAP_KBN = lmh_swap_kbn;
	}

	/**
	 * @return lMH_TEK
	 */
	public String getLMH_TEK() {
		return this.lMH_TEK;
	}

	public void setLMH_TEK(String lmh_tek) {
		this.lMH_TEK = lmh_tek;
	}

	/**
	 * @return lMH_TRI_CODE
	 */
	public String getLMH_TRI_CODE() {
		return this.lMH_TRI_CODE;
	}

	public void setLMH_TRI_CODE(String lmh_tri_code) {
		this.lMH_TRI_CODE = lmh_tri_code;
	}

	/**
	 * @return lMH_USE_CODE
	 */
	public String getLMH_USE_CODE() {
		return this.lMH_USE_CODE;
	}

	public void setLMH_USE_CODE(String lmh_use_code) {
		this.lMH_USE_CODE = lmh_use_code;
	}

	/**
	 * @return pRG_ID
	 */
	public String getPRG_ID() {
		// Returns null unless setPRG_ID has been called, because setValue does not copy it.
		return this.pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		this.pRG_ID = prg_id;
	}

	/**
	 * @return uPD_DATE
	 */
	public Date getUPD_DATE() {
		return this.uPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		this.uPD_DATE = upd_date;
	}

	/**
	 * @return uSR_ID
	 */
	public String getUSR_ID() {
		return this.uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		this.uSR_ID = usr_id;
	}

	/**
	 * Returns null after setValue alone, because setValue copies lMH_BMN_CODE but not this object.
	 */
	public BMN_MST getLMH_BMN_OBJ() {
		return lMH_BMN_OBJ;
	}

	public void setLMH_BMN_OBJ(BMN_MST lmh_bmn_obj) {
		lMH_BMN_OBJ = lmh_bmn_obj;
	}

	/**
	 * Returns null unless setLMH_CBK_OBJ has been called, because nothing else in this class
	 * assigns it.
	 */
	public AP_CBK_MST getLMH_CBK_OBJ() {
		return lMH_CBK_OBJ;
	}

	public void setLMH_CBK_OBJ(AP_CBK_MST lmh_cbk_obj) {
		lMH_CBK_OBJ = lmh_cbk_obj;
	}

	/**
	 * Returns null after setValue alone, even when lMH_CUR_CODE is filled.
	 */
	public CUR_MST getLMH_CUR_OBJ() {
		return lMH_CUR_OBJ;
	}

	public void setLMH_CUR_OBJ(CUR_MST lmh_cur_obj) {
		lMH_CUR_OBJ = lmh_cur_obj;
	}

	public KNR1_MST getLMH_KNR_OBJ_1() {
		return lMH_KNR_OBJ_1;
	}

	public void setLMH_KNR_OBJ_1(KNR1_MST lmh_knr_obj_1) {
		lMH_KNR_OBJ_1 = lmh_knr_obj_1;
	}

	public KNR2_MST getLMH_KNR_OBJ_2() {
		return lMH_KNR_OBJ_2;
	}

	public void setLMH_KNR_OBJ_2(KNR2_MST lmh_knr_obj_2) {
		lMH_KNR_OBJ_2 = lmh_knr_obj_2;
	}

	public KNR3_MST getLMH_KNR_OBJ_3() {
		return lMH_KNR_OBJ_3;
	}

	public void setLMH_KNR_OBJ_3(KNR3_MST lmh_knr_obj_3) {
		lMH_KNR_OBJ_3 = lmh_knr_obj_3;
	}

	public KNR4_MST getLMH_KNR_OBJ_4() {
		return lMH_KNR_OBJ_4;
	}

	public void setLMH_KNR_OBJ_4(KNR4_MST lmh_knr_obj_4) {
		lMH_KNR_OBJ_4 = lmh_knr_obj_4;
	}

	public KNR5_MST getLMH_KNR_OBJ_5() {
		return lMH_KNR_OBJ_5;
	}

	public void setLMH_KNR_OBJ_5(KNR5_MST lmh_knr_obj_5) {
		lMH_KNR_OBJ_5 = lmh_knr_obj_5;
	}

	public KNR6_MST getLMH_KNR_OBJ_6() {
		return lMH_KNR_OBJ_6;
	}

	public void setLMH_KNR_OBJ_6(KNR6_MST lmh_knr_obj_6) {
		lMH_KNR_OBJ_6 = lmh_knr_obj_6;
	}

	/**
	 * Returns whatever hdr.getLMH_TRI_OBJ() gave to setValue, or the object last passed to the
	 * setter. No copy is made here.
	 */
	public TRI_MST getLMH_TRI_OBJ() {
		return lMH_TRI_OBJ;
	}

	public void setLMH_TRI_OBJ(TRI_MST lmh_tri_obj) {
		lMH_TRI_OBJ = lmh_tri_obj;
	}

	public LM_USE_MST getLMH_USE_OBJ() {
		return lMH_USE_OBJ;
	}

	public void setLMH_USE_OBJ(LM_USE_MST lmh_use_obj) {
		lMH_USE_OBJ = lmh_use_obj;
	}

	/**
	 * Copies the loan header and detail values into this row.
	 *
	 * @param hdr loan header
	 * @param dtl loan detail
	 */
	public void setValue(LM_LOAN_HDR hdr, LM_LOAN_DTL dtl) {
		// hdr is read first, so a null hdr throws NullPointerException before any field changes. A
		// null dtl throws only after every header value is assigned, which leaves the object half
		// updated.
		this.kAI_CODE = hdr.getKAI_CODE();
		this.lMH_KARI_NO = hdr.getLMH_KARI_NO();
		this.lMH_CAPITAL_KBN = hdr.getLMH_CAPITAL_KBN();
		this.lMH_SWAP_KBN = hdr.getLMH_SWAP_KBN();
		this.lMH_KNR_NO = hdr.getLMH_KNR_NO();
		this.lMH_MOTO_NO = hdr.getLMH_MOTO_NO();
		this.lMH_ROLL_KBN = hdr.getLMH_ROLL_KBN();
		this.lMH_TEK = hdr.getLMH_TEK();
		this.lMH_TRI_CODE = hdr.getLMH_TRI_CODE();
		// Each master object is taken right after its code so the pair comes from the same header.
		// No lookup or check ties the two together.
		this.lMH_TRI_OBJ = hdr.getLMH_TRI_OBJ();
		this.lMH_USE_CODE = hdr.getLMH_USE_CODE();
		this.lMH_USE_OBJ = hdr.getLMH_USE_OBJ();
		this.lMH_KNR_CODE_1 = hdr.getLMH_KNR_CODE_1();
		this.lMH_KNR_OBJ_1 = hdr.getLMH_KNR_OBJ_1();
		this.lMH_KNR_CODE_2 = hdr.getLMH_KNR_CODE_2();
		this.lMH_KNR_OBJ_2 = hdr.getLMH_KNR_OBJ_2();
		this.lMH_KNR_CODE_3 = hdr.getLMH_KNR_CODE_3();
		this.lMH_KNR_OBJ_3 = hdr.getLMH_KNR_OBJ_3();
		this.lMH_KNR_CODE_4 = hdr.getLMH_KNR_CODE_4();
		this.lMH_KNR_OBJ_4 = hdr.getLMH_KNR_OBJ_4();
		this.lMH_KNR_CODE_5 = hdr.getLMH_KNR_CODE_5();
		this.lMH_KNR_OBJ_5 = hdr.getLMH_KNR_OBJ_5();
		this.lMH_KNR_CODE_6 = hdr.getLMH_KNR_CODE_6();
		this.lMH_KNR_OBJ_6 = hdr.getLMH_KNR_OBJ_6();
		// The BigDecimal references are shared with the header. This has no side effects because
		// BigDecimal is immutable.
		this.lMH_KIN = hdr.getLMH_KIN();
		this.lMH_IN_KIN = hdr.getLMH_IN_KIN();
		this.lMH_CUR_CODE = hdr.getLMH_CUR_CODE();
		this.lMH_CUR_RATE = hdr.getLMH_CUR_RATE();
		this.lMH_CUR_RATE_S = hdr.getLMH_CUR_RATE_S();
		// The Date is stored as returned by the header's getter and is not copied here.
		this.lMH_KARI_DATE = hdr.getLMH_KARI_DATE();
		this.lMH_BLN_KBN = hdr.getLMH_BLN_KBN();
		this.lMH_BNK_KBN = hdr.getLMH_BNK_KBN();
		this.lMH_RATE = hdr.getLMH_RATE();
		// lMH_LIBOR_KBN is not among the copied values and keeps its earlier value.
		this.lMH_INTEREST_RATE_KBN = hdr.getLMH_INTEREST_RATE_KBN();
		this.lMH_CALC_KBN = hdr.getLMH_CALC_KBN();
		this.lMH_BASE_DAY = hdr.getLMH_BASE_DAY();
		this.lMH_FRACTION = hdr.getLMH_FRACTION();
		this.lMH_INT_CON = hdr.getLMH_INT_CON();
		this.lMH_KOZA_CODE = hdr.getLMH_KOZA_CODE();
		// Only the code is copied here. lMH_BMN_OBJ, lMH_CBK_OBJ and lMH_CUR_OBJ are left as they
		// were.
		this.lMH_BMN_CODE = hdr.getLMH_BMN_CODE();
		this.lMH_HEN_HOH = hdr.getLMH_HEN_HOH();
		this.lMH_HEN_KBN = hdr.getLMH_HEN_KBN();
		this.lMH_CYCLE = hdr.getLMH_CYCLE();
		this.lMH_STR_DATE = hdr.getLMH_STR_DATE();
		this.lMH_END_DATE = hdr.getLMH_END_DATE();
		this.lMH_HEN_KIN_1 = hdr.getLMH_HEN_KIN_1();
		this.lMH_HEN_KIN_2 = hdr.getLMH_HEN_KIN_2();
		this.lMH_HEN_KIN_9 = hdr.getLMH_HEN_KIN_9();
		this.lMH_INTEREST_UNIT_KBN = hdr.getLMH_INTEREST_UNIT_KBN();
		this.lMH_INTEREST_CYCLE = hdr.getLMH_INTEREST_CYCLE();
		// The header's text goes straight into the String field. It bypasses the Date overloads,
		// so no DateUtil formatting is applied.
		this.lMH_INTEREST_STR_DATE = hdr.getLMH_INTEREST_STR_DATE();
		this.lMH_INTEREST_END_DATE = hdr.getLMH_INTEREST_END_DATE();
		this.lMH_EXCLUSIVE_USR_ID = hdr.getLMH_EXCLUSIVE_USR_ID();
		this.lMH_EXCLUSIVE_PRG_ID = hdr.getLMH_EXCLUSIVE_PRG_ID();
		this.lMH_DEN_DATE = hdr.getLMH_DEN_DATE();
		this.lMH_DEN_NO = hdr.getLMH_DEN_NO();
		// The flag is copied as it is, and setValue does not stop early on any value.
		this.lMH_DEL_FLG = hdr.getLMH_DEL_FLG();

		// Detail copying starts here. lMD_KARI_NO and lMD_CAPITAL_KBN are not copied and keep
		// their earlier values or defaults.
		this.lMD_SEQ_NO = dtl.getLMD_SEQ_NO();
		this.lMD_INT_KBN = dtl.getLMD_INT_KBN();
		this.lMD_OUT_KBN = dtl.getLMD_OUT_KBN();
		this.lMD_INTEREST_KBN = dtl.getLMD_INTEREST_KBN();
		this.lMD_SIHA_DATE = dtl.getLMD_SIHA_DATE();
		this.lMD_BNK_DATE = dtl.getLMD_BNK_DATE();
		this.lMD_KARI_KIN = dtl.getLMD_KARI_KIN();
		this.lMD_HEN_KIN = dtl.getLMD_HEN_KIN();
		this.lMD_ZAN_KIN = dtl.getLMD_ZAN_KIN();
		this.lMD_RATE = dtl.getLMD_RATE();
		this.lMD_STR_DATE = dtl.getLMD_STR_DATE();
		this.lMD_END_DATE = dtl.getLMD_END_DATE();
		this.lMD_DAYS = dtl.getLMD_DAYS();
		this.lMD_INTEREST_KIN = dtl.getLMD_INTEREST_KIN();
		this.lMD_TOTAL_KIN = dtl.getLMD_TOTAL_KIN();
		this.lMD_DEN_DATE = dtl.getLMD_DEN_DATE();
		this.lMD_DEN_NO = dtl.getLMD_DEN_NO();
		this.lMD_DEL_FLG = dtl.getLMD_DEL_FLG();
		// When setValue is called again on the same instance, it overwrites every value it copies.
		// Fields it skips, such as the four audit values, lMH_LIBOR_KBN and the BMN, CBK and CUR
		// objects, keep whatever earlier use left in them.
		this.lMD_CALC_FLG = dtl.getLMD_CALC_FLG();
	}

}
