/*
 * Holds one master record for the table named in TABLE as plain mutable fields, each with its own
 * getter and setter. Nested classes of int constants list code values for the record's
 * classification fields. Nothing in the class validates or links fields: each setter stores its
 * argument as given, null included, and each getter returns the stored value.
 */
package jp.co.zaltefen.trans.account.bg.entity;

import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class BG_SYU_MST extends TransferBase {

	/**
	 * Table name string for this record type, spelled the same as the class.
	 */
	public static final String TABLE = "BG_SYU_MST";

	/**
	 * Four int codes, 0 through 3. They are constants only; nothing in this class reads or checks
	 * them.
	 */
	public static final class TRI_KBN {

		public static final int UNUSED = 0;

		public static final int USE = 1;

		public static final int CUSTOMERS = 2;

		public static final int VENDORS = 3;
	}

	/**
	 * Two codes, 0 and 1, the same numbers as UNUSED and USE in TRI_KBN and KNR_KBN.
	 */
	public static final class EMP_KBN {

		public static final int UNUSED = 0;

		public static final int USE = 1;
	}

	/**
	 * Codes 0 and 1. Nothing in this class ties these values to the six numbered kNR_KBN flags.
	 */
	public static final class KNR_KBN {

		public static final int UNUSED = 0;

		public static final int USE = 1;
	}

	/**
	 * Codes start at 1, so the int field kMK_KBN, which defaults to 0, matches none of them until
	 * its setter runs.
	 */
	public static final class KMK_KBN {

		public static final int ITEM = 1;

		public static final int SUB = 2;

		public static final int BREAKDOWN = 3;
	}

	/**
	 * Likewise 1 to 3 with no 0 code, so a new record's fRA_KBN of 0 matches no entry here until
	 * it is set.
	 */
	public static final class FRA_KBN {

		public static final int HALF_ADJUST = 1;

		public static final int ROUND_DOWN = 2;

		public static final int ROUND_UP = 3;
	}

	/**
	 * Holds two groups: codes 1 to 3, and magnitudes 1, 1000 and 1000000. ONE_KBN and ONE are both
	 * 1, so an int alone cannot show which group it came from. Nothing here maps a code to its
	 * magnitude.
	 */
	public static final class KIN_KETA_KBN {

		public static final int ONE_KBN = 1;

		public static final int MILLENAR_KBN = 2;

		public static final int MILLION_KBN = 3;

		/**
		 * Each magnitude is 1000 times the one before: 1, then 1000, then 1000000.
		 */
		public static final int ONE = 1;

		public static final int MILLENAR = 1000;

		public static final int MILLION = 1000000;
	}

	private String kAI_CODE;

	private String bG_SYU_CODE;

	private String bG_SYU_NAME;

	private String bG_SYU_NAME_S;

	private String bG_SYU_NAME_K;

	/**
	 * These flags are kept as boolean, not as the int codes above, and are false on a new record.
	 */
	private boolean tRI_KBN;

	private boolean eMP_KBN;

	private boolean kNR_KBN_1;

	private boolean kNR_KBN_2;

	private boolean kNR_KBN_3;

	private boolean kNR_KBN_4;

	private boolean kNR_KBN_5;

	private boolean kNR_KBN_6;

	/**
	 * These three int fields default to 0, which is outside the codes declared in KMK_KBN, FRA_KBN
	 * and KIN_KETA_KBN.
	 */
	private int kMK_KBN;

	private int fRA_KBN;

	private int kIN_KETA_KBN;

	/**
	 * java.util.Date is mutable, and the getters return the stored reference, so changing a
	 * returned Date also changes this record.
	 */
	private Date sTR_DATE;

	private Date eND_DATE;

	private String beginCode;

	private String endCode;

	/**
	 * Unlike sTR_DATE and eND_DATE, this value is a String and is not parsed or checked here.
	 */
	private String termBasisDate;

	/**
	 * The same mutable-Date rule as for sTR_DATE applies to this field and to upd_DATE.
	 */
	private Date inp_DATE;

	private Date upd_DATE;

	private String prg_ID;

	private String usr_ID;

	public String getBeginCode() {
		return beginCode;
	}

	public void setBeginCode(String beginCode) {
		this.beginCode = beginCode;
	}

	public String getBG_SYU_CODE() {
		return bG_SYU_CODE;
	}

	public void setBG_SYU_CODE(String bgSyuCode) {
		bG_SYU_CODE = bgSyuCode;
	}

	public String getBG_SYU_NAME_K() {
		return bG_SYU_NAME_K;
	}

	public void setBG_SYU_NAME_K(String bgSyuNameK) {
		bG_SYU_NAME_K = bgSyuNameK;
	}

	public String getBG_SYU_NAME_S() {
		return bG_SYU_NAME_S;
	}

	public void setBG_SYU_NAME_S(String bgSyuNameS) {
		bG_SYU_NAME_S = bgSyuNameS;
	}

	public boolean isEMP_KBN() {
		return eMP_KBN;
	}

	public void setEMP_KBN(boolean empKbn) {
		eMP_KBN = empKbn;
	}

	public Date getEND_DATE() {
		return eND_DATE;
	}

	public void setEND_DATE(Date endDate) {
		eND_DATE = endDate;
	}

	public String getEndCode() {
		return endCode;
	}

	public void setEndCode(String endCode) {
		this.endCode = endCode;
	}

	public int getFRA_KBN() {
		return fRA_KBN;
	}

	public void setFRA_KBN(int fraKbn) {
		fRA_KBN = fraKbn;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kaiCode) {
		kAI_CODE = kaiCode;
	}

	public int getKIN_KETA_KBN() {
		return kIN_KETA_KBN;
	}

	/**
	 * Stores any int. A value outside 1 to 3 is accepted without complaint.
	 */
	public void setKIN_KETA_KBN(int kinKetaKbn) {
		kIN_KETA_KBN = kinKetaKbn;
	}

	public int getKMK_KBN() {
		return kMK_KBN;
	}

	public void setKMK_KBN(int kmkKbn) {
		kMK_KBN = kmkKbn;
	}

	public boolean isKNR_KBN_1() {
		return kNR_KBN_1;
	}

	public void setKNR_KBN_1(boolean knrKbn1) {
		kNR_KBN_1 = knrKbn1;
	}

	public boolean isKNR_KBN_2() {
		return kNR_KBN_2;
	}

	public void setKNR_KBN_2(boolean knrKbn2) {
		kNR_KBN_2 = knrKbn2;
	}

	public boolean isKNR_KBN_3() {
		return kNR_KBN_3;
	}

	public void setKNR_KBN_3(boolean knrKbn3) {
		kNR_KBN_3 = knrKbn3;
	}

	public boolean isKNR_KBN_4() {
		return kNR_KBN_4;
	}

	public void setKNR_KBN_4(boolean knrKbn4) {
		kNR_KBN_4 = knrKbn4;
	}

	public boolean isKNR_KBN_5() {
		return kNR_KBN_5;
	}

	public void setKNR_KBN_5(boolean knrKbn5) {
		kNR_KBN_5 = knrKbn5;
	}

	public boolean isKNR_KBN_6() {
		return kNR_KBN_6;
	}

	public void setKNR_KBN_6(boolean knrKbn6) {
		kNR_KBN_6 = knrKbn6;
	}

	public Date getSTR_DATE() {
		return sTR_DATE;
	}

	public void setSTR_DATE(Date strDate) {
		sTR_DATE = strDate;
	}

	public String getTermBasisDate() {
		return termBasisDate;
	}

	public void setTermBasisDate(String termBasisDate) {
		this.termBasisDate = termBasisDate;
	}

	public boolean isTRI_KBN() {
		return tRI_KBN;
	}

	public void setTRI_KBN(boolean tri_kbn) {
		tRI_KBN = tri_kbn;
	}

	public String getBG_SYU_NAME() {
		return bG_SYU_NAME;
	}

	public void setBG_SYU_NAME(String bg_syu_name) {
		bG_SYU_NAME = bg_syu_name;
	}

	public Date getInp_DATE() {
		return inp_DATE;
	}

	public void setInp_DATE(Date inp_DATE) {
		this.inp_DATE = inp_DATE;
	}

	public String getPrg_ID() {
		return prg_ID;
	}

	public void setPrg_ID(String prg_ID) {
		this.prg_ID = prg_ID;
	}

	public Date getUpd_DATE() {
		return upd_DATE;
	}

	public void setUpd_DATE(Date upd_DATE) {
		this.upd_DATE = upd_DATE;
	}

	public String getUsr_ID() {
		return usr_ID;
	}

	public void setUsr_ID(String usr_ID) {
		this.usr_ID = usr_ID;
	}
}
