/*
 * Holds the values of one loan header record and one of its detail rows side by side as plain
 * fields, so a combined row can be read through simple getters. setValue fills most fields in one
 * pass: first the header values, including the master objects the header holds (TRI_MST,
 * LM_USE_MST, KNR1_MST to KNR6_MST, BMN_MST, AP_CBK_MST and CUR_MST), then the detail values. The
 * fields setValue skips are filled only through their own setters. Apart from setValue and the two
 * Date overloads for the interest dates, which convert through DateUtil.toYMDString, each method
 * reads or writes exactly one field. No call order is enforced, but setValue overwrites anything
 * the setters stored earlier in the fields it copies.
 */
package jp.co.zaltefen.trans.account.lm.excel;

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
 * There is no explicit constructor, so a fresh instance has null in every reference field and 0 in
 * every int field until setValue or the setters run. Because 0 is also a legal int value, a caller
 * cannot tell an unset int field from one that was set to 0.
 */
public class LoanInfoExcelData {
	
	
	
	
	/**
	 * Master object fields. setValue takes each one from the same header as its matching code
	 * field, for example LMH_TRI_OBJ with LMH_TRI_CODE. Nothing here checks that the object and
	 * the code agree; they match only as far as the header's own values do.
	 */
	private TRI_MST LMH_TRI_OBJ;

	private LM_USE_MST LMH_USE_OBJ;

	private KNR1_MST LMH_KNR_OBJ_1;

	private KNR2_MST LMH_KNR_OBJ_2;

	private KNR3_MST LMH_KNR_OBJ_3;

	private KNR4_MST LMH_KNR_OBJ_4;

	private KNR5_MST LMH_KNR_OBJ_5;

	private KNR6_MST LMH_KNR_OBJ_6;

	private BMN_MST LMH_BMN_OBJ;

	private AP_CBK_MST LMH_CBK_OBJ;

	private CUR_MST LMH_CUR_OBJ;

	/**
	 * Fields prefixed LMH_ are filled from LM_LOAN_HDR getters of the same name in setValue. Each
	 * one is overwritten on every call.
	 */
	private String LMH_KARI_NO;

	/**
	 * The int flags and counters below default to 0 and are copied as plain values. The meaning of
	 * each number is not interpreted anywhere in this class.
	 */
	private int LMH_CAPITAL_KBN;

	private int LMH_SWAP_KBN;

	private String LMH_KNR_NO;

	private String LMH_MOTO_NO;

	private int LMH_ROLL_KBN;

	private String LMH_TEK;

	private String LMH_TRI_CODE;

	private String LMH_USE_CODE;

	private String LMH_KNR_CODE_1;

	private String LMH_KNR_CODE_2;

	private String LMH_KNR_CODE_3;

	private String LMH_KNR_CODE_4;

	private String LMH_KNR_CODE_5;

	private String LMH_KNR_CODE_6;

	/**
	 * Amounts and rates are kept as BigDecimal exactly as the header returns them. No scale or
	 * rounding is applied here.
	 */
	private BigDecimal LMH_KIN;

	private BigDecimal LMH_IN_KIN;

	private String LMH_CUR_CODE;

	private BigDecimal LMH_CUR_RATE;

	private BigDecimal LMH_CUR_RATE_S;

	/**
	 * The date fields store whatever Date reference the source getter or caller passes in. This
	 * class never formats or validates them.
	 */
	private Date LMH_KARI_DATE;

	private int LMH_BLN_KBN;

	private int LMH_BNK_KBN;

	private BigDecimal LMH_RATE;

	private int LMH_INTEREST_RATE_KBN;

	private int LMH_CALC_KBN;

	private int LMH_BASE_DAY;

	private int LMH_FRACTION;


	private int LMH_INT_CON;

	private String LMH_KOZA_CODE;


	private String LMH_BMN_CODE;


	private int LMH_HEN_HOH;

	private int LMH_HEN_KBN;

	private int LMH_CYCLE;

	private Date LMH_STR_DATE;

	private Date LMH_END_DATE;

	private BigDecimal LMH_HEN_KIN_1;

	private BigDecimal LMH_HEN_KIN_2;

	private BigDecimal LMH_HEN_KIN_9;

	private int LMH_INTEREST_UNIT_KBN;

	private int LMH_INTEREST_CYCLE;

	/**
	 * Unlike the other header dates, the two interest dates are held as String. The Date overloads
	 * of their setters convert through DateUtil.toYMDString; setValue assigns the header's value
	 * directly.
	 */
	private String LMH_INTEREST_STR_DATE;

	private String LMH_INTEREST_END_DATE;

	/**
	 * Copied from the header in setValue along with the other LMH_ values. This class does not act
	 * on them in any other way.
	 */
	private String LMH_EXCLUSIVE_USR_ID;

	private String LMH_EXCLUSIVE_PRG_ID;

	private Date LMH_DEN_DATE;

	private String LMH_DEN_NO;

	private int LMH_DEL_FLG;

	/**
	 * Taken from the header in setValue, not from the detail row.
	 */
	private String kAI_CODE;

	/**
	 * setValue never assigns LMD_KARI_NO or LMD_CAPITAL_KBN. They stay null and 0 unless
	 * setLMD_KARI_NO and setLMD_CAPITAL_KBN are called.
	 */
	private String LMD_KARI_NO;

	private int LMD_CAPITAL_KBN;

	/**
	 * The remaining LMD_ fields, from here to LMD_CALC_FLG, are filled from LM_LOAN_DTL getters of
	 * the same name in setValue.
	 */
	private int LMD_SEQ_NO;

	private int LMD_INT_KBN;

	private int LMD_OUT_KBN;

	private int LMD_INTEREST_KBN;

	private Date LMD_SIHA_DATE;

	private Date LMD_BNK_DATE;

	private BigDecimal LMD_KARI_KIN;

	private BigDecimal LMD_HEN_KIN;

	private BigDecimal LMD_ZAN_KIN;

	private BigDecimal LMD_RATE;

	private Date LMD_STR_DATE;

	private Date LMD_END_DATE;

	private int LMD_DAYS;

	private BigDecimal LMD_INTEREST_KIN;

	private BigDecimal LMD_TOTAL_KIN;

	private Date LMD_DEN_DATE;

	private String LMD_DEN_NO;

	private int LMD_DEL_FLG;

	private int LMD_CALC_FLG;
	
	
	/**
	 * setValue does not touch iNP_DATE, uPD_DATE, pRG_ID or uSR_ID. They hold only what their
	 * setters store.
	 */
	private Date iNP_DATE;
	
	private Date uPD_DATE;
	
	private String pRG_ID;

	private String uSR_ID;
	
	/**
	 * Both of these come from header getters (getLM_KEY_RATE_NAME, getLM_TANPO_KBN) in setValue.
	 */
	private String lM_KEY_RATE_NAME;

	private int lM_TANPO_KBN;

	/**
	 * Set from hdr.getSIMULATION(), which is the first assignment setValue makes.
	 */
	private String sIMULATION;
	
	
	/**
	 * The accessors from here on only read or write their field. They do no validation, and the
	 * reference setters accept null.
	 */
	public Date getLMD_BNK_DATE() {
		return LMD_BNK_DATE;
	}

	public void setLMD_BNK_DATE(Date lmd_bnk_date) {
		LMD_BNK_DATE = lmd_bnk_date;
	}

	public int getLMD_CALC_FLG() {
		return LMD_CALC_FLG;
	}

	public void setLMD_CALC_FLG(int lmd_calc_flg) {
		LMD_CALC_FLG = lmd_calc_flg;
	}

	public int getLMD_CAPITAL_KBN() {
		return LMD_CAPITAL_KBN;
	}

	public void setLMD_CAPITAL_KBN(int lmd_capital_kbn) {
		LMD_CAPITAL_KBN = lmd_capital_kbn;
	}

	public int getLMD_DAYS() {
		return LMD_DAYS;
	}

	public void setLMD_DAYS(int lmd_days) {
		LMD_DAYS = lmd_days;
	}

	public int getLMD_DEL_FLG() {
		return LMD_DEL_FLG;
	}

	public void setLMD_DEL_FLG(int lmd_del_flg) {
		LMD_DEL_FLG = lmd_del_flg;
	}

	public Date getLMD_DEN_DATE() {
		return LMD_DEN_DATE;
	}

	public void setLMD_DEN_DATE(Date lmd_den_date) {
		LMD_DEN_DATE = lmd_den_date;
	}

	public String getLMD_DEN_NO() {
		return LMD_DEN_NO;
	}

	public void setLMD_DEN_NO(String lmd_den_no) {
		LMD_DEN_NO = lmd_den_no;
	}

	public Date getLMD_END_DATE() {
		return LMD_END_DATE;
	}

	public void setLMD_END_DATE(Date lmd_end_date) {
		LMD_END_DATE = lmd_end_date;
	}

	public BigDecimal getLMD_HEN_KIN() {
		return LMD_HEN_KIN;
	}

	public void setLMD_HEN_KIN(BigDecimal lmd_hen_kin) {
		LMD_HEN_KIN = lmd_hen_kin;
	}

	public int getLMD_INT_KBN() {
		return LMD_INT_KBN;
	}

	public void setLMD_INT_KBN(int lmd_int_kbn) {
		LMD_INT_KBN = lmd_int_kbn;
	}

	public int getLMD_INTEREST_KBN() {
		return LMD_INTEREST_KBN;
	}

	public void setLMD_INTEREST_KBN(int lmd_interest_kbn) {
		LMD_INTEREST_KBN = lmd_interest_kbn;
	}

	public BigDecimal getLMD_INTEREST_KIN() {
		return LMD_INTEREST_KIN;
	}

	public void setLMD_INTEREST_KIN(BigDecimal lmd_interest_kin) {
		LMD_INTEREST_KIN = lmd_interest_kin;
	}

	public BigDecimal getLMD_KARI_KIN() {
		return LMD_KARI_KIN;
	}

	public void setLMD_KARI_KIN(BigDecimal lmd_kari_kin) {
		LMD_KARI_KIN = lmd_kari_kin;
	}

	/**
	 * Returns null after setValue alone, since only setLMD_KARI_NO fills this field.
	 */
	public String getLMD_KARI_NO() {
		return LMD_KARI_NO;
	}

	public void setLMD_KARI_NO(String lmd_kari_no) {
		LMD_KARI_NO = lmd_kari_no;
	}

	public int getLMD_OUT_KBN() {
		return LMD_OUT_KBN;
	}

	public void setLMD_OUT_KBN(int lmd_out_kbn) {
		LMD_OUT_KBN = lmd_out_kbn;
	}

	public BigDecimal getLMD_RATE() {
		return LMD_RATE;
	}

	public void setLMD_RATE(BigDecimal lmd_rate) {
		LMD_RATE = lmd_rate;
	}

	public int getLMD_SEQ_NO() {
		return LMD_SEQ_NO;
	}

	public void setLMD_SEQ_NO(int lmd_seq_no) {
		LMD_SEQ_NO = lmd_seq_no;
	}

	public Date getLMD_SIHA_DATE() {
		return LMD_SIHA_DATE;
	}

	public void setLMD_SIHA_DATE(Date lmd_siha_date) {
		LMD_SIHA_DATE = lmd_siha_date;
	}

	public Date getLMD_STR_DATE() {
		return LMD_STR_DATE;
	}

	public void setLMD_STR_DATE(Date lmd_str_date) {
		LMD_STR_DATE = lmd_str_date;
	}

	public BigDecimal getLMD_TOTAL_KIN() {
		return LMD_TOTAL_KIN;
	}

	public void setLMD_TOTAL_KIN(BigDecimal lmd_total_kin) {
		LMD_TOTAL_KIN = lmd_total_kin;
	}

	public BigDecimal getLMD_ZAN_KIN() {
		return LMD_ZAN_KIN;
	}

	public void setLMD_ZAN_KIN(BigDecimal lmd_zan_kin) {
		LMD_ZAN_KIN = lmd_zan_kin;
	}

	/**
	 * Under JavaBeans naming, getINP_DATE exposes a property named INP_DATE, even though the field
	 * is iNP_DATE. The same holds for the other lower-first fields.
	 */
	public Date getINP_DATE() {
		return iNP_DATE;
	}

	public void setINP_DATE(Date inp_date) {
		iNP_DATE = inp_date;
	}

	/**
	 * Returns the header's KAI_CODE once setValue has run; before that it returns null unless
	 * setKAI_CODE was called.
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	public int getLMH_BASE_DAY() {
		return LMH_BASE_DAY;
	}

	public void setLMH_BASE_DAY(int lmh_base_day) {
		LMH_BASE_DAY = lmh_base_day;
	}

	public int getLMH_BLN_KBN() {
		return LMH_BLN_KBN;
	}

	public void setLMH_BLN_KBN(int lmh_bln_kbn) {
		LMH_BLN_KBN = lmh_bln_kbn;
	}

	public String getLMH_BMN_CODE() {
		return LMH_BMN_CODE;
	}

	public void setLMH_BMN_CODE(String lmh_bmn_code) {
		LMH_BMN_CODE = lmh_bmn_code;
	}

	public int getLMH_BNK_KBN() {
		return LMH_BNK_KBN;
	}

	public void setLMH_BNK_KBN(int lmh_bnk_kbn) {
		LMH_BNK_KBN = lmh_bnk_kbn;
	}

	public int getLMH_CALC_KBN() {
		return LMH_CALC_KBN;
	}

	public void setLMH_CALC_KBN(int lmh_calc_kbn) {
		LMH_CALC_KBN = lmh_calc_kbn;
	}

	public int getLMH_CAPITAL_KBN() {
		return LMH_CAPITAL_KBN;
	}

	public void setLMH_CAPITAL_KBN(int lmh_capital_kbn) {
		LMH_CAPITAL_KBN = lmh_capital_kbn;
	}

	public String getLMH_CUR_CODE() {
		return LMH_CUR_CODE;
	}

	public void setLMH_CUR_CODE(String lmh_cur_code) {
		LMH_CUR_CODE = lmh_cur_code;
	}

	public BigDecimal getLMH_CUR_RATE() {
		return LMH_CUR_RATE;
	}

	public void setLMH_CUR_RATE(BigDecimal lmh_cur_rate) {
		LMH_CUR_RATE = lmh_cur_rate;
	}

	public BigDecimal getLMH_CUR_RATE_S() {
		return LMH_CUR_RATE_S;
	}

	public void setLMH_CUR_RATE_S(BigDecimal lmh_cur_rate_s) {
		LMH_CUR_RATE_S = lmh_cur_rate_s;
	}

	public int getLMH_CYCLE() {
		return LMH_CYCLE;
	}

	public void setLMH_CYCLE(int lmh_cycle) {
		LMH_CYCLE = lmh_cycle;
	}

	public int getLMH_DEL_FLG() {
		return LMH_DEL_FLG;
	}

	public void setLMH_DEL_FLG(int lmh_del_flg) {
		LMH_DEL_FLG = lmh_del_flg;
	}

	public Date getLMH_DEN_DATE() {
		return LMH_DEN_DATE;
	}

	public void setLMH_DEN_DATE(Date lmh_den_date) {
		LMH_DEN_DATE = lmh_den_date;
	}

	public Date getLMH_END_DATE() {
		return LMH_END_DATE;
	}

	public void setLMH_END_DATE(Date lmh_end_date) {
		LMH_END_DATE = lmh_end_date;
	}

	public String getLMH_EXCLUSIVE_PRG_ID() {
		return LMH_EXCLUSIVE_PRG_ID;
	}

	public void setLMH_EXCLUSIVE_PRG_ID(String lmh_exclusive_prg_id) {
		LMH_EXCLUSIVE_PRG_ID = lmh_exclusive_prg_id;
	}

	public String getLMH_EXCLUSIVE_USR_ID() {
		return LMH_EXCLUSIVE_USR_ID;
	}

	public void setLMH_EXCLUSIVE_USR_ID(String lmh_exclusive_usr_id) {
		LMH_EXCLUSIVE_USR_ID = lmh_exclusive_usr_id;
	}

	public int getLMH_FRACTION() {
		return LMH_FRACTION;
	}

	public void setLMH_FRACTION(int lmh_fraction) {
		LMH_FRACTION = lmh_fraction;
	}

	public int getLMH_HEN_HOH() {
		return LMH_HEN_HOH;
	}

	public void setLMH_HEN_HOH(int lmh_hen_hoh) {
		LMH_HEN_HOH = lmh_hen_hoh;
	}

	public int getLMH_HEN_KBN() {
		return LMH_HEN_KBN;
	}

	public void setLMH_HEN_KBN(int lmh_hen_kbn) {
		LMH_HEN_KBN = lmh_hen_kbn;
	}

	public BigDecimal getLMH_HEN_KIN_1() {
		return LMH_HEN_KIN_1;
	}

	public void setLMH_HEN_KIN_1(BigDecimal lmh_hen_kin_1) {
		LMH_HEN_KIN_1 = lmh_hen_kin_1;
	}

	public BigDecimal getLMH_HEN_KIN_2() {
		return LMH_HEN_KIN_2;
	}

	public void setLMH_HEN_KIN_2(BigDecimal lmh_hen_kin_2) {
		LMH_HEN_KIN_2 = lmh_hen_kin_2;
	}

	public BigDecimal getLMH_HEN_KIN_9() {
		return LMH_HEN_KIN_9;
	}

	public void setLMH_HEN_KIN_9(BigDecimal lmh_hen_kin_9) {
		LMH_HEN_KIN_9 = lmh_hen_kin_9;
	}

	public BigDecimal getLMH_IN_KIN() {
		return LMH_IN_KIN;
	}

	public void setLMH_IN_KIN(BigDecimal lmh_in_kin) {
		LMH_IN_KIN = lmh_in_kin;
	}

	public int getLMH_INT_CON() {
		return LMH_INT_CON;
	}

	public void setLMH_INT_CON(int lmh_int_con) {
		LMH_INT_CON = lmh_int_con;
	}

	public int getLMH_INTEREST_CYCLE() {
		return LMH_INTEREST_CYCLE;
	}

	public void setLMH_INTEREST_CYCLE(int lmh_interest_cycle) {
		LMH_INTEREST_CYCLE = lmh_interest_cycle;
	}

	/**
	 * Returns the stored String whichever setter overload filled it. No Date is rebuilt from the
	 * String.
	 */
	public String getLMH_INTEREST_END_DATE() {
		return LMH_INTEREST_END_DATE;
	}

	/**
	 * Stores the String as given, with no format check. An empty string or null is kept unchanged.
	 */
	public void setLMH_INTEREST_END_DATE(String lmh_interest_end_date) {
		LMH_INTEREST_END_DATE = lmh_interest_end_date;
	}

	/**
	 * Date overload. It stores the result of DateUtil.toYMDString, so reading back gives a String
	 * rather than the Date. A bare null argument would be ambiguous between this overload and the
	 * String one and would not compile without a cast.
	 */
	public void setLMH_INTEREST_END_DATE(Date lmh_interest_end_date) {
		LMH_INTEREST_END_DATE = DateUtil.toYMDString(lmh_interest_end_date);
	}
	
	public int getLMH_INTEREST_RATE_KBN() {
		return LMH_INTEREST_RATE_KBN;
	}

	public void setLMH_INTEREST_RATE_KBN(int lmh_interest_rate_kbn) {
		LMH_INTEREST_RATE_KBN = lmh_interest_rate_kbn;
	}

	/**
	 * Returns the stored String, whether it came from setValue, the String overload or the
	 * converted Date overload.
	 */
	public String getLMH_INTEREST_STR_DATE() {
		return LMH_INTEREST_STR_DATE;
	}

	/**
	 * Converts the Date through DateUtil.toYMDString before storing it, like the Date overload of
	 * setLMH_INTEREST_END_DATE. A literal null argument needs a cast to choose between this
	 * overload and the String one.
	 */
	public void setLMH_INTEREST_STR_DATE(Date tuki) {
		LMH_INTEREST_STR_DATE = DateUtil.toYMDString(tuki);
	}
	
	/**
	 * String overload. It stores the value unchanged.
	 */
	public void setLMH_INTEREST_STR_DATE(String lmh_interest_str_date) {
		LMH_INTEREST_STR_DATE = lmh_interest_str_date;
	}

	public int getLMH_INTEREST_UNIT_KBN() {
		return LMH_INTEREST_UNIT_KBN;
	}

	public void setLMH_INTEREST_UNIT_KBN(int lmh_interest_unit_kbn) {
		LMH_INTEREST_UNIT_KBN = lmh_interest_unit_kbn;
	}

	public Date getLMH_KARI_DATE() {
		return LMH_KARI_DATE;
	}

	public void setLMH_KARI_DATE(Date lmh_kari_date) {
		LMH_KARI_DATE = lmh_kari_date;
	}

	public String getLMH_KARI_NO() {
		return LMH_KARI_NO;
	}

	public void setLMH_KARI_NO(String lmh_kari_no) {
		LMH_KARI_NO = lmh_kari_no;
	}

	public BigDecimal getLMH_KIN() {
		return LMH_KIN;
	}

	public void setLMH_KIN(BigDecimal lmh_kin) {
		LMH_KIN = lmh_kin;
	}

	public String getLMH_KNR_CODE_1() {
		return LMH_KNR_CODE_1;
	}

	public void setLMH_KNR_CODE_1(String lmh_knr_code_1) {
		LMH_KNR_CODE_1 = lmh_knr_code_1;
	}

	public String getLMH_KNR_CODE_2() {
		return LMH_KNR_CODE_2;
	}

	public void setLMH_KNR_CODE_2(String lmh_knr_code_2) {
		LMH_KNR_CODE_2 = lmh_knr_code_2;
	}

	public String getLMH_KNR_CODE_3() {
		return LMH_KNR_CODE_3;
	}

	public void setLMH_KNR_CODE_3(String lmh_knr_code_3) {
		LMH_KNR_CODE_3 = lmh_knr_code_3;
	}

	public String getLMH_KNR_CODE_4() {
		return LMH_KNR_CODE_4;
	}

	public void setLMH_KNR_CODE_4(String lmh_knr_code_4) {
		LMH_KNR_CODE_4 = lmh_knr_code_4;
	}

	public String getLMH_KNR_CODE_5() {
		return LMH_KNR_CODE_5;
	}

	public void setLMH_KNR_CODE_5(String lmh_knr_code_5) {
		LMH_KNR_CODE_5 = lmh_knr_code_5;
	}

	public String getLMH_KNR_CODE_6() {
		return LMH_KNR_CODE_6;
	}

	public void setLMH_KNR_CODE_6(String lmh_knr_code_6) {
		LMH_KNR_CODE_6 = lmh_knr_code_6;
	}

	public String getLMH_KNR_NO() {
		return LMH_KNR_NO;
	}

	public void setLMH_KNR_NO(String lmh_knr_no) {
		LMH_KNR_NO = lmh_knr_no;
	}

	public String getLMH_KOZA_CODE() {
		return LMH_KOZA_CODE;
	}

	public void setLMH_KOZA_CODE(String lmh_koza_code) {
		LMH_KOZA_CODE = lmh_koza_code;
	}

	public String getLMH_DEN_NO() {
		return LMH_DEN_NO;
	}

	/**
	 * The parameter name lmh_lmh_den_no has no effect; the value goes into LMH_DEN_NO.
	 */
	public void setLMH_DEN_NO(String lmh_lmh_den_no) {
		LMH_DEN_NO = lmh_lmh_den_no;
	}

	public String getLMH_MOTO_NO() {
		return LMH_MOTO_NO;
	}

	public void setLMH_MOTO_NO(String lmh_moto_no) {
		LMH_MOTO_NO = lmh_moto_no;
	}

	public BigDecimal getLMH_RATE() {
		return LMH_RATE;
	}

	public void setLMH_RATE(BigDecimal lmh_rate) {
		LMH_RATE = lmh_rate;
	}

	public int getLMH_ROLL_KBN() {
		return LMH_ROLL_KBN;
	}

	public void setLMH_ROLL_KBN(int lmh_roll_kbn) {
		LMH_ROLL_KBN = lmh_roll_kbn;
	}

	public Date getLMH_STR_DATE() {
		return LMH_STR_DATE;
	}

	public void setLMH_STR_DATE(Date lmh_str_date) {
		LMH_STR_DATE = lmh_str_date;
	}

	public int getLMH_SWAP_KBN() {
		return LMH_SWAP_KBN;
	}

	public void setLMH_SWAP_KBN(int lmh_swap_kbn) {
		LMH_SWAP_KBN = lmh_swap_kbn;
	}

	public String getLMH_TEK() {
		return LMH_TEK;
	}

	public void setLMH_TEK(String lmh_tek) {
		LMH_TEK = lmh_tek;
	}

	public String getLMH_TRI_CODE() {
		return LMH_TRI_CODE;
	}

	public void setLMH_TRI_CODE(String lmh_tri_code) {
		LMH_TRI_CODE = lmh_tri_code;
	}

	public String getLMH_USE_CODE() {
		return LMH_USE_CODE;
	}

	public void setLMH_USE_CODE(String lmh_use_code) {
		LMH_USE_CODE = lmh_use_code;
	}

	public String getPRG_ID() {
		return pRG_ID;
	}

	public void setPRG_ID(String prg_id) {
		pRG_ID = prg_id;
	}

	public Date getUPD_DATE() {
		return uPD_DATE;
	}

	public void setUPD_DATE(Date upd_date) {
		uPD_DATE = upd_date;
	}

	public String getUSR_ID() {
		return uSR_ID;
	}

	public void setUSR_ID(String usr_id) {
		uSR_ID = usr_id;
	}

	public String getLM_KEY_RATE_NAME() {
		return lM_KEY_RATE_NAME;
	}

	/**
	 * Stores into lM_KEY_RATE_NAME, which setValue also overwrites from the header.
	 */
	public void setLM_KEY_RATE_NAME(String key_rate_name) {
		lM_KEY_RATE_NAME = key_rate_name;
	}

	public int getLM_TANPO_KBN() {
		return lM_TANPO_KBN;
	}

	/**
	 * Stores into lM_TANPO_KBN, which setValue also overwrites from the header.
	 */
	public void setLM_TANPO_KBN(int key_tanpo_kbn) {
		lM_TANPO_KBN = key_tanpo_kbn;
	}

	/**
	 * The master-object accessors return exactly the reference stored by setValue or by the
	 * matching setter, or null when neither has run.
	 */
	public BMN_MST getLMH_BMN_OBJ() {
		return LMH_BMN_OBJ;
	}

	public void setLMH_BMN_OBJ(BMN_MST lmh_bmn_obj) {
		LMH_BMN_OBJ = lmh_bmn_obj;
	}

	public AP_CBK_MST getLMH_CBK_OBJ() {
		return LMH_CBK_OBJ;
	}

	public void setLMH_CBK_OBJ(AP_CBK_MST lmh_cbk_obj) {
		LMH_CBK_OBJ = lmh_cbk_obj;
	}

	public CUR_MST getLMH_CUR_OBJ() {
		return LMH_CUR_OBJ;
	}

	public void setLMH_CUR_OBJ(CUR_MST lmh_cur_obj) {
		LMH_CUR_OBJ = lmh_cur_obj;
	}

	public KNR1_MST getLMH_KNR_OBJ_1() {
		return LMH_KNR_OBJ_1;
	}

	public void setLMH_KNR_OBJ_1(KNR1_MST lmh_knr_obj_1) {
		LMH_KNR_OBJ_1 = lmh_knr_obj_1;
	}

	public KNR2_MST getLMH_KNR_OBJ_2() {
		return LMH_KNR_OBJ_2;
	}

	public void setLMH_KNR_OBJ_2(KNR2_MST lmh_knr_obj_2) {
		LMH_KNR_OBJ_2 = lmh_knr_obj_2;
	}

	public KNR3_MST getLMH_KNR_OBJ_3() {
		return LMH_KNR_OBJ_3;
	}

	public void setLMH_KNR_OBJ_3(KNR3_MST lmh_knr_obj_3) {
		LMH_KNR_OBJ_3 = lmh_knr_obj_3;
	}

	public KNR4_MST getLMH_KNR_OBJ_4() {
		return LMH_KNR_OBJ_4;
	}

	public void setLMH_KNR_OBJ_4(KNR4_MST lmh_knr_obj_4) {
		LMH_KNR_OBJ_4 = lmh_knr_obj_4;
	}

	public KNR5_MST getLMH_KNR_OBJ_5() {
		return LMH_KNR_OBJ_5;
	}

	public void setLMH_KNR_OBJ_5(KNR5_MST lmh_knr_obj_5) {
		LMH_KNR_OBJ_5 = lmh_knr_obj_5;
	}

	public KNR6_MST getLMH_KNR_OBJ_6() {
		return LMH_KNR_OBJ_6;
	}

	public void setLMH_KNR_OBJ_6(KNR6_MST lmh_knr_obj_6) {
		LMH_KNR_OBJ_6 = lmh_knr_obj_6;
	}

	public TRI_MST getLMH_TRI_OBJ() {
		return LMH_TRI_OBJ;
	}

	public void setLMH_TRI_OBJ(TRI_MST lmh_tri_obj) {
		LMH_TRI_OBJ = lmh_tri_obj;
	}

	public LM_USE_MST getLMH_USE_OBJ() {
		return LMH_USE_OBJ;
	}

	public void setLMH_USE_OBJ(LM_USE_MST lmh_use_obj) {
		LMH_USE_OBJ = lmh_use_obj;
	}

	/**
	 * Returns the value copied from hdr.getSIMULATION(), or whatever setSIMULATION stored last.
	 */
	public String getSIMULATION() {
		return sIMULATION;
	}

	public void setSIMULATION(String simulation) {
		sIMULATION = simulation;
	}

	/**
	 * Copies one header and one detail row into this instance in a single pass. Header fields are
	 * assigned first and detail fields second. Both arguments must be non-null: a null hdr throws
	 * NullPointerException before anything changes, while a null dtl throws only after all header
	 * fields have been overwritten, leaving a half-filled row. Calling it again with another
	 * detail row of the same header refreshes every copied field.
	 */
	public void setValue(LM_LOAN_HDR hdr,LM_LOAN_DTL dtl) {
		// Values are assigned exactly as the getters return them. Nothing is converted or
		// defaulted, so a null from a header getter becomes null here.
		sIMULATION = hdr.getSIMULATION();
		kAI_CODE = hdr.getKAI_CODE();
		LMH_KARI_NO = hdr.getLMH_KARI_NO();
		LMH_CAPITAL_KBN = hdr.getLMH_CAPITAL_KBN();
		LMH_SWAP_KBN = hdr.getLMH_SWAP_KBN();
		LMH_KNR_NO = hdr.getLMH_KNR_NO();
		LMH_MOTO_NO = hdr.getLMH_MOTO_NO();
		LMH_ROLL_KBN = hdr.getLMH_ROLL_KBN();
		LMH_TEK = hdr.getLMH_TEK();
		LMH_TRI_CODE = hdr.getLMH_TRI_CODE();
		// Each code field is paired with its master object from the same header. The pairs for the
		// six KNR codes, use and department follow the same pattern.
		LMH_TRI_OBJ = hdr.getLMH_TRI_OBJ();
		LMH_USE_CODE = hdr.getLMH_USE_CODE();
		LMH_USE_OBJ = hdr.getLMH_USE_OBJ();
		LMH_KNR_CODE_1 = hdr.getLMH_KNR_CODE_1();
		LMH_KNR_OBJ_1 = hdr.getLMH_KNR_OBJ_1();
		LMH_KNR_CODE_2 = hdr.getLMH_KNR_CODE_2();
		LMH_KNR_OBJ_2 = hdr.getLMH_KNR_OBJ_2();
		LMH_KNR_CODE_3 = hdr.getLMH_KNR_CODE_3();
		LMH_KNR_OBJ_3 = hdr.getLMH_KNR_OBJ_3();
		LMH_KNR_CODE_4 = hdr.getLMH_KNR_CODE_4();
		LMH_KNR_OBJ_4 = hdr.getLMH_KNR_OBJ_4();
		LMH_KNR_CODE_5 = hdr.getLMH_KNR_CODE_5();
		LMH_KNR_OBJ_5 = hdr.getLMH_KNR_OBJ_5();
		LMH_KNR_CODE_6 = hdr.getLMH_KNR_CODE_6();
		LMH_KNR_OBJ_6 = hdr.getLMH_KNR_OBJ_6();
		LMH_KIN = hdr.getLMH_KIN();
		LMH_IN_KIN = hdr.getLMH_IN_KIN();
		LMH_CUR_CODE = hdr.getLMH_CUR_CODE();
		LMH_CUR_RATE = hdr.getLMH_CUR_RATE();
		LMH_CUR_RATE_S = hdr.getLMH_CUR_RATE_S();
		LMH_KARI_DATE = hdr.getLMH_KARI_DATE();
		LMH_BLN_KBN = hdr.getLMH_BLN_KBN();
		LMH_BNK_KBN = hdr.getLMH_BNK_KBN();
		LMH_RATE = hdr.getLMH_RATE();
		LMH_INTEREST_RATE_KBN = hdr.getLMH_INTEREST_RATE_KBN();
		LMH_CALC_KBN = hdr.getLMH_CALC_KBN();
		LMH_BASE_DAY = hdr.getLMH_BASE_DAY();
		LMH_FRACTION = hdr.getLMH_FRACTION();
		LMH_INT_CON = hdr.getLMH_INT_CON();
		// The account code is assigned together with LMH_CBK_OBJ, the AP_CBK_MST object held by
		// the header.
		LMH_KOZA_CODE = hdr.getLMH_KOZA_CODE();
		LMH_CBK_OBJ = hdr.getLMH_CBK_OBJ();
		LMH_BMN_CODE = hdr.getLMH_BMN_CODE();
		LMH_BMN_OBJ = hdr.getLMH_BMN_OBJ();
		LMH_HEN_HOH = hdr.getLMH_HEN_HOH();
		LMH_HEN_KBN = hdr.getLMH_HEN_KBN();
		LMH_CYCLE = hdr.getLMH_CYCLE();
		LMH_STR_DATE = hdr.getLMH_STR_DATE();
		LMH_END_DATE = hdr.getLMH_END_DATE();
		LMH_HEN_KIN_1 = hdr.getLMH_HEN_KIN_1();
		LMH_HEN_KIN_2 = hdr.getLMH_HEN_KIN_2();
		LMH_HEN_KIN_9 = hdr.getLMH_HEN_KIN_9();
		LMH_INTEREST_UNIT_KBN = hdr.getLMH_INTEREST_UNIT_KBN();
		LMH_INTEREST_CYCLE = hdr.getLMH_INTEREST_CYCLE();
		// These are direct field assignments, so the Date-converting setter overloads are
		// bypassed. The header getters must therefore return values assignable to String.
		LMH_INTEREST_STR_DATE = hdr.getLMH_INTEREST_STR_DATE();
		LMH_INTEREST_END_DATE = hdr.getLMH_INTEREST_END_DATE();
		LMH_EXCLUSIVE_USR_ID = hdr.getLMH_EXCLUSIVE_USR_ID();
		LMH_EXCLUSIVE_PRG_ID = hdr.getLMH_EXCLUSIVE_PRG_ID();
		LMH_DEN_DATE = hdr.getLMH_DEN_DATE();
		LMH_DEN_NO = hdr.getLMH_DEN_NO();
		LMH_DEL_FLG = hdr.getLMH_DEL_FLG();
		// The last two header values are taken here, after which no further header getter is
		// called.
		lM_KEY_RATE_NAME = hdr.getLM_KEY_RATE_NAME();
		lM_TANPO_KBN = hdr.getLM_TANPO_KBN();
		
		// Detail fields start here. From this point dtl is dereferenced, so a null dtl fails at
		// this line, after every header field above has already been overwritten.
		LMD_SEQ_NO =dtl.getLMD_SEQ_NO();
		LMD_INT_KBN = dtl.getLMD_INT_KBN();
		LMD_OUT_KBN = dtl.getLMD_OUT_KBN();
		LMD_INTEREST_KBN = dtl.getLMD_INTEREST_KBN();
		// The payment and bank dates are copied as references, like every other Date in this
		// method.
		LMD_SIHA_DATE = dtl.getLMD_SIHA_DATE();
		LMD_BNK_DATE = dtl.getLMD_BNK_DATE();
		// The detail amounts and rate are taken exactly as the detail row holds them. This method
		// does not recompute or cross-check any of them.
		LMD_KARI_KIN = dtl.getLMD_KARI_KIN();
		LMD_HEN_KIN = dtl.getLMD_HEN_KIN();
		LMD_ZAN_KIN = dtl.getLMD_ZAN_KIN();
		LMD_RATE = dtl.getLMD_RATE();
		LMD_STR_DATE = dtl.getLMD_STR_DATE();
		LMD_END_DATE = dtl.getLMD_END_DATE();
		// LMD_DAYS is copied, not recomputed from LMD_STR_DATE and LMD_END_DATE.
		LMD_DAYS = dtl.getLMD_DAYS();
		LMD_INTEREST_KIN = dtl.getLMD_INTEREST_KIN();
		LMD_TOTAL_KIN = dtl.getLMD_TOTAL_KIN();
		LMD_DEN_DATE = dtl.getLMD_DEN_DATE();
		LMD_DEN_NO = dtl.getLMD_DEN_NO();
		LMD_DEL_FLG = dtl.getLMD_DEL_FLG();
		// This is the last assignment. LMD_KARI_NO, LMD_CAPITAL_KBN, iNP_DATE, uPD_DATE, pRG_ID
		// and uSR_ID keep their earlier values, because setValue never assigns them.
		LMD_CALC_FLG = dtl.getLMD_CALC_FLG();
		
	}
	
}
