package jp.co.zaltefen.trans.account.gl.entity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray;

/**
 * 仕訳エンティティ
 *
 */
public class T2GL0240 implements TInterfaceHasToObjectArray {

	/** テーブル名 */
	public static final String TABLE = "T2_GL0240";

	/** 会社コード */
	private String kAI_CODE = "";

	/** プログラムID */
	private String pRG_ID = "";

	/** ユーザID */
	private String uSR_ID = "";

	/** 伝票部門 */
	private String dEP_CODE_H = "";

	/** 伝票取引先コード0 */
	private String kNR_CODE_H0 = "";

	/** 伝票取引先コード1 */
	private String kNR_CODE_H1 = "";

	/** 伝票取引先コード2 */
	private String kNR_CODE_H2 = "";

	/** 伝票日付 */
	private Date dEN_DATE;

	/** 伝票番号 */
	private String dEN_NO = "";

	/** 処理番号 */
	private String sNO = "";

	/** 明細番号 */
	private BigDecimal gYO_NO = null;

	/** 貸借区分 */
	private int dC_KBN = 0;

	/** 科目コード */
	private String kMK_CODE = "";

	/** 補助科目コード */
	private String hKM_CODE = "";

	/** 内訳科目コード */
	private String uKM_CODE = "";

	/** 部門コード */
	private String dEP_CODE = "";

	/** 前残（円） */
	private BigDecimal zENZAN = null;

	/** 借方金額（円） */
	private BigDecimal dR_KIN = null;

	/** 貸方金額（円） */
	private BigDecimal cR_KIN = null;

	/** 残高（円） */
	private BigDecimal zANKIN = null;

	/** 通貨コード */
	private String cUR_CODE = "";

	/** 前残（外貨） */
	private BigDecimal zENZAN_G = null;

	/** 借方金額（外貨） */
	private BigDecimal dR_KIN_G = null;

	/** 貸方金額（外貨） */
	private BigDecimal cR_KIN_G = null;

	/** 残高（外貨） */
	private BigDecimal zANKIN_G = null;

	/** 行摘要 */
	private String gYOTEK = "";

	/** 取引先コード */
	private String tRI_CODE = "";

	/** 社員コード */
	private String eMP_CODE = "";

	/** 勘定科目取引先コード1 */
	private String kNR_CODE_1 = "";

	/** 勘定科目取引先コード2 */
	private String kNR_CODE_2 = "";

	/** 勘定科目取引先コード3 */
	private String kNR_CODE_3 = "";

	/** 勘定科目取引先コード4 */
	private String kNR_CODE_4 = "";

	/** 勘定科目取引先コード5 */
	private String kNR_CODE_5 = "";

	/** 勘定科目取引先コード6 */
	private String kNR_CODE_6 = "";

	/** 汎用マスタコード1 */
	private String hM1 = "";

	/** 汎用マスタコード2 */
	private String hM2 = "";

	/** 汎用マスタコード3 */
	private String hM3 = "";

	/** 自動仕訳科目コード */
	private String aT_KMK_CODE = "";

	/** 自動仕訳補助科目コード */
	private String aT_HKM_CODE = "";

	/** 自動仕訳内訳科目コード */
	private String aT_UKM_CODE = "";

	/** データ区分 */
	private String dATA_KBN = "";

	/** 更新区分 */
	private int uPD_KBN = 0;

	/** 決算区分 */
	private int kSN_KBN = 0;

	/** 受領部門コード */
	private String uKE_DEP_CODE = "";

	/** 摘要コード */
	private String tEK_CODE = "";

	/** 摘要 */
	private String tEK = "";

	/** 依頼社員コード */
	private String iRAI_EMP_CODE = "";

	/** 依頼部門コード */
	private String iRAI_DEP_CODE = "";

	/** 伝票種別 */
	private String dEN_SYU = "";

    /** 更新カウント */
    private int uPD_CNT = 0;

    /** レコード区分 */
    private int rEC_KBN = 0;

    /** 伝票取得順番 **/
    private int oDR_KBN_K = 0;

    /** 伝票取得順番 **/
    private int oDR_KBN_H = 0;
    
    /** 伝票取得順番 **/
    private int oDR_KBN_U = 0;

    /** 金額 **/
    private String kIN = null;

    /** 金額（外貨） **/
    private String kIN_G = null;

    /**
	 * コンストラクタ
	 */
	public T2GL0240() {

	}
	
	/**
	 * kAI_CODEを設定する
	 * @param kAI_CODE
	 */
	public void setkAI_CODE(String kAI_CODE) {
		// Setters store any value without checks. A null String replaces the "" default and then
		// goes into toObjectArray as null.
		this.kAI_CODE = kAI_CODE;
	}

	/**
	 * pRG_IDを設定する
	 * @param pRG_ID
	 */
	public void setpRG_ID(String pRG_ID) {
		this.pRG_ID = pRG_ID;
	}

	/**
	 * uSR_IDを設定する
	 * @param uSR_ID
	 */
	public void setuSR_ID(String uSR_ID) {
		this.uSR_ID = uSR_ID;
	}

	/**
	 * dEP_CODE_Hを設定する
	 * @param dEP_CODE_H
	 */
	public void setdEP_CODE_H(String dEP_CODE_H) {
		this.dEP_CODE_H = dEP_CODE_H;
	}

	/**
	 * kNR_CODE_H0を設定する
	 * @param kNR_CODE_H0
	 */
	public void setkNR_CODE_H0(String kNR_CODE_H0) {
		this.kNR_CODE_H0 = kNR_CODE_H0;
	}

	/**
	 * kNR_CODE_H1を設定する
	 * @param kNR_CODE_H1
	 */
	public void setkNR_CODE_H1(String kNR_CODE_H1) {
		this.kNR_CODE_H1 = kNR_CODE_H1;
	}

	/**
	 * kNR_CODE_H2を設定する
	 * @param kNR_CODE_H2
	 */
	public void setkNR_CODE_H2(String kNR_CODE_H2) {
		this.kNR_CODE_H2 = kNR_CODE_H2;
	}

	/**
	 * dEN_DATEを設定する
	 * @param dEN_DATE
	 */
	public void setdEN_DATE(Date dEN_DATE) {
		// Stores the caller's Date reference itself, not a copy, so later changes to that Date
		// also change dEN_DATE. The field starts null and is added to toObjectArray as null until
		// set.
		this.dEN_DATE = dEN_DATE;
	}

	/**
	 * dEN_NOを設定する
	 * @param dEN_NO
	 */
	public void setdEN_NO(String dEN_NO) {
		this.dEN_NO = dEN_NO;
	}

	/**
	 * sNOを設定する
	 * @param sNO
	 */
	public void setsNO(String sNO) {
		this.sNO = sNO;
	}

	/**
	 * gYO_NOを設定する
	 * @param gYO_NO
	 */
	public void setgYO_NO(BigDecimal gYO_NO) {
		// gYO_NO is a BigDecimal that starts null, unlike the int kinds. It stays null in
		// toObjectArray until this is called.
		this.gYO_NO = gYO_NO;
	}

	/**
	 * dC_KBNを設定する
	 * @param dC_KBN
	 */
	public void setdC_KBN(int dC_KBN) {
		// dC_KBN is a plain int with no range check; any value is stored and later boxed into
		// toObjectArray unchanged.
		this.dC_KBN = dC_KBN;
	}

	/**
	 * kMK_CODEを設定する
	 * @param kMK_CODE
	 */
	public void setkMK_CODE(String kMK_CODE) {
		this.kMK_CODE = kMK_CODE;
	}

	/**
	 * hKM_CODEを設定する
	 * @param hKM_CODE
	 */
	public void sethKM_CODE(String hKM_CODE) {
		this.hKM_CODE = hKM_CODE;
	}

	/**
	 * uKM_CODEを設定する
	 * @param uKM_CODE
	 */
	public void setuKM_CODE(String uKM_CODE) {
		this.uKM_CODE = uKM_CODE;
	}

	/**
	 * dEP_CODEを設定する
	 * @param dEP_CODE
	 */
	public void setdEP_CODE(String dEP_CODE) {
		this.dEP_CODE = dEP_CODE;
	}

	/**
	 * zENZANを設定する
	 * @param zENZAN
	 */
	public void setzENZAN(BigDecimal zENZAN) {
		this.zENZAN = zENZAN;
	}

	/**
	 * dR_KINを設定する
	 * @param dR_KIN
	 */
	public void setdR_KIN(BigDecimal dR_KIN) {
		this.dR_KIN = dR_KIN;
	}

	/**
	 * cR_KINを設定する
	 * @param cR_KIN
	 */
	public void setcR_KIN(BigDecimal cR_KIN) {
		this.cR_KIN = cR_KIN;
	}

	/**
	 * zANKINを設定する
	 * @param zANKIN
	 */
	public void setzANKIN(BigDecimal zANKIN) {
		this.zANKIN = zANKIN;
	}

	/**
	 * cUR_CODEを設定する
	 * @param cUR_CODE
	 */
	public void setcUR_CODE(String cUR_CODE) {
		this.cUR_CODE = cUR_CODE;
	}

	/**
	 * zENZAN_Gを設定する
	 * @param zENZAN_G
	 */
	public void setzENZAN_G(BigDecimal zENZAN_G) {
		this.zENZAN_G = zENZAN_G;
	}

	/**
	 * dR_KIN_Gを設定する
	 * @param dR_KIN_G
	 */
	public void setdR_KIN_G(BigDecimal dR_KIN_G) {
		this.dR_KIN_G = dR_KIN_G;
	}

	/**
	 * cR_KIN_Gを設定する
	 * @param cR_KIN_G
	 */
	public void setcR_KIN_G(BigDecimal cR_KIN_G) {
		this.cR_KIN_G = cR_KIN_G;
	}

	/**
	 * zANKIN_Gを設定する
	 * @param zANKIN_G
	 */
	public void setzANKIN_G(BigDecimal zANKIN_G) {
		this.zANKIN_G = zANKIN_G;
	}

	/**
	 * gYOTEKを設定する
	 * @param gYOTEK
	 */
	public void setgYOTEK(String gYOTEK) {
		this.gYOTEK = gYOTEK;
	}

	/**
	 * tRI_CODEを設定する
	 * @param tRI_CODE
	 */
	public void settRI_CODE(String tRI_CODE) {
		this.tRI_CODE = tRI_CODE;
	}

	/**
	 * eMP_CODEを設定する
	 * @param eMP_CODE
	 */
	public void seteMP_CODE(String eMP_CODE) {
		this.eMP_CODE = eMP_CODE;
	}

	/**
	 * kNR_CODE_1を設定する
	 * @param kNR_CODE_1
	 */
	public void setkNR_CODE_1(String kNR_CODE_1) {
		this.kNR_CODE_1 = kNR_CODE_1;
	}

	/**
	 * kNR_CODE_2を設定する
	 * @param kNR_CODE_2
	 */
	public void setkNR_CODE_2(String kNR_CODE_2) {
		this.kNR_CODE_2 = kNR_CODE_2;
	}

	/**
	 * kNR_CODE_3を設定する
	 * @param kNR_CODE_3
	 */
	public void setkNR_CODE_3(String kNR_CODE_3) {
		this.kNR_CODE_3 = kNR_CODE_3;
	}

	/**
	 * kNR_CODE_4を設定する
	 * @param kNR_CODE_4
	 */
	public void setkNR_CODE_4(String kNR_CODE_4) {
		this.kNR_CODE_4 = kNR_CODE_4;
	}

	/**
	 * kNR_CODE_5を設定する
	 * @param kNR_CODE_5
	 */
	public void setkNR_CODE_5(String kNR_CODE_5) {
		this.kNR_CODE_5 = kNR_CODE_5;
	}

	/**
	 * kNR_CODE_6を設定する
	 * @param kNR_CODE_6
	 */
	public void setkNR_CODE_6(String kNR_CODE_6) {
		this.kNR_CODE_6 = kNR_CODE_6;
	}

	/**
	 * hM1を設定する
	 * @param hM1
	 */
	public void sethM1(String hM1) {
		this.hM1 = hM1;
	}

	/**
	 * hM2を設定する
	 * @param hM2
	 */
	public void sethM2(String hM2) {
		this.hM2 = hM2;
	}

	/**
	 * hM3を設定する
	 * @param hM3
	 */
	public void sethM3(String hM3) {
		this.hM3 = hM3;
	}

	/**
	 * aT_KMK_CODEを設定する
	 * @param aT_KMK_CODE
	 */
	public void setaT_KMK_CODE(String aT_KMK_CODE) {
		this.aT_KMK_CODE = aT_KMK_CODE;
	}

	/**
	 * aT_HKM_CODEを設定する
	 * @param aT_HKM_CODE
	 */
	public void setaT_HKM_CODE(String aT_HKM_CODE) {
		this.aT_HKM_CODE = aT_HKM_CODE;
	}

	/**
	 * aT_UKM_CODEを設定する
	 * @param aT_UKM_CODE
	 */
	public void setaT_UKM_CODE(String aT_UKM_CODE) {
		this.aT_UKM_CODE = aT_UKM_CODE;
	}

	/**
	 * dATA_KBNを設定する
	 * @param dATA_KBN
	 */
	public void setdATA_KBN(String dATA_KBN) {
		this.dATA_KBN = dATA_KBN;
	}

	/**
	 * uPD_KBNを設定する
	 * @param uPD_KBN
	 */
	public void setuPD_KBN(int uPD_KBN) {
		this.uPD_KBN = uPD_KBN;
	}

	/**
	 * kSN_KBNを設定する
	 * @param kSN_KBN
	 */
	public void setkSN_KBN(int kSN_KBN) {
		this.kSN_KBN = kSN_KBN;
	}

	/**
	 * uKE_DEP_CODEを設定する
	 * @param uKE_DEP_CODE
	 */
	public void setuKE_DEP_CODE(String uKE_DEP_CODE) {
		this.uKE_DEP_CODE = uKE_DEP_CODE;
	}

	/**
	 * tEK_CODEを設定する
	 * @param tEK_CODE
	 */
	public void settEK_CODE(String tEK_CODE) {
		this.tEK_CODE = tEK_CODE;
	}

	/**
	 * tEKを設定する
	 * @param tEK
	 */
	public void settEK(String tEK) {
		this.tEK = tEK;
	}

	/**
	 * iRAI_EMP_CODEを設定する
	 * @param iRAI_EMP_CODE
	 */
	public void setiRAI_EMP_CODE(String iRAI_EMP_CODE) {
		this.iRAI_EMP_CODE = iRAI_EMP_CODE;
	}

	/**
	 * iRAI_DEP_CODEを設定する
	 * @param iRAI_DEP_CODE
	 */
	public void setiRAI_DEP_CODE(String iRAI_DEP_CODE) {
		this.iRAI_DEP_CODE = iRAI_DEP_CODE;
	}

	/**
	 * dEN_SYUを設定する
	 * @param dEN_SYU
	 */
	public void setdEN_SYU(String dEN_SYU) {
		this.dEN_SYU = dEN_SYU;
	}

	/**
	 * 更新カウント
	 *
	 * @param uPD_CNT
	 */
	public void setuPD_CNT(int uPD_CNT) {
		this.uPD_CNT = uPD_CNT;
	}

	/**
	 * rEC_KBNを設定する
	 * @param rEC_KBN
	 */
	public void setrEC_KBN(int rEC_KBN) {
		this.rEC_KBN = rEC_KBN;
	}

	/**
	 * oDR_KBN_Kを設定する
	 * @param oDR_KBN_K
	 */
	public void setoDR_KBN_K(int oDR_KBN_K) {
		this.oDR_KBN_K = oDR_KBN_K;
	}

	/**
	 * oDR_KBN_Hを設定する
	 * @param oDR_KBN_H
	 */
	public void setoDR_KBN_H(int oDR_KBN_H) {
		this.oDR_KBN_H = oDR_KBN_H;
	}

	/**
	 * oDR_KBN_Uを設定する
	 * @param oDR_KBN_U
	 */
	public void setoDR_KBN_U(int oDR_KBN_U) {
		this.oDR_KBN_U = oDR_KBN_U;
	}

	/**
	 * kINを設定する
	 *
	 * @param kIN
	 */
	public void setkIN(String kIN) {
		// kIN holds an amount as a String starting null, separate from the BigDecimal amount
		// fields. Unlike kIN_G, it is the last entry of toObjectArray.
		this.kIN = kIN;
	}

	/**
	 * kIN_Gを設定する
	 *
	 * @param kIN_G
	 */
	public void setkIN_G(String kIN_G) {
		// kIN_G starts null and is read only through getkIN_G; neither toString nor toObjectArray
		// includes it.
		this.kIN_G = kIN_G;
	}

	/**
	 * kAI_CODEを得る
	 * @return kAI_CODE
	 */
	public String getkAI_CODE() {
		return kAI_CODE;
	}

	/**
	 * pRG_IDを得る
	 * @return pRG_ID
	 */
	public String setpRG_ID() {
		// This no-argument overload reads pRG_ID, while setpRG_ID(String) assigns it; no getpRG_ID
		// is declared. Overload resolution picks the method by argument count alone.
		return pRG_ID;
	}

	/**
	 * uSR_IDを得る
	 * @return uSR_ID
	 */
	public String setuSR_ID() {
		// This no-argument overload reads uSR_ID, while setuSR_ID(String) assigns it; no getuSR_ID
		// is declared.
		return uSR_ID;
	}

	/**
	 * dEP_CODE_Hを得る
	 * @return dEP_CODE_H
	 */
	public String getdEP_CODE_H() {
		return dEP_CODE_H;
	}

	/**
	 * kNR_CODE_H0を得る
	 * @return kNR_CODE_H0
	 */
	public String getkNR_CODE_H0() {
		return kNR_CODE_H0;
	}

	/**
	 * kNR_CODE_H1を得る
	 * @return kNR_CODE_H1
	 */
	public String getkNR_CODE_H1() {
		return kNR_CODE_H1;
	}

	/**
	 * kNR_CODE_H2を得る
	 * @return kNR_CODE_H2
	 */
	public String getkNR_CODE_H2() {
		return kNR_CODE_H2;
	}

	/**
	 * dEN_DATEを得る
	 * @return dEN_DATE
	 */
	public Date getdEN_DATE() {
		// Returns the stored Date object itself, so a caller that mutates it alters this entity's
		// value.
		return dEN_DATE;
	}

	/**
	 * dEN_NOを得る
	 * @return dEN_NO
	 */
	public String getdEN_NO() {
		return dEN_NO;
	}

	/**
	 * sNOを得る
	 * @return sNO
	 */
	public String getsNO() {
		return sNO;
	}

	/**
	 * gYO_NOを得る
	 * @return gYO_NO
	 */
	public BigDecimal getgYO_NO() {
		return gYO_NO;
	}

	/**
	 * dC_KBNを得る
	 * @return dC_KBN
	 */
	public int getdC_KBN() {
		return dC_KBN;
	}

	/**
	 * kMK_CODEを得る
	 * @return kMK_CODE
	 */
	public String getkMK_CODE() {
		return kMK_CODE;
	}

	/**
	 * hKM_CODEを得る
	 * @return hKM_CODE
	 */
	public String gethKM_CODE() {
		return hKM_CODE;
	}

	/**
	 * uKM_CODEを得る
	 * @return uKM_CODE
	 */
	public String getuKM_CODE() {
		return uKM_CODE;
	}

	/**
	 * dEP_CODEを得る
	 * @return dEP_CODE
	 */
	public String getdEP_CODE() {
		return dEP_CODE;
	}

	/**
	 * zENZANを得る
	 * @return zENZAN
	 */
	public BigDecimal setzENZAN() {
		// This no-argument overload reads zENZAN, while setzENZAN(BigDecimal) assigns it; no
		// getzENZAN is declared.
		return zENZAN;
	}

	/**
	 * dR_KINを得る
	 * @return dR_KIN
	 */
	public BigDecimal getdR_KIN() {
		return dR_KIN;
	}

	/**
	 * cR_KINを得る
	 * @return cR_KIN
	 */
	public BigDecimal getcR_KIN() {
		return cR_KIN;
	}

	/**
	 * zANKINを得る
	 * @return zANKIN
	 */
	public BigDecimal getzANKIN() {
		return zANKIN;
	}

	/**
	 * cUR_CODEを得る
	 * @return cUR_CODE
	 */
	public String getcUR_CODE() {
		return cUR_CODE;
	}

	/**
	 * zENZAN_Gを得る
	 * @return zENZAN_G
	 */
	public BigDecimal getzENZAN_G() {
		return zENZAN_G;
	}

	/**
	 * dR_KIN_Gを得る
	 * @return dR_KIN_G
	 */
	public BigDecimal getdR_KIN_G() {
		return dR_KIN_G;
	}

	/**
	 * cR_KIN_Gを得る
	 * @return cR_KIN_G
	 */
	public BigDecimal getcR_KIN_G() {
		return cR_KIN_G;
	}

	/**
	 * zANKIN_Gを得る
	 * @return zANKIN_G
	 */
	public BigDecimal getzANKIN_G() {
		return zANKIN_G;
	}

	/**
	 * gYOTEKを得る
	 * @return gYOTEK
	 */
	public String getgYOTEK() {
		return gYOTEK;
	}

	/**
	 * tRI_CODEを得る
	 * @return tRI_CODE
	 */
	public String gettRI_CODE() {
		return tRI_CODE;
	}

	/**
	 * eMP_CODEを得る
	 * @return eMP_CODE
	 */
	public String geteMP_CODE() {
		return eMP_CODE;
	}

	/**
	 * kNR_CODE_1を得る
	 * @return kNR_CODE_1
	 */
	public String getkNR_CODE_1() {
		return kNR_CODE_1;
	}

	/**
	 * kNR_CODE_2を得る
	 * @return kNR_CODE_2
	 */
	public String getkNR_CODE_2() {
		return kNR_CODE_2;
	}

	/**
	 * kNR_CODE_3を得る
	 * @return kNR_CODE_3
	 */
	public String getkNR_CODE_3() {
		return kNR_CODE_3;
	}

	/**
	 * kNR_CODE_4を得る
	 * @return kNR_CODE_4
	 */
	public String getkNR_CODE_4() {
		return kNR_CODE_4;
	}

	/**
	 * kNR_CODE_5を得る
	 * @return kNR_CODE_5
	 */
	public String getkNR_CODE_5() {
		return kNR_CODE_5;
	}

	/**
	 * kNR_CODE_6を得る
	 * @return kNR_CODE_6
	 */
	public String getkNR_CODE_6() {
		return kNR_CODE_6;
	}

	/**
	 * hM1を得る
	 * @return hM1
	 */
	public String gethM1() {
		return hM1;
	}

	/**
	 * hM2を得る
	 * @return hM2
	 */
	public String gethM2() {
		return hM2;
	}

	/**
	 * hM3を得る
	 * @return hM3
	 */
	public String gethM3() {
		return hM3;
	}

	/**
	 * aT_KMK_CODEを得る
	 * @return aT_KMK_CODE
	 */
	public String getaT_KMK_CODE() {
		return aT_KMK_CODE;
	}

	/**
	 * aT_HKM_CODEを得る
	 * @return aT_HKM_CODE
	 */
	public String getaT_HKM_CODE() {
		return aT_HKM_CODE;
	}

	/**
	 * aT_UKM_CODEを得る
	 * @return aT_UKM_CODE
	 */
	public String getaT_UKM_CODE() {
		return aT_UKM_CODE;
	}

	/**
	 * dATA_KBNを得る
	 * @return dATA_KBN
	 */
	public String getdATA_KBN() {
		return dATA_KBN;
	}

	/**
	 * uPD_KBNを得る
	 * @return uPD_KBN
	 */
	public int getuPD_KBN() {
		return uPD_KBN;
	}

	/**
	 * kSN_KBNを得る
	 * @return kSN_KBN
	 */
	public int getSWK_KSN_KBN() {
		// This is the only reader of kSN_KBN and no getkSN_KBN is declared, so anything looking
		// the value up by name must use this spelling.
		return kSN_KBN;
	}

	/**
	 * uKE_DEP_CODEを得る
	 * @return uKE_DEP_CODE
	 */
	public String getuKE_DEP_CODE() {
		return uKE_DEP_CODE;
	}

	/**
	 * tEK_CODEを得る
	 * @return tEK_CODE
	 */
	public String gettEK_CODE() {
		return tEK_CODE;
	}

	/**
	 * tEKを得る
	 * @return tEK
	 */
	public String gettEK() {
		return tEK;
	}

	/**
	 * iRAI_EMP_CODEを得る
	 * @return iRAI_EMP_CODE
	 */
	public String getiRAI_EMP_CODE() {
		return iRAI_EMP_CODE;
	}

	/**
	 * iRAI_DEP_CODEを得る
	 * @return iRAI_DEP_CODE
	 */
	public String getiRAI_DEP_CODE() {
		return iRAI_DEP_CODE;
	}

	/**
	 * dEN_SYUを得る
	 * @return dEN_SYU
	 */
	public String getdEN_SYU() {
		return dEN_SYU;
	}

	/**
	 * 更新カウント
	 *
	 * @return uPD_CNT
	 */
	public int getuPD_CNT() {
		return uPD_CNT;
	}

	/**
	 * rEC_KBNを得る
	 * @return rEC_KBN
	 */
	public int getrEC_KBN() {
		return rEC_KBN;
	}

	/**
	 * oDR_KBN_Kを得る
	 * @return oDR_KBN_K
	 */
	public int getODR_KBN_K() {
		// The getter starts with an upper-case O while the setter is setoDR_KBN_K. Anything
		// pairing getters with setters by name will not match the two.
		return oDR_KBN_K;
	}

	/**
	 * oDR_KBN_Hを得る
	 * @return oDR_KBN_H
	 */
	public int getODR_KBN_H() {
		// The getter starts with an upper-case O while the setter is setoDR_KBN_H, so name-based
		// pairing does not match them.
		return oDR_KBN_H;
	}

	/**
	 * oDR_KBN_Uを得る
	 * @return oDR_KBN_U
	 */
	public int getODR_KBN_U() {
		// The getter starts with an upper-case O while the setter is setoDR_KBN_U, so name-based
		// pairing does not match them.
		return oDR_KBN_U;
	}

	/**
	 * kINを得る
	 *
	 * @return kIN
	 */
	public String getkIN() {
		return kIN;
	}

	/**
	 * kIN_Gを得る
	 *
	 * @return kIN_G
	 */
	public String getkIN_G() {
		return kIN_G;
	}


	/**
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// Joins six codes and four int values with "/" and no trailing separator. A fresh instance
		// gives "//////0/0/0/0", and a code set to null prints as "null". Amounts, dates and slip
		// numbers are not part of this text.
		StringBuffer strBuff = new StringBuffer("");

		strBuff.append(this.dEP_CODE_H).append("/");// 部門
		strBuff.append(this.kMK_CODE).append("/");// 科目
		strBuff.append(this.hKM_CODE).append("/");// 補助科目
		strBuff.append(this.uKM_CODE).append("/");// 内訳科目
		strBuff.append(this.dEP_CODE).append("/");// 部門コード
		strBuff.append(this.cUR_CODE).append("/");// 通貨コード
		strBuff.append(this.kSN_KBN).append("/");// 決算区分
		strBuff.append(this.oDR_KBN_K).append("/");// 伝票取得順番
		strBuff.append(this.oDR_KBN_H).append("/");// 伝票取得順番
		strBuff.append(this.oDR_KBN_U);// 伝票取得順番

		return strBuff.toString();
	}

	/**
	 * @see jp.co.zaltefen.trans.common.server.TInterfaceHasToObjectArray#toObjectArray()
	 */
	@Override
	public List<Object> toObjectArray() {
        // The result has 53 entries in exactly this add order, for example gYO_NO at index 9,
        // dC_KBN at index 10 and kIN last at index 52. Inserting or moving a line shifts every
        // later index. dEN_NO, dEN_SYU and kIN_G are not added, so values set on them never appear
        // in this list.
        List<Object> list = new ArrayList<Object>();
        list.add(kAI_CODE);//会社コード
        list.add(pRG_ID);//プログラムID
        list.add(uSR_ID);//ユーザID
        list.add(dEP_CODE_H);//伝票部門コード
        list.add(kNR_CODE_H0);//伝票取引先コード0
        list.add(kNR_CODE_H1);//伝票取引先コード1
        list.add(kNR_CODE_H2);//伝票取引先コード2
        list.add(dEN_DATE);//伝票日付
        list.add(sNO);//処理番号
        list.add(gYO_NO);//明細番号
        // int fields are boxed to Integer here and default to 0, so these entries are never null.
        // The BigDecimal, Date and kIN entries are added as null until set.
        list.add(dC_KBN);//貸借区分
        list.add(kMK_CODE);//科目コード
        list.add(hKM_CODE);//補助科目コード
        list.add(uKM_CODE);//内訳科目コード
        list.add(dEP_CODE);//部門コード
        list.add(zENZAN);//前残
        list.add(dR_KIN);//借方金額
        list.add(cR_KIN);//貸方金額
        list.add(zANKIN);//残高
        list.add(cUR_CODE);//通貨コード
        list.add(zENZAN_G);//前残外貨
        list.add(dR_KIN_G);//借方外貨
        list.add(cR_KIN_G);//貸方外貨
        list.add(zANKIN_G);//残高外貨
        list.add(gYOTEK);//行摘要
        list.add(tRI_CODE);//取引先コード
        list.add(eMP_CODE);//社員コード
        list.add(kNR_CODE_1);//勘定科目取引先コード１
        list.add(kNR_CODE_2);//勘定科目取引先コード２
        list.add(kNR_CODE_3);//勘定科目取引先コード３
        list.add(kNR_CODE_4);//勘定科目取引先コード４
        list.add(kNR_CODE_5);//勘定科目取引先コード５
        list.add(kNR_CODE_6);//勘定科目取引先コード６
        list.add(hM1);//汎用１
        list.add(hM2);//汎用２
        list.add(hM3);//汎用３
        list.add(aT_KMK_CODE);//自動仕訳科目
        list.add(aT_HKM_CODE);//自動仕訳補助科目
        list.add(aT_UKM_CODE);//自動仕訳内訳科目
        list.add(dATA_KBN);//データ区分
        list.add(uPD_KBN);//更新区分
        list.add(kSN_KBN);//決算区分
        list.add(uKE_DEP_CODE);//受領部門コード
        list.add(tEK_CODE);//摘要コード
        list.add(tEK);//摘要
        list.add(iRAI_EMP_CODE);//依頼社員コード
        list.add(iRAI_DEP_CODE);//依頼部門コード
        list.add(uPD_CNT);//更新カウント
        list.add(rEC_KBN);//レコード区分
        list.add(oDR_KBN_K);//伝票取得順番
        list.add(oDR_KBN_H);//伝票取得順番
        list.add(oDR_KBN_U);//伝票取得順番
        list.add(kIN);//金額
		return list;
	}
}
