package jp.co.zaltefen.trans.owner.logic.report.reportout;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * Row of the OW_CFP_KMK_BASE_MST table named by TABLE. toString and toObjectArray both list the 26
 * fields in declaration order. A field that is added or moved must be changed in all three places
 * so the positions stay in step.
 */
public class SettlementForecastBaseDto implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "OW_CFP_KMK_BASE_MST";

	/**
	 * Strings start as "" and ints as 0, so they read as empty or zero until set. A setter still
	 * accepts null.
	 */
	private String kAI_CODE = "";
	private String kAI_NAME_S = "";
	private String vESSEL_CODE = "";
	private String vESSEL_NAMES = "";
	private String cFP_SUBJECT_CODE = "";
	private String cFP_SUBJECT_NAMEO = "";
	private String tOTAL_KBN = "";
	private int oDR = 0;
	private int uP_RATE = 0;
	/**
	 * dUE_DATE and the yEAR values have no initializer and stay null until set.
	 */
	private Date dUE_DATE;
	private String cUR_CODE = "";
	private int rATE_KBN = 0;
	private int rATE_POW = 0;
	private int dEC_KETA = 0;
	private int cONV_KBN = 0;
	/**
	 * yEAR0 to yEAR10 are eleven columns taken as one run. They sit at positions 15 to 25 of
	 * toObjectArray, the same positions as aMOUNT0 to aMOUNT10 in SettlementForecastCashFlowDto.
	 */
	private BigDecimal yEAR0;
	private BigDecimal yEAR1;
	private BigDecimal yEAR2;
	private BigDecimal yEAR3;
	private BigDecimal yEAR4;
	private BigDecimal yEAR5;
	private BigDecimal yEAR6;
	private BigDecimal yEAR7;
	private BigDecimal yEAR8;
	private BigDecimal yEAR9;
	private BigDecimal yEAR10;


	/**
	 * @return kAICODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kai_code セットする kAICODE
	 */
	public void setKAI_CODE(String kai_code) {
		this.kAI_CODE = kai_code;
	}


	/**
	 * @return kAINAMES
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * @param kai_name_s セットする kAINAMES
	 */
	public void setKAI_NAME_S(String kai_name_s) {
		this.kAI_NAME_S = kai_name_s;
	}


	/**
	 * @return vESSELCODE
	 */
	public String getVESSEL_CODE() {
		return vESSEL_CODE;
	}

	/**
	 * @param vessel_code セットする vESSELCODE
	 */
	public void setVESSEL_CODE(String vessel_code) {
		this.vESSEL_CODE = vessel_code;
	}


	/**
	 * @return vESSELNAMES
	 */
	public String getVESSEL_NAMES() {
		return vESSEL_NAMES;
	}

	/**
	 * @param vessel_names セットする vESSELNAMES
	 */
	public void setVESSEL_NAMES(String vessel_names) {
		this.vESSEL_NAMES = vessel_names;
	}


	/**
	 * @return cFPSUBJECTCODE
	 */
	public String getCFP_SUBJECT_CODE() {
		return cFP_SUBJECT_CODE;
	}

	/**
	 * @param cfp_subject_code セットする cFPSUBJECTCODE
	 */
	public void setCFP_SUBJECT_CODE(String cfp_subject_code) {
		this.cFP_SUBJECT_CODE = cfp_subject_code;
	}


	/**
	 * @return cFPSUBJECTNAMEO
	 */
	public String getCFP_SUBJECT_NAMEO() {
		return cFP_SUBJECT_NAMEO;
	}

	/**
	 * @param cfp_subject_nameo セットする cFPSUBJECTNAMEO
	 */
	public void setCFP_SUBJECT_NAMEO(String cfp_subject_nameo) {
		this.cFP_SUBJECT_NAMEO = cfp_subject_nameo;
	}


	/**
	 * @return tOTALKBN
	 */
	public String getTOTAL_KBN() {
		return tOTAL_KBN;
	}

	/**
	 * @param total_kbn セットする tOTALKBN
	 */
	public void setTOTAL_KBN(String total_kbn) {
		this.tOTAL_KBN = total_kbn;
	}


	/**
	 * @return oDR
	 */
	public int getODR() {
		return oDR;
	}

	/**
	 * @param odr セットする oDR
	 */
	public void setODR(int odr) {
		this.oDR = odr;
	}


	/**
	 * @return uPRATE
	 */
	public int getUP_RATE() {
		return uP_RATE;
	}

	/**
	 * @param up_rate セットする uPRATE
	 */
	public void setUP_RATE(int up_rate) {
		this.uP_RATE = up_rate;
	}


	/**
	 * @return dUEDATE
	 */
	public Date getDUE_DATE() {
		return dUE_DATE;
	}

	/**
	 * @param due_date セットする dUEDATE
	 */
	public void setDUE_DATE(Date due_date) {
		this.dUE_DATE = due_date;
	}


	/**
	 * @return cURCODE
	 */
	public String getCUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * @param cur_code セットする cURCODE
	 */
	public void setCUR_CODE(String cur_code) {
		this.cUR_CODE = cur_code;
	}


	/**
	 * @return rATEKBN
	 */
	public int getRATE_KBN() {
		return rATE_KBN;
	}

	/**
	 * @param rate_kbn セットする rATEKBN
	 */
	public void setRATE_KBN(int rate_kbn) {
		this.rATE_KBN = rate_kbn;
	}


	/**
	 * @return rATEPOW
	 */
	public int getRATE_POW() {
		return rATE_POW;
	}

	/**
	 * @param rate_pow セットする rATEPOW
	 */
	public void setRATE_POW(int rate_pow) {
		this.rATE_POW = rate_pow;
	}


	/**
	 * @return dECKETA
	 */
	public int getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta セットする dECKETA
	 */
	public void setDEC_KETA(int dec_keta) {
		this.dEC_KETA = dec_keta;
	}


	/**
	 * @return cONVKBN
	 */
	public int getCONV_KBN() {
		return cONV_KBN;
	}

	/**
	 * @param conv_kbn セットする cONVKBN
	 */
	public void setCONV_KBN(int conv_kbn) {
		this.cONV_KBN = conv_kbn;
	}


	/**
	 * @return yEAR0
	 */
	public BigDecimal getYEAR0() {
		return yEAR0;
	}

	/**
	 * @param year0 セットする yEAR0
	 */
	public void setYEAR0(BigDecimal year0) {
		this.yEAR0 = year0;
	}


	/**
	 * @return yEAR1
	 */
	public BigDecimal getYEAR1() {
		return yEAR1;
	}

	/**
	 * @param year1 セットする yEAR1
	 */
	public void setYEAR1(BigDecimal year1) {
		this.yEAR1 = year1;
	}


	/**
	 * @return yEAR2
	 */
	public BigDecimal getYEAR2() {
		return yEAR2;
	}

	/**
	 * @param year2 セットする yEAR2
	 */
	public void setYEAR2(BigDecimal year2) {
		this.yEAR2 = year2;
	}


	/**
	 * @return yEAR3
	 */
	public BigDecimal getYEAR3() {
		return yEAR3;
	}

	/**
	 * @param year3 セットする yEAR3
	 */
	public void setYEAR3(BigDecimal year3) {
		this.yEAR3 = year3;
	}


	/**
	 * @return yEAR4
	 */
	public BigDecimal getYEAR4() {
		return yEAR4;
	}

	/**
	 * @param year4 セットする yEAR4
	 */
	public void setYEAR4(BigDecimal year4) {
		this.yEAR4 = year4;
	}


	/**
	 * @return yEAR5
	 */
	public BigDecimal getYEAR5() {
		return yEAR5;
	}

	/**
	 * @param year5 セットする yEAR5
	 */
	public void setYEAR5(BigDecimal year5) {
		this.yEAR5 = year5;
	}


	/**
	 * @return yEAR6
	 */
	public BigDecimal getYEAR6() {
		return yEAR6;
	}

	/**
	 * @param year6 セットする yEAR6
	 */
	public void setYEAR6(BigDecimal year6) {
		this.yEAR6 = year6;
	}


	/**
	 * @return yEAR7
	 */
	public BigDecimal getYEAR7() {
		return yEAR7;
	}

	/**
	 * @param year7 セットする yEAR7
	 */
	public void setYEAR7(BigDecimal year7) {
		this.yEAR7 = year7;
	}


	/**
	 * @return yEAR8
	 */
	public BigDecimal getYEAR8() {
		return yEAR8;
	}

	/**
	 * @param year8 セットする yEAR8
	 */
	public void setYEAR8(BigDecimal year8) {
		this.yEAR8 = year8;
	}


	/**
	 * @return yEAR9
	 */
	public BigDecimal getYEAR9() {
		return yEAR9;
	}

	/**
	 * @param year9 セットする yEAR9
	 */
	public void setYEAR9(BigDecimal year9) {
		this.yEAR9 = year9;
	}


	/**
	 * @return yEAR10
	 */
	public BigDecimal getYEAR10() {
		return yEAR10;
	}

	/**
	 * @param year10 セットする yEAR10
	 */
	public void setYEAR10(BigDecimal year10) {
		this.yEAR10 = year10;
	}


	/**
	 * ログを自動的に返します。
	 * 
	 * @return String ログ
	 */
	@Override
	public String toString() {
		StringBuffer buff = new StringBuffer("");
		// Object.toString gives the class name, "@" and a hexadecimal hash. kAI_CODE follows with
		// no separator, so a code of A01 shows as "...@<hash>A01/...".
		buff.append(super.toString());
		buff.append("").append(kAI_CODE);
		buff.append("/").append(kAI_NAME_S);
		buff.append("/").append(vESSEL_CODE);
		buff.append("/").append(vESSEL_NAMES);
		buff.append("/").append(cFP_SUBJECT_CODE);
		buff.append("/").append(cFP_SUBJECT_NAMEO);
		// tOTAL_KBN comes before oDR here, which is the reverse of SettlementForecastCashFlowDto.
		// The two toObjectArray lists therefore hold different columns at positions 6 and 7.
		buff.append("/").append(tOTAL_KBN);
		buff.append("/").append(oDR);
		buff.append("/").append(uP_RATE);
		// A null Date or BigDecimal is written as the text "null".
		buff.append("/").append(dUE_DATE);
		buff.append("/").append(cUR_CODE);
		buff.append("/").append(rATE_KBN);
		buff.append("/").append(rATE_POW);
		buff.append("/").append(dEC_KETA);
		buff.append("/").append(cONV_KBN);
		buff.append("/").append(yEAR0);
		buff.append("/").append(yEAR1);
		buff.append("/").append(yEAR2);
		buff.append("/").append(yEAR3);
		buff.append("/").append(yEAR4);
		buff.append("/").append(yEAR5);
		buff.append("/").append(yEAR6);
		buff.append("/").append(yEAR7);
		buff.append("/").append(yEAR8);
		buff.append("/").append(yEAR9);
		buff.append("/").append(yEAR10);
		// Appending "" adds nothing, so the output ends with the last yEAR value.
		buff.append("");
		return buff.toString();
	}

	/**
	 * リスト出力
	 * 
	 * @return List<Object> Listの中身
	 */
	@Override
	public List<Object> toObjectArray() {
		// A new list is built on every call and always holds exactly 26 entries. Ints are boxed to
		// Integer and null values stay as null entries, so the size never depends on which fields
		// are set.
		List<Object> list = new ArrayList<Object>();

		list.add(kAI_CODE);
		list.add(kAI_NAME_S);
		list.add(vESSEL_CODE);
		list.add(vESSEL_NAMES);
		list.add(cFP_SUBJECT_CODE);
		list.add(cFP_SUBJECT_NAMEO);
		list.add(tOTAL_KBN);
		list.add(oDR);
		list.add(uP_RATE);
		list.add(dUE_DATE);
		list.add(cUR_CODE);
		list.add(rATE_KBN);
		list.add(rATE_POW);
		list.add(dEC_KETA);
		list.add(cONV_KBN);
		list.add(yEAR0);
		list.add(yEAR1);
		list.add(yEAR2);
		list.add(yEAR3);
		list.add(yEAR4);
		list.add(yEAR5);
		list.add(yEAR6);
		list.add(yEAR7);
		list.add(yEAR8);
		list.add(yEAR9);
		list.add(yEAR10);

		return list;
	}
}
