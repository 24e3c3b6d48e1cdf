package jp.co.zaltefen.trans.account.bg.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

/**
 * 残高パラメータ
 */
public class BG_ZANParam extends TransferBase {

	/**
	 * Every field here starts null, and no setter checks its argument, so any code, name or amount
	 * may be null when read.
	 */
	private String kAI_CODE;
	private String nENDO;
	/**
	 * kAI_CODE, nENDO, bG_SYU_CODE and bG_SYU_NAME have the same names and types as in BG_ZAN_HDR,
	 * so values can be moved between the two classes by matching accessor names.
	 */
	private String bG_SYU_CODE;
	private String bG_SYU_NAME;
	private String dEP_CODE;
	private String dEP_NAME;
	private String kMK_CODE;
	private String kMK_NAME;
	private String hKM_CODE;
	private String hKM_NAME;
	private String uKM_CODE;
	private String uKM_NAME;
	private String tRI_CODE;
	private String tRI_NAME;
	private String eMP_CODE;
	private String eMP_NAME;
	/**
	 * Each kNR_CODE_n pairs with kNRn_NAME, but the numeral sits in a different place: the
	 * accessors are getKNR_CODE_1 and getKNR1_NAME. Code that builds accessor names from a number
	 * must use both patterns.
	 */
	private String kNR_CODE_1;
	private String kNR1_NAME;
	private String kNR_CODE_2;
	private String kNR2_NAME;
	private String kNR_CODE_3;
	private String kNR3_NAME;
	private String kNR_CODE_4;
	private String kNR4_NAME;
	private String kNR_CODE_5;
	private String kNR5_NAME;
	private String kNR_CODE_6;
	private String kNR6_NAME;

	/**
	 * The twelve zAN amounts are separate fields, not an array, and no accessor takes an index, so
	 * code that walks them must name all twelve. They start null, not zero, so adding them up
	 * without a null check throws NullPointerException.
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
	 * @return bG_SYU_CODE
	 */
	public String getBG_SYU_CODE() {
		return bG_SYU_CODE;
	}

	/**
	 * @param bg_syu_code bG_SYU_CODE
	 */
	public void setBG_SYU_CODE(String bg_syu_code) {
		bG_SYU_CODE = bg_syu_code;
	}

	/**
	 * @return bG_SYU_NAME
	 */
	public String getBG_SYU_NAME() {
		return bG_SYU_NAME;
	}

	/**
	 * @param bg_syu_name bG_SYU_NAME
	 */
	public void setBG_SYU_NAME(String bg_syu_name) {
		bG_SYU_NAME = bg_syu_name;
	}

	/**
	 * @return dEP_CODE
	 */
	public String getDEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * @param dep_code dEP_CODE
	 */
	public void setDEP_CODE(String dep_code) {
		dEP_CODE = dep_code;
	}

	/**
	 * @return dEP_NAME
	 */
	public String getDEP_NAME() {
		return dEP_NAME;
	}

	/**
	 * @param dep_name dEP_NAME
	 */
	public void setDEP_NAME(String dep_name) {
		dEP_NAME = dep_name;
	}

	/**
	 * @return eMP_CODE
	 */
	public String getEMP_CODE() {
		return eMP_CODE;
	}

	/**
	 * @param emp_code eMP_CODE
	 */
	public void setEMP_CODE(String emp_code) {
		eMP_CODE = emp_code;
	}

	/**
	 * @return eMP_NAME
	 */
	public String getEMP_NAME() {
		return eMP_NAME;
	}

	/**
	 * @param emp_name eMP_NAME
	 */
	public void setEMP_NAME(String emp_name) {
		eMP_NAME = emp_name;
	}

	/**
	 * @return hKM_CODE
	 */
	public String getHKM_CODE() {
		return hKM_CODE;
	}

	/**
	 * @param hkm_code hKM_CODE
	 */
	public void setHKM_CODE(String hkm_code) {
		hKM_CODE = hkm_code;
	}

	/**
	 * @return hKM_NAME
	 */
	public String getHKM_NAME() {
		return hKM_NAME;
	}

	/**
	 * @param hkm_name hKM_NAME
	 */
	public void setHKM_NAME(String hkm_name) {
		hKM_NAME = hkm_name;
	}

	/**
	 * @return kAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code kAI_CODE
	 */
	public void setKAI_CODE(String kai_code) {
		kAI_CODE = kai_code;
	}

	/**
	 * @return kMK_CODE
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @param kmk_code kMK_CODE
	 */
	public void setKMK_CODE(String kmk_code) {
		kMK_CODE = kmk_code;
	}

	/**
	 * @return kMK_NAME
	 */
	public String getKMK_NAME() {
		return kMK_NAME;
	}

	/**
	 * @param kmk_name kMK_NAME
	 */
	public void setKMK_NAME(String kmk_name) {
		kMK_NAME = kmk_name;
	}

	/**
	 * @return kNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @param knr_code_1 kNR_CODE_1
	 */
	public void setKNR_CODE_1(String knr_code_1) {
		kNR_CODE_1 = knr_code_1;
	}

	/**
	 * @return kNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @param knr_code_2 kNR_CODE_2
	 */
	public void setKNR_CODE_2(String knr_code_2) {
		kNR_CODE_2 = knr_code_2;
	}

	/**
	 * @return kNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @param knr_code_3 kNR_CODE_3
	 */
	public void setKNR_CODE_3(String knr_code_3) {
		kNR_CODE_3 = knr_code_3;
	}

	/**
	 * @return kNR_CODE_4
	 */
	public String getKNR_CODE_4() {
		return kNR_CODE_4;
	}

	/**
	 * @param knr_code_4 kNR_CODE_4
	 */
	public void setKNR_CODE_4(String knr_code_4) {
		kNR_CODE_4 = knr_code_4;
	}

	/**
	 * @return kNR_CODE_5
	 */
	public String getKNR_CODE_5() {
		return kNR_CODE_5;
	}

	/**
	 * @param knr_code_5 kNR_CODE_5
	 */
	public void setKNR_CODE_5(String knr_code_5) {
		kNR_CODE_5 = knr_code_5;
	}

	/**
	 * @return kNR_CODE_6
	 */
	public String getKNR_CODE_6() {
		return kNR_CODE_6;
	}

	/**
	 * @param knr_code_6 kNR_CODE_6
	 */
	public void setKNR_CODE_6(String knr_code_6) {
		kNR_CODE_6 = knr_code_6;
	}

	/**
	 * @return kNR1_NAME
	 */
	public String getKNR1_NAME() {
		return kNR1_NAME;
	}

	/**
	 * @param knr1_name kNR1_NAME
	 */
	public void setKNR1_NAME(String knr1_name) {
		kNR1_NAME = knr1_name;
	}

	/**
	 * @return kNR2_NAME
	 */
	public String getKNR2_NAME() {
		return kNR2_NAME;
	}

	/**
	 * @param knr2_name kNR2_NAME
	 */
	public void setKNR2_NAME(String knr2_name) {
		kNR2_NAME = knr2_name;
	}

	/**
	 * @return kNR3_NAME
	 */
	public String getKNR3_NAME() {
		return kNR3_NAME;
	}

	/**
	 * @param knr3_name kNR3_NAME
	 */
	public void setKNR3_NAME(String knr3_name) {
		kNR3_NAME = knr3_name;
	}

	/**
	 * @return kNR4_NAME
	 */
	public String getKNR4_NAME() {
		return kNR4_NAME;
	}

	/**
	 * @param knr4_name kNR4_NAME
	 */
	public void setKNR4_NAME(String knr4_name) {
		kNR4_NAME = knr4_name;
	}

	/**
	 * @return kNR5_NAME
	 */
	public String getKNR5_NAME() {
		return kNR5_NAME;
	}

	/**
	 * @param knr5_name kNR5_NAME
	 */
	public void setKNR5_NAME(String knr5_name) {
		kNR5_NAME = knr5_name;
	}

	/**
	 * @return kNR6_NAME
	 */
	public String getKNR6_NAME() {
		return kNR6_NAME;
	}

	/**
	 * @param knr6_name kNR6_NAME
	 */
	public void setKNR6_NAME(String knr6_name) {
		kNR6_NAME = knr6_name;
	}

	/**
	 * @return nENDO
	 */
	public String getNENDO() {
		return nENDO;
	}

	/**
	 * @param nendo nENDO
	 */
	public void setNENDO(String nendo) {
		nENDO = nendo;
	}

	/**
	 * @return tRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @param tri_code tRI_CODE
	 */
	public void setTRI_CODE(String tri_code) {
		tRI_CODE = tri_code;
	}

	/**
	 * @return tRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @param tri_name tRI_NAME
	 */
	public void setTRI_NAME(String tri_name) {
		tRI_NAME = tri_name;
	}

	/**
	 * @return uKM_CODE
	 */
	public String getUKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * @param ukm_code uKM_CODE
	 */
	public void setUKM_CODE(String ukm_code) {
		uKM_CODE = ukm_code;
	}

	/**
	 * @return uKM_NAME
	 */
	public String getUKM_NAME() {
		return uKM_NAME;
	}

	/**
	 * @param ukm_name uKM_NAME
	 */
	public void setUKM_NAME(String ukm_name) {
		uKM_NAME = ukm_name;
	}

	/**
	 * @return zAN_1
	 */
	public BigDecimal getZAN_1() {
		// The zAN accessors below run 1, 10, 11, 12, 2 through 9 in text order, not numeric order.
		// Find one by its name, not by its position, when adding or checking it.
		return zAN_1;
	}

	/**
	 * @param zan_1 zAN_1
	 */
	public void setZAN_1(BigDecimal zan_1) {
		zAN_1 = zan_1;
	}

	/**
	 * @return zAN_10
	 */
	public BigDecimal getZAN_10() {
		return zAN_10;
	}

	/**
	 * @param zan_10 zAN_10
	 */
	public void setZAN_10(BigDecimal zan_10) {
		zAN_10 = zan_10;
	}

	/**
	 * @return zAN_11
	 */
	public BigDecimal getZAN_11() {
		return zAN_11;
	}

	/**
	 * @param zan_11 zAN_11
	 */
	public void setZAN_11(BigDecimal zan_11) {
		zAN_11 = zan_11;
	}

	/**
	 * @return zAN_12
	 */
	public BigDecimal getZAN_12() {
		return zAN_12;
	}

	/**
	 * @param zan_12 zAN_12
	 */
	public void setZAN_12(BigDecimal zan_12) {
		zAN_12 = zan_12;
	}

	/**
	 * @return zAN_2
	 */
	public BigDecimal getZAN_2() {
		return zAN_2;
	}

	/**
	 * @param zan_2 zAN_2
	 */
	public void setZAN_2(BigDecimal zan_2) {
		zAN_2 = zan_2;
	}

	/**
	 * @return zAN_3
	 */
	public BigDecimal getZAN_3() {
		return zAN_3;
	}

	/**
	 * @param zan_3 zAN_3
	 */
	public void setZAN_3(BigDecimal zan_3) {
		zAN_3 = zan_3;
	}

	/**
	 * @return zAN_4
	 */
	public BigDecimal getZAN_4() {
		return zAN_4;
	}

	/**
	 * @param zan_4 zAN_4
	 */
	public void setZAN_4(BigDecimal zan_4) {
		zAN_4 = zan_4;
	}

	/**
	 * @return zAN_5
	 */
	public BigDecimal getZAN_5() {
		return zAN_5;
	}

	/**
	 * @param zan_5 zAN_5
	 */
	public void setZAN_5(BigDecimal zan_5) {
		zAN_5 = zan_5;
	}

	/**
	 * @return zAN_6
	 */
	public BigDecimal getZAN_6() {
		return zAN_6;
	}

	/**
	 * @param zan_6 zAN_6
	 */
	public void setZAN_6(BigDecimal zan_6) {
		zAN_6 = zan_6;
	}

	/**
	 * @return zAN_7
	 */
	public BigDecimal getZAN_7() {
		return zAN_7;
	}

	/**
	 * @param zan_7 zAN_7
	 */
	public void setZAN_7(BigDecimal zan_7) {
		zAN_7 = zan_7;
	}

	/**
	 * @return zAN_8
	 */
	public BigDecimal getZAN_8() {
		return zAN_8;
	}

	/**
	 * @param zan_8 zAN_8
	 */
	public void setZAN_8(BigDecimal zan_8) {
		zAN_8 = zan_8;
	}

	/**
	 * @return zAN_9
	 */
	public BigDecimal getZAN_9() {
		return zAN_9;
	}

	/**
	 * @param zan_9 zAN_9
	 */
	public void setZAN_9(BigDecimal zan_9) {
		zAN_9 = zan_9;
	}
}
