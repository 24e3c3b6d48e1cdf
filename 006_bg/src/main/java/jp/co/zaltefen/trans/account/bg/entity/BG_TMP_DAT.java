/*
 * Carries one row for the table named in TABLE. The row holds a file name and row number, key
 * codes, six numbered codes and twelve BigDecimal amounts, each with a getter and setter. Every
 * field except gYO_NO starts as an empty string, 0 or BigDecimal.ZERO, so a new instance holds no
 * nulls. Setters pass null through unchanged, so that only lasts until one of them is given null.
 */
package jp.co.zaltefen.trans.account.bg.entity;

import java.math.BigDecimal;

import jp.co.zaltefen.trans.common.dt.TransferBase;

public class BG_TMP_DAT extends TransferBase {

	public static final String TABLE = "BG_TMP_DAT";

	/**
	 * Because the default is "", an unset string field reads back as "" rather than null. A null
	 * test will not catch a field that was never set.
	 */
	private String fILE_NAME = "";

	/**
	 * This is a long, but BG_Y_ERR_DAT and BG_ZAN keep their GYO_NO as an int. Copying the value
	 * across needs a cast, and a number past 2147483647 wraps: 2147483648 becomes -2147483648.
	 */
	private long gYO_NO;

	private String kAI_CODE = "";

	private String nENDO = "";

	private String bG_SYU_CODE = "";

	/**
	 * A plain int with default 0. This class declares no constants for it.
	 */
	private int bG_UPD_KBN = 0;

	private String dEP_CODE = "";

	private String kMK_CODE = "";

	private String hKM_CODE = "";

	private String uKM_CODE = "";

	private String tRI_CODE = "";

	private String eMP_CODE = "";

	/**
	 * Six numbered codes, each with its own getter and setter. Setting one never touches another.
	 */
	private String kNR_CODE_1 = "";

	private String kNR_CODE_2 = "";

	private String kNR_CODE_3 = "";

	private String kNR_CODE_4 = "";

	private String kNR_CODE_5 = "";

	private String kNR_CODE_6 = "";

	/**
	 * All twelve amounts start as BigDecimal.ZERO. BigDecimal is immutable, so sharing the one
	 * ZERO instance cannot let a change to one field show up in another.
	 */
	private BigDecimal zAN_1 = BigDecimal.ZERO;

	private BigDecimal zAN_2 = BigDecimal.ZERO;

	private BigDecimal zAN_3 = BigDecimal.ZERO;

	private BigDecimal zAN_4 = BigDecimal.ZERO;

	private BigDecimal zAN_5 = BigDecimal.ZERO;

	private BigDecimal zAN_6 = BigDecimal.ZERO;

	private BigDecimal zAN_7 = BigDecimal.ZERO;

	private BigDecimal zAN_8 = BigDecimal.ZERO;

	private BigDecimal zAN_9 = BigDecimal.ZERO;

	private BigDecimal zAN_10 = BigDecimal.ZERO;

	private BigDecimal zAN_11 = BigDecimal.ZERO;

	private BigDecimal zAN_12 = BigDecimal.ZERO;

	public String getBG_SYU_CODE() {
		return bG_SYU_CODE;
	}

	public void setBG_SYU_CODE(String bgSyuCode) {
		bG_SYU_CODE = bgSyuCode;
	}

	public String getDEP_CODE() {
		return dEP_CODE;
	}

	public void setDEP_CODE(String depCode) {
		dEP_CODE = depCode;
	}

	public String getEMP_CODE() {
		return eMP_CODE;
	}

	public void setEMP_CODE(String empCode) {
		eMP_CODE = empCode;
	}

	public String getFILE_NAME() {
		return fILE_NAME;
	}

	public void setFILE_NAME(String file_name) {
		fILE_NAME = file_name;
	}

	public String getHKM_CODE() {
		return hKM_CODE;
	}

	public void setHKM_CODE(String hkmCode) {
		hKM_CODE = hkmCode;
	}

	public String getKAI_CODE() {
		return kAI_CODE;
	}

	public void setKAI_CODE(String kaiCode) {
		kAI_CODE = kaiCode;
	}

	public String getKMK_CODE() {
		return kMK_CODE;
	}

	public void setKMK_CODE(String kmkCode) {
		kMK_CODE = kmkCode;
	}

	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	public void setKNR_CODE_1(String knrCode1) {
		kNR_CODE_1 = knrCode1;
	}

	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	public void setKNR_CODE_2(String knrCode2) {
		kNR_CODE_2 = knrCode2;
	}

	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	public void setKNR_CODE_3(String knrCode3) {
		kNR_CODE_3 = knrCode3;
	}

	public String getKNR_CODE_4() {
		return kNR_CODE_4;
	}

	public void setKNR_CODE_4(String knrCode4) {
		kNR_CODE_4 = knrCode4;
	}

	public String getKNR_CODE_5() {
		return kNR_CODE_5;
	}

	public void setKNR_CODE_5(String knrCode5) {
		kNR_CODE_5 = knrCode5;
	}

	public String getKNR_CODE_6() {
		return kNR_CODE_6;
	}

	public void setKNR_CODE_6(String knrCode6) {
		kNR_CODE_6 = knrCode6;
	}

	public String getNENDO() {
		return nENDO;
	}

	public void setNENDO(String nendo) {
		nENDO = nendo;
	}

	public String getTRI_CODE() {
		return tRI_CODE;
	}

	public void setTRI_CODE(String triCode) {
		tRI_CODE = triCode;
	}

	public String getUKM_CODE() {
		return uKM_CODE;
	}

	public void setUKM_CODE(String ukmCode) {
		uKM_CODE = ukmCode;
	}

	/**
	 * The amount accessors are ordered 1, 10, 11, 12 and then 2 to 9. Each pair reads or writes
	 * only its own field.
	 */
	public BigDecimal getZAN_1() {
		return zAN_1;
	}

	/**
	 * Accepts null and replaces the ZERO default, after which this field no longer reads back as a
	 * number.
	 */
	public void setZAN_1(BigDecimal zan1) {
		zAN_1 = zan1;
	}

	public BigDecimal getZAN_10() {
		return zAN_10;
	}

	public void setZAN_10(BigDecimal zan10) {
		zAN_10 = zan10;
	}

	public BigDecimal getZAN_11() {
		return zAN_11;
	}

	public void setZAN_11(BigDecimal zan11) {
		zAN_11 = zan11;
	}

	public BigDecimal getZAN_12() {
		return zAN_12;
	}

	public void setZAN_12(BigDecimal zan12) {
		zAN_12 = zan12;
	}

	public BigDecimal getZAN_2() {
		return zAN_2;
	}

	public void setZAN_2(BigDecimal zan2) {
		zAN_2 = zan2;
	}

	public BigDecimal getZAN_3() {
		return zAN_3;
	}

	public void setZAN_3(BigDecimal zan3) {
		zAN_3 = zan3;
	}

	public BigDecimal getZAN_4() {
		return zAN_4;
	}

	public void setZAN_4(BigDecimal zan4) {
		zAN_4 = zan4;
	}

	public BigDecimal getZAN_5() {
		return zAN_5;
	}

	public void setZAN_5(BigDecimal zan5) {
		zAN_5 = zan5;
	}

	public BigDecimal getZAN_6() {
		return zAN_6;
	}

	public void setZAN_6(BigDecimal zan6) {
		zAN_6 = zan6;
	}

	public BigDecimal getZAN_7() {
		return zAN_7;
	}

	public void setZAN_7(BigDecimal zan7) {
		zAN_7 = zan7;
	}

	public BigDecimal getZAN_8() {
		return zAN_8;
	}

	public void setZAN_8(BigDecimal zan8) {
		zAN_8 = zan8;
	}

	public BigDecimal getZAN_9() {
		return zAN_9;
	}

	public void setZAN_9(BigDecimal zan9) {
		zAN_9 = zan9;
	}

	/**
	 * Returns the long row number; any narrowing to int happens in whatever code copies it.
	 */
	public long getGYO_NO() {
		return gYO_NO;
	}

	public void setGYO_NO(long gyo_no) {
		gYO_NO = gyo_no;
	}

	public int getBG_UPD_KBN() {
		return bG_UPD_KBN;
	}

	public void setBG_UPD_KBN(int bg_upd_kbn) {
		bG_UPD_KBN = bg_upd_kbn;
	}
}
