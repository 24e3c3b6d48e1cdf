package jp.co.zaltefen.trans.account.gl.entity;

import java.util.ArrayList;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 過年度消し込み
 */
public class BsAccountErasingPastRecord implements TInterfaceHasToObjectArray {

	/** 科目コード */
	private String kMK_CODE = "";

	/** 科目名 */
	private String kMK_NAME = "";

	/** 補助コード */
	private String sWK_HKM_CODE = "";

	/** 補助名 */
	private String cMP_HKM_NAME = "";

	/** 内訳コード */
	private String sWK_UKM_CODE = "";

	/** 内訳名 */
	private String cMP_UKM_NAME = "";

	/** 伝票日付 */
	private String sWK_DEN_DATE = "";

	/** 伝票番号 */
	private String sWK_DEN_NO = "";

	/** 取引先コード */
	private String kNR_CODE_1 = "";

	/** 取引先名 */
	private String kNR_NAME_1 = "";

	/** 管理コード1 */
	private String kNR_CODE_2 = "";

	/** 管理名1 */
	private String kNR_NAME_2 = "";

	/** 管理コード2 */
	private String kNR_CODE_3 = "";

	/** 管理名2 */
	private String kNR_NAME_3 = "";

	/** 取引IO */
	private String tRI_CODE = "";

	/** 取引IO名 */
	private String tRI_NAME = "";

	/** 摘要 */
	private String sWK_GYO_TEK = "";

	/** 発生日付 */
	private String hAS_DATE = "";

	/** 通貨 */
	private String sWK_CUR_CODE = "";

	/** 外貨金額 */
	private double sWK_IN_KIN = 0d;

	/** 借方金額 */
	private double dEBTOR = 0d;

	/** 貸方金額 */
	private double cREDITOR = 0d;

	/** 残高金額 */
	private double bALANCE = 0d;

	/** 消込番号 */
	private String sWK_KESI_DEN_NO = "";

	/** 貸借区分 */
	private String dC_KBN = "";

	/** 管理コード */
	private String cMPKMKNAME = "";

	/** 科目略 */
	private String kMKNAME = "";

	/** 管理内訳コード */
	private String cMPHKMNAME = "";

	/** 取引略 */
	private String hKMNAME = "";

	/** 管理コード */
	private String cMPUKMNAME = "";

	/** 内訳略 */
	private String uKMNAME = "";

	/** 会社略 */
	private String kAI_NAME_S = "";

	/** 金額精度 */
	private String dEC_KETA = "";

	/** 通貨精度 */
	private String dEC_KETA1 = "";

	/**
	 * @param kMK_CODE kMK_CODE セットする
	 */
	public void setKMK_CODE(String kMK_CODE) {
		// Setters store the argument unchanged, so passing null replaces the "" default, and that
		// field then prints as "null" in toString.
		this.kMK_CODE = kMK_CODE;
	}

	/**
	 * @param kMK_NAME kMK_NAME セットする
	 */
	public void setKMK_NAME(String kMK_NAME) {
		this.kMK_NAME = kMK_NAME;
	}

	/**
	 * @param sWK_HKM_CODE sWK_HKM_CODE セットする
	 */
	public void setSWK_HKM_CODE(String sWK_HKM_CODE) {
		this.sWK_HKM_CODE = sWK_HKM_CODE;
	}

	/**
	 * @param cMP_HKM_NAME cMP_HKM_NAME セットする
	 */
	public void setCMP_HKM_NAME(String cMP_HKM_NAME) {
		this.cMP_HKM_NAME = cMP_HKM_NAME;
	}

	/**
	 * @param sWK_UKM_CODE sWK_UKM_CODE セットする
	 */
	public void setSWK_UKM_CODE(String sWK_UKM_CODE) {
		this.sWK_UKM_CODE = sWK_UKM_CODE;
	}

	/**
	 * @param cMP_UKM_NAME cMP_UKM_NAME セットする
	 */
	public void setCMP_UKM_NAME(String cMP_UKM_NAME) {
		this.cMP_UKM_NAME = cMP_UKM_NAME;
	}

	/**
	 * @param sWK_DEN_DATE sWK_DEN_DATE セットする
	 */
	public void setSWK_DEN_DATE(String sWK_DEN_DATE) {
		this.sWK_DEN_DATE = sWK_DEN_DATE;
	}

	/**
	 * @param sWK_DEN_NO sWK_DEN_NO セットする
	 */
	public void setSWK_DEN_NO(String sWK_DEN_NO) {
		this.sWK_DEN_NO = sWK_DEN_NO;
	}

	/**
	 * @param kNR_CODE_1 kNR_CODE_1 セットする
	 */
	public void setKNR_CODE_1(String kNR_CODE_1) {
		this.kNR_CODE_1 = kNR_CODE_1;
	}

	/**
	 * @param kNR_NAME_1 kNR_NAME_1 セットする
	 */
	public void setKNR_NAME_1(String kNR_NAME_1) {
		this.kNR_NAME_1 = kNR_NAME_1;
	}

	/**
	 * @param kNR_CODE_2 kNR_CODE_2 セットする
	 */
	public void setKNR_CODE_2(String kNR_CODE_2) {
		this.kNR_CODE_2 = kNR_CODE_2;
	}

	/**
	 * @param kNR_NAME_2 kNR_NAME_2 セットする
	 */
	public void setKNR_NAME_2(String kNR_NAME_2) {
		this.kNR_NAME_2 = kNR_NAME_2;
	}

	/**
	 * @param kNR_CODE_3 kNR_CODE_3 セットする
	 */
	public void setKNR_CODE_3(String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * @param kNR_NAME_3 kNR_NAME_3 セットする
	 */
	public void setKNR_NAME_3(String kNR_NAME_3) {
		this.kNR_NAME_3 = kNR_NAME_3;
	}

	/**
	 * @param tRI_CODE tRI_CODE セットする
	 */
	public void setTRI_CODE(String tRI_CODE) {
		this.tRI_CODE = tRI_CODE;
	}

	/**
	 * @param tRI_NAME tRI_NAME セットする
	 */
	public void setTRI_NAME(String tRI_NAME) {
		this.tRI_NAME = tRI_NAME;
	}

	/**
	 * @param sWK_GYO_TEK sWK_GYO_TEK セットする
	 */
	public void setSWK_GYO_TEK(String sWK_GYO_TEK) {
		this.sWK_GYO_TEK = sWK_GYO_TEK;
	}

	/**
	 * @param hAS_DATE hAS_DATE セットする
	 */
	public void setHAS_DATE(String hAS_DATE) {
		this.hAS_DATE = hAS_DATE;
	}

	/**
	 * @param sWK_CUR_CODE sWK_CUR_CODE セットする
	 */
	public void setSWK_CUR_CODE(String sWK_CUR_CODE) {
		this.sWK_CUR_CODE = sWK_CUR_CODE;
	}

	/**
	 * @param sWK_IN_KIN セットする sWK_IN_KIN
	 */
	public void setSWK_IN_KIN(double sWK_IN_KIN) {
		// Amounts are plain doubles, so decimal values such as 0.1 are held approximately.
		// dEC_KETA and dEC_KETA1 are kept as text and no rounding is applied in this class.
		this.sWK_IN_KIN = sWK_IN_KIN;
	}

	/**
	 * @param dEBTOR セットする dEBTOR
	 */
	public void setDEBTOR(double dEBTOR) {
		this.dEBTOR = dEBTOR;
	}

	/**
	 * @param cREDITOR セットする cREDITOR
	 */
	public void setCREDITOR(double cREDITOR) {
		this.cREDITOR = cREDITOR;
	}

	/**
	 * @param bALANCE セットする bALANCE
	 */
	public void setBALANCE(double bALANCE) {
		this.bALANCE = bALANCE;
	}

	/**
	 * @param sWK_KESI_DEN_NO セットする sWK_KESI_DEN_NO
	 */
	public void setSWK_KESI_DEN_NO(String sWK_KESI_DEN_NO) {
		this.sWK_KESI_DEN_NO = sWK_KESI_DEN_NO;
	}

	/**
	 * @param dC_KBN セットする dC_KBN
	 */
	public void setDC_KBN(String dC_KBN) {
		this.dC_KBN = dC_KBN;
	}

	/**
	 * @return kMK_CODE
	 */
	public String getKMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * @return kMK_NAME
	 */
	public String getKMK_NAME() {
		return kMK_NAME;
	}

	/**
	 * @return sWK_HKM_CODE
	 */
	public String getSWK_HKM_CODE() {
		return sWK_HKM_CODE;
	}

	/**
	 * @return cMP_HKM_NAME
	 */
	public String getCMP_HKM_NAME() {
		return cMP_HKM_NAME;
	}

	/**
	 * @return sWK_UKM_CODE
	 */
	public String getSWK_UKM_CODE() {
		return sWK_UKM_CODE;
	}

	/**
	 * @return cMP_UKM_NAME
	 */
	public String getCMP_UKM_NAME() {
		return cMP_UKM_NAME;
	}

	/**
	 * @return sWK_DEN_DATE
	 */
	public String getSWK_DEN_DATE() {
		return sWK_DEN_DATE;
	}

	/**
	 * @return sWK_DEN_NO
	 */
	public String getSWK_DEN_NO() {
		return sWK_DEN_NO;
	}

	/**
	 * @return kNR_CODE_1
	 */
	public String getKNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * @return kNR_NAME_1
	 */
	public String getKNR_NAME_1() {
		return kNR_NAME_1;
	}

	/**
	 * @return kNR_CODE_2
	 */
	public String getKNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * @return kNR_NAME_2
	 */
	public String getKNR_NAME_2() {
		return kNR_NAME_2;
	}

	/**
	 * @return kNR_CODE_3
	 */
	public String getKNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * @return kNR_NAME_3
	 */
	public String getKNR_NAME_3() {
		return kNR_NAME_3;
	}

	/**
	 * @return tRI_CODE
	 */
	public String getTRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * @return tRI_NAME
	 */
	public String getTRI_NAME() {
		return tRI_NAME;
	}

	/**
	 * @return sWK_GYO_TEK
	 */
	public String getSWK_GYO_TEK() {
		return sWK_GYO_TEK;
	}

	/**
	 * @return hAS_DATE
	 */
	public String getHAS_DATE() {
		return hAS_DATE;
	}

	/**
	 * @return sWK_CUR_CODE
	 */
	public String getSWK_CUR_CODE() {
		return sWK_CUR_CODE;
	}

	/**
	 * @return sWK_IN_KIN
	 */
	public double getSWK_IN_KIN() {
		return sWK_IN_KIN;
	}

	/**
	 * @return dEBTOR
	 */
	public double getDEBTOR() {
		return dEBTOR;
	}

	/**
	 * @return cREDITOR
	 */
	public double getCREDITOR() {
		return cREDITOR;
	}

	/**
	 * @return bALANCE
	 */
	public double getBALANCE() {
		return bALANCE;
	}

	/**
	 * @return sWK_KESI_DEN_NO
	 */
	public String getSWK_KESI_DEN_NO() {
		return sWK_KESI_DEN_NO;
	}

	/**
	 * @return dC_KBN
	 */
	public String getDC_KBN() {
		return dC_KBN;
	}

	/**
	 * @return cMPHKMNAME
	 */
	public String getCMPHKMNAME() {
		return cMPHKMNAME;
	}

	/**
	 * @param cmphkmname Set cMPHKMNAME.
	 */
	public void setCMPHKMNAME(String cmphkmname) {
		cMPHKMNAME = cmphkmname;
	}

	/**
	 * @return cMPKMKNAME
	 */
	public String getCMPKMKNAME() {
		return cMPKMKNAME;
	}

	/**
	 * @param cmpkmkname Set cMPKMKNAME.
	 */
	public void setCMPKMKNAME(String cmpkmkname) {
		cMPKMKNAME = cmpkmkname;
	}

	/**
	 * @return cMPUKMNAME
	 */
	public String getCMPUKMNAME() {
		return cMPUKMNAME;
	}

	/**
	 * @param cmpukmname Set cMPUKMNAME.
	 */
	public void setCMPUKMNAME(String cmpukmname) {
		cMPUKMNAME = cmpukmname;
	}

	/**
	 * @return hKMNAME
	 */
	public String getHKMNAME() {
		return hKMNAME;
	}

	/**
	 * @param hkmname Set hKMNAME.
	 */
	public void setHKMNAME(String hkmname) {
		hKMNAME = hkmname;
	}

	/**
	 * @return kMKNAME
	 */
	public String getKMKNAME() {
		return kMKNAME;
	}

	/**
	 * @param kmkname Set kMKNAME.
	 */
	public void setKMKNAME(String kmkname) {
		kMKNAME = kmkname;
	}

	/**
	 * @return uKMNAME
	 */
	public String getUKMNAME() {
		return uKMNAME;
	}

	/**
	 * @param ukmname Set uKMNAME.
	 */
	public void setUKMNAME(String ukmname) {
		uKMNAME = ukmname;
	}

	/**
	 * @return kAI_NAME_S
	 */
	public String getKAI_NAME_S() {
		return kAI_NAME_S;
	}

	/**
	 * @param kai_name_s Set kAI_NAME_S.
	 */
	public void setKAI_NAME_S(String kai_name_s) {
		kAI_NAME_S = kai_name_s;
	}

	/**
	 * @return dEC_KETA
	 */
	public String getDEC_KETA() {
		return dEC_KETA;
	}

	/**
	 * @param dec_keta Set dEC_KETA.
	 */
	public void setDEC_KETA(String dec_keta) {
		dEC_KETA = dec_keta;
	}

	/**
	 * @return dEC_KETA1
	 */
	public String getDEC_KETA1() {
		return dEC_KETA1;
	}

	/**
	 * @param dec_keta1 Set dEC_KETA1.
	 */
	public void setDEC_KETA1(String dec_keta1) {
		dEC_KETA1 = dec_keta1;
	}

	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// The output lists every field in the same order as toObjectArray, and each one is
		// followed by "/", so the text always ends with a slash. A field that a setter set to null
		// prints as "null".
		StringBuffer strBuff = new StringBuffer("");
		// 科目
		strBuff.append(kMK_CODE).append("/");
		strBuff.append(kMK_NAME).append("/");
		// 補助
		strBuff.append(sWK_HKM_CODE).append("/");
		strBuff.append(cMP_HKM_NAME).append("/");
		// 内訳
		strBuff.append(sWK_UKM_CODE).append("/");
		strBuff.append(cMP_UKM_NAME).append("/");
		// 伝票日、伝票系
		strBuff.append(sWK_DEN_DATE).append("/");
		strBuff.append(sWK_DEN_NO).append("/");
		// 取引先、相手先、取引I/O
		strBuff.append(kNR_CODE_1).append("/");
		strBuff.append(kNR_NAME_1).append("/");
		strBuff.append(kNR_CODE_2).append("/");
		strBuff.append(kNR_NAME_2).append("/");
		strBuff.append(kNR_CODE_3).append("/");
		strBuff.append(kNR_NAME_3).append("/");
		strBuff.append(tRI_CODE).append("/");
		strBuff.append(tRI_NAME).append("/");
		// 摘要
		strBuff.append(sWK_GYO_TEK).append("/");
		// 発生日
		strBuff.append(hAS_DATE).append("/");
		// 通貨
		strBuff.append(sWK_CUR_CODE).append("/");
		// Amounts use Java's default double formatting. For example, 1500 prints as "1500.0", and
		// values of 10^7 or more switch to exponent form, such as "1.0E7".
		strBuff.append(sWK_IN_KIN).append("/");
		strBuff.append(dEBTOR).append("/");
		strBuff.append(cREDITOR).append("/");
		strBuff.append(bALANCE).append("/");
		strBuff.append(sWK_KESI_DEN_NO).append("/");
		strBuff.append(dC_KBN).append("/");
		strBuff.append(cMPKMKNAME).append("/");
		strBuff.append(kMKNAME).append("/");
		strBuff.append(cMPHKMNAME).append("/");
		strBuff.append(hKMNAME).append("/");
		strBuff.append(cMPUKMNAME).append("/");
		strBuff.append(uKMNAME).append("/");
		strBuff.append(kAI_NAME_S).append("/");
		strBuff.append(dEC_KETA).append("/");
		strBuff.append(dEC_KETA1).append("/");
		return strBuff.toString();

	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	public List<Object> toObjectArray() {
		// These positions are the contract that reflectFromArray reads back: index 0 is kMK_CODE
		// and index 33 is dEC_KETA1, 34 entries in all. Adding, removing or reordering a field
		// means changing both methods together.
		List<Object> list = new ArrayList<Object>();
		list.add(kMK_CODE); // 科目
		list.add(kMK_NAME);
		list.add(sWK_HKM_CODE); // 補助
		list.add(cMP_HKM_NAME);
		list.add(sWK_UKM_CODE); // 内訳
		list.add(cMP_UKM_NAME);
		list.add(sWK_DEN_DATE); // 伝票日、伝票系
		list.add(sWK_DEN_NO);
		list.add(kNR_CODE_1); // 取引先、相手先、取引I/O
		list.add(kNR_NAME_1);
		list.add(kNR_CODE_2);
		list.add(kNR_NAME_2);
		list.add(kNR_CODE_3);
		list.add(kNR_NAME_3);
		list.add(tRI_CODE);
		list.add(tRI_NAME);
		list.add(sWK_GYO_TEK); // 摘要
		list.add(hAS_DATE); // 発生日
		list.add(sWK_CUR_CODE); // 通貨
		// The four amounts at indices 19 to 22 are boxed to Double. Every other entry is the
		// String field as stored, which is null if a setter was given null.
		list.add(sWK_IN_KIN);
		list.add(dEBTOR);
		list.add(cREDITOR);
		list.add(bALANCE);
		list.add(sWK_KESI_DEN_NO);
		list.add(dC_KBN);
		list.add(cMPKMKNAME); // 管理コードＫ
		list.add(kMKNAME); // 科目略
		list.add(cMPHKMNAME); // 管理内訳コードＦ
		list.add(hKMNAME); // 取引略
		list.add(cMPUKMNAME); // 管理コードＦ
		list.add(uKMNAME); // 内訳略
		list.add(kAI_NAME_S); // 会社略
		list.add(dEC_KETA); // 金額精度
		list.add(dEC_KETA1); // 通貨精度
		return list;
	}

	/**
	 * リストの値を各項目に反映する
	 * 
	 * @param list 値リスト
	 */
	public void reflectFromArray(List<String> list) {

		// The list must hold at least 34 entries, otherwise get throws IndexOutOfBoundsException
		// after the fields before the failing index have already been overwritten. Entries beyond
		// index 33 are ignored. String entries are stored as given, null included.
		kMK_CODE = list.get(0); // 科目
		kMK_NAME = list.get(1);
		sWK_HKM_CODE = list.get(2); // 補助
		cMP_HKM_NAME = list.get(3);
		sWK_UKM_CODE = list.get(4); // 内訳
		cMP_UKM_NAME = list.get(5);
		sWK_DEN_DATE = list.get(6); // 伝票日、伝票系
		sWK_DEN_NO = list.get(7);
		kNR_CODE_1 = list.get(8); // 取引先、相手先、取引I/O
		kNR_NAME_1 = list.get(9);
		kNR_CODE_2 = list.get(10);
		kNR_NAME_2 = list.get(11);
		kNR_CODE_3 = list.get(12);
		kNR_NAME_3 = list.get(13);
		tRI_CODE = list.get(14);
		tRI_NAME = list.get(15);
		sWK_GYO_TEK = list.get(16); // 摘要
		hAS_DATE = list.get(17); // 発生日
		sWK_CUR_CODE = list.get(18); // 通貨
		// Indices 19 to 22 must be numeric text that Double.valueOf accepts, such as "1500.0" or
		// "-3.5E2". An empty string or other text throws NumberFormatException, and null throws
		// NullPointerException; in both cases the earlier fields are already assigned.
		sWK_IN_KIN = Double.valueOf(list.get(19));
		dEBTOR = Double.valueOf(list.get(20));
		cREDITOR = Double.valueOf(list.get(21));
		bALANCE = Double.valueOf(list.get(22));
		sWK_KESI_DEN_NO = list.get(23);
		dC_KBN = list.get(24);
		cMPKMKNAME = list.get(25); // 管理コードＫ
		kMKNAME = list.get(26); // 科目略
		cMPHKMNAME = list.get(27); // 管理内訳コードＦ
		hKMNAME = list.get(28); // 取引略
		cMPUKMNAME = list.get(29); // 管理コードＦ
		uKMNAME = list.get(30); // 内訳略
		kAI_NAME_S = list.get(31); // 会社略
		dEC_KETA = list.get(32); // 金額精度
		dEC_KETA1 = list.get(33); // 通貨精度
	}
}
