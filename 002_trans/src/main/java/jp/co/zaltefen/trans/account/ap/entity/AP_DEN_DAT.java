package jp.co.zaltefen.trans.account.ap.entity;

import java.math.BigDecimal;
import java.util.Date;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 支払伝票トランザクションテーブル
 */
public class AP_DEN_DAT extends TransferBase {

	/** 支払伝票トランザクションテーブル */
	public static final String TABLE = "AP_DEN_DAT";

	/**
	 * 会社コード
	 */
	private String KAI_CODE;

	/**
	 * 伝票番号
	 */
	private String DEN_DEN_NO;

	/**
	 * 行番号
	 */
	private Integer DEN_GYO_NO;

	/**
	 * 伝票識別区分
	 */
	private String DEN_SIHA_KBN;

	/**
	 * 伝票日付
	 */
	private Date DEN_DEN_DATE;

	/**
	 * 取引コード
	 */
	private String DEN_TEK_CODE;

	/**
	 * 取引摘要
	 */
	private String DEN_TEK;

	/**
	 * 勘定科目コード
	 */
	private String DEN_KMK_CODE;

	/**
	 * 補助科目コード
	 */
	private String DEN_HKM_CODE;

	/**
	 * 内訳科目コード
	 */
	private String DEN_UKM_CODE;

	/**
	 * 部門
	 */
	private String DEN_DEP_CODE;

	/**
	 * D/C区分
	 */
	private Integer DEN_DC_KBN;

	/**
	 * 仕入先コード
	 */
	private String DEN_SIHA_CODE;

	/**
	 * 依頼元部門
	 */
	private String DEN_IRAI_DEP_CODE;

	/**
	 * 金額
	 */
	private BigDecimal DEN_KIN;

	/**
	 * 消費税区分
	 */
	private Integer DEN_ZEI_KBN;

	/**
	 * 消費税金額
	 */
	private BigDecimal DEN_ZEI_KIN;

	/**
	 * 消費税コード
	 */
	private String DEN_ZEI_CODE;

	/**
	 * 消費税率
	 */
	private BigDecimal DEN_ZEI_RATE;

	/**
	 * 配賦－方法コード
	 */
	private String DEN_HOH_CODE;

	/**
	 * 受け取り部門
	 */
	private String DEN_UKE_DEP_CODE;

	/**
	 * 作成日
	 */
	private Date INP_DATE;

	/**
	 * 修正日
	 */
	private Date UPD_DATE;

	/**
	 * プログラムＩＤ
	 */
	private String PRG_ID;

	/**
	 * ユーザＩＤ
	 */
	private String USR_ID;

	/**
	 * 請求書番号
	 */
	private String DEN_UTK_NO;

	/**
	 * 通貨コード
	 */
	private String DEN_CUR_CODE;

	/**
	 * 入力金額
	 */
	private BigDecimal DEN_IN_KIN;

	/**
	 * 相手会社コード
	 */
	private String DEN_K_KAI_CODE;

	/**
	 * 銀行コード
	 */
	private String DEN_CBK_CODE;

	/**
	 * 事業ｾｸﾞﾒﾝﾄｺｰﾄﾞ
	 */
	private String DEN_TJK_CODE;

	/**
	 * @return DEN_CBK_CODE を戻します。
	 */
	public String getDEN_CBK_CODE() {
		return DEN_CBK_CODE;
	}

	/**
	 * @param den_cbk_code DEN_CBK_CODE を設定します。
	 */
	public void setDEN_CBK_CODE(String den_cbk_code) {
		// No setter in this class validates its input. Nulls, empty strings and out-of-range codes
		// are stored exactly as given.
		DEN_CBK_CODE = den_cbk_code;
	}

	/**
	 * @return DEN_CUR_CODE を戻します。
	 */
	public String getDEN_CUR_CODE() {
		return DEN_CUR_CODE;
	}

	/**
	 * @param den_cur_code DEN_CUR_CODE を設定します。
	 */
	public void setDEN_CUR_CODE(String den_cur_code) {
		DEN_CUR_CODE = den_cur_code;
	}

	/**
	 * @return DEN_DC_KBN を戻します。
	 */
	public Integer getDEN_DC_KBN() {
		// The debit/credit class is a boxed Integer and stays null until set. Unboxing it into an
		// int before then throws NullPointerException.
		return DEN_DC_KBN;
	}

	/**
	 * @param den_dc_kbn DEN_DC_KBN を設定します。
	 */
	public void setDEN_DC_KBN(Integer den_dc_kbn) {
		DEN_DC_KBN = den_dc_kbn;
	}

	/**
	 * @return DEN_DEN_NO を戻します。
	 */
	public String getDEN_DEN_NO() {
		return DEN_DEN_NO;
	}

	/**
	 * @param den_den_no DEN_DEN_NO を設定します。
	 */
	public void setDEN_DEN_NO(String den_den_no) {
		DEN_DEN_NO = den_den_no;
	}

	/**
	 * @return DEN_DEP_CODE を戻します。
	 */
	public String getDEN_DEP_CODE() {
		return DEN_DEP_CODE;
	}

	/**
	 * @param den_dep_code DEN_DEP_CODE を設定します。
	 */
	public void setDEN_DEP_CODE(String den_dep_code) {
		DEN_DEP_CODE = den_dep_code;
	}

	/**
	 * @return DEN_GYO_NO を戻します。
	 */
	public Integer getDEN_GYO_NO() {
		// The line number is an Integer, so an unset row holds null rather than 0.
		return DEN_GYO_NO;
	}

	/**
	 * @param den_gyo_no DEN_GYO_NO を設定します。
	 */
	public void setDEN_GYO_NO(Integer den_gyo_no) {
		DEN_GYO_NO = den_gyo_no;
	}

	/**
	 * @return DEN_HKM_CODE を戻します。
	 */
	public String getDEN_HKM_CODE() {
		return DEN_HKM_CODE;
	}

	/**
	 * @param den_hkm_code DEN_HKM_CODE を設定します。
	 */
	public void setDEN_HKM_CODE(String den_hkm_code) {
		DEN_HKM_CODE = den_hkm_code;
	}

	/**
	 * @return DEN_HOH_CODE を戻します。
	 */
	public String getDEN_HOH_CODE() {
		return DEN_HOH_CODE;
	}

	/**
	 * @param den_hoh_code DEN_HOH_CODE を設定します。
	 */
	public void setDEN_HOH_CODE(String den_hoh_code) {
		DEN_HOH_CODE = den_hoh_code;
	}

	/**
	 * @return DEN_IN_KIN を戻します。
	 */
	public BigDecimal getDEN_IN_KIN() {
		// The input amount is held separately from DEN_KIN. Nothing in this class keeps the two in
		// step, so each must be set on its own.
		return DEN_IN_KIN;
	}

	/**
	 * @param den_in_kin DEN_IN_KIN を設定します。
	 */
	public void setDEN_IN_KIN(BigDecimal den_in_kin) {
		DEN_IN_KIN = den_in_kin;
	}

	/**
	 * @return den_irai_dep_code
	 */
	public String getDEN_IRAI_DEP_CODE() {
		return DEN_IRAI_DEP_CODE;
	}

	/**
	 * @param den_irai_dep_code DEN_IRAI_DEP_CODE を設定します。
	 */
	public void setDEN_IRAI_DEP_CODE(String den_irai_dep_code) {
		DEN_IRAI_DEP_CODE = den_irai_dep_code;
	}

	/**
	 * @return DEN_K_KAI_CODE を戻します。
	 */
	public String getDEN_K_KAI_CODE() {
		return DEN_K_KAI_CODE;
	}

	/**
	 * @param den_k_kai_code DEN_K_KAI_CODE を設定します。
	 */
	public void setDEN_K_KAI_CODE(String den_k_kai_code) {
		DEN_K_KAI_CODE = den_k_kai_code;
	}

	/**
	 * @return DEN_KIN を戻します。
	 */
	public BigDecimal getDEN_KIN() {
		// Amounts are BigDecimal, so compare them with compareTo rather than equals. equals treats
		// 100.0 and 100.00 as different because their scales differ, while compareTo returns 0.
		return DEN_KIN;
	}

	/**
	 * @param den_kin DEN_KIN を設定します。
	 */
	public void setDEN_KIN(BigDecimal den_kin) {
		DEN_KIN = den_kin;
	}

	/**
	 * @return DEN_KMK_CODE を戻します。
	 */
	public String getDEN_KMK_CODE() {
		return DEN_KMK_CODE;
	}

	/**
	 * @param den_kmk_code DEN_KMK_CODE を設定します。
	 */
	public void setDEN_KMK_CODE(String den_kmk_code) {
		DEN_KMK_CODE = den_kmk_code;
	}

	/**
	 * @return DEN_SIHA_CODE を戻します。
	 */
	public String getDEN_SIHA_CODE() {
		return DEN_SIHA_CODE;
	}

	/**
	 * @param den_siha_code DEN_SIHA_CODE を設定します。
	 */
	public void setDEN_SIHA_CODE(String den_siha_code) {
		DEN_SIHA_CODE = den_siha_code;
	}

	/**
	 * @return den_siha_kbn
	 */
	public String getDEN_SIHA_KBN() {
		return DEN_SIHA_KBN;
	}

	/**
	 * @param den_siha_kbn DEN_SIHA_KBN を設定します。
	 */
	public void setDEN_SIHA_KBN(String den_siha_kbn) {
		// The identification class is taken as text. AP_CTL.getIdSihaKbn produces the
		// two-character codes "00", "10" and "20", so a value of "0" is not equal to "00".
		DEN_SIHA_KBN = den_siha_kbn;
	}

	/**
	 * @return den_tek
	 */
	public String getDEN_TEK() {
		return DEN_TEK;
	}

	/**
	 * @param den_tek DEN_TEK を設定します。
	 */
	public void setDEN_TEK(String den_tek) {
		DEN_TEK = den_tek;
	}

	/**
	 * @return den_tek_code
	 */
	public String getDEN_TEK_CODE() {
		return DEN_TEK_CODE;
	}

	/**
	 * @param den_tek_code DEN_TEK_CODE を設定します。
	 */
	public void setDEN_TEK_CODE(String den_tek_code) {
		DEN_TEK_CODE = den_tek_code;
	}

	/**
	 * @return DEN_TJK_CODE を戻します。
	 */
	public String getDEN_TJK_CODE() {
		return DEN_TJK_CODE;
	}

	/**
	 * @param den_tjk_code DEN_TJK_CODE を設定します。
	 */
	public void setDEN_TJK_CODE(String den_tjk_code) {
		DEN_TJK_CODE = den_tjk_code;
	}

	/**
	 * @return DEN_UKE_DEP_CODE を戻します。
	 */
	public String getDEN_UKE_DEP_CODE() {
		return DEN_UKE_DEP_CODE;
	}

	/**
	 * @param den_uke_dep_code DEN_UKE_DEP_CODE を設定します。
	 */
	public void setDEN_UKE_DEP_CODE(String den_uke_dep_code) {
		DEN_UKE_DEP_CODE = den_uke_dep_code;
	}

	/**
	 * @return DEN_UKM_CODE を戻します。
	 */
	public String getDEN_UKM_CODE() {
		return DEN_UKM_CODE;
	}

	/**
	 * @param den_ukm_code DEN_UKM_CODE を設定します。
	 */
	public void setDEN_UKM_CODE(String den_ukm_code) {
		DEN_UKM_CODE = den_ukm_code;
	}

	/**
	 * @return den_utk_no
	 */
	public String getDEN_UTK_NO() {
		return DEN_UTK_NO;
	}

	/**
	 * @param den_utk_no DEN_UTK_NO を設定します。
	 */
	public void setDEN_UTK_NO(String den_utk_no) {
		DEN_UTK_NO = den_utk_no;
	}

	/**
	 * @return den_zei_code
	 */
	public String getDEN_ZEI_CODE() {
		return DEN_ZEI_CODE;
	}

	/**
	 * @param den_zei_code DEN_ZEI_CODE を設定します。
	 */
	public void setDEN_ZEI_CODE(String den_zei_code) {
		DEN_ZEI_CODE = den_zei_code;
	}

	/**
	 * @return den_zei_kbn
	 */
	public Integer getDEN_ZEI_KBN() {
		// The tax class is null until set; there is no default of 0 as an int field would have.
		return DEN_ZEI_KBN;
	}

	/**
	 * @param den_zei_kbn DEN_ZEI_KBN を設定します。
	 */
	public void setDEN_ZEI_KBN(Integer den_zei_kbn) {
		DEN_ZEI_KBN = den_zei_kbn;
	}

	/**
	 * @return DEN_ZEI_KIN を戻します。
	 */
	public BigDecimal getDEN_ZEI_KIN() {
		// The tax amount is returned as stored. This class never derives it from DEN_KIN and
		// DEN_ZEI_RATE, so a changed rate does not update it.
		return DEN_ZEI_KIN;
	}

	/**
	 * @param den_zei_kin DEN_ZEI_KIN を設定します。
	 */
	public void setDEN_ZEI_KIN(BigDecimal den_zei_kin) {
		DEN_ZEI_KIN = den_zei_kin;
	}

	/**
	 * @return DEN_ZEI_RATE を戻します。
	 */
	public BigDecimal getDEN_ZEI_RATE() {
		// The tax rate is returned as stored, with no rounding or scale applied.
		return DEN_ZEI_RATE;
	}

	/**
	 * @param den_zei_rate DEN_ZEI_RATE を設定します。
	 */
	public void setDEN_ZEI_RATE(BigDecimal den_zei_rate) {
		DEN_ZEI_RATE = den_zei_rate;
	}

	/**
	 * @return kai_code を戻します。
	 */
	public String getKAI_CODE() {
		return KAI_CODE;
	}

	/**
	 * @param kai_code kai_code を設定します。
	 */
	public void setKAI_CODE(String kai_code) {
		KAI_CODE = kai_code;
	}

	/**
	 * @return prg_id を戻します。
	 */
	public String getPRG_ID() {
		return PRG_ID;
	}

	/**
	 * @param prg_id prg_id を設定します。
	 */
	public void setPRG_ID(String prg_id) {
		PRG_ID = prg_id;
	}

	/**
	 * @return usr_id を戻します。
	 */
	public String getUSR_ID() {
		return USR_ID;
	}

	/**
	 * @param usr_id usr_id を設定します。
	 */
	public void setUSR_ID(String usr_id) {
		USR_ID = usr_id;
	}

	/**
	 * @return den_den_date
	 */
	public Date getDEN_DEN_DATE() {
		// This returns the stored Date instance itself. Changing that object through the returned
		// reference also changes this row's slip date.
		return DEN_DEN_DATE;
	}

	/**
	 * @param den_den_date DEN_DEN_DATE を設定します。
	 */
	public void setDEN_DEN_DATE(Date den_den_date) {
		DEN_DEN_DATE = den_den_date;
	}

	/**
	 * @return inp_date
	 */
	public Date getINP_DATE() {
		return INP_DATE;
	}

	/**
	 * @param inp_date INP_DATE を設定します。
	 */
	public void setINP_DATE(Date inp_date) {
		INP_DATE = inp_date;
	}

	/**
	 * @return upd_date
	 */
	public Date getUPD_DATE() {
		return UPD_DATE;
	}

	/**
	 * @param upd_date UPD_DATE を設定します。
	 */
	public void setUPD_DATE(Date upd_date) {
		UPD_DATE = upd_date;
	}
}
