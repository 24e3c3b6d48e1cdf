package jp.co.zaltefen.trans.master.entity;

import java.io.Serializable;

/**
 * COL_SLT_MST エンティティ
 */
public class COL_SLT_MST implements Serializable {

	private static final long serialVersionUID = 1L;

	/** テーブル名 */
	public static final String TABLE = "COL_SLT_MST";

	private String kAI_CODE;
	private Integer wIDTH_00;
	private Integer wIDTH_01;
	private Integer wIDTH_02;
	private Integer wIDTH_03;
	private Integer wIDTH_04;
	private Integer wIDTH_05;
	private Integer wIDTH_06;
	private Integer wIDTH_07;
	private Integer wIDTH_08;
	private Integer wIDTH_09;
	private Integer wIDTH_10;
	private Integer wIDTH_11;
	private Integer wIDTH_12;
	private Integer wIDTH_13;
	private Integer wIDTH_14;
	private Integer wIDTH_15;
	private Integer wIDTH_16;
	private Integer wIDTH_17;
	private Integer wIDTH_18;
	private Integer wIDTH_19;
	private Integer wIDTH_20;
	private Integer wIDTH_21;
	private Integer wIDTH_22;
	private Integer wIDTH_23;
	private Integer wIDTH_24;
	private Integer wIDTH_25;
	private Integer wIDTH_26;
	private Integer wIDTH_27;
	private Integer wIDTH_28;
	private Integer wIDTH_29;
	private Integer wIDTH_30;
	private Integer wIDTH_31;
	private Integer wIDTH_32;
	private Integer wIDTH_33;
	private Integer wIDTH_34;
	private Integer wIDTH_35;
	private Integer wIDTH_36;
	private Integer wIDTH_37;
	private Integer wIDTH_38;
	private Integer wIDTH_39;
	private Integer wIDTH_40;
	private Integer wIDTH_41;
	private Integer wIDTH_44;
	private Integer wIDTH_45;
	private Integer wIDTH_46;
	private Integer wIDTH_42;
	private Integer wIDTH_43;
	private String uSR_ID;
	private String pRG_ID;
	private int sAVE_MODE;

	/**
	 * @return KAI_CODE
	 */
	public String getKAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * @param kAI_CODE KAI_CODE
	 */
	public void setKAI_CODE(String kAI_CODE) {
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * @return WIDTH_00
	 */
	public Integer getWIDTH_00() {
		return wIDTH_00;
	}

	/**
	 * @param wIDTH_00 WIDTH_00
	 */
	public void setWIDTH_00(Integer wIDTH_00) {
		this.wIDTH_00 = wIDTH_00;
	}

	/**
	 * @return WIDTH_01
	 */
	public Integer getWIDTH_01() {
		return wIDTH_01;
	}

	/**
	 * @param wIDTH_01 WIDTH_01
	 */
	public void setWIDTH_01(Integer wIDTH_01) {
		this.wIDTH_01 = wIDTH_01;
	}

	/**
	 * @return WIDTH_02
	 */
	public Integer getWIDTH_02() {
		return wIDTH_02;
	}

	/**
	 * @param wIDTH_02 WIDTH_02
	 */
	public void setWIDTH_02(Integer wIDTH_02) {
		this.wIDTH_02 = wIDTH_02;
	}

	/**
	 * @return WIDTH_03
	 */
	public Integer getWIDTH_03() {
		return wIDTH_03;
	}

	/**
	 * @param wIDTH_03 WIDTH_03
	 */
	public void setWIDTH_03(Integer wIDTH_03) {
		this.wIDTH_03 = wIDTH_03;
	}

	/**
	 * @return WIDTH_04
	 */
	public Integer getWIDTH_04() {
		return wIDTH_04;
	}

	/**
	 * @param wIDTH_04 WIDTH_04
	 */
	public void setWIDTH_04(Integer wIDTH_04) {
		this.wIDTH_04 = wIDTH_04;
	}

	/**
	 * @return WIDTH_05
	 */
	public Integer getWIDTH_05() {
		return wIDTH_05;
	}

	/**
	 * @param wIDTH_05 WIDTH_05
	 */
	public void setWIDTH_05(Integer wIDTH_05) {
		this.wIDTH_05 = wIDTH_05;
	}

	/**
	 * @return WIDTH_06
	 */
	public Integer getWIDTH_06() {
		return wIDTH_06;
	}

	/**
	 * @param wIDTH_06 WIDTH_06
	 */
	public void setWIDTH_06(Integer wIDTH_06) {
		this.wIDTH_06 = wIDTH_06;
	}

	/**
	 * @return WIDTH_07
	 */
	public Integer getWIDTH_07() {
		return wIDTH_07;
	}

	/**
	 * @param wIDTH_07 WIDTH_07
	 */
	public void setWIDTH_07(Integer wIDTH_07) {
		this.wIDTH_07 = wIDTH_07;
	}

	/**
	 * @return WIDTH_08
	 */
	public Integer getWIDTH_08() {
		return wIDTH_08;
	}

	/**
	 * @param wIDTH_08 WIDTH_08
	 */
	public void setWIDTH_08(Integer wIDTH_08) {
		this.wIDTH_08 = wIDTH_08;
	}

	/**
	 * @return WIDTH_09
	 */
	public Integer getWIDTH_09() {
		return wIDTH_09;
	}

	/**
	 * @param wIDTH_09 WIDTH_09
	 */
	public void setWIDTH_09(Integer wIDTH_09) {
		this.wIDTH_09 = wIDTH_09;
	}

	/**
	 * @return WIDTH_10
	 */
	public Integer getWIDTH_10() {
		return wIDTH_10;
	}

	/**
	 * @param wIDTH_10 WIDTH_10
	 */
	public void setWIDTH_10(Integer wIDTH_10) {
		this.wIDTH_10 = wIDTH_10;
	}

	/**
	 * @return WIDTH_11
	 */
	public Integer getWIDTH_11() {
		return wIDTH_11;
	}

	/**
	 * @param wIDTH_11 WIDTH_11
	 */
	public void setWIDTH_11(Integer wIDTH_11) {
		this.wIDTH_11 = wIDTH_11;
	}

	/**
	 * @return WIDTH_12
	 */
	public Integer getWIDTH_12() {
		return wIDTH_12;
	}

	/**
	 * @param wIDTH_12 WIDTH_12
	 */
	public void setWIDTH_12(Integer wIDTH_12) {
		this.wIDTH_12 = wIDTH_12;
	}

	/**
	 * @return WIDTH_13
	 */
	public Integer getWIDTH_13() {
		return wIDTH_13;
	}

	/**
	 * @param wIDTH_13 WIDTH_13
	 */
	public void setWIDTH_13(Integer wIDTH_13) {
		this.wIDTH_13 = wIDTH_13;
	}

	/**
	 * @return WIDTH_14
	 */
	public Integer getWIDTH_14() {
		return wIDTH_14;
	}

	/**
	 * @param wIDTH_14 WIDTH_14
	 */
	public void setWIDTH_14(Integer wIDTH_14) {
		this.wIDTH_14 = wIDTH_14;
	}

	/**
	 * @return WIDTH_15
	 */
	public Integer getWIDTH_15() {
		return wIDTH_15;
	}

	/**
	 * @param wIDTH_15 WIDTH_15
	 */
	public void setWIDTH_15(Integer wIDTH_15) {
		this.wIDTH_15 = wIDTH_15;
	}

	/**
	 * @return WIDTH_16
	 */
	public Integer getWIDTH_16() {
		return wIDTH_16;
	}

	/**
	 * @param wIDTH_16 WIDTH_16
	 */
	public void setWIDTH_16(Integer wIDTH_16) {
		this.wIDTH_16 = wIDTH_16;
	}

	/**
	 * @return WIDTH_17
	 */
	public Integer getWIDTH_17() {
		return wIDTH_17;
	}

	/**
	 * @param wIDTH_17 WIDTH_17
	 */
	public void setWIDTH_17(Integer wIDTH_17) {
		this.wIDTH_17 = wIDTH_17;
	}

	/**
	 * @return WIDTH_18
	 */
	public Integer getWIDTH_18() {
		return wIDTH_18;
	}

	/**
	 * @param wIDTH_18 WIDTH_18
	 */
	public void setWIDTH_18(Integer wIDTH_18) {
		this.wIDTH_18 = wIDTH_18;
	}

	/**
	 * @return WIDTH_19
	 */
	public Integer getWIDTH_19() {
		return wIDTH_19;
	}

	/**
	 * @param wIDTH_19 WIDTH_19
	 */
	public void setWIDTH_19(Integer wIDTH_19) {
		this.wIDTH_19 = wIDTH_19;
	}

	/**
	 * @return WIDTH_20
	 */
	public Integer getWIDTH_20() {
		return wIDTH_20;
	}

	/**
	 * @param wIDTH_20 WIDTH_20
	 */
	public void setWIDTH_20(Integer wIDTH_20) {
		this.wIDTH_20 = wIDTH_20;
	}

	/**
	 * @return WIDTH_21
	 */
	public Integer getWIDTH_21() {
		return wIDTH_21;
	}

	/**
	 * @param wIDTH_21 WIDTH_21
	 */
	public void setWIDTH_21(Integer wIDTH_21) {
		this.wIDTH_21 = wIDTH_21;
	}

	/**
	 * @return WIDTH_22
	 */
	public Integer getWIDTH_22() {
		return wIDTH_22;
	}

	/**
	 * @param wIDTH_22 WIDTH_22
	 */
	public void setWIDTH_22(Integer wIDTH_22) {
		this.wIDTH_22 = wIDTH_22;
	}

	/**
	 * @return WIDTH_23
	 */
	public Integer getWIDTH_23() {
		return wIDTH_23;
	}

	/**
	 * @param wIDTH_23 WIDTH_23
	 */
	public void setWIDTH_23(Integer wIDTH_23) {
		this.wIDTH_23 = wIDTH_23;
	}

	/**
	 * @return WIDTH_24
	 */
	public Integer getWIDTH_24() {
		return wIDTH_24;
	}

	/**
	 * @param wIDTH_24 WIDTH_24
	 */
	public void setWIDTH_24(Integer wIDTH_24) {
		this.wIDTH_24 = wIDTH_24;
	}

	/**
	 * @return WIDTH_25
	 */
	public Integer getWIDTH_25() {
		return wIDTH_25;
	}

	/**
	 * @param wIDTH_25 WIDTH_25
	 */
	public void setWIDTH_25(Integer wIDTH_25) {
		this.wIDTH_25 = wIDTH_25;
	}

	/**
	 * @return WIDTH_26
	 */
	public Integer getWIDTH_26() {
		return wIDTH_26;
	}

	/**
	 * @param wIDTH_26 WIDTH_26
	 */
	public void setWIDTH_26(Integer wIDTH_26) {
		this.wIDTH_26 = wIDTH_26;
	}

	/**
	 * @return WIDTH_27
	 */
	public Integer getWIDTH_27() {
		return wIDTH_27;
	}

	/**
	 * @param wIDTH_27 WIDTH_27
	 */
	public void setWIDTH_27(Integer wIDTH_27) {
		this.wIDTH_27 = wIDTH_27;
	}

	/**
	 * @return WIDTH_28
	 */
	public Integer getWIDTH_28() {
		return wIDTH_28;
	}

	/**
	 * @param wIDTH_28 WIDTH_28
	 */
	public void setWIDTH_28(Integer wIDTH_28) {
		this.wIDTH_28 = wIDTH_28;
	}

	/**
	 * @return WIDTH_29
	 */
	public Integer getWIDTH_29() {
		return wIDTH_29;
	}

	/**
	 * @param wIDTH_29 WIDTH_29
	 */
	public void setWIDTH_29(Integer wIDTH_29) {
		this.wIDTH_29 = wIDTH_29;
	}

	/**
	 * @return WIDTH_30
	 */
	public Integer getWIDTH_30() {
		return wIDTH_30;
	}

	/**
	 * @param wIDTH_30 WIDTH_30
	 */
	public void setWIDTH_30(Integer wIDTH_30) {
		this.wIDTH_30 = wIDTH_30;
	}

	/**
	 * @return WIDTH_31
	 */
	public Integer getWIDTH_31() {
		return wIDTH_31;
	}

	/**
	 * @param wIDTH_31 WIDTH_31
	 */
	public void setWIDTH_31(Integer wIDTH_31) {
		this.wIDTH_31 = wIDTH_31;
	}

	/**
	 * @return WIDTH_32
	 */
	public Integer getWIDTH_32() {
		return wIDTH_32;
	}

	/**
	 * @param wIDTH_32 WIDTH_32
	 */
	public void setWIDTH_32(Integer wIDTH_32) {
		this.wIDTH_32 = wIDTH_32;
	}

	/**
	 * @return WIDTH_33
	 */
	public Integer getWIDTH_33() {
		return wIDTH_33;
	}

	/**
	 * @param wIDTH_33 WIDTH_33
	 */
	public void setWIDTH_33(Integer wIDTH_33) {
		this.wIDTH_33 = wIDTH_33;
	}

	/**
	 * @return WIDTH_34
	 */
	public Integer getWIDTH_34() {
		return wIDTH_34;
	}

	/**
	 * @param wIDTH_34 WIDTH_34
	 */
	public void setWIDTH_34(Integer wIDTH_34) {
		this.wIDTH_34 = wIDTH_34;
	}

	/**
	 * @return WIDTH_35
	 */
	public Integer getWIDTH_35() {
		return wIDTH_35;
	}

	/**
	 * @param wIDTH_35 WIDTH_35
	 */
	public void setWIDTH_35(Integer wIDTH_35) {
		this.wIDTH_35 = wIDTH_35;
	}

	/**
	 * @return WIDTH_36
	 */
	public Integer getWIDTH_36() {
		return wIDTH_36;
	}

	/**
	 * @param wIDTH_36 WIDTH_36
	 */
	public void setWIDTH_36(Integer wIDTH_36) {
		this.wIDTH_36 = wIDTH_36;
	}

	/**
	 * @return WIDTH_37
	 */
	public Integer getWIDTH_37() {
		return wIDTH_37;
	}

	/**
	 * @param wIDTH_37 WIDTH_37
	 */
	public void setWIDTH_37(Integer wIDTH_37) {
		this.wIDTH_37 = wIDTH_37;
	}

	/**
	 * @return WIDTH_38
	 */
	public Integer getWIDTH_38() {
		return wIDTH_38;
	}

	/**
	 * @param wIDTH_38 WIDTH_38
	 */
	public void setWIDTH_38(Integer wIDTH_38) {
		this.wIDTH_38 = wIDTH_38;
	}

	/**
	 * @return WIDTH_39
	 */
	public Integer getWIDTH_39() {
		return wIDTH_39;
	}

	/**
	 * @param wIDTH_39 WIDTH_39
	 */
	public void setWIDTH_39(Integer wIDTH_39) {
		this.wIDTH_39 = wIDTH_39;
	}

	/**
	 * @return WIDTH_40
	 */
	public Integer getWIDTH_40() {
		return wIDTH_40;
	}

	/**
	 * @param wIDTH_40 WIDTH_40
	 */
	public void setWIDTH_40(Integer wIDTH_40) {
		this.wIDTH_40 = wIDTH_40;
	}

	/**
	 * @return WIDTH_41
	 */
	public Integer getWIDTH_41() {
		return wIDTH_41;
	}

	/**
	 * @param wIDTH_41 WIDTH_41
	 */
	public void setWIDTH_41(Integer wIDTH_41) {
		this.wIDTH_41 = wIDTH_41;
	}

	/**
	 * @return WIDTH_44
	 */
	public Integer getWIDTH_44() {
		return wIDTH_44;
	}

	/**
	 * @param wIDTH_44 WIDTH_44
	 */
	public void setWIDTH_44(Integer wIDTH_44) {
		this.wIDTH_44 = wIDTH_44;
	}

	/**
	 * @return WIDTH_45
	 */
	public Integer getWIDTH_45() {
		return wIDTH_45;
	}

	/**
	 * @param wIDTH_45 WIDTH_45
	 */
	public void setWIDTH_45(Integer wIDTH_45) {
		this.wIDTH_45 = wIDTH_45;
	}

	/**
	 * @return WIDTH_46
	 */
	public Integer getWIDTH_46() {
		return wIDTH_46;
	}

	/**
	 * @param wIDTH_46 WIDTH_46
	 */
	public void setWIDTH_46(Integer wIDTH_46) {
		this.wIDTH_46 = wIDTH_46;
	}

	/**
	 * @return WIDTH_42
	 */
	public Integer getWIDTH_42() {
		return wIDTH_42;
	}

	/**
	 * @param wIDTH_42 WIDTH_42
	 */
	public void setWIDTH_42(Integer wIDTH_42) {
		this.wIDTH_42 = wIDTH_42;
	}

	/**
	 * @return WIDTH_43
	 */
	public Integer getWIDTH_43() {
		return wIDTH_43;
	}

	/**
	 * @param wIDTH_43 WIDTH_43
	 */
	public void setWIDTH_43(Integer wIDTH_43) {
		this.wIDTH_43 = wIDTH_43;
	}

	/**
	 * @return USR_ID
	 */
	public String getUSR_ID() {
		return uSR_ID;
	}

	/**
	 * @param uSR_ID USR_ID
	 */
	public void setUSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * @return PRG_ID
	 */
	public String getPRG_ID() {
		return pRG_ID;
	}

	/**
	 * @param pRG_ID PRG_ID
	 */
	public void setPRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * @return SAVE_MODE
	 */
	public int getSAVE_MODE() {
		return sAVE_MODE;
	}

	/**
	 * @param sAVE_MODE SAVE_MODE
	 */
	public void setSAVE_MODE(int sAVE_MODE) {
		this.sAVE_MODE = sAVE_MODE;
	}
}
