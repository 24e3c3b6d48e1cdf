package jp.co.zaltefen.trans.account.bg.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 残高リスト
 */
public class BG_ZAN_DETAIL extends TransferBase {

	/** 部門コード */
	private String dEP_CODE;
	/** 科目コード */
	private String kMK_CODE;
	/** 補助科目コード */
	private String hKM_CODE;
	/** 内訳科目コード */
	private String uKM_CODE;
	/** 取引先コード */
	private String tRI_CODE;
	/** 社員コード */
	private String eMP_CODE;
	/** 管理コード１ */
	private String kNR_CODE_1;
	/** 管理コード２ */
	private String kNR_CODE_2;
	/** 管理コード３ */
	private String kNR_CODE_3;
	/** 管理コード４ */
	private String kNR_CODE_4;
	/** 管理コード５ */
	private String kNR_CODE_5;
	/** 管理コード６ */
	private String kNR_CODE_6;

	/**
	 * These twelve zAN slots have the same names, types and accessors as in BG_ZANParam, so
	 * amounts can be copied one to one. This class holds codes only: it has no name fields, and no
	 * kAI_CODE, nENDO or bG_SYU_CODE.
	 */
	private BigDecimal zAN_1;
	private BigDecimal zAN_2;
	private BigDecimal zAN_3;
	private BigDecimal zAN_4;
	private BigDecimal zAN_5;
	private BigDecimal zAN_6;
	private BigDecimal zAN_7;
	private BigDecimal zAN_8;
	private BigDecimal zAN_9;
	private BigDecimal zAN_10;
	private BigDecimal zAN_11;
	private BigDecimal zAN_12;

	/**
	 * @return dEP_CODE dEP_CODE を戻します。
	 */
	public String getDEP_CODE() {
		// Returns null for any code that was never set. An empty string and null are both stored
		// as given, so callers must not treat them as the same.
		return dEP_CODE;
	}

	/**
	 * @param dep_code dEP_CODE を設定。
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * @return eMP_CODE eMP_CODE を戻します。
	 */
	public String getEMP_CODE() {
		return eMP_CODE;
	}

	/**
	 * @param emp_code eMP_CODE を設定。
	 */
	public void setEMP_CODE(String emp_code) {
		eMP_CODE = emp_code;
	}

	/**
	 * @return hKM_CODE hKM_CODE を戻します。
	 */
	public String getHKM_CODE() {
		return hKM_CODE;
	}

	/**
	 * @param hkm_code hKM_CODE を設定。
	 */
	public void setHKM_CODE(String hkm_code) {
		hKM_CODE = hkm_code;
	}

	/**
	 * @return kMK_CODE kMK_CODE を戻します。
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kmk_code kMK_CODE を設定。
	 */
	public void setKMK_CODE(String kmk_code) {
		kMK_CODE = kmk_code;
	}

	/**
	 * @return kNR_CODE_1 kNR_CODE_1 を戻します。
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @param knr_code_1 kNR_CODE_1 を設定。
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		kNR_CODE_1 = knr_code_1;
	}

	/**
	 * @return kNR_CODE_2 kNR_CODE_2 を戻します。
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @param knr_code_2 kNR_CODE_2 を設定。
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		kNR_CODE_2 = knr_code_2;
	}

	/**
	 * @return kNR_CODE_3 kNR_CODE_3 を戻します。
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param knr_code_3 kNR_CODE_3 を設定。
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		kNR_CODE_3 = knr_code_3;
	}

	/**
	 * @return kNR_CODE_4 kNR_CODE_4 を戻します。
	 */
	public String getKNR_CODE_4() {
		return kNR_CODE_4;
	}

	/**
	 * @param knr_code_4 kNR_CODE_4 を設定。
	 */
	public void setKNR_CODE_4(String knr_code_4) {
		kNR_CODE_4 = knr_code_4;
	}

	/**
	 * @return kNR_CODE_5 kNR_CODE_5 を戻します。
	 */
	public String getKNR_CODE_5() {
		return kNR_CODE_5;
	}

	/**
	 * @param knr_code_5 kNR_CODE_5 を設定。
	 */
	public void setKNR_CODE_5(String knr_code_5) {
		kNR_CODE_5 = knr_code_5;
	}

	/**
	 * @return kNR_CODE_6 kNR_CODE_6 を戻します。
	 */
	public String getKNR_CODE_6() {
		return kNR_CODE_6;
	}

	/**
	 * @param knr_code_6 kNR_CODE_6 を設定。
	 */
	public void setKNR_CODE_6(String knr_code_6) {
		kNR_CODE_6 = knr_code_6;
	}

	/**
	 * @return tRI_CODE tRI_CODE を戻します。
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param tri_code tRI_CODE を設定。
	 */
	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}

	/**
	 * @return uKM_CODE uKM_CODE を戻します。
	 */
	public String getUKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * @param ukm_code uKM_CODE を設定。
	 */
	public void setUKM_CODE(String ukm_code) {
		uKM_CODE = ukm_code;
	}

	/**
	 * @return zAN_1 zAN_1 を戻します。
	 */
	public BigDecimal getZAN_1() {
		// BigDecimal is immutable, so handing out the stored reference lets callers share the
		// value without being able to change this object.
		return zAN_1;
	}

	/**
	 * @param zan_1 zAN_1 を設定。
	 */
	public void setZAN_1(BigDecimal zan_1) {
		// Null is stored as given and reads back as null, not zero, so arithmetic on the result
		// needs a null check first.
		zAN_1 = zan_1;
	}

	/**
	 * @return zAN_10 zAN_10 を戻します。
	 */
	public BigDecimal getZAN_10() {
		// As in BG_ZANParam, the zAN accessors run in text order (1, 10, 11, 12, 2 through 9), so
		// look them up by name.
		return zAN_10;
	}

	/**
	 * @param zan_10 zAN_10 を設定。
	 */
	public void setZAN_10(BigDecimal zan_10) {
		zAN_10 = zan_10;
	}

	/**
	 * @return zAN_11 zAN_11 を戻します。
	 */
	public BigDecimal getZAN_11() {
		return zAN_11;
	}

	/**
	 * @param zan_11 zAN_11 を設定。
	 */
	public void setZAN_11(BigDecimal zan_11) {
		zAN_11 = zan_11;
	}

	/**
	 * @return zAN_12 zAN_12 を戻します。
	 */
	public BigDecimal getZAN_12() {
		return zAN_12;
	}

	/**
	 * @param zan_12 zAN_12 を設定。
	 */
	public void setZAN_12(BigDecimal zan_12) {
		zAN_12 = zan_12;
	}

	/**
	 * @return zAN_2 zAN_2 を戻します。
	 */
	public BigDecimal getZAN_2() {
		return zAN_2;
	}

	/**
	 * @param zan_2 zAN_2 を設定。
	 */
	public void setZAN_2(BigDecimal zan_2) {
		zAN_2 = zan_2;
	}

	/**
	 * @return zAN_3 zAN_3 を戻します。
	 */
	public BigDecimal getZAN_3() {
		return zAN_3;
	}

	/**
	 * @param zan_3 zAN_3 を設定。
	 */
	public void setZAN_3(BigDecimal zan_3) {
		zAN_3 = zan_3;
	}

	/**
	 * @return zAN_4 zAN_4 を戻します。
	 */
	public BigDecimal getZAN_4() {
		return zAN_4;
	}

	/**
	 * @param zan_4 zAN_4 を設定。
	 */
	public void setZAN_4(BigDecimal zan_4) {
		zAN_4 = zan_4;
	}

	/**
	 * @return zAN_5 zAN_5 を戻します。
	 */
	public BigDecimal getZAN_5() {
		return zAN_5;
	}

	/**
	 * @param zan_5 zAN_5 を設定。
	 */
	public void setZAN_5(BigDecimal zan_5) {
		zAN_5 = zan_5;
	}

	/**
	 * @return zAN_6 zAN_6 を戻します。
	 */
	public BigDecimal getZAN_6() {
		return zAN_6;
	}

	/**
	 * @param zan_6 zAN_6 を設定。
	 */
	public void setZAN_6(BigDecimal zan_6) {
		zAN_6 = zan_6;
	}

	/**
	 * @return zAN_7 zAN_7 を戻します。
	 */
	public BigDecimal getZAN_7() {
		return zAN_7;
	}

	/**
	 * @param zan_7 zAN_7 を設定。
	 */
	public void setZAN_7(BigDecimal zan_7) {
		zAN_7 = zan_7;
	}

	/**
	 * @return zAN_8 zAN_8 を戻します。
	 */
	public BigDecimal getZAN_8() {
		return zAN_8;
	}

	/**
	 * @param zan_8 zAN_8 を設定。
	 */
	public void setZAN_8(BigDecimal zan_8) {
		zAN_8 = zan_8;
	}

	/**
	 * @return zAN_9 zAN_9 を戻します。
	 */
	public BigDecimal getZAN_9() {
		return zAN_9;
	}

	/**
	 * @param zan_9 zAN_9 を設定。
	 */
	public void setZAN_9(BigDecimal zan_9) {
		zAN_9 = zan_9;
	}
}
